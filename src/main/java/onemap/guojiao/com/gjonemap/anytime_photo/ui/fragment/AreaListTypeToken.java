/*
 * Gson TypeToken subclass fixing List<ModelArea> as its type, so a JSON array can be parsed into a
 * typed list of areas.
 */
package onemap.guojiao.com.gjonemap.anytime_photo.ui.fragment;

import com.google.gson.reflect.TypeToken;

import java.util.List;

import onemap.peldavio.com.gjonemap.model.ModelArea;
import onemap.peldavio.com.gjonemap.anytime_photo.ui.fragment.AnytimePhotoMainFragment;

public class AreaListTypeToken extends TypeToken<List<ModelArea>> {
    public AreaListTypeToken(AnytimePhotoMainFragment fragment) {
    }
}
