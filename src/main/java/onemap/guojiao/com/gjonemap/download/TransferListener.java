package onemap.guojiao.com.gjonemap.download;

import java.io.File;

/**
 * Callbacks for one file transfer: onStart, then onProgress updates, ending in onFinish or
 * onError.
 */
public interface TransferListener {
    /** Called with the downloaded file; listeners that name this step onSuccess get it there. */
    default void onStart(File file) {
        onSuccess(file);
    }

    default void onSuccess(File file) {
    }

    void onProgress(float percent);

    void onFinish(File file);

    void onError(File file);
}
