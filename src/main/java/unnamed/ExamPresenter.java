/*
 * Fetches exam data for an ExamView through two requests: loadExamStrategy turns the reply into a
 * MoniBean for showExamStrategy, and initExam turns it into a MoniTestBean for showExam. Both
 * build an HttpRequest from the caller's body and set the MyApplication.getToken() value as
 * Authorization. RequestSerializer handles the payload and ResponseParser the reply, and the chain
 * subscribes on IoScheduler and observes on MainScheduler. The view hears onRequestStart when the
 * chain is subscribed, then onRequestEnd followed by either a show call or onResult with a
 * message. The two methods share nothing but the view reached through getView(), so they can be
 * called in any order.
 */
package unnamed;

import com.solterix.seafarer.trainning.MyApplication;
import com.solterix.seafarer.trainning.bean.MoniBean;
import com.solterix.seafarer.trainning.bean.MoniTestBean;

public class ExamPresenter extends WeakLifecycleBinder<ExamView, BaseModel> {

    public ExamPresenter(ExamView view, BaseModel model)
    {
        super(view, model);
    }

    /**
     * Returns at once, and the outcome arrives later through the view callbacks. Each call builds
     * and subscribes a fresh request, so calling it twice gives the view two separate start and
     * end cycles.
     */
    public void loadExamStrategy(String body) {
        Observable<HttpResponse<String>> observable = HttpRequest.get("https://app-backend.example/hhj-api" +
                "/vn1/examStrategy/selectOne")
                .addHeader("Authorization", MyApplication.getToken())
                .setSerializer(new RequestSerializer())
                .setBody(body)
                .setParser(new ResponseParser());
        observable.subscribeOn(IoScheduler.get())
                .doOnSubscribe(new ResultConsumer<Disposable>() {
                    @Override
                    public void accept(Disposable disposable) throws Exception {
                        // getView() may return null, and then the start event is dropped; every
                        // later view call is guarded the same way.
                        if (getView() != null)
                            getView().onRequestStart();
                    }
                })
                .observeOn(MainScheduler.get())
                .subscribe(new ResultObserver() {
                    @Override
                    public void onError(Throwable e) {
                        if (getView() != null) {
                            // onRequestEnd comes first so the view leaves its busy state before it
                            // shows the exception's message.
                            getView().onRequestEnd();
                            getView().onResult(e.getMessage());
                        }
                    }

                    @SuppressWarnings("unchecked")
                    @Override
                    public void onNext(Object o) {
                        // The chain is typed Observable<HttpResponse<String>>, so the Object
                        // handed in through ResultObserver's signature is that response; the cast
                        // only restores the type.
                        HttpResponse<String>  response = (HttpResponse<String>) o;
                        handleResponse(response);
                    }

                    public void handleResponse(HttpResponse<String> response) {
                        if (getView() != null) {
                            getView().onRequestEnd();
                            MoniBean bean =
                                    new JsonParser().parse(response.getBody(), MoniBean.class);
                            // Success means msg equals exactly "success". Any other msg text goes
                            // to onResult unchanged, so the server's own wording reaches the user
                            // and showExamStrategy is skipped.
                            if (bean.getMsg().equals("success"))
                                getView().showExamStrategy(bean);
                            else
                                getView().onResult(bean.getMsg());
                        }
                    }

                    @Override
                    public void onComplete() {
                    }

                    @Override
                    public void onSubscribe(Disposable disposable) {
                    }
                });
    }

    /**
     * Same flow as loadExamStrategy, aimed at the exam initialisation path; only the result type
     * and the view method differ.
     */
    public void initExam(String body) {
        Observable<HttpResponse<String>> observable = HttpRequest.get("https://app-backend.example/hhj-api" +
                "/vn1/exam/initMain")
                .addHeader("Authorization", MyApplication.getToken())
                .setSerializer(new RequestSerializer())
                .setBody(body)
                .setParser(new ResponseParser());
        observable.subscribeOn(IoScheduler.get())
                .doOnSubscribe(new ResultConsumer<Disposable>() {
                    @Override
                    public void accept(Disposable disposable) throws Exception {
                        if (getView() != null)
                            getView().onRequestStart();
                    }
                })
                .observeOn(MainScheduler.get())
                .subscribe(new ResultObserver() {
                    @Override
                    public void onError(Throwable e) {
                        if (getView() != null) {
                            getView().onRequestEnd();
                            getView().onResult(e.getMessage());
                        }
                    }

                    @SuppressWarnings("unchecked")
                    @Override
                    public void onNext(Object o) {
                        HttpResponse<String>  response = (HttpResponse<String>) o;
                        handleResponse(response);
                    }

                    public void handleResponse(HttpResponse<String> response) {
                        if (getView() != null) {
                            getView().onRequestEnd();
                            MoniTestBean bean =
                                    new JsonParser().parse(response.getBody(), MoniTestBean.class);
                            // A msg other than "success" shows the server's text and never calls
                            // showExam, so the view gets no MoniTestBean on that path.
                            if (bean.getMsg().equals("success"))
                                getView().showExam(bean);
                            else
                                getView().onResult(bean.getMsg());
                        }
                    }

                    @Override
                    public void onComplete() {
                    }

                    @Override
                    public void onSubscribe(Disposable disposable) {
                    }
                });
    }
}
