// Stand-in for the app's backend (stubs/server): routes and segments of the seed (roads) — road collection, attribute query, navigation.
package server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.util.ArrayList;
import java.util.Comparator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;

/**
 * The seed's "roads": routes (lxbm), their segments (ldbm, a town, stakes qdzh..zdzh in km and a
 * shape of [lon, lat] points), bridges, tunnels and ferries on segments, and the attribute field
 * lists per pick type. Points are in the server's frame (the app converts from the map's).
 * It is the one road network: 随手拍, 日常养护, 安全隐患, 建设管理 and 统计 read it too (AnytimeRoutes.segments, summaries, structuresOnRoute).
 */
public class RoadRoutes implements Routes {

    /** How far (metres) a tapped point may lie from a segment or structure and still hit it. */
    static final double PICK_METRES = 150;
    /** How far (metres) a route counts as near. */
    static final double NEAR_METRES = 3000;

    @Override
    public void register(StubServer server) {
        // ---- road collection (道路采集)

        // LX_MODEL_LIST ?tbdwdm: the routes of the county -> data[LxModel]
        server.route("api/road/lx_model_list", req -> Reply.ok(lxModels(req.state, routesOf(req.state, req.param("tbdwdm")))));

        // nearRoadUrl ?jd&wd: routes with a segment within NEAR_METRES, nearest first -> data[LxModel]
        server.route("api/road/near_road", req -> {
            double jd = num(req.param("jd"));
            double wd = num(req.param("wd"));
            List<JsonObject> near = new ArrayList<>();
            Map<JsonObject, Double> dist = new LinkedHashMap<>();
            for (JsonObject route : list(req.state, "routes")) {
                double d = Double.MAX_VALUE;
                for (JsonObject seg : segments(req.state, route.get("lxbm").getAsString(), "")) {
                    d = Math.min(d, distanceToLine(jd, wd, seg.getAsJsonArray("shape")));
                }
                if (d <= NEAR_METRES) {
                    near.add(route);
                    dist.put(route, d);
                }
            }
            near.sort(Comparator.comparingDouble(dist::get));
            return Reply.ok(lxModels(req.state, near));
        });

        // ROAD_SEGMENT_LIST ?lxbm&areaCode&tbdwdm: the route's segments in the area (the app sends its county) -> data[ModelFindLD]
        server.route("api/road/segment_list", req -> Reply.ok(findLds(req.state,
                segments(req.state, req.param("lxbm"), req.param("areaCode")))));

        // s3: multipart token, str_json (ModelFindLD with imgList), one part per image; kept in table road_collect
        server.route("api/road/upload_road", req -> {
            String json = req.param("str_json");
            if (json.isEmpty()) {
                return Reply.fail("没有采集数据");
            }
            JsonObject record = JsonParser.parseString(json).getAsJsonObject();
            JsonArray stored = new JsonArray();
            for (Request.Part part : req.files()) {
                stored.add(Reply.GSON.toJsonTree(FileRoutes.uploaded(req, req.state.saveFile("road", part))));
            }
            record.add("files", stored);
            record.addProperty("id", req.state.newId());
            record.addProperty("user_id", req.user.get("user_id").getAsString());
            req.state.table("road_collect").add(record);
            return Reply.ok("上传成功", null);
        });

        // ---- attribute query (属性查询)

        // URL_GET_TC_UPFLD_LIST ?ssType (1 路段, 2 桥梁, 3 隧道, 4 渡口, 5 桩号) -> data[TcUpfld]
        server.route("api/attr/tc_upfld_list", req -> {
            JsonObject fields = roads(req.state).getAsJsonObject("fields");
            String type = req.param("ssType");
            JsonArray out = new JsonArray();
            if (fields.has(type)) {
                int id = 1;
                for (JsonElement f : fields.getAsJsonArray(type)) {
                    JsonObject o = f.getAsJsonObject().deepCopy();
                    o.addProperty("fieldId", Integer.parseInt(type) * 100 + id++);
                    o.addProperty("fieldCodeDb", o.get("fieldCode").getAsString().toUpperCase(Locale.ROOT));
                    o.addProperty("ssType", type);
                    out.add(o);
                }
            }
            return Reply.ok(out);
        });

        // URL_GET_{LD,QL,SD,DK}_BY_POINT ?jd&wd: what lies within PICK_METRES of the point
        server.route("api/attr/ld_by_point", req -> {
            List<Object> out = new ArrayList<>();
            for (JsonObject seg : list(req.state, "segments")) {
                if (distanceToLine(num(req.param("jd")), num(req.param("wd")), seg.getAsJsonArray("shape")) <= PICK_METRES) {
                    out.add(ldData(seg));
                }
            }
            return Reply.ok(out);
        });
        server.route("api/attr/ql_by_point", req -> Reply.ok(structuresAt(req, "bridges", "qlwzJd", "qlwzWd")));
        server.route("api/attr/sd_by_point", req -> Reply.ok(structuresAt(req, "tunnels", "rkwzJd", "rkwzWd")));
        server.route("api/attr/dk_by_point", req -> Reply.ok(structuresAt(req, "ferries", null, null)));

        // URL_SEARCH_LX_LIST ?tbdwdm&lx: the county's routes whose code contains lx -> data[LxModel]
        server.route("api/attr/search_lx_list", req -> {
            String lx = req.param("lx").toUpperCase(Locale.ROOT);
            List<JsonObject> found = new ArrayList<>();
            for (JsonObject route : routesOf(req.state, req.param("tbdwdm"))) {
                if (!lx.isEmpty() && route.get("lxbm").getAsString().toUpperCase(Locale.ROOT).contains(lx)) {
                    found.add(route);
                }
            }
            return Reply.ok(lxModels(req.state, found));
        });

        // URL_GET_AREA_BY_LXBM ?tbdwdm&lxbm: the towns the route's segments lie in -> data[ModelFindArea]
        server.route("api/attr/area_by_lxbm", req -> {
            Map<String, JsonObject> towns = new LinkedHashMap<>();
            for (JsonObject seg : segments(req.state, req.param("lxbm"), "")) {
                String code = seg.get("xzqhbm").getAsString();
                if (towns.containsKey(code) || !code.startsWith(req.param("tbdwdm"))) {
                    continue;
                }
                JsonObject town = req.state.areaInfo(code);
                JsonObject o = new JsonObject();
                o.addProperty("xzqhbm", code);
                o.addProperty("xzqh", seg.get("xzqh").getAsString());
                o.addProperty("parentdm", town == null ? "" : town.get("parent_id").getAsString());
                o.addProperty("parentmc", town == null ? "" : town.get("parent_name").getAsString());
                towns.put(code, o);
            }
            return Reply.ok(new ArrayList<>(towns.values()));
        });

        // URL_SEARCH_LD_LIST ?tbdwdm&lxbm&areaCode: the route's segments in the town, with their structures -> data[ModelFindLD]
        server.route("api/attr/search_ld_list", req -> Reply.ok(findLds(req.state,
                segments(req.state, req.param("lxbm"), req.param("areaCode")))));

        // URL_GET_NEAREST_ZH ?lxbm&jd&wd: the stake of the route nearest the point -> data[ModelFindZH]
        server.route("api/attr/nearest_zh", req -> {
            double jd = num(req.param("jd"));
            double wd = num(req.param("wd"));
            JsonObject best = null;
            double bestDistance = PICK_METRES;
            for (JsonObject seg : segments(req.state, req.param("lxbm"), "")) {
                double d = distanceToLine(jd, wd, seg.getAsJsonArray("shape"));
                if (d <= bestDistance) {
                    bestDistance = d;
                    best = seg;
                }
            }
            List<Object> out = new ArrayList<>();
            if (best != null) {
                // the foot's share of the shape's length, on the segment's stakes
                JsonArray shape = best.getAsJsonArray("shape");
                double along = alongLine(jd, wd, shape);
                double from = num(best.get("qdzh").getAsString());
                double km = from + (num(best.get("zdzh").getAsString()) - from) * along / length(shape);
                out.add(zh(best, km, pointAt(shape, along)));
            }
            return Reply.ok(out);
        });

        // URL_FIND_ZH ?tbdwdm&lxbm&zh (K13+500 or km): where the stake lies on the route -> data[ModelFindZH]
        server.route("api/attr/find_zh", req -> {
            double km = stakeKm(req.param("zh"));
            List<Object> out = new ArrayList<>();
            for (JsonObject seg : segments(req.state, req.param("lxbm"), "")) {
                double from = num(seg.get("qdzh").getAsString());
                double to = num(seg.get("zdzh").getAsString());
                if (km >= from && km <= to && out.isEmpty()) {
                    // the stake's share of the segment's length, on its shape
                    JsonArray shape = seg.getAsJsonArray("shape");
                    out.add(zh(seg, km, pointAt(shape, length(shape) * (km - from) / (to - from))));
                }
            }
            return Reply.ok(out);
        });

        // ---- navigation (导航)

        // LD_SEARCH_LIST area_id, LDBM: the area's segments whose code contains LDBM -> data{list[ModelLx]}
        server.route("api/common/ld_search_list", req -> {
            String code = req.param("LDBM").toUpperCase(Locale.ROOT);
            String area = townOf(req.state, req.param("area_id"));
            List<Object> found = new ArrayList<>();
            for (JsonObject seg : list(req.state, "segments")) {
                if (seg.get("xzqhbm").getAsString().startsWith(area)
                        && seg.get("ldbm").getAsString().toUpperCase(Locale.ROOT).contains(code)) {
                    found.add(modelLx(seg));
                }
            }
            return Reply.page(found, 1, Math.max(found.size(), 1));
        });

        // LD_NEAR_LIST TOWN_CODE, QDWZ_WD, QDWZ_JD: the area's segments, nearest first when a position is given -> data{list[ModelLx]}
        server.route("api/common/ld_near_list", req -> {
            double wd = num(req.param("QDWZ_WD"));
            double jd = num(req.param("QDWZ_JD"));
            String area = townOf(req.state, req.param("TOWN_CODE"));
            List<JsonObject> near = new ArrayList<>();
            for (JsonObject seg : list(req.state, "segments")) {
                if (seg.get("xzqhbm").getAsString().startsWith(area)) {
                    near.add(seg);
                }
            }
            if (wd != 0 && jd != 0) {
                near.sort(Comparator.comparingDouble(s -> distanceToLine(jd, wd, s.getAsJsonArray("shape"))));
            }
            List<Object> out = new ArrayList<>();
            for (JsonObject seg : near) {
                out.add(modelLx(seg));
            }
            return Reply.page(out, 1, Math.max(out.size(), 1));
        });

        // LD_COORDINATE_URL LDBM: the segment's start and end, and its route's (first segment's start,
        // last segment's end) -> data ModelLd {QDWZ_*, ZDWZ_*, LXQDWZ_*, LXZDWZ_*}; null for an unknown code
        server.route("api/common/ld_coordinate", req -> {
            for (JsonObject seg : list(req.state, "segments")) {
                if (seg.get("ldbm").getAsString().equalsIgnoreCase(req.param("LDBM"))) {
                    List<JsonObject> route = segments(req.state, seg.get("lxbm").getAsString(), "");
                    Map<String, String> m = new LinkedHashMap<>();
                    ends(m, "", seg, seg);
                    ends(m, "LX", route.get(0), route.get(route.size() - 1));
                    return Reply.ok(m);
                }
            }
            return Reply.ok(null);
        });
    }

