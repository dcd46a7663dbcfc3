/*
 * Robolectric tests that walk the construction-management screens as a county, town or village
 * account and check what reaches the backend. Each test calls open(), which logs in, starts
 * ConstructMainActivity by an intent and feeds a first location fix. Helpers then drive the UI:
 * reportForm and problemForm fill the problem form, patrolWithAProblem runs a patrol, openTask and
 * openRecord open work-desk screens, and showMeTab switches the 我的 pages. Results are read back
 * through table, task and record, and text() turns every field into a string, so statuses are
 * compared as strings such as "3". Some tests edit backend rows directly, and they put those rows
 * back in a finally block.
 */
package onemap.peldavio.com.gjonemap;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.os.SystemClock;
import android.support.v4.app.DialogFragment;
import android.support.v4.app.FragmentActivity;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;
import tools.guojiao.com.gjui.adapter.FragmentPagerAdapter;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.SeekBar;
import android.widget.TextView;

import com.amap.api.maps.CameraUpdateFactory;
import com.amap.api.maps.MapView;
import com.amap.api.maps.model.CameraPosition;
import com.amap.api.maps.model.Marker;
import com.google.gson.JsonObject;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.util.ReflectionHelpers;

import java.io.File;
import java.io.FileOutputStream;
import java.io.OutputStream;
import java.util.List;

import onemap.peldavio.com.gjonemap.construct.ui.ConstructMainActivity;
import onemap.peldavio.com.gjonemap.construct.ui.ConstructWorkNoticeLzDetailActivity;
import onemap.peldavio.com.gjonemap.main.ui.MainActivity;

import static android.Manifest.permission.ACCESS_COARSE_LOCATION;
import static android.Manifest.permission.ACCESS_FINE_LOCATION;
import static android.Manifest.permission.CAMERA;
import static android.Manifest.permission.READ_EXTERNAL_STORAGE;
import static android.Manifest.permission.RECORD_AUDIO;
import static android.Manifest.permission.WRITE_EXTERNAL_STORAGE;
import static onemap.peldavio.com.gjonemap.HomeDriver.item;
import static onemap.peldavio.com.gjonemap.HomeDriver.settle;
import static onemap.peldavio.com.gjonemap.HomeDriver.tap;
import static onemap.peldavio.com.gjonemap.HomeDriver.withText;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;
import static onemap.peldavio.com.gjonemap.HomeDriver.latestDialog;
import static onemap.peldavio.com.gjonemap.HomeDriver.pick;
import static onemap.peldavio.com.gjonemap.HomeDriver.row;

/**
 * 建设管理, a module of another version: its tile stays empty, so after a normal login the host starts
 * ConstructMainActivity by an intent. Report a problem, the work desk, my records, the address book.
 */
@RunWith(RobolectricTestRunner.class)
public class ConstructTest {
    /** 城厢镇公路养护站's head (a town account, area level 4). */
    private static final String TOWN = "13800000005";
    /**
     * Set in setUp for each test; open() passes it to HomeDriver.logIn.
     */
    private Application app;

    @Before
    public void setUp() {
        // The backend is started before the application is fetched and before any screen runs, so
        // every request made later in the test goes to it.
        TestBackend.start();
        app = RuntimeEnvironment.getApplication();
        // Granting all six permissions on the application's shadow lets location, storage, audio
        // and camera checks pass without a runtime permission prompt that a test would have to
        // answer.
        shadowOf(app).grantPermissions(ACCESS_FINE_LOCATION, ACCESS_COARSE_LOCATION, READ_EXTERNAL_STORAGE,
                WRITE_EXTERNAL_STORAGE, RECORD_AUDIO, CAMERA);
    }

    // ---- report a problem on the main tab

    @Test
    public void aCountyDispatchesAProblemToATownUnitAsATask() throws Exception {
        FragmentActivity construct = open(TestBackend.PHONE);
        View form = reportForm(construct);
        // The control tapped here opens the picker whose "中" choice comes back later as
        // level_type.
        tap(form.findViewById(R.id.id_7f0906d6));
        pick(construct, "中");
        tap(form.findViewById(R.id.tv_ok));
        // Tapping tv_ok opens a confirmation dialog, and its "派发" button sends the record down as
        // a task rather than upward.
        View submit = latestDialog();
        tap(withText(submit, "派发"));
        View upload = latestDialog();
        // waitFor polls the condition for up to 10000 ms and returns false if it never holds; the
        // upload finishes asynchronously.
        assertTrue(AppDriver.waitFor(() -> withText(upload, "上传成功").getVisibility() == View.VISIBLE, 10000));

        // The newest row in records is the one this test created. Status "3" marks a dispatched
        // record, and xz_id, lxbm and ldbm come from the town and route picked in reportForm.
        JsonObject record = last(table("records"));
        assertEquals("3", text(record, "status"));
        assertEquals("450110100", text(record, "xz_id"));
        assertEquals("X101", text(record, "lxbm"));
        assertEquals("X101450110L001", text(record, "ldbm"));
        assertEquals("10101", text(record, "bh_name"));
        assertEquals("路面坑槽，深约10厘米", text(record, "content"));
        assertEquals("中", text(record, "level_type"));
        // imgs is stored as a JSON string, so a substring check shows that the photo was uploaded
        // and its http URL was written into the record.
        assertTrue(text(record, "imgs").contains("\"img_path\":\"http"));
        // The task is linked to the record by wt_id. jbdw_id "311" is the unit picked in
        // reportForm; the same pick in the road-chief and hand-on tests also yields "311".
        JsonObject task = last(table("tasks"));
        assertEquals(text(record, "id"), text(task, "wt_id"));
        assertEquals("311", text(task, "jbdw_id"));
        assertEquals("1", text(task, "status"));
    }

    @Test
    public void aVillagePatrolIsUploadedWithItsTrailAndTheProblemFoundOnIt() throws Exception {
        // The patrol is run under this account, and the user_id asserted below belongs to it.
        FragmentActivity construct = open("13800000004");
        patrolWithAProblem(construct);
        tap(withText(latestDialog(), "上报"));
        View upload = latestDialog();
        assertTrue(AppDriver.waitFor(() -> withText(upload, "上传成功").getVisibility() == View.VISIBLE, 10000));
        JsonObject patrol = last(table("patrols"));
        assertEquals("1004", text(patrol, "user_id"));
        assertEquals("X101450110L001", text(patrol, "ldbm"));
        // patrolWithAProblem feeds fixes at latitude 23.1580 + i × 0.0004 for i = 1..3, which
        // gives 23.1584, 23.1588 and 23.1592 at longitude 108.265. The line stores each fix as
        // "lng lat", separated by commas, in the order the fixes arrived.
        assertEquals("108.265 23.1584,108.265 23.1588,108.265 23.1592", text(patrol, "line"));
        // The problem recorded during the patrol is sent nested in yhwtjl, and xcjl_id ties it
        // back to the patrol's own id.
        JsonObject problem = patrol.getAsJsonArray("yhwtjl").get(0).getAsJsonObject();
        assertEquals("巡查发现坑槽", text(problem, "content"));
        assertEquals("311", text(problem, "jbdw_id"));
        assertEquals(text(patrol, "id"), text(problem, "xcjl_id"));
    }

