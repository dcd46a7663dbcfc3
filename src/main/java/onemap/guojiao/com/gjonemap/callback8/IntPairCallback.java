package onemap.guojiao.com.gjonemap.callback8;

/**
 * Two actions on an item of a grouped list, given as (group, position in the group): the item's
 * click (start) and its delete button (end).
 */
public interface IntPairCallback {
    void onSelectStart(int group, int position);

    void onSelectEnd(int group, int position);
}
