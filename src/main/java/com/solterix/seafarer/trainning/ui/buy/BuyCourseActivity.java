/*
 * Course purchase screen with a left category list, a pager of per-category fragments, and a buy
 * button that turns the selected courses into an order. Loading is chained: initListener starts
 * the order presenter's meal load, and onCourseLoaded stores the course data before it asks the
 * practice presenter for the classification tree. onClassifyLoaded then builds the list and the
 * pages from the first-level categories. BuyMoneyEvent on EventBus carries the price and coupon,
 * and PaySuccessEvent closes the screen. Pressing buy sends a JSON body to the order presenter,
 * and a "success" reply opens BuyOrderActivity.
 */
package com.solterix.seafarer.trainning.ui.buy;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.solterix.seafarer.trainning.R;
import com.solterix.seafarer.trainning.adapter.CourseLeftAdapter;
import com.solterix.seafarer.trainning.adapter.FragmentAdapter;
import com.solterix.seafarer.trainning.base.BaseFragmentActivity;
import com.solterix.seafarer.trainning.bean.AliPayBean;
import com.solterix.seafarer.trainning.bean.BuyClassifyBean;
import com.solterix.seafarer.trainning.bean.BuyCourseBean;
import com.solterix.seafarer.trainning.bean.CashOrderBean;
import com.solterix.seafarer.trainning.bean.ClassifyBean;
import com.solterix.seafarer.trainning.bean.OrderInitBean;
import com.solterix.seafarer.trainning.bean.WxPayBean;
import com.solterix.seafarer.trainning.fragment.buy.BuyCourseFragment;
import com.solterix.seafarer.trainning.view.QkViewPager;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.ThreadMode;

import unnamed.BuyClassifyUtil;
import unnamed.BuyMoneyEvent;
import org.greenrobot.eventbus.EventBus;
import unnamed.OrderPresenter;
import unnamed.OrderView;
import unnamed.PaySuccessEvent;
import unnamed.PracticePresenter;
import unnamed.PracticeView;
import unnamed.RecyclerViewUtils;
import org.greenrobot.eventbus.Subscribe;

public class BuyCourseActivity extends BaseFragmentActivity implements OrderView, PracticeView {
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.tv_buy)
    TextView tvBuy;
    @BindView(R.id.rec_course_left)
    RecyclerView recCourseLeft;
    @BindView(R.id.view_course)
    QkViewPager viewCourse;

    private PracticePresenter coursePresenter;

    private CourseLeftAdapter courseLeftAdapter;
    private List<String> categoryTitles = new ArrayList<>();
    private List<Fragment> categoryFragments = new ArrayList<>();
    private FragmentAdapter fragmentAdapter;
    private OrderPresenter orderPresenter;
    /**
     * These are static so other classes can read the last loaded data without a reference to this
     * activity. Each load sets them again.
     */
    public static ClassifyBean classifyBean;
    public static BuyCourseBean buyCourseBean;
    /**
     * Cleared when the screen opens and assigned by BuyCourseFragment. The buy button treats null
     * as "no course selected".
     */
    public static List<BuyClassifyBean> buyClassifies;
    private int couponId = 0;
    private int couponType = 0;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Reset on each open, so courses picked during an earlier visit do not count as a choice
        // here.
        buyClassifies = null;
        // Registered here and unregistered in onDestroy, so price and payment events reach only a
        // live instance.
        EventBus.getDefault().register(this);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_buy_course;
    }

    @Override
    protected void initView() {

    }

    @Override
    protected void initData() {
        tvTitle.setText("购买课程");
        // Both presenters take this activity as context and as their callback, so results come
        // back through the OrderView and PracticeView methods below.
        coursePresenter = new PracticePresenter(this, this);
        orderPresenter = new OrderPresenter(this, this);
        RecyclerViewUtils.setupLinearLayout(this, recCourseLeft, false);
    }

    @Override
    protected void initListener() {
        // Starts the load chain. The loading indicator shown here is hidden at the end of
        // onClassifyLoaded.
        orderPresenter.loadMealAll();
        showLoading();
    }

    @Override
    public void onClassifyLoaded(ClassifyBean classifyBean) {
        BuyCourseActivity.classifyBean = classifyBean;
        setupLeftList(classifyBean);
        List<ClassifyBean.DataBean.CAT1Bean> cat1 = classifyBean.getData().getCAT_1();
        // Adds one page per first-level category, in the same order as the left list, so a row
        // position is also the page index used in setupLeftList. The titles are only the index as
        // text, e.g. "0", "1", "2" for three categories.
        for (int i = 0; i < cat1.size(); i++) {
            categoryTitles.add("" + i);
            categoryFragments.add(BuyCourseFragment.newInstance(cat1.get(i).getCcode()));
        }
        fragmentAdapter = new FragmentAdapter(getSupportFragmentManager(), categoryFragments, categoryTitles);
        viewCourse.setAdapter(fragmentAdapter);
        hideLoading();
    }

    private void setupLeftList(ClassifyBean classifyBean) {
        courseLeftAdapter = new CourseLeftAdapter(classifyBean.getData().getCAT_1());
        recCourseLeft.setAdapter(courseLeftAdapter);
        courseLeftAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // Highlights the row first and then switches the page. The null check skips paging
                // if the pager field has already been cleared.
                courseLeftAdapter.setSelectedPosition(position);
                if (viewCourse != null) {
                    viewCourse.setCurrentItem(position);
                }
            }
        });
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onBuyMoneyEvent(BuyMoneyEvent buyMoneyEvent) {
        couponId = buyMoneyEvent.getCouponId();
        couponType = buyMoneyEvent.getCouponType();
        tvBuy.setText("立即购买（总价格：" + buyMoneyEvent.getPrice() + ")");
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onPaySucEvent(PaySuccessEvent paySuccessEvent) {
        finish();
    }

    @Override
    public void onRequestStart() {
        showLoading();
    }

    @Override
    public void onRequestEnd() {
        hideLoading();
    }

    @OnClick({R.id.rl_left, R.id.tv_buy})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.rl_left:
                finish();
                break;
            case R.id.tv_buy:
                // Null means no course has been picked yet. A non-null but empty list still goes
                // on to build an order.
                if (buyClassifies == null) {
                    showToast("请选择购买课程");
                } else {
                    // couponType and couponId stay 0 unless a BuyMoneyEvent has arrived.
                    String buyJson = BuyClassifyUtil.buildPostJson(couponType, couponId, buyClassifies);
                    orderPresenter.loadOrderInit(buyJson);
                }
                break;
        }
    }

    @Override
    public void onCourseLoaded(BuyCourseBean courseBean) {
        buyCourseBean = courseBean;
        coursePresenter.loadClassify();
    }

    @Override
    public void onOrderInitLoaded(OrderInitBean orderInitBean) {
        // Only a msg of exactly "success" opens the order screen. Any other text shows the order
        // failure toast.
        if (orderInitBean.getMsg().equals("success")) {
            BuyOrderActivity.start(this, orderInitBean);
        } else {
            showToast("订单生成失败");
        }
    }

    /**
     * The payment and coupon callbacks are handled on the order screen, so this screen leaves them
     * empty.
     */
    @Override
    public void onAliPayLoaded(AliPayBean aliPayBean) {

    }

    @Override
    public void onWxPayLoaded(WxPayBean wxPayBean) {

    }

    @Override
    public void onCashOrderLoaded(CashOrderBean cashOrderBean) {

    }

    @Override
    public void onResult(String msg) {

    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }
}
