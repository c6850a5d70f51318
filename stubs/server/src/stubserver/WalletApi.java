/*
 * Serves the wallet, share and feedback endpoints that addTo registers; each handler reads a Call
 * and either returns its data object or throws a Refusal carrying the message. Every wallet is a
 * JSON object in call.store, made on first use. It keeps the balance in yuan, but the handlers
 * compute in whole cents. A withdrawal needs three calls in this order: serviceCharge stores a
 * quote and clears passwordChecked, checkPassword sets it, and transfer pays out only when both
 * hold, then clears them. Setting a new password also clears the check.
 */
package stubserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Base64;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import javax.crypto.Cipher;
import javax.crypto.spec.IvParameterSpec;
import javax.crypto.spec.SecretKeySpec;

/**
 * Wallet (balance, service charge, payment password, withdrawal), share records and feedback.
 * Kinds: "wallets" (userId, amount in yuan, paymentPassword; plus the pending "quote" and
 * "passwordChecked" of a withdrawal under way), "withdrawals", "shareItems" (userId, sharetype),
 * "shareActivates" (userId of the inviter, paid, invitationUser) and "feedbacks".
 */
final class WalletApi {

    /** Service charge of a withdrawal, a share of the amount. */
    static final double SERVICE_CHARGE_RATE = 0.01;
    /** The payment password screen encrypts with this key and IV. */
    static final String SET_KEY = "ENCRYPT_KEY_HERE";
    static final String SET_IV = "ENCRYPT_IV_HERE_";
    /** The withdrawal screen encrypts the password it checks with this key and IV. */
    static final String CHECK_KEY = "YOUR_16_CHAR_KEY";
    static final String CHECK_IV = "YOUR_16_CHAR_IV_";

    private WalletApi() {
    }

    static void addTo(Map<String, Endpoint> table) {
        table.put("/vn1/wallet/select", WalletApi::select);
        table.put("/vn1/wallet/serviceCharge", WalletApi::serviceCharge);
        table.put("/vn1/wallet/iouCheckPaymentPassword", WalletApi::setPassword);
        table.put("/vn1/wallet/checkPaymentPassword", WalletApi::checkPassword);
        table.put("/vn1/wallet/transfer", WalletApi::transfer);
        table.put("/vn1/shareActivate/all", WalletApi::shareRecords);
        table.put("/vn1/shareItem/iou", WalletApi::reportShare);
        table.put("/vn1/feedback/iou", WalletApi::feedback);
        table.put("/vn1/feedback/handle", WalletApi::feedbackStates);
    }

    /**
     * {"wallet": {"amount", "paymentPassword"}}: the password masked, empty until one is set.
     */
    static Object select(Call call) throws Refusal {
        JsonObject wallet = wallet(call);
        JsonObject out = new JsonObject();
        out.addProperty("amount", wallet.get("amount").getAsDouble());
        out.addProperty("paymentPassword", password(wallet).replaceAll(".", "*"));
        JsonObject data = new JsonObject();
        data.add("wallet", out);
        return data;
    }

    /**
     * {"amount"}: the charge and what is paid out; kept as the quote a transfer must match.
     */
    static Object serviceCharge(Call call) throws Refusal {
        JsonObject wallet = wallet(call);
        long cents = cents(call, "amount");
        if (cents <= 0) {
            throw new Refusal("请输入正确的金额");
        }
        if (cents > cents(wallet.get("amount"))) {
            throw new Refusal("余额不足");
        }
        long charge = Math.round(cents * SERVICE_CHARGE_RATE);
        JsonObject quote = new JsonObject();
        quote.addProperty("amount", cents);
        quote.addProperty("serviceCharge", charge);
        quote.addProperty("targetAmount", cents - charge);
        wallet.add("quote", quote);
        wallet.addProperty("passwordChecked", false);
        Map<String, Object> data = new LinkedHashMap<>();
        data.put("serviceCharge", charge / 100.0);
        data.put("targetAmount", (cents - charge) / 100.0);
        return data;
    }

