/*
 * Checks the day view reached through the drawer's nav_camera item: pages written for a day are
 * listed, a tapped calendar day lists its own pages, the full view moves between days, row buttons
 * view, edit and delete, and sharing produces a PDF through a content URI. Each test signs in
 * through the field initialisers, writes pages or drawing keys under a day string built by day,
 * then launches the app and inspects the list, calendar and web views.
 */
package in.daltafen.app.daltafen;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.net.Uri;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.webkit.WebView;
import android.widget.ListView;

import androidx.viewpager.widget.ViewPager;

import com.prolificinteractive.materialcalendarview.MaterialCalendarView;

import in.daltafen.app.daltafen.classes.Constants;
import in.daltafen.app.daltafen.classes.Db;
import in.daltafen.app.daltafen.classes.Utils;
import in.daltafen.app.daltafen.date_view.DateViewActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowAlertDialog;

import java.io.InputStream;
import java.nio.charset.StandardCharsets;
import java.time.LocalDate;
import java.util.HashSet;
import java.util.Set;

/**
 * A fixed 360 by 800 dp screen gives the calendar a known size, which tapDay needs to turn a date
 * into touch coordinates.
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h800dp", shadows = ShadowPrintingWebView.class)
public class DiaryDaysTest {

    /**
     * JUnit builds a new instance for each test, so these initialisers run again and sign in
     * afresh every time.
     */
    private final LocalDate today = LocalDate.now();
    private final Db db = AppRun.signIn();
    private final Utils utils = new Utils(db, RuntimeEnvironment.getApplication());

    @Test
    public void todayListsTheDaysPagesAndAnotherChosenDay() throws Exception {
        String todays = AppRun.writePage(day(today), "Morning notes", "<p>Coffee first</p>");
        // Yesterday, or tomorrow on the first of the month, so the other day stays in today's
        // month and can be tapped without paging the calendar.
        LocalDate other = today.getDayOfMonth() > 1 ? today.minusDays(1) : today.plusDays(1);
        String walk = AppRun.writePage(day(other), "Walk by the river", "<p>Herons at dusk</p>");
        String drawing = drawing(other);
        AppRun run = openToday();

        ListView list = run.top().findViewById(R.id.listViewForDate);
        // At first only today's page is listed, not the other day's.
        assertEquals(1, list.getAdapter().getCount());
        assertEquals(todays, list.getAdapter().getItem(0));

        tapDay(run.top().findViewById(R.id.calendarView), other);
        run.follow();
        // Order is not checked, only that both the page and the drawing are listed.
        assertEquals(Set.of(walk, drawing), new HashSet<>(AppRun.items(list)));
        assertTrue(loaded(run.top().findViewById(R.id.webPreview)).contains("Herons at dusk"));
    }

    /**
     * Full view opens on today; left goes back a day, and two days back there is no page, so the
     * empty view replaces the pager until right returns.
     */
    @Test
    public void fullViewShowsTheDayAndMovesToTheDaysAround() throws Exception {
        AppRun.writePage(day(today), "Morning notes", "<p>Coffee first</p>");
        AppRun.writePage(day(today.minusDays(1)), "Walk by the river", "<p>Herons at dusk</p>");
        AppRun run = openToday();

        run.click(R.id.full_view_button);
        assertTrue(shownPage(run.top(DateViewActivity.class)).contains("Coffee first"));
        run.click(R.id.left);
        assertTrue(shownPage(run.top(DateViewActivity.class)).contains("Herons at dusk"));
        run.click(R.id.left);
        assertEquals(View.VISIBLE, run.top().findViewById(R.id.empty_document).getVisibility());
        assertEquals(View.GONE, run.top().findViewById(R.id.view_pager).getVisibility());
        run.click(R.id.right);
        assertTrue(shownPage(run.top(DateViewActivity.class)).contains("Herons at dusk"));
    }

    @Test
    public void pageRowsViewEditAndDeleteAfterConfirmation() throws Exception {
        String list = AppRun.writePage(day(today), "Shopping list", "<p>Bread and olives</p>");
        String drawing = drawing(today);
        AppRun run = openToday();

        row(run, list).findViewById(R.id.view).performClick();
        PageViewActivity pageView = (PageViewActivity) run.follow();
        assertTrue(loaded(pageView.findViewById(R.id.webview)).contains("Bread and olives"));
        run.back();

        // Deleting the drawing needs the dialog's first button; afterwards its key leaves the
        // day's MultiDoc set and joins pageDeleteQueue, while the page row remains.
        row(run, drawing).findViewById(R.id.delete).performClick();
        run.follow();
        AppRun.dialogButton(0).performClick();
        run.follow();
        assertEquals(1, ((ListView) run.top().findViewById(R.id.listViewForDate)).getAdapter().getCount());
        assertFalse(db.getStringSet(utils.getMultiDocKey(day(today))).contains(drawing));
        assertTrue(db.getStringSet(Constants.pageDeleteQueue).contains(drawing));

        // Edit opens the editor with the day string and the page key as extras.
        row(run, list).findViewById(R.id.edit).performClick();
        EditorActivity editor = (EditorActivity) run.follow();
        assertEquals(day(today), editor.getIntent().getStringExtra("Date"));
        assertEquals(list, editor.getIntent().getStringExtra("pageName"));
    }

    /**
     * Share offers PDF in a dialog; the chooser wraps an ACTION_SEND of application/pdf with a
     * content URI, whose bytes are then read back.
     */
    @Test
    public void sharingAPageAsPdfWritesItAndOffersItToOtherApps() throws Exception {
        AppRun.writePage(day(today), "Walk by the river", "<p>Herons at dusk</p>");
        AppRun run = openToday();

        run.click(R.id.share_button);
        ShadowAlertDialog.getLatestAlertDialog().findViewById(R.id.pdf).performClick();
        run.follow();

        Intent chooser = run.lastExternal();
        Intent send = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        assertEquals(Intent.ACTION_SEND, send.getAction());
        assertEquals("application/pdf", send.getType());
        Uri uri = send.getParcelableExtra(Intent.EXTRA_STREAM);
        assertEquals("content", uri.getScheme());
        try (InputStream in = run.app.getContentResolver().openInputStream(uri)) {
            // ISO_8859_1 maps each byte to one char, so binary parts of the PDF cannot break the
            // text check; the page text appears as a parenthesised PDF string.
            String pdf = new String(in.readAllBytes(), StandardCharsets.ISO_8859_1);
            assertTrue(pdf.startsWith("%PDF-"));
            assertTrue(pdf.contains("(Herons at dusk)"));
        }
    }

    /**
     * A drawing key listed for today with no stored document makes the full view show reload_view
     * instead of the page content.
     */
    @Test
    public void aPageWhoseDocumentIsMissingShowsTheReloadView() {
        drawing(today);
        AppRun run = openToday();

        run.click(R.id.full_view_button);
        View pager = run.top(DateViewActivity.class).findViewById(R.id.view_pager);
        assertEquals(View.VISIBLE, pager.findViewById(R.id.reload_view).getVisibility());
        assertEquals(View.GONE, pager.findViewById(R.id.main).getVisibility());
    }

    /** Lists a drawing for the day whose document was never stored on this device. */
    private String drawing(LocalDate date) {
        // getDrawKey builds the key from the day string; only the day's list receives it.
        String key = utils.getDrawKey(day(date));
        AppRun.addToDay(key);
        return key;
    }

    /**
     * Builds the day string with no zero padding: month 3 and day 5 give year-3-5, the same form
     * as DrawingTest's TODAY.
     */
    private static String day(LocalDate date) {
        return date.getYear() + "-" + date.getMonthValue() + "-" + date.getDayOfMonth();
    }

    private static AppRun openToday() {
        AppRun run = AppRun.launch();
        run.drawer(R.id.nav_camera);
        return run;
    }

    /**
     * Finds the date's cell in a Sunday-first grid and sends one ACTION_UP there. getValue is 1
     * for Monday through 7 for Sunday, so % 7 puts Sunday at 0; for a month starting on Wednesday
     * and day 10, cell is 3 + 9 = 12, which is column 5 of week row 1. x is then the centre of
     * column 5 of seven, and y the centre of the fourth of eight bands, since 2.5 skips two bands
     * above the first week.
     */
    private static void tapDay(MaterialCalendarView calendar, LocalDate date) {
        int cell = date.withDayOfMonth(1).getDayOfWeek().getValue() % 7 + date.getDayOfMonth() - 1;
        float x = calendar.getWidth() / 7f * (cell % 7 + 0.5f);
        float y = calendar.getHeight() / 8f * (cell / 7 + 2.5f);
        long now = SystemClock.uptimeMillis();
        // Only ACTION_UP is sent; no ACTION_DOWN precedes it.
        calendar.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_UP, x, y, 0));
    }

    /**
     * Builds the row view for key through the adapter with no view to reuse, so the returned view
     * is not the one on screen; a key that is not listed fails the test.
     */
    private static View row(AppRun run, String key) {
        ListView list = run.top().findViewById(R.id.listViewForDate);
        for (int i = 0; i < list.getAdapter().getCount(); i++) {
            if (key.equals(list.getAdapter().getItem(i))) return list.getAdapter().getView(i, null, list);
        }
        throw new AssertionError("not listed: " + key);
    }

    private static String shownPage(DateViewActivity dateView) {
        ViewPager pager = dateView.findViewById(R.id.view_pager);
        assertEquals(View.VISIBLE, pager.getVisibility());
        return loaded(pager.findViewById(R.id.web));
    }

    /**
     * Returns the data of the last loadDataWithBaseURL call on this WebView, as recorded by its
     * Robolectric shadow.
     */
    private static String loaded(WebView web) {
        return shadowOf(web).getLastLoadDataWithBaseURL().data;
    }
}
