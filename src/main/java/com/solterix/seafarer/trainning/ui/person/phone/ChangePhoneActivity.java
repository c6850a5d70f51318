/*
 * Second step of a phone-number change: it sends a code to a new number and submits the number
 * together with the code. Getting a code posts the trimmed number to SmsCodePresenter; the reply
 * in onCodeReceived starts a 60-second countdown on the code button and stores the server's code
 * and phone. Submit checks that a code was received and entered and that the typed number matches
 * the one the server echoed, then posts JSON to PhoneRequestPresenter. Success clears the saved
 * user info, opens login, and sets result 111 so the screen that launched this one can close too.
 * The countdown label doubles as the "may request again" flag.
 */
package com.solterix.seafarer.trainning.ui.person.phone;

import android.os.CountDownTimer;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.solterix.seafarer.trainning.R;
import com.solterix.seafarer.trainning.base.BaseActivity;
import com.solterix.seafarer.trainning.bean.CodeBean;
import com.solterix.seafarer.trainning.ui.login.LoginActivity;

import java.text.SimpleDateFormat;

import org.json.JSONException;
import org.json.JSONObject;

import unnamed.AppConfig;
import unnamed.AppUtils;
import unnamed.PhoneRequestPresenter;
import unnamed.PhoneRequestView;
import unnamed.SmsCodePresenter;
import unnamed.CodeView;

/**
 * 修改手机号
 */
public class ChangePhoneActivity extends BaseActivity implements PhoneRequestView,CodeView {
    @BindView(R.id.tv_title)
    TextView tvTitle; //标题
    @BindView(R.id.edit_change_phone)
    EditText editChangePhone; //输入手机号
    @BindView(R.id.edit_change_code)
    EditText editChangeCode; //输入验证码
    @BindView(R.id.tv_change_code)
    TextView tvChangeCode; //获取验证码
    private SmsCodePresenter smsPresenter;
    private PhoneRequestPresenter modifyPresenter;

    /**
     * Used only as a flag that a code was received; the entered code is sent to the server for
     * checking rather than compared with this.
     */
    private String serverSmsCode = "";//服务器端的code
    private String newPhone = "";//输入的新手机号
    /**
     * The submit step compares the typed number against this, so editing the number after
     * requesting a code blocks submission.
     */
    private String confirmPhone = "";//服务器端返回的手机号

    /**
     * 60s倒计时
     */
    private CountDownTimer countDownTimer = new CountDownTimer(60 * 1000, 1000) {
        // Fires about every second for 60 seconds, counting down millisUntilFinished.
        @Override
        public void onTick(long millisUntilFinished) {
            // The field is null after unbind, so ticks that come after the views are released do
            // nothing.
            if (tvChangeCode != null) {
                String seconds = AppUtils.formatTime(millisUntilFinished, new SimpleDateFormat("ss"));
                // The "ss" pattern keeps only the seconds within a minute, so a remaining time of
                // a full 60 000 ms would read "00"; showing "59s" in that case keeps the label
                // from briefly reading "00s".
                if (seconds.equals("00")) {
                    tvChangeCode.setText("59s");
                } else {
                    tvChangeCode.setText(seconds + "s");
                }
            }
        }

        @Override
        public void onFinish() {
            if (tvChangeCode != null) {
                tvChangeCode.setText("获取验证码");
            }
        }
    };

    @Override
    public int getLayoutId() {
        return R.layout.activity_change_phone;
    }

    @Override
    public void initData() {

    }

    @Override
    public void initView() {
        tvTitle.setText("更换账号");
    }

    @Override
    public void initListener() {
        // Both presenters receive this activity as context and as view; their callbacks go to the
        // methods below.
        smsPresenter = new SmsCodePresenter(this,this);
        modifyPresenter = new PhoneRequestPresenter(this,this);
    }


