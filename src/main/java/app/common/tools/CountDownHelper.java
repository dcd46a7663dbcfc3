/*
 * Counts down in whole seconds on Android's CountDownTimer and reports each remaining second and
 * the end to a listener. start() cancels any running timer before it creates a new one, and stop()
 * cancels and forgets it.
 */
package app.common.tools;

import android.annotation.SuppressLint;
import android.os.CountDownTimer;

public class CountDownHelper {

    private int seconds;
    private final CountDownListener listener;
    private CountDownTimer timer;

    public CountDownHelper(CountDownListener listener, int seconds) {
        this.listener = listener;
        this.seconds = seconds;
    }

    public void start() {
        // A length of zero or less becomes 3 seconds, and the field keeps that value for later
        // starts.
        if (seconds <= 0) {
            seconds = 3;
        }
        // Cancels the previous timer first, so repeated start() calls never leave two timers
        // feeding the same listener.
        stop();
        timer = new CountDownTimer(seconds * 1000, 1000) {
            @Override
            public void onFinish() {
                if (listener != null) {
                    listener.onFinish();
                }
            }

            @SuppressLint("DefaultLocale")
            @Override
            public void onTick(long millisUntilFinished) {
                // Rounds the remaining time up to whole seconds. 2400 ms left gives 2 + 1 = 3, and
                // an exact 2000 ms also gives 3.
                long seconds = (millisUntilFinished / 1000) + 1;
                if (listener != null) {
                    listener.onTick(seconds);
                }
            }
        }.start();
    }

    public void stop() {
        if (timer != null) {
            timer.cancel();
            timer = null;
        }
    }

    public interface CountDownListener {

        void onTick(long s);

        void onFinish();

    }
}
