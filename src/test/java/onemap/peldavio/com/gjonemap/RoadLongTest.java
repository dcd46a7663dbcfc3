package onemap.peldavio.com.gjonemap;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import java.util.List;

import onemap.guojiao.com.gjonemap.road_long.ui.RoadLongMainActivity;
import onemap.guojiao.com.gjonemap.road_long.ui.RoadLongMainWorkActivity;
import onemap.guojiao.com.gjonemap.road_long.ui.RoadLongWorkTaskDetailActivity;
import tools.guojiao.com.gjui.view.dialog.DatePickerDialog2;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

/** 路长制 work desk (工作): tasks, received problem records, work logs and notices of the road-chief unit. */
@RunWith(RobolectricTestRunner.class)
public class RoadLongTest {
    private Application app;
    private Activity module;

    @Before
    public void setUp() throws Exception {
        resetBackend();
        app = RuntimeEnvironment.getApplication();
        // logged in as the road chief of 武鸣区路长办, who taps the 路长制 tile
        module = HomeDriver.openModule(app, "13800000001", "路长制");
    }

    // ---- the 路长制 tile opens the module: map tab first (动态 has no panel), then 通讯录 and 我的

    @Test
    public void theTileOpensTheModuleWithItsMapMailAndMeTabs() throws Exception {
        assertTrue(module instanceof RoadLongMainActivity);
        assertEquals(View.VISIBLE, module.findViewById(R.id.z_fragment_main).getVisibility());
        assertEquals("路长制", ((TextView) module.findViewById(R.id.tv_title)).getText().toString());
        HomeDriver.tap(module.findViewById(R.id.z_tab_mail));
        assertEquals(View.VISIBLE, module.findViewById(R.id.z_fragment_mail).getVisibility());
        assertEquals(View.GONE, module.findViewById(R.id.z_fragment_main).getVisibility());
        List<String> mail = HomeDriver.texts(module.findViewById(R.id.z_fragment_mail));
        assertTrue(mail.toString(), mail.contains("武鸣区路长办"));
        HomeDriver.tap(module.findViewById(R.id.z_tab_me));
        assertEquals(View.VISIBLE, module.findViewById(R.id.z_fragment_me).getVisibility());
        HomeDriver.tap(module.findViewById(R.id.z_tab_dynamic));
        assertEquals(View.VISIBLE, module.findViewById(R.id.z_fragment_dynamic).getVisibility());
        HomeDriver.tap(module.findViewById(R.id.z_tab_work));
        assertEquals(View.VISIBLE, module.findViewById(R.id.z_fragment_main).getVisibility());
    }

    // ---- job 23: my tasks (交办单) list, a task's detail opens

    @Test
    public void theUnitsTaskIsListedAndItsDetailOpens() throws Exception {
        Activity work = openWorkDesk();
        RecyclerView tasks = list(work.findViewById(R.id.z_fragment_work_task));
        AppDriver.waitFor(() -> tasks.getChildCount() > 0, 5000);
        List<String> shown = HomeDriver.texts(tasks.getChildAt(0));
        assertTrue(shown.toString(), shown.contains("城厢镇存在的问题"));
        assertTrue(shown.toString(), shown.contains("路肩杂草丛生，遮挡视线"));

        HomeDriver.tap(tasks.getChildAt(0).findViewById(R.id.ll_locate));
        Intent next = AppDriver.nextStarted(work);
        assertEquals(RoadLongWorkTaskDetailActivity.class.getName(), next.getComponent().getClassName());
        assertEquals("6001", next.getStringExtra("id"));
        assertNotNull(AppDriver.follow(work, 1000));
    }

    // ---- job 24: received problem records of the unit (open ones only)

    @Test
    public void receivedRecordsListTheOpenProblem() throws Exception {
        Activity work = openWorkDesk();
        HomeDriver.tap(work.findViewById(R.id.z_work_tab_2));
        assertEquals(View.VISIBLE, work.findViewById(R.id.z_fragment_work_record).getVisibility());
        RecyclerView records = list(work.findViewById(R.id.z_fragment_work_record));
        AppDriver.waitFor(() -> records.getChildCount() > 0, 5000);
        String shown = HomeDriver.texts(records).toString();
        assertTrue(shown, shown.contains("路肩杂草丛生，遮挡视线"));
        assertTrue(shown, !shown.contains("边沟堵塞"));
    }

