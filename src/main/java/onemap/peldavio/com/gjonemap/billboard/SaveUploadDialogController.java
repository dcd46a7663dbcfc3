/*
 * Groups the app's save, upload and warning dialogs with a loading indicator for one Activity.
 * Each show method passes three checks before it builds anything: the listener is not null, the
 * same dialog is not already showing, and the Activity is alive. It then posts to the UI thread,
 * builds a fresh dialog from a fixed DialogConfig, and sends each button click to
 * SaveUploadListener with the caller's type string before dismissing. Upload progress reaches the
 * upload dialog through updateUploadProgress only while that dialog is showing. destroy dismisses
 * the loader and every dialog and nulls the fields, so later show calls build new dialogs.
 */
package onemap.peldavio.com.gjonemap.billboard;

import android.app.Activity;

import tools.guojiao.com.gjtools.ActivityUtils;
import app.dialog.DoubleButtonDialog;
import app.dialog.ImageDialog;
import app.dialog.loading.LoadingController;
import app.dialog.save.SaveDialog;
import app.dialog.upload.UploadDialog;

import com.peldavio.ui.dialog.config.DialogConfig;

import onemap.peldavio.com.gjonemap.R;
import onemap.peldavio.com.gjonemap.tools.LoggerUtils;

/**
 * 保存提交等对话框工具类
 */
public class SaveUploadDialogController {
    /**
     * Every dialog and the LoadingController are built on this Activity, and every show method
     * checks that it is alive before posting work to its UI thread.
     */
    private final Activity activity;

    /**
     * 提交保存
     */
    private ImageDialog submitDialog;

    /**
     * 保存成功
     */
    private SaveDialog saveSuccessDialog;

    /**
     * 上传对话框
     */
    private UploadDialog uploadDialog;

    /**
     * 警告对话框
     */
    private DoubleButtonDialog warningDialog;

    /**
     * Loading和Toast
     */
    private final LoadingController loader;

    /**
     * Every callback has an empty default body, so a caller overrides only the buttons it cares
     * about. The type argument is the string the caller passed to the show method, returned
     * unchanged.
     */
    public interface SaveUploadListener {

        /**
         * 提交
         */
        default void onSaveSubmit(String type) {
        }

        /**
         * 保存
         */
        default void onSaveSuccess(String type) {
        }

        /**
         * 保存取消
         */
        default void onSaveCancel(String type) {
        }


        /**
         * 上传完成
         */
        default void onUploadComplete(String type) {
        }

        /**
         * 警告对话框确定按钮点击
         *
         * @param detail 详情
         */
        default void onWarningSure(String type, String detail) {
        }

        /**
         * 警告对话框取消按钮点击
         *
         * @param detail 详情
         */
        default void onWarningCancel(String type, String detail) {
        }

    }

    /**
     * The loader is created here, once for the controller, while the dialogs are created lazily on
     * each show call.
     */
    public SaveUploadDialogController(Activity activity) {
        this.activity = activity;
        // loading和toast
        loader = new LoadingController(activity);
    }


    /**
     * Passes the call straight to the LoadingController; this class adds no liveness or thread
     * check.
     */
    public void showLoading(boolean show, String content) {
        loader.setLoadingState(show, content);
    }

    /**
     * 显示提交保存对话框
     */
    public void showSubmitDialog(String type, String content, SaveUploadListener listener) {
        // With no listener the dialog is never shown, since its buttons would have nowhere to
        // report.
        if (listener == null) {
            return;
        }

        // Any earlier dialog that is still visible wins, and the new type and listener are
        // dropped.
        if (submitDialog != null && submitDialog.isShowing()) {
            return;
        }

        if (!ActivityUtils.isAlive(activity)) {
            return;
        }

        // Construction and show run inside runOnUiThread, so callers may invoke this from a
        // background callback. The log line below runs right away, before the posted block.
        activity.runOnUiThread(() -> {
            submitDialog = new ImageDialog(activity);
            // The left button reports onSaveCancel and the right one reports onSaveSubmit. Each
            // dismisses only after its listener call returns.
            submitDialog.setOnLeftClickListener(() -> {
                listener.onSaveCancel(type);
                submitDialog.dismiss();
            });
            submitDialog.setOnRightClickListener(() -> {
                //提交
                listener.onSaveSubmit(type);
                submitDialog.dismiss();
            });

            // The caller's content becomes the title. The two labels are fixed: "提交" is the sure
            // button and "保存" is the cancel button.
            DialogConfig config = new DialogConfig.Builder()
                    .setTitle(content)
                    .setSure("提交")
                    .setCancel("保存")
                    .setIcon(R.drawable.ic_common_prompt)
                    .setCancelableType(true)
                    .setCancelable(false)
                    .build();
            submitDialog.showWithConfig(config);
        });

        LoggerUtils.logD("SaveUploadDialogController", "显示提交&保存对话框 type：" + type);
    }

