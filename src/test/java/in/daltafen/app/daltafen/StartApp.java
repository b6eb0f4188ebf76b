package in.daltafen.app.daltafen;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.JUnitCore;
import org.junit.runner.Result;
import org.junit.runner.RunWith;
import org.junit.runner.notification.Failure;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

/**
 * The start command (README): starts the server stand-in on a free local port and points the app at
 * it, runs the app in Robolectric from its launcher, follows the screens it opens (through onboarding
 * and sign-in with the sign-in stand-in's default account), writes a PNG of each under
 * target/screens and prints the activity on top.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
public class StartApp {

    /**
     * Runs the test below through JUnit so the start command needs no separate runner, and prints
     * the trace of every failure to stderr.
     */
    public static void main(String[] args) {
        Result result = JUnitCore.runClasses(StartApp.class);
        for (Failure failure : result.getFailures()) System.err.println(failure.getTrace());
        // Robolectric's main thread does not end by itself
        System.exit(result.wasSuccessful() ? 0 : 1);
    }

    @Rule
    public final ServerRule server = new ServerRule();

    @Test
    public void start() {
        System.out.println("StartApp: server stand-in at " + server.server.url());
        AppRun run = AppRun.launch();
        // Each step runs only when its screen is on top, so the run still ends with a report when
        // the app opens on another screen.
        if (run.top() instanceof IntroActivity) run.click(R.id.btn_finish);
        if (run.top() instanceof LoginActivity) {
            run.click(R.id.get_started);
            run.screenshot();
            run.click(R.id.custom_login_button_google);
        }
        System.out.println("StartApp: on top: " + run.top().getClass().getName());
    }
}
