/*
 * Drives the tags screen, the templates screen and the full report in Robolectric, after storing
 * tagged diary pages the way the editor does. Each tag goes into a Db string set and into the
 * DbSQLite category table, and each page's tag with its value goes into both stores as well. The
 * tests read results from list rows built from their adapters, from the HTML last loaded into a
 * web view, from the latest toast and from the stored data. Every test signs in first, and all
 * seeding must happen before AppRun.launch so the app sees it.
 */
package in.daltafen.app.daltafen;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.app.DatePickerDialog;
import android.content.DialogInterface;
import android.view.View;
import android.webkit.WebView;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import com.github.lzyzsd.circleprogress.DonutProgress;

import in.daltafen.app.daltafen.classes.Constants;
import in.daltafen.app.daltafen.classes.Db;
import in.daltafen.app.daltafen.classes.DbSQLite;
import in.daltafen.app.daltafen.classes.RichEditor;
import in.daltafen.app.daltafen.classes.Utils;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

@RunWith(RobolectricTestRunner.class)
@Config(shadows = ShadowPrintingWebView.class)
public class TagsTemplatesReportTest {
    private Application app;
    private Db db;
    private Utils utils;
    private DbSQLite sqlite;

    @Before
    public void signIn() {
        app = RuntimeEnvironment.getApplication();
        // signIn returns the Db the app reads, so the tags and pages stored below land where the
        // launched app looks.
        db = AppRun.signIn();
        utils = new Utils(db, app);
        sqlite = new DbSQLite(app);
    }

    /** Launches with "work" on the 1st and 3rd of March 2024 and "health" on the 2nd. */
    private AppRun launchWithTaggedPages() throws Exception {
        String work = tag("work");
        String health = tag("health");
        page("2024-3-1", "<p>Monday at work</p>", work);
        page("2024-3-2", "<p>Ran five km</p>", health);
        page("2024-3-3", "<p>Shipped the report</p>", work);
        return AppRun.launch();
    }

    /** Adds a tag as the editor's tag menu does (EditorActivity.saveCategory). */
    private String tag(String name) {
        // The generated key, not the plain name, names the tag in both stores, and SQLite keeps
        // the name beside it.
        String key = utils.generateCategoryNameKey(name);
        Set<String> tags = new HashSet<>(db.getStringSet(Constants.categoryListKey));
        tags.add(key);
        db.setStringSet(Constants.categoryListKey, tags);
        sqlite.addCategory(key, name);
        return key;
    }

    /** Saves a diary page with one tag as EditorActivity.saveContent and saveCategoryData do. */
    private void page(String date, String html, String tag) throws Exception {
        String key = AppRun.writePage(date, null, html);
        // A page's tags sit under its own category key as tag key, delimiter, value; a single tag
        // carries the whole value of 100.
        db.setStringSet(utils.getCategoryKey(key), Collections.singleton(tag + Constants.categoryValueDelim + "100"));
        sqlite.addCategoryTagValue(tag, date, key, "100");
    }

    @Test
    public void tagsShowTheirSharesNarrowToOneDayAndOpenTheirPages() throws Exception {
        AppRun run = launchWithTaggedPages();
        run.drawer(R.id.nav_categories);
        ListView grid = run.top().findViewById(R.id.grid);
        // Shares are taken over the three pages. Health is 1 of 3, or 33.33, and shows 33; work is
        // 2 of 3, or 66.67, and shows 66. So shares are cut down, not rounded, and No Category
        // comes last.
        assertEquals("[health 33% 1, work 66% 2, No Category 0% 0]", rows(grid).toString());

        // Setting both from and to to day 2 narrows the counts to that day's single page, the
        // health one.
        pickDate(run, R.id.fromOtption, 2);
        pickDate(run, R.id.toOption, 2);
        run.click(R.id.applyFilter);
        assertEquals("[health 100% 1, work 0% 0, No Category 0% 0]", rows(grid).toString());

        run.click(R.id.cancelFilter);
        // Row 1 is work, and its view button opens the list of its two pages; either page may come
        // first, so the check below accepts either text.
        row(grid, 1).findViewById(R.id.view).performClick();
        ListView pages = run.follow().findViewById(R.id.list);
        assertEquals(2, pages.getAdapter().getCount());
        row(pages, 0).findViewById(R.id.main).performClick();
        String html = webData(run.follow());
        assertTrue(html, html.contains("Monday at work") || html.contains("Shipped the report"));
        run.top(PageViewActivity.class);
    }

