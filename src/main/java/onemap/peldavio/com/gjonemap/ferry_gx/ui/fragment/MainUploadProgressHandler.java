/*
 * Resizes the main fragment's upload progress bar as progress is reported. dialogTitle shows the
 * whole percent, and dialogAvatar's width is set to that share of dialogImage's width.
 */
package onemap.peldavio.com.gjonemap.ferry_gx.ui.fragment;

import android.widget.RelativeLayout;

import io.github.lizhangqu.coreprogress.ProgressUIListener;

class MainUploadProgressHandler extends ProgressUIListener {
    final FerryGxMainFragment mainFragment;

    MainUploadProgressHandler(FerryGxMainFragment fragment) {
        this.mainFragment = fragment;
    }

    @Override
    public void onUIProgressChanged(long progress, long total, float percent, float speed) {
        mainFragment.dialogTitle.setText(((int) (percent * 100)) + "%");
        int totalWidth = mainFragment.dialogImage.getWidth();
        RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) mainFragment.dialogAvatar.getLayoutParams();
        // Example: percent 0.999 gives 99, so a 500 px track yields 495 px. Full width is reached
        // only at 1.0.
        layoutParams.width = totalWidth * ((int) (percent * 100)) / 100;
        mainFragment.dialogAvatar.setLayoutParams(layoutParams);
        mainFragment.dialogAvatar.postInvalidate();
    }
}
