// Stand-in for the app's backend (stubs/server): 统计 — daily-maintenance statistics computed from the patrols, problems and logins the server holds.
package server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.time.DayOfWeek;
import java.time.Instant;
import java.time.LocalDate;
import java.time.LocalDateTime;
import java.time.ZoneId;
import java.time.format.DateTimeFormatter;
import java.util.ArrayList;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Set;
import java.util.function.Predicate;

import static server.Routes.text;

/**
 * Tables (the road network's routes, and seed.json "statistical" with days_ago counted back from the server's start):
 * stat_routes {lxbm, lxmc, area_id, grade X/Y/C, length km} (RoadRoutes.summaries), stat_patrols {lxbm, area_id, time, km},
 * stat_problems {lxbm, area_id, time, disease, done_time (absent while pending)},
 * stat_logins {user_id, area_id, time, seconds}. Beside those rows each table reads, in the same shape, what 日常养护
 * (MaintainRoutes) holds: its patrols, its problem records and its login_log (see rows).
 * Area ids nest by prefix (county 450110 → town 450110100 → village 450110100201); a record belongs to
 * every area whose id starts its own. An area's "本级" part is what is recorded on the area itself.
 * A month's score (100) = 月巡查频率 40 × patrolled routes / routes + 月巡查覆盖率 40 × covered km / km
 * + 周巡查情况 20 × weeks (days 1-7, 8-14, 15-21, 22-end) with a patrol / 4.
 */
public class StatisticalRoutes implements Routes {

    static final DateTimeFormatter TIME = DateTimeFormatter.ofPattern("yyyy-MM-dd HH:mm:ss");
    static final String[] GRADES = {"", "X", "Y", "C"};
    static final String[] GRADE_KEYS = {"z", "x", "y", "c"};

