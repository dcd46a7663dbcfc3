/*
 * Runs five collection modules and two older screens under Robolectric with the stub backend, each
 * module started by intent through open() after a login and with a GPS fix already supplied. Each
 * flow taps views and dialogs in a fixed order: ShadowDialog.getLatestDialog is the most recently
 * created dialog, so every step reads the dialog the previous tap opened. Results are checked in
 * the greenDAO tables through RxGreenDaoHelper, in toasts and visibility, and in the map
 * fragments' private point lists read by reflection. Rows for the 我的 tab are inserted straight
 * into the DAOs, then pullToRefresh reloads the visible page and firstList finds its list.
 * MediaFiles answers the file picker's media query with one row.
 */
package onemap.peldavio.com.gjonemap;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.location.LocationManager;
import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;

import java.util.ArrayList;
import java.util.List;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.util.ReflectionHelpers;

import onemap.guojiao.com.gjonemap.common.ui.SelectFileActivity;
import onemap.guojiao.com.gjonemap.ui.WelcomeActicity;
import onemap.guojiao.com.gjonemap.outside_road.ui.fragment.OutsideRoadRecordChildFragment;
import onemap.guojiao.com.gjonemap.plan_collection.model.ModelPlanCollectionRecordLd;
import onemap.guojiao.com.gjonemap.plan_collection.ui.fragment.PlanCollectionRecordChildFragment;
import onemap.peldavio.com.gjonemap.disaster_risk.model.ModelDisasterRiskRecord;
import onemap.peldavio.com.gjonemap.disaster_risk.ui.DisasterRiskMainActivity;
import onemap.peldavio.com.gjonemap.free_collection.ui.FreeCollectionMainActivity;
import onemap.peldavio.com.gjonemap.greendao.RxGreenDaoHelper;
import onemap.peldavio.com.gjonemap.inside_road.model.ModelInsideRoadRecordLd;
import onemap.peldavio.com.gjonemap.inside_road.ui.InsideRoadMainActivity;
import onemap.peldavio.com.gjonemap.inside_road.ui.fragment.InsideRoadRecordChildFragment;
import onemap.peldavio.com.gjonemap.main.ui.MainActivity;
import onemap.peldavio.com.gjonemap.outside_road.model.ModelOutsideRoadRecordLd;
import onemap.peldavio.com.gjonemap.outside_road.ui.OutsideRoadMainActivity;
import onemap.peldavio.com.gjonemap.plan_collection.ui.PlanCollectionMainActivity;
import onemap.peldavio.com.gjonemap.ui.LoginActicity;

import static android.Manifest.permission.ACCESS_COARSE_LOCATION;
import static android.Manifest.permission.ACCESS_FINE_LOCATION;
import static android.Manifest.permission.CAMERA;
import static android.Manifest.permission.READ_EXTERNAL_STORAGE;
import static android.Manifest.permission.WRITE_EXTERNAL_STORAGE;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;
import static onemap.peldavio.com.gjonemap.HomeDriver.pick;
import static onemap.peldavio.com.gjonemap.HomeDriver.text;

/**
 * The collection modules of other versions (自由采集, 规划采集, 灾毁风险普查, 库内路核查, 库外路采集): home has no tile
 * for them, so each is started by intent after a normal login, and its main job runs through its own screens.
 */
@RunWith(RobolectricTestRunner.class)
public class OtherVersionsTest {
    /**
     * The application whose permission and location shadows every test sets; fetched after the
     * backend starts.
     */
    private Application app;

    @Before
    public void setUp() {
        TestBackend.start();
        app = RuntimeEnvironment.getApplication();
        // Location, storage and camera are granted before any screen opens, so no flow below meets
        // a permission request.
        shadowOf(app).grantPermissions(ACCESS_FINE_LOCATION, ACCESS_COARSE_LOCATION, READ_EXTERNAL_STORAGE,
                WRITE_EXTERNAL_STORAGE, CAMERA);
    }

