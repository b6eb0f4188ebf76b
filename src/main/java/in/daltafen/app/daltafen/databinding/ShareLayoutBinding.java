/*
 * Gives typed access to the share_layout views: a ConstraintLayout root with two RelativeLayout
 * children, pdf and yd. bind looks up pdf and then yd by id and builds the binding only when both
 * exist; the inflate overloads create the view tree and delegate to bind.
 */
package in.daltafen.app.daltafen.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import in.daltafen.app.daltafen.R;

public final class ShareLayoutBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final RelativeLayout pdf;

  @NonNull
  public final RelativeLayout yd;

  private ShareLayoutBinding(@NonNull ConstraintLayout rootView, @NonNull RelativeLayout pdf,
      @NonNull RelativeLayout yd) {
    this.rootView = rootView;
    this.pdf = pdf;
    this.yd = yd;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ShareLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates detached, with no parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ShareLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // addView below needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.share_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ShareLayoutBinding bind(@NonNull View rootView) {
    // Stops at the first required view that is missing and reports its id.
    int id;
    // pdf is checked first, so if both are missing the message names pdf.
    missingId: {
      id = R.id.pdf;
      RelativeLayout pdf = ViewBindings.findChildViewById(rootView, id);
      if (pdf == null) {
        break missingId;
      }

      id = R.id.yd;
      RelativeLayout yd = ViewBindings.findChildViewById(rootView, id);
      if (yd == null) {
        break missingId;
      }

      // Throws ClassCastException if rootView is not a ConstraintLayout.
      return new ShareLayoutBinding((ConstraintLayout) rootView, pdf, yd);
    }
    // Gives a name such as package:id/yd for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
