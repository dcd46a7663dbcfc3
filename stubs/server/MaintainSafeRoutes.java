// Stand-in for the app's backend (stubs/server): 安全隐患 — structures on a route, hazard types and names, units, hazard and supervision uploads, records, tasks, notices, address book.
package server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.google.gson.JsonPrimitive;

import java.io.File;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.Date;
import java.util.List;

import static server.Routes.byId;
import static server.Routes.text;

public class MaintainSafeRoutes implements Routes {

    @Override
    public void register(StubServer server) {
        // the records, tasks and notices start from the seed's lists of those names
        for (String key : new String[]{"records", "tasks", "notices"}) {
            for (JsonElement e : server.state().seed.getAsJsonObject("maintain_safe").getAsJsonArray(key)) {
                server.state().table("safe_" + key).add(e.getAsJsonObject().deepCopy());
            }
        }

        // AREA_LIST (the towns of the user's county), LX_TOWN_LIST, LD_LIST, LD_DETAIL (the one road network, RoadRoutes) are served by AnytimeRoutes

        // QLSDDK_LIST: bridges (type 2), tunnels (3) or ferries (4) on route lxbm of the road network
        server.route("api/common/qlsddk_list", req -> Reply.page(RoadRoutes.structuresOnRoute(req.state, req.param("lxbm"), req.param("type")),
                req.intParam("page", 1), req.intParam("size", 10)));

        // BH_TYPE_LIST: the hazard types of a record category (FixedSortCode: ljlmbh, qlbh, sdbh, dkbh, rcyh, afss, lh)
        server.route("api/common/bh_type_list", req -> Reply.ok(matching(seed(req, "bh_types"), "category", req.param("FixedSortCode"))));

        // BH_NAME_LIST: the hazard names of a type (id)
        server.route("api/common/bh_name_list", req -> Reply.ok(matching(seed(req, "bh_names"), "type", req.param("id"))));

        // REPORT_JBDW_LIST: units to report to (type 1) or to hand the work to (type 2)
        server.route("api/common/report_jbdw_list", req -> {
            JsonArray units = req.state.seed.getAsJsonObject("maintain_safe").getAsJsonObject("units").getAsJsonArray(req.param("type"));
            return Reply.ok(units == null ? new JsonArray() : units);
        });

        // MAIL_LIST: the address book, one group per unit
        server.route("api/common/mail_list", req -> Reply.ok(seed(req, "mail")));

        // RECORD_SEND (report: status 1) and RECORD_ACCEPT_SEND (handled at once: status 3): multipart str_json + files
        server.route("api/record/record_send", req -> Reply.ok(saveRecord(req, "1")));
        server.route("api/record/record_accept_send", req -> Reply.ok(saveRecord(req, "3")));

        // DUCHA_RECORD_SEND: a supervision record, multipart str_json + photos
        server.route("api/record/ducha_send", req -> {
            JsonObject d = JsonParser.parseString(req.param("str_json")).getAsJsonObject();
            d.addProperty("id", Long.parseLong(req.state.newId()));
            d.addProperty("imgs", storeImages(req, d, "imgs", "ducha"));
            req.state.table("safe_ducha").add(d);
            return Reply.ok(d);
        });

        // UPLOAD_RECORD_LIST: the user's uploaded records, newest first: one list on the backend, so the
        // hazard records and the 随手拍 reports (AnytimeRoutes' table) alike; type 2 the assessment records (AssessRoutes')
        server.route("api/record/upload_list", req -> {
            if ("2".equals(req.param("type"))) {
                return AssessRoutes.uploadList(req);
            }
            List<JsonObject> mine = new ArrayList<>();
            List<JsonObject> reports = req.state.table(AnytimeRoutes.TABLE);
            synchronized (reports) {
                mine.addAll(reports);
            }
            mine.addAll(records(req));
            mine.removeIf(r -> !text(r, "user_id").equals(text(req.user, "user_id")));
            mine.sort(Comparator.comparingLong((JsonObject r) -> r.get("id").getAsLong()).reversed());
            return Reply.page(mine, req.intParam("page", 1), req.intParam("size", 10));
        });

        // RECEIVE_RECORD_LIST: records handed to the user's safety unit
        server.route("api/record/receive_list", req -> {
            List<JsonObject> received = new ArrayList<>();
            for (JsonObject r : records(req)) {
                if (text(r, "jbdw_id").equals(text(req.user, "yh_safe_id"))) {
                    received.add(0, r);
                }
            }
            return Reply.page(received, req.intParam("page", 1), req.intParam("size", 10));
        });

        // RECORD_DETAIL is served by AnytimeRoutes, which finds the hazard records by record(req, id)

        // TASK_LIST: tasks handed to the user's safety unit or handed on by the user; handleType 1 open,
        // 2 finished (status 6). Status: 1 new, 2 handed on, 3 in hand, 4 refused, 5 fed back,
        // 6 closed, 7 returned to the unit, 8 audit refused
        server.route("api/task/list", req -> {
            List<JsonObject> list = new ArrayList<>();
            for (JsonObject t : tasks(req)) {
                boolean mine = text(t, "jbdw_id").equals(text(req.user, "yh_safe_id")) || text(t, "user_id").equals(text(req.user, "user_id"));
                if (mine && "6".equals(text(t, "status")) == "2".equals(req.param("handleType"))) {
                    list.add(taskView(req, t));
                }
            }
            return Reply.page(list, req.intParam("page", 1), req.intParam("size", 10));
        });

        // TASK_DETAIL, the task actions and progress, RECORD_ACCEPT, RECORD_ASSIGNED, NOTICE_DETAIL and NOTICE_CONFIRM:
        // ConstructRoutes serves these paths, 建设管理 sending to them too, and hands the ids it doesn't hold to the answers below

        // NOTICE_LIST: the notices to the user's safety unit (their receivers) or sent by the user, each read or not by the user
        server.route("api/notice/list", req -> {
            List<JsonObject> list = new ArrayList<>();
            for (JsonObject n : notices(req)) {
                if (receives(n, req.user, "yh_safe_id") || text(n, "user_id").equals(text(req.user, "user_id"))) {
                    list.add(noticeView(req, n));
                }
            }
            return Reply.page(list, req.intParam("page", 1), req.intParam("size", 10));
        });
        // a notice's attachment: seed notices/<file_path>
        server.prefix("notice_files/", req -> {
            File root = new File(req.state.seedDir, "notices").getCanonicalFile();
            File file = new File(root, req.rest).getCanonicalFile();
            return file.getPath().startsWith(root.getPath()) && file.isFile() ? Reply.file(file, file.getName()) : Reply.downloadError(-3);
        });
    }

