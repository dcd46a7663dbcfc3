/*
 * Draws upload progress in the main fragment's dialog. The percent is truncated to a whole number
 * for dialogTitle, and dialogAvatar's width is scaled from dialogImage's width by that number.
 */
package onemap.peldavio.com.gjonemap.ferry_gx.ui.fragment;

import android.widget.RelativeLayout;

import io.github.lizhangqu.coreprogress.ProgressUIListener;

class MainUploadProgressUpdater extends ProgressUIListener {
    final FerryGxMainFragment mainFragment;

    MainUploadProgressUpdater(FerryGxMainFragment fragment) {
        this.mainFragment = fragment;
    }

    @Override
    public void onUIProgressChanged(long progress, long total, float percent, float speed) {
        mainFragment.dialogTitle.setText((int) (percent * 100) + "%");
        int trackWidth = mainFragment.dialogImage.getWidth();
        RelativeLayout.LayoutParams progressParams =
                (RelativeLayout.LayoutParams) mainFragment.dialogAvatar.getLayoutParams();
        // Example: 0.5 gives 50, and a 301 px track gives 15050 / 100 = 150 px, because integer
        // division drops the remainder.
        progressParams.width = trackWidth * (int) (percent * 100) / 100;
        mainFragment.dialogAvatar.setLayoutParams(progressParams);
        mainFragment.dialogAvatar.postInvalidate();
    }
}