    @Test
    public void freeCollectionKeepsARecordWithAPhotoOnlyAndListsItUnderMine() throws Exception {
        FreeCollectionMainActivity main = open(FreeCollectionMainActivity.class);
        // The add control opens the record form as a dialog; form is that dialog's root view,
        // reached through its confirm button dp_sure_tv.
        HomeDriver.tap(main.findViewById(R.id.fm_footright));
        View form = ShadowDialog.getLatestDialog().findViewById(R.id.dp_sure_tv).getRootView();
        HomeDriver.tap(form.findViewById(R.id.dp_record_type_tv));
        // pick chooses the given entry from the chooser the previous tap opened on main; the form
        // field then shows it.
        pick(main, "设施缺失");
        assertEquals("设施缺失", text(form, R.id.dp_record_type_tv));
        ((EditText) form.findViewById(R.id.dp_common_et)).setText("护栏缺失");
        HomeDriver.tap(form.findViewById(R.id.dp_sure_tv)); // no photo yet: refused
        assertEquals("请拍摄照片", ShadowToast.getTextOfLatestToast());
        // The table is still empty, so the refused confirm wrote nothing.
        assertEquals(0, RxGreenDaoHelper.getDaoSession(main).getModelFreeCollectionRecordDao().count());
        // The photo grid's last child is the add tile; after takePhoto the grid holds a picture
        // and confirm is accepted.
        takePhoto(main, form.findViewById(R.id.dp_photo_rv), R.id.iv_item_picture);
        HomeDriver.tap(form.findViewById(R.id.dp_sure_tv));
        // The first confirm only opens a check dialog; dialog_sure accepts it and a follow-up
        // dialog with between_affrim_tv appears.
        HomeDriver.tap(ShadowDialog.getLatestDialog().findViewById(R.id.dialog_sure));
        assertNotNull(ShadowDialog.getLatestDialog().findViewById(R.id.between_affrim_tv));

        assertEquals(1, RxGreenDaoHelper.getDaoSession(main).getModelFreeCollectionRecordDao().count());
        // The note typed as 护栏缺失 is stored as remark and the picked type as fenxian_type.
        assertEquals("护栏缺失", RxGreenDaoHelper.getDaoSession(main).getModelFreeCollectionRecordDao().loadAll().get(0).getRemark());
        assertEquals("设施缺失", RxGreenDaoHelper.getDaoSession(main).getModelFreeCollectionRecordDao().loadAll().get(0).getFenxian_type());
        HomeDriver.tap(main.findViewById(R.id.z_tab_me));
        assertEquals(View.VISIBLE, main.findViewById(R.id.z_free_collection_me).getVisibility());
        RecyclerView mine = firstList(main.findViewById(R.id.z_free_collection_me));
        // The 我的 list loads after the tab is shown, so the looper runs 300 ms before the count.
        AppDriver.idle(300);
        assertEquals(1, mine.getAdapter().getItemCount());
    }

