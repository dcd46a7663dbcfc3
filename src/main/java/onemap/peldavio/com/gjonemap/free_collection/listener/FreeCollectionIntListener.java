/*
 * Callback that pairs collect and cancel actions, each identified by list position.
 */
package onemap.peldavio.com.gjonemap.free_collection.listener;

public interface FreeCollectionIntListener {
    void onCollect(int position);

    void onCancel(int position);
}
