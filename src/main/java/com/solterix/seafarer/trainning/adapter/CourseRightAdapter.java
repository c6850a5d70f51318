/*
 * Renders each purchasable category as a header checkbox, month and quarter price labels, a
 * quantity counter and a two-column grid of child courses driven by CourseRightChildAdapter. Two
 * adapter-wide fields, period and count, are shared by every row. setPeriod rebinds all rows so
 * the price labels follow the period, and the add and cut buttons change that single count. Each
 * user action goes to the HeadCheckListener and then, through updateMoney, reports the row's total
 * for the current period multiplied by count. Without a listener no click has any effect, not even
 * on count.
 */
package com.solterix.seafarer.trainning.adapter;

import android.support.annotation.Nullable;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.CheckBox;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.solterix.seafarer.trainning.R;
import com.solterix.seafarer.trainning.bean.BuyClassifyBean;
import com.solterix.seafarer.trainning.widget.QkBaseViewHolder;

import java.util.List;

/**
 * Describe : 课程购买界面的adapter ,
 */
public class CourseRightAdapter extends BaseQuickAdapter<BuyClassifyBean, QkBaseViewHolder> {
    //0 月  1 季
    private int period = 0;
    /**
     * Starts at 1. Cut stops at 0, add has no upper bound, and all rows share this one value.
     */
    private int count = 1;

    private HeadCheckListener listener;
    public CourseRightAdapter(@Nullable List data) {
        super(R.layout.buy_classifu_item, data);
    }

    @Override
    protected void convert(QkBaseViewHolder helper, BuyClassifyBean item) {
        bindItem(helper, item);
    }

    /**
     * Only 0 and 1 are handled by bindItem and updateMoney; any other value leaves the price
     * labels as they were and reports no price.
     */
    public void setPeriod(int period){
        this.period = period;

        notifyDataSetChanged();
    }

    protected void bindItem(QkBaseViewHolder holder, BuyClassifyBean bean){

        final CheckBox checkBox = (CheckBox) holder.getView(R.id.cb_buy_head);
        checkBox.setText(bean.getHeadName()+ "(全部)");
        RecyclerView recycler  = (RecyclerView) holder.getView(R.id.rec_buy);
        // When isvalid is 0, the head checkbox is disabled and its checked state is not taken from
        // the bean; otherwise it is enabled again, as a recycled row may have been disabled.
        if (bean.getIsvalid() == 0){
            checkBox.setEnabled(false);
        }else {
            checkBox.setEnabled(true);
            checkBox.setChecked(bean.isHeadCheck());
        }
        // Only the selected period shows a price and the other label reads zero; for example, with
        // period 1 the month label reads "0.0/月".
        switch (period) {
            case 0:
                holder.setText(R.id.rb_buy_month, bean.getAllMonthMoney() + "/月");
                holder.setText(R.id.rb_buy_season, "0.0/季");
                break;
            case 1:
                holder.setText(R.id.rb_buy_season, bean.getAllQuartMoney() + "/季");
                holder.setText(R.id.rb_buy_month, "0.0/月");
                break;
        }
        //选中的数量
        holder.setText(R.id.tv_buy_count,  bean.getCountHead()+"");
        // A new layout manager and child adapter are made on every bind, so the child grid always
        // shows this bean's course list.
        recycler.setLayoutManager(new GridLayoutManager(holder.itemView.getContext(),2));
        recycler.setHasFixedSize(true);
        final CourseRightChildAdapter adapter = new CourseRightChildAdapter(bean.getCourseInfos());
        recycler.setAdapter(adapter);
        adapter.setChildBuyClickListener(new CourseRightChildAdapter.ChildBuyClickListener() {
            @Override
            public void onChildChecked(int childPosition, boolean isChecked, long monthId, long quartId) {
                if (listener != null) {
                    // getAdapterPosition is read at click time so it follows later insertions or
                    // removals; it can be RecyclerView.NO_POSITION once the row has left the
                    // adapter.
                    listener.onChildChecked(isChecked, holder.getAdapterPosition(), childPosition, monthId, quartId);
                    updateMoney(bean);
                }
            }

            @Override
            public void onChildClick(long cid, String name) {
            }
        });
        checkBox.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (listener != null) {
                    listener.onHeadChecked(checkBox.isChecked(), holder.getAdapterPosition(),bean.getMonthId(),bean.getQuartId());
                    updateMoney(bean);
                }
            }
        });
        holder.getView(R.id.tv_buy_cut).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (listener != null){
                    // Keeps count from going below zero; at zero the reported price is 0.
                    if (count > 0){
                        count --;
                    }
                    updateMoney(bean);
                    listener.onCountChanged(holder.getAdapterPosition(), count);
                }
            }
        });
        holder.getView(R.id.tv_buy_add).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (listener != null){
                    // For example, with period 0, an all-month total of 30 and count 1, one tap
                    // makes count 2 and reports a price of 60.
                    count ++;
                    updateMoney(bean);
                    listener.onCountChanged(holder.getAdapterPosition(),count);
                }
            }
        });
        holder.getView(R.id.rb_buy_month).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // This does not change period itself. updateMoney uses the current field, so the
                // price sent matches the tapped period only if the listener calls setPeriod inside
                // onPeriodSelected.
                if (listener != null){
                    listener.onPeriodSelected(0);
                    updateMoney(bean);
                }
            }
        });
        holder.getView(R.id.rb_buy_season).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                if (listener != null){
                    listener.onPeriodSelected(1);
                    updateMoney(bean);
                }
            }
        });
    }

    /**
     * Calls the listener without a null check, so every caller checks it first. For example, with
     * period 1, an all-quarter total of 90 and count 3, it sends onPriceChanged(1, 270.0, 3).
     */
    private void updateMoney(BuyClassifyBean bean){
        switch (period){
            case 0:
                double money = bean.getAllMonthMoney()*count;
                listener.onPriceChanged(period,money,count);
                break;
            case 1:
                double allquartMoney = bean.getAllQuartMoney()*count;
                listener.onPriceChanged(period,allquartMoney,count);
                break;
        }
    }
    public void setHeadCheckOnClickListener(HeadCheckListener listener){
        this.listener = listener;
    }

    public interface HeadCheckListener{
        void onHeadChecked(boolean isChecked, int headPosition,long monthId,long quartId);

        void onChildChecked(boolean isChecked, int headPosition, int childPosition,long monthId,long quartId);

        void onCountChanged(int headPosition, int count);

        void onPriceChanged(int period, double money, int count);

        void onPeriodSelected(int period);//选择购买周期（月/季）
    }
}
