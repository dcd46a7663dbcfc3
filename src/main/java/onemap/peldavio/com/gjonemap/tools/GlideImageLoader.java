/*
 * Glide-based loader for the image picker. It treats each path as a local file and converts it to
 * a file Uri before loading; the width and height arguments are not used.
 */
package onemap.peldavio.com.gjonemap.tools;

import android.app.Activity;
import android.net.Uri;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.lzy.imagepicker.loader.ImageLoader;

import java.io.File;

public class GlideImageLoader implements ImageLoader {


    @Override
    public void displayImage(Activity activity, String path, ImageView imageView, int width, int height) {
        //这里是你自己的加载图片的方式
        Glide.with(activity).load(Uri.fromFile(new File(path))).into(imageView);
    }

    @Override
    public void displayImagePreview(Activity activity, String path, ImageView imageView, int width, int height) {
        //这里是你自己的加载图片的方式
        Glide.with(activity).load(Uri.fromFile(new File(path))).into(imageView);
    }

    /**
     * Clears nothing; Glide's memory cache is left untouched.
     */
    @Override
    public void clearMemoryCache() {

    }
}