    @Test
    public void aSecondPatrolBackFromWhereTheFirstEndedKeepsItsFirstFix() throws Exception {
        // The first patrol is kept on the phone instead of uploaded. A second patrol then starts
        // where the first one ended.
        FragmentActivity construct = open("13800000004");
        patrolWithAProblem(construct);
        // "确定" in the next dialog confirms the local save, which returns to the map so that a new
        // patrol can begin.
        tap(withText(latestDialog(), "保存到本地"));
        tap(withText(latestDialog(), "确定"));
        tap(construct.findViewById(R.id.iv_patrol_start));
        RecyclerView near = construct.findViewById(R.id.id_7f090439);
        tap(item(near, "X101450110L001"));
        tap(item(near, "X101450110L001").findViewById(R.id.lin_gu_select));
        tap(construct.findViewById(R.id.z_patrol_start_begin));
        // Counting down, i = 3..1, gives 23.1592, 23.1588 and 23.1584. The first fix of this
        // patrol is therefore the last point of the kept patrol, and the assertion checks that it
        // is still present as the line's first pair.
        for (int i = 3; i >= 1; i--) {
            AppDriver.locate(construct, 23.1580 + i * 0.0004, 108.2650, 5f);
        }
        // This patrol records no problem, so 结束巡查 is tapped straight away and "上报" uploads only
        // the trail.
        tap(construct.findViewById(R.id.z_patrol_jinxing_sbzg));
        tap(withText(latestDialog(), "上报"));
        View upload = latestDialog();
        assertTrue(AppDriver.waitFor(() -> withText(upload, "上传成功").getVisibility() == View.VISIBLE, 10000));
        assertEquals("108.265 23.1592,108.265 23.1588,108.265 23.1584", text(last(table("patrols")), "line"));
    }

    @Test
    public void aTownReportsAProblemUpwardWithItsVoiceOnceTheFormIsComplete() throws Exception {
        FragmentActivity construct = open(TOWN);
        View form = problemForm(construct, "上报", "路面沉陷");
        // For the 上报 action the unit field is labelled 上报单位, the unit the report goes up to.
        assertEquals("上报单位", ((TextView) form.findViewById(R.id.id_7f0906d0)).getText().toString());
        ((EditText) form.findViewById(R.id.id_7f0901c5)).setText("路面沉陷约5平方米");
        takePhoto(construct, form.findViewById(R.id.recyclerview_img));
        tap(form.findViewById(R.id.z_voice_record));
        View recorder = latestDialog();
        Thread.sleep(1500); // the recorder records in real time
        // After the real-time sleep, idling lets the recorder's queued callbacks run before "完成"
        // is tapped.
        AppDriver.idle(100);
        tap(withText(recorder, "完成"));
        // The play control appears only once the recording has been saved, so waiting for it makes
        // sure the voice is attached before submitting.
        assertTrue(AppDriver.waitFor(() -> form.findViewById(R.id.z_voice_play).getVisibility() == View.VISIBLE, 5000));

        // The row count is taken before submitting, so the next assertion can show that a form
        // with no unit chosen is rejected with a toast and adds no record.
        int before = table("records").size();
        tap(form.findViewById(R.id.tv_ok));
        assertEquals("请选择上报单位", ShadowToast.getTextOfLatestToast());
        assertEquals(before, table("records").size());

        tap(form.findViewById(R.id.id_7f0906cf));
        pick(construct, "武鸣区公路养护中心");
        // With the unit chosen, the same submit now opens the confirmation dialog instead of the
        // toast.
        tap(form.findViewById(R.id.tv_ok));
        View submit = latestDialog();
        assertTrue(HomeDriver.texts(submit).contains("您是否上报本次的问题记录？"));
        tap(withText(submit, "上报"));
        View upload = latestDialog();
        assertTrue(AppDriver.waitFor(() -> withText(upload, "上传成功").getVisibility() == View.VISIBLE, 10000));
        JsonObject record = last(table("records"));
        // An upward report is saved with status "1", unlike the "3" of a dispatched record.
        // jbdw_id "301" is the unit picked above, which appears again as from_jbdw_id in the
        // county's hand-on test.
        assertEquals("1", text(record, "status"));
        assertEquals("301", text(record, "jbdw_id"));
        assertEquals("路面沉陷约5平方米", text(record, "content"));
        // The recording is uploaded first, and only its http URL is stored in the record.
        assertTrue(text(record, "voice_path").startsWith("http"));
    }

    @Test
    public void aTownHandlesAProblemThroughAUnitBelowIt() throws Exception {
        FragmentActivity construct = open(TOWN);
        // With 处理 the town handles the problem itself and passes it down to a unit below it rather
        // than up.
        View form = problemForm(construct, "处理", "坑槽");
        tap(form.findViewById(R.id.id_7f0906cf));
        pick(construct, "城厢镇道班");
        ((EditText) form.findViewById(R.id.id_7f0901c5)).setText("坑槽两处，交道班修补");
        takePhoto(construct, form.findViewById(R.id.recyclerview_img));
        tap(form.findViewById(R.id.tv_ok));
        tap(withText(latestDialog(), "处理"));
        View upload = latestDialog();
        assertTrue(AppDriver.waitFor(() -> withText(upload, "上传成功").getVisibility() == View.VISIBLE, 10000));

        JsonObject record = last(table("records"));
        assertEquals("坑槽两处，交道班修补", text(record, "content"));
        // The chosen unit below the town gets jbdw_id "321". The task records the town's own unit,
        // "311", as from_jbdw_id.
        assertEquals("321", text(record, "jbdw_id"));
        JsonObject task = last(table("tasks"));
        assertEquals(text(record, "id"), text(task, "wt_id"));
        assertEquals("321", text(task, "jbdw_id"));
        assertEquals("311", text(task, "from_jbdw_id"));
    }

    /** The patrol's problem record form (上报 or 处理) on 东风村's X101, a 路基路面隐患 of the given name. */
    private static View problemForm(FragmentActivity construct, String action, String name) throws Exception {
        // tv_patrol_start opens a dialog offering the action, and then a second dialog whose
        // "问题记录" opens the form.
        tap(construct.findViewById(R.id.tv_patrol_start));
        tap(withText(latestDialog(), action));
        tap(withText(latestDialog(), "问题记录"));
        View form = latestDialog();
        tap(form.findViewById(R.id.id_7f0906e3));
        pick(construct, "东风村");
        tap(form.findViewById(R.id.id_7f0906d7));
        pick(construct, "X101");
        // The type is picked before the name because the name picker lists only the names for the
        // current type; the road-chief test shows that changing the type clears the name.
        tap(form.findViewById(R.id.id_7f0906c3));
        pick(construct, "路基路面隐患");
        tap(form.findViewById(R.id.id_7f0906c2));
        pick(construct, name);
        return form;
    }

    // ---- work desk, tasks: the county returns, refuses or hands on what the city passed to it

