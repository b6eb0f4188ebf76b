/*
 * Gives typed access to the views of the activity_login layout, so callers do not look each view
 * up by id themselves. Either inflate method builds the view tree from the layout and hands its
 * root to bind. bind finds each of the 26 required child views by id and, only when all are found,
 * passes them with the root to the private constructor. A caller can also call bind directly on a
 * tree it inflated itself. Every field is final and set once, so a finished instance never changes
 * which views it refers to.
 */
package in.daltafen.app.daltafen.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.github.lzyzsd.circleprogress.DonutProgress;
import com.romainpiel.shimmer.ShimmerTextView;

import in.daltafen.app.daltafen.R;

/**
 * Implements ViewBinding so generic code can reach the root through getRoot. The constructor is
 * private, so instances come only from bind.
 */
public final class ActivityLoginBinding implements ViewBinding {
  /**
   * The view passed to bind, cast to ConstraintLayout. It stays private and is exposed only
   * through getRoot, while every child reference is a public final field.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ShimmerTextView appName;

  @NonNull
  public final ShimmerTextView appTagline;

  @NonNull
  public final RelativeLayout cocoaTheme;

  @NonNull
  public final CardView customLoginButtonGoogle;

  @NonNull
  public final RelativeLayout darkTheme;

  @NonNull
  public final RelativeLayout defaultTheme;

  @NonNull
  public final RelativeLayout forestTheme;

  @NonNull
  public final Button getStarted;

  @NonNull
  public final RelativeLayout girlTheme;

  @NonNull
  public final RelativeLayout indigoTheme;

  @NonNull
  public final RelativeLayout lavenderTheme;

  /**
   * A child found by R.id.main, not the root view. The root is rootView.
   */
  @NonNull
  public final RelativeLayout main;

  @NonNull
  public final TextView message;

  @NonNull
  public final RelativeLayout midnightTheme;

  @NonNull
  public final RelativeLayout mintTheme;

  @NonNull
  public final RelativeLayout oceanTheme;

  @NonNull
  public final RelativeLayout peachTheme;

  @NonNull
  public final DonutProgress percentage;

  @NonNull
  public final TextView privacyPolicy;

  @NonNull
  public final RelativeLayout rubyTheme;

  @NonNull
  public final RelativeLayout slateTheme;

  @NonNull
  public final RelativeLayout softTheme;

  @NonNull
  public final RelativeLayout sunsetTheme;

  @NonNull
  public final RelativeLayout themeMenu;

  @NonNull
  public final RelativeLayout themeoptions;

  @NonNull
  public final RelativeLayout yellowTheme;

