/*
 * The type bound makes one view serve as both a RemindView and a SchoolView, so both loads can
 * report to it. Each load passes its URL and an Answer to send, which runs the shared request.
 * send issues the call, manages progress, and on success hands the raw body to that Answer. The
 * Answer then parses the body into its own bean type and picks the list call or onResult. The
 * token is read from PrefsStore through the given Activity.
 */
package unnamed;

import android.app.Activity;

import com.solterix.seafarer.trainning.bean.SchoolBean;
import com.solterix.seafarer.trainning.bean.TestTimeBean;

/**
 * Reads what the exam-reminder screens list: the user's reminders and the schools that serve as
 * exam places. The view hears onRequestStart when a request starts and onRequestEnd when it ends;
 * then the list, or onResult with the error text.
 */
public class DataPresenter<V extends RemindView & SchoolView> extends WeakLifecycleBinder<V, BaseModel> {

    /**
     * Public so that other code can refer to the reminder endpoint.
     */
    public static final String REMIND_LIST = ApiUrls.API_HOST + "/vn1/remindExam/all";

    /** Hands a parsed answer to the view. */
    private interface Answer<V> {
        /**
         * Called only while a view is bound, with that view and the raw response body.
         */
        void handle(V view, String body);
    }

    public DataPresenter(V view, BaseModel model) {
        super(view, model);
    }

    public void loadTestTimes(Activity activity) {
        send(activity, REMIND_LIST, new Answer<V>() {
            @Override
            public void handle(V view, String json) {
                TestTimeBean bean = new JsonParser().parse(json, TestTimeBean.class);
                // Comparing from the literal side also handles a null msg, which then goes to
                // onResult.
                if ("success".equals(bean.getMsg()))
                    view.showRemindList(bean);
                else
                    view.onResult(bean.getMsg());
            }
        });
    }

    public void loadSchools(Activity activity) {
        send(activity, ApiUrls.SCHOOL_ALL, new Answer<V>() {
            @Override
            public void handle(V view, String json) {
                SchoolBean bean = new JsonParser().parse(json, SchoolBean.class);
                // The same success rule as the reminder answer, with a SchoolBean instead.
                if ("success".equals(bean.getMsg()))
                    view.showSchools(bean);
                else
                    view.onResult(bean.getMsg());
            }
        });
    }

    private void send(Activity activity, String url, final Answer<V> answer) {
        HttpRequest.post(url)
                .addHeader("Authorization", PrefsStore.loadString(activity, "token"))
                .setSerializer(new RequestSerializer())
                .setParser(new ResponseParser())
                .subscribeOn(IoScheduler.get())
                .doOnSubscribe(new ResultConsumer<Disposable>() {
                    @Override
                    public void accept(Disposable disposable) throws Exception {
                        // onRequestStart is skipped when the view is gone; the request still runs.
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
                            // onRequestEnd precedes the Answer, so progress ends before the list
                            // or the error is shown.
                            getView().onRequestEnd();
                            answer.handle(getView(), response.getBody());
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        if (getView() != null) {
                            getView().onRequestEnd();
                            // A failure ends progress and sends the exception's message to
                            // onResult.
                            getView().onResult(e.getMessage());
                        }
                    }

                    @Override
                    public void onComplete() {
                    }
                });
    }
}
