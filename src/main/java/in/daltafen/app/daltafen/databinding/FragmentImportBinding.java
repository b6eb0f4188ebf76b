/*
 * Binds the fragment_import layout, a FrameLayout root holding a CardView and a Button, to typed
 * fields. The inflate overloads inflate detached, optionally attach the root to the parent, then
 * call bind, which checks info before selectBackup and builds the binding only when both exist.
 */
package in.daltafen.app.daltafen.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import in.daltafen.app.daltafen.R;

public final class FragmentImportBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final CardView info;

  @NonNull
  public final Button selectBackup;

  private FragmentImportBinding(@NonNull FrameLayout rootView, @NonNull CardView info,
      @NonNull Button selectBackup) {
    this.rootView = rootView;
    this.info = info;
    this.selectBackup = selectBackup;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentImportBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentImportBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot false keeps the returned view the layout's own root, which bind needs for its
    // FrameLayout cast.
    View root = inflater.inflate(R.layout.fragment_import, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentImportBinding bind(@NonNull View rootView) {
    // Looks up each required child in turn; the first missing one leaves the block with its id.
    int id;
    missingId: {
      id = R.id.info;
      CardView info = ViewBindings.findChildViewById(rootView, id);
      if (info == null) {
        break missingId;
      }

      // This id is camelCase, and the field keeps the same spelling.
      id = R.id.selectBackup;
      Button selectBackup = ViewBindings.findChildViewById(rootView, id);
      if (selectBackup == null) {
        break missingId;
      }

      // Both lookups succeeded here, so the two NonNull fields hold real views.
      return new FragmentImportBinding((FrameLayout) rootView, info, selectBackup);
    }
    // If info is missing, the second lookup never runs, so the message reports info even when
    // selectBackup is absent too.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
