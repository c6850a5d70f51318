/*
 * Shows the sprint question bank intro for one category and leads the user to either a paid order
 * or a generated paper. Details are requested on start, and onSprintDetails fills the button
 * state, price, exam title and scoring values from the response. A tap on the test button either
 * asks for a paper (bought) or creates an order (pending payment); a PaySuccessEvent also asks for
 * a paper. onTrainings hands the paper to preloadTask, whose completion posts RefreshEvent, opens
 * SprintTestActivity and closes this screen. preloadTask is shared by the click handler, event
 * handler, result callbacks and onDestroy.
 */
package com.solterix.seafarer.trainning.ui.sprint;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.solterix.seafarer.trainning.R;
import com.solterix.seafarer.trainning.base.BaseActivity;
import com.solterix.seafarer.trainning.bean.HistorySprintBean;
import com.solterix.seafarer.trainning.bean.MoniTestBean;
import com.solterix.seafarer.trainning.bean.OrderInitBean;
import com.solterix.seafarer.trainning.bean.SprintDetailsBean;
import com.solterix.seafarer.trainning.bean.SprintHisQueBean;
import com.solterix.seafarer.trainning.ui.buy.BuyOrderActivity;
import com.solterix.seafarer.trainning.ui.sprint.history.HistoryActivity;

import java.util.List;

import org.greenrobot.eventbus.ThreadMode;
import org.json.JSONException;
import org.json.JSONObject;

import unnamed.AppConfig;
import unnamed.PaySuccessEvent;
import unnamed.PreloadTask;
import unnamed.RefreshEvent;
import unnamed.SprintPresenter;
import unnamed.SprintView;
import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import unnamed.ImageLoader;

/**
 * 冲刺题库
 */
