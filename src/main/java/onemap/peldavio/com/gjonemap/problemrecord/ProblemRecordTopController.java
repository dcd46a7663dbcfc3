/*
 * Drives the top section of a problem-record screen. The user picks a town, a route code and a
 * road section, either by hand or through an automatic lookup from the current location. A stake
 * (a kilometre and metre mark) is then computed from where the device lies on that section's
 * shape. initWithLocation binds the views and creates the request service and must run first;
 * until then the load methods do nothing. Data moves as a chain: loadNearestRoute passes the first
 * nearby route to updateRouteCode, which calls loadRoads, whose first road goes to updateRoad,
 * which calls loadRoadDetail, whose record feeds calculateStake. Picker results enter through
 * handleResult and join the same chain, and buildParams and fillFromMap write and read the same
 * six map keys.
 */
package onemap.peldavio.com.gjonemap.problemrecord;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import tools.guojiao.com.gjtools.ActivityUtils;
import app.common.tools.ClickUtils;
import tools.guojiao.com.gjtools.StringUtils;
import app.dialog.loading.LoadingController;
import app.dialog.roaddetails.RoadDetailsDialog;

import com.amap.api.maps.AMapUtils;
import com.amap.api.maps.model.LatLng;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;

import onemap.peldavio.com.gjonemap.R;
import onemap.peldavio.com.gjonemap.common.entity.ModelLx;
import onemap.peldavio.com.gjonemap.common.ui.select.SelectRoadListActivity;
import onemap.peldavio.com.gjonemap.common.ui.select.SelectRouteLatLonDistanceActivity;
import onemap.peldavio.com.gjonemap.common.ui.select.SelectVillagesTownsActivity;
import onemap.peldavio.com.gjonemap.request.select.RouteHelper;
import onemap.peldavio.com.gjonemap.request.select.SelectRouteRequest;
import onemap.peldavio.com.gjonemap.util.CommonUtils;
import onemap.peldavio.com.gjonemap.tools.JsonParsingManager;
import onemap.peldavio.com.gjonemap.tools.LoggerUtils;
import onemap.peldavio.com.gjonemap.tools.MapTools;
import tools.guojiao.com.gjtools.ToastUtils;

/**
 * 问题记录 顶部区域管理类
 */
public class ProblemRecordTopController implements View.OnClickListener {
    /**
     * The host screen: every view is looked up in it and every picker screen is started from it.
     */
    private final Activity activity;
    /**
     * The view fields stay null until initWithLocation binds them, and methods that touch them
     * check for null first.
     */
    private TextView cityView;
    private TextView routeCodeView;
    private TextView roadCodeView;
    private TextView kilometerView;
    private TextView meterView;
    private TextView stakeView;

    // 加载对话框
    private LoadingController loadingDialog;
    /**
     * The detail dialog for selectedRoad is kept so that a second tap cannot open another one
     * while it is showing; dismissDialogs releases it.
     */
    private RoadDetailsDialog resultDialog;
    /**
     * Created last in initWithLocation; each load method returns early while it is null.
     */
    private SelectRouteRequest roadService;

    /**
     * The selection strings start as null. They are filled by pickers, lookups, calculateStake or
     * fillFromMap, and buildParams validates and sends them.
     */
    private String cityId;
    private String cityName;
    private String routeCode;
    private String roadCode;
    private String roadName;
    private String stakeCode;
    private String kilometers;
    private String meters;
    /**
     * JSON of the latest road list from loadRoads, passed to the road picker so it can show the
     * same list.
     */
    private String roadJson;

    /**
     * The device position given to initWithLocation, and 0 until that call. It is the reference
     * point for the nearest-route lookup, the road list request and the stake calculation.
     */
    private double longitude = 0.000000;
    private double latitude = 0.000000;
    /**
     * Detail record from the last successful loadRoadDetail. It is null before that and after a
     * failed detail request, and it is the only source for the detail dialog.
     */
    private ModelLx selectedRoad;

    /**
     * 构造函数
     */
    public ProblemRecordTopController(Activity activity) {
        // Only stores the activity; nothing is bound or requested until initWithLocation runs.
        this.activity = activity;
    }

