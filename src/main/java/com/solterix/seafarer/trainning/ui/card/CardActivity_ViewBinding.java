/*
 * Binds CardActivity's title, pager and tab views, and sends clicks on `rl_left` to the activity's
 * no-argument `onViewClicked`. The one-argument constructor searches the window's decor view, so
 * it needs the content view already set. The two-argument form takes any root. `rl_left` has no
 * field on the activity, and its view is held here only so that `unbind` can remove the listener.
 * A second `unbind` throws.
 */
package com.solterix.seafarer.trainning.ui.card;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;

import com.solterix.seafarer.trainning.R;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

public class CardActivity_ViewBinding implements Unbinder {
  private CardActivity target;

  private View rlLeftView;

  @UiThread
  public CardActivity_ViewBinding(CardActivity target) {
    // The decor view is the window's top view, so every id in the inflated content layout is found
    // beneath it.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public CardActivity_ViewBinding(final CardActivity target, View source) {
    this.target = target;

    View view;
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.viewPager = Utils.findRequiredViewAsType(source, R.id.view_pager, "field 'viewPager'", ViewPager.class);
    target.tabLayout = Utils.findRequiredViewAsType(source, R.id.tab_layout, "field 'tabLayout'", TabLayout.class);
    // The description names only the method, because no field receives this view.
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
    CardActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Nulling `target` here makes a repeated `unbind` fail at the check above.
    this.target = null;

    target.tvTitle = null;
    target.viewPager = null;
    target.tabLayout = null;

    // Detaching the listener drops its captured reference to the activity.
    rlLeftView.setOnClickListener(null);
    rlLeftView = null;
  }
}
