package in.daltafen.app.daltafen;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.app.Dialog;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import com.androidnetworking.AndroidNetworking;
import com.google.android.material.navigation.NavigationView;
import com.google.firebase.messaging.FirebaseMessagingService;
import com.google.firebase.messaging.RemoteMessage;

import in.daltafen.app.daltafen.classes.Constants;
import in.daltafen.app.daltafen.classes.Db;
import in.daltafen.app.daltafen.classes.Utils;

import androidx.core.content.FileProvider;

import org.json.JSONException;
import org.json.JSONObject;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.util.ReflectionHelpers;

import java.io.File;
import java.io.FileOutputStream;
import java.io.OutputStream;
import java.lang.reflect.Field;
import java.time.Duration;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;

import okhttp3.OkHttpClient;

/**
 * Plays the host's part for the app under Robolectric: starts the launcher activity as Android would
 * (ACTION_MAIN, CATEGORY_LAUNCHER, resolved through the manifest), lets the main looper run, starts each
 * activity that the app asks for, returns results to the activity that asked for them, and keeps the
 * intents meant for other apps. With the system property daltafen.screens set to a folder, it writes a
 * PNG of each screen it reaches there.
 */
public final class AppRun {
    public final Application app = RuntimeEnvironment.getApplication();
    /**
     * Intents meant for other apps, in the order they were sent.
     */
    public final List<Intent> external = new ArrayList<>();
    /**
     * Controllers from bottom to top; the last one is the top activity.
     */
    private final List<ActivityController<? extends Activity>> stack = new ArrayList<>();
    /**
     * Maps an activity started for a result to its parent and request code.
     */
    private final Map<Activity, Object[]> resultTo = new HashMap<>();
    private int screens;
    /**
     * The top activity at the last screenshot, so the same screen is not written twice.
     */
    private Activity shot;
    /**
     * The last outside intent and the activity that sent it, for reply().
     */
    private Object[] lastRequest;

    /** Stores a signed-in user as the app keeps one (its prefs), with the lock off. */
    public static Db signIn() {
        Db db = new Db(RuntimeEnvironment.getApplication());
        db.setData("token", "token-of-ada");
        db.setData("cryptKey", "ada01key23456789");
        db.setData("name", "Ada Writer");
        db.setData("email", "ada@example.org");
        db.setData("isTutorialVisited", "true");
        db.setInt("loginVersion", BuildConfig.VERSION_CODE);
        return db;
    }

    /** Stores a diary page as the editor saves one: its encrypted HTML, listed for its day, with its name (none when null). */
    public static String writePage(String date, String name, String html) throws JSONException {
        Application app = RuntimeEnvironment.getApplication();
        Utils utils = new Utils(new Db(app), app);
        // The key begins with the date and a colon, and addToDay reads the day from there.
        String key = utils.getDateDocKey(date);
        utils.setDocumentDataInDB(key, new JSONObject().put("contentHtml", utils.getEncryptedText(html, app)).toString());
        if (name != null) utils.setDisplayName(key, name);
        addToDay(key);
        return key;
    }

    /** Lists a page, drawing or note under the day that its key begins with, as the app does when it saves one. */
    public static void addToDay(String key) {
        Db db = new Db(RuntimeEnvironment.getApplication());
        // Copied into a new set so the stored set is not changed in place.
        Set<String> dates = new HashSet<>(db.getStringSet(Constants.dateKeys));
        // The day is the text before the first ":"; a key with no colon is listed whole.
        dates.add(key.split(":")[0]);
        db.setStringSet(Constants.dateKeys, dates);
        new Utils(db, RuntimeEnvironment.getApplication()).saveMultiDocKey(key);
    }

    /** Hands a push message to the app's messaging service, as Firebase Messaging does. */
    public static void push(String message, String title) {
        Map<String, String> data = new HashMap<>();
        data.put("message", message);
        data.put("title", title);
        messaging().onMessageReceived(new RemoteMessage(data, null, null));
    }

    /** The service that the manifest names for Firebase's messaging event, started as Android starts it. */
    public static FirebaseMessagingService messaging() {
        Application app = RuntimeEnvironment.getApplication();
        Intent event = new Intent("com.google.firebase.MESSAGING_EVENT").setPackage(app.getPackageName());
        // resolveService gives null when the manifest names no such service, so this then throws
        // NullPointerException.
        String name = app.getPackageManager().resolveService(event, 0).serviceInfo.name;
        try {
            return Robolectric.setupService(Class.forName(name).asSubclass(FirebaseMessagingService.class));
        } catch (ClassNotFoundException e) {
            throw new AssertionError(e);
        }
    }

