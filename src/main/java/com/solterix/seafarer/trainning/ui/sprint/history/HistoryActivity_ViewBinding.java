/*
 * Connects `HistoryActivity`'s five view fields and two click targets to a layout, and undoes
 * those connections in `unbind`. `tv_empty` is both a field and a click target, so a single lookup
 * serves both. Both listeners debounce taps and forward them to `onViewClicked`.
 */
package com.solterix.seafarer.trainning.ui.sprint.history;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.solterix.seafarer.trainning.R;

public class HistoryActivity_ViewBinding implements Unbinder {
  private HistoryActivity target;

  private View tvEmptyView;

  private View rlLeftView;

  @UiThread
  public HistoryActivity_ViewBinding(HistoryActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public HistoryActivity_ViewBinding(final HistoryActivity target, View source) {
    this.target = target;

    View view;
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.recHistory = Utils.findRequiredViewAsType(source, R.id.rec_history, "field 'recHistory'", RecyclerView.class);
    target.inEmpty = Utils.findRequiredViewAsType(source, R.id.in_empty, "field 'inEmpty'", LinearLayout.class);
    target.tvEmptyTip = Utils.findRequiredViewAsType(source, R.id.tv_empty_tip, "field 'tvEmptyTip'", TextView.class);
    // The view is found once, then `castView` checks that it is a `TextView` before assigning it
    // to the field; the same object is kept for removing its listener later.
    view = Utils.findRequiredView(source, R.id.tv_empty, "field 'tvEmpty' and method 'onViewClicked'");
    target.tvEmpty = Utils.castView(view, R.id.tv_empty, "field 'tvEmpty'", TextView.class);
    tvEmptyView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_left, "method 'onViewClicked'");
    rlLeftView = view;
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
    HistoryActivity target = this.target;
    // Calling `unbind` twice throws, because the first call nulled `target`.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvTitle = null;
    target.recHistory = null;
    target.inEmpty = null;
    target.tvEmptyTip = null;
    target.tvEmpty = null;

    // Listeners are removed as well as fields nulled, so the views no longer hold a reference back
    // to the activity.
    tvEmptyView.setOnClickListener(null);
    tvEmptyView = null;
    rlLeftView.setOnClickListener(null);
    rlLeftView = null;
  }
}
