// Stand-in for the app's backend (stubs/server): 项目拟报采集 — roads, bridges and segments near a point, report batches, report uploads.
package server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.util.ArrayList;
import java.util.List;

/** Candidates come from the seed's roads (RoadRoutes); batches from seed key "report". */
public class ReportRoutes implements Routes {

    @Override
    public void register(StubServer server) {
        // findLdUrl / findAfUrl ?jd&wd: bare [ModelFindLD] / [ModelSomeOneAfData], the segments near the point
        server.route("api/report/find_ld", req -> Reply.json(RoadRoutes.findLds(req.state, nearSegments(req))));
        server.route("api/report/find_af", req -> Reply.json(RoadRoutes.findLds(req.state, nearSegments(req))));

        // findQlUrl ?jd&wd&tbdwdm: bare [ModelSomeOneQlData], the bridges near the point (position qlwz_jd/qlwz_wd)
        server.route("api/report/find_ql", req -> {
            double jd = RoadRoutes.num(req.param("jd"));
            double wd = RoadRoutes.num(req.param("wd"));
            List<Object> out = new ArrayList<>();
            for (JsonObject s : RoadRoutes.list(req.state, "bridges")) {
                if (RoadRoutes.metres(jd, wd, s.get("jd").getAsDouble(), s.get("wd").getAsDouble()) <= RoadRoutes.NEAR_METRES) {
                    for (JsonObject seg : RoadRoutes.list(req.state, "segments")) {
                        if (seg.get("ldbm").getAsString().equals(s.get("ldbm").getAsString())) {
                            out.add(RoadRoutes.structure(s, seg, "qlwz_jd", "qlwz_wd"));
                        }
                    }
                }
            }
            return Reply.json(out);
        });

        // BATCH_LIST ?type (GL/QL/AF)&tbdwdm: bare [JhPcBean] of that type
        server.route("api/report/batch_list", req -> {
            JsonArray out = new JsonArray();
            for (JsonElement e : req.state.seed.getAsJsonObject("report").getAsJsonArray("batches")) {
                if (e.getAsJsonObject().get("type").getAsString().equals(req.param("type"))) {
                    out.add(e);
                }
            }
            return Reply.json(out);
        });

        // UPLOAD_GL_URL / UPLOAD_QL_URL / UPLOAD_AF_URL (form token, str_json): kept in report_gl / report_ql / report_af
        server.route("api/report/upload_gl", req -> upload(req, "report_gl"));
        server.route("api/report/upload_ql", req -> upload(req, "report_ql"));
        server.route("api/report/upload_af", req -> upload(req, "report_af"));
    }

    private static List<JsonObject> nearSegments(Request req) {
        double jd = RoadRoutes.num(req.param("jd"));
        double wd = RoadRoutes.num(req.param("wd"));
        List<JsonObject> out = new ArrayList<>();
        for (JsonObject seg : RoadRoutes.list(req.state, "segments")) {
            if (RoadRoutes.distanceToLine(jd, wd, seg.getAsJsonArray("shape")) <= RoadRoutes.NEAR_METRES) {
                out.add(seg);
            }
        }
        return out;
    }

    private static Reply upload(Request req, String table) {
        String json = req.param("str_json");
        if (json.isEmpty()) {
            return Reply.fail("没有拟报数据");
        }
        JsonObject record = JsonParser.parseString(json).getAsJsonObject();
        record.addProperty("user_id", req.user.get("user_id").getAsString());
        req.state.table(table).add(record);
        return Reply.ok(null);
    }
}
