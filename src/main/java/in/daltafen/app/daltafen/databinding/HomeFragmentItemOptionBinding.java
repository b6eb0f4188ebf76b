/*
 * Binds the home_fragment_item_option layout, a FrameLayout root holding an icon and page-count
 * and title text views. Bind looks up three child ids in order and throws with the first missing
 * id's name. The main field is not looked up: it is the root itself, so main and getRoot return
 * the same object.
 */
package in.daltafen.app.daltafen.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import in.daltafen.app.daltafen.R;

public final class HomeFragmentItemOptionBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final ImageView icon;

  /**
   * Same object as rootView, not a separate child, so changes to main apply to the whole item.
   */
  @NonNull
  public final FrameLayout main;

  @NonNull
  public final TextView pageCount;

  @NonNull
  public final TextView title;

  /**
   * Private; only bind calls it, after every lookup has succeeded.
   */
  private HomeFragmentItemOptionBinding(@NonNull FrameLayout rootView, @NonNull ImageView icon,
      @NonNull FrameLayout main, @NonNull TextView pageCount, @NonNull TextView title) {
    this.rootView = rootView;
    this.icon = icon;
    this.main = main;
    this.pageCount = pageCount;
    this.title = title;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static HomeFragmentItemOptionBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static HomeFragmentItemOptionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so that bind receives the item root; the parent only supplies layout
    // params.
    View root = inflater.inflate(R.layout.home_fragment_item_option, parent, false);
    // parent must be non-null when this is true.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static HomeFragmentItemOptionBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // If icon is found but page_count is not, id is R.id.page_count at the break and title is
      // never looked up.
      id = R.id.icon;
      ImageView icon = ViewBindings.findChildViewById(rootView, id);
      if (icon == null) {
        break missingId;
      }

      // The root view itself is the "main" layout
      FrameLayout main = (FrameLayout) rootView;

      // id changes only here, so if the root cast above fails it throws ClassCastException and
      // never reaches the missing-id path.
      id = R.id.page_count;
      TextView pageCount = ViewBindings.findChildViewById(rootView, id);
      if (pageCount == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      // Passes rootView twice, once as the root and once as main.
      return new HomeFragmentItemOptionBinding((FrameLayout) rootView, icon, main, pageCount,
          title);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
