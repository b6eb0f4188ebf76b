/*
 * Binds the child views of the activity_draw layout to typed final fields, so callers reach them
 * without their own findViewById calls. A caller either inflates the layout through one of the two
 * inflate methods, or passes an existing root to bind. Both paths end in bind, which looks up
 * twenty-two child views by id and builds the binding only when every one of them is found. The
 * root is kept as a ConstraintLayout and returned by getRoot.
 */
package in.daltafen.app.daltafen.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.SeekBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.calmetor.draw.widget.DrawView;

import in.daltafen.app.daltafen.R;

public final class ActivityDrawBinding implements ViewBinding {
  /**
   * Root of the inflated layout. It is private, unlike the child fields, and is exposed only
   * through getRoot as the ViewBinding interface requires.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final RelativeLayout blackColor;

  @NonNull
  public final RelativeLayout blueColor;

  @NonNull
  public final RelativeLayout cancel;

  @NonNull
  public final RelativeLayout color;

  @NonNull
  public final RelativeLayout colorIndicator;

  /**
   * A LinearLayout, unlike most fields here. The layout entry with the colorMenu id must stay a
   * LinearLayout or a subclass, or the assignment in bind throws a ClassCastException.
   */
  @NonNull
  public final LinearLayout colorMenu;

  @NonNull
  public final RelativeLayout customColor;

  @NonNull
  public final RelativeLayout darkBlueColor;

  /**
   * bind assigns whatever view carries the draw_view id to this DrawView field, so that view must
   * be a DrawView or a subclass.
   */
  @NonNull
  public final DrawView drawView;

  @NonNull
  public final RelativeLayout eraser;

  @NonNull
  public final RelativeLayout greenColor;

  @NonNull
  public final RelativeLayout loaderView;

  @NonNull
  public final RelativeLayout mainView;

  @NonNull
  public final RelativeLayout options;

  @NonNull
  public final RelativeLayout pointerDot;

  @NonNull
  public final RelativeLayout pointerMenu;

  /**
   * Typed as SeekBar, so callers can read and set its progress directly. The layout entry with the
   * pointerSeek id must be a SeekBar or a subclass.
   */
  @NonNull
  public final SeekBar pointerSeek;

  @NonNull
  public final RelativeLayout pointerSize;

  @NonNull
  public final RelativeLayout redColor;

  @NonNull
  public final RelativeLayout redo;

  @NonNull
  public final RelativeLayout save;

  @NonNull
  public final RelativeLayout undo;

