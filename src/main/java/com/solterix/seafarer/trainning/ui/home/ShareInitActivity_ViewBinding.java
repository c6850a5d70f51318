/*
 * Binds ShareInitActivity's invite-code text view and attaches one listener each to the WeChat,
 * WeChat Moments, QQ and poster buttons, all forwarding to onViewClicked(View). The four views are
 * held in fields only so unbind() can detach those listeners. The single-argument constructor uses
 * the window's decor view as the search root, and any missing id throws during binding.
 */
package com.solterix.seafarer.trainning.ui.home;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;

import com.solterix.seafarer.trainning.R;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

public class ShareInitActivity_ViewBinding implements Unbinder {
    private ShareInitActivity target;

    /**
     * These fields are declared in a different order from the binding below; unbind() detaches
     * each listener by field, so the order does not matter.
     */
    private View viewShareWx;
    private View viewShareQq;
    private View viewShareWxFr;
    private View viewShareCode;

    @UiThread
    public ShareInitActivity_ViewBinding(ShareInitActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public ShareInitActivity_ViewBinding(final ShareInitActivity target, View source) {
        this.target = target;

        View view;
        target.tvMyCode = Utils.findRequiredViewAsType(source, R.id.tv_my_code, "field 'tvMyCode'", TextView.class);
        view = Utils.findRequiredView(source, R.id.tv_share_wx, "method 'onViewClicked'");
        viewShareWx = view;
        // The listener is debounced, so a quick double tap launches only one share or poster
        // screen.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_share_wx_fr, "method 'onViewClicked'");
        viewShareWxFr = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_share_qq, "method 'onViewClicked'");
        viewShareQq = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_share_code, "method 'onViewClicked'");
        viewShareCode = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        ShareInitActivity target = this.target;
        if (target == null) {
            // A second unbind() lands here because target was cleared on the first.
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;

        target.tvMyCode = null;

        // Removing listeners before dropping the references stops the old views from calling a
        // destroyed activity.
        viewShareWx.setOnClickListener(null);
        viewShareWx = null;
        viewShareWxFr.setOnClickListener(null);
        viewShareWxFr = null;
        viewShareQq.setOnClickListener(null);
        viewShareQq = null;
        viewShareCode.setOnClickListener(null);
        viewShareCode = null;
    }
}
