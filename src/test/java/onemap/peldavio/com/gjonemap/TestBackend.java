package onemap.peldavio.com.gjonemap;

import java.io.File;
import java.nio.file.Files;

import server.StubServer;

/** One stand-in backend for the test JVM, on a free port, with its own data folder; the app points at it. */
public final class TestBackend {
    public static final String PHONE = "13800000001";
    public static final String PASSWORD = "Gj123456";

    private static StubServer server;

    private TestBackend() {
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
        return server;
    }
}
