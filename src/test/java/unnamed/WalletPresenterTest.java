/*
 * Walks one WalletPresenter through the withdrawal sequence against the stub server, asserting the
 * single callback each request produces, then reads the stub's wallet and withdrawal records.
 * Order matters: the payment password must be set before it can be verified, a verification must
 * precede each transfer, and the transfer's amount is the net figure the earlier quote returned.
 */
package unnamed;

import com.google.gson.JsonObject;
import com.solterix.seafarer.trainning.MyApplication;
import com.solterix.seafarer.trainning.bean.MoneyBean;
import com.solterix.seafarer.trainning.bean.MyWalletBean;
import com.solterix.seafarer.trainning.bean.OutBean;
import com.solterix.seafarer.trainning.testsupport.MainLooper;
import com.solterix.seafarer.trainning.testsupport.StubServerRule;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import static org.junit.Assert.assertEquals;

/**
 * The withdrawal's server rules as the wallet screens reach them: the money moves only after a
 * right payment password, within the balance, for the amount quoted.
 */
@RunWith(RobolectricTestRunner.class)
public class WalletPresenterTest {

    @Rule
    public final StubServerRule server = new StubServerRule();

    /** The last callback: "msg: ..." for a refusal, else the name of the view method called. */
    private String last;

    /**
     * showWithdrawResult sets nothing, so a request answered only through it would leave call()
     * waiting. showCancelResult is what answers the password checks here, hence "password ok".
     */
    private final WalletView view = new WalletView() {
        public void showMoney(MoneyBean bean) {
            last = "money " + bean.getData().getServiceCharge() + " " + bean.getData().getTargetAmount();
        }
        public void showWallet(MyWalletBean bean) {
            last = "wallet";
        }
        public void showWithdrawResult(OutBean bean) {
        }
        public void showTransferResult(OutBean bean) {
            last = "transferred";
        }
        public void showCancelResult(OutBean bean) {
            last = "password ok";
        }
        public void onResult(String msg) {
            last = "msg: " + msg;
        }
        public void onRequestStart() {
        }
        public void onRequestEnd() {
        }
    };

    /**
     * last is reset first so that a value left by the previous request cannot end the wait.
     */
    private String call(Runnable request) throws Exception {
        last = null;
        request.run();
        MainLooper.idleUntil(() -> last != null);
        return last;
    }

    /**
     * Builds the body the password endpoints take: the plain digits encrypted by PasswordEncryptor
     * under the given key and IV.
     */
    private static String password(String plain, String key, String iv) throws Exception {
        return "{\"paymentPassword\":\"" + PasswordEncryptor.encrypt(plain, key, iv) + "\"}";
    }

    @Test
    public void withdrawalNeedsTheRightPasswordAndBalanceAndMovesTheQuotedAmountOnce() throws Exception {
        PrefsStore.storeString(MyApplication.getContext(), "token", "seed-token-1");
        final WalletPresenter presenter = new WalletPresenter(view, null);
        // set and right carry the same digits but use different key/IV pairs. set is used once,
        // with verifyIouPassword, to set the password. wrong and right share one key/IV pair and
        // differ only in the digits.
        final String set = password("246810", "ENCRYPT_KEY_HERE", "ENCRYPT_IV_HERE_");
        final String wrong = password("111111", "YOUR_16_CHAR_KEY", "YOUR_16_CHAR_IV_");
        final String right = password("246810", "YOUR_16_CHAR_KEY", "YOUR_16_CHAR_IV_");
        // 9.90 is the net amount the quote for 10 returns below: 10 less a 0.1 charge.
        final String transfer = "{\"type\":0,\"amount\":\"9.90\",\"payeeAccount\":\"pay@example.com\"}";

        // With no password set yet, even the right one is refused.
        assertEquals("msg: 请先设置提现密码", call(() -> presenter.verifyPaymentPassword(right)));
        assertEquals("password ok", call(() -> presenter.verifyIouPassword(set)));
        // 100.01 exceeds the balance and is refused, while 10 is quoted as charge 0.1 and target
        // 9.9.
        assertEquals("msg: 余额不足", call(() -> presenter.queryServiceCharge("{\"amount\":100.01}")));
        assertEquals("money 0.1 9.9", call(() -> presenter.queryServiceCharge("{\"amount\":10}")));
        assertEquals("msg: 请先验证提现密码", call(() -> presenter.transferMoney(transfer)));
        // A wrong password grants nothing: the transfer that follows is still refused.
        assertEquals("msg: 提现密码错误", call(() -> presenter.verifyPaymentPassword(wrong)));
        assertEquals("msg: 请先验证提现密码", call(() -> presenter.transferMoney(transfer)));
        assertEquals("password ok", call(() -> presenter.verifyPaymentPassword(right)));
        assertEquals("transferred", call(() -> presenter.transferMoney(transfer)));
        // One verification covers one transfer; the second transfer is refused until the password
        // is verified again.
        assertEquals("msg: 请先验证提现密码", call(() -> presenter.transferMoney(transfer)));

        // The store is read directly. User 1's wallet is expected at 90.0 with exactly one
        // withdrawal recorded, so the refused transfers moved no money.
        JsonObject wallet = server.store().find("wallets", "userId", "1");
        assertEquals(90.0, wallet.get("amount").getAsDouble(), 0.001);
        assertEquals(1, server.store().list("withdrawals").size());
    }
}
