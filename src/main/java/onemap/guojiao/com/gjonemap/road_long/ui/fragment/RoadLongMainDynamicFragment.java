package onemap.guojiao.com.gjonemap.road_long.ui.fragment;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.google.gson.GsonBuilder;
import com.google.gson.JsonDeserializer;
import com.google.gson.reflect.TypeToken;

import org.json.JSONException;
import org.json.JSONObject;

import java.util.Date;
import java.util.List;

import onemap.guojiao.com.gjonemap.callback8.DynamicCallback;
import onemap.guojiao.com.gjonemap.callback8.ErrorCallback;
import onemap.guojiao.com.gjonemap.road_long.adapter.RoadLongMainDynamicAdapter;
import onemap.guojiao.com.gjonemap.road_long.tools.RxHttpTool;
import onemap.guojiao.com.gjonemap.road_long.ui.RoadLongDynamicDetailActivity;
import onemap.peldavio.com.gjonemap.R;
import onemap.peldavio.com.gjonemap.road_long.model.ModelDynamic;

import tools.guojiao.com.gjtools.ActivityUtils;

/**
 * 路长制 动态 tab: the road chiefs' dynamics (getDynamicList, every day, newest first) in
 * RoadLongMainDynamicAdapter; a row's detail link opens RoadLongDynamicDetailActivity.
 */
public class RoadLongMainDynamicFragment extends Fragment implements DynamicCallback {

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_road_long_main_dynamic, container, false);
        RecyclerView list = view.findViewById(R.id.recyclerview_list);
        list.setLayoutManager(new LinearLayoutManager(getActivity()));
        RxHttpTool.getDynamicList(getActivity(), "", 1, 50, new ErrorCallback() {
            @Override
            public void onMessage(String msg) {
                try {
                    // the list's dates are epoch milliseconds
                    List<ModelDynamic> dynamics = new GsonBuilder().registerTypeAdapter(Date.class,
                            (JsonDeserializer<Date>) (json, type, context) -> new Date(json.getAsJsonPrimitive().getAsLong())).create()
                            .fromJson(new JSONObject(msg).getJSONObject("data").getString("list"), new TypeToken<List<ModelDynamic>>() {
                            }.getType());
                    new RoadLongMainDynamicAdapter(dynamics, RoadLongMainDynamicFragment.this).bindToRecyclerView(list);
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onError(String msg) {
            }
        });
        return view;
    }

    @Override
    public void onDynamicLoaded(ModelDynamic dynamic) {
        Bundle bundle = new Bundle();
        bundle.putString("id", dynamic.getId());
        ActivityUtils.startActivity(getActivity(), RoadLongDynamicDetailActivity.class, bundle);
    }
}
