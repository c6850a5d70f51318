/*
 * Attaches ChangePhoneActivity's views and click handler to its layout. The constructor fills the
 * title, both input fields and the code button on the activity, and attaches a debounced listener
 * to the code button, the back area and the finish button. Every listener forwards the clicked
 * view to the one onViewClicked method, which decides by id. unbind undoes every step once; after
 * that the activity's countdown guards see a null button and skip their updates.
 */
package com.solterix.seafarer.trainning.ui.person.phone;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.solterix.seafarer.trainning.R;

public class ChangePhoneActivity_ViewBinding implements Unbinder {
  private ChangePhoneActivity target;

  private View viewTvChangeCode;

  private View viewRlLeft;

  private View viewTvChangeSuc;

  @UiThread
  public ChangePhoneActivity_ViewBinding(ChangePhoneActivity target) {
    // The window's decor view serves as the root, so the content view must be in place first.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ChangePhoneActivity_ViewBinding(final ChangePhoneActivity target, View source) {
    this.target = target;

    View view;
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.editChangePhone = Utils.findRequiredViewAsType(source, R.id.edit_change_phone, "field 'editChangePhone'", EditText.class);
    target.editChangeCode = Utils.findRequiredViewAsType(source, R.id.edit_change_code, "field 'editChangeCode'", EditText.class);
    // The code button is both a field and a click target, so it is found once and reused for both
    // roles.
    view = Utils.findRequiredView(source, R.id.tv_change_code, "field 'tvChangeCode' and method 'onViewClicked'");
    // castView checks the found view's type, and a mismatch throws with the quoted field name.
    target.tvChangeCode = Utils.castView(view, R.id.tv_change_code, "field 'tvChangeCode'", TextView.class);
    viewTvChangeCode = view;
    // Debouncing drops taps that come too close together, so a fast double tap does not send two
    // code requests.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // The back area only needs a listener, so no activity field is set for it.
    view = Utils.findRequiredView(source, R.id.rl_left, "method 'onViewClicked'");
    viewRlLeft = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_change_suc, "method 'onViewClicked'");
    viewTvChangeSuc = view;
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
    ChangePhoneActivity target = this.target;
    // Throws on a second call, because the first one clears target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvTitle = null;
    target.editChangePhone = null;
    target.editChangeCode = null;
    // Once this is null, the activity's onTick and onFinish checks skip the label update.
    target.tvChangeCode = null;

    // Listeners are removed before the view references go, so no view keeps the activity
    // reachable.
    viewTvChangeCode.setOnClickListener(null);
    viewTvChangeCode = null;
    viewRlLeft.setOnClickListener(null);
    viewRlLeft = null;
    viewTvChangeSuc.setOnClickListener(null);
    viewTvChangeSuc = null;
  }
}
