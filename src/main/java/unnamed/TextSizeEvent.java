/*
 * Carries a chosen text-size step as a value that is set once in the constructor.
 */
package unnamed;

/**
 * Posted when the reader picks another text size; textSize is the step chosen.
 */
public class TextSizeEvent {
    private int textSize;

    public TextSizeEvent(int textSize) {
        this.textSize = textSize;
    }

    public int getTextSize() {
        return textSize;
    }
}
