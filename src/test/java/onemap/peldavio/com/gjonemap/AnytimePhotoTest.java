package onemap.peldavio.com.gjonemap;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.location.Location;
import android.location.LocationManager;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import com.lzy.okgo.OkGo;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.List;

import onemap.peldavio.com.gjonemap.anytime_photo.model.ModelAnytimePhoto;
import onemap.peldavio.com.gjonemap.anytime_photo.ui.AnytimePhotoMainActivity;
import onemap.peldavio.com.gjonemap.anytime_photo.ui.AnytimePhotoMeDetailActivity;
import onemap.peldavio.com.gjonemap.anytime_photo.ui.fragment.AnytimePhotoMeChildFragment;
import server.StubServer;
import tools.guojiao.com.gjui.adapter.FragmentPagerAdapter;
import onemap.peldavio.com.gjonemap.communication.LiveDataBus2;
import onemap.peldavio.com.gjonemap.communication.LiveDataMsg;
import onemap.peldavio.com.gjonemap.greendao.RxGreenDaoHelper;
import onemap.peldavio.com.gjonemap.main.ui.MainActivity;
import onemap.peldavio.com.gjonemap.ui.LoginActicity;
import tools.guojiao.com.gjtools.SpUtils;

import static android.Manifest.permission.ACCESS_COARSE_LOCATION;
import static android.Manifest.permission.ACCESS_FINE_LOCATION;
import static android.Manifest.permission.READ_EXTERNAL_STORAGE;
import static android.Manifest.permission.RECORD_AUDIO;
import static android.Manifest.permission.WRITE_EXTERNAL_STORAGE;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** 随手拍: report a road problem with photos; my records (local: edit, delete, upload; uploaded: detail). */
@RunWith(RobolectricTestRunner.class)
public class AnytimePhotoTest {
    private static long lastTap;
    private Application app;

    @Before
    public void setUp() {
        TestBackend.start();
        app = RuntimeEnvironment.getApplication();
        shadowOf(app).grantPermissions(ACCESS_FINE_LOCATION, ACCESS_COARSE_LOCATION, READ_EXTERNAL_STORAGE,
                WRITE_EXTERNAL_STORAGE, RECORD_AUDIO);
        RxGreenDaoHelper.getDaoSession(app).getModelModuleDao().deleteAll();
        RxGreenDaoHelper.getDaoSession(app).getModelAnytimePhotoDao().deleteAll();
    }

    // ---- job 45: my records — a local one is uploaded, then listed as uploaded and opened

    @Test
    public void aLocalRecordIsUploadedThenListedAsUploadedAndItsDetailOpens() throws Exception {
        ModelAnytimePhoto local = localRecord("边沟堵塞");
        AnytimePhotoMainActivity main = openFromHome();
        tap(main.findViewById(R.id.z_tab_me));
        assertEquals(View.VISIBLE, main.findViewById(R.id.z_fragment_me).getVisibility());
        AnytimePhotoMeChildFragment localList = child(main, 0);
        RecyclerView rows = localList.getView().findViewById(R.id.id_7f09042d);
        assertEquals(1, rows.getChildCount());
        assertTrue(texts(rows.getChildAt(0)).contains("边沟堵塞"));

        tap(rows.getChildAt(0).findViewById(R.id.item_anytime_still));
        assertTrue(AppDriver.waitFor(() -> !server().state().table("anytime_photo").isEmpty(), 10000));
        AppDriver.idle(200);
        assertEquals(0, rows.getAdapter().getItemCount());
        assertEquals("1", RxGreenDaoHelper.getDaoSession(app).getModelAnytimePhotoDao().load(local.getId()).getStatus());

        ViewPager pager = main.findViewById(R.id.vp_me_main);
        pager.setCurrentItem(1);
        AnytimePhotoMeChildFragment uploaded = child(main, 1);
        RecyclerView sent = uploaded.getView().findViewById(R.id.id_7f09042d);
        assertTrue(AppDriver.waitFor(() -> sent.getChildCount() == 1, 10000));
        assertTrue(texts(sent.getChildAt(0)).contains("边沟堵塞"));
        tap(sent.getChildAt(0).findViewById(R.id.item_anytime_layout));
        Activity detail = AppDriver.follow(main, 1000);
        assertTrue(detail instanceof AnytimePhotoMeDetailActivity);
        assertTrue(AppDriver.waitFor(() -> "边沟堵塞".contentEquals(((TextView) detail.findViewById(R.id.tv_content)).getText()), 10000));
        assertEquals("X101", ((TextView) detail.findViewById(R.id.tv_lxbm)).getText().toString());
    }

    private ModelAnytimePhoto localRecord(String content) {
        ModelAnytimePhoto p = new ModelAnytimePhoto();
        p.setUser_id("1001");
        p.setStatus("0");
        p.setType("1");
        p.setXz_id("450110100");
        p.setXz_name("城厢镇");
        p.setLxbm("X101");
        p.setLdbm("X101450110L001");
        p.setZh_wz("K0.300");
        p.setContent(content);
        p.setLat("23.1601");
        p.setLon("108.2702");
        p.setImgs("[]");
        p.setCollection_time(String.valueOf(System.currentTimeMillis() / 1000));
        RxGreenDaoHelper.getDaoSession(app).getModelAnytimePhotoDao().insert(p);
        return p;
    }

    private static AnytimePhotoMeChildFragment child(AnytimePhotoMainActivity main, int page) {
        ViewPager pager = main.findViewById(R.id.vp_me_main);
        AnytimePhotoMeChildFragment f = (AnytimePhotoMeChildFragment) ((FragmentPagerAdapter) pager.getAdapter()).getItem(page);
        AppDriver.idle(500);
        return f;
    }

    private static StubServer server() {
        return TestBackend.start();
    }

    private AnytimePhotoMainActivity openFromHome() throws Exception {
        MainActivity home = logIn(TestBackend.PHONE);
        tap(item(home.findViewById(R.id.recyclerview), "随手拍").findViewById(R.id.mian_gerid_item_linear_container));
        return (AnytimePhotoMainActivity) AppDriver.follow(home, 1000);
    }

    private MainActivity logIn(String phone) throws Exception {
        SpUtils.putBoolean(app, "privacyAgreement", true);
        LiveDataBus2.getInstance().post(new LiveDataMsg());
        LoginActicity login = Robolectric.buildActivity(LoginActicity.class).setup().get();
        ((EditText) login.findViewById(R.id.et_phone)).setText(phone);
        ((EditText) login.findViewById(R.id.et_pass)).setText(TestBackend.PASSWORD);
        tap(login.findViewById(R.id.cb_xieyi));
        tap(login.findViewById(R.id.tv_login));
        MainActivity home = (MainActivity) AppDriver.follow(login, 20000);
        AppDriver.waitFor(() -> OkGo.getInstance().getOkHttpClient().dispatcher().runningCallsCount() == 0, 10000);
        AppDriver.idle(200);
        return home;
    }

    private static void tap(View view) throws InterruptedException {
        Object last = view.getTag(R.id.last_click_time);
        long ready = Math.max(lastTap + 101, last == null ? 0 : (Long) last + 501);
        Thread.sleep(Math.max(0, ready - System.currentTimeMillis()));
        lastTap = System.currentTimeMillis();
        AppDriver.idle(1000);
        view.performClick();
        AppDriver.idle(100);
    }

    private static View item(RecyclerView list, String name) {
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
}
