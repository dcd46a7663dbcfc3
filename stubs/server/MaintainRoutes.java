// Stand-in for the app's backend (stubs/server): 日常养护 — the accounts of a phone (选择归属地), the road network lookups of its map tab,
// problem records and patrols, route sign photos, the work desk's tasks (交办单), received problem records and notices, the address book.
package server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.time.DayOfWeek;
import java.time.LocalDate;
import java.time.ZoneId;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;

import static server.Routes.byId;
import static server.Routes.text;

public class MaintainRoutes implements Routes {

    static final String TABLE = "maintain";

    @Override
    public void register(StubServer server) {
        // A task (交办单) is handed from one unit (jiaobdw) to another (jbdw); every step on it is an operation (ops) by a user, and
        // the last one is its state: 1 handed down, 3 accepted, 4 refused, 5 done (fed back), 6 audit passed, 7 handed on (交办),
        // 8 audit refused; 退回 puts it back to 1.
        // MAINTAIN_TASK_LIST / TASK_HISTORY_LIST: the open (or closed) tasks the account's unit hands over or receives
        server.route("api/maintain/task_list", req -> Reply.page(tasks(req, false), req.intParam("page", 1), req.intParam("size", 10)));
        server.route("api/maintain/task_history_list", req -> Reply.page(tasks(req, true), req.intParam("page", 1), req.intParam("size", 10)));

        // MAINTAIN_TASK_DETAIL / TASK_PROCESS_LIST: one task with its problem record, its state (operationjl) and every step (operationjls)
        server.route("api/maintain/task_detail", req -> {
            JsonObject t = byId(table(req, "tasks"), req.param("id"));
            return t == null ? Reply.fail("任务不存在") : Reply.ok(taskView(req, t));
        });
        server.route("api/maintain/task_process_list", req -> {
            JsonObject t = byId(table(req, "tasks"), req.param("id"));
            return t == null ? Reply.fail("任务不存在") : Reply.ok(taskView(req, t));
        });

        // the steps: id (the task) or str_json (ModelMaintainTask with the step's reason, content, photos and voice)
        server.route("api/maintain/task_accept", req -> step(req, req.param("id"), "3", null));
        server.route("api/maintain/task_return", req -> step(req, req.param("id"), "1", null));
        server.route("api/maintain/task_done", req -> step(req, req.param("id"), "6", null));
        server.route("api/maintain/task_remind", req -> {
            JsonObject t = byId(table(req, "tasks"), req.param("id"));
            if (t == null) {
                return Reply.fail("任务不存在");
            }
            current(t).addProperty("remind_time", now());
            return Reply.ok("操作成功", null);
        });
        server.route("api/maintain/task_refuse", req -> sent(req, "4", "refuse_", "refuse_reason"));
        server.route("api/maintain/task_feedback", req -> sent(req, "5", "done_", "done_content", "done_imgs"));
        server.route("api/maintain/task_audit_refuse", req -> sent(req, "8", "done_refuse_", "done_refuse_reason"));
        // MAINTAIN_TASK_ASSIGNED: str_json (id, jbdw_id, jbdw_user_id, done_time, remark): the account's unit hands the task on
        server.route("api/maintain/task_assigned", req -> {
            JsonObject sent = JsonParser.parseString(req.param("str_json")).getAsJsonObject();
            JsonObject t = byId(table(req, "tasks"), text(sent, "id"));
            if (t == null) {
                return Reply.fail("任务不存在");
            }
            synchronized (req.state) {
                JsonObject op = new JsonObject();
                op.addProperty("id", Long.parseLong(req.state.newId()));
                op.addProperty("jbbh", text(t, "jbbh"));
                op.addProperty("jiaobdw_id", text(account(req), "yh_jbdw_id"));
                op.addProperty("user_id", text(account(req), "user_id"));
                for (String k : new String[]{"jbdw_id", "jbdw_user_id", "done_time", "remark"}) {
                    op.addProperty(k, text(sent, k));
                }
                op.addProperty("status", "7");
                op.addProperty("update_time", now());
                t.getAsJsonArray("ops").add(op);
            }
            return Reply.ok("操作成功", null);
        });
        // MAINTAIN_TASK_JINDU_ADD: multipart str_json (jbjl_id = the task, rate, content, imgs, voice) / JINDU_LIST: jbjl_id → its progress reports
        server.route("api/maintain/task_jindu_add", req -> {
            JsonObject j = JsonParser.parseString(req.param("str_json")).getAsJsonObject();
            j.addProperty("id", Long.parseLong(req.state.newId()));
            j.addProperty("create_time", now());
            stored(req, j, "imgs", "voice_name", "voice_path");
            synchronized (req.state) {
                req.state.table(TABLE + "_jindu").add(j);
            }
            return Reply.ok("操作成功", j);
        });
        server.route("api/maintain/task_jindu_list", req -> Reply.ok(matching(req.state.table(TABLE + "_jindu"), "jbjl_id", req.param("jbjl_id"))));

        // A problem record is handed between units too: its steps (ops) are 2 reported up, 3 accepted, 7 handed to a member
        // (交办), 9 in hand (待办, where a 大中修 mark also puts it), 10 closed (结办); the last one is its state.
        // MAINTAIN_RECEIVE_RECORD_LIST: the open records that lie with the account's unit; RECORD_HISTORY_LIST: those it handled
        server.route("api/maintain/receive_record_list", req -> {
            String unit = text(account(req), "yh_jbdw_id");
            List<JsonObject> list = new ArrayList<>();
            for (JsonObject r : table(req, "records")) {
                JsonObject op = recordOp(r);
                if (unit.equals(text(op, "jbdw_id")) && !"10".equals(text(op, "status")) && matches(r, req.param("keyword"))) {
                    list.add(recordView(req, r));
                }
            }
            return Reply.page(list, req.intParam("page", 1), req.intParam("size", 10));
        });
        server.route("api/maintain/record_history_list", req -> {
            String unit = text(account(req), "yh_jbdw_id");
            List<JsonObject> list = new ArrayList<>();
            for (JsonObject r : table(req, "records")) {
                boolean handled = false;
                for (JsonElement e : r.getAsJsonArray("ops")) {
                    handled |= unit.equals(text(e.getAsJsonObject(), "jiaobdw_id"));
                }
                String status = text(recordOp(r), "status");
                if (handled && ("10".equals(status) || !unit.equals(text(recordOp(r), "jbdw_id"))) && matches(r, req.param("keyword"))) {
                    list.add(recordView(req, r));
                }
            }
            return Reply.page(list, req.intParam("page", 1), req.intParam("size", 10));
        });
        // MAINTAIN_RECORD_PROCESS_LIST: id → the record with every step
        server.route("api/maintain/record_process_list", req -> {
            JsonObject r = byId(table(req, "records"), req.param("id"));
            return r == null ? Reply.fail("记录不存在") : Reply.ok(recordView(req, r));
        });
        // the steps: str_json (ModelMaintainTask: wt_id or id, jbdw_id, jbdw_user_id, done_time, remark), id, or multipart (结办)
        server.route("api/maintain/record_accept", req -> recordStep(req, "9", JsonParser.parseString(req.param("str_json")).getAsJsonObject()));
        server.route("api/maintain/record_assigned", req -> recordStep(req, "7", JsonParser.parseString(req.param("str_json")).getAsJsonObject()));
        server.route("api/maintain/record_report", req -> recordStep(req, "2", JsonParser.parseString(req.param("str_json")).getAsJsonObject()));
        server.route("api/maintain/record_dazx", req -> {
            JsonObject sent = new JsonObject();
            sent.addProperty("wt_id", req.param("id"));
            sent.addProperty("jbdw_id", text(account(req), "yh_jbdw_id"));
            sent.addProperty("dazx", "1");
            return recordStep(req, "9", sent);
        });
        server.route("api/maintain/record_jieban", req -> {
            JsonObject sent = JsonParser.parseString(req.param("str_json")).getAsJsonObject();
            stored(req, sent, "over_imgs", "over_voice_name", "over_voice_path");
            sent.addProperty("jbdw_id", text(recordOp(byId(table(req, "records"), text(sent, "wt_id"))), "jbdw_id"));
            return recordStep(req, "10", sent);
        });

        // Notices go from a unit to the units under it (receivers) and are read (confirmed) by their members.
        // MAINTAIN_NOTICE_LIST: the notices the account sent; YHZX_RECEIVE: those its unit receives
        server.route("api/maintain/notice_list", req -> {
            List<JsonObject> list = new ArrayList<>();
            for (JsonObject n : table(req, "notices")) {
                if (text(n, "user_id").equals(text(account(req), "user_id"))) {
                    list.add(0, noticeView(req, n));
                }
            }
            return Reply.page(list, req.intParam("page", 1), req.intParam("size", 10));
        });
        server.route("api/notice/yhzx_receive", req -> {
            List<JsonObject> list = new ArrayList<>();
            for (JsonObject n : table(req, "notices")) {
                if (n.getAsJsonArray("receivers").contains(new com.google.gson.JsonPrimitive(text(account(req), "yh_jbdw_id")))) {
                    JsonObject v = noticeView(req, n);
                    // the received list reads milliseconds; the notice keeps the seconds its form sent
                    v.addProperty("notice_time", String.valueOf(Long.parseLong(text(n, "notice_time")) * 1000));
                    list.add(0, v);
                }
            }
            return Reply.page(list, req.intParam("page", 1), req.intParam("size", 10));
        });
        // MAINTAIN_NOTICE_DETAIL: id → the notice, whether the account has read it, and who has not
        server.route("api/maintain/notice_detail", req -> {
            JsonObject n = byId(table(req, "notices"), req.param("id"));
            return n == null ? Reply.fail("通知不存在") : Reply.ok(noticeView(req, n));
        });
        // MAINTAIN_NOTICE_CONFIRM: notice_id → read by the account
        server.route("api/maintain/notice_confirm", req -> {
            JsonObject n = byId(table(req, "notices"), req.param("notice_id"));
            if (n == null) {
                return Reply.fail("通知不存在");
            }
            synchronized (req.state) {
                n.getAsJsonArray("read_by").add(text(account(req), "user_id"));
            }
            return Reply.ok("已确认", null);
        });
        // MAINTAIN_NOTICE_SEND: multipart str_json (ModelNotice: content, jbdw_type 1 all units under the account's or 2 those in
        // rec_user_ids, voice, imgs, file) + its files
        server.route("api/maintain/notice_send", req -> {
            JsonObject n = JsonParser.parseString(req.param("str_json")).getAsJsonObject();
            stored(req, n, "imgs", "voice_name", "voice_path");
            stored(req, n, "", "file_name", "file_path");
            String unit = text(account(req), "yh_jbdw_id");
            JsonArray receivers = new JsonArray();
            for (JsonObject u : table(req, "units")) {
                if (unit.equals(text(u, "parent_id")) && ("1".equals(text(n, "jbdw_type"))
                        || java.util.Arrays.asList(text(n, "rec_user_ids").split(",")).contains(text(u, "id")))) {
                    receivers.add(text(u, "id"));
                }
            }
            n.addProperty("id", req.state.newId());
            n.addProperty("user_id", text(account(req), "user_id"));
            n.addProperty("unit_id", unit);
            n.addProperty("create_time", now());
            n.add("receivers", receivers);
            n.add("read_by", new JsonArray());
            synchronized (req.state) {
                table(req, "notices").add(n);
            }
            return Reply.ok("已成功下发通知", null);
        });
        // ADD_LOGIN_LOG / ADD_LOGOUT_LOG: rows of who entered or left the module (路长制 keeps the same table)
        server.route("api/stat/login_log", req -> log(req, "login"));
        server.route("api/stat/logout_log", req -> log(req, "logout"));

        // NEXT_JBDW_LIST: the units right under the account's (建设管理 sends the same request; its units are these)
        server.route("api/common/next_jbdw_list", req -> {
            List<JsonObject> list = new ArrayList<>();
            for (JsonObject u : matching(table(req, "units"), "parent_id", text(account(req), "yh_jbdw_id"))) {
                list.add(named(text(u, "id"), text(u, "name")));
            }
            return Reply.ok(list);
        });

        // MAIN_ADDRESS_BOOK: the maintenance address book, one group per unit
        server.route("api/common/main_address_book", req -> Reply.ok(table(req, "mail")));

        // PROBLEM_RECORD / PATROL_RECORD: the problem records and patrols the user uploaded (我的 · 已上传)
        server.route("api/record/problem_list", req -> Reply.page(views(req, mine(req, "records")), req.intParam("page", 1), req.intParam("size", 10)));
        server.route("api/record/patrol_list", req -> Reply.page(mine(req, "patrols"), req.intParam("page", 1), req.intParam("size", 10)));
        // PROBLEM_RECORD_DETAILS: id → one problem record with its town, types and handling unit
        server.route("api/record/problem_detail", req -> {
            JsonObject r = byId(table(req, "records"), req.param("id"));
            return r == null ? Reply.fail("记录不存在") : Reply.ok(recordView(req, r));
        });
        // MAIN_PATROL_RECORD_DETAIL: id → one patrol with its problem records (yhwtjl)
        server.route("api/record/patrol_detail", req -> {
            JsonObject p = byId(table(req, "patrols"), req.param("id"));
            if (p == null) {
                return Reply.fail("记录不存在");
            }
            JsonObject o = p.deepCopy();
            JsonArray problems = new JsonArray();
            if (text(p, "question").startsWith("[")) {
                for (JsonElement e : JsonParser.parseString(text(p, "question")).getAsJsonArray()) {
                    problems.add(recordView(req, e.getAsJsonObject()));
                }
            }
            o.add("yhwtjl", problems);
            return Reply.ok(o);
        });
        // VILLAGES_TOWNS_LIST_URL: user_id, page, size → data{list[{area_id, area_name, area_level, child[{area_id, area_name, area_level}]}]}:
        // the user's area with its towns
        server.route("api/common/villages_towns_list", req -> {
            JsonObject area = req.state.area(text(req.user, "area_id"));
            List<JsonObject> list = new ArrayList<>();
            if (area != null) {
                JsonObject a = req.state.areaInfo(text(area, "area_id"));
                JsonArray child = new JsonArray();
                if (area.has("child")) {
                    for (JsonElement c : area.getAsJsonArray("child")) {
                        child.add(req.state.areaInfo(text(c.getAsJsonObject(), "area_id")));
                    }
                }
                a.add("child", child);
                list.add(a);
            }
            return Reply.page(list, 1, Math.max(list.size(), 1));
        });

        // URL_LX_LIST_BY_LAT_LON_DISTANCE: area_id, QDWZ_WD, QDWZ_JD, distance (m), page, size → data{list[{LXBM, LXMC}]}:
        // the area's routes that pass within distance of the point, nearest first (the road network, as AnytimeRoutes.segments)
        server.route("api/common/lx_list_by_lat_lon_distance", req -> {
            double lat = Double.parseDouble(req.param("QDWZ_WD"));
            double lon = Double.parseDouble(req.param("QDWZ_JD"));
            Map<String, Double> near = new LinkedHashMap<>();
            Map<String, JsonObject> routes = new LinkedHashMap<>();
            for (JsonObject s : AnytimeRoutes.segments(req.state)) {
                double d = AnytimeRoutes.distance(s, lat, lon);
                String lxbm = text(s, "LXBM");
                if (within(text(s, "TOWN_CODE"), req.param("area_id")) && d <= req.intParam("distance", 0)
                        && (!near.containsKey(lxbm) || d < near.get(lxbm))) {
                    JsonObject r = new JsonObject();
                    r.add("LXBM", s.get("LXBM"));
                    r.add("LXMC", s.get("LXMC"));
                    routes.put(lxbm, r);
                    near.put(lxbm, d);
                }
            }
            List<JsonObject> list = new ArrayList<>(routes.values());
            list.sort(Comparator.comparingDouble(r -> near.get(text(r, "LXBM"))));
            return Reply.page(list, req.intParam("page", 1), req.intParam("size", 10));
        });

        // URL_LX_LIST_BY_LAT_LON: TOWN_CODE (the user's area), QDWZ_WD, QDWZ_JD, page, size → data{list[ModelLx]}:
        // the area's routes, each as its segment nearest the point, nearest first
        server.route("api/common/lx_list_by_lat_lon", req -> {
            double lat = Double.parseDouble(req.param("QDWZ_WD"));
            double lon = Double.parseDouble(req.param("QDWZ_JD"));
            Map<String, JsonObject> routes = new LinkedHashMap<>();
            for (JsonObject s : AnytimeRoutes.segments(req.state)) {
                JsonObject best = routes.get(text(s, "LXBM"));
                if (within(text(s, "TOWN_CODE"), req.param("TOWN_CODE"))
                        && (best == null || AnytimeRoutes.distance(s, lat, lon) < AnytimeRoutes.distance(best, lat, lon))) {
                    routes.put(text(s, "LXBM"), s);
                }
            }
            List<JsonObject> list = new ArrayList<>(routes.values());
            list.sort(Comparator.comparingDouble(s -> AnytimeRoutes.distance(s, lat, lon)));
            return Reply.page(list, req.intParam("page", 1), req.intParam("size", 10));
        });

        // URL_LX_LIST_BY_SEARCH: area_id, LXBM → data{list[ModelLx]}: the area's routes whose code holds the text, each as its first segment
        server.route("api/common/lx_list_by_search", req -> {
            List<JsonObject> list = routes(req, "", req.param("LXBM"));
            return Reply.page(list, 1, Math.max(1, list.size()));
        });
        // URL_LX_LIST: area_id, road_type (x 县道, y 乡道, c 村道), lxbm (a part of the code), page, size → data{list[ModelLx]}
        server.route("api/common/lx_list", req -> Reply.page(routes(req, req.param("road_type"), req.param("lxbm")), req.intParam("page", 1), req.intParam("size", 10)));

        // ROUTE_TRACK: lxbm → data["lon lat", ...]: the route's shape, its segments in order; ROAD_TRACK: ldbm → the segment's
        server.route("api/common/route_track", req -> Reply.ok(track(req, "LXBM", req.param("lxbm"))));
        server.route("api/common/road_track", req -> Reply.ok(track(req, "LDBM", req.param("ldbm"))));

        // URL_ROAD_LIST: LXBM, QDWZ_WD, QDWZ_JD → data[]: the route's segments, nearest first
        server.route("api/common/road_list", req -> {
            double lat = Double.parseDouble(req.param("QDWZ_WD"));
            double lon = Double.parseDouble(req.param("QDWZ_JD"));
            List<JsonObject> list = new ArrayList<>();
            for (JsonObject s : AnytimeRoutes.segments(req.state)) {
                if (text(s, "LXBM").equals(req.param("LXBM"))) {
                    list.add(s);
                }
            }
            list.sort(Comparator.comparingDouble(s -> AnytimeRoutes.distance(s, lat, lon)));
            return Reply.ok(list);
        });

        // URL_ROAD_DETAILS: LDBM → data{}: the segment with its SHAPE
        server.route("api/common/road_details", req -> {
            for (JsonObject s : AnytimeRoutes.segments(req.state)) {
                if (text(s, "LDBM").equals(req.param("LDBM"))) {
                    return Reply.ok(s);
                }
            }
            return Reply.fail("路段不存在");
        });

        // PROBLEM_TYPE_URL: area_id → data[{fixedSortCode, fixedSortName}]: the problem types a record is filed under
        server.route("api/common/problem_type", req -> Reply.ok(table(req, "problem_types")));

        // COMPANY_AREA: phone → data[CompanyArea]: the maintenance accounts of that phone, the seed user's own first,
        // then its accounts in other units (seed maintain.company_areas), each with its area's name and level
        server.route("api/user/company_area", req -> {
            List<JsonObject> list = new ArrayList<>();
            JsonObject own = req.state.userByPhone(req.param("phone"));
            if (own != null) {
                list.add(companyArea(req, own));
            }
            for (JsonObject a : table(req, "company_areas")) {
                if (text(a, "phone").equals(req.param("phone"))) {
                    list.add(companyArea(req, a));
                }
            }
            return Reply.ok(list);
        });

        // UNIT_URL: user_id, type (1 上报: the unit above the account's; 2 自行处理: its own unit and those under it) → data[{id, name}]
        server.route("api/common/unit", req -> {
            String own = text(account(req), "yh_jbdw_id");
            JsonObject unit = byId(table(req, "units"), own);
            List<JsonObject> list = new ArrayList<>();
            for (JsonObject u : table(req, "units")) {
                boolean wanted = "1".equals(req.param("type"))
                        ? unit != null && text(u, "id").equals(text(unit, "parent_id"))
                        : text(u, "id").equals(own) || text(u, "parent_id").equals(own);
                if (wanted) {
                    list.add(named(text(u, "id"), text(u, "name")));
                }
            }
            return Reply.ok(list);
        });
        // UNIT_PEOPLE_URL: jbdw_id → data[{user_id, user_name}]: the unit's members
        server.route("api/common/unit_people", req -> {
            JsonObject u = byId(table(req, "units"), req.param("jbdw_id"));
            return Reply.ok(u == null ? new JsonArray() : u.get("members"));
        });

        // BRIDGE_TUNNEL_FERRY_URL: lxbm, type (2 桥梁, 3 隧道, 4 渡口) → data{list[ModelQlSdDk]}: the route's structures of that kind
        server.route("api/common/bridge_tunnel_ferry", req -> {
            List<JsonObject> list = new ArrayList<>();
            for (JsonObject o : RoadRoutes.structuresOnRoute(req.state, req.param("lxbm"), req.param("type"))) {
                o.addProperty("CROWID", text(o, "QLBM") + text(o, "SDBM") + text(o, "DKBM"));
                list.add(o);
            }
            return Reply.page(list, 1, Math.max(1, list.size()));
        });
        // DISEASE_TYPE_URL: FixedSortCode (the problem type) → data[{id, name}]; DISEASE_NAME_URL: id (the disease type) → data[{id, name}]
        server.route("api/common/disease_type", req -> Reply.ok(matching(table(req, "disease_types"), "problem_type", req.param("FixedSortCode"))));
        server.route("api/common/disease_name", req -> Reply.ok(matching(table(req, "disease_names"), "type", req.param("id"))));

        // MAINTAIN_RECORD_SEND (上报, to the unit above: state 2) / RECORD_DISPATCH_SEND (自行处理, handed to the chosen unit
        // and member: state 7): multipart str_json (ModelMaintainRecord) + its voice and photos; kept as received problem records
        server.route("api/maintain/record_send", req -> Reply.ok("提交成功", saveRecord(req, JsonParser.parseString(req.param("str_json")).getAsJsonObject(), "2")));
        server.route("api/maintain/record_dispatch_send", req -> Reply.ok("提交成功", saveRecord(req, JsonParser.parseString(req.param("str_json")).getAsJsonObject(), "7")));

        // MAINTAIN_RECORD_XC_SEND: multipart str_json (ModelMaintainRecordXc: route, "lon lat,..." trail, times, question = the
        // patrol's problem records as a JSON text) + the files of those records; the patrol is kept, and each of its problems
        // as a problem record of it (上报 or 自行处理 as the record says)
        server.route("api/maintain/record_xc_send", req -> {
            JsonObject xc = JsonParser.parseString(req.param("str_json")).getAsJsonObject();
            xc.addProperty("id", Long.parseLong(req.state.newId()));
            xc.addProperty("jlbm", "YH-XC-" + text(xc, "id"));
            xc.addProperty("status", "1");
            JsonArray questions = new JsonArray();
            if (!text(xc, "question").isEmpty()) {
                for (JsonElement e : JsonParser.parseString(text(xc, "question")).getAsJsonArray()) {
                    JsonObject r = e.getAsJsonObject();
                    r.addProperty("xc_id", text(xc, "id"));
                    questions.add(saveRecord(req, r, "1".equals(text(r, "report_type")) ? "2" : "7"));
                }
            }
            xc.addProperty("question", questions.toString());
            synchronized (req.state) {
                table(req, "patrols").add(xc);
            }
            return Reply.ok("提交成功", xc);
        });

        // BILLBOARD_UPLOAD: multipart user_id, lxbm, imgs [{img_name, img_path, img_type}] + one file part per img_name: the photos
        // are stored and kept with the route, one row per kind (起点照片, 终点照片 or a sign's own name)
        server.route("api/common/billboard_upload", req -> {
            for (JsonElement e : JsonParser.parseString(req.param("imgs")).getAsJsonArray()) {
                JsonObject img = e.getAsJsonObject();
                Request.Part part = req.file(text(img, "img_name"));
                if (part == null) {
                    continue;
                }
                synchronized (req.state) {
                    JsonObject row = null;
                    for (JsonObject b : req.state.table("maintain_billboards")) {
                        if (text(b, "lxbm").equals(req.param("lxbm")) && text(b, "img_type").equals(text(img, "img_type"))) {
                            row = b;
                        }
                    }
                    if (row == null) {
                        row = new JsonObject();
                        row.addProperty("id", req.state.newId());
                        row.addProperty("lxbm", req.param("lxbm"));
                        row.addProperty("img_type", text(img, "img_type"));
                        row.addProperty("user_id", req.param("user_id"));
                        row.addProperty("imgs", "[]");
                        req.state.table("maintain_billboards").add(row);
                    }
                    JsonArray imgs = JsonParser.parseString(text(row, "imgs")).getAsJsonArray();
                    imgs.add(Reply.GSON.toJsonTree(FileRoutes.uploaded(req, req.state.saveFile("billboard", part))));
                    row.addProperty("imgs", imgs.toString());
                }
            }
            return Reply.ok("提交成功", null);
        });
        // BILLBOARD_LIST: lxbm → data[{id, img_type, imgs}]: the route's photos by kind
        server.route("api/common/billboard_list", req -> Reply.ok(matching(req.state.table("maintain_billboards"), "lxbm", req.param("lxbm"))));
        // BILLBOARD_DELETE: id (a row), imgname → that photo leaves the row
        server.route("api/common/billboard_delete", req -> {
            synchronized (req.state) {
                JsonObject row = byId(req.state.table("maintain_billboards"), req.param("id"));
                if (row == null) {
                    return Reply.fail("公示牌不存在");
                }
                JsonArray kept = new JsonArray();
                for (JsonElement e : JsonParser.parseString(text(row, "imgs")).getAsJsonArray()) {
                    if (!text(e.getAsJsonObject(), "img_name").equals(req.param("imgname"))) {
                        kept.add(e);
                    }
                }
                row.addProperty("imgs", kept.toString());
            }
            return Reply.ok("删除成功", null);
        });

        // RESPONSIBLE_ROUTE_LIST: user_id, type (1 this week, 2 this month) → data[{lxbm, lxmc, rwcs (patrols asked for),
        // wxccs (the account's patrols of the route since the period began), wsclc (their km)}]: the account's routes (seed responsible_routes), named by the road network
        server.route("api/record/responsible_route_list", req -> {
            String user = text(account(req), "user_id");
            boolean week = "1".equals(req.param("type"));
            LocalDate today = LocalDate.now();
            long since = (week ? today.with(DayOfWeek.MONDAY) : today.withDayOfMonth(1)).atStartOfDay(ZoneId.systemDefault()).toEpochSecond();
            List<JsonObject> list = new ArrayList<>();
            for (JsonObject r : matching(table(req, "responsible_routes"), "user_id", user)) {
                int count = 0;
                double km = 0;
                for (JsonObject p : table(req, "patrols")) {
                    if (text(p, "user_id").equals(user) && text(p, "lxbm").equals(text(r, "lxbm"))
                            && text(p, "collection_time").matches("\\d+") && Long.parseLong(text(p, "collection_time")) >= since) {
                        count++;
                        km += length(text(p, "line")) / 1000;
                    }
                }
                JsonObject o = new JsonObject();
                o.add("lxbm", r.get("lxbm"));
                o.addProperty("lxmc", RoadRoutes.lxmc(req.state, text(r, "lxbm")));
                o.add("rwcs", r.get(week ? "week" : "month"));
                o.addProperty("wxccs", String.valueOf(count));
                o.addProperty("wsclc", String.format(Locale.US, "%.2f", km));
                list.add(o);
            }
            return Reply.ok(list);
        });

    }


