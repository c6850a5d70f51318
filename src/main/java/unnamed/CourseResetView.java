/*
 * The course reset screen: a category tree, a progress indicator and error text.
 */
package unnamed;

import com.solterix.seafarer.trainning.bean.ClassifyBean;

public interface CourseResetView {

    void onClassifyLoaded(ClassifyBean classify);
    void showProgress();
    void hideProgress();
    void onError(String message);

}
