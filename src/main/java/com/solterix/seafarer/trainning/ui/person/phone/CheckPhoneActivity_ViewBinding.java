/*
 * Links CheckPhoneActivity's annotated fields and click handler to its layout. The constructor
 * fills the title, the masked-phone label, the code input and the code button, then attaches a
 * debounced listener to the code button, the back area, the next button and the support button.
 * All four listeners forward the clicked view to the activity's single onViewClicked, which
 * branches on the view id. unbind clears the fields, detaches each listener and may run only once.
 * Clearing the code button lets the activity's countdown callbacks skip their work.
 */
package com.solterix.seafarer.trainning.ui.person.phone;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.solterix.seafarer.trainning.R;

public class CheckPhoneActivity_ViewBinding implements Unbinder {
  private CheckPhoneActivity target;

  private View viewTvCheckCode;

  private View viewRlLeft;

  private View viewTvCheckNext;

  private View viewTvPhone;

  @UiThread
  public CheckPhoneActivity_ViewBinding(CheckPhoneActivity target) {
    // The window's decor view is the root for every lookup, so the layout must already be set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public CheckPhoneActivity_ViewBinding(final CheckPhoneActivity target, View source) {
    this.target = target;

    View view;
    // Each required lookup throws at once, quoting the field name, when the id is missing from the
    // layout or has the wrong view type.
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.tvCheckPhone = Utils.findRequiredViewAsType(source, R.id.tv_check_phone, "field 'tvCheckPhone'", TextView.class);
    target.editCheckCode = Utils.findRequiredViewAsType(source, R.id.edit_check_code, "field 'editCheckCode'", EditText.class);
    // The code button is both a bound field and a click source, so one lookup serves both.
    view = Utils.findRequiredView(source, R.id.tv_check_code, "field 'tvCheckCode' and method 'onViewClicked'");
    target.tvCheckCode = Utils.castView(view, R.id.tv_check_code, "field 'tvCheckCode'", TextView.class);
    viewTvCheckCode = view;
    // The debouncing listener ignores taps that come too close together, so a quick double tap
    // does not send two code requests.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_left, "method 'onViewClicked'");
    viewRlLeft = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_check_next, "method 'onViewClicked'");
    viewTvCheckNext = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // The support button gets a listener only, and no activity field is set for it.
    view = Utils.findRequiredView(source, R.id.tv_phone, "method 'onViewClicked'");
    viewTvPhone = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    CheckPhoneActivity target = this.target;
    // The first unbind sets target to null, so a second one throws here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvTitle = null;
    target.tvCheckPhone = null;
    target.editCheckCode = null;
    // After this the activity's countdown callbacks find a null button and skip their updates.
    target.tvCheckCode = null;

    // Each listener is removed before its reference is cleared, so no view holds the activity
    // afterwards.
    viewTvCheckCode.setOnClickListener(null);
    viewTvCheckCode = null;
    viewRlLeft.setOnClickListener(null);
    viewRlLeft = null;
    viewTvCheckNext.setOnClickListener(null);
    viewTvCheckNext = null;
    viewTvPhone.setOnClickListener(null);
    viewTvPhone = null;
  }
}
