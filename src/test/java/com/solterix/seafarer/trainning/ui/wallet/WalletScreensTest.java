/*
 * Walks the wallet flow across three screens and a dialog against the stub server. The balance
 * loads, and a first withdrawal attempt is sent to the password-setting screen because no password
 * exists yet. A password is then set with the SMS code read from the server's store. After that
 * the withdrawal screen restarts and is taken through two rejected amounts, a wrong password and a
 * successful withdrawal. Small helpers open screens, type into fields of an activity or a dialog,
 * and wait for a given toast.
 */
package com.solterix.seafarer.trainning.ui.wallet;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.solterix.seafarer.trainning.MyApplication;
import com.solterix.seafarer.trainning.R;
import com.solterix.seafarer.trainning.testsupport.MainLooper;
import com.solterix.seafarer.trainning.testsupport.StubServerRule;

import io.reactivex.plugins.RxJavaPlugins;
import io.reactivex.schedulers.Schedulers;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

import unnamed.PrefsStore;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class WalletScreensTest {

    @Rule
    public final StubServerRule server = new StubServerRule();

    /**
     * setup() takes the activity through create, start and resume, so its views and first loads
     * are in place when it is returned.
     */
    private static <T extends Activity> T open(Class<T> type, Intent intent) {
        return Robolectric.buildActivity(type, intent).setup().get();
    }

    private static void type(Object host, int id, String text) {
        // Any host that is neither an Activity nor a Dialog fails the cast with a
        // ClassCastException.
        View root = host instanceof Activity ? ((Activity) host).getWindow().getDecorView() : ((Dialog) host).getWindow().getDecorView();
        ((EditText) root.findViewById(id)).setText(text);
    }

    private static void toast(String text) throws Exception {
        // Only the latest toast is compared, so a toast whose text repeats the previous one is
        // matched at once.
        MainLooper.idleUntil(() -> text.equals(ShadowToast.getTextOfLatestToast()));
    }

    @Test
    public void setsPasswordThenWithdrawsPartOfTheBalance() throws Exception {
        PrefsStore.storeString(MyApplication.getContext(), "token", "seed-token-1");
        PrefsStore.storeString(MyApplication.getContext(), "telephone", "13800000001");
        WalletActivity wallet = open(WalletActivity.class, new Intent());
        TextView money = wallet.findViewById(R.id.tv_money);
        MainLooper.idleUntil(() -> money.getText().toString().equals("￥100.0"));
        wallet.findViewById(R.id.ll_my_money).performClick();
        Intent toPut = shadowOf(wallet).getNextStartedActivity();
        ActivityController<PutForwardActivity> putScreen = Robolectric.buildActivity(PutForwardActivity.class, toPut).setup();
        PutForwardActivity put = putScreen.get();
        put.findViewById(R.id.tv_put).performClick();
        Intent toSet = shadowOf(put).getNextStartedActivity();
        // Paused and stopped as the system would do when the password screen covers it.
        putScreen.pause().stop();
        assertEquals("设置提现密码", toSet.getStringExtra("intentTag"));

        SettingPassActivity setting = open(SettingPassActivity.class, toSet);
        setting.findViewById(R.id.tv_wallet_code).performClick();
        toast("验证码发送成功");
        // The code has to be read after the send-success toast, because the server stores it only
        // when the send request is handled.
        type(setting, R.id.edit_wallet_code, server.store().object("smsCodes").get("13800000001").getAsString());
        type(setting, R.id.edit_wallet_pass_one, "246810");
        type(setting, R.id.edit_wallet_pass_two, "246810");
        setting.findViewById(R.id.tv_wallet_suc).performClick();
        MainLooper.idleUntil(setting::isFinishing);

        // The trampoline scheduler runs work on the calling thread, so whatever the restart starts
        // on the IO scheduler ends before reset(); idleMainLooper then delivers the results.
        RxJavaPlugins.setIoSchedulerHandler(scheduler -> Schedulers.trampoline());
        putScreen.restart().start().resume();   // back on the same screen, which has its wallet (a password set) again
        RxJavaPlugins.reset();
        ShadowLooper.idleMainLooper();
        type(put, R.id.edit_zhi_fu, "pay@example.com");
        // "." holds no number, so the amount is refused.
        type(put, R.id.edit_put, ".");
        put.findViewById(R.id.tv_put).performClick();
        toast("请输入金额");
        type(put, R.id.edit_put, "100.5");
        put.findViewById(R.id.tv_put).performClick();
        toast("余额不足");
        type(put, R.id.edit_put, "10");
        put.findViewById(R.id.tv_put).performClick();
        MainLooper.idleUntil(() -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing());
        Dialog dialog = ShadowDialog.getLatestDialog();
        // From the 10 entered, the 0.10 fee shown leaves 9.90.
        assertEquals("提现金额¥9.90（已扣除0.10手续费）", ((TextView) dialog.findViewById(R.id.tv_put_money)).getText().toString());
        type(dialog, R.id.edit_check_pass, "111111");
        dialog.findViewById(R.id.tv_put_ok).performClick();
        toast("提现密码错误");
        type(dialog, R.id.edit_check_pass, "246810");
        dialog.findViewById(R.id.tv_put_ok).performClick();
        toast("提现成功");
        assertEquals(View.VISIBLE, dialog.findViewById(R.id.tv_put_ok_tip).getVisibility());
        // The server's balance drops by the full 10 (100 to 90), not by the 9.90 paid out.
        assertEquals(90.0, server.store().find("wallets", "userId", "1").get("amount").getAsDouble(), 0.001);
    }
}