    /**
     * Sets or replaces the payment password, {"paymentPassword"} encrypted.
     */
    static Object setPassword(Call call) throws Refusal {
        String password = decrypt(call.text("paymentPassword"), SET_KEY, SET_IV);
        if (password == null || password.isEmpty()) {
            throw new Refusal("请输入密码");
        }
        JsonObject wallet = wallet(call);
        wallet.addProperty("paymentPassword", password);
        wallet.addProperty("passwordChecked", false);
        return null;
    }

    /**
     * Checks the payment password, {"paymentPassword"} encrypted; a right one allows the next
     * transfer.
     */
    static Object checkPassword(Call call) throws Refusal {
        JsonObject wallet = wallet(call);
        if (password(wallet).isEmpty()) {
            throw new Refusal("请先设置提现密码");
        }
        boolean right = password(wallet).equals(decrypt(call.text("paymentPassword"), CHECK_KEY, CHECK_IV));
        wallet.addProperty("passwordChecked", right);
        if (!right) {
            throw new Refusal("提现密码错误");
        }
        return null;
    }

    /**
     * {"type", "amount" (paid out), "payeeAccount"}: only after the password check and with the
     * quote's amount paid out; takes the quoted amount from the balance.
     */
    static Object transfer(Call call) throws Refusal {
        JsonObject wallet = wallet(call);
        if (!wallet.has("passwordChecked") || !wallet.get("passwordChecked").getAsBoolean()) {
            throw new Refusal("请先验证提现密码");
        }
        JsonObject quote = wallet.has("quote") ? wallet.getAsJsonObject("quote") : null;
        if (quote == null || quote.get("targetAmount").getAsLong() != cents(call, "amount")) {
            throw new Refusal("请重新提交提现金额");
        }
        if (call.text("payeeAccount").isEmpty()) {
            throw new Refusal("请输入支付宝账号");
        }
        long balance = cents(wallet.get("amount"));
        long amount = quote.get("amount").getAsLong();
        if (amount > balance) {
            throw new Refusal("余额不足");
        }
        wallet.addProperty("amount", (balance - amount) / 100.0);
        wallet.remove("quote");
        wallet.addProperty("passwordChecked", false);
        JsonObject record = new JsonObject();
        record.addProperty("id", call.store.nextId("withdrawals"));
        record.addProperty("userId", wallet.get("userId").getAsLong());
        record.addProperty("type", call.text("type"));
        record.addProperty("amount", amount / 100.0);
        record.addProperty("serviceCharge", quote.get("serviceCharge").getAsLong() / 100.0);
        record.addProperty("targetAmount", quote.get("targetAmount").getAsLong() / 100.0);
        record.addProperty("payeeAccount", call.text("payeeAccount"));
        call.store.list("withdrawals").add(record);
        return null;
    }

    /**
     * {"shareItems": [{"sharetype", "num"}], "saNotPays": [{"invitationUser"}]}: the user's shares
     * counted per platform and the users they invited who have not paid yet.
     */
    static Object shareRecords(Call call) throws Refusal {
        long userId = call.user().get("id").getAsLong();
        Map<Integer, Integer> counts = new LinkedHashMap<>();
        for (JsonElement element : call.store.list("shareItems")) {
            JsonObject item = element.getAsJsonObject();
            if (item.get("userId").getAsLong() == userId) {
                counts.merge(item.get("sharetype").getAsInt(), 1, Integer::sum);
            }
        }
        JsonArray shareItems = new JsonArray();
        for (Map.Entry<Integer, Integer> entry : counts.entrySet()) {
            JsonObject item = new JsonObject();
            item.addProperty("sharetype", entry.getKey());
            item.addProperty("num", entry.getValue());
            shareItems.add(item);
        }
        JsonArray notPaid = new JsonArray();
        for (JsonElement element : call.store.list("shareActivates")) {
            JsonObject invite = element.getAsJsonObject();
            if (invite.get("userId").getAsLong() == userId && !invite.get("paid").getAsBoolean()) {
                JsonObject record = new JsonObject();
                record.add("invitationUser", invite.get("invitationUser"));
                notPaid.add(record);
            }
        }
        JsonObject data = new JsonObject();
        data.add("shareItems", shareItems);
        data.add("saNotPays", notPaid);
        return data;
    }