public class SprintActivity extends BaseActivity implements SprintView {

    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.tv_sprint_test)
    TextView tvSprintTest;
    @BindView(R.id.iv_sprint)
    ImageView ivSprint;

    /**
     * Read from the "catid" extra in initData, 0 when the extra is absent, and sent in every
     * request body this screen builds.
     */
    private long catId = 0l;
    private PreloadTask preloadTask;
    private String catCode = "";
    private String examTitle = "";
    private int buyNum = 0;
    /**
     * Stays -1 until the first details response arrives, so taps on the test button before then
     * fall through both cases and do nothing.
     */
    private int questionType = -1;//1：已购买 2：待支付 其他：未初始化
    private double price = 0.0;

    private SprintPresenter presenter;

    /**
     * Written in onSprintDetails with the values of the most recent details response; being
     * static, they outlive this activity and are shared by every instance.
     */
    public static double choiceValue, trueFalseValue, relatedValue,
            singleSentenceValue, dialogValue, dialogSValue, pass;

    /**
     * With REORDER_TO_FRONT an instance already in the task is brought forward instead of a new
     * one being created, so its onCreate does not run again.
     */
    public static void start(Activity context, long catId) {
        Intent intent = new Intent(context, SprintActivity.class);
        intent.addFlags(Intent.FLAG_ACTIVITY_REORDER_TO_FRONT);
        intent.putExtra("catid", catId);
        context.startActivity(intent);
    }

    @Override
    public void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        // Paired with the unregister call in onDestroy, so change both together.
        EventBus.getDefault().register(this);
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_sprint;
    }

    @Override
    public void initData() {
        Intent intent = getIntent();
        catId = intent.getLongExtra("catid", 0l);
    }

    @Override
    public void initListener() {
        loadData();
    }

    @Override
    public void initView() {
        tvTitle.setText("终极冲刺题库介绍");
        presenter = new SprintPresenter(this, this);
    }

    /**
     * Sends {"catid": catId}; the response arrives in onSprintDetails. The presenter must already
     * exist, and initView is where it is created.
     */
    public void loadData() {
        JSONObject object = new JSONObject();
        try {
            object.put("catid", catId);
            String body = object.toString();
            presenter.getSprintDetails(this, body);
            // The loading state is cleared in onRequestEnd, which ends every request, failed or not.
            showLoading();
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    public void refresh() {
    }

    @OnClick({R.id.tv_sprint_test, R.id.rl_left,R.id.tv_sprint_his})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            //立即刷题
            case R.id.tv_sprint_test:

                // Only 1 (bought) and 2 (pending payment) lead anywhere; any other value ignores
                // the tap.
                switch (questionType) {
                    case 1:
                        //已购买
                        // A paper already asked for: another tap would run the same task twice.
                        if (preloadTask != null) break;
                        // onTrainings calls preloadTask, which is assigned right after this
                        // request is issued; buynum is the count from the last details response.
                        JSONObject object = new JSONObject();
                        try {
                            object.put("catid", catId);
                            object.put("buynum", buyNum);
                            String body = object.toString();
                            presenter.getTrainings(this, body,"已购买");
                            //创建预加载任务
                            preloadTask = new PreloadTask(SprintActivity.this, catId);
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }
                        break;
                    case 2:
                        //待支付
                        try {
                            // Order body is catid plus the price from the last details response;
                            // the outcome arrives in onOrderInit.
                            JSONObject param = new JSONObject();
                            param.put("catid", catId);
                            param.put("total", price);
                            String json = String.valueOf(param);
                            presenter.initOrder(this, json);
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }
                        break;
                }
                break;

            //返回
            case R.id.rl_left:
                finish();
                break;

            //历史考试
            case R.id.tv_sprint_his:
                HistoryActivity.start(SprintActivity.this,catId);
                break;
        }
    }

    /**
     * 支付成功后的回调
     */

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onPaySucEvent(PaySuccessEvent event) {
        // Runs on the main thread; the paper request carries catcode and the event's order code
        // instead of buynum. catCode is empty until a details response has arrived.
        JSONObject object = new JSONObject();
        try {
            object.put("catid", catId);
            object.put("catcode", catCode);
            object.put("orderCode", event.getOrderCode());
            String body = object.toString();
            presenter.getTrainings(this, body,"未购买");
            //创建预加载任务
            preloadTask = new PreloadTask(SprintActivity.this, catId);
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onSprintDetails(SprintDetailsBean sprintDetailsBean, boolean initializing) {
        // initializing wins over everything: the button is grey and unclickable whatever
        // isDelement says. Otherwise isDelement decides between an enabled blue button and "no
        // sprint questions".
        ImageLoader.with(this).load(sprintDetailsBean.getData().getHistoryImg()).into(ivSprint);

        SprintDetailsBean.DataBean.QuestionExamBean questionExam = sprintDetailsBean.getData().getQuestionExam();
        buyNum = questionExam.getBuynum();
        questionType = questionExam.getQuestion_type();
        price = sprintDetailsBean.getData().getPrice();

        if (initializing) {
            tvSprintTest.setClickable(false);
            tvSprintTest.setBackgroundResource(R.color.color_999);
            tvSprintTest.setText("初始化，请稍后...");
        } else {
            if (sprintDetailsBean.getData().isDelement()) {
                tvSprintTest.setClickable(true);
                tvSprintTest.setBackgroundResource(R.color.color_blue);
                // For any questionType other than 1 or 2 the button is enabled but its text is
                // left as it was.
                switch (questionType) {
                    case 1:
                        tvSprintTest.setText("立即组卷(已购买)");
                        break;
                    case 2:
                        // The double is concatenated as Java prints it, so a price of 9.9 gives
                        // "立即组卷(￥9.9)" and a price of 10 gives "立即组卷(￥10.0)".
                        tvSprintTest.setText("立即组卷(￥" + sprintDetailsBean.getData().getPrice() + ")");
                        break;
                }
            } else {
                tvSprintTest.setClickable(false);
                tvSprintTest.setBackgroundResource(R.color.color_999);
                tvSprintTest.setText("暂无冲刺题");
            }
        }


        SprintDetailsBean.DataBean.ExamStrategyBean examStrategy = sprintDetailsBean.getData().getExamStrategy();
        examTitle = examStrategy.getTitle();
        catCode = examStrategy.getCatcode();

        // Exam rules and scores go to shared static fields and AppConfig.examMinutes, not to this
        // instance.
        pass = examStrategy.getPass();
        AppConfig.examMinutes = examStrategy.getExamtime();

        choiceValue = examStrategy.getChoiceValue();
        trueFalseValue = examStrategy.getTrueFalseValue();
        relatedValue = examStrategy.getRelatedValue();
        singleSentenceValue = examStrategy.getSingleSentenceValue();
        dialogValue = examStrategy.getDialogValue();
        dialogSValue = examStrategy.getDialogSValue();

        // The loading state is also cleared in onRequestEnd; both calls end the spinner started in
        // loadData.
        hideLoading();
    }

    @Override
    public void onOrderInit(OrderInitBean order) {
        // Only the exact text "success" opens the buy screen; any other message, such as
        // "Success", shows the failure toast.
        if (order.getMsg().equals("success")) {
            //进入直接买页面
            BuyOrderActivity.start(SprintActivity.this, order);
        } else {
            showToast("订单生成失败");
        }
    }

    @Override
    public void onTrainings(MoniTestBean bean) {
        // The total is set from the list size before execute, so a paper of 40 trainings gives the
        // task a total of 40.
        List<MoniTestBean.DataBean.TrainingsBean> trainings = bean.getData().getTrainings();
        preloadTask.setTotal(trainings.size());
        preloadTask.execute(trainings);
        preloadTask.setCallback(new PreloadTask.Callback() {
            @Override
            public void onComplete() {
                // Cancelling here marks the task as cancelled, so onDestroy skips both its cancel
                // and its release once this callback has run.
                preloadTask.cancel(true);

                RefreshEvent event = new RefreshEvent();
                EventBus.getDefault().post(event);

                // Passes catId, buyNum and examTitle from the last details response, then finishes
                // so the user returns past this screen.
                SprintTestActivity.start(SprintActivity.this, catId, buyNum, examTitle, "冲刺");
                finish();
            }
        });
    }

    @Override
    public void onResult(String msg) {
        // Any failure message ends the pending paper request: the task is stopped and dropped so
        // the next tap can start over.
        showToast(msg);
        // Null when no paper request has been made yet; cleared so the paper can be asked for again.
        if (preloadTask != null) {
            preloadTask.stop();
            preloadTask = null;
        }
    }

    @Override
    public void onRequestStart() {
    }

    @Override
    public void onRequestEnd() {
        hideLoading();
    }

    @Override
    public void showHistory(HistorySprintBean historyBean) {
    }

    @Override
    public void showQuestions(SprintHisQueBean sprintHisQueBean) {
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Only a task still running is cancelled and released; one already cancelled in onComplete
        // is left alone.
        if (preloadTask != null && !preloadTask.isCancelled()) {
            preloadTask.cancel(true);
            preloadTask.release();
        }
        EventBus.getDefault().unregister(this);
    }
}
