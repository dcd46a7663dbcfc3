/*
 * Drives the 计划进度采集 module end to end under Robolectric against TestBackend. Each test opens the
 * module and picks town and village for a road (公路), bridge (桥梁) or safety (安防) tile through
 * pickVillage. It then fills the progress form and saves, and checks the greenDAO rows and, for
 * uploads, the backend tables. A saved record is expected with status "1", and with status "2"
 * after an upload from 我的; its photo group rows point back at it through parentId. The helpers run
 * in the order pickVillage, then fillAndSave or addPhotoGroupAndSave, then uploadFromMyTab.
 */
package onemap.peldavio.com.gjonemap;

import android.app.Activity;
import android.app.Application;
import android.graphics.Bitmap;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.support.v7.widget.RecyclerView;
import android.widget.Spinner;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.math.BigDecimal;
import java.io.FileOutputStream;
import java.io.OutputStream;

import java.util.List;

import com.google.gson.JsonObject;

import onemap.guojiao.com.gjonemap.plan_project.ui.fragment.PlanProjectRecordAfFragment;
import onemap.guojiao.com.gjonemap.plan_project.ui.fragment.PlanProjectRecordGlFragment;
import onemap.guojiao.com.gjonemap.plan_project.ui.fragment.PlanProjectRecordQlFragment;
import onemap.peldavio.com.gjonemap.greendao.RxGreenDaoHelper;
import onemap.peldavio.com.gjonemap.plan_project.model.CjAfjd;
import onemap.peldavio.com.gjonemap.plan_project.model.CjJdpz;
import onemap.peldavio.com.gjonemap.plan_project.model.CjQljd;
import onemap.peldavio.com.gjonemap.plan_project.model.CjXmjd;
import tools.guojiao.com.gjtools.SpUtils;
import tools.guojiao.com.gjui.view.dialog.ConfirmDialog;

import static android.Manifest.permission.ACCESS_COARSE_LOCATION;
import static android.Manifest.permission.CAMERA;
import static android.Manifest.permission.ACCESS_FINE_LOCATION;
import static android.Manifest.permission.READ_EXTERNAL_STORAGE;
import static android.Manifest.permission.WRITE_EXTERNAL_STORAGE;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;
import static onemap.peldavio.com.gjonemap.HomeDriver.texts;
import static onemap.peldavio.com.gjonemap.HomeDriver.latestDialog;
import static onemap.peldavio.com.gjonemap.HomeDriver.lastDialog;
import static onemap.peldavio.com.gjonemap.HomeDriver.tap;
import static onemap.peldavio.com.gjonemap.HomeDriver.control;

/** 计划进度采集: plan progress collection and its records. */
@RunWith(RobolectricTestRunner.class)
public class PlanProjectTest {
    /**
     * Set in setUp and shared by the helpers: photoFile writes into its files directory, and the
     * token swaps read and write through it with SpUtils.
     */
    private Application app;

    @Before
    public void setUp() {
        TestBackend.start();
        // The progress, photo-group, bridge and safety tables are emptied before every test, so
        // loadAll().get(0) and the size checks see only what the running test saved.
        RxGreenDaoHelper.getDaoSession(RuntimeEnvironment.getApplication()).getCjXmjdDao().deleteAll();
        RxGreenDaoHelper.getDaoSession().getCjJdpzDao().deleteAll();
        RxGreenDaoHelper.getDaoSession().getCjQljdDao().deleteAll();
        RxGreenDaoHelper.getDaoSession().getCjAfjdDao().deleteAll();
        // spinners tell their listeners of a new selection as Android does (after layout, with the row)
        System.setProperty("robolectric.useRealSpinnerSelection", "true");
        app = RuntimeEnvironment.getApplication();
        // Granting camera, location and storage up front lets the photo and locate steps go on
        // without stopping at a permission request.
        shadowOf(app).grantPermissions(CAMERA, ACCESS_FINE_LOCATION, ACCESS_COARSE_LOCATION, READ_EXTERNAL_STORAGE, WRITE_EXTERNAL_STORAGE);
    }

    @After
    public void tearDown() {
        // System properties are shared by the whole JVM, so the flag is removed here to keep it
        // from reaching test classes that run later in the same process.
        System.clearProperty("robolectric.useRealSpinnerSelection");
    }

    // ---- progress of an issued road section, with a photo group, is saved on the phone

