/*
 * Robolectric tests of the 路长制 module shell and its work desk, run as one road-chief user. Each
 * test opens the module through HomeDriver, reaches a screen with openWorkDesk, openTask or
 * openRecord, acts on it, and then reads the TestBackend tables road_long_tasks,
 * road_long_records, road_long_notices and login_log. task and record fetch single rows by id; one
 * test edits such a row in place before opening the desk, so the app loads the changed state.
 * Loads and uploads finish asynchronously, which is why many checks poll with AppDriver.waitFor
 * before asserting.
 */
package onemap.peldavio.com.gjonemap;

import android.Manifest;
import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.os.Environment;
import android.support.v4.app.DialogFragment;
import android.support.v4.app.FragmentActivity;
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
import org.robolectric.util.ReflectionHelpers;

import com.google.gson.JsonObject;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import onemap.guojiao.com.gjonemap.road_long.ui.RoadLongDynamicDetailActivity;
import onemap.guojiao.com.gjonemap.road_long.ui.RoadLongMainActivity;
import onemap.guojiao.com.gjonemap.road_long.ui.RoadLongMainWorkActivity;
import onemap.guojiao.com.gjonemap.road_long.ui.RoadLongWorkRecordAssignedActivity;
import onemap.guojiao.com.gjonemap.road_long.ui.RoadLongWorkRecordDetailActivity;
import onemap.guojiao.com.gjonemap.road_long.ui.RoadLongWorkRizhiDetailActivity;
import onemap.guojiao.com.gjonemap.road_long.ui.RoadLongWorkTaskAssignedActivity;
import onemap.guojiao.com.gjonemap.road_long.ui.RoadLongWorkTaskDetailActivity;
import onemap.guojiao.com.gjonemap.road_long.ui.RoadLongWorkTaskFeedbackActivity;
import tools.guojiao.com.gjui.view.dialog.DatePickerDialog2;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;
import static onemap.peldavio.com.gjonemap.HomeDriver.latestDialog;
import static onemap.peldavio.com.gjonemap.HomeDriver.pick;
import static onemap.peldavio.com.gjonemap.HomeDriver.layout;
import static onemap.peldavio.com.gjonemap.HomeDriver.list;

/** 路长制 work desk (工作): tasks, received problem records, work logs and notices of the road-chief unit. */
@RunWith(RobolectricTestRunner.class)
public class RoadLongTest {
    /**
     * The Robolectric application, used for permission grants and external file paths.
     */
    private Application app;
    /**
     * The module activity that each test starts from; the work desk and tabs are reached by
     * tapping its views.
     */
    private Activity module;

    @Before
    public void setUp() throws Exception {
        // resetBackend runs before the module opens, so the module's first loads see none of
        // another test's uploads.
        resetBackend();
        app = RuntimeEnvironment.getApplication();
        // logged in as the road chief of 武鸣区路长办, who taps the 路长制 tile
        module = HomeDriver.openModule(app, "13800000001", "路长制");
    }

    // ---- the 路长制 tile opens the module: map tab first, then 通讯录, 我的 and 动态

    @Test
    public void theTileOpensTheModuleWithItsMapMailAndMeTabs() throws Exception {
        // The module opens on the map tab, titled 路长制.
        assertTrue(module instanceof RoadLongMainActivity);
        assertEquals(View.VISIBLE, module.findViewById(R.id.z_fragment_main).getVisibility());
        assertEquals("路长制", ((TextView) module.findViewById(R.id.tv_title)).getText().toString());
        HomeDriver.tap(module.findViewById(R.id.z_tab_mail));
        assertEquals(View.VISIBLE, module.findViewById(R.id.z_fragment_mail).getVisibility());
        // Switching tabs shows the chosen fragment and hides the map fragment.
        assertEquals(View.GONE, module.findViewById(R.id.z_fragment_main).getVisibility());
        List<String> mail = HomeDriver.texts(module.findViewById(R.id.z_fragment_mail));
        // The address book lists the user's own unit.
        assertTrue(mail.toString(), mail.contains("武鸣区路长办"));
        HomeDriver.tap(module.findViewById(R.id.z_tab_me));
        assertEquals(View.VISIBLE, module.findViewById(R.id.z_fragment_me).getVisibility());
        HomeDriver.tap(module.findViewById(R.id.z_tab_dynamic));
        assertEquals(View.VISIBLE, module.findViewById(R.id.z_fragment_dynamic).getVisibility());
        // z_tab_work brings the map fragment back.
        HomeDriver.tap(module.findViewById(R.id.z_tab_work));
        assertEquals(View.VISIBLE, module.findViewById(R.id.z_fragment_main).getVisibility());
    }

