/*
 * Exercises the 渡口采集 module for a county login. Ferries are collected on the phone as DkInfo rows,
 * with docks, boats, boatmen, defects and photos as child rows whose parentId is the ferry's (or
 * dock's) localId; they are then finished, edited, reset or uploaded from 我的, while 补采 records are
 * posted to TestBackend as soon as they are saved. A ferry's localStatus is 0 while collecting, 1
 * when finished and 2 when uploaded, and reset returns it to 1. Tests either seed the greenDAO
 * tables directly or fill the dialogs through HomeDriver, then read results from the DAOs or
 * backend tables, clearing a table first where they read its row 0.
 */
package onemap.peldavio.com.gjonemap;

import android.app.Activity;
import android.app.Application;
import android.support.design.widget.TabLayout;
import android.support.v4.app.FragmentActivity;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;

import com.google.gson.JsonObject;

import java.io.File;
import java.nio.file.Files;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.util.ReflectionHelpers;

import onemap.guojiao.com.gjonemap.ferry_gx.model.DkCjImg;
import onemap.guojiao.com.gjonemap.ferry_gx.model.DkDcInfo;
import onemap.peldavio.com.gjonemap.dao.DkCjImgDao;
import onemap.peldavio.com.gjonemap.dao.DkDcCgInfoDao;
import onemap.peldavio.com.gjonemap.dao.DkDcInfoDao;
import onemap.peldavio.com.gjonemap.dao.DkInfoDao;
import onemap.peldavio.com.gjonemap.dao.DkMtInfoDao;
import onemap.peldavio.com.gjonemap.dao.DkMtPbhInfoDao;
import onemap.peldavio.com.gjonemap.ferry_gx.model.DkInfo;
import onemap.peldavio.com.gjonemap.ferry_gx.model.DkMtInfo;
import onemap.peldavio.com.gjonemap.ferry_gx.tools.DictFerryCache;
import onemap.peldavio.com.gjonemap.ferry_gx.ui.activity.FerryGxActivity;
import onemap.peldavio.com.gjonemap.greendao.RxGreenDaoHelper;

import static android.Manifest.permission.CAMERA;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;
import static onemap.peldavio.com.gjonemap.HomeDriver.latestDialog;

/** 渡口采集 (county users): the module opens from home with its work and my-ferries tabs; a finished ferry uploads from 我的. */
@RunWith(RobolectricTestRunner.class)
public class FerryTest {
    /**
     * The current test's application, set in setUp and used for files, permissions and DAO
     * sessions.
     */
    private Application app;

    @Before
    public void setUp() {
        // Started before each test so the module's data requests and uploads have a server to
        // answer them.
        TestBackend.start();
        app = RuntimeEnvironment.getApplication();
        // Only the camera is granted; the photo steps are what need it.
        shadowOf(app).grantPermissions(CAMERA);
        // the dictionary cache of an earlier test's app
        ReflectionHelpers.setStaticField(DictFerryCache.class, "instance", null);
    }

