/*
 * Submits a feedback question as a token-authorised POST and reports the outcome to FeedBackView.
 * The request runs on the I/O scheduler, showLoading fires on subscribe and hideLoading comes
 * before every outcome. The outcome is either onFeedBackSuccess with the parsed bean or onError
 * with a message, and nothing reaches the view once getView() is null.
 */
package unnamed;

import android.content.Context;

import com.solterix.seafarer.trainning.MyApplication;
import com.solterix.seafarer.trainning.bean.FeedBackBean;

/**
 * 反馈新题：提交科目和内容，{"data":{"catid","content"}}
 */
public class FeedBackPresenter extends WeakLifecycleBinder<FeedBackView, BaseModel> {

    public FeedBackPresenter(FeedBackView view, BaseModel model) {
        super(view, model);
    }

    /**
     * param is the JSON body and is sent unchanged.
     */
    public void submitFeedback(Context context, String param) {
        Observable<HttpResponse<String>> observable = HttpRequest.post(ApiUrls.FEEDBACK_IOU)
                .addHeader("Authorization", MyApplication.getToken())
                .setBody(param)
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
                .subscribe(new ResultObserver() {

                    @Override
                    public void onError(Throwable e) {
                        // hideLoading runs before the message so the indicator is cleared on
                        // failure too; getMessage() may be null.
                        if (getView() != null) {
                            getView().hideLoading();
                            getView().onError(e.getMessage());
                        }
                    }

                    @SuppressWarnings("unchecked")
                    @Override
                    public void onNext(Object o) {
                        // The observer is declared raw, so the item arrives as Object; the request
                        // emits only HttpResponse<String>, which is why this cast holds.
                        HttpResponse<String> response = (HttpResponse<String>) o;
                        if (getView() != null) {
                            getView().hideLoading();
                            FeedBackBean bean = new JsonParser().parse(response.getBody(), FeedBackBean.class);
                            // Any msg other than "success" is shown through onError.
                            if (bean.getMsg().equals("success"))
                                getView().onFeedBackSuccess(bean);
                            else
                                getView().onError(bean.getMsg());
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
