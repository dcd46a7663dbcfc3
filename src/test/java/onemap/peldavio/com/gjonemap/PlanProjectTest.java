package onemap.peldavio.com.gjonemap;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.location.Location;
import android.location.LocationManager;
import android.provider.MediaStore;
import android.support.v4.app.DialogFragment;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.support.v7.widget.RecyclerView;
import android.widget.Spinner;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import com.lzy.okgo.OkGo;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.util.ReflectionHelpers;

import java.io.File;
import java.math.BigDecimal;
import java.io.FileOutputStream;
import java.io.OutputStream;

import java.util.List;

import com.google.gson.JsonObject;

import onemap.guojiao.com.gjonemap.plan_project.ui.fragment.PlanProjectRecordGlFragment;
import onemap.peldavio.com.gjonemap.communication.LiveDataBus2;
import onemap.peldavio.com.gjonemap.greendao.RxGreenDaoHelper;
import onemap.peldavio.com.gjonemap.plan_project.model.CjJdpz;
import onemap.peldavio.com.gjonemap.plan_project.model.CjXmjd;
import onemap.peldavio.com.gjonemap.communication.LiveDataMsg;
import onemap.peldavio.com.gjonemap.main.ui.MainActivity;
import onemap.peldavio.com.gjonemap.ui.LoginActicity;
import tools.guojiao.com.gjtools.SpUtils;

import static android.Manifest.permission.ACCESS_COARSE_LOCATION;
import static android.Manifest.permission.CAMERA;
import static android.Manifest.permission.ACCESS_FINE_LOCATION;
import static android.Manifest.permission.READ_EXTERNAL_STORAGE;
import static android.Manifest.permission.WRITE_EXTERNAL_STORAGE;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;
import static onemap.peldavio.com.gjonemap.HomeDriver.texts;

/** 计划进度采集: plan progress collection and its records. */
@RunWith(RobolectricTestRunner.class)
public class PlanProjectTest {
    private static long lastTap;
    private Application app;

    @Before
    public void setUp() {
        TestBackend.start();
        RxGreenDaoHelper.getDaoSession(RuntimeEnvironment.getApplication()).getCjXmjdDao().deleteAll();
        RxGreenDaoHelper.getDaoSession().getCjJdpzDao().deleteAll();
        // spinners tell their listeners of a new selection as Android does (after layout, with the row)
        System.setProperty("robolectric.useRealSpinnerSelection", "true");
        app = RuntimeEnvironment.getApplication();
        shadowOf(app).grantPermissions(CAMERA, ACCESS_FINE_LOCATION, ACCESS_COARSE_LOCATION, READ_EXTERNAL_STORAGE, WRITE_EXTERNAL_STORAGE);
    }

    @After
    public void tearDown() {
        System.clearProperty("robolectric.useRealSpinnerSelection");
    }

    // ---- job 48: progress of an issued road section, with a photo group, is saved on the phone

    @Test
    public void roadProgressWithAPhotoGroupIsSavedOnThePhone() throws Exception {
        FragmentActivity plan = (FragmentActivity) open();
        View form = roadForm(plan);
        assertEquals("3.0", ((TextView) form.findViewById(R.id.tv_sjlc)).getText().toString());
        // what the section has so far (the seed's, or what an earlier upload reported)
        BigDecimal subgradeBefore = new BigDecimal(((TextView) form.findViewById(R.id.tv_njwclc)).getText().toString());
        BigDecimal surfaceBefore = new BigDecimal(((TextView) form.findViewById(R.id.tv_lmwclc)).getText().toString());

        fillAndSave(plan, form, "2.0", "1.5");

        assertEquals("保存成功", ShadowToast.getTextOfLatestToast());
        List<CjXmjd> saved = RxGreenDaoHelper.getDaoSession().getCjXmjdDao().loadAll();
        assertEquals(1, saved.size());
        CjXmjd record = saved.get(0);
        assertEquals("东风村通村公路硬化工程", record.getXmmc());
        assertEquals("GLXD001", record.getXdid());
        assertEquals(new BigDecimal("2.0").subtract(subgradeBefore).toString(), record.getLjbhl());
        assertEquals(new BigDecimal("1.5").subtract(surfaceBefore).toString(), record.getLmbhl());
        assertEquals("66.67%", record.getLjwcbl());
        assertEquals("东风村", record.getVillageName());
        assertEquals("1", record.getStatus());
        List<CjJdpz> photos = RxGreenDaoHelper.getDaoSession().getCjJdpzDao().loadAll();
        assertEquals(1, photos.size());
        assertEquals(record.getCrowid(), photos.get(0).getParentId());
        assertTrue(new File(photos.get(0).getPath1()).isFile());
    }

