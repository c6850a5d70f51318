/*
 * Lists the chapters of AppConfig.cat5List and opens TestActivity for the chapter the user taps.
 * For the "未做新题" mode, it first asks NewsNumPresenter for per-chapter counts, writes them into the
 * shared chapter objects, and only then builds the list. When a chapter is tapped, startPractice
 * checks the local QuestionRepository. If the needed questions are missing, requestQuestions asks
 * QuestionPresenter for them and onQuestionsLoaded saves them through a QuestionSaveTask before
 * launching the test. The selected chapter fields set on tap are read later by startPractice,
 * requestQuestions and the save task's finish callback.
 */
package com.solterix.seafarer.trainning.ui.train;

import android.app.Activity;
import android.content.Intent;
import android.os.AsyncTask;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.solterix.seafarer.trainning.R;
import com.solterix.seafarer.trainning.adapter.ListenerSpeakAdapter;
import com.solterix.seafarer.trainning.base.BaseActivity;
import com.solterix.seafarer.trainning.bean.ArrayBean;
import com.solterix.seafarer.trainning.bean.ClassifyBean;
import com.solterix.seafarer.trainning.bean.NewsNumBean;
import com.solterix.seafarer.trainning.bean.QuestionBean;
import com.solterix.seafarer.trainning.ui.login.LoginActivity;
import com.solterix.seafarer.trainning.ui.test.TestActivity;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

import unnamed.AppConfig;
import unnamed.LoadingDialog;
import unnamed.JsonParser;
import unnamed.QuestionRepository;
import unnamed.NewsNumView;
import unnamed.NewsNumPresenter;
import unnamed.QuestionSaveTask;
import unnamed.RecyclerViewUtils;
import unnamed.ResetDialog;
import unnamed.QuestionPresenter;
import unnamed.QuestionView;

public class ListenerSpeakActivity extends BaseActivity implements NewsNumView,QuestionView{
    private String title = "";
    private long catId = 0;
    /**
     * tag picks the branch in startPractice, while mTag picks the loading mode in initListener and
     * is passed to the adapter and to most TestActivity launches.
     */
    private String tag = "";
    private String mTag = "";
    private List<String> numList;
    /**
     * This is the same list object as AppConfig.cat5List, so question counts set in
     * onNewsNumLoaded change the shared chapter objects.
     */
    private List<ClassifyBean.DataBean.CAT5Bean> catList;

    private NewsNumPresenter chapterPresenter;
    private ListenerSpeakAdapter adapter;
    @BindView(R.id.tv_title)
    TextView tvTitle;

    @BindView(R.id.rcy_practice)
    RecyclerView rcyPractice;

    private QuestionPresenter questionPresenter;
    /**
     * These fields are filled by the item click and read by startPractice, requestQuestions and
     * the save task's onFinish, which all act on the last tapped chapter.
     */
    private long selectedCid = 0;
    private String selectedName = "";
    private int selectedQuestionNum = 0;
    private QuestionSaveTask questionTask;
    private LoadingDialog loadingDialog;

    /**
     * These extra keys must match those read in initView.
     */
    public static void start(Activity activity, String title, long catId, String tag, String mTag) {
        Intent intent = new Intent(activity, ListenerSpeakActivity.class);
        intent.putExtra("title", title);
        intent.putExtra("catid", catId);
        intent.putExtra("tag", tag);
        intent.putExtra("mTag", mTag);
        activity.startActivity(intent);
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_practice;
    }

    @Override
    public void initView() {
        title = getIntent().getStringExtra("title");
        // When the extra is missing, catId stays 0, and that value is what gets sent to the count
        // request and to QuestionSaveTask.
        catId = getIntent().getLongExtra("catid", 0);
        tag = getIntent().getStringExtra("tag");
        mTag = getIntent().getStringExtra("mTag");
    }

    @Override
    public void initData() {
        tvTitle.setText(title);
        questionPresenter = new QuestionPresenter(this, this);
        loadingDialog = new LoadingDialog(this, true);
        catList = AppConfig.cat5List;
        RecyclerViewUtils.setupLinearLayout(this, rcyPractice, false);
        // initListener uses chapterPresenter and loadingDialog, so they must be created here
        // before it runs.
        chapterPresenter = new NewsNumPresenter(this, this);
    }

