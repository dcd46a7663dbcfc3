package onemap.peldavio.com.gjonemap;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.os.SystemClock;
import android.support.design.widget.NavigationView;
import android.support.v4.app.DialogFragment;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.support.v7.widget.RecyclerView;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import com.amap.api.maps.CameraUpdateFactory;
import com.amap.api.maps.MapView;
import com.amap.api.maps.model.CameraPosition;
import com.amap.api.maps.model.LatLng;
import com.amap.api.maps.model.Polyline;
import com.lzy.okgo.OkGo;

import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.util.ReflectionHelpers;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

import onemap.peldavio.com.gjonemap.communication.LiveDataBus2;
import onemap.peldavio.com.gjonemap.communication.LiveDataMsg;
import onemap.peldavio.com.gjonemap.greendao.RxGreenDaoHelper;
import onemap.peldavio.com.gjonemap.main.model.ModelModule;
import onemap.peldavio.com.gjonemap.main.ui.MainActivity;
import onemap.peldavio.com.gjonemap.ui.LoginActicity;
import tools.guojiao.com.gjtools.SpUtils;

import static android.Manifest.permission.ACCESS_COARSE_LOCATION;
import static android.Manifest.permission.ACCESS_FINE_LOCATION;
import static android.Manifest.permission.READ_EXTERNAL_STORAGE;
import static android.Manifest.permission.WRITE_EXTERNAL_STORAGE;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

/** From home into a module, as a user: logs in, taps the module's tile, taps controls and the map, picks from lists and dialogs. */
final class HomeDriver {
    private static long lastTap;

    private HomeDriver() {
    }

    /** Logs in with every permission granted and the given tiles on home, taps the tile, and returns the module's screen. */
    static Activity openModule(Application app, String phone, String tile) throws Exception {
        shadowOf(app).grantPermissions(ACCESS_FINE_LOCATION, ACCESS_COARSE_LOCATION, READ_EXTERNAL_STORAGE, WRITE_EXTERNAL_STORAGE);
        RxGreenDaoHelper.getDaoSession(app).getModelModuleDao().deleteAll();
        keepTiles(app, tile);
        MainActivity home = logIn(app, phone);
        if (item(home.findViewById(R.id.recyclerview), tile) != null) {
            tap(tile(home, tile));
        }
        Activity module = AppDriver.follow(home, 2000);
        settle();
        return module;
    }

    /** The tiles home shows first (the app's store, as 查看更多 leaves it). */
    static void keepTiles(Application app, String... names) {
        List<ModelModule> tiles = new ArrayList<>();
        for (String name : names) {
            ModelModule tile = new ModelModule();
            tile.setCrowid(name);
            tile.setName(name);
            tiles.add(tile);
        }
        RxGreenDaoHelper.getDaoSession(app).getModelModuleDao().insertInTx(tiles);
    }

    /** The tappable part of home's tile that shows the name. */
    static View tile(MainActivity home, String name) {
        return item(home.findViewById(R.id.recyclerview), name).findViewById(R.id.mian_gerid_item_linear_container);
    }

    /** Logs in on the login screen (privacy and the agreement accepted) and returns home once its requests have answered. */
    static MainActivity logIn(Application app, String phone) throws Exception {
        SpUtils.putBoolean(app, "privacyAgreement", true);
        LiveDataBus2.getInstance().post(new LiveDataMsg());
        LoginActicity login = Robolectric.buildActivity(LoginActicity.class).setup().get();
        ((EditText) login.findViewById(R.id.et_phone)).setText(phone);
        ((EditText) login.findViewById(R.id.et_pass)).setText(TestBackend.PASSWORD);
        if (!login.findViewById(R.id.cb_xieyi).isSelected()) { // ticked at an earlier login of the app
            tap(login.findViewById(R.id.cb_xieyi));
        }
        tap(login.findViewById(R.id.tv_login));
        MainActivity home = (MainActivity) AppDriver.follow(login, 20000);
        settle();
        return home;
    }

    /** Runs the main thread until no request is in flight. */
    static void settle() {
        // an answer may start another call (a detail reloaded after a step): wait for that one too
        for (int round = 0; round < 5; round++) {
            AppDriver.waitFor(HomeDriver::quiet, 10000);
            AppDriver.idle(300);
            if (quiet()) {
                return;
            }
        }
    }

