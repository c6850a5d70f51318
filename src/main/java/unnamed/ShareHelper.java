/*
 * Opens a share board with a custom look and sends a web link (url, title, description, app logo
 * thumbnail) to the platform the user picks, or straight to a given platform. Both paths hand the
 * same ShareCallback to the share action, and it shows a toast for each outcome. For successful
 * shares on platforms outside its exclusion list, it also posts a small JSON report to the server.
 * The server reply is parsed on the main thread and shows one more toast when its msg is
 * "success".
 */
package unnamed;

import android.app.Activity;
import android.graphics.Color;
import android.widget.Toast;

import com.solterix.seafarer.trainning.MyApplication;
import com.solterix.seafarer.trainning.R;
import com.solterix.seafarer.trainning.bean.OutBean;
import com.umeng.socialize.ShareAction;
import com.umeng.socialize.UMShareListener;
import com.umeng.socialize.bean.SHARE_MEDIA;
import com.umeng.socialize.media.UMImage;
import com.umeng.socialize.media.UMWeb;
import com.umeng.socialize.shareboard.ShareBoardConfig;
import com.umeng.socialize.shareboard.SnsPlatform;
import com.umeng.socialize.utils.ShareBoardlistener;

import java.lang.ref.WeakReference;

import org.json.JSONException;
import org.json.JSONObject;

public class ShareHelper {
    /**
     * Hosts the board, the toasts and the thumbnail image. It is held strongly for the helper's
     * whole life.
     */
    private Activity activity;
    /**
     * Built once in the constructor and reused by every share this helper starts.
     */
    private UMShareListener shareListener;
    /**
     * The full list of platforms. showShareBoard offers only indices 0, 1 and 4, which are WEIXIN,
     * WEIXIN_CIRCLE and QQ.
     */
    private SHARE_MEDIA[] platforms = new SHARE_MEDIA[]{
            SHARE_MEDIA.WEIXIN, SHARE_MEDIA.WEIXIN_CIRCLE,
            SHARE_MEDIA.WEIXIN_FAVORITE, SHARE_MEDIA.SINA,
            SHARE_MEDIA.QQ, SHARE_MEDIA.QZONE, SHARE_MEDIA.ALIPAY,
            SHARE_MEDIA.RENREN, SHARE_MEDIA.DOUBAN, SHARE_MEDIA.SMS,
            SHARE_MEDIA.EMAIL, SHARE_MEDIA.YNOTE,
            SHARE_MEDIA.EVERNOTE, SHARE_MEDIA.LAIWANG,
            SHARE_MEDIA.LAIWANG_DYNAMIC, SHARE_MEDIA.LINKEDIN,
            SHARE_MEDIA.YIXIN, SHARE_MEDIA.YIXIN_CIRCLE, SHARE_MEDIA.TENCENT,
            SHARE_MEDIA.FACEBOOK, SHARE_MEDIA.TWITTER,
            SHARE_MEDIA.WHATSAPP, SHARE_MEDIA.GOOGLEPLUS,
            SHARE_MEDIA.LINE, SHARE_MEDIA.INSTAGRAM,
            SHARE_MEDIA.KAKAO, SHARE_MEDIA.PINTEREST,
            SHARE_MEDIA.POCKET, SHARE_MEDIA.TUMBLR,
            SHARE_MEDIA.FLICKR, SHARE_MEDIA.FOURSQUARE, SHARE_MEDIA.MORE
    };

    public ShareHelper(Activity act) {
        activity = act;
        shareListener = new ShareCallback(activity);
    }

    /**
     * Receives each share's start, result, error and cancel, and turns them into toasts and, on
     * success, a report.
     */
    class ShareCallback implements UMShareListener {
        /**
         * A weak reference, so a pending callback does not keep the activity alive. get() returns
         * null once that activity has been collected.
         */
        private WeakReference<Activity> activityRef;
        private ShareCallback(Activity activity) {
            activityRef = new WeakReference<>(activity);
        }

        @Override
        public void onStart(SHARE_MEDIA share_media) {
        }

        @Override
        public void onResult(SHARE_MEDIA share_media) {
            // Favourites are matched by enum name and only get the favourite toast, with no report
            // sent.
            if (share_media.name().equals("WEIXIN_FAVORITE")) {
                Toast.makeText(activityRef.get(), share_media + " 收藏成功啦", Toast.LENGTH_SHORT).show();
            } else {
                // Platforms in this list succeed silently: no report and no toast. Only the
                // remaining ones, such as QQ or SINA, go on to report.
                if (share_media != SHARE_MEDIA.MORE && share_media != SHARE_MEDIA.SMS
                        && share_media != SHARE_MEDIA.EMAIL
                        && share_media != SHARE_MEDIA.FLICKR
                        && share_media != SHARE_MEDIA.FOURSQUARE
                        && share_media != SHARE_MEDIA.TUMBLR
                        && share_media != SHARE_MEDIA.POCKET
                        && share_media != SHARE_MEDIA.PINTEREST
                        && share_media != SHARE_MEDIA.INSTAGRAM
                        && share_media != SHARE_MEDIA.GOOGLEPLUS
                        && share_media != SHARE_MEDIA.YNOTE
                        && share_media != SHARE_MEDIA.EVERNOTE
                        && share_media != SHARE_MEDIA.WEIXIN_CIRCLE
                        && share_media != SHARE_MEDIA.WEIXIN) {
                    /*
                     * 按平台分类上报数据：0 QQ，1 微信，2 其他
                     */
                    int shareType = 0;
                    // Maps the platform to the report code. For example, QQ gives 0, while SINA
                    // falls to default and gives 2.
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
                        js.put("sharetype", shareType);
                        // Serialises to text such as {"sharetype":2}, which becomes the request
                        // body.
                        String jsonShare = String.valueOf(js);
                        reportShare(jsonShare);
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                    // Shown as soon as the report is sent off, without waiting for the server
                    // reply.
                    Toast.makeText(activityRef.get(), share_media + " 分享成功啦", Toast.LENGTH_SHORT).show();
                }
            }
        }