    /**
     * A share made, {"sharetype"}: 0 QQ, 1 WeChat, 2 another platform.
     */
    static Object reportShare(Call call) throws Refusal {
        JsonObject record = new JsonObject();
        record.addProperty("id", call.store.nextId("shareItems"));
        record.addProperty("userId", call.user().get("id").getAsLong());
        record.addProperty("sharetype", Integer.parseInt(call.text("sharetype")));
        call.store.list("shareItems").add(record);
        return null;
    }

    /**
     * A feedback: an opinion {"content", "contact"} or a new question {"data": {"catid",
     * "content"}}; kept unhandled (state 0).
     */
    static Object feedback(Call call) throws Refusal {
        long userId = call.user().get("id").getAsLong();
        JsonObject body = call.body.has("data") && call.body.get("data").isJsonObject()
                ? call.body.getAsJsonObject("data") : call.body;
        String content = Call.text(body, "content").trim();
        if (content.isEmpty()) {
            throw new Refusal("请填写意见");
        }
        JsonObject record = new JsonObject();
        record.addProperty("id", call.store.nextId("feedbacks"));
        record.addProperty("userId", userId);
        record.addProperty("content", content);
        record.addProperty("contact", call.text("contact"));
        record.addProperty("catid", body.has("catid") ? body.get("catid").getAsLong() : 0);
        record.addProperty("state", 0);
        record.addProperty("createTime", System.currentTimeMillis());
        call.store.list("feedbacks").add(record);
        return null;
    }

    /**
     * The user's feedback, newest first, each with its handling state (0 waiting, 1 handled) and
     * the state's name.
     */
    static Object feedbackStates(Call call) throws Refusal {
        long userId = call.user().get("id").getAsLong();
        List<JsonObject> list = new ArrayList<>();
        for (JsonElement element : call.store.list("feedbacks")) {
            JsonObject record = element.getAsJsonObject();
            if (record.get("userId").getAsLong() == userId) {
                JsonObject out = record.deepCopy();
                out.addProperty("stateName", record.get("state").getAsInt() == 0 ? "待处理" : "已处理");
                list.add(0, out);
            }
        }
        return list;
    }

    /** The user's wallet, created empty on first use. */
    private static JsonObject wallet(Call call) throws Refusal {
        JsonObject user = call.user();
        String userId = user.get("id").getAsString();
        JsonObject wallet = call.store.find("wallets", "userId", userId);
        if (wallet == null) {
            wallet = new JsonObject();
            wallet.addProperty("id", call.store.nextId("wallets"));
            wallet.addProperty("userId", user.get("id").getAsLong());
            wallet.addProperty("amount", 0.0);
            wallet.addProperty("paymentPassword", "");
            call.store.list("wallets").add(wallet);
        }
        return wallet;
    }

    private static String password(JsonObject wallet) {
        return Call.text(wallet, "paymentPassword");
    }

    private static long cents(Call call, String field) throws Refusal {
        try {
            return Math.round(Double.parseDouble(call.text(field)) * 100);
        } catch (NumberFormatException e) {
            throw new Refusal("请输入正确的金额");
        }
    }

    private static long cents(JsonElement yuan) {
        return Math.round(yuan.getAsDouble() * 100);
    }

    /**
     * AES/CBC/PKCS5Padding over Base64, key and IV cut or zero-padded to 16 bytes, as the app
     * encrypts; null when the text does not decrypt with them.
     */
    static String decrypt(String text, String key, String iv) {
        try {
            Cipher cipher = Cipher.getInstance("AES/CBC/PKCS5Padding");
            cipher.init(Cipher.DECRYPT_MODE, new SecretKeySpec(PracticeApi.bytes16(key), "AES"),
                    new IvParameterSpec(PracticeApi.bytes16(iv)));
            return new String(cipher.doFinal(Base64.getMimeDecoder().decode(text)), StandardCharsets.UTF_8);
        } catch (Exception e) {
            return null;
        }
    }
}
