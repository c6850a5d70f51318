/*
 * Shows the summary of one past sprint test, built from the extras that `start` puts on the
 * intent: title, test style, times, score, accuracy and wrong-answer count. From this screen the
 * user can go back, continue sprinting in `SprintActivity`, or reopen the questions. With tag
 * "历史", reopening asks `SprintPresenter` for the paper, and `showQuestions` hands the reply to a
 * `ReportTask`; when that task finishes it opens `SprintTestActivity` and closes this screen. With
 * tag "冲刺", reopening goes to `SprintTestActivity` directly. The activity subscribes to EventBus
 * from `onCreate` to `onDestroy`, and any `SprintEvent` closes it.
 */
package com.solterix.seafarer.trainning.ui.sprint.history;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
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
import com.solterix.seafarer.trainning.ui.sprint.SprintActivity;
import com.solterix.seafarer.trainning.ui.sprint.SprintTestActivity;

import java.text.SimpleDateFormat;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.json.JSONException;
import org.json.JSONObject;

import unnamed.AppUtils;
import unnamed.ReportTask;
import unnamed.SprintEvent;
import unnamed.SprintPresenter;
import unnamed.SprintView;

public class HisReportActivity extends BaseActivity implements SprintView{
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.tv_his_title)
    TextView tvHisTitle;
    @BindView(R.id.tv_test_style)
    TextView tvTestStyle;
    @BindView(R.id.tv_pot_time)
    TextView tvPotTime;
    @BindView(R.id.tv_re_time)
    TextView tvReTime;
    @BindView(R.id.tv_fen)
    TextView tvFen;
    @BindView(R.id.tv_right_lv)
    TextView tvRightLv;
    @BindView(R.id.tv_error_num)
    TextView tvErrorNum;
    @Override
    public int getLayoutId() {
        return R.layout.activity_his_report;
    }
    /**
     * Created in `initData`, so the "历史" branch of `onViewClicked` depends on `initData` having
     * run.
     */
    private SprintPresenter presenter;
    private ReportTask reportTask;

    /**
     * These defaults are overwritten in `initView`; `getStringExtra` returns null for a missing
     * key, so `sprintName`, `tag` and `scale` can end up null rather than "".
     */
    private long catId = 0;
    private String sprintName = "";
    private String tag = "";
    private long putTime = 0;
    private long usedTime = 0;
    private double score = 0;
    private String scale = "";
    private int errorNum=0;
    private int buyNum=0;
    /**
     * Keys here must match those read in initView. FLAG_ACTIVITY_REORDER_TO_FRONT brings an
     * existing instance to the front instead of creating one, and its getIntent() then still holds
     * the earlier extras.
     */
    public static void start(Activity context,long catId,String tag,
                            String sprintName,
                            long putTime,
                            long usedTime,
                            double score,
                            String scale,
                            int errorNum,
                            int buyNum){
        Intent intent=new Intent(context, HisReportActivity.class);
        intent.addFlags(Intent.FLAG_ACTIVITY_REORDER_TO_FRONT);
        intent.putExtra("catid",catId);
        intent.putExtra("name",sprintName);
        intent.putExtra("tag",tag);
        intent.putExtra("putTime",putTime);
        intent.putExtra("endTime",usedTime);
        intent.putExtra("fen",score);
        intent.putExtra("scale",scale);
        intent.putExtra("error",errorNum);
        intent.putExtra("buyNum",buyNum);
        context.startActivity(intent);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {

        super.onCreate(savedInstanceState);
        // Registration here is paired with `unregister` in `onDestroy`; between the two,
        // `onSprintEvent` can finish the screen at any time.
        EventBus.getDefault().register(this);
    }
    @Override
    public void initView() {
        // `initData` reads these fields, so this method must run before it.
        sprintName = getIntent().getStringExtra("name");
        catId = getIntent().getLongExtra("catid",0);
        tag = getIntent().getStringExtra("tag");
        putTime = getIntent().getLongExtra("putTime",0);
        // The "endTime" key carries the used time, not an end time.
        usedTime = getIntent().getLongExtra("endTime",0);
        score = getIntent().getDoubleExtra("fen",0);
        scale = getIntent().getStringExtra("scale");
        errorNum = getIntent().getIntExtra("error",0);
        buyNum = getIntent().getIntExtra("buyNum",0);
    }
    @Override
    public void initData() {
        tvTitle.setText("试题详情");
        // The part before the first "-" is the test style and the part after it is the title;
        // "a-b-c" shows only "b", and a name without a second part shows it as the title too.
        String[] split = sprintName.split("-");
        tvHisTitle.setText(split.length > 1 ? split[1] : split[0]);
        tvTestStyle.setText(split[0]);
        // putTime is formatted with an explicit pattern, while usedTime uses formatTime's own
        // default.
        tvPotTime.setText(AppUtils.formatTime(putTime,new SimpleDateFormat("yyyy-MM-dd HH:mm:ss")));
        tvReTime.setText(AppUtils.formatTime(usedTime));
        // String concatenation of a double always shows a decimal part: a score of 85 is shown as
        // "85.0".
        tvFen.setText(score+"");
        tvRightLv.setText(scale);
        // The count is embedded in the text, so 3 wrong answers gives "错题3道，快来回顾".
        tvErrorNum.setText("错题"+errorNum+"道，快来回顾");
        // The presenter is built after the views are filled; this screen passes itself as both
        // arguments, so replies arrive through the `SprintView` callbacks below.
        presenter = new SprintPresenter(this, this);

    }

    @Override
    public void initListener() {

    }

    @Override
    public void onRequestStart() {

    }

    @Override
    public void onRequestEnd() {

    }
    /**
     * Runs on the main thread and finishes on any `SprintEvent`, whatever it contains.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onSprintEvent(SprintEvent sprintEvent){
        finish();
    }
    @OnClick({R.id.rl_left, R.id.ll_his_test, R.id.tv_go_on})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.rl_left:
                //返回
                finish();
                break;
            case R.id.ll_his_test:
                // The tag must match one of these strings exactly; any other value makes the tap
                // do nothing.
                switch (tag){
                    case "历史":
                        // A paper already asked for: another tap would run the same task twice.
                        if (reportTask!=null) break;
                        try{
                            JSONObject para = new JSONObject();
                            para.put("catid", catId);
                            para.put("buynum",buyNum);
                            String paras = String.valueOf(para);
                            presenter.loadHistoryQuestions(this,paras);
                            // The task is assigned after the request is sent. showQuestions and
                            // onResult use it; onResult clears it so the paper can be asked for again.
                            reportTask = new ReportTask(this,catId);
                        }catch (JSONException e){
                            e.printStackTrace();
                        }
                        break;
                    case "冲刺":
                        // The retest is opened with "历史" as its last argument, whatever this
                        // screen's own tag is.
                        SprintTestActivity.start(this,catId,buyNum,sprintName,"历史");
                        //重新测试
                        break;
                }
                break;
            case R.id.tv_go_on:
                //继续冲刺
                SprintActivity.start(this,catId);
                break;
        }
    }


    @Override
    public void showHistory(HistorySprintBean historyBean) {

    }

    @Override
    public void onSprintDetails(SprintDetailsBean sprintDetailsBean, boolean initializing) {
    }

    @Override
    public void onOrderInit(OrderInitBean order) {
    }

    @Override
    public void onTrainings(MoniTestBean bean) {
    }

    @Override
    public void showQuestions(SprintHisQueBean sprintHisQueBean) {
        // The total is set from the question count before `execute`, so the task knows its size
        // when it starts.
        List<SprintHisQueBean.DataBean.QuestionsBean> questions = sprintHisQueBean.getData().getQuestions();
        reportTask.setTotal(questions.size());
        reportTask.execute(sprintHisQueBean.getData());
        // The listener is attached after `execute` has been called on the task.
        reportTask.setOnFinishListener(new ReportTask.OnFinishListener() {
            @Override
            public void onFinished() {
                // Cancelling the task here marks it cancelled, so the check in `onDestroy` skips
                // `cancel` and `release` on this path.
                reportTask.cancel(true);
                SprintTestActivity.start(HisReportActivity.this,catId,buyNum,sprintName,"历史");
                finish();
            }
        });
    }

    @Override
    public void onResult(String msg) {
        // Every message is shown as a toast. A pending task is told of the error and then dropped.
        showToast(msg);
        if (reportTask!=null){
            reportTask.onError();
            reportTask=null;
        }
    }
    @Override
    public void onDestroy() {
        super.onDestroy();
        // Only a task that is still live is cancelled and released; a task that `onResult` already
        // cleared is null here.
        if (reportTask!=null&&!reportTask.isCancelled()){
            reportTask.cancel(true);
            reportTask.release();
        }
        EventBus.getDefault().unregister(this);
    }
}