    private static Reply log(Request req, String kind) {
        JsonObject row = new JsonObject();
        row.addProperty("user_id", text(req.user, "user_id"));
        row.addProperty("kind", kind);
        row.addProperty("time", now());
        synchronized (req.state) {
            req.state.table("login_log").add(row);
        }
        return Reply.ok(null);
    }

    /** The account the app acts as: the user_id it sent (or the one in str_json) when that is one of the login phone's accounts, else the login's own. */
    static JsonObject account(Request req) {
        String id = req.param("user_id");
        if (id.isEmpty() && req.param("str_json").startsWith("{")) {
            id = text(JsonParser.parseString(req.param("str_json")).getAsJsonObject(), "user_id");
        }
        JsonObject u = req.state.user(id);
        if (u != null && text(u, "phone").equals(text(req.user, "phone"))) {
            return u;
        }
        for (JsonObject a : table(req, "company_areas")) {
            if (text(a, "user_id").equals(id) && text(a, "phone").equals(text(req.user, "phone"))) {
                return a;
            }
        }
        return req.user;
    }

    /** Stores a problem record the app sent with its voice and photos (http paths now), numbered and with the status given. */
    private static JsonObject saveRecord(Request req, JsonObject r, String status) throws Exception {
        r.addProperty("id", Long.parseLong(req.state.newId()));
        r.addProperty("wtbh", "YH-WT-" + text(r, "id"));
        r.addProperty("status", status);
        r.addProperty("jiaobdw_id", text(account(req), "yh_jbdw_id"));
        if (!text(r, "voice_name").isEmpty() && req.file(text(r, "voice_name")) != null) {
            r.addProperty("voice_path", req.url(req.state.saveFile(TABLE, req.file(text(r, "voice_name")))));
        }
        JsonArray imgs = new JsonArray();
        if (!text(r, "imgs").isEmpty()) {
            for (JsonElement e : JsonParser.parseString(text(r, "imgs")).getAsJsonArray()) {
                Request.Part part = req.file(text(e.getAsJsonObject(), "img_name"));
                if (part != null) {
                    imgs.add(Reply.GSON.toJsonTree(FileRoutes.uploaded(req, req.state.saveFile(TABLE, part))));
                }
            }
        }
        r.addProperty("imgs", imgs.toString());
        synchronized (req.state) {
            table(req, "records").add(r);
        }
        return r;
    }

