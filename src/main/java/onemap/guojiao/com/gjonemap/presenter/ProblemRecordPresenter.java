/*
 * Presenter that fetches the details of one problem record by id. It forwards the context, the id
 * and the caller's callback to a ProblemRecordModel that it owns. The model, not the presenter,
 * decides when ProblemRecordCallback methods are called.
 */
package onemap.guojiao.com.gjonemap.presenter;

import android.content.Context;

import onemap.peldavio.com.gjonemap.maintain.model.ModelMaintainRecord;
import onemap.peldavio.com.gjonemap.maintain.model.ProblemRecordModel;

public class ProblemRecordPresenter {

    /**
     * Created once per presenter and never replaced, so every request made through one presenter
     * goes to the same model instance.
     */
    private final ProblemRecordModel model = new ProblemRecordModel();

    public void loadProblemRecordDetails(
            Context context,
            String id,
            ProblemRecordCallback callback) {
        // Passes the callback through unchanged, so results arrive straight from the model without
        // any step in the presenter.
        model.requestProblemRecordDetails(context, id, callback);
    }


    /**
     * Results go to onSuccess as a ModelMaintainRecord, failures to onError as text, and onStart
     * exists for signalling that a request has begun.
     */
    public interface ProblemRecordCallback {
        void onStart();

        void onSuccess(ModelMaintainRecord record);

        void onError(String msg);
    }
}
