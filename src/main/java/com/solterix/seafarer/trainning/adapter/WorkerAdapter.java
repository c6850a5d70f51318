/*
 * Shows each worker entry's name in the shared work_item layout, filling the same tv_work view as
 * SchoolAdapter.
 */
package com.solterix.seafarer.trainning.adapter;

import android.support.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.solterix.seafarer.trainning.R;
import com.solterix.seafarer.trainning.bean.WorkerBean;
import com.solterix.seafarer.trainning.widget.QkBaseViewHolder;

import java.util.List;

public class WorkerAdapter extends BaseQuickAdapter<WorkerBean.DataBean, QkBaseViewHolder> {
    @Override
    protected void convert(QkBaseViewHolder helper, WorkerBean.DataBean bean) {
        bindWorker(helper, bean);
    }

    public WorkerAdapter(@Nullable List data) {
        super(R.layout.work_item, data);

    }

    //绑定数据
    protected void bindWorker(QkBaseViewHolder helper, WorkerBean.DataBean bean) {
        helper.setText(R.id.tv_work, bean.getName());

    }
}
