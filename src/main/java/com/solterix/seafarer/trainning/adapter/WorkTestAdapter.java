/*
 * Shows a sectioned list of question-number buttons for an exercise test, like
 * SprintWorkTestAdapter but keyed by pos and with an extra not-sure state. Header rows show the
 * section header, and item rows show the question's pos coloured by its state. setCurrentPosition
 * chooses the highlighted question and redraws every row, and a tap reports pos minus one to the
 * registered listener.
 */
package com.solterix.seafarer.trainning.adapter;

import android.graphics.Color;
import android.view.View;

import com.chad.library.adapter.base.BaseSectionQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.solterix.seafarer.trainning.R;
import com.solterix.seafarer.trainning.bean.DBExercisesBean;

import java.util.List;

import unnamed.WorkSection;

public class WorkTestAdapter extends BaseSectionQuickAdapter<WorkSection, BaseViewHolder> {
    /**
     * Compared with pos, one more than the value sent on tap: tapping pos 3 reports 2, and
     * setCurrentPosition(3) highlights it. The initial 0 matches only a pos of 0.
     */
    private int currentPosition = 0;
    private boolean reviewMode;

    public OnCurPositionListener clickListener;

    public WorkTestAdapter(List<WorkSection> data, boolean reviewMode) {
        super(R.layout.pop_item, R.layout.test_sel_head, data);
        this.reviewMode = reviewMode;
    }

    @Override
    public void convert(BaseViewHolder helper, WorkSection item) {
        bindWorkItem(helper, item);

    }

    @Override
    public void convertHead(BaseViewHolder helper, WorkSection item) {
        bindSectionHead(helper, item);
    }

    protected void bindSectionHead(BaseViewHolder helper, WorkSection item) {
        helper.setText(R.id.tv_test_head, item.header);
    }

    public void setCurrentPosition(int currentPosition) {
        this.currentPosition = currentPosition;
        notifyDataSetChanged();
    }

    protected void bindWorkItem(BaseViewHolder helper, WorkSection item) {
        DBExercisesBean data = item.t;
        helper.setText(R.id.tv_select_pos, data.getPos() + "");


        if (currentPosition == (data.getPos())) {
            helper.setTextColor(R.id.tv_select_pos, Color.WHITE);
            helper.setBackgroundRes(R.id.tv_select_pos, R.mipmap.gray);
        } else if (data.getTestNoSure() == 1) {
            helper.setTextColor(R.id.tv_select_pos, Color.WHITE);
            helper.setBackgroundRes(R.id.tv_select_pos, R.mipmap.yellow);
        } else if (data.getTestRight() == 1 && !reviewMode) {
            helper.setTextColor(R.id.tv_select_pos, Color.WHITE);
            helper.setBackgroundRes(R.id.tv_select_pos, R.mipmap.green);
        } else if (data.getTestDone() == 1 && reviewMode) {
            helper.setTextColor(R.id.tv_select_pos, Color.WHITE);
            helper.setBackgroundRes(R.id.tv_select_pos, R.mipmap.blue);
        } else if (data.getTestError() == 1 && !reviewMode) {
            helper.setTextColor(R.id.tv_select_pos, Color.WHITE);
            helper.setBackgroundRes(R.id.tv_select_pos, R.mipmap.red);
        } else {
            // The default white circle with gray text also resets a recycled button's colours.
            helper.setTextColor(R.id.tv_select_pos, Color.parseColor("#999999"));
            helper.setBackgroundRes(R.id.tv_select_pos, R.drawable.circular_solid_white);
        }

        helper.getView(R.id.tv_select_pos).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (clickListener != null)
                    clickListener.onCurPosition(data.getPos() - 1);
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
