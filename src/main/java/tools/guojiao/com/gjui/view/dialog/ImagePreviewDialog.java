/*
 * Shows one image full screen in a RxScaleImageView loaded by Glide on a black background; a tap
 * on the image dismisses the dialog.
 */
package tools.guojiao.com.gjui.view.dialog;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.net.Uri;
import android.view.View;
import android.view.ViewGroup;

import com.bumptech.glide.Glide;

import java.io.File;

import tools.guojiao.com.gjui.view.scaleimage.RxScaleImageView;

/**
 * 全屏查看一张图片，可缩放；点按图片关闭。
 */
public class ImagePreviewDialog extends CustomDialog {

    /**
     * isUrl 为 true 时 path 是网络地址，否则是本地文件路径。
     */
    public ImagePreviewDialog(Context context, String path, boolean isUrl) {
        super(context);
        RxScaleImageView imageView = new RxScaleImageView(context);
        imageView.setBackgroundColor(Color.BLACK);
        // RxScaleImageView turns the release after a pinch or drag into a cancel, so only a plain
        // tap reaches this listener.
        imageView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
        setContentView(imageView, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        setFullScreen();
        if (getWindow() != null) {
            getWindow().setBackgroundDrawable(new ColorDrawable(Color.BLACK));
        }
        Uri uri = isUrl ? Uri.parse(path) : Uri.fromFile(new File(path));
        Glide.with(context).load(uri).into(imageView);
    }
}
