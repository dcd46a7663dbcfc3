package onemap.peldavio.com.gjonemap;

import android.app.Application;
import android.content.Context;
import android.location.Location;
import android.location.LocationManager;
import android.support.v4.app.DialogFragment;
import android.view.View;
import android.widget.EditText;

import java.util.List;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import onemap.guojiao.com.gjonemap.outside_road_nx.ui.fragment.OutSideRoadNxMainFragment;
import onemap.guojiao.com.gjonemap.outside_road_nx.ui.fragment.OutSideRoadNxRecordFragment;
import onemap.peldavio.com.gjonemap.greendao.RxGreenDaoHelper;
import onemap.peldavio.com.gjonemap.plan_report.model.ModelFindLD;
import onemap.peldavio.com.gjonemap.outside_road_nx.ui.OutSideRoadNxMainActivity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** 道路采集: the module opens from home with its work (map) and my-records tabs; a new road is collected along the GPS track and kept locally. */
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

    @Test
    public void newRoadIsCollectedAlongTheTrackAndKeptLocally() throws Exception {
        OutSideRoadNxMainActivity main = (OutSideRoadNxMainActivity) HomeDriver.openModule(app, TestBackend.PHONE, "道路采集");
        gps(main, 23.1600, 108.2700);
        HomeDriver.tap(main.findViewById(R.id.z_caiji_btn_no));
        DialogFragment form = (DialogFragment) main.getSupportFragmentManager().findFragmentByTag("CommonDialog");
        View sheet = form.getDialog().getWindow().getDecorView();
        ((EditText) sheet.findViewById(R.id.et_lxmc)).setText("新屯路");
        HomeDriver.tap(sheet.findViewById(R.id.btn_next));
        assertEquals(View.VISIBLE, main.findViewById(R.id.z_patrol_jinxing).getVisibility());
        Thread.sleep(600); // the pause button rejects a tap within 500 ms of the last guarded one
        HomeDriver.tap(main.findViewById(R.id.iv_pause));
        assertTrue(main.findViewById(R.id.iv_pause).isSelected());

        gps(main, 23.1610, 108.2710);
        gps(main, 23.1620, 108.2720);
        gps(main, 23.1630, 108.2730);
        List<ModelFindLD> kept = RxGreenDaoHelper.getDaoSession().getModelFindLDDao().loadAll();
        assertEquals(1, kept.size());
        assertEquals("新屯路", kept.get(0).getLxmc());
        assertEquals("0", kept.get(0).getState());
        assertTrue(kept.get(0).getShape(), kept.get(0).getShape().split(",").length >= 3);
    }

    private static void gps(android.app.Activity activity, double lat, double lon) {
        Location fix = new Location(LocationManager.GPS_PROVIDER);
        fix.setLatitude(lat);
        fix.setLongitude(lon);
        fix.setAccuracy(8);
        fix.setTime(System.currentTimeMillis());
        fix.setElapsedRealtimeNanos(android.os.SystemClock.elapsedRealtimeNanos());
        shadowOf((LocationManager) activity.getSystemService(Context.LOCATION_SERVICE)).simulateLocation(fix);
        AppDriver.idle(1500);
    }
}