    @Override
    public void initListener() {
        // In this mode the list is built only after the counts arrive, in onNewsNumLoaded. Every
        // other mode builds it immediately from the counts already stored in the chapter objects.
        switch (mTag) {
            case "未做新题": {
                if (loadingDialog != null)
                    loadingDialog.show();
                // The request body is a JSON object holding only the parent catid, for example
                // {"catid":12}.
                JSONObject params = new JSONObject();
                try {
                    params.put("catid", catId);
                    String jsonData = String.valueOf(params);
                    chapterPresenter.requestNewsNum(ListenerSpeakActivity.this, jsonData);
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
            break;
            default:
                initAdapter();
        }
    }
    /**
     * 课程列表点击
     */
    private void initAdapter() {
        // The adapter is a new instance on each call, so calling this again from onNewsNumLoaded
        // replaces the earlier one on the RecyclerView.
        if (catList != null) {
            adapter = new ListenerSpeakAdapter(catList,mTag);
            rcyPractice.setAdapter(adapter);
        }
        //重置
        adapter.setOnClickTrainListener(new ListenerSpeakAdapter.OnTrainClickListener() {
            @Override
            public void onTrainClick(long cid, String cName) {
                // A user who is not logged in gets a prompt and the login screen, and no reset
                // dialog is built.
                if (!AppConfig.isLogin()) {
                    showToast("请先登陆");
                    startActivity(new Intent(ListenerSpeakActivity.this, LoginActivity.class));
                    return;
                }
                //重置
                ResetDialog resetDialog = new ResetDialog.Builder()
                        .context(ListenerSpeakActivity.this)
                        .cid(cid)
                        .name(cName)
                        .build();
                // After a successful reset, the list is redrawn so the rows show the chapter's new
                // state.
                resetDialog.setOnResetListener(new ResetDialog.OnResetListener() {
                    @Override
                    public void onResetSuccess() {
                        showToast("重置成功");
                        if (adapter != null) {
                            adapter.notifyDataSetChanged();
                        }
                    }

                    @Override
                    public void onResetFail() {
                        showToast("重置失败");
                    }
                });
            }
        });
        //点击课程
        adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // position indexes catList directly, because the adapter was created over that
                // same list.
                selectedCid = catList.get(position).getCid();
                selectedName = catList.get(position).getCname();
                selectedQuestionNum = catList.get(position).getQuestionNum();
                startPractice();
            }
        });
    }

    private void startPractice() {
        //列表点击
        switch (tag) {
            case "复习错题":
                // Type codes 1, 2 and 3 select the wrong-answer, favourite and uncertain records
                // for the chapter. Each review branch needs at least one such record, and fetches
                // the chapter's questions first when none are stored locally.
                if (QuestionRepository.findByCidAndType(selectedCid, 1).size() > 0) {
                    //如果有错题，检查本地是否有该课程题目,没有题目获取题目
                    if (QuestionRepository.findByCid(selectedCid).size() == 0)
                        requestQuestions();
                    else {
                        if (loadingDialog != null)
                            loadingDialog.show();
                        // The loading dialog stays up while TestActivity opens, and onStop
                        // dismisses it once this activity is covered.
                        TestActivity.start(ListenerSpeakActivity.this, selectedCid, selectedName, mTag);
                    }
                } else {
                    showToast("该章暂无错题");
                }
                break;
            case "复习收藏":
                if (QuestionRepository.findByCidAndType(selectedCid, 2).size() > 0) {
                    //如果有收藏，检查本地是否有该课程题目,没有题目获取题目
                    if (QuestionRepository.findByCid(selectedCid).size() == 0)
                        requestQuestions();
                    else {
                        if (loadingDialog != null)
                            loadingDialog.show();
                        TestActivity.start(ListenerSpeakActivity.this, selectedCid, selectedName, mTag);
                    }
                } else {
                    showToast("该章暂无收藏试题");
                }
                break;
            case "复习不确定":
                if (QuestionRepository.findByCidAndType(selectedCid, 3).size() > 0) {
                    //如果有不确定题目，检查本地是否有该课程题目,没有题目获取题目
                    if (QuestionRepository.findByCid(selectedCid).size() == 0)
                        requestQuestions();
                    else {
                        if (loadingDialog != null)
                            loadingDialog.show();
                        TestActivity.start(ListenerSpeakActivity.this, selectedCid, selectedName, mTag);
                    }
                } else {
                    showToast("该章暂无不确定试题");
                }
                break;
            case "章节练习":
            case "章节测试":
                // The local question count must equal the server count. For example, 20 stored and
                // 20 reported opens the test, while 15 stored and 20 reported fetches again. When
                // both are 0 the counts match and TestActivity still opens, so the "no questions"
                // toast appears only when the counts differ and the server count is 0 or less.
                if (QuestionRepository.findByCid(selectedCid).size() == selectedQuestionNum) {
                    //数据库题目数量与服务器题目数量匹配,进入练习,不匹配的话重新获取
                    switch (tag) {
                        case "章节练习":
                            TestActivity.start(ListenerSpeakActivity.this, selectedCid, selectedName, "章节练习");
                            break;
                        case "章节测试":
                            // A chapter test gets the suffix "--章节测试" on its title, while a
                            // practice run keeps the bare chapter name.
                            TestActivity.start(ListenerSpeakActivity.this, selectedCid, selectedName + "--章节测试", "章节测试");
                            break;
                    }
                } else if (selectedQuestionNum > 0) {
                    requestQuestions();
                } else {
                    showToast("该章没有习题");
                }
                break;
        }
    }

    @OnClick({R.id.rl_left})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.rl_left:
                finish();
                break;
        }
    }

    /**
     * The request names only the selected chapter, as a one-element catids list. Any exception is
     * printed and swallowed, which leaves the user on this screen.
     */
    private void requestQuestions() {
        try {
            ArrayBean arrayBean = new ArrayBean();
            List<Long> list = new ArrayList<>();
            list.add(selectedCid);
            arrayBean.setCatids(list);
            String jsonData = new JsonParser().toJson(arrayBean);
            questionPresenter.requestQuestions(ListenerSpeakActivity.this, jsonData);
            // A new task is created for each request because an AsyncTask can be executed only
            // once. It is built with the parent catId, not the selected chapter id.
            questionTask = new QuestionSaveTask(ListenerSpeakActivity.this, catId);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // The repository is reloaded before the rows are redrawn, so they render from fresh data
        // after returning from a test or reset.
        QuestionRepository.reload();
        if (adapter != null)
            adapter.notifyDataSetChanged();
    }

    @Override
    public void onStop() {
        super.onStop();
        if (loadingDialog != null)
            loadingDialog.dismiss();
        if (questionTask != null)
            questionTask.dismissProgress();
    }

    @Override
    public void onQuestionsLoaded(QuestionBean questionBean) {
        List<QuestionBean.DataBean> list = questionBean.getData();
        // A response with no data list is ignored, so nothing is saved and no test opens.
        if (null == list) return;
        if (questionTask != null) {
            questionTask.setTotal(list.size());
            // The questions are saved on the shared thread pool. When saving finishes, the test
            // opens for the chapter that was selected at that moment.
            questionTask.executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR, list);
            questionTask.setOnFinishListener(new QuestionSaveTask.OnFinishListener() {
                @Override
                public void onFinish() {
                    TestActivity.start(ListenerSpeakActivity.this, selectedCid, selectedName, mTag);
                }
            });
        }
    }

    @Override
    public void showQuestions(QuestionBean questionBean) {
    }

    @Override
    public void onResult(String message) {
    }

    @Override
    public void onRequestEnd() {
        // stopLoading is called on the save task when the network request ends.
        if (questionTask != null)
            questionTask.stopLoading();
    }

    @Override
    public void onNewsNumLoaded(NewsNumBean newsNumBean) {
        numList = newsNumBean.getData();
        for (int i = 0; i < numList.size(); i++) {
            // Each entry has the form "cid_count". For example, "105_30" sets questionNum to 30 on
            // every chapter whose cid is 105. An entry without an underscore, or with a
            // non-numeric part, throws.
            String[] parts = numList.get(i).split("_");
            long cid = Long.valueOf(parts[0]);
            int num = Integer.valueOf(parts[1]);
            for (int j = 0; j < catList.size(); j++) {
                if (cid == catList.get(j).getCid()) {
                    catList.get(j).setQuestionNum(num);
                }
            }
        }
        // The adapter is built only now, so the rows show the counts just written.
        initAdapter();
        if (loadingDialog != null)
            loadingDialog.dismiss();
    }

    @Override
    public void onRequestStart() {

    }


    @Override
    public void onDestroy() {
        super.onDestroy();
        // cancel(true) also interrupts a running save, which keeps the finish callback from
        // opening a test after this activity is gone.
        if (null != questionTask && !questionTask.isCancelled()) {
            questionTask.cancel(true);
            questionTask = null;
        }
    }

}
