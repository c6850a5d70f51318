/*
 * Shows the user's courses split into expired and not-expired lists, and lets a not-expired course
 * be downloaded for offline practice, opened or reset. CoursePresenter fills both lists through
 * onCourseLoaded. A download click records the course id, sets isDownloading and posts the id to
 * DownloadPresenter; onRequestEnd then shows the progress dialog and onQuestionsLoaded stores the
 * questions. Storing runs in one database transaction on a worker thread that reports progress
 * through progressHandler, while the course itself is marked downloaded at once. Opening a
 * downloaded course posts a CourseEvent and closes the screen.
 */
package com.solterix.seafarer.trainning.ui.course;

import android.app.ProgressDialog;
import android.os.Handler;
import android.os.Message;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.solterix.seafarer.trainning.R;
import com.solterix.seafarer.trainning.adapter.CourseExpireAdapter;
import com.solterix.seafarer.trainning.adapter.CourseNoExpireAdapter;
import com.solterix.seafarer.trainning.base.BaseActivity;
import com.solterix.seafarer.trainning.bean.ArrayBean;
import com.solterix.seafarer.trainning.bean.CourseBean;
import com.solterix.seafarer.trainning.bean.DBDownCourse;
import com.solterix.seafarer.trainning.bean.DBExercisesBean;
import com.solterix.seafarer.trainning.bean.QuestionBean;
import com.zhy.autolayout.AutoLinearLayout;

import java.util.ArrayList;
import java.util.List;

import unnamed.CourseEvent;
import unnamed.CoursePresenter;
import unnamed.CourseView;
import unnamed.DownCourseRepository;
import unnamed.DownloadPresenter;
import unnamed.DownloadView;
import unnamed.ExercisesRepository;
import unnamed.DaoManager;
import unnamed.RecyclerViewUtils;
import org.greenrobot.eventbus.EventBus;
import unnamed.JsonParser;

