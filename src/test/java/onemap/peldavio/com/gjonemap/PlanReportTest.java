/*
 * Drives the 项目拟报采集 module under Robolectric against TestBackend. Tests set the phone position,
 * tap the road, bridge or safety entry on the work pane and wait for nearby candidates in
 * rv_project_report. They then open a row's report form, choose a batch, town and village and the
 * required photos, and save a PjLx, PjQl or PjAf row. Saved rows carry integer status 1, become 2
 * once uploaded from 我的, and add one row to the matching report_gl, report_ql or report_af table.
 * The helpers run as pickBatch, pickTownAndVillage, then uploadFromMyTab, and
 * openWithVillagesCached fills the phone's town list first.
 */
package onemap.peldavio.com.gjonemap;

import android.app.Activity;
import android.app.Application;
import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.Spinner;
import android.widget.TextView;

import com.google.gson.JsonObject;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.List;

import onemap.guojiao.com.gjonemap.plan_report.ui.fragment.PlanReportRecordAfFragment;
import onemap.guojiao.com.gjonemap.plan_report.ui.fragment.PlanReportRecordGlFragment;
import onemap.guojiao.com.gjonemap.plan_report.ui.fragment.PlanReportRecordQlFragment;
import onemap.peldavio.com.gjonemap.greendao.RxGreenDaoHelper;
import onemap.peldavio.com.gjonemap.main.ui.MainActivity;
import onemap.peldavio.com.gjonemap.plan_report.model.PjAf;
import onemap.peldavio.com.gjonemap.plan_report.model.PjLx;
import onemap.peldavio.com.gjonemap.plan_report.model.PjQl;
import tools.guojiao.com.gjtools.SpUtils;
import tools.guojiao.com.gjui.view.dialog.ConfirmDialog;

import static android.Manifest.permission.ACCESS_COARSE_LOCATION;
import static android.Manifest.permission.ACCESS_FINE_LOCATION;
import static android.Manifest.permission.CAMERA;
import static android.Manifest.permission.READ_EXTERNAL_STORAGE;
import static android.Manifest.permission.WRITE_EXTERNAL_STORAGE;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;
import static onemap.peldavio.com.gjonemap.HomeDriver.texts;
import static onemap.peldavio.com.gjonemap.HomeDriver.latestDialog;
import static onemap.peldavio.com.gjonemap.HomeDriver.lastDialog;
import static onemap.peldavio.com.gjonemap.HomeDriver.tap;
import static onemap.peldavio.com.gjonemap.HomeDriver.tile;

/** 项目拟报采集: candidate roads near the phone, the report form, and the upload of saved reports. */
@RunWith(RobolectricTestRunner.class)
public class PlanReportTest {
    /**
     * Set in setUp; the refused-upload test reads and writes the token through it with SpUtils.
     */
    private Application app;

    @Before
    public void setUp() {
        TestBackend.start();
        // The road, bridge and safety report tables are emptied before every test, so
        // loadAll().get(0) sees only the row that test saved or inserted.
        RxGreenDaoHelper.getDaoSession(RuntimeEnvironment.getApplication()).getPjLxDao().deleteAll();
        RxGreenDaoHelper.getDaoSession().getPjQlDao().deleteAll();
        RxGreenDaoHelper.getDaoSession().getPjAfDao().deleteAll();
        // spinners tell their listeners of a new selection as Android does (after layout, with the row)
        System.setProperty("robolectric.useRealSpinnerSelection", "true");
        app = RuntimeEnvironment.getApplication();
        // Granting camera, location and storage up front lets photo and locate steps go on without
        // stopping at a permission request.
        shadowOf(app).grantPermissions(CAMERA, ACCESS_FINE_LOCATION, ACCESS_COARSE_LOCATION, READ_EXTERNAL_STORAGE, WRITE_EXTERNAL_STORAGE);
    }

    @After
    public void tearDown() {
        // System properties are JVM-wide, so the flag is removed to keep it from reaching test
        // classes that run later.
        System.clearProperty("robolectric.useRealSpinnerSelection");
    }

    // ---- roads near the phone are listed; 上报 opens the form with the open batches

