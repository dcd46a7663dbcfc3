/*
 * Starts the offline data download over mobile data once the user accepts the data-usage prompt.
 * The prompt closes first, then the outer dialog shows its progress bar and hides its confirm
 * button. OfflineRoadsDownloadCallback receives this listener so it can reach those views.
 */
package onemap.peldavio.com.gjonemap.tools;

import android.view.View;

import tools.guojiao.com.gjtools.DisplayUtils;
import tools.guojiao.com.gjui.view.dialog.ConfirmDialog;

class OfflineRoadsWifiCancelListener implements View.OnClickListener {
    final OfflineRoadsClickListener clickListener;
    final ConfirmDialog dialog;

    OfflineRoadsWifiCancelListener(OfflineRoadsClickListener clickListener, ConfirmDialog dialog) {
        this.clickListener = clickListener;
        this.dialog = dialog;
    }

    @Override
    public void onClick(View view1) {
        dialog.cancel();
        DisplayUtils.vibrate(clickListener.activity, 150);
        clickListener.progressBar.setVisibility(View.VISIBLE);
        clickListener.messageView.setText("正在准备下载...");
        RxHttpTool.getOffinerRoads(clickListener.activity, clickListener.downloadUrl, new OfflineRoadsDownloadCallback(this));
        clickListener.confirmView.setVisibility(View.GONE);
    }
}