    @Test
    public void aTagIsAddedADeletedTagFoldsIntoNoCategoryAndTheFreeLimitHolds() throws Exception {
        AppRun run = launchWithTaggedPages();
        run.drawer(R.id.nav_categories);
        ListView grid = run.top().findViewById(R.id.grid);
        addTag(run, "travel");
        // The new tag takes its place in name order, between health and work, with no pages.
        assertEquals("[health 33% 1, travel 0% 0, work 66% 2, No Category 0% 0]", rows(grid).toString());

        // Deleting health (row 0) moves its one page into No Category, which then holds 1 of 3,
        // shown as 33%.
        row(grid, 0).findViewById(R.id.delete).performClick();
        AppRun.dialogView(TextView.class, "Delete").performClick();
        run.follow();
        assertEquals("[travel 0% 0, work 66% 2, No Category 33% 1]", rows(grid).toString());

        // Four more tags bring the stored set to six keys; the next add only shows the toast, and
        // the set stays at six.
        for (String name : new String[]{"a", "b", "c", "d"}) addTag(run, name);
        run.click(R.id.add);
        assertEquals("Maximum 5 tags are allowed. Delete old tags to add new one", ShadowToast.getTextOfLatestToast());
        assertEquals(6, db.getStringSet(Constants.categoryListKey).size());
    }

    @Test
    @Config(qualifiers = "de-rDE")
    public void sharesAreShownWhereTheDecimalMarkIsAComma() throws Exception {
        AppRun run = launchWithTaggedPages();
        run.drawer(R.id.nav_categories);
        assertEquals("[health 33% 1, work 66% 2, No Category 0% 0]", rows(run.top().findViewById(R.id.grid)).toString());
    }

    @Test
    public void deletingBothTagsOfAPageFoldsItsWholeShareIntoNoCategory() throws Exception {
        String work = tag("work");
        String health = tag("health");
        String key = AppRun.writePage("2024-3-1", null, "<p>Cycled to work</p>");
        // Each of the two tags carries 50 of the page's value.
        db.setStringSet(utils.getCategoryKey(key), new HashSet<>(List.of(work + Constants.categoryValueDelim + "50",
                health + Constants.categoryValueDelim + "50")));
        sqlite.addCategoryTagValue(work, "2024-3-1", key, "50");
        sqlite.addCategoryTagValue(health, "2024-3-1", key, "50");
        AppRun run = AppRun.launch();
        run.drawer(R.id.nav_categories);
        ListView grid = run.top().findViewById(R.id.grid);
        // After the first deletion the grid re-sorts and work moves up to row 0, so row 0 is
        // deleted both times.
        for (int i = 0; i < 2; i++) {
            row(grid, 0).findViewById(R.id.delete).performClick();
            AppRun.dialogView(TextView.class, "Delete").performClick();
            run.follow();
        }
        assertEquals("[No Category 100% 1]", rows(grid).toString());
    }

    @Test
    public void aNewTemplateIsListedViewedAndOfferedToTheEditor() throws Exception {
        AppRun run = AppRun.launch();
        run.top(HomeActivity.class).viewTemplateFragment();
        run.follow();
        assertEquals("[Daily Planner, Mood Tracker]", AppRun.items(run.top().findViewById(R.id.list)).toString());

        run.click(R.id.addTemplate);
        AppRun.dialogView(EditText.class, null).setText("Weekly");
        AppRun.dialogView(TextView.class, "Create").performClick();
        ((RichEditor) run.follow().findViewById(R.id.editor)).setHtml("<p>Plan the week</p>");
        run.click(R.id.save);
        ListView list = run.top(HomeActivity.class).findViewById(R.id.list);
        assertEquals("[Daily Planner, Mood Tracker, Weekly]", AppRun.items(list).toString());

        // The new template comes third in the list, at position 2.
        list.performItemClick(null, 2, 0);
        assertTrue(webData(run.follow()).contains("Plan the week"));
        String weekly = null;
        // Template keys in this set begin with the name followed by utils.divider(); the loop
        // keeps the key for Weekly.
        for (String key : db.getStringSet("DaltaFen:TemplateList:")) {
            if (key.startsWith("Weekly" + utils.divider())) weekly = key;
        }
        // The template's HTML is stored under "DaltaFenTemplate:" followed by that key.
        assertEquals("<p>Plan the week</p>", utils.getDocumentDataFromDB("DaltaFenTemplate:" + weekly));

        run.click(R.id.edit);
        assertEquals(weekly, run.top(EditorActivity.class).getIntent().getStringExtra("pageName"));
    }

