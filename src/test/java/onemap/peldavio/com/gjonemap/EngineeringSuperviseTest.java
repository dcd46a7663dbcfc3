/*
 * Drives the 工程监管 module end to end under Robolectric. Each test opens the module from the home
 * screen at a fixed GPS fix, works its report dialogs and 我的 lists by tapping views, then checks
 * the greenDAO rows on the phone or the rows TestBackend recorded. Inspection reports
 * (ModelGcXjwt) are sent straight from the map. Progress reports (ModelGcJd) can be saved as
 * drafts with status "0" and become "1" once uploaded from the draft list. setUp empties the three
 * local tables the lists read but not the backend tables, so tests read the newest backend row or
 * compare counts.
 */
package onemap.peldavio.com.gjonemap;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.location.LocationManager;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.Arrays;
import java.util.List;

import com.google.gson.JsonObject;
import onemap.peldavio.com.gjonemap.engineering_supervise.model.ModelGcJd;
import onemap.peldavio.com.gjonemap.engineering_supervise.model.ModelGcXjwt;
import onemap.peldavio.com.gjonemap.engineering_supervise.ui.EngineeringSuperviseMainActivity;
import onemap.peldavio.com.gjonemap.greendao.RxGreenDaoHelper;
import tools.guojiao.com.gjui.view.dialog.DatePickerDialog2;

import static android.Manifest.permission.ACCESS_COARSE_LOCATION;
import static android.Manifest.permission.ACCESS_FINE_LOCATION;
import static android.Manifest.permission.CAMERA;
import static android.Manifest.permission.READ_EXTERNAL_STORAGE;
import static android.Manifest.permission.RECORD_AUDIO;
import static android.Manifest.permission.WRITE_EXTERNAL_STORAGE;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;
import static onemap.peldavio.com.gjonemap.HomeDriver.texts;
import static onemap.peldavio.com.gjonemap.HomeDriver.latestDialog;
import static onemap.peldavio.com.gjonemap.HomeDriver.pick;
import static onemap.peldavio.com.gjonemap.HomeDriver.tap;
import static onemap.peldavio.com.gjonemap.HomeDriver.control;

/** 工程监管: inspection and progress reports from the map screen, and the user's records under 我的. */
@RunWith(RobolectricTestRunner.class)
public class EngineeringSuperviseTest {
    /**
     * The current test's Robolectric application, set in setUp and used for DAO sessions,
     * permissions and the location service.
     */
    private Application app;

    @Before
    public void setUp() {
        // Started before anything asks it for data; tests later read what the app posted through
        // TestBackend.table.
        TestBackend.start();
        app = RuntimeEnvironment.getApplication();
        // Local drafts are wiped so every list starts empty, and row 0 of a drafts list is the
        // record the test itself inserted or saved.
        RxGreenDaoHelper.getDaoSession(app).getModelModuleDao().deleteAll();
        RxGreenDaoHelper.getDaoSession(app).getModelGcXjwtDao().deleteAll();
        RxGreenDaoHelper.getDaoSession(app).getModelGcJdDao().deleteAll();
        // Granting these up front keeps the location, storage, camera and recording checks from
        // stopping the flow at a permission request.
        shadowOf(app).grantPermissions(ACCESS_FINE_LOCATION, ACCESS_COARSE_LOCATION, READ_EXTERNAL_STORAGE,
                WRITE_EXTERNAL_STORAGE, CAMERA, RECORD_AUDIO);
    }

    // ---- an inspection, sent at once

