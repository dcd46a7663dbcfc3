/*
 * Callback contract for reacting when an item position is selected or deleted.
 */
package onemap.guojiao.com.gjonemap.api;

public interface PositionCallback {

    void onPositionSelected(final int position);
    void onPositionDeleted(final int position);
}
