/*
 * Robolectric tests that drive the road-chief module's map tab and its 我的 screen end to end. Each
 * test opens the module through HomeDriver, feeds GPS fixes with AppDriver.locate, and taps views
 * and dialogs. It then checks the widgets, the map polylines, the local DAO counts, or the rows
 * that reached the TestBackend tables. setUp and tearDown both reset the road_long tables through
 * RoadLongTest.resetBackend, so each test starts from the same data. startPatrol, fillProblem and
 * myRecords hold the shared tap sequences the tests build on.
 */
package onemap.peldavio.com.gjonemap;

import android.Manifest;
import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.widget.EditText;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.amap.api.maps.AMap;
import com.amap.api.maps.MapView;
import com.amap.api.maps.model.LatLng;
import com.amap.api.maps.model.Polyline;
import com.amap.api.navi.AmapNaviPage;
import com.google.gson.JsonObject;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.List;

import onemap.guojiao.com.gjonemap.road_long.ui.RLSProblemRecordActivity;
import onemap.guojiao.com.gjonemap.road_long.ui.RoadProblemRecordDetailsActivity;
import onemap.peldavio.com.gjonemap.greendao.RxGreenDaoHelper;
import onemap.peldavio.com.gjonemap.common.ui.select.SelectRouteSearchLatLonActivity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;
import static onemap.peldavio.com.gjonemap.HomeDriver.latestDialog;
import static onemap.peldavio.com.gjonemap.HomeDriver.layout;
import static onemap.peldavio.com.gjonemap.HomeDriver.lines;
import static onemap.peldavio.com.gjonemap.HomeDriver.text;

/** 路长制 from its map tab and 我的: route patrol, problem records, navigation, the records kept and uploaded. */
@RunWith(RobolectricTestRunner.class)
public class RoadLongJobsTest {
    /**
     * The Robolectric application, used here for permission grants, the latest popup window and
     * the greenDAO session.
     */
    private Application app;
    /**
     * The module activity that HomeDriver.openModule returns; map-tab views are read from it and
     * the screens it starts are followed from it.
     */
    private Activity module;

    @Before
    public void setUp() throws Exception {
        // Resetting before the module opens means its first loads from the backend see none of the
        // rows another test uploaded.
        RoadLongTest.resetBackend();
        app = RuntimeEnvironment.getApplication();
        // Logged in with TestBackend.PHONE; the tests in this class act on this one activity.
        module = HomeDriver.openModule(app, TestBackend.PHONE, "路长制");
    }

    @After
    public void tearDown() {
        // Resetting again keeps this test's uploads out of the next test, which may be in
        // RoadLongTest and uses the same tables.
        RoadLongTest.resetBackend();
    }

    // ---- the road chief picks the nearest route, its track is drawn, the GPS trail is recorded; pause stops recording

    @Test
    public void aPatrolOfTheNearestRouteRecordsTheTrailUntilPaused() throws Exception {
        // After startPatrol the map is in patrol mode on the first route listed near 23.163,
        // 108.278.
        startPatrol();
        assertEquals("城厢至太平公路", text(module, R.id.tv_patrolroute_name));
        assertEquals("路线巡查中", text(module, R.id.tv_patrolroute_status));
        // The route track is polyline 0, and the recorded trail is read from the last polyline in
        // these checks.
        assertEquals(5, lines(module).get(0).getPoints().size()); // X101: its two segments end to end

        // A fix at speed 0 still counts, so it becomes the trail's first point.
        AppDriver.locate(module, 23.1630, 108.2780, 0f);
        AppDriver.locate(module, 23.1634, 108.2782, 10f); // ~50 m on at 36 km/h
        // Two fixes give two trail points.
        assertEquals(2, lines(module).get(lines(module).size() - 1).getPoints().size());

        // iv_pause toggles: this first tap pauses and the tap below resumes.
        HomeDriver.tap(module.findViewById(R.id.iv_pause));
        assertEquals("巡查暂停中", text(module, R.id.tv_patrolroute_status));
        // A fix taken while paused leaves the count at 2, so it is dropped rather than kept for
        // later.
        AppDriver.locate(module, 23.1638, 108.2784, 10f);
        assertEquals(2, lines(module).get(lines(module).size() - 1).getPoints().size());
        HomeDriver.tap(module.findViewById(R.id.iv_pause));
        AppDriver.locate(module, 23.1642, 108.2786, 10f);
        // After resuming, the next fix is appended, giving 3.
        assertEquals(3, lines(module).get(lines(module).size() - 1).getPoints().size());
    }

