/*
 * Wraps a multi-select dialog row: a RelativeLayout root holding one AppCompatCheckBox. The
 * inflate overloads inflate the layout and hand the root to bind, which finds the checkbox by id
 * and throws a NullPointerException with its resource name if it is absent, so the checkbox field
 * of a built binding is never null.
 */
package in.daltafen.app.daltafen.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatCheckBox;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import in.daltafen.app.daltafen.R;

public final class CfdialogMultiSelectItemLayoutBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final AppCompatCheckBox cfdialogMultiSelectItemCheckbox;

  private CfdialogMultiSelectItemLayoutBinding(@NonNull RelativeLayout rootView,
      @NonNull AppCompatCheckBox cfdialogMultiSelectItemCheckbox) {
    this.rootView = rootView;
    this.cfdialogMultiSelectItemCheckbox = cfdialogMultiSelectItemCheckbox;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CfdialogMultiSelectItemLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CfdialogMultiSelectItemLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater only borrows the parent's layout params; attachment is done below when
    // requested, so bind receives the same root either way.
    View root = inflater.inflate(R.layout.cfdialog_multi_select_item_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CfdialogMultiSelectItemLayoutBinding bind(@NonNull View rootView) {
    int id;
    // With a single lookup, any break means the checkbox id is the one reported.
    missingId: {
      id = R.id.cfdialog_multi_select_item_checkbox;
      AppCompatCheckBox cfdialogMultiSelectItemCheckbox = ViewBindings.findChildViewById(rootView, id);
      if (cfdialogMultiSelectItemCheckbox == null) {
        break missingId;
      }

      // The root must be a RelativeLayout or the cast throws ClassCastException.
      return new CfdialogMultiSelectItemLayoutBinding((RelativeLayout) rootView,
          cfdialogMultiSelectItemCheckbox);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
