/*
 * Shows every document stored for one date in a swipeable pager and lets the user step a day back
 * or forward. onCreate reads the date and an optional preferred document from the intent extras,
 * then startViewPagerForDate gathers document keys with getDocs and installs a fresh
 * ViewPagerAdapter, as do the arrow buttons after factorDate shifts the date. On a first visit
 * with the tutorial on, a chain of guides runs, each step starting the next on positive().
 * onResume sends the user to PhoneLockActivity when phone lock is on, and goDoc opens the editor
 * after clearing the task.
 */
package in.daltafen.app.daltafen.date_view;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import in.daltafen.app.daltafen.EditorActivity;
import in.daltafen.app.daltafen.FriendsActivity;
import in.daltafen.app.daltafen.PhoneLockActivity;
import in.daltafen.app.daltafen.R;
import in.daltafen.app.daltafen.android_abstract.AppBaseActivity;
import in.daltafen.app.daltafen.classes.DocSharingUtils;
import in.daltafen.app.daltafen.classes.IntentUtils;
import in.daltafen.app.daltafen.classes.Utils;
import in.daltafen.app.daltafen.commonInterfaces.CallableService;
import in.daltafen.app.daltafen.commonInterfaces.GoToEditorCallable;

import java.text.DateFormat;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;
import java.util.Locale;
import java.util.Objects;
import java.util.Set;

public class DateViewActivity extends AppBaseActivity implements  WebFragment.OnFragmentInteractionListener, ImageFragment.OnFragmentInteractionListener, VoiceFragment.OnFragmentInteractionListener, GoToEditorCallable {


    /**
     * Date key in unpadded yyyy-M-d form, which factorDate both parses and writes back.
     */
    private String date;

