/*
 * Binds ExchangeFragment.rec_course to the rec_course view in source, and sets it back to null on
 * unbind.
 */
package com.solterix.seafarer.trainning.fragment.buy;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;

import com.solterix.seafarer.trainning.R;

import butterknife.internal.Utils;

public class ExchangeFragment_ViewBinding implements Unbinder {
  private ExchangeFragment target;

  @UiThread
  public ExchangeFragment_ViewBinding(ExchangeFragment target, View source) {
    this.target = target;

    target.rec_course = Utils.findRequiredViewAsType(source, R.id.rec_course, "field 'rec_course'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ExchangeFragment target = this.target;
    // Unbinding is allowed once; a second call throws because target was already cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rec_course = null;
  }
}
