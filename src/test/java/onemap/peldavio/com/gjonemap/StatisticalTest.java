/*
 * Tests the statistics screens against the server's in-memory state. Each test computes its
 * expected figures from the state tables through StatisticalRoutes.rows and compares them with the
 * screen, so the assertions follow whatever data the backend seeds. openDaily logs in and walks
 * from home through StatisticalMainActivity to StatisticalDailyActivity. selectTab and row read
 * tabs and list rows, and count and patrolledThisMonth recompute figures by area-code prefix and
 * date. Some tests add or edit rows in the state before opening a screen. One test reports a
 * patrol through the 日常养护 screens and expects the patrol and problem totals to rise by one.
 */
package onemap.peldavio.com.gjonemap;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.garbelix.chart.ChartEntity;
import com.garbelix.chart.ChartUtils;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowCanvas;

import java.time.DayOfWeek;
import java.time.LocalDate;
import java.time.LocalDateTime;
import java.time.format.DateTimeFormatter;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashSet;
import java.util.List;
import java.util.Set;
import java.util.function.Predicate;

import onemap.peldavio.com.gjonemap.greendao.RxGreenDaoHelper;
import onemap.peldavio.com.gjonemap.main.ui.MainActivity;
import onemap.peldavio.com.gjonemap.statistical.ui.StatisticalDailyActivity;
import onemap.peldavio.com.gjonemap.statistical.ui.StatisticalMainActivity;
import onemap.peldavio.com.gjonemap.statistical.ui.patroldetails.PatrolDetailsActivity;
import onemap.peldavio.com.gjonemap.statistical.ui.patroldetails.PatrolUnFinishedActivity;
import server.State;
import server.StatisticalRoutes;

import static android.Manifest.permission.ACCESS_COARSE_LOCATION;
import static android.Manifest.permission.ACCESS_FINE_LOCATION;
import static android.Manifest.permission.READ_EXTERNAL_STORAGE;
import static android.Manifest.permission.WRITE_EXTERNAL_STORAGE;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;
import static onemap.peldavio.com.gjonemap.HomeDriver.texts;
import static onemap.peldavio.com.gjonemap.HomeDriver.list;
import static onemap.peldavio.com.gjonemap.HomeDriver.settle;
import static onemap.peldavio.com.gjonemap.HomeDriver.tap;
import static onemap.peldavio.com.gjonemap.HomeDriver.text;
import static onemap.peldavio.com.gjonemap.HomeDriver.tile;

/** 统计: daily-maintenance statistics and patrol details, from the home tile. */
@RunWith(RobolectricTestRunner.class)
public class StatisticalTest {
    /**
     * The format of every row's "time" field, used both to write new rows and to parse existing
     * ones.
     */
    private static final DateTimeFormatter TIME = DateTimeFormatter.ofPattern("yyyy-MM-dd HH:mm:ss");
    private Application app;
    private State state;

    @Before
    public void setUp() {
        // The test edits this state's tables directly, and the app reads them through the server.
        state = TestBackend.start().state();
        app = RuntimeEnvironment.getApplication();
        // Clears stored ModelModule rows so none carry over from an earlier test.
        RxGreenDaoHelper.getDaoSession(app).getModelModuleDao().deleteAll();
        // Granted up front so no permission request interrupts the screens.
        shadowOf(app).grantPermissions(ACCESS_FINE_LOCATION, ACCESS_COARSE_LOCATION, READ_EXTERNAL_STORAGE, WRITE_EXTERNAL_STORAGE);
    }

    // ---- daily-maintenance statistics

    @Test
    public void aChartOfTwoAreasLeavesTheNextChartItsFiveAxisSteps() {
        // The first result is thrown away; the call only has to come first. The second call, for
        // data up to 10, must still give 0 to 10 in steps of 2, which is five steps.
        ChartUtils.calculateAxisValues(entities(4, 8));
        assertEquals(Arrays.asList(0f, 2f, 4f, 6f, 8f, 10f), floats(ChartUtils.calculateAxisValues(entities(1, 3, 5, 7, 9, 10))));
    }

