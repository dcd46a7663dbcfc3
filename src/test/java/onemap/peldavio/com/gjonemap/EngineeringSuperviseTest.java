package onemap.peldavio.com.gjonemap;

import android.app.Activity;
import android.app.Application;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.location.Location;
import android.location.LocationManager;
import android.os.SystemClock;
import android.support.v4.app.DialogFragment;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.util.ReflectionHelpers;

import java.io.File;
import java.io.FileOutputStream;
import java.util.ArrayList;
import java.util.List;

import com.google.gson.JsonObject;
import com.lzy.okgo.OkGo;
import onemap.peldavio.com.gjonemap.communication.LiveDataBus2;
import onemap.peldavio.com.gjonemap.communication.LiveDataMsg;
import onemap.peldavio.com.gjonemap.engineering_supervise.ui.EngineeringSuperviseMainActivity;
import onemap.peldavio.com.gjonemap.greendao.RxGreenDaoHelper;
import onemap.peldavio.com.gjonemap.main.model.ModelModule;
import onemap.peldavio.com.gjonemap.main.ui.MainActivity;
import onemap.peldavio.com.gjonemap.ui.LoginActicity;
import tools.guojiao.com.gjtools.SpUtils;

import static android.Manifest.permission.ACCESS_COARSE_LOCATION;
import static android.Manifest.permission.ACCESS_FINE_LOCATION;
import static android.Manifest.permission.CAMERA;
import static android.Manifest.permission.READ_EXTERNAL_STORAGE;
import static android.Manifest.permission.RECORD_AUDIO;
import static android.Manifest.permission.WRITE_EXTERNAL_STORAGE;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** 工程监管: inspection and progress reports from the map screen, and the user's records under 我的. */
@RunWith(RobolectricTestRunner.class)
public class EngineeringSuperviseTest {
    private static long lastTap;
    private Application app;

    @Before
    public void setUp() {
        TestBackend.start();
        app = RuntimeEnvironment.getApplication();
        RxGreenDaoHelper.getDaoSession(app).getModelModuleDao().deleteAll();
        RxGreenDaoHelper.getDaoSession(app).getModelGcXjwtDao().deleteAll();
        RxGreenDaoHelper.getDaoSession(app).getModelGcJdDao().deleteAll();
        shadowOf(app).grantPermissions(ACCESS_FINE_LOCATION, ACCESS_COARSE_LOCATION, READ_EXTERNAL_STORAGE,
                WRITE_EXTERNAL_STORAGE, CAMERA, RECORD_AUDIO);
    }

    // ---- job 37: an inspection, sent at once

    @Test
    public void anInspectionWithAProblemIsSentWithItsPhoto() throws Exception {
        EngineeringSuperviseMainActivity screen = openModule();
        Fragment map = fragment(screen, "EngineeringSuperviseMainFragment");
        tap(screen.findViewById(R.id.gc_btn_xunjian));
        View form = latestDialog();
        System.out.println("DBG lat=" + ReflectionHelpers.getField(map, "latitude") + " toast=" + org.robolectric.shadows.ShadowToast.getTextOfLatestToast() + " dialogs=" + ShadowDialog.getShownDialogs());
        System.out.println("DBG " + texts(form));
    }

    // ---- helpers

    /** Logs in with every role, taps the 工程监管 tile and opens the screen it starts, at a GPS fix in 城厢镇. */
    private EngineeringSuperviseMainActivity openModule() throws Exception {
        LocationManager lm = (LocationManager) app.getSystemService(Context.LOCATION_SERVICE);
        shadowOf(lm).setProviderEnabled(LocationManager.GPS_PROVIDER, true);
        SpUtils.putBoolean(app, "privacyAgreement", true);
        LiveDataBus2.getInstance().post(new LiveDataMsg());
        ModelModule tile = new ModelModule();
        tile.setCrowid("工程监管");
        tile.setName("工程监管");
        RxGreenDaoHelper.getDaoSession(app).getModelModuleDao().insert(tile);
        LoginActicity login = Robolectric.buildActivity(LoginActicity.class).setup().get();
        ((EditText) login.findViewById(R.id.et_phone)).setText(TestBackend.PHONE);
        ((EditText) login.findViewById(R.id.et_pass)).setText(TestBackend.PASSWORD);
        tap(login.findViewById(R.id.cb_xieyi));
        tap(login.findViewById(R.id.tv_login));
        MainActivity home = (MainActivity) AppDriver.follow(login, 20000);
        AppDriver.waitFor(() -> OkGo.getInstance().getOkHttpClient().dispatcher().runningCallsCount() == 0, 10000);
        AppDriver.idle(200);
        tap(withText(home.findViewById(R.id.recyclerview), "工程监管"));
        EngineeringSuperviseMainActivity screen = (EngineeringSuperviseMainActivity) AppDriver.follow(home, 1000);
        Location fix = new Location(LocationManager.GPS_PROVIDER);
        fix.setLatitude(23.1590);
        fix.setLongitude(108.2710);
        fix.setAccuracy(8);
        fix.setTime(System.currentTimeMillis());
        fix.setElapsedRealtimeNanos(SystemClock.elapsedRealtimeNanos());
        shadowOf(lm).simulateLocation(fix);
        AppDriver.idle(1500);
        return screen;
    }

    private static Fragment fragment(FragmentActivity screen, String tag) {
        return screen.getSupportFragmentManager().findFragmentByTag(tag);
    }

    private static View latestDialog() {
        return ShadowDialog.getLatestDialog().getWindow().getDecorView();
    }

    private static void tap(View view) throws InterruptedException {
        assertNotNull(view);
        Object last = view.getTag(R.id.last_click_time);
        long ready = Math.max(lastTap + 101, last == null ? 0 : (Long) last + 501);
        Thread.sleep(Math.max(0, ready - System.currentTimeMillis()));
        lastTap = System.currentTimeMillis();
        AppDriver.idle(1000);
        view.performClick();
        AppDriver.idle(100);
    }

    private static List<String> texts(View view) {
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

    /** The innermost view that shows the text and reacts to a tap (itself or a clickable parent). */
    private static View withText(View root, String text) {
        if (root instanceof TextView && text.contentEquals(((TextView) root).getText())) {
            View v = root;
            while (v != null && !v.isClickable()) {
                v = v.getParent() instanceof View ? (View) v.getParent() : null;
            }
            return v;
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
}
