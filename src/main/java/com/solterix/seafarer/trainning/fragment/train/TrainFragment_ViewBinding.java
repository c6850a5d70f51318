/*
 * Binds the RecyclerView with id rec_train from an inflated view into TrainFragment's recTrain
 * field. unbind clears that field and the stored target, and throws if it is called a second time.
 */
package com.solterix.seafarer.trainning.fragment.train;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;

import com.solterix.seafarer.trainning.R;

import butterknife.internal.Utils;

public class TrainFragment_ViewBinding implements Unbinder {
  private TrainFragment target;

  @UiThread
  public TrainFragment_ViewBinding(TrainFragment target, View source) {
    this.target = target;

    target.recTrain = Utils.findRequiredViewAsType(source, R.id.rec_train, "field 'recTrain'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    TrainFragment target = this.target;
    // Clearing target below is what makes a second unbind call throw here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recTrain = null;
  }
}
