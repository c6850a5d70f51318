package unnamed;

import android.app.Activity;
import android.graphics.Color;
import android.widget.Toast;

import com.solterix.seafarer.trainning.MyApplication;
import com.solterix.seafarer.trainning.R;
import com.solterix.seafarer.trainning.bean.OutBean;
import com.umeng.socialize.ShareAction;
import com.umeng.socialize.UMShareListener;
import com.umeng.socialize.utils.ShareBoardlistener;

import java.lang.ref.WeakReference;

import org.json.JSONException;
import org.json.JSONObject;

public class ShareHelper {
    private Activity activity;
    private UMShareListener shareListener;
    /**
     * Order matters: showShareBoard picks entries 0, 1 and 4 by index, which are WEIXIN,
     * WEIXIN_CIRCLE and QQ.
     */
    private SharePlatform[] platforms = new SharePlatform[]{
            SharePlatform.WEIXIN, SharePlatform.WEIXIN_CIRCLE,
            SharePlatform.WEIXIN_FAVORITE, SharePlatform.SINA,
            SharePlatform.QQ, SharePlatform.QZONE, SharePlatform.ALIPAY,
            SharePlatform.RENREN, SharePlatform.DOUBAN, SharePlatform.SMS,
            SharePlatform.EMAIL, SharePlatform.YNOTE,
            SharePlatform.EVERNOTE, SharePlatform.LAIWANG,
            SharePlatform.LAIWANG_DYNAMIC, SharePlatform.LINKEDIN,
            SharePlatform.YIXIN, SharePlatform.YIXIN_CIRCLE, SharePlatform.TENCENT,
            SharePlatform.FACEBOOK, SharePlatform.TWITTER,
            SharePlatform.WHATSAPP, SharePlatform.GOOGLEPLUS,
            SharePlatform.LINE, SharePlatform.INSTAGRAM,
            SharePlatform.KAKAO, SharePlatform.PINTEREST,
            SharePlatform.POCKET, SharePlatform.TUMBLR,
            SharePlatform.FLICKR, SharePlatform.FOURSQUARE, SharePlatform.MORE
    };

    public ShareHelper(Activity act) {
        activity = act;
        shareListener = new ShareCallback(activity);
    }

    /**
     * Turns SDK share outcomes into toasts and, for some platforms, a report to the server.
     */
    class ShareCallback implements UMShareListener {
        /**
         * Held weakly, so this listener does not by itself keep the activity alive. get() returns
         * null once the activity is collected.
         */
        private WeakReference<Activity> activityRef;
        private ShareCallback(Activity activity) {
            activityRef = new WeakReference<>(activity);
        }

        @Override
        public void onStart(SharePlatform share_media) {
        }

        @Override
        public void onResult(SharePlatform share_media) {
            // Favourites are checked by enum name and only toast "saved". They are never reported.
            if (share_media.name().equals("WEIXIN_FAVORITE")) {
                Toast.makeText(activityRef.get(), share_media + " 收藏成功啦", Toast.LENGTH_SHORT).show();
            } else {
                // Platforms in this list get neither a report nor a success toast.
                if (share_media != SharePlatform.MORE && share_media != SharePlatform.SMS
                        && share_media != SharePlatform.EMAIL
                        && share_media != SharePlatform.FLICKR
                        && share_media != SharePlatform.FOURSQUARE
                        && share_media != SharePlatform.TUMBLR
                        && share_media != SharePlatform.POCKET
                        && share_media != SharePlatform.PINTEREST
                        && share_media != SharePlatform.INSTAGRAM
                        && share_media != SharePlatform.GOOGLEPLUS
                        && share_media != SharePlatform.YNOTE
                        && share_media != SharePlatform.EVERNOTE
                        && share_media != SharePlatform.WEIXIN_CIRCLE
                        && share_media != SharePlatform.WEIXIN) {
                    /*
                     * 按平台分类上报数据：0 QQ，1 微信，2 其他
                     */
                    int shareType = 0;
                    // This maps QQ to 0 and every other platform that reaches here to 2, matching
                    // the 0/1/2 codes above.
                    switch (share_media) {
                        case QQ:
                            shareType = 0;
                            break;
                        case WEIXIN:
                            shareType = 1;
                            break;
                        default:
                            shareType = 2;
                            break;
                    }
                    JSONObject js = new JSONObject();
                    try {
                        // The request body is a single field, for example {"sharetype":0} for QQ.
                        js.put("sharetype", shareType);
                        String jsonShare = String.valueOf(js);
                        reportShare(jsonShare);
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                    Toast.makeText(activityRef.get(), share_media + " 分享成功啦", Toast.LENGTH_SHORT).show();
                }
            }
        }

        @Override
        public void onError(SharePlatform share_media, Throwable throwable) {
            // This list is shorter than the success one, so WEIXIN and WEIXIN_CIRCLE failures
            // still show a toast.
            if (share_media != SharePlatform.MORE && share_media != SharePlatform.SMS
                    && share_media != SharePlatform.EMAIL
                    && share_media != SharePlatform.FLICKR
                    && share_media != SharePlatform.FOURSQUARE
                    && share_media != SharePlatform.TUMBLR
                    && share_media != SharePlatform.POCKET
                    && share_media != SharePlatform.PINTEREST
                    && share_media != SharePlatform.INSTAGRAM
                    && share_media != SharePlatform.GOOGLEPLUS
                    && share_media != SharePlatform.YNOTE
                    && share_media != SharePlatform.EVERNOTE) {
                Toast.makeText(activityRef.get(), share_media + " 分享失败啦", Toast.LENGTH_SHORT).show();
            }
        }

        @Override
        public void onCancel(SharePlatform share_media) {
            // Every platform shows the cancel toast, with no exclusions.
            Toast.makeText(activityRef.get(), share_media + " 分享取消了", Toast.LENGTH_SHORT).show();
        }
    }

