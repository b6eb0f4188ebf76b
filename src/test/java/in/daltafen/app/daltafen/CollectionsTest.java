/*
 * Drives the collections screen end to end under Robolectric: each test signs in, seeds folders
 * and pages through FolderUtils and Utils, launches the app through AppRun, then taps rows,
 * buttons and prompts before checking both the listed row names and the stored folder contents.
 * Files reach the app as content URIs that serve registers twice: once with the nested Picked
 * provider for name, size and type queries, and once with the shadow content resolver for the
 * bytes. PDF viewing relies on the two nested shadows: ShadowPdfRenderer parses page sizes from
 * the bytes, and ShadowPdfPage reads them back by index and counts renders.
 */
package in.daltafen.app.daltafen;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.ContentProvider;
import android.content.ContentValues;
import android.content.Intent;
import android.database.Cursor;
import android.database.MatrixCursor;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.Matrix;
import android.graphics.Rect;
import android.graphics.pdf.PdfRenderer;
import android.net.Uri;
import android.os.ParcelFileDescriptor;
import android.provider.OpenableColumns;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import in.daltafen.app.daltafen.classes.Constants;
import in.daltafen.app.daltafen.classes.Db;
import in.daltafen.app.daltafen.classes.RichEditor;
import in.daltafen.app.daltafen.classes.Utils;
import in.daltafen.app.daltafen.utils.FolderUtils;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.annotation.RealObject;
import org.robolectric.shadow.api.Shadow;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.File;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

@RunWith(RobolectricTestRunner.class)
public class CollectionsTest {

    /**
     * Key of the top-level folder; seeded folders and pages use it as their parent, and the path
     * label shows it as Home.
     */
    private static final String HOME = FolderUtils.DEFAULT_FOLDER_PAGE;
    /**
     * A minimal one-page PDF whose only page has a MediaBox of 200 by 100, so ShadowPdfRenderer
     * reports one page of that size; its length is well above the 100-byte upload limit set in the
     * size test.
     */
    private static final byte[] PDF = ("%PDF-1.4\n1 0 obj<</Type/Catalog/Pages 2 0 R>>endobj\n2 0 obj<</Type/Pages/Kids[3 0 R]/Count 1>>endobj\n"
            + "3 0 obj<</Type/Page/Parent 2 0 R/MediaBox[0 0 200 100]>>endobj\nxref\n0 4\n0000000000 65535 f \n0000000009 00000 n \n"
            + "0000000052 00000 n \n0000000101 00000 n \ntrailer<</Size 4/Root 1 0 R>>\nstartxref\n164\n%%EOF\n").getBytes();
    /**
     * Set by openCollections, or directly when a test starts the app with its own intent; tap,
     * text and pick read from it, so one of those must come first.
     */
    private AppRun run;
    private Db db;
    private FolderUtils folders;
    private Utils utils;

    @Before
    public void signIn() {
        db = AppRun.signIn();
        folders = new FolderUtils(db);
        utils = new Utils(db, RuntimeEnvironment.getApplication());
        Robolectric.setupContentProvider(Picked.class, "picked");
    }

    /**
     * Folders made with the add button nest one inside the other, a page saved from the doc pad
     * lands in the folder that was open, and back_folder climbs one level per tap until it hides
     * at the top.
     */
    @Test
    public void foldersNestAndAPageSavedFromTheDocPadIsListedInIt() {
        openCollections();
        run.click(R.id.add_folder);
        run.answer("Work");
        tap("Work", R.id.main);
        run.click(R.id.add_folder);
        run.answer("2026");
        tap("2026", R.id.main);
        assertEquals("Home / Work / 2026", text(R.id.folder_path));

        run.click(R.id.doc_pad);
        ((RichEditor) run.top(EditorActivity.class).findViewById(R.id.editor)).setHtml("<p>Call the printer</p>");
        run.click(R.id.save);
        run.answer("Plans");

        // Saving returns to HomeActivity still inside the year folder, so the path label is
        // unchanged.
        run.top(HomeActivity.class);
        assertEquals("Home / Work / 2026", text(R.id.folder_path));
        assertEquals(Arrays.asList("Plans"), run.rowNames());
        run.click(R.id.back_folder);
        assertEquals("Home / Work", text(R.id.folder_path));
        assertEquals(Arrays.asList("2026"), run.rowNames());
        run.click(R.id.back_folder);
        assertEquals(Arrays.asList("Work"), run.rowNames());
        // At the top level the back button is hidden, not just disabled.
        assertEquals(View.GONE, run.top().findViewById(R.id.back_folder).getVisibility());
    }

