/*
 * Posts one chapter-count request and reports it to a NewsNumView that may already be gone. The
 * request runs on the I/O scheduler, and the view hears onRequestStart when the subscription is
 * made. Every answer arrives on the main thread, where the body is parsed into either a loaded
 * bean or a message.
 */
package unnamed;

import android.app.Activity;

import com.solterix.seafarer.trainning.MyApplication;
import com.solterix.seafarer.trainning.bean.NewsNumBean;

/**
 * Asks for the question count of each chapter of a course ({"catid": id}); the answer lists
 * "cid_count" entries.
 */
public class NewsNumPresenter extends WeakLifecycleBinder<NewsNumView, BaseModel> {

    public NewsNumPresenter(NewsNumView view, BaseModel model) {
        super(view, model);
    }

    public void requestNewsNum(Activity activity, String params) {
        // The operator order matters. Because subscribeOn comes before doOnSubscribe, only the
        // request moves to the I/O thread and onRequestStart runs on the calling thread. observeOn
        // then moves onNext and onError to the main thread, where the view may be touched.
        HttpRequest.post(ApiUrls.QUESTION_CHAPTER)
                .addHeader("Authorization", MyApplication.getToken())
                .setBody(params)
                .setSerializer(new RequestSerializer())
                .setParser(new ResponseParser())
                .subscribeOn(IoScheduler.get())
                .doOnSubscribe(new ResultConsumer<Disposable>() {
                    @Override
                    public void accept(Disposable disposable) throws Exception {
                        if (getView() != null) {
                            getView().onRequestStart();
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
                        // Read once so the null check and the later calls use the same view.
                        NewsNumView view = getView();
                        if (view == null) {
                            return;
                        }
                        view.onRequestEnd();
                        NewsNumBean bean = new JsonParser().parse(response.getBody(), NewsNumBean.class);
                        // The literal comes first, so a missing msg counts as a failure and is
                        // passed on as the message.
                        if (!"success".equals(bean.getMsg())) {
                            view.onResult(bean.getMsg());
                        } else {
                            view.onNewsNumLoaded(bean);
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
