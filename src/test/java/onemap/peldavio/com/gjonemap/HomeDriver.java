package onemap.peldavio.com.gjonemap;

import android.app.Activity;
import android.app.Application;
import android.os.SystemClock;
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
import com.lzy.okgo.OkGo;

import org.robolectric.Robolectric;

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
import static org.robolectric.Shadows.shadowOf;

/** From home into a module, as a user: logs in, taps the module's tile, taps controls and the map. */
final class HomeDriver {
    private static long lastTap;

    private HomeDriver() {
    }

    /** Logs in with every permission granted and the given tiles on home, taps the tile, and returns the module's screen. */
    static Activity openModule(Application app, String phone, String tile) throws Exception {
        shadowOf(app).grantPermissions(ACCESS_FINE_LOCATION, ACCESS_COARSE_LOCATION, READ_EXTERNAL_STORAGE, WRITE_EXTERNAL_STORAGE);
        RxGreenDaoHelper.getDaoSession(app).getModelModuleDao().deleteAll();
        ModelModule module = new ModelModule();
        module.setCrowid(tile);
        module.setName(tile);
        RxGreenDaoHelper.getDaoSession(app).getModelModuleDao().insert(module);

        MainActivity home = logIn(app, phone);
        RecyclerView grid = home.findViewById(R.id.recyclerview);
        for (int i = 0; i < grid.getChildCount(); i++) {
            if (texts(grid.getChildAt(i)).contains(tile)) {
                tap(grid.getChildAt(i).findViewById(R.id.mian_gerid_item_linear_container));
            }
        }
        Activity module1 = AppDriver.follow(home, 1000);
        settle();
        return module1;
    }

    /** Logs in on the login screen (privacy accepted) and returns home once its requests have answered. */
    static MainActivity logIn(Application app, String phone) throws Exception {
        SpUtils.putBoolean(app, "privacyAgreement", true);
        LiveDataBus2.getInstance().post(new LiveDataMsg());
        LoginActicity login = Robolectric.buildActivity(LoginActicity.class).setup().get();
        ((EditText) login.findViewById(R.id.et_phone)).setText(phone);
        ((EditText) login.findViewById(R.id.et_pass)).setText(TestBackend.PASSWORD);
        tap(login.findViewById(R.id.cb_xieyi));
        tap(login.findViewById(R.id.tv_login));
        MainActivity home = (MainActivity) AppDriver.follow(login, 20000);
        settle();
        return home;
    }

    /** Runs the main thread until no request is in flight. */
    static void settle() {
        AppDriver.waitFor(() -> OkGo.getInstance().getOkHttpClient().dispatcher().runningCallsCount() == 0
                && OkGo.getInstance().getOkHttpClient().dispatcher().queuedCallsCount() == 0, 10000);
        AppDriver.idle(300);
    }

    /** Taps as a user does, after a pause (the app's click guards use the wall clock), then lets answers arrive. */
    static void tap(View view) throws InterruptedException {
        Object last = view.getTag(R.id.last_click_time);
        long ready = Math.max(lastTap + 101, last == null ? 0 : (Long) last + 601);
        Thread.sleep(Math.max(0, ready - System.currentTimeMillis()));
        lastTap = System.currentTimeMillis();
        AppDriver.idle(100);
        view.performClick();
        settle();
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
}
