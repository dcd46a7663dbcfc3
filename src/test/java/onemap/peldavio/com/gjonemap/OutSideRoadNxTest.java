/*
 * Robolectric tests that drive the road-collection module the way a user would, through home, the
 * map screen, its dialogs and the 我的 record tabs, then check what ends up in the greenDAO store
 * and in the test backend's tables. Every test starts from setUp, which starts the backend, grants
 * the camera and empties the road table. Collection tests feed GPS fixes with AppDriver.locate,
 * open the start form, wait past the pause button's 500 ms guard and read back the stored
 * ModelFindLD. Record tests seed finished roads directly with keptRoad and keptStructures, then
 * reach them through records().
 */
package onemap.peldavio.com.gjonemap;

import android.app.Activity;
import android.app.Application;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.media.MediaPlayer;
import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.support.v7.widget.RecyclerView;
import android.support.v4.app.DialogFragment;
import android.view.View;
import android.widget.AbsSpinner;
import android.widget.EditText;
import android.widget.SpinnerAdapter;
import android.widget.Spinner;
import android.widget.TextView;

import com.amap.api.maps.AMap;
import com.amap.api.maps.MapView;
import com.amap.api.maps.model.Marker;
import com.google.gson.JsonObject;

import java.io.File;
import java.nio.file.Files;

import java.util.List;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.Implements;
import org.robolectric.shadows.ShadowAdapterView;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.util.ReflectionHelpers;

import onemap.guojiao.com.gjonemap.outside_road_nx.ui.fragment.OutSideRoadNxMainFragment;
import onemap.guojiao.com.gjonemap.outside_road_nx.ui.fragment.OutSideRoadNxRecordChildFragment;
import onemap.guojiao.com.gjonemap.outside_road_nx.ui.fragment.OutSideRoadNxRecordFragment;
import onemap.peldavio.com.gjonemap.dao.ImgModelDao;
import onemap.peldavio.com.gjonemap.dao.ModelFindLDDao;
import onemap.peldavio.com.gjonemap.greendao.RxGreenDaoHelper;
import onemap.peldavio.com.gjonemap.outside_road_nx.model.ModelFindDkHaveId;
import onemap.peldavio.com.gjonemap.outside_road_nx.model.ModelFindSdHaveId;
import onemap.peldavio.com.gjonemap.plan_project.model.ImgModel;
import onemap.peldavio.com.gjonemap.plan_report.model.AudioModel;
import onemap.peldavio.com.gjonemap.plan_report.model.ModelFindQl;
import onemap.peldavio.com.gjonemap.plan_report.model.ModelFindLD;
import onemap.peldavio.com.gjonemap.outside_road_nx.ui.OutSideRoadNxMainActivity;

import tools.guojiao.com.gjtools.CoordinateConverter;
import tools.guojiao.com.gjtools.SpUtils;
import tools.guojiao.com.gjtools.coord.CoordTransform;

import static android.Manifest.permission.CAMERA;
import static android.Manifest.permission.READ_PHONE_STATE;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;
import static onemap.peldavio.com.gjonemap.HomeDriver.latestDialog;
import static onemap.peldavio.com.gjonemap.HomeDriver.lastDialog;

/** 道路采集: the module opens from home with its work (map) and my-records tabs; a new road is collected along the GPS track and kept locally. */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = OutSideRoadNxTest.LaidOutSpinner.class)
public class OutSideRoadNxTest {
    /**
     * Set afresh in setUp before each test; every DAO session, permission grant, file and SpUtils
     * call in these tests goes through it.
     */
    private Application app;

    @Before
    public void setUp() {
        // Started before anything opens the module; the near-road search, segment data and uploads
        // used below all come from this backend.
        TestBackend.start();
        app = RuntimeEnvironment.getApplication();
        // Only the camera is granted for every test; READ_PHONE_STATE is added in the navigation
        // test alone.
        shadowOf(app).grantPermissions(CAMERA);
        // Emptied so the exact counts and unique() lookups below see only the roads this test
        // makes; unique() would fail on two matches. Photos, tunnels, ferries, bridges and audio
        // rows are not cleared here.
        RxGreenDaoHelper.getDaoSession(app).getModelFindLDDao().deleteAll();
    }