    @OnClick({R.id.rl_left, R.id.tv_change_code, R.id.tv_change_suc})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.rl_left: //左边返回键
                finish();
                break;
            case R.id.tv_change_code: //获取验证码
                String phone = editChangePhone.getText().toString().trim();
                if (AppUtils.isEmpty(phone)) {
                    showToast("请输入手机号");
                    return;
                }
                // While the countdown runs, the label reads something like "42s", so only the idle
                // text lets a new request through.
                if (tvChangeCode.getText().toString().equals("获取验证码")) {
                    //请求获取验证码
                    requestSmsCode();
                } else { //正在发送验证码
                    showToast("验证码已发送");
                }
                break;
            case R.id.tv_change_suc: //修改完成
                // Unlike the phone, the code is not trimmed before the empty check or before it is
                // sent.
                String smsCode = editChangeCode.getText().toString();
                String inputPhone = editChangePhone.getText().toString();
                if (AppUtils.isEmpty(inputPhone)) {
                    showToast("请输入手机号");
                    return;
                }
                // Checked before the entered code, so a user who never requested a code gets the
                // request prompt first.
                if (AppUtils.isEmpty(serverSmsCode)) {
                    showToast("请获取验证码");
                    return;
                }
                if (AppUtils.isEmpty(smsCode)) {
                    showToast("请输入验证码");
                    return;
                }
                // confirmPhone is the number the server tied to the code. For example, if a code
                // was requested for one number and the field was then changed to another,
                // submission stops here.
                if (!inputPhone.equals(confirmPhone)){
                    showToast("两次输入的手机号不一致");
                    return;
                }
                try {
                    final JSONObject jsonObject = new JSONObject();
                    jsonObject.put("newPhoneNum", inputPhone);
                    jsonObject.put("code", smsCode);
                    String body = jsonObject.toString();
                    // The last argument is a label handed to the presenter with the request;
                    // success comes back through onModifySuccess.
                    modifyPresenter.request(this, "https://www.training.example/hhj-api/vn1/user/modifyTelPhone", body,"更换手机号");
                } catch (JSONException e) {
                    e.printStackTrace();
                }
                break;
        }
    }

    /**
     * 获取验证码
     */
    private void requestSmsCode() {
        // Trimmed and stored, so the request body carries the number without surrounding spaces.
        newPhone  = editChangePhone.getText().toString().trim();
        if (AppUtils.isEmpty(newPhone)) {
            showToast("请输入手机号");
            return;
        }
        try {
            final JSONObject jsonObject = new JSONObject();
            jsonObject.put("telephone", newPhone);
            // isNew is 1 here, whereas the verify step of the current number sends 0.
            jsonObject.put("smsType", "MODIFYINFO");
            jsonObject.put("isNew", 1);
            String body = jsonObject.toString();
            smsPresenter.getSmsCode(body);
        }catch (JSONException e){
            e.printStackTrace();
        }
    }

    @Override
    public void onCodeReceived(CodeBean data) {
        // countDownTimer is null only after onDestroy, which keeps a late reply from starting a
        // cancelled timer.
        if (countDownTimer != null)
            countDownTimer.start();
        // Both values come from the nested data object of the reply; a reply without it would
        // throw here.
        serverSmsCode = data.getData().getSmscode();
        confirmPhone = data.getData().getTelephone();
    }

    @Override
    public void onModifySuccess(String url, String data) {
        showToast("修改成功");
        // Cleared before login opens, so the login screen starts without the old account data.
        AppConfig.clearUserInfo();
        navigateForResultWithData(LoginActivity.class,"",111);
        // Result 111 is the code CheckPhoneActivity looks for in onActivityResult to close itself
        // as well.
        setResult(111);
        finish();
    }

    @Override
    public void onError(String msg) {
        showToast(msg);
    }

    @Override
    public void onResult(String msg) {
        showToast(msg);
    }

    /**
     * The presenter brackets each request with these two calls, but the loading overrides below do
     * nothing, so no indicator appears.
     */
    @Override
    public void onRequestStart() {
        showLoading();
    }

    @Override
    public void onRequestEnd() {
        hideLoading();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Cancelling stops pending ticks, and setting null makes a later onCodeReceived skip the
        // restart.
        if (countDownTimer != null) {
            countDownTimer.cancel();
            countDownTimer = null;
        }
    }

    @Override
    public void showLoading() {

    }

    @Override
    public void hideLoading() {

    }
}
