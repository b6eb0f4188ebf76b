/*
 * Runs the first-launch screen. Get started reveals the theme tiles and the sign-in button, a tile
 * stores its theme under "yd:theme" and repaints the screen, and sign-in posts the account to the
 * authorize endpoint. An OK answer is unpacked by restore while the progress bar moves from 0 to
 * 100 in quarters, then Home opens as a new task. Any failure returns the screen to its sign-in
 * state through showSignIn. db, utils, colors, ydId and appVersion come from AppBaseActivity,
 * whose onCreate fills them before this onCreate goes on.
 */
package in.daltafen.app.daltafen;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;

import com.androidnetworking.AndroidNetworking;
import com.androidnetworking.common.Priority;
import com.androidnetworking.error.ANError;
import com.androidnetworking.interfaces.JSONObjectRequestListener;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import java.util.Set;

import daltafen.signin.SignInService;
import in.daltafen.app.daltafen.Colors.Colors;
import in.daltafen.app.daltafen.android_abstract.AppBaseActivity;
import in.daltafen.app.daltafen.classes.AnalyticsEvents;
import in.daltafen.app.daltafen.classes.Constants;
import in.daltafen.app.daltafen.classes.ToastCode;
import in.daltafen.app.daltafen.databinding.ActivityLoginBinding;

/**
 * Get started, the theme choice, then sign-in: the sign-in service gives the account, the server
 * authorises it and answers the token, the key and the user's synced data, which is restored here
 * before Home opens. The theme names are the ones Colors knows; the girl tile is the Beige theme,
 * whose drawables Colors takes from the girl set, and the default tile clears the choice.
 */
public class LoginActivity extends AppBaseActivity {

    /**
     * Entry i is the theme of tiles[i] in onCreate, so both arrays must keep the same order and
     * length (16 each). The empty first entry belongs to the default tile.
     */
    private static final String[] THEMES = {"", "AppCocoaTheme", "AppForestTheme", "AppYellowTheme",
            "AppLavenderTheme", "AppMidnightTheme", "AppIndigoTheme", "AppBeigeTheme", "AppPeachTheme",
            "AppDarkTheme", "AppOceanTheme", "AppSoftTheme", "AppSunsetTheme", "AppRubyTheme",
            "AppMintTheme", "AppSlateTheme"};

    private ActivityLoginBinding binding;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = ActivityLoginBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        utils.registerAnalyticsEvent(this, db, AnalyticsEvents.loginPageVisited);
        showColors();

