/*
 * Gson TypeToken subclass capturing ModelLx, for parsing a single JSON object into that model.
 */
package onemap.guojiao.com.gjonemap.anytime_photo.ui.fragment;

import com.google.gson.reflect.TypeToken;

import onemap.peldavio.com.gjonemap.anytime_photo.model.ModelLx;
import onemap.peldavio.com.gjonemap.anytime_photo.ui.fragment.AnytimePhotoMainFragment;

public class LxTypeToken extends TypeToken<ModelLx> {
    public LxTypeToken(AnytimePhotoMainFragment fragment) {
    }
}
