/*
 * Subclassing Gson's TypeToken with a fixed type argument keeps List<ModelAnytimePhoto> at
 * runtime, so Gson can deserialize a JSON array into that element type.
 */
package onemap.guojiao.com.gjonemap.anytime_photo.ui.fragment;

import com.google.gson.reflect.TypeToken;

import java.util.List;

import onemap.peldavio.com.gjonemap.anytime_photo.model.ModelAnytimePhoto;
import onemap.peldavio.com.gjonemap.anytime_photo.ui.fragment.AnytimePhotoMeChildFragment;

public class AnytimePhotoListTypeToken extends TypeToken<List<ModelAnytimePhoto>> {
    public AnytimePhotoListTypeToken(AnytimePhotoMeChildFragment fragment) {
    }
}
