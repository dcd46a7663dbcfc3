/*
 * Robolectric tests of the assessment module. Each test opens it from home with a fixed phone
 * number, reports a GPS fix and settles. It then fills the form dialog, works the 我的 list pages,
 * or searches the address book. Checks cover toasts, view text, the local greenDAO record table
 * and the rows TestBackend keeps. setUp clears both the local table and the backend's
 * assess_record table, so counts of sent or kept records are exact. routeChosen builds on the
 * form, fillRecord builds on routeChosen, and takePhoto finishes fillRecord; the upload and keep
 * tests share them. meList and selectList reach fragments through the fragment manager by tag.
 * Background work is awaited with AppDriver.waitFor or a fixed idle.
 */
package onemap.peldavio.com.gjonemap;

import android.app.Application;
import android.support.design.widget.TabLayout;
import android.support.v4.app.DialogFragment;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;

import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import onemap.peldavio.com.gjonemap.assess.model.ModelAssessRecord;
import onemap.peldavio.com.gjonemap.assess.ui.AssessMainActivity;
import onemap.peldavio.com.gjonemap.assess.ui.AssessMeDetailActivity;
import onemap.peldavio.com.gjonemap.assess.ui.AssessMeDetailEditActivity;
import onemap.peldavio.com.gjonemap.assess.ui.fragment.AssessMainMeChildFragment;
import onemap.peldavio.com.gjonemap.greendao.RxGreenDaoHelper;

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
import static onemap.peldavio.com.gjonemap.HomeDriver.text;

/** 绩效考核: fill an assessment record and upload or keep it, the record lists, the address book. */
@RunWith(RobolectricTestRunner.class)
public class AssessTest {
    /**
     * The Robolectric application, refetched in setUp for every test and passed to openModule and
     * the DAO session.
     */
    private Application app;

    @Before
    public void setUp() {
        // The backend starts before any activity opens, so the module's requests find it.
        TestBackend.start();
        app = RuntimeEnvironment.getApplication();
        // Granted on the application so the module finds location, storage, camera and audio
        // already allowed.
        shadowOf(app).grantPermissions(ACCESS_FINE_LOCATION, ACCESS_COARSE_LOCATION, READ_EXTERNAL_STORAGE,
                WRITE_EXTERNAL_STORAGE, CAMERA, RECORD_AUDIO);
        // home shows its default tiles (one database session per process)
        RxGreenDaoHelper.getDaoSession(app).getModelModuleDao().deleteAll();
        RxGreenDaoHelper.getDaoSession(app).getModelAssessRecordDao().deleteAll();
        // Clearing the server table too means size() on assess_record counts only this test's
        // uploads.
        TestBackend.table("assess_record").clear();
    }

    // ---- fill an assessment record, upload it

