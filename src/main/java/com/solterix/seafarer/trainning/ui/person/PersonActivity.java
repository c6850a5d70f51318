/*
 * Profile screen that shows the stored avatar, name and phone and lets the user change the avatar,
 * name, city and school, open phone verification or password change, and log out. Each edit first
 * stores the chosen value in a field (userName, areaName, schoolName or headImageUrl) and then
 * sends the request. The presenter's answer comes back through showSubmitResult or
 * showUploadResult, which reads that field to update the row. SchoolPresenter loads the city and
 * school lists, which return through showCities and showSchools. initListener displays the values
 * that initData loads, so it depends on initData having run first.
 */
package com.solterix.seafarer.trainning.ui.person;

import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.solterix.seafarer.trainning.MyApplication;
import com.solterix.seafarer.trainning.R;
import com.solterix.seafarer.trainning.adapter.SchoolAdapter;
import com.solterix.seafarer.trainning.base.BaseFragmentActivity;
import com.solterix.seafarer.trainning.bean.CheckBean;
import com.solterix.seafarer.trainning.bean.OutBean;
import com.solterix.seafarer.trainning.bean.SchoolBean;
import com.solterix.seafarer.trainning.bean.WorkerBean;
import com.solterix.seafarer.trainning.ui.comfirm.ConfirmActivity;
import com.solterix.seafarer.trainning.ui.person.phone.CheckPhoneActivity;
import com.lzy.imagepicker.bean.ImageItem;
import com.lzy.imagepicker.ui.ImageGridActivity;
import com.lzy.imagepicker.view.CropImageView;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

import unnamed.AddressGroup;
import unnamed.AddressItem;
import unnamed.AddressPickerBuilder;
import unnamed.AddressSelectListener;
import unnamed.AppUtils;
import unnamed.CommonDialog;
import unnamed.PopupHelper;
import unnamed.GlideImageLoader;
import unnamed.ImageLoader;
import com.lzy.imagepicker.ImagePicker;
import unnamed.ProfilePresenter;
import unnamed.ProfileView;
import unnamed.PrefsStore;
import unnamed.RecyclerViewUtils;
import unnamed.SchoolPresenter;
import unnamed.SchoolView;
import unnamed.UserDataUtil;

/**
 * Profile screen that serves as the view for both presenters. Every edit request passes a tag to
 * submitData, and showSubmitResult(OutBean, String) switches on that tag to update the matching row.
 */
