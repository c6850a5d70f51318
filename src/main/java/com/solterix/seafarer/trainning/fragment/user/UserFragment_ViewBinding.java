/*
 * Connects a UserFragment to its layout by storing the avatar ImageView and the name TextView into
 * the fragment. It also attaches a debounced click listener to ten row views, and every one of
 * them forwards to the single onViewClicked, which branches on the clicked view's id. Each row
 * view is also kept in its own field here, because the fragment holds no reference to those rows
 * and unbind needs them to detach the listeners. unbind clears the two fragment fields and all ten
 * listeners, and it throws if called a second time.
 */
package com.solterix.seafarer.trainning.fragment.user;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;

import com.solterix.seafarer.trainning.R;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

public class UserFragment_ViewBinding implements Unbinder {
  /**
   * A null value marks this binding as already cleared; unbind relies on that check.
   */
  private UserFragment target;

  /**
   * Each of these ten fields holds one clickable row and is used only by unbind to remove its
   * listener.
   */
  private View headerView;

  private View orderView;

  private View moneyView;

  private View shareView;

  private View courseView;

  private View buyView;

  private View feedNewView;

  private View testNewsView;

  private View opinionView;

  private View settingView;

  @UiThread
  public UserFragment_ViewBinding(final UserFragment target, View source) {
    this.target = target;

    // These two lookups are required: a missing id or wrong view type throws IllegalStateException
    // with the quoted description.
    target.ivHeader = Utils.findRequiredViewAsType(source, R.id.iv_header, "field 'ivHeader'", ImageView.class);
    target.tvHeadName = Utils.findRequiredViewAsType(source, R.id.tv_head_name, "field 'tvHeadName'", TextView.class);
    View view;
    // The description names only the method because the fragment has no field for this row.
    view = Utils.findRequiredView(source, R.id.rl_header, "method 'onViewClicked'");
    headerView = view;
    // The clicked view is forwarded unchanged, so onViewClicked sees R.id.rl_header as its id and
    // opens the matching screen.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_order, "method 'onViewClicked'");
    orderView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The rows are attached in a different order from the @OnClick list, which has no effect
    // because each listener works on its own.
    view = Utils.findRequiredView(source, R.id.ll_money, "method 'onViewClicked'");
    moneyView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_share, "method 'onViewClicked'");
    shareView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_ke, "method 'onViewClicked'");
    courseView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_buy, "method 'onViewClicked'");
    buyView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_feed_new, "method 'onViewClicked'");
    feedNewView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_test_news, "method 'onViewClicked'");
    testNewsView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_opinion, "method 'onViewClicked'");
    opinionView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_setting, "method 'onViewClicked'");
    settingView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    UserFragment target = this.target;
    // Guards against a double unbind, which would otherwise call setOnClickListener on the nulled
    // row fields below.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // target is cleared first, so this binding counts as spent even if a later step throws.
    this.target = null;

    target.ivHeader = null;
    target.tvHeadName = null;

    // Detaching stops a tap that arrives after unbind from reaching a fragment whose view fields
    // are now null.
    headerView.setOnClickListener(null);
    headerView = null;
    orderView.setOnClickListener(null);
    orderView = null;
    moneyView.setOnClickListener(null);
    moneyView = null;
    shareView.setOnClickListener(null);
    shareView = null;
    courseView.setOnClickListener(null);
    courseView = null;
    buyView.setOnClickListener(null);
    buyView = null;
    feedNewView.setOnClickListener(null);
    feedNewView = null;
    testNewsView.setOnClickListener(null);
    testNewsView = null;
    opinionView.setOnClickListener(null);
    opinionView = null;
    settingView.setOnClickListener(null);
    settingView = null;
  }
}
