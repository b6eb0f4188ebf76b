/*
 * Binds the loader_with_text_futuristic layout: its ConstraintLayout root and four required child
 * views are captured once and exposed as final fields. Both inflate overloads create the tree from
 * that layout and route it through bind, which is also the entry point for a tree inflated
 * elsewhere. Lookups run in declaration order and stop at the first absent view, raising
 * NullPointerException with that view's resource name. As a result, a returned binding has every
 * field set.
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

public final class LoaderWithTextFuturisticBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final LinearLayout loaderFuturisticContainer;

  @NonNull
  public final CircularProgressIndicator loaderProgressRing;

  @NonNull
  public final LinearProgressIndicator loaderProgressScan;

  @NonNull
  public final TextView loaderStatus;

  private LoaderWithTextFuturisticBinding(@NonNull ConstraintLayout rootView,
      @NonNull LinearLayout loaderFuturisticContainer,
      @NonNull CircularProgressIndicator loaderProgressRing,
      @NonNull LinearProgressIndicator loaderProgressScan, @NonNull TextView loaderStatus) {
    this.rootView = rootView;
    this.loaderFuturisticContainer = loaderFuturisticContainer;
    this.loaderProgressRing = loaderProgressRing;
    this.loaderProgressScan = loaderProgressScan;
    this.loaderStatus = loaderStatus;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LoaderWithTextFuturisticBinding inflate(@NonNull LayoutInflater inflater) {
    // Shorthand for inflating with no parent and no attachment; the caller must add getRoot() to a
    // container itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LoaderWithTextFuturisticBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false keeps the inflater from attaching, so it returns the inflated root itself, which bind
    // needs. The root is attached by addView below only when asked, so parent must be non-null
    // whenever attachToParent is true.
    View root = inflater.inflate(R.layout.loader_with_text_futuristic, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LoaderWithTextFuturisticBinding bind(@NonNull View rootView) {
    int id;
    // The labeled block is the single exit for failures: any null lookup breaks out with id still
    // holding the id just tried, and the code after the block turns that id into the error
    // message.
    missingId: {
      id = R.id.loader_futuristic_container;
      LinearLayout loaderFuturisticContainer = ViewBindings.findChildViewById(rootView, id);
      if (loaderFuturisticContainer == null) {
        break missingId;
      }

      id = R.id.loader_progress_ring;
      CircularProgressIndicator loaderProgressRing = ViewBindings.findChildViewById(rootView, id);
      if (loaderProgressRing == null) {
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

      return new LoaderWithTextFuturisticBinding((ConstraintLayout) rootView,
          loaderFuturisticContainer, loaderProgressRing, loaderProgressScan, loaderStatus);
    }
    // getResourceName turns the int id into its resource name, so the message identifies the view
    // by name; for example, it names loader_progress_ring when the ring is the first absent view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