    @Test
    public void disasterRiskKeepsARiskPointWithAPhotoOnlyAndShowsItsAuditHistory() throws Exception {
        DisasterRiskMainActivity main = open(DisasterRiskMainActivity.class);
        HomeDriver.tap(main.findViewById(R.id.btn_add_record));
        // The form's root is found through tv_uptime, which is also the button that submits it.
        View form = ShadowDialog.getLatestDialog().findViewById(R.id.tv_uptime).getRootView();
        HomeDriver.tap(form.findViewById(R.id.type_problem_bx));
        pick(main, "路面垃圾");
        HomeDriver.tap(form.findViewById(R.id.level_problem_bx));
        pick(main, "中");
        HomeDriver.tap(form.findViewById(R.id.et_location_bx));
        // The third chooser belongs to et_location_bx; its pick is stored as ld_sn, checked below.
        pick(main, "占道问题");
        assertEquals("路面垃圾", text(form, R.id.type_problem_bx));
        assertEquals("中", text(form, R.id.level_problem_bx));
        assertEquals("占道问题", text(form, R.id.et_location_bx));
        ((EditText) form.findViewById(R.id.remark)).setText("边坡开裂");
        HomeDriver.tap(form.findViewById(R.id.tv_uptime)); // no photo yet: refused
        assertEquals("请拍摄照片", ShadowToast.getTextOfLatestToast());
        takePhoto(main, form.findViewById(R.id.recyclerView), R.id.item_gv_img);
        HomeDriver.tap(form.findViewById(R.id.tv_uptime));
        // tv_submit confirms the second step; a dialog with tv_close follows once the point is
        // kept.
        HomeDriver.tap(ShadowDialog.getLatestDialog().findViewById(R.id.tv_submit));
        assertNotNull(ShadowDialog.getLatestDialog().findViewById(R.id.tv_close));

        // The first row of the table is taken as the point just kept.
        ModelDisasterRiskRecord kept = RxGreenDaoHelper.getDaoSession(main).getModelDisasterRiskRecordDao().loadAll().get(0);
        assertEquals("边坡开裂", kept.getRemark());
        assertEquals("路面垃圾", kept.getFenxian_type());
        assertEquals("中", kept.getYanzhong_type());
        assertEquals("占道问题", kept.getLd_sn());
        HomeDriver.tap(main.findViewById(R.id.z_tab_me));
        // The 我的 panel's shown list, before any tab change, holds the one kept point.
        assertEquals(1, firstList(main.findViewById(R.id.z_disaster_risk_me)).getAdapter().getItemCount());
        TabLayout tabs = main.findViewById(R.id.tablayout);
        tabs.getTabAt(1).select(); // 审核结果
        AppDriver.idle(300);
        // Searched again because switching tab changes which page, and so which list, is shown.
        RecyclerView audited = firstList(main.findViewById(R.id.z_disaster_risk_me));
        // item_tv_report on the first audited row opens a dialog whose list is filled with audit
        // history from the backend.
        HomeDriver.tap(audited.getChildAt(0).findViewById(R.id.item_tv_report));
        RecyclerView history = ShadowDialog.getLatestDialog().findViewById(R.id.recyclerview);
        assertTrue(history.getAdapter().getItemCount() > 0);
    }

    @Test
    public void disasterRiskKeepsNoRiskPointWhileItHasNoFix() throws Exception {
        // open already gave a fix at 23.16, 108.27; the provider toggle below drops it.
        DisasterRiskMainActivity main = open(DisasterRiskMainActivity.class);
        LocationManager gps = (LocationManager) app.getSystemService(Context.LOCATION_SERVICE);
        shadowOf(gps).setProviderEnabled(LocationManager.GPS_PROVIDER, false); // GPS off and on: no fix until the next one
        shadowOf(gps).setProviderEnabled(LocationManager.GPS_PROVIDER, true);
        HomeDriver.tap(main.findViewById(R.id.btn_add_record));
        View form = ShadowDialog.getLatestDialog().findViewById(R.id.tv_uptime).getRootView();
        takePhoto(main, form.findViewById(R.id.recyclerView), R.id.item_gv_img); // stamped with the last fix
        HomeDriver.tap(form.findViewById(R.id.tv_uptime)); // refused, not kept at 0,0
        // Without a fix the submit is refused with this toast and nothing is stored.
        assertEquals("正在定位，请稍后", ShadowToast.getTextOfLatestToast());
        // A new fix arrives; the same form now submits.
        AppDriver.locate(main, 23.16, 108.27);
        HomeDriver.tap(form.findViewById(R.id.tv_uptime));
        HomeDriver.tap(ShadowDialog.getLatestDialog().findViewById(R.id.tv_submit));
        // The latitude is stored as a string, equal to the text of the fix passed to locate.
        assertEquals("23.16", RxGreenDaoHelper.getDaoSession(main).getModelDisasterRiskRecordDao().loadAll().get(0).getLat());
    }

