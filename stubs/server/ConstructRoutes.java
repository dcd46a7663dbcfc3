// Stand-in for the app's backend (stubs/server): 建设管理 — the units of the 养护 tree, problem and patrol uploads, received records, tasks (with the road-chief tasks and progress), notices, address book.
package server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;

import static server.Routes.byId;
import static server.Routes.text;

/**
 * The module's answers come from seed.json "construct" and what the app sends; its units are the 养护
 * tree MaintainRoutes keeps, its problem types and names the dictionary 安全隐患 serves. It serves the paths that 安全隐患 sends to as well (tasks,
 * records handed on and notices by id): an id it doesn't hold gets 安全隐患's answer (MaintainSafeRoutes).
 * The record upload and record detail are AnytimeRoutes', which hands construct's records to
 * {@link #sendRecord} and {@link #record}; its lists have paths of their own (api/construct/...).
 * Task status: 1 new, 2 returned, 3 accepted, 4 refused, 5 fed back, 6 closed (销号), 7 passed on
 * again, 8 feedback not approved. Record status: 1 reported, 2 reported upward, 3 handed on as a task,
 * 9 marked for major/medium repair (大中修).
 */
public class ConstructRoutes implements Routes {

    static final String KEY = "construct";

    @Override
    public void register(StubServer server) {
        // REPORT_JBDW_LIST: the units to report to (type 1, or a village account) or to hand work to
        server.route("api/construct/report_jbdw_list", req -> {
            JsonObject own = unitOf(req);
            boolean upward = "1".equals(req.param("type")) || !text(req.user, "yh_jbdw_id").equals(text(own, "id"));
            if (!upward) {
                return Reply.ok(matching(units(req), "parent_id", text(own, "id")));
            }
            JsonObject parent = byId(units(req), text(own, "parent_id"));
            List<JsonObject> list = new ArrayList<>();
            list.add(parent != null && text(req.user, "yh_jbdw_id").equals(text(own, "id")) ? parent : own);
            return Reply.ok(list);
        });

        // NEXT_JBDW_LIST (the units below the user's, for a notice) is served by MaintainRoutes, from the one 养护 tree

        // MAIL_LIST: the address book, one group per unit
        server.route("api/construct/mail_list", req -> Reply.ok(seed(req, "mail")));

        // SEND_RECORD (report, status 1) is served by AnytimeRoutes, which hands a problem record to sendRecord
        // SEND_RECORD_DISPATCH (派发): the record goes to the chosen unit as a new task
        server.route("api/record/send_dispatch", req -> {
            JsonObject r = saveRecord(req, "3");
            addTask(req, r, text(r, "jbdw_id"), "1", text(r, "done_time"), text(r, "remark"));
            return Reply.ok(r);
        });
        // SEND_RECORD_ACCEPT (处理): the user's unit handles it at once; the unit it chose below it takes the work on
        server.route("api/record/send_accept", req -> {
            JsonObject r = saveRecord(req, "3");
            addTask(req, r, text(r, "jbdw_id"), "3", text(r, "done_time"), text(r, "remark"));
            return Reply.ok(r);
        });
        // SEND_RECORD_XC: a patrol (line of "lon lat" points) with the problem records found on it
        server.route("api/record/send_xc", req -> {
            JsonObject xc = JsonParser.parseString(req.param("str_json")).getAsJsonObject();
            xc.remove("id");
            xc.addProperty("id", Long.parseLong(req.state.newId()));
            xc.addProperty("user_id", text(req.user, "user_id"));
            xc.addProperty("status", "1");
            JsonArray problems = new JsonArray();
            if (!text(xc, "question").isEmpty()) {
                for (JsonElement e : JsonParser.parseString(text(xc, "question")).getAsJsonArray()) {
                    JsonObject r = e.getAsJsonObject();
                    r.addProperty("xcjl_id", xc.get("id").getAsLong());
                    problems.add(store(req, r, "1"));
                }
            }
            xc.add("yhwtjl", problems);
            table(req, "patrols").add(xc);
            return Reply.ok(xc);
        });

        // UPLOAD_RECORD_LIST / UPLOAD_RECORD_XC_LIST: the user's uploaded records or patrols, newest first
        server.route("api/construct/upload_record_list", req -> Reply.page(newestFirst(mine(req, records(req))), req.intParam("page", 1), req.intParam("size", 10)));
        server.route("api/record/upload_xc_list", req -> Reply.page(newestFirst(mine(req, table(req, "patrols"))), req.intParam("page", 1), req.intParam("size", 10)));
        server.route("api/record/xc_detail", req -> {
            JsonObject xc = byId(table(req, "patrols"), req.param("id"));
            return xc == null ? Reply.fail("巡查记录不存在") : Reply.ok(xc);
        });

        // RECEIVE_RECORD_LIST: records reported to the user's unit; type 1 still to hand on (reported, reported
        // upward, or marked for major repair), 2 handed on, 3 marked for major repair
        server.route("api/construct/receive_record_list", req -> {
            List<JsonObject> list = new ArrayList<>();
            for (JsonObject r : records(req)) {
                String s = text(r, "status");
                boolean tab = "3".equals(req.param("type")) ? "9".equals(s) : "3".equals(s) == "2".equals(req.param("type"));
                if (text(r, "jbdw_id").equals(text(unitOf(req), "id")) && tab) {
                    list.add(r);
                }
            }
            return Reply.page(newestFirst(list), req.intParam("page", 1), req.intParam("size", 10));
        });

        // RECORD_DETAIL is served by AnytimeRoutes, which finds construct's records by record(req, id)

        // record actions by id: report upward (2, to the unit above), major/medium repair (9) and its cancel (1)
        server.route("api/record/report", req -> {
            JsonObject r = byId(records(req), req.param("id"));
            if (r == null) {
                return Reply.fail("记录不存在");
            }
            JsonObject parent = byId(units(req), text(unitOf(req), "parent_id"));
            if (parent != null) {
                setUnit(r, parent);
            }
            r.addProperty("status", "2");
            return Reply.ok("已上报", null);
        });
        server.route("api/record/dazx", req -> setRecord(req, req.param("id"), "9"));
        server.route("api/record/dazx_cancel", req -> setRecord(req, req.param("id"), "1"));

        // RECORD_ASSIGNED / RECORD_ACCEPT (str_json = the task to create: wt_id, jbdw_id, jb_time, done_time, remark):
        // the record is handed to the unit as a new task, or the unit takes it on (accepted)
        server.route("api/record/assigned", req -> handOn(req, "1", MaintainSafeRoutes.RECORD_ASSIGNED));
        server.route("api/record/accept", req -> handOn(req, "3", MaintainSafeRoutes.RECORD_ACCEPT));

        // TASK_LIST / LZ_TASK_LIST: tasks handed to or by the user's unit; handleType 1 open, 2 closed (6)
        server.route("api/construct/task_list", req -> Reply.page(tasksOf(req, tasks(req)), req.intParam("page", 1), req.intParam("size", 10)));
        server.route("api/task/lz_list", req -> Reply.page(tasksOf(req, table(req, "lz_tasks")), req.intParam("page", 1), req.intParam("size", 10)));

        // TASK_DETAIL: one of its tasks with its record; another id is 安全隐患's
        server.route("api/task/detail", req -> {
            JsonObject t = task(req, req.param("id"));
            return t == null ? MaintainSafeRoutes.TASK_DETAIL.handle(req) : Reply.ok(taskView(req, t));
        });

        // task actions by id: accept 3, return 2, close 6, remind
        server.route("api/task/accept", req -> setTask(req, req.param("id"), "status", "3", MaintainSafeRoutes.TASK_ACCEPT));
        server.route("api/task/return", req -> setTask(req, req.param("id"), "status", "2", MaintainSafeRoutes.TASK_RETURN));
        server.route("api/task/done", req -> setTask(req, req.param("id"), "status", "6", MaintainSafeRoutes.TASK_DONE));
        server.route("api/task/remind", req -> setTask(req, req.param("id"), "remind_time", now(), MaintainSafeRoutes.TASK_REMIND));

        // TASK_ZX_ASSIGNED: a road-chief task handed to a maintenance unit as a task of its own
        server.route("api/task/zx_assigned", req -> {
            JsonObject lz = byId(table(req, "lz_tasks"), req.param("id"));
            if (lz == null) {
                return Reply.fail("任务不存在");
            }
            JsonObject r = lz.getAsJsonObject("lzwtjl").deepCopy();
            r.addProperty("id", Long.parseLong(req.state.newId()));
            r.addProperty("type", "1");
            r.addProperty("bh_type", req.param("bh_type"));
            r.addProperty("bh_name", req.param("bh_name"));
            r.add("bhlx", named(req.param("bh_type"), dictionary(req, "bh_types", req.param("bh_type"))));
            r.add("bhmc", named(req.param("bh_name"), dictionary(req, "bh_names", req.param("bh_name"))));
            r.addProperty("status", "3");
            records(req).add(r);
            JsonObject t = addTask(req, r, req.param("jbdw_id"), "1", req.param("done_time"), req.param("remark"));
            t.addProperty("jb_time", req.param("jb_time"));
            lz.addProperty("status", "3");
            return Reply.ok(t);
        });

        // TASK_FEEDBACK (5), TASK_REFUSE (4), TASK_AUDIT_REFUSE (8): multipart str_json = the task, with the voice and photos named in it
        server.route("api/task/feedback", req -> taskUpdate(req, "5", "done_", MaintainSafeRoutes.TASK_FEEDBACK));
        server.route("api/task/refuse", req -> taskUpdate(req, "4", "refuse_", MaintainSafeRoutes.TASK_REFUSE));
        server.route("api/task/audit_refuse", req -> taskUpdate(req, "8", "done_refuse_", MaintainSafeRoutes.TASK_AUDIT_REFUSE));

        // TASK_JINDU_ADD / TASK_JINDU_LIST: progress of one of its tasks (jbjl_id), newest first
        server.route("api/task/jindu_add", req -> {
            JsonObject j = JsonParser.parseString(req.param("str_json")).getAsJsonObject();
            if (task(req, text(j, "jbjl_id")) == null) {
                return MaintainSafeRoutes.TASK_JINDU_ADD.handle(req);
            }
            j.addProperty("id", Long.parseLong(req.state.newId()));
            j.addProperty("create_time", now());
            j.addProperty("imgs", storeImages(req, j));
            storeVoice(req, j, "");
            table(req, "jindu").add(j);
            return Reply.ok(j);
        });
        server.route("api/task/jindu_list", req -> {
            if (task(req, req.param("jbjl_id")) == null) {
                return MaintainSafeRoutes.TASK_JINDU_LIST.handle(req);
            }
            return Reply.ok(newestFirst(matching(table(req, "jindu"), "jbjl_id", req.param("jbjl_id"))));
        });

        // NOTICE_LIST: the notices sent to or by the user; YHZX_RECEIVE: those of the maintenance centre
        server.route("api/construct/notice_list", req -> {
            List<JsonObject> list = new ArrayList<>();
            for (JsonObject n : table(req, "notices")) {
                if (text(n, "user_id").equals(text(req.user, "user_id")) || unread(n, req) != null || read(n, req) || "1".equals(text(n, "to_all"))) {
                    list.add(noticeView(req, n));
                }
            }
            return Reply.page(newestFirst(list), req.intParam("page", 1), req.intParam("size", 10));
        });
        server.route("api/construct/yhzx_receive", req -> {
            List<JsonObject> list = new ArrayList<>();
            for (JsonObject n : table(req, "yhzx_notices")) {
                list.add(noticeView(req, n));
            }
            return Reply.page(newestFirst(list), req.intParam("page", 1), req.intParam("size", 10));
        });

        // NOTICE_DETAIL: one of its notices with who has not read it; NOTICE_CONFIRM marks it read for the user
        // (who then finds it among those read_user holds); another id is 安全隐患's
        server.route("api/notice/detail", req -> {
            JsonObject n = notice(req, req.param("id"));
            return n == null ? MaintainSafeRoutes.NOTICE_DETAIL.handle(req) : Reply.ok(noticeView(req, n));
        });
        server.route("api/notice/confirm", req -> {
            JsonObject n = notice(req, req.param("notice_id"));
            if (n == null) {
                return MaintainSafeRoutes.NOTICE_CONFIRM.handle(req);
            }
            JsonObject mine = unread(n, req);
            if (mine != null) {
                synchronized (req.state) {
                    n.getAsJsonArray("unread_user").remove(mine);
                    mine.addProperty("is_confirm", "1");
                    if (!n.has("read_user")) {
                        n.add("read_user", new JsonArray());
                    }
                    n.getAsJsonArray("read_user").add(mine);
                }
            }
            return Reply.ok("已确认", null);
        });

        // SEND_NOTICE: multipart str_json (content; jbdw_type 1 every unit below the sender's, 2 the units
        // in rec_user_ids) with its voice, photos and attachment; the receivers are the
        // accounts of those units (the users' and the phones' other accounts, seed maintain.company_areas),
        // who have not read it yet
        server.route("api/notice/send", req -> {
            JsonObject n = JsonParser.parseString(req.param("str_json")).getAsJsonObject();
            n.addProperty("id", req.state.newId());
            n.addProperty("user_id", text(req.user, "user_id"));
            n.addProperty("create_time", now());
            n.add("yhjbdw", unitOf(req));
            n.addProperty("imgs", storeImages(req, n));
            storeVoice(req, n, "");
            if (!text(n, "file_name").isEmpty() && req.file(text(n, "file_name")) != null) {
                n.addProperty("file_path", req.url(req.state.saveFile(KEY, req.file(text(n, "file_name")))));
            }
            List<String> units = new ArrayList<>();
            if ("1".equals(text(n, "jbdw_type")) || "-1".equals(text(n, "rec_user_ids"))) {
                for (JsonObject u : matching(units(req), "parent_id", text(unitOf(req), "id"))) {
                    units.add(text(u, "id"));
                }
            } else {
                for (String id : text(n, "rec_user_ids").split(",")) {
                    units.add(id.trim());
                }
            }
            List<JsonObject> accounts = new ArrayList<>();
            for (JsonElement e : req.state.seed.getAsJsonArray("users")) {
                accounts.add(e.getAsJsonObject());
            }
            accounts.addAll(MaintainRoutes.table(req.state, "company_areas"));
            JsonArray unread = new JsonArray();
            for (JsonObject u : accounts) {
                if (units.contains(text(u, "yh_jbdw_id"))) {
                    JsonObject who = new JsonObject();
                    who.addProperty("user_id", text(u, "user_id"));
                    who.addProperty("is_confirm", "0");
                    JsonObject user = new JsonObject();
                    user.addProperty("user_name", text(u, "user_name"));
                    who.add("user", user);
                    who.add("yhjbdw", byId(units(req), text(u, "yh_jbdw_id")));
                    unread.add(who);
                }
            }
            n.add("unread_user", unread);
            table(req, "notices").add(n);
            return Reply.ok(n);
        });
    }