    /**
     * 保存定位经纬度并初始化视图
     */
    public void initWithLocation(double lat, double lng) {
        // Must run after the activity's layout is set, because each view is found by id; a null
        // activity leaves everything unbound.
        if (activity == null) return;

        latitude = lat;
        longitude = lng;

        loadingDialog = new LoadingController(activity);

        // Each tappable row reports to onClick, which tells the rows apart by view id.
        LinearLayout cityLayout = (LinearLayout) activity.findViewById(R.id.ll_town);
        cityView = (TextView) activity.findViewById(R.id.tv_city);
        cityLayout.setOnClickListener(this);

        LinearLayout routeLayout = (LinearLayout) activity.findViewById(R.id.ll_route_code);
        routeCodeView = (TextView) activity.findViewById(R.id.tv_route_code);
        routeLayout.setOnClickListener(this);

        LinearLayout roadLayout = (LinearLayout) activity.findViewById(R.id.ll_road_code);
        roadCodeView = (TextView) activity.findViewById(R.id.tv_road_code);
        roadLayout.setOnClickListener(this);

        TextView queryStakeCode = (TextView) activity.findViewById(R.id.tv_query_stake_code);
        kilometerView = (TextView) activity.findViewById(R.id.et_kilometer);
        meterView = (TextView) activity.findViewById(R.id.et_meter);
        queryStakeCode.setOnClickListener(this);

        stakeView = (TextView) activity.findViewById(R.id.tv_stake_code);
        stakeView.setOnClickListener(this);


        // Created after the views are bound, so no request can start, and no callback can arrive,
        // while the views are still null.
        roadService = new SelectRouteRequest();
    }

    /**
     * 查询最近的路线编码
     */
    public void loadNearestRoute() {
        if (roadService == null || activity == null) return;
        // Start of the automatic chain. Only onPagedSuccess acts on results here, passing the
        // first route to updateRouteCode; onSuccess and onLxSuccess hand their data to RouteHelper
        // together with this same callback.
        roadService.fetchLxByLatLonDistance(activity, String.valueOf(latitude), String.valueOf(longitude), "1", 5000, 1, 20, new SelectRouteRequest.SelectRouteCallback() {
            @Override
            public void onSuccess(List<ModelLx> roadList) {
                RouteHelper.handleLxList(this, roadList);
            }

            @Override
            public void onPagedSuccess(List<ModelLx> itemList, boolean hasMorePages, int totalCount) {
                // The loading dialog is hidden here and in onFailure; an empty page hides it and
                // leaves the route unset.
                showLoading(false, "");
                if (itemList != null && itemList.size() > 0) {
                    ModelLx lxModel = itemList.get(0);
                    if (lxModel == null) return;
                    updateRouteCode(lxModel.getLXBM());
                }
            }

            @Override
            public void onLxSuccess(ModelLx lxModel) {
                RouteHelper.handleLx(this, lxModel);
            }

            @Override
            public void onStart() {
                showLoading(true, "数据加载中...");
            }

            @Override
            public void onFailure(String errorMessage) {
                showLoading(false, "");
            }
        });
    }

