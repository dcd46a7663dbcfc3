/*
 * Passes a company id to a MaintenanceCompanyAreaModel and delivers the resulting area list, or a
 * failure message, through CompanyAreaCallback. The method returns nothing, so the callback is the
 * only path for results.
 */
package onemap.peldavio.com.gjonemap.repository;

import android.content.Context;

import java.util.List;

import onemap.peldavio.com.gjonemap.common.entity.CompanyArea;
import onemap.peldavio.com.gjonemap.common.model.MaintenanceCompanyAreaModel;

/**
 * @desc: 养护单位管辖区域数据请求
 */
public class CompanyAreaRequest {

    /**
     * 回调接口，用于返回养护单位管辖区域数据或错误信息
     */
    public interface CompanyAreaCallback {
        void onFailure(String message);
        void onSuccess(List<CompanyArea> companyList);
    }

    /**
     * This model is built once per request object and reused by every fetch.
     */
    private final MaintenanceCompanyAreaModel companyAreaModel = new MaintenanceCompanyAreaModel();

    /**
     * 获取养护单位管辖区域数据集合
     *
     * @param context    上下文
     * @param callback   回调接口
     */
    public void fetchData(Context context, String companyId, CompanyAreaCallback callback) {
        // companyId goes through unchanged, so any check on it lies in the model.
        companyAreaModel.requestData(context, companyId, callback);
    }
}
