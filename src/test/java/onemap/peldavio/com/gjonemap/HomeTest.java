/*
 * Robolectric tests of the home screen after a phone logs in through HomeDriver against
 * TestBackend. They cover editing the chosen tiles in the app-management screen, JPush broadcasts
 * turned into a notice list, and the buttons of the SMS-login, register and fast-login screens.
 * They also cover the permission and role checks a tile passes before its module starts. setUp
 * starts the backend and empties the tile and notice tables of the shared greenDAO session, so no
 * test sees rows another stored. Permission dialogs are answered by taking the request Robolectric
 * records as a started intent and feeding a result back, and the class a tile should start is read
 * by reflection from ModuleCatalog's public arrays.
 */
package onemap.peldavio.com.gjonemap;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.SystemClock;
import android.support.v7.widget.RecyclerView;
import android.view.MotionEvent;
import android.view.View;
import android.widget.TextView;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import cn.jpush.android.api.JPushInterface;
import onemap.guojiao.com.gjonemap.notice.ui.NoticeActivity;
import onemap.peldavio.com.gjonemap.greendao.RxGreenDaoHelper;
import onemap.peldavio.com.gjonemap.jpush.PushMsgBean;
import onemap.peldavio.com.gjonemap.main.ui.MainActivity;
import onemap.peldavio.com.gjonemap.main.ui.MainAppManageActivity;
import onemap.peldavio.com.gjonemap.maintain.ui.MaintainWorkNoticeDetailActivity;
import onemap.peldavio.com.gjonemap.ui.AgreementActicity;
import onemap.peldavio.com.gjonemap.ui.FastLoginActicity;
import onemap.peldavio.com.gjonemap.ui.LoginActicity;
import onemap.peldavio.com.gjonemap.ui.RegisterActicity;
import onemap.peldavio.com.gjonemap.ui.SmsLoginActicity;
import tools.guojiao.com.gjui.view.dialog.MessageDialog;

import static android.Manifest.permission.ACCESS_COARSE_LOCATION;
import static android.Manifest.permission.ACCESS_FINE_LOCATION;
import static android.Manifest.permission.READ_EXTERNAL_STORAGE;
import static android.Manifest.permission.WRITE_EXTERNAL_STORAGE;
import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;
import static onemap.peldavio.com.gjonemap.HomeDriver.texts;
import static onemap.peldavio.com.gjonemap.HomeDriver.item;
import static onemap.peldavio.com.gjonemap.HomeDriver.latestDialog;
import static onemap.peldavio.com.gjonemap.HomeDriver.tap;
import static onemap.peldavio.com.gjonemap.HomeDriver.control;
import static onemap.peldavio.com.gjonemap.HomeDriver.tile;

/** Home: the tile gates, customising the tiles, push notices, and the other sign-in screens. */
@RunWith(RobolectricTestRunner.class)
public class HomeTest {
    /**
     * Both location and both storage permissions; tests that grant all four before login skip the
     * permission gates, so a tile tap goes on to the role check or the module itself.
     */
    private static final String[] ALL_PERMISSIONS = {ACCESS_FINE_LOCATION, ACCESS_COARSE_LOCATION,
            READ_EXTERNAL_STORAGE, WRITE_EXTERNAL_STORAGE};

    /**
     * Robolectric's application for the running test, used for permission grants, the database
     * session and the push broadcast.
     */
    private Application app;

    @Before
    public void setUp() {
        // Started first in every test, before anything logs in or loads a screen.
        TestBackend.start();
        app = RuntimeEnvironment.getApplication();
        // no tiles chosen, no notices (one database session per process)
        RxGreenDaoHelper.getDaoSession(app).getModelModuleDao().deleteAll();
        RxGreenDaoHelper.getDaoSession(app).getPushMsgBeanDao().deleteAll();
    }

    // ---- customise the home tiles

