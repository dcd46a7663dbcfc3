package onemap.peldavio.com.gjonemap;

import android.Manifest;
import android.app.Activity;
import android.app.Application;
import android.app.Dialog;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;

import com.amap.api.maps.model.LatLng;
import com.amap.api.navi.AmapNaviPage;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.List;

import onemap.peldavio.com.gjonemap.tools.MapTools;
import server.StubServer;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** 导航 from a collection map: a segment searched by code, then guidance to its or its route's start or end. */
@RunWith(RobolectricTestRunner.class)
public class NaviRoadSearchTest {
    private Application app;
    private StubServer backend;

    @Before
    public void setUp() {
        backend = TestBackend.start();
        app = RuntimeEnvironment.getApplication();
    }

    @Test
    public void aSegmentFoundFromTheAttributeMapIsNavigatedToAtEachOfItsFourTargets() throws Exception {
        Activity screen = HomeDriver.openModule(app, TestBackend.PHONE, "属性查询");
        Dialog search = openSearch(screen);
        RecyclerView rows = search(search, "x101");
        assertEquals(2, rows.getChildCount());
        View row = rows.getChildAt(1);
        List<String> texts = HomeDriver.texts(row);
        assertTrue(texts.toString(), texts.contains("X101450110L002"));
        assertTrue(texts.contains("城厢至太平公路"));
        assertTrue(texts.contains("4.30公里"));
        assertTrue(texts.contains("沥青混凝土"));

        // the first target asks for the phone state and closes the target dialog
        Dialog targets = targets(row);
        HomeDriver.tap(targets.findViewById(R.id.tv_line_start));
        Intent ask = shadowOf(screen).getNextStartedActivity();
        assertArrayEquals(new String[]{Manifest.permission.READ_PHONE_STATE},
                ask.getStringArrayExtra(PackageManager.EXTRA_REQUEST_PERMISSIONS_NAMES));
        assertFalse(targets.isShowing());

        // granted: each target guides to its point (route: X101's start, L002's end; segment: L002's ends)
        shadowOf(app).grantPermissions(Manifest.permission.READ_PHONE_STATE);
        navigate(row, R.id.tv_line_start, 23.15, 108.262);
        navigate(row, R.id.tv_line_end, 23.205, 108.335);
        navigate(row, R.id.tv_root_end, 23.205, 108.335);
        assertTrue(search.isShowing());
        // the segment's start also closes the search
        navigate(row, R.id.tv_root_start, 23.172, 108.295);
        assertFalse(search.isShowing());
    }

    @Test
    public void anEmptyCodeIsRefusedAndASegmentWithoutCoordinatesHasNoTarget() throws Exception {
        Activity screen = HomeDriver.openModule(app, TestBackend.PHONE, "属性查询");
        Dialog search = openSearch(screen);
        search(search, "");
        assertEquals("请输入路段编码", ShadowToast.getTextOfLatestToast());
        assertEquals(View.GONE, search.findViewById(R.id.z_patrol_search_near).getVisibility());

        Thread.sleep(500); // 搜索 passes one tap in 500 ms
        RecyclerView rows = search(search, "Y003");
        assertEquals(1, rows.getChildCount());
        // the server's segment has lost its shape: the lookup answers empty coordinates
        JsonObject segment = segment("Y003450110L001");
        JsonElement shape = segment.get("shape");
        segment.add("shape", new JsonArray());
        try {
            Dialog targets = targets(rows.getChildAt(0));
            HomeDriver.tap(targets.findViewById(R.id.tv_root_start));
            assertEquals("路段起点坐标错误", ShadowToast.getTextOfLatestToast());
            HomeDriver.tap(targets.findViewById(R.id.tv_line_end));
            assertEquals("路线讫点坐标错误", ShadowToast.getTextOfLatestToast());
            assertTrue(targets.isShowing());
            assertTrue(search.isShowing());
        } finally {
            segment.add("shape", shape);
        }
    }

    /** Taps the map's 导航 control and returns the search dialog. */
    static Dialog openSearch(Activity screen) throws Exception {
        HomeDriver.tap(screen.findViewById(R.id.iv_map_control_daohang));
        Dialog search = ShadowDialog.getLatestDialog();
        assertTrue(search.isShowing());
        return search;
    }

    /** Types the code, taps 搜索 and returns the result list. */
    static RecyclerView search(Dialog search, String code) throws Exception {
        ((EditText) search.findViewById(R.id.et_patrol_search_name)).setText(code);
        HomeDriver.tap(search.findViewById(R.id.z_patrol_search_search));
        return search.findViewById(R.id.recyclerview_near);
    }

    /** Taps the row's 开始导航 and returns the dialog of the four targets. */
    private static Dialog targets(View row) throws Exception {
        Dialog before = ShadowDialog.getLatestDialog();
        HomeDriver.tap(row.findViewById(R.id.item_navi_lx_ll_goto_navi));
        Dialog targets = ShadowDialog.getLatestDialog();
        assertNotSame(before, targets);
        assertTrue(targets.isShowing());
        return targets;
    }

    /** Picks the target and checks the guidance's end: the server's point converted once, by MapTools.navigation. */
    static void navigate(View row, int target, double lat, double lon) throws Exception {
        Dialog targets = targets(row);
        HomeDriver.tap(targets.findViewById(target));
        LatLng end = MapTools.gpsToGaode(lat, lon);
        LatLng got = AmapNaviPage.getInstance().getLastRoute().getEnd().getCoordinate();
        assertEquals(end.latitude, got.latitude, 1e-9);
        assertEquals(end.longitude, got.longitude, 1e-9);
        assertFalse(targets.isShowing());
    }

    private JsonObject segment(String ldbm) {
        for (JsonElement e : backend.state().seed.getAsJsonObject("roads").getAsJsonArray("segments")) {
            if (ldbm.equals(e.getAsJsonObject().get("ldbm").getAsString())) {
                return e.getAsJsonObject();
            }
        }
        throw new AssertionError(ldbm);
    }
}
