/*
 * Shows a web page in a WebView: start() puts the URL in the launching Intent under "url",
 * initView reads it back, initData configures the WebView through WebViewHelper, and initListener
 * loads the page. The load therefore depends on BaseActivity calling initView and initData before
 * initListener.
 */
package com.solterix.seafarer.trainning.ui.find;

import android.app.Activity;
import android.content.Intent;
import android.webkit.WebView;

import butterknife.BindView;

import com.solterix.seafarer.trainning.R;
import com.solterix.seafarer.trainning.base.BaseActivity;

import unnamed.WebViewHelper;

public class FindActivity extends BaseActivity {
    @BindView(R.id.web_find)
    WebView webView;

    private String url;

    public static void start(Activity activity, String url) {
        Intent intent = new Intent(activity, FindActivity.class);
        intent.putExtra("url", url);
        activity.startActivity(intent);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_find;
    }

    @Override
    protected void initView() {
        url = getIntent().getStringExtra("url");
    }

    @Override
    protected void initData() {
        WebViewHelper.initWebView(activity, webView);
    }

    @Override
    protected void initListener() {
        webView.loadUrl(url);
    }
}
