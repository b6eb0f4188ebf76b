/*
 * Checks the Home dashboard: first the account panel, the storage figures and the per-card counts
 * computed from seeded Db keys, then that each of the ten cards opens its screen. Cards that open
 * a fragment are checked in the main frame and left with viewHomeFragment; the others start an
 * activity, which is checked and closed with back. A second test runs AI search against
 * ServerRule's server, first with queued pages and then with the server stopped. A third checks
 * that invite, feedback and rating each hand off an external intent.
 */
package in.daltafen.app.daltafen;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.ResolveInfo;
import android.view.View;
import android.webkit.WebView;
import android.widget.EditText;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import in.daltafen.app.daltafen.classes.Constants;
import in.daltafen.app.daltafen.classes.Db;
import in.daltafen.app.daltafen.classes.Utils;
import in.daltafen.app.daltafen.home_fragments.BulkReportFragment;
import in.daltafen.app.daltafen.home_fragments.CategoryFragment;
import in.daltafen.app.daltafen.home_fragments.LocationsFragment;
import in.daltafen.app.daltafen.home_fragments.OtherPagesFragment;
import in.daltafen.app.daltafen.home_fragments.SettingsFragment;
import in.daltafen.app.daltafen.home_fragments.TemplatesFragment;
import in.daltafen.app.daltafen.home_fragments.TodayFragment;
import in.daltafen.app.daltafen.home_fragments.WebFragment;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;

@RunWith(RobolectricTestRunner.class)
public class HomeDashboardTest {

    /**
     * The rule owns the server that the AI search test signs in against and later stops.
     */
    @Rule
    public final ServerRule server = new ServerRule();

    @Test
    public void homeShowsTheAccountStorageAndCountsAndEachOptionOpensItsScreen() {
        Db db = AppRun.signIn();
        Utils utils = new Utils(db, RuntimeEnvironment.getApplication());
        // Two days are seeded with three page keys between them, one of them a drawing, plus one
        // other page and one location; these give the card counts checked below.
        db.setStringSet(Constants.dateKeys, new HashSet<>(Arrays.asList("2024-3-1", "2024-3-2")));
        utils.saveMultiDocKey(utils.getDateDocKey("2024-3-1"));
        utils.saveMultiDocKey(utils.getDrawKey("2024-3-1"));
        utils.saveMultiDocKey(utils.getDateDocKey("2024-3-2"));
        db.setStringSet("pages", new HashSet<>(Arrays.asList("Trip notes")));
        db.setStringSet(Constants.locationsListKey, new HashSet<>(Arrays.asList("office-key")));
        AppRun run = AppRun.launch();
        HomeActivity home = run.top(HomeActivity.class);

        run.click(R.id.home_account_entry);
        assertEquals("Ada Writer", text(home, R.id.name));
        assertEquals("ada@example.org", text(home, R.id.email));
        assertEquals("User ID: " + db.getData("identifier"), text(home, R.id.user_id));
        assertEquals(View.VISIBLE, home.findViewById(R.id.home_account_panel).getVisibility());
        // With nothing uploaded, storage shows zero bytes against a 1.0 GB cap.
        assertEquals("0 Bytes", text(home, R.id.data_used_text));
        assertEquals("of 1.0 GB", text(home, R.id.max_limit_text));
        Map<String, String> counts = new HashMap<>();
        // Only cards whose count is visible are collected, keyed by their title.
        for (View card : cards(home)) {
            TextView count = card.findViewById(R.id.page_count);
            if (count.getVisibility() == View.VISIBLE) counts.put(((TextView) card.findViewById(R.id.title)).getText().toString(), count.getText().toString());
        }
        // Diary counts every page key of every day, the drawing included, so 2 + 1 gives 3.
        assertEquals(Map.of("Diary-D", "3 Pages", "Collections-D", "1 Pages", "Locations-D", "1 Locations"), counts);
        RecyclerView grid = home.findViewById(R.id.recycler_view_main);
        // Binding one holder to position 3 and then to 0 checks that a recycled card shows its
        // count again after holding a card that had none.
        RecyclerView.ViewHolder reused = grid.getAdapter().createViewHolder(grid, 0);
        grid.getAdapter().bindViewHolder(reused, 3);
        grid.getAdapter().bindViewHolder(reused, 0);
        assertEquals(View.VISIBLE, reused.itemView.findViewById(R.id.page_count).getVisibility());

        // Screens are listed in card order; some are fragments and some activities, and the loop
        // tells them apart.
        List<Class<?>> screens = Arrays.asList(TodayFragment.class, OtherPagesFragment.class, LocationsFragment.class,
                CategoryFragment.class, TemplatesFragment.class, BulkReportFragment.class, FriendsActivity.class,
                SharedDocumentActivity.class, WebFragment.class, SettingsFragment.class);
        for (int i = 0; i < screens.size(); i++) {
            cards(home).get(i).performClick();
            run.follow();
            Fragment shown = home.getSupportFragmentManager().findFragmentById(R.id.frame);
            // A fragment in the frame means the card stayed in Home, where the toolbar must show
            // before viewHomeFragment brings the dashboard back.
            if (screens.get(i).isInstance(shown)) {
                assertEquals(View.VISIBLE, home.findViewById(R.id.toolbar_layout).getVisibility());
                home.viewHomeFragment();
                run.follow();
            } else {
                // Otherwise the card must have started this activity, which back then closes.
                assertEquals(screens.get(i), run.top().getClass());
                run.back();
            }
            // Each pass ends with Home on top, so the next card is clicked on the dashboard.
            run.top(HomeActivity.class);
        }
    }

