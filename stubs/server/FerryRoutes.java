// Stand-in for the app's backend (stubs/server): 渡口采集 dictionary, the county's ferries, whole-ferry upload and
// the supplementary (补采) uploads of one dock, boat, boatman or defect.
package server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.util.ArrayList;
import java.util.List;

public class FerryRoutes implements Routes {

    @Override
    public void register(StubServer server) {
        // DICT_URL ?tbdwdm&token: data[] {cname (dictionary name), xxdm (code), xxdmhy (meaning)}, seed key ferry.dict
        server.route("api/ferry/dict", req -> Reply.ok(req.state.seed.getAsJsonObject("ferry").get("dict")));

        // UPLOAD_DK_INFO_URL: multipart token, str_json (DkInfo with mtList/dcList and their imgPath lists),
        // sign, a part per photo named by imgName. Kept in table "ferry_dk", each imgPath replaced by the photo's http address.
        server.route("api/ferry/upload_dk_info", req -> {
            JsonObject dk = JsonParser.parseString(req.param("str_json")).getAsJsonObject();
            if (!has(dk, "name") || !has(dk, "townCode")) {
                return Reply.fail("渡口名称、所属乡镇不能为空");
            }
            JsonArray imgs = dk.has("imgPath") && dk.get("imgPath").isJsonArray() ? dk.getAsJsonArray("imgPath") : new JsonArray();
            if (imgs.size() == 0) {
                return Reply.fail("缺失渡口批复文件扫描件照片");
            }
            String missing = storePhotos(req, imgs);
            if (missing != null) {
                return Reply.fail(missing);
            }
            if (!has(dk, "crowid")) {
                dk.addProperty("crowid", req.state.newId());
            }
            // docks and boats new on the phone get their crowid, which their defects and boatmen point at
            identify(req.state, dk, "mtList", "pbhList", "mtId");
            identify(req.state, dk, "dcList", "cgList", "dcId");
            dk.addProperty("user_id", req.user.get("user_id").getAsString());
            String localId = has(dk, "localId") ? dk.get("localId").getAsString() : dk.get("crowid").getAsString();
            List<JsonObject> table = req.state.table("ferry_dk");
            synchronized (table) {
                // a ferry reset to 未上传 and sent again replaces its earlier copy
                table.removeIf(r -> has(r, "localId") && r.get("localId").getAsString().equals(localId));
                table.add(0, dk);
            }
            return Reply.ok("上传成功", null);
        });

        // DK_LIST_URL ?tbdwdm: the county's ferries (seed ferry.dks and the whole ferries the app sent) -> data[DkInfo]
        server.route("api/ferry/dk_list", req -> {
            List<JsonObject> out = new ArrayList<>();
            for (JsonObject dk : ferries(req.state)) {
                if (has(dk, "countyCode") && dk.get("countyCode").getAsString().startsWith(req.param("tbdwdm"))) {
                    JsonObject item = dk.deepCopy();
                    item.remove("mtList");
                    item.remove("dcList");
                    out.add(item);
                }
            }
            return Reply.ok(out);
        });

        // DK_INFO_URL ?crowid: the ferry with its docks (each with its defects) and boats (each with its
        // boatmen), the supplements the app sent since included -> data DkInfo
        server.route("api/ferry/dk_info", req -> {
            JsonObject dk = ferry(req.state, req.param("crowid"));
            return dk == null ? Reply.fail("渡口不存在") : Reply.ok(dk);
        });

        // UPLOAD_{MT,DC,CG,PBH}_INFO_URL: multipart token, str_json (the one record, dkId its ferry's crowid,
        // imgPath its photos), a part per photo. A dock is sent again under its crowid and replaces the kept
        // one; a boat, boatman or defect is new and gets a crowid. Kept in tables ferry_mt/dc/cg/pbh.
        server.route("api/ferry/upload_mt_info", req -> supplement(req, "ferry_mt"));
        server.route("api/ferry/upload_dc_info", req -> supplement(req, "ferry_dc"));
        server.route("api/ferry/upload_cg_info", req -> supplement(req, "ferry_cg"));
        server.route("api/ferry/upload_pbh_info", req -> supplement(req, "ferry_pbh"));
    }

    private static Reply supplement(Request req, String table) throws Exception {
        JsonObject record = JsonParser.parseString(req.param("str_json")).getAsJsonObject();
        JsonObject dk = has(record, "dkId") ? ferry(req.state, record.get("dkId").getAsString()) : null;
        if (dk == null) {
            return Reply.fail("渡口不存在");
        }
        switch (table) {
            case "ferry_mt":
            case "ferry_pbh": {
                String mtId = table.equals("ferry_mt") ? "crowid" : "mtId";
                if (!has(record, mtId) || find(dk.getAsJsonArray("mtList"), record.get(mtId).getAsString()) == null) {
                    return Reply.fail("所属码头不存在");
                }
                break;
            }
            case "ferry_cg":
                if (!has(record, "dcId") || find(dk.getAsJsonArray("dcList"), record.get("dcId").getAsString()) == null) {
                    return Reply.fail("所属渡船不存在");
                }
                break;
            default:
                if (!has(record, "name")) {
                    return Reply.fail("渡船名称不能为空");
                }
        }
        for (String key : new String[]{"imgPath", "zmssImgPath"}) {
            String missing = record.has(key) && record.get(key).isJsonArray() ? storePhotos(req, record.getAsJsonArray(key)) : null;
            if (missing != null) {
                return Reply.fail(missing);
            }
        }
        if (table.equals("ferry_dc") && (!record.has("imgPath") || record.getAsJsonArray("imgPath").size() == 0)) {
            return Reply.fail("缺失渡船照片");
        }
        if (!table.equals("ferry_mt")) {
            record.addProperty("crowid", req.state.newId());
        }
        record.addProperty("user_id", req.user.get("user_id").getAsString());
        List<JsonObject> rows = req.state.table(table);
        synchronized (rows) {
            rows.removeIf(r -> r.get("crowid").getAsString().equals(record.get("crowid").getAsString()));
            rows.add(record);
        }
        return Reply.ok("上传成功", null);
    }

