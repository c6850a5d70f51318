/*
 * Thin Gson wrapper; each instance owns its own Gson, and parse returns null for null or empty
 * text.
 */
package unnamed;

import com.google.gson.Gson;

/**
 * JSON to beans and back, with Gson.
 */
public class JsonParser {

    private final Gson gson = new Gson();

    public <T> T parse(String json, Class<T> type) {
        return gson.fromJson(json, type);
    }

    public String toJson(Object object) {
        return gson.toJson(object);
    }
}
