/*
 * Binds the welcome_msg_header_view layout, which has no id-bound children, so only its root is
 * held. inflate builds the tree from the layout resource and optionally adds it to the parent,
 * then bind rejects a null root and casts it to ConstraintLayout.
 */
package in.daltafen.app.daltafen.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import in.daltafen.app.daltafen.R;

public final class WelcomeMsgHeaderViewBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  private WelcomeMsgHeaderViewBinding(@NonNull ConstraintLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static WelcomeMsgHeaderViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static WelcomeMsgHeaderViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.welcome_msg_header_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static WelcomeMsgHeaderViewBinding bind(@NonNull View rootView) {
    // Explicit check, because the @NonNull annotation does not stop a null at runtime.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    return new WelcomeMsgHeaderViewBinding((ConstraintLayout) rootView);
  }
}
