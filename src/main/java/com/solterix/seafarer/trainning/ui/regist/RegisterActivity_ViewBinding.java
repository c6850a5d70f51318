/*
 * Connects RegisterActivity to its layout. The constructor finds each required view and stores it
 * in the matching activity field. It gives the back button, the code button and the submit button
 * debounced click listeners that all call onViewClicked with the tapped view, which then branches
 * on its id. unbind clears those fields and listeners, and may run only once.
 */
package com.solterix.seafarer.trainning.ui.regist;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;

import com.solterix.seafarer.trainning.R;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

public class RegisterActivity_ViewBinding implements Unbinder {
  private RegisterActivity target;

  private View viewTvCode;

  private View viewRlLeft;

  private View viewTvRgsSuc;

  @UiThread
  public RegisterActivity_ViewBinding(RegisterActivity target) {
    // Without an explicit source view, lookups search the activity's window decor view.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public RegisterActivity_ViewBinding(final RegisterActivity target, View source) {
    this.target = target;

    View view;
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.editRgsPhone = Utils.findRequiredViewAsType(source, R.id.edit_rgs_phone, "field 'editRgsPhone'", EditText.class);
    target.editRgsCode = Utils.findRequiredViewAsType(source, R.id.edit_rgs_code, "field 'editRgsCode'", EditText.class);
    // tv_code is both a bound field and a click target. It is looked up once, cast into tvCode,
    // and kept in viewTvCode so its listener can be removed later.
    view = Utils.findRequiredView(source, R.id.tv_code, "field 'tvCode' and method 'onViewClicked'");
    target.tvCode = Utils.castView(view, R.id.tv_code, "field 'tvCode'", TextView.class);
    viewTvCode = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.editRgsWord = Utils.findRequiredViewAsType(source, R.id.edit_rgs_word, "field 'editRgsWord'", EditText.class);
    target.editRgsInvitation = Utils.findRequiredViewAsType(source, R.id.edit_rgs_invitation, "field 'editRgsInvitation'", EditText.class);
    view = Utils.findRequiredView(source, R.id.rl_left, "method 'onViewClicked'");
    viewRlLeft = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_rgs_suc, "method 'onViewClicked'");
    viewTvRgsSuc = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        // Passing v lets the shared handler tell the submit button apart from the other two by id.
        target.onViewClicked(v);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    RegisterActivity target = this.target;
    // Calling unbind twice throws, because the first call set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvTitle = null;
    target.editRgsPhone = null;
    target.editRgsCode = null;
    target.tvCode = null;
    target.editRgsWord = null;
    target.editRgsInvitation = null;

    viewTvCode.setOnClickListener(null);
    viewTvCode = null;
    viewRlLeft.setOnClickListener(null);
    viewRlLeft = null;
    viewTvRgsSuc.setOnClickListener(null);
    viewTvRgsSuc = null;
  }
}