  /**
   * Private, so instances come only from bind, which passes a non-null view for every argument.
   * Each field therefore holds a found view for as long as the binding exists.
   */
  private ActivityDrawBinding(@NonNull ConstraintLayout rootView, @NonNull RelativeLayout blackColor,
      @NonNull RelativeLayout blueColor, @NonNull RelativeLayout cancel,
      @NonNull RelativeLayout color, @NonNull RelativeLayout colorIndicator,
      @NonNull LinearLayout colorMenu, @NonNull RelativeLayout customColor,
      @NonNull RelativeLayout darkBlueColor, @NonNull DrawView drawView,
      @NonNull RelativeLayout eraser, @NonNull RelativeLayout greenColor,
      @NonNull RelativeLayout loaderView, @NonNull RelativeLayout mainView,
      @NonNull RelativeLayout options, @NonNull RelativeLayout pointerDot,
      @NonNull RelativeLayout pointerMenu, @NonNull SeekBar pointerSeek,
      @NonNull RelativeLayout pointerSize, @NonNull RelativeLayout redColor,
      @NonNull RelativeLayout redo, @NonNull RelativeLayout save, @NonNull RelativeLayout undo) {
    this.rootView = rootView;
    this.blackColor = blackColor;
    this.blueColor = blueColor;
    this.cancel = cancel;
    this.color = color;
    this.colorIndicator = colorIndicator;
    this.colorMenu = colorMenu;
    this.customColor = customColor;
    this.darkBlueColor = darkBlueColor;
    this.drawView = drawView;
    this.eraser = eraser;
    this.greenColor = greenColor;
    this.loaderView = loaderView;
    this.mainView = mainView;
    this.options = options;
    this.pointerDot = pointerDot;
    this.pointerMenu = pointerMenu;
    this.pointerSeek = pointerSeek;
    this.pointerSize = pointerSize;
    this.redColor = redColor;
    this.redo = redo;
    this.save = save;
    this.undo = undo;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityDrawBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent, LayoutInflater ignores the root's layout_ attributes, so the root has no
    // parent-built layout params until it is added somewhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityDrawBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent is passed so LayoutInflater can build matching layout params for the root.
    // attachToRoot is always false, so attaching happens only in the next step. When
    // attachToParent is true, parent must be non-null, because addView is called on it directly.
    View root = inflater.inflate(R.layout.activity_draw, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Looks up each required child in a fixed order and returns a binding only when all of them are
   * present. A view found under the right id but with an incompatible type throws a
   * ClassCastException at the implicit generic cast; it is not reported as missing.
   */
  @NonNull
  public static ActivityDrawBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    // A labelled block used as a forward jump. Each null lookup breaks out with id still holding
    // the view that failed. The return inside the block is reached only when all twenty-two
    // lookups succeed.
    missingId: {
      id = R.id.blackColor;
      RelativeLayout blackColor = ViewBindings.findChildViewById(rootView, id);
      if (blackColor == null) {
        break missingId;
      }

      id = R.id.blueColor;
      RelativeLayout blueColor = ViewBindings.findChildViewById(rootView, id);
      if (blueColor == null) {
        break missingId;
      }

      id = R.id.cancel;
      RelativeLayout cancel = ViewBindings.findChildViewById(rootView, id);
      if (cancel == null) {
        break missingId;
      }

      id = R.id.color;
      RelativeLayout color = ViewBindings.findChildViewById(rootView, id);
      if (color == null) {
        break missingId;
      }

      // The ids mix snake_case, such as color_indicator and draw_view, with camelCase ones, while
      // every field uses camelCase. Renaming an id in the layout must be matched in the lookup
      // here.
      id = R.id.color_indicator;
      RelativeLayout colorIndicator = ViewBindings.findChildViewById(rootView, id);
      if (colorIndicator == null) {
        break missingId;
      }

      id = R.id.colorMenu;
      LinearLayout colorMenu = ViewBindings.findChildViewById(rootView, id);
      if (colorMenu == null) {
        break missingId;
      }

      id = R.id.customColor;
      RelativeLayout customColor = ViewBindings.findChildViewById(rootView, id);
      if (customColor == null) {
        break missingId;
      }

      id = R.id.darkBlueColor;
      RelativeLayout darkBlueColor = ViewBindings.findChildViewById(rootView, id);
      if (darkBlueColor == null) {
        break missingId;
      }

      id = R.id.draw_view;
      DrawView drawView = ViewBindings.findChildViewById(rootView, id);
      if (drawView == null) {
        break missingId;
      }

      id = R.id.eraser;
      RelativeLayout eraser = ViewBindings.findChildViewById(rootView, id);
      if (eraser == null) {
        break missingId;
      }

      id = R.id.greenColor;
      RelativeLayout greenColor = ViewBindings.findChildViewById(rootView, id);
      if (greenColor == null) {
        break missingId;
      }

      id = R.id.loader_view;
      RelativeLayout loaderView = ViewBindings.findChildViewById(rootView, id);
      if (loaderView == null) {
        break missingId;
      }

      id = R.id.main_view;
      RelativeLayout mainView = ViewBindings.findChildViewById(rootView, id);
      if (mainView == null) {
        break missingId;
      }

      id = R.id.options;
      RelativeLayout options = ViewBindings.findChildViewById(rootView, id);
      if (options == null) {
        break missingId;
      }

      id = R.id.pointerDot;
      RelativeLayout pointerDot = ViewBindings.findChildViewById(rootView, id);
      if (pointerDot == null) {
        break missingId;
      }

      id = R.id.pointerMenu;
      RelativeLayout pointerMenu = ViewBindings.findChildViewById(rootView, id);
      if (pointerMenu == null) {
        break missingId;
      }

      id = R.id.pointerSeek;
      SeekBar pointerSeek = ViewBindings.findChildViewById(rootView, id);
      if (pointerSeek == null) {
        break missingId;
      }

      id = R.id.pointerSize;
      RelativeLayout pointerSize = ViewBindings.findChildViewById(rootView, id);
      if (pointerSize == null) {
        break missingId;
      }

      id = R.id.redColor;
      RelativeLayout redColor = ViewBindings.findChildViewById(rootView, id);
      if (redColor == null) {
        break missingId;
      }

      id = R.id.redo;
      RelativeLayout redo = ViewBindings.findChildViewById(rootView, id);
      if (redo == null) {
        break missingId;
      }

      id = R.id.save;
      RelativeLayout save = ViewBindings.findChildViewById(rootView, id);
      if (save == null) {
        break missingId;
      }

      id = R.id.undo;
      RelativeLayout undo = ViewBindings.findChildViewById(rootView, id);
      if (undo == null) {
        break missingId;
      }

      // The cast assumes the layout root is a ConstraintLayout. A root of any other type throws a
      // ClassCastException here, after all lookups have passed.
      return new ActivityDrawBinding((ConstraintLayout) rootView, blackColor, blueColor, cancel,
          color, colorIndicator, colorMenu, customColor, darkBlueColor, drawView, eraser,
          greenColor, loaderView, mainView, options, pointerDot, pointerMenu, pointerSeek,
          pointerSize, redColor, redo, save, undo);
    }
    // Reached only through a break. getResourceName turns the failed id into a readable name of
    // the form package:id/entry. Only the first gap in lookup order is reported: if eraser and
    // undo are both absent, the message names eraser.
    String missingId = rootView.getResources().getResourceName(id);
    // Throwing keeps the @NonNull return contract, so callers never receive a partly filled
    // binding.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
