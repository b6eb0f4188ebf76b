/*
 * Exercises the remove-ads flow for a signed-in free user, against ServerRule's server and the
 * test BillingClient. Plans and purchase options are read from RemoveAdsFragment's views. A
 * purchase is made pending with setPendingTestPurchase before its buy button is clicked, and a
 * completed one must mark the user pro, post the payment to the server and reload Home. Other
 * tests cover a refused coupon, the plans offered past the free drawing limit, the quit dialog's
 * ad slot and a promo notification that opens the plans.
 */
package in.daltafen.app.daltafen;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.app.Notification;
import android.app.NotificationManager;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.android.billingclient.api.BillingClient;
import com.android.billingclient.api.ProductDetails;

import org.json.JSONObject;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashSet;
import java.util.List;

import in.daltafen.app.daltafen.classes.Constants;
import in.daltafen.app.daltafen.classes.Db;
import in.daltafen.app.daltafen.databinding.PurchaseOptionLayoutBinding;
import in.daltafen.app.daltafen.home_fragments.RemoveAdsFragment;

@RunWith(RobolectricTestRunner.class)
public class RemoveAdsTest {

    @Rule
    public final ServerRule server = new ServerRule();

    @Test
    public void plansOfferTheAskedProductsAndAnUnpaidFlowKeepsTheAds() {
        AppRun run = freeUser();
        HomeActivity home = openRemoveAds(run);

        // Two plan cards are shown, with four option rows beneath them.
        assertEquals(2, ((RecyclerView) home.findViewById(R.id.plan_recycler_view)).getAdapter().getItemCount());
        List<String> asked = new ArrayList<>();
        for (ProductDetails product : home.getmBillingProductDetailsList()) asked.add(product.getProductId());
        // With no products seeded, these four product ids are requested from the store in this
        // order.
        assertEquals(Arrays.asList("pv2.pro.month", "pv2.pro.year", "app.pro.month", "app.pro.year"), asked);
        ViewGroup rows = options(home);
        assertEquals(4, rows.getChildCount());
        assertEquals(home.getmBillingProductDetailsList().get(1).getName(), text(rows.getChildAt(1), R.id.description));
        // The second row is the yearly product, so its price ends in " / year".
        assertTrue(text(rows.getChildAt(1), R.id.amount).endsWith(" / year"));

        // No pending test purchase is set, so the flow ends unpaid.
        rows.getChildAt(1).findViewById(R.id.buy).performClick();
        run.follow();

        assertEquals("Payment was not completed", ShadowToast.getTextOfLatestToast());
        assertFalse(home.db.getDataBoolean("isPro"));
        // An unpaid flow leaves isPro false, ads on and the free warning visible.
        assertTrue(home.utils.showAds(home.db));
        assertEquals(View.VISIBLE, home.findViewById(R.id.free_warning).getVisibility());
    }

    @Test
    public void aReportedPurchaseMakesProSavesThePaymentAndReloadsHomeWithoutAds() throws Exception {
        Db db = new Db(RuntimeEnvironment.getApplication());
        // Products are seeded as an id joined by inAppProductsDelim to its billing type, one
        // subscription and one one-time product.
        db.setStringSet(Constants.inAppProducts, new HashSet<>(Arrays.asList(
                "pv2.pro.month" + Constants.inAppProductsDelim + "subs", "pro.lifetime" + Constants.inAppProductsDelim + "inapp")));
        // A token the store never sold sits in the acknowledge queue and must survive the
        // purchase.
        db.setStringSet(Constants.acknowledgePurchaseQueue, new HashSet<>(Arrays.asList("token-the-store-never-sold")));
        AppRun run = freeUser();
        HomeActivity home = openRemoveAds(run);
        BillingClient.setPendingTestPurchase("GPA.1234", "pro.lifetime", "lifetime-token");
        options(home).getChildAt(1).findViewById(R.id.buy).performClick();
        // A completed purchase starts a new Home, which follow returns.
        HomeActivity reloaded = (HomeActivity) run.follow();

        assertNotSame(home, reloaded);
        assertTrue(reloaded.db.getDataBoolean("isPro"));
        // The server's record for the user holds the order id, product and token of the purchase.
        JSONObject payment = server.server.user("ada@example.org").payments.get(0);
        assertEquals("GPA.1234", payment.getString("orderId"));
        assertEquals("pro.lifetime", payment.getString("productId"));
        assertEquals("lifetime-token", payment.getString("purchaseToken"));
        // No Db value is left under the product id, and only the unrelated token stays queued.
        assertEquals("", reloaded.db.getData("pro.lifetime"));
        assertEquals(new HashSet<>(Arrays.asList("token-the-store-never-sold")), reloaded.db.getStringSet(Constants.acknowledgePurchaseQueue));
        // After the app handles the purchase, the store no longer reports its token as owned.
        assertFalse(BillingClient.ownsTestPurchase("lifetime-token"));
        run.back();
        // Back on the reloaded Home opens the quit dialog with an empty ad slot, since the user is
        // now pro.
        assertEquals(0, ((ViewGroup) ShadowDialog.getLatestDialog().findViewById(R.id.adLayout)).getChildCount());
    }