    private RelativeLayout emptyDocument;
    private ImageView right;
    private ImageView left;
    private TextView dateView;
    private ViewPager viewPager;
    private RelativeLayout toolbar;
    /**
     * Starts true so the onResume right after onCreate only clears it; later resumes with phone
     * lock on set it and open the lock screen, and coming back from that screen clears it again
     * without reopening.
     */
    public boolean waitingForLockAuth = true;
    private IntentUtils intentUtils;
    private DocSharingUtils docSharingUtils;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        setActivityContext(this,true);
        setContentView(R.layout.activity_date_view);
        super.onCreate(savedInstanceState);
        Intent intent = getIntent();
        initViews();
        initListeners();
        // Built before the pager is started because the adapter receives both helpers.
        intentUtils = new IntentUtils(db, utils, this);
        docSharingUtils = new DocSharingUtils(this, utils, db, getColorPrimaryDark(), positiveButton);
        // requireNonNull throws only when the intent carries no extras at all; a missing "date"
        // key yields null and is handled below.
        date = Objects.requireNonNull(intent.getExtras()).getString("date");
        String docName = Objects.requireNonNull(intent.getExtras()).getString("docName");
        if (date == null) {
            backWithError();
        }
        startViewPagerForDate(docName);
    }

    public void refreshDate(String date){
        this.date = date;
        // An empty preferred name means pages follow the stored set's order only.
        startViewPagerForDate("");
        startSync();
    }

    private void goToPhoneLock(){
        Intent intent = new Intent(this, PhoneLockActivity.class);
        intent.putExtra("isResume", true);
        startActivity(intent);
    }

    @Override
    public void onResume() {
        super.onResume();
        if (Utils.isPhoneLockEnabled(db) && !waitingForLockAuth){
            waitingForLockAuth = true;
            goToPhoneLock();
        }else{
            waitingForLockAuth = false;
        }
    }

    /**
     * Builds the page order: the preferred docName first when non-empty, then each key in the
     * stored multi-doc set for this date. The date key itself is added to the set when plain data
     * is stored under it. The contains check drops repeats, so a docName that is also in the set
     * shows once.
     */
    private List<String> getDocs(String docName) {
        Set<String> s = db.getStringSet(utils.getMultiDocKey(date));
        if (!(db.getData(date) == null || db.getData(date).equals(""))) {
            s.add(date);
        }
        List<String> docs = new ArrayList<>();
        if (docName != null && !docName.equals("")) {
            docs.add(docName);
        }
        for (String a: s) {
            if (!docs.contains(a)) {
                docs.add(a);
            }
        }
        return docs;
    }

    @Override
    public void onFragmentInteraction(Uri uri) {

    }

    public void goToContacts(){
        //call startActivity for contacts
        Intent i = new Intent(DateViewActivity.this, FriendsActivity.class);
        startActivity(i);
        // Custom fade animations replace the default transition.
        overridePendingTransition(R.anim.fadeout, R.anim.fadein);
    }


    private void startViewPagerForDate(String docName){
        // The label is set before the empty check, so it shows the date even when it has no
        // documents.
        dateView.setText(utils.getFormatedDate(date));
        List<String> docs = getDocs(docName);
        if (docs.isEmpty()) {
            emptyDocument.setVisibility(View.VISIBLE);
            viewPager.setVisibility(View.GONE);
        } else {
            emptyDocument.setVisibility(View.GONE);
            viewPager.setVisibility(View.VISIBLE);
            // A new adapter is installed on every call, replacing any pages for the previous date.
            ViewPagerAdapter adapter = new ViewPagerAdapter(getSupportFragmentManager(), docs, utils, db, sqlite, date, intentUtils, docSharingUtils, "");
            viewPager.setAdapter(adapter);
        }
        // Runs for an empty list too; with zero documents neither tutorial branch matches.
        initShowCaseView(docs);
    }

    private void initShowCaseView(List<String> docs) {
        // More than one document starts the chain at the swipe guide; exactly one starts at the
        // next-date guide.
        if (db.getDataBoolean("show_tutorial")) {
            if (docs.size() > 1 && !db.getDataBoolean("date_view_activity_multiple_showcase_done")) {
                showSwipeShowCaseGuide();
            } else if (docs.size() == 1 && !db.getDataBoolean("date_view_activity_single_showcase_done")) {
                showNextDateGuide(false);
            }
        }
    }

    private void showSwipeShowCaseGuide() {

        CallableService cs = new CallableService() {
            @Override
            public void positive() {
                showNextDateGuide(true);
            }

            @Override
            public void negative() {

            }
        };
        // The swipe hint is anchored on the pager that shows the documents.
        utils.showGuide(DateViewActivity.this, viewPager, "Document Details", "This date has multiple documents. Swipe right to view the next document for the same date.", cs);
    }

    private void showNextDateGuide(final boolean hasMultipleDocs) {

        CallableService cs = new CallableService() {
            @Override
            public void positive() {
                showPreviousDateGuide(hasMultipleDocs);
            }

            @Override
            public void negative() {

            }
        };
        // Anchored on the right arrow, whose click listener moves forward one day.
        utils.showGuide(DateViewActivity.this, right, "Next Date", "Click here to view the documents of the next date in full view mode.", cs);
    }

    /**
     * hasMultipleDocs true marks both tutorials done, since the multi-doc chain already showed the
     * single-doc steps too.
     */
    private void showPreviousDateGuide(final boolean hasMultipleDocs) {

        CallableService cs = new CallableService() {
            @Override
            public void positive() {
                if (hasMultipleDocs) {
                    db.setDataBoolean("date_view_activity_multiple_showcase_done", true);
                    db.setDataBoolean("date_view_activity_single_showcase_done", true);
                } else {
                    db.setDataBoolean("date_view_activity_single_showcase_done", true);
                }
            }

            @Override
            public void negative() {

            }
        };
        // Completing this last step is the only place the done flags are stored.
        utils.showGuide(DateViewActivity.this, left, "Previous Date", "Click here to view the documents of the previous date in full view mode.", cs);
    }


    private void initViews() {
        left = findViewById(R.id.left);
        right = findViewById(R.id.right);
        dateView = findViewById(R.id.date);
        viewPager = findViewById(R.id.view_pager);
        emptyDocument = findViewById(R.id.empty_document);
        toolbar = findViewById(R.id.toolbar_layout);
    }

    private void initListeners(){
        // Each arrow shifts the date and rebuilds the pager with no preferred document.
        left.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                factorDate(-1);
                startViewPagerForDate("");
            }
        });

        right.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                factorDate(1);
                startViewPagerForDate("");
            }
        });
    }

    @Override
    public void goDoc(int year, int day, int month, String docName, String docNewOldType) {
        goToEditorStartProcess(year, day, month, docName, docNewOldType);
    }

    public void goToEditorStartProcess(int year, int day, int month, String pageName, String docOldNewType) {
        Intent i = new Intent(DateViewActivity.this, EditorActivity.class);
        // These flags together with finishAffinity leave the editor as the only activity in a new
        // task, so back does not return here.
        i.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
        // The editor receives the content key built from year, day and month instead of this
        // activity's date string.
        String key = utils.getContentKey(year, day, month);
        i.putExtra("Date", key);
        i.putExtra("pageName", pageName);
        i.putExtra("docOldNewType", docOldNewType);
        finishAffinity();
        startActivity(i);
        finish();
        // Zero animations make the switch to the editor instant.
        overridePendingTransition(0, 0);
    }

    private void factorDate(int val) {
        // Unpadded pattern: it parses both padded and unpadded input, and the result is written
        // back unpadded.
        DateFormat format = new SimpleDateFormat("yyyy-M-d", Locale.ENGLISH);
        try {
            Date date = format.parse(this.date);
            Calendar c = Calendar.getInstance();
            c.setTime(date);
            // Calendar.add rolls across month and year ends, so one day after a month's last day
            // becomes day 1 of the next month.
            c.add(Calendar.DATE, val);
            date = c.getTime();
            this.date = format.format(date);
        } catch (ParseException e) {
            e.printStackTrace();
        }
    }

    private void backWithError() {
        onBackPressed();
    }


}
