/*
 * Callback for item added, selected, moved and removed events, each carrying one int.
 */
package onemap.peldavio.com.gjonemap.callback3;

/**
 * 操作状态回调接口
 */
public interface StatusCallback {
    void onItemAdded(int title);

    void onItemSelected(int position);

    void onItemMoved(int position);

    void onItemRemoved(int position);
}
