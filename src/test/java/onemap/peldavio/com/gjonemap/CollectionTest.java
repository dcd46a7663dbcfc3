/*
 * Robolectric tests for the two collection modules, 离散点采集 (separate points) and 附属物采集 (bridges),
 * running against the test backend and the app's greenDAO database. `setUp` starts the backend,
 * grants the location, storage and camera permissions, and empties the module and separate-record
 * tables. Each test then either fills a form (pick values, take photos through the grid's add
 * cell, save) or inserts a record into the database directly. It then opens the 我的 tab, finds the
 * record list by its reflected `tabType`, refreshes and uploads. Last it checks what the backend
 * table received and that the local status moved from "0" to "1". Bridge tests clear their own
 * table and the `extra_ql` backend table first.
 */
package onemap.peldavio.com.gjonemap;

import android.app.Application;
import android.support.design.widget.TabLayout;
import onemap.peldavio.com.gjonemap.extra_collection.model.ModelExtraCollectionQlRecord;
import onemap.peldavio.com.gjonemap.extra_collection.ui.fragment.ExtraCollectionRecordChildFragment;
import android.support.v4.app.FragmentActivity;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.shadows.ShadowDialog;
import onemap.peldavio.com.gjonemap.dao.ModelSeparateCollectionRecordDao;
import static org.junit.Assert.assertNotNull;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.io.File;
import java.nio.file.Files;
import java.util.List;
import java.util.UUID;
import java.util.concurrent.atomic.AtomicInteger;

import com.lzy.okgo.OkGo;
import tools.guojiao.com.gjtools.SpUtils;

import onemap.peldavio.com.gjonemap.extra_collection.ExtraCollectionMainActivity;
import onemap.peldavio.com.gjonemap.greendao.RxGreenDaoHelper;
import onemap.peldavio.com.gjonemap.separate_collection.ui.SeparateCollectionMainActivity;
import onemap.guojiao.com.gjonemap.plan_report.tools.UserInfoHelper;
import onemap.peldavio.com.gjonemap.separate_collection.model.ModelSeparateCollectionRecord;
import onemap.peldavio.com.gjonemap.separate_collection.ui.fragment.SeparateCollectionRecordChildFragment;
import org.robolectric.util.ReflectionHelpers;
import android.support.v4.app.Fragment;

import static android.Manifest.permission.ACCESS_COARSE_LOCATION;
import static android.Manifest.permission.ACCESS_FINE_LOCATION;
import static android.Manifest.permission.CAMERA;
import static android.Manifest.permission.READ_EXTERNAL_STORAGE;
import static android.Manifest.permission.WRITE_EXTERNAL_STORAGE;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;
import static onemap.peldavio.com.gjonemap.HomeDriver.latestDialog;
import static onemap.peldavio.com.gjonemap.HomeDriver.tap;
import static onemap.peldavio.com.gjonemap.HomeDriver.pick;
import static onemap.peldavio.com.gjonemap.HomeDriver.control;

/** 离散点采集 and 附属物采集: the modules open from home with their work and my-records tabs; a natural village uploads from 我的. */
@RunWith(RobolectricTestRunner.class)
public class CollectionTest {
    /**
     * Set in `setUp`; used for permissions, the DAO session and the files directory in
     * `keptBridge`.
     */
    private Application app;

    @Before
    public void setUp() {
        TestBackend.start();
        app = RuntimeEnvironment.getApplication();
        // The permissions are granted before any module opens, so the screens need no permission
        // dialogs.
        shadowOf(app).grantPermissions(ACCESS_FINE_LOCATION, ACCESS_COARSE_LOCATION, READ_EXTERNAL_STORAGE,
                WRITE_EXTERNAL_STORAGE, CAMERA);
        // The two tables are emptied so each test starts with no modules and no separate-point
        // records; bridge records are cleared only in the tests that use them.
        RxGreenDaoHelper.getDaoSession(app).getModelModuleDao().deleteAll();
        RxGreenDaoHelper.getDaoSession(app).getModelSeparateCollectionRecordDao().deleteAll();
    }

