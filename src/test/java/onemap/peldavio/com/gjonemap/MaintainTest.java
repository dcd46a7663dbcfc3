/*
 * Robolectric tests drive the 日常养护 module screen by screen and check what reaches the TestBackend
 * tables, the local greenDAO tables and the shared preferences. Each test opens the module through
 * HomeDriver.openModule, taps views, fills single-choice wheels with choose, and follows each
 * started activity with AppDriver, handing its result back by receiveResult or returnResult. The
 * private helpers chain together: patrol picks a route by code and starts 巡查, while openRecord,
 * describe, handleSelf and submit build and send a problem record, and reportUp joins them for the
 * 上报 path. Server effects are observed by taking a table's size, acting, then waiting until the
 * table grows. State shared across tests is the application, the bus channels cleared in setUp,
 * and backend tables that earlier tests may already have filled.
 */
package onemap.peldavio.com.gjonemap;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.widget.EditText;
import android.widget.TextView;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import onemap.peldavio.com.gjonemap.maintain.ui.MainProblemRecordActivity;
import onemap.peldavio.com.gjonemap.maintain.ui.MaintainMainActivity;
import onemap.peldavio.com.gjonemap.maintain.adapter.MaintainUploadRecordFragmentAdapter;
import onemap.peldavio.com.gjonemap.greendao.RxGreenDaoHelper;
import tools.guojiao.com.gjtools.SpUtils;
import com.amap.api.maps.MapView;
import com.amap.api.navi.AmapNaviPage;
import com.amap.api.navi.AmapNaviParams;
import onemap.peldavio.com.gjonemap.tools.MapTools;
import onemap.peldavio.com.gjonemap.statistical.ui.patroldetails.PatrolDetailsActivity;
import com.amap.api.maps.model.LatLng;
import com.amap.api.maps.model.Polyline;
import org.robolectric.util.ReflectionHelpers;
import org.robolectric.shadows.ShadowDialog;
import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import java.util.List;

import onemap.peldavio.com.gjonemap.communication.LiveDataBus;
import com.garbelix.wheelview.view.WheelView;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;
import static onemap.peldavio.com.gjonemap.HomeDriver.layout;
import static onemap.peldavio.com.gjonemap.HomeDriver.text;
import static onemap.peldavio.com.gjonemap.HomeDriver.lines;
import static onemap.peldavio.com.gjonemap.HomeDriver.map;

/** 日常养护: the work desk (交办单, received problem records, notices) against the stub server. */
@RunWith(RobolectricTestRunner.class)
public class MaintainTest {
    /**
     * The Robolectric application, fetched again before each test; preferences, the greenDAO
     * session and permission grants are all read or set through it.
     */
    private Application app;

    /**
     * Runs before every test, so each test starts with a running backend and an empty bus.
     */
    @Before
    public void setUp() {
        // Started before any screen is opened, because every test's screens send their requests to
        // this backend.
        TestBackend.start();
        app = RuntimeEnvironment.getApplication();
        // the bus keeps each channel's last message for new observers: none of an earlier test's
        ((java.util.Map<?, ?>) ReflectionHelpers.getField(LiveDataBus.getInstance(), "channels")).clear();
    }

    // ---- the 日常养护 tile opens the module: map tab first, then 通讯录 and 我的

    @Test
    public void theTileOpensTheModuleWithItsMapMailAndMeTabs() throws Exception {
        // The tile text selects the module; the returned activity is the one the tile starts,
        // checked next to be MaintainMainActivity.
        Activity module = HomeDriver.openModule(app, TestBackend.PHONE, "日常养护");
        assertTrue(module instanceof MaintainMainActivity);
        // The work tab's container is the one shown on entry, and it holds the map view checked
        // next.
        assertEquals(View.VISIBLE, module.findViewById(R.id.z_fragment_main).getVisibility());
        assertTrue(module.findViewById(R.id.map_view) != null);
        assertEquals("日常养护", ((android.widget.TextView) module.findViewById(R.id.head_title_tv)).getText().toString());
        // Switching tabs toggles container visibility: the mail container becomes VISIBLE while
        // the main one becomes GONE, so both checks are needed to prove a swap and not an overlay.
        HomeDriver.tap(module.findViewById(R.id.z_tab_mail));
        assertEquals(View.VISIBLE, module.findViewById(R.id.z_fragment_mail).getVisibility());
        assertEquals(View.GONE, module.findViewById(R.id.z_fragment_main).getVisibility());
        HomeDriver.tap(module.findViewById(R.id.z_tab_me));
        assertEquals(View.VISIBLE, module.findViewById(R.id.z_fragment_me).getVisibility());
        // Tapping the work tab again brings the main container back, showing the switch works in
        // both directions.
        HomeDriver.tap(module.findViewById(R.id.z_tab_work));
        assertEquals(View.VISIBLE, module.findViewById(R.id.z_fragment_main).getVisibility());
    }

    // ---- the map tab lists the units the phone belongs to; choosing one acts as it, choosing the first goes back

    @Test
    public void choosingAnotherUnitActsAsItAndTheFirstRestoresTheOwnAccount() throws Exception {
        Activity module = HomeDriver.openModule(app, TestBackend.PHONE, "日常养护");
        // Index 1 is the second unit in the wheel; the names only check that the wheel lists these
        // units, not their order.
        pickUnit(1, "武鸣区", "南宁市", "城厢镇");
        // Choosing a unit rewrites the account keys in preferences: user_id becomes 1011, area
        // 450100 at level 2, and yh_jbdw_id 305, so later requests go out as that unit.
        assertEquals("1011", SpUtils.getString(app, "user_id"));
        assertEquals("450100", SpUtils.getString(app, "area_id"));
        assertEquals("2", SpUtils.getString(app, "area_level"));
        assertEquals("305", SpUtils.getString(app, "yh_jbdw_id"));
        // The score header follows the chosen unit's area, so it now names 南宁市 instead of the
        // login's 武鸣区.
        assertEquals("南宁市巡查分值", text(module, R.id.tv_maintain_cityname));

        // the map tab opened again asks the server by the same phone; its first unit is the login's own account
        Activity again = AppDriver.open(new Intent(app, MaintainMainActivity.class));
        // Lets the unit request made by the reopened activity finish before its wheel is used.
        HomeDriver.settle();
        pickUnit(0, "武鸣区", "南宁市", "城厢镇");
        // Index 0 puts user_id back to the value kept under original_user_id, and the area back to
        // 450110 with the 武鸣区 title.
        assertEquals(SpUtils.getString(app, "original_user_id"), SpUtils.getString(app, "user_id"));
        assertEquals("450110", SpUtils.getString(app, "area_id"));
        assertEquals("武鸣区巡查分值", text(again, R.id.tv_maintain_cityname));
    }

