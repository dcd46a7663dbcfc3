package base.framework.utils.media.camera;

import java.io.File;

/** Hands a taken photo's path to a camera callback as name, path and the caller's value. */
public class CameraCallbacks {
    public static void dispatchCameraResult(CameraHelper.CameraCallback callback, String img, String value) {
        callback.onCameraSuccess(new File(img).getName(), img, value);
    }
}
