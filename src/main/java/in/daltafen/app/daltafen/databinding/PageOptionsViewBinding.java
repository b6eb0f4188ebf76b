/*
 * Gives typed access to the page_options_view layout: a LinearLayout root with three
 * RelativeLayout rows, deletePage, editPageName and editor. Both inflate methods hand the new view
 * to bind, which finds the three rows in that order and builds the binding only when all are
 * present; otherwise it throws with the missing id's name.
 */
package in.daltafen.app.daltafen.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import in.daltafen.app.daltafen.R;

public final class PageOptionsViewBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RelativeLayout deletePage;

  @NonNull
  public final RelativeLayout editPageName;

  @NonNull
  public final RelativeLayout editor;

  /**
   * Private; bind passes views already checked for null.
   */
  private PageOptionsViewBinding(@NonNull LinearLayout rootView,
      @NonNull RelativeLayout deletePage, @NonNull RelativeLayout editPageName,
      @NonNull RelativeLayout editor) {
    this.rootView = rootView;
    this.deletePage = deletePage;
    this.editPageName = editPageName;
    this.editor = editor;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PageOptionsViewBinding inflate(@NonNull LayoutInflater inflater) {
    // Null parent: the root is not attached and no parent shapes its layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PageOptionsViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used only for layout params here; when attachToParent is true it must be
    // non-null, since addView is called on it.
    View root = inflater.inflate(R.layout.page_options_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PageOptionsViewBinding bind(@NonNull View rootView) {
    // Stops at the first required view that is missing and reports its id.
    int id;
    // If editPageName is missing, deletePage has passed and id is R.id.editPageName at the break.
    missingId: {
      id = R.id.deletePage;
      RelativeLayout deletePage = ViewBindings.findChildViewById(rootView, id);
      if (deletePage == null) {
        break missingId;
      }

      id = R.id.editPageName;
      RelativeLayout editPageName = ViewBindings.findChildViewById(rootView, id);
      if (editPageName == null) {
        break missingId;
      }

      id = R.id.editor;
      RelativeLayout editor = ViewBindings.findChildViewById(rootView, id);
      if (editor == null) {
        break missingId;
      }

      // The cast fails with ClassCastException unless rootView is a LinearLayout.
      return new PageOptionsViewBinding((LinearLayout) rootView, deletePage, editPageName, editor);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
