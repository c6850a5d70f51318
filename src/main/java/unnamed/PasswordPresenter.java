/*
 * Sends either password request, with the token header, through one shared path and reports to a
 * PasswordView that may be gone. The request runs on the I/O scheduler. Progress is shown as it is
 * subscribed and hidden on the main thread on either outcome. The change flag picks which success
 * callback hears a parsed "success" answer.
 */
package unnamed;

import com.solterix.seafarer.trainning.MyApplication;
import com.solterix.seafarer.trainning.bean.OutBean;

/**
 * Changes the signed-in user's password (old one checked by the server) or sets a new one for a
 * telephone after the forgotten-password SMS check.
 */
public class PasswordPresenter extends WeakLifecycleBinder<PasswordView, BaseModel> {

    public PasswordPresenter(PasswordView view, BaseModel model) {
        super(view, model);
    }

    /** {"oldpass", "password", "repassword"}; answers through onPasswordChanged. */
    public void changePassword(String requestData) {
        send(ApiUrls.USER_MODIFY_PASSWORD, requestData, true);
    }

    /** {"telephone", "password", "repassword"}; answers through onPasswordSet. */
    public void forgetPassword(String requestData) {
        send(ApiUrls.USER_FORGET_PASSWORD, requestData, false);
    }

    /**
     * change is final so the anonymous observer can read it; true routes success to
     * onPasswordChanged, false to onPasswordSet.
     */
    private void send(String url, String requestData, final boolean change) {
        Observable<HttpResponse<String>> observable = HttpRequest.get(url)
                .addHeader("Authorization", MyApplication.getToken())
                .setBody(requestData)
                .setSerializer(new RequestSerializer())
                .setParser(new ResponseParser());
        // subscribeOn comes before doOnSubscribe, so showProgress runs on the calling thread
        // before the request starts on the I/O thread. observeOn then moves the answer to the main
        // thread.
        observable.subscribeOn(IoScheduler.get())
                .doOnSubscribe(new ResultConsumer<Disposable>() {
                    @Override
                    public void accept(Disposable disposable) throws Exception {
                        if (getView() != null)
                            getView().showProgress();
                    }
                })
                .observeOn(MainScheduler.get())
                .subscribe(new ResultObserver<HttpResponse<String>>() {
                    @Override
                    public void onError(Throwable e) {
                        // With no view there is nothing to update, and the failure is dropped.
                        if (getView() != null) {
                            getView().hideProgress();
                            getView().onError(e.getMessage());
                        }
                    }

                    @Override
                    public void onNext(HttpResponse<String> response) {
                        if (getView() != null) {
                            getView().hideProgress();
                            OutBean bean = new JsonParser().parse(response.getBody(), OutBean.class);
                            // Any msg other than "success" goes to onError as the text to show.
                            if (!bean.getMsg().equals("success"))
                                getView().onError(bean.getMsg());
                            else if (change)
                                getView().onPasswordChanged(bean);
                            else
                                getView().onPasswordSet(bean);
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