    // ---- records

    /** Stores the uploaded record (str_json) with the given status. */
    private static JsonObject saveRecord(Request req, String status) throws Exception {
        return store(req, JsonParser.parseString(req.param("str_json")).getAsJsonObject(), status);
    }

    /** The record as the server keeps it: a new id and number, its files as http paths, its type, name, town and unit spelled out. */
    private static JsonObject store(Request req, JsonObject r, String status) throws Exception {
        r.remove("id");
        r.addProperty("id", Long.parseLong(req.state.newId()));
        r.addProperty("wtbh", "JS" + r.get("id").getAsString());
        r.addProperty("user_id", text(req.user, "user_id"));
        r.addProperty("status", status);
        r.addProperty("imgs", storeImages(req, r));
        storeVoice(req, r, "");
        r.add("bhlx", named(text(r, "bh_type"), text(r, "bh_type_str")));
        r.add("bhmc", named(text(r, "bh_name"), text(r, "bh_name_str")));
        r.add("xz", req.state.areaInfo(text(r, "xz_id")));
        JsonObject unit = byId(units(req), text(r, "jbdw_id"));
        if (unit != null) {
            setUnit(r, unit);
        }
        synchronized (req.state) {
            records(req).add(r);
        }
        return r;
    }

    private static void setUnit(JsonObject r, JsonObject unit) {
        r.addProperty("jbdw_id", text(unit, "id"));
        r.addProperty("jbdw_name", text(unit, "name"));
        r.add("jiebandw", unit.deepCopy());
    }

