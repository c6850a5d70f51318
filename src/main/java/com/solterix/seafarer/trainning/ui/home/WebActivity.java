/*
 * Shows a web page with a title bar and a progress bar. `start` passes the title and URL as
 * extras, which `initView` copies into fields. `initData` sets the title, configures the WebView
 * and installs the progress and navigation clients. `initListener` loads the URL, so it depends on
 * `initView` having read the extras first. `onDestroy` detaches the WebView and shuts it down.
 */
package com.solterix.seafarer.trainning.ui.home;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewParent;
import android.webkit.WebChromeClient;
import android.webkit.WebResourceRequest;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.solterix.seafarer.trainning.R;
import com.solterix.seafarer.trainning.base.BaseActivity;
import com.vector.update_app.view.NumberProgressBar;

public class WebActivity extends BaseActivity {

    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.web_pro)
    NumberProgressBar webPro;
    @BindView(R.id.web_msg)
    WebView webMsg;
    /**
     * Both fields default to "" and are overwritten from the intent extras in `initView`.
     */
    private String title = "";
    private String url = "";

    public static void start(Activity activity, String title, String url) {
        Intent intent = new Intent(activity, WebActivity.class);
        intent.putExtra("title", title);
        intent.putExtra("url", url);
        activity.startActivity(intent);
    }

    @Override
    public void initView() {
        title = getIntent().getStringExtra("title");
        url = getIntent().getStringExtra("url");
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_web;
    }


    @Override
    public void initData() {
        tvTitle.setText(title);
        WebSettings webSettings = webMsg.getSettings();
        webSettings.setJavaScriptEnabled(true);
        // With these two settings, a page's declared viewport width is honored and the page is
        // zoomed out so its full width fits the screen.
        webSettings.setUseWideViewPort(true);
        webSettings.setLoadWithOverviewMode(true);
        webSettings.setSupportZoom(true);
        // Pinch zoom works, but the on-screen zoom buttons stay hidden.
        webSettings.setBuiltInZoomControls(true);
        webSettings.setDisplayZoomControls(false);
        // A cached copy is used whenever one exists, even if it is stale, and the network is used
        // only when nothing is cached.
        webSettings.setCacheMode(WebSettings.LOAD_CACHE_ELSE_NETWORK);
        webSettings.setAllowFileAccess(true);
        webSettings.setJavaScriptCanOpenWindowsAutomatically(true);
        webSettings.setLoadsImagesAutomatically(true);
        webSettings.setDefaultTextEncodingName("utf-8");
        webSettings.setCacheMode(WebSettings.LOAD_CACHE_ELSE_NETWORK);
        // Matches the 0–100 range that `onProgressChanged` reports.
        webPro.setMax(100);
        webMsg.setWebChromeClient(new WebChromeClient() {
            @Override
            public void onProgressChanged(WebView webview, int newProgress) {
                super.onProgressChanged(webview, newProgress);
                // At 100 the bar is hidden; any lower value shows it. For example, 40 makes the
                // bar visible at 40 out of 100.
                if (newProgress == 100) {
                    // `webPro` is nulled by the binding's `unbind`, and progress callbacks can
                    // still arrive after that.
                    if (webPro != null)
                        webPro.setVisibility(View.GONE);
                } else {
                    if (webPro != null) {
                        webPro.setVisibility(View.VISIBLE);
                        webPro.setProgress(newProgress);
                    }
                }
            }
        });

        webMsg.setWebViewClient(new WebViewClient() {
            @Override
            public void onPageFinished(WebView webView, String url) {
                WebSettings webSettings = webView.getSettings();
                // JavaScript stays on when a page finishes, so links followed from it and reloads
                // run their scripts too.
                webSettings.setJavaScriptEnabled(true);
                super.onPageFinished(webView, url);
            }

            @Override
            public boolean shouldOverrideUrlLoading(WebView webView, WebResourceRequest webResourceRequest) {
                // Returning false lets this WebView load every clicked link itself instead of
                // handing it to another app.
                return false;
            }

        });
    }

    @Override
    public void initListener() {
        // Uses the `url` read in `initView`.
        webMsg.loadUrl(url);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        if (webMsg != null) {
            // detach the WebView from its parent before destroying it
            ViewParent parent = webMsg.getParent();
            if (parent != null) {
                ((ViewGroup) parent).removeView(webMsg);
            }

            // Stops loading, turns off scripts and clears history and content before `destroy`, so
            // nothing keeps running after the page is gone.
            webMsg.stopLoading();
            webMsg.getSettings().setJavaScriptEnabled(false);
            webMsg.clearHistory();
            webMsg.clearView();
            webMsg.removeAllViews();

            // Any exception from `destroy` is only printed, so teardown of the activity carries
            // on.
            try {
                webMsg.destroy();
            } catch (Exception ex) {
                ex.printStackTrace();
            }
        }
    }


    /**
     * Wired by the binding class to the `rl_left` back control.
     */
    @OnClick(R.id.rl_left)
    public void onViewClicked() {
        finish();
    }
}
