package onemap.peldavio.com.gjonemap;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;

import org.robolectric.Robolectric;
import org.robolectric.Shadows;

import java.time.Duration;
import java.util.function.BooleanSupplier;

/** Drives the app's screens the way the system would: starts what an activity asks for, runs the main thread. */
public final class AppDriver {
    private AppDriver() {
    }

    /** Lets the main thread run queued work and the given time pass. */
    public static void idle(long millis) {
        Shadows.shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(millis));
    }

    /** Runs the main thread until the condition holds (background HTTP calls post back to it). */
    public static boolean waitFor(BooleanSupplier condition, long timeoutMillis) {
        long end = System.currentTimeMillis() + timeoutMillis;
        while (System.currentTimeMillis() < end) {
            idle(50);
            if (condition.getAsBoolean()) {
                return true;
            }
            try {
                Thread.sleep(20);
            } catch (InterruptedException e) {
                Thread.currentThread().interrupt();
                return false;
            }
        }
        return condition.getAsBoolean();
    }

    /** The activity the given one started last, or null. */
    public static Intent nextStarted(Activity from) {
        return Shadows.shadowOf(from).peekNextStartedActivity();
    }

    /** Waits until the activity starts another, then creates and shows that one. */
    public static Activity follow(Activity from, long timeoutMillis) throws ClassNotFoundException {
        // intents for other apps (installer, settings) have no component here: passed over
        Intent[] next = new Intent[1];
        waitFor(() -> {
            for (Intent i = Shadows.shadowOf(from).getNextStartedActivity(); i != null;
                    i = Shadows.shadowOf(from).getNextStartedActivity()) {
                if (i.getComponent() != null) {
                    next[0] = i;
                    return true;
                }
            }
            return false;
        }, timeoutMillis);
        return next[0] == null ? null : open(next[0]);
    }

    @SuppressWarnings("unchecked")
    public static Activity open(Intent intent) throws ClassNotFoundException {
        Class<? extends Activity> type = (Class<? extends Activity>) Class.forName(intent.getComponent().getClassName());
        Activity activity = Robolectric.buildActivity(type, intent).setup().get();
        idle(100);
        return activity;
    }
}
