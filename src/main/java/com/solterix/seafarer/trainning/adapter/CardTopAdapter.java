/*
 * Shows a list of plain strings, one per card_top_item row, by putting each string into the row's
 * single text view.
 */
package com.solterix.seafarer.trainning.adapter;

import android.support.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.solterix.seafarer.trainning.R;

import java.util.List;

public class CardTopAdapter extends BaseQuickAdapter<String, BaseViewHolder> {


    public CardTopAdapter(@Nullable List<String> data) {
        super(R.layout.card_top_item, data);
    }

    @Override
    public void convert(BaseViewHolder helper, String item) {
        bindTopItem(helper, item);
    }

    /**
     * No state is kept, so each row depends only on its string.
     */
    protected void bindTopItem(BaseViewHolder helper, String item) {
        helper.setText(R.id.tv_card_top, item);
    }
}
