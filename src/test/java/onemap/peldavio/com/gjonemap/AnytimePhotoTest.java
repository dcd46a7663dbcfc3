/*
 * Robolectric tests that drive the photo-report module from the home screen. Each test opens the
 * module with HomeDriver.openModule and reports a GPS fix through AppDriver.locate. It then taps
 * through the form dialog and its pickers, and checks three things: the toasts and views, the
 * local greenDAO photo table, and the rows TestBackend received. setUp clears both local tables so
 * each test starts with no stored records. localRecord seeds a not-uploaded record directly in the
 * DAO, child reaches a page of the 我的 pager, and sent finds a server row by its content text.
 * Background loads are awaited with AppDriver.waitFor, which runs the main looper until the
 * condition holds or the timeout passes.
 */
package onemap.peldavio.com.gjonemap;

import android.app.Activity;
import android.app.Application;
import android.graphics.Bitmap;
import android.os.Environment;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import com.google.gson.JsonObject;

import java.io.File;
import java.io.FileOutputStream;
import java.io.OutputStream;

import onemap.peldavio.com.gjonemap.anytime_photo.model.ModelAnytimePhoto;
import onemap.peldavio.com.gjonemap.anytime_photo.ui.AnytimePhotoMainActivity;
import onemap.peldavio.com.gjonemap.anytime_photo.ui.AnytimePhotoMeDetailActivity;
import onemap.peldavio.com.gjonemap.anytime_photo.ui.AnytimePhotoMeDetailEditActivity;
import onemap.peldavio.com.gjonemap.anytime_photo.ui.fragment.AnytimePhotoMeChildFragment;
import tools.guojiao.com.gjui.adapter.FragmentPagerAdapter;
import onemap.peldavio.com.gjonemap.greendao.RxGreenDaoHelper;

import static android.Manifest.permission.ACCESS_COARSE_LOCATION;
import static android.Manifest.permission.CAMERA;
import static android.Manifest.permission.ACCESS_FINE_LOCATION;
import static android.Manifest.permission.READ_EXTERNAL_STORAGE;
import static android.Manifest.permission.RECORD_AUDIO;
import static android.Manifest.permission.WRITE_EXTERNAL_STORAGE;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;
import static onemap.peldavio.com.gjonemap.HomeDriver.texts;
import static onemap.peldavio.com.gjonemap.HomeDriver.control;
import static onemap.peldavio.com.gjonemap.HomeDriver.latestDialog;
import static onemap.peldavio.com.gjonemap.HomeDriver.tap;
import static onemap.peldavio.com.gjonemap.HomeDriver.pick;

/** 随手拍: report a road problem with photos; my records (local: edit, delete, upload; uploaded: detail). */
@RunWith(RobolectricTestRunner.class)
public class AnytimePhotoTest {
    /**
     * The Robolectric application, fetched again in setUp for every test; it is the context both
     * for permissions and for the DAO session.
     */
    private Application app;

    @Before
    public void setUp() {
        // The backend's anytime_photo table is not cleared here, so reports uploaded by earlier
        // tests remain; that is why sent() looks rows up by content rather than by position.
        TestBackend.start();
        app = RuntimeEnvironment.getApplication();
        // Granted on the application so the module's permission checks find location, storage,
        // audio and camera already allowed.
        shadowOf(app).grantPermissions(ACCESS_FINE_LOCATION, ACCESS_COARSE_LOCATION, READ_EXTERNAL_STORAGE,
                WRITE_EXTERNAL_STORAGE, RECORD_AUDIO, CAMERA);
        // The DAO session is shared across tests in the process, so both tables are emptied each
        // run; an empty photo table is what lets later checks rely on loadAll().get(0), a single
        // list row and count() == 0.
        RxGreenDaoHelper.getDaoSession(app).getModelModuleDao().deleteAll();
        RxGreenDaoHelper.getDaoSession(app).getModelAnytimePhotoDao().deleteAll();
    }

    // ---- report a road problem with photos