    // ---- entering the module and leaving it are logged on the server for the user

    @Test
    public void enteringAndLeavingTheModuleAreLogged() throws Exception {
        // The returned list is the backend's own list: its size grows as requests arrive, so the
        // checks below see new entries without fetching it again.
        List<JsonObject> log = TestBackend.table("login_log");
        // Entries are read as "user_id kind", as kinds builds them; the login is logged
        // asynchronously after the module opens.
        AppDriver.waitFor(() -> kinds(log).contains("1001 login"), 5000);
        assertTrue(kinds(log).toString(), kinds(log).contains("1001 login"));
        // login_log is not reset, so the logout is checked against the size taken here.
        int before = log.size();
        HomeDriver.tap(module.findViewById(R.id.rl_back)); // 返回 on the map tab leaves the module
        assertTrue(module.isFinishing());
        ReflectionHelpers.callInstanceMethod(Activity.class, module, "performDestroy"); // as the system does with a finished activity
        AppDriver.waitFor(() -> log.size() > before, 5000);
        // The newest entry must be the logout of the same user.
        assertEquals("1001 logout", kinds(log).get(log.size() - 1));
    }

    /**
     * Reads the live log while holding the monitor of TestBackend.start().state(), so the
     * iteration is synchronized with any code that locks the same object.
     */
    private static List<String> kinds(List<JsonObject> log) {
        List<String> out = new ArrayList<>();
        synchronized (TestBackend.start().state()) {
            for (JsonObject entry : log) {
                out.add(entry.get("user_id").getAsString() + " " + entry.get("kind").getAsString());
            }
        }
        return out;
    }

    // ---- the 动态 tab lists the road chiefs' dynamics, newest first, and a row opens its detail

    @Test
    public void theDynamicTabListsTheDynamicsAndOpensOne() throws Exception {
        HomeDriver.tap(module.findViewById(R.id.z_tab_dynamic));
        // The dynamic tab shows two dynamics, the newest first.
        RecyclerView dynamics = list(module.findViewById(R.id.z_fragment_dynamic));
        layout(dynamics);
        assertEquals(2, dynamics.getAdapter().getItemCount());
        List<String> first = HomeDriver.texts(dynamics.getChildAt(0));
        assertTrue(first.toString(), first.contains("东风村道路肩清扫完毕") && first.contains("东风村"));
        // The second, older row's 查看详情 opens its detail screen with that dynamic's text and author
        // line.
        HomeDriver.tap(dynamics.getChildAt(1).findViewById(R.id.id_tv_look_detail));
        Activity detail = AppDriver.follow(module, 2000);
        HomeDriver.settle();
        assertTrue(detail instanceof RoadLongDynamicDetailActivity);
        assertEquals("巡查城厢至太平公路，路面情况良好", ((TextView) detail.findViewById(R.id.tv_content)).getText().toString());
        assertEquals("武鸣区-张建国-13800000001", ((TextView) detail.findViewById(R.id.tv_user_name)).getText().toString());
    }

    // ---- a task handed to the road chief's unit is accepted (接办) and fed back (完工反馈) with a description and a
    // photo on its screen; the server keeps each state and the log lists every step

