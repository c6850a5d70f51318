/*
 * Fetches the home data, the share setup and a tryout question from the server, and hands each
 * result to the attached HomeView. All three methods follow the same path. Each builds a POST,
 * runs it on the IO scheduler and calls onRequestStart when subscribed. Then, on the main
 * scheduler, it parses the body into a bean and either shows it or reports its message. Every view
 * call is guarded by getView() != null, so a result that arrives with no view attached is dropped.
 * Only loadHome sends no Authorization header and sets a cache key.
 */
package unnamed;

import com.solterix.seafarer.trainning.MyApplication;
import com.solterix.seafarer.trainning.bean.HomeBean;
import com.solterix.seafarer.trainning.bean.QuestionBean;
import com.solterix.seafarer.trainning.bean.ShareBean;

public class HomePresenter extends WeakLifecycleBinder<HomeView, BaseModel> {

    public HomePresenter(HomeView view, BaseModel model) {
        super(view, model);
    }

    /**
     * params is sent as the raw request body. The cache key and REQUEST_FAILED_READ_CACHE mode are
     * set only for this request; the other two requests in this class set no cache.
     */
    public void loadHome(String params) {
        ((Observable) HttpRequest.post("https://training.example/api/vn1/index")
                .setBody(params)
                .setCacheKey("home")
                .setCacheMode(CacheMode.REQUEST_FAILED_READ_CACHE)
                .setSerializer(new RequestSerializer())
                .setParser(new ResponseParser()))
                .subscribeOn(IoScheduler.get())
                .doOnSubscribe(new ResultConsumer<Disposable>() {
                    // Runs when the chain is subscribed, before any response arrives, so the view
                    // can enter its loading state.
                    @Override
                    public void accept(Disposable disposable) throws Exception {
                        if (getView() != null) {
                            getView().onRequestStart();
                        }
                    }
                })
                .observeOn(MainScheduler.get())
                .subscribe(new ResultObserver() {
                    // Nothing is done here; the start signal is sent from doOnSubscribe above.
                    @Override
                    public void onSubscribe(Disposable disposable) {
                    }

                    // A failure anywhere upstream ends the loading state and passes the exception
                    // message to onResult; that message can be null for exceptions created without
                    // one.
                    @Override
                    public void onError(Throwable e) {
                        if (getView() != null) {
                            getView().onRequestEnd();
                            getView().onResult(e.getMessage());
                        }
                    }

                    // Left empty because onNext and onError already end the loading state.
                    @Override
                    public void onComplete() {
                    }

                    @Override
                    public void onNext(Object o) {
                        // The untyped item is cast to HttpResponse, whose body is read as a
                        // String.
                        handleResponse((HttpResponse) o);
                    }

                    // onRequestEnd runs before parsing, so the loading state ends even when the
                    // message is not success. Only a msg exactly equal to "success" reaches
                    // showHome; any other text is passed to onResult.
                    public void handleResponse(HttpResponse<String> response) {
                        if (getView() != null) {
                            getView().onRequestEnd();
                            JsonParser parser = new JsonParser();
                            HomeBean bean = parser.parse(response.getBody(), HomeBean.class);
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
        ((Observable) HttpRequest.post("https://training.example/api/vn1/share/init")
                .addHeader("Authorization", MyApplication.getToken())
                .setSerializer(new RequestSerializer())
                .setParser(new ResponseParser()))
                .subscribeOn(IoScheduler.get())
                .doOnSubscribe(new ResultConsumer<Disposable>() {
                    // Same start signal as in loadHome; this request carries the app token in the
                    // Authorization header but no body.
                    @Override
                    public void accept(Disposable disposable) throws Exception {
                        if (getView() != null) {
                            getView().onRequestStart();
                        }
                    }
                })
                .observeOn(MainScheduler.get())
                .subscribe(new ResultObserver() {
                    @Override
                    public void onNext(Object o) {
                        handleResponse((HttpResponse) o);
                    }

                    // Handled like the home response, but success goes to showShare with a
                    // ShareBean.
                    public void handleResponse(HttpResponse<String> response) {
                        if (getView() != null) {
                            getView().onRequestEnd();
                            JsonParser parser = new JsonParser();
                            ShareBean bean = parser.parse(response.getBody(), ShareBean.class);
                            if (bean.getMsg().equals("success")) {
                                getView().showShare(bean);
                            } else {
                                getView().onResult(bean.getMsg());
                            }
                        }
                    }

                    // Transport or parse failures end the loading state and report the exception
                    // message.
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

                    @Override
                    public void onSubscribe(Disposable disposable) {
                    }
                });
    }

    //答题
    public void loadQuestion(String params) {
        ((Observable) HttpRequest.post("https://training.example/api/vn1/question/tryout")
                .addHeader("Authorization", MyApplication.getToken())
                .setBody(params)
                .setSerializer(new RequestSerializer())
                .setParser(new ResponseParser()))
                .subscribeOn(IoScheduler.get())
                .doOnSubscribe(new ResultConsumer<Disposable>() {
                    // Start signal for the tryout request, which sends params as its body along
                    // with the token.
                    @Override
                    public void accept(Disposable disposable) throws Exception {
                        if (getView() != null) {
                            getView().onRequestStart();
                        }
                    }
                })
                .observeOn(MainScheduler.get())
                .subscribe(new ResultObserver() {
                    @Override
                    public void onNext(Object o) {
                        handleResponse((HttpResponse) o);
                    }

                    // A success response is shown with showQuestion; any other msg goes to
                    // onResult unchanged.
                    public void handleResponse(HttpResponse<String> response) {
                        if (getView() != null) {
                            getView().onRequestEnd();
                            JsonParser parser = new JsonParser();
                            QuestionBean bean = parser.parse(response.getBody(), QuestionBean.class);
                            if (bean.getMsg().equals("success")) {
                                getView().showQuestion(bean);
                            } else {
                                getView().onResult(bean.getMsg());
                            }
                        }
                    }

                    // Same error path as the other two requests.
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

                    @Override
                    public void onSubscribe(Disposable disposable) {
                    }
                });
    }
}
