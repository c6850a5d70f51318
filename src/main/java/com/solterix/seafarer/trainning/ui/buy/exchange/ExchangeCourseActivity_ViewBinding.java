/*
 * Connects the exchange screen's views to its fields and sends clicks on the buy button and on the
 * back area to onViewClicked. unbind reverses this: it clears the fields and the listeners. Each
 * lookup is required, so a layout that lacks one of these ids fails as soon as the binding is
 * built, and the error names the field or method that needed it.
 */
package com.solterix.seafarer.trainning.ui.buy.exchange;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;

import com.solterix.seafarer.trainning.R;
import com.solterix.seafarer.trainning.view.QkViewPager;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

public class ExchangeCourseActivity_ViewBinding implements Unbinder {

    /**
     * Held only until unbind, which sets it to null and uses that to detect a second call.
     */
    private ExchangeCourseActivity target;
    private View buyView;
    private View leftView;

    @UiThread
    public ExchangeCourseActivity_ViewBinding(ExchangeCourseActivity target) {
        // The window's decor view is the root that all the ids are searched under.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public ExchangeCourseActivity_ViewBinding(final ExchangeCourseActivity target, View source) {
        this.target = target;

        target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
        View view = Utils.findRequiredView(source, R.id.tv_buy, "field 'tvBuy' and method 'onViewClicked'");
        target.tvBuy = Utils.castView(view, R.id.tv_buy, "field 'tvBuy'", TextView.class);
        buyView = view;
        // DebouncingOnClickListener filters out rapid repeat taps, so a double tap is handled
        // once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        target.recCourseLeft = Utils.findRequiredViewAsType(source, R.id.rec_course_left, "field 'recCourseLeft'", RecyclerView.class);
        target.viewCourse = Utils.findRequiredViewAsType(source, R.id.view_course, "field 'viewCourse'", QkViewPager.class);
        // rl_left has no field; its view is kept in leftView only so that unbind can remove its
        // listener.
        View backView = Utils.findRequiredView(source, R.id.rl_left, "method 'onViewClicked'");
        leftView = backView;
        backView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        ExchangeCourseActivity target = this.target;
        // A second call to unbind fails here, because the first call set target to null.
        if (target == null)
            throw new IllegalStateException("Bindings already cleared.");

        this.target = null;

        target.tvTitle = null;
        target.tvBuy = null;
        target.recCourseLeft = null;
        target.viewCourse = null;

        // Removing the listeners drops the anonymous listeners, which hold a reference to the
        // activity.
        buyView.setOnClickListener(null);
        buyView = null;
        leftView.setOnClickListener(null);
        leftView = null;
    }
}
