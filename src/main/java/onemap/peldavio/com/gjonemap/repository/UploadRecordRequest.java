/*
 * Fetches paged upload records, despite the upload names, through one UploadRecordModel. Each of
 * the four public methods maps one to one onto a model request and passes page and pageSize
 * through unchanged. Results come back through UploadRecordCallback. In that callback only
 * onFailure and onStart must be implemented, while the four success methods default to empty
 * bodies. A caller overrides only the success methods that match the records it asked for.
 */
package onemap.peldavio.com.gjonemap.repository;

import android.content.Context;

import java.util.List;

import onemap.peldavio.com.gjonemap.common.model.UploadRecordModel;
import onemap.peldavio.com.gjonemap.maintain.model.ModelMaintainRecord;
import onemap.peldavio.com.gjonemap.maintain.model.ModelMaintainRecordXc;
import onemap.peldavio.com.gjonemap.road_long.model.ModelRoadLongRecord;
import onemap.guojiao.com.gjonemap.road_long.model.ModelRoadLongRecordXc;

/**
 * @desc: 上传记录数据请求
 */
public class UploadRecordRequest {

    /**
     * 回调接口，用于返回上传记录或错误信息
     */
    public interface UploadRecordCallback {
        void onFailure(String message);
        /**
         * Default bodies are empty, so any results sent to a success method the caller did not
         * override are dropped without notice.
         */
        default void onRoadPatrolSuccess(List<ModelRoadLongRecord> list, boolean isLastPage, int currentPage) { }
        default void onProblemSuccess(List<ModelMaintainRecord> list, boolean isLastPage, int currentPage) { }
        /**
         * The Xc variants carry the Xc record types, separate from the plain road and maintain
         * record lists above.
         */
        default void onRoadPatrolXcSuccess(List<ModelRoadLongRecordXc> list, boolean isLastPage, int currentPage) { }
        default void onProblemXcSuccess(List<ModelMaintainRecordXc> list, boolean isLastPage, int currentPage) { }
        void onStart();
    }

    /**
     * This model is created once per request object and shared by all four queries.
     */
    private final UploadRecordModel uploadRecordModel = new UploadRecordModel();

    /**
     * 获取道路巡查上传记录
     *
     * @param context  上下文
     * @param callback 回调接口
     */
    public void uploadRoadPatrol(Context context, int page, int pageSize, UploadRecordCallback callback) {
        // page and pageSize are not checked here; the model decides their base and limits.
        uploadRecordModel.requestRoadUploadPatrolRecord(context, page, pageSize, callback);
    }

    /**
     * 获取道路问题上传记录
     *
     * @param context  上下文
     * @param callback 回调接口
     */
    public void uploadRoadProblem(Context context, int page, int pageSize, UploadRecordCallback callback) {
        // This is the same paging pass-through as the road patrol query, aimed at the road problem
        // records.
        uploadRecordModel.requestRoadUploadProblemRecord(context, page, pageSize, callback);
    }

    /**
     * 获取巡查上传记录
     *
     * @param context  上下文
     * @param callback 回调接口
     */
    public void uploadPatrol(Context context, int page, int pageSize, UploadRecordCallback callback) {
        uploadRecordModel.requestUploadPatrolRecord(context, page, pageSize, callback);
    }

    /**
     * 获取问题上传记录
     *
     * @param context  上下文
     * @param callback 回调接口
     */
    public void uploadProblem(Context context, int page, int pageSize, UploadRecordCallback callback) {
        // This is the non-road problem query; its results arrive through whichever success method
        // the model invokes.
        uploadRecordModel.requestUploadProblemRecord(context, page, pageSize, callback);
    }
}
