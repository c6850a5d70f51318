package com.solterix.seafarer.trainning.adapter;

import android.support.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.solterix.seafarer.trainning.R;
import com.solterix.seafarer.trainning.bean.CashCouponBean;

import java.text.SimpleDateFormat;
import java.util.List;

import unnamed.AppUtils;

/**
 * Describe : 我的代价券 已过期的代价券列表
 */
public class CashCouponAdapter3 extends BaseQuickAdapter<CashCouponBean.DataBean.Cc0Bean, BaseViewHolder> {

    public CashCouponAdapter3(@Nullable List<CashCouponBean.DataBean.Cc0Bean> data) {
        super(R.layout.cash_coupon_item, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, CashCouponBean.DataBean.Cc0Bean bean) {
        helper.setText(R.id.tv_cash_type, "已过期");
        helper.setTextColor(R.id.tv_cash_type, mContext.getResources().getColor(R.color.color_999));
        helper.setText(R.id.tv_cash_money, "￥" + bean.getCouponCash().getAmount());
        helper.setText(R.id.tv_cash_name, bean.getCouponCash().getName());
        helper.setText(R.id.tv_cash_time, AppUtils.formatTime(bean.getEndtime(), new SimpleDateFormat("yyyy-MM-dd")));
    }
}
