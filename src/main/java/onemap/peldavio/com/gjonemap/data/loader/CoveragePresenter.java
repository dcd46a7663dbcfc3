/*
 * Forwards coverage requests to a CoverageViewModel created with the presenter. There are two
 * flows. The summary request reports a single message. The list request, filtered by city code,
 * month and week, reports start, a CoverageDetail list, or an error.
 */
package onemap.peldavio.com.gjonemap.data.loader;

import android.content.Context;

import java.util.List;

import onemap.peldavio.com.gjonemap.statistical.entity.daily.CoverageDetail;
import onemap.peldavio.com.gjonemap.statistical.model.daily.CoverageViewModel;

public class CoveragePresenter {
    private final CoverageViewModel model = new CoverageViewModel();

    public void requestCoverageData(Context context, CoverageSuccessCallback callback) {
        model.requestCoverageData(context, callback);
    }

    public void requestCoverageListData(Context context, String cityCode, int month, int week, CoverageCallback callback) {
        model.requestCoverageListData(context, cityCode, month, week, callback);
    }

    /**
     * Only requestCoverageData uses this interface, and it has no error method, so a failed
     * summary request has no path here.
     */
    public interface CoverageSuccessCallback {
        void onSuccess(String message);
    }

    public interface CoverageCallback {
        void onStart();

        void onCoverageLoaded(List<CoverageDetail> coverageDetailList);

        void onError(String msg);
    }
}
