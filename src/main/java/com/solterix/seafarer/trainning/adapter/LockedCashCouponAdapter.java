/*
 * Shows the user's locked cash coupons by giving CashCouponAdapter a fixed status label and the
 * color_666 resource; the parent does all the row binding.
 */
package com.solterix.seafarer.trainning.adapter;

import android.support.annotation.Nullable;

import com.solterix.seafarer.trainning.R;
import com.solterix.seafarer.trainning.bean.CashCouponBean;

import java.util.List;

/**
 * Describe : 我的代价券 已锁定（用在未支付订单上）的代价券列表
 */
public class LockedCashCouponAdapter extends CashCouponAdapter {

    public LockedCashCouponAdapter(@Nullable List<CashCouponBean.DataBean.UserCouponBean> data) {
        super(data, "已锁定", R.color.color_666);
    }
}
