package onemap.peldavio.com.gjonemap;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.location.Location;
import android.location.LocationManager;
import android.net.Uri;
import android.provider.MediaStore;
import android.widget.EditText;
import android.widget.TextView;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.io.File;
import java.io.FileOutputStream;
import java.io.OutputStream;

import onemap.peldavio.com.gjonemap.maintain.ui.MainProblemRecordActivity;
import onemap.peldavio.com.gjonemap.maintain.ui.MaintainMainActivity;
import onemap.peldavio.com.gjonemap.maintain.ui.MaintainMainWorkActivity;
import tools.guojiao.com.gjtools.SpUtils;
import com.amap.api.maps.MapView;
import com.amap.api.maps.model.LatLng;
import com.amap.api.maps.model.Polyline;
import org.robolectric.util.ReflectionHelpers;
import java.util.List;
import com.garbelix.wheelview.view.WheelView;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** 日常养护: the work desk (交办单, received problem records, notices) against the stub server. */
@RunWith(RobolectricTestRunner.class)
public class MaintainTest {
    private Application app;

    @Before
    public void setUp() {
        TestBackend.start();
        app = RuntimeEnvironment.getApplication();
    }

    // ---- the 日常养护 tile opens the module: map tab first, then 通讯录 and 我的

    @Test
    public void theTileOpensTheModuleWithItsMapMailAndMeTabs() throws Exception {
        Activity module = HomeDriver.openModule(app, TestBackend.PHONE, "日常养护");
        assertTrue(module instanceof MaintainMainActivity);
        assertEquals(View.VISIBLE, module.findViewById(R.id.z_fragment_main).getVisibility());
        assertTrue(module.findViewById(R.id.map_view) != null);
        assertEquals("日常养护", ((android.widget.TextView) module.findViewById(R.id.head_title_tv)).getText().toString());
        HomeDriver.tap(module.findViewById(R.id.z_tab_mail));
        assertEquals(View.VISIBLE, module.findViewById(R.id.z_fragment_mail).getVisibility());
        assertEquals(View.GONE, module.findViewById(R.id.z_fragment_main).getVisibility());
        HomeDriver.tap(module.findViewById(R.id.z_tab_me));
        assertEquals(View.VISIBLE, module.findViewById(R.id.z_fragment_me).getVisibility());
        HomeDriver.tap(module.findViewById(R.id.z_tab_work));
        assertEquals(View.VISIBLE, module.findViewById(R.id.z_fragment_main).getVisibility());
    }

    // ---- job 13: the map tab lists the units the phone belongs to; choosing one acts as it, choosing the first goes back

    @Test
    public void choosingAnotherUnitActsAsItAndTheFirstRestoresTheOwnAccount() throws Exception {
        Activity module = HomeDriver.openModule(app, TestBackend.PHONE, "日常养护");
        pickUnit(1, "武鸣区", "南宁市");
        assertEquals("1011", SpUtils.getString(app, "user_id"));
        assertEquals("450100", SpUtils.getString(app, "area_id"));
        assertEquals("2", SpUtils.getString(app, "area_level"));
        assertEquals("300", SpUtils.getString(app, "yh_jbdw_id"));
        assertEquals("南宁市巡查分值", text(module, R.id.tv_maintain_cityname));

        // the map tab opened again asks the server by the same phone; its first unit is the login's own account
        Activity again = AppDriver.open(new Intent(app, MaintainMainActivity.class));
        HomeDriver.settle();
        pickUnit(0, "武鸣区", "南宁市");
        assertEquals(SpUtils.getString(app, "original_user_id"), SpUtils.getString(app, "user_id"));
        assertEquals("450110", SpUtils.getString(app, "area_id"));
        assertEquals("武鸣区巡查分值", text(again, R.id.tv_maintain_cityname));
    }

    /** Picks the unit at the index in the 选择归属地 wheel, after checking the names it lists. */
    private void pickUnit(int index, String... names) throws Exception {
        View picker = shadowOf(app).getLatestPopupWindow().getContentView();
        assertEquals("选择归属地", ((TextView) picker.findViewById(R.id.select_single_titleTextView)).getText().toString());
        WheelView wheel = picker.findViewById(R.id.select_single_wheelView);
        assertTrue(HomeDriver.texts(wheel).containsAll(java.util.Arrays.asList(names)));
        wheel.setCurrentItem(index);
        HomeDriver.tap(picker.findViewById(R.id.select_single_sureTextView));
    }

    // ---- job 14: 巡查 a route found by its code near the user: its track is drawn, the GPS trail recorded, pause and resume

