package onemap.peldavio.com.gjonemap.dialogcallback.listener;

/**
 * Receives each new value as a String.
 */
public interface StringValueListener {
    public void onValueChanged(String value);
}
