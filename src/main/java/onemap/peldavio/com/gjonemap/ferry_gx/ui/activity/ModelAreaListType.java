/*
 * Subclassing TypeToken keeps the generic List<ModelArea> type available at runtime, so Gson can
 * deserialize JSON into a typed list.
 */
package onemap.peldavio.com.gjonemap.ferry_gx.ui.activity;

import com.google.gson.reflect.TypeToken;

import java.util.List;

import onemap.peldavio.com.gjonemap.model.ModelArea;
import onemap.guojiao.com.gjonemap.ferry_gx.ui.activity.FerryGxDetailActivity;

public class ModelAreaListType extends TypeToken<List<ModelArea>> {
    public ModelAreaListType(FerryGxDetailActivity activity) {
    }
}
