/*
 * Robolectric tests that drive the 日常养护 module's work desk and its 我的 tab against TestBackend's
 * tables of JsonObject rows. Tasks, problem records and notices move through their steps by taps
 * on real controls, and each step is checked both on screen and in the row the backend holds. Each
 * path into the desk goes through HomeDriver.openModule or workDeskAs and then desk, which follows
 * the main_work button. openTask, openRecord, openNotice and the log helpers find a row by id in
 * the adapter's data and tap it. step and last read the newest entry of a row's ops array, while
 * byId reads fields kept on the row itself.
 */
package onemap.peldavio.com.gjonemap;

import android.app.Activity;
import android.app.Application;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.app.Dialog;
import android.content.Intent;
import android.support.v4.app.FragmentActivity;

import tools.guojiao.com.gjui.view.dialog.DatePickerDialog2;

import org.robolectric.shadows.ShadowDialog;
import onemap.peldavio.com.gjonemap.maintain.model.ModelMaintainRecord;
import onemap.peldavio.com.gjonemap.maintain.ui.MaintainMainActivity;
import onemap.peldavio.com.gjonemap.maintain.model.ModelMaintainTask;

import com.google.gson.JsonObject;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.util.ReflectionHelpers;

import java.util.List;

import onemap.peldavio.com.gjonemap.communication.LiveDataBus;

import static onemap.peldavio.com.gjonemap.HomeDriver.layout;
import static onemap.peldavio.com.gjonemap.HomeDriver.text;
import static onemap.peldavio.com.gjonemap.HomeDriver.texts;
import static onemap.peldavio.com.gjonemap.HomeDriver.pick;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

/** 日常养护: the jobs of the 我的 tab and the work desk against the stub server. */
@RunWith(RobolectricTestRunner.class)
public class MaintainJobsTest {
    /**
     * Robolectric's application, used to open the module and grant permissions.
     */
    private Application app;

    @Before
    public void setUp() {
        TestBackend.start();
        app = RuntimeEnvironment.getApplication();
        // Camera is granted so the photo steps reach the camera without a permission prompt.
        org.robolectric.Shadows.shadowOf(app).grantPermissions(android.Manifest.permission.CAMERA);
        // the bus keeps each channel's last message for new observers: none of an earlier test's
        ((java.util.Map<?, ?>) ReflectionHelpers.getField(LiveDataBus.getInstance(), "channels")).clear();
    }

    // ---- the work desk of the user's unit lists its open tasks, the records with it and the notices

    @Test
    public void theWorkDeskListsTheUnitsTasksRecordsAndNotices() throws Exception {
        // Each table is cleared before the desk loads; the counts asserted after a clear (six
        // tasks here, three notices once one is sent elsewhere) show the tables hold rows again
        // when the screens load them.
        for (String table : new String[]{"maintain_tasks", "maintain_records", "maintain_notices"}) {
            TestBackend.table(table).clear();
        }
        Activity desk = workDesk();
        // rows reads the adapter's item count in each tab, so rows not yet laid out still count.
        assertEquals(6, rows(desk, R.id.z_fragment_work_task, R.id.recyclerview));
        assertEquals(2, rows(desk, R.id.z_fragment_work_record, R.id.recyclerview));
        assertEquals(1, rows(desk, R.id.z_fragment_work_notice, R.id.recyclerview_list));
    }

    // ---- a task handed down to the user's unit is accepted, its progress reported with a photo (listed in its
    // history, the photo in its images), then fed back as done; each step stands in its log

