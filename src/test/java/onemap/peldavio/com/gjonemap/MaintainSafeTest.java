package onemap.peldavio.com.gjonemap;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.location.Location;
import android.location.LocationManager;
import android.net.Uri;
import android.os.Environment;
import android.provider.MediaStore;
import android.support.v4.app.DialogFragment;
import android.support.v4.app.FragmentActivity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import android.support.v7.widget.RecyclerView;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import com.google.gson.JsonObject;

import java.io.File;
import java.io.FileOutputStream;
import java.io.OutputStream;
import java.util.Arrays;

import java.util.ArrayList;
import java.util.List;

import com.lzy.okgo.OkGo;
import onemap.peldavio.com.gjonemap.communication.LiveDataBus2;
import onemap.peldavio.com.gjonemap.communication.LiveDataMsg;
import onemap.peldavio.com.gjonemap.dialog.ui.BaseSelectDialog;
import onemap.peldavio.com.gjonemap.greendao.RxGreenDaoHelper;
import onemap.peldavio.com.gjonemap.main.ui.MainActivity;
import onemap.peldavio.com.gjonemap.maintain_safe.ui.MaintainSafeWorkRecordDetailActivity;
import onemap.peldavio.com.gjonemap.ui.LoginActicity;
import tools.guojiao.com.gjtools.SpUtils;

import static android.Manifest.permission.ACCESS_COARSE_LOCATION;
import static android.Manifest.permission.ACCESS_FINE_LOCATION;
import static android.Manifest.permission.READ_EXTERNAL_STORAGE;
import static android.Manifest.permission.WRITE_EXTERNAL_STORAGE;
import static android.Manifest.permission.RECORD_AUDIO;
import static android.Manifest.permission.CAMERA;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;
import static onemap.peldavio.com.gjonemap.HomeDriver.texts;

/** 安全隐患: report a hazard, file a supervision, the work desk, my records, the address book. */
@RunWith(RobolectricTestRunner.class)
public class MaintainSafeTest {
    private static long lastTap;
    private Application app;

    @Before
    public void setUp() {
        TestBackend.start();
        app = RuntimeEnvironment.getApplication();
        // home shows its default tiles (one database session per process)
        RxGreenDaoHelper.getDaoSession(app).getModelModuleDao().deleteAll();
        shadowOf(app).grantPermissions(ACCESS_FINE_LOCATION, ACCESS_COARSE_LOCATION, READ_EXTERNAL_STORAGE,
                WRITE_EXTERNAL_STORAGE, RECORD_AUDIO, CAMERA);
    }

    // ---- job 29: report a hazard (town, route, segment, type, name, unit, text, photo) and upload it

    @Test
    public void aHazardReportedOnARouteNearbyIsUploadedWithItsPhoto() throws Exception {
        FragmentActivity safe = openFromHome();
        locate(safe, 23.1580, 108.2650);
        tap(safe.findViewById(R.id.btn_reportLxDay));
        tap(dialogControl("上报"));
        tap(dialogControl("问题记录"));
        View form = ShadowDialog.getLatestDialog().getWindow().getDecorView();

        tap(form.findViewById(R.id.typeView));
        settle();
        pick(safe, "城厢镇");
        tap(form.findViewById(R.id.lxCodeView));
        settle();
        View lxDialog = ShadowDialog.getLatestDialog().getWindow().getDecorView();
        RecyclerView routes = lxDialog.findViewById(R.id.recyclerView);
        assertEquals(Arrays.asList("X101", "Y201"), firstTexts(routes, R.id.tv_item_maintain_safe_main_lx_lxbm));
        tap(item(routes, "城东线"));
        settle();
        assertEquals("X101450110L001", ((TextView) form.findViewById(R.id.ldCodeView)).getText().toString());

        tap(form.findViewById(R.id.jbdwView));
        settle();
        pick(safe, "路基路面隐患");
        tap(form.findViewById(R.id.bhnameView));
        settle();
        pick(safe, "坑槽");
        tap(form.findViewById(R.id.bhTypeView));
        settle();
        pick(safe, "南宁市交通运输局安全监督科");
        ((EditText) form.findViewById(R.id.contentEdit)).setText("路面坑槽，深约10厘米");
        takePhoto(safe, form);

        tap(form.findViewById(R.id.btn_submit));
        View confirm = ShadowDialog.getLatestDialog().getWindow().getDecorView();
        assertEquals("您是否上报本次的问题记录？", ((TextView) confirm.findViewById(R.id.contentView)).getText().toString());
        tap(confirm.findViewById(R.id.uploadView));
        View upload = ShadowDialog.getLatestDialog().getWindow().getDecorView();
        assertTrue(AppDriver.waitFor(() -> upload.findViewById(R.id.uploadSuccessView).getVisibility() == View.VISIBLE, 10000));

        List<JsonObject> sent = TestBackend.start().state().table("safe_records");
        JsonObject record = sent.get(sent.size() - 1);
        assertEquals("1", record.get("status").getAsString());
        assertEquals("450110100", record.get("xz_id").getAsString());
        assertEquals("X101", record.get("lxbm").getAsString());
        assertEquals("X101450110L001", record.get("ldbm").getAsString());
        assertEquals("10101", record.get("bh_name").getAsString());
        assertEquals("402", record.get("jbdw_id").getAsString());
        assertEquals("路面坑槽，深约10厘米", record.get("content").getAsString());
        assertTrue(record.get("imgs").getAsString().contains("\"img_path\":\"http"));
    }

