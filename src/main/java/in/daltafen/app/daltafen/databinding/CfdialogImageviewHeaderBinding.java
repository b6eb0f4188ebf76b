/*
 * Binds a layout whose root is an ImageView with no children, so getRoot and the content field
 * return that same view. bind does no id lookup; it rejects a null root and casts, so any root
 * that is not an ImageView fails with ClassCastException.
 */
package in.daltafen.app.daltafen.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import in.daltafen.app.daltafen.R;

public final class CfdialogImageviewHeaderBinding implements ViewBinding {
  @NonNull
  private final ImageView rootView;

  @NonNull
  public final ImageView cfdialogImageviewContent;

  private CfdialogImageviewHeaderBinding(@NonNull ImageView rootView,
      @NonNull ImageView cfdialogImageviewContent) {
    this.rootView = rootView;
    this.cfdialogImageviewContent = cfdialogImageviewContent;
  }

  @Override
  @NonNull
  public ImageView getRoot() {
    return rootView;
  }

  @NonNull
  public static CfdialogImageviewHeaderBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CfdialogImageviewHeaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.cfdialog_imageview_header, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CfdialogImageviewHeaderBinding bind(@NonNull View rootView) {
    // Null is rejected with a NullPointerException whose message is the parameter name.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // Content and root are one object, so no lookup is needed.
    ImageView cfdialogImageviewContent = (ImageView) rootView;

    return new CfdialogImageviewHeaderBinding((ImageView) rootView, cfdialogImageviewContent);
  }
}
