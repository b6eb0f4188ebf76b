/*
 * Wraps the item_plan_image layout, a FrameLayout root holding 24 named child views, as typed
 * fields. inflate builds the tree from that layout and always passes its root to bind. bind looks
 * each id up in field order and stops at the first one that is absent, reporting it by resource
 * name. Only when all 24 are found does it call the private constructor, so every instance has
 * every field set to a non-null view. Callers then read or change the views through the public
 * fields and attach the tree through getRoot.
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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import in.daltafen.app.daltafen.R;

/**
 * Instances come only from bind, because the constructor is private and bind is its one caller.
 */
public final class ItemPlanImageBinding implements ViewBinding {
  /**
   * Same object that was passed to bind, returned as-is by getRoot; kept private so the root is
   * read through the ViewBinding interface.
   */
  @NonNull
  private final FrameLayout rootView;

  /**
   * Each public field is final, so callers may change what a view shows but cannot swap which view
   * a field refers to.
   */
  @NonNull
  public final RelativeLayout borderlineForDocumentLimitBox;

  @NonNull
  public final ImageView defaultIcon;

  @NonNull
  public final LinearLayout defaultView;

  @NonNull
  public final TextView description;

  @NonNull
  public final ImageView detailIcon;

  @NonNull
  public final LinearLayout detailedView;

  @NonNull
  public final RelativeLayout documentLimitBox;

  @NonNull
  public final TextView essentialAudioNotesText;

  @NonNull
  public final TextView essentialCloudStorageText;

  @NonNull
  public final TextView essentialDocumentText;

  @NonNull
  public final TextView essentialDrawingNotesText;

  @NonNull
  public final TextView essentialFileSizeText;

  @NonNull
  public final TextView essentialFilesDocumentText;

  @NonNull
  public final TextView essentialFoldersText;

  @NonNull
  public final TextView essentialLockedFoldersText;

  @NonNull
  public final TextView planTitleDefault;

  @NonNull
  public final TextView planTitleDetailed;

  @NonNull
  public final TextView premiumAudioNotesText;

  @NonNull
  public final LinearLayout premiumBenefits;

  @NonNull
  public final TextView premiumCloudStorageText;

  @NonNull
  public final TextView premiumDrawingNotesText;

  @NonNull
  public final TextView premiumFileSizeText;

  @NonNull
  public final TextView premiumLockedFoldersText;

  @NonNull
  public final LinearLayout proBenefits;

  /**
   * Arguments are assigned by position, and many share a type (16 TextViews, 4 LinearLayouts, 2
   * RelativeLayouts, 2 ImageViews), so reordering parameters here or in the call in bind still
   * compiles but wires views to the wrong fields.
   */
  private ItemPlanImageBinding(@NonNull FrameLayout rootView,
      @NonNull RelativeLayout borderlineForDocumentLimitBox, @NonNull ImageView defaultIcon,
      @NonNull LinearLayout defaultView, @NonNull TextView description,
      @NonNull ImageView detailIcon, @NonNull LinearLayout detailedView,
      @NonNull RelativeLayout documentLimitBox, @NonNull TextView essentialAudioNotesText,
      @NonNull TextView essentialCloudStorageText, @NonNull TextView essentialDocumentText,
      @NonNull TextView essentialDrawingNotesText, @NonNull TextView essentialFileSizeText,
      @NonNull TextView essentialFilesDocumentText, @NonNull TextView essentialFoldersText,
      @NonNull TextView essentialLockedFoldersText, @NonNull TextView planTitleDefault,
      @NonNull TextView planTitleDetailed, @NonNull TextView premiumAudioNotesText,
      @NonNull LinearLayout premiumBenefits, @NonNull TextView premiumCloudStorageText,
      @NonNull TextView premiumDrawingNotesText, @NonNull TextView premiumFileSizeText,
      @NonNull TextView premiumLockedFoldersText, @NonNull LinearLayout proBenefits) {
    this.rootView = rootView;
    this.borderlineForDocumentLimitBox = borderlineForDocumentLimitBox;
    this.defaultIcon = defaultIcon;
    this.defaultView = defaultView;
    this.description = description;
    this.detailIcon = detailIcon;
    this.detailedView = detailedView;
    this.documentLimitBox = documentLimitBox;
    this.essentialAudioNotesText = essentialAudioNotesText;
    this.essentialCloudStorageText = essentialCloudStorageText;
    this.essentialDocumentText = essentialDocumentText;
    this.essentialDrawingNotesText = essentialDrawingNotesText;
    this.essentialFileSizeText = essentialFileSizeText;
    this.essentialFilesDocumentText = essentialFilesDocumentText;
    this.essentialFoldersText = essentialFoldersText;
    this.essentialLockedFoldersText = essentialLockedFoldersText;
    this.planTitleDefault = planTitleDefault;
    this.planTitleDetailed = planTitleDetailed;
    this.premiumAudioNotesText = premiumAudioNotesText;
    this.premiumBenefits = premiumBenefits;
    this.premiumCloudStorageText = premiumCloudStorageText;
    this.premiumDrawingNotesText = premiumDrawingNotesText;
    this.premiumFileSizeText = premiumFileSizeText;
    this.premiumLockedFoldersText = premiumLockedFoldersText;
    this.proBenefits = proBenefits;
  }

