package stubserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.io.UnsupportedEncodingException;
import java.math.BigDecimal;
import java.math.RoundingMode;
import java.net.URLEncoder;
import java.nio.charset.StandardCharsets;
import java.security.GeneralSecurityException;
import java.security.MessageDigest;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.TreeMap;
import java.util.UUID;

import javax.crypto.Mac;
import javax.crypto.spec.SecretKeySpec;

import static stubserver.Call.text;

/**
 * Courses: the category tree, the set meals on sale, orders and their payment initialisation,
 * cash coupons on orders, upgrade coupons exchanged for courses, the user's courses and the
 * download of a course's questions.
 *
 * <p>Seed kinds: "categories" (cid, cname, ccode, level 1-4, parentCode, parentId), "setmeals"
 * (id, catid, name, period "month"/"quarter", days, sprice, isvalid), "questions" (the download's
 * records; catid is a level-4 chapter), "userCourses" (userId, catid, name, starttime, endtime:
 * courses the user holds), "cashCoupons" (userId, name, amount, endtime, orderid: the unpaid order
 * it is locked to, used), "exchangeCoupons" (userId, name, num: days granted, endtime, used),
 * "orders" (written here; status 0 unpaid, 1 paid) and "payConfig" (app ids and signing key).
 *
 * <p>Access to a course is what the user holds: a userCourses record or a paid order, not expired.
 * Payment initialisation only builds the request for the payment SDK; nothing here marks an order
 * paid.
 */
final class CourseApi {

    private static final long DAY = 24L * 60 * 60 * 1000;

    private CourseApi() {
    }

    static void addTo(Map<String, Endpoint> table) {
        table.put("/vn1/category/all", CourseApi::categories);
        table.put("/vn1/setmeal/all", CourseApi::setmeals);
        table.put("/vn1/order/init", CourseApi::orderInit);
        table.put("/vn1/order/list", CourseApi::orderList);
        table.put("/vn1/order/payinit", CourseApi::payInit);
        table.put("/vn1/order/couponCashToOrder", CourseApi::couponToOrder);
        table.put("/vn1/couponCashToUser/list", CourseApi::cashCoupons);
        table.put("/vn1/couponToUser/list", CourseApi::exchangeCoupons);
        table.put("/vn1/couponToUser/exchange", CourseApi::exchange);
        table.put("/vn1/course/list", CourseApi::courses);
        table.put("/vn1/question/download", CourseApi::download);
    }

    /**
     * The tree as CAT_1 to CAT_4 lists; a chapter's questionNum counts its questions.
     */
    static Object categories(Call call) {
        JsonObject data = new JsonObject();
        for (int level = 1; level <= 4; level++) {
            data.add("CAT_" + level, new JsonArray());
        }
        for (JsonElement element : call.store.list("categories")) {
            JsonObject category = element.getAsJsonObject().deepCopy();
            int level = category.get("level").getAsInt();
            if (level == 4) {
                int count = 0;
                for (JsonElement question : call.store.list("questions")) {
                    if (question.getAsJsonObject().get("catid").getAsLong() == category.get("cid").getAsLong()) {
                        count++;
                    }
                }
                category.addProperty("questionNum", count);
            }
            data.getAsJsonArray("CAT_" + level).add(category);
        }
        return data;
    }

    /**
     * The monthly set meals, and at the same index the quarterly one of the same category.
     */
    static Object setmeals(Call call) throws Refusal {
        JsonArray months = new JsonArray();
        JsonArray quarters = new JsonArray();
        for (JsonElement element : call.store.list("setmeals")) {
            JsonObject month = element.getAsJsonObject();
            if (!"month".equals(month.get("period").getAsString())) {
                continue;
            }
            JsonObject quarter = null;
            for (JsonElement other : call.store.list("setmeals")) {
                JsonObject candidate = other.getAsJsonObject();
                if ("quarter".equals(candidate.get("period").getAsString())
                        && candidate.get("catid").getAsLong() == month.get("catid").getAsLong()) {
                    quarter = candidate;
                }
            }
            if (quarter == null) {
                throw new Refusal("套餐数据有误：" + month.get("name").getAsString());
            }
            months.add(month);
            quarters.add(quarter);
        }
        JsonObject data = new JsonObject();
        data.add("months", months);
        data.add("quarters", quarters);
        return data;
    }