    @Test
    public void insideRoadChecksASegmentFromTheNearListAndListsKeptRecordsPerRoadUnderMine() throws Exception {
        InsideRoadMainActivity main = open(InsideRoadMainActivity.class);
        // The map fragment is looked up by tag so its private trackPoints list can be read.
        Fragment map = main.getSupportFragmentManager().findFragmentByTag("InsideRoadMainFragment");
        HomeDriver.tap(main.findViewById(R.id.tv_union_search));
        assertEquals(View.VISIBLE, main.findViewById(R.id.z_patrol_search).getVisibility());
        // The history rows are read through item_iroad_search_hist_tv, in display order.
        assertEquals(java.util.Arrays.asList("路段三", "路段四", "路段五"),
                HomeDriver.texts(HomeDriver.layout(main.findViewById(R.id.rv_search_history)), R.id.item_iroad_search_hist_tv));
        RecyclerView near = main.findViewById(R.id.rv_search_near);
        // The first tap on the row expands it; the second, on its inner item_iroad_search_ll,
        // chooses the segment and shows the start panel.
        HomeDriver.tap(HomeDriver.item(near, "路段一"));
        HomeDriver.tap(HomeDriver.item(near, "路段一").findViewById(R.id.item_iroad_search_ll));
        assertEquals(View.VISIBLE, main.findViewById(R.id.z_patrol_start).getVisibility());
        assertEquals("路段一", text(main.findViewById(R.id.z_patrol_start), R.id.tv_patrol_start_ld_name));
        HomeDriver.tap(main.findViewById(R.id.btn_patrol_start));
        assertEquals(View.VISIBLE, main.findViewById(R.id.z_patrol_jinxing).getVisibility());
        // Two fixes 0.0010° of latitude apart on the same longitude, both passed with the same
        // fourth argument; the assertion below expects both kept.
        AppDriver.locate(main, 23.1600, 108.2700, 10);
        AppDriver.locate(main, 23.1610, 108.2700, 10); // about 110 m further at 36 km/h: kept
        // Reads the private field by reflection, so renaming it in the fragment breaks this test.
        assertEquals(2, ((java.util.List<?>) ReflectionHelpers.getField(map, "trackPoints")).size());

        HomeDriver.tap(main.findViewById(R.id.iv_description));
        View note = ShadowDialog.getLatestDialog().findViewById(R.id.et_content).getRootView();
        // The note dialog's root is reached through et_content, and tv_confirm on an empty text
        // keeps it open.
        HomeDriver.tap(note.findViewById(R.id.tv_confirm)); // no text: refused, the dialog stays
        assertEquals("请输入内容说明", ShadowToast.getTextOfLatestToast());
        assertTrue(ShadowDialog.getLatestDialog().isShowing());
        ((EditText) note.findViewById(R.id.et_content)).setText("路面完好");
        HomeDriver.tap(note.findViewById(R.id.tv_confirm));
        assertTrue(!ShadowDialog.getLatestDialog().isShowing());
        // Stopping takes three taps in order: stop, then the status dialog's confirm, then the
        // info dialog's confirm; the running panel then hides.
        HomeDriver.tap(main.findViewById(R.id.tv_patrol_stop));
        HomeDriver.tap(ShadowDialog.getLatestDialog().findViewById(R.id.tv_status_confirm));
        HomeDriver.tap(ShadowDialog.getLatestDialog().findViewById(R.id.tv_patrol_info_confirm));
        assertEquals(View.GONE, main.findViewById(R.id.z_patrol_jinxing).getVisibility());

        // records of two roads kept on the phone: 我的 shows one row per road
        for (String[] r : new String[][]{{"1", "路段一"}, {"1", "路段一"}, {"2", "路段二"}}) {
            // Each record gets a random UUID as crowid, so the two 路段一 rows are distinct records
            // of the same road id "1"; status "0" puts them on the first page of 我的.
            ModelInsideRoadRecordLd record = new ModelInsideRoadRecordLd();
            record.setCrowid(java.util.UUID.randomUUID().toString());
            record.setLdId(r[0]);
            record.setLdName(r[1]);
            record.setStatus("0");
            record.setCollectDate(new java.util.Date());
            RxGreenDaoHelper.getDaoSession(main).getModelInsideRoadRecordLdDao().insert(record);
        }
        HomeDriver.tap(main.findViewById(R.id.z_tab_me));
        // Reloads only the shown page of InsideRoadRecordChildFragment so the rows inserted above
        // are read.
        pullToRefresh(main, InsideRoadRecordChildFragment.class);
        // Three records over two road ids give two rows, one per road.
        assertEquals(2, firstList(main.findViewById(R.id.z_inside_road_me)).getAdapter().getItemCount());
    }

