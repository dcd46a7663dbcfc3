/*
 * Walks the app under Robolectric from the welcome screen to every module screen by simulated
 * taps, and collects layout problems instead of stopping at the first one. Before the welcome
 * activity is built, it starts TestBackend, grants the location and storage permissions, deletes
 * every ModelModule row and passes MODULES to HomeDriver.keepTiles. At each stop, check records
 * LayoutCheck problems under a screen name kept in the screen field. touch labels a missed tap
 * with that same field, so a screen's check has to run before its taps. The only assertion at the
 * end reports every fault at once.
 */
package onemap.peldavio.com.gjonemap;

import android.app.Activity;
import android.app.Application;
import android.app.Dialog;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;

import java.util.ArrayList;
import java.util.List;

import onemap.peldavio.com.gjonemap.greendao.RxGreenDaoHelper;
import onemap.peldavio.com.gjonemap.main.ui.MainActivity;
import onemap.peldavio.com.gjonemap.ui.WelcomeActivity;

import static android.Manifest.permission.ACCESS_COARSE_LOCATION;
import static android.Manifest.permission.ACCESS_FINE_LOCATION;
import static android.Manifest.permission.READ_EXTERNAL_STORAGE;
import static android.Manifest.permission.WRITE_EXTERNAL_STORAGE;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

/**
 * A phone of 360 x 740 dp, from the launcher by touch: privacy, login, home and its drawer, then each module's
 * first screen and its tabs. Every control and text on the way must have room, lie on the screen and take a touch.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h740dp")
public class WalkFromStartTest {
    /**
     * Opened in this order; each name is passed to HomeDriver.tile and starts that module's fault
     * lines.
     */
    private static final String[] MODULES = {"日常养护", "路长制", "工程监管", "安全隐患", "绩效考核", "随手拍", "计划进度采集",
            "项目拟报采集", "道路采集", "属性查询", "渡口采集", "离散点采集", "附属物采集", "统计", "导航"};

    /**
     * Every problem as "screen: problem"; nothing fails until the final assertion, so one run
     * lists all of them.
     */
    private final List<String> faults = new ArrayList<>();
    /**
     * The last name given to check; touch uses it to label a missed tap, so a tap is blamed on the
     * screen checked most recently.
     */
    private String screen = "welcome";

    @Test
    public void eachScreenFromTheStartCanBeUsedByTouch() throws Exception {
        TestBackend.start();
        Application app = RuntimeEnvironment.getApplication();
        shadowOf(app).grantPermissions(ACCESS_FINE_LOCATION, ACCESS_COARSE_LOCATION, READ_EXTERNAL_STORAGE, WRITE_EXTERNAL_STORAGE);
        // Runs before any activity exists, so the walk starts with no ModelModule rows stored.
        RxGreenDaoHelper.getDaoSession(app).getModelModuleDao().deleteAll();
        HomeDriver.keepTiles(app, MODULES);

        Activity welcome = Robolectric.buildActivity(WelcomeActivity.class).setup().get();
        AppDriver.idle(200);
        // The privacy prompt is a dialog, so its window's decor view is checked, not the welcome
        // activity's.
        View privacy = ShadowDialog.getLatestDialog().getWindow().getDecorView();
        check("privacy", privacy);
        touch(privacy.findViewById(R.id.tvSure));
        Activity login = AppDriver.follow(welcome, 10000);
        check("login", login.getWindow().getDecorView());
        ((EditText) login.findViewById(R.id.et_phone)).setText(TestBackend.PHONE);
        ((EditText) login.findViewById(R.id.et_pass)).setText(TestBackend.PASSWORD);
        // The agreement box is ticked before the login tap.
        touch(login.findViewById(R.id.cb_xieyi));
        touch(login.findViewById(R.id.tv_login));
        MainActivity home = (MainActivity) AppDriver.follow(login, 20000);
        assertNotNull("home after the login", home);
        HomeDriver.settle();
        check("home", home.getWindow().getDecorView());
        touch(home.findViewById(R.id.iv_menu));
        check("drawer", home.getWindow().getDecorView());
        home.onBackPressed();

        for (String module : MODULES) {
            touch(HomeDriver.tile(home, module));
            Activity screen = AppDriver.follow(home, 5000);
            assertNotNull(module + " opens", screen);
            HomeDriver.settle();
            checkWithDialog(module, screen);
            // Tabs are collected once, before any is touched; a tab that only appears after
            // another tab is tapped is not visited.
            for (View tab : tabs(screen.getWindow().getDecorView(), new ArrayList<>())) {
                touch(tab);
                checkWithDialog(module + " " + LayoutCheck.name(tab), screen);
            }
            // Finishing the screen before the next tile tap makes that tap land on home again.
            screen.finish();
            AppDriver.idle(100);
        }
        // Compares the fault count with 0, so the message carries the whole list when any screen
        // fails.
        assertEquals("screens a user can't use:\n" + String.join("\n", faults), 0, faults.size());
    }

    /**
     * A dialog still showing covers the activity, so it is checked instead. A dismissed one, such
     * as the earlier privacy prompt, or none at all, falls back to the activity's decor view.
     */
    private void checkWithDialog(String screen, Activity activity) {
        Dialog dialog = ShadowDialog.getLatestDialog();
        check(screen, dialog != null && dialog.isShowing() ? dialog.getWindow().getDecorView() : activity.getWindow().getDecorView());
    }

    private void check(String screen, View root) {
        this.screen = screen;
        for (String fault : LayoutCheck.problems(root)) {
            faults.add(screen + ": " + fault);
        }
    }

    /** The module's tab controls (clickable views whose id names a tab). */
    private static List<View> tabs(View view, List<View> out) {
        // Invisible and gone subtrees are skipped whole, so hidden tabs are never tapped.
        if (view.getVisibility() != View.VISIBLE) {
            return out;
        }
        // A match is taken without searching its children, so a clickable "tab" view nested inside
        // another one is not listed.
        if (view.isClickable() && LayoutCheck.name(view).contains("tab")) {
            out.add(view);
        } else if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                tabs(((ViewGroup) view).getChildAt(i), out);
            }
        }
        return out;
    }

    /** A finger's tap at the middle of the view, which must take it (the click guards' pause as HomeDriver.tap). */
    private void touch(View view) throws InterruptedException {
        AppDriver.idle(1000);
        Thread.sleep(650);
        View root = view.getRootView();
        int[] at = new int[2];
        view.getLocationInWindow(at);
        // This is the centre in window coordinates, the same frame as the root that gets the
        // events: a 100 x 40 view at (20, 300) is tapped at (70, 320).
        float x = at[0] + view.getWidth() / 2f;
        float y = at[1] + view.getHeight() / 2f;
        View target = LayoutCheck.target(root, x, y);
        // A miss is recorded, but the tap is still sent, so the walk can go on.
        if (target != view) {
            faults.add(screen + ": " + LayoutCheck.name(view) + " not reached by a touch (" + (target == null ? "nothing" : LayoutCheck.name(target)) + ")");
        }
        long down = SystemClock.uptimeMillis();
        // Down and up at one point, 80 ms apart in event time, make a click rather than a long
        // press.
        root.dispatchTouchEvent(MotionEvent.obtain(down, down, MotionEvent.ACTION_DOWN, x, y, 0));
        root.dispatchTouchEvent(MotionEvent.obtain(down, down + 80, MotionEvent.ACTION_UP, x, y, 0));
        HomeDriver.settle();
    }
}