    @Test
    public void anInspectionWithAProblemIsSentWithItsPhoto() throws Exception {
        // openModule also sets the GPS fix whose latitude appears in the sent record below.
        EngineeringSuperviseMainActivity screen = openModule();
        // The map fragment is looked up by its tag; a tag that was never added yields null, and
        // the next line would throw.
        Fragment map = fragment(screen, "EngineeringSuperviseMainFragment");
        // This map button opens the inspection form as a dialog, which latestDialog then returns.
        tap(map.getView().findViewById(R.id.z_map_control_btn));
        View form = latestDialog();
        fillCommon(screen, form, "道路新改建工程", "X101线城厢至那汉段改建工程");
        tap(form.findViewById(R.id.xj_tv_yes_no));
        // Choosing 有 is what reveals the problem fields checked on the next line.
        pick(screen, "有");
        assertEquals(View.VISIBLE, form.findViewById(R.id.xj_ll_problem_title).getVisibility());
        ((EditText) form.findViewById(R.id.xj_et_problem)).setText("边沟未按设计施工");
        ((EditText) form.findViewById(R.id.xj_et_fangan)).setText("按图返工");
        tap(form.findViewById(R.id.xj_tv_qixian));
        // Confirms the date picker as it opened, so the deadline takes the picker's starting date.
        tap(((DatePickerDialog2) ShadowDialog.getLatestDialog()).getSureView());
        takePhoto(screen, form);

        // determine runs the form's checks and, when they pass, opens the send-or-save question;
        // send uploads now, while the progress test picks save instead.
        tap(form.findViewById(R.id.submit_confirm_link_dialog_btn_determine));
        tap(latestDialog().findViewById(R.id.submit_confirm_link_dialog_tv_send));
        View upload = latestDialog();
        // The upload completes asynchronously, so the test polls up to 10000 ms for the success
        // view rather than asserting at once.
        assertTrue(AppDriver.waitFor(() -> upload.findViewById(R.id.upload_dialog_success).getVisibility() == View.VISIBLE, 10000));

        // The backend table may already hold rows, so the newest row, the last one, is the record
        // under test.
        List<JsonObject> sent = TestBackend.table("gc_xjwt");
        JsonObject record = sent.get(sent.size() - 1);
        // GC2023001 and 450110100 are the codes behind the project and town picked in fillCommon,
        // and 有 is sent as is_yesno 1.
        assertEquals("GC2023001", record.get("gcbh").getAsString());
        assertEquals("450110100", record.get("xz_id").getAsString());
        assertEquals("1", record.get("is_yesno").getAsString());
        assertEquals("边沟未按设计施工", record.get("wenti").getAsString());
        // The fix 23.1590 set in openModule comes through as the string 23.159.
        assertEquals("23.159", record.get("lat").getAsString());
        // imgs is a JSON string; an http img_path inside it shows the photo was uploaded and its
        // remote address put into the record.
        assertTrue(record.get("imgs").getAsString().contains("\"img_path\":\"http://"));
        tap(upload.findViewById(R.id.upload_dialog_success));
        // Tapping success must close the form as well: no dialog still showing contains the yes/no
        // field.
        assertFalse(ShadowDialog.getShownDialogs().stream().anyMatch(d -> d.isShowing() && d.findViewById(R.id.xj_tv_yes_no) != null));
    }

    // ---- a progress report, kept on the phone, then sent from 我的 → 工程进度

