/*
 * Wires BuyCourseActivity's views and clicks. The constructor looks up each required view under
 * the given root and casts it into the activity's fields. It also attaches debouncing click
 * listeners that forward the buy button and the back area to onViewClicked. unbind reverses all of
 * this once and throws if it is called again.
 */
package com.solterix.seafarer.trainning.ui.buy;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;

import com.solterix.seafarer.trainning.R;
import com.solterix.seafarer.trainning.view.QkViewPager;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

public class BuyCourseActivity_ViewBinding implements Unbinder {
  private BuyCourseActivity target;

  private View buyView;

  private View leftView;

  @UiThread
  public BuyCourseActivity_ViewBinding(BuyCourseActivity target) {
    // Uses the window's decor view as the root, so every id is searched across the whole activity
    // layout.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public BuyCourseActivity_ViewBinding(final BuyCourseActivity target, View source) {
    this.target = target;

    View view;
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    // The buy button is both a field and a click target, so it is found once as a plain View, kept
    // for unbind, and then cast for the field.
    view = Utils.findRequiredView(source, R.id.tv_buy, "field 'tvBuy' and method 'onViewClicked'");
    target.tvBuy = Utils.castView(view, R.id.tv_buy, "field 'tvBuy'", TextView.class);
    buyView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    target.recCourseLeft = Utils.findRequiredViewAsType(source, R.id.rec_course_left, "field 'recCourseLeft'", RecyclerView.class);
    target.viewCourse = Utils.findRequiredViewAsType(source, R.id.view_course, "field 'viewCourse'", QkViewPager.class);
    // The back area has only a click handler and no field, so only its View is kept, for removing
    // the listener later.
    view = Utils.findRequiredView(source, R.id.rl_left, "method 'onViewClicked'");
    leftView = view;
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
    BuyCourseActivity target = this.target;
    // Clearing target first makes any second unbind fail at once instead of nulling the fields
    // again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvTitle = null;
    target.tvBuy = null;
    target.recCourseLeft = null;
    target.viewCourse = null;

    // Removing the listeners drops the anonymous classes that hold the activity.
    buyView.setOnClickListener(null);
    buyView = null;
    leftView.setOnClickListener(null);
    leftView = null;
  }
}
