package stubserver;

import com.google.gson.JsonObject;

import java.util.Map;
import java.util.concurrent.ThreadLocalRandom;

/**
 * SMS codes: a random six-digit code per telephone, printed on the console instead of sent, and
 * kept in the store's "smsCodes" (telephone to its latest code) for the endpoints that check it.
 */
final class SmsApi {

    private SmsApi() {
    }

    static void addTo(Map<String, Endpoint> table) {
        table.put("/vn1/sms/verify", SmsApi::verify);
    }

    /**
     * {"telephone", "smsType"}; an empty telephone means the signed-in user's. Answers the code
     * and the telephone, which the app compares with what the user types.
     */
    static Object verify(Call call) throws Refusal {
        String telephone = call.text("telephone");
        if (telephone.isEmpty()) {
            JsonObject user = call.optionalUser();
            telephone = user == null ? "" : Call.text(user, "telephone");
        }
        if (telephone.isEmpty()) {
            throw new Refusal("请输入手机号");
        }
        String code = String.valueOf(ThreadLocalRandom.current().nextInt(100000, 1000000));
        call.store.object("smsCodes").addProperty(telephone, code);
        System.out.println("SMS code for " + telephone + " (" + call.text("smsType") + "): " + code);
        JsonObject data = new JsonObject();
        data.addProperty("smscode", code);
        data.addProperty("telephone", telephone);
        return data;
    }
}
