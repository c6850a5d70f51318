/*
 * Shows the user's exchange coupons in two lists, cc0 and cc2, and opens ExchangeCourseActivity
 * when a cc0 item is tapped. initData sets up both lists and creates the presenter, and
 * initListener starts loading. The presenter answers through the CouponView callbacks, and
 * showExchangeCoupons fills whichever lists are non-empty. While the activity is alive it is
 * registered on the default EventBus, so any FlagHolder event with a true flag closes it from
 * elsewhere.
 */
package com.solterix.seafarer.trainning.ui.wallet.exchange;

import android.os.Bundle;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.solterix.seafarer.trainning.R;
import com.solterix.seafarer.trainning.adapter.UnusedExchangeAdapter;
import com.solterix.seafarer.trainning.adapter.UsedExchangeAdapter;
import com.solterix.seafarer.trainning.base.BaseActivity;
import com.solterix.seafarer.trainning.bean.ExchangeBean;
import com.solterix.seafarer.trainning.ui.buy.exchange.ExchangeCourseActivity;

import org.greenrobot.eventbus.ThreadMode;

import unnamed.CouponPresenter;
import unnamed.CouponView;
import unnamed.FlagHolder;
import unnamed.RecyclerViewUtils;
import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

public class ExchangeActivity extends BaseActivity implements CouponView {

    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.rey_ex_0)
    RecyclerView reyEx0;
    @BindView(R.id.rey_ex_2)
    RecyclerView reyEx2;
    /**
     * Created in initData and used in initListener, so initData must run first.
     */
    private CouponPresenter presenter;
    /**
     * Each adapter stays null when its list in the response is null or empty, and that
     * RecyclerView then gets no adapter.
     */
    private UnusedExchangeAdapter adapter0;
    private UsedExchangeAdapter adapter2;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_exchange;
    }

    @Override
    protected void initView() {

    }

    @Override
    protected void initData() {
        tvTitle.setText("我的兑换券");
        RecyclerViewUtils.setupLinearLayout(this, reyEx0, false);
        RecyclerViewUtils.setupLinearLayout(this, reyEx2, false);
        presenter = new CouponPresenter(this, this);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Paired with the EventBus call in onDestroy. Change both together so they stay in step.
        EventBus.getDefault().register(this);
    }

    /**
     * MAIN thread mode delivers the event on the UI thread, so finish runs there whichever thread
     * posted it. A false flag is ignored.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onExchangeEvent(FlagHolder flagHolder){
        if(flagHolder.getFlag()){
            finish();
        }
    }

    @Override
    protected void initListener() {
        presenter.loadExchangeCoupons();
    }

    @Override
    public void showExchangeCoupons(final ExchangeBean bean) {
        // Only a non-null, non-empty cc0 gets an adapter and a click handler.
        if(bean.getData().getCc0()!=null&&bean.getData().getCc0().size()>0){
            adapter0 = new UnusedExchangeAdapter(bean.getData().getCc0());
            reyEx0.setAdapter(adapter0);
            adapter0.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
                @Override
                public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                    // position indexes the same cc0 list the adapter shows. For example, position
                    // 0 passes the first coupon's id, turned into a String by concatenation with
                    // "", along with its coupon name.
                    ExchangeCourseActivity.start(ExchangeActivity.this,bean.getData().getCc0().get(position).getId()+"",
                            bean.getData().getCc0().get(position).getCoupon().getName());
                }
            });
        }
        // cc2 rows only show a fixed toast when tapped; they open nothing.
        if(bean.getData().getCc2()!=null&&bean.getData().getCc2().size()>0){
            adapter2 = new UsedExchangeAdapter(bean.getData().getCc2());
            reyEx2.setAdapter(adapter2);
            adapter2.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
                @Override
                public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                    showToast("兑换券，已过期");
                }
            });
        }
    }

    /**
     * The loading indicator stays up for the request, and onRequestEnd hides it.
     */
    @Override
    public void onRequestStart() {
        showLoading();
    }

    @Override
    public void onRequestEnd() {
        hideLoading();
    }

    @Override
    public void onResult(String result) {

    }

    /**
     * Tapping the rl_left view closes the screen through the binding class's debounced listener.
     */
    @OnClick(R.id.rl_left)
    public void onViewClicked() {
        finish();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Paired with the EventBus call made in onCreate.
        EventBus.getDefault().unregister(this);
    }
}
