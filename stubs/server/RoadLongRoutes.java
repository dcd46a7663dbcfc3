// Stand-in for the app's backend (stubs/server): 路长制 — the map tab's route lookups and tracks; work desk tasks (交办单), received problem records, notices, work logs (日志), units for notices, login/logout logs.
package server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.text.DateFormat;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Date;
import java.util.List;
import java.util.Locale;

import static server.Routes.byId;

public class RoadLongRoutes implements Routes {

    @Override
    public void register(StubServer server) {
        // ROAD_LONG_TASK_LIST / TASK_HISTORY_LIST: tasks passed to or by the user's road-chief unit; open ones, or finished (status 6) ones
        server.route("api/road_long/task_list", req -> Reply.page(tasks(req, false), req.intParam("page", 1), req.intParam("size", 10)));
        server.route("api/road_long/task_history_list", req -> Reply.page(tasks(req, true), req.intParam("page", 1), req.intParam("size", 10)));

        // ROAD_LONG_TASK_DETAIL / TASK_PROCESS_LIST: one task with its problem record and operations
        server.route("api/road_long/task_detail", req -> {
            JsonObject t = byId(table(req, "tasks"), req.param("id"));
            return t == null ? Reply.fail("任务不存在") : Reply.ok(taskView(req, t));
        });
        server.route("api/road_long/task_process_list", req -> {
            JsonObject t = byId(table(req, "tasks"), req.param("id"));
            return t == null ? Reply.fail("任务不存在") : Reply.ok(taskView(req, t));
        });

        // task actions (token,user_id,id), each a step of the task's log: accept 3 (接办), done 6 (审核通过: the record is closed
        // too), return 9 (退回: back with the sender); remind only marks the time
        server.route("api/road_long/task_accept", req -> step(req, req.param("id"), "3", null));
        server.route("api/road_long/task_done", req -> step(req, req.param("id"), "6", null));
        server.route("api/road_long/task_return", req -> step(req, req.param("id"), "9", null));
        server.route("api/road_long/task_remind", req -> {
            JsonObject t = byId(table(req, "tasks"), req.param("id"));
            if (t == null) {
                return Reply.fail("任务不存在");
            }
            t.addProperty("remind_time", now());
            return Reply.ok("操作成功", null);
        });
        // str_json (ModelRoadLongTask; multipart with its voice and photos): refuse 4 (拒收, reason), feedback 5 (完工: description,
        // photos), audit refuse 8 (审核不通过, reason), assigned 7 (交办: to a unit and person, sent by the user's unit)
        server.route("api/road_long/task_refuse", req -> answer(req, "4"));
        server.route("api/road_long/task_feedback", req -> answer(req, "5"));
        server.route("api/road_long/task_audit_refuse", req -> answer(req, "8"));
        server.route("api/road_long/task_assigned", req -> answer(req, "7"));

        // ROAD_LONG_RECEIVE_RECORD_LIST / RECORD_HISTORY_LIST: problem records passed to the user's unit (keyword on content, route, number)
        server.route("api/road_long/receive_record_list", req -> Reply.page(records(req, false), req.intParam("page", 1), req.intParam("size", 10)));
        server.route("api/road_long/record_history_list", req -> Reply.page(records(req, true), req.intParam("page", 1), req.intParam("size", 10)));
        server.route("api/road_long/record_process_list", req -> {
            JsonObject r = byId(table(req, "records"), req.param("id"));
            return r == null ? Reply.fail("记录不存在") : Reply.ok(recordView(r));
        });

        // record actions (str_json = ModelRoadLongTask of the record, wt_id): assigned 7 (交办: a task for the unit and person),
        // accept 3 (接办: the unit handles it, a task of its own), reported 2 (上报: id, to the unit above, whose received records it joins)
        server.route("api/road_long/record_assigned", req -> recordStep(req, "7"));
        server.route("api/road_long/record_accept", req -> recordStep(req, "3"));
        server.route("api/road_long/record_reported", req -> recordStep(req, "2"));
        // ROAD_LONG_RECORD_JIEBAN (结办 10): multipart str_json (ModelRoadLongRecordOperation: wt_id, over_reason, over_imgs) with its
        // photos and voice; the record is finished
        server.route("api/road_long/record_jieban", req -> recordStep(req, "10"));

        // ROAD_ADDRESS_BOOK: the road-chief address book, one group per unit
        server.route("api/common/road_address_book", req -> Reply.ok(table(req, "mail")));

        // ROAD_LONG_NOTICE_LIST / DETAIL / CONFIRM / SEND: a notice goes to road-chief units (receivers) and is read
        // (confirmed) by their road chiefs (read_by); the list holds those the user sent or the user's unit receives
        server.route("api/road_long/notice_list", req -> {
            List<JsonObject> list = new ArrayList<>();
            for (JsonObject n : newestFirst(table(req, "notices"))) {
                if (MaintainSafeRoutes.receives(n, req.user, "lz_jbdw_id") || text(n, "user_id").equals(text(req.user, "user_id"))) {
                    list.add(noticeView(req, n));
                }
            }
            return Reply.page(list, req.intParam("page", 1), req.intParam("size", 10));
        });
        server.route("api/road_long/notice_detail", req -> {
            JsonObject n = byId(table(req, "notices"), req.param("id"));
            return n == null ? Reply.fail("通知不存在") : Reply.ok(noticeView(req, n));
        });
        server.route("api/road_long/notice_confirm", req ->
                MaintainSafeRoutes.confirm(req, byId(table(req, "notices"), req.param("notice_id")), "lz_jbdw_id"));
        // str_json: jbdw_type 1 every unit below the sender's, 2 the units in rec_user_ids
        server.route("api/road_long/notice_send", req -> {
            JsonObject n = saved(req, "notices");
            n.addProperty("fbr_jbdw_name", text(req.user.getAsJsonObject("lzjbdw"), "jbdw_name"));
            JsonArray receivers = new JsonArray();
            List<String> chosen = java.util.Arrays.asList(text(n, "rec_user_ids").split(","));
            for (JsonObject u : table(req, "units")) {
                if ("1".equals(text(n, "jbdw_type")) ? text(u, "parent_id").equals(text(req.user, "lz_jbdw_id")) : chosen.contains(text(u, "id"))) {
                    receivers.add(text(u, "id"));
                }
            }
            n.add("receivers", receivers);
            n.add("read_by", new JsonArray());
            return Reply.ok("已成功下发通知", n);
        });

        // ROAD_LONG_REPORT_AREA_LIST: the road-chief units a notice can go to
        server.route("api/road_long/report_area_list", req -> Reply.page(table(req, "units"), req.intParam("page", 1), Math.max(1, req.intParam("size", 9999))));

        // ROAD_LONG_RIZHI_LIST / DETAIL / SEND: the user's work logs, newest first
        server.route("api/road_long/rizhi_list", req -> {
            List<JsonObject> mine = new ArrayList<>();
            for (JsonObject r : table(req, "rizhi")) {
                if (text(r, "user_id").equals(text(req.user, "user_id"))) {
                    mine.add(r);
                }
            }
            return Reply.page(newestFirst(mine), req.intParam("page", 1), req.intParam("size", 10));
        });
        server.route("api/road_long/rizhi_detail", req -> {
            JsonObject r = byId(table(req, "rizhi"), req.param("id"));
            return r == null ? Reply.fail("日志不存在") : Reply.ok(r);
        });
        server.route("api/road_long/rizhi_send", req -> Reply.ok("提交成功", saved(req, "rizhi")));

        // ROAD_LONG_DYNAMIC_LIST (create_time: a day yyyy-MM-dd, or every day when empty) / ME_DYNAMIC_LIST / DYNAMIC_DETAIL (id):
        // the road chiefs' dynamics are their work logs, newest first, each with its author (user: name, phone, area_name)
        server.route("api/road_long/dynamic_list", req -> {
            String day = req.param("create_time") == null ? "" : req.param("create_time");
            List<JsonObject> list = new ArrayList<>();
            for (JsonObject r : newestFirst(table(req, "rizhi"))) {
                if (day.isEmpty() || new SimpleDateFormat("yyyy-MM-dd").format(new Date(r.get("create_time").getAsLong())).equals(day)) {
                    list.add(dynamic(req, r));
                }
            }
            return Reply.page(list, req.intParam("page", 1), req.intParam("size", 10));
        });
        server.route("api/road_long/me_dynamic_list", req -> {
            List<JsonObject> list = new ArrayList<>();
            for (JsonObject r : newestFirst(table(req, "rizhi"))) {
                if (text(r, "user_id").equals(text(req.user, "user_id"))) {
                    list.add(dynamic(req, r));
                }
            }
            return Reply.page(list, req.intParam("page", 1), req.intParam("size", 10));
        });
        server.route("api/road_long/dynamic_detail", req -> {
            JsonObject r = byId(table(req, "rizhi"), req.param("id"));
            return r == null ? Reply.fail("动态不存在") : Reply.ok(dynamic(req, r));
        });

        // ROAD_PROBLEM_RECORD / ROAD_PATROL_RECORD: the problem records and patrols the user uploaded (我的 · 已上传), newest first
        server.route("api/record/road_problem_list", req -> Reply.page(newestFirst(mine(req, "records")), req.intParam("page", 1), req.intParam("size", 10)));
        server.route("api/record/road_patrol_list", req -> {
            List<JsonObject> list = new ArrayList<>();
            for (JsonObject p : newestFirst(mine(req, "patrols"))) {
                list.add(patrolView(req, p));
            }
            return Reply.page(list, req.intParam("page", 1), req.intParam("size", 10));
        });

        // ROAD_LONG_RECORD_SEND (上报): multipart str_json (ModelRoadLongRecord), a part per image (img_name) and the voice
        // (voice_name): the record goes to the chosen unit's received records
        server.route("api/road_long/record_send", req -> {
            JsonObject r = record(req, JsonParser.parseString(req.param("str_json")).getAsJsonObject());
            if (r == null) {
                return Reply.fail("问题描述不能为空");
            }
            r.addProperty("jiaobdw_id", text(r, "jbdw_id"));
            return Reply.ok("上传成功", null);
        });
        // ROAD_LONG_RECORD_DISPATCH_SEND (自行处理): the record, and a task (交办单) for the chosen unit and person, 待接办 (7)
        server.route("api/road_long/record_dispatch_send", req -> {
            JsonObject r = record(req, JsonParser.parseString(req.param("str_json")).getAsJsonObject());
            if (r == null) {
                return Reply.fail("问题描述不能为空");
            }
            dispatch(req, r);
            return Reply.ok("上传成功", null);
        });
        // ROAD_LONG_RECORD_XC_SEND: str_json (ModelRoadLongRecordXc) whose question is the JSON list of the patrol's problem
        // records (their images and voices are parts of the same request): the patrol and each record are kept
        server.route("api/road_long/record_xc_send", req -> {
            JsonObject p = JsonParser.parseString(req.param("str_json")).getAsJsonObject();
            p.addProperty("id", req.state.newId());
            int questions = 0;
            if (!text(p, "question").isEmpty()) {
                for (JsonElement e : JsonParser.parseString(text(p, "question")).getAsJsonArray()) {
                    e.getAsJsonObject().addProperty("xc_id", p.get("id").getAsString());
                    JsonObject r = record(req, e.getAsJsonObject());
                    if (r == null) {
                        return Reply.fail("问题描述不能为空");
                    }
                    if ("1".equals(text(r, "report_type"))) {
                        r.addProperty("jiaobdw_id", text(r, "jbdw_id"));
                    } else if (!text(r, "jbdw_id").isEmpty()) {
                        dispatch(req, r);
                    }
                    questions++;
                }
            }
            p.addProperty("jlbm", "LZXC" + p.get("id").getAsString());
            p.addProperty("user_id", text(req.user, "user_id"));
            p.addProperty("question", String.valueOf(questions));
            p.addProperty("status", "1");
            synchronized (req.state) {
                table(req, "patrols").add(p);
            }
            return Reply.ok("上传成功", null);
        });

        // PROBLEM_RECORD_DETAIL_URL: id → data{}: one problem record; ROAD_PATROL_RECORD_DETAIL: id → data{}: one patrol
        // with its problem records (lzwtjl)
        server.route("api/record/road_problem_detail", req -> {
            JsonObject r = byId(table(req, "records"), req.param("id"));
            return r == null ? Reply.fail("记录不存在") : Reply.ok(recordView(r));
        });
        server.route("api/record/road_patrol_detail", req -> {
            JsonObject p = byId(table(req, "patrols"), req.param("id"));
            return p == null ? Reply.fail("记录不存在") : Reply.ok(patrolView(req, p));
        });

        // ROAD_UNIT_URL: user_id, type (1 上报: the units above the user's road-chief unit; else its own unit and those below)
        // → data[{id, jbdw_name}]
        server.route("api/common/road_unit", req -> {
            JsonObject own = byId(table(req, "units"), text(req.user, "lz_jbdw_id"));
            List<JsonObject> list = new ArrayList<>();
            for (JsonObject u : table(req, "units")) {
                boolean above = own != null && text(u, "id").equals(text(own, "parent_id"));
                boolean self = own != null && (text(u, "id").equals(text(own, "id")) || text(u, "parent_id").equals(text(own, "id")));
                if ("1".equals(req.param("type")) ? above : self) {
                    list.add(u);
                }
            }
            return Reply.ok(list);
        });
        // ROAD_UNIT_PEOPLE_URL: jbdw_id → data[{user_id, user_name}]: the unit's road chiefs
        server.route("api/common/road_unit_people", req -> {
            List<JsonObject> list = new ArrayList<>();
            for (JsonElement e : req.state.seed.getAsJsonArray("users")) {
                JsonObject u = e.getAsJsonObject();
                if (!State.cancelled(u) && text(u, "lz_jbdw_id").equals(req.param("jbdw_id"))) {
                    JsonObject p = new JsonObject();
                    p.add("user_id", u.get("user_id"));
                    p.add("user_name", u.get("user_name"));
                    list.add(p);
                }
            }
            return Reply.ok(list);
        });
    }

