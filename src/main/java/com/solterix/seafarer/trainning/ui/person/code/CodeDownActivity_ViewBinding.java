/*
 * Wires CodeDownActivity's annotated fields and click handler to its layout. The one-argument
 * constructor searches the window's decor view, and the two-argument one looks up each id in the
 * given root view, filling the activity's fields and keeping a reference to the clickable view.
 * unbind reverses this exactly once, so it must follow a successful construction.
 */
package com.solterix.seafarer.trainning.ui.person.code;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.solterix.seafarer.trainning.R;

public class CodeDownActivity_ViewBinding implements Unbinder {
  private CodeDownActivity target;

  private View viewRlLeft;

  @UiThread
  public CodeDownActivity_ViewBinding(CodeDownActivity target) {
    // Uses the whole window as the search root, so the layout must already be set before this
    // constructor runs.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public CodeDownActivity_ViewBinding(final CodeDownActivity target, View source) {
    this.target = target;

    View view;
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.ivCodeDown = Utils.findRequiredViewAsType(source, R.id.iv_code_down, "field 'ivCodeDown'", ImageView.class);
    // Only the listener is needed here, so the found view is kept in a private field instead of in
    // a field on the activity.
    view = Utils.findRequiredView(source, R.id.rl_left, "method 'onViewClicked'");
    viewRlLeft = view;
    // The debouncing listener drops clicks that arrive too close together, so a double tap calls
    // onViewClicked once.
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
    CodeDownActivity target = this.target;
    // A second unbind finds target already null and throws, which makes double release fail loudly
    // rather than silently.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvTitle = null;
    target.ivCodeDown = null;

    // Detaching the listener drops its reference to the activity before the view reference itself
    // is cleared.
    viewRlLeft.setOnClickListener(null);
    viewRlLeft = null;
  }
}