    /** prefix+QDWZ_JD/_WD: the first point of from's shape, prefix+ZDWZ_JD/_WD: the last of to's; empty where a shape has no point. */
    static void ends(Map<String, String> m, String prefix, JsonObject from, JsonObject to) {
        JsonArray a = from.getAsJsonArray("shape");
        JsonArray b = to.getAsJsonArray("shape");
        m.put(prefix + "QDWZ_JD", a.size() == 0 ? "" : a.get(0).getAsJsonArray().get(0).getAsString());
        m.put(prefix + "QDWZ_WD", a.size() == 0 ? "" : a.get(0).getAsJsonArray().get(1).getAsString());
        m.put(prefix + "ZDWZ_JD", b.size() == 0 ? "" : b.get(b.size() - 1).getAsJsonArray().get(0).getAsString());
        m.put(prefix + "ZDWZ_WD", b.size() == 0 ? "" : b.get(b.size() - 1).getAsJsonArray().get(1).getAsString());
    }

    // ---- the seed

    static JsonObject roads(State state) {
        return state.seed.getAsJsonObject("roads");
    }

    static List<JsonObject> list(State state, String name) {
        List<JsonObject> out = new ArrayList<>();
        for (JsonElement e : roads(state).getAsJsonArray(name)) {
            out.add(e.getAsJsonObject());
        }
        return out;
    }