    @Test
    public void aProgressReportIsSavedThenSentFromTheDraftList() throws Exception {
        EngineeringSuperviseMainActivity screen = openModule();
        Fragment map = fragment(screen, "EngineeringSuperviseMainFragment");
        // gc_btn_jindu opens the progress form instead of the inspection form.
        tap(map.getView().findViewById(R.id.gc_btn_jindu));
        View form = latestDialog();
        fillCommon(screen, form, "桥梁工程", "X101线香山河大桥新建工程");
        tap(form.findViewById(R.id.jd_tv_project_stage));
        pick(screen, "下部结构");
        ((EditText) form.findViewById(R.id.jd_gc_percent)).setText("40");
        ((EditText) form.findViewById(R.id.jd_gc_percent2)).setText("25");
        ((EditText) form.findViewById(R.id.jd_et_problem)).setText("桩基完成");
        takePhoto(screen, form);
        tap(form.findViewById(R.id.submit_confirm_link_dialog_btn_determine));
        // save keeps the report on the phone only; nothing is posted until the draft list's upload
        // control is used.
        tap(latestDialog().findViewById(R.id.submit_confirm_link_dialog_tv_save));

        List<ModelGcJd> saved = RxGreenDaoHelper.getDaoSession(app).getModelGcJdDao().loadAll();
        assertEquals(1, saved.size());
        // Picking 下部结构 stores stage code 21; rate and all_rate hold the two percentages as typed,
        // and status 0 marks the draft unsent.
        assertEquals("21", saved.get(0).getGcjd());
        assertEquals("40", saved.get(0).getRate());
        assertEquals("25", saved.get(0).getAll_rate());
        assertEquals("0", saved.get(0).getStatus());

        // 我的's tab 1 is the progress drafts list; the idle lets the pager build and load that page
        // before it is read.
        tap(screen.findViewById(R.id.z_tab_me));
        TabLayout tabs = screen.findViewById(R.id.mTabLayout);
        tabs.getTabAt(1).select();
        AppDriver.idle(500);
        View page = visiblePage(screen.findViewById(R.id.viewPager));
        RecyclerView drafts = page.findViewById(R.id.recyclerview);
        // The row shows the rate with a percent sign, so 40 appears as 40%.
        assertTrue(texts(drafts.getChildAt(0)).containsAll(Arrays.asList("X101线香山河大桥新建工程", "桩基完成", "40%")));
        // control finds the row's view labelled 上传, which uploads this one draft.
        tap(control(drafts.getChildAt(0), "上传"));
        View progress = latestDialog();
        assertTrue(AppDriver.waitFor(() -> progress.findViewById(R.id.success).getVisibility() == View.VISIBLE, 10000));

        List<JsonObject> sent = TestBackend.table("gc_jd");
        JsonObject record = sent.get(sent.size() - 1);
        // The draft's project resolves to GC2023003, and the stage code 21 is sent unchanged.
        assertEquals("GC2023003", record.get("gcbh").getAsString());
        assertEquals("21", record.get("gcjd").getAsString());
        // the phone's copy is marked sent once the upload's answer has been handled
        assertTrue(AppDriver.waitFor(() -> "1".equals(RxGreenDaoHelper.getDaoSession(app).getModelGcJdDao().loadAll().get(0).getStatus()), 10000));
    }

    @Test
    public void aProgressDraftOpensInItsEditorAndKeepsTheEdit() throws Exception {
        // Builds an unsent progress draft straight in the database, skipping the form, so only the
        // list-to-editor path is exercised.
        ModelGcJd draft = new ModelGcJd();
        draft.setUser_id("1001");
        draft.setStatus("0");
        draft.setXz_id("450110100");
        draft.setXz_name("城厢镇");
        draft.setGclx("2");
        draft.setGclx_name("桥梁工程");
        draft.setGcbh("GC2023003");
        draft.setGcmc("X101线香山河大桥新建工程");
        draft.setGcjd("21");
        draft.setGcjd_name("下部结构");
        draft.setRate("40");
        draft.setAll_rate("25");
        draft.setContent("桩基完成");
        draft.setImgs("[]");
        draft.setCreate_time("1700000000");
        // greenDAO's insert fills the entity's id, which load uses below to read the same row
        // back.
        RxGreenDaoHelper.getDaoSession(app).getModelGcJdDao().insert(draft);

        EngineeringSuperviseMainActivity screen = openModule();
        tap(screen.findViewById(R.id.z_tab_me));
        ((TabLayout) screen.findViewById(R.id.mTabLayout)).getTabAt(1).select();
        AppDriver.idle(500);
        RecyclerView drafts = visiblePage(screen.findViewById(R.id.viewPager)).findViewById(R.id.recyclerview);
        tap(control(drafts.getChildAt(0), "编辑"));
        // 编辑 starts an editor activity; follow returns it once started, waiting up to 1000 ms.
        Activity edit = AppDriver.follow(screen, 1000);
        assertEquals("X101线香山河大桥新建工程", ((TextView) edit.findViewById(R.id.tv_gcmc)).getText().toString());
        ((EditText) edit.findViewById(R.id.et_content)).setText("桩基完成，承台施工中");
        tap(edit.findViewById(R.id.tv_save));
        // Reading by the unchanged id shows the editor wrote over the draft's own row.
        assertEquals("桩基完成，承台施工中", RxGreenDaoHelper.getDaoSession(app).getModelGcJdDao().load(draft.getId()).getContent());
    }

