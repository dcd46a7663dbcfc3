/*
 * Wraps a Uri for RxScaleImageView, built from a string by the uri factory.
 */
package tools.guojiao.com.gjui.view.scaleimage;

import android.net.Uri;

import java.io.File;

/**
 * RxScaleImageView 的图片来源：网络地址、content:// 等带 scheme 的地址，或本地文件路径。
 */
public class ImageSource {

    private final Uri uri;

    private ImageSource(Uri uri) {
        this.uri = uri;
    }

    public static ImageSource uri(String uri) {
        Uri parsed = Uri.parse(uri);
        return new ImageSource(parsed.getScheme() == null ? Uri.fromFile(new File(uri)) : parsed);
    }

    public Uri getUri() {
        return uri;
    }
}
