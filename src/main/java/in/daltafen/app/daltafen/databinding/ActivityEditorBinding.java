/*
 * Holds typed, final references to the thirty-six required child views of the activity_editor
 * layout, including a RichEditor, three CardViews and a TextView, plus the ConstraintLayout root.
 * Both inflate overloads inflate the layout and pass its root to bind, and bind also works on a
 * root the caller already holds. bind resolves ids one at a time in a fixed order and stops at the
 * first absent view, reporting its resource name in a NullPointerException. On success it hands
 * every reference to the private constructor at once, so a binding is either complete or never
 * created.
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
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import in.daltafen.app.daltafen.R;
import in.daltafen.app.daltafen.classes.RichEditor;

public final class ActivityEditorBinding implements ViewBinding {
  /**
   * Root of the inflated layout. It is kept private and exposed only through getRoot, which the
   * ViewBinding interface requires.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final RelativeLayout actionAlignCenter;

  @NonNull
  public final RelativeLayout actionAlignLeft;

  @NonNull
  public final RelativeLayout actionAlignRight;

  @NonNull
  public final RelativeLayout actionBgColor;

  /**
   * An ImageView, unlike the RelativeLayout action entries around it. bind fails with a
   * ClassCastException if the view with this id has another type.
   */
  @NonNull
  public final ImageView actionBgColorComplete;

  /**
   * A LinearLayout, while actionItalic, actionUnderline and actionStrikethrough are
   * RelativeLayouts. Code that handles these fields together must use a common supertype such as
   * ViewGroup.
   */
  @NonNull
  public final LinearLayout actionBold;

  @NonNull
  public final RelativeLayout actionHeading1;

  @NonNull
  public final RelativeLayout actionHeading2;

  @NonNull
  public final RelativeLayout actionHeading3;

  @NonNull
  public final RelativeLayout actionHeading4;

  @NonNull
  public final RelativeLayout actionHeading5;

  @NonNull
  public final RelativeLayout actionHeading6;

  @NonNull
  public final RelativeLayout actionIndent;

  @NonNull
  public final RelativeLayout actionInsertBullets;

  @NonNull
  public final RelativeLayout actionInsertCheckbox;

  @NonNull
  public final RelativeLayout actionInsertLink;

  @NonNull
  public final RelativeLayout actionInsertNumbers;

  @NonNull
  public final RelativeLayout actionItalic;

  @NonNull
  public final RelativeLayout actionOcr;

  @NonNull
  public final RelativeLayout actionOutdent;

  @NonNull
  public final RelativeLayout actionRedo;

  @NonNull
  public final RelativeLayout actionStrikethrough;

  @NonNull
  public final RelativeLayout actionTxtColor;

  @NonNull
  public final RelativeLayout actionUnderline;

  @NonNull
  public final RelativeLayout actionUndo;

  @NonNull
  public final RelativeLayout addImage;

  @NonNull
  public final LinearLayout categoriesAdd;

  /**
   * The id default_menu_1 becomes defaultMenu1: underscores are dropped and the letter after each
   * one is capitalised. defaultMenu2 and textSizeMenu are CardViews named the same way.
   */
  @NonNull
  public final CardView defaultMenu1;

  @NonNull
  public final CardView defaultMenu2;

  /**
   * bind assigns whatever view carries the editor id to this field, so the layout must declare a
   * RichEditor, or a subclass, under that id.
   */
  @NonNull
  public final RichEditor editor;

  @NonNull
  public final LinearLayout fontStyle;

  /**
   * A TextView found by its own id, font_style_text. It is separate from the fontStyle
   * LinearLayout, which has the id font_style.
   */
  @NonNull
  public final TextView fontStyleText;

  @NonNull
  public final LinearLayout insertTemplate;

  /**
   * An ImageView here but a RelativeLayout in ActivityDrawBinding. Android ids are shared across
   * the app, so R.id.save is one constant, but each binding types its field from its own layout.
   */
  @NonNull
  public final ImageView save;

  /**
   * textSizeMenu, with id text_size_menu, and textsize, with id textsize, are distinct views whose
   * names differ only in case and underscores. They also differ in type: CardView and
   * RelativeLayout.
   */
  @NonNull
  public final CardView textSizeMenu;

  @NonNull
  public final RelativeLayout textsize;

  /**
   * Private, and filled only from the call at the end of bind. Most parameters share the
   * RelativeLayout type, so swapping two arguments in that call would still compile while wiring
   * the wrong views. The argument order must stay in step with this parameter list.
   */
  private ActivityEditorBinding(@NonNull ConstraintLayout rootView,
      @NonNull RelativeLayout actionAlignCenter, @NonNull RelativeLayout actionAlignLeft,
      @NonNull RelativeLayout actionAlignRight, @NonNull RelativeLayout actionBgColor,
      @NonNull ImageView actionBgColorComplete, @NonNull LinearLayout actionBold,
      @NonNull RelativeLayout actionHeading1, @NonNull RelativeLayout actionHeading2,
      @NonNull RelativeLayout actionHeading3, @NonNull RelativeLayout actionHeading4,
      @NonNull RelativeLayout actionHeading5, @NonNull RelativeLayout actionHeading6,
      @NonNull RelativeLayout actionIndent, @NonNull RelativeLayout actionInsertBullets,
      @NonNull RelativeLayout actionInsertCheckbox, @NonNull RelativeLayout actionInsertLink,
      @NonNull RelativeLayout actionInsertNumbers, @NonNull RelativeLayout actionItalic,
      @NonNull RelativeLayout actionOcr, @NonNull RelativeLayout actionOutdent,
      @NonNull RelativeLayout actionRedo, @NonNull RelativeLayout actionStrikethrough,
      @NonNull RelativeLayout actionTxtColor, @NonNull RelativeLayout actionUnderline,
      @NonNull RelativeLayout actionUndo, @NonNull RelativeLayout addImage,
      @NonNull LinearLayout categoriesAdd, @NonNull CardView defaultMenu1,
      @NonNull CardView defaultMenu2, @NonNull RichEditor editor, @NonNull LinearLayout fontStyle,
      @NonNull TextView fontStyleText, @NonNull LinearLayout insertTemplate,
      @NonNull ImageView save, @NonNull CardView textSizeMenu, @NonNull RelativeLayout textsize) {
    this.rootView = rootView;
    this.actionAlignCenter = actionAlignCenter;
    this.actionAlignLeft = actionAlignLeft;
    this.actionAlignRight = actionAlignRight;
    this.actionBgColor = actionBgColor;
    this.actionBgColorComplete = actionBgColorComplete;
    this.actionBold = actionBold;
    this.actionHeading1 = actionHeading1;
    this.actionHeading2 = actionHeading2;
    this.actionHeading3 = actionHeading3;
    this.actionHeading4 = actionHeading4;
    this.actionHeading5 = actionHeading5;
    this.actionHeading6 = actionHeading6;
    this.actionIndent = actionIndent;
    this.actionInsertBullets = actionInsertBullets;
    this.actionInsertCheckbox = actionInsertCheckbox;
    this.actionInsertLink = actionInsertLink;
    this.actionInsertNumbers = actionInsertNumbers;
    this.actionItalic = actionItalic;
    this.actionOcr = actionOcr;
    this.actionOutdent = actionOutdent;
    this.actionRedo = actionRedo;
    this.actionStrikethrough = actionStrikethrough;
    this.actionTxtColor = actionTxtColor;
    this.actionUnderline = actionUnderline;
    this.actionUndo = actionUndo;
    this.addImage = addImage;
    this.categoriesAdd = categoriesAdd;
    this.defaultMenu1 = defaultMenu1;
    this.defaultMenu2 = defaultMenu2;
    this.editor = editor;
    this.fontStyle = fontStyle;
    this.fontStyleText = fontStyleText;
    this.insertTemplate = insertTemplate;
    this.save = save;
    this.textSizeMenu = textSizeMenu;
    this.textsize = textsize;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityEditorBinding inflate(@NonNull LayoutInflater inflater) {
    // The no-parent overload. The root's layout_ attributes are ignored because LayoutInflater has
    // no parent to build layout params from.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityEditorBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent is passed only so LayoutInflater can create layout params that fit it. attachToRoot
    // is always false, and attaching, if requested, is done explicitly below.
    View root = inflater.inflate(R.layout.activity_editor, parent, false);
    if (attachToParent) {
      // Requires a non-null parent whenever attachToParent is true, since addView is called on
      // parent directly.
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Resolves all thirty-six children in a fixed order and returns a binding only when every lookup
   * finds a view. The generic result of findChildViewById is cast implicitly to each local's type,
   * so a view with the right id but the wrong class throws a ClassCastException rather than being
   * reported as missing.
   */
  @NonNull
  public static ActivityEditorBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    // A labelled block acts as an early exit. Before each lookup, id is set to the view being
    // sought, so a break leaves id holding the first view that was not found.
    missingId: {
      id = R.id.action_align_center;
      RelativeLayout actionAlignCenter = ViewBindings.findChildViewById(rootView, id);
      if (actionAlignCenter == null) {
        break missingId;
      }

      id = R.id.action_align_left;
      RelativeLayout actionAlignLeft = ViewBindings.findChildViewById(rootView, id);
      if (actionAlignLeft == null) {
        break missingId;
      }

      id = R.id.action_align_right;
      RelativeLayout actionAlignRight = ViewBindings.findChildViewById(rootView, id);
      if (actionAlignRight == null) {
        break missingId;
      }

      id = R.id.action_bg_color;
      RelativeLayout actionBgColor = ViewBindings.findChildViewById(rootView, id);
      if (actionBgColor == null) {
        break missingId;
      }

      id = R.id.action_bg_color_complete;
      ImageView actionBgColorComplete = ViewBindings.findChildViewById(rootView, id);
      if (actionBgColorComplete == null) {
        break missingId;
      }

      id = R.id.action_bold;
      LinearLayout actionBold = ViewBindings.findChildViewById(rootView, id);
      if (actionBold == null) {
        break missingId;
      }

      id = R.id.action_heading1;
      RelativeLayout actionHeading1 = ViewBindings.findChildViewById(rootView, id);
      if (actionHeading1 == null) {
        break missingId;
      }

      id = R.id.action_heading2;
      RelativeLayout actionHeading2 = ViewBindings.findChildViewById(rootView, id);
      if (actionHeading2 == null) {
        break missingId;
      }

      id = R.id.action_heading3;
      RelativeLayout actionHeading3 = ViewBindings.findChildViewById(rootView, id);
      if (actionHeading3 == null) {
        break missingId;
      }

      id = R.id.action_heading4;
      RelativeLayout actionHeading4 = ViewBindings.findChildViewById(rootView, id);
      if (actionHeading4 == null) {
        break missingId;
      }

      id = R.id.action_heading5;
      RelativeLayout actionHeading5 = ViewBindings.findChildViewById(rootView, id);
      if (actionHeading5 == null) {
        break missingId;
      }

      id = R.id.action_heading6;
      RelativeLayout actionHeading6 = ViewBindings.findChildViewById(rootView, id);
      if (actionHeading6 == null) {
        break missingId;
      }

      id = R.id.action_indent;
      RelativeLayout actionIndent = ViewBindings.findChildViewById(rootView, id);
      if (actionIndent == null) {
        break missingId;
      }

      id = R.id.action_insert_bullets;
      RelativeLayout actionInsertBullets = ViewBindings.findChildViewById(rootView, id);
      if (actionInsertBullets == null) {
        break missingId;
      }

      id = R.id.action_insert_checkbox;
      RelativeLayout actionInsertCheckbox = ViewBindings.findChildViewById(rootView, id);
      if (actionInsertCheckbox == null) {
        break missingId;
      }

      id = R.id.action_insert_link;
      RelativeLayout actionInsertLink = ViewBindings.findChildViewById(rootView, id);
      if (actionInsertLink == null) {
        break missingId;
      }

      id = R.id.action_insert_numbers;
      RelativeLayout actionInsertNumbers = ViewBindings.findChildViewById(rootView, id);
      if (actionInsertNumbers == null) {
        break missingId;
      }

      id = R.id.action_italic;
      RelativeLayout actionItalic = ViewBindings.findChildViewById(rootView, id);
      if (actionItalic == null) {
        break missingId;
      }

      id = R.id.action_ocr;
      RelativeLayout actionOcr = ViewBindings.findChildViewById(rootView, id);
      if (actionOcr == null) {
        break missingId;
      }

      id = R.id.action_outdent;
      RelativeLayout actionOutdent = ViewBindings.findChildViewById(rootView, id);
      if (actionOutdent == null) {
        break missingId;
      }

      id = R.id.action_redo;
      RelativeLayout actionRedo = ViewBindings.findChildViewById(rootView, id);
      if (actionRedo == null) {
        break missingId;
      }

      id = R.id.action_strikethrough;
      RelativeLayout actionStrikethrough = ViewBindings.findChildViewById(rootView, id);
      if (actionStrikethrough == null) {
        break missingId;
      }

      id = R.id.action_txt_color;
      RelativeLayout actionTxtColor = ViewBindings.findChildViewById(rootView, id);
      if (actionTxtColor == null) {
        break missingId;
      }

      id = R.id.action_underline;
      RelativeLayout actionUnderline = ViewBindings.findChildViewById(rootView, id);
      if (actionUnderline == null) {
        break missingId;
      }

      id = R.id.action_undo;
      RelativeLayout actionUndo = ViewBindings.findChildViewById(rootView, id);
      if (actionUndo == null) {
        break missingId;
      }

      // addImage and, further on, insertTemplate use camelCase ids among mostly snake_case ones.
      // In both cases the field name keeps the id's spelling.
      id = R.id.addImage;
      RelativeLayout addImage = ViewBindings.findChildViewById(rootView, id);
      if (addImage == null) {
        break missingId;
      }

      id = R.id.categories_add;
      LinearLayout categoriesAdd = ViewBindings.findChildViewById(rootView, id);
      if (categoriesAdd == null) {
        break missingId;
      }

      id = R.id.default_menu_1;
      CardView defaultMenu1 = ViewBindings.findChildViewById(rootView, id);
      if (defaultMenu1 == null) {
        break missingId;
      }

      id = R.id.default_menu_2;
      CardView defaultMenu2 = ViewBindings.findChildViewById(rootView, id);
      if (defaultMenu2 == null) {
        break missingId;
      }

      id = R.id.editor;
      RichEditor editor = ViewBindings.findChildViewById(rootView, id);
      if (editor == null) {
        break missingId;
      }

      id = R.id.font_style;
      LinearLayout fontStyle = ViewBindings.findChildViewById(rootView, id);
      if (fontStyle == null) {
        break missingId;
      }

      id = R.id.font_style_text;
      TextView fontStyleText = ViewBindings.findChildViewById(rootView, id);
      if (fontStyleText == null) {
        break missingId;
      }

      id = R.id.insertTemplate;
      LinearLayout insertTemplate = ViewBindings.findChildViewById(rootView, id);
      if (insertTemplate == null) {
        break missingId;
      }

      id = R.id.save;
      ImageView save = ViewBindings.findChildViewById(rootView, id);
      if (save == null) {
        break missingId;
      }

      id = R.id.text_size_menu;
      CardView textSizeMenu = ViewBindings.findChildViewById(rootView, id);
      if (textSizeMenu == null) {
        break missingId;
      }

      id = R.id.textsize;
      RelativeLayout textsize = ViewBindings.findChildViewById(rootView, id);
      if (textsize == null) {
        break missingId;
      }

      // The cast assumes the layout root is a ConstraintLayout. Any other root type throws a
      // ClassCastException here, even though every child was found.
      return new ActivityEditorBinding((ConstraintLayout) rootView, actionAlignCenter,
          actionAlignLeft, actionAlignRight, actionBgColor, actionBgColorComplete, actionBold,
          actionHeading1, actionHeading2, actionHeading3, actionHeading4, actionHeading5,
          actionHeading6, actionIndent, actionInsertBullets, actionInsertCheckbox, actionInsertLink,
          actionInsertNumbers, actionItalic, actionOcr, actionOutdent, actionRedo,
          actionStrikethrough, actionTxtColor, actionUnderline, actionUndo, addImage,
          categoriesAdd, defaultMenu1, defaultMenu2, editor, fontStyle, fontStyleText,
          insertTemplate, save, textSizeMenu, textsize);
    }
    // Reached only via a break. For example, if the view with id action_ocr is absent, the first
    // eighteen lookups succeed, and the nineteenth sets id to R.id.action_ocr and breaks.
    // getResourceName then yields a name of the form package:id/action_ocr for the message, and
    // any later absent views go unreported.
    String missingId = rootView.getResources().getResourceName(id);
    // Throwing keeps the @NonNull return contract, so no caller receives a binding with unset
    // fields.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
