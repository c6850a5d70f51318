/*
 * Lets a user clear stored progress for the sub-categories of one course, either one at a time or
 * all at once. start passes the course id and name. Once CourseResetPresenter delivers the
 * category tree, onClassifyLoaded keeps the CAT_4 entries whose parent is that course, lists them
 * and remembers their ids. A row's reset button deletes the review and test records for that one
 * id. The reset-all button deletes them for every remembered id.
 */
package com.solterix.seafarer.trainning.ui.course;

import android.app.Activity;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.solterix.seafarer.trainning.R;
import com.solterix.seafarer.trainning.adapter.CourseResetAdapter;
import com.solterix.seafarer.trainning.base.BaseActivity;
import com.solterix.seafarer.trainning.bean.ClassifyBean;

import java.util.ArrayList;
import java.util.List;

import unnamed.CourseResetPresenter;
import unnamed.CourseResetView;
import unnamed.RecyclerViewUtils;
import unnamed.ReviewRepository;
import unnamed.TestBeanRepository;

public class CourseResetActivity extends BaseActivity implements CourseResetView {
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.rel_reset)
    RecyclerView relReset;

    private CourseResetPresenter presenter;
    private CourseResetAdapter resetAdapter;

    /**
     * Without the extra, catId becomes 0 and only CAT_4 entries with parent id 0 are listed.
     */
    private long catId = 0l;
    private String catName = "";
    /**
     * Filled only by onClassifyLoaded and appended to without clearing, so tapping reset-all
     * before the data arrives deletes nothing yet still reports success.
     */
    private List<Long> catIds = new ArrayList<>();

    public static void start(Activity context, long catId, String name) {
        Intent intent = new Intent(context, CourseResetActivity.class);
        intent.putExtra("catid", catId);
        intent.putExtra("name", name);
        context.startActivity(intent);
    }

    @Override
    protected void initView() {
        // 接收传入的值
        catId = getIntent().getLongExtra("catid", 0l);
        catName = getIntent().getStringExtra("name");
    }

    @Override
    protected void initListener() {
        presenter.loadData();
    }

    @Override
    protected void initData() {
        tvTitle.setText(catName + "--课程重置");

        presenter = new CourseResetPresenter(this, this);

        RecyclerViewUtils.setupLinearLayout(this, relReset, false);
    }

    @Override
    public void showProgress() {
        showLoading();
    }

    @Override
    public void hideProgress() {
        hideLoading();
    }

    @Override
    public void onError(String message) {
    }

    @Override
    public void onClassifyLoaded(ClassifyBean classify) {
        List<ClassifyBean.DataBean.CAT4Bean> cat4List = new ArrayList<>();

        // 先过滤出来对应的Cat4
        for (int i = 0; i < classify.getData().getCAT_4().size(); i++) {
            if (catId == classify.getData().getCAT_4().get(i).getParentId()) {
                ClassifyBean.DataBean.CAT4Bean cat4Bean = classify.getData().getCAT_4().get(i);
                cat4List.add(cat4Bean);

                // 添加到集合
                catIds.add(cat4Bean.getCid());
            }
        }

        resetAdapter = new CourseResetAdapter(cat4List);
        relReset.setAdapter(resetAdapter);
        // 添加holder里面的监听
        resetAdapter.setResetClickListener(new CourseResetAdapter.ResetClickListener() {
            @Override
            public void onResetClick(long id) {
                // Deletes use the tapped row's id, and the success toast shows without checking
                // what was removed.
                ReviewRepository.deleteByCourseId(id);
                TestBeanRepository.deleteByCategoryId(id);

                showToast("重置成功");
            }
        });
    }

    @OnClick({R.id.rl_left, R.id.tv_reset_all})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.rl_left:
                finish();
                break;
            case R.id.tv_reset_all:
                resetAll();
                break;
        }
    }

    private void resetAll() {
        for (int i = 0; i < catIds.size(); i++) {
            TestBeanRepository.deleteByCategoryId(catIds.get(i));
            ReviewRepository.deleteByCourseId(catIds.get(i));
        }

        showToast("重置成功");
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_course_reset;
    }
}
