/*
 * Passes paged requests for unfinished patrols to PatrolUnFinishModel. The arguments are page,
 * page size, a date range and a year. The callback returns one page of UnFinishedPatrol entries,
 * with hasNextPage and totalPage so the caller can decide whether to request the next page.
 */
package onemap.peldavio.com.gjonemap.patrol.data;

import android.content.Context;

import java.util.List;

import onemap.peldavio.com.gjonemap.statistical.entity.patroldetails.UnFinishedPatrol;
import onemap.peldavio.com.gjonemap.statistical.model.patroldetails.PatrolUnFinishModel;

public class UnfinishedPatrolPresenter {
    private final PatrolUnFinishModel model = new PatrolUnFinishModel();

    public void requestUnfinishedPatrols(Context context, int page, int pageCount, String startDate, String endDate, String year, UnfinishedPatrolCallback callback) {
        model.requestData(context, page, pageCount, startDate, endDate, year, callback);
    }

    public interface UnfinishedPatrolCallback {
        void onUnfinishedLoaded(List<UnFinishedPatrol> unFinishedPatrolList, boolean hasNextPage, int totalPage);

        void onError(String msg);
    }
}
