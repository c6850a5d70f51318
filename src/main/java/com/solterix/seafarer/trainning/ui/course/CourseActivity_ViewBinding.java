/*
 * Connects CourseActivity's five annotated views and its back button, and releases them in unbind.
 * The constructor looks up each view by id under the source root and stores it in the activity's
 * field. Clicks on the back area go to the no-argument onViewClicked, which finishes the activity.
 * unbind works only once: it detaches the target, nulls the fields and removes the click listener.
 */
package com.solterix.seafarer.trainning.ui.course;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;

import com.solterix.seafarer.trainning.R;
import com.zhy.autolayout.AutoLinearLayout;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

public class CourseActivity_ViewBinding implements Unbinder {
  private CourseActivity target;

  private View rlLeftView;

  @UiThread
  public CourseActivity_ViewBinding(CourseActivity target) {
    // Searching the decor view means the layout must already be inflated into the window.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public CourseActivity_ViewBinding(final CourseActivity target, View source) {
    this.target = target;

    View view;
    // Each lookup throws if the id is absent or the view's type does not match, naming the field
    // in the message.
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.reyNoExpire = Utils.findRequiredViewAsType(source, R.id.rey_noExpire, "field 'reyNoExpire'", RecyclerView.class);
    target.llExpire = Utils.findRequiredViewAsType(source, R.id.ll_expire, "field 'llExpire'", AutoLinearLayout.class);
    target.reyExpire = Utils.findRequiredViewAsType(source, R.id.rey_expire, "field 'reyExpire'", RecyclerView.class);
    target.llNoExpire = Utils.findRequiredViewAsType(source, R.id.ll_noExpire, "field 'llNoExpire'", AutoLinearLayout.class);
    view = Utils.findRequiredView(source, R.id.rl_left, "method 'onViewClicked'");
    rlLeftView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    CourseActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvTitle = null;
    target.reyNoExpire = null;
    target.llExpire = null;
    target.reyExpire = null;
    target.llNoExpire = null;

    // Removing the listener drops the anonymous class's reference to the activity.
    rlLeftView.setOnClickListener(null);
    rlLeftView = null;
  }
}