    @Test
    public void aiSearchListsTheMatchingPagesBestFirstAndShowsTheClientsError() throws Exception {
        AppRun run = server.signIn("ed@example.org", "Ed Reader");
        // Three pages are written as queued: the first mentions the term twice, the second once
        // and the third not at all.
        String best = ServerRule.writeQueuedPage("2024-6-1", "Dentist twice", "<p>The dentist, then the dentist's bill</p>");
        ServerRule.writeQueuedPage("2024-6-2", "Dentist once", "<p>Booked a dentist</p>");
        ServerRule.writeQueuedPage("2024-6-3", "Groceries", "<p>Bread and olives</p>");
        HomeActivity home = (HomeActivity) run.relaunch();

        run.click(R.id.ai_search_entry);
        ((EditText) home.findViewById(R.id.ai_search_input)).setText("dentist");
        run.click(R.id.ai_search_button);
        RecyclerView results = home.findViewById(R.id.ai_search_results);
        // Only the two pages containing the term come back, with the one that has more mentions
        // first.
        assertEquals(2, results.getAdapter().getItemCount());
        assertEquals("Dentist twice", ((TextView) results.getChildAt(0).findViewById(R.id.ai_result_title)).getText().toString());
        assertEquals("Dentist once", ((TextView) results.getChildAt(1).findViewById(R.id.ai_result_title)).getText().toString());
        results.getChildAt(0).performClick();
        // Tapping a result opens the page under the key writeQueuedPage returned, and the viewer's
        // WebView receives that page's content.
        assertEquals(best, run.follow().getIntent().getStringExtra("docName"));
        assertTrue(shadowOf((WebView) run.top().findViewById(R.id.webview)).getLastLoadDataWithBaseURL().data.contains("bill"));
        run.back();

        // With the server stopped, a new search must clear the old results, show the client's
        // connectionError text and hide the progress bar.
        server.server.stop();
        run.click(R.id.ai_search_button);
        assertEquals(0, results.getAdapter().getItemCount());
        assertEquals("connectionError", text(home, R.id.ai_search_status));
        assertEquals(View.GONE, home.findViewById(R.id.ai_search_progress).getVisibility());
    }

    @Test
    public void inviteFeedbackAndRatingLeaveForTheirApps() {
        AppRun.signIn();
        // A share target for plain text is registered so that the invite chooser has an app to
        // offer.
        ResolveInfo chat = new ResolveInfo();
        chat.activityInfo = new ActivityInfo();
        chat.activityInfo.packageName = "org.example.chat";
        chat.activityInfo.name = "org.example.chat.Share";
        shadowOf(RuntimeEnvironment.getApplication().getPackageManager())
                .addResolveInfoForIntent(new Intent(Intent.ACTION_SEND).setType("text/plain"), chat);
        AppRun run = AppRun.launch();
        HomeActivity home = run.top(HomeActivity.class);

        run.click(R.id.invite);
        // lastExternal gives the chooser intent, and the invite itself sits in its EXTRA_INTENT.
        Intent invite = run.lastExternal().getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals("org.example.chat", invite.getPackage());
        assertTrue(invite.getStringExtra(Intent.EXTRA_TEXT).contains("play.google.com/store/apps/details?id=in.daltafen.app.daltafen"));

        run.click(R.id.feedback_mail);
        Intent mail = run.lastExternal().getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SENDTO, mail.getAction());
        // The feedback mail carries the user's identifier in its address URI.
        assertTrue(mail.getData().toString().contains(home.db.getData("identifier")));

        run.click(R.id.rate_us);
        // The first button of the rating dialog records the answer as 5star, and the first button
        // of the next dialog then opens the store listing.
        AppRun.dialogButton(0).performClick();
        assertEquals("5star", home.db.getData("RatingRequestStatus"));
        AppRun.dialogButton(0).performClick();
        run.follow();
        assertEquals("market://details?id=in.daltafen.app.daltafen", run.lastExternal().getData().toString());
    }

    private static List<View> cards(HomeActivity home) {
        RecyclerView grid = home.findViewById(R.id.recycler_view_main);
        List<View> cards = new ArrayList<>();
        for (int i = 0; i < grid.getChildCount(); i++) cards.add(grid.getChildAt(i));
        // All ten cards must be laid out as children; a smaller count means the grid did not bind
        // every card.
        assertEquals(10, cards.size());
        return cards;
    }

    private static String text(HomeActivity home, int id) {
        return ((TextView) home.findViewById(id)).getText().toString();
    }
}
