/*
 * Wraps the open_map_layout views: a ConstraintLayout root with two RelativeLayout children, maps
 * and taxiApps. Inflation and binding both run through bind, which finds the two children by id
 * before building the binding, so neither field is ever null.
 */
package in.daltafen.app.daltafen.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import in.daltafen.app.daltafen.R;

public final class OpenMapLayoutBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final RelativeLayout maps;

  @NonNull
  public final RelativeLayout taxiApps;

  private OpenMapLayoutBinding(@NonNull ConstraintLayout rootView, @NonNull RelativeLayout maps,
      @NonNull RelativeLayout taxiApps) {
    this.rootView = rootView;
    this.maps = maps;
    this.taxiApps = taxiApps;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static OpenMapLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, leaving the root detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static OpenMapLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is done below rather than by the inflater; attachToParent true needs a non-null
    // parent.
    View root = inflater.inflate(R.layout.open_map_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static OpenMapLayoutBinding bind(@NonNull View rootView) {
    // Stops at the first required view that is missing and reports its id.
    int id;
    // maps is checked before taxiApps, so when both are missing the message names maps.
    missingId: {
      id = R.id.maps;
      RelativeLayout maps = ViewBindings.findChildViewById(rootView, id);
      if (maps == null) {
        break missingId;
      }

      id = R.id.taxiApps;
      RelativeLayout taxiApps = ViewBindings.findChildViewById(rootView, id);
      if (taxiApps == null) {
        break missingId;
      }

      // rootView must be a ConstraintLayout, or this cast throws ClassCastException.
      return new OpenMapLayoutBinding((ConstraintLayout) rootView, maps, taxiApps);
    }
    // The name comes out as package:id/entry, e.g. ending in id/taxiApps.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
