/*
 * Receives image taps and delete-button taps, each with the tapped row's position.
 */
package onemap.peldavio.com.gjonemap.extra_collection.listener;

public interface ImageActionListener
{
    public void onImageClick(int i);

    public void onImageDelete(int i);
}
