package in.daltafen.app.daltafen;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.content.pm.PackageManager;
import android.view.View;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import com.budiyev.android.codescanner.CodeScanner;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Locale;
import java.util.TimeZone;

import daltafen.server.WebSessions;

@RunWith(RobolectricTestRunner.class)
public class WebAppTest {

    @Rule
    public final ServerRule server = new ServerRule();

    @Test
    public void scannedCodeLinksTheBrowser() throws Exception {
        AppRun run = openWeb();
        run.grant(); // Home's notification prompt, which the user answers first
        run.click(R.id.button_link_device);
        // Linking asks for the camera first, and the scanner stays hidden until that permission is
        // granted.
        assertEquals(Manifest.permission.CAMERA, run.lastExternal().getStringArrayExtra(PackageManager.EXTRA_REQUEST_PERMISSIONS_NAMES)[0]);
        assertEquals(View.GONE, run.top().findViewById(R.id.scanner_view).getVisibility());

        run.grant();
        assertTrue(CodeScanner.decode(server.server.webSessions.code("Chrome::Linux::Laptop")));
        run.follow();

        WebSessions.Session session = server.server.webSessions.sessions.get(0);
        // The new session belongs to the very user object the server holds for this account.
        assertSame(server.server.user("ada@example.org"), session.user);
        View row = row(run, 0);
        assertEquals(R.drawable.chrome, shadowOf(((ImageView) row.findViewById(R.id.image_icon)).getDrawable()).getCreatedFromResId());
        SimpleDateFormat utc = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
        utc.setTimeZone(TimeZone.getTimeZone("UTC"));
        // The server keeps the time in UTC as year-month-day with 24-hour time, and the row shows
        // it in the default zone. For example, 13:05:09 UTC reads 01:05:09 PM when that zone is
        // UTC.
        String time = new SimpleDateFormat("MMMM dd, hh:mm:ss a", Locale.ENGLISH).format(utc.parse(session.dateAdded));
        assertEquals("Logged in at " + time, ((TextView) row.findViewById(R.id.text_login_time)).getText().toString());
        // The device string "Chrome::Linux::Laptop" is listed as the browser followed by its last
        // part in brackets.
        assertEquals(Arrays.asList("Chrome (Laptop)"), devices(run));
    }

    @Test
    public void endingASessionKeepsTheOther() {
        AppRun run = openWeb();
        shadowOf(run.app).grantPermissions(Manifest.permission.CAMERA);
        scan(run, server.server.webSessions.code("Chrome::Linux::Laptop"));
        scan(run, server.server.webSessions.code("Firefox::Windows::PC"));

        // Row 0 is the Chrome session, linked first, and clicking it ends only that session.
        row(run, 0).performClick();
        run.follow();

        assertEquals(Arrays.asList("Firefox (PC)"), devices(run));
        assertEquals(1, server.server.webSessions.sessions.size());
        assertEquals("Firefox::Windows::PC", server.server.webSessions.sessions.get(0).device);
    }

    @Test
    public void unknownCodeLinksNothing() {
        AppRun run = openWeb();
        shadowOf(run.app).grantPermissions(Manifest.permission.CAMERA);

        // This code was never issued by the server.
        scan(run, "no-such-code");

        assertEquals("Invalid code. Scan the code on the web page again", ShadowToast.getTextOfLatestToast());
        assertTrue(devices(run).isEmpty());
        assertTrue(server.server.webSessions.sessions.isEmpty());
    }

    private AppRun openWeb() {
        AppRun run = server.signIn("ada@example.org", "Ada Writer");
        run.drawer(R.id.nav_web_app);
        return run;
    }

    /** Opens the scanner and hands it the code, as the camera would on reading the browser's QR code. */
    private static void scan(AppRun run, String code) {
        run.click(R.id.button_link_device);
        assertTrue(CodeScanner.decode(code));
        run.follow();
    }

    private static View row(AppRun run, int position) {
        ListView list = run.top(HomeActivity.class).findViewById(R.id.sessions);
        return list.getAdapter().getView(position, null, list);
    }

    private static List<String> devices(AppRun run) {
        ListView list = run.top(HomeActivity.class).findViewById(R.id.sessions);
        List<String> devices = new ArrayList<>();
        // Before any session is linked the list may have no adapter, and then the result is an
        // empty list.
        for (int i = 0; list.getAdapter() != null && i < list.getAdapter().getCount(); i++) {
            devices.add(((TextView) row(run, i).findViewById(R.id.text_device_name)).getText().toString());
        }
        return devices;
    }
}
