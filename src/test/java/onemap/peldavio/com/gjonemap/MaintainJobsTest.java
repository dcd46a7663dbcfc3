package onemap.peldavio.com.gjonemap;

import android.app.Activity;
import android.app.Application;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;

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

/** 日常养护: the jobs of the 我的 tab and the work desk against the stub server. */
@RunWith(RobolectricTestRunner.class)
public class MaintainJobsTest {
    private Application app;

    @Before
    public void setUp() {
        TestBackend.start();
        app = RuntimeEnvironment.getApplication();
        // the bus keeps each channel's last message for new observers: none of an earlier test's
        ((java.util.Map<?, ?>) ReflectionHelpers.getField(LiveDataBus.getInstance(), "channels")).clear();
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
}
