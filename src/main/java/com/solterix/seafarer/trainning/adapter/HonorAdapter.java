/*
 * Fills each row of a ranking list from a HonorBean.DataBean. The base adapter calls convert for
 * every bound row, and convert passes the row to bindHonor, which shows the rank, avatar, user
 * name and score.
 */
package com.solterix.seafarer.trainning.adapter;

import android.content.Context;
import android.support.annotation.Nullable;
import android.widget.ImageView;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.solterix.seafarer.trainning.R;
import com.solterix.seafarer.trainning.bean.HonorBean;
import com.solterix.seafarer.trainning.widget.QkBaseViewHolder;

import java.util.List;

import unnamed.ImageLoader;

public class HonorAdapter extends BaseQuickAdapter<HonorBean.DataBean, QkBaseViewHolder> {
    /**
     * Holds the context that the constructor receives, for use by ImageLoader.
     */
    private Context context;

    @Override
    protected void convert(QkBaseViewHolder helper, HonorBean.DataBean bean) {
        bindHonor(helper, bean);
    }

    public HonorAdapter(Context context, @Nullable List<HonorBean.DataBean> data) {
        super(R.layout.honors_item, data);
        this.context = context;

    }

    //绑定数据
    protected void bindHonor(QkBaseViewHolder helper, HonorBean.DataBean bean) {
        TextView tvNum = helper.getView(R.id.tv_honor_num);
        // The rank comes from the row's adapter position, so position 0 gets ranking_one and
        // position 4 shows "5".
        switch (helper.getAdapterPosition()) {
            case 0:
                // The text is cleared because a recycled row may still show a number from an
                // earlier bind.
                tvNum.setText("");
                helper.getView(R.id.tv_honor_num).setBackgroundResource(R.mipmap.ranking_one);
                break;
            case 1:
                tvNum.setText("");
                helper.getView(R.id.tv_honor_num).setBackgroundResource(R.mipmap.ranking_two);
                break;
            case 2:
                tvNum.setText("");
                helper.getView(R.id.tv_honor_num).setBackgroundResource(R.mipmap.ranking_three);
                break;
            default:
                // The background is cleared because a recycled row may still carry a medal image.
                tvNum.setBackground(null);
                tvNum.setText((helper.getAdapterPosition() + 1) + "");
                break;
        }

        ImageLoader.with(context).load(bean.getUser().getHeadImage()).into((ImageView) helper.getView(R.id.iv_honor_image));

        helper.setText(R.id.tv_honor_name, bean.getUser().getUserName());
        // The score gets "分" appended, so 85 shows as "85分".
        helper.setText(R.id.tv_honor_fen, bean.getScore() + "分");
    }
}