    @Test
    public void aReportWithTownRouteSegmentStakeTypeTextAndAPhotoIsUploaded() throws Exception {
        // The cast holds only if the tile labelled 随手拍 starts AnytimePhotoMainActivity; the user
        // is signed in with TestBackend.PHONE.
        AnytimePhotoMainActivity main = (AnytimePhotoMainActivity) HomeDriver.openModule(app, TestBackend.PHONE, "随手拍");
        // The fix must come before the start tap; without one, start is refused with the weak-GPS
        // toast, as the second test shows.
        AppDriver.locate(main, 23.1601, 108.2702);
        tap(main.findViewById(R.id.iv_patrol_start));
        // latestDialog gives the form's root view, which the test keeps using while the pickers
        // open over it.
        View report = latestDialog();

        // The town comes first because the route list is refused until a town is chosen.
        tap(report.findViewById(R.id.tv_area_text));
        pick(main, "城厢镇");
        assertEquals("城厢镇", ((TextView) report.findViewById(R.id.tv_area_text)).getText().toString());

        tap(report.findViewById(R.id.tv_line_lxbm));
        View lines = latestDialog();
        RecyclerView lineList = lines.findViewById(R.id.recycler_view);
        // The route list fills from a background request, so the test waits until exactly two rows
        // are shown before reading the first one.
        assertTrue(AppDriver.waitFor(() -> lineList.getChildCount() == 2, 10000));
        assertEquals("X101", ((TextView) lineList.getChildAt(0).findViewById(R.id.item_anytime_lx_code)).getText().toString());
        tap(lineList.getChildAt(0).findViewById(R.id.item_anytime_layout));
        // Choosing a route fills the ldbm field asynchronously; contentEquals compares the
        // TextView's CharSequence without converting it to a String.
        assertTrue(AppDriver.waitFor(() -> "X101450110L001".contentEquals(((TextView) report.findViewById(R.id.tv_line_ldbm)).getText()), 10000));
        assertEquals("城厢至太平公路", ((TextView) report.findViewById(R.id.tv_line_lxmc)).getText().toString());

        tap(report.findViewById(R.id.tv_problem_type));
        pick(main, "路基路面");
        // The 路基路面 type shows ysyt_layout; the 桥梁 type in the next test hides it.
        assertEquals(View.VISIBLE, report.findViewById(R.id.ysyt_layout).getVisibility());
        tap(report.findViewById(R.id.tv_get_location));
        // Tapping tv_get_location fills tv_k; with the fix given above, the test expects "2".
        assertEquals("2", ((EditText) report.findViewById(R.id.tv_k)).getText().toString());
        ((EditText) report.findViewById(R.id.et_user_description)).setText("路面坑槽");

        RecyclerView photos = report.findViewById(R.id.picture_recycler_view);
        tap(photos.getChildAt(0).findViewById(R.id.item_anytime_img));
        AppDriver.takePicture(main);
        // The wait for two adapter items is how the test knows that takePicture's answer to the
        // camera intent reached the grid.
        assertTrue(AppDriver.waitFor(() -> photos.getAdapter().getItemCount() == 2, 10000));

        tap(report.findViewById(R.id.tv_finish));
        // tv_finish opens a choice dialog after the form passes its checks; upload_view is the
        // option that sends the report.
        tap(latestDialog().findViewById(R.id.upload_view));
        View progress = latestDialog();
        // The progress dialog hides uploading_text when the upload ends; confirm_text is shown
        // only then.
        assertTrue(AppDriver.waitFor(() -> progress.findViewById(R.id.uploading_text).getVisibility() == View.GONE, 10000));
        assertEquals(View.VISIBLE, progress.findViewById(R.id.confirm_text).getVisibility());
        JsonObject sent = sent("路面坑槽");
        // The server row carries the town id of the picked town, the ldbm filled from the route,
        // and type "1" for the 路基路面 choice.
        assertEquals("450110100", sent.get("xz_id").getAsString());
        assertEquals("X101450110L001", sent.get("ldbm").getAsString());
        assertEquals("1", sent.get("type").getAsString());
        assertTrue(sent.get("imgs").getAsString().contains("http://127.0.0.1"));
    }

