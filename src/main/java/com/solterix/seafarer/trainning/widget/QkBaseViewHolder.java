/*
 * A bare subclass of the library's BaseViewHolder that passes the row view up and adds no state.
 */
package com.solterix.seafarer.trainning.widget;

import android.view.View;

import com.chad.library.adapter.base.BaseViewHolder;

/**
 * The app's list row holder; adapters that name it as their holder type get one per row.
 */
public class QkBaseViewHolder extends BaseViewHolder {

    public QkBaseViewHolder(View view) {
        super(view);
    }
}
