/*
 * Static methods that take an ImgListener and its arguments but have empty bodies, so calling them
 * has no effect.
 */
package onemap.peldavio.com.gjonemap.common.adapter;

// ImgListener 回调的空实现
public final class ImgListenerHelper {

    public static void dispatchAddTapped(GridViewImgAdapter.ImgListener listener, String type, int position) {
    }

    public static void dispatchItemTapped(GridViewImgAdapter.ImgListener listener, int imageIndex, String type, int position) {
    }
}
