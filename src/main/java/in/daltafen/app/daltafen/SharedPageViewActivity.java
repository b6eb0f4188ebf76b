/*
 * Fetches one shared document from the server and shows it as HTML in a WebView. onCreate sets up
 * the views and heading, then getData posts the document identity and the stored token to
 * /share/getDocumentData while the loader is shown. A response with status "OK" is decrypted with
 * the default key and rendered. A bad response or a network error shows a toast and leaves the
 * screen. When opened from a notification, back goes to HomeActivity instead of the previous
 * screen.
 */
package in.daltafen.app.daltafen;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.androidnetworking.AndroidNetworking;
import com.androidnetworking.common.Priority;
import com.androidnetworking.error.ANError;
import com.androidnetworking.interfaces.JSONObjectRequestListener;

import in.daltafen.app.daltafen.android_abstract.AppBaseActivity;
import in.daltafen.app.daltafen.classes.Constants;
import in.daltafen.app.daltafen.classes.ToastCode;
import in.daltafen.app.daltafen.classes.Utils;

import org.json.JSONException;
import org.json.JSONObject;

public class SharedPageViewActivity extends AppBaseActivity {

    WebView webView;
    TextView heading;
    RelativeLayout loaderView;
    LinearLayout mainView;
    RelativeLayout headingBar;
    ImageView back;

    boolean fromNotification = false;

    /**
     * Starts true so the resume right after creation does not prompt for the lock.
     */
    boolean waitingForLockAuth = true;

    @Override
    protected void onCreate(Bundle savedInstanceState) {

        setActivityContext(this, true);
        setContentView(R.layout.activity_shared_page_view);
        super.onCreate(savedInstanceState);

        initViews();

        LinearLayout bannerView = findViewById(R.id.banner_container);
        utils.initBannerAd(bannerView, db, this);

        // Pinch zoom is enabled while the on-screen zoom buttons stay hidden.
        this.webView.getSettings().setBuiltInZoomControls(true);
        this.webView.getSettings().setDisplayZoomControls(false);

        this.heading.setText(this.getIntent().getExtras().getString("displayName"));

        // getBoolean returns false when the extra is absent, so a normal open behaves as not from
        // a notification.
        this.fromNotification = getIntent().getExtras().getBoolean("fromNotification");

        back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                onBackPressed();
            }
        });

        getData();

    }

    @Override
    public void onResume() {
        super.onResume();
        // Later returns with lock enabled open PhoneLockActivity once; the flag is true on the way
        // back from it, so it is only reset.
        if (Utils.isPhoneLockEnabled(db) && !waitingForLockAuth) {
            waitingForLockAuth = true;
            goToPhoneLock();
        } else {
            waitingForLockAuth = false;
        }
    }

    private void goToPhoneLock () {
        Intent intent = new Intent(this, PhoneLockActivity.class);
        intent.putExtra("isResume", true);
        startActivity(intent);
    }

    @Override
    public void onBackPressed() {
        // A screen opened from a notification may have nothing of this app under it, so back
        // starts HomeActivity and finishes this screen.
        if (fromNotification) {
            Intent intent = new Intent(this, HomeActivity.class);
            startActivity(intent);
            overridePendingTransition(R.anim.fadeout, R.anim.fadein);
            finish();
        }
        else {
            super.onBackPressed();
            overridePendingTransition(R.anim.fadeout, R.anim.fadein);
        }
    }

    private void initViews() {
        webView = findViewById(R.id.webview);
        heading = findViewById(R.id.heading);
        loaderView = findViewById(R.id.loader_view);
        mainView = findViewById(R.id.main);
        headingBar = findViewById(R.id.headingBar);
        back = findViewById(R.id.back);
    }

    private void showPage(String data) {
        // The server payload arrives encrypted; it is decrypted with the default key before it is
        // rendered.
        data =  this.utils.getDecryptedTextWithDefaultKey(data, this);
        // A null base URL and an explicit text/html, utf-8 type make the WebView treat the string
        // as an HTML page.
        this.webView.loadDataWithBaseURL(null, data, "text/html", "utf-8",null);
    }

    private void showLoader () {
        loaderView.setVisibility(View.VISIBLE);
        mainView.setVisibility(View.GONE);
    }

    private void hideLoader () {
        loaderView.setVisibility(View.GONE);
        mainView.setVisibility(View.VISIBLE);
    }

    private void getData() {

        showLoader();

        String docName = getIntent().getExtras().getString("docName");
        String owner = getIntent().getExtras().getString("owner");
        String sharedUid = getIntent().getExtras().getString("sharedUid");

        AndroidNetworking.post(Constants.baseUrl + "/share/getDocumentData")
                .setPriority(Priority.HIGH)
                .addBodyParameter("token", this.db.getData("token"))
                .addBodyParameter("sharedUid", sharedUid)
                .addBodyParameter("owner", owner)
                .addBodyParameter("docName", docName)
                .addBodyParameter("ydId", this.ydId)
                .addBodyParameter("appVersion", String.valueOf(this.appVersion))
                .build()
                .getAsJSONObject(new JSONObjectRequestListener() {
                    @Override
                    public void onResponse(JSONObject data) {
                        try {
                            // A response without "status" makes get throw, which is handled like a
                            // non-OK status in the catch block.
                            if (data.get("status").equals("OK")) {
                                showPage(data.getString("data"));
                            } else {
                                utils.showMsg("Some error occurred", SharedPageViewActivity.this, ToastCode.ERROR);
                                // On failure the screen is left right after the error toast, and
                                // no page is shown.
                                onBackPressed();
                            }
                        } catch (JSONException e) {
                            e.printStackTrace();
                            utils.showMsg("Some error occurred", SharedPageViewActivity.this, ToastCode.ERROR);
                            onBackPressed();
                        }
                        // Runs on every response path, including after onBackPressed has been
                        // called.
                        hideLoader();
                    }

                    @Override
                    public void onError(ANError e) {
                        // Covers any request failure reported by the networking library, not only
                        // a lost connection, with the same message.
                        utils.showMsg("Unable to connect with internet", SharedPageViewActivity.this, ToastCode.ERROR);
                        hideLoader();
                        onBackPressed();
                    }
                });
    }
}