    @Test
    public void theCountyReturnsATaskItWasGiven() throws Exception {
        FragmentActivity construct = open(TestBackend.PHONE);
        // tv_task_verify opens the detail screen of a task still waiting for the county to act on
        // it.
        Activity detail = openTask(construct, "边坡落石，占用半幅车道", R.id.tv_task_verify);
        assertEquals(View.VISIBLE, detail.findViewById(R.id.z_work_task_detail_detail_back).getVisibility());
        tap(detail.findViewById(R.id.id_7f09074e));
        // The return happens at once, with no further screen: status goes to "2", and the back
        // panel is hidden so the task cannot be returned twice.
        assertEquals("任务已退回", ShadowToast.getTextOfLatestToast());
        assertEquals("2", text(task("5001"), "status"));
        assertEquals(View.GONE, detail.findViewById(R.id.z_work_task_detail_detail_back).getVisibility());
    }

    @Test
    public void aRefusalNeedsItsReasonAndIsKeptWithTheTask() throws Exception {
        FragmentActivity construct = open(TestBackend.PHONE);
        Activity detail = openTask(construct, "桥头跳车", R.id.tv_task_verify);
        // Refusing opens a separate screen where the reason is entered.
        tap(detail.findViewById(R.id.tv_work_task_detaiil_return));
        Activity refuse = AppDriver.follow(detail, 2000);
        settle();
        tap(refuse.findViewById(R.id.btn_agree_work_task));
        // Submitting an empty reason shows only a toast, and the task keeps status "1".
        assertEquals("请输入拒收原因", ShadowToast.getTextOfLatestToast());
        assertEquals("1", text(task("5005"), "status"));
        ((EditText) refuse.findViewById(R.id.et_work_task_refuse_reason)).setText("不属本单位管养路段");
        tap(refuse.findViewById(R.id.btn_agree_work_task));
        // The refusal is saved asynchronously, so the test waits for status "4" and then checks
        // that the reason was stored on the task.
        assertTrue(AppDriver.waitFor(() -> "4".equals(text(task("5005"), "status")), 10000));
        assertEquals("不属本单位管养路段", text(task("5005"), "refuse_reason"));
    }

    @Test
    public void theCountyHandsATaskOnToATownUnit() throws Exception {
        FragmentActivity construct = open(TestBackend.PHONE);
        Activity detail = openTask(construct, "路肩缺损", R.id.tv_task_verify);
        // This control opens the assignment screen, where a unit, a completion date and a remark
        // are entered.
        tap(detail.findViewById(R.id.id_7f09074f));
        Activity assign = AppDriver.follow(detail, 2000);
        settle();
        tap(assign.findViewById(R.id.tv_jbdw_name));
        pick((FragmentActivity) assign, "城厢镇公路养护站");
        tap(assign.findViewById(R.id.tv_done_time));
        // "确定" accepts the date picker's preset value, which is enough to fill tv_done_time.
        tap(withText(latestDialog(), "确定"));
        ((EditText) assign.findViewById(R.id.et_remark)).setText("三日内修复");
        tap(assign.findViewById(R.id.btn_submit));
        // The latest toast is passed as the failure message, so a rejected submit reports why the
        // screen stayed open.
        assertTrue(ShadowToast.getTextOfLatestToast(), assign.isFinishing());
        JsonObject handedOn = last(table("tasks"));
        // The new task carries the original record's id 6007 and runs from the county's unit "301"
        // to the town's "311". The county's own task 5006 moves to status "3".
        assertEquals("6007", text(handedOn, "wt_id"));
        assertEquals("311", text(handedOn, "jbdw_id"));
        assertEquals("301", text(handedOn, "from_jbdw_id"));
        assertEquals("1", text(handedOn, "status"));
        assertEquals("三日内修复", text(handedOn, "remark"));
        assertEquals("3", text(task("5006"), "status"));
    }

    // ---- a town unit takes a task through: accept (1→3), progress with a photo, completion feedback (3→5)

    @Test
    public void aTownAcceptsATaskReportsItsProgressAndFeedsBackItsCompletion() throws Exception {
        FragmentActivity construct = open(TOWN);
        // As a town, tv_task_verify opens a detail screen that shows the action panel instead of
        // the back panel.
        Activity detail = openTask(construct, "弯道外侧护栏缺失", R.id.tv_task_verify);
        assertEquals(View.VISIBLE, detail.findViewById(R.id.z_work_task_detail_detail_action).getVisibility());
        tap(detail.findViewById(R.id.id_7f09074b));
        assertEquals("任务已接办", ShadowToast.getTextOfLatestToast());
        // Accepting takes effect at once: status goes from "1" to "3", and after that the row
        // offers progress and feedback controls.
        assertEquals("3", text(task("5003"), "status"));

        // openTask reloads the task list, so the row now has the tv_task_resubmit control that
        // opens the progress form.
        Activity progress = openTask(construct, "弯道外侧护栏缺失", R.id.tv_task_resubmit);
        ((SeekBar) progress.findViewById(R.id.seekbar_rate)).setProgress(40);
        ((EditText) progress.findViewById(R.id.et_work_task_jindu_content)).setText("警示标志已设置");
        takePhoto(progress, progress.findViewById(R.id.recyclerview_img_edit));
        tap(progress.findViewById(R.id.tv_work_task_jindu_submit));
        // The progress step is matched by its content because the jindu table may already hold
        // earlier rows. The seek bar value 40 is stored as rate "40", and jbjl_id ties the step to
        // task 5003.
        assertTrue(AppDriver.waitFor(() -> "警示标志已设置".equals(text(last(table("jindu")), "content")), 10000));
        JsonObject step = last(table("jindu"));
        assertEquals("5003", text(step, "jbjl_id"));
        assertEquals("40", text(step, "rate"));
        assertTrue(text(step, "imgs").contains("\"img_path\":\"http"));
        Activity again = openTask(construct, "弯道外侧护栏缺失", R.id.tv_task_resubmit);
        // z_more on the progress form opens the step history, which shows the content and the rate
        // as "40%".
        tap(again.findViewById(R.id.z_more));
        Activity history = AppDriver.follow(again, 2000);
        settle();
        assertTrue(HomeDriver.texts(history.findViewById(R.id.recyclerview_list)).containsAll(java.util.Arrays.asList("警示标志已设置", "40%")));

        // tv_task_supervise opens the completion feedback form of the accepted task.
        Activity feedback = openTask(construct, "弯道外侧护栏缺失", R.id.tv_task_supervise);
        ((EditText) feedback.findViewById(R.id.et_work_task_feedback_content)).setText("护栏已补装");
        RecyclerView photos = feedback.findViewById(R.id.recyclerview_img_edit);
        // The last grid cell is the add cell. Here it first opens a choice dialog, so "拍照" is
        // tapped before the photo is delivered, and takenPhoto is called directly instead of
        // takePhoto.
        tap(photos.getChildAt(photos.getChildCount() - 1).findViewById(R.id.im_insert));
        tap(withText(latestDialog(), "拍照"));
        takenPhoto(feedback, photos);
        tap(feedback.findViewById(R.id.tv_done_submit));
        // Feedback moves the task from "3" to "5" and stores done_content and done_imgs on it.
        assertTrue(AppDriver.waitFor(() -> "5".equals(text(task("5003"), "status")), 10000));
        assertEquals("护栏已补装", text(task("5003"), "done_content"));
        assertTrue(text(task("5003"), "done_imgs").contains("\"img_path\":\"http"));
    }

