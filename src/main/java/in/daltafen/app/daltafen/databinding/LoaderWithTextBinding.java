/*
 * Holds typed references to the views of the loader_with_text layout, so callers can reach them
 * without repeated lookups. A caller gets an instance from either inflate overload, which builds
 * the view tree and hands it to bind, or calls bind directly on a tree that is already inflated.
 * bind looks up four required child views in a fixed order and throws at the first one that is
 * absent, naming it. Once built, the instance never changes, and getRoot returns the
 * ConstraintLayout at the top of the tree.
 */
package in.daltafen.app.daltafen.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.progressindicator.CircularProgressIndicator;
import com.google.android.material.progressindicator.LinearProgressIndicator;

import in.daltafen.app.daltafen.R;

public final class LoaderWithTextBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final LinearLayout loaderFuturisticContainer;

  @NonNull
  public final CircularProgressIndicator loaderGif;

  @NonNull
  public final LinearProgressIndicator loaderProgressScan;

  @NonNull
  public final TextView loaderStatus;

  private LoaderWithTextBinding(@NonNull ConstraintLayout rootView,
      @NonNull LinearLayout loaderFuturisticContainer, @NonNull CircularProgressIndicator loaderGif,
      @NonNull LinearProgressIndicator loaderProgressScan, @NonNull TextView loaderStatus) {
    this.rootView = rootView;
    this.loaderFuturisticContainer = loaderFuturisticContainer;
    this.loaderGif = loaderGif;
    this.loaderProgressScan = loaderProgressScan;
    this.loaderStatus = loaderStatus;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LoaderWithTextBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes no parent, so the root gets no layout params from a container and is left unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LoaderWithTextBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is false here so that the inflater returns the new root rather than the parent;
    // parent, when given, only supplies layout params, and attaching happens on the next line.
    // Passing attachToParent true with a null parent throws at addView.
    View root = inflater.inflate(R.layout.loader_with_text, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LoaderWithTextBinding bind(@NonNull View rootView) {
    int id;
    // Each step stores its id before the lookup, so a break leaves id naming the view that was not
    // found; if both loader_gif and loader_status are absent, only loader_gif is reported.
    missingId: {
      id = R.id.loader_futuristic_container;
      LinearLayout loaderFuturisticContainer = ViewBindings.findChildViewById(rootView, id);
      if (loaderFuturisticContainer == null) {
        break missingId;
      }

      id = R.id.loader_gif;
      CircularProgressIndicator loaderGif = ViewBindings.findChildViewById(rootView, id);
      if (loaderGif == null) {
        break missingId;
      }

      id = R.id.loader_progress_scan;
      LinearProgressIndicator loaderProgressScan = ViewBindings.findChildViewById(rootView, id);
      if (loaderProgressScan == null) {
        break missingId;
      }

      id = R.id.loader_status;
      TextView loaderStatus = ViewBindings.findChildViewById(rootView, id);
      if (loaderStatus == null) {
        break missingId;
      }

      // The cast throws ClassCastException when the tree passed in has a root that is not a
      // ConstraintLayout.
      return new LoaderWithTextBinding((ConstraintLayout) rootView, loaderFuturisticContainer,
          loaderGif, loaderProgressScan, loaderStatus);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
