/*
 * Binds the coupon-redemption screen: it shows the course categories as a left menu and a matching
 * pager of ExchangeFragment pages, then sends the chosen course and the coupon id to
 * exchangePresenter. The intent supplies the coupon id and a display name. The buy button takes
 * its selection from static fields of ExchangeFragment and opens a confirm dialog, and only that
 * dialog's OK button sends the request. A reply whose message is "success" posts a FlagHolder
 * event and closes the screen.
 */
package com.solterix.seafarer.trainning.ui.buy.exchange;

import android.app.Activity;
import android.content.Intent;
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
import com.solterix.seafarer.trainning.bean.BuyCourseBean;
import com.solterix.seafarer.trainning.bean.ClassifyBean;
import com.solterix.seafarer.trainning.bean.OutBean;
import com.solterix.seafarer.trainning.fragment.buy.ExchangeFragment;
import com.solterix.seafarer.trainning.view.QkViewPager;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

import org.greenrobot.eventbus.EventBus;
import unnamed.FlagHolder;
import unnamed.RecyclerViewUtils;
import unnamed.ExchangePresenter;
import unnamed.ExchangeView;
import unnamed.PracticePresenter;
import unnamed.PracticeView;
import unnamed.AppUtils;
import unnamed.CommonDialog;

/**
 * Exchange screen. Loading is chained: exchangePresenter fills buyCourseBean, and only then
 * coursePresenter loads the categories that build the left menu and one pager page per CAT_1
 * entry.
 */
