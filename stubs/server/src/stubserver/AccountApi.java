package stubserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.nio.charset.StandardCharsets;
import java.util.Base64;
import java.util.Map;
import java.util.regex.Pattern;

import static stubserver.Call.text;

/**
 * The account: login and logout, registration, passwords, the phone change, profile edits and
 * the avatar, and the schools, companies and cities the app offers to choose from. Users live in
 * "users" (telephone, passWord, userName, headImage, token, cityId, schoolId, companyId).
 */
final class AccountApi {

    private AccountApi() {
    }

    static void addTo(Map<String, Endpoint> table) {
        table.put("/vn1/login", AccountApi::login);
        table.put("/vn1/lout", AccountApi::logout);
        table.put("/vn1/reg/first", AccountApi::register);
        table.put("/vn1/user/forgetpasword", AccountApi::forgetPassword);
        table.put("/vn1/user/modifypasword", AccountApi::modifyPassword);
        table.put("/vn1/sms/checkCode", AccountApi::checkCode);
        table.put("/vn1/user/modifyTelPhone", AccountApi::modifyPhone);
        table.put("/vn1/user/modifyUname", AccountApi::modifyName);
        table.put("/vn1/user/updateDistrict", call -> update(call, "cityid", "cities", "cityId", "cityId", "地区不存在"));
        table.put("/vn1/user/updateSchool", call -> update(call, "schoolid", "schools", "id", "schoolId", "学校不存在"));
        table.put("/vn1/user/uploadheadimg", AccountApi::uploadHeadImage);
        table.put("/vn1/school/all", call -> call.store.list("schools"));
        table.put("/vn1/company/all", call -> call.store.list("companies"));
        table.put("/vn1/cities/select", AccountApi::cities);
    }

    /**
     * {"telephone", "passWord", "sysVersion", "equipment"}: a new token and the user's data.
     */
    static Object login(Call call) throws Refusal {
        JsonObject user = call.store.find("users", "telephone", call.text("telephone"));
        if (user == null || !call.text("passWord").equals(text(user, "passWord"))) {
            throw new Refusal("手机号或密码错误");
        }
        user.addProperty("equipment", call.text("equipment"));
        JsonObject data = new JsonObject();
        data.addProperty("token", call.store.issueToken(user));
        for (String field : new String[]{"userName", "telephone", "headImage"}) {
            data.addProperty(field, text(user, field));
        }
        return data;
    }

    /** Ends the session: the token is no longer accepted. */
    static Object logout(Call call) throws Refusal {
        call.user().remove("token");
        return null;
    }

    /**
     * {"telephone", "cityId", "schoolId" or "companyId", "passWord", "equipment"}: a new user named
     * after the telephone's last four digits.
     */
    static Object register(Call call) throws Refusal {
        String telephone = call.text("telephone");
        if (telephone.isEmpty() || call.text("passWord").isEmpty()) {
            throw new Refusal("请输入手机号和密码");
        }
        if (call.store.find("users", "telephone", telephone) != null) {
            throw new Refusal("该手机号已注册");
        }
        JsonObject user = new JsonObject();
        user.addProperty("id", call.store.nextId("users"));
        user.addProperty("telephone", telephone);
        user.addProperty("passWord", call.text("passWord"));
        user.addProperty("userName", "学员" + telephone.substring(Math.max(0, telephone.length() - 4)));
        user.addProperty("headImage", "");
        for (String field : new String[]{"cityId", "schoolId", "companyId", "equipment"}) {
            user.addProperty(field, call.text(field));
        }
        call.store.list("users").add(user);
        return null;
    }

    /** {"telephone", "password", "repassword"}: the new password of a registered telephone. */
    static Object forgetPassword(Call call) throws Refusal {
        JsonObject user = call.store.find("users", "telephone", call.text("telephone"));
        if (user == null) {
            throw new Refusal("该手机号未注册");
        }
        user.addProperty("passWord", newPassword(call));
        return null;
    }

    /** {"oldpass", "password", "repassword"} of the signed-in user. */
    static Object modifyPassword(Call call) throws Refusal {
        JsonObject user = call.user();
        if (!call.text("oldpass").equals(text(user, "passWord"))) {
            throw new Refusal("原密码错误");
        }
        user.addProperty("passWord", newPassword(call));
        return null;
    }

