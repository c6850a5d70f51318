package com.solterix.seafarer.trainning.ui.home;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.webkit.WebView;
import android.widget.TextView;

import butterknife.Unbinder;

import com.solterix.seafarer.trainning.R;
import com.vector.update_app.view.NumberProgressBar;

import unnamed.SingleClickListener;
import unnamed.ViewFinder;

public class WebActivity_ViewBinding implements Unbinder {
  private WebActivity target;

  private View rlLeftView;

  @UiThread
  public WebActivity_ViewBinding(WebActivity target) {
    // Binds against the window's decor view, so the ids are searched across the whole activity
    // window.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public WebActivity_ViewBinding(final WebActivity target, View source) {
    this.target = target;

    View view;
    target.tvTitle = ViewFinder.findRequiredViewAs(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.webPro = ViewFinder.findRequiredViewAs(source, R.id.web_pro, "field 'webPro'", NumberProgressBar.class);
    target.webMsg = ViewFinder.findRequiredViewAs(source, R.id.web_msg, "field 'webMsg'", WebView.class);
    view = ViewFinder.findRequiredView(source, R.id.rl_left, "method 'onViewClicked'");
    rlLeftView = view;
    view.setOnClickListener(new SingleClickListener() {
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
    this.target = null;

    target.tvTitle = null;
    target.webPro = null;
    // After this, the activity's webMsg and webPro are null, which onProgressChanged and onDestroy
    // check for.
    target.webMsg = null;

    // Removing the listener drops the view's reference to the captured activity.
    rlLeftView.setOnClickListener(null);
    rlLeftView = null;
  }
}
