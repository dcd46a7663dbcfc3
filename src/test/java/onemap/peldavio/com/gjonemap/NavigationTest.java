/*
 * Drives the 导航 module of a logged-in app under Robolectric against the stub backend, by tapping
 * views by resource id and checking lists, stored preferences, toasts and the last route handed to
 * AmapNaviPage. Every test enters through open(), which also proves the tile led to
 * NavigationMainActivity. The search panel's results are read from the adapter's data by codes(),
 * so assertions compare segment codes in adapter order, not rendered text. Search history is kept
 * in the "ldbm_history" preference as a JSON string array; one test seeds it before opening and
 * another reads it after a search.
 */
package onemap.peldavio.com.gjonemap;

import android.Manifest;
import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;

import com.amap.api.maps.MapView;
import com.amap.api.maps.model.LatLng;
import com.amap.api.navi.AmapNaviPage;
import com.amap.api.navi.AmapNaviParams;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import onemap.guojiao.com.gjonemap.navigation.model.ModelLx;
import onemap.peldavio.com.gjonemap.navigation.adapter.NavigationSearchNearAdapter;
import onemap.peldavio.com.gjonemap.navigation.ui.NavigationMainActivity;
import onemap.peldavio.com.gjonemap.tools.MapTools;
import tools.guojiao.com.gjtools.SpUtils;
import tools.guojiao.com.gjtools.coord.CoordTransform;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** 导航: a road segment by code or from the nearby list, then route guidance to its start. */
@RunWith(RobolectricTestRunner.class)
public class NavigationTest {
    /**
     * Fetched after the backend starts; SpUtils reads and writes and the permission shadow all go
     * through this application.
     */
    private Application app;

    @Before
    public void setUp() {
        // Started afresh for each test; the segment codes, lengths and points asserted below come
        // from its data.
        TestBackend.start();
        app = RuntimeEnvironment.getApplication();
    }

    @Test
    public void theSearchPanelListsTheCountysSegmentsAndASegmentFoundByCodeIsNavigatedTo() throws Exception {
        Activity screen = open();
        // Opening the panel already fills the nearby list, before anything is typed.
        HomeDriver.tap(screen.findViewById(R.id.z_search));
        assertEquals(View.VISIBLE, screen.findViewById(R.id.z_patrol_search).getVisibility());
        RecyclerView list = screen.findViewById(R.id.rv_patrol_search);
        // nearby: the segments of the user's county (武鸣区), not 横州市's
        assertEquals(Arrays.asList("X101450110L001", "X101450110L002", "S209450110L001", "Y003450110L001", "Y201450110L001"), codes(list));

        ((EditText) screen.findViewById(R.id.et_patrol_search_name)).setText("s209");
        // The lower-case "s209" still matches "S209450110L001", so the search is case-insensitive
        // on the code.
        HomeDriver.tap(screen.findViewById(R.id.z_patrol_search_start));
        assertEquals(Arrays.asList("S209450110L001"), codes(list));
        // The text is stored as typed, not as the matched code, and as a one-element JSON array.
        assertEquals("[\"s209\"]", SpUtils.readString(app, "ldbm_history"));

        // the row opens, and its 导航 asks for the phone state first
        HomeDriver.tap(list.getChildAt(0));
        // The first tap on a row expands its detail block, which is where the "6.40公里" length is
        // shown.
        assertEquals(View.VISIBLE, list.getChildAt(0).findViewById(R.id.ll_defect_type_2).getVisibility());
        assertTrue(HomeDriver.texts(list.getChildAt(0)).contains("6.40公里"));
        // Permission is not yet granted, so this tap only leads to the request intent checked
        // next, not to a route.
        HomeDriver.tap(list.getChildAt(0).findViewById(R.id.ll_location));
        // getNextStartedActivity returns the earliest started intent not yet consumed, so the
        // permission request must be the first activity started.
        Intent ask = shadowOf(screen).getNextStartedActivity();
        assertArrayEquals(new String[]{Manifest.permission.READ_PHONE_STATE},
                ask.getStringArrayExtra(PackageManager.EXTRA_REQUEST_PERMISSIONS_NAMES));

        shadowOf(app).grantPermissions(Manifest.permission.READ_PHONE_STATE);
        // The same tap, now with the permission granted, hands a route to AmapNaviPage.
        HomeDriver.tap(list.getChildAt(0).findViewById(R.id.ll_location));
        AmapNaviParams route = AmapNaviPage.getInstance().getLastRoute();
        // The route carries no start point; only its end is set.
        assertNull(route.getStart());
        // The end is the segment's start point (23.170, 108.250) converted once by gpsToGaode; the
        // 1e-9 tolerance fails if it is converted twice or not at all.
        LatLng start = MapTools.gpsToGaode(23.170, 108.250);
        assertEquals(start.latitude, route.getEnd().getCoordinate().latitude, 1e-9);
        assertEquals(start.longitude, route.getEnd().getCoordinate().longitude, 1e-9);
        // Starting guidance hides the search panel and brings the map controls back.
        assertEquals(View.GONE, screen.findViewById(R.id.z_patrol_search).getVisibility());
        assertEquals(View.VISIBLE, screen.findViewById(R.id.z_map_control).getVisibility());
    }