    // ---- job 30: a supervision record (date, unit, findings, a photo) is filed

    @Test
    public void aSupervisionIsFiledWithItsFindingsAndNeedsAPhoto() throws Exception {
        List<JsonObject> filed = TestBackend.start().state().table("safe_ducha");
        filed.clear();
        FragmentActivity safe = openFromHome();
        locate(safe, 23.1580, 108.2650);
        tap(safe.findViewById(R.id.btn_reportDucha));
        View form = ShadowDialog.getLatestDialog().getWindow().getDecorView();
        tap(form.findViewById(R.id.jcsjView));
        tap(dialogControl("确定")); // the picker opens on today
        fill(form, R.id.nxcdwView, "城厢镇交通安全站");
        fill(form, R.id.jlrView, "张建国");
        fill(form, R.id.contentEdit, "辖区桥梁防护栏检查");
        fill(form, R.id.zfgdjdwh, "K1+200护栏缺失");
        fill(form, R.id.jlfb, "限期整改");
        fill(form, R.id.jyclj, "一周内补装");
        fill(form, R.id.jccyView, "张建国、李明");

        tap(form.findViewById(R.id.btn_submit));
        assertEquals("请拍摄照片", ShadowToast.getTextOfLatestToast());
        takePhoto(safe, form);
        tap(form.findViewById(R.id.btn_submit));
        View upload = ShadowDialog.getLatestDialog().getWindow().getDecorView();
        assertTrue(AppDriver.waitFor(() -> upload.findViewById(R.id.uploadSuccessView).getVisibility() == View.VISIBLE, 10000));

        assertEquals(1, filed.size());
        JsonObject ducha = filed.get(0);
        assertEquals("城厢镇交通安全站", ducha.get("sjdw").getAsString());
        assertEquals("K1+200护栏缺失", ducha.get("question").getAsString());
        assertEquals("张建国、李明", ducha.get("check_people").getAsString());
        assertEquals("1001", ducha.get("user_id").getAsString());
        assertTrue(ducha.get("imgs").getAsString().contains("\"img_path\":\"http"));
    }

    // ---- job 31: the work desk — open tasks of my unit, records handed to it and their detail

    @Test
    public void theWorkDeskListsMyUnitsTasksAndRecordsAndOpensARecord() throws Exception {
        FragmentActivity safe = openFromHome();
        tap(safe.findViewById(R.id.z_tab_work));
        tap(safe.findViewById(R.id.z_work_tab_1));
        settle();
        RecyclerView tasks = safe.findViewById(R.id.z_fragment_work_task).findViewById(R.id.recyclerview);
        assertEquals(1, tasks.getChildCount());
        assertTrue(texts(tasks).contains("路面坑槽连片，雨天积水"));
        assertTrue(texts(tasks).contains("武鸣区安全监管股"));

        tap(safe.findViewById(R.id.z_work_tab_2));
        RecyclerView records = safe.findViewById(R.id.z_fragment_work_record).findViewById(R.id.recyclerview);
        View row = item(records, "路面坑槽连片，雨天积水");
        assertTrue(texts(row).containsAll(Arrays.asList("城厢镇", "X101", "K1.200", "路基路面")));
        tap(row);
        Activity detail = AppDriver.follow(safe, 2000);
        settle();
        assertEquals(MaintainSafeWorkRecordDetailActivity.class, detail.getClass());
        assertTrue(texts(detail.getWindow().getDecorView()).containsAll(Arrays.asList("路面坑槽连片，雨天积水", "坑槽", "武鸣区安全监管股")));
    }

    // ---- job 33: the address book, one group per unit

    @Test
    public void theAddressBookListsTheUnitsGroups() throws Exception {
        FragmentActivity safe = openFromHome();
        tap(safe.findViewById(R.id.z_tab_mail));
        settle();
        RecyclerView groups = safe.findViewById(R.id.z_fragment_mail).findViewById(R.id.recyclerview);
        assertEquals(Arrays.asList("武鸣区安全监管股", "城厢镇交通安全站"), firstTexts(groups, R.id.tv_item_maintain_safe_main_mail_group_name));
    }

    // ---- helpers

    private static void fill(View form, int id, String text) {
        ((EditText) form.findViewById(id)).setText(text);
    }

    /** The device reports a GPS fix at the point. */
    private static void locate(Activity activity, double lat, double lon) {
        LocationManager lm = (LocationManager) activity.getSystemService(Context.LOCATION_SERVICE);
        Location fix = new Location(LocationManager.GPS_PROVIDER);
        fix.setLatitude(lat);
        fix.setLongitude(lon);
        fix.setAccuracy(8f);
        fix.setTime(System.currentTimeMillis());
        shadowOf(lm).simulateLocation(fix);
        AppDriver.idle(100);
    }

