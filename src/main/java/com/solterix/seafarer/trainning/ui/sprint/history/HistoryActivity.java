/*
 * Lists the past sprint records of one category and opens the report of a tapped record.
 * `initData` reads `catId` from the intent, and `initListener` then creates the presenter and asks
 * for the history with a JSON body holding `catId`. The reply arrives in `showHistory`, which
 * keeps only records of question type 2, shows them through `HistoryAdapter`, and on a tap
 * computes the accuracy and starts `HisReportActivity` with tag "历史". An empty filtered list, or a
 * failure message naming the history list, shows the empty panel instead. A loading indicator
 * spans each request, and any `SprintEvent` closes the screen.
 */
package com.solterix.seafarer.trainning.ui.sprint.history;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.solterix.seafarer.trainning.R;
import com.solterix.seafarer.trainning.adapter.HistoryAdapter;
import com.solterix.seafarer.trainning.base.BaseActivity;
import com.solterix.seafarer.trainning.bean.HistorySprintBean;
import com.solterix.seafarer.trainning.bean.MoniTestBean;
import com.solterix.seafarer.trainning.bean.OrderInitBean;
import com.solterix.seafarer.trainning.bean.SprintDetailsBean;
import com.solterix.seafarer.trainning.bean.SprintHisQueBean;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.json.JSONException;
import org.json.JSONObject;

import unnamed.AppUtils;
import unnamed.RecyclerViewUtils;
import unnamed.SprintEvent;
import unnamed.SprintPresenter;
import unnamed.SprintView;

public class HistoryActivity extends BaseActivity implements SprintView{
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.rec_history)
    RecyclerView recHistory;
    @BindView(R.id.in_empty)
    LinearLayout inEmpty;
    @BindView(R.id.tv_empty_tip)
    TextView tvEmptyTip;
    @BindView(R.id.tv_empty)
    TextView tvEmpty;
    @Override
    public int getLayoutId() {
        return R.layout.activity_history;
    }
    private long catId;
    private SprintPresenter presenter;
    private HistoryAdapter historyAdapter;
    /**
     * One list instance is reused for the life of the screen: it is refilled by `showHistory`,
     * handed to the adapter, and indexed by the item click handler.
     */
    private List<HistorySprintBean.DataBean> historyList = new ArrayList<>();
    public static void start(Activity context,long catId){
        Intent intent = new Intent(context, HistoryActivity.class);
        intent.addFlags(Intent.FLAG_ACTIVITY_REORDER_TO_FRONT);
        intent.putExtra("catid",catId);
        context.startActivity(intent);
    }


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        EventBus.getDefault().register(this);
    }
    @Override
    public void initData() {
        // `initListener` sends this value to the server, so it relies on this method running
        // first.
        catId = getIntent().getLongExtra("catid",0);

    }
    @Override
    public void initView() {
        tvTitle.setText("终极冲刺记录");
        RecyclerViewUtils.setupLinearLayout(this,recHistory,false);
    }
    @Override
    public void initListener() {
        presenter = new SprintPresenter(this,this);
        try{
            JSONObject para = new JSONObject();
            // The key here is "cid", while the question request in `HisReportActivity` uses
            // "catid".
            para.put("cid",catId);
        String paras = String.valueOf(para);
        // Results come back through `showHistory` on success and through `onResult` with a message
        // on failure.
        presenter.loadHistory(this,paras);
        }catch (JSONException e){
            e.printStackTrace();
        }

    }

    @OnClick({R.id.rl_left, R.id.tv_empty})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.rl_left:
                finish();
                break;
            // The empty-panel button and the back button both just close the screen.
            case R.id.tv_empty:
                finish();
                break;
        }
    }

    @Override
    public void showHistory(HistorySprintBean historyBean) {
        // Clearing first means a repeated reply replaces the rows instead of adding to them.
        historyList.clear();
        for (int i = 0; i < historyBean.getData().size(); i++) {
            HistorySprintBean.DataBean dataBean = historyBean.getData().get(i);
            // Only type 2 records are kept: of five records with two of type 2, two rows are
            // shown.
            if (dataBean.getQuestion_type()==2){
                historyList.add(dataBean);
            }
        }
        if (historyList.size()>0){
            recHistory.setVisibility(View.VISIBLE);
            // A new adapter is built on every reply, on the same list, so list positions and row
            // positions match.
            historyAdapter = new HistoryAdapter(historyList);
            historyAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
                @Override
                public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                    HistorySprintBean.DataBean dataBean = historyList.get(position);
                    // Float division: rnum 8 of num 10 gives "80.0" before formatDecimal, and then
                    // "%" is appended. A num of 0 gives NaN or Infinity rather than an exception.
                    String scale = AppUtils.formatDecimal(dataBean.getRnum()/(float)dataBean.getNum()*100+"")+"%";
                    // The arguments map as follows: the record title becomes `sprintName`,
                    // `updatetime` is passed unchanged as `putTime`, and `ctime` is multiplied by
                    // 1000 as `usedTime` (90 becomes 90000).
                    HisReportActivity.start(HistoryActivity.this,
                            catId,
                            "历史",
                            dataBean.getTitile(),
                            dataBean.getUpdatetime(),
                            dataBean.getCtime()*1000,
                            dataBean.getScore(),
                            scale,
                            dataBean.getWnum(),
                            dataBean.getBuynum());
                }
            });
            recHistory.setAdapter(historyAdapter);
        }else {
            // The empty panel keeps the tip text that the layout gives it here; only `onResult`
            // replaces that text.
            recHistory.setVisibility(View.GONE);
            inEmpty.setVisibility(View.VISIBLE);
        }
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

    }

    @Override
    public void onRequestStart() {
        showLoading();
    }

    @Override
    public void onRequestEnd() {
        hideLoading();
    }

    @Override
    public void onResult(String msg) {
        // Only messages containing "历史记录列表" switch the screen to the failure state; any other
        // message is ignored and no toast is shown.
        if (msg.contains("历史记录列表")){
            recHistory.setVisibility(View.GONE);
            tvEmptyTip.setText("历史记录获取失败");
            // The button inside the empty panel is hidden in the failure state.
            tvEmpty.setVisibility(View.GONE);
            inEmpty.setVisibility(View.VISIBLE);
        }
    }
    @Override
    public void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }
    /**
     * Runs on the main thread; registration spans `onCreate` to `onDestroy`.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public  void onSprintEvent(SprintEvent event){
        finish();
    }
}