    @Override
    public void onClick(View v) {
        // Rapid repeat taps are dropped before any branch runs.
        if (ClickUtils.isFastClick(v)) return;

        if (v.getId() == R.id.ll_town) {
            if (!ActivityUtils.isAlive(activity)) return;

            Intent intent = new Intent(activity, SelectVillagesTownsActivity.class);
            activity.startActivityForResult(intent, 0);
        } else if (v.getId() == R.id.ll_route_code) {
            // Selection is gated in order: a town before a route, a route before a road, and a
            // road code before the stake detail.
            if (StringUtils.isEmpty(cityId) || StringUtils.isEmpty(cityName)) {
                ToastUtils.show("请先选择乡镇");
                return;
            }

            if (!ActivityUtils.isAlive(activity)) return;

            Intent intent = new Intent(activity, SelectRouteLatLonDistanceActivity.class);
            intent.putExtra("latitude", latitude);
            intent.putExtra("longitude", longitude);
            activity.startActivityForResult(intent, 0);
        } else if (v.getId() == R.id.ll_road_code) {
            if (StringUtils.isEmpty(routeCode)) {
                ToastUtils.show("请先选择路线编码");
                return;
            }

            if (!ActivityUtils.isAlive(activity)) return;

            Intent intent = new Intent(activity, SelectRoadListActivity.class);
            intent.putExtra("mRoadJson", roadJson);
            intent.putExtra("lxbm", routeCode);
            intent.putExtra("latitude", latitude);
            intent.putExtra("longitude", longitude);
            activity.startActivityForResult(intent, 0);
        } else if (v.getId() == R.id.tv_query_stake_code) {  //查询桩号功能
            if (StringUtils.isEmpty(routeCode)) {
                ToastUtils.show("请先选择路线编码");
                return;
            }

            // Re-runs updateRoad with the current road, which reloads the detail record and
            // recomputes the stake for the stored position. If no road code or name is set yet,
            // updateRoad returns without a request.
            updateRoad(roadCode, roadName);
        } else if (v.getId() == R.id.tv_stake_code) { //桩号
            if (StringUtils.isEmpty(roadCode)) {
                ToastUtils.show("请先选择路段编码");
                return;
            }

            // selectedRoad is set only by a successful detail load, so after fillFromMap or a
            // failed load the dialog stays closed until the detail is fetched again.
            if (selectedRoad == null) {
                ToastUtils.show("暂无更多路段详情信息");
                return;
            }

            showRoadDetail(selectedRoad);
        }
    }

    /**
     * 路线编码拿到路段列表
     *
     * @param lxbm 路线编码
     */
    private void loadRoads(String lxbm) {
        // Second link of the chain: requests the road sections of the given route for the stored
        // position.
        if (roadService == null || activity == null || StringUtils.isEmpty(lxbm)) return;
        roadService.fetchRoadList(activity, lxbm, String.valueOf(latitude), String.valueOf(longitude), new SelectRouteRequest.SelectRouteCallback() {
            @Override
            public void onSuccess(List<ModelLx> roadList) {
                showLoading(false, "");
                // Only the first road is applied automatically, and the whole list is kept as JSON
                // for the road picker. roadJson is stored even when updateRoad rejects an empty
                // code or name.
                if (roadList != null && roadList.size() > 0) {
                    ModelLx lxModel = roadList.get(0);
                    if (lxModel == null) return;
                    updateRoad(lxModel.getLDBM(), lxModel.getLXMC());
                    roadJson = JsonParsingManager.fromObject2Json(roadList);
                }
            }

            @Override
            public void onPagedSuccess(List<ModelLx> itemList, boolean hasMorePages, int totalCount) {
                RouteHelper.handlePagedLxList(this, itemList, hasMorePages, totalCount);
            }

            @Override
            public void onLxSuccess(ModelLx lxModel) {
                RouteHelper.handleLx(this, lxModel);
            }

            @Override
            public void onStart() {
                showLoading(true, "路段数据加载中...");
            }

            @Override
            public void onFailure(String errorMessage) {
                showLoading(false, "");
            }
        });
    }

    /**
     * 设置城市信息
     *
     * @param cityIdNew   城市ID
     * @param cityNameNew 城市名称
     */
    public void setCity(String cityIdNew, String cityNameNew) {
        // Blank values, or a call made before the views are bound, are ignored, so the earlier
        // city stays in place.
        if (StringUtils.isEmpty(cityIdNew) || StringUtils.isEmpty(cityNameNew) || cityView == null) {
            return;
        }

        cityId = cityIdNew;
        cityName = cityNameNew;
        cityView.setText(cityName);
    }