    // ---- a second patrol, started where the first one was saved, records its first fix

    @Test
    public void aSecondPatrolRecordsItsFirstFix() throws Exception {
        startPatrol();
        AppDriver.locate(module, 23.1630, 108.2780, 0f);
        // rl_save opens a dialog: 保存 keeps the patrol on the device, and the following dialog's 返回
        // goes back to the map.
        HomeDriver.tap(module.findViewById(R.id.rl_save));
        HomeDriver.tap(HomeDriver.withText(latestDialog(), "保存"));
        HomeDriver.tap(HomeDriver.withText(latestDialog(), "返回"));

        startPatrol();
        AppDriver.locate(module, 23.1630, 108.2780, 0f);
        // The fix repeats the saved patrol's last position exactly. A count of 1 shows the new
        // trail neither starts empty nor continues the old one.
        assertEquals(1, lines(module).get(lines(module).size() - 1).getPoints().size());
    }

    // ---- a problem found off patrol (路线问题): the nearest route is filled, the town picked, a description and a
    // photo added, handled by a road-chief unit and person (自行处理) with a deadline; 提交 uploads it and the unit gets a task

    @Test
    public void aProblemRecordGoesToTheChosenUnitWithItsPhoto() throws Exception {
        // The fix near X101 is what the record screen uses to fill in the nearest route.
        AppDriver.locate(module, 23.163, 108.278, 0f);
        HomeDriver.tap(module.findViewById(R.id.ll_road_question_menu));
        Activity record = AppDriver.follow(module, 2000);
        // settle lets pending main-thread work run before the new screen's views are read.
        HomeDriver.settle();
        assertTrue(record instanceof RLSProblemRecordActivity);
        assertEquals("X101", text(record, R.id.tv_route_code));
        fillProblem(record, "路面坑槽，雨天积水");

        // submit_view asks through a dialog whether to 提交 (upload) or 保存 (keep locally).
        HomeDriver.tap(record.findViewById(R.id.submit_view));
        HomeDriver.tap(HomeDriver.withText(latestDialog(), "提交"));
        // The upload runs asynchronously, so the row is polled for up to 10 s before its fields
        // are read.
        AppDriver.waitFor(() -> sent("路面坑槽，雨天积水") != null, 10000);
        JsonObject sent = sent("路面坑槽，雨天积水");
        // xz_id comes from the town picked in fillProblem, and ldbm from the route section matched
        // at the device's position.
        assertEquals("450110100", sent.get("xz_id").getAsString());
        assertEquals("X101450110L001", sent.get("ldbm").getAsString());
        // The message argument prints the imgs value if the check fails; imgs must carry the
        // uploaded photo's URL.
        assertTrue(sent.get("imgs").getAsString(), sent.get("imgs").getAsString().contains("http"));
        // The loop keeps the last task whose wt_id is the record's id. If none matches, task stays
        // null and the next line throws instead of asserting.
        JsonObject task = null;
        for (JsonObject t : TestBackend.table("road_long_tasks")) {
            task = t.get("wt_id").getAsString().equals(sent.get("id").getAsString()) ? t : task;
        }
        // 201 and 1001 are the unit and person that fillProblem's first-choice picks produce;
        // status 7 is the same value RoadLongTest expects after a hand-on.
        assertEquals("201", task.get("jbdw_id").getAsString());
        assertEquals("1001", task.get("jbdw_user_id").getAsString());
        assertEquals("7", task.get("status").getAsString());
    }

    // ---- a problem recorded during the patrol goes back to the map; 保存 then 提交 reports the patrol with its trail
    // and that problem, and the map leaves the patrol