    // ---- the county audits fed-back tasks: not approved (5→8) or closed (5→6); it follows a task's progress

    @Test
    public void anAuditRefusalSendsTheTaskBackWithItsReason() throws Exception {
        FragmentActivity construct = open(TestBackend.PHONE);
        // tv_task_working opens the detail of a task that has been fed back, and its
        // z_work_task_detail_done panel holds the audit controls.
        Activity detail = openTask(construct, "路面局部沉陷", R.id.tv_task_working);
        assertEquals(View.VISIBLE, detail.findViewById(R.id.z_work_task_detail_done).getVisibility());
        tap(detail.findViewById(R.id.id_7f090754));
        Activity audit = AppDriver.follow(detail, 2000);
        settle();
        ((EditText) audit.findViewById(R.id.et_work_task_refuse_reason)).setText("沉陷范围未处理完");
        tap(audit.findViewById(R.id.btn_agree_work_task));
        // A refusal with a written reason moves the task from "5" to "8" and stores the reason as
        // done_refuse_reason.
        assertTrue(AppDriver.waitFor(() -> "8".equals(text(task("5002"), "status")), 10000));
        assertEquals("沉陷范围未处理完", text(task("5002"), "done_refuse_reason"));
    }

    @Test
    public void aRecordedReasonAloneRefusesTheTaskAtAudit() throws Exception {
        FragmentActivity construct = open(TestBackend.PHONE);
        task("5002").addProperty("status", "5"); // the fed-back task the audit tests share
        try {
            Activity detail = openTask(construct, "路面局部沉陷", R.id.tv_task_working);
            tap(detail.findViewById(R.id.id_7f090754));
            Activity audit = AppDriver.follow(detail, 2000);
            settle();
            // With neither a reason nor a voice recording, submitting leaves the status at "5".
            tap(audit.findViewById(R.id.btn_agree_work_task));
            assertEquals("5", text(task("5002"), "status"));
            tap(audit.findViewById(R.id.z_done_refuse_voice_record));
            View recorder = latestDialog();
            Thread.sleep(1500); // the recorder records in real time
            AppDriver.idle(100);
            tap(withText(recorder, "完成"));
            // After a voice recording alone, the same submit is accepted, moving status to "8" and
            // storing the recording's URL.
            tap(audit.findViewById(R.id.btn_agree_work_task));
            assertTrue(AppDriver.waitFor(() -> "8".equals(text(task("5002"), "status")), 10000));
            assertTrue(text(task("5002"), "done_refuse_voice_path").startsWith("http"));
        } finally {
            // Task 5002 is shared with the other audit tests, so its status is reset and the voice
            // fields added here are removed, whatever the outcome.
            task("5002").addProperty("status", "5");
            for (String field : new String[]{"done_refuse_voice_name", "done_refuse_voice_path", "done_refuse_voice_length"}) {
                task("5002").remove(field);
            }
        }
    }

    @Test
    public void aClosedTaskMovesToTheFinishedList() throws Exception {
        FragmentActivity construct = open(TestBackend.PHONE);
        Activity detail = openTask(construct, "标志牌倾斜", R.id.tv_task_working);
        // Closing works from the detail screen at once, moving status from "5" to "6".
        tap(detail.findViewById(R.id.id_7f090752));
        assertEquals("任务已销号", ShadowToast.getTextOfLatestToast());
        assertEquals("6", text(task("5007"), "status"));
        // tasks() reloads the open list, which no longer contains the closed task; the
        // z_task_type_2 list shows it instead.
        assertEquals(null, row(tasks(construct), "标志牌倾斜"));
        View panel = construct.findViewById(R.id.z_fragment_work_task);
        tap(panel.findViewById(R.id.z_task_type_2));
        assertTrue(row(panel.findViewById(R.id.recyclerview), "标志牌倾斜") != null);
    }

    @Test
    public void theCountyFollowsATasksProgress() throws Exception {
        FragmentActivity construct = open(TestBackend.PHONE);
        // On this row tv_task_reject opens the task's progress history, which lists each step's
        // content and rate.
        Activity history = openTask(construct, "边沟排水不畅", R.id.tv_task_reject);
        assertTrue(HomeDriver.texts(history.findViewById(R.id.recyclerview_list)).containsAll(java.util.Arrays.asList("清扫车辆已进场", "30%")));
    }

    // ---- road-chief tasks: the county opens one and hands it to a maintenance unit (Zx)

    @Test
    public void aRoadChiefTaskIsHandedToAMaintenanceUnit() throws Exception {
        FragmentActivity construct = open(TestBackend.PHONE);
        tap(construct.findViewById(R.id.z_tab_work));
        tap(construct.findViewById(R.id.z_work_tab_3));
        // Road-chief tasks have their own panel, reached through z_work_tab_3, with their own
        // list.
        RecyclerView list = construct.findViewById(R.id.z_fragment_work_task_lz).findViewById(R.id.recyclerview);
        tap(row(list, "村道路肩杂草丛生，遮挡视线").findViewById(R.id.lin_info));
        Activity detail = AppDriver.follow(construct, 2000);
        settle();
        // Road-chief task details show the segment code but hide the z_bhtype block, while the
        // back panel stays visible.
        assertEquals("Y201450110L001", ((TextView) detail.findViewById(R.id.tv_ldbm)).getText().toString());
        assertEquals(View.GONE, detail.findViewById(R.id.z_bhtype).getVisibility());
        assertEquals(View.VISIBLE, detail.findViewById(R.id.z_work_task_detail_detail_back).getVisibility());

        // On the list row, lbl_remove opens the assignment screen, which is cast to
        // FragmentActivity because pick needs one.
        tap(row(list, "村道路肩杂草丛生，遮挡视线").findViewById(R.id.lbl_remove));
        FragmentActivity zx = (FragmentActivity) AppDriver.follow(construct, 2000);
        settle();
        tap(zx.findViewById(R.id.tv_jbdw_name));
        pick(zx, "城厢镇公路养护站");
        tap(zx.findViewById(R.id.tv_bhtype));
        pick(zx, "路基路面隐患");
        tap(zx.findViewById(R.id.tv_bhname));
        pick(zx, "坑槽");
        // another type clears the name, which is then chosen again for the type
        tap(zx.findViewById(R.id.tv_bhtype));
        pick(zx, "边坡隐患");
        assertEquals("", ((TextView) zx.findViewById(R.id.tv_bhname)).getText().toString());
        tap(zx.findViewById(R.id.tv_bhtype));
        pick(zx, "路基路面隐患");
        tap(zx.findViewById(R.id.tv_bhname));
        pick(zx, "坑槽");
        tap(zx.findViewById(R.id.tv_done_time));
        tap(withText(latestDialog(), "确定"));
        // b_ok submits the assignment, and the screen finishing shows that the unit, type, name
        // and date were accepted.
        tap(zx.findViewById(R.id.b_ok));
        assertTrue(ShadowToast.getTextOfLatestToast(), zx.isFinishing());
        JsonObject handedOn = last(table("tasks"));
        assertEquals("311", text(handedOn, "jbdw_id"));
        // The hand-on creates a new record as well. It is found by matching the new task's wt_id,
        // and if several match, the last one is kept.
        JsonObject record = null;
        for (JsonObject r : table("records")) {
            if (text(r, "id").equals(text(handedOn, "wt_id"))) {
                record = r;
            }
        }
        assertEquals("村道路肩杂草丛生，遮挡视线", text(record, "content"));
        // bhmc is a nested object, so its name is read directly; text() would fail on an object
        // field.
        assertEquals("坑槽", record.getAsJsonObject("bhmc").get("name").getAsString());
        // The original road-chief task moves to status "3" once it is handed on.
        assertEquals("3", text(table("lz_tasks").get(0), "status"));
    }

