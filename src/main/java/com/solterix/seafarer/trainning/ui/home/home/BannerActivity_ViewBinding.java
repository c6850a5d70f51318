/*
 * Fills BannerActivity's five bound view fields from a root view and attaches the back-button
 * click to onViewClicked. unbind clears every field and detaches the listener. The one-argument
 * constructor uses the window's decor view as root, so the layout must already be set. Each view
 * is found by id and checked for type.
 */
package com.solterix.seafarer.trainning.ui.home.home;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;

import com.solterix.seafarer.trainning.R;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

public class BannerActivity_ViewBinding implements Unbinder {
  private BannerActivity target;

  private View viewRlLeft;

  @UiThread
  public BannerActivity_ViewBinding(BannerActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public BannerActivity_ViewBinding(final BannerActivity target, View source) {
    this.target = target;

    View view;
    // Each lookup throws if the id is absent or the view has another type. The quoted text names
    // the field in that message.
    target.tvBannerTitle = Utils.findRequiredViewAsType(source, R.id.tv_banner_title, "field 'tvBannerTitle'", TextView.class);
    target.bannerImage = Utils.findRequiredViewAsType(source, R.id.banner_image, "field 'bannerImage'", ImageView.class);
    target.bannerContent = Utils.findRequiredViewAsType(source, R.id.banner_content, "field 'bannerContent'", TextView.class);
    target.tvBannerTime = Utils.findRequiredViewAsType(source, R.id.tv_banner_time, "field 'tvBannerTime'", TextView.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    view = Utils.findRequiredView(source, R.id.rl_left, "method 'onViewClicked'");
    viewRlLeft = view;
    // The debouncing listener ignores rapid repeat clicks, so finish is not triggered twice from a
    // double tap.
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
    BannerActivity target = this.target;
    // target is cleared before the fields, so a second unbind throws instead of running again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvBannerTitle = null;
    target.bannerImage = null;
    target.bannerContent = null;
    target.tvBannerTime = null;
    target.tvTitle = null;

    // Detaching the listener drops the anonymous class's reference to the activity, so the
    // activity is not kept alive by the view.
    viewRlLeft.setOnClickListener(null);
    viewRlLeft = null;
  }
}