    // ---- 我的 → 工程巡检: a draft is edited on the phone, a sent inspection opens its detail

    @Test
    public void myInspectionsListDraftsToEditAndSentOnesWithTheirDetail() throws Exception {
        // One unsent inspection draft lives on the phone and one sent inspection lives only on the
        // backend, so each of the two lists has a single known row.
        ModelGcXjwt draft = draft();
        draft.setIs_yesno("1");
        draft.setWenti("压实度不足");
        draft.setFangan("补压");
        draft.setQixian("2030-01-01 00:00:00");
        RxGreenDaoHelper.getDaoSession(app).getModelGcXjwtDao().insert(draft);
        JsonObject sent = new JsonObject();
        sent.addProperty("id", 9001L);
        sent.addProperty("user_id", "1001");
        sent.addProperty("xz_id", "450110100");
        sent.addProperty("gclx", "2");
        sent.addProperty("gcbh", "GC2023003");
        sent.addProperty("gcmc", "X101线香山河大桥新建工程");
        sent.addProperty("is_yesno", "1");
        sent.addProperty("wenti", "护栏缺失");
        sent.addProperty("fangan", "补装护栏");
        sent.addProperty("collection_time", "1700000000");
        // Adding to the backend table is how the sent list gets its data; the app fetches it when
        // that tab is opened.
        TestBackend.table("gc_xjwt").add(sent);

        EngineeringSuperviseMainActivity screen = openModule();
        tap(screen.findViewById(R.id.z_tab_me));
        // The first 我的 tab, shown by default, lists inspection drafts; its row 0 is the draft
        // inserted above.
        View page = visiblePage(screen.findViewById(R.id.viewPager));
        RecyclerView list = page.findViewById(R.id.recyclerview);
        // 有问题 is the list's wording for is_yesno 1.
        assertTrue(texts(list.getChildAt(0)).containsAll(Arrays.asList("Y003线双桥至伏林段路面改造工程", "压实度不足", "有问题")));

        tap(control(list.getChildAt(0), "编辑"));
        Activity edit = AppDriver.follow(screen, 1000);
        // The editor is filled from the stored draft, here its town name 太平镇.
        assertEquals("太平镇", ((TextView) edit.findViewById(R.id.tv_xz_name)).getText().toString());
        EditText problem = edit.findViewById(R.id.et_wenti);
        assertEquals("压实度不足", problem.getText().toString());
        problem.setText("压实度不足，已补压");
        tap(edit.findViewById(R.id.btn_save));
        assertEquals("压实度不足，已补压", RxGreenDaoHelper.getDaoSession(app).getModelGcXjwtDao().load(draft.getId()).getWenti());

        // tab_2 switches the page to sent inspections, fetched from the backend, hence the wait
        // for row 0 to carry 护栏缺失.
        tap(page.findViewById(R.id.tab_2));
        assertTrue(AppDriver.waitFor(() -> list.getChildCount() > 0 && texts(list.getChildAt(0)).contains("护栏缺失"), 10000));
        tap(list.getChildAt(0).findViewById(R.id.adapter_supervise_two_ll));
        Activity detail = AppDriver.follow(screen, 1000);
        // The sent record holds only xz_id 450110100 and gclx 2, yet the detail shows 城厢镇 and
        // 桥梁工程, so the codes are mapped to names; the wait covers that arriving late.
        assertTrue(AppDriver.waitFor(() -> "城厢镇".contentEquals(((TextView) detail.findViewById(R.id.tv_xz_name)).getText()), 10000));
        assertEquals("桥梁工程", ((TextView) detail.findViewById(R.id.tv_gclx)).getText().toString());
        assertEquals("X101线香山河大桥新建工程", ((TextView) detail.findViewById(R.id.tv_gcmc)).getText().toString());
        assertEquals("有问题", ((TextView) detail.findViewById(R.id.tv_level)).getText().toString());
        assertEquals("补装护栏", ((TextView) detail.findViewById(R.id.tv_fangan)).getText().toString());
    }

