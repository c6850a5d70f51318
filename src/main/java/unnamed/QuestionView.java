/*
 * Screen contract for receiving a chapter's downloaded questions, alongside ResultCallback's
 * callbacks.
 */
package unnamed;

import com.solterix.seafarer.trainning.bean.QuestionBean;

public interface QuestionView extends ResultCallback {

    void showQuestions(QuestionBean data);
    void onQuestionsLoaded(QuestionBean data);

}