    /** The area's routes whose code starts with the road type and holds the text (any case), each as its first segment. */
    private static List<JsonObject> routes(Request req, String roadType, String code) {
        Map<String, JsonObject> routes = new LinkedHashMap<>();
        for (JsonObject s : AnytimeRoutes.segments(req.state)) {
            String lxbm = text(s, "LXBM").toUpperCase();
            if (within(text(s, "TOWN_CODE"), req.param("area_id")) && lxbm.startsWith(roadType.toUpperCase()) && lxbm.contains(code.toUpperCase())) {
                routes.putIfAbsent(text(s, "LXBM"), s);
            }
        }
        return new ArrayList<>(routes.values());
    }

    /** Metres along a trail "lon lat,lon lat,...". */
    static double length(String line) {
        double m = 0;
        String[] points = line.split(",");
        for (int i = 1; i < points.length; i++) {
            String[] a = points[i - 1].trim().split(" ");
            String[] b = points[i].trim().split(" ");
            m += AnytimeRoutes.metres(Double.parseDouble(a[1]), Double.parseDouble(a[0]), Double.parseDouble(b[1]), Double.parseDouble(b[0]));
        }
        return m;
    }

    /** Whether the area code lies in the area: a city 450100 holds 4501…, a county 450110 holds 450110…. */
    private static boolean within(String code, String area) {
        String prefix = area.length() == 6 ? area.replaceAll("(00)+$", "") : area;
        return code.startsWith(prefix);
    }

