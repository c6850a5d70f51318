/*
 * Converts between dp and pixels and maps stored text-size levels to sp sizes.
 */
package unnamed;

import android.content.res.Resources;

/**
 * Screen-density conversions.
 */
public class DensityUtil {

    public static int dp2px(float dp) {
        // Adding 0.5 rounds to the nearest pixel before the cast truncates. For example, 3dp at
        // density 1.5 gives 4.5 + 0.5, which casts to 5.
        return (int) (dp * Resources.getSystem().getDisplayMetrics().density + 0.5f);
    }

    /**
     * The text size in sp for a stored size level: 6 (normal) gives 16, 7 (medium) 18 and 8
     * (large) 20. No level stored yet (0 or less) reads as normal.
     */
    public static float toTextSize(int level) {
        // Level 9 would give 22, since any level above 0 follows the same formula.
        return level <= 0 ? 16f : level * 2 + 4;
    }
}