    @Test
    public void aFilledRecordIsUploadedWithItsPhoto() throws Exception {
        AssessMainActivity assess = openAssess();
        View form = fillRecord(assess);
        // On a full form, tv_ok passes every check and asks whether to report; ok on that dialog
        // uploads.
        tap(form.findViewById(R.id.tv_ok));
        View confirm = latestDialog();
        assertEquals("您是否上报本次的考核记录？", text(confirm, R.id.tv_title));
        tap(confirm.findViewById(R.id.ok));
        View progress = latestDialog();
        // tv_confirm shows only once the upload has ended; tapping it closes the dialog, checked
        // through ShadowDialog.
        assertTrue(AppDriver.waitFor(() -> progress.findViewById(R.id.tv_confirm).getVisibility() == View.VISIBLE, 10000));
        tap(progress.findViewById(R.id.tv_confirm));
        assertFalse(ShadowDialog.getLatestDialog().isShowing());

        List<JsonObject> sent = TestBackend.table("assess_record");
        // Exactly one row, because setUp emptied the table.
        assertEquals(1, sent.size());
        JsonObject record = sent.get(0);
        assertEquals("450110100", record.get("xz_id").getAsString());
        assertEquals("X101", record.get("lxbm").getAsString());
        assertEquals("X101450110L001", record.get("ldbm").getAsString());
        // fillRecord typed 1 in ed_km and 250 in ed_m; the record carries them as "K1.250".
        assertEquals("K1.250", record.get("zh_wz").getAsString());
        // Each pick travels as an id, not a label; the detail test reads ids back as labels, e.g.
        // khmb_id 2 shows as 县道路况考核.
        assertEquals("1", record.get("khmb_id").getAsString());
        assertEquals("2", record.get("khzq_id").getAsString());
        assertEquals("1", record.get("khxm_id").getAsString());
        assertEquals("11", record.get("khnr_id").getAsString());
        assertEquals("2", record.get("lksp").getAsString());
        assertEquals("K1+250处坑槽两处", record.get("content").getAsString());
        // imgs is a JSON string holding an array; the first photo's img_path being a web address
        // shows it was sent rather than left as a device path.
        JsonObject photo = JsonParser.parseString(record.get("imgs").getAsString()).getAsJsonArray().get(0).getAsJsonObject();
        assertTrue(photo.get("img_path").getAsString().startsWith("http"));
        // Once uploaded, the record is not kept on the device.
        assertEquals(0, RxGreenDaoHelper.getDaoSession(app).getModelAssessRecordDao().count());
    }

    // ---- a record kept on the device, 未上传: edit it, then upload it from the list

    @Test
    public void anotherSegmentOfTheRouteIsChosenFromItsList() throws Exception {
        AssessMainActivity assess = openAssess();
        View form = routeChosen(assess);
        // ll_multiple_ld_layout lists the chosen route's segments; HomeDriver.item finds the row
        // by its text.
        tap(form.findViewById(R.id.ll_multiple_ld_layout));
        RecyclerView segments = latestDialog().findViewById(R.id.rv_lx_list);
        tap(HomeDriver.item(segments, "X101450110L002").findViewById(R.id.item_ld_layout));
        // The pick replaces the segment that was filled in when the route was chosen.
        assertEquals("X101450110L002", text(form, R.id.tv_ldbm));
    }

    @Test
    public void anotherSegmentDropsTheStakeOfTheOldOne() throws Exception {
        AssessMainActivity assess = openAssess();
        View form = routeChosen(assess);
        ((EditText) form.findViewById(R.id.ed_km)).setText("1");
        ((EditText) form.findViewById(R.id.ed_m)).setText("250");
        // The stake is typed first so the test can see it dropped when the segment changes.
        tap(form.findViewById(R.id.ll_multiple_ld_layout));
        RecyclerView segments = latestDialog().findViewById(R.id.rv_lx_list);
        tap(HomeDriver.item(segments, "X101450110L002").findViewById(R.id.item_ld_layout));
        // Both stake boxes are emptied, so a stake typed for the old segment cannot be sent with
        // the new one.
        assertEquals("", text(form, R.id.ed_km));
        assertEquals("", text(form, R.id.ed_m));
    }

