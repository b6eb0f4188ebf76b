/*
 * Shows the documents of one folder as swipeable pages. The launching intent supplies the folder
 * key, the page to open and a document list. Folder entries are dropped from that list while the
 * opened page's index is recorded, and the result feeds a ViewPagerAdapter together with the db,
 * utils, sqlite and folderUtils helpers this activity inherits. First-run guides are chained
 * through flags in Db, a phone lock is requested on later resumes, and both the back arrow and
 * system back return to HomeActivity on the same folder and page.
 */
package in.daltafen.app.daltafen.collection_view;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import in.daltafen.app.daltafen.HomeActivity;
import in.daltafen.app.daltafen.PhoneLockActivity;
import in.daltafen.app.daltafen.R;
import in.daltafen.app.daltafen.android_abstract.AppBaseActivity;
import in.daltafen.app.daltafen.classes.DocSharingUtils;
import in.daltafen.app.daltafen.classes.IntentUtils;
import in.daltafen.app.daltafen.classes.Utils;
import in.daltafen.app.daltafen.commonInterfaces.CallableService;
import in.daltafen.app.daltafen.date_view.ImageFragment;
import in.daltafen.app.daltafen.date_view.ViewPagerAdapter;
import in.daltafen.app.daltafen.date_view.VoiceFragment;
import in.daltafen.app.daltafen.date_view.WebFragment;

import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

