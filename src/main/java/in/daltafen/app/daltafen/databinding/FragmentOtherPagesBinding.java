/*
 * Binds the views of the fragment_other_pages layout to typed fields so a caller can reach them
 * without doing its own lookups. Callers use inflate to build the view tree from that layout and
 * optionally add it to a parent. inflate then hands the root to bind, which can also be called
 * directly on a root that is already inflated. bind looks up each listed id under the root and
 * throws a NullPointerException naming the first id it cannot find. Otherwise it passes all the
 * views to the private constructor, so every field of a returned instance is non-null. getRoot
 * gives back the FrameLayout that was passed to bind.
 */
package in.daltafen.app.daltafen.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.github.clans.fab.FloatingActionButton;
import com.github.clans.fab.FloatingActionMenu;

import in.daltafen.app.daltafen.R;

public final class FragmentOtherPagesBinding implements ViewBinding {
  /**
   * Root of the inflated layout. bind casts the root it is given to FrameLayout, so a layout whose
   * root is another view type fails there with a ClassCastException.
   */
  @NonNull
  private final FrameLayout rootView;

  /**
   * Each public field holds the view found under the root by the id whose snake-case name matches
   * the field, e.g. addFile from R.id.add_file. Fields are final and set once by the constructor.
   */
  @NonNull
  public final FloatingActionButton addFile;

  @NonNull
  public final FloatingActionButton addFolder;

  @NonNull
  public final RelativeLayout backFolder;

  @NonNull
  public final ImageView closeSearch;

  @NonNull
  public final FloatingActionButton docPad;

  @NonNull
  public final FloatingActionButton drawingPad;

  @NonNull
  public final TextView folderPath;

  @NonNull
  public final TextView info;

  @NonNull
  public final ListView list;

  @NonNull
  public final RelativeLayout loaderView;

  @NonNull
  public final LinearLayout main;

  @NonNull
  public final FloatingActionMenu menu;

  @NonNull
  public final Button moveCancelBtn;

  @NonNull
  public final Button moveHereBtn;

  @NonNull
  public final LinearLayout moveView;

  @NonNull
  public final EditText search;

  @NonNull
  public final RelativeLayout searchView;

  @NonNull
  public final Button uploadCancelBtn;

  @NonNull
  public final Button uploadHereBtn;

  @NonNull
  public final LinearLayout uploadView;

  @NonNull
  public final FloatingActionButton voiceNotePad;

  private FragmentOtherPagesBinding(@NonNull FrameLayout rootView,
      @NonNull FloatingActionButton addFile, @NonNull FloatingActionButton addFolder,
      @NonNull RelativeLayout backFolder, @NonNull ImageView closeSearch,
      @NonNull FloatingActionButton docPad, @NonNull FloatingActionButton drawingPad,
      @NonNull TextView folderPath, @NonNull TextView info, @NonNull ListView list,
      @NonNull RelativeLayout loaderView, @NonNull LinearLayout main,
      @NonNull FloatingActionMenu menu, @NonNull Button moveCancelBtn, @NonNull Button moveHereBtn,
      @NonNull LinearLayout moveView, @NonNull EditText search, @NonNull RelativeLayout searchView,
      @NonNull Button uploadCancelBtn, @NonNull Button uploadHereBtn,
      @NonNull LinearLayout uploadView, @NonNull FloatingActionButton voiceNotePad) {
    this.rootView = rootView;
    this.addFile = addFile;
    this.addFolder = addFolder;
    this.backFolder = backFolder;
    this.closeSearch = closeSearch;
    this.docPad = docPad;
    this.drawingPad = drawingPad;
    this.folderPath = folderPath;
    this.info = info;
    this.list = list;
    this.loaderView = loaderView;
    this.main = main;
    this.menu = menu;
    this.moveCancelBtn = moveCancelBtn;
    this.moveHereBtn = moveHereBtn;
    this.moveView = moveView;
    this.search = search;
    this.searchView = searchView;
    this.uploadCancelBtn = uploadCancelBtn;
    this.uploadHereBtn = uploadHereBtn;
    this.uploadView = uploadView;
    this.voiceNotePad = voiceNotePad;
  }

  /**
   * Returns the same FrameLayout object bind received, without doing any new lookup.
   */
  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  /**
   * Passes a null parent and false, so the layout's root is built with no parent to resolve its
   * layout parameters against, and it is not attached anywhere.
   */
  @NonNull
  public static FragmentOtherPagesBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentOtherPagesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater always gets false for attaching, so it uses parent only to build the root's
    // layout parameters. Attaching is done separately by addView, so a non-null parent is required
    // whenever attachToParent is true.
    View root = inflater.inflate(R.layout.fragment_other_pages, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // The root is bound whether or not it was attached, so the returned binding works the same in
    // both cases.
    return bind(root);
  }

