/*
 * Static hooks for the save/upload dialog events. Each takes the listener that fired the event and
 * the event type; the cancel, confirm, warning and one upload-finished variant also take a detail
 * string. Every body is empty, so a call reads none of its arguments and null arguments cause no
 * failure.
 */
package onemap.peldavio.com.gjonemap.billboard;

/**
 * The listener's own behaviour for the save/upload dialog events: an override of a
 * SaveUploadDialogController.SaveUploadListener method passes the event on here, as it would to
 * the interface's default. Those defaults do nothing, so neither do these.
 */
public class SaveUploadReporter {

    public static void reportSaveDialogShown(SaveUploadDialogController.SaveUploadListener listener, String type) {
    }

    public static void reportSaveSuccess(SaveUploadDialogController.SaveUploadListener listener, String type) {
    }

    public static void reportSubmitShown(SaveUploadDialogController.SaveUploadListener listener, String type) {
    }

    public static void reportUploadComplete(SaveUploadDialogController.SaveUploadListener listener, String type) {
    }

    /**
     * Two-argument form; the three-argument reportUploadFinished below is a separate overload,
     * chosen by argument count, and it does nothing either.
     */
    public static void reportUploadFinished(SaveUploadDialogController.SaveUploadListener listener, String type) {
    }

    public static void reportUploadStarted(SaveUploadDialogController.SaveUploadListener listener, String type) {
    }

    /**
     * From here on each method also takes the detail string after the type.
     */
    public static void reportCancel(SaveUploadDialogController.SaveUploadListener listener, String type, String detail) {
    }

    public static void reportCancelClick(SaveUploadDialogController.SaveUploadListener listener, String type, String detail) {
    }

    public static void reportConfirm(SaveUploadDialogController.SaveUploadListener listener, String type, String detail) {
    }

    public static void reportUploadFinished(SaveUploadDialogController.SaveUploadListener listener, String type, String detail) {
    }

    public static void reportWarningCancel(SaveUploadDialogController.SaveUploadListener listener, String type, String detail) {
    }

    public static void reportWarningConfirmed(SaveUploadDialogController.SaveUploadListener listener, String type, String detail) {
    }

    public static void reportWarningShown(SaveUploadDialogController.SaveUploadListener listener, String type, String detail) {
    }

    public static void reportWarningSure(SaveUploadDialogController.SaveUploadListener listener, String type, String detail) {
    }
}