    @Test
    public void aTaskHandedDownIsAcceptedProgressedAndFedBack() throws Exception {
        TestBackend.table("maintain_tasks").clear();
        Activity desk = workDesk();
        // Task 8101 opens with its accept actions shown; mp_detail_leaderpass accepts it and
        // brings up the done and failed actions.
        Activity task = openTask(desk, 8101);
        assertEquals(View.VISIBLE, task.findViewById(R.id.z_work_task_detail_detail_action).getVisibility());
        HomeDriver.tap(task.findViewById(R.id.mp_detail_leaderpass));
        assertEquals(View.VISIBLE, task.findViewById(R.id.z_work_task_detail_done_failed).getVisibility());

        // The progress dialog takes a percentage, a description and one camera photo;
        // tv_progress_yes submits them.
        HomeDriver.tap(task.findViewById(R.id.mp_report_action));
        Dialog progress = ShadowDialog.getLatestDialog();
        ((EditText) progress.findViewById(R.id.progressEdit)).setText("40");
        ((EditText) progress.findViewById(R.id.et_progress_content)).setText("边沟已清理一半");
        photo(task, progress.findViewById(R.id.z_progress_add_photo), progress.findViewById(R.id.recyclerview_progress_img));
        HomeDriver.tap(progress.findViewById(R.id.tv_progress_yes));
        // report_status opens the progress history, whose first row shows the 40 entered as "40%"
        // beside the description.
        HomeDriver.tap(task.findViewById(R.id.report_status));
        Activity history = AppDriver.follow(task, 2000);
        HomeDriver.settle();
        RecyclerView reports = layout(history.findViewById(R.id.recyclerview_list));
        assertEquals("40%", text(reports.getChildAt(0), R.id.tv_jindu));
        assertEquals("边沟已清理一半", text(reports.getChildAt(0), R.id.tv_mainwork_task_jindu_content));
        // Tapping the row's picture strip opens the images screen, whose adapter holds exactly the
        // one photo taken.
        HomeDriver.tap(reports.getChildAt(0).findViewById(R.id.player_imgs_container));
        Activity images = AppDriver.follow(history, 2000);
        assertEquals(1, ((com.chad.library.adapter.base.BaseQuickAdapter<?, ?>) ((RecyclerView) images.findViewById(R.id.recyclerview_list)).getAdapter()).getData().size());

        // mp_detail_finish_failed opens the feedback dialog; submitting it with text and a photo
        // shows the done section with that text.
        HomeDriver.tap(task.findViewById(R.id.mp_detail_finish_failed));
        Dialog done = ShadowDialog.getLatestDialog();
        ((EditText) done.findViewById(R.id.content)).setText("边沟已全部清理");
        photo(task, done.findViewById(R.id.z_add_photo), done.findViewById(R.id.recyclerview_img));
        HomeDriver.tap(done.findViewById(R.id.tv_yes));
        assertEquals(View.VISIBLE, task.findViewById(R.id.z_done_all).getVisibility());
        assertEquals("边沟已全部清理", text(task, R.id.tv_done_content));

        // The log opens from the desk's task row; its second and third rows name the accept and
        // completion steps, after a first row not checked here.
        Activity log = openLog(desk, 8101);
        RecyclerView steps = layout(log.findViewById(R.id.recyclerview_list));
        assertEquals(java.util.Arrays.asList("接办", "完工"), actions(steps).subList(1, 3));
    }

    // ---- the unit that handed tasks on reminds and returns one in hand, and audits two fed back: one passes (and
    // stands in the history), one is refused

    @Test
    public void tasksHandedOnAreRemindedReturnedAndAudited() throws Exception {
        // tasks is the backend's own list, so step reads what the app sent after each tap.
        List<JsonObject> tasks = TestBackend.table("maintain_tasks");
        tasks.clear();
        Activity desk = workDesk();
        // 8102 shows its already-accepted section; remind stamps remind_time on the last op, and
        // leaderdown records status "1" and hides the section.
        Activity inHand = openTask(desk, 8102);
        assertEquals(View.VISIBLE, inHand.findViewById(R.id.z_work_task_detail_already_accept).getVisibility());
        HomeDriver.tap(inHand.findViewById(R.id.task_detail_remind));
        assertTrue(step(tasks, 8102).has("remind_time"));
        HomeDriver.tap(inHand.findViewById(R.id.task_detail_leaderdown));
        assertEquals("1", step(tasks, 8102).get("status").getAsString());
        assertEquals(View.GONE, inHand.findViewById(R.id.z_work_task_detail_already_accept).getVisibility());

        // 8103 shows its done section; mp_detail_finish records status "6", and the task then
        // heads the history opened from the desk's fab.
        Activity passed = openTask(desk, 8103);
        assertEquals(View.VISIBLE, passed.findViewById(R.id.z_work_task_detail_done).getVisibility());
        HomeDriver.tap(passed.findViewById(R.id.mp_detail_finish));
        assertEquals("6", step(tasks, 8103).get("status").getAsString());
        HomeDriver.tap(desk.findViewById(R.id.z_fragment_work_task).findViewById(R.id.fab_work_task_history));
        Activity history = AppDriver.follow(desk, 2000);
        HomeDriver.settle();
        RecyclerView closed = (RecyclerView) history.findViewById(R.id.recyclerview_list);
        // The history's first item is compared by id through the adapter's data, not its views.
        assertEquals(8103, (int) ((ModelMaintainTask) ((com.chad.library.adapter.base.BaseQuickAdapter<?, ?>) closed.getAdapter()).getData().get(0)).getId());

        // 8104 is refused through a reason dialog: status "8" on its last op, and the refusal
        // section shows the typed reason.
        Activity refused = openTask(desk, 8104);
        HomeDriver.tap(refused.findViewById(R.id.mp_detail_finish_refuser));
        Dialog reason = ShadowDialog.getLatestDialog();
        ((EditText) reason.findViewById(R.id.et_reason)).setText("护栏未按规范安装");
        HomeDriver.tap(reason.findViewById(R.id.tv_refuse_yes));
        assertEquals("8", step(tasks, 8104).get("status").getAsString());
        assertEquals(View.VISIBLE, refused.findViewById(R.id.z_done_refuser_all).getVisibility());
        assertEquals("护栏未按规范安装", text(refused, R.id.tv_done_refuser_content));
    }

