/*
 * Holds static hooks for route selection results, one each for a plain route list, a paged route
 * list and a single route. The class is final with only static members.
 */
package onemap.peldavio.com.gjonemap.request.select;

import java.util.List;

import onemap.peldavio.com.gjonemap.common.entity.ModelLx;

/**
 * @desc: 路线选择请求回调的静态辅助方法
 */
public final class RouteHelper {

    public static void handleLxList(SelectRouteRequest.SelectRouteCallback callback, List<ModelLx> lxList) {
    }

    /**
     * The paging arguments have the same shape as SelectRouteCallback.onPagedSuccess.
     */
    public static void handlePagedLxList(SelectRouteRequest.SelectRouteCallback callback,
                                          List<ModelLx> lxList, boolean isLastPage, int currentPage) {
    }

    public static void handleLx(SelectRouteRequest.SelectRouteCallback callback, ModelLx lx) {
    }
}