    @Test
    public void aKeptRecordIsEditedAndUploadedFromTheNotUploadedList() throws Exception {
        AssessMainActivity assess = openAssess();
        View form = fillRecord(assess);
        tap(form.findViewById(R.id.tv_ok));
        // tv_store keeps the record on the device; its success dialog must be shown before its ok
        // is tapped.
        tap(latestDialog().findViewById(R.id.tv_store));
        assertTrue(latestDialog().findViewById(R.id.tv_success_ok).isShown());
        tap(latestDialog().findViewById(R.id.tv_success_ok));
        List<ModelAssessRecord> kept = RxGreenDaoHelper.getDaoSession(app).getModelAssessRecordDao().loadAll();
        assertEquals(1, kept.size());
        // State "0" marks the kept record as not uploaded, and the server table is still empty.
        assertEquals("0", kept.get(0).getState());
        assertTrue(TestBackend.table("assess_record").isEmpty());

        tap(assess.findViewById(R.id.z_tab_me));
        AssessMainMeChildFragment notUploaded = meList(assess, 0);
        // onRefresh is called directly to load page 0, which lists records kept on the device.
        notUploaded.onRefresh();
        RecyclerView list = notUploaded.getView().findViewById(R.id.recyclerview);
        AppDriver.idle(100);
        // The row title is the record's town name followed by 存在的问题.
        assertEquals("城厢镇存在的问题", text(list.getChildAt(0), R.id.assess_item_title));

        tap(list.getChildAt(0).findViewById(R.id.assess_me_edit_tv));
        // assess_me_edit_tv starts the edit activity, which shows the stored content.
        AssessMeDetailEditActivity edit = (AssessMeDetailEditActivity) AppDriver.follow(assess, 1000);
        assertEquals("K1+250处坑槽两处", text(edit, R.id.et_content));
        ((EditText) edit.findViewById(R.id.et_content)).setText("K1+250处坑槽三处");
        tap(edit.findViewById(R.id.tv_save));
        assertEquals("保存成功", ShadowToast.getTextOfLatestToast());
        // tv_save writes the edited text to the DAO; the toast confirms it.
        assertEquals("K1+250处坑槽三处", RxGreenDaoHelper.getDaoSession(app).getModelAssessRecordDao().loadAll().get(0).getContent());

        notUploaded.onRefresh();
        AppDriver.idle(100);
        // After a refresh, tapping assess_me_view_tv on a not-uploaded row uploads it; the
        // progress dialog hides tv_status when done.
        tap(list.getChildAt(0).findViewById(R.id.assess_me_view_tv));
        View progress = latestDialog();
        assertTrue(AppDriver.waitFor(() -> progress.findViewById(R.id.tv_status).getVisibility() == View.GONE, 10000));
        List<JsonObject> sent = TestBackend.table("assess_record");
        assertEquals(1, sent.size());
        // The server receives the edited text, not the original.
        assertEquals("K1+250处坑槽三处", sent.get(0).get("content").getAsString());
        // The local record stays, with its state switched from "0" to "1".
        assertEquals("1", RxGreenDaoHelper.getDaoSession(app).getModelAssessRecordDao().loadAll().get(0).getState());
        AppDriver.idle(500);
        // After half a second, the not-uploaded page shows no record rows; recordRows ignores its
        // empty view.
        assertEquals(0, recordRows(list));
    }

    // ---- 已上传: the uploaded list and a record's detail

    @Test
    public void anUploadedRecordIsListedAndItsDetailShowsItsChoices() throws Exception {
        // A record already uploaded is planted only in the backend table, with an id for each
        // choice; no local record exists.
        JsonObject sent = JsonParser.parseString("{\"crowid\":\"c1\",\"id\":\"901\",\"user_id\":\"1001\",\"xz_id\":\"450110101\","
                + "\"xz_name\":\"太平镇\",\"lxbm\":\"X101\",\"ldbm\":\"X101450110L002\",\"zh_wz\":\"K4.100\","
                + "\"khmb_id\":\"2\",\"khzq_id\":\"1\",\"khxm_id\":\"2\",\"khnr_id\":\"21\",\"lksp\":\"4\","
                + "\"content\":\"边沟堵塞约80米\",\"collection_time\":\"1714526400\",\"state\":\"1\"}").getAsJsonObject();
        TestBackend.table("assess_record").add(sent);
        AssessMainActivity assess = openAssess();
        tap(assess.findViewById(R.id.z_tab_me));
        AssessMainMeChildFragment uploaded = meList(assess, 1);
        // Page 1 of 我的 lists server records; the title is built from xz_name, and assess_item_bz
        // shows the content.
        uploaded.onRefresh();
        RecyclerView list = uploaded.getView().findViewById(R.id.recyclerview);
        AppDriver.idle(100);
        assertEquals("太平镇存在的问题", text(list.getChildAt(0), R.id.assess_item_title));
        assertEquals("边沟堵塞约80米", text(list.getChildAt(0), R.id.assess_item_bz));

        tap(list.getChildAt(0).findViewById(R.id.assess_me_detail_tv));
        AssessMeDetailActivity detail = (AssessMeDetailActivity) AppDriver.follow(assess, 1000);
        // The detail activity turns each id into its label in the background; the wait on tv_khmb
        // comes before the other fields are read.
        AppDriver.waitFor(() -> text(detail, R.id.tv_khmb).equals("县道路况考核"), 5000);
        assertEquals("太平镇", text(detail, R.id.tv_xz_name));
        assertEquals("X101450110L002", text(detail, R.id.tv_ldbm));
        assertEquals("K4.100", text(detail, R.id.tv_zhwz));
        assertEquals("县道路况考核", text(detail, R.id.tv_khmb));
        // The ids come back as labels: khzq_id 1 as 第一季度, khxm_id 2 as 路基, khnr_id 21 as 边沟堵塞, and
        // lksp 4 as 次.
        assertEquals("第一季度", text(detail, R.id.tv_khzq));
        assertEquals("路基", text(detail, R.id.tv_khxm));
        assertEquals("边沟堵塞", text(detail, R.id.tv_khnr));
        assertEquals("次", text(detail, R.id.tv_lksp));
        assertEquals("边沟堵塞约80米", text(detail, R.id.tv_content));
    }

