/*
 * Shows permission rows, each with an icon from the item's image resource id, a title and a
 * content text.
 */
package com.solterix.seafarer.trainning.adapter;

import android.support.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.solterix.seafarer.trainning.R;
import com.solterix.seafarer.trainning.bean.PermissionBean;

import java.util.List;

/**
 * 权限使用说明
 */
public class PermissionAdapter extends BaseQuickAdapter<PermissionBean, BaseViewHolder> {
    public PermissionAdapter(@Nullable List<PermissionBean> data) {
        super(R.layout.permission_item, data);
    }

    @Override
    public void convert(BaseViewHolder helper, PermissionBean item) {
        bindPermissionItem(helper, item);
    }

    /**
     * No state is kept; each row depends only on its item.
     */
    protected void bindPermissionItem(BaseViewHolder helper, PermissionBean item) {
        // getImage must return a resource id, since it goes to setImageResource rather than to an
        // image loader.
        helper.setImageResource(R.id.iv_permission, item.getImage());
        helper.setText(R.id.tv_permission_title, item.getTitle());
        helper.setText(R.id.tv_permission_content, item.getContent());
    }
}
