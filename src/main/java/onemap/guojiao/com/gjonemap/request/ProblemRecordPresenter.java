package onemap.guojiao.com.gjonemap.request;

import android.content.Context;

import onemap.guojiao.com.gjonemap.road_long.model.ProblemRecordModel;
import onemap.peldavio.com.gjonemap.road_long.model.ModelRoadLongRecord;

/**
 * Loads one road-chief problem record for the detail screen, as presenter.ProblemRecordPresenter
 * does for maintenance records.
 */
public class ProblemRecordPresenter {

    private final ProblemRecordModel model = new ProblemRecordModel();

    public void requestDetails(Context context, String id, ProblemRecordListener listener) {
        model.requestProblemRecordDetails(context, id, listener);
    }

    public interface ProblemRecordListener {
        void onStart();

        void onDetailLoaded(ModelRoadLongRecord record);

        void onDetailError(String message);
    }
}