    /**
     * After switching to the unit at index 2 (城厢镇), a patrol upload carries that unit's user_id
     * 1012, not the login's.
     */
    @Test
    public void aPatrolAfterChoosingAnotherUnitIsSentAsItsAccount() throws Exception {
        Activity module = HomeDriver.openModule(app, TestBackend.PHONE, "日常养护");
        pickUnit(2, "城厢镇");
        patrolY201(module);
        // The accuracy argument makes this fix count as a trail point; fixes without it in these
        // tests only place the user.
        AppDriver.locate(module, 23.1550, 108.2750, 10f);
        List<JsonObject> patrols = TestBackend.table("maintain_patrols");
        // The row count before submitting; waitFor then polls for up to 10000 ms until the table
        // grows, and the newest row is this patrol.
        int before = patrols.size();
        HomeDriver.tap(module.findViewById(R.id.submit_layout));
        // The end-of-patrol dialog offers save on its left button and upload on tvRight; the right
        // one sends at once.
        HomeDriver.tap(ShadowDialog.getLatestDialog().findViewById(R.id.tvRight));
        assertTrue(AppDriver.waitFor(() -> patrols.size() > before, 10000));
        assertEquals("1012", patrols.get(patrols.size() - 1).get("user_id").getAsString());
    }

    /** Picks the unit at the index in the 选择归属地 wheel, after checking the names it lists. */
    private void pickUnit(int index, String... names) throws Exception {
        // Delegates to choose with the 选择归属地 title, so the unit wheel must already be open when
        // this is called.
        choose("选择归属地", index, names);
    }

    // ---- 巡查 a route found by its code near the user: its track is drawn, the GPS trail recorded, pause and resume

    @Test
    public void aPatrolDrawsTheChosenRouteAndRecordsTheTrailExceptWhilePaused() throws Exception {
        Activity module = HomeDriver.openModule(app, TestBackend.PHONE, "日常养护");
        // Without an accuracy this fix only places the user beside the route, so nearby routes can
        // be listed.
        AppDriver.locate(module, 23.163, 108.278);
        HomeDriver.tap(module.findViewById(R.id.search_yxd));
        // The intent is captured now so the chosen route can later be returned to the module under
        // the same request.
        Intent asked = AppDriver.nextStarted(module);
        Activity routes = AppDriver.follow(module, 2000);
        HomeDriver.settle();
        // HomeDriver.layout lays the list out before its rows are read; after the adapter changes
        // it is laid out again.
        RecyclerView list = layout(routes.findViewById(R.id.rv_routes_of_result_page));
        // With an empty search box the page lists nearby routes, and the first is 城厢至太平公路.
        assertEquals("当前显示附近的路线", text(routes, R.id.tv_tip_text));
        assertEquals("城厢至太平公路", text(list.getChildAt(0), R.id.tv_route_name));
        ((EditText) routes.findViewById(R.id.et_search_content)).setText("Y2");
        // Typing Y2 starts a search; settle lets its result arrive, and the tip switches to the
        // searched-routes text.
        HomeDriver.settle();
        layout(list);
        assertEquals("当前显示搜索的路线", text(routes, R.id.tv_tip_text));
        assertEquals(1, list.getAdapter().getItemCount());
        // The first tap selects the row, which exposes its rl_go button once the list is laid out
        // again.
        HomeDriver.tap(list.getChildAt(0));
        layout(list);
        HomeDriver.tap(list.getChildAt(0).findViewById(R.id.rl_go));
        // Hands the route page's result to the module under the intent captured above, which
        // starts the patrol.
        AppDriver.returnResult(module, asked, routes);
        HomeDriver.settle();

        // The patrol starts as soon as the route comes back, with the code Y2 resolving to 东风村道.
        assertEquals("路线巡查中", text(module, R.id.start_stop_text));
        assertEquals("东风村道", text(module, R.id.road_name));
        List<Polyline> route = lines(module);
        // The first polyline is the chosen route's track, which has three points from the server.
        assertEquals(3, route.get(0).getPoints().size());

        // Two fixes with accuracy add two trail points before the pause.
        AppDriver.locate(module, 23.1550, 108.2750, 10f);
        AppDriver.locate(module, 23.1546, 108.2754, 10f);
        // Pauses the patrol; the fix located while paused must not reach the trail.
        HomeDriver.tap(module.findViewById(R.id.start_stop_work));
        assertEquals("巡查暂停中", text(module, R.id.start_stop_text));
        AppDriver.locate(module, 23.1542, 108.2758, 10f);
        HomeDriver.tap(module.findViewById(R.id.start_stop_work));
        assertEquals("路线巡查中", text(module, R.id.start_stop_text));
        AppDriver.locate(module, 23.1536, 108.2764, 10f);
        // The last polyline is the recorded trail: two fixes before the pause plus one after
        // resuming makes three points, the paused fix at 23.1542 being left out, so the third
        // point has latitude 23.1536.
        List<LatLng> trail = lines(module).get(lines(module).size() - 1).getPoints();
        assertEquals(3, trail.size());
        assertEquals(23.1536, trail.get(2).latitude, 1e-9);

        // the code searched for is offered as a history tag the next time
        HomeDriver.tap(module.findViewById(R.id.search_yxd));
        Activity again = AppDriver.follow(module, 2000);
        assertTrue(HomeDriver.texts(again.findViewById(R.id.rl_tagsView)).contains("Y2"));
    }

    // ---- the patrol ends with 提交: its trail and the problem recorded during it are reported (sendRecordXc)

    @Test
    public void aFinishedPatrolIsReportedWithItsTrailAndTheProblemRecordedOnIt() throws Exception {
        Activity module = HomeDriver.openModule(app, TestBackend.PHONE, "日常养护");
        patrolY201(module);
        AppDriver.locate(module, 23.1550, 108.2750, 10f);
        AppDriver.locate(module, 23.1546, 108.2754, 10f);
        // During a patrol this button opens the problem record screen; the intent is kept to
        // return its result.
        HomeDriver.tap(module.findViewById(R.id.add_look_maintain));
        Intent asked = AppDriver.nextStarted(module);
        Activity record = AppDriver.follow(module, 2000);
        HomeDriver.settle();
        describe(record);
        handleSelf(record);
        HomeDriver.tap(record.findViewById(R.id.tv_problem_record_submit));
        // Submitting during a patrol ends the record screen with result code 401 instead of
        // uploading it alone.
        assertEquals(401, shadowOf(record).getResultCode());
        // Passing the result back attaches the record to the running patrol, to be sent with it.
        shadowOf(module).receiveResult(asked, 401, shadowOf(record).getResultIntent());

        List<JsonObject> patrols = TestBackend.table("maintain_patrols");
        int before = patrols.size();
        HomeDriver.tap(module.findViewById(R.id.submit_layout));
        // tvRight confirms the upload; the table growth then shows the patrol reached the server.
        HomeDriver.tap(ShadowDialog.getLatestDialog().findViewById(R.id.tvRight));
        assertTrue(AppDriver.waitFor(() -> patrols.size() > before, 10000));
        JsonObject sent = patrols.get(patrols.size() - 1);
        // lxbm carries the route code, Y201 for the route patrolY201 chooses.
        assertEquals("Y201", sent.get("lxbm").getAsString());
        // The trail string splits on commas into two entries, as many as the two fixes located
        // with accuracy.
        assertEquals(2, sent.get("line").getAsString().split(",").length);
        // The problems travel as a JSON array serialised into the question string, so it is parsed
        // before checking.
        JsonArray problems = JsonParser.parseString(sent.get("question").getAsString()).getAsJsonArray();
        assertEquals(1, problems.size());
        // The attached record keeps the unit chosen in handleSelf, whose jbdw_id is 303.
        assertEquals("303", problems.get(0).getAsJsonObject().get("jbdw_id").getAsString());
        // The photo is uploaded first, so the record's imgs holds an http address and not a local
        // path.
        assertTrue(problems.get(0).getAsJsonObject().get("imgs").getAsString().contains("http"));
        // Closing the result dialog ends the patrol view, and the ordinary head bar is visible
        // again.
        HomeDriver.tap(ShadowDialog.getLatestDialog().findViewById(R.id.tv_Done));
        assertEquals(View.VISIBLE, module.findViewById(R.id.head_layout).getVisibility());
    }