    @Test
    public void aReceivedTaskIsAcceptedAndFedBackWithAPhoto() throws Exception {
        AppDriver.locate(module, 23.163, 108.278); // the photo is stamped with the position
        Activity work = openWorkDesk();
        // openTask finds the task by its problem text and opens its detail screen.
        Activity detail = openTask(work, "护栏缺损三处");
        HomeDriver.tap(detail.findViewById(R.id.z_work_task_detail_accept));
        // 接办 updates the task at once, so status 3 is read without waiting.
        assertEquals("3", task("6002").get("status").getAsString());
        // Once accepted, the screen shows the done/failed actions.
        assertEquals(View.VISIBLE, detail.findViewById(R.id.z_work_task_detail_done_failed).getVisibility());

        HomeDriver.tap(detail.findViewById(R.id.z_work_task_detail_cd_done));
        Activity feedback = AppDriver.follow(detail, 2000);
        HomeDriver.settle();
        assertTrue(feedback instanceof RoadLongWorkTaskFeedbackActivity);
        ((EditText) feedback.findViewById(R.id.id_7f090187)).setText("护栏已修复");
        RecyclerView photos = feedback.findViewById(R.id.recyclerview_img_edit);
        layout(photos);
        // The camera permission is granted before the photo cell is tapped, so 拍照 can open the
        // camera.
        shadowOf(app).grantPermissions(Manifest.permission.CAMERA);
        // The photo list starts with the single cell tapped here; one picture taken makes the
        // count 2.
        HomeDriver.tap(photos.getChildAt(0).findViewById(R.id.id_iv));
        HomeDriver.tap(HomeDriver.withText(latestDialog(), "拍照"));
        AppDriver.takePicture(feedback);
        AppDriver.waitFor(() -> photos.getAdapter().getItemCount() == 2, 5000);
        assertEquals(2, photos.getAdapter().getItemCount());
        // The submit view, found by that id, uploads the description and photo asynchronously, so
        // status 5 is polled for up to 10 s.
        HomeDriver.tap(feedback.findViewById(R.id.id_7f09066e));
        AppDriver.waitFor(() -> "5".equals(task("6002").get("status").getAsString()), 10000);
        assertEquals("护栏已修复", task("6002").get("done_content").getAsString());
        // done_imgs must hold the uploaded photo's URL.
        assertTrue(task("6002").get("done_imgs").getAsString().contains("http"));
        assertTrue(feedback.isFinishing());

        RecyclerView tasks = list(work.findViewById(R.id.z_fragment_work_task));
        layout(tasks);
        // Each task row's ll_del_edit opens the task's log of steps.
        HomeDriver.tap(HomeDriver.item(tasks, "护栏缺损三处").findViewById(R.id.ll_del_edit));
        Activity log = AppDriver.follow(work, 2000);
        HomeDriver.settle();
        RecyclerView steps = list(log.getWindow().getDecorView());
        layout(steps);
        List<String> shown = HomeDriver.texts(steps);
        // The log is listed newest first: 完工, then 接办, then the original 交办.
        assertTrue(shown.toString(), shown.indexOf("完工") < shown.indexOf("接办") && shown.indexOf("接办") < shown.indexOf("交办"));
    }

    // ---- the unit's task that 城厢镇 finished passes the audit (审核通过) and goes to the history

    @Test
    public void aFinishedTaskPassesTheAuditAndGoesToTheHistory() throws Exception {
        Activity work = openWorkDesk();
        Activity detail = openTask(work, "路肩杂草丛生，遮挡视线");
        // This task was already finished by the town, so its detail shows the done panel with the
        // town's report.
        assertEquals(View.VISIBLE, detail.findViewById(R.id.z_work_task_detail_done).getVisibility());
        assertEquals("路肩杂草已清理", ((TextView) detail.findViewById(R.id.tv_done_content)).getText().toString());
        // Approving the audit sets status 6, and the task then appears in the history list.
        HomeDriver.tap(detail.findViewById(R.id.z_work_task_detail_done_success));
        assertEquals("6", task("6001").get("status").getAsString());

        HomeDriver.tap(work.findViewById(R.id.z_fragment_work_task).findViewById(R.id.tv_history));
        Activity history = AppDriver.follow(work, 2000);
        HomeDriver.settle();
        RecyclerView finished = list(history.getWindow().getDecorView());
        layout(finished);
        assertTrue(HomeDriver.texts(finished).toString(), HomeDriver.texts(finished).contains("路肩杂草丛生，遮挡视线"));
    }

    // ---- 交办 hands the received task on to 城厢镇路长办 and its road chief on the re-assignment screen