    @Test
    public void finishedFerryUploadsFromMyList() throws Exception {
        // Cleared so the upload below becomes row 0 of the table.
        TestBackend.table("ferry_dk").clear();
        // a finished collection, as the work tab leaves it: status 1 (未上传) with its approval photo
        File photo = new File(app.getFilesDir(), "dk-approval.jpg");
        // A small real file lies behind the image row, so the upload has bytes to read at imgPath.
        Files.write(photo.toPath(), new byte[]{(byte) 0xFF, (byte) 0xD8, 1, 2, 3});
        DkInfo dk = new DkInfo();
        dk.setLocalId("dk-local-1");
        dk.setName("邕江那桐渡口");
        dk.setTownCode("450110101");
        dk.setTownName("城厢镇");
        dk.setStatus("1");
        dk.setCjsj("2026-12-16 09:00:00");
        dk.setLocalStatus(1);
        // Inserted through the same DAO session the app reads; localId is the key load uses later.
        RxGreenDaoHelper.getDaoSession(app).getDkInfoDao().insert(dk);
        DkCjImg img = new DkCjImg();
        img.setCrowid("img-1");
        // parentId ties the photo to the ferry by its localId; the posted record must carry this
        // photo's uploaded address.
        img.setParentId("dk-local-1");
        img.setImgName("dk-approval.jpg");
        img.setImgPath(photo.getPath());
        RxGreenDaoHelper.getDaoSession(app).getDkCjImgDao().insert(img);

        FerryGxActivity main = (FerryGxActivity) HomeDriver.openModule(app, TestBackend.PHONE, "渡口采集");
        HomeDriver.tap(main.findViewById(R.id.z_tab_me));
        RecyclerView list = main.findViewById(R.id.z_outside_road_me).findViewById(R.id.recyclerView);
        // Rows label the name with a 渡口名称： prefix, so the full string is matched.
        assertTrue(HomeDriver.texts(list).contains("渡口名称：邕江那桐渡口"));
        // Tapping this view of row 0 opens the action dialog whose 上传 is chosen next.
        HomeDriver.tap(list.getChildAt(0).findViewById(2131296489));
        HomeDriver.tap(HomeDriver.withText(latestDialog(), "上传"));
        // Polls up to 10000 ms for the post; settle then lets the app handle the server's answer
        // before local state is read.
        AppDriver.waitFor(() -> !TestBackend.table("ferry_dk").isEmpty(), 10000);
        HomeDriver.settle();

        JsonObject sent = TestBackend.table("ferry_dk").get(0);
        assertEquals("邕江那桐渡口", sent.get("name").getAsString());
        // imgPath is an array of objects; an http address in the first one's imgPath shows the
        // photo was uploaded and its remote address sent with the ferry.
        assertTrue(sent.getAsJsonArray("imgPath").get(0).getAsJsonObject().get("imgPath").toString().contains("http"));
        // An answered upload moves the ferry from 1 to 2.
        assertEquals(2, RxGreenDaoHelper.getDaoSession(app).getDkInfoDao().load("dk-local-1").getLocalStatus());
        // the dictionary the work tab's pickers read came down when the module opened
        assertFalse(RxGreenDaoHelper.getDaoSession(app).getDictFerryDao().loadAll().isEmpty());
    }