    @Test
    public void aPatrolDrawsTheChosenRouteAndRecordsTheTrailExceptWhilePaused() throws Exception {
        Activity module = HomeDriver.openModule(app, TestBackend.PHONE, "日常养护");
        locate(module, 23.163, 108.278);
        HomeDriver.tap(module.findViewById(R.id.search_yxd));
        Intent asked = AppDriver.nextStarted(module);
        Activity routes = AppDriver.follow(module, 2000);
        HomeDriver.settle();
        RecyclerView list = layout(routes.findViewById(R.id.rv_routes_of_result_page));
        assertEquals("当前显示附近的路线", text(routes, R.id.tv_tip_text));
        assertEquals("城东线", text(list.getChildAt(0), R.id.tv_route_name));
        ((EditText) routes.findViewById(R.id.et_search_content)).setText("Y2");
        HomeDriver.settle();
        layout(list);
        assertEquals("当前显示搜索的路线", text(routes, R.id.tv_tip_text));
        assertEquals(1, list.getAdapter().getItemCount());
        HomeDriver.tap(list.getChildAt(0));
        layout(list);
        HomeDriver.tap(list.getChildAt(0).findViewById(R.id.rl_go));
        shadowOf(module).receiveResult(asked, shadowOf(routes).getResultCode(), shadowOf(routes).getResultIntent());
        HomeDriver.settle();

        assertEquals("路线巡查中", text(module, R.id.start_stop_text));
        assertEquals("东风村道", text(module, R.id.road_name));
        List<Polyline> route = lines(module);
        assertEquals(3, route.get(0).getPoints().size());

        drive(module, 23.1550, 108.2750, 1);
        drive(module, 23.1546, 108.2754, 2);
        HomeDriver.tap(module.findViewById(R.id.start_stop_work));
        assertEquals("巡查暂停中", text(module, R.id.start_stop_text));
        drive(module, 23.1542, 108.2758, 3);
        HomeDriver.tap(module.findViewById(R.id.start_stop_work));
        assertEquals("路线巡查中", text(module, R.id.start_stop_text));
        drive(module, 23.1536, 108.2764, 4);
        List<LatLng> trail = lines(module).get(lines(module).size() - 1).getPoints();
        assertEquals(3, trail.size());
        assertEquals(23.1536, trail.get(2).latitude, 1e-9);

        // the code searched for is offered as a history tag the next time
        HomeDriver.tap(module.findViewById(R.id.search_yxd));
        Activity again = AppDriver.follow(module, 2000);
        assertTrue(HomeDriver.texts(again.findViewById(R.id.rl_tagsView)).contains("Y2"));
    }

    /** The lines on the map tab's map. */
    private static List<Polyline> lines(Activity module) {
        return ReflectionHelpers.callInstanceMethod(((MapView) module.findViewById(R.id.map_view)).getMap(), "getPolylines");
    }

    /** The device reports a fix while driving (36 km/h), n times 5 s after the patrol's start. */
    private static void drive(Activity activity, double lat, double lon, int n) {
        LocationManager lm = (LocationManager) activity.getSystemService(Context.LOCATION_SERVICE);
        Location fix = new Location(LocationManager.GPS_PROVIDER);
        fix.setLatitude(lat);
        fix.setLongitude(lon);
        fix.setSpeed(10f);
        fix.setAccuracy(5f);
        fix.setTime(System.currentTimeMillis() + n * 5000L);
        AppDriver.idle(5000);
        fix.setElapsedRealtimeNanos(android.os.SystemClock.elapsedRealtimeNanos());
        shadowOf(lm).simulateLocation(fix);
        AppDriver.idle(300);
    }

