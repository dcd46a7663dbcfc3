/*
 * Callback reporting selection or deletion of a list entry by integer position, with the same
 * shape as IntSelectionListener.
 */
package onemap.guojiao.com.gjonemap.callback7;

public interface IntActionListener {
    void onSelect(int position);

    void onDelete(int position);
}
