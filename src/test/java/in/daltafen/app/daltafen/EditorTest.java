/*
 * Drives the rich-text editor end to end under Robolectric, opening it from Home the way Today's
 * pads do, then checking what a save leaves in the Db and in the SQLite tag table. Each test signs
 * in and launches through AppRun, opens the editor with openEditor, feeds it content with
 * RichEditor.callback, and then saves through the name dialog. Because of that, save, askName and
 * dialogSave only make sense after content has been set. Saved pages are found through today's
 * "MultiDoc" set and read back decrypted by stored.
 */
package in.daltafen.app.daltafen;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.AlertDialog;
import android.content.Intent;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.hardware.Camera;
import android.net.Uri;
import android.view.SurfaceHolder;
import android.view.SurfaceView;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ListView;

import com.google.android.gms.vision.text.TextRecognizer;

import in.daltafen.app.daltafen.classes.Constants;
import in.daltafen.app.daltafen.classes.Db;
import in.daltafen.app.daltafen.classes.DbSQLite;
import in.daltafen.app.daltafen.classes.IntentUtils;
import in.daltafen.app.daltafen.classes.RichEditor;
import in.daltafen.app.daltafen.classes.Utils;
import in.daltafen.app.daltafen.home_fragments.TodayFragment;
import in.daltafen.app.daltafen.ocr.OcrCaptureActivity;

import org.json.JSONArray;
import org.json.JSONObject;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.util.ReflectionHelpers;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.File;
import java.nio.file.Files;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.HashMap;
import java.util.Map;
import java.util.Set;

@RunWith(RobolectricTestRunner.class)
public class EditorTest {

    /**
     * Month and day are not zero-padded, matching the form in which page keys and the date set are
     * written.
     */
    private final String today = new SimpleDateFormat("yyyy-M-d").format(new Date());
    private Db db;
    private AppRun run;

    @Before
    public void signInAndLaunch() {
        // The Db returned by signIn is the one the later assertions read, while launch gives the
        // AppRun that drives the activities.
        db = AppRun.signIn();
        run = AppRun.launch();
    }

    @Test
    public void newPageIsWrittenSavedAndListedForToday() throws Exception {
        RichEditor page = openEditor("", "");
        run.click(R.id.textsize);
        run.click(R.id.action_heading1);
        // The first heading option maps to font size 7, which is why the saved HTML below uses
        // size 7.
        assertEquals("javascript:RE.setHeading('7');", shadowOf(page).getLastEvaluatedJavascript());
        run.click(R.id.action_bold);
        assertEquals("javascript:RE.setBold();", shadowOf(page).getLastEvaluatedJavascript());
        String html = "<font size=\"7\">Monday</font><div>A <b>bold</b> start.</div><div>Then rain.</div>";
        // Hands the HTML to the editor as its current content, since Robolectric's WebView runs no
        // page script that could report it.
        page.callback(html);

        save("monday notes");

        HomeActivity home = run.top(HomeActivity.class);
        assertTrue(home.getSupportFragmentManager().findFragmentById(R.id.frame) instanceof TodayFragment);
        assertTrue(db.getStringSet(Constants.dateKeys).contains(today));
        String key = onlyPageOfToday();
        assertTrue(key.startsWith(today + ":" + Constants.DOCS + ":"));
        assertEquals(html, stored(key));
        // The name typed in lower case is stored with its first letter capitalised, under the
        // DisplayName prefix plus the key.
        assertEquals("Monday notes", db.getData("DisplayName::" + key));
        // A saved page also enters pageQueue, alongside the day's page set.
        assertTrue(db.getStringSet(Constants.pageQueue).contains(key));
    }

    @Test
    public void reopenedPageIsSavedUnderItsKey() throws Exception {
        openEditor("", "").callback("<div>Draft</div>");
        save("draft");
        String key = onlyPageOfToday();

        // Reopening passes the date and key, and the editor writes the stored content into
        // editor.html before loading it.
        RichEditor page = openEditor(today, key);
        assertTrue(pageFile().contains("<div>Draft</div>"));
        page.callback("<div>Draft, finished</div>");
        // Opening the save dialog on a known page pre-fills its display name, already capitalised.
        assertEquals("Draft", askName().getText().toString());
        dialogSave();

        // Saving again reuses the same key rather than adding a second page for the day.
        assertEquals(key, onlyPageOfToday());
        assertEquals("<div>Draft, finished</div>", stored(key));
    }