    @Override
    public void register(StubServer server) {
        seed(server.state());

        // CITY_COUNTY_LIST_URL: token, area_id → data[] the areas one level down
        server.route("api/common/city_county_list", req -> Reply.ok(children(req.state, userArea(req), false)));

        // CITY_COUNTY_WITH_TOWN_LIST_URL: token, area_id → the same, each followed by its own areas
        server.route("api/common/city_county_with_town_list", req -> Reply.ok(children(req.state, userArea(req), true)));

        // URL_RANK: collection_time (epoch s of the month), area_id → data[] the areas beside the county
        // (a city or province ranks its own), by score, pre = change since the month before
        server.route("api/stat/rank", req -> {
            JsonObject area = req.state.area(userArea(req));
            if (area == null) {
                return Reply.fail("地区不存在");
            }
            int level = Integer.parseInt(area.get("area_level").getAsString());
            JsonObject scope = level >= 3 ? req.state.area(area.get("parent_id").getAsString()) : area;
            LocalDate month = month(req.param("collection_time"));
            List<JsonObject> rows = new ArrayList<>();
            for (JsonElement e : scope.getAsJsonArray("child")) {
                JsonObject a = e.getAsJsonObject();
                String id = a.get("area_id").getAsString();
                double score = score(req.state, id, false, month).get("zdf").getAsDouble();
                double before = score(req.state, id, false, month.minusMonths(1)).get("zdf").getAsDouble();
                JsonObject row = new JsonObject();
                row.addProperty("areaName", a.get("area_name").getAsString());
                row.addProperty("areaId", id);
                row.addProperty("areaLevel", a.get("area_level").getAsString());
                row.addProperty("zdf", one(score));
                row.addProperty("pre", one(score - before));
                rows.add(row);
            }
            rows.sort((a, b) -> Double.compare(b.get("zdf").getAsDouble(), a.get("zdf").getAsDouble()));
            return Reply.ok(rows);
        });

        // PATROL_SCORE_URL: collection_time, area_id → data[0] the area's score and its place among its siblings
        server.route("api/stat/patrol_score", req -> {
            String id = userArea(req);
            JsonObject area = req.state.area(id);
            if (area == null) {
                return Reply.fail("地区不存在");
            }
            LocalDate month = month(req.param("collection_time"));
            JsonObject s = score(req.state, id, false, month);
            int place = 1;
            JsonObject parent = req.state.area(area.get("parent_id").getAsString());
            if (parent != null) {
                for (JsonElement e : parent.getAsJsonArray("child")) {
                    String other = e.getAsJsonObject().get("area_id").getAsString();
                    if (score(req.state, other, false, month).get("zdf").getAsDouble() > s.get("zdf").getAsDouble()) {
                        place++;
                    }
                }
            }
            s.addProperty("areaId", id);
            s.addProperty("areaName", area.get("area_name").getAsString());
            s.addProperty("areaLevel", area.get("area_level").getAsString());
            s.addProperty("scqxpm", String.valueOf(place));
            JsonArray data = new JsonArray();
            data.add(s);
            return Reply.ok(data);
        });

        // PATROL_DETAILS_URL: collection_time, area_id → data[] 县本级 and each area one level down
        server.route("api/stat/patrol_details", req -> {
            LocalDate month = month(req.param("collection_time"));
            List<JsonObject> rows = new ArrayList<>();
            for (Map.Entry<String, String[]> part : parts(req.state, userArea(req)).entrySet()) {
                boolean direct = "1".equals(part.getValue()[1]);
                JsonObject s = score(req.state, part.getKey(), direct, month);
                s.addProperty("areaId", part.getKey());
                s.addProperty("areaName", part.getValue()[0]);
                rows.add(s);
            }
            return Reply.ok(rows);
        });

        // UNFINISHED_PATROL_URL: page, size, collection_time, area_id, type ("1" = the area's own routes)
        // → the routes with no patrol in the month
        server.route("api/stat/unfinished_patrol", req -> {
            LocalDate month = month(req.param("collection_time"));
            String id = userArea(req);
            boolean direct = "1".equals(req.param("type"));
            Set<String> patrolled = new HashSet<>();
            for (JsonObject p : records(req.state, "stat_patrols", id, direct, inMonth(month))) {
                patrolled.add(p.get("lxbm").getAsString());
            }
            List<JsonObject> list = new ArrayList<>();
            for (JsonObject r : records(req.state, "stat_routes", id, direct, r -> true)) {
                if (!patrolled.contains(r.get("lxbm").getAsString())) {
                    JsonObject o = new JsonObject();
                    o.addProperty("lxbm", r.get("lxbm").getAsString());
                    o.addProperty("lxmc", r.get("lxmc").getAsString());
                    list.add(o);
                }
            }
            return Reply.page(list, req.intParam("page", 1), req.intParam("size", 20));
        });

        // URL_FREQUENCY_DATA: type → data{month, week} the user's area's patrols this month and this week
        server.route("api/stat/frequency", req -> {
            String id = req.user.get("area_id").getAsString();
            LocalDate today = LocalDate.now();
            LocalDate monday = today.with(DayOfWeek.MONDAY);
            JsonObject data = new JsonObject();
            data.addProperty("month", records(req.state, "stat_patrols", id, false, inMonth(today.withDayOfMonth(1))).size());
            data.addProperty("week", records(req.state, "stat_patrols", id, false,
                    r -> !day(r).isBefore(monday) && day(r).isBefore(monday.plusDays(7))).size());
            return Reply.ok(data);
        });

        // URL_FREQUENCY_LIST: type (1 the user's area, 2 its own part, 3 the area_id), area_id
        // → data{wt[], xc[]} problems and patrols of the last twelve months, {month: "1".."12", count}
        server.route("api/stat/frequency_list", req -> {
            String type = req.param("type");
            String id = "3".equals(type) ? req.param("area_id") : req.user.get("area_id").getAsString();
            boolean direct = "2".equals(type);
            JsonArray wt = new JsonArray();
            JsonArray xc = new JsonArray();
            LocalDate first = LocalDate.now().withDayOfMonth(1).minusMonths(11);
            for (int i = 0; i < 12; i++) {
                LocalDate month = first.plusMonths(i);
                wt.add(count(month, records(req.state, "stat_problems", id, direct, inMonth(month)).size()));
                xc.add(count(month, records(req.state, "stat_patrols", id, direct, inMonth(month)).size()));
            }
            JsonObject data = new JsonObject();
            data.add("wt", wt);
            data.add("xc", xc);
            return Reply.ok(data);
        });

        // DISEASE_RATIO_URL: area_id → data[]{name, bfb, count} the area's problems by disease, most first
        server.route("api/stat/disease_ratio", req -> {
            List<JsonObject> problems = records(req.state, "stat_problems", userArea(req), false, r -> true);
            Map<String, Integer> counts = new LinkedHashMap<>();
            for (JsonObject p : problems) {
                counts.merge(p.get("disease").getAsString(), 1, Integer::sum);
            }
            List<JsonObject> rows = new ArrayList<>();
            for (Map.Entry<String, Integer> e : counts.entrySet()) {
                JsonObject row = new JsonObject();
                row.addProperty("name", e.getKey());
                row.addProperty("bfb", percent(e.getValue(), problems.size()));
                row.addProperty("count", String.valueOf(e.getValue()));
                rows.add(row);
            }
            rows.sort((a, b) -> Integer.compare(b.get("count").getAsInt(), a.get("count").getAsInt()));
            return Reply.ok(rows);
        });

        // URL_QUESTION_NUMBER → data{yi resolved, dai pending, jjl resolved share} of the user's area
        server.route("api/stat/question_number", req -> {
            List<JsonObject> problems = records(req.state, "stat_problems", req.user.get("area_id").getAsString(), false, r -> true);
            int done = 0;
            for (JsonObject p : problems) {
                done += p.has("done_time") ? 1 : 0;
            }
            JsonObject data = new JsonObject();
            data.addProperty("yi", done);
            data.addProperty("dai", problems.size() - done);
            data.addProperty("jjl", percent(done, problems.size()));
            return Reply.ok(data);
        });

        // URL_QUESTION_LIST: page, size, time, area_id (else the user's) → data{list[]} per part of the area:
        // mSum problems, mCount resolved, mCzl resolved share, mTime mean hours to resolve
        server.route("api/stat/question_list", req -> {
            List<JsonObject> rows = new ArrayList<>();
            for (Map.Entry<String, String[]> part : parts(req.state, userArea(req)).entrySet()) {
                List<JsonObject> problems = records(req.state, "stat_problems", part.getKey(), "1".equals(part.getValue()[1]), r -> true);
                int done = 0;
                double hours = 0;
                for (JsonObject p : problems) {
                    if (p.has("done_time")) {
                        done++;
                        hours += java.time.Duration.between(LocalDateTime.parse(p.get("time").getAsString(), TIME),
                                LocalDateTime.parse(p.get("done_time").getAsString(), TIME)).toMinutes() / 60.0;
                    }
                }
                JsonObject row = new JsonObject();
                row.addProperty("area_name", part.getValue()[0]);
                row.addProperty("mSum", String.valueOf(problems.size()));
                row.addProperty("mCount", String.valueOf(done));
                row.addProperty("mCzl", percent(done, problems.size()));
                row.addProperty("mTime", done == 0 ? "0" : one(hours / done));
                rows.add(row);
            }
            return Reply.page(rows, req.intParam("page", 1), req.intParam("size", 9999));
        });

        // COVERAGE_URL → data "xx.x%" the user's area's covered share of its route km this month
        server.route("api/stat/coverage", req -> Reply.ok(coverage(req.state, req.user.get("area_id").getAsString(),
                false, LocalDate.now().withDayOfMonth(1), "").get("fgl").getAsString()));

        // COVERAGE_LIST_URL: monthTime (epoch s), page, size → data{list[]} per part of the user's area:
        // {z,x,y,c}Fgl covered share and {z,x,y,c}Sum covered km, all routes and 县道 / 乡道 / 村道
        server.route("api/stat/coverage_list", req -> {
            LocalDate month = month(req.param("monthTime"));
            List<JsonObject> rows = new ArrayList<>();
            for (Map.Entry<String, String[]> part : parts(req.state, req.user.get("area_id").getAsString()).entrySet()) {
                JsonObject row = new JsonObject();
                row.addProperty("area_name", part.getValue()[0]);
                for (int g = 0; g < GRADES.length; g++) {
                    JsonObject c = coverage(req.state, part.getKey(), "1".equals(part.getValue()[1]), month, GRADES[g]);
                    row.addProperty(GRADE_KEYS[g] + "Fgl", c.get("fgl").getAsString());
                    row.addProperty(GRADE_KEYS[g] + "Sum", c.get("km").getAsDouble());
                }
                rows.add(row);
            }
            return Reply.page(rows, req.intParam("page", 1), req.intParam("size", 9999));
        });

        // USAGE_STATISTICS_URL: area_id → data{loginCount, loginTotalTime (s)} of the area's users this week
        server.route("api/stat/usage", req -> {
            List<JsonObject> logins = records(req.state, "stat_logins", userArea(req), false, thisWeek());
            long seconds = 0;
            for (JsonObject l : logins) {
                seconds += l.get("seconds").getAsLong();
            }
            JsonObject data = new JsonObject();
            data.addProperty("loginCount", String.valueOf(logins.size()));
            data.addProperty("loginTotalTime", String.valueOf(seconds));
            return Reply.ok(data);
        });

        // USAGE_TIME_LIST_URL: area_id → data{list[]{area_name, loign_total_time (s)}} per part, this week
        server.route("api/stat/usage_time_list", req -> {
            List<JsonObject> rows = new ArrayList<>();
            for (Map.Entry<String, String[]> part : parts(req.state, userArea(req)).entrySet()) {
                long seconds = 0;
                for (JsonObject l : records(req.state, "stat_logins", part.getKey(), "1".equals(part.getValue()[1]), thisWeek())) {
                    seconds += l.get("seconds").getAsLong();
                }
                JsonObject row = new JsonObject();
                row.addProperty("area_name", part.getValue()[0]);
                row.addProperty("loign_total_time", String.valueOf(seconds));
                rows.add(row);
            }
            return Reply.page(rows, 1, Math.max(rows.size(), 1));
        });
    }