    // ---- received records: a reported problem's detail, handed on as a task; marked for major repair and unmarked

    @Test
    public void aReceivedRecordIsHandedOnAsATask() throws Exception {
        FragmentActivity construct = open(TestBackend.PHONE);
        Activity detail = openRecord(construct, "路面坑槽连片，雨天积水");
        // The detail screen shows the segment code, the problem name and its type, which are
        // checked anywhere in the window.
        assertTrue(HomeDriver.texts(detail.getWindow().getDecorView()).containsAll(java.util.Arrays.asList("X101450110L001", "坑槽", "路基路面")));
        tap(detail.findViewById(R.id.tv_work_record_detaiil_assigned));
        FragmentActivity assign = (FragmentActivity) AppDriver.follow(detail, 2000);
        settle();
        tap(assign.findViewById(R.id.tv_jbdw_name));
        pick(assign, "双桥镇公路养护站");
        tap(assign.findViewById(R.id.tv_submit));
        assertTrue(ShadowToast.getTextOfLatestToast(), assign.isFinishing());
        // Handing a record on moves it to status "3" and adds a task for the chosen unit, "312",
        // linked by wt_id 6001.
        assertEquals("3", text(record("6001"), "status"));
        JsonObject handedOn = last(table("tasks"));
        assertEquals("6001", text(handedOn, "wt_id"));
        assertEquals("312", text(handedOn, "jbdw_id"));
    }

    @Test
    public void aRecordIsMarkedForMajorRepairAndUnmarked() throws Exception {
        FragmentActivity construct = open(TestBackend.PHONE);
        Activity detail = openRecord(construct, "涵洞堵塞，需大修");
        tap(detail.findViewById(R.id.tv_work_record_detaiil_dazx));
        // Marking a record for major repair sets status "9" and hides the mark button. Unmarking
        // restores status "1" and shows the button again.
        assertEquals("9", text(record("6009"), "status"));
        assertEquals(View.GONE, detail.findViewById(R.id.tv_work_record_detaiil_dazx).getVisibility());
        tap(detail.findViewById(R.id.tv_work_record_detaiil_dazx_cancel));
        assertEquals("1", text(record("6009"), "status"));
        assertEquals(View.VISIBLE, detail.findViewById(R.id.tv_work_record_detaiil_dazx).getVisibility());
    }

    // ---- notices: the county sends one with an attachment to its units and sees who has not read it;
    // a town account reads one, which confirms it; the maintenance centre's notices

    @Test
    public void aNoticeWithAnAttachmentGoesToTheUnitsAndShowsWhoHasNotReadIt() throws Exception {
        FragmentActivity construct = open(TestBackend.PHONE);
        tap(construct.findViewById(R.id.z_tab_work));
        tap(construct.findViewById(R.id.z_work_tab_4));
        View panel = construct.findViewById(R.id.z_fragment_work_notice);
        ((EditText) panel.findViewById(R.id.et_work_notice_add_content)).setText("请于周五前报送汛期巡查台账");
        tap(panel.findViewById(R.id.tv_annex_add));
        // tv_annex_add starts a file picker for a result. The test captures that intent and
        // answers it itself instead of running a picker.
        Intent picker = shadowOf(construct).getNextStartedActivityForResult().intent;
        File pdf = new File(construct.getFilesDir(), "巡查台账模板.pdf");
        // A small file is written to the app's files directory so that the chosen path exists and
        // can be uploaded.
        try (OutputStream out = new FileOutputStream(pdf)) {
            out.write("%PDF-1.4 台账".getBytes("UTF-8"));
        }
        Intent picked = new Intent();
        // The result carries the chosen path in a "paths" string list, and receiveResult delivers
        // it to the activity as RESULT_OK.
        picked.putStringArrayListExtra("paths", new java.util.ArrayList<>(java.util.Collections.singletonList(pdf.getPath())));
        shadowOf(construct).receiveResult(picker, Activity.RESULT_OK, picked);
        assertEquals("巡查台账模板.pdf", ((TextView) panel.findViewById(R.id.tv_annex_name)).getText().toString());
        tap(panel.findViewById(R.id.tv_work_notice_submit));
        // The notice is matched by content because the notices table already holds other rows. Its
        // file_path must be the uploaded file's http URL.
        assertTrue(AppDriver.waitFor(() -> "请于周五前报送汛期巡查台账".equals(text(last(table("notices")), "content")), 10000));
        assertTrue(text(last(table("notices")), "file_path").startsWith("http"));

        tap(panel.findViewById(R.id.z_work_notice_tab_2));
        View sent = row(panel.findViewById(R.id.recyclerview_list), "请于周五前报送汛期巡查台账");
        assertTrue(HomeDriver.texts(sent).contains("2人未读"));
        tap(sent);
        Activity detail = AppDriver.follow(construct, 2000);
        settle();
        // The sent notice goes to two users and neither has read it yet, so the detail lists both
        // under z_unread.
        assertTrue(HomeDriver.texts(detail.findViewById(R.id.z_unread)).containsAll(java.util.Arrays.asList("2人未读", "韦建设", "张建国")));
        tap(detail.findViewById(R.id.z_annex_open));
        assertTrue(AppDriver.waitFor(() -> shadowOf(detail).peekNextStartedActivity() != null, 10000));
        // The started intent wraps the one that opens the file in EXTRA_INTENT. Its type,
        // application/pdf, follows from the file's .pdf name.
        Intent open = shadowOf(detail).getNextStartedActivity().getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals("application/pdf", open.getType());
    }

    @Test
    public void aTownReadsANoticeWhichConfirmsIt() throws Exception {
        FragmentActivity construct = open(TOWN);
        tap(construct.findViewById(R.id.z_tab_work));
        RecyclerView list = construct.findViewById(R.id.z_fragment_work_notice).findViewById(R.id.recyclerview_list);
        View notice = row(list, "关于做好汛期公路巡查工作的通知：请各单位加密巡查频次。");
        // The list marks a notice this account has not opened with 【未读】.
        assertTrue(HomeDriver.texts(notice).contains("【未读】"));
        tap(notice);
        Activity detail = AppDriver.follow(construct, 2000);
        settle();
        assertEquals("南宁市公路发展中心", ((TextView) detail.findViewById(R.id.tv_souce)).getText().toString());
        // Opening the detail counts as reading it. Only notice 4001 is checked: after this account
        // reads it, one unread user, "1001", remains.
        for (JsonObject n : table("notices")) {
            if ("4001".equals(text(n, "id"))) {
                assertEquals(1, n.getAsJsonArray("unread_user").size());
                assertEquals("1001", text(n.getAsJsonArray("unread_user").get(0).getAsJsonObject(), "user_id"));
            }
        }
    }