    public static AppRun launch() {
        // FileProvider keeps the roots it resolved, under one test's files dir, for the whole JVM
        ReflectionHelpers.setStaticField(FileProvider.class, "sCache", new HashMap<>());
        AppRun run = new AppRun();
        run.relaunch();
        return run;
    }

    /** Opens the app from the launcher, as the user does, then follows it until it waits for the user. */
    public Activity relaunch() {
        return start(launcherIntent());
    }

    private Intent launcherIntent() {
        Intent intent = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER).setPackage(app.getPackageName());
        ResolveInfo info = app.getPackageManager().resolveActivity(intent, 0);
        // The activity that the manifest marks as launcher; null info here throws
        // NullPointerException.
        return intent.setClassName(app.getPackageName(), info.activityInfo.name);
    }

    /** Starts the activity that the intent names, then follows the app until it waits for the user. */
    public Activity start(Intent intent) {
        // A request code of -1 means no result is sent back.
        open(intent, null, -1);
        return follow();
    }

    /** Lets the main looper run for the given time (the app's delayed work, animations, network answers). */
    public void idle(long millis) {
        // Network calls finish first, so their answers, posted to the looper, run within this
        // idle.
        awaitNetwork();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(millis));
    }

    /** Waits until the app's HTTP calls (AndroidNetworking's and App's document loads) have answered. */
    private void awaitNetwork() {
        for (OkHttpClient client : httpClients()) {
            CountDownLatch idle = new CountDownLatch(1);
            // The callback is set before the count is read, so a call that ends in between still
            // counts the latch down. The wait lasts at most 30 seconds per client, and a timeout
            // passes silently.
            client.dispatcher().setIdleCallback(idle::countDown);
            try {
                if (client.dispatcher().runningCallsCount() > 0) idle.await(30, TimeUnit.SECONDS);
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
        }
    }

    private boolean networkBusy() {
        for (OkHttpClient client : httpClients()) {
            if (client.dispatcher().runningCallsCount() > 0) return true;
        }
        return false;
    }

    private List<OkHttpClient> httpClients() {
        try {
            // App keeps a second client in a private field, read by reflection; renaming that
            // field makes every wait fail with AssertionError.
            Field documentLoads = App.class.getDeclaredField("documentLoadHttpClient");
            documentLoads.setAccessible(true);
            return Arrays.asList(AndroidNetworking.getClient(), (OkHttpClient) documentLoads.get(app));
        } catch (ReflectiveOperationException e) {
            throw new AssertionError(e);
        }
    }

    /** Runs the looper, starts every activity the app asked for and closes the finished ones; returns the top. */
    public Activity follow() {
        // At most 50 rounds of 2 seconds of looper time each, so a screen that keeps posting work
        // stops being followed after 100 seconds of looper time.
        for (int round = 0; round < 50; round++) {
            idle(2000);
            boolean changed = closeFinished();
            Intent next = shadowOf(app).getNextStartedActivity();
            if (next == null) {
                // Ends only when nothing closed, nothing new started, no call is running and the
                // looper is idle.
                if (!changed && !networkBusy() && shadowOf(Looper.getMainLooper()).isIdle()) break;
                continue;
            }
            Activity parent = top();
            // Takes the parent's next for-result request. It counts only if it matches this intent
            // by filterEquals, which ignores extras.
            ShadowActivity.IntentForResult forResult = parent == null ? null : shadowOf(parent).getNextStartedActivityForResult();
            int requestCode = forResult != null && forResult.intent.filterEquals(next) ? forResult.requestCode : -1;
            // Implicit intents and intents for other packages are recorded, not started.
            // Permission dialogs arrive here too, and grant() reads them.
            if (next.getComponent() == null || !app.getPackageName().equals(next.getComponent().getPackageName())) {
                external.add(next);
                lastRequest = new Object[]{next, parent};
                continue;
            }
            open(next, requestCode >= 0 ? parent : null, requestCode);
        }
        // A screenshot is taken only when the top activity changed since the last one.
        if (top() != shot) screenshot();
        return top();
    }

    /** Answers the last request made to another app (a picked file, a photo...) as that app would. */
    public Activity reply(int resultCode, Intent data) {
        // Needs an earlier outside intent; before one, lastRequest is null.
        shadowOf((Activity) lastRequest[1]).receiveResult((Intent) lastRequest[0], resultCode, data);
        return follow();
    }

    /** The last intent that the app sent to another app. */
    public Intent lastExternal() {
        // Throws IndexOutOfBoundsException when the app has sent no outside intent.
        return external.get(external.size() - 1);
    }

    public Activity top() {
        return stack.isEmpty() ? null : stack.get(stack.size() - 1).get();
    }

    @SuppressWarnings("unchecked")
    public <T extends Activity> T top(Class<T> type) {
        Activity top = top();
        if (!type.isInstance(top)) {
            throw new AssertionError("on top: " + (top == null ? "nothing" : top.getClass().getName()) + ", expected " + type.getName());
        }
        return (T) top;
    }

    /** Clicks a view of the top activity, then follows the app. */
    public Activity click(int viewId) {
        View view = top().findViewById(viewId);
        if (view == null) throw new AssertionError("no view " + app.getResources().getResourceName(viewId));
        view.performClick();
        return follow();
    }

    /** Picks an item of Home's drawer, as a tap on it does, then follows the app. */
    public Activity drawer(int itemId) {
        ((NavigationView) top(HomeActivity.class).findViewById(R.id.nav_view)).getMenu().performIdentifierAction(itemId, 0);
        return follow();
    }

    /** Grants the permissions of the system's permission dialog that the app opened last, as the user does, then follows the app. */
    public Activity grant() {
        // Assumes the last outside intent was the permission request.
        String[] names = lastExternal().getStringArrayExtra(PackageManager.EXTRA_REQUEST_PERMISSIONS_NAMES);
        shadowOf(app).grantPermissions(names);
        int[] granted = new int[names.length];
        Arrays.fill(granted, PackageManager.PERMISSION_GRANTED);
        return reply(Activity.RESULT_OK, new Intent().putExtra(PackageManager.EXTRA_REQUEST_PERMISSIONS_NAMES, names)
                .putExtra(PackageManager.EXTRA_REQUEST_PERMISSIONS_RESULTS, granted));
    }

    /** Presses Back on the top activity, then follows the app. */
    public Activity back() {
        top().onBackPressed();
        return follow();
    }

    /** Types the text into the latest dialog's box (R.id.edit) and presses its Save, then follows the app. */
    public Activity answer(String text) {
        Dialog dialog = ShadowDialog.getLatestDialog();
        ((EditText) dialog.findViewById(R.id.edit)).setText(text);
        dialog.findViewById(R.id.save).performClick();
        return follow();
    }

    /** The row of the top screen's list (R.id.list) whose name (R.id.createdTime) is the given one. */
    public View row(String name) {
        ListView list = top().findViewById(R.id.list);
        for (int i = 0; i < list.getAdapter().getCount(); i++) {
            // A null convertView makes the adapter build a fresh row each time.
            View row = list.getAdapter().getView(i, null, list);
            if (name.contentEquals(((TextView) row.findViewById(R.id.createdTime)).getText())) return row;
        }
        throw new AssertionError("no row " + name + " in " + rowNames());
    }

    /** The names (R.id.createdTime) of the rows of the top screen's list (R.id.list). */
    public List<String> rowNames() {
        ListView list = top().findViewById(R.id.list);
        List<String> names = new ArrayList<>();
        for (int i = 0; i < list.getAdapter().getCount(); i++) {
            names.add(((TextView) list.getAdapter().getView(i, null, list).findViewById(R.id.createdTime)).getText().toString());
        }
        return names;
    }

    /** The items of a list's adapter, as text. */
    public static List<String> items(ListView list) {
        List<String> items = new ArrayList<>();
        for (int i = 0; i < list.getAdapter().getCount(); i++) items.add(String.valueOf(list.getAdapter().getItem(i)));
        return items;
    }

    /** The first view of the type under root that shows the text (any text when it is null). */
    public static <T extends TextView> T find(View root, Class<T> type, String text) {
        // Depth-first: root is checked before its children, and children in order.
        if (type.isInstance(root) && (text == null || text.contentEquals(((TextView) root).getText()))) return type.cast(root);
        for (int i = 0; root instanceof ViewGroup && i < ((ViewGroup) root).getChildCount(); i++) {
            T found = find(((ViewGroup) root).getChildAt(i), type, text);
            if (found != null) return found;
        }
        return null;
    }

    /** The first view of the type in the latest dialog that shows the text (any text when it is null). */
    public static <T extends TextView> T dialogView(Class<T> type, String text) {
        return find(ShadowDialog.getLatestDialog().getWindow().getDecorView(), type, text);
    }

    /** A button of the latest alert dialog's button row, by its place. */
    public static View dialogButton(int index) {
        return ((ViewGroup) ShadowDialog.getLatestDialog().findViewById(R.id.alert_buttons_container)).getChildAt(index);
    }

    private void open(Intent intent, Activity parent, int requestCode) {
        Class<? extends Activity> type;
        try {
            type = Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class);
        } catch (ClassNotFoundException e) {
            throw new AssertionError(e);
        }
        // CLEAR_TASK destroys the whole stack from the top down before the new activity starts.
        // Otherwise the top activity is paused and stopped, unless it is finishing, in which case
        // closeFinished destroys it.
        if ((intent.getFlags() & Intent.FLAG_ACTIVITY_CLEAR_TASK) != 0) {
            while (!stack.isEmpty()) stack.remove(stack.size() - 1).pause().stop().destroy();
        } else if (!stack.isEmpty() && !top().isFinishing()) {
            stack.get(stack.size() - 1).pause().stop();
        }
        // setup takes the activity through create, start, resume and visible.
        ActivityController<? extends Activity> controller = Robolectric.buildActivity(type, intent).setup();
        stack.add(controller);
        // Only activities started for a result return one to their parent.
        if (parent != null) resultTo.put(controller.get(), new Object[]{parent, requestCode});
        System.out.println("AppRun: on top: " + type.getName());
    }

    private boolean closeFinished() {
        boolean changed = false;
        // Walks from the top down, so a removal does not shift the entries still to visit.
        for (int i = stack.size() - 1; i >= 0; i--) {
            ActivityController<? extends Activity> c = stack.get(i);
            if (!c.get().isFinishing()) continue;
            boolean wasTop = i == stack.size() - 1;
            stack.remove(i);
            c.pause().stop().destroy();
            Object[] to = resultTo.remove(c.get());
            if (to != null) {
                ShadowActivity child = shadowOf(c.get());
                // The result reaches the parent after the child is destroyed, under the intent
                // that started the child.
                shadowOf((Activity) to[0]).receiveResult(c.getIntent(), child.getResultCode(), child.getResultIntent());
            }
            if (wasTop && !stack.isEmpty()) {
                ActivityController<? extends Activity> below = stack.get(stack.size() - 1);
                // The activity below resumes only if the removed one was on top and it is not
                // finishing itself; otherwise this loop reaches it next.
                if (!below.get().isFinishing()) {
                    below.restart().resume();
                    System.out.println("AppRun: on top: " + below.get().getClass().getName());
                }
            }
            changed = true;
        }
        return changed;
    }

    /** Writes the top activity's window as a PNG under daltafen.screens, when that property is set. */
    public void screenshot() {
        String dir = System.getProperty("daltafen.screens");
        shot = top();
        // shot is updated even when no file is written, so follow() does not try the same screen
        // again.
        if (dir == null || shot == null) return;
        View root = top().getWindow().getDecorView();
        int w = root.getResources().getDisplayMetrics().widthPixels;
        int h = root.getResources().getDisplayMetrics().heightPixels;
        // Measured and laid out at the display's full size, so the drawing covers the whole
        // screen.
        root.measure(View.MeasureSpec.makeMeasureSpec(w, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(h, View.MeasureSpec.EXACTLY));
        root.layout(0, 0, w, h);
        Bitmap bitmap = Bitmap.createBitmap(w, h, Bitmap.Config.ARGB_8888);
        // White shows under any transparent parts of the window.
        bitmap.eraseColor(Color.WHITE);
        root.draw(new Canvas(bitmap));
        // Numbered in order: the third screen, on HomeActivity, is "03-HomeActivity.png". Past 99
        // the number widens to three digits.
        File out = new File(dir, String.format("%02d-%s.png", ++screens, top().getClass().getSimpleName()));
        out.getParentFile().mkdirs();
        try (OutputStream os = new FileOutputStream(out)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, os);
        } catch (Exception e) {
            throw new AssertionError(e);
        }
        System.out.println("AppRun: screen " + out);
    }
}
