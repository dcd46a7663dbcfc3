package onemap.peldavio.com.gjonemap;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.location.Location;
import android.location.LocationManager;
import android.net.Uri;
import android.os.Environment;
import android.os.Looper;
import android.os.SystemClock;
import android.provider.MediaStore;

import org.robolectric.Robolectric;
import org.robolectric.Shadows;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.time.Duration;
import java.util.function.BooleanSupplier;

import static org.junit.Assert.assertEquals;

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

    /** Hands the result the started activity set back to the one that asked for it, as the system does when it finishes. */
    public static void returnResult(Activity from, Intent asked, Activity started) {
        Shadows.shadowOf(from).receiveResult(asked, Shadows.shadowOf(started).getResultCode(), Shadows.shadowOf(started).getResultIntent());
    }

    @SuppressWarnings("unchecked")
    public static Activity open(Intent intent) throws ClassNotFoundException {
        Class<? extends Activity> type = (Class<? extends Activity>) Class.forName(intent.getComponent().getClassName());
        Activity activity = Robolectric.buildActivity(type, intent).setup().get();
        idle(100);
        return activity;
    }
    /** The device reports a GPS fix at the point; the app has a second and a half to take it (it asks for one a second). */
    public static void locate(Activity activity, double lat, double lon) {
        locate(activity, lat, lon, 0);
    }

    /** A fix of a device moving at the speed (m/s). */
    public static void locate(Activity activity, double lat, double lon, float speed) {
        Location fix = new Location(LocationManager.GPS_PROVIDER);
        fix.setLatitude(lat);
        fix.setLongitude(lon);
        fix.setAccuracy(8f);
        fix.setSpeed(speed);
        fix.setTime(System.currentTimeMillis());
        fix.setElapsedRealtimeNanos(SystemClock.elapsedRealtimeNanos());
        Shadows.shadowOf((LocationManager) activity.getSystemService(Context.LOCATION_SERVICE)).simulateLocation(fix);
        idle(1500);
    }

    /** Answers the camera the activity started: a picture written where it asked (the app's FileProvider roots, res/xml/file_paths), handed back. */
    public static void takePicture(Activity activity) throws IOException {
        Intent camera = Shadows.shadowOf(activity).getNextStartedActivityForResult().intent;
        assertEquals(MediaStore.ACTION_IMAGE_CAPTURE, camera.getAction());
        Uri out = camera.getParcelableExtra(MediaStore.EXTRA_OUTPUT);
        String root = out.getPathSegments().get(0);
        File dir = "external".equals(root) ? Environment.getExternalStorageDirectory()
                : "external_files".equals(root) ? activity.getExternalFilesDir(null) : activity.getFilesDir();
        File target = new File(dir, out.getPath().substring(root.length() + 2));
        target.getParentFile().mkdirs();
        try (OutputStream file = new FileOutputStream(target)) {
            Bitmap.createBitmap(640, 480, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.JPEG, 90, file);
        }
        Shadows.shadowOf(activity).receiveResult(camera, Activity.RESULT_OK, new Intent());
        idle(300);
    }
}
