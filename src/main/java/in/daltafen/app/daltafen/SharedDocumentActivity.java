/*
 * Hosts a two-tab screen of shared documents: "By Others" at position 0 and "By You" at position
 * 1, each page a SharedDocumentsFragment built with its own position. The tab strip and the
 * ViewPager are linked both ways, so a swipe moves the selected tab and a tab tap moves the pager.
 * A banner ad fills the banner container. onResume sends the user to the phone lock screen when
 * the screen is returned to with phone lock enabled.
 */
package in.daltafen.app.daltafen;

import android.content.Context;
import android.content.Intent;
import android.content.res.ColorStateList;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.tabs.TabLayout;

import in.daltafen.app.daltafen.android_abstract.AppBaseActivity;
import in.daltafen.app.daltafen.classes.Utils;
import in.daltafen.app.daltafen.shared_documents_fragments.SharedDocumentsFragment;

public class SharedDocumentActivity extends AppBaseActivity {

    ImageView back;
    TabLayout tabLayout;
    ViewPager viewPager;

    /**
     * Starts true so the first onResume after creation only clears it and does not ask for the
     * lock. It is public, so code outside this class can set it before leaving the screen to skip
     * the next lock prompt.
     */
    public boolean waitingForLockAuth = true;

    @Override
    protected void onCreate(Bundle savedInstanceState) {

        // The activity context and the layout are set before super.onCreate, so the base class
        // setup runs with this layout already in place.
        setActivityContext(this, true);
        setContentView(R.layout.activity_shared_document);
        super.onCreate(savedInstanceState);

        back = findViewById(R.id.back);
        tabLayout = findViewById(R.id.tabLayout);
        viewPager = findViewById(R.id.viewPager);

        tabLayout.addTab(tabLayout.newTab().setText("By Others"));
        tabLayout.addTab(tabLayout.newTab().setText("By You"));

        tabLayout.setTabGravity(TabLayout.GRAVITY_FILL);

        tabLayout.setTabTextColors(ColorStateList.valueOf(getResources().getColor(R.color.white)));
        tabLayout.setSelectedTabIndicatorColor(getColorAccent());
        tabLayout.setBackgroundColor(getColorPrimary());

        RelativeLayout heading = findViewById(R.id.heading);

        LinearLayout bannerView = findViewById(R.id.banner_container);
        utils.initBannerAd(bannerView, db, this);

        // The tab count is read after both tabs are added, so the adapter reports 2 pages.
        ContacsDocAdapter contacsDocAdapter = new ContacsDocAdapter(this, getSupportFragmentManager(), tabLayout.getTabCount());

        viewPager.setAdapter(contacsDocAdapter);

        // Keeps the selected tab in step with swipes; the tab listener below does the reverse by
        // moving the pager.
        viewPager.addOnPageChangeListener(new TabLayout.TabLayoutOnPageChangeListener(tabLayout));

        tabLayout.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                viewPager.setCurrentItem(tab.getPosition());
            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {

            }

            @Override
            public void onTabReselected(TabLayout.Tab tab) {

            }
        });

        back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                onBackPressed();
            }
        });

    }

    @Override
    public void onResume() {
        super.onResume();
        // Trace: after create, resume sees true and resets it to false with no lock. Leaving and
        // coming back sees false with lock enabled, so the flag becomes true and PhoneLockActivity
        // opens. Returning from it sees true, resets to false, and does not prompt a second time.
        // With lock disabled the flag simply stays false.
        if (Utils.isPhoneLockEnabled(db) && !waitingForLockAuth) {
            waitingForLockAuth = true;
            goToPhoneLock();
        } else {
            waitingForLockAuth = false;
        }
    }

    private void goToPhoneLock () {
        Intent intent = new Intent(this, PhoneLockActivity.class);
        // Marks the lock request as coming from a resume.
        intent.putExtra("isResume", true);
        startActivity(intent);
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
        // Applied after super.onBackPressed finishes the screen, so the close uses the fade
        // animations.
        overridePendingTransition(R.anim.fadeout, R.anim.fadein);
    }

    public class ContacsDocAdapter extends FragmentPagerAdapter {

        private Context myContext;
        int totalTabs;

        public ContacsDocAdapter(Context context, FragmentManager fm, int totalTabs) {
            super(fm);
            myContext = context;
            this.totalTabs = totalTabs;
        }

        // this is for fragment tabs
        @Override
        public Fragment getItem(int position) {
            // Positions follow the tab order added in onCreate. Both cases build the same fragment
            // type, told apart only by the position passed in.
            switch (position) {
                case 0:
                    return new SharedDocumentsFragment(position);
                case 1:
                    return new SharedDocumentsFragment(position);
                default:
                    return null;
            }
        }

        // this counts total number of tabs
        @Override
        public int getCount() {
            return totalTabs;
        }
    }

}
