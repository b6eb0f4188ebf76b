/*
 * Captures the ten child views of the location_list_element layout and its LinearLayout root in
 * one immutable object, so code that fills or handles one list item works with fields instead of
 * searching the tree each time. inflate builds the tree from that layout and passes it to bind;
 * bind can also wrap a tree that already exists. The lookups run in a fixed order from createdTime
 * to view and abort at the first missing one. A binding is therefore created only when all ten
 * views are present.
 */
package in.daltafen.app.daltafen.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import in.daltafen.app.daltafen.R;

public final class LocationListElementBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView createdTime;

  @NonNull
  public final RelativeLayout delete;

  @NonNull
  public final RelativeLayout edit;

  @NonNull
  public final ImageView icon;

  @NonNull
  public final RelativeLayout iconView;

  @NonNull
  public final RelativeLayout main;

  @NonNull
  public final RelativeLayout mainView;

  @NonNull
  public final RelativeLayout menu;

  @NonNull
  public final LinearLayout optionsView;

  @NonNull
  public final RelativeLayout view;

  private LocationListElementBinding(@NonNull LinearLayout rootView,
      @NonNull TextView createdTime, @NonNull RelativeLayout delete, @NonNull RelativeLayout edit,
      @NonNull ImageView icon, @NonNull RelativeLayout iconView, @NonNull RelativeLayout main,
      @NonNull RelativeLayout mainView, @NonNull RelativeLayout menu,
      @NonNull LinearLayout optionsView, @NonNull RelativeLayout view) {
    this.rootView = rootView;
    this.createdTime = createdTime;
    this.delete = delete;
    this.edit = edit;
    this.icon = icon;
    this.iconView = iconView;
    this.main = main;
    this.mainView = mainView;
    this.menu = menu;
    this.optionsView = optionsView;
    this.view = view;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LocationListElementBinding inflate(@NonNull LayoutInflater inflater) {
    // Leaves the item unattached and without parent layout params; the three-argument form with a
    // parent gives the root layout params that match that container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LocationListElementBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attach false yields the item root rather than parent, which bind
    // requires. If attachToParent is true, parent must not be null or addView throws
    // NullPointerException.
    View root = inflater.inflate(R.layout.location_list_element, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LocationListElementBinding bind(@NonNull View rootView) {
    int id;
    // All ten ids are checked one after another, and id is overwritten before each lookup so that
    // after a break it identifies the first absent view. If both delete and menu were missing, the
    // error would name delete because it is checked earlier.
    missingId: {
      id = R.id.createdTime;
      TextView createdTime = ViewBindings.findChildViewById(rootView, id);
      if (createdTime == null) {
        break missingId;
      }

      id = R.id.delete;
      RelativeLayout delete = ViewBindings.findChildViewById(rootView, id);
      if (delete == null) {
        break missingId;
      }

      id = R.id.edit;
      RelativeLayout edit = ViewBindings.findChildViewById(rootView, id);
      if (edit == null) {
        break missingId;
      }

      id = R.id.icon;
      ImageView icon = ViewBindings.findChildViewById(rootView, id);
      if (icon == null) {
        break missingId;
      }

      id = R.id.iconView;
      RelativeLayout iconView = ViewBindings.findChildViewById(rootView, id);
      if (iconView == null) {
        break missingId;
      }

      id = R.id.main;
      RelativeLayout main = ViewBindings.findChildViewById(rootView, id);
      if (main == null) {
        break missingId;
      }

      id = R.id.main_view;
      RelativeLayout mainView = ViewBindings.findChildViewById(rootView, id);
      if (mainView == null) {
        break missingId;
      }

      id = R.id.menu;
      RelativeLayout menu = ViewBindings.findChildViewById(rootView, id);
      if (menu == null) {
        break missingId;
      }

      id = R.id.options_view;
      LinearLayout optionsView = ViewBindings.findChildViewById(rootView, id);
      if (optionsView == null) {
        break missingId;
      }

      // The last field is named view; it is a RelativeLayout found among the children and is a
      // separate object from rootView.
      id = R.id.view;
      RelativeLayout view = ViewBindings.findChildViewById(rootView, id);
      if (view == null) {
        break missingId;
      }

      // Casting rootView to LinearLayout throws ClassCastException when the supplied tree has a
      // different root type, even though all ten lookups have already passed.
      return new LocationListElementBinding((LinearLayout) rootView, createdTime, delete, edit,
          icon, iconView, main, mainView, menu, optionsView, view);
    }
    // Reached only through a break; id still holds the failing id, which getResourceName turns
    // into a readable name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
