/*
 * Holds static hooks, one per kind of upload record query, each taking an UploadRecordCallback, a
 * raw record list and the paging state. The class is final and stateless.
 */
package onemap.peldavio.com.gjonemap.repository;

import java.util.List;

/**
 * @desc: 上传记录请求回调的静态辅助方法
 */
public final class UploadRecordHelper {

    /**
     * isLastPage and currentPage have the same shape as the paging arguments of the
     * UploadRecordCallback success methods.
     */
    public static void handleRoadPatrol(UploadRecordRequest.UploadRecordCallback callback,
                                         List recordList, boolean isLastPage, int currentPage) {
    }

    public static void handleRoadProblem(UploadRecordRequest.UploadRecordCallback callback,
                                          List recordList, boolean isLastPage, int currentPage) {
    }

    public static void handlePatrol(UploadRecordRequest.UploadRecordCallback callback,
                                     List recordList, boolean isLastPage, int currentPage) {
    }

    public static void handleProblem(UploadRecordRequest.UploadRecordCallback callback,
                                      List recordList, boolean isLastPage, int currentPage) {
    }
}
