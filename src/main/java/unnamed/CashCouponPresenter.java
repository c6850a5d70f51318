/*
 * Sends one authorized request for the coupon list and reports progress and outcome to the bound
 * view. onRequestStart fires when the request is subscribed. Later onRequestEnd fires, followed by
 * either showCashCoupons or onResult with an error text. getView() can return null once the host
 * is released, so each callback checks it before touching the view.
 */
package unnamed;

import com.solterix.seafarer.trainning.MyApplication;
import com.solterix.seafarer.trainning.bean.CashCouponBean;

/**
 * Loads the signed-in user's cash coupons by state.
 */
public class CashCouponPresenter extends WeakLifecycleBinder<CashCouponView, BaseModel> {

    public CashCouponPresenter(CashCouponView view, BaseModel model) {
        super(view, model);
    }

    public void loadCashCoupons() {
        // The saved login token goes in the Authorization header. The request runs on IoScheduler
        // and its answer is observed on MainScheduler, where the view calls happen.
        HttpRequest.post(ApiUrls.COUPON_CASH_TO_USER_LIST)
                .addHeader("Authorization", MyApplication.getToken())
                .setSerializer(new RequestSerializer())
                .setParser(new ResponseParser())
                .subscribeOn(IoScheduler.get())
                .doOnSubscribe(new ResultConsumer<Disposable>() {
                    @Override
                    public void accept(Disposable disposable) throws Exception {
                        // If the view is already gone, the request still runs but nothing is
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
                        // onRequestEnd comes before parsing, so the progress state is closed
                        // whether the answer is a list or an error.
                        if (getView() != null) {
                            getView().onRequestEnd();
                            CashCouponBean bean = new JsonParser().parse(response.getBody(), CashCouponBean.class);
                            // Only a msg of exactly "success" counts as a result. Any other msg is
                            // shown to the user as text.
                            if (bean.getMsg().equals("success")) {
                                getView().showCashCoupons(bean);
                            } else {
                                getView().onResult(bean.getMsg());
                            }
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        // A network or parse failure ends progress the same way and passes the
                        // exception's message to onResult.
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
