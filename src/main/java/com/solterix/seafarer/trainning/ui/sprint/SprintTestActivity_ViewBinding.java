/*
 * Butter Knife view binding for SprintTestActivity: it looks up each bound view by id and stores
 * it in the activity's fields, and it routes clicks on the two header layouts to onViewClicked.
 * unbind nulls those fields and removes the click listeners.
 */
package com.solterix.seafarer.trainning.ui.sprint;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;

import com.solterix.seafarer.trainning.R;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

public class SprintTestActivity_ViewBinding implements Unbinder {
  private SprintTestActivity target;

  /**
   * Kept so that unbind can remove the click listeners from these two views.
   */
  private View viewRlRight;
  private View viewRlLeft;

  @UiThread
  public SprintTestActivity_ViewBinding(SprintTestActivity target) {
    // Uses the window's decor view as the search root, so the activity's content view must be set
    // before this runs.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SprintTestActivity_ViewBinding(final SprintTestActivity target, View source) {
    this.target = target;

    View view;
    // Each lookup throws IllegalStateException, naming the field, if the layout has no view with
    // that id or the view has the wrong type.
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.viewTrain = Utils.findRequiredViewAsType(source, R.id.view_train, "field 'viewTrain'", ViewPager.class);
    target.cbWork = Utils.findRequiredViewAsType(source, R.id.cb_work, "field 'cbWork'", CheckBox.class);
    target.cbMore = Utils.findRequiredViewAsType(source, R.id.cb_more, "field 'cbMore'", CheckBox.class);
    target.tvTestTime = Utils.findRequiredViewAsType(source, R.id.tv_test_time, "field 'tvTestTime'", TextView.class);
    target.ivRight = Utils.findRequiredViewAsType(source, R.id.iv_right, "field 'ivRight'", ImageView.class);
    target.tvRight = Utils.findRequiredViewAsType(source, R.id.tv_right, "field 'tvRight'", TextView.class);
    // The left and right layouts are both stored in a field and bound to the same click method,
    // which tells them apart by view id.
    view = Utils.findRequiredView(source, R.id.rl_right, "field 'rlRight' and method 'onViewClicked'");
    target.rlRight = Utils.castView(view, R.id.rl_right, "field 'rlRight'", RelativeLayout.class);
    viewRlRight = view;
    // The debouncing listener collapses rapid repeated taps into one call, so a double tap does
    // not open the submit dialog twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_left, "field 'rlLeft' and method 'onViewClicked'");
    target.rlLeft = Utils.castView(view, R.id.rl_left, "field 'rlLeft'", RelativeLayout.class);
    viewRlLeft = view;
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
    SprintTestActivity target = this.target;
    // A second unbind throws, because target is cleared on the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvTitle = null;
    target.viewTrain = null;
    target.cbWork = null;
    target.cbMore = null;
    target.tvTestTime = null;
    target.ivRight = null;
    target.tvRight = null;
    target.rlRight = null;
    target.rlLeft = null;

    // Removing the listeners drops their references to the activity.
    viewRlRight.setOnClickListener(null);
    viewRlRight = null;
    viewRlLeft.setOnClickListener(null);
    viewRlLeft = null;
  }
}
