package onemap.peldavio.com.gjonemap;

import android.support.v4.content.FileProvider;

import butterknife.internal.DebouncingOnClickListener;

import com.google.gson.JsonObject;
import com.lzy.okgo.OkGo;

import org.robolectric.util.ReflectionHelpers;

import java.io.File;
import java.nio.file.Files;
import java.util.List;
import java.util.Map;

import okhttp3.OkHttpClient;

import server.StubServer;

/**
 * One stand-in backend for the test JVM, on a free port, with its own data folder; the app points at it.
 * start() also makes each test a fresh process: statics that outlive a Robolectric test are reset.
 */
public final class TestBackend {
    public static final String PHONE = "13800000001";
    public static final String PASSWORD = "Gj123456";

    private static StubServer server;

    private TestBackend() {
    }

    /** A table the stand-in backend keeps. */
    public static List<JsonObject> table(String name) {
        return start().state().table(name);
    }

    /** The first row of the table whose field reads the value, or null. */
    public static JsonObject row(String table, String field, String value) {
        for (JsonObject r : table(table)) {
            if (r.has(field) && !r.get(field).isJsonNull() && value.equals(r.get(field).getAsString())) {
                return r;
            }
        }
        return null;
    }

    public static synchronized StubServer start() {
        if (server == null) {
            try {
                File data = Files.createTempDirectory("stub-data").toFile();
                System.setProperty("stub.data", data.getPath());
                server = StubServer.start(0);
            } catch (Exception e) {
                throw new IllegalStateException(e);
            }
            System.setProperty("gjonemap.server", server.baseUrl());
        }
        // no tap pending (the app's click guard, and ButterKnife's, which re-arms through a message a
        // test may end before), no request of an earlier test still under way, a plain HTTP client (a
        // consenting app installs its interceptor there), no toast of an earlier app,
        // new storage roots (FileProvider keeps the first it read)
        ReflectionHelpers.setStaticField(tools.guojiao.com.gjtools.ClickUtils.class, "lastClickTime", 0L);
        ReflectionHelpers.setStaticField(DebouncingOnClickListener.class, "enabled", true);
        OkGo.getInstance().getOkHttpClient().dispatcher().cancelAll();
        OkGo.getInstance().setOkHttpClient(new OkHttpClient());
        ReflectionHelpers.setStaticField(tools.guojiao.com.gjtools.ToastUtils.class, "toast", null);
        ((Map<?, ?>) ReflectionHelpers.getStaticField(FileProvider.class, "sCache")).clear();
        // the database session of an earlier test's app (each test's app has a new, empty database)
        ReflectionHelpers.setStaticField(onemap.peldavio.com.gjonemap.greendao.RxGreenDaoHelper.class, "daoSession", null);
        return server;
    }
}
