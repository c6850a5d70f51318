/*
 * Keeps each screen's night mode in line with the app-wide default. isNightMode reads the support
 * library's default, and applyTo copies it onto one activity's delegate.
 */
package unnamed;

import android.support.v7.app.AppCompatActivity;
import android.support.v7.app.AppCompatDelegate;

/**
 * The app's night mode, as the support library keeps it (AppCompatDelegate's default night
 * mode): screens built on BaseNightActivity take it on when they are created.
 */
public class NightModeUtil {

    private NightModeUtil() {
    }

    public static boolean isNightMode() {
        return AppCompatDelegate.getDefaultNightMode() == AppCompatDelegate.MODE_NIGHT_YES;
    }

    /** Puts the screen in night or day mode; called before its views are inflated. */
    public static void applyTo(AppCompatActivity activity) {
        // Any default other than MODE_NIGHT_YES, such as an automatic one, gives day mode here.
        activity.getDelegate().setLocalNightMode(isNightMode() ? AppCompatDelegate.MODE_NIGHT_YES : AppCompatDelegate.MODE_NIGHT_NO);
    }

    /** A screen that recolours itself when the night mode changes. */
    public interface NightModeListener {
        void onNightModeChanged();
    }
}
