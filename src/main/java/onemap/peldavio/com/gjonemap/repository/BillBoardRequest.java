/*
 * Wraps one BillBoardModel for fetching, uploading and deleting billboard data. Each call passes
 * its arguments unchanged, together with the caller's BillBoardCallback. All three operations
 * share that one callback type, so a caller must implement onComplete, onFailure, onSuccess and
 * onFinish whichever operation it starts.
 */
package onemap.peldavio.com.gjonemap.repository;

import android.content.Context;

import java.util.HashMap;
import java.util.List;

import onemap.peldavio.com.gjonemap.common.entity.ImgData;
import onemap.peldavio.com.gjonemap.common.model.BillBoardModel;

/**
 * @desc: 展板图片数据请求
 */
public class BillBoardRequest {

    /**
     * 回调接口，用于返回展板图片和文字数据或错误信息
     */
    public interface BillBoardCallback {
        void onComplete();
        void onFailure(String message);
        /**
         * Text data comes back twice: as the flat showTextList and grouped in showTextMap, where
         * each Integer key maps to its own list of ImgData.
         */
        void onSuccess(List<ImgData> showImgDataList, List<ImgData> showTextList, HashMap<Integer, List<ImgData>> showTextMap);
        void onFinish();
    }

    /**
     * There is one model per request object, reused by all three operations.
     */
    private final BillBoardModel billBoardModel = new BillBoardModel();

    /**
     * 请求展板数据
     *
     * @param context      上下文
     * @param callback     回调接口，用于返回获取结果
     */
    public void fetchData(Context context, String stakeNumber, BillBoardCallback callback) {
        // Data is selected by stake number alone, which is passed through as given.
        billBoardModel.requestData(context, stakeNumber, callback);
    }

    /**
     * 上传展板数据
     *
     * @param context    上下文
     * @param callback   回调接口，用于返回上传结果
     */
    public void uploadData(Context context, String filePath, String jsonData, BillBoardCallback callback) {
        billBoardModel.uploadData(context, filePath, jsonData, callback);
    }

    /**
     * 删除展板数据
     *
     * @param context          上下文
     * @param callback         回调接口，用于返回删除结果
     */
    public void deleteData(Context context, String idParameter, String fileNameParameter, BillBoardCallback callback) {
        billBoardModel.deleteData(context, idParameter, fileNameParameter, callback);
    }
}
