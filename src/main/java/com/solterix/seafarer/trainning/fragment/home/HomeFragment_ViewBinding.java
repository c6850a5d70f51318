/*
 * Wires HomeFragment's view fields and click handlers to views found by id in a source view. The
 * constructor fills each field, throwing when a required view is missing or of another type, and
 * routes clicks on rl_right, iv_freed and rl_left to onViewClicked. unbind reverses this once: it
 * nulls the fields, removes the three listeners and drops the kept views. A second call throws
 * IllegalStateException.
 */
package com.solterix.seafarer.trainning.fragment.home;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;

import com.solterix.seafarer.trainning.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.youth.banner.Banner;
import com.zhy.autolayout.AutoRelativeLayout;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

public class HomeFragment_ViewBinding implements Unbinder {
  private HomeFragment target;

  /**
   * The three clickable views are kept here only so unbind can remove their listeners.
   */
  private View rlRightView;

  private View ivFreedView;

  private View rlLeftView;

  @UiThread
  public HomeFragment_ViewBinding(final HomeFragment target, View source) {
    this.target = target;

    View view;
    target.ivIcon = Utils.findRequiredViewAsType(source, R.id.iv_icon, "field 'ivIcon'", ImageView.class);
    target.ivSlip = Utils.findRequiredViewAsType(source, R.id.iv_slip, "field 'ivSlip'", ImageView.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    view = Utils.findRequiredView(source, R.id.rl_right, "field 'rlRight' and method 'onViewClicked'");
    target.rlRight = Utils.castView(view, R.id.rl_right, "field 'rlRight'", AutoRelativeLayout.class);
    rlRightView = view;
    // DebouncingOnClickListener ignores a click that comes right after another, so a fast double
    // tap calls onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    target.bannerHome = Utils.findRequiredViewAsType(source, R.id.banner_home, "field 'bannerHome'", Banner.class);
    target.relHomeIcon = Utils.findRequiredViewAsType(source, R.id.rel_home_icon, "field 'relHomeIcon'", RecyclerView.class);
    target.relRanking = Utils.findRequiredViewAsType(source, R.id.rel_ranking, "field 'relRanking'", RecyclerView.class);
    target.srfHome = Utils.findRequiredViewAsType(source, R.id.srf_home, "field 'srfHome'", SmartRefreshLayout.class);
    view = Utils.findRequiredView(source, R.id.iv_freed, "field 'ivFreed' and method 'onViewClicked'");
    target.ivFreed = Utils.castView(view, R.id.iv_freed, "field 'ivFreed'", ImageView.class);
    ivFreedView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    target.tvTestCount = Utils.findRequiredViewAsType(source, R.id.tv_test_count, "field 'tvTestCount'", TextView.class);
    target.tvManCount = Utils.findRequiredViewAsType(source, R.id.tv_man_count, "field 'tvManCount'", TextView.class);
    target.tvUpTime = Utils.findRequiredViewAsType(source, R.id.tv_up_time, "field 'tvUpTime'", TextView.class);
    target.tvVor = Utils.findRequiredViewAsType(source, R.id.tv_vor, "field 'tvVor'", TextView.class);
    // rl_left has no field in HomeFragment, so only its click listener is wired and the view is
    // kept for unbind.
    view = Utils.findRequiredView(source, R.id.rl_left, "method 'onViewClicked'");
    rlLeftView = view;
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
    HomeFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // target is cleared before the fields, so any later unbind reaches the throw above.
    this.target = null;

    target.ivIcon = null;
    target.ivSlip = null;
    target.tvTitle = null;
    target.rlRight = null;
    target.bannerHome = null;
    target.relHomeIcon = null;
    target.relRanking = null;
    target.srfHome = null;
    target.ivFreed = null;
    target.tvTestCount = null;
    target.tvManCount = null;
    target.tvUpTime = null;
    target.tvVor = null;

    rlRightView.setOnClickListener(null);
    rlRightView = null;
    ivFreedView.setOnClickListener(null);
    ivFreedView = null;
    rlLeftView.setOnClickListener(null);
    rlLeftView = null;
  }
}
