/*
 * Binds ShareRecodeActivity's three counter TextViews, the share RecyclerView and the title by id
 * under the source view. Each lookup throws if the view is missing or has the wrong type. Only the
 * back view gets a click listener, which calls the no-argument onViewClicked through Butter
 * Knife's debouncing listener. unbind nulls all five fields and detaches that listener, and throws
 * if called a second time.
 */
package com.solterix.seafarer.trainning.ui.person.share;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;

import com.solterix.seafarer.trainning.R;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

public class ShareRecodeActivity_ViewBinding implements Unbinder {
  private ShareRecodeActivity target;

  /**
   * Kept only so unbind can remove the back view's listener.
   */
  private View viewRlLeft;

  @UiThread
  public ShareRecodeActivity_ViewBinding(ShareRecodeActivity target) {
    // Looks views up under the decor view, so the activity's layout must already be inflated.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ShareRecodeActivity_ViewBinding(final ShareRecodeActivity target, View source) {
    this.target = target;

    View view;
    target.tvShareQqCount = Utils.findRequiredViewAsType(source, R.id.tv_share_qq_count, "field 'tvShareQqCount'", TextView.class);
    target.tvShareWxCount = Utils.findRequiredViewAsType(source, R.id.tv_share_wx_count, "field 'tvShareWxCount'", TextView.class);
    target.tvShareOtherCount = Utils.findRequiredViewAsType(source, R.id.tv_share_other_count, "field 'tvShareOtherCount'", TextView.class);
    target.recShareList = Utils.findRequiredViewAsType(source, R.id.rec_share_list, "field 'recShareList'", RecyclerView.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    view = Utils.findRequiredView(source, R.id.rl_left, "method 'onViewClicked'");
    viewRlLeft = view;
    // The debouncing listener drops rapid repeat taps, so a double tap finishes the activity once.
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
    ShareRecodeActivity target = this.target;
    // The target check and the nulling just after it make unbind one-shot.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Releasing every bound view keeps the activity from referencing views after unbinding.
    target.tvShareQqCount = null;
    target.tvShareWxCount = null;
    target.tvShareOtherCount = null;
    target.recShareList = null;
    target.tvTitle = null;

    viewRlLeft.setOnClickListener(null);
    viewRlLeft = null;
  }
}
