/*
 * Drives the signed-in app through the Settings screen and checks each setting's effect beyond the
 * screen: stored values, the next launch, the editor, alarms, notifications, the job scheduler and
 * the login screen. Each test signs in through AppRun and then calls openSettings, which launches
 * the app and picks the drawer entry. A later AppRun.launch() in the same test starts the app
 * again over the same stored data, which is how survival across a restart is checked.
 */
package in.daltafen.app.daltafen;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlarmManager;
import android.app.Dialog;
import android.app.Notification;
import android.app.NotificationManager;
import android.app.TimePickerDialog;
import android.app.job.JobInfo;
import android.app.job.JobScheduler;
import android.content.DialogInterface;
import android.content.Intent;
import android.view.View;
import android.webkit.WebView;
import android.widget.EditText;

import in.daltafen.app.daltafen.classes.Constants;
import in.daltafen.app.daltafen.classes.Db;
import in.daltafen.app.daltafen.home_fragments.SettingsFragment;
import in.daltafen.app.daltafen.services.BackupService;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlarmManager;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowWebView;

import java.util.Calendar;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class SettingsTest {

    @Test
    public void oceanThemeRecreatesHomeAndSurvivesARestart() {
        AppRun.signIn();
        AppRun run = openSettings();
        run.click(R.id.theme);
        // The theme is applied by recreating Home, so the checks below use the activity the click
        // hands back, not the one opened before.
        HomeActivity home = (HomeActivity) run.click(R.id.ocean_theme);

        int ocean = home.getColor(R.color.colorPrimaryAppOceanTheme);
        assertEquals(ocean, home.getColorPrimary());
        assertTrue(home.getSupportFragmentManager().findFragmentById(R.id.frame) instanceof SettingsFragment);
        // A fresh launch reads the stored choice, so the same primary color there shows that the
        // theme outlives the running activity.
        assertEquals(ocean, AppRun.launch().top(HomeActivity.class).getColorPrimary());
    }

    @Test
    public void newPageStartsAtTheDefaultTextSize() {
        Db db = AppRun.signIn();
        AppRun run = openSettings();
        run.click(R.id.default_text_size);
        run.click(R.id.eighteen);
        // The eighteen option is stored as 5, and that same 5 must reach the editor in the
        // setHeading script checked below.
        assertEquals(5, db.getLong("defaultTextSize"));

        run.top(HomeActivity.class).goToEditorStartProcess(2026, 3, 5, "", Constants.newDocument);
        WebView editor = run.follow().findViewById(R.id.editor);
        ShadowWebView page = shadowOf(editor);
        // Robolectric's WebView loads nothing, so the page-finished callback that the editor waits
        // for is fired by hand; the idle then lets the delayed script run before the last
        // evaluated script is read.
        page.getWebViewClient().onPageFinished(editor, page.getLastLoadedUrl());
        run.idle(1000);

        assertEquals("javascript:RE.setHeading('5');", page.getLastEvaluatedJavascript());
    }

    @Test
    public void appLockNeedsAConfirmedPinAndLocksTheNextStart() {
        Db db = AppRun.signIn();
        AppRun run = openSettings();
        run.click(R.id.enableLock);
        Dialog dialog = ShadowDialog.getLatestDialog();
        ((EditText) dialog.findViewById(R.id.pin)).setText("1234");
        ((EditText) dialog.findViewById(R.id.pinConfirm)).setText("1243");
        // The confirm field differs from the PIN, so saving must keep the dialog open and leave
        // the lock off.
        dialog.findViewById(R.id.save).performClick();
        assertTrue(dialog.isShowing());
        assertFalse(db.getData("phoneLock").equals("Enabled"));

        ((EditText) dialog.findViewById(R.id.pinConfirm)).setText("1234");
        dialog.findViewById(R.id.save).performClick();
        assertFalse(dialog.isShowing());
        // With a matching PIN the lock is stored, so the next launch is expected to open the PIN
        // screen instead of Home.
        PhoneLockActivity lock = AppRun.launch().top(PhoneLockActivity.class);
        assertEquals(View.VISIBLE, lock.findViewById(R.id.pin_lock_view).getVisibility());

        // A second click turns the lock off again, and the launch after it is expected to reach
        // Home.
        run.click(R.id.enableLock);
        AppRun.launch().top(HomeActivity.class);
    }

    @Test
    public void dailyReminderAt21PostsTheWritingNotification() throws Exception {
        AppRun.signIn();
        AppRun run = openSettings();
        run.click(R.id.reminder);
        TimePickerDialog picker = (TimePickerDialog) ShadowDialog.getLatestDialog();
        picker.updateTime(21, 0);
        picker.getButton(DialogInterface.BUTTON_POSITIVE).performClick();

        // The picker's 21:00 must become an alarm at that hour and minute that repeats every day.
        ShadowAlarmManager.ScheduledAlarm alarm = shadowOf(run.app.getSystemService(AlarmManager.class)).getNextScheduledAlarm();
        Calendar at = Calendar.getInstance();
        at.setTimeInMillis(alarm.getTriggerAtMs());
        assertEquals(21, at.get(Calendar.HOUR_OF_DAY));
        assertEquals(0, at.get(Calendar.MINUTE));
        assertEquals(AlarmManager.INTERVAL_DAY, alarm.getIntervalMs());

        // Firing the alarm's pending intent by hand runs the reminder path, and the idle lets it
        // post before the notifications are read.
        alarm.operation.send();
        run.idle(100);
        List<Notification> posted = shadowOf(run.app.getSystemService(NotificationManager.class)).getAllNotifications();
        assertEquals("It's time to write DaltaFen", posted.get(0).extras.getString(Notification.EXTRA_TEXT));
    }

    @Test
    public void newContactPushFollowsItsSwitchAndOpensContacts() {
        Db db = AppRun.signIn();
        AppRun run = openSettings();
        NotificationManager notifications = run.app.getSystemService(NotificationManager.class);
        run.click(R.id.notification);
        // The first click turns new-contact pushes off, so the push below must post nothing; the
        // second click turns them back on.
        run.click(R.id.newContactSwitch);
        AppRun.push("Ada added you:::addFriendNotification", "New contact");
        assertEquals(0, shadowOf(notifications).size());

        run.click(R.id.newContactSwitch);
        AppRun.push("Ada added you:::addFriendNotification", "New contact");
        Notification posted = shadowOf(notifications).getAllNotifications().get(0);
        // Starting the posted notification's saved content intent is expected to open the contacts
        // screen.
        run.start(shadowOf(posted.contentIntent).getSavedIntent());
        run.top(FriendsActivity.class);

        // A push carrying adsType:.:none is expected to store the part after the separator under
        // adsType.
        AppRun.push("ping", "adsType:.:none");
        assertEquals("none", db.getData("adsType"));
    }

    @Test
    public void bootSchedulesTheBackupJob() {
        AppRun.signIn();
        AppRun run = AppRun.launch();
        run.app.sendBroadcast(new Intent(Intent.ACTION_BOOT_COMPLETED));
        run.idle(100);

        // The boot broadcast must leave a pending job with id 0 that runs BackupService.
        JobInfo job = run.app.getSystemService(JobScheduler.class).getPendingJob(0);
        assertEquals(BackupService.class.getName(), job.getService().getClassName());
    }

    @Test
    public void logoutClearsTheSessionAndOpensLogin() {
        Db db = AppRun.signIn();
        AppRun run = openSettings();
        run.click(R.id.logout);

        run.top(LoginActivity.class);
        // Logout must also empty the stored token, not just leave Home.
        assertEquals("", db.getData("token"));
    }

    /** Launches the app and opens Settings from Home's drawer. */
    private static AppRun openSettings() {
        AppRun run = AppRun.launch();
        run.drawer(R.id.nav_settings);
        return run;
    }
}