    private static List<JsonObject> matching(List<JsonObject> list, String field, String value) {
        List<JsonObject> out = new ArrayList<>();
        for (JsonObject o : list) {
            if (text(o, field).equals(value)) {
                out.add(o);
            }
        }
        return out;
    }

    private static JsonObject named(String id, String name) {
        JsonObject o = new JsonObject();
        o.addProperty("id", id);
        o.addProperty("name", name);
        return o;
    }

    /** The "lon lat" points of the segments whose field has the value, in their order (LDXLH). */
    private static List<String> track(Request req, String field, String value) {
        List<JsonObject> parts = new ArrayList<>();
        for (JsonObject s : AnytimeRoutes.segments(req.state)) {
            if (text(s, field).equals(value)) {
                parts.add(s);
            }
        }
        parts.sort(Comparator.comparing(s -> text(s, "LDXLH")));
        List<String> points = new ArrayList<>();
        for (JsonObject s : parts) {
            for (String pt : text(s, "SHAPE").replace("LINESTRING (", "").replace(")", "").split(",")) {
                if (!points.contains(pt.trim())) {
                    points.add(pt.trim());
                }
            }
        }
        return points;
    }

    private static JsonObject companyArea(Request req, JsonObject account) {
        JsonObject o = new JsonObject();
        for (String k : new String[]{"user_id", "user_name", "area_id", "yh_jbdw_id", "yh_jbdw_role", "yhjbdw", "yhjbRole"}) {
            o.add(k, account.get(k));
        }
        JsonObject area = req.state.areaInfo(text(account, "area_id"));
        o.addProperty("area_level", text(area, "area_level"));
        JsonObject name = new JsonObject();
        name.addProperty("area_name", text(area, "area_name"));
        o.add("area", name);
        return o;
    }