    @Test
    public void tilesRemovedAddedAndDraggedInAppManagementShowOnHome() throws Exception {
        // Granted before login so home opens without a pending permission request and every tap
        // below goes straight through.
        shadowOf(app).grantPermissions(ALL_PERMISSIONS);
        MainActivity home = HomeDriver.logIn(app, "13800000001");
        // The 查看更多 tile opens the app-management screen; follow waits, with a limit of 1000, for
        // the activity home started.
        tap(tile(home, "查看更多"));
        MainAppManageActivity manage = (MainAppManageActivity) AppDriver.follow(home, 1000);
        RecyclerView chosen = manage.findViewById(R.id.recyclerview_app);

        // Three edits in one session: 随手拍 leaves the chosen grid through its delete icon, 统计 joins
        // it from the category grid through its status icon, and 日常养护 is dragged onto 工程监管.
        tap(item(chosen, "随手拍").findViewById(R.id.iv_delete));
        tap(item(manage.findViewById(R.id.recyclerview_cate), "统计").findViewById(R.id.iv_status));
        drag(chosen, item(chosen, "日常养护"), item(chosen, "工程监管"));
        // The title bar's right button ends the edit and finishes the screen; home shows the new
        // order only after its activity has idled.
        tap(manage.findViewById(R.id.tv_rightbtn));

        assertTrue(manage.isFinishing());
        AppDriver.idle(100);
        // Expected order: 随手拍 gone, 工程监管 and 日常养护 swapped by the drag, 统计 after the other chosen
        // tiles, and 查看更多 still last.
        assertEquals(Arrays.asList("路长制", "工程监管", "日常养护", "安全隐患", "绩效考核", "计划进度采集", "项目拟报采集",
                "道路采集", "统计", "查看更多"), names(home.findViewById(R.id.recyclerview)));
    }

    // ---- push notices

    @Test
    public void aPushedNoticeIsListedOpensItsDetailAndIsCleared() throws Exception {
        // Logs in, pushes a message for id 88 and opens the notice list (see noticesAfterAPush).
        NoticeActivity notice = noticesAfterAPush();
        RecyclerView list = notice.findViewById(R.id.recyclerview_list);
        // The first row's first two texts are a heading for the notice and the message field of
        // the push's extra JSON.
        assertEquals(Arrays.asList("养护通知", "雨季巡查通知"), texts(list.getChildAt(0)).subList(0, 2));
        tap(list.getChildAt(0).findViewById(R.id.ll_notice));
        // Tapping the row starts the maintain notice detail, with the extra's id, 88, passed on as
        // the string extra "id".
        Intent detail = shadowOf(notice).getNextStartedActivity();
        assertEquals(MaintainWorkNoticeDetailActivity.class.getName(), detail.getComponent().getClassName());
        assertEquals("88", detail.getStringExtra("id"));

        // tv_report followed by 确定 in the confirm dialog clears the notices; onRefresh reloads the
        // list so the cleared row is gone from it.
        tap(notice.findViewById(R.id.tv_report));
        tap(control(latestDialog(), "确定"));
        notice.onRefresh();
        AppDriver.idle(100);
        assertFalse(texts(list).contains("雨季巡查通知"));
    }

    @Test
    public void clearingTheNoticesEmptiesTheListAndKeepsAnotherUsersNotices() throws Exception {
        // Another user's notice (user field "another-user") is stored before login; after the
        // clear it is the only row left, so clearing is limited to the logged-in user's notices.
        RxGreenDaoHelper.getDaoSession(app).getPushMsgBeanDao().insert(
                new PushMsgBean(null, "4", "1", "87", "另一用户的通知", "0", "another-user", "1700000000"));
        NoticeActivity notice = noticesAfterAPush();
        tap(notice.findViewById(R.id.tv_report));
        tap(control(latestDialog(), "确定"));
        AppDriver.idle(100);
        assertFalse(texts(notice.findViewById(R.id.recyclerview_list)).contains("雨季巡查通知"));
        List<PushMsgBean> left = RxGreenDaoHelper.getDaoSession(app).getPushMsgBeanDao().loadAll();
        assertEquals(1, left.size());
        assertEquals("另一用户的通知", left.get(0).getMessage());
    }

