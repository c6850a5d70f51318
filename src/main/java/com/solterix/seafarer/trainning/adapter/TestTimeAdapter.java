/*
 * Shows exam rows with a parent-and-child category title, the end time formatted as a date and a
 * place name. It also registers the change and delete buttons as child clicks.
 */
package com.solterix.seafarer.trainning.adapter;

import android.support.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.solterix.seafarer.trainning.R;
import com.solterix.seafarer.trainning.bean.TestTimeBean;

import java.text.SimpleDateFormat;
import java.util.List;

import unnamed.AppUtils;

/**
 * 考试时间与地点
 */
public class TestTimeAdapter extends BaseQuickAdapter<TestTimeBean.DataBean, BaseViewHolder> {
    public TestTimeAdapter(@Nullable List<TestTimeBean.DataBean> data) {
        super(R.layout.test_time_item, data);
    }

    @Override
    public void convert(BaseViewHolder helper, TestTimeBean.DataBean item) {
        bindTestTimeItem(helper, item);

    }

    protected void bindTestTimeItem(BaseViewHolder helper, TestTimeBean.DataBean item) {
        helper.setText(R.id.tv_test_item_title, item.getCategory().getParentCategory().getCname() + "-" + item.getCategory().getCname());
        helper.setText(R.id.tv_test_item_time, "考试时间：" + AppUtils.formatTime(item.getEndtime(), new SimpleDateFormat("yyyy-MM-dd")));
        helper.setText(R.id.tv_test_item_address, "考试地点：" + item.getPlaceName());
        // These register child clicks with the library, so taps reach the adapter's item-child
        // click listener with the view and position, not a listener in this class.
        helper.addOnClickListener(R.id.tv_change_test);
        helper.addOnClickListener(R.id.tv_del_test);
    }
}
