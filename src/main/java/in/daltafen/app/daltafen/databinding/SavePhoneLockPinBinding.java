/*
 * Gives typed access to the save_phone_lock_pin layout: a ConstraintLayout root with a pin field,
 * a pinConfirm field and cancel and save buttons. Callers inflate through one of two overloads or
 * bind an existing view; bind finds the four children by id in the order cancel, pin, pinConfirm,
 * save and stops at the first one that is missing. A returned instance therefore holds all four
 * views, none of them null.
 */
package in.daltafen.app.daltafen.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import in.daltafen.app.daltafen.R;

public final class SavePhoneLockPinBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Button cancel;

  @NonNull
  public final EditText pin;

  @NonNull
  public final EditText pinConfirm;

  @NonNull
  public final Button save;

  /**
   * Private; only bind constructs instances, and only with checked views.
   */
  private SavePhoneLockPinBinding(@NonNull ConstraintLayout rootView, @NonNull Button cancel,
      @NonNull EditText pin, @NonNull EditText pinConfirm, @NonNull Button save) {
    this.rootView = rootView;
    this.cancel = cancel;
    this.pin = pin;
    this.pinConfirm = pinConfirm;
    this.save = save;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SavePhoneLockPinBinding inflate(@NonNull LayoutInflater inflater) {
    // Leaves the root detached, with no parent to resolve its layout attributes.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SavePhoneLockPinBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent, if any, sets layout params; a non-null parent is required when attachToParent is
    // true.
    View root = inflater.inflate(R.layout.save_phone_lock_pin, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SavePhoneLockPinBinding bind(@NonNull View rootView) {
    // Stops at the first required view that is missing and reports its id.
    int id;
    // With pin and pinConfirm both absent, cancel passes, the break follows the pin lookup and id
    // is R.id.pin.
    missingId: {
      id = R.id.cancel;
      Button cancel = ViewBindings.findChildViewById(rootView, id);
      if (cancel == null) {
        break missingId;
      }

      id = R.id.pin;
      EditText pin = ViewBindings.findChildViewById(rootView, id);
      if (pin == null) {
        break missingId;
      }

      id = R.id.pinConfirm;
      EditText pinConfirm = ViewBindings.findChildViewById(rootView, id);
      if (pinConfirm == null) {
        break missingId;
      }

      id = R.id.save;
      Button save = ViewBindings.findChildViewById(rootView, id);
      if (save == null) {
        break missingId;
      }

      // Throws ClassCastException if rootView is not a ConstraintLayout.
      return new SavePhoneLockPinBinding((ConstraintLayout) rootView, cancel, pin, pinConfirm,
          save);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
