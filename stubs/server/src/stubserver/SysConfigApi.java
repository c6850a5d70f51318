package stubserver;

import com.google.gson.JsonElement;

import java.util.Map;

/**
 * System settings: the value stored under a key in the seed's "sysconfig".
 */
final class SysConfigApi {

    private SysConfigApi() {
    }

    static void addTo(Map<String, Endpoint> table) {
        table.put("/vn1/sysconfig/select", SysConfigApi::select);
    }

    /**
     * {"syskey": KEY} answers the value of KEY, e.g. the current app version.
     */
    static Object select(Call call) throws Refusal {
        String key = call.text("syskey");
        JsonElement value = call.store.object("sysconfig").get(key);
        if (value == null) {
            throw new Refusal("未找到配置：" + key);
        }
        return value;
    }
}
