/*
 * Captures ModelLx via Gson's TypeToken, supplying the target type when deserializing one JSON
 * object.
 */
package onemap.guojiao.com.gjonemap.anytime_photo.ui.fragment;

import com.google.gson.reflect.TypeToken;

import onemap.peldavio.com.gjonemap.anytime_photo.model.ModelLx;
import onemap.peldavio.com.gjonemap.anytime_photo.ui.fragment.AnytimePhotoMainFragment;

public class LxTypeTokenAlt extends TypeToken<ModelLx> {
    public LxTypeTokenAlt(AnytimePhotoMainFragment fragment) {
    }
}
