/*
 * Binds the views of the fragment_settings layout to typed fields, so calling code can reach each
 * row, switch, image and text view without looking them up itself. Callers either pass an already
 * inflated root to bind, or use one of the inflate overloads, which inflate
 * R.layout.fragment_settings and hand the result to bind. bind looks up all forty-nine child ids
 * in a fixed order and throws at the first one that is absent. Otherwise it passes every view to
 * the private constructor, so a returned binding never holds a null field. After construction the
 * object only holds references and does no further work.
 */
package in.daltafen.app.daltafen.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.Switch;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import in.daltafen.app.daltafen.R;

public final class FragmentSettingsBinding implements ViewBinding {
  /**
   * Private and reachable only through getRoot; it is the view bind received, cast to FrameLayout,
   * and every public field was found beneath it.
   */
  @NonNull
  private final FrameLayout rootView;

  /**
   * Found under R.id.about_us. Like every public field here, it is final and non-null once
   * construction finishes, because bind refuses to build the object when any lookup returns null.
   */
  @NonNull
  public final RelativeLayout aboutUs;

  @NonNull
  public final RelativeLayout cocoaTheme;

  @NonNull
  public final RelativeLayout darkTheme;

  @NonNull
  public final RelativeLayout defaultTextSize;

  @NonNull
  public final RelativeLayout defaultTextSizeOptions;

  @NonNull
  public final RelativeLayout defaultTheme;

  /**
   * One of seven Switch fields; the others are documentSharingSwitch, documentSharingUpdateSwitch,
   * enableFingerLock, enableLock, newContactSwitch and reminder.
   */
  @NonNull
  public final Switch disableAnimation;

  @NonNull
  public final RelativeLayout disableAnimationPlate;

  @NonNull
  public final RelativeLayout documentSharing;

  @NonNull
  public final Switch documentSharingSwitch;

  @NonNull
  public final RelativeLayout documentSharingUpdate;

  @NonNull
  public final Switch documentSharingUpdateSwitch;

  @NonNull
  public final RelativeLayout eighteen;

  @NonNull
  public final Switch enableFingerLock;

  @NonNull
  public final Switch enableLock;

  @NonNull
  public final RelativeLayout faqs;

  @NonNull
  public final RelativeLayout fingerprintBlock;

  @NonNull
  public final RelativeLayout forestTheme;

  @NonNull
  public final RelativeLayout fourteen;

  @NonNull
  public final RelativeLayout girlTheme;

  @NonNull
  public final RelativeLayout indigoTheme;

  @NonNull
  public final RelativeLayout lavenderTheme;

  @NonNull
  public final RelativeLayout logout;

  @NonNull
  public final RelativeLayout midnightTheme;

  @NonNull
  public final RelativeLayout mintTheme;

  @NonNull
  public final RelativeLayout newContact;

  @NonNull
  public final Switch newContactSwitch;

  @NonNull
  public final RelativeLayout notification;

  @NonNull
  public final ImageView notificationArrow;

  /**
   * The only LinearLayout field; bind reads it from R.id.notificationList, and a view of another
   * type under that id fails there with ClassCastException.
   */
  @NonNull
  public final LinearLayout notificationList;

  @NonNull
  public final RelativeLayout oceanTheme;

  @NonNull
  public final RelativeLayout peachTheme;

  @NonNull
  public final Switch reminder;

  @NonNull
  public final RelativeLayout reminderPlate;

  /**
   * The only TextView field. Any view that is not a TextView under R.id.reminderTime makes the
   * typed assignment in bind throw rather than produce a null.
   */
  @NonNull
  public final TextView reminderTime;

  @NonNull
  public final RelativeLayout rubyTheme;

  @NonNull
  public final RelativeLayout savedTheme;

  @NonNull
  public final ImageView savedTxtSize;

  @NonNull
  public final RelativeLayout sixteen;

  @NonNull
  public final RelativeLayout slateTheme;

  @NonNull
  public final RelativeLayout softTheme;

