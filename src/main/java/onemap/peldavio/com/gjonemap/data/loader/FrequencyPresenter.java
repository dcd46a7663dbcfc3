/*
 * Forwards frequency requests to a FrequencyViewModel created with the presenter. One call reports
 * only low and high counts. The other, keyed by an int city-county code and a start date string,
 * returns separate low-frequency and high-frequency lists.
 */
package onemap.peldavio.com.gjonemap.data.loader;

import android.content.Context;

import java.util.List;

import onemap.peldavio.com.gjonemap.statistical.entity.daily.Frequency;
import onemap.peldavio.com.gjonemap.statistical.model.daily.FrequencyViewModel;

public class FrequencyPresenter {
    private final FrequencyViewModel model = new FrequencyViewModel();

    public void requestFrequencyData(Context context, FrequencyCountCallback callback) {
        model.requestFrequencyData(context, callback);
    }

    public void requestFrequencyListData(Context context, int cityCountyCode, String startData, FrequencyCallback callback) {
        model.requestFrequencyListData(context, cityCountyCode, startData, callback);
    }

    /**
     * Carries just the two counts and has no onError, so failures of requestFrequencyData are not
     * reported through it.
     */
    public interface FrequencyCountCallback {
        void onCountUpdated(int lowCount, int highCount);
    }

    public interface FrequencyCallback {
        void onStart();

        void onFrequencyLoaded(List<Frequency> lowFrequencyList, List<Frequency> highFrequencyList);

        void onError(String msg);
    }
}
