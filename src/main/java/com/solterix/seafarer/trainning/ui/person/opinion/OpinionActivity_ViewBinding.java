/*
 * Binds OpinionActivity's four annotated views by looking them up under the source view, casting
 * them, and writing them into the activity's package-visible fields. It routes clicks on the back,
 * contact-type and submit views to onViewClicked through debouncing listeners. The clickable views
 * are kept so unbind can detach their listeners, and unbind may run only once.
 */
package com.solterix.seafarer.trainning.ui.person.opinion;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;

import com.solterix.seafarer.trainning.R;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

public class OpinionActivity_ViewBinding implements Unbinder {
  private OpinionActivity target;

  /**
   * The three View fields exist only so unbind can remove the click listeners it installed.
   */
  private View viewRlLeft;

  private View viewTvOptionOk;

  private View viewTvOptionLx;

  @UiThread
  public OpinionActivity_ViewBinding(OpinionActivity target) {
    // Defaults the lookup root to the window's decor view, so the content view must already be set
    // when this runs.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public OpinionActivity_ViewBinding(final OpinionActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws if the id is missing or has the wrong type; the quoted text
    // names the field in that error.
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.editOpinion = Utils.findRequiredViewAsType(source, R.id.edit_opinion, "field 'editOpinion'", EditText.class);
    // tv_option_lx is both a bound field and a click target, so it is looked up once and then
    // cast. The error text mentions both uses.
    view = Utils.findRequiredView(source, R.id.tv_option_lx, "field 'tvOptionLx' and method 'onViewClicked'");
    target.tvOptionLx = Utils.castView(view, R.id.tv_option_lx, "field 'tvOptionLx'", TextView.class);
    viewTvOptionLx = view;
    // Butter Knife's debouncing listener drops rapid repeat clicks, so a double tap on submit
    // calls onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.editOpinionLx = Utils.findRequiredViewAsType(source, R.id.edit_opinion_lx, "field 'editOpinionLx'", EditText.class);
    view = Utils.findRequiredView(source, R.id.rl_left, "method 'onViewClicked'");
    viewRlLeft = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_option_ok, "method 'onViewClicked'");
    viewTvOptionOk = view;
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
    OpinionActivity target = this.target;
    // Clearing target before releasing anything makes a second unbind throw instead of repeating
    // the work.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fields stops the activity from holding views after unbinding.
    target.tvTitle = null;
    target.editOpinion = null;
    target.tvOptionLx = null;
    target.editOpinionLx = null;

    viewTvOptionLx.setOnClickListener(null);
    viewTvOptionLx = null;
    viewRlLeft.setOnClickListener(null);
    viewRlLeft = null;
    viewTvOptionOk.setOnClickListener(null);
    viewTvOptionOk = null;
  }
}