    // ---- a task handed down is refused; another is handed on to a unit under the user's own and its member

    @Test
    public void aTaskIsRefusedAndAnotherHandedOnToAUnitAndMember() throws Exception {
        List<JsonObject> tasks = TestBackend.table("maintain_tasks");
        tasks.clear();
        Activity desk = workDesk();
        Activity refused = openTask(desk, 8106);
        // Refusing 8106 records status "4" and shows the refuse section.
        HomeDriver.tap(refused.findViewById(R.id.mp_detail_refuse));
        Dialog reason = ShadowDialog.getLatestDialog();
        ((EditText) reason.findViewById(R.id.et_reason)).setText("非本单位养护路段");
        HomeDriver.tap(reason.findViewById(R.id.tv_refuse_yes));
        assertEquals("4", step(tasks, 8106).get("status").getAsString());
        assertEquals(View.VISIBLE, refused.findViewById(R.id.z_refuse_all).getVisibility());

        Activity handed = openTask(desk, 8105);
        // Handing on 8105: unit and member are chosen with HomeDriver.pick, a completion date is
        // confirmed as the picker shows it, and a remark is added; the last op then holds status
        // "7" and the ids asserted below, and the detail names the unit chosen.
        HomeDriver.tap(handed.findViewById(R.id.z_work_task_detail_new_accept));
        Dialog assign = ShadowDialog.getLatestDialog();
        HomeDriver.tap(assign.findViewById(R.id.z_select_jbdw));
        pick((FragmentActivity) handed, "城厢镇养护站");
        HomeDriver.tap(assign.findViewById(R.id.z_select_jbdw_user));
        pick((FragmentActivity) handed, "韦小兵");
        HomeDriver.tap(assign.findViewById(R.id.z_select_done_time));
        ((DatePickerDialog2) ShadowDialog.getLatestDialog()).getConfirmButton().performClick();
        ((EditText) assign.findViewById(R.id.et_remark)).setText("请三日内处理");
        HomeDriver.tap(assign.findViewById(R.id.tv_assign_yes));
        JsonObject on = step(tasks, 8105);
        assertEquals("7", on.get("status").getAsString());
        assertEquals("301", on.get("jiaobdw_id").getAsString());
        assertEquals("303", on.get("jbdw_id").getAsString());
        assertEquals("1022", on.get("jbdw_user_id").getAsString());
        assertEquals("城厢镇养护站", text(handed, R.id.tv_jbdw_name));
    }

    // ---- a received problem record is taken in hand by the user (交办 to himself), then closed (结办) with a
    // reason and a photo (not while its only photo is deleted again); it leaves the received list for the history, and
    // its log lists each step