public class CourseActivity extends BaseActivity implements CourseView, DownloadView {
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.rey_noExpire)
    RecyclerView reyNoExpire;
    @BindView(R.id.ll_expire)
    AutoLinearLayout llExpire;
    @BindView(R.id.rey_expire)
    RecyclerView reyExpire;
    @BindView(R.id.ll_noExpire)
    AutoLinearLayout llNoExpire;

    private CourseExpireAdapter expireAdapter;
    private CourseNoExpireAdapter noExpireAdapter;
    private CoursePresenter presenter;
    private DownloadPresenter downloadPresenter;
    private ProgressDialog progressDialog;
    /**
     * Set by onDownload and read in onQuestionsLoaded to tag the saved questions and the
     * downloaded-course record.
     */
    private long downloadCatId = 0l;
    private boolean isDownloading = false;                  // 是否在下载, true表示正在下载

    @Override
    protected void initView() {
    }

    @Override
    protected void initListener() {
        // Relies on presenter having been created in initData before this runs.
        presenter.loadData();
    }

    @Override
    protected void initData() {
        tvTitle.setText("我的课程");

        RecyclerViewUtils.setupLinearLayout(this, reyExpire, false);
        RecyclerViewUtils.setupLinearLayout(this, reyNoExpire, false);

        presenter = new CoursePresenter(this, this);
        downloadPresenter = new DownloadPresenter(this, this);

        // One dialog is reused for every download; setMax and setProgress adjust it per batch, and
        // it is closed in onResult, on completion and in onDestroy.
        progressDialog = new ProgressDialog(this);
        progressDialog.setTitle("正在下载");
        progressDialog.setProgressStyle(ProgressDialog.STYLE_HORIZONTAL);
        progressDialog.setIndeterminate(false);
        progressDialog.setCancelable(true);
    }

    @OnClick(R.id.rl_left)
    public void onViewClicked() {
        finish();
    }

    @Override
    public void onCourseLoaded(CourseBean bean) {
        // Only a non-empty list makes its header and list visible; for an empty one their
        // visibility is left as the layout sets it.
        List<CourseBean.DataBean.ExpireBean> expire = bean.getData().getExpire();
        if (expire.size() > 0) {
            // 设置标题的显示
            llExpire.setVisibility(View.VISIBLE);
            reyExpire.setVisibility(View.VISIBLE);

            expireAdapter = new CourseExpireAdapter(expire);
            reyExpire.setAdapter(expireAdapter);
        }

        List<CourseBean.DataBean.NotexpiredBean> notexpired = bean.getData().getNotexpired();
        if (notexpired.size() > 0) {
            // 设置标题的显示
            llNoExpire.setVisibility(View.VISIBLE);
            reyNoExpire.setVisibility(View.VISIBLE);

            noExpireAdapter = new CourseNoExpireAdapter(notexpired);
            noExpireAdapter.setOnNoExpiredListener(new CourseNoExpireAdapter.NoExpiredListener() {
                @Override
                public void onStart(String state, String name, long catId) {
                    // The label "立即下载" means the course is not downloaded yet. Any other label
                    // posts a CourseEvent with the catId and course name, then closes this screen.
                    if (state.equals("立即下载")) {
                        showToast("请先下载");
                    } else {
                        EventBus.getDefault().post(new CourseEvent(catId, name, ""));
                        finish();
                    }
                }

                @Override
                public void onDownload(String state, long catId) {
                    // The button label decides the action: "立即下载" starts a download, and any other
                    // label only reports that the course is already downloaded.
                    if (state.equals("立即下载")) {
                        downloadCatId = catId;
                        isDownloading = true;

                        try {
                            // The request body wraps the single id in a list, e.g. catId 12 gives
                            // an ArrayBean whose catids is [12], serialized by JsonParser.
                            ArrayBean arrayBean = new ArrayBean();
                            List<Long> catIds = new ArrayList<>();
                            catIds.add(catId);
                            arrayBean.setCatids(catIds);
                            String postData = new JsonParser().toJson(arrayBean);

                            downloadPresenter.download(postData);
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    } else {
                        showToast("已下载");
                    }
                }

                @Override
                public void onReset(long courseid, String coursename) {
                    CourseResetActivity.start(CourseActivity.this, courseid, coursename);
                }
            });
            reyNoExpire.setAdapter(noExpireAdapter);
        }
    }

    @Override
    public void onQuestionsLoaded(QuestionBean questions) {
        List<QuestionBean.DataBean> datas = questions.getData();

        // Max is the question count, so progress is measured in questions.
        progressDialog.setMax(datas.size());
        // The course being saved, kept apart from downloadCatId, which a later download changes.
        final long parentId = downloadCatId;

        // 保存数据操作用子线程
        new Thread(new Runnable() {
            @Override
            public void run() {
                // 数据库的保存和更新
                DaoManager.getInstance().getDaoSession().runInTx(new Runnable() {
                    @Override
                    public void run() {
                        for (int i = 0; i < datas.size(); i++) {
                            QuestionBean.DataBean question = datas.get(i);

                            DBExercisesBean exercisesBean = new DBExercisesBean();
                            exercisesBean.setAnalysis(question.getAnalysis());
                            exercisesBean.setAnswer(question.getAnswer());
                            exercisesBean.setCatcode(question.getCatcode());
                            exercisesBean.setCatid(question.getCatid());
                            exercisesBean.setCreatetime(question.getCreatetime());
                            exercisesBean.setIsnew(question.getIsnew());
                            exercisesBean.setIsvalid(question.getIsvalid());
                            exercisesBean.setMtype("0");
                            exercisesBean.setOption1(question.getOptionsMap().getA());
                            exercisesBean.setOption2(question.getOptionsMap().getB());
                            exercisesBean.setOption3(question.getOptionsMap().getC());
                            exercisesBean.setOption4(question.getOptionsMap().getD());
                            exercisesBean.setOtype(question.getOtype());
                            exercisesBean.setPic(question.getPic());
                            exercisesBean.setQcode(question.getQcode());
                            exercisesBean.setQorder(question.getQorder());
                            exercisesBean.setQuestids("");
                            exercisesBean.setTitle(question.getTitle());
                            exercisesBean.setUpdatetime(question.getCreatetime());
                            // parentId links each question to the downloaded course.
                            exercisesBean.setParentId(parentId);
                            exercisesBean.setQid(question.getQid());

                            ExercisesRepository.save(exercisesBean);

                            // Progress is posted only on every tenth index; with 25 questions the
                            // bar moves to 0, 10 and 20 and is dismissed from there without
                            // reaching 25.
                            if (i % 10 == 0) {
                                progressHandler.sendEmptyMessage(i);
                            }
                        }
                    }
                });
                // Completion is announced once the questions are saved, after the progress updates.
                progressHandler.post(new Runnable() {
                    @Override
                    public void run() {
                        showToast("下载完成");

                        progressDialog.dismiss();
                        // Rebinds the not-expired rows once saving ends.
                        noExpireAdapter.notifyDataSetChanged();
                    }
                });
            }
        }).start();

        // 保存已经下载过的
        DaoManager.getInstance().getDaoSession().runInTx(new Runnable() {
            @Override
            public void run() {
                // This transaction runs on whatever thread delivered onQuestionsLoaded, without
                // waiting for the worker, so the course counts as downloaded before its questions
                // finish saving.
                DBDownCourse course = new DBDownCourse();
                course.setCatid(downloadCatId);
                DownCourseRepository.save(course);
            }
        });
    }

    @Override
    public void onQuestionsEmpty(QuestionBean bean) {

    }

    @Override
    public void onRequestStart() {
        showLoading();
    }

    @Override
    public void onRequestEnd() {
        hideLoading();
        // 下载时显示进度对话框
        if (isDownloading) {
            isDownloading = false;
            progressDialog.show();
        }
    }

    @Override
    public void onResult(String message) {
        // Dismissing a dialog that is not showing has no effect, so this is harmless when no
        // download dialog was opened.
        progressDialog.dismiss();
        showToast(message);
    }

    /**
     * Created without a Looper argument, so it handles messages on the thread that constructs the
     * activity, the main thread; msg.what carries the question index, not a percentage.
     */
    private Handler progressHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);

            // 更新进度条
            progressDialog.setProgress(msg.what);
        }
    };

    @Override
    protected void onDestroy() {
        super.onDestroy();

        // Closes the dialog so it does not outlive the activity's window.
        progressDialog.dismiss();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_course;
    }
}