    @Test
    public void pageIsTaggedWithTwoTagsSharingItEvenly() {
        RichEditor page = openEditor("", "");
        run.click(R.id.categories_add);
        addTag("work");
        addTag("health");
        AlertDialog tags = ShadowAlertDialog.getLatestAlertDialog();
        ListView list = tags.findViewById(R.id.list);
        // populateItems lays out the list rows so that getChildAt returns views; without it the
        // ListView has no children to click.
        shadowOf(list).populateItems();
        list.getChildAt(0).findViewById(R.id.item).performClick();
        list.getChildAt(1).findViewById(R.id.item).performClick();
        tags.findViewById(R.id.save).performClick();
        page.callback("<div>Ran 5 km</div>");
        save("run");

        // The category column holds the tag name before categoryDelim, so splitting keeps only the
        // name; two tags on one page give 50 each.
        Map<String, String> shares = new HashMap<>();
        try (Cursor c = new DbSQLite(run.app).getReadableDatabase().rawQuery(
                "select category, value from cat_tag_value_vpm where pageName = ?", new String[]{onlyPageOfToday()})) {
            while (c.moveToNext()) shares.put(c.getString(0).split(Constants.categoryDelim)[0], c.getString(1));
        }
        Map<String, String> expected = new HashMap<>();
        expected.put("work", "50");
        expected.put("health", "50");
        assertEquals(expected, shares);

        String key = onlyPageOfToday();
        page = openEditor(today, key);
        run.click(R.id.categories_add);
        // Saving the tag dialog unchanged on a reopened page must keep both tags, neither dropped
        // nor duplicated, which the set size of 2 checks.
        ShadowAlertDialog.getLatestAlertDialog().findViewById(R.id.save).performClick();
        page.callback("<div>Ran 6 km</div>");
        // The returned name field is left as pre-filled, so the page keeps its name.
        askName();
        dialogSave();
        assertEquals(2, db.getStringSet(new Utils(db, run.app).getCategoryKey(key)).size());
    }

    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    public void templateAndGalleryImageAreSavedInThePage() throws Exception {
        RichEditor page = openEditor("", "");
        run.click(R.id.insertTemplate);
        ListView templates = ShadowAlertDialog.getLatestAlertDialog().findViewById(R.id.templateList);
        // Picks the template by its listed title rather than by position.
        for (int i = 0; i < templates.getCount(); i++) {
            if (templates.getItemAtPosition(i).equals("Daily Planner")) templates.performItemClick(null, i, i);
        }
        // Choosing a template rewrites editor.html and reloads the page, so onPageFinished has to
        // be fired again.
        loadPage(page);
        String file = pageFile();
        // Strips the fixed header and footer around the body, leaving only the template HTML.
        String template = file.substring(Constants.editorHeader.length(), file.length() - Constants.editorFooter.length());
        assertTrue(template.contains("Daily Planner"));

        run.click(R.id.addImage);
        Uri picked = Uri.parse("content://media/external/images/media/7");
        ByteArrayOutputStream png = new ByteArrayOutputStream();
        Bitmap.createBitmap(400, 300, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, png);
        // Registering bytes for the content URI lets the picker result be read back through the
        // ContentResolver.
        shadowOf(run.app.getContentResolver()).registerInputStream(picked, new ByteArrayInputStream(png.toByteArray()));
        run.reply(Activity.RESULT_OK, new Intent().setData(picked));
        String image = insertedHtml(page);
        // The inserted image arrives as a base64 PNG data URI inside an img tag.
        assertTrue(image.startsWith("<img src=\"data:image/png;base64,"));
        run.click(R.id.addImage);
        Uri notAnImage = Uri.parse("content://media/external/images/media/8");
        shadowOf(run.app.getContentResolver()).registerInputStream(notAnImage, new ByteArrayInputStream("plain text".getBytes()));
        // Bytes that decode to no image give a toast instead of an insert, so the last inserted
        // HTML stays the PNG.
        run.reply(Activity.RESULT_OK, new Intent().setData(notAnImage));
        assertEquals("Unable to insert this image", ShadowToast.getTextOfLatestToast());
        // The editor's final content is the template followed by the image, and the save must keep
        // both intact.
        page.callback(template + image);
        save("plan");

        String saved = stored(onlyPageOfToday());
        assertTrue(saved.contains("Daily Planner"));
        assertTrue(saved.contains(image));
    }

    @Test
    public void textReadByTheCameraIsInserted() throws Exception {
        // Granting camera permission up front keeps the OCR screen from asking for it.
        shadowOf(run.app).grantPermissions(Manifest.permission.CAMERA);
        RichEditor page = openEditor("", "");
        run.click(R.id.action_ocr);
        OcrCaptureActivity ocr = run.top(OcrCaptureActivity.class);
        // Sets the text the recognizer will report; the blank line between the two lines is kept
        // as a paragraph break.
        TextRecognizer.showToCamera("Milk and eggs\n\nCall Sam at 5");
        SurfaceView surface = (SurfaceView) ((ViewGroup) ocr.findViewById(R.id.preview)).getChildAt(0);
        // Calling surfaceCreated on each holder callback starts the camera preview, as no real
        // surface is ever created.
        for (SurfaceHolder.Callback callback : shadowOf(surface).getFakeSurfaceHolder().getCallbacks()) {
            callback.surfaceCreated(surface.getHolder());
        }
        // The camera sits in private fields, so it is reached by reflection in order to push a
        // frame.
        Camera camera = ReflectionHelpers.getField(ReflectionHelpers.getField(ocr, "cameraSource"), "camera");
        // One 64-byte preview frame is enough to run a detection pass over the text set above.
        shadowOf(camera).invokePreviewCallback(new byte[64]);

        run.click(R.id.add_all);

        run.top(EditorActivity.class);
        // Newlines become br tags, so the double newline yields two of them.
        assertEquals("Milk and eggs<br><br>Call Sam at 5", insertedHtml(page));
    }

