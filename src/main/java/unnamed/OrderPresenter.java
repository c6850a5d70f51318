package unnamed;

import com.solterix.seafarer.trainning.MyApplication;
import com.solterix.seafarer.trainning.bean.AliPayBean;
import com.solterix.seafarer.trainning.bean.BuyCourseBean;
import com.solterix.seafarer.trainning.bean.CashOrderBean;
import com.solterix.seafarer.trainning.bean.OrderInitBean;
import com.solterix.seafarer.trainning.bean.WxPayBean;

/**
 * Each load sends the Authorization token, parses the body into a bean and reports to the view.
 * The view can be gone by callback time, so every callback checks getView() for null first.
 */
public class OrderPresenter extends WeakLifecycleBinder<OrderView, BaseModel> {

    public OrderPresenter(OrderView view, BaseModel model) {
        super(view, model);
    }

    public void loadMealAll() {
        // Cached under "mealAll". If the request fails, the stored response is delivered instead,
        // so onCourseLoaded can receive earlier data.
        akq.<String>b(ApiUrls.SETMEAL_ALL)
                .e("mealAll")   //缓存key
                .a("Authorization", MyApplication.getToken())
                .a(aky.REQUEST_FAILED_READ_CACHE)   //请求失败时读取缓存
                .a(new alo())
                .a(new ant<String>())
                .c(cfw.b())   //指定线程
                .h(new bgd<bfi>() {
                    @Override
                    public void a(bfi disposable) throws Exception {
                        // onFinish() is called here, in the hook handed the request's Disposable,
                        // and not in the completion callback a(), which is empty.
                        if (getView() != null) {
                            getView().onFinish();
                        }
                    }
                })
                .a(bew.a())   //指定线程
                .e(new bej<amp<String>>() {
                    @Override
                    public void a() {

                    }

                    @Override
                    public void a_(amp<String> response) {
                        if (getView() != null) {
                            // onError() runs on every response, successful ones included, before
                            // the body is parsed.
                            getView().onError();

                            BuyCourseBean model = new yq().a(response.e(), BuyCourseBean.class);
                            // Only a msg of exactly "success" reaches the view callback. Any other
                            // msg is shown with the "解析：" prefix, and a null msg throws here.
                            if (model.getMsg().equals("success")) {
                                getView().onCourseLoaded(model);
                            } else {
                                getView().onResult("解析：" + model.getMsg());
                            }
                        }
                    }

                    @Override
                    public void a(Throwable e) {
                        if (getView() != null) {
                            getView().onError();
                            // e.getMessage() can be null, so the view may receive null text.
                            getView().onResult(e.getMessage());
                        }
                    }

                    @Override
                    public void a(bfi d) {

                    }
                });
    }

    public void loadOrderInit(String m) {
        akq.<String>b(ApiUrls.ORDER_INIT)
                .a("Authorization", MyApplication.getToken())
                .b(m)
                .a(new alo())
                .a(new ant<String>())
                .c(cfw.b())   //指定线程
                .h(new bgd<bfi>() {
                    @Override
                    public void a(bfi disposable) throws Exception {
                        if (getView() != null) {
                            getView().onFinish();
                        }
                    }
                })
                .a(bew.a())   //指定线程
                .e(new bej<amp<String>>() {
                    @Override
                    public void a() {

                    }

                    @Override
                    public void a_(amp<String> response) {
                        if (getView() != null) {
                            getView().onError();

                            aol.b(response.e());

                            OrderInitBean model = new yq().a(response.e(), OrderInitBean.class);
                            if (model.getMsg().equals("success")) {
                                getView().onOrderInitLoaded(model);
                            } else {
                                getView().onResult("解析：" + model.getMsg());
                            }
                        }
                    }

                    @Override
                    public void a(Throwable e) {
                        if (getView() != null) {
                            getView().onError();
                            getView().onResult(e.getMessage());
                        }
                    }

                    @Override
                    public void a(bfi d) {

                    }
                });
    }

