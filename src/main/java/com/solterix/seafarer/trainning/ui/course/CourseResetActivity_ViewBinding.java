/*
 * Binds CourseResetActivity's title and list views and its two click areas, and clears them in
 * unbind. Clicks on the back area and on the reset-all button both go to onViewClicked with the
 * clicked view, whose id picks finish or resetAll. unbind may run only once; afterwards the
 * target's fields are null and neither view keeps a listener.
 */
package com.solterix.seafarer.trainning.ui.course;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;

import com.solterix.seafarer.trainning.R;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

public class CourseResetActivity_ViewBinding implements Unbinder {
  private CourseResetActivity target;

  private View resetLeftView;

  private View resetAllView;

  @UiThread
  public CourseResetActivity_ViewBinding(CourseResetActivity target) {
    // Delegates with the window's decor view as the root for every id lookup.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public CourseResetActivity_ViewBinding(final CourseResetActivity target, View source) {
    this.target = target;

    View view;
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.relReset = Utils.findRequiredViewAsType(source, R.id.rel_reset, "field 'relReset'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.rl_left, "method 'onViewClicked'");
    resetLeftView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_reset_all, "method 'onViewClicked'");
    resetAllView = view;
    // The debouncing listener ignores a repeat tap that arrives before it re-enables, so a quick
    // double tap runs resetAll once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    CourseResetActivity target = this.target;
    // A second unbind call throws here instead of clearing fields again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvTitle = null;
    target.relReset = null;

    resetLeftView.setOnClickListener(null);
    resetLeftView = null;
    resetAllView.setOnClickListener(null);
    resetAllView = null;
  }
}
