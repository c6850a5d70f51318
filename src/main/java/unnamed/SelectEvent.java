/*
 * Plain event holder whose values are set once in the constructor; only the position is exposed,
 * through getPosition.
 */
package unnamed;

/**
 * Posted after an option is chosen, asking to move on to the question at position.
 */
public class SelectEvent {
    private boolean selected;
    private int position;

    public SelectEvent(boolean selected, int position) {
        this.selected = selected;
        this.position = position;
    }

    public int getPosition() {
        return position;
    }
}