    @Test
    public void theUploadedListStillLoadsOnceTheFilterIsConfirmed() throws Exception {
        AssessMainActivity assess = openAssess();
        tap(assess.findViewById(R.id.z_tab_me));
        ((TabLayout) assess.findViewById(R.id.tab_layout)).getTabAt(1).select();
        AssessMainMeChildFragment uploaded = meList(assess, 1);
        tap(uploaded.getView().findViewById(R.id.tv_fitler));
        // The filter dialog is confirmed as it opens, with no choice changed.
        tap(latestDialog().findViewById(R.id.btn_confirm));
        // The record is added after the filter is confirmed, so it only shows if the refresh after
        // the filter reaches the server.
        TestBackend.table("assess_record").add(JsonParser.parseString("{\"crowid\":\"c2\",\"id\":\"902\",\"user_id\":\"1001\","
                + "\"xz_id\":\"450110101\",\"xz_name\":\"太平镇\",\"content\":\"路肩缺损\",\"collection_time\":\"1714526400\","
                + "\"state\":\"1\"}").getAsJsonObject());
        uploaded.onRefresh();
        RecyclerView list = uploaded.getView().findViewById(R.id.recyclerview);
        assertTrue(AppDriver.waitFor(() -> texts(list).contains("路肩缺损"), 10000));
    }

    // ---- the address book

    @Test
    public void theAddressBookListsTheUnitsGroups() throws Exception {
        AssessMainActivity assess = openAssess();
        tap(assess.findViewById(R.id.z_tab_mail));
        View mail = assess.findViewById(R.id.z_fragment_mail);
        // The mail tab shows the address-book fragment; texts collects every text shown under it.
        assertTrue(mail.isShown());
        List<String> shown = texts(mail);
        // The full list is passed as the assert message, so a failure prints what was shown.
        assertTrue(shown.toString(), shown.contains("武鸣区安全监管股"));
        assertTrue(shown.contains("城厢镇交通安全站"));
    }

