/*
 * Binds CourseSugActivity's title and description views from a root view and wires the back button
 * to onViewClicked. unbind undoes this. The one-argument constructor takes the window's decor view
 * as root, so it needs the layout to be set first.
 */
package com.solterix.seafarer.trainning.ui.home.home;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;

import com.solterix.seafarer.trainning.R;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

public class CourseSugActivity_ViewBinding implements Unbinder {
  private CourseSugActivity target;

  private View viewRlLeft;

  @UiThread
  public CourseSugActivity_ViewBinding(CourseSugActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public CourseSugActivity_ViewBinding(final CourseSugActivity target, View source) {
    this.target = target;

    View view;
    // Throws if either id is missing or the view has the wrong type, naming the field in the
    // message.
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.tvCourseSug = Utils.findRequiredViewAsType(source, R.id.tv_course_sug, "field 'tvCourseSug'", TextView.class);
    view = Utils.findRequiredView(source, R.id.rl_left, "method 'onViewClicked'");
    viewRlLeft = view;
    // The debouncing listener drops rapid repeat clicks on the back button.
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
    CourseSugActivity target = this.target;
    // Clearing target first means a second unbind throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvTitle = null;
    target.tvCourseSug = null;

    // Removing the listener drops the view's reference to the activity.
    viewRlLeft.setOnClickListener(null);
    viewRlLeft = null;
  }
}