    private static Reply setRecord(Request req, String id, String status) {
        JsonObject r = byId(records(req), id);
        if (r == null) {
            return Reply.fail("记录不存在");
        }
        r.addProperty("status", status);
        return Reply.ok("操作成功", null);
    }

    /**
     * SEND_RECORD (report, status 1) of a problem record, one with a problem type: AnytimeRoutes serves the
     * path, where 随手拍, 考核 and 工程 send their records too.
     */
    static Reply sendRecord(Request req) throws Exception {
        return Reply.ok(saveRecord(req, "1"));
    }

    /** RECORD_DETAIL: one of its records, or null (AnytimeRoutes serves the path). */
    static JsonObject record(Request req, String id) {
        return byId(records(req), id);
    }

    /** RECORD_ASSIGNED / RECORD_ACCEPT: the record becomes a task of the chosen unit; a task handed on so is taken on (3). */
    private static Reply handOn(Request req, String taskStatus, Routes.Handler safe) throws Exception {
        JsonObject sent = JsonParser.parseString(req.param("str_json")).getAsJsonObject();
        JsonObject r = byId(records(req), text(sent, "wt_id"));
        if (r == null) {
            return safe.handle(req);
        }
        r.addProperty("status", "3");
        JsonObject handed = task(req, text(sent, "id"));
        if (handed != null) {
            handed.addProperty("status", "3");
        }
        JsonObject t = addTask(req, r, text(sent, "jbdw_id"), taskStatus, text(sent, "done_time"), text(sent, "remark"));
        t.addProperty("jb_time", text(sent, "jb_time"));
        return Reply.ok(t);
    }

