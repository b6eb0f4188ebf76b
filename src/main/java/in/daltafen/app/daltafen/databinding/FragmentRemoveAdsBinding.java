/*
 * Binds the views of the fragment_remove_ads layout to typed fields, using the same path as the
 * other bindings. inflate builds the tree, adds it to a parent only on request, and passes the
 * root to bind. bind looks up each required id, stops at the first one that is missing and throws
 * a NullPointerException naming it; otherwise it fills the private constructor. One field,
 * mainFrame, is not looked up at all: it is the root itself, so it always refers to the same
 * object that getRoot returns.
 */
package in.daltafen.app.daltafen.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.SwitchCompat;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import in.daltafen.app.daltafen.R;

public final class FragmentRemoveAdsBinding implements ViewBinding {
  /**
   * Root passed to bind, cast to FrameLayout. It is the same object stored in mainFrame.
   */
  @NonNull
  private final FrameLayout rootView;

  /**
   * Public fields are final and set once by the constructor, each from the child whose id matches
   * its name. mainFrame is the one exception, as noted where bind fills it.
   */
  @NonNull
  public final ImageView alertIcon;

  @NonNull
  public final TextView alertText;

  @NonNull
  public final LinearLayout chooseMenu;

  @NonNull
  public final ImageView closeButton;

  @NonNull
  public final SwitchCompat detailSwitch;

  @NonNull
  public final LinearLayout freeWarning;

  @NonNull
  public final Button haveACoupon;

  @NonNull
  public final RelativeLayout loaderView;

  @NonNull
  public final LinearLayout main;

  @NonNull
  public final LinearLayout mainDataView;

  /**
   * Refers to the root view itself, not to a child, so writing through mainFrame or getRoot()
   * affects the same view.
   */
  @NonNull
  public final FrameLayout mainFrame;

  @NonNull
  public final LinearLayout planPageIndicator;

  @NonNull
  public final RecyclerView planRecyclerView;

  @NonNull
  public final TextView premiumNote;

  @NonNull
  public final RelativeLayout premiumNoteLayout;

  @NonNull
  public final RelativeLayout purchaseOptionContainer;

  private FragmentRemoveAdsBinding(@NonNull FrameLayout rootView, @NonNull ImageView alertIcon,
      @NonNull TextView alertText, @NonNull LinearLayout chooseMenu, @NonNull ImageView closeButton,
      @NonNull SwitchCompat detailSwitch, @NonNull LinearLayout freeWarning,
      @NonNull Button haveACoupon, @NonNull RelativeLayout loaderView, @NonNull LinearLayout main,
      @NonNull LinearLayout mainDataView, @NonNull FrameLayout mainFrame,
      @NonNull LinearLayout planPageIndicator, @NonNull RecyclerView planRecyclerView,
      @NonNull TextView premiumNote, @NonNull RelativeLayout premiumNoteLayout,
      @NonNull RelativeLayout purchaseOptionContainer) {
    this.rootView = rootView;
    this.alertIcon = alertIcon;
    this.alertText = alertText;
    this.chooseMenu = chooseMenu;
    this.closeButton = closeButton;
    this.detailSwitch = detailSwitch;
    this.freeWarning = freeWarning;
    this.haveACoupon = haveACoupon;
    this.loaderView = loaderView;
    this.main = main;
    this.mainDataView = mainDataView;
    this.mainFrame = mainFrame;
    this.planPageIndicator = planPageIndicator;
    this.planRecyclerView = planRecyclerView;
    this.premiumNote = premiumNote;
    this.premiumNoteLayout = premiumNoteLayout;
    this.purchaseOptionContainer = purchaseOptionContainer;
  }