  @NonNull
  public final RelativeLayout sunsetTheme;

  @NonNull
  public final RelativeLayout templates;

  @NonNull
  public final RelativeLayout theme;

  @NonNull
  public final RelativeLayout themeoptions;

  @NonNull
  public final RelativeLayout twelve;

  @NonNull
  public final RelativeLayout twenty;

  @NonNull
  public final RelativeLayout twentytwo;

  @NonNull
  public final RelativeLayout yellowTheme;

  /**
   * Private, so instances come only from bind, which has already checked every argument. It stores
   * the fifty references field for field in parameter order.
   */
  private FragmentSettingsBinding(@NonNull FrameLayout rootView, @NonNull RelativeLayout aboutUs,
      @NonNull RelativeLayout cocoaTheme, @NonNull RelativeLayout darkTheme,
      @NonNull RelativeLayout defaultTextSize, @NonNull RelativeLayout defaultTextSizeOptions,
      @NonNull RelativeLayout defaultTheme, @NonNull Switch disableAnimation,
      @NonNull RelativeLayout disableAnimationPlate, @NonNull RelativeLayout documentSharing,
      @NonNull Switch documentSharingSwitch, @NonNull RelativeLayout documentSharingUpdate,
      @NonNull Switch documentSharingUpdateSwitch, @NonNull RelativeLayout eighteen,
      @NonNull Switch enableFingerLock, @NonNull Switch enableLock, @NonNull RelativeLayout faqs,
      @NonNull RelativeLayout fingerprintBlock, @NonNull RelativeLayout forestTheme,
      @NonNull RelativeLayout fourteen, @NonNull RelativeLayout girlTheme,
      @NonNull RelativeLayout indigoTheme, @NonNull RelativeLayout lavenderTheme,
      @NonNull RelativeLayout logout, @NonNull RelativeLayout midnightTheme,
      @NonNull RelativeLayout mintTheme, @NonNull RelativeLayout newContact,
      @NonNull Switch newContactSwitch, @NonNull RelativeLayout notification,
      @NonNull ImageView notificationArrow, @NonNull LinearLayout notificationList,
      @NonNull RelativeLayout oceanTheme, @NonNull RelativeLayout peachTheme,
      @NonNull Switch reminder, @NonNull RelativeLayout reminderPlate, @NonNull TextView reminderTime,
      @NonNull RelativeLayout rubyTheme, @NonNull RelativeLayout savedTheme,
      @NonNull ImageView savedTxtSize, @NonNull RelativeLayout sixteen,
      @NonNull RelativeLayout slateTheme, @NonNull RelativeLayout softTheme,
      @NonNull RelativeLayout sunsetTheme, @NonNull RelativeLayout templates,
      @NonNull RelativeLayout theme, @NonNull RelativeLayout themeoptions,
      @NonNull RelativeLayout twelve, @NonNull RelativeLayout twenty,
      @NonNull RelativeLayout twentytwo, @NonNull RelativeLayout yellowTheme) {
    this.rootView = rootView;
    this.aboutUs = aboutUs;
    this.cocoaTheme = cocoaTheme;
    this.darkTheme = darkTheme;
    this.defaultTextSize = defaultTextSize;
    this.defaultTextSizeOptions = defaultTextSizeOptions;
    this.defaultTheme = defaultTheme;
    this.disableAnimation = disableAnimation;
    this.disableAnimationPlate = disableAnimationPlate;
    this.documentSharing = documentSharing;
    this.documentSharingSwitch = documentSharingSwitch;
    this.documentSharingUpdate = documentSharingUpdate;
    this.documentSharingUpdateSwitch = documentSharingUpdateSwitch;
    this.eighteen = eighteen;
    this.enableFingerLock = enableFingerLock;
    this.enableLock = enableLock;
    this.faqs = faqs;
    this.fingerprintBlock = fingerprintBlock;
    this.forestTheme = forestTheme;
    this.fourteen = fourteen;
    this.girlTheme = girlTheme;
    this.indigoTheme = indigoTheme;
    this.lavenderTheme = lavenderTheme;
    this.logout = logout;
    this.midnightTheme = midnightTheme;
    this.mintTheme = mintTheme;
    this.newContact = newContact;
    this.newContactSwitch = newContactSwitch;
    this.notification = notification;
    this.notificationArrow = notificationArrow;
    this.notificationList = notificationList;
    this.oceanTheme = oceanTheme;
    this.peachTheme = peachTheme;
    this.reminder = reminder;
    this.reminderPlate = reminderPlate;
    this.reminderTime = reminderTime;
    this.rubyTheme = rubyTheme;
    this.savedTheme = savedTheme;
    this.savedTxtSize = savedTxtSize;
    this.sixteen = sixteen;
    this.slateTheme = slateTheme;
    this.softTheme = softTheme;
    this.sunsetTheme = sunsetTheme;
    this.templates = templates;
    this.theme = theme;
    this.themeoptions = themeoptions;
    this.twelve = twelve;
    this.twenty = twenty;
    this.twentytwo = twentytwo;
    this.yellowTheme = yellowTheme;
  }

