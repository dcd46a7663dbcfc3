/*
 * Captures the generic type List<ModelLx> through Gson's TypeToken so Gson can build the list with
 * ModelLx entries.
 */
package onemap.guojiao.com.gjonemap.anytime_photo.ui.fragment;

import com.google.gson.reflect.TypeToken;

import java.util.List;

import onemap.peldavio.com.gjonemap.anytime_photo.model.ModelLx;
import onemap.peldavio.com.gjonemap.anytime_photo.ui.fragment.AnytimePhotoMainFragment;

public class LxListTypeTokenAlt extends TypeToken<List<ModelLx>> {
    public LxListTypeTokenAlt(AnytimePhotoMainFragment fragment) {
    }
}
