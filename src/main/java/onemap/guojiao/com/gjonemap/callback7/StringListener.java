/*
 * Single-method callback that reports each change to a search keyword.
 */
package onemap.guojiao.com.gjonemap.callback7;

public interface StringListener {
    void onKeywordChanged(String keyword);
}
