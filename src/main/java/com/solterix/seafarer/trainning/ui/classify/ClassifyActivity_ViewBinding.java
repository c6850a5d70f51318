/*
 * Connects the category screen's title, left menu and pager views to its fields, and sends taps on
 * the back area to onViewClicked. unbind undoes these links. Each lookup is required, so a layout
 * that lacks one of the ids fails as soon as the binding is built.
 */
package com.solterix.seafarer.trainning.ui.classify;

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

public class ClassifyActivity_ViewBinding implements Unbinder {

    private ClassifyActivity target;
    private View leftView;

    @UiThread
    public ClassifyActivity_ViewBinding(ClassifyActivity target) {
        // The window's decor view is the root that the ids are searched under.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public ClassifyActivity_ViewBinding(final ClassifyActivity target, View source) {
        this.target = target;

        target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
        target.recHomeLeft = Utils.findRequiredViewAsType(source, R.id.rec_home_left, "field 'recHomeLeft'", RecyclerView.class);
        target.viewClassify = Utils.findRequiredViewAsType(source, R.id.view_classify, "field 'viewClassify'", QkViewPager.class);
        View view = Utils.findRequiredView(source, R.id.rl_left, "method 'onViewClicked'");
        leftView = view;
        // Rapid repeat taps are filtered out, so a double tap calls finish once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked();
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        ClassifyActivity target = this.target;
        // A second call to unbind fails here, because the first call set target to null.
        if (target == null)
            throw new IllegalStateException("Bindings already cleared.");

        this.target = null;

        target.tvTitle = null;
        target.recHomeLeft = null;
        target.viewClassify = null;

        // Removing the listener drops the anonymous listener, which holds a reference to the
        // activity.
        leftView.setOnClickListener(null);
        leftView = null;
    }
}
