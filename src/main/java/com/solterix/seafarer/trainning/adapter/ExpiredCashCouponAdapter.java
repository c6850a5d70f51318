/*
 * Shows the user's expired cash coupons by giving CashCouponAdapter a fixed status label and the
 * color_999 resource; the parent does all the row binding.
 */
package com.solterix.seafarer.trainning.adapter;

import android.support.annotation.Nullable;

import com.solterix.seafarer.trainning.R;
import com.solterix.seafarer.trainning.bean.CashCouponBean;

import java.util.List;

/**
 * Describe : 我的代价券 已过期的代价券列表
 */
public class ExpiredCashCouponAdapter extends CashCouponAdapter {

    public ExpiredCashCouponAdapter(@Nullable List<CashCouponBean.DataBean.UserCouponBean> data) {
        super(data, "已过期", R.color.color_999);
    }
}
