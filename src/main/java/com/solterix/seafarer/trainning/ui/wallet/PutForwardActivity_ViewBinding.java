/*
 * Binds PutForwardActivity's header, input and balance views from a root view. It routes clicks on
 * four views (tv_right, tv_put_all, rl_left and tv_put) to the activity's onViewClicked, which
 * tells them apart by id. The four clicked views are kept in fields so unbind can detach their
 * listeners. unbind also nulls the activity's bound fields and throws if it is called twice.
 */
package com.solterix.seafarer.trainning.ui.wallet;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;

import com.solterix.seafarer.trainning.R;
import com.zhy.autolayout.AutoRelativeLayout;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

public class PutForwardActivity_ViewBinding implements Unbinder {
  private PutForwardActivity target;

  /**
   * One reference per click target, kept only so unbind can remove its listener.
   */
  private View viewTvRight;

  private View viewTvPutAll;

  private View viewRlLeft;

  private View viewTvPut;

  @UiThread
  public PutForwardActivity_ViewBinding(PutForwardActivity target) {
    // Uses the decor view as the root, so ids are searched across the whole window.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public PutForwardActivity_ViewBinding(final PutForwardActivity target, View source) {
    this.target = target;

    View view;
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.rlRight = Utils.findRequiredViewAsType(source, R.id.rl_right, "field 'rlRight'", AutoRelativeLayout.class);
    target.ivRight = Utils.findRequiredViewAsType(source, R.id.iv_right, "field 'ivRight'", ImageView.class);
    // tv_right and tv_put_all are both fields and click targets: each is found once as a View,
    // cast for the field, and reused for the listener.
    view = Utils.findRequiredView(source, R.id.tv_right, "field 'tvRight' and method 'onViewClicked'");
    target.tvRight = Utils.castView(view, R.id.tv_right, "field 'tvRight'", TextView.class);
    viewTvRight = view;
    // Debouncing ignores a second click that arrives before the first is handled, so a rapid
    // double tap is handled once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    target.editZhiFu = Utils.findRequiredViewAsType(source, R.id.edit_zhi_fu, "field 'editZhiFu'", EditText.class);
    target.editPut = Utils.findRequiredViewAsType(source, R.id.edit_put, "field 'editPut'", EditText.class);
    target.tvMoney = Utils.findRequiredViewAsType(source, R.id.tv_money_sh, "field 'tvMoney'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_put_all, "field 'tv_put_all' and method 'onViewClicked'");
    target.tv_put_all = Utils.castView(view, R.id.tv_put_all, "field 'tv_put_all'", TextView.class);
    viewTvPutAll = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    target.tv_money_tip = Utils.findRequiredViewAsType(source, R.id.tv_money_tip, "field 'tv_money_tip'", TextView.class);
    // rl_left and tv_put have no fields on the activity; only their listeners are set.
    view = Utils.findRequiredView(source, R.id.rl_left, "method 'onViewClicked'");
    viewRlLeft = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_put, "method 'onViewClicked'");
    viewTvPut = view;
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
    PutForwardActivity target = this.target;
    // A repeated unbind throws instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvTitle = null;
    target.rlRight = null;
    target.ivRight = null;
    target.tvRight = null;
    target.editZhiFu = null;
    target.editPut = null;
    target.tvMoney = null;
    target.tv_put_all = null;
    target.tv_money_tip = null;

    // Removing the listeners drops the anonymous handlers, each of which holds a reference to the
    // activity.
    viewTvRight.setOnClickListener(null);
    viewTvRight = null;
    viewTvPutAll.setOnClickListener(null);
    viewTvPutAll = null;
    viewRlLeft.setOnClickListener(null);
    viewRlLeft = null;
    viewTvPut.setOnClickListener(null);
    viewTvPut = null;
  }
}