    @Test
    public void aNoticeToAChosenUnitReachesItsPeopleUnreadAndTheirReadingCounts() throws Exception {
        FragmentActivity county = open(TestBackend.PHONE);
        tap(county.findViewById(R.id.z_tab_work));
        tap(county.findViewById(R.id.z_work_tab_4));
        View panel = county.findViewById(R.id.z_fragment_work_notice);
        // z_jbdw_type_2 switches the recipients to chosen units, and tv_work_notice_add_company
        // opens the multiple-select dialog found by its fragment tag.
        tap(panel.findViewById(R.id.z_jbdw_type_2));
        tap(panel.findViewById(R.id.tv_work_notice_add_company));
        DialogFragment units = (DialogFragment) county.getSupportFragmentManager().findFragmentByTag("BaseMultipleSelectDialog");
        tap(item(HomeDriver.layout(units.getDialog().findViewById(R.id.rlv_dialog_select)), "城厢镇公路养护站"));
        tap(units.getDialog().findViewById(R.id.tv_multiple_confirm));
        ((EditText) panel.findViewById(R.id.et_work_notice_add_content)).setText("请于三日内排查辖区涵洞");
        tap(panel.findViewById(R.id.tv_work_notice_submit));
        assertTrue(AppDriver.waitFor(() -> "请于三日内排查辖区涵洞".equals(text(last(table("notices")), "content")), 10000));
        // The row is kept as an object. The checks after the town reads it can only see the change
        // if the backend updates this same object rather than replacing it.
        JsonObject sent = last(table("notices"));
        tap(panel.findViewById(R.id.z_work_notice_tab_2));
        // The chosen unit has one member, so the sent list shows one unread reader.
        assertTrue(HomeDriver.texts(row(panel.findViewById(R.id.recyclerview_list), "请于三日内排查辖区涵洞")).contains("1人未读"));

        // A second login in the same test opens the screens as the town account, which receives
        // the notice.
        FragmentActivity town = open(TOWN);
        tap(town.findViewById(R.id.z_tab_work));
        View notices = town.findViewById(R.id.z_fragment_work_notice);
        View notice = row(notices.findViewById(R.id.recyclerview_list), "请于三日内排查辖区涵洞");
        assertTrue(HomeDriver.texts(notice).contains("【未读】"));
        tap(notice);
        AppDriver.follow(town, 2000);
        settle();
        // Opening the detail moves the reader from unread_user to read_user, leaving no one
        // unread.
        assertEquals(0, sent.getAsJsonArray("unread_user").size());
        assertEquals("1005", text(sent.getAsJsonArray("read_user").get(0).getAsJsonObject(), "user_id"));
        ((SwipeRefreshLayout.OnRefreshListener) ReflectionHelpers.getField(notices.findViewById(R.id.swipeLayout), "mListener")).onRefresh();
        settle();
        assertTrue(HomeDriver.texts(row(notices.findViewById(R.id.recyclerview_list), "请于三日内排查辖区涵洞")).contains("【已读】"));
    }

    @Test
    public void theMaintenanceCentresNoticesOpenInTheirDetail() throws Exception {
        FragmentActivity construct = open(TestBackend.PHONE);
        tap(construct.findViewById(R.id.z_tab_work));
        tap(construct.findViewById(R.id.z_work_tab_4));
        View panel = construct.findViewById(R.id.z_fragment_work_notice);
        // z_work_notice_tab_3 lists notices from the maintenance centre. These open
        // ConstructWorkNoticeLzDetailActivity, not the usual notice detail.
        tap(panel.findViewById(R.id.z_work_notice_tab_3));
        tap(row(panel.findViewById(R.id.recyclerview_list), "养护中心：本周开展路面保洁专项行动。"));
        Activity detail = AppDriver.follow(construct, 2000);
        settle();
        assertEquals(ConstructWorkNoticeLzDetailActivity.class, detail.getClass());
        assertEquals("养护中心：本周开展路面保洁专项行动。", ((TextView) detail.findViewById(R.id.tv_content)).getText().toString());
    }

    // ---- 我的: a record kept on the phone is edited and uploaded; the uploaded one opens its detail

    @Test
    public void aKeptRecordIsEditedThenUploadedAndListedWithItsDetail() throws Exception {
        FragmentActivity construct = open(TestBackend.PHONE);
        View form = reportForm(construct);
        // The report form is submitted, then kept on the phone through "保存到本地" and "确定", so
        // nothing is uploaded yet.
        tap(form.findViewById(R.id.tv_ok));
        tap(withText(latestDialog(), "保存到本地"));
        tap(withText(latestDialog(), "确定"));

        tap(construct.findViewById(R.id.z_tab_me));
        RecyclerView kept = showMeTab(construct, 0);
        // The kept page lists only the record saved just above.
        assertEquals(1, kept.getChildCount());
        tap(kept.getChildAt(0).findViewById(R.id.tv_update));
        Activity edit = AppDriver.follow(construct, 2000);
        ((EditText) edit.findViewById(R.id.et_content)).setText("路面坑槽两处，已设警示");
        // Saving keeps the edit on the phone, and cancelling then closes the edit screen.
        tap(edit.findViewById(R.id.tv_save));
        assertEquals("保存成功", ShadowToast.getTextOfLatestToast());
        tap(edit.findViewById(R.id.tv_cancel));
        assertTrue(edit.isFinishing());

        kept = showMeTab(construct, 0);
        assertTrue(HomeDriver.texts(kept).contains("路面坑槽两处，已设警示"));
        // On a kept row, tv_remove uploads the record. The progress dialog shows its close control
        // once the upload has finished.
        tap(kept.getChildAt(0).findViewById(R.id.tv_remove));
        View progress = latestDialog();
        assertTrue(AppDriver.waitFor(() -> progress.findViewById(R.id.close).getVisibility() == View.VISIBLE, 10000));
        JsonObject record = last(table("records"));
        assertEquals("路面坑槽两处，已设警示", text(record, "content"));
        // The uploaded record is followed by a task linked to it, as when the report is dispatched
        // directly.
        assertEquals(text(record, "id"), text(last(table("tasks")), "wt_id"));

        RecyclerView uploaded = showMeTab(construct, 1);
        tap(item(uploaded, "路面坑槽两处，已设警示"));
        Activity detail = AppDriver.follow(construct, 2000);
        settle();
        assertTrue(HomeDriver.texts(detail.getWindow().getDecorView()).containsAll(java.util.Arrays.asList("路面坑槽两处，已设警示", "X101450110L001", "坑槽")));

        // a longer list: a row scrolled into view again for a record with no segment and no type shows neither
        List<JsonObject> added = new java.util.ArrayList<>();
        // A copy of the uploaded record with a fresh id and no ldbm or type is added, along with
        // six full copies, so the list is long enough for rows to be reused. The bare row must
        // then show empty segment and type rather than text left over from another record.
        JsonObject bare = record.deepCopy();
        bare.addProperty("id", TestBackend.start().state().newId());
        bare.remove("ldbm");
        bare.remove("type");
        bare.addProperty("content", "无路段的记录");
        added.add(bare);
        for (int i = 0; i < 6; i++) {
            JsonObject full = record.deepCopy();
            full.addProperty("id", TestBackend.start().state().newId());
            added.add(full);
        }
        table("records").addAll(added);
        try {
            uploaded = showMeTab(construct, 1);
            View row = HomeDriver.row(uploaded, "无路段的记录");
            assertEquals("", ((TextView) row.findViewById(R.id.tv_id)).getText().toString());
            assertEquals("", ((TextView) row.findViewById(R.id.tv_type)).getText().toString());
        } finally {
            // The added rows are removed whatever the outcome, so later tests see the table as
            // before.
            table("records").removeAll(added);
        }
    }

