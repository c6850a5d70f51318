package unnamed;

import com.solterix.seafarer.trainning.bean.AliPayBean;
import com.solterix.seafarer.trainning.bean.BuyCourseBean;
import com.solterix.seafarer.trainning.bean.CashOrderBean;
import com.solterix.seafarer.trainning.bean.OrderInitBean;
import com.solterix.seafarer.trainning.bean.WxPayBean;

/**
 * Each callback fires only after the matching OrderPresenter load gets msg "success". Failures go
 * through the inherited onRequestEnd and onResult.
 */
public interface OrderView extends ResultCallback {
    void onOrderInitLoaded(OrderInitBean orderInitBean);
    void onAliPayLoaded(AliPayBean aliPayBean);
    void onWxPayLoaded(WxPayBean wxPayBean);
    void onCashOrderLoaded(CashOrderBean cashOrderBean);
    /**
     * Delivered by loadMealAll, possibly from its cache.
     */
    void onCourseLoaded(BuyCourseBean buyCourseBean);
}
