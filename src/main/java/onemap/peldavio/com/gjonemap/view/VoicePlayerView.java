package onemap.peldavio.com.gjonemap.view;

import android.content.Context;
import android.util.AttributeSet;

/**
 * 语音播放控件 of the voice dialog: setUp opens the recording and starts it at once; pause and
 * resume follow the dialog's buttons. The player is freed when the dialog goes away.
 */
public class VoicePlayerView extends VoicePlayerViewNew {

    public VoicePlayerView(Context context) {
        super(context);
    }

    public VoicePlayerView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setUp(String path) {
        setVoicePath(getContext(), path);
        play();
    }

    public void resume() {
        play();
    }

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        release();
    }
}