    @Test
    public void planCollectionCollectsAlongAChosenSegmentAndShowsAKeptRecordsAuditHistory() throws Exception {
        PlanCollectionMainActivity main = open(PlanCollectionMainActivity.class);
        // The map fragment's private routePoints list is read below, as in the other collecting
        // flows.
        Fragment map = main.getSupportFragmentManager().findFragmentByTag("PlanCollectionMainFragment");
        HomeDriver.tap(main.findViewById(R.id.id_7f090890)); // 路段搜索
        assertEquals(java.util.Arrays.asList("路段三", "路段四", "路段五"),
                HomeDriver.texts(HomeDriver.layout(main.findViewById(R.id.id_7f090431)), R.id.btn_search));
        RecyclerView near = main.findViewById(R.id.id_7f090439);
        HomeDriver.tap(HomeDriver.item(near, "路段二"));
        // The first tap expands the row, the second, on btn_search_expand, chooses it and shows
        // the start panel.
        HomeDriver.tap(HomeDriver.item(near, "路段二").findViewById(R.id.btn_search_expand));
        assertEquals(View.VISIBLE, main.findViewById(R.id.z_patrol_start).getVisibility());
        HomeDriver.tap(main.findViewById(R.id.z_patrol_start_begin));
        // Starting needs the confirm dialog's tv_ok before the running panel appears.
        HomeDriver.tap(ShadowDialog.getLatestDialog().findViewById(R.id.tv_ok));
        assertEquals(View.VISIBLE, main.findViewById(R.id.z_patrol_jinxing).getVisibility());
        AppDriver.locate(main, 23.1600, 108.2700, 10);
        AppDriver.locate(main, 23.1610, 108.2700, 10);
        assertEquals(2, ((java.util.List<?>) ReflectionHelpers.getField(map, "routePoints")).size());

        HomeDriver.tap(main.findViewById(R.id.id_7f090864)); // 文字
        // The text dialog's root is reached through its input field id_7f0901c5, which gets the
        // note below.
        View note = ShadowDialog.getLatestDialog().findViewById(R.id.id_7f0901c5).getRootView();
        HomeDriver.tap(note.findViewById(R.id.tv_ok)); // no text: refused
        assertEquals("请输入内容说明", ShadowToast.getTextOfLatestToast());
        assertTrue(ShadowDialog.getLatestDialog().isShowing());
        ((EditText) note.findViewById(R.id.id_7f0901c5)).setText("新增错车道");
        HomeDriver.tap(note.findViewById(R.id.tv_ok));
        // Ending takes four taps on successive dialogs; after the last the running panel hides and
        // the title returns to 规划路采集.
        HomeDriver.tap(main.findViewById(R.id.z_patrol_jinxing_sbzg)); // 结束
        HomeDriver.tap(ShadowDialog.getLatestDialog().findViewById(R.id.tv_ok));
        HomeDriver.tap(ShadowDialog.getLatestDialog().findViewById(R.id.id_7f0905f2)); // 结束采集
        HomeDriver.tap(ShadowDialog.getLatestDialog().findViewById(R.id.id_7f0905ee));
        assertEquals(View.GONE, main.findViewById(R.id.z_patrol_jinxing).getVisibility());
        assertEquals("规划路采集", text(main.findViewById(R.id.z_title), R.id.tv_title));

        // A kept record for road "2" with status "0" is inserted so the 我的 page has one row.
        ModelPlanCollectionRecordLd record = new ModelPlanCollectionRecordLd();
        record.setCrowid(java.util.UUID.randomUUID().toString());
        record.setLdId("2");
        record.setLdName("路段二");
        record.setStatus("0");
        record.setCollectDate(new java.util.Date());
        RxGreenDaoHelper.getDaoSession(main).getModelPlanCollectionRecordLdDao().insert(record);
        HomeDriver.tap(main.findViewById(R.id.z_tab_me));
        pullToRefresh(main, PlanCollectionRecordChildFragment.class);
        RecyclerView mine = firstList(main.findViewById(R.id.z_plan_collection_me));
        assertEquals(1, mine.getAdapter().getItemCount());
        // btn_edit on the row opens a dialog whose id_7f09042d list holds the record's audit
        // history.
        HomeDriver.tap(mine.getChildAt(0).findViewById(R.id.btn_edit));
        RecyclerView history = ShadowDialog.getLatestDialog().findViewById(R.id.id_7f09042d);
        assertTrue(history.getAdapter().getItemCount() > 0);
    }

