/*
 * Callback that receives the OutBean once feedback is accepted.
 */
package unnamed;

import com.solterix.seafarer.trainning.bean.OutBean;

public interface FeedbackView extends ResultCallback {

    void showFeedbackResult(OutBean bean);

}