    /** Keeps an uploaded problem record (the sender's, open: status 1) with its images and voice as http addresses; null without a description. */
    private static JsonObject record(Request req, JsonObject r) throws Exception {
        if (text(r, "content").isEmpty()) {
            return null;
        }
        List<Object> imgs = new ArrayList<>();
        if (!text(r, "imgs").isEmpty()) {
            for (JsonElement e : JsonParser.parseString(text(r, "imgs")).getAsJsonArray()) {
                Request.Part part = req.file(text(e.getAsJsonObject(), "img_name"));
                if (part != null) {
                    imgs.add(FileRoutes.uploaded(req, req.state.saveFile("road_long", part)));
                }
            }
        }
        r.addProperty("imgs", Reply.GSON.toJson(imgs));
        if (!text(r, "voice_name").isEmpty() && req.file(text(r, "voice_name")) != null) {
            r.addProperty("voice_path", req.url(req.state.saveFile("road_long", req.file(text(r, "voice_name")))));
        }
        r.addProperty("id", req.state.newId());
        r.addProperty("wtbh", "LZ" + r.get("id").getAsString());
        r.addProperty("user_id", text(req.user, "user_id"));
        r.addProperty("status", "1");
        r.add("xz", req.state.areaInfo(text(r, "xz_id")));
        synchronized (req.state) {
            table(req, "records").add(r);
        }
        return r;
    }

