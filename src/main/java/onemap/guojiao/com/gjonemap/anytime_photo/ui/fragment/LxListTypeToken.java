/*
 * Gson TypeToken subclass that records List<ModelLx>, letting a JSON array deserialize into
 * ModelLx elements instead of untyped maps.
 */
package onemap.guojiao.com.gjonemap.anytime_photo.ui.fragment;

import com.google.gson.reflect.TypeToken;

import java.util.List;

import onemap.peldavio.com.gjonemap.anytime_photo.model.ModelLx;
import onemap.peldavio.com.gjonemap.anytime_photo.ui.fragment.AnytimePhotoMainFragment;

public class LxListTypeToken extends TypeToken<List<ModelLx>> {
    public LxListTypeToken(AnytimePhotoMainFragment fragment) {
    }
}