    // ---- tasks

    /** A new task of the unit for the record, passed on by the user's unit. */
    private static JsonObject addTask(Request req, JsonObject record, String unitId, String status, String doneTime, String remark) {
        JsonObject t = new JsonObject();
        t.addProperty("id", Long.parseLong(req.state.newId()));
        t.addProperty("jbbh", "RW" + t.get("id").getAsString());
        t.addProperty("wt_id", text(record, "id"));
        t.addProperty("jbdw_id", unitId);
        t.addProperty("from_jbdw_id", text(unitOf(req), "id"));
        t.addProperty("user_id", text(req.user, "user_id"));
        t.addProperty("status", status);
        t.addProperty("remark", remark);
        t.addProperty("jb_time", now());
        t.addProperty("done_time", doneTime);
        t.addProperty("create_time", now());
        JsonObject unit = byId(units(req), unitId);
        if (unit != null) {
            t.add("jbdw", unit.deepCopy());
        }
        tasks(req).add(t);
        return t;
    }

    private static List<JsonObject> tasksOf(Request req, List<JsonObject> all) {
        String unit = text(unitOf(req), "id");
        List<JsonObject> list = new ArrayList<>();
        for (JsonObject t : all) {
            boolean closed = "6".equals(text(t, "status"));
            if ((unit.equals(text(t, "jbdw_id")) || unit.equals(text(t, "from_jbdw_id"))) && closed == "2".equals(req.param("handleType"))) {
                list.add(taskView(req, t));
            }
        }
        return newestFirst(list);
    }

