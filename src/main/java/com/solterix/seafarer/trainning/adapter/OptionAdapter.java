package com.solterix.seafarer.trainning.adapter;

import android.support.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.solterix.seafarer.trainning.R;
import com.solterix.seafarer.trainning.bean.SingleSelectBean;
import com.solterix.seafarer.trainning.widget.QkBaseViewHolder;

import java.util.List;

/**
 * Colours answer options once an answer is set; until then selectedPosition and correctPosition
 * stay -1.
 */
public class OptionAdapter extends BaseQuickAdapter<SingleSelectBean, QkBaseViewHolder> {
    private int selectedPosition = -1;
    private boolean isCorrect;
    private int correctPosition = -1;

    @Override
    protected void convert(QkBaseViewHolder helper, SingleSelectBean bean) {
        bindOption(helper, bean);
    }

    public OptionAdapter(@Nullable List data) {
        super(R.layout.option_item, data);
    }

    /**
     * Stores the result and redraws every row so earlier markings are replaced.
     */
    public void setSelection(int selectedPosition, boolean isCorrect, int correctPosition) {
        this.selectedPosition = selectedPosition;
        this.isCorrect = isCorrect;
        this.correctPosition = correctPosition;
        notifyDataSetChanged();
    }

    //绑定数据
    protected void bindOption(QkBaseViewHolder helper, SingleSelectBean bean) {
        // Picks the plain letter image. Any answer other than "A" to "D" leaves whatever image the
        // recycled view had.
        switch (bean.getAnswer()) {
            case "A":
                helper.setBackgroundRes(R.id.iv_option, R.mipmap.a_a);
                break;
            case "B":
                helper.setBackgroundRes(R.id.iv_option, R.mipmap.b_b);
                break;
            case "C":
                helper.setBackgroundRes(R.id.iv_option, R.mipmap.c_c);
                break;
            case "D":
                helper.setBackgroundRes(R.id.iv_option, R.mipmap.d_d);
                break;
        }

        // Positions are compared with the adapter position. Only 0 to 3 have images, so a fifth
        // option keeps its letter image.
        if (selectedPosition == helper.getAdapterPosition()) {
            if (isCorrect) {
                // A correct pick shows the green image of the correct option.
                switch (correctPosition) {
                    case 0:
                        helper.setBackgroundRes(R.id.iv_option, R.mipmap.green_a);
                        break;
                    case 1:
                        helper.setBackgroundRes(R.id.iv_option, R.mipmap.green_b);
                        break;
                    case 2:
                        helper.setBackgroundRes(R.id.iv_option, R.mipmap.green_c);
                        break;
                    case 3:
                        helper.setBackgroundRes(R.id.iv_option, R.mipmap.green_d);
                        break;
                }
                helper.setTextColor(R.id.tv_option, mContext.getResources().getColor(R.color.color_6DC9B4));
            } else if (selectedPosition != correctPosition) {
                switch (selectedPosition) {
                    case 0:
                        helper.setBackgroundRes(R.id.iv_option, R.mipmap.red_a);
                        break;
                    case 1:
                        helper.setBackgroundRes(R.id.iv_option, R.mipmap.red_b);
                        break;
                    case 2:
                        helper.setBackgroundRes(R.id.iv_option, R.mipmap.red_c);
                        break;
                    case 3:
                        helper.setBackgroundRes(R.id.iv_option, R.mipmap.red_d);
                        break;
                }
                helper.setTextColor(R.id.tv_option, mContext.getResources().getColor(R.color.color_red));
            } else if (selectedPosition == correctPosition && correctPosition != -1) {
                switch (selectedPosition) {
                    case 0:
                        helper.setBackgroundRes(R.id.iv_option, R.mipmap.blue_a);
                        break;
                    case 1:
                        helper.setBackgroundRes(R.id.iv_option, R.mipmap.blue_b);
                        break;
                    case 2:
                        helper.setBackgroundRes(R.id.iv_option, R.mipmap.blue_c);
                        break;
                    case 3:
                        helper.setBackgroundRes(R.id.iv_option, R.mipmap.blue_d);
                        break;
                }
                helper.setTextColor(R.id.tv_option, mContext.getResources().getColor(R.color.color_blue));
            }
        } else if (correctPosition == helper.getAdapterPosition()) {
            switch (correctPosition) {
                case 0:
                    helper.setBackgroundRes(R.id.iv_option, R.mipmap.green_a);
                    break;
                case 1:
                    helper.setBackgroundRes(R.id.iv_option, R.mipmap.green_b);
                    break;
                case 2:
                    helper.setBackgroundRes(R.id.iv_option, R.mipmap.green_c);
                    break;
                case 3:
                    helper.setBackgroundRes(R.id.iv_option, R.mipmap.green_d);
                    break;
            }
            helper.setTextColor(R.id.tv_option, mContext.getResources().getColor(R.color.color_6DC9B4));
        } else {
            helper.getView(R.id.iv_back).setBackground(null);
            helper.setTextColor(R.id.tv_option, mContext.getResources().getColor(R.color.color_666));
        }
        // Text is set last, after its colour has been decided.
        helper.setText(R.id.tv_option, bean.getQuestion());

    }
}
