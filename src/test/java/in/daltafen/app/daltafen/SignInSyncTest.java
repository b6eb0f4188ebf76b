/*
 * Checks sign-in and the sync between the app and the local server started by ServerRule. The
 * cases are a first sign-in that stores the session, queued pages and a push token sent on the
 * next start, pages restored onto an app that lost its files, a refused token that keeps the
 * queue, pages saved and deleted through the editor, and sign-ins that fail. Tests compare the
 * app's Db with the server's User records, and typePage, meter, text and loads wrap the editor,
 * the storage meter, decryption and document loads.
 */
package in.daltafen.app.daltafen;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.widget.ListView;
import android.widget.TextView;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Date;
import java.util.HashSet;
import java.util.List;

import daltafen.server.AppServer;
import daltafen.signin.SignInService;
import in.daltafen.app.daltafen.classes.Constants;
import in.daltafen.app.daltafen.classes.Db;
import in.daltafen.app.daltafen.classes.RichEditor;
import in.daltafen.app.daltafen.classes.Utils;
import in.daltafen.app.daltafen.commonInterfaces.CallableService;

@RunWith(RobolectricTestRunner.class)
public class SignInSyncTest {

    @Rule
    public final ServerRule server = new ServerRule();

    @Test
    public void newUserChoosesAThemeAndSignsIn() {
        AppRun run = AppRun.launch();
        // Finishing the tutorial must land on the login screen, and the privacy policy link must
        // leave the app through a VIEW intent.
        run.click(R.id.btn_finish);
        run.top(LoginActivity.class);
        run.click(R.id.privacy_policy);
        assertEquals(Intent.ACTION_VIEW, run.external.get(0).getAction());
        run.click(R.id.get_started);
        // This theme choice is checked below as AppBeigeTheme under yd:theme.
        run.click(R.id.girl_theme);

        SignInService.setAccount("ada@example.org", "Ada Writer");
        run.click(R.id.custom_login_button_google);

        HomeActivity home = run.top(HomeActivity.class);
        assertTrue(home.getIntent().hasExtra("JustLoggedIn"));
        AppServer.User user = server.server.user("ada@example.org");
        Db db = home.db;
        // The stored token must map on the server to this very user object, and the key and
        // identifier stored locally must be the server's.
        assertSame(user, server.server.tokens.get(db.getData("token")));
        assertEquals(user.cryptKey, db.getData("cryptKey"));
        assertEquals(user.identifier, db.getData("identifier"));
        assertEquals("Ada Writer", db.getData("name"));
        assertEquals("AppBeigeTheme", db.getData("yd:theme"));
    }

    @Test
    public void syncedPagesComeBackOnACleanApp() throws Exception {
        AppRun run = server.signIn("bo@example.org", "Bo Reader");
        String first = ServerRule.writeQueuedPage("2024-3-5", null, "<p>Dear diary, first page</p>");
        String second = ServerRule.writeQueuedPage("2024-4-5", null, "<p>The second page</p>");
        // A new push token is set so that the next start has to send it along with the two queued
        // pages.
        AppRun.messaging().onNewToken("push-1");

        // The relaunch runs the start-up sync: afterwards the queue is empty, the token-pending
        // flag is off and the server holds both page keys.
        HomeActivity home = (HomeActivity) run.relaunch();

        assertTrue(home.db.getStringSet(Constants.pageQueue).isEmpty());
        assertFalse(home.db.getDataBoolean("syncNotificationToken"));
        AppServer.User user = server.server.user("bo@example.org");
        assertEquals("push-1", user.pushToken);
        assertEquals(new HashSet<>(List.of(first, second)), user.items("document").keySet());

        home.logout(home.db);
        run.follow();
        // Deleting the local page files after logout leaves only the server copies, so the values
        // checked below must come from the restore at the next sign-in.
        for (String page : List.of(first, second)) new File(run.app.getFilesDir(), "DaltaFen/" + page + ".data").delete();
        ServerRule.signIn(run, "bo@example.org", "Bo Reader");

        home = run.top(HomeActivity.class);
        assertEquals(server.server.dataUsed(user), home.utils.getUsedData());
        assertTrue(home.db.getStringSet(home.utils.getMultiDocKey("2024-3-5")).contains(first));
        assertTrue(home.db.getStringSet(Constants.dateKeys).contains("2024-4-5"));
        List<String> loaded = new ArrayList<>();
        // loaded records a page only when its load succeeds, so the list must show both pages in
        // the order they were queued.
        for (String page : List.of(first, second)) ((App) run.app).enqueueDocumentLoad(page, loads(loaded, page));
        run.follow();
        assertEquals(List.of(first, second), loaded);
        assertEquals("<p>Dear diary, first page</p>", text(home, first));
        assertEquals("<p>The second page</p>", text(home, second));
    }

