/*
 * Binds ExchangeActivity's title text, its two coupon lists and the rl_left click handler, and
 * clears them all in unbind. Each view is looked up by id under a root view, and the lookup fails
 * at once if a view is missing or has the wrong type.
 */
package com.solterix.seafarer.trainning.ui.wallet.exchange;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;

import com.solterix.seafarer.trainning.R;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

public class ExchangeActivity_ViewBinding implements Unbinder {
  private ExchangeActivity target;

  private View backView;

  @UiThread
  public ExchangeActivity_ViewBinding(ExchangeActivity target) {
    // The root defaults to the window's decor view, which holds the activity's content once it has
    // been set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ExchangeActivity_ViewBinding(final ExchangeActivity target, View source) {
    this.target = target;

    View view;
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.reyEx0 = Utils.findRequiredViewAsType(source, R.id.rey_ex_0, "field 'reyEx0'", RecyclerView.class);
    target.reyEx2 = Utils.findRequiredViewAsType(source, R.id.rey_ex_2, "field 'reyEx2'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.rl_left, "method 'onViewClicked'");
    backView = view;
    // ButterKnife's debouncing listener drops clicks that arrive before its posted re-enable runs,
    // so rapid taps on the back view call onViewClicked only once.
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
    ExchangeActivity target = this.target;
    // Calling unbind twice throws, because the first call clears target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvTitle = null;
    target.reyEx0 = null;
    target.reyEx2 = null;

    // Clearing the listener releases the captured activity reference held by the anonymous class.
    backView.setOnClickListener(null);
    backView = null;
  }
}