  /**
   * Returns exactly the FrameLayout bind received.
   */
  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with a null parent and no attaching, so the root's layout parameters are not resolved
   * against any container.
   */
  @NonNull
  public static FragmentRemoveAdsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentRemoveAdsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is never asked to attach; parent only supplies layout parameters. addView does
    // the attaching, which means attachToParent set to true requires a non-null parent.
    View root = inflater.inflate(R.layout.fragment_remove_ads, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Checks the required ids in order and reports the first one that is missing. If none is
   * missing, it builds the binding with mainFrame set to the root.
   */
  @NonNull
  public static FragmentRemoveAdsBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // id is reassigned before each lookup, so a break leaves it naming the absent view. Success
    // returns from inside the block and never reaches the throw below.
    missingId: {
      id = R.id.alert_icon;
      // findChildViewById searches the descendants of rootView. With several ids absent, only the
      // earliest in this order is reported; for example, alert_icon would be reported ahead of
      // premium_note.
      ImageView alertIcon = ViewBindings.findChildViewById(rootView, id);
      if (alertIcon == null) {
        break missingId;
      }

      id = R.id.alert_text;
      TextView alertText = ViewBindings.findChildViewById(rootView, id);
      if (alertText == null) {
        break missingId;
      }

      id = R.id.choose_menu;
      LinearLayout chooseMenu = ViewBindings.findChildViewById(rootView, id);
      if (chooseMenu == null) {
        break missingId;
      }

      id = R.id.close_button;
      ImageView closeButton = ViewBindings.findChildViewById(rootView, id);
      if (closeButton == null) {
        break missingId;
      }

      id = R.id.detail_switch;
      SwitchCompat detailSwitch = ViewBindings.findChildViewById(rootView, id);
      if (detailSwitch == null) {
        break missingId;
      }

      id = R.id.free_warning;
      LinearLayout freeWarning = ViewBindings.findChildViewById(rootView, id);
      if (freeWarning == null) {
        break missingId;
      }

      id = R.id.haveACoupon;
      Button haveACoupon = ViewBindings.findChildViewById(rootView, id);
      if (haveACoupon == null) {
        break missingId;
      }

      id = R.id.loader_view;
      RelativeLayout loaderView = ViewBindings.findChildViewById(rootView, id);
      if (loaderView == null) {
        break missingId;
      }

      id = R.id.main;
      LinearLayout main = ViewBindings.findChildViewById(rootView, id);
      if (main == null) {
        break missingId;
      }

      id = R.id.main_data_view;
      LinearLayout mainDataView = ViewBindings.findChildViewById(rootView, id);
      if (mainDataView == null) {
        break missingId;
      }

      // The root needs no search and no null check because bind received it directly. This cast
      // runs before the later lookups, so a non-FrameLayout root fails here with a
      // ClassCastException instead of reporting a missing id.
      FrameLayout mainFrame = (FrameLayout) rootView;

      id = R.id.plan_page_indicator;
      LinearLayout planPageIndicator = ViewBindings.findChildViewById(rootView, id);
      if (planPageIndicator == null) {
        break missingId;
      }

      id = R.id.plan_recycler_view;
      RecyclerView planRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (planRecyclerView == null) {
        break missingId;
      }

      id = R.id.premium_note;
      TextView premiumNote = ViewBindings.findChildViewById(rootView, id);
      if (premiumNote == null) {
        break missingId;
      }

      id = R.id.premium_note_layout;
      RelativeLayout premiumNoteLayout = ViewBindings.findChildViewById(rootView, id);
      if (premiumNoteLayout == null) {
        break missingId;
      }

      id = R.id.purchase_option_container;
      RelativeLayout purchaseOptionContainer = ViewBindings.findChildViewById(rootView, id);
      if (purchaseOptionContainer == null) {
        break missingId;
      }

      // The root is cast again for the rootView argument; it is the same object as mainFrame.
      return new FragmentRemoveAdsBinding((FrameLayout) rootView, alertIcon, alertText, chooseMenu,
          closeButton, detailSwitch, freeWarning, haveACoupon, loaderView, main, mainDataView,
          mainFrame, planPageIndicator, planRecyclerView, premiumNote, premiumNoteLayout,
          purchaseOptionContainer);
    }
    // getResourceName maps the numeric id to its "package:type/entry" name, which makes the
    // exception message readable.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
