/*
 * Turns an area-list response into the town options for the bridge form and opens a picker over
 * them. onMessage reads data.list from the JSON text and decodes it with Gson into ModelArea
 * objects, reading dates as millisecond numbers. It copies each id and name into
 * fragment.townList, then shows a BaseSelectDialog whose choice TownSelectListener handles. The
 * fragment and the TextView are kept as fields so that listener can reach both. An empty or
 * missing list only shows a toast and leaves townList as it was, so the next tap on the town field
 * asks the server again.
 */
package onemap.guojiao.com.gjonemap.extra_collection.ui.fragment;

import android.widget.TextView;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonDeserializationContext;
import com.google.gson.JsonDeserializer;
import com.google.gson.JsonElement;
import com.google.gson.reflect.TypeToken;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import onemap.peldavio.com.gjonemap.dialog.model.BaseModel;
import onemap.peldavio.com.gjonemap.dialog.ui.BaseSelectDialog;
import onemap.peldavio.com.gjonemap.model.ModelArea;
import onemap.guojiao.com.gjonemap.callback8.ErrorCallback;

import org.json.JSONException;
import org.json.JSONObject;

import tools.guojiao.com.gjtools.ToastUtils;

class AreaLoadCallback implements ErrorCallback {
    final ExtraCollectionMainFragment fragment;
    final TextView view;

    AreaLoadCallback(ExtraCollectionMainFragment fragment, TextView view) {
        this.fragment = fragment;
        this.view = view;
    }

    /**
     * A failure gets no handling here: the town field keeps its text and no toast appears.
     */
    @Override
    public void onError(String message) {
    }

    @Override
    public void onMessage(String message) {
        try {
            JSONObject rootObj = new JSONObject(message);
            // getJSONObject and getString throw JSONException when data or list is absent; the
            // catch below only prints it, so the user sees nothing.
            JSONObject dataObj = rootObj.getJSONObject("data");
            String arrStr = dataObj.getString("list");
            Gson gson = new GsonBuilder()
                    .registerTypeAdapter(Date.class, new JsonDeserializer<Date>() {
                        @Override
                        public Date deserialize(JsonElement json, Type type, JsonDeserializationContext context) {
                            // A date arrives as a number of milliseconds since the epoch; for
                            // example 0 becomes the epoch itself.
                            return new Date(json.getAsJsonPrimitive().getAsLong());
                        }
                    })
                    .create();
            Type listType = new TypeToken<List<ModelArea>>() {
            }.getType();
            List<ModelArea> mList = gson.fromJson(arrStr, listType);
            // A null result from Gson and an empty array both take the else branch, so townList is
            // replaced only when at least one area came back.
            if (mList != null && mList.size() > 0) {
                fragment.townList = new ArrayList<>();
                for (int i = 0; i < mList.size(); i++) {
                    fragment.townList.add(new BaseModel(mList.get(i).getArea_id(), mList.get(i).getArea_name()));
                }
                BaseSelectDialog selectDialog = new BaseSelectDialog();
                selectDialog.setSelectCallback(new TownSelectListener(this, selectDialog));
                selectDialog.show(fragment.activity.getSupportFragmentManager(), BaseSelectDialog.class.getSimpleName());
            } else {
                ToastUtils.showMessage("暂无数据");
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }
}
