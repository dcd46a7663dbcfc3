package onemap.peldavio.com.gjonemap.callback;

/**
 * Both callbacks identify the image only by an int index.
 */
public interface ImageActionListener {
    void onImageSelected(int index);

    void onImageRemoved(int index);
}