    @Test
    public void aKeptPatrolIsSeenOnTheMapUploadedAndItsProblemOpensFromTheUploadedMap() throws Exception {
        FragmentActivity construct = open("13800000004");
        patrolWithAProblem(construct);
        tap(withText(latestDialog(), "保存到本地"));
        tap(withText(latestDialog(), "确定"));

        tap(construct.findViewById(R.id.z_tab_me));
        RecyclerView kept = showMeTab(construct, 0);
        // The kept patrol's row shows its segment code and "1".
        assertTrue(HomeDriver.texts(kept).containsAll(java.util.Arrays.asList("X101450110L001", "1")));
        tap(kept.getChildAt(0).findViewById(R.id.tv_update));
        Activity localMap = AppDriver.follow(construct, 2000);
        MapView local = localMap.findViewById(R.id.id_7f09034d);
        // The local map shows three markers for the kept patrol, and tapping the one at index 2
        // opens its problem for editing.
        assertEquals(3, local.getMap().getMapScreenMarkers().size());
        tapMarker(local, local.getMap().getMapScreenMarkers().get(2));
        Activity problem = AppDriver.follow(localMap, 2000);
        assertEquals("巡查发现坑槽", ((EditText) problem.findViewById(R.id.et_content)).getText().toString());

        // tv_remove uploads the kept patrol together with its problem, and the dialog shows
        // complete_text when done.
        tap(kept.getChildAt(0).findViewById(R.id.tv_remove));
        View progress = latestDialog();
        assertTrue(AppDriver.waitFor(() -> progress.findViewById(R.id.complete_text).getVisibility() == View.VISIBLE, 10000));
        assertEquals("巡查发现坑槽", text(last(table("patrols")).getAsJsonArray("yhwtjl").get(0).getAsJsonObject(), "content"));

        RecyclerView uploaded = showMeTab(construct, 1);
        tap(item(uploaded, "X101450110L001"));
        Activity serverMap = AppDriver.follow(construct, 2000);
        settle();
        MapView map = serverMap.findViewById(R.id.id_7f09034d);
        List<Marker> markers = map.getMap().getMapScreenMarkers();
        // The uploaded patrol's map shows three markers as well, and the one at index 2 opens the
        // problem's detail.
        assertEquals(3, markers.size());
        tapMarker(map, markers.get(2));
        Activity detail = AppDriver.follow(serverMap, 2000);
        settle();
        assertTrue(HomeDriver.texts(detail.getWindow().getDecorView()).contains("巡查发现坑槽"));
    }

    // ---- 通讯录: the units' groups, a group opens on its members, a member's number to call

    @Test
    public void theAddressBookListsTheUnitsAndTheirMembers() throws Exception {
        FragmentActivity construct = open(TestBackend.PHONE);
        tap(construct.findViewById(R.id.z_tab_mail));
        RecyclerView groups = construct.findViewById(R.id.z_fragment_mail).findViewById(R.id.recyclerview);
        // The groups are listed in a fixed order, and each row shows its unit's name in tv_group.
        assertEquals(java.util.Arrays.asList("武鸣区公路养护中心", "城厢镇公路养护站"), java.util.Arrays.asList(
                ((TextView) groups.getChildAt(0).findViewById(R.id.tv_group)).getText().toString(),
                ((TextView) groups.getChildAt(1).findViewById(R.id.tv_group)).getText().toString()));
        // Tapping a group expands it in place and shows its members in rv_member.
        tap(groups.getChildAt(0));
        RecyclerView members = groups.getChildAt(0).findViewById(R.id.rv_member);
        assertEquals(View.VISIBLE, members.getVisibility());
        // Tapping a member's tv_phone opens a dialog with the member's name and number.
        tap(item(members, "黄海").findViewById(R.id.tv_phone));
        assertTrue(HomeDriver.texts(latestDialog()).containsAll(java.util.Arrays.asList("黄海", "13800000041")));
    }

    // ---- helpers

    /** Logs in as the account, starts 建设管理 by an intent and reports a fix on 城厢至太平公路. */
    private FragmentActivity open(String phone) throws Exception {
        // HomeDriver.logIn returns the host MainActivity, which is then used as the context for
        // the intent.
        MainActivity home = HomeDriver.logIn(app, phone);
        FragmentActivity construct = (FragmentActivity) AppDriver.open(new Intent(home, ConstructMainActivity.class));
        settle();
        // This first fix is the point from which patrolWithAProblem and the second-patrol test
        // step north by 0.0004 degrees of latitude.
        AppDriver.locate(construct, 23.1580, 108.2650);
        return construct;
    }

    /** A patrol of 城厢至太平公路's first segment: three kept fixes, a problem recorded on the way, then 结束巡查 (its dialog open). */
    private void patrolWithAProblem(FragmentActivity construct) throws Exception {
        tap(construct.findViewById(R.id.iv_patrol_start));
        // The list of nearby segments is built from the first fix. Tapping a row selects it, and
        // lin_gu_select confirms it as the patrol's segment.
        RecyclerView near = construct.findViewById(R.id.id_7f090439);
        tap(item(near, "X101450110L001"));
        tap(item(near, "X101450110L001").findViewById(R.id.lin_gu_select));
        assertEquals("X101450110L001", ((TextView) construct.findViewById(R.id.tv_patrol_start_ldbm)).getText().toString());
        tap(construct.findViewById(R.id.z_patrol_start_begin));
        // After z_patrol_start_begin the in-progress panel is shown, and the fixes fed next are
        // kept as the trail.
        assertEquals(View.VISIBLE, construct.findViewById(R.id.z_patrol_jinxing).getVisibility());
        for (int i = 1; i <= 3; i++) {
            AppDriver.locate(construct, 23.1580 + i * 0.0004, 108.2650, 5f);
        }
        tap(construct.findViewById(R.id.z_patrol_search_loc));
        View form = latestDialog();
        // The problem form opened from a running patrol hides this view, and no town or route is
        // picked, unlike in reportForm.
        assertEquals(View.GONE, form.findViewById(R.id.id_7f09087b).getVisibility());
        tap(form.findViewById(R.id.id_7f0906c3));
        pick(construct, "路基路面隐患");
        tap(form.findViewById(R.id.id_7f0906c2));
        pick(construct, "坑槽");
        tap(form.findViewById(R.id.id_7f0906cf));
        pick(construct, "城厢镇公路养护站");
        ((EditText) form.findViewById(R.id.id_7f0901c5)).setText("巡查发现坑槽");
        takePhoto(construct, form.findViewById(R.id.recyclerview_img));
        // tv_ok saves the problem with the patrol, and the next tap ends the patrol and leaves its
        // dialog open for the caller.
        tap(form.findViewById(R.id.tv_ok));
        tap(construct.findViewById(R.id.z_patrol_jinxing_sbzg));
    }