    @Test
    public void aReceivedRecordIsTakenInHandAndClosed() throws Exception {
        List<JsonObject> records = TestBackend.table("maintain_records");
        records.clear();
        Activity desk = workDesk();
        // 9101 opens with daiban shown and report hidden; the assign control opens a dialog where
        // the user's own unit and the user are picked, and submitting finishes the detail with
        // status "9" on the last op.
        Activity record = openRecord(desk, 9101);
        assertEquals(View.VISIBLE, record.findViewById(R.id.z_work_record_detail_daiban).getVisibility());
        assertEquals(View.GONE, record.findViewById(R.id.z_work_record_detail_report).getVisibility());
        HomeDriver.tap(record.findViewById(R.id.z_work_record_detail_assigned));
        Dialog assign = ShadowDialog.getLatestDialog();
        HomeDriver.tap(assign.findViewById(R.id.z_jbdw));
        pick((FragmentActivity) record, "武鸣区公路养护中心");
        HomeDriver.tap(assign.findViewById(R.id.z_jbdw_user));
        pick((FragmentActivity) record, "张建国");
        HomeDriver.tap(assign.findViewById(R.id.tv_submit));
        assertTrue(record.isFinishing());
        assertEquals("9", last(records, 9101).get("status").getAsString());

        // Reopened, the record no longer shows daiban; jieban opens the closing dialog, which
        // takes a description and a camera photo.
        Activity inHand = openRecord(desk, 9101);
        assertEquals(View.GONE, inHand.findViewById(R.id.z_work_record_detail_daiban).getVisibility());
        HomeDriver.tap(inHand.findViewById(R.id.z_work_record_detail_jieban));
        Dialog close = ShadowDialog.getLatestDialog();
        ((EditText) close.findViewById(R.id.et_over_desc)).setText("边沟已疏通");
        HomeDriver.tap(close.findViewById(R.id.z_camera));
        HomeDriver.tap(ShadowDialog.getLatestDialog().findViewById(R.id.tv_photo));
        AppDriver.takePicture(inHand);
        RecyclerView photos = close.findViewById(R.id.recyclerview);
        // The photo reaches the grid some time after the picture is taken, so the count is polled
        // for up to 5000; more than one item means it arrived.
        assertTrue(AppDriver.waitFor(() -> photos.getAdapter().getItemCount() > 1, 5000));
        // a photo deleted again leaves the record in hand
        HomeDriver.tap(layout(photos).getChildAt(0).findViewById(R.id.iv_delete));
        HomeDriver.tap(close.findViewById(R.id.tv_over_submit));
        // With no photo left, submitting stores nothing new: the last op still has status "9".
        assertEquals("9", last(records, 9101).get("status").getAsString());
        HomeDriver.tap(close.findViewById(R.id.z_camera));
        HomeDriver.tap(ShadowDialog.getLatestDialog().findViewById(R.id.tv_photo));
        AppDriver.takePicture(inHand);
        assertTrue(AppDriver.waitFor(() -> photos.getAdapter().getItemCount() > 1, 5000));
        // With a photo again the close is stored: status "10", and over_imgs holds an uploaded
        // URL.
        HomeDriver.tap(close.findViewById(R.id.tv_over_submit));
        JsonObject closed = last(records, 9101);
        assertEquals("10", closed.get("status").getAsString());
        assertTrue(closed.get("over_imgs").getAsString().contains("http"));

        Activity log = openRecordLog(desk, 9101);
        // The record log's second and third status texts name the two steps; the desk's
        // id_7f090833 control then opens the record history.
        assertEquals(java.util.Arrays.asList("待办", "结办"), texts(layout(log.findViewById(R.id.recyclerview_list)), R.id.tv_item_task_status).subList(1, 3));
        HomeDriver.tap(desk.findViewById(R.id.z_fragment_work_record).findViewById(R.id.id_7f090833));
        Activity history = AppDriver.follow(desk, 2000);
        HomeDriver.settle();
        RecyclerView handled = layout(history.findViewById(R.id.recyclerview_list));
        // position is an index in the adapter's data and is used as a child index, which holds
        // while the list shows its first row at the top.
        assertEquals("结办", text(handled.getChildAt(position(handled, 9101)), R.id.tv_item_task_status));
    }

    // ---- a received record is marked for 大中修 and stays in hand; a third-party company reports another up to the
    // unit above, where it is received, and it stands in the company's history as 已上报

    @Test
    public void aRecordIsMarkedForMajorRepairAndAnotherReportedUp() throws Exception {
        List<JsonObject> records = TestBackend.table("maintain_records");
        records.clear();
        Activity record = openRecord(workDesk(), 9103);
        // Tapping daiban on 9103 adds an op with status "9" and sets dazx "1" on the record row
        // itself, which is why byId is used rather than last.
        HomeDriver.tap(record.findViewById(R.id.z_work_record_detail_daiban));
        assertEquals("9", last(records, 9103).get("status").getAsString());
        assertEquals("1", byId(records, 9103).get("dazx").getAsString());
        assertEquals(View.VISIBLE, record.findViewById(R.id.z_work_record_detail_jieban).getVisibility());
        assertEquals(View.GONE, record.findViewById(R.id.z_work_record_detail_daiban).getVisibility());

        // as the phone's account in 城厢镇路通养护公司 (选择归属地 on the map tab)
        Activity desk = workDeskAs(2);
        // Index 2 of the unit picker, the third entry, is chosen; 9104 is then reported up: unit
        // and member picked, tv_submit, then tv_confirm in the confirmation that follows.
        Activity reported = openRecord(desk, 9104);
        HomeDriver.tap(reported.findViewById(R.id.z_work_record_detail_report));
        Dialog report = ShadowDialog.getLatestDialog();
        HomeDriver.tap(report.findViewById(R.id.z_report_jbdw));
        pick((FragmentActivity) reported, "武鸣区公路养护中心");
        HomeDriver.tap(report.findViewById(R.id.z_report_jbdw_user));
        pick((FragmentActivity) reported, "黄路平");
        HomeDriver.tap(report.findViewById(R.id.tv_submit));
        HomeDriver.tap(ShadowDialog.getLatestDialog().findViewById(R.id.tv_confirm));
        assertTrue(reported.isFinishing());
        // The report's last op holds status "2" with the chosen unit and member ids, and the
        // company's record history shows 已上报 for it.
        JsonObject up = last(records, 9104);
        assertEquals("2", up.get("status").getAsString());
        assertEquals("301", up.get("jbdw_id").getAsString());
        assertEquals("1021", up.get("jbdw_user_id").getAsString());
        HomeDriver.tap(desk.findViewById(R.id.z_fragment_work_record).findViewById(R.id.id_7f090833));
        Activity history = AppDriver.follow(desk, 2000);
        HomeDriver.settle();
        RecyclerView handled = layout(history.findViewById(R.id.recyclerview_list));
        assertEquals("已上报", text(handled.getChildAt(position(handled, 9104)), R.id.tv_item_task_status));
    }

