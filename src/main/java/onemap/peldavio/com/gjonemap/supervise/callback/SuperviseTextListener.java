/*
 * Callback that passes one string value to its listener through onText.
 */
package onemap.peldavio.com.gjonemap.supervise.callback;

public interface SuperviseTextListener {
    void onText(String time);
}
