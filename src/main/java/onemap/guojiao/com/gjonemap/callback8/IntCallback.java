package onemap.guojiao.com.gjonemap.callback8;

/**
 * Two actions on the item at a position, for example an image's click and its delete button.
 */
public interface IntCallback {
    void onItemClick(int position);

    void onItemDelete(int position);
}