    @Test
    public void roadProgressWithAPhotoGroupIsSavedOnThePhone() throws Exception {
        // open() returns a plain Activity; the cast is needed because the helpers and the fragment
        // manager lookups take a FragmentActivity.
        FragmentActivity plan = (FragmentActivity) open();
        View form = pickVillage(plan, "公路");
        // The first issued road section of 东风村 is expected to show a planned length of 3.0, which
        // the share check further down divides by.
        assertEquals("3.0", ((TextView) form.findViewById(R.id.tv_sjlc)).getText().toString());
        // what the section has so far (the seed's, or what an earlier upload reported)
        BigDecimal subgradeBefore = new BigDecimal(((TextView) form.findViewById(R.id.tv_njwclc)).getText().toString());
        BigDecimal surfaceBefore = new BigDecimal(((TextView) form.findViewById(R.id.tv_lmwclc)).getText().toString());

        // Subgrade 2.0 and surface 1.5 keep the surface under the subgrade, and one photo group is
        // added, so both save checks tested in
        // theFormRefusesASurfaceLongerThanTheSubgradeAndSavesNothing pass.
        fillAndSave(plan, form, "2.0", "1.5");

        assertEquals("保存成功", ShadowToast.getTextOfLatestToast());
        List<CjXmjd> saved = RxGreenDaoHelper.getDaoSession().getCjXmjdDao().loadAll();
        assertEquals(1, saved.size());
        CjXmjd record = saved.get(0);
        assertEquals("东风村通村公路硬化工程", record.getXmmc());
        assertEquals("GLXD001", record.getXdid());
        // The record stores the change, not the total: the entered value minus what the form
        // showed before. For example, if the form showed 0.5, BigDecimal 2.0 − 0.5 gives "1.5"
        // with the one-decimal scale kept.
        assertEquals(new BigDecimal("2.0").subtract(subgradeBefore).toString(), record.getLjbhl());
        assertEquals(new BigDecimal("1.5").subtract(surfaceBefore).toString(), record.getLmbhl());
        // The subgrade share is the entered subgrade over the planned 3.0: 2.0 / 3.0 = 0.6666…,
        // expected as "66.67%" with two decimals.
        assertEquals("66.67%", record.getLjwcbl());
        assertEquals("东风村", record.getVillageName());
        // "1" is the status of a record saved on the phone and not yet uploaded; the upload test
        // waits for it to become "2".
        assertEquals("1", record.getStatus());
        List<CjJdpz> photos = RxGreenDaoHelper.getDaoSession().getCjJdpzDao().loadAll();
        assertEquals(1, photos.size());
        // The single photo group belongs to this record, since its parentId equals the record's
        // crowid.
        assertEquals(record.getCrowid(), photos.get(0).getParentId());
        // path1 must name an existing file, so the photo captured through HomeDriver.photoTaken is
        // on disk by the time the form is saved.
        assertTrue(new File(photos.get(0).getPath1()).isFile());
    }

    /**
     * One photo is taken into a new group, so slot 1 of that group's row holds an image and slot 2
     * is empty. Tapping the filled slot must open an ImagePreviewDialog; tapping the empty one
     * must start an ACTION_IMAGE_CAPTURE activity for a result.
     */
    @Test
    public void aGroupsPhotoOpensFromTheListAndAnEmptySlotTakesOne() throws Exception {
        FragmentActivity plan = (FragmentActivity) open();
        View form = pickVillage(plan, "公路");
        tap(form.findViewById(R.id.btn_add_photo));
        View photo = lastDialog(plan);
        tap(photo.findViewById(R.id.btn_take_photo));
        HomeDriver.photoTaken(plan);
        tap(photo.findViewById(R.id.btn_confirm));
        tap(form.findViewById(R.id.btn_view));
        // The dialog opened by btn_view lists the photo groups, and row 0 is the group confirmed
        // just above.
        RecyclerView groups = lastDialog(plan).findViewById(R.id.recyclerView);
        tap(groups.getChildAt(0).findViewById(R.id.scan_img1));
        assertTrue(ShadowDialog.getLatestDialog() instanceof tools.guojiao.com.gjui.view.dialog.ImagePreviewDialog);
        tap(groups.getChildAt(0).findViewById(R.id.scan_img2));
        assertEquals(android.provider.MediaStore.ACTION_IMAGE_CAPTURE, shadowOf(plan).getNextStartedActivityForResult().intent.getAction());
    }

