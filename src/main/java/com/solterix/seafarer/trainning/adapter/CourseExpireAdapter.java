/*
 * Shows each expired course as a course_expire_item row with its name on one line and, on the
 * other, its end date followed by a fixed expired label. The list library calls convert once for
 * each row it displays, passing the item at that position.
 */
package com.solterix.seafarer.trainning.adapter;

import android.support.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.solterix.seafarer.trainning.R;
import com.solterix.seafarer.trainning.bean.CourseBean;

import java.text.SimpleDateFormat;
import java.util.List;

import unnamed.AppUtils;

/**
 * Describe : 课程已过期的adapter
 */
public class CourseExpireAdapter extends BaseQuickAdapter<CourseBean.DataBean.ExpireBean, BaseViewHolder> {

    /**
     * The list is handed straight to the library, which keeps it as the adapter's data, and
     * course_expire_item is inflated for every row.
     */
    public CourseExpireAdapter(@Nullable List<CourseBean.DataBean.ExpireBean> data) {
        super(R.layout.course_expire_item, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, CourseBean.DataBean.ExpireBean bean) {
        helper.setText(R.id.tv_expire_title, bean.getName());
        // A new SimpleDateFormat is made for each row because SimpleDateFormat keeps mutable
        // state, so one shared instance would need care; the pattern cuts the end time to a day.
        helper.setText(R.id.tv_expire_time, AppUtils.formatTime(bean.getEndtime(), new SimpleDateFormat("yyyy-MM-dd")) + " 已过期");
    }
}
