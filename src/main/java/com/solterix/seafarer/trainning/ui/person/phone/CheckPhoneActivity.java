/*
 * First step of a phone-number change: it proves the user still controls the number saved on this
 * device. The saved number is read from PrefsStore, shown masked, and later compared with the
 * number the server returns with the SMS code. Next sends the entered code to
 * PhoneRequestPresenter; on success ChangePhoneActivity opens for a result, and a returned 111
 * closes this screen too and passes 111 up the chain. A 60-second countdown on the code button
 * blocks repeat requests, and another button opens the WeChat support screen.
 */
package com.solterix.seafarer.trainning.ui.person.phone;

import android.content.Intent;
import android.os.CountDownTimer;
import android.support.annotation.Nullable;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.solterix.seafarer.trainning.MyApplication;
import com.solterix.seafarer.trainning.R;
import com.solterix.seafarer.trainning.base.BaseActivity;
import com.solterix.seafarer.trainning.bean.CodeBean;
import com.solterix.seafarer.trainning.ui.person.CustomerActivity;

import java.text.SimpleDateFormat;

import org.json.JSONException;
import org.json.JSONObject;

import unnamed.AppUtils;
import unnamed.PhoneRequestPresenter;
import unnamed.PhoneRequestView;
import unnamed.SmsCodePresenter;
import unnamed.CodeView;
import unnamed.PrefsStore;

/**
 * 修改手机号
 */
public class CheckPhoneActivity extends BaseActivity implements PhoneRequestView,CodeView {
    @BindView(R.id.tv_title)
    TextView tvTitle; //标题

    @BindView(R.id.tv_check_phone)
    TextView tvCheckPhone; //当前手机号
    @BindView(R.id.edit_check_code)
    EditText editCheckCode; //输入验证码
    @BindView(R.id.tv_check_code)
    TextView tvCheckCode;//发送验证码
    private SmsCodePresenter smsPresenter;
    private PhoneRequestPresenter checkPresenter;

    /**
     * Read once in initView; stays empty when nothing is stored, and then no masked number is
     * shown.
     */
    private String currentPhone = ""; //当前绑定的手机号
    /**
     * Filled from the SMS reply and compared with currentPhone before the code is sent for
     * checking.
     */
    private String serverPhone = "";//服务器端的手机号码
    /**
     * Used only as proof that a code was received; the code is checked on the server, not compared
     * with this.
     */
    private String serverSmsCode = "";//服务器端的code

    /**
     * 60s倒计时
     */
    private CountDownTimer countDownTimer = new CountDownTimer(60*1000,1000) {
        @Override
        public void onTick(long millisUntilFinished) {
            // Null once the bindings are released, so late ticks do nothing.
            if (tvCheckCode != null){
                String seconds = AppUtils.formatTime(millisUntilFinished,new SimpleDateFormat("ss"));
                // With the "ss" pattern a remaining 60 000 ms would read "00", so the label shows
                // "59s" instead of "00s".
                if (seconds.equals("00")){
                    tvCheckCode.setText("59s");
                }else {

                    tvCheckCode.setText(seconds+"s");
                }
            }
        }

        @Override
        public void onFinish() {
            if (tvCheckCode != null){
                // Restoring this exact text is what lets tv_check_code request a new code.
                tvCheckCode.setText("获取验证码");
            }
        }
    };
    @Override
    public int getLayoutId() {
        return R.layout.activity_check_phone;
    }

    @Override
    public void initData() {

    }

    @Override
    public void initView() {
        tvTitle.setText("验证手机号");

        // Read through the application context, so the value does not depend on this activity
        // instance.
        currentPhone = PrefsStore.loadString(MyApplication.getContext(),"telephone");

        smsPresenter = new SmsCodePresenter(this,this);
        checkPresenter = new PhoneRequestPresenter(this,this);
    }

    @Override
    public void initListener(){
        // Masking happens only for a non-empty number; otherwise the label keeps its layout text.
        if (!AppUtils.isEmpty(currentPhone)){
            String maskedPhone = AppUtils.maskPhone(currentPhone);
            tvCheckPhone.setText("您要修改的账号是 "+maskedPhone);
        }

    }

    @OnClick({R.id.rl_left, R.id.tv_check_code, R.id.tv_check_next, R.id.tv_phone})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.rl_left:
                finish();
                break;
            case R.id.tv_check_code: //短信验证码
                // The label text is the state: any countdown text such as "37s" means a request is
                // still pending.
                if (tvCheckCode.getText().toString().equals("获取验证码")){
                    //请求获取验证码
                    requestSmsCode();
                }else { //正在发送验证码
                    showToast("验证码已发送");
                }
                break;
            case R.id.tv_check_next: //下一步
                String smsCode = editCheckCode.getText().toString();
                // Checks run in order (code received, code entered, numbers match), so only the
                // first failure is shown.
                if (AppUtils.isEmpty(serverSmsCode)) {
                    showToast("请获取验证码");
                    return;
                }
                if (AppUtils.isEmpty(smsCode)) {
                    showToast("请输入验证码");
                    return;
                }
                // For example, if the stored number is missing, currentPhone is empty and cannot
                // match the number the server returned, so the check stops here.
                if (!currentPhone.equals(serverPhone)){
                    showToast("两次输入的手机号不一致");
                    return;
                }
                try {
                    final JSONObject jsonObject = new JSONObject();
                    jsonObject.put("smsType", "MODIFYINFO");
                    jsonObject.put("code", smsCode);
                    String body = jsonObject.toString();
                    // The body carries only the code and its type, not a phone number; success
                    // arrives in onModifySuccess.
                    checkPresenter.request(this, "https://www.training.example/hhj-api/vn1/sms/checkCode", body,"检测验证码");
                } catch (JSONException e) {
                    e.printStackTrace();
                }
                break;
            case R.id.tv_phone: //微信客服
                CustomerActivity.start(this,"微信客服");
                break;
        }
    }

    /**
     * 获取短信验证码
     */
    private void requestSmsCode() {
        try {
            final JSONObject jsonObject = new JSONObject();
            // The number is sent empty with isNew 0, and serverPhone is taken from the reply
            // rather than from this body.
            jsonObject.put("telephone", ""); //这里目前传入空字符串
            jsonObject.put("smsType", "MODIFYINFO");
            jsonObject.put("isNew",0);
            String body = jsonObject.toString();
            smsPresenter.getSmsCode(body);
        }catch (JSONException e){
            e.printStackTrace();
        }
    }
    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only the result code is checked, not the request code, so any launched screen that
        // returns 111 closes this one. ChangePhoneActivity sets 111 after a successful change.
        if (resultCode == 111){
            setResult(111);
            finish();
        }
    }

    @Override
    public void onCodeReceived(CodeBean data) {
        // Skipped after onDestroy has set the timer to null.
        if (countDownTimer != null)
            countDownTimer.start();
        serverSmsCode = data.getData().getSmscode();
        serverPhone = data.getData().getTelephone();
    }

    @Override
    public void onModifySuccess(String url, String data) {
        // Request code 111 is used for the launch; the change screen's result then reaches
        // onActivityResult above.
        navigateForResultWithData(ChangePhoneActivity.class,"",111);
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
     * The loading overrides below do nothing, so these calls show no indicator.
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
    public void showLoading() {

    }

    @Override
    public void hideLoading() {

    }
    @Override
    public void onDestroy() {
        super.onDestroy();
        // Cancelling stops further ticks after the views are gone, and the null stops
        // onCodeReceived from restarting the timer.
        if (countDownTimer != null){
            countDownTimer.cancel();
            countDownTimer = null;
        }
    }
}
