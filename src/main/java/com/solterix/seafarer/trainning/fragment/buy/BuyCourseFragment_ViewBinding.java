/*
 * Binds BuyCourseFragment.rec_course to the view with id rec_course inside source, and sets it
 * back to null on unbind.
 */
package com.solterix.seafarer.trainning.fragment.buy;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;

import com.solterix.seafarer.trainning.R;

import butterknife.internal.Utils;

public class BuyCourseFragment_ViewBinding implements Unbinder {
  private BuyCourseFragment target;

  @UiThread
  public BuyCourseFragment_ViewBinding(BuyCourseFragment target, View source) {
    this.target = target;

    target.rec_course = Utils.findRequiredViewAsType(source, R.id.rec_course, "field 'rec_course'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    BuyCourseFragment target = this.target;
    // Unbinding is allowed once; a second call finds target already null and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rec_course = null;
  }
}
