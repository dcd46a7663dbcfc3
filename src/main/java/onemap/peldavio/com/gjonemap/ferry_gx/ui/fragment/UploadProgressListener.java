/*
 * Drives the upload progress dialog of FerryGxMainFragment: each progress event writes the whole
 * percentage into the dialog title and stretches dialogAvatar to that share of dialogImage's
 * width.
 */
package onemap.peldavio.com.gjonemap.ferry_gx.ui.fragment;

import android.widget.RelativeLayout;
import android.widget.TextView;

import io.github.lizhangqu.coreprogress.ProgressUIListener;

class UploadProgressListener extends ProgressUIListener {
    final FerryGxMainFragment fragment;

    UploadProgressListener(FerryGxMainFragment fragment) {
        this.fragment = fragment;
    }

    /**
     * 进度回调
     *
     * @param percentage        进度（0~1）
     */
    @Override
    public void onUIProgressChanged(long totalSize, long transferredSize, float percentage, float bytesPerSecond) {
        fragment.dialogTitle.setText(((int) (100 * percentage)) + "%");
        int width11 = fragment.dialogImage.getWidth();
        RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) fragment.dialogAvatar.getLayoutParams();
        // Uses the same truncated percent as the title, e.g. 0.425 gives 42, and a 300 px image
        // gives 42 * 300 / 100 = 126 px, so the bar moves in 1% steps.
        layoutParams.width = ((int) (100 * percentage)) * width11 / 100;
        fragment.dialogAvatar.setLayoutParams(layoutParams);
        fragment.dialogAvatar.postInvalidate();
    }
}
