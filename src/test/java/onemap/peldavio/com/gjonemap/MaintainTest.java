package onemap.peldavio.com.gjonemap;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import onemap.peldavio.com.gjonemap.maintain.ui.MaintainMainActivity;
import onemap.peldavio.com.gjonemap.maintain.ui.MaintainMainWorkActivity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

/** 日常养护: the work desk (交办单, received problem records, notices) against the stub server. */
@RunWith(RobolectricTestRunner.class)
public class MaintainTest {
    private Application app;

    @Before
    public void setUp() {
        TestBackend.start();
        app = RuntimeEnvironment.getApplication();
    }

    // ---- the 日常养护 tile opens the module: map tab first, then 通讯录 and 我的

    @Test
    public void theTileOpensTheModuleWithItsMapMailAndMeTabs() throws Exception {
        Activity module = HomeDriver.openModule(app, TestBackend.PHONE, "日常养护");
        assertTrue(module instanceof MaintainMainActivity);
        assertEquals(View.VISIBLE, module.findViewById(R.id.z_fragment_main).getVisibility());
        assertTrue(module.findViewById(R.id.map_view) != null);
        assertEquals("日常养护", ((android.widget.TextView) module.findViewById(R.id.head_title_tv)).getText().toString());
        HomeDriver.tap(module.findViewById(R.id.z_tab_mail));
        assertEquals(View.VISIBLE, module.findViewById(R.id.z_fragment_mail).getVisibility());
        assertEquals(View.GONE, module.findViewById(R.id.z_fragment_main).getVisibility());
        HomeDriver.tap(module.findViewById(R.id.z_tab_me));
        assertEquals(View.VISIBLE, module.findViewById(R.id.z_fragment_me).getVisibility());
        HomeDriver.tap(module.findViewById(R.id.z_tab_work));
        assertEquals(View.VISIBLE, module.findViewById(R.id.z_fragment_main).getVisibility());
    }

    // ---- jobs 23-25: the work desk lists the unit's open task, its received record and the notices

    @Test
    public void theWorkDeskListsTheUnitsTaskRecordAndNotice() throws Exception {
        HomeDriver.openModule(app, TestBackend.PHONE, "-");
        Activity work = AppDriver.open(new Intent(app, MaintainMainWorkActivity.class));
        HomeDriver.settle();
        assertEquals(1, count(work.findViewById(R.id.z_fragment_work_task)));
        assertEquals(1, count(work.findViewById(R.id.z_fragment_work_record)));
        assertEquals(1, count(work.findViewById(R.id.z_fragment_work_notice)));
    }

    // ---- 我的: the uploaded count is the server's problem record (1) and patrol (1) of this user; nothing waits locally

    @Test
    public void theMeTabCountsTheUsersUploadedRecords() throws Exception {
        Activity module = HomeDriver.openModule(app, TestBackend.PHONE, "日常养护");
        HomeDriver.tap(module.findViewById(R.id.z_tab_me));
        android.widget.TextView uploaded = module.findViewById(R.id.z_fragment_me).findViewById(R.id.tv_upload_tip);
        AppDriver.waitFor(() -> "2条".equals(uploaded.getText().toString()), 5000);
        assertEquals("2条", uploaded.getText().toString());
        assertEquals("0条", ((android.widget.TextView) module.findViewById(R.id.z_fragment_me).findViewById(R.id.tv_upload_un_tip)).getText().toString());
    }

    private static int count(View tab) {
        RecyclerView list = find(tab);
        return list == null || list.getAdapter() == null ? 0 : list.getAdapter().getItemCount();
    }

    private static RecyclerView find(View v) {
        if (v instanceof RecyclerView) {
            return (RecyclerView) v;
        }
        if (v instanceof android.view.ViewGroup) {
            for (int i = 0; i < ((android.view.ViewGroup) v).getChildCount(); i++) {
                RecyclerView r = find(((android.view.ViewGroup) v).getChildAt(i));
                if (r != null) {
                    return r;
                }
            }
        }
        return null;
    }
}