    @Test
    public void theTileOpensSixTabsWhoseRankListsTheCountiesOfTheCityBestFirst() throws Exception {
        Activity daily = openDaily();
        TabLayout tabs = daily.findViewById(R.id.statistical_daily_tab_layout_tl);
        List<String> titles = new ArrayList<>();
        for (int i = 0; i < tabs.getTabCount(); i++) {
            titles.add(tabs.getTabAt(i).getText().toString());
        }
        assertEquals(Arrays.asList("巡查排名", "巡查情况", "巡查覆盖率", "问题数目", "病害比例", "使用情况"), titles);

        RecyclerView rank = daily.findViewById(R.id.my_recycler_view);
        // The rank lists exactly two counties.
        assertEquals(2, rank.getAdapter().getItemCount());
        List<String> names = new ArrayList<>();
        List<Double> scores = new ArrayList<>();
        for (int i = 0; i < 2; i++) {
            View row = row(rank, i);
            names.add(text(row, R.id.search_rank_area_name));
            scores.add(Double.parseDouble(text(row, R.id.search_rank_score)));
        }
        assertTrue(names.containsAll(Arrays.asList("武鸣区", "横州市")));
        // Best first: the first score is not below the second.
        assertTrue(scores.get(0) >= scores.get(1));
    }

    @Test
    public void patrolSituationCountsThePatrolsTheServerHoldsForTheCounty() throws Exception {
        // Adds a 2.0 km patrol dated now on Y003, so both this week's and this month's counts
        // include it.
        addPatrol("Y003", 0, 2.0);
        Activity daily = openDaily();
        selectTab(daily, "巡查情况");

        // The Monday of the current Monday-to-Sunday week. On a Sunday it is the Monday six days
        // earlier.
        LocalDate monday = LocalDate.now().with(DayOfWeek.MONDAY);
        // The prefix "450110" matches the county's own code and every town code under it, such as
        // "450110102".
        int week = count("stat_patrols", "450110", d -> !d.isBefore(monday) && d.isBefore(monday.plusDays(7)));
        int month = count("stat_patrols", "450110", d -> d.getMonthValue() == LocalDate.now().getMonthValue()
                && d.getYear() == LocalDate.now().getYear());
        assertEquals(String.valueOf(week), text(daily, R.id.text_count));
        assertEquals("本月累计巡查 " + month + " 次", text(daily, R.id.text_month));
        assertEquals("武鸣区本周巡查", text(daily, R.id.text_week_check));

        // a county's user swipes to the tab's second chart, 巡查对比 of the whole county
        ViewPager charts = daily.findViewById(R.id.view_pager);
        // Opens the second chart page; settle lets it load.
        charts.setCurrentItem(1);
        settle();
        assertEquals("巡查对比", text(charts, R.id.tv_widget_title_text));
        assertEquals("全县", text(charts, R.id.tv_city_name));
        // A gone loading overlay means the chart's data arrived.
        assertEquals(View.GONE, charts.findViewById(R.id.rl_loading).getVisibility());
    }

    @Test
    public void problemTabCountsResolvedAndPendingProblems() throws Exception {
        // No done_time, so this problem counts as pending.
        JsonObject pending = new JsonObject();
        pending.addProperty("lxbm", "Y003");
        pending.addProperty("area_id", "450110102");
        pending.addProperty("time", TIME.format(LocalDateTime.now()));
        pending.addProperty("disease", "裂缝");
        state.table("stat_problems").add(pending);

        Activity daily = openDaily();
        selectTab(daily, "问题数目");

        int all = count("stat_problems", "450110", d -> true);
        int resolved = 0;
        for (JsonObject p : StatisticalRoutes.rows(state, "stat_problems")) {
            // A problem counts as resolved exactly when it has a done_time.
            if (p.get("area_id").getAsString().startsWith("450110") && p.has("done_time")) {
                resolved++;
            }
        }
        assertEquals("问题总数 " + all, text(daily, R.id.problem_text));
        assertEquals("已解决问题数 " + resolved, text(daily, R.id.resolved_text));
        // Pending is total minus resolved: 5 problems with 3 done show 待解决问题数 2.
        assertEquals("待解决问题数 " + (all - resolved), text(daily, R.id.unresolved_text));
    }