    // ---- a patrol saved at its end (保存) waits in 我的 · 未上传 and uploads from there

    @Test
    public void aSavedPatrolUploadsLaterFromTheMeTab() throws Exception {
        Activity module = HomeDriver.openModule(app, TestBackend.PHONE, "日常养护");
        patrolY201(module);
        AppDriver.locate(module, 23.1550, 108.2750, 10f);
        HomeDriver.tap(module.findViewById(R.id.submit_layout));
        // tvLeft is 保存 here: the patrol is kept locally instead of being uploaded, and tv_Sure
        // confirms it.
        HomeDriver.tap(ShadowDialog.getLatestDialog().findViewById(R.id.tvLeft));
        HomeDriver.tap(ShadowDialog.getLatestDialog().findViewById(R.id.tv_Sure));
        assertEquals(View.VISIBLE, module.findViewById(R.id.head_layout).getVisibility());

        HomeDriver.tap(module.findViewById(R.id.z_tab_me));
        // The 我的 tab counts locally kept items, one for the patrol just saved.
        assertEquals("1条", text(module, R.id.tv_upload_un_tip));
        HomeDriver.tap(module.findViewById(R.id.rl_upload_un));
        Activity mine = AppDriver.follow(module, 2000);
        android.support.v4.view.ViewPager pager = mine.findViewById(R.id.view_main_pager);
        // Page 1 of the pager holds the saved patrols; page 0 holds problem records.
        pager.setCurrentItem(1);
        HomeDriver.settle();
        RecyclerView list = layout(((MaintainUploadRecordFragmentAdapter) pager.getAdapter()).getPatrolRecordFragment().getView().findViewById(R.id.recycler));
        List<JsonObject> patrols = TestBackend.table("maintain_patrols");
        int before = patrols.size();
        // the row's 上传 (its handler is the fragment's upload), refused for an expired login, then sent again
        String token = SpUtils.getString(app, "token");
        // An expired token makes the upload fail, so the table size must stay unchanged.
        SpUtils.putString(app, "token", "expired-token");
        HomeDriver.tap(list.getChildAt(0).findViewById(R.id.item_record_list_action_edit));
        assertEquals(before, patrols.size());
        // The real token is put back before retrying, so the retry can succeed.
        SpUtils.putString(app, "token", token);
        // The progress dialog sits just under the newest dialog, so it is taken now, before later
        // dialogs bury it; its tv_Done is tapped once the upload lands.
        android.app.Dialog progress = ShadowDialog.getShownDialogs().get(ShadowDialog.getShownDialogs().size() - 2);
        // tvSure on the newest dialog triggers the retry the existing comment describes.
        HomeDriver.tap(ShadowDialog.getLatestDialog().findViewById(R.id.tvSure));
        assertTrue(AppDriver.waitFor(() -> patrols.size() > before, 10000));
        assertEquals("Y201", patrols.get(patrols.size() - 1).get("lxbm").getAsString());
        HomeDriver.tap(progress.findViewById(R.id.tv_Done));
        // A successful upload removes the patrol from the local greenDAO table.
        assertEquals(0, RxGreenDaoHelper.getDaoSession(app).getModelMaintainRecordXcDao().count());
    }

    // ---- 导航 — a 乡道 near the user, its segment in the navigation panel, navigation to the segment's end

    @Test
    public void navigationFindsARouteByTypeAndStartsTheNavigatorToTheSegmentsEnd() throws Exception {
        Activity module = HomeDriver.openModule(app, TestBackend.PHONE, "日常养护");
        AppDriver.locate(module, 23.163, 108.278);
        // This button opens the route search used for navigation; the intent is kept to return the
        // chosen route.
        HomeDriver.tap(module.findViewById(R.id.youhua));
        Intent asked = AppDriver.nextStarted(module);
        Activity routes = AppDriver.follow(module, 2000);
        HomeDriver.settle();
        RecyclerView list = layout(routes.findViewById(R.id.recyclerview_route_search_list));
        // Two routes lie near the located point before any filter is applied.
        assertEquals(2, list.getAdapter().getItemCount());
        HomeDriver.tap(routes.findViewById(R.id.textview_select_type_text));
        // The type list lives in the popup window opened by the type text, not in the activity's
        // own layout.
        RecyclerView types = layout(shadowOf(app).getLatestPopupWindow().getContentView().findViewById(R.id.type_PopupWindow));
        HomeDriver.tap(HomeDriver.item(types, "乡道"));
        // Gives the type choice time to apply before the search text is entered.
        AppDriver.idle(400);
        ((EditText) routes.findViewById(R.id.edittext_select_search_input)).setText("1");
        HomeDriver.settle();
        layout(list);
        // The 乡道 filter combined with the text 1 leaves one route, 东风村道.
        assertEquals(1, list.getAdapter().getItemCount());
        assertEquals("东风村道", text(list.getChildAt(0), R.id.tv_route_name));
        HomeDriver.tap(list.getChildAt(0));
        HomeDriver.tap(layout(list).getChildAt(0).findViewById(R.id.rl_go));
        AppDriver.returnResult(module, asked, routes);
        HomeDriver.settle();

        // The returned route opens the navigation panel at the top, showing its code Y201 and its
        // segments.
        assertEquals(View.VISIBLE, module.findViewById(R.id.rl_top).getVisibility());
        assertEquals("Y201", text(module, R.id.tv_road_code));
        RecyclerView segments = layout(module.findViewById(R.id.rv_data));
        // Tapping a segment draws it, so the first polyline is that segment's track.
        HomeDriver.tap(segments.getChildAt(0));
        List<LatLng> segment = lines(module).get(0).getPoints();
        // The permission is granted before rl_end is tapped, so navigation starts within this
        // test.
        shadowOf(app).grantPermissions(android.Manifest.permission.READ_PHONE_STATE);
        HomeDriver.tap(module.findViewById(R.id.rl_end));
        // The route parameters last handed to the navigator page; its end must equal the drawn
        // segment's last point.
        AmapNaviParams route = AmapNaviPage.getInstance().getLastRoute();
        // the segment's end as the server's track gives it, on the map
        LatLng end = segment.get(segment.size() - 1);
        assertEquals(end.latitude, route.getEnd().getCoordinate().latitude, 1e-9);
        assertEquals(end.longitude, route.getEnd().getCoordinate().longitude, 1e-9);
    }