    @Test
    public void outsideRoadCollectsARoadWithItsAttachmentTypeAndShowsAKeptRecordsAuditHistory() throws Exception {
        OutsideRoadMainActivity main = open(OutsideRoadMainActivity.class);
        Fragment map = main.getSupportFragmentManager().findFragmentByTag("OutsideRoadMainFragment");
        HomeDriver.tap(main.findViewById(R.id.ouside_road)); // 选择道路
        assertEquals(java.util.Arrays.asList("路段三", "路段四", "路段五"),
                HomeDriver.texts(HomeDriver.layout(main.findViewById(R.id.rv_patrol_point)), R.id.tv_select));
        RecyclerView near = main.findViewById(R.id.rv_patrol_list);
        HomeDriver.tap(HomeDriver.item(near, "路段一"));
        // The row is expanded by the first tap and chosen through ll_checked_details, which shows
        // the start panel.
        HomeDriver.tap(HomeDriver.item(near, "路段一").findViewById(R.id.ll_checked_details));
        assertEquals(View.VISIBLE, main.findViewById(R.id.z_patrol_start).getVisibility());
        HomeDriver.tap(main.findViewById(R.id.btn_patrol_start));
        // Starting needs this confirm before the running panel and route recording begin.
        HomeDriver.tap(ShadowDialog.getLatestDialog().findViewById(R.id.tv_confirm));
        assertEquals(View.VISIBLE, main.findViewById(R.id.z_patrol_jinxing).getVisibility());
        AppDriver.locate(main, 23.1600, 108.2700, 10);
        AppDriver.locate(main, 23.1610, 108.2700, 10);
        assertEquals(2, ((java.util.List<?>) ReflectionHelpers.getField(map, "routePoints")).size());

        HomeDriver.tap(main.findViewById(R.id.patrol_tab_mediafunction_tag)); // 附属物
        // The attachment dialog's root is reached through dlg_slt_txt, the field that opens the
        // type chooser.
        View attachment = ShadowDialog.getLatestDialog().findViewById(R.id.dlg_slt_txt).getRootView();
        HomeDriver.tap(attachment.findViewById(R.id.dlg_slt_txt));
        pick(main, "设施缺失");
        assertEquals("设施缺失", text(attachment, R.id.dlg_slt_txt));
        // The picked type is confirmed; the dialog then gives way to the next control.
        HomeDriver.tap(attachment.findViewById(R.id.tv_confirm));
        HomeDriver.tap(main.findViewById(R.id.patrol_tab_description_tag)); // 说明
        View note = ShadowDialog.getLatestDialog().findViewById(R.id.dlg_desc_inputbox).getRootView();
        HomeDriver.tap(note.findViewById(R.id.tv_confirm)); // no text: refused
        assertEquals("请输入内容说明", ShadowToast.getTextOfLatestToast());
        assertTrue(ShadowDialog.getLatestDialog().isShowing());
        // Cancelling dismisses the empty note, so the flow goes on without a description.
        HomeDriver.tap(note.findViewById(R.id.tv_cancel));
        HomeDriver.tap(main.findViewById(R.id.patrol_tab_space_tag)); // 选项
        // A confirm dialog comes before the options dialog opened from 选项.
        HomeDriver.tap(ShadowDialog.getLatestDialog().findViewById(R.id.tv_confirm));
        View options = ShadowDialog.getLatestDialog().findViewById(R.id.dlg_fo_option3).getRootView();
        HomeDriver.tap(options.findViewById(R.id.dlg_fo_option3)); // the first three options
        // Option 1 is selected and option 4 is not, so tapping option 3 selected the first three
        // only.
        assertTrue(options.findViewById(R.id.dlg_fo_option1).isSelected() && !options.findViewById(R.id.dlg_fo_option4).isSelected());
        HomeDriver.tap(options.findViewById(R.id.dlg_fo_startquery));
        // Starting the query leads to a mode dialog; dlg_camode_caiji ends the collection, the
        // running panel hides and the title returns to 库外路采集.
        HomeDriver.tap(ShadowDialog.getLatestDialog().findViewById(R.id.dlg_camode_caiji));
        assertEquals(View.GONE, main.findViewById(R.id.z_patrol_jinxing).getVisibility());
        assertEquals("库外路采集", text(main.findViewById(R.id.z_title), R.id.tv_title));

        // A kept record for road "1" with status "0" is inserted so the 我的 page shows one row.
        ModelOutsideRoadRecordLd record = new ModelOutsideRoadRecordLd();
        record.setCrowid(java.util.UUID.randomUUID().toString());
        record.setLdId("1");
        record.setLdName("路段一");
        record.setStatus("0");
        record.setCollectDate(new java.util.Date());
        RxGreenDaoHelper.getDaoSession(main).getModelOutsideRoadRecordLdDao().insert(record);
        HomeDriver.tap(main.findViewById(R.id.z_tab_me));
        pullToRefresh(main, OutsideRoadRecordChildFragment.class);
        RecyclerView mine = firstList(main.findViewById(R.id.z_outside_road_me));
        assertEquals(1, mine.getAdapter().getItemCount());
        // tv_upload on the row opens a dialog whose list holds the record's audit history.
        HomeDriver.tap(mine.getChildAt(0).findViewById(R.id.tv_upload));
        RecyclerView history = ShadowDialog.getLatestDialog().findViewById(R.id.recyclerview);
        assertTrue(history.getAdapter().getItemCount() > 0);
    }

