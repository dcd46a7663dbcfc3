/*
 * Sends a ranking request for a start and end date to RankViewModel.requestData. The callback
 * reports start, then a DailyRank list or an error message.
 */
package onemap.peldavio.com.gjonemap.data.loader;

import android.content.Context;

import java.util.List;

import onemap.peldavio.com.gjonemap.statistical.entity.daily.DailyRank;
import onemap.peldavio.com.gjonemap.statistical.model.daily.RankViewModel;

public class RankPresenter {
    private final RankViewModel model = new RankViewModel();

    public void requestRankData(Context context, String startDate, String endDate, RankCallback callback) {
        model.requestData(context, startDate, endDate, callback);
    }

    public interface RankCallback {
        void onStart();

        void onRankLoaded(List<DailyRank> dailyRankList);

        void onError(String msg);
    }
}
