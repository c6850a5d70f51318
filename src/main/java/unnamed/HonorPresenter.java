/*
 * Fetches a category's honour list as a POST on the I/O scheduler and reports to HonorView after
 * observeOn(MainScheduler). The view gets onRequestStart on subscribe and onRequestEnd on a reply
 * or an error, then showHonor for a success reply or onResult with a message. No Authorization
 * header is added.
 */
package unnamed;

import com.solterix.seafarer.trainning.bean.HonorBean;

/**
 * Loads the honour list of a category.
 */
public class HonorPresenter extends WeakLifecycleBinder<HonorView, BaseModel> {

    public HonorPresenter(HonorView view, BaseModel model) {
        super(view, model);
    }

    /**
     * @param params e.g. {"catid":12,"isindex":0}
     */
    public void request(String params) {
        HttpRequest.post(ApiUrls.HONOR_SELECT)
                .setBody(params)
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
                        // When the view is gone the reply is dropped, onRequestEnd included.
                        if (getView() != null) {
                            getView().onRequestEnd();
                            HonorBean bean = new JsonParser().parse(response.getBody(), HonorBean.class);
                            // Only msg "success" shows the list; any other msg goes to onResult.
                            if (bean.getMsg().equals("success")) {
                                getView().showHonor(bean);
                            } else {
                                getView().onResult(bean.getMsg());
                            }
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        // getMessage() may be null and is passed on as is.
                        if (getView() != null) {
                            getView().onRequestEnd();
                            getView().onResult(e.getMessage());
                        }
                    }

                    @Override
                    public void onComplete() {
                    }
                });
    }
}