    @Test
    public void aDraftsRecordingIsShownAndKeptWhenTheDraftIsEdited() throws Exception {
        // A draft with no problem but a recording; the three voice fields are what make the editor
        // show its play control.
        ModelGcXjwt draft = draft();
        draft.setIs_yesno("0");
        draft.setVoice_name("xj.wav");
        draft.setVoice_path("/sdcard/xj.wav");
        draft.setVoice_length("5.0");
        RxGreenDaoHelper.getDaoSession(app).getModelGcXjwtDao().insert(draft);

        EngineeringSuperviseMainActivity screen = openModule();
        tap(screen.findViewById(R.id.z_tab_me));
        RecyclerView list = visiblePage(screen.findViewById(R.id.viewPager)).findViewById(R.id.recyclerview);
        tap(control(list.getChildAt(0), "编辑"));
        Activity edit = AppDriver.follow(screen, 1000);
        assertEquals(View.VISIBLE, edit.findViewById(R.id.z_voice_play).getVisibility());
        // Saving without touching the recording must keep its path and name on the row.
        tap(edit.findViewById(R.id.btn_save));
        ModelGcXjwt saved = RxGreenDaoHelper.getDaoSession(app).getModelGcXjwtDao().load(draft.getId());
        assertEquals("/sdcard/xj.wav", saved.getVoice_path());
        assertEquals("xj.wav", saved.getVoice_name());
    }

    /** A draft inspection of 1001's on the phone, in 太平镇. */
    private static ModelGcXjwt draft() {
        // Fields the drafts list and editor read; status 0 marks it unsent, and imgs is an empty
        // JSON array rather than null.
        ModelGcXjwt draft = new ModelGcXjwt();
        draft.setUser_id("1001");
        draft.setStatus("0");
        draft.setXz_id("450110101");
        draft.setXz_name("太平镇");
        draft.setGclx("1");
        draft.setGcbh("GC2023002");
        draft.setGcmc("Y003线双桥至伏林段路面改造工程");
        draft.setImgs("[]");
        draft.setCollection_time("1700000000");
        return draft;
    }

    // ---- the form rules the jobs rest on

