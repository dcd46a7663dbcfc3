// Stand-in for the app's backend (stubs/server): answers — {code,message,data} envelopes, pages, files.
package server;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.io.File;
import java.io.IOException;
import java.net.HttpURLConnection;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public final class Reply {

    static final Gson GSON = new GsonBuilder().serializeNulls().disableHtmlEscaping().create();

    int status = HttpURLConnection.HTTP_OK;
    String type = "application/json;charset=utf-8";
    byte[] body = new byte[0];
    final Map<String, String> headers = new LinkedHashMap<>();

    private Reply() {
    }

    /** {code:200, message, data}. */
    public static Reply ok(Object data) {
        return ok("操作成功", data);
    }

    public static Reply ok(String message, Object data) {
        return envelope(200, message, data);
    }

    /** A non-200 code whose message the app shows. 402 and 403 are kept for the token check. */
    public static Reply fail(String message) {
        return envelope(500, message, null);
    }

    public static Reply envelope(int code, String message, Object data) {
        JsonObject o = new JsonObject();
        o.addProperty("code", code);
        o.addProperty("message", message);
        o.add("data", GSON.toJsonTree(data));
        return json(o);
    }

    /** data:{pages,total,isLastPage,list} for page (from 1) of the given size. */
    public static Reply page(List<?> all, int page, int size) {
        page = Math.max(page, 1);
        size = size > 0 ? size : 10;
        int total = all.size();
        int pages = (total + size - 1) / size;
        int from = Math.min((page - 1) * size, total);
        int to = Math.min(from + size, total);
        Map<String, Object> data = new LinkedHashMap<>();
        data.put("pages", pages);
        data.put("total", total);
        data.put("isLastPage", page >= pages);
        data.put("list", all.subList(from, to));
        return ok(data);
    }

    /** A bare JSON body (object or array) with no envelope. */
    public static Reply json(Object value) {
        Reply r = new Reply();
        String text = value instanceof JsonElement ? GSON.toJson((JsonElement) value) : GSON.toJson(value);
        r.body = text.getBytes(StandardCharsets.UTF_8);
        return r;
    }

    public static Reply html(String html) {
        Reply r = new Reply();
        r.type = "text/html;charset=utf-8";
        r.body = html.getBytes(StandardCharsets.UTF_8);
        return r;
    }

    public static Reply bytes(byte[] data, String type) {
        Reply r = new Reply();
        r.type = type;
        r.body = data;
        return r;
    }

    /** A file download (an empty file gives an empty body); the name is sent URL-encoded. */
    public static Reply file(File file, String name) throws IOException {
        Reply r = bytes(Files.readAllBytes(file.toPath()), "application/octet-stream");
        // a header carries only Latin-1: the name goes URL-encoded, as the app's download client reads it
        r.headers.put("Content-Disposition", "attachment; filename=\"" + java.net.URLEncoder.encode(name, "UTF-8") + "\"");
        return r;
    }

    /** A download that failed: empty body, header code -1 (no parameter), -2 (no record), -3 (no file). */
    public static Reply downloadError(int code) {
        Reply r = bytes(new byte[0], "application/octet-stream");
        r.headers.put("code", String.valueOf(code));
        return r;
    }

    public static Reply notFound(String path) {
        Reply r = envelope(404, "接口不存在: " + path, null);
        r.status = HttpURLConnection.HTTP_NOT_FOUND;
        return r;
    }

    public Reply header(String name, String value) {
        headers.put(name, value);
        return this;
    }
}
