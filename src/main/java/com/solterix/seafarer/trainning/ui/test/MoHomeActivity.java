/*
 * Mock-exam entry screen: it loads the exam rules for a category, shows them with the user's
 * stored name and avatar, and on start fetches the paper and hands off to TestActivity.
 * initListener sends the rules request. showExamStrategy fills the labels and sets catCode, the
 * exam length and the three per-type scores. Only after that can the start button pass its catCode
 * check and call initExam, whose answer comes to showExam. The static fields carry the paper and
 * the scoring rules on to later screens, and CompleteActivity reads the scores from them.
 */
package com.solterix.seafarer.trainning.ui.test;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.solterix.seafarer.trainning.R;
import com.solterix.seafarer.trainning.base.BaseActivity;
import com.solterix.seafarer.trainning.bean.MoniBean;
import com.solterix.seafarer.trainning.bean.MoniTestBean;
import com.solterix.seafarer.trainning.ui.login.LoginActivity;
import com.solterix.seafarer.trainning.view.XCRoundImageView;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

import unnamed.AppUtils;
import unnamed.ExamPresenter;
import unnamed.ExamView;
import unnamed.ImageLoader;
import unnamed.PrefsStore;
import unnamed.UserDataUtil;

public class MoHomeActivity extends BaseActivity implements ExamView {

    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.tv_zhi_wei)
    TextView tvZhiWei;
    @BindView(R.id.tv_ke_mu)
    TextView tvKeMu;
    @BindView(R.id.tv_ex_num)
    TextView tvExNum;
    @BindView(R.id.tv_ex_time)
    TextView tvExTime;
    @BindView(R.id.tv_he_ge)
    TextView tvHeGe;
    @BindView(R.id.tv_ex_head)
    TextView tvHead;
    @BindView(R.id.iv_ex_head)
    XCRoundImageView ivHead;
    private ExamPresenter presenter;
    private long catId = 0;
    private String courseName = "";
    /**
     * Empty until showExamStrategy runs, and the start button refuses to begin while it is empty.
     */
    private String catCode = "";
    /**
     * Id of the paper last received in showExam, kept as text.
     */
    public static String paperId = "";
    /**
     * Points per correct answer for question types 0, 1 and 2, set from the exam rules;
     * CompleteActivity multiplies its right-answer counts by these.
     */
    public static double choiceScore,trueFalseScore,relatedScore;
    /**
     * Static and shared across screens; it is cleared on entry and refilled by showExam.
     */
    public static List<MoniTestBean.DataBean.QuestionsBean> questions = new ArrayList<>();

    @Override
    protected int getLayoutId() {
        return R.layout.activity_mo_home;
    }

    @Override
    protected void initView() {
        catId = getIntent().getLongExtra("catid", 0);
    }

    @Override
    protected void initData() {
        tvTitle.setText("模拟考试");
        presenter = new ExamPresenter(this, this);
        // Clears any questions left from an earlier paper before a new one is fetched.
        questions.clear();
        String headStr = PrefsStore.loadString(this, "headImage");
        String userName = PrefsStore.loadString(this, "userName");
        ImageLoader.with(this)
                .load(headStr)
                .into(ivHead);
        tvHead.setText(userName);
    }

    @Override
    protected void initListener() {
        // The rules request body is {"catid": catId}, and its answer arrives in showExamStrategy.
        JSONObject obj = new JSONObject();
        try {
            obj.put("catid", catId);
            presenter.loadExamStrategy(String.valueOf(obj));
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    @OnClick({R.id.tv_ex_start, R.id.rl_left})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_ex_start:
                //开始考试
                if (!UserDataUtil.isLoggedIn()) {
                    showToast("请先登陆");
                    startActivity(new Intent(this, LoginActivity.class));
                    return;
                }
                // An empty catCode means the rules answer has not been received yet.
                if (AppUtils.isEmpty(catCode)) {
                    showToast("题库获取失败，请重新进入");
                    return;
                }
                JSONObject obj = new JSONObject();
                try {
                    obj.put("catid", catId);
                    obj.put("catcode", catCode);
                    presenter.initExam(String.valueOf(obj));
                } catch (JSONException e) {
                    e.printStackTrace();
                }
                break;
            case R.id.rl_left:
                finish();
                break;
        }
    }

    @Override
    public void showExamStrategy(MoniBean bean) {
        // The title is split on "-". With "A-B", A is shown as the position and B as the course;
        // "A" alone is used for both; with "A-B-C" only A and B are used.
        String[] names = bean.getData().getTitle().split("-");
        tvZhiWei.setText(names[0]);
        if (names.length > 1) {
            courseName = names[1];
        } else
            courseName = names[0];
        tvKeMu.setText(courseName);
        tvExNum.setText(bean.getData().getTotalNum() + "道");
        tvExTime.setText(bean.getData().getExamtime() + "分钟");
        tvHeGe.setText(bean.getData().getPass() + "分");
        catCode = bean.getData().getCatcode();
        // Sets the exam length that CompleteActivity uses for elapsed time; a value of 0 makes it
        // fall back to 60 minutes.
        UserDataUtil.mockExamMinutes = bean.getData().getExamtime();
        choiceScore = bean.getData().getChoiceValue();
        trueFalseScore = bean.getData().getTrueFalseValue();
        relatedScore = bean.getData().getRelatedValue();
    }

    @Override
    public void showExam(MoniTestBean bean) {
        questions.clear();
        // Questions are replaced, not appended, so a second fetch does not mix two papers.
        questions.addAll(bean.getData().getQuestions());
        paperId = String.valueOf(bean.getData().getId());
        // TestActivity opens only for a non-empty paper, with the course name and the mock label,
        // and this screen then closes; an empty paper only shows a toast.
        if (questions.size()>0){
            TestActivity.start(this, catId, courseName+"--"+"模拟考试","模拟考试");
            finish();
        }else showToast("未下载试题");
    }

    @Override
    public void onResult(String message) {
        showToast(message);
    }

    /**
     * The loading dialog is shown and hidden around each presenter request.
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
