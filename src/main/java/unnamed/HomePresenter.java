package unnamed;

import com.solterix.seafarer.trainning.MyApplication;
import com.solterix.seafarer.trainning.bean.HomeBean;
import com.solterix.seafarer.trainning.bean.QuestionBean;
import com.solterix.seafarer.trainning.bean.ShareBean;

public class HomePresenter extends WeakLifecycleBinder<HomeView, aqd> {

    public HomePresenter(HomeView view, aqd model) {
        super(view, model);
    }

    public void loadHome(String params) {
        ((bec) ((amw) ((amw) ((amw) ((amw) akq.b("http://training.example/api/vn1/index")
                .b(params))
                .e("home"))
                .a(aky.REQUEST_FAILED_READ_CACHE))
                .a(new alo()))
                .a(new ant()))
                .c(cfw.b())
                .h(new bgd<bfi>() {
                    @Override
                    public void a(bfi disposable) throws Exception {
                        if (getView() != null) {
                            getView().onFinish2();
                        }
                    }
                })
                .a(bew.a())
                .e(new bej() {
                    @Override
                    public void a(bfi disposable) {
                    }

                    @Override
                    public void a(Throwable e) {
                        if (getView() != null) {
                            getView().onError();
                            getView().onResult(e.getMessage());
                        }
                    }

                    @Override
                    public void a() {
                    }

                    @Override
                    public void a_(Object o) {
                        handleResponse((amp) o);
                    }

                    public void handleResponse(amp<String> response) {
                        if (getView() != null) {
                            getView().onError();
                            yq parser = new yq();
                            HomeBean bean = parser.a(response.e(), HomeBean.class);
                            if (bean.getMsg().equals("success")) {
                                getView().showHome(bean);
                            } else {
                                getView().onResult(bean.getMsg());
                            }
                        }
                    }
                });

    }

    //分享初始化
    public void loadShare() {
        ((bec) ((amw) ((amw) akq.b("http://training.example/api/vn1/share/init")
                .a("Authorization", MyApplication.getToken()))
                .a(new alo()))
                .a(new ant()))
                .c(cfw.b())
                .h(new bgd<bfi>() {
                    @Override
                    public void a(bfi disposable) throws Exception {
                        if (getView() != null) {
                            getView().onFinish2();
                        }
                    }
                })
                .a(bew.a())
                .e(new bej() {
                    @Override
                    public void a_(Object o) {
                        handleResponse((amp) o);
                    }

                    public void handleResponse(amp<String> response) {
                        if (getView() != null) {
                            getView().onError();
                            yq parser = new yq();
                            ShareBean bean = parser.a(response.e(), ShareBean.class);
                            if (bean.getMsg().equals("success")) {
                                getView().showShare(bean);
                            } else {
                                getView().onResult(bean.getMsg());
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
                    public void a() {
                    }

                    @Override
                    public void a(bfi disposable) {
                    }
                });
    }

    //答题
    public void loadQuestion(String params) {
        ((bec) ((amw) ((amw) ((amw) akq.b("http://training.example/api/vn1/question/tryout")
                .a("Authorization", MyApplication.getToken()))
                .b(params))
                .a(new alo()))
                .a(new ant()))
                .c(cfw.b())
                .h(new bgd<bfi>() {
                    @Override
                    public void a(bfi disposable) throws Exception {
                        if (getView() != null) {
                            getView().onFinish2();
                        }
                    }
                })
                .a(bew.a())
                .e(new bej() {
                    @Override
                    public void a_(Object o) {
                        handleResponse((amp) o);
                    }

                    public void handleResponse(amp<String> response) {
                        if (getView() != null) {
                            getView().onError();
                            yq parser = new yq();
                            QuestionBean bean = parser.a(response.e(), QuestionBean.class);
                            if (bean.getMsg().equals("success")) {
                                getView().showQuestion(bean);
                            } else {
                                getView().onResult(bean.getMsg());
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
                    public void a() {
                    }

                    @Override
                    public void a(bfi disposable) {
                    }
                });
    }
}