    @Test
    public void theFormRefusesASurfaceLongerThanTheSubgradeAndSavesNothing() throws Exception {
        FragmentActivity plan = (FragmentActivity) open();
        View form = pickVillage(plan, "公路");
        ((EditText) form.findViewById(R.id.et_njlc)).setText("1.0");
        ((EditText) form.findViewById(R.id.et_lmlc)).setText("2.0");
        tap(form.findViewById(R.id.btn_save));
        // Surface 2.0 over subgrade 1.0 is refused with the toast saying surface mileage cannot
        // exceed subgrade mileage.
        assertEquals("路面完成里程不能大于路基完成里程", ShadowToast.getTextOfLatestToast());
        ((EditText) form.findViewById(R.id.et_lmlc)).setText("1.0");
        tap(form.findViewById(R.id.btn_save));
        // With 1.0 and 1.0 the mileage check passes, and the next check (at least one photo group)
        // refuses instead. This shows the mileage check runs before the photo check.
        assertEquals("请至少拍摄1组照片", ShadowToast.getTextOfLatestToast());
        // Neither refused save wrote a progress row.
        assertTrue(RxGreenDaoHelper.getDaoSession().getCjXmjdDao().loadAll().isEmpty());
    }

    @Test
    public void theSurfaceLengthTakesALeadingDotLikeTheSubgrade() throws Exception {
        FragmentActivity plan = (FragmentActivity) open();
        EditText surface = pickVillage(plan, "公路").findViewById(R.id.et_lmlc);
        surface.setText(".");
        // A bare "." typed into the surface field is turned into "0.", matching the subgrade
        // field's handling.
        assertEquals("0.", surface.getText().toString());
    }

    @Test
    public void aSectionPlannedBelowOneKilometreIsSavedAsDoneOnceItsSubgradeIsComplete() throws Exception {
        // The test changes the first road section of the backend seed in place. The deep copy
        // keeps its original values for the finally block.
        JsonObject section = TestBackend.start().state().seed.getAsJsonObject("plans").getAsJsonArray("gl")
                .get(0).getAsJsonObject().getAsJsonArray("xdList").get(0).getAsJsonObject();
        JsonObject seed = section.deepCopy();
        // A plan of 0.8 with nothing done before, so entering a subgrade of 0.8 completes the
        // section.
        section.addProperty("xdlc", 0.8);
        section.addProperty("ljwclc", "0");
        section.addProperty("lmwclc", "0");
        try {
            FragmentActivity plan = (FragmentActivity) open();
            fillAndSave(plan, pickVillage(plan, "公路"), "0.8", "0.5");
            CjXmjd record = RxGreenDaoHelper.getDaoSession().getCjXmjdDao().loadAll().get(0);
            // 0.8 / 0.8 is expected as "100.0%" (one decimal, unlike the "66.67%" of the 3.0
            // section), with the subgrade-done flag ljsfwg set to "1".
            assertEquals("100.0%", record.getLjwcbl());
            assertEquals("1", record.getLjsfwg());
        } finally {
            // The three changed fields are copied back from the deep copy even when an assertion
            // fails, so the seed served afterwards carries its original values again.
            for (String field : new String[]{"xdlc", "ljwclc", "lmwclc"}) {
                section.add(field, seed.get(field));
            }
        }
    }

    // ---- a saved road record opens for editing from 我的

