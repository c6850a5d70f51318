/*
 * Connects SettingPassActivity's annotated fields and its click handler to the views in its
 * layout. The constructor looks up each required view by id, casts it and assigns it to the
 * activity field. It gives the code and submit views a debouncing listener that forwards taps to
 * onViewClicked, and keeps both views here so unbind can detach them. unbind nulls every field and
 * listener and may run only once.
 */
package com.solterix.seafarer.trainning.ui.wallet;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;

import com.solterix.seafarer.trainning.R;
import com.zhy.autolayout.AutoRelativeLayout;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

public class SettingPassActivity_ViewBinding implements Unbinder {
    private SettingPassActivity target;

    private View viewWalletSuc;
    private View viewWalletCode;

    @UiThread
    public SettingPassActivity_ViewBinding(SettingPassActivity target) {
        // Uses the window's decor view as the search root, so the layout must already be set when
        // this runs.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public SettingPassActivity_ViewBinding(final SettingPassActivity target, View source) {
        this.target = target;

        View view;
        target.rlLeft = Utils.findRequiredViewAsType(source, R.id.rl_left, "field 'rlLeft'", AutoRelativeLayout.class);
        target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
        // This view is both a field and a click source, so it is fetched untyped, kept for unbind,
        // then cast for the field. The description string appears in the error if the id is
        // missing.
        view = Utils.findRequiredView(source, R.id.tv_wallet_suc, "field 'tvSuc' and method 'onViewClicked'");
        target.tvSuc = Utils.castView(view, R.id.tv_wallet_suc, "field 'tvSuc'", TextView.class);
        viewWalletSuc = view;
        // DebouncingOnClickListener ignores further taps until the main thread resets it, so a
        // quick double tap calls onViewClicked once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        target.tvWalletPhone = Utils.findRequiredViewAsType(source, R.id.tv_wallet_phone, "field 'tvWalletPhone'", TextView.class);
        target.editWalletCode = Utils.findRequiredViewAsType(source, R.id.edit_wallet_code, "field 'editWalletCode'", EditText.class);
        view = Utils.findRequiredView(source, R.id.tv_wallet_code, "field 'tvWalletCode' and method 'onViewClicked'");
        target.tvWalletCode = Utils.castView(view, R.id.tv_wallet_code, "field 'tvWalletCode'", TextView.class);
        viewWalletCode = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        target.editWalletPassOne = Utils.findRequiredViewAsType(source, R.id.edit_wallet_pass_one, "field 'editWalletPassOne'", EditText.class);
        target.editWalletPassTwo = Utils.findRequiredViewAsType(source, R.id.edit_wallet_pass_two, "field 'editWalletPassTwo'", EditText.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        SettingPassActivity target = this.target;
        // Clearing target first makes a second call fail with IllegalStateException instead of
        // running twice.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.rlLeft = null;
        target.tvTitle = null;
        target.tvSuc = null;
        target.tvWalletPhone = null;
        target.editWalletCode = null;
        target.tvWalletCode = null;
        target.editWalletPassOne = null;
        target.editWalletPassTwo = null;

        // Removing the listeners drops their references to the activity, which they captured as
        // target.
        viewWalletSuc.setOnClickListener(null);
        viewWalletSuc = null;
        viewWalletCode.setOnClickListener(null);
        viewWalletCode = null;
    }
}
