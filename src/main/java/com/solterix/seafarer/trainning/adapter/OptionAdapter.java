/*
 * Shows a question's answer options and colors them once a choice is marked. The marking state
 * lives in three fields that setSelection sets together, either when called directly or through
 * showAnswer. showAnswer uses indexOf to turn answer letters into list positions, and setSelection
 * then redraws every row. On each bind, bindOption first sets the option's plain letter icon, then
 * overlays a green, red or blue icon and text color if the row is the picked one or the correct
 * one. While showAnswer has set locked, taps stop reaching the listener.
 */
package com.solterix.seafarer.trainning.adapter;

import android.content.Context;
import android.support.annotation.Nullable;
import android.view.View;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.solterix.seafarer.trainning.R;
import com.solterix.seafarer.trainning.bean.SingleSelectBean;
import com.solterix.seafarer.trainning.widget.QkBaseViewHolder;

import java.util.List;

public class OptionAdapter extends BaseQuickAdapter<SingleSelectBean, QkBaseViewHolder> {
    /**
     * Row position of the picked option; -1 means no row is marked as picked.
     */
    private int selectedPosition = -1;
    /**
     * Whether the pick was right; it chooses between the green path and the red or blue paths in
     * bindOption.
     */
    private boolean isCorrect;
    /**
     * Row position of the right option; -1 means no row is shown as correct.
     */
    private int correctPosition = -1;

    @Override
    protected void convert(QkBaseViewHolder helper, SingleSelectBean bean) {
        bindOption(helper, bean);
    }

    public OptionAdapter(@Nullable List data) {
        super(R.layout.option_item, data);
    }

    /** Text size of the options in sp, 0 for the layout's own. */
    private float textSize;
    /**
     * Set only by showAnswer; while it is true, row taps are not passed on.
     */
    private boolean locked;

    /** The sprint test's options: picked through OnSelPosListener, sized by the reader. */
    public OptionAdapter(Context context, @Nullable List data) {
        super(R.layout.option_item, data);
        this.mContext = context;
    }

    public interface OnSelPosListener {
        void onSelPos(String sel);
    }

    public void setTextSize(float textSize) {
        this.textSize = textSize;
    }

    /** A tap on an option passes its letter, until an answer has been shown with lock. */
    public void setOnSelPosListener(final OnSelPosListener listener) {
        setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                if (!locked) {
                    // The value passed is the option's answer letter, such as "A", not its row
                    // position.
                    listener.onSelPos(mData.get(position).getAnswer());
                }
            }
        });
    }

    /** Marks the picked letter against the right one; with lock no later tap counts. */
    public void showAnswer(String sel, String answer, boolean lock) {
        this.locked = lock;
        // Letters become positions. On options A to D, showAnswer("B", "C", true) gives selected
        // 1, correct 2 and isCorrect false. A null sel gives selected -1, so only the correct row
        // is marked.
        setSelection(indexOf(sel), sel != null && sel.equals(answer), indexOf(answer));
    }

    /**
     * Scans in order and returns the first option whose answer equals the letter, or -1 when none
     * matches, including when the letter is null.
     */
    private int indexOf(String letter) {
        for (int i = 0; i < mData.size(); i++) {
            if (mData.get(i).getAnswer().equals(letter)) {
                return i;
            }
        }
        return -1;
    }

    public void setSelection(int selectedPosition, boolean isCorrect, int correctPosition) {
        this.selectedPosition = selectedPosition;
        this.isCorrect = isCorrect;
        this.correctPosition = correctPosition;
        // Every row is redrawn because the old and the new marks may sit on different rows.
        notifyDataSetChanged();
    }

    //绑定数据
    protected void bindOption(QkBaseViewHolder helper, SingleSelectBean bean) {
        // The plain letter icon goes first, so a row that is not marked below still shows its own
        // letter after being recycled. Answers other than A to D keep whatever icon the view
        // already had.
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

        if (selectedPosition == helper.getAdapterPosition()) {
            if (isCorrect) {
                // Through showAnswer, a correct pick has correctPosition equal to this row. The
                // icon switches cover only positions 0 to 3, so a fifth row keeps its letter icon.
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
            // Rows that are neither picked nor correct drop the iv_back background and go back to
            // gray text.
            helper.getView(R.id.iv_back).setBackground(null);
            helper.setTextColor(R.id.tv_option, mContext.getResources().getColor(R.color.color_666));
        }
        helper.setText(R.id.tv_option, bean.getQuestion());
        if (textSize > 0) {
            ((TextView) helper.getView(R.id.tv_option)).setTextSize(textSize);
        }

    }
}
