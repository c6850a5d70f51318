/*
 * Success callbacks HomePresenter calls with a parsed bean. The loading and error signals come
 * from the methods inherited from ResultCallback.
 */
package unnamed;

import com.solterix.seafarer.trainning.bean.HomeBean;
import com.solterix.seafarer.trainning.bean.QuestionBean;
import com.solterix.seafarer.trainning.bean.ShareBean;

public interface HomeView extends ResultCallback {

    void showHome(HomeBean bean);
    void showShare(ShareBean bean);
    void showQuestion(QuestionBean bean);

}
