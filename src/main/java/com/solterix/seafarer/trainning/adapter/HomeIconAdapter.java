/*
 * Shows each HomeIconBean as a name with an icon, where the icon value is used as a drawable
 * resource id and set as the image view's background.
 */
package com.solterix.seafarer.trainning.adapter;

import android.support.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.solterix.seafarer.trainning.R;
import com.solterix.seafarer.trainning.bean.HomeIconBean;
import com.solterix.seafarer.trainning.widget.QkBaseViewHolder;

import java.util.List;

public class HomeIconAdapter extends BaseQuickAdapter<HomeIconBean, QkBaseViewHolder>{


    public HomeIconAdapter(@Nullable List data) {
        super(R.layout.home_icon_item, data);
    }

    @Override
    protected void convert(QkBaseViewHolder helper, HomeIconBean item) {

        bindItem(helper, item);
    }


    /**
     * Both fields are written on every bind, so a recycled row keeps nothing from its earlier
     * item.
     */
    protected void bindItem(QkBaseViewHolder holder, HomeIconBean bean){

        holder.setBackgroundRes(R.id.iv_home_icon,bean.getIcon());
        holder.setText(R.id.tv_home_name,bean.getName());
    }
}
