// Stand-in for the app's backend (stubs/server): 工程监管 — towns, project types, stages and projects; inspections and progress reports.
package server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class EngineeringRoutes implements Routes {

    /** Stored inspections (ModelGcXjwt) and progress reports (ModelGcJd). */
    static final String XJ = "gc_xjwt";
    static final String JD = "gc_jd";

    @Override
    public void register(StubServer server) {
        // GCLX_LIST: token, user_id — data[] {id, name}
        server.route("api/engineering/gclx_list", req -> {
            List<JsonObject> list = new ArrayList<>();
            for (JsonElement e : engineering(req).getAsJsonArray("types")) {
                list.add(named(e.getAsJsonObject()));
            }
            return Reply.ok(list);
        });

        // GCLXJD_LIST: token, gc_lx_id — data{list[{id, name}]}, the stages of that type
        server.route("api/engineering/gclxjd_list", req -> {
            JsonObject type = type(req, req.param("gc_lx_id"));
            List<JsonObject> list = new ArrayList<>();
            if (type != null) {
                for (JsonElement e : type.getAsJsonArray("stages")) {
                    list.add(e.getAsJsonObject());
                }
            }
            return Reply.page(list, 1, Math.max(list.size(), 1));
        });

        // SEARCH_GC_LIST: token, userId, area_id, gclx, page, size — the projects of that type in the area
        server.route("api/engineering/search_gc_list", req -> {
            List<JsonObject> list = new ArrayList<>();
            for (JsonElement e : engineering(req).getAsJsonArray("projects")) {
                JsonObject p = e.getAsJsonObject();
                if (p.get("gclx").getAsString().equals(req.param("gclx"))
                        && p.get("area_id").getAsString().startsWith(req.param("area_id"))) {
                    list.add(p);
                }
            }
            return Reply.page(list, req.intParam("page", 1), req.intParam("size", 10));
        });

        // SEND_RECORD (an inspection, ModelGcXjwt) is served by AnytimeRoutes, which hands it to sendRecord

        // SEND_JINDU: multipart token, str_json (ModelGcJd), sign, voice and image parts
        server.route("api/engineering/send_jindu", req -> store(req, JD));

        // XJ_DETAIL, JINDU_DETAIL: token, user_id, id
        server.route("api/engineering/xj_detail", req -> detail(req, XJ));
        server.route("api/engineering/jindu_detail", req -> detail(req, JD));

        // ME_UPLOAD_XJ_LIST, ME_UPLOAD_JINDU_LIST: token, user_id, page, size — the user's records, newest first
        server.route("api/engineering/me_upload_xj_list", req -> mine(req, XJ));
        server.route("api/engineering/me_upload_jindu_list", req -> mine(req, JD));
    }

    private static JsonObject engineering(Request req) {
        return req.state.seed.getAsJsonObject("engineering");
    }

    private static JsonObject type(Request req, String id) {
        for (JsonElement e : engineering(req).getAsJsonArray("types")) {
            if (e.getAsJsonObject().get("id").getAsString().equals(id)) {
                return e.getAsJsonObject();
            }
        }
        return null;
    }

    private static JsonObject named(JsonObject o) {
        JsonObject n = new JsonObject();
        n.add("id", o.get("id"));
        n.add("name", o.get("name"));
        return n;
    }

    /** SEND_RECORD: multipart token, str_json (ModelGcXjwt, with gclx), sign, voice and image parts. */
    static Reply sendRecord(Request req) throws Exception {
        return store(req, XJ);
    }

    /** Keeps the record with the server's id, the sender, and the sent files at their http addresses. */
    private static Reply store(Request req, String table) throws Exception {
        if (req.param("str_json").isEmpty()) {
            return Reply.fail("没有上传数据");
        }
        JsonObject record = JsonParser.parseString(req.param("str_json")).getAsJsonObject();
        Map<String, String> urls = new HashMap<>();
        for (Request.Part part : req.files()) {
            urls.put(part.name, req.url(req.state.saveFile("engineering", part)));
        }
        for (String list : new String[]{"imgs", "videos"}) {
            String key = list.equals("imgs") ? "img" : "video";
            if (!record.has(list) || record.get(list).isJsonNull() || record.get(list).getAsString().isEmpty()) {
                continue;
            }
            JsonArray files = JsonParser.parseString(record.get(list).getAsString()).getAsJsonArray();
            for (JsonElement e : files) {
                JsonObject f = e.getAsJsonObject();
                String url = urls.get(f.get(key + "_name").getAsString());
                if (url == null) {
                    return Reply.fail("文件未上传: " + f.get(key + "_name").getAsString());
                }
                f.addProperty(key + "_path", url);
            }
            record.addProperty(list, files.toString());
        }
        if (record.has("voice_name") && urls.containsKey(record.get("voice_name").getAsString())) {
            record.addProperty("voice_path", urls.get(record.get("voice_name").getAsString()));
        }
        record.addProperty("id", Long.parseLong(req.state.newId()));
        record.addProperty("user_id", req.user.get("user_id").getAsString());
        record.addProperty("status", "1");
        List<JsonObject> rows = req.state.table(table);
        synchronized (rows) {
            rows.add(record);
        }
        return Reply.ok("上传成功", null);
    }

    /** The record with its town, type, stage and project as the detail screens read them. */
    private static JsonObject view(Request req, JsonObject record, String table) {
        JsonObject o = record.deepCopy();
        if (o.has("xz_id") && req.state.areaInfo(o.get("xz_id").getAsString()) != null) {
            o.add("xz", req.state.areaInfo(o.get("xz_id").getAsString()));
        }
        JsonObject type = o.has("gclx") ? type(req, o.get("gclx").getAsString()) : null;
        if (type != null) {
            o.add(XJ.equals(table) ? "gclxEntity" : "gc_lx", named(type));
            if (o.has("gcjd")) {
                for (JsonElement e : type.getAsJsonArray("stages")) {
                    if (e.getAsJsonObject().get("id").getAsString().equals(o.get("gcjd").getAsString())) {
                        o.add("gclxjd", e.getAsJsonObject());
                    }
                }
            }
        }
        for (JsonElement e : engineering(req).getAsJsonArray("projects")) {
            if (o.has("gcbh") && e.getAsJsonObject().get("gcbm").getAsString().equals(o.get("gcbh").getAsString())) {
                o.add("gczx", e.getAsJsonObject());
            }
        }
        return o;
    }

    private static Reply detail(Request req, String table) {
        List<JsonObject> rows = req.state.table(table);
        synchronized (rows) {
            for (JsonObject r : rows) {
                if (r.get("id").getAsString().equals(req.param("id"))) {
                    return Reply.ok(view(req, r, table));
                }
            }
        }
        return Reply.fail("记录不存在");
    }

    private static Reply mine(Request req, String table) {
        List<JsonObject> list = new ArrayList<>();
        List<JsonObject> rows = req.state.table(table);
        synchronized (rows) {
            for (int i = rows.size() - 1; i >= 0; i--) {
                if (rows.get(i).get("user_id").getAsString().equals(req.user.get("user_id").getAsString())) {
                    list.add(view(req, rows.get(i), table));
                }
            }
        }
        return Reply.page(list, req.intParam("page", 1), req.intParam("size", 10));
    }
}
