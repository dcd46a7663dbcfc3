package onemap.peldavio.com.gjonemap;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.location.Location;
import android.location.LocationManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.amap.api.maps.AMap;
import com.amap.api.maps.MapView;
import com.amap.api.maps.model.Polyline;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.util.ReflectionHelpers;

import java.util.List;

import onemap.peldavio.com.gjonemap.common.ui.select.SelectRouteSearchLatLonActivity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** 路长制 from its map tab and 我的: route patrol, problem records, navigation, the records kept and uploaded. */
@RunWith(RobolectricTestRunner.class)
public class RoadLongJobsTest {
    private Application app;
    private Activity module;
    private long fixTime = System.currentTimeMillis();

    @Before
    public void setUp() throws Exception {
        TestBackend.start();
        app = RuntimeEnvironment.getApplication();
        module = HomeDriver.openModule(app, TestBackend.PHONE, "路长制");
    }

    // ---- job 14: the road chief picks the nearest route, its track is drawn, the GPS trail is recorded; pause stops recording

    @Test
    public void aPatrolOfTheNearestRouteRecordsTheTrailUntilPaused() throws Exception {
        startPatrol();
        assertEquals("城东线", text(module, R.id.tv_patrolroute_name));
        assertEquals("路线巡查中", text(module, R.id.tv_patrolroute_status));
        assertEquals(5, lines().get(0).getPoints().size()); // X101: its two segments end to end

        locate(23.1630, 108.2780, 0f);
        locate(23.1634, 108.2782, 10f); // ~50 m on at 36 km/h
        assertEquals(2, lines().get(lines().size() - 1).getPoints().size());

        HomeDriver.tap(module.findViewById(R.id.iv_pause));
        assertEquals("巡查暂停中", text(module, R.id.tv_patrolroute_status));
        locate(23.1638, 108.2784, 10f);
        assertEquals(2, lines().get(lines().size() - 1).getPoints().size());
        HomeDriver.tap(module.findViewById(R.id.iv_pause));
        locate(23.1642, 108.2786, 10f);
        assertEquals(3, lines().get(lines().size() - 1).getPoints().size());
    }

    /** From the map tab: 路线选择 lists the routes near the device; the first one's 去巡查 starts the patrol. */
    private void startPatrol() throws Exception {
        locate(23.163, 108.278, 0f);
        HomeDriver.tap(module.findViewById(R.id.ll_road_selection_menu));
        Intent picking = AppDriver.nextStarted(module);
        Activity routes = AppDriver.follow(module, 2000);
        HomeDriver.settle();
        assertTrue(routes instanceof SelectRouteSearchLatLonActivity);
        RecyclerView list = routes.findViewById(R.id.rv_routes_of_result_page);
        layout(list);
        HomeDriver.tap(list.getChildAt(0));
        layout(list);
        HomeDriver.tap(list.getChildAt(0).findViewById(R.id.rl_go));
        shadowOf(module).receiveResult(picking, shadowOf(routes).getResultCode(), shadowOf(routes).getResultIntent());
        HomeDriver.settle();
    }

    private List<Polyline> lines() {
        AMap map = ((MapView) module.findViewById(R.id.map_view)).getMap();
        return ReflectionHelpers.callInstanceMethod(map, "getPolylines");
    }

    private static void layout(View view) {
        view.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.AT_MOST));
        view.layout(0, 0, 1080, view.getMeasuredHeight());
    }

    private static String text(Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    /** The device reports a GPS fix at the point, moving at the speed (m/s). */
    private void locate(double lat, double lon, float speed) {
        LocationManager lm = (LocationManager) module.getSystemService(Context.LOCATION_SERVICE);
        Location fix = new Location(LocationManager.GPS_PROVIDER);
        fix.setLatitude(lat);
        fix.setLongitude(lon);
        fix.setAccuracy(8f);
        fix.setSpeed(speed);
        fix.setTime(fixTime += 2000); // a fix every two seconds (the patrol asks for one a second at most)
        fix.setElapsedRealtimeNanos(fixTime * 1000000L);
        shadowOf(lm).simulateLocation(fix);
        AppDriver.idle(300);
    }
}
