/*
 * Callbacks for ImageCompressor.Builder.launch: start first, then either success with the output
 * file or an error.
 */
package tools.guojiao.com.gjtools.image.compress;

import java.io.File;

/**
 * ImageCompressor 的结果回调，在调用 launch 的线程上执行。
 */
public interface CompressListener {

    void onStart();

    void onSuccess(File file);

    void onError(Throwable e);
}
