/*
 * Binds the web_view_information layout to typed fields for a QR image view and two text views.
 * The inflate methods build the view tree from the layout resource and pass its root to bind,
 * which looks up each child by id. bind throws a NullPointerException naming the first id it
 * cannot find, so a binding object exists only when all three children were found. getRoot returns
 * the ConstraintLayout at the top of the layout.
 */
package in.daltafen.app.daltafen.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import in.daltafen.app.daltafen.R;

public final class WebViewInformationBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView imageViewPhoneQR;

  @NonNull
  public final TextView textViewPointPhone;

  @NonNull
  public final TextView textViewScanInstructions;

  private WebViewInformationBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView imageViewPhoneQR, @NonNull TextView textViewPointPhone,
      @NonNull TextView textViewScanInstructions) {
    this.rootView = rootView;
    this.imageViewPhoneQR = imageViewPhoneQR;
    this.textViewPointPhone = textViewPointPhone;
    this.textViewScanInstructions = textViewScanInstructions;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static WebViewInformationBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and no attach, so the caller places the returned root itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static WebViewInformationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches here: with attach set to true, LayoutInflater returns the parent
    // rather than the inflated view, and bind needs the inflated root. Attaching is done by hand
    // on the next lines.
    View root = inflater.inflate(R.layout.web_view_information, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static WebViewInformationBinding bind(@NonNull View rootView) {
    // id holds the last looked-up view id, reported if that view is missing
    int id;
    // Labeled block: each failed lookup breaks to the error path after the block, and the
    // constructor is reached only when every lookup succeeded.
    missingId: {
      id = R.id.imageViewPhoneQR;
      ImageView imageViewPhoneQR = ViewBindings.findChildViewById(rootView, id);
      if (imageViewPhoneQR == null) {
        break missingId;
      }

      id = R.id.textViewPointPhone;
      TextView textViewPointPhone = ViewBindings.findChildViewById(rootView, id);
      if (textViewPointPhone == null) {
        break missingId;
      }

      id = R.id.textViewScanInstructions;
      TextView textViewScanInstructions = ViewBindings.findChildViewById(rootView, id);
      if (textViewScanInstructions == null) {
        break missingId;
      }

      // The cast assumes the layout's top element is a ConstraintLayout; any other root type
      // throws ClassCastException.
      return new WebViewInformationBinding((ConstraintLayout) rootView, imageViewPhoneQR,
          textViewPointPhone, textViewScanInstructions);
    }
    // getResourceName turns the numeric id left in id into its readable package:type/name form for
    // the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
