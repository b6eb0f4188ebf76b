/*
 * Shows one stored document in a read-only web view and leads from it to an editor, a print job or
 * the home screen. The intent extras chosen in setDocName decide everything: a "template" loads
 * its stored HTML as is, a "categoryListDoc" renders wrapped content and hides editing, and any
 * other type reads contentHtml from a JSON record keyed by "otherpage-" plus an md5 of the name.
 * Editing first writes the content, between the editor header and footer, into editor.html, then
 * opens EditorActivity and closes this screen. Each resume after the first sends the user to the
 * phone lock screen when the lock is enabled.
 */
package in.daltafen.app.daltafen;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.view.Window;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import in.daltafen.app.daltafen.android_abstract.AppBaseActivity;
import in.daltafen.app.daltafen.classes.AnalyticsEvents;
import in.daltafen.app.daltafen.classes.Callback;
import in.daltafen.app.daltafen.classes.Constants;
import in.daltafen.app.daltafen.classes.ObservableWebView;
import in.daltafen.app.daltafen.classes.Utils;

import java.io.File;

import org.json.JSONException;
import org.json.JSONObject;

public class PageViewActivity extends AppBaseActivity {

    private ObservableWebView webview;
    private Button share;
    private Button delete;
    private Button edit;
    private ImageView back;
    private TextView title;

    private RelativeLayout titleLayout;
    RelativeLayout docNameBg;
    String docName;
    String type;
    String folderKey;
    String defaultWebContent = Constants.defaultWebContent;
    /**
     * Holds "up" or "down" for the last scroll direction seen, so the scroll callback acts only
     * when the direction changes.
     */
    String buttonState = "up";
    /**
     * Set from the "forceGotToEdit" extra with a default of false, so unboxing it in onCreate
     * cannot meet null.
     */
    Boolean forceGotToEdit;

    /**
     * Starts true so that the onResume following onCreate only clears it and shows no lock; later
     * resumes then find it false and open the lock screen.
     */
    boolean waitingForLockAuth = true;

    @Override protected void onCreate(Bundle savedInstanceState) {
        setActivityContext(this, true);
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        if (getSupportActionBar() != null) getSupportActionBar().hide(); // hide the action bar
        setContentView(R.layout.activity_page_view);
        super.onCreate(savedInstanceState);

        // Must run before setTitleBar and setDisplay, which read docName and type.
        setDocName();
        initViews();

        utils.setMainButtonViewDrawable(share, this);
        utils.setMainButtonViewDrawable(delete, this);
        utils.setMainButtonViewDrawable(edit, this);

        docNameBg.setVisibility(View.GONE);
        delete.setVisibility(View.GONE);
        setTitleBar();

        webview.getSettings().setJavaScriptEnabled(true);
        webview.getSettings().setBuiltInZoomControls(true);
        webview.getSettings().setDisplayZoomControls(false);

        initListeners();

        setDisplay();
        setcolors();

        LinearLayout banner = findViewById(R.id.banner_container);
        this.utils.initBannerAd(banner, db, this);
        this.utils.registerAnalyticsEvent(this, this.db, AnalyticsEvents.documentView);

        // When the caller asked to go straight to editing, the edit click runs at once, starting
        // the fade and the delayed switch to the editor.
        if (forceGotToEdit) {
            edit.performClick();
        }
    }

    private void setTitleBar() {
        String docName = utils.getDisplayName(this.docName);
        String displayName = docName;
        // An untitled document has no useful name, so the date carried in its key is shown
        // instead.
        if (docName.equals(Constants.UNTITLED)) {
            displayName = utils.getDateFromDateDocKey(this.docName);
        }
        title.setText(utils.getControlledDisplayName(displayName, true));
    }

