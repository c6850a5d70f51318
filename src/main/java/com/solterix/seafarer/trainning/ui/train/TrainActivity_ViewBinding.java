/*
 * Binds TrainActivity's title, pager, radio group and two radio buttons from a root view, and
 * routes clicks on rl_left to the activity's no-argument onViewClicked. unbind releases these
 * references once and throws if it is called again.
 */
package com.solterix.seafarer.trainning.ui.train;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.RadioButton;
import android.widget.TextView;

import butterknife.Unbinder;

import com.solterix.seafarer.trainning.R;
import com.solterix.seafarer.trainning.widget.AutoRadioGroup;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

public class TrainActivity_ViewBinding implements Unbinder {
  private TrainActivity target;

  private View viewRlLeft;

  @UiThread
  public TrainActivity_ViewBinding(TrainActivity target) {
    // Searches the whole window's decor view for the bound ids.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public TrainActivity_ViewBinding(final TrainActivity target, View source) {
    this.target = target;

    View view;
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.rgTrain = Utils.findRequiredViewAsType(source, R.id.rg_train, "field 'rgTrain'", AutoRadioGroup.class);
    // The field names differ from the ids: rbTrainLeft binds rg_train_no and rbTrainRight binds
    // rg_train_yes, which are the ids the activity's radio listener switches on.
    target.rbTrainLeft = Utils.findRequiredViewAsType(source, R.id.rg_train_no, "field 'rbTrainLeft'", RadioButton.class);
    target.rbTrainRight = Utils.findRequiredViewAsType(source, R.id.rg_train_yes, "field 'rbTrainRight'", RadioButton.class);
    target.viewTest = Utils.findRequiredViewAsType(source, R.id.view_test, "field 'viewTest'", ViewPager.class);
    // Only a click handler is bound for rl_left; the view is stored so unbind can detach that
    // handler.
    view = Utils.findRequiredView(source, R.id.rl_left, "method 'onViewClicked'");
    viewRlLeft = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        // Calls the no-argument handler, so the clicked view is not passed on.
        target.onViewClicked();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    TrainActivity target = this.target;
    // A second unbind finds target null and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvTitle = null;
    target.rgTrain = null;
    target.rbTrainLeft = null;
    target.rbTrainRight = null;
    target.viewTest = null;

    viewRlLeft.setOnClickListener(null);
    viewRlLeft = null;
  }
}
