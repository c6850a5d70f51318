/*
 * Shows each order row: the code after "订单号 ", the title, the total after "￥", and a tappable
 * tv_order_next.
 */
package com.solterix.seafarer.trainning.adapter;

import android.support.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.solterix.seafarer.trainning.R;
import com.solterix.seafarer.trainning.bean.MyOrderBean;
import com.solterix.seafarer.trainning.widget.QkBaseViewHolder;

import java.util.List;

public class MyOrderAdapter extends BaseQuickAdapter<MyOrderBean.DataBean, QkBaseViewHolder> {
    @Override
    protected void convert(QkBaseViewHolder helper, MyOrderBean.DataBean bean) {
        bindOrder(helper, bean);
    }

    public MyOrderAdapter(@Nullable List data) {
        super(R.layout.my_order_item, data);

    }

    //绑定数据
    protected void bindOrder(QkBaseViewHolder helper, MyOrderBean.DataBean bean) {
        helper.setText(R.id.tv_order_code,"订单号 "+bean.getOcode());
        // Each comma in the title becomes a line break, so "A,B" shows on two lines.
        helper.setText(R.id.tv_order_title,bean.getTitle().replace(",","\n"));
        helper.setText(R.id.tv_order_money,"￥"+bean.getTotal());
        // Taps on tv_order_next go to the adapter's item-child click listener, not to the row
        // click listener.
        helper.addOnClickListener(R.id.tv_order_next);
    }
}
