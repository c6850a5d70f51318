/*
 * Runs a withdrawal flow. The user enters a payee account and an amount, the screen asks the
 * presenter for the service charge, shows a dialog with the amount after charges, verifies the
 * payment password typed there, and only then submits the transfer. Each step ends in a presenter
 * call, and the next step resumes in a WalletView callback: showMoney opens the dialog,
 * showCancelResult submits the order on success, and showTransferResult shows the done state. The
 * stored payment password is refreshed on every resume and decides whether the withdraw button
 * submits or first sends the user to set a password.
 */
package com.solterix.seafarer.trainning.ui.wallet;

import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.solterix.seafarer.trainning.R;
import com.solterix.seafarer.trainning.base.BaseActivity;
import com.solterix.seafarer.trainning.bean.MoneyBean;
import com.solterix.seafarer.trainning.bean.MyWalletBean;
import com.solterix.seafarer.trainning.bean.OutBean;
import com.zhy.autolayout.AutoLinearLayout;
import com.zhy.autolayout.AutoRelativeLayout;

import org.json.JSONObject;

import unnamed.AppLog;
import unnamed.AppUtils;
import unnamed.CommonDialog;
import unnamed.PasswordEncryptor;
import unnamed.WalletPresenter;
import unnamed.WalletView;

/**
 * 提现界面
 */
public class PutForwardActivity extends BaseActivity implements WalletView {
    @BindView(R.id.tv_title)    TextView tvTitle;
    @BindView(R.id.rl_right)    AutoRelativeLayout rlRight;
    @BindView(R.id.iv_right)    ImageView ivRight;
    @BindView(R.id.tv_right)    TextView tvRight;
    @BindView(R.id.edit_zhi_fu)    EditText editZhiFu;
    @BindView(R.id.edit_put)    EditText editPut;
    @BindView(R.id.tv_money_sh)    TextView tvMoney;
    @BindView(R.id.tv_put_all)    TextView tv_put_all;
    @BindView(R.id.tv_money_tip)    TextView tv_money_tip;

    /**
     * Balance passed in under the intentTag extra, or 0 if absent; it is shown in the balance text
     * and used as the fill-all amount.
     */
    private double money = 0;
    /**
     * Empty until showWallet runs; while it is empty, the withdraw button opens the set-password
     * screen instead of submitting.
     */
    private String paymentPassword = "";
    private String cipherKey = "YOUR_16_CHAR_KEY";
    private String cipherIv = "YOUR_16_CHAR_IV_";
    /**
     * Set by submitWithdraw and read later by showCancelResult when the transfer order is built.
     */
    private String payeeAccount = "";
    private CommonDialog checkDialog;
    private WalletPresenter presenter;
    /**
     * These dialog views are looked up each time showMoney runs, and showTransferResult uses them,
     * so it relies on showMoney having run first.
     */
    private EditText checkPassEdit;
    private TextView okView, moneyView,tipView;
    private AutoLinearLayout okTipLayout;
    /**
     * Formatted amount after the service charge; set in showMoney and sent as the order amount in
     * showCancelResult.
     */
    private String targetAmount;

    @Override
    protected void initView() {
        money = getIntent().getDoubleExtra("intentTag", 0);
    }

    @Override
    protected void initData() {
        tvTitle.setText("提现");
        tvMoney.setText("零钱余额￥" + money + "，");
        rlRight.setVisibility(View.VISIBLE);
        ivRight.setVisibility(View.GONE);
        tvRight.setVisibility(View.VISIBLE);
        tvRight.setText("重置密码");
        presenter = new WalletPresenter(this, this);
        // The dialog is built once here and reused for every withdrawal attempt.
        checkDialog = new CommonDialog(true, this, R.layout.check_word_dialog, new int[]{R.id.edit_check_pass, R.id.tv_put_ok, R.id.tv_put_money});
    }

    @Override
    public void showWallet(MyWalletBean myWalletBean) {//查询钱包
        paymentPassword = myWalletBean.getData().getWallet().getPaymentPassword();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_put_forward;
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Reloading the wallet on each resume refreshes paymentPassword whenever the screen
        // returns to the foreground.
        presenter.loadWallet();
    }

