/*
 * Connects TestNewsActivity to its layout. It assigns the title TextView and the RecyclerView, and
 * attaches click listeners to the back and add views, both of which forward to onViewClicked.
 * Missing or wrongly typed views make the lookups throw. unbind clears every assignment and
 * listener, and throws if it is called a second time.
 */
package com.solterix.seafarer.trainning.ui.person.testnews;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;

import com.solterix.seafarer.trainning.R;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

public class TestNewsActivity_ViewBinding implements Unbinder {

    private TestNewsActivity target;
    private View viewLeft;
    private View viewTestAdd;

    @UiThread
    public TestNewsActivity_ViewBinding(TestNewsActivity target) {
        // Without an explicit source, every id is searched for under the window's decor view.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public TestNewsActivity_ViewBinding(final TestNewsActivity target, View source) {
        this.target = target;

        View view;
        target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
        target.recClassify = Utils.findRequiredViewAsType(source, R.id.rec_classify, "field 'recClassify'", RecyclerView.class);
        view = Utils.findRequiredView(source, R.id.rl_left, "method 'onViewClicked'");
        viewLeft = view;
        // Both clicks go through DebouncingOnClickListener to onViewClicked, which branches on the view
        // id.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onViewClicked(clicked);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_test_add, "method 'onViewClicked'");
        viewTestAdd = view;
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
        TestNewsActivity target = this.target;
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;

        // From here on the activity's view fields are null, so nothing may touch them after
        // unbind.
        target.tvTitle = null;
        target.recClassify = null;

        // Removing the listeners drops their references to the activity through the captured
        // target.
        viewLeft.setOnClickListener(null);
        viewLeft = null;
        viewTestAdd.setOnClickListener(null);
        viewTestAdd = null;
    }

}
