/*
 * Wraps java.io file operations with null and existence checks, and turns failures into false,
 * null or empty results instead of exceptions. Copying a file and turning a content Uri into a
 * File both end in writeStream, which streams an InputStream into a destination file. Every method
 * that opens an input stream releases it through close in a finally block. Recursive work goes
 * through deleteFile for deletion and through collect for suffix search.
 */
package tools.guojiao.com.gjtools;

import android.content.Context;
import android.database.Cursor;
import android.net.Uri;
import android.os.Environment;
import android.provider.MediaStore;
import android.text.TextUtils;
import android.util.Base64;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.ArrayList;
import java.util.List;

/**
 * 文件读写、复制、删除与查找。
 */
public class FileUtils {

    /**
     * 外部存储根目录。
     */
    public static String getRootPath() {
        // Returns the legacy shared external storage path even when that storage is not mounted.
        return Environment.getExternalStorageDirectory().getAbsolutePath();
    }

    public static boolean exists(String path) {
        // A null or empty path gives false without touching the file system.
        return !TextUtils.isEmpty(path) && new File(path).exists();
    }

    public static boolean isFileExists(File file) {
        return file != null && file.exists();
    }

    /**
     * 删除文件或整个文件夹。
     */
    public static boolean deleteFile(File file) {
        if (file == null || !file.exists()) {
            return false;
        }
        // listFiles returns null for plain files and unreadable folders, so files go straight to
        // delete.
        File[] children = file.listFiles();
        if (children != null) {
            for (File child : children) {
                // Children are deleted first because File.delete removes only empty folders. A
                // failed child deletion is not reported here, but it leaves the parent non-empty,
                // so the final delete then returns false.
                deleteFile(child);
            }
        }
        return file.delete();
    }

    public static boolean delete(String path) {
        return !TextUtils.isEmpty(path) && deleteFile(new File(path));
    }

    /**
     * 复制文件，目标文件夹不存在时创建；目标已存在且 overwrite 为 false 时不复制，返回 false。
     */
    public static boolean copyFile(File src, File dest, boolean overwrite) {
        // src must be an existing regular file, so folders are not copied.
        if (src == null || !src.isFile() || dest == null) {
            return false;
        }
        if (dest.exists() && !overwrite) {
            return false;
        }
        File parent = dest.getParentFile();
        // The mkdirs result is not checked. If creating the folders fails, opening the output in
        // writeStream throws and the method returns false.
        if (parent != null && !parent.exists()) {
            parent.mkdirs();
        }
        InputStream in = null;
        try {
            in = new FileInputStream(src);
            return writeStream(in, dest);
        } catch (IOException e) {
            return false;
        } finally {
            close(in);
        }
    }

    /**
     * 目录 dir 下扩展名为 extension 的文件（不区分大小写），recursive 为 true 时包括子目录；目录不存在返回 null。
     */
    public static List<File> listFiles(String dir, String extension, boolean recursive) {
        File folder = new File(dir);
        // A path that is a file also gives null, while an empty folder gives an empty list.
        if (!folder.isDirectory()) {
            return null;
        }
        List<File> result = new ArrayList<>();
        // extension is given without a dot, and case is folded, so "JPG" and "jpg" both become
        // ".jpg". A null extension throws.
        collect(folder, "." + extension.toLowerCase(), recursive, result);
        return result;
    }

    /**
     * 文件内容的 Base64 文本（不换行）；读取失败返回 ""。
     */
    public static String readFileContent(String path) {
        if (!exists(path)) {
            return "";
        }
        InputStream in = null;
        try {
            in = new FileInputStream(path);
            // The buffer is sized from File.length() when the file is opened. The loop stops when
            // the buffer is full or when read reports end of stream. Only the off bytes actually
            // read are encoded, so a file that shrank still yields its real content.
            byte[] data = new byte[(int) new File(path).length()];
            int off = 0;
            int n;
            while (off < data.length && (n = in.read(data, off, data.length - off)) > 0) {
                off += n;
            }
            // NO_WRAP keeps the output on one line, without the line breaks Base64.DEFAULT inserts
            // every 76 characters.
            return Base64.encodeToString(data, 0, off, Base64.NO_WRAP);
        } catch (IOException e) {
            return "";
        } finally {
            close(in);
        }
    }

    public static String toBase64(String path) {
        return readFileContent(path);
    }

    /**
     * file:// 直接取路径；content:// 先查媒体库中的路径，查不到时复制到应用缓存目录。失败返回 null。
     */
    public static File getFileFromUri(Context context, Uri uri) {
        if (uri == null) {
            return null;
        }
        if ("file".equals(uri.getScheme())) {
            // A file Uri maps to its path with no existence check.
            return new File(uri.getPath());
        }
        Cursor cursor = null;
        try {
            // Asks the provider for the DATA column, which holds a file path for media-store
            // items.
            cursor = context.getContentResolver().query(uri, new String[]{MediaStore.Images.Media.DATA}, null, null, null);
            if (cursor != null && cursor.moveToFirst()) {
                String path = cursor.getString(0);
                // A stored path that no longer exists falls through to the copy below.
                if (exists(path)) {
                    return new File(path);
                }
            }
        } catch (RuntimeException ignored) {
            // 没有 DATA 列的内容提供者，改为复制
        } finally {
            if (cursor != null) {
                cursor.close();
            }
        }
        InputStream in = null;
        try {
            in = context.getContentResolver().openInputStream(uri);
            // openInputStream returns null when the provider has no stream to give.
            if (in == null) {
                return null;
            }
            // The millisecond timestamp gives each call a new name, and the .jpg suffix is used
            // whatever the content is. These copies stay in the cache folder until something
            // removes them.
            File dest = new File(context.getCacheDir(), "picked_" + System.currentTimeMillis() + ".jpg");
            return writeStream(in, dest) ? dest : null;
        } catch (IOException e) {
            return null;
        } finally {
            close(in);
        }
    }

    private static void collect(File folder, String suffix, boolean recursive, List<File> result) {
        File[] files = folder.listFiles();
        if (files == null) {
            return;
        }
        for (File f : files) {
            if (f.isDirectory()) {
                if (recursive) {
                    // Recursion carries recursive = true down, so the whole subtree is searched.
                    collect(f, suffix, true, result);
                }
            } else if (f.getName().toLowerCase().endsWith(suffix)) {
                result.add(f);
            }
        }
    }

    private static boolean writeStream(InputStream in, File dest) throws IOException {
        // Opening the output creates or truncates dest. The finally block closes it even when
        // reading or writing throws, while the caller stays responsible for closing in.
        OutputStream out = new FileOutputStream(dest);
        try {
            byte[] buffer = new byte[8192];
            int n;
            // Copies until read returns -1. An IOException passes up to the caller, which maps it
            // to false or null.
            while ((n = in.read(buffer)) > 0) {
                out.write(buffer, 0, n);
            }
            return true;
        } finally {
            out.close();
        }
    }

    private static void close(InputStream in) {
        if (in != null) {
            try {
                in.close();
            } catch (IOException ignored) {
            }
        }
    }
}
