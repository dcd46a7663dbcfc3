/*
 * Drives the app under Robolectric against the shared stub backend from TestBackend, logging in
 * through HomeDriver and waiting with AppDriver. Each test checks what the app shows (toasts,
 * dialogs, overlays) and what it leaves on disk or on the server. The tests cover the update
 * check, the offline map package with its tile layers, and the crash-log upload. The server and
 * its app record outlive a single test, so setUp captures the published version and type and
 * tearDown restores them. Tests that publish a newer version first wait for the login's own update
 * toast, so that automatic check has finished before the change.
 */
package onemap.peldavio.com.gjonemap;

import android.Manifest;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.amap.api.maps.AMap;
import com.amap.api.maps.MapView;
import com.amap.api.maps.model.Tile;
import com.amap.api.maps.model.TileOverlay;
import com.amap.api.maps.model.TileProvider;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowNetworkInfo;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.Arrays;
import java.util.List;

import onemap.peldavio.com.gjonemap.communication.LiveDataBus2;
import onemap.peldavio.com.gjonemap.communication.LiveDataMsg;
import onemap.peldavio.com.gjonemap.main.ui.MainActivity;
import onemap.peldavio.com.gjonemap.tools.HeritageScopeTileProvider;
import onemap.peldavio.com.gjonemap.tools.LocalTileTileProvider;
import onemap.peldavio.com.gjonemap.tools.MapTileUtil;
import onemap.peldavio.com.gjonemap.tools.RxHttpTool;
import onemap.peldavio.com.gjonemap.tools.VonEventTool;
import server.StubServer;
import tools.guojiao.com.gjtools.FileUtils;
import tools.guojiao.com.gjtools.SpUtils;
import android.app.Application;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

/** Home's update check, the drawer's offline map package and the map's tile layers, the crash-log upload. */
@RunWith(RobolectricTestRunner.class)
public class UpdateAndMapTest {
    /**
     * Leading bytes that a served tile's data must begin with; only the first four bytes of a tile
     * are compared.
     */
    private static final byte[] PNG = {(byte) 0x89, 'P', 'N', 'G'};

    private Application app;
    private StubServer server;
    /**
     * Taken from the server's app record before any test changes it, and written back in tearDown.
     */
    private String publishedVersion;
    private String publishedType;

    @Before
    public void setUp() {
        server = TestBackend.start();
        publishedVersion = server.state().app.get("version_no").getAsString();
        publishedType = server.state().app.get("type").getAsString();
        app = RuntimeEnvironment.getApplication();
        // A static overlay field outlives a test while each test's map is new, so it is cleared
        // here.
        MapTileUtil.scopeTileOverlay = null;
        Shadows.shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(
                Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE);
        // Marks privacy as agreed, so the app behaves as it does after consent.
        SpUtils.putBoolean(app, "privacyAgreement", true);
        LiveDataBus2.getInstance().post(new LiveDataMsg());
        // Lets the main looper deliver the posted message before the test logs in.
        AppDriver.idle(100);
    }

    @After
    public void tearDown() {
        publish(publishedVersion, publishedType);
    }

    // ---- update check

    @Test
    public void homeSaysTheAppIsLatestWhenTheServerVersionIsNotNewer() throws Exception {
        HomeDriver.logIn(app, TestBackend.PHONE);

        // Logging in runs an update check by itself; with the seeded version nothing is newer, so
        // the app shows the latest-version toast and no dialog.
        assertTrue(AppDriver.waitFor(() -> "当前为最新版本!".equals(ShadowToast.getTextOfLatestToast()), 5000));
        assertFalse(hasUpdateDialog());
    }

    @Test
    public void aNewerVersionFromTheDrawerDownloadsTheApkWithProgressAndOpensTheInstaller() throws Exception {
        MainActivity home = HomeDriver.logIn(app, TestBackend.PHONE);
        AppDriver.waitFor(() -> ShadowToast.getTextOfLatestToast() != null, 5000);
        // Publishing one above the seeded number makes the server newer, for example 5 becomes 6;
        // type "1" is the update that can be cancelled.
        publish(String.valueOf(Integer.parseInt(publishedVersion) + 1), "1");

        HomeDriver.drawer(home, R.id.nav_check_update);
        assertTrue(AppDriver.waitFor(this::hasUpdateDialog, 5000));
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertEquals(View.VISIBLE, dialog.findViewById(R.id.mTextViewCancel).getVisibility());
        // Lets time pass after the drawer tap, so the app's click guard does not drop the confirm
        // as a repeat tap.
        AppDriver.idle(1000);
        dialog.findViewById(R.id.mTextViewSure).performClick();
        // The host's network counts as mobile data, so a traffic warning comes first and the
        // download starts only from it.
        continueOnMobileData(dialog);

        assertTrue(AppDriver.waitFor(() -> !dialog.isShowing(), 5000));
        // The dialog closes once the download ends, but its message still shows the downloading
        // text set during the download.
        assertEquals("正在下载最新安装包", ((TextView) dialog.findViewById(R.id.mTextViewMessage)).getText().toString());
        Intent install = Shadows.shadowOf(home).getNextStartedActivity();
        assertEquals("application/vnd.android.package-archive", install.getType());
        // The served APK is the file the app record names inside the seed folder; the app must
        // save it byte for byte under download/gjonemap.apk.
        File apk = new File(server.state().seedDir, server.state().app.get("apk").getAsString());
        assertArrayEquals(Files.readAllBytes(apk.toPath()),
                Files.readAllBytes(new File(FileUtils.getRootPath(), "download/gjonemap.apk").toPath()));
    }

