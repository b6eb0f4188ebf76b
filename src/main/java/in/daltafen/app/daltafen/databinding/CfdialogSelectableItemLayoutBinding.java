/*
 * Wraps a selectable dialog row made of a RelativeLayout root and one TextView. Both inflate
 * overloads funnel into bind, which finds the TextView by id and, when it is missing, throws a
 * NullPointerException carrying the id's resource name, so a built binding always has the text
 * view set.
 */
package in.daltafen.app.daltafen.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import in.daltafen.app.daltafen.R;

public final class CfdialogSelectableItemLayoutBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView cfdialogSelectableItemTextview;

  private CfdialogSelectableItemLayoutBinding(@NonNull RelativeLayout rootView,
      @NonNull TextView cfdialogSelectableItemTextview) {
    this.rootView = rootView;
    this.cfdialogSelectableItemTextview = cfdialogSelectableItemTextview;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CfdialogSelectableItemLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CfdialogSelectableItemLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated detached so bind sees the same root whether or not it is attached on the next
    // lines.
    View root = inflater.inflate(R.layout.cfdialog_selectable_item_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CfdialogSelectableItemLayoutBinding bind(@NonNull View rootView) {
    int id;
    // Only one lookup, so the id reported on a break is always the text view's.
    missingId: {
      id = R.id.cfdialog_selectable_item_textview;
      TextView cfdialogSelectableItemTextview = ViewBindings.findChildViewById(rootView, id);
      if (cfdialogSelectableItemTextview == null) {
        break missingId;
      }

      // Cast fails with ClassCastException if the root is not a RelativeLayout.
      return new CfdialogSelectableItemLayoutBinding((RelativeLayout) rootView,
          cfdialogSelectableItemTextview);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
