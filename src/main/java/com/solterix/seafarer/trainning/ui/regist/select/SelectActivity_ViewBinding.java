/*
 * Connects SelectActivity's annotated view fields and its click handler to views in the layout,
 * and undoes that in unbind. The two-argument constructor finds each view by id; ButterKnife's
 * Utils methods throw if a required view is missing or has the wrong type. Five views send their
 * clicks to onViewClicked through DebouncingOnClickListener, which ignores rapid repeat clicks.
 * Those views are kept in fields so that unbind can detach their listeners.
 */
package com.solterix.seafarer.trainning.ui.regist.select;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;

import com.solterix.seafarer.trainning.R;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

public class SelectActivity_ViewBinding implements Unbinder {
  private SelectActivity target;

  /**
   * Each clickable view is held only so unbind can remove its listener.
   */
  private View viewSelectLeft;

  private View viewNext;

  private View viewStudy;

  private View viewWorker;

  private View viewLocal;

  @UiThread
  public SelectActivity_ViewBinding(SelectActivity target) {
    // Uses the window's decor view as the root, so the whole activity layout is searched.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SelectActivity_ViewBinding(final SelectActivity target, View source) {
    this.target = target;

    View view;
    // The quoted description names the field in the exception message if the view is absent.
    target.tvStudy = Utils.findRequiredViewAsType(source, R.id.tv_study, "field 'tvStudy'", TextView.class);
    target.tvWorker = Utils.findRequiredViewAsType(source, R.id.tv_worker, "field 'tvWorker'", TextView.class);
    target.tv_area = Utils.findRequiredViewAsType(source, R.id.tv_area, "field 'tv_area'", TextView.class);
    target.recSchool = Utils.findRequiredViewAsType(source, R.id.rec_school, "field 'recSchool'", RecyclerView.class);
    target.recWorker = Utils.findRequiredViewAsType(source, R.id.rec_worker, "field 'recWorker'", RecyclerView.class);
    // No field is set for this view; it only gets a listener that forwards the clicked view, whose
    // id onViewClicked switches on.
    view = Utils.findRequiredView(source, R.id.rl_select_left, "method 'onViewClicked'");
    viewSelectLeft = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_next, "method 'onViewClicked'");
    viewNext = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.al_study, "method 'onViewClicked'");
    viewStudy = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.al_worker, "method 'onViewClicked'");
    viewWorker = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.al_local, "method 'onViewClicked'");
    viewLocal = view;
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
    SelectActivity target = this.target;
    // Clearing the target first makes a second unbind fail here, not half-clear the fields.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fields stops the activity from holding views after unbinding.
    target.tvStudy = null;
    target.tvWorker = null;
    target.tv_area = null;
    target.recSchool = null;
    target.recWorker = null;

    // Detaching each listener drops its reference to the target activity.
    viewSelectLeft.setOnClickListener(null);
    viewSelectLeft = null;
    viewNext.setOnClickListener(null);
    viewNext = null;
    viewStudy.setOnClickListener(null);
    viewStudy = null;
    viewWorker.setOnClickListener(null);
    viewWorker = null;
    viewLocal.setOnClickListener(null);
    viewLocal = null;
  }
}