    @Test
    public void opensWithWorkAndMyTabs() throws Exception {
        // openModule enters the module from home through its 道路采集 entry and returns the activity
        // that opened.
        OutSideRoadNxMainActivity main = (OutSideRoadNxMainActivity) HomeDriver.openModule(app, TestBackend.PHONE, "道路采集");
        // Both tab fragments are present by tag as soon as the activity opens, not only once their
        // tab is chosen.
        assertTrue(main.getSupportFragmentManager().findFragmentByTag("OutSideRoadNxMainFragment") instanceof OutSideRoadNxMainFragment);
        assertTrue(main.getSupportFragmentManager().findFragmentByTag("OutSideRoadNxRecordFragment") instanceof OutSideRoadNxRecordFragment);
        // The work tab shows by default; tapping zTabMe swaps which of the two containers is
        // visible.
        assertEquals(View.VISIBLE, main.findViewById(R.id.zOutsideRoadWork).getVisibility());
        HomeDriver.tap(main.findViewById(R.id.zTabMe));
        assertEquals(View.VISIBLE, main.findViewById(R.id.zOutsideRoadMe).getVisibility());
        assertEquals(View.GONE, main.findViewById(R.id.zOutsideRoadWork).getVisibility());
    }

    @Test
    public void newRoadIsCollectedAlongTheTrackAndKeptLocally() throws Exception {
        OutSideRoadNxMainActivity main = (OutSideRoadNxMainActivity) HomeDriver.openModule(app, TestBackend.PHONE, "道路采集");
        // A fix placed before the form, so the phone already has a position when the track starts.
        AppDriver.locate(main, 23.1600, 108.2700);
        HomeDriver.tap(main.findViewById(R.id.z_caiji_btn_no));
        // Found by its tag here; the form's views live under the dialog window's decor view, not
        // under the activity's.
        DialogFragment form = (DialogFragment) main.getSupportFragmentManager().findFragmentByTag("CommonDialog");
        View sheet = form.getDialog().getWindow().getDecorView();
        ((EditText) sheet.findViewById(R.id.et_lxmc)).setText("新屯路");
        Thread.sleep(600); // the form starts the track through the pause button, which rejects a tap within 500 ms of the last guarded one
        HomeDriver.tap(sheet.findViewById(R.id.btn_next));
        // The in-progress panel shows, and a selected pause button means collecting is running;
        // the pause test below shows it turns unselected when paused.
        assertEquals(View.VISIBLE, main.findViewById(R.id.z_patrol_jinxing).getVisibility());
        assertTrue(main.findViewById(R.id.iv_pause).isSelected());

        // Three fixes after the start, each a small step north-east.
        AppDriver.locate(main, 23.1610, 108.2710);
        AppDriver.locate(main, 23.1620, 108.2720);
        AppDriver.locate(main, 23.1630, 108.2730);
        List<ModelFindLD> kept = RxGreenDaoHelper.getDaoSession().getModelFindLDDao().loadAll();
        // Exactly one, since setUp emptied the table; "0" is the state of a road still being
        // collected, against "1" for finished and "2" for uploaded elsewhere in these tests.
        assertEquals(1, kept.size());
        assertEquals("新屯路", kept.get(0).getLxmc());
        assertEquals("0", kept.get(0).getState());
        // The shape holds comma-separated "lon lat" pairs, as keptRoad writes them, so the split
        // counts points; the shape is the failure message.
        assertTrue(kept.get(0).getShape(), kept.get(0).getShape().split(",").length >= 3);
    }

    @Test
    public void aTrackDueNorthKeepsEveryPointInTheShape() throws Exception {
        OutSideRoadNxMainActivity main = (OutSideRoadNxMainActivity) HomeDriver.openModule(app, TestBackend.PHONE, "道路采集");
        // One fix before the start and three after, all on longitude 108.2700 so the track runs
        // due north.
        AppDriver.locate(main, 23.1600, 108.2700);
        startNewRoad(main, "新屯路");
        AppDriver.locate(main, 23.1610, 108.2700);
        AppDriver.locate(main, 23.1620, 108.2700);
        AppDriver.locate(main, 23.1630, 108.2700);
        String shape = RxGreenDaoHelper.getDaoSession().getModelFindLDDao().loadAll().get(0).getShape();
        // Exactly three pairs, one for each fix sent after the form started the track; none are
        // dropped although all three lie on one line.
        assertEquals(shape, 3, shape.split(",").length);
    }

