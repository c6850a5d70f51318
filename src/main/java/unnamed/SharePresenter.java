/*
 * Sends the request to ApiUrls.SYSCONFIG_SELECT on the IO scheduler without an Authorization
 * header, and handles the answer on the main scheduler. Every callback checks getView() first, so
 * a view that is gone before the answer arrives hears nothing. Otherwise onRequestEnd always comes
 * before the result.
 */
package unnamed;

import com.solterix.seafarer.trainning.bean.CheckBean;

/**
 * Reads one system setting ({"syskey": KEY}): the app's latest version, its download URL or the
 * user agreement's URL; the answer's data is the setting's text.
 */
public class SharePresenter extends WeakLifecycleBinder<CheckResultView, BaseModel> {

    public SharePresenter(CheckResultView view, BaseModel model) {
        super(view, model);
    }

    public void request(String requestData) {
        // Built with get, but RequestSerializer sends any request that carries a body as a POST
        // with a JSON body.
        Observable<HttpResponse<String>> observable = HttpRequest.get(ApiUrls.SYSCONFIG_SELECT)
                .setBody(requestData)
                .setSerializer(new RequestSerializer())
                .setParser(new ResponseParser());
        observable.subscribeOn(IoScheduler.get())
                .doOnSubscribe(new ResultConsumer<Disposable>() {
                    @Override
                    public void accept(Disposable disposable) throws Exception {
                        // Lets the view show its loading state as soon as the request is
                        // subscribed.
                        if (getView() != null)
                            getView().onRequestStart();
                    }
                })
                .observeOn(MainScheduler.get())
                .subscribe(new ResultObserver<HttpResponse<String>>() {
                    @Override
                    public void onError(Throwable e) {
                        if (getView() != null) {
                            getView().onRequestEnd();
                            getView().onResult(e.getMessage());
                        }
                    }

                    @Override
                    public void onNext(HttpResponse<String> response) {
                        if (getView() != null) {
                            getView().onRequestEnd();
                            CheckBean bean = new JsonParser().parse(response.getBody(), CheckBean.class);
                            // A msg of exactly "success" passes the whole CheckBean to
                            // checkResult; any other msg goes to onResult, as does a failure's
                            // message in onError.
                            if (bean.getMsg().equals("success"))
                                getView().checkResult(bean);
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
