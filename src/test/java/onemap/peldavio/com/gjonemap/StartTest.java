/*
 * Checks the launcher against the test backend started before each test. One test accepts the
 * privacy dialog and expects the consent to be stored and login to follow. Another presets the
 * consent and a stored user and expects no dialog and the home screen. The third checks when the
 * login button enables and what an unticked agreement does. tearDown idles the looper so work
 * posted by a test's last tap runs before the next test.
 */
package onemap.peldavio.com.gjonemap;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.widget.EditText;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import onemap.peldavio.com.gjonemap.main.ui.MainActivity;
import onemap.peldavio.com.gjonemap.ui.LoginActicity;
import onemap.peldavio.com.gjonemap.ui.WelcomeActivity;
import tools.guojiao.com.gjtools.SpUtils;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

/** The launcher: privacy consent, the countdown's two ways, and the login form's own rules. */
@RunWith(RobolectricTestRunner.class)
public class StartTest {
    private Context app;

    @Before
    public void setUp() {
        TestBackend.start();
        // The application context, whose preferences SpUtils reads and writes.
        app = RuntimeEnvironment.getApplication();
    }

    @After
    public void tearDown() {
        // Runs what the last tap posted (ButterKnife's click guard re-arms itself that way).
        AppDriver.idle(100);
    }

    @Test
    public void acceptingPrivacyLeadsThroughTheCountdownToLogin() throws Exception {
        Activity welcome = Robolectric.buildActivity(WelcomeActivity.class).setup().get();
        // Lets posted work run so the dialog is created and shown.
        AppDriver.idle(100);
        Dialog privacy = ShadowDialog.getLatestDialog();
        assertTrue(privacy.isShowing());

        privacy.findViewById(R.id.tvSure).performClick();

        // The consent is stored at once on the tap, before the countdown ends.
        assertTrue(SpUtils.getBoolean(app, "privacyAgreement"));
        Activity next = AppDriver.follow(welcome, 5000);
        assertTrue(next instanceof LoginActicity);
    }

    @Test
    public void aStoredLoginOpensHome() throws Exception {
        // With both keys preset, the app skips the dialog, and a user JSON holding only user_id is
        // enough to open home.
        SpUtils.putBoolean(app, "privacyAgreement", true);
        SpUtils.put(app, "user", "{\"user_id\":\"1001\"}");

        Activity welcome = Robolectric.buildActivity(WelcomeActivity.class).setup().get();

        // Null, not merely hidden: no dialog was created in this test.
        assertNull(ShadowDialog.getLatestDialog());
        Activity next = AppDriver.follow(welcome, 5000);
        assertTrue(next instanceof MainActivity);
    }

    @Test
    public void theLoginButtonNeedsBothFieldsAndTheTickedAgreement() {
        LoginActicity login = Robolectric.buildActivity(LoginActicity.class).setup().get();
        EditText phone = login.findViewById(R.id.et_phone);
        EditText pass = login.findViewById(R.id.et_pass);

        pass.setText(TestBackend.PASSWORD);
        // The password alone leaves the button disabled.
        assertFalse(login.findViewById(R.id.tv_login).isEnabled());

        phone.setText(TestBackend.PHONE);
        assertTrue(login.findViewById(R.id.tv_login).isEnabled());
        // Runs anything still posted, so the click guard mentioned in tearDown is re-armed before
        // this click.
        AppDriver.idle(1000);
        login.findViewById(R.id.tv_login).performClick();

        // With the agreement unticked, the click shows this toast and starts no screen.
        assertEquals("请先阅读并勾选协议", ShadowToast.getTextOfLatestToast());
        assertNull(AppDriver.nextStarted(login));
    }
}