    /** A task (交办单) of the record for its unit and person, handed on (交办 7) by the user's road-chief unit; its id. */
    private static String dispatch(Request req, JsonObject r) throws Exception {
        JsonObject t = new JsonObject();
        t.addProperty("id", req.state.newId());
        t.addProperty("jbbh", "JB" + t.get("id").getAsString());
        t.addProperty("wt_id", text(r, "id"));
        for (String field : new String[]{"jbdw_id", "jbdw_user_id", "remark", "done_time"}) {
            t.addProperty(field, text(r, field));
        }
        t.addProperty("create_time", now());
        r.addProperty("jiaobdw_id", text(req.user, "lz_jbdw_id"));
        synchronized (req.state) {
            table(req, "tasks").add(t);
        }
        step(req, text(t, "id"), "7", null);
        return text(t, "id");
    }

    /** A work log as a dynamic: with its author's name, phone and area. */
    private static JsonObject dynamic(Request req, JsonObject log) {
        JsonObject o = log.deepCopy();
        JsonObject author = req.state.user(text(log, "user_id"));
        JsonObject user = new JsonObject();
        user.addProperty("user_id", text(log, "user_id"));
        user.addProperty("user_name", text(author, "user_name"));
        user.addProperty("phone", text(author, "phone"));
        user.addProperty("area_name", text(req.state.areaInfo(text(author, "area_id")), "area_name"));
        o.add("user", user);
        return o;
    }

