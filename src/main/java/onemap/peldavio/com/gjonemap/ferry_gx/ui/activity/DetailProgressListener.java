/*
 * Mirrors transfer progress in the activity's dialog as a percentage label and as a bar whose
 * width follows the progress fraction.
 */
package onemap.peldavio.com.gjonemap.ferry_gx.ui.activity;

import android.widget.RelativeLayout;

import io.github.lizhangqu.coreprogress.ProgressUIListener;
import onemap.guojiao.com.gjonemap.ferry_gx.ui.activity.FerryGxDetailActivity;

public class DetailProgressListener extends ProgressUIListener {
    final FerryGxDetailActivity activity;

    public DetailProgressListener(FerryGxDetailActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onUIProgressChanged(long bytes_written, long bytes_total, float progress, float bytes_per_sec) {
        activity.dialogTitleView.setText(((int) (progress * 100)) + "%");
        int barWidth = activity.dialogIconView.getWidth();
        RelativeLayout.LayoutParams lp = (RelativeLayout.LayoutParams) activity.dialogAvatarView.getLayoutParams();
        // Multiplying before dividing keeps integer precision. With a 300 px track and progress
        // 0.456, the percent is 45 and the width is 300*45/100 = 135.
        lp.width = barWidth * ((int) (progress * 100)) / 100;
        activity.dialogAvatarView.setLayoutParams(lp);
        activity.dialogAvatarView.postInvalidate();
    }
}
