/*
 * Binds MyOrderListActivity's title and order RecyclerView fields by id under the source view and
 * routes clicks on the back view to the no-argument onViewClicked through a debouncing listener.
 * unbind clears the fields and the listener and can run only once.
 */
package com.solterix.seafarer.trainning.ui.person.order;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;

import com.solterix.seafarer.trainning.R;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

public class MyOrderListActivity_ViewBinding implements Unbinder {
  private MyOrderListActivity target;

  /**
   * Kept only so unbind can remove the back view's click listener.
   */
  private View viewRlLeft;

  @UiThread
  public MyOrderListActivity_ViewBinding(MyOrderListActivity target) {
    // Uses the decor view as the lookup root, which requires the activity's content view to
    // already be set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MyOrderListActivity_ViewBinding(final MyOrderListActivity target, View source) {
    this.target = target;

    View view;
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.recOrder = Utils.findRequiredViewAsType(source, R.id.rec_order, "field 'recOrder'", RecyclerView.class);
    // The quoted text only appears in the exception thrown when rl_left is missing from the
    // layout.
    view = Utils.findRequiredView(source, R.id.rl_left, "method 'onViewClicked'");
    viewRlLeft = view;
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
    MyOrderListActivity target = this.target;
    // target is nulled first, so a repeated unbind throws instead of clearing already-null fields.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvTitle = null;
    target.recOrder = null;

    viewRlLeft.setOnClickListener(null);
    viewRlLeft = null;
  }
}