  /**
   * Finds every required child by id, in a fixed order. The first id that is absent ends the
   * search and becomes the error; if all are present, it builds the binding.
   */
  @NonNull
  public static FragmentOtherPagesBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Each step writes its id into id before searching. After any break, id therefore holds the
    // one that was missing, and the success path returns from inside the block without reaching
    // the throw.
    missingId: {
      id = R.id.add_file;
      // findChildViewById searches the descendants of rootView. Because checks run in this order,
      // the earliest missing id is the one reported: if both list and menu were absent, the
      // message would name list, since R.id.list is checked first.
      FloatingActionButton addFile = ViewBindings.findChildViewById(rootView, id);
      if (addFile == null) {
        break missingId;
      }

      id = R.id.add_folder;
      FloatingActionButton addFolder = ViewBindings.findChildViewById(rootView, id);
      if (addFolder == null) {
        break missingId;
      }

      id = R.id.back_folder;
      RelativeLayout backFolder = ViewBindings.findChildViewById(rootView, id);
      if (backFolder == null) {
        break missingId;
      }

      id = R.id.close_search;
      ImageView closeSearch = ViewBindings.findChildViewById(rootView, id);
      if (closeSearch == null) {
        break missingId;
      }

      id = R.id.doc_pad;
      FloatingActionButton docPad = ViewBindings.findChildViewById(rootView, id);
      if (docPad == null) {
        break missingId;
      }

      id = R.id.drawing_pad;
      FloatingActionButton drawingPad = ViewBindings.findChildViewById(rootView, id);
      if (drawingPad == null) {
        break missingId;
      }

      id = R.id.folder_path;
      TextView folderPath = ViewBindings.findChildViewById(rootView, id);
      if (folderPath == null) {
        break missingId;
      }

      id = R.id.info;
      TextView info = ViewBindings.findChildViewById(rootView, id);
      if (info == null) {
        break missingId;
      }

      id = R.id.list;
      ListView list = ViewBindings.findChildViewById(rootView, id);
      if (list == null) {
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

      id = R.id.menu;
      FloatingActionMenu menu = ViewBindings.findChildViewById(rootView, id);
      if (menu == null) {
        break missingId;
      }

      id = R.id.move_cancel_btn;
      Button moveCancelBtn = ViewBindings.findChildViewById(rootView, id);
      if (moveCancelBtn == null) {
        break missingId;
      }

      id = R.id.move_here_btn;
      Button moveHereBtn = ViewBindings.findChildViewById(rootView, id);
      if (moveHereBtn == null) {
        break missingId;
      }

      id = R.id.move_view;
      LinearLayout moveView = ViewBindings.findChildViewById(rootView, id);
      if (moveView == null) {
        break missingId;
      }

      id = R.id.search;
      EditText search = ViewBindings.findChildViewById(rootView, id);
      if (search == null) {
        break missingId;
      }

      id = R.id.search_view;
      RelativeLayout searchView = ViewBindings.findChildViewById(rootView, id);
      if (searchView == null) {
        break missingId;
      }

      id = R.id.upload_cancel_btn;
      Button uploadCancelBtn = ViewBindings.findChildViewById(rootView, id);
      if (uploadCancelBtn == null) {
        break missingId;
      }

      id = R.id.upload_here_btn;
      Button uploadHereBtn = ViewBindings.findChildViewById(rootView, id);
      if (uploadHereBtn == null) {
        break missingId;
      }

      id = R.id.upload_view;
      LinearLayout uploadView = ViewBindings.findChildViewById(rootView, id);
      if (uploadView == null) {
        break missingId;
      }

      id = R.id.voice_note_pad;
      FloatingActionButton voiceNotePad = ViewBindings.findChildViewById(rootView, id);
      if (voiceNotePad == null) {
        break missingId;
      }

      // The FrameLayout cast happens only here, after all 21 lookups have passed.
      return new FragmentOtherPagesBinding((FrameLayout) rootView, addFile, addFolder, backFolder,
          closeSearch, docPad, drawingPad, folderPath, info, list, loaderView, main, menu,
          moveCancelBtn, moveHereBtn, moveView, search, searchView, uploadCancelBtn, uploadHereBtn,
          uploadView, voiceNotePad);
    }
    // getResourceName turns the int id into the readable "package:type/entry" form, so the message
    // ends in something like "<package>:id/list" rather than a bare number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
