/*
 * Robolectric tests that drive the safety-hazard module through its screens and then check what
 * the fake backend received or what greenDAO stored on the device. Each test opens the module from
 * the home screen with open(), taps through dialogs and pickers with the HomeDriver helpers, and
 * waits with AppDriver for uploads and started activities. The backend tables are live lists:
 * tests read the last row a flow sent, or clear a table first so counts are exact. freshWorkDesk
 * copies the seeded tasks and notices back in, so tests that change a task's status do not affect
 * one another.
 */
package onemap.peldavio.com.gjonemap;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.graphics.Bitmap;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v4.app.FragmentActivity;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import android.support.v7.widget.RecyclerView;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.io.File;
import java.io.FileOutputStream;
import java.io.OutputStream;
import java.util.Arrays;

import java.util.ArrayList;
import java.util.List;

import onemap.peldavio.com.gjonemap.greendao.RxGreenDaoHelper;
import onemap.peldavio.com.gjonemap.maintain_safe.ui.MaintainSafeWorkRecordDetailActivity;
import onemap.peldavio.com.gjonemap.maintain_safe.ui.fragment.MaintainSafeMainWorkNoticeFragment;
import onemap.peldavio.com.gjonemap.maintain_safe.ui.fragment.MaintainSafeMainMeChildFragment;
import onemap.peldavio.com.gjonemap.maintain_safe.model.ModelMaintainSafeRecord;
import android.support.design.widget.TabLayout;
import org.robolectric.util.ReflectionHelpers;

import static android.Manifest.permission.ACCESS_COARSE_LOCATION;
import static android.Manifest.permission.ACCESS_FINE_LOCATION;
import static android.Manifest.permission.READ_EXTERNAL_STORAGE;
import static android.Manifest.permission.WRITE_EXTERNAL_STORAGE;
import static android.Manifest.permission.RECORD_AUDIO;
import static android.Manifest.permission.CAMERA;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;
import static onemap.peldavio.com.gjonemap.HomeDriver.texts;
import static onemap.peldavio.com.gjonemap.HomeDriver.latestDialog;
import static onemap.peldavio.com.gjonemap.HomeDriver.pick;
import static onemap.peldavio.com.gjonemap.HomeDriver.tap;
import static onemap.peldavio.com.gjonemap.HomeDriver.control;
import static onemap.peldavio.com.gjonemap.HomeDriver.row;
import static onemap.peldavio.com.gjonemap.HomeDriver.settle;

/** 安全隐患: report a hazard, file a supervision, the work desk, my records, the address book. */
@RunWith(RobolectricTestRunner.class)
public class MaintainSafeTest {
    /**
     * The Robolectric application, set anew before each test; it gives the greenDAO session and is
     * what the module is opened from.
     */
    private Application app;

    @Before
    public void setUp() {
        // Starts the fake backend before anything touches the network; freshWorkDesk calls start()
        // again only to reach its seed state.
        TestBackend.start();
        // The application must be read after the backend starts and before the database is touched
        // below.
        app = RuntimeEnvironment.getApplication();
        // home shows its default tiles (one database session per process)
        RxGreenDaoHelper.getDaoSession(app).getModelModuleDao().deleteAll();
        // Grants location, storage, microphone and camera permissions to the shadow application
        // before each test, since the flows below locate the device and take photos.
        shadowOf(app).grantPermissions(ACCESS_FINE_LOCATION, ACCESS_COARSE_LOCATION, READ_EXTERNAL_STORAGE,
                WRITE_EXTERNAL_STORAGE, RECORD_AUDIO, CAMERA);
    }

    // ---- report a hazard (town, route, segment, type, name, unit, text, photo) and upload it

