/*
 * Binds the fragment_home layout to typed fields so callers reach its thirty-three child views
 * without id lookups or casts. Both inflate overloads lead into bind, which resolves every id
 * under the root and only then calls the private constructor, so an instance exists only when all
 * views were found. The binding holds no state beyond these final references and the root, and
 * callers use getRoot to get the NestedScrollView to display. A missing view, or a root of another
 * type, fails at bind time instead of later at first use.
 */
package in.daltafen.app.daltafen.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import de.hdodenhof.circleimageview.CircleImageView;

import in.daltafen.app.daltafen.R;

/**
 * References never change after construction, though the views they point to are live widgets that
 * callers change freely.
 */
public final class FragmentHomeBinding implements ViewBinding {
  /**
   * Kept private and typed as NestedScrollView; getRoot exposes it, and bind casts the inflated
   * root to this type before storing it.
   */
  @NonNull
  private final NestedScrollView rootView;

  /**
   * The eleven fields prefixed aiSearch map one-to-one to layout ids prefixed ai_search_, each id
   * turned into camelCase; bind checks them first, in the order declared here.
   */
  @NonNull
  public final Button aiSearchButton;

  @NonNull
  public final LinearLayout aiSearchCard;

  @NonNull
  public final View aiSearchDivider;

  @NonNull
  public final LinearLayout aiSearchEntry;

  @NonNull
  public final ImageView aiSearchEntryIcon;

  @NonNull
  public final ImageView aiSearchExpandIcon;

  /**
   * Typed as EditText because bind's generic lookup takes its type from the variable it assigns
   * to; a view of another class under this id makes that assignment throw ClassCastException.
   */
  @NonNull
  public final EditText aiSearchInput;

  @NonNull
  public final LinearLayout aiSearchPanel;

  @NonNull
  public final ProgressBar aiSearchProgress;

  /**
   * Only the reference is held; nothing in this class sets an adapter or layout manager on this
   * list or on recyclerViewMain.
   */
  @NonNull
  public final RecyclerView aiSearchResults;

  @NonNull
  public final TextView aiSearchStatus;

  @NonNull
  public final ProgressBar dataUsageProgress;

  @NonNull
  public final LinearLayout dataUsageView;

  @NonNull
  public final TextView dataUsedText;

  @NonNull
  public final TextView email;

  /**
   * A TextView despite the Button suffix, because bind looks it up as a TextView; its id keeps the
   * camelCase spelling encryptedInfoButton, unlike the snake_case of most ids here.
   */
  @NonNull
  public final TextView encryptedInfoButton;

  @NonNull
  public final LinearLayout feedbackMail;

  @NonNull
  public final TextView headingStorage;

  @NonNull
  public final LinearLayout homeAccountCard;

  @NonNull
  public final View homeAccountDivider;

  @NonNull
  public final LinearLayout homeAccountEntry;

  @NonNull
  public final ImageView homeAccountExpandIcon;

  @NonNull
  public final LinearLayout homeAccountPanel;

  @NonNull
  public final Button increaseLimitButton;

  @NonNull
  public final LinearLayout invite;

  /**
   * Like encryptedInfoButton, the id lockIcon is camelCase, so the field name is the id unchanged.
   */
  @NonNull
  public final ImageView lockIcon;

  @NonNull
  public final TextView maxLimitText;

  @NonNull
  public final TextView name;

  /**
   * Comes from the de.hdodenhof circleimageview library, so that library must be on the classpath
   * for this class to load.
   */
  @NonNull
  public final CircleImageView profileImage;

  @NonNull
  public final LinearLayout rateUs;

  @NonNull
  public final RecyclerView recyclerViewMain;

  @NonNull
  public final LinearLayout textLayout;

  @NonNull
  public final TextView userId;

