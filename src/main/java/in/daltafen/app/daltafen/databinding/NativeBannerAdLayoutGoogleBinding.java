/*
 * Binds native_banner_ad_layout_google, whose root is a NativeAdView from the Google Mobile Ads
 * SDK holding an app icon, body text, a call-to-action Button, a headline and a MaterialRatingBar
 * for stars. inflate creates the tree from that layout and passes it to bind. bind resolves the
 * five children in order and only then constructs the binding, throwing NullPointerException with
 * the name of the first missing view. getRoot returns the NativeAdView itself, so callers get the
 * ad view type directly.
 */
package in.daltafen.app.daltafen.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.gms.ads.nativead.NativeAdView;

import in.daltafen.app.daltafen.R;

import me.zhanghai.android.materialratingbar.MaterialRatingBar;

public final class NativeBannerAdLayoutGoogleBinding implements ViewBinding {
  @NonNull
  private final NativeAdView rootView;

  @NonNull
  public final ImageView adAppIcon;

  @NonNull
  public final TextView adBody;

  @NonNull
  public final Button adCallToAction;

  @NonNull
  public final TextView adHeadline;

  @NonNull
  public final MaterialRatingBar adStars;

  private NativeBannerAdLayoutGoogleBinding(@NonNull NativeAdView rootView,
      @NonNull ImageView adAppIcon, @NonNull TextView adBody, @NonNull Button adCallToAction,
      @NonNull TextView adHeadline, @NonNull MaterialRatingBar adStars) {
    this.rootView = rootView;
    this.adAppIcon = adAppIcon;
    this.adBody = adBody;
    this.adCallToAction = adCallToAction;
    this.adHeadline = adHeadline;
    this.adStars = adStars;
  }

  @Override
  @NonNull
  public NativeAdView getRoot() {
    return rootView;
  }

  @NonNull
  public static NativeBannerAdLayoutGoogleBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates detached and with no parent; the caller places getRoot() into a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static NativeBannerAdLayoutGoogleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attach false makes inflate return the NativeAdView root. With attachToParent true, a null
    // parent makes addView throw.
    View root = inflater.inflate(R.layout.native_banner_ad_layout_google, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static NativeBannerAdLayoutGoogleBinding bind(@NonNull View rootView) {
    int id;
    // Lookups run from ad_app_icon to ad_stars, and id holds the id last tried, which is the
    // missing one when the block is left by a break.
    missingId: {
      id = R.id.ad_app_icon;
      ImageView adAppIcon = ViewBindings.findChildViewById(rootView, id);
      if (adAppIcon == null) {
        break missingId;
      }

      id = R.id.ad_body;
      TextView adBody = ViewBindings.findChildViewById(rootView, id);
      if (adBody == null) {
        break missingId;
      }

      id = R.id.ad_call_to_action;
      Button adCallToAction = ViewBindings.findChildViewById(rootView, id);
      if (adCallToAction == null) {
        break missingId;
      }

      id = R.id.ad_headline;
      TextView adHeadline = ViewBindings.findChildViewById(rootView, id);
      if (adHeadline == null) {
        break missingId;
      }

      id = R.id.ad_stars;
      MaterialRatingBar adStars = ViewBindings.findChildViewById(rootView, id);
      if (adStars == null) {
        break missingId;
      }

      // The cast requires the tree root to be a NativeAdView; a tree rooted in any other type
      // throws ClassCastException here, after all five children were found.
      return new NativeBannerAdLayoutGoogleBinding((NativeAdView) rootView, adAppIcon, adBody,
          adCallToAction, adHeadline, adStars);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