    @Override public void onResume() {
        super.onResume();
        // Trace with the lock on: create, then resume, finds the flag true and sets it false;
        // leave and resume again, finds false, sets true and opens the lock; return from it, finds
        // true and sets false, so the lock screen is not reopened in a loop.
        Boolean isPhoneLockAwakeEnabled = Utils.isPhoneLockEnabled(db);
        if (isPhoneLockAwakeEnabled && !waitingForLockAuth) {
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

    private void setDisplay() {
        String webViewData;
        String contentHtml;
        // type is never null here because setDocName defaults it to an empty string, and the empty
        // type falls into the default branch.
        switch (type) {
            case "template":
                webViewData = utils.getDocumentDataFromDB(docName);
                // An empty stored template is replaced by the default web content, so the view
                // never loads an empty page.
                webViewData = (webViewData.equals("")) ? defaultWebContent : webViewData;
                webview.loadDataWithBaseURL(null, webViewData, "text/html", "utf-8", null);
                break;
            case "categoryListDoc":
                contentHtml = utils.getDocumentDataFromDB(docName);
                contentHtml = Utils.getContentHtml(contentHtml, defaultWebContent);
                webViewData = utils.getHtmlDisplayContent(contentHtml, defaultWebContent, this, true);
                webview.loadDataWithBaseURL(null, webViewData, "text/html", "utf-8", null);
                edit.setVisibility(View.GONE);
                break;
            default:
                // Other pages are stored as a JSON record under a key built from the md5 of the
                // document name, not under the name itself.
                String otherPageID = "otherpage-" + utils.md5(docName);
                contentHtml = getContentHtml(otherPageID);
                webViewData = utils.getHtmlDisplayContent(contentHtml, defaultWebContent, this, true);
                webview.loadDataWithBaseURL(null, webViewData, "text/html", "utf-8", null);
                break;
        }
    }

    private void setDocName() {
        Intent intent = getIntent();
        // The launching intent must carry an extras bundle; without one getExtras() returns null
        // and this line throws.
        docName = intent.getExtras().getString("docName", "");
        type = intent.getExtras().getString("type", "");
        // folderKey is read only for an empty type and stays null otherwise; onBackPressed
        // forwards it for every non-template page.
        if (type.equals("")) {
            folderKey = intent.getExtras().getString("folderKey", "");
        }
        forceGotToEdit = intent.getExtras().getBoolean("forceGotToEdit", false);
    }

    private void initViews() {
        webview = findViewById(R.id.webview);
        share = findViewById(R.id.share);
        delete = findViewById(R.id.delete);
        edit = findViewById(R.id.edit);
        title = findViewById(R.id.title);
        titleLayout = findViewById(R.id.titleBar);
        back = findViewById(R.id.back);
        docNameBg = findViewById(R.id.doc_name_bg);
    }

    private void initListeners() {
        share.setOnClickListener(new View.OnClickListener() {
            @Override public void onClick(View v) {
                String printTitle;
                if (type.equals("categoryListDoc")) {
                    printTitle = "daltafen: " + docName;
                } else {
                    // The name must contain the divider at least once; for example parts "A" and
                    // "B" give the title "daltafen: A-B", while a name without the divider throws
                    // an index error.
                    String[] titleParts = docName.split(utils.divider());
                    printTitle = "daltafen: " + titleParts[0] + "-" + titleParts[1];
                }

                // The completion callback ignores the result, so nothing here reacts to success or
                // failure of the print job.
                utils.createWebPrintJob(printTitle, PageViewActivity.this, webview, new Callback.fileCreateCompleteCallback() {
                    @Override
                    public void onComplete(boolean status, File file) {
                    }
                });
            }
        });

        edit.setOnClickListener(new View.OnClickListener() {
            @Override public void onClick(View v) {
                String pageName = docName;
                // Template names lose their first 17 characters before reaching the editor; a
                // 20-character name keeps its last 3, and a name shorter than 17 throws.
                if (type.equals("template"))
                    pageName = docName.substring(17);
                startEditor(pageName);
            }
        });

        webview.setOnScrollChangedCallback(new ObservableWebView.OnScrollChangedCallback() {
            @Override
            public void onScroll(int l, int t, int oldl, int oldt) {
                // t and oldt are the new and old vertical scroll offsets, so a larger t means the
                // content moved down.
                if (t > oldt) {
                    // Scrolling down
                    if (buttonState.equals("up")) {
                        AnimationUtils.loadAnimation(PageViewActivity.this, R.anim.slide_to_top);
                        buttonState = "down";
                    }
                } else if (t < oldt) {
                    // Scrolling up
                    if (buttonState.equals("down")) {
                        AnimationUtils.loadAnimation(PageViewActivity.this, R.anim.slide_from_top);
                        buttonState = "up";
                    }
                }

            }
        });

        back.setOnClickListener(new View.OnClickListener() {
            @Override public void onClick(View v) {
                onBackPressed();
            }
        });

    }

    private void startEditor(final String docName) {

        startAnimationForExit();

        // The handler posts to the looper of the thread running this, the main thread, and the 500
        // ms delay lets the fade animation play before the screen is replaced.
        Handler handler = new Handler();
        handler.postDelayed(new Runnable() {
            public void run() {
                goToEditorStartProcess(docName);
            }
        }, 500);
    }

    private void startAnimationForExit() {
        Animation a = AnimationUtils.loadAnimation(this, R.anim.fadein);
        View updatesLayout = findViewById(R.id.page_layout);
        updatesLayout.startAnimation(a);
    }

    private void goToEditorStartProcess(String docName) {

        // editor.html has to be written before EditorActivity starts, since the editor is opened
        // on that file.
        String docOldNewType = saveContentInEditorFile(docName);

//        send the page name as extra
        Intent intent = new Intent(this, EditorActivity.class);
        // Clearing the top reuses an existing editor instance in the back stack rather than
        // stacking a second one.
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        if (type.equals("template")) {
            intent.putExtra("type", "template");
        } else {
            intent.putExtra("type", "page");
        }
        intent.putExtra("pageName", docName);
        intent.putExtra("docOldNewType", docOldNewType);
        startActivity(intent);
        // This screen is finished and the transition animation set to none, so the earlier fade is
        // the only visible change.
        finish();
        overridePendingTransition(0, 0);
    }

    private String getContentForOtherDoc() {
        String otherPageID = "otherpage-" + utils.md5(docName);
        JSONObject updatesJson = null;
        // An empty or malformed record makes the JSONObject constructor throw; the exception is
        // logged, updatesJson stays null and the content stays empty.
        try {
            String pagesDataString = utils.getDocumentDataFromDB(otherPageID);
            updatesJson = new JSONObject(pagesDataString);
        } catch (JSONException e) {
            e.printStackTrace();
        }

        String contentHtml = "";
        if (updatesJson != null) {
            try {
                contentHtml = updatesJson.getString("contentHtml");
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }

        // Unlike setDisplay, this call passes false as the last argument while building the HTML
        // given to the editor.
        return utils.getHtmlDisplayContent(contentHtml, defaultWebContent, this, false);
    }

    private String getContentForTemplate() {
        return utils.getDocumentDataFromDB(docName);
    }

    private String saveContentInEditorFile(String docName) {

        // The current file is recorded as editor.html and any old copy is deleted, so the file is
        // always rebuilt from the stored content.
        db.setData("currentFile", "editor.html");
        utils.getFileFromMainFolder("editor.html").delete();

        String text;
        if (type.equals("template")) {
            text = getContentForTemplate();
        } else {
            text = getContentForOtherDoc();
        }

        utils.createAFile(this, "editor.html", Constants.editorHeader + text + Constants.editorFooter, "default");
        // Empty content marks the editor session as a new document, anything else as an existing
        // one.
        return (text.equals("")) ? Constants.newDocument : Constants.oldDocument;
    }

    private String getContentHtml(String pagesDataKey) {
        // The default content is kept when the record is empty, fails to parse or lacks
        // contentHtml, because it is replaced only after getString succeeds.
        String contentHtml = this.defaultWebContent;
        String pagesDataString = utils.getDocumentDataFromDB(pagesDataKey);
        if (!pagesDataString.equals("")) {
            JSONObject updatesJson;
            try {
                updatesJson = new JSONObject(pagesDataString);
                contentHtml = updatesJson.getString("contentHtml");
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }

        return contentHtml;
    }

    @Override public void onBackPressed() {
        // Category documents use the normal back stack; every other type rebuilds HomeActivity on
        // the matching fragment and finishes this screen.
        if (type.equals("categoryListDoc")) {
            super.onBackPressed();
            overridePendingTransition(R.anim.fadeout, R.anim.fadein);
        } else {
            Intent intent = new Intent(this, HomeActivity.class);
            String frag;
            if (type.equals("template")) {
                frag = "templates";
            } else {
                frag = "OtherPages";
                // Other pages also send their folder and name back, so the home screen can return
                // to the page's folder.
                intent.putExtra("folderKey", folderKey);
                intent.putExtra("pageName", docName);
            }
            intent.putExtra("fragment", frag);
            startActivity(intent);
            overridePendingTransition(R.anim.fadeout, R.anim.fadein);
            finish();
        }
    }

    private void setcolors() {
    }

}