    /** The notice as the user reads it: read or not (is_confirm), and the road chiefs of its units who have not read it. */
    private static JsonObject noticeView(Request req, JsonObject n) {
        JsonObject o = n.deepCopy();
        JsonArray read = n.has("read_by") ? n.getAsJsonArray("read_by") : new JsonArray();
        JsonArray unread = new JsonArray();
        for (JsonElement e : req.state.seed.getAsJsonArray("users")) {
            JsonObject u = e.getAsJsonObject();
            if (!State.cancelled(u) && MaintainSafeRoutes.receives(n, u, "lz_jbdw_id") && !read.contains(u.get("user_id"))) {
                JsonObject who = new JsonObject();
                who.addProperty("notice_id", text(n, "id"));
                who.add("user_id", u.get("user_id"));
                who.add("user_name", u.get("user_name"));
                who.add("jbdw_id", u.get("lz_jbdw_id"));
                who.addProperty("jbdw_name", text(byId(table(req, "units"), text(u, "lz_jbdw_id")), "jbdw_name"));
                who.addProperty("is_confirm", "0");
                unread.add(who);
            }
        }
        o.add("unread_member", unread);
        o.addProperty("unread_num", String.valueOf(unread.size()));
        o.addProperty("is_confirm", MaintainSafeRoutes.receives(n, req.user, "lz_jbdw_id") && !read.contains(req.user.get("user_id")) ? "0" : "1");
        return o;
    }

