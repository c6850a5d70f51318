/*
 * Order confirmation and payment screen for an order built on the purchase screen. start passes
 * the OrderInitBean as a serializable extra, initView reads it, and initListener fills in the
 * order code, course titles, prices and date from it, so every later step depends on that extra. A
 * CategoryCount event applies a cash coupon, and onCashOrderLoaded then refreshes the prices. The
 * Alipay and WeChat rows each send the order id and a payway code to the presenter, and the
 * returned data drives that SDK. A successful Alipay result posts PaySuccessEvent and closes the
 * screen.
 */
package com.solterix.seafarer.trainning.ui.buy;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Intent;
import android.graphics.Paint;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.OnClick;

import com.alipay.sdk.app.PayTask;
import com.solterix.seafarer.trainning.R;
import com.solterix.seafarer.trainning.base.BaseActivity;
import com.solterix.seafarer.trainning.bean.AliPayBean;
import com.solterix.seafarer.trainning.bean.BuyCourseBean;
import com.solterix.seafarer.trainning.bean.CashOrderBean;
import com.solterix.seafarer.trainning.bean.OrderInitBean;
import com.solterix.seafarer.trainning.bean.WxPayBean;
import com.solterix.seafarer.trainning.ui.wallet.coupon.CashCouponActivity;
import com.tencent.mm.opensdk.modelpay.PayReq;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

import java.text.SimpleDateFormat;
import java.util.Map;

import org.greenrobot.eventbus.ThreadMode;
import org.json.JSONException;
import org.json.JSONObject;

import unnamed.AppUtils;
import unnamed.AuthResult;
import unnamed.CategoryCount;
import org.greenrobot.eventbus.EventBus;
import unnamed.OrderPresenter;
import unnamed.OrderView;
import unnamed.PayResult;
import unnamed.PaySuccessEvent;
import org.greenrobot.eventbus.Subscribe;