    // ---- a notice is published to a chosen unit with text, a voice note, a photo and a PDF; its attachment
    // downloads and opens through the app's FileProvider; a received notice is read and so confirmed

    @Test
    public void aNoticeIsPublishedWithItsFilesAndAReceivedOneIsConfirmed() throws Exception {
        List<JsonObject> notices = TestBackend.table("maintain_notices");
        notices.clear();
        // Recording a voice note needs RECORD_AUDIO as well as the camera.
        org.robolectric.Shadows.shadowOf(app).grantPermissions(android.Manifest.permission.RECORD_AUDIO);
        Activity desk = workDesk();
        View tab = desk.findViewById(R.id.z_fragment_work_notice);
        // Tab 1 is the publish form; toUnit points its 指定单位 at one unit.
        HomeDriver.tap(tab.findViewById(R.id.z_work_notice_tab_1));
        toUnit(desk, tab, "城厢镇养护站");
        ((EditText) tab.findViewById(R.id.et_work_notice_add_content)).setText("汛期前完成边沟清理");
        HomeDriver.tap(tab.findViewById(R.id.z_voice_record));
        // a note longer than the recorder's one-second minimum
        Thread.sleep(1500);
        HomeDriver.tap(ShadowDialog.getLatestDialog().findViewById(R.id.tv_layout_voice_record_done));
        RecyclerView photos = layout(tab.findViewById(R.id.recyclerview_img));
        // The first cell of the photo grid is the add control; after one picture the grid holds
        // two items.
        HomeDriver.tap(photos.getChildAt(0).findViewById(R.id.iv_img));
        AppDriver.takePicture(desk);
        assertTrue(AppDriver.waitFor(() -> photos.getAdapter().getItemCount() == 2, 5000));
        // tv_annex starts the file picker for a result; the test writes a small PDF into the files
        // directory and returns its path in the "paths" list the picker would send.
        HomeDriver.tap(tab.findViewById(R.id.tv_annex));
        Intent picking = org.robolectric.Shadows.shadowOf(desk).getNextStartedActivityForResult().intent;
        assertEquals(com.leon.lfilepickerlibrary.ui.LFilePickerActivity.class.getName(), picking.getComponent().getClassName());
        java.io.File pdf = new java.io.File(desk.getFilesDir(), "养护计划.pdf");
        java.nio.file.Files.write(pdf.toPath(), "%PDF-1.4 养护计划".getBytes("UTF-8"));
        org.robolectric.Shadows.shadowOf(desk).receiveResult(picking, Activity.RESULT_OK,
                new Intent().putStringArrayListExtra("paths", new java.util.ArrayList<>(java.util.Collections.singletonList(pdf.getPath()))));
        // id_7f09073e sends the notice; the backend list grows from two rows to three, and index 2
        // is the one sent, with receivers ["303"] and uploaded URLs for voice, images and file.
        HomeDriver.tap(tab.findViewById(R.id.id_7f09073e));
        assertTrue(AppDriver.waitFor(() -> notices.size() == 3, 10000));
        JsonObject sent = notices.get(2);
        assertEquals("[\"303\"]", sent.get("receivers").toString());
        assertTrue(sent.get("voice_path").getAsString().startsWith("http"));
        assertTrue(sent.get("imgs").getAsString().contains("http"));
        assertTrue(sent.get("file_path").getAsString().startsWith("http"));

        // the sent notice's attachment, opened from its detail
        HomeDriver.tap(tab.findViewById(R.id.z_work_notice_tab_2));
        // Tab 2 lists sent notices; the detail reports one receiver unread.
        Activity mine = openNotice(desk, tab, sent.get("id").getAsString());
        assertEquals("1人未读", text(mine, R.id.tv_unread_num));
        HomeDriver.tap(mine.findViewById(R.id.tv_annex_view));
        // The attachment is downloaded before it opens, so the start is polled for; what starts is
        // a chooser whose EXTRA_INTENT carries the view intent.
        assertTrue(AppDriver.waitFor(() -> org.robolectric.Shadows.shadowOf(mine).peekNextStartedActivity() != null, 10000));
        Intent open = org.robolectric.Shadows.shadowOf(mine).getNextStartedActivity().getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals("application/pdf", open.getType());
        assertTrue(open.getData().toString().startsWith("content://onemap.peldavio.com.gjonemap.fileprovider/"));
        String path = open.getData().getPath();
        assertTrue(path.endsWith("养护计划.pdf"));
        // The content URI path is /root/relative-path, and the root is mapped back to a directory
        // to read the file: e.g. /external_files/养护计划.pdf gives root external_files,
        // getExternalFilesDir(null) and 养护计划.pdf, with root length + 2 skipping both slashes.
        String root = path.substring(1, path.indexOf('/', 1));
        java.io.File dir = "external".equals(root) ? android.os.Environment.getExternalStorageDirectory()
                : "external_files".equals(root) ? mine.getExternalFilesDir(null) : mine.getFilesDir();
        // The bytes read must equal those written, so the file went out and came back whole.
        assertEquals("%PDF-1.4 养护计划", new String(java.nio.file.Files.readAllBytes(new java.io.File(dir, path.substring(root.length() + 2)).toPath()), "UTF-8"));

        // a notice from the unit above, read and so confirmed
        HomeDriver.tap(tab.findViewById(R.id.z_work_notice_tab_3));
        // Tab 3 lists received notices; opening 7101 shows its source unit and adds "1001" to
        // read_by on the row.
        Activity received = openNotice(desk, tab, "7101");
        assertEquals("南宁市公路发展中心", text(received, R.id.tv_souce));
        assertEquals("[\"1001\"]", byId(notices, 7101).get("read_by").toString());
    }

