/*
 * Checks contacts and page sharing between two accounts that take turns on one app, against the
 * local server started by ServerRule. boThenAda signs the second account in and out so the server
 * knows it, then signs the first one in and sets the run field. Every other helper reads that
 * field, so boThenAda comes first in each test. Pages are shared through contacts added with
 * addContact and a page written by sharePage, and the received and sent lists are read from the
 * tabs of Shared Documents.
 */
package in.daltafen.app.daltafen;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.view.View;
import android.webkit.WebView;
import android.widget.ListView;
import android.widget.TextView;

import in.daltafen.app.daltafen.classes.Constants;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.Shadows;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.time.LocalDate;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h800dp")
public class SharingTest {

    @Rule
    public final ServerRule server = new ServerRule();
    /**
     * Set by boThenAda and read by every helper below.
     */
    private AppRun run;

    @Test
    public void aContactIsAddedByTheirUserId() {
        String bo = boThenAda();
        run.click(R.id.contacts);
        // The signed-in user's own identifier must be refused first.
        addContact(run.top(FriendsActivity.class).db.getData("identifier"));
        assertEquals("You cannot add your own id!!", ShadowToast.getTextOfLatestToast());
        addContact("bo123");
        assertEquals("Invalid user id provided!!", ShadowToast.getTextOfLatestToast());
        addContact("nobody9999");
        assertEquals("Unable to add contact", ShadowToast.getTextOfLatestToast());
        // With the server's contact limit at 0, a valid id must raise the limit dialog instead of
        // a toast.
        server.server.sharing.contactLimit = 0;
        addContact(bo);
        TextView warning = ShadowDialog.getLatestDialog().findViewById(R.id.tv_dialog_content_desc);
        assertEquals("Contacts limit reached. Delete old contact to add new one.", warning.getText().toString());

        server.server.sharing.contactLimit = 20;
        // Once the limit is raised, the upper-cased id is expected to add the contact, so the id
        // is matched without regard to case.
        addContact(bo.toUpperCase());
        assertEquals("Contact added successfully", ShadowToast.getTextOfLatestToast());
        assertEquals(List.of("Bo Reader"), AppRun.items(run.top().findViewById(R.id.list)));
    }

    @Test
    public void aSharedPageIsListedForBothAndOpensDecryptedForTheContact() throws Exception {
        adaSharesAPageWith(boThenAda());
        assertEquals("Shared document successfully", ShadowToast.getTextOfLatestToast());
        openSharedDocuments();
        // Tab 1 lists the people the signed-in user shared with, and tab 0 the people who shared
        // with them.
        assertEquals(List.of("Bo Reader"), AppRun.items(tab(1)));
        run.back();

        switchTo("bo@example.org", "Bo Reader");
        openSharedDocuments();
        assertEquals(List.of("Ada Writer"), AppRun.items(tab(0)));
        tap(tab(0), 0);
        assertEquals(List.of("Walk by the river"), AppRun.items(run.top(SharedDocumentListActivity.class).findViewById(R.id.list)));
        tap(run.top().findViewById(R.id.list), 0);
        WebView page = run.top(SharedPageViewActivity.class).findViewById(R.id.webview);
        assertTrue(Shadows.shadowOf(page).getLastLoadDataWithBaseURL().data.contains("Herons at dusk"));
    }

    @Test
    public void aRevokedShareIsGoneFromBothLists() throws Exception {
        adaSharesAPageWith(boThenAda());
        openSharedDocuments();
        tap(tab(1), 0);
        ListView docs = run.top(SharedDocumentListActivity.class).findViewById(R.id.list);
        tap(docs, 0);
        // Removing the page from the sent list revokes the share, so the document list empties at
        // once and both accounts' tabs must come up empty.
        ShadowAlertDialog.getLatestAlertDialog().findViewById(R.id.remove).performClick();
        confirm();
        assertEquals(0, docs.getAdapter().getCount());
        run.back();
        assertEquals(List.of(), AppRun.items(tab(1)));
        run.back();

        switchTo("bo@example.org", "Bo Reader");
        openSharedDocuments();
        assertEquals(List.of(), AppRun.items(tab(0)));
    }

