/*
 * Callback for clicks and deletes on an item addressed by group index and item index within that
 * group.
 */
package onemap.guojiao.com.gjonemap.callback7;

public interface IntPairActionListener {

    void onItemClick(int groupPosition, int itemPosition);

    void onItemDelete(int groupPosition, int itemPosition);
}
