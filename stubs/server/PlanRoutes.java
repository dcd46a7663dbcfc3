// Stand-in for the app's backend (stubs/server): 计划进度采集 — towns and villages, issued plans, units, progress uploads.
package server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

public class PlanRoutes implements Routes {

    @Override
    public void register(StubServer server) {
        // XZ_JZC_LIST / VILLAGE_LIST_URL ?tbdwdm=<county>: bare [{xzbm,xzmc,ghJzcModels:[{jzcbm,jzcmc}]}]
        // from the area tree (towns of the county, villages of each town)
        server.route("api/common/town_village_list", req -> {
            JsonArray towns = new JsonArray();
            JsonObject county = req.state.area(req.param("tbdwdm"));
            if (county != null && county.has("child")) {
                for (JsonElement t : county.getAsJsonArray("child")) {
                    JsonObject town = t.getAsJsonObject();
                    JsonObject xz = new JsonObject();
                    xz.add("xzbm", town.get("area_id"));
                    xz.add("xzmc", town.get("area_name"));
                    JsonArray villages = new JsonArray();
                    if (town.has("child")) {
                        for (JsonElement v : town.getAsJsonArray("child")) {
                            JsonObject jzc = new JsonObject();
                            jzc.add("jzcbm", v.getAsJsonObject().get("area_id"));
                            jzc.add("jzcmc", v.getAsJsonObject().get("area_name"));
                            villages.add(jzc);
                        }
                    }
                    xz.add("ghJzcModels", villages);
                    towns.add(xz);
                }
            }
            return Reply.json(towns);
        });

        // GL_PLAN_URL / QL_PLAN_URL / AF_PLAN_URL ?townCode&villageCode: bare list of the village's
        // issued projects, each with its issued items (xdList)
        server.route("api/plan/gl_plan", req -> Reply.json(plans(req, "gl")));
        server.route("api/plan/ql_plan", req -> Reply.json(plans(req, "ql")));
        server.route("api/plan/af_plan", req -> Reply.json(plans(req, "af")));
        // unitListUrl: bare [PlanUnit{crowid,jsdwmc,type}]
        server.route("api/plan/unit_list", req -> Reply.json(req.state.seed.getAsJsonObject("plans").get("units")));

        // uploadGlUrl / uploadQlUrl / uploadAfUrl (multipart token, str_json): the record is kept and
        // its progress becomes the issued item's (xdid) progress
        server.route("api/plan/upload_gl", req -> upload(req, "gl"));
        server.route("api/plan/upload_ql", req -> upload(req, "ql"));
        server.route("api/plan/upload_af", req -> upload(req, "af"));

        // uploadImgUrl (multipart token, imgList [CjJdpz], file img.zip): the zip is stored; answers
        // message "SUCCESS"
        server.route("api/plan/upload_img", req -> {
            Request.Part zip = req.file("img.zip");
            if (zip == null) {
                return Reply.fail("缺少图片包");
            }
            String path = req.state.saveFile("plan", zip);
            for (JsonElement e : JsonParser.parseString(req.param("imgList")).getAsJsonArray()) {
                JsonObject img = e.getAsJsonObject();
                img.addProperty("zip", path);
                req.state.table("plan_img").add(img);
            }
            return Reply.ok("SUCCESS", null);
        });
    }

    private static JsonArray plans(Request req, String kind) {
        JsonArray out = new JsonArray();
        for (JsonElement e : req.state.seed.getAsJsonObject("plans").getAsJsonArray(kind)) {
            JsonObject p = e.getAsJsonObject();
            if (p.get("townCode").getAsString().equals(req.param("townCode"))
                    && p.get("villageCode").getAsString().equals(req.param("villageCode"))) {
                out.add(p);
            }
        }
        return out;
    }

    private static Reply upload(Request req, String kind) {
        JsonObject record = JsonParser.parseString(req.param("str_json")).getAsJsonObject();
        synchronized (req.state) {
            req.state.table("plan_" + kind).add(record);
            String xdid = record.has("xdid") ? record.get("xdid").getAsString() : "";
            for (JsonElement p : req.state.seed.getAsJsonObject("plans").getAsJsonArray(kind)) {
                for (JsonElement x : p.getAsJsonObject().getAsJsonArray("xdList")) {
                    JsonObject item = x.getAsJsonObject();
                    if (item.get("crowid").getAsString().equals(xdid)) {
                        for (String k : new String[]{"ljwclc", "lmwclc", "ljwcbl", "lmwcbl", "ljjcjd", "sjjd", "ysjd",
                                "sfwg", "wcbl", "sjdw", "jcdw", "sgdw", "jldw", "gldw"}) {
                            if (record.has(k) && item.has(k)) {
                                item.add(k, record.get(k));
                            }
                        }
                    }
                }
            }
        }
        return Reply.ok(null);
    }
}
