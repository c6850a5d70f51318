/*
 * Runs phone-number registration in two steps. Tapping tv_code validates the phone number and asks
 * SmsCodePresenter for an SMS code; onCodeReceived stores the returned code and starts a 60-second
 * countdown that relabels tv_code. Tapping tv_rgs_suc checks the form against that stored code,
 * then sends the registration body through RegisterPresenter. That presenter's success callback
 * returns result code 200 to the caller that opened this screen through start. Both presenters
 * report loading and errors through the shared onRequestStart, onRequestEnd and onResult
 * callbacks.
 */
package com.solterix.seafarer.trainning.ui.regist;

import android.app.Activity;
import android.content.Intent;
import android.os.CountDownTimer;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.solterix.seafarer.trainning.MyApplication;
import com.solterix.seafarer.trainning.R;
import com.solterix.seafarer.trainning.base.BaseActivity;
import com.solterix.seafarer.trainning.bean.CodeBean;
import com.solterix.seafarer.trainning.bean.RegisterBean;

import java.text.SimpleDateFormat;

import org.json.JSONException;
import org.json.JSONObject;

import unnamed.AppUtils;
import unnamed.CodeView;
import unnamed.RegisterPresenter;
import unnamed.RegisterView;
import unnamed.SmsCodePresenter;

public class RegisterActivity extends BaseActivity implements CodeView, RegisterView {


    @BindView(R.id.edit_rgs_phone)
    EditText editRgsPhone;
    @BindView(R.id.edit_rgs_code)
    EditText editRgsCode;
    @BindView(R.id.tv_code)
    TextView tvCode;
    @BindView(R.id.edit_rgs_word)
    EditText editRgsWord;
    @BindView(R.id.edit_rgs_invitation)
    EditText editRgsInvitation;
    @BindView(R.id.tv_title)
    TextView tvTitle;

    private String phone = "";
    private String password = "";
    /**
     * Holds the code from the last onCodeReceived; it stays empty until one arrives, and while
     * empty it blocks submission.
     */
    private String smsCode = "";
    private String inputCode = "";
    private String extraKey = "";
    private String extraId = "";
    private String cityId = "";


    private SmsCodePresenter smsCodePresenter;
    private RegisterPresenter registerPresenter;

    @Override
    protected void initView() {

        // "tag" is the request key under which the id is sent
        extraKey = getIntent().getStringExtra("tag");
        extraId = getIntent().getStringExtra("id");
        cityId = getIntent().getStringExtra("cityId");

    }

    @Override
    public void initData() {
        tvTitle.setText("注册");
        registerPresenter = new RegisterPresenter(this, this);
        smsCodePresenter = new SmsCodePresenter(this, this);
    }


    @Override
    public void initListener() {

    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_register;
    }

    public static void start(Activity activity, String tag, String id, String cityId) {
        Intent intent = new Intent(activity, RegisterActivity.class);
        intent.putExtra("tag", tag);
        intent.putExtra("id", id);
        intent.putExtra("cityId", cityId);
        // Request code 0; a successful registration answers with result code 200 from
        // showRegisterResult.
        activity.startActivityForResult(intent, 0);
    }


    @OnClick({R.id.rl_left, R.id.tv_code, R.id.tv_rgs_suc})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.rl_left:
                finish();
                break;
            case R.id.tv_code:
                phone = editRgsPhone.getText().toString().trim();
                if (AppUtils.isEmpty(phone)) {
                    showToast("请输入手机号");
                    return;
                }
                if (!AppUtils.isPhoneNumber(phone)) {
                    showToast("请输入正确的手机号");
                    return;
                }
                // The label equals this text only before the first send and after the countdown's
                // onFinish. Taps during the 60 seconds therefore just show a toast instead of
                // requesting another code.
                if (tvCode.getText().toString().equals("获取验证码")) {
                    sendSmsCode();
                } else {
                    showToast("验证码已发送");
                }
                break;
            case R.id.tv_rgs_suc:
                phone = editRgsPhone.getText().toString().trim();
                password = editRgsWord.getText().toString().trim();
                inputCode = editRgsCode.getText().toString().trim();

                if (AppUtils.isEmpty(phone)) {
                    showToast("请输入手机号");
                    return;
                }
                if (!AppUtils.isPhoneNumber(phone)) {
                    showToast("请输入正确的手机号");
                    return;
                }
                // Checked before the typed code, so a user who never received a code is told to
                // request one rather than to type it.
                if (AppUtils.isEmpty(smsCode)) {
                    showToast("请获取验证码");
                    return;
                }
                if (AppUtils.isEmpty(inputCode)) {
                    showToast("请输入验证码");
                    return;
                }
                // Compared with the code stored by onCodeReceived, after trimming the input.
                if (!inputCode.equals(smsCode)) {
                    showToast("请输入正确的验证码");
                    return;
                }
                if (AppUtils.isEmpty(password)) {
                    showToast("请输入密码");
                    return;
                }
                register();
                break;
            default:
                break;
        }
    }

    /**
     * 请求验证码
     */
    private void sendSmsCode() {
        // On JSONException the stack trace is printed and no request is made, so the countdown
        // never starts.
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("telephone", phone);
            jsonObject.put("smsType", "REG");
            String body = String.valueOf(jsonObject);
            smsCodePresenter.getSmsCode(body);
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    /**
     * 注册
     */
    private void register() {
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("telephone", phone);
            jsonObject.put("cityId", cityId);
            // The key comes from the "tag" extra, so the field name of this entry depends on what
            // the caller passed to start.
            jsonObject.put(extraKey, extraId);
            jsonObject.put("passWord", password);
            jsonObject.put("equipment", MyApplication.deviceId);
            String body = String.valueOf(jsonObject);
            registerPresenter.register(body);
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    /**
     * 注册结果
     *
     * @param registerBean
     */
    @Override
    public void showRegisterResult(RegisterBean registerBean) {
        showToast("注册完成");
        setResult(200);
        finish();
    }

    @Override
    public void onRequestStart() {
        super.showLoading();
    }

    @Override
    public void onRequestEnd() {
        super.hideLoading();
    }

    @Override
    public void onResult(String errorMsg) {
        showToast(errorMsg);
    }

    /**
     * 验证码回调
     *
     * @param codeBean
     */
    @Override
    public void onCodeReceived(CodeBean codeBean) {
        // An empty code leaves the label unchanged, so the user can tap tv_code again right away.
        smsCode = codeBean.getData().getSmscode();

        if (!AppUtils.isEmpty(smsCode)) {
            countDownTimer.start();
            showToast("验证码发送成功");
        }
    }


    // 60秒计时器
    private CountDownTimer countDownTimer = new CountDownTimer(60000, 1000) {
        @Override
        public void onTick(long millisUntilFinished) {
            // tvCode becomes null once the view bindings are cleared, so late ticks skip the
            // update.
            if (tvCode != null) {
                // Example: with about 42000 ms remaining, the seconds pattern gives a label like
                // 42s.
                tvCode.setText(AppUtils.formatTime(millisUntilFinished, new SimpleDateFormat("ss")) + "s");
            }
        }

        @Override
        public void onFinish() {
            if (tvCode != null) {
                tvCode.setText("获取验证码");
            }
        }
    };

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Cancelling stops further ticks after destroy; the field is then set to null.
        if (countDownTimer != null) {
            countDownTimer.cancel();
            countDownTimer = null;
        }
    }
}
