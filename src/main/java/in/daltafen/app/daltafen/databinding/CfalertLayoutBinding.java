/*
 * Gives typed access to a dialog layout: a RelativeLayout background root, a CardView, a scroll
 * view, header, body, footer, button and selection containers, an icon and two text views. The
 * inflate overloads inflate the layout and pass its root to bind, which may also wrap a root
 * inflated elsewhere. bind looks up twelve views by id in field order, takes the background from
 * the root itself, and throws a NullPointerException naming the first id that finds nothing, so
 * every field of a returned instance is non-null.
 */
package in.daltafen.app.daltafen.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import in.daltafen.app.daltafen.R;

public final class CfalertLayoutBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final LinearLayout alertBodyContainer;

  @NonNull
  public final LinearLayout alertButtonsContainer;

  @NonNull
  public final LinearLayout alertFooterContainer;

  @NonNull
  public final LinearLayout alertHeaderContainer;

  @NonNull
  public final LinearLayout alertSelectionItemsContainer;

  /**
   * Refers to the same object as the root view, since bind assigns it from the root rather than
   * from a lookup.
   */
  @NonNull
  public final RelativeLayout cfdialogBackground;

  @NonNull
  public final CardView cfdialogCardview;

  @NonNull
  public final RelativeLayout cfdialogContainer;

  @NonNull
  public final ImageView cfdialogIconImageview;

  @NonNull
  public final ScrollView cfdialogScrollview;

  @NonNull
  public final LinearLayout iconTitleContainer;

  @NonNull
  public final TextView tvDialogContentDesc;

  @NonNull
  public final TextView tvDialogTitle;

  /**
   * Private; bind is the only caller and passes the root twice, once as rootView and once as the
   * background.
   */
  private CfalertLayoutBinding(@NonNull RelativeLayout rootView,
      @NonNull LinearLayout alertBodyContainer, @NonNull LinearLayout alertButtonsContainer,
      @NonNull LinearLayout alertFooterContainer, @NonNull LinearLayout alertHeaderContainer,
      @NonNull LinearLayout alertSelectionItemsContainer,
      @NonNull RelativeLayout cfdialogBackground, @NonNull CardView cfdialogCardview,
      @NonNull RelativeLayout cfdialogContainer, @NonNull ImageView cfdialogIconImageview,
      @NonNull ScrollView cfdialogScrollview, @NonNull LinearLayout iconTitleContainer,
      @NonNull TextView tvDialogContentDesc, @NonNull TextView tvDialogTitle) {
    this.rootView = rootView;
    this.alertBodyContainer = alertBodyContainer;
    this.alertButtonsContainer = alertButtonsContainer;
    this.alertFooterContainer = alertFooterContainer;
    this.alertHeaderContainer = alertHeaderContainer;
    this.alertSelectionItemsContainer = alertSelectionItemsContainer;
    this.cfdialogBackground = cfdialogBackground;
    this.cfdialogCardview = cfdialogCardview;
    this.cfdialogContainer = cfdialogContainer;
    this.cfdialogIconImageview = cfdialogIconImageview;
    this.cfdialogScrollview = cfdialogScrollview;
    this.iconTitleContainer = iconTitleContainer;
    this.tvDialogContentDesc = tvDialogContentDesc;
    this.tvDialogTitle = tvDialogTitle;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CfalertLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CfalertLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is not forwarded; the inflater uses the parent only for layout params and the
    // root is attached below if requested, so bind always receives the inflated root.
    View root = inflater.inflate(R.layout.cfalert_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CfalertLayoutBinding bind(@NonNull View rootView) {
    int id;
    // Before each lookup the id is stored, so breaking out of this block leaves id naming the
    // missing view and the code after the block builds the message from it; the first gap in field
    // order is the one reported.
    missingId: {
      id = R.id.alert_body_container;
      LinearLayout alertBodyContainer = ViewBindings.findChildViewById(rootView, id);
      if (alertBodyContainer == null) {
        break missingId;
      }

      id = R.id.alert_buttons_container;
      LinearLayout alertButtonsContainer = ViewBindings.findChildViewById(rootView, id);
      if (alertButtonsContainer == null) {
        break missingId;
      }

      id = R.id.alert_footer_container;
      LinearLayout alertFooterContainer = ViewBindings.findChildViewById(rootView, id);
      if (alertFooterContainer == null) {
        break missingId;
      }

      id = R.id.alert_header_container;
      LinearLayout alertHeaderContainer = ViewBindings.findChildViewById(rootView, id);
      if (alertHeaderContainer == null) {
        break missingId;
      }

      id = R.id.alert_selection_items_container;
      LinearLayout alertSelectionItemsContainer = ViewBindings.findChildViewById(rootView, id);
      if (alertSelectionItemsContainer == null) {
        break missingId;
      }

      // The background is the root, not a child: the lookup helper searches below the root, so
      // this field is taken by cast and no id check applies. A root that is not a RelativeLayout
      // throws ClassCastException here, before the later lookups run.
      RelativeLayout cfdialogBackground = (RelativeLayout) rootView;

      id = R.id.cfdialog_cardview;
      CardView cfdialogCardview = ViewBindings.findChildViewById(rootView, id);
      if (cfdialogCardview == null) {
        break missingId;
      }

      id = R.id.cfdialog_container;
      RelativeLayout cfdialogContainer = ViewBindings.findChildViewById(rootView, id);
      if (cfdialogContainer == null) {
        break missingId;
      }

      id = R.id.cfdialog_icon_imageview;
      ImageView cfdialogIconImageview = ViewBindings.findChildViewById(rootView, id);
      if (cfdialogIconImageview == null) {
        break missingId;
      }

      id = R.id.cfdialog_scrollview;
      ScrollView cfdialogScrollview = ViewBindings.findChildViewById(rootView, id);
      if (cfdialogScrollview == null) {
        break missingId;
      }

      id = R.id.icon_title_container;
      LinearLayout iconTitleContainer = ViewBindings.findChildViewById(rootView, id);
      if (iconTitleContainer == null) {
        break missingId;
      }

      id = R.id.tv_dialog_content_desc;
      TextView tvDialogContentDesc = ViewBindings.findChildViewById(rootView, id);
      if (tvDialogContentDesc == null) {
        break missingId;
      }

      // Last lookup; reaching the constructor means all twelve child views were found.
      id = R.id.tv_dialog_title;
      TextView tvDialogTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvDialogTitle == null) {
        break missingId;
      }

      return new CfalertLayoutBinding((RelativeLayout) rootView, alertBodyContainer,
          alertButtonsContainer, alertFooterContainer, alertHeaderContainer,
          alertSelectionItemsContainer, cfdialogBackground, cfdialogCardview, cfdialogContainer,
          cfdialogIconImageview, cfdialogScrollview, iconTitleContainer, tvDialogContentDesc,
          tvDialogTitle);
    }
    // Turns the stored id into its full resource name for the exception text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
