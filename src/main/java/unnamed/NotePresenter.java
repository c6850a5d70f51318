package unnamed;

import com.solterix.seafarer.trainning.MyApplication;
import com.solterix.seafarer.trainning.bean.NoteBean;
import com.solterix.seafarer.trainning.bean.OutBean;

public class NotePresenter extends WeakLifecycleBinder<NoteView, aqd> {

    public NotePresenter(NoteView view, aqd model) {
        super(view, model);
    }

    public void fetchAssistant(String params) {
        ((bec) ((amw) ((amw) ((amw) akq.b("http://training.example/api/vn1/assistant/iou")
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
                            OutBean bean = parser.a(response.e(), OutBean.class);
                            if (bean.getMsg().equals("success")) {
                                getView().showOut(bean);
                            } else {
                                getView().onResult("解析：" + bean.getMsg());
                            }
                        }
                    }
                });

    }

    //保存笔记
    public void submitNotes(String params) {
        ((bec) ((amw) ((amw) ((amw) akq.b("http://training.example/api/vn1/notes/iou")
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
                            OutBean bean = parser.a(response.e(), OutBean.class);
                            if (bean.getMsg().equals("success")) {
                                getView().showOutSaved(bean);
                            } else {
                                getView().onResult("解析：" + bean.getMsg());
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

    //查看笔记
    public void selectNote(String params){
        ((bec) ((amw) ((amw) ((amw) akq.b("http://training.example/api/vn1/notes/select")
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
                            NoteBean bean = parser.a(response.e(), NoteBean.class);
                            if (bean.getMsg().equals("success")) {
                                getView().showNote(bean);
                            } else {
                                getView().onResult("解析：" + bean.getMsg());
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