    @Test
    public void theFormRefusesASurfaceLongerThanTheSubgradeAndSavesNothing() throws Exception {
        FragmentActivity plan = (FragmentActivity) open();
        View form = roadForm(plan);
        ((EditText) form.findViewById(R.id.et_njlc)).setText("1.0");
        ((EditText) form.findViewById(R.id.et_lmlc)).setText("2.0");
        tap(form.findViewById(R.id.btn_save));
        assertEquals("路面完成里程不能大于路基完成里程", ShadowToast.getTextOfLatestToast());
        ((EditText) form.findViewById(R.id.et_lmlc)).setText("1.0");
        tap(form.findViewById(R.id.btn_save));
        assertEquals("请至少拍摄1组照片", ShadowToast.getTextOfLatestToast());
        assertTrue(RxGreenDaoHelper.getDaoSession().getCjXmjdDao().loadAll().isEmpty());
    }

    // ---- job 49: the saved record is uploaded from 我的 with its photos

    @Test
    public void aSavedRecordIsUploadedFromMyRecordsWithItsPhotos() throws Exception {
        FragmentActivity plan = (FragmentActivity) open();
        fillAndSave(plan, roadForm(plan), "2.0", "1.5");
        int before = TestBackend.start().state().table("plan_gl").size();

        tap(plan.findViewById(R.id.z_tab_me));
        assertEquals(View.VISIBLE, plan.findViewById(R.id.z_plan_me).getVisibility());
        View me = plan.findViewById(R.id.z_plan_me);
        // pull to refresh the road list (it was read when the screen opened)
        for (Fragment f : plan.getSupportFragmentManager().getFragments()) {
            if (f instanceof PlanProjectRecordGlFragment) {
                ((PlanProjectRecordGlFragment) f).onRefresh();
            }
        }
        tap(me.findViewById(R.id.z_right));
        RecyclerView list = (RecyclerView) me.findViewById(R.id.recyclerView);
        AppDriver.idle(100);
        View row = list.getChildAt(0);
        assertEquals("未上传", ((TextView) row.findViewById(R.id.tv_record_status)).getText().toString());
        tap(row.findViewById(R.id.iv_record_check));
        tap(withText(me, "上传"));
        AppDriver.waitFor(() -> "2".equals(RxGreenDaoHelper.getDaoSession().getCjXmjdDao().loadAll().get(0).getStatus()), 15000);

        assertEquals("2", RxGreenDaoHelper.getDaoSession().getCjXmjdDao().loadAll().get(0).getStatus());
        List<JsonObject> uploaded = TestBackend.start().state().table("plan_gl");
        assertEquals(before + 1, uploaded.size());
        assertEquals("2.0", uploaded.get(uploaded.size() - 1).get("ljwclc").getAsString());
        assertFalse(TestBackend.start().state().table("plan_img").isEmpty());
        AppDriver.idle(100);
        assertEquals("已上传", ((TextView) list.getChildAt(0).findViewById(R.id.tv_record_status)).getText().toString());
    }

