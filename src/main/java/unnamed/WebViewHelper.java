/*
 * Configures a WebView in one call. The settings let pages run scripts, keep DOM storage and lay
 * out at the viewport width. The installed client loads every requested URL into the same view and
 * returns true, so navigation never leaves it.
 */
package unnamed;

import android.content.Context;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;

/**
 * Sets up a WebView for the app's pages.
 */
public class WebViewHelper {

    /**
     * Turns on JavaScript and DOM storage, fits the page to the view's width and keeps links
     * opening inside this WebView rather than in a browser.
     */
    public static void initWebView(Context context, WebView webView) {
        WebSettings settings = webView.getSettings();
        settings.setJavaScriptEnabled(true);
        settings.setDomStorageEnabled(true);
        settings.setUseWideViewPort(true);
        settings.setLoadWithOverviewMode(true);
        settings.setDefaultTextEncodingName("utf-8");
        webView.setWebViewClient(new WebViewClient() {
            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                view.loadUrl(url);
                return true;
            }
        });
    }
}