    /**
     * Needs the PDF shadows because Robolectric has no native renderer; opening the stored PDF
     * must render exactly one page, and sharing must send the very bytes that were picked.
     */
    @Test
    @Config(shadows = {ShadowPdfRenderer.class, ShadowPdfPage.class})
    public void pickedPdfAndJpegAreStoredAndThePdfOpensAndShares() throws Exception {
        folders.addFolderForPage("Work", "", HOME);
        openCollections();
        tap("Work", R.id.main);
        // After these two picks, the value under fileCountKey must be 2.
        pick("plan.pdf", PDF);
        pick("photo.jpeg", new byte[]{(byte) 0xFF, (byte) 0xD8, (byte) 0xFF, (byte) 0xD9});
        assertEquals(Arrays.asList("photo", "plan"), run.rowNames());
        assertEquals(2, db.getLong(Constants.fileCountKey));

        tap("plan", R.id.main);
        UploadedFileViewActivity viewer = run.top(UploadedFileViewActivity.class);
        assertEquals(View.VISIBLE, viewer.findViewById(R.id.pdf_view).getVisibility());
        // rendered is static and raised by ShadowPdfPage.render; the PDF has one page, so one
        // render is expected.
        assertEquals(1, ShadowPdfPage.rendered);
        run.click(R.id.share);
        // The external start is a chooser whose EXTRA_INTENT carries the actual send.
        Intent share = run.lastExternal().getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SEND, share.getAction());
        // The stored copy lives in DaltaFen under the app's files directory and keeps the picked
        // name and extension.
        assertArrayEquals(PDF, Files.readAllBytes(new File(viewer.getFilesDir(), "DaltaFen/plan.pdf").toPath()));
    }

    /**
     * An ACTION_SEND with a stream, started on HomeActivity, shows the upload bar; the user opens
     * a folder and uploads there, and the row shows the name without its extension.
     */
    @Test
    public void aFileSharedFromAnotherAppIsUploadedIntoTheChosenFolder() {
        String inbox = addFolder("Inbox", HOME);
        run = new AppRun();
        // setClassName delivers the share straight to HomeActivity, with the served text file as
        // EXTRA_STREAM.
        run.start(new Intent(Intent.ACTION_SEND).setType("text/plain").putExtra(Intent.EXTRA_STREAM, serve("todo.txt", "milk, bread".getBytes()))
                .setClassName(run.app, HomeActivity.class.getName()));
        assertEquals(View.VISIBLE, run.top().findViewById(R.id.upload_view).getVisibility());

        tap("Inbox", R.id.main);
        run.click(R.id.upload_here_btn);

        assertEquals(View.GONE, run.top().findViewById(R.id.upload_view).getVisibility());
        assertEquals(Arrays.asList("todo"), run.rowNames());
        String file = folders.getFolderContentListForPage(inbox).get(0);
        assertEquals("txt", utils.getEntityExtention(file));
    }

    /**
     * A move works by opening the target folder while the move bar is shown: from Work / year the
     * back tap climbs to Work, and move_here_btn places the page there, leaving the year folder
     * empty for the rename and delete that follow.
     */
    @Test
    public void aPageMovesUpAndTheEmptiedFolderIsRenamedThenDeleted() {
        String work = addFolder("Work", HOME);
        String year = addFolder("2026", work);
        String page = addPage("Plans", year);
        openCollections();
        tap("Work", R.id.main);
        tap("2026", R.id.main);
        tap("Plans", R.id.move);
        assertEquals(View.VISIBLE, run.top().findViewById(R.id.move_view).getVisibility());
        run.click(R.id.back_folder);
        run.click(R.id.move_here_btn);
        assertEquals(Arrays.asList("2026", "Plans"), run.rowNames());
        assertEquals(work, folders.getFolderOfDocument(page));
        assertTrue(folders.getFolderContentListForPage(year).isEmpty());

        // The edit button renames the folder through a prompt answered with the new name.
        tap("2026", R.id.edit);
        run.answer("2027");
        assertEquals(Arrays.asList("2027", "Plans"), run.rowNames());
        tap("2027", R.id.delete);
        // Deleting needs the confirmation dialog's Delete text to be clicked; afterwards the old
        // key is no longer a valid folder.
        AppRun.dialogView(TextView.class, "Delete").performClick();
        run.follow();
        assertEquals(Arrays.asList("Plans"), run.rowNames());
        assertFalse(folders.isValidFolderForPage(year));
    }

    /**
     * With isPro set, the lock prompt stores a passcode; a wrong code shows a toast and leaves the
     * path at Home, while the right one opens the folder.
     */
    @Test
    public void aLockedFolderOpensOnlyWithItsPasscode() {
        db.setDataBoolean("isPro", true);
        String work = addFolder("Work", HOME);
        addPage("Plans", work);
        openCollections();
        tap("Work", R.id.lock);
        run.answer("2468");
        assertTrue(folders.isLocked(work));

        tap("Work", R.id.main);
        run.answer("1111");
        assertEquals("Wrong passcode", ShadowToast.getTextOfLatestToast());
        assertEquals("Home", text(R.id.folder_path));
        tap("Work", R.id.main);
        run.answer("2468");
        assertEquals("Home / Work", text(R.id.folder_path));
        assertEquals(Arrays.asList("Plans"), run.rowNames());
    }

    @Test
    public void pagesWhoseNamesAndPlacesWouldMakeOneKeyAreAllListed() {
        // Letters a through k give eleven pages at the top level.
        for (char c = 'a'; c < 'l'; c++) addPage("Note " + c, HOME);
        // Folder keys come first, then page keys; only the first entry of this list gets the name
        // Note1.
        List<String> listed = new ArrayList<>(folders.getFolderListForPage(HOME));
        listed.addAll(folders.getFolderContentListForPage(HOME));
        // The first listed as "Note1" and the eleventh as "Note": a name plus its place gives "Note11" for both.
        for (String page : listed) utils.setDisplayName(page, page.equals(listed.get(0)) ? "Note1" : "Note");
        openCollections();
        // All eleven rows must be shown even though two of them give the same name-plus-place
        // text.
        assertEquals(11, run.rowNames().size());
    }

    /**
     * The search for lowercase trip still finds Trip rows and reaches pages and files in nested
     * folders; it skips the page inside the locked Secret folder and skips Groceries.
     */
    @Test
    public void searchListsMatchingPagesAndFilesButNotThoseInLockedFolders() {
        String work = addFolder("Work", HOME);
        String secret = addFolder("Secret", work);
        folders.lockFolder(secret, "1234");
        addPage("Trip plans", work);
        addPage("Trip diary", secret);
        addPage("Groceries", HOME);
        // A new file key with extension jpeg, named Trip photo and placed in a year folder under
        // Work, so a match two levels down is checked.
        String photo = utils.getNewEntityName(Constants.FILE, "jpeg");
        utils.setDisplayName(photo, "Trip photo");
        folders.saveDocInFolderForPage(photo, addFolder("2026", work));
        openCollections();

        ((HomeActivity) run.top()).getSearchView().performClick();
        ((EditText) run.top().findViewById(R.id.search_view).findViewById(R.id.search)).setText("trip");
        run.follow();
        // The results are Trip photo, then Trip plans; Trip diary sits under the locked folder and
        // is left out.
        assertEquals(Arrays.asList("Trip photo", "Trip plans"), run.rowNames());
        tap("Trip plans", R.id.main);
        // A page found by search opens in FileViewActivity.
        run.top(FileViewActivity.class);
    }

    /**
     * Three folders reach the free limit: the next add shows the limit dialog and the folder count
     * stays at 4, one more than the three added here. With fileCountKey at 100, the add-file
     * button shows its own limit dialog and no picker intent is sent.
     */
    @Test
    public void aFreeUserPastALimitGetsTheLimitDialogAndNothingIsAdded() {
        addFolder("One", HOME);
        addFolder("Two", HOME);
        addFolder("Three", HOME);
        openCollections();
        run.click(R.id.add_folder);
        assertEquals("Folder limit reached", text(ShadowDialog.getLatestDialog(), R.id.tv_dialog_title));
        assertEquals(4, folders.getFolderCount());

        db.setLong(Constants.fileCountKey, 100);
        run.click(R.id.add_file);
        assertEquals("File upload limit reached", text(ShadowDialog.getLatestDialog(), R.id.tv_dialog_title));
        for (Intent intent : run.external) assertFalse(Intent.ACTION_GET_CONTENT.equals(intent.getAction()));
    }

    @Test
    public void aFileOverThePlansSizeOrAFullFolderIsRefused() {
        // These keys set a 100-byte upload limit, which the PDF of a few hundred bytes exceeds,
        // and a content limit of 1, which Work reaches once it holds Plans.
        db.setLong("fileUploadLimitInBytes", 100);
        db.setLong("contentLimitForFolders", 1);
        String work = addFolder("Work", HOME);
        addPage("Plans", work);
        addPage("Notes", HOME);
        openCollections();
        pick("plan.pdf", PDF);
        assertEquals("File upload limit reached", text(ShadowDialog.getLatestDialog(), R.id.tv_dialog_title));

        tap("Notes", R.id.move);
        tap("Work", R.id.main);
        run.click(R.id.move_here_btn);
        assertEquals("Folder content limit reached", text(ShadowDialog.getLatestDialog(), R.id.tv_dialog_title));
        assertEquals(Arrays.asList("Plans"), run.rowNames());
        // The refused upload did not raise fileCountKey.
        assertEquals(0, db.getLong(Constants.fileCountKey));
    }

    /**
     * Launches the app and opens the collections screen through the drawer's nav_others item.
     */
    private void openCollections() {
        run = AppRun.launch();
        run.drawer(R.id.nav_others);
    }

    /**
     * Returns the key of a folder just created under parent by matching display names among the
     * parent's folders; with two folders of the same name the first listed wins, and no match
     * fails the test with the name as its message.
     */
    private String addFolder(String name, String parent) {
        folders.addFolderForPage(name, "", parent);
        for (String folder : folders.getFolderListForPage(parent)) {
            if (folders.getFolderDisplayNameFromKeyForNoteBook(folder).equals(name)) return folder;
        }
        throw new AssertionError(name);
    }

    /** A page as the editor saves it: its key in "pages", its folder and its display name. */
    private String addPage(String name, String folder) {
        // The key is the name, the divider, a triple colon and a fresh DOCS entity name; the
        // stored document is an empty JSON object.
        String page = name + Constants.divider() + ":::" + utils.getNewEntityName(Constants.DOCS, "");
        utils.savePageDocument("{}", page);
        utils.setDisplayName(page, name);
        folders.saveDocInFolderForPage(page, folder);
        return page;
    }

    /**
     * Clicks add file, then answers the picker request with RESULT_OK and the served URI as its
     * data.
     */
    private void pick(String name, byte[] bytes) {
        run.click(R.id.add_file);
        run.reply(Activity.RESULT_OK, new Intent().setData(serve(name, bytes)));
    }

    /**
     * Registers the bytes twice: in Picked.files for the provider's name, size and type queries,
     * and with the shadow content resolver so that opening the URI yields the bytes.
     */
    private static Uri serve(String name, byte[] bytes) {
        Uri uri = Uri.parse("content://picked/" + name);
        Picked.files.put(name, bytes);
        shadowOf(RuntimeEnvironment.getApplication().getContentResolver()).registerInputStream(uri, new ByteArrayInputStream(bytes));
        return uri;
    }

    /**
     * Clicks the view with viewId inside the row named name, then lets run follow whatever the
     * click started.
     */
    private void tap(String name, int viewId) {
        run.row(name).findViewById(viewId).performClick();
        run.follow();
    }

    private String text(int id) {
        return ((TextView) run.top().findViewById(id)).getText().toString();
    }

    /**
     * Accepts either a Dialog or any View as the parent of the TextView to read.
     */
    private static String text(Object parent, int id) {
        View view = parent instanceof Dialog ? ((Dialog) parent).findViewById(id) : ((View) parent).findViewById(id);
        return ((TextView) view).getText().toString();
    }

    /** Test-side stand-in for the platform's native PDF renderer, which Robolectric lacks: pages and sizes come from the MediaBoxes. */
    @Implements(PdfRenderer.class)
    public static class ShadowPdfRenderer {
        /**
         * One width and height pair per page found in the document, in file order; getPageCount
         * and ShadowPdfPage read it.
         */
        final List<int[]> sizes = new ArrayList<>();
        /**
         * The PdfRenderer this shadow belongs to, passed on to each page so the page can find
         * these sizes.
         */
        @RealObject
        PdfRenderer real;

        /**
         * Reads every byte of the descriptor, then matches each Type Page dictionary whose
         * MediaBox starts at 0 0. The word boundary rejects Type Pages, so for PDF only object 3
         * matches and sizes holds one pair, 200 and 100; [^>]* keeps each match inside one
         * dictionary.
         */
        @Implementation
        protected void __constructor__(ParcelFileDescriptor input) throws IOException {
            ByteArrayOutputStream bytes = new ByteArrayOutputStream();
            FileInputStream in = new FileInputStream(input.getFileDescriptor());
            for (int b = in.read(); b != -1; b = in.read()) bytes.write(b);
            Matcher page = Pattern.compile("/Type/Page\\b[^>]*/MediaBox\\[0 0 (\\d+) (\\d+)]").matcher(bytes.toString());
            while (page.find()) sizes.add(new int[]{Integer.parseInt(page.group(1)), Integer.parseInt(page.group(2))});
        }

        @Implementation
        protected int getPageCount() {
            return sizes.size();
        }

        @Implementation
        protected PdfRenderer.Page openPage(int index) {
            // Builds a real Page through its (PdfRenderer, int) constructor, which ShadowPdfPage
            // replaces; an out-of-range index fails there at the list lookup.
            return Shadow.newInstance(PdfRenderer.Page.class, new Class<?>[]{PdfRenderer.class, int.class}, new Object[]{real, index});
        }

        /**
         * Nothing to release, since no native renderer was opened.
         */
        @Implementation
        protected void close() {
        }
    }

    @Implements(PdfRenderer.Page.class)
    public static class ShadowPdfPage {
        /**
         * Static, so it counts renders across every page and renderer.
         */
        static int rendered;
        int[] size;

        /**
         * Takes this page's size from the owning renderer's shadow, so a page can only be opened
         * from a renderer built through ShadowPdfRenderer.
         */
        @Implementation
        protected void __constructor__(PdfRenderer renderer, int index) {
            size = ((ShadowPdfRenderer) Shadow.extract(renderer)).sizes.get(index);
        }

        @Implementation
        protected int getWidth() {
            return size[0];
        }

        @Implementation
        protected int getHeight() {
            return size[1];
        }

        /**
         * Paints the whole bitmap white, ignoring clip, transform and mode, and counts the call.
         */
        @Implementation
        protected void render(Bitmap bitmap, Rect clip, Matrix transform, int mode) {
            bitmap.eraseColor(Color.WHITE);
            rendered++;
        }

        @Implementation
        protected void close() {
        }
    }

    /** Another app's document provider: serves the files the test picks or shares, by name. */
    public static class Picked extends ContentProvider {
        /**
         * Static map from file name to bytes, filled by serve and shared by every provider
         * instance; nothing here removes entries.
         */
        static final java.util.Map<String, byte[]> files = new java.util.HashMap<>();

        @Override
        public boolean onCreate() {
            return true;
        }

        @Override
        public Cursor query(Uri uri, String[] projection, String selection, String[] args, String order) {
            // One row with the last path segment as display name and the byte length as size, so
            // plan.pdf yields plan.pdf and PDF.length; for a name never served, files.get returns
            // null and the length lookup throws.
            MatrixCursor cursor = new MatrixCursor(new String[]{OpenableColumns.DISPLAY_NAME, OpenableColumns.SIZE});
            cursor.addRow(new Object[]{uri.getLastPathSegment(), files.get(uri.getLastPathSegment()).length});
            return cursor;
        }

        @Override
        public String getType(Uri uri) {
            // The type comes from the text after the last dot, so plan.pdf asks MimeTypeMap for
            // pdf; a name without a dot passes the whole name, since lastIndexOf returns -1.
            String name = uri.getLastPathSegment();
            return android.webkit.MimeTypeMap.getSingleton().getMimeTypeFromExtension(name.substring(name.lastIndexOf('.') + 1));
        }

        @Override
        public Uri insert(Uri uri, ContentValues values) {
            // Writes are not supported; the provider only answers queries and type lookups.
            return null;
        }

        @Override
        public int delete(Uri uri, String selection, String[] args) {
            return 0;
        }

        @Override
        public int update(Uri uri, ContentValues values, String selection, String[] args) {
            return 0;
        }
    }
}
