// Stand-in for the app's backend (stubs/server): uploads and downloads — stored files, crash logs, the APK.
package server;

import java.io.File;
import java.util.LinkedHashMap;
import java.util.Map;

public class FileRoutes implements Routes {

    @Override
    public void register(StubServer server) {
        // files/...: every uploaded file, served back from the data folder
        server.prefix("files/", req -> {
            File root = new File(req.state.dataDir, "files").getCanonicalFile();
            File file = new File(root, req.rest).getCanonicalFile();
            if (!file.getPath().startsWith(root.getPath()) || !file.isFile()) {
                return Reply.notFound(req.path);
            }
            return Reply.file(file, file.getName());
        });

        // URL_UPLOAD_LOGS: multipart, file part "logs"
        server.open("api/file/upload_logs", req -> {
            Request.Part logs = req.file("logs");
            if (logs == null) {
                return Reply.fail("没有日志文件");
            }
            return Reply.ok(uploaded(req, req.state.saveFile("logs", logs)));
        });

        // URL_DOWNLOAD_APK: the APK of the published app version
        server.open("appinfo/download_apk", req -> {
            String apk = req.state.app.get("apk").getAsString();
            File file = new File(req.state.seedDir, apk);
            return file.isFile() ? Reply.file(file, file.getName()) : Reply.downloadError(-3);
        });
    }

    /** {img_name, img_path}: what an upload answers for a stored file; img_path starts with http. */
    public static Map<String, String> uploaded(Request req, String storedPath) {
        Map<String, String> m = new LinkedHashMap<>();
        m.put("img_name", storedPath.substring(storedPath.lastIndexOf('/') + 1));
        m.put("img_path", req.url(storedPath));
        return m;
    }
}
