/*
 * Callbacks FeedBackPresenter drives: loading shown, then hidden, then success or an error
 * message.
 */
package unnamed;

import com.solterix.seafarer.trainning.bean.FeedBackBean;

public interface FeedBackView {

    void onFeedBackSuccess(FeedBackBean data);
    void onError(String msg);
    void showLoading();
    void hideLoading();

}