    /**
     * 路段详情加载
     *
     * @param routeCode 路段编码
     */
    private void loadRoadDetail(String routeCode) {
        // The parameter holds a road section code, as passed by updateRoad.
        LoggerUtils.logD("ProblemRecordTopController", "获取路段详情 roadCode：" + routeCode);
        if (roadService == null || activity == null || StringUtils.isEmpty(routeCode)) return;
        // A failed request clears selectedRoad and the stake values.
        roadService.fetchRoadDetails(activity, routeCode, new SelectRouteRequest.SelectRouteCallback() {
            @Override
            public void onFailure(String errorMessage) {
                selectedRoad = null;
                kilometers = null;
                meters = null;
                stakeCode = null;
                // Only the kilometre and metre views are cleared; the stake view keeps its text.
                kilometerView.setText("");
                meterView.setText("");
            }

            @Override
            public void onSuccess(List<ModelLx> roadList) {
                RouteHelper.handleLxList(this, roadList);
            }

            @Override
            public void onPagedSuccess(List<ModelLx> itemList, boolean hasMorePages, int totalCount) {
                RouteHelper.handlePagedLxList(this, itemList, hasMorePages, totalCount);
            }

            @Override
            public void onLxSuccess(ModelLx lxModel) {
                // selectedRoad is stored before the stake is calculated, so the detail dialog can
                // open even when calculateStake stops early on a blank shape.
                selectedRoad = lxModel;
                calculateStake(lxModel);
            }

            // No loading dialog is shown for the detail request.
            @Override
            public void onStart() {
            }
        });
    }

    /**
     * 路段UI更新
     *
     * @param roadCodeNew 路段编码
     * @param roadNameNew 路段名称
     */
    private void updateRoad(String roadCodeNew, String roadNameNew) {
        LoggerUtils.logD("ProblemRecordTopController", "路段UI更新 roadCode:" + roadCodeNew);
        LoggerUtils.logD("ProblemRecordTopController", "路段UI更新 roadName:" + roadNameNew);

        // A blank code or name, or views not yet bound, stop both the update and the detail
        // request.
        if (StringUtils.isEmpty(roadCodeNew) || StringUtils.isEmpty(roadNameNew) || roadCodeView == null)
            return;

        if (!ActivityUtils.isAlive(activity)) return;
        // runOnUiThread runs the block at once when called on the UI thread, so the fields are set
        // before loadRoadDetail starts. When called from another thread, the assignment is posted
        // and may land after the request starts.
        activity.runOnUiThread(() -> {
            roadCodeView.setText(roadCodeNew);
            roadCode = roadCodeNew;
            roadName = roadNameNew;
        });
        // Third link of the chain: the detail of the new road feeds calculateStake.
        loadRoadDetail(roadCodeNew);
    }

    /**
     * 路线编码UI更新
     *
     * @param routeCodeNew 路线编码
     */
    private void updateRouteCode(String routeCodeNew) {
        if (StringUtils.isEmpty(routeCodeNew) || routeCodeView == null) return;

        if (!ActivityUtils.isAlive(activity)) return;
        // routeCode is assigned inside the posted block, so the same thread ordering as in
        // updateRoad applies before loadRoads starts.
        activity.runOnUiThread(() -> {
            routeCode = routeCodeNew;
            routeCodeView.setText(routeCode);
        });
        loadRoads(routeCodeNew);
    }

