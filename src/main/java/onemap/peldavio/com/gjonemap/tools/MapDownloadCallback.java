/*
 * Handles events for the offline map download that was started from the mobile-data prompt. It
 * reaches the outer update dialog and its progress views through MapWifiCancelListener and that
 * listener's MapDownloadClickListener. Success, error and finish each close that outer dialog, and
 * progress moves its bar.
 */
package onemap.peldavio.com.gjonemap.tools;

import java.io.File;

import onemap.guojiao.com.gjonemap.download.TransferListener;

import tools.guojiao.com.gjtools.FileUtils;
import tools.guojiao.com.gjtools.SpUtils;
import tools.guojiao.com.gjtools.StringUtils;
import tools.guojiao.com.gjtools.ToastUtils;

class MapDownloadCallback implements TransferListener {
    final MapWifiCancelListener wifiListener;

    MapDownloadCallback(MapWifiCancelListener wifiListener) {
        this.wifiListener = wifiListener;
    }

    @Override
    public void onSuccess(File file) {
        // 下载文件大于1KB
        if (file.length() > 1024) {
            ToastUtils.success("下载更新成功!");
        } else {
            // A file of 1024 bytes or less counts as no package. The first six characters of
            // area_id form the key: area_id 110105001 gives map_110105, and the path stored under
            // that key is deleted rather than the file argument.
            String mAreaId = SpUtils.getString(wifiListener.clickListener.activity, "area_id");
            mAreaId = !StringUtils.isEmpty(mAreaId) ? mAreaId.substring(0, 6) : mAreaId;
            String mDownMap = SpUtils.getString(wifiListener.clickListener.activity, "map_" + mAreaId);
            FileUtils.delete(mDownMap);
            ToastUtils.info("暂无离线地图包!");
        }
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