    /** The notice form's 指定单位, with the one unit picked from its list. */
    private static void toUnit(Activity desk, View tab, String name) throws Exception {
        // z_jbdw_type_2 switches the form to naming units; tv_work_notice_add_company opens the
        // multiple-select dialog, found by its tag, the dialog class's simple name, where the
        // named row is ticked and confirmed.
        HomeDriver.tap(tab.findViewById(R.id.z_jbdw_type_2));
        HomeDriver.tap(tab.findViewById(R.id.tv_work_notice_add_company));
        android.support.v4.app.DialogFragment units = (android.support.v4.app.DialogFragment) ((FragmentActivity) desk).getSupportFragmentManager()
                .findFragmentByTag(onemap.peldavio.com.gjonemap.dialog.ui.BaseMultipleSelectDialog.class.getSimpleName());
        HomeDriver.tap(HomeDriver.item(layout(units.getDialog().findViewById(R.id.rlv_dialog_select)), name));
        HomeDriver.tap(units.getDialog().findViewById(R.id.tv_multiple_confirm));
    }

    // ---- a notice to 城厢镇公路养护站 (the unit 建设管理's town account works in) is received there unread

    @Test
    public void aNoticeToTheTownsStationIsReceivedThereUnread() throws Exception {
        List<JsonObject> notices = TestBackend.table("maintain_notices");
        notices.clear();
        Activity desk = workDesk();
        View tab = desk.findViewById(R.id.z_fragment_work_notice);
        toUnit(desk, tab, "城厢镇公路养护站");
        ((EditText) tab.findViewById(R.id.et_work_notice_add_content)).setText("请排查城厢镇辖区涵洞");
        HomeDriver.tap(tab.findViewById(R.id.id_7f09073e));
        assertTrue(AppDriver.waitFor(() -> notices.size() == 3, 10000));
        // Sending to 城厢镇公路养护站 stores receivers ["311"].
        assertEquals("[\"311\"]", notices.get(2).get("receivers").toString());

        // Another phone's module, opened afresh, lists the notice in its received tab marked 【未读】.
        View town = desk(HomeDriver.openModule(app, "13800000005", "日常养护")).findViewById(R.id.z_fragment_work_notice);
        HomeDriver.tap(town.findViewById(R.id.z_work_notice_tab_3));
        View row = HomeDriver.item(layout(town.findViewById(R.id.recyclerview_list)), "请排查城厢镇辖区涵洞");
        assertTrue(HomeDriver.texts(row).contains("【未读】"));
        // notice_time is stored in seconds and multiplied by 1000 into milliseconds, e.g.
        // 1700000000 becomes 1700000000000, then formatted in the default time zone as the row
        // shows it.
        String sent = new java.text.SimpleDateFormat("yyyy-MM-dd HH:mm")
                .format(new java.util.Date(Long.parseLong(notices.get(2).get("notice_time").getAsString()) * 1000));
        assertEquals(sent, text(row, R.id.tv_notice_time));
    }

    /** A notice's detail, from its row in the notice tab's list. */
    private static Activity openNotice(Activity desk, View tab, String id) throws Exception {
        // layout lays the list out first; ids are matched as ModelNotice strings, and the row at
        // that position must already be laid out for findViewByPosition to return it.
        RecyclerView list = layout(tab.findViewById(R.id.recyclerview_list));
        List<?> rows = ((com.chad.library.adapter.base.BaseQuickAdapter<?, ?>) list.getAdapter()).getData();
        for (int i = 0; i < rows.size(); i++) {
            if (id.equals(((onemap.peldavio.com.gjonemap.maintain.model.ModelNotice) rows.get(i)).getId())) {
                HomeDriver.tap(list.getLayoutManager().findViewByPosition(i).findViewById(R.id.ll_root));
                Activity notice = AppDriver.follow(desk, 2000);
                HomeDriver.settle();
                return notice;
            }
        }
        throw new AssertionError("no notice " + id);
    }

