/*
 * Sends requestData as the JSON body, with the application's token as Authorization; the request
 * runs on the IO scheduler and its answer is handled on the main scheduler. The view hears
 * onRequestStart first, then onRequestEnd. That is followed by onCodeReceived with the parsed
 * CodeBean when the msg is "success", or by onResult with the server's or the failure's text.
 * Nothing is delivered once getView() returns null.
 */
package unnamed;

import com.solterix.seafarer.trainning.MyApplication;
import com.solterix.seafarer.trainning.bean.CodeBean;

/**
 * Asks the server to send an SMS code ({"telephone", "smsType", ...}); the answer carries the code
 * and the telephone it went to. The token goes along, as an empty telephone means the signed-in
 * user's.
 */
public class SmsCodePresenter extends WeakLifecycleBinder<CodeView, BaseModel> {

    public SmsCodePresenter(CodeView view, BaseModel model) {
        super(view, model);
    }

    public void getSmsCode(String requestData) {
        // Built with get, yet RequestSerializer sends it as a POST because it carries a body.
        Observable<HttpResponse<String>> observable = HttpRequest.get(ApiUrls.SMS_VERIFY)
                .addHeader("Authorization", MyApplication.getToken())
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
                .subscribe(new ResultObserver<HttpResponse<String>>() {
                    @Override
                    public void onError(Throwable e) {
                        if (getView() != null) {
                            getView().onRequestEnd();
                            // The exception's message reaches the view as it is; HTTP errors from
                            // ResponseParser carry the status, the path and the server's text.
                            getView().onResult(e.getMessage());
                        }
                    }

                    @Override
                    public void onNext(HttpResponse<String> response) {
                        if (getView() != null) {
                            // onRequestEnd runs before parsing, so the loading state closes even
                            // when the server refuses to send a code.
                            getView().onRequestEnd();
                            CodeBean bean = new JsonParser().parse(response.getBody(), CodeBean.class);
                            if (bean.getMsg().equals("success"))
                                getView().onCodeReceived(bean);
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