public class ExchangeCourseActivity extends BaseFragmentActivity implements PracticeView,
        ExchangeView {

    /**
     * Static, so other classes can read the last loaded categories after onClassifyLoaded assigns
     * them; it is null before then.
     */
    public static ClassifyBean classifyBean;
    /**
     * Assigned in onBuyCourseLoaded just before the category load is started.
     */
    public static BuyCourseBean buyCourseBean;

    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.tv_buy)
    TextView tvBuy;
    @BindView(R.id.rec_course_left)
    RecyclerView recCourseLeft;
    @BindView(R.id.view_course)
    QkViewPager viewCourse;

    /**
     * courseId is sent as couponToUserId in the exchange request, and courseName fills the dialog
     * body.
     */
    private String courseId = "";
    private String courseName = "";

    private CourseLeftAdapter leftAdapter;
    private PracticePresenter coursePresenter;
    private ExchangePresenter exchangePresenter;

    private List<String> titles = new ArrayList<>();
    private List<Fragment> fragments = new ArrayList<>();
    private FragmentAdapter pagerAdapter;
    /**
     * Zero means nothing is chosen; it is copied from ExchangeFragment.selectedId on each press of
     * the buy button.
     */
    private long selectedCatId = 0;
    private CommonDialog exchangeDialog;

    /**
     * The "id" and "name" keys must match the ones initView reads back.
     */
    public static void start(Activity activity, String id, String name) {
        Intent intent = new Intent(activity, ExchangeCourseActivity.class);
        intent.putExtra("id", id);
        intent.putExtra("name", name);
        activity.startActivity(intent);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_buy_course;
    }

    @Override
    protected void initView() {
        // getStringExtra returns null for an absent extra, which replaces the "" defaults.
        courseId = getIntent().getStringExtra("id");
        courseName = getIntent().getStringExtra("name");
    }

    @Override
    protected void initData() {
        tvTitle.setText("课程兑换");
        tvBuy.setText("立即兑换");
        RecyclerViewUtils.setupLinearLayout(this, recCourseLeft, false);

        coursePresenter = new PracticePresenter(this, this);
        exchangePresenter = new ExchangePresenter(this, this);
        //加载弹窗
        exchangeDialog = new CommonDialog(true, activity, R.layout.out_item,
                new int[]{R.id.ext_title, R.id.tv_content, R.id.center_cancel, R.id.center_ok});
    }

    @Override
    protected void initListener() {
        // Only the exchange load starts here; the category load waits until onBuyCourseLoaded.
        exchangePresenter.loadData();
    }

    @OnClick({R.id.rl_left, R.id.tv_buy })
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.rl_left:
                finish();
                break;
            case R.id.tv_buy:

                // The selection sits in static fields of ExchangeFragment, so the course tapped
                // last on any page is the one used.
                selectedCatId = ExchangeFragment.selectedId;
                if (selectedCatId == 0) {
                    showToast("请选择课程");
                } else {
                    if (exchangeDialog != null) {
                        exchangeDialog.show();
                        TextView tvTitle = exchangeDialog.findViewById(R.id.ext_title);
                        tvTitle.setText("兑换课程：" + ExchangeFragment.selectedName);
                        TextView tvContent = exchangeDialog.findViewById(R.id.tv_content);
                        // Only the text before the first full-width comma is shown, so "A，B" shows
                        // "A". An empty courseName leaves the content view unchanged.
                        if (!AppUtils.isEmpty(courseName)) {
                            tvContent.setText(this.courseName.split("，")[0]);
                        }
                        TextView centerCancel = exchangeDialog.findViewById(R.id.center_cancel);
                        TextView centerOK = exchangeDialog.findViewById(R.id.center_ok);
                        // Both listeners are set again on every press; each one replaces the
                        // earlier listener on the same view.
                        centerCancel.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                exchangeDialog.dismiss();
                            }
                        });
                        centerOK.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                // The OK listener reads the selectedCatId field, whose value was
                                // set when the buy button was last pressed. With selectedCatId 12
                                // and courseId "7", the body is {"catid":12,"couponToUserId":"7"}.
                                JSONObject jsonObject = new JSONObject();
                                try {
                                    jsonObject.put("catid", selectedCatId);
                                    jsonObject.put("couponToUserId", courseId);
                                    String content = String.valueOf(jsonObject);
                                    exchangePresenter.exchange(content);
                                } catch (JSONException e) {
                                    e.printStackTrace();
                                }
                            }
                        });

                    }
                }
                break;
        }
    }

    @Override
    public void onClassifyLoaded(ClassifyBean classifyBean) {
        ExchangeCourseActivity.classifyBean = classifyBean;
        setupLeftMenu(classifyBean);
        // Page i and menu row i come from the same CAT_1 entry, so the click handler in
        // setupLeftMenu can pass the row position straight to setCurrentItem.
        List<ClassifyBean.DataBean.CAT1Bean> cat_1 = classifyBean.getData().getCAT_1();
        for (int i = 0; i < cat_1.size(); i++) {
            // Titles are just the indices "0", "1" and so on. The lists are appended to and never
            // cleared.
            titles.add("" + i);
            fragments.add(ExchangeFragment.newInstance(cat_1.get(i).getCcode()));
        }

        pagerAdapter = new FragmentAdapter(getSupportFragmentManager(), fragments, titles);
        viewCourse.setAdapter(pagerAdapter);
        // Loading is hidden here too; onRequestEnd hides it when a load answers or fails.
        hideLoading();
    }

    @Override
    public void onBuyCourseLoaded(BuyCourseBean buyCourseBean) {
        ExchangeCourseActivity.buyCourseBean = buyCourseBean;
        // The category load starts only after the purchase data is stored.
        coursePresenter.loadData();
    }

    private void setupLeftMenu(ClassifyBean classifyBean) {
        leftAdapter = new CourseLeftAdapter(classifyBean.getData().getCAT_1());
        recCourseLeft.setAdapter(leftAdapter);
        //item的点击事件
        leftAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                leftAdapter.setSelectedPosition(position);
                if (viewCourse != null)
                    viewCourse.setCurrentItem(position);
            }
        });
    }

    @Override
    public void onResult(String msg) {

    }

    @Override
    public void onRequestStart() {
        showLoading();
    }

    @Override
    public void onRequestEnd() {
        hideLoading();
    }

    @Override
    public void onExchangeSuccess(OutBean outBean) {

        // Any message other than exactly "success" leaves the dialog open and the screen in place.
        if (outBean.getMsg().equals("success")) {
            if (exchangeDialog.isShowing()) {
                exchangeDialog.dismiss();
            }
            showToast("兑换成功，请到我的课程中下载");
            // Broadcasts FlagHolder(true) through EventBus before this screen finishes.
            FlagHolder flagHolder = new FlagHolder(true);
            EventBus.getDefault().post(flagHolder);
            finish();
        }
    }
}