    @Test
    public void aForcedUpdateHasNoCancel() throws Exception {
        MainActivity home = HomeDriver.logIn(app, TestBackend.PHONE);
        AppDriver.waitFor(() -> ShadowToast.getTextOfLatestToast() != null, 5000);
        // Type "2" is the forced update, so the dialog must hide cancel and refuse to be
        // dismissed.
        publish(String.valueOf(Integer.parseInt(publishedVersion) + 1), "2");

        RxHttpTool.checkUpdateApp(home);
        assertTrue(AppDriver.waitFor(this::hasUpdateDialog, 5000));
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertEquals(View.GONE, dialog.findViewById(R.id.mTextViewCancel).getVisibility());
        assertFalse(Shadows.shadowOf(dialog).isCancelable());
        AppDriver.idle(1000);
        // On wifi no traffic warning appears, so the confirm starts the download at once.
        onWifi();
        dialog.findViewById(R.id.mTextViewSure).performClick();

        // Checked right after the click: the buttons give way to the progress bar before the
        // download ends.
        assertEquals(View.GONE, dialog.findViewById(R.id.mLinearLayoutSureCancel).getVisibility());
        assertEquals(View.VISIBLE, dialog.findViewById(R.id.mProgressBar).getVisibility());
        assertTrue(AppDriver.waitFor(() -> !dialog.isShowing(), 5000));
    }

    // ---- offline map package, tile layers

    @Test
    public void theDrawerSavesTheCountysMapPackageWhoseTilesTheMapOverlays() throws Exception {
        MainActivity home = HomeDriver.logIn(app, TestBackend.PHONE);

        File pack = downloadMapPackage(home, true);

        assertEquals("下载更新成功!", ShadowToast.getTextOfLatestToast());
        // The file name comes from the first six characters of this account's area_id, here
        // 450110.
        assertEquals("450110.sqlitedb", pack.getName());
        // The saved path is kept in preferences under "map_" plus the same six characters.
        assertEquals(pack.getAbsolutePath(), SpUtils.getString(home, "map_450110"));
        AMap map = new MapView(home).getMap();
        ImageView tileButton = new ImageView(home);
        // The first call adds one overlay backed by the local package, selects the button and
        // hides map text.
        MapTileUtil.setTile(home, map, null, tileButton);
        TileProvider provider = onlyOverlay(map).getTileProvider();
        assertTrue(provider instanceof LocalTileTileProvider);
        assertTrue(tileButton.isSelected());
        assertFalse(map.isMapTextShown());
        // A tile the package holds comes back as data.
        Tile tile = provider.getTile(26232, 14210, 15);
        assertNotNull(tile);
        assertArrayEquals(PNG, Arrays.copyOf(tile.data, 4));
        // The same place one level up (26232/2 = 13116, 14210/2 = 7105) yields no tile.
        assertNull(provider.getTile(26232, 14210, 14));

        // A second call on the same map and button switches the layer off and undoes all three
        // effects.
        MapTileUtil.setTile(home, map, null, tileButton);
        assertTrue(map.getTileOverlays().isEmpty());
        assertFalse(tileButton.isSelected());
        assertTrue(map.isMapTextShown());
    }

    @Test
    public void aCountyWithoutAPackageIsToldSoAndTheMapAsksTheServerForHeritageTiles() throws Exception {
        // This second seeded account's county has no package on the server.
        MainActivity home = HomeDriver.logIn(app, "13800000002");

        File pack = downloadMapPackage(home, false);

        assertEquals("暂无离线地图包!", ShadowToast.getTextOfLatestToast());
        assertFalse(pack.exists());
        AMap map = new MapView(home).getMap();
        MapTileUtil.setTile(home, map, null, new ImageView(home));
        TileProvider provider = onlyOverlay(map).getTileProvider();
        assertTrue(provider instanceof HeritageScopeTileProvider);
        // The zoom-12 tile is the ancestor of the zoom-14 tile below (13116/4 = 3279, 7105/4 =
        // 1776), so the same area gets nothing at the coarser level and map text stays on.
        assertNull(provider.getTile(3279, 1776, 12));
        assertTrue(map.isMapTextShown());
        Tile tile = provider.getTile(13116, 7105, 14);
        assertNotNull(tile);
        assertArrayEquals(PNG, Arrays.copyOf(tile.data, 4));
        // Fetching a tile has the side effect of hiding map text.
        assertFalse(map.isMapTextShown());
    }

    // ---- crash logs