    @Test
    public void aFinishedPatrolIsReportedWithItsTrailAndProblem() throws Exception {
        startPatrol();
        AppDriver.locate(module, 23.1630, 108.2780, 0f);
        AppDriver.locate(module, 23.1634, 108.2782, 10f);
        // ll_question during a patrol starts the record screen; nextStarted keeps that intent so
        // the result can be routed back to it.
        HomeDriver.tap(module.findViewById(R.id.ll_question));
        Intent asked = AppDriver.nextStarted(module);
        Activity record = AppDriver.follow(module, 2000);
        HomeDriver.settle();
        fillProblem(record, "桥头跳车");
        HomeDriver.tap(record.findViewById(R.id.submit_view));
        // Submitting from a patrol finishes the record screen with result code 401 instead of
        // showing the upload dialog.
        assertEquals(401, shadowOf(record).getResultCode());
        // Robolectric does not deliver activity results by itself, so the record's result intent
        // is handed to the map explicitly.
        shadowOf(module).receiveResult(asked, 401, shadowOf(record).getResultIntent());

        HomeDriver.tap(module.findViewById(R.id.rl_save));
        HomeDriver.tap(HomeDriver.withText(latestDialog(), "提交"));
        // Both uploads are awaited: the patrol row and the problem record it carries.
        AppDriver.waitFor(() -> !TestBackend.table("road_long_patrols").isEmpty() && sent("桥头跳车") != null, 10000);
        // The newest patrol row is the last one in the table.
        JsonObject patrol = TestBackend.table("road_long_patrols").get(TestBackend.table("road_long_patrols").size() - 1);
        assertEquals("X101", patrol.get("lxbm").getAsString());
        // Splitting the trail on commas gives one piece per recorded fix here: two fixes, two
        // pieces.
        assertEquals(2, patrol.get("line").getAsString().split(",").length);
        assertEquals("1", patrol.get("question").getAsString());
        // 完成 ends the patrol: the patrol menu shows again and the navigation menu is hidden.
        HomeDriver.tap(HomeDriver.withText(latestDialog(), "完成"));
        assertEquals(View.VISIBLE, module.findViewById(R.id.rl_patrol_menu).getVisibility());
        assertEquals(View.GONE, module.findViewById(R.id.rl_road_navigation_menu).getVisibility());
    }

    // ---- 导航 picks a route near the device; the panel shows it with its segments, a segment's track is drawn and
    // 终点 asks the navigation for the way to that segment's end

    @Test
    public void theNavigationPanelLeadsToTheEndOfASegment() throws Exception {
        // The permission is granted through the shadow application before the navigation path
        // runs.
        shadowOf(app).grantPermissions(Manifest.permission.READ_PHONE_STATE);
        AppDriver.locate(module, 23.163, 108.278, 0f);
        HomeDriver.tap(module.findViewById(R.id.ll_road_search));
        Intent picking = AppDriver.nextStarted(module);
        Activity routes = AppDriver.follow(module, 2000);
        HomeDriver.settle();
        RecyclerView list = routes.findViewById(R.id.recyclerview_route_search_list);
        // The list is laid out before each getChildAt, because a RecyclerView has no child views
        // until layout. It is laid out again after the first tap so the row is rebound before its
        // rl_go is tapped.
        layout(list);
        HomeDriver.tap(list.getChildAt(0));
        layout(list);
        HomeDriver.tap(list.getChildAt(0).findViewById(R.id.rl_go));
        // The picker's result is carried back to the map by AppDriver, as a real result delivery
        // would do.
        AppDriver.returnResult(module, picking, routes);
        HomeDriver.settle();
        assertEquals(View.VISIBLE, module.findViewById(R.id.rl_top).getVisibility());
        assertEquals("城厢至太平公路", text(module, R.id.tv_road_name));
        // Polyline 0 first holds the whole route, 5 points across its two segments.
        assertEquals(5, lines(module).get(0).getPoints().size());

        RecyclerView segments = module.findViewById(R.id.rv_data);
        layout(segments);
        // The panel lists the route's two segments.
        assertEquals(2, segments.getAdapter().getItemCount());
        HomeDriver.tap(segments.getChildAt(1));
        // After the second segment is tapped, polyline 0 holds only that segment's track, 3
        // points.
        HomeDriver.settle();
        List<LatLng> track = lines(module).get(0).getPoints();
        assertEquals(3, track.size());
        HomeDriver.tap(module.findViewById(R.id.rl_end));
        // getLastRoute reports the route that 终点 asked the navigation page for; its end must match
        // the segment's last point to within 1e-9 degrees.
        LatLng end = AmapNaviPage.getInstance().getLastRoute().getEnd().getCoordinate();
        LatLng last = track.get(2);
        assertEquals(last.latitude, end.latitude, 1e-9);
        assertEquals(last.longitude, end.longitude, 1e-9);
    }

