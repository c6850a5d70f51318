/*
 * Shows the user agreement in a WebView, with the header turned into cancel and agree actions.
 * initListener sends a syskey query through SharePresenter, and checkResult loads the returned
 * data as a page address. Agree opens SelectActivity for a result; when code 200 comes back this
 * screen closes too, so the registration chain unwinds. Cancel simply closes.
 */
package com.solterix.seafarer.trainning.ui.regist.select;

import android.content.Intent;
import android.view.View;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.solterix.seafarer.trainning.R;
import com.solterix.seafarer.trainning.base.BaseActivity;
import com.solterix.seafarer.trainning.bean.CheckBean;
import com.zhy.autolayout.AutoRelativeLayout;

import org.json.JSONException;
import org.json.JSONObject;

import unnamed.CheckResultView;
import unnamed.SharePresenter;
import unnamed.WebViewHelper;

public class WebAgreeActivity extends BaseActivity implements CheckResultView {
    @BindView(R.id.rl_left)
    AutoRelativeLayout rl_left;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.web_agree)
    WebView webAgree;
    @BindView(R.id.tv_test_time)
    TextView tvTestTime;
    @BindView(R.id.tv_right)
    TextView tvRight;
    @BindView(R.id.iv_right)
    ImageView ivRight;
    @BindView(R.id.rl_right)
    AutoRelativeLayout rlRight;

    /**
     * Created in initData and used by initListener to fetch the agreement address.
     */
    private SharePresenter agreePresenter;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_web_agree;

    }

    @Override
    protected void initView() {

    }

    @Override
    protected void initData() {
        // The back area is hidden; the right area shows text only, and tv_test_time is reused as
        // the cancel button.
        tvTitle.setText("用户协议");
        rl_left.setVisibility(View.GONE);
        rlRight.setVisibility(View.VISIBLE);
        ivRight.setVisibility(View.GONE);
        tvRight.setVisibility(View.VISIBLE);
        tvRight.setText("同意");
        tvTestTime.setVisibility(View.VISIBLE);
        tvTestTime.setText("取消");
        agreePresenter = new SharePresenter(this, this);
        WebViewHelper.initWebView(this, webAgree);
    }

    @Override
    protected void initListener() {
        // The request asks for the value stored under this syskey. checkResult then loads the
        // returned data as a URL.
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("syskey", "REG_PRIVACY_POLICY_URL_KEY");
            // String.valueOf gives the JSON text, e.g. {"syskey":"REG_PRIVACY_POLICY_URL_KEY"}.
            String query = String.valueOf(jsonObject);
            agreePresenter.request(query);
        } catch (JSONException e) {
            // If building the JSON fails, no request is sent and the WebView stays empty.
            e.printStackTrace();
        }
    }


    @OnClick({R.id.rl_right, R.id.tv_test_time})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.rl_right:
                // The request code 0 is never checked; onActivityResult looks only at the result
                // code.
                navigateForResult(SelectActivity.class, 0);
                break;
            case R.id.tv_test_time:
                finish();
                break;
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode == 200) {
            finish();
        }
    }

    @Override
    public void checkResult(CheckBean agree) {
        // The returned data string is loaded as is, with no check before loadUrl.
        webAgree.loadUrl(agree.getData());
    }

    @Override
    public void onResult(String msg) {
    }

    @Override
    public void onRequestStart() {
        showLoading();
    }

    @Override
    public void onRequestEnd() {
        hideLoading();
    }

}