    /**
     * 根据路段坐标串计算当前位置的桩号
     */
    private void calculateStake(ModelLx lxModel) {
        // Finds the shape vertex nearest the stored position and adds up the segment lengths from
        // the first vertex to it. That distance is added to the section's start stake to give the
        // kilometre and metre parts.
        if (lxModel == null) return;

        String lane = lxModel.getSHAPE();
        if (StringUtils.isEmpty(lane)) return;
        // The shape is read as a LINESTRING with comma-separated vertices, each holding longitude
        // and then latitude separated by one space; for example, "LINESTRING (113.1 23.2, 113.2
        // 23.3)" gives two points with latitudes 23.2 and 23.3.
        String lanes = lane.replace("LINESTRING (", "").replace(")", "");
        if (StringUtils.isEmpty(lanes)) return;
        String[] lanArr = lanes.split(",");
        if (lanArr.length <= 0) return;
        List<LatLng> lanLatLngs = new ArrayList<>();

        for (String s : lanArr) {
            if (StringUtils.isEmpty(s)) continue;
            String trim = s.trim();
            if (StringUtils.isEmpty(trim)) continue;
            String[] trimArr = trim.split(" ");
            // A vertex that does not split into exactly two parts, or that has a zero coordinate,
            // is skipped.
            if (trimArr.length == 2) {
                double lanCurrentLatitude = StringUtils.toDouble(trimArr[1]);
                double lanCurrentLongitude = StringUtils.toDouble(trimArr[0]);
                if (lanCurrentLatitude == 0 || lanCurrentLongitude == 0) continue;
                lanLatLngs.add(new LatLng(lanCurrentLatitude, lanCurrentLongitude));
            }
        }

        LatLng latLng = new LatLng(latitude, longitude);
        // With no parsed points, the arrays are empty, the nearest index stays 0 and the distance
        // stays 0, so the stake equals the start stake.
        double[] lanCurrentDistanceZs = new double[lanLatLngs.size()];
        for (int i = 0; i < lanCurrentDistanceZs.length; i++) {
            double distance = AMapUtils.calculateLineDistance(latLng, lanLatLngs.get(i));
            lanCurrentDistanceZs[i] = distance;
        }

        // 距当前位置最近的坐标点
        int position = 0;
        for (int j = 0; j < lanCurrentDistanceZs.length; j++) {
            // The strict less-than keeps the first of several equally near vertices.
            if (lanCurrentDistanceZs[j] < lanCurrentDistanceZs[position]) position = j;
        }

        // 从路段起点到最近坐标点的累计距离
        double allLanDistance = 0.0;
        // A nearest vertex at index 0 adds nothing. Otherwise only segments ending at or before
        // the nearest vertex count, and both ends of each are converted with MapTools.gpsToGaode
        // before AMapUtils measures the distance in metres.
        if (position > 0) {
            for (int j = 1; j < lanLatLngs.size(); j++) {
                if (j <= position) {
                    double preDistance = AMapUtils.calculateLineDistance(MapTools.gpsToGaode(lanLatLngs.get(j - 1).latitude, lanLatLngs.get(j - 1).longitude), MapTools.gpsToGaode(lanLatLngs.get(j).latitude, lanLatLngs.get(j).longitude));
                    allLanDistance += preDistance;
                }
            }
        }


        // 起点桩号拆分为公里与米
        String tzzh = lxModel.getQDZH();
        int qiGoDisInt = 0;
        int qidoMiInt = 0;
        // The start stake is formatted to three decimals and split at the dot into kilometres and
        // three metre digits, so 12.5 becomes 12.500, that is 12 km and 500 m. A blank value, or
        // one containing 0E-8, leaves both parts at 0.
        if (!StringUtils.isEmpty(tzzh) && !tzzh.contains("0E-8")) {
            float SD = StringUtils.toFloat(tzzh);
            String formatTZZh = String.format(Locale.US, "%.3f", SD);
            if (!StringUtils.isEmpty(formatTZZh)) {
                String[] formatArr = formatTZZh.split("\\.");
                if (formatArr.length == 2) {
                    qiGoDisInt = StringUtils.toInt(formatArr[0]);
                    qidoMiInt = StringUtils.toInt(formatArr[1]);
                } else if (formatArr.length == 1) {
                    qiGoDisInt = StringUtils.toInt(formatArr[0]);
                }
            }
        }

        // 累计距离拆分为公里与米
        int allDisInt = 0;
        int allMiInt = 0;
        // The accumulated metres are split the same way after dividing by 1000: 1700.25 m becomes
        // 1.700, that is 1 km and 700 m, and a zero distance leaves both parts at 0.
        if ((allLanDistance / 1000) > 0) {
            String formatTZZh = String.format(Locale.US, "%.3f", (allLanDistance / 1000));
            if (!StringUtils.isEmpty(formatTZZh)) {
                String[] formatArr = formatTZZh.split("\\.");
                if (formatArr.length == 2) {
                    allDisInt = StringUtils.toInt(formatArr[0]);
                    allMiInt = StringUtils.toInt(formatArr[1]);
                } else if (formatArr.length == 1) {
                    allDisInt = StringUtils.toInt(formatArr[0]);
                }
            }
        }

        int allMiAll = qidoMiInt + allMiInt;
        // When the two metre parts add up to 1000 or more, the whole thousands carry into the
        // kilometre count. Metres are zero-padded to three digits.
        if (allMiAll >= 1000) {
            // With the examples above, 500 + 700 = 1200 metres, so the kilometres are 12 + 1 + 1 =
            // 14 and the metres are 200, giving K14.200.
            kilometers = String.valueOf(qiGoDisInt + allDisInt + allMiAll / 1000);
            meters = String.format("%03d", allMiAll % 1000);
        } else {
            kilometers = String.valueOf(qiGoDisInt + allDisInt);
            meters = String.format("%03d", allMiAll);
        }

        // kilometers and meters are already stored before these checks; stakeCode is set only if
        // the activity is alive and the block below runs.
        if (kilometerView == null || meterView == null || stakeView == null) return;


        if (!ActivityUtils.isAlive(activity)) return;
        activity.runOnUiThread(() -> {
            kilometerView.setText(kilometers);
            meterView.setText(meters);
            // stakeCode is set here on the UI thread, in the form "K" + km + "." + m, for example
            // K12.345. buildParams checks kilometers and meters but sends this field.
            stakeCode = "K" + kilometers + "." + meters;
            // The stake text is set to the black text colour once a value has been computed.
            stakeView.setTextColor(activity.getResources().getColor(R.color.textView_text_black));
        });
    }

