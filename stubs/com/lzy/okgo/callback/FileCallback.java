// Stand-in for OkGo 3 (com.lzy.okgo): writes the response body to a file, reporting download progress.
package com.lzy.okgo.callback;

import android.os.Environment;
import android.text.TextUtils;

import com.lzy.okgo.OkGo;
import com.lzy.okgo.model.Progress;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.List;

import okhttp3.ResponseBody;

public abstract class FileCallback extends AbsCallback<File> {
    private final String destFileDir;
    private final String destFileName;

    public FileCallback() {
        this(null, null);
    }

    public FileCallback(String destFileName) {
        this(null, destFileName);
    }

    public FileCallback(String destFileDir, String destFileName) {
        this.destFileDir = destFileDir;
        this.destFileName = destFileName;
    }

    @Override
    public File convertResponse(okhttp3.Response response) throws Throwable {
        String dir = TextUtils.isEmpty(destFileDir)
                ? new File(Environment.getExternalStorageDirectory(), "download").getAbsolutePath()
                : destFileDir;
        String name = TextUtils.isEmpty(destFileName) ? fileNameOf(response) : destFileName;
        File folder = new File(dir);
        if (!folder.isDirectory() && !folder.mkdirs()) {
            throw new IOException("cannot create folder " + folder);
        }
        File file = new File(folder, name);
        ResponseBody body = response.body();
        if (body == null) {
            throw new IOException("empty response body");
        }
        final Progress progress = new Progress();
        progress.totalSize = body.contentLength();
        progress.filePath = file.getAbsolutePath();
        progress.fileName = name;
        byte[] buffer = new byte[8192];
        int lastPercent = -1;
        try (InputStream in = body.byteStream(); OutputStream out = new FileOutputStream(file)) {
            int read;
            while ((read = in.read(buffer)) != -1) {
                out.write(buffer, 0, read);
                progress.currentSize += read;
                if (progress.totalSize > 0) {
                    int percent = (int) (progress.currentSize * 100 / progress.totalSize);
                    if (percent != lastPercent) {
                        lastPercent = percent;
                        postProgress(progress, progress.currentSize / (float) progress.totalSize);
                    }
                }
            }
        } finally {
            response.close();
        }
        if (lastPercent != 100) {
            postProgress(progress, 1f);
        }
        return file;
    }

    private void postProgress(Progress source, float fraction) {
        final Progress copy = new Progress();
        copy.fraction = fraction;
        copy.currentSize = source.currentSize;
        copy.totalSize = source.totalSize;
        copy.filePath = source.filePath;
        copy.fileName = source.fileName;
        OkGo.getInstance().getDelivery().post(new Runnable() {
            @Override
            public void run() {
                downloadProgress(copy);
            }
        });
    }

    /** The name the server gives in Content-Disposition (URL-encoded when it is not ASCII), else the last part of the URL path. */
    private static String fileNameOf(okhttp3.Response response) {
        String disposition = response.header("Content-Disposition");
        if (disposition != null) {
            for (String part : disposition.split(";")) {
                String p = part.trim();
                if (p.toLowerCase().startsWith("filename=")) {
                    String name = p.substring("filename=".length()).replace("\"", "").trim();
                    if (!name.isEmpty()) {
                        try {
                            return java.net.URLDecoder.decode(name, "UTF-8");
                        } catch (java.io.UnsupportedEncodingException e) {
                            return name;
                        }
                    }
                }
            }
        }
        List<String> segments = response.request().url().pathSegments();
        String last = segments.isEmpty() ? "" : segments.get(segments.size() - 1);
        return last.isEmpty() ? "download_" + System.currentTimeMillis() : last;
    }
}
