/*
 * Listener for four actions on an anytime photo item (open, edit, delete and upload), each given
 * the item's list position and model.
 */
package onemap.peldavio.com.gjonemap.callback;

import onemap.peldavio.com.gjonemap.anytime_photo.model.ModelAnytimePhoto;

public interface PhotoCallback {
    void onItemClick(int index, ModelAnytimePhoto model);

    void onEditClick(int index, ModelAnytimePhoto model);

    void onDeleteClick(int index, ModelAnytimePhoto model);

    void onUploadClick(int index, ModelAnytimePhoto model);
}