    @Test
    public void separateCollectionOpensWithWorkAndMyTabs() throws Exception {
        SeparateCollectionMainActivity main = (SeparateCollectionMainActivity) HomeDriver.openModule(app, TestBackend.PHONE, "离散点采集");
        // The work page shows on open; tapping 我的 shows the records page and hides the work page.
        assertEquals(View.VISIBLE, main.findViewById(R.id.z_separate_collection_work).getVisibility());
        tap(main.findViewById(R.id.z_tab_me));
        assertEquals(View.VISIBLE, main.findViewById(R.id.z_separate_collection_me).getVisibility());
        assertEquals(View.GONE, main.findViewById(R.id.z_separate_collection_work).getVisibility());
    }

    @Test
    public void extraCollectionOpensWithWorkAndMyTabs() throws Exception {
        ExtraCollectionMainActivity main = (ExtraCollectionMainActivity) HomeDriver.openModule(app, TestBackend.PHONE, "附属物采集");
        // Two or more fragments means the work and my-records pages were both added.
        assertTrue(main.getSupportFragmentManager().getFragments().size() >= 2);
    }

    @Test
    public void savedNaturalVillageUploadsFromMyTab() throws Exception {
        SeparateCollectionMainActivity main = (SeparateCollectionMainActivity) HomeDriver.openModule(app, TestBackend.PHONE, "离散点采集");
        // The backend's `zrc` table is emptied so the single entry checked later comes from this
        // upload.
        TestBackend.table("zrc").clear();
        // a natural village as the work tab saves it: type 4, status 0, the user's unit
        ModelSeparateCollectionRecord record = new ModelSeparateCollectionRecord();
        record.setCrowid("zrc-test-1");
        record.setSeparate_type("4");
        record.setStatus("0");
        record.setPoint_name("那马屯");
        record.setPoint_code("450110101001001");
        record.setCountry_type("450110101");
        record.setVillage_type("450110101001");
        record.setLon("108.27");
        record.setLat("23.16");
        record.setCollectDate(new java.util.Date());
        // The fill unit and its code come from the logged-in user, as on a record made by the
        // form.
        record.setTbdw(UserInfoHelper.getFillUnit(main));
        record.setTbdwdm(UserInfoHelper.getDefaultDept(main));
        RxGreenDaoHelper.getDaoSession(main).getModelSeparateCollectionRecordDao().insert(record);

        tap(main.findViewById(R.id.z_tab_me));
        SeparateCollectionRecordChildFragment pending = null;
        // The record page holds child lists told apart only by their private `tabType`; the one
        // with 1 lists records not yet uploaded. If several match, the loop keeps the last.
        for (Fragment f : main.getSupportFragmentManager().findFragmentByTag("SeparateCollectionRecordFragment").getChildFragmentManager().getFragments()) {
            if (f instanceof SeparateCollectionRecordChildFragment
                    && (int) ReflectionHelpers.getField(f, "tabType") == 1) {
                pending = (SeparateCollectionRecordChildFragment) f;
            }
        }
        // Reloads the list from the database so the inserted village appears.
        pending.onRefresh(); // pull to refresh
        // Selection mode shows the check boxes that the row tap below needs.
        tap(main.findViewById(R.id.z_separate_collection_me).findViewById(R.id.z_right)); // 选择
        RecyclerView list = pending.getView().findViewById(R.id.recyclerview);
        AppDriver.idle(200);
        assertTrue(HomeDriver.texts(list).contains("那马屯"));
        // The village is the only record, so the first row is it.
        tap(list.getChildAt(0).findViewById(R.id.item_check_img));
        tap(pending.getView().findViewById(R.id.z_upload));
        // Waits up to 10 s for the backend to receive the row. The extra idle lets the app write
        // the new status before the database is read.
        AppDriver.waitFor(() -> !TestBackend.table("zrc").isEmpty(), 10000);
        AppDriver.idle(300);

        List<com.google.gson.JsonObject> sent = TestBackend.table("zrc");
        assertEquals(1, sent.size());
        assertEquals("那马屯", sent.get(0).get("zrcmc").getAsString());
        // The village code is sent as `jzcbm`, and after the upload the local status is "1".
        assertEquals("450110101001", sent.get(0).get("jzcbm").getAsString());
        assertEquals("1", RxGreenDaoHelper.getDaoSession(main).getModelSeparateCollectionRecordDao()
                .load("zrc-test-1").getStatus());
    }

    // ---- 离散点采集 on the map — a natural village is uploaded, another point is kept

