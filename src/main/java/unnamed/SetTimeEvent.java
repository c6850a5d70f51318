/*
 * Course id and name, set in the constructor and never changed afterwards, since the class has no
 * setters.
 */
package unnamed;

/**
 * Carries the course chosen for an exam reminder.
 */
public class SetTimeEvent {
    private long courseId;
    private String courseName;

    public SetTimeEvent(long courseId, String courseName) {
        this.courseId = courseId;
        this.courseName = courseName;
    }

    public long getCourseId() {
        return courseId;
    }

    public String getCourseName() {
        return courseName;
    }
}
