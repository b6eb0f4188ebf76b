/*
 * Holds typed references to the views of one category grid cell whose root is a ConstraintLayout,
 * so callers avoid repeated id lookups. Callers get an instance from either inflate overload,
 * which inflates the layout and hands the root to bind, or call bind directly on a view already
 * inflated from that layout. bind resolves each of the eight views by id and fails with a
 * NullPointerException naming the first id it cannot find, so a built instance never has a null
 * field.
 */
package in.daltafen.app.daltafen.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.github.lzyzsd.circleprogress.DonutProgress;

import in.daltafen.app.daltafen.R;

public final class CategoryGridElementBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView category;

  @NonNull
  public final RelativeLayout delete;

  @NonNull
  public final TextView docCount;

  @NonNull
  public final TextView docCountHeading;

  @NonNull
  public final RelativeLayout edit;

  @NonNull
  public final LinearLayout optionsView;

  @NonNull
  public final DonutProgress percentage;

  @NonNull
  public final RelativeLayout view;

  /**
   * Private so that instances come only from bind, after every lookup has succeeded.
   */
  private CategoryGridElementBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView category, @NonNull RelativeLayout delete, @NonNull TextView docCount,
      @NonNull TextView docCountHeading, @NonNull RelativeLayout edit,
      @NonNull LinearLayout optionsView, @NonNull DonutProgress percentage,
      @NonNull RelativeLayout view) {
    this.rootView = rootView;
    this.category = category;
    this.delete = delete;
    this.docCount = docCount;
    this.docCountHeading = docCountHeading;
    this.edit = edit;
    this.optionsView = optionsView;
    this.percentage = percentage;
    this.view = view;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CategoryGridElementBinding inflate(@NonNull LayoutInflater inflater) {
    // Shorthand that creates a root with no parent, so no parent layout params are applied and
    // nothing is attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CategoryGridElementBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false here even when attachToParent is true lets the inflater use the parent's
    // layout params without attaching; the view is added explicitly below, so bind runs on the
    // same root either way.
    View root = inflater.inflate(R.layout.category_grid_element, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CategoryGridElementBinding bind(@NonNull View rootView) {
    int id;
    // Labeled block: each step stores the id before looking it up, so a break leaves id holding
    // the missing view's id, which the code after the block turns into the error message. Lookup
    // order decides which id is reported when several are missing, e.g. with both delete and edit
    // absent, delete is named because it is checked first.
    missingId: {
      id = R.id.category;
      TextView category = ViewBindings.findChildViewById(rootView, id);
      if (category == null) {
        break missingId;
      }

      id = R.id.delete;
      RelativeLayout delete = ViewBindings.findChildViewById(rootView, id);
      if (delete == null) {
        break missingId;
      }

      id = R.id.docCount;
      TextView docCount = ViewBindings.findChildViewById(rootView, id);
      if (docCount == null) {
        break missingId;
      }

      id = R.id.docCountHeading;
      TextView docCountHeading = ViewBindings.findChildViewById(rootView, id);
      if (docCountHeading == null) {
        break missingId;
      }

      id = R.id.edit;
      RelativeLayout edit = ViewBindings.findChildViewById(rootView, id);
      if (edit == null) {
        break missingId;
      }

      id = R.id.options_view;
      LinearLayout optionsView = ViewBindings.findChildViewById(rootView, id);
      if (optionsView == null) {
        break missingId;
      }

      id = R.id.percentage;
      DonutProgress percentage = ViewBindings.findChildViewById(rootView, id);
      if (percentage == null) {
        break missingId;
      }

      id = R.id.view;
      RelativeLayout view = ViewBindings.findChildViewById(rootView, id);
      if (view == null) {
        break missingId;
      }

      // The root must be a ConstraintLayout; any other root type throws ClassCastException here
      // rather than the missing-view error.
      return new CategoryGridElementBinding((ConstraintLayout) rootView, category, delete,
          docCount, docCountHeading, edit, optionsView, percentage, view);
    }
    // getResourceName gives the full resource name of the stored id, so the exception text
    // identifies exactly which view was absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