    // ---- its answers on the paths ConstructRoutes serves, for the ids that are 安全隐患's

    /** TASK_DETAIL: one task with its record. */
    static final Routes.Handler TASK_DETAIL = req -> {
        JsonObject t = byId(tasks(req), req.param("id"));
        return t == null ? Reply.fail("任务不存在") : Reply.ok(taskView(req, t));
    };

    /** TASK_ACCEPT (3 in hand), TASK_DONE (6 closed), TASK_RETURN (7 back to the unit), TASK_REMIND (reminded). */
    static final Routes.Handler TASK_ACCEPT = req -> setTask(req, "status", "3");
    static final Routes.Handler TASK_DONE = req -> setTask(req, "status", "6");
    static final Routes.Handler TASK_RETURN = req -> setTask(req, "status", "7");
    static final Routes.Handler TASK_REMIND = req -> setTask(req, "remind_time", now());

    /**
     * TASK_FEEDBACK (5: done_content, done_imgs, done voice), TASK_REFUSE (4: refuse_reason, refuse voice),
     * TASK_AUDIT_REFUSE (8: done_refuse_reason, its voice): multipart str_json (the task) + files.
     */
    static final Routes.Handler TASK_FEEDBACK = req -> updateTask(req, "5", "done");
    static final Routes.Handler TASK_REFUSE = req -> updateTask(req, "4", "refuse");
    static final Routes.Handler TASK_AUDIT_REFUSE = req -> updateTask(req, "8", "done_refuse");

    /** TASK_JINDU_ADD: a progress report (jbjl_id, rate, content, imgs, voice), multipart. */
    static final Routes.Handler TASK_JINDU_ADD = req -> {
        JsonObject j = JsonParser.parseString(req.param("str_json")).getAsJsonObject();
        if (byId(tasks(req), text(j, "jbjl_id")) == null) {
            return Reply.fail("任务不存在");
        }
        j.addProperty("id", Long.parseLong(req.state.newId()));
        j.addProperty("imgs", storeImages(req, j, "imgs", "safe_jindu"));
        storeVoice(req, j, "");
        j.addProperty("create_time", now());
        req.state.table("safe_jindu").add(j);
        return Reply.ok(j);
    };

    /** TASK_JINDU_LIST: a task's progress reports. */
    static final Routes.Handler TASK_JINDU_LIST = req -> {
        List<JsonObject> list = new ArrayList<>();
        for (JsonObject j : req.state.table("safe_jindu")) {
            if (text(j, "jbjl_id").equals(req.param("jbjl_id"))) {
                list.add(0, j);
            }
        }
        return Reply.ok(list);
    };

