/*
 * Binds CardSearchActivity's title, result list and search box to its fields, and sends clicks on
 * `rl_left` to `onViewClicked`, which closes the activity. The one-argument constructor uses the
 * window's decor view as the search root, so the layout must already be set. `rlLeftView` is held
 * only so that `unbind` can detach the listener. `unbind` nulls the fields and throws if called
 * again.
 */
package com.solterix.seafarer.trainning.ui.card;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;

import com.solterix.seafarer.trainning.R;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

public class CardSearchActivity_ViewBinding implements Unbinder {
  private CardSearchActivity target;

  private View rlLeftView;

  @UiThread
  public CardSearchActivity_ViewBinding(CardSearchActivity target) {
    // Every view in the activity's content layout sits under the decor view, so it serves as the
    // lookup root.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public CardSearchActivity_ViewBinding(final CardSearchActivity target, View source) {
    this.target = target;

    View view;
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.recCardSearch = Utils.findRequiredViewAsType(source, R.id.rec_card_search, "field 'recCardSearch'", RecyclerView.class);
    // The id `edit_card_search` binds to the field named `editText`, which is the box the
    // activity's text watcher listens to.
    target.editText = Utils.findRequiredViewAsType(source, R.id.edit_card_search, "field 'editText'", EditText.class);
    // Only the listener is bound here, so the description mentions the method and no field.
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
    CardSearchActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing `target` first turns any second `unbind` into the exception above.
    this.target = null;

    target.tvTitle = null;
    target.recCardSearch = null;
    target.editText = null;

    // Removing the listener releases the anonymous object that holds the activity.
    rlLeftView.setOnClickListener(null);
    rlLeftView = null;
  }
}
