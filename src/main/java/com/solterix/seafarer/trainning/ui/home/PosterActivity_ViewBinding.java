/*
 * Binds PosterActivity's QR image view and invite-code text view from the decor view, or from a
 * given root view. Binding fails at once if either id is missing or has the wrong type. unbind()
 * clears both fields and the target, and calling it a second time throws IllegalStateException.
 */
package com.solterix.seafarer.trainning.ui.home;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;

import com.solterix.seafarer.trainning.R;

import butterknife.internal.Utils;

public class PosterActivity_ViewBinding implements Unbinder {
    private PosterActivity target;

    @UiThread
    public PosterActivity_ViewBinding(PosterActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public PosterActivity_ViewBinding(PosterActivity target, View source) {
        this.target = target;
        target.ivCode = Utils.findRequiredViewAsType(source, R.id.iv_code, "field 'ivCode'", ImageView.class);
        target.tv_my_code = Utils.findRequiredViewAsType(source, R.id.tv_my_code, "field 'tv_my_code'", TextView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        PosterActivity target = this.target;
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        // Clearing target before the fields marks the binding as used.
        this.target = null;

        target.ivCode = null;
        target.tv_my_code = null;
    }
}
