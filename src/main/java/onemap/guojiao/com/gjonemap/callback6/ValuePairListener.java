/*
 * Single-method callback that returns two string values together in one call.
 */
package onemap.guojiao.com.gjonemap.callback6;

public interface ValuePairListener {
    void onPairResult(String value1, String value2);
}