  /**
   * Stores each argument as given, without checks. The non-null guarantee comes from bind, which
   * calls this constructor only after every lookup has returned a view. The argument order must
   * match the order of bind's call, because many parameters share the RelativeLayout type and a
   * swap would still compile.
   */
  private ActivityLoginBinding(@NonNull ConstraintLayout rootView, @NonNull ShimmerTextView appName,
      @NonNull ShimmerTextView appTagline, @NonNull RelativeLayout cocoaTheme,
      @NonNull CardView customLoginButtonGoogle, @NonNull RelativeLayout darkTheme,
      @NonNull RelativeLayout defaultTheme, @NonNull RelativeLayout forestTheme,
      @NonNull Button getStarted, @NonNull RelativeLayout girlTheme,
      @NonNull RelativeLayout indigoTheme, @NonNull RelativeLayout lavenderTheme,
      @NonNull RelativeLayout main, @NonNull TextView message,
      @NonNull RelativeLayout midnightTheme, @NonNull RelativeLayout mintTheme,
      @NonNull RelativeLayout oceanTheme, @NonNull RelativeLayout peachTheme,
      @NonNull DonutProgress percentage, @NonNull TextView privacyPolicy,
      @NonNull RelativeLayout rubyTheme, @NonNull RelativeLayout slateTheme,
      @NonNull RelativeLayout softTheme, @NonNull RelativeLayout sunsetTheme,
      @NonNull RelativeLayout themeMenu, @NonNull RelativeLayout themeoptions,
      @NonNull RelativeLayout yellowTheme) {
    this.rootView = rootView;
    this.appName = appName;
    this.appTagline = appTagline;
    this.cocoaTheme = cocoaTheme;
    this.customLoginButtonGoogle = customLoginButtonGoogle;
    this.darkTheme = darkTheme;
    this.defaultTheme = defaultTheme;
    this.forestTheme = forestTheme;
    this.getStarted = getStarted;
    this.girlTheme = girlTheme;
    this.indigoTheme = indigoTheme;
    this.lavenderTheme = lavenderTheme;
    this.main = main;
    this.message = message;
    this.midnightTheme = midnightTheme;
    this.mintTheme = mintTheme;
    this.oceanTheme = oceanTheme;
    this.peachTheme = peachTheme;
    this.percentage = percentage;
    this.privacyPolicy = privacyPolicy;
    this.rubyTheme = rubyTheme;
    this.slateTheme = slateTheme;
    this.softTheme = softTheme;
    this.sunsetTheme = sunsetTheme;
    this.themeMenu = themeMenu;
    this.themeoptions = themeoptions;
    this.yellowTheme = yellowTheme;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityLoginBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as passing no parent: the root is neither attached nor given layout params generated by
    // a parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityLoginBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attachToRoot false even when the caller asked to attach. A non-null parent
    // still supplies layout params for the root. Attaching by hand below keeps the inflated layout
    // as the returned root, whereas LayoutInflater returns the parent when it attaches the view
    // itself.
    View root = inflater.inflate(R.layout.activity_login, parent, false);
    // A true attachToParent needs a non-null parent, because addView on a null parent throws
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs after the attach, so if a view is missing the exception comes after the root has
    // already been added to parent.
    return bind(root);
  }