    // ---- a new ferry with its docks, boat, boatman and defect, each through its dialog, finished on the phone
    @Test
    public void newFerryIsCollectedWithItsDocksBoatBoatmanAndDefect() throws Exception {
        FerryGxActivity main = (FerryGxActivity) HomeDriver.openModule(app, TestBackend.PHONE, "渡口采集");
        // A fix is set so the work tab's collection has a position.
        AppDriver.locate(main, 23.1610, 108.2690);
        // the county's ferries to pick from, or 清除 for a new one
        HomeDriver.tap(main.findViewById(R.id.dk_select_layout));
        View list = latestDialog();
        assertTrue(HomeDriver.texts(list).contains("伏林渡口"));
        // clear starts a new ferry instead of picking one of the county's, and opens the ferry
        // form.
        HomeDriver.tap(list.findViewById(R.id.clear));

        View dk = latestDialog();
        HomeDriver.tap(dk.findViewById(R.id.m3));
        // The town picker maps 城厢镇 to code 450110100, which is checked below.
        pick("城厢镇");
        ((EditText) dk.findViewById(R.id.et1)).setText("那桐渡口");
        HomeDriver.tap(dk.findViewById(R.id.spinner2));
        pick("正常运营");
        HomeDriver.tap(dk.findViewById(R.id.spinner6));
        pick("否");
        ((EditText) dk.findViewById(R.id.et3)).setText("武交渡〔2026〕1号");
        // This grid asks for a source first, so photo answers with 相机拍照.
        photo(main, dk.findViewById(R.id.ferry_gx_photo_grid), true);
        // Confirming keeps the ferry at once with localStatus 0, as it is not finished yet.
        HomeDriver.tap(dk.findViewById(R.id.tv_sure));
        // unique needs exactly one unfinished ferry; greenDAO throws if the query matches more
        // than one.
        DkInfo kept = RxGreenDaoHelper.getDaoSession().getDkInfoDao().queryBuilder().where(DkInfoDao.Properties.LocalStatus.eq(0)).unique();
        assertEquals("那桐渡口", kept.getName());
        assertEquals("450110100", kept.getTownCode());

        // Both banks open the same dock dialog; each gets one photo and is saved, giving the two
        // dock rows counted at the end.
        for (int bank : new int[]{R.id.left_mt_text, R.id.right_mt_text}) {
            HomeDriver.tap(main.findViewById(bank));
            View mt = latestDialog();
            photo(main, mt.findViewById(R.id.ferry_drawing_mt_photos_others), false);
            HomeDriver.tap(mt.findViewById(R.id.ferry_drawing_mt_btn_finished_save));
        }
        HomeDriver.tap(main.findViewById(R.id.ferry_text));
        // clear in the boat list starts a new boat rather than choosing an existing one.
        HomeDriver.tap(latestDialog().findViewById(R.id.clear));
        View dc = latestDialog();
        ((EditText) dc.findViewById(R.id.et_ship_name_ferry_gx_dc_collect)).setText("那桐1号");
        ((EditText) dc.findViewById(R.id.et_license_no_ferry_gx_dc_collect)).setText("桂武渡007");
        ((EditText) dc.findViewById(R.id.et_register_no_ferry_gx_dc_collect)).setText("450110CJ07");
        ((EditText) dc.findViewById(R.id.et_ident_no_ferry_gx_dc_collect)).setText("CB450110007");
        photo(main, dc.findViewById(R.id.rv_images_ferry_gx_dc_collect), true);
        HomeDriver.tap(dc.findViewById(R.id.btn_save_ferry_gx_dc_collect));

        HomeDriver.tap(main.findViewById(R.id.crew_text));
        HomeDriver.tap(latestDialog().findViewById(R.id.clear));
        View cg = latestDialog();
        HomeDriver.tap(cg.findViewById(R.id.county));
        // The boatman's boat picker lists the boat saved just before, which is how the boatman
        // gets its localDcId.
        pick("那桐1号");
        ((EditText) cg.findViewById(R.id.town)).setText("梁文军");
        HomeDriver.tap(cg.findViewById(R.id.contract));
        pick("否");
        HomeDriver.tap(cg.findViewById(R.id.submit));

        HomeDriver.tap(main.findViewById(R.id.hazard_text));
        HomeDriver.tap(latestDialog().findViewById(R.id.clear));
        View pbh = latestDialog();
        HomeDriver.tap(pbh.findViewById(R.id.chooseCMT));
        // The defect is filed on the left dock saved above.
        pick("左岸码头");
        ((EditText) pbh.findViewById(R.id.editBHNR)).setText("系缆桩松动");
        photo(main, pbh.findViewById(R.id.recyclerImage), false);
        HomeDriver.tap(pbh.findViewById(R.id.btnSave));

        // Finishing runs the completeness checks and, when they pass, sets localStatus 1 with the
        // 采集完成 toast.
        finish(main);
        assertEquals("采集完成", ShadowToast.getTextOfLatestToast());
        String id = kept.getLocalId();
        assertEquals(1, RxGreenDaoHelper.getDaoSession().getDkInfoDao().load(id).getLocalStatus());
        assertEquals(2, RxGreenDaoHelper.getDaoSession().getDkMtInfoDao().queryBuilder().where(DkMtInfoDao.Properties.ParentId.eq(id)).count());
        DkDcInfo boat = RxGreenDaoHelper.getDaoSession().getDkDcInfoDao().queryBuilder().where(DkDcInfoDao.Properties.ParentId.eq(id)).unique();
        // The boatman points at the boat through localDcId, which must equal the boat's localId.
        assertEquals(boat.getLocalId(), RxGreenDaoHelper.getDaoSession().getDkDcCgInfoDao().queryBuilder()
                .where(DkDcCgInfoDao.Properties.ParentId.eq(id)).unique().getLocalDcId());
        assertEquals("系缆桩松动", RxGreenDaoHelper.getDaoSession().getDkMtPbhInfoDao().queryBuilder()
                .where(DkMtPbhInfoDao.Properties.ParentId.eq(id)).unique().getBhnr());
    }

