/*
 * Captures List<ModelAnytimePhoto> through Gson's TypeToken, giving Gson the full generic type it
 * needs to build a typed photo list from JSON.
 */
package onemap.guojiao.com.gjonemap.anytime_photo.ui.fragment;

import com.google.gson.reflect.TypeToken;

import java.util.List;

import onemap.peldavio.com.gjonemap.anytime_photo.model.ModelAnytimePhoto;
import onemap.peldavio.com.gjonemap.anytime_photo.ui.fragment.AnytimePhotoMeChildFragment;

public class AnytimePhotoListTypeTokenAlt extends TypeToken<List<ModelAnytimePhoto>> {
    public AnytimePhotoListTypeTokenAlt(AnytimePhotoMeChildFragment fragment) {
    }
}
