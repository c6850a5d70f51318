/*
 * Lists the user's exam reminders and lets them add, edit or delete one. The list data lives in
 * the static remindList, which is shared with SettingTimeActivity, and the static selectedData
 * passes the reminder to edit. onResume fetches from the server only when the list is empty and
 * otherwise just redraws. A successful request here clears the list and fetches again. The adapter
 * wraps the same list object, so appending to or clearing it changes what is shown once
 * notifyDataSetChanged runs.
 */
package com.solterix.seafarer.trainning.ui.person.testnews;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.solterix.seafarer.trainning.R;
import com.solterix.seafarer.trainning.adapter.TestTimeAdapter;
import com.solterix.seafarer.trainning.base.BaseActivity;
import com.solterix.seafarer.trainning.bean.SchoolBean;
import com.solterix.seafarer.trainning.bean.TestTimeBean;
import com.solterix.seafarer.trainning.bean.WorkerBean;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

import unnamed.CommonDialog;
import unnamed.AddressGroup;
import unnamed.AddressItem;
import unnamed.DataPresenter;
import unnamed.RecyclerViewUtils;
import unnamed.RemindPresenter;
import unnamed.RemindView;
import unnamed.SchoolView;

/**
 * 功  能 : 考试提醒
 */
public class TestNewsActivity extends BaseActivity implements RemindView, SchoolView {

    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.rec_classify)//提醒列表
            RecyclerView recClassify;

    /**
     * Never reassigned, only cleared and appended, so the adapter's reference to it stays valid.
     * SettingTimeActivity clears it after a save to force a reload.
     */
    public static List<TestTimeBean.DataBean> remindList = new ArrayList<>();
    private TestTimeAdapter remindAdapter;
    /**
     * Set just before the edit screen opens and cleared in onResume. A non-null value tells
     * SettingTimeActivity to open in edit mode.
     */
    public static TestTimeBean.DataBean selectedData; //选中的考试提醒数据
    private CommonDialog deleteDialog;
    private RemindPresenter remindPresenter;
    private DataPresenter listPresenter;

    @Override
    public int getLayoutId() {
        return R.layout.activity_test_news;
    }

    @Override
    public void initView() {
        tvTitle.setText("考试提醒");
        listPresenter = new DataPresenter(this, this);
        remindPresenter = new RemindPresenter(this, this);
        RecyclerViewUtils.setupLinearLayout(this, recClassify, false);

        // One dialog is reused for every delete. Its views are looked up by these ids each time it
        // is shown.
        deleteDialog = new CommonDialog(true, this, R.layout.out_item, new int[]{R.id.ext_title,
                R.id.tv_content, R.id.center_cancel, R.id.center_ok});
    }

    @Override
    public void initListener() {

    }

    @Override
    public void initData() {
        remindAdapter = new TestTimeAdapter(remindList);
        remindAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter baseQuickAdapter, View view, final int position) {
                switch (view.getId()) {
                    case R.id.tv_change_test:
                        // Must be set before navigation, because SettingTimeActivity reads it in
                        // initView.
                        selectedData = remindList.get(position);
                        navigateTo(SettingTimeActivity.class);
                        break;
                    case R.id.tv_del_test:
                        // The title, message and both listeners are set again each time the dialog
                        // is shown. This replaces the previous listeners, so OK always deletes the
                        // row that was tapped last.
                        if (deleteDialog != null) {
                            deleteDialog.show();
                            TextView tvDialogTitle = deleteDialog.findViewById(R.id.ext_title);
                            tvDialogTitle.setText("删除考试提醒");
                            TextView tvContent = deleteDialog.findViewById(R.id.tv_content);
                            // The message shows the parent category name and the category name,
                            // joined with a dash.
                            tvContent.setText("确定删除（" + remindList.get(position).getCategory().getParentCategory().getCname() + "-"
                                    + remindList.get(position).getCategory().getCname() + "）提醒吗");
                            TextView cancel = deleteDialog.findViewById(R.id.center_cancel);
                            TextView ok = deleteDialog.findViewById(R.id.center_ok);
                            cancel.setOnClickListener(new View.OnClickListener() {
                                @Override
                                public void onClick(View view) {
                                    deleteDialog.dismiss();
                                }
                            });
                            ok.setOnClickListener(new View.OnClickListener() {
                                @Override
                                public void onClick(View view) {
                                    JSONObject jsonObject = new JSONObject();
                                    try {
                                        // The position is captured when the row is tapped and read
                                        // from remindList only when OK is pressed.
                                        jsonObject.put("id", remindList.get(position).getId());
                                        String jsonStr = String.valueOf(jsonObject);
                                        remindPresenter.postRemind(TestNewsActivity.this, "https://www.app-host.example/hhj-api/vn1/remindExam/del", jsonStr, "考试提醒删除");
                                    } catch (JSONException e) {
                                        e.printStackTrace();
                                    }
                                }
                            });
                        }
                        break;
                }
            }
        });
        recClassify.setAdapter(remindAdapter);
    }

    @Override
    public void onResume() {
        super.onResume();
        // Reset on every return, so the add button never opens an edit of an earlier reminder.
        selectedData = null;
        // An empty list, whether on first show or after SettingTimeActivity cleared it, triggers a
        // fetch. Otherwise the existing items are only redrawn.
        if (remindList.size()== 0)
        listPresenter.loadTestTimes(TestNewsActivity.this);
        else
            remindAdapter.notifyDataSetChanged();
    }

    @OnClick({R.id.rl_left, R.id.tv_test_add})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.rl_left:
                finish();
                break;
            case R.id.tv_test_add:
                navigateTo(SettingTimeActivity.class);
                break;
        }
    }

    @Override
    public void showRemindList(TestTimeBean bean) {
        // Appends rather than replaces. Duplicates are avoided only because each fetch here is
        // preceded by clearing the list, or by finding it empty.
        remindList.addAll(bean.getData());
        remindAdapter.notifyDataSetChanged();
    }

    @Override
    public void showCompanies(WorkerBean bean) {
    }

    @Override
    public void showCities(List<AddressItem> cities, List<AddressGroup> addressGroupList) {
    }

    @Override
    public void showSchools(SchoolBean bean) {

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
    public void onRequestSuccess(String requestCode, String flag) {
        // The only request made from this screen through remindPresenter is the delete, so success
        // reloads the list and closes the dialog.
        remindList.clear();
        listPresenter.loadTestTimes(this);
        if (deleteDialog != null) {
            deleteDialog.dismiss();
        }
    }

    @Override
    public void onResult(String msg) {

    }

    @Override
    public void onMessage(String msg, String requestCode, boolean success) {

    }
}
