/*
 * Shows each FindBean as a title beside an icon. The icon value is passed as a drawable resource
 * id and set as the image view's background, not its image source.
 */
package com.solterix.seafarer.trainning.adapter;

import android.support.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.solterix.seafarer.trainning.R;
import com.solterix.seafarer.trainning.bean.FindBean;
import com.solterix.seafarer.trainning.widget.QkBaseViewHolder;

import java.util.List;

public class FindAdapter extends BaseQuickAdapter<FindBean, QkBaseViewHolder> {


    public FindAdapter(@Nullable List data) {
        super(R.layout.find_item, data);
    }

    @Override
    protected void convert(QkBaseViewHolder helper, FindBean item) {
        bindItem(helper, item);
    }

    protected void bindItem(QkBaseViewHolder holder, FindBean bean){

        // Both fields are written on every bind, so a recycled row carries nothing over.
        holder.setText(R.id.tv_find_title, bean.getTitle() );
        holder.setBackgroundRes(R.id.iv_find_ico,bean.getIcon());

    }
}
