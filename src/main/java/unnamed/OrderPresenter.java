/*
 * Sends the order and payment requests for an OrderView and reports the results back to it. Each
 * public method POSTs to one ApiUrls endpoint with the saved token as the Authorization header,
 * runs the request on the IO scheduler and delivers results on the main scheduler. The view gets
 * onRequestStart when the request is subscribed and onRequestEnd on each response or error. The
 * body is then parsed into a bean: a msg of "success" selects the typed OrderView callback, and
 * anything else goes to onResult. getView() is checked before every use, so nothing is delivered
 * once the binder holds no view.
 */
package unnamed;

import com.solterix.seafarer.trainning.MyApplication;
import com.solterix.seafarer.trainning.bean.AliPayBean;
import com.solterix.seafarer.trainning.bean.BuyCourseBean;
import com.solterix.seafarer.trainning.bean.CashOrderBean;
import com.solterix.seafarer.trainning.bean.OrderInitBean;
import com.solterix.seafarer.trainning.bean.WxPayBean;

public class OrderPresenter extends WeakLifecycleBinder<OrderView, BaseModel> {

    /**
     * The view and model go to WeakLifecycleBinder, which getView reads from in every callback
     * below.
     */
    public OrderPresenter(OrderView view, BaseModel model) {
        super(view, model);
    }

    /**
     * Sends no body. Only this request caches its result, under "mealAll", and reads that cache
     * when the request fails.
     */
    public void loadMealAll() {
        HttpRequest.<String>post(ApiUrls.SETMEAL_ALL)
                .setCacheKey("mealAll")   //缓存key
                .addHeader("Authorization", MyApplication.getToken())
                .setCacheMode(CacheMode.REQUEST_FAILED_READ_CACHE)   //请求失败时读取缓存
                .setSerializer(new RequestSerializer())
                .setParser(new ResponseParser())
                .subscribeOn(IoScheduler.get())   //指定线程
                .doOnSubscribe(new ResultConsumer<Disposable>() {
                    @Override
                    public void accept(Disposable disposable) throws Exception {
                        // onRequestStart() is called here, in the hook handed the request's
                        // Disposable, and not in the completion callback onComplete(), which is empty.
                        if (getView() != null) {
                            getView().onRequestStart();
                        }
                    }
                })
                .observeOn(MainScheduler.get())   //指定线程
                .subscribe(new ResultObserver<HttpResponse<String>>() {
                    // Empty; all view updates happen in onNext and onError.
                    @Override
                    public void onComplete() {

                    }

                    @Override
                    public void onNext(HttpResponse<String> response) {
                        if (getView() != null) {
                            // onRequestEnd() runs on every response, successful ones included, before
                            // the body is parsed.
                            getView().onRequestEnd();

                            // The body string is parsed here, after observeOn has moved delivery
                            // to the main scheduler.
                            BuyCourseBean model = new JsonParser().parse(response.getBody(), BuyCourseBean.class);
                            // The comparison is exact, so a msg of "Success" or "ok" counts as a
                            // failure. A body whose msg is "token expired" reaches the view as
                            // "解析：token expired".
                            if (model.getMsg().equals("success")) {
                                getView().onCourseLoaded(model);
                            } else {
                                getView().onResult("解析：" + model.getMsg());
                            }
                        }
                    }

                    // The throwable's message goes to onResult as it is, and it may be null.
                    @Override
                    public void onError(Throwable e) {
                        if (getView() != null) {
                            getView().onRequestEnd();
                            getView().onResult(e.getMessage());
                        }
                    }

                    // The Disposable is not kept, so nothing in this class cancels the request.
                    @Override
                    public void onSubscribe(Disposable d) {

                    }
                });
    }

