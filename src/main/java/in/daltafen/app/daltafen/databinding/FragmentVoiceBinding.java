/*
 * Binds the fragment_voice layout, a FrameLayout root holding content, loader and reload
 * containers, a play image with its background layout and card, and status and timer text views.
 * Inflate creates the tree and hands it to bind. Bind resolves the ten child ids in order and
 * constructs the binding only when all of them exist. Otherwise it throws an exception that names
 * the first missing one. Every field points into the single tree that getRoot returns.
 */
package in.daltafen.app.daltafen.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import in.daltafen.app.daltafen.R;

public final class FragmentVoiceBinding implements ViewBinding {
  /**
   * Bind casts the root to FrameLayout, so the layout's top element must be one.
   */
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final RelativeLayout contentLayout;

  @NonNull
  public final RelativeLayout loaderView;

  /**
   * A RelativeLayout here, though R.id.main is a LinearLayout in fragment_uploaded_file; each
   * binding types an id by its own layout.
   */
  @NonNull
  public final RelativeLayout main;

  @NonNull
  public final ImageView play;

  @NonNull
  public final RelativeLayout playBg;

  @NonNull
  public final CardView playBgView;

  @NonNull
  public final LinearLayout reloadContent;

  @NonNull
  public final RelativeLayout reloadView;

  @NonNull
  public final TextView status;

  @NonNull
  public final TextView timer;

  /**
   * Only bind calls this, after every lookup has returned non-null.
   */
  private FragmentVoiceBinding(@NonNull FrameLayout rootView,
      @NonNull RelativeLayout contentLayout, @NonNull RelativeLayout loaderView,
      @NonNull RelativeLayout main, @NonNull ImageView play, @NonNull RelativeLayout playBg,
      @NonNull CardView playBgView, @NonNull LinearLayout reloadContent,
      @NonNull RelativeLayout reloadView, @NonNull TextView status, @NonNull TextView timer) {
    this.rootView = rootView;
    this.contentLayout = contentLayout;
    this.loaderView = loaderView;
    this.main = main;
    this.play = play;
    this.playBg = playBg;
    this.playBgView = playBgView;
    this.reloadContent = reloadContent;
    this.reloadView = reloadView;
    this.status = status;
    this.timer = timer;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentVoiceBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentVoiceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so the inflater returns the layout root, not the parent; the parent
    // only contributes layout params.
    View root = inflater.inflate(R.layout.fragment_voice, parent, false);
    // parent must be non-null here, or addView throws NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentVoiceBinding bind(@NonNull View rootView) {
    int id;
    // Any null lookup breaks to the throw below with id still set to the id that failed.
    missingId: {
      // If content_layout, loader_view and main resolve but play does not, the break leaves id as
      // R.id.play and the six later lookups are skipped.
      id = R.id.content_layout;
      RelativeLayout contentLayout = ViewBindings.findChildViewById(rootView, id);
      if (contentLayout == null) {
        break missingId;
      }

      id = R.id.loader_view;
      RelativeLayout loaderView = ViewBindings.findChildViewById(rootView, id);
      if (loaderView == null) {
        break missingId;
      }

      id = R.id.main;
      RelativeLayout main = ViewBindings.findChildViewById(rootView, id);
      if (main == null) {
        break missingId;
      }

      id = R.id.play;
      ImageView play = ViewBindings.findChildViewById(rootView, id);
      if (play == null) {
        break missingId;
      }

      id = R.id.play_bg;
      RelativeLayout playBg = ViewBindings.findChildViewById(rootView, id);
      if (playBg == null) {
        break missingId;
      }

      id = R.id.play_bg_view;
      CardView playBgView = ViewBindings.findChildViewById(rootView, id);
      if (playBgView == null) {
        break missingId;
      }

      id = R.id.reload_content;
      LinearLayout reloadContent = ViewBindings.findChildViewById(rootView, id);
      if (reloadContent == null) {
        break missingId;
      }

      id = R.id.reload_view;
      RelativeLayout reloadView = ViewBindings.findChildViewById(rootView, id);
      if (reloadView == null) {
        break missingId;
      }

      id = R.id.status;
      TextView status = ViewBindings.findChildViewById(rootView, id);
      if (status == null) {
        break missingId;
      }

      id = R.id.timer;
      TextView timer = ViewBindings.findChildViewById(rootView, id);
      if (timer == null) {
        break missingId;
      }

      // Reached only when all ten lookups succeed; the cast throws ClassCastException if the root
      // is not a FrameLayout.
      return new FragmentVoiceBinding((FrameLayout) rootView, contentLayout, loaderView, main, play,
          playBg, playBgView, reloadContent, reloadView, status, timer);
    }
    // Reports only the first missing id, as the resource's full package:type/entry name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
