// Stand-in for the app's backend (stubs/server): how a module adds its endpoints.
package server;

/**
 * One module's endpoints. Each part of the app gets its own Routes file and one line in
 * {@link StubServer#ROUTES}.
 */
public interface Routes {

    void register(StubServer server);

    /** Answers one request. */
    interface Handler {
        Reply handle(Request req) throws Exception;
    }
}
