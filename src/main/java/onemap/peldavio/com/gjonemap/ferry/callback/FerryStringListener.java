/*
 * Callback that passes one received string value to its listener.
 */
package onemap.peldavio.com.gjonemap.ferry.callback;

public interface FerryStringListener {
    void onStringReceived(String value);
}
