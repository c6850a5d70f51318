/*
 * Callbacks for loading questions: the loaded QuestionBean, or the bean when it holds none.
 */
package unnamed;

import com.solterix.seafarer.trainning.bean.QuestionBean;

public interface DownloadView extends ResultCallback {

    void onQuestionsLoaded(QuestionBean questions);
    void onQuestionsEmpty(QuestionBean bean);

}
