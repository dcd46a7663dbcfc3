/*
 * Passes a disease request for one area code to DiseaseViewModel.requestData. The callback
 * receives the raw Disease list together with a ChartEntity list built for the chart view, or an
 * error message.
 */
package onemap.peldavio.com.gjonemap.data.loader;

import android.content.Context;

import com.garbelix.chart.ChartEntity;

import java.util.List;

import onemap.peldavio.com.gjonemap.statistical.entity.daily.Disease;
import onemap.peldavio.com.gjonemap.statistical.model.daily.DiseaseViewModel;

public class DiseasePresenter {
    private final DiseaseViewModel model = new DiseaseViewModel();

    public void requestDiseaseData(Context context, String areacode, DiseaseCallback callback) {
        model.requestData(context, areacode, callback);
    }

    public interface DiseaseCallback {
        void onStart();

        void onDiseaseLoaded(List<Disease> diseaseList, List<ChartEntity> chartEntityList);

        void onError(String msg);
    }
}
