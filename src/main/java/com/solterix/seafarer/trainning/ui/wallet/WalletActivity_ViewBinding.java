/*
 * Connects WalletActivity's three view fields and its five click targets to the layout. The
 * constructor assigns the title, list and balance views. It then finds each clickable view by id,
 * keeps it in its own field and attaches a debouncing listener that forwards taps to
 * onViewClicked. unbind clears the activity fields, detaches all five listeners and can be called
 * only once.
 */
package com.solterix.seafarer.trainning.ui.wallet;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;

import com.solterix.seafarer.trainning.R;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

public class WalletActivity_ViewBinding implements Unbinder {
    private WalletActivity target;

    private View viewAlCash;
    private View viewAlDai;
    private View viewAlDui;
    private View viewRlLeft;
    private View viewLlMyMoney;

    @UiThread
    public WalletActivity_ViewBinding(WalletActivity target) {
        // Searches from the decor view, so the content view must already be set.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public WalletActivity_ViewBinding(final WalletActivity target, View source) {
        this.target = target;

        View view;
        target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
        target.recMoney = Utils.findRequiredViewAsType(source, R.id.rec_money, "field 'recMoney'", RecyclerView.class);
        target.tvMoney = Utils.findRequiredViewAsType(source, R.id.tv_money, "field 'tvMoney'", TextView.class);
        // The clickable views are not activity fields, so they are kept only here for unbind. A
        // missing id fails at construction with the given description.
        view = Utils.findRequiredView(source, R.id.rl_left, "method 'onViewClicked'");
        viewRlLeft = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.ll_my_money, "method 'onViewClicked'");
        viewLlMyMoney = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.al_cash, "method 'onViewClicked'");
        viewAlCash = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.al_dai, "method 'onViewClicked'");
        viewAlDai = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.al_dui, "method 'onViewClicked'");
        viewAlDui = view;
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
        WalletActivity target = this.target;
        // Nulling target first makes a repeated unbind throw IllegalStateException.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.tvTitle = null;
        target.recMoney = null;
        target.tvMoney = null;

        // Each listener holds the activity as target, and detaching it drops that reference.
        viewRlLeft.setOnClickListener(null);
        viewRlLeft = null;
        viewLlMyMoney.setOnClickListener(null);
        viewLlMyMoney = null;
        viewAlCash.setOnClickListener(null);
        viewAlCash = null;
        viewAlDai.setOnClickListener(null);
        viewAlDai = null;
        viewAlDui.setOnClickListener(null);
        viewAlDui = null;
    }
}
