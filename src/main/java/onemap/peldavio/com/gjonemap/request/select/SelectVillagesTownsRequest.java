/*
 * Requests the town list from a SelectVillagesTownsModel and reports the result through
 * SelectVillagesTownsCallback. The call takes no filter or paging input, yet the success method
 * still receives paging state.
 */
package onemap.peldavio.com.gjonemap.request.select;

import android.content.Context;

import java.util.List;

import onemap.peldavio.com.gjonemap.common.entity.VillagesTowns;
import onemap.peldavio.com.gjonemap.common.model.select.SelectVillagesTownsModel;

/**
 * @desc: 乡镇选择请求
 */
public class SelectVillagesTownsRequest {

    /**
     * 回调接口，用于返回乡镇列表或错误信息
     */
    public interface SelectVillagesTownsCallback {
        void onFailure(String message);
        /**
         * Paging state arrives with the list, even though fetchList passes no page of its own.
         */
        void onSuccess(List<VillagesTowns> townsList, boolean isLastPage, int currentPage);
        void onStart();
    }

    /**
     * This model is created once per request object and kept for every fetch.
     */
    private final SelectVillagesTownsModel villagesTownsModel = new SelectVillagesTownsModel();

    /**
     * 获取乡镇数据
     *
     * @param context  上下文
     * @param callback 回调接口
     */
    public void fetchList(Context context, SelectVillagesTownsCallback callback) {
        villagesTownsModel.requestList(context, callback);
    }
}
