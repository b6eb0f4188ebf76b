/*
 * Binds the category list screen: an ImageView, two buttons, a heading, a ListView and an EditText
 * under a ConstraintLayout root. The inflate overloads inflate the layout and pass the root to
 * bind, and bind can also wrap a root inflated elsewhere. Lookups run in field order and the first
 * one that finds nothing ends binding with a NullPointerException carrying that view's resource
 * name, so every public field of a returned instance is non-null.
 */
package in.daltafen.app.daltafen.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import in.daltafen.app.daltafen.R;

public final class CategoryListBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView addTag;

  @NonNull
  public final Button cancel;

  @NonNull
  public final TextView categoryHeading;

  @NonNull
  public final ListView list;

  @NonNull
  public final EditText newTagBox;

  @NonNull
  public final Button save;

  /**
   * Only bind calls this, after all six lookups have returned views.
   */
  private CategoryListBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView addTag,
      @NonNull Button cancel, @NonNull TextView categoryHeading, @NonNull ListView list,
      @NonNull EditText newTagBox, @NonNull Button save) {
    this.rootView = rootView;
    this.addTag = addTag;
    this.cancel = cancel;
    this.categoryHeading = categoryHeading;
    this.list = list;
    this.newTagBox = newTagBox;
    this.save = save;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CategoryListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CategoryListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflate without attaching so the parent still supplies layout params, then attach by hand
    // when asked; bind sees the same root in both cases.
    View root = inflater.inflate(R.layout.category_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CategoryListBinding bind(@NonNull View rootView) {
    int id;
    // id is rewritten before every lookup, so breaking out leaves it set to the view that was
    // missing; if both cancel and save were absent, cancel is reported because it is checked
    // first.
    missingId: {
      id = R.id.addTag;
      ImageView addTag = ViewBindings.findChildViewById(rootView, id);
      if (addTag == null) {
        break missingId;
      }

      id = R.id.cancel;
      Button cancel = ViewBindings.findChildViewById(rootView, id);
      if (cancel == null) {
        break missingId;
      }

      id = R.id.category_heading;
      TextView categoryHeading = ViewBindings.findChildViewById(rootView, id);
      if (categoryHeading == null) {
        break missingId;
      }

      id = R.id.list;
      ListView list = ViewBindings.findChildViewById(rootView, id);
      if (list == null) {
        break missingId;
      }

      id = R.id.newTagBox;
      EditText newTagBox = ViewBindings.findChildViewById(rootView, id);
      if (newTagBox == null) {
        break missingId;
      }

      id = R.id.save;
      Button save = ViewBindings.findChildViewById(rootView, id);
      if (save == null) {
        break missingId;
      }

      // Casts the root; a root of another type throws ClassCastException instead of the
      // missing-view error.
      return new CategoryListBinding((ConstraintLayout) rootView, addTag, cancel, categoryHeading,
          list, newTagBox, save);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