    /**
     * RECORD_ACCEPT (a unit takes the task: 3 in hand) and RECORD_ASSIGNED (the task is handed on: 2, and the
     * chosen unit gets a new task on the same record): str_json is the task with jbdw_id, jb_time, done_time and remark.
     */
    static final Routes.Handler RECORD_ACCEPT = req -> {
        JsonObject sent = JsonParser.parseString(req.param("str_json")).getAsJsonObject();
        JsonObject t = byId(tasks(req), text(sent, "id"));
        if (t == null) {
            return Reply.fail("任务不存在");
        }
        assign(req, t, sent);
        t.addProperty("status", "3");
        return Reply.ok("操作成功", null);
    };
    static final Routes.Handler RECORD_ASSIGNED = req -> {
        JsonObject sent = JsonParser.parseString(req.param("str_json")).getAsJsonObject();
        JsonObject t = byId(tasks(req), text(sent, "id"));
        if (t == null) {
            return Reply.fail("任务不存在");
        }
        t.addProperty("status", "2");
        JsonObject handed = new JsonObject();
        handed.addProperty("id", Long.parseLong(req.state.newId()));
        handed.addProperty("jbbh", "RW" + handed.get("id").getAsString());
        handed.addProperty("wt_id", text(t, "wt_id"));
        handed.addProperty("user_id", text(req.user, "user_id"));
        handed.addProperty("status", "1");
        handed.addProperty("create_time", now());
        assign(req, handed, sent);
        tasks(req).add(handed);
        return Reply.ok("操作成功", null);
    };

    /** NOTICE_DETAIL: one notice as the user reads it, with its attachment's address. */
    static final Routes.Handler NOTICE_DETAIL = req -> {
        JsonObject n = byId(notices(req), req.param("id"));
        if (n == null) {
            return Reply.fail("通知不存在");
        }
        JsonObject view = noticeView(req, n);
        if (!text(n, "file_path").isEmpty()) {
            view.addProperty("file_path", req.url("notice_files/" + text(n, "file_path")));
        }
        return Reply.ok(view);
    };

    /** NOTICE_CONFIRM: read by the user, one of its readers (read_by). */
    static final Routes.Handler NOTICE_CONFIRM = req -> {
        return confirm(req, byId(notices(req), req.param("notice_id")), "yh_safe_id");
    };

    /** A notice confirmed by the user, counted when the user's unit (unitField of the user) receives it. */
    static Reply confirm(Request req, JsonObject n, String unitField) {
        if (n == null) {
            return Reply.fail("通知不存在");
        }
        synchronized (req.state) {
            if (!n.has("read_by")) {
                n.add("read_by", new JsonArray());
            }
            if (receives(n, req.user, unitField) && !n.getAsJsonArray("read_by").contains(req.user.get("user_id"))) {
                n.getAsJsonArray("read_by").add(req.user.get("user_id"));
            }
        }
        return Reply.ok("已确认", null);
    }

    /** RECORD_DETAIL: one hazard record, or null (AnytimeRoutes serves the path). */
    static JsonObject record(Request req, String id) {
        return byId(records(req), id);
    }

    /** Whether the user's unit (unitField of the user) is among the notice's receivers (unit ids). */
    static boolean receives(JsonObject n, JsonObject user, String unitField) {
        return n.has("receivers") && n.getAsJsonArray("receivers").contains(new JsonPrimitive(text(user, unitField)));
    }

    /** The notice as the user reads it: read or not (is_confirm), and who of its receiving units' people has not read it. */
    private static JsonObject noticeView(Request req, JsonObject n) {
        JsonObject view = n.deepCopy();
        JsonArray read = n.has("read_by") ? n.getAsJsonArray("read_by") : new JsonArray();
        JsonArray unread = new JsonArray();
        for (JsonElement e : req.state.seed.getAsJsonArray("users")) {
            JsonObject u = e.getAsJsonObject();
            if (!State.cancelled(u) && receives(n, u, "yh_safe_id") && !read.contains(u.get("user_id"))) {
                JsonObject person = new JsonObject();
                person.add("user_id", u.get("user_id"));
                person.add("user_name", u.get("user_name"));
                JsonObject who = new JsonObject();
                who.add("user_id", u.get("user_id"));
                who.addProperty("is_confirm", "0");
                who.add("user", person);
                who.add("yhjbdw", u.get("aqjbdw"));
                unread.add(who);
            }
        }
        view.add("unread_user", unread);
        view.addProperty("unread_num", String.valueOf(unread.size()));
        view.addProperty("is_confirm", receives(n, req.user, "yh_safe_id") && !read.contains(req.user.get("user_id")) ? "0" : "1");
        return view;
    }

