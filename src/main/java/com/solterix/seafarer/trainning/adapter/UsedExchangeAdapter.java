/*
 * Lists the experience coupons the user has already used, filling the cash_coupon_item layout
 * through QkBaseViewHolder. For each row the library calls convert, which passes the item on to
 * bindItem. bindItem sets the fixed status label in color_red, then the coupon's num with a day
 * suffix, the coupon name and the formatted end date.
 */
package com.solterix.seafarer.trainning.adapter;

import android.support.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.solterix.seafarer.trainning.R;
import com.solterix.seafarer.trainning.bean.ExchangeBean;
import com.solterix.seafarer.trainning.widget.QkBaseViewHolder;

import java.text.SimpleDateFormat;
import java.util.List;

import unnamed.AppUtils;

/**
 * Describe : 兑换中心 已使用的体验券
 */
public class UsedExchangeAdapter extends BaseQuickAdapter<ExchangeBean.DataBean.UsedCouponBean, QkBaseViewHolder> {


    /**
     * The raw List type lets the compiler accept a list of any element type, so the element type
     * is first relied on when a row is bound.
     */
    public UsedExchangeAdapter(@Nullable List data) {
        super(R.layout.cash_coupon_item, data);
    }

    @Override
    protected void convert(QkBaseViewHolder helper, ExchangeBean.DataBean.UsedCouponBean item) {
        // The list must hold only UsedCouponBean items, or binding throws ClassCastException.
        bindItem(helper, item);
    }

    protected void bindItem(QkBaseViewHolder holder, ExchangeBean.DataBean.UsedCouponBean bean){

        // This adapter shares its layout with the unused-coupon list; only the status text and
        // colour differ.
        holder.setText(R.id.tv_cash_type, "已使用");
          // getColor turns the resource id into a colour value, and setTextColor needs that value;
          // passing R.color.color_red itself would be read as a colour number.
          holder.setTextColor(R.id.tv_cash_type,mContext.getResources().getColor(R.color.color_red));

        // The coupon number is shown as a count of days, and the end time is shown as yyyy-MM-dd.
        holder.setText(R.id.tv_cash_money,bean.getCoupon().getNum()+"天" );
        // getCoupon() has to be non-null for every item, since this line and the one above both
        // dereference it.
        holder.setText(R.id.tv_cash_name, bean.getCoupon().getName() );
        holder.setText(R.id.tv_cash_time, AppUtils.formatTime(bean.getEndtime(),new SimpleDateFormat("yyyy-MM-dd"))  );
    }
}