    /** 13800000001 is pushed a notice of 日常养护's and opens the notices from home. */
    private NoticeActivity noticesAfterAPush() throws Exception {
        shadowOf(app).grantPermissions(ALL_PERMISSIONS);
        MainActivity home = HomeDriver.logIn(app, "13800000001");
        // A broadcast with JPush's message-received action and extras; sent app-wide so it reaches
        // whatever receiver stores it, and idling lets that delivery finish before home is asked
        // for notices.
        Intent push = new Intent(JPushInterface.ACTION_MESSAGE_RECEIVED);
        push.putExtra(JPushInterface.EXTRA_MESSAGE, "雨季巡查");
        push.putExtra(JPushInterface.EXTRA_EXTRA, "{\"module_type\":\"4\",\"type\":\"1\",\"id\":\"88\",\"message\":\"雨季巡查通知\"}");
        app.sendBroadcast(push);
        AppDriver.idle(100);

        // The bell icon on home opens NoticeActivity; the cast fails if any other activity was
        // started.
        tap(home.findViewById(R.id.iv_notice));
        return (NoticeActivity) AppDriver.follow(home, 1000);
    }

    // ---- the SMS-login, register and fast-login screens

    @Test
    public void theOtherSignInScreensGoWhereTheirButtonsSay() throws Exception {
        // setup() runs the activity through create, start and resume, so its controls are laid out
        // and can be tapped.
        Activity sms = Robolectric.buildActivity(SmsLoginActicity.class).setup().get();
        assertOpens(sms, "账号登录", LoginActicity.class);
        assertOpens(sms, "注册", RegisterActicity.class);
        assertOpens(sms, "查看协议", AgreementActicity.class);
        // 游客 goes to home and also finishes the SMS screen, checked on the next line.
        assertOpens(sms, "游客", MainActivity.class);
        assertTrue(sms.isFinishing());

        Activity register = Robolectric.buildActivity(RegisterActicity.class).setup().get();
        assertOpens(register, "账号登录", LoginActicity.class);
        assertOpens(register, "短信登录", SmsLoginActicity.class);
        assertOpens(register, "查看协议", AgreementActicity.class);
        // 注册 ends at home and finishes the register screen, so 返回 is tried on a second, fresh
        // instance.
        assertOpens(register, "注册", MainActivity.class);
        assertTrue(register.isFinishing());
        Activity register2 = Robolectric.buildActivity(RegisterActicity.class).setup().get();
        tap(control(register2.getWindow().getDecorView(), "返回"));
        assertTrue(register2.isFinishing());

        Activity fast = Robolectric.buildActivity(FastLoginActicity.class).setup().get();
        assertOpens(fast, "账号登录", LoginActicity.class);
        // The fast-login screen's 登录 goes straight to home.
        assertOpens(fast, "登录", MainActivity.class);
    }

    // ---- the tile gates on home

    @Test
    public void aTileAsksForLocationThenStorageBeforeItOpens() throws Exception {
        // Without granted permissions home asks for some as soon as it opens; that first request
        // is refused here so the next request seen is the tile's own.
        MainActivity home = HomeDriver.logIn(app, "13800000001");
        answerPermissionRequest(home, false);

        tap(tile(home, "随手拍"));
        // Each tap gets one step further: the first asks for location only, the second, with
        // location held, asks for storage, and the third, with both held, starts the module.
        assertArrayEquals(new String[]{ACCESS_FINE_LOCATION, ACCESS_COARSE_LOCATION}, answerPermissionRequest(home, true));
        shadowOf(app).grantPermissions(ACCESS_FINE_LOCATION, ACCESS_COARSE_LOCATION);
        tap(tile(home, "随手拍"));
        assertArrayEquals(new String[]{READ_EXTERNAL_STORAGE, WRITE_EXTERNAL_STORAGE}, answerPermissionRequest(home, true));
        shadowOf(app).grantPermissions(READ_EXTERNAL_STORAGE, WRITE_EXTERNAL_STORAGE);
        tap(tile(home, "随手拍"));
        assertStarted(home, "随手拍");
    }

    @Test
    public void aRefusedStoragePermissionSaysHowToOpenIt() throws Exception {
        // Location is held and storage is refused in the dialog: a MessageDialog explains how to
        // enable storage and no module starts.
        MainActivity home = HomeDriver.logIn(app, "13800000001");
        answerPermissionRequest(home, false);
        shadowOf(app).grantPermissions(ACCESS_FINE_LOCATION, ACCESS_COARSE_LOCATION);
        tap(tile(home, "随手拍"));
        answerPermissionRequest(home, false);

        // The tip is the latest dialog shown; its content view carries the text.
        MessageDialog tip = (MessageDialog) ShadowDialog.getLatestDialog();
        assertEquals("请您先打开存储权限", tip.getContentView().getText().toString());
        assertNull(shadowOf(home).getNextStartedActivity());
    }