    @Test
    public void aNaturalVillageCollectedOnTheMapIsUploadedWithItsTownAndVillage() throws Exception {
        TestBackend.table("zrc").clear();
        SeparateCollectionMainActivity main = (SeparateCollectionMainActivity) HomeDriver.openModule(app, TestBackend.PHONE, "离散点采集");
        // Puts the device at latitude 23.16, longitude 108.27 so the form has a position.
        AppDriver.locate(main, 23.1600, 108.2700);
        tap(main.findViewById(R.id.tv_collection_add)); // 新增采集
        View form = latestDialog();
        tap(form.findViewById(R.id.tv_collect_type));
        // Choosing 自然村 retitles the name field.
        pick(main, "自然村");
        assertEquals("自然村名称", ((TextView) form.findViewById(R.id.tv_name_title)).getText().toString());
        // The name is checked first, before any town, village or photo.
        tap(form.findViewById(R.id.tv_save));
        assertEquals("请输入自然村名称", ShadowToast.getTextOfLatestToast());
        ((EditText) form.findViewById(R.id.et_collection_name)).setText("那马屯");
        ((EditText) form.findViewById(R.id.et_collection_other)).setText("450110100201001");
        // a county the server knows no towns of: the tap asks once and opens no picker
        String county = SpUtils.getString(main, "area_id");
        SpUtils.putString(main, "area_id", "450199");
        AtomicInteger townAsks = new AtomicInteger();
        OkGo.getInstance().setOkHttpClient(OkGo.getInstance().getOkHttpClient().newBuilder().addInterceptor(chain -> {
            if (chain.request().url().encodedPath().endsWith("/town_village_list")) {
                townAsks.incrementAndGet();
            }
            return chain.proceed(chain.request());
        }).build());
        tap(form.findViewById(R.id.tv_belong_town));
        AppDriver.waitFor(() -> townAsks.get() > 1, 3000);
        assertEquals(1, townAsks.get());
        SpUtils.putString(main, "area_id", county);
        // With the real county, the tap loads towns and villages from the server before the picker
        // opens.
        tap(form.findViewById(R.id.tv_belong_town)); // the towns and villages come from the server first
        pick(main, "城厢镇");
        tap(form.findViewById(R.id.tv_belong_village));
        pick(main, "东风村");
        tap(form.findViewById(R.id.tv_save));
        // With the town and village set, the photo is the next thing checked.
        assertEquals("请拍摄照片", ShadowToast.getTextOfLatestToast());
        takePhoto(main, form.findViewById(R.id.photo_list));
        tap(form.findViewById(R.id.tv_save));
        // 保存并上传 saves the record and uploads it at once.
        tap(control(latestDialog(), "保存并上传"));
        assertTrue(AppDriver.waitFor(() -> !TestBackend.table("zrc").isEmpty(), 10000));

        com.google.gson.JsonObject zrc = TestBackend.table("zrc").get(0);
        assertEquals("那马屯", zrc.get("zrcmc").getAsString());
        // The second text box is sent as `zrcbh`; 城厢镇 goes out as town code 450110100.
        assertEquals("450110100201001", zrc.get("zrcbh").getAsString());
        assertEquals("450110100", zrc.get("xzbm").getAsString());
        assertEquals("东风村", zrc.get("jzcmc").getAsString());
        assertEquals(1, zrc.getAsJsonArray("imgList").size());
        // Waits up to 5 s for the stored village, found by its unique name, to reach status "1".
        assertTrue(AppDriver.waitFor(() -> "1".equals(RxGreenDaoHelper.getDaoSession(main).getModelSeparateCollectionRecordDao()
                .queryBuilder().where(ModelSeparateCollectionRecordDao.Properties.Point_name.eq("那马屯")).unique().getStatus()), 5000));
    }