    @Test
    public void aHazardReportedOnARouteNearbyIsUploadedWithItsPhoto() throws Exception {
        // The activity reached by opening the 安全隐患 tile from home as the test phone user.
        FragmentActivity safe = open();
        // Leaves the 问题记录 form open with 城厢镇 picked and the route list dialog showing on top of
        // it.
        View form = reportForm(safe, "问题记录");
        // The route list is the dialog opened last, so latestDialog returns it here rather than
        // the form underneath.
        View lxDialog = latestDialog();
        RecyclerView routes = lxDialog.findViewById(R.id.recyclerView);
        // firstTexts reads only rows the RecyclerView has laid out, in display order, so this
        // checks the route codes offered near the located position.
        assertEquals(Arrays.asList("X101", "Y201"), firstTexts(routes, R.id.tv_item_maintain_safe_main_lx_lxbm));
        // The row is matched by the route's name; choosing it fills the form's segment field.
        tap(row(routes, "城厢至太平公路"));
        settle();
        // The segment code shown is the one the uploaded record must later carry as ldbm.
        assertEquals("X101450110L001", ((TextView) form.findViewById(R.id.ldCodeView)).getText().toString());

        // Picks the hazard type, then its name, then the unit the report goes to.
        classify(safe, form, "路基路面隐患", "坑槽");
        ((EditText) form.findViewById(R.id.contentEdit)).setText("路面坑槽，深约10厘米");
        // Adds one photo through the grid's add cell, so the upload has an image to send.
        takePhoto(safe, form);

        // Submit does not upload at once; it asks for confirmation in a new dialog.
        tap(form.findViewById(R.id.btn_submit));
        View confirm = latestDialog();
        assertEquals("您是否上报本次的问题记录？", ((TextView) confirm.findViewById(R.id.contentView)).getText().toString());
        // Only this tap starts the upload; the upload dialog that follows becomes the latest
        // dialog.
        tap(confirm.findViewById(R.id.uploadView));
        View upload = latestDialog();
        // The upload finishes off the main thread, so the test polls for up to 10000 ms until the
        // success view shows.
        assertTrue(AppDriver.waitFor(() -> upload.findViewById(R.id.uploadSuccessView).getVisibility() == View.VISIBLE, 10000));

        // The table keeps rows from earlier tests too, so the record just sent is the last entry,
        // not the first.
        List<JsonObject> sent = TestBackend.table("safe_records");
        JsonObject record = sent.get(sent.size() - 1);
        // Each expected value is what the backend should receive for the choices made above: town,
        // route, segment, hazard name, unit and the typed text.
        assertEquals("1", record.get("status").getAsString());
        assertEquals("450110100", record.get("xz_id").getAsString());
        assertEquals("X101", record.get("lxbm").getAsString());
        assertEquals("X101450110L001", record.get("ldbm").getAsString());
        assertEquals("10101", record.get("bh_name").getAsString());
        assertEquals("402", record.get("jbdw_id").getAsString());
        assertEquals("路面坑槽，深约10厘米", record.get("content").getAsString());
        // imgs is JSON text, so a substring check looks for an img_path whose value starts with
        // http rather than a path on the device.
        assertTrue(record.get("imgs").getAsString().contains("\"img_path\":\"http"));
    }

    @Test
    public void aBridgeHazardIsReportedOnABridgeOfTheRoute() throws Exception {
        // Same flow as the route report, but the 桥梁巡查 form also asks for the bridge on the chosen
        // route.
        FragmentActivity safe = open();
        View form = reportForm(safe, "桥梁巡查");
        // Here the route is matched by its code in the route dialog, not by its name.
        tap(row(latestDialog().findViewById(R.id.recyclerView), "X101"));
        settle();
        // structureView opens a picker of the route's bridges; settle lets it appear before pick
        // searches it for 太平河桥.
        tap(form.findViewById(R.id.structureView));
        settle();
        pick(safe, "太平河桥");
        classify(safe, form, "桥面系病害", "伸缩缝破损");
        fill(form, R.id.contentEdit, "伸缩缝钢板翘起");
        takePhoto(safe, form);

        tap(form.findViewById(R.id.btn_submit));
        tap(latestDialog().findViewById(R.id.uploadView));
        View upload = latestDialog();
        assertTrue(AppDriver.waitFor(() -> upload.findViewById(R.id.uploadSuccessView).getVisibility() == View.VISIBLE, 10000));
        // Again the last row of safe_records is the record this test sent.
        List<JsonObject> sent = TestBackend.table("safe_records");
        JsonObject record = sent.get(sent.size() - 1);
        // For a bridge record, type_name carries the chosen bridge, next to the type and hazard
        // codes picked in classify.
        assertEquals("2", record.get("type").getAsString());
        assertEquals("太平河桥", record.get("type_name").getAsString());
        assertEquals("201", record.get("bh_type").getAsString());
        assertEquals("20101", record.get("bh_name").getAsString());
        assertEquals("伸缩缝钢板翘起", record.get("content").getAsString());
    }

    @Test
    public void aBridgeFormShowsTheHazardTypeAndNameItsSubmitAsksFor() throws Exception {
        // Only checks that the two fields submit needs are visible on the bridge form; nothing is
        // filled or sent.
        View form = reportForm(open(), "桥梁巡查");
        assertTrue(form.findViewById(R.id.jbdwView).isShown());
        assertTrue(form.findViewById(R.id.bhnameView).isShown());
    }

    /** 上报 from the route patrol, the kind of record, 城厢镇, and the route list opened. */
    private View reportForm(FragmentActivity safe, String kind) throws Exception {
        // Puts the device at a fixed point near 城厢镇 before the patrol dialog opens; the same
        // coordinates are used in every test that locates.
        AppDriver.locate(safe, 23.1580, 108.2650);
        // Each tap in this chain opens a new dialog, so every latestDialog call sees the one the
        // previous tap opened.
        tap(safe.findViewById(R.id.btn_reportLxDay));
        tap(control(latestDialog(), "上报"));
        tap(control(latestDialog(), kind));
        // The form dialog is kept here because later taps open pickers and dialogs on top of it.
        View form = latestDialog();
        tap(form.findViewById(R.id.typeView));
        settle();
        // The town picker is opened from typeView; settle before pick lets the list be laid out.
        pick(safe, "城厢镇");
        // Opens the route list and returns without choosing, so each caller picks the route its
        // case needs.
        tap(form.findViewById(R.id.lxCodeView));
        settle();
        return form;
    }

    /** The hazard's type and name, and the unit it goes to. */
    private void classify(FragmentActivity safe, View form, String type, String name) throws Exception {
        // The order of taps matters: jbdwView gives the type, bhnameView the names under that
        // type, then bhTypeView the receiving unit.
        tap(form.findViewById(R.id.jbdwView));
        settle();
        // The type must be picked first, since the name picker below is expected to list names of
        // that type.
        pick(safe, type);
        tap(form.findViewById(R.id.bhnameView));
        settle();
        pick(safe, name);
        tap(form.findViewById(R.id.bhTypeView));
        settle();
        // The unit is fixed here, so every report made through classify goes to the same unit.
        pick(safe, "南宁市交通运输局安全监督科");
    }

