/*
 * Shows contact or group rows whose name comes from the item and whose button text and icon come
 * from the type given at construction. Tapping a row's join button passes the item's key, qq and
 * pic values to the listener registered through setOnClickQQGroupListener, if one is set.
 */
package com.solterix.seafarer.trainning.adapter;

import android.support.annotation.Nullable;
import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.solterix.seafarer.trainning.R;
import com.solterix.seafarer.trainning.bean.QQGroupBean;

import java.util.List;

public class GroupAdapter extends BaseQuickAdapter<QQGroupBean.DataBean, BaseViewHolder> {
    /**
     * Chooses the button text and icon for all rows; a value other than WX, QQ or Group leaves
     * both as the layout or a recycled row set them.
     */
    private String type = "";

    public OnGroupClickListener clickListener ;

    public GroupAdapter(@Nullable List<QQGroupBean.DataBean> data, String type) {
        super(R.layout.jion_group_item, data);
        this.type = type;
    }

    @Override
    public void convert(BaseViewHolder helper, QQGroupBean.DataBean item) {

        bindGroupItem(helper, item);
    }

    protected void bindGroupItem(BaseViewHolder helper, QQGroupBean.DataBean item) {
        helper.setText(R.id.tv_group_name, item.getName());
        switch (type) {
            case "WX": {
                helper.setText(R.id.tv_join, "联系客服");
                helper.setBackgroundRes(R.id.iv_group, R.mipmap.wx_kf);
                break;
            }
            case "QQ": {
                helper.setText(R.id.tv_join, "联系客服");
                helper.setBackgroundRes(R.id.iv_group, R.mipmap.qq_kf);
                break;
            }
            case "Group": {
                helper.setText(R.id.tv_join, "加入QQ群");
                helper.setBackgroundRes(R.id.iv_group, R.mipmap.group);
                break;
            }
        }

        // The listener field is read at tap time, so a listener set after binding still receives
        // taps; with none set, taps do nothing.
        helper.getView(R.id.tv_join).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (clickListener != null)
                    clickListener.onJoinClick(item.getKey(),item.getQq(),item.getPic());
            }
        });

    }

    public void setOnClickQQGroupListener(OnGroupClickListener clickListener) {
        this.clickListener = clickListener;
    }

    public interface OnGroupClickListener {
        void onJoinClick(String key,String qq,String pic);
    }
}
