/*
 * Lists honor entries as ranked rows with a rank badge or number, the user's head image, the user
 * name and the score. The rank comes from the row's adapter position at bind time, not from the
 * bean, so the list must already be in rank order.
 */
package com.solterix.seafarer.trainning.adapter;

import android.content.Context;
import android.support.annotation.Nullable;
import android.widget.ImageView;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.solterix.seafarer.trainning.R;
import com.solterix.seafarer.trainning.bean.HomeBean;
import com.solterix.seafarer.trainning.widget.QkBaseViewHolder;

import java.util.List;

import unnamed.ImageLoader;

/**
 * Describe : 荣誉殿堂
 */

public class HomeHonorAdapter extends BaseQuickAdapter<HomeBean.DataBean.HonorsBean, QkBaseViewHolder> {

    private Context context;
    /**
     * The context is kept only so ImageLoader can load head images.
     */
    public HomeHonorAdapter(Context context, @Nullable List<HomeBean.DataBean.HonorsBean> data) {
        super(R.layout.honors_item,data);
        this.context = context;
    }

    @Override
    protected void convert(QkBaseViewHolder helper, HomeBean.DataBean.HonorsBean item) {
        bindItem(helper, item);
    }
    protected void bindItem(QkBaseViewHolder holder, HomeBean.DataBean.HonorsBean bean) {
        // The first three positions get ranking images instead of a number. Later rows show
        // position plus one, so position 3 shows "4". A recycled row's number is cleared first.
        holder.setText(R.id.tv_honor_num, "");
        // The position is read again for each check; rows 0 to 2 keep empty text over their
        // ranking image.
        if (holder.getAdapterPosition() == 0){
            holder.getView(R.id.tv_honor_num).setBackgroundResource(R.mipmap.ranking_one);
        }else if (holder.getAdapterPosition()==1){
            holder.getView(R.id.tv_honor_num).setBackgroundResource(R.mipmap.ranking_two);
        }else if (holder.getAdapterPosition() == 2){
            holder.getView(R.id.tv_honor_num).setBackgroundResource(R.mipmap.ranking_three);
        }else {
            TextView tvNum = (TextView) holder.getView(R.id.tv_honor_num);
            // Removes any ranking image left from a top-three row this view showed earlier.
            tvNum.setBackground(null);
            tvNum.setText(""+(holder.getAdapterPosition()+1));
        }
        // getUser must not return null, since both the head image and the name are read from it.
        ImageLoader.with(context).load(bean.getUser().getHeadImage()).into((ImageView)holder.getView(R.id.iv_honor_image));
        holder.setText(R.id.tv_honor_name,bean.getUser().getUserName());
        // The score gets the 分 suffix, so 95 is shown as "95分".
        holder.setText(R.id.tv_honor_fen,bean.getScore()+"分");

    }
}
