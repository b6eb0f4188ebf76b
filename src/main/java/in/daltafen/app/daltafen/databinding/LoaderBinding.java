/*
 * Wraps the loader layout, a ConstraintLayout root holding one required AVLoadingIndicatorView
 * field named loader. inflate builds the tree and passes its root to bind. bind throws a
 * NullPointerException naming loader's id if it is absent, and otherwise builds the instance
 * through the private constructor.
 */
package in.daltafen.app.daltafen.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import in.daltafen.app.daltafen.R;
import in.daltafen.app.daltafen.external_libraries.AVLoadingIndicatorView.AVLoadingIndicatorView;

public final class LoaderBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AVLoadingIndicatorView loader;

  private LoaderBinding(@NonNull ConstraintLayout rootView,
      @NonNull AVLoadingIndicatorView loader) {
    this.rootView = rootView;
    this.loader = loader;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LoaderBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LoaderBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // attachToRoot is always false so parent only supplies LayoutParams; addView attaches and
    // needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.loader, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LoaderBinding bind(@NonNull View rootView) {
    int id = R.id.loader;
    AVLoadingIndicatorView loader = ViewBindings.findChildViewById(rootView, id);
    if (loader == null) {
      String missingId = rootView.getResources().getResourceName(id);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    // Reached only when loader exists; a root that is not a ConstraintLayout fails here with
    // ClassCastException.
    return new LoaderBinding((ConstraintLayout) rootView, loader);
  }
}