    /**
     * {"orderItems":[{"setmid","setmno"}]}: a new unpaid order of the chosen set meals.
     */
    static Object orderInit(Call call) throws Refusal {
        JsonObject user = call.user();
        JsonElement items = call.body.get("orderItems");
        if (items == null || !items.isJsonArray() || items.getAsJsonArray().size() == 0) {
            throw new Refusal("请选择购买课程");
        }
        BigDecimal amount = BigDecimal.ZERO;
        List<String> titles = new ArrayList<>();
        JsonArray orderItems = new JsonArray();
        for (JsonElement element : items.getAsJsonArray()) {
            JsonObject item = element.getAsJsonObject();
            JsonObject setmeal = call.store.find("setmeals", "id", text(item, "setmid"));
            if (setmeal == null || setmeal.get("isvalid").getAsInt() != 1) {
                throw new Refusal("课程套餐不存在或已下架");
            }
            int count;
            try {
                count = Integer.parseInt(text(item, "setmno"));
            } catch (NumberFormatException e) {
                count = 0;
            }
            if (count < 1) {
                throw new Refusal("购买数量有误");
            }
            amount = amount.add(setmeal.get("sprice").getAsBigDecimal().multiply(BigDecimal.valueOf(count)));
            String period = "month".equals(setmeal.get("period").getAsString()) ? "（包月）" : "（包季）";
            titles.add(setmeal.get("name").getAsString() + period + (count > 1 ? "×" + count : ""));
            JsonObject orderItem = new JsonObject();
            orderItem.addProperty("setmid", setmeal.get("id").getAsLong());
            orderItem.addProperty("setmno", count);
            orderItems.add(orderItem);
        }
        return newOrder(call, user, String.join(",", titles), amount, orderItems);
    }

    /**
     * A new unpaid order of the user for the amount, kept in "orders"; the sprint banks' orders
     * are made here too.
     */
    static JsonObject newOrder(Call call, JsonObject user, String title, BigDecimal amount, JsonArray orderItems) {
        long id = call.store.nextId("orders");
        long now = System.currentTimeMillis();
        JsonObject order = new JsonObject();
        order.addProperty("id", id);
        order.addProperty("userId", user.get("id").getAsLong());
        order.addProperty("ocode", new SimpleDateFormat("yyyyMMddHHmmss").format(new Date(now)) + String.format("%04d", id));
        order.addProperty("title", title);
        order.addProperty("oamount", money(amount));
        order.addProperty("total", money(amount));
        order.addProperty("createtime", now);
        order.addProperty("status", 0);
        order.addProperty("couponCashToUserId", 0);
        order.add("orderItems", orderItems);
        call.store.list("orders").add(order);
        return order;
    }

    /**
     * The user's orders, newest first.
     */
    static Object orderList(Call call) throws Refusal {
        long userId = call.user().get("id").getAsLong();
        JsonArray orders = new JsonArray();
        JsonArray all = call.store.list("orders");
        for (int i = all.size() - 1; i >= 0; i--) {
            JsonObject order = all.get(i).getAsJsonObject();
            if (order.get("userId").getAsLong() == userId) {
                orders.add(order);
            }
        }
        return orders;
    }

