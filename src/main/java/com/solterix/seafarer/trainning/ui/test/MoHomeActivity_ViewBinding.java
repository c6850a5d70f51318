/*
 * Binds MoHomeActivity's eight display views by id and wires the start and back views to
 * onViewClicked. It keeps those two views so that unbind can detach their listeners. The
 * single-argument constructor searches from the window's decor view, and unbind clears every field
 * and throws if it is called a second time.
 */
package com.solterix.seafarer.trainning.ui.test;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;

import com.solterix.seafarer.trainning.R;
import com.solterix.seafarer.trainning.view.XCRoundImageView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

public class MoHomeActivity_ViewBinding implements Unbinder {
  private MoHomeActivity target;

  private View startView;

  private View backView;

  @UiThread
  public MoHomeActivity_ViewBinding(MoHomeActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MoHomeActivity_ViewBinding(final MoHomeActivity target, View source) {
    this.target = target;

    View view;
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.tvZhiWei = Utils.findRequiredViewAsType(source, R.id.tv_zhi_wei, "field 'tvZhiWei'", TextView.class);
    target.tvKeMu = Utils.findRequiredViewAsType(source, R.id.tv_ke_mu, "field 'tvKeMu'", TextView.class);
    target.tvExNum = Utils.findRequiredViewAsType(source, R.id.tv_ex_num, "field 'tvExNum'", TextView.class);
    target.tvExTime = Utils.findRequiredViewAsType(source, R.id.tv_ex_time, "field 'tvExTime'", TextView.class);
    target.tvHeGe = Utils.findRequiredViewAsType(source, R.id.tv_he_ge, "field 'tvHeGe'", TextView.class);
    target.tvHead = Utils.findRequiredViewAsType(source, R.id.tv_ex_head, "field 'tvHead'", TextView.class);
    // ivHead must be an XCRoundImageView in the layout, or the lookup throws.
    target.ivHead = Utils.findRequiredViewAsType(source, R.id.iv_ex_head, "field 'ivHead'", XCRoundImageView.class);
    // Both clickable views forward the clicked view itself, which onViewClicked switches on by id.
    view = Utils.findRequiredView(source, R.id.tv_ex_start, "method 'onViewClicked'");
    startView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_left, "method 'onViewClicked'");
    backView = view;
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
    MoHomeActivity target = this.target;
    // A second unbind fails here because the first one nulled target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvTitle = null;
    target.tvZhiWei = null;
    target.tvKeMu = null;
    target.tvExNum = null;
    target.tvExTime = null;
    target.tvHeGe = null;
    target.tvHead = null;
    target.ivHead = null;

    // Listeners are detached before the references are dropped.
    startView.setOnClickListener(null);
    startView = null;
    backView.setOnClickListener(null);
    backView = null;
  }
}