  /**
   * Returns the FrameLayout root narrowed from the View that ViewBinding declares, so callers need
   * no cast.
   */
  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemPlanImageBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent means the root's layout attributes are not turned into LayoutParams, and the
    // view is left unattached for the caller to add.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemPlanImageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false so the inflater only borrows parent for LayoutParams; attaching
    // is done by addView below, which throws NullPointerException if attachToParent is true while
    // parent is null.
    View root = inflater.inflate(R.layout.item_plan_image, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // Inflated views go through the same checks as a view passed to bind directly, so a layout
    // missing any expected id fails at once.
    return bind(root);
  }

  /**
   * Each lookup uses ViewBindings.findChildViewById, which searches below rootView and skips
   * rootView itself. The result is assigned to the declared type, so a view that has the right id
   * but a different class throws ClassCastException at that assignment rather than reporting a
   * missing view.
   */
  @NonNull
  public static ItemPlanImageBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its id kept for the error message.
    int id;
    missingId: {
      // Lookups run in field order and stop at the first absent view. Example: if both
      // default_icon and pro_benefits are absent, id holds R.id.default_icon when the block is
      // left, so only that name is reported.
      id = R.id.borderline_for_document_limit_box;
      RelativeLayout borderlineForDocumentLimitBox = ViewBindings.findChildViewById(rootView, id);
      if (borderlineForDocumentLimitBox == null) {
        break missingId;
      }

      id = R.id.default_icon;
      ImageView defaultIcon = ViewBindings.findChildViewById(rootView, id);
      if (defaultIcon == null) {
        break missingId;
      }

      id = R.id.default_view;
      LinearLayout defaultView = ViewBindings.findChildViewById(rootView, id);
      if (defaultView == null) {
        break missingId;
      }

      id = R.id.description;
      TextView description = ViewBindings.findChildViewById(rootView, id);
      if (description == null) {
        break missingId;
      }

      id = R.id.detail_icon;
      ImageView detailIcon = ViewBindings.findChildViewById(rootView, id);
      if (detailIcon == null) {
        break missingId;
      }

      id = R.id.detailed_view;
      LinearLayout detailedView = ViewBindings.findChildViewById(rootView, id);
      if (detailedView == null) {
        break missingId;
      }

      id = R.id.document_limit_box;
      RelativeLayout documentLimitBox = ViewBindings.findChildViewById(rootView, id);
      if (documentLimitBox == null) {
        break missingId;
      }

      id = R.id.essential_audio_notes_text;
      TextView essentialAudioNotesText = ViewBindings.findChildViewById(rootView, id);
      if (essentialAudioNotesText == null) {
        break missingId;
      }

      id = R.id.essential_cloud_storage_text;
      TextView essentialCloudStorageText = ViewBindings.findChildViewById(rootView, id);
      if (essentialCloudStorageText == null) {
        break missingId;
      }

      id = R.id.essential_document_text;
      TextView essentialDocumentText = ViewBindings.findChildViewById(rootView, id);
      if (essentialDocumentText == null) {
        break missingId;
      }

      id = R.id.essential_drawing_notes_text;
      TextView essentialDrawingNotesText = ViewBindings.findChildViewById(rootView, id);
      if (essentialDrawingNotesText == null) {
        break missingId;
      }

      id = R.id.essential_file_size_text;
      TextView essentialFileSizeText = ViewBindings.findChildViewById(rootView, id);
      if (essentialFileSizeText == null) {
        break missingId;
      }

      id = R.id.essential_files_document_text;
      TextView essentialFilesDocumentText = ViewBindings.findChildViewById(rootView, id);
      if (essentialFilesDocumentText == null) {
        break missingId;
      }

      id = R.id.essential_folders_text;
      TextView essentialFoldersText = ViewBindings.findChildViewById(rootView, id);
      if (essentialFoldersText == null) {
        break missingId;
      }

      id = R.id.essential_locked_folders_text;
      TextView essentialLockedFoldersText = ViewBindings.findChildViewById(rootView, id);
      if (essentialLockedFoldersText == null) {
        break missingId;
      }

      // Both plan title views are required; if either is absent, bind throws even though all the
      // essential views above it were already found.
      id = R.id.plan_title_default;
      TextView planTitleDefault = ViewBindings.findChildViewById(rootView, id);
      if (planTitleDefault == null) {
        break missingId;
      }

      id = R.id.plan_title_detailed;
      TextView planTitleDetailed = ViewBindings.findChildViewById(rootView, id);
      if (planTitleDetailed == null) {
        break missingId;
      }

      id = R.id.premium_audio_notes_text;
      TextView premiumAudioNotesText = ViewBindings.findChildViewById(rootView, id);
      if (premiumAudioNotesText == null) {
        break missingId;
      }

      id = R.id.premium_benefits;
      LinearLayout premiumBenefits = ViewBindings.findChildViewById(rootView, id);
      if (premiumBenefits == null) {
        break missingId;
      }

      id = R.id.premium_cloud_storage_text;
      TextView premiumCloudStorageText = ViewBindings.findChildViewById(rootView, id);
      if (premiumCloudStorageText == null) {
        break missingId;
      }

      id = R.id.premium_drawing_notes_text;
      TextView premiumDrawingNotesText = ViewBindings.findChildViewById(rootView, id);
      if (premiumDrawingNotesText == null) {
        break missingId;
      }

      id = R.id.premium_file_size_text;
      TextView premiumFileSizeText = ViewBindings.findChildViewById(rootView, id);
      if (premiumFileSizeText == null) {
        break missingId;
      }

      id = R.id.premium_locked_folders_text;
      TextView premiumLockedFoldersText = ViewBindings.findChildViewById(rootView, id);
      if (premiumLockedFoldersText == null) {
        break missingId;
      }

      // pro_benefits is the 24th and last lookup, so reaching the constructor call below means
      // every required id resolved.
      id = R.id.pro_benefits;
      LinearLayout proBenefits = ViewBindings.findChildViewById(rootView, id);
      if (proBenefits == null) {
        break missingId;
      }

      // The cast to FrameLayout happens only after all 24 lookups succeed, so a root of any other
      // class throws ClassCastException, not the missing-view NullPointerException.
      return new ItemPlanImageBinding((FrameLayout) rootView, borderlineForDocumentLimitBox,
          defaultIcon, defaultView, description, detailIcon, detailedView, documentLimitBox,
          essentialAudioNotesText, essentialCloudStorageText, essentialDocumentText,
          essentialDrawingNotesText, essentialFileSizeText, essentialFilesDocumentText,
          essentialFoldersText, essentialLockedFoldersText, planTitleDefault, planTitleDetailed,
          premiumAudioNotesText, premiumBenefits, premiumCloudStorageText,
          premiumDrawingNotesText, premiumFileSizeText, premiumLockedFoldersText, proBenefits);
    }
    // getResourceName turns the int id left from the failed lookup into its package:type/entry
    // name; an id absent from the resources would make this call throw Resources.NotFoundException
    // instead.
    String missingId = rootView.getResources().getResourceName(id);
    // The exception is a NullPointerException carrying the resource name, for example
    // "in.daltafen.app.daltafen:id/pro_benefits" when the last lookup fails.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