    @Test
    public void aReceivedTaskIsHandedOnToTheTownUnit() throws Exception {
        Activity work = openWorkDesk();
        Activity detail = openTask(work, "护栏缺损三处");
        // z_work_task_detail_new_accept opens the re-assignment screen instead of accepting the
        // task.
        HomeDriver.tap(detail.findViewById(R.id.z_work_task_detail_new_accept));
        Activity assign = AppDriver.follow(detail, 2000);
        HomeDriver.settle();
        assertTrue(assign instanceof RoadLongWorkTaskAssignedActivity);
        HomeDriver.tap(assign.findViewById(R.id.tv_jbdw_name));
        // Picking the unit fills its member field with that unit's road chief.
        pick((FragmentActivity) assign, "城厢镇路长办");
        assertEquals("陈志强", ((TextView) assign.findViewById(R.id.tv_jbdw_member)).getText().toString());
        HomeDriver.tap(assign.findViewById(R.id.tv_submit));
        JsonObject sent = task("6002");
        // After submit, the receiving unit and user are 202 and 1004, jiaobdw_id holds 201, and
        // the status is 7.
        assertEquals("202", sent.get("jbdw_id").getAsString());
        assertEquals("1004", sent.get("jbdw_user_id").getAsString());
        assertEquals("201", sent.get("jiaobdw_id").getAsString());
        assertEquals("7", sent.get("status").getAsString());
        assertTrue(assign.isFinishing());
    }

    /** The work desk's task (交办单) whose problem shows the text, opened from its row. */
    private static Activity openTask(Activity work, String problem) throws Exception {
        RecyclerView tasks = list(work.findViewById(R.id.z_fragment_work_task));
        // Each poll lays the list out again, because the rows arrive after an asynchronous load
        // and item finds nothing until they are bound.
        AppDriver.waitFor(() -> {
            layout(tasks);
            return HomeDriver.item(tasks, problem) != null;
        }, 5000);
        // ll_locate on a task row opens its detail screen.
        HomeDriver.tap(HomeDriver.item(tasks, problem).findViewById(R.id.ll_locate));
        Activity detail = AppDriver.follow(work, 2000);
        HomeDriver.settle();
        assertTrue(detail instanceof RoadLongWorkTaskDetailActivity);
        return detail;
    }

    /** The task as the stand-in backend keeps it. */
    private static JsonObject task(String id) {
        // Looks the row up by its id column; the returned object is the one the backend holds.
        return TestBackend.row("road_long_tasks", "id", id);
    }

    // ---- received problem records of the unit (open ones only)

    @Test
    public void receivedRecordsListTheOpenProblem() throws Exception {
        Activity work = openWorkDesk();
        // z_work_tab_2 switches the desk to received problem records.
        HomeDriver.tap(work.findViewById(R.id.z_work_tab_2));
        assertEquals(View.VISIBLE, work.findViewById(R.id.z_fragment_work_record).getVisibility());
        RecyclerView records = list(work.findViewById(R.id.z_fragment_work_record));
        // The list fills after a server load, so the test waits for its first child.
        AppDriver.waitFor(() -> records.getChildCount() > 0, 5000);
        String shown = HomeDriver.texts(records).toString();
        assertTrue(shown, shown.contains("路肩杂草丛生，遮挡视线"));
        // The record with 边沟堵塞 exists but is not open, so the open list leaves it out.
        assertTrue(shown, !shown.contains("边沟堵塞"));
    }

    // ---- a received problem is closed (结办) with a reason and a photo; it leaves the open list for the history

    @Test
    public void aReceivedProblemIsClosedWithAReasonAndPhoto() throws Exception {
        AppDriver.locate(module, 23.163, 108.278); // the photo is stamped with the position
        shadowOf(app).grantPermissions(Manifest.permission.CAMERA);
        Activity work = openWorkDesk();
        Activity detail = openRecord(work, "路肩杂草丛生，遮挡视线");
        // 结办 opens a dialog form; latestDialog returns its view, where the reason and photo are
        // entered.
        HomeDriver.tap(detail.findViewById(R.id.z_work_record_detail_jieban));
        View form = latestDialog();
        ((EditText) form.findViewById(R.id.et_reason)).setText("杂草已清除");
        HomeDriver.tap(form.findViewById(R.id.z_add_photo));
        HomeDriver.tap(HomeDriver.withText(latestDialog(), "拍照"));
        // The picture is taken on the detail activity, which owns the dialog and receives the
        // camera result.
        AppDriver.takePicture(detail);
        RecyclerView photos = form.findViewById(R.id.recyclerview);
        // The form's photo list goes from its add cell to 2 items once the picture arrives.
        AppDriver.waitFor(() -> photos.getAdapter().getItemCount() == 2, 5000);
        HomeDriver.tap(form.findViewById(R.id.tv_jieban_submit));
        // The detail screen finishes after the upload, so finishing is the signal that the record
        // is stored.
        AppDriver.waitFor(detail::isFinishing, 10000);
        JsonObject closed = record("5001");
        // Closing sets status 10 and stores the reason and the photo URLs.
        assertEquals("10", closed.get("status").getAsString());
        assertEquals("杂草已清除", closed.get("over_reason").getAsString());
        assertTrue(closed.get("over_imgs").getAsString().contains("http"));

        // The closed record now appears in the record history list.
        HomeDriver.tap(work.findViewById(R.id.z_fragment_work_record).findViewById(R.id.tv_history));
        Activity history = AppDriver.follow(work, 2000);
        HomeDriver.settle();
        RecyclerView finished = list(history.getWindow().getDecorView());
        layout(finished);
        assertTrue(HomeDriver.texts(finished).toString(), HomeDriver.texts(finished).contains("路肩杂草丛生，遮挡视线"));
    }