    // ---- 补采 of an existing ferry: a boat, then a boatman on that boat, each sent at once (DK_LIST, DK_INFO, UPLOAD_DC/CG)
    @Test
    public void existingFerryGetsANewBoatAndItsBoatman() throws Exception {
        // Both tables are cleared so row 0 of each is the record posted here.
        TestBackend.table("ferry_dc").clear();
        TestBackend.table("ferry_cg").clear();
        FerryGxActivity main = (FerryGxActivity) HomeDriver.openModule(app, TestBackend.PHONE, "渡口采集");
        AppDriver.locate(main, 23.1610, 108.2690);

        // 补采 sends each record as soon as it is saved, unlike the work tab's collection.
        supplement(main, "渡船");
        View dc = latestDialog();
        ((EditText) dc.findViewById(R.id.et_ship_name_ferry_gx_dc_collect)).setText("伏林2号");
        ((EditText) dc.findViewById(R.id.et_license_no_ferry_gx_dc_collect)).setText("桂武渡002");
        ((EditText) dc.findViewById(R.id.et_register_no_ferry_gx_dc_collect)).setText("450110CJ02");
        ((EditText) dc.findViewById(R.id.et_ident_no_ferry_gx_dc_collect)).setText("CB450110002");
        photo(main, dc.findViewById(R.id.rv_images_ferry_gx_dc_collect), true);
        HomeDriver.tap(dc.findViewById(R.id.btn_save_ferry_gx_dc_collect));
        // Polls up to 10000 ms for the success toast before reading the posted row.
        AppDriver.waitFor(() -> "补采渡船成功".equals(ShadowToast.getTextOfLatestToast()), 10000);
        JsonObject boat = TestBackend.table("ferry_dc").get(0);
        // DK450110001 is the id of the 伏林渡口 picked in supplement.
        assertEquals("DK450110001", boat.get("dkId").getAsString());
        assertTrue(boat.getAsJsonArray("imgPath").get(0).getAsJsonObject().get("imgPath").toString().contains("http"));

        // the ferry's boats now include the new one, and a boatman is added to it
        supplement(main, "船工");
        View cg = latestDialog();
        HomeDriver.tap(cg.findViewById(R.id.county));
        pick("伏林2号");
        ((EditText) cg.findViewById(R.id.town)).setText("覃海");
        HomeDriver.tap(cg.findViewById(R.id.contract));
        pick("否");
        HomeDriver.tap(cg.findViewById(R.id.submit));
        AppDriver.waitFor(() -> "补采船工成功".equals(ShadowToast.getTextOfLatestToast()), 10000);
        // The boatman's dcId equals the crowid posted for the new boat, so the boat picker offered
        // that boat.
        assertEquals(boat.get("crowid").getAsString(), TestBackend.table("ferry_cg").get(0).get("dcId").getAsString());

        // both show in 我的 under 补采列表
        HomeDriver.tap(main.findViewById(R.id.z_tab_me));
        TabLayout tabs = main.findViewById(R.id.z_outside_road_me).findViewById(R.id.tab_module);
        // Tab 2 is the 补采 list; the boat and the boatman make its 2 items.
        tabs.getTabAt(2).select();
        HomeDriver.settle();
        RecyclerView list = main.findViewById(R.id.z_outside_road_me).findViewById(R.id.recyclerView);
        assertEquals(2, list.getAdapter().getItemCount());
    }

    // ---- 补采 of an existing ferry's dock and of a defect on it (UPLOAD_MT/PBH)
    @Test
    public void existingFerryDockIsResentAndGetsADefect() throws Exception {
        // Both tables are cleared so row 0 of each is the record posted here.
        TestBackend.table("ferry_mt").clear();
        TestBackend.table("ferry_pbh").clear();
        FerryGxActivity main = (FerryGxActivity) HomeDriver.openModule(app, TestBackend.PHONE, "渡口采集");
        AppDriver.locate(main, 23.1610, 108.2690);

        supplement(main, "码头");
        // After the ferry, a dock picker asks which bank's dock to resend.
        pick("左岸码头");
        View mt = latestDialog();
        ((EditText) mt.findViewById(R.id.ferry_drawing_mt_status)).setText("踏步已修复");
        photo(main, mt.findViewById(R.id.ferry_drawing_mt_photos_others), false);
        HomeDriver.tap(mt.findViewById(R.id.ferry_drawing_mt_btn_finished_save));
        AppDriver.waitFor(() -> "补采码头成功".equals(ShadowToast.getTextOfLatestToast()), 10000);
        JsonObject dock = TestBackend.table("ferry_mt").get(0);
        // The left dock's id ends in L; the defect below, filed on the right dock, points at the
        // one ending in R.
        assertEquals("MT450110001L", dock.get("crowid").getAsString());
        assertEquals("踏步已修复", dock.get("status").getAsString());

        supplement(main, "病害");
        View pbh = latestDialog();
        HomeDriver.tap(pbh.findViewById(R.id.chooseCMT));
        pick("右岸码头");
        ((EditText) pbh.findViewById(R.id.editBHNR)).setText("护栏缺失");
        photo(main, pbh.findViewById(R.id.recyclerImage), false);
        HomeDriver.tap(pbh.findViewById(R.id.btnSave));
        AppDriver.waitFor(() -> "补采病害成功".equals(ShadowToast.getTextOfLatestToast()), 10000);
        JsonObject defect = TestBackend.table("ferry_pbh").get(0);
        assertEquals("MT450110001R", defect.get("mtId").getAsString());
        // dkId ties the defect to the ferry as well as to its dock.
        assertEquals("DK450110001", defect.get("dkId").getAsString());
    }