    @Test
    public void outsideRoadRecordsTheTrackStartedFromTheOptionsWithoutARoad() throws Exception {
        OutsideRoadMainActivity main = open(OutsideRoadMainActivity.class);
        Fragment map = main.getSupportFragmentManager().findFragmentByTag("OutsideRoadMainFragment");
        HomeDriver.tap(main.findViewById(R.id.btn_patrol_start2)); // 开始采集, no road chosen
        // Two successive confirms start collecting with no road chosen.
        HomeDriver.tap(ShadowDialog.getLatestDialog().findViewById(R.id.tv_confirm));
        HomeDriver.tap(ShadowDialog.getLatestDialog().findViewById(R.id.tv_confirm));
        HomeDriver.tap(main.findViewById(R.id.patrol_tab_space_tag)); // 选项
        HomeDriver.tap(ShadowDialog.getLatestDialog().findViewById(R.id.tv_confirm));
        // From the options dialog, dlg_fo_time starts the track recording checked below.
        HomeDriver.tap(ShadowDialog.getLatestDialog().findViewById(R.id.dlg_fo_time));
        AppDriver.locate(main, 23.1600, 108.2700, 10);
        // One fix after starting gives exactly one route point, although no road was chosen.
        assertEquals(1, ((java.util.List<?>) ReflectionHelpers.getField(map, "routePoints")).size());
    }

    @Test
    public void olderSplashCountsDownToTheLoginWithoutAStoredUser() throws Exception {
        // setup() runs the splash through create, start and resume, so its countdown starts here.
        WelcomeActicity splash = Robolectric.buildActivity(WelcomeActicity.class).setup().get();
        // 1100 ms of looper time lets the countdown end; with no stored user the next screen is
        // the login.
        AppDriver.idle(1100);
        assertEquals(LoginActicity.class.getName(), AppDriver.nextStarted(splash).getComponent().getClassName());
    }

    @Test
    public void selectFileListsThePptxFilesOfTheMediaStoreAndReturnsTheOneTapped() throws Exception {
        // Registered under the authority "media" before the picker starts, so its query reaches
        // MediaFiles.
        Robolectric.setupContentProvider(MediaFiles.class, "media");
        SelectFileActivity select = Robolectric.buildActivity(SelectFileActivity.class).setup().get();
        RecyclerView files = select.findViewById(R.id.recyclerview_list);
        AppDriver.idle(300);
        // Exactly one file is listed because the provider returns a row only for a ".pptx" query.
        assertEquals(1, files.getAdapter().getItemCount());
        HomeDriver.tap(files.getChildAt(0).findViewById(R.id.item_view));
        assertEquals(Activity.RESULT_OK, shadowOf(select).getResultCode());
        // The tapped file's name, without its folder, comes back in the "file_name" extra.
        assertEquals("巡查汇报.pptx", shadowOf(select).getResultIntent().getStringExtra("file_name"));
        assertTrue(select.isFinishing());
    }