    // ---- a closed problem opened from the history shows its 结办 photo; a tap opens that photo

    @Test
    public void aClosedProblemOpensItsClosingPhoto() throws Exception {
        // The record row is edited in place before the desk opens, so the app loads 5001 as
        // already closed with one photo.
        JsonObject closed = record("5001");
        closed.addProperty("status", "10");
        closed.addProperty("over_reason", "杂草已清除");
        closed.addProperty("over_imgs", "[{\"img_name\":\"over.jpg\",\"img_path\":\"http://127.0.0.1/files/over.jpg\"}]");
        Activity work = openWorkDesk();
        // The history button belongs to the record tab, so that tab is opened first.
        HomeDriver.tap(work.findViewById(R.id.z_work_tab_2));
        HomeDriver.tap(work.findViewById(R.id.z_fragment_work_record).findViewById(R.id.tv_history));
        Activity history = AppDriver.follow(work, 2000);
        HomeDriver.settle();
        RecyclerView finished = list(history.getWindow().getDecorView());
        layout(finished);
        HomeDriver.tap(HomeDriver.item(finished, "路肩杂草丛生，遮挡视线").findViewById(R.id.ll_locate));
        Activity detail = AppDriver.follow(history, 2000);
        HomeDriver.settle();
        RecyclerView photos = detail.findViewById(R.id.recyclerview_jieban_img);
        layout(photos);
        HomeDriver.tap(photos.getChildAt(0).findViewById(R.id.id_iv));
        Intent viewer = shadowOf(detail).getNextStartedActivity();
        // The viewer intent carries its list of image URLs in the picture_config extra. It is read
        // by reflection and must hold just the closing photo's path.
        Object shown = ReflectionHelpers.getField(viewer.getSerializableExtra("picture_config"), "listData");
        assertEquals(Arrays.asList("http://127.0.0.1/files/over.jpg"), shown);
    }

    // ---- 派发 hands a received problem to 城厢镇路长办 and its road chief: a task for them, and the record's trail says so

    @Test
    public void aReceivedProblemIsHandedToTheTownUnit() throws Exception {
        Activity work = openWorkDesk();
        Activity detail = openRecord(work, "路肩杂草丛生，遮挡视线");
        HomeDriver.tap(detail.findViewById(R.id.z_work_record_detail_assigned));
        // 派发 opens a dialog form; its unit field opens a picker hosted by the detail activity.
        View form = latestDialog();
        HomeDriver.tap(form.findViewById(R.id.z_assign_company));
        pick((FragmentActivity) detail, "城厢镇路长办");
        // Picking the unit fills in its road chief's name.
        assertEquals("陈志强", ((TextView) form.findViewById(R.id.tv_assign_member_name)).getText().toString());
        HomeDriver.tap(form.findViewById(R.id.tv_submit));
        // The status is read without waiting right after submit.
        assertEquals("7", record("5001").get("status").getAsString());
        // The loop keeps the last task that matches record 5001, unit 202 and status 7; the assert
        // then requires that one was found.
        JsonObject handed = null;
        for (JsonObject t : TestBackend.table("road_long_tasks")) {
            handed = "5001".equals(t.get("wt_id").getAsString()) && "202".equals(t.get("jbdw_id").getAsString()) && "7".equals(t.get("status").getAsString()) ? t : handed;
        }
        assertNotNull(handed);
        assertEquals("1004", handed.get("jbdw_user_id").getAsString());

        RecyclerView records = list(work.findViewById(R.id.z_fragment_work_record));
        // settle lets the record list refresh after the hand-off before its rows are laid out.
        HomeDriver.settle();
        layout(records);
        HomeDriver.tap(HomeDriver.item(records, "路肩杂草丛生，遮挡视线").findViewById(R.id.ll_del_edit));
        Activity trail = AppDriver.follow(work, 2000);
        HomeDriver.settle();
        RecyclerView steps = list(trail.getWindow().getDecorView());
        layout(steps);
        // The record's trail now includes a 交办 step.
        assertTrue(HomeDriver.texts(steps).toString(), HomeDriver.texts(steps).contains("交办"));
    }

