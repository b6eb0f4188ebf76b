package in.daltafen.app.daltafen;

import org.json.JSONException;
import org.junit.rules.ExternalResource;
import org.robolectric.RuntimeEnvironment;

import java.io.IOException;
import java.util.HashSet;
import java.util.Set;

import daltafen.server.AppServer;
import daltafen.signin.SignInService;
import in.daltafen.app.daltafen.classes.Constants;
import in.daltafen.app.daltafen.classes.Db;

/**
 * Starts the server stand-in (stubs/daltafen/server) on a free local port around a test or a run,
 * points the app at it through Constants.baseUrl and Constants.S3, and signs in as a user does.
 */
public final class ServerRule extends ExternalResource {
    public AppServer server;
    private String baseUrl, s3;

    @Override
    protected void before() throws IOException {
        // Port 0 lets the server take any free local port; url() carries the port it got, so
        // parallel runs don't clash.
        server = new AppServer(0);
        // Keeps the app's endpoints so after() can put them back for the next test; both are
        // pointed at the one server.
        baseUrl = Constants.baseUrl;
        s3 = Constants.S3;
        Constants.baseUrl = server.url();
        Constants.S3 = server.url();
    }

    @Override
    protected void after() {
        // The server stops first, then the endpoints are restored, so nothing later reaches a
        // stopped port through these constants.
        server.stop();
        Constants.baseUrl = baseUrl;
        Constants.S3 = s3;
    }

    /** Writes a page as AppRun.writePage does and queues it for the sync, as the editor does. */
    public static String writeQueuedPage(String date, String name, String html) throws JSONException {
        String key = AppRun.writePage(date, name, html);
        Db db = new Db(RuntimeEnvironment.getApplication());
        // Works on a copy and writes the whole set back. A key already queued stays in once.
        Set<String> queue = new HashSet<>(db.getStringSet(Constants.pageQueue));
        queue.add(key);
        db.setStringSet(Constants.pageQueue, queue);
        return key;
    }

    /** Launches the app past onboarding and signs in with the account; the run ends on Home. */
    public AppRun signIn(String email, String name) {
        // Marks onboarding as seen so the launch lands on the login screen instead of the
        // tutorial.
        new Db(RuntimeEnvironment.getApplication()).setData("isTutorialVisited", "true");
        AppRun run = AppRun.launch();
        signIn(run, email, name);
        return run;
    }

    /** Signs in from the login screen on top: get started, then the sign-in card with the account. */
    public static void signIn(AppRun run, String email, String name) {
        // The account must be set before the sign-in card is clicked, because that click signs in
        // with it.
        SignInService.setAccount(email, name);
        run.click(R.id.get_started);
        run.click(R.id.custom_login_button_google);
    }
}