    private static List<JsonObject> tasks(Request req, boolean finished) {
        String unit = text(account(req), "yh_jbdw_id");
        List<JsonObject> list = new ArrayList<>();
        for (JsonObject t : table(req, "tasks")) {
            JsonObject op = current(t);
            boolean ours = unit.equals(text(op, "jbdw_id")) || unit.equals(text(op, "jiaobdw_id"));
            if (ours && finished == "6".equals(text(op, "status")) && (matches(t, req.param("keyword")) || matches(op, req.param("keyword")))) {
                list.add(taskView(req, t));
            }
        }
        return list;
    }

    private static JsonObject current(JsonObject task) {
        JsonArray ops = task.getAsJsonArray("ops");
        return ops.get(ops.size() - 1).getAsJsonObject();
    }

    /** A step on the task: a new operation like the current one, in the state given, with the fields the app sent. */
    private static Reply step(Request req, String id, String status, JsonObject sent, String... fields) {
        JsonObject t = byId(table(req, "tasks"), id);
        if (t == null) {
            return Reply.fail("任务不存在");
        }
        synchronized (req.state) {
            JsonObject op = current(t).deepCopy();
            op.remove("remind_time");
            op.addProperty("id", Long.parseLong(req.state.newId()));
            op.addProperty("user_id", text(account(req), "user_id"));
            op.addProperty("status", status);
            op.addProperty("update_time", now());
            for (String k : fields) {
                op.add(k, sent.get(k));
            }
            t.getAsJsonArray("ops").add(op);
        }
        return Reply.ok("操作成功", null);
    }