    @Test
    public void theFormsRefuseAnIncompleteReport() throws Exception {
        // The backend's gc_jd count is taken first, because the test proves nothing was sent by
        // comparing against it at the end.
        int sent = TestBackend.table("gc_jd").size();
        EngineeringSuperviseMainActivity screen = openModule();
        Fragment map = fragment(screen, "EngineeringSuperviseMainFragment");
        tap(map.getView().findViewById(R.id.z_map_control_btn));
        View form = latestDialog();
        fillCommon(screen, form, "道路新改建工程", "X101线城厢至那汉段改建工程");
        tap(form.findViewById(R.id.xj_tv_yes_no));
        pick(screen, "有");
        tap(form.findViewById(R.id.submit_confirm_link_dialog_btn_determine));
        // The problem text is checked before the photo: with 有 and no text the problem message
        // shows, and switching to 无 moves on to the photo rule.
        assertEquals("请输入存在问题", ShadowToast.getTextOfLatestToast());
        tap(form.findViewById(R.id.xj_tv_yes_no));
        pick(screen, "无");
        tap(form.findViewById(R.id.submit_confirm_link_dialog_btn_determine));
        assertEquals("请拍摄照片", ShadowToast.getTextOfLatestToast());
        // Cancel closes the inspection form so the progress form can be opened from the same map.
        tap(form.findViewById(R.id.submit_confirm_link_dialog_btn_cancel));

        tap(map.getView().findViewById(R.id.gc_btn_jindu));
        View progress = latestDialog();
        fillCommon(screen, progress, "桥梁工程", "X101线香山河大桥新建工程");
        tap(progress.findViewById(R.id.jd_tv_project_stage));
        pick(screen, "上部结构");
        ((EditText) progress.findViewById(R.id.jd_gc_percent)).setText("150");
        // A percentage above 100 is refused as soon as it is typed, before any submit.
        assertEquals("请输入正确的百分比", ShadowToast.getTextOfLatestToast());
        tap(progress.findViewById(R.id.submit_confirm_link_dialog_btn_determine));
        // Submitting is still refused, this time with the stage-progress message.
        assertEquals("请选择阶段进度", ShadowToast.getTextOfLatestToast());
        // Neither refused form reached the backend or left a local draft.
        assertEquals(sent, TestBackend.table("gc_jd").size());
        assertEquals(0, RxGreenDaoHelper.getDaoSession(app).getModelGcJdDao().count());
    }

    // ---- helpers

    /** The page of the pager that is on screen. */
    private static View visiblePage(ViewPager pager) {
        // Asks the adapter for the page at the current position; the cast needs a fragment-backed
        // adapter, and the fragment's view is the page root.
        Fragment current = (Fragment) pager.getAdapter().instantiateItem(pager, pager.getCurrentItem());
        return current.getView();
    }

    /** Picks the town, the project type and the project in a report form. */
    private static void fillCommon(FragmentActivity screen, View form, String type, String project) throws Exception {
        // Each field opens a picker and pick taps the matching row, so every name passed must be
        // one that picker lists.
        tap(form.findViewById(R.id.xj_tv_township));
        pick(screen, "城厢镇");
        tap(form.findViewById(R.id.xj_tv_project_type));
        pick(screen, type);
        tap(form.findViewById(R.id.xj_tv_project_name));
        pick(screen, project);
    }

    /** Taps the add tile of the form's photo grid; the camera writes a picture where it was asked to. */
    private static void takePhoto(Activity screen, View form) throws Exception {
        // The grid's last child is the add tile, whatever number of photos it already holds.
        RecyclerView grid = form.findViewById(R.id.xj_recycler_image);
        tap(grid.getChildAt(grid.getChildCount() - 1).findViewById(R.id.item_img));
        // Answers the camera request the tap started, so the grid gains a picture.
        HomeDriver.photoTaken(screen, grid, 0);
    }

    /** Logs in with every role, taps the 工程监管 tile and opens the screen it starts, at a GPS fix in 城厢镇. */
    private EngineeringSuperviseMainActivity openModule() throws Exception {
        // The GPS provider is enabled before the module opens, so the screen can take the fix that
        // locate then feeds it.
        shadowOf((LocationManager) app.getSystemService(Context.LOCATION_SERVICE)).setProviderEnabled(LocationManager.GPS_PROVIDER, true);
        // The cast holds only if the 工程监管 tile starts this activity.
        EngineeringSuperviseMainActivity screen = (EngineeringSuperviseMainActivity) HomeDriver.openModule(app, TestBackend.PHONE, "工程监管");
        // This fix, 23.1590 and 108.2710, is the position reports carry; the inspection test
        // checks its latitude.
        AppDriver.locate(screen, 23.1590, 108.2710);
        return screen;
    }

    private static Fragment fragment(FragmentActivity screen, String tag) {
        // Returns null when no fragment was added under that tag.
        return screen.getSupportFragmentManager().findFragmentByTag(tag);
    }
}
