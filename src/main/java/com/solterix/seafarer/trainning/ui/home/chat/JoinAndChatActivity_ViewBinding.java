/*
 * Binds JoinAndChatActivity's title and list fields from a root view and wires the back button to
 * onViewClicked. unbind reverses both steps. The one-argument constructor uses the window's decor
 * view as root, so it only finds views once the layout has been set.
 */
package com.solterix.seafarer.trainning.ui.home.chat;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;

import com.solterix.seafarer.trainning.R;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

public class JoinAndChatActivity_ViewBinding implements Unbinder {
  private JoinAndChatActivity target;

  private View viewRlLeft;

  @UiThread
  public JoinAndChatActivity_ViewBinding(JoinAndChatActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public JoinAndChatActivity_ViewBinding(final JoinAndChatActivity target, View source) {
    this.target = target;

    View view;
    // Each lookup throws if the id is missing or the view has another type, and the quoted text
    // names the field in that error.
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.recGroup = Utils.findRequiredViewAsType(source, R.id.rec_group, "field 'recGroup'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.rl_left, "method 'onViewClicked'");
    viewRlLeft = view;
    // The debouncing listener drops rapid repeat clicks, so a double tap does not call finish
    // twice.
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
    JoinAndChatActivity target = this.target;
    // Clearing target first makes a second unbind throw instead of nulling fields that are already
    // null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvTitle = null;
    target.recGroup = null;

    // Removing the listener drops the anonymous class's hold on the activity.
    viewRlLeft.setOnClickListener(null);
    viewRlLeft = null;
  }
}