  @NonNull
  public static ActivityLoginBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first required view that is missing.
    int id;
    // Each lookup either succeeds and falls through, or breaks out of this labeled block, so
    // reaching the return means all 26 views were found. id is overwritten before every lookup.
    // The checks run in the order written here, so when several views are absent, the first one in
    // this sequence is the one reported.
    missingId: {
      id = R.id.app_name;
      // findChildViewById searches the descendants of rootView and returns null when none has the
      // id. The assignment casts the result to the declared type, so a view of another class with
      // this id throws ClassCastException instead.
      ShimmerTextView appName = ViewBindings.findChildViewById(rootView, id);
      if (appName == null) {
        break missingId;
      }

      id = R.id.app_tagline;
      ShimmerTextView appTagline = ViewBindings.findChildViewById(rootView, id);
      if (appTagline == null) {
        break missingId;
      }

      id = R.id.cocoa_theme;
      RelativeLayout cocoaTheme = ViewBindings.findChildViewById(rootView, id);
      if (cocoaTheme == null) {
        break missingId;
      }

      id = R.id.custom_login_button_google;
      CardView customLoginButtonGoogle = ViewBindings.findChildViewById(rootView, id);
      if (customLoginButtonGoogle == null) {
        break missingId;
      }

      id = R.id.dark_theme;
      RelativeLayout darkTheme = ViewBindings.findChildViewById(rootView, id);
      if (darkTheme == null) {
        break missingId;
      }

      id = R.id.default_theme;
      RelativeLayout defaultTheme = ViewBindings.findChildViewById(rootView, id);
      if (defaultTheme == null) {
        break missingId;
      }

      id = R.id.forest_theme;
      RelativeLayout forestTheme = ViewBindings.findChildViewById(rootView, id);
      if (forestTheme == null) {
        break missingId;
      }

      id = R.id.get_started;
      Button getStarted = ViewBindings.findChildViewById(rootView, id);
      if (getStarted == null) {
        break missingId;
      }

      id = R.id.girl_theme;
      RelativeLayout girlTheme = ViewBindings.findChildViewById(rootView, id);
      if (girlTheme == null) {
        break missingId;
      }

      id = R.id.indigo_theme;
      RelativeLayout indigoTheme = ViewBindings.findChildViewById(rootView, id);
      if (indigoTheme == null) {
        break missingId;
      }

      id = R.id.lavender_theme;
      RelativeLayout lavenderTheme = ViewBindings.findChildViewById(rootView, id);
      if (lavenderTheme == null) {
        break missingId;
      }

      id = R.id.main;
      RelativeLayout main = ViewBindings.findChildViewById(rootView, id);
      if (main == null) {
        break missingId;
      }

      id = R.id.message;
      TextView message = ViewBindings.findChildViewById(rootView, id);
      if (message == null) {
        break missingId;
      }

      id = R.id.midnight_theme;
      RelativeLayout midnightTheme = ViewBindings.findChildViewById(rootView, id);
      if (midnightTheme == null) {
        break missingId;
      }

      id = R.id.mint_theme;
      RelativeLayout mintTheme = ViewBindings.findChildViewById(rootView, id);
      if (mintTheme == null) {
        break missingId;
      }

      id = R.id.ocean_theme;
      RelativeLayout oceanTheme = ViewBindings.findChildViewById(rootView, id);
      if (oceanTheme == null) {
        break missingId;
      }

      id = R.id.peach_theme;
      RelativeLayout peachTheme = ViewBindings.findChildViewById(rootView, id);
      if (peachTheme == null) {
        break missingId;
      }

      id = R.id.percentage;
      DonutProgress percentage = ViewBindings.findChildViewById(rootView, id);
      if (percentage == null) {
        break missingId;
      }

      id = R.id.privacy_policy;
      TextView privacyPolicy = ViewBindings.findChildViewById(rootView, id);
      if (privacyPolicy == null) {
        break missingId;
      }

      id = R.id.ruby_theme;
      RelativeLayout rubyTheme = ViewBindings.findChildViewById(rootView, id);
      if (rubyTheme == null) {
        break missingId;
      }

      id = R.id.slate_theme;
      RelativeLayout slateTheme = ViewBindings.findChildViewById(rootView, id);
      if (slateTheme == null) {
        break missingId;
      }

      id = R.id.soft_theme;
      RelativeLayout softTheme = ViewBindings.findChildViewById(rootView, id);
      if (softTheme == null) {
        break missingId;
      }

      id = R.id.sunset_theme;
      RelativeLayout sunsetTheme = ViewBindings.findChildViewById(rootView, id);
      if (sunsetTheme == null) {
        break missingId;
      }

      id = R.id.theme_menu;
      RelativeLayout themeMenu = ViewBindings.findChildViewById(rootView, id);
      if (themeMenu == null) {
        break missingId;
      }

      id = R.id.themeoptions;
      RelativeLayout themeoptions = ViewBindings.findChildViewById(rootView, id);
      if (themeoptions == null) {
        break missingId;
      }

      id = R.id.yellow_theme;
      RelativeLayout yellowTheme = ViewBindings.findChildViewById(rootView, id);
      if (yellowTheme == null) {
        break missingId;
      }

      // rootView is cast only here, after all the lookups. A root of another class can pass every
      // lookup and then fail with ClassCastException.
      return new ActivityLoginBinding((ConstraintLayout) rootView, appName, appTagline, cocoaTheme,
          customLoginButtonGoogle, darkTheme, defaultTheme, forestTheme, getStarted, girlTheme,
          indigoTheme, lavenderTheme, main, message, midnightTheme, mintTheme, oceanTheme,
          peachTheme, percentage, privacyPolicy, rubyTheme, slateTheme, softTheme, sunsetTheme,
          themeMenu, themeoptions, yellowTheme);
    }
    // Example: if app_name is present but app_tagline is absent, the break leaves id equal to
    // R.id.app_tagline. getResourceName then turns it into a full name of the form
    // package:id/app_tagline for the message.
    String missingId = rootView.getResources().getResourceName(id);
    // bind never returns null. Failure always surfaces as this exception, carrying the resource
    // name of the missing view.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
