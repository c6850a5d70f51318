/*
 * Sends a registration request for a RegisterView. register passes requestData as the body, runs
 * on IoScheduler and delivers on MainScheduler. The reply becomes a RegisterBean: a msg of
 * "success" calls showRegisterResult, and any other msg, or a transport error message, goes to
 * onResult after onRequestEnd.
 */
package unnamed;

import com.solterix.seafarer.trainning.bean.RegisterBean;

public class RegisterPresenter extends WeakLifecycleBinder<RegisterView, BaseModel> {

    public RegisterPresenter(RegisterView view, BaseModel model) {
        super(view, model);
    }

    /**
     * requestData is handed to setBody as given. No Authorization header is added and
     * MyApplication is not used here, so the request goes out without a token.
     */
    public void register(String requestData) {
        Observable<HttpResponse<String>> observable = HttpRequest.get("https://app-backend.example/hhj-api" +
                "/vn1/reg/first")
                .setBody(requestData)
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
                        HttpResponse<String> response = (HttpResponse<String>) o;
                        handleResponse(response);
                    }

                    public void handleResponse(HttpResponse<String> response) {
                        if (getView() != null) {
                            getView().onRequestEnd();
                            RegisterBean bean = new JsonParser().parse(response.getBody(), RegisterBean.class);
                            // showRegisterResult is reached only with an exact "success" msg.
                            // Otherwise the server's msg is shown and the parsed RegisterBean is
                            // dropped.
                            if (bean.getMsg().equals("success"))
                                getView().showRegisterResult(bean);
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
