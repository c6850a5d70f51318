/*
 * Wires ConfirmActivity's annotated fields and its two click targets to views in the inflated
 * layout, and undoes that wiring in unbind. The constructors look up each view by id and assign it
 * to the matching field on the target. Clicks on the back area and on the submit button both go to
 * onViewClicked with the clicked view, so its id switch can tell them apart. unbind may run only
 * once: it detaches the target, nulls every field and removes both listeners so the views no
 * longer reference the activity.
 */
package com.solterix.seafarer.trainning.ui.comfirm;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;

import com.solterix.seafarer.trainning.R;
import com.zhy.autolayout.AutoLinearLayout;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

public class ConfirmActivity_ViewBinding implements Unbinder {
  private ConfirmActivity target;

  private View rlLeftView;

  private View tvSucView;

  @UiThread
  public ConfirmActivity_ViewBinding(ConfirmActivity target) {
    // Uses the window's decor view as the search root, so the activity's content must be set
    // before binding.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ConfirmActivity_ViewBinding(final ConfirmActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws when the id is missing or the view has another type; the
    // quoted text names the field in that message.
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.editSucWord = Utils.findRequiredViewAsType(source, R.id.edit_suc_word, "field 'editSucWord'", EditText.class);
    target.editConWord = Utils.findRequiredViewAsType(source, R.id.edit_con_word, "field 'editConWord'", EditText.class);
    target.editSucPhone = Utils.findRequiredViewAsType(source, R.id.edit_suc_phone, "field 'editSucPhone'", EditText.class);
    target.alPassPhone = Utils.findRequiredViewAsType(source, R.id.al_pass_phone, "field 'alPassPhone'", AutoLinearLayout.class);
    target.editSucOld = Utils.findRequiredViewAsType(source, R.id.edit_suc_old, "field 'editSucOld'", EditText.class);
    target.alPassOld = Utils.findRequiredViewAsType(source, R.id.al_pass_old, "field 'alPassOld'", AutoLinearLayout.class);
    view = Utils.findRequiredView(source, R.id.rl_left, "method 'onViewClicked'");
    rlLeftView = view;
    // The debouncing listener drops clicks that arrive before it re-enables itself on the next
    // main-thread pass, so a quick double tap on submit sends one request.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_suc, "method 'onViewClicked'");
    tvSucView = view;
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
    ConfirmActivity target = this.target;
    // A second unbind call fails here rather than touching fields of a cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvTitle = null;
    target.editSucWord = null;
    target.editConWord = null;
    target.editSucPhone = null;
    target.alPassPhone = null;
    target.editSucOld = null;
    target.alPassOld = null;

    rlLeftView.setOnClickListener(null);
    rlLeftView = null;
    tvSucView.setOnClickListener(null);
    tvSucView = null;
  }
}
