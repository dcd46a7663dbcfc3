package onemap.peldavio.com.gjonemap;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.graphics.Bitmap;
import android.location.Location;
import android.location.LocationManager;
import android.os.SystemClock;
import android.support.v4.app.DialogFragment;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;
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
import org.robolectric.shadows.ShadowToast;
import org.robolectric.util.ReflectionHelpers;

import java.io.File;
import java.io.FileOutputStream;
import java.util.Arrays;
import java.util.List;

import com.google.gson.JsonObject;
import com.lzy.okgo.OkGo;
import onemap.peldavio.com.gjonemap.communication.LiveDataBus2;
import onemap.peldavio.com.gjonemap.communication.LiveDataMsg;
import onemap.peldavio.com.gjonemap.engineering_supervise.model.ModelGcJd;
import onemap.peldavio.com.gjonemap.engineering_supervise.model.ModelGcXjwt;
import onemap.peldavio.com.gjonemap.engineering_supervise.ui.EngineeringSuperviseMainActivity;
import onemap.peldavio.com.gjonemap.greendao.RxGreenDaoHelper;
import onemap.peldavio.com.gjonemap.main.model.ModelModule;
import onemap.peldavio.com.gjonemap.main.ui.MainActivity;
import onemap.peldavio.com.gjonemap.ui.LoginActicity;
import tools.guojiao.com.gjtools.SpUtils;
import tools.guojiao.com.gjui.view.dialog.DatePickerDialog2;

