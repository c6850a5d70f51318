/*
 * Shows the user's cash coupons in four lists, cc0 to cc3, each with its own RecyclerView and
 * adapter: CashCouponAdapter for cc0 and the locked, used and expired adapters for the rest. Only
 * a cc0 item can be picked. initData creates the presenter and sets up the four lists, and
 * initListener asks the presenter to load. Results come back through the CashCouponView callbacks:
 * loading start and end, showCashCoupons filling the lists, and onResult showing a message.
 * Picking mode depends on the intentTag extra read in initView. With it, a tap on a cc0 item posts
 * a CategoryCount on the default EventBus and closes the screen; without it, every tap only shows
 * a toast.
 */
package com.solterix.seafarer.trainning.ui.wallet.coupon;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.solterix.seafarer.trainning.R;
import com.solterix.seafarer.trainning.adapter.CashCouponAdapter;
import com.solterix.seafarer.trainning.adapter.LockedCashCouponAdapter;
import com.solterix.seafarer.trainning.adapter.UsedCashCouponAdapter;
import com.solterix.seafarer.trainning.adapter.ExpiredCashCouponAdapter;
import com.solterix.seafarer.trainning.base.BaseActivity;
import com.solterix.seafarer.trainning.bean.CashCouponBean;

import unnamed.AppUtils;
import unnamed.CashCouponPresenter;
import unnamed.CashCouponView;
import unnamed.CategoryCount;
import unnamed.RecyclerViewUtils;
import org.greenrobot.eventbus.EventBus;

/**
 * 代价券
 */
public class CashCouponActivity extends BaseActivity implements CashCouponView {

    /**
     * This field and the four lists below are filled by CashCouponActivity_ViewBinding, which sets
     * them back to null in unbind.
     */
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.rey_cash_0)
    RecyclerView rey_cash_0;
    @BindView(R.id.rey_cash_1)
    RecyclerView rey_cash_1;
    @BindView(R.id.rey_cash_2)
    RecyclerView rey_cash_2;
    @BindView(R.id.rey_cash_3)
    RecyclerView rey_cash_3;
    /**
     * Created in initData and used in initListener, so initData has to run first or
     * loadCashCoupons is called on a null presenter.
     */
    private CashCouponPresenter presenter;
    /**
     * Each of the four adapters is built only when its list in the response is non-null and
     * non-empty. Otherwise the field stays null and that RecyclerView never gets an adapter.
     */
    private CashCouponAdapter adapter0;
    private LockedCashCouponAdapter adapter1;
    private UsedCashCouponAdapter adapter2;
    private ExpiredCashCouponAdapter adapter3;
    /**
     * The empty default is replaced in initView by the extra, which may be null.
     */
    private String intentTag = "";

    @Override
    protected int getLayoutId() {
        return R.layout.activity_cash_coupon;
    }

    @Override
    protected void initView() {
        // Null when the starter passes no "intentTag" extra. A non-empty value lets a click on a
        // usable coupon pass its id and amount on through EventBus and then close this screen.
        intentTag = getIntent().getStringExtra("intentTag");
    }

    @Override
    protected void initData() {
        tvTitle.setText("我的代价券");
        presenter = new CashCouponPresenter(this, this);
        // Every list has its layout set up here, before showCashCoupons attaches any adapter.
        RecyclerViewUtils.setupLinearLayout(this, rey_cash_0, false);
        RecyclerViewUtils.setupLinearLayout(this, rey_cash_1, false);
        RecyclerViewUtils.setupLinearLayout(this, rey_cash_2, false);
        RecyclerViewUtils.setupLinearLayout(this, rey_cash_3, false);
    }

    @Override
    protected void initListener() {
        // Starts the load. Results arrive later through the CashCouponView callbacks below.
        presenter.loadCashCoupons();
    }

    @Override
    public void showCashCoupons(final CashCouponBean bean) {
        // A null or empty cc0 leaves rey_cash_0 without an adapter or a click listener.
        if (bean.getData().getCc0() != null && bean.getData().getCc0().size() > 0) {
            adapter0 = new CashCouponAdapter(bean.getData().getCc0());
            rey_cash_0.setAdapter(adapter0);
            adapter0.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
                @Override
                public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                    // The handler indexes the same cc0 list the adapter was built from, so
                    // position maps straight to a coupon. For example, tapping the third row gives
                    // position 2 and sends that coupon's id and getCouponCash().getAmount().
                    if(!AppUtils.isEmpty((Object) intentTag)) {
                    EventBus.getDefault().post(new CategoryCount(bean.getData().getCc0().get(position).getId(),bean.getData().getCc0().get(position).getCouponCash().getAmount()));
                    // The screen finishes right after the event is posted, so one tap both picks
                    // the coupon and leaves.
                    finish();
                    }else{
                        showToast("优惠券可用");
                    }
                }
            });
        }
        // cc1, cc2 and cc3 use the same null-or-empty guard, but their clicks only show a fixed
        // toast and never post an event or close the screen.
        if (bean.getData().getCc1() != null && bean.getData().getCc1().size() > 0) {
            adapter1 = new LockedCashCouponAdapter(bean.getData().getCc1());
            rey_cash_1.setAdapter(adapter1);
            adapter1.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
                @Override
                public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                    showToast("优惠券已锁定");
                }
            });
        }
        if (bean.getData().getCc2() != null && bean.getData().getCc2().size() > 0) {
            adapter2 = new UsedCashCouponAdapter(bean.getData().getCc2());
            rey_cash_2.setAdapter(adapter2);
            adapter2.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
                @Override
                public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                    showToast("优惠券已使用");
                }
            });
        }
        if (bean.getData().getCc3() != null && bean.getData().getCc3().size() > 0) {
            adapter3 = new ExpiredCashCouponAdapter(bean.getData().getCc3());
            rey_cash_3.setAdapter(adapter3);
            adapter3.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
                @Override
                public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                    showToast("优惠券已过期");
                }
            });
        }
    }

    /**
     * The loading indicator stays up for the duration of the request, and onRequestEnd hides it.
     */
    @Override
    public void onRequestStart() {
        showLoading();
    }

    @Override
    public void onRequestEnd() {
        hideLoading();

    }

    /**
     * Any message string from the presenter is shown as a toast.
     */
    @Override
    public void onResult(String result) {
        showToast(result);
    }

    /**
     * Tapping the rl_left view closes the screen. The binding class attaches this with a debounced
     * click listener.
     */
    @OnClick(R.id.rl_left)
    public void onViewClicked() {
        finish();
    }
}
