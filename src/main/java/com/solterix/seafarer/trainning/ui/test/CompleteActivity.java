/*
 * Shows the result of a finished test. It counts the questions in the temporary answer store by
 * their isDone and sure states, and offers review, retry and share actions. initView reads the
 * category id and exam name from the extras that start writes. initData builds every count and the
 * elapsed time. For names containing "模拟考试" it also builds a weighted score from MoHomeActivity's
 * static per-type points, and saves it as a report only when the course already has reports.
 * Clicks either reopen TestActivity in a filtered mode or leave the screen, and the share click
 * sends a request whose answer arrives in checkResult.
 */
package com.solterix.seafarer.trainning.ui.test;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.solterix.seafarer.trainning.R;
import com.solterix.seafarer.trainning.base.BaseActivity;
import com.solterix.seafarer.trainning.bean.CheckBean;

import java.text.SimpleDateFormat;

import org.json.JSONException;
import org.json.JSONObject;

import unnamed.AppUtils;
import unnamed.CheckResultView;
import unnamed.ReportRepository;
import unnamed.ShareHelper;
import unnamed.SharePresenter;
import unnamed.TemporaryBeanRepository;
import unnamed.UserDataUtil;

public class CompleteActivity extends BaseActivity implements CheckResultView {
    @BindView(R.id.tv_com_fen)
    TextView tvComFen;
    @BindView(R.id.tv_com_dui)
    TextView tvComDui;
    @BindView(R.id.tv_com_error)
    TextView tvComError;
    @BindView(R.id.tv_com_sure)
    TextView tvComSure;
    @BindView(R.id.tv_no_done)
    TextView tvNoDone;
    @BindView(R.id.tv_time)
    TextView tv_time;
    private SharePresenter sharePresenter;
    private ShareHelper shareDialog;
    /**
     * Category id handed back to TestActivity and used as the report's course id; it stays 0 when
     * the extra is missing.
     */
    private long catId = 0;
    private String examName = "";

    /**
     * The extra keys "catid" and "name" must match the keys read in initView.
     */
    public static void start(Activity activity, long catId, String name) {
        Intent intent = new Intent(activity, CompleteActivity.class);
        intent.putExtra("catid", catId);
        intent.putExtra("name", name);
        activity.startActivity(intent);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_compelete;
    }

    @Override
    protected void initView() {
        catId = getIntent().getLongExtra("catid", 0);
        examName = getIntent().getStringExtra("name");
    }

    @Override
    protected void initData() {
        // Counts come from the temporary answer store: state 3 is tallied as right, 4 as wrong and
        // 0 as not answered, and sure flag 1 marks uncertain questions.
        int right = TemporaryBeanRepository.findByIsDone(3).size();
        int error = TemporaryBeanRepository.findByIsDone(4).size();
        tvComDui.setText(right + "");
        tvComError.setText(String.valueOf(error));
        tvComSure.setText(TemporaryBeanRepository.findBySure(1).size() + "");
        tvNoDone.setText(TemporaryBeanRepository.findByIsDone(0).size() + "");
        // elapsed time: exam length in minutes (60 when unset) minus the time left
        long elapsed = 60 * 1000 * (UserDataUtil.mockExamMinutes == 0 ? 60 : UserDataUtil.mockExamMinutes) - TestActivity.remainingTime;
        // Example: with a 45-minute exam and TestActivity.remainingTime at 600000 ms, elapsed is
        // 2700000 - 600000 = 2100000 ms, which is formatted here.
        String time = AppUtils.formatTime(elapsed);
        tv_time.setText("用时 " + time);
        if (examName.contains("模拟考试")) {
            // The formatted start time from TestActivity is stored with the report.
            String examTime = AppUtils.formatTime(TestActivity.startTime, new SimpleDateFormat("yyyy-MM-dd  HH:mm:ss"));
            // correct answers of each question type weighted by that type's points
            double score = TemporaryBeanRepository.findByIsDoneAndOtype(3, 0).size() * MoHomeActivity.choiceScore
                    + TemporaryBeanRepository.findByIsDoneAndOtype(3, 1).size() * MoHomeActivity.trueFalseScore
                    + TemporaryBeanRepository.findByIsDoneAndOtype(3, 2).size() * MoHomeActivity.relatedScore;
            // Example: 40 right choices at 1.0, 20 right true/false at 0.5 and 5 right related at
            // 2.0 give 60.0. The decimal part is shown because score is a double.
            tvComFen.setText(score + "");
            // The report is written only when the repository already holds reports for this
            // course; with none, the score is shown but not saved.
            if (ReportRepository.findByCourseId(catId).size() > 0)
                UserDataUtil.saveReport(catId, score + "", time, examTime);
        } else {
            // Outside mock exams the score field shows the plain count of right answers.
            tvComFen.setText(right + "");
        }
        // Both are created here so shareDialog exists before checkResult can be called.
        shareDialog = new ShareHelper(this);
        sharePresenter = new SharePresenter(this, this);
    }