    @Test
    public void homeUploadsEachCrashLogOnceAndTheServerKeepsIt() throws Exception {
        // The crash folder is named after the app's label, under the storage root.
        String appName = app.getString(app.getApplicationInfo().labelRes);
        File crash = new File(FileUtils.getRootPath(), appName + "/crash/crash-2024-01-01.txt");
        crash.getParentFile().mkdirs();
        Files.write(crash.toPath(), "java.lang.NullPointerException".getBytes(StandardCharsets.UTF_8));

        MainActivity home = HomeDriver.logIn(app, TestBackend.PHONE);

        // The "LOGS" preference records each uploaded file name, so a name appearing there marks
        // the upload as done.
        assertTrue(AppDriver.waitFor(() -> SpUtils.getString(home, "LOGS").contains(crash.getName()), 5000));
        List<File> stored = storedLogs(crash.getName());
        assertEquals(1, stored.size());
        assertArrayEquals(Files.readAllBytes(crash.toPath()), Files.readAllBytes(stored.get(0).toPath()));

        VonEventTool.initUploadLogs(home);
        // The condition is never true, so this just runs the looper for the full second, giving a
        // second upload time to happen.
        AppDriver.waitFor(() -> false, 1000);
        // The name is already recorded in "LOGS", so the second run must not store the log again.
        assertEquals(1, storedLogs(crash.getName()).size());
    }

    // ---- helpers

    private void publish(String versionNo, String type) {
        server.state().app.addProperty("version_no", versionNo);
        server.state().app.addProperty("type", type);
    }

    private boolean hasUpdateDialog() {
        Dialog d = ShadowDialog.getLatestDialog();
        TextView message = d == null ? null : d.findViewById(R.id.mTextViewMessage);
        // The latest dialog may be some other dialog, so it counts only if it is showing and its
        // message starts with the update text.
        return message != null && d.isShowing() && message.getText().toString().startsWith("检测到最新版本");
    }

    /** Drawer 检查离线地图, then the dialog's confirm (on mobile data or wifi); returns where the app saves the package. */
    private static File downloadMapPackage(MainActivity home, boolean onMobileData) {
        // Waits out the login's update toast first, so that check's dialog does not take the place
        // of the one read below.
        AppDriver.waitFor(() -> ShadowToast.getTextOfLatestToast() != null, 5000);
        HomeDriver.drawer(home, R.id.nav_check_version);
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertEquals("是否更新并下载\n地图离线包", ((TextView) dialog.findViewById(R.id.mTextViewMessage)).getText().toString());
        AppDriver.idle(1000);
        // Wifi has to be set before the click, because the network is checked when the download
        // starts.
        if (!onMobileData) {
            onWifi();
        }
        dialog.findViewById(R.id.mTextViewSure).performClick();
        if (onMobileData) {
            continueOnMobileData(dialog);
        }
        assertTrue(AppDriver.waitFor(() -> !dialog.isShowing(), 5000));
        // Six characters of area_id name the package; an area_id starting 450110 gives
        // download/450110.sqlitedb.
        String area6 = SpUtils.getString(home, "area_id").substring(0, 6);
        return new File(FileUtils.getRootPath(), "download/" + area6 + ".sqlitedb");
    }

    /** On mobile data (the host's network) a download first warns of the data use and starts on 继续使用流量下载更新. */
    private static void continueOnMobileData(Dialog download) {
        Dialog warning = ShadowDialog.getLatestDialog();
        // A new dialog must be on top; the download dialog itself must not be the one showing the
        // warning.
        assertNotSame(download, warning);
        assertTrue(warning.isShowing());
        View window = warning.getWindow().getDecorView();
        assertTrue(HomeDriver.texts(window).contains("下载更新将耗费较多手机流量\n建议在有wifi的环境下再下载更新"));
        // The progress bar still hidden shows the download is waiting for this choice.
        assertEquals(View.GONE, download.findViewById(R.id.mProgressBar).getVisibility());
        HomeDriver.control(window, "继续使用流量下载更新").performClick();
    }

    private static void onWifi() {
        ConnectivityManager cm = (ConnectivityManager) RuntimeEnvironment.getApplication().getSystemService(Context.CONNECTIVITY_SERVICE);
        // Makes the active network a connected wifi one for the rest of the test.
        Shadows.shadowOf(cm).setActiveNetworkInfo(ShadowNetworkInfo.newInstance(NetworkInfo.DetailedState.CONNECTED,
                ConnectivityManager.TYPE_WIFI, 0, true, NetworkInfo.State.CONNECTED));
    }

    private static TileOverlay onlyOverlay(AMap map) {
        // Fails unless the map has exactly one tile overlay, so a layer left over from an earlier
        // toggle is caught.
        assertEquals(1, map.getTileOverlays().size());
        return map.getTileOverlays().get(0);
    }

    private List<File> storedLogs(String name) {
        File dir = new File(server.state().dataDir, "files/logs");
        List<File> files = FileUtils.listFiles(dir.getPath(), "txt", false);
        // The server stores each upload under its own prefix followed by "_" and the original
        // name, so only the suffix is matched.
        files.removeIf(f -> !f.getName().endsWith("_" + name));
        return files;
    }
}
