/*
 * Runs the main screen shown after login. On creation it migrates and fills in stored flags,
 * starts a background upload of pending purchase records, and then either builds the app or sends
 * the user to login or the tutorial. The body of the screen is one frame whose fragment the view*
 * methods swap; each records the screen in currentFragment and currentFragmentObj, and
 * onBackPressed uses these to pick its target. Play Billing connects during initApp, and product
 * details fill two lists that the premium screen reads. Completed purchases pass through
 * handlePurchase into stored records, an acknowledgment queue and a reload, while ads, prompts and
 * the app-lock check in onResume share the key-value store db.
 */
package in.daltafen.app.daltafen;

import android.content.Context;
import android.content.Intent;
import android.content.pm.ResolveInfo;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.os.Parcelable;
import android.text.format.DateFormat;
import android.text.format.DateUtils;
import android.util.Log;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.view.inputmethod.InputMethodManager;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import com.android.billingclient.api.BillingClient;
import com.android.billingclient.api.BillingClientStateListener;
import com.android.billingclient.api.BillingResult;
import com.android.billingclient.api.ConsumeParams;
import com.android.billingclient.api.ConsumeResponseListener;
import com.android.billingclient.api.PendingPurchasesParams;
import com.android.billingclient.api.ProductDetails;
import com.android.billingclient.api.ProductDetailsResponseListener;
import com.android.billingclient.api.Purchase;
import com.android.billingclient.api.PurchasesUpdatedListener;
import com.android.billingclient.api.QueryProductDetailsParams;
import com.android.billingclient.api.QueryProductDetailsResult;
import com.androidnetworking.AndroidNetworking;
import com.androidnetworking.common.Priority;
import com.androidnetworking.error.ANError;
import com.androidnetworking.interfaces.JSONObjectRequestListener;
import com.facebook.ads.Ad;
import com.facebook.ads.AdError;
import com.facebook.ads.AdSettings;
import com.facebook.ads.InterstitialAd;
import com.facebook.ads.InterstitialAdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.FullScreenContentCallback;
import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.interstitial.InterstitialAdLoadCallback;
import com.google.android.material.navigation.NavigationView;
import com.google.common.collect.ImmutableList;

import in.daltafen.app.daltafen.android_abstract.AppBaseActivity;
import in.daltafen.app.daltafen.classes.AnalyticsEvents;
import in.daltafen.app.daltafen.classes.Brick;
import in.daltafen.app.daltafen.classes.Config;
import in.daltafen.app.daltafen.classes.Constants;
import in.daltafen.app.daltafen.classes.Db;
import in.daltafen.app.daltafen.classes.HomeFragmentEnum;
import in.daltafen.app.daltafen.classes.ToastCode;
import in.daltafen.app.daltafen.classes.Utils;
import in.daltafen.app.daltafen.commonInterfaces.Actionable;
import in.daltafen.app.daltafen.commonInterfaces.GoToEditorCallable;
import in.daltafen.app.daltafen.enums.WarningButtonStyle;
import in.daltafen.app.daltafen.home_fragments.BackUpFragment;
import in.daltafen.app.daltafen.home_fragments.BulkReportFragment;
import in.daltafen.app.daltafen.home_fragments.CategoryFragment;
import in.daltafen.app.daltafen.home_fragments.HomeFragment;
import in.daltafen.app.daltafen.home_fragments.ImportFragment;
import in.daltafen.app.daltafen.home_fragments.LocationsFragment;
import in.daltafen.app.daltafen.home_fragments.OtherPagesFragment;
import in.daltafen.app.daltafen.home_fragments.RemoveAdsFragment;
import in.daltafen.app.daltafen.home_fragments.SettingsFragment;
import in.daltafen.app.daltafen.home_fragments.TemplatesFragment;
import in.daltafen.app.daltafen.home_fragments.TodayFragment;
import in.daltafen.app.daltafen.home_fragments.WebFragment;

import java.io.File;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Set;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Implements the callback interfaces of the hosted fragments and GoToEditorCallable, so those
 * fragments can call back into this activity; most shared state lives in the fields below and in
 * db.
 */
