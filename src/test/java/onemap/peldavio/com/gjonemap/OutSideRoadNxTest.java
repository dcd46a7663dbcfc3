package onemap.peldavio.com.gjonemap;

import android.app.Application;
import android.view.View;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import onemap.guojiao.com.gjonemap.outside_road_nx.ui.fragment.OutSideRoadNxMainFragment;
import onemap.guojiao.com.gjonemap.outside_road_nx.ui.fragment.OutSideRoadNxRecordFragment;
import onemap.peldavio.com.gjonemap.greendao.RxGreenDaoHelper;
import onemap.peldavio.com.gjonemap.outside_road_nx.ui.OutSideRoadNxMainActivity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

/** 道路采集: the module opens from home with its work (map) and my-records tabs. */
@RunWith(RobolectricTestRunner.class)
public class OutSideRoadNxTest {
    private Application app;

    @Before
    public void setUp() {
        TestBackend.start();
        app = RuntimeEnvironment.getApplication();
        RxGreenDaoHelper.getDaoSession(app).getModelFindLDDao().deleteAll();
    }

    @Test
    public void opensWithWorkAndMyTabs() throws Exception {
        OutSideRoadNxMainActivity main = (OutSideRoadNxMainActivity) HomeDriver.openModule(app, TestBackend.PHONE, "道路采集");
        assertTrue(main.getSupportFragmentManager().findFragmentByTag("OutSideRoadNxMainFragment") instanceof OutSideRoadNxMainFragment);
        assertTrue(main.getSupportFragmentManager().findFragmentByTag("OutSideRoadNxRecordFragment") instanceof OutSideRoadNxRecordFragment);
        assertEquals(View.VISIBLE, main.findViewById(R.id.zOutsideRoadWork).getVisibility());
        HomeDriver.tap(main.findViewById(R.id.zTabMe));
        assertEquals(View.VISIBLE, main.findViewById(R.id.zOutsideRoadMe).getVisibility());
        assertEquals(View.GONE, main.findViewById(R.id.zOutsideRoadWork).getVisibility());
    }
}
