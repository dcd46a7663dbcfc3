/*
 * Final static-helper class exposing a dispatch entry point for a position and callback.
 */
package onemap.guojiao.com.gjonemap.api;

public final class ApiHelper {

    public static void dispatchPosition(PositionCallback callback, int position) {
    }
}