    /** Fills the tables from the road network and the seed; a record's area is its route's (patrols, problems) or its user's (logins). */
    static void seed(State state) {
        JsonObject seed = state.seed.getAsJsonObject("statistical");
        if (seed == null) {
            return;
        }
        Map<String, String> routeArea = new LinkedHashMap<>();
        for (JsonObject r : RoadRoutes.summaries(state)) {
            routeArea.put(r.get("lxbm").getAsString(), r.get("area_id").getAsString());
            state.table("stat_routes").add(r);
        }
        LocalDateTime now = LocalDateTime.now().withNano(0);
        for (String kind : new String[]{"patrols", "problems", "logins"}) {
            for (JsonElement e : seed.getAsJsonArray(kind)) {
                JsonObject r = e.getAsJsonObject().deepCopy();
                LocalDateTime time = now.minusDays(r.remove("days_ago").getAsLong());
                r.addProperty("time", TIME.format(time));
                if (r.has("done_hours")) {
                    r.addProperty("done_time", TIME.format(time.plusHours(r.remove("done_hours").getAsLong())));
                }
                String area = r.has("lxbm") ? routeArea.get(r.get("lxbm").getAsString())
                        : state.user(r.get("user_id").getAsString()).get("area_id").getAsString();
                r.addProperty("area_id", area);
                state.table("stat_" + kind).add(r);
            }
        }
    }