    // ---- job 26: the road chief writes a work log (date, text); the log list shows it beside the earlier one

    @Test
    public void aWrittenWorkLogIsListed() throws Exception {
        Activity work = openWorkDesk();
        HomeDriver.tap(work.findViewById(R.id.z_work_tab_3));
        View rizhi = work.findViewById(R.id.z_fragment_work_rizhi);
        HomeDriver.tap(rizhi.findViewById(R.id.tv_work_rizhi_add_create_time));
        DatePickerDialog2 date = (DatePickerDialog2) ShadowDialog.getLatestDialog();
        date.getSureButton().performClick();
        ((EditText) rizhi.findViewById(R.id.et_work_rizhi_add_content)).setText("清理城东线路肩杂草");
        HomeDriver.tap(rizhi.findViewById(R.id.tv_work_rizhi_add_submit));
        assertEquals("", ((EditText) rizhi.findViewById(R.id.et_work_rizhi_add_content)).getText().toString());

        HomeDriver.tap(rizhi.findViewById(R.id.z_work_rizhi_tab_2));
        RecyclerView logs = rizhi.findViewById(R.id.recyclerview_list);
        AppDriver.waitFor(() -> logs.getChildCount() > 1, 5000);
        List<String> shown = HomeDriver.texts(logs);
        assertTrue(shown.toString(), shown.contains("清理城东线路肩杂草"));
        assertTrue(shown.toString(), shown.contains("巡查城东线，路面情况良好"));
    }

    // ---- job 25: notices received

    @Test
    public void noticesListTheCityNotice() throws Exception {
        Activity work = openWorkDesk();
        HomeDriver.tap(work.findViewById(R.id.z_work_tab_4));
        View notice = work.findViewById(R.id.z_fragment_work_notice);
        HomeDriver.tap(notice.findViewById(R.id.z_work_notice_tab_2));
        RecyclerView notices = notice.findViewById(R.id.recyclerview_list);
        AppDriver.waitFor(() -> notices.getChildCount() > 0, 5000);
        assertTrue(HomeDriver.texts(notices).toString(), HomeDriver.texts(notices).contains("关于开展农村公路路域环境整治的通知"));
    }

    // ---- 我的: the uploaded count is the server's problem records (1) and patrols (2) of this user; nothing waits locally

    @Test
    public void theMeTabCountsTheUsersUploadedRecords() throws Exception {
        HomeDriver.tap(module.findViewById(R.id.z_tab_me));
        TextView uploaded = module.findViewById(R.id.z_fragment_me).findViewById(R.id.upload_count_text);
        AppDriver.waitFor(() -> "3条".equals(uploaded.getText().toString()), 5000);
        assertEquals("3条", uploaded.getText().toString());
        assertEquals("0条", ((TextView) module.findViewById(R.id.z_fragment_me).findViewById(R.id.un_upload_count_text)).getText().toString());
    }

    /** The road-chief tables of the stand-in backend start again from the seed (tests share one backend). */
    static void resetBackend() {
        for (String table : new String[]{"records", "patrols", "tasks", "notices", "rizhi", "dynamics"}) {
            TestBackend.start().state().table("road_long_" + table).clear();
        }
    }

    /** The work desk as the patrol map's 工作 button opens it. */
    private Activity openWorkDesk() {
        Activity work = Robolectric.buildActivity(RoadLongMainWorkActivity.class).setup().get();
        HomeDriver.settle();
        return work;
    }

    private static RecyclerView list(View root) {
        if (root instanceof RecyclerView) {
            return (RecyclerView) root;
        }
        if (root instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) root).getChildCount(); i++) {
                RecyclerView found = list(((ViewGroup) root).getChildAt(i));
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }
}