    /** 公路 → town 城厢镇 and village 东风村 → the road progress form of the village's issued sections. */
    private View roadForm(FragmentActivity plan) throws Exception {
        simulateGps(plan);
        tap(withText(plan.findViewById(R.id.z_plan_work), "公路"));
        View picker = lastDialog(plan);
        ((Spinner) picker.findViewById(R.id.spinnerXz)).setSelection(1);
        AppDriver.idle(100);
        ((Spinner) picker.findViewById(R.id.spinnerJzc)).setSelection(1);
        AppDriver.idle(100);
        tap(picker.findViewById(R.id.btn_save));
        AppDriver.waitFor(() -> lastDialog(plan) != picker && lastDialog(plan).findViewById(R.id.spinner_road) != null, 10000);
        return lastDialog(plan);
    }

    /** Enters the mileages, takes one photo in a new group and saves. */
    private void fillAndSave(FragmentActivity plan, View form, String subgrade, String surface) throws Exception {
        ((EditText) form.findViewById(R.id.et_njlc)).setText(subgrade);
        ((EditText) form.findViewById(R.id.et_lmlc)).setText(surface);
        tap(form.findViewById(R.id.btn_add_photo));
        View photo = lastDialog(plan);
        tap(photo.findViewById(R.id.btn_take_photo));
        takePicture(plan);
        tap(photo.findViewById(R.id.btn_confirm));
        tap(form.findViewById(R.id.btn_save));
    }

    /** The camera app: writes a picture where the capture intent asks, and answers OK. */
    private static void takePicture(FragmentActivity activity) throws Exception {
        Intent capture = shadowOf(activity).getNextStartedActivityForResult().intent;
        assertEquals(MediaStore.ACTION_IMAGE_CAPTURE, capture.getAction());
        // the file behind the capture intent's content uri (the app's PhotoTool keeps its path)
        Object photoTool = ReflectionHelpers.getField(
                activity.getSupportFragmentManager().findFragmentByTag("PlanProjectMainFragment"), "photoTool");
        File out = new File((String) ReflectionHelpers.getField(photoTool, "filePath"));
        Bitmap bitmap = Bitmap.createBitmap(1200, 900, Bitmap.Config.ARGB_8888);
        try (OutputStream stream = new FileOutputStream(out)) {
            bitmap.compress(Bitmap.CompressFormat.JPEG, 90, stream);
        }
        shadowOf(activity).receiveResult(capture, Activity.RESULT_OK, new Intent());
        AppDriver.waitFor(() -> "拍照成功".equals(ShadowToast.getTextOfLatestToast()), 10000);
    }

    private static void simulateGps(Activity activity) {
        Location fix = new Location(LocationManager.GPS_PROVIDER);
        fix.setLatitude(23.16);
        fix.setLongitude(108.27);
        fix.setTime(System.currentTimeMillis());
        shadowOf((LocationManager) activity.getSystemService(Context.LOCATION_SERVICE)).simulateLocation(fix);
        AppDriver.idle(100);
    }

    /** The content of the dialog the screen opened last. */
    private static View lastDialog(FragmentActivity activity) {
        View last = null;
        for (Fragment f : activity.getSupportFragmentManager().getFragments()) {
            if (f instanceof DialogFragment && ((DialogFragment) f).getDialog() != null) {
                last = ((DialogFragment) f).getDialog().getWindow().getDecorView();
            }
        }
        return last;
    }

    /** The control (a tappable view) that shows the text, or the tappable group around it. */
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

    private Activity open() throws Exception {
        MainActivity home = logIn(TestBackend.PHONE);
        tap(item(home.findViewById(R.id.recyclerview), "计划进度采集").findViewById(R.id.mian_gerid_item_linear_container));
        Activity plan = AppDriver.follow(home, 2000);
        AppDriver.waitFor(() -> OkGo.getInstance().getOkHttpClient().dispatcher().runningCallsCount() == 0, 10000);
        AppDriver.idle(200);
        return plan;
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
