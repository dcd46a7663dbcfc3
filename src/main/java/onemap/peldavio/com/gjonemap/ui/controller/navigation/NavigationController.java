/*
 * Drives a navigation panel. bindViews wires the views, a two-column road list, the route-code
 * dropdown and the request object. showRoadInfo shows a road's name and code and fetches nearby
 * roads into the list. Tapping a row reports its road code, and tapping inside a row loads road
 * details, or reuses ones already loaded, into a RoadDetailsDialog. startNavigation hands a start
 * point and end point to MapTools. The state shared between these paths is roads, selectedIndex,
 * lastRoadCode and selectedRoad. bindViews must run first, because most methods return silently
 * while its fields are still null.
 */
package onemap.peldavio.com.gjonemap.ui.controller.navigation;

import android.annotation.SuppressLint;
import android.support.v4.app.FragmentActivity;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import tools.guojiao.com.gjtools.ActivityUtils;
import app.common.tools.ClickUtils;
import tools.guojiao.com.gjtools.StringUtils;
import app.dialog.loading.LoadingController;
import app.dialog.roaddetails.RoadDetailsDialog;

import com.amap.api.maps.model.LatLng;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import onemap.peldavio.com.gjonemap.R;
import onemap.guojiao.com.gjonemap.api.PositionCallback;
import onemap.peldavio.com.gjonemap.common.adapter.NavigationRoadAdapter;
import onemap.peldavio.com.gjonemap.common.entity.ModelLx;
import onemap.peldavio.com.gjonemap.request.select.SelectRouteRequest;
import onemap.peldavio.com.gjonemap.tools.JsonParsingManager;
import onemap.peldavio.com.gjonemap.tools.LoggerUtils;
import onemap.peldavio.com.gjonemap.tools.MapTools;
import tools.guojiao.com.gjtools.ToastUtils;
import tools.guojiao.com.gjtools.CoordinateConverter;
import tools.guojiao.com.gjtools.coord.CoordTransform;

/**
 * 导航控制器
 */
public class NavigationController implements View.OnClickListener, PositionCallback {
    /**
     * 导航主面板
     */
    private RelativeLayout panel;
    /**
     * 导航道路名称
     */
    private TextView nameText;
    /**
     * 导航道路编码
     */
    private TextView codeText;

    /**
     * Activity
     */
    private final FragmentActivity activity;

    /**
     * 导航道路适配器
     */
    private NavigationRoadAdapter roadAdapter;

    /**
     * 导航道路列表数据
     */
    private List<ModelLx> roads = new ArrayList<>();

    /**
     * 导航道路选中位置
     */
    private int selectedIndex = -1;

    /**
     * 路线编码下拉
     */
    private RouteCodeController roadCodeDropdown;

    /**
     * Loading
     */
    private LoadingController loadingHelper;

    /**
     * 控制器接口
     */
    private final NavigationListener listener;

    /**
     * 导航面板相关请求
     */
    private SelectRouteRequest roadApi;

    /**
     * 路线详情
     */
    private RoadDetailsDialog detailDialog;

    /**
     * 当前路线
     */
    private ModelLx selectedRoad;

    /**
     * Only stores its arguments. Views, the loader and the request object are created later in
     * bindViews.
     */
    public NavigationController(FragmentActivity activity, NavigationListener listener) {
        this.activity = activity;
        this.listener = listener;
    }

    /**
     * 显示导航布局收缩
     */
    private void showRoadCodeDropdown(boolean show) {
        if (roadCodeDropdown == null) {
            return;
        }

        if (!ActivityUtils.isAlive(activity)) {
            return;
        }

        // Posted to the UI thread because showRoadInfo and onPositionSelected may reach it outside
        // UI callbacks.
        activity.runOnUiThread(() -> roadCodeDropdown.updateState(show));
    }

    /**
     * 最近点击的路线编码
     */
    private String lastRoadCode;