    @Test
    public void coverageDiseaseAndUsageTabsShowTheCountysFigures() throws Exception {
        // 太平镇 without a name: its point on the usage chart keeps its slot
        JsonObject town = state.area("450110101");
        // The old name is put back in finally, so later code sees it even if an assertion fails.
        JsonElement townName = town.get("area_name");
        town.addProperty("area_name", "");
        try {
            Activity daily = openDaily();
            selectTab(daily, "巡查覆盖率");
            // One decimal exactly: "87.5%" matches and "87%" does not.
            assertTrue(text(daily, R.id.text_area).matches("\\d+\\.\\d%"));
            RecyclerView coverage = daily.findViewById(R.id.recycler_view);
            // 县本级 and the four towns of 武鸣区
            assertEquals(5, coverage.getAdapter().getItemCount());
            assertEquals("县本级", text(row(coverage, 0), R.id.coverage_detail_name));
            // The second level switches the rows to lengths in Km.
            tap(daily.findViewById(R.id.text_2_level));
            assertTrue(text(row(coverage, 0), R.id.coverage_detail_sum).endsWith("Km"));

            selectTab(daily, "病害比例");
            // The disease list lives in a fragment, so it is looked up there rather than by id.
            RecyclerView diseases = recyclerOf(daily, R.layout.fragment_statistical_daily_disease);
            // one row a disease of the county's problems
            Set<String> names = new HashSet<>();
            for (JsonObject p : StatisticalRoutes.rows(state, "stat_problems")) {
                if (p.get("area_id").getAsString().startsWith("450110")) {
                    names.add(p.get("disease").getAsString());
                }
            }
            assertEquals(names.size(), diseases.getAdapter().getItemCount());

            selectTab(daily, "使用情况");
            LocalDate monday = LocalDate.now().with(DayOfWeek.MONDAY);
            int logins = count("stat_logins", "450110", d -> !d.isBefore(monday) && d.isBefore(monday.plusDays(7)));
            assertEquals(String.valueOf(logins), text(daily, R.id.tv_total_time));
            assertEquals(View.INVISIBLE, daily.findViewById(R.id.tv_no_data).getVisibility()); // this week's logins are charted
            View chart = daily.findViewById(R.id.chart_line);
            // Draws the chart into a throwaway bitmap so ShadowCanvas records the circles. The
            // chart needs a non-zero laid-out size.
            Canvas canvas = new Canvas(Bitmap.createBitmap(chart.getWidth(), chart.getHeight(), Bitmap.Config.ARGB_8888));
            chart.draw(canvas);
            // a point a part (县本级 and the four towns), one slot apart from left to right
            ShadowCanvas drawn = shadowOf(canvas);
            // Five circles: the nameless town still gets its point.
            assertEquals(5, drawn.getCirclePaintHistoryCount());
            // The slot is the first gap. Centres at 40, 140, 240 and so on give 100, and each
            // later gap must be within 1 px of it.
            float slot = drawn.getDrawnCircle(1).centerX - drawn.getDrawnCircle(0).centerX;
            assertTrue(slot > 0);
            for (int i = 1; i < 5; i++) {
                assertEquals(slot, drawn.getDrawnCircle(i).centerX - drawn.getDrawnCircle(i - 1).centerX, 1f);
            }
        } finally {
            town.add("area_name", townName);
        }
    }

