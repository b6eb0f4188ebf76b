/*
 * Wraps one list row used in the editor, giving typed access to its checkbox, heading text and
 * item layout under a ConstraintLayout root. Both inflate overloads end in bind, which looks the
 * three views up in order and throws a NullPointerException with the resource name of the first
 * one absent, so a returned binding always holds three non-null views.
 */
package in.daltafen.app.daltafen.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import in.daltafen.app.daltafen.R;

public final class CategoryListElementAtEditorBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final CheckBox checkbox;

  @NonNull
  public final TextView heading;

  @NonNull
  public final LinearLayout item;

  private CategoryListElementAtEditorBinding(@NonNull ConstraintLayout rootView,
      @NonNull CheckBox checkbox, @NonNull TextView heading, @NonNull LinearLayout item) {
    this.rootView = rootView;
    this.checkbox = checkbox;
    this.heading = heading;
    this.item = item;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CategoryListElementAtEditorBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CategoryListElementAtEditorBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches; attachment happens just below so bind gets the root regardless
    // of attachToParent.
    View root = inflater.inflate(R.layout.category_list_element_at_editor, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CategoryListElementAtEditorBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup records its id first; on a break the code after the block reports that id, e.g.
    // a row without the heading view fails naming the heading id even though the checkbox was
    // found.
    missingId: {
      id = R.id.checkbox;
      CheckBox checkbox = ViewBindings.findChildViewById(rootView, id);
      if (checkbox == null) {
        break missingId;
      }

      id = R.id.heading;
      TextView heading = ViewBindings.findChildViewById(rootView, id);
      if (heading == null) {
        break missingId;
      }

      id = R.id.item;
      LinearLayout item = ViewBindings.findChildViewById(rootView, id);
      if (item == null) {
        break missingId;
      }

      // The root must be a ConstraintLayout, otherwise this cast throws ClassCastException.
      return new CategoryListElementAtEditorBinding((ConstraintLayout) rootView, checkbox, heading,
          item);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
