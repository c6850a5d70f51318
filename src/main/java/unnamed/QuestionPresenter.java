/*
 * Both public forms funnel into one question-download request and differ only in the loaded flag
 * that picks the success callback. The request runs on the I/O scheduler, the view hears
 * onRequestStart as it is subscribed, and onRequestEnd comes on the main thread on every outcome.
 * A parsed answer whose msg is not "success" reaches onResult instead.
 */
package unnamed;

import android.app.Activity;

import com.solterix.seafarer.trainning.MyApplication;
import com.solterix.seafarer.trainning.bean.QuestionBean;

/**
 * Downloads the questions of the chapters named in {"catids": [...]}. The plain form answers
 * through showQuestions (a training tab saves them and opens the test), the form with an activity
 * through onQuestionsLoaded (the listening chapters save them with a progress dialog).
 */
public class QuestionPresenter extends WeakLifecycleBinder<QuestionView, BaseModel> {

    public QuestionPresenter(QuestionView view, BaseModel model) {
        super(view, model);
    }

    public void requestQuestions(String params) {
        request(params, false);
    }

    public void requestQuestions(Activity activity, String params) {
        request(params, true);
    }

    /**
     * loaded is final so the anonymous observer can read it: true for the activity form, false for
     * the plain one.
     */
    private void request(String params, final boolean loaded) {
        HttpRequest.post(ApiUrls.QUESTION_DOWNLOAD)
                .addHeader("Authorization", MyApplication.getToken())
                .setBody(params)
                .setSerializer(new RequestSerializer())
                .setParser(new ResponseParser())
                .subscribeOn(IoScheduler.get())
                .doOnSubscribe(new ResultConsumer<Disposable>() {
                    @Override
                    public void accept(Disposable disposable) throws Exception {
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
                        // Read once so the null check and the callbacks below use the same view;
                        // with no view the answer is dropped.
                        QuestionView view = getView();
                        if (view == null) {
                            return;
                        }
                        view.onRequestEnd();
                        QuestionBean bean = new JsonParser().parse(response.getBody(), QuestionBean.class);
                        // The literal comes first, so a missing msg counts as a failure and is
                        // passed on as the text.
                        if (!"success".equals(bean.getMsg())) {
                            view.onResult(bean.getMsg());
                        } else if (loaded) {
                            view.onQuestionsLoaded(bean);
                        } else {
                            view.showQuestions(bean);
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        if (getView() != null) {
                            getView().onRequestEnd();
                            // The throwable's message goes to the view and may be null.
                            getView().onResult(e.getMessage());
                        }
                    }

                    @Override
                    public void onComplete() {
                    }
                });
    }
}