    /**
     * 数据回填
     *
     * @param mPreRecord 详情数据
     */
    public void fillFromMap(HashMap<String, String> mPreRecord) {
        // Restores a saved selection from the same keys that buildParams writes, with kilometres
        // and metres split out of the stake string by CommonUtils. Nothing is requested, so
        // selectedRoad and roadJson keep their earlier values.
        if (mPreRecord == null) return;

        // All five views must be bound, or nothing is restored.
        if (cityView == null || routeCodeView == null || roadCodeView == null || kilometerView == null || meterView == null)
            return;

        cityId = mPreRecord.get("cityId");
        cityName = mPreRecord.get("city");
        routeCode = mPreRecord.get("routeCode");
        roadCode = mPreRecord.get("roadCode");
        roadName = mPreRecord.get("roadName");
        stakeCode = mPreRecord.get("zh");
        kilometers = CommonUtils.getRouteCodePrefix(stakeCode);
        meters = CommonUtils.getSuffixAfterDot(stakeCode);

        cityView.setText(cityName);
        routeCodeView.setText(routeCode);
        roadCodeView.setText(roadCode);

        kilometerView.setText(kilometers);
        meterView.setText(meters);

        LoggerUtils.logD("ProblemRecordTopController", "更新整个模块数据 Json:" + JsonParsingManager.fromObject2Json(mPreRecord));
    }

    /**
     * 是否已填写任意一项数据
     */
    public boolean isDataComplete() {
        // Returns true at the first non-blank field among city, route, road and kilometres, and
        // false only when all four are blank.
        if (!StringUtils.isEmpty(cityId)) return true;
        if (!StringUtils.isEmpty(routeCode)) return true;
        if (!StringUtils.isEmpty(roadCode)) return true;
        return !StringUtils.isEmpty(kilometers);
    }

    /**
     * 返回路线编码 指标类型相关
     */
    public String getRouteCode() {
        // Shows a prompt and returns null when no route is chosen, so callers must handle null.
        if (StringUtils.isEmpty(routeCode)) {
            ToastUtils.show("请选择路线编码");
            return null;
        }
        return routeCode;
    }

