/*
 * Wires BuyOrderActivity's layout to its fields and clicks. The constructor finds seven text views
 * and four click targets: the cash coupon label, the back area, the Alipay row and the WeChat row.
 * All four forward debounced clicks to onViewClicked, which picks the action by view id. unbind
 * clears the fields, removes the four listeners and rejects a second call.
 */
package com.solterix.seafarer.trainning.ui.buy;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;

import com.solterix.seafarer.trainning.R;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

public class BuyOrderActivity_ViewBinding implements Unbinder {
  private BuyOrderActivity target;

  private View cashView;

  private View leftView;

  private View alipayView;

  private View wxPayView;

  @UiThread
  public BuyOrderActivity_ViewBinding(BuyOrderActivity target) {
    // Searches from the window's decor view, so every id must exist somewhere in the activity's
    // layout.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public BuyOrderActivity_ViewBinding(final BuyOrderActivity target, View source) {
    this.target = target;

    View view;
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.tvOrderId = Utils.findRequiredViewAsType(source, R.id.tv_order_id, "field 'tvOrderId'", TextView.class);
    target.tvCourse = Utils.findRequiredViewAsType(source, R.id.tv_course, "field 'tvCourse'", TextView.class);
    target.tvBuyPassTime = Utils.findRequiredViewAsType(source, R.id.tv_buy_pass_time, "field 'tvBuyPassTime'", TextView.class);
    target.tvCourseMoney = Utils.findRequiredViewAsType(source, R.id.tv_course_money, "field 'tvCourseMoney'", TextView.class);
    target.tvBuyMoney = Utils.findRequiredViewAsType(source, R.id.tv_buy_money, "field 'tvBuyMoney'", TextView.class);
    // tvCash is both a field and a click target, so it is found once, kept as cashView for unbind,
    // and then cast into the field.
    view = Utils.findRequiredView(source, R.id.tv_cash, "field 'tvCash' and method 'onViewClicked'");
    target.tvCash = Utils.castView(view, R.id.tv_cash, "field 'tvCash'", TextView.class);
    cashView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    // The back area and both payment rows have only click handlers, so only their Views are kept
    // here, for removing the listeners later.
    view = Utils.findRequiredView(source, R.id.rl_left, "method 'onViewClicked'");
    leftView = view;
    // The debouncing listener ignores rapid repeat taps, which keeps a double tap from sending two
    // payment requests.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.al_zhi_fu_bao, "method 'onViewClicked'");
    alipayView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.al_wx_pay, "method 'onViewClicked'");
    wxPayView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    BuyOrderActivity target = this.target;
    // Clearing target first makes any repeated unbind throw instead of running the cleanup twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvTitle = null;
    target.tvOrderId = null;
    target.tvCourse = null;
    target.tvBuyPassTime = null;
    target.tvCourseMoney = null;
    target.tvBuyMoney = null;
    target.tvCash = null;

    // Each listener held the activity through its anonymous class, so removing them lets the
    // activity be collected after unbind.
    cashView.setOnClickListener(null);
    cashView = null;
    leftView.setOnClickListener(null);
    leftView = null;
    alipayView.setOnClickListener(null);
    alipayView = null;
    wxPayView.setOnClickListener(null);
    wxPayView = null;
  }
}
