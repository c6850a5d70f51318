package stubserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.UUID;

/**
 * The server's data: starts from the seed file (one top-level key per kind of data) and keeps
 * what the app writes in memory. Kinds are JSON arrays of records (e.g. "users") or JSON objects
 * (e.g. "sysconfig"); both are live, so changes stay. Endpoints run one at a time while holding
 * the store's lock.
 */
public final class DataStore {

    private final JsonObject data;

    private DataStore(JsonObject data) {
        this.data = data;
    }

    static DataStore load(Path seed) throws IOException {
        return new DataStore(StubServer.parseObject(new String(Files.readAllBytes(seed), StandardCharsets.UTF_8)));
    }

    /**
     * The records of a kind, created empty when the seed has none.
     */
    public synchronized JsonArray list(String kind) {
        if (!data.has(kind)) {
            data.add(kind, new JsonArray());
        }
        return data.getAsJsonArray(kind);
    }

    /**
     * The object of a kind, created empty when the seed has none.
     */
    public synchronized JsonObject object(String kind) {
        if (!data.has(kind)) {
            data.add(kind, new JsonObject());
        }
        return data.getAsJsonObject(kind);
    }

    /**
     * The first record of a kind whose field has the value as text, or null.
     */
    public synchronized JsonObject find(String kind, String field, String value) {
        if (value == null) {
            return null;
        }
        for (JsonElement element : list(kind)) {
            JsonElement own = element.getAsJsonObject().get(field);
            if (own != null && !own.isJsonNull() && value.equals(own.getAsString())) {
                return element.getAsJsonObject();
            }
        }
        return null;
    }

    /**
     * One more than the largest "id" among the records of a kind.
     */
    public synchronized long nextId(String kind) {
        long max = 0;
        for (JsonElement element : list(kind)) {
            JsonElement id = element.getAsJsonObject().get("id");
            if (id != null) {
                max = Math.max(max, id.getAsLong());
            }
        }
        return max + 1;
    }

    /**
     * The user whose "token" is the given one, or null for an empty or unknown token.
     */
    public synchronized JsonObject userByToken(String token) {
        return token == null || token.isEmpty() ? null : find("users", "token", token);
    }

    /**
     * Gives the user a new token, replacing the old one, and returns it.
     */
    public synchronized String issueToken(JsonObject user) {
        String token = UUID.randomUUID().toString();
        user.addProperty("token", token);
        return token;
    }
}