    // ---- 公示牌 — opened during a patrol on its route; a 县道 chosen by type gets start, end and a named sign's
    // photos; they are listed when the route is chosen again, and one is deleted

    @Test
    public void billboardPhotosOfARouteChosenByTypeAreUploadedListedAndOneDeleted() throws Exception {
        List<JsonObject> boards = TestBackend.table("maintain_billboards");
        // Emptied so that the count of three below counts only this test's uploads.
        boards.clear();
        Activity module = HomeDriver.openModule(app, TestBackend.PHONE, "日常养护");
        patrolY201(module);
        // Opened during a patrol, the billboard page starts on the patrol's route Y201.
        HomeDriver.tap(module.findViewById(R.id.add_upload_work));
        Activity board = AppDriver.follow(module, 2000);
        HomeDriver.settle();
        assertEquals("Y201", text(board, R.id.tv_road_code));
        // The end photo section stays hidden until a route is chosen by type.
        assertEquals(View.GONE, board.findViewById(R.id.layout_end).getVisibility());
        chooseX101(board);
        assertEquals(View.VISIBLE, board.findViewById(R.id.layout_end).getVisibility());
        photo(board, board.findViewById(R.id.rv_start));
        photo(board, board.findViewById(R.id.rv_end));
        // Adding a sign first asks its name in a dialog; a named row then gets its own photo grid.
        HomeDriver.tap(board.findViewById(R.id.layout_add));
        android.app.Dialog name = ShadowDialog.getLatestDialog();
        ((EditText) name.findViewById(R.id.editText)).setText("限速牌");
        HomeDriver.tap(name.findViewById(R.id.tvSure));
        photo(board, layout(board.findViewById(R.id.rv_bill_board)).getChildAt(0).findViewById(R.id.bill_image_list));
        HomeDriver.tap(board.findViewById(R.id.tv_submit));
        // One start photo, one end photo and one sign photo give three rows on the server.
        assertTrue(AppDriver.waitFor(() -> boards.size() == 3, 10000));
        // The confirmation dialog appears only after the uploads finish, so the test waits for its
        // tvSure.
        assertTrue(AppDriver.waitFor(() -> ShadowDialog.getLatestDialog().findViewById(R.id.tvSure) != null, 5000));
        HomeDriver.tap(ShadowDialog.getLatestDialog().findViewById(R.id.tvSure));
        assertTrue(board.isFinishing());

        // Reopening and choosing X101 again loads what was just uploaded for that route.
        HomeDriver.tap(module.findViewById(R.id.add_upload_work));
        Activity again = AppDriver.follow(module, 2000);
        HomeDriver.settle();
        chooseX101(again);
        RecyclerView start = layout(again.findViewById(R.id.rv_start));
        // Each of the start and end grids shows two items after the one photo taken in each.
        assertEquals(2, start.getAdapter().getItemCount());
        assertEquals(2, layout(again.findViewById(R.id.rv_end)).getAdapter().getItemCount());
        assertEquals("限速牌", text(layout(again.findViewById(R.id.rv_bill_board)).getChildAt(0), R.id.bill_subtitle));
        // Deleting asks for confirmation; after tvSure the start grid drops to one item.
        HomeDriver.tap(start.getChildAt(0).findViewById(R.id.sub_image_delete_btn));
        HomeDriver.tap(ShadowDialog.getLatestDialog().findViewById(R.id.tvSure));
        assertEquals(1, start.getAdapter().getItemCount());
        for (JsonObject b : boards) {
            // The deletion reaches the server too: the start-photo row now holds zero images while
            // the end and sign rows keep one each.
            assertEquals("起点照片".equals(b.get("img_type").getAsString()) ? 0 : 1,
                    JsonParser.parseString(b.get("imgs").getAsString()).getAsJsonArray().size());
        }
    }

    /** On the billboard page: type 县道, then X101 from the routes of that type. */
    private void chooseX101(Activity board) throws Exception {
        // Index 0 in the type wheel must be 县道 for the X101 search that follows.
        HomeDriver.tap(board.findViewById(R.id.ll_road_type));
        choose("选择道路类型", 0, "县道");
        HomeDriver.tap(board.findViewById(R.id.ll_road_code));
        // The route list opens as a separate activity whose result is returned under this intent.
        Intent asked = AppDriver.nextStarted(board);
        Activity routes = AppDriver.follow(board, 2000);
        HomeDriver.settle();
        HomeDriver.tap(HomeDriver.item(layout(routes.findViewById(R.id.search_recycler)), "X101"));
        // Gives the tap on X101 time to take effect before the result is returned.
        AppDriver.idle(600);
        AppDriver.returnResult(board, asked, routes);
        HomeDriver.settle();
        assertEquals("X101", text(board, R.id.tv_road_code));
    }

    /** Taps the add tile of a photo grid and takes a picture. */
    private static void photo(Activity activity, RecyclerView grid) throws Exception {
        // Child 0 of a photo grid is tapped to add a picture; photoTaken then supplies the picture
        // for position 0.
        HomeDriver.tap(layout(grid).getChildAt(0).findViewById(R.id.sub_image_iv));
        HomeDriver.photoTaken(activity, grid, 0);
    }

    // ---- the map tab shows the county's patrol score for the month and opens its 巡查详情

    @Test
    public void theMapTabShowsTheCountysPatrolScoreAndOpensItsDetails() throws Exception {
        Activity module = HomeDriver.openModule(app, TestBackend.PHONE, "日常养护");
        // The header names the login's own area, 武鸣区, with a non-empty score.
        assertEquals("武鸣区巡查分值", text(module, R.id.tv_maintain_cityname));
        String score = text(module, R.id.tv_maintain_scorevalue);
        assertTrue(score.length() > 0);
        // The header bar toggles the score panel: the first tap hides it, the second shows it
        // again.
        HomeDriver.tap(module.findViewById(R.id.top_parent_layout));
        assertEquals(View.GONE, module.findViewById(R.id.cl_maintain_score).getVisibility());
        HomeDriver.tap(module.findViewById(R.id.top_parent_layout));
        assertEquals(View.VISIBLE, module.findViewById(R.id.cl_maintain_score).getVisibility());

        HomeDriver.tap(module.findViewById(R.id.rl_maintain_details));
        Activity details = AppDriver.follow(module, 2000);
        HomeDriver.settle();
        assertTrue(details instanceof PatrolDetailsActivity);
        assertEquals("武鸣区", text(details, R.id.patrol_details_city_name_tv));
        // The details page shows the same score as the map tab, read before opening it.
        assertEquals(score, text(details, R.id.patrol_details_score_tv));
    }

    // ---- a record saved instead of submitted waits in 我的 · 未上传, is edited there and uploaded

