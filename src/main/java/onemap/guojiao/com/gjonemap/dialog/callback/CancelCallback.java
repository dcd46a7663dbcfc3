package onemap.guojiao.com.gjonemap.dialog.callback;

/**
 * The two answers of a confirm dialog.
 */
public interface CancelCallback {
    void onCancel();

    void onConfirm();
}