    // ---- the older 任务交办 screen (started by intent) hands a problem to 城厢镇路长办 with the task level picked there

    @Test
    public void theOlderAssignScreenSendsThePickedLevel() throws Exception {
        // The screen is opened by an intent carrying only the record id 5003.
        Intent intent = new Intent(module, RoadLongWorkRecordAssignedActivity.class).putExtra("id", "5003");
        FragmentActivity assign = (FragmentActivity) AppDriver.open(intent);
        HomeDriver.settle();
        HomeDriver.tap(assign.findViewById(R.id.tv_level_type));
        // The level picked here must reach the record as its level_type.
        pick(assign, "高");
        HomeDriver.tap(assign.findViewById(R.id.tv_jbdw_name));
        pick(assign, "城厢镇路长办");
        HomeDriver.tap(assign.findViewById(R.id.z_submit));
        // The screen finishes after the upload succeeds, so the test waits for it before reading
        // the row.
        AppDriver.waitFor(assign::isFinishing, 5000);
        assertEquals("7", record("5003").get("status").getAsString());
        assertEquals("高", record("5003").get("level_type").getAsString());
    }

    /** The work desk's received problem record showing the text, opened from its row. */
    private static Activity openRecord(Activity work, String problem) throws Exception {
        // The records tab is selected first, because the desk opens on its tasks tab.
        HomeDriver.tap(work.findViewById(R.id.z_work_tab_2));
        RecyclerView records = list(work.findViewById(R.id.z_fragment_work_record));
        AppDriver.waitFor(() -> {
            layout(records);
            return HomeDriver.item(records, problem) != null;
        }, 5000);
        HomeDriver.tap(HomeDriver.item(records, problem).findViewById(R.id.ll_locate));
        Activity detail = AppDriver.follow(work, 2000);
        HomeDriver.settle();
        // ll_locate on a record row opens its detail screen.
        assertTrue(detail instanceof RoadLongWorkRecordDetailActivity);
        return detail;
    }

    /** The problem record as the stand-in backend keeps it. */
    private static JsonObject record(String id) {
        // Looks the record up by id; the returned object is the backend's own, so edits to it
        // change what the app loads.
        return TestBackend.row("road_long_records", "id", id);
    }

    // ---- the road chief writes a work log (date, text); the log list shows it beside the earlier one and opens it

    @Test
    public void aWrittenWorkLogIsListed() throws Exception {
        Activity work = openWorkDesk();
        // z_work_tab_3 shows the work-log fragment, whose add form and list share one view.
        HomeDriver.tap(work.findViewById(R.id.z_work_tab_3));
        View rizhi = work.findViewById(R.id.z_fragment_work_rizhi);
        HomeDriver.tap(rizhi.findViewById(R.id.tv_work_rizhi_add_create_time));
        // Tapping the date field opens a DatePickerDialog2, and its confirm keeps the date it
        // opens with.
        DatePickerDialog2 date = (DatePickerDialog2) ShadowDialog.getLatestDialog();
        date.getSureButton().performClick();
        ((EditText) rizhi.findViewById(R.id.et_work_rizhi_add_content)).setText("清理城东线路肩杂草");
        HomeDriver.tap(rizhi.findViewById(R.id.tv_work_rizhi_add_submit));
        // A successful submit clears the content field.
        assertEquals("", ((EditText) rizhi.findViewById(R.id.et_work_rizhi_add_content)).getText().toString());

        // The list tab loads asynchronously; more than one row means the new log sits beside the
        // earlier one.
        HomeDriver.tap(rizhi.findViewById(R.id.z_work_rizhi_tab_2));
        RecyclerView logs = rizhi.findViewById(R.id.recyclerview_list);
        AppDriver.waitFor(() -> logs.getChildCount() > 1, 5000);
        List<String> shown = HomeDriver.texts(logs);
        assertTrue(shown.toString(), shown.contains("清理城东线路肩杂草"));
        assertTrue(shown.toString(), shown.contains("巡查城厢至太平公路，路面情况良好"));

        // the new log opens its detail
        HomeDriver.tap(HomeDriver.item(logs, "清理城东线路肩杂草").findViewById(R.id.txt_add));
        Activity detail = AppDriver.follow(work, 2000);
        HomeDriver.settle();
        assertTrue(detail instanceof RoadLongWorkRizhiDetailActivity);
        assertEquals("清理城东线路肩杂草", ((TextView) detail.findViewById(R.id.tv_content)).getText().toString());
    }

