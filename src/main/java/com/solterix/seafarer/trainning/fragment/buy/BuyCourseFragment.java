/*
 * Builds and shows the course list for one parent category code passed in the fragment arguments.
 * Each second-level category under that code becomes a head row with monthly and quarterly prices,
 * and its third-level categories become child rows. The category and price data are read from
 * static fields of BuyCourseActivity when the fragment is constructed, so those fields must
 * already be set before newInstance is called. Head checks, child checks and count changes from
 * the adapter go through BuyClassifyUtil into courseList, which is stored back into
 * BuyCourseActivity.buyClassifies. Price changes are posted as a BuyMoneyEvent on the default
 * EventBus.
 */
package com.solterix.seafarer.trainning.fragment.buy;

import android.os.Bundle;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;

import butterknife.BindView;

import com.solterix.seafarer.trainning.R;
import com.solterix.seafarer.trainning.adapter.CourseRightAdapter;
import com.solterix.seafarer.trainning.base.BaseFragment;
import com.solterix.seafarer.trainning.bean.BuyClassifyBean;
import com.solterix.seafarer.trainning.bean.BuyCourseBean;
import com.solterix.seafarer.trainning.bean.ClassifyBean;
import com.solterix.seafarer.trainning.ui.buy.BuyCourseActivity;

import java.util.ArrayList;
import java.util.List;

import unnamed.BuyClassifyUtil;
import unnamed.BuyMoneyEvent;
import unnamed.RecyclerViewUtils;
import org.greenrobot.eventbus.EventBus;

/**
 * 每个分类下面包含的内容
 */

public class BuyCourseFragment extends BaseFragment {

    /**
     * Package-private so BuyCourseFragment_ViewBinding can assign it; it is null before binding
     * and after unbind.
     */
    @BindView(R.id.rec_course)
    RecyclerView rec_course;

    /**
     * Bundle key under which newInstance stores the parent category code that initData reads back.
     */
    private static final String ARG_PARENT_CODE = "param1";

    /**
     * Stays null when no arguments were set; String.equals(null) is false, so initListener then
     * matches no category and the list stays empty.
     */
    private String parentCode;

    /**
     * Read once, when the field is initialized, so later changes to BuyCourseActivity.classifyBean
     * are not seen; if it is null at that moment, initListener throws a NullPointerException.
     */
    private ClassifyBean classifyBean = BuyCourseActivity.classifyBean;

    private CourseRightAdapter adapter;

    /**
     * Holds one BuyClassifyBean per matching second-level category, in CAT_2 order; it is
     * reassigned with what BuyClassifyUtil returns, and the same reference is shared with the
     * activity.
     */
    private List<BuyClassifyBean> courseList = new ArrayList<>();

    private BuyCourseBean courseBean = BuyCourseActivity.buyCourseBean;