    @Test
    public void aRecordOfASectionWithoutAPlanLengthOpensForEditingFromMyRecords() throws Exception {
        // Same in-place seed change as above, but with a plan length of 0, so the saved record has
        // all mileages at zero.
        JsonObject section = TestBackend.start().state().seed.getAsJsonObject("plans").getAsJsonArray("gl")
                .get(0).getAsJsonObject().getAsJsonArray("xdList").get(0).getAsJsonObject();
        JsonObject seed = section.deepCopy();
        section.addProperty("xdlc", 0);
        section.addProperty("ljwclc", "0");
        section.addProperty("lmwclc", "0");
        try {
            FragmentActivity plan = (FragmentActivity) open();
            // Entering 0 and 0 passes the surface-not-above-subgrade check, because equal values
            // are allowed.
            fillAndSave(plan, pickVillage(plan, "公路"), "0", "0");
            tap(plan.findViewById(R.id.z_tab_me));
            // The road records page is a child fragment of the fragment tagged
            // "PlanProjectRecordFragment". Its list was read when the screen opened, so onRefresh
            // is called directly to load the record saved above.
            for (Fragment f : plan.getSupportFragmentManager().findFragmentByTag("PlanProjectRecordFragment").getChildFragmentManager().getFragments()) {
                if (f instanceof PlanProjectRecordGlFragment) {
                    ((PlanProjectRecordGlFragment) f).onRefresh();
                }
            }
            // Gives the refresh time to fill the list before row 0 is tapped.
            AppDriver.idle(100);
            tap(((RecyclerView) plan.findViewById(R.id.z_plan_me).findViewById(R.id.recyclerView)).getChildAt(0));
            // Tapping the row opens an edit dialog only after loading. The wait ends when the
            // latest dialog holds the d2 field, or fails once the limit passes.
            AppDriver.waitFor(() -> lastDialog(plan) != null && lastDialog(plan).findViewById(R.id.d2) != null, 10000);
            View edit = lastDialog(plan);
            AppDriver.idle(100);
            // The reopened zero-plan record is expected to show "0.0" in the d10 view and "0" in
            // the d2 field.
            assertEquals("0.0", ((TextView) edit.findViewById(R.id.d10)).getText().toString());
            assertEquals("0", ((EditText) edit.findViewById(R.id.d2)).getText().toString());
        } finally {
            for (String field : new String[]{"xdlc", "ljwclc", "lmwclc"}) {
                section.add(field, seed.get(field));
            }
        }
    }

    // ---- the saved record is uploaded from 我的 with its photos

    @Test
    public void aSavedRecordIsUploadedFromMyRecordsWithItsPhotos() throws Exception {
        FragmentActivity plan = (FragmentActivity) open();
        fillAndSave(plan, pickVillage(plan, "公路"), "2.0", "1.5");
        // The backend table can already hold rows, so its size is taken first and the check after
        // the upload is before + 1.
        int before = TestBackend.table("plan_gl").size();

        tap(plan.findViewById(R.id.z_tab_me));
        // Tapping the 我的 tab must make the records pane visible before anything in it is used.
        assertEquals(View.VISIBLE, plan.findViewById(R.id.z_plan_me).getVisibility());
        View me = plan.findViewById(R.id.z_plan_me);
        // pull to refresh the road list (it was read when the screen opened)
        for (Fragment f : plan.getSupportFragmentManager().findFragmentByTag("PlanProjectRecordFragment").getChildFragmentManager().getFragments()) {
            if (f instanceof PlanProjectRecordGlFragment) {
                ((PlanProjectRecordGlFragment) f).onRefresh();
            }
        }
        // z_right is the 选择 control; it turns on row selection, which the check box tap below
        // needs.
        tap(me.findViewById(R.id.z_right));
        RecyclerView list = (RecyclerView) me.findViewById(R.id.recyclerView);
        AppDriver.idle(100);
        View row = list.getChildAt(0);
        // "未上传" (not uploaded) is the label shown for a record with status "1".
        assertEquals("未上传", ((TextView) row.findViewById(R.id.tv_record_status)).getText().toString());
        tap(row.findViewById(R.id.iv_record_check));
        tap(control(me, "上传"));
        // The upload finishes asynchronously, so the wait polls the local row until its status
        // becomes "2", for up to the given limit.
        AppDriver.waitFor(() -> "2".equals(RxGreenDaoHelper.getDaoSession().getCjXmjdDao().loadAll().get(0).getStatus()), 15000);

        assertEquals("2", RxGreenDaoHelper.getDaoSession().getCjXmjdDao().loadAll().get(0).getStatus());
        List<JsonObject> uploaded = TestBackend.table("plan_gl");
        assertEquals(before + 1, uploaded.size());
        // The backend row carries the entered subgrade total "2.0", while the local record keeps
        // only the change in ljbhl.
        assertEquals("2.0", uploaded.get(uploaded.size() - 1).get("ljwclc").getAsString());
        // Photos arrive in a separate plan_img table, not inside the progress row.
        assertFalse(TestBackend.table("plan_img").isEmpty());
        AppDriver.idle(100);
        // After the upload the same row's label is expected to change to "已上传" (uploaded).
        assertEquals("已上传", ((TextView) list.getChildAt(0).findViewById(R.id.tv_record_status)).getText().toString());
    }