    // ---- a notice is published to 城厢镇路长办 with its text and a PDF file; opened from the list, the file
    // downloads and opens through the app's FileProvider

    @Test
    public void aNoticeWithItsFileIsPublishedAndTheFileOpens() throws Exception {
        Activity work = openWorkDesk();
        HomeDriver.tap(work.findViewById(R.id.z_work_tab_4));
        View notice = work.findViewById(R.id.z_fragment_work_notice);
        // z_jbdw_type_2 selects the kind of recipient before the unit list is opened.
        HomeDriver.tap(notice.findViewById(R.id.z_jbdw_type_2));
        HomeDriver.tap(notice.findViewById(R.id.tv_work_notice_add_company));
        // The unit picker is a DialogFragment added by tag, and the test polls until the fragment
        // manager has it.
        AppDriver.waitFor(() -> ((FragmentActivity) work).getSupportFragmentManager().findFragmentByTag("BaseMultipleSelectDialog") != null, 5000);
        View units = ((DialogFragment) ((FragmentActivity) work).getSupportFragmentManager().findFragmentByTag("BaseMultipleSelectDialog")).getDialog().getWindow().getDecorView();
        RecyclerView rows = list(units);
        layout(rows);
        HomeDriver.tap(HomeDriver.item(rows, "城厢镇路长办"));
        // Units are ticked in the dialog's list and confirmed with tv_multiple_confirm.
        HomeDriver.tap(units.findViewById(R.id.tv_multiple_confirm));
        HomeDriver.tap(notice.findViewById(R.id.z_jbdw_cun_type_1));
        ((EditText) notice.findViewById(R.id.et_work_notice_add_content)).setText("请于月底前完成路域整治");
        HomeDriver.tap(notice.findViewById(R.id.tv_annex));
        // tv_annex starts a file picker for a result; that result is built by hand below.
        Intent picking = shadowOf(work).getNextStartedActivityForResult().intent;
        // A small PDF is written to the app's external files directory, and its path is returned
        // in the "paths" list with RESULT_OK.
        File pdf = new File(app.getExternalFilesDir(null), "整治方案.pdf");
        Files.write(pdf.toPath(), "%PDF-1.4 整治方案".getBytes(StandardCharsets.UTF_8));
        Intent picked = new Intent();
        picked.putStringArrayListExtra("paths", new ArrayList<>(Arrays.asList(pdf.getAbsolutePath())));
        shadowOf(work).receiveResult(picking, Activity.RESULT_OK, picked);
        // The submit uploads the file and the notice.
        HomeDriver.tap(notice.findViewById(R.id.tv_work_notice_submit));
        // The loop keeps the last notice whose content matches.
        JsonObject sent = null;
        for (JsonObject n : TestBackend.table("road_long_notices")) {
            sent = "请于月底前完成路域整治".equals(n.get("content").getAsString()) ? n : sent;
        }
        // rec_user_ids carries 202, the unit picked above, and file_path the uploaded file's URL.
        assertEquals("202", sent.get("rec_user_ids").getAsString());
        assertTrue(sent.get("file_path").getAsString().startsWith("http"));

        HomeDriver.tap(notice.findViewById(R.id.z_work_notice_tab_2));
        RecyclerView notices = notice.findViewById(R.id.recyclerview_list);
        // Each poll lays the notice list out again until the new notice's row is bound.
        AppDriver.waitFor(() -> {
            layout(notices);
            return HomeDriver.item(notices, "请于月底前完成路域整治") != null;
        }, 5000);
        HomeDriver.tap(HomeDriver.item(notices, "请于月底前完成路域整治").findViewById(R.id.id_tv_look_detail));
        Activity detail = AppDriver.follow(work, 2000);
        HomeDriver.settle();
        assertEquals("整治方案.pdf", ((TextView) detail.findViewById(R.id.tv_annex_name)).getText().toString());
        // One recipient unit has not read the notice yet, so the detail shows 1人未读.
        assertEquals("1人未读", ((TextView) detail.findViewById(R.id.tv_unread_num)).getText().toString());
        HomeDriver.tap(detail.findViewById(R.id.tv_annex_view));
        // The file is downloaded before the viewer starts, so the test waits for the started
        // intent.
        AppDriver.waitFor(() -> shadowOf(detail).peekNextStartedActivity() != null, 5000);
        Intent chooser = shadowOf(detail).getNextStartedActivity();
        // The started intent is a chooser, and the view intent is carried inside it as
        // EXTRA_INTENT.
        Intent view = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals("onemap.peldavio.com.gjonemap.fileprovider", view.getData().getAuthority());
        // the FileProvider root "external" is the external storage, where the download went
        File opened = new File(Environment.getExternalStorageDirectory(), view.getData().getPath().substring("/external/".length()));
        // The file the content URI points to holds exactly the bytes that were uploaded.
        assertEquals("%PDF-1.4 整治方案", new String(Files.readAllBytes(opened.toPath()), StandardCharsets.UTF_8));
    }

