/*
 * Shows a category's past exam results as a list and a line chart. When the local report store
 * already has entries for the category, they are shown directly. Otherwise the results are
 * requested from the exam service, saved to the store in one transaction, then read back and shown
 * the same way. cachedRecords feeds the list in reversed store order, chartRecords feeds the chart
 * in store order, and remoteRecords holds the fetched server data. The request's Disposable is
 * kept so that onDestroy can cancel it.
 */
package com.solterix.seafarer.trainning.ui.test;

import android.app.Activity;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.solterix.seafarer.trainning.MyApplication;
import com.solterix.seafarer.trainning.R;
import com.solterix.seafarer.trainning.adapter.ReportAdapter;
import com.solterix.seafarer.trainning.base.BaseActivity;
import com.solterix.seafarer.trainning.bean.DBReportBean;
import com.solterix.seafarer.trainning.bean.ReportBean;
import com.github.mikephil.charting.charts.LineChart;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

import unnamed.AppUtils;
import unnamed.ChartUtils;
import unnamed.DaoManager;
import unnamed.HttpRequest;
import unnamed.HttpResponse;
import unnamed.IoScheduler;
import unnamed.JsonParser;
import com.github.mikephil.charting.data.LineData;
import unnamed.MainScheduler;
import unnamed.ReportRepository;
import unnamed.RecyclerViewUtils;
import unnamed.RequestSerializer;
import unnamed.ResponseParser;
import unnamed.ResultConsumer;
import unnamed.ResultObserver;
import unnamed.Disposable;
import unnamed.UserDataUtil;

public class ReportActivity extends BaseActivity {

    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.rec_report)
    RecyclerView recReport;
    private long catId = 0;
    @BindView(R.id.line_chart)
    LineChart lineChart;
    private ReportAdapter adapter;
    /**
     * The list shown by the adapter: the store's records in reverse order.
     */
    private List<DBReportBean> cachedRecords = new ArrayList<>();
    /**
     * Records for the chart, in store order.
     */
    private List<DBReportBean> chartRecords = new ArrayList<>();
    /**
     * Server results, reversed before they are saved.
     */
    private List<ReportBean.DataBean> remoteRecords = new ArrayList<>();
    private Disposable reportRequest;

    public static void start(Activity activity, long catId) {
        Intent intent = new Intent(activity, ReportActivity.class);
        intent.putExtra("catid", catId);
        activity.startActivity(intent);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_report;
    }

    @Override
    protected void initView() {
        // Falls back to the current catId, 0, when the extra is missing.
        catId = getIntent().getLongExtra("catid", catId);
    }

    @Override
    protected void initData() {
        tvTitle.setText("成绩报告");
        RecyclerViewUtils.setupLinearLayout(this, recReport, false);
    }

    @Override
    protected void initListener() {
        // Local records take priority, and the server is asked only when none exist for the
        // category.
        if (ReportRepository.findByCourseId(catId).size() > 0) {
            showCachedRecords();
        } else {
            JSONObject obj = new JSONObject();
            try {
                obj.put("catid", catId);
                requestReport(String.valueOf(obj));
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }
    }

    private void showCachedRecords() {
        // Appends to the existing list and then reverses it: stored records r1, r2, r3 are shown
        // as r3, r2, r1.
        cachedRecords.addAll(ReportRepository.findByCourseId(catId));
        Collections.reverse(cachedRecords);
        adapter = new ReportAdapter(cachedRecords);
        recReport.setAdapter(adapter);
        showChart();
    }

    private void showChart() {
        lineChart.setDescription("时间");
        ChartUtils.setLegendLabel1("成绩");
        // If building the chart data throws ParseException, chartData stays null and
        // styleLineChart receives null.
        LineData chartData = null;
        try {
            // Reads the store again rather than reusing cachedRecords, which has been reversed.
            chartRecords.addAll(ReportRepository.findByCourseId(catId));
            chartData = ChartUtils.buildReportChartData(chartRecords);
        } catch (ParseException e) {
            e.printStackTrace();
        }
        ChartUtils.styleLineChart(lineChart, chartData, this);
    }

    @OnClick(R.id.rl_left)
    public void onViewClicked() {
        finish();
    }

    private void requestReport(String body) {
        // The request runs on the IO scheduler and its result is delivered on the main thread, so
        // the callbacks below may touch views.
        HttpRequest.get("https://exam-service.example/api/vn1/exam/select")
                .addHeader("Authorization", MyApplication.getToken())
                .setBody(body)
                .setSerializer(new RequestSerializer())
                .setParser(new ResponseParser())
                .subscribeOn(IoScheduler.get())
                .doOnSubscribe(new ResultConsumer<Disposable>() {
                    @Override
                    public void accept(Disposable disposable) throws Exception {
                        // Loading appears when the request is subscribed, and it is hidden on
                        // success or error.
                        showLoading();
                    }
                })
                .observeOn(MainScheduler.get())
                .subscribe(new ResultObserver() {
                    @Override
                    public void onNext(Object o) {
                        onResponse((HttpResponse<String>) o);
                    }

                    public void onResponse(HttpResponse<String> response) {
                        hideLoading();
                        ReportBean bean = new JsonParser()
                                .parse(response.getBody(), ReportBean.class);
                        // Only a msg of "success" saves anything; any other reply leaves the
                        // screen empty, with loading already hidden.
                        if (bean.getMsg().equals("success")) {
                            remoteRecords.addAll(bean.getData());
                            // Because the list is reversed before saving, the server's last item
                            // is stored first, and showCachedRecords reverses again for display.
                            Collections.reverse(remoteRecords);
                            // store the fetched reports locally in one transaction
                            DaoManager.getInstance().getDaoSession().runInTx(new Runnable() {
                                @Override
                                public void run() {
                                    for (int i = 0; i < remoteRecords.size(); i++) {
                                        ReportBean.DataBean dataBean = remoteRecords.get(i);
                                        // createtime is formatted as a date and time. ctime is
                                        // multiplied by 1000, so it is treated as seconds and
                                        // passed as milliseconds to the same formatter
                                        // CompleteActivity uses for elapsed time.
                                        String examTime = AppUtils.formatTime(dataBean.getCreatetime(), new SimpleDateFormat("yyyy-MM-dd  HH:mm:ss"));
                                        String time = AppUtils.formatTime(dataBean.getCtime() * 1000);
                                        // The score is stored as text, the same form
                                        // CompleteActivity saves.
                                        UserDataUtil.saveReport(catId, dataBean.getScore() + "", time, examTime);
                                    }
                                }
                            });
                            // After saving, the display reads the reports back from the store, so
                            // the list and chart match what was written.
                            showCachedRecords();
                        }
                    }

                    @Override
                    public void onError(Throwable throwable) {
                        // An error only hides the loading; nothing is shown and the request is not
                        // retried.
                        hideLoading();
                    }

                    @Override
                    public void onComplete() {

                    }

                    @Override
                    public void onSubscribe(Disposable disposable) {
                        // Kept so that onDestroy can cancel the request.
                        reportRequest = disposable;
                    }
                });
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // An answer arriving after this would touch the unbound views.
        if (reportRequest != null) {
            reportRequest.dispose();
        }
    }
}