    /** Stores the uploaded record with the given status; its images and voice come back as http paths. */
    private static JsonObject saveRecord(Request req, String status) throws Exception {
        JsonObject r = JsonParser.parseString(req.param("str_json")).getAsJsonObject();
        r.remove("id");
        r.addProperty("id", Long.parseLong(req.state.newId()));
        r.addProperty("wtbh", "AQ" + r.get("id").getAsString());
        r.addProperty("status", status);
        r.addProperty("imgs", storeImages(req, r, "imgs", "safe"));
        storeVoice(req, r, "");
        r.add("bhlx", named(text(r, "bh_type"), text(r, "bh_type_str")));
        r.add("bhmc", named(text(r, "bh_name"), text(r, "bh_name_str")));
        r.add("xz", req.state.areaInfo(text(r, "xz_id")));
        r.add("jiebandw", named(text(r, "jbdw_id"), text(r, "jbdw_name")));
        synchronized (req.state) {
            records(req).add(r);
        }
        return r;
    }

    /** Saves each image part named in the record's image list (field) and returns the list with their http paths. */
    private static String storeImages(Request req, JsonObject record, String field, String folder) throws Exception {
        JsonArray out = new JsonArray();
        if (!text(record, field).isEmpty()) {
            for (JsonElement e : JsonParser.parseString(text(record, field)).getAsJsonArray()) {
                Request.Part part = req.file(text(e.getAsJsonObject(), "img_name"));
                if (part != null) {
                    out.add(Reply.GSON.toJsonTree(FileRoutes.uploaded(req, req.state.saveFile(folder, part))));
                }
            }
        }
        return out.toString();
    }

    /** Stores the task's new state from the sent task: its status, the text and the files of the step (prefix done, refuse or done_refuse). */
    private static Reply updateTask(Request req, String status, String step) throws Exception {
        JsonObject sent = JsonParser.parseString(req.param("str_json")).getAsJsonObject();
        JsonObject t = byId(tasks(req), text(sent, "id"));
        if (t == null) {
            return Reply.fail("任务不存在");
        }
        String reason = step.equals("done") ? "done_content" : step + "_reason";
        t.addProperty(reason, text(sent, reason));
        if (step.equals("done")) {
            t.addProperty("done_imgs", storeImages(req, sent, "done_imgs", "safe_task"));
        }
        storeVoice(req, sent, step + "_");
        t.addProperty(step + "_voice_path", text(sent, step + "_voice_path"));
        t.addProperty(step + "_voice_length", text(sent, step + "_voice_length"));
        t.addProperty("status", status);
        t.addProperty("update_time", now());
        return Reply.ok("操作成功", null);
    }

    /** The unit, dates and remark the assigning screen sent. */
    private static void assign(Request req, JsonObject task, JsonObject sent) {
        task.addProperty("jbdw_id", text(sent, "jbdw_id"));
        for (JsonElement e : req.state.seed.getAsJsonObject("maintain_safe").getAsJsonObject("units").getAsJsonArray("2")) {
            if (text(e.getAsJsonObject(), "id").equals(text(sent, "jbdw_id"))) {
                task.add("jbdw", e.getAsJsonObject().deepCopy());
            }
        }
        for (String f : new String[]{"jb_time", "done_time", "remark"}) {
            task.addProperty(f, text(sent, f));
        }
    }

    /** Saves the voice part named by the record's (prefix)voice_name; its (prefix)voice_path becomes its http path. */
    private static void storeVoice(Request req, JsonObject record, String prefix) throws Exception {
        Request.Part voice = req.file(text(record, prefix + "voice_name"));
        if (voice != null) {
            record.addProperty(prefix + "voice_path", req.url(req.state.saveFile("safe", voice)));
        }
    }

    private static JsonObject taskView(Request req, JsonObject t) {
        JsonObject o = t.deepCopy();
        JsonObject record = byId(records(req), text(t, "wt_id"));
        if (record != null) {
            o.add("wtjl", record);
        }
        return o;
    }

    private static Reply setTask(Request req, String field, String value) {
        JsonObject t = byId(tasks(req), req.param("id"));
        if (t == null) {
            return Reply.fail("任务不存在");
        }
        t.addProperty(field, value);
        return Reply.ok("操作成功", null);
    }

    private static List<JsonObject> records(Request req) {
        return req.state.table("safe_records");
    }

    private static List<JsonObject> tasks(Request req) {
        return req.state.table("safe_tasks");
    }

    private static List<JsonObject> notices(Request req) {
        return req.state.table("safe_notices");
    }

    private static List<JsonObject> seed(Request req, String key) {
        List<JsonObject> list = new ArrayList<>();
        for (JsonElement e : req.state.seed.getAsJsonObject("maintain_safe").getAsJsonArray(key)) {
            list.add(e.getAsJsonObject().deepCopy());
        }
        return list;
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

    private static String now() {
        return new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new Date());
    }
}
