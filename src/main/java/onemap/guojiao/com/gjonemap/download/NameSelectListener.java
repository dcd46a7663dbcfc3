/*
 * Callback that receives a chosen file name.
 */
package onemap.guojiao.com.gjonemap.download;

public interface NameSelectListener {
    void onNameSelected(String fileName);
}