    @Test
    public void movingWhilePausedAsksToGoOnCollecting() throws Exception {
        OutSideRoadNxMainActivity main = (OutSideRoadNxMainActivity) HomeDriver.openModule(app, TestBackend.PHONE, "道路采集");
        AppDriver.locate(main, 23.1600, 108.2700);
        startNewRoad(main, "新屯路");
        Thread.sleep(600); // the pause button rejects a tap within 500 ms of the form's own
        // A tap on the running pause button pauses collecting, shown by its selected state turning
        // off.
        HomeDriver.tap(main.findViewById(R.id.iv_pause));
        assertFalse(main.findViewById(R.id.iv_pause).isSelected());
        // The extra argument is the speed in m/s; moving at 3 m/s while paused makes the screen
        // ask whether to go on.
        AppDriver.locate(main, 23.1610, 108.2710, 3); // m/s: 10.8 km/h
        // The same wait as before the pause tap, so the OK's resume is not within 500 ms of it.
        Thread.sleep(600);
        HomeDriver.tap(latestDialog().findViewById(R.id.btnOk));
        // Answering OK resumes collecting, so the pause button is selected again.
        assertTrue(main.findViewById(R.id.iv_pause).isSelected());
    }

    @Test
    public void plannedSegmentIsCollectedWithARoadWidthPhotoAndFinishedInTheSegmentForm() throws Exception {
        OutSideRoadNxMainActivity main = (OutSideRoadNxMainActivity) HomeDriver.openModule(app, TestBackend.PHONE, "道路采集");
        // The phone placed near route X101's planned segments.
        AppDriver.locate(main, 23.1500, 108.2620);
        MapView map = main.findViewById(R.id.map);
        // The marker count before the search, so the three markers the selection adds can be
        // counted from it.
        int shown = map.getMap().getMapScreenMarkers().size();

        // the route near the phone, and its planned segments from the server with their bridge
        HomeDriver.tap(main.findViewById(R.id.z_search));
        // lastDialog returns the view of the dialog most recently shown on this activity, here the
        // road search.
        View search = lastDialog(main);
        HomeDriver.tap(search.findViewById(R.id.btn_find_near));
        RecyclerView near = search.findViewById(R.id.recyclerview_near_road);
        // Picking the X101 row from the nearby routes puts the screen into planned collection, as
        // the start button's new text shows.
        HomeDriver.tap(HomeDriver.item(near, "X101"));
        assertEquals("开始按计划采集", ((TextView) main.findViewById(R.id.btn_start_find)).getText().toString());
        // start and end of the selected segment, and the bridge on it
        assertEquals(shown + 3, map.getMap().getMapScreenMarkers().size());

        HomeDriver.tap(main.findViewById(R.id.btn_start_find));
        View form = lastDialog(main);
        // The form comes filled with the chosen route's name from the server.
        assertEquals("城厢至太平公路", ((EditText) form.findViewById(R.id.et_lxmc)).getText().toString());
        Thread.sleep(600); // as above: the form starts the track through the guarded pause button
        // In planned collection the form is closed with btn_finish rather than btn_next, and that
        // starts the track.
        HomeDriver.tap(form.findViewById(R.id.btn_finish));
        assertTrue(main.findViewById(R.id.iv_pause).isSelected());

        AppDriver.locate(main, 23.1550, 108.2680);
        AppDriver.locate(main, 23.1600, 108.2740);
        // The photo button opens the camera; photoTaken hands the activity a taken photo, which
        // opens the note dialog.
        HomeDriver.tap(main.findViewById(R.id.z_patrol_jinxing_paizhao));
        HomeDriver.photoTaken(main);
        View note = lastDialog(main);
        ((EditText) note.findViewById(R.id.et_bz)).setText("路面宽6.5米");
        // The road's lmkd is checked below as "6.5", the same figure this note carries.
        HomeDriver.tap(note.findViewById(R.id.btn_confirm));
        AppDriver.locate(main, 23.1650, 108.2800);

        HomeDriver.tap(main.findViewById(R.id.z_patrol_jinxing_end));
        View end = lastDialog(main);
        ((Spinner) end.findViewById(R.id.Spinner_health)).setSelection(1);
        HomeDriver.tap(end.findViewById(R.id.btn_dialog_submit));
        // The end dialog asks again; 确定结束 goes on to the segment form.
        HomeDriver.tap(HomeDriver.withText(latestDialog(), "确定结束"));

        View segment = lastDialog(main);
        // The segment confirmation form opens after ending, and the road is only finished once it
        // is submitted.
        assertEquals("路段信息确认", ((TextView) segment.findViewById(R.id.tv_title)).getText().toString());
        ((EditText) segment.findViewById(R.id.et_ljkd)).setText("7.5");
        ((EditText) segment.findViewById(R.id.et_cdsl)).setText("2");
        HomeDriver.tap(segment.findViewById(R.id.btn_finish));

        // Exactly one road in state "1"; unique() would fail on none being null-checked by the
        // asserts or on more than one match.
        ModelFindLD kept = RxGreenDaoHelper.getDaoSession().getModelFindLDDao().queryBuilder()
                .where(ModelFindLDDao.Properties.State.eq("1")).unique();
        // The route code comes from the picked route and the end name 那汉 from the planned segment,
        // since this test types no end name.
        assertEquals("X101", kept.getLxbm());
        assertEquals("那汉", kept.getZdmc());
        assertEquals("6.5", kept.getLmkd());
        assertTrue(kept.getShape(), kept.getShape().split(",").length >= 3);
        List<ImgModel> photos = RxGreenDaoHelper.getDaoSession().getImgModelDao().queryBuilder()
                .where(ImgModelDao.Properties.ParentId.eq(kept.getCrowid())).list();
        assertEquals(1, photos.size());
        assertEquals("路面宽6.5米", photos.get(0).getBz());
        // Submitting the segment form closes the in-progress panel.
        assertEquals(View.GONE, main.findViewById(R.id.z_patrol_jinxing).getVisibility());
    }

