/*
 * Shows past sprint-test results, one history_item row per item. Each row splits the item's title
 * into a course title and a course name and adds the score and question count.
 */
package com.solterix.seafarer.trainning.adapter;

import android.support.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.solterix.seafarer.trainning.R;
import com.solterix.seafarer.trainning.bean.HistorySprintBean;

import java.util.List;

import unnamed.AppUtils;

public class HistoryAdapter extends BaseQuickAdapter<HistorySprintBean.DataBean, BaseViewHolder> {

    public HistoryAdapter(@Nullable List<HistorySprintBean.DataBean> data ) {
        super(R.layout.history_item, data);
    }

    @Override
    public void convert(BaseViewHolder helper, HistorySprintBean.DataBean item) {
        bindHistoryItem(helper, item);
    }

    /**
     * "A-B" with buynum 3 shows "A" and "B(3)". An empty or missing part leaves its view unchanged,
     * and parts after the second are ignored.
     */
    protected void bindHistoryItem(BaseViewHolder helper, HistorySprintBean.DataBean item) {
        // split drops trailing empty parts, so "A-" yields only one part.
        String[] src = item.getTitile().split("-");
        if (!AppUtils.isEmpty(src[0])){
            helper.setText(R.id.tv_course_title, src[0]);
        }
        if(src.length > 1 && !AppUtils.isEmpty(src[1])){
            helper.setText(R.id.tv_course, src[1] + "("+item.getBuynum()+")");
        }
        // Score and question count are written on every bind, so these two views never keep a
        // recycled row's text.
        helper.setText(R.id.tv_his_fen, item.getScore() + "分");
        helper.setText(R.id.tv_course_num, "该卷共" + item.getNum() + "题");
    }
}
