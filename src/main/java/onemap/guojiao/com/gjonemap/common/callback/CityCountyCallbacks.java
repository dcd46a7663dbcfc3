package onemap.guojiao.com.gjonemap.common.callback;

import java.util.List;

import onemap.guojiao.com.gjonemap.statistical.entity.CityCounty;

/** Answers of the older statistics layer's city/county request. */
public class CityCountyCallbacks {
    public interface ListCallback {
        void onSuccess(List<CityCounty> list);

        void onFail(String message);
    }
}
