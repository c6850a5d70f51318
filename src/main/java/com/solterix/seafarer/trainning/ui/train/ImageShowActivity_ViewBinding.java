/*
 * Butter Knife binding for ImageShowActivity. The constructor finds the PhotoView and the close
 * view under a root view, keeps the close view so its listener can be detached later, and routes
 * its clicks to onViewClicked. unbind undoes all of this and can succeed only once.
 */
package com.solterix.seafarer.trainning.ui.train;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;

import com.solterix.seafarer.trainning.R;

import uk.co.senab.photoview.PhotoView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

public class ImageShowActivity_ViewBinding implements Unbinder {
    private ImageShowActivity target;

    private View alImageCloseView;

    @UiThread
    public ImageShowActivity_ViewBinding(ImageShowActivity target) {
        // With no explicit root, the activity's decor view is searched, so the content layout must
        // already be set before this constructor runs.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public ImageShowActivity_ViewBinding(final ImageShowActivity target, View source) {
        this.target = target;

        View view;
        target.ivShow = Utils.findRequiredViewAsType(source, R.id.iv_show, "field 'ivShow'", PhotoView.class);
        view = Utils.findRequiredView(source, R.id.al_image_close, "method 'onViewClicked'");
        alImageCloseView = view;
        // The debouncing listener ignores a click that arrives right after another, so a quick
        // double tap finishes the activity only once.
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
        ImageShowActivity target = this.target;
        // A second unbind fails here instead of doing nothing, because the first unbind set target
        // to null.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.ivShow = null;

        alImageCloseView.setOnClickListener(null);
        alImageCloseView = null;
    }
}