    /** Routes of the area (its code or a parent's); all when the code is empty. */
    static List<JsonObject> routesOf(State state, String areaCode) {
        List<JsonObject> out = new ArrayList<>();
        for (JsonObject route : list(state, "routes")) {
            if (route.get("area_id").getAsString().startsWith(areaCode)) {
                out.add(route);
            }
        }
        return out;
    }

    /** The route's name; empty for a code the network doesn't hold. */
    static String lxmc(State state, String lxbm) {
        for (JsonObject route : list(state, "routes")) {
            if (route.get("lxbm").getAsString().equalsIgnoreCase(lxbm)) {
                return route.get("lxmc").getAsString();
            }
        }
        return "";
    }

    /** The area whose roads a code asks for: the network is kept by town, so a village's are its town's. */
    static String townOf(State state, String code) {
        JsonObject area = state.areaInfo(code);
        return area != null && "5".equals(area.get("area_level").getAsString()) ? area.get("parent_id").getAsString() : code;
    }

    /** Each route with its grade (the code's letter), its length (km, from its segments' stakes) and its area: its town when all its segments lie in one, else its own. */
    static List<JsonObject> summaries(State state) {
        List<JsonObject> out = new ArrayList<>();
        for (JsonObject route : list(state, "routes")) {
            JsonObject o = route.deepCopy();
            double km = 0;
            String town = null;
            for (JsonObject seg : segments(state, route.get("lxbm").getAsString(), "")) {
                km += num(seg.get("zdzh").getAsString()) - num(seg.get("qdzh").getAsString());
                String code = seg.get("xzqhbm").getAsString();
                town = town == null || town.equals(code) ? code : "";
            }
            o.addProperty("grade", route.get("lxbm").getAsString().substring(0, 1));
            o.addProperty("length", Math.round(km * 1000) / 1000.0);
            if (town != null && !town.isEmpty()) {
                o.addProperty("area_id", town);
            }
            out.add(o);
        }
        return out;
    }