public class PersonActivity extends BaseFragmentActivity implements ProfileView,
        SchoolView {

    /**
     * Starts as the stored "headImage" value. After a pick it holds the local file path, and
     * showUploadResult stores that path rather than a server address.
     */
    private String headImageUrl = "";
    /**
     * Request codes for the picker launched from the avatar popup; onActivityResult handles both
     * in the same way.
     */
    public static final int REQUEST_PHOTO = 100;
    public static final int REQUEST_CAMERA = 101;

    /**
     * Sends every edit and the avatar upload; schoolAreaPresenter only loads the city and school
     * lists.
     */
    private ProfilePresenter userPresenter;
    /**
     * Rebuilt on each tap of the avatar row and kept here so the popup's own option clicks can
     * dismiss it.
     */
    private PopupHelper headPopup;
    /**
     * Logout confirmation dialog, created once; its button listeners are attached each time it is
     * shown.
     */
    private CommonDialog outDialog;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.iv_person_image)
    ImageView ivPersonImage;
    @BindView(R.id.tv_person_name)
    TextView tvPersonName;
    @BindView(R.id.tv_person_phone)
    TextView tvPersonPhone;
    @BindView(R.id.tv_person_area)
    TextView tvPersonArea;
    @BindView(R.id.tv_person_school)
    TextView tvPersonSchool;
    /**
     * Reused across opens; the "name" branch of showSubmitResult dismisses it once the change
     * succeeds.
     */
    private CommonDialog nameDialog;
    private SchoolPresenter schoolAreaPresenter;
    /**
     * Holds the stored name at start, then the latest submitted name, which is set before the
     * server answers.
     */
    private String userName = "";
    /**
     * Shown masked in the phone row but passed unmasked to ConfirmActivity.
     */
    private String telephone = "";
    /**
     * Replaced each time showSchools builds a new list.
     */
    private SchoolAdapter schoolAdapter;
    /**
     * Created in showSchools and dismissed only by the "school" branch of showSubmitResult, so the
     * list stays open while the request runs.
     */
    private PopupHelper schoolPopup;
    /**
     * Set when a city or school is picked and read back by the matching branch of
     * showSubmitResult.
     */
    private String areaName = "";
    private String schoolName = "";

    @Override
    protected int getLayoutId() {
        return R.layout.activity_persion;
    }

    /**
     * The click handlers and showSubmitResult use the presenters and dialogs created here.
     */
    @Override
    protected void initData() {
        userPresenter = new ProfilePresenter(this, this);
        schoolAreaPresenter = new SchoolPresenter(this, this);
        headImageUrl = PrefsStore.loadString(MyApplication.getContext(), "headImage");
        userName = PrefsStore.loadString(MyApplication.getContext(), "userName");
        telephone = PrefsStore.loadString(MyApplication.getContext(), "telephone");
        // The id array lists the title, content, cancel and confirm views that onViewClicked later
        // looks up through findViewById.
        outDialog = new CommonDialog(true, activity, R.layout.out_item,
                new int[]{R.id.ext_title, R.id.tv_content, R.id.center_cancel, R.id.center_ok});
        nameDialog = new CommonDialog(true, activity, R.layout.person_name_dialog,
                new int[]{R.id.tv_change_name, R.id.edit_change_name});
        // Configures the shared picker here so the settings are in place before ImageGridActivity
        // can be launched from the avatar popup.
        initImagePick();

    }

    /**
     * ImagePicker.getInstance() is shared, so these settings apply to every later picker launch in
     * the process until something changes them.
     */
    private void initImagePick() {
        ImagePicker imagePickerConfig = ImagePicker.getInstance();
        imagePickerConfig.setMultiMode(false);
        imagePickerConfig.setImageLoader(new GlideImageLoader());   //设置图片加载器
        imagePickerConfig.setShowCamera(true);                      //显示拍照按钮
        imagePickerConfig.setCrop(true);                            //允许裁剪
        imagePickerConfig.setSaveRectangle(true);                   //是否按矩形区域保存
        imagePickerConfig.setSelectLimit(1);                        //选中数量限制
        imagePickerConfig.setStyle(CropImageView.Style.RECTANGLE);  //裁剪框的形状
        imagePickerConfig.setFocusWidth(800);                       //裁剪框的宽度
        imagePickerConfig.setFocusHeight(800);                      //裁剪框的高度
        imagePickerConfig.setOutPutX(100);                          //保存文件的宽度
        // Output height, paired with the output width of 100 set above.
        imagePickerConfig.setOutPutY(100);
    }

    @Override
    protected void initView() {

    }

    @Override
    protected void initListener() {
        tvTitle.setText("个人信息");
        // headImageUrl may be a stored server value or, after an avatar change, a local file path;
        // the loader is given whichever it holds.
        ImageLoader.with(this).load(headImageUrl)
                .into(ivPersonImage);
        tvPersonName.setText(userName);
        // The phone row is only filled when a number is stored; otherwise the layout's own text
        // stays.
        if (!AppUtils.isEmpty(telephone)) {
            String maskedPhone = AppUtils.maskPhone(telephone);
            tvPersonPhone.setText(maskedPhone);
        }
    }


    /**
     * Every id listed here is wired in PersonActivity_ViewBinding to call this method, and each id
     * needs its own case below.
     */
    @OnClick({R.id.rl_person_header, R.id.rl_person_name, R.id.rl_person_phone,
            R.id.tv_person_out, R.id.rl_person_area, R.id.rl_person_word,
            R.id.rl_person_school, R.id.rl_left})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.rl_left:
                finish();
                break;
            case R.id.rl_person_header:
                showHeadPopup();
                break;
            case R.id.rl_person_name: {

                // The listener is set again on every open, but setOnClickListener replaces the
                // previous one, so repeated opens do not stack handlers.
                nameDialog.show();
                EditText nameEdit = nameDialog.findViewById(R.id.edit_change_name);
                TextView nameTv = nameDialog.findViewById(R.id.tv_change_name);
                nameTv.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Assigned before the request so the "name" branch of showSubmitResult shows and
                        // stores this same value.
                        userName = nameEdit.getText().toString().trim();
                        // A blank or all-space entry shows a prompt and sends nothing.
                        if (AppUtils.isEmpty(userName)) {
                            showToast("请输入昵称");
                            return;
                        }
                        try {
                            JSONObject jsonObject = new JSONObject();
                            jsonObject.put("username", userName);
                            String body = String.valueOf(jsonObject);
                            // The last argument is the tag returned to showSubmitResult(OutBean, String)
                            // and must match one of its cases.
                            userPresenter.submitData("https://api.example/hhj-api/vn1/user/modifyUname", body, "name");
                        } catch (JSONException e) {
                            // A JSON failure is only logged, and no request is sent.
                            e.printStackTrace();
                        }
                    }
                });
            }
            break;
            case R.id.rl_person_phone:
                // Request code 111; onActivityResult finishes this screen whenever result code 111
                // comes back.
                startActivityForResult(new Intent(this, CheckPhoneActivity.class), 111);
                break;
            case R.id.rl_person_area:
                // The list arrives asynchronously in showCities.
                schoolAreaPresenter.loadCities();
                break;
            case R.id.rl_person_word:
                // Passes the unmasked stored phone along with the "change" mode.
                ConfirmActivity.start(this, "change", telephone);
                break;
            case R.id.rl_person_school:
                // The list arrives asynchronously in showSchools.
                schoolAreaPresenter.loadSchools();
                break;
            case R.id.tv_person_out:
                if (outDialog != null) {
                    outDialog.show();
                    TextView cancelTv = outDialog.findViewById(R.id.center_cancel);
                    TextView sureTv = outDialog.findViewById(R.id.center_ok);
                    cancelTv.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            outDialog.dismiss();
                        }
                    });
                    sureTv.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            // Sends an empty body; the dialog stays open until the "out" branch of
                            // showSubmitResult dismisses it and closes the screen.
                            userPresenter.submitData("https://api.example/hhj-api/vn1/lout", "", "out");
                        }
                    });
                }
                break;
        }
    }

    /**
     * Inflates and builds a new popup on every call, full width and wrapping its content, with a
     * darkened background.
     */
    private void showHeadPopup() {
        View popView = LayoutInflater.from(this).inflate(R.layout.head_image_item, null);
        setPopOnClick(popView);
        PopupHelper.Builder builder = new PopupHelper.Builder(this)
                .setView(popView)
                .setOutsideTouchable(true)
                .setBgDarkAlpha(0.7f)
                .setAnimationStyle(R.style.mypopwindow_anim_style)
                .size(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        headPopup = builder.create();
        headPopup.showAtLocation(ivPersonImage, Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL, 0, 0);
    }

    /**
     * A single listener serves all three options and dispatches on the clicked view's id; the
     * album and camera options start the picker before dismissing the popup.
     */
    private void setPopOnClick(View popView) {
        View albumTv = popView.findViewById(R.id.tv_photo);
        View cameraTv = popView.findViewById(R.id.tv_camera);
        View cancelTv = popView.findViewById(R.id.tv_cancel);
        View.OnClickListener clickListener = new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(PersonActivity.this, ImageGridActivity.class);
                switch (v.getId()) {
                    case R.id.tv_photo:
                        startActivityForResult(intent, REQUEST_PHOTO);
                        headPopup.dismiss();
                        break;
                    case R.id.tv_camera:
                        // Starts the same picker activity as the album option; only this extra and
                        // the request code differ.
                        intent.putExtra("TAKE", true);
                        startActivityForResult(intent, REQUEST_CAMERA);
                        headPopup.dismiss();
                        break;
                    case R.id.tv_cancel:
                        headPopup.dismiss();
                        break;
                }
            }
        };
        albumTv.setOnClickListener(clickListener);
        cameraTv.setOnClickListener(clickListener);
        cancelTv.setOnClickListener(clickListener);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // This check runs before the request code is looked at, so result code 111 finishes the
        // screen whatever request it answers.
        if (resultCode == 111) {
            finish();
            return;
        }
        // 1004: the image picker returned the selected items
        if (resultCode == ImagePicker.RESULT_CODE_ITEMS) {
            if (data != null && requestCode == REQUEST_PHOTO || requestCode == REQUEST_CAMERA) {
                // The picker returns its selection as a serializable list under this key.
                ArrayList<ImageItem> images = (ArrayList<ImageItem>) data.getSerializableExtra("extra_result_items");
                // Only the first item is used, which matches the select limit of 1 set in
                // initImagePick.
                if (images.size() > 0) {
                    String filePath = images.get(0).path;
                    // Kept in the field so showUploadResult can store and show the same path once
                    // the upload answers.
                    headImageUrl = filePath;
                    File file = new File(headImageUrl);
                    List<File> files = new ArrayList<>();
                    files.add(file);
                    // The answer comes back in showUploadResult.
                    userPresenter.uploadAvatar(files);
                }

            }
        }

    }

    /**
     * The presenters bracket each request with these two calls, which show and hide the loading
     * indicator.
     */
    @Override
    public void onRequestStart() {
        showLoading();
    }

    @Override
    public void onRequestEnd() {
        hideLoading();
    }

    /**
     * The message from the presenter is shown as a toast without change.
     */
    @Override
    public void onResult(String data) {
        showToast(data);
    }

    /**
     * The tag is the last argument of the submitData call that started the request; an unknown tag
     * does nothing.
     */
    @Override
    public void showSubmitResult(OutBean data, String result) {
        switch (result) {
            // Clears the stored user data and closes the screen after dismissing the confirmation
            // dialog.
            case "out":
                showToast("退出成功");
                outDialog.dismiss();
                UserDataUtil.clearUserData();
                finish();
                break;
            case "name":
                // The row and the stored name are updated only while the dialog exists; otherwise
                // the success is ignored.
                if (nameDialog != null) {
                    nameDialog.dismiss();
                    tvPersonName.setText(userName);
                    PrefsStore.storeString(MyApplication.getContext(), "userName", userName);
                    showToast("昵称修改成功");
                }
                break;
            case "school":
                // schoolPopup must have been created by showSchools, which always happens before a
                // school can be submitted.
                schoolPopup.dismiss();
                tvPersonSchool.setText(schoolName);
                showToast("学校修改成功");
                break;
            case "city":
                // areaName was set in onAddressSelected just before this request was sent.
                tvPersonArea.setText(areaName);
                showToast("地区修改成功");
                break;
        }
    }

    @Override
    public void showUploadResult(CheckBean data) {
        // A non-empty data field counts as success; its value is not used otherwise.
        if (!AppUtils.isEmpty(data.getData())) {
            PrefsStore.storeString(this, "headImage", headImageUrl);
            ImageLoader.with(this).load(headImageUrl)
                    .into(ivPersonImage);
            showToast("头像设置成功");
        } else {
            // The stored avatar is left unchanged here, although the field still holds the picked
            // path.
            showToast("头像设置失败");
        }

    }


    @Override
    public void showCities(List<AddressItem> citys, List<AddressGroup> districts) {
        // Configures the shared picker builder again on each call with the latest lists;
        // cancelling does nothing.
        AddressPickerBuilder.getInstance()
                .setFragmentManager(getSupportFragmentManager())
                .setCancelable(false)
                .setStyle(null)
                .setAddressGroups(districts)
                .setAddressItems(citys)
                .setOnSelectListener(new AddressSelectListener() {
                    @Override
                    public void onCancel() {

                    }

                    @Override
                    public void onAddressSelected(int cityPosition, AddressItem city) {
                        // A null city is ignored and sends nothing.
                        if (city != null) {
                            areaName = city.getName();
                            try {
                                JSONObject jsonObject = new JSONObject();
                                // Only the city id is sent; the name kept in areaName is used to
                                // update the row once the server answers.
                                jsonObject.put("cityid", city.getId());
                                String body = String.valueOf(jsonObject);
                                userPresenter.submitData("https://api.example/hhj-api/vn1/user/updateDistrict", body, "city");
                            } catch (JSONException e) {
                                e.printStackTrace();
                            }
                        }

                    }
                })
                .show();

    }

    @Override
    public void showSchools(SchoolBean data) {
        // The school popup is full width and as tall as the screen.
        View popView = LayoutInflater.from(this).inflate(R.layout.school_select_item, null);
        setupSchoolList(popView, data.getData());
        PopupHelper.Builder builder = new PopupHelper.Builder(this)
                .setView(popView)
                .setOutsideTouchable(true)
                .setBgDarkAlpha(0.7f)
                .setAnimationStyle(R.style.mypopwindow_anim_style)
                .size(ViewGroup.LayoutParams.MATCH_PARENT, AppUtils.getScreenHeight(this));
        schoolPopup = builder.create();
        schoolPopup.showAtLocation(tvPersonSchool, Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL, 0, 0);
    }

    /**
     * The click handler reads the same list that backs the adapter, so a position maps straight to
     * its school entry.
     */
    private void setupSchoolList(View popView, List<SchoolBean.DataBean> data) {
        RecyclerView recyclerView = popView.findViewById(R.id.rec_sel_school);
        RecyclerViewUtils.setupLinearLayout(this, recyclerView, false);
        schoolAdapter = new SchoolAdapter(data);
        recyclerView.setAdapter(schoolAdapter);
        schoolAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // Set before the request so the "school" branch can show this name after the
                // server answers.
                schoolName = data.get(position).getName();
                JSONObject jsonObject = new JSONObject();
                try {
                    jsonObject.put("schoolid", data.get(position).getId());
                    String body = String.valueOf(jsonObject);
                    userPresenter.submitData("https://api.example/hhj-api/vn1/user/updateSchool", body, "school");
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
        });
    }

    /**
     * Required by SchoolView; this screen does nothing with company data.
     */
    @Override
    public void showCompanies(WorkerBean data) {

    }
}