    /** The area_id sent, else the user's. */
    static String userArea(Request req) {
        String id = req.param("area_id");
        return id.isEmpty() ? req.user.get("area_id").getAsString() : id;
    }

    /** The records of the area (direct: of the area itself, else of it and every area inside) that pass the test. */
    static List<JsonObject> records(State state, String table, String areaId, boolean direct, Predicate<JsonObject> test) {
        List<JsonObject> out = new ArrayList<>();
        synchronized (state) {
            for (JsonObject r : rows(state, table)) {
                String area = r.get("area_id").getAsString();
                if ((direct ? area.equals(areaId) : area.startsWith(areaId)) && test.test(r)) {
                    out.add(r);
                }
            }
        }
        return out;
    }

    /**
     * A table's rows: the seeded ones, then those read from what 日常养护 holds. A patrol belongs to its route's area (else
     * its account's) and counts the km of its trail; a problem record to its route's area (else its town), under its
     * disease name (else its problem type), done when closed (结办, status 10); an entry into the module (login_log)
     * lasts until the user's next row there (else until now).
     */
    public static List<JsonObject> rows(State state, String table) {
        synchronized (state) {
            List<JsonObject> out = new ArrayList<>(state.table(table));
            Map<String, String> routeArea = new LinkedHashMap<>();
            for (JsonObject r : state.table("stat_routes")) {
                routeArea.put(r.get("lxbm").getAsString(), r.get("area_id").getAsString());
            }
            if (table.equals("stat_patrols") || table.equals("stat_problems")) {
                boolean patrols = table.equals("stat_patrols");
                for (JsonObject m : MaintainRoutes.table(state, patrols ? "patrols" : "records")) {
                    if (!text(m, "collection_time").matches("\\d+")) {
                        continue;
                    }
                    JsonObject r = new JsonObject();
                    r.addProperty("lxbm", text(m, "lxbm"));
                    r.addProperty("area_id", routeArea.getOrDefault(text(m, "lxbm"),
                            patrols ? accountArea(state, text(m, "user_id")) : text(m, "xz_id")));
                    r.addProperty("time", TIME.format(Instant.ofEpochSecond(Long.parseLong(text(m, "collection_time")))
                            .atZone(ZoneId.systemDefault()).toLocalDateTime()));
                    if (patrols) {
                        r.addProperty("km", MaintainRoutes.length(text(m, "line")) / 1000);
                    } else {
                        r.addProperty("disease", text(m, "bh_name_str").isEmpty() ? text(m, "type_str") : text(m, "bh_name_str"));
                        if ("10".equals(text(m, "status"))) {
                            JsonArray ops = m.getAsJsonArray("ops");
                            r.addProperty("done_time", ops == null ? text(r, "time") : text(ops.get(ops.size() - 1).getAsJsonObject(), "update_time"));
                        }
                    }
                    out.add(r);
                }
            }
            List<JsonObject> log = table.equals("stat_logins") ? state.table("login_log") : new ArrayList<>();
            for (int i = 0; i < log.size(); i++) {
                JsonObject in = log.get(i);
                if (!"login".equals(text(in, "kind"))) {
                    continue;
                }
                LocalDateTime end = LocalDateTime.now();
                for (int j = i + 1; j < log.size(); j++) {
                    if (text(log.get(j), "user_id").equals(text(in, "user_id"))) {
                        end = LocalDateTime.parse(text(log.get(j), "time"), TIME);
                        break;
                    }
                }
                JsonObject r = new JsonObject();
                r.addProperty("user_id", text(in, "user_id"));
                r.addProperty("area_id", accountArea(state, text(in, "user_id")));
                r.addProperty("time", text(in, "time"));
                r.addProperty("seconds", java.time.Duration.between(LocalDateTime.parse(text(in, "time"), TIME), end).getSeconds());
                out.add(r);
            }
            return out;
        }
    }