    @Test
    public void aPatrolReportedInDailyMaintenanceCountsWithItsProblem() throws Exception {
        // Keeps both tiles so the same home reaches statistics and the patrol report.
        HomeDriver.keepTiles(app, "统计", "日常养护");
        MainActivity home = HomeDriver.logIn(app, TestBackend.PHONE);
        Activity daily = openDaily(home);
        selectTab(daily, "巡查情况");
        // Baselines read before the report, for the +1 checks at the end.
        int week = Integer.parseInt(text(daily, R.id.text_count));
        selectTab(daily, "问题数目");
        int problems = Integer.parseInt(text(daily, R.id.problem_text).replace("问题总数 ", ""));

        // 巡查 on the route nearest the user, a problem recorded on it (自行处理), then 提交
        tap(tile(home, "日常养护"));
        Activity module = AppDriver.follow(home, 2000);
        settle();
        // A fix near a route, so the route search has results.
        AppDriver.locate(module, 23.163, 108.278);
        tap(module.findViewById(R.id.search_yxd));
        // Captured before follow so the picked route can be handed back as this request's result.
        Intent asked = AppDriver.nextStarted(module);
        Activity routes = AppDriver.follow(module, 2000);
        settle();
        RecyclerView list = HomeDriver.layout(routes.findViewById(R.id.rv_routes_of_result_page));
        tap(list.getChildAt(0));
        // Opens the first result group, then taps rl_go on its first route.
        tap(HomeDriver.layout(list).getChildAt(0).findViewById(R.id.rl_go));
        AppDriver.returnResult(module, asked, routes);
        settle();
        // Two close fixes with 10 m accuracy, given after the route is chosen.
        AppDriver.locate(module, 23.1550, 108.2750, 10f);
        AppDriver.locate(module, 23.1546, 108.2754, 10f);
        tap(module.findViewById(R.id.add_look_maintain));
        asked = AppDriver.nextStarted(module);
        Activity record = AppDriver.follow(module, 2000);
        settle();
        HomeDriver.pickTown(record, "城厢镇");
        // Each picker opens a popup that is confirmed with its preset choice.
        for (int control : new int[]{R.id.ll_road_problem_type_container, R.id.ll_road_disease_type_container,
                R.id.ll_road_disease_name_container, R.id.taskLLT, R.id.unitLayout, R.id.problem_person_layout}) {
            tap(record.findViewById(control));
            View picker = shadowOf(app).getLatestPopupWindow().getContentView();
            tap(picker.findViewById(R.id.select_single_sureTextView));
        }
        tap(record.findViewById(R.id.time));
        tap(shadowOf(app).getLatestPopupWindow().getContentView().findViewById(R.id.select_date_sureTextView));
        ((EditText) record.findViewById(R.id.et_road_problem)).setText("路面坑槽");
        ((EditText) record.findViewById(R.id.problem_desc)).setText("三日内处理");
        RecyclerView photos = record.findViewById(R.id.rv_road_img);
        tap(HomeDriver.layout(photos).getChildAt(0).findViewById(R.id.sub_image_iv));
        // Supplies a photo for the first image slot.
        HomeDriver.photoTaken(record, photos, 0);
        tap(record.findViewById(R.id.tv_problem_record_submit));
        // Delivers the record screen's result to the patrol screen, as the system would on return.
        shadowOf(module).receiveResult(asked, shadowOf(record).getResultCode(), shadowOf(record).getResultIntent());
        List<JsonObject> patrols = TestBackend.table("maintain_patrols");
        // The count before submitting. The wait polls for one more row for up to 10 s.
        int before = patrols.size();
        tap(module.findViewById(R.id.submit_layout));
        // Confirms the submit dialog.
        tap(HomeDriver.latestDialog().findViewById(R.id.tvRight));
        assertTrue(AppDriver.waitFor(() -> patrols.size() > before, 10000));

        // Reopened so the screen fetches fresh figures.
        daily = openDaily(home);
        selectTab(daily, "巡查情况");
        assertEquals(String.valueOf(week + 1), text(daily, R.id.text_count));
        selectTab(daily, "问题数目");
        assertEquals("问题总数 " + (problems + 1), text(daily, R.id.problem_text));
    }

    // ---- patrol details and un-patrolled routes

