/*
 * Thin front for CityCountyModel. Each request method passes the Context and callback straight to
 * the model, which reports back through CityCountyCallback with either a list of CityCounty
 * entries or an error message.
 */
package onemap.peldavio.com.gjonemap.data.loader;

import android.content.Context;

import java.util.List;

import onemap.peldavio.com.gjonemap.statistical.entity.daily.CityCounty;
import onemap.peldavio.com.gjonemap.statistical.model.daily.CityCountyModel;

public class CityCountyPresenter {
    private final CityCountyModel model = new CityCountyModel();

    public void requestCityCountyList(Context context, CityCountyCallback cityCountyCallback) {
        model.getCityCountyList(context, cityCountyCallback);
    }

    public void requestCityCountyWithList(Context context, CityCountyCallback cityCountyCallback) {
        model.getCityCountyWithList(context, cityCountyCallback);
    }


    /**
     * Both request methods deliver through this same interface, so the callback alone does not
     * tell which request produced a list.
     */
    public interface CityCountyCallback {
        void onCityCountyLoaded(List<CityCounty> cityCountyList);

        void onError(String msg);
    }
}
