/*
 * Robolectric tests that drive the attribute-query screen against the local test backend: taps on
 * the map return attribute sheets, a route code fills the town and segment spinners and draws the
 * segment, and a stake number is placed on its route. Each test opens the screen through the home
 * module list with `open()`, then calls the driver helpers in the order the screen needs: type or
 * tap, then settle, then read dialogs, spinners, map overlays or toasts. `setUp` must run before
 * every test, because it starts the backend and turns on real spinner selection; `tearDown` turns
 * that setting off again. `onMap` turns server coordinates into map coordinates, so each tap lands
 * on seeded data.
 */
package onemap.peldavio.com.gjonemap;

import android.app.Activity;
import android.app.Application;
import android.app.Dialog;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.AutoCompleteTextView;
import android.widget.EditText;
import android.widget.Spinner;
import android.widget.TextView;

import com.amap.api.maps.AMap;
import com.amap.api.maps.MapView;
import com.amap.api.maps.model.LatLng;
import com.amap.api.maps.model.Marker;
import com.amap.api.maps.model.Polyline;
import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.util.ReflectionHelpers;

import java.util.ArrayList;
import java.util.List;

import onemap.peldavio.com.gjonemap.attr_query.model.ModelFindArea;
import onemap.peldavio.com.gjonemap.attr_query.ui.AttrQueryActivity;
import onemap.peldavio.com.gjonemap.outside_road_nx.model.LxModel;
import onemap.peldavio.com.gjonemap.plan_report.model.ModelFindLD;
import tools.guojiao.com.gjtools.CoordinateConverter;
import tools.guojiao.com.gjtools.coord.CoordTransform;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

/** 属性查询: attributes of what lies at a tapped point; a route's segments by town; a stake on a route. */
@RunWith(RobolectricTestRunner.class)
public class AttrQueryTest {
    /**
     * Set in `setUp` and passed to `HomeDriver.openModule` in `open()`.
     */
    private Application app;

    @Before
    public void setUp() {
        // spinners report a selection once laid out, with the selected row, as on a device
        System.setProperty("robolectric.useRealSpinnerSelection", "true");
        // Runs before the application is read, so the screen opened later talks to a running
        // backend.
        TestBackend.start();
        app = RuntimeEnvironment.getApplication();
    }

    @Test
    public void theSegmentAndTheBridgeTappedOnTheMapShowTheirAttributes() throws Exception {
        Activity screen = open();
        MapView map = screen.findViewById(R.id.map);
        // The map taps below query features only after this switch is tapped. The pick spinner
        // then chooses the feature kind: index 0 for segments, 1 for bridges and 4 for stakes in
        // these tests.
        HomeDriver.tap(screen.findViewById(R.id.switch_fixation));

        // 路段 (the first pick type): a point on X101 between 城厢 and 那汉
        HomeDriver.tapMap(map, onMap(108.271, 23.1575));
        // `rows` keeps only the non-empty texts of the sheet's list. Passing `rows.toString()` as
        // the message prints every row if the code is missing.
        List<String> rows = rows(ShadowDialog.getLatestDialog());
        assertTrue(rows.toString(), rows.contains("路线编码: X101"));
        assertTrue(rows.contains("技术等级: 三级公路"));
        assertTrue(rows.contains("路面类型: 水泥混凝土"));
        assertTrue(rows.contains("止点名称: 那汉"));
        // The sheet is closed first so that the next `getLatestDialog()` returns the bridge sheet
        // and not this one.
        ShadowDialog.getLatestDialog().findViewById(R.id.btn_close).performClick();

        // 桥梁: the bridge on it
        ((Spinner) screen.findViewById(R.id.spinner_pick_up)).setSelection(1);
        // Settling lets the spinner's selection listener run before the tap.
        HomeDriver.settle();
        HomeDriver.tapMap(map, onMap(108.2801, 23.1651));
        rows = rows(ShadowDialog.getLatestDialog());
        assertTrue(rows.toString(), rows.contains("桥梁长度: 86.5"));
        assertTrue(rows.contains("技术状况评定: 二类"));
        ShadowDialog.getLatestDialog().findViewById(R.id.btn_close).performClick();

        // nothing there: no sheet
        Dialog last = ShadowDialog.getLatestDialog();
        HomeDriver.tapMap(map, onMap(108.400, 23.300));
        // The tap passes as "no sheet" in any of three cases: no newer dialog, a newer dialog that
        // is not showing, or a dialog without the attribute list.
        assertTrue(ShadowDialog.getLatestDialog() == last || !ShadowDialog.getLatestDialog().isShowing()
                || ShadowDialog.getLatestDialog().findViewById(R.id.recyclerView) == null);
    }

