/*
 * Updates the main fragment's upload dialog on each progress report. dialogTitle gets the
 * truncated percent, and dialogAvatar is stretched to that fraction of dialogImage's current
 * width.
 */
package onemap.peldavio.com.gjonemap.ferry_gx.ui.fragment;

import android.widget.RelativeLayout;

import io.github.lizhangqu.coreprogress.ProgressUIListener;

class MainUploadProgressReporter extends ProgressUIListener {
    final FerryGxMainFragment mainFragment;

    MainUploadProgressReporter(FerryGxMainFragment fragment) {
        this.mainFragment = fragment;
    }

    @Override
    public void onUIProgressChanged(long progress, long total, float percent, float speed) {
        mainFragment.dialogTitle.setText(((int) (percent * 100)) + "%");
        int totalWidth = mainFragment.dialogImage.getWidth();
        RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) mainFragment.dialogAvatar.getLayoutParams();
        // Example: percent 0.25 gives 25, so a 480 px track gives a 480 * 25 / 100 = 120 px bar.
        layoutParams.width = totalWidth * ((int) (percent * 100)) / 100;
        mainFragment.dialogAvatar.setLayoutParams(layoutParams);
        mainFragment.dialogAvatar.postInvalidate();
    }
}
