/*
 * Lets a user change a password or reset a forgotten one on one screen, with the mode taken from
 * the "tag" extra that start passes along with a phone number. initView reads the extras. initData
 * sets the title, hides the old-password row in "forget" mode and locks the phone field to the
 * passed number. The submit button checks the fields in order, then hands a JSON body to
 * PasswordPresenter, which answers through the PasswordView callbacks. A "success" message sets
 * result code 120 and closes the screen, and an error shows a message chosen by the same tag.
 */
package com.solterix.seafarer.trainning.ui.comfirm;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.solterix.seafarer.trainning.R;
import com.solterix.seafarer.trainning.base.BaseActivity;
import com.solterix.seafarer.trainning.bean.OutBean;
import com.zhy.autolayout.AutoLinearLayout;

import org.json.JSONException;
import org.json.JSONObject;

import unnamed.AppUtils;
import unnamed.PasswordPresenter;
import unnamed.PasswordView;

/**
 * 修改或找回密码的界面
 */
public class ConfirmActivity extends BaseActivity implements PasswordView {

    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.edit_suc_word)
    EditText editSucWord;
    @BindView(R.id.edit_con_word)
    EditText editConWord;
    @BindView(R.id.edit_suc_phone)
    EditText editSucPhone;
    @BindView(R.id.al_pass_phone)
    AutoLinearLayout alPassPhone;
    @BindView(R.id.edit_suc_old)
    EditText editSucOld;
    @BindView(R.id.al_pass_old)
    AutoLinearLayout alPassOld;
    /**
     * Both default to "" but initView overwrites them with the extras, which are null when absent;
     * a null tag makes the String switches in initData, onViewClicked and onError throw
     * NullPointerException.
     */
    private String tag = "";
    private String phone = "";

    private PasswordPresenter presenter;

    /**
     * Uses request code 0, so the caller's onActivityResult receives the 120 result set on
     * success.
     */
    public static void start(Activity activity, String tag, String phone) {
        Intent intent = new Intent(activity, ConfirmActivity.class);
        intent.putExtra("tag", tag);
        intent.putExtra("phone", phone);
        activity.startActivityForResult(intent, 0);
    }

    @Override
    protected void initView() {
        tag = getIntent().getStringExtra("tag");
        phone = getIntent().getStringExtra("phone");
    }

    @Override
    public void initListener() {
    }

    @Override
    public void initData() {
        // A tag other than "change" or "forget" keeps the layout's title and the old-password row,
        // and later makes the submit button do nothing.
        switch (tag) {
            case "change":
                tvTitle.setText("修改密码");
                break;
            case "forget":
                tvTitle.setText("忘记密码");
                alPassOld.setVisibility(View.GONE);
                break;
        }
        // The phone field is read-only and prefilled, so submitForgetPassword sends the number
        // passed to start; an empty number stops it at the first check.
        editSucPhone.setEnabled(false);
        editSucPhone.setText(phone);
        presenter = new PasswordPresenter(this, this);
    }

    @OnClick({R.id.rl_left, R.id.tv_suc})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.rl_left:
                finish();
                break;
            case R.id.tv_suc:
                switch (tag) {
                    case "change":
                        submitChangePassword();
                        break;
                    case "forget":
                        submitForgetPassword();
                        break;
                }
                break;
        }
    }

    /**
     * Checks stop at the first failure and show its toast, so one tap gives one message; e.g. an
     * empty old password with mismatched new ones shows only the old-password prompt. Values are
     * trimmed first, so a field of spaces counts as empty.
     */
    private void submitChangePassword() {
        String originalPassword = editSucOld.getText().toString().trim();
        String newPassword = editSucWord.getText().toString().trim();
        String confirmPassword = editConWord.getText().toString().trim();

        // 验证原始密码
        if (AppUtils.isEmpty(originalPassword)) {
            showToast("请输入原密码");
            return;
        }

        // 验证新密码
        if (AppUtils.isEmpty(newPassword)) {
            showToast("请输入新密码");
            return;
        }

        // 验证确认密码
        if (AppUtils.isEmpty(confirmPassword)) {
            showToast("请确认新密码");
            return;
        }

        // 验证新密码和确认密码是否一致
        if (!newPassword.equals(confirmPassword)) {
            showToast("新密码输入不一致");
            return;
        }

        // 提交修改
        JSONObject params = new JSONObject();
        try {
            params.put("oldpass", originalPassword);
            params.put("password", newPassword);
            params.put("repassword", confirmPassword);

            // String.valueOf calls JSONObject.toString, giving a compact JSON object with the
            // three keys.
            String body = String.valueOf(params);
            presenter.changePassword(body);
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    /**
     * Same order of checks as submitChangePassword, but it sends the telephone instead of the old
     * password and calls forgetPassword.
     */
    private void submitForgetPassword() {
        String phoneNumber = editSucPhone.getText().toString().trim();
        String newPassword = editSucWord.getText().toString().trim();
        String confirmPassword = editConWord.getText().toString().trim();

        // 验证手机号码
        if (AppUtils.isEmpty(phoneNumber)) {
            showToast("请输入手机号");
            return;
        }

        // 验证新密码
        if (AppUtils.isEmpty(newPassword)) {
            showToast("请输入密码");
            return;
        }

        // 验证确认密码
        if (AppUtils.isEmpty(confirmPassword)) {
            showToast("请确认密码");
            return;
        }

        // 验证新密码和确认密码是否一致
        if (!newPassword.equals(confirmPassword)) {
            showToast("密码输入不一致");
            return;
        }

        // 提交修改
        JSONObject params = new JSONObject();
        try {
            params.put("telephone", phoneNumber);
            params.put("password", newPassword);
            params.put("repassword", confirmPassword);

            String body = String.valueOf(params);
            presenter.forgetPassword(body);
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onPasswordChanged(OutBean bean) {
        // A message other than "success" leaves the screen open with no toast.
        if (bean.getMsg().equals("success")) {
            showToast("密码修改成功");
            setResult(120);
            finish();
        }
    }

    @Override
    public void onPasswordSet(OutBean bean) {
        if (bean.getMsg().equals("success")) {
            showToast("密码设置成功");
            setResult(120);
            finish();
        }
    }

    @Override
    public void showProgress() {
        showLoading();
    }

    @Override
    public void hideProgress() {
        hideLoading();
    }

    /**
     * The server message is ignored; the toast depends only on the mode, pointing at the old
     * password for "change" and the phone number for "forget".
     */
    @Override
    public void onError(String message) {
        switch (tag) {
            case "change":
                showToast("密码修改失败，请检查原密码是否正确");
                break;
            case "forget":
                showToast("密码找回失败，请检查手机号是否正确");
                break;
        }
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_confirm;
    }
}
