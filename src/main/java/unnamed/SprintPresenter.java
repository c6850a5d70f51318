/*
 * Each public method names an endpoint and an Answer, and send does the shared work: a POST with
 * the stored token on the IO scheduler, and onRequestStart on subscribe. Then, on the main
 * scheduler, onRequestEnd is followed either by the Answer or by onResult with the error prefix
 * and the failure's text. Answers run only while getView() is not null and receive that view as an
 * argument, so they need no null checks of their own. The prefix lets a screen tell failures
 * apart; for example, history failures start with HISTORY_ERROR.
 */
package unnamed;

import android.app.Activity;

import com.solterix.seafarer.trainning.bean.HistorySprintBean;
import com.solterix.seafarer.trainning.bean.MoniTestBean;
import com.solterix.seafarer.trainning.bean.OrderInitBean;
import com.solterix.seafarer.trainning.bean.SprintDetailsBean;
import com.solterix.seafarer.trainning.bean.SprintHisQueBean;

/**
 * The sprint question bank: its rules and purchase state, its order, a new paper, the past papers
 * and the questions of one past paper. Each request is sent with the asking screen's token; the
 * view hears onRequestStart when it starts, onRequestEnd when it ends, then the answer or
 * onResult(error text).
 */
public class SprintPresenter extends WeakLifecycleBinder<SprintView, BaseModel> {

    /**
     * Endpoints built once from ApiUrls.API_HOST; every one of them is reached with a POST through
     * send.
     */
    public static final String DETAILS = ApiUrls.API_HOST + "/vn1/questionExam/select";
    public static final String TRAININGS = ApiUrls.API_HOST + "/vn1/questionExam/init";
    public static final String ORDER = ApiUrls.API_HOST + "/vn1/questionExam/orderInit";
    public static final String HISTORY = ApiUrls.API_HOST + "/vn1/questionExam/history";
    public static final String QUESTIONS = ApiUrls.API_HOST + "/vn1/questionExam/questions";

    /** Starts the error text of a failed history list, which the history screen looks for. */
    private static final String HISTORY_ERROR = "历史记录列表：";

    /** Handles a parsed answer while the view is alive. */
    private interface Answer {
        /**
         * body is the raw response text; each implementation parses it into its own bean.
         */
        void handle(SprintView view, String body);
    }

    public SprintPresenter(SprintView view, BaseModel model) {
        super(view, model);
    }

    /**
     * {"catid"}: the bank's rules and whether it is bought (question_type 1) or to be paid (2);
     * any other state means the user's bank is still being set up.
     */
    public void getSprintDetails(Activity activity, String body) {
        // With an empty prefix, a transport failure here reaches onResult as the bare failure
        // message.
        send(activity, DETAILS, body, "", new Answer() {
            @Override
            public void handle(SprintView view, String json) {
                SprintDetailsBean bean = new JsonParser().parse(json, SprintDetailsBean.class);
                if (!"success".equals(bean.getMsg())) {
                    view.onResult(bean.getMsg());
                    return;
                }
                // Example: question_type 1 or 2 gives false; 0 or 3 gives true, the
                // still-being-set-up case.
                int type = bean.getData().getQuestionExam().getQuestion_type();
                view.onSprintDetails(bean, type != 1 && type != 2);
            }
        });
    }

    /**
     * A new paper of the bank ({"catid", "buynum"} when bought, {"catid", "catcode", "orderCode"}
     * after paying); tag names the case in an error.
     */
    public void getTrainings(Activity activity, String body, final String tag) {
        // The same tag prefix is used for transport failures and for server refusals, e.g. tag "A"
        // with msg "m" gives "A：m".
        send(activity, TRAININGS, body, tag + "：", new Answer() {
            @Override
            public void handle(SprintView view, String json) {
                MoniTestBean bean = new JsonParser().parse(json, MoniTestBean.class);
                if ("success".equals(bean.getMsg())) {
                    view.onTrainings(bean);
                } else {
                    view.onResult(tag + "：" + bean.getMsg());
                }
            }
        });
    }

    /** {"catid", "total"}: an order for the bank; the view checks its msg. */
    public void initOrder(Activity activity, String body) {
        // Unlike the other calls, the parsed OrderInitBean reaches the view whatever its msg.
        send(activity, ORDER, body, "", new Answer() {
            @Override
            public void handle(SprintView view, String json) {
                view.onOrderInit(new JsonParser().parse(json, OrderInitBean.class));
            }
        });
    }

    /** {"cid"}: the user's past papers of the bank. */
    public void loadHistory(Activity activity, String body) {
        send(activity, HISTORY, body, HISTORY_ERROR, new Answer() {
            @Override
            public void handle(SprintView view, String json) {
                HistorySprintBean bean = new JsonParser().parse(json, HistorySprintBean.class);
                if ("success".equals(bean.getMsg())) {
                    view.showHistory(bean);
                } else {
                    // The prefix is added to the server's msg as well, matching onError, so both
                    // kinds of history failure start the same way.
                    view.onResult(HISTORY_ERROR + bean.getMsg());
                }
            }
        });
    }

    /** {"catid", "buynum"}: the questions of that past paper with the answers given. */
    public void loadHistoryQuestions(Activity activity, String body) {
        send(activity, QUESTIONS, body, "", new Answer() {
            @Override
            public void handle(SprintView view, String json) {
                SprintHisQueBean bean = new JsonParser().parse(json, SprintHisQueBean.class);
                if ("success".equals(bean.getMsg())) {
                    view.showQuestions(bean);
                } else {
                    view.onResult(bean.getMsg());
                }
            }
        });
    }

    /**
     * activity is used only to read the token from PrefsStore; body is sent unchanged as the JSON
     * body.
     */
    private void send(Activity activity, String url, String body, final String errorPrefix,
                      final Answer answer) {
        HttpRequest.post(url)
                .addHeader("Authorization", PrefsStore.loadString(activity, "token"))
                .setBody(body)
                .setSerializer(new RequestSerializer())
                .setParser(new ResponseParser())
                .subscribeOn(IoScheduler.get())
                .doOnSubscribe(new ResultConsumer<Disposable>() {
                    @Override
                    public void accept(Disposable disposable) throws Exception {
                        // Called as the subscription starts, before the request is sent, so the
                        // view can show loading first.
                        if (getView() != null)
                            getView().onRequestStart();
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
                            // onRequestEnd comes before the answer, refusals included, so the
                            // loading state closes even when msg is not "success".
                            getView().onRequestEnd();
                            answer.handle(getView(), response.getBody());
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        if (getView() != null) {
                            getView().onRequestEnd();
                            // Example: a 500 on the history URL gives HISTORY_ERROR followed by
                            // ResponseParser's "HTTP 500 ..." text.
                            getView().onResult(errorPrefix + e.getMessage());
                        }
                    }

                    @Override
                    public void onComplete() {
                    }
                });
    }
}
