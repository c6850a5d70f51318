/*
 * Fills a SprintTestFragment's view fields from a root view and wires two click targets, then
 * undoes both on unbind. The constructor looks up each required id under `source` and casts it to
 * the field's type. `tv_tip` and `tv_draw` also get a debounced listener that passes the clicked
 * view to `target.onViewClicked`. Those two views are kept in this object so that `unbind` can
 * detach their listeners after the fragment's fields are cleared. `unbind` may succeed only once
 * per binding, because a second call finds `target` null and throws.
 */
package com.solterix.seafarer.trainning.fragment.sprint_test;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;

import com.solterix.seafarer.trainning.R;

import org.scilab.forge.jlatexmath.image.LaTexTextView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

public class SprintTestFragment_ViewBinding implements Unbinder {
  /**
   * The bound fragment, or null once `unbind` has run; the null state is what makes a repeated
   * `unbind` throw.
   */
  private SprintTestFragment target;

  /**
   * Kept so that `unbind` can remove the listener even though `target.tvTip` is nulled first.
   */
  private View tvTipView;

  private View tvDrawView;

  @UiThread
  public SprintTestFragment_ViewBinding(final SprintTestFragment target, View source) {
    this.target = target;

    // Reused for each of the two clickable lookups, which need the raw view both for the cast and
    // for the listener.
    View view;
    // The quoted description is used in the error ButterKnife raises when the id is absent from
    // `source` or has the wrong type.
    target.tvSelect = Utils.findRequiredViewAsType(source, R.id.tv_select, "field 'tvSelect'", TextView.class);
    target.tvTestNum = Utils.findRequiredViewAsType(source, R.id.tv_test_num, "field 'tvTestNum'", TextView.class);
    target.tvTestCurrent = Utils.findRequiredViewAsType(source, R.id.tv_test_current, "field 'tvTestCurrent'", TextView.class);
    target.rl_image_title = Utils.findRequiredViewAsType(source, R.id.rl_image_title, "field 'rl_image_title'", LinearLayout.class);
    target.reyTest = Utils.findRequiredViewAsType(source, R.id.rey_test, "field 'reyTest'", RecyclerView.class);
    target.tvMain = Utils.findRequiredViewAsType(source, R.id.tv_main, "field 'tvMain'", LaTexTextView.class);
    target.tvChild = Utils.findRequiredViewAsType(source, R.id.tv_child, "field 'tvChild'", LaTexTextView.class);
    target.mainLeftVoice = Utils.findRequiredViewAsType(source, R.id.main_left_voice, "field 'mainLeftVoice'", LinearLayout.class);
    target.childLeftVoice = Utils.findRequiredViewAsType(source, R.id.child_left_voice, "field 'childLeftVoice'", LinearLayout.class);
    target.rlMain = Utils.findRequiredViewAsType(source, R.id.rl_main, "field 'rlMain'", RelativeLayout.class);
    target.tvParseAn = Utils.findRequiredViewAsType(source, R.id.tv_parse_an, "field 'tvParseAn'", TextView.class);
    target.tvParseContent = Utils.findRequiredViewAsType(source, R.id.tv_parse_content, "field 'tvParseContent'", LaTexTextView.class);
    target.editMyNote = Utils.findRequiredViewAsType(source, R.id.edit_my_note, "field 'editMyNote'", EditText.class);
    target.reyNote = Utils.findRequiredViewAsType(source, R.id.rey_note, "field 'reyNote'", RecyclerView.class);
    target.llBom = Utils.findRequiredViewAsType(source, R.id.ll_bom, "field 'llBom'", LinearLayout.class);
    // Looked up untyped and then cast, so the same View can go into the field and also take the
    // listener.
    view = Utils.findRequiredView(source, R.id.tv_tip, "field 'tvTip' and method 'onViewClicked'");
    target.tvTip = Utils.castView(view, R.id.tv_tip, "field 'tvTip'", TextView.class);
    tvTipView = view;
    // The debouncing listener ignores a click that arrives while an earlier click is still
    // pending, so a double tap runs `onViewClicked` once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        // Passing `v` lets a single handler tell `tv_tip` from `tv_draw` by the view's id.
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_draw, "field 'tvDraw' and method 'onViewClicked'");
    target.tvDraw = Utils.castView(view, R.id.tv_draw, "field 'tvDraw'", TextView.class);
    tvDrawView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.rlEdit = Utils.findRequiredViewAsType(source, R.id.rl_edit, "field 'rlEdit'", RelativeLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SprintTestFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the fields so that any later call reaches the guard above.
    this.target = null;

    target.tvSelect = null;
    target.tvTestNum = null;
    target.tvTestCurrent = null;
    target.rl_image_title = null;
    target.reyTest = null;
    target.tvMain = null;
    target.tvChild = null;
    target.mainLeftVoice = null;
    target.childLeftVoice = null;
    target.rlMain = null;
    target.tvParseAn = null;
    target.tvParseContent = null;
    target.editMyNote = null;
    target.reyNote = null;
    target.llBom = null;
    target.tvTip = null;
    target.tvDraw = null;
    target.rlEdit = null;

    // Removing the listeners drops the anonymous objects that capture `target`, so the views no
    // longer reference the fragment.
    tvTipView.setOnClickListener(null);
    tvTipView = null;
    tvDrawView.setOnClickListener(null);
    tvDrawView = null;
  }
}
