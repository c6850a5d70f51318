package unnamed;

/**
 * Carries the category chosen for a question feedback.
 */
public class ClassSelectEvent {
    private long id;
    private String name;

    public long getId() {
        return id;
    }

    public String getName() {
        return name;
    }
}