    private static boolean quiet() {
        return OkGo.getInstance().getOkHttpClient().dispatcher().runningCallsCount() == 0
                && OkGo.getInstance().getOkHttpClient().dispatcher().queuedCallsCount() == 0;
    }

    /**
     * Taps as a user does: after a pause (the app's click guards drop a tap within 100 ms, wall time, of any
     * tap, or within 500 ms of the last one on the same view) and a second of the main thread; then lets
     * the answers arrive. A handler reads the clock after some work of its own, so the 100 ms count from
     * when the tap and its answers are done.
     */
    static void tap(View view) throws InterruptedException {
        AppDriver.idle(1000);
        Object last = view.getTag(R.id.last_click_time);
        long ready = Math.max(lastTap + 101, last == null ? 0 : (Long) last + 601);
        Thread.sleep(Math.max(0, ready - System.currentTimeMillis()));
        view.performClick();
        settle();
        lastTap = System.currentTimeMillis();
    }

    /** Centres the map on the point and taps the map there with a finger. */
    static void tapMap(MapView map, LatLng point) {
        map.getMap().moveCamera(CameraUpdateFactory.newCameraPosition(new CameraPosition(point, map.getMap().getCameraPosition().zoom, 0, 0)));
        float x = map.getWidth() / 2f;
        float y = map.getHeight() / 2f;
        long down = SystemClock.uptimeMillis();
        map.dispatchTouchEvent(MotionEvent.obtain(down, down, MotionEvent.ACTION_DOWN, x, y, 0));
        map.dispatchTouchEvent(MotionEvent.obtain(down, down + 80, MotionEvent.ACTION_UP, x, y, 0));
        settle();
    }