    // ---- 桥梁: a bridge's progress is saved with its photo group and uploaded from 我的 (tab 桥梁)

    @Test
    public void bridgeProgressIsSavedAndUploadedFromMyRecordsWithItsPhotos() throws Exception {
        FragmentActivity plan = (FragmentActivity) open();
        View form = pickVillage(plan, "桥梁");
        // The first bridge is expected with a planned length of 40.0.
        assertEquals("40.0", ((TextView) form.findViewById(R.id.tv_sjlc)).getText().toString());
        ((EditText) form.findViewById(R.id.et_lmlc)).setText("20");
        // The share updates as the length is typed: 20 / 40.0 = 0.5, shown as "50%" with no
        // decimals.
        assertEquals("50%", ((TextView) form.findViewById(R.id.tv_wcbl)).getText().toString());
        addPhotoGroupAndSave(plan, form);
        assertEquals("保存成功", ShadowToast.getTextOfLatestToast());
        CjQljd saved = RxGreenDaoHelper.getDaoSession().getCjQljdDao().loadAll().get(0);
        assertEquals("QLXD001", saved.getXdid());
        // wccd keeps the typed length "20", not the share.
        assertEquals("20", saved.getWccd());
        assertEquals("东风村", saved.getVillageName());
        assertEquals(saved.getCrowid(), RxGreenDaoHelper.getDaoSession().getCjJdpzDao().loadAll().get(0).getParentId());

        int images = TestBackend.table("plan_img").size();
        // Tab 1 of 我的 is the bridge page, whose list id is recycle_list rather than recyclerView.
        uploadFromMyTab(plan, 1, PlanProjectRecordQlFragment.class, R.id.recycle_list);
        AppDriver.waitFor(() -> "2".equals(RxGreenDaoHelper.getDaoSession().getCjQljdDao().loadAll().get(0).getStatus()), 15000);
        assertEquals("2", RxGreenDaoHelper.getDaoSession().getCjQljdDao().loadAll().get(0).getStatus());
        List<JsonObject> uploaded = TestBackend.table("plan_ql");
        assertEquals("50%", uploaded.get(uploaded.size() - 1).get("wcbl").getAsString());
        // Exactly one image row is added, for the one photo in the single group.
        assertEquals(images + 1, TestBackend.table("plan_img").size());
    }

    @Test
    public void theBridgeFormKeepsTheDoneLengthBetweenWhatIsDoneAndThePlan() throws Exception {
        FragmentActivity plan = (FragmentActivity) open();
        View form = pickVillage(plan, "桥梁");
        // the second bridge: 20 m planned, 25% done before, its design stage passed
        ((Spinner) form.findViewById(R.id.spinner_road)).setSelection(1);
        AppDriver.idle(100);
        assertEquals("20.0", ((TextView) form.findViewById(R.id.tv_sjlc)).getText().toString());
        // The 25% already done of the 20 m plan gives 0.25 × 20 = "5.00", shown with two decimals.
        assertEquals("5.00", ((TextView) form.findViewById(R.id.tv_wcblc)).getText().toString());
        assertFalse(form.findViewById(R.id.spinner_rjj).isEnabled());
        EditText done = form.findViewById(R.id.et_lmlc);
        done.setText("4");
        tap(form.findViewById(R.id.btn_save));
        // 4 is below the 5.00 already done, so the save is refused.
        assertEquals("完成长度不能小于已完成长度", ShadowToast.getTextOfLatestToast());
        done.setText("25");
        tap(form.findViewById(R.id.btn_save));
        // 25 exceeds the 20 m plan, so the save is refused again.
        assertEquals("完成长度不能大于计划长度", ShadowToast.getTextOfLatestToast());
        done.setText("20");
        // 20 / 20 gives "100%" and the completion field reads 是 (yes), without a save.
        assertEquals("100%", ((TextView) form.findViewById(R.id.tv_wcbl)).getText().toString());
        assertEquals("是", ((TextView) form.findViewById(R.id.tv_sfwg)).getText().toString());
        // Neither refused save wrote a bridge row, and the final value of 20 was never saved.
        assertTrue(RxGreenDaoHelper.getDaoSession().getCjQljdDao().loadAll().isEmpty());
    }

