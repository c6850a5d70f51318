/*
 * Shows one reset row per CAT4Bean, using its cname as the title. Tapping the reset-now view hands
 * the bean's cid to the ResetClickListener, or does nothing when none is set.
 */
package com.solterix.seafarer.trainning.adapter;

import android.support.annotation.Nullable;
import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.solterix.seafarer.trainning.R;
import com.solterix.seafarer.trainning.bean.ClassifyBean;
import com.solterix.seafarer.trainning.widget.QkBaseViewHolder;

import java.util.List;

/**
 * Describe : 课程重置的adapter
 */
public class CourseResetAdapter extends BaseQuickAdapter<ClassifyBean.DataBean.CAT4Bean, QkBaseViewHolder> {

    /**
     * Read at click time, so it may be set before or after the list is shown.
     */
    public ResetClickListener listener;
    public CourseResetAdapter(@Nullable List data) {
        super(R.layout.reset_item, data);
    }

    @Override
    protected void convert(QkBaseViewHolder helper, ClassifyBean.DataBean.CAT4Bean item) {
        // The list must hold only CAT4Bean items, or binding throws ClassCastException.
        bindItem(helper, item);
    }

    /**
     * The click listener is replaced on each bind, so the cid sent always belongs to the bean the
     * row shows now.
     */
    protected void bindItem(QkBaseViewHolder holder, ClassifyBean.DataBean.CAT4Bean bean){
        holder.setText(R.id.tv_reset_title, bean.getCname());
        holder.getView(R.id.tv_reset_now).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (listener != null) {
                    listener.onResetClick(bean.getCid());
                }
            }
        });
    }

    public void setResetClickListener(ResetClickListener listener){
        this.listener = listener;
    }

    public interface ResetClickListener {
        void onResetClick(long catId);
    }
}
