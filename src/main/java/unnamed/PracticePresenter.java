/*
 * Requests the whole category tree with only the token header and no body, and reports it to a
 * PracticeView that may be gone. loadData, loadCategories and loadClassify all send the same
 * request, so screens that name it differently share one path.
 */
package unnamed;

import com.solterix.seafarer.trainning.MyApplication;
import com.solterix.seafarer.trainning.bean.ClassifyBean;

/**
 * Loads the category tree (CAT_1 to CAT_4) for the category picker, the buy and exchange screens,
 * the chapter list and the training tab.
 */
public class PracticePresenter extends WeakLifecycleBinder<PracticeView, BaseModel> {

    public PracticePresenter(PracticeView view, BaseModel model) {
        super(view, model);
    }

    public void loadData() {
        loadClassify();
    }

    public void loadCategories() {
        loadClassify();
    }

    public void loadClassify() {
        // The request runs on the I/O scheduler. onRequestStart runs on the calling thread because
        // doOnSubscribe follows subscribeOn, and observeOn delivers the answer on the main thread.
        HttpRequest.post(ApiUrls.CATEGORY_ALL)
                .addHeader("Authorization", MyApplication.getToken())
                .setSerializer(new RequestSerializer())
                .setParser(new ResponseParser())
                .subscribeOn(IoScheduler.get())
                .doOnSubscribe(new ResultConsumer<Disposable>() {
                    @Override
                    public void accept(Disposable disposable) throws Exception {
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
                        if (getView() != null) {
                            // onRequestEnd comes first on both outcomes, so the loading state ends
                            // whether the answer is a tree or a message.
                            getView().onRequestEnd();
                            ClassifyBean bean = new JsonParser().parse(response.getBody(), ClassifyBean.class);
                            if (bean.getMsg().equals("success")) {
                                getView().onClassifyLoaded(bean);
                            } else {
                                // Any msg other than "success" is passed to the view as the text
                                // to show.
                                getView().onResult(bean.getMsg());
                            }
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        if (getView() != null) {
                            getView().onRequestEnd();
                            // The view gets the throwable's message, which may be null.
                            getView().onResult(e.getMessage());
                        }
                    }

                    @Override
                    public void onComplete() {
                    }
                });
    }
}
