/*
 * Adds no fields. It is a ClassifyEvent under its own type, so a course start can be told apart
 * from a category pick.
 */
package unnamed;

/**
 * Posted when the user starts studying one of the bought courses: the ClassifyEvent of that
 * course (its id and name), whose empty code also shows the home tab.
 */
public class CourseEvent extends ClassifyEvent {

    public CourseEvent(long catId, String cname, String ccode) {
        super(catId, cname, ccode);
    }
}