    // ---- a kept ferry's detail is edited from 我的; an uploaded one is reset to 未上传
    @Test
    public void keptFerryIsEditedAndAnUploadedOneIsReset() throws Exception {
        // Two kept ferries, one unsent (1) and one uploaded (2), so the first two 我的 tabs each
        // start with one row.
        keptFerry("dk-local-2", "那桐渡口", 1);
        keptFerry("dk-local-3", "陆斡渡口", 2);
        FerryGxActivity main = (FerryGxActivity) HomeDriver.openModule(app, TestBackend.PHONE, "渡口采集");
        HomeDriver.tap(main.findViewById(R.id.z_tab_me));
        View me = main.findViewById(R.id.z_outside_road_me);
        RecyclerView list = me.findViewById(R.id.recyclerView);
        // Row 0 of the default tab is the unsent 那桐渡口.
        HomeDriver.tap(list.getChildAt(0).findViewById(2131296489));
        HomeDriver.tap(HomeDriver.withText(latestDialog(), "详情"));
        Activity detail = AppDriver.follow(main, 5000);
        assertEquals("那桐渡口", ((EditText) detail.findViewById(R.id.edt_ferry_name)).getText().toString());
        ((EditText) detail.findViewById(R.id.edt_ferry_name)).setText("那桐新渡口");
        ((EditText) detail.findViewById(R.id.edt_manager_name)).setText("蒙立新");
        // Saving reports 修改成功 and closes the detail activity.
        HomeDriver.tap(detail.findViewById(R.id.tv_action_report));
        assertEquals("修改成功", ShadowToast.getTextOfLatestToast());
        assertTrue(detail.isFinishing());
        DkInfo edited = RxGreenDaoHelper.getDaoSession().getDkInfoDao().load("dk-local-2");
        assertEquals("那桐新渡口", edited.getName());
        assertEquals("蒙立新", edited.getGlr());
        // The edit leaves a single approval photo row for the ferry.
        assertEquals(1, RxGreenDaoHelper.getDaoSession().getDkCjImgDao().queryBuilder()
                .where(DkCjImgDao.Properties.ParentId.eq("dk-local-2")).count());

        TabLayout tabs = me.findViewById(R.id.tab_module);
        // Tab 1 lists uploaded ferries.
        tabs.getTabAt(1).select();
        HomeDriver.settle();
        assertTrue(HomeDriver.texts(list).contains("渡口名称：陆斡渡口"));
        // Reset is offered on a long press rather than a tap.
        list.getChildAt(0).findViewById(2131296489).performLongClick();
        HomeDriver.tap(HomeDriver.withText(latestDialog(), "重置"));
        // Reset turns localStatus 2 back to 1.
        assertEquals(1, RxGreenDaoHelper.getDaoSession().getDkInfoDao().load("dk-local-3").getLocalStatus());
        tabs.getTabAt(0).select();
        HomeDriver.settle();
        // Tab 0 now lists both ferries, since both are at localStatus 1.
        assertEquals(2, list.getAdapter().getItemCount());
    }

