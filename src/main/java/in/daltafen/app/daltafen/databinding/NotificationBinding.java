/*
 * Wraps the notification layout; no child views are looked up, so the binding holds only its
 * RelativeLayout root. inflate creates the tree, and bind casts and stores the root.
 */
package in.daltafen.app.daltafen.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import in.daltafen.app.daltafen.R;

public final class NotificationBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  private NotificationBinding(@NonNull RelativeLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static NotificationBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static NotificationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attach false returns the RelativeLayout root that bind needs; parent must be non-null when
    // attachToParent is true.
    View root = inflater.inflate(R.layout.notification, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @SuppressWarnings("ConstantConditions")
  @NonNull
  public static NotificationBinding bind(@NonNull View rootView) {
    // The annotation does not stop a null at run time, so this check throws with the message
    // rootView. The suppression above silences the warning that the check conflicts with the
    // annotation.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    return new NotificationBinding((RelativeLayout) rootView);
  }
}
