package in.daltafen.app.daltafen.classes;

import android.content.Context;
import android.net.Uri;
import android.util.AttributeSet;
import android.webkit.JavascriptInterface;
import android.webkit.WebView;

import org.json.JSONObject;

import java.io.File;

/**
 * The library's editor on the app's own page: editor.html in the app's DaltaFen folder, written with
 * rich_editor.js by HomeActivity and rewritten for each document by IntentUtils. That script sends the
 * current HTML through Android.callback, which hands it to the library's callback, so getHtml() and the
 * OnTextChangeListener get what the page last sent.
 */
public class RichEditor extends jp.wasabeef.richeditor.RichEditor {

    private EditorWebViewClient client;
    private String page;
    private boolean pageLoaded;

    public RichEditor(Context context, AttributeSet attrs) {
        super(context, attrs);
        page = Uri.fromFile(new File(context.getFilesDir(), "DaltaFen/editor.html")).toString();
        getSettings().setAllowFileAccess(true);
        // Exposes this object to the page as window.Android, so that its script can call
        // callback().
        addJavascriptInterface(this, "Android");
        loadUrl(page);
    }

    @Override
    protected EditorWebViewClient createWebviewClient() {
        client = new EditorWebViewClient() {
            @Override
            public void onPageFinished(WebView view, String url) {
                super.onPageFinished(view, url);
                // Only the app's own page counts as loaded. Finishing any other URL clears the
                // flag.
                pageLoaded = url.equals(page);
            }
        };
        return client;
    }

    @JavascriptInterface
    public void callback(String html) {
        client.shouldOverrideUrlLoading(this, "re-callback://" + Uri.encode(html));
    }

    @Override
    protected void exec(String trigger) {
        // Once the app's page has loaded, scripts run directly. Before that, the library's exec
        // takes them.
        if (pageLoaded) {
            evaluateJavascript(trigger, null);
        } else {
            super.exec(trigger);
        }
    }

    public void setEditorFontFace(String fontFace) {
        exec("javascript:RE.setFontFace('" + fontFace + "');");
    }

    @Override
    public void insertImage(String url, String alt) {
        insertHtml("<img src=\"" + url + "\" alt=\"" + alt + "\" />");
    }

    public void insertHtml(String html) {
        exec("javascript:RE.prepareInsert();");
        // JSONObject.quote turns the HTML into a quoted JavaScript string, escaping quotes,
        // backslashes and newlines. prepareInsert is sent first.
        exec("javascript:RE.insertHTML(" + JSONObject.quote(html) + ");");
    }
}
