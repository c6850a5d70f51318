/*
 * Static settings read when a FormulaIcon is built, so a new colour affects only icons built
 * afterwards.
 */
package unnamed;

import android.graphics.Color;

/**
 * Settings shared by every formula drawn: the colour of the formula text and the spacing of its
 * lines.
 */
public class LatexSettings {

    private static int color = Color.BLACK;

    private LatexSettings() {
    }

    public static void setColor(int newColor) {
        color = newColor;
    }

    public static int getColor() {
        return color;
    }

    /** The space between formula lines for a text size, a fifth of the size. */
    public static float lineSpacing(float size) {
        return size / 5f;
    }
}
