/*
 * Front for PatrolDetailsModel. Detail and score requests over a start and end date both go to the
 * model with the same callback type, and the model reports through onStart, onListLoaded,
 * onDetailsLoaded or onError.
 */
package onemap.peldavio.com.gjonemap.patrol.data;

import android.content.Context;

import java.util.List;

import onemap.peldavio.com.gjonemap.statistical.entity.patroldetails.PatrolDetails;
import onemap.peldavio.com.gjonemap.statistical.model.patroldetails.PatrolDetailsModel;

public class PatrolDetailsPresenter {
    private final PatrolDetailsModel model = new PatrolDetailsModel();

    public void requestPatrolDetails(Context context, String startDate, String endDate, PatrolDetailsCallback callback) {
        model.requestData(context, startDate, endDate, callback);
    }

    public void requestPatrolScore(Context context, String startDate, String endDate, PatrolDetailsCallback callback) {
        model.requestScoreData(context, startDate, endDate, callback);
    }

    /**
     * onStart and onListLoaded have empty defaults, so an implementer only has to supply
     * onDetailsLoaded and onError. Any list results go unhandled unless onListLoaded is
     * overridden.
     */
    public interface PatrolDetailsCallback {
        default void onStart() {}

        default void onListLoaded(List<PatrolDetails> patrolDetailsList) {}

        void onDetailsLoaded(PatrolDetails patrolDetails);

        void onError(String msg);
    }
}
