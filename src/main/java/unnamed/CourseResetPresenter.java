/*
 * Fetches the full category tree with the saved token and drives a view that has its own progress
 * and error calls instead of ResultCallback. showProgress fires on subscribe. Later hideProgress
 * fires, followed by either onClassifyLoaded or onError with a message. Every callback checks
 * getView() for null, because the host may release the view before the answer arrives.
 */
package unnamed;

import com.solterix.seafarer.trainning.MyApplication;
import com.solterix.seafarer.trainning.bean.ClassifyBean;

/**
 * Loads the category tree for the course reset screen, which lists the chapters of one course.
 */
public class CourseResetPresenter extends WeakLifecycleBinder<CourseResetView, BaseModel> {

    public CourseResetPresenter(CourseResetView view, BaseModel model) {
        super(view, model);
    }

    public void loadData() {
        // The Authorization header carries the saved token. The request runs on IoScheduler and
        // its answer is observed on MainScheduler for the view calls.
        HttpRequest.post(ApiUrls.CATEGORY_ALL)
                .addHeader("Authorization", MyApplication.getToken())
                .setSerializer(new RequestSerializer())
                .setParser(new ResponseParser())
                .subscribeOn(IoScheduler.get())
                .doOnSubscribe(new ResultConsumer<Disposable>() {
                    @Override
                    public void accept(Disposable disposable) throws Exception {
                        if (getView() != null) {
                            // The indicator is shown only while a view is still bound.
                            getView().showProgress();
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
                            // The indicator is hidden before parsing, so it goes away on both
                            // outcomes.
                            getView().hideProgress();
                            ClassifyBean bean = new JsonParser().parse(response.getBody(), ClassifyBean.class);
                            // Only the exact msg "success" delivers the tree; any other msg
                            // reaches onError as text.
                            if (bean.getMsg().equals("success")) {
                                getView().onClassifyLoaded(bean);
                            } else {
                                getView().onError(bean.getMsg());
                            }
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        if (getView() != null) {
                            // On a network or parse failure, the indicator is hidden and the
                            // exception's message is shown.
                            getView().hideProgress();
                            getView().onError(e.getMessage());
                        }
                    }

                    @Override
                    public void onComplete() {
                    }
                });
    }
}
