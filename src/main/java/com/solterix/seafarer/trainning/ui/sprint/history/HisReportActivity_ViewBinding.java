/*
 * Connects `HisReportActivity`'s eight `TextView` fields and three clickable views to a layout,
 * and undoes those connections in `unbind`. The one-argument constructor uses the window's decor
 * view as the root. Each of the three click targets sends its taps through a
 * `DebouncingOnClickListener` to the single `onViewClicked`, which then branches on the view id.
 */
package com.solterix.seafarer.trainning.ui.sprint.history;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.solterix.seafarer.trainning.R;

public class HisReportActivity_ViewBinding implements Unbinder {
  private HisReportActivity target;

  private View rlLeftView;

  private View llHisTestView;

  private View tvGoOnView;

  @UiThread
  public HisReportActivity_ViewBinding(HisReportActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public HisReportActivity_ViewBinding(final HisReportActivity target, View source) {
    this.target = target;

    View view;
    // Each lookup fails immediately if the id is absent from the layout or the view is not a
    // `TextView`, so layout and fields must stay in step.
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.tvHisTitle = Utils.findRequiredViewAsType(source, R.id.tv_his_title, "field 'tvHisTitle'", TextView.class);
    target.tvTestStyle = Utils.findRequiredViewAsType(source, R.id.tv_test_style, "field 'tvTestStyle'", TextView.class);
    target.tvPotTime = Utils.findRequiredViewAsType(source, R.id.tv_pot_time, "field 'tvPotTime'", TextView.class);
    target.tvReTime = Utils.findRequiredViewAsType(source, R.id.tv_re_time, "field 'tvReTime'", TextView.class);
    target.tvFen = Utils.findRequiredViewAsType(source, R.id.tv_fen, "field 'tvFen'", TextView.class);
    target.tvRightLv = Utils.findRequiredViewAsType(source, R.id.tv_right_lv, "field 'tvRightLv'", TextView.class);
    target.tvErrorNum = Utils.findRequiredViewAsType(source, R.id.tv_error_num, "field 'tvErrorNum'", TextView.class);
    // The clickable views are kept in fields only so that `unbind` can remove their listeners.
    view = Utils.findRequiredView(source, R.id.rl_left, "method 'onViewClicked'");
    rlLeftView = view;
    // The debouncing listener ignores a tap that comes too soon after an earlier one, so a double
    // tap calls `onViewClicked` only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_his_test, "method 'onViewClicked'");
    llHisTestView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_go_on, "method 'onViewClicked'");
    tvGoOnView = view;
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
    HisReportActivity target = this.target;
    // A second `unbind` throws, because the first call nulled `target`.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fields drops the activity's references to its views; any use of them after
    // `unbind` finds null.
    target.tvTitle = null;
    target.tvHisTitle = null;
    target.tvTestStyle = null;
    target.tvPotTime = null;
    target.tvReTime = null;
    target.tvFen = null;
    target.tvRightLv = null;
    target.tvErrorNum = null;

    rlLeftView.setOnClickListener(null);
    rlLeftView = null;
    llHisTestView.setOnClickListener(null);
    llHisTestView = null;
    tvGoOnView.setOnClickListener(null);
    tvGoOnView = null;
  }
}
