/*
 * Connects SettingTimeActivity to its layout. It assigns the activity's four TextView fields and
 * attaches a click listener to five views, each of which forwards to onViewClicked. Each view is
 * found by id through Utils.findRequiredView or findRequiredViewAsType, and the description string
 * given to each call names the field or method that needs the view. unbind reverses every
 * assignment. After that the binding holds nothing, and a second unbind throws.
 */
package com.solterix.seafarer.trainning.ui.person.testnews;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;

import com.solterix.seafarer.trainning.R;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

public class SettingTimeActivity_ViewBinding implements Unbinder {

    private SettingTimeActivity target;
    /**
     * These views are kept only so that unbind can remove their listeners.
     */
    private View viewLeft;
    private View viewSelectCourse;
    private View viewSelectTime;
    private View viewSelectAddress;
    private View viewSetOk;

    @UiThread
    public SettingTimeActivity_ViewBinding(SettingTimeActivity target) {
        // With no explicit source, the window's decor view is the root searched for every id.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public SettingTimeActivity_ViewBinding(final SettingTimeActivity target, View source) {
        this.target = target;

        View view;
        // Each field must be assigned before any code reads it. initData uses these views straight
        // away.
        target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
        target.tvTestCourse = Utils.findRequiredViewAsType(source, R.id.tv_test_course, "field 'tvTestCourse'", TextView.class);
        target.tvTestTime = Utils.findRequiredViewAsType(source, R.id.tv_test_set_time, "field 'tvTestTime'", TextView.class);
        target.tvTestAddress = Utils.findRequiredViewAsType(source, R.id.tv_test_address, "field 'tvTestAddress'", TextView.class);
        view = Utils.findRequiredView(source, R.id.rl_left, "method 'onViewClicked'");
        viewLeft = view;
        // Every click is routed through DebouncingOnClickListener to onViewClicked, which branches on
        // the view id. One handler therefore serves all five views.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onViewClicked(clicked);
            }
        });
        view = Utils.findRequiredView(source, R.id.arl_select_course, "method 'onViewClicked'");
        viewSelectCourse = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onViewClicked(clicked);
            }
        });
        view = Utils.findRequiredView(source, R.id.arl_select_time, "method 'onViewClicked'");
        viewSelectTime = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onViewClicked(clicked);
            }
        });
        view = Utils.findRequiredView(source, R.id.arl_select_address, "method 'onViewClicked'");
        viewSelectAddress = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onViewClicked(clicked);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_test_set_ok, "method 'onViewClicked'");
        viewSetOk = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onViewClicked(clicked);
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        // A local copy is taken because the field is nulled before the activity's views are
        // cleared through it.
        SettingTimeActivity target = this.target;
        // A null target means unbind already ran. The exception makes a double unbind an error
        // rather than a silent no-op.
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;

        // After this the activity's view fields are null. onSetTimeEvent checks tvTestCourse for
        // null for this case.
        target.tvTitle = null;
        target.tvTestCourse = null;
        target.tvTestTime = null;
        target.tvTestAddress = null;

        // Detaching each listener drops the anonymous classes that hold the target, so the views
        // no longer reach the activity.
        viewLeft.setOnClickListener(null);
        viewLeft = null;
        viewSelectCourse.setOnClickListener(null);
        viewSelectCourse = null;
        viewSelectTime.setOnClickListener(null);
        viewSelectTime = null;
        viewSelectAddress.setOnClickListener(null);
        viewSelectAddress = null;
        viewSetOk.setOnClickListener(null);
        viewSetOk = null;
    }

}
