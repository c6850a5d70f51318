/*
 * Connects CompleteActivity's layout to its fields and click handler. The constructor looks up six
 * TextViews and six clickable views by id, stores the TextViews in the activity and routes every
 * click to onViewClicked, and unbind undoes all of it. The one-argument constructor searches from
 * the window's decor view, so the activity's content view must already be set. Each clickable view
 * is kept in a field only so that unbind can remove its listener later.
 */
package com.solterix.seafarer.trainning.ui.test;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;

import com.solterix.seafarer.trainning.R;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

public class CompleteActivity_ViewBinding implements Unbinder {
  /**
   * unbind sets this to null, which is how a second unbind is detected.
   */
  private CompleteActivity target;

  private View huiView;

  private View lookErrorView;

  private View settingView;

  private View shareView;

  private View testSureView;

  private View closeView;

  @UiThread
  public CompleteActivity_ViewBinding(CompleteActivity target) {
    // The decor view is the root searched for every id below.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public CompleteActivity_ViewBinding(final CompleteActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws when the id is missing from the layout or the view has another
    // type; the quoted text names the field in that error.
    target.tvComFen = Utils.findRequiredViewAsType(source, R.id.tv_com_fen, "field 'tvComFen'", TextView.class);
    target.tvComDui = Utils.findRequiredViewAsType(source, R.id.tv_com_dui, "field 'tvComDui'", TextView.class);
    target.tvComError = Utils.findRequiredViewAsType(source, R.id.tv_com_error, "field 'tvComError'", TextView.class);
    target.tvComSure = Utils.findRequiredViewAsType(source, R.id.tv_com_sure, "field 'tvComSure'", TextView.class);
    target.tvNoDone = Utils.findRequiredViewAsType(source, R.id.tv_no_done, "field 'tvNoDone'", TextView.class);
    target.tv_time = Utils.findRequiredViewAsType(source, R.id.tv_time, "field 'tv_time'", TextView.class);
    // The local view is reused for each clickable view, so it is copied into its own field before
    // the next lookup overwrites it.
    view = Utils.findRequiredView(source, R.id.ll_hui, "method 'onViewClicked'");
    huiView = view;
    // DebouncingOnClickListener ignores further clicks until the current one has been processed on
    // the main thread, so a quick double tap does not run onViewClicked twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_look_error, "method 'onViewClicked'");
    lookErrorView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_setting, "method 'onViewClicked'");
    settingView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_share, "method 'onViewClicked'");
    shareView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.al_test_sure, "method 'onViewClicked'");
    testSureView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_close, "method 'onViewClicked'");
    closeView = view;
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
    CompleteActivity target = this.target;
    // Guards against unbinding twice, since target is nulled right after this check.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulls the fields so the activity no longer holds the views.
    target.tvComFen = null;
    target.tvComDui = null;
    target.tvComError = null;
    target.tvComSure = null;
    target.tvNoDone = null;
    target.tv_time = null;

    // Each listener is removed before its reference is dropped, so a late click cannot reach the
    // unbound activity.
    huiView.setOnClickListener(null);
    huiView = null;
    lookErrorView.setOnClickListener(null);
    lookErrorView = null;
    settingView.setOnClickListener(null);
    settingView = null;
    shareView.setOnClickListener(null);
    shareView = null;
    testSureView.setOnClickListener(null);
    testSureView = null;
    closeView.setOnClickListener(null);
    closeView = null;
  }
}
