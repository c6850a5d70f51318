/*
 * Edits an existing exam reminder or creates a new one. initView takes the reminder to edit from
 * TestNewsActivity's static selectedData, and initData fills the screen from it. The course comes
 * back through an EventBus SetTimeEvent after ClassifyActivity opens, the date comes from a
 * DatePickerDialog, and the place comes from a school list that DataPresenter loads and a popup
 * shows. On submit the values are sent as JSON through RemindPresenter. A successful request
 * clears TestNewsActivity's static remindList, so that screen reloads when it resumes, and this
 * screen closes.
 */
package com.solterix.seafarer.trainning.ui.person.testnews;

import android.app.DatePickerDialog;
import android.support.v7.widget.RecyclerView;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.DatePicker;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.solterix.seafarer.trainning.R;
import com.solterix.seafarer.trainning.adapter.SchoolAdapter;
import com.solterix.seafarer.trainning.base.BaseActivity;
import com.solterix.seafarer.trainning.bean.SchoolBean;
import com.solterix.seafarer.trainning.bean.TestTimeBean;
import com.solterix.seafarer.trainning.bean.WorkerBean;
import com.solterix.seafarer.trainning.ui.classify.ClassifyActivity;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.List;

import org.greenrobot.eventbus.ThreadMode;
import org.json.JSONException;
import org.json.JSONObject;

import org.greenrobot.eventbus.EventBus;
import unnamed.AppUtils;
import unnamed.AddressGroup;
import unnamed.AddressItem;
import unnamed.DataPresenter;
import unnamed.PopupHelper;
import unnamed.RecyclerViewUtils;
import unnamed.RemindPresenter;
import unnamed.RemindView;
import unnamed.SchoolView;
import unnamed.SetTimeEvent;
import org.greenrobot.eventbus.Subscribe;

/**
 * 功  能 : 考试提醒编辑
 */
