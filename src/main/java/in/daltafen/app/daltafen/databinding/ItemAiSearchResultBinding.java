/*
 * Wraps the item_ai_search_result layout as typed fields. inflate builds the view tree and hands
 * its root to bind. bind looks up the icon and the two TextViews and fails with a
 * NullPointerException naming the first absent id. Otherwise it passes the views to the private
 * constructor, so every instance holds non-null views and the LinearLayout root.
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

import in.daltafen.app.daltafen.R;

public final class ItemAiSearchResultBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView aiResultIcon;

  @NonNull
  public final TextView aiResultSubtitle;

  @NonNull
  public final TextView aiResultTitle;

  private ItemAiSearchResultBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView aiResultIcon, @NonNull TextView aiResultSubtitle,
      @NonNull TextView aiResultTitle) {
    this.rootView = rootView;
    this.aiResultIcon = aiResultIcon;
    this.aiResultSubtitle = aiResultSubtitle;
    this.aiResultTitle = aiResultTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemAiSearchResultBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent the inflated root gets no LayoutParams from a container, so the caller
    // must attach it and supply them.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemAiSearchResultBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches here: parent only supplies LayoutParams and addView does the
    // attaching, so passing attachToParent true with a null parent throws NullPointerException at
    // addView.
    View root = inflater.inflate(R.layout.item_ai_search_result, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemAiSearchResultBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its id kept for the error message.
    int id;
    missingId: {
      // Example: if the icon and subtitle are found but ai_result_title is absent, id is left as
      // R.id.ai_result_title and that name goes into the message.
      id = R.id.ai_result_icon;
      ImageView aiResultIcon = ViewBindings.findChildViewById(rootView, id);
      if (aiResultIcon == null) {
        break missingId;
      }

      id = R.id.ai_result_subtitle;
      TextView aiResultSubtitle = ViewBindings.findChildViewById(rootView, id);
      if (aiResultSubtitle == null) {
        break missingId;
      }

      id = R.id.ai_result_title;
      TextView aiResultTitle = ViewBindings.findChildViewById(rootView, id);
      if (aiResultTitle == null) {
        break missingId;
      }

      // The cast runs only after all three lookups succeed, so a root that is not a LinearLayout
      // fails with ClassCastException rather than the missing-view error.
      return new ItemAiSearchResultBinding((LinearLayout) rootView, aiResultIcon, aiResultSubtitle,
          aiResultTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
