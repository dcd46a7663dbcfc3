package onemap.peldavio.com.gjonemap;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.location.Location;
import android.location.LocationManager;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.google.gson.JsonObject;
import com.lzy.okgo.OkGo;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.List;

import onemap.guojiao.com.gjonemap.plan_report.ui.fragment.PlanReportRecordGlFragment;
import onemap.peldavio.com.gjonemap.communication.LiveDataBus2;
import onemap.peldavio.com.gjonemap.communication.LiveDataMsg;
import onemap.peldavio.com.gjonemap.greendao.RxGreenDaoHelper;
import onemap.peldavio.com.gjonemap.main.ui.MainActivity;
import onemap.peldavio.com.gjonemap.plan_report.model.PjLx;
import onemap.peldavio.com.gjonemap.ui.LoginActicity;
import tools.guojiao.com.gjtools.SpUtils;

import static android.Manifest.permission.ACCESS_COARSE_LOCATION;
import static android.Manifest.permission.ACCESS_FINE_LOCATION;
import static android.Manifest.permission.CAMERA;
import static android.Manifest.permission.READ_EXTERNAL_STORAGE;
import static android.Manifest.permission.WRITE_EXTERNAL_STORAGE;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;
import static onemap.peldavio.com.gjonemap.HomeDriver.texts;

/** 项目拟报采集: candidate roads near the phone, the report form, and the upload of saved reports. */
@RunWith(RobolectricTestRunner.class)
public class PlanReportTest {
    private static long lastTap;
    private Application app;

    @Before
    public void setUp() {
        TestBackend.start();
        RxGreenDaoHelper.getDaoSession(RuntimeEnvironment.getApplication()).getPjLxDao().deleteAll();
        app = RuntimeEnvironment.getApplication();
        shadowOf(app).grantPermissions(CAMERA, ACCESS_FINE_LOCATION, ACCESS_COARSE_LOCATION, READ_EXTERNAL_STORAGE, WRITE_EXTERNAL_STORAGE);
    }

    // ---- job 50: roads near the phone are listed; 上报 opens the form with the open batches

    @Test
    public void roadsNearThePhoneAreListedAndTheReportFormOpens() throws Exception {
        FragmentActivity report = (FragmentActivity) open();
        simulateGps(report, 23.16, 108.27);
        View work = report.findViewById(R.id.z_plan_work);
        tap(work.findViewById(R.id.ll_gl));
        RecyclerView list = (RecyclerView) work.findViewById(R.id.rv_project_report);
        AppDriver.waitFor(() -> list.getAdapter() != null && list.getAdapter().getItemCount() > 0, 10000);
        AppDriver.idle(100);
        assertEquals("X101", ((TextView) list.getChildAt(0).findViewById(R.id.item_adapter_project_report_number)).getText().toString());

        tap(list.getChildAt(0).findViewById(R.id.item_adapter_project_report_edit));
        View form = ShadowDialog.getLatestDialog().getWindow().getDecorView();
        TextView batch = (TextView) form.findViewById(R.id.report_dialog_pc_name);
        AppDriver.waitFor(() -> "请选择".equals(batch.getText().toString()), 10000);
        assertEquals("城厢至太平公路", ((TextView) form.findViewById(R.id.et_lxmc)).getText().toString());
        // saving before a batch is chosen is refused
        tap(form.findViewById(R.id.endEdit));
        assertEquals("请选择拟报批次", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void farFromAnyRoadNothingIsOffered() throws Exception {
        FragmentActivity report = (FragmentActivity) open();
        simulateGps(report, 25.0, 110.0);
        tap(report.findViewById(R.id.z_plan_work).findViewById(R.id.ll_gl));
        AppDriver.waitFor(() -> "附近没有可报送的路线".equals(ShadowToast.getTextOfLatestToast()), 10000);
        assertEquals("附近没有可报送的路线", ShadowToast.getTextOfLatestToast());
    }

    // ---- job 51: a saved road report is uploaded from 我的

    @Test
    public void aSavedRoadReportIsUploadedFromMyRecords() throws Exception {
        PjLx saved = new PjLx();
        saved.setCrowid("PJLX-1");
        saved.setLxbm("X101");
        saved.setLxmc("城厢至太平公路");
        saved.setLdlc("3.2");
        saved.setCjsj("2024-05-01 10:00:00");
        saved.setPcid("JHPC-GL-2024");
        saved.setStatus(1);
        RxGreenDaoHelper.getDaoSession().getPjLxDao().insert(saved);
        int before = TestBackend.start().state().table("report_gl").size();

        FragmentActivity report = (FragmentActivity) open();
        tap(report.findViewById(R.id.z_tab_me));
        assertEquals(View.VISIBLE, report.findViewById(R.id.z_plan_me).getVisibility());
        PlanReportRecordGlFragment roads = null;
        for (Fragment f : allFragments(report.getSupportFragmentManager().getFragments())) {
            if (f instanceof PlanReportRecordGlFragment) {
                roads = (PlanReportRecordGlFragment) f;
            }
        }
        assertNotNull(roads);
        View me = roads.getView();
        RecyclerView list = (RecyclerView) me.findViewById(R.id.recyclerview);
        AppDriver.idle(100);
        View row = list.getChildAt(0);
        assertEquals("未上传", ((TextView) row.findViewById(R.id.item_adapter_plan_report_record_status)).getText().toString());
        tap(report.findViewById(R.id.z_plan_me).findViewById(R.id.z_right));
        tap(list.getChildAt(0).findViewById(R.id.item_adapter_plan_report_check_box));
        tap(me.findViewById(R.id.z_upload));
        AppDriver.waitFor(() -> RxGreenDaoHelper.getDaoSession().getPjLxDao().loadAll().get(0).getStatus() == 2, 15000);

        List<JsonObject> uploaded = TestBackend.start().state().table("report_gl");
        assertEquals(before + 1, uploaded.size());
        assertEquals("X101", uploaded.get(uploaded.size() - 1).get("lxbm").getAsString());
        assertEquals("JHPC-GL-2024", uploaded.get(uploaded.size() - 1).get("pcid").getAsString());
    }

    private static List<Fragment> allFragments(List<Fragment> fragments) {
        List<Fragment> out = new ArrayList<>();
        for (Fragment f : fragments) {
            out.add(f);
            out.addAll(allFragments(f.getChildFragmentManager().getFragments()));
        }
        return out;
    }

    private static void simulateGps(Activity activity, double lat, double lon) {
        Location fix = new Location(LocationManager.GPS_PROVIDER);
        fix.setLatitude(lat);
        fix.setLongitude(lon);
        fix.setTime(System.currentTimeMillis());
        shadowOf((LocationManager) activity.getSystemService(Context.LOCATION_SERVICE)).simulateLocation(fix);
        AppDriver.idle(100);
    }

    private Activity open() throws Exception {
        MainActivity home = logIn(TestBackend.PHONE);
        tap(item(home.findViewById(R.id.recyclerview), "项目拟报采集").findViewById(R.id.mian_gerid_item_linear_container));
        Activity report = AppDriver.follow(home, 2000);
        AppDriver.waitFor(() -> OkGo.getInstance().getOkHttpClient().dispatcher().runningCallsCount() == 0, 10000);
        AppDriver.idle(200);
        return report;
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
            if (texts(row).contains(name)) {
                return row;
            }
        }
        return null;
    }

}
