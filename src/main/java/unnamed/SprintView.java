/*
 * Callbacks a sprint screen implements to get its results: sprint details (flagged on the first
 * load), an initialised order, training data, history and history questions, on top of
 * ResultCallback.
 */
package unnamed;

import com.solterix.seafarer.trainning.bean.HistorySprintBean;
import com.solterix.seafarer.trainning.bean.MoniTestBean;
import com.solterix.seafarer.trainning.bean.OrderInitBean;
import com.solterix.seafarer.trainning.bean.SprintDetailsBean;
import com.solterix.seafarer.trainning.bean.SprintHisQueBean;

public interface SprintView extends ResultCallback {

    void onSprintDetails(SprintDetailsBean sprintDetailsBean, boolean initializing);
    void onOrderInit(OrderInitBean order);
    void onTrainings(MoniTestBean bean);
    void showHistory(HistorySprintBean historyBean);
    void showQuestions(SprintHisQueBean sprintHisQueBean);

}