public class HomeActivity extends AppBaseActivity
        implements NavigationView.OnNavigationItemSelectedListener, TodayFragment.OnFragmentInteractionListener, BackUpFragment.OnFragmentInteractionListener, ImportFragment.OnFragmentInteractionListener, OtherPagesFragment.OnFragmentInteractionListener, TemplatesFragment.OnFragmentInteractionListener, CategoryFragment.OnFragmentInteractionListener, SettingsFragment.OnFragmentInteractionListener, BulkReportFragment.OnFragmentInteractionListener, RemoveAdsFragment.OnFragmentInteractionListener, GoToEditorCallable {

    /**
     * Toolbar icons whose visibility each view* method sets for its screen; fragments also reach
     * several of them through the getters near the end.
     */
    ImageView deleteDate, categoryFilter, contacts, search, tags, fullReport, goBack;
    Context context;
    FrameLayout frameLayout;
    /**
     * Screen that is showing now; onBackPressed switches on it, so every view* method sets it
     * before it swaps fragments.
     */
    HomeFragmentEnum currentFragment = HomeFragmentEnum.HOME;
    /**
     * Fragment instance now shown; callOnBackForOtherPage casts it, which holds because
     * viewOtherPagesFragment sets it together with OTHER_PAGE.
     */
    Fragment currentFragmentObj = null;
    TextView title;
    View currentFocus;
    /**
     * Tag filter bounds read from the launch intent on the "categories" route and handed to
     * fragments through the getters; null unless that route ran.
     */
    String categoriesToFilter = null, categoriesFromFilter = null;
    RelativeLayout main, splash, cover, loader;
    RelativeLayout toolbarLayout;
    private BillingClient mBillingClient;
    /**
     * Set only in onBillingSetupFinished; the removeads route, the drawer item and the delayed
     * premium banner all require it to be true.
     */
    private boolean billingReady = false;
    /**
     * Read from the launch intent; once subscription details arrive, true makes the premium screen
     * open by itself.
     */
    private boolean isInAppPromo = false;
    /**
     * Set when a Facebook interstitial is displayed, so the resume caused by closing the ad skips
     * the lock screen; onResume clears it again.
     */
    private boolean shouldNotLockOnResume = false;
    /**
     * Starts true, so the first onResume after creation does not open the lock screen; methods
     * that leave for another activity set it true so that one return skips the lock check.
     */
    public boolean waitingForLockAuth = true;
    /**
     * False until the first onResume, which only arms it; later resumes repeat the permission
     * check that initApp already did at start.
     */
    private boolean shouldExecuteOnResume;
    LinearLayout mainApp;
    /**
     * Subscription details from the latest successful query; each response replaces the whole list
     * rather than merging into it.
     */
    List<ProductDetails> mBillingProductDetailsList = new ArrayList<>();
    /**
     * One-time product details, filled by a separate query in getInAppProductsDetails.
     */
    List<ProductDetails> mBillingProductDetailsListInAPP = new ArrayList<>();

    /**
     * Runs on every launch, logged in or not. Stored flags are migrated and given defaults,
     * billing records are re-sent, and the user is routed. The premium banner is then scheduled
     * with a delay, so the billing connection that initApp started has time to report.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setActivityContext(this, "HomeActivity", true);
        setContentView(R.layout.activity_home);
        context = this;
        shouldExecuteOnResume = false;
        // Migrates an older string flag: "true" under isProMode becomes the boolean isPro, and the
        // old key is deleted so the migration does not repeat.
        if (db.getData("isProMode").equals("true")) {
            db.setDataBoolean("isPro", true);
            db.deleteData("isProMode");
        }

        // Fills in the ad defaults before anything below reads adsType or the reward timer.
        AdCover();
        AdSettings.setIntegrationErrorMode(AdSettings.IntegrationErrorMode.INTEGRATION_ERROR_CALLBACK_MODE);
        // Re-sends any purchase records the server has not yet confirmed, on its own thread so the
        // loop does not hold up startup.
        initBillingDataSync();
        removeCoverWithAnimation();
        // A stored token counts as logged in; otherwise the tutorial flag picks login or the
        // tutorial. Both redirects finish this activity, yet the lines after this block still run
        // in this call.
        if (isAlreadyLoggedIn()) {
            initApp();
        } else if (isTutorialVisited()) {
            goToLogin();
        } else {
            goToTutorial();
        }
        // Turns on all three notification types only once; the marker flag stops later launches
        // from overwriting what the user has chosen since.
        if (!db.getDataBoolean("isNotificationConfigSet")) {
            db.setDataBoolean(Constants.sharedDocNotification, true);
            db.setDataBoolean(Constants.sharedDocUpdateNotification, true);
            db.setDataBoolean(Constants.newContactNotification, true);
            db.setDataBoolean("isNotificationConfigSet", true);
        }
        // Day string in the yyyy-M-d pattern that shouldShowPremiumBanner parses, so both sides
        // compare by calendar day only.
        String today = (String) DateFormat.format("yyyy-M-d", new Date().getTime());
        if (shouldShowPremiumBanner(today) && !utils.isPaidUser(db)) {
            // Waits 6 s if billing is already connected and 2 s otherwise. The runnable checks
            // billingReady again when it fires, so if billing has not connected by then no banner
            // shows and premiumBannerDisplayed stays unchanged, leaving the banner due on a later
            // launch.
            int delay = billingReady ? 6000 : 2000;
            new Handler().postDelayed(new Runnable() {
                @Override
                public void run() {
                    // Skips the fragment switch when the activity was finished or destroyed during
                    // the delay, for example after a redirect to login.
                    if (!HomeActivity.this.isFinishing() && !HomeActivity.this.isDestroyed() && billingReady) {
                        showPremiumBanner(today);
                    }
                }
            }, delay);
        }
        // Cleared only after the banner check above has read it, so just the launch right after
        // login skips the banner.
        db.setDataBoolean("isUserJustLoggedIn", false);
    }

    /**
     * Records today before showing, so shouldShowPremiumBanner returns false for the rest of the
     * day.
     */
    private void showPremiumBanner(String today) {
        db.setData("premiumBannerDisplayed", today);
        viewRemoveAdsFragment(false);
    }

    /**
     * The banner is not due on the launch right after login, nor while dailyPremiumBannerAllowed
     * is false. Otherwise it is due only when today is strictly later than the stored last-shown
     * day.
     */
    private boolean shouldShowPremiumBanner(String today) {
        if (db.getDataBoolean("isUserJustLoggedIn")) {
            return false;
        }
        if (!db.getDataBoolean("dailyPremiumBannerAllowed")) {
            return false;
        }
        SimpleDateFormat format = new SimpleDateFormat("yyyy-M-d");
        try {
            Date current = format.parse(today);
            String lastDisplayedDate = db.getData("premiumBannerDisplayed");
            // An empty stored day falls back to a fixed early date, so a user who has never seen
            // the banner always compares later and qualifies.
            Date last = format.parse(lastDisplayedDate.equals("") ? "2000-1-1" : lastDisplayedDate);
            // The same day compares as 0 and returns false, so the banner shows at most once per
            // calendar day.
            if (current.compareTo(last) > 0) {
                return true;
            } else {
                return false;
            }
        } catch (ParseException e) {
            e.printStackTrace();
        }
        // Reached only when parsing throws, so an unreadable stored day counts as due.
        return true;
    }

    /**
     * Builds a support identifier from the stored ydid followed by the first five characters of
     * the md5 of a fixed prefix plus ydid. With the five-character ydid that initApp stores, the
     * identifier is ten characters long; sendMail puts it in the mail body.
     */
    private void setIdentifier() {
        String ydid = db.getData("ydid");
        String momentObfuscatedData = "DaltaFen:" + ydid;
        String identifier = ydid + utils.md5(momentObfuscatedData).substring(0, 5);
        db.setData("identifier", identifier);
    }

    /**
     * Seeds ad settings. An unset reward timer becomes 2*24*3600 = 172800 seconds. An empty
     * adsType becomes "fb", which showHeavyAds maps to the Facebook path, while any other value
     * goes to Google Mobile Ads.
     */
    private void AdCover() {
        if (db.getLong("secsForProRewardAd") == 0) {
            db.setLong("secsForProRewardAd", 2 * 24 * 3600);
        }

        if (db.getData("adsType").equals("")) {
            db.setData("adsType", "fb");
        }
    }

    /**
     * Starts a new plain thread on each call, so the calls from onCreate and
     * sendPaymentDataToServer can run at the same time.
     */
    private void initBillingDataSync() {
        Runnable processRunnable = new Runnable() {
            public void run() {
                billingSync();
            }
        };
        Thread myThread = new Thread(processRunnable);
        myThread.start();
    }

    /**
     * Sends the JSON stored under each product id in the purchases set. An id whose JSON is empty,
     * because an earlier send succeeded, is skipped, while the id itself stays in the set.
     * Malformed JSON is logged and skipped.
     */
    private void billingSync() {
        Set<String> purchaseData = db.getStringSet(Constants.purchasesSetKey);
        for (String sku : purchaseData) {
            String json = db.getData(sku);
            if (!json.equals("")) {
                try {
                    sendPaymentInfo(sku, new JSONObject(json));
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
        }
    }

    /**
     * Posts one purchase record with the session token, orderId, productId and purchaseToken. Only
     * a response whose status is "OK" deletes the stored record; an error or any other status
     * keeps it for the next sync.
     */
    private void sendPaymentInfo(final String sku, JSONObject jsonObject) {
        try {
            AndroidNetworking.post(Constants.baseUrl + "/payment/save")
                    .setPriority(Priority.HIGH)
                    .addBodyParameter("token", db.getData("token"))
                    .addBodyParameter("orderId", jsonObject.getString("orderId"))
                    .addBodyParameter("productId", jsonObject.getString("productId"))
                    .addBodyParameter("purchaseToken", jsonObject.getString("purchaseToken"))
                    .addBodyParameter("ydId", ydId)
                    .addBodyParameter("appVersion", String.valueOf(appVersion))
                    .build()
                    .getAsJSONObject(new JSONObjectRequestListener() {
                        @Override
                        public void onResponse(JSONObject response) {
                            try {
                                // A response with no status throws JSONException, which is caught
                                // here and leaves the record in place.
                                if (response.get("status").equals("OK")) {
                                    db.deleteData(sku);
                                }
                            } catch (JSONException e) {
                                e.printStackTrace();
                            }
                        }

                        @Override
                        public void onError(ANError anError) {
                        }
                    });
        } catch (JSONException e) {
            // Thrown when the record lacks orderId, productId or purchaseToken; nothing is sent
            // then.
            e.printStackTrace();
        }
    }

    /**
     * Fades the startup cover out 300 ms after creation. Two paths hide it: the animation's end
     * callback, and a fallback posted 1500 ms after the fade starts. Either way it is gone about
     * 1.8 s after creation, and onResume also hides it.
     */
    private void removeCoverWithAnimation() {
        cover = findViewById(R.id.cover);
        // With no cover view in the layout, cover stays null, and the later null checks in
        // onResume rely on that.
        if (cover == null) {
            return;
        }
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                cover.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        if (cover != null) {
                            cover.clearAnimation();
                            cover.setVisibility(View.GONE);
                        }
                    }
                }, 1500);
                Animation animation = AnimationUtils.loadAnimation(context, R.anim.fadein);
                animation.setAnimationListener(new Animation.AnimationListener() {
                    @Override
                    public void onAnimationStart(Animation animation) {
                    }

                    @Override
                    public void onAnimationEnd(Animation animation) {
                        cover.setVisibility(View.GONE);
                    }

                    @Override
                    public void onAnimationRepeat(Animation animation) {

                    }
                });
                cover.startAnimation(animation);

            }
        }, 300);
    }

    /**
     * Merges the comma-separated list stored under "keys" into the dateKeys set, then empties
     * "keys". For example, "a,b" with an existing set {b} gives {a,b}.
     */
    private void changeDataFormat() {
        String dataKeys = db.getData("keys");
        if (!dataKeys.equals("")) {
            String[] keys = dataKeys.split(",");
            Set<String> dateKeys = db.getStringSet(Constants.dateKeys);
            for (String key : keys) {
                if (!dateKeys.contains(key)) {
                    dateKeys.add(key);
                }
            }
            db.setStringSet(Constants.dateKeys, dateKeys);
        }
        // Cleared even when nothing was merged, so a later call finds the key empty and writes
        // nothing.
        db.setData("keys", "");
    }

    private void showSplash() {
        main.setVisibility(View.GONE);
        splash.setVisibility(View.VISIBLE);
    }

    private void hideSplash() {
        main.setVisibility(View.VISIBLE);
        splash.setVisibility(View.GONE);
    }

    /**
     * Builds the logged-in screen. It fills in ydid and identifier if missing, logs how the screen
     * was entered, connects billing, checks permissions, seeds templates and static files, and
     * starts sync. It then binds views and listeners and routes to the fragment named in the
     * launch intent. activateProModeFromCoupon calls it again, which repeats each step, including
     * a new billing connection.
     */
    private void initApp() {
        if (db.getData("ydid").equals("")) {
            // Takes ydid from the first five characters of the stored cryptKey; setIdentifier
            // below reads ydid, so this must come first.
            String ydid = db.getData("cryptKey").substring(0, 5);
            db.setData("ydid", ydid);
        }
        if (db.getData("identifier").equals("")) {
            setIdentifier();
        }
        try {
            Intent intent = getIntent();
            Bundle bundle = new Bundle();
            String entry_point = "";
            String action = intent != null ? intent.getAction() : null;
            // Share actions count as "share_intent", the JustLoggedIn extra as "login", and
            // anything else as "cold_start". Any exception while logging is swallowed so that
            // analytics cannot stop startup.
            if (Intent.ACTION_SEND.equals(action) || Intent.ACTION_SEND_MULTIPLE.equals(action)) {
                entry_point = "share_intent";
            } else if (intent != null && intent.hasExtra("JustLoggedIn")) {
                entry_point = "login";
            } else {
                entry_point = "cold_start";
            }
            bundle.putString("entry_point", entry_point);
            utils.registerAnalyticsEventWithParams(this, db, AnalyticsEvents.homeViewed, bundle);
        } catch (Exception ignored) {

        }
        // The connection completes asynchronously, so billingReady is normally still false when
        // the route switch below runs.
        initBilling();
        utils.checkPermissions(this, true);
        initUnityAds();
        // A zero text size marks a first run: the size is set to 4 and assets are flagged as not
        // loaded, which makes createDirAndRequiredFiles rebuild the static files.
        if (db.getLong("defaultTextSize") == 0) {
            db.setLong("defaultTextSize", 4);
            db.setData("loadedAssetsV199", "false");
        }
        // Seeds the default templates before any screen is shown.
        setTemplateListIfNotPresent();
        createDirAndRequiredFiles();
        startSync();
        deleteDate = findViewById(R.id.deleteDate);
        categoryFilter = findViewById(R.id.categoryFilter);
        contacts = findViewById(R.id.contacts);
        search = findViewById(R.id.search);
        tags = findViewById(R.id.tags);
        fullReport = findViewById(R.id.fullReport);
        goBack = findViewById(R.id.go_back);
        title = findViewById(R.id.title);
        frameLayout = findViewById(R.id.frame);
        loader = findViewById(R.id.loader_view);
        mainApp = findViewById(R.id.main_app);
        toolbarLayout = findViewById(R.id.toolbar_layout);
        ((NavigationView) findViewById(R.id.nav_view)).setNavigationItemSelectedListener(this);
        Intent intent = getIntent();
        // Makes sure getExtras is non-null for the reads below; missing keys then give the "" or
        // false defaults.
        if (intent.getExtras() == null) intent.putExtras(new Bundle());
        String fragment = intent.getExtras().getString("fragment", "");
        isInAppPromo = intent.getExtras().getBoolean("isInAppPromo", false);
        String date = intent.getExtras().getString("date", "");
        Boolean showSaveAd = intent.getExtras().getBoolean("showSaveAd");
        Boolean showAppStartAd = intent.getExtras().getBoolean("showAppStartAd");
        String action = intent.getAction();
        String type = intent.getType();
        Boolean isSharedIntent = false;
        Boolean isMultipleType = false;
        // A shared item with a MIME type overrides any fragment extra and opens Collections;
        // SEND_MULTIPLE also marks that the stream extra holds a list.
        if (Intent.ACTION_SEND.equals(action) && type != null) {
            isSharedIntent = true;
            fragment = "OtherPages";
        } else if (Intent.ACTION_SEND_MULTIPLE.equals(action) && type != null) {
            fragment = "OtherPages";
            isMultipleType = true;
            isSharedIntent = true;
        }

        contacts.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                goToContacts();
            }
        });

        tags.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                viewCategoryFragment();
            }
        });

        fullReport.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                viewBulkReportFragment();
            }
        });

        goBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                onBackPressed();
            }
        });
        // Heavy ads show only when the launching screen asked for one through showSaveAd or
        // showAppStartAd.
        if (showSaveAd || showAppStartAd) {
            showHeavyAds();
        }

        // Routes by the fragment extra, and unknown or empty names go to home. "Today" returns at
        // once, so that route skips the bottom ad, the rating check and the mp4 cleanup after the
        // switch.
        switch (fragment) {
            case "Today":
                viewTodayFragment(date);
                return;
            case "categories":
                categoriesToFilter = intent.getExtras().getString("to", "");
                categoriesFromFilter = intent.getExtras().getString("from", "");
                viewCategoryFragment();
                break;
            case "OtherPages":
                String folderKey = intent.getExtras().getString("folderKey", "");
                String pageName = intent.getExtras().getString("pageName", "");
                ArrayList<Uri> uploadedFileUri = new ArrayList<>();
                // Only share intents carry file streams; other Collections routes pass an empty
                // list.
                if (isSharedIntent) {
                    uploadedFileUri = getUploadedFileURIs(isMultipleType, intent);
                }
                viewOtherPagesFragment(folderKey, pageName, uploadedFileUri);
                break;
            case "locations":
                viewLocationsFragment();
                break;
            case "web":
                viewWebFragment();
                break;
            case "settings":
                viewSettingsFragment();
                break;
            case "templates":
                viewTemplateFragment();
                break;
            case "removeads":
                // Billing is usually not connected yet at this point, which gives the not-ready
                // message. A launch that also sets isInAppPromo gets the premium screen later,
                // from the billing setup callback.
                if (billingReady && mBillingProductDetailsList.size() > 0) {
                    viewRemoveAdsFragment(false);
                } else {
                    showBillingNotReadyMsg();
                }
                break;
            default:
                viewHomeFragment();
        }
        initBottomAd();
        long currentTimeStamp = new Date().getTime();
        // Asks for a rating when more than DAY_IN_MILLIS (86,400,000 ms) has passed since
        // lastRatingCheck and asking is still enabled. An unset lastRatingCheck of 0 always passes
        // the time test.
        if ((currentTimeStamp - db.getLong("lastRatingCheck")) > DateUtils.DAY_IN_MILLIS && db.getDataBoolean("shouldAskForRating")) {
            checkForRatingRequest(currentTimeStamp, false);
        }
        // Deletes leftover .mp4 files from the app folder on each launch that gets this far.
        File dir = new File(this.getFilesDir() + "/DaltaFen/");
        utils.deleteAllFilesWithExtentionInPath(dir, ".mp4");

    }

    /**
     * Returns the shared stream URIs as a list: the extra's own list for multiple items, or a
     * one-item list wrapping the single stream.
     */
    private ArrayList<Uri> getUploadedFileURIs(Boolean isMultipleType, Intent intent) {
        if (isMultipleType) {
            return intent.getParcelableArrayListExtra(Intent.EXTRA_STREAM);
        }
        Uri uploadedFileUri = intent.getParcelableExtra(Intent.EXTRA_STREAM);
        ArrayList<Uri> uploadedFileUris = new ArrayList<>();
        uploadedFileUris.add(uploadedFileUri);
        return uploadedFileUris;
    }

    /**
     * Chooses the ad network by adsType: "fb" loads a Facebook interstitial and any other value
     * loads a Google one. Both show as soon as they load.
     */
    private void showHeavyAds() {
        if (db.getData("adsType").equals("fb")) {
            initFbHeavyAd();
        } else {
            initGoogleHeavyAd();
        }
    }

    /**
     * Loads an interstitial and shows it from onAdLoaded. Displaying it sets
     * shouldNotLockOnResume, so closing the ad does not trigger the app lock. Load errors are
     * ignored, so a failed load just shows nothing.
     */
    private void initFbHeavyAd() {
        InterstitialAd interstitialAd = new InterstitialAd(this, "YOUR_PLACEMENT_ID");

        // Create listeners for the Interstitial Ad
        InterstitialAdListener interstitialAdListener = new InterstitialAdListener() {
            @Override
            public void onInterstitialDisplayed(Ad ad) {
                shouldNotLockOnResume = true;
            }

            @Override
            public void onInterstitialDismissed(Ad ad) {
                // The test uses the counter value read before the increment. With a factor of 3,
                // stored counts 0, 3 and 6 open the premium screen with a reminder, and the other
                // counts log an event. The factor must not be zero, since a long remainder by zero
                // throws ArithmeticException.
                long dismissCounter = db.getLong("dismissHeavyAdCounter");
                db.setLong("dismissHeavyAdCounter", dismissCounter + 1);
                long dismissCounterShowPremiumFactor = Config.getDismissCounterShowPremiumFactor(db);
                if (dismissCounter % dismissCounterShowPremiumFactor == 0) {
                    viewRemoveAdsFragment(true);
                } else {
                    utils.registerAnalyticsEvent(HomeActivity.this, db, AnalyticsEvents.dismissedHeavyAdToHome);
                }
            }

            @Override
            public void onError(Ad ad, AdError adError) {
            }

            @Override
            public void onAdLoaded(Ad ad) {
                utils.registerAnalyticsEvent(HomeActivity.this, db, AnalyticsEvents.heavyAdLoaded);
                // Show the ad
                interstitialAd.show();
            }

            @Override
            public void onAdClicked(Ad ad) {
                utils.registerAnalyticsEvent(HomeActivity.this, db, AnalyticsEvents.heavyAdClicked);
            }

            @Override
            public void onLoggingImpression(Ad ad) {
                utils.registerAnalyticsEvent(HomeActivity.this, db, AnalyticsEvents.heavyAdShown);
            }
        };

        interstitialAd.loadAd(
                interstitialAd.buildLoadAdConfig()
                        .withAdListener(interstitialAdListener)
                        .build());
    }

    /**
     * Loads a Google interstitial, using the test unit id in development mode, and shows it as
     * soon as it loads. The reference is cleared on dismissal, on a failure to show and on a
     * failure to load, so no old ad is kept.
     */
    private void initGoogleHeavyAd() {
        AdRequest adRequest = new AdRequest.Builder().build();
        String adUnitId = Constants.adMobInterstitialRewardAdId;
        if (Constants.isDevelopmentMode) {
            adUnitId = Constants.adMobInterstitialRewardAdIdTest;
        }

        com.google.android.gms.ads.interstitial.InterstitialAd.load(this, adUnitId, adRequest,
                new InterstitialAdLoadCallback() {
                    @Override
                    public void onAdLoaded(com.google.android.gms.ads.interstitial.InterstitialAd interstitialAd) {
                        // The mInterstitialAd reference will be null until
                        // an ad is loaded.
                        mInterstitialAd = interstitialAd;
                        mInterstitialAd.setFullScreenContentCallback(new FullScreenContentCallback() {
                            @Override
                            public void onAdClicked() {
                            }

                            @Override
                            public void onAdDismissedFullScreenContent() {
                                mInterstitialAd = null;
                            }

                            @Override
                            public void onAdFailedToShowFullScreenContent(com.google.android.gms.ads.AdError adError) {
                                mInterstitialAd = null;
                            }

                            @Override
                            public void onAdImpression() {
                            }

                            @Override
                            public void onAdShowedFullScreenContent() {
                            }
                        });
                        if (mInterstitialAd != null) {
                            mInterstitialAd.show(HomeActivity.this);
                        }
                    }

                    @Override
                    public void onAdFailedToLoad(LoadAdError loadAdError) {
                        mInterstitialAd = null;
                    }
                });
    }

    /**
     * Feedback prompt reached from "Needs Improvement". Yes turns off future rating prompts and
     * opens the mail chooser; the other button does nothing, so a later check can ask again.
     */
    private void askForSendingMailForImprovements() {
        Brick[] bricks = new Brick[2];
        bricks[0] = new Brick("Yes", WarningButtonStyle.POSITIVE, -1, -1, colors, new Actionable() {
            @Override
            public void doThis() {
                db.setDataBoolean("shouldAskForRating", false);
                sendMail();
            }
        }, true);

        bricks[1] = new Brick(Constants.noMessage, WarningButtonStyle.DEFAULT, -1, -1, colors, new Actionable() {
            @Override
            public void doThis() {
            }
        }, true);
        utils.showWarningNew(this, null, Constants.confirmation, "Would you like to share feedback via mail ?", bricks);
    }

    /**
     * Yes turns off rating prompts and opens the store page. Later leaves RatingRequestStatus at
     * "5star", so the next check goes straight back to this dialog.
     */
    private void askFor5starRating() {
        Brick[] bricks = new Brick[2];
        bricks[0] = new Brick("Yes", WarningButtonStyle.POSITIVE, -1, -1, colors, new Actionable() {
            @Override
            public void doThis() {
                db.setDataBoolean("shouldAskForRating", false);
                utils.goToPlayStore(HomeActivity.this);
            }
        }, true);

        bricks[1] = new Brick("Later", WarningButtonStyle.DEFAULT, -1, -1, colors, new Actionable() {
            @Override
            public void doThis() {
            }
        }, true);
        utils.showWarningNew(this, null, Constants.confirmation, "Would you like to give 5 star rating on google play store ?", bricks);
    }

    /**
     * A stored "5star" status skips the like question. Otherwise an automatic check needs at least
     * three date keys, while a manual check from the drawer always goes on. Only after that is
     * lastRatingCheck stamped and the like dialog shown.
     */
    public void checkForRatingRequest(long currentTimeStamp, Boolean isManualTrigger) {
        String askFor5StarRating = db.getData("RatingRequestStatus");
        // This branch returns before lastRatingCheck is updated, so the once-a-day gate in initApp
        // stays open and the star dialog appears on each launch that passes it, until Yes is
        // tapped.
        if (askFor5StarRating.equals("5star")) {
            askFor5starRating();
            return;
        }
        Set<String> dateKeys = db.getStringSet(Constants.dateKeys);
        // Returning here also leaves lastRatingCheck untouched; with only two date entries, the
        // check repeats on every launch until a third entry exists.
        if (dateKeys.size() < 3 && !isManualTrigger) {
            return;
        }
        db.setLong("lastRatingCheck", currentTimeStamp);
        Brick[] bricks = new Brick[]{
                new Brick("Like", WarningButtonStyle.POSITIVE, -1, -1, colors, new Actionable() {
                    @Override
                    public void doThis() {
                        // Saves the like answer before asking for stars, so tapping Later on the
                        // next dialog still resumes at the star prompt.
                        db.setData("RatingRequestStatus", "5star");
                        askFor5starRating();
                    }
                }, true),
                new Brick("Needs Improvement", WarningButtonStyle.DEFAULT, -1, -1, colors, new Actionable() {
                    @Override
                    public void doThis() {
                        askForSendingMailForImprovements();
                    }
                }, true)
        };
        utils.showWarningNew(this, null, Constants.confirmation, "Do you like DaltaFen ?", bricks);
    }

    /**
     * Seeds the daily planner and mood tracker templates when the daily planner key is absent; the
     * mood tracker key is never checked on its own. Each key is the name, the divider and
     * "default", and its body is stored under a prefixed copy of that key. The set is written back
     * in every case.
     */
    private void setTemplateListIfNotPresent() {
        Set<String> templateSet = db.getStringSet("DaltaFen:TemplateList:");
        String dailyPlannerTemplateKey = "Daily Planner" + utils.divider() + "default";
        String moodTrackerTemplateKey = "Mood Tracker" + utils.divider() + "default";
        if (!templateSet.contains(dailyPlannerTemplateKey)) {
            templateSet.add(dailyPlannerTemplateKey);
            templateSet.add(moodTrackerTemplateKey);
            utils.setDocumentDataInDB("DaltaFenTemplate:" + dailyPlannerTemplateKey, getTaskWithDateTemplatePremium());
            utils.setDocumentDataInDB("DaltaFenTemplate:" + moodTrackerTemplateKey, Constants.getMoodTrackerTemplate());

        }
        db.setStringSet("DaltaFen:TemplateList:", templateSet);
    }

    /**
     * Returns the daily planner template body used for the seeded entry.
     */
    private String getTaskWithDateTemplatePremium() {
        return Constants.getDailyPlannerTemplate();
    }

    private void showBillingNotReadyMsg() {

        utils.showMsg("Payment connection not ready. please try after sometime.", this, ToastCode.WARNING);
    }

    /**
     * Saves one pending server record per purchase: JSON with orderId, the first product id and
     * the token, stored under that product id, which is also added to the purchases set before a
     * sync starts. A second purchase of the same product overwrites the earlier record.
     */
    private void sendPaymentDataToServer(Purchase purchase) throws JSONException {

        if (purchase == null) {
            return;
        }
        Set<String> purchaseData = db.getStringSet(Constants.purchasesSetKey);
        JSONObject jsonObject = new JSONObject();
        jsonObject.put("orderId", purchase.getOrderId());
        jsonObject.put("productId", purchase.getProducts().get(0));
        jsonObject.put("purchaseToken", purchase.getPurchaseToken());
        String sku = purchase.getProducts().get(0);
        db.setData(sku, String.valueOf(jsonObject));
        purchaseData.add(sku);
        db.setStringSet(Constants.purchasesSetKey, purchaseData);
        initBillingDataSync();
    }

    /**
     * Creates the billing client with pending one-time purchases enabled and connects it. An OK
     * update with purchases goes through handlePurchase and then reloads. Anything else shows a
     * message, logs a cancel or a failure with the response code, and opens the premium screen
     * with the reminder flag.
     */
    private void initBilling() {
        PurchasesUpdatedListener purchasesUpdatedListener = new PurchasesUpdatedListener() {
            @Override
            public void onPurchasesUpdated(BillingResult billingResult, List<Purchase> purchases) {
                if (billingResult.getResponseCode() == BillingClient.BillingResponseCode.OK && purchases != null) {
                    for (Purchase purchase : purchases) {
                        try {
                            handlePurchase(purchase);
                        } catch (JSONException e) {
                            // A JSON error while storing a purchase is rethrown unchecked, which
                            // ends the loop and skips reloadActivity.
                            throw new RuntimeException(e);
                        }
                    }
                    // Reloads once every purchase in the batch has been handled, so the new
                    // instance starts with the updated pro flag.
                    reloadActivity();
                } else {
                    utils.showMsg("Payment was not completed", HomeActivity.this, ToastCode.INFO);
                    try {
                        Bundle bundle = new Bundle();
                        bundle.putInt("billing_response_code", billingResult.getResponseCode());
                        bundle.putString("debug_message", billingResult.getDebugMessage());
                        if (billingResult.getResponseCode() == BillingClient.BillingResponseCode.USER_CANCELED) {
                            utils.registerAnalyticsEventWithParams(HomeActivity.this, db, AnalyticsEvents.purchaseCancelled, bundle);
                        } else {
                            utils.registerAnalyticsEventWithParams(HomeActivity.this, db, AnalyticsEvents.purchaseFailed, bundle);

                        }
                    } catch (Exception ignored) {

                    }
                    viewRemoveAdsFragment(true);
                }
            }
        };


        PendingPurchasesParams pendingPurchasesParams = PendingPurchasesParams.newBuilder().enableOneTimeProducts()
                .build();

        mBillingClient = BillingClient.newBuilder(HomeActivity.this).setListener(purchasesUpdatedListener).enablePendingPurchases(pendingPurchasesParams).build();

        mBillingClient.startConnection(new BillingClientStateListener() {
            @Override
            public void onBillingServiceDisconnected() {

            }

            @Override
            public void onBillingSetupFinished(BillingResult billingResult) {
                int responseCode = billingResult.getResponseCode();
                if (responseCode == BillingClient.BillingResponseCode.OK) {
                    // The BillingClient is ready.
                    billingReady = true;

                    getInAppProductsDetails(new Actionable() {
                        @Override
                        public void doThis() {
                            if (isInAppPromo) {
                                viewRemoveAdsFragment(false);
                            }
                        }
                    });
                } else {
                    billingReady = false;
                }
            }
        });
    }

    /**
     * Builds product queries from the configured inAppProducts set, whose entries are an id, the
     * delimiter and a type. Type "subs" makes a subscription and any other type a one-time
     * product. An empty set falls back to four fixed subscription ids and sends no one-time query.
     * The two kinds go in separate async queries that fill separate lists.
     */
    private void getInAppProductsDetails(Actionable actionable) {
        Set<String> productList = db.getStringSet(Constants.inAppProducts);
        List<QueryProductDetailsParams.Product> listForInApp = new ArrayList<>();
        List<QueryProductDetailsParams.Product> listForSubscription = new ArrayList<>();
        if (!productList.isEmpty()) {
            for (String productListWithType : productList) {
                String[] splitStr = productListWithType.split(Constants.inAppProductsDelim);
                String productName = splitStr[0];
                String productType = splitStr[1].equals("subs") ? BillingClient.ProductType.SUBS : BillingClient.ProductType.INAPP;
                QueryProductDetailsParams.Product product =
                        QueryProductDetailsParams.Product.newBuilder()
                                .setProductId(productName)
                                .setProductType(productType)
                                .build();
                if (productType.equals(BillingClient.ProductType.SUBS)) {
                    listForSubscription.add(product);
                } else {
                    listForInApp.add(product);
                }
            }
        } else {
            // This fallback list is only passed to the query builder and never added to.
            listForSubscription = ImmutableList.of(
                    QueryProductDetailsParams.Product.newBuilder()
                            .setProductId("pv2.pro.month")
                            .setProductType(BillingClient.ProductType.SUBS)
                            .build(),
                    QueryProductDetailsParams.Product.newBuilder()
                            .setProductId("pv2.pro.year")
                            .setProductType(BillingClient.ProductType.SUBS)
                            .build(),
                    QueryProductDetailsParams.Product.newBuilder()
                            .setProductId("app.pro.month")
                            .setProductType(BillingClient.ProductType.SUBS)
                            .build(),
                    QueryProductDetailsParams.Product.newBuilder()
                            .setProductId("app.pro.year")
                            .setProductType(BillingClient.ProductType.SUBS)
                            .build()
            );
        }

        if (!listForSubscription.isEmpty()) {
            QueryProductDetailsParams queryProductDetailsParams =
                    QueryProductDetailsParams.newBuilder()
                            .setProductList(
                                    listForSubscription)
                            .build();

            mBillingClient.queryProductDetailsAsync(
                    queryProductDetailsParams,
                    new ProductDetailsResponseListener() {
                        @Override
                        public void onProductDetailsResponse(BillingResult billingResult, QueryProductDetailsResult queryProductDetailsResult) {
                            System.out.println("in app products subs");
                            System.out.println(billingResult.toString());
                            if (billingResult.getResponseCode() == BillingClient.BillingResponseCode.OK) {
                                mBillingProductDetailsList = queryProductDetailsResult.getProductDetailsList();
                                // Only this subscription response runs the callback, and only on
                                // OK. The one-time query never calls it, so with no subscriptions
                                // configured the promo screen does not open by itself.
                                actionable.doThis();
                            }
                        }
                    }
            );
        }

        if (listForInApp.size() > 0) {
            QueryProductDetailsParams queryProductDetailsParams =
                    QueryProductDetailsParams.newBuilder()
                            .setProductList(
                                    listForInApp)
                            .build();

            mBillingClient.queryProductDetailsAsync(
                    queryProductDetailsParams,
                    new ProductDetailsResponseListener() {
                        @Override
                        public void onProductDetailsResponse(BillingResult billingResult, QueryProductDetailsResult queryProductDetailsResult) {
                            System.out.println("in app products inapp");
                            System.out.println(billingResult.toString());
                            if (billingResult.getResponseCode() == BillingClient.BillingResponseCode.OK) {
                                // Replaces the one-time list only on an OK response; any other
                                // result keeps the earlier list.
                                mBillingProductDetailsListInAPP = queryProductDetailsResult.getProductDetailsList();
                            }
                        }
                    }
            );
        }
    }

    /**
     * Handles one completed purchase; pending or other states return with no changes. It marks the
     * user pro, queues the server record and the acknowledgment token, and requests acknowledgment
     * with reloadActivity as its callback. It then logs the purchase and consumes one-time
     * products, which lets them be bought again; subscriptions are not consumed.
     */
    private void handlePurchase(Purchase purchase) throws JSONException {
        if (purchase == null || purchase.getPurchaseState() != Purchase.PurchaseState.PURCHASED) {
            return;
        }
        utils.setIsPro(db, true);
        sendPaymentDataToServer(purchase);
        registerPaymentAcknowledgment(purchase);
        acknowledgePayment(new Actionable() {
            @Override
            public void doThis() {
                reloadActivity();
            }
        });
        // Only the first product id is used, the same one sendPaymentDataToServer stores.
        String sku = purchase.getProducts().get(0);
        try {
            Bundle bundle = new Bundle();
            bundle.putString("product_id", sku);
            bundle.putString("product_type", isInAPPProduct(sku) ? BillingClient.ProductType.INAPP : BillingClient.ProductType.SUBS);
            utils.registerAnalyticsEventWithParams(this, db, AnalyticsEvents.purchaseCompleted, bundle);
        } catch (Exception ignored) {

        }
        if (isInAPPProduct(sku)) {
            ConsumeParams consumeParams =
                    ConsumeParams.newBuilder()
                            .setPurchaseToken(purchase.getPurchaseToken())
                            .build();

            // The consume result is only logged; the pro flag was already set either way.
            ConsumeResponseListener listener = new ConsumeResponseListener() {
                @Override
                public void onConsumeResponse(BillingResult billingResult, String outToken) {
                    if (billingResult.getResponseCode() == BillingClient.BillingResponseCode.OK) {
                        // Handle the success of the consume operation.
                        utils.registerAnalyticsEvent(HomeActivity.this, db, AnalyticsEvents.successConsumptionInapp);
                    } else {
                        utils.registerAnalyticsEvent(HomeActivity.this, db, AnalyticsEvents.errorConsumptionInapp);
                    }
                }
            };

            mBillingClient.consumeAsync(consumeParams, listener);
        }

    }

    /**
     * Looks up the product id in the configured set, where any type other than "subs" counts as
     * one-time. An id that is not in the set, or an empty set, gives false, so the default
     * subscription ids are never consumed.
     */
    private boolean isInAPPProduct(String sku) {
        Set<String> productList = db.getStringSet(Constants.inAppProducts);
        if (productList.size() > 0) {
            for (String productListWithType : productList) {
                String[] splitStr = productListWithType.split(Constants.inAppProductsDelim);
                String productName = splitStr[0];
                String productType = splitStr[1];
                if (!productType.equals("subs")) {
                    productType = "inapp";
                }
                if (productName.equals(sku)) {
                    return productType.equals("inapp");
                }

            }
        }
        return false;
    }

    /**
     * Queues the purchase token in a string set, so the same token added twice is stored once.
     */
    private void registerPaymentAcknowledgment(Purchase purchase) {
        if (purchase == null) {
            return;
        }
        Set<String> paymentQueue = db.getStringSet(Constants.acknowledgePurchaseQueue);
        paymentQueue.add(purchase.getPurchaseToken());
        db.setStringSet(Constants.acknowledgePurchaseQueue, paymentQueue);
    }

    /**
     * Restarts with the same intent, so its extras send the new instance to the same route as
     * before.
     */
    private void reloadActivity() {
        finish();
        startActivity(getIntent());
    }

    /**
     * Clears the whole task with flags and finishAffinity, so back cannot return here; transition
     * animations are turned off.
     */
    private void goToTutorial() {
        Intent intent = new Intent(this, IntroActivity.class);
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK
                | Intent.FLAG_ACTIVITY_CLEAR_TOP
                | Intent.FLAG_ACTIVITY_NO_ANIMATION
                | Intent.FLAG_ACTIVITY_CLEAR_TASK);
        finishAffinity();
        startActivity(intent);
        finish();
        overridePendingTransition(0, 0);
    }

    /**
     * Sets waitingForLockAuth first, so coming back from contacts does not open the lock screen.
     */
    public void goToContacts() {
        waitingForLockAuth = true;
        Intent intent = new Intent(this, FriendsActivity.class);
        startActivity(intent);
        overridePendingTransition(R.anim.fadeout, R.anim.fadein);

    }

    private void goToLogin() {
        Intent intent = new Intent(this, LoginActivity.class);
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK
                | Intent.FLAG_ACTIVITY_CLEAR_TOP
                | Intent.FLAG_ACTIVITY_NO_ANIMATION
                | Intent.FLAG_ACTIVITY_CLEAR_TASK);
        finishAffinity();
        startActivity(intent);
        finish();
        overridePendingTransition(0, 0);
    }

    private boolean isTutorialVisited() {
        return db.getData("isTutorialVisited").equals("true");
    }

    private boolean isAlreadyLoggedIn() {
        return !db.getData("token").equals("");
    }

    /**
     * Prepares the private folder that holds the editor files and throws if it cannot be created.
     * Each call deletes .pdf, .jpg, .mp3 and .html files, and a version change also deletes .css
     * and .js. Each of the four static files is then written only if it is missing. So editor.html
     * is rewritten every time, while the css and js files are rewritten only after a version
     * change.
     */
    public void createDirAndRequiredFiles() {
        // Create a new directory in the private app-specific storage directory
        File privateDir = new File(this.getFilesDir(), "DaltaFen");
        boolean wasDirectoryAvailableORCreated = true;
        if (!privateDir.exists()) {
            wasDirectoryAvailableORCreated = privateDir.mkdirs();
            if (!wasDirectoryAvailableORCreated) {
                // Handle the case where the directory couldn't be created
                Log.d("App", "failed to create private directory");
                throw new RuntimeException("Unable to create YD folder");
            }
        }
        File dir = new File(context.getFilesDir() + "/DaltaFen/");
        utils.deleteAllFilesWithExtentionInPath(dir, ".pdf");

        dir = new File(context.getFilesDir() + "/DaltaFen/");
        utils.deleteAllFilesWithExtentionInPath(dir, ".jpg");

        dir = new File(context.getFilesDir() + "/DaltaFen/");
        utils.deleteAllFilesWithExtentionInPath(dir, ".mp3");

        dir = new File(context.getFilesDir() + "/DaltaFen/");
        utils.deleteAllFilesWithExtentionInPath(dir, ".html");
        // Either condition triggers the rebuild: initApp clears loadedAssetsV199 on a first run,
        // and a new staticFilesUpdateKey triggers it after an update; both markers are then
        // stored.
        if (!db.getData("loadedAssetsV199").equals("true") || !db.getData("staticFilesUpdateVersion").equals(Constants.staticFilesUpdateKey)) {

            dir = new File(context.getFilesDir() + "/DaltaFen/");
            utils.deleteAllFilesWithExtentionInPath(dir, ".css");

            dir = new File(context.getFilesDir() + "/DaltaFen/");
            utils.deleteAllFilesWithExtentionInPath(dir, ".js");

            dir = new File(context.getFilesDir() + "/DaltaFen/");
            utils.deleteAllFilesWithExtentionInPath(dir, ".html");

            dir = new File(context.getFilesDir() + "/DaltaFen/");
            utils.deleteAllFilesWithExtentionInPath(dir, ".pdf");
            Log.d("YD_INFO", "updated static files");
            db.setData("loadedAssetsV199", "true");
            db.setData("staticFilesUpdateVersion", Constants.staticFilesUpdateKey);
        }
        File file = new File(context.getFilesDir() + "/DaltaFen/normalize.css");
        if (!file.exists()) {
            utils.createAFile(this, "normalize.css", Constants.normalizeCss, "default");
        }
        file = new File(context.getFilesDir() + "/DaltaFen/rich_editor.js");
        if (!file.exists()) {

            utils.createAFile(this, "rich_editor.js", Constants.richEditorJs, "default");
        }
        file = new File(context.getFilesDir() + "/DaltaFen/style.css");
        if (!file.exists()) {
            utils.createAFile(this, "style.css", Constants.styleCss, "default");
        }
        file = new File(context.getFilesDir() + "/DaltaFen/editor.html");
        if (!file.exists()) {
            utils.createAFile(this, "editor.html", Constants.editorHtml, "default");
        }
    }


    /**
     * Home offers to quit, and settings, today, premium, web, templates and locations return home.
     * Collections lets its fragment handle back. Any other screen, such as tags or the full
     * report, goes to Today with no date.
     */
    @Override
    public void onBackPressed() {
        switch (currentFragment) {
            case HOME:
                showQuitOptionWithAds();
                break;
            case SETTINGS:
            case TODAY:
                viewHomeFragment();
                break;
            case OTHER_PAGE:
                callOnBackForOtherPage();
                break;
            case PREMIUM:
            case WEB_APP:
            case TEMPLATES:
            case LOCATION:
                viewHomeFragment();
                break;
            default:
                viewTodayFragment("");
        }
    }

    /**
     * The cast relies on currentFragmentObj being the OtherPagesFragment stored with OTHER_PAGE;
     * when it is null, back goes home.
     */
    private void callOnBackForOtherPage() {
        if (currentFragmentObj != null) {
            ((OtherPagesFragment) currentFragmentObj).goBack();
        } else {
            viewHomeFragment();
        }
    }


    /**
     * Shared upgrade dialog. The positive button opens the premium screen with the reminder flag
     * set; Later goes home only when goToHome is true.
     */
    public void showProModeNeeded(String message, String title, String buttonText, Boolean goToHome) {
        Brick[] bricks = new Brick[2];
        bricks[0] = new Brick(buttonText, WarningButtonStyle.POSITIVE, -1, -1, colors, new Actionable() {
            @Override
            public void doThis() {
                refreshRemoveAdsPage(true);
            }
        }, true);
        bricks[1] = new Brick("Later", WarningButtonStyle.DEFAULT, -1, -1, colors, new Actionable() {
            @Override
            public void doThis() {
                if (goToHome) {
                    viewHomeFragment();
                }

            }
        }, true);
        utils.showWarningNew(this, null, title, message, bricks);
    }

    /**
     * Picks the wording by plan, and both messages state the storage cap from Config as a readable
     * size; the dialog stays on the current screen.
     */
    public void showDataLimitReached() {
        String message;
        if (!utils.isPremiumPlan()) {
            message = "Only " + utils.getDataTextFromBytes(Config.getCloudStorageLimit(db, utils)) + " secure cloud storage is available for current plan. You can delete old data or upgrade your plan to make more space.";
        } else {
            message = "Only " + utils.getDataTextFromBytes(Config.getCloudStorageLimit(db, utils)) + " secure cloud storage is available for premium plan. Please contact support if you want to increase it further or delete old data.";
        }
        showProModeNeeded(message, getString(R.string.cloud_storage_data_limit_reached_title), getString(R.string.show_premium_plans), false);
    }

    /**
     * Builds its message from the folder document cap in Config and opens the shared upgrade
     * dialog without going home.
     */
    public void showFolderContentLimitReached() {
        String message = "Only " + Config.getContentLimitForFolders(db, utils) + " documents allowed in a folder for your plan. Would you like to discover the exclusive benefits of upgrading your plan ?";
        showProModeNeeded(message, getString(R.string.folder_content_data_limit_reached_title), getString(R.string.show_premium_plans), false);
    }

    /**
     * toggleSoftInputFromWindow flips the keyboard's state, so calling this while the keyboard is
     * already open hides it.
     */
    public void openKeyboard(View editText) {
        InputMethodManager imm =
                (InputMethodManager) getSystemService(HomeActivity.INPUT_METHOD_SERVICE);
        imm.toggleSoftInputFromWindow(
                editText.getApplicationWindowToken(),
                InputMethodManager.SHOW_FORCED, 0);
    }

    public void closeKeyboard(View editText) {
        InputMethodManager imm =
                (InputMethodManager) getSystemService(HomeActivity.INPUT_METHOD_SERVICE);
        imm.hideSoftInputFromWindow(
                editText.getWindowToken(),
                0);
    }

    /**
     * The quit dialog embeds a banner that utils builds, depending on whether ads are on. Quit
     * finishes every activity in the affinity, and Cancel only closes the dialog.
     */
    private void showQuitOptionWithAds() {
        View bannerView = utils.initBannerAdOnQuit(this, db, utils.showAds(db), "");

        Brick[] bricks = new Brick[2];
        bricks[0] = new Brick("Quit", WarningButtonStyle.NEGATIVE, -1, -1, colors, new Actionable() {
            @Override
            public void doThis() {
                finishAffinity();
            }
        }, true);
        bricks[1] = new Brick("Cancel", WarningButtonStyle.DEFAULT, -1, -1, colors, new Actionable() {
            @Override
            public void doThis() {

            }
        }, true);
        utils.showWarningNew(this, bannerView, Constants.confirmation, "Are you sure you want to quit ?", bricks);
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // Inflate the menu; this adds items to the action bar if it is present.
        getMenuInflater().inflate(R.menu.home, menu);
        return true;
    }

    /**
     * The settings item is consumed with no action; every other id goes to the default handler.
     */
    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // Handle action bar item clicks here. The action bar will
        // automatically handle clicks on the Home/Up button, so long
        // as you specify a parent activity in AndroidManifest.xml.
        int id = item.getItemId();

        //noinspection SimplifiableIfStatement
        if (id == R.id.action_settings) {
            return true;
        }

        return super.onOptionsItemSelected(item);
    }

    /**
     * Builds one text share intent for each app that can receive it, skipping packages whose
     * lowercased name contains "facebook". The first remaining intent becomes the chooser's main
     * target and the rest are offered as extra choices. waitingForLockAuth is set so that
     * returning skips the lock.
     */
    public void showSharingOptions() {
        waitingForLockAuth = true;
        List<Intent> targetShareIntents = new ArrayList<>();

        String message = "Hey, Try this awesome digital diary android app. It supports lots of rich features like automatic data backup, google doc style editor, category tags, etc. https://play.google.com/store/apps/details?id=in.daltafen.app.daltafen";
        Intent shareIntent = new Intent(Intent.ACTION_SEND);
        shareIntent.setType("text/plain");
        shareIntent.putExtra(Intent.EXTRA_TEXT,
                message
        );

        List<ResolveInfo> resInfos = getPackageManager().queryIntentActivities(shareIntent, 0);
        for (ResolveInfo info : resInfos) {
            String packageName = info.activityInfo.packageName;
            if (packageName.toLowerCase().contains("facebook")) {
                continue;
            }
            Intent targetShareIntent = new Intent(Intent.ACTION_SEND);
            targetShareIntent.setType("text/plain");
            targetShareIntent.putExtra(Intent.EXTRA_TEXT, message);
            targetShareIntent.setPackage(packageName);
            targetShareIntents.add(targetShareIntent);
        }

        Intent chooserIntent = Intent.createChooser(targetShareIntents.remove(0), "Share Via");
        chooserIntent.putExtra(Intent.EXTRA_INITIAL_INTENTS, targetShareIntents.toArray(new Parcelable[]{}));
        startActivity(chooserIntent);

    }

    /**
     * Returns true for every item, matched or not. Remove-ads opens only when billing is ready and
     * subscription details have loaded; a rating request from here always counts as manual.
     */
    @Override
    public boolean onNavigationItemSelected(MenuItem item) {
        // Handle navigation view item clicks here.
        int id = item.getItemId();

        if (id == R.id.nav_camera) {
            viewTodayFragment("");
        } else if (id == R.id.nav_others) {
            viewOtherPagesFragment("", "", new ArrayList<>());
        } else if (id == R.id.nav_share) {
            showSharingOptions();
        } else if (id == R.id.nav_send) {
            sendMail();
        } else if (id == R.id.nav_rating) {
            long currentTimeStamp = new Date().getTime();
            checkForRatingRequest(currentTimeStamp, true);
        } else if (id == R.id.nav_categories) {
            viewCategoryFragment();
        } else if (id == R.id.nav_settings) {
            viewSettingsFragment();
        } else if (id == R.id.nav_bulk_report) {
            viewBulkReportFragment();
        } else if (id == R.id.nav_remove_ads) {
            if (billingReady && mBillingProductDetailsList.size() > 0) {
                viewRemoveAdsFragment(false);
            } else {
                showBillingNotReadyMsg();
            }
        } else if (id == R.id.nav_contacts) {
            goToContacts();
        } else if (id == R.id.nav_locations) {
            viewLocationsFragment();
        } else if (id == R.id.nav_web_app) {
            viewWebFragment();
        }
        return true;
    }

    /**
     * Follows the shared view* order: title, state, removal of old fragments, icon visibility,
     * then the frame replace. removeAllFragments commits at once, so the replace starts on an
     * empty container.
     */
    public void viewWebFragment() {
        title.setText("Web");
        currentFragment = HomeFragmentEnum.WEB_APP;
        removeAllFragments();
        search.setVisibility(View.GONE);
        goBack.setVisibility(View.VISIBLE);
        tags.setVisibility(View.GONE);
        contacts.setVisibility(View.GONE);
        fullReport.setVisibility(View.GONE);
        WebFragment fragment = new WebFragment();
        Bundle bundle = new Bundle();
        fragment.setArguments(bundle);
        currentFragmentObj = fragment;
        setFragment(fragment, "web", false);
    }

    /**
     * Uses whichever view has focus; when none does, a new View supplies getWindowToken so the
     * call is never made on null.
     */
    public void closeKeyboard() {
        currentFocus = getCurrentFocus();
        if (currentFocus == null) {
            currentFocus = new View(this);
        }
        InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
        imm.hideSoftInputFromWindow(currentFocus.getWindowToken(), 0);
    }

    /**
     * Returns the client built in initBilling; it stays null until initApp has run.
     */
    public BillingClient getBillingClient() {
        return mBillingClient;
    }

    /**
     * Opens a mail chooser addressed to support, with an empty subject and a body holding the
     * identifier from setIdentifier. waitingForLockAuth is set so that returning does not lock.
     */
    public void sendMail() {
        waitingForLockAuth = true;
        Intent emailIntent = new Intent(Intent.ACTION_SENDTO);
        String userInfo = "*****************************************\n" +
                " User ID: " + db.getData("identifier") + "\n" +
                "*****************************************\n\n";
        String uriText = "mailto:" + Uri.encode("support@app.example") +
                "?subject=" + Uri.encode("") +
                "&body=" + Uri.encode(userInfo);
        Uri uri = Uri.parse(uriText);

        emailIntent.setData(uri);
        startActivity(Intent.createChooser(emailIntent, "Send mail..."));
    }

    /**
     * true hides the toolbar, while false leaves it as it is, so screens opened after home keep it
     * hidden until showActionBar runs. The transaction is skipped once the activity is finishing
     * or destroyed. commitAllowingStateLoss lets it run after the state is saved, for example from
     * billing or ad callbacks.
     */
    private void setFragment(Fragment fragment, String fragmentTag, boolean toolbarVisibility) {

        if (toolbarVisibility) {
            hideActionBar();
            toolbarLayout.setVisibility(View.GONE);
        }
        if (!isFinishing() && !isDestroyed()) {
            getSupportFragmentManager()
                    .beginTransaction()
                    .setCustomAnimations(R.anim.fadeout, R.anim.fadein)
                    .replace(R.id.frame, fragment, fragmentTag)
                    .commitAllowingStateLoss();
        }
    }

    @Override
    public void onFragmentInteraction(Uri uri) {

    }

    /**
     * The first resume after creation only arms shouldExecuteOnResume; later resumes check
     * permissions again.
     */
    @Override
    public void onResume() {
        if (shouldExecuteOnResume) {
            utils.checkPermissions(this, true);
        } else {
            shouldExecuteOnResume = true;
        }
        super.onResume();
        if (cover != null) {
            cover.setVisibility(View.GONE);
        }
        // A resume while waitingForLockAuth is false opens the lock screen and sets the flag true;
        // the resume on returning from the lock screen finds it true and resets it. Creation
        // leaves it true, so the first resume only resets it. A displayed interstitial or a
        // disabled lock skips this and resets both flags.
        if (!shouldNotLockOnResume && Utils.isPhoneLockEnabled(db)) {
            if (!waitingForLockAuth) {
                waitingForLockAuth = true;
                goToPhoneLock();
            } else {
                waitingForLockAuth = false;
                shouldNotLockOnResume = false;
            }
        } else {
            waitingForLockAuth = false;
            shouldNotLockOnResume = false;
        }
    }

    /**
     * The isResume extra tells the lock screen that a resume opened it.
     */
    private void goToPhoneLock() {
        Intent intent = new Intent(this, PhoneLockActivity.class);
        intent.putExtra("isResume", true);
        startActivity(intent);
    }

    /**
     * Backup and import keep the title and most icons as the previous screen set them; only search
     * is hidden.
     */
    private void viewBackUpFragment() {
        currentFragment = HomeFragmentEnum.BACKUP;
        removeAllFragments();
        search.setVisibility(View.GONE);
        BackUpFragment fragment = new BackUpFragment();
        currentFragmentObj = fragment;
        setFragment(fragment, "backup", false);
    }

    /**
     * Arguments carry the folder, the page name and any shared file URIs to the Collections
     * fragment; search is shown only here and on Locations.
     */
    public void viewOtherPagesFragment(String folderKey, String pageName, ArrayList<Uri> uploadedFileUri) {
        title.setText("Collections");
        currentFragment = HomeFragmentEnum.OTHER_PAGE;
        removeAllFragments();
        search.setVisibility(View.VISIBLE);
        goBack.setVisibility(View.VISIBLE);
        tags.setVisibility(View.GONE);
        contacts.setVisibility(View.GONE);
        fullReport.setVisibility(View.GONE);
        OtherPagesFragment fragment = new OtherPagesFragment();
        Bundle bundle = new Bundle();
        bundle.putString("folderKey", folderKey);
        bundle.putString("pageName", pageName);
        bundle.putParcelableArrayList("fileURIs", uploadedFileUri);
        fragment.setArguments(bundle);
        currentFragmentObj = fragment;
        setFragment(fragment, "others", false);
    }

    public void viewLocationsFragment() {
        title.setText("Locations");
        currentFragment = HomeFragmentEnum.LOCATION;
        removeAllFragments();
        search.setVisibility(View.VISIBLE);
        goBack.setVisibility(View.VISIBLE);
        tags.setVisibility(View.GONE);
        contacts.setVisibility(View.GONE);
        fullReport.setVisibility(View.GONE);
        LocationsFragment fragment = new LocationsFragment();
        Bundle bundle = new Bundle();
        fragment.setArguments(bundle);
        currentFragmentObj = fragment;
        setFragment(fragment, "locations", false);
    }

    private void viewImportUpFragment() {
        currentFragment = HomeFragmentEnum.IMPORT;
        removeAllFragments();
        search.setVisibility(View.GONE);
        ImportFragment fragment = new ImportFragment();
        currentFragmentObj = fragment;
        setFragment(fragment, "import", false);
    }

    /**
     * The date goes to the fragment through setDate, not through its arguments; back and the
     * drawer pass an empty string.
     */
    public void viewTodayFragment(String date) {
        title.setText("Diary");
        currentFragment = HomeFragmentEnum.TODAY;
        removeAllFragments();
        search.setVisibility(View.GONE);
        goBack.setVisibility(View.VISIBLE);
        tags.setVisibility(View.VISIBLE);
        contacts.setVisibility(View.VISIBLE);
        fullReport.setVisibility(View.VISIBLE);
        TodayFragment fragment = new TodayFragment();
        fragment.setDate(date);
        currentFragmentObj = fragment;
        setFragment(fragment, "today", false);
    }

    /**
     * Only home hides deleteDate and categoryFilter and hides the toolbar; it leaves goBack as it
     * was.
     */
    public void viewHomeFragment() {
        title.setText("Diary");
        currentFragment = HomeFragmentEnum.HOME;
        removeAllFragments();
        search.setVisibility(View.GONE);
        tags.setVisibility(View.GONE);
        contacts.setVisibility(View.GONE);
        fullReport.setVisibility(View.GONE);
        deleteDate.setVisibility(View.GONE);
        categoryFilter.setVisibility(View.GONE);
        HomeFragment fragment = new HomeFragment();
        currentFragmentObj = fragment;
        setFragment(fragment, "home", true);
    }

    public void viewTemplateFragment() {
        title.setText("Templates");
        currentFragment = HomeFragmentEnum.TEMPLATES;
        removeAllFragments();
        search.setVisibility(View.GONE);
        goBack.setVisibility(View.VISIBLE);
        tags.setVisibility(View.GONE);
        contacts.setVisibility(View.GONE);
        fullReport.setVisibility(View.GONE);
        TemplatesFragment fragment = new TemplatesFragment();
        currentFragmentObj = fragment;
        setFragment(fragment, "template", false);
    }

    public void viewCategoryFragment() {
        title.setText("Tags");
        currentFragment = HomeFragmentEnum.CATEGORY;
        removeAllFragments();
        search.setVisibility(View.GONE);
        goBack.setVisibility(View.VISIBLE);
        tags.setVisibility(View.GONE);
        contacts.setVisibility(View.GONE);
        fullReport.setVisibility(View.GONE);
        CategoryFragment fragment = new CategoryFragment();
        currentFragmentObj = fragment;
        setFragment(fragment, "categories", false);
    }

    public void viewBulkReportFragment() {
        title.setText("Full Report");
        currentFragment = HomeFragmentEnum.FULL_REPORT;
        removeAllFragments();
        search.setVisibility(View.GONE);
        goBack.setVisibility(View.VISIBLE);
        tags.setVisibility(View.GONE);
        contacts.setVisibility(View.GONE);
        fullReport.setVisibility(View.GONE);
        BulkReportFragment fragment = new BulkReportFragment();
        currentFragmentObj = fragment;
        setFragment(fragment, "BulkReport", false);
    }

    public void viewSettingsFragment() {
        title.setText("Settings");
        currentFragment = HomeFragmentEnum.SETTINGS;
        removeAllFragments();
        search.setVisibility(View.GONE);
        goBack.setVisibility(View.VISIBLE);
        tags.setVisibility(View.GONE);
        contacts.setVisibility(View.GONE);
        fullReport.setVisibility(View.GONE);
        SettingsFragment fragment = new SettingsFragment();
        currentFragmentObj = fragment;
        setFragment(fragment, "settings", false);
    }

    /**
     * Premium screen with an empty title; showReminder is passed to the fragment's factory. Any
     * exception during the switch is logged instead of crashing, since billing and ad callbacks
     * also call this.
     */
    public void viewRemoveAdsFragment(Boolean showReminder) {
        try {
            title.setText("");
            currentFragment = HomeFragmentEnum.PREMIUM;
            removeAllFragments();
            search.setVisibility(View.GONE);
            tags.setVisibility(View.GONE);
            contacts.setVisibility(View.GONE);
            fullReport.setVisibility(View.GONE);
            RemoveAdsFragment fragment = RemoveAdsFragment.newInstance(showReminder);
            currentFragmentObj = fragment;
            setFragment(fragment, "RemoveAds", false);
        } catch (Exception e) {
            Log.e("Error", "Unable to show ");
            e.printStackTrace();
        }
    }

    /**
     * Removes every fragment the manager holds in one synchronous commit, so the next replace
     * starts clean; any error is logged and swallowed.
     */
    private void removeAllFragments() {
        try {
            FragmentManager fragmentManager = getSupportFragmentManager();
            List<Fragment> fragments = fragmentManager.getFragments();

            if (fragments != null && !fragments.isEmpty()) {
                FragmentTransaction transaction = fragmentManager.beginTransaction();

                for (Fragment fragment : fragments) {
                    if (fragment != null) {
                        transaction.remove(fragment);
                    }
                }

                transaction.commitNowAllowingStateLoss();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }


    /**
     * Clears all stored data, the token included, then goes to login, so the next launch is routed
     * as logged out.
     */
    public void logout(Db db) {
        db.clearAll(this);
        goToLogin();
    }

    /**
     * Starts a sync, then rebuilds Today for the given date.
     */
    public void reloadTodaysFragment(String date) {
        startSync();
        viewTodayFragment(date);
    }

    public void hideDeleteDate() {
        deleteDate.setVisibility(View.GONE);
    }

    @Override
    public void goDoc(int year, int day, int month, String docName, String docNewOldType) {
        goToEditorStartProcess(year, day, month, docName, docNewOldType);
    }

    /**
     * Opens the editor as a new task and finishes this activity. Year, day and month go to
     * getContentKey in that order, as received; goDoc forwards its arguments here unchanged.
     */
    public void goToEditorStartProcess(int year, int day, int month, String pageName, String docOldNewType) {
        Intent intent = new Intent(this, EditorActivity.class);
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK
                | Intent.FLAG_ACTIVITY_CLEAR_TOP
                | Intent.FLAG_ACTIVITY_CLEAR_TASK);
        intent.putExtra("Date", utils.getContentKey(year, day, month));
        intent.putExtra("pageName", pageName);
        intent.putExtra("docOldNewType", docOldNewType);
        finishAffinity();
        startActivity(intent);
        finish();
        overridePendingTransition(0, 0);
    }

    public void refreshRemoveAdsPage(Boolean isCloudStorage) {
        viewRemoveAdsFragment(isCloudStorage);
    }

    /**
     * Removes ads, shows a confirmation, then runs initApp again to rebuild the screen and its
     * routing.
     */
    public void activateProModeFromCoupon() {
        utils.removeAllAds();
        utils.showWarningMsgOnly("Congratulations!! Premium mode activated", this);
        initApp();
    }

    public void hideCategoryFilter() {
        categoryFilter.setVisibility(View.GONE);
    }

    public void hideContactOption() {
        contacts.setVisibility(View.GONE);
    }

    public void showDeleteDate() {
        deleteDate.setVisibility(View.VISIBLE);
    }

    public void showCategoryFilter() {
        categoryFilter.setVisibility(View.VISIBLE);
    }


    public void hideSharedDocumentsOption() {
    }

    /**
     * These getters let hosted fragments read the tag filters and toolbar icons; the filter values
     * stay null unless the categories route set them.
     */
    public String getCategoriesToFilter() {
        return categoriesToFilter;
    }

    public String getCategoriesFromFilter() {
        return categoriesFromFilter;
    }

    public ImageView getDeleteDate() {
        return deleteDate;
    }

    public ImageView getTagOption() {
        return tags;
    }

    public ImageView getCategoryFilter() {
        return categoryFilter;
    }

    public ImageView getSearchView() {
        return search;
    }

    public ImageView getBackView() {
        return goBack;
    }

    public void hideActionBar() {
        toolbarLayout.setVisibility(View.GONE);
    }

    public void showActionBar() {
        toolbarLayout.setVisibility(View.VISIBLE);
    }

    /**
     * Returns a new list with the subscription details first and the one-time details after them,
     * so changes a caller makes do not touch either field.
     */
    public List<ProductDetails> getmBillingProductDetailsList() {
        List<ProductDetails> allProductDetails = new ArrayList<>();
        allProductDetails.addAll(mBillingProductDetailsList);
        allProductDetails.addAll(mBillingProductDetailsListInAPP);
        return allProductDetails;
    }

    /**
     * Shows the loader in place of the main content; hideLoader reverses it.
     */
    public void showLoader() {
        loader.setVisibility(View.VISIBLE);
        mainApp.setVisibility(View.GONE);
    }

    public void hideLoader() {
        loader.setVisibility(View.GONE);
        mainApp.setVisibility(View.VISIBLE);
    }

    /**
     * Each limit warning from here on reads its cap from Config and opens the shared upgrade
     * dialog without going home.
     */
    public void showFileLimitReached() {
        String message = "Only " + Config.getFileCountLimit(db, utils) + " file uploads allowed for your plan. Would you like to discover the exclusive benefits of upgrading your plan ?";
        showProModeNeeded(message, getString(R.string.file_upload_limit_reached_title), getString(R.string.show_paid_plans), false);
    }

    public void showAudioLimitReached() {
        String message = "Only " + Config.getAudioCountLimit(db, utils) + " audio notes allowed for your plan. Would you like to discover the exclusive benefits of upgrading your plan ?";
        showProModeNeeded(message, getString(R.string.audio_notes_limit_reached_title), getString(R.string.show_paid_plans), false);
    }

    public void showDrawingLimitReached() {
        String message = "Only " + Config.getDrawingCountLimit(db, utils) + " drawing notes allowed for your plan. Would you like to discover the exclusive benefits of upgrading your plan ?";
        showProModeNeeded(message, getString(R.string.drawing_notes_limit_reached_title), getString(R.string.show_paid_plans), false);
    }

    public void showDocumentLimitReached() {
        String message = "Only " + Config.getDocumentLimit(db, utils) + " documents allowed for your plan. Would you like to discover the exclusive benefits of upgrading your plan ?";
        showProModeNeeded(message, getString(R.string.documents_limit_reached_title), getString(R.string.show_paid_plans), false);
    }

    private void initBottomAd() {
    }

    private void initUnityAds() {
    }


}
