/*
 * Reports a click or a delete request on an image by position.
 */
package onemap.peldavio.com.gjonemap.callback2;

public interface ImageActionListener {
    void onImageClick(int position);
    void onImageDelete(int position);
}
