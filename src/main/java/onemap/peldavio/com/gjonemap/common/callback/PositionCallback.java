/*
 * Declares the callback a list uses to report which item position was selected or removed.
 */
package onemap.peldavio.com.gjonemap.common.callback;

public interface PositionCallback {
    public void onItemSelected(int position);

    public void onItemRemoved(int removePosition);
}
