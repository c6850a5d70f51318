/*
 * Shows a two-page training screen whose pages are TrainFragment instances, and keeps a radio
 * group and the ViewPager in step with each other. The launching intent supplies a tag, used both
 * as the title and to choose behaviour, and a category id that is passed to the fragments. For the
 * 章节练习 tag it loads the course list through a presenter and records, in static fields, whether the
 * category is among the unexpired courses. initView must run before initData and initListener,
 * since both use the tag and catId it reads.
 */
package com.solterix.seafarer.trainning.ui.train;

import android.app.Activity;
import android.content.Intent;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.solterix.seafarer.trainning.R;
import com.solterix.seafarer.trainning.adapter.FragmentAdapter;
import com.solterix.seafarer.trainning.base.BaseFragmentActivity;
import com.solterix.seafarer.trainning.bean.CourseBean;
import com.solterix.seafarer.trainning.fragment.train.TrainFragment;
import com.solterix.seafarer.trainning.widget.AutoRadioGroup;

import java.util.ArrayList;
import java.util.List;

import unnamed.CoursePresenter;
import unnamed.CourseView;

public class TrainActivity extends BaseFragmentActivity implements CourseView {

    @BindView(R.id.tv_title)    TextView tvTitle;
    @BindView(R.id.view_test)    ViewPager viewTest;
    @BindView(R.id.rg_train)    AutoRadioGroup rgTrain;
    @BindView(R.id.rg_train_no)    RadioButton rbTrainLeft;
    @BindView(R.id.rg_train_yes)    RadioButton rbTrainRight;

    private FragmentAdapter pagerAdapter;
    private List<Fragment> fragments;
    private List<String> titles;
    /**
     * Defaults to 0 when the intent carries no catid extra; it is compared against each course's
     * catid in onCourseLoaded.
     */
    private long catId = 0;
    /**
     * Replaced by the intent extra in initView; callers must supply a tag extra, as start does,
     * because initData switches on it.
     */
    private String tag = "";
    /**
     * Static, so the value is shared across instances and outlives this activity; this class only
     * ever sets it to true.
     */
    public static boolean purchased;//是否购买
    /**
     * Shared static list to which onCourseLoaded appends each loaded set of unexpired courses.
     */
    public static List<CourseBean.DataBean.NotexpiredBean> notExpiredCourses = new ArrayList<>();

    private CoursePresenter presenter;

    @Override
    protected void initView() {
        tag = getIntent().getStringExtra("tag");
        catId = getIntent().getLongExtra("catid",0);
    }

    @Override
    protected void initData() {
        tvTitle.setText(tag);
        // Only the 章节练习 tag triggers a course load. The three review tags just relabel the two
        // radio buttons, and any other tag keeps the layout's default labels.
        switch (tag){
            case "章节练习":
                presenter = new CoursePresenter(this,this);
                presenter.loadCourses();
                break;
            case "复习收藏":
            case "复习错题":
            case "复习不确定":
                rbTrainLeft.setText("练习模式");
                rbTrainRight.setText("测试模式");
                break;
        }

        // Selecting a radio button moves the pager to the matching page: rg_train_no goes to page
        // 0 and rg_train_yes to page 1.
        rgTrain.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                switch (checkedId){
                    case R.id.rg_train_no:
                        viewTest.setCurrentItem(0);
                        break;
                    case R.id.rg_train_yes:
                        viewTest.setCurrentItem(1);
                        break;
                }
            }
        });
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_train;
    }

    @Override
    public void showLoading() {

    }

    @Override
    public void hideLoading() {

    }

    @Override
    public void onResult(String msg) {

    }

    /**
     * Launches the screen with the two extras that initView reads; the tag must be non-null for
     * initData.
     */
    public static void start(Activity context, String tag, long catid) {
        Intent intent = new Intent(context, TrainActivity.class);
        intent.putExtra("tag", tag);
        intent.putExtra("catid",catid);
        context.startActivity(intent);
    }

    @Override
    protected void initListener() {
        fragments = new ArrayList<>();
        titles = new ArrayList<>();
        // Builds exactly two pages, at indexes 0 and 1, to match the two radio buttons; each
        // fragment gets its index plus the same catId and tag.
        for (int i = 0; i < 2; i++) {
            fragments.add(TrainFragment.newInstance(i, catId, tag));
            // Empty titles keep the titles list the same length as fragments for the adapter.
            titles.add("");
        }
        pagerAdapter = new FragmentAdapter(getSupportFragmentManager(), fragments, titles);
        viewTest.setAdapter(pagerAdapter);
        viewTest.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
            }

            @Override
            public void onPageSelected(int position) {
                // Mirrors page swipes back onto the radio buttons, so the two controls stay in
                // step whichever one the user changes.
                switch (position) {
                    case 0:
                        rbTrainLeft.setChecked(true);
                        rbTrainRight.setChecked(false);
                        break;
                    case 1:
                        rbTrainLeft.setChecked(false);
                        rbTrainRight.setChecked(true);
                        break;
                }
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });
    }

    @OnClick(R.id.rl_left)
    public void onViewClicked() {
        finish();
    }

    @Override
    public void onCourseLoaded(CourseBean courseBean) {//获取训练包含的课程
        // Scans the unexpired courses for one whose catid equals this screen's catId, and the
        // first match sets purchased and stops the scan. For example, catId 7 with courses whose
        // catids are 3 and 7 sets purchased at the second entry.
        List<CourseBean.DataBean.NotexpiredBean> notexpired = courseBean.getData().getNotexpired();
        if (notexpired != null && notexpired.size()>0 ) {
            for (int i = 0; i < notexpired.size(); i++) {
                if (catId == notexpired.get(i).getCatid()) {
                    purchased = true;
                    break;
                }
            }
            // The whole unexpired list is appended whether or not a match was found.
            notExpiredCourses.addAll(courseBean.getData().getNotexpired());
        }
        // Because purchased is static, a true value left by any earlier load also suppresses this
        // toast.
        if(!purchased) {
            showToast("请先购买课程");
        }
    }

    /**
     * The request lifecycle callbacks forward to showLoading and hideLoading, which do nothing in
     * this class.
     */
    @Override
    public void onRequestStart() {
        showLoading();
    }

    @Override
    public void onRequestEnd() {
        hideLoading();
    }
}
