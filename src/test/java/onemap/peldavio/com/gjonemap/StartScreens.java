/*
 * Opens the launcher under Robolectric with native graphics and records each step through show,
 * which prints the outline and writes a numbered PNG. The single test accepts the privacy dialog,
 * follows the countdown to login, and ends there unless start.phone is set. With a phone it fills
 * the form and logs in. If home opens, it launches the welcome screen again and expects the stored
 * login to lead straight home.
 */
package onemap.peldavio.com.gjonemap;

import android.app.Activity;
import android.app.Dialog;
import android.widget.EditText;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;

import java.io.File;

import onemap.peldavio.com.gjonemap.ui.WelcomeActivity;

import static org.junit.Assert.assertNotNull;
import static onemap.peldavio.com.gjonemap.HomeDriver.tap;

/**
 * What StartApp runs: the launcher as a first-time user sees it, printed screen by screen with a
 * PNG of each (target/start, or start.out).
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class StartScreens {
    /**
     * A relative default, so target/start resolves against the working directory.
     */
    private final File out = new File(System.getProperty("start.out", "target/start"));

    @Test
    public void start() throws Exception {
        Activity welcome = Robolectric.buildActivity(WelcomeActivity.class).setup().get();
        // Runs posted work so the privacy dialog is up before the first print.
        AppDriver.idle(200);
        show(welcome, "1-welcome");

        Dialog privacy = ShadowDialog.getLatestDialog();
        assertNotNull("privacy dialog", privacy);
        privacy.findViewById(R.id.tvSure).performClick();
        // Ten seconds covers the countdown; null means no next screen was started.
        Activity login = AppDriver.follow(welcome, 10000);
        assertNotNull("screen after the countdown", login);
        show(login, "2-login");

        String phone = System.getProperty("start.phone", "");
        // The empty default makes stopping after the login screen the usual run.
        if (phone.isEmpty()) {
            return;
        }
        ((EditText) login.findViewById(R.id.et_phone)).setText(phone);
        ((EditText) login.findViewById(R.id.et_pass)).setText(System.getProperty("start.password", ""));
        // The agreement box must be ticked, or the login button only shows a toast.
        tap(login.findViewById(R.id.cb_xieyi));
        tap(login.findViewById(R.id.tv_login));
        Activity home = AppDriver.follow(login, 20000);
        // A failed login is recorded as 3-login-result and ends the run without failing it.
        if (home == null) {
            show(login, "3-login-result");
            return;
        }
        // The condition never holds, so this is a fixed 1.5 s pause for home to load its content.
        AppDriver.waitFor(() -> false, 1500);
        show(home, "3-home");

        // the launcher again, now with the stored login: straight to home
        Activity again = Robolectric.buildActivity(WelcomeActivity.class).setup().get();
        // Relies on the login that the previous step stored.
        Activity storedHome = AppDriver.follow(again, 10000);
        assertNotNull("home from the stored login", storedHome);
        AppDriver.waitFor(() -> false, 1500);
        show(storedHome, "4-home-stored-login");
    }

    private void show(Activity activity, String name) throws Exception {
        System.out.println(ScreenPrinter.describe(activity));
        File png = new File(out, name + ".png");
        ScreenPrinter.screenshot(activity, png);
        System.out.println("screenshot: " + png.getPath());
    }
}