import static android.Manifest.permission.ACCESS_COARSE_LOCATION;
import static android.Manifest.permission.ACCESS_FINE_LOCATION;
import static android.Manifest.permission.CAMERA;
import static android.Manifest.permission.READ_EXTERNAL_STORAGE;
import static android.Manifest.permission.RECORD_AUDIO;
import static android.Manifest.permission.WRITE_EXTERNAL_STORAGE;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;
import static onemap.peldavio.com.gjonemap.HomeDriver.texts;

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
        tap(map.getView().findViewById(R.id.z_map_control_btn));
        View form = latestDialog();
        fillCommon(screen, form, "道路新改建工程", "X505线城厢至太平段改建工程");
        tap(form.findViewById(R.id.xj_tv_yes_no));
        pick(screen, "有");
        assertEquals(View.VISIBLE, form.findViewById(R.id.xj_ll_problem_title).getVisibility());
        ((EditText) form.findViewById(R.id.xj_et_problem)).setText("边沟未按设计施工");
        ((EditText) form.findViewById(R.id.xj_et_fangan)).setText("按图返工");
        tap(form.findViewById(R.id.xj_tv_qixian));
        tap(((DatePickerDialog2) ShadowDialog.getLatestDialog()).getSureView());
        takePhoto(screen, map, form);

        tap(form.findViewById(R.id.submit_confirm_link_dialog_btn_determine));
        tap(latestDialog().findViewById(R.id.submit_confirm_link_dialog_tv_send));
        View upload = latestDialog();
        assertTrue(AppDriver.waitFor(() -> upload.findViewById(R.id.upload_dialog_success).getVisibility() == View.VISIBLE, 10000));

        List<JsonObject> sent = TestBackend.start().state().table("gc_xjwt");
        JsonObject record = sent.get(sent.size() - 1);
        assertEquals("GC2023001", record.get("gcbh").getAsString());
        assertEquals("450110100", record.get("xz_id").getAsString());
        assertEquals("1", record.get("is_yesno").getAsString());
        assertEquals("边沟未按设计施工", record.get("wenti").getAsString());
        assertEquals("23.159", record.get("lat").getAsString());
        assertTrue(record.get("imgs").getAsString().contains("\"img_path\":\"http://"));
        tap(upload.findViewById(R.id.upload_dialog_success));
        assertFalse(ShadowDialog.getShownDialogs().stream().anyMatch(d -> d.isShowing() && d.findViewById(R.id.xj_tv_yes_no) != null));
    }

    // ---- job 38: a progress report, kept on the phone, then sent from 我的 → 工程进度

    @Test
    public void aProgressReportIsSavedThenSentFromTheDraftList() throws Exception {
        EngineeringSuperviseMainActivity screen = openModule();
        Fragment map = fragment(screen, "EngineeringSuperviseMainFragment");
        tap(map.getView().findViewById(R.id.gc_btn_jindu));
        View form = latestDialog();
        fillCommon(screen, form, "桥梁工程", "X505线香山河大桥新建工程");
        tap(form.findViewById(R.id.jd_tv_project_stage));
        waitForPicker(screen);
        pick(screen, "下部结构");
        ((EditText) form.findViewById(R.id.jd_gc_percent)).setText("40");
        ((EditText) form.findViewById(R.id.jd_gc_percent2)).setText("25");
        ((EditText) form.findViewById(R.id.jd_et_problem)).setText("桩基完成");
        takePhoto(screen, map, form);
        tap(form.findViewById(R.id.submit_confirm_link_dialog_btn_determine));
        tap(latestDialog().findViewById(R.id.submit_confirm_link_dialog_tv_save));

        List<ModelGcJd> saved = RxGreenDaoHelper.getDaoSession(app).getModelGcJdDao().loadAll();
        assertEquals(1, saved.size());
        assertEquals("21", saved.get(0).getGcjd());
        assertEquals("40", saved.get(0).getRate());
        assertEquals("25", saved.get(0).getAll_rate());
        assertEquals("0", saved.get(0).getStatus());

        tap(screen.findViewById(R.id.z_tab_me));
        TabLayout tabs = screen.findViewById(R.id.mTabLayout);
        tabs.getTabAt(1).select();
        AppDriver.idle(500);
        View page = visiblePage(screen.findViewById(R.id.viewPager));
        RecyclerView drafts = page.findViewById(R.id.recyclerview);
        assertTrue(texts(drafts.getChildAt(0)).containsAll(Arrays.asList("X505线香山河大桥新建工程", "桩基完成", "40%")));
        tap(withText(drafts.getChildAt(0), "上传"));
        View progress = latestDialog();
        assertTrue(AppDriver.waitFor(() -> progress.findViewById(R.id.success).getVisibility() == View.VISIBLE, 10000));

        List<JsonObject> sent = TestBackend.start().state().table("gc_jd");
        JsonObject record = sent.get(sent.size() - 1);
        assertEquals("GC2023003", record.get("gcbh").getAsString());
        assertEquals("21", record.get("gcjd").getAsString());
        // the phone's copy is marked sent once the upload's answer has been handled
        assertTrue(AppDriver.waitFor(() -> "1".equals(RxGreenDaoHelper.getDaoSession(app).getModelGcJdDao().loadAll().get(0).getStatus()), 10000));
    }

    // ---- job 39: 我的 → 工程巡检: a draft is edited on the phone, a sent inspection opens its detail

    @Test
    public void myInspectionsListDraftsToEditAndSentOnesWithTheirDetail() throws Exception {
        ModelGcXjwt draft = new ModelGcXjwt();
        draft.setUser_id("1001");
        draft.setStatus("0");
        draft.setXz_id("450110101");
        draft.setXz_name("太平镇");
        draft.setGclx("1");
        draft.setGcbh("GC2023002");
        draft.setGcmc("Y012线双桥至宁武段路面改造工程");
        draft.setIs_yesno("1");
        draft.setWenti("压实度不足");
        draft.setFangan("补压");
        draft.setQixian("2030-01-01 00:00:00");
        draft.setImgs("[]");
        draft.setCollection_time("1700000000");
        RxGreenDaoHelper.getDaoSession(app).getModelGcXjwtDao().insert(draft);
        JsonObject sent = new JsonObject();
        sent.addProperty("id", 9001L);
        sent.addProperty("user_id", "1001");
        sent.addProperty("xz_id", "450110100");
        sent.addProperty("gclx", "2");
        sent.addProperty("gcbh", "GC2023003");
        sent.addProperty("gcmc", "X505线香山河大桥新建工程");
        sent.addProperty("is_yesno", "1");
        sent.addProperty("wenti", "护栏缺失");
        sent.addProperty("fangan", "补装护栏");
        sent.addProperty("collection_time", "1700000000");
        TestBackend.start().state().table("gc_xjwt").add(sent);

        EngineeringSuperviseMainActivity screen = openModule();
        tap(screen.findViewById(R.id.z_tab_me));
        View page = visiblePage(screen.findViewById(R.id.viewPager));
        RecyclerView list = page.findViewById(R.id.recyclerview);
        assertTrue(texts(list.getChildAt(0)).containsAll(Arrays.asList("Y012线双桥至宁武段路面改造工程", "压实度不足", "有问题")));

        tap(withText(list.getChildAt(0), "编辑"));
        Activity edit = AppDriver.follow(screen, 1000);
        assertEquals("太平镇", ((TextView) edit.findViewById(R.id.tv_xz_name)).getText().toString());
        EditText problem = edit.findViewById(R.id.et_wenti);
        assertEquals("压实度不足", problem.getText().toString());
        problem.setText("压实度不足，已补压");
        tap(edit.findViewById(R.id.btn_save));
        assertEquals("压实度不足，已补压", RxGreenDaoHelper.getDaoSession(app).getModelGcXjwtDao().load(draft.getId()).getWenti());

        tap(page.findViewById(R.id.tab_2));
        assertTrue(AppDriver.waitFor(() -> list.getChildCount() > 0 && texts(list.getChildAt(0)).contains("护栏缺失"), 10000));
        tap(list.getChildAt(0).findViewById(R.id.adapter_supervise_two_ll));
        Activity detail = AppDriver.follow(screen, 1000);
        assertTrue(AppDriver.waitFor(() -> "城厢镇".contentEquals(((TextView) detail.findViewById(R.id.tv_xz_name)).getText()), 10000));
        assertEquals("桥梁工程", ((TextView) detail.findViewById(R.id.tv_gclx)).getText().toString());
        assertEquals("X505线香山河大桥新建工程", ((TextView) detail.findViewById(R.id.tv_gcmc)).getText().toString());
        assertEquals("有问题", ((TextView) detail.findViewById(R.id.tv_level)).getText().toString());
        assertEquals("补装护栏", ((TextView) detail.findViewById(R.id.tv_fangan)).getText().toString());
    }

    // ---- the form rules the jobs rest on

    @Test
    public void theFormsRefuseAnIncompleteReport() throws Exception {
        int sent = TestBackend.start().state().table("gc_jd").size();
        EngineeringSuperviseMainActivity screen = openModule();
        Fragment map = fragment(screen, "EngineeringSuperviseMainFragment");
        tap(map.getView().findViewById(R.id.z_map_control_btn));
        View form = latestDialog();
        fillCommon(screen, form, "道路新改建工程", "X505线城厢至太平段改建工程");
        tap(form.findViewById(R.id.xj_tv_yes_no));
        pick(screen, "有");
        tap(form.findViewById(R.id.submit_confirm_link_dialog_btn_determine));
        assertEquals("请输入存在问题", ShadowToast.getTextOfLatestToast());
        tap(form.findViewById(R.id.xj_tv_yes_no));
        pick(screen, "无");
        tap(form.findViewById(R.id.submit_confirm_link_dialog_btn_determine));
        assertEquals("请拍摄照片", ShadowToast.getTextOfLatestToast());
        tap(form.findViewById(R.id.submit_confirm_link_dialog_btn_cancel));

        tap(map.getView().findViewById(R.id.gc_btn_jindu));
        View progress = latestDialog();
        fillCommon(screen, progress, "桥梁工程", "X505线香山河大桥新建工程");
        tap(progress.findViewById(R.id.jd_tv_project_stage));
        waitForPicker(screen);
        pick(screen, "上部结构");
        ((EditText) progress.findViewById(R.id.jd_gc_percent)).setText("150");
        assertEquals("请输入正确的百分比", ShadowToast.getTextOfLatestToast());
        tap(progress.findViewById(R.id.submit_confirm_link_dialog_btn_determine));
        assertEquals("请选择阶段进度", ShadowToast.getTextOfLatestToast());
        assertEquals(sent, TestBackend.start().state().table("gc_jd").size());
        assertEquals(0, RxGreenDaoHelper.getDaoSession(app).getModelGcJdDao().count());
    }

    // ---- helpers

    /** The page of the pager that is on screen. */
    private static View visiblePage(ViewPager pager) {
        Fragment current = (Fragment) pager.getAdapter().instantiateItem(pager, pager.getCurrentItem());
        return current.getView();
    }

    /** Picks the town, the project type and the project in a report form. */
    private static void fillCommon(FragmentActivity screen, View form, String type, String project) throws Exception {
        tap(form.findViewById(R.id.xj_tv_township));
        waitForPicker(screen);
        pick(screen, "城厢镇");
        tap(form.findViewById(R.id.xj_tv_project_type));
        waitForPicker(screen);
        pick(screen, type);
        tap(form.findViewById(R.id.xj_tv_project_name));
        waitForPicker(screen);
        pick(screen, project);
    }

    private static void waitForPicker(FragmentActivity screen) {
        assertTrue(AppDriver.waitFor(() -> screen.getSupportFragmentManager().findFragmentByTag("BaseSelectDialog") != null, 10000));
        AppDriver.idle(200);
    }

    /** Taps the row of the open picker that shows the text. */
    private static void pick(FragmentActivity screen, String text) throws Exception {
        DialogFragment picker = (DialogFragment) screen.getSupportFragmentManager().findFragmentByTag("BaseSelectDialog");
        assertNotNull(picker);
        RecyclerView rows = picker.getView().findViewById(R.id.rlv_dialog_select);
        tap(withText(rows, text));
        AppDriver.idle(300);
    }

    /** Taps the add tile of the form's photo grid; the camera writes a picture where it was asked to. */
    private static void takePhoto(Activity screen, Fragment map, View form) throws Exception {
        RecyclerView grid = form.findViewById(R.id.xj_recycler_image);
        int before = grid.getAdapter().getItemCount();
        tap(grid.getChildAt(before - 1).findViewById(R.id.item_img));
        org.robolectric.shadows.ShadowActivity.IntentForResult camera = shadowOf(screen).getNextStartedActivityForResult();
        assertEquals(android.provider.MediaStore.ACTION_IMAGE_CAPTURE, camera.intent.getAction());
        Object photoTool = ReflectionHelpers.getField(map, "photoTool");
        File file = new File((String) ReflectionHelpers.getField(photoTool, "filePath"));
        Bitmap picture = Bitmap.createBitmap(1200, 900, Bitmap.Config.ARGB_8888);
        try (FileOutputStream out = new FileOutputStream(file)) {
            picture.compress(Bitmap.CompressFormat.JPEG, 90, out);
        }
        shadowOf(screen).receiveResult(camera.intent, Activity.RESULT_OK, null);
        assertTrue(AppDriver.waitFor(() -> grid.getAdapter().getItemCount() == before + 1, 10000));
    }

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
