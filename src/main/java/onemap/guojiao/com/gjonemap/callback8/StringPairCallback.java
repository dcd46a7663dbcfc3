package onemap.guojiao.com.gjonemap.callback8;

/**
 * A pair of texts was chosen, for example a person's name and phone number.
 */
public interface StringPairCallback {
    void onPairChosen(String first, String second);
}
