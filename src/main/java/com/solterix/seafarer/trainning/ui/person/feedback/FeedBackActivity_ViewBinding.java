/*
 * Connects FeedBackActivity's three bound views and its three clickable areas to the layout. The
 * constructor fills tvTitle, tvFeedbackClass and editFeedback on the activity, then attaches one
 * debounced listener each to the back, subject-picker and submit views. All three listeners
 * forward the clicked view to the single onViewClicked method, which branches on the view id.
 * unbind clears the activity fields and detaches every listener, and it may be called only once.
 */
package com.solterix.seafarer.trainning.ui.person.feedback;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.solterix.seafarer.trainning.R;

public class FeedBackActivity_ViewBinding implements Unbinder {
  private FeedBackActivity target;

  private View viewRlLeft;

  private View viewRlSelectClass;

  private View viewTvFeedbackOk;

  @UiThread
  public FeedBackActivity_ViewBinding(FeedBackActivity target) {
    // Searches the window's decor view, so setContentView must already have run.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public FeedBackActivity_ViewBinding(final FeedBackActivity target, View source) {
    this.target = target;

    View view;
    // A missing id or a view of the wrong type throws at once with the quoted field name in the
    // message, instead of leaving a null to fail later.
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.tvFeedbackClass = Utils.findRequiredViewAsType(source, R.id.tv_feedback_class, "field 'tvFeedbackClass'", TextView.class);
    target.editFeedback = Utils.findRequiredViewAsType(source, R.id.edit_feedback, "field 'editFeedback'", EditText.class);
    // The view variable is reused for each clickable id, and each result is kept in its own field
    // so unbind can reach it.
    view = Utils.findRequiredView(source, R.id.rl_left, "method 'onViewClicked'");
    viewRlLeft = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        // Passing v lets the shared handler's switch on getId pick the branch.
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_select_class, "method 'onViewClicked'");
    viewRlSelectClass = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_feedback_ok, "method 'onViewClicked'");
    viewTvFeedbackOk = view;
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
    FeedBackActivity target = this.target;
    // A second call throws, because target is set to null on the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvTitle = null;
    target.tvFeedbackClass = null;
    target.editFeedback = null;

    // Each listener is detached before its view reference is dropped, so no view keeps a path back
    // to the finished activity.
    viewRlLeft.setOnClickListener(null);
    viewRlLeft = null;
    viewRlSelectClass.setOnClickListener(null);
    viewRlSelectClass = null;
    viewTvFeedbackOk.setOnClickListener(null);
    viewTvFeedbackOk = null;
  }
}