    // ---- the map's 导航 finds a segment by its code, and its picked start reaches the navigator
    @Test
    public void navigationControlGuidesToASegmentFoundByItsCode() throws Exception {
        // Granted before the module opens, the only test that needs the phone state.
        shadowOf(app).grantPermissions(READ_PHONE_STATE);
        OutSideRoadNxMainActivity main = (OutSideRoadNxMainActivity) HomeDriver.openModule(app, TestBackend.PHONE, "道路采集");
        // The lower-case code still finds X101's segments through the shared search helpers.
        RecyclerView rows = NaviRoadSearchTest.search(NaviRoadSearchTest.openSearch(main), "x101");
        // Row 1 of the results, its start button and the expected start point go to the shared
        // helper, which checks what reaches the navigator.
        NaviRoadSearchTest.navigate(rows.getChildAt(1), R.id.tv_root_start, 23.172, 108.295);
    }

    // ---- the map's zoom buttons step the camera's zoom
    @Test
    public void zoomButtonsStepTheMap() throws Exception {
        OutSideRoadNxMainActivity main = (OutSideRoadNxMainActivity) HomeDriver.openModule(app, TestBackend.PHONE, "道路采集");
        AMap map = ((MapView) main.findViewById(R.id.map)).getMap();
        HomeDriver.tap(main.findViewById(R.id.iv_map_control_big));
        // Read after zooming in, so a map already at its lowest zoom cannot hide the step; zooming
        // out must then take off exactly one level.
        float zoom = map.getCameraPosition().zoom;
        HomeDriver.tap(main.findViewById(R.id.iv_map_control_small));
        assertEquals(zoom - 1, map.getCameraPosition().zoom, 0.01);
    }

    // ---- a kept road uploads from 我的 (ApiUrls.s3) with its photos and moves to 已上传
    @Test
    public void keptRoadUploadsFromMyRecordsWithItsPhotos() throws Exception {
        // Emptied so the wait below ends on this upload's row and not on one left from another
        // test.
        TestBackend.table("road_collect").clear();
        // State "1", so the road is listed on the 未上传 page.
        keptRoad("road-1", "路面宽5米");

        OutSideRoadNxMainActivity main = (OutSideRoadNxMainActivity) HomeDriver.openModule(app, TestBackend.PHONE, "道路采集");
        HomeDriver.tap(main.findViewById(R.id.zTabMe));
        // Page type 1 is the 未上传 list inside the 我的 tab.
        RecyclerView unsent = (RecyclerView) records(main, 1).getView().findViewById(R.id.recyclerview);
        View row = HomeDriver.item(unsent, "X101450110L001");
        HomeDriver.tap(row.findViewById(R.id.delete_button)); // the row's 上传 (its handler uploads)
        // The upload runs off the main thread; the wait polls up to 10000 ms for the backend to
        // record it.
        AppDriver.waitFor(() -> !TestBackend.table("road_collect").isEmpty(), 10000);
        // Lets the screen handle the upload's result before the store and tabs are read.
        HomeDriver.settle();

        JsonObject sent = TestBackend.table("road_collect").get(0);
        assertEquals("X101", sent.get("lxbm").getAsString());
        // The stored "lon lat" pairs are sent as a WKT LINESTRING, not in their stored form.
        assertTrue(sent.get("shape").getAsString().startsWith("LINESTRING("));
        assertEquals("路面宽5米", sent.getAsJsonArray("imgList").get(0).getAsJsonObject().get("bz").getAsString());
        // One file for the one seeded photo, sent with its note in imgList.
        assertEquals(1, sent.getAsJsonArray("files").size());
        // A road the server accepted moves to state "2".
        assertEquals("2", RxGreenDaoHelper.getDaoSession().getModelFindLDDao().load("road-1").getState());
        ((TabLayout) main.findViewById(R.id.mTabLayout)).getTabAt(1).select();
        HomeDriver.settle();
        assertTrue(HomeDriver.texts(records(main, 2).getView()).contains("X101450110L001"));
    }

