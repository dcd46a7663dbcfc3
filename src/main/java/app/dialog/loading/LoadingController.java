/*
 * Lets any thread show or hide one loading dialog tied to an Activity. setLoadingState posts the
 * change to the UI thread, and dismissLoading closes the dialog and drops it for good.
 */
package app.dialog.loading;

import android.app.Activity;

import java.lang.ref.WeakReference;

import tools.guojiao.com.gjtools.ActivityUtils;

public class LoadingController {

    private final WeakReference<Activity> activityRef;
    private LoadingDialog loadingDialog;


    public LoadingController(Activity activity){
        this.activityRef = new WeakReference<>(activity);
        loadingDialog = new LoadingDialog(activity);
    }

    /**
     * Skipped when the Activity is gone; the runnable re-reads loadingDialog, so a dismissLoading
     * that runs before it turns the runnable into a no-op.
     */
    public void setLoadingState(final boolean loading, final String message) {

        if (loadingDialog == null) {
            return;
        }
        Activity activity = activityRef.get();
        if(!ActivityUtils.isAlive(activity)){
            return;
        }
        activity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                LoadingDialog dialog = loadingDialog;
                if (dialog == null) {
                    return;
                }
                if (loading) {
                    dialog.showMessage(message);
                } else {
                    dialog.dismissDialog();
                }
            }
        });
    }


    public void dismissLoading(){
        if(loadingDialog!=null){
            loadingDialog.dismissDialog();
            // After this, every later setLoadingState returns at once; a new controller is needed
            // to show loading again.
            loadingDialog = null;
        }
    }
}