  /**
   * Private, so bind is the only way to obtain an instance; that is what lets every parameter be
   * NonNull, since bind reaches this call only after each lookup returned a view.
   */
  private FragmentHomeBinding(@NonNull NestedScrollView rootView, @NonNull Button aiSearchButton,
      @NonNull LinearLayout aiSearchCard, @NonNull View aiSearchDivider,
      @NonNull LinearLayout aiSearchEntry, @NonNull ImageView aiSearchEntryIcon,
      @NonNull ImageView aiSearchExpandIcon, @NonNull EditText aiSearchInput,
      @NonNull LinearLayout aiSearchPanel, @NonNull ProgressBar aiSearchProgress,
      @NonNull RecyclerView aiSearchResults, @NonNull TextView aiSearchStatus,
      @NonNull ProgressBar dataUsageProgress, @NonNull LinearLayout dataUsageView,
      @NonNull TextView dataUsedText, @NonNull TextView email,
      @NonNull TextView encryptedInfoButton, @NonNull LinearLayout feedbackMail,
      @NonNull TextView headingStorage, @NonNull LinearLayout homeAccountCard,
      @NonNull View homeAccountDivider, @NonNull LinearLayout homeAccountEntry,
      @NonNull ImageView homeAccountExpandIcon, @NonNull LinearLayout homeAccountPanel,
      @NonNull Button increaseLimitButton, @NonNull LinearLayout invite, @NonNull ImageView lockIcon,
      @NonNull TextView maxLimitText, @NonNull TextView name, @NonNull CircleImageView profileImage,
      @NonNull LinearLayout rateUs, @NonNull RecyclerView recyclerViewMain,
      @NonNull LinearLayout textLayout, @NonNull TextView userId) {
    // Plain assignments with no checks; the NonNull guarantee on every field rests entirely on
    // bind.
    this.rootView = rootView;
    this.aiSearchButton = aiSearchButton;
    this.aiSearchCard = aiSearchCard;
    this.aiSearchDivider = aiSearchDivider;
    this.aiSearchEntry = aiSearchEntry;
    this.aiSearchEntryIcon = aiSearchEntryIcon;
    this.aiSearchExpandIcon = aiSearchExpandIcon;
    this.aiSearchInput = aiSearchInput;
    this.aiSearchPanel = aiSearchPanel;
    this.aiSearchProgress = aiSearchProgress;
    this.aiSearchResults = aiSearchResults;
    this.aiSearchStatus = aiSearchStatus;
    this.dataUsageProgress = dataUsageProgress;
    this.dataUsageView = dataUsageView;
    this.dataUsedText = dataUsedText;
    this.email = email;
    this.encryptedInfoButton = encryptedInfoButton;
    this.feedbackMail = feedbackMail;
    this.headingStorage = headingStorage;
    this.homeAccountCard = homeAccountCard;
    this.homeAccountDivider = homeAccountDivider;
    this.homeAccountEntry = homeAccountEntry;
    this.homeAccountExpandIcon = homeAccountExpandIcon;
    this.homeAccountPanel = homeAccountPanel;
    this.increaseLimitButton = increaseLimitButton;
    this.invite = invite;
    this.lockIcon = lockIcon;
    this.maxLimitText = maxLimitText;
    this.name = name;
    this.profileImage = profileImage;
    this.rateUs = rateUs;
    this.recyclerViewMain = recyclerViewMain;
    this.textLayout = textLayout;
    this.userId = userId;
  }

