/*
 * Shows the signed-in user's order list. initData sets the title, creates the presenter and gives
 * the RecyclerView a linear layout; initListener then asks the presenter for orders. The presenter
 * answers through showOrders, which builds a fresh adapter from the returned data. Tapping any
 * child view in a row opens BuyCourseActivity, and the back view finishes the screen.
 */
package com.solterix.seafarer.trainning.ui.person.order;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.solterix.seafarer.trainning.R;
import com.solterix.seafarer.trainning.adapter.MyOrderAdapter;
import com.solterix.seafarer.trainning.base.BaseActivity;
import com.solterix.seafarer.trainning.bean.MyOrderBean;
import com.solterix.seafarer.trainning.ui.buy.BuyCourseActivity;

import unnamed.OrderListPresenter;
import unnamed.OrderListView;
import unnamed.RecyclerViewUtils;

public class MyOrderListActivity extends BaseActivity implements OrderListView {
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.rec_order)
    RecyclerView recOrder;
    /**
     * Set in initData; initListener relies on it, so initData must run before initListener.
     */
    private OrderListPresenter orderPresenter;
    /**
     * Replaced on every showOrders call that carries data.
     */
    private MyOrderAdapter orderAdapter;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_my_order_list;
    }

    @Override
    protected void initData() {
        tvTitle.setText("我的订单");
        orderPresenter = new OrderListPresenter(MyOrderListActivity.this, this);
        RecyclerViewUtils.setupLinearLayout(this, recOrder, false);
    }

    @Override
    protected void initView() {

    }

    @Override
    protected void initListener() {
        orderPresenter.loadOrders();
    }

    @Override
    public void onResult(final String result) {

    }

    @Override
    public void showOrders(MyOrderBean orderBean) {
        // When the response has no data, no adapter is set, so the list stays blank or keeps
        // whatever adapter it had before.
        if (orderBean.getData() != null) {
            orderAdapter = new MyOrderAdapter(orderBean.getData());
            orderAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
                @Override
                public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                    navigateTo(BuyCourseActivity.class);
                }
            });
            recOrder.setAdapter(orderAdapter);
        }
    }

    @Override
    public void onRequestStart() {
        showLoading();
    }

    @Override
    public void onRequestEnd() {
        hideLoading();
    }

    @OnClick({R.id.rl_left})
    public void onViewClicked() {
        finish();
    }
}
