/*
 * Lists the child categories of one parent category and, when a row is tapped, opens the test
 * screen for that chapter or explains why it cannot. newInstance stores the parent id, tab index
 * and train type as arguments. initData reads them and turns train type plus tab into a status
 * label, and initListener asks the practice presenter for the categories. onClassifyLoaded filters
 * them by parent and installs a click handler that checks login and local repository counts before
 * starting TestActivity. If a purchased chapter has no undone questions stored, the handler
 * requests them from the server; showQuestions then saves them on a worker thread and opens the
 * test.
 */
package com.solterix.seafarer.trainning.fragment.train;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;

import butterknife.BindView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.solterix.seafarer.trainning.R;
import com.solterix.seafarer.trainning.adapter.TrainAdapter;
import com.solterix.seafarer.trainning.base.BaseFragment;
import com.solterix.seafarer.trainning.bean.ArrayBean;
import com.solterix.seafarer.trainning.bean.ClassifyBean;
import com.solterix.seafarer.trainning.bean.DBExercisesBean;
import com.solterix.seafarer.trainning.bean.QuestionBean;
import com.solterix.seafarer.trainning.service.DownCourseService;
import com.solterix.seafarer.trainning.ui.buy.BuyCourseActivity;
import com.solterix.seafarer.trainning.ui.login.LoginActivity;
import com.solterix.seafarer.trainning.ui.test.TestActivity;
import com.solterix.seafarer.trainning.ui.train.TrainActivity;

import java.util.ArrayList;
import java.util.List;

import unnamed.ExercisesRepository;
import unnamed.ReviewRepository;
import unnamed.TemporaryBeanRepository;
import unnamed.TestBeanRepository;
import unnamed.DaoManager;
import unnamed.RecyclerViewUtils;
import unnamed.PracticePresenter;
import unnamed.PracticeView;
import unnamed.QuestionPresenter;
import unnamed.QuestionView;
import unnamed.UserDataUtil;
import unnamed.LoadingDialog;
import unnamed.JsonParser;

/**
 * Acts as the view for both presenters created in initData, which call back into onClassifyLoaded,
 * showQuestions and the request start and end hooks.
 */
public class TrainFragment extends BaseFragment implements PracticeView, QuestionView {

    /**
     * Argument keys written by newInstance and read back by initData; the two must keep using the
     * same keys.
     */
    private static String idArgKey = "ARG_PARAM1";
    private static String indexArgKey = "ARG_PARAM2";
    private static String titleArgKey = "ARG_PARAM3";

    @BindView(R.id.rec_train)
    RecyclerView recTrain;

    private PracticePresenter presenter;
    private LoadingDialog loadingDialog;

    private TrainAdapter adapter;

    /**
     * Filters the CAT_4 categories, is stored as the parent id on every saved exercise, and goes
     * to DownCourseService as "catid".
     */
    private long parentId = 0;
    /**
     * Together with trainType, selects statusLabel in initData.
     */
    private int tabIndex = 0;
    private String trainType = "";
    /**
     * Stays empty when the train type or tab matches no branch in initData; the click handler's
     * inner switches then match no case and a tap does nothing.
     */
    private String statusLabel = "";

    /**
     * chapterId and chapterName are overwritten on every tap and read later by showQuestions when
     * the response arrives, so they describe the most recently tapped chapter.
     */
    private long chapterId = 0;
    private String chapterName = "";
    private QuestionPresenter exercisePresenter;
    /**
     * Holds the latest server response so the worker thread in showQuestions can read it.
     */
    private List<QuestionBean.DataBean> questions;

