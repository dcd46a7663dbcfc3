/*
 * Captures the generic type List<ModelArea> for Gson parsing; the constructor ignores its dialog
 * argument.
 */
package onemap.guojiao.com.gjonemap.ferry_gx.ui.dialog;

import com.google.gson.reflect.TypeToken;

import java.util.List;

import onemap.peldavio.com.gjonemap.model.ModelArea;

/**
 * 描述：区域列表TypeToken
 *
 */
class AreaListTypeToken extends TypeToken<List<ModelArea>> {
    AreaListTypeToken(FerryGxDkCollectDialog dialog) {}
}
