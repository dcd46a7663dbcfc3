/*
 * Listener that receives an image position for a click or a delete request.
 */
package onemap.peldavio.com.gjonemap.callback;

public interface ImageActionListener {
    void onImageClick(int index);

    void onImageDelete(int index);
}
