/*
 * Converts dp values to pixels with the system display density, and decodes, draws text onto and
 * saves bitmaps. Together these let a caller load a photo, stamp a line of text on it and write it
 * back.
 */
package tools.guojiao.com.gjtools;

import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Paint;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

/**
 * dp 换算（按系统屏幕密度），以及给照片加文字水印用的位图读写。
 */
public class DimenUtils {

    public static float dp(float dp) {
        // Resources.getSystem() gives the device default density and ignores any per-context
        // configuration. At density 2.0, 12 dp gives 24.0.
        return dp * Resources.getSystem().getDisplayMetrics().density;
    }

    public static int dp2px(float dp) {
        // Rounds to the nearest pixel: 10.3 dp at density 1.5 is 15.45 px and becomes 15.
        return Math.round(dp(dp));
    }

    public static Bitmap decodeFile(File file) {
        return BitmapFactory.decodeFile(file.getAbsolutePath());
    }

    /**
     * 在 (x, y) 处（y 为文字基线）画一行文字，返回画好的位图；bitmap 不可修改时先复制一份。
     */
    public static Bitmap drawText(Bitmap bitmap, String text, int textSize, int color, int alpha, float x, float y) {
        // Canvas needs a mutable bitmap, and BitmapFactory returns immutable ones by default. In
        // that case a mutable copy is drawn on, the input stays unchanged, and the caller ends up
        // holding two bitmaps.
        Bitmap result = bitmap.isMutable() ? bitmap : bitmap.copy(bitmap.getConfig(), true);
        Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        paint.setColor(color);
        // setAlpha after setColor overrides the alpha channel of color, so alpha (0 to 255) alone
        // decides the text opacity.
        paint.setAlpha(alpha);
        paint.setTextSize(textSize);
        new Canvas(result).drawText(text, x, y, paint);
        return result;
    }

    /**
     * 保存到 path（覆盖原文件），成功返回 true。
     */
    public static boolean saveBitmap(Bitmap bitmap, String path, Bitmap.CompressFormat format) {
        FileOutputStream out = null;
        try {
            out = new FileOutputStream(path);
            // FileOutputStream truncates an existing file first. Quality 100 is the highest, and
            // PNG ignores the value. compress reports an encoding failure by returning false, not
            // by throwing.
            return bitmap.compress(format, 100, out);
        } catch (IOException e) {
            return false;
        } finally {
            if (out != null) {
                try {
                    out.close();
                } catch (IOException ignored) {
                }
            }
        }
    }
}