    /** A patrol with its route (tlLxCs) and its problem records (lzwtjl). */
    private static JsonObject patrolView(Request req, JsonObject p) {
        JsonObject o = p.deepCopy();
        JsonObject lx = new JsonObject();
        lx.addProperty("LXBM", text(p, "lxbm"));
        lx.addProperty("LXMC", text(p, "lxmc"));
        JsonArray routes = new JsonArray();
        routes.add(lx);
        o.add("tlLxCs", routes);
        JsonArray questions = new JsonArray();
        for (JsonObject r : table(req, "records")) {
            if (text(r, "xc_id").equals(text(p, "id"))) {
                questions.add(r);
            }
        }
        o.add("lzwtjl", questions);
        return o;
    }

    /** Stores the posted str_json (a notice or a log) with its voice, images and file as http paths; create_time in epoch ms. */
    private static JsonObject saved(Request req, String tableName) throws Exception {
        JsonObject o = JsonParser.parseString(req.param("str_json")).getAsJsonObject();
        o.addProperty("id", req.state.newId());
        o.addProperty("user_id", text(req.user, "user_id"));
        o.addProperty("create_time", millis(text(o, "create_time")));
        if (o.has("notice_time")) {
            o.addProperty("notice_time", millis(text(o, "notice_time")));
        }
        if (!text(o, "voice_name").isEmpty() && req.file(text(o, "voice_name")) != null) {
            o.addProperty("voice_path", req.url(req.state.saveFile("road_long", req.file(text(o, "voice_name")))));
        }
        List<Object> imgs = new ArrayList<>();
        if (!text(o, "imgs").isEmpty()) {
            // imgs is the JSON text of [{img_name, img_path}]; each image came as a part named img_name
            for (JsonElement e : JsonParser.parseString(text(o, "imgs")).getAsJsonArray()) {
                Request.Part part = req.file(text(e.getAsJsonObject(), "img_name"));
                if (part != null) {
                    imgs.add(FileRoutes.uploaded(req, req.state.saveFile("road_long", part)));
                }
            }
        }
        o.addProperty("imgs", Reply.GSON.toJson(imgs));
        if (!text(o, "file_name").isEmpty() && req.file(text(o, "file_name")) != null) {
            o.addProperty("file_path", req.url(req.state.saveFile("road_long", req.file(text(o, "file_name")))));
        }
        synchronized (req.state) {
            table(req, tableName).add(o);
        }
        return o;
    }

