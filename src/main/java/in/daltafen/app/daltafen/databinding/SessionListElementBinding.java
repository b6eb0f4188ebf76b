/*
 * Wraps the session_list_element layout: a RelativeLayout root with an image_icon image view and
 * text_device_name and text_login_time text views. Both inflate overloads create the view tree and
 * pass it to bind, which searches for those three children by id and builds the binding only if
 * all are found, throwing with the name of the first missing id otherwise.
 */
package in.daltafen.app.daltafen.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import in.daltafen.app.daltafen.R;

public final class SessionListElementBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView imageIcon;

  @NonNull
  public final TextView textDeviceName;

  @NonNull
  public final TextView textLoginTime;

  /**
   * Private; bind calls it after null-checking every view.
   */
  private SessionListElementBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageView imageIcon, @NonNull TextView textDeviceName,
      @NonNull TextView textLoginTime) {
    this.rootView = rootView;
    this.imageIcon = imageIcon;
    this.textDeviceName = textDeviceName;
    this.textLoginTime = textLoginTime;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SessionListElementBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent, so the root is detached and its layout attributes are not resolved against a
    // container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SessionListElementBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used for layout params; addView below needs it non-null if attachToParent is
    // true.
    View root = inflater.inflate(R.layout.session_list_element, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SessionListElementBinding bind(@NonNull View rootView) {
    // Stops at the first required view that is missing and reports its id.
    int id;
    // If text_device_name is absent, the icon check passes and id stays R.id.text_device_name at
    // the break.
    missingId: {
      id = R.id.image_icon;
      ImageView imageIcon = ViewBindings.findChildViewById(rootView, id);
      if (imageIcon == null) {
        break missingId;
      }

      id = R.id.text_device_name;
      TextView textDeviceName = ViewBindings.findChildViewById(rootView, id);
      if (textDeviceName == null) {
        break missingId;
      }

      id = R.id.text_login_time;
      TextView textLoginTime = ViewBindings.findChildViewById(rootView, id);
      if (textLoginTime == null) {
        break missingId;
      }

      // Throws ClassCastException unless rootView is a RelativeLayout.
      return new SessionListElementBinding((RelativeLayout) rootView, imageIcon, textDeviceName,
          textLoginTime);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
