/*
 * Binds the purchase_item layout: a ConstraintLayout root holding amount, description,
 * originalPrice and trail text views, a buy button and a shimmer text view used as offerBadge. A
 * view created by either inflate overload, or passed to bind directly, is searched for all six
 * children by id in a fixed order. Only when all are found does bind call the private constructor,
 * so each public field of an instance refers to a child of its root.
 */
package in.daltafen.app.daltafen.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.romainpiel.shimmer.ShimmerTextView;

import in.daltafen.app.daltafen.R;

public final class PurchaseItemBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView amount;

  @NonNull
  public final Button buy;

  @NonNull
  public final TextView description;

  @NonNull
  public final ShimmerTextView offerBadge;

  @NonNull
  public final TextView originalPrice;

  @NonNull
  public final TextView trail;

  /**
   * Reachable only from bind, which has null-checked every argument.
   */
  private PurchaseItemBinding(@NonNull ConstraintLayout rootView, @NonNull TextView amount,
      @NonNull Button buy, @NonNull TextView description, @NonNull ShimmerTextView offerBadge,
      @NonNull TextView originalPrice, @NonNull TextView trail) {
    this.rootView = rootView;
    this.amount = amount;
    this.buy = buy;
    this.description = description;
    this.offerBadge = offerBadge;
    this.originalPrice = originalPrice;
    this.trail = trail;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PurchaseItemBinding inflate(@NonNull LayoutInflater inflater) {
    // Creates a detached hierarchy; getRoot() must be added to a container before it can be shown.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PurchaseItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches; addView below does, and only when asked, so a null parent with
    // attachToParent true throws a NullPointerException.
    View root = inflater.inflate(R.layout.purchase_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PurchaseItemBinding bind(@NonNull View rootView) {
    // Stops at the first required view that is missing and reports its id.
    int id;
    // id tracks the current lookup; e.g. with only offerBadge absent, amount, buy and description
    // pass and the break leaves id at R.id.offerBadge.
    missingId: {
      id = R.id.amount;
      TextView amount = ViewBindings.findChildViewById(rootView, id);
      if (amount == null) {
        break missingId;
      }

      id = R.id.buy;
      Button buy = ViewBindings.findChildViewById(rootView, id);
      if (buy == null) {
        break missingId;
      }

      id = R.id.description;
      TextView description = ViewBindings.findChildViewById(rootView, id);
      if (description == null) {
        break missingId;
      }

      id = R.id.offerBadge;
      ShimmerTextView offerBadge = ViewBindings.findChildViewById(rootView, id);
      if (offerBadge == null) {
        break missingId;
      }

      id = R.id.originalPrice;
      TextView originalPrice = ViewBindings.findChildViewById(rootView, id);
      if (originalPrice == null) {
        break missingId;
      }

      id = R.id.trail;
      TextView trail = ViewBindings.findChildViewById(rootView, id);
      if (trail == null) {
        break missingId;
      }

      // Throws ClassCastException here if rootView is not a ConstraintLayout.
      return new PurchaseItemBinding((ConstraintLayout) rootView, amount, buy, description,
          offerBadge, originalPrice, trail);
    }
    // Gives a name like package:id/offerBadge for the error.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
