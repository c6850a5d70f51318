/*
 * Butter Knife binding for ListenerSpeakActivity. The constructor assigns the title TextView and
 * the chapter RecyclerView, and keeps the back control so it can be detached later. Back clicks go
 * to onViewClicked with the clicked view, and that method switches on its id. unbind nulls these
 * references and can succeed only once.
 */
package com.solterix.seafarer.trainning.ui.train;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;

import com.solterix.seafarer.trainning.R;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

public class ListenerSpeakActivity_ViewBinding implements Unbinder {
    private ListenerSpeakActivity target;

    private View rlLeftView;

    @UiThread
    public ListenerSpeakActivity_ViewBinding(ListenerSpeakActivity target) {
        // With no explicit root, the decor view is searched, so setContentView must have run
        // first.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public ListenerSpeakActivity_ViewBinding(final ListenerSpeakActivity target, View source) {
        this.target = target;

        View view;
        target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
        // findRequiredViewAsType throws when the id is missing from the layout or the view has a
        // different type, so the activity never gets a null field here.
        target.rcyPractice = Utils.findRequiredViewAsType(source, R.id.rcy_practice, "field 'rcyPractice'", RecyclerView.class);
        view = Utils.findRequiredView(source, R.id.rl_left, "method 'onViewClicked'");
        rlLeftView = view;
        // The debouncing listener drops a click that follows another too closely, which keeps a
        // double tap from calling finish twice.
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
        ListenerSpeakActivity target = this.target;
        // target is cleared first, so a repeated unbind throws instead of running twice.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.tvTitle = null;
        target.rcyPractice = null;

        // The listener is removed before the reference is dropped, so the back view no longer
        // holds the activity through the click callback.
        rlLeftView.setOnClickListener(null);
        rlLeftView = null;
    }
}
