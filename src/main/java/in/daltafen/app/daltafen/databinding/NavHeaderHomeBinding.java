/*
 * Gives typed access to the views of the nav_header_home layout: six child views looked up by id,
 * plus navBarLayout, which is taken from the root and so needs no lookup. inflate creates the tree
 * from that layout and hands it to bind. bind resolves the children in field order and throws
 * NullPointerException naming the first missing one. The header's TextViews and ImageViews are
 * then reached through the public fields.
 */
package in.daltafen.app.daltafen.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import de.hdodenhof.circleimageview.CircleImageView;

import in.daltafen.app.daltafen.R;

public final class NavHeaderHomeBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView copyIdentifier;

  @NonNull
  public final TextView identifier;

  @NonNull
  public final LinearLayout navBarLayout;

  @NonNull
  public final CircleImageView pic;

  @NonNull
  public final ImageView promodeIcon;

  @NonNull
  public final TextView userEmail;

  @NonNull
  public final TextView userName;

  private NavHeaderHomeBinding(@NonNull LinearLayout rootView, @NonNull ImageView copyIdentifier,
      @NonNull TextView identifier, @NonNull LinearLayout navBarLayout, @NonNull CircleImageView pic,
      @NonNull ImageView promodeIcon, @NonNull TextView userEmail, @NonNull TextView userName) {
    this.rootView = rootView;
    this.copyIdentifier = copyIdentifier;
    this.identifier = identifier;
    this.navBarLayout = navBarLayout;
    this.pic = pic;
    this.promodeIcon = promodeIcon;
    this.userEmail = userEmail;
    this.userName = userName;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static NavHeaderHomeBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent or attachment; the caller must add the returned header root to a
    // container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static NavHeaderHomeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attach false makes inflate return the header root itself, not parent. parent must be
    // non-null when attachToParent is true, because addView is then called on it.
    View root = inflater.inflate(R.layout.nav_header_home, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static NavHeaderHomeBinding bind(@NonNull View rootView) {
    int id;
    // id is reassigned before each lookup so that a break leaves it on the first absent view; if
    // pic and userName are both absent, the error names pic.
    missingId: {
      id = R.id.copyIdentifier;
      ImageView copyIdentifier = ViewBindings.findChildViewById(rootView, id);
      if (copyIdentifier == null) {
        break missingId;
      }

      id = R.id.identifier;
      TextView identifier = ViewBindings.findChildViewById(rootView, id);
      if (identifier == null) {
        break missingId;
      }

      // The root view itself is the nav bar layout.
      LinearLayout navBarLayout = (LinearLayout) rootView;

      // The root cast just above runs after the copyIdentifier and identifier lookups, so a root
      // that is not a LinearLayout throws ClassCastException there before pic or any later view is
      // checked.
      id = R.id.pic;
      CircleImageView pic = ViewBindings.findChildViewById(rootView, id);
      if (pic == null) {
        break missingId;
      }

      id = R.id.promodeIcon;
      ImageView promodeIcon = ViewBindings.findChildViewById(rootView, id);
      if (promodeIcon == null) {
        break missingId;
      }

      id = R.id.userEmail;
      TextView userEmail = ViewBindings.findChildViewById(rootView, id);
      if (userEmail == null) {
        break missingId;
      }

      id = R.id.userName;
      TextView userName = ViewBindings.findChildViewById(rootView, id);
      if (userName == null) {
        break missingId;
      }

      // rootView is passed twice, as the private root and as navBarLayout, so getRoot() and
      // navBarLayout return the same view.
      return new NavHeaderHomeBinding((LinearLayout) rootView, copyIdentifier, identifier,
          navBarLayout, pic, promodeIcon, userEmail, userName);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
