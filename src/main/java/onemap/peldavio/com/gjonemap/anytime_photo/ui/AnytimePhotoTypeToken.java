/*
 * Gson type token carrying ModelAnytimePhoto; its constructor ignores the activity argument.
 */
package onemap.peldavio.com.gjonemap.anytime_photo.ui;

import com.google.gson.reflect.TypeToken;

import onemap.peldavio.com.gjonemap.anytime_photo.model.ModelAnytimePhoto;

class AnytimePhotoTypeToken extends TypeToken<ModelAnytimePhoto> {
    AnytimePhotoTypeToken(AnytimePhotoMeDetailActivity activity) {
    }
}