    @Test
    public void aRankRowOpensItsCountysDetailsAndARowThereItsUnpatrolledRoutes() throws Exception {
        Activity daily = openDaily();
        RecyclerView rank = daily.findViewById(R.id.my_recycler_view);
        View wuming = null;
        // Keeps the last row whose name matches.
        for (int i = 0; i < rank.getAdapter().getItemCount(); i++) {
            if ("武鸣区".equals(text(row(rank, i), R.id.search_rank_area_name))) {
                wuming = row(rank, i);
            }
        }
        String score = text(wuming, R.id.search_rank_score);
        tap(wuming);
        // Kept so the details screen can be rebuilt from the same intent.
        Intent opened = AppDriver.nextStarted(daily);
        Activity details = AppDriver.follow(daily, 2000);
        assertEquals(PatrolDetailsActivity.class, details.getClass());
        settle();
        assertEquals("武鸣区", text(details, R.id.patrol_details_city_name_tv));
        assertEquals(score, text(details, R.id.patrol_details_score_tv));

        // the phone turns: the screen is made anew, its pages restored, and they show the county's rows again
        ActivityController<PatrolDetailsActivity> turned = Robolectric.buildActivity(PatrolDetailsActivity.class, opened).setup();
        settle();
        turned.recreate();
        settle();
        details = turned.get();

        RecyclerView months = details.findViewById(R.id.recycler_month_frequency_list);
        View ownRoutes = null;
        for (int i = 0; i < months.getAdapter().getItemCount(); i++) {
            View row = row(months, i);
            if (texts(row).contains("县本级")) {
                ownRoutes = row;
            }
        }
        tap(ownRoutes);
        Intent next = shadowOf(details).getNextStartedActivity();
        // The county's code, with cityType "1" for its own routes.
        assertEquals("450110", next.getStringExtra("cityId"));
        assertEquals("1", next.getStringExtra("cityType"));
        Activity unfinished = AppDriver.open(next);
        assertEquals(PatrolUnFinishedActivity.class, unfinished.getClass());
        settle();
        // the county's own routes (县道) with no patrol this month
        List<String> expected = new ArrayList<>();
        for (JsonObject r : state.table("stat_routes")) {
            // Routes whose area is exactly the county, not a town, and that have no patrol this
            // month, in table order. The shown list must match that order.
            if (r.get("area_id").getAsString().equals("450110") && !patrolledThisMonth(r.get("lxbm").getAsString())) {
                expected.add(r.get("lxmc").getAsString());
            }
        }
        RecyclerView list = unfinished.findViewById(R.id.list);
        List<String> shown = new ArrayList<>();
        for (int i = 0; i < list.getAdapter().getItemCount(); i++) {
            View row = row(list, i);
            TextView name = row.findViewById(R.id.item_rv_patrol_not_finished_road_name);
            // Rows without a visible, non-empty road name are skipped.
            if (name != null && name.getVisibility() == View.VISIBLE && name.getText().length() > 0) {
                shown.add(name.getText().toString());
            }
        }
        assertEquals(expected, shown);
    }

    @Test
    public void aVillageLevelUserIsNotLetIn() throws Exception {
        HomeDriver.keepTiles(app, "统计");
        // A village-level account: tapping the tile starts nothing.
        MainActivity home = HomeDriver.logIn(app, "13800000004");
        tap(tile(home, "统计"));
        assertNull(AppDriver.nextStarted(home));
    }

    // ---- helpers

    private static List<ChartEntity> entities(float... data) {
        // One ChartEntity per value, in order.
        List<ChartEntity> list = new ArrayList<>();
        for (float d : data) {
            ChartEntity entity = new ChartEntity();
            entity.setData(d);
            list.add(entity);
        }
        return list;
    }

    /**
     * Boxed so the result can be compared with a List by equals.
     */
    private static List<Float> floats(float[] values) {
        List<Float> list = new ArrayList<>();
        for (float v : values) {
            list.add(v);
        }
        return list;
    }

