/*
 * Handles a tap on the offline data dialog's confirm button in the same way as the map listener,
 * but calls RxHttpTool.getOffinerRoads. Repeated taps are dropped and Wi-Fi downloads at once. On
 * mobile data a prompt opens first, and its cancel button starts the download through
 * OfflineRoadsWifiCancelListener. Unlike the map flow, success never checks the file size, and the
 * Wi-Fi error handler closes the dialog without a toast.
 */
package onemap.peldavio.com.gjonemap.tools;

import android.app.Activity;
import android.view.View;
import android.widget.TextView;

import java.io.File;

import onemap.guojiao.com.gjonemap.download.TransferListener;

import tools.guojiao.com.gjtools.ClickUtils;
import tools.guojiao.com.gjtools.DisplayUtils;
import tools.guojiao.com.gjtools.NetworkUtils;
import tools.guojiao.com.gjtools.ToastUtils;
import tools.guojiao.com.gjui.view.RxProgressBar;
import tools.guojiao.com.gjui.view.dialog.CustomDialog;
import tools.guojiao.com.gjui.view.dialog.ConfirmDialog;

class OfflineRoadsClickListener implements View.OnClickListener {
    final Activity activity;
    final RxProgressBar progressBar;
    final TextView messageView;
    final String downloadUrl;
    final CustomDialog dialog;
    final TextView confirmView;

    OfflineRoadsClickListener(Activity activity, RxProgressBar progressBar, TextView messageView, String downloadUrl, CustomDialog dialog, TextView confirmView) {
        this.activity = activity;
        this.progressBar = progressBar;
        this.messageView = messageView;
        this.downloadUrl = downloadUrl;
        this.dialog = dialog;
        this.confirmView = confirmView;
    }

    @Override
    public void onClick(View v) {
        // Repeated taps flagged by ClickUtils are ignored with a warning toast.
        if (ClickUtils.isFastClick(100)) {
            ToastUtils.warning("请不要重复点击");
            return;
        }
        // [条件]判断是否wifi网络或者数据流量网络
        boolean mIsWifi = NetworkUtils.isWifi(activity);
        boolean mIsNet = NetworkUtils.isMobileNetwork(activity);
        // Wi-Fi wins when both networks are reported, so no data-usage prompt is shown in that
        // case.
        if (mIsWifi) {
            DisplayUtils.vibrate(activity, 150);
            progressBar.setVisibility(View.VISIBLE);
            messageView.setText("正在准备下载...");
            RxHttpTool.getOffinerRoads(activity, downloadUrl, new TransferListener() {
                @Override
                public void onSuccess(File file) {
                    ToastUtils.success("下载更新成功!");
                    dialog.cancel();
                }

                @Override
                public void onError(File file) {
                    dialog.cancel();
                }

                @Override
                public void onFinish(File file) {
                    dialog.cancel();
                }

                @Override
                public void onProgress(float mTForLong) {
                    // The progress bar and message are updated only if a bar was supplied.
                    if (progressBar != null) {
                        progressBar.setProgress(mTForLong);
                        messageView.setText("正在下载最新离线包");
                    }
                }
            });
            // Hiding the confirm button after the download starts keeps it from being pressed
            // again.
            confirmView.setVisibility(View.GONE);
        } else if (mIsNet) {
            final ConfirmDialog mConfirmDialog = new ConfirmDialog(activity);
            mConfirmDialog.setCanceledOnTouchOutside(false);
            mConfirmDialog.setCancelable(false);
            mConfirmDialog.setTitle("温馨提示");
            mConfirmDialog.setContent("下载更新将耗费较多手机流量" + "\n" + "建议在有wifi的环境下再下载更新");
            mConfirmDialog.getContentView().setTextSize(16);
            mConfirmDialog.setSure("等待WiFi环境");
            mConfirmDialog.setCancel("继续使用流量下载更新");
            // The sure button, labelled to wait for Wi-Fi, only closes the prompt. The cancel
            // button is what starts the mobile-data download.
            mConfirmDialog.setSureListener(view1 -> mConfirmDialog.cancel());
            mConfirmDialog.setCancelListener(new OfflineRoadsWifiCancelListener(this, mConfirmDialog));
            mConfirmDialog.show();
        } else {
            ToastUtils.warning("当前网络不可用，请检查网络连接");
        }
    }
}