    @Test
    public void aSavedRecordIsEditedAndUploadedFromTheMeTab() throws Exception {
        Activity module = HomeDriver.openModule(app, TestBackend.PHONE, "日常养护");
        openRecord(module);
        Activity record = AppDriver.follow(module, 2000);
        HomeDriver.settle();
        describe(record);
        handleSelf(record);
        HomeDriver.tap(record.findViewById(R.id.tv_problem_record_submit));
        // Choosing tvLeft and confirming with tv_Sure keeps the record locally, and the record
        // screen finishes.
        HomeDriver.tap(ShadowDialog.getLatestDialog().findViewById(R.id.tvLeft));
        HomeDriver.tap(ShadowDialog.getLatestDialog().findViewById(R.id.tv_Sure));
        assertTrue(record.isFinishing());

        HomeDriver.tap(module.findViewById(R.id.z_tab_me));
        assertEquals("1条", text(module, R.id.tv_upload_un_tip));
        HomeDriver.tap(module.findViewById(R.id.rl_upload_un));
        Activity mine = AppDriver.follow(module, 2000);
        HomeDriver.settle();
        MaintainUploadRecordFragmentAdapter pages = (MaintainUploadRecordFragmentAdapter) ((android.support.v4.view.ViewPager) mine.findViewById(R.id.view_main_pager)).getAdapter();
        RecyclerView list = layout(pages.getProblemRecordFragment().getView().findViewById(R.id.recycler_view));
        // In this row the view with the id item_record_list_action_upload opens the editor.
        HomeDriver.tap(list.getChildAt(0).findViewById(R.id.item_record_list_action_upload));
        Activity editor = AppDriver.follow(mine, 2000);
        HomeDriver.settle();
        assertEquals("问题记录编辑", text(editor, R.id.tv_top_center));
        // The editor is filled from the kept record, so the earlier description is shown.
        assertEquals("路面坑槽，雨天积水", text(editor, R.id.et_road_problem));
        ((EditText) editor.findViewById(R.id.et_road_problem)).setText("坑槽扩大至两处");
        HomeDriver.tap(editor.findViewById(R.id.tv_problem_record_save_editor));
        assertTrue(editor.isFinishing());
        // Saving in the editor rewrites the kept record's content in the local table.
        assertEquals("坑槽扩大至两处", RxGreenDaoHelper.getDaoSession(app).getModelMaintainRecordDao().loadAll().get(0).getContent());

        List<JsonObject> records = TestBackend.table("maintain_records");
        int before = records.size();
        // the row's 上传 (its handler is the fragment's upload)
        HomeDriver.tap(layout(list).getChildAt(0).findViewById(R.id.item_record_list_action_edit));
        // The uploaded content is the edited text, proving the upload reads the updated local
        // record.
        assertTrue(AppDriver.waitFor(() -> records.size() > before, 10000));
        assertEquals("坑槽扩大至两处", records.get(records.size() - 1).get("content").getAsString());
        HomeDriver.tap(ShadowDialog.getLatestDialog().findViewById(R.id.tv_Done));
        // After upload the local problem record table is empty.
        assertEquals(0, RxGreenDaoHelper.getDaoSession(app).getModelMaintainRecordDao().count());
    }

    // ---- a saved patrol's problem is edited from its map in 我的 · 未上传, then the patrol is deleted