    /** The route's bridges (type 2), tunnels (3) or ferries (4) as ModelQlSdDk: type, lxbm and QLBM/QLMC, SDBM/SDMC or DKBM/DKMC. */
    static List<JsonObject> structuresOnRoute(State state, String lxbm, String type) {
        String[] kind = "2".equals(type) ? new String[]{"bridges", "ql"} : "3".equals(type) ? new String[]{"tunnels", "sd"}
                : "4".equals(type) ? new String[]{"ferries", "dk"} : null;
        List<JsonObject> out = new ArrayList<>();
        if (kind == null) {
            return out;
        }
        for (JsonObject s : list(state, kind[0])) {
            if (s.get("lxbm").getAsString().equalsIgnoreCase(lxbm)) {
                JsonObject o = new JsonObject();
                o.addProperty("type", type);
                o.add("lxbm", s.get("lxbm"));
                o.add(kind[1].toUpperCase(Locale.ROOT) + "BM", s.get(kind[1] + "bm"));
                o.add(kind[1].toUpperCase(Locale.ROOT) + "MC", s.get(kind[1] + "mc"));
                out.add(o);
            }
        }
        return out;
    }

    /** Segments of the route, in the area (town or county code; all when empty), in segment order. */
    static List<JsonObject> segments(State state, String lxbm, String townCode) {
        List<JsonObject> out = new ArrayList<>();
        for (JsonObject seg : list(state, "segments")) {
            if (seg.get("lxbm").getAsString().equalsIgnoreCase(lxbm)
                    && seg.get("xzqhbm").getAsString().startsWith(townCode)) {
                out.add(seg);
            }
        }
        return out;
    }

