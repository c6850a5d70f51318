/*
 * Lists saved report entries as numbered rows, each showing getCj with "分", then getYTime and
 * getTime.
 */
package com.solterix.seafarer.trainning.adapter;

import android.support.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.solterix.seafarer.trainning.R;
import com.solterix.seafarer.trainning.bean.DBReportBean;
import com.solterix.seafarer.trainning.widget.QkBaseViewHolder;

import java.util.List;

public class ReportAdapter extends BaseQuickAdapter<DBReportBean, QkBaseViewHolder> {
    @Override
    protected void convert(QkBaseViewHolder helper, DBReportBean bean) {
        bindReport(helper, bean);
    }

    public ReportAdapter(@Nullable List data) {
        super(R.layout.report_item, data);

    }

    //绑定数据
    protected void bindReport(QkBaseViewHolder helper, DBReportBean bean) {
        // Numbering is the adapter position plus one, so the first row reads "1.".
        helper.setText(R.id.tv_report_pai, (helper.getAdapterPosition() + 1) + ".");
        helper.setText(R.id.tv_report_cj, bean.getCj() + "分");
        helper.setText(R.id.tv_report_ys_time, bean.getYTime());
        helper.setText(R.id.tv_report_time, bean.getTime());


    }
}