    // ---- a kept road is edited from 我的, and its voice notes list opens from there
    @Test
    public void keptRoadIsEditedFromMyRecords() throws Exception {
        // The road comes with a tunnel carrying a voice note, a ferry and a bridge.
        keptRoad("road-2", "路面宽5米");
        keptStructures("road-2");
        OutSideRoadNxMainActivity main = (OutSideRoadNxMainActivity) HomeDriver.openModule(app, TestBackend.PHONE, "道路采集");
        HomeDriver.tap(main.findViewById(R.id.zTabMe));
        View row = HomeDriver.item((RecyclerView) records(main, 1).getView().findViewById(R.id.recyclerview), "X101450110L001");
        HomeDriver.tap(row.findViewById(R.id.edit_button));
        // The edit button starts another activity; follow returns it once shown, waiting up to
        // 5000 ms.
        Activity edit = AppDriver.follow(main, 5000);
        // The edit form is filled from the stored road.
        assertEquals("那汉", ((EditText) edit.findViewById(R.id.ed_zdmc)).getText().toString());

        // the segment's tunnel and ferry each carry their own icon on the map
        MapView map = edit.findViewById(R.id.mapview);
        // The points are the tunnel's entrance and the ferry's place from keptStructures; sameAs
        // compares the marker's bitmap pixel by pixel with the drawable.
        assertTrue(iconAt(map, 108.2640, 23.1520).sameAs(BitmapFactory.decodeResource(app.getResources(), R.drawable.icon_shendao)));
        assertTrue(iconAt(map, 108.2720, 23.1580).sameAs(BitmapFactory.decodeResource(app.getResources(), R.drawable.icon_dukou)));

        // a tunnel saved while its recording plays, then opened again and played (a player as on a device)
        ShadowMediaPlayer.setMediaInfoProvider(source -> new ShadowMediaPlayer.MediaInfo(60000, 0));
        // EMULATE makes calls in a wrong player state behave as on a device instead of failing at
        // once.
        ShadowMediaPlayer.setCreateListener((player, shadow) -> shadow.setInvalidStateBehavior(ShadowMediaPlayer.InvalidStateBehavior.EMULATE));
        View chips = edit.findViewById(R.id.flexboxLayout);
        // Each structure is a chip in the flexbox, and tapping one opens its dialog.
        HomeDriver.tap(HomeDriver.control(chips, "那坡隧道"));
        // With a voice note kept, the recording button plays it; the tunnel is then saved while it
        // plays.
        HomeDriver.tap(latestDialog().findViewById(R.id.btn_recording));
        HomeDriver.tap(latestDialog().findViewById(R.id.btn_confrim));
        assertEquals("保存成功", ShadowToast.getTextOfLatestToast());
        HomeDriver.tap(HomeDriver.control(chips, "那坡隧道"));
        HomeDriver.tap(latestDialog().findViewById(R.id.btn_recording));
        // The activity's first media player is read by reflection and must be playing after the
        // dialog is opened again.
        assertTrue(((MediaPlayer[]) ReflectionHelpers.getField(edit, "mediaPlayers"))[0].isPlaying());
        HomeDriver.tap(latestDialog().findViewById(R.id.btn_confrim));

        // the ferry's width as edited is kept
        HomeDriver.tap(HomeDriver.control(chips, "那桐渡口"));
        ((EditText) latestDialog().findViewById(R.id.ed_dkkd)).setText("12");
        HomeDriver.tap(latestDialog().findViewById(R.id.btn_confrim));
        // The ferry was seeded with width 6, so 12 proves the edit reached the store under its
        // "-dk" id.
        assertEquals(12, RxGreenDaoHelper.getDaoSession().getModelFindDkHaveIdDao().load("road-2-dk").getDkkd());

        // a bridge whose full width is emptied is not saved, and says so
        HomeDriver.tap(HomeDriver.control(chips, "那桐桥"));
        ((EditText) latestDialog().findViewById(R.id.ed_qlqk)).setText("");
        HomeDriver.tap(latestDialog().findViewById(R.id.btn_confrim));
        assertEquals("桥梁全宽不能为空", ShadowToast.getTextOfLatestToast());
        HomeDriver.tap(latestDialog().findViewById(R.id.btn_back));

        // A fix before the photo, as in collection.
        AppDriver.locate(edit, 23.1550, 108.2680);
        HomeDriver.tap(edit.findViewById(R.id.btn_takephoto));
        HomeDriver.photoTaken(edit);
        View note = lastDialog((FragmentActivity) edit);
        ((EditText) note.findViewById(R.id.et_bz)).setText("边沟堵塞");
        HomeDriver.tap(note.findViewById(R.id.btn_confirm));
        // Two photos: the one seeded with the road and the one just taken.
        assertEquals(2, RxGreenDaoHelper.getDaoSession().getImgModelDao().queryBuilder()
                .where(ImgModelDao.Properties.ParentId.eq("road-2")).list().size());

        HomeDriver.tap(edit.findViewById(R.id.btn_audio_list));
        Activity notes = AppDriver.follow(edit, 5000);
        // The audio list button opens its own activity, titled 录音列表.
        assertEquals("录音列表", ((TextView) notes.findViewById(R.id.tv_title)).getText().toString());

        ((Spinner) edit.findViewById(R.id.sp_lmjkzk)).setSelection(2);
        ((EditText) edit.findViewById(R.id.ed_bz)).setText("已拓宽");
        HomeDriver.tap(edit.findViewById(R.id.btn_sumbit));
        // The latest toast is the failure message, so a refused submit shows its reason.
        assertTrue(ShadowToast.getTextOfLatestToast(), edit.isFinishing());
        ModelFindLD saved = RxGreenDaoHelper.getDaoSession().getModelFindLDDao().load("road-2");
        assertEquals("已拓宽", saved.getBz());
        assertEquals("2", saved.getLmjkzk());
        // Editing leaves the road finished and unsent.
        assertEquals("1", saved.getState());
    }

