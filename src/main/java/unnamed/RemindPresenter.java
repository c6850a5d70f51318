/*
 * Sends one POST carrying the stored token on the IO scheduler and delivers every result on the
 * main scheduler. Each callback does nothing once getView() returns null, so a screen that is gone
 * before the answer arrives hears nothing. url and flag are echoed back, so one screen can tell
 * which reminder call has finished.
 */
package unnamed;

import android.app.Activity;

import com.solterix.seafarer.trainning.bean.OutBean;

/**
 * Writes the user's exam reminders (save or delete, by the URL the screen gives). The view hears
 * onRequestStart when the request starts and onRequestEnd when it ends; then
 * onRequestSuccess(url, flag) on "success", else onMessage with the server's text, or onResult
 * with a failure's.
 */
public class RemindPresenter extends WeakLifecycleBinder<RemindView, BaseModel> {

    public RemindPresenter(RemindView view, BaseModel model) {
        super(view, model);
    }

    /**
     * json is sent unchanged as the request body; flag is never sent, only handed back to
     * onRequestSuccess.
     */
    public void postRemind(Activity activity, final String url, String json, final String flag) {
        HttpRequest.post(url)
                .addHeader("Authorization", PrefsStore.loadString(activity, "token"))
                .setBody(json)
                .setSerializer(new RequestSerializer())
                .setParser(new ResponseParser())
                .subscribeOn(IoScheduler.get())
                .doOnSubscribe(new ResultConsumer<Disposable>() {
                    @Override
                    public void accept(Disposable disposable) throws Exception {
                        // Runs as the subscription starts, so the view can show its loading state
                        // before the request goes out.
                        if (getView() != null)
                            getView().onRequestStart();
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
                            // onRequestEnd comes before parsing, so the loading state closes
                            // whatever the body holds.
                            getView().onRequestEnd();
                            OutBean bean = new JsonParser().parse(response.getBody(), OutBean.class);
                            // Only an exact "success" message counts; any other text goes to
                            // onMessage with success set to false.
                            if ("success".equals(bean.getMsg()))
                                getView().onRequestSuccess(url, flag);
                            else
                                getView().onMessage(bean.getMsg(), url, false);
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        if (getView() != null) {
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
