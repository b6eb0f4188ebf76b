/*
 * Shows one day at a time and sends the day's pages to the screens that view, edit, draw, record
 * or delete them. The selected day is kept in date as year-month-day text. onResume and every
 * calendar change call showDate, which reads the day's page keys, switches the empty view, the
 * list, the preview card and the toolbar's delete button, and sets previewKey to the first written
 * page. The preview loads asynchronously through showPreview and showHtml. List rows call back
 * into call with an operation, and every deletion goes through confirmDelete, which asks first and
 * then has HomeActivity reload this fragment for the same day.
 */
package in.daltafen.app.daltafen.home_fragments;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.text.format.DateFormat;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;

import com.prolificinteractive.materialcalendarview.CalendarDay;
import com.prolificinteractive.materialcalendarview.MaterialCalendarView;
import com.prolificinteractive.materialcalendarview.OnDateSelectedListener;

import in.daltafen.app.daltafen.HomeActivity;
import in.daltafen.app.daltafen.PageViewActivity;
import in.daltafen.app.daltafen.R;
import in.daltafen.app.daltafen.adatpers.ListViewAdapterForDate;
import in.daltafen.app.daltafen.classes.Constants;
import in.daltafen.app.daltafen.classes.Db;
import in.daltafen.app.daltafen.classes.DocSharingUtils;
import in.daltafen.app.daltafen.classes.IntentUtils;
import in.daltafen.app.daltafen.classes.Utils;
import in.daltafen.app.daltafen.commonInterfaces.CallableHomeList;
import in.daltafen.app.daltafen.commonInterfaces.CallableService;
import in.daltafen.app.daltafen.databinding.FragmentTodayBinding;
import in.daltafen.app.daltafen.date_view.DateViewActivity;
import in.daltafen.app.daltafen.draw_editor.DrawActivity;
import in.daltafen.app.daltafen.enums.DocOperation;
import in.daltafen.app.daltafen.voice_editor.VoiceRecorder;

import java.util.ArrayList;
import java.util.Date;
import java.util.HashSet;
import java.util.Set;

/**
 * The diary's day screen: the calendar, the chosen day's pages, a preview of its first written
 * page, and the pads that add a page, a drawing or a voice note to that day.
 */
public class TodayFragment extends Fragment implements CallableHomeList {

    /**
     * Day on screen, in the "yyyy-M-d" form that getMultiDocKey and the date extras receive; null
     * or empty means today.
     */
    private String date = "";
    /**
     * Key of the day's first written page, or "" when there is none; the full view, edit and share
     * buttons all act on it.
     */
    private String previewKey = "";
    private FragmentTodayBinding binding;
    private HomeActivity home;
    private Db db;
    private Utils utils;
    private IntentUtils intentUtils;
    private DocSharingUtils docSharingUtils;

    /**
     * Read in onCreateView to set the calendar, so it is meant to be called before the view is
     * created. A later call changes what the next showDate reads but does not move the calendar.
     */
    public void setDate(String date) {
        this.date = date;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        binding = FragmentTodayBinding.inflate(inflater, container, false);
        home = (HomeActivity) requireActivity();
        home.showActionBar();
        db = home.db;
        utils = home.utils;
        intentUtils = new IntentUtils(db, utils, home);
        docSharingUtils = new DocSharingUtils(home, utils, db, home.getColorPrimaryDark(), home.positiveButton);
        if (date == null || date.equals("")) {
            // Months and days carry no leading zeros, the same form initListeners builds from the
            // calendar.
            date = (String) DateFormat.format("yyyy-M-d", new Date());
        }
        // Splitting on "-" gives year, month and day in that order, each parsed as a number; text
        // in any other form throws here.
        String[] parts = date.split("-");
        binding.calendarView.setSelectedDate(CalendarDay.from(Integer.parseInt(parts[0]), Integer.parseInt(parts[1]), Integer.parseInt(parts[2])));
        // JavaScript is enabled so scripts inside the displayed page HTML run in the preview.
        binding.webPreview.getSettings().setJavaScriptEnabled(true);
        initListeners();
        return binding.getRoot();
    }