    // ---- a supervision record (date, unit, findings, a photo) is filed

    @Test
    public void aSupervisionIsFiledWithItsFindingsAndNeedsAPhoto() throws Exception {
        // The returned list is the backend's own table, so clearing it lets the test expect
        // exactly one filed record at the end.
        List<JsonObject> filed = TestBackend.table("safe_ducha");
        filed.clear();
        FragmentActivity safe = open();
        AppDriver.locate(safe, 23.1580, 108.2650);
        tap(safe.findViewById(R.id.btn_reportDucha));
        View form = latestDialog();
        // The date picker opens on today and is confirmed unchanged, so the check date is today's.
        tap(form.findViewById(R.id.jcsjView));
        tap(control(latestDialog(), "确定")); // the picker opens on today
        fill(form, R.id.nxcdwView, "城厢镇交通安全站");
        fill(form, R.id.jlrView, "张建国");
        fill(form, R.id.contentEdit, "辖区桥梁防护栏检查");
        fill(form, R.id.zfgdjdwh, "K1+200护栏缺失");
        fill(form, R.id.jlfb, "限期整改");
        fill(form, R.id.jyclj, "一周内补装");
        fill(form, R.id.jccyView, "张建国、李明");

        // The first submit has no photo and must stop with the toast; the second submit, after
        // takePhoto, goes through.
        tap(form.findViewById(R.id.btn_submit));
        assertEquals("请拍摄照片", ShadowToast.getTextOfLatestToast());
        takePhoto(safe, form);
        tap(form.findViewById(R.id.btn_submit));
        View upload = latestDialog();
        assertTrue(AppDriver.waitFor(() -> upload.findViewById(R.id.uploadSuccessView).getVisibility() == View.VISIBLE, 10000));

        // Exactly one row, because the table was emptied at the start of this test.
        assertEquals(1, filed.size());
        JsonObject ducha = filed.get(0);
        assertEquals("城厢镇交通安全站", ducha.get("sjdw").getAsString());
        assertEquals("K1+200护栏缺失", ducha.get("question").getAsString());
        assertEquals("张建国、李明", ducha.get("check_people").getAsString());
        assertEquals("1001", ducha.get("user_id").getAsString());
        // As with hazard reports, the photo must arrive as an uploaded http path inside the imgs
        // JSON text.
        assertTrue(ducha.get("imgs").getAsString().contains("\"img_path\":\"http"));
    }

    // ---- the work desk — open tasks of my unit, records handed to it and their detail

    @Test
    public void theWorkDeskListsMyUnitsTasksAndRecordsAndOpensARecord() throws Exception {
        // Reseeding first makes the seeded task count and dates hold whatever earlier tests
        // changed.
        freshWorkDesk();
        FragmentActivity safe = open();
        RecyclerView tasks = openTasks(safe);
        // The 待办 list holds the four seeded tasks that belong to this user's unit.
        assertEquals(4, tasks.getAdapter().getItemCount());
        // Rows are found by their date text; texts collects every text shown in that row.
        assertTrue(texts(row(tasks, "2024-05-01")).containsAll(Arrays.asList("路面坑槽连片，雨天积水", "武鸣区安全监管股")));

        // The second work tab shows records handed to the unit, listed in the work-record
        // fragment's own RecyclerView.
        tap(safe.findViewById(R.id.z_work_tab_2));
        RecyclerView records = safe.findViewById(R.id.z_fragment_work_record).findViewById(R.id.recyclerview);
        View row = row(records, "路面坑槽连片，雨天积水");
        assertTrue(texts(row).containsAll(Arrays.asList("城厢镇", "X101", "K1.200", "路基路面")));
        tap(row);
        // follow waits up to 2000 ms for the activity the tap started and returns it.
        Activity detail = AppDriver.follow(safe, 2000);
        settle();
        assertEquals(MaintainSafeWorkRecordDetailActivity.class, detail.getClass());
        assertTrue(texts(detail.getWindow().getDecorView()).containsAll(Arrays.asList("路面坑槽连片，雨天积水", "坑槽", "武鸣区安全监管股")));
    }