public class CollectionViewActivity extends AppBaseActivity implements WebFragment.OnFragmentInteractionListener,
        ImageFragment.OnFragmentInteractionListener,
        VoiceFragment.OnFragmentInteractionListener {
    private String folderKey, docName;
    private List<String> docList;
    private ImageView back;
    private RelativeLayout emptyDocument, titleBar;
    private ViewPager viewPager;
    private TextView title;
    private DocSharingUtils docSharingUtils;
    private IntentUtils intentUtils;
    /**
     * Position of the opened page within the filtered docList; stays 0 when docName is not in it.
     */
    private int defaultPageIndex = 0;
    /**
     * Starts true so the resume right after creation does not ask for the lock; see onResume.
     */
    public boolean waitingForLockAuth = true;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        if(getSupportActionBar()!=null){
            getSupportActionBar().hide();
        }
        setActivityContext(this, true);
        setContentView(R.layout.activity_collection_view);
        super.onCreate(savedInstanceState);
        final Intent appSettingsIntent = getIntent();
        initViews();
        initListeners();
        intentUtils = new IntentUtils(db, utils, this);
        docSharingUtils = new DocSharingUtils(this, utils, db, getColorPrimaryDark(), positiveButton);
        // requireNonNull throws only when the intent has no extras at all; a missing key yields
        // null instead.
        folderKey = Objects.requireNonNull(appSettingsIntent.getExtras()).getString("folderKey");
        docName = Objects.requireNonNull(appSettingsIntent.getExtras()).getString("pageName");
        docList = Objects.requireNonNull(appSettingsIntent.getExtras()).getStringArrayList("docList");
        removeFoldersFromDocList();
        // Without a folder key the activity leaves at once through the back path.
        if (folderKey == null) {
            backWithError();
            return;
        }
        String folderName = folderUtils.getFolderDisplayNameFromKeyForNoteBook(folderKey);
        title.setText(utils.getControlledDisplayNameFromName(folderName));
        startViewPager();
    }

    /**
     * Example: docList ['a', 'F', 'b'] with 'F' a folder and docName 'b' becomes ['a', 'b'] with
     * defaultPageIndex 1; if docName appears twice, the later index wins.
     */
    private void removeFoldersFromDocList() {
        List<String> newDocList = new ArrayList<>();
        for (int i = 0; i < docList.size(); i++) {
            String pageName = docList.get(i);
            if(!folderUtils.isValidFolderForPage(pageName)){
                newDocList.add(pageName);
                if(pageName.equals(docName)){
                    defaultPageIndex = newDocList.size() - 1;
                }
            }
        }
        docList = newDocList;
    }

    private void goToPhoneLock() {
        Intent i = new Intent(this, PhoneLockActivity.class);
        i.putExtra("isResume", true);
        startActivity(i);
    }

    @Override
    public void onResume() {
        super.onResume();
        // Trace: the first resume finds the flag true and clears it; a later resume with the lock
        // on sets it and opens PhoneLockActivity; coming back from there finds it true and only
        // clears it, so the lock screen does not reopen in a loop.
        if (Utils.isPhoneLockEnabled(db) && !waitingForLockAuth) {
            waitingForLockAuth = true;
            goToPhoneLock();
        }else{
            waitingForLockAuth = false;
        }
    }

    private List<String> getDocs(String folderKey) {
        return folderUtils.getFolderContentListForPage(folderKey);
    }

    private void startViewPager() {
        // Emptiness is judged from the folder's content list as folderUtils reports it, not from
        // the filtered docList that the pager shows.
        List<String> dateList = getDocs(folderKey);
        if (dateList.isEmpty()) {
            emptyDocument.setVisibility(View.VISIBLE);
            viewPager.setVisibility(View.GONE);
        } else {
            emptyDocument.setVisibility(View.GONE);
            viewPager.setVisibility(View.VISIBLE);
            ViewPagerAdapter adapter = new ViewPagerAdapter(getSupportFragmentManager(), docList, utils, db, sqlite, "", intentUtils, docSharingUtils, folderKey);
            viewPager.setAdapter(adapter);
            // With an empty docList the index 0 is not below the size, so no page is selected.
            if (defaultPageIndex < docList.size()) {
                viewPager.setCurrentItem(defaultPageIndex);
            }

            // The title guide comes first; the swipe tip needs more than one document and shows
            // either right after that guide is confirmed or on a later visit.
            if (db.getDataBoolean("show_tutorial")) {
                if (!db.getDataBoolean("collection_view_activity_multiple_showcase_done")) {
                    showCollectionGuide();
                }else if(docList.size()>1) {
                    if (!db.getDataBoolean("collection_view_activity_multiple_swipe_showcase_done")) {
                        showSwipeTip();
                    }
                }
            }
        }
    }

    private void showCollectionGuide() {
        String title = "Info";
        String content = "This shows the name of current selected folder";
        utils.showGuide(this, titleBar, title, content, new CallableService() {
            @Override
            public void positive() {
                // Only the positive answer records the guide as done; negative() sets nothing, so
                // the guide returns on the next visit.
                db.setDataBoolean("collection_view_activity_multiple_showcase_done", true);
                if(docList.size()>1) {
                    if (!db.getDataBoolean("collection_view_activity_multiple_swipe_showcase_done")) {
                        showSwipeTip();
                    }
                }
            }

            @Override
            public void negative() {

            }
        });
    }

    private void showSwipeTip() {
        String mTitle = "Tip";
        String mContent = "Swipe left or right to browse through documents in the current folder";
        utils.showGuide(this, viewPager, mTitle, mContent, new CallableService() {
            @Override
            public void positive() {
                db.setDataBoolean("collection_view_activity_multiple_swipe_showcase_done", true);
            }

            @Override
            public void negative() {

            }
        });
    }

    private void initViews() {
        back = findViewById(R.id.back);
        title = findViewById(R.id.title);
        viewPager = findViewById(R.id.view_pager);
        emptyDocument = findViewById(R.id.empty_document);
        titleBar = findViewById(R.id.titleBar);
    }

    private void initListeners() {
        back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                gotBack();
            }
        });
    }

    private void backWithError() {
        onBackPressed();
    }

    /**
     * Opens HomeActivity on the OtherPages fragment with the folder and page to reselect, then
     * finishes this activity; folderKey is null on the error path.
     */
    public void gotBack() {
        Intent mainIntent = new Intent(this, HomeActivity.class);
        mainIntent.putExtra("folderKey", folderKey);
        mainIntent.putExtra("fragment", "OtherPages");
        mainIntent.putExtra("pageName", docName);
        startActivity(mainIntent);
        overridePendingTransition(R.anim.fadeout, R.anim.fadein);
        finish();
    }

    @Override
    public void onBackPressed() {
        // gotBack already starts HomeActivity and finishes, and super.onBackPressed then runs the
        // default back handling as well.
        gotBack();
        super.onBackPressed();
    }

    @Override
    public void onFragmentInteraction(Uri uri) {
        // Do nothing
    }
}