  /**
   * Narrows the ViewBinding return type from View to NestedScrollView, so callers can use scroll
   * methods without a cast.
   */
  @Override
  @NonNull
  public NestedScrollView getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so the layout's root gets no parent-derived layout params; use the
   * three-argument form when the container is known.
   */
  @NonNull
  public static FragmentHomeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentHomeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates detached: a supplied parent only shapes layout params, and attaching happens
    // below, so bind gets the layout's own root rather than the parent that an attached inflate
    // would return.
    View root = inflater.inflate(R.layout.fragment_home, parent, false);
    // When true, parent must be non-null because addView is called on it; true with a null parent
    // throws NullPointerException before any binding.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Accepts a view inflated elsewhere as well; the root must be a NestedScrollView, or the cast at
   * the end throws ClassCastException even after every lookup succeeded.
   */
  @NonNull
  public static FragmentHomeBinding bind(@NonNull View rootView) {
    // Looks up each required child in turn; the first missing one leaves the block with its id.
    int id;
    // Worked case: if only data_used_text is absent, the first thirteen lookups succeed, id holds
    // R.id.data_used_text when the break fires, the remaining nineteen ids are never checked, and
    // control skips the return and reaches the throw.
    missingId: {
      id = R.id.ai_search_button;
      Button aiSearchButton = ViewBindings.findChildViewById(rootView, id);
      if (aiSearchButton == null) {
        break missingId;
      }

      id = R.id.ai_search_card;
      LinearLayout aiSearchCard = ViewBindings.findChildViewById(rootView, id);
      if (aiSearchCard == null) {
        break missingId;
      }

      id = R.id.ai_search_divider;
      View aiSearchDivider = ViewBindings.findChildViewById(rootView, id);
      if (aiSearchDivider == null) {
        break missingId;
      }

      id = R.id.ai_search_entry;
      LinearLayout aiSearchEntry = ViewBindings.findChildViewById(rootView, id);
      if (aiSearchEntry == null) {
        break missingId;
      }

      id = R.id.ai_search_entry_icon;
      ImageView aiSearchEntryIcon = ViewBindings.findChildViewById(rootView, id);
      if (aiSearchEntryIcon == null) {
        break missingId;
      }

      id = R.id.ai_search_expand_icon;
      ImageView aiSearchExpandIcon = ViewBindings.findChildViewById(rootView, id);
      if (aiSearchExpandIcon == null) {
        break missingId;
      }

      id = R.id.ai_search_input;
      EditText aiSearchInput = ViewBindings.findChildViewById(rootView, id);
      if (aiSearchInput == null) {
        break missingId;
      }

      id = R.id.ai_search_panel;
      LinearLayout aiSearchPanel = ViewBindings.findChildViewById(rootView, id);
      if (aiSearchPanel == null) {
        break missingId;
      }

      id = R.id.ai_search_progress;
      ProgressBar aiSearchProgress = ViewBindings.findChildViewById(rootView, id);
      if (aiSearchProgress == null) {
        break missingId;
      }

      id = R.id.ai_search_results;
      RecyclerView aiSearchResults = ViewBindings.findChildViewById(rootView, id);
      if (aiSearchResults == null) {
        break missingId;
      }

      id = R.id.ai_search_status;
      TextView aiSearchStatus = ViewBindings.findChildViewById(rootView, id);
      if (aiSearchStatus == null) {
        break missingId;
      }

      id = R.id.data_usage_progress;
      ProgressBar dataUsageProgress = ViewBindings.findChildViewById(rootView, id);
      if (dataUsageProgress == null) {
        break missingId;
      }

      id = R.id.data_usage_view;
      LinearLayout dataUsageView = ViewBindings.findChildViewById(rootView, id);
      if (dataUsageView == null) {
        break missingId;
      }

      id = R.id.data_used_text;
      TextView dataUsedText = ViewBindings.findChildViewById(rootView, id);
      if (dataUsedText == null) {
        break missingId;
      }

      id = R.id.email;
      TextView email = ViewBindings.findChildViewById(rootView, id);
      if (email == null) {
        break missingId;
      }

      id = R.id.encryptedInfoButton;
      TextView encryptedInfoButton = ViewBindings.findChildViewById(rootView, id);
      if (encryptedInfoButton == null) {
        break missingId;
      }

      id = R.id.feedback_mail;
      LinearLayout feedbackMail = ViewBindings.findChildViewById(rootView, id);
      if (feedbackMail == null) {
        break missingId;
      }

      id = R.id.heading_storage;
      TextView headingStorage = ViewBindings.findChildViewById(rootView, id);
      if (headingStorage == null) {
        break missingId;
      }

      id = R.id.home_account_card;
      LinearLayout homeAccountCard = ViewBindings.findChildViewById(rootView, id);
      if (homeAccountCard == null) {
        break missingId;
      }

      id = R.id.home_account_divider;
      View homeAccountDivider = ViewBindings.findChildViewById(rootView, id);
      if (homeAccountDivider == null) {
        break missingId;
      }

      id = R.id.home_account_entry;
      LinearLayout homeAccountEntry = ViewBindings.findChildViewById(rootView, id);
      if (homeAccountEntry == null) {
        break missingId;
      }

      id = R.id.home_account_expand_icon;
      ImageView homeAccountExpandIcon = ViewBindings.findChildViewById(rootView, id);
      if (homeAccountExpandIcon == null) {
        break missingId;
      }

      id = R.id.home_account_panel;
      LinearLayout homeAccountPanel = ViewBindings.findChildViewById(rootView, id);
      if (homeAccountPanel == null) {
        break missingId;
      }

      id = R.id.increase_limit_button;
      Button increaseLimitButton = ViewBindings.findChildViewById(rootView, id);
      if (increaseLimitButton == null) {
        break missingId;
      }

      id = R.id.invite;
      LinearLayout invite = ViewBindings.findChildViewById(rootView, id);
      if (invite == null) {
        break missingId;
      }

      id = R.id.lockIcon;
      ImageView lockIcon = ViewBindings.findChildViewById(rootView, id);
      if (lockIcon == null) {
        break missingId;
      }

      id = R.id.max_limit_text;
      TextView maxLimitText = ViewBindings.findChildViewById(rootView, id);
      if (maxLimitText == null) {
        break missingId;
      }

      id = R.id.name;
      TextView name = ViewBindings.findChildViewById(rootView, id);
      if (name == null) {
        break missingId;
      }

      id = R.id.profile_image;
      CircleImageView profileImage = ViewBindings.findChildViewById(rootView, id);
      if (profileImage == null) {
        break missingId;
      }

      id = R.id.rate_us;
      LinearLayout rateUs = ViewBindings.findChildViewById(rootView, id);
      if (rateUs == null) {
        break missingId;
      }

      id = R.id.recycler_view_main;
      RecyclerView recyclerViewMain = ViewBindings.findChildViewById(rootView, id);
      if (recyclerViewMain == null) {
        break missingId;
      }

      id = R.id.text_layout;
      LinearLayout textLayout = ViewBindings.findChildViewById(rootView, id);
      if (textLayout == null) {
        break missingId;
      }

      id = R.id.user_id;
      TextView userId = ViewBindings.findChildViewById(rootView, id);
      if (userId == null) {
        break missingId;
      }

      // Arguments are positional and many share a type, such as the LinearLayout and TextView
      // ones, so swapping two would still compile but bind the wrong views; keep this order in
      // step with the constructor.
      return new FragmentHomeBinding((NestedScrollView) rootView, aiSearchButton, aiSearchCard,
          aiSearchDivider, aiSearchEntry, aiSearchEntryIcon, aiSearchExpandIcon, aiSearchInput,
          aiSearchPanel, aiSearchProgress, aiSearchResults, aiSearchStatus, dataUsageProgress,
          dataUsageView, dataUsedText, email, encryptedInfoButton, feedbackMail, headingStorage,
          homeAccountCard, homeAccountDivider, homeAccountEntry, homeAccountExpandIcon,
          homeAccountPanel, increaseLimitButton, invite, lockIcon, maxLimitText, name, profileImage,
          rateUs, recyclerViewMain, textLayout, userId);
    }
    // Turns the numeric id into its full resource name, so the message names the id from the
    // layout rather than a raw integer.
    String missingId = rootView.getResources().getResourceName(id);
    // Raised as NullPointerException, so a caller that wants to handle a missing view must catch
    // that type.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
