/*
 * Lets the user set or reset a withdrawal password after proving an SMS code sent to their phone.
 * The mode comes from the intent's "intentTag" extra. The stored telephone is shown and used to
 * request a code through SmsCodePresenter. The code returned in onCodeReceived is kept in smsCode
 * and compared on the device with what the user types. When the code and two matching passwords
 * pass the checks, the password is encrypted and sent as JSON through WalletPresenter, and a
 * "success" reply closes the screen. A 60-second countdown on the code button blocks repeat
 * requests; onDestroy cancels and drops it.
 */
package com.solterix.seafarer.trainning.ui.wallet;

import android.os.CountDownTimer;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.solterix.seafarer.trainning.R;
import com.solterix.seafarer.trainning.base.BaseActivity;
import com.solterix.seafarer.trainning.bean.CodeBean;
import com.solterix.seafarer.trainning.bean.MoneyBean;
import com.solterix.seafarer.trainning.bean.MyWalletBean;
import com.solterix.seafarer.trainning.bean.OutBean;
import com.zhy.autolayout.AutoRelativeLayout;

import java.text.SimpleDateFormat;

import org.json.JSONException;
import org.json.JSONObject;

import unnamed.SmsCodePresenter;
import unnamed.CodeView;
import unnamed.WalletView;
import unnamed.WalletPresenter;
import unnamed.PasswordEncryptor;
import unnamed.AppUtils;
import unnamed.PrefsStore;

/**
 * Desc   : 设置或重置提现密码
 */
public class SettingPassActivity extends BaseActivity implements CodeView, WalletView {