    @Test
    public void aSchoolPointIsKeptOnThePhoneAndNotSent() throws Exception {
        TestBackend.table("zrc").clear();
        SeparateCollectionMainActivity main = (SeparateCollectionMainActivity) HomeDriver.openModule(app, TestBackend.PHONE, "离散点采集");
        AppDriver.locate(main, 23.1600, 108.2700);
        tap(main.findViewById(R.id.tv_collection_add));
        View form = latestDialog();
        tap(form.findViewById(R.id.tv_school_type));
        pick(main, "学校");
        ((EditText) form.findViewById(R.id.et_collection_remark)).setText("城厢镇中心小学");
        takePhoto(main, form.findViewById(R.id.photo_list));
        tap(form.findViewById(R.id.tv_save));
        // 仅保存 keeps the point on the phone only.
        tap(control(latestDialog(), "仅保存"));
        // A 确定 button in the latest dialog shows the save finished.
        assertNotNull(control(latestDialog(), "确定")); // saved
        List<ModelSeparateCollectionRecord> kept = RxGreenDaoHelper.getDaoSession(main).getModelSeparateCollectionRecordDao().loadAll();
        assertEquals(1, kept.size());
        assertEquals("0", kept.get(0).getStatus());
        assertEquals("城厢镇中心小学", kept.get(0).getRemark());
        // The 500 ms idle gives any upload time to reach the backend; the `zrc` table must still
        // be empty.
        AppDriver.idle(500);
        assertTrue(TestBackend.table("zrc").isEmpty());
    }

    // ---- 附属物采集 — a bridge with three photos is kept, then uploaded from 我的

    @Test
    public void aBridgeNeedsThreePhotosIsKeptAndUploadedFromMyTab() throws Exception {
        TestBackend.table("extra_ql").clear();
        RxGreenDaoHelper.getDaoSession(app).getModelExtraCollectionQlRecordDao().deleteAll();
        ExtraCollectionMainActivity main = (ExtraCollectionMainActivity) HomeDriver.openModule(app, TestBackend.PHONE, "附属物采集");
        AppDriver.locate(main, 23.1600, 108.2700);
        // 开始采集 on the work page opens the bridge form.
        tap(main.findViewById(R.id.z_free_collection_work).findViewById(R.id.btn_start)); // 开始采集
        View form = latestDialog();
        ((EditText) form.findViewById(R.id.et_qlmc)).setText("东风桥");
        tap(form.findViewById(R.id.tv_qlzt));
        pick(main, "正常");
        tap(form.findViewById(R.id.tv_submit_ok));
        // With status 正常 the deck width is required, so saving fails with that toast.
        assertEquals("桥面全宽不能为空", ShadowToast.getTextOfLatestToast()); // a bridge in use is measured
        // The wait lets the next tap on the form register.
        Thread.sleep(500); // the form's controls take one tap in half a second
        tap(form.findViewById(R.id.tv_qlzt));
        // Switching to 已拆除 removes the width requirement.
        pick(main, "已拆除");
        tap(form.findViewById(R.id.tv_ssxz)); // the towns come from the server first
        pick(main, "城厢镇");
        tap(form.findViewById(R.id.tv_qdlx));
        pick(main, "双柱式墩");
        RecyclerView photos = form.findViewById(R.id.recyclerview);
        takeBridgePhoto(main, photos);
        takeBridgePhoto(main, photos);
        tap(form.findViewById(R.id.tv_submit_ok));
        // Two photos are refused; a bridge needs at least three.
        assertEquals("请至少拍摄三张照片", ShadowToast.getTextOfLatestToast());
        takeBridgePhoto(main, photos);
        Thread.sleep(500);
        tap(form.findViewById(R.id.tv_submit_ok));
        // The first 确定 answers "采集完成了吗？", and the second closes the saved notice.
        tap(control(latestDialog(), "确定")); // 采集完成了吗？
        tap(control(latestDialog(), "确定")); // done
        List<ModelExtraCollectionQlRecord> kept = RxGreenDaoHelper.getDaoSession(app).getModelExtraCollectionQlRecordDao().loadAll();
        assertEquals(1, kept.size());
        // The bridge is stored unsent (state "0") with the town's code, and the picked pier type
        // is stored as its code "13".
        assertEquals("0", kept.get(0).getState());
        assertEquals("450110100", kept.get(0).getTownCode());
        assertEquals("13", kept.get(0).getQdlx());

        tap(main.findViewById(R.id.z_tab_me));
        View me = main.findViewById(R.id.z_free_collection_me);
        tap(me.findViewById(R.id.z_right)); // 选择
        // The list with `tabType` 1 holds unsent bridges; it is refreshed because the bridge was
        // saved while it already existed.
        ExtraCollectionRecordChildFragment pending = extraList(main, 1);
        RecyclerView rows = pending.getView().findViewById(R.id.recyclerview);
        pending.onRefresh(); // pull to refresh
        AppDriver.idle(200);
        View row = HomeDriver.item(rows, "东风桥");
        // The row shows the photo count, here the three taken.
        assertEquals("3", ((TextView) row.findViewById(R.id.z_imgcount)).getText().toString());
        tap(row.findViewById(R.id.z_check));
        tap(pending.getView().findViewById(R.id.z_upload));
        assertTrue(AppDriver.waitFor(() -> !TestBackend.table("extra_ql").isEmpty(), 10000));
        com.google.gson.JsonObject sent = TestBackend.table("extra_ql").get(0);
        assertEquals("东风桥", sent.get("qlmc").getAsString());
        // Status 已拆除 is sent as `qlzt` "1". `imgs` is sent as a JSON string holding an array, so
        // it is parsed to count the three photos.
        assertEquals("1", sent.get("qlzt").getAsString());
        assertEquals(3, com.google.gson.JsonParser.parseString(sent.get("imgs").getAsString()).getAsJsonArray().size());
        assertTrue(AppDriver.waitFor(() -> "1".equals(RxGreenDaoHelper.getDaoSession(app).getModelExtraCollectionQlRecordDao()
                .loadAll().get(0).getState()), 5000));

        ((TabLayout) me.findViewById(R.id.tl_add_record)).getTabAt(1).select(); // 审核结果
        AppDriver.idle(300);
        RecyclerView sentRows = extraList(main, 2).getView().findViewById(R.id.recyclerview);
        assertNotNull(HomeDriver.item(sentRows, "东风桥"));
    }

