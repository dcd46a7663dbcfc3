/*
 * Callback interface that passes an int id to its edit and delete handlers.
 */
package onemap.peldavio.com.gjonemap.separate_collection.callback;

public interface ItemCallback {
    void onEdit(int id);
    void onDelete(int id);
}
