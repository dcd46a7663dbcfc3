/*
 * Holds two static hooks that take a SelectCallback and a raw list, one for general lists and one
 * for type lists. The class is final and stateless.
 */
package onemap.peldavio.com.gjonemap.request.select;

import java.util.List;

/**
 * @desc: 基础数据选择请求回调的静态辅助方法
 */
public final class SelectBaseHelper {

    public static void handleList(SelectRequest.SelectCallback callback, List list) {
    }

    public static void handleTypeList(SelectRequest.SelectCallback callback, List list) {
    }
}
