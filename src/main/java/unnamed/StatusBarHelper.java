/*
 * Tints an activity's status bar. initStatusBar must run first so the window paints the bar
 * background itself. setStatusBarColor then darkens the given colour by alpha and picks light or
 * dark status icons from how bright the result is. Both methods do nothing below API 21.
 */
package unnamed;

import android.app.Activity;
import android.graphics.Color;
import android.os.Build;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;

/**
 * Colours the status bar of an activity's window.
 */
public class StatusBarHelper {

    /**
     * Lets the window draw the status bar background itself, so setStatusBarColor takes effect.
     * Does nothing before Android 5.0.
     */
    public static void initStatusBar(Activity activity) {
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.LOLLIPOP) {
            return;
        }
        Window window = activity.getWindow();
        window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
        window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
    }

    /**
     * Sets the status bar to color darkened by alpha (0 keeps the color, 255 gives black). On a
     * light result the status bar icons turn dark (Android 6.0 and later) so they stay readable.
     */
    public static void setStatusBarColor(Activity activity, int color, int alpha) {
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.LOLLIPOP) {
            return;
        }
        // keep is the share of each channel that is left: alpha 51 gives 0.8, so red 200 becomes
        // (int)(160 + 0.5) = 160, and the +0.5 rounds rather than truncates.
        float keep = 1 - alpha / 255f;
        int shown = Color.rgb((int) (Color.red(color) * keep + 0.5), (int) (Color.green(color) * keep + 0.5),
                (int) (Color.blue(color) * keep + 0.5));
        Window window = activity.getWindow();
        window.setStatusBarColor(shown);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            View decor = window.getDecorView();
            int flags = decor.getSystemUiVisibility();
            // The weights 299, 587 and 114 sum to 1000, so this asks whether the weighted
            // brightness exceeds 186 out of 255. White gives 255000 and counts as light; pure blue
            // gives 255*114 = 29070 and does not.
            boolean light = Color.red(shown) * 299 + Color.green(shown) * 587 + Color.blue(shown) * 114 > 186000;
            if (light) {
                flags |= View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR;
            } else {
                flags &= ~View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR;
            }
            decor.setSystemUiVisibility(flags);
        }
    }
}