    /** Taps the row that shows the text in the open single-choice list (BaseSelectDialog). */
    private static void pick(FragmentActivity activity, String text) throws InterruptedException {
        DialogFragment list = (DialogFragment) activity.getSupportFragmentManager().findFragmentByTag(BaseSelectDialog.class.getSimpleName());
        RecyclerView rows = list.getDialog().findViewById(R.id.rlv_dialog_select);
        tap(item(rows, text));
        AppDriver.idle(300);
    }

    /** The camera takes a picture for the form's photo grid: its "add" cell, then the picture it writes. */
    private static void takePhoto(Activity activity, View form) throws Exception {
        RecyclerView grid = form.findViewById(R.id.imgRecyclerView);
        tap(grid.getChildAt(grid.getChildCount() - 1).findViewById(R.id.iv_item_maintain_safe_img));
        Intent camera = shadowOf(activity).getNextStartedActivityForResult().intent;
        assertEquals(MediaStore.ACTION_IMAGE_CAPTURE, camera.getAction());
        Uri out = camera.getParcelableExtra(MediaStore.EXTRA_OUTPUT);
        Bitmap picture = Bitmap.createBitmap(640, 480, Bitmap.Config.ARGB_8888);
        // the app's FileProvider roots (res/xml/file_paths): external storage and the files folder
        String rest = out.getPath().substring(out.getPath().indexOf('/', 1) + 1);
        File target = new File(out.getPath().startsWith("/external/") ? Environment.getExternalStorageDirectory()
                : activity.getFilesDir(), rest);
        target.getParentFile().mkdirs();
        try (OutputStream file = new FileOutputStream(target)) {
            picture.compress(Bitmap.CompressFormat.JPEG, 90, file);
        }
        shadowOf(activity).receiveResult(camera, Activity.RESULT_OK, new Intent());
        AppDriver.waitFor(() -> grid.getAdapter().getItemCount() > 1, 5000);
        AppDriver.idle(300);
    }

    /** The control showing the text in the dialog on top. */
    private static View dialogControl(String text) {
        return withText(ShadowDialog.getLatestDialog().getWindow().getDecorView(), text);
    }

    /** The text of the view with the id in each row of the list. */
    private static List<String> firstTexts(RecyclerView list, int id) {
        List<String> out = new ArrayList<>();
        for (int i = 0; i < list.getChildCount(); i++) {
            out.add(((TextView) list.getChildAt(i).findViewById(id)).getText().toString());
        }
        return out;
    }

    /** Logs in, taps the 安全隐患 tile on home and returns the screen it opens. */
    private FragmentActivity openFromHome() throws Exception {
        SpUtils.putBoolean(app, "privacyAgreement", true);
        LiveDataBus2.getInstance().post(new LiveDataMsg());
        LoginActicity login = Robolectric.buildActivity(LoginActicity.class).setup().get();
        ((EditText) login.findViewById(R.id.et_phone)).setText(TestBackend.PHONE);
        ((EditText) login.findViewById(R.id.et_pass)).setText(TestBackend.PASSWORD);
        tap(login.findViewById(R.id.cb_xieyi));
        tap(login.findViewById(R.id.tv_login));
        MainActivity home = (MainActivity) AppDriver.follow(login, 20000);
        AppDriver.waitFor(() -> OkGo.getInstance().getOkHttpClient().dispatcher().runningCallsCount() == 0, 10000);
        AppDriver.idle(200);
        tap(item(home.findViewById(R.id.recyclerview), "安全隐患").findViewById(R.id.mian_gerid_item_linear_container));
        FragmentActivity safe = (FragmentActivity) AppDriver.follow(home, 2000);
        settle();
        return safe;
    }

    /** Waits for the app's requests to answer and runs what they post back. */
    private static void settle() {
        AppDriver.waitFor(() -> OkGo.getInstance().getOkHttpClient().dispatcher().runningCallsCount() == 0, 10000);
        AppDriver.idle(300);
    }

    /** Taps as a user does: the app's click guards drop a tap too soon after another. */
    private static void tap(View view) throws InterruptedException {
        Object last = view.getTag(R.id.last_click_time);
        long ready = Math.max(lastTap + 101, last == null ? 0 : (Long) last + 601);
        Thread.sleep(Math.max(0, ready - System.currentTimeMillis()));
        lastTap = System.currentTimeMillis();
        AppDriver.idle(1000);
        view.performClick();
        AppDriver.idle(100);
    }

    private static View item(RecyclerView list, String name) {
        for (int i = 0; i < list.getChildCount(); i++) {
            if (texts(list.getChildAt(i)).contains(name)) {
                return list.getChildAt(i);
            }
        }
        return null;
    }


    /** The control (a tappable view) that shows the text. */
    private static View withText(View root, String text) {
        if (root instanceof TextView && root.isClickable() && text.contentEquals(((TextView) root).getText())) {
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
}
