/*
 * Screen showing a single page, named by the pageName extra, in a ViewPager whose adapter receives
 * that one-item list together with the folderKey extra and the shared helpers. It applies the same
 * resume-time phone lock as the app's other screens, skipping it on the first resume after
 * creation.
 */
package in.daltafen.app.daltafen;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;

import androidx.viewpager.widget.ViewPager;

import in.daltafen.app.daltafen.android_abstract.AppBaseActivity;
import in.daltafen.app.daltafen.classes.DocSharingUtils;
import in.daltafen.app.daltafen.classes.IntentUtils;
import in.daltafen.app.daltafen.classes.Utils;
import in.daltafen.app.daltafen.date_view.ImageFragment;
import in.daltafen.app.daltafen.date_view.ViewPagerAdapter;
import in.daltafen.app.daltafen.date_view.VoiceFragment;
import in.daltafen.app.daltafen.date_view.WebFragment;

import java.util.ArrayList;
import java.util.List;

public class FileViewActivity extends AppBaseActivity implements
        WebFragment.OnFragmentInteractionListener, ImageFragment.OnFragmentInteractionListener, VoiceFragment.OnFragmentInteractionListener{

    ViewPager viewPager;
    /**
     * Starts true so the first onResume only clears it; a later onResume with the lock enabled
     * sets it true again and shows PhoneLockActivity.
     */
    public boolean waitingForLockAuth = true;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        setActivityContext(this, true);
        setContentView(R.layout.activity_file_view);
        super.onCreate(savedInstanceState);

        Intent intent = getIntent();
        String pageName = intent.getExtras().getString("pageName");
        String folderKey = intent.getExtras().getString("folderKey");
        List<String> pageNames = new ArrayList<>();
        pageNames.add(pageName);
        // Both helpers are built here and passed to the adapter, so every page fragment works with
        // the same instances.
        IntentUtils intentUtils = new IntentUtils(db, utils, this);
        DocSharingUtils docSharingUtils = new DocSharingUtils(this, utils, db, getColorPrimaryDark(), positiveButton);
        initViews();
        // The adapter gets a one-element page list, so the pager holds exactly one page.
        ViewPagerAdapter adapter = new ViewPagerAdapter(getSupportFragmentManager(), pageNames, utils, db, sqlite, null, intentUtils, docSharingUtils, folderKey);
        viewPager.setAdapter(adapter);
    }

    @Override
    public void onResume() {
        super.onResume();

        if (Utils.isPhoneLockEnabled(db) && !waitingForLockAuth){
            waitingForLockAuth = true;
            goToPhoneLock();
        } else {
            waitingForLockAuth = false;
        }
    }

    private void goToPhoneLock() {
        Intent intent = new Intent(this, PhoneLockActivity.class);
        intent.putExtra("isResume", true);
        startActivity(intent);
    }

    private void initViews() {
        viewPager = findViewById(R.id.view_pager);
    }

    @Override
    public void onFragmentInteraction(Uri uri) {

    }
}
