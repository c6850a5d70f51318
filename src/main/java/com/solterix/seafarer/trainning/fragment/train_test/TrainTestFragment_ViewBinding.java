/*
 * Wires a TrainTestFragment to its inflated layout by storing sixteen views found under source
 * into the fragment's fields. Clicks on tv_tip and tv_edit are routed to the fragment's single
 * onViewClicked method. unbind reverses all of this: it nulls every one of those fields and
 * detaches both click listeners, and it may run only once per binding. The constructor needs a
 * source view that contains every listed id, because each lookup is required.
 */
package com.solterix.seafarer.trainning.fragment.train_test;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;

import com.solterix.seafarer.trainning.R;
import com.zhy.autolayout.AutoLinearLayout;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

public class TrainTestFragment_ViewBinding implements Unbinder {
  /**
   * Held only so unbind can reach the fragment; setting it to null is what marks this binding as
   * cleared.
   */
  private TrainTestFragment target;

  /**
   * The clickable views are kept here as plain Views so unbind can still remove their listeners
   * after the fragment's own fields have been nulled.
   */
  private View tvTipView;

  private View tvEditView;

  @UiThread
  public TrainTestFragment_ViewBinding(final TrainTestFragment target, View source) {
    this.target = target;

    // findRequiredViewAsType throws IllegalStateException when the id is missing from source or
    // the view is not of the given class; the quoted text only goes into that error message.
    target.tvSelect = Utils.findRequiredViewAsType(source, R.id.tv_select, "field 'tvSelect'", TextView.class);
    target.tvTestNum = Utils.findRequiredViewAsType(source, R.id.tv_test_num, "field 'tvTestNum'", TextView.class);
    target.tvTestCurrent = Utils.findRequiredViewAsType(source, R.id.tv_test_current, "field 'tvTestCurrent'", TextView.class);
    target.tvTestTitle = Utils.findRequiredViewAsType(source, R.id.tv_test_title, "field 'tvTestTitle'", TextView.class);
    target.rl_image_title = Utils.findRequiredViewAsType(source, R.id.rl_image_title, "field 'rl_image_title'", AutoLinearLayout.class);
    target.reyTest = Utils.findRequiredViewAsType(source, R.id.rey_test, "field 'reyTest'", RecyclerView.class);
    target.llAnswer = Utils.findRequiredViewAsType(source, R.id.ll_answer, "field 'llAnswer'", AutoLinearLayout.class);
    target.tvParseAn = Utils.findRequiredViewAsType(source, R.id.tv_parse_an, "field 'tvParseAn'", TextView.class);
    target.tvParseContent = Utils.findRequiredViewAsType(source, R.id.tv_parse_content, "field 'tvParseContent'", TextView.class);
    target.editMyNote = Utils.findRequiredViewAsType(source, R.id.edit_my_note, "field 'editMyNote'", EditText.class);
    target.reyNote = Utils.findRequiredViewAsType(source, R.id.rey_note, "field 'reyNote'", RecyclerView.class);
    target.llBom = Utils.findRequiredViewAsType(source, R.id.ll_bom, "field 'llBom'", AutoLinearLayout.class);
    View view;
    // tv_tip is looked up once and serves as both a fragment field and a click source, so the
    // error text names both uses.
    view = Utils.findRequiredView(source, R.id.tv_tip, "field 'tvTip' and method 'onViewClicked'");
    target.tvTip = Utils.castView(view, R.id.tv_tip, "field 'tvTip'", TextView.class);
    tvTipView = view;
    // DebouncingOnClickListener filters rapid repeat clicks before doClick forwards the tap.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        // Both listeners call the same method, so the fragment must tell tv_tip and tv_edit apart
        // by the id of clickedView.
        target.onViewClicked(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_edit, "field 'tv_edit' and method 'onViewClicked'");
    target.tv_edit = Utils.castView(view, R.id.tv_edit, "field 'tv_edit'", TextView.class);
    tvEditView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    target.llOtherNote = Utils.findRequiredViewAsType(source, R.id.ll_other_note, "field 'llOtherNote'", AutoLinearLayout.class);
    target.tv_main_title = Utils.findRequiredViewAsType(source, R.id.tv_main_title, "field 'tv_main_title'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    TrainTestFragment target = this.target;
    // A second unbind call fails here instead of dereferencing the already cleared views.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The binding is marked cleared before any field is touched, so this instance can never rebind
    // or unbind again.
    this.target = null;

    target.tvSelect = null;
    target.tvTestNum = null;
    target.tvTestCurrent = null;
    target.tvTestTitle = null;
    target.rl_image_title = null;
    target.reyTest = null;
    target.llAnswer = null;
    target.tvParseAn = null;
    target.tvParseContent = null;
    target.editMyNote = null;
    target.reyNote = null;
    target.llBom = null;
    target.tvTip = null;
    target.tv_edit = null;
    target.llOtherNote = null;
    target.tv_main_title = null;

    // The listener is removed through tvTipView because target.tvTip is already null at this
    // point.
    tvTipView.setOnClickListener(null);
    tvTipView = null;
    tvEditView.setOnClickListener(null);
    tvEditView = null;
  }
}