    /**
     * index is the tab position, id the parent category id, and title the train type that initData
     * compares against fixed labels.
     */
    public static TrainFragment newInstance(int index, long id, String title) {
        TrainFragment fragment = new TrainFragment();
        Bundle args = new Bundle();
        args.putLong(idArgKey, id);
        args.putInt(indexArgKey, index);
        args.putString(titleArgKey, title);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    protected View createView() {
        return LayoutInflater.from(context).inflate(R.layout.fragment_train, null);
    }

    @Override
    protected void initData() {
        // Without arguments the field defaults are kept: parent 0, tab 0 and an empty train type.
        if (getArguments() != null) {
            this.parentId = getArguments().getLong(idArgKey);
            this.tabIndex = getArguments().getInt(indexArgKey);
            this.trainType = getArguments().getString(titleArgKey);
        }

        loadingDialog = new LoadingDialog(context, true);

        RecyclerViewUtils.setupLinearLayout(context, recTrain, false);

        presenter = new PracticePresenter(this, this);
        exercisePresenter = new QuestionPresenter(this, this);

        // Each train type has two tabs. For example, type "复习错题" on tab 1 gives "错题测试". Any tab
        // other than 0 or 1 leaves statusLabel empty.
        if (trainType.equals("章节练习")) {
            switch (this.tabIndex) {
                case 0:
                    statusLabel = "未做题";
                    break;
                case 1:
                    statusLabel = "已做题";
                    break;
            }
        } else if (trainType.equals("学习新题")) {
            switch (this.tabIndex) {
                case 0:
                    statusLabel = "未做新题";
                    break;
                case 1:
                    statusLabel = "已做新题";
                    break;
            }
        } else if (trainType.equals("复习收藏")) {
            switch (this.tabIndex) {
                case 0:
                    statusLabel = "收藏练习";
                    break;
                case 1:
                    statusLabel = "收藏测试";
                    break;
            }
        } else if (trainType.equals("复习错题")) {
            switch (this.tabIndex) {
                case 0:
                    statusLabel = "错题练习";
                    break;
                case 1:
                    statusLabel = "错题测试";
                    break;
            }
        } else if (trainType.equals("复习不确定")) {
            switch (this.tabIndex) {
                case 0:
                    statusLabel = "不确定练习";
                    break;
                case 1:
                    statusLabel = "不确定测试";
                    break;
            }
        }

    }

    @Override
    protected void initListener() {
        // The categories arrive in onClassifyLoaded(), which builds the adapter. Until then adapter
        // is null, which is why onResume() checks for it.
        presenter.loadCategories();
    }

    @Override
    protected void initView() {

    }

    @Override
    public void onClassifyLoaded(ClassifyBean data) {
        // Keeps only the categories whose parentId equals this fragment's parentId, in their
        // original order. For example, with parentId 5 and entries whose parents are 5, 7 and 5,
        // the first and third entries are kept.
        List<ClassifyBean.DataBean.CAT4Bean> categories = new ArrayList<>();

        for (int i = 0; i < data.getData().getCAT_4().size(); i++) {
            if (parentId == data.getData().getCAT_4().get(i).getParentId()) {
                categories.add(data.getData().getCAT_4().get(i));
            }
        }

        // The adapter receives the same filtered list the click handler indexes by position, so
        // row positions and list indexes match.
        adapter = new TrainAdapter(categories, statusLabel);
        adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // Every tap first requires a logged-in user; otherwise the user is sent to
                // LoginActivity and nothing else runs.
                if (!UserDataUtil.isLoggedIn()) {
                    showToast("请先登陆");
                    startActivity(new Intent(getContext(), LoginActivity.class));
                    return;
                }
                chapterId = categories.get(position).getCid();
                chapterName = categories.get(position).getCname();
                // The outer switch chooses by train type, and the inner switches choose by the
                // tab's status label.
                switch (trainType) {
                    case "章节练习":
                        //章节练习
                        switch (statusLabel) {
                            case "已做题":
                                // The done tab needs at least one stored test record for the
                                // chapter before it opens the test.
                                if (TestBeanRepository.findByCategoryId(chapterId).size() > 0) {
                                    if (loadingDialog != null) {
                                        loadingDialog.show();
                                    }
                                    TestActivity.start((Activity) context, chapterId, chapterName, statusLabel);
                                } else {
                                    showToast("请先做该章试题");
                                }
                                break;
                            case "未做题":
                                // If the course is not purchased, the tap opens the purchase
                                // screen; this break leaves only the inner switch, and the outer
                                // break follows.
                                if (!TrainActivity.purchased) {
                                    if (loadingDialog != null) {
                                        loadingDialog.show();
                                    }
                                    startActivity(new Intent(context, BuyCourseActivity.class));
                                    break;
                                }
                                // With no unexpired course, the tap does nothing at all.
                                if (TrainActivity.notExpiredCourses.size() > 0) {
                                    // Undone count is the exercises stored for the chapter minus
                                    // its test records. For example, 30 stored and 12 done gives
                                    // 18, so the test opens at once; 30 and 30 gives 0, so the
                                    // questions are requested from the server instead.
                                    if (ExercisesRepository.findByCourseId(chapterId).size() - TestBeanRepository.findByCategoryId(chapterId).size() > 0) {
                                        //考试
                                        if (loadingDialog != null) {
                                            loadingDialog.show();
                                        }
                                        TestActivity.start((Activity) context, chapterId, chapterName, statusLabel);
                                        return;
                                    }
                                    // no undone questions stored locally: request this chapter's questions
                                    try {
                                        // The request body is the JSON of an ArrayBean whose
                                        // catids holds just the tapped chapter; the reply arrives
                                        // in showQuestions.
                                        ArrayBean arrayBean = new ArrayBean();
                                        List<Long> ids = new ArrayList<>();
                                        ids.add(chapterId);
                                        arrayBean.setCatids(ids);
                                        String json = new JsonParser().toJson(arrayBean);
                                        exercisePresenter.requestQuestions(json);
                                    } catch (Exception e) {
                                        e.printStackTrace();
                                    }
                                }
                                break;
                        }
                        break;
                    case "学习新题":
                        switch (statusLabel) {
                            case "未做新题":
                                // Same subtraction as above, but only over exercises of type 1 and
                                // test records flagged isNews 1; the test opens only when the
                                // result is positive.
                                if (ExercisesRepository.findByCourseAndType(chapterId, 1).size() -
                                        TestBeanRepository.findByCategoryAndIsNews(chapterId, 1).size() > 0) {
                                    if (loadingDialog != null) {
                                        loadingDialog.show();
                                    }
                                    //考试
                                    TestActivity.start((Activity) context, chapterId, chapterName, statusLabel);
                                } else {
                                    showToast("没有新题");
                                }
                                break;
                            case "已做新题":
                                if (TestBeanRepository.findByCategoryAndIsNews(chapterId, 1).size() > 0) {
                                    if (loadingDialog != null) {
                                        loadingDialog.show();
                                    }
                                    TestActivity.start((Activity) context, chapterId, chapterName, statusLabel);
                                } else {
                                    showToast("请先做该章试题");
                                }
                                break;
                        }
                        break;
                    case "复习收藏":
                        //复习收藏
                        if (ReviewRepository.findByCourseAndType(chapterId, 1).size() > 0) {
                            if (loadingDialog != null) {
                                loadingDialog.show();
                            }
                            TestActivity.start((Activity) context, chapterId, chapterName, statusLabel);
                        } else {
                            showToast("该章暂无收藏试题");
                        }
                        break;
                    case "复习错题":
                        //复习错题
                        if (ReviewRepository.findByCourseAndType(chapterId, 2).size() > 0) {
                            if (loadingDialog != null) {
                                loadingDialog.show();
                            }
                            TestActivity.start((Activity) context, chapterId, chapterName, statusLabel);
                        } else {
                            showToast("该章暂无错题");
                        }
                        break;
                    case "复习不确定":
                        //复习不确定
                        if (ReviewRepository.findByCourseAndType(chapterId, 3).size() > 0) {
                            if (loadingDialog != null) {
                                loadingDialog.show();
                            }
                            TestActivity.start((Activity) context, chapterId, chapterName, statusLabel);
                        } else {
                            showToast("该章暂无不确定试题");
                        }
                        break;
                }
            }
        });

        recTrain.setAdapter(adapter);
    }

    @Override
    public void onRequestStart() {
        // Called by the presenters around their network requests; loadingDialog already exists
        // because initData creates it before any request is made.
        loadingDialog.show();
    }

    @Override
    public void onRequestEnd() {
        // The dialog shown by the click handler before TestActivity.start is not dismissed here
        // but in onStop.
        loadingDialog.dismiss();
    }

    @Override
    public void onResult(String message) {

    }

    @Override
    public void onResume() {
        super.onResume();
        // Runs each time the fragment is shown again, for example after returning from
        // TestActivity, so temporary data left by the test screen is cleared.
        TemporaryBeanRepository.clearAll();
        // adapter is null until onClassifyLoaded has run; once it exists, the rows are rebound.
        if (adapter != null) {
            adapter.notifyDataSetChanged();
        }
    }

    @Override
    public void showQuestions(QuestionBean data) {
        this.questions = data.getData();
        // Saving runs off the main thread, so TestActivity must be started through runOnUiThread.
        new Thread(new Runnable() {
            @Override
            public void run() {
                // All questions are saved in one database-session transaction before the test is
                // opened.
                DaoManager.getInstance().getDaoSession().runInTx(new Runnable() {
                    @Override
                    public void run() {
                        for (int i = 0; i < questions.size(); i++) {
                            QuestionBean.DataBean bean = questions.get(i);
                            DBExercisesBean dbExercisesBean = new DBExercisesBean();
                            dbExercisesBean.setAnalysis(bean.getAnalysis());
                            dbExercisesBean.setAnswer(bean.getAnswer());
                            dbExercisesBean.setCatcode(bean.getCatcode());
                            dbExercisesBean.setCatid(bean.getCatid());
                            dbExercisesBean.setCreatetime(bean.getCreatetime());
                            dbExercisesBean.setIsnew(bean.getIsnew());
                            dbExercisesBean.setIsvalid(bean.getIsvalid());
                            // Some columns get fixed values: mtype "0" and questids empty.
                            // updatetime copies createtime, and options A to D map to option1 to
                            // option4.
                            dbExercisesBean.setMtype("0");
                            dbExercisesBean.setOption1(bean.getOptionsMap().getA());
                            dbExercisesBean.setOption2(bean.getOptionsMap().getB());
                            dbExercisesBean.setOption3(bean.getOptionsMap().getC());
                            dbExercisesBean.setOption4(bean.getOptionsMap().getD());
                            dbExercisesBean.setOtype(bean.getOtype());
                            dbExercisesBean.setPic(bean.getPic());
                            dbExercisesBean.setQcode(bean.getQcode());
                            dbExercisesBean.setQorder(bean.getQorder());
                            dbExercisesBean.setQuestids("");
                            dbExercisesBean.setTitle(bean.getTitle());
                            dbExercisesBean.setUpdatetime(bean.getCreatetime());
                            // Tags each exercise with this fragment's parent category rather than
                            // a value from the response.
                            dbExercisesBean.setParentId(parentId);
                            dbExercisesBean.setQid(bean.getQid());
                            ExercisesRepository.save(dbExercisesBean);
                        }
                    }
                });
                // The test opens once the questions it reads are saved.
                ((Activity) context).runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        TestActivity.start((Activity) context, chapterId, chapterName, statusLabel);
                    }
                });
            }
        }).start();
        // Started at once on the calling thread, so the service runs alongside the background
        // save; it gets the parent id as "catid" and the chapter as "cid".
        Intent intent = new Intent(context, DownCourseService.class);
        intent.putExtra("catid", parentId);
        intent.putExtra("cid", chapterId);
        context.startService(intent);
    }

    @Override
    public void onQuestionsLoaded(QuestionBean data) {

    }

    @Override
    public void onStop() {
        super.onStop();
        // Dismisses the dialog the click handler showed before leaving for another screen.
        if (loadingDialog != null) {
            loadingDialog.dismiss();
        }
    }
}