    /** LxModel: lxbm, lxmc, qdzh and the start point of the route's first segment. */
    static List<Object> lxModels(State state, List<JsonObject> routes) {
        List<Object> out = new ArrayList<>();
        for (JsonObject route : routes) {
            Map<String, Object> m = new LinkedHashMap<>();
            m.put("lxbm", route.get("lxbm").getAsString());
            m.put("lxmc", route.get("lxmc").getAsString());
            List<JsonObject> segs = segments(state, route.get("lxbm").getAsString(), "");
            if (!segs.isEmpty()) {
                JsonArray start = segs.get(0).getAsJsonArray("shape").get(0).getAsJsonArray();
                m.put("qdzh", segs.get(0).get("qdzh").getAsString());
                m.put("qdwzJd", start.get(0).getAsString());
                m.put("qdwzWd", start.get(1).getAsString());
            }
            out.add(m);
        }
        return out;
    }

    /** ModelFindLD: the segment's fields, WKT shape, start/end points, length and its structures. */
    static List<Object> findLds(State state, List<JsonObject> segs) {
        List<Object> out = new ArrayList<>();
        for (JsonObject seg : segs) {
            JsonObject o = common(seg);
            o.addProperty("crowid", seg.get("ldbm").getAsString());
            o.addProperty("shape", wkt(seg.getAsJsonArray("shape")));
            JsonArray shape = seg.getAsJsonArray("shape");
            JsonArray end = shape.get(shape.size() - 1).getAsJsonArray();
            o.add("qdwzJd", shape.get(0).getAsJsonArray().get(0));
            o.add("qdwzWd", shape.get(0).getAsJsonArray().get(1));
            o.add("zdwzJd", end.get(0));
            o.add("zdwzWd", end.get(1));
            o.add("qlModelList", structuresOf(state, "bridges", seg, "qlwzJd", "qlwzWd"));
            o.add("sdModelList", structuresOf(state, "tunnels", seg, "rkwzJd", "rkwzWd"));
            o.add("dkModelList", structuresOf(state, "ferries", seg, "dkwzJd", "dkwzWd"));
            out.add(o);
        }
        return out;
    }

    /** ModelSomeOneLdData: the segment's fields with snake-case start/end points. */
    static JsonObject ldData(JsonObject seg) {
        JsonObject o = common(seg);
        JsonArray shape = seg.getAsJsonArray("shape");
        JsonArray end = shape.get(shape.size() - 1).getAsJsonArray();
        o.addProperty("qdwz_jd", shape.get(0).getAsJsonArray().get(0).getAsString());
        o.addProperty("qdwz_wd", shape.get(0).getAsJsonArray().get(1).getAsString());
        o.addProperty("zdwz_jd", end.get(0).getAsString());
        o.addProperty("zdwz_wd", end.get(1).getAsString());
        return o;
    }

