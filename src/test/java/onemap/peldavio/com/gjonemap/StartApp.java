package onemap.peldavio.com.gjonemap;

import org.junit.runner.JUnitCore;
import org.junit.runner.Result;
import org.junit.runner.notification.Failure;

import server.StubServer;

/**
 * The program's start: runs the stand-in backend, then opens the launcher under Robolectric (the
 * host) and walks the screens a first-time user sees (StartScreens).
 * Settings: stub.port (server port, default 8090; the app is pointed at it), start.phone and
 * start.password (log in with them and open home), start.out (screenshot folder).
 */
public final class StartApp {
    private StartApp() {
    }

    public static void main(String[] args) throws Exception {
        StubServer server = StubServer.start(Integer.getInteger("stub.port", 8090));
        System.setProperty("gjonemap.server", server.baseUrl());
        System.out.println("stub server at " + server.baseUrl());
        Result result = new JUnitCore().run(StartScreens.class);
        for (Failure failure : result.getFailures()) {
            System.out.println(failure.getTrace());
        }
        server.stop();
        System.exit(result.wasSuccessful() ? 0 : 1);
    }
}
