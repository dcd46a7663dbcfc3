/*
 * Starts the system image-capture activity with a FileProvider URI for a new timestamped JPEG in a
 * "camera" folder under the app's external files directory, and keeps that file and the caller's
 * value in fields. When a matching successful result comes back, it calls onCameraStart and then
 * onCameraResult. startCamera must run on the same instance before onActivityResult, because photo
 * and value live only there.
 */
package base.framework.utils.media.camera;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.provider.MediaStore;
import android.support.v4.content.FileProvider;

import java.io.File;

/**
 * Takes a photo with the system camera (request 1000) into the app's files and hands its name and
 * path to the callback; the host passes its onActivityResult here.
 */
public class CameraHelper {
    public static final int CAMERA_REQUEST = 1000;

    public interface CameraCallback {
        void onCameraStart();

        void onCameraSuccess(String name, String path, String value);

        /**
         * The default takes the name from the last path segment, so "/x/camera/123.jpg" gives
         * "123.jpg".
         */
        default void onCameraResult(String img, String value) {
            CameraCallbacks.dispatchCameraResult(this, img, value);
        }
    }

    private final CameraCallback callback;
    private File photo;
    private String value;

    /**
     * The activity argument is not stored; each startCamera call passes its own.
     */
    public CameraHelper(Activity activity, CameraCallback callback) {
        this.callback = callback;
    }

    public void startCamera(Activity activity, String provider) {
        startCamera(activity, provider, null);
    }

    public void startCamera(Activity activity, String provider, String value) {
        File dir = new File(activity.getExternalFilesDir(null), "camera");
        dir.mkdirs();
        this.photo = new File(dir, System.currentTimeMillis() + ".jpg");
        this.value = value;
        // The authority is provider plus ".fileprovider", so this must match a declared
        // FileProvider authority, or getUriForFile throws IllegalArgumentException.
        Uri uri = FileProvider.getUriForFile(activity, provider + ".fileprovider", photo);
        Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
        intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION | Intent.FLAG_GRANT_WRITE_URI_PERMISSION);
        intent.putExtra(MediaStore.EXTRA_OUTPUT, uri);
        activity.startActivityForResult(intent, CAMERA_REQUEST);
    }

    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Any other request code, a cancelled capture, no earlier startCamera call or a null
        // callback returns here without any callback.
        if (requestCode != CAMERA_REQUEST || resultCode != Activity.RESULT_OK || photo == null || callback == null) {
            return;
        }
        callback.onCameraStart();
        callback.onCameraResult(photo.getAbsolutePath(), value);
    }
}
