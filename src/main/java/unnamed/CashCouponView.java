/*
 * The cash-coupon screen: a coupon list plus the ResultCallback request-state callbacks.
 */
package unnamed;

import com.solterix.seafarer.trainning.bean.CashCouponBean;

public interface CashCouponView extends ResultCallback {

    void showCashCoupons(CashCouponBean bean);

}
