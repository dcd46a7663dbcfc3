package tools.guojiao.com.gjtools.callback;

import java.io.File;

/**
 * 图片压缩过程的回调。
 */
public interface ImageCompressCallback {

    /**
     * 开始压缩前。
     */
    void onStart();

    /**
     * 压缩结果已复制到目标位置；file 为压缩器的临时输出。
     */
    void onCompressed(File file);

    /**
     * 整个处理完成；file 为最终的图片文件。
     */
    void onComplete(File file);
}
