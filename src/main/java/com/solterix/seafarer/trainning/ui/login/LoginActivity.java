/*
 * Runs the phone-and-password login screen: initData sets the title and creates the presenter, the
 * click handler reads and checks the two inputs, and login() packs them with the device id into a
 * JSON string for the presenter. The presenter reports back through the LoginView callbacks. Those
 * callbacks show or hide a loading indicator, close the screen on success, or show a toast on
 * error. The device id is cached in a static field on MyApplication.
 */
package com.solterix.seafarer.trainning.ui.login;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.solterix.seafarer.trainning.MyApplication;
import com.solterix.seafarer.trainning.R;
import com.solterix.seafarer.trainning.base.BaseActivity;
import com.solterix.seafarer.trainning.bean.LoginBean;
import com.solterix.seafarer.trainning.ui.forget.ForgetActivity;
import com.solterix.seafarer.trainning.ui.regist.select.WebAgreeActivity;

import org.json.JSONException;
import org.json.JSONObject;

import unnamed.AppUtils;
import unnamed.DeviceUtils;
import unnamed.LoginPresenter;
import unnamed.LoginView;

public class LoginActivity extends BaseActivity implements LoginView {

    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.edit_phone)
    EditText editPhone;
    @BindView(R.id.edit_word)
    EditText editWord;
    @BindView(R.id.tv_login)
    TextView tvLogin;
    @BindView(R.id.tv_forget)
    TextView tvForget;
    @BindView(R.id.tv_register)
    TextView tvRegister;
    /**
     * Refilled from the inputs on every login click. The input is trimmed, so a field holding only
     * spaces counts as empty.
     */
    private String phone = "";
    private String password = "";
    private LoginPresenter presenter;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_main;
    }

    @Override
    protected void initView() {
    }

    @Override
    public void initData() {
        tvTitle.setText("登录");
        // login() calls this presenter, so initData must have run before the first login click.
        presenter = new LoginPresenter(this, this);
    }

    @Override
    public void initListener() {
    }


    @OnClick({R.id.rl_left, R.id.tv_forget, R.id.tv_login, R.id.tv_register})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_register:
                openRegister();
                break;
            case R.id.tv_forget:
                navigateTo(ForgetActivity.class);
                break;
            case R.id.tv_login:
                // Both values are trimmed before the empty checks. For example, " 138 " is sent as
                // "138".
                phone = editPhone.getText().toString().trim();
                password = editWord.getText().toString().trim();

                // The device id is fetched and cached before the input checks, so even an attempt
                // rejected for an empty field fills it.
                if (AppUtils.isEmpty(MyApplication.deviceId)) {
                    MyApplication.deviceId = DeviceUtils.getDeviceId();
                }
                if (AppUtils.isEmpty(phone)) {
                    showToast("请输入手机号");
                    return;
                }
                // The phone number is checked first, so with both fields empty only the phone
                // prompt appears.
                if (AppUtils.isEmpty(password)) {
                    showToast("请输入密码");
                    return;
                }
                login();
                break;
            case R.id.rl_left:
                finish();
                break;
        }
    }

    private void login() {
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("telephone", phone);
            jsonObject.put("passWord", password);
            // The platform tag is fixed, and equipment carries the cached device id.
            jsonObject.put("sysVersion", "android");
            jsonObject.put("equipment", MyApplication.deviceId);
            String json = String.valueOf(jsonObject);
            presenter.login(json);
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    private void openRegister() {
        navigateTo(WebAgreeActivity.class);
    }

    @Override
    public void onLoginSuccess(LoginBean loginBean) {
        showToast("登录成功");
        finish();
    }

    @Override
    public void showLoginProgress() {
        showLoading();
    }

    @Override
    public void hideLoginProgress() {
        hideLoading();
    }

    @Override
    public void onLoginError(String msg) {
        // Only this exact message is shown as it is. Any other error string, such as a network
        // failure text, is replaced by the already-online notice.
        if (msg.equals("手机号或密码错误")) {
            showToast("手机号或密码错误");
        } else {
            showToast("账号已在线，请在原设备退出，重试！如原登录设备丢失请联系客服微信demo_service");
        }
    }
}