    @Test
    public void aRemovedContactIsGoneAndCanNoLongerBeSharedWith() throws Exception {
        String bo = boThenAda();
        run.click(R.id.contacts);
        addContact(bo);
        // The stored contact set is copied before the removal so that it can be put back below.
        Set<String> before = new HashSet<>(run.top(FriendsActivity.class).db.getStringSet(Constants.contactsListKey));
        tap(run.top().findViewById(R.id.list), 0);
        ShadowAlertDialog.getLatestAlertDialog().findViewById(R.id.delete).performClick();
        confirm();
        FriendsActivity friends = run.top(FriendsActivity.class);
        assertEquals(0, ((ListView) friends.findViewById(R.id.list)).getAdapter().getCount());
        assertEquals(View.VISIBLE, friends.findViewById(R.id.info).getVisibility());

        // Ada's other phone fetched its contacts before the removal and still lists Bo.
        friends.db.setStringSet(Constants.contactsListKey, before);
        run.back();
        sharePage();
        // Sharing with a contact that the server no longer holds must be refused with this toast.
        assertEquals("Contact was removed.", ShadowToast.getTextOfLatestToast());
    }

    /** Signs Bo in and out, so that the server knows Bo, then signs Ada in; returns Bo's user id. */
    private String boThenAda() {
        run = server.signIn("bo@example.org", "Bo Reader");
        String bo = run.top(HomeActivity.class).db.getData("identifier");
        switchTo("ada@example.org", "Ada Writer");
        return bo;
    }

    /**
     * Logs out from Home, lets the run reach the login screen, then signs in as the given account.
     */
    private void switchTo(String email, String name) {
        HomeActivity home = run.top(HomeActivity.class);
        home.logout(home.db);
        run.follow();
        ServerRule.signIn(run, email, name);
    }

    private void addContact(String id) {
        run.click(R.id.addFriend);
        run.answer(id);
    }

    private void adaSharesAPageWith(String bo) throws Exception {
        run.click(R.id.contacts);
        addContact(bo);
        run.back();
        sharePage();
    }

    /** Writes today's page as the editor saves one, then shares it from Today with the first contact. */
    private void sharePage() throws Exception {
        LocalDate today = LocalDate.now();
        // Month and day are not zero-padded, so the key matches the yyyy-M-d keys that the app
        // stores pages under.
        String date = today.getYear() + "-" + today.getMonthValue() + "-" + today.getDayOfMonth();
        AppRun.writePage(date, "Walk by the river", "<p>Herons at dusk</p>");
        run.drawer(R.id.nav_camera);

        run.click(R.id.share_button);
        ShadowAlertDialog.getLatestAlertDialog().findViewById(R.id.yd).performClick();
        ListView contacts = ShadowAlertDialog.getLatestAlertDialog().findViewById(R.id.list);
        // The first contact row is built from the adapter and its inner layout is clicked, as a
        // user's tap would do.
        contacts.getAdapter().getView(0, null, contacts).findViewById(R.id.layout).performClick();
        run.follow();
    }

    /** Opens Shared Documents with the intent that Home's option grid starts (HomeDashboardTest taps the grid). */
    private void openSharedDocuments() {
        run.start(new Intent(run.app, SharedDocumentActivity.class));
    }

    private ListView tab(int position) {
        SharedDocumentActivity shared = run.top(SharedDocumentActivity.class);
        // Fragments of a ViewPager's FragmentPagerAdapter carry the tag android:switcher:<pager
        // id>:<position>, so each tab's list is found through that tag.
        String tag = "android:switcher:" + R.id.viewPager + ":" + position;
        return shared.getSupportFragmentManager().findFragmentByTag(tag).getView().findViewById(R.id.list);
    }

    private void tap(ListView list, int position) {
        // performItemClick needs a row view, so one is built from the adapter; follow then moves
        // the run to whatever the click opened.
        list.performItemClick(list.getAdapter().getView(position, null, list), position, position);
        run.follow();
    }

    private void confirm() {
        // The first follow reaches the confirm dialog, button 0 confirms it, and the last follow
        // settles the run on the screen shown afterwards.
        run.follow();
        AppRun.dialogButton(0).performClick();
        run.follow();
    }
}
