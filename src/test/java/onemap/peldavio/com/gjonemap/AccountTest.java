/*
 * Robolectric tests of the account flows run against a local TestBackend started before each test.
 * They check results through SpUtils preferences, the latest toast or dialog, and the next started
 * activity. Private helpers chain the steps: consent accepts the privacy dialog and reaches login,
 * submit fills and sends the login form, logIn waits for its outcome, fromDrawer opens a drawer
 * entry, and fillPasswords submits the change-password form. submit and fillPasswords reset
 * ShadowToast before tapping, so a toast check sees only what that tap caused.
 */
package onemap.peldavio.com.gjonemap;

import android.Manifest;
import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.text.Spanned;
import android.text.style.ClickableSpan;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import com.google.gson.JsonObject;
import com.lzy.okgo.OkGo;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.InputStream;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.util.Scanner;

import cn.jpush.android.api.JPushInterface;
import okhttp3.Interceptor;
import onemap.peldavio.com.gjonemap.main.ui.MainActivity;
import onemap.peldavio.com.gjonemap.tools.WXTokenInterceptord;
import onemap.peldavio.com.gjonemap.ui.AgreementActicity;
import onemap.peldavio.com.gjonemap.ui.LoginActicity;
import onemap.peldavio.com.gjonemap.ui.UpdatePassActivity;
import onemap.peldavio.com.gjonemap.ui.WelcomeActivity;
import server.State;
import tools.guojiao.com.gjtools.SpUtils;
import tools.guojiao.com.gjui.view.dialog.MessageDialog;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static onemap.peldavio.com.gjonemap.HomeDriver.tap;
import static onemap.peldavio.com.gjonemap.HomeDriver.text;

/** The account jobs: agreement pages, login, stored login, forced re-login, password change, log out. */
@RunWith(RobolectricTestRunner.class)
public class AccountTest {
    /**
     * Expected both on home's title view and in the platform_name preference after login.
     */
    private static final String PLATFORM_TITLE = "武鸣区农村公路一张图";

    private Context app;

