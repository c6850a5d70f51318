/*
 * Binds other users' notes: the author's name and avatar from getNgUserModel, the note text, and
 * the creation time formatted for display.
 */
package com.solterix.seafarer.trainning.adapter;

import android.support.annotation.Nullable;
import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.solterix.seafarer.trainning.R;
import com.solterix.seafarer.trainning.bean.NoteBean;
import com.solterix.seafarer.trainning.widget.QkBaseViewHolder;

import java.text.SimpleDateFormat;
import java.util.List;

import unnamed.AppUtils;
import unnamed.ImageLoader;

public class NoteAdapter extends BaseQuickAdapter<NoteBean.DataBean.OtherNtsBean, QkBaseViewHolder> {
    @Override
    protected void convert(QkBaseViewHolder helper, NoteBean.DataBean.OtherNtsBean bean) {
        bindNote(helper, bean);
    }

    public NoteAdapter(@Nullable List data) {
        super(R.layout.note_item, data);

    }

    //绑定数据
    protected void bindNote(QkBaseViewHolder helper, NoteBean.DataBean.OtherNtsBean bean) {
        helper.setText(R.id.tv_note_name, bean.getNgUserModel().getUserName());
        ImageLoader.with(mContext).load(bean.getNgUserModel().getHeadImage()).into((ImageView) helper.getView(R.id.iv_note_image));
        helper.setText(R.id.tv_note_content, bean.getContent());
        // The creation time goes to AppUtils.formatTime with a pattern that has two spaces between
        // date and time, and a new SimpleDateFormat is built on every bind.
        helper.setText(R.id.tv_note_time, AppUtils.formatTime(bean.getCreatetime(), new SimpleDateFormat("yyyy-MM-dd  HH:mm:ss")));


    }
}
