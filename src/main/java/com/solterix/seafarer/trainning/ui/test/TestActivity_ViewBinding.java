/*
 * Binds a TestActivity's view fields by looking up each required id under a root view and casting
 * it to the expected class. It also wires two header click targets to the activity's onViewClicked
 * handler. All lookups happen during construction, so a missing or mistyped view fails right there
 * rather than later. unbind reverses this work once, nulling the fields and detaching the
 * listeners whose views it kept.
 */
package com.solterix.seafarer.trainning.ui.test;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;

import com.solterix.seafarer.trainning.R;
import com.solterix.seafarer.trainning.widget.AutoCardView;
import com.solterix.seafarer.trainning.widget.AutoRadioGroup;
import com.zhy.autolayout.AutoLinearLayout;
import com.zhy.autolayout.AutoRelativeLayout;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

public class TestActivity_ViewBinding implements Unbinder {
  /**
   * Cleared by unbind; a null value marks the bindings as already released, which a second unbind
   * call checks for.
   */
  private TestActivity target;

  /**
   * Kept only so unbind can remove the click listener from the rl_right view; the activity's
   * rlRight field is nulled separately.
   */
  private View viewRlRight;

  /**
   * The rl_left view has no field on the activity, so this reference is the only way unbind can
   * reach it to detach its listener.
   */
  private View viewRlLeft;

  @UiThread
  public TestActivity_ViewBinding(TestActivity target) {
    // Uses the window's decor view as the search root, so every bound id must exist somewhere in
    // the activity's whole window hierarchy.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public TestActivity_ViewBinding(final TestActivity target, View source) {
    this.target = target;

    View view;
    // Each findRequiredViewAsType call throws if the id is absent or the view is not of the stated
    // class; the quoted string names the field in that error message.
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.viewTrain = Utils.findRequiredViewAsType(source, R.id.view_train, "field 'viewTrain'", ViewPager.class);
    target.cbWork = Utils.findRequiredViewAsType(source, R.id.cb_work, "field 'cbWork'", CheckBox.class);
    target.cbParse = Utils.findRequiredViewAsType(source, R.id.cb_parse, "field 'cbParse'", CheckBox.class);
    target.cbCollect = Utils.findRequiredViewAsType(source, R.id.cb_collect, "field 'cbCollect'", CheckBox.class);
    target.cbMore = Utils.findRequiredViewAsType(source, R.id.cb_more, "field 'cbMore'", CheckBox.class);
    target.cbNext = Utils.findRequiredViewAsType(source, R.id.cb_next, "field 'cbNext'", CheckBox.class);
    target.cbLook = Utils.findRequiredViewAsType(source, R.id.cb_look, "field 'cbLook'", CheckBox.class);
    target.cbNoSure = Utils.findRequiredViewAsType(source, R.id.cb_no_sure, "field 'cbNoSure'", CheckBox.class);
    target.rgMoShi = Utils.findRequiredViewAsType(source, R.id.rg_mo_shi, "field 'rgMoShi'", AutoRadioGroup.class);
    target.cardMore = Utils.findRequiredViewAsType(source, R.id.card_more, "field 'cardMore'", AutoCardView.class);
    target.ll_train_test = Utils.findRequiredViewAsType(source, R.id.ll_train_test, "field 'll_train_test'", AutoLinearLayout.class);
    target.tvTestTime = Utils.findRequiredViewAsType(source, R.id.tv_test_time, "field 'tvTestTime'", TextView.class);
    target.ivRight = Utils.findRequiredViewAsType(source, R.id.iv_right, "field 'ivRight'", ImageView.class);
    target.tvRight = Utils.findRequiredViewAsType(source, R.id.tv_right, "field 'tvRight'", TextView.class);
    // rl_right is both a field and a click target, so it is looked up once as a plain View, then
    // cast for the field and kept for listener removal.
    view = Utils.findRequiredView(source, R.id.rl_right, "field 'rlRight' and method 'onViewClicked'");
    target.rlRight = Utils.castView(view, R.id.rl_right, "field 'rlRight'", AutoRelativeLayout.class);
    viewRlRight = view;
    // The debouncing listener drops clicks that arrive before the previous one has been handled,
    // then forwards the clicked view so onViewClicked can switch on its id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    // rl_left needs only a click handler, so no activity field is set and the error text mentions
    // just the method.
    view = Utils.findRequiredView(source, R.id.rl_left, "method 'onViewClicked'");
    viewRlLeft = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    TestActivity target = this.target;
    // A second call finds target already null and throws, so unbind must run exactly once per
    // binding.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvTitle = null;
    target.viewTrain = null;
    target.cbWork = null;
    target.cbParse = null;
    target.cbCollect = null;
    target.cbMore = null;
    target.cbNext = null;
    target.cbLook = null;
    target.cbNoSure = null;
    target.rgMoShi = null;
    target.cardMore = null;
    target.ll_train_test = null;
    target.tvTestTime = null;
    target.ivRight = null;
    target.tvRight = null;
    target.rlRight = null;

    // Removing the listeners drops the anonymous handlers, each of which holds a reference to the
    // activity.
    viewRlRight.setOnClickListener(null);
    viewRlRight = null;
    viewRlLeft.setOnClickListener(null);
    viewRlLeft = null;
  }
}
