/*
 * Binds first-level categories to the classify_left_item layout and highlights one row.
 * selectedPosition records which row is selected, and convert shows the marker view and a white
 * background only on that row, while the others get the F6 background. Calling setSelectedPosition
 * moves the highlight by rebinding every row.
 */
package com.solterix.seafarer.trainning.adapter;

import android.support.annotation.Nullable;
import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.solterix.seafarer.trainning.R;
import com.solterix.seafarer.trainning.bean.ClassifyBean;

import java.util.List;

/**
 * Describe : 分类课程左侧的一级分类列表，选中的一行带标记和白色背景
 */
public class ClassifyLeftAdapter extends BaseQuickAdapter<ClassifyBean.DataBean.CAT1Bean, BaseViewHolder> {

    /**
     * Starts at 0, so the first category is highlighted before any selection is made.
     */
    private int selectedPosition = 0;

    public ClassifyLeftAdapter(@Nullable List<ClassifyBean.DataBean.CAT1Bean> data) {
        super(R.layout.classify_left_item, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, ClassifyBean.DataBean.CAT1Bean item) {
        helper.setText(R.id.tv_classify_left, item.getCname());
        // Compares with the holder's adapter position, which can differ from the bound item's
        // index while the list is changing.
        boolean selected = selectedPosition == helper.getAdapterPosition();
        helper.getView(R.id.classify_left).setVisibility(selected ? View.VISIBLE : View.GONE);
        helper.getView(R.id.rl_classify_left).setBackgroundResource(selected ? R.color.color_white : R.color.color_F6);
    }

    public void setSelectedPosition(int selectedPosition) {
        this.selectedPosition = selectedPosition;
        // Rebinds every row, not just the old and new ones, so the previously selected row loses
        // its marker in the same pass.
        notifyDataSetChanged();
    }
}
