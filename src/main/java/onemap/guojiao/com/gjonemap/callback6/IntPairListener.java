/*
 * Callback for clicks and deletes on an item addressed by a group index and an item index.
 */
package onemap.guojiao.com.gjonemap.callback6;

public interface IntPairListener {

    void onItemClick(int groupPosition, int itemPosition);

    void onItemDelete(int groupPosition, int itemPosition);
}
