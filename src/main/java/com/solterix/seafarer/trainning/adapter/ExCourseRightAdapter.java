/*
 * Binds each category as a plain header label above a two-column grid of child courses, reusing
 * CourseRightChildAdapter. A new child adapter is built on every bind, so the grid follows the
 * bound bean's course list. Only child clicks travel outward: the child's catid and name are
 * passed on as onHeadClick to the HeadCheckListener.
 */
package com.solterix.seafarer.trainning.adapter;

import android.support.annotation.Nullable;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.solterix.seafarer.trainning.R;
import com.solterix.seafarer.trainning.bean.BuyClassifyBean;
import com.solterix.seafarer.trainning.widget.QkBaseViewHolder;

import java.util.List;

/**
 * Describe : 课程购买界面的adapter ,
 */
public class ExCourseRightAdapter extends BaseQuickAdapter<BuyClassifyBean, QkBaseViewHolder> {
    private HeadCheckListener listener;
    //0 月  1 季
    private int period = 0;
    private int count = 1;
    public ExCourseRightAdapter(@Nullable List data) {
        super(R.layout.ex_change_item, data);
    }

    @Override
    protected void convert(QkBaseViewHolder helper, BuyClassifyBean item) {
        // The list must hold only BuyClassifyBean items, or binding throws ClassCastException.
        bindItem(helper, item);
    }

    public void setPeriod(int period){
        this.period = period;
        notifyDataSetChanged();
    }

    protected void bindItem(QkBaseViewHolder holder, BuyClassifyBean bean){

        TextView  tvHead  = (TextView) holder.getView(R.id.tv_buy_head);
        tvHead.setText(bean.getHeadName());
        RecyclerView recycler  = (RecyclerView) holder.getView(R.id.rec_buy_ex);
        recycler.setLayoutManager(new GridLayoutManager(holder.itemView.getContext(),2));
        recycler.setHasFixedSize(true);
        CourseRightChildAdapter adapter = new CourseRightChildAdapter(bean.getCourseInfos());
        recycler.setAdapter(adapter);
        // Check changes from the grid get no handling here; every checkbox tap also produces
        // onChildClick, so each tap still reaches onHeadClick.
        adapter.setChildBuyClickListener(new CourseRightChildAdapter.ChildBuyClickListener() {
            @Override
            public void onChildChecked(int position,boolean isChecked,long monthId,long quartId) {//选择子分类

            }

            @Override
            public void onChildClick(long cid, String name) {
                // With no listener set, child taps do nothing.
                if (listener != null){
                    listener.onHeadClick(cid,name);
                }
            }
        });

    }


    public void setHeadCheckOnClickListener(HeadCheckListener listener){
        this.listener = listener;
    }

    public interface HeadCheckListener{
        void onHeadClick( long cid, String name);

    }
}
