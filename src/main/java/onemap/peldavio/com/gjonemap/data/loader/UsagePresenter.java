/*
 * Forwards usage requests to a UsageViewModel created with the presenter. The summary call returns
 * usage and rate as two strings. The list call returns ChartEntity data for a chart.
 */
package onemap.peldavio.com.gjonemap.data.loader;

import android.content.Context;

import com.garbelix.chart.ChartEntity;

import java.util.List;

import onemap.peldavio.com.gjonemap.statistical.model.daily.UsageViewModel;

public class UsagePresenter {
    private final UsageViewModel model = new UsageViewModel();

    public void requestUsageData(Context context, String startDate, UsageCallback callback) {
        model.requestData(context, startDate, callback);
    }

    public void requestUsageListData(Context context, String startDate, UsageListCallback callback) {
        model.requestListData(context, startDate, callback);
    }

    /**
     * Unlike UsageListCallback, this interface has no onError method, so summary failures are not
     * reported through it.
     */
    public interface UsageCallback {
        void onStart();

        void onUsageLoaded(String usage, String rate);
    }

    public interface UsageListCallback {
        void onStart();

        void onUsageListLoaded(List<ChartEntity> chartEntityList);

        void onError(String msg);
    }
}