    @Test
    public void unchangedOrOversizedPagesAreNotStored() {
        openEditor("", "");
        // Saving with no content change shows a toast and returns to Home without asking for a
        // name.
        run.click(R.id.save);
        assertEquals("Nothing changed in document", ShadowToast.getTextOfLatestToast());
        run.top(HomeActivity.class);

        RichEditor page = openEditor("", "");
        StringBuilder big = new StringBuilder();
        while (big.length() <= Constants.docLimit) big.append("<div>All day long</div>");
        page.callback(big.toString());
        save("long day");
        assertEquals("Document size limit reached", ShadowToast.getTextOfLatestToast());
        // An oversized page keeps the editor open and leaves both today's page set and pageQueue
        // empty.
        run.top(EditorActivity.class);
        assertTrue(db.getStringSet(today + ":MultiDoc").isEmpty());
        assertTrue(db.getStringSet(Constants.pageQueue).isEmpty());
    }

    /** Opens the editor as Today's pads do, through IntentUtils with Home as the callable, and loads its page. */
    private RichEditor openEditor(String date, String docName) {
        HomeActivity home = run.top(HomeActivity.class);
        new IntentUtils(home.db, home.utils, home).startTextEditor(date, docName, null, home);
        // follow returns the activity just started, and its editor view is then loaded.
        RichEditor page = run.follow().findViewById(R.id.editor);
        loadPage(page);
        return page;
    }

    private void loadPage(RichEditor page) {
        // Robolectric's WebView loads nothing, so onPageFinished is fired by hand with the last
        // loaded URL to run the editor's load step; follow then settles whatever that starts.
        shadowOf(page).getWebViewClient().onPageFinished(page, shadowOf(page).getLastLoadedUrl());
        run.follow();
    }

    private String pageFile() throws Exception {
        // The editor's working copy lives in the app files directory as DaltaFen/editor.html and
        // is decoded as UTF-8.
        return new String(Files.readAllBytes(new File(run.app.getFilesDir(), "DaltaFen/editor.html").toPath()), "UTF-8");
    }

    private static String insertedHtml(RichEditor page) throws Exception {
        String js = shadowOf(page).getLastEvaluatedJavascript();
        // The last call has the form javascript:RE.insertHTML("…"); cutting the prefix and the
        // trailing ");" leaves a JSON string literal, and wrapping it in brackets lets JSONArray
        // unescape it. For example, a quoted "x\"y" comes back as x"y.
        return new JSONArray("[" + js.substring("javascript:RE.insertHTML(".length(), js.length() - 2) + "]").getString(0);
    }

    private void addTag(String name) {
        AlertDialog tags = ShadowAlertDialog.getLatestAlertDialog();
        ((EditText) tags.findViewById(R.id.newTagBox)).setText(name);
        // Each tag is typed into newTagBox and added with addTag in the most recent tag dialog.
        tags.findViewById(R.id.addTag).performClick();
    }

    private void save(String name) {
        askName().setText(name);
        dialogSave();
    }

    private EditText askName() {
        run.click(R.id.save);
        // The save button opens the name dialog, and that dialog's edit field is returned.
        return ShadowAlertDialog.getLatestAlertDialog().findViewById(R.id.edit);
    }

    private void dialogSave() {
        ShadowAlertDialog.getLatestAlertDialog().findViewById(R.id.save).performClick();
        // Clicks the dialog's save, then follows the navigation that results.
        run.follow();
    }

    private String onlyPageOfToday() {
        Set<String> keys = db.getStringSet(today + ":MultiDoc");
        // Exactly one page must exist for today; with none or several, the assertion fails before
        // any key is returned.
        assertEquals(1, keys.size());
        return keys.iterator().next();
    }

    private String stored(String key) throws Exception {
        Utils utils = new Utils(db, run.top());
        // The Db row for a key is JSON whose contentHtml is encrypted, so it is decrypted with the
        // current activity as context.
        return utils.getDecryptedText(new JSONObject(utils.getDocumentDataFromDB(key)).getString("contentHtml"), run.top());
    }
}