    /** The area of a user, or of one of a phone's maintenance accounts (日常养护's company_areas); empty when unknown. */
    static String accountArea(State state, String userId) {
        JsonObject account = state.user(userId);
        for (JsonObject a : MaintainRoutes.table(state, "company_areas")) {
            account = account == null && text(a, "user_id").equals(userId) ? a : account;
        }
        return text(account, "area_id");
    }

    /** The parts an area's lists show: its own (县本级 for a county, 市本级 for a city), then each area one level down; id → {name, "1" own}. */
    static Map<String, String[]> parts(State state, String areaId) {
        Map<String, String[]> parts = new LinkedHashMap<>();
        JsonObject area = state.area(areaId);
        if (area == null) {
            return parts;
        }
        String level = area.get("area_level").getAsString();
        parts.put(areaId, new String[]{"3".equals(level) ? "县本级" : "2".equals(level) ? "市本级"
                : area.get("area_name").getAsString() + "本级", "1"});
        JsonArray child = area.getAsJsonArray("child");
        if (child != null) {
            for (JsonElement e : child) {
                JsonObject a = e.getAsJsonObject();
                parts.put(a.get("area_id").getAsString(), new String[]{a.get("area_name").getAsString(), "0"});
            }
        }
        return parts;
    }

    /** The areas one level down (with their own areas after each when towns are asked for). */
    static List<JsonObject> children(State state, String areaId, boolean towns) {
        List<JsonObject> out = new ArrayList<>();
        JsonObject area = state.area(areaId);
        if (area == null || area.getAsJsonArray("child") == null) {
            return out;
        }
        for (JsonElement e : area.getAsJsonArray("child")) {
            String id = e.getAsJsonObject().get("area_id").getAsString();
            JsonObject info = state.areaInfo(id);
            JsonArray child = e.getAsJsonObject().getAsJsonArray("child");
            info.addProperty("child", child == null ? 0 : child.size());
            out.add(info);
            if (towns) {
                out.addAll(children(state, id, false));
            }
        }
        return out;
    }