    /**
     * 刷新导航线路
     */
    private void refreshRoadAdapter() {
        // A null or empty roads list returns before the adapter is touched, so the adapter keeps
        // the rows it already shows.
        if (roadAdapter == null || roads == null || roads.size() <= 0) {
            return;
        }
        if (!ActivityUtils.isAlive(activity)) {
            return;
        }
        activity.runOnUiThread(() -> roadAdapter.updateRoads(roads));
    }

    @Override
    public void onClick(View v) {
        if (ClickUtils.isFastClick(v)) {
            return;
        }

        if (v.getId() == R.id.iv_back) {
            // 返回
            if (listener != null) {
                listener.onBackRequested();
            }

        } else if (v.getId() == R.id.iv_close) {
            // 关闭导航面板
            if (panel == null) {
                return;
            }

            // Notifies only when the panel was visible, so a second close tap does not fire
            // onPanelClosed again.
            if (panel.getVisibility() == View.VISIBLE) {
                panel.setVisibility(View.GONE);

                // 通知导航面板已关闭
                if (listener != null) {
                    listener.onPanelClosed();
                }
            }
        } else if (v.getId() == R.id.rl_start_point) {
            // 起点
            if (listener != null) {
                // true asks for navigation to the road's start point, and false, below, asks for
                // its end point.
                listener.onNavigateRequested(true);
            }

        } else if (v.getId() == R.id.rl_end) {
            // 终点
            if (listener != null) {
                listener.onNavigateRequested(false);
            }
        }
    }

    /**
     * 从ViewHolder中传递过来的位置
     *
     * @param position 位置
     */
    @Override
    public void onPositionSelected(int position) {
        if (roads == null) {
            return;
        }

        if (position < 0 || position >= roads.size()) {
            return;
        }

        // Tapping the row that is already selected does nothing. Clicking the route code resets
        // selectedIndex to -1, so the same row can then be chosen again.
        if (this.selectedIndex == position) {
            return;
        }

        this.selectedIndex = position;
        // 高亮显示选中的位置
        highlightItem(this.selectedIndex);

        // The dropdown is collapsed before the selected road code is reported.
        showRoadCodeDropdown(false);
        // 通过监听器触发选中位置
        if (listener != null) {
            ModelLx road = roads.get(this.selectedIndex);
            // 道路编码
            String roadCode = road.getLDBM();
            listener.onRoadSelected(roadCode);
        }
        LoggerUtils.logD("NavigationController", "Item点击:" + this.selectedIndex);
    }

    /**
     * Item中View点击，显示路段详情
     *
     * @param position 位置
     */
    @Override
    public void onPositionDeleted(int position) {
        // Despite its name, this shows road details for the tapped row; nothing is removed from
        // roads.
        if (roads == null) {
            return;
        }

        if (roadAdapter == null) {
            return;
        }

        if (position < 0 || position >= roads.size()) {
            return;
        }

        // 点击路线编码获取路线编码
        String roadCode = roads.get(position).getLDBM();
        // 判空
        if (StringUtils.isEmpty(roadCode)) {
            return;
        }
        // Reuses the cached detail when the same road code is tapped again after a successful
        // load. For example, tapping row A loads it, and a second tap on A shows selectedRoad
        // without a request. Until that load succeeds selectedRoad stays null, so a repeat tap
        // requests again.
        if (roadCode.equals(lastRoadCode) && selectedRoad != null) {
            // 选择相同道路
            showRoadDetail(selectedRoad);
        } else {
            selectedRoad = null;
            loadRoadDetail(roadCode);
        }
        // Recorded before the request finishes. onLxSuccess records the same code again when the
        // result arrives.
        lastRoadCode = roadCode;
        LoggerUtils.logD("NavigationController", "Item中View点击:" + position);
    }