public class SettingTimeActivity extends BaseActivity implements RemindView, SchoolView {

    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.tv_test_course)//课程
            TextView tvTestCourse;
    @BindView(R.id.tv_test_set_time)//时间
            TextView tvTestTime;
    @BindView(R.id.tv_test_address)//地点
            TextView tvTestAddress;

    /**
     * Zero-padded month and day of the picked date, written only inside onDateSet to build
     * endTimeText.
     */
    private String monthText;   //月份文字
    private String dayText;     //天数文字

    /**
     * Zero means no course or place has been chosen. Submit validation checks only the names,
     * never these ids.
     */
    private long courseId = 0;      //分类id
    private String courseName = ""; //分类名称
    private long placeId = 0;       //地点id
    private String placeName = "";  //地点名称

    /**
     * Date as a "yyyy-MM-dd" string. It is turned into the millisecond endTime only at submit, so
     * this string is the single source of the date.
     */
    private String endTimeText;                 //选中的结束时间字符串
    private long endTime = 0;                   //结束时间
    /**
     * Stays zero when creating. It is nonzero only when editing, which decides whether an "id" key
     * goes into the posted JSON.
     */
    private long remindId = 0;                  //当前提醒id
    /**
     * Holds one of two fixed titles, chosen in initData by edit or create mode. It is also passed
     * as the last argument of postRemind.
     */
    private String titleText = "";              //标题文字

    /**
     * A null value means create mode. Every branch in initData depends on it.
     */
    private TestTimeBean.DataBean editingData;  //编辑考试提醒数据

    private RemindPresenter remindPresenter;
    private SchoolAdapter schoolAdapter;
    private DataPresenter schoolPresenter;
    private PopupHelper schoolPopup;

    @Override
    public int getLayoutId() {
        return R.layout.activity_setting_time;
    }

    @Override
    public void initView() {
        // Registers so that onSetTimeEvent receives SetTimeEvent posts on the main thread, which
        // is how a course choice reaches this screen.
        EventBus.getDefault().register(this);
        schoolPresenter = new DataPresenter(this, this);
        remindPresenter = new RemindPresenter(this, this);
        // Read once here. TestNewsActivity sets this value just before opening this screen for an
        // edit and clears it in its onResume, so a later "add" opens in create mode.
        editingData = TestNewsActivity.selectedData;
    }

    @Override
    public void initListener() {

    }

    @Override
    public void initData() {
        // Edit mode fills every field from the existing reminder, so a submit with no changes
        // re-sends the same course, place and date. The end time is formatted with the same
        // "yyyy-MM-dd" pattern that stringToMillis parses at submit, so the date round-trips.
        if (editingData != null) {
            remindId = editingData.getId();
            courseId = editingData.getCatid();
            placeId = editingData.getPlaceId();
            courseName = editingData.getCategory().getCname();
            endTimeText = AppUtils.formatTime(editingData.getEndtime(), new SimpleDateFormat("yyyy-MM-dd"));
            placeName = editingData.getPlaceName();
            tvTestCourse.setText(courseName);
            tvTestTime.setText(endTimeText);
            tvTestAddress.setText(placeName);
            titleText = "修改考试提醒";
        } else {
            titleText = "设置考试提醒";
        }
        tvTitle.setText(titleText);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onSetTimeEvent(SetTimeEvent event) {
        courseId = event.getCourseId();
        courseName = event.getCourseName();
        // The event can arrive when the views are not bound, for example after unbind has nulled
        // the fields. In that case only the stored values change.
        if (tvTestCourse != null) {
            tvTestCourse.setText(courseName);
        }
    }

    /**
     * 点击事件
     */
    @OnClick({R.id.rl_left, R.id.arl_select_course, R.id.arl_select_time, R.id.arl_select_address, R.id.tv_test_set_ok})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.rl_left:
                finish();
                break;
            case R.id.arl_select_course:
                // The chosen course does not come back as an activity result. It comes back as a
                // SetTimeEvent, handled by onSetTimeEvent.
                navigateToWithData(ClassifyActivity.class, "设置");
                break;
            case R.id.arl_select_time:
                showDatePicker();
                break;
            case R.id.arl_select_address:
                // Loading is asynchronous. The popup opens later, in showSchools, once the
                // presenter delivers the list.
                schoolPresenter.loadSchools(this);
                break;
            case R.id.tv_test_set_ok:
                // Fields are checked in the order course, date, place. The first empty one shows
                // its own toast and stops the submit, so nothing is posted.
                if (AppUtils.isEmpty(courseName)) {
                    showToast("请设置考试科目");
                    return;
                } else if (AppUtils.isEmpty(endTimeText)) {
                    showToast("请设置考试时间");
                    return;
                } else if (AppUtils.isEmpty(placeName)) {
                    showToast("请设置考试地点");
                    return;
                }
                // Parses the picked date back to milliseconds using the same pattern in which it
                // was built.
                endTime = AppUtils.stringToMillis(endTimeText, "yyyy-MM-dd");
                JSONObject jsonObject = new JSONObject();
                try {
                    jsonObject.put("catid", courseId);
                    // Only edits send an id. A new reminder's JSON carries only catid, placeId and
                    // endtime.
                    if (remindId != 0)
                        jsonObject.put("id", remindId);
                    jsonObject.put("placeId", placeId);
                    jsonObject.put("endtime", endTime);
                    String jsonStr = String.valueOf(jsonObject);
                    remindPresenter.postRemind(this, "https://www.app-host.example/hhj-api/vn1/remindExam/iou", jsonStr, titleText);
                } catch (JSONException e) {
                    e.printStackTrace();
                }
                break;
        }
    }

    /**
     * 展示学校列表弹窗
     */
    private void showSchoolPopup(final List<SchoolBean.DataBean> list) {
        // Each load inflates a new view and builds a new adapter and popup, replacing the ones
        // from any earlier load.
        View view = LayoutInflater.from(this).inflate(R.layout.school_select_item, null);
        initSchoolList(view, list);
        schoolPopup = new PopupHelper.Builder(this)
                .setView(view)
                .enableBackgroundDark(true)
                .setBgDarkAlpha(0.7f)
                .setAnimationStyle(R.style.mypopwindow_anim_style)
                .size(ViewGroup.LayoutParams.MATCH_PARENT, 1031)
                .create()
                .showAtLocation(tvTestAddress, Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL, 0, 0);
    }

    /**
     * 学校列表View
     * 初始化LIst
     */
    private void initSchoolList(View schoolView, final List<SchoolBean.DataBean> list) {
        RecyclerView recSelSchool = schoolView.findViewById(R.id.rec_sel_school);
        RecyclerViewUtils.setupLinearLayout(this, recSelSchool, false);
        schoolAdapter = new SchoolAdapter(list);
        recSelSchool.setAdapter(schoolAdapter);
        schoolAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter baseQuickAdapter, View view, int position) {
                // The position indexes the same list that was given to the adapter, so the name
                // and id always come from one school.
                placeName = list.get(position).getName();
                tvTestAddress.setText(placeName);
                placeId = list.get(position).getId();
                // schoolPopup is assigned only after initSchoolList returns, but a click can
                // happen only once the popup is showing, so the field is set by then.
                schoolPopup.dismiss();
            }
        });
    }

    /**
     * 显示时间选择器
     */
    private void showDatePicker() {
        // The dialog opens on today's date.
        Calendar cal = Calendar.getInstance();
        new DatePickerDialog(this, new DatePickerDialog.OnDateSetListener() {
            @Override
            public void onDateSet(DatePicker datePicker, int year, int month, int day) {
                // DatePicker months are zero-based, so one is added before padding. For example,
                // month index 2 and day 5 become "03" and "05", which matches the "yyyy-MM-dd"
                // pattern used at submit.
                if (month + 1 <= 9) {
                    monthText = "0" + (month + 1);
                } else {
                    monthText = String.valueOf(month + 1);
                }
                if (day <= 9) {
                    dayText = "0" + day;
                } else {
                    dayText = String.valueOf(day);
                }
                endTimeText = String.valueOf(year) + '-' + monthText + '-' + dayText;
                tvTestTime.setText(endTimeText);
            }
        }, cal.get(Calendar.YEAR), cal.get(Calendar.MONTH), cal.get(Calendar.DAY_OF_MONTH)).show();
    }

    @Override
    public void showCompanies(WorkerBean bean) {
    }

    @Override
    public void showCities(List<AddressItem> cities, List<AddressGroup> addressGroupList) {
    }

    @Override
    public void showSchools(SchoolBean bean) {
        showSchoolPopup(bean.getData());
    }

    @Override
    public void showRemindList(TestTimeBean bean) {

    }

    @Override
    public void onRequestSuccess(String requestCode, String flag) {
        showToast(flag + "成功");
        // Emptying the shared list makes TestNewsActivity.onResume see a size of zero and fetch
        // the list again, so the edit shows up there.
        TestNewsActivity.remindList.clear();
        finish();
    }

    @Override
    public void onRequestStart() {
        showLoading();
    }

    @Override
    public void onRequestEnd() {
        hideLoading();
    }

    @Override
    public void onResult(String msg) {

    }

    @Override
    public void onMessage(String msg, String requestCode, boolean success) {

    }

}