    @Test
    public void aRefusedBridgeUploadStaysOnThePhoneUntilItIsSentAgain() throws Exception {
        // The bridge record and its photo group are inserted directly: an unsent record (status
        // "1") and a group whose parentId points at its crowid "QLJD-1".
        CjQljd bridge = new CjQljd();
        bridge.setCrowid("QLJD-1");
        bridge.setXmmc("东风村危桥改造工程");
        bridge.setXdid("QLXD001");
        bridge.setWccd("10");
        bridge.setWcbl("25%");
        bridge.setCjsj("2024-05-01 10:00:00");
        bridge.setStatus("1");
        RxGreenDaoHelper.getDaoSession().getCjQljdDao().insert(bridge);
        CjJdpz group = new CjJdpz();
        group.setCrowid("JDPZ-1");
        group.setParentId("QLJD-1");
        group.setType("2");
        // photoFile writes a real JPEG, so the group's path names an existing file.
        group.setPath1(photoFile().getAbsolutePath());
        RxGreenDaoHelper.getDaoSession().getCjJdpzDao().insert(group);
        FragmentActivity plan = (FragmentActivity) open();
        // The stored token is kept so it can be put back before the retry.
        String token = SpUtils.getString(app, "token");
        // With the token replaced, the upload is expected to be refused, and a ConfirmDialog
        // offering to upload again is expected to appear.
        SpUtils.putString(app, "token", "expired-token");

        uploadFromMyTab(plan, 1, PlanProjectRecordQlFragment.class, R.id.recycle_list);
        AppDriver.waitFor(() -> ShadowDialog.getLatestDialog() instanceof ConfirmDialog, 15000);
        View failed = latestDialog();
        assertTrue(texts(failed).contains("数据上传失败，是否重新上传？"));
        // The failed upload must leave the record's status at "1".
        assertEquals("1", RxGreenDaoHelper.getDaoSession().getCjQljdDao().load("QLJD-1").getStatus());

        // Putting the real token back before tapping 重新上传 (upload again) is what lets the retry
        // succeed.
        SpUtils.putString(app, "token", token);
        tap(control(failed, "重新上传"));
        AppDriver.waitFor(() -> "2".equals(RxGreenDaoHelper.getDaoSession().getCjQljdDao().load("QLJD-1").getStatus()), 15000);
        assertEquals("2", RxGreenDaoHelper.getDaoSession().getCjQljdDao().load("QLJD-1").getStatus());
    }

    /**
     * Writes a 40 × 30 ARGB_8888 bitmap as a JPEG at quality 90 into the app's files directory,
     * replacing any earlier file of that name, and returns the file. try-with-resources closes the
     * stream even if compress throws.
     */
    private File photoFile() throws Exception {
        File out = new File(app.getFilesDir(), "plan-photo.jpg");
        try (OutputStream stream = new FileOutputStream(out)) {
            Bitmap.createBitmap(40, 30, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.JPEG, 90, stream);
        }
        return out;
    }

    // ---- 安防: a safety item's progress is saved with its photo group and uploaded (tab 安防)

    @Test
    public void safetyProgressIsSavedAndUploadedFromMyRecordsWithItsPhotos() throws Exception {
        FragmentActivity plan = (FragmentActivity) open();
        View form = pickVillage(plan, "安防");
        ((EditText) form.findViewById(R.id.et_bz)).setText("护栏已安装");
        addPhotoGroupAndSave(plan, form);
        assertEquals("保存成功", ShadowToast.getTextOfLatestToast());
        CjAfjd saved = RxGreenDaoHelper.getDaoSession().getCjAfjdDao().loadAll().get(0);
        assertEquals("AFXD001", saved.getXdid());
        assertEquals("450110100", saved.getTownCode());

        int images = TestBackend.table("plan_img").size();
        // Tab 2 of 我的 is the safety page, whose list id is recyclerView.
        uploadFromMyTab(plan, 2, PlanProjectRecordAfFragment.class, R.id.recyclerView);
        AppDriver.waitFor(() -> "2".equals(RxGreenDaoHelper.getDaoSession().getCjAfjdDao().loadAll().get(0).getStatus()), 15000);
        assertEquals("2", RxGreenDaoHelper.getDaoSession().getCjAfjdDao().loadAll().get(0).getStatus());
        List<JsonObject> uploaded = TestBackend.table("plan_af");
        assertEquals("护栏已安装", uploaded.get(uploaded.size() - 1).get("bz").getAsString());
        // One image row per photo, and the safety group has one.
        assertEquals(images + 1, TestBackend.table("plan_img").size());
    }