    /**
     * 绑定视图
     *
     * @param view 父容器
     */
    public void bindViews(View view) {
        if (view == null) {
            return;
        }
        if (activity == null) {
            return;
        }

        // Loading
        loadingHelper = new LoadingController(activity);

        // 导航面板
        panel = view.findViewById(R.id.rl_top);
        // 道路名称
        nameText = view.findViewById(R.id.tv_road_name);
        // 道路编码
        codeText = view.findViewById(R.id.tv_road_code);

        // 初始化标签布局
        RecyclerView tagsList = view.findViewById(R.id.rv_data);
        // The road list is laid out two items per row.
        tagsList.setLayoutManager(new GridLayoutManager(activity, 2));
        tagsList.setHasFixedSize(true);

        // 初始化【导航道路列表】适配器
        roadAdapter = new NavigationRoadAdapter(activity, roads, this);

        tagsList.setAdapter(roadAdapter);

        // 初始化【路线编码】下拉
        roadCodeDropdown = new RouteCodeController(activity, codeText, () -> {
            // 点击
            String code = codeText.getText().toString();
            showRoadCodeDropdown(true);
            this.highlightItem(-1);
            this.selectedIndex = -1;

            if (listener != null) {
                listener.onRoadConfirmed(code);
            }
            LoggerUtils.logD("NavigationController", "路线编码点击code:" + code);
        });

        // 初始化UI事件
        RelativeLayout closeLayout = view.findViewById(R.id.iv_close);
        RelativeLayout backLayout = view.findViewById(R.id.iv_back);
        RelativeLayout startPointLayout = view.findViewById(R.id.rl_start_point);
        RelativeLayout endPointLayout = view.findViewById(R.id.rl_end);

        closeLayout.setOnClickListener(this);
        backLayout.setOnClickListener(this);
        startPointLayout.setOnClickListener(this);
        endPointLayout.setOnClickListener(this);

        // 创建【选择路线】请求
        roadApi = new SelectRouteRequest();
    }

    /**
     * 设置导航面板显示
     *
     * @param isVisible 是否显示导航面板
     */
    public void setPanelVisible(boolean isVisible) {
        if (panel == null) {
            return;
        }

        if (isVisible) {
            panel.setVisibility(View.VISIBLE);
        } else {
            panel.setVisibility(View.GONE);
        }
    }

    /**
     * 显示导航标签
     *
     * @param name 导航名称
     * @param code 导航标签
     * @param lat  纬度
     * @param lon  经度
     */
    public void showRoadInfo(String name, String code, double lat, double lon) {
        if (panel == null || nameText == null || codeText == null) {
            return;
        }
        // The panel is made visible before the fetch, so the name and code appear while the road
        // list is still loading.
        panel.setVisibility(View.VISIBLE);

        // 名称
        nameText.setText(name);
        // code
        codeText.setText(code);

        // 获取道路列表
        fetchRoads(code, lat, lon);

        // 显示布局
        showRoadCodeDropdown(true);

        LoggerUtils.logD("NavigationController", "显示导航布局name:" + name);
        LoggerUtils.logD("NavigationController", "显示导航布局code:" + code);
    }

    /**
     * 获取路线列表
     *
     * @param code 路线code
     * @param lat  纬度
     * @param lon  经度
     */
    private void fetchRoads(String code, double lat, double lon) {
        if (roadApi == null) {
            return;
        }
        LoggerUtils.logD("NavigationController", "接口请求code:" + code);
        LoggerUtils.logD("NavigationController", "接口请求lat:" + lat);
        LoggerUtils.logD("NavigationController", "接口请求lon:" + lon);

        // 请求道路列表
        roadApi.fetchRoadList(activity, code, String.valueOf(lat), String.valueOf(lon), new SelectRouteRequest.SelectRouteCallback() {
            @Override
            public void onSuccess(List<ModelLx> data) {
                // 【道路】列表数据回调
                roads = data;
                // 刷新导航线路
                refreshRoadAdapter();
            }

            @Override
            public void onFailure(String msg) {
                // 接口请求失败
                LoggerUtils.logD("NavigationController", "接口请求msg:" + msg);
            }

            @Override
            public void onStart() {
            }

        });
    }