    /** The phone's media store: one presentation among the files the query asks for. */
    public static class MediaFiles extends android.content.ContentProvider {
        @Override
        public android.database.Cursor query(android.net.Uri uri, String[] projection, String selection, String[] args, String order) {
            // A single "_data" column, holding the file's path.
            android.database.MatrixCursor rows = new android.database.MatrixCursor(new String[]{"_data"});
            // Only a selection mentioning ".pptx" gets the row; any other query returns an empty
            // cursor.
            if (selection.contains(".pptx")) {
                rows.addRow(new Object[]{"/sdcard/Documents/巡查汇报.pptx"});
            }
            return rows;
        }

        @Override
        public boolean onCreate() {
            // Reports the provider as loaded.
            return true;
        }

        @Override
        public String getType(android.net.Uri uri) {
            return null;
        }

        @Override
        public android.net.Uri insert(android.net.Uri uri, android.content.ContentValues values) {
            return null;
        }

        @Override
        public int delete(android.net.Uri uri, String selection, String[] args) {
            return 0;
        }

        @Override
        public int update(android.net.Uri uri, android.content.ContentValues values, String selection, String[] args) {
            return 0;
        }
    }

    /** Logs in as the other tests do, then starts the module's entry screen by an intent from home. */
    @SuppressWarnings("unchecked")
    private <T extends Activity> T open(Class<T> entry) throws Exception {
        // The home screen returned by the login is the context of the intent that starts the
        // module.
        MainActivity home = HomeDriver.logIn(app, TestBackend.PHONE);
        // The cast is unchecked; the caller's class must match the screen the intent opens.
        T screen = (T) AppDriver.open(new Intent(home, entry));
        HomeDriver.settle();
        // a GPS fix in 武鸣区 (photos are stamped with it, records keep it)
        shadowOf((LocationManager) app.getSystemService(Context.LOCATION_SERVICE)).setProviderEnabled(LocationManager.GPS_PROVIDER, true);
        // The fix is given as latitude 23.16, longitude 108.27, after the GPS provider is enabled
        // so it is accepted.
        AppDriver.locate(screen, 23.16, 108.27);
        return screen;
    }

    /** Pulls the shown page of the 我的 tab down (its first page: records not yet uploaded). */
    private static void pullToRefresh(FragmentActivity screen, Class<?> page) {
        // Collects the top-level fragments and their direct children, one level deep; fragments
        // nested further down are not searched.
        List<Fragment> all = new ArrayList<>(screen.getSupportFragmentManager().getFragments());
        for (Fragment host : screen.getSupportFragmentManager().getFragments()) {
            all.addAll(host.getChildFragmentManager().getFragments());
        }
        for (Fragment f : all) {
            // Only the instance of the given class that is the shown page is refreshed; it must
            // implement OnRefreshListener or the cast throws.
            if (page.isInstance(f) && f.getUserVisibleHint()) {
                ((android.support.v4.widget.SwipeRefreshLayout.OnRefreshListener) f).onRefresh();
            }
        }
        // Runs the looper 300 ms so the reload has finished before the list is counted.
        AppDriver.idle(300);
    }

    /** Taps the add tile of a photo grid; the camera writes a picture where it was asked to. */
    private static void takePhoto(Activity screen, RecyclerView grid, int addTile) throws Exception {
        // The grid's last child is taken as the add tile, so the grid must hold at least one
        // child.
        HomeDriver.tap(grid.getChildAt(grid.getChildCount() - 1).findViewById(addTile));
        // photoTaken is handed the grid and index 0.
        HomeDriver.photoTaken(screen, grid, 0);
    }

    /** The first list shown in the panel (its current page). */
    private static RecyclerView firstList(View root) {
        // isShown needs the view and all its ancestors visible, so lists on hidden pages are
        // skipped.
        if (root instanceof RecyclerView && root.isShown()) {
            return (RecyclerView) root;
        }
        // Searches depth-first in child order and returns the first shown list found.
        if (root instanceof android.view.ViewGroup) {
            for (int i = 0; i < ((android.view.ViewGroup) root).getChildCount(); i++) {
                RecyclerView found = firstList(((android.view.ViewGroup) root).getChildAt(i));
                if (found != null) {
                    return found;
                }
            }
        }
        // Null when no list is shown; callers then fail on their next call.
        return null;
    }
}
