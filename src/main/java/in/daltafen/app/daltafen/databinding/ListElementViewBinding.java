/*
 * Wraps the list_element_view layout, a LinearLayout root with 15 required child views, as typed
 * fields. inflate builds the tree and passes its root to bind. bind looks each id up in field
 * order and stops at the first one that is absent, throwing a NullPointerException with its
 * resource name. Only when all 15 are found does it call the private constructor, so every
 * instance has every field set to a non-null view. Callers reach the views through the public
 * final fields and attach the tree through getRoot.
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

public final class ListElementViewBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView createdTime;

  @NonNull
  public final RelativeLayout delete;

  @NonNull
  public final RelativeLayout edit;

  @NonNull
  public final ImageView editImage;

  @NonNull
  public final TextView editText;

  @NonNull
  public final ImageView icon;

  @NonNull
  public final RelativeLayout iconView;

  @NonNull
  public final RelativeLayout lock;

  @NonNull
  public final TextView lockMenuText;

  @NonNull
  public final RelativeLayout main;

  @NonNull
  public final LinearLayout mainView;

  @NonNull
  public final RelativeLayout menu;

  @NonNull
  public final RelativeLayout move;

  @NonNull
  public final LinearLayout optionsView;

  @NonNull
  public final RelativeLayout view;

  /**
   * Arguments are taken by position, and eight of them are RelativeLayouts, so swapping two of
   * those here or in bind's call compiles but points fields at the wrong views.
   */
  private ListElementViewBinding(@NonNull LinearLayout rootView, @NonNull TextView createdTime,
      @NonNull RelativeLayout delete, @NonNull RelativeLayout edit, @NonNull ImageView editImage,
      @NonNull TextView editText, @NonNull ImageView icon, @NonNull RelativeLayout iconView,
      @NonNull RelativeLayout lock, @NonNull TextView lockMenuText, @NonNull RelativeLayout main,
      @NonNull LinearLayout mainView, @NonNull RelativeLayout menu, @NonNull RelativeLayout move,
      @NonNull LinearLayout optionsView, @NonNull RelativeLayout view) {
    this.rootView = rootView;
    this.createdTime = createdTime;
    this.delete = delete;
    this.edit = edit;
    this.editImage = editImage;
    this.editText = editText;
    this.icon = icon;
    this.iconView = iconView;
    this.lock = lock;
    this.lockMenuText = lockMenuText;
    this.main = main;
    this.mainView = mainView;
    this.menu = menu;
    this.move = move;
    this.optionsView = optionsView;
    this.view = view;
  }

  /**
   * Returns the exact LinearLayout handed to bind, typed so callers need no cast.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ListElementViewBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent means the root's layout attributes give no LayoutParams and the view stays
    // unattached until the caller adds it.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ListElementViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is never asked to attach; parent only shapes LayoutParams, and addView below
    // attaches, throwing NullPointerException if attachToParent is true with a null parent.
    View root = inflater.inflate(R.layout.list_element_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ListElementViewBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its id kept for the error message.
    int id;
    missingId: {
      // Lookups run in field order. Example: if both edit_image and options_view are absent, the
      // block is left at the fourth lookup with id set to R.id.edit_image, so only that name is
      // reported.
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

      id = R.id.edit_image;
      ImageView editImage = ViewBindings.findChildViewById(rootView, id);
      if (editImage == null) {
        break missingId;
      }

      id = R.id.edit_text;
      TextView editText = ViewBindings.findChildViewById(rootView, id);
      if (editText == null) {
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

      id = R.id.lock;
      RelativeLayout lock = ViewBindings.findChildViewById(rootView, id);
      if (lock == null) {
        break missingId;
      }

      id = R.id.lock_menu_text;
      TextView lockMenuText = ViewBindings.findChildViewById(rootView, id);
      if (lockMenuText == null) {
        break missingId;
      }

      id = R.id.main;
      RelativeLayout main = ViewBindings.findChildViewById(rootView, id);
      if (main == null) {
        break missingId;
      }

      id = R.id.main_view;
      LinearLayout mainView = ViewBindings.findChildViewById(rootView, id);
      if (mainView == null) {
        break missingId;
      }

      id = R.id.menu;
      RelativeLayout menu = ViewBindings.findChildViewById(rootView, id);
      if (menu == null) {
        break missingId;
      }

      id = R.id.move;
      RelativeLayout move = ViewBindings.findChildViewById(rootView, id);
      if (move == null) {
        break missingId;
      }

      id = R.id.options_view;
      LinearLayout optionsView = ViewBindings.findChildViewById(rootView, id);
      if (optionsView == null) {
        break missingId;
      }

      // The lookup for view runs last, so passing this check means all 15 ids resolved.
      id = R.id.view;
      RelativeLayout view = ViewBindings.findChildViewById(rootView, id);
      if (view == null) {
        break missingId;
      }

      // The cast runs only after all 15 lookups, so a root that is not a LinearLayout throws
      // ClassCastException rather than the missing-view error.
      return new ListElementViewBinding((LinearLayout) rootView, createdTime, delete, edit,
          editImage, editText, icon, iconView, lock, lockMenuText, main, mainView, menu, move,
          optionsView, view);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
