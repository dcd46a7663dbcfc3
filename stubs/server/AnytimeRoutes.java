// Stand-in for the app's backend (stubs/server): 随手拍 — towns, routes and segments near a point, reports with photos and voice.
package server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.util.ArrayList;
import java.util.Comparator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public class AnytimeRoutes implements Routes {

    /** Records the app sends with SEND_RECORD. */
    static final String TABLE = "anytime_photo";

    @Override
    public void register(StubServer server) {
        // AREA_LIST: token, user_id, page, size → data{list[{area_id, area_name}]}: the towns of the user's area (a town: itself)
        server.route("api/common/area_list", req -> {
            JsonObject area = req.state.area(req.user.get("area_id").getAsString());
            List<JsonObject> towns = new ArrayList<>();
            JsonArray children = area == null ? null : area.getAsJsonArray("child");
            if (children != null) {
                for (JsonElement c : children) {
                    towns.add(req.state.areaInfo(c.getAsJsonObject().get("area_id").getAsString()));
                }
            } else if (area != null) {
                towns.add(req.state.areaInfo(area.get("area_id").getAsString()));
            }
            return Reply.page(towns, req.intParam("page", 1), req.intParam("size", 10));
        });

        // LX_TOWN_LIST: token, area_id (town), QDWZ_WD, QDWZ_JD, isShowAll, distance (m)
        // → data{list[{LXBM, LXMC, ...}]}: the town's routes (a village's are its town's) that pass within distance of the point, nearest first
        server.route("api/common/lx_town_list", req -> {
            double lat = number(req.param("QDWZ_WD"));
            double lon = number(req.param("QDWZ_JD"));
            double max = number(req.param("distance"));
            String town = RoadRoutes.townOf(req.state, req.param("area_id"));
            Map<String, JsonObject> routes = new LinkedHashMap<>();
            Map<String, Double> near = new LinkedHashMap<>();
            for (JsonObject s : segments(req.state)) {
                if (!s.get("TOWN_CODE").getAsString().equals(town)) {
                    continue;
                }
                double d = distance(s, lat, lon);
                String lxbm = s.get("LXBM").getAsString();
                if (d <= max && (!near.containsKey(lxbm) || d < near.get(lxbm))) {
                    JsonObject r = new JsonObject();
                    r.add("LXBM", s.get("LXBM"));
                    r.add("LXMC", s.get("LXMC"));
                    r.add("TOWN_CODE", s.get("TOWN_CODE"));
                    r.add("TOWN_NAME", s.get("TOWN_NAME"));
                    routes.put(lxbm, r);
                    near.put(lxbm, d);
                }
            }
            List<JsonObject> list = new ArrayList<>(routes.values());
            list.sort(Comparator.comparingDouble(r -> near.get(r.get("LXBM").getAsString())));
            return Reply.page(list, 1, Math.max(list.size(), 1));
        });

        // LD_LIST: token, LXBM, QDWZ_WD, QDWZ_JD → data[]: the route's segments, nearest to the point first
        server.route("api/common/ld_list", req -> {
            double lat = number(req.param("QDWZ_WD"));
            double lon = number(req.param("QDWZ_JD"));
            List<JsonObject> list = new ArrayList<>();
            for (JsonObject s : segments(req.state)) {
                if (s.get("LXBM").getAsString().equals(req.param("LXBM"))) {
                    list.add(s);
                }
            }
            list.sort(Comparator.comparingDouble(s -> distance(s, lat, lon)));
            return Reply.ok(list);
        });

        // LD_DETAIL: token, LDBM → data{}: the segment with its SHAPE
        server.route("api/common/ld_detail", req -> {
            for (JsonObject s : segments(req.state)) {
                if (s.get("LDBM").getAsString().equals(req.param("LDBM"))) {
                    return Reply.ok(s);
                }
            }
            return Reply.fail("路段不存在");
        });

        // SEND_RECORD: multipart token, str_json (ModelAnytimePhoto), sign, a part per image (named by img_name)
        // and the voice part (voice_name). Stored with the files' http addresses and status "1" (uploaded).
        // 考核 (khmb_id), 建设管理 (a problem type, bh_type) and 工程监管 (gclx) send their records here too.
        server.route("api/record/send", req -> {
            JsonObject r = JsonParser.parseString(req.param("str_json")).getAsJsonObject();
            if (r.has("khmb_id")) {
                return AssessRoutes.sendRecord(req);
            }
            if (r.has("bh_type")) {
                return ConstructRoutes.sendRecord(req);
            }
            if (r.has("gclx")) {
                return EngineeringRoutes.sendRecord(req);
            }
            if (!r.has("content") || r.get("content").getAsString().isEmpty()) {
                return Reply.fail("问题描述不能为空");
            }
            JsonArray imgs = new JsonArray();
            if (r.has("imgs") && !r.get("imgs").isJsonNull()) {
                for (JsonElement e : JsonParser.parseString(r.get("imgs").getAsString()).getAsJsonArray()) {
                    String name = e.getAsJsonObject().get("img_name").getAsString();
                    Request.Part part = req.file(name);
                    if (part == null) {
                        return Reply.fail("缺少图片: " + name);
                    }
                    imgs.add(Reply.GSON.toJsonTree(FileRoutes.uploaded(req, req.state.saveFile(TABLE, part))));
                }
            }
            r.addProperty("imgs", imgs.toString());
            if (r.has("voice_name") && !r.get("voice_name").isJsonNull()) {
                Request.Part voice = req.file(r.get("voice_name").getAsString());
                if (voice != null) {
                    r.addProperty("voice_path", req.url(req.state.saveFile(TABLE, voice)));
                }
            }
            r.addProperty("id", Long.parseLong(req.state.newId()));
            r.addProperty("user_id", req.user.get("user_id").getAsString());
            r.addProperty("status", "1");
            JsonObject town = r.has("xz_id") ? req.state.areaInfo(r.get("xz_id").getAsString()) : null;
            if (town != null) {
                r.add("xz", town);
            }
            List<JsonObject> table = req.state.table(TABLE);
            synchronized (table) {
                table.add(0, r);
            }
            return Reply.ok("上传成功", null);
        });

        // UPLOAD_RECORD_LIST (the user's records of every kind, this table's among them) is served by MaintainSafeRoutes

        // RECORD_DETAIL: token, user_id, id → data{}: one uploaded report, or the record of 考核, 建设管理 or 安全隐患 of that id
        server.route("api/record/detail", req -> {
            JsonObject other = AssessRoutes.record(req, req.param("id"));
            other = other != null ? other : ConstructRoutes.record(req, req.param("id"));
            other = other != null ? other : MaintainSafeRoutes.record(req, req.param("id"));
            if (other != null) {
                return Reply.ok(other);
            }
            List<JsonObject> table = req.state.table(TABLE);
            synchronized (table) {
                for (JsonObject r : table) {
                    if (r.get("id").getAsString().equals(req.param("id"))) {
                        return Reply.ok(r);
                    }
                }
            }
            return Reply.fail("记录不存在");
        });
    }

    /** The road network's segments (RoadRoutes) as ModelLx: upper-case fields, TOWN_CODE, TOWN_NAME and a WKT SHAPE. */
    static List<JsonObject> segments(State state) {
        List<JsonObject> list = new ArrayList<>();
        for (JsonObject seg : RoadRoutes.list(state, "segments")) {
            list.add(Reply.GSON.toJsonTree(RoadRoutes.modelLx(seg)).getAsJsonObject());
        }
        return list;
    }

    /** Metres from the point to the line of the segment's SHAPE (WKT "LINESTRING (lon lat, ...)"). */
    static double distance(JsonObject segment, double lat, double lon) {
        JsonArray shape = new JsonArray();
        for (String pt : segment.get("SHAPE").getAsString().replace("LINESTRING (", "").replace(")", "").split(",")) {
            JsonArray p = new JsonArray();
            for (String xy : pt.trim().split(" ")) {
                p.add(Double.parseDouble(xy));
            }
            shape.add(p);
        }
        return RoadRoutes.distanceToLine(lon, lat, shape);
    }

    static double metres(double lat1, double lon1, double lat2, double lon2) {
        double dLat = Math.toRadians(lat2 - lat1);
        double dLon = Math.toRadians(lon2 - lon1);
        double a = Math.sin(dLat / 2) * Math.sin(dLat / 2) + Math.cos(Math.toRadians(lat1))
                * Math.cos(Math.toRadians(lat2)) * Math.sin(dLon / 2) * Math.sin(dLon / 2);
        return 6371000 * 2 * Math.atan2(Math.sqrt(a), Math.sqrt(1 - a));
    }

    private static double number(String s) {
        try {
            return Double.parseDouble(s.trim());
        } catch (NumberFormatException e) {
            return 0;
        }
    }
}
