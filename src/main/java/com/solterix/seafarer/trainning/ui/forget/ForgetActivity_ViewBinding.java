/*
 * Wires ForgetActivity's four view fields and routes clicks on the code button, the back area and
 * the next button to its single onViewClicked(View), which switches on the view id. References to
 * the clickable views are kept so unbind() can detach their listeners. Every lookup is required,
 * so a missing id or a wrong widget type fails at bind time rather than later.
 */
package com.solterix.seafarer.trainning.ui.forget;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;

import com.solterix.seafarer.trainning.R;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

public class ForgetActivity_ViewBinding implements Unbinder {
    private ForgetActivity target;

    /**
     * Kept only so unbind() can remove the click listeners set here.
     */
    private View viewLeft;
    private View viewForgetNext;
    private View viewForgetCode;

    @UiThread
    public ForgetActivity_ViewBinding(ForgetActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public ForgetActivity_ViewBinding(final ForgetActivity target, View source) {
        this.target = target;

        View view;
        target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
        target.editForgetPhone = Utils.findRequiredViewAsType(source, R.id.edit_forget_phone, "field 'editForgetPhone'", EditText.class);
        target.editForgetCode = Utils.findRequiredViewAsType(source, R.id.edit_forget_code, "field 'editForgetCode'", EditText.class);
        // tv_forget_code is both a bound field and a click source. It is found once as a plain
        // View and then cast, and that same instance gets the listener.
        view = Utils.findRequiredView(source, R.id.tv_forget_code, "field 'tvForgetCode' and method 'onViewClicked'");
        target.tvForgetCode = Utils.castView(view, R.id.tv_forget_code, "field 'tvForgetCode'", TextView.class);
        viewForgetCode = view;
        // The listener is debounced, so a burst of taps reaches onViewClicked once and the code
        // button cannot fire several requests before its label changes.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.rl_left, "method 'onViewClicked'");
        viewLeft = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_forget_nex, "method 'onViewClicked'");
        viewForgetNext = view;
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
        ForgetActivity target = this.target;
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        // Clearing target first makes a second unbind() hit the exception above.
        this.target = null;

        target.tvTitle = null;
        target.editForgetPhone = null;
        target.editForgetCode = null;
        target.tvForgetCode = null;

        // Listeners are removed before the references are dropped, so the views stop calling into
        // the old activity.
        viewForgetCode.setOnClickListener(null);
        viewForgetCode = null;
        viewLeft.setOnClickListener(null);
        viewLeft = null;
        viewForgetNext.setOnClickListener(null);
        viewForgetNext = null;
    }
}