    @Test
    public void aRefreshedAddressBookKeepsTheSearch() throws Exception {
        AssessMainActivity assess = openAssess();
        tap(assess.findViewById(R.id.z_tab_mail));
        View mail = assess.findViewById(R.id.z_fragment_mail);
        ((EditText) mail.findViewById(R.id.et_search_name)).setText("韦明");
        AppDriver.idle(100);
        assertFalse(texts(mail).contains("武鸣区安全监管股"));
        RecyclerView list = mail.findViewById(R.id.recyclerview);
        // The old adapter is kept so the reload can be detected: the refresh finishes when the
        // list holds a new adapter instance.
        RecyclerView.Adapter<?> before = list.getAdapter();
        // a pull on the list reloads it
        ((SwipeRefreshLayout.OnRefreshListener) assess.getSupportFragmentManager()
                .findFragmentByTag("AssessMainMailFragment")).onRefresh();
        assertTrue(AppDriver.waitFor(() -> list.getAdapter() != before, 10000));
        AppDriver.idle(100);
        List<String> shown = texts(mail);
        assertTrue(shown.toString(), shown.contains("韦明"));
        // The reloaded list still applies the typed search: the name is shown, and the group label
        // stays hidden.
        assertFalse(shown.toString(), shown.contains("武鸣区安全监管股"));
    }

    // ---- the form's rules: the town of the nearest segment comes chosen, the first missing choice is
    // named, a new town drops the route, a new project drops the content

    @Test
    public void theFormNamesTheFirstMissingChoiceAndANewChoiceDropsWhatHungOnTheOldOne() throws Exception {
        AssessMainActivity assess = openAssess();
        tap(assess.findViewById(R.id.tv_patrol_start));
        View form = latestDialog();
        // With no tap, tv_town_name already reads 城厢镇, from the fix openAssess reported.
        assertEquals("城厢镇", text(form, R.id.tv_town_name));
        tap(form.findViewById(R.id.tv_ok));
        // The route is the first missing choice, even though the town is set.
        assertEquals("请选择路线编码", ShadowToast.getTextOfLatestToast());
        tap(form.findViewById(R.id.tv_lx_code));
        // selectList reads the open BaseSelectDialog; this town offers exactly these two routes,
        // in this order.
        assertEquals(Arrays.asList("X101", "Y201"), texts(selectList(assess)));
        pick(assess, "X101");
        // Picking a route fills its segment in the background; the wait allows up to five seconds.
        AppDriver.waitFor(() -> text(form, R.id.tv_ldbm).length() > 0, 5000);
        assertEquals("X101450110L001", text(form, R.id.tv_ldbm));
        tap(form.findViewById(R.id.tv_ok));
        // With route and segment set, the stake is the next missing choice.
        assertEquals("请输入桩号位置", ShadowToast.getTextOfLatestToast());
        tap(form.findViewById(R.id.tv_town_name));
        pick(assess, "太平镇");
        // Picking another town empties both the route and the segment.
        assertEquals("", text(form, R.id.tv_lx_code));
        assertEquals("", text(form, R.id.tv_ldbm));
        tap(form.findViewById(R.id.tv_ok));
        // The check falls back to the route.
        assertEquals("请选择路线编码", ShadowToast.getTextOfLatestToast());

        tap(form.findViewById(R.id.tv_assess_content));
        // Content cannot be opened before a project is chosen.
        assertEquals("请选择考核项目", ShadowToast.getTextOfLatestToast());
        tap(form.findViewById(R.id.tv_assess_project));
        pick(assess, "路面");
        tap(form.findViewById(R.id.tv_assess_content));
        pick(assess, "路面积水、杂物未清理");
        assertEquals("路面积水、杂物未清理", text(form, R.id.tv_assess_content));
        tap(form.findViewById(R.id.tv_assess_project));
        pick(assess, "路基");
        // Switching project empties the content already picked.
        assertEquals("", text(form, R.id.tv_assess_content));
        tap(form.findViewById(R.id.tv_assess_content));
        // The content list now holds only the entries of the new project: one.
        assertEquals(Arrays.asList("边沟堵塞"), texts(selectList(assess)));
    }

    // ---- helpers

    /** Opens the form from the map with 城厢镇 and route X101 chosen, once its segment is filled in; returns the form. */
    private View routeChosen(AssessMainActivity assess) throws Exception {
        tap(assess.findViewById(R.id.tv_patrol_start));
        View form = latestDialog();
        tap(form.findViewById(R.id.tv_town_name));
        pick(assess, "城厢镇");
        tap(form.findViewById(R.id.tv_lx_code));
        pick(assess, "X101");
        // The wait allows five seconds for the segment to fill; the form is returned in any case.
        AppDriver.waitFor(() -> text(form, R.id.tv_ldbm).length() > 0, 5000);
        return form;
    }