    /**
     * m is the request body and is passed through RequestSerializer. Unlike loadMealAll, no cache
     * is set, so a failed request only reaches onError.
     */
    public void loadOrderInit(String m) {
        HttpRequest.<String>post(ApiUrls.ORDER_INIT)
                .addHeader("Authorization", MyApplication.getToken())
                .setBody(m)
                .setSerializer(new RequestSerializer())
                .setParser(new ResponseParser())
                .subscribeOn(IoScheduler.get())   //指定线程
                .doOnSubscribe(new ResultConsumer<Disposable>() {
                    @Override
                    public void accept(Disposable disposable) throws Exception {
                        if (getView() != null) {
                            getView().onRequestStart();
                        }
                    }
                })
                .observeOn(MainScheduler.get())   //指定线程
                .subscribe(new ResultObserver<HttpResponse<String>>() {
                    @Override
                    public void onComplete() {

                    }

                    @Override
                    public void onNext(HttpResponse<String> response) {
                        if (getView() != null) {
                            getView().onRequestEnd();

                            // Logs the raw body before it is parsed.
                            LogUtil.log(response.getBody());

                            // onOrderInitLoaded gets the parsed bean only when msg is "success".
                            OrderInitBean model = new JsonParser().parse(response.getBody(), OrderInitBean.class);
                            if (model.getMsg().equals("success")) {
                                getView().onOrderInitLoaded(model);
                            } else {
                                getView().onResult("解析：" + model.getMsg());
                            }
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
                    public void onSubscribe(Disposable d) {

                    }
                });
    }

    /**
     * Posts m to ORDER_PAY_INIT and reads the reply as an AliPayBean.
     */
    public void loadAliPayInit(String m) {
        HttpRequest.<String>post(ApiUrls.ORDER_PAY_INIT)
                .addHeader("Authorization", MyApplication.getToken())
                .setBody(m)
                .setSerializer(new RequestSerializer())
                .setParser(new ResponseParser())
                .subscribeOn(IoScheduler.get())   //指定线程
                .doOnSubscribe(new ResultConsumer<Disposable>() {
                    @Override
                    public void accept(Disposable disposable) throws Exception {
                        if (getView() != null) {
                            getView().onRequestStart();
                        }
                    }
                })
                .observeOn(MainScheduler.get())   //指定线程
                .subscribe(new ResultObserver<HttpResponse<String>>() {
                    @Override
                    public void onComplete() {

                    }

                    @Override
                    public void onNext(HttpResponse<String> response) {
                        if (getView() != null) {
                            getView().onRequestEnd();

                            AliPayBean model = new JsonParser().parse(response.getBody(), AliPayBean.class);
                            if (model.getMsg().equals("success")) {
                                getView().onAliPayLoaded(model);
                            } else {
                                getView().onResult("解析：" + model.getMsg());
                            }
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
                    public void onSubscribe(Disposable d) {

                    }
                });
    }

    /**
     * Uses the same endpoint, headers and flow as loadAliPayInit. Only the parsed bean class,
     * WxPayBean, and the callback, onWxPayLoaded, differ.
     */
    public void loadWxPayInit(String m) {
        HttpRequest.<String>post(ApiUrls.ORDER_PAY_INIT)
                .addHeader("Authorization", MyApplication.getToken())
                .setBody(m)
                .setSerializer(new RequestSerializer())
                .setParser(new ResponseParser())
                .subscribeOn(IoScheduler.get())   //指定线程
                .doOnSubscribe(new ResultConsumer<Disposable>() {
                    @Override
                    public void accept(Disposable disposable) throws Exception {
                        if (getView() != null) {
                            getView().onRequestStart();
                        }
                    }
                })
                .observeOn(MainScheduler.get())   //指定线程
                .subscribe(new ResultObserver<HttpResponse<String>>() {
                    @Override
                    public void onComplete() {

                    }

                    @Override
                    public void onNext(HttpResponse<String> response) {
                        if (getView() != null) {
                            getView().onRequestEnd();

                            WxPayBean model = new JsonParser().parse(response.getBody(), WxPayBean.class);
                            if (model.getMsg().equals("success")) {
                                getView().onWxPayLoaded(model);
                            } else {
                                getView().onResult("解析：" + model.getMsg());
                            }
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
                    public void onSubscribe(Disposable d) {

                    }
                });
    }

    /**
     * Posts m to COUPON_CASH_TO_ORDER and hands a successful CashOrderBean to onCashOrderLoaded.
     */
    public void applyCouponToOrder(String m) {
        HttpRequest.<String>post(ApiUrls.COUPON_CASH_TO_ORDER)
                .addHeader("Authorization", MyApplication.getToken())
                .setBody(m)
                .setSerializer(new RequestSerializer())
                .setParser(new ResponseParser())
                .subscribeOn(IoScheduler.get())   //指定线程
                .doOnSubscribe(new ResultConsumer<Disposable>() {
                    @Override
                    public void accept(Disposable disposable) throws Exception {
                        if (getView() != null) {
                            getView().onRequestStart();
                        }
                    }
                })
                .observeOn(MainScheduler.get())   //指定线程
                .subscribe(new ResultObserver<HttpResponse<String>>() {
                    @Override
                    public void onComplete() {

                    }

                    @Override
                    public void onNext(HttpResponse<String> response) {
                        if (getView() != null) {
                            getView().onRequestEnd();

                            CashOrderBean model = new JsonParser().parse(response.getBody(), CashOrderBean.class);
                            if (model.getMsg().equals("success")) {
                                getView().onCashOrderLoaded(model);
                            } else {
                                getView().onResult("解析：" + model.getMsg());
                            }
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        // Like every error path here, it ends the loading state before reporting
                        // the message.
                        if (getView() != null) {
                            getView().onRequestEnd();
                            getView().onResult(e.getMessage());
                        }
                    }

                    @Override
                    public void onSubscribe(Disposable d) {

                    }
                });
    }

}
