/*
 * Connects WebAgreeActivity's annotated view fields and its click handler to views in the layout,
 * and clears them again in unbind. Views are looked up by id under the given root, and a missing
 * view or wrong type throws. tv_test_time and rl_right are both fields and click targets. Each is
 * found once, then type-checked with castView, and its listener forwards to onViewClicked with
 * debouncing.
 */
package com.solterix.seafarer.trainning.ui.regist.select;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;

import com.solterix.seafarer.trainning.R;
import com.zhy.autolayout.AutoRelativeLayout;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

public class WebAgreeActivity_ViewBinding implements Unbinder {
  private WebAgreeActivity target;

  /**
   * Kept so unbind can detach the listener from the cancel view.
   */
  private View viewTestTime;

  private View viewRight;

  @UiThread
  public WebAgreeActivity_ViewBinding(WebAgreeActivity target) {
    // Searches the whole activity window for the bound ids.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public WebAgreeActivity_ViewBinding(final WebAgreeActivity target, View source) {
    this.target = target;

    View view;
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.webAgree = Utils.findRequiredViewAsType(source, R.id.web_agree, "field 'webAgree'", WebView.class);
    // One lookup serves both the field and the click handler; the description names both for the
    // error message.
    view = Utils.findRequiredView(source, R.id.tv_test_time, "field 'tvTestTime' and method 'onViewClicked'");
    target.tvTestTime = Utils.castView(view, R.id.tv_test_time, "field 'tvTestTime'", TextView.class);
    viewTestTime = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvRight = Utils.findRequiredViewAsType(source, R.id.tv_right, "field 'tvRight'", TextView.class);
    target.ivRight = Utils.findRequiredViewAsType(source, R.id.iv_right, "field 'ivRight'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.rl_right, "field 'rlRight' and method 'onViewClicked'");
    target.rlRight = Utils.castView(view, R.id.rl_right, "field 'rlRight'", AutoRelativeLayout.class);
    viewRight = view;
    // rl_right opens SelectActivity through onViewClicked; the debouncing ignores a quick second
    // tap.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.rl_left = Utils.findRequiredViewAsType(source, R.id.rl_left, "field 'rl_left'", AutoRelativeLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    WebAgreeActivity target = this.target;
    // A second unbind throws, because the target was already cleared on the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvTitle = null;
    target.webAgree = null;
    target.tvTestTime = null;
    target.tvRight = null;
    target.ivRight = null;
    target.rlRight = null;
    target.rl_left = null;

    // Removing the listeners lets the views stop referencing the activity.
    viewTestTime.setOnClickListener(null);
    viewTestTime = null;
    viewRight.setOnClickListener(null);
    viewRight = null;
  }
}
