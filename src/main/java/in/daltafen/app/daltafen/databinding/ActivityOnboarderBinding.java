/*
 * Gives typed access to the views of the activity_onboarder layout, whose root is a
 * CoordinatorLayout. inflate creates the tree and passes its root to bind. bind finds nine
 * required child views by id, reuses the root itself as clOnboarder, and builds the holder through
 * the private constructor. A missing view makes bind throw, so every public field is set whenever
 * an instance exists.
 */
package in.daltafen.app.daltafen.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager.widget.ViewPager;

import com.github.clans.fab.FloatingActionButton;

import in.daltafen.app.daltafen.R;
import in.daltafen.app.daltafen.external_libraries.onboarder.views.CircleIndicatorView;

public final class ActivityOnboarderBinding implements ViewBinding {
  @NonNull
  private final CoordinatorLayout rootView;

  @NonNull
  public final Button btnFinish;

  @NonNull
  public final Button btnSkip;

  @NonNull
  public final FrameLayout buttonsLayout;

  @NonNull
  public final CircleIndicatorView circleIndicatorView;

  /**
   * The same object as rootView. bind casts the root instead of looking this up, so this field and
   * getRoot return one view.
   */
  @NonNull
  public final CoordinatorLayout clOnboarder;

  /**
   * Typed only as View, so a view of any class with this id satisfies the lookup.
   */
  @NonNull
  public final View divider;

  /**
   * This is the FloatingActionButton from the com.github.clans.fab library, as imported, so the
   * view with this id must be of that class or the assignment in bind throws.
   */
  @NonNull
  public final FloatingActionButton fab;

  @NonNull
  public final ImageButton ibNext;

  @NonNull
  public final LinearLayout llIndicators;

  @NonNull
  public final ViewPager vpOnboarderPager;

  /**
   * Stores the arguments unchecked. rootView and clOnboarder arrive as the same reference from
   * bind.
   */
  private ActivityOnboarderBinding(@NonNull CoordinatorLayout rootView, @NonNull Button btnFinish,
      @NonNull Button btnSkip, @NonNull FrameLayout buttonsLayout,
      @NonNull CircleIndicatorView circleIndicatorView, @NonNull CoordinatorLayout clOnboarder,
      @NonNull View divider, @NonNull FloatingActionButton fab, @NonNull ImageButton ibNext,
      @NonNull LinearLayout llIndicators, @NonNull ViewPager vpOnboarderPager) {
    this.rootView = rootView;
    this.btnFinish = btnFinish;
    this.btnSkip = btnSkip;
    this.buttonsLayout = buttonsLayout;
    this.circleIndicatorView = circleIndicatorView;
    this.clOnboarder = clOnboarder;
    this.divider = divider;
    this.fab = fab;
    this.ibNext = ibNext;
    this.llIndicators = llIndicators;
    this.vpOnboarderPager = vpOnboarderPager;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityOnboarderBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent and no attach: the returned root has no parent-generated layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityOnboarderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching, so a given parent only supplies layout params. The manual
    // addView below keeps the inflated root, not the parent, as the value handed to bind.
    View root = inflater.inflate(R.layout.activity_onboarder, parent, false);
    // A true attachToParent with a null parent throws NullPointerException here, before bind runs.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityOnboarderBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first required view that is missing.
    int id;
    // Falling out of this block means a lookup failed, and id then names that view.
    missingId: {
      id = R.id.btn_finish;
      Button btnFinish = ViewBindings.findChildViewById(rootView, id);
      if (btnFinish == null) {
        break missingId;
      }

      id = R.id.btn_skip;
      Button btnSkip = ViewBindings.findChildViewById(rootView, id);
      if (btnSkip == null) {
        break missingId;
      }

      id = R.id.buttons_layout;
      FrameLayout buttonsLayout = ViewBindings.findChildViewById(rootView, id);
      if (buttonsLayout == null) {
        break missingId;
      }

      id = R.id.circle_indicator_view;
      CircleIndicatorView circleIndicatorView = ViewBindings.findChildViewById(rootView, id);
      if (circleIndicatorView == null) {
        break missingId;
      }

      // The root is cast here rather than looked up, placed in field order. Because this comes
      // before the lookups below, a root of another class throws ClassCastException even if
      // divider or later views are also missing.
      CoordinatorLayout clOnboarder = (CoordinatorLayout) rootView;

      id = R.id.divider;
      View divider = ViewBindings.findChildViewById(rootView, id);
      if (divider == null) {
        break missingId;
      }

      id = R.id.fab;
      FloatingActionButton fab = ViewBindings.findChildViewById(rootView, id);
      if (fab == null) {
        break missingId;
      }

      id = R.id.ib_next;
      ImageButton ibNext = ViewBindings.findChildViewById(rootView, id);
      if (ibNext == null) {
        break missingId;
      }

      id = R.id.ll_indicators;
      LinearLayout llIndicators = ViewBindings.findChildViewById(rootView, id);
      if (llIndicators == null) {
        break missingId;
      }

      id = R.id.vp_onboarder_pager;
      ViewPager vpOnboarderPager = ViewBindings.findChildViewById(rootView, id);
      if (vpOnboarderPager == null) {
        break missingId;
      }

      // This repeats the cast already done for clOnboarder, so both constructor arguments are the
      // same view.
      return new ActivityOnboarderBinding((CoordinatorLayout) rootView, btnFinish, btnSkip,
          buttonsLayout, circleIndicatorView, clOnboarder, divider, fab, ibNext, llIndicators,
          vpOnboarderPager);
    }
    // Example: with btn_skip absent, id holds R.id.btn_skip and the message ends in its full
    // resource name, of the form package:id/btn_skip.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