    private static JsonObject task(Request req, String id) {
        JsonObject t = byId(tasks(req), id);
        return t != null ? t : byId(table(req, "lz_tasks"), id);
    }

    private static JsonObject taskView(Request req, JsonObject t) {
        JsonObject o = t.deepCopy();
        JsonObject record = byId(records(req), text(t, "wt_id"));
        if (record != null) {
            o.add("wtjl", record);
        }
        return o;
    }

    private static Reply setTask(Request req, String id, String field, String value, Routes.Handler safe) throws Exception {
        JsonObject t = task(req, id);
        if (t == null) {
            return safe.handle(req);
        }
        t.addProperty(field, value);
        return Reply.ok("操作成功", null);
    }

    /** The task's new status and the fields sent under the prefix (done_, refuse_, done_refuse_), files stored. */
    private static Reply taskUpdate(Request req, String status, String prefix, Routes.Handler safe) throws Exception {
        JsonObject sent = JsonParser.parseString(req.param("str_json")).getAsJsonObject();
        JsonObject t = task(req, text(sent, "id"));
        if (t == null) {
            return safe.handle(req);
        }
        for (String field : new String[]{"content", "reason", "time", "imgs"}) {
            if (sent.has(prefix + field)) {
                t.add(prefix + field, sent.get(prefix + field));
            }
        }
        if (sent.has(prefix + "imgs")) {
            JsonObject imgs = new JsonObject();
            imgs.add("imgs", sent.get(prefix + "imgs"));
            t.addProperty(prefix + "imgs", storeImages(req, imgs));
        }
        JsonObject voice = new JsonObject();
        for (String field : new String[]{"voice_name", "voice_path", "voice_length"}) {
            voice.add(field, sent.get(prefix + field));
        }
        storeVoice(req, voice, "");
        for (String field : new String[]{"voice_name", "voice_path", "voice_length"}) {
            t.add(prefix + field, voice.get(field));
        }
        t.addProperty("status", status);
        return Reply.ok("操作成功", null);
    }

