/*
 * Shows the chapter-test list for one parent category. The category id arrives as the "catid"
 * intent extra, and the presenter loads the full classification. onClassifyLoaded keeps only the
 * CAT_4 entries whose parent id matches and shows them in a RecyclerView. Tapping a row opens
 * TestActivity, but only for a logged-in user who already has exercises stored for that course.
 * The screen also resets shared static timer values on TestActivity and UserDataUtil when it
 * loads, and empties TemporaryBeanRepository every time it comes to the front.
 */
package com.solterix.seafarer.trainning.ui.practice;

import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.solterix.seafarer.trainning.R;
import com.solterix.seafarer.trainning.adapter.TrainAdapter;
import com.solterix.seafarer.trainning.base.BaseActivity;
import com.solterix.seafarer.trainning.bean.ClassifyBean;
import com.solterix.seafarer.trainning.ui.login.LoginActivity;
import com.solterix.seafarer.trainning.ui.test.TestActivity;

import java.util.ArrayList;
import java.util.List;

import unnamed.ExercisesRepository;
import unnamed.PracticePresenter;
import unnamed.PracticeView;
import unnamed.RecyclerViewUtils;
import unnamed.TemporaryBeanRepository;
import unnamed.UserDataUtil;

public class PracticeActivity extends BaseActivity implements PracticeView {


    @BindView(R.id.rcy_practice)
    RecyclerView rcyPractice;

    @BindView(R.id.tv_title)
    TextView tvTitle;

    private TrainAdapter adapter;

    private PracticePresenter presenter;

    /**
     * Stays 0 when the intent has no catid extra, so only entries with parent id 0 would then be
     * listed.
     */
    private long catId = 0;


    @Override
    protected void initView() {

    }

    @Override
    protected void initData() {
        tvTitle.setText("章节测试");
        // These statics are shared with the test screens; zeroing them clears any value left by an
        // earlier test before a new one starts from this list.
        UserDataUtil.mockExamMinutes = 0;
        TestActivity.remainingTime = 0;
        catId = getIntent().getLongExtra("catid", 0);
        RecyclerViewUtils.setupLinearLayout(this, rcyPractice, false);
        // initListener calls loadClassify on this presenter, so initData must run before
        // initListener.
        presenter = new PracticePresenter(this, this);
    }

    @Override
    protected void initListener() {
        presenter.loadClassify();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_practice;
    }

    @OnClick(R.id.rl_left)
    public void onViewClicked() {
        finish();
    }

    @Override
    public void onClassifyLoaded(ClassifyBean classifyBean) {
        // Example: with catId 5 and CAT_4 parent ids 5, 7, 5, the first and third entries are
        // kept, giving two rows; no match gives an empty list.
        final List<ClassifyBean.DataBean.CAT4Bean> trainList = new ArrayList<>();
        for (int i = 0; i < classifyBean.getData().getCAT_4().size(); i++) {
            if (catId == classifyBean.getData().getCAT_4().get(i).getParentId()) {
                trainList.add(classifyBean.getData().getCAT_4().get(i));
            }
        }
        adapter = new TrainAdapter(trainList, "章节测试");
        rcyPractice.setAdapter(adapter);
        adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                if (!UserDataUtil.isLoggedIn()) {
                    showToast("请先登陆");
                    startActivity(new Intent(PracticeActivity.this, LoginActivity.class));
                } else {
                    long courseId = trainList.get(position).getCid();
                    // An empty result means no exercises are stored for this course, so a toast
                    // asks the user to download them first instead of opening the test.
                    if (ExercisesRepository.findByCourseId(courseId).size() > 0) {
                        TestActivity.start(activity, courseId, trainList.get(position).getCname() + "--章节测试", "章节测试");
                    } else {
                        showToast("请先下载习题");
                    }

                }
            }
        });
    }


    @Override
    public void showLoading() {
        super.showLoading();
    }

    @Override
    public void hideLoading() {
        super.hideLoading();
    }

    @Override
    public void onResult(String message) {
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Runs on every return to the front, including coming back from a test.
        TemporaryBeanRepository.clearAll();
    }

    @Override
    public void onRequestStart() {
        showLoading();
    }

    @Override
    public void onRequestEnd() {
        hideLoading();
    }
}