    /**
     * 高亮显示相应的导航道路item
     *
     * @param position 位置
     */
    private void highlightItem(int position) {
        if (roadAdapter == null) {
            return;
        }
        // -1 means no item is highlighted, as used by the route-code click.
        roadAdapter.selectIndex(position);
    }

    /**
     * 获取路段详情
     */
    private void loadRoadDetail(String roadCode) {
        LoggerUtils.logD("NavigationController", "获取路段详情 roadCode：" + roadCode);
        if (roadApi == null || activity == null) {
            return;
        }

        if (StringUtils.isEmpty(roadCode)) {
            return;
        }
        // 请求
        roadApi.fetchRoadDetails(activity,
                roadCode,
                new SelectRouteRequest.SelectRouteCallback() {
                    // Loading is shown here and hidden in onLxSuccess or onFailure. It clears only
                    // if onStart is delivered before the result.
                    @Override
                    public void onStart() {
                        showLoading(true, "数据加载中...");
                    }

                    @Override
                    public void onLxSuccess(ModelLx data) {
                        // 选中路线
                        selectedRoad = data;
                        // Together with selectedRoad, this fills the cache that onPositionDeleted
                        // checks before requesting again.
                        lastRoadCode = roadCode;
                        showLoading(false, "");
                        // 显示路线详情
                        showRoadDetail(data);
                    }

                    @Override
                    public void onFailure(String msg) {
                        showLoading(false, "");
                        ToastUtils.show(msg);
                    }
                });
    }

    /**
     * 显示路段详情
     */
    @SuppressLint("DefaultLocale")
    private void showRoadDetail(ModelLx road) {
        if (road == null) {
            return;
        }

        // While a detail dialog is visible, further detail requests are ignored.
        if (detailDialog != null && detailDialog.isShowing()) {
            return;
        }

        LoggerUtils.logD("NavigationController", "路段详情：" + JsonParsingManager.fromObject2Json(road));

        // 值
        HashMap<String, String> values = new HashMap<>();
        // RoadDetailsDialog receives the values keyed hashMapKey1 to hashMapKey22. Numeric fields
        // are added only when they are non-empty.
        values.put("hashMapKey1", road.getLXMC());
        values.put("hashMapKey2", road.getLXBM());
        values.put("hashMapKey3", road.getLDBM());
        values.put("hashMapKey4", road.getLDXLH());

        if (!StringUtils.isEmpty(road.getQDZH())) {
            // Start and end stakes get three decimals, so "12.34567" becomes "12.346".
            // String.format uses the default locale, which sets the decimal separator.
            values.put("hashMapKey5", String.format("%.3f", Double.parseDouble(road.getQDZH())));
        }

        if (!StringUtils.isEmpty(road.getZDZH())) {
            values.put("hashMapKey6", String.format("%.3f", Double.parseDouble(road.getZDZH())));
        }

        if (!StringUtils.isEmpty(road.getLJKD())) {
            // Widths and length are shown with two decimals, so "7.5" becomes "7.50".
            values.put("hashMapKey7", String.format("%.2f", Double.parseDouble(road.getLJKD())));
        }

        if (!StringUtils.isEmpty(road.getLMKD())) {
            values.put("hashMapKey8", String.format("%.2f", Double.parseDouble(road.getLMKD())));
        }

        if (!StringUtils.isEmpty(road.getLDLC())) {
            values.put("hashMapKey9", String.format("%.2f", Double.parseDouble(road.getLDLC())));
        }

        // The remaining fields are stored as raw strings, and their values may be null.
        values.put("hashMapKey10", road.getLDLMLX());
        values.put("hashMapKey11", road.getSFDTL());
        values.put("hashMapKey12", road.getDLLX());
        values.put("hashMapKey13", road.getDM());
        values.put("hashMapKey14", road.getCDSL());
        values.put("hashMapKey15", road.getHDSL());
        values.put("hashMapKey16", road.getTZSJ());
        values.put("hashMapKey17", road.getJCSJ());
        values.put("hashMapKey18", road.getZJGJSJ());
        values.put("hashMapKey19", road.getTBDWDM());
        values.put("hashMapKey20", road.getTBDW());
        values.put("hashMapKey21", road.getGYDWDM());
        values.put("hashMapKey22", road.getGYDWMC());

        // The map is built first; only the dialog work is posted, and only while the Activity is
        // alive.
        if (!ActivityUtils.isAlive(activity)) {
            return;
        }

        activity.runOnUiThread(() -> {
            // 显示对话框
            detailDialog = new RoadDetailsDialog(activity);
            detailDialog.showDetails(values);
        });
    }