    /** ModelLx (navigation): upper-case names, positions as QDWZ_JD/QDWZ_WD, ZDWZ_JD/ZDWZ_WD. */
    static Map<String, String> modelLx(JsonObject seg) {
        Map<String, String> m = new LinkedHashMap<>();
        for (Map.Entry<String, JsonElement> e : common(seg).entrySet()) {
            m.put(e.getKey().toUpperCase(Locale.ROOT), e.getValue().getAsString());
        }
        JsonArray shape = seg.getAsJsonArray("shape");
        JsonArray end = shape.get(shape.size() - 1).getAsJsonArray();
        m.put("QDWZ_JD", shape.get(0).getAsJsonArray().get(0).getAsString());
        m.put("QDWZ_WD", shape.get(0).getAsJsonArray().get(1).getAsString());
        m.put("ZDWZ_JD", end.get(0).getAsString());
        m.put("ZDWZ_WD", end.get(1).getAsString());
        m.put("TOWN_CODE", seg.get("xzqhbm").getAsString());
        m.put("TOWN_NAME", seg.get("xzqh").getAsString());
        m.put("SHAPE", wkt(shape));
        return m;
    }

    /** The segment's plain fields (no shape) and its length ldlc in km. */
    static JsonObject common(JsonObject seg) {
        JsonObject o = new JsonObject();
        for (Map.Entry<String, JsonElement> e : seg.entrySet()) {
            if (!e.getKey().equals("shape")) {
                o.add(e.getKey(), e.getValue());
            }
        }
        o.addProperty("ldlc", String.format(Locale.ROOT, "%.3f",
                num(seg.get("zdzh").getAsString()) - num(seg.get("qdzh").getAsString())));
        return o;
    }

    /** The bridges/tunnels/ferries on the segment, their position under the given names. */
    static JsonArray structuresOf(State state, String kind, JsonObject seg, String jdName, String wdName) {
        JsonArray out = new JsonArray();
        for (JsonObject s : list(state, kind)) {
            if (s.get("ldbm").getAsString().equals(seg.get("ldbm").getAsString())) {
                out.add(structure(s, seg, jdName, wdName));
            }
        }
        return out;
    }

    static JsonObject structure(JsonObject s, JsonObject seg, String jdName, String wdName) {
        JsonObject o = s.deepCopy();
        o.remove("jd");
        o.remove("wd");
        if (jdName != null) {
            o.add(jdName, s.get("jd"));
            o.add(wdName, s.get("wd"));
        }
        o.addProperty("crowid", s.get(s.has("qlbm") ? "qlbm" : s.has("sdbm") ? "sdbm" : "dkbm").getAsString());
        o.add("lxmc", seg.get("lxmc"));
        o.add("ldxlh", seg.get("ldxlh"));
        return o;
    }

    static List<Object> structuresAt(Request req, String kind, String jdName, String wdName) {
        double jd = num(req.param("jd"));
        double wd = num(req.param("wd"));
        List<Object> out = new ArrayList<>();
        for (JsonObject s : list(req.state, kind)) {
            if (metres(jd, wd, s.get("jd").getAsDouble(), s.get("wd").getAsDouble()) <= PICK_METRES) {
                for (JsonObject seg : list(req.state, "segments")) {
                    if (seg.get("ldbm").getAsString().equals(s.get("ldbm").getAsString())) {
                        out.add(structure(s, seg, jdName, wdName));
                    }
                }
            }
        }
        return out;
    }

    /** ModelFindZH of a stake km on the segment at point p. */
    static JsonObject zh(JsonObject seg, double km, double[] p) {
        JsonObject o = new JsonObject();
        o.addProperty("zh", stake(km));
        o.addProperty("jd", String.format(Locale.ROOT, "%.6f", p[0]));
        o.addProperty("wd", String.format(Locale.ROOT, "%.6f", p[1]));
        o.add("lxbm", seg.get("lxbm"));
        o.add("lxmc", seg.get("lxmc"));
        o.add("ldbm", seg.get("ldbm"));
        o.add("ldxlh", seg.get("ldxlh"));
        o.add("xzqh", seg.get("xzqh"));
        o.addProperty("zhDesc", seg.get("lxbm").getAsString() + " " + stake(km));
        return o;
    }

    // ---- stakes and geometry (points are [lon, lat]; distances in metres)

