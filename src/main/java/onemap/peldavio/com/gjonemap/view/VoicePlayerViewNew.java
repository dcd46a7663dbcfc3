package onemap.peldavio.com.gjonemap.view;

import android.content.Context;
import android.media.MediaPlayer;
import android.os.Handler;
import android.os.Looper;
import android.util.AttributeSet;
import android.view.Gravity;
import android.widget.LinearLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import java.util.Locale;

/**
 * 语音播放控件: plays one recording (a local file or an http address) with a MediaPlayer and
 * shows its progress and time. The host's own buttons call play and pause; the control only
 * shows where playback is and lets the user drag to another position.
 *
 * The recording is opened on the first play after a new path is set. At the end the complete
 * listener runs; stop or reset then go back to the start, release frees the player (a later play
 * opens the file again).
 */
public class VoicePlayerViewNew extends LinearLayout {

    public interface MusicPlayerComplete {
        void onComplete();
    }

    private final Handler handler = new Handler(Looper.getMainLooper());
    private final SeekBar seekBar;
    private final TextView timeText;
    private MediaPlayer player;
    private boolean prepared;
    private boolean startWhenPrepared;
    private String voicePath;
    private MusicPlayerComplete completeListener;

    private final Runnable progressTask = new Runnable() {
        @Override
        public void run() {
            showProgress();
            if (player != null && prepared && player.isPlaying()) {
                handler.postDelayed(this, 200);
            }
        }
    };

    public VoicePlayerViewNew(Context context) {
        this(context, null);
    }

    public VoicePlayerViewNew(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(HORIZONTAL);
        setGravity(Gravity.CENTER_VERTICAL);
        seekBar = new SeekBar(context);
        addView(seekBar, new LayoutParams(0, LayoutParams.WRAP_CONTENT, 1f));
        timeText = new TextView(context);
        timeText.setText(format(0) + "/" + format(0));
        addView(timeText, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT));
        seekBar.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar bar, int progress, boolean fromUser) {
                if (fromUser && player != null && prepared) {
                    player.seekTo(progress);
                    showProgress();
                }
            }

            @Override
            public void onStartTrackingTouch(SeekBar bar) {
            }

            @Override
            public void onStopTrackingTouch(SeekBar bar) {
            }
        });
    }

    /**
     * Sets the recording to play; an earlier one is closed.
     */
    public void setVoicePath(Context context, String path) {
        release();
        voicePath = path;
        seekBar.setProgress(0);
        timeText.setText(format(0) + "/" + format(0));
    }

    public void setDataSource(Context context, String path) {
        setVoicePath(context, path);
    }

    public void prepare(Context context, String path) {
        setVoicePath(context, path);
    }

    public void load(Context context, String path) {
        setVoicePath(context, path);
    }

    public void setVoice(Context context, String path) {
        setVoicePath(context, path);
    }

    public void setMusicPlayerComplete(MusicPlayerComplete listener) {
        this.completeListener = listener;
    }

    /**
     * Starts or continues playback.
     */
    public void play() {
        if (player == null) {
            open();
        }
        if (player == null) {
            return;
        }
        if (prepared) {
            player.start();
            handler.post(progressTask);
        } else {
            startWhenPrepared = true;
        }
    }

    public void resumePlayback() {
        play();
    }

    public void pause() {
        startWhenPrepared = false;
        if (player != null && prepared && player.isPlaying()) {
            player.pause();
        }
        handler.removeCallbacks(progressTask);
    }

    public void pausePlayback() {
        pause();
    }

    /**
     * Stops playback and goes back to the start.
     */
    public void stop() {
        pause();
        if (player != null && prepared) {
            player.seekTo(0);
        }
        showProgress();
    }

    public void reset() {
        stop();
    }

    public void release() {
        handler.removeCallbacks(progressTask);
        startWhenPrepared = false;
        prepared = false;
        if (player != null) {
            player.release();
            player = null;
        }
    }

    private void open() {
        if (voicePath == null || voicePath.isEmpty()) {
            return;
        }
        player = new MediaPlayer();
        player.setOnPreparedListener(mp -> {
            prepared = true;
            seekBar.setMax(mp.getDuration());
            showProgress();
            if (startWhenPrepared) {
                startWhenPrepared = false;
                play();
            }
        });
        player.setOnCompletionListener(mp -> {
            handler.removeCallbacks(progressTask);
            showProgress();
            if (completeListener != null) {
                completeListener.onComplete();
            }
        });
        player.setOnErrorListener((mp, what, extra) -> {
            // A recording that cannot be played leaves the control idle; a later play opens it again.
            // The complete listener still runs, so the host resets its play button.
            if (mp == player) {
                release();
                showProgress();
                if (completeListener != null) {
                    completeListener.onComplete();
                }
            }
            return true;
        });
        try {
            player.setDataSource(voicePath);
            player.prepareAsync();
        } catch (Exception e) {
            // A missing or unreadable recording leaves the control idle.
            e.printStackTrace();
            release();
        }
    }

    private void showProgress() {
        int position = player != null && prepared ? player.getCurrentPosition() : 0;
        int duration = player != null && prepared ? player.getDuration() : 0;
        seekBar.setProgress(position);
        timeText.setText(format(position) + "/" + format(duration));
    }

    private static String format(int millis) {
        int seconds = Math.max(millis, 0) / 1000;
        return String.format(Locale.CHINA, "%02d:%02d", seconds / 60, seconds % 60);
    }
}