    // ---- 保存 keeps a problem record for 我的; there it is edited and uploaded (未上传 empties)

    @Test
    public void aSavedProblemIsEditedAndUploadedFromMe() throws Exception {
        AppDriver.locate(module, 23.163, 108.278, 0f);
        HomeDriver.tap(module.findViewById(R.id.ll_road_question_menu));
        Activity record = AppDriver.follow(module, 2000);
        HomeDriver.settle();
        fillProblem(record, "护栏缺失");
        HomeDriver.tap(record.findViewById(R.id.submit_view));
        // 保存 keeps the record on the device, and 返回 in the next dialog closes the record screen.
        HomeDriver.tap(HomeDriver.withText(latestDialog(), "保存"));
        HomeDriver.tap(HomeDriver.withText(latestDialog(), "返回"));
        assertTrue(record.isFinishing());

        // The un-uploaded count of 1条 is the record just saved.
        Activity mine = myRecords(R.id.un_upload_layout, "1条");
        RecyclerView problems = mine.findViewById(R.id.recycler_view);
        layout(problems);
        HomeDriver.tap(action(problems.getChildAt(0), "编辑"));
        Activity editor = AppDriver.follow(mine, 2000);
        HomeDriver.settle();
        // The editor opens pre-filled with the saved description; the edit is then saved back to
        // the local record.
        assertEquals("护栏缺失", text(editor, R.id.et_road_problem));
        ((EditText) editor.findViewById(R.id.et_road_problem)).setText("护栏缺失两处");
        HomeDriver.tap(editor.findViewById(R.id.save_but_view));
        assertTrue(editor.isFinishing());
        HomeDriver.settle();
        // The list is laid out again so the edited text is read from fresh rows.
        layout(problems);
        assertTrue(HomeDriver.texts(problems).contains("护栏缺失两处"));

        // 上传 sends the local record; the backend row is looked up by its edited description.
        HomeDriver.tap(action(problems.getChildAt(0), "上传"));
        AppDriver.waitFor(() -> sent("护栏缺失两处") != null, 10000);
        assertTrue(sent("护栏缺失两处").get("imgs").getAsString().contains("http"));
        HomeDriver.tap(HomeDriver.withText(latestDialog(), "完成"));
        // After the upload the local record is removed: the list hides once empty and the DAO
        // holds no records.
        assertEquals(View.GONE, problems.getVisibility());
        assertEquals(0, RxGreenDaoHelper.getDaoSession(app).getModelRoadLongRecordDao().count());
    }

    // ---- a patrol saved on the map is uploaded later from 我的 with its trail