    /** K12+345 for 12.345 km. */
    static String stake(double km) {
        long m = Math.round(km * 1000);
        return String.format(Locale.ROOT, "K%d+%03d", m / 1000, m % 1000);
    }

    /** km of "K12+345", "12+345" or "12.345". */
    static double stakeKm(String zh) {
        String s = zh.trim().toUpperCase(Locale.ROOT).replace("K", "");
        int plus = s.indexOf('+');
        if (plus >= 0) {
            return num(s.substring(0, plus)) + num(s.substring(plus + 1)) / 1000;
        }
        return num(s);
    }

    static double num(String s) {
        try {
            return Double.parseDouble(s.trim());
        } catch (NumberFormatException e) {
            return 0;
        }
    }

    static String wkt(JsonArray shape) {
        StringBuilder sb = new StringBuilder("LINESTRING (");
        for (int i = 0; i < shape.size(); i++) {
            JsonArray p = shape.get(i).getAsJsonArray();
            sb.append(i == 0 ? "" : ", ").append(p.get(0).getAsString()).append(' ').append(p.get(1).getAsString());
        }
        return sb.append(')').toString();
    }

    /** Metres per degree of longitude at the latitude, and of latitude. */
    static double[] scale(double lat) {
        return new double[]{111320 * Math.cos(Math.toRadians(lat)), 110540};
    }

    static double metres(double lon1, double lat1, double lon2, double lat2) {
        double[] k = scale((lat1 + lat2) / 2);
        return Math.hypot((lon2 - lon1) * k[0], (lat2 - lat1) * k[1]);
    }

    static double length(JsonArray shape) {
        double total = 0;
        for (int i = 1; i < shape.size(); i++) {
            total += metres(x(shape, i - 1), y(shape, i - 1), x(shape, i), y(shape, i));
        }
        return total;
    }

    /** {distance from the point to the line, distance along the line to the point's foot}. */
    static double[] project(double lon, double lat, JsonArray shape) {
        double[] k = scale(lat);
        double best = Double.MAX_VALUE;
        double along = 0;
        double walked = 0;
        for (int i = 1; i < shape.size(); i++) {
            double ax = (x(shape, i - 1) - lon) * k[0], ay = (y(shape, i - 1) - lat) * k[1];
            double bx = (x(shape, i) - lon) * k[0], by = (y(shape, i) - lat) * k[1];
            double dx = bx - ax, dy = by - ay;
            double len2 = dx * dx + dy * dy;
            double t = len2 == 0 ? 0 : Math.max(0, Math.min(1, -(ax * dx + ay * dy) / len2));
            double d = Math.hypot(ax + t * dx, ay + t * dy);
            if (d < best) {
                best = d;
                along = walked + t * Math.sqrt(len2);
            }
            walked += Math.sqrt(len2);
        }
        return new double[]{best, along};
    }

    static double distanceToLine(double lon, double lat, JsonArray shape) {
        return project(lon, lat, shape)[0];
    }

    static double alongLine(double lon, double lat, JsonArray shape) {
        return project(lon, lat, shape)[1];
    }

    /** The point the given metres along the line (its end when past it). */
    static double[] pointAt(JsonArray shape, double metres) {
        for (int i = 1; i < shape.size(); i++) {
            double step = metres(x(shape, i - 1), y(shape, i - 1), x(shape, i), y(shape, i));
            if (metres <= step && step > 0) {
                double t = metres / step;
                return new double[]{x(shape, i - 1) + t * (x(shape, i) - x(shape, i - 1)),
                        y(shape, i - 1) + t * (y(shape, i) - y(shape, i - 1))};
            }
            metres -= step;
        }
        return new double[]{x(shape, shape.size() - 1), y(shape, shape.size() - 1)};
    }

    private static double x(JsonArray shape, int i) {
        return shape.get(i).getAsJsonArray().get(0).getAsDouble();
    }

    private static double y(JsonArray shape, int i) {
        return shape.get(i).getAsJsonArray().get(1).getAsDouble();
    }
}