    /**
     * 显示保存成功对话框
     */
    public void showSaveSuccessDialog(String type, SaveUploadListener listener) {
        if (listener == null) {
            return;
        }

        if (saveSuccessDialog != null && saveSuccessDialog.isShowing()) {
            return;
        }

        if (!ActivityUtils.isAlive(activity)) {
            return;
        }

        // Each call replaces saveSuccessDialog with a new instance, so the field always refers to
        // the most recently shown dialog.
        activity.runOnUiThread(() -> {
            saveSuccessDialog = new SaveDialog(activity);
            saveSuccessDialog.setOnSureClickListener(() -> {
                listener.onSaveSuccess(type);
                saveSuccessDialog.dismiss();
            });
            DialogConfig config = new DialogConfig.Builder()
                    .setTitle("数据已保存！")
                    .setContent("请在我的页面中完成上传。")
                    .setSure("返回")
                    .setCancelableType(true)
                    .setCancelable(false)
                    .build();
            saveSuccessDialog.showConfig(config);
        });

        LoggerUtils.logD("SaveUploadDialogController", "显示保存成功对话框 type：" + type);
    }

    /**
     * 显示上传对话框
     */
    public void showUploadDialog(String type, SaveUploadListener listener) {
        if (listener == null) {
            return;
        }

        if (uploadDialog != null && uploadDialog.isShowing()) {
            return;
        }

        if (!ActivityUtils.isAlive(activity)) {
            return;
        }

        activity.runOnUiThread(() -> {
            // Checked again on the UI thread because the earlier check runs before the post. Two
            // calls made before the first posted block runs would otherwise create two upload
            // dialogs.
            if (uploadDialog != null && uploadDialog.isShowing()) {
                return;
            }
            uploadDialog = new UploadDialog(activity);
            uploadDialog.setOnSureClickListener(() -> {
                listener.onUploadComplete(type);
                uploadDialog.dismiss();
            });
            DialogConfig config = new DialogConfig.Builder()
                    .setTitle("上传中！")
                    .setContent("请勿关闭软件！")
                    .setSure("完成")
                    .setCancelableType(true)
                    .setCancelable(false)
                    .build();
            uploadDialog.showConfig(config);
        });
    }


    /**
     * 更新上传进度
     */
    public void updateUploadProgress(int progress) {
        // Progress sent while no upload dialog is visible is dropped. The call is made on the
        // caller's thread, not posted as the show methods are.
        if (uploadDialog != null && uploadDialog.isShowing()) {
            uploadDialog.updateProgress(progress);
        }
    }

    /**
     * 显示警告对话框
     */
    public void showWarningDialog(String type, String sure, String content, String detail, SaveUploadListener listener) {
        if (listener == null) {
            return;
        }

        // The sure label comes from the caller. The detail value is not displayed; it is handed
        // back unchanged to whichever button callback fires.
        if (warningDialog != null && warningDialog.isShowing()) {
            return;
        }

        if (!ActivityUtils.isAlive(activity)) {
            return;
        }

        activity.runOnUiThread(() -> {
            warningDialog = new DoubleButtonDialog(activity);
            warningDialog.setOnSureClickListener(() -> {
                listener.onWarningSure(type, detail);
                warningDialog.dismiss();
            });
            warningDialog.setOnCancelClickListener(() -> {
                listener.onWarningCancel(type, detail);
                warningDialog.dismiss();
            });
            DialogConfig config = new DialogConfig.Builder()
                    .setTitle("温馨提示")
                    .setContent(content)
                    .setSure(sure)
                    .setCancel("取消")
                    .setCancelableType(true)
                    .setCancelable(false)
                    .build();
            warningDialog.showWithConfig(config);
        });
    }


    /**
     * 关闭上传对话框
     */
    public void dismissUploadDialog() {
        // Nulling the field makes the next showUploadDialog build a new dialog instead of reusing
        // this one.
        if (uploadDialog != null) {
            uploadDialog.dismiss();
            uploadDialog = null;
        }
    }

    /**
     * 销毁各种对话框
     */
    public void destroy() {
        // 销毁loading
        loader.dismissLoading();
        // Each dialog is dismissed and then nulled, so a show call after destroy starts from
        // scratch.
        if (submitDialog != null) {
            submitDialog.dismiss();
            submitDialog = null;
        }
        if (saveSuccessDialog != null) {
            saveSuccessDialog.dismiss();
            saveSuccessDialog = null;
        }
        if (uploadDialog != null) {
            uploadDialog.dismiss();
            uploadDialog = null;
        }
        if (warningDialog != null) {
            warningDialog.dismiss();
            warningDialog = null;
        }

        LoggerUtils.logD("SaveUploadDialogController", "销毁对话框...");
    }
}
