/*
 * Shows each school's name in the shared work_item layout, filling the same tv_work view as
 * WorkerAdapter.
 */
package com.solterix.seafarer.trainning.adapter;

import android.support.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.solterix.seafarer.trainning.R;
import com.solterix.seafarer.trainning.bean.SchoolBean;
import com.solterix.seafarer.trainning.widget.QkBaseViewHolder;

import java.util.List;

public class SchoolAdapter extends BaseQuickAdapter<SchoolBean.DataBean, QkBaseViewHolder> {
    @Override
    protected void convert(QkBaseViewHolder helper, SchoolBean.DataBean bean) {
        bindSchool(helper, bean);
    }

    public SchoolAdapter(@Nullable List data) {
        super(R.layout.work_item, data);

    }

    //绑定数据
    protected void bindSchool(QkBaseViewHolder helper, SchoolBean.DataBean bean) {
        helper.setText(R.id.tv_work, bean.getName());

    }
}