    /**
     * 自定义的分享面板
     */
    public void showShareBoard(final String url, final String title, final String content) {
        // A white board at BoardOptions.POSITION with the indicator hidden. It offers only the
        // three platforms picked from platforms.
        BoardOptions config = new BoardOptions();
        config.setPosition(BoardOptions.POSITION);
        config.setBackgroundColor(Color.parseColor("#ffffff"));
        config.setCancelText("取消");
        config.setIndicatorVisible(false);
        //显示分享
        new ShareAction(activity)
                .setDisplayList(platforms[0], platforms[1], platforms[4])
                .setShareboardclickCallback(new ShareBoardlistener() {
                    @Override
                    public void a(BoardItem snsPlatform, SharePlatform share_media) {
                        // The two copy items are matched by label text and only show a toast.
                        // Nothing is copied and nothing is shared.
                        if (snsPlatform.label.equals("复制文本")) {
                            Toast.makeText(activity, "复制文本按钮", Toast.LENGTH_LONG).show();
                        } else if (snsPlatform.label.equals("复制链接")) {
                            Toast.makeText(activity, "复制链接按钮", Toast.LENGTH_LONG).show();
                        } else {
                            //在回调中实现其它操作:
                            WebShareContent web = new WebShareContent(url);
                            // Every other board item shares the same link card, with the app logo
                            // as thumbnail, to the platform that was tapped.
                            web.setTitle(title);
                            web.setDescription(content);
                            web.setThumbnail(new ShareImage(activity, R.mipmap.logo));
                            new ShareAction(activity).withMedia(web)
                                    .setPlatform(share_media)
                                    .setCallback(shareListener)
                                    .share();
                        }
                    }
                })
                .open(config);
    }

    /**
     * Shares the same link card straight to one platform without opening the board. The outcome
     * goes through shareListener.
     */
    public void shareToPlatform(final String url, final String title, final String content, SharePlatform share_media) {
        WebShareContent web = new WebShareContent(url);
        web.setTitle(title);
        web.setDescription(content);
        web.setThumbnail(new ShareImage(activity, R.mipmap.logo));
        new ShareAction(activity).withMedia(web)
                .setPlatform(share_media)
                .setCallback(shareListener)
                .share();
    }

    /**
     * 分享上报数据
     *
     * @param js
     */
    private void reportShare(String js) {
        // The request carries the current token from MyApplication. Failures and completion are
        // ignored, so a failed report shows nothing to the user.
        HttpRequest.post("https://api.example/api/vn1/shareItem/iou")
                .addHeader("Authorization", MyApplication.getToken())
                .setBody(js)
                .setCacheMode(CacheMode.REQUEST_FAILED_READ_CACHE)
                .setSerializer(new RequestSerializer())
                .setParser(new ResponseParser())
                .subscribeOn(IoScheduler.get())
                .doOnSubscribe(new ResultConsumer<Disposable>() {
                    @Override
                    public void accept(Disposable flowable) throws Exception {

                    }
                })
                .observeOn(MainScheduler.get())
                .subscribe(new ResultObserver() {
                    @Override
                    public void onComplete() {

                    }

                    @Override
                    public void onError(Throwable t) {

                    }

                    @Override
                    public void onSubscribe(Disposable s) {

                    }

                    /**
                     * onNext(Object t)：可以是基本类型String，Integer之类的，也可以是自定义对象，当然也可以是ArrayList<>之类的
                     */
                    @Override
                    public void onNext(Object t) {
                        // The cast holds because ResponseParser makes the body a String.
                        handleResponse((HttpResponse<String>) t);
                    }

                    // This runs on the main thread because of observeOn, which is why it can show
                    // a Toast directly.
                    public void handleResponse(HttpResponse<String> response) {
                        String strBackInfo = response.getBody();
                        JsonParser parser = new JsonParser();
                        OutBean outBean = parser.parse(strBackInfo, OutBean.class);
                        // The toast shows only when the server's msg is exactly "success".
                        if (outBean.getMsg().equals("success")) {
                            Toast.makeText(activity, "分享成功了", Toast.LENGTH_SHORT).show();
                        }
                    }
                });
    }

}