    @Test
    public void myUnitAcceptsANewTaskAndReportsProgressWithAPhotoThatItsHistoryLists() throws Exception {
        // Reseeds so task 8001 starts in the state that shows the 接收 action.
        freshWorkDesk();
        FragmentActivity safe = open();
        // The progress photo is taken after locating, since photos carry the position.
        AppDriver.locate(safe, 23.1580, 108.2650); // photos carry the position
        RecyclerView tasks = openTasks(safe);
        tap(row(tasks, "2024-05-01").findViewById(R.id.gj_maintain_safe_task_item_bottom_add)); // 查看
        Activity detail = AppDriver.follow(safe, 2000);
        settle();
        View actions = detail.findViewById(R.id.z_work_task_detail_detail_action);
        assertEquals(View.VISIBLE, actions.getVisibility());
        // Accepting sets task 8001's status to 3 in the backend and hides the action bar on the
        // detail screen.
        tap(control(actions, "接收"));
        settle();
        assertEquals("3", task(8001).get("status").getAsString());
        assertEquals(View.GONE, actions.getVisibility());

        // back on the list (待办 again), the task in hand offers progress and feedback
        tap(safe.findViewById(R.id.z_fragment_work_task).findViewById(R.id.tv_work_task_tab_1));
        // Reopening the 待办 tab reloads the list, so the row now shows the buttons for a task in
        // hand.
        settle();
        View row = row(tasks, "2024-05-01");
        assertEquals(View.VISIBLE, row.findViewById(R.id.gj_maintain_safe_task_item_bottom_continuing).getVisibility());
        tap(row.findViewById(R.id.gj_maintain_safe_task_item_bottom_edit)); // 添加进度
        Activity progress = AppDriver.follow(safe, 2000);
        settle();
        ((android.widget.SeekBar) progress.findViewById(R.id.seekbar_rate)).setProgress(40);
        fill(progress.getWindow().getDecorView(), R.id.et_work_task_jindu_content, "已封闭施工，完成四成");
        tap(progress.findViewById(R.id.tv_work_submit));
        // As in the other forms, submitting without a photo stops with a toast before anything is
        // sent.
        assertEquals("请拍摄照片", ShadowToast.getTextOfLatestToast());
        takePhoto(progress, progress.findViewById(R.id.recyclerview_img_edit));
        tap(progress.findViewById(R.id.tv_work_submit));
        // The progress screen finishes once its upload succeeds, so its finishing is the signal to
        // wait for.
        assertTrue(AppDriver.waitFor(progress::isFinishing, 10000));
        // get(0) is the only report, because freshWorkDesk emptied safe_jindu.
        JsonObject sent = TestBackend.table("safe_jindu").get(0);
        assertEquals("8001", sent.get("jbjl_id").getAsString());
        assertEquals("40", sent.get("rate").getAsString());
        // imgs is parsed as a JSON array to check that exactly one photo was sent.
        assertEquals(1, JsonParser.parseString(sent.get("imgs").getAsString()).getAsJsonArray().size());
        assertTrue(sent.get("imgs").getAsString().contains("\"img_path\":\"http"));

        // the history lists the report: the next one starts from its rate
        tap(row.findViewById(R.id.gj_maintain_safe_task_item_bottom_edit));
        Activity again = AppDriver.follow(safe, 2000);
        settle();
        // The new progress screen starts from the last reported rate, 40%.
        assertEquals("40%", ((TextView) again.findViewById(R.id.tv_rate)).getText().toString());
        tap(again.findViewById(R.id.z_right)); // 历史进度
        Activity history = AppDriver.follow(again, 2000);
        settle();
        List<String> shown = texts(history.findViewById(R.id.recyclerview_list));
        assertTrue(shown.containsAll(Arrays.asList("40%", "已封闭施工，完成四成")));
    }

    @Test
    public void myUnitFeedsBackATaskInHandWithTextAndAPhoto() throws Exception {
        freshWorkDesk();
        FragmentActivity safe = open();
        AppDriver.locate(safe, 23.1580, 108.2650);
        RecyclerView tasks = openTasks(safe);
        // Sets status 3 straight in the backend row, which task returns live, instead of going
        // through 接收; reopening the tab makes the list show the feedback button.
        task(8001).addProperty("status", "3"); // in hand
        tap(safe.findViewById(R.id.z_fragment_work_task).findViewById(R.id.tv_work_task_tab_1));
        tap(row(tasks, "2024-05-01").findViewById(R.id.gj_maintain_safe_task_item_bottom_continuing)); // 完工反馈
        Activity feedback = AppDriver.follow(safe, 2000);
        settle();
        tap(feedback.findViewById(R.id.tv_work_task_submit));
        // Validation order: the description is checked before the photo.
        assertEquals("请输入完工描述", ShadowToast.getTextOfLatestToast());
        fill(feedback.getWindow().getDecorView(), R.id.et_work_task_feedback_content, "坑槽已修补，恢复通行");
        tap(feedback.findViewById(R.id.tv_work_task_submit));
        assertEquals("请拍摄完工照片", ShadowToast.getTextOfLatestToast());
        RecyclerView photos = feedback.findViewById(R.id.recyclerview_img_edit);
        // The first cell of the empty grid is the add cell; it opens a chooser in which 拍照 starts
        // the camera.
        tap(photos.getChildAt(0).findViewById(R.id.iv_item_maintain_safe_img));
        tap(control(latestDialog(), "拍照"));
        HomeDriver.photoTaken(feedback, photos, 3000);
        // After one photo the grid has two items, the photo plus the add cell that stays at the
        // end.
        assertEquals(2, photos.getAdapter().getItemCount()); // the photo and the add cell
        tap(feedback.findViewById(R.id.tv_work_task_submit));
        // The feedback screen finishes once its upload is done; the backend row then holds status
        // 5 and the feedback fields.
        assertTrue(AppDriver.waitFor(feedback::isFinishing, 10000));

        JsonObject fed = task(8001);
        assertEquals("5", fed.get("status").getAsString());
        assertEquals("坑槽已修补，恢复通行", fed.get("done_content").getAsString());
        assertTrue(fed.get("done_imgs").getAsString().contains("\"img_path\":\"http"));
    }

