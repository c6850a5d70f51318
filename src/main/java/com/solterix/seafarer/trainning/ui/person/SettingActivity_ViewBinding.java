/*
 * ButterKnife binding for SettingActivity. The constructor assigns the title and cache-size views
 * to the activity's fields and wires five rows so that each click calls onViewClicked, keeping
 * every wired view in a field. unbind clears the fields and listeners and throws if called a
 * second time.
 */
package com.solterix.seafarer.trainning.ui.person;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;

import com.solterix.seafarer.trainning.R;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

public class SettingActivity_ViewBinding implements Unbinder {
  /**
   * Set to null in unbind, which is how a repeated unbind is detected.
   */
  private SettingActivity target;

  private View viewRlLeft;

  private View viewAlClear;

  private View viewAlAbout;

  private View viewRlCustomerQq;

  private View viewRlCustomerWx;

  /**
   * Searches the whole window through the decor view.
   */
  @UiThread
  public SettingActivity_ViewBinding(SettingActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SettingActivity_ViewBinding(final SettingActivity target, View source) {
    this.target = target;

    View view;
    // The description string names the field in the error raised when the view is missing or has
    // the wrong type.
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.tvClearSize = Utils.findRequiredViewAsType(source, R.id.tv_clear_size, "field 'tvClearSize'", TextView.class);
    view = Utils.findRequiredView(source, R.id.rl_left, "method 'onViewClicked'");
    viewRlLeft = view;
    // The debouncing listener drops a repeat click that arrives right after the previous one, so
    // one fast double tap runs onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.al_clear, "method 'onViewClicked'");
    viewAlClear = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.al_about, "method 'onViewClicked'");
    viewAlAbout = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_customer_qq, "method 'onViewClicked'");
    viewRlCustomerQq = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_customer_wx, "method 'onViewClicked'");
    viewRlCustomerWx = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    SettingActivity target = this.target;
    // Guards against releasing the same binding twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvTitle = null;
    target.tvClearSize = null;

    // Each listener is removed before its view reference is dropped, so the views no longer call
    // into the released activity.
    viewRlLeft.setOnClickListener(null);
    viewRlLeft = null;
    viewAlClear.setOnClickListener(null);
    viewAlClear = null;
    viewAlAbout.setOnClickListener(null);
    viewAlAbout = null;
    viewRlCustomerQq.setOnClickListener(null);
    viewRlCustomerQq = null;
    viewRlCustomerWx.setOnClickListener(null);
    viewRlCustomerWx = null;
  }
}