    /** A date the app sent (Gson's default form) as epoch ms, the way the lists read it; now when none was sent. */
    private static long millis(String date) {
        try {
            return DateFormat.getDateTimeInstance(DateFormat.DEFAULT, DateFormat.DEFAULT, Locale.US).parse(date).getTime();
        } catch (ParseException e) {
            return System.currentTimeMillis();
        }
    }

    private static List<JsonObject> tasks(Request req, boolean finished) {
        String unit = text(req.user, "lz_jbdw_id");
        String keyword = req.param("keyword") == null ? "" : req.param("keyword");
        List<JsonObject> list = new ArrayList<>();
        for (JsonObject t : table(req, "tasks")) {
            boolean mine = unit.equals(text(t, "jbdw_id")) || unit.equals(text(t, "jiaobdw_id"));
            if (mine && finished == "6".equals(text(t, "status")) && (text(t, "jbbh") + text(t, "remark")).contains(keyword)) {
                list.add(taskView(req, t));
            }
        }
        return list;
    }

    private static List<JsonObject> records(Request req, boolean finished) {
        String unit = text(req.user, "lz_jbdw_id");
        String keyword = req.param("keyword") == null ? "" : req.param("keyword");
        List<JsonObject> list = new ArrayList<>();
        for (JsonObject r : table(req, "records")) {
            if (unit.equals(text(r, "jiaobdw_id")) && finished == ("6".equals(text(r, "status")) || "10".equals(text(r, "status")))
                    && (text(r, "content") + text(r, "lxbm") + text(r, "wtbh")).contains(keyword)) {
                list.add(recordView(r));
            }
        }
        return list;
    }

    /** A task with its record (wtjl) and its latest operation (operationjl, with the receiving unit jiebdw). */
    private static JsonObject taskView(Request req, JsonObject t) {
        JsonObject o = t.deepCopy();
        JsonObject record = byId(table(req, "records"), text(t, "wt_id"));
        if (record != null) {
            o.add("wtjl", record);
        }
        JsonObject op = new JsonObject();
        op.addProperty("id", text(t, "id"));
        op.addProperty("wt_id", text(t, "wt_id"));
        op.addProperty("jbdw_id", text(t, "jbdw_id"));
        op.addProperty("jiaobdw_id", text(t, "jiaobdw_id"));
        op.addProperty("user_id", text(t, "user_id"));
        op.addProperty("jbdw_user_id", text(t, "jbdw_user_id"));
        op.addProperty("status", text(t, "status"));
        for (String field : ANSWER_FIELDS) {
            op.addProperty(field, text(t, field));
        }
        for (String field : new String[]{"refuse_voice_path", "done_voice_path", "done_refuse_voice_path", "done_imgs", "update_time"}) {
            op.addProperty(field, text(t, field));
        }
        op.add("jiebdw", t.has("jiebdw") ? t.get("jiebdw") : new JsonObject());
        JsonObject sender = byId(table(req, "units"), text(t, "jiaobdw_id"));
        op.add("jiaobdw", sender == null ? new JsonObject() : sender);
        o.add("operationjl", op);
        o.add("operationjls", t.has("steps") ? t.get("steps") : new JsonArray());
        o.remove("steps");
        return o;
    }

    private static Reply answer(Request req, String status) throws Exception {
        JsonObject sent = JsonParser.parseString(req.param("str_json")).getAsJsonObject();
        return step(req, text(sent, "id"), status, sent);
    }

    /** What an answer may change on its task: its reasons, descriptions and voices, and for 交办 the unit, person, deadline and remark. */
    private static final List<String> ANSWER_FIELDS = java.util.Arrays.asList("refuse_reason", "refuse_voice_name", "refuse_voice_length",
            "done_content", "done_voice_name", "done_voice_length", "done_refuse_reason", "done_refuse_voice_name", "done_refuse_voice_length",
            "jbdw_id", "jbdw_user_id", "done_time", "remark");

