/*
 * Immutable pixel margins; FormulaIcon adds them to its measured size and offsets its drawing by
 * them.
 */
package unnamed;

/**
 * Blank space around a drawn formula, in pixels.
 */
public class FormulaInsets {
    public final int top;
    public final int left;
    public final int bottom;
    public final int right;

    /**
     * The argument order is top, left, bottom, right.
     */
    public FormulaInsets(int top, int left, int bottom, int right) {
        this.top = top;
        this.left = left;
        this.bottom = bottom;
        this.right = right;
    }
}