    @Override
    protected void initListener() {

    }

    /**
     * One handler serves all six clickable views and dispatches on the view id.
     */
    @OnClick({R.id.ll_hui, R.id.ll_look_error, R.id.ll_setting, R.id.ll_share, R.id.al_test_sure,R.id.iv_close})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            // Review reopens TestActivity with the exam name suffixed by the mode label, which is
            // also passed as the fourth argument.
            case R.id.ll_hui:
                //回顾
                TestActivity.start(this, catId,
                        examName + "--" + "试题回顾", "试题回顾");
                break;
            // The wrong-answer view opens only when at least one answer has state 4; otherwise a
            // toast is shown.
            case R.id.ll_look_error:
                //查看错题
                if (TemporaryBeanRepository.findByIsDone(4).size() > 0)
                    TestActivity.start(this, catId,
                            examName + "--" + "查看错题", "查看错题");
                else showToast("没有错题");
                break;
            // Chapter tests restart TestActivity directly, while others go back to MoHomeActivity
            // to fetch a new paper; either way this screen finishes.
            case R.id.ll_setting:
                //再测一次
                if (examName.contains("章节测试")) {
                    // Clearing mockExamMinutes makes the next elapsed-time calculation fall back to
                    // 60 minutes.
                    UserDataUtil.mockExamMinutes = 0L;
                    TestActivity.start(this, catId, examName, "章节测试");
                } else {
                    Intent intent = new Intent(this, MoHomeActivity.class);
                    intent.putExtra("catid", catId);
                    startActivity(intent);
                }

                finish();
                break;
            // The JSON body asks for the value stored under "APP_DOWNLOAD_URL_KEY", and the reply
            // is handled in checkResult. A JSONException is only printed, and then no request is
            // sent.
            case R.id.ll_share:
                //分享
                JSONObject obj = new JSONObject();
                try {
                    obj.put("syskey", "APP_DOWNLOAD_URL_KEY");
                    sharePresenter.request(String.valueOf(obj));
                } catch (JSONException e) {
                    e.printStackTrace();
                }
                break;
            // Uncertain-question review opens only if some answer carries sure flag 1.
            case R.id.al_test_sure:
                //不确定题
                if (TemporaryBeanRepository.findBySure(1).size() > 0)
                    TestActivity.start(this, catId,
                            examName + "--" + "不确定题", "不确定题");
                else showToast("没有不确定题");
                break;
            case R.id.iv_close:
                finish();
                break;
        }
    }

    /**
     * The loading and message callbacks are left empty, so the share request shows no progress and
     * its messages are not displayed.
     */
    @Override
    public void onRequestStart() {

    }

    @Override
    public void onRequestEnd() {

    }

    @Override
    public void onResult(String message) {

    }

    @Override
    public void checkResult(CheckBean checkBean) {
        // Passes checkBean's data to the share board together with a fixed title and text.
        shareDialog.showShareBoard(checkBean.getData(), "海员培训", "考大证小证像驾校科目一一样简单高效.我正在使用国内首款专业航海学习神器，和我一起努力奋斗吧！");
    }
}
