/*
 * Sends profile changes and avatar uploads for a ProfileView. submitData sends a caller-built body
 * to a caller-chosen url and reports an OutBean through showSubmitResult. uploadAvatar sends files
 * to the avatar upload path and reports a CheckBean through showUploadResult. Both attach the
 * MyApplication.getToken() value as Authorization, run on IoScheduler, deliver on MainScheduler
 * and bracket the work with onRequestStart and onRequestEnd. Any msg other than "success", and any
 * transport error, reaches the view only as text through onResult.
 */
package unnamed;

import com.solterix.seafarer.trainning.MyApplication;
import com.solterix.seafarer.trainning.bean.CheckBean;
import com.solterix.seafarer.trainning.bean.OutBean;

import java.io.File;
import java.util.List;

public class ProfilePresenter extends WeakLifecycleBinder<ProfileView, BaseModel> {

    public ProfilePresenter(ProfileView view, BaseModel model) {
        super(view, model);
    }

    /**
     * url is used exactly as given, so this one method serves several profile endpoints. tag is
     * never sent; the observer captures it, which is why it is final, and hands it back with the
     * result. A view that calls submitData with tag "name" and then with tag "phone" can therefore
     * tell which submission showSubmitResult is reporting.
     */
    public void submitData(String url, String body, final String tag) {
        Observable<HttpResponse<String>> observable = HttpRequest.get(url)
                .addHeader("Authorization", MyApplication.getToken())
                .setBody(body)
                .setSerializer(new RequestSerializer())
                .setParser(new ResponseParser());
        observable.subscribeOn(IoScheduler.get())
                .doOnSubscribe(new ResultConsumer<Disposable>() {
                    @Override
                    public void accept(Disposable disposable) throws Exception {
                        if (getView() != null)
                            getView().onRequestStart();
                    }
                })
                .observeOn(MainScheduler.get())
                .subscribe(new ResultObserver() {

                    @Override
                    public void onError(Throwable e) {
                        if (getView() != null) {
                            getView().onRequestEnd();
                            getView().onResult(e.getMessage());
                        }
                    }

                    @SuppressWarnings("unchecked")
                    @Override
                    public void onNext(Object o) {
                        HttpResponse<String>  response = (HttpResponse<String>) o;
                        handleResponse(response);
                    }

                    public void handleResponse(HttpResponse<String> response) {
                        if (getView() != null) {
                            getView().onRequestEnd();
                            OutBean bean = new JsonParser().parse(response.getBody(), OutBean.class);
                            // tag is passed back only on success; onResult receives just the msg
                            // text.
                            if (bean.getMsg().equals("success"))
                                getView().showSubmitResult(bean, tag);
                            else
                                getView().onResult(bean.getMsg());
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

    /**
     * Every file in fileList is attached under the form field name "file" through addFiles, and no
     * body is set. Nothing here checks the list, so an empty or null list goes straight to
     * addFiles.
     */
    public void uploadAvatar(List<File> fileList) {
        Observable<HttpResponse<String>> observable = HttpRequest.get("https://app-backend.example/hhj-api" +
                "/vn1/user/uploadheadimg")
                .addHeader("Authorization", MyApplication.getToken())
                .addFiles("file", fileList)
                .setSerializer(new RequestSerializer())
                .setParser(new ResponseParser());

        observable.subscribeOn(IoScheduler.get())
                .doOnSubscribe(new ResultConsumer<Disposable>() {
                    @Override
                    public void accept(Disposable disposable) throws Exception {
                        if (getView() != null)
                            getView().onRequestStart();
                    }
                })
                .observeOn(MainScheduler.get())
                .subscribe(new ResultObserver() {

                    @Override
                    public void onError(Throwable e) {
                        if (getView() != null) {
                            getView().onRequestEnd();
                            getView().onResult(e.getMessage());
                        }
                    }

                    @Override
                    public void onNext(Object o) {
                        HttpResponse<String>  response = (HttpResponse<String>) o;
                        handleResponse(response);
                    }

                    public void handleResponse(HttpResponse<String> response) {
                        if (getView() != null) {
                            getView().onRequestEnd();
                            CheckBean bean = new JsonParser().parse(response.getBody(), CheckBean.class);
                            // The upload reply is parsed as a CheckBean rather than an OutBean,
                            // and on success the whole bean goes to showUploadResult.
                            if (bean.getMsg().equals("success"))
                                getView().showUploadResult(bean);
                            else
                                getView().onResult(bean.getMsg());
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
