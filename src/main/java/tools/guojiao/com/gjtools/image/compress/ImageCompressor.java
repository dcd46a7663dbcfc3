/*
 * Compresses one image file synchronously through a builder. with captures the application
 * context, load and setListener fill fields, and launch runs compress between onStart and either
 * onSuccess or onError. compress decodes at a power-of-two sample size and scales the bitmap down
 * when its long side still exceeds the limit. It then writes a JPEG to a new cache file.
 */
package tools.guojiao.com.gjtools.image.compress;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

/**
 * 图片压缩：长边缩到不超过 1920 像素，按 JPEG 质量 80 写到应用缓存目录下的新文件。
 * launch 在当前线程执行，应放在后台线程调用。
 */
public class ImageCompressor {

    private static final int MAX_SIDE = 1920;
    private static final int QUALITY = 80;

    public static Builder with(Context context) {
        return new Builder(context);
    }

    public static class Builder {

        private final Context context;
        private File source;
        private CompressListener listener;

        Builder(Context context) {
            // Keeps only the application context, so a builder held on a background thread does
            // not reference an activity.
            this.context = context.getApplicationContext();
        }

        public Builder load(File file) {
            this.source = file;
            return this;
        }

        public Builder setListener(CompressListener listener) {
            this.listener = listener;
            return this;
        }

        public void launch() {
            if (listener != null) {
                listener.onStart();
            }
            try {
                File result = compress();
                if (listener != null) {
                    listener.onSuccess(result);
                }
            } catch (IOException e) {
                if (listener != null) {
                    listener.onError(e);
                }
            }
        }

        private File compress() throws IOException {
            if (source == null || !source.isFile()) {
                throw new IOException("no image to compress: " + source);
            }
            BitmapFactory.Options options = new BitmapFactory.Options();
            // The first pass reads only the dimensions and allocates no pixels.
            options.inJustDecodeBounds = true;
            BitmapFactory.decodeFile(source.getAbsolutePath(), options);
            int sample = 1;
            // Doubles the sample while the halved long side stays at or above 1920. A 5000-pixel
            // side gives sample 2 (2500) and stops at 1250, so decoding yields about 2500 pixels,
            // later scaled to 1920. If bounds decoding failed, the dimensions are -1 and the
            // sample stays 1.
            while (Math.max(options.outWidth, options.outHeight) / (sample * 2) >= MAX_SIDE) {
                sample *= 2;
            }
            options = new BitmapFactory.Options();
            options.inSampleSize = sample;
            Bitmap bitmap = BitmapFactory.decodeFile(source.getAbsolutePath(), options);
            if (bitmap == null) {
                throw new IOException("cannot decode " + source);
            }
            int longSide = Math.max(bitmap.getWidth(), bitmap.getHeight());
            if (longSide > MAX_SIDE) {
                float scale = (float) MAX_SIDE / longSide;
                Bitmap scaled = Bitmap.createScaledBitmap(bitmap, Math.round(bitmap.getWidth() * scale), Math.round(bitmap.getHeight() * scale), true);
                // createScaledBitmap may return the same object when no change is needed, and
                // recycling it then would destroy the result.
                if (scaled != bitmap) {
                    bitmap.recycle();
                    bitmap = scaled;
                }
            }
            File dir = new File(context.getCacheDir(), "compress");
            if (!dir.exists() && !dir.mkdirs()) {
                throw new IOException("cannot create " + dir);
            }
            // The millisecond prefix keeps repeated compressions of the same source, made at
            // different times, from overwriting each other.
            File out = new File(dir, System.currentTimeMillis() + "_" + source.getName());
            FileOutputStream stream = new FileOutputStream(out);
            try {
                bitmap.compress(Bitmap.CompressFormat.JPEG, QUALITY, stream);
            } finally {
                stream.close();
                bitmap.recycle();
            }
            return out;
        }
    }
}