    @Before
    public void setUp() {
        // Started before each test; the password tests call start() again in finally to reach its
        // State.
        TestBackend.start();
        app = RuntimeEnvironment.getApplication();
        // Granted earlier, so home asks for nothing before its own work.
        Shadows.shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION,
                Manifest.permission.ACCESS_COARSE_LOCATION, Manifest.permission.READ_EXTERNAL_STORAGE,
                Manifest.permission.WRITE_EXTERNAL_STORAGE);
    }

    @After
    public void tearDown() {
        // Runs what the last tap posted (ButterKnife's click guard re-arms itself that way).
        AppDriver.idle(100);
    }

    /**
     * For each link, clicks its span, follows the opened page, and checks the page title and the
     * WebView's last URL. It then fetches that URL over the network to check that the served page
     * carries the same title as an h3 heading.
     */
    @Test
    public void thePrivacyDialogLinksOpenTheServersAgreementAndPolicy() throws Exception {
        Activity welcome = Robolectric.buildActivity(WelcomeActivity.class).setup().get();
        AppDriver.idle(100);
        Dialog privacy = ShadowDialog.getLatestDialog();

        String[][] links = {{"用户协议", ApiUrls.agreementUrl}, {"隐私政策", ApiUrls.privacyUrl}};
        int[] texts = {R.id.tvContent1, R.id.tvContent2};
        for (int i = 0; i < links.length; i++) {
            // The text view's first ClickableSpan is clicked next; indexing [0] fails if the text
            // has none.
            TextView text = privacy.findViewById(texts[i]);
            ((Spanned) text.getText()).getSpans(0, text.length(), ClickableSpan.class)[0].onClick(text);
            Activity page = AppDriver.follow(welcome, 2000);

            assertTrue(page instanceof AgreementActicity);
            assertEquals(links[i][0], ((TextView) page.findViewById(R.id.tv_title)).getText().toString());
            String url = Shadows.shadowOf((WebView) page.findViewById(R.id.wv_view)).getLastLoadedUrl();
            assertEquals(links[i][1], url);
            assertTrue(get(url).contains("<h3>" + links[i][0] + "</h3>"));
        }
    }

    /**
     * Ticks remember-password before logging in, so a fresh login screen must come back prefilled
     * with both the phone and the password.
     */
    @Test
    public void loggingInFillsTheLoginAndHomeShowsThePlatformTitle() throws Exception {
        LoginActicity login = Robolectric.buildActivity(LoginActicity.class).setup().get();
        tap(login.findViewById(R.id.cb_pass));

        Activity home = logIn(login, TestBackend.PHONE, TestBackend.PASSWORD);

        assertTrue(home instanceof MainActivity);
        assertEquals("1001", SpUtils.getString(app, "user_id"));
        assertEquals("450110", SpUtils.getString(app, "area_id"));
        assertFalse(SpUtils.getString(app, "token").isEmpty());
        assertTrue(SpUtils.getString(app, "user").contains("张建国"));
        // The title arrives asynchronously, so the test polls for up to 5000 ms before checking
        // the stored name.
        assertTrue(AppDriver.waitFor(() -> PLATFORM_TITLE.equals(text(home, R.id.tv_title)), 5000));
        assertEquals(PLATFORM_TITLE, SpUtils.getString(app, "platform_name"));

        LoginActicity again = Robolectric.buildActivity(LoginActicity.class).setup().get();
        assertEquals(TestBackend.PHONE, text(again, R.id.et_phone));
        assertEquals(TestBackend.PASSWORD, text(again, R.id.et_pass));
    }

    @Test
    public void tickingTheAgreementChangesItsMark() throws Exception {
        LoginActicity login = Robolectric.buildActivity(LoginActicity.class).setup().get();
        ViewGroup agreement = login.findViewById(R.id.cb_xieyi);
        View mark = agreement.getChildAt(0);
        assertTrue("a mark before 我已阅读并同意", mark instanceof ImageView);
        // getCurrent() reads the drawable picked for the current state, so a state-based mark
        // yields a different object once the box is selected; assertNotSame compares identity.
        Drawable unticked = ((ImageView) mark).getDrawable().getCurrent();

        tap(agreement);

        assertTrue(agreement.isSelected());
        assertNotSame(unticked, ((ImageView) mark).getDrawable().getCurrent());
    }

    @Test
    public void aWrongPasswordShowsTheServersMessageAndAnUnrememberedFormKeepsOnlyThePhone() throws Exception {
        LoginActicity login = Robolectric.buildActivity(LoginActicity.class).setup().get();

        // logIn returns null here because no screen is started, only a toast.
        assertNull(logIn(login, TestBackend.PHONE, "Wrong1234"));

        assertEquals("账号或密码错误", ShadowToast.getTextOfLatestToast());
        assertEquals("", SpUtils.getString(app, "token"));
        LoginActicity again = Robolectric.buildActivity(LoginActicity.class).setup().get();
        // Remember-password was never ticked, so the phone is kept but the password field comes
        // back empty.
        assertEquals(TestBackend.PHONE, text(again, R.id.et_phone));
        assertEquals("", text(again, R.id.et_pass));
    }

    @Test
    public void aStoredLoginGoesStraightHomeAndHomeRefreshesTheUser() throws Exception {
        // A real login first leaves a valid token. The user record is then cut to its id and
        // area_name is blanked, so the later checks pass only if home fetches the user again.
        logIn(Robolectric.buildActivity(LoginActicity.class).setup().get(), TestBackend.PHONE, TestBackend.PASSWORD);
        SpUtils.putBoolean(app, "privacyAgreement", true);
        SpUtils.putString(app, "user", "{\"user_id\":\"1001\"}");
        SpUtils.putString(app, "area_name", "");

        Activity welcome = Robolectric.buildActivity(WelcomeActivity.class).setup().get();
        Activity next = AppDriver.follow(welcome, 5000);

        assertTrue(next instanceof MainActivity);
        assertTrue(AppDriver.waitFor(() -> SpUtils.getString(app, "user").contains("张建国"), 5000));
        assertEquals("武鸣区", SpUtils.getString(app, "area_name"));
    }

    @Test
    public void anExpiredTokenSendsHomeBackToLoginWithTheTip() throws Exception {
        // consent runs the first-start setup, including the OkGo interceptor check, before home
        // starts with a token the test expects the backend to refuse.
        consent();
        SpUtils.putString(app, "user", "{\"user_id\":\"1001\"}");
        SpUtils.putString(app, "user_id", "1001");
        SpUtils.putString(app, "token", "expired-token");

        Activity home = Robolectric.buildActivity(MainActivity.class).setup().get();

        assertReloginTip(home, "登录已超时，请重新登录");
    }

    @Test
    public void aCancelledAccountIsSentBackToLoginWithTheTip() throws Exception {
        LoginActicity login = consent();

        submit(login, "13800000003", TestBackend.PASSWORD);

        assertReloginTip(login, "账号已注销，请联系管理员");
    }

    @Test
    public void changingThePasswordFromTheDrawerMakesTheNewOneLogInAndTheOldOneFail() throws Exception {
        String newPassword = "Gj654321";
        LoginActicity remembering = Robolectric.buildActivity(LoginActicity.class).setup().get();
        tap(remembering.findViewById(R.id.cb_pass));
        Activity home = logIn(remembering, TestBackend.PHONE, TestBackend.PASSWORD);
        // The finally block passes the user's stored password field to State.setPassword whether
        // or not an assertion fails, before the next test logs in with TestBackend.PASSWORD.
        try {
            Activity screen = fromDrawer(home, R.id.nav_update_password);
            assertTrue(screen instanceof UpdatePassActivity);
            fillPasswords(screen, TestBackend.PASSWORD, newPassword, newPassword);

            assertTrue(AppDriver.waitFor(screen::isFinishing, 5000));
            assertEquals("密码修改成功！", ShadowToast.getTextOfLatestToast());
            assertEquals(newPassword, SpUtils.getString(app, "password"));
            LoginActicity login = Robolectric.buildActivity(LoginActicity.class).setup().get();
            assertEquals(newPassword, text(login, R.id.et_pass));
            // The same login screen must refuse the old password and accept the new one.
            assertNull(logIn(login, TestBackend.PHONE, TestBackend.PASSWORD));
            assertEquals("账号或密码错误", ShadowToast.getTextOfLatestToast());
            assertTrue(logIn(login, TestBackend.PHONE, newPassword) instanceof MainActivity);
        } finally {
            State state = TestBackend.start().state();
            JsonObject user = state.userByPhone(TestBackend.PHONE);
            state.setPassword(user, user.get("password").getAsString());
        }
    }

    @Test
    public void changingThePasswordWithoutRememberingItKeepsNoPasswordOnThePhone() throws Exception {
        Activity home = logIn(Robolectric.buildActivity(LoginActicity.class).setup().get(), TestBackend.PHONE, TestBackend.PASSWORD);
        try {
            Activity screen = fromDrawer(home, R.id.nav_update_password);
            fillPasswords(screen, TestBackend.PASSWORD, "Gj654321", "Gj654321");

            assertTrue(AppDriver.waitFor(screen::isFinishing, 5000));
            // Without remember-password, the stored password stays empty after the change.
            assertEquals("", SpUtils.getString(app, "password"));
        } finally {
            State state = TestBackend.start().state();
            JsonObject user = state.userByPhone(TestBackend.PHONE);
            state.setPassword(user, user.get("password").getAsString());
        }
    }

    @Test
    public void aNewPasswordNeeds8To16CharactersWithUpperLowerAndDigitTypedTwice() throws Exception {
        Activity screen = Robolectric.buildActivity(UpdatePassActivity.class).setup().get();
        String rule = "密码必须8位以上，并且包含数字及大小写字母！";
        // Each row gives old, new and confirm values and the expected toast. Gj12345 (7
        // characters) and a 17-character password fail the rule, while the 16-character
        // Gj12345678901234 fails only on mismatch, so the accepted length is 8 to 16. The next
        // three rule rows lack upper case, lower case and digits in turn.
        String[][] cases = {
                {"", "Gj123456", "Gj123456", "请输入原密码！"},
                {"Gj123456", "", "", "请输入新密码！"},
                {"Gj123456", "Gj12345", "Gj12345", rule},
                {"Gj123456", "Gj123456789012345", "Gj123456789012345", rule},
                {"Gj123456", "gj123456", "gj123456", rule},
                {"Gj123456", "GJ123456", "GJ123456", rule},
                {"Gj123456", "Gjabcdef", "Gjabcdef", rule},
                {"Gj123456", "Gj654321", "", "请输入确认密码！"},
                {"Gj123456", "Gj654321", "Gj654320", "两次密码输入不一致！"},
                {"Gj123456", "Gj12345678901234", "Gj1234567890123", "两次密码输入不一致！"},
        };
        for (String[] c : cases) {
            fillPasswords(screen, c[0], c[1], c[2]);
            // The assertion message c[1]/c[2] names the failing row.
            assertEquals(c[1] + "/" + c[2], c[3], ShadowToast.getTextOfLatestToast());
        }
        // No row is valid, so the screen never finishes.
        assertFalse(screen.isFinishing());
    }

    @Test
    public void loggingOutFromTheDrawerClearsTheLoginStopsPushAndReturnsToLogin() throws Exception {
        Activity home = logIn(Robolectric.buildActivity(LoginActicity.class).setup().get(), TestBackend.PHONE, TestBackend.PASSWORD);
        // Push must be running before logout so that stopping it can be observed.
        assertFalse(JPushInterface.isPushStopped(app));

        fromDrawer(home, R.id.nav_exit);
        Dialog exit = ShadowDialog.getLatestDialog();
        assertTrue(exit.isShowing());
        // Confirms the exit dialog by tapping the view whose text is 确定.
        tap(HomeDriver.withText(exit.getWindow().getDecorView(), "确定"));

        // Each listed preference must be empty after logout; the key serves as the assertion
        // message.
        for (String key : new String[]{"user", "user_id", "token", "area_id", "platform_name"}) {
            assertEquals(key, "", SpUtils.getString(app, key));
        }
        assertTrue(JPushInterface.isPushStopped(app));
        assertTrue(AppDriver.follow(home, 2000) instanceof LoginActicity);
    }

    /** First start: accept the privacy dialog (the app sets itself up), then the countdown leads to login. */
    private LoginActicity consent() throws Exception {
        Activity welcome = Robolectric.buildActivity(WelcomeActivity.class).setup().get();
        AppDriver.idle(100);
        ShadowDialog.getLatestDialog().findViewById(R.id.tvSure).performClick();
        Activity login = AppDriver.follow(welcome, 5000);
        boolean installed = false;
        // installed |= keeps the flag true once any network interceptor is a WXTokenInterceptord.
        for (Interceptor interceptor : OkGo.getInstance().getOkHttpClient().networkInterceptors()) {
            installed |= interceptor instanceof WXTokenInterceptord;
        }
        assertTrue("WXTokenInterceptord in the OkGo client", installed);
        return (LoginActicity) login;
    }

    /**
     * Waits up to 5000 ms for a started activity, which must be LoginActicity launched with
     * FLAG_ACTIVITY_CLEAR_TASK. After following it, the newest dialog must be a showing
     * MessageDialog carrying the tip.
     */
    private void assertReloginTip(Activity from, String tip) throws Exception {
        assertTrue(AppDriver.waitFor(() -> AppDriver.nextStarted(from) != null, 5000));
        Intent intent = AppDriver.nextStarted(from);
        assertEquals(LoginActicity.class.getName(), intent.getComponent().getClassName());
        assertTrue((intent.getFlags() & Intent.FLAG_ACTIVITY_CLEAR_TASK) != 0);
        Activity login = AppDriver.follow(from, 100);
        assertTrue(login instanceof LoginActicity);
        MessageDialog dialog = (MessageDialog) ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        assertEquals(tip, dialog.getMessageView().getText().toString());
    }

    /** Submits the form and returns the screen it leads to, or null. */
    private Activity logIn(LoginActicity login, String phone, String password) throws Exception {
        submit(login, phone, password);
        // Waits up to 10 s for either a started screen or any toast. The wait's result is ignored,
        // so a timeout with no screen also returns null.
        AppDriver.waitFor(() -> AppDriver.nextStarted(login) != null || ShadowToast.getTextOfLatestToast() != null, 10000);
        return AppDriver.nextStarted(login) == null ? null : AppDriver.follow(login, 100);
    }

    /** Fills the form, ticks the agreement if needed and taps 登录. */
    private static void submit(LoginActicity login, String phone, String password) throws InterruptedException {
        ((EditText) login.findViewById(R.id.et_phone)).setText(phone);
        ((EditText) login.findViewById(R.id.et_pass)).setText(password);
        // tap toggles the agreement, so it is tapped only when not already selected.
        if (!login.findViewById(R.id.cb_xieyi).isSelected()) {
            tap(login.findViewById(R.id.cb_xieyi));
        }
        // Reset so logIn's wait sees only a toast caused by this tap.
        ShadowToast.reset();
        tap(login.findViewById(R.id.tv_login));
    }

    /**
     * Fills the old, new and confirm fields of the change-password screen, taps submit, and waits
     * up to 5000 ms for a toast; a successful change also shows one.
     */
    private static void fillPasswords(Activity screen, String old, String now, String again) throws InterruptedException {
        ((EditText) screen.findViewById(R.id.id_7f0901be)).setText(old);
        ((EditText) screen.findViewById(R.id.id_7f0901bb)).setText(now);
        ((EditText) screen.findViewById(R.id.id_7f0901bc)).setText(again);
        ShadowToast.reset();
        tap(screen.findViewById(R.id.id_7f090722));
        AppDriver.waitFor(() -> ShadowToast.getTextOfLatestToast() != null, 5000);
    }

    /**
     * Opens a drawer item and follows the screen it starts, or returns null when the item starts
     * none.
     */
    private static Activity fromDrawer(Activity home, int item) throws Exception {
        HomeDriver.drawer(home, item);
        return AppDriver.nextStarted(home) == null ? null : AppDriver.follow(home, 100);
    }

    /**
     * The \A delimiter makes Scanner return the whole body as one token, read as UTF-8.
     */
    private static String get(String url) throws Exception {
        try (InputStream in = new URL(url).openStream(); Scanner s = new Scanner(in, StandardCharsets.UTF_8.name())) {
            return s.useDelimiter("\\A").next();
        }
    }
}
