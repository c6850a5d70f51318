/*
 * Sends the exchange screen's two requests, the set-meal list and a coupon swap, through one send
 * method that differs only by URL and body. Each goes out as a POST with the stored token as
 * Authorization, runs on the I/O scheduler and is handled after observeOn(MainScheduler). The view
 * gets onRequestStart on subscribe and onRequestEnd on a reply or an error, then either the parsed
 * bean or an onResult message.
 */
package unnamed;

import com.solterix.seafarer.trainning.MyApplication;
import com.solterix.seafarer.trainning.bean.BuyCourseBean;
import com.solterix.seafarer.trainning.bean.OutBean;

/**
 * The exchange screen: loads the set meals (courses that can be chosen) and swaps an upgrade
 * coupon for a course ({"catid", "couponToUserId"}).
 */
public class ExchangePresenter extends WeakLifecycleBinder<ExchangeView, BaseModel> {

    public ExchangePresenter(ExchangeView view, BaseModel model) {
        super(view, model);
    }

    /**
     * No body is sent; a success reply reaches onBuyCourseLoaded.
     */
    public void loadData() {
        send(ApiUrls.SETMEAL_ALL, null);
    }

    /**
     * json goes out unchanged as the body; a success reply reaches onExchangeSuccess.
     */
    public void exchange(String json) {
        send(ApiUrls.COUPON_EXCHANGE, json);
    }

    /**
     * url picks both the endpoint and, in onNext, the bean type: SETMEAL_ALL is read as
     * BuyCourseBean, and any other URL as OutBean.
     */
    private void send(final String url, String json) {
        HttpRequest.post(url)
                .addHeader("Authorization", MyApplication.getToken())
                .setBody(json)
                .setSerializer(new RequestSerializer())
                .setParser(new ResponseParser())
                .subscribeOn(IoScheduler.get())
                .doOnSubscribe(new ResultConsumer<Disposable>() {
                    @Override
                    public void accept(Disposable disposable) throws Exception {
                        // The view may already be gone when the request starts; then nothing is
                        // shown.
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
                        // A null view drops the reply, onRequestEnd included.
                        if (getView() == null) {
                            return;
                        }
                        getView().onRequestEnd();
                        JsonParser parser = new JsonParser();
                        if (url.equals(ApiUrls.SETMEAL_ALL)) {
                            BuyCourseBean bean = parser.parse(response.getBody(), BuyCourseBean.class);
                            // Only a msg equal to "success" counts; any other msg is passed to
                            // onResult as the text to show.
                            if (bean.getMsg().equals("success")) {
                                getView().onBuyCourseLoaded(bean);
                            } else {
                                getView().onResult(bean.getMsg());
                            }
                        } else {
                            OutBean bean = parser.parse(response.getBody(), OutBean.class);
                            if (bean.getMsg().equals("success")) {
                                getView().onExchangeSuccess(bean);
                            } else {
                                getView().onResult(bean.getMsg());
                            }
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        // I/O failures and non-2xx statuses (see HttpRequest.setParser) land here;
                        // getMessage() may be null and is passed on as is.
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
