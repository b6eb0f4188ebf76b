/*
 * Gives typed access to the views of the activity_map layout. inflate creates the view tree and
 * passes its root to bind, which finds the twelve required child views by id and builds an
 * immutable holder through the private constructor. bind can also wrap a tree inflated elsewhere.
 * It throws rather than returning a partial binding when any of those views is absent.
 */
package in.daltafen.app.daltafen.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import in.daltafen.app.daltafen.R;

public final class ActivityMapBinding implements ViewBinding {
  /**
   * The root given to bind, cast to ConstraintLayout. It is returned by getRoot.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView cancel;

  @NonNull
  public final RelativeLayout docNameBg;

  @NonNull
  public final TextView docNameText;

  @NonNull
  public final RelativeLayout edit;

  @NonNull
  public final RelativeLayout fragmentContainer;

  @NonNull
  public final TextView fullViewText;

  @NonNull
  public final RelativeLayout goToGoogleMaps;

  @NonNull
  public final CardView mapOptions;

  /**
   * Typed as RelativeLayout, so this is the container with id mapView, not a map widget itself.
   */
  @NonNull
  public final RelativeLayout mapView;

  @NonNull
  public final CardView options;

  @NonNull
  public final ImageView save;

  @NonNull
  public final RelativeLayout shareLocation;

  /**
   * Assigns the arguments without checks. It relies on bind to pass only views that were found, in
   * field order.
   */
  private ActivityMapBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView cancel,
      @NonNull RelativeLayout docNameBg, @NonNull TextView docNameText, @NonNull RelativeLayout edit,
      @NonNull RelativeLayout fragmentContainer, @NonNull TextView fullViewText,
      @NonNull RelativeLayout goToGoogleMaps, @NonNull CardView mapOptions,
      @NonNull RelativeLayout mapView, @NonNull CardView options, @NonNull ImageView save,
      @NonNull RelativeLayout shareLocation) {
    this.rootView = rootView;
    this.cancel = cancel;
    this.docNameBg = docNameBg;
    this.docNameText = docNameText;
    this.edit = edit;
    this.fragmentContainer = fragmentContainer;
    this.fullViewText = fullViewText;
    this.goToGoogleMaps = goToGoogleMaps;
    this.mapOptions = mapOptions;
    this.mapView = mapView;
    this.options = options;
    this.save = save;
    this.shareLocation = shareLocation;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityMapBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and without attaching, so the caller must place the returned root
    // itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityMapBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false. A non-null parent then only supplies layout params, and the manual
    // addView below keeps the returned root the inflated layout rather than the parent.
    View root = inflater.inflate(R.layout.activity_map, parent, false);
    // Requires a non-null parent when true, or addView throws NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityMapBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first required view that is missing.
    int id;
    // Reaching the return below proves all twelve lookups succeeded. After a break, id still holds
    // the id of the lookup that failed.
    missingId: {
      id = R.id.cancel;
      // findChildViewById returns null for an absent id. A view of another class under this id
      // makes the assignment throw ClassCastException.
      ImageView cancel = ViewBindings.findChildViewById(rootView, id);
      if (cancel == null) {
        break missingId;
      }

      id = R.id.doc_name_bg;
      RelativeLayout docNameBg = ViewBindings.findChildViewById(rootView, id);
      if (docNameBg == null) {
        break missingId;
      }

      id = R.id.doc_name_text;
      TextView docNameText = ViewBindings.findChildViewById(rootView, id);
      if (docNameText == null) {
        break missingId;
      }

      id = R.id.edit;
      RelativeLayout edit = ViewBindings.findChildViewById(rootView, id);
      if (edit == null) {
        break missingId;
      }

      id = R.id.fragment_container;
      RelativeLayout fragmentContainer = ViewBindings.findChildViewById(rootView, id);
      if (fragmentContainer == null) {
        break missingId;
      }

      id = R.id.full_view_text;
      TextView fullViewText = ViewBindings.findChildViewById(rootView, id);
      if (fullViewText == null) {
        break missingId;
      }

      id = R.id.go_to_google_maps;
      RelativeLayout goToGoogleMaps = ViewBindings.findChildViewById(rootView, id);
      if (goToGoogleMaps == null) {
        break missingId;
      }

      id = R.id.map_options;
      CardView mapOptions = ViewBindings.findChildViewById(rootView, id);
      if (mapOptions == null) {
        break missingId;
      }

      id = R.id.mapView;
      RelativeLayout mapView = ViewBindings.findChildViewById(rootView, id);
      if (mapView == null) {
        break missingId;
      }

      id = R.id.options;
      CardView options = ViewBindings.findChildViewById(rootView, id);
      if (options == null) {
        break missingId;
      }

      id = R.id.save;
      ImageView save = ViewBindings.findChildViewById(rootView, id);
      if (save == null) {
        break missingId;
      }

      id = R.id.share_location;
      RelativeLayout shareLocation = ViewBindings.findChildViewById(rootView, id);
      if (shareLocation == null) {
        break missingId;
      }

      // A root that is not a ConstraintLayout passes all the lookups and fails here with
      // ClassCastException.
      return new ActivityMapBinding((ConstraintLayout) rootView, cancel, docNameBg, docNameText,
          edit, fragmentContainer, fullViewText, goToGoogleMaps, mapOptions, mapView, options, save,
          shareLocation);
    }
    // Example: if both cancel and save are absent, the break happens at the cancel lookup, so the
    // message names only id/cancel.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
