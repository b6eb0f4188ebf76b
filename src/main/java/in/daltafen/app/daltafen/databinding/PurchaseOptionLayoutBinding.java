/*
 * Gives typed access to the purchase_option_layout views: a ConstraintLayout root and the
 * purchase_option_container LinearLayout inside it. Both inflate methods pass the new view to
 * bind, which fetches that one child by id and throws if it is absent, so purchaseOptionContainer
 * is never null on a built instance.
 */
package in.daltafen.app.daltafen.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import in.daltafen.app.daltafen.R;

/**
 * A view binding class for the purchase option layout. It contains a LinearLayout that holds
 * the purchase options.
 */
public final class PurchaseOptionLayoutBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * A LinearLayout that holds the purchase options.
   */
  @NonNull
  public final LinearLayout purchaseOptionContainer;

  /**
   * Private; bind is its only caller.
   */
  private PurchaseOptionLayoutBinding(@NonNull ConstraintLayout rootView,
      @NonNull LinearLayout purchaseOptionContainer) {
    this.rootView = rootView;
    this.purchaseOptionContainer = purchaseOptionContainer;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PurchaseOptionLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // Null parent: returns a detached root whose layout attributes are not resolved against a
    // container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PurchaseOptionLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent true requires a non-null parent, because the view is added with addView after
    // inflation rather than by the inflater.
    View root = inflater.inflate(R.layout.purchase_option_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PurchaseOptionLayoutBinding bind(@NonNull View rootView) {
    // Stops at the first required view that is missing and reports its id.
    int id;
    // With a single lookup, a break always means id is R.id.purchase_option_container.
    missingId: {
      id = R.id.purchase_option_container;
      LinearLayout purchaseOptionContainer = ViewBindings.findChildViewById(rootView, id);
      if (purchaseOptionContainer == null) {
        break missingId;
      }

      // Throws ClassCastException if rootView is not a ConstraintLayout.
      return new PurchaseOptionLayoutBinding((ConstraintLayout) rootView, purchaseOptionContainer);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