    @Test
    public void roadsNearThePhoneAreListedAndTheReportFormOpens() throws Exception {
        // The cast is needed because the fragment manager lookups and the helpers take a
        // FragmentActivity.
        FragmentActivity report = (FragmentActivity) open();
        // The position is set before the road entry is tapped, because the candidate list depends
        // on where the phone is.
        AppDriver.locate(report, 23.16, 108.27);
        View work = report.findViewById(R.id.z_plan_work);
        tap(work.findViewById(R.id.ll_gl));
        RecyclerView list = (RecyclerView) work.findViewById(R.id.rv_project_report);
        // The list fills asynchronously, so the wait polls until the adapter has at least one
        // item; the idle then lets row views be laid out before getChildAt(0).
        AppDriver.waitFor(() -> list.getAdapter() != null && list.getAdapter().getItemCount() > 0, 10000);
        AppDriver.idle(100);
        // The first candidate is expected to show the road code X101.
        assertEquals("X101", ((TextView) list.getChildAt(0).findViewById(R.id.item_adapter_project_report_number)).getText().toString());

        // The edit control opens the report form as the latest dialog, prefilled with the road's
        // name.
        tap(list.getChildAt(0).findViewById(R.id.item_adapter_project_report_edit));
        View form = latestDialog();
        TextView batch = (TextView) form.findViewById(R.id.report_dialog_pc_name);
        // The batch label reads 请选择 (please choose) once the form is ready with no batch picked.
        // The save is tried only after this, so it is refused for the missing batch alone.
        AppDriver.waitFor(() -> "请选择".equals(batch.getText().toString()), 10000);
        assertEquals("城厢至太平公路", ((TextView) form.findViewById(R.id.et_lxmc)).getText().toString());
        // saving before a batch is chosen is refused
        tap(form.findViewById(R.id.endEdit));
        assertEquals("请选择拟报批次", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void farFromAnyRoadNothingIsOffered() throws Exception {
        FragmentActivity report = (FragmentActivity) open();
        // A position away from every seeded road; the wait polls the latest toast for the "no road
        // nearby to report" text.
        AppDriver.locate(report, 25.0, 110.0);
        tap(report.findViewById(R.id.z_plan_work).findViewById(R.id.ll_gl));
        AppDriver.waitFor(() -> "附近没有可报送的路线".equals(ShadowToast.getTextOfLatestToast()), 10000);
        assertEquals("附近没有可报送的路线", ShadowToast.getTextOfLatestToast());
    }

    // ---- a saved road report is uploaded from 我的

    @Test
    public void aSavedRoadReportIsUploadedFromMyRecords() throws Exception {
        // The report is inserted directly as unsent with batch id JHPC-GL-2024, which the upload
        // must forward. Status is an int 1 here, unlike the string status of the progress records.
        PjLx saved = new PjLx();
        saved.setCrowid("PJLX-1");
        saved.setLxbm("X101");
        saved.setLxmc("城厢至太平公路");
        saved.setLdlc("3.2");
        saved.setCjsj("2024-05-01 10:00:00");
        saved.setPcid("JHPC-GL-2024");
        saved.setStatus(1);
        RxGreenDaoHelper.getDaoSession().getPjLxDao().insert(saved);
        // The backend table can already hold rows, so the check after the upload compares against
        // this count plus one.
        int before = TestBackend.table("report_gl").size();

        FragmentActivity report = (FragmentActivity) open();
        tap(report.findViewById(R.id.z_tab_me));
        assertEquals(View.VISIBLE, report.findViewById(R.id.z_plan_me).getVisibility());
        PlanReportRecordGlFragment roads = null;
        // The records page sits deeper in the fragment tree, so allFragments walks every level.
        // The last match is kept, and assertNotNull guards the lookup.
        for (Fragment f : allFragments(report.getSupportFragmentManager().getFragments())) {
            if (f instanceof PlanReportRecordGlFragment) {
                roads = (PlanReportRecordGlFragment) f;
            }
        }
        assertNotNull(roads);
        View me = roads.getView();
        RecyclerView list = (RecyclerView) me.findViewById(R.id.recyclerview);
        AppDriver.idle(100);
        View row = list.getChildAt(0);
        assertEquals("未上传", ((TextView) row.findViewById(R.id.item_adapter_plan_report_record_status)).getText().toString());
        // The 选择 control z_right sits on the 我的 pane, while the upload control z_upload sits in
        // the page's own view.
        tap(report.findViewById(R.id.z_plan_me).findViewById(R.id.z_right));
        tap(list.getChildAt(0).findViewById(R.id.item_adapter_plan_report_check_box));
        tap(me.findViewById(R.id.z_upload));
        // The upload finishes asynchronously; the wait polls the local row until its status is 2.
        AppDriver.waitFor(() -> RxGreenDaoHelper.getDaoSession().getPjLxDao().loadAll().get(0).getStatus() == 2, 15000);

        List<JsonObject> uploaded = TestBackend.table("report_gl");
        assertEquals(before + 1, uploaded.size());
        assertEquals("X101", uploaded.get(uploaded.size() - 1).get("lxbm").getAsString());
        // The uploaded row keeps the road code and the batch id of the local record.
        assertEquals("JHPC-GL-2024", uploaded.get(uploaded.size() - 1).get("pcid").getAsString());
    }

    // ---- 桥梁: a bridge near the phone is reported with its photo point, kept, and uploaded from 我的

    @Test
    public void aBridgeNearThePhoneIsReportedKeptAndUploadedFromMyRecords() throws Exception {
        // Bridge and safety forms take town and village from the phone's cached list, so this
        // module is opened through openWithVillagesCached.
        FragmentActivity report = openWithVillagesCached();
        // A position near the seeded bridge, slightly different from the road tests' position.
        AppDriver.locate(report, 23.165, 108.28);
        View work = report.findViewById(R.id.z_plan_work);
        tap(work.findViewById(R.id.ll_ql));
        RecyclerView list = (RecyclerView) work.findViewById(R.id.rv_project_report);
        AppDriver.waitFor(() -> list.getAdapter() != null && list.getAdapter().getItemCount() > 0, 10000);
        AppDriver.idle(100);
        // The bridge row shows the bridge's own code, not the road code X101.
        assertEquals("X101450110Q001", ((TextView) list.getChildAt(0).findViewById(R.id.item_adapter_project_report_number)).getText().toString());
        // 详情 leaves no loading dialog over the screen
        tap(list.getChildAt(0).findViewById(R.id.item_adapter_project_report_delete));
        assertFalse(ShadowDialog.getLatestDialog().isShowing());

        tap(list.getChildAt(0).findViewById(R.id.item_adapter_project_report_edit));
        // The form opens prefilled with the bridge's name and its length 86.5.
        View form = lastDialog(report);
        assertEquals("那汉大桥", ((TextView) form.findViewById(R.id.et_lm_ql_name)).getText().toString());
        assertEquals("86.5", ((TextView) form.findViewById(R.id.ed_qlcd)).getText().toString());
        // a batch whose reporting window has passed is not taken
        pickBatch(report, form, "第二批");
        // Choosing the second batch is refused with a toast and the batch list stays open, so "×"
        // closes it before the first batch is picked.
        assertEquals("当前日期不在报送时间范围内，无法选择该批次", ShadowToast.getTextOfLatestToast());
        tap(HomeDriver.withText(lastDialog(report), "×"));
        pickBatch(report, form, "第一批");
        // The chosen batch is shown as level, kind and batch name joined by " | ".
        assertEquals("本级 | 危桥改造 | 第一批", ((TextView) form.findViewById(R.id.report_dialog_pc_name)).getText().toString());
        ((EditText) form.findViewById(R.id.ed_qmkd)).setText("7.0");
        ((Spinner) form.findViewById(R.id.sp_zyx)).setSelection(2);
        ((Spinner) form.findViewById(R.id.sp_jsxz)).setSelection(2);
        // Town and village must be chosen before saving; pickTownAndVillage selects index 1 of
        // each spinner.
        pickTownAndVillage(form);
        // a bridge is not kept without its photo point
        tap(form.findViewById(R.id.endEdit));
        // The save is refused with "请拍摄桥梁照片" (take the bridge photo) while no photo point exists.
        assertEquals("请拍摄桥梁照片", ShadowToast.getTextOfLatestToast());
        // startEdit on the form opens the photo point dialog. Inside it, startEdit takes the
        // photo, photoTaken returns it, and endEdit closes the point so the form's endEdit can
        // save.
        tap(form.findViewById(R.id.startEdit));
        View point = lastDialog(report);
        tap(point.findViewById(R.id.startEdit));
        HomeDriver.photoTaken(report);
        tap(point.findViewById(R.id.endEdit));
        tap(form.findViewById(R.id.endEdit));
        assertEquals("保存成功", ShadowToast.getTextOfLatestToast());
        PjQl saved = RxGreenDaoHelper.getDaoSession().getPjQlDao().loadAll().get(0);
        // The saved pcid is the id of the batch picked, and status 1 marks the row unsent.
        assertEquals("JHPC-QL-2024", saved.getPcid());
        assertEquals("东风村", saved.getVillageName());
        assertEquals(1, saved.getStatus());

        int before = TestBackend.table("report_ql").size();
        // Tab 1 of 我的 is the bridge page, whose upload control is z_uploadall.
        uploadFromMyTab(report, 1, PlanReportRecordQlFragment.class, R.id.z_uploadall);
        AppDriver.waitFor(() -> RxGreenDaoHelper.getDaoSession().getPjQlDao().loadAll().get(0).getStatus() == 2, 15000);
        assertEquals(2, RxGreenDaoHelper.getDaoSession().getPjQlDao().loadAll().get(0).getStatus());
        List<JsonObject> uploaded = TestBackend.table("report_ql");
        assertEquals(before + 1, uploaded.size());
        JsonObject sent = uploaded.get(uploaded.size() - 1);
        // xmbm carries the bridge code listed in row 0.
        assertEquals("X101450110Q001", sent.get("xmbm").getAsString());
        // the photo travels inside the record, with its point
        assertFalse(sent.getAsJsonArray("pointList").get(0).getAsJsonObject()
                .getAsJsonArray("imgList").get(0).getAsJsonObject().get("imgContent").getAsString().isEmpty());
    }

    // ---- 安防: a road segment near the phone is reported for safety works with start and end photos

    @Test
    public void aSafetyWorkNearThePhoneIsReportedKeptAndUploadedFromMyRecords() throws Exception {
        // Opened with the town list cached, as in the bridge test, because this form also needs
        // town and village.
        FragmentActivity report = openWithVillagesCached();
        AppDriver.locate(report, 23.16, 108.27);
        View work = report.findViewById(R.id.z_plan_work);
        tap(work.findViewById(R.id.ll_af));
        RecyclerView list = (RecyclerView) work.findViewById(R.id.rv_project_report);
        AppDriver.waitFor(() -> list.getAdapter() != null && list.getAdapter().getItemCount() > 0, 10000);
        AppDriver.idle(100);
        tap(list.getChildAt(0).findViewById(R.id.item_adapter_project_report_edit));
        View form = lastDialog(report);
        assertEquals("城厢至太平公路", ((TextView) form.findViewById(R.id.et_lxmc)).getText().toString());
        pickBatch(report, form, "第一批");
        ((EditText) form.findViewById(R.id.ed_start_stake)).setText("0.5");
        ((EditText) form.findViewById(R.id.ed_end_stake)).setText("1.2");
        ((Spinner) form.findViewById(R.id.sp_jsxz)).setSelection(1);
        pickTownAndVillage(form);
        // endPreview takes the first photo. The next save reports only the end photo as missing,
        // so this one counts as the start photo.
        tap(form.findViewById(R.id.endPreview));
        HomeDriver.photoTaken(report);
        // the end photo is still missing
        tap(form.findViewById(R.id.endEdit));
        assertEquals("请拍摄终点照片", ShadowToast.getTextOfLatestToast());
        // endPhoto takes the end photo, after which the save succeeds.
        tap(form.findViewById(R.id.endPhoto));
        HomeDriver.photoTaken(report);
        tap(form.findViewById(R.id.endEdit));
        assertEquals("保存成功", ShadowToast.getTextOfLatestToast());
        PjAf saved = RxGreenDaoHelper.getDaoSession().getPjAfDao().loadAll().get(0);
        assertEquals("JHPC-AF-2024", saved.getPcid());
        // qdzh keeps the start stake exactly as typed.
        assertEquals("0.5", saved.getQdzh());

        int before = TestBackend.table("report_af").size();
        // Tab 2 of 我的 is the safety page, whose upload control is z_upload_btn.
        uploadFromMyTab(report, 2, PlanReportRecordAfFragment.class, R.id.z_upload_btn);
        AppDriver.waitFor(() -> RxGreenDaoHelper.getDaoSession().getPjAfDao().loadAll().get(0).getStatus() == 2, 15000);
        assertEquals(2, RxGreenDaoHelper.getDaoSession().getPjAfDao().loadAll().get(0).getStatus());
        List<JsonObject> uploaded = TestBackend.table("report_af");
        assertEquals(before + 1, uploaded.size());
        JsonObject sent = uploaded.get(uploaded.size() - 1);
        // zdzh carries the end stake.
        assertEquals("1.2", sent.get("zdzh").getAsString());
        // One point per photo, so the start and end photos make two points.
        assertEquals(2, sent.getAsJsonArray("pointList").size());
    }

    @Test
    public void aSafetyReportTheServerRefusesStaysUnsentWhenTheRetryIsCancelled() throws Exception {
        // The safety report is inserted directly as unsent (status 1), with the same road, stakes
        // and batch as the report made through the form above.
        PjAf saved = new PjAf();
        saved.setCrowid("PJAF-1");
        saved.setLxbm("X101");
        saved.setLxmc("城厢至太平公路");
        saved.setQdzh("0.5");
        saved.setZdzh("1.2");
        saved.setJsxz("1");
        saved.setCjsj("2024-05-01 10:00:00");
        saved.setPcid("JHPC-AF-2024");
        saved.setStatus(1);
        RxGreenDaoHelper.getDaoSession().getPjAfDao().insert(saved);
        FragmentActivity report = (FragmentActivity) open();
        // The table size before the attempt is kept to show that the refused upload added nothing.
        int before = TestBackend.table("report_af").size();
        // The real token is kept so it can be put back after the cancel.
        String token = SpUtils.getString(app, "token");
        // With the token replaced, the upload is expected to be refused and a ConfirmDialog
        // offering a retry is expected to appear.
        SpUtils.putString(app, "token", "expired-token");

        uploadFromMyTab(report, 2, PlanReportRecordAfFragment.class, R.id.z_upload_btn);
        AppDriver.waitFor(() -> ShadowDialog.getLatestDialog() instanceof ConfirmDialog, 15000);
        View failed = latestDialog();
        assertTrue(texts(failed).contains("数据上传失败，是否重新上传？"));
        // Cancelling the retry offer; the real token is put back only afterwards, so nothing is
        // resent with it here.
        tap(HomeDriver.withText(failed, "取消"));
        SpUtils.putString(app, "token", token);

        // A cancelled retry leaves the row unsent, adds nothing to report_af, and leaves no dialog
        // showing.
        assertEquals(1, RxGreenDaoHelper.getDaoSession().getPjAfDao().load("PJAF-1").getStatus());
        assertEquals(before, TestBackend.table("report_af").size());
        assertFalse(ShadowDialog.getLatestDialog().isShowing());
    }

    /** 我的 → the tab at index → 选择 → check the first row → its upload control. */
    private void uploadFromMyTab(FragmentActivity report, int tab, Class<? extends Fragment> pageClass, int uploadId) throws Exception {
        tap(report.findViewById(R.id.z_tab_me));
        View me = report.findViewById(R.id.z_plan_me);
        ((TabLayout) me.findViewById(R.id.tabs)).getTabAt(tab).select();
        AppDriver.idle(200);
        Fragment page = null;
        // The whole fragment tree is searched and the last instance of pageClass wins. If none
        // matches, page stays null and page.getView() throws a NullPointerException.
        for (Fragment f : allFragments(report.getSupportFragmentManager().getFragments())) {
            if (pageClass.isInstance(f)) {
                page = f;
            }
        }
        tap(me.findViewById(R.id.z_right));
        // Every report page uses the list id recyclerview, so only the upload control id differs
        // and is passed in by the caller.
        RecyclerView list = (RecyclerView) page.getView().findViewById(R.id.recyclerview);
        AppDriver.idle(100);
        View row = list.getChildAt(0);
        // Only row 0 is checked, so callers need their unsent record to be the first row.
        assertEquals("未上传", ((TextView) row.findViewById(R.id.item_adapter_plan_report_record_status)).getText().toString());
        tap(row.findViewById(R.id.item_adapter_plan_report_check_box));
        tap(page.getView().findViewById(uploadId));
    }

    /** The batch field opens the batches of the form's kind; the row that shows the words is tapped. */
    private static void pickBatch(FragmentActivity report, View form, String name) throws Exception {
        TextView batch = (TextView) form.findViewById(R.id.report_dialog_pc_name);
        // The label must be non-empty before the tap; the road test shows it reads 请选择 once the
        // form is ready.
        AppDriver.waitFor(() -> !"".equals(batch.getText().toString()), 10000);
        tap(batch);
        // The batch list opens in a new dialog; the idle lets its rows be laid out before
        // HomeDriver.item looks for the row showing name.
        RecyclerView batches = (RecyclerView) lastDialog(report).findViewById(R.id.rv_pc);
        AppDriver.idle(100);
        tap(HomeDriver.item(batches, name));
    }

    /** Town 城厢镇 and village 东风村, from the towns and villages the phone keeps. */
    private static void pickTownAndVillage(View form) {
        ((Spinner) form.findViewById(R.id.sp_town)).setSelection(1);
        // After each selection the idle lets the spinner's listener run, so the village spinner is
        // set only after the town's listener has run.
        AppDriver.idle(100);
        ((Spinner) form.findViewById(R.id.sp_village)).setSelection(1);
        AppDriver.idle(100);
    }

    /**
     * 项目拟报采集 picks towns and villages from the list the phone keeps, which 计划进度采集 (like
     * 道路采集 and 离散点采集) fills when it opens: the user opens it once, goes back, then opens 项目拟报采集.
     */
    private FragmentActivity openWithVillagesCached() throws Exception {
        // Logs in from the home screen with the TestBackend.PHONE account, so both modules are
        // opened from the same home activity.
        MainActivity home = HomeDriver.logIn(app, TestBackend.PHONE);
        tap(tile(home, "计划进度采集"));
        // follow returns the activity started from home, waiting up to the given limit.
        Activity plan = AppDriver.follow(home, 2000);
        HomeDriver.settle();
        // The getGhJzcModelsBeanDao table must hold rows after the progress module has opened,
        // which shows the town and village list was stored before the report module needs it.
        assertFalse(RxGreenDaoHelper.getDaoSession().getGhJzcModelsBeanDao().loadAll().isEmpty());
        // Finishing the progress activity returns to home before the second tile is tapped.
        plan.finish();
        tap(tile(home, "项目拟报采集"));
        Activity report = AppDriver.follow(home, 2000);
        HomeDriver.settle();
        return (FragmentActivity) report;
    }

    /**
     * Depth-first: each fragment is added before the fragments of its child manager, so a parent
     * always comes before its children, and an empty list gives an empty result.
     */
    private static List<Fragment> allFragments(List<Fragment> fragments) {
        List<Fragment> out = new ArrayList<>();
        for (Fragment f : fragments) {
            out.add(f);
            out.addAll(allFragments(f.getChildFragmentManager().getFragments()));
        }
        return out;
    }

    private Activity open() throws Exception {
        // HomeDriver.openModule is given the application, the TestBackend.PHONE account and the
        // module's tile label.
        return HomeDriver.openModule(app, TestBackend.PHONE, "项目拟报采集");
    }
}
