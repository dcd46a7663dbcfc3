// Stand-in for the app's backend (stubs/server): seed data, logins, stored records and files.
package server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.io.File;
import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.UUID;
import java.util.concurrent.atomic.AtomicLong;

/**
 * The server's state: the seed (seed.json in the seed folder, read at start), the logins and
 * password changes (kept in state.json in the data folder), records the app sends (in memory,
 * one list per table) and uploaded files (under files/ in the data folder).
 */
public final class State {

    public final File seedDir;
    public final File dataDir;
    public final JsonObject seed;
    /** The app version the server publishes (version_no, type, apk); starts as the seed's, a test may publish a newer one. */
    public final JsonObject app;

    private final Map<String, JsonObject> users = new LinkedHashMap<>();
    private final Map<String, JsonObject> areas = new LinkedHashMap<>();
    private final Map<String, JsonObject> tokens = new HashMap<>();
    private final Map<String, String> passwords = new HashMap<>();
    private final Map<String, List<JsonObject>> tables = new HashMap<>();
    private final AtomicLong ids = new AtomicLong(System.currentTimeMillis() / 1000);
    private final long tokenMillis;

    public State(File seedDir, File dataDir) throws IOException {
        this.seedDir = seedDir;
        this.dataDir = dataDir;
        this.seed = read(new File(seedDir, "seed.json")).getAsJsonObject();
        this.app = seed.getAsJsonObject("app").deepCopy();
        this.tokenMillis = (seed.has("token_minutes") ? seed.get("token_minutes").getAsLong() : 720) * 60000L;
        indexAreas(seed.getAsJsonArray("areas"), null, 1);
        for (JsonElement e : seed.getAsJsonArray("users")) {
            JsonObject u = e.getAsJsonObject();
            users.put(u.get("user_id").getAsString(), u);
        }
        File saved = new File(dataDir, "state.json");
        if (saved.isFile()) {
            JsonObject s = read(saved).getAsJsonObject();
            for (Map.Entry<String, JsonElement> e : s.getAsJsonObject("passwords").entrySet()) {
                passwords.put(e.getKey(), e.getValue().getAsString());
            }
            for (Map.Entry<String, JsonElement> e : s.getAsJsonObject("tokens").entrySet()) {
                tokens.put(e.getKey(), e.getValue().getAsJsonObject());
            }
        }
    }

    // ---- areas: province (1) → city (2) → county (3) → town (4) → village (5); levels and parents follow the tree

    private void indexAreas(JsonArray list, JsonObject parent, int level) {
        if (list == null) {
            return;
        }
        for (JsonElement e : list) {
            JsonObject a = e.getAsJsonObject();
            a.addProperty("area_level", String.valueOf(level));
            a.addProperty("parent_id", parent == null ? "0" : parent.get("area_id").getAsString());
            a.addProperty("parent_name", parent == null ? "" : parent.get("area_name").getAsString());
            areas.put(a.get("area_id").getAsString(), a);
            indexAreas(a.getAsJsonArray("child"), a, level + 1);
        }
    }

    /** The area with its child list, or null. */
    public JsonObject area(String areaId) {
        return areas.get(areaId);
    }

    /** {area_id, area_name, area_level, parent_id, parent_name} of an area, or null. */
    public JsonObject areaInfo(String areaId) {
        JsonObject a = areas.get(areaId);
        if (a == null) {
            return null;
        }
        JsonObject o = new JsonObject();
        for (String k : new String[]{"area_id", "area_name", "area_level", "parent_id", "parent_name"}) {
            o.add(k, a.get(k));
        }
        return o;
    }

    // ---- users and logins

    public synchronized JsonObject userByPhone(String phone) {
        for (JsonObject u : users.values()) {
            if (phone.equals(u.get("phone").getAsString())) {
                return u;
            }
        }
        return null;
    }

    public synchronized JsonObject user(String userId) {
        return users.get(userId);
    }

    public synchronized String password(JsonObject user) {
        String id = user.get("user_id").getAsString();
        return passwords.containsKey(id) ? passwords.get(id) : user.get("password").getAsString();
    }

    public synchronized void setPassword(JsonObject user, String md5) throws IOException {
        passwords.put(user.get("user_id").getAsString(), md5);
        save();
    }

    public static boolean cancelled(JsonObject user) {
        return user.has("cancelled") && user.get("cancelled").getAsBoolean();
    }

    /** The user as the app reads it: seed fields (no password), area{} from the tree, token. */
    public synchronized JsonObject userView(JsonObject user, String token) {
        JsonObject o = user.deepCopy();
        o.remove("password");
        o.remove("cancelled");
        String areaId = user.get("area_id").getAsString();
        JsonObject area = areaInfo(areaId);
        if (area != null) {
            o.addProperty("area_level", area.get("area_level").getAsString());
            o.add("area", area);
        }
        o.addProperty("token", token);
        return o;
    }

    public synchronized String issueToken(JsonObject user) throws IOException {
        String token = UUID.randomUUID().toString().replace("-", "");
        JsonObject t = new JsonObject();
        t.addProperty("user_id", user.get("user_id").getAsString());
        t.addProperty("expires", System.currentTimeMillis() + tokenMillis);
        tokens.put(token, t);
        save();
        return token;
    }

    /** The user holding a live token, or null when the token is unknown or expired. */
    public synchronized JsonObject tokenUser(String token) {
        JsonObject t = tokens.get(token);
        if (t == null || t.get("expires").getAsLong() < System.currentTimeMillis()) {
            return null;
        }
        return users.get(t.get("user_id").getAsString());
    }

    private void save() throws IOException {
        JsonObject s = new JsonObject();
        JsonObject p = new JsonObject();
        for (Map.Entry<String, String> e : passwords.entrySet()) {
            p.addProperty(e.getKey(), e.getValue());
        }
        JsonObject t = new JsonObject();
        for (Map.Entry<String, JsonObject> e : tokens.entrySet()) {
            t.add(e.getKey(), e.getValue());
        }
        s.add("passwords", p);
        s.add("tokens", t);
        dataDir.mkdirs();
        Files.write(new File(dataDir, "state.json").toPath(), Reply.GSON.toJson(s).getBytes(StandardCharsets.UTF_8));
    }

    // ---- what the app sends

    /** A named in-memory table of records. */
    public synchronized List<JsonObject> table(String name) {
        List<JsonObject> t = tables.get(name);
        if (t == null) {
            t = new ArrayList<>();
            tables.put(name, t);
        }
        return t;
    }

    public String newId() {
        return String.valueOf(ids.incrementAndGet());
    }

    /** Stores an uploaded file under files/{folder}/ in the data folder; returns its path there. */
    public String saveFile(String folder, Request.Part part) throws IOException {
        String name = newId() + "_" + new File(part.filename).getName();
        File dir = new File(dataDir, "files/" + folder);
        dir.mkdirs();
        Files.write(new File(dir, name).toPath(), part.data);
        return "files/" + folder + "/" + name;
    }

    static JsonElement read(File file) throws IOException {
        return JsonParser.parseString(new String(Files.readAllBytes(file.toPath()), StandardCharsets.UTF_8));
    }
}
