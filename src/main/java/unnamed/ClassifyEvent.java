/*
 * An immutable record of id, name and code, set once in the constructor. CourseEvent extends it to
 * carry a course start under its own type.
 */
package unnamed;

/**
 * Posted when a category is picked in the category list, carrying its id, name and code.
 */
public class ClassifyEvent {
    private long cid;
    private String cname;
    private String ccode;

    public ClassifyEvent(long cid, String cname, String ccode) {
        this.cid = cid;
        this.cname = cname;
        this.ccode = ccode;
    }

    public long getCid() {
        return cid;
    }

    public String getCname() {
        return cname;
    }

    public String getCcode() {
        return ccode;
    }
}
