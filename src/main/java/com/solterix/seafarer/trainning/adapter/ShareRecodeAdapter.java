/*
 * For each SaNotPaysBean row, shows the avatar and user name from getInvitationUser, loading the
 * image through ImageLoader with the base adapter's mContext.
 */
package com.solterix.seafarer.trainning.adapter;

import android.support.annotation.Nullable;
import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.solterix.seafarer.trainning.R;
import com.solterix.seafarer.trainning.bean.ShareRecodeBean;
import com.solterix.seafarer.trainning.widget.QkBaseViewHolder;

import java.util.List;

import unnamed.ImageLoader;

public class ShareRecodeAdapter extends BaseQuickAdapter<ShareRecodeBean.DataBean.SaNotPaysBean, QkBaseViewHolder> {
    @Override
    protected void convert(QkBaseViewHolder helper, ShareRecodeBean.DataBean.SaNotPaysBean bean) {
        bindShareRecode(helper, bean);
    }

    public ShareRecodeAdapter(@Nullable List data) {
        super(R.layout.share_recode_item, data);
    }

    //绑定数据
    protected void bindShareRecode(QkBaseViewHolder helper, ShareRecodeBean.DataBean.SaNotPaysBean bean) {
        ImageLoader.with(mContext).load(bean.getInvitationUser().getHeadImage()).into((ImageView) helper.getView(R.id.iv_share_recode_image));
        helper.setText(R.id.tv_share_recode_name, bean.getInvitationUser().getUserName());
    }
}
