/*
 * Shows a one-column list of strings in which at most one row, chosen by position, is marked. The
 * marked row shows its marker view on a white background; every other row hides the marker on a
 * grey background.
 */
package com.solterix.seafarer.trainning.adapter;

import android.support.annotation.Nullable;
import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.solterix.seafarer.trainning.R;

import java.util.List;

public class CardLeftAdapter extends BaseQuickAdapter<String, BaseViewHolder> {

    /**
     * Position of the marked row; 0 marks the first row until setSelectedPosition is called.
     */
    private int selectedPosition = 0;

    public CardLeftAdapter(@Nullable List<String> data) {
        super(R.layout.classify_left_item, data);
    }

    @Override
    public void convert(BaseViewHolder helper, String item) {
        bindLeftItem(helper, item);
    }

    /**
     * Redraws every row, because the old marked row must lose its marker as well as the new one
     * gaining it.
     */
    public void setSelectedPosition(int selectedPosition) {
        this.selectedPosition = selectedPosition;
        notifyDataSetChanged();
    }

    protected void bindLeftItem(BaseViewHolder helper, String item) {
        helper.setText(R.id.tv_classify_left, item);
        if (selectedPosition == helper.getAdapterPosition()) {
            //选中的位置即为当前Item
            helper.getView(R.id.classify_left).setVisibility(View.VISIBLE);
            helper.getView(R.id.rl_classify_left).setBackgroundResource(R.color.color_white);
        } else {
            //未被选中的，隐藏标记并使用灰色背景
            helper.getView(R.id.classify_left).setVisibility(View.GONE);
            helper.getView(R.id.rl_classify_left).setBackgroundResource(R.color.color_F6);
        }
    }
}
