/*
 * Drives the first step of password recovery: the user enters a phone number, requests an SMS
 * code, and types it back before moving on to ConfirmActivity. SmsCodePresenter sends the request
 * and answers through the CodeView callbacks, which show or hide loading, display messages and
 * store the returned code in smsCode. A 60-second CountDownTimer rewrites the code button's label,
 * and that label also acts as the lock against new requests until the timer ends.
 */
package com.solterix.seafarer.trainning.ui.forget;

import android.content.Intent;
import android.os.CountDownTimer;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.solterix.seafarer.trainning.R;
import com.solterix.seafarer.trainning.base.BaseActivity;
import com.solterix.seafarer.trainning.bean.CodeBean;
import com.solterix.seafarer.trainning.ui.comfirm.ConfirmActivity;

import java.text.SimpleDateFormat;

import org.json.JSONException;
import org.json.JSONObject;

import unnamed.AppUtils;
import unnamed.CodeView;
import unnamed.SmsCodePresenter;

public class ForgetActivity extends BaseActivity implements CodeView {
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.edit_forget_phone)
    EditText editForgetPhone;
    @BindView(R.id.edit_forget_code)
    EditText editForgetCode;
    @BindView(R.id.tv_forget_code)
    TextView tvForgetCode;
    private SmsCodePresenter codePresenter;
    /**
     * Sent as the smsType field in every code request made from this screen.
     */
    private String smsType = "FINDPASSWORD";
    /**
     * Stays empty until onCodeReceived stores a code, and the Next step refuses to proceed while
     * it is empty.
     */
    private String smsCode = "";

    @Override
    protected int getLayoutId() {
        return R.layout.activity_forget;
    }

    /**
     * Runs for 60 s with 1 s ticks. While it runs, the button shows the remaining seconds, so the
     * label no longer equals the idle text checked in onViewClicked and new requests are blocked.
     */
    private CountDownTimer countDownTimer = new CountDownTimer(60 * 1000, 1000) {
        @Override
        public void onTick(long millisUntilFinished) {
            // A tick can arrive after unbinding has cleared the view, hence the null check.
            if (tvForgetCode != null) {
                tvForgetCode.setText(AppUtils.formatTime(millisUntilFinished, new SimpleDateFormat("ss")) + "s");
            }
        }

        @Override
        public void onFinish() {
            if (tvForgetCode != null) {
                // Restoring this exact idle text is what lets the next click request a code again.
                tvForgetCode.setText("获取验证码");
            }
        }
    };

    @Override
    protected void initView() {

    }

    @Override
    public void initData() {
        tvTitle.setText("忘记密码");
        codePresenter = new SmsCodePresenter(this, this);
    }

    @Override
    public void initListener() {

    }

    @OnClick({R.id.rl_left, R.id.tv_forget_nex, R.id.tv_forget_code})
    public void onViewClicked(View v) {
        switch (v.getId()) {
            case R.id.tv_forget_code:
                String phone = editForgetPhone.getText().toString().trim();
                if (AppUtils.isEmpty(phone)) {
                    showToast("请输入手机号");
                    return;
                }
                // The label is the only request lock: any text other than the idle text means a
                // countdown is running.
                if (tvForgetCode.getText().toString().equals("获取验证码")) {
                    requestSmsCode();//验证码请求
                } else {
                    showToast("验证码已发送");
                }
                break;
            case R.id.tv_forget_nex:
                String code = editForgetCode.getText().toString().trim();
                String phoneNext = editForgetPhone.getText().toString().trim();
                // The checks run in order: a code must have been received, a code must be typed,
                // and the typed code must match exactly after trimming. The first failure shows
                // its toast and stops.
                if (AppUtils.isEmpty(smsCode)) {
                    showToast("请获取验证码");
                    return;
                }
                if (AppUtils.isEmpty(code)) {
                    showToast("请输入验证码");
                    return;
                }
                if (!code.equals(smsCode)) {
                    showToast("请输入正确的验证码");
                    return;
                }
                ConfirmActivity.start(this, "forget", phoneNext);
                break;
            case R.id.rl_left:
                finish();
                break;
            default:
                break;
        }
    }

    /**
     * 短信验证
     */
    private void requestSmsCode() {
        String phone = editForgetPhone.getText().toString().trim();

        // The request body is a JSON object with telephone and smsType, serialized to a string. A
        // JSONException is only printed, and in that case no request is sent.
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("telephone", phone);
            jsonObject.put("smsType", smsType);
            String json = String.valueOf(jsonObject);
            codePresenter.getSmsCode(json);
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A result code of 120 from a launched screen closes this one as well.
        if (resultCode == 120) {
            finish();
        }
    }

    @Override
    public void onCodeReceived(CodeBean codeBean) {
        smsCode = codeBean.getData().getSmscode();
        // Only a non-empty code starts the countdown, so an empty reply leaves the button free for
        // another try.
        if (!AppUtils.isEmpty(smsCode)) {
            countDownTimer.start();
            showToast("验证码发送成功");
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (countDownTimer != null) {
            countDownTimer.cancel();
            countDownTimer = null;
        }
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
        showToast(msg);
    }
}