    @Override
    protected void initListener() {
        editPut.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable editable) {//金额为空时显示余额和全部提现，否则显示提示文字

                // This local shadows the money field; it holds the typed text, not the balance.
                String money = editable.toString();
                // Empty input shows the balance and the fill-all link; any text swaps them for the
                // tip line.
                if (AppUtils.isEmpty(money)) {
                    tv_money_tip.setVisibility(View.GONE);
                    tvMoney.setVisibility(View.VISIBLE);
                    tv_put_all.setVisibility(View.VISIBLE);
                } else {
                    tv_money_tip.setVisibility(View.VISIBLE);
                    tvMoney.setVisibility(View.GONE);
                    tv_put_all.setVisibility(View.GONE);
                }
            }
        });
    }

    @OnClick({R.id.rl_left, R.id.tv_put, R.id.tv_put_all, R.id.tv_right})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.rl_left:
                finish();
                break;
            case R.id.tv_put:
                // With no stored password the user is sent to set one first; otherwise the amount
                // goes on to the service-charge query.
                if (AppUtils.isEmpty(this.paymentPassword)) {
                    navigateToWithData(SettingPassActivity.class, "设置提现密码");
                } else {
                    submitWithdraw();
                }
                break;
            case R.id.tv_put_all:
                // Fills the amount box with the full balance as text, so 12.5 becomes "12.5"; this
                // also fires the text watcher, which hides the balance line.
                editPut.setText(money + "");//点击设置金额框文本为可以提取的最大金额
                break;
            case R.id.tv_right:
                navigateToWithData(SettingPassActivity.class, "重置提现密码");
                break;
        }
    }

    /**
     * Validates the payee account first, then that the amount is non-empty, then that it parses as
     * a number, and the first failure shows a toast and stops. For example, "abc" fails
     * Double.valueOf and gets the same toast as an empty box. A valid amount is sent as an amount
     * JSON body to the service-charge query.
     */
    private void submitWithdraw() {
        payeeAccount = editZhiFu.getText().toString().trim();
        if (AppUtils.isEmpty(payeeAccount)) {
            showToast("请输入支付宝账号");
            return;
        }
        String amount = editPut.getText().toString().trim();
        if (AppUtils.isEmpty(amount)) {
            showToast("请输入金额");
            return;
        }
        double valueM;
        try {
            valueM = Double.valueOf(amount);
        } catch (NumberFormatException e) {
            showToast("请输入金额");
            return;
        }
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("amount", valueM);
            String data = String.valueOf(jsonObject);
            presenter.queryServiceCharge(data);
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    @Override
    public void showMoney(MoneyBean moneyBean) {//显示手续费和最终金额
        // The dialog is shown before its views are looked up, and the password box is cleared so a
        // retry starts empty.
        checkDialog.show();

        moneyView = checkDialog.findViewById(R.id.tv_put_money);
        checkPassEdit = checkDialog.findViewById(R.id.edit_check_pass);
        okView = checkDialog.findViewById(R.id.tv_put_ok);
        tipView = checkDialog.findViewById(R.id.tv_put_tip);
        okTipLayout = checkDialog.findViewById(R.id.tv_put_ok_tip);

        checkPassEdit.setText("");
        // Both amounts go through formatDecimal in string form, and targetAmount is kept as that
        // formatted string for the order.
        String serviceCharge = AppUtils.formatDecimal(moneyBean.getData().getServiceCharge() + "");
        targetAmount = AppUtils.formatDecimal(moneyBean.getData().getTargetAmount() + "");
        moneyView.setText("提现金额¥" + targetAmount + "（已扣除"
                + serviceCharge + "手续费）");
        // Each time the dialog is shown, a new click listener replaces the previous one, so only
        // the latest charge quote drives verification.
        okView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                String trim = checkPassEdit.getText().toString().trim();
                if (AppUtils.isEmpty(trim)) {
                    showToast("请输入提现密码");
                    return;
                }
                JSONObject jsonObject = new JSONObject();
                try {
                    // The encryptor is initialised before each encrypt call; the entered password
                    // is encrypted with the key and IV fields and sent as paymentPassword.
                    PasswordEncryptor.init();
                    String encrypt = PasswordEncryptor.encrypt(trim,cipherKey,cipherIv);
                    jsonObject.put("paymentPassword", encrypt);
                    String data = String.valueOf(jsonObject);
                    presenter.verifyPaymentPassword(data);
                } catch (Exception e) {
                    e.printStackTrace();
                }

            }
        });

    }

    @Override
    public void showCancelResult(OutBean outBean) {
        // Only an exact success message continues to the transfer; any other result does nothing
        // here.
        if (outBean.getMsg().equals("success")) {
            //提交提现订单
            JSONObject jsonObject = new JSONObject();
            try {
                // The order body sends type 0, the post-charge targetAmount as a string, and the
                // payee account captured at submit time.
                jsonObject.put("type", 0);
                jsonObject.put("amount", targetAmount);
                jsonObject.put("payeeAccount", payeeAccount);
                String user = String.valueOf(jsonObject);
                AppLog.log(user);
                presenter.transferMoney(user);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    @Override
    public void showTransferResult(OutBean outBean) {
        // On success the dialog switches to its done state: the tip layout is shown and the entry
        // views are hidden.
        if(outBean.getMsg().equals("success")){
            showToast("提现成功");
            okTipLayout.setVisibility(View.VISIBLE);
            tipView.setVisibility(View.GONE);
            checkPassEdit.setVisibility(View.GONE);
            okView.setVisibility(View.GONE);
            moneyView.setVisibility(View.GONE);
        }
    }

    @Override
    public void onResult(String msg) {
        showToast(msg);
    }

    @Override
    public void showWithdrawResult(OutBean outBean) {

    }

    @Override
    public void onRequestStart() {

    }

    @Override
    public void onRequestEnd() {

    }
}