    // ---- rules the end of a collection rests on: a track of two points is refused (and may be discarded);
    // only a road-width photo with its note counts, and one is needed
    @Test
    public void shortTrackIsRefusedAndATrackNeedsANotedRoadWidthPhoto() throws Exception {
        OutSideRoadNxMainActivity main = (OutSideRoadNxMainActivity) HomeDriver.openModule(app, TestBackend.PHONE, "道路采集");
        // The start fix, then one fix after the form; the track then holds too few points.
        AppDriver.locate(main, 23.1600, 108.2700);
        startNewRoad(main, "新屯路");
        AppDriver.locate(main, 23.1610, 108.2710);
        end(main);
        // After 确定结束 a too-short track gets a further dialog; choosing 取消采集 discards the
        // collection.
        HomeDriver.tap(HomeDriver.withText(latestDialog(), "取消采集"));
        assertEquals("取消采集", ShadowToast.getTextOfLatestToast());
        // The discarded collection closes the in-progress panel.
        assertEquals(View.GONE, main.findViewById(R.id.z_patrol_jinxing).getVisibility());

        // A second road started on the same screen, this time with three fixes.
        startNewRoad(main, "那马路");
        AppDriver.locate(main, 23.1620, 108.2720);
        AppDriver.locate(main, 23.1630, 108.2730);
        AppDriver.locate(main, 23.1640, 108.2740);
        HomeDriver.tap(main.findViewById(R.id.z_patrol_jinxing_paizhao));
        HomeDriver.photoTaken(main);
        View note = lastDialog(main);
        // Confirming a photo with no note is refused.
        HomeDriver.tap(note.findViewById(R.id.btn_confirm));
        assertEquals("请填写备注", ShadowToast.getTextOfLatestToast());
        // Cancelling the note drops the photo, so the road has none when ended.
        HomeDriver.tap(note.findViewById(R.id.btn_cancel));
        end(main);
        // Without a noted road-width photo the end is refused: the panel stays open.
        assertEquals("请至少拍摄一张路面宽度照片", ShadowToast.getTextOfLatestToast());
        assertEquals(View.VISIBLE, main.findViewById(R.id.z_patrol_jinxing).getVisibility());
        // The refused road is still stored in state "0", found by its name.
        assertEquals("0", RxGreenDaoHelper.getDaoSession().getModelFindLDDao().queryBuilder()
                .where(ModelFindLDDao.Properties.Lxmc.eq("那马路")).unique().getState());
    }

