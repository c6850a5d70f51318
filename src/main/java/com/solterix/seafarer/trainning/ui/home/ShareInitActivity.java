/*
 * Offers sharing of an invite URL: start() passes the URL and initData creates a ShareHelper. Each
 * share button sends that URL with a fixed title and description to WeChat, WeChat Moments or QQ
 * through ShareHelper.shareToPlatform. The poster button opens PosterActivity with the same URL
 * and the invite code cut out of it.
 */
package com.solterix.seafarer.trainning.ui.home;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.solterix.seafarer.trainning.R;
import com.solterix.seafarer.trainning.base.BaseActivity;

import com.umeng.socialize.bean.SHARE_MEDIA;
import unnamed.ShareHelper;

public class ShareInitActivity extends BaseActivity {
    @BindView(R.id.tv_my_code)
    TextView tvMyCode;
    private ShareHelper shareHelper;
    private String url;

    public static void start(Activity activity, String url) {
        Intent intent = new Intent(activity, ShareInitActivity.class);
        intent.putExtra("url", url);
        activity.startActivity(intent);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_share;
    }

    @Override
    protected void initView() {
        url = getIntent().getStringExtra("url");
    }

    @Override
    protected void initData() {
        shareHelper = new ShareHelper(this);
    }

    @Override
    protected void initListener() {
        // The code is the part after the first '=' and before any later one, so a URL ending in
        // reg?code=AB12 shows AB12. The URL must therefore contain '='.
        tvMyCode.setText("我的邀请码为" + url.split("=")[1]);
    }

    @OnClick({R.id.tv_share_wx, R.id.tv_share_wx_fr, R.id.tv_share_qq, R.id.tv_share_code})
    public void onViewClicked(View v) {
        switch (v.getId()) {
            case R.id.tv_share_wx:
                shareHelper.shareToPlatform(url, "海员培训", "考大证小证和考科目一一样简单高效，快快点击注册吧！", SHARE_MEDIA.WEIXIN);
                break;
            case R.id.tv_share_wx_fr:
                shareHelper.shareToPlatform(url, "海员培训", "考大证小证和考科目一一样简单高效，快快点击注册吧！", SHARE_MEDIA.WEIXIN_CIRCLE);
                break;
            case R.id.tv_share_qq:
                shareHelper.shareToPlatform(url, "海员培训", "考大证小证和考科目一一样简单高效，快快点击注册吧！", SHARE_MEDIA.QQ);
                break;
            case R.id.tv_share_code:
                // This uses the same split as initListener, so the poster shows the same code
                // displayed here.
                PosterActivity.start(this, url, url.split("=")[1]);
                break;
            default:
                break;
        }
    }
}
