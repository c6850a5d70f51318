/*
 * Connects FindActivity's webView field to the R.id.web_find view and releases it again. The
 * one-argument constructor searches the window's decor view, and the lookup throws if the view is
 * absent or is not a WebView. unbind() may run only once: it clears target first, so a repeat call
 * throws.
 */
package com.solterix.seafarer.trainning.ui.find;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.webkit.WebView;

import butterknife.Unbinder;

import com.solterix.seafarer.trainning.R;

import butterknife.internal.Utils;

public class FindActivity_ViewBinding implements Unbinder {
    private FindActivity target;

    @UiThread
    public FindActivity_ViewBinding(FindActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public FindActivity_ViewBinding(FindActivity target, View source) {
        this.target = target;

        target.webView = Utils.findRequiredViewAsType(source, R.id.web_find, "field 'webView'", WebView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        FindActivity target = this.target;
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;

        target.webView = null;
    }
}
