package in.daltafen.app.daltafen.android_abstract;

import android.app.Activity;
import android.content.pm.PackageManager;
import android.graphics.drawable.Drawable;
import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;

import org.json.JSONException;
import org.json.JSONObject;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

import com.android.billingclient.api.AcknowledgePurchaseParams;
import com.android.billingclient.api.AcknowledgePurchaseResponseListener;
import com.android.billingclient.api.BillingClient;
import com.android.billingclient.api.BillingResult;
import com.google.android.gms.ads.interstitial.InterstitialAd;

import in.daltafen.app.daltafen.Colors.Colors;
import in.daltafen.app.daltafen.classes.Constants;
import in.daltafen.app.daltafen.classes.Db;
import in.daltafen.app.daltafen.classes.DbSQLite;
import in.daltafen.app.daltafen.classes.Network;
import in.daltafen.app.daltafen.classes.ToastCode;
import in.daltafen.app.daltafen.classes.Utils;
import in.daltafen.app.daltafen.commonInterfaces.Actionable;
import in.daltafen.app.daltafen.commonInterfaces.NetworkInterface;
import in.daltafen.app.daltafen.utils.FolderUtils;

/**
 * Base of the app's screens. setActivityContext builds the stores and helpers and applies the
 * stored theme (through Colors), so it runs before the content view is set; a screen that does
 * not call it gets it in onCreate. colorSystemBars paints the status bar in the theme's dark
 * primary colour; the full-screen lock screen passes false.
 */
public abstract class AppBaseActivity extends AppCompatActivity {

