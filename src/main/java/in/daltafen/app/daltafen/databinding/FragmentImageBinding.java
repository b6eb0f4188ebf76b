/*
 * Binds the fragment_image layout, a FrameLayout root with five child views, to typed fields.
 * Either inflate overload inflates detached, optionally attaches the root to the parent, and hands
 * it to bind, which resolves each id before the private constructor stores the references.
 */
package in.daltafen.app.daltafen.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import in.daltafen.app.daltafen.R;

/**
 * Holds no state beyond the root and five final view references set once by bind.
 */
public final class FragmentImageBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final ImageView image;

  @NonNull
  public final RelativeLayout loaderView;

  @NonNull
  public final RelativeLayout main;

  @NonNull
  public final LinearLayout reloadContent;

  @NonNull
  public final RelativeLayout reloadView;

  private FragmentImageBinding(@NonNull FrameLayout rootView, @NonNull ImageView image,
      @NonNull RelativeLayout loaderView, @NonNull RelativeLayout main,
      @NonNull LinearLayout reloadContent, @NonNull RelativeLayout reloadView) {
    this.rootView = rootView;
    this.image = image;
    this.loaderView = loaderView;
    this.main = main;
    this.reloadContent = reloadContent;
    this.reloadView = reloadView;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentImageBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentImageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates detached: a given parent only shapes layout params, and attachToParent true needs a
    // non-null parent for addView.
    View root = inflater.inflate(R.layout.fragment_image, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentImageBinding bind(@NonNull View rootView) {
    // Looks up each required child in turn; the first missing one leaves the block with its id.
    int id;
    missingId: {
      id = R.id.image;
      ImageView image = ViewBindings.findChildViewById(rootView, id);
      if (image == null) {
        break missingId;
      }

      id = R.id.loader_view;
      RelativeLayout loaderView = ViewBindings.findChildViewById(rootView, id);
      if (loaderView == null) {
        break missingId;
      }

      // The id main is resolved as a RelativeLayout here; a view under main of another class makes
      // this assignment throw ClassCastException.
      id = R.id.main;
      RelativeLayout main = ViewBindings.findChildViewById(rootView, id);
      if (main == null) {
        break missingId;
      }

      id = R.id.reload_content;
      LinearLayout reloadContent = ViewBindings.findChildViewById(rootView, id);
      if (reloadContent == null) {
        break missingId;
      }

      id = R.id.reload_view;
      RelativeLayout reloadView = ViewBindings.findChildViewById(rootView, id);
      if (reloadView == null) {
        break missingId;
      }

      // Reached only when all five lookups returned views; the root itself must be a FrameLayout
      // for this cast to succeed.
      return new FragmentImageBinding((FrameLayout) rootView, image, loaderView, main,
          reloadContent, reloadView);
    }
    // Example: if reload_content is absent, image, loader_view and main are found, id holds
    // R.id.reload_content, reload_view is never checked, and the message carries the resource name
    // of reload_content.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
