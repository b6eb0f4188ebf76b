/*
 * Wraps the view tree inflated from the fragment_today layout and holds typed references to its
 * calendar, floating action menu and buttons, date list, full-view card, text and web preview.
 * Either inflate overload builds the tree and hands it to bind. Bind resolves every child id in a
 * fixed order and only then calls the private constructor. A missing id aborts with an exception
 * that names it, and every field points into the one tree that getRoot returns.
 */
package in.daltafen.app.daltafen.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.github.clans.fab.FloatingActionButton;
import com.github.clans.fab.FloatingActionMenu;
import com.prolificinteractive.materialcalendarview.MaterialCalendarView;

import in.daltafen.app.daltafen.R;
import in.daltafen.app.daltafen.classes.ObservableWebView;

public final class FragmentTodayBinding implements ViewBinding {
  /**
   * Exposed through getRoot; bind casts the incoming view to FrameLayout, so the layout's top
   * element must be one.
   */
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final MaterialCalendarView calendarView;

  @NonNull
  public final FloatingActionButton docPad;

  @NonNull
  public final FloatingActionButton drawingPad;

  @NonNull
  public final RelativeLayout editButton;

  @NonNull
  public final RelativeLayout emptyPageView;

  @NonNull
  public final RelativeLayout fullViewButton;

  @NonNull
  public final RelativeLayout fullViewCard;

  @NonNull
  public final TextView fullViewText;

  @NonNull
  public final ListView listViewForDate;

  @NonNull
  public final FloatingActionMenu menu;

  @NonNull
  public final RelativeLayout shareButton;

  @NonNull
  public final FloatingActionButton voiceNotePad;

  /**
   * Typed as the project's ObservableWebView; if the layout declares another class under
   * webPreview, the assignment in bind throws ClassCastException.
   */
  @NonNull
  public final ObservableWebView webPreview;

  /**
   * Private, so only bind builds instances, and it runs only after every lookup has returned
   * non-null.
   */
  private FragmentTodayBinding(@NonNull FrameLayout rootView,
      @NonNull MaterialCalendarView calendarView, @NonNull FloatingActionButton docPad,
      @NonNull FloatingActionButton drawingPad, @NonNull RelativeLayout editButton,
      @NonNull RelativeLayout emptyPageView, @NonNull RelativeLayout fullViewButton,
      @NonNull RelativeLayout fullViewCard, @NonNull TextView fullViewText,
      @NonNull ListView listViewForDate, @NonNull FloatingActionMenu menu,
      @NonNull RelativeLayout shareButton, @NonNull FloatingActionButton voiceNotePad,
      @NonNull ObservableWebView webPreview) {
    this.rootView = rootView;
    this.calendarView = calendarView;
    this.docPad = docPad;
    this.drawingPad = drawingPad;
    this.editButton = editButton;
    this.emptyPageView = emptyPageView;
    this.fullViewButton = fullViewButton;
    this.fullViewCard = fullViewCard;
    this.fullViewText = fullViewText;
    this.listViewForDate = listViewForDate;
    this.menu = menu;
    this.shareButton = shareButton;
    this.voiceNotePad = voiceNotePad;
    this.webPreview = webPreview;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  /**
   * With no parent, the inflater has no ViewGroup to take layout params from, and the root is
   * returned unattached.
   */
  @NonNull
  public static FragmentTodayBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentTodayBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here. The parent, when given, only supplies layout params, and
    // attaching is done by hand below, so bind receives the inflated layout root rather than the
    // parent.
    View root = inflater.inflate(R.layout.fragment_today, parent, false);
    // parent must be non-null when this is true, or addView throws NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    // Bind runs after attaching, so a missing id throws with the view already added to parent.
    return bind(root);
  }

  /**
   * Also binds a tree inflated elsewhere, as long as its root is a FrameLayout;
   * ViewBindings.findChildViewById searches below rootView and returns null when an id is absent.
   */
  @NonNull
  public static FragmentTodayBinding bind(@NonNull View rootView) {
    // Holds the id being tried, so after a break it still names the first view that was not found.
    int id;
    // Any failed lookup breaks to the throw after this block and skips construction; the label and
    // the later String share a name, which Java allows because labels have their own namespace.
    missingId: {
      // Lookups stop at the first miss. If calendarView and doc_pad resolve but drawing_pad does
      // not, id stays R.id.drawing_pad and the ten later ids are never looked up.
      id = R.id.calendarView;
      MaterialCalendarView calendarView = ViewBindings.findChildViewById(rootView, id);
      if (calendarView == null) {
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

      id = R.id.edit_button;
      RelativeLayout editButton = ViewBindings.findChildViewById(rootView, id);
      if (editButton == null) {
        break missingId;
      }

      id = R.id.emptyPageView;
      RelativeLayout emptyPageView = ViewBindings.findChildViewById(rootView, id);
      if (emptyPageView == null) {
        break missingId;
      }

      id = R.id.full_view_button;
      RelativeLayout fullViewButton = ViewBindings.findChildViewById(rootView, id);
      if (fullViewButton == null) {
        break missingId;
      }

      id = R.id.full_view_card;
      RelativeLayout fullViewCard = ViewBindings.findChildViewById(rootView, id);
      if (fullViewCard == null) {
        break missingId;
      }

      id = R.id.full_view_text;
      TextView fullViewText = ViewBindings.findChildViewById(rootView, id);
      if (fullViewText == null) {
        break missingId;
      }

      id = R.id.listViewForDate;
      ListView listViewForDate = ViewBindings.findChildViewById(rootView, id);
      if (listViewForDate == null) {
        break missingId;
      }

      id = R.id.menu;
      FloatingActionMenu menu = ViewBindings.findChildViewById(rootView, id);
      if (menu == null) {
        break missingId;
      }

      id = R.id.share_button;
      RelativeLayout shareButton = ViewBindings.findChildViewById(rootView, id);
      if (shareButton == null) {
        break missingId;
      }

      id = R.id.voice_note_pad;
      FloatingActionButton voiceNotePad = ViewBindings.findChildViewById(rootView, id);
      if (voiceNotePad == null) {
        break missingId;
      }

      id = R.id.webPreview;
      ObservableWebView webPreview = ViewBindings.findChildViewById(rootView, id);
      if (webPreview == null) {
        break missingId;
      }

      // Reached only when all thirteen lookups succeed; the cast throws ClassCastException if the
      // root is not a FrameLayout.
      return new FragmentTodayBinding((FrameLayout) rootView, calendarView, docPad, drawingPad,
          editButton, emptyPageView, fullViewButton, fullViewCard, fullViewText, listViewForDate,
          menu, shareButton, voiceNotePad, webPreview);
    }
    // getResourceName gives the full name in package:type/entry form for the message.
    String missingId = rootView.getResources().getResourceName(id);
    // A layout out of step with this class fails here at bind time rather than later on a null
    // field.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