  /**
   * Returns the same root on every call, typed as FrameLayout rather than View so callers need no
   * cast.
   */
  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent and without attaching, so the root's layout parameters from the XML
   * are not resolved against any container, and the caller must add the view somewhere itself.
   */
  @NonNull
  public static FragmentSettingsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * parent is given to LayoutInflater.inflate only so that the root's layout attributes are
   * resolved against it.
   */
  @NonNull
  public static FragmentSettingsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here, because inflate with true would return the parent rather
    // than the inflated view. bind needs the inflated view itself as its root.
    View root = inflater.inflate(R.layout.fragment_settings, parent, false);
    // The view is added before bind runs. bind searches beneath root only, so attaching does not
    // change what it finds.
    if (attachToParent) {
      parent.addView(root);
    }
    // Both inflate overloads end here, so they fail in the same way as a direct bind call when the
    // layout lacks a required id.
    return bind(root);
  }

  /**
   * Looks up the child ids in the same order the fields are declared, each through
   * ViewBindings.findChildViewById, and writes each id into the shared variable before its lookup.
   * Only when every lookup succeeds does it cast rootView to FrameLayout and build the binding. A
   * root of any other type makes that cast throw ClassCastException.
   */
  @NonNull
  public static FragmentSettingsBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    missingId: {
      id = R.id.about_us;
      // findChildViewById is generic, so its result is cast to RelativeLayout on assignment. A
      // view of another type under this id throws ClassCastException here, before the null check
      // is reached.
      RelativeLayout aboutUs = ViewBindings.findChildViewById(rootView, id);
      if (aboutUs == null) {
        break missingId;
      }

      id = R.id.cocoa_theme;
      RelativeLayout cocoaTheme = ViewBindings.findChildViewById(rootView, id);
      if (cocoaTheme == null) {
        break missingId;
      }

      // Example: if the layout has no dark_theme, the first two lookups succeed, id is set to
      // R.id.dark_theme, this lookup returns null, and control jumps past the block with id still
      // naming dark_theme.
      id = R.id.dark_theme;
      RelativeLayout darkTheme = ViewBindings.findChildViewById(rootView, id);
      if (darkTheme == null) {
        break missingId;
      }

      id = R.id.default_text_size;
      RelativeLayout defaultTextSize = ViewBindings.findChildViewById(rootView, id);
      if (defaultTextSize == null) {
        break missingId;
      }

      id = R.id.default_text_size_options;
      RelativeLayout defaultTextSizeOptions = ViewBindings.findChildViewById(rootView, id);
      if (defaultTextSizeOptions == null) {
        break missingId;
      }

      id = R.id.default_theme;
      RelativeLayout defaultTheme = ViewBindings.findChildViewById(rootView, id);
      if (defaultTheme == null) {
        break missingId;
      }

      // From here on some ids are camel case, such as disableAnimation, while others keep
      // underscores, such as fingerprint_block. The id constant and the field name are therefore
      // not always spelled the same, and a search for a field name may not find its id in the
      // layout.
      id = R.id.disableAnimation;
      Switch disableAnimation = ViewBindings.findChildViewById(rootView, id);
      if (disableAnimation == null) {
        break missingId;
      }

      id = R.id.disableAnimationPlate;
      RelativeLayout disableAnimationPlate = ViewBindings.findChildViewById(rootView, id);
      if (disableAnimationPlate == null) {
        break missingId;
      }

      id = R.id.documentSharing;
      RelativeLayout documentSharing = ViewBindings.findChildViewById(rootView, id);
      if (documentSharing == null) {
        break missingId;
      }

      id = R.id.documentSharingSwitch;
      Switch documentSharingSwitch = ViewBindings.findChildViewById(rootView, id);
      if (documentSharingSwitch == null) {
        break missingId;
      }

      id = R.id.documentSharingUpdate;
      RelativeLayout documentSharingUpdate = ViewBindings.findChildViewById(rootView, id);
      if (documentSharingUpdate == null) {
        break missingId;
      }

      id = R.id.documentSharingUpdateSwitch;
      Switch documentSharingUpdateSwitch = ViewBindings.findChildViewById(rootView, id);
      if (documentSharingUpdateSwitch == null) {
        break missingId;
      }

      id = R.id.eighteen;
      RelativeLayout eighteen = ViewBindings.findChildViewById(rootView, id);
      if (eighteen == null) {
        break missingId;
      }

      id = R.id.enableFingerLock;
      Switch enableFingerLock = ViewBindings.findChildViewById(rootView, id);
      if (enableFingerLock == null) {
        break missingId;
      }

      id = R.id.enableLock;
      Switch enableLock = ViewBindings.findChildViewById(rootView, id);
      if (enableLock == null) {
        break missingId;
      }

      id = R.id.faqs;
      RelativeLayout faqs = ViewBindings.findChildViewById(rootView, id);
      if (faqs == null) {
        break missingId;
      }

      id = R.id.fingerprint_block;
      RelativeLayout fingerprintBlock = ViewBindings.findChildViewById(rootView, id);
      if (fingerprintBlock == null) {
        break missingId;
      }

      id = R.id.forest_theme;
      RelativeLayout forestTheme = ViewBindings.findChildViewById(rootView, id);
      if (forestTheme == null) {
        break missingId;
      }

      id = R.id.fourteen;
      RelativeLayout fourteen = ViewBindings.findChildViewById(rootView, id);
      if (fourteen == null) {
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

      id = R.id.logout;
      RelativeLayout logout = ViewBindings.findChildViewById(rootView, id);
      if (logout == null) {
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

      id = R.id.newContact;
      RelativeLayout newContact = ViewBindings.findChildViewById(rootView, id);
      if (newContact == null) {
        break missingId;
      }

      id = R.id.newContactSwitch;
      Switch newContactSwitch = ViewBindings.findChildViewById(rootView, id);
      if (newContactSwitch == null) {
        break missingId;
      }

      id = R.id.notification;
      RelativeLayout notification = ViewBindings.findChildViewById(rootView, id);
      if (notification == null) {
        break missingId;
      }

      // Two ImageView lookups, this one and saved_txt_size, sit among the RelativeLayout lookups.
      // Each local's declared type sets the cast, so changing a widget's type in the layout means
      // changing its field, constructor parameter and local together.
      id = R.id.notificationArrow;
      ImageView notificationArrow = ViewBindings.findChildViewById(rootView, id);
      if (notificationArrow == null) {
        break missingId;
      }

      id = R.id.notificationList;
      LinearLayout notificationList = ViewBindings.findChildViewById(rootView, id);
      if (notificationList == null) {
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

      id = R.id.reminder;
      Switch reminder = ViewBindings.findChildViewById(rootView, id);
      if (reminder == null) {
        break missingId;
      }

      id = R.id.reminderPlate;
      RelativeLayout reminderPlate = ViewBindings.findChildViewById(rootView, id);
      if (reminderPlate == null) {
        break missingId;
      }

      // reminderTime is a TextView, so any subclass of TextView under this id passes the cast as
      // well.
      id = R.id.reminderTime;
      TextView reminderTime = ViewBindings.findChildViewById(rootView, id);
      if (reminderTime == null) {
        break missingId;
      }

      id = R.id.ruby_theme;
      RelativeLayout rubyTheme = ViewBindings.findChildViewById(rootView, id);
      if (rubyTheme == null) {
        break missingId;
      }

      id = R.id.saved_theme;
      RelativeLayout savedTheme = ViewBindings.findChildViewById(rootView, id);
      if (savedTheme == null) {
        break missingId;
      }

      id = R.id.saved_txt_size;
      ImageView savedTxtSize = ViewBindings.findChildViewById(rootView, id);
      if (savedTxtSize == null) {
        break missingId;
      }

      id = R.id.sixteen;
      RelativeLayout sixteen = ViewBindings.findChildViewById(rootView, id);
      if (sixteen == null) {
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

      id = R.id.templates;
      RelativeLayout templates = ViewBindings.findChildViewById(rootView, id);
      if (templates == null) {
        break missingId;
      }

      id = R.id.theme;
      RelativeLayout theme = ViewBindings.findChildViewById(rootView, id);
      if (theme == null) {
        break missingId;
      }

      id = R.id.themeoptions;
      RelativeLayout themeoptions = ViewBindings.findChildViewById(rootView, id);
      if (themeoptions == null) {
        break missingId;
      }

      id = R.id.twelve;
      RelativeLayout twelve = ViewBindings.findChildViewById(rootView, id);
      if (twelve == null) {
        break missingId;
      }

      id = R.id.twenty;
      RelativeLayout twenty = ViewBindings.findChildViewById(rootView, id);
      if (twenty == null) {
        break missingId;
      }

      id = R.id.twentytwo;
      RelativeLayout twentytwo = ViewBindings.findChildViewById(rootView, id);
      if (twentytwo == null) {
        break missingId;
      }

      // Last of the checks. Reaching the return below means every lookup produced a non-null view
      // of the expected type.
      id = R.id.yellow_theme;
      RelativeLayout yellowTheme = ViewBindings.findChildViewById(rootView, id);
      if (yellowTheme == null) {
        break missingId;
      }

      // The arguments must follow the constructor's parameter order exactly. Thirty-eight of them
      // are RelativeLayout, so reordering those would still compile but bind the wrong rows to the
      // fields.
      return new FragmentSettingsBinding((FrameLayout) rootView, aboutUs, cocoaTheme, darkTheme,
          defaultTextSize, defaultTextSizeOptions, defaultTheme, disableAnimation,
          disableAnimationPlate, documentSharing, documentSharingSwitch, documentSharingUpdate,
          documentSharingUpdateSwitch, eighteen, enableFingerLock, enableLock, faqs,
          fingerprintBlock, forestTheme, fourteen, girlTheme, indigoTheme, lavenderTheme, logout,
          midnightTheme, mintTheme, newContact, newContactSwitch, notification, notificationArrow,
          notificationList, oceanTheme, peachTheme, reminder, reminderPlate, reminderTime,
          rubyTheme, savedTheme, savedTxtSize, sixteen, slateTheme, softTheme, sunsetTheme,
          templates, theme, themeoptions, twelve, twenty, twentytwo, yellowTheme);
    }
    // Reached only through a break, with id holding the first missing view. getResourceName turns
    // it into a string of the form package:id/entry, so in the dark_theme case the message ends in
    // id/dark_theme.
    String missingId = rootView.getResources().getResourceName(id);
    // The error is thrown rather than returned, so callers never receive a binding with absent
    // views. Only the first missing id is reported; if two ids are absent, the second appears only
    // after the first is restored.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
