package onemap.peldavio.com.gjonemap;

import android.app.Activity;
import android.app.Application;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.app.Dialog;

import org.robolectric.shadows.ShadowDialog;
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

import static onemap.peldavio.com.gjonemap.MaintainTest.layout;
import static onemap.peldavio.com.gjonemap.MaintainTest.text;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

/** 日常养护: the jobs of the 我的 tab and the work desk against the stub server. */
@RunWith(RobolectricTestRunner.class)
public class MaintainJobsTest {
    private Application app;

    @Before
    public void setUp() {
        TestBackend.start();
        app = RuntimeEnvironment.getApplication();
        org.robolectric.Shadows.shadowOf(app).grantPermissions(android.Manifest.permission.CAMERA);
        // the bus keeps each channel's last message for new observers: none of an earlier test's
        ((java.util.Map<?, ?>) ReflectionHelpers.getField(LiveDataBus.getInstance(), "channels")).clear();
    }

    // ---- job 23: a task handed down to the user's unit is accepted, its progress reported with a photo (listed in its
    // history, the photo in its images), then fed back as done; each step stands in its log

    @Test
    public void aTaskHandedDownIsAcceptedProgressedAndFedBack() throws Exception {
        TestBackend.start().state().table("maintain_tasks").clear();
        Activity desk = workDesk();
        Activity task = openTask(desk, 8101);
        assertEquals(View.VISIBLE, task.findViewById(R.id.z_work_task_detail_detail_action).getVisibility());
        HomeDriver.tap(task.findViewById(R.id.mp_detail_leaderpass));
        assertEquals(View.VISIBLE, task.findViewById(R.id.z_work_task_detail_done_failed).getVisibility());

        HomeDriver.tap(task.findViewById(R.id.mp_report_action));
        Dialog progress = ShadowDialog.getLatestDialog();
        ((EditText) progress.findViewById(R.id.progressEdit)).setText("40");
        ((EditText) progress.findViewById(R.id.et_progress_content)).setText("边沟已清理一半");
        photo(task, progress.findViewById(R.id.z_progress_add_photo), progress.findViewById(R.id.recyclerview_progress_img));
        HomeDriver.tap(progress.findViewById(R.id.tv_progress_yes));
        HomeDriver.tap(task.findViewById(R.id.report_status));
        Activity history = AppDriver.follow(task, 2000);
        HomeDriver.settle();
        RecyclerView reports = layout(history.findViewById(R.id.recyclerview_list));
        assertEquals("40%", text(reports.getChildAt(0), R.id.tv_jindu));
        assertEquals("边沟已清理一半", text(reports.getChildAt(0), R.id.tv_mainwork_task_jindu_content));
        HomeDriver.tap(reports.getChildAt(0).findViewById(R.id.player_imgs_container));
        Activity images = AppDriver.follow(history, 2000);
        assertEquals(1, ((com.chad.library.adapter.base.BaseQuickAdapter<?, ?>) ((RecyclerView) images.findViewById(R.id.recyclerview_list)).getAdapter()).getData().size());

        HomeDriver.tap(task.findViewById(R.id.mp_detail_finish_failed));
        Dialog done = ShadowDialog.getLatestDialog();
        ((EditText) done.findViewById(R.id.content)).setText("边沟已全部清理");
        photo(task, done.findViewById(R.id.z_add_photo), done.findViewById(R.id.recyclerview_img));
        HomeDriver.tap(done.findViewById(R.id.tv_yes));
        assertEquals(View.VISIBLE, task.findViewById(R.id.z_done_all).getVisibility());
        assertEquals("边沟已全部清理", text(task, R.id.tv_done_content));

        Activity log = openLog(desk, 8101);
        RecyclerView steps = layout(log.findViewById(R.id.recyclerview_list));
        assertEquals(java.util.Arrays.asList("接办", "完工"), actions(steps).subList(1, 3));
    }

    // ---- job 20: 我的 · 负责的路线 — this week's and this month's routes, with the patrols asked for and those made

    @Test
    public void theResponsibleRoutesCountThisWeeksAndThisMonthsPatrols() throws Exception {
        List<JsonObject> patrols = TestBackend.start().state().table("maintain_patrols");
        patrols.clear();
        JsonObject today = new JsonObject();
        today.addProperty("id", 9299);
        today.addProperty("user_id", "1001");
        today.addProperty("lxbm", "Y201");
        today.addProperty("line", "108.2750 23.1550,108.2780 23.1520,108.2800 23.1500");
        today.addProperty("collection_time", String.valueOf(System.currentTimeMillis() / 1000));
        patrols.add(today);

        Activity module = HomeDriver.openModule(app, TestBackend.PHONE, "日常养护");
        HomeDriver.tap(module.findViewById(R.id.z_tab_me));
        HomeDriver.tap(module.findViewById(R.id.ll_responsible_route));
        Activity routes = AppDriver.follow(module, 2000);
        HomeDriver.settle();
        RecyclerView week = layout(routes.findViewById(R.id.recycler_main_responsible_route_week));
        assertEquals(2, week.getAdapter().getItemCount());
        assertEquals("东风村道\nY201", text(week.getChildAt(1), R.id.tv_routeName));
        assertEquals("1次", text(week.getChildAt(1), R.id.tv_task_times));
        assertEquals("1次", text(week.getChildAt(1), R.id.tv_patrol_times));
        assertEquals("0.76Km", text(week.getChildAt(1), R.id.tv_patrol_mileage));
        assertEquals("0次", text(week.getChildAt(0), R.id.tv_patrol_times));

        ((ViewPager) routes.findViewById(R.id.maintain_view_pager_maintain_route)).setCurrentItem(1);
        HomeDriver.settle();
        RecyclerView month = layout(routes.findViewById(R.id.recycler_main_responsible_route_month));
        assertEquals("4次", text(month.getChildAt(1), R.id.tv_task_times));
        assertEquals("1次", text(month.getChildAt(1), R.id.tv_patrol_times));
    }
    /** 工作台, opened from the map tab of the 日常养护 tile. */
    private Activity workDesk() throws Exception {
        Activity module = HomeDriver.openModule(app, TestBackend.PHONE, "日常养护");
        MaintainTest.locate(module, 23.163, 108.278);
        HomeDriver.tap(module.findViewById(R.id.main_work));
        Activity desk = AppDriver.follow(module, 2000);
        HomeDriver.settle();
        return desk;
    }

    /** The row of the task list that shows the task. */
    private static View taskRow(Activity desk, int id) {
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
        List<String> out = new java.util.ArrayList<>();
        for (int i = 0; i < steps.getChildCount(); i++) {
            out.add(text(steps.getChildAt(i), R.id.tv_mainwork_task_log_useaction));
        }
        return out;
    }

    /** The camera, from the photo choice a form's add-photo control opens, takes a picture for the form's photo grid. */
    private static void photo(Activity activity, View add, RecyclerView grid) throws Exception {
        int before = grid.getAdapter().getItemCount();
        HomeDriver.tap(add);
        HomeDriver.tap(ShadowDialog.getLatestDialog().findViewById(R.id.camera));
        MaintainTest.takePicture(activity);
        assertTrue(AppDriver.waitFor(() -> grid.getAdapter().getItemCount() > before, 5000));
    }
}