    @Test
    public void aReportWithoutAPhotoIsRefusedAndOneSavedOfflineIsListedUnderMyRecords() throws Exception {
        AnytimePhotoMainActivity main = (AnytimePhotoMainActivity) HomeDriver.openModule(app, TestBackend.PHONE, "随手拍");
        tap(main.findViewById(R.id.iv_patrol_start));
        // Without a fix, the start tap only shows a toast and opens no form.
        assertEquals("当前GPS信号弱，请到宽阔地带采集", ShadowToast.getTextOfLatestToast());
        AppDriver.locate(main, 23.1601, 108.2702);
        tap(main.findViewById(R.id.iv_patrol_start));
        View report = latestDialog();
        tap(report.findViewById(R.id.tv_finish));
        // Finishing an empty form and opening the route list both name the town as the first
        // missing choice.
        assertEquals("请选择所属乡镇", ShadowToast.getTextOfLatestToast());
        tap(report.findViewById(R.id.tv_line_lxbm));
        assertEquals("请选择所属乡镇", ShadowToast.getTextOfLatestToast());

        tap(report.findViewById(R.id.tv_area_text));
        pick(main, "城厢镇");
        tap(report.findViewById(R.id.tv_line_lxbm));
        RecyclerView lineList = latestDialog().findViewById(R.id.recycler_view);
        assertTrue(AppDriver.waitFor(() -> lineList.getChildCount() == 2, 10000));
        // The second route row is picked here, so the record stored later has Y201 as its lxbm.
        tap(lineList.getChildAt(1).findViewById(R.id.item_anytime_layout));
        assertTrue(AppDriver.waitFor(() -> "Y201450110L001".contentEquals(((TextView) report.findViewById(R.id.tv_line_ldbm)).getText()), 10000));
        tap(report.findViewById(R.id.tv_problem_type));
        pick(main, "桥梁");
        assertEquals(View.GONE, report.findViewById(R.id.ysyt_layout).getVisibility());
        tap(report.findViewById(R.id.tv_finish));
        // The checks run in order: description first, then photo. Each failure is a toast, and the
        // form stays open.
        assertEquals("请对问题进行文字描述", ShadowToast.getTextOfLatestToast());
        ((EditText) report.findViewById(R.id.et_user_description)).setText("桥头跳车");
        tap(report.findViewById(R.id.tv_finish));
        assertEquals("请拍摄照片", ShadowToast.getTextOfLatestToast());

        RecyclerView photos = report.findViewById(R.id.picture_recycler_view);
        tap(photos.getChildAt(0).findViewById(R.id.item_anytime_img));
        AppDriver.takePicture(main);
        assertTrue(AppDriver.waitFor(() -> photos.getAdapter().getItemCount() == 2, 10000));
        tap(report.findViewById(R.id.tv_finish));
        // save_view keeps the report on the device instead of uploading it; the dialog that
        // follows carries close_text.
        tap(latestDialog().findViewById(R.id.save_view));
        assertTrue(latestDialog().findViewById(R.id.close_text) != null);
        ModelAnytimePhoto saved = RxGreenDaoHelper.getDaoSession(app).getModelAnytimePhotoDao().loadAll().get(0);
        // setUp emptied the table, so get(0) is this report; status "0" is the not-uploaded value,
        // the same one localRecord seeds.
        assertEquals("0", saved.getStatus());
        assertEquals("Y201", saved.getLxbm());

        tap(main.findViewById(R.id.z_tab_me));
        RecyclerView rows = child(main, 0).getView().findViewById(R.id.id_7f09042d);
        // reloadData is called directly so the first 我的 page shows the record just saved;
        // idle(200) lets the reload reach the RecyclerView.
        child(main, 0).reloadData();
        AppDriver.idle(200);
        assertTrue(texts(rows.getChildAt(0)).contains("桥头跳车"));
        assertTrue(texts(rows.getChildAt(0)).contains("桥梁"));
    }

    // ---- my records — a local one is uploaded, then listed as uploaded and opened

    @Test
    public void aLocalRecordIsUploadedThenListedAsUploadedAndItsDetailOpens() throws Exception {
        // Seeded before the activity opens, so the local list shows the record on its first load.
        ModelAnytimePhoto local = localRecord("边沟堵塞");
        AnytimePhotoMainActivity main = (AnytimePhotoMainActivity) HomeDriver.openModule(app, TestBackend.PHONE, "随手拍");
        tap(main.findViewById(R.id.z_tab_me));
        assertEquals(View.VISIBLE, main.findViewById(R.id.z_fragment_me).getVisibility());
        AnytimePhotoMeChildFragment localList = child(main, 0);
        RecyclerView rows = localList.getView().findViewById(R.id.id_7f09042d);
        // One row, because setUp emptied the table and only this record was inserted.
        assertEquals(1, rows.getChildCount());
        assertTrue(texts(rows.getChildAt(0)).contains("边沟堵塞"));

        // item_anytime_still on a local row uploads it. On success the row leaves the local list.
        tap(rows.getChildAt(0).findViewById(R.id.item_anytime_still));
        assertTrue(AppDriver.waitFor(() -> rows.getAdapter().getItemCount() == 0, 10000));
        // The server keeps the zh_wz value exactly as localRecord seeded it.
        assertEquals("K0.300", sent("边沟堵塞").get("zh_wz").getAsString());
        AppDriver.idle(200);
        // Checked again after idling, so a late reload would show if it brought the row back.
        assertEquals(0, rows.getAdapter().getItemCount());
        // The uploaded record stays in the DAO under its id, with status switched from "0" to "1".
        assertEquals("1", RxGreenDaoHelper.getDaoSession(app).getModelAnytimePhotoDao().load(local.getId()).getStatus());

        ViewPager pager = main.findViewById(R.id.vp_me_main);
        // Page 1 of the 我的 pager lists the records held by the server.
        pager.setCurrentItem(1);
        AnytimePhotoMeChildFragment uploaded = child(main, 1);
        RecyclerView sent = uploaded.getView().findViewById(R.id.id_7f09042d);
        // the server's list, newest first (other tests' reports may follow)
        assertTrue(AppDriver.waitFor(() -> sent.getChildCount() > 0 && texts(sent.getChildAt(0)).contains("边沟堵塞"), 10000));
        tap(sent.getChildAt(0).findViewById(R.id.item_anytime_layout));
        // AppDriver.follow builds the activity the row tap started, waiting up to a second for the
        // intent.
        Activity detail = AppDriver.follow(main, 1000);
        assertTrue(detail instanceof AnytimePhotoMeDetailActivity);
        // The detail fields load asynchronously, hence the wait on tv_content before tv_lxbm is
        // read.
        assertTrue(AppDriver.waitFor(() -> "边沟堵塞".contentEquals(((TextView) detail.findViewById(R.id.tv_content)).getText()), 10000));
        assertEquals("X101", ((TextView) detail.findViewById(R.id.tv_lxbm)).getText().toString());
    }

