/*
 * Holds the chosen category's id and name, fixed in the constructor and read back through the
 * getters.
 */
package unnamed;

/**
 * Carries the category chosen for a question feedback.
 */
public class ClassSelectEvent {
    private long id;
    private String name;

    public ClassSelectEvent(long id, String name) {
        this.id = id;
        this.name = name;
    }

    public long getId() {
        return id;
    }

    public String getName() {
        return name;
    }
}
