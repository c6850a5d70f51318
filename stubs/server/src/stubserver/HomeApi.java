package stubserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

/**
 * The home screen and the pages around it: the index (a subject's figures, banner, messages and
 * top honours), honour lists, the invitation link, the discover list and the support contacts.
 * Seed kinds: "homeCategories" (cid, cname, questionNum, buynum, updateTime, cversion),
 * "scrollbar" (pic, title), "messages" (title, img, content), "honors" (catid, userName,
 * headImage, score), "finds" (title, url) and "contacts" (type QQ / Group / WX, name, qq, key, pic).
 */
final class HomeApi {

    /** Honours that the index shows. */
    static final int INDEX_HONORS = 3;
    /** Where an invitation link leads, without its scheme; the user's code follows. */
    static final String INVITE_PAGE = "training.example/api/share/register.html?inviteCode=";

    private HomeApi() {
    }

    static void addTo(Map<String, Endpoint> table) {
        table.put("/vn1/index", HomeApi::index);
        table.put("/vn1/honor/select", HomeApi::honors);
        table.put("/vn1/share/init", HomeApi::shareInit);
        table.put("/vn1/find/list", HomeApi::finds);
        table.put("/vn1/contact/select", HomeApi::contacts);
    }

    /**
     * {"catid"} (none: the first subject): the subject, the banner, the messages and the subject's
     * best honours.
     */
    static Object index(Call call) throws Refusal {
        JsonArray categories = call.store.list("homeCategories");
        String catid = call.text("catid");
        JsonObject category = catid.isEmpty() || catid.equals("0")
                ? (categories.size() == 0 ? null : categories.get(0).getAsJsonObject())
                : call.store.find("homeCategories", "cid", catid);
        if (category == null) {
            throw new Refusal("未找到该科目");
        }
        JsonObject data = new JsonObject();
        data.add("category", category);
        data.add("scrollbar", call.store.list("scrollbar"));
        data.add("messages", call.store.list("messages"));
        data.add("honors", ranking(call, category.get("cid").getAsString(), INDEX_HONORS));
        return data;
    }

    /**
     * {"catid", "isindex"}: the subject's honours, best first; isindex 1 keeps the index's few.
     */
    static Object honors(Call call) {
        return ranking(call, call.text("catid"), call.text("isindex").equals("1") ? INDEX_HONORS : Integer.MAX_VALUE);
    }

    private static JsonArray ranking(Call call, String catid, int limit) {
        List<JsonObject> honors = new ArrayList<>();
        for (JsonElement element : call.store.list("honors")) {
            if (element.getAsJsonObject().get("catid").getAsString().equals(catid)) {
                honors.add(element.getAsJsonObject());
            }
        }
        honors.sort((a, b) -> Double.compare(b.get("score").getAsDouble(), a.get("score").getAsDouble()));
        JsonArray answer = new JsonArray();
        for (JsonObject honor : honors.subList(0, Math.min(limit, honors.size()))) {
            JsonObject user = new JsonObject();
            user.add("userName", honor.get("userName"));
            user.add("headImage", honor.get("headImage"));
            JsonObject row = new JsonObject();
            row.add("user", user);
            row.add("score", honor.get("score"));
            answer.add(row);
        }
        return answer;
    }

    /**
     * The signed-in user's invitation link (without scheme), ending in "=" and the user's
     * invitation code, which is kept with the user.
     */
    static Object shareInit(Call call) throws Refusal {
        JsonObject user = call.user();
        if (!user.has("inviteCode")) {
            long id = user.get("id").getAsLong();
            user.addProperty("inviteCode", String.format("%08X", (id * 2654435761L) & 0xFFFFFFFFL));
        }
        return INVITE_PAGE + user.get("inviteCode").getAsString();
    }

    /** The discover list: title and url of each page. */
    static Object finds(Call call) {
        return call.store.list("finds");
    }

    /** {"type"}: the support contacts of that type (QQ, Group or WX). */
    static Object contacts(Call call) throws Refusal {
        String type = call.text("type");
        JsonArray answer = new JsonArray();
        for (JsonElement element : call.store.list("contacts")) {
            if (element.getAsJsonObject().get("type").getAsString().equals(type)) {
                answer.add(element);
            }
        }
        if (answer.size() == 0) {
            throw new Refusal("暂无联系方式");
        }
        return answer;
    }
}