    /**
     * 结果返回
     */
    public void handleResult(int requestCode, Intent data) {
        // Each picker result is applied only when it is non-blank and differs from the current
        // value; the cancel codes only log.
        if (requestCode == 701) { // 选中乡镇
            if (data == null) return;
            String villagesTownsCode = data.getStringExtra("id");
            String villagesTownsName = data.getStringExtra("name");
            LoggerUtils.logD("ProblemRecordTopController", "选择乡镇 cityId:" + villagesTownsCode);
            LoggerUtils.logD("ProblemRecordTopController", "选择乡镇 cityName:" + villagesTownsName);
            if (StringUtils.isEmpty(villagesTownsCode) || StringUtils.isEmpty(villagesTownsName))
                return;

            // A new town only updates the label; the route and road selections are not cleared.
            if (!villagesTownsCode.equals(cityId) || !villagesTownsName.equals(cityName)) {
                cityId = villagesTownsCode;
                cityName = villagesTownsName;
                cityView.setText(cityName);
            }
        } else if (requestCode == 702) { // 村镇选择取消
            LoggerUtils.logD("ProblemRecordTopController", "乡镇选择取消...");
        } else if (requestCode == 901) { // 选择路线编码
            if (data == null) return;
            String routeCodeC = data.getStringExtra("lxbm");
            LoggerUtils.logD("ProblemRecordTopController", "选择路线 code:" + routeCodeC);
            if (StringUtils.isEmpty(routeCodeC)) return;
            // A new route is stored and shown on the calling thread, and its roads are loaded
            // directly. The previous road and stake stay until loadRoads applies a new first road.
            if (routeCodeC.equals(routeCode)) return;
            routeCode = routeCodeC;
            routeCodeView.setText(routeCode);
            loadRoads(routeCode);
        } else if (requestCode == 902) { // 取消选择路线编码
            LoggerUtils.logD("ProblemRecordTopController", "路线选择取消...");
        } else if (requestCode == 1001) { // 选择路段
            if (data == null) return;
            String roadCodeC = data.getStringExtra("ldbm");
            String roadNameC = data.getStringExtra("ldmc");
            LoggerUtils.logD("ProblemRecordTopController", "选择路段 code:" + roadCodeC);
            LoggerUtils.logD("ProblemRecordTopController", "选择路段 name:" + roadNameC);
            if (StringUtils.isEmpty(roadCodeC) || StringUtils.isEmpty(roadNameC)) return;
            // The road is skipped only when both its code and name match the current ones;
            // otherwise updateRoad stores it and reloads the detail and the stake.
            if (roadCodeC.equals(roadCode) && roadNameC.equals(roadName)) return;
            updateRoad(roadCodeC, roadNameC);
        } else if (requestCode == 1002) { // 路段编码取消
            LoggerUtils.logD("ProblemRecordTopController", "路段选择取消...");
        }
    }

    /**
     * 提交详情参数收集
     *
     * @return 提交参数
     */
    public HashMap<String, String> getParams() {
        // Full submission: every field is validated first.
        return buildParams(false);
    }

    /**
     * With isDraft true, the checks are skipped and blank fields go into the map as they are.
     * Otherwise, the first missing field shows a prompt and null is returned, checked in the same
     * order in which the pickers are gated.
     */
    public HashMap<String, String> buildParams(boolean isDraft) {
        HashMap<String, String> params = new HashMap<>();

        if (!isDraft) {
            if (StringUtils.isEmpty(cityId) || StringUtils.isEmpty(cityName)) {
                ToastUtils.show("请选择所属乡镇");
                return null;
            }
            if (StringUtils.isEmpty(routeCode)) {
                ToastUtils.show("请选择路线编码");
                return null;
            }
            if (StringUtils.isEmpty(roadCode) || StringUtils.isEmpty(roadName)) {
                ToastUtils.show("请选择路段编码");
                return null;
            }
            if (StringUtils.isEmpty(kilometers) || StringUtils.isEmpty(meters)) {
                ToastUtils.show("桩号未计算");
                return null;
            }

        }

        // These keys match the ones read by fillFromMap, so a built map can be restored later.
        params.put("cityId", cityId);
        params.put("city", cityName);
        params.put("routeCode", routeCode);
        params.put("roadCode", roadCode);
        params.put("roadName", roadName);
        params.put("zh", stakeCode);

        LoggerUtils.logD("ProblemRecordTopController", "提交 Json:" + JsonParsingManager.fromObject2Json(params));
        return params;
    }

