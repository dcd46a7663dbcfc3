package tools.guojiao.com.gjtools.compress;

import java.io.File;

import tools.guojiao.com.gjtools.callback.ImageCompressCallback;

/**
 * 图片压缩回调：处理完成时 onSuccess 收到最终的图片文件。
 */
public abstract class CompressCallback implements ImageCompressCallback {

    public abstract void onStart();

    public abstract void onSuccess(File file);

    public abstract void onError(File file);

    @Override
    public void onCompressed(File file) {
    }

    @Override
    public void onComplete(File file) {
        onSuccess(file);
    }
}