    // ---- a notice read for the first time is confirmed on the server

    @Test
    public void aNoticeReadIsConfirmed() throws Exception {
        Activity work = openWorkDesk();
        HomeDriver.tap(work.findViewById(R.id.z_work_tab_4));
        View notice = work.findViewById(R.id.z_fragment_work_notice);
        // The seeded notice is opened from the list tab; opening its detail is what confirms the
        // read.
        HomeDriver.tap(notice.findViewById(R.id.z_work_notice_tab_2));
        RecyclerView notices = notice.findViewById(R.id.recyclerview_list);
        AppDriver.waitFor(() -> {
            layout(notices);
            return HomeDriver.item(notices, "关于开展农村公路路域环境整治的通知") != null;
        }, 5000);
        HomeDriver.tap(HomeDriver.item(notices, "关于开展农村公路路域环境整治的通知").findViewById(R.id.id_tv_look_detail));
        AppDriver.follow(work, 2000);
        HomeDriver.settle();
        // The first notice's read_by becomes a JSON array holding the reading user's id.
        assertEquals("[\"1001\"]", TestBackend.table("road_long_notices").get(0).get("read_by").toString());
    }

    // ---- 我的: the uploaded count is the server's problem records (1) and patrols (2) of this user; nothing waits locally

    @Test
    public void theMeTabCountsTheUsersUploadedRecords() throws Exception {
        HomeDriver.tap(module.findViewById(R.id.z_tab_me));
        TextView uploaded = module.findViewById(R.id.z_fragment_me).findViewById(R.id.upload_count_text);
        // The uploaded count is filled after a server load, so it is polled before the assert.
        AppDriver.waitFor(() -> "3条".equals(uploaded.getText().toString()), 5000);
        assertEquals("3条", uploaded.getText().toString());
        // Nothing is stored on the device, so the un-uploaded count is 0条.
        assertEquals("0条", ((TextView) module.findViewById(R.id.z_fragment_me).findViewById(R.id.un_upload_count_text)).getText().toString());
    }

    /** The road-chief tables of the stand-in backend start again from the seed (tests share one backend). */
    static void resetBackend() {
        // Only these six road_long tables are cleared; login_log is left alone.
        for (String table : new String[]{"records", "patrols", "tasks", "notices", "rizhi", "dynamics"}) {
            TestBackend.table("road_long_" + table).clear();
        }
    }

    /** The work desk as the map tab's 办事 button opens it. */
    private Activity openWorkDesk() throws Exception {
        // ll_work_menu on the map tab opens the work desk, which must be RoadLongMainWorkActivity.
        HomeDriver.tap(module.findViewById(R.id.ll_work_menu));
        Activity work = AppDriver.follow(module, 2000);
        HomeDriver.settle();
        assertTrue(work instanceof RoadLongMainWorkActivity);
        return work;
    }
}
