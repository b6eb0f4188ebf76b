/*
 * Binds a layout whose root is itself a RadioGroup with no looked-up children, so the root and the
 * group field are the same object. bind rejects a null root with a NullPointerException and casts;
 * a root of any other type throws ClassCastException.
 */
package in.daltafen.app.daltafen.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RadioGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import in.daltafen.app.daltafen.R;

public final class CfdialogSingleSelectItemLayoutBinding implements ViewBinding {
  @NonNull
  private final RadioGroup rootView;

  @NonNull
  public final RadioGroup cfstageSingleSelectRadioGroup;

  /**
   * Both arguments receive the same view from bind.
   */
  private CfdialogSingleSelectItemLayoutBinding(@NonNull RadioGroup rootView,
      @NonNull RadioGroup cfstageSingleSelectRadioGroup) {
    this.rootView = rootView;
    this.cfstageSingleSelectRadioGroup = cfstageSingleSelectRadioGroup;
  }

  @Override
  @NonNull
  public RadioGroup getRoot() {
    return rootView;
  }

  @NonNull
  public static CfdialogSingleSelectItemLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CfdialogSingleSelectItemLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated without attaching; attaching, when asked, happens on the next lines so bind gets
    // the root either way.
    View root = inflater.inflate(R.layout.cfdialog_single_select_item_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CfdialogSingleSelectItemLayoutBinding bind(@NonNull View rootView) {
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    RadioGroup cfstageSingleSelectRadioGroup = (RadioGroup) rootView;

    return new CfdialogSingleSelectItemLayoutBinding((RadioGroup) rootView,
        cfstageSingleSelectRadioGroup);
  }
}
