package unnamed;

/**
 * Posted when the user starts studying one of the bought courses.
 */
public class CourseEvent {
    private long catId;
    private String price;
    private String ccode;

    public CourseEvent(long catId, String price, String ccode) {
        this.catId = catId;
        this.price = price;
        this.ccode = ccode;
    }
}
