/*
 * Binds coupon rows to the cash_coupon_item layout. Each row shows a fixed state label and colour
 * chosen when the adapter is built, the coupon amount with a yuan sign, its name and its end time
 * as a date. The public constructor gives the usable-coupon label in blue. Subclasses pass other
 * labels and colours through the protected constructor, so every list shares one row binding.
 */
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
 * Describe : 我的代价券 可使用的代价券列表；另外三种列表用同一行，只换状态文字和颜色
 */
public class CashCouponAdapter extends BaseQuickAdapter<CashCouponBean.DataBean.UserCouponBean, BaseViewHolder> {

    /**
     * Label and colour are fixed per adapter, so every row in one list shows the same state.
     */
    private final String state;
    /**
     * A colour resource id, resolved in convert through getResources().getColor, not a packed ARGB
     * value.
     */
    private final int stateColor;

    public CashCouponAdapter(@Nullable List<CashCouponBean.DataBean.UserCouponBean> data) {
        // Defaults to the usable-coupon label in the blue colour resource.
        this(data, "可使用", R.color.color_blue);
    }

    /** Rows that show the given state text in the given colour. */
    protected CashCouponAdapter(@Nullable List<CashCouponBean.DataBean.UserCouponBean> data, String state, int stateColor) {
        super(R.layout.cash_coupon_item, data);
        this.state = state;
        this.stateColor = stateColor;
    }

    @Override
    protected void convert(BaseViewHolder helper, CashCouponBean.DataBean.UserCouponBean bean) {
        helper.setText(R.id.tv_cash_type, state);
        helper.setTextColor(R.id.tv_cash_type, mContext.getResources().getColor(stateColor));
        // Amount and name both come from getCouponCash(), so a coupon without that object would
        // fail here.
        helper.setText(R.id.tv_cash_money, "￥" + bean.getCouponCash().getAmount());
        helper.setText(R.id.tv_cash_name, bean.getCouponCash().getName());
        // End time is formatted with the pattern "yyyy-MM-dd", so only the date shows; a new
        // formatter is built for every row.
        helper.setText(R.id.tv_cash_time, AppUtils.formatTime(bean.getEndtime(), new SimpleDateFormat("yyyy-MM-dd")));
    }
}
