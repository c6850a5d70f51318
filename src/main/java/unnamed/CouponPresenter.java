/*
 * Asks the server for the exchange coupons once per call and reports to the bound view.
 * onRequestStart fires on subscribe. Later onRequestEnd fires, followed by either
 * showExchangeCoupons or onResult with a message. Each callback first checks getView(), which
 * returns null once the host is released, so a late answer is dropped.
 */
package unnamed;

import com.solterix.seafarer.trainning.MyApplication;
import com.solterix.seafarer.trainning.bean.ExchangeBean;

/**
 * Loads the signed-in user's exchange (upgrade) coupons.
 */
public class CouponPresenter extends WeakLifecycleBinder<CouponView, BaseModel> {

    public CouponPresenter(CouponView view, BaseModel model) {
        super(view, model);
    }

    public void loadExchangeCoupons() {
        // The Authorization header carries the token saved at login. The request runs on
        // IoScheduler and its answer is observed on MainScheduler for the view calls.
        HttpRequest.post(ApiUrls.COUPON_TO_USER_LIST)
                .addHeader("Authorization", MyApplication.getToken())
                .setSerializer(new RequestSerializer())
                .setParser(new ResponseParser())
                .subscribeOn(IoScheduler.get())
                .doOnSubscribe(new ResultConsumer<Disposable>() {
                    @Override
                    public void accept(Disposable disposable) throws Exception {
                        // With no view left, nothing is shown, but the request itself still goes
                        // out.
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
                        if (getView() != null) {
                            // Progress is ended before parsing, so the view leaves its loading
                            // state on both branches.
                            getView().onRequestEnd();
                            ExchangeBean bean = new JsonParser().parse(response.getBody(), ExchangeBean.class);
                            // Only the exact msg "success" shows the coupons; any other msg goes
                            // to onResult as text.
                            if (bean.getMsg().equals("success")) {
                                getView().showExchangeCoupons(bean);
                            } else {
                                getView().onResult(bean.getMsg());
                            }
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        // On a failure, progress ends and the exception's message goes to
                        // onResult.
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