    @Test
    public void aFedBackTaskMyUnitHandedOnIsRefusedAtAuditWithAReason() throws Exception {
        freshWorkDesk();
        FragmentActivity safe = open();
        RecyclerView tasks = openTasks(safe);
        // The seeded 2024-05-03 task is already fed back; its start button opens the detail with
        // the audit actions.
        tap(row(tasks, "2024-05-03").findViewById(R.id.gj_maintain_safe_task_item_bottom_start)); // 审核
        Activity detail = AppDriver.follow(safe, 2000);
        settle();
        View audit = detail.findViewById(R.id.z_work_task_detail_done);
        assertEquals(View.VISIBLE, audit.getVisibility());
        // The feedback text shown must be the seeded one, so the auditor sees what is being
        // judged.
        assertTrue(texts(detail.findViewById(R.id.z_done_all)).contains("坑槽已填补压实"));
        tap(control(audit, "审核不通过"));
        Activity refuse = AppDriver.follow(detail, 2000);
        settle();
        tap(refuse.findViewById(R.id.tv_confirm));
        // Confirming with no reason stops with a toast; only a filled reason is sent.
        assertEquals("请输入未通过原因", ShadowToast.getTextOfLatestToast());
        fill(refuse.getWindow().getDecorView(), R.id.et_work_task_refuse_reason, "压实不足，仍有积水");
        tap(refuse.findViewById(R.id.tv_confirm));
        assertTrue(AppDriver.waitFor(refuse::isFinishing, 10000));
        // A refused audit sets status 8 and stores the typed reason in the task row.
        assertEquals("8", task(8003).get("status").getAsString());
        assertEquals("压实不足，仍有积水", task(8003).get("done_refuse_reason").getAsString());
    }

    @Test
    public void aFedBackTaskIsClosedAndMovesToTheDoneList() throws Exception {
        freshWorkDesk();
        FragmentActivity safe = open();
        RecyclerView tasks = openTasks(safe);
        tap(row(tasks, "2024-05-03").findViewById(R.id.gj_maintain_safe_task_item_bottom_start));
        Activity detail = AppDriver.follow(safe, 2000);
        settle();
        // Closing the task sets status 6 and hides the audit block on the detail screen.
        tap(control(detail.findViewById(R.id.z_work_task_detail_done), "销号"));
        settle();
        assertEquals("6", task(8003).get("status").getAsString());
        assertEquals(View.GONE, detail.findViewById(R.id.z_work_task_detail_done).getVisibility());

        View taskTabs = safe.findViewById(R.id.z_fragment_work_task);
        tap(taskTabs.findViewById(R.id.tv_work_task_tab_1));
        settle();
        // row returns null when no row shows the text, so this proves the task left 待办.
        assertNull(row(tasks, "2024-05-03"));
        tap(taskTabs.findViewById(R.id.tv_work_task_tab_2)); // 已办
        settle();
        // The same task now appears under 已办.
        assertNotNull(row(tasks, "2024-05-03"));
    }

    @Test
    public void aTaskTheOtherUnitRefusedIsReturnedToIt() throws Exception {
        freshWorkDesk();
        FragmentActivity safe = open();
        RecyclerView tasks = openTasks(safe);
        // The 2024-05-04 task was refused by the other unit; its reject button opens the detail
        // titled 任务已拒收 with the refusal reason.
        tap(row(tasks, "2024-05-04").findViewById(R.id.gj_maintain_safe_task_item_bottom_reject)); // 退回
        Activity detail = AppDriver.follow(safe, 2000);
        settle();
        assertEquals("任务已拒收", ((TextView) detail.findViewById(R.id.tv_title)).getText().toString());
        assertEquals("不在本站辖区", ((TextView) detail.findViewById(R.id.tv_refuse_reason)).getText().toString());
        tap(control(detail.findViewById(R.id.z_work_task_detail_already_refuse), "退回"));
        settle();
        // Returning sets status 7 and shows the detail's back block.
        assertEquals("7", task(8004).get("status").getAsString());
        assertEquals(View.VISIBLE, detail.findViewById(R.id.z_work_task_detail_detail_back).getVisibility());
    }

    @Test
    public void myUnitRefusesAReturnedTaskWithAReason() throws Exception {
        freshWorkDesk();
        FragmentActivity safe = open();
        RecyclerView tasks = openTasks(safe);
        // The 2024-05-05 task opens with the 拒收 action available to this unit.
        tap(row(tasks, "2024-05-05").findViewById(R.id.gj_maintain_safe_task_item_bottom_add)); // 查看
        Activity detail = AppDriver.follow(safe, 2000);
        settle();
        tap(control(detail.findViewById(R.id.z_work_task_detail_detail_action), "拒收"));
        Activity refuse = AppDriver.follow(detail, 2000);
        settle();
        tap(refuse.findViewById(R.id.btn_agree_work_task));
        // The refuse screen stops with a toast until a reason is typed.
        assertEquals("请输入拒收原因", ShadowToast.getTextOfLatestToast());
        fill(refuse.getWindow().getDecorView(), R.id.et_work_task_refuse_reason, "已移交公路养护中心");
        tap(refuse.findViewById(R.id.btn_agree_work_task));
        assertTrue(AppDriver.waitFor(refuse::isFinishing, 10000));
        // A refusal sets status 4 and stores refuse_reason on task 8005.
        assertEquals("4", task(8005).get("status").getAsString());
        assertEquals("已移交公路养护中心", task(8005).get("refuse_reason").getAsString());
    }

