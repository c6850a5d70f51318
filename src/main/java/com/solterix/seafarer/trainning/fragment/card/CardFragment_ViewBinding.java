/*
 * Wires a CardFragment to its inflated layout. The constructor looks up each required view by id,
 * stores it in the fragment's fields, and routes clicks on the search row to the fragment. unbind
 * later nulls those fields and detaches the listener. The constructor must run before unbind, and
 * unbind may run only once per binding.
 */
package com.solterix.seafarer.trainning.fragment.card;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;

import com.solterix.seafarer.trainning.R;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

public class CardFragment_ViewBinding implements Unbinder {
  /**
   * Held only until unbind. A null value here marks the bindings as already cleared.
   */
  private CardFragment target;

  /**
   * Kept so unbind can remove the click listener from the same view after the fragment's own field
   * has been nulled.
   */
  private View viewSearch;

  @UiThread
  public CardFragment_ViewBinding(final CardFragment target, View source) {
    this.target = target;

    View view;
    // Butter Knife throws if the id is absent from source, and the description string becomes part
    // of that error message.
    view = Utils.findRequiredView(source, R.id.ll_search, "field 'llSearch' and method 'onViewClicked'");
    target.llSearch = Utils.castView(view, R.id.ll_search, "field 'llSearch'", LinearLayout.class);
    viewSearch = view;
    // Clicks reach target.onViewClicked() only through doClick of this listener.
    view.setOnClickListener(new DebouncingOnClickListener()
    {
      @Override
      public void doClick(View v)
      {
        target.onViewClicked();
      }
    });
    target.llSpinner = Utils.findRequiredViewAsType(source, R.id.ll_spinner, "field 'llSpinner'", LinearLayout.class);
    target.checkbox1 = Utils.findRequiredViewAsType(source, R.id.checkbox1, "field 'checkbox1'", CheckBox.class);
    target.checkbox2 = Utils.findRequiredViewAsType(source, R.id.checkbox2, "field 'checkbox2'", CheckBox.class);
    target.checkbox3 = Utils.findRequiredViewAsType(source, R.id.checkbox3, "field 'checkbox3'", CheckBox.class);
    target.checkbox4 = Utils.findRequiredViewAsType(source, R.id.checkbox4, "field 'checkbox4'", CheckBox.class);
    target.recCard = Utils.findRequiredViewAsType(source, R.id.rec_card, "field 'recCard'", RecyclerView.class);
    target.cardLeft = Utils.findRequiredViewAsType(source, R.id.card_left, "field 'cardLeft'", RecyclerView.class);
    target.cardRight = Utils.findRequiredViewAsType(source, R.id.card_right, "field 'cardRight'", RecyclerView.class);
    target.llCard = Utils.findRequiredViewAsType(source, R.id.ll_card, "field 'llCard'", LinearLayout.class);
    target.tv_card_search = Utils.findRequiredViewAsType(source, R.id.tv_card_search, "field 'tv_card_search'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    CardFragment target = this.target;
    // A second call to unbind fails here instead of quietly doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.llSearch = null;
    target.llSpinner = null;
    target.checkbox1 = null;
    target.checkbox2 = null;
    target.checkbox3 = null;
    target.checkbox4 = null;
    target.recCard = null;
    target.cardLeft = null;
    target.cardRight = null;
    target.llCard = null;
    target.tv_card_search = null;

    // Removing the listener drops the view's reference to the listener, which captured target, so
    // the fragment is no longer reachable through this view.
    viewSearch.setOnClickListener(null);
    viewSearch = null;
  }
}
