package onemap.guojiao.com.gjonemap.download;

import java.io.File;

/**
 * Callbacks for one file transfer: onStart, then onProgress updates, ending in onFinish or
 * onError.
 */
public interface TransferListener {
    void onStart(File file);

    void onProgress(float percent);

    void onFinish(File file);

    void onError(File file);
}