    @Test
    public void aCodeFromTheSearchHistorySearchesAgainAndTheHistoryCanBeCleared() throws Exception {
        // Seeded before the module opens so the panel shows it; the entries are expected in stored
        // order, Y003 then X101.
        SpUtils.writeString(app, "ldbm_history", "[\"Y003\",\"X101\"]");
        Activity screen = open();
        HomeDriver.tap(screen.findViewById(R.id.z_search));
        RecyclerView history = screen.findViewById(R.id.rv_patrol_search_history_view);
        assertEquals(Arrays.asList("Y003", "X101"), HomeDriver.texts(history));

        // Tapping an entry both fills the field and runs the search, with no tap on
        // z_patrol_search_start.
        HomeDriver.tap(HomeDriver.withText(history, "X101"));
        assertEquals("X101", ((EditText) screen.findViewById(R.id.et_patrol_search_name)).getText().toString());
        assertEquals(Arrays.asList("X101450110L001", "X101450110L002"), codes(screen.findViewById(R.id.rv_patrol_search)));

        // an empty code is refused
        ((EditText) screen.findViewById(R.id.et_patrol_search_name)).setText("");
        HomeDriver.tap(screen.findViewById(R.id.z_patrol_search_start));
        assertEquals("请输入路段编码", ShadowToast.getTextOfLatestToast());

        // Clearing leaves an empty string in the preference, not "[]", and hides the history
        // block.
        HomeDriver.tap(screen.findViewById(R.id.z_patrol_search_history_del));
        assertEquals(View.GONE, screen.findViewById(R.id.z_patrol_search_history_view).getVisibility());
        assertEquals("", SpUtils.readString(app, "ldbm_history"));
        HomeDriver.tap(screen.findViewById(R.id.z_patrol_search_back));
        assertEquals(View.GONE, screen.findViewById(R.id.z_patrol_search).getVisibility());
    }

    @Test
    public void theLocateControlCentresTheMapOnTheLastGpsFix() throws Exception {
        Activity screen = open();
        // A fix given as latitude 22.800, longitude 108.300.
        AppDriver.locate(screen, 22.800, 108.300);
        HomeDriver.tap(screen.findViewById(R.id.iv_map_control_gps_locate));
        LatLng target = ((MapView) screen.findViewById(R.id.navigation_map)).getMap().getCameraPosition().target;
        // CoordTransform takes longitude first, the reverse of locate's order; the camera target
        // must equal its converted point.
        CoordTransform fix = new CoordTransform(108.300, 22.800);
        assertEquals(fix.getLatitude(), target.latitude, 1e-9);
        assertEquals(fix.getLongitude(), target.longitude, 1e-9);
    }

    private Activity open() throws Exception {
        // Logs in with the backend's test phone and taps the 导航 tile on home.
        Activity screen = HomeDriver.openModule(app, TestBackend.PHONE, "导航");
        assertTrue(screen instanceof NavigationMainActivity);
        return screen;
    }

    /** The segment codes of the list's rows, in order. */
    private static List<String> codes(RecyclerView list) {
        List<String> codes = new ArrayList<>();
        // Reads the adapter's data rather than the laid-out rows, so every result counts, shown or
        // not; a list with another adapter type throws ClassCastException here.
        for (ModelLx row : ((NavigationSearchNearAdapter) list.getAdapter()).getData()) {
            codes.add(row.getLDBM());
        }
        return codes;
    }
}
