/*
 * Posts the caller's JSON body with the saved token and reports to the bound view in three ways.
 * onResult receives a non-success msg or a failure text. onQuestionsEmpty handles a success with
 * no questions, and onQuestionsLoaded handles a success with questions. onRequestStart fires on
 * subscribe and onRequestEnd before any outcome. Every callback checks getView() for null, since
 * the host may release the view first.
 */
package unnamed;

import com.solterix.seafarer.trainning.MyApplication;
import com.solterix.seafarer.trainning.bean.QuestionBean;

/**
 * Downloads the questions of the courses named in the body ({"catids":[...]}); the server answers
 * only for courses the user may study.
 */
public class DownloadPresenter extends WeakLifecycleBinder<DownloadView, BaseModel> {

    public DownloadPresenter(DownloadView view, BaseModel model) {
        super(view, model);
    }

    public void download(String json) {
        // The body is sent exactly as given, so the caller builds the catids JSON. The work runs
        // on IoScheduler and the answer is observed on MainScheduler.
        HttpRequest.post(ApiUrls.QUESTION_DOWNLOAD)
                .addHeader("Authorization", MyApplication.getToken())
                .setBody(json)
                .setSerializer(new RequestSerializer())
                .setParser(new ResponseParser())
                .subscribeOn(IoScheduler.get())
                .doOnSubscribe(new ResultConsumer<Disposable>() {
                    @Override
                    public void accept(Disposable disposable) throws Exception {
                        // The start notice is skipped when no view is bound; the download still
                        // goes out.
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
                            // Progress ends before parsing, so every outcome leaves the loading
                            // state.
                            getView().onRequestEnd();
                            QuestionBean bean = new JsonParser().parse(response.getBody(), QuestionBean.class);
                            // A non-success msg is checked first, so an error answer never reaches
                            // the empty or loaded branches.
                            if (!bean.getMsg().equals("success")) {
                                getView().onResult(bean.getMsg());
                            } else if (bean.getData() == null || bean.getData().isEmpty()) {
                                getView().onQuestionsEmpty(bean);
                            } else {
                                getView().onQuestionsLoaded(bean);
                            }
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        if (getView() != null) {
                            // On a failure, progress ends and the exception's message goes to
                            // onResult.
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
