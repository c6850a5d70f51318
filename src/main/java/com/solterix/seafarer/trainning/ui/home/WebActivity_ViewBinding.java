/*
 * Binds WebActivity's title, progress bar and WebView to its fields, and sends clicks on `rl_left`
 * to `onViewClicked`, which finishes the activity. The one-argument constructor looks up ids under
 * the window's decor view, so the content layout must already be set. `rlLeftView` exists only so
 * that `unbind` can remove its listener. `unbind` nulls the fields, including the `webPro` that
 * the activity null-checks in progress callbacks, and throws if run twice.
 */
package com.solterix.seafarer.trainning.ui.home;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.webkit.WebView;
import android.widget.TextView;

import butterknife.Unbinder;

import com.solterix.seafarer.trainning.R;
import com.vector.update_app.view.NumberProgressBar;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

public class WebActivity_ViewBinding implements Unbinder {
  private WebActivity target;

  private View rlLeftView;

  @UiThread
  public WebActivity_ViewBinding(WebActivity target) {
    // The decor view is the top of the window's view tree, so it contains every id in the
    // activity's layout.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public WebActivity_ViewBinding(final WebActivity target, View source) {
    this.target = target;

    View view;
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    // Once `unbind` nulls this field, the activity's progress callback skips its updates.
    target.webPro = Utils.findRequiredViewAsType(source, R.id.web_pro, "field 'webPro'", NumberProgressBar.class);
    target.webMsg = Utils.findRequiredViewAsType(source, R.id.web_msg, "field 'webMsg'", WebView.class);
    view = Utils.findRequiredView(source, R.id.rl_left, "method 'onViewClicked'");
    rlLeftView = view;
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
    WebActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Nulling `target` first makes a second `unbind` hit the exception above.
    this.target = null;

    target.tvTitle = null;
    target.webPro = null;
    target.webMsg = null;

    // Detaching the listener releases its captured reference to the activity.
    rlLeftView.setOnClickListener(null);
    rlLeftView = null;
  }
}