    /** The month score of an area: zdf, yxcpc, yxcfgl, zxcqk, xcSum patrols, wxccs unpatrolled routes, cfgl, yi..si weekly patrols. */
    static JsonObject score(State state, String areaId, boolean direct, LocalDate month) {
        List<JsonObject> routes = records(state, "stat_routes", areaId, direct, r -> true);
        List<JsonObject> patrols = records(state, "stat_patrols", areaId, direct, inMonth(month));
        Set<String> patrolled = new HashSet<>();
        int[] weeks = new int[4];
        for (JsonObject p : patrols) {
            patrolled.add(p.get("lxbm").getAsString());
            weeks[Math.min(3, (day(p).getDayOfMonth() - 1) / 7)]++;
        }
        int weeksPatrolled = 0;
        for (int w : weeks) {
            weeksPatrolled += w > 0 ? 1 : 0;
        }
        JsonObject c = coverage(state, areaId, direct, month, "");
        double frequency = routes.isEmpty() ? 0 : 40.0 * patrolled.size() / routes.size();
        double covered = 40.0 * c.get("share").getAsDouble();
        double weekly = routes.isEmpty() ? 0 : 20.0 * weeksPatrolled / 4;
        JsonObject s = new JsonObject();
        s.addProperty("zdf", one(frequency + covered + weekly));
        s.addProperty("yxcpc", one(frequency));
        s.addProperty("yxcfgl", one(covered));
        s.addProperty("zxcqk", one(weekly));
        s.addProperty("xcSum", String.valueOf(patrols.size()));
        s.addProperty("wxccs", String.valueOf(routes.size() - patrolled.size()));
        s.addProperty("cfgl", c.get("fgl").getAsString());
        String[] names = {"yi", "er", "san", "si"};
        for (int i = 0; i < 4; i++) {
            s.addProperty(names[i], String.valueOf(weeks[i]));
        }
        return s;
    }

    /** Covered km (each route's patrolled km in the month, up to its length) over route km, of one grade or all: {km, share, fgl}. */
    static JsonObject coverage(State state, String areaId, boolean direct, LocalDate month, String grade) {
        double length = 0;
        double km = 0;
        List<JsonObject> patrols = records(state, "stat_patrols", areaId, direct, inMonth(month));
        for (JsonObject r : records(state, "stat_routes", areaId, direct, r -> grade.isEmpty() || grade.equals(r.get("grade").getAsString()))) {
            double covered = 0;
            for (JsonObject p : patrols) {
                if (p.get("lxbm").getAsString().equals(r.get("lxbm").getAsString())) {
                    covered += p.get("km").getAsDouble();
                }
            }
            length += r.get("length").getAsDouble();
            km += Math.min(covered, r.get("length").getAsDouble());
        }
        JsonObject c = new JsonObject();
        c.addProperty("km", Math.round(km * 10) / 10.0);
        c.addProperty("share", length == 0 ? 0 : km / length);
        c.addProperty("fgl", length == 0 ? "0.0%" : one(100 * km / length) + "%");
        return c;
    }

    /** The first day of the month an epoch-seconds text falls in (this month when empty). */
    static LocalDate month(String epochSeconds) {
        LocalDate day = epochSeconds.isEmpty() ? LocalDate.now()
                : Instant.ofEpochSecond(Long.parseLong(epochSeconds.trim())).atZone(ZoneId.systemDefault()).toLocalDate();
        return day.withDayOfMonth(1);
    }

    static LocalDate day(JsonObject record) {
        return LocalDateTime.parse(record.get("time").getAsString(), TIME).toLocalDate();
    }

    static Predicate<JsonObject> inMonth(LocalDate first) {
        return r -> !day(r).isBefore(first) && day(r).isBefore(first.plusMonths(1));
    }

    static Predicate<JsonObject> thisWeek() {
        LocalDate monday = LocalDate.now().with(DayOfWeek.MONDAY);
        return r -> !day(r).isBefore(monday) && day(r).isBefore(monday.plusDays(7));
    }

    static JsonObject count(LocalDate month, int count) {
        JsonObject o = new JsonObject();
        o.addProperty("month", String.valueOf(month.getMonthValue()));
        o.addProperty("count", count);
        return o;
    }

    static String percent(int part, int whole) {
        return whole == 0 ? "0.0%" : one(100.0 * part / whole) + "%";
    }

    static String one(double value) {
        return String.format(Locale.ROOT, "%.1f", value);
    }
}
