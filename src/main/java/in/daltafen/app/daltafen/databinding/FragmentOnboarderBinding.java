/*
 * Binds the fragment_onboarder layout, a ConstraintLayout root with an image, a text container and
 * two MaterialTextView labels, to typed fields. inflate passes the detached root to bind, which
 * looks up the four children in a fixed order and calls the private constructor only when none is
 * missing.
 */
package in.daltafen.app.daltafen.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.textview.MaterialTextView;

import in.daltafen.app.daltafen.R;

public final class FragmentOnboarderBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView ivOnboarderImage;

  @NonNull
  public final LinearLayout textContainer;

  /**
   * MaterialTextView from Material Components; the view bind finds under this id must be of that
   * class, or its assignment throws ClassCastException.
   */
  @NonNull
  public final MaterialTextView tvOnboarderDescription;

  @NonNull
  public final MaterialTextView tvOnboarderTitle;

  /**
   * Private and called only from bind, after each of the four lookups returned a view.
   */
  private FragmentOnboarderBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView ivOnboarderImage, @NonNull LinearLayout textContainer,
      @NonNull MaterialTextView tvOnboarderDescription,
      @NonNull MaterialTextView tvOnboarderTitle) {
    this.rootView = rootView;
    this.ivOnboarderImage = ivOnboarderImage;
    this.textContainer = textContainer;
    this.tvOnboarderDescription = tvOnboarderDescription;
    this.tvOnboarderTitle = tvOnboarderTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentOnboarderBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentOnboarderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Detached inflation keeps the ConstraintLayout as the returned root so the cast in bind
    // holds; any attaching happens afterwards through addView, which needs a non-null parent.
    View root = inflater.inflate(R.layout.fragment_onboarder, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentOnboarderBinding bind(@NonNull View rootView) {
    // Looks up each required child in turn; the first missing one leaves the block with its id.
    int id;
    // Lookup order is image, container, description, title; only the first absent view in that
    // order is reported.
    missingId: {
      id = R.id.iv_onboarder_image;
      ImageView ivOnboarderImage = ViewBindings.findChildViewById(rootView, id);
      if (ivOnboarderImage == null) {
        break missingId;
      }

      id = R.id.text_container;
      LinearLayout textContainer = ViewBindings.findChildViewById(rootView, id);
      if (textContainer == null) {
        break missingId;
      }

      id = R.id.tv_onboarder_description;
      MaterialTextView tvOnboarderDescription = ViewBindings.findChildViewById(rootView, id);
      if (tvOnboarderDescription == null) {
        break missingId;
      }

      id = R.id.tv_onboarder_title;
      MaterialTextView tvOnboarderTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvOnboarderTitle == null) {
        break missingId;
      }

      // The title comes last, after the description, matching the constructor's parameter order;
      // both are MaterialTextView, so swapping them would compile yet bind each field to the
      // other's view.
      return new FragmentOnboarderBinding((ConstraintLayout) rootView, ivOnboarderImage,
          textContainer, tvOnboarderDescription, tvOnboarderTitle);
    }
    // getResourceName gives the id's full resource name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
