/*
 * Draws a grid of numbered question cells from DBTestTemporaryBean items and reports taps on them.
 * Each cell's color comes from the current question stored by setCurrentPosition and from the
 * bean's getSure and getIsDone values. A tap passes the cell's index to OnCurPositionListener.
 */
package com.solterix.seafarer.trainning.adapter;

import android.graphics.Color;
import android.support.annotation.Nullable;
import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.solterix.seafarer.trainning.R;
import com.solterix.seafarer.trainning.bean.DBTestTemporaryBean;
import com.solterix.seafarer.trainning.widget.QkBaseViewHolder;

import java.util.List;

public class WorkAdapter extends BaseQuickAdapter<DBTestTemporaryBean, QkBaseViewHolder> {
    /**
     * Compared with getCur, so it uses getCur's numbering, not the index the listener receives.
     */
    private int currentPosition = 0;
    public OnCurPositionListener listener;

    @Override
    protected void convert(QkBaseViewHolder helper, DBTestTemporaryBean bean) {
        bindWork(helper, bean);
    }

    public WorkAdapter(@Nullable List data) {
        super(R.layout.pop_item, data);
    }

    public void setCurrentPosition(int currentPosition){
        // Only stores the value; cells change color on their next bind, for example after
        // notifyDataSetChanged.
        this.currentPosition = currentPosition;
    }

    //绑定数据
    protected void bindWork(QkBaseViewHolder helper, final DBTestTemporaryBean bean) {
        helper.setText(R.id.tv_select_pos, bean.getCur() + "");

        // Checks run in order. The current cell is gray even if it is marked; next, getSure 1
        // gives yellow, then getIsDone 1 gives green, 3 or 4 blue, and 2 red. Anything else is
        // white with gray text.
        if (currentPosition == bean.getCur()) {
            helper.setTextColor(R.id.tv_select_pos, Color.WHITE);
            helper.setBackgroundRes(R.id.tv_select_pos, R.mipmap.gray);
        } else if (bean.getSure() == 1) {

            helper.setTextColor(R.id.tv_select_pos, Color.WHITE);
            helper.setBackgroundRes(R.id.tv_select_pos, R.mipmap.yellow);
        } else if (bean.getIsDone() == 1) {
            helper.setTextColor(R.id.tv_select_pos, Color.WHITE);
            helper.setBackgroundRes(R.id.tv_select_pos, R.mipmap.green);
        } else if (bean.getIsDone() == 3 || bean.getIsDone() == 4) {
            helper.setTextColor(R.id.tv_select_pos, Color.WHITE);
            helper.setBackgroundRes(R.id.tv_select_pos, R.mipmap.blue);
        } else if (bean.getIsDone() == 2) {
            helper.setTextColor(R.id.tv_select_pos, Color.WHITE);
            helper.setBackgroundRes(R.id.tv_select_pos, R.mipmap.red);
        } else {
            helper.setTextColor(R.id.tv_select_pos, Color.parseColor("#999999"));
            helper.setBackgroundRes(R.id.tv_select_pos, R.drawable.circular_solid_white);
        }
        // A new listener is set on every bind, so it captures this row's bean and not the one a
        // recycled view held before.
        helper.getView(R.id.tv_select_pos).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (listener != null) {
                    // Subtracts one from getCur, so cell 5 reports position 4; taps are dropped
                    // while no listener is set.
                    listener.onPositionClick(bean.getCur() - 1);
                }
            }
        });


    }

    public void setOnCurPositionListener(OnCurPositionListener listener) {
        this.listener = listener;
    }

    public interface OnCurPositionListener {
        void onPositionClick(int position);
    }
}
