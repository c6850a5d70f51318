/*
 * Binds each unexpired course row with its title, remaining-time text, start and end dates, and a
 * download button. The button's look depends on whether DownCourseRepository already holds the
 * course's catid. The row's start, download and reset buttons forward clicks to the one
 * NoExpiredListener set through setOnNoExpiredListener; with none set, clicks do nothing. The
 * start and download callbacks pass the download button's current label as the state, so the
 * listener tells the two download states apart by that text.
 */
package com.solterix.seafarer.trainning.adapter;

import android.support.annotation.Nullable;
import android.view.View;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.solterix.seafarer.trainning.R;
import com.solterix.seafarer.trainning.bean.CourseBean;
import com.solterix.seafarer.trainning.view.CompletedView;
import com.solterix.seafarer.trainning.widget.QkBaseViewHolder;

import java.text.SimpleDateFormat;
import java.util.List;

import unnamed.AppUtils;
import unnamed.DownCourseRepository;
import unnamed.UserDataUtil;

/**
 * Describe : 课程未过期的adapter
 */
public class CourseNoExpireAdapter extends BaseQuickAdapter<CourseBean.DataBean.NotexpiredBean, QkBaseViewHolder> {

    /**
     * Shared by every row and read at click time, so a listener set after the list is bound still
     * receives clicks.
     */
    public NoExpiredListener listener;

    public CourseNoExpireAdapter(@Nullable List data) {
        super(R.layout.course_noexpire_item, data);
    }

    /**
     * The list must hold only NotexpiredBean items and the holder must be a QkBaseViewHolder, or
     * binding throws ClassCastException.
     */
    @Override
    protected void convert(QkBaseViewHolder helper, CourseBean.DataBean.NotexpiredBean item) {
        bindItem(helper, item);

    }

    /**
     * Each branch below sets text, color and background, so a recycled row does not keep the other
     * state's label or colors.
     */
    protected void bindItem(QkBaseViewHolder holder, CourseBean.DataBean.NotexpiredBean bean){
        CompletedView completedView = (CompletedView) holder.getView(R.id.xc_round);
        holder.setText(R.id.tv_no_expire_title, bean.getName());
        // The remaining time is computed against System.currentTimeMillis at bind time, so it only
        // changes when the row is bound again.
        holder.setText(R.id.tv_no_expire_surplus_time, UserDataUtil.daysUntil(bean.getEndtime(),System.currentTimeMillis()) );
        // A new year-month-day formatter is built on each call for both the start and the end
        // date.
        holder.setText(R.id.tv_no_expire_startTime,AppUtils.formatTime(bean.getStarttime(),new SimpleDateFormat("yyyy-MM-dd")));
        holder.setText(R.id.tv_no_expire_overTime,AppUtils.formatTime(bean.getEndtime(),new SimpleDateFormat("yyyy-MM-dd")));
        TextView tvDown = (TextView) holder.getView(R.id.tv_down);
        // The download state is looked up by catid on every bind rather than stored on the bean.
        if (DownCourseRepository.hasCourse(bean.getCatid())){
            completedView.setProgress(0);
            tvDown.setText("下载完成");
            tvDown.setTextColor(mContext.getResources().getColor(R.color.color_999));
            tvDown.setBackgroundResource(R.drawable.round_gray);
            tvDown.setClickable(false);
        }else {
            tvDown.setText("立即下载");
            tvDown.setTextColor(mContext.getResources().getColor(R.color.color_blue));
            tvDown.setBackgroundResource(R.drawable.round_blue);
            completedView.setTextWithColor("暂未下载",R.color.color_black);
        }

        // The bean's name and catid are captured from this bind; binding the view again replaces
        // all three listeners.
        holder.getView(R.id.tv_start).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (listener != null){
                    listener.onStart(tvDown.getText().toString(),bean.getName(),bean.getCatid());
                }
            }
        });
        holder.getView(R.id.tv_down).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (listener != null){
                    listener.onDownload(tvDown.getText().toString(),bean.getCatid());
                }
            }
        });
        holder.getView(R.id.tv_reset).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (listener != null){
                    listener.onReset(bean.getCatid(),bean.getName());
                }
            }
        });
    }

    public void setOnNoExpiredListener(NoExpiredListener listener){
        this.listener = listener;
    }

    public interface NoExpiredListener{
        void onStart(String state, String name, long catId);

        void onDownload(String state, long catId);

        void onReset(long catId,String name);
    }
}
