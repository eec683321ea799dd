// Replacement for the app's backend, which can't be had: the server's memory, loaded from seed.json.
package healthserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.io.InputStream;
import java.io.InputStreamReader;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Everything the server knows: the seed collections (sites, orgs, teams, doctors, packages, ads,
 * dynamics, divisions, social_relationships, health_standards, share_settings, residents,
 * messages, health_plans), what was posted since, issued tokens and sent SMS codes.
 * Callers hold the lock of this object.
 */
final class State {
    private JsonObject data;
    /** token → person_id */
    final Map<String, String> tokens = new HashMap<>();
    /** phone → code that can still be used */
    final Map<String, String> smsCodes = new HashMap<>();
    /** phone → last code sent, for tests */
    final Map<String, String> lastSms = new HashMap<>();
    private int nextId;

    State() {
        reset();
    }

    void reset() {
        InputStream in = State.class.getResourceAsStream("/seed.json");
        if (in == null) {
            throw new IllegalStateException("seed.json is not on the class path");
        }
        data = new JsonParser().parse(new InputStreamReader(in, StandardCharsets.UTF_8)).getAsJsonObject();
        tokens.clear();
        smsCodes.clear();
        lastSms.clear();
        nextId = 100;
    }

    String newId() {
        return String.valueOf(++nextId);
    }

    /** A seed collection (created empty when the seed has none). */
    JsonArray list(String name) {
        if (!data.has(name)) {
            data.add(name, new JsonArray());
        }
        return data.getAsJsonArray(name);
    }

    List<JsonObject> where(String list, String key, String value) {
        List<JsonObject> found = new ArrayList<>();
        for (JsonElement e : list(list)) {
            if (str(e.getAsJsonObject(), key).equals(value)) {
                found.add(e.getAsJsonObject());
            }
        }
        return found;
    }

    JsonObject find(String list, String key, String value) {
        if (value == null || value.isEmpty()) {
            return null;
        }
        List<JsonObject> found = where(list, key, value);
        return found.isEmpty() ? null : found.get(0);
    }

    /** The resident a token was issued to, or null. */
    JsonObject residentByToken(String token) {
        String id = token == null ? null : tokens.get(token);
        return id == null ? null : find("residents", "person_id", id);
    }

    static String str(JsonObject o, String key) {
        JsonElement e = o == null ? null : o.get(key);
        return e == null || e.isJsonNull() ? "" : e.isJsonPrimitive() ? e.getAsString() : e.toString();
    }
}
