/*
 * Shows a sectioned list of question-number buttons for a sprint test. Header rows show the
 * section header, and item rows show each question's order number coloured by its state.
 * setCurrentPosition picks the highlighted question and redraws all rows, and a tap reports the
 * question's order minus one to the registered listener.
 */
package com.solterix.seafarer.trainning.adapter;

import android.graphics.Color;
import android.view.View;

import com.chad.library.adapter.base.BaseSectionQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.solterix.seafarer.trainning.R;
import com.solterix.seafarer.trainning.bean.DBSprintTestBean;

import java.util.List;

import unnamed.SelectItem;

public class SprintWorkTestAdapter extends BaseSectionQuickAdapter<SelectItem, BaseViewHolder> {
    /**
     * Compared with qorder, not with the value sent on tap: to highlight the question whose tap
     * reported 4, pass 5. Initially only a qorder of 0 matches.
     */
    private int currentPosition = 0;
    /**
     * When true, right and error marks are ignored and done questions turn blue; when false, done
     * is ignored.
     */
    private boolean reviewMode;

    public OnCurPositionListener clickListener;

    public SprintWorkTestAdapter(List<SelectItem> data, boolean reviewMode) {
        super(R.layout.pop_item, R.layout.test_sel_head, data);
        this.reviewMode = reviewMode;
    }

    @Override
    public void convert(BaseViewHolder helper, SelectItem item) {
        bindSprintItem(helper, item);
    }

    @Override
    public void convertHead(BaseViewHolder helper, SelectItem item) {
        bindSectionHead(helper, item);
    }

    protected void bindSectionHead(BaseViewHolder helper, SelectItem item) {
        helper.setText(R.id.tv_test_head, item.header);
    }

    public void setCurrentPosition(int currentPosition) {
        this.currentPosition = currentPosition;
        notifyDataSetChanged();
    }

    protected void bindSprintItem(BaseViewHolder helper, SelectItem item) {
        DBSprintTestBean data = item.t;
        helper.setText(R.id.tv_select_pos, data.getQorder() + "");

        // Checks run in order and the first match wins, so the current question shows gray
        // whatever its state. In normal mode a question with right and error both set to 1 shows
        // green.
        if (currentPosition == (data.getQorder())) {
            helper.setTextColor(R.id.tv_select_pos, Color.WHITE);
            helper.setBackgroundRes(R.id.tv_select_pos, R.mipmap.gray);
        } else if (data.getRight() == 1 && !reviewMode) {
            helper.setTextColor(R.id.tv_select_pos, Color.WHITE);
            helper.setBackgroundRes(R.id.tv_select_pos, R.mipmap.green);
        } else if (data.getDone() == 1 && reviewMode) {
            helper.setTextColor(R.id.tv_select_pos, Color.WHITE);
            helper.setBackgroundRes(R.id.tv_select_pos, R.mipmap.blue);
        } else if (data.getError() == 1 && !reviewMode) {
            helper.setTextColor(R.id.tv_select_pos, Color.WHITE);
            helper.setBackgroundRes(R.id.tv_select_pos, R.mipmap.red);
        } else {
            helper.setTextColor(R.id.tv_select_pos, Color.parseColor("#999999"));
            helper.setBackgroundRes(R.id.tv_select_pos, R.drawable.circular_solid_white);
        }

        helper.getView(R.id.tv_select_pos).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (clickListener != null)
                    clickListener.onCurPosition(data.getQorder() - 1);
            }
        });
    }

    public void setOnCurPositionListener(OnCurPositionListener clickListener) {
        this.clickListener = clickListener;
    }

    public interface OnCurPositionListener {
        void onCurPosition(int position);
    }
}