    @Test
    public void aRouteFoundByItsCodeListsItsTownsSegmentsAndStructures() throws Exception {
        Activity screen = open();
        AutoCompleteTextView code = screen.findViewById(R.id.et_find_lxbm);
        pickRoute(code, "x1", "X101");
        Spinner towns = screen.findViewById(R.id.spinner_area);
        // X101 crosses two towns in the seed, and the first one is selected by default.
        assertEquals(2, towns.getCount());
        assertEquals("城厢镇", ((ModelFindArea) towns.getSelectedItem()).getXzqh());

        HomeDriver.tap(screen.findViewById(R.id.btn_find_operation));
        Spinner segments = screen.findViewById(R.id.spinner_road);
        // The segment row is shown only after the search button has been pressed.
        assertEquals(View.VISIBLE, screen.findViewById(R.id.ll_find_road_sp).getVisibility());
        assertEquals(1, segments.getCount());
        assertEquals("X101450110L001", ((ModelFindLD) segments.getSelectedItem()).getLdbm());
        // the segment is drawn and highlighted, with its start and end marked
        AMap aMap = ((MapView) screen.findViewById(R.id.map)).getMap();
        // The polylines are read by reflection. Two lines are expected, and the second, the
        // highlighted segment, has the three seeded points.
        List<Polyline> lines = ReflectionHelpers.callInstanceMethod(aMap, "getPolylines");
        assertEquals(2, lines.size());
        assertEquals(3, lines.get(1).getPoints().size());
        // The two screen markers are the segment's start and end.
        assertEquals(2, aMap.getMapScreenMarkers().size());

        HomeDriver.tap(screen.findViewById(R.id.btn_find_record));
        Dialog detail = ShadowDialog.getLatestDialog();
        assertEquals("X101", ((TextView) detail.findViewById(R.id.tv_lxbm)).getText().toString());
        View bridge = HomeDriver.withText(detail.getWindow().getDecorView(), "那汉大桥");
        assertNotNull(bridge);
        // When the label is not clickable itself, its parent row is tapped instead, so the click
        // reaches the row's listener.
        HomeDriver.tap((View) bridge.getParent() instanceof View && !bridge.isClickable() ? (View) bridge.getParent() : bridge);
        Dialog bridgeSheet = ShadowDialog.getLatestDialog();
        // A different dialog proves that the structure sheet opened on top of the route detail.
        assertNotSame(detail, bridgeSheet);
        assertEquals("那汉大桥", ((TextView) bridgeSheet.findViewById(R.id.tv_mc)).getText().toString());

        // the other town has the second segment
        towns.setSelection(1);
        HomeDriver.settle();
        HomeDriver.tap(screen.findViewById(R.id.btn_find_operation));
        assertEquals("X101450110L002", ((ModelFindLD) segments.getSelectedItem()).getLdbm());

        // a town whose segments skip a number (1, 3): both are offered, in their order
        JsonArray seeded = TestBackend.start().state().seed.getAsJsonObject("roads").getAsJsonArray("segments");
        JsonObject third = seeded.get(0).getAsJsonObject().deepCopy();
        third.addProperty("ldbm", "X101450110L003");
        third.addProperty("ldxlh", "3");
        seeded.add(third);
        try {
            towns.setSelection(0);
            HomeDriver.settle();
            HomeDriver.tap(screen.findViewById(R.id.btn_find_operation));
            assertEquals(2, segments.getCount());
            // The two segments are listed by serial, 1 then 3; the missing 2 neither drops them
            // nor adds an empty row.
            assertEquals("X101450110L001", ((ModelFindLD) segments.getItemAtPosition(0)).getLdbm());
            assertEquals("X101450110L003", ((ModelFindLD) segments.getItemAtPosition(1)).getLdbm());
        } finally {
            // The extra segment is removed even when an assertion fails, so later requests see the
            // original seed.
            seeded.remove(third);
        }
    }

