/*
 * Image loader for the banner widget that passes whatever path object it gets straight to Glide
 * and into the target view.
 */
package onemap.peldavio.com.gjonemap.tools;

import android.content.Context;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.youth.banner.loader.ImageLoader;

public class BannerGlideImageLoader extends ImageLoader {

    @Override
    public void displayImage(Context context, Object path, ImageView imageView) {
        Glide.with(context).load(path).into(imageView);
    }
}
