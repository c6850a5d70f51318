/*
 * Category screen callbacks: the loaded tree, plus the shared ResultCallback calls.
 */
package unnamed;

import com.solterix.seafarer.trainning.bean.ClassifyBean;

public interface PracticeView extends ResultCallback {

    void onClassifyLoaded(ClassifyBean classifyBean);

}
