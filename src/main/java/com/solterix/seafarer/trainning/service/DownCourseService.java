/*
 * Downloads the question set for one course category and stores it in the local database.
 * onStartCommand reads the category and course ids from the intent and serializes the category
 * into a one-element list as the request body. It then hands both ids to downloadQuestions, which
 * sends the request on the IO scheduler and gets the reply on the main thread. On a "success"
 * reply, it saves the questions in a transaction on a new thread and records the category as
 * downloaded. The service stops itself after a network error or after a success reply.
 */
package com.solterix.seafarer.trainning.service;

import android.app.Service;
import android.content.Intent;
import android.os.IBinder;
import android.support.annotation.Nullable;

import com.solterix.seafarer.trainning.MyApplication;
import com.solterix.seafarer.trainning.bean.ArrayBean;
import com.solterix.seafarer.trainning.bean.DBDownCourse;
import com.solterix.seafarer.trainning.bean.DBExercisesBean;
import com.solterix.seafarer.trainning.bean.QuestionBean;

import java.util.ArrayList;
import java.util.List;

import unnamed.CacheMode;
import unnamed.DaoManager;
import unnamed.DownCourseRepository;
import unnamed.Disposable;
import unnamed.ExercisesRepository;
import unnamed.HttpRequest;
import unnamed.HttpResponse;
import unnamed.IoScheduler;
import unnamed.JsonParser;
import unnamed.MainScheduler;
import unnamed.RequestSerializer;
import unnamed.ResponseParser;
import unnamed.ResultConsumer;
import unnamed.ResultObserver;

/**
 * 下载课程的服务
 */

public class DownCourseService extends Service {