    public static BuyCourseFragment newInstance(String parentCode) {
        BuyCourseFragment fragment = new BuyCourseFragment();
        Bundle args = new Bundle();
        args.putString(ARG_PARENT_CODE, parentCode);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    protected View createView() {
        // Inflating with a null parent means layout attributes of the root that depend on a parent
        // view are ignored.
        View view = LayoutInflater.from(context).inflate(R.layout.fragment_course, null);
        return view;
    }

    @Override
    protected void initView() {
    }

    @Override
    protected void initData() {
        if (getArguments() != null) {
            parentCode = getArguments().getString(ARG_PARENT_CODE);
        }
        // Sets up rec_course here, so initListener can attach an adapter to it later.
        RecyclerViewUtils.setupLinearLayout(context, rec_course, false);
    }

    @Override
    protected void initListener() {
        // Relies on initData having already set parentCode; each CAT_2 entry whose parent code
        // matches adds one group.
        List<ClassifyBean.DataBean.CAT2Bean> cat2Beans = classifyBean.getData().getCAT_2();
        for (int i = 0; i < cat2Beans.size(); i++) {
            if (cat2Beans.get(i).getParentCode().equals(parentCode)) {
                long addCatid = cat2Beans.get(i).getCid();
                // 拿到处理好的bean
                addCategory(addCatid);
            }
        }
        // The adapter keeps the list passed in here, so notifyDataSetChanged only shows a
        // BuyClassifyUtil result when that result is this same list.
        adapter = new CourseRightAdapter(courseList);
        adapter.setHeadCheckOnClickListener(new CourseRightAdapter.HeadCheckListener() {
            @Override
            public void onHeadChecked(boolean check, int position, long headId, long headCatid) {
                // The head at the given position is checked or unchecked through BuyClassifyUtil,
                // and the whole list is then redrawn.
                courseList = BuyClassifyUtil.checkHead(check, position, courseList);
                adapter.notifyDataSetChanged();
            }


            @Override
            public void onChildChecked(boolean check, int parentPosition, int position, long childCatid, long childId) {
                courseList = BuyClassifyUtil.checkChild(check, parentPosition, position, courseList);
                adapter.notifyDataSetChanged();
            }

            @Override
            public void onPeriodSelected(int flag) {
                // Only the adapter's period flag changes; courseList itself is not touched.
                adapter.setPeriod(flag);
            }

            @Override
            public void onCountChanged(int position, int count) {
                courseList = BuyClassifyUtil.setCountHead(position, count, courseList);
                adapter.notifyDataSetChanged();
                // Keeps the activity's copy of the reference current, so the new per-head count is
                // visible there.
                BuyCourseActivity.buyClassifies = courseList;
            }

            @Override
            public void onPriceChanged(int position, double totalprice, int count) {
                // The event carries the count, the row position and the total price computed by
                // the adapter.
                BuyMoneyEvent event = new BuyMoneyEvent(count, position, totalprice);
                EventBus.getDefault().post(event);
                BuyCourseActivity.buyClassifies = courseList;
            }
        });
        rec_course.setAdapter(adapter);
    }

    /*
  ================================= 生成正确格式的数据 ====================================
   */
    private void addCategory(long catid) {

        // Builds the head from the first months entry whose catid equals catid, taking the
        // quarterly id and price from the quarters entry at the same index, so both lists must
        // line up by index and quarters must be at least as long as months. For example, if catid
        // 12 matches months[3], the head gets months[3]'s name, id and price, quarters[3]'s id and
        // price, and a count of 1. If nothing matches, the head fields keep their defaults but the
        // bean is still added.
        BuyClassifyBean buyClassifyBean = new BuyClassifyBean();

        for (int i = 0; i < courseBean.getData().getMonths().size(); i++) {
            BuyCourseBean.DataBean.MonthsBean monthsBean = courseBean.getData().getMonths().get(i);
            BuyCourseBean.DataBean.QuartersBean quartersBean = courseBean.getData().getQuarters().get(i);

            if (monthsBean.getCatid() == catid) {
                // 设置头部的内容
                buyClassifyBean.setHeadName(monthsBean.getName());
                buyClassifyBean.setHeadCatid(monthsBean.getCatid());
                buyClassifyBean.setIsvalid(monthsBean.getIsvalid());
                buyClassifyBean.setMonthId(monthsBean.getId());
                buyClassifyBean.setMonthSprice(monthsBean.getSprice());
                buyClassifyBean.setQuartId(quartersBean.getId());
                buyClassifyBean.setQuartSprice(quartersBean.getSprice());
                buyClassifyBean.setCountHead(1);
                buyClassifyBean.setHeadCheck(false);
                break;
            }

        }

        // Each CAT_3 entry whose parentId equals catid becomes one child, built from its first
        // matching months entry and the quarters entry at the same index; a child with no months
        // entry is skipped.
        List<ClassifyBean.DataBean.CAT3Bean> cat3Beans = classifyBean.getData().getCAT_3();
        List<BuyClassifyBean.CourseInfo> courseInfos = new ArrayList<>();  // 创建一个child集合

        for (int i = 0; i < cat3Beans.size(); i++) {
            if (catid == cat3Beans.get(i).getParentId()) {
                long childCatid = cat3Beans.get(i).getCid();
                // 定位项目--月度
                for (int j = 0; j < courseBean.getData().getMonths().size(); j++) {
                    if (courseBean.getData().getMonths().get(j).getCatid() == childCatid) {
                        BuyCourseBean.DataBean.MonthsBean monthsBean = courseBean.getData().getMonths().get(j);
                        BuyCourseBean.DataBean.QuartersBean quartersBean = courseBean.getData().getQuarters().get(j);

                        BuyClassifyBean.CourseInfo courseInfo = new BuyClassifyBean.CourseInfo();
                        courseInfo.setChildCatid(monthsBean.getCatid());
                        courseInfo.setChildName(monthsBean.getName());
                        courseInfo.setIsvalid(monthsBean.getIsvalid());
                        courseInfo.setMonthChildId(monthsBean.getId());
                        courseInfo.setChildMonthSprice(monthsBean.getSprice());
                        courseInfo.setChildQuartSprice(quartersBean.getSprice());
                        courseInfo.setQuartChildId(quartersBean.getId());
                        courseInfo.setChildCheck(false);
                        courseInfos.add(courseInfo);
                        break;
                    }
                }
            }
        }
        buyClassifyBean.setCourseInfos(courseInfos);
        // Appended even when it has no head match and no children.
        courseList.add(buyClassifyBean);

    }


    /**
     * When the page becomes visible again, the selections in courseList are reset and the period
     * goes back to 0. The adapter is null until initListener has run, hence the check.
     */
    @Override
    protected void onVisibleChanged(boolean isVisible) {
        super.onVisibleChanged(isVisible);
        // 当用户切换可见状态时调用
        if (isVisible) {
            BuyClassifyUtil.resetAll(courseList);
            if (adapter != null) {
                adapter.setPeriod(0);
            }
        }
    }
}