    private static RecyclerView layout(RecyclerView list) {
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.AT_MOST));
        list.layout(0, 0, 1080, list.getMeasuredHeight());
        return list;
    }

    // ---- job 15: a problem record from the map tab: the nearest route and segment come from the road network,
    // the town and problem type are picked, a description and a photo are added, and 保存 keeps the draft in the map tab

    @Test
    public void theMapTabRecordsAProblemAndKeepsItsDraft() throws Exception {
        Activity module = HomeDriver.openModule(app, TestBackend.PHONE, "日常养护");
        locate(module, 23.163, 108.278);
        HomeDriver.tap(module.findViewById(R.id.search_atc));
        Intent opened = AppDriver.nextStarted(module);
        Activity record = AppDriver.follow(module, 2000);
        HomeDriver.settle();
        assertTrue(record instanceof MainProblemRecordActivity);
        assertEquals("X101", text(record, R.id.tv_route_code));
        assertEquals("X101450110L001", text(record, R.id.tv_road_code));

        HomeDriver.tap(record.findViewById(R.id.ll_town));
        Intent picking = AppDriver.nextStarted(record);
        Activity towns = AppDriver.follow(record, 2000);
        HomeDriver.settle();
        HomeDriver.tap(HomeDriver.item(towns.findViewById(R.id.select_towns_recycler_right), "城厢镇"));
        AppDriver.idle(600);
        shadowOf(record).receiveResult(picking, shadowOf(towns).getResultCode(), shadowOf(towns).getResultIntent());
        assertEquals("城厢镇", text(record, R.id.tv_city));

        HomeDriver.tap(record.findViewById(R.id.ll_road_problem_type_container));
        HomeDriver.tap(shadowOf(app).getLatestPopupWindow().getContentView().findViewById(R.id.select_single_sureTextView));
        assertEquals("路面", text(record, R.id.tv_road_problem_type));
        ((EditText) record.findViewById(R.id.et_road_problem)).setText("路面坑槽，雨天积水");
        RecyclerView photos = record.findViewById(R.id.rv_road_img);
        photos.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED));
        photos.layout(0, 0, 1080, photos.getMeasuredHeight());
        HomeDriver.tap(photos.getChildAt(0).findViewById(R.id.sub_image_iv));
        takePicture(record);
        AppDriver.waitFor(() -> photos.getAdapter().getItemCount() == 2, 5000);

        HomeDriver.tap(record.findViewById(R.id.tv_problem_record_save));
        assertTrue(record.isFinishing());
        assertEquals(400, shadowOf(record).getResultCode());
        shadowOf(module).receiveResult(opened, 400, shadowOf(record).getResultIntent());

        // the next tap on the map tab reopens the draft
        Thread.sleep(600);
        HomeDriver.tap(module.findViewById(R.id.search_atc));
        Activity again = AppDriver.follow(module, 2000);
        HomeDriver.settle();
        assertEquals("城厢镇", text(again, R.id.tv_city));
        assertEquals("X101450110L001", text(again, R.id.tv_road_code));
        assertEquals("路面", text(again, R.id.tv_road_problem_type));
        assertEquals("路面坑槽，雨天积水", text(again, R.id.et_road_problem));
        assertEquals(2, ((RecyclerView) again.findViewById(R.id.rv_road_img)).getAdapter().getItemCount());
    }

    private static String text(Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    private static String text(View view, int id) {
        return ((TextView) view.findViewById(id)).getText().toString();
    }

    /** The device reports a GPS fix at the point. */
    private static void locate(Activity activity, double lat, double lon) {
        LocationManager lm = (LocationManager) activity.getSystemService(Context.LOCATION_SERVICE);
        Location fix = new Location(LocationManager.GPS_PROVIDER);
        fix.setLatitude(lat);
        fix.setLongitude(lon);
        fix.setAccuracy(8f);
        fix.setTime(System.currentTimeMillis());
        shadowOf(lm).simulateLocation(fix);
        AppDriver.idle(300);
    }

    /** Answers the camera intent the screen started: writes a picture where it asked and returns OK. */
    private static void takePicture(Activity activity) throws Exception {
        Intent camera = shadowOf(activity).getNextStartedActivityForResult().intent;
        assertEquals(MediaStore.ACTION_IMAGE_CAPTURE, camera.getAction());
        Uri out = camera.getParcelableExtra(MediaStore.EXTRA_OUTPUT);
        // CameraHelper writes under the app's external files folder (FileProvider root "external_files")
        assertTrue(out.getPath().startsWith("/external_files/"));
        File target = new File(activity.getExternalFilesDir(null), out.getPath().substring("/external_files/".length()));
        target.getParentFile().mkdirs();
        try (OutputStream file = new FileOutputStream(target)) {
            Bitmap.createBitmap(640, 480, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.JPEG, 90, file);
        }
        shadowOf(activity).receiveResult(camera, Activity.RESULT_OK, new Intent());
        AppDriver.idle(300);
    }

    // ---- jobs 23-25: the work desk lists the unit's open task, its received record and the notices

    @Test
    public void theWorkDeskListsTheUnitsTaskRecordAndNotice() throws Exception {
        HomeDriver.openModule(app, TestBackend.PHONE, "-");
        Activity work = AppDriver.open(new Intent(app, MaintainMainWorkActivity.class));
        HomeDriver.settle();
        assertEquals(1, count(work.findViewById(R.id.z_fragment_work_task)));
        assertEquals(1, count(work.findViewById(R.id.z_fragment_work_record)));
        assertEquals(1, count(work.findViewById(R.id.z_fragment_work_notice)));
    }

    // ---- 我的: the uploaded count is the server's problem record (1) and patrol (1) of this user; nothing waits locally

    @Test
    public void theMeTabCountsTheUsersUploadedRecords() throws Exception {
        Activity module = HomeDriver.openModule(app, TestBackend.PHONE, "日常养护");
        HomeDriver.tap(module.findViewById(R.id.z_tab_me));
        android.widget.TextView uploaded = module.findViewById(R.id.z_fragment_me).findViewById(R.id.tv_upload_tip);
        AppDriver.waitFor(() -> "2条".equals(uploaded.getText().toString()), 5000);
        assertEquals("2条", uploaded.getText().toString());
        assertEquals("0条", ((android.widget.TextView) module.findViewById(R.id.z_fragment_me).findViewById(R.id.tv_upload_un_tip)).getText().toString());
    }

    private static int count(View tab) {
        RecyclerView list = find(tab);
        return list == null || list.getAdapter() == null ? 0 : list.getAdapter().getItemCount();
    }

    private static RecyclerView find(View v) {
        if (v instanceof RecyclerView) {
            return (RecyclerView) v;
        }
        if (v instanceof android.view.ViewGroup) {
            for (int i = 0; i < ((android.view.ViewGroup) v).getChildCount(); i++) {
                RecyclerView r = find(((android.view.ViewGroup) v).getChildAt(i));
                if (r != null) {
                    return r;
                }
            }
        }
        return null;
    }
}