    static List<String> texts(View view) {
        List<String> out = new ArrayList<>();
        if (view instanceof TextView) {
            out.add(((TextView) view).getText().toString());
        } else if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                out.addAll(texts(((ViewGroup) view).getChildAt(i)));
            }
        }
        return out;
    }

    /** The text of the view with the id on each row of the list. */
    static List<String> texts(RecyclerView rows, int id) {
        List<String> out = new ArrayList<>();
        for (int i = 0; i < rows.getChildCount(); i++) {
            out.add(text(rows.getChildAt(i), id));
        }
        return out;
    }

    /** The view that shows the text, or null. */
    static View withText(View root, String text) {
        if (root instanceof TextView && text.contentEquals(((TextView) root).getText())) {
            return root;
        }
        if (root instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) root).getChildCount(); i++) {
                View found = withText(((ViewGroup) root).getChildAt(i), text);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    /** The row of a list or grid that shows the name (nested grids included). */
    static View item(RecyclerView list, String name) {
        for (int i = 0; i < list.getChildCount(); i++) {
            View row = list.getChildAt(i);
            View nested = row.findViewById(R.id.rv);
            if (nested instanceof RecyclerView) {
                View found = item((RecyclerView) nested, name);
                if (found != null) {
                    return found;
                }
            } else if (texts(row).contains(name)) {
                return row;
            }
        }
        return null;
    }

    /** The row of the list that shows the name, scrolled into view, or null. */
    static View row(RecyclerView list, String name) {
        for (int i = 0; i < list.getAdapter().getItemCount(); i++) {
            list.scrollToPosition(i);
            AppDriver.idle(50);
            View found = item(list, name);
            if (found != null) {
                return found;
            }
        }
        return null;
    }

    /** The innermost view that shows the text and reacts to a tap (itself or a clickable parent), or null. */
    static View control(View root, String text) {
        if (root instanceof TextView && text.contentEquals(((TextView) root).getText())) {
            for (View v = root; v != null; v = v.getParent() instanceof View ? (View) v.getParent() : null) {
                if (v.isClickable()) {
                    return v;
                }
            }
        }
        for (int i = 0; root instanceof ViewGroup && i < ((ViewGroup) root).getChildCount(); i++) {
            View found = control(((ViewGroup) root).getChildAt(i), text);
            if (found != null) {
                return found;
            }
        }
        return null;
    }

    /** The window of the dialog shown last. */
    static View latestDialog() {
        return ShadowDialog.getLatestDialog().getWindow().getDecorView();
    }

    /** The window of the screen's dialog fragment shown last, or null. */
    static View lastDialog(FragmentActivity screen) {
        View last = null;
        for (Fragment f : screen.getSupportFragmentManager().getFragments()) {
            if (f instanceof DialogFragment && ((DialogFragment) f).getDialog() != null && ((DialogFragment) f).getDialog().isShowing()) {
                last = ((DialogFragment) f).getDialog().getWindow().getDecorView();
            }
        }
        return last;
    }

    /** Taps the row that shows the text in the screen's single-choice list (BaseSelectDialog), once it lists it. */
    static void pick(FragmentActivity screen, String text) throws InterruptedException {
        View[] row = new View[1];
        AppDriver.waitFor(() -> {
            DialogFragment list = (DialogFragment) screen.getSupportFragmentManager().findFragmentByTag("BaseSelectDialog");
            row[0] = list == null || list.getView() == null ? null
                    : row(layout(list.getView().findViewById(R.id.rlv_dialog_select)), text);
            return row[0] != null;
        }, 10000);
        tap(row[0]);
        AppDriver.idle(300);
    }

    /**
     * Answers the camera the activity started: the grid shows one more photo, and no second copy of it (a
     * result handled twice) within the given time.
     */
    static void photoTaken(Activity activity, RecyclerView grid, long noCopyWithin) throws IOException {
        int before = grid.getAdapter().getItemCount();
        AppDriver.takePicture(activity);
        AppDriver.waitFor(() -> grid.getAdapter().getItemCount() > before, 10000);
        AppDriver.waitFor(() -> grid.getAdapter().getItemCount() > before + 1, noCopyWithin);
        assertEquals("one picture, one photo", before + 1, grid.getAdapter().getItemCount());
    }

    /** Answers the camera the activity started; the app says 拍照成功 for this picture. */
    static void photoTaken(Activity activity) throws IOException {
        int toasts = ShadowToast.shownToastCount();
        AppDriver.takePicture(activity);
        AppDriver.waitFor(() -> ShadowToast.shownToastCount() > toasts && "拍照成功".equals(ShadowToast.getTextOfLatestToast()), 10000);
        settle();
    }

    static String text(Activity screen, int id) {
        return ((TextView) screen.findViewById(id)).getText().toString();
    }

    static String text(View root, int id) {
        return ((TextView) root.findViewById(id)).getText().toString();
    }

    /** Measures and lays the list out on a phone-sized screen, so that it binds its rows. */
    static RecyclerView layout(RecyclerView list) {
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.AT_MOST));
        list.layout(0, 0, 1080, list.getMeasuredHeight());
        return list;
    }

    /** The first list in the view, or null. */
    static RecyclerView list(View root) {
        if (root instanceof RecyclerView) {
            return (RecyclerView) root;
        }
        for (int i = 0; root instanceof ViewGroup && i < ((ViewGroup) root).getChildCount(); i++) {
            RecyclerView found = list(((ViewGroup) root).getChildAt(i));
            if (found != null) {
                return found;
            }
        }
        return null;
    }

    /** The first map in the view, or null. */
    static MapView map(View root) {
        if (root instanceof MapView) {
            return (MapView) root;
        }
        for (int i = 0; root instanceof ViewGroup && i < ((ViewGroup) root).getChildCount(); i++) {
            MapView found = map(((ViewGroup) root).getChildAt(i));
            if (found != null) {
                return found;
            }
        }
        return null;
    }

    /** The lines on the screen's map. */
    static List<Polyline> lines(Activity screen) {
        return ReflectionHelpers.callInstanceMethod(map(screen.getWindow().getDecorView()).getMap(), "getPolylines");
    }

    /** Picks the town on the town screen that the record's 乡镇 row opens, and hands it back. */
    static void pickTown(Activity record, String town) throws Exception {
        tap(record.findViewById(R.id.ll_town));
        Intent picking = AppDriver.nextStarted(record);
        Activity towns = AppDriver.follow(record, 2000);
        settle();
        tap(item(towns.findViewById(R.id.select_towns_recycler_right), town));
        AppDriver.idle(600);
        AppDriver.returnResult(record, picking, towns);
    }

    /** Chooses the item of home's drawer menu. */
    static void drawer(Activity home, int item) {
        AppDriver.idle(1000);
        ((NavigationView) home.findViewById(R.id.nav_view)).getMenu().performIdentifierAction(item, 0);
        AppDriver.idle(100);
    }
}