    // ---- rules of finishing a ferry in service: both docks, each with its overall photo, and a boat
    @Test
    public void finishingAFerryInServiceNeedsBothDocksAndABoat() throws Exception {
        // an unfinished collection, as the work tab leaves it: the ferry with its left dock and that dock's photo
        DkInfo dk = new DkInfo();
        dk.setLocalId("dk-open");
        dk.setName("那桐渡口");
        dk.setStatus("1");
        dk.setSfYh("1");
        // localStatus 0 makes this the ferry the work tab is still collecting.
        dk.setLocalStatus(0);
        RxGreenDaoHelper.getDaoSession(app).getDkInfoDao().insert(dk);
        DkMtInfo left = new DkMtInfo();
        left.setLocalId("mt-left");
        left.setParentId("dk-open");
        // type L marks the left dock; no right dock row exists, which is the first rule the finish
        // hits.
        left.setType("L");
        RxGreenDaoHelper.getDaoSession(app).getDkMtInfoDao().insert(left);
        DkCjImg img = new DkCjImg();
        img.setCrowid("mt-left-img");
        img.setParentId("mt-left");
        // The photo hangs off the dock's localId, not the ferry's.
        img.setMtType("1");
        img.setImgName("mt.jpg");
        img.setImgPath(new File(app.getFilesDir(), "mt.jpg").getPath());
        RxGreenDaoHelper.getDaoSession(app).getDkCjImgDao().insert(img);

        FerryGxActivity main = (FerryGxActivity) HomeDriver.openModule(app, TestBackend.PHONE, "渡口采集");
        AppDriver.locate(main, 23.1610, 108.2690);
        finish(main);
        // Finishing stops at the first missing part, here the right dock.
        assertEquals("请完善右岸码头信息", ShadowToast.getTextOfLatestToast());

        HomeDriver.tap(main.findViewById(R.id.right_mt_text));
        View mt = latestDialog();
        HomeDriver.tap(mt.findViewById(R.id.ferry_drawing_mt_btn_finished_save));
        // A dock cannot be saved without an overall photo.
        assertEquals("请至少拍摄一张码头总体照片", ShadowToast.getTextOfLatestToast());
        photo(main, mt.findViewById(R.id.ferry_drawing_mt_photos_others), false);
        Thread.sleep(600); // the form's buttons drop a tap within 500 ms of the last one
        HomeDriver.tap(mt.findViewById(R.id.ferry_drawing_mt_btn_finished_save));
        Thread.sleep(600);
        finish(main);
        // With both docks in place, the boat rule is the next to refuse.
        assertEquals("尚未采集渡船信息", ShadowToast.getTextOfLatestToast());
        // Refused finishes leave the ferry at 0 and the screen open.
        assertEquals(0, RxGreenDaoHelper.getDaoSession().getDkInfoDao().load("dk-open").getLocalStatus());
        assertFalse(main.isFinishing());
    }

    // ---- a kept ferry that is not complete is refused: its upload without a boat's photo, its detail without an approval number
    @Test
    public void incompleteKeptFerryIsRefused() throws Exception {
        TestBackend.table("ferry_dk").clear();
        keptFerry("dk-local-4", "那桐渡口", 1);
        // A boat with no photo row, so the upload's boat-photo check refuses.
        DkDcInfo boat = new DkDcInfo();
        boat.setLocalId("dc-1");
        boat.setParentId("dk-local-4");
        boat.setName("那桐1号");
        RxGreenDaoHelper.getDaoSession(app).getDkDcInfoDao().insert(boat);

        FerryGxActivity main = (FerryGxActivity) HomeDriver.openModule(app, TestBackend.PHONE, "渡口采集");
        HomeDriver.tap(main.findViewById(R.id.z_tab_me));
        RecyclerView list = main.findViewById(R.id.z_outside_road_me).findViewById(R.id.recyclerView);
        HomeDriver.tap(list.getChildAt(0).findViewById(2131296489));
        HomeDriver.tap(HomeDriver.withText(latestDialog(), "上传"));
        // The upload is refused on the phone: the state stays 1 and nothing reaches the backend.
        assertEquals("上传失败,缺失渡船照片", ShadowToast.getTextOfLatestToast());
        assertEquals(1, RxGreenDaoHelper.getDaoSession().getDkInfoDao().load("dk-local-4").getLocalStatus());
        assertTrue(TestBackend.table("ferry_dk").isEmpty());

        HomeDriver.tap(list.getChildAt(0).findViewById(2131296489));
        HomeDriver.tap(HomeDriver.withText(latestDialog(), "详情"));
        Activity detail = AppDriver.follow(main, 5000);
        ((EditText) detail.findViewById(R.id.edt_approval_no)).setText("");
        HomeDriver.tap(detail.findViewById(R.id.tv_action_report));
        assertEquals("请输入批复文号", ShadowToast.getTextOfLatestToast());
        assertFalse(detail.isFinishing());
    }