    /**
     * catId is the category that is requested and becomes parentId on every saved question.
     * courseId is compared with each question's catid. Both become 0 when the extra is missing.
     * Each start hands its own values to its download.
     */
    private long catId = 0;
    private long courseId = 0;

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        // A sticky restart after the process was killed brings no intent, so nothing to download.
        if (intent == null) {
            // Stopping and returning START_NOT_STICKY together keep the system from restarting the
            // service again with nothing to do.
            stopSelf();
            return START_NOT_STICKY;
        }
        catId = intent.getLongExtra("catid", 0);
        courseId = intent.getLongExtra("cid", 0);
        try {
            // For catid 12 the body is ArrayBean with catids [12], serialized by JsonParser;
            // exactly one category is requested per start.
            ArrayBean arrayBean = new ArrayBean();
            List<Long> catIds = new ArrayList<>();
            catIds.add(catId);
            arrayBean.setCatids(catIds);
            String json = new JsonParser().toJson(arrayBean);
            // Both ids are passed as parameters so the asynchronous callbacks capture them as
            // final values instead of reading the fields later.
            downloadQuestions(json, catId, courseId);
        } catch (Exception e) {
            e.printStackTrace();
        }
        // The callbacks use this start's catId and courseId, whatever a later start sets.
        return super.onStartCommand(intent, flags, startId);
    }

    @Nullable
    @Override
    public IBinder onBind(Intent intent) {
        // Returning null means the service can only be started, never bound.
        return null;
    }

    @Override
    public void onCreate() {
        super.onCreate();
    }


    /**
     * 下载题目
     */
    private void downloadQuestions(String listJson, final long catId, final long courseId) {

        // The request carries the app token from MyApplication as the Authorization header and
        // sends the category JSON as its body, using the given serializer and parser.
        HttpRequest.get("https://api.example/hhj-api/vn1/question/download")
                .addHeader("Authorization", MyApplication.getToken())
                .setBody(listJson)
                .setCacheMode(CacheMode.REQUEST_FAILED_READ_CACHE) //先访问网络，成功则缓存，失败则读取缓存
                .setSerializer(new RequestSerializer())
                .setParser(new ResponseParser())
                .subscribeOn(IoScheduler.get())
                .doOnSubscribe(new ResultConsumer<Disposable>() {
                    // Nothing happens at subscription, so no progress state is set before the
                    // request runs.
                    @Override
                    public void accept(Disposable disposable) throws Exception {
                    }
                })
                .observeOn(MainScheduler.get())
                .subscribe(new ResultObserver<HttpResponse<String>>() {
                    // The Disposable is not stored, so nothing here can cancel the request once it
                    // has started.
                    @Override
                    public void onSubscribe(Disposable d) {
                    }

                    // On error nothing is saved and the service stops.
                    @Override
                    public void onError(Throwable e) {
                        stopSelf();
                    }

                    // Nothing is done on completion; stopping is handled in onNext for success and
                    // in onError for failure.
                    @Override
                    public void onComplete() {
                    }

                    @Override
                    public void onNext(HttpResponse<String> response) {
                        // observeOn(MainScheduler) makes this callback run on the main thread,
                        // which is why the question saving is moved to a new thread below.
                        String body = response.getBody();
                        JsonParser gson = new JsonParser();
                        final QuestionBean questionBean = gson.parse(body, QuestionBean.class);
                        // Only a msg equal to "success" leads to any saving; any other msg saves
                        // nothing and leaves the service running.
                        String authorstatus = questionBean.getMsg();
                        if (authorstatus.equals("success")) {
                            // The list is captured as final so the worker thread can read it after
                            // onNext returns.
                            final List<QuestionBean.DataBean> questions = questionBean.getData();
                            //保存到数据库
                            new Thread(new Runnable() {
                                @Override
                                public void run() {
                                    // runInTx runs the whole loop as one database transaction
                                    // instead of committing each question separately.
                                    DaoManager.getInstance().getDaoSession().runInTx(new Runnable() {
                                        @Override
                                        public void run() {
                                            for (int i = 0; i < questions.size(); i++) {
                                                QuestionBean.DataBean dataBean = questions.get(i);
                                                // With courseId 34 and catId 12, a question with
                                                // catid 34 is skipped, and a question with catid 56
                                                // is saved with parentId 12.
                                                if (dataBean.getCatid() != courseId) {
                                                    DBExercisesBean exercisesBean = new DBExercisesBean();
                                                    exercisesBean.setAnalysis(dataBean.getAnalysis());
                                                    exercisesBean.setAnswer(dataBean.getAnswer());
                                                    exercisesBean.setCatcode(dataBean.getCatcode());
                                                    exercisesBean.setCatid(dataBean.getCatid());
                                                    exercisesBean.setCreatetime(dataBean.getCreatetime());
                                                    exercisesBean.setIsnew(dataBean.getIsnew());
                                                    exercisesBean.setIsvalid(dataBean.getIsvalid());
                                                    // mtype is always stored as "0" and questids as an
                                                    // empty string for downloaded questions.
                                                    exercisesBean.setMtype("0");
                                                    // The four lettered options A to D of optionsMap map
                                                    // in order onto option1 to option4.
                                                    exercisesBean.setOption1(dataBean.getOptionsMap().getA());
                                                    exercisesBean.setOption2(dataBean.getOptionsMap().getB());
                                                    exercisesBean.setOption3(dataBean.getOptionsMap().getC());
                                                    exercisesBean.setOption4(dataBean.getOptionsMap().getD());
                                                    exercisesBean.setOtype(dataBean.getOtype());
                                                    exercisesBean.setPic(dataBean.getPic());
                                                    exercisesBean.setQcode(dataBean.getQcode());
                                                    exercisesBean.setQorder(dataBean.getQorder());
                                                    exercisesBean.setQuestids("");
                                                    exercisesBean.setTitle(dataBean.getTitle());
                                                    // updatetime takes the question's createtime,
                                                    // because the reply supplies no separate update
                                                    // time.
                                                    exercisesBean.setUpdatetime(dataBean.getCreatetime());
                                                    // parentId links every saved question to the
                                                    // category that was requested, not to the question's
                                                    // own catid.
                                                    exercisesBean.setParentId(catId);
                                                    exercisesBean.setQid(dataBean.getQid());

                                                    //保存
                                                    ExercisesRepository.save(exercisesBean);
                                                }
                                            }
                                        }
                                    });
                                }
                            }).start();

                            // This transaction runs on the main thread, apart from the question
                            // thread started above, so the two writes have no fixed order, and
                            // stopSelf after it does not wait for that thread.
                            DaoManager.getInstance().getDaoSession().runInTx(new Runnable() {
                                @Override
                                public void run() {
                                    DBDownCourse downCourse = new DBDownCourse();
                                    downCourse.setCatid(catId);
                                    DownCourseRepository.save(downCourse);
                                }
                            });
                            //下载成功
                            stopSelf();
                        }
                    }
                });
    }
}