    /** Moves the task to the status, with what the answer sent (voices and photos stored), and logs the step (newest first). */
    private static Reply step(Request req, String id, String status, JsonObject sent) throws Exception {
        JsonObject t = byId(table(req, "tasks"), id);
        if (t == null) {
            return Reply.fail("任务不存在");
        }
        if (sent != null) {
            for (String field : ANSWER_FIELDS) {
                if (sent.has(field) && !sent.get(field).isJsonNull()) {
                    t.add(field, sent.get(field));
                }
            }
            for (String voice : new String[]{"refuse_voice", "done_voice", "done_refuse_voice"}) {
                Request.Part part = req.file(text(sent, voice + "_name"));
                if (part != null) {
                    t.addProperty(voice + "_path", req.url(req.state.saveFile("road_long", part)));
                }
            }
            if (!text(sent, "done_imgs").isEmpty()) {
                List<Object> imgs = new ArrayList<>();
                for (JsonElement e : JsonParser.parseString(text(sent, "done_imgs")).getAsJsonArray()) {
                    Request.Part part = req.file(text(e.getAsJsonObject(), "img_name"));
                    if (part != null) {
                        imgs.add(FileRoutes.uploaded(req, req.state.saveFile("road_long", part)));
                    }
                }
                t.addProperty("done_imgs", Reply.GSON.toJson(imgs));
            }
        }
        if ("7".equals(status)) {
            t.addProperty("jiaobdw_id", text(req.user, "lz_jbdw_id"));
            t.addProperty("user_id", text(req.user, "user_id"));
            t.addProperty("jb_time", now());
            JsonObject unit = byId(table(req, "units"), text(t, "jbdw_id"));
            t.add("jiebdw", unit == null ? new JsonObject() : unit);
        }
        t.addProperty("status", status);
        t.addProperty("update_time", now());
        if ("6".equals(status) && byId(table(req, "records"), text(t, "wt_id")) != null) {
            byId(table(req, "records"), text(t, "wt_id")).addProperty("status", "6");
        }
        JsonObject user = new JsonObject();
        user.add("user_id", req.user.get("user_id"));
        user.add("user_name", req.user.get("user_name"));
        user.add("phone", req.user.get("phone"));
        JsonObject area = req.state.areaInfo(text(req.user, "area_id"));
        user.addProperty("area_level", text(area, "area_level"));
        JsonObject step = new JsonObject();
        step.addProperty("status", status);
        step.addProperty("update_time", now());
        step.add("user", user);
        JsonObject unit = byId(table(req, "units"), text(req.user, "lz_jbdw_id"));
        step.add("jiaobdw", unit == null ? new JsonObject() : unit);
        synchronized (req.state) {
            if (!t.has("steps")) {
                t.add("steps", new JsonArray());
            }
            JsonArray steps = new JsonArray();
            steps.add(step);
            steps.addAll(t.getAsJsonArray("steps"));
            t.add("steps", steps);
        }
        return Reply.ok("操作成功", null);
    }