    @BindView(R.id.rl_left)
    AutoRelativeLayout rlLeft;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.tv_wallet_suc)
    TextView tvSuc;

    @BindView(R.id.tv_wallet_phone)
    TextView tvWalletPhone;
    @BindView(R.id.edit_wallet_code)
    EditText editWalletCode;
    @BindView(R.id.tv_wallet_code)
    TextView tvWalletCode;
    @BindView(R.id.edit_wallet_pass_one)
    EditText editWalletPassOne;
    @BindView(R.id.edit_wallet_pass_two)
    EditText editWalletPassTwo;

    private WalletPresenter passwordPresenter;   //密码相关
    private SmsCodePresenter smsPresenter;       //验证码相关

    private String title = "";
    /**
     * Code returned by the server for the last request. It stays empty until onCodeReceived runs,
     * and the submit handler refuses to continue while it is empty.
     */
    private String smsCode = "";

    /**
     * Passed together with encryptIv to PasswordEncryptor.encrypt for every submitted password, so
     * changing either changes the value the server receives.
     */
    private String encryptKey = "ENCRYPT_KEY_HERE";
    private String encryptIv = "ENCRYPT_IV_HERE_";

    protected void initIntent() {
        // The extra is used both as the toolbar title and to choose the submit button label in
        // initView.
        title = getIntent().getStringExtra("intentTag");
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_setting_pass;
    }

    @Override
    protected void initView() {
        // Must run before the switch below, because it fills title.
        initIntent();
        tvTitle.setText(title);
        // Any title other than these two leaves the submit button with its layout text.
        switch (title) {
            case "设置提现密码":
                tvSuc.setText("立即设置");
                break;
            case "重置提现密码":
                tvSuc.setText("立即重置");
                break;
        }
        // Both presenters report back to this activity, which implements CodeView and WalletView.
        passwordPresenter = new WalletPresenter(this, this);
        smsPresenter = new SmsCodePresenter(this, this);

        //显示保存的手机号
        tvWalletPhone.setText(PrefsStore.loadString(this, "telephone"));
    }

    @Override
    protected void initData() {

    }

    @Override
    protected void initListener() {

    }

    @OnClick({R.id.tv_wallet_code, R.id.tv_wallet_suc})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            //获取验证码
            case R.id.tv_wallet_code:
                // The button's own text marks the idle state: during the countdown it shows
                // seconds, so a tap only shows a toast and sends no second request.
                if (tvWalletCode.getText().toString().equals("获取验证码")) {
                    requestSmsCode();   //请求验证码
                } else {
                    showToast("验证码已发送");
                }
                break;

            //立即设置，或立即重置
            case R.id.tv_wallet_suc:
                String edit_code = editWalletCode.getText().toString().trim();
                // Checks run in a fixed order and stop at the first failure: a code must have been
                // received, one must be typed, and the typed code, after trimming, must equal it
                // exactly.
                if (AppUtils.isEmpty(smsCode)) {
                    showToast("请先获取验证码");
                    return;
                }
                if (AppUtils.isEmpty(edit_code)) {
                    showToast("请输入验证码");
                    return;
                }
                if (!smsCode.equals(edit_code)) {
                    showToast("请输入正确的验证码");
                    return;
                }

                //验证码正确，再检查密码
                String edit_one_pass = editWalletPassOne.getText().toString().trim();
                String edit_two_pass = editWalletPassTwo.getText().toString().trim();
                //设置新密码
                if (AppUtils.isEmpty(edit_one_pass)) {
                    showToast("请输入密码");
                    return;
                }
                //重复密码
                if (AppUtils.isEmpty(edit_two_pass)) {
                    showToast("请确认密码");
                    return;
                }

                //两次密码一致性检查
                if (edit_one_pass.equals(edit_two_pass)) {
                    JSONObject json = new JSONObject();
                    try {
                        PasswordEncryptor.getInstance();
                        json.put("paymentPassword", PasswordEncryptor.encrypt(edit_two_pass, encryptKey, encryptIv));
                        String requestResult = String.valueOf(json);    //再将装好的json对象转换成string
                        passwordPresenter.verifyIouPassword(requestResult);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }

                } else {
                    showToast("输入的密码不一致");
                }
                break;
        }
    }

    /**
     * 请求验证码
     */
    private void requestSmsCode() {
        // Uses the phone number shown on screen, which initView loads from PrefsStore. The request
        // type is "FINDPASSWORD" in both set and reset modes.
        String phone = tvWalletPhone.getText().toString().trim();
        JSONObject json = new JSONObject();
        try {
            json.put("telephone", phone);
            json.put("smsType", "FINDPASSWORD");
            String requestResult = String.valueOf(json);
            smsPresenter.getSmsCode(requestResult);
        } catch (JSONException e) {
            e.printStackTrace();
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
    public void onCodeReceived(CodeBean response) {
        // An empty code starts no countdown and shows no toast, so the button stays ready for
        // another request. The null check covers a reply that arrives after onDestroy has dropped
        // the timer.
        smsCode = response.getData().getSmscode();
        if (!AppUtils.isEmpty(smsCode)) {
            if (countDownTimer != null) {
                countDownTimer.start();
            }
            showToast("验证码发送成功");
        }
    }

    @Override
    public void showWallet(MyWalletBean response) {
    }

    @Override
    public void showMoney(MoneyBean response) {
    }

    @Override
    public void showWithdrawResult(OutBean response) {
    }

    @Override
    public void showTransferResult(OutBean response) {
    }

    @Override
    public void showCancelResult(OutBean response) {
        // Closes the screen only when the reply message is exactly "success"; any other message
        // leaves the form open.
        if (response.getMsg().equals("success")) {
            showToast("密码设置成功");
            finish();
        }

    }

    /**
     * Runs for 60 seconds with a tick each second, writing the remaining seconds plus "s" onto the
     * code button. onFinish restores the idle label that onViewClicked checks for. The null checks
     * skip ticks that arrive after the views are unbound.
     */
    private CountDownTimer countDownTimer = new CountDownTimer(60 * 1000, 1000) {
        @Override
        public void onTick(long millisUntilFinished) {
            if (tvWalletCode != null) {
                tvWalletCode.setText(AppUtils.formatTime(millisUntilFinished, new SimpleDateFormat("ss")) + "s");
            }
        }

        @Override
        public void onFinish() {
            if (tvWalletCode != null) {
                tvWalletCode.setText("获取验证码");
            }
        }
    };

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Cancelling stops pending ticks, and nulling the field makes onCodeReceived skip starting
        // a timer once the screen is gone.
        if (countDownTimer != null) {
            countDownTimer.cancel();
            countDownTimer = null;
        }
    }

    @Override
    public void onResult(String error) {
        // Errors from either presenter are shown as a toast unchanged.
        showToast(error);
    }
}