    private static String newPassword(Call call) throws Refusal {
        String password = call.text("password");
        if (password.isEmpty()) {
            throw new Refusal("请输入密码");
        }
        if (!password.equals(call.text("repassword"))) {
            throw new Refusal("密码输入不一致");
        }
        return password;
    }

    /** {"smsType", "code"}: the code last sent to the signed-in user's telephone. */
    static Object checkCode(Call call) throws Refusal {
        checkSmsCode(call, text(call.user(), "telephone"), call.text("code"));
        return null;
    }

    /** {"newPhoneNum", "code"}: the signed-in user's new telephone, with the code sent to it. */
    static Object modifyPhone(Call call) throws Refusal {
        JsonObject user = call.user();
        String telephone = call.text("newPhoneNum");
        checkSmsCode(call, telephone, call.text("code"));
        JsonObject owner = call.store.find("users", "telephone", telephone);
        if (owner != null && owner != user) {
            throw new Refusal("该手机号已注册");
        }
        user.addProperty("telephone", telephone);
        return null;
    }

    private static void checkSmsCode(Call call, String telephone, String code) throws Refusal {
        JsonElement sent = call.store.object("smsCodes").get(telephone);
        if (code.isEmpty() || sent == null || !code.equals(sent.getAsString())) {
            throw new Refusal("验证码错误");
        }
        call.store.object("smsCodes").remove(telephone);
    }

    /** {"username"} of the signed-in user. */
    static Object modifyName(Call call) throws Refusal {
        JsonObject user = call.user();
        if (call.text("username").isEmpty()) {
            throw new Refusal("请输入昵称");
        }
        user.addProperty("userName", call.text("username"));
        return null;
    }

    /** Keeps the id sent as field as the user's userField, when kind has a record of that id. */
    private static Object update(Call call, String field, String kind, String idField, String userField,
                                 String unknown) throws Refusal {
        JsonObject user = call.user();
        String id = call.text(field);
        if (call.store.find(kind, idField, id) == null) {
            throw new Refusal(unknown);
        }
        user.addProperty(userField, id);
        return null;
    }

    /**
     * A multipart form whose "file" part is the picture: kept (as Base64, in "headImages") under
     * a new file name, whose address becomes the user's headImage and the answer.
     */
    static Object uploadHeadImage(Call call) throws Refusal {
        JsonObject user = call.user();
        byte[] picture = filePart(call, "file");
        if (picture == null || picture.length == 0) {
            throw new Refusal("请选择图片");
        }
        JsonObject images = call.store.object("headImages");
        String name = text(user, "id") + "-" + (images.size() + 1) + ".jpg";
        images.addProperty(name, Base64.getEncoder().encodeToString(picture));
        user.addProperty("headImage", "http://training.example/api/upload/head/" + name);
        return user.get("headImage");
    }

    /** The content of the form part named name, or null. */
    private static byte[] filePart(Call call, String name) {
        String type = call.contentType == null ? "" : call.contentType;
        int at = type.indexOf("boundary=");
        if (at < 0) {
            return null;
        }
        String boundary = "--" + type.substring(at + 9).replace("\"", "").trim();
        String form = new String(call.raw, StandardCharsets.ISO_8859_1);
        for (String part : form.split(Pattern.quote(boundary))) {
            int end = part.indexOf("\r\n\r\n");
            if (end > 0 && part.substring(0, end).contains("name=\"" + name + "\"")) {
                String content = part.substring(end + 4);
                if (content.endsWith("\r\n")) {
                    content = content.substring(0, content.length() - 2);
                }
                return content.getBytes(StandardCharsets.ISO_8859_1);
            }
        }
        return null;
    }

    /**
     * The seed's "cities" as the app reads them: the hot ones in "hotcities", and all of them in
     * "cities" under the first letter of their spelling.
     */
    static Object cities(Call call) {
        JsonArray hot = new JsonArray();
        JsonObject byLetter = new JsonObject();
        for (JsonElement element : call.store.list("cities")) {
            JsonObject city = element.getAsJsonObject();
            JsonObject entry = city.deepCopy();
            entry.remove("hot");
            if (city.has("hot") && city.get("hot").getAsBoolean()) {
                hot.add(entry);
            }
            String letter = text(city, "firstspellone");
            if (!byLetter.has(letter)) {
                byLetter.add(letter, new JsonArray());
            }
            byLetter.getAsJsonArray(letter).add(entry);
        }
        JsonObject data = new JsonObject();
        data.add("hotcities", hot);
        data.add("cities", byLetter);
        return data;
    }
}