    // ---- a batch stopped by a failed upload and cancelled: the bridge already sent leaves 未上传 and is not sent again
    @Test
    public void aBridgeSentBeforeAFailedOneIsNotSentAgain() throws Exception {
        TestBackend.table("extra_ql").clear();
        RxGreenDaoHelper.getDaoSession(app).getModelExtraCollectionQlRecordDao().deleteAll();
        // Two unsent bridges, each with one photo file. Deleting 红岩桥's file makes its upload fail
        // after 东风桥 has gone through.
        keptBridge("东风桥", "bridge-a.jpg", "2026-12-16 10:00:00");
        keptBridge("红岩桥", "bridge-b.jpg", "2026-12-16 09:00:00");
        new File(app.getFilesDir(), "bridge-b.jpg").delete(); // its photo is no longer on the phone
        ExtraCollectionMainActivity main = (ExtraCollectionMainActivity) HomeDriver.openModule(app, TestBackend.PHONE, "附属物采集");
        tap(main.findViewById(R.id.z_tab_me));
        tap(main.findViewById(R.id.z_free_collection_me).findViewById(R.id.z_right)); // 选择
        ExtraCollectionRecordChildFragment pending = extraList(main, 1);
        pending.onRefresh();
        // Select-all checks both bridges for one batch upload.
        tap(pending.getView().findViewById(R.id.z_checkall));
        tap(pending.getView().findViewById(R.id.z_upload)); // 东风桥 is sent, 红岩桥 fails
        // The batch stops at the failure and offers 重新上传; cancelling leaves the rest unsent.
        assertTrue(AppDriver.waitFor(() -> HomeDriver.withText(latestDialog(), "重新上传") != null, 10000));
        tap(control(latestDialog(), "取消"));
        // Only 东风桥 reached the backend, and it has already left the unsent list.
        assertEquals(1, TestBackend.table("extra_ql").size());
        assertNull(HomeDriver.item((RecyclerView) pending.getView().findViewById(R.id.recyclerview), "东风桥"));

        // Uploading the remaining bridge fails again. The wait's result is not checked and only
        // bounds the time, while the count staying at 1 shows 东风桥 was not sent a second time.
        tap(pending.getView().findViewById(R.id.z_upload)); // the one left
        AppDriver.waitFor(() -> ShadowDialog.getLatestDialog().isShowing() && HomeDriver.withText(latestDialog(), "重新上传") != null, 10000);
        assertEquals(1, TestBackend.table("extra_ql").size());
    }