public class BuyOrderActivity extends BaseActivity implements OrderView {
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.tv_order_id)
    TextView tvOrderId;
    @BindView(R.id.tv_course)
    TextView tvCourse;
    @BindView(R.id.tv_buy_pass_time)
    TextView tvBuyPassTime;
    @BindView(R.id.tv_course_money)
    TextView tvCourseMoney;
    @BindView(R.id.tv_buy_money)
    TextView tvBuyMoney;
    @BindView(R.id.tv_cash)
    TextView tvCash;

    private OrderPresenter orderPresenter;
    private OrderInitBean orderInit;

    /**
     * Message codes for payHandler: ALIPAY_FLAG carries a payV2 result map and AUTH_FLAG an auth
     * result map.
     */
    private static final int ALIPAY_FLAG = 1;
    private static final int AUTH_FLAG = 2;

    /**
     * Callers must pass a non-null OrderInitBean, because initListener and the pay methods read
     * its data with no checks.
     */
    public static void start(Activity activity, OrderInitBean orderInit) {
        Intent intent = new Intent(activity, BuyOrderActivity.class);
        intent.putExtra("order", orderInit);
        activity.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Registered here and unregistered in onDestroy, so coupon events reach only a live
        // screen.
        EventBus.getDefault().register(this);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_buy_order;
    }

    @Override
    protected void initView() {
        orderInit = (OrderInitBean) getIntent().getSerializableExtra("order");
    }

    @Override
    protected void initData() {
        tvTitle.setText("购买课程");
        orderPresenter = new OrderPresenter(this, this);
    }

    @Override
    protected void initListener() {
        tvOrderId.setText(orderInit.getData().getOcode());
        // Titles arrive comma-separated, so "A,B" is shown as A and B on separate lines.
        tvCourse.setText(orderInit.getData().getTitle().replace(",", "\n"));
        tvCourseMoney.setText("￥" + orderInit.getData().getOamount());
        tvBuyMoney.setText("￥" + orderInit.getData().getTotal());
        // Shows the order's creation time as a date only, e.g. 2020-01-31, with no time of day.
        tvBuyPassTime.setText(AppUtils.formatTime(orderInit.getData().getCreatetime(), new SimpleDateFormat("yyyy-MM-dd")));
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onOrderEvent(CategoryCount categoryCount) {
        // Shows the discount as a negative amount, so a count of 20 reads "-￥20", even when no
        // coupon request follows.
        tvCash.setText("-￥"+ categoryCount.getCount());
        tvCash.setTextColor(getResources().getColor(R.color.color_32));
        // Only a positive coupon id sends the apply request. Zero or a negative id updates just
        // the label.
        if (categoryCount.getCategoryId() > 0) {
            JSONObject pay = new JSONObject();
            try {
                pay.put("orderid", orderInit.getData().getId());
                pay.put("couponCashToUserId", categoryCount.getCategoryId());
                String cashPost = String.valueOf(pay);
                orderPresenter.applyCouponToOrder(cashPost);
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }
    }

    @OnClick({R.id.rl_left, R.id.al_zhi_fu_bao, R.id.al_wx_pay, R.id.tv_cash})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.rl_left:
                finish();
                break;
            case R.id.al_zhi_fu_bao:
                payByAlipay();
                break;
            case R.id.al_wx_pay:
                payByWechat();
                break;
            case R.id.tv_cash:
                // The order id goes to the coupon screen as a string, so 42 becomes "42".
                long orderId = orderInit.getData().getId();
                navigateToWithData(CashCouponActivity.class, "" + orderId);
                break;
        }
    }

    private void payByAlipay() {
        JSONObject pay = new JSONObject();
        try {
            pay.put("orderid", orderInit.getData().getId());
            // payway "0" is sent from the Alipay path here and "1" from payByWechat.
            pay.put("payway", "0");
            String orderPost = String.valueOf(pay);
            orderPresenter.loadAliPayInit(orderPost);
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onCourseLoaded(BuyCourseBean buyCourseBean) {

    }

    @Override
    public void onOrderInitLoaded(OrderInitBean orderInitBean) {

    }

    @Override
    public void onAliPayLoaded(AliPayBean aliPayBean) {
        // payV2 blocks while the Alipay interface runs, so it is called on a new thread and its
        // result map is handed back to the main thread through payHandler.
        final String orderInfo = aliPayBean.getData().getAlipaydata();
        Runnable payRunnable = new Runnable() {

            @Override
            public void run() {
                PayTask alipay = new PayTask(BuyOrderActivity.this);
                Map<String, String> result = alipay.payV2(orderInfo, true);
                Message msg = new Message();
                msg.what = ALIPAY_FLAG;
                msg.obj = result;
                payHandler.sendMessage(msg);
            }
        };

        Thread payThread = new Thread(payRunnable);
        payThread.start();
    }

    @SuppressLint("HandlerLeak")
    private Handler payHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case ALIPAY_FLAG: {
                    @SuppressWarnings("unchecked")
                    PayResult payResult = new PayResult((Map<String, String>) msg.obj);
                    String resultInfo = payResult.getResult();
                    String resultStatus = payResult.getResultStatus();
                    // 判断resultStatus 为9000则代表支付成功
                    if (TextUtils.equals(resultStatus, "9000")) {
                        showToast("支付成功");
                        PaySuccessEvent paySuccessEvent = new PaySuccessEvent();
                        // Carries the order code with the event. BuyCourseActivity closes when it
                        // receives this event, so both screens go away after payment.
                        paySuccessEvent.setOrderCode(orderInit.getData().getOcode());
                        EventBus.getDefault().post(paySuccessEvent);
                        finish();
                    } else {
                        showToast("支付失败");
                    }
                    break;
                }
                case AUTH_FLAG: {
                    @SuppressWarnings("unchecked")
                    AuthResult authResult = new AuthResult((Map<String, String>) msg.obj, true);
                    String resultStatus = authResult.getResultStatus();

                    // 判断resultStatus 为“9000”且result_code
                    // 为“200”则代表授权成功
                    if (TextUtils.equals(resultStatus, "9000") && TextUtils.equals(authResult.getResultCode(), "200")) {
                        Toast.makeText(BuyOrderActivity.this,
                                "授权成功\n" + String.format("authCode:%s", authResult.getAuthCode()), Toast.LENGTH_SHORT).show();
                    } else {
                        // 其他状态值则为授权失败
                        Toast.makeText(BuyOrderActivity.this,
                                "授权失败" + String.format("authCode:%s", authResult.getAuthCode()), Toast.LENGTH_SHORT).show();
                    }
                    break;
                }
                default:
                    break;
            }
        }
    };

    private IWXAPI wxApi;
    public static String appId = "";

    private void payByWechat() {
        JSONObject pay = new JSONObject();
        try {
            pay.put("orderid", orderInit.getData().getId());
            pay.put("payway", "1");
            String orderPost = String.valueOf(pay);
            orderPresenter.loadWxPayInit(orderPost);
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onWxPayLoaded(WxPayBean wxPayBean) {
        WxPayBean.DataBean.WxpaydataBean wx = wxPayBean.getData().getWxpaydata();
        // The API object is created with no app id and then registered with the app id from the
        // server reply.
        wxApi = WXAPIFactory.createWXAPI(this, null);
        wxApi.registerApp(wx.getAppid());
        // Stored in a public static field, so it can be read without a reference to this activity.
        appId = wx.getAppid();
        PayReq req = new PayReq();
        req.appId = wx.getAppid();
        req.partnerId = wx.getMch_id();
        req.prepayId = wx.getPrepay_id();
        // Every request field comes from the server's wxpaydata except packageValue, which is the
        // fixed "Sign=WXPay".
        req.packageValue = "Sign=WXPay";
        req.nonceStr = wx.getNonce_str();
        req.timeStamp = wx.getTimestamp();
        req.sign = wx.getSign();
        wxApi.sendReq(req);
    }

    @Override
    public void onCashOrderLoaded(CashOrderBean cashOrderBean) {
        // Strikes through the coupon-adjusted order amount and shows the new payable total below
        // it.
        tvCourseMoney.setText("￥" + cashOrderBean.getData().getOrder().getOamount());
        tvCourseMoney.setPaintFlags(tvCourseMoney.getPaintFlags() | Paint.STRIKE_THRU_TEXT_FLAG);
        tvBuyMoney.setText("￥" + cashOrderBean.getData().getOrder().getTotal());
    }

    @Override
    public void onResult(String msg) {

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
    protected void onDestroy() {
        super.onDestroy();
        // Matches the register call in onCreate.
        EventBus.getDefault().unregister(this);
    }
}
