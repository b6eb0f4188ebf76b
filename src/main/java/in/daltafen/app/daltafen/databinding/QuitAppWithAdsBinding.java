/*
 * Binds the quit_app_with_ads layout: a ConstraintLayout root with an adLayout RelativeLayout and
 * a desAlert text view. bind looks up both children by id, adLayout first, and builds the binding
 * only when both exist; the inflate overloads create the view tree and then defer to bind.
 */
package in.daltafen.app.daltafen.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import in.daltafen.app.daltafen.R;

public final class QuitAppWithAdsBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final RelativeLayout adLayout;

  @NonNull
  public final TextView desAlert;

  private QuitAppWithAdsBinding(@NonNull ConstraintLayout rootView,
      @NonNull RelativeLayout adLayout, @NonNull TextView desAlert) {
    this.rootView = rootView;
    this.adLayout = adLayout;
    this.desAlert = desAlert;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static QuitAppWithAdsBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the root stays detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static QuitAppWithAdsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attachment happens below via addView, which needs a non-null parent when attachToParent is
    // true.
    View root = inflater.inflate(R.layout.quit_app_with_ads, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static QuitAppWithAdsBinding bind(@NonNull View rootView) {
    // Stops at the first required view that is missing and reports its id.
    int id;
    // adLayout is checked first, so if both children are missing the message names adLayout.
    missingId: {
      id = R.id.adLayout;
      RelativeLayout adLayout = ViewBindings.findChildViewById(rootView, id);
      if (adLayout == null) {
        break missingId;
      }

      id = R.id.desAlert;
      TextView desAlert = ViewBindings.findChildViewById(rootView, id);
      if (desAlert == null) {
        break missingId;
      }

      // rootView must be a ConstraintLayout, else ClassCastException.
      return new QuitAppWithAdsBinding((ConstraintLayout) rootView, adLayout, desAlert);
    }
    // Yields a name such as package:id/desAlert.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
