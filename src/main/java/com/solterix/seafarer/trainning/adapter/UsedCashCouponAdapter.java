/*
 * Shows the user's used cash coupons by giving CashCouponAdapter a fixed status label and the
 * color_red resource; all binding is left to the parent.
 */
package com.solterix.seafarer.trainning.adapter;

import android.support.annotation.Nullable;

import com.solterix.seafarer.trainning.R;
import com.solterix.seafarer.trainning.bean.CashCouponBean;

import java.util.List;

/**
 * Describe : 我的代价券 已使用的代价券列表
 */
public class UsedCashCouponAdapter extends CashCouponAdapter {

    public UsedCashCouponAdapter(@Nullable List<CashCouponBean.DataBean.UserCouponBean> data) {
        super(data, "已使用", R.color.color_red);
    }
}
