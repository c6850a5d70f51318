/*
 * Wires the sprint screen's layout to SprintActivity: it stores three views in the activity's
 * fields and sends clicks on three views to onViewClicked. The constructor finds each view by id
 * and fails when a required one is missing; unbind clears the fields and listeners, and may run
 * only once.
 */
package com.solterix.seafarer.trainning.ui.sprint;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;

import com.solterix.seafarer.trainning.R;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

public class SprintActivity_ViewBinding implements Unbinder {
  private SprintActivity target;
  private View sprintTestView;
  private View leftBackView;
  private View historyView;

  @UiThread
  public SprintActivity_ViewBinding(SprintActivity target) {
    // Uses the window's decor view as the search root, so ids are looked up in the whole content
    // of the activity.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SprintActivity_ViewBinding(SprintActivity target, View source) {
    this.target = target;

    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    View view;
    // One lookup serves both the field and the click handler; the description string is used in
    // the error raised when the id is absent.
    view = Utils.findRequiredView(source, R.id.tv_sprint_test, "field 'tvSprintTest' and method 'onViewClicked'");
    target.tvSprintTest = Utils.castView(view, R.id.tv_sprint_test, "field 'tvSprintTest'", TextView.class);
    sprintTestView = view;
    // ButterKnife's debouncing listener drops a second click that arrives before the first has
    // been handled, so double taps reach onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View view) {
        target.onViewClicked(view);
      }
    });
    target.ivSprint = Utils.findRequiredViewAsType(source, R.id.iv_sprint, "field 'ivSprint'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.rl_left, "method 'onViewClicked'");
    leftBackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View view) {
        target.onViewClicked(view);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_sprint_his, "method 'onViewClicked'");
    historyView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View view) {
        target.onViewClicked(view);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    SprintActivity target = this.target;
    // Clearing target first turns a second unbind into an IllegalStateException instead of a
    // silent repeat.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvTitle = null;
    target.tvSprintTest = null;
    target.ivSprint = null;

    // Removing the listeners stops the views from keeping a reference to the activity after
    // unbinding.
    sprintTestView.setOnClickListener(null);
    sprintTestView = null;
    leftBackView.setOnClickListener(null);
    leftBackView = null;
    historyView.setOnClickListener(null);
    historyView = null;
  }
}