    private Activity openDaily() throws Exception {
        // Only the 统计 tile is kept before logging in.
        HomeDriver.keepTiles(app, "统计");
        return openDaily(HomeDriver.logIn(app, TestBackend.PHONE));
    }

    private Activity openDaily(MainActivity home) throws Exception {
        tap(tile(home, "统计"));
        // Waits up to 2 s for the next started screen.
        Activity main = AppDriver.follow(home, 2000);
        assertEquals(StatisticalMainActivity.class, main.getClass());
        tap(main.findViewById(R.id.statistical_daily_cl));
        Activity daily = AppDriver.follow(main, 2000);
        assertEquals(StatisticalDailyActivity.class, daily.getClass());
        settle();
        return daily;
    }

    private void selectTab(Activity daily, String title) {
        TabLayout tabs = daily.findViewById(R.id.statistical_daily_tab_layout_tl);
        for (int i = 0; i < tabs.getTabCount(); i++) {
            // contentEquals because tab text is a CharSequence. With no match nothing is selected,
            // but settle still runs.
            if (title.contentEquals(tabs.getTabAt(i).getText())) {
                tabs.getTabAt(i).select();
            }
        }
        settle();
    }

    private void addPatrol(String lxbm, int daysAgo, double km) {
        // One patrol per stat_routes row with this code, placed in that row's area. An unknown
        // code adds none.
        for (JsonObject r : state.table("stat_routes")) {
            if (r.get("lxbm").getAsString().equals(lxbm)) {
                JsonObject p = new JsonObject();
                p.addProperty("lxbm", lxbm);
                p.addProperty("area_id", r.get("area_id").getAsString());
                p.addProperty("time", TIME.format(LocalDateTime.now().minusDays(daysAgo)));
                p.addProperty("km", km);
                state.table("stat_patrols").add(p);
            }
        }
    }

    private int count(String table, String area, Predicate<LocalDate> when) {
        int n = 0;
        for (JsonObject r : StatisticalRoutes.rows(state, table)) {
            // The time must parse with TIME, or LocalDateTime.parse throws.
            if (r.get("area_id").getAsString().startsWith(area)
                    && when.test(LocalDateTime.parse(r.get("time").getAsString(), TIME).toLocalDate())) {
                n++;
            }
        }
        return n;
    }

    private boolean patrolledThisMonth(String lxbm) {
        LocalDate now = LocalDate.now();
        for (JsonObject p : StatisticalRoutes.rows(state, "stat_patrols")) {
            LocalDate d = LocalDateTime.parse(p.get("time").getAsString(), TIME).toLocalDate();
            // Year and month must both match, so the same month last year does not count.
            if (p.get("lxbm").getAsString().equals(lxbm) && d.getYear() == now.getYear() && d.getMonth() == now.getMonth()) {
                return true;
            }
        }
        return false;
    }

    /** Row i of a list as its adapter binds it (rows off screen included). */
    @SuppressWarnings("unchecked")
    private static View row(RecyclerView list, int i) {
        RecyclerView.Adapter<RecyclerView.ViewHolder> adapter = list.getAdapter();
        // Creates a holder under a throwaway FrameLayout and binds position i directly, so rows
        // that are off screen or never laid out can still be read.
        RecyclerView.ViewHolder holder = adapter.createViewHolder(new FrameLayout(list.getContext()), adapter.getItemViewType(i));
        adapter.onBindViewHolder(holder, i);
        return holder.itemView;
    }

    private static RecyclerView recyclerOf(Activity activity, int layout) {
        for (android.support.v4.app.Fragment f : ((android.support.v4.app.FragmentActivity) activity).getSupportFragmentManager().getFragments()) {
            // Returns the first RecyclerView inside the view of DiseaseFragment, or null when that
            // fragment has no view or list.
            if (f.getView() != null && f instanceof com.peldavio.ui.fragment.BaseFragment) {
                RecyclerView found = list(f.getView());
                if (found != null && f.getClass().getSimpleName().equals("DiseaseFragment")) {
                    return found;
                }
            }
        }
        return null;
    }
}