    @Test
    public void anInterruptedPermissionRequestLeavesHomeOpen() throws Exception {
        MainActivity home = HomeDriver.logIn(app, "13800000001");
        // the request ends without an answer: no names, no results
        shadowOf(home).receiveResult(shadowOf(home).getNextStartedActivity(), Activity.RESULT_CANCELED, null);
        // A cancelled result with null data leaves home running, and the next tile tap starts the
        // gate again from location.
        assertFalse(home.isFinishing());
        tap(tile(home, "随手拍"));
        assertArrayEquals(new String[]{ACCESS_FINE_LOCATION, ACCESS_COARSE_LOCATION}, answerPermissionRequest(home, true));
    }

    @Test
    public void aUserWithEveryRoleOpensEveryGatedTile() throws Exception {
        // keepTiles sets the tiles home shows, so all five gated ones are on the grid for this
        // user.
        HomeDriver.keepTiles(app, "日常养护", "路长制", "工程监管", "安全隐患", "统计");
        shadowOf(app).grantPermissions(ALL_PERMISSIONS);
        MainActivity home = HomeDriver.logIn(app, "13800000001");
        // Each tap must start exactly the activity ModuleCatalog pairs with that tile;
        // getNextStartedActivity consumes it, so each check sees only the start caused by its own
        // tap.
        for (String name : new String[]{"日常养护", "路长制", "工程监管", "安全隐患", "统计"}) {
            tap(tile(home, name));
            assertStarted(home, name);
        }
    }

    @Test
    public void aMaintainOnlyUserIsRefusedTheRoadChiefSafetyAndProjectTiles() throws Exception {
        shadowOf(app).grantPermissions(ALL_PERMISSIONS);
        // A second phone, allowed only 日常养护 of these four; each refusal is checked and its dialog
        // cancelled before the next tap.
        MainActivity home = HomeDriver.logIn(app, "13800000002");
        for (String name : new String[]{"路长制", "安全隐患", "工程监管"}) {
            tap(tile(home, name));
            assertRefused(home);
        }
        tap(tile(home, "日常养护"));
        assertStarted(home, "日常养护");
    }

    @Test
    public void aVillageRoadChiefOfType2IsRefusedStatisticsAndTheRoadChiefTile() throws Exception {
        HomeDriver.keepTiles(app, "统计", "路长制");
        shadowOf(app).grantPermissions(ALL_PERMISSIONS);
        // A further phone; with both tiles kept on home, both taps end in the role dialog.
        MainActivity home = HomeDriver.logIn(app, "13800000004");
        tap(tile(home, "统计"));
        assertRefused(home);
        tap(tile(home, "路长制"));
        assertRefused(home);
    }

    // ---- helpers

    private static List<String> names(RecyclerView grid) {
        // Reads tv_name of each child the grid has laid out, in child order, which is the order
        // the tiles appear in.
        List<String> names = new ArrayList<>();
        for (int i = 0; i < grid.getChildCount(); i++) {
            names.add(((TextView) grid.getChildAt(i).findViewById(R.id.tv_name)).getText().toString());
        }
        return names;
    }

    /** Long-presses the item and drags it onto the other, as a finger would. */
    private static void drag(RecyclerView list, View item, View onto) {
        // One down time for the whole gesture, as a real touch stream keeps its first down time in
        // each event.
        long down = SystemClock.uptimeMillis();
        // The touch starts at the item's middle in the list's coordinates, since getX and getY are
        // relative to the parent.
        float x = item.getX() + item.getWidth() / 2f;
        float y = item.getY() + item.getHeight() / 2f;
        list.dispatchTouchEvent(MotionEvent.obtain(down, down, MotionEvent.ACTION_DOWN, x, y, 0));
        // Holding for 1000 before moving lets the long press start the drag.
        AppDriver.idle(1000);
        // a little past the other's middle, so the dragged item's edge passes the other's
        float toX = onto.getX() + onto.getWidth() / 2f + Math.signum(onto.getX() - item.getX()) * onto.getWidth() / 4f;
        // E.g. item at x 0, target at x 300 with width 200: toX = 300 + 100 + 50 = 450; in the
        // same column signum is 0 and toX is the target's middle. Y works the same way.
        float toY = onto.getY() + onto.getHeight() / 2f + Math.signum(onto.getY() - item.getY()) * onto.getHeight() / 4f;
        // Ten equal steps from the start to the target, with an idle of 50 after each, so the list
        // sees a gradual move rather than a jump.
        for (int step = 1; step <= 10; step++) {
            list.dispatchTouchEvent(MotionEvent.obtain(down, SystemClock.uptimeMillis(), MotionEvent.ACTION_MOVE,
                    x + (toX - x) * step / 10, y + (toY - y) * step / 10, 0));
            AppDriver.idle(50);
        }
        // The up event at the target ends the drag; the last idle lets the list finish moving the
        // items.
        list.dispatchTouchEvent(MotionEvent.obtain(down, SystemClock.uptimeMillis(), MotionEvent.ACTION_UP, toX, toY, 0));
        AppDriver.idle(1000);
    }