    // ---- an upload the server refuses offers to send again and keeps the road unsent; sending again succeeds
    @Test
    public void refusedUploadOffersToSendAgain() throws Exception {
        // Emptied so the emptiness checked below shows nothing reached the table.
        TestBackend.table("road_collect").clear();
        keptRoad("road-3", "路面宽5米");
        OutSideRoadNxMainActivity main = (OutSideRoadNxMainActivity) HomeDriver.openModule(app, TestBackend.PHONE, "道路采集");
        HomeDriver.tap(main.findViewById(R.id.zTabMe));
        View row = HomeDriver.item((RecyclerView) records(main, 1).getView().findViewById(R.id.recyclerview), "X101450110L001");
        // The current token is kept so it can be put back before sending again.
        String token = SpUtils.getString(app, "token");
        // A token the server refuses makes the upload fail.
        SpUtils.putString(app, "token", "expired");
        HomeDriver.tap(row.findViewById(R.id.delete_button));
        // A failed upload ends in a dialog offering 重新上传; the wait polls up to 10000 ms for it.
        AppDriver.waitFor(() -> HomeDriver.withText(latestDialog(), "重新上传") != null, 10000);
        // A refused road keeps state "1" and so stays unsent.
        assertEquals("1", RxGreenDaoHelper.getDaoSession().getModelFindLDDao().load("road-3").getState());
        assertTrue(TestBackend.table("road_collect").isEmpty());

        // The real token goes back before sending again, so the second attempt is accepted.
        SpUtils.putString(app, "token", token);
        HomeDriver.tap(HomeDriver.withText(latestDialog(), "重新上传"));
        AppDriver.waitFor(() -> !TestBackend.table("road_collect").isEmpty(), 10000);
        HomeDriver.settle();
        // The second attempt moves the road to "2".
        assertEquals("2", RxGreenDaoHelper.getDaoSession().getModelFindLDDao().load("road-3").getState());
    }

    /** 开始采集库外路 with the road's name; the form starts the track. */
    private static void startNewRoad(FragmentActivity main, String name) throws Exception {
        // No fix is placed here; callers locate the phone before calling.
        HomeDriver.tap(main.findViewById(R.id.z_caiji_btn_no));
        View form = lastDialog(main);
        ((EditText) form.findViewById(R.id.et_lxmc)).setText(name);
        // Without the wait the form's tap on the pause button falls within its 500 ms guard and
        // the track does not start.
        Thread.sleep(600); // the form starts the track through the guarded pause button
        HomeDriver.tap(form.findViewById(R.id.btn_next));
    }

    /** 结束: the end point's name and road condition, then 确定结束. */
    private static void end(FragmentActivity main) throws Exception {
        HomeDriver.tap(main.findViewById(R.id.z_patrol_jinxing_end));
        View end = lastDialog(main);
        ((EditText) end.findViewById(R.id.et_name)).setText("那马");
        ((Spinner) end.findViewById(R.id.Spinner_health)).setSelection(1);
        HomeDriver.tap(end.findViewById(R.id.btn_dialog_submit));
        HomeDriver.tap(HomeDriver.withText(latestDialog(), "确定结束"));
    }

    /** A finished road on the phone, as the segment form leaves it, with one road-width photo. */
    private void keptRoad(String crowid, String note) throws Exception {
        // State "1" is a finished road not yet sent, listed on the 未上传 page.
        ModelFindLD road = new ModelFindLD();
        road.setCrowid(crowid);
        road.setLxbm("X101");
        road.setLxmc("城厢至太平公路");
        road.setLdbm("X101450110L001");
        // Three "lon lat" pairs with eight decimals, separated by ", ", the form collection
        // stores.
        road.setShape("108.26200000 23.15000000, 108.26800000 23.15500000, 108.27400000 23.16000000");
        road.setQdmc("城厢");
        road.setZdmc("那汉");
        road.setLjkd("7.5");
        road.setLmkd("6.5");
        road.setCjsj("2026-12-16 09:00:00");
        road.setState("1");
        RxGreenDaoHelper.getDaoSession(app).getModelFindLDDao().insert(road);
        // A small file in the app's files dir, named after the road's crowid so each seeded road
        // has its own.
        File photo = new File(app.getFilesDir(), crowid + ".jpg");
        Files.write(photo.toPath(), new byte[]{(byte) 0xFF, (byte) 0xD8, 1, 2, 3});
        ImgModel img = new ImgModel();
        // The photo's id is derived from the road's, and parentId ties it to the road.
        img.setCrowid(crowid + "-img");
        img.setParentId(crowid);
        img.setImgName(photo.getName());
        img.setImgPath(photo.getPath());
        img.setBz(note);
        RxGreenDaoHelper.getDaoSession(app).getImgModelDao().insert(img);
    }