    /** Opens the form from the map, picks every choice and takes one photo; returns the form. */
    private View fillRecord(AssessMainActivity assess) throws Exception {
        View form = routeChosen(assess);
        ((EditText) form.findViewById(R.id.ed_km)).setText("1");
        ((EditText) form.findViewById(R.id.ed_m)).setText("250");
        tap(form.findViewById(R.id.tv_assess_target));
        pick(assess, "农村公路养护考核");
        tap(form.findViewById(R.id.tv_assess_period));
        pick(assess, "第二季度");
        tap(form.findViewById(R.id.tv_assess_project));
        pick(assess, "路面");
        tap(form.findViewById(R.id.tv_assess_content));
        pick(assess, "路面坑槽未及时修补");
        tap(form.findViewById(R.id.tv_road_level));
        // The picks cover target, period, project, content under that project, and level, in that
        // order, since content needs its project first.
        pick(assess, "良");
        ((EditText) form.findViewById(R.id.ed_content)).setText("K1+250处坑槽两处");
        // The photo is taken last, after every text and choice is set.
        takePhoto(assess, form);
        return form;
    }

    /** Taps the photo tile, answers the camera with a picture and waits for it in the grid. */
    private void takePhoto(FragmentActivity assess, View form) throws Exception {
        RecyclerView photos = form.findViewById(R.id.rv_img_list);
        // The grid's last child is the tile that starts the camera; HomeDriver.photoTaken is then
        // given the grid and index 0.
        tap(photos.getChildAt(photos.getChildCount() - 1).findViewById(R.id.img_main));
        HomeDriver.photoTaken(assess, photos, 0);
    }

    private static RecyclerView selectList(FragmentActivity activity) {
        DialogFragment dialog = (DialogFragment) activity.getSupportFragmentManager().findFragmentByTag("BaseSelectDialog");
        // Gives null when no BaseSelectDialog is added or its view is not created yet, otherwise
        // its rlv_dialog_select list.
        return dialog == null || dialog.getView() == null ? null : dialog.getView().findViewById(R.id.rlv_dialog_select);
    }

    /** The 我的 pane's list pages: 0 未上传, 1 已上传. */
    private static AssessMainMeChildFragment meList(FragmentActivity assess, int page) {
        List<AssessMainMeChildFragment> pages = new ArrayList<>();
        // Only AssessMainMeChildFragment children of the fragment tagged AssessMainMeFragment are
        // kept, in the order the child manager lists them.
        for (Fragment f : assess.getSupportFragmentManager().findFragmentByTag("AssessMainMeFragment").getChildFragmentManager().getFragments()) {
            if (f instanceof AssessMainMeChildFragment) {
                pages.add((AssessMainMeChildFragment) f);
            }
        }
        // An index past the pages found throws IndexOutOfBoundsException.
        return pages.get(page);
    }

    /** Rows that show a record (an empty list shows its empty view instead). */
    private static int recordRows(RecyclerView list) {
        // Counts children holding assess_item_title; for example, a list whose only child is the
        // empty view gives 0.
        int n = 0;
        for (int i = 0; i < list.getChildCount(); i++) {
            n += list.getChildAt(i).findViewById(R.id.assess_item_title) != null ? 1 : 0;
        }
        return n;
    }

    private AssessMainActivity openAssess() throws Exception {
        // This module is opened with its own phone number, not TestBackend.PHONE.
        AssessMainActivity assess = (AssessMainActivity) HomeDriver.openModule(app, "13800000001", "绩效考核");
        // a GPS fix by the first segment of 城厢镇
        AppDriver.locate(assess, 23.159, 108.270);
        // HomeDriver.settle runs after the fix is reported, before any test taps the screen.
        HomeDriver.settle();
        return assess;
    }
}
