/*
 * Builds the exchange course list for one parent category code, with the same head and child rows
 * as the purchase list. The category and price data are read from static fields of
 * ExchangeCourseActivity when the fragment is constructed. Clicking a head marks it through
 * BuyClassifyUtil.checkByCategory and records its id and name in public static fields. These
 * fields are shared by every ExchangeFragment instance, so the last click on any page wins.
 */
package com.solterix.seafarer.trainning.fragment.buy;

import android.os.Bundle;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;

import butterknife.BindView;

import com.solterix.seafarer.trainning.R;
import com.solterix.seafarer.trainning.adapter.ExCourseRightAdapter;
import com.solterix.seafarer.trainning.base.BaseFragment;
import com.solterix.seafarer.trainning.bean.BuyClassifyBean;
import com.solterix.seafarer.trainning.bean.BuyCourseBean;
import com.solterix.seafarer.trainning.bean.ClassifyBean;
import com.solterix.seafarer.trainning.ui.buy.exchange.ExchangeCourseActivity;

import java.util.ArrayList;
import java.util.List;

import unnamed.BuyClassifyUtil;
import unnamed.RecyclerViewUtils;

/**
 * 兑换时每个分类下面包含的内容
 */

public class ExchangeFragment extends BaseFragment {

    /**
     * Package-private so ExchangeFragment_ViewBinding can assign it.
     */
    @BindView(R.id.rec_course)
    RecyclerView rec_course;

    private static final String ARG_PARENT_CODE = "param1";

    private String parentCode;

    /**
     * Read once, when the field is initialized; ExchangeCourseActivity.classifyBean must be set
     * before newInstance is called, or initListener throws.
     */
    private ClassifyBean classifyBean = ExchangeCourseActivity.classifyBean;

    private ExCourseRightAdapter adapter;

    private List<BuyClassifyBean> courseList = new ArrayList<>();

    /**
     * Also read only at construction; addCategory depends on its months and quarters lists having
     * matching indexes.
     */
    private BuyCourseBean courseBean = ExchangeCourseActivity.buyCourseBean;

    /**
     * The id of the head clicked last on any exchange page; onVisibleChanged does not clear it, so
     * it survives page switches.
     */
    public static long selectedId;
    /**
     * The name paired with selectedId; the two are always written together in onHeadClick.
     */
    public static String selectedName = "";

    public static ExchangeFragment newInstance(String parentCode) {
        ExchangeFragment fragment = new ExchangeFragment();
        Bundle args = new Bundle();
        args.putString(ARG_PARENT_CODE, parentCode);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    protected View createView() {
        View view = LayoutInflater.from(context).inflate(R.layout.fragment_course, null);
        return view;
    }

    @Override
    protected void initView() {
    }

    @Override
    protected void initData() {
        // parentCode stays null without arguments, and then no category matches in initListener.
        if (getArguments() != null) {
            parentCode = getArguments().getString(ARG_PARENT_CODE);
        }
        RecyclerViewUtils.setupLinearLayout(context, rec_course, false);
    }

    @Override
    protected void initListener() {
        // Relies on initData having already run; each CAT_2 entry whose parent code matches adds
        // one group to courseList.
        List<ClassifyBean.DataBean.CAT2Bean> cat2Beans = classifyBean.getData().getCAT_2();
        for (int i = 0; i < cat2Beans.size(); i++) {
            if (cat2Beans.get(i).getParentCode().equals(parentCode)) {
                long addCatid = cat2Beans.get(i).getCid();
                // 拿到处理好的bean,把两个item集合合并成一个item
                addCategory(addCatid);
            }
        }
        // The adapter holds this list instance; later reassignments of courseList only show up if
        // checkByCategory returns the same list.
        adapter = new ExCourseRightAdapter(courseList);
        adapter.setHeadCheckOnClickListener(new ExCourseRightAdapter.HeadCheckListener() {
            @Override
            public void onHeadClick(long headId, String headName) {
                // The clicked head is marked by its id across the whole list, then the static
                // selection is updated.
                courseList = BuyClassifyUtil.checkByCategory(headId, courseList);
                adapter.notifyDataSetChanged();
                selectedId = headId;
                selectedName = headName;
            }
        });
        rec_course.setAdapter(adapter);
    }

    /*
  ================================= 生成正确格式的数据 ====================================
   */
    private void addCategory(long catid) {

        // Uses the same head lookup as the purchase fragment: the first months entry with this
        // catid supplies the name, id, validity and monthly price, and the quarters entry at the
        // same index supplies the quarterly id and price.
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

        List<ClassifyBean.DataBean.CAT3Bean> cat3Beans = classifyBean.getData().getCAT_3();
        List<BuyClassifyBean.CourseInfo> courseInfos = new ArrayList<>();  // 创建一个child集合

        // Children come from CAT_3 entries whose parentId is catid; each uses its first matching
        // months index, and entries with no match are left out.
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
        courseList.add(buyClassifyBean);

    }


    /**
     * On becoming visible, the list selections are reset and the period is set to 0 (the adapter
     * is null before initListener runs), while selectedId and selectedName keep their values.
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
