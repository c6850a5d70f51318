/*
 * Receives what ExchangePresenter loads: the set-meal list and the result of a coupon exchange.
 */
package unnamed;

import com.solterix.seafarer.trainning.bean.BuyCourseBean;
import com.solterix.seafarer.trainning.bean.OutBean;

public interface ExchangeView extends ResultCallback {

    void onBuyCourseLoaded(BuyCourseBean buyCourseBean);
    void onExchangeSuccess(OutBean outBean);

}
