/*
 * Shows the user's reward balance and sends taps on to the withdrawal, coupon and exchange
 * screens. Each onResume asks WalletPresenter to load the wallet, and showWallet stores the amount
 * in balance and prints it. The value handed to PutForwardActivity is therefore whatever the last
 * load returned. The activity stays registered with EventBus for its whole life and closes itself
 * when a FlagHolder with a true flag is posted.
 */
package com.solterix.seafarer.trainning.ui.wallet;

import android.os.Bundle;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.solterix.seafarer.trainning.R;
import com.solterix.seafarer.trainning.base.BaseActivity;
import com.solterix.seafarer.trainning.bean.MoneyBean;
import com.solterix.seafarer.trainning.bean.MyWalletBean;
import com.solterix.seafarer.trainning.bean.OutBean;
import com.solterix.seafarer.trainning.ui.wallet.coupon.CashCouponActivity;
import com.solterix.seafarer.trainning.ui.wallet.exchange.ExchangeActivity;

import org.greenrobot.eventbus.ThreadMode;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import unnamed.FlagHolder;
import unnamed.RecyclerViewUtils;
import unnamed.WalletView;
import unnamed.WalletPresenter;

public class WalletActivity extends BaseActivity implements WalletView {


    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.rec_money)
    RecyclerView recMoney;
    @BindView(R.id.tv_money)
    TextView tvMoney;

    /**
     * Starts at zero, so opening the withdrawal screen before the first load completes passes 0.0.
     */
    private double balance = 0.00;
    private WalletPresenter walletPresenter;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_wallet;
    }

    protected void initIntent() {

    }

    @Override
    protected void initView() {
        tvTitle.setText("我的奖励");
        RecyclerViewUtils.setupLinearLayout(activity, recMoney, false);
        // onResume calls loadWallet on this presenter, so initView must have run before the first
        // onResume.
        walletPresenter = new WalletPresenter(this, this);
    }

    @Override
    protected void initData() {

    }

    @Override
    protected void initListener() {

    }

    @OnClick({R.id.rl_left, R.id.ll_my_money, R.id.al_cash, R.id.al_dai, R.id.al_dui})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.rl_left:
                finish();
                break;
            case R.id.ll_my_money:    //我的奖励，传递钱给提现界面
                // Passes the last loaded balance, not a freshly fetched value.
                navigateToWithData(PutForwardActivity.class, balance);
                break;
            // Both coupon entries open the same CashCouponActivity.
            case R.id.al_cash:
                navigateTo(CashCouponActivity.class);
                break;
            case R.id.al_dai:
                navigateTo(CashCouponActivity.class);
                break;
            case R.id.al_dui:
                navigateTo(ExchangeActivity.class);
                break;
        }
    }

    @Override
    public void onResult(String error) {

    }

    @Override
    public void showMoney(MoneyBean response) {

    }

    @Override
    public void showWallet(MyWalletBean response) {
        try {
            // An exception anywhere in reading the nested response is printed and leaves balance
            // and the shown text unchanged. Concatenating the double uses Java's default form, for
            // example 12.5 shows as ￥12.5 and 0 as ￥0.0.
            balance = response.getData().getWallet().getAmount();
            tvMoney.setText("￥" + balance);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void showWithdrawResult(OutBean response) {

    }

    @Override
    public void showTransferResult(OutBean response) {

    }

    @Override
    public void showCancelResult(OutBean response) {

    }

    @Override
    protected void onResume() {
        super.onResume();
        // Reloading on every resume refreshes the balance after the user comes back from another
        // screen.
        walletPresenter.loadWallet();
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
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Registered in onCreate and unregistered in onDestroy, so events reach this screen for
        // its whole life, even while it is in the background.
        EventBus.getDefault().register(this);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    /**
     * Delivered on the main thread, so finish is called from the UI thread; an event with a false
     * flag is ignored.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onExchangeEvent(FlagHolder messageEvent) {
        if (messageEvent.getFlag()) {
            finish();   //自动关闭页面
        }
    }

}
