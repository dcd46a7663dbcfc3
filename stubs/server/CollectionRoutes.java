// Stand-in for the app's backend (stubs/server): 离散点采集 and 附属物采集 uploads.
package server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.util.List;

public class CollectionRoutes implements Routes {

    @Override
    public void register(StubServer server) {
        // UPLOAD_ZRC: form token, str_json (ModelZrc: zrcmc, xzbm, jzcbm, point, imgList metadata), sign.
        // A natural village needs a name and its town and village; it is kept in table "zrc".
        server.route("api/separate/upload_zrc", req -> {
            JsonObject r = JsonParser.parseString(req.param("str_json")).getAsJsonObject();
            if (!has(r, "zrcmc") || !has(r, "xzbm") || !has(r, "jzcbm")) {
                return Reply.fail("自然村名称、乡镇、建制村不能为空");
            }
            r.addProperty("user_id", req.user.get("user_id").getAsString());
            keep(req, "zrc", r);
            return Reply.ok("上传成功", null);
        });

        // UPLOAD_QL_RECORD: multipart token, str_json (ModelExtraCollectionQlRecord), sign, a part per
        // image (named by img_name). Kept in table "extra_ql" with the images' http addresses.
        server.route("api/extra/upload_ql_record", req -> {
            JsonObject r = JsonParser.parseString(req.param("str_json")).getAsJsonObject();
            JsonArray imgs = new JsonArray();
            if (has(r, "imgs")) {
                for (JsonElement e : JsonParser.parseString(r.get("imgs").getAsString()).getAsJsonArray()) {
                    String name = e.getAsJsonObject().get("img_name").getAsString();
                    Request.Part part = req.file(name);
                    if (part == null) {
                        return Reply.fail("缺少图片: " + name);
                    }
                    imgs.add(Reply.GSON.toJsonTree(FileRoutes.uploaded(req, req.state.saveFile("extra_ql", part))));
                }
            }
            r.addProperty("imgs", imgs.toString());
            r.addProperty("user_id", req.user.get("user_id").getAsString());
            keep(req, "extra_ql", r);
            return Reply.ok("上传成功", null);
        });
    }

    private static boolean has(JsonObject r, String key) {
        return r.has(key) && !r.get(key).isJsonNull() && !r.get(key).getAsString().isEmpty();
    }

    private static void keep(Request req, String name, JsonObject r) {
        List<JsonObject> table = req.state.table(name);
        synchronized (table) {
            table.add(0, r);
        }
    }
}
