/*
 * Receives events for the offline data download that was started over mobile data. It reaches the
 * outer dialog and progress views through OfflineRoadsWifiCancelListener and its click listener.
 * Success shows a toast and error shows a try-later toast. Success, error and finish each close
 * the outer dialog.
 */
package onemap.peldavio.com.gjonemap.tools;

import java.io.File;

import onemap.guojiao.com.gjonemap.download.TransferListener;

import tools.guojiao.com.gjtools.ToastUtils;

class OfflineRoadsDownloadCallback implements TransferListener {
    final OfflineRoadsWifiCancelListener wifiListener;

    OfflineRoadsDownloadCallback(OfflineRoadsWifiCancelListener wifiListener) {
        this.wifiListener = wifiListener;
    }

    @Override
    public void onSuccess(File file) {
        ToastUtils.success("下载更新成功!");
        wifiListener.clickListener.dialog.cancel();
    }

    @Override
    public void onError(File file) {
        wifiListener.clickListener.dialog.cancel();
        ToastUtils.error("当前下载人数较多，请稍后再尝试!");
    }

    @Override
    public void onFinish(File file) {
        wifiListener.clickListener.dialog.cancel();
    }

    @Override
    public void onProgress(float mTForLong) {
        if (wifiListener.clickListener.progressBar != null) {
            wifiListener.clickListener.progressBar.setProgress(mTForLong);
            wifiListener.clickListener.messageView.setText("正在下载最新离线包");
        }
    }
}
