/*
 * Binds each home message into message_item, setting its title, image and content on every convert
 * call.
 */
package com.solterix.seafarer.trainning.adapter;

import android.support.annotation.Nullable;
import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.solterix.seafarer.trainning.R;
import com.solterix.seafarer.trainning.bean.HomeBean;
import com.solterix.seafarer.trainning.widget.QkBaseViewHolder;

import java.util.List;

import unnamed.ImageLoader;

public class MessageAdapter extends BaseQuickAdapter<HomeBean.DataBean.MessagesBean, QkBaseViewHolder> {
    @Override
    protected void convert(QkBaseViewHolder helper, HomeBean.DataBean.MessagesBean bean) {
        bindMessage(helper, bean);
    }

    public MessageAdapter(@Nullable List data) {
        super(R.layout.message_item, data);

    }

    //绑定数据
    protected void bindMessage(QkBaseViewHolder helper, HomeBean.DataBean.MessagesBean bean) {
        helper.setText(R.id.tv_msg_title, bean.getTitle());
        // Loads the image with the base adapter's mContext, since this adapter keeps no context of
        // its own.
        ImageLoader.with(mContext).load(bean.getImg()).into((ImageView) helper.getView(R.id.iv_msg_image));
        helper.setText(R.id.tv_msg_content, bean.getContent());

    }
}
