/*
 * Sends the login request on the I/O scheduler and reports to LoginView after
 * observeOn(MainScheduler). The view gets showLoginProgress on subscribe and hideLoginProgress
 * before each outcome, then onLoginSuccess or onLoginError. A success reply's user data is written
 * to PrefsStore before the view is told, and no Authorization header is added.
 */
package unnamed;

import com.solterix.seafarer.trainning.MyApplication;
import com.solterix.seafarer.trainning.bean.LoginBean;

/**
 * Logs in with the phone and password; a successful login keeps the token and the user's name,
 * phone and head image where the other screens read them (PrefsStore).
 */
public class LoginPresenter extends WeakLifecycleBinder<LoginView, BaseModel> {

    public LoginPresenter(LoginView view, BaseModel model) {
        super(view, model);
    }

    /**
     * requestData is sent unchanged as the body.
     */
    public void login(String requestData) {
        Observable<HttpResponse<String>> observable = HttpRequest.get(ApiUrls.LOGIN)
                .setBody(requestData)
                .setSerializer(new RequestSerializer())
                .setParser(new ResponseParser());
        observable.subscribeOn(IoScheduler.get())
                .doOnSubscribe(new ResultConsumer<Disposable>() {
                    @Override
                    public void accept(Disposable disposable) throws Exception {
                        if (getView() != null)
                            getView().showLoginProgress();
                    }
                })
                .observeOn(MainScheduler.get())
                .subscribe(new ResultObserver<HttpResponse<String>>() {
                    @Override
                    public void onError(Throwable e) {
                        if (getView() != null) {
                            getView().hideLoginProgress();
                            // String.valueOf turns a null message into the text "null" instead of
                            // passing null on.
                            getView().onLoginError(String.valueOf(e.getMessage()));
                        }
                    }

                    @Override
                    public void onNext(HttpResponse<String> response) {
                        if (getView() != null) {
                            getView().hideLoginProgress();
                            LoginBean bean = new JsonParser().parse(response.getBody(), LoginBean.class);
                            // Only msg "success" logs in; any other msg is the error text shown.
                            if (bean.getMsg().equals("success")) {
                                // Stored before onLoginSuccess so the token and profile are
                                // already saved when the view reacts.
                                keepUser(bean.getData());
                                getView().onLoginSuccess(bean);
                            } else {
                                getView().onLoginError(bean.getMsg());
                            }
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
     * Writes four entries under fixed keys, token, userName, telephone and headImage, with values
     * taken straight from the reply's data.
     */
    private static void keepUser(LoginBean.DataBean user) {
        PrefsStore.storeString(MyApplication.getContext(), "token", user.getToken());
        PrefsStore.storeString(MyApplication.getContext(), "userName", user.getUserName());
        PrefsStore.storeString(MyApplication.getContext(), "telephone", user.getTelephone());
        PrefsStore.storeString(MyApplication.getContext(), "headImage", user.getHeadImage());
    }
}
