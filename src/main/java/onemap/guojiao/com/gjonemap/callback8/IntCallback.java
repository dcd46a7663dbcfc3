package onemap.guojiao.com.gjonemap.callback8;

/**
 * Two actions on the item at a position, for example an image's click (start) and its delete
 * button (end).
 */
public interface IntCallback {
    void onIntStart(int position);

    void onIntEnd(int position);
}
