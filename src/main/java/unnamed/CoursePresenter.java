/*
 * Fetches the course list with the saved token and reports to the bound view. onRequestStart fires
 * on subscribe. Later onRequestEnd fires, followed by either onCourseLoaded or onResult with a
 * message. loadCourses and loadData send the same request, and every callback checks getView() for
 * null because the host may already have released the view.
 */
package unnamed;

import com.solterix.seafarer.trainning.MyApplication;
import com.solterix.seafarer.trainning.bean.CourseBean;

/**
 * Loads the signed-in user's courses, split into expired and not expired.
 */
public class CoursePresenter extends WeakLifecycleBinder<CourseView, BaseModel> {

    public CoursePresenter(CourseView view, BaseModel model) {
        super(view, model);
    }

    public void loadCourses() {
        // Only delegates, so both names send the same request.
        loadData();
    }

    public void loadData() {
        // The saved login token is the Authorization header. Work runs on IoScheduler and the
        // answer is observed on MainScheduler, where the view is touched.
        HttpRequest.post(ApiUrls.COURSE_LIST)
                .addHeader("Authorization", MyApplication.getToken())
                .setSerializer(new RequestSerializer())
                .setParser(new ResponseParser())
                .subscribeOn(IoScheduler.get())
                .doOnSubscribe(new ResultConsumer<Disposable>() {
                    @Override
                    public void accept(Disposable disposable) throws Exception {
                        // onRequestStart is skipped when the view is gone; the request proceeds
                        // anyway.
                        if (getView() != null) {
                            getView().onRequestStart();
                        }
                    }
                })
                .observeOn(MainScheduler.get())
                .subscribe(new ResultObserver<HttpResponse<String>>() {
                    @Override
                    public void onSubscribe(Disposable disposable) {
                    }

                    @Override
                    public void onNext(HttpResponse<String> response) {
                        if (getView() != null) {
                            // onRequestEnd runs before the msg check, so both outcomes leave the
                            // loading state.
                            getView().onRequestEnd();
                            CourseBean bean = new JsonParser().parse(response.getBody(), CourseBean.class);
                            // Only an exact "success" msg counts as a result; any other msg is
                            // passed on as text.
                            if (bean.getMsg().equals("success")) {
                                getView().onCourseLoaded(bean);
                            } else {
                                getView().onResult(bean.getMsg());
                            }
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        // Failures end progress too, and pass the exception's message to onResult.
                        if (getView() != null) {
                            getView().onRequestEnd();
                            getView().onResult(e.getMessage());
                        }
                    }

                    @Override
                    public void onComplete() {
                    }
                });
    }
}