    /** From 上报, a problem record with town, route, type, name, unit, text and a photo filled in. */
    private View reportForm(FragmentActivity construct) throws Exception {
        tap(construct.findViewById(R.id.tv_patrol_start));
        tap(withText(latestDialog(), "问题记录"));
        View form = latestDialog();
        tap(form.findViewById(R.id.id_7f0906e3));
        pick(construct, "城厢镇");
        tap(form.findViewById(R.id.id_7f0906d7));
        pick(construct, "X101");
        // Picking the route fills in its segment code by itself.
        assertEquals("X101450110L001", ((TextView) form.findViewById(R.id.id_7f0906d4)).getText().toString());
        tap(form.findViewById(R.id.id_7f0906c3));
        pick(construct, "路基路面隐患");
        tap(form.findViewById(R.id.id_7f0906c2));
        pick(construct, "坑槽");
        tap(form.findViewById(R.id.id_7f0906cf));
        pick(construct, "城厢镇公路养护站");
        ((EditText) form.findViewById(R.id.id_7f0901c5)).setText("路面坑槽，深约10厘米");
        takePhoto(construct, form.findViewById(R.id.recyclerview_img));
        return form;
    }

    /** The work desk's task list (工作任务, open tasks), reloaded. */
    private static RecyclerView tasks(FragmentActivity construct) throws Exception {
        // Each call taps through the work tab to the open-task list, which reloads it, so a status
        // change made since the last visit shows up.
        tap(construct.findViewById(R.id.z_tab_work));
        tap(construct.findViewById(R.id.z_work_tab_1));
        View panel = construct.findViewById(R.id.z_fragment_work_task);
        tap(panel.findViewById(R.id.z_task_type_1));
        return panel.findViewById(R.id.recyclerview);
    }

    /** Taps the control of the task row showing the text and returns the screen it opens. */
    private static Activity openTask(FragmentActivity construct, String text, int control) throws Exception {
        // row() finds the list row showing the text, and control is the button inside that row.
        // follow waits up to 2000 ms for the screen it starts, and settle lets that screen finish
        // loading.
        tap(row(tasks(construct), text).findViewById(control));
        Activity screen = AppDriver.follow(construct, 2000);
        settle();
        return screen;
    }

    /** Opens the received record showing the text (a county sees the records to handle, without tabs). */
    private static Activity openRecord(FragmentActivity construct, String text) throws Exception {
        // The county opens z_work_tab_2, which lists received records directly in
        // z_fragment_work_record.
        tap(construct.findViewById(R.id.z_tab_work));
        tap(construct.findViewById(R.id.z_work_tab_2));
        View panel = construct.findViewById(R.id.z_fragment_work_record);
        tap(row(panel.findViewById(R.id.recyclerview), text));
        Activity detail = AppDriver.follow(construct, 2000);
        settle();
        return detail;
    }

    /** A record as the stand-in backend keeps it. */
    private static JsonObject record(String id) {
        // The row is looked up in the backend's construct_records table by its id.
        return TestBackend.row("construct_records", "id", id);
    }

    /** A task as the stand-in backend keeps it. */
    private static JsonObject task(String id) {
        // The row is looked up in the construct_tasks table by its id. The returned object is the
        // one the backend holds, so tests can change it with addProperty.
        return TestBackend.row("construct_tasks", "id", id);
    }

    /** Selects the 我的 tab's page (0 kept on the phone, 1 uploaded) as a user taps it, and returns its list. */
    private static RecyclerView showMeTab(FragmentActivity construct, int page) throws Exception {
        TabLayout tabs = construct.findViewById(R.id.table_layout);
        // The other page's tab is tapped first (1 - page turns 0 into 1 and 1 into 0), so the
        // selection always changes and the target page reloads even if it was already showing.
        tap(((ViewGroup) tabs.getChildAt(0)).getChildAt(1 - page));
        tap(((ViewGroup) tabs.getChildAt(0)).getChildAt(page));
        ViewPager pager = construct.findViewById(R.id.view_pager);
        // The list is taken from the page's fragment through the adapter, since the pager may keep
        // several pages' views.
        return ((FragmentPagerAdapter) pager.getAdapter()).getItem(page).getView().findViewById(R.id.recyclerview);
    }

    /** Centres the map on the marker and taps its icon (drawn above the point it marks). */
    private static void tapMarker(MapView map, Marker marker) {
        // Moving the camera to the marker at the current zoom, with no tilt or bearing, puts the
        // marker's point at the centre of the map.
        map.getMap().moveCamera(CameraUpdateFactory.newCameraPosition(new CameraPosition(marker.getPosition(), map.getMap().getCameraPosition().zoom, 0, 0)));
        float x = map.getWidth() / 2f;
        // Ten pixels above the centre lands on the icon, which is drawn above the point it marks.
        float y = map.getHeight() / 2f - 10;
        long down = SystemClock.uptimeMillis();
        // A down event and an up event 80 ms later at the same spot make a tap, which the map
        // passes to the marker.
        map.dispatchTouchEvent(MotionEvent.obtain(down, down, MotionEvent.ACTION_DOWN, x, y, 0));
        map.dispatchTouchEvent(MotionEvent.obtain(down, down + 80, MotionEvent.ACTION_UP, x, y, 0));
        settle();
    }

    /** The camera takes a picture for the photo grid: its "add" cell, then the picture it writes. */
    private static void takePhoto(Activity activity, RecyclerView grid) throws Exception {
        // The grid's last child is its add cell, and tapping its im_insert starts the camera.
        tap(grid.getChildAt(grid.getChildCount() - 1).findViewById(R.id.im_insert));
        takenPhoto(activity, grid);
    }

    /** The camera the app started writes its picture, and the grid gets it. */
    private static void takenPhoto(Activity activity, RecyclerView grid) throws Exception {
        // HomeDriver delivers the picture to the activity. settle then lets the grid show the new
        // photo before the caller continues.
        HomeDriver.photoTaken(activity, grid, 0);
        settle();
    }

    /** A table the stand-in backend keeps for 建设管理. */
    private static List<JsonObject> table(String name) {
        // Every table of this module is kept under the "construct_" prefix, the same one used by
        // record and task.
        return TestBackend.table("construct_" + name);
    }

    private static JsonObject last(List<JsonObject> rows) {
        // Tests append their rows, so the last element is the newest; an empty list throws instead
        // of returning null.
        return rows.get(rows.size() - 1);
    }

    private static String text(JsonObject o, String field) {
        // A missing or JSON-null field gives "" instead of throwing, so absent values can be
        // compared with "". Numbers come back in their string form, while an object or array field
        // cannot be read this way.
        return o.has(field) && !o.get(field).isJsonNull() ? o.get(field).getAsString() : "";
    }
}
