// Stand-in for the app's backend (stubs/server): 渡口采集 dictionary and whole-ferry upload.
package server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.util.List;

public class FerryRoutes implements Routes {

    @Override
    public void register(StubServer server) {
        // DICT_URL ?tbdwdm&token: data[] {cname (dictionary name), xxdm (code), xxdmhy (meaning)}, seed key ferry.dict
        server.route("api/ferry/dict", req -> Reply.ok(req.state.seed.getAsJsonObject("ferry").get("dict")));

        // UPLOAD_DK_INFO_URL: multipart token, str_json (DkInfo with mtList/dcList and their imgPath lists),
        // sign, a part per photo named by imgName. Kept in table "ferry_dk", photos replaced by their http addresses.
        server.route("api/ferry/upload_dk_info", req -> {
            JsonObject dk = JsonParser.parseString(req.param("str_json")).getAsJsonObject();
            if (!has(dk, "name") || !has(dk, "townCode")) {
                return Reply.fail("渡口名称、所属乡镇不能为空");
            }
            JsonArray imgs = dk.has("imgPath") && dk.get("imgPath").isJsonArray() ? dk.getAsJsonArray("imgPath") : new JsonArray();
            if (imgs.size() == 0) {
                return Reply.fail("缺失渡口批复文件扫描件照片");
            }
            for (JsonElement e : imgs) {
                JsonObject img = e.getAsJsonObject();
                Request.Part part = req.file(img.get("imgName").getAsString());
                if (part == null) {
                    return Reply.fail("缺少图片: " + img.get("imgName").getAsString());
                }
                img.add("imgPath", Reply.GSON.toJsonTree(FileRoutes.uploaded(req, req.state.saveFile("ferry", part))));
            }
            if (!has(dk, "crowid")) {
                dk.addProperty("crowid", req.state.newId());
            }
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
    }

    private static boolean has(JsonObject r, String key) {
        return r.has(key) && !r.get(key).isJsonNull() && !r.get(key).getAsString().isEmpty();
    }
}
