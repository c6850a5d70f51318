/*
 * One request path serves three contact kinds. loadContacts posts a JSON body naming the kind and
 * shows a loading dialog while the request runs. On an answer it hands showGroupList the parsed
 * list; on a non-success msg or a failure it hands showMessage the text. No Authorization header
 * is sent, and the dialog is tied to the Context passed in, not to the bound view.
 */
package unnamed;

import android.content.Context;

import com.solterix.seafarer.trainning.bean.QQGroupBean;

/**
 * Loads the support contacts: service QQ numbers, QQ groups or service WeChat accounts. A loading
 * dialog on the given screen shows while a request runs.
 */
public class ChatPresenter extends WeakLifecycleBinder<ChatView, BaseModel> {

    /**
     * The contact endpoint shared by all three kinds; only the body's type changes.
     */
    private static final String CONTACT_SELECT = ApiUrls.API_HOST + "/vn1/contact/select";

    public ChatPresenter(ChatView view, BaseModel model) {
        super(view, model);
    }

    public void loadServiceQQ(Context context) {
        // The type values "QQ", "Group" and "WX" are sent as they stand.
        loadContacts(context, "QQ");
    }

    public void loadQQGroups(Context context) {
        loadContacts(context, "Group");
    }

    public void loadServiceWechat(Context context) {
        loadContacts(context, "WX");
    }

    private void loadContacts(Context context, String type) {
        // A new dialog is made for each call, so overlapping calls each show and dismiss their
        // own.
        final LoadingDialog dialog = new LoadingDialog(context, true);
        // The body is a one-entry map turned into JSON, for example {"type":"QQ"} for
        // loadServiceQQ.
        HttpRequest.post(CONTACT_SELECT)
                .setBody(new JsonParser().toJson(java.util.Collections.singletonMap("type", type)))
                .setSerializer(new RequestSerializer())
                .setParser(new ResponseParser())
                .subscribeOn(IoScheduler.get())
                .doOnSubscribe(new ResultConsumer<Disposable>() {
                    @Override
                    public void accept(Disposable disposable) throws Exception {
                        // The dialog appears as soon as the request is subscribed.
                        dialog.show();
                    }
                })
                .observeOn(MainScheduler.get())
                .subscribe(new ResultObserver<HttpResponse<String>>() {
                    @Override
                    public void onSubscribe(Disposable disposable) {
                    }

                    @Override
                    public void onNext(HttpResponse<String> response) {
                        // The dialog is dismissed before the view check, so it closes even when
                        // the view has been released.
                        dialog.dismiss();
                        if (getView() != null) {
                            QQGroupBean bean = new JsonParser().parse(response.getBody(), QQGroupBean.class);
                            if (bean.getMsg().equals("success")) {
                                getView().showGroupList(bean);
                            } else {
                                getView().showMessage(bean.getMsg());
                            }
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        // Failure also closes the dialog first, then passes the exception's
                        // message to the view if the view is still there.
                        dialog.dismiss();
                        if (getView() != null) {
                            getView().showMessage(e.getMessage());
                        }
                    }

                    @Override
                    public void onComplete() {
                    }
                });
    }
}