    @Test
    public void countyUserOpensFerryCollectionWithWorkAndMyTabs() throws Exception {
        FerryGxActivity main = (FerryGxActivity) HomeDriver.openModule(app, TestBackend.PHONE, "渡口采集");
        assertFalse(main.isFinishing());
        // The work pane shows first; tapping 我的 swaps which of the two panes is visible.
        assertEquals(View.VISIBLE, main.findViewById(R.id.z_outside_road_work).getVisibility());
        HomeDriver.tap(main.findViewById(R.id.z_tab_me));
        assertEquals(View.VISIBLE, main.findViewById(R.id.z_outside_road_me).getVisibility());
        assertEquals(View.GONE, main.findViewById(R.id.z_outside_road_work).getVisibility());
    }

    /** A ferry kept on the phone in the given state (1 未上传, 2 已上传) with its approval photo. */
    private void keptFerry(String localId, String name, int state) throws Exception {
        // Each ferry gets its own photo file, named after its localId.
        File photo = new File(app.getFilesDir(), localId + ".jpg");
        Files.write(photo.toPath(), new byte[]{(byte) 0xFF, (byte) 0xD8, 1, 2, 3});
        DkInfo dk = new DkInfo();
        dk.setLocalId(localId);
        dk.setName(name);
        dk.setTownCode("450110100");
        dk.setTownName("城厢镇");
        dk.setStatus("1");
        dk.setSfYh("1");
        dk.setPfwh("武交渡〔2026〕2号");
        // The state digit is spliced into the collection time, so ferries seeded with different
        // states get different times.
        dk.setCjsj("2026-12-16 09:0" + state + ":00");
        dk.setLocalStatus(state);
        RxGreenDaoHelper.getDaoSession(app).getDkInfoDao().insert(dk);
        DkCjImg img = new DkCjImg();
        // Deriving crowid from localId keeps the image rows of several kept ferries distinct.
        img.setCrowid(localId + "-img");
        img.setParentId(localId);
        img.setImgName(photo.getName());
        img.setImgPath(photo.getPath());
        RxGreenDaoHelper.getDaoSession(app).getDkCjImgDao().insert(img);
    }

    /** 完成采集, and 确定 in the question that follows. */
    private static void finish(FragmentActivity main) throws Exception {
        // finish_text asks for confirmation; 确定 starts the checks whose toast the callers read.
        HomeDriver.tap(main.findViewById(R.id.finish_text));
        HomeDriver.tap(HomeDriver.withText(latestDialog(), "确定"));
    }

    /** 补采: the kind of record, then the ferry it belongs to (伏林渡口 of the seed). */
    private static void supplement(FragmentActivity main, String kind) throws Exception {
        // start_text opens the kind picker, and the ferry picker follows it.
        HomeDriver.tap(main.findViewById(R.id.start_text));
        pick(kind);
        pick("伏林渡口");
    }

    /** Taps the row of the picker shown last: its text where that answers taps, else the list row around it. */
    private static void pick(String text) throws Exception {
        View view = HomeDriver.withText(latestDialog(), text);
        // Fails with the picker's texts when the label is missing, instead of failing later on a
        // null view.
        assertTrue(text + " not in " + HomeDriver.texts(latestDialog()), view != null);
        // Labels are often plain text inside a clickable row, so the walk climbs parents until one
        // handles taps or is a direct RecyclerView item.
        while (!view.hasOnClickListeners() && !(view.getParent() instanceof RecyclerView)) {
            view = (View) view.getParent();
        }
        HomeDriver.tap(view);
    }

    /** Taps the photo grid's add tile, 相机拍照 where the form asks, and answers the camera with a picture. */
    private static void photo(FragmentActivity activity, RecyclerView grid, boolean asks) throws Exception {
        // The grid's last child is the add tile.
        HomeDriver.tap(grid.getChildAt(grid.getChildCount() - 1).findViewById(R.id.iv_add_per_pic));
        // Some forms show a source chooser first; asks says whether to answer it.
        if (asks) {
            pick("相机拍照");
        }
        // Answers the camera request the tap started, so the grid gains a picture.
        HomeDriver.photoTaken(activity);
    }
}
