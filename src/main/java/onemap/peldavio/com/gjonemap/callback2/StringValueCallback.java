package onemap.peldavio.com.gjonemap.callback2;

/**
 * Functional callback interface that passes a String value.
 */
public interface StringValueCallback {
    void onStringValue(String value);
}
