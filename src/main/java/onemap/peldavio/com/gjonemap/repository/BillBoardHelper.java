/*
 * Holds static hooks that take a BillBoardCallback, with the three result collections in the
 * success case. The class is final, has only static members and keeps no state.
 */
package onemap.peldavio.com.gjonemap.repository;

import java.util.HashMap;
import java.util.List;

/**
 * @desc: 展板请求回调的静态辅助方法
 */
public final class BillBoardHelper {

    public static void handleComplete(BillBoardRequest.BillBoardCallback callback) {
    }

    /**
     * The lists and map are raw types, so the compiler does not check their element types against
     * BillBoardCallback.onSuccess here.
     */
    public static void handleSuccess(BillBoardRequest.BillBoardCallback callback,
                                      List showImgDataList,
                                      List showTextList,
                                      HashMap showTextMap) {
    }

    public static void handleFinish(BillBoardRequest.BillBoardCallback callback) {
    }
}
