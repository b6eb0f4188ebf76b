/*
 * Binds the fragment_locations layout to typed fields: a FrameLayout root plus eight child views,
 * two of them floating action widgets from the com.github.clans.fab library. Callers inflate
 * through either overload or pass an existing view to bind. bind resolves each id in a fixed order
 * and builds the binding only when all eight are present; otherwise it throws with the name of the
 * first absent id.
 */
package in.daltafen.app.daltafen.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.github.clans.fab.FloatingActionButton;
import com.github.clans.fab.FloatingActionMenu;

import in.daltafen.app.daltafen.R;

public final class FragmentLocationsBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  /**
   * Typed as the clans FloatingActionButton, so the view under add_current_location must be an
   * instance of that class, or the assignment in bind throws ClassCastException.
   */
  @NonNull
  public final FloatingActionButton addCurrentLocation;

  @NonNull
  public final ImageView closeSearch;

  @NonNull
  public final TextView info;

  /**
   * A plain ListView; this class attaches no adapter to it.
   */
  @NonNull
  public final ListView list;

  /**
   * Here main is a LinearLayout, while the image binding resolves an id of the same name as a
   * RelativeLayout; each binding's field type depends only on its own lookup.
   */
  @NonNull
  public final LinearLayout main;

  /**
   * Looked up separately from addCurrentLocation, so bind does not check whether that button sits
   * inside this menu.
   */
  @NonNull
  public final FloatingActionMenu menu;

  @NonNull
  public final EditText search;

  @NonNull
  public final RelativeLayout searchView;

  private FragmentLocationsBinding(@NonNull FrameLayout rootView,
      @NonNull FloatingActionButton addCurrentLocation, @NonNull ImageView closeSearch,
      @NonNull TextView info, @NonNull ListView list, @NonNull LinearLayout main,
      @NonNull FloatingActionMenu menu, @NonNull EditText search,
      @NonNull RelativeLayout searchView) {
    this.rootView = rootView;
    this.addCurrentLocation = addCurrentLocation;
    this.closeSearch = closeSearch;
    this.info = info;
    this.list = list;
    this.main = main;
    this.menu = menu;
    this.search = search;
    this.searchView = searchView;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentLocationsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentLocationsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Same detached inflate followed by an optional addView; attachToParent true with a null
    // parent fails on addView.
    View root = inflater.inflate(R.layout.fragment_locations, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentLocationsBinding bind(@NonNull View rootView) {
    // Looks up each required child in turn; the first missing one leaves the block with its id.
    int id;
    missingId: {
      id = R.id.add_current_location;
      FloatingActionButton addCurrentLocation = ViewBindings.findChildViewById(rootView, id);
      if (addCurrentLocation == null) {
        break missingId;
      }

      id = R.id.close_search;
      ImageView closeSearch = ViewBindings.findChildViewById(rootView, id);
      if (closeSearch == null) {
        break missingId;
      }

      id = R.id.info;
      TextView info = ViewBindings.findChildViewById(rootView, id);
      if (info == null) {
        break missingId;
      }

      id = R.id.list;
      ListView list = ViewBindings.findChildViewById(rootView, id);
      if (list == null) {
        break missingId;
      }

      id = R.id.main;
      LinearLayout main = ViewBindings.findChildViewById(rootView, id);
      if (main == null) {
        break missingId;
      }

      id = R.id.menu;
      FloatingActionMenu menu = ViewBindings.findChildViewById(rootView, id);
      if (menu == null) {
        break missingId;
      }

      id = R.id.search;
      EditText search = ViewBindings.findChildViewById(rootView, id);
      if (search == null) {
        break missingId;
      }

      id = R.id.search_view;
      RelativeLayout searchView = ViewBindings.findChildViewById(rootView, id);
      if (searchView == null) {
        break missingId;
      }

      // Reached only after all eight lookups succeed; the argument order mirrors the constructor,
      // and the root must be a FrameLayout for the cast.
      return new FragmentLocationsBinding((FrameLayout) rootView, addCurrentLocation, closeSearch,
          info, list, main, menu, search, searchView);
    }
    // Worked case: with search missing, the six preceding ids are found, id holds R.id.search,
    // search_view is skipped, and the exception names search.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