    /** Answers the permission dialog the activity opened, as the user would; gives the permissions it asked for. */
    private static String[] answerPermissionRequest(Activity activity, boolean grant) {
        // Precondition: a permission request is pending; Robolectric records it as a started
        // intent with the names in EXTRA_REQUEST_PERMISSIONS_NAMES, and getNextStartedActivity
        // consumes it.
        Intent request = shadowOf(activity).getNextStartedActivity();
        String[] names = request.getStringArrayExtra(PackageManager.EXTRA_REQUEST_PERMISSIONS_NAMES);
        int[] results = new int[names.length];
        // Every permission asked for gets the same answer, e.g. two names with grant false give
        // [DENIED, DENIED].
        Arrays.fill(results, grant ? PackageManager.PERMISSION_GRANTED : PackageManager.PERMISSION_DENIED);
        Intent answer = new Intent().putExtra(PackageManager.EXTRA_REQUEST_PERMISSIONS_NAMES, names)
                .putExtra(PackageManager.EXTRA_REQUEST_PERMISSIONS_RESULTS, results);
        // Delivered back to the activity as the result of that request; the names are returned so
        // callers can assert what was asked for.
        shadowOf(activity).receiveResult(request, Activity.RESULT_OK, answer);
        return names;
    }

    private static void assertOpens(Activity screen, String button, Class<?> next) throws InterruptedException {
        // Finds the control by its label anywhere in the screen's decor view, taps it and checks
        // the class of the activity it started; the started intent is consumed.
        tap(control(screen.getWindow().getDecorView(), button));
        assertEquals(next.getName(), shadowOf(screen).getNextStartedActivity().getComponent().getClassName());
    }

    /** The tile started the activity ModuleCatalog names for it. */
    private static void assertStarted(Activity home, String name) throws Exception {
        // Consumes the next started intent and compares its component with the class ModuleCatalog
        // lists for the tile name.
        Intent started = shadowOf(home).getNextStartedActivity();
        assertEquals(catalogClassName(name), started.getComponent().getClassName());
    }

    private static void assertRefused(Activity home) {
        // A refused tile starts nothing and shows a MessageDialog with the role message;
        // cancelling it leaves no dialog open for the next tap.
        assertNull(AppDriver.nextStarted(home));
        MessageDialog dialog = (MessageDialog) ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        assertEquals("当前角色无权限", dialog.getMessageView().getText().toString());
        dialog.cancel();
    }

    private static String catalogClassName(String name) throws Exception {
        // ModuleCatalog is loaded by name and read only through reflection.
        Class<?> catalog = Class.forName("onemap.peldavio.com.gjonemap.main.ui.ModuleCatalog");
        // Names and class names are parallel public static String arrays per group (collectNames
        // with collectClassNames, and so on); groups are searched in this order and the first
        // group listing the name wins.
        for (String group : new String[]{"collect", "manage", "other"}) {
            List<String> names = Arrays.asList((String[]) field(catalog, group + "Names"));
            if (names.contains(name)) {
                return ((String[]) field(catalog, group + "ClassNames"))[names.indexOf(name)];
            }
        }
        // A tile name in no group fails the test instead of returning null.
        throw new AssertionError("not in ModuleCatalog: " + name);
    }

    private static Object field(Class<?> type, String name) throws Exception {
        // getField finds public fields only; get(null) reads a static one.
        Field field = type.getField(name);
        field.setAccessible(true);
        return field.get(null);
    }
}
