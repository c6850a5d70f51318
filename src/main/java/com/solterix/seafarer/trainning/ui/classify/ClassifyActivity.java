/*
 * Lets the user browse courses by category and marks the ones they already hold unexpired.
 * classifyPresenter's result builds the left menu and one ClassifyFragment page per CAT_1 entry,
 * and each page is also handed the whole ClassifyBean. coursePresenter's result fills the static
 * notExpiredCatIds list, which isCatIdNotExpired checks. Menu rows and pager pages share the same
 * index.
 */
package com.solterix.seafarer.trainning.ui.classify;

import android.support.v4.app.Fragment;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.solterix.seafarer.trainning.R;
import com.solterix.seafarer.trainning.adapter.ClassifyLeftAdapter;
import com.solterix.seafarer.trainning.adapter.FragmentAdapter;
import com.solterix.seafarer.trainning.base.BaseFragmentActivity;
import com.solterix.seafarer.trainning.bean.ClassifyBean;
import com.solterix.seafarer.trainning.bean.CourseBean;
import com.solterix.seafarer.trainning.fragment.classify.ClassifyFragment;
import com.solterix.seafarer.trainning.view.QkViewPager;

import java.util.ArrayList;
import java.util.List;

import unnamed.LoginStateRepository;
import unnamed.RecyclerViewUtils;
import unnamed.PracticePresenter;
import unnamed.PracticeView;
import unnamed.CoursePresenter;
import unnamed.CourseView;

/**
 * description: 分类课程
 */

public class ClassifyActivity extends BaseFragmentActivity implements PracticeView,
        CourseView {
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.rec_home_left)
    RecyclerView recHomeLeft;
    @BindView(R.id.view_classify)
    QkViewPager viewClassify;
    private ClassifyLeftAdapter leftAdapter;
    /**
     * Source of the categories; it reports back through onClassifyLoaded.
     */
    private PracticePresenter classifyPresenter;
    /**
     * Source of the user's courses; it reports back through onCourseLoaded.
     */
    private CoursePresenter coursePresenter;
    private List<String> titles = new ArrayList<>();
    private List<Fragment> fragments = new ArrayList<>();
    /**
     * Created in initData and never read.
     */
    private LoginStateRepository loginStateRepository;
    private FragmentAdapter pagerAdapter;
    /**
     * Static, so it is shared and outlives this screen. Each onCourseLoaded refills it from
     * scratch, and isCatIdNotExpired reads it.
     */
    public static List<Long> notExpiredCatIds = new ArrayList<>();

    @Override
    protected int getLayoutId() {
        return R.layout.activity_classify;
    }

    @Override
    protected void initView() {

    }

    @Override
    protected void initData() {
        tvTitle.setText("切换课程");
        loginStateRepository = new LoginStateRepository();
        classifyPresenter = new PracticePresenter(this, this);
        coursePresenter = new CoursePresenter(this, this);
        RecyclerViewUtils.setupLinearLayout(this, recHomeLeft, false);
    }

    @Override
    protected void initListener() {
        // Both loads start together, and nothing here orders their results: pages built before
        // notExpiredCatIds is filled are rebound when it is (onCourseLoaded).
        classifyPresenter.loadData();
        coursePresenter.loadData();
    }

    @Override
    public void onResult(String errorMsg) {

    }

    @Override
    public void onRequestStart() {
        showLoading();
    }

    @Override
    public void onRequestEnd() {
        hideLoading();
    }

    @OnClick(R.id.rl_left)
    public void onViewClicked() {
        finish();
    }

    @Override
    public void onClassifyLoaded(ClassifyBean classifyBean) {
        setupLeftMenu(classifyBean);
        // Row i of the left menu and page i of the pager come from the same entry, so a row click
        // can jump straight to its page.
        List<ClassifyBean.DataBean.CAT1Bean> cat_1 = classifyBean.getData().getCAT_1();
        for (int i = 0; i < cat_1.size(); i++) {
            // The titles are only the indices; the pages are told apart by their ccode.
            titles.add(""+i);
            fragments.add(ClassifyFragment.newInstance(cat_1.get(i).getCcode(),classifyBean));
        }

        pagerAdapter = new FragmentAdapter(getSupportFragmentManager(), fragments, titles);
        viewClassify.setAdapter(pagerAdapter);
    }

    private void setupLeftMenu(ClassifyBean classifyBean) {
        leftAdapter = new ClassifyLeftAdapter(classifyBean.getData().getCAT_1());
        recHomeLeft.setAdapter(leftAdapter);
        leftAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                leftAdapter.setSelectedPosition(position);
                if (viewClassify != null)
                    viewClassify.setCurrentItem(position);
            }
        });
    }

    @Override
    public void onCourseLoaded(CourseBean courseBean) {
        // Clearing first stops ids from an earlier answer from lingering. A null notexpired list
        // leaves the list empty.
        notExpiredCatIds.clear();
        if (courseBean.getData().getNotexpired()!=null){
            for (int i = 0; i < courseBean.getData().getNotexpired().size(); i++) {
                notExpiredCatIds.add(courseBean.getData().getNotexpired().get(i).getCatid());
            }
        }
        // Pages already bound before this answer mark the held courses now.
        for (Fragment page : fragments) {
            // Pages whose view has not been created yet, or whose list has no adapter, are
            // skipped.
            RecyclerView list = page.getView() == null ? null : page.getView().findViewById(R.id.rec_course);
            if (list != null && list.getAdapter() != null) {
                list.getAdapter().notifyDataSetChanged();
            }
        }
    }

    /**
     * This is a linear scan. Comparing the long with a Long unboxes it, so equal values match. For
     * the list [3, 9], catId 9 gives true, and an empty list gives false.
     */
    public static boolean isCatIdNotExpired(long catId){
        boolean contains = false;
        for (int i = 0; i < notExpiredCatIds.size(); i++) {
           if (catId == notExpiredCatIds.get(i)){
               contains = true;
               break;
           }
        }
        return contains;
    }
}
