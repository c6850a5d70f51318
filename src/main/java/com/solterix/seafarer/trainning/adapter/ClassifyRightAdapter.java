/*
 * Binds a sectioned list of ClassifyItem to two layouts: header items fill classify_right_head
 * with their header text, and other items fill classify_right_item with a course name. For each
 * course, ClassifyActivity.isCatIdNotExpired decides whether the cell gets the blue border and
 * blue text or the gray border and colour 32.
 */
package com.solterix.seafarer.trainning.adapter;

import android.support.annotation.Nullable;

import com.chad.library.adapter.base.BaseSectionQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.solterix.seafarer.trainning.R;
import com.solterix.seafarer.trainning.ui.classify.ClassifyActivity;

import java.util.List;

import unnamed.ClassifyItem;

/**
 * Describe : 分类课程右侧列表：二级分类作标题，其下的课程两列排开；用户持有且未过期的课程以蓝框蓝字标出
 */
public class ClassifyRightAdapter extends BaseSectionQuickAdapter<ClassifyItem, BaseViewHolder> {

    public ClassifyRightAdapter(@Nullable List<ClassifyItem> data) {
        // The first layout is used for course cells and the second for section headers.
        super(R.layout.classify_right_item, R.layout.classify_right_head, data);
    }

    @Override
    protected void convertHead(BaseViewHolder helper, ClassifyItem item) {
        // Header items only carry the header string; their t field is not read here.
        helper.setText(R.id.tv_classify_head, item.header);
    }

    @Override
    protected void convert(BaseViewHolder helper, ClassifyItem item) {
        helper.setText(R.id.tv_classify_item, item.t.getCname());
        // Looked up per bind through a static call on ClassifyActivity, so after that data
        // changes, the colours update only when rows are rebound.
        boolean held = ClassifyActivity.isCatIdNotExpired(item.t.getCid());
        helper.setBackgroundRes(R.id.tv_classify_item, held ? R.drawable.round_blue : R.drawable.round_gray);
        // Background and text colour change together, both chosen by the same held flag.
        helper.setTextColor(R.id.tv_classify_item, mContext.getResources().getColor(held ? R.color.color_blue : R.color.color_32));
    }
}