    // ---- 我的 · 负责的路线 — this week's and this month's routes, with the patrols asked for and those made

    @Test
    public void theResponsibleRoutesCountThisWeeksAndThisMonthsPatrols() throws Exception {
        List<JsonObject> patrols = TestBackend.table("maintain_patrols");
        patrols.clear();
        // One patrol of route Y201 by user "1001", dated now in seconds, so it falls in both this
        // week and this month.
        JsonObject today = new JsonObject();
        today.addProperty("id", 9299);
        today.addProperty("user_id", "1001");
        today.addProperty("lxbm", "Y201");
        today.addProperty("line", "108.2750 23.1550,108.2780 23.1520,108.2800 23.1500");
        today.addProperty("collection_time", String.valueOf(System.currentTimeMillis() / 1000));
        patrols.add(today);

        // TestBackend.PHONE's module; the 我的 tab holds the responsible-routes entry.
        Activity module = HomeDriver.openModule(app, TestBackend.PHONE, "日常养护");
        HomeDriver.tap(module.findViewById(R.id.z_tab_me));
        HomeDriver.tap(module.findViewById(R.id.ll_responsible_route));
        Activity routes = AppDriver.follow(module, 2000);
        HomeDriver.settle();
        RecyclerView week = layout(routes.findViewById(R.id.recycler_main_responsible_route_week));
        // Two routes this week: row 1 is Y201 with the added patrol counted once, row 0 has none.
        assertEquals(2, week.getAdapter().getItemCount());
        assertEquals("东风村道\nY201", text(week.getChildAt(1), R.id.tv_routeName));
        assertEquals("1次", text(week.getChildAt(1), R.id.tv_task_times));
        assertEquals("1次", text(week.getChildAt(1), R.id.tv_patrol_times));
        assertEquals("0.76Km", text(week.getChildAt(1), R.id.tv_patrol_mileage));
        assertEquals("0次", text(week.getChildAt(0), R.id.tv_patrol_times));

        ((ViewPager) routes.findViewById(R.id.maintain_view_pager_maintain_route)).setCurrentItem(1);
        // The pager's second page holds the month list; settle lets it load before it is read.
        HomeDriver.settle();
        RecyclerView month = layout(routes.findViewById(R.id.recycler_main_responsible_route_month));
        // The month row for Y201 shows 4 tasks asked for; the one patrol still counts once.
        assertEquals("4次", text(month.getChildAt(1), R.id.tv_task_times));
        assertEquals("1次", text(month.getChildAt(1), R.id.tv_patrol_times));
    }
    /**
     * Returns the row itself, for fields kept on the row rather than in its ops; an absent id
     * fails the test.
     */
    private static JsonObject byId(List<JsonObject> rows, int id) {
        for (JsonObject r : rows) {
            if (r.get("id").getAsInt() == id) {
                return r;
            }
        }
        throw new AssertionError("no row " + id);
    }

    /** The rows of the list in a tab of the work desk. */
    private static int rows(Activity desk, int tab, int list) {
        // Item count of the adapter, not of laid-out children, so rows off screen count.
        return ((RecyclerView) desk.findViewById(tab).findViewById(list)).getAdapter().getItemCount();
    }

    /** The record's last step on the server. */
    private static JsonObject last(List<JsonObject> records, int id) {
        // Records keep their steps in an ops array, newest last; e.g. three entries give
        // ops.get(2).
        for (JsonObject r : records) {
            if (r.get("id").getAsInt() == id) {
                com.google.gson.JsonArray ops = r.getAsJsonArray("ops");
                return ops.get(ops.size() - 1).getAsJsonObject();
            }
        }
        throw new AssertionError("no record " + id);
    }

    /** The position of the record with the id in a list of records, or -1. */
    private static int position(RecyclerView list, long id) {
        // Compares ModelMaintainRecord ids in the adapter's data; -1 when none matches.
        List<?> rows = ((com.chad.library.adapter.base.BaseQuickAdapter<?, ?>) list.getAdapter()).getData();
        for (int i = 0; i < rows.size(); i++) {
            if (((ModelMaintainRecord) rows.get(i)).getId() == id) {
                return i;
            }
        }
        return -1;
    }

    /** The received record's detail, from its row on the work desk. */
    private static Activity openRecord(Activity desk, int id) throws Exception {
        return fromRecordRow(desk, id, R.id.ll_root);
    }

    /** The received record's log, from its row on the work desk. */
    private static Activity openRecordLog(Activity desk, int id) throws Exception {
        return fromRecordRow(desk, id, R.id.ll_btn_root_continue_task);
    }

