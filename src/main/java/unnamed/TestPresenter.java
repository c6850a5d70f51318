/*
 * Posts a JSON body to the given url with the stored token as Authorization and reports back
 * through TestView. The view is told when loading starts, and replies are observed on
 * MainScheduler. Each reply ends in onSubmitResult with the raw body and the caller's tag, in a
 * server message, or in an empty notice. A failed request ends in a retry prompt.
 */
package unnamed;

import android.app.Activity;

import com.solterix.seafarer.trainning.MyApplication;
import com.solterix.seafarer.trainning.bean.OutBean;

/**
 * Sends what a test screen submits (an answer record, an error report) to the url given, and
 * hands the reply back under the caller's tag, so one view can tell its requests apart.
 */
public class TestPresenter extends WeakLifecycleBinder<TestView, BaseModel> {

    public TestPresenter(TestView view, BaseModel model) {
        super(view, model);
    }

    public void submit(Activity activity, String url, String json, final String tag) {
        HttpRequest.post(url)
                .addHeader("Authorization", MyApplication.getToken())
                .setBody(json)
                .setSerializer(new RequestSerializer())
                .setParser(new ResponseParser())
                .subscribeOn(IoScheduler.get())
                .doOnSubscribe(new ResultConsumer<Disposable>() {
                    @Override
                    public void accept(Disposable disposable) throws Exception {
                        if (getView() != null) {
                            getView().onLoadStart();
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
                        // Every callback asks getView() again and does nothing once it returns
                        // null, so a reply that arrives after the view is gone is dropped.
                        TestView view = getView();
                        if (view == null) {
                            return;
                        }
                        view.onLoadEnd();
                        String body = response.getBody();
                        if (AppUtils.isEmpty(body)) {
                            view.onEmpty();
                            return;
                        }
                        // Only the msg field decides success, and on success the view gets the
                        // whole body rather than the parsed bean.
                        OutBean bean = new JsonParser().parse(body, OutBean.class);
                        if ("success".equals(bean.getMsg())) {
                            view.onSubmitResult(body, tag);
                        } else {
                            view.showMessage(bean.getMsg());
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        // A failed request ends the loading state before offering a retry, so
                        // onLoadEnd follows onLoadStart on both paths.
                        if (getView() != null) {
                            getView().onLoadEnd();
                            getView().onRetry();
                        }
                    }

                    @Override
                    public void onComplete() {
                    }
                });
    }
}