    /**
     * Posts to the same ORDER_PAY_INIT endpoint as loadWxPayInit. Only the body m differs per
     * call, and the reply is read as AliPayBean.
     */
    public void loadAliPayInit(String m) {
        akq.<String>b(ApiUrls.ORDER_PAY_INIT)
                .a("Authorization", MyApplication.getToken())
                .b(m)
                .a(new alo())
                .a(new ant<String>())
                .c(cfw.b())   //指定线程
                .h(new bgd<bfi>() {
                    @Override
                    public void a(bfi disposable) throws Exception {
                        if (getView() != null) {
                            getView().onFinish();
                        }
                    }
                })
                .a(bew.a())   //指定线程
                .e(new bej<amp<String>>() {
                    @Override
                    public void a() {

                    }

                    @Override
                    public void a_(amp<String> response) {
                        if (getView() != null) {
                            getView().onError();

                            AliPayBean model = new yq().a(response.e(), AliPayBean.class);
                            if (model.getMsg().equals("success")) {
                                getView().onAliPayLoaded(model);
                            } else {
                                getView().onResult("解析：" + model.getMsg());
                            }
                        }
                    }

                    @Override
                    public void a(Throwable e) {
                        if (getView() != null) {
                            getView().onError();
                            getView().onResult(e.getMessage());
                        }
                    }

                    @Override
                    public void a(bfi d) {

                    }
                });
    }

    /**
     * Posts to the same ORDER_PAY_INIT endpoint as loadAliPayInit. Only the body m differs per
     * call, and the reply is read as WxPayBean.
     */
    public void loadWxPayInit(String m) {
        akq.<String>b(ApiUrls.ORDER_PAY_INIT)
                .a("Authorization", MyApplication.getToken())
                .b(m)
                .a(new alo())
                .a(new ant<String>())
                .c(cfw.b())   //指定线程
                .h(new bgd<bfi>() {
                    @Override
                    public void a(bfi disposable) throws Exception {
                        if (getView() != null) {
                            getView().onFinish();
                        }
                    }
                })
                .a(bew.a())   //指定线程
                .e(new bej<amp<String>>() {
                    @Override
                    public void a() {

                    }

                    @Override
                    public void a_(amp<String> response) {
                        if (getView() != null) {
                            getView().onError();

                            WxPayBean model = new yq().a(response.e(), WxPayBean.class);
                            if (model.getMsg().equals("success")) {
                                getView().onWxPayLoaded(model);
                            } else {
                                getView().onResult("解析：" + model.getMsg());
                            }
                        }
                    }

                    @Override
                    public void a(Throwable e) {
                        if (getView() != null) {
                            getView().onError();
                            getView().onResult(e.getMessage());
                        }
                    }

                    @Override
                    public void a(bfi d) {

                    }
                });
    }

    public void applyCouponToOrder(String m) {
        akq.<String>b(ApiUrls.COUPON_CASH_TO_ORDER)
                .a("Authorization", MyApplication.getToken())
                .b(m)
                .a(new alo())
                .a(new ant<String>())
                .c(cfw.b())   //指定线程
                .h(new bgd<bfi>() {
                    @Override
                    public void a(bfi disposable) throws Exception {
                        if (getView() != null) {
                            getView().onFinish();
                        }
                    }
                })
                .a(bew.a())   //指定线程
                .e(new bej<amp<String>>() {
                    @Override
                    public void a() {

                    }

                    @Override
                    public void a_(amp<String> response) {
                        if (getView() != null) {
                            getView().onError();

                            CashOrderBean model = new yq().a(response.e(), CashOrderBean.class);
                            if (model.getMsg().equals("success")) {
                                getView().onCashOrderLoaded(model);
                            } else {
                                getView().onResult("解析：" + model.getMsg());
                            }
                        }
                    }

                    @Override
                    public void a(Throwable e) {
                        if (getView() != null) {
                            getView().onError();
                            getView().onResult(e.getMessage());
                        }
                    }

                    @Override
                    public void a(bfi d) {

                    }
                });
    }

}
