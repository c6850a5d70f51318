/*
 * Connects CashCouponActivity's annotated fields and click method to views in its layout, then
 * releases them. The constructor finds each required view by id, casts it, and stores it straight
 * into the activity's package-visible field. It also routes clicks on rl_left to onViewClicked.
 * unbind undoes each of these steps and may be called only once.
 */
package com.solterix.seafarer.trainning.ui.wallet.coupon;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;

import com.solterix.seafarer.trainning.R;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

public class CashCouponActivity_ViewBinding implements Unbinder {
  private CashCouponActivity target;

  private View backView;

  @UiThread
  public CashCouponActivity_ViewBinding(CashCouponActivity target) {
    // With no explicit root, lookup starts at the window's decor view, so the activity's content
    // must already be set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public CashCouponActivity_ViewBinding(final CashCouponActivity target, View source) {
    this.target = target;

    View view;
    // If an id is missing or the view has the wrong type, ButterKnife throws at once, and the
    // quoted text names the field in the error message.
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.rey_cash_0 = Utils.findRequiredViewAsType(source, R.id.rey_cash_0, "field 'rey_cash_0'", RecyclerView.class);
    target.rey_cash_1 = Utils.findRequiredViewAsType(source, R.id.rey_cash_1, "field 'rey_cash_1'", RecyclerView.class);
    target.rey_cash_2 = Utils.findRequiredViewAsType(source, R.id.rey_cash_2, "field 'rey_cash_2'", RecyclerView.class);
    target.rey_cash_3 = Utils.findRequiredViewAsType(source, R.id.rey_cash_3, "field 'rey_cash_3'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.rl_left, "method 'onViewClicked'");
    // The view is kept so that unbind can remove its listener later.
    backView = view;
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
    CashCouponActivity target = this.target;
    // target also serves as the bound flag: a second unbind finds it null and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvTitle = null;
    target.rey_cash_0 = null;
    target.rey_cash_1 = null;
    target.rey_cash_2 = null;
    target.rey_cash_3 = null;

    // Removing the listener drops the anonymous class's captured reference to the activity.
    backView.setOnClickListener(null);
    backView = null;
  }
}