    /**
     * {"orderid", "payway"}: the request the payment SDK needs, "0" Alipay's signed order string,
     * "1" WeChat's pay request. The order stays unpaid.
     */
    static Object payInit(Call call) throws Refusal {
        JsonObject order = unpaidOrder(call, call.text("orderid"));
        JsonObject config = call.store.object("payConfig");
        String key = config.get("signKey").getAsString();
        String payway = call.text("payway");
        order.addProperty("payway", payway);
        JsonObject data = new JsonObject();
        if (payway.equals("0")) {
            JsonObject biz = new JsonObject();
            biz.addProperty("out_trade_no", order.get("ocode").getAsString());
            biz.addProperty("total_amount", order.get("total").getAsBigDecimal().setScale(2, RoundingMode.HALF_UP).toPlainString());
            biz.addProperty("subject", order.get("title").getAsString());
            biz.addProperty("product_code", "QUICK_MSECURITY_PAY");
            Map<String, String> params = new TreeMap<>();
            params.put("app_id", config.get("alipayAppId").getAsString());
            params.put("biz_content", biz.toString());
            params.put("charset", "utf-8");
            params.put("method", "alipay.trade.app.pay");
            // Alipay's app-pay order strings are signed with RSA2 or RSA under the merchant's
            // private key. This stub instead signs the sorted pairs with HMAC-SHA256 under
            // signKey, so the result has Alipay's shape but not a signature Alipay would accept.
            params.put("sign_type", "HMAC-SHA256");
            params.put("timestamp", new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new Date()));
            params.put("version", "1.0");
            StringBuilder signed = new StringBuilder();
            StringBuilder encoded = new StringBuilder();
            for (Map.Entry<String, String> param : params.entrySet()) {
                signed.append(signed.length() == 0 ? "" : "&").append(param.getKey()).append('=').append(param.getValue());
                encoded.append(encoded.length() == 0 ? "" : "&").append(param.getKey()).append('=').append(urlEncode(param.getValue()));
            }
            encoded.append("&sign=").append(hmac(key, signed.toString()));
            data.addProperty("alipaydata", encoded.toString());
        } else if (payway.equals("1")) {
            Map<String, String> params = new TreeMap<>();
            params.put("appid", config.get("wxAppId").getAsString());
            params.put("partnerid", config.get("wxMchId").getAsString());
            // WeChat issues a prepay id from its own order service. This stub makes one up from
            // "wx", the order code and eight random characters, so no WeChat order stands behind
            // it.
            params.put("prepayid", "wx" + order.get("ocode").getAsString() + UUID.randomUUID().toString().substring(0, 8));
            params.put("package", "Sign=WXPay");
            params.put("noncestr", UUID.randomUUID().toString().replace("-", ""));
            params.put("timestamp", String.valueOf(System.currentTimeMillis() / 1000));
            StringBuilder signed = new StringBuilder();
            for (Map.Entry<String, String> param : params.entrySet()) {
                signed.append(param.getKey()).append('=').append(param.getValue()).append('&');
            }
            JsonObject wx = new JsonObject();
            wx.addProperty("appid", params.get("appid"));
            wx.addProperty("mch_id", params.get("partnerid"));
            wx.addProperty("prepay_id", params.get("prepayid"));
            wx.addProperty("nonce_str", params.get("noncestr"));
            wx.addProperty("timestamp", params.get("timestamp"));
            wx.addProperty("sign", md5(signed + "key=" + key).toUpperCase());
            data.add("wxpaydata", wx);
        } else {
            throw new Refusal("支付方式有误");
        }
        return data;
    }

    /**
     * {"orderid", "couponCashToUserId"}: locks a usable cash coupon to the unpaid order (freeing
     * one locked to it before) and lowers the total by its amount, not below 0.
     */
    static Object couponToOrder(Call call) throws Refusal {
        JsonObject order = unpaidOrder(call, call.text("orderid"));
        JsonObject coupon = call.store.find("cashCoupons", "id", call.text("couponCashToUserId"));
        long now = System.currentTimeMillis();
        if (coupon == null || coupon.get("userId").getAsLong() != order.get("userId").getAsLong()) {
            throw new Refusal("代价券不存在");
        }
        if (coupon.get("used").getAsBoolean() || coupon.get("endtime").getAsLong() < now) {
            throw new Refusal("代价券已使用或已过期");
        }
        long orderId = order.get("id").getAsLong();
        if (coupon.get("orderid").getAsLong() != 0 && coupon.get("orderid").getAsLong() != orderId) {
            throw new Refusal("代价券已锁定");
        }
        JsonObject previous = call.store.find("cashCoupons", "id", order.get("couponCashToUserId").getAsString());
        if (previous != null) {
            previous.addProperty("orderid", 0);
        }
        coupon.addProperty("orderid", orderId);
        order.addProperty("couponCashToUserId", coupon.get("id").getAsLong());
        BigDecimal total = order.get("oamount").getAsBigDecimal().subtract(coupon.get("amount").getAsBigDecimal());
        order.addProperty("total", money(total.max(BigDecimal.ZERO)));
        JsonObject data = new JsonObject();
        data.add("order", order);
        return data;
    }

    /**
     * The user's cash coupons: cc0 usable, cc1 locked to an unpaid order, cc2 used, cc3 expired.
     */
    static Object cashCoupons(Call call) throws Refusal {
        long userId = call.user().get("id").getAsLong();
        long now = System.currentTimeMillis();
        JsonObject data = new JsonObject();
        for (int i = 0; i < 4; i++) {
            data.add("cc" + i, new JsonArray());
        }
        for (JsonElement element : call.store.list("cashCoupons")) {
            JsonObject coupon = element.getAsJsonObject();
            if (coupon.get("userId").getAsLong() != userId) {
                continue;
            }
            JsonObject order = call.store.find("orders", "id", coupon.get("orderid").getAsString());
            boolean used = coupon.get("used").getAsBoolean() || order != null && order.get("status").getAsInt() == 1;
            String state = used ? "cc2" : coupon.get("endtime").getAsLong() < now ? "cc3" : order != null ? "cc1" : "cc0";
            JsonObject cash = new JsonObject();
            cash.addProperty("name", coupon.get("name").getAsString());
            cash.addProperty("amount", coupon.get("amount").getAsInt());
            JsonObject entry = new JsonObject();
            entry.addProperty("id", coupon.get("id").getAsLong());
            entry.addProperty("endtime", coupon.get("endtime").getAsLong());
            entry.add("couponCash", cash);
            data.getAsJsonArray(state).add(entry);
        }
        return data;
    }

    /**
     * The user's upgrade coupons: cc0 usable, cc2 used or expired.
     */
    static Object exchangeCoupons(Call call) throws Refusal {
        long userId = call.user().get("id").getAsLong();
        long now = System.currentTimeMillis();
        JsonArray usable = new JsonArray();
        JsonArray spent = new JsonArray();
        for (JsonElement element : call.store.list("exchangeCoupons")) {
            JsonObject coupon = element.getAsJsonObject();
            if (coupon.get("userId").getAsLong() != userId) {
                continue;
            }
            JsonObject inner = new JsonObject();
            inner.addProperty("name", coupon.get("name").getAsString());
            inner.addProperty("num", coupon.get("num").getAsInt());
            JsonObject entry = new JsonObject();
            entry.addProperty("id", coupon.get("id").getAsLong());
            entry.addProperty("endtime", coupon.get("endtime").getAsLong());
            entry.add("coupon", inner);
            boolean spentOrOld = coupon.get("used").getAsBoolean() || coupon.get("endtime").getAsLong() < now;
            (spentOrOld ? spent : usable).add(entry);
        }
        JsonObject data = new JsonObject();
        data.add("cc0", usable);
        data.add("cc2", spent);
        return data;
    }

    /**
     * {"catid", "couponToUserId"}: spends a usable upgrade coupon on a course on sale; the user
     * holds the course for the coupon's days (added to a current hold of it).
     */
    static Object exchange(Call call) throws Refusal {
        long userId = call.user().get("id").getAsLong();
        JsonObject coupon = call.store.find("exchangeCoupons", "id", call.text("couponToUserId"));
        long now = System.currentTimeMillis();
        if (coupon == null || coupon.get("userId").getAsLong() != userId) {
            throw new Refusal("兑换券不存在");
        }
        if (coupon.get("used").getAsBoolean() || coupon.get("endtime").getAsLong() < now) {
            throw new Refusal("兑换券已使用或已过期");
        }
        String catid = call.text("catid");
        JsonObject category = call.store.find("categories", "cid", catid);
        if (category == null || call.store.find("setmeals", "catid", catid) == null) {
            throw new Refusal("课程不存在");
        }
        long days = coupon.get("num").getAsLong();
        JsonObject current = null;
        for (JsonElement element : call.store.list("userCourses")) {
            JsonObject held = element.getAsJsonObject();
            if (held.get("userId").getAsLong() == userId && held.get("catid").getAsString().equals(catid)
                    && held.get("endtime").getAsLong() >= now) {
                current = held;
            }
        }
        if (current != null) {
            current.addProperty("endtime", current.get("endtime").getAsLong() + days * DAY);
        } else {
            JsonObject held = new JsonObject();
            held.addProperty("id", call.store.nextId("userCourses"));
            held.addProperty("userId", userId);
            held.addProperty("catid", category.get("cid").getAsLong());
            held.addProperty("name", category.get("cname").getAsString());
            held.addProperty("starttime", now);
            held.addProperty("endtime", now + days * DAY);
            call.store.list("userCourses").add(held);
        }
        coupon.addProperty("used", true);
        coupon.addProperty("catid", category.get("cid").getAsLong());
        return null;
    }

    /**
     * The courses the user holds, by course, with the latest end: expire and notexpired.
     */
    static Object courses(Call call) throws Refusal {
        long now = System.currentTimeMillis();
        JsonArray expire = new JsonArray();
        JsonArray notexpired = new JsonArray();
        for (JsonObject held : holdings(call.store, call.user().get("id").getAsLong()).values()) {
            (held.get("endtime").getAsLong() >= now ? notexpired : expire).add(held);
        }
        JsonObject data = new JsonObject();
        data.add("expire", expire);
        data.add("notexpired", notexpired);
        return data;
    }

    /**
     * {"catids":[...]}: the questions of each course (its chapters below it), for courses the user
     * holds now, directly or through the group above it.
     */
    static Object download(Call call) throws Refusal {
        Map<Long, JsonObject> held = holdings(call.store, call.user().get("id").getAsLong());
        JsonElement catids = call.body.get("catids");
        if (catids == null || !catids.isJsonArray() || catids.getAsJsonArray().size() == 0) {
            throw new Refusal("请选择课程");
        }
        JsonArray questions = new JsonArray();
        long now = System.currentTimeMillis();
        for (JsonElement element : catids.getAsJsonArray()) {
            long catid = element.getAsLong();
            JsonObject category = call.store.find("categories", "cid", String.valueOf(catid));
            boolean allowed = false;
            for (JsonObject hold = category; hold != null; hold = parent(call.store, hold)) {
                JsonObject own = held.get(hold.get("cid").getAsLong());
                allowed |= own != null && own.get("endtime").getAsLong() >= now;
            }
            if (!allowed) {
                throw new Refusal("请先购买课程");
            }
            for (JsonElement question : call.store.list("questions")) {
                JsonObject chapter = call.store.find("categories", "cid", question.getAsJsonObject().get("catid").getAsString());
                for (JsonObject up = chapter; up != null; up = parent(call.store, up)) {
                    if (up.get("cid").getAsLong() == catid) {
                        questions.add(PracticeApi.encrypted(question.getAsJsonObject()));
                        break;
                    }
                }
            }
        }
        return questions;
    }

    /**
     * What the user holds by course: userCourses records and the set meals of paid orders (from
     * the time paid, days times count), each course with its latest end.
     */
    private static Map<Long, JsonObject> holdings(DataStore store, long userId) {
        List<JsonObject> records = new ArrayList<>();
        for (JsonElement element : store.list("userCourses")) {
            if (element.getAsJsonObject().get("userId").getAsLong() == userId) {
                records.add(element.getAsJsonObject());
            }
        }
        for (JsonElement element : store.list("orders")) {
            JsonObject order = element.getAsJsonObject();
            if (order.get("userId").getAsLong() != userId || order.get("status").getAsInt() != 1) {
                continue;
            }
            for (JsonElement item : order.getAsJsonArray("orderItems")) {
                JsonObject setmeal = store.find("setmeals", "id", item.getAsJsonObject().get("setmid").getAsString());
                JsonObject category = store.find("categories", "cid", setmeal.get("catid").getAsString());
                long paid = order.has("paytime") ? order.get("paytime").getAsLong() : order.get("createtime").getAsLong();
                JsonObject held = new JsonObject();
                held.addProperty("catid", category.get("cid").getAsLong());
                held.addProperty("name", category.get("cname").getAsString());
                held.addProperty("starttime", paid);
                held.addProperty("endtime", paid + setmeal.get("days").getAsLong() * item.getAsJsonObject().get("setmno").getAsLong() * DAY);
                records.add(held);
            }
        }
        Map<Long, JsonObject> byCourse = new LinkedHashMap<>();
        for (JsonObject record : records) {
            JsonObject known = byCourse.get(record.get("catid").getAsLong());
            if (known == null || known.get("endtime").getAsLong() < record.get("endtime").getAsLong()) {
                JsonObject held = new JsonObject();
                for (String field : new String[]{"catid", "name", "starttime", "endtime"}) {
                    held.add(field, record.get(field));
                }
                byCourse.put(record.get("catid").getAsLong(), held);
            }
        }
        return byCourse;
    }

    private static JsonObject parent(DataStore store, JsonObject category) {
        JsonElement parentId = category.get("parentId");
        return parentId == null || parentId.isJsonNull() ? null : store.find("categories", "cid", parentId.getAsString());
    }

    private static JsonObject unpaidOrder(Call call, String orderId) throws Refusal {
        JsonObject user = call.user();
        JsonObject order = call.store.find("orders", "id", orderId);
        if (order == null || order.get("userId").getAsLong() != user.get("id").getAsLong()) {
            throw new Refusal("订单不存在");
        }
        if (order.get("status").getAsInt() != 0) {
            throw new Refusal("订单已支付");
        }
        return order;
    }

    private static BigDecimal money(BigDecimal amount) {
        return amount.setScale(2, RoundingMode.HALF_UP);
    }

    private static String urlEncode(String value) {
        try {
            return URLEncoder.encode(value, "UTF-8");
        } catch (UnsupportedEncodingException e) {
            throw new IllegalStateException(e);
        }
    }

    private static String hmac(String key, String text) {
        try {
            Mac mac = Mac.getInstance("HmacSHA256");
            mac.init(new SecretKeySpec(key.getBytes(StandardCharsets.UTF_8), "HmacSHA256"));
            return hex(mac.doFinal(text.getBytes(StandardCharsets.UTF_8)));
        } catch (GeneralSecurityException e) {
            throw new IllegalStateException(e);
        }
    }

    private static String md5(String text) {
        try {
            return hex(MessageDigest.getInstance("MD5").digest(text.getBytes(StandardCharsets.UTF_8)));
        } catch (GeneralSecurityException e) {
            throw new IllegalStateException(e);
        }
    }

    private static String hex(byte[] bytes) {
        StringBuilder out = new StringBuilder();
        for (byte b : bytes) {
            out.append(String.format("%02x", b));
        }
        return out.toString();
    }
}