    @Test
    public void refusedSyncLeavesTheQueues() throws Exception {
        AppRun run = server.signIn("cy@example.org", "Cy Writer");
        String page = ServerRule.writeQueuedPage("2024-5-6", null, "<p>Kept for later</p>");
        // Clearing the server's tokens makes the stored session unknown there, so the sync on
        // relaunch is refused.
        server.server.tokens.clear();

        HomeActivity home = (HomeActivity) run.relaunch();

        // A refused sync must keep the page queued for a later try and leave the server empty.
        assertEquals(Collections.singleton(page), home.db.getStringSet(Constants.pageQueue));
        assertEquals("Unable to sync your data. Please sign in again", ShadowToast.getTextOfLatestToast());
        assertTrue(server.server.user("cy@example.org").items("document").isEmpty());
    }

    @Test
    public void pagesSavedInTheEditorAreSyncedAndOneDeletedOnTodayLeavesTheServerAndTheMeter() {
        AppRun run = server.signIn("fay@example.org", "Fay Writer");
        run.drawer(R.id.nav_camera);
        typePage(run, "<p>Rain all day</p>", "rain");
        typePage(run, "<p>Sun at last, after a week of rain</p>", "sun");

        HomeActivity home = run.top(HomeActivity.class);
        AppServer.User user = server.server.user("fay@example.org");
        String today = new SimpleDateFormat("yyyy-M-d").format(new Date());
        // The pages saved today must be on the server under the same keys the app lists for today,
        // and the meter must show the server's byte count in the app's format.
        assertEquals(home.db.getStringSet(home.utils.getMultiDocKey(today)), user.items("document").keySet());
        assertEquals(home.utils.getDataTextFromBytes(server.server.dataUsed(user)), meter(run));

        run.drawer(R.id.nav_camera);
        ListView list = run.top().findViewById(R.id.listViewForDate);
        // The second row is recorded before the first is deleted, since it is the one expected to
        // remain.
        String kept = (String) list.getAdapter().getItem(1);
        list.getAdapter().getView(0, null, list).findViewById(R.id.delete).performClick();
        run.follow();
        AppRun.dialogButton(0).performClick();
        run.follow();

        assertEquals(Collections.singleton(kept), user.items("document").keySet());
        assertEquals(home.utils.getDataTextFromBytes(server.server.dataUsed(user)), meter(run));
    }

    @Test
    public void signInThatEndsWithoutAccountOrServerStaysOnLogin() {
        new Db(RuntimeEnvironment.getApplication()).setData("isTutorialVisited", "true");
        AppRun run = AppRun.launch();
        // With no account returned the sign-in must fail with a toast; with the server stopped,
        // the next try must stay on login with no token stored and no user created.
        SignInService.setAccount(null, null);
        run.click(R.id.get_started);
        run.click(R.id.custom_login_button_google);
        assertEquals("Sign in failed. Please try again", ShadowToast.getTextOfLatestToast());

        server.server.stop();
        SignInService.setAccount("dee@example.org", "Dee");
        run.click(R.id.custom_login_button_google);

        run.top(LoginActivity.class);
        assertEquals("Unable to connect with internet", ShadowToast.getTextOfLatestToast());
        assertEquals("", new Db(run.app).getData("token"));
        assertNull(server.server.user("dee@example.org"));
    }

    /** Types the page from Today's page pad and saves it under the name; the editor returns to Today. */
    private static void typePage(AppRun run, String html, String name) {
        run.click(R.id.doc_pad);
        RichEditor page = run.top().findViewById(R.id.editor);
        // The editor waits for its page to finish loading, which Robolectric never reports, so the
        // callback is fired by hand before the HTML is fed in.
        shadowOf(page).getWebViewClient().onPageFinished(page, shadowOf(page).getLastLoadedUrl());
        run.follow();
        page.callback(html);
        run.click(R.id.save);
        run.answer(name);
    }

    /** The storage meter of Home's account panel, opened from Today. */
    private static String meter(AppRun run) {
        // Goes back from Today to Home so that the account entry can be opened.
        run.back();
        run.click(R.id.home_account_entry);
        return ((TextView) run.top().findViewById(R.id.data_used_text)).getText().toString();
    }

    private static String text(HomeActivity home, String page) {
        // Reads the stored record, takes its content HTML and decrypts it, which gives the page as
        // typed.
        return home.utils.getDecryptedText(Utils.getContentHtml(home.utils.getDocumentDataFromDB(page), ""), home);
    }

    private static CallableService loads(final List<String> loaded, final String page) {
        return new CallableService() {
            @Override
            public void positive() {
                loaded.add(page);
            }

            // A failed load adds nothing, so the order assertion catches it.
            @Override
            public void negative() {
            }
        };
    }
}