    /** Each photo's part stored and its imgPath replaced by its http address; the message when a part is missing. */
    private static String storePhotos(Request req, JsonArray imgs) throws Exception {
        for (JsonElement e : imgs) {
            JsonObject img = e.getAsJsonObject();
            Request.Part part = req.file(img.get("imgName").getAsString());
            if (part == null) {
                return "缺少图片: " + img.get("imgName").getAsString();
            }
            img.addProperty("imgPath", req.url(req.state.saveFile("ferry", part)));
        }
        return null;
    }

    /** The seed's ferries and the whole ferries the app sent. */
    private static List<JsonObject> ferries(State state) {
        List<JsonObject> out = new ArrayList<>();
        JsonObject seed = state.seed.getAsJsonObject("ferry");
        if (seed.has("dks")) {
            for (JsonElement e : seed.getAsJsonArray("dks")) {
                out.add(e.getAsJsonObject());
            }
        }
        List<JsonObject> sent = state.table("ferry_dk");
        synchronized (sent) {
            out.addAll(sent);
        }
        return out;
    }

    /** The ferry with its parts, the supplements sent for it merged in; null when there is none. */
    private static JsonObject ferry(State state, String crowid) {
        JsonObject dk = null;
        for (JsonObject f : ferries(state)) {
            if (has(f, "crowid") && f.get("crowid").getAsString().equals(crowid)) {
                dk = f.deepCopy();
            }
        }
        if (dk == null) {
            return null;
        }
        for (String list : new String[]{"mtList", "dcList"}) {
            if (!dk.has(list) || !dk.get(list).isJsonArray()) {
                dk.add(list, new JsonArray());
            }
        }
        JsonArray docks = dk.getAsJsonArray("mtList");
        JsonArray boats = dk.getAsJsonArray("dcList");
        for (JsonObject mt : rows(state, "ferry_mt", "dkId", crowid)) {
            JsonObject kept = find(docks, mt.get("crowid").getAsString());
            if (kept != null) {
                docks.remove(kept);
                mt.add("pbhList", kept.get("pbhList"));
            }
            docks.add(mt);
        }
        for (JsonObject dc : rows(state, "ferry_dc", "dkId", crowid)) {
            boats.add(dc);
        }
        for (JsonElement e : docks) {
            addAll(e.getAsJsonObject(), "pbhList", rows(state, "ferry_pbh", "mtId", e.getAsJsonObject().get("crowid").getAsString()));
        }
        for (JsonElement e : boats) {
            addAll(e.getAsJsonObject(), "cgList", rows(state, "ferry_cg", "dcId", e.getAsJsonObject().get("crowid").getAsString()));
        }
        return dk;
    }

    private static void identify(State state, JsonObject dk, String list, String children, String parentKey) {
        if (dk.has(list) && dk.get(list).isJsonArray()) {
            for (JsonElement e : dk.getAsJsonArray(list)) {
                JsonObject part = e.getAsJsonObject();
                if (!has(part, "crowid")) {
                    part.addProperty("crowid", state.newId());
                }
                part.add("dkId", dk.get("crowid"));
                if (part.has(children) && part.get(children).isJsonArray()) {
                    for (JsonElement c : part.getAsJsonArray(children)) {
                        c.getAsJsonObject().add(parentKey, part.get("crowid"));
                        c.getAsJsonObject().add("dkId", dk.get("crowid"));
                        if (!has(c.getAsJsonObject(), "crowid")) {
                            c.getAsJsonObject().addProperty("crowid", state.newId());
                        }
                    }
                }
            }
        }
    }

    private static List<JsonObject> rows(State state, String table, String key, String value) {
        List<JsonObject> out = new ArrayList<>();
        List<JsonObject> rows = state.table(table);
        synchronized (rows) {
            for (JsonObject r : rows) {
                if (has(r, key) && r.get(key).getAsString().equals(value)) {
                    out.add(r.deepCopy());
                }
            }
        }
        return out;
    }

    private static void addAll(JsonObject parent, String list, List<JsonObject> items) {
        if (!parent.has(list) || !parent.get(list).isJsonArray()) {
            parent.add(list, new JsonArray());
        }
        for (JsonObject item : items) {
            parent.getAsJsonArray(list).add(item);
        }
    }

    private static JsonObject find(JsonArray list, String crowid) {
        if (list != null) {
            for (JsonElement e : list) {
                if (has(e.getAsJsonObject(), "crowid") && e.getAsJsonObject().get("crowid").getAsString().equals(crowid)) {
                    return e.getAsJsonObject();
                }
            }
        }
        return null;
    }

    private static boolean has(JsonObject r, String key) {
        return r.has(key) && !r.get(key).isJsonNull() && !r.get(key).getAsString().isEmpty();
    }
}
