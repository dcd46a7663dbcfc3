/*
 * Callback reporting a toggle's new checked state as a boolean.
 */
package onemap.peldavio.com.gjonemap.dialogcallback.listener;

public interface BooleanListener {
    public void onToggled(boolean checked);
}
