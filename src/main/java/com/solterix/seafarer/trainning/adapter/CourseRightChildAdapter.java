/*
 * Binds each child course inside a row's grid as a checkbox labeled with its name. Items with
 * isvalid 0 are shown disabled with a red background and take no checked state from the bean;
 * valid items take their checked state from isChildCheck. A click sends two callbacks to the one
 * ChildBuyClickListener: first the check change with the month and quarter ids, then the child's
 * catid and name.
 */
package com.solterix.seafarer.trainning.adapter;

import android.support.annotation.Nullable;
import android.view.View;
import android.widget.CheckBox;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.solterix.seafarer.trainning.R;
import com.solterix.seafarer.trainning.bean.BuyClassifyBean;
import com.solterix.seafarer.trainning.widget.QkBaseViewHolder;

import java.util.List;

/**
 * Describe : 购买界面的子类列表
 */
public class CourseRightChildAdapter extends BaseQuickAdapter<BuyClassifyBean.CourseInfo, QkBaseViewHolder> {


    private ChildBuyClickListener listener;
    public CourseRightChildAdapter( @Nullable List data) {
        super(R.layout.course_content_item, data);
    }

    @Override
    protected void convert(QkBaseViewHolder helper, BuyClassifyBean.CourseInfo item) {
        // The list must hold only CourseInfo items, or binding throws ClassCastException.
        bindItem(helper, item);
    }

    /**
     * The re-enable step runs only when the view is disabled, so a valid item bound into an
     * enabled view keeps its background untouched.
     */
    protected void bindItem(final QkBaseViewHolder holder, final BuyClassifyBean.CourseInfo info){
        final CheckBox checkBox = (CheckBox) holder.getView(R.id.cb_course_content);
        checkBox.setText(info.getChildName());
        if (info.getIsvalid() == 0){
            checkBox.setEnabled(false);
            checkBox.setBackgroundResource(R.drawable.circular_select_red);
        }else {
            if (!checkBox.isEnabled()) {
                // A recycled view that showed an invalid item: enabled again, red background off.
                checkBox.setEnabled(true);
                checkBox.setBackgroundResource(0);
            }
            checkBox.setChecked(info.isChildCheck());
        }

        checkBox.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (listener != null) {
                    // The checkbox has already toggled when its click listener runs, so isChecked
                    // gives the new state.
                    listener.onChildChecked(holder.getAdapterPosition(),
                            checkBox.isChecked(), info.getMonthChildId(),
                            info.getQuartChildId());
                    listener.onChildClick( info.getChildCatid(), info.getChildName());
                }
            }
        });
    }

    public void setChildBuyClickListener(ChildBuyClickListener listener){
        this.listener = listener;
    }

    public interface ChildBuyClickListener{
        void onChildChecked(int childPosition, boolean isChecked,long monthId,long quartId);

        void onChildClick( long cid, String name);
    }
}
