/*
 * Abstract callback for an image-compression flow; onComplete forwards to onSuccess by default, so
 * an override of onComplete that skips super also skips onSuccess.
 */
package tools.guojiao.com.gjtools.callback;

import java.io.File;

/**
 * 图片压缩过程的回调：处理完成时 onSuccess 收到最终的图片文件。
 */
public abstract class ImageCompressCallback {

    /**
     * 开始压缩前。
     */
    public abstract void onStart();

    public abstract void onSuccess(File file);

    public abstract void onError(File file);

    /**
     * 压缩结果已复制到目标位置；file 为压缩器的临时输出。
     */
    public void onCompressed(File file) {
    }

    /**
     * 整个处理完成；file 为最终的图片文件。
     */
    public void onComplete(File file) {
        onSuccess(file);
    }
}
