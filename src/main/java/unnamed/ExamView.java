/*
 * Callbacks that ExamPresenter uses to hand the strategy and exam beans to the screen.
 */
package unnamed;

import com.solterix.seafarer.trainning.bean.MoniBean;
import com.solterix.seafarer.trainning.bean.MoniTestBean;

public interface ExamView extends ResultCallback {

    void showExamStrategy(MoniBean bean);

    void showExam(MoniTestBean bean);

}
