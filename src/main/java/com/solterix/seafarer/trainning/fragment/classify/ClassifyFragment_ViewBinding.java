/*
 * Binds ClassifyFragment's rec_course field to the RecyclerView with id rec_course inside the
 * given source view, throwing when that view is missing or of another type. unbind clears the
 * field once, and a second call throws IllegalStateException.
 */
package com.solterix.seafarer.trainning.fragment.classify;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;

import com.solterix.seafarer.trainning.R;

import butterknife.internal.Utils;

public class ClassifyFragment_ViewBinding implements Unbinder {
  private ClassifyFragment target;

  @UiThread
  public ClassifyFragment_ViewBinding(ClassifyFragment target, View source) {
    this.target = target;

    target.rec_course = Utils.findRequiredViewAsType(source, R.id.rec_course, "field 'rec_course'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ClassifyFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rec_course = null;
  }
}
