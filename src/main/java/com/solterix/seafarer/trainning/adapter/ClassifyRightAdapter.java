package com.solterix.seafarer.trainning.adapter;

import android.support.annotation.Nullable;

import com.chad.library.adapter.base.BaseSectionQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.solterix.seafarer.trainning.R;

import java.util.List;

import unnamed.ClassifyItem;

/**
 * Describe : 分类课程右侧列表：二级分类作标题，其下的课程两列排开
 */
public class ClassifyRightAdapter extends BaseSectionQuickAdapter<ClassifyItem, BaseViewHolder> {

    public ClassifyRightAdapter(@Nullable List<ClassifyItem> data) {
        super(R.layout.classify_right_item, R.layout.classify_right_head, data);
    }

    @Override
    protected void convertHead(BaseViewHolder helper, ClassifyItem item) {
        helper.setText(R.id.tv_classify_head, item.header);
    }

    @Override
    protected void convert(BaseViewHolder helper, ClassifyItem item) {
        helper.setText(R.id.tv_classify_item, item.t.getCname());
    }
}
