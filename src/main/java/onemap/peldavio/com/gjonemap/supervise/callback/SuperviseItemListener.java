/*
 * Callback for selecting or deleting an item, identified by position.
 */
package onemap.peldavio.com.gjonemap.supervise.callback;

public interface SuperviseItemListener {
    void onSelect(int position);

    void onDelete(int position);
}