    @Override
    public void onResume() {
        super.onResume();
        // The list and preview are rebuilt here, not only in onCreateView, so they are fresh after
        // returning from an editor or the recorder.
        showDate();
    }

    @Override
    public void onDestroyView() {
        // The toolbar's delete button deletes this fragment's day, so it leaves with it.
        home.hideDeleteDate();
        super.onDestroyView();
    }

    private void showDate() {
        // The set is copied into a list because the adapter takes an ArrayList; whether it is
        // empty decides every visibility below.
        ArrayList<String> docs = new ArrayList<>(db.getStringSet(utils.getMultiDocKey(date)));
        int listVisibility = docs.isEmpty() ? View.GONE : View.VISIBLE;
        binding.emptyPageView.setVisibility(docs.isEmpty() ? View.VISIBLE : View.GONE);
        binding.listViewForDate.setVisibility(listVisibility);
        binding.fullViewCard.setVisibility(listVisibility);
        // The delete-day button appears only while the day has pages to delete.
        if (docs.isEmpty()) {
            home.hideDeleteDate();
        } else {
            home.showDeleteDate();
        }
        binding.listViewForDate.setAdapter(new ListViewAdapterForDate(home, docs, false, "date", utils, home.folderUtils, false, this));

        // An empty result hides the preview, edit and share buttons and skips loading.
        previewKey = utils.getFirstDocNameForDate(date);
        int previewVisibility = previewKey.equals("") ? View.GONE : View.VISIBLE;
        binding.webPreview.setVisibility(previewVisibility);
        binding.editButton.setVisibility(previewVisibility);
        binding.shareButton.setVisibility(previewVisibility);
        if (!previewKey.equals("")) {
            showPreview(previewKey);
        }
    }

    private void showPreview(final String key) {
        // The page file may have to be loaded first. If loading fails, the preview shows the
        // default web content instead of staying blank.
        utils.loadFileIfNotLoaded(key, new CallableService() {
            @Override
            public void positive() {
                showHtml(key, Utils.getContentHtml(utils.getDocumentDataFromDB(key), Constants.defaultWebContent));
            }

            @Override
            public void negative() {
                showHtml(key, Constants.defaultWebContent);
            }
        });
    }

    private void showHtml(String key, String contentHtml) {
        // A slower load of a day chosen earlier must not replace the current day's preview.
        if (key.equals(previewKey)) {
            String html = utils.getHtmlDisplayContent(contentHtml, Constants.defaultWebContent, home, true);
            binding.webPreview.loadDataWithBaseURL(null, html, "text/html", "utf-8", null);
        }
    }