    /** A step whose fields come in str_json (a ModelMaintainTask), with the voice of that prefix and the photos (the second field) stored. */
    private static Reply sent(Request req, String status, String voice, String... fields) throws Exception {
        JsonObject sent = JsonParser.parseString(req.param("str_json")).getAsJsonObject();
        stored(req, sent, fields.length > 1 ? fields[1] : "", voice + "voice_name", voice + "voice_path");
        String[] all = java.util.Arrays.copyOf(fields, fields.length + 2);
        all[fields.length] = voice + "voice_path";
        all[fields.length + 1] = voice + "voice_length";
        return step(req, text(sent, "id"), status, sent, all);
    }

    /** Stores the voice (named by voiceName) and the photos (a JSON text of [{img_name, img_path}]) the app sent; their paths become http ones. */
    private static void stored(Request req, JsonObject o, String imgsField, String voiceName, String voicePath) throws Exception {
        Request.Part voice = req.file(text(o, voiceName));
        if (!text(o, voiceName).isEmpty() && voice != null) {
            o.addProperty(voicePath, req.url(req.state.saveFile(TABLE, voice)));
        }
        if (!imgsField.isEmpty() && text(o, imgsField).startsWith("[")) {
            JsonArray imgs = new JsonArray();
            for (JsonElement e : JsonParser.parseString(text(o, imgsField)).getAsJsonArray()) {
                Request.Part part = req.file(text(e.getAsJsonObject(), "img_name"));
                if (part != null) {
                    imgs.add(Reply.GSON.toJsonTree(FileRoutes.uploaded(req, req.state.saveFile(TABLE, part))));
                }
            }
            o.addProperty(imgsField, imgs.toString());
        }
    }