    /**
     * Shared by openRecord and openRecordLog: the row is scrolled to and laid out so
     * findViewByPosition returns a view, then the given control is tapped and the started activity
     * followed and settled. The id must be in the list, since position gives -1 otherwise.
     */
    private static Activity fromRecordRow(Activity desk, int id, int control) throws Exception {
        RecyclerView list = layout(desk.findViewById(R.id.z_fragment_work_record).findViewById(R.id.recyclerview));
        int i = position(list, id);
        list.scrollToPosition(i);
        layout(list);
        HomeDriver.tap(list.getLayoutManager().findViewByPosition(i).findViewById(control));
        Activity next = AppDriver.follow(desk, 2000);
        HomeDriver.settle();
        return next;
    }

    /** The task's last step on the server. */
    private static JsonObject step(List<JsonObject> tasks, int id) {
        // The same lookup as last, over tasks.
        for (JsonObject t : tasks) {
            if (t.get("id").getAsInt() == id) {
                com.google.gson.JsonArray ops = t.getAsJsonArray("ops");
                return ops.get(ops.size() - 1).getAsJsonObject();
            }
        }
        throw new AssertionError("no task " + id);
    }

    /** 工作台, opened from the map tab of the 日常养护 tile. */
    private Activity workDesk() throws Exception {
        // Logs TestBackend.PHONE in and opens 日常养护 from home.
        return desk(HomeDriver.openModule(app, TestBackend.PHONE, "日常养护"));
    }

    /** 工作台 of the logged-in phone's unit at the index, chosen (选择归属地) on the map tab opened again. */
    private Activity workDeskAs(int unit) throws Exception {
        // Opening MaintainMainActivity again shows a unit picker in a popup window; its wheel is
        // set to the index and confirmed before the desk is opened.
        Activity module = AppDriver.open(new android.content.Intent(app, MaintainMainActivity.class));
        HomeDriver.settle();
        View picker = org.robolectric.Shadows.shadowOf(app).getLatestPopupWindow().getContentView();
        ((com.garbelix.wheelview.view.WheelView) picker.findViewById(R.id.select_single_wheelView)).setCurrentItem(unit);
        HomeDriver.tap(picker.findViewById(R.id.select_single_sureTextView));
        return desk(module);
    }

    private static Activity desk(Activity module) throws Exception {
        // The module is given the location 23.163, 108.278 before main_work is tapped; follow then
        // waits up to 2000 for the desk.
        AppDriver.locate(module, 23.163, 108.278);
        HomeDriver.tap(module.findViewById(R.id.main_work));
        Activity desk = AppDriver.follow(module, 2000);
        HomeDriver.settle();
        return desk;
    }

    /** The row of the task list that shows the task. */
    private static View taskRow(Activity desk, int id) {
        // Scrolls the matching task into view and lays the list out so its row exists; an absent
        // id fails the test.
        RecyclerView list = layout(desk.findViewById(R.id.z_fragment_work_task).findViewById(R.id.recyclerview));
        List<?> tasks = ((com.chad.library.adapter.base.BaseQuickAdapter<?, ?>) list.getAdapter()).getData();
        for (int i = 0; i < tasks.size(); i++) {
            if (((ModelMaintainTask) tasks.get(i)).getId() == id) {
                list.scrollToPosition(i);
                layout(list);
                return list.getLayoutManager().findViewByPosition(i);
            }
        }
        throw new AssertionError("no task " + id);
    }

    /** The task's detail, from its row in the task list. */
    private static Activity openTask(Activity desk, int id) throws Exception {
        // ll_task_query_edit opens the detail; openLog taps ll_task_query_handle on the same row
        // instead.
        HomeDriver.tap(taskRow(desk, id).findViewById(R.id.ll_task_query_edit));
        Activity task = AppDriver.follow(desk, 2000);
        HomeDriver.settle();
        return task;
    }

    /** The task's log, from its row in the task list. */
    private static Activity openLog(Activity desk, int id) throws Exception {
        HomeDriver.tap(taskRow(desk, id).findViewById(R.id.ll_task_query_handle));
        Activity log = AppDriver.follow(desk, 2000);
        HomeDriver.settle();
        return log;
    }

    /** The action named on each row of a task's log. */
    private static List<String> actions(RecyclerView steps) {
        // texts collects tv_mainwork_task_log_useaction from each row in order.
        return texts(steps, R.id.tv_mainwork_task_log_useaction);
    }

    /** The camera, from the photo choice a form's add-photo control opens, takes a picture for the form's photo grid. */
    private static void photo(Activity activity, View add, RecyclerView grid) throws Exception {
        // The count before is kept so the wait can tell a new photo from the items already there;
        // the camera choice is in the latest dialog after tapping add.
        int before = grid.getAdapter().getItemCount();
        HomeDriver.tap(add);
        HomeDriver.tap(ShadowDialog.getLatestDialog().findViewById(R.id.camera));
        AppDriver.takePicture(activity);
        assertTrue(AppDriver.waitFor(() -> grid.getAdapter().getItemCount() > before, 5000));
    }
}