    @Test
    public void aCountyUnitHandsANewTaskOnToATownUnitWithADeadline() throws Exception {
        freshWorkDesk();
        FragmentActivity safe = open();
        RecyclerView tasks = openTasks(safe);
        tap(row(tasks, "2024-05-01").findViewById(R.id.gj_maintain_safe_task_item_bottom_add));
        Activity detail = AppDriver.follow(safe, 2000);
        settle();
        tap(control(detail.findViewById(R.id.z_work_task_detail_detail_action), "交办"));
        // The handover screen is a FragmentActivity because its unit picker is picked through pick
        // with this activity.
        FragmentActivity assign = (FragmentActivity) AppDriver.follow(detail, 2000);
        settle();
        assertEquals("任务交办", ((TextView) assign.findViewById(R.id.tv_title)).getText().toString());
        tap(assign.findViewById(R.id.tv_submit));
        // Validation order: the receiving unit is checked before the deadline.
        assertEquals("请选择接办单位", ShadowToast.getTextOfLatestToast());
        tap(assign.findViewById(R.id.tv_jbdw_name));
        settle();
        pick(assign, "城厢镇交通安全站");
        tap(assign.findViewById(R.id.tv_submit));
        assertEquals("请选择完成时间", ShadowToast.getTextOfLatestToast());
        tap(assign.findViewById(R.id.tv_done_time));
        // The deadline picker is confirmed on today, so done_time must be non-empty text.
        tap(control(latestDialog(), "确定")); // today
        fill(assign.getWindow().getDecorView(), R.id.et_remark, "三日内完成");
        tap(assign.findViewById(R.id.tv_submit));
        settle();
        assertTrue(assign.isFinishing());

        // Handing on sets the original task to status 2 and appends a new task row for the
        // receiving unit.
        assertEquals("2", task(8001).get("status").getAsString());
        // The new task is the last row of safe_tasks, linked back by wt_id.
        JsonObject handed = TestBackend.table("safe_tasks").get(TestBackend.table("safe_tasks").size() - 1);
        assertEquals("403", handed.get("jbdw_id").getAsString());
        assertEquals("9001", handed.get("wt_id").getAsString());
        assertEquals("1001", handed.get("user_id").getAsString());
        assertEquals("三日内完成", handed.get("remark").getAsString());
        assertFalse(handed.get("done_time").getAsString().isEmpty());
        tap(safe.findViewById(R.id.z_fragment_work_task).findViewById(R.id.tv_work_task_tab_1));
        settle();
        // After the handover the 待办 list grows from four rows to five.
        assertEquals(5, tasks.getAdapter().getItemCount());
    }