    /** 我的 → the tab at index → 选择 → check the first row → 上传. */
    private void uploadFromMyTab(FragmentActivity plan, int tab, Class<? extends Fragment> pageClass, int listId) throws Exception {
        tap(plan.findViewById(R.id.z_tab_me));
        View me = plan.findViewById(R.id.z_plan_me);
        ((android.support.design.widget.TabLayout) me.findViewById(R.id.tab_layout)).getTabAt(tab).select();
        AppDriver.idle(200);
        Fragment page = null;
        // The pages are children of the fragment tagged "PlanProjectRecordFragment", and the last
        // instance of pageClass wins. If none matches, page stays null and page.getView() throws a
        // NullPointerException.
        for (Fragment f : plan.getSupportFragmentManager().findFragmentByTag("PlanProjectRecordFragment").getChildFragmentManager().getFragments()) {
            if (pageClass.isInstance(f)) {
                page = f;
            }
        }
        tap(me.findViewById(R.id.z_right));
        // The list is read from the page's own view, because each tab page has its own list with
        // its own id.
        RecyclerView list = (RecyclerView) page.getView().findViewById(listId);
        AppDriver.idle(100);
        View row = list.getChildAt(0);
        // Only row 0 is checked, so callers need the unsent record they want to upload to be the
        // first row.
        assertEquals("未上传", ((TextView) row.findViewById(R.id.tv_record_status)).getText().toString());
        tap(row.findViewById(R.id.iv_record_check));
        // z_upload is looked up in the page's view, not in the 我的 pane.
        tap(page.getView().findViewById(R.id.z_upload));
    }

    /** Takes one photo in a new group of the form and saves the form. */
    private void addPhotoGroupAndSave(FragmentActivity plan, View form) throws Exception {
        // btn_add_photo opens a dialog for a new group. btn_take_photo starts the capture,
        // photoTaken supplies its result, and btn_confirm adds the group to the form before
        // btn_save is tapped.
        tap(form.findViewById(R.id.btn_add_photo));
        View photo = lastDialog(plan);
        tap(photo.findViewById(R.id.btn_take_photo));
        HomeDriver.photoTaken(plan);
        tap(photo.findViewById(R.id.btn_confirm));
        tap(form.findViewById(R.id.btn_save));
    }

    /** The tile (公路, 桥梁, 安防) → town 城厢镇 and village 东风村 → the progress form of the village's issued items. */
    private View pickVillage(FragmentActivity plan, String tile) throws Exception {
        // The phone position is set before the tile is tapped, so it is already in place when the
        // tile's flow starts.
        AppDriver.locate(plan, 23.16, 108.27);
        tap(control(plan.findViewById(R.id.z_plan_work), tile));
        View picker = lastDialog(plan);
        ((Spinner) picker.findViewById(R.id.spinnerXz)).setSelection(1);
        AppDriver.idle(100);
        ((Spinner) picker.findViewById(R.id.spinnerJzc)).setSelection(1);
        AppDriver.idle(100);
        tap(picker.findViewById(R.id.btn_save));
        // The wait ends when a dialog other than the picker is on top and holds spinner_road,
        // meaning the progress form has replaced the picker.
        AppDriver.waitFor(() -> lastDialog(plan) != picker && lastDialog(plan).findViewById(R.id.spinner_road) != null, 10000);
        return lastDialog(plan);
    }

    /** Enters the mileages, takes one photo in a new group and saves. */
    private void fillAndSave(FragmentActivity plan, View form, String subgrade, String surface) throws Exception {
        ((EditText) form.findViewById(R.id.et_njlc)).setText(subgrade);
        ((EditText) form.findViewById(R.id.et_lmlc)).setText(surface);
        // The mileages are set before the photo step, so the save inside addPhotoGroupAndSave sees
        // both values.
        addPhotoGroupAndSave(plan, form);
    }

    private Activity open() throws Exception {
        // HomeDriver.openModule is given the application, the TestBackend.PHONE account and the
        // module's tile label.
        return HomeDriver.openModule(app, TestBackend.PHONE, "计划进度采集");
    }
}
