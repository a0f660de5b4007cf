/*
 * Makes the status bar transparent with content drawn beneath it, sets the tone of the bar's
 * icons, and can pad a root view as insets arrive.
 */
package cn.com.elrotor.mobile.base.util;

import android.app.Activity;
import android.graphics.Color;
import android.view.View;
import android.view.Window;

import androidx.core.view.ViewCompat;
import androidx.core.view.WindowCompat;
import androidx.core.view.WindowInsetsCompat;

/**
 * Lays an activity's content under a see-through status bar.
 */
public class ImmersedStatusbarUtils {

    /**
     * Called after setContentView: darkIcons draws the bar's icons dark (for a light page);
     * unless underBar, root is padded by the bar's height so its top stays below it.
     */
    public static void initAfterSetContentViewForActivity(Activity activity, boolean darkIcons, boolean underBar, View root) {
        Window window = activity.getWindow();
        window.setStatusBarColor(Color.TRANSPARENT);
        // Without this the window keeps fitting content below the bar, and the transparent colour
        // would show none of the page.
        WindowCompat.setDecorFitsSystemWindows(window, false);
        WindowCompat.getInsetsController(window, window.getDecorView()).setAppearanceLightStatusBars(darkIcons);
        if (!underBar) {
            // The starting padding is read once, outside the listener, so each insets pass sets
            // the top padding to that value plus the bar height. With 8 and a 24px bar the top
            // stays 32 every time instead of growing.
            int top = root.getPaddingTop();
            ViewCompat.setOnApplyWindowInsetsListener(root, (view, insets) -> {
                view.setPadding(view.getPaddingLeft(), top + insets.getInsets(WindowInsetsCompat.Type.statusBars()).top,
                        view.getPaddingRight(), view.getPaddingBottom());
                // The insets are passed on unchanged, so children still receive them.
                return insets;
            });
        }
    }
}
