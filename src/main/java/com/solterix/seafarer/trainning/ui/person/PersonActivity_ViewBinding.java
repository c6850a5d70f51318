/*
 * ButterKnife binding for PersonActivity. The constructor assigns the six annotated views to the
 * activity's fields and wires eight clickable rows so that each click calls onViewClicked, keeping
 * every wired view in a field. unbind reverses both steps and may run only once per binding.
 */
package com.solterix.seafarer.trainning.ui.person;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;

import com.solterix.seafarer.trainning.R;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

public class PersonActivity_ViewBinding implements Unbinder {
  /**
   * Cleared in unbind; a null value marks the binding as already released.
   */
  private PersonActivity target;

  private View viewRlLeft;

  private View viewRlPersonHeader;

  private View viewRlPersonName;

  private View viewRlPersonPhone;

  private View viewRlPersonArea;

  private View viewRlPersonSchool;

  private View viewRlPersonWord;

  private View viewTvPersonOut;

  /**
   * Uses the window's decor view as the root, so ids are searched across the activity's whole
   * layout.
   */
  @UiThread
  public PersonActivity_ViewBinding(PersonActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public PersonActivity_ViewBinding(final PersonActivity target, View source) {
    this.target = target;

    View view;
    // The string names the field in the error raised when the id is missing from the layout or the
    // view has the wrong type.
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.ivPersonImage = Utils.findRequiredViewAsType(source, R.id.iv_person_image, "field 'ivPersonImage'", ImageView.class);
    target.tvPersonName = Utils.findRequiredViewAsType(source, R.id.tv_person_name, "field 'tvPersonName'", TextView.class);
    target.tvPersonPhone = Utils.findRequiredViewAsType(source, R.id.tv_person_phone, "field 'tvPersonPhone'", TextView.class);
    target.tvPersonArea = Utils.findRequiredViewAsType(source, R.id.tv_person_area, "field 'tvPersonArea'", TextView.class);
    target.tvPersonSchool = Utils.findRequiredViewAsType(source, R.id.tv_person_school, "field 'tvPersonSchool'", TextView.class);
    // A missing row fails here with an error that names onViewClicked.
    view = Utils.findRequiredView(source, R.id.rl_left, "method 'onViewClicked'");
    viewRlLeft = view;
    // ButterKnife's debouncing listener drops a repeat click that arrives right after the previous
    // one, so a fast double tap runs onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_person_header, "method 'onViewClicked'");
    viewRlPersonHeader = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_person_name, "method 'onViewClicked'");
    viewRlPersonName = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_person_phone, "method 'onViewClicked'");
    viewRlPersonPhone = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_person_area, "method 'onViewClicked'");
    viewRlPersonArea = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_person_school, "method 'onViewClicked'");
    viewRlPersonSchool = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_person_word, "method 'onViewClicked'");
    viewRlPersonWord = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_person_out, "method 'onViewClicked'");
    viewTvPersonOut = view;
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
    PersonActivity target = this.target;
    // A second call throws instead of clearing the fields again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fields stops the activity from holding on to views after unbinding.
    target.tvTitle = null;
    target.ivPersonImage = null;
    target.tvPersonName = null;
    target.tvPersonPhone = null;
    target.tvPersonArea = null;
    target.tvPersonSchool = null;

    // Removing each listener drops the anonymous class's reference to the activity.
    viewRlLeft.setOnClickListener(null);
    viewRlLeft = null;
    viewRlPersonHeader.setOnClickListener(null);
    viewRlPersonHeader = null;
    viewRlPersonName.setOnClickListener(null);
    viewRlPersonName = null;
    viewRlPersonPhone.setOnClickListener(null);
    viewRlPersonPhone = null;
    viewRlPersonArea.setOnClickListener(null);
    viewRlPersonArea = null;
    viewRlPersonSchool.setOnClickListener(null);
    viewRlPersonSchool = null;
    viewRlPersonWord.setOnClickListener(null);
    viewRlPersonWord = null;
    viewTvPersonOut.setOnClickListener(null);
    viewTvPersonOut = null;
  }
}
