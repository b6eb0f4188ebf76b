/*
 * Binds the fragment_web2 layout, whose FrameLayout root holds a code scanner view, a sessions
 * list, a link-device button, loader and logged-in containers, and a description image and text.
 * The inflate overloads build the tree and pass it to bind. Bind looks up eight child ids in order
 * and constructs the binding only when each one is found. Otherwise it throws and names the first
 * missing id. Every field refers into the tree that getRoot returns.
 */
package in.daltafen.app.daltafen.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.budiyev.android.codescanner.CodeScannerView;

import in.daltafen.app.daltafen.R;

public final class FragmentWeb2Binding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final Button buttonLinkDevice;

  @NonNull
  public final RelativeLayout description;

  @NonNull
  public final ImageView imageIllustration;

  @NonNull
  public final RelativeLayout loaderView;

  @NonNull
  public final RelativeLayout loggedInView;

  /**
   * Comes from the code scanner library; if the layout declares another class under scanner_view,
   * the assignment in bind throws ClassCastException.
   */
  @NonNull
  public final CodeScannerView scannerView;

  @NonNull
  public final ListView sessions;

  @NonNull
  public final TextView textDescription;

  /**
   * Private, so bind is the only way to obtain an instance with all fields set.
   */
  private FragmentWeb2Binding(@NonNull FrameLayout rootView, @NonNull Button buttonLinkDevice,
      @NonNull RelativeLayout description, @NonNull ImageView imageIllustration,
      @NonNull RelativeLayout loaderView, @NonNull RelativeLayout loggedInView,
      @NonNull CodeScannerView scannerView, @NonNull ListView sessions,
      @NonNull TextView textDescription) {
    this.rootView = rootView;
    this.buttonLinkDevice = buttonLinkDevice;
    this.description = description;
    this.imageIllustration = imageIllustration;
    this.loaderView = loaderView;
    this.loggedInView = loggedInView;
    this.scannerView = scannerView;
    this.sessions = sessions;
    this.textDescription = textDescription;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentWeb2Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentWeb2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so that bind gets the layout root; the parent only lends its layout
    // params.
    View root = inflater.inflate(R.layout.fragment_web2, parent, false);
    // parent must be non-null when this is true.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentWeb2Binding bind(@NonNull View rootView) {
    int id;
    // Any failed lookup breaks to the throw, and id keeps the id that was not found.
    missingId: {
      // If button_link_device is found but description is not, id is left as R.id.description and
      // none of the six later ids are looked up.
      id = R.id.button_link_device;
      Button buttonLinkDevice = ViewBindings.findChildViewById(rootView, id);
      if (buttonLinkDevice == null) {
        break missingId;
      }

      id = R.id.description;
      RelativeLayout description = ViewBindings.findChildViewById(rootView, id);
      if (description == null) {
        break missingId;
      }

      id = R.id.image_illustration;
      ImageView imageIllustration = ViewBindings.findChildViewById(rootView, id);
      if (imageIllustration == null) {
        break missingId;
      }

      id = R.id.loader_view;
      RelativeLayout loaderView = ViewBindings.findChildViewById(rootView, id);
      if (loaderView == null) {
        break missingId;
      }

      id = R.id.logged_in_view;
      RelativeLayout loggedInView = ViewBindings.findChildViewById(rootView, id);
      if (loggedInView == null) {
        break missingId;
      }

      id = R.id.scanner_view;
      CodeScannerView scannerView = ViewBindings.findChildViewById(rootView, id);
      if (scannerView == null) {
        break missingId;
      }

      id = R.id.sessions;
      ListView sessions = ViewBindings.findChildViewById(rootView, id);
      if (sessions == null) {
        break missingId;
      }

      id = R.id.text_description;
      TextView textDescription = ViewBindings.findChildViewById(rootView, id);
      if (textDescription == null) {
        break missingId;
      }

      // Reached only after all eight lookups succeed; the cast fails if the root is not a
      // FrameLayout.
      return new FragmentWeb2Binding((FrameLayout) rootView, buttonLinkDevice, description,
          imageIllustration, loaderView, loggedInView, scannerView, sessions, textDescription);
    }
    // Builds the message from the missing id's full resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