    // ---- notices

    private static JsonObject notice(Request req, String id) {
        JsonObject n = byId(table(req, "notices"), id);
        return n != null ? n : byId(table(req, "yhzx_notices"), id);
    }

    /** The user's entry among the notice's unread readers, or null. */
    private static JsonObject unread(JsonObject n, Request req) {
        if (n.has("unread_user")) {
            for (JsonElement e : n.getAsJsonArray("unread_user")) {
                if (text(e.getAsJsonObject(), "user_id").equals(text(req.user, "user_id"))) {
                    return e.getAsJsonObject();
                }
            }
        }
        return null;
    }

    /** Whether the user is among the notice's readers who have confirmed it. */
    private static boolean read(JsonObject n, Request req) {
        if (n.has("read_user")) {
            for (JsonElement e : n.getAsJsonArray("read_user")) {
                if (text(e.getAsJsonObject(), "user_id").equals(text(req.user, "user_id"))) {
                    return true;
                }
            }
        }
        return false;
    }

    private static JsonObject noticeView(Request req, JsonObject n) {
        JsonObject o = n.deepCopy();
        int count = n.has("unread_user") ? n.getAsJsonArray("unread_user").size() : 0;
        o.addProperty("unread_num", String.valueOf(count));
        o.addProperty("is_confirm", unread(n, req) == null ? "1" : "0");
        return o;
    }

    // ---- files

    /** Saves each image part named in the object's imgs and returns imgs with their http paths. */
    private static String storeImages(Request req, JsonObject o) throws Exception {
        JsonArray out = new JsonArray();
        if (!text(o, "imgs").isEmpty()) {
            for (JsonElement e : JsonParser.parseString(text(o, "imgs")).getAsJsonArray()) {
                Request.Part part = req.file(text(e.getAsJsonObject(), "img_name"));
                if (part != null) {
                    out.add(Reply.GSON.toJsonTree(FileRoutes.uploaded(req, req.state.saveFile(KEY, part))));
                }
            }
        }
        return out.toString();
    }