    /**
     * 显示Loading或Toast信息
     *
     * @param loading 是否显示Loading
     * @param msg     信息
     */
    private void showLoading(boolean loading, String msg) {
        if (loadingHelper == null) {
            return;
        }
        loadingHelper.setLoadingState(loading, msg);
    }

    /**
     * 跳至其它地图进行导航
     *
     * @param isStart 是否导航至起点
     */
    public void startNavigation(boolean isStart, List<LatLng> points, double lat, double lon) {
        if (activity == null) {
            return;
        }

        // Needs at least one point: the first point is the start target and the last is the end
        // target.
        if (points == null || points.size() < 1) {
            return;
        }

        // 当前坐标
        if (lat <= 0 || lon <= 0) {
            return;
        }
        LatLng start = new LatLng(lat, lon);

        LatLng end;
        if (isStart) {
            // 导航到起点
            end = points.get(0);
        } else {
            // 导航到终点
            end = points.get(points.size() - 1);
        }

        if (end == null) {
            return;
        }

        // 调用导航
        double startLat = start.latitude;
        double startLng = start.longitude;
        // the points are the drawn track's map points, and MapTools.navigation converts its end from GPS
        CoordTransform endGps = CoordinateConverter.mapToServer(end.longitude, end.latitude);
        double endLat = endGps.getLatitude();
        double endLng = endGps.getLongitude();
        MapTools.navigation(activity, startLat, startLng, endLat, endLng);

        // log
        LoggerUtils.logD("NavigationController", "路线开始结束 sLat:" + startLat);
        LoggerUtils.logD("NavigationController", "路线开始结束 sLon:" + startLng);
        LoggerUtils.logD("NavigationController", "路线开始结束 eLat:" + endLat);
        LoggerUtils.logD("NavigationController", "路线开始结束 eLon:" + endLng);

    }

    /**
     * 销毁
     */
    public void destroy() {
        // Only the loader and the detail dialog are released here; the panel, adapter and dropdown
        // are left as they are.
        if (loadingHelper != null) {
            loadingHelper.dismissLoading();
        }
        if (detailDialog != null) {
            detailDialog.dismiss();
            detailDialog = null;
        }
        LoggerUtils.logD("NavigationController", "销毁方法...");
    }

    /**
     * 导航控制器回调接口
     */
    public interface NavigationListener {

        /**
         * 返回
         */
        void onBackRequested();

        /**
         * 点击关闭按钮，导航布局关闭时的回调
         */
        void onPanelClosed();

        /**
         * 导航Item被点击
         *
         * @param code 道路编码
         */
        void onRoadSelected(String code);

        /**
         * 路线编码点击
         *
         * @param code 路线编码
         */
        void onRoadConfirmed(String code);

        /**
         * 点击导航按钮
         *
         * @param isStart 是否到道路起点
         */
        void onNavigateRequested(boolean isStart);
    }
}