    @Test
    public void aStakeIsLocatedOnTheRouteAndTheNearestStakeToATapIsToldOnlyOnProvincialRoutes() throws Exception {
        Activity screen = open();
        AutoCompleteTextView code = screen.findViewById(R.id.et_find_lxbm);
        // Typing "S2" brings up suggestions, and S209 is chosen from them.
        pickRoute(code, "S2", "S209");
        ((EditText) screen.findViewById(R.id.ed_find_zh)).setText("K15+200");
        HomeDriver.tap(screen.findViewById(R.id.btn_find_zh));
        AMap aMap = ((MapView) screen.findViewById(R.id.map)).getMap();
        // The stake marker is the last one added to the map.
        Marker stake = aMap.getMapScreenMarkers().get(aMap.getMapScreenMarkers().size() - 1);
        // on S209 between its start (K12) and end (K18+400)
        assertTrue(stake.getPosition().latitude > onMap(108.250, 23.170).latitude);
        assertTrue(stake.getPosition().latitude < onMap(108.240, 23.215).latitude);

        HomeDriver.tap(screen.findViewById(R.id.switch_fixation));
        ((Spinner) screen.findViewById(R.id.spinner_pick_up)).setSelection(4);
        HomeDriver.settle();
        // a tap where the stake was put: that stake
        HomeDriver.tapMap(screen.findViewById(R.id.map), stake.getPosition());
        assertEquals("最近桩号：K15+200", ShadowToast.getTextOfLatestToast());

        // Only the text of the route box changes and no suggestion is picked. The next tap is then
        // refused for this county road with the "national and provincial routes only" toast.
        code.setText("X101");
        HomeDriver.settle();
        HomeDriver.tapMap(screen.findViewById(R.id.map), onMap(108.271, 23.1575));
        assertEquals("只有国省道有桩号查询功能", ShadowToast.getTextOfLatestToast());
    }

    @After
    public void tearDown() {
        // The property is cleared so the spinner setting does not carry into other test classes in
        // the same JVM.
        System.clearProperty("robolectric.useRealSpinnerSelection");
    }

    private Activity open() throws Exception {
        // Opens the module named 属性查询 as the test phone user and checks that it is the
        // attribute-query activity.
        Activity screen = HomeDriver.openModule(app, TestBackend.PHONE, "属性查询");
        assertTrue(screen instanceof AttrQueryActivity);
        return screen;
    }

    /** Types part of a route code, waits for the suggestions and taps the one with the code. */
    private static void pickRoute(AutoCompleteTextView box, String typed, String lxbm) {
        box.requestFocus();
        box.setText(typed);
        AppDriver.idle(1600);
        HomeDriver.settle();
        for (int i = 0; i < box.getAdapter().getCount(); i++) {
            if (lxbm.equals(((LxModel) box.getAdapter().getItem(i)).getLxbm())) {
                box.getOnItemClickListener().onItemClick(null, null, i, i);
                HomeDriver.settle();
                return;
            }
        }
        // No suggestion carrying the code fails the test with that code in the message.
        throw new AssertionError("no suggestion " + lxbm);
    }

    private static List<String> rows(Dialog sheet) {
        // Rows are read only from a sheet that is showing, so a closed sheet left over from
        // earlier cannot pass.
        assertTrue(sheet.isShowing());
        RecyclerView list = sheet.findViewById(R.id.recyclerView);
        List<String> rows = new ArrayList<>();
        for (String text : HomeDriver.texts(list)) {
            if (!text.isEmpty()) {
                rows.add(text);
            }
        }
        return rows;
    }

    /**
     * `LatLng` takes latitude first, so the converted values are passed in the reverse of this
     * method's longitude, latitude order.
     */
    private static LatLng onMap(double lon, double lat) {
        CoordTransform c = CoordinateConverter.serverToMap(lon, lat);
        return new LatLng(c.getLatitude(), c.getLongitude());
    }
}
