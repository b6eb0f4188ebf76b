/*
 * Makes the window draw edge to edge with transparent system bars and paints the given color
 * behind them using two scrim views added to the decor view, one pinned to the top and one to the
 * bottom. An insets listener sizes each scrim to the current status bar and navigation bar height.
 * Icon contrast follows the luminance of the color. Repeated calls find the scrims by tag and only
 * recolor them.
 */
package in.daltafen.app.daltafen.utils;

import android.app.Activity;
import android.graphics.Color;
import android.os.Build;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.FrameLayout;

public class StatusBarUtils {
    public static void setStatusBarColor(Activity activity, int color) {
        Window window = activity.getWindow();
        ViewGroup decorView = (ViewGroup) window.getDecorView();

        // Modern API - Transparent system bars
        androidx.core.view.WindowCompat.setDecorFitsSystemWindows(window, false);
        // Once the decor no longer fits system windows, content draws under the bars, so the
        // scrims below supply the visible color.
        window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
        window.setStatusBarColor(Color.TRANSPARENT);
        window.setNavigationBarColor(Color.TRANSPARENT);

        // Manual contrast calculation
        // We use androidx.core.graphics.ColorUtils
        boolean isLightColor = androidx.core.graphics.ColorUtils.calculateLuminance(color) > 0.5;
        androidx.core.view.WindowInsetsControllerCompat controller = androidx.core.view.WindowCompat.getInsetsController(window, decorView);
        // Luminance above 0.5 turns on light-bar mode, meaning dark icons: white (1.0) gets dark
        // icons, and black (0.0) keeps light ones.
        if (controller != null) {
            controller.setAppearanceLightStatusBars(isLightColor);
            // Light navigation bar appearance is requested only from API 26 upward.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                controller.setAppearanceLightNavigationBars(isLightColor);
            }
        }

        // Disable navigation bar contrast enforcement on Android 10+
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
            // Any error from this call is swallowed so the scrim setup still runs.
            try {
                window.setNavigationBarContrastEnforced(false);
            } catch (Throwable t) {
                // Ignore
            }
        }

        // Status Bar Scrim
        View statusScrim = decorView.findViewWithTag("systemBarsStatusScrim");
        // Lookup by tag lets repeated calls reuse one scrim instead of stacking views; a new scrim
        // starts at height 0 until insets arrive.
        if (statusScrim == null) {
            statusScrim = new View(activity);
            statusScrim.setTag("systemBarsStatusScrim");
            // The insets listener casts back to FrameLayout.LayoutParams, so both scrims must keep
            // FrameLayout params.
            statusScrim.setLayoutParams(new FrameLayout.LayoutParams(
                    ViewGroup.LayoutParams.MATCH_PARENT, 0, Gravity.TOP));
            decorView.addView(statusScrim);
        }
        statusScrim.setBackgroundColor(color);

        // Navigation Bar Scrim
        View navScrim = decorView.findViewWithTag("systemBarsNavScrim");
        if (navScrim == null) {
            navScrim = new View(activity);
            navScrim.setTag("systemBarsNavScrim");
            navScrim.setLayoutParams(new FrameLayout.LayoutParams(
                    ViewGroup.LayoutParams.MATCH_PARENT, 0, Gravity.BOTTOM));
            decorView.addView(navScrim);
        }
        navScrim.setBackgroundColor(color);

        // Apply Insets Listener
        final View finalStatusScrim = statusScrim;
        final View finalNavScrim = navScrim;

        // Replaces any earlier insets listener on the decor view, and layout params are reset only
        // when a height actually changes. Returning the insets unconsumed still passes them on to
        // the rest of the hierarchy.
        androidx.core.view.ViewCompat.setOnApplyWindowInsetsListener(decorView, (v, insets) -> {
            int statusHeight = insets.getInsets(androidx.core.view.WindowInsetsCompat.Type.statusBars()).top;
            int navHeight = insets.getInsets(androidx.core.view.WindowInsetsCompat.Type.navigationBars()).bottom;

            // Update Status Scrim
            FrameLayout.LayoutParams statusParams = (FrameLayout.LayoutParams) finalStatusScrim.getLayoutParams();
            if (statusParams.height != statusHeight) {
                statusParams.height = statusHeight;
                finalStatusScrim.setLayoutParams(statusParams);
            }

            // Update Nav Scrim
            FrameLayout.LayoutParams navParams = (FrameLayout.LayoutParams) finalNavScrim.getLayoutParams();
            if (navParams.height != navHeight) {
                navParams.height = navHeight;
                finalNavScrim.setLayoutParams(navParams);
            }

            return insets;
        });
        // Forces a first insets pass so the scrims get their heights without waiting for the next
        // layout change.
        decorView.requestApplyInsets();
    }
}
