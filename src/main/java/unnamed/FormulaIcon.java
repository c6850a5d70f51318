/*
 * Lays a formula's text out once, in the constructor, as word-wrapped lines measured with one
 * Paint, then reports that layout's size and draws it. Width and height include the insets given
 * to setInsets. Text size and colour are fixed when the icon is constructed.
 */
package unnamed;

import android.content.res.Resources;
import android.graphics.Canvas;
import android.graphics.Paint;

import java.util.ArrayList;
import java.util.List;

/**
 * The picture of a formula: its text in the formula colour, broken into lines no wider than the
 * width set (0 for no limit), with blank insets around it. Sizes are given in
 * density-independent pixels and drawn in pixels.
 */
public class FormulaIcon {

    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final List<String> lines = new ArrayList<>();
    private final float lineSpacing;
    private FormulaInsets insets = new FormulaInsets(0, 0, 0, 0);

    /**
     * size, maxWidth and lineSpacing are in dp and are multiplied by density, e.g. size 16 at
     * density 2 gives 32 px text.
     */
    FormulaIcon(String text, float size, float maxWidth, float lineSpacing) {
        float density = Resources.getSystem().getDisplayMetrics().density;
        paint.setTextSize(size * density);
        paint.setColor(LatexSettings.getColor());
        this.lineSpacing = lineSpacing * density;
        float limit = maxWidth * density;
        StringBuilder line = new StringBuilder();
        for (String word : text.split(" ")) {
            String next = line.length() == 0 ? word : line + " " + word;
            // A word joins the line unless the result is wider than limit. A line's first word is
            // always kept, so a word wider than the limit stands alone. With "a b" at 80 px, "a b
            // c" at 120 px and limit 100, the lines are "a b" and "c".
            if (limit > 0 && line.length() > 0 && paint.measureText(next) > limit) {
                lines.add(line.toString());
                line = new StringBuilder(word);
            } else {
                line = new StringBuilder(next);
            }
        }
        lines.add(line.toString());
    }

    public void setInsets(FormulaInsets insets) {
        this.insets = insets;
    }

    private float lineHeight() {
        Paint.FontMetrics fm = paint.getFontMetrics();
        return fm.descent - fm.ascent;
    }

    public int getIconWidth() {
        float width = 0;
        for (String line : lines) {
            width = Math.max(width, paint.measureText(line));
        }
        return (int) Math.ceil(width) + insets.left + insets.right;
    }

    public int getIconHeight() {
        // n lines take n line heights plus n-1 gaps, e.g. two 20 px lines with 4 px spacing give
        // 44 px before insets.
        float height = lines.size() * lineHeight() + (lines.size() - 1) * lineSpacing;
        return (int) Math.ceil(height) + insets.top + insets.bottom;
    }

    /** Draws the formula with its top left corner (insets included) at x, y. */
    public void draw(Canvas canvas, int x, int y) {
        // ascent is negative, so subtracting it puts the first baseline below y + insets.top by
        // the font's ascent.
        float baseline = y + insets.top - paint.getFontMetrics().ascent;
        for (String line : lines) {
            canvas.drawText(line, x + insets.left, baseline, paint);
            baseline += lineHeight() + lineSpacing;
        }
    }
}