    /** Stores the voice part named in voice_name and sets voice_path to its http path. */
    private static void storeVoice(Request req, JsonObject o, String prefix) throws Exception {
        Request.Part part = req.file(text(o, prefix + "voice_name"));
        if (part != null) {
            o.addProperty(prefix + "voice_path", req.url(req.state.saveFile(KEY, part)));
        }
    }

    // ---- tables and seed

    /** A table the server keeps, starting from the seed's list of that name. */
    private static List<JsonObject> table(Request req, String seedKey) {
        synchronized (req.state) {
            List<JsonObject> t = req.state.table(KEY + "_" + seedKey);
            if (t.isEmpty() && req.state.seed.getAsJsonObject(KEY).has(seedKey)) {
                t.addAll(seed(req, seedKey));
            }
            return t;
        }
    }

    private static List<JsonObject> records(Request req) {
        return table(req, "records");
    }

    private static List<JsonObject> tasks(Request req) {
        return table(req, "tasks");
    }

    private static List<JsonObject> seed(Request req, String key) {
        List<JsonObject> list = new ArrayList<>();
        JsonArray items = req.state.seed.getAsJsonObject(KEY).getAsJsonArray(key);
        if (items != null) {
            for (JsonElement e : items) {
                list.add(e.getAsJsonObject().deepCopy());
            }
        }
        return list;
    }

    /** The units of the 养护 tree, copies of those MaintainRoutes keeps (one tree for 日常养护 and 建设管理). */
    private static List<JsonObject> units(Request req) {
        List<JsonObject> list = new ArrayList<>();
        for (JsonObject u : MaintainRoutes.table(req.state, "units")) {
            list.add(u.deepCopy());
        }
        return list;
    }

    /** The user's 养护 unit, or for an account without one the first unit of its area or the nearest above it. */
    private static JsonObject unitOf(Request req) {
        JsonObject unit = byId(units(req), text(req.user, "yh_jbdw_id"));
        for (JsonObject area = req.state.areaInfo(text(req.user, "area_id")); unit == null && area != null;
                area = req.state.areaInfo(text(area, "parent_id"))) {
            List<JsonObject> here = matching(units(req), "area_id", text(area, "area_id"));
            unit = here.isEmpty() ? null : here.get(0);
        }
        return unit == null ? new JsonObject() : unit;
    }

    private static JsonObject named(String id, String name) {
        JsonObject o = new JsonObject();
        o.addProperty("id", id);
        o.addProperty("name", name);
        return o;
    }

    /** A name in the problem-type dictionary (BH_TYPE_LIST and BH_NAME_LIST, the one 安全隐患 serves). */
    private static String dictionary(Request req, String key, String id) {
        for (JsonElement e : req.state.seed.getAsJsonObject("maintain_safe").getAsJsonArray(key)) {
            if (text(e.getAsJsonObject(), "id").equals(id)) {
                return text(e.getAsJsonObject(), "name");
            }
        }
        return "";
    }

    private static List<JsonObject> mine(Request req, List<JsonObject> all) {
        return matching(all, "user_id", text(req.user, "user_id"));
    }

    private static List<JsonObject> matching(List<JsonObject> list, String field, String value) {
        List<JsonObject> out = new ArrayList<>();
        synchronized (list) {
            for (JsonObject o : list) {
                if (text(o, field).equals(value)) {
                    out.add(o);
                }
            }
        }
        return out;
    }

    private static List<JsonObject> newestFirst(List<JsonObject> list) {
        list.sort(Comparator.comparingLong((JsonObject o) -> Long.parseLong(text(o, "id"))).reversed());
        return list;
    }

    /** Epoch seconds, as the app sends its times. */
    private static String now() {
        return String.valueOf(System.currentTimeMillis() / 1000);
    }
}