    @Test
    public void aSavedPatrolIsUploadedLaterFromMe() throws Exception {
        startPatrol();
        AppDriver.locate(module, 23.1630, 108.2780, 0f);
        AppDriver.locate(module, 23.1634, 108.2782, 10f);
        HomeDriver.tap(module.findViewById(R.id.rl_save));
        HomeDriver.tap(HomeDriver.withText(latestDialog(), "保存"));
        HomeDriver.tap(HomeDriver.withText(latestDialog(), "返回"));
        // Back on the map after 返回, the patrol menu shows again, so the map has left patrol mode.
        assertEquals(View.VISIBLE, module.findViewById(R.id.rl_patrol_menu).getVisibility());

        Activity mine = myRecords(R.id.un_upload_layout, "1条");
        // fl_right_angle switches the 我的 screen from problem records to patrols.
        HomeDriver.tap(mine.findViewById(R.id.fl_right_angle));
        RecyclerView patrols = mine.findViewById(R.id.recyclerView);
        layout(patrols);
        assertEquals("城厢至太平公路", HomeDriver.texts(patrols.getChildAt(0)).get(0));
        // The size before the upload is the index the uploaded patrol gets.
        int before = TestBackend.table("road_long_patrols").size();
        HomeDriver.tap(action(patrols.getChildAt(0), "上传"));
        AppDriver.waitFor(() -> TestBackend.table("road_long_patrols").size() > before, 10000);
        JsonObject patrol = TestBackend.table("road_long_patrols").get(before);
        assertEquals(2, patrol.get("line").getAsString().split(",").length);
    }

    /**
     * A patrol saved with no fixes and then deleted from 我的 leaves the local patrol DAO empty and
     * the list hidden. road_long_patrols keeps the 3 rows it started with, so the deletion sent
     * nothing.
     */
    @Test
    public void aSavedPatrolDeletedFromMeIsGoneAndNeverSent() throws Exception {
        startPatrol();
        HomeDriver.tap(module.findViewById(R.id.rl_save));
        HomeDriver.tap(HomeDriver.withText(latestDialog(), "保存"));
        HomeDriver.tap(HomeDriver.withText(latestDialog(), "返回"));
        Activity mine = myRecords(R.id.un_upload_layout, "1条");
        HomeDriver.tap(mine.findViewById(R.id.fl_right_angle));
        RecyclerView patrols = mine.findViewById(R.id.recyclerView);
        layout(patrols);
        HomeDriver.tap(action(patrols.getChildAt(0), "删除"));
        // 删除 only asks; 确定 in its dialog performs the deletion.
        HomeDriver.tap(HomeDriver.withText(latestDialog(), "确定"));
        assertEquals(0, RxGreenDaoHelper.getDaoSession(app).getModelRoadLongRecordXcDao().count());
        assertEquals(View.GONE, patrols.getVisibility());
        assertEquals(3, TestBackend.table("road_long_patrols").size());
    }

    // ---- an uploaded problem opens its detail, an uploaded patrol its trail with the problem on it

    @Test
    public void uploadedRecordsOpenTheirDetailAndTrail() throws Exception {
        // 3条 uploaded is the one problem record and two patrols on the server for this user.
        Activity mine = myRecords(R.id.upload_layout, "3条");
        RecyclerView problems = mine.findViewById(R.id.recycler_view);
        layout(problems);
        HomeDriver.tap(problems.getChildAt(0));
        // The first row of the uploaded problems opens its detail screen.
        Activity detail = AppDriver.follow(mine, 2000);
        HomeDriver.settle();
        assertTrue(detail instanceof RoadProblemRecordDetailsActivity);
        assertEquals("路面坑槽两处", text(detail, R.id.content_TextView));

        HomeDriver.tap(mine.findViewById(R.id.fl_right_angle));
        RecyclerView patrols = mine.findViewById(R.id.recyclerView);
        layout(patrols);
        assertEquals(2, patrols.getAdapter().getItemCount());
        HomeDriver.tap(patrols.getChildAt(1)); // the older patrol, with its problem
        Activity trail = AppDriver.follow(mine, 2000);
        HomeDriver.settle();
        // The trail screen's map view, found by that id, gives the AMap whose markers are counted.
        AMap map = ((MapView) trail.findViewById(R.id.id_7f0900f3)).getMap();
        List<Polyline> drawn = lines(trail);
        // The older patrol's trail is drawn with 2 points.
        assertEquals(2, drawn.get(0).getPoints().size());
        assertEquals(3, map.getMapScreenMarkers().size()); // start, end and the problem
    }