        binding.getStarted.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                binding.getStarted.setVisibility(View.GONE);
                binding.themeMenu.setVisibility(View.VISIBLE);
                binding.customLoginButtonGoogle.setVisibility(View.VISIBLE);
            }
        });
        View[] tiles = {binding.defaultTheme, binding.cocoaTheme, binding.forestTheme, binding.yellowTheme,
                binding.lavenderTheme, binding.midnightTheme, binding.indigoTheme, binding.girlTheme,
                binding.peachTheme, binding.darkTheme, binding.oceanTheme, binding.softTheme,
                binding.sunsetTheme, binding.rubyTheme, binding.mintTheme, binding.slateTheme};
        // Each listener captures its own theme string; for example, the second tile, cocoaTheme,
        // stores "AppCocoaTheme".
        for (int i = 0; i < tiles.length; i++) {
            final String theme = THEMES[i];
            tiles[i].setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // The choice is written before Colors is rebuilt from db, and showColors then
                    // repaints from the new Colors. Only the empty choice also resets the activity
                    // theme to AppTheme.
                    db.setData("yd:theme", theme);
                    if (theme.equals("")) {
                        setTheme(R.style.AppTheme);
                    }
                    colors = new Colors(db, LoginActivity.this);
                    showColors();
                }
            });
        }
        binding.customLoginButtonGoogle.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                signIn();
            }
        });
        binding.privacyPolicy.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(Constants.websiteBaseUrl + "/privacy-policy")));
            }
        });
    }

    /**
     * Runs at start and after each tile click, and reads whichever Colors was built last.
     */
    private void showColors() {
        binding.getRoot().setBackgroundColor(colors.getColorPrimary());
        getWindow().setStatusBarColor(colors.getColorPrimaryDark());
    }

    private void signIn() {
        // SignInService.signIn returns the account directly, or null, with no callback. On null
        // the flow stops here and the sign-in button stays visible.
        SignInService.Account account = SignInService.signIn();
        if (account == null) {
            utils.registerAnalyticsEvent(this, db, AnalyticsEvents.googleSignInFailed);
            utils.showMsg("Sign in failed. Please try again", this, ToastCode.ERROR);
            return;
        }
        utils.registerAnalyticsEvent(this, db, AnalyticsEvents.googleSignInSuccess);
        // showProgress hides the sign-in button, so it cannot be pressed again while the request
        // is open.
        showProgress("Signing in as " + account.email, 0);
        AndroidNetworking.post(Constants.baseUrl + "/user/authorize")
                .setPriority(Priority.HIGH)
                .addBodyParameter("email", account.email)
                .addBodyParameter("name", account.name)
                .addBodyParameter("ydId", ydId)
                .addBodyParameter("appVersion", String.valueOf(appVersion))
                .build()
                .getAsJSONObject(new JSONObjectRequestListener() {
                    @Override
                    public void onResponse(JSONObject response) {
                        // optString does not throw, so a missing status fails this check just like
                        // any value other than OK.
                        if (!response.optString("status").equals("OK")) {
                            utils.registerAnalyticsEvent(LoginActivity.this, db, AnalyticsEvents.serverAuthorizeLoginFailed);
                            utils.registerAnalyticsEvent(LoginActivity.this, db, AnalyticsEvents.loginFailedDueToServerError);
                            showSignIn("Unable to sign in. Please try again");
                            return;
                        }
                        utils.registerAnalyticsEvent(LoginActivity.this, db, AnalyticsEvents.serverAuthorizeLoginSuccess);
                        try {
                            // A JSONException from any required field in restore lands in the
                            // catch, so Home opens only when every field was read.
                            restore(response.getJSONObject("data"));
                        } catch (JSONException e) {
                            utils.registerAnalyticsEvent(LoginActivity.this, db, AnalyticsEvents.loginFailedAtClient);
                            showSignIn("Unable to restore your data. Please try again");
                            return;
                        }
                        utils.registerAnalyticsEvent(LoginActivity.this, db, AnalyticsEvents.loggedInToHome);
                        goToHome();
                    }

                    @Override
                    public void onError(ANError anError) {
                        // A failed request logs two events and puts the sign-in button back for
                        // another try.
                        utils.registerAnalyticsEvent(LoginActivity.this, db, AnalyticsEvents.serverAuthorizeLoginNetworkError);
                        utils.registerAnalyticsEvent(LoginActivity.this, db, AnalyticsEvents.loginFailedDueToInternet);
                        showSignIn("Unable to connect with internet");
                    }
                });
    }

    /**
     * Stores the session, the storage that the user's pages take and the account's switches, then
     * the user's folders, locations, contacts and pages as the app keeps them. A page keeps its
     * server key until App's download queue loads its text.
     */
    private void restore(JSONObject data) throws JSONException {
        // getString, getLong and getBoolean throw on a missing key, which ends the restore at that
        // field.
        db.setData("cryptKey", data.getString("cryptKey"));
        db.setData("ydid", data.getString("ydid"));
        db.setData("identifier", data.getString("identifier"));
        db.setData("name", data.getString("name"));
        db.setData("email", data.getString("email"));
        // Records the app version the sign-in happened under.
        db.setInt("loginVersion", appVersion);
        db.setLong(Constants.dataUsedKey, data.getLong("dataUsed"));
        db.setDataBoolean("aiSearchEnabled", data.getBoolean("aiSearchEnabled"));
        db.setDataBoolean("showHeavyAds", data.getBoolean("showHeavyAds"));
        folderUtils.initFoldersAfterLogin(data.getJSONArray("folders"));
        // Each message appears after its step has finished: 25 after folders, 50 after locations,
        // 75 after contacts.
        showProgress("Restoring your folders", 25);
        utils.initLocationsAfterLogin(data.getJSONArray("locations"));
        showProgress("Restoring your locations", 50);
        utils.addFriends(data.getJSONArray("contacts"), db);
        showProgress("Restoring your contacts", 75);
        JSONArray documents = data.getJSONArray("documents");
        for (int i = 0; i < documents.length(); i++) {
            JSONObject document = documents.getJSONObject(i);
            String key = document.getString("key");
            // A document without folderKey takes the dated branch below.
            String folderKey = document.optString("folderKey");
            // The docKey is stored under the document's file name when it has one, otherwise under
            // its key. For example, {key: "k1", docKey: "d1"} stores "d1" under "k1".
            db.setData(document.optString("file", key), document.getString("docKey"));
            utils.setDisplayName(key, document.optString("displayName"));
            if (folderKey.equals("")) {
                // A page outside folders is filed by date. Its date, taken from the key, joins the
                // dateKeys set, which holds each date once however many pages share it.
                utils.saveMultiDocKey(key);
                Set<String> dateKeys = db.getStringSet(Constants.dateKeys);
                dateKeys.add(utils.getDateFromDateDocKey(key));
                db.setStringSet(Constants.dateKeys, dateKeys);
            } else {
                // A foldered page joins the pages set, which the base class's sync checks to send
                // the page's folder, and is linked to folderKey.
                Set<String> pages = db.getStringSet("pages");
                pages.add(key);
                db.setStringSet("pages", pages);
                folderUtils.saveDocInFolderForPage(key, folderKey);
            }
        }
        showProgress("Restoring your pages", 100);
        // The token is stored only after every other field was read, so an exception earlier in
        // restore stores no new token.
        db.setData("token", data.getString("token"));
        db.setDataBoolean("isUserJustLoggedIn", true);
    }

    /**
     * Hides the sign-in button, so it stays hidden through the whole restore.
     */
    private void showProgress(String message, int percent) {
        binding.customLoginButtonGoogle.setVisibility(View.GONE);
        binding.percentage.setVisibility(View.VISIBLE);
        binding.percentage.setProgress(percent);
        binding.message.setText(message);
    }

    /**
     * Undoes showProgress so the user can retry. The message stays on screen and also shows as an
     * error toast.
     */
    private void showSignIn(String message) {
        binding.percentage.setVisibility(View.GONE);
        binding.customLoginButtonGoogle.setVisibility(View.VISIBLE);
        binding.message.setText(message);
        utils.showMsg(message, this, ToastCode.ERROR);
    }

    private void goToHome() {
        Intent intent = new Intent(this, HomeActivity.class);
        intent.putExtra("JustLoggedIn", true);
        // NEW_TASK with CLEAR_TASK removes this screen from the back stack, so Back from Home
        // cannot return to sign-in.
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
        startActivity(intent);
        finish();
    }
}
