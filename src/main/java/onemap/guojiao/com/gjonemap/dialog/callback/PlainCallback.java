package onemap.guojiao.com.gjonemap.dialog.callback;

/**
 * Marks that the opener of a dialog wants to be told about it. The dialogs that take one only
 * check whether it was given; it has no methods.
 */
public interface PlainCallback {
}
