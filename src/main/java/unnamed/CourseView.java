/*
 * Receives a CourseBean, plus the ResultCallback request-state callbacks.
 */
package unnamed;

import com.solterix.seafarer.trainning.bean.CourseBean;

public interface CourseView extends ResultCallback {

    void onCourseLoaded(CourseBean courseBean);

}