    @Test
    public void aCouponCodeIsRefusedWithTheServersMessage() {
        AppRun run = freeUser();
        HomeActivity home = openRemoveAds(run);
        run.click(R.id.haveACoupon);
        // The server refuses the code; its message is shown as a toast and the loader is hidden
        // again.
        run.answer("FREEPRO2024");

        assertEquals("Invalid coupon code", ShadowToast.getTextOfLatestToast());
        assertFalse(home.db.getDataBoolean("isPro"));
        assertEquals(View.GONE, home.findViewById(R.id.loader_view).getVisibility());
    }

    @Test
    public void aFreeUserPastTheDrawingLimitIsOfferedThePlans() {
        AppRun run = freeUser();
        HomeActivity home = run.top(HomeActivity.class);
        // A drawing count of 100 puts the user past the free limit, so the drawing pad offers the
        // plans instead.
        home.db.setLong(Constants.diaryDrawingCountKey, 100);
        run.drawer(R.id.nav_camera);
        run.click(R.id.drawing_pad);
        assertEquals("Show paid plans", ((TextView) AppRun.dialogButton(0)).getText().toString());
        AppRun.dialogButton(0).performClick();
        run.follow();

        assertTrue(home.getSupportFragmentManager().findFragmentById(R.id.frame) instanceof RemoveAdsFragment);
        assertEquals(View.VISIBLE, home.findViewById(R.id.free_warning).getVisibility());
    }

    @Test
    public void backOnHomeAsksToQuitOverAnUnfilledBannerAndQuits() {
        AppRun run = freeUser();
        HomeActivity home = run.top(HomeActivity.class);
        // For a free user, back on Home opens the quit dialog with one ad view in its slot.
        run.back();
        Dialog quit = ShadowDialog.getLatestDialog();
        ViewGroup adSlot = quit.findViewById(R.id.adLayout);
        assertEquals(1, adSlot.getChildCount());
        assertTrue(adSlot.getChildAt(0) instanceof com.facebook.ads.AdView);

        AppRun.dialogButton(0).performClick();
        assertTrue(home.isFinishing());
    }

    @Test
    public void aPromoPushOpensThePlansOnceTheProductsAreKnown() {
        AppRun run = freeUser();
        // The ":::isInAppPromo" suffix marks the push as a promo; its posted notification's intent
        // is then started directly.
        AppRun.push("Go ad-free today:::isInAppPromo", "Premium");
        Notification posted = shadowOf(run.app.getSystemService(NotificationManager.class)).getAllNotifications().get(0);
        HomeActivity home = (HomeActivity) run.start(shadowOf(posted.contentIntent).getSavedIntent());

        assertTrue(home.getSupportFragmentManager().findFragmentById(R.id.frame) instanceof RemoveAdsFragment);
    }

    /** A user signed in through the launcher, whom the app counts as active and who has not paid. */
    private AppRun freeUser() {
        // A ping push with isActiveUser set to true is sent before sign-in, so the user counts as
        // active.
        AppRun.push("ping", "isActiveUser:.:true");
        AppRun run = server.signIn("ada@example.org", "Ada Writer");
        assertFalse(run.top(HomeActivity.class).db.getDataBoolean("isPro"));
        return run;
    }

    private static HomeActivity openRemoveAds(AppRun run) {
        HomeActivity home = run.top(HomeActivity.class);
        run.drawer(R.id.nav_remove_ads);
        assertTrue(home.getSupportFragmentManager().findFragmentById(R.id.frame) instanceof RemoveAdsFragment);
        return home;
    }

    private static ViewGroup options(HomeActivity home) {
        ViewGroup container = home.findViewById(R.id.purchase_option_container);
        // The container's first child is the purchase option layout, and its inner container holds
        // one row per option.
        return PurchaseOptionLayoutBinding.bind(container.getChildAt(0)).purchaseOptionContainer;
    }

    private static String text(View row, int id) {
        return ((TextView) row.findViewById(id)).getText().toString();
    }
}
