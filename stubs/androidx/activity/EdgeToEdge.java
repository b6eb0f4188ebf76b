// Stand-in for androidx.activity.EdgeToEdge, which exists only in activity 1.8+ (that cannot be
// built against Debian's framework resources): lays the window out behind transparent system bars.
package androidx.activity;

import android.graphics.Color;
import android.view.Window;

import androidx.core.view.WindowCompat;

public class EdgeToEdge {
    public static void enable(ComponentActivity activity) {
        Window window = activity.getWindow();
        // Sets no bar icon appearance or scrim, unlike androidx.
        WindowCompat.setDecorFitsSystemWindows(window, false);
        window.setStatusBarColor(Color.TRANSPARENT);
        window.setNavigationBarColor(Color.TRANSPARENT);
    }
}
