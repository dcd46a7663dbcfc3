// Stand-in for the app's backend (stubs/server): 绩效考核 — targets, periods, projects, scores, address book; assessment records.
package server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import static server.Routes.text;

public class AssessRoutes implements Routes {

    /** Stored assessment records (ModelAssessRecord). */
    static final String RECORDS = "assess_record";

    @Override
    public void register(StubServer server) {
        // AREA_LIST (EngineeringRoutes), LD_NEAR_LIST (RoadRoutes), LX_TOWN_LIST, LD_LIST and LD_DETAIL
        // (AnytimeRoutes) answer this module's requests as they are.

        // ASSESS_MB_LIST: token, user_id, area_id — data{list[{id, name}]}: targets set for that area or above it
        server.route("api/assess/mb_list", req -> {
            List<JsonObject> list = new ArrayList<>();
            for (JsonElement e : assess(req).getAsJsonArray("targets")) {
                if (req.param("area_id").startsWith(e.getAsJsonObject().get("area_id").getAsString())) {
                    list.add(named(e.getAsJsonObject()));
                }
            }
            return Reply.page(list, 1, Math.max(list.size(), 1));
        });

        // ASSESS_ZQ_LIST: user_id, token — data[{id, name}]
        server.route("api/assess/zq_list", req -> Reply.ok(assess(req).getAsJsonArray("periods")));

        // ASSESS_PROJECT_LIST: user_id, token — data[ModelAssessProject]: the user's area's projects not deleted
        server.route("api/assess/project_list", req -> {
            List<JsonObject> list = new ArrayList<>();
            for (JsonElement e : assess(req).getAsJsonArray("projects")) {
                JsonObject p = e.getAsJsonObject();
                if (!"1".equals(p.get("isdel").getAsString())
                        && req.user.get("area_id").getAsString().startsWith(p.get("area_id").getAsString())) {
                    list.add(p);
                }
            }
            return Reply.ok(list);
        });

        // ASSESS_SCORE_LIST: user_id, project_id, token — data{list[ModelAssessScore]}
        server.route("api/assess/score_list", req -> {
            List<JsonObject> list = new ArrayList<>();
            for (JsonElement e : assess(req).getAsJsonArray("scores")) {
                if (e.getAsJsonObject().get("project_id").getAsString().equals(req.param("project_id"))) {
                    list.add(e.getAsJsonObject());
                }
            }
            return Reply.page(list, 1, Math.max(list.size(), 1));
        });

        // SEND_RECORD, UPLOAD_RECORD_LIST and RECORD_DETAIL are served by AnytimeRoutes and MaintainSafeRoutes
        // (the paths 随手拍, 安全隐患, 建设管理 and 工程监管 send to as well), which hand this module's to the answers below
    }

    /** SEND_RECORD: multipart token, str_json (ModelAssessRecord, with khmb_id), sign, voice and image parts. */
    static Reply sendRecord(Request req) throws Exception {
        JsonObject record = JsonParser.parseString(req.param("str_json")).getAsJsonObject();
        record.addProperty("id", req.state.newId());
        record.addProperty("user_id", req.user.get("user_id").getAsString());
        record.addProperty("status", "1");
        record.addProperty("state", "1");
        if (record.has("imgs") && !record.get("imgs").getAsString().isEmpty()) {
            JsonArray imgs = new JsonArray();
            for (JsonElement e : JsonParser.parseString(record.get("imgs").getAsString()).getAsJsonArray()) {
                Request.Part part = req.file(e.getAsJsonObject().get("img_name").getAsString());
                if (part == null) {
                    return Reply.fail("缺少照片 " + e.getAsJsonObject().get("img_name").getAsString());
                }
                imgs.add(Reply.GSON.toJsonTree(FileRoutes.uploaded(req, req.state.saveFile("assess", part))));
            }
            record.addProperty("imgs", imgs.toString());
        }
        if (record.has("voice_name") && req.file(record.get("voice_name").getAsString()) != null) {
            Map<String, String> voice = FileRoutes.uploaded(req,
                    req.state.saveFile("assess", req.file(record.get("voice_name").getAsString())));
            record.addProperty("voice_name", voice.get("img_name"));
            record.addProperty("voice_path", voice.get("img_path"));
        }
        req.state.table(RECORDS).add(record);
        return Reply.ok("上报成功", null);
    }

    /** UPLOAD_RECORD_LIST with type 2 (assessment): token, user_id, page, size — the user's records, newest first. */
    static Reply uploadList(Request req) {
        List<JsonObject> mine = new ArrayList<>();
        for (JsonObject r : req.state.table(RECORDS)) {
            if (r.get("user_id").getAsString().equals(req.param("user_id"))) {
                mine.add(0, r);
            }
        }
        return Reply.page(mine, req.intParam("page", 1), req.intParam("size", 10));
    }

    /** RECORD_DETAIL: the record of that id with its town, target, period, project and content, or null. */
    static JsonObject record(Request req, String id) {
        for (JsonObject r : req.state.table(RECORDS)) {
            if (r.get("id").getAsString().equals(id)) {
                return detail(req, r);
            }
        }
        return null;
    }

    private static JsonObject assess(Request req) {
        return req.state.seed.getAsJsonObject("assess");
    }

    private static JsonObject named(JsonObject o) {
        JsonObject n = new JsonObject();
        n.add("id", o.get("id"));
        n.add("name", o.get("name"));
        return n;
    }

    private static JsonObject detail(Request req, JsonObject r) {
        JsonObject d = r.deepCopy();
        d.add("xz", req.state.areaInfo(text(r, "xz_id")));
        d.add("khmb", byId(assess(req).getAsJsonArray("targets"), text(r, "khmb_id")));
        d.add("khzq", byId(assess(req).getAsJsonArray("periods"), text(r, "khzq_id")));
        d.add("khxm", byId(assess(req).getAsJsonArray("projects"), text(r, "khxm_id")));
        d.add("khnr", byId(assess(req).getAsJsonArray("scores"), text(r, "khnr_id")));
        return d;
    }

    private static JsonObject byId(JsonArray list, String id) {
        for (JsonElement e : list) {
            if (e.getAsJsonObject().get("id").getAsString().equals(id)) {
                return e.getAsJsonObject();
            }
        }
        return null;
    }
}
