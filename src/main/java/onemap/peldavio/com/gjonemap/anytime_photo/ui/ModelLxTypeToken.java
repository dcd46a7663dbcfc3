/*
 * Gson type token carrying ModelLx; the constructor never uses its activity argument.
 */
package onemap.peldavio.com.gjonemap.anytime_photo.ui;

import com.google.gson.reflect.TypeToken;

import onemap.peldavio.com.gjonemap.anytime_photo.model.ModelLx;

class ModelLxTypeToken extends TypeToken<ModelLx> {
    ModelLxTypeToken(AnytimePhotoMeDetailEditActivity activity) {
    }
}
