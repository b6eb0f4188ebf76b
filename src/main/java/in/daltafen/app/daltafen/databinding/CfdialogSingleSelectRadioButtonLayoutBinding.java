/*
 * Wraps a layout that consists of a single AppCompatRadioButton, exposing it only through getRoot
 * since there are no child views to look up. bind rejects null with a NullPointerException and
 * otherwise casts the root, so a view of another type throws ClassCastException.
 */
package in.daltafen.app.daltafen.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatRadioButton;
import androidx.viewbinding.ViewBinding;

import in.daltafen.app.daltafen.R;

public final class CfdialogSingleSelectRadioButtonLayoutBinding implements ViewBinding {
  @NonNull
  private final AppCompatRadioButton rootView;

  private CfdialogSingleSelectRadioButtonLayoutBinding(@NonNull AppCompatRadioButton rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public AppCompatRadioButton getRoot() {
    return rootView;
  }

  @NonNull
  public static CfdialogSingleSelectRadioButtonLayoutBinding inflate(
      @NonNull LayoutInflater inflater) {
    // Creates the button with no parent, so no parent layout params are applied and nothing is
    // attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CfdialogSingleSelectRadioButtonLayoutBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params here; the root is attached below when attachToParent
    // is true.
    View root = inflater.inflate(R.layout.cfdialog_single_select_radio_button_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CfdialogSingleSelectRadioButtonLayoutBinding bind(@NonNull View rootView) {
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    return new CfdialogSingleSelectRadioButtonLayoutBinding((AppCompatRadioButton) rootView);
  }
}
