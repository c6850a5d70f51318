package stubserver;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.nio.charset.StandardCharsets;

/**
 * One request as an endpoint sees it: its JSON body, the data store, and the user named by the
 * Authorization token.
 */
public final class Call {

    public final DataStore store;
    /** The JSON body; empty for an empty body or a multipart form. */
    public final JsonObject body;
    /** The body's bytes as sent, e.g. a multipart form. */
    public final byte[] raw;
    public final String contentType;
    private final String token;

    Call(DataStore store, String token, String contentType, byte[] raw) {
        this.store = store;
        this.token = token;
        this.contentType = contentType;
        this.raw = raw;
        String text = new String(raw, StandardCharsets.UTF_8).trim();
        boolean form = contentType != null && contentType.startsWith("multipart/");
        this.body = form || text.isEmpty() ? new JsonObject() : StubServer.parseObject(text);
    }

    /**
     * The signed-in user, found by the Authorization token; refuses when there is none.
     */
    public JsonObject user() throws Refusal {
        JsonObject user = optionalUser();
        if (user == null) {
            throw new Refusal("请先登录");
        }
        return user;
    }

    /**
     * The user of the Authorization token, or null.
     */
    public JsonObject optionalUser() {
        return store.userByToken(token);
    }

    /**
     * The body's field as text, or "" when it is missing or null.
     */
    public String text(String field) {
        return text(body, field);
    }

    /**
     * The body's field as a whole number; refuses when it is none.
     */
    public long number(String field) throws Refusal {
        try {
            return Long.parseLong(text(field));
        } catch (NumberFormatException e) {
            throw new Refusal("参数错误：" + field);
        }
    }

    /**
     * The record's field as text, or "" when it is missing or null.
     */
    static String text(JsonObject record, String field) {
        JsonElement value = record.get(field);
        return value == null || value.isJsonNull() ? "" : value.getAsString();
    }
}