    private void initListeners() {
        binding.calendarView.setOnDateChangedListener(new OnDateSelectedListener() {
            @Override
            public void onDateSelected(MaterialCalendarView widget, CalendarDay day, boolean selected) {
                // Rebuilds date in the same unpadded year-month-day form and refreshes at once,
                // without waiting for onResume.
                date = day.getYear() + "-" + day.getMonth() + "-" + day.getDay();
                showDate();
            }
        });
        binding.fullViewButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                openDateView(previewKey);
            }
        });
        binding.editButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                editDoc(previewKey, binding.fullViewCard);
            }
        });
        binding.shareButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                docSharingUtils.showSharingOptions(previewKey, binding.webPreview, "home", home, noContactsDialog());
            }
        });
        binding.docPad.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Each pad closes the floating menu without animation before it either leaves the
                // screen or shows a limit notice.
                binding.menu.close(false);
                // When the document limit is reached, HomeActivity shows its notice and no editor
                // opens; otherwise the editor starts with an empty key for this day.
                if (utils.isDocumentCountLimitReached()) {
                    home.showDocumentLimitReached();
                } else {
                    editDoc("", binding.getRoot());
                }
            }
        });
        binding.drawingPad.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                binding.menu.close(false);
                if (utils.isDrawingCountLimitReached()) {
                    home.showDrawingLimitReached();
                } else {
                    openDraw(date);
                }
            }
        });
        binding.voiceNotePad.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                binding.menu.close(false);
                if (utils.isAudioCountLimitReached()) {
                    home.showAudioLimitReached();
                } else {
                    open(new Intent(home, VoiceRecorder.class).putExtra("date", date));
                }
            }
        });
        // The delete button belongs to the HomeActivity toolbar. Its listener reads date on each
        // click, so it deletes the day shown at that moment, with every key that day holds.
        home.getDeleteDate().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                confirmDelete("Delete day", "Delete all pages of this day?", new ArrayList<>(db.getStringSet(utils.getMultiDocKey(date))));
            }
        });
    }

    /**
     * Called from the rows of ListViewAdapterForDate. For VIEW, DOCS pages open in
     * PageViewActivity and every other type opens in the date view. For EDIT, drawings reopen
     * DrawActivity with the key as page name and every other type goes to the text editor. DELETE
     * asks about that single key.
     */
    @Override
    public void call(String key, DocOperation operation, View view) {
        String type = utils.getTypeOfDocument(key);
        switch (operation) {
            case VIEW:
                if (type.equals(Constants.DOCS)) {
                    open(new Intent(home, PageViewActivity.class).putExtra("docName", key).putExtra("type", "categoryListDoc"));
                } else {
                    openDateView(key);
                }
                break;
            case EDIT:
                if (type.equals(Constants.DRAW)) {
                    openDraw(key);
                } else {
                    editDoc(key, view);
                }
                break;
            case DELETE:
                ArrayList<String> keys = new ArrayList<>();
                keys.add(key);
                confirmDelete("Delete page", "Delete this page?", keys);
                break;
        }
    }

    private void confirmDelete(String title, String message, final ArrayList<String> keys) {
        utils.showWarning(home, title, message, "Delete", "Cancel", new CallableService() {
            @Override
            public void positive() {
                // Each deleteDoc rereads the day's set, so removing every key of the day one after
                // another ends with an empty set and the date dropped.
                for (String key : keys) {
                    deleteDoc(key);
                }
                // HomeActivity rebuilds the fragment for the same day instead of this code
                // patching the visible list.
                home.reloadTodaysFragment(date);
            }

            @Override
            public void negative() {
            }
        });
    }

    private void deleteDoc(String key) {
        // Works on a copy of the day's set and writes it back under the same key.
        Set<String> docs = new HashSet<>(db.getStringSet(utils.getMultiDocKey(date)));
        docs.remove(key);
        db.setStringSet(utils.getMultiDocKey(date), docs);
        // Once the last page is gone, the day is also removed from the set of dates that have
        // pages.
        if (docs.isEmpty()) {
            Set<String> dates = new HashSet<>(db.getStringSet(Constants.dateKeys));
            dates.remove(date);
            db.setStringSet(Constants.dateKeys, dates);
        }
        // After the key leaves the day, the page is queued for deletion, its stored data is
        // removed and its row in the date, document and category table is deleted.
        utils.addPageInDeleteQueue(key);
        utils.deleteDocumentDataFromDB(key);
        home.sqlite.deleteDateDocCategoryData(date, key, home);
    }

    private void editDoc(String key, View view) {
        intentUtils.startTextEditor(date, key, view, home);
    }

    private void openDraw(String pageName) {
        // From the drawing pad pageName is the day itself; from an EDIT on a drawing it is the
        // drawing's key.
        open(new Intent(home, DrawActivity.class).putExtra("pageName", pageName).putExtra("date", date));
    }

    private void openDateView(String docName) {
        open(new Intent(home, DateViewActivity.class).putExtra("date", date).putExtra("docName", docName));
    }

    private void open(Intent intent) {
        // Coming back from the app's own screens must not ask for the lock again.
        home.waitingForLockAuth = true;
        startActivity(intent);
        // Swaps the default activity transition for the app's fade animations.
        home.overridePendingTransition(R.anim.fadeout, R.anim.fadein);
    }

    private AlertDialog.Builder noContactsDialog() {
        // Builds the dialog but does not show it; it is handed to the sharing options, and its
        // positive button opens the contacts screen through HomeActivity.
        return new AlertDialog.Builder(home)
                .setTitle("No contacts")
                .setMessage("Add a contact to share your pages with.")
                .setPositiveButton("Add contact", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        home.goToContacts();
                    }
                })
                .setNegativeButton("Cancel", null);
    }

    public interface OnFragmentInteractionListener {
        void onFragmentInteraction(Uri uri);
    }
}