    @Test
    public void aNoticeIsMarkedReadWhenOpenedAndItsAttachmentOpens() throws Exception {
        freshWorkDesk();
        FragmentActivity safe = open();
        tap(safe.findViewById(R.id.z_tab_work));
        // The fourth work tab is the notice list; settle lets it load before its rows are read.
        tap(safe.findViewById(R.id.z_work_tab_4));
        settle();
        RecyclerView notices = safe.findViewById(R.id.z_fragment_work_notice).findViewById(R.id.recyclerview_list);
        // The unread notice is found by the 【未读】 marker in its row.
        View row = row(notices, "【未读】");
        tap(row);
        Activity detail = AppDriver.follow(safe, 2000);
        settle();
        assertTrue(texts(detail.getWindow().getDecorView()).containsAll(Arrays.asList(
                "汛期安全隐患排查通知：请各单位于本周内完成辖区桥梁、边坡排查。", "汛期排查通知.pdf")));
        // Opening the notice adds this user's id to read_by, compared as the JSON array's text.
        assertEquals("[\"1001\"]", TestBackend.table("safe_notices").get(0).get("read_by").toString());

        tap(detail.findViewById(R.id.tv_annex_view)); // 查看附件
        // A one-element array lets the lambda store the intent it polls for.
        Intent[] chooser = new Intent[1];
        assertTrue(AppDriver.waitFor(() -> (chooser[0] = shadowOf(detail).getNextStartedActivity()) != null, 10000));
        // The started activity is a chooser; the actual view intent is wrapped in its
        // EXTRA_INTENT.
        Intent open = chooser[0].getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_VIEW, open.getAction());
        assertEquals("application/pdf", open.getType());
        // Refreshes the notice fragment found anywhere in the fragment tree, so the row is redrawn
        // with its new read state.
        pullToRefresh(safe.getSupportFragmentManager(), MaintainSafeMainWorkNoticeFragment.class);
        settle();
        // After refresh the same notice shows 【已读】.
        assertNotNull(row(notices, "【已读】"));
    }

    // ---- 我的 — a hazard kept on the phone is edited and uploaded; an uploaded one opens its detail

    @Test
    public void aKeptHazardIsEditedThenUploadedAndItsDetailOpensFromTheUploadedList() throws Exception {
        FragmentActivity safe = open();
        AppDriver.locate(safe, 23.1580, 108.2650); // photos carry the position
        // Puts a status-0 record with one photo straight into greenDAO, as if the report form had
        // kept it.
        ModelMaintainSafeRecord kept = keptHazard(safe);
        tap(safe.findViewById(R.id.z_tab_me));
        settle();
        // The list of kept records is the child fragment whose recordType is 1.
        MaintainSafeMainMeChildFragment local = myList(safe, 1);
        RecyclerView rows = local.getView().findViewById(R.id.recyclerview);
        tap(row(rows, "护栏松动").findViewById(R.id.tv_item_maintain_safe_main_me_child_edit)); // 编辑
        FragmentActivity edit = (FragmentActivity) AppDriver.follow(safe, 2000);
        settle();
        assertEquals("护栏松动", ((TextView) edit.findViewById(R.id.et_content)).getText().toString());
        fill(edit.getWindow().getDecorView(), R.id.et_content, "护栏松动两处，需加固");
        tap(edit.findViewById(R.id.tv_level_type));
        pick(edit, "高");
        // Adds a second photo, so the saved and uploaded imgs arrays both hold two entries.
        takePhoto(edit, (RecyclerView) edit.findViewById(R.id.recyclerview_img));
        tap(edit.findViewById(R.id.btn_done)); // 保存
        assertEquals("保存成功", ShadowToast.getTextOfLatestToast());
        // Reloads by id from greenDAO to check that saving changed the row but kept status 0.
        ModelMaintainSafeRecord saved = RxGreenDaoHelper.getDaoSession(app).getModelMaintainSafeRecordDao().load(kept.getId());
        assertEquals("护栏松动两处，需加固", saved.getContent());
        assertEquals("高", saved.getLevel_type());
        assertEquals("0", saved.getStatus());
        assertEquals(2, JsonParser.parseString(saved.getImgs()).getAsJsonArray().size());
        tap(edit.findViewById(R.id.ll_arrow_back));
        assertTrue(edit.isFinishing());

        // Calls the list's refresh listener directly so it reads the edited record again.
        local.onRefresh(); // pull to refresh
        View row = row(rows, "护栏松动两处，需加固");
        // In this list the del button uploads the record.
        tap(row.findViewById(R.id.tv_item_maintain_safe_main_me_child_del)); // 上传
        // The upload is done when the local row's status turns to 1; it is reloaded on each poll.
        assertTrue(AppDriver.waitFor(() -> "1".equals(RxGreenDaoHelper.getDaoSession(app).getModelMaintainSafeRecordDao()
                .load(kept.getId()).getStatus()), 10000));
        List<JsonObject> sent = TestBackend.table("safe_records");
        JsonObject uploaded = sent.get(sent.size() - 1);
        assertEquals("护栏松动两处，需加固", uploaded.get("content").getAsString());
        assertEquals("高", uploaded.get("level_type").getAsString());
        assertEquals("1", uploaded.get("status").getAsString()); // reported to another unit
        assertEquals(2, JsonParser.parseString(uploaded.get("imgs").getAsString()).getAsJsonArray().size());
        // Once uploaded, the record is gone from the kept list.
        assertNull(row(rows, "护栏松动两处，需加固"));

        TabLayout tabs = safe.findViewById(R.id.tabs);
        // The second tab shows uploaded records, the child fragment with recordType 2.
        tabs.getTabAt(1).select(); // 已上传问题
        settle();
        RecyclerView done = myList(safe, 2).getView().findViewById(R.id.recyclerview);
        tap(row(done, "护栏松动两处，需加固").findViewById(R.id.ll_item_maintain_safe_main_root));
        Activity detail = AppDriver.follow(safe, 2000);
        settle();
        // The detail shows fields from the kept record together with the edited text.
        assertTrue(texts(detail.getWindow().getDecorView()).containsAll(Arrays.asList("护栏松动两处，需加固", "X101", "护栏缺失", "南宁市交通运输局安全监督科")));
    }

    // ---- the address book, one group per unit

    @Test
    public void theAddressBookListsTheUnitsGroups() throws Exception {
        FragmentActivity safe = open();
        tap(safe.findViewById(R.id.z_tab_mail));
        settle();
        RecyclerView groups = safe.findViewById(R.id.z_fragment_mail).findViewById(R.id.recyclerview);
        // Groups are read in display order, one per unit.
        assertEquals(Arrays.asList("武鸣区安全监管股", "城厢镇交通安全站"), firstTexts(groups, R.id.tv_item_maintain_safe_main_mail_group_name));
    }

    // ---- helpers

    private FragmentActivity open() throws Exception {
        // Opens the module from home as the backend's test phone user; callers cast to
        // FragmentActivity for fragment lookups and pickers.
        return (FragmentActivity) HomeDriver.openModule(app, TestBackend.PHONE, "安全隐患");
    }

    /** A hazard the report form kept on the phone (status 0) with one photo. */
    private ModelMaintainSafeRecord keptHazard(Activity activity) throws Exception {
        // Writes a real 64×48 JPEG into the app's files folder, so the record's img_path points to
        // a file that exists.
        File photo = new File(activity.getFilesDir(), "kept_hazard.jpg");
        try (OutputStream out = new FileOutputStream(photo)) {
            Bitmap.createBitmap(64, 48, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.JPEG, 90, out);
        }
        ModelMaintainSafeRecord r = new ModelMaintainSafeRecord();
        r.setUser_id("1001");
        r.setStatus("0");
        r.setType("6");
        r.setXz_id("450110100");
        r.setXz_name("城厢镇");
        r.setLxbm("X101");
        r.setLxmc("城厢至太平公路");
        r.setLdbm("X101450110L001");
        r.setZh_wz("K1.350");
        r.setLat("23.1580");
        r.setLon("108.2650");
        r.setBh_type("601");
        r.setBh_type_str("安防设施缺损");
        r.setBh_name("60101");
        r.setBh_name_str("护栏缺失");
        r.setJbdw_id("402");
        r.setJbdw_name("南宁市交通运输局安全监督科");
        r.setLevel_type("中");
        r.setContent("护栏松动");
        // imgs holds the local path as JSON; uploading is expected to turn it into an http path.
        r.setImgs("[{\"img_name\":\"kept_hazard.jpg\",\"img_path\":\"" + photo.getPath() + "\"}]");
        // Collection time is stored as whole seconds since the epoch, as text.
        r.setCollection_time(String.valueOf(System.currentTimeMillis() / 1000));
        // Inserting sets the record's id, which the test later uses to reload it.
        RxGreenDaoHelper.getDaoSession(app).getModelMaintainSafeRecordDao().insert(r);
        return r;
    }

    /** 我的: the list of kept (1) or uploaded (2) records. */
    private static MaintainSafeMainMeChildFragment myList(FragmentActivity safe, int type) {
        // Finds the 我的 fragment by its tag, then reads each child's private recordType through
        // reflection; it throws if that tag is not present.
        for (Fragment f : safe.getSupportFragmentManager().findFragmentByTag("MaintainSafeMainMeFragment").getChildFragmentManager().getFragments()) {
            if (f instanceof MaintainSafeMainMeChildFragment && (int) ReflectionHelpers.getField(f, "recordType") == type) {
                return (MaintainSafeMainMeChildFragment) f;
            }
        }
        // null when no child list of that type exists yet.
        return null;
    }

    /** The safety work desk's tasks, notices and progress reports start again from the seed. */
    private static void freshWorkDesk() {
        // Progress reports are only emptied; the seed is copied back only for tasks and notices.
        TestBackend.table("safe_jindu").clear();
        for (String key : new String[]{"tasks", "notices"}) {
            List<JsonObject> rows = TestBackend.table("safe_" + key);
            rows.clear();
            for (JsonElement e : TestBackend.start().state().seed.getAsJsonObject("maintain_safe").getAsJsonArray(key)) {
                // Deep copies keep the seed untouched when tests change rows, so every reseed
                // starts from the same data.
                rows.add(e.getAsJsonObject().deepCopy());
            }
        }
    }

    private static JsonObject task(int id) {
        // Returns the live backend row, so changes to it are seen by the app on its next request.
        return TestBackend.row("safe_tasks", "id", String.valueOf(id));
    }

    /** The work tab's task list (待办). */
    private static RecyclerView openTasks(FragmentActivity safe) throws InterruptedException {
        // Work tab, then its first sub-tab, the 待办 list.
        tap(safe.findViewById(R.id.z_tab_work));
        tap(safe.findViewById(R.id.z_work_tab_1));
        settle();
        return safe.findViewById(R.id.z_fragment_work_task).findViewById(R.id.recyclerview);
    }

    /** Pulls the list of the fragment of that type down (its SwipeRefreshLayout's listener). */
    private static boolean pullToRefresh(FragmentManager fragments, Class<?> type) {
        // Searches depth-first through each fragment and its child fragments and refreshes only
        // the first match; returns false if none is found.
        for (Fragment f : fragments.getFragments()) {
            if (type.isInstance(f)) {
                ((SwipeRefreshLayout.OnRefreshListener) f).onRefresh();
                return true;
            }
            if (pullToRefresh(f.getChildFragmentManager(), type)) {
                return true;
            }
        }
        return false;
    }

    private static void fill(View form, int id, String text) {
        ((EditText) form.findViewById(id)).setText(text);
    }

    /** The camera takes a picture for the form's photo grid: its "add" cell, then the picture it writes. */
    private static void takePhoto(Activity activity, View form) throws Exception {
        // The report forms keep their photo grid under imgRecyclerView.
        takePhoto(activity, (RecyclerView) form.findViewById(R.id.imgRecyclerView));
    }

    private static void takePhoto(Activity activity, RecyclerView grid) throws Exception {
        // The add cell is the grid's last laid-out child; photoTaken then waits up to 3000 ms for
        // the picture to reach the grid.
        tap(grid.getChildAt(grid.getChildCount() - 1).findViewById(R.id.iv_item_maintain_safe_img));
        HomeDriver.photoTaken(activity, grid, 3000);
    }

    /** The text of the view with the id in each row of the list. */
    private static List<String> firstTexts(RecyclerView list, int id) {
        // Reads only laid-out children; a view with that id that is not a TextView makes the cast
        // throw.
        List<String> out = new ArrayList<>();
        for (int i = 0; i < list.getChildCount(); i++) {
            out.add(((TextView) list.getChildAt(i).findViewById(id)).getText().toString());
        }
        return out;
    }
}
