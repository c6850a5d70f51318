// Stand-in for Alipay's PayTask: a billing stand-in that answers unpaid unless a test sets it paid.
package com.alipay.sdk.app;

import android.app.Activity;

import org.json.JSONException;
import org.json.JSONObject;

import java.util.HashMap;
import java.util.Map;

/**
 * No payment happens here. payV2 answers as if the user left the cashier without paying
 * (resultStatus "6001"), except after a test's own call to setPaidForTests(true), when it answers
 * "9000" with a result built from the order string. No app code calls setPaidForTests.
 */
public class PayTask {
    private static volatile boolean paidForTests;

    public PayTask(Activity activity) {
    }

    /** For tests only. */
    public static void setPaidForTests(boolean paid) {
        paidForTests = paid;
    }

    /** orderInfo is the signed order string, key=value pairs joined by '&'. */
    public Map<String, String> payV2(String orderInfo, boolean showLoading) {
        Map<String, String> result = new HashMap<>();
        if (paidForTests) {
            JSONObject response = new JSONObject();
            JSONObject answer = new JSONObject();
            try {
                response.put("code", "10000");
                response.put("msg", "Success");
                response.put("out_trade_no", orderParam(orderInfo, "out_trade_no"));
                response.put("total_amount", orderParam(orderInfo, "total_amount"));
                answer.put("alipay_trade_app_pay_response", response);
            } catch (JSONException e) {
                throw new IllegalStateException(e);
            }
            result.put("resultStatus", "9000");
            result.put("result", answer.toString());
            result.put("memo", "");
        } else {
            result.put("resultStatus", "6001");
            result.put("result", "");
            result.put("memo", "用户中途取消");
        }
        return result;
    }

    /** Reads key from the order's top-level pairs or from its biz_content JSON. */
    private static String orderParam(String orderInfo, String key) {
        if (orderInfo == null) {
            return "";
        }
        for (String pair : orderInfo.split("&")) {
            int eq = pair.indexOf('=');
            String name = eq < 0 ? pair : pair.substring(0, eq);
            String value = eq < 0 ? "" : decode(pair.substring(eq + 1));
            if (name.equals(key)) {
                return value;
            }
            if (name.equals("biz_content")) {
                try {
                    String inner = new JSONObject(value).optString(key);
                    if (!inner.isEmpty()) {
                        return inner;
                    }
                } catch (JSONException e) {
                    // Not JSON: the key is looked for among the other pairs.
                }
            }
        }
        return "";
    }

    private static String decode(String value) {
        try {
            return java.net.URLDecoder.decode(value, "UTF-8");
        } catch (java.io.UnsupportedEncodingException | IllegalArgumentException e) {
            return value;
        }
    }
}