    /**
     * 弹出结果对话框
     */
    @SuppressLint("DefaultLocale")
    private void showRoadDetail(ModelLx lxModel) {
        if (lxModel == null) return;

        // A dialog already on screen blocks a second one; dismissDialogs clears the reference, so
        // the next call builds a new dialog.
        if (resultDialog != null && resultDialog.isShowing()) return;
        LoggerUtils.logD("ProblemRecordTopController", "路段详情：" + JsonParsingManager.fromObject2Json(lxModel));

        // Fields go into numbered keys. The two stake values are formatted to three decimals and
        // the three width and length values to two, and each of those five is added only when
        // non-blank; the other fields are put even when null.
        HashMap<String, String> map = new HashMap<>();
        map.put("hashMapKey1", lxModel.getLXMC());
        map.put("hashMapKey2", lxModel.getLXBM()); // 路线编码
        map.put("hashMapKey3", lxModel.getLDBM()); // 路段编码
        map.put("hashMapKey4", lxModel.getLDXLH());
        if (!StringUtils.isEmpty(lxModel.getQDZH())) {
            double qizhuanghao = Double.parseDouble(lxModel.getQDZH());
            map.put("hashMapKey5", String.format("%.3f", qizhuanghao)); // 起点桩号
        }
        if (!StringUtils.isEmpty(lxModel.getZDZH())) {
            double zhiZhuang = Double.parseDouble(lxModel.getZDZH());
            map.put("hashMapKey6", String.format("%.3f", zhiZhuang)); // 止点桩号
        }
        if (!StringUtils.isEmpty(lxModel.getLJKD())) {
            double luJKuanDu = Double.parseDouble(lxModel.getLJKD());
            map.put("hashMapKey7", String.format("%.2f", luJKuanDu));
        }
        if (!StringUtils.isEmpty(lxModel.getLMKD())) {
            double luMianKuanDu = Double.parseDouble(lxModel.getLMKD());
            map.put("hashMapKey8", String.format("%.2f", luMianKuanDu));
        }
        if (!StringUtils.isEmpty(lxModel.getLDLC())) {
            double luJr = Double.parseDouble(lxModel.getLDLC());
            map.put("hashMapKey9", String.format("%.2f", luJr));
        }
        map.put("hashMapKey10", lxModel.getLDLMLX());
        map.put("hashMapKey11", lxModel.getSFDTL());
        map.put("hashMapKey12", lxModel.getDLLX());
        map.put("hashMapKey13", lxModel.getDM());
        map.put("hashMapKey14", lxModel.getCDSL());
        map.put("hashMapKey15", lxModel.getHDSL());
        map.put("hashMapKey16", lxModel.getTZSJ());
        map.put("hashMapKey17", lxModel.getJCSJ());
        map.put("hashMapKey18", lxModel.getZJGJSJ());
        map.put("hashMapKey19", lxModel.getTBDWDM());
        map.put("hashMapKey20", lxModel.getTBDW());
        map.put("hashMapKey21", lxModel.getGYDWDM());
        map.put("hashMapKey22", lxModel.getGYDWMC());

        if (!ActivityUtils.isAlive(activity)) return;
        activity.runOnUiThread(() -> {
            // The dialog is created on the UI thread and stored for the showing check and for
            // dismissDialogs.
            resultDialog = new RoadDetailsDialog(activity);
            resultDialog.showDetails(map);
        });
    }

    /**
     * 显示或隐藏加载对话框
     *
     * @param isShow  是否显示
     * @param message 提示信息
     */
    private void showLoading(boolean isShow, String message) {
        // The loading dialog does not exist before initWithLocation, so earlier calls are ignored.
        if (loadingDialog == null) return;
        loadingDialog.setLoadingState(isShow, message);
    }

    /**
     * 关闭加载对话框与路段详情对话框
     */
    public void dismissDialogs() {
        // The loading controller is kept for reuse, while the detail dialog reference is dropped.
        if (loadingDialog != null) loadingDialog.dismissLoading();
        if (resultDialog != null) {
            resultDialog.dismiss();
            resultDialog = null;
        }
    }
}