    /** 我的: the count of the un-uploaded or uploaded records, then the list screen that tap opens. */
    private Activity myRecords(int row, String count) throws Exception {
        // row selects both the count text checked and the row tapped: upload_layout pairs with
        // upload_count_text, and anything else with un_upload_count_text.
        HomeDriver.tap(module.findViewById(R.id.z_tab_me));
        TextView shown = module.findViewById(R.id.z_fragment_me).findViewById(row == R.id.upload_layout ? R.id.upload_count_text : R.id.un_upload_count_text);
        // The count is filled in after a server load, so it is polled for up to 5 s. The following
        // assert then reports the text actually shown if it never matched.
        AppDriver.waitFor(() -> count.equals(shown.getText().toString()), 5000);
        assertEquals(count, shown.getText().toString());
        HomeDriver.tap(module.findViewById(row));
        Activity mine = AppDriver.follow(module, 2000);
        HomeDriver.settle();
        return mine;
    }

    /** A row's action button: the control that holds the word. */
    private static View action(View row, String word) {
        // The tapped view is the word's parent, the control that holds the label.
        return (View) HomeDriver.withText(row, word).getParent();
    }

    /** The town, a description and a photo; then the handling: level, unit, person, deadline and remark (first choice each). */
    private void fillProblem(Activity record, String description) throws Exception {
        HomeDriver.pickTown(record, "城厢镇");
        ((EditText) record.findViewById(R.id.et_road_problem)).setText(description);
        RecyclerView photos = record.findViewById(R.id.rv_road_img);
        // Laying out the photo list creates its first cell, whose image opens the photo path.
        // photoTaken then completes it with a picture at position 0.
        HomeDriver.tap(layout(photos).getChildAt(0).findViewById(R.id.sub_image_iv));
        HomeDriver.photoTaken(record, photos, 0);

        // Level, unit and person are set in this order. Each row opens a single-select popup whose
        // confirm keeps its first entry.
        for (int row : new int[]{R.id.taskLLT, R.id.unitLayout, R.id.problem_person_layout}) {
            HomeDriver.tap(record.findViewById(row));
            HomeDriver.tap(shadowOf(app).getLatestPopupWindow().getContentView().findViewById(R.id.select_single_sureTextView));
        }
        HomeDriver.tap(record.findViewById(R.id.time));
        // Confirming the date popup keeps the date it opens with.
        HomeDriver.tap(shadowOf(app).getLatestPopupWindow().getContentView().findViewById(R.id.select_date_sureTextView));
        ((EditText) record.findViewById(R.id.problem_desc)).setText("三日内处理");
        // The unit and person fields must show the first-choice names that the upload checks rely
        // on.
        assertEquals("武鸣区路长办", text(record, R.id.unit));
        assertEquals("张建国", text(record, R.id.text));
    }

    /** The problem record the server keeps with the description, or null. */
    private static JsonObject sent(String content) {
        // Returns null until the upload lands, which is why callers wrap it in waitFor.
        return TestBackend.row("road_long_records", "content", content);
    }

    /** From the map tab: 路线选择 lists the routes near the device; the first one's 去巡查 starts the patrol. */
    private void startPatrol() throws Exception {
        // Routes are listed by distance from this fix, so the first row is the route nearest to
        // it.
        AppDriver.locate(module, 23.163, 108.278, 0f);
        HomeDriver.tap(module.findViewById(R.id.ll_road_selection_menu));
        Intent picking = AppDriver.nextStarted(module);
        Activity routes = AppDriver.follow(module, 2000);
        HomeDriver.settle();
        // The 路线选择 button must open the route search screen.
        assertTrue(routes instanceof SelectRouteSearchLatLonActivity);
        RecyclerView list = routes.findViewById(R.id.rv_routes_of_result_page);
        layout(list);
        HomeDriver.tap(list.getChildAt(0));
        layout(list);
        HomeDriver.tap(list.getChildAt(0).findViewById(R.id.rl_go));
        // The picked route reaches the map as an activity result, which puts the map into patrol
        // mode on it.
        AppDriver.returnResult(module, picking, routes);
        HomeDriver.settle();
    }
}