    @Test
    public void aLocalRecordIsEditedThenDeleted() throws Exception {
        ModelAnytimePhoto local = localRecord("护栏缺失");
        // A real 40 by 30 JPEG at quality 90 on external storage gives the seeded record an image
        // file that exists on disk.
        File img = new File(Environment.getExternalStorageDirectory(), "a.jpg");
        try (OutputStream out = new FileOutputStream(img)) {
            Bitmap.createBitmap(40, 30, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.JPEG, 90, out);
        }
        // imgs is a JSON array of objects with img_name and img_path; here it holds one entry
        // pointing at that file.
        local.setImgs("[{\"img_name\":\"a.jpg\",\"img_path\":\"" + img.getPath() + "\"}]");
        RxGreenDaoHelper.getDaoSession(app).getModelAnytimePhotoDao().update(local);
        AnytimePhotoMainActivity main = (AnytimePhotoMainActivity) HomeDriver.openModule(app, TestBackend.PHONE, "随手拍");
        tap(main.findViewById(R.id.z_tab_me));
        RecyclerView rows = child(main, 0).getView().findViewById(R.id.id_7f09042d);

        // On a local row, item_anytime_location opens the edit activity rather than the detail
        // one.
        tap(rows.getChildAt(0).findViewById(R.id.item_anytime_location));
        Activity edit = AppDriver.follow(main, 1000);
        assertTrue(edit instanceof AnytimePhotoMeDetailEditActivity);
        assertTrue(AppDriver.waitFor(() -> "护栏缺失".contentEquals(((EditText) edit.findViewById(R.id.et_content)).getText()), 10000));
        ((EditText) edit.findViewById(R.id.et_content)).setText("护栏缺失两处");
        tap(edit.findViewById(R.id.bt_save));
        assertEquals("保存成功", ShadowToast.getTextOfLatestToast());
        // Reloading by id shows that bt_save wrote the new content to the DAO.
        assertEquals("护栏缺失两处", RxGreenDaoHelper.getDaoSession(app).getModelAnytimePhotoDao().load(local.getId()).getContent());

        // reloadData refreshes the local page before the row's text is read.
        child(main, 0).reloadData();
        AppDriver.idle(200);
        assertTrue(texts(rows.getChildAt(0)).contains("护栏缺失两处"));
        tap(rows.getChildAt(0).findViewById(R.id.item_anytime_delete));
        // Deleting asks for confirmation; the 确定 button of the latest dialog carries it out.
        tap(control(latestDialog(), "确定"));
        assertEquals(0, rows.getAdapter().getItemCount());
        // After deletion, both the adapter and the table are empty.
        assertEquals(0, RxGreenDaoHelper.getDaoSession(app).getModelAnytimePhotoDao().count());
    }

    /**
     * Builds a not-uploaded record (status "0") for user 1001 with fixed town, route, segment and
     * zh_wz values and an empty image array, then inserts it. greenDAO's insert sets the entity's
     * id, which the tests later pass to load().
     */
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
        // collection_time is in whole seconds. For example, 1714526400123 ms divided by 1000 gives
        // "1714526400".
        p.setCollection_time(String.valueOf(System.currentTimeMillis() / 1000));
        RxGreenDaoHelper.getDaoSession(app).getModelAnytimePhotoDao().insert(p);
        return p;
    }

    private static AnytimePhotoMeChildFragment child(AnytimePhotoMainActivity main, int page) {
        ViewPager pager = main.findViewById(R.id.vp_me_main);
        // The page fragment is taken directly from the pager adapter's getItem; the cast depends
        // on that adapter's type.
        AnytimePhotoMeChildFragment f = (AnytimePhotoMeChildFragment) ((FragmentPagerAdapter) pager.getAdapter()).getItem(page);
        // The 500 ms idle lets the fragment's view and first load settle before callers use
        // getView().
        AppDriver.idle(500);
        return f;
    }

    /** The report the server keeps with this description. */
    private static JsonObject sent(String content) {
        // Reads the test backend's anytime_photo table for the row whose content equals the given
        // text.
        return TestBackend.row("anytime_photo", "content", content);
    }
}
