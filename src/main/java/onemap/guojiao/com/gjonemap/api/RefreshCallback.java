/*
 * Single-method callback that a caller invokes to request a refresh.
 */
package onemap.guojiao.com.gjonemap.api;

public interface RefreshCallback {
    void onRefresh();
}
