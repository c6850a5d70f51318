/*
 * Sends note-related requests, each authorized with the app token, and reports results to the
 * attached NoteView. Each method posts its params body, works on the IO scheduler and signals
 * onRequestStart on subscribe. It signals onRequestEnd before handling any outcome, then parses a
 * bean on the main scheduler. A msg of "success" goes to the matching show method. Any other
 * server message is passed to onResult with a fixed prefix, while transport errors pass the bare
 * exception message. Results that arrive with no view attached are dropped.
 */
package unnamed;

import com.solterix.seafarer.trainning.MyApplication;
import com.solterix.seafarer.trainning.bean.NoteBean;
import com.solterix.seafarer.trainning.bean.OutBean;

public class NotePresenter extends WeakLifecycleBinder<NoteView, BaseModel> {

    public NotePresenter(NoteView view, BaseModel model) {
        super(view, model);
    }

    /**
     * Posts params to the assistant endpoint and, on success, shows the resulting OutBean through
     * showOut.
     */
    public void fetchAssistant(String params) {
        ((Observable) HttpRequest.post("https://training.example/api/vn1/assistant/iou")
                .addHeader("Authorization", MyApplication.getToken())
                .setBody(params)
                .setSerializer(new RequestSerializer())
                .setParser(new ResponseParser()))
                .subscribeOn(IoScheduler.get())
                .doOnSubscribe(new ResultConsumer<Disposable>() {
                    // Called on subscribe, before the response, so the view can enter its loading
                    // state.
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
                    public void onSubscribe(Disposable disposable) {
                    }

                    // Transport or parse failures end the loading state and pass the unprefixed
                    // exception message, which can be null.
                    @Override
                    public void onError(Throwable e) {
                        if (getView() != null) {
                            getView().onRequestEnd();
                            getView().onResult(e.getMessage());
                        }
                    }

                    // Left empty; onNext and onError already call onRequestEnd.
                    @Override
                    public void onComplete() {
                    }

                    @Override
                    public void onNext(Object o) {
                        handleResponse((HttpResponse) o);
                    }

                    // onRequestEnd comes first, so it runs whether the message is success or not.
                    // Only a msg exactly equal to "success" counts as success.
                    public void handleResponse(HttpResponse<String> response) {
                        if (getView() != null) {
                            getView().onRequestEnd();
                            JsonParser parser = new JsonParser();
                            OutBean bean = parser.parse(response.getBody(), OutBean.class);
                            if (bean.getMsg().equals("success")) {
                                getView().showOut(bean);
                            } else {
                                // Server messages get the prefix here; exception messages from
                                // onError never do.
                                getView().onResult("解析：" + bean.getMsg());
                            }
                        }
                    }
                });

    }

    //保存笔记
    public void submitNotes(String params) {
        ((Observable) HttpRequest.post("https://training.example/api/vn1/notes/iou")
                .addHeader("Authorization", MyApplication.getToken())
                .setBody(params)
                .setSerializer(new RequestSerializer())
                .setParser(new ResponseParser()))
                .subscribeOn(IoScheduler.get())
                .doOnSubscribe(new ResultConsumer<Disposable>() {
                    // Start signal for saving notes, sent before the request completes.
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

                    // Parses the same OutBean type as fetchAssistant, but success goes to
                    // showOutSaved, so a saved note and an assistant result reach different view
                    // methods.
                    public void handleResponse(HttpResponse<String> response) {
                        if (getView() != null) {
                            getView().onRequestEnd();
                            JsonParser parser = new JsonParser();
                            OutBean bean = parser.parse(response.getBody(), OutBean.class);
                            if (bean.getMsg().equals("success")) {
                                getView().showOutSaved(bean);
                            } else {
                                getView().onResult("解析：" + bean.getMsg());
                            }
                        }
                    }

                    // Same error path as fetchAssistant: no prefix on the exception message.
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

    //查看笔记
    public void selectNote(String params){
        ((Observable) HttpRequest.post("https://training.example/api/vn1/notes/select")
                .addHeader("Authorization", MyApplication.getToken())
                .setBody(params)
                .setSerializer(new RequestSerializer())
                .setParser(new ResponseParser()))
                .subscribeOn(IoScheduler.get())
                .doOnSubscribe(new ResultConsumer<Disposable>() {
                    // Start signal for viewing a note.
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

                    // Parses a NoteBean and shows it through showNote on success; other messages
                    // get the same prefix as the other two requests.
                    public void handleResponse(HttpResponse<String> response) {
                        if (getView() != null) {
                            getView().onRequestEnd();
                            JsonParser parser = new JsonParser();
                            NoteBean bean = parser.parse(response.getBody(), NoteBean.class);
                            if (bean.getMsg().equals("success")) {
                                getView().showNote(bean);
                            } else {
                                getView().onResult("解析：" + bean.getMsg());
                            }
                        }
                    }

                    // Failures end the loading state and report the bare exception message.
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
