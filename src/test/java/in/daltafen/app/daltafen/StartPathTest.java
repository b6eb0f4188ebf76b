/*
 * Walks the app's opening screens through AppRun in Robolectric. Each test stores the data it
 * needs before AppRun.launch: nothing for a new user, a sign-in, or a sign-in plus a PIN lock. It
 * then checks which activity comes to the top and how that activity answers clicks. AppRun.signIn
 * returns the Db it wrote to, so the later lock settings go into the same store the launched app
 * reads.
 */
package in.daltafen.app.daltafen;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.view.View;
import android.widget.Button;

import androidx.viewpager.widget.ViewPager;

import in.daltafen.app.daltafen.classes.Db;
import in.daltafen.app.daltafen.home_fragments.HomeFragment;
import in.daltafen.app.daltafen.home_fragments.LocationsFragment;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class StartPathTest {

    @Test
    public void newUserIsOnboardedThenSentToLogin() {
        AppRun run = AppRun.launch();
        IntroActivity intro = run.top(IntroActivity.class);
        ViewPager pager = intro.findViewById(R.id.vp_onboarder_pager);
        assertEquals(5, pager.getAdapter().getCount());
        // The pages run from 0 to 4, so four presses of next from page 0 reach page 4, the last
        // one.
        for (int page = 1; page < 5; page++) run.click(R.id.ib_next);
        assertEquals(4, pager.getCurrentItem());

        run.click(R.id.btn_finish);

        run.top(LoginActivity.class);
        assertEquals("true", new Db(RuntimeEnvironment.getApplication()).getData("isTutorialVisited"));
    }

    @Test
    public void signedInUserWithoutLockReachesHomeAndItsDrawer() {
        AppRun.signIn();
        AppRun run = AppRun.launch();
        HomeActivity home = run.top(HomeActivity.class);
        assertTrue(home.getSupportFragmentManager().findFragmentById(R.id.frame) instanceof HomeFragment);

        run.drawer(R.id.nav_locations);
        assertTrue(home.getSupportFragmentManager().findFragmentById(R.id.frame) instanceof LocationsFragment);
    }

    @Test
    public void lockedAppUnlocksOnlyWithTheStoredPin() {
        Db db = AppRun.signIn();
        // Both values are written before launch, so the launch itself lands on the lock screen
        // instead of home.
        db.setData("phoneLock", "Enabled");
        db.setData("PhoneLockPin", "1234");
        AppRun run = AppRun.launch();
        PhoneLockActivity lock = run.top(PhoneLockActivity.class);
        assertEquals(View.VISIBLE, lock.findViewById(R.id.pin_lock_view).getVisibility());
        assertEquals(View.GONE, lock.findViewById(R.id.fingerprint).getVisibility());

        // 1243 has the right digits in the wrong order, so the lock must stay on top.
        type(run, "1243");
        run.top(PhoneLockActivity.class);

        type(run, "1234");
        run.top(HomeActivity.class);
    }

    /**
     * Clicks, one digit at a time, the button inside the PIN pad whose text is that digit, then
     * follows whatever screen the entered PIN opens.
     */
    private static void type(AppRun run, String pin) {
        for (char digit : pin.toCharArray()) {
            AppRun.find(run.top().findViewById(R.id.pin_lock_view), Button.class, String.valueOf(digit)).performClick();
        }
        run.follow();
    }
}
