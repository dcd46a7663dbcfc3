package onemap.guojiao.com.gjonemap.callback8;

/**
 * A text of the list (a search history entry) was chosen.
 */
public interface StringCallback {
    void onStringResult(String text);
}
