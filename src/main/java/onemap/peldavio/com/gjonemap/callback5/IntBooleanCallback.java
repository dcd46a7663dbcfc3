/*
 * Callback interface delivering an int position with a nullable Boolean result.
 */
package onemap.peldavio.com.gjonemap.callback5;

public interface IntBooleanCallback {
    void onResult(int position, Boolean b);
}
