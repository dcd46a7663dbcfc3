package onemap.guojiao.com.gjonemap.download;

import java.io.File;

/** A file download's listener under the names the attachment viewer gives its ending: onFailure and onCancel. */
public interface DownloadListener extends TransferListener {
    void onFailure(File file);

    void onCancel(File file);

    @Override
    default void onError(File file) {
        onFailure(file);
    }
}