    /** A tunnel with a voice note, a ferry and a bridge on the kept road, as the collection leaves them. */
    private void keptStructures(String crowid) throws Exception {
        // Each child's id is the road's crowid with a suffix ("-sd", "-dk", "-ql"), which lets the
        // tests load them by id.
        ModelFindSdHaveId tunnel = new ModelFindSdHaveId();
        tunnel.setCrowid(crowid + "-sd");
        tunnel.setParentId(crowid);
        tunnel.setSdmc("那坡隧道");
        // The tunnel's entrance is stored as strings; the ferry's place below is stored as
        // doubles.
        tunnel.setRkwzJd("108.2640");
        tunnel.setRkwzWd("23.1520");
        tunnel.setSdcd("120");
        tunnel.setSdqk("9");
        tunnel.setSdjk("8");
        RxGreenDaoHelper.getDaoSession(app).getModelFindSdHaveIdDao().insert(tunnel);
        File voice = new File(app.getFilesDir(), crowid + "-sd.wav");
        Files.write(voice.toPath(), new byte[]{1, 2, 3});
        AudioModel audio = new AudioModel();
        audio.setCrowid(crowid + "-sd-audio");
        // The voice note belongs to the tunnel, not the road, through the tunnel's id.
        audio.setParentId(crowid + "-sd");
        audio.setAudioPath(voice.getPath());
        audio.setCjsj("2026-12-16 09:10:00");
        RxGreenDaoHelper.getDaoSession(app).getAudioModelDao().insert(audio);
        ModelFindDkHaveId ferry = new ModelFindDkHaveId();
        ferry.setCrowid(crowid + "-dk");
        ferry.setParentId(crowid);
        ferry.setDkmc("那桐渡口");
        ferry.setDkwzJd(108.2720);
        ferry.setDkwzWd(23.1580);
        // Width 6 is the value the edit test changes to 12.
        ferry.setDkkd(6);
        ferry.setDklx("1");
        RxGreenDaoHelper.getDaoSession(app).getModelFindDkHaveIdDao().insert(ferry);
        ModelFindQl bridge = new ModelFindQl();
        bridge.setCrowid(crowid + "-ql");
        bridge.setParentId(crowid);
        bridge.setQlmc("那桐桥");
        bridge.setQlwzJd("108.2660");
        bridge.setQlwzWd("23.1540");
        bridge.setQmqk("8");
        bridge.setQlcd("30");
        bridge.setKjzc(30);
        bridge.setDkzdkj(10);
        bridge.setQlqk(9);
        RxGreenDaoHelper.getDaoSession(app).getModelFindQlDao().insert(bridge);
    }

    /** The icon of the map's marker at the point given as the phone reads it. */
    private static Bitmap iconAt(MapView map, double lon, double lat) {
        // The point goes through the same converter, so it can be matched exactly with the marker
        // positions.
        CoordTransform point = CoordinateConverter.convert(lon, lat);
        for (Marker marker : map.getMap().getMapScreenMarkers()) {
            // An exact double match, so the given point must be the very one stored.
            if (marker.getPosition().latitude == point.getLat() && marker.getPosition().longitude == point.getLng()) {
                return marker.getIcon().getBitmap();
            }
        }
        // Null when no marker sits at the point; the callers' sameAs would then fail.
        return null;
    }

    /** The 我的 tab's list of the given page (1 未上传, 2 已上传). */
    private static OutSideRoadNxRecordChildFragment records(FragmentActivity main, int pageType) {
        // The 我的 tab's host fragment, found by its tag; its child fragment manager holds the
        // pages.
        Fragment host = main.getSupportFragmentManager().findFragmentByTag("OutSideRoadNxRecordFragment");
        for (Fragment f : host.getChildFragmentManager().getFragments()) {
            if (f instanceof OutSideRoadNxRecordChildFragment
                    && (int) ReflectionHelpers.getField(f, "pageType") == pageType) {
                return (OutSideRoadNxRecordChildFragment) f;
            }
        }
        // Null if no page of that type has been added yet.
        return null;
    }

    /** A spinner as on a device: a set selection reaches its listener when laid out, with the row's view (Robolectric's own calls it at once, without one). */
    @Implements(AbsSpinner.class)
    public static class LaidOutSpinner extends ShadowAdapterView<SpinnerAdapter> {
    }
}
