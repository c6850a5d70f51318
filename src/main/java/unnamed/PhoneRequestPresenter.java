/*
 * Runs one phone-change request through the shared request path and reports it to a
 * PhoneRequestView that may be gone. The request runs on the I/O scheduler, and loading is shown
 * when it is subscribed and hidden on the main thread on every outcome. The answer is read with
 * org.json rather than a bean, so only msg and data are looked at.
 */
package unnamed;

import android.content.Context;

import com.solterix.seafarer.trainning.MyApplication;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Sends one step of the phone change (the SMS check of the current phone, then the new phone) for
 * the signed-in user, and hands a "success" answer's data back with the URL it came from.
 */
public class PhoneRequestPresenter extends WeakLifecycleBinder<PhoneRequestView, BaseModel> {

    public PhoneRequestPresenter(PhoneRequestView view, BaseModel model) {
        super(view, model);
    }

    /**
     * Posts body to url; tag names the step in the log when it fails.
     */
    public void request(Context context, final String url, String body, final String tag) {
        Observable<HttpResponse<String>> observable = HttpRequest.get(url)
                .addHeader("Authorization", MyApplication.getToken())
                .setBody(body)
                .setSerializer(new RequestSerializer())
                .setParser(new ResponseParser());
        observable.subscribeOn(IoScheduler.get())
                .doOnSubscribe(new ResultConsumer<Disposable>() {
                    @Override
                    public void accept(Disposable disposable) throws Exception {
                        if (getView() != null)
                            getView().showLoading();
                    }
                })
                .observeOn(MainScheduler.get())
                .subscribe(new ResultObserver<HttpResponse<String>>() {
                    @Override
                    public void onError(Throwable e) {
                        // Logged before the view check, so failures are recorded even when the
                        // screen is gone.
                        AppLog.error("%s: %s", tag, e.getMessage());
                        if (getView() != null) {
                            getView().hideLoading();
                            getView().onError(e.getMessage());
                        }
                    }

                    @Override
                    public void onNext(HttpResponse<String> response) {
                        if (getView() == null) {
                            return;
                        }
                        getView().hideLoading();
                        try {
                            JSONObject answer = new JSONObject(response.getBody());
                            // getString throws JSONException when msg is missing, which ends in
                            // the catch below.
                            String msg = answer.getString("msg");
                            if (msg.equals("success")) {
                                // optString gives an empty string when data is absent, and the
                                // JSON text when data is an object or array.
                                getView().onModifySuccess(url, answer.optString("data"));
                            } else {
                                AppLog.error("%s: %s", tag, msg);
                                getView().onError(msg);
                            }
                        } catch (JSONException e) {
                            // A body that is not valid JSON is handled as a failure: onError logs
                            // it with the tag and reports its message, hiding loading a second
                            // time.
                            onError(e);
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