    @Test
    public void theFullReportHoldsTheRangesPagesInDateOrder() throws Exception {
        AppRun run = launchWithTaggedPages();
        run.drawer(R.id.nav_bulk_report);
        pickDate(run, R.id.fromOtption, 1);
        pickDate(run, R.id.toOption, 3);
        // The two boxes add a heading with each page's date and a rule after each page. Together
        // they give the h3, p, hr pattern below, in date order.
        run.click(R.id.checkbox_for_date_inclusion);
        run.click(R.id.checkbox_for_end_line_inclusion);
        run.click(R.id.generate);
        assertEquals("<h3>Mar 1, 2024</h3><p>Monday at work</p><hr><h3>Mar 2, 2024</h3><p>Ran five km</p><hr>"
                + "<h3>Mar 3, 2024</h3><p>Shipped the report</p><hr>", webData(run.top()));
        run.click(R.id.share);
        // The intent the share click sent out wraps the actual PDF send intent in its
        // EXTRA_INTENT.
        android.content.Intent send = run.lastExternal().getParcelableExtra(android.content.Intent.EXTRA_INTENT);
        assertEquals("application/pdf", send.getType());
        try (java.io.InputStream in = app.getContentResolver().openInputStream(send.getParcelableExtra(android.content.Intent.EXTRA_STREAM))) {
            // ISO-8859-1 turns each byte into exactly one character, so the PDF's string literal
            // "(Shipped the report)" can be found as written.
            assertTrue(new String(in.readAllBytes(), java.nio.charset.StandardCharsets.ISO_8859_1).contains("(Shipped the report)"));
        }

        // Days 4 and 5 hold no pages, so the report loads empty data.
        pickDate(run, R.id.fromOtption, 4);
        pickDate(run, R.id.toOption, 5);
        run.click(R.id.generate);
        assertEquals("", webData(run.top()));
    }

    /** Picks the given day of March 2024 in the date dialog that the option opens. */
    private static void pickDate(AppRun run, int option, int day) {
        run.click(option);
        DatePickerDialog dialog = (DatePickerDialog) ShadowDialog.getLatestDialog();
        // DatePicker months count from 0, so 2 means March.
        dialog.updateDate(2024, 2, day);
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        run.follow();
    }

    private static void addTag(AppRun run, String name) {
        run.click(R.id.add);
        AppRun.dialogView(EditText.class, null).setText(name);
        AppRun.dialogView(TextView.class, "Save").performClick();
        run.follow();
    }

    /**
     * Asks the adapter for the row with no view to reuse, so each call builds the row anew instead
     * of fetching the one on screen.
     */
    private static View row(ListView list, int position) {
        return list.getAdapter().getView(position, null, list);
    }

    /**
     * Each row reads as name, share with %, and count, which is the shape of the expected strings.
     */
    private static List<String> rows(ListView grid) {
        List<String> rows = new ArrayList<>();
        for (int i = 0; i < grid.getAdapter().getCount(); i++) {
            View row = row(grid, i);
            rows.add(((TextView) row.findViewById(R.id.category)).getText() + " "
                    + ((DonutProgress) row.findViewById(R.id.percentage)).getProgress() + "% "
                    + ((TextView) row.findViewById(R.id.docCount)).getText());
        }
        return rows;
    }

    private static String webData(android.app.Activity activity) {
        // Returns the data of the last loadDataWithBaseURL call on the activity's web view.
        return shadowOf((WebView) activity.findViewById(R.id.webview)).getLastLoadDataWithBaseURL().data;
    }
}
