/*
 * Gives typed access to the views of the activity_page_view layout. inflate builds the tree, and
 * bind finds five required children by id, among them an ObservableWebView from the app's classes
 * package. bind then stores them with the ConstraintLayout root in an immutable holder. It throws
 * with the missing view's resource name instead of returning a partial binding.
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
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import in.daltafen.app.daltafen.R;
import in.daltafen.app.daltafen.classes.ObservableWebView;

public final class ActivityPageViewBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView back;

  @NonNull
  public final RelativeLayout pageLayout;

  @NonNull
  public final TextView title;

  @NonNull
  public final RelativeLayout titleBar;

  /**
   * The layout must use ObservableWebView for this id, since the assignment in bind casts the
   * found view to that class and throws ClassCastException otherwise.
   */
  @NonNull
  public final ObservableWebView webview;

  /**
   * Assigns the arguments unchecked. The non-null guarantee comes from bind.
   */
  private ActivityPageViewBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView back,
      @NonNull RelativeLayout pageLayout, @NonNull TextView title, @NonNull RelativeLayout titleBar,
      @NonNull ObservableWebView webview) {
    this.rootView = rootView;
    this.back = back;
    this.pageLayout = pageLayout;
    this.title = title;
    this.titleBar = titleBar;
    this.webview = webview;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityPageViewBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, so the caller attaches the returned root.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityPageViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching. A non-null parent only lends layout params, and the addView
    // below keeps the inflated layout as the root passed to bind.
    View root = inflater.inflate(R.layout.activity_page_view, parent, false);
    // Needs a non-null parent when true.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityPageViewBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first required view that is missing.
    int id;
    // Every lookup must succeed to reach the return. After a break, id holds the failed lookup's
    // id.
    missingId: {
      id = R.id.back;
      ImageView back = ViewBindings.findChildViewById(rootView, id);
      if (back == null) {
        break missingId;
      }

      id = R.id.page_layout;
      RelativeLayout pageLayout = ViewBindings.findChildViewById(rootView, id);
      if (pageLayout == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      id = R.id.titleBar;
      RelativeLayout titleBar = ViewBindings.findChildViewById(rootView, id);
      if (titleBar == null) {
        break missingId;
      }

      id = R.id.webview;
      ObservableWebView webview = ViewBindings.findChildViewById(rootView, id);
      if (webview == null) {
        break missingId;
      }

      // Casting the root only after all lookups means a root of the wrong class is reported as
      // ClassCastException, not as a missing view.
      return new ActivityPageViewBinding((ConstraintLayout) rootView, back, pageLayout, title,
          titleBar, webview);
    }
    // Example: if webview is absent, the four earlier lookups succeed and the message names
    // id/webview.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
