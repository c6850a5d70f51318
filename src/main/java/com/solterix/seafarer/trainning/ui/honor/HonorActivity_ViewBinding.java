/*
 * Butter Knife binding for HonorActivity: finds the title text and the honor list, and wires the
 * left title-bar view to call onViewClicked on the target. unbind clears both fields and the click
 * listener, and throws if it has already run. Each lookup throws when its id is missing from the
 * layout, and the typed lookups throw when the view has the wrong type.
 */
package com.solterix.seafarer.trainning.ui.honor;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;

import com.solterix.seafarer.trainning.R;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

public class HonorActivity_ViewBinding implements Unbinder {
  private HonorActivity target;

  private View leftView;

  @UiThread
  public HonorActivity_ViewBinding(HonorActivity target) {
    // Searches from the window's decor view, so the whole activity layout is covered.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public HonorActivity_ViewBinding(final HonorActivity target, View source) {
    this.target = target;

    View view;
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.recHonor = Utils.findRequiredViewAsType(source, R.id.rec_honor, "field 'recHonor'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.rl_left, "method 'onViewClicked'");
    // Kept so unbind can later remove the listener from this view.
    leftView = view;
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
    HonorActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvTitle = null;
    target.recHonor = null;

    // Clearing the listener drops the view's reference to the activity held by the anonymous
    // class.
    leftView.setOnClickListener(null);
    leftView = null;
  }
}