    @Test
    public void continuingAfterABridgeOpensAnEmptyFormForTheNext() throws Exception {
        RxGreenDaoHelper.getDaoSession(app).getModelExtraCollectionQlRecordDao().deleteAll();
        ExtraCollectionMainActivity main = (ExtraCollectionMainActivity) HomeDriver.openModule(app, TestBackend.PHONE, "附属物采集");
        AppDriver.locate(main, 23.1600, 108.2700);
        tap(main.findViewById(R.id.z_free_collection_work).findViewById(R.id.btn_start));
        View form = latestDialog();
        ((EditText) form.findViewById(R.id.et_qlmc)).setText("东风桥");
        tap(form.findViewById(R.id.tv_qlzt));
        // With status 已拆除, the name and three photos are enough for the save to succeed.
        pick(main, "已拆除");
        RecyclerView photos = form.findViewById(R.id.recyclerview);
        takeBridgePhoto(main, photos);
        takeBridgePhoto(main, photos);
        takeBridgePhoto(main, photos);
        tap(form.findViewById(R.id.tv_submit_ok));
        // 继续采集 saves the bridge and keeps collecting, instead of finishing.
        tap(control(latestDialog(), "继续采集")); // 采集完成了吗？
        tap(control(latestDialog(), "确定"));
        assertEquals(1, RxGreenDaoHelper.getDaoSession(app).getModelExtraCollectionQlRecordDao().loadAll().size());

        tap(main.findViewById(R.id.z_free_collection_work).findViewById(R.id.btn_start));
        // The next form starts empty; the photo grid's only item is its add cell.
        View next = latestDialog();
        assertEquals("", ((EditText) next.findViewById(R.id.et_qlmc)).getText().toString());
        assertEquals("", ((TextView) next.findViewById(R.id.tv_qlzt)).getText().toString());
        assertEquals(1, ((RecyclerView) next.findViewById(R.id.recyclerview)).getAdapter().getItemCount()); // the add cell only
    }

    /** A bridge kept on the phone with one photo. */
    private void keptBridge(String name, String photoName, String time) throws Exception {
        File photo = new File(app.getFilesDir(), photoName);
        Files.write(photo.toPath(), new byte[]{(byte) 0xFF, (byte) 0xD8, 1, 2, 3});
        ModelExtraCollectionQlRecord bridge = new ModelExtraCollectionQlRecord();
        bridge.setCrowid(UUID.randomUUID().toString());
        bridge.setQlmc(name);
        bridge.setCjsj(time);
        bridge.setState("0");
        bridge.setImgs("[{\"img_name\":\"" + photoName + "\",\"img_path\":\"" + photo.getPath() + "\"}]");
        RxGreenDaoHelper.getDaoSession(app).getModelExtraCollectionQlRecordDao().insert(bridge);
    }

    /**
     * Returns the first record list of the bridge records page whose private `tabType` matches, or
     * null when there is none.
     */
    private static ExtraCollectionRecordChildFragment extraList(FragmentActivity main, int tabType) {
        for (Fragment f : main.getSupportFragmentManager().findFragmentByTag("ExtraCollectionRecordFragment").getChildFragmentManager().getFragments()) {
            if (f instanceof ExtraCollectionRecordChildFragment && (int) ReflectionHelpers.getField(f, "tabType") == tabType) {
                return (ExtraCollectionRecordChildFragment) f;
            }
        }
        return null;
    }

    /**
     * The add cell is the grid's last child; bridge grids label its image `phone_image`,
     * separate-point grids `item_photo_iv`.
     */
    private static void takeBridgePhoto(android.app.Activity activity, RecyclerView grid) throws Exception {
        shoot(activity, grid, grid.getChildAt(grid.getChildCount() - 1).findViewById(R.id.phone_image));
    }

    /** The photo grid's add cell opens the camera, which writes its picture and returns; one picture is one photo. */
    private static void takePhoto(android.app.Activity activity, RecyclerView grid) throws Exception {
        shoot(activity, grid, grid.getChildAt(grid.getChildCount() - 1).findViewById(R.id.item_photo_iv));
    }

    /**
     * Taps the add cell, then `HomeDriver.photoTaken` waits up to 3000 ms for the picture to reach
     * the grid.
     */
    private static void shoot(android.app.Activity activity, RecyclerView grid, View addCell) throws Exception {
        tap(addCell);
        HomeDriver.photoTaken(activity, grid, 3000);
    }
}
