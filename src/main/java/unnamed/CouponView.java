/*
 * The exchange-coupon screen: a coupon list plus the ResultCallback request-state callbacks.
 */
package unnamed;

import com.solterix.seafarer.trainning.bean.ExchangeBean;

public interface CouponView extends ResultCallback {

    void showExchangeCoupons(ExchangeBean bean);

}
