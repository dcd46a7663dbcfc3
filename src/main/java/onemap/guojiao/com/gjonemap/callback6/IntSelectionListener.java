/*
 * Callback that reports a selection or a deletion of one list entry by its integer position.
 */
package onemap.guojiao.com.gjonemap.callback6;

public interface IntSelectionListener {
    void onSelect(int position);

    void onDelete(int position);
}