    @Test
    public void aSavedPatrolsProblemIsEditedOnItsMapAndThePatrolDeleted() throws Exception {
        Activity module = HomeDriver.openModule(app, TestBackend.PHONE, "日常养护");
        patrolY201(module);
        AppDriver.locate(module, 23.1550, 108.2750, 10f);
        AppDriver.locate(module, 23.1546, 108.2754, 10f);
        HomeDriver.tap(module.findViewById(R.id.add_look_maintain));
        Intent asked = AppDriver.nextStarted(module);
        Activity record = AppDriver.follow(module, 2000);
        HomeDriver.settle();
        describe(record);
        handleSelf(record);
        HomeDriver.tap(record.findViewById(R.id.tv_problem_record_submit));
        // The record's result goes back to the module as in a submitted patrol, attaching the
        // problem before saving.
        shadowOf(module).receiveResult(asked, 401, shadowOf(record).getResultIntent());
        HomeDriver.tap(module.findViewById(R.id.submit_layout));
        // tvLeft saves the patrol with its problem locally instead of sending it.
        HomeDriver.tap(ShadowDialog.getLatestDialog().findViewById(R.id.tvLeft));
        HomeDriver.tap(ShadowDialog.getLatestDialog().findViewById(R.id.tv_Sure));

        HomeDriver.tap(module.findViewById(R.id.z_tab_me));
        HomeDriver.tap(module.findViewById(R.id.rl_upload_un));
        Activity mine = AppDriver.follow(module, 2000);
        android.support.v4.view.ViewPager pager = mine.findViewById(R.id.view_main_pager);
        pager.setCurrentItem(1);
        HomeDriver.settle();
        RecyclerView list = layout(((MaintainUploadRecordFragmentAdapter) pager.getAdapter()).getPatrolRecordFragment().getView().findViewById(R.id.recycler));
        // the row's 编辑 opens the patrol on its map: the trail, its start and end, and the problem's marker
        HomeDriver.tap(list.getChildAt(0).findViewById(R.id.item_record_list_action_upload));
        Activity map = AppDriver.follow(mine, 2000);
        HomeDriver.settle();
        // The saved trail is drawn from the two fixes located with accuracy.
        assertEquals(2, lines(map).get(0).getPoints().size());
        List<com.amap.api.maps.model.Marker> markers = map(map.getWindow().getDecorView()).getMap().getMapScreenMarkers();
        // Three markers: the trail's start, its end and the problem.
        assertEquals(3, markers.size());
        MapView view = map(map.getWindow().getDecorView());
        // The map view gets a fixed size of 1080 by 1600 so screen points can be turned into map
        // coordinates.
        view.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1600, View.MeasureSpec.EXACTLY));
        view.layout(0, 0, 1080, 1600);
        // a finger on the problem's marker (its pin stands above the point)
        view.getMap().moveCamera(com.amap.api.maps.CameraUpdateFactory.newCameraPosition(new com.amap.api.maps.model.CameraPosition(markers.get(2).getPosition(), 17, 0, 0)));
        // With the camera centred on the problem, the screen centre is (540, 800); the tap lands
        // 10 pixels higher, at (540, 790), on the pin.
        HomeDriver.tapMap(view, view.getMap().fromScreenLocation(540, 790));
        Intent editing = AppDriver.nextStarted(map);
        // the editor works at the phone's last fix
        assertEquals(23.1546, editing.getDoubleExtra("latitude", 0), 1e-9);
        assertEquals(108.2754, editing.getDoubleExtra("longitude", 0), 1e-9);
        // The editor is filled with the problem's description as it was saved with the patrol.
        Activity editor = AppDriver.follow(map, 2000);
        HomeDriver.settle();
        assertEquals("路面坑槽，雨天积水", text(editor, R.id.et_road_problem));
        ((EditText) editor.findViewById(R.id.et_road_problem)).setText("边坡落石");
        HomeDriver.tap(editor.findViewById(R.id.save));
        // Saving in this editor ends it with result code 2001, which is handed back to the map
        // screen.
        assertEquals(2001, shadowOf(editor).getResultCode());
        shadowOf(map).receiveResult(editing, 2001, shadowOf(editor).getResultIntent());
        // The patrol's question field in the local table now contains the edited text.
        String question = RxGreenDaoHelper.getDaoSession(app).getModelMaintainRecordXcDao().loadAll().get(0).getQuestion();
        assertTrue(question.contains("边坡落石"));

        // The list is laid out again before use; delete asks for confirmation, after which the
        // local patrol table is empty.
        HomeDriver.tap(layout(list).getChildAt(0).findViewById(R.id.item_record_list_action_delete));
        HomeDriver.tap(ShadowDialog.getLatestDialog().findViewById(R.id.tvSure));
        assertEquals(0, RxGreenDaoHelper.getDaoSession(app).getModelMaintainRecordXcDao().count());
    }

    // ---- 我的 · 已上传 — a problem record opens its detail, a patrol its trail on the map

    @Test
    public void uploadedRecordsOpenTheirDetailAndAPatrolItsTrail() throws Exception {
        // Emptied so rows uploaded by other tests cannot add to the single problem record the list
        // is expected to hold.
        TestBackend.table("maintain_records").clear();
        TestBackend.table("maintain_patrols").clear();
        Activity module = HomeDriver.openModule(app, TestBackend.PHONE, "日常养护");
        HomeDriver.tap(module.findViewById(R.id.z_tab_me));
        // rl_upload opens the uploaded lists, unlike rl_upload_un, which opens what waits locally.
        HomeDriver.tap(module.findViewById(R.id.rl_upload));
        Activity mine = AppDriver.follow(module, 2000);
        HomeDriver.settle();
        android.support.v4.view.ViewPager pager = mine.findViewById(R.id.view_main_pager);
        MaintainUploadRecordFragmentAdapter pages = (MaintainUploadRecordFragmentAdapter) pager.getAdapter();
        RecyclerView problems = layout(pages.getProblemRecordFragment().getView().findViewById(R.id.recycler_view));
        assertEquals(1, problems.getAdapter().getItemCount());
        HomeDriver.tap(problems.getChildAt(0));
        Activity detail = AppDriver.follow(mine, 2000);
        HomeDriver.settle();
        // The detail page shows the record's description, town and handling unit.
        assertEquals("路面裂缝已灌缝", text(detail, R.id.tv_ywms));
        assertEquals("城厢镇", text(detail, R.id.tv_xz));
        assertEquals("武鸣区公路养护中心", text(detail, R.id.tv_wxdw));

        // Page 1 holds uploaded patrols; tapping the first opens its trail on a map.
        pager.setCurrentItem(1);
        HomeDriver.settle();
        RecyclerView patrols = layout(pages.getPatrolRecordFragment().getView().findViewById(R.id.recycler));
        HomeDriver.tap(patrols.getChildAt(0));
        Activity map = AppDriver.follow(mine, 2000);
        HomeDriver.settle();
        List<LatLng> trail = lines(map).get(0).getPoints();
        assertEquals(2, trail.size());
        // The first trail point equals the coordinate passed through MapTools.gpsToGaode, so
        // stored coordinates are converted before drawing.
        assertEquals(MapTools.gpsToGaode(23.1580, 108.2650).latitude, trail.get(0).latitude, 1e-9);
    }

    // ---- rule: a route whose start lies more than 5 km away is patrolled only when the user confirms it

    @Test
    public void aFarRouteAsksBeforeThePatrolStarts() throws Exception {
        Activity module = HomeDriver.openModule(app, TestBackend.PHONE, "日常养护");
        // Y003 starts far from the point patrol locates, so a dialog asks first.
        patrol(module, "Y003");
        android.app.Dialog far = ShadowDialog.getLatestDialog();
        assertTrue(HomeDriver.texts(far.getWindow().getDecorView()).toString().contains("距离较远"));
        // Cancelling starts nothing, and the ordinary head bar stays shown.
        HomeDriver.tap(far.findViewById(R.id.tvCancel));
        assertEquals(View.VISIBLE, module.findViewById(R.id.head_layout).getVisibility());
        patrol(module, "Y003");
        // Confirming starts the patrol, shown by the notice bar and the running state on 双桥至伏林公路.
        HomeDriver.tap(ShadowDialog.getLatestDialog().findViewById(R.id.tvSure));
        assertEquals(View.VISIBLE, module.findViewById(R.id.notice_layout).getVisibility());
        assertEquals("路线巡查中", text(module, R.id.start_stop_text));
        assertEquals("双桥至伏林公路", text(module, R.id.road_name));
    }

    /** Starts 巡查 on 东风村道 (Y201), found by its code, from a point beside it. */
    private static void patrolY201(Activity module) throws Exception {
        // Y201 is 东风村道, as the patrol test's road name shows.
        patrol(module, "Y201");
    }

    /** Chooses the route with the code for 巡查, from a point beside Y201. */
    private static void patrol(Activity module, String code) throws Exception {
        // The same point is used for every code, so a code other than Y201 may raise the distance
        // dialog.
        AppDriver.locate(module, 23.163, 108.278);
        HomeDriver.tap(module.findViewById(R.id.search_yxd));
        Intent asked = AppDriver.nextStarted(module);
        Activity routes = AppDriver.follow(module, 2000);
        HomeDriver.settle();
        ((EditText) routes.findViewById(R.id.et_search_content)).setText(code);
        HomeDriver.settle();
        RecyclerView list = layout(routes.findViewById(R.id.rv_routes_of_result_page));
        // The first tap selects the row and the second, after laying out again, taps its rl_go.
        HomeDriver.tap(list.getChildAt(0));
        HomeDriver.tap(layout(list).getChildAt(0).findViewById(R.id.rl_go));
        AppDriver.returnResult(module, asked, routes);
        HomeDriver.settle();
    }

    // ---- a problem record from the map tab: the nearest route and segment come from the road network,
    // the town and problem type are picked, a description and a photo are added, and 保存 keeps the draft in the map tab

    @Test
    public void theMapTabRecordsAProblemAndKeepsItsDraft() throws Exception {
        Activity module = HomeDriver.openModule(app, TestBackend.PHONE, "日常养护");
        // The returned intent is the one later used to hand the record's result back to the
        // module.
        Intent opened = openRecord(module);
        Activity record = AppDriver.follow(module, 2000);
        HomeDriver.settle();
        assertTrue(record instanceof MainProblemRecordActivity);
        // The route X101 and segment X101450110L001 are filled from the road network at the
        // located point.
        assertEquals("X101", text(record, R.id.tv_route_code));
        assertEquals("X101450110L001", text(record, R.id.tv_road_code));
        describe(record);
        assertEquals("城厢镇", text(record, R.id.tv_city));
        assertEquals("路面", text(record, R.id.tv_road_problem_type));

        // 保存 ends the screen with result code 400, which the module receives with the draft.
        HomeDriver.tap(record.findViewById(R.id.tv_problem_record_save));
        assertTrue(record.isFinishing());
        assertEquals(400, shadowOf(record).getResultCode());
        shadowOf(module).receiveResult(opened, 400, shadowOf(record).getResultIntent());

        // the next tap on the map tab reopens the draft
        Thread.sleep(600);
        // The same button now reopens the kept draft instead of starting an empty record.
        HomeDriver.tap(module.findViewById(R.id.search_atc));
        Intent reopened = AppDriver.nextStarted(module);
        Activity again = AppDriver.follow(module, 2000);
        HomeDriver.settle();
        assertEquals("城厢镇", text(again, R.id.tv_city));
        assertEquals("X101450110L001", text(again, R.id.tv_road_code));
        assertEquals("路面", text(again, R.id.tv_road_problem_type));
        assertEquals("路面坑槽，雨天积水", text(again, R.id.et_road_problem));
        // The draft's photo grid comes back with two items, as after the one photo taken in
        // describe.
        assertEquals(2, ((RecyclerView) again.findViewById(R.id.rv_road_img)).getAdapter().getItemCount());

        // a bridge record's draft comes back with its bridge, and is submitted with it
        HomeDriver.tap(again.findViewById(R.id.ll_road_problem_type_container));
        // Switching the problem type to 桥梁 asks for a bridge, then the bridge disease type and
        // name.
        choose("选择问题类型", 1, "路面", "桥梁");
        HomeDriver.tap(again.findViewById(R.id.ll_road_bridge_container));
        choose("选择桥梁", 0, "那汉大桥", "太平河桥");
        HomeDriver.tap(again.findViewById(R.id.ll_road_disease_type_container));
        choose("选择病害类型", 0, "桥面系病害");
        HomeDriver.tap(again.findViewById(R.id.ll_road_disease_name_container));
        choose("选择病害名称", 0, "伸缩缝破损");
        HomeDriver.tap(again.findViewById(R.id.tv_problem_record_save));
        // This draft is handed back the same way, under the reopened intent.
        shadowOf(module).receiveResult(reopened, 400, shadowOf(again).getResultIntent());
        Thread.sleep(600);
        HomeDriver.tap(module.findViewById(R.id.search_atc));
        Activity bridge = AppDriver.follow(module, 2000);
        HomeDriver.settle();
        handleSelf(bridge);
        // A bridge record submits the bridge's code, ending in Q001 instead of the segment's L001.
        assertEquals("X101450110Q001", submit(bridge).get("type_bm").getAsString());
    }

    // ---- 自行处理 — the record goes to a unit under the user's own, to one of its members, with a level, a deadline,
    // a voice note and a photo (sendRecordDispatch)

    @Test
    public void aRecordHandledByTheOwnUnitsIsDispatchedWithUnitMemberLevelDeadlineVoiceAndPhoto() throws Exception {
        Activity module = HomeDriver.openModule(app, TestBackend.PHONE, "日常养护");
        openRecord(module);
        Activity record = AppDriver.follow(module, 2000);
        HomeDriver.settle();
        describe(record);
        // For the login's own account the handling-type choice is hidden; it appears in reportUp
        // for another unit.
        assertEquals(View.GONE, record.findViewById(R.id.default_type_layout).getVisibility());
        handleSelf(record);
        // Granted so recording can start; the record lasts about 300 ms before it is finished.
        shadowOf(app).grantPermissions(android.Manifest.permission.RECORD_AUDIO);
        HomeDriver.tap(record.findViewById(R.id.iv_road_voice));
        Thread.sleep(300);
        HomeDriver.tap(record.findViewById(R.id.iv_road_voice_finish));

        JsonObject sent = submit(record);
        // A self-handled record goes with status 7 and report_type 2.
        assertEquals("7", sent.get("status").getAsString());
        assertEquals("2", sent.get("report_type").getAsString());
        assertEquals("303", sent.get("jbdw_id").getAsString());
        // The unit 303 and member 1022 are those chosen in handleSelf.
        assertEquals("1022", sent.get("jbdw_user_id").getAsString());
        // Level index 0 in handleSelf yields 高.
        assertEquals("高", sent.get("level_type").getAsString());
        // done_time is the deadline from the date picker, sent as a positive number.
        assertTrue(Long.parseLong(sent.get("done_time").getAsString()) > 0);
        assertEquals("坑槽", sent.get("bh_name_str").getAsString());
        // The voice note is uploaded first, so voice_path holds an http address.
        assertTrue(sent.get("voice_path").getAsString().startsWith("http"));
        assertTrue(sent.get("imgs").getAsString().contains("http"));
    }

    // ---- 上报 — a third-party company's record goes up to the unit above it (sendRecord, report_type 1)

    @Test
    public void aThirdPartyCompanyReportsARecordUpToTheUnitAboveIt() throws Exception {
        // Unit index 2 is the 城厢镇 account; its record goes up to the unit above with status 2.
        JsonObject sent = reportUp(2, "武鸣区公路养护中心", "黄路平");
        assertEquals("2", sent.get("status").getAsString());
        assertEquals("1", sent.get("report_type").getAsString());
        assertEquals("301", sent.get("jbdw_id").getAsString());
        // reportUp describes a bridge record, hence the Q001 code and the 伸缩缝破损 disease.
        assertEquals("X101450110Q001", sent.get("type_bm").getAsString());
        assertEquals("伸缩缝破损", sent.get("bh_name_str").getAsString());
    }

    // ---- rule: at area level 2 a record is always dispatched, even one the user marks 上报

    @Test
    public void atAreaLevelTwoEvenAReportedRecordIsDispatched() throws Exception {
        // Unit index 1 is the 南宁市 account at area level 2, as the unit-picking test shows.
        JsonObject sent = reportUp(1, "南宁市公路发展中心", "陆建平");
        // Status is 7, the dispatched value, although report_type still records the 上报 choice as
        // 1.
        assertEquals("7", sent.get("status").getAsString());
        assertEquals("1", sent.get("report_type").getAsString());
    }

    /** As the phone's unit at the index, records a problem, marks it 上报 to the only unit above and its member, and submits it. */
    private JsonObject reportUp(int unitIndex, String above, String member) throws Exception {
        Activity module = HomeDriver.openModule(app, TestBackend.PHONE, "日常养护");
        pickUnit(unitIndex);
        openRecord(module);
        Activity record = AppDriver.follow(module, 2000);
        HomeDriver.settle();
        // Describes a bridge record, so the submitted code is the bridge's.
        describe(record, true);
        HomeDriver.tap(record.findViewById(R.id.taskLLT));
        // Index 1 is chosen with no names checked, so only the title is verified.
        choose("选择任务等级", 1);
        HomeDriver.tap(record.findViewById(R.id.default_type_layout));
        // Index 0 picks 上报; the date field then hides.
        choose("选择处理类型", 0, "上报", "自行处理");
        assertEquals(View.GONE, record.findViewById(R.id.time).getVisibility());
        // The unit wheel opens right after 上报 is chosen, so it is read without a tap.
        choose("选择上报单位", 0, above);
        HomeDriver.tap(record.findViewById(R.id.problem_person_layout));
        choose("选择上报人员", 0, member);
        ((EditText) record.findViewById(R.id.problem_desc)).setText("请上级处理");
        return submit(record);
    }

    /** 自行处理: level 高, the unit 城厢镇养护站 under the user's own, its member 韦小兵, a deadline and a remark. */
    private void handleSelf(Activity record) throws Exception {
        HomeDriver.tap(record.findViewById(R.id.taskLLT));
        choose("选择任务等级", 0);
        HomeDriver.tap(record.findViewById(R.id.unitLayout));
        // Index 3 is chosen; the names only check that these units are listed, and the chosen
        // unit's jbdw_id is 303.
        choose("选择接办单位", 3, "武鸣区公路养护中心", "城厢镇公路养护站", "双桥镇公路养护站");
        HomeDriver.tap(record.findViewById(R.id.problem_person_layout));
        choose("选择接办人员", 0, "韦小兵");
        HomeDriver.tap(record.findViewById(R.id.time));
        // Confirms the date picker's default, giving the positive done_time checked in the
        // dispatch test.
        HomeDriver.tap(shadowOf(app).getLatestPopupWindow().getContentView().findViewById(R.id.select_date_sureTextView));
        ((EditText) record.findViewById(R.id.problem_desc)).setText("三日内处理");
    }

    /** 提交 on the record screen, confirmed in its dialog: the record the server then keeps. */
    private static JsonObject submit(Activity record) throws Exception {
        // The size before submitting; the newest row after growth is taken as this record, so
        // nothing else may add to this table meanwhile.
        List<JsonObject> records = TestBackend.table("maintain_records");
        int before = records.size();
        HomeDriver.tap(record.findViewById(R.id.tv_problem_record_submit));
        // tvRight confirms the upload in the submit dialog; waitFor allows up to 10000 ms.
        HomeDriver.tap(ShadowDialog.getLatestDialog().findViewById(R.id.tvRight));
        assertTrue(AppDriver.waitFor(() -> records.size() > before, 10000));
        return records.get(records.size() - 1);
    }

    /** Taps 问题记录 on the map tab at a point beside X101; returns the intent it starts. */
    private static Intent openRecord(Activity module) throws Exception {
        // The point 23.163, 108.278 lies beside X101, so the record screen fills that route and
        // segment.
        AppDriver.locate(module, 23.163, 108.278);
        HomeDriver.tap(module.findViewById(R.id.search_atc));
        return AppDriver.nextStarted(module);
    }

    /** Fills what every record needs: town 城厢镇, problem type 路面 with disease 路面病害/坑槽, a description and a photo. */
    private void describe(Activity record) throws Exception {
        // The plain road case, with no bridge.
        describe(record, false);
    }

    /** As describe; a bridge record names 那汉大桥 on X101 and the disease 桥面系病害/伸缩缝破损. */
    private void describe(Activity record, boolean bridge) throws Exception {
        HomeDriver.pickTown(record, "城厢镇");
        HomeDriver.tap(record.findViewById(R.id.ll_road_problem_type_container));
        // The type index is 1 for a bridge and 0 for a road; the names check that the wheel lists
        // both.
        choose("选择问题类型", bridge ? 1 : 0, "路面", "桥梁");
        if (bridge) {
            HomeDriver.tap(record.findViewById(R.id.ll_road_bridge_container));
            choose("选择桥梁", 0, "那汉大桥", "太平河桥");
        }
        HomeDriver.tap(record.findViewById(R.id.ll_road_disease_type_container));
        // The disease type and name change with the bridge flag, giving 坑槽 for a road and 伸缩缝破损
        // for a bridge.
        choose("选择病害类型", 0, bridge ? "桥面系病害" : "路面病害");
        HomeDriver.tap(record.findViewById(R.id.ll_road_disease_name_container));
        choose("选择病害名称", 0, bridge ? "伸缩缝破损" : "坑槽");
        ((EditText) record.findViewById(R.id.et_road_problem)).setText("路面坑槽，雨天积水");
        RecyclerView photos = record.findViewById(R.id.rv_road_img);
        // Child 0 of the photo grid is tapped to add a picture; photoTaken supplies it for
        // position 0.
        HomeDriver.tap(layout(photos).getChildAt(0).findViewById(R.id.sub_image_iv));
        HomeDriver.photoTaken(record, photos, 0);
    }

    /** Picks the item at the index in the open single-choice wheel, after checking its title and the names it lists. */
    private void choose(String title, int index, String... names) throws Exception {
        // Reads the newest popup window, so the wheel must have been opened just before this call.
        View picker = shadowOf(app).getLatestPopupWindow().getContentView();
        assertEquals(title, ((TextView) picker.findViewById(R.id.select_single_titleTextView)).getText().toString());
        WheelView wheel = picker.findViewById(R.id.select_single_wheelView);
        // containsAll checks only that the names are present, not their order; with no names only
        // the title is checked, and the index is independent of the names' positions.
        assertTrue(HomeDriver.texts(wheel).containsAll(java.util.Arrays.asList(names)));
        wheel.setCurrentItem(index);
        // The sure button applies the wheel's current item and closes the picker.
        HomeDriver.tap(picker.findViewById(R.id.select_single_sureTextView));
    }

    // ---- entering the module and leaving it are logged on the server

    @Test
    public void enteringAndLeavingTheModuleIsLogged() throws Exception {
        // Called with the tile text "-", so the log can be cleared before the module activity is
        // built directly.
        HomeDriver.openModule(app, TestBackend.PHONE, "-");
        List<JsonObject> log = TestBackend.table("login_log");
        log.clear();
        // setup runs the activity through create, start and resume, which logs the login.
        org.robolectric.android.controller.ActivityController<MaintainMainActivity> module = org.robolectric.Robolectric.buildActivity(MaintainMainActivity.class).setup();
        HomeDriver.settle();
        // Pausing, stopping and destroying log the logout, giving exactly two entries, in the
        // order login then logout.
        module.pause().stop().destroy();
        HomeDriver.settle();
        assertEquals(2, log.size());
        assertEquals("login", log.get(0).get("kind").getAsString());
        assertEquals("logout", log.get(1).get("kind").getAsString());
        assertEquals("1001", log.get(1).get("user_id").getAsString());
    }

    // ---- 我的: the uploaded count is the server's problem records and patrols of this user (the seed's one each and
    // what other tests uploaded); nothing waits locally

    @Test
    public void theMeTabCountsTheUsersUploadedRecords() throws Exception {
        Activity module = HomeDriver.openModule(app, TestBackend.PHONE, "日常养护");
        HomeDriver.tap(module.findViewById(R.id.z_tab_me));
        int mine = 0;
        for (String table : new String[]{"maintain_records", "maintain_patrols"}) {
            for (JsonObject o : TestBackend.table(table)) {
                // Rows without a user_id are skipped by the has check; each row of user 1001 in
                // either table counts one.
                mine += o.has("user_id") && "1001".equals(o.get("user_id").getAsString()) ? 1 : 0;
            }
        }
        // At least two, one problem record and one patrol for this user.
        assertTrue(mine >= 2);
        android.widget.TextView uploaded = module.findViewById(R.id.z_fragment_me).findViewById(R.id.tv_upload_tip);
        // The tab shows the server count followed by 条.
        assertEquals(mine + "条", uploaded.getText().toString());
        // Nothing is kept locally, so the pending count reads 0条.
        assertEquals("0条", ((android.widget.TextView) module.findViewById(R.id.z_fragment_me).findViewById(R.id.tv_upload_un_tip)).getText().toString());
    }
}