    /** Moves the record to the status with what the action sent, and logs the step (newest first) under the user and unit. */
    private static Reply recordStep(Request req, String status) throws Exception {
        JsonObject sent = JsonParser.parseString(req.param("str_json")).getAsJsonObject();
        JsonObject r = byId(table(req, "records"), text(sent, "2".equals(status) ? "id" : "wt_id"));
        if (r == null) {
            return Reply.fail("记录不存在");
        }
        for (String field : new String[]{"jbdw_id", "jbdw_user_id", "remark", "done_time", "over_reason"}) {
            if (!text(sent, field).isEmpty()) {
                r.addProperty(field, text(sent, field));
            }
        }
        // the task level picked on the 任务交办 screen comes in the record inside the task (wtjl)
        if (!text(sent.getAsJsonObject("wtjl"), "level_type").isEmpty()) {
            r.addProperty("level_type", text(sent.getAsJsonObject("wtjl"), "level_type"));
        }
        if ("7".equals(status) || "3".equals(status)) {
            String task = dispatch(req, r);
            if ("3".equals(status)) {
                step(req, task, "3", null);
            }
        } else if ("2".equals(status)) {
            r.addProperty("jiaobdw_id", text(sent, "jbdw_id"));
        } else {
            List<Object> imgs = new ArrayList<>();
            if (!text(sent, "over_imgs").isEmpty()) {
                for (JsonElement e : JsonParser.parseString(text(sent, "over_imgs")).getAsJsonArray()) {
                    Request.Part part = req.file(text(e.getAsJsonObject(), "img_name"));
                    if (part != null) {
                        imgs.add(FileRoutes.uploaded(req, req.state.saveFile("road_long", part)));
                    }
                }
            }
            r.addProperty("over_imgs", Reply.GSON.toJson(imgs));
            Request.Part voice = req.file(text(sent, "over_voice_name"));
            if (voice != null) {
                r.addProperty("over_voice_path", req.url(req.state.saveFile("road_long", voice)));
            }
        }
        r.addProperty("status", status);
        r.addProperty("op_user_id", text(req.user, "user_id"));
        r.addProperty("update_time", now());
        JsonObject step = new JsonObject();
        step.addProperty("status", status);
        step.addProperty("update_time", now());
        JsonObject user = new JsonObject();
        user.add("user_name", req.user.get("user_name"));
        user.add("phone", req.user.get("phone"));
        user.addProperty("area_level", text(req.state.areaInfo(text(req.user, "area_id")), "area_level"));
        step.add("user", user);
        JsonObject unit = byId(table(req, "units"), text(req.user, "lz_jbdw_id"));
        step.add("jiaobdw", unit == null ? new JsonObject() : unit);
        synchronized (req.state) {
            JsonArray steps = new JsonArray();
            steps.add(step);
            if (r.has("steps")) {
                steps.addAll(r.getAsJsonArray("steps"));
            }
            r.add("steps", steps);
        }
        return Reply.ok("操作成功", null);
    }

    /** A record with its latest operation (operationjl: who acted, the status, the 结办 answer) and its steps (operationjls). */
    private static JsonObject recordView(JsonObject r) {
        JsonObject o = r.deepCopy();
        JsonObject op = new JsonObject();
        op.addProperty("user_id", text(r, "op_user_id"));
        for (String field : new String[]{"status", "over_reason", "over_imgs", "over_voice_path", "update_time", "jbdw_id", "jbdw_user_id"}) {
            op.addProperty(field, text(r, field));
        }
        o.add("operationjl", op);
        o.add("operationjls", r.has("steps") ? r.get("steps") : new JsonArray());
        o.remove("steps");
        return o;
    }

    /** The rows of a table the logged-in user made. */
    private static List<JsonObject> mine(Request req, String tableName) {
        List<JsonObject> list = new ArrayList<>();
        synchronized (req.state) {
            for (JsonObject o : table(req, tableName)) {
                if (text(o, "user_id").equals(text(req.user, "user_id"))) {
                    list.add(o);
                }
            }
        }
        return list;
    }

    private static List<JsonObject> newestFirst(List<JsonObject> list) {
        List<JsonObject> out = new ArrayList<>(list);
        Collections.reverse(out);
        return out;
    }

    /** A table the server keeps, starting from the seed's road_long list of that name. */
    private static List<JsonObject> table(Request req, String seedKey) {
        synchronized (req.state) {
            List<JsonObject> t = req.state.table("road_long_" + seedKey);
            if (t.isEmpty() && req.state.seed.getAsJsonObject("road_long").has(seedKey)) {
                for (JsonElement e : req.state.seed.getAsJsonObject("road_long").getAsJsonArray(seedKey)) {
                    t.add(e.getAsJsonObject().deepCopy());
                }
            }
            return t;
        }
    }

    private static String text(JsonObject o, String field) {
        return o != null && o.has(field) && !o.get(field).isJsonNull() && o.get(field).isJsonPrimitive() ? o.get(field).getAsString() : "";
    }

    private static String now() {
        return new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new Date());
    }
}
