/*
 * Submits user feedback for a FeedbackView. submitFeedback sends the given body with the
 * MyApplication.getToken() value as Authorization, subscribes on IoScheduler and observes on
 * MainScheduler. The reply is parsed into an OutBean: a msg of "success" goes to
 * showFeedbackResult, and anything else, as well as a transport error message, goes to onResult
 * after onRequestEnd.
 */
package unnamed;

import com.solterix.seafarer.trainning.MyApplication;
import com.solterix.seafarer.trainning.bean.OutBean;

public class FeedbackPresenter extends WeakLifecycleBinder<FeedbackView, BaseModel> {

    public FeedbackPresenter(FeedbackView view, BaseModel model) {
        super(view, model);
    }

    /**
     * body is passed to setBody untouched, so the caller must build it in whatever form
     * RequestSerializer expects. The method only wires the chain, and the view learns the outcome
     * through callbacks.
     */
    public void submitFeedback(String body) {
        Observable<HttpResponse<String>> observable = HttpRequest.get("https://app-backend.example/hhj-api" +
                "/vn1/feedback/iou")
                .addHeader("Authorization", MyApplication.getToken())
                .setBody(body)
                .setSerializer(new RequestSerializer())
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
                            OutBean bean = new JsonParser().parse(response.getBody(), OutBean.class);
                            // Only an exact "success" calls showFeedbackResult. Any other msg is
                            // shown through onResult, so the view must not expect a bean on that
                            // path.
                            if (bean.getMsg().equals("success"))
                                getView().showFeedbackResult(bean);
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
