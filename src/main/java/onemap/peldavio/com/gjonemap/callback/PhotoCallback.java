package onemap.peldavio.com.gjonemap.callback;

import onemap.peldavio.com.gjonemap.anytime_photo.model.ModelAnytimePhoto;

/**
 * Every callback receives both the index and the photo model it refers to.
 */
public interface PhotoCallback {
    void onPhotoOpen(int index, ModelAnytimePhoto model);

    void onPhotoRemove(int index, ModelAnytimePhoto model);

    void onPhotoUpdate(int index, ModelAnytimePhoto model);

    void onPhotoMove(int index, ModelAnytimePhoto model);
}
