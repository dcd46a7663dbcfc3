package onemap.guojiao.com.gjonemap.callback8;

/**
 * Two actions on an item of a grouped list, given as (group, position in the group): the item's
 * click and its delete button.
 */
public interface IntPairCallback {
    void onItemClick(int group, int position);

    void onItemDelete(int group, int position);
}
