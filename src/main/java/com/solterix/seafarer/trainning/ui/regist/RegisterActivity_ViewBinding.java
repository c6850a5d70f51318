package com.solterix.seafarer.trainning.ui.regist;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;

import com.solterix.seafarer.trainning.R;

import unnamed.ViewClickListener;
import unnamed.ViewFinder;

public class RegisterActivity_ViewBinding implements Unbinder {
  private RegisterActivity target;

  private View viewTvCode;

  private View viewRlLeft;

  private View viewTvRgsSuc;

  @UiThread
  public RegisterActivity_ViewBinding(RegisterActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public RegisterActivity_ViewBinding(final RegisterActivity target, View source) {
    this.target = target;

    View view;
    target.tvTitle = ViewFinder.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.editRgsPhone = ViewFinder.findRequiredViewAsType(source, R.id.edit_rgs_phone, "field 'editRgsPhone'", EditText.class);
    target.editRgsCode = ViewFinder.findRequiredViewAsType(source, R.id.edit_rgs_code, "field 'editRgsCode'", EditText.class);
    view = ViewFinder.findRequiredView(source, R.id.tv_code, "field 'tvCode' and method 'onViewClicked'");
    target.tvCode = ViewFinder.castView(view, R.id.tv_code, "field 'tvCode'", TextView.class);
    viewTvCode = view;
    view.setOnClickListener(new ViewClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.editRgsWord = ViewFinder.findRequiredViewAsType(source, R.id.edit_rgs_word, "field 'editRgsWord'", EditText.class);
    target.editRgsInvitation = ViewFinder.findRequiredViewAsType(source, R.id.edit_rgs_invitation, "field 'editRgsInvitation'", EditText.class);
    view = ViewFinder.findRequiredView(source, R.id.rl_left, "method 'onViewClicked'");
    viewRlLeft = view;
    view.setOnClickListener(new ViewClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = ViewFinder.findRequiredView(source, R.id.tv_rgs_suc, "method 'onViewClicked'");
    viewTvRgsSuc = view;
    view.setOnClickListener(new ViewClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    RegisterActivity target = this.target;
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
