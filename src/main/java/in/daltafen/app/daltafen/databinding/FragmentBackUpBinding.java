/*
 * Wraps a view tree inflated from R.layout.fragment_back_up and hands callers typed references to
 * nine of its child views. Both inflate overloads end in bind, which looks up every required id
 * under the root and builds an instance through the private constructor only when all of them are
 * present. The instance holds only final references, so it reflects the tree as it was when bound,
 * and it exposes that tree's root through getRoot.
 */
package in.daltafen.app.daltafen.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import in.daltafen.app.daltafen.R;
import in.daltafen.app.daltafen.external_libraries.AVLoadingIndicatorView.AVLoadingIndicatorView;

public final class FragmentBackUpBinding implements ViewBinding {
  /**
   * Private and typed as FrameLayout because bind casts the root to that type; getRoot is the only
   * way to reach it.
   */
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final Button createBackUp;

  @NonNull
  public final TextView fileBackup;

  @NonNull
  public final TextView heading;

  @NonNull
  public final CardView info;

  @NonNull
  public final LinearLayout initBackup;

  @NonNull
  public final AVLoadingIndicatorView loader;

  @NonNull
  public final LinearLayout postBackupView;

  @NonNull
  public final Button sendBackUp;

  @NonNull
  public final TextView status;

  /**
   * Private, so bind is the sole way to build an instance, and every field has already been found
   * before it is stored.
   */
  private FragmentBackUpBinding(@NonNull FrameLayout rootView, @NonNull Button createBackUp,
      @NonNull TextView fileBackup, @NonNull TextView heading, @NonNull CardView info,
      @NonNull LinearLayout initBackup, @NonNull AVLoadingIndicatorView loader,
      @NonNull LinearLayout postBackupView, @NonNull Button sendBackUp, @NonNull TextView status) {
    this.rootView = rootView;
    this.createBackUp = createBackUp;
    this.fileBackup = fileBackup;
    this.heading = heading;
    this.info = info;
    this.initBackup = initBackup;
    this.loader = loader;
    this.postBackupView = postBackupView;
    this.sendBackUp = sendBackUp;
    this.status = status;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentBackUpBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent the root gets no layout params derived from a parent and stays detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentBackUpBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is always told not to attach; parent, when given, only supplies layout params,
    // and any attaching happens in the next step.
    View root = inflater.inflate(R.layout.fragment_back_up, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentBackUpBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Each step records its id before searching, so a break leaves id naming the first missing
    // view and skips the rest; for example, if createBackUp is found but fileBackup is not, the
    // error reports R.id.fileBackup.
    missingId: {
      id = R.id.createBackUp;
      Button createBackUp = ViewBindings.findChildViewById(rootView, id);
      if (createBackUp == null) {
        break missingId;
      }

      id = R.id.fileBackup;
      TextView fileBackup = ViewBindings.findChildViewById(rootView, id);
      if (fileBackup == null) {
        break missingId;
      }

      id = R.id.heading;
      TextView heading = ViewBindings.findChildViewById(rootView, id);
      if (heading == null) {
        break missingId;
      }

      id = R.id.info;
      CardView info = ViewBindings.findChildViewById(rootView, id);
      if (info == null) {
        break missingId;
      }

      id = R.id.initBackup;
      LinearLayout initBackup = ViewBindings.findChildViewById(rootView, id);
      if (initBackup == null) {
        break missingId;
      }

      id = R.id.loader;
      AVLoadingIndicatorView loader = ViewBindings.findChildViewById(rootView, id);
      if (loader == null) {
        break missingId;
      }

      id = R.id.postBackupView;
      LinearLayout postBackupView = ViewBindings.findChildViewById(rootView, id);
      if (postBackupView == null) {
        break missingId;
      }

      id = R.id.sendBackUp;
      Button sendBackUp = ViewBindings.findChildViewById(rootView, id);
      if (sendBackUp == null) {
        break missingId;
      }

      id = R.id.status;
      TextView status = ViewBindings.findChildViewById(rootView, id);
      if (status == null) {
        break missingId;
      }

      // Reached only after all nine lookups succeed; a root that is not a FrameLayout makes this
      // cast throw ClassCastException.
      return new FragmentBackUpBinding((FrameLayout) rootView, createBackUp, fileBackup, heading,
          info, initBackup, loader, postBackupView, sendBackUp, status);
    }
    // Turns the numeric id into its full resource name so the exception message says which view
    // the layout lacks.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
