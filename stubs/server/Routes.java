// Stand-in for the app's backend (stubs/server): how a module adds its endpoints.
package server;

import com.google.gson.JsonObject;

import java.util.List;

/**
 * One module's endpoints. Each part of the app gets its own Routes file and one line in
 * {@link StubServer#ROUTES}.
 */
public interface Routes {

    void register(StubServer server);

    /** A field's text; "" when the object or the field is absent or null. */
    static String text(JsonObject o, String field) {
        return o != null && o.has(field) && !o.get(field).isJsonNull() ? o.get(field).getAsString() : "";
    }

    /** The object of the list whose id is the given one, or null. */
    static JsonObject byId(List<JsonObject> list, String id) {
        for (JsonObject o : list) {
            if (text(o, "id").equals(id)) {
                return o;
            }
        }
        return null;
    }

    /** Answers one request. */
    interface Handler {
        Reply handle(Request req) throws Exception;
    }
}