        @Override
        public void onError(SHARE_MEDIA share_media, Throwable throwable) {
            // This list differs from the one in onResult: both WeChat entries are not in it, so
            // failures there do show a toast.
            if (share_media != SHARE_MEDIA.MORE && share_media != SHARE_MEDIA.SMS
                    && share_media != SHARE_MEDIA.EMAIL
                    && share_media != SHARE_MEDIA.FLICKR
                    && share_media != SHARE_MEDIA.FOURSQUARE
                    && share_media != SHARE_MEDIA.TUMBLR
                    && share_media != SHARE_MEDIA.POCKET
                    && share_media != SHARE_MEDIA.PINTEREST
                    && share_media != SHARE_MEDIA.INSTAGRAM
                    && share_media != SHARE_MEDIA.GOOGLEPLUS
                    && share_media != SHARE_MEDIA.YNOTE
                    && share_media != SHARE_MEDIA.EVERNOTE) {
                Toast.makeText(activityRef.get(), share_media + " 分享失败啦", Toast.LENGTH_SHORT).show();
            }
        }

        @Override
        public void onCancel(SHARE_MEDIA share_media) {
            // Every platform gets the cancel toast, with no filtering.
            Toast.makeText(activityRef.get(), share_media + " 分享取消了", Toast.LENGTH_SHORT).show();
        }
    }

    /**
     * 自定义的分享面板
     */
    public void showShareBoard(final String url, final String title, final String content) {
        // A white board at ShareBoardConfig.POSITION with the indicator hidden. It offers only the
        // three platforms picked from platforms.
        ShareBoardConfig config = new ShareBoardConfig();
        // The board's position, white background, cancel label and hidden indicator all come from
        // this config.
        config.setPosition(ShareBoardConfig.POSITION);
        config.setBackgroundColor(Color.parseColor("#ffffff"));
        config.setCancelText("取消");
        config.setIndicatorVisible(false);
        //显示分享
        new ShareAction(activity)
                .setDisplayList(platforms[0], platforms[1], platforms[4])
                .setShareboardclickCallback(new ShareBoardlistener() {
                    @Override
                    public void onclick(SnsPlatform snsPlatform, SHARE_MEDIA share_media) {
                        // The board's extra buttons are told apart by their label text and only
                        // show a toast. Every other choice shares the link.
                        if (snsPlatform.label.equals("复制文本")) {
                            Toast.makeText(activity, "复制文本按钮", Toast.LENGTH_LONG).show();
                        } else if (snsPlatform.label.equals("复制链接")) {
                            Toast.makeText(activity, "复制链接按钮", Toast.LENGTH_LONG).show();
                        } else {
                            //在回调中实现其它操作:
                            UMWeb web = new UMWeb(url);
                            web.setTitle(title);
                            web.setDescription(content);
                            // Every share uses the app logo resource as its thumbnail.
                            web.setThumbnail(new UMImage(activity, R.mipmap.logo));
                            // A fresh action is built for the clicked platform, while the helper's
                            // one shareListener is kept for results.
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
     * Sends the same web payload as the board, but to a platform the caller names, with no board
     * shown.
     */
    public void shareToPlatform(final String url, final String title, final String content, SHARE_MEDIA share_media) {
        UMWeb web = new UMWeb(url);
        web.setTitle(title);
        web.setDescription(content);
        web.setThumbnail(new UMImage(activity, R.mipmap.logo));
        new ShareAction(activity).withMedia(web)
                .setPlatform(share_media)
                .setCallback(shareListener)
                .share();
    }

    /**
     * 分享上报数据
     *
     * @param json
     */
    private void reportShare(String json) {
        // Posts the JSON with the app token as Authorization. The cache mode falls back to a
        // cached reply when the request fails. The request runs on the IO scheduler and its
        // results come back on the main thread, so the toasts in handleResponse are safe to show.
        HttpRequest.post("https://api.example/api/vn1/shareItem/iou")
                .addHeader("Authorization", MyApplication.getToken())
                .setBody(json)
                .setCacheMode(CacheMode.REQUEST_FAILED_READ_CACHE)
                .setSerializer(new RequestSerializer())
                .setParser(new ResponseParser())
                .subscribeOn(IoScheduler.get())
                .doOnSubscribe(new ResultConsumer<Disposable>() {
                    @Override
                    public void accept(Disposable disposable) throws Exception {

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

                    // Parses the body into OutBean and shows a second success toast only when msg
                    // equals "success". Other replies, and errors reported to onError, do nothing.
                    public void handleResponse(HttpResponse<String> response) {
                        String strBackInfo = response.getBody();
                        JsonParser parser = new JsonParser();
                        OutBean outBean = parser.parse(strBackInfo, OutBean.class);
                        if (outBean.getMsg().equals("success")) {
                            Toast.makeText(activity, "分享成功了", Toast.LENGTH_SHORT).show();
                        }
                    }
                });
    }

}