    private static String now() {
        return new java.text.SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new java.util.Date());
    }

    /** The rows of a table the logged-in user made, newest first. */
    private static List<JsonObject> mine(Request req, String seedKey) {
        List<JsonObject> list = new ArrayList<>();
        synchronized (req.state) {
            for (JsonObject o : table(req, seedKey)) {
                if (text(o, "user_id").equals(text(account(req), "user_id"))) {
                    list.add(0, o);
                }
            }
        }
        return list;
    }

    private static boolean matches(JsonObject o, String keyword) {
        if (keyword == null || keyword.isEmpty()) {
            return true;
        }
        for (String field : new String[]{"jbbh", "remark", "lxbm", "lxmc", "content"}) {
            if (text(o, field).contains(keyword)) {
                return true;
            }
        }
        return false;
    }

    private static List<JsonObject> views(Request req, List<JsonObject> records) {
        List<JsonObject> out = new ArrayList<>();
        for (JsonObject r : records) {
            out.add(recordView(req, r));
        }
        return out;
    }

    /** A problem record as the app reads it: its town (xz), problem type (wtType), disease type and name (bhlx, bhmc), handling unit (operationjl). */
    private static JsonObject recordView(Request req, JsonObject r) {
        recordOp(r);
        JsonObject o = r.deepCopy();
        o.add("xz", req.state.areaInfo(text(r, "xz_id")));
        JsonObject type = new JsonObject();
        type.addProperty("fixedSortCode", text(r, "type"));
        type.addProperty("fixedSortName", text(r, "type_str"));
        o.add("wtType", type);
        o.add("bhlx", named(text(r, "bh_type"), text(r, "bh_type_str")));
        o.add("bhmc", named(text(r, "bh_name"), text(r, "bh_name_str")));
        o.remove("ops");
        JsonArray ops = new JsonArray();
        for (JsonElement e : r.getAsJsonArray("ops")) {
            JsonObject op = e.getAsJsonObject().deepCopy();
            op.add("jiaobdw", unit(req, text(op, "jiaobdw_id")));
            op.add("jiebdw", unit(req, text(op, "jbdw_id")));
            op.add("user", person(req, text(op, "user_id")));
            op.add("jiebUser", person(req, text(op, "jbdw_user_id")));
            ops.add(op);
        }
        o.add("operationjl", ops.get(ops.size() - 1));
        o.add("operationjls", ops);
        return o;
    }

    /** The record's last step; a record that has none yet starts with the one its fields tell (who sent it to which unit, in what state). */
    private static JsonObject recordOp(JsonObject r) {
        if (!r.has("ops")) {
            JsonObject op = new JsonObject();
            op.addProperty("id", text(r, "id"));
            op.addProperty("wt_id", text(r, "id"));
            op.addProperty("jiaobdw_id", text(r, "jiaobdw_id"));
            op.addProperty("jbdw_id", text(r, "jbdw_id"));
            op.addProperty("jbdw_user_id", text(r, "jbdw_user_id"));
            op.addProperty("user_id", text(r, "user_id"));
            op.addProperty("status", text(r, "status"));
            // the record's first step is its own report, at the time it was collected (seconds)
            op.addProperty("update_time", new java.text.SimpleDateFormat("yyyy-MM-dd HH:mm:ss")
                    .format(new java.util.Date(Long.parseLong(text(r, "collection_time")) * 1000)));
            JsonArray ops = new JsonArray();
            ops.add(op);
            r.add("ops", ops);
        }
        JsonArray ops = r.getAsJsonArray("ops");
        return ops.get(ops.size() - 1).getAsJsonObject();
    }

    /** A step the account's unit takes on a record: it is handed to the unit (and member) sent, in the state given. */
    private static Reply recordStep(Request req, String status, JsonObject sent) {
        JsonObject r = byId(table(req, "records"), text(sent, "wt_id").isEmpty() ? text(sent, "id") : text(sent, "wt_id"));
        if (r == null) {
            return Reply.fail("记录不存在");
        }
        synchronized (req.state) {
            JsonObject op = sent.deepCopy();
            recordOp(r);
            op.addProperty("id", Long.parseLong(req.state.newId()));
            op.addProperty("wt_id", text(r, "id"));
            op.addProperty("jiaobdw_id", text(account(req), "yh_jbdw_id"));
            op.addProperty("user_id", text(account(req), "user_id"));
            op.addProperty("status", status);
            op.addProperty("update_time", now());
            r.getAsJsonArray("ops").add(op);
            r.addProperty("status", status);
            if (sent.has("dazx")) {
                r.addProperty("dazx", "1");
            }
        }
        return Reply.ok("操作成功", null);
    }

    /** A notice as the account reads it: its sender unit (yhjbdw, fbr_jbdw_name), is_confirm, and the receiving members who have not read it. */
    private static JsonObject noticeView(Request req, JsonObject n) {
        JsonObject o = n.deepCopy();
        JsonObject sender = unit(req, text(n, "unit_id"));
        o.add("yhjbdw", sender);
        o.addProperty("fbr_jbdw_name", text(sender, "name"));
        JsonArray read = n.getAsJsonArray("read_by");
        o.addProperty("is_confirm", read.contains(new com.google.gson.JsonPrimitive(text(account(req), "user_id"))) ? "1" : "0");
        JsonArray unread = new JsonArray();
        for (JsonElement id : n.getAsJsonArray("receivers")) {
            JsonObject u = byId(table(req, "units"), id.getAsString());
            for (JsonElement m : u.getAsJsonArray("members")) {
                if (!read.contains(m.getAsJsonObject().get("user_id"))) {
                    JsonObject who = new JsonObject();
                    who.addProperty("notice_id", text(n, "id"));
                    who.add("user_id", m.getAsJsonObject().get("user_id"));
                    who.addProperty("is_confirm", "0");
                    who.add("yhjbdw", named(text(u, "id"), text(u, "name")));
                    who.add("user", person(req, text(m.getAsJsonObject(), "user_id")));
                    unread.add(who);
                }
            }
        }
        o.add("unread_user", unread);
        o.addProperty("unread_num", String.valueOf(unread.size()));
        return o;
    }

    /** A task as the app reads it: its problem record (wtjl), its state (operationjl and its fields) and every step (operationjls). */
    private static JsonObject taskView(Request req, JsonObject t) {
        JsonObject o = t.deepCopy();
        o.remove("ops");
        JsonArray ops = new JsonArray();
        for (JsonElement e : t.getAsJsonArray("ops")) {
            JsonObject op = e.getAsJsonObject().deepCopy();
            op.add("jiaobdw", unit(req, text(op, "jiaobdw_id")));
            op.add("jiebdw", unit(req, text(op, "jbdw_id")));
            op.add("user", person(req, text(op, "user_id")));
            op.add("jiebUser", person(req, text(op, "jbdw_user_id")));
            ops.add(op);
        }
        JsonObject op = ops.get(ops.size() - 1).getAsJsonObject();
        for (String k : new String[]{"status", "jiaobdw_id", "jbdw_id", "user_id", "jbdw_user_id", "remark", "done_time", "jiaobdw", "jiebdw", "jiebUser"}) {
            o.add(k, op.get(k));
        }
        o.add("operationjl", op);
        o.add("operationjls", ops);
        JsonObject record = byId(table(req, "records"), text(t, "wt_id"));
        if (record != null) {
            o.add("wtjl", recordView(req, record));
        }
        return o;
    }

    /** {id, name} of a unit, or null when there is none. */
    private static JsonObject unit(Request req, String id) {
        JsonObject u = byId(table(req, "units"), id);
        return u == null ? null : named(id, text(u, "name"));
    }

    /** {user_id, user_name, area_level} of a unit member. */
    private static JsonObject person(Request req, String userId) {
        for (JsonObject u : table(req, "units")) {
            for (JsonElement m : u.getAsJsonArray("members")) {
                if (text(m.getAsJsonObject(), "user_id").equals(userId)) {
                    JsonObject o = m.getAsJsonObject().deepCopy();
                    o.addProperty("area_level", text(req.state.areaInfo(text(u, "area_id")), "area_level"));
                    return o;
                }
            }
        }
        JsonObject o = new JsonObject();
        o.addProperty("user_id", userId);
        return o;
    }

    private static List<JsonObject> table(Request req, String seedKey) {
        return table(req.state, seedKey);
    }

    /** A table the server keeps, starting from the seed's list of that name under key "maintain" (统计 reads it too). */
    static List<JsonObject> table(State state, String seedKey) {
        synchronized (state) {
            List<JsonObject> t = state.table(TABLE + "_" + seedKey);
            if (t.isEmpty()) {
                for (JsonElement e : state.seed.getAsJsonObject(TABLE).getAsJsonArray(seedKey)) {
                    t.add(e.getAsJsonObject().deepCopy());
                }
            }
            return t;
        }
    }
}