    public Db db;
    public Utils utils;
    public DbSQLite sqlite;
    public Colors colors;
    public FolderUtils folderUtils;
    public String ydId;
    public int appVersion;
    public Drawable positiveButton;
    public InterstitialAd mInterstitialAd;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // db is still null unless the screen called setActivityContext before super.onCreate; this
        // check keeps that setup from being rebuilt.
        if (db == null) {
            setActivityContext(this, true);
        }
        super.onCreate(savedInstanceState);
    }

    public void setActivityContext(Activity activity, String activityName, boolean colorSystemBars) {
        setActivityContext(activity, colorSystemBars);
    }

    public void setActivityContext(Activity activity, boolean colorSystemBars) {
        db = new Db(activity);
        colors = new Colors(db, activity);
        utils = new Utils(db, activity);
        sqlite = new DbSQLite(activity);
        folderUtils = new FolderUtils(db);
        ydId = db.getData("ydid");
        try {
            appVersion = getPackageManager().getPackageInfo(getPackageName(), 0).versionCode;
        } catch (PackageManager.NameNotFoundException e) {
            // Without package info the version sent to the server is 0.
            appVersion = 0;
        }
        positiveButton = colors.getButtonDrawable();
        if (colorSystemBars) {
            // With false, the status bar colour is left as it is.
            activity.getWindow().setStatusBarColor(getColorPrimaryDark());
        }
    }

    public int getColorPrimary() {
        return colors.getColorPrimary();
    }

    public int getColorPrimaryDark() {
        return colors.getColorPrimaryDark();
    }

    public int getColorAccent() {
        return colors.getColorAccent();
    }

    public int getBackgroundColor() {
        return colors.getColorBackground();
    }

    public Drawable getButtonDrawable() {
        return colors.getButtonDrawable();
    }

    public Drawable getNegativeButton() {
        return colors.getNegativeButtonDrawable();
    }

    /**
     * Sends a new push token, then uploads what each upload queue names, one entry at a time, takes
     * every entry that the server accepted off its queue and keeps the storage figure that the
     * server answers. A refusal or a network error stops the sync with a message and leaves the
     * rest queued for the next sync.
     */
    public void startSync() {
        // There is no token until a sign-in restore has finished.
        if (db.getData("token").equals("")) {
            return;
        }
        // The entries are fixed when sync starts: the push token first, then the save queues in
        // list order, then the delete queues. Entries queued later wait for the next sync.
        List<String[]> entries = new ArrayList<>();
        if (db.getDataBoolean("syncNotificationToken")) {
            entries.add(new String[]{"syncNotificationToken", ""});
        }
        List<String> queues = new ArrayList<>(SAVE_QUEUES);
        queues.addAll(DELETE_QUEUES);
        for (String queue : queues) {
            for (String entry : db.getStringSet(queue)) {
                entries.add(new String[]{queue, entry});
            }
        }
        syncNext(entries, 0);
    }

    private static final List<String> SAVE_QUEUES = Arrays.asList(Constants.folderQueue,
            Constants.categoryQueue, Constants.templateQueue, Constants.locationDataQueue,
            Constants.pageQueue, Constants.docCategoryDataQueue, Constants.categoryDataQueue,
            Constants.contentNameUpdatedQueue, Constants.fileQueue, Constants.uploadedFileQueue,
            Constants.folderFileSaveQueue);
    private static final List<String> DELETE_QUEUES = Arrays.asList(Constants.folderDeleteQueue,
            Constants.categoryDeleteQueue, Constants.templateDeleteQueue, Constants.locationDeleteQueue,
            Constants.pageDeleteQueue);

    /**
     * Each request starts only after the previous one succeeds, so entries go one at a time and in
     * order.
     */
    private void syncNext(final List<String[]> entries, final int index) {
        if (index >= entries.size()) {
            return;
        }
        final String queue = entries.get(index)[0];
        final String entry = entries.get(index)[1];
        // For example, a pageDeleteQueue entry goes to "/sync/delete" and a folderQueue entry to
        // "/sync/save".
        String path = queue.equals("syncNotificationToken") ? "/user/pushToken"
                : DELETE_QUEUES.contains(queue) ? "/sync/delete" : "/sync/save";
        JSONObject fields = new JSONObject();
        try {
            fields.put("ydId", ydId);
            fields.put("appVersion", String.valueOf(appVersion));
            addSyncFields(fields, queue, entry);
        } catch (JSONException e) {
            // An entry whose fields cannot be built is skipped but stays queued.
            syncNext(entries, index + 1);
            return;
        }
        new Network().post(path, fields, db, new NetworkInterface() {
            @Override
            public void success(JSONObject response, int statusCode) {
                // A refusal ends this sync, and the current and later entries stay queued.
                if (!response.optString("status").equals("OK")) {
                    utils.showMsg("Unable to sync your data. Please sign in again", AppBaseActivity.this, ToastCode.ERROR);
                    return;
                }
                if (queue.equals("syncNotificationToken")) {
                    db.setDataBoolean("syncNotificationToken", false);
                } else {
                    // The queue is read again because it may have changed during the request; only
                    // this entry is removed.
                    Set<String> left = new HashSet<>(db.getStringSet(queue));
                    left.remove(entry);
                    db.setStringSet(queue, left);
                    db.setLong(Constants.dataUsedKey, response.optJSONObject("data").optLong("dataUsed"));
                }
                syncNext(entries, index + 1);
            }

            @Override
            public void error(JSONObject error, int errorCode) {
                // A network error ends this sync without a retry; the rest stay queued.
                utils.showMsg("Unable to connect with internet", AppBaseActivity.this, ToastCode.ERROR);
            }
        });
    }

    /**
     * What the server keeps of a queue entry: its type and key, and for a saved item what the
     * sign-in restore reads back (FolderUtils.initFoldersAfterLogin, Utils.initLocationsAfterLogin,
     * a page's stored text, name and folder).
     */
    private void addSyncFields(JSONObject fields, String queue, String entry) throws JSONException {
        fields.put("key", entry);
        if (queue.equals("syncNotificationToken")) {
            fields.put("pushToken", db.getData("PushNotificationToken"));
        } else if (queue.equals(Constants.folderQueue) || queue.equals(Constants.folderDeleteQueue)) {
            fields.put("type", "folder");
            fields.put("folderKey", entry);
            fields.put("displayName", folderUtils.getFolderDisplayNameFromKeyForNoteBook(entry));
            fields.put("parentFolderKey", folderUtils.getParentFolderForNotebook(entry));
            fields.put("passcode", folderUtils.getFolderPasscode(entry));
        } else if (queue.equals(Constants.categoryQueue) || queue.equals(Constants.categoryDeleteQueue)) {
            // The argument to split is a regular expression. An entry with no name part gives an
            // empty name.
            String[] category = entry.split(Constants.delimCategoryQueue);
            fields.put("type", "category");
            // This replaces the whole entry, stored as key above, with its key part alone.
            fields.put("key", category[0]);
            fields.put("name", category.length > 1 ? category[1] : "");
        } else if (queue.equals(Constants.templateQueue) || queue.equals(Constants.templateDeleteQueue)) {
            fields.put("type", "template");
            // When nothing is stored, String.valueOf sends the text "null".
            fields.put("data", String.valueOf(utils.getDocumentDataFromDB("DaltaFenTemplate:" + entry)));
        } else if (queue.equals(Constants.locationDataQueue) || queue.equals(Constants.locationDeleteQueue)) {
            fields.put("type", "location");
            fields.put("locationKey", entry);
            fields.put("name", utils.getDisplayNameForLocation(entry));
            fields.put("encLocationData", utils.getEncryptedText(utils.getStringifiedLocationData(entry), this));
        } else {
            boolean isPage = db.getStringSet("pages").contains(entry);
            // Only a page being saved sends the data under its other db key; every other entry
            // uses itself as the file.
            String file = isPage && queue.equals(Constants.pageQueue) ? utils.getOtherPageDbKey(entry) : entry;
            fields.put("type", "document");
            fields.put("file", file);
            String data = utils.getDocumentDataFromDB(file);
            // As in App's download queue, 40 characters or fewer are the server's key of a text not
            // loaded yet, not the text.
            fields.put("data", data != null && data.length() > 40 ? data : "");
            fields.put("displayName", utils.getDisplayName(entry));
            // A non-page sends an empty folderKey, which the sign-in restore reads back as a date
            // page.
            fields.put("folderKey", isPage ? folderUtils.getFolderOfDocument(entry) : "");
        }
    }

    /** The billing client of a screen that sells plans; Home overrides it with its own. */
    public BillingClient getBillingClient() {
        return null;
    }

    /**
     * Acknowledges each purchase token in acknowledgePurchaseQueue with the billing client and
     * takes the acknowledged ones off the queue; the rest wait for the next purchase. The action
     * runs once every token has its answer, or at once when there is nothing to acknowledge.
     */
    public void acknowledgePayment(final Actionable actionable) {
        final Set<String> waiting = new HashSet<>(db.getStringSet(Constants.acknowledgePurchaseQueue));
        BillingClient billingClient = getBillingClient();
        // Without a billing client the action runs at once and the tokens stay queued.
        if (waiting.isEmpty() || billingClient == null) {
            actionable.doThis();
            return;
        }
        // The loop runs over a copy because the callbacks remove tokens from waiting.
        for (final String token : new ArrayList<>(waiting)) {
            AcknowledgePurchaseParams params = AcknowledgePurchaseParams.newBuilder().setPurchaseToken(token).build();
            billingClient.acknowledgePurchase(params, new AcknowledgePurchaseResponseListener() {
                @Override
                public void onAcknowledgePurchaseResponse(BillingResult billingResult) {
                    if (billingResult.getResponseCode() == BillingClient.BillingResponseCode.OK) {
                        // The queue is read again so that answers arriving in any order each
                        // remove only their own token.
                        Set<String> queue = new HashSet<>(db.getStringSet(Constants.acknowledgePurchaseQueue));
                        queue.remove(token);
                        db.setStringSet(Constants.acknowledgePurchaseQueue, queue);
                    }
                    // A token leaves waiting whatever the answer, so a failed acknowledgement
                    // still lets the action run.
                    waiting.remove(token);
                    if (waiting.isEmpty()) {
                        actionable.doThis();
                    }
                }
            });
        }
    }
}
