/*
 * Runs a map screen built on AMap where the user picks a route to patrol or a route to navigate.
 * While patrolling it records a filtered GPS track, then uploads the patrol record or stores it
 * locally. The screen mode lives in mStatus ("1" idle, "2" patrolling, "3" navigating), and
 * setStatus switches the menus and the NavigationController panel to match. Route choices and
 * problem records come back from other activities through onActivityResult, keyed on resultCode. A
 * chosen patrol route starts the ServiceAmapLocation listener, which appends kept fixes to the
 * record's line string and redraws the blue track. Saving goes through SaveUploadDialogController
 * dialogs whose callbacks lead to uploadRecord or a greenDAO insert, and then to stopPatrol.
 */
package onemap.guojiao.com.gjonemap.road_long.ui.fragment;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.location.Location;
import android.location.LocationManager;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.amap.api.maps.AMap;
import com.amap.api.maps.CameraUpdate;
import com.amap.api.maps.CameraUpdateFactory;
import com.amap.api.maps.MapView;
import com.amap.api.maps.model.BitmapDescriptor;
import com.amap.api.maps.model.BitmapDescriptorFactory;
import com.amap.api.maps.model.CameraPosition;
import com.amap.api.maps.model.LatLng;
import com.amap.api.maps.model.Marker;
import com.amap.api.maps.model.MyLocationStyle;
import com.amap.api.maps.model.Polyline;
import com.google.gson.Gson;

import java.util.ArrayList;
import java.util.List;
import java.util.UUID;

import app.common.tools.ClickUtils;
import tools.guojiao.com.gjtools.StringUtils;
import io.github.lizhangqu.coreprogress.ProgressUIListener;
import onemap.peldavio.com.gjonemap.Base.FragmentBaseLocation;
import onemap.peldavio.com.gjonemap.R;
import onemap.peldavio.com.gjonemap.common.entity.ModelLx;
import onemap.peldavio.com.gjonemap.common.ui.select.SelectRouteSearchLatLonActivity;
import onemap.peldavio.com.gjonemap.common.ui.select.SelectRouteSearchLatLonDistanceActivity;
import onemap.peldavio.com.gjonemap.common.ui.upload.UploadBillBoardActivity;
import onemap.peldavio.com.gjonemap.communication.LiveDataBus;
import onemap.peldavio.com.gjonemap.communication.LiveDataMsg;
import onemap.peldavio.com.gjonemap.greendao.RxGreenDaoHelper;
import onemap.peldavio.com.gjonemap.map.MapViewUtils;
import onemap.peldavio.com.gjonemap.model.ModelUser;
import onemap.peldavio.com.gjonemap.repository.RouteTrackRequest;
import onemap.peldavio.com.gjonemap.billboard.SaveUploadDialogController;
import onemap.peldavio.com.gjonemap.billboard.SaveUploadReporter;
import onemap.peldavio.com.gjonemap.ui.controller.navigation.NavigationController;
import onemap.peldavio.com.gjonemap.util.CommonUtils;
import onemap.peldavio.com.gjonemap.supervise.callback.SuperviseSuccessListener;
import onemap.peldavio.com.gjonemap.road_long.model.ModelRoadLongRecord;
import onemap.guojiao.com.gjonemap.road_long.model.ModelRoadLongRecordXc;
import onemap.guojiao.com.gjonemap.road_long.tools.RxHttpTool;
import onemap.guojiao.com.gjonemap.road_long.ui.RLSProblemRecordActivity;
import onemap.guojiao.com.gjonemap.road_long.ui.RoadLongMainWorkActivity;
import onemap.guojiao.com.gjonemap.service.ServiceAmapLocation;
import onemap.peldavio.com.gjonemap.tools.JsonParsingManager;
import onemap.peldavio.com.gjonemap.tools.LoggerUtils;
import onemap.peldavio.com.gjonemap.tools.MapTileUtil;
import onemap.peldavio.com.gjonemap.tools.MapTools;

import tools.guojiao.com.gjtools.ActivityUtils;
import tools.guojiao.com.gjtools.CoordinateConverter;
import tools.guojiao.com.gjtools.DateUtils;
import tools.guojiao.com.gjtools.SpUtils;
import tools.guojiao.com.gjtools.coord.CoordTransform;
import tools.guojiao.com.gjtools.ToastUtils;

/**
 * Fields used here but not declared, such as activity, latitude, longitude, locationManager and
 * addressLine, are inherited from FragmentBaseLocation. The onLocation and handleBack overrides
 * are called from that base class.
 */
public class RoadLongMainMainFragment extends FragmentBaseLocation implements View.OnClickListener {

    private static final String TAG = "RoadLongMainMainFragment";

    /**
     * Taken from mMapView once in initMap. Every polyline, marker, camera move and clear call goes
     * through it.
     */
    private AMap aMap;
    // 地图View控件
    private MapView mMapView = null;
    // 缩放级别默认13级
    private int mEnlarge = 13;
    // 当前状态
    private String mStatus = "1";
    // 是否正在请求路线轨迹
    private boolean mIsRequestRoute = false;
    // 是否正在请求轨迹路段轨迹
    private boolean mIsRequestRoad = false;
    // 路线管理类
    private RouteTrackRequest mRouteLoader;
    // 提交信息弹框辅助类
    private SaveUploadDialogController mDialogHelper;
    // 巡查线路集合
    private List<LatLng> mCoordinate8;
    // 是否正在巡查中
    private boolean mIsPatrol = false;
    // 上一个点的方向角度
    private double mPreviousBearing;
    // 上一个点的位置
    private Location mLastLocation;
    // 轨迹线
    private Polyline mCoordinateLine;
    // 路线线
    private Polyline mRouteLine;
    // 巡查数据上报
    private ModelRoadLongRecordXc mModelRoadLongRecord;
    // 记录集合
    private List<ModelRoadLongRecord> mModelRoadLongRecords;
    // 巡查用户
    private ModelUser mModelUser;
    // 巡查用户id
    private String mUserId;
    // gps状态文本
    private TextView mTvGpsStatus;
    // 巡查路线名称
    private TextView mTvPatrolRouteName;
    // 巡查路线编码文本
    private TextView mTvPatrolRouteCode;
    // 巡查路线状态
    private TextView mTvPatrolRouteStatus;
    // 巡查暂停、开始
    private ImageView mIvPause;
    // 路线导航menu
    private RelativeLayout mRlRoadNavigationMenu;
    // 路线编码
    private String mRouteCode;
    // 导航路线的集合
    private List<LatLng> mNavigationCoord8;
    // 当前选择的路线
    private ModelLx mModelLx;
    // 路线的起点
    private Marker mStartMarker;
    // 路线的终点
    private Marker mEndMarker;
    // 路线信息栏
    private RelativeLayout mRlInfoLayout;
    // 当前的问题
    private ModelRoadLongRecord mCurrentProblem;
    // 记录类型
    private String mRecordType;
    // 道路上报layout
    private LinearLayout mLlUpload;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // activity is set before initViews because the dialog helper, the control panel and the
        // SharedPreferences reads inside initViews all take it.
        activity = getActivity();
        View view = inflater.inflate(R.layout.fragment_road_long_main_main, container, false);
        initViews(view, savedInstanceState);
        return view;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // The location service is stopped here only in patrol status. mIsPatrol is cleared first,
        // so a late fix that still reaches the listener returns early.
        if ("2".equals(mStatus)) {
            mIsPatrol = false;
            ServiceAmapLocation.stop(activity);
        }
        // requestLocation removes the route, the track and the markers and clears aMap. It runs
        // before mMapView.onDestroy, so it works on a map that still exists.
        requestLocation();
        if (mMapView != null) {
            mMapView.onDestroy();
        }
        // The helpers are released last. Each null check covers a fragment whose views were never
        // created.
        if (mDialogHelper != null) {
            mDialogHelper.destroy();
        }
        if (mControlPanel != null) {
            mControlPanel.destroy();
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        // MapView needs the host lifecycle calls forwarded to it: onPause and onResume here,
        // onCreate in initViews and onDestroy above.
        if (mMapView != null) {
            mMapView.onPause();
        }
    }
    @Override
    public void onResume() {
        super.onResume();
        if (mMapView != null) {
            mMapView.onResume();
        }
    }

    /**
     * 初始化视图
     */
    private void initViews(View view, Bundle savedInstanceState) {
        // 初始化定位
        initLocationManager();
        // 返回按钮
        RelativeLayout mRlBack = (RelativeLayout) view.findViewById(R.id.rl_back);
        // 标题
        TextView mTvTitle = (TextView) view.findViewById(R.id.tv_title);
        // 路线信息栏
        mRlInfoLayout = (RelativeLayout) view.findViewById(R.id.rl_info_layout);

        mTvTitle.setText("路长制");

        mRlBack.setOnClickListener(this);
        mRlInfoLayout.setOnClickListener(this);

        // mRouteLoader must exist before any requestRoute or requestTrack call, because both
        // return early when it is null.
        mRouteLoader = new RouteTrackRequest();
        // 弹框辅助类
        mDialogHelper = new SaveUploadDialogController(activity);

        // mMapView.onCreate must run before initMap, since initMap takes aMap from this view.
        mMapView = (MapView) view.findViewById(R.id.map_view);
        // 创建地图
        mMapView.onCreate(savedInstanceState);
        // 初始化地图
        initMap();
        // 地图浮动视图
        initMapOverlayViews(view);
        // 用户初始化
        initUserViews(view);
        // 巡查视图初始化
        initPatrolViews(view);
        // 路线导航视图初始化
        initControlPanel(view);
    }

    // 控件
    // gps状态图标
    private ImageView mIvGps;
    // gps状态
    private TextView mTvLocationA;
    // gps状态
    private TextView mTvLocationB;
    // 地图类型
    private ImageView mIvMapType;

    /**
     * 初始化地图浮动视图
     */
    private void initMapOverlayViews(View view) {
        // 放大
        ImageView mIcMap = (ImageView) view.findViewById(R.id.iv_map);
        // 缩小
        ImageView mIvMapZoomOut = (ImageView) view.findViewById(R.id.iv_map_zoom_out);
        // gps
        ImageView mIvMapGps = (ImageView) view.findViewById(R.id.iv_map_gps);
        // 地图类型切换
        mIvMapType = (ImageView) view.findViewById(R.id.iv_map_type);
        // 路线搜索按钮
        LinearLayout mLlRoadSearch = (LinearLayout) view.findViewById(R.id.ll_road_search);
        // gps图标
        mIvGps = (ImageView) view.findViewById(R.id.iv_gps);
        // 精确度A
        mTvLocationA = (TextView) view.findViewById(R.id.tv_location_a);
        // 精确度B
        mTvLocationB = (TextView) view.findViewById(R.id.tv_location_b);

        // All overlay buttons share onClick, which tells them apart by view id.
        mIcMap.setOnClickListener(this);
        mIvMapZoomOut.setOnClickListener(this);
        mIvMapGps.setOnClickListener(this);
        mIvMapType.setOnClickListener(this);
        mLlRoadSearch.setOnClickListener(this);
    }

    /**
     * 初始化user
     */
    private void initUserViews(View view) {

        // User data comes from SharedPreferences: the "user" JSON string is parsed into mModelUser
        // and "user_id" is read on its own. mUserId is the id that startPatrol and the problem
        // records carry.
        if (activity != null) {
            //获取并初始化user对象
            String str_user = SpUtils.getJsonString(activity, "user");
            mModelUser = JsonParsingManager.fromJson2Bean(str_user, ModelUser.class);
            //获取userId
            mUserId = SpUtils.getString(activity, "user_id");
            LoggerUtils.logD(TAG, "初始化 str_user:" + str_user);
            LoggerUtils.logD(TAG, "初始化 mModelUser:" + mModelUser);
            LoggerUtils.logD(TAG, "初始化 mUserId:" + mUserId);
        }
        // 巡查关闭界面
        mRlPatrolMenu = (RelativeLayout) view.findViewById(R.id.rl_patrol_menu);
        // 用户名
        TextView mTvUserName = (TextView) view.findViewById(R.id.tv_user_name);
        // GPS状态文本
        mTvGpsStatus = (TextView) view.findViewById(R.id.tv_status_gps);
        // 赋值用户名称
        if (mModelUser != null) {
            // Only the name label depends on mModelUser. When parsing yields null, the label keeps
            // its layout text.
            mTvUserName.setText(StringUtils.nullToEmpty(mModelUser.getUser_name()));
        }

        // 路线问题menu
        LinearLayout mLlRoadQuestionMenu = (LinearLayout) view.findViewById(R.id.ll_road_question_menu);
        // 路线选择
        LinearLayout mLlRoadSelectionMenu = (LinearLayout) view.findViewById(R.id.ll_road_selection_menu);
        // 办事
        LinearLayout mLlWorkMenu = (LinearLayout) view.findViewById(R.id.ll_work_menu);
        // 道路上报
        LinearLayout mLlUploadBillboard = (LinearLayout) view.findViewById(R.id.ll_uploadbillboard);
        // 关闭巡查
        RelativeLayout mRlClose = (RelativeLayout) view.findViewById(R.id.rl_close);

        mLlRoadQuestionMenu.setOnClickListener(this);
        mLlRoadSelectionMenu.setOnClickListener(this);
        mLlWorkMenu.setOnClickListener(this);
        mLlUploadBillboard.setOnClickListener(this);
        mRlClose.setOnClickListener(this);

    }

    /**
     * Builds the NavigationController that owns the navigation panel. Its callbacks feed segment
     * and route codes back into requestTrack and requestRoute, and it receives the shared position
     * when navigation starts.
     */
    private void initControlPanel(View view) {
        // 控制面板
        mControlPanel = new NavigationController(activity, new NavigationController.NavigationListener() {
            // A chosen road segment is drawn by requestTrack, which recenters on the segment's
            // first point on each successful load.
            @Override
            public void onRoadSelected(String ldbm) {
                // 去绘制路段轨迹
                requestTrack(ldbm);
            }

            @Override
            public void onRoadConfirmed(String lxbm) {
                // 去绘制路线轨迹
                mRouteCode = lxbm;
                // The confirmed code is stored in mRouteCode first, because requestRoute reads the
                // code from that field and not from a parameter.
                requestRoute("navigation");
            }

            @Override
            public void onPanelClosed() {
                // Closing the panel brings back the info bar if it had been hidden.
                if (mRlInfoLayout == null) return;
                // 显示路线信息栏
                if (mRlInfoLayout.getVisibility() == View.GONE) mRlInfoLayout.setVisibility(View.VISIBLE);
            }

            // Back from the panel opens warning type "3". Confirming it in showConfirmDialog
            // returns the screen to status "1".
            @Override
            public void onBackRequested() {
                // 停止导航
                showConfirmDialog("3", "确定", "\n正在导航中，确定关闭吗？\n");
            }

            @Override
            public void onNavigateRequested(boolean bool) {
                // Navigation starts from mNavigationCoord8, the last route or segment that loaded
                // successfully, plus the current shared position. That list is null until one load
                // succeeds.
                if (mControlPanel == null) return;
                mControlPanel.startNavigation(bool, mNavigationCoord8, latitude, longitude);
            }
        });
        // 初始化控制面板
        mControlPanel.bindViews(view);
    }

    // 巡查menu
    private RelativeLayout mRlPatrolMenu;

    /**
     * 初始化巡查视图
     */
    private void initPatrolViews(View view) {
        // 路线导航menu外部区域
        RelativeLayout mRlRoadNavigation = (RelativeLayout) view.findViewById(R.id.rl_road_navigation);
        // 路线导航menu
        mRlRoadNavigationMenu = (RelativeLayout) view.findViewById(R.id.rl_road_navigation_menu);
        // 巡查暂停、开始
        mIvPause = (ImageView)view.findViewById(R.id.iv_pause);
        // 巡查路线名称
        mTvPatrolRouteName =  (TextView)view.findViewById(R.id.tv_patrolroute_name);
        // 巡查路线编码文本
        mTvPatrolRouteCode = (TextView)view.findViewById(R.id.tv_patrolroute_code);
        // 巡查路线状态文本
        mTvPatrolRouteStatus = (TextView)view.findViewById(R.id.tv_patrolroute_status);
        // 保存按钮
        RelativeLayout mRlSave = (RelativeLayout) view.findViewById(R.id.rl_save);
        // 问题
        LinearLayout mLlQuestion = (LinearLayout) view.findViewById(R.id.ll_question);
        // 道路上报
        mLlUpload = (LinearLayout) view.findViewById(R.id.ll_upload);

        // mLlUpload is kept as a field because startPatrol shows or hides it depending on the
        // chosen route.
        mRlRoadNavigation.setOnClickListener(this);
        mIvPause.setOnClickListener(this);
        mRlSave.setOnClickListener(this);
        mLlQuestion.setOnClickListener(this);
        mLlUpload.setOnClickListener(this);
    }

    /**
     * 巡查 地图
     */
    @SuppressLint("MissingPermission")
    private void initMap() {

        // aMap is fetched only once, so a repeated initMap keeps the same map object.
        if (aMap == null) {
            aMap = mMapView.getMap();
        }
        // 显示定位经纬度
        MyLocationStyle mMyLocationStyle = new MyLocationStyle();
        // Both colours have alpha 0, so the accuracy circle around the location icon is drawn
        // invisible.
        mMyLocationStyle.strokeColor(Color.argb(0, 0, 0, 0));
        mMyLocationStyle.radiusFillColor(Color.argb(0, 0, 0, 0));
        BitmapDescriptor mBitmapDescriptor = BitmapDescriptorFactory.fromBitmap(
                BitmapFactory.decodeResource(getResources(), 2131558419));
        mMyLocationStyle.myLocationIcon(mBitmapDescriptor);
        // This type rotates the icon with the heading without recentering the camera on each fix.
        // During a patrol, the fix listener moves the camera itself.
        mMyLocationStyle.myLocationType(MyLocationStyle.LOCATION_TYPE_LOCATION_ROTATE_NO_CENTER);
        aMap.setMyLocationStyle(mMyLocationStyle);
        aMap.setMyLocationEnabled(true);
        // 显示指南针
        aMap.getUiSettings().setCompassEnabled(true);
        // 隐藏比例尺
        aMap.getUiSettings().setScaleControlsEnabled(false);
        // 隐藏缩放控件
        aMap.getUiSettings().setZoomControlsEnabled(false);
        // 记录触摸地图的时间
        aMap.setOnMapTouchListener(event -> lastTouchTime = System.currentTimeMillis() / 1000);
        // 监听器设置地图的缩放级别
        aMap.setOnCameraChangeListener(new AMap.OnCameraChangeListener() {
            @Override
            public void onCameraChangeFinish(CameraPosition cameraPosition) {
                // The zoom is truncated to an int, so a pinch that ends at 15.7 stores 15. Later
                // camera moves reuse mEnlarge and so keep roughly the user's zoom.
                int zoom = (int) cameraPosition.zoom;
                mEnlarge = zoom;
            }

            @Override
            public void onCameraChange(CameraPosition cameraPosition) {
            }
        });
        // The last GPS fix, if any, seeds the shared latitude and longitude and centers the map.
        // Unlike patrol fixes, it is not passed through CoordinateConverter. With no fix, the
        // coordinates and the camera stay as they were.
        if (locationManager != null) {
            //获取上一次的位置
            Location lastLocation = locationManager.getLastKnownLocation(LocationManager.GPS_PROVIDER);
            if (lastLocation != null) {
                // 移动地图到上一次的位置
                longitude = Double.parseDouble(StringUtils.format(lastLocation.getLongitude(), 8));
                latitude = Double.parseDouble(StringUtils.format(lastLocation.getLatitude(), 8));
                MapViewUtils.moveCameraTo(aMap, mEnlarge, latitude, longitude);
            }
        }
    }

    // 最后一次触摸地图的时间（秒）
    private long lastTouchTime;

    /**
     * 结束当前页面
     */
    private void startUpdates() {
        // Only finishes the host activity. The null check covers a fragment that is no longer
        // attached.
        if (activity == null) return;
        ActivityUtils.finish(activity);
    }

    /**
     * 开始定位
     */
    private void startLocationTracking() {
        // Starts ServiceAmapLocation and installs the fix listener. The service keeps running
        // while paused; stopPatrol, warning "5" and onDestroy in status "2" stop it.
        ServiceAmapLocation.start(activity);
        ServiceAmapLocation.setOnGetLocationListener(location -> {
            LoggerUtils.logE(TAG, "定位：" + location.getLatitude() + "&" + location.getLongitude());
            // Paused or stopped patrols ignore fixes: nothing is recorded, drawn or stored as
            // mLastLocation. After a pause, the next fix is therefore compared with the last point
            // kept before the pause.
            if (!mIsPatrol) return;
            // 方向角度
            double bearing = location.getBearing();
            // 时速（公里/小时）
            double speedKmPerHour  = location.getSpeed() * 3.6;
            // 没有上一个点时直接记录
            boolean returns = true;
            // Each fix after the first is kept or dropped by speed, distance from the last kept
            // fix and heading change. With no previous fix, returns stays true and the fix is
            // always kept.
            if (mLastLocation != null) {
                // 获取当前点距离上一个点的距离
                float distanceTo = location.distanceTo(mLastLocation);
                // 方向角度差值
                double abs = Math.abs(mPreviousBearing - bearing);
                // The heading difference is folded onto 0–180°. For example, previous 350° and
                // current 10° give 340, then 360 − 340 = 20°.
                if (abs > 180) abs = 360 - abs;
                // getSpeed is in metres per second, so 10 m/s gives 36 km/h. A speed of exactly 0
                // drops the fix whatever the distance.
                if (speedKmPerHour == 0) {//时速为0，不再上传gps位置
                    returns = false;
                }else if ((speedKmPerHour < 35) && distanceTo > 3 && distanceTo < 10) {
                    // Below 35 km/h, a move of 3–10 m is kept only when the heading turned more
                    // than 10°. For example, 20 km/h over 5 m with a 15° turn is kept; the same
                    // move with a 5° turn is dropped.
                    if (abs > 10) {
                        returns = true;
                    } else {
                        returns = false;
                    }
                } else if ((speedKmPerHour < 40) && distanceTo > 10 && distanceTo < 100) {
                    // The next three branches share one distance window, so any speed under 60
                    // km/h with a move strictly between 10 and 100 m is kept. For example, 45 km/h
                    // over 50 m fails the under-40 test and is kept by the under-50 branch.
                    returns = true;
                } else if ((speedKmPerHour < 50) && distanceTo > 10 && distanceTo < 100) {
                    returns = true;
                } else if ((speedKmPerHour < 60) && distanceTo > 10 && distanceTo < 100) {
                    returns = true;
                } else if ((speedKmPerHour < 9999) && distanceTo > 100) {
                    // Any move over 100 m is kept at any speed below 9999 km/h, slow speeds
                    // included.
                    returns = true;
                } else {
                    // Everything else is dropped. Examples: 70 km/h over 50 m, exactly 10 m or 100
                    // m, or 3 m or less at a nonzero speed.
                    returns = false;
                }
            }
            if (returns) {
                // The stored line uses coordinates converted by CoordinateConverter. Each value
                // passes through StringUtils.format with 8 and is parsed back before being written
                // into the shared latitude and longitude.
                CoordTransform coord = CoordinateConverter.convert(Double.parseDouble(String.valueOf(location.getLongitude())),
                        Double.parseDouble(String.valueOf(location.getLatitude())));
                longitude = Double.parseDouble(StringUtils.format(coord.getLongitude(), 8));
                latitude = Double.parseDouble(StringUtils.format(coord.getLatitude(), 8));
                if (mModelRoadLongRecord != null) {
                    // Both branches end the same way: an empty line gets the first "lon lat" pair,
                    // and a non-empty line gets ",lon lat" appended. Two kept fixes give "lon1
                    // lat1,lon2 lat2".
                    if (StringUtils.isEmpty(mModelRoadLongRecord.getLine()) && mLastLocation == null) {
                        mModelRoadLongRecord.setLine(longitude + " " + latitude);
                    } else {
                        if (TextUtils.isEmpty(mModelRoadLongRecord.getLine())) {
                            mModelRoadLongRecord.setLine(longitude + " " + latitude);
                        } else {
                            mModelRoadLongRecord.setLine(mModelRoadLongRecord.getLine() + "," + longitude + " " + latitude);
                        }
                    }
                }
                // These locals shadow the shared latitude and longitude fields, so the camera and
                // the blue track use the unconverted fix values.
                double longitude = location.getLongitude();
                double latitude = location.getLatitude();
                LatLng gg = new LatLng(latitude, longitude);
                // The camera follows the fix only when the map has not been touched for more than
                // 5 seconds. Both sides are whole seconds, so a touch at t=100 holds the camera
                // until t=106.
                if (System.currentTimeMillis() / 1000 - lastTouchTime > 5) {
                    CameraUpdate cameraUpdate = CameraUpdateFactory.newCameraPosition(new CameraPosition(gg, mEnlarge, 0, 0));
                    aMap.moveCamera(cameraUpdate);
                }
                // mCoordinate8 is null until startPatrol. Each kept point is added and the whole
                // list is redrawn as a width-10 blue line, so a map clear by requestLocation is
                // made good on the next kept fix.
                if (mCoordinate8 != null) {
                    mCoordinate8.add(gg);
                    // 绘制轨迹线
                    mCoordinateLine = MapTools.drawLine(aMap, mCoordinate8, 10, Color.BLUE);
                }
                // Only kept fixes update the reference bearing and location, so the filter
                // compares against the last recorded point.
                mPreviousBearing = location.getBearing();
                mLastLocation = location;
            }
        });
    }

    /**
     * 停止巡查
     */
    private void stopPatrol() {
        // mIsPatrol is cleared before the service stops, so any fix still delivered is ignored.
        // Resetting mLastLocation and mPreviousBearing makes the next patrol keep its first fix
        // unfiltered.
        mIsPatrol = false;
        ServiceAmapLocation.stop(activity);
        mLastLocation = null;
        mPreviousBearing = 0;
        // Returns to status "1" with an empty map. mModelRoadLongRecord and the problem list stay
        // as they are until the next startPatrol replaces them.
        setStatus("1");
        requestLocation();
    }

    /**
     * 上传记录
     */
    private void uploadRecord() {
        // Needs a record built by startPatrol. The progress listener only forwards the percentage
        // to the upload dialog.
        if (activity == null || mModelRoadLongRecord == null) return;
        LoggerUtils.logD(TAG, "巡查上报json:" + JsonParsingManager.fromObject2Json(mModelRoadLongRecord));
        RxHttpTool.sendRecordXc(activity, mModelRoadLongRecord, new ProgressUIListener() {
            @Override
            public void onUIProgressStart(long total) {
                super.onUIProgressStart(total);
            }

            @Override
            public void onUIProgressChanged(long total, long progress, float percent, float bytes_per_second) {
                // percent is scaled by 100 and truncated, so 0.425 becomes 42.
                updateUploadProgress((int) (percent * 100));
            }

            @Override
            public void onUIProgressFinish() {
                super.onUIProgressFinish();
            }
        }, new SuperviseSuccessListener() {
            @Override
            public void onMessage(String msg) {
                // Any failure message opens warning type "7". Confirming it calls uploadRecord
                // again with the same record; cancelling closes the upload dialog.
                showConfirmDialog("7", "重新上传", "\n数据上传失败，是否重新上传？\n");
            }

            // Success pushes the dialog to 100. Ending the patrol is left to the upload dialog's
            // onUploadComplete in showUploadConfirm.
            @Override
            public void onSuccess(String msg) {
                // 上传完成
                updateUploadProgress(100);
            }
        });
    }
    /**
     * 开始巡查
     */
    private void startPatrol() {
        // 路线点集合初始化
        mCoordinate8 = new ArrayList<>();
        // 巡查数据
        mModelRoadLongRecord = new ModelRoadLongRecordXc();
        // mModelLx must be set beforehand, as onRouteSelected does, because its codes and name are
        // read straight into the new record. Times are Unix seconds stored as strings, and the
        // status starts at "0".
        mModelRoadLongRecord.setCollection_time(String.valueOf(DateUtils.getCurrentTimeMillis() / 1000));
        mModelRoadLongRecord.setLxbm(mModelLx.getLXBM());
        mModelRoadLongRecord.setLxmc(mModelLx.getLXMC());
        mModelRoadLongRecord.setLdbm(mModelLx.getLDBM());
        mModelRoadLongRecord.setUser_id(mUserId);
        mModelRoadLongRecord.setStatus("0");
        mModelRoadLongRecord.setStart_time(String.valueOf(DateUtils.getCurrentTimeMillis() / 1000));
        // 记录集合
        mModelRoadLongRecords = new ArrayList<>();
        // 规划路线名称赋值
        mTvPatrolRouteName.setText(mModelLx.getLXMC());
        // 规划路线编码赋值
        mTvPatrolRouteCode.setText(mModelLx.getLXBM());
        // 巡查状态文本赋值
        mTvPatrolRouteStatus.setText("路线巡查中");

        mTvPatrolRouteStatus.setTextColor(getResources().getColor(2131099752));
        // 巡查中
        mIvPause.setSelected(true);
        // mIsPatrol turns true before the listener is installed, so the very first fix is
        // recorded. mEnlarge 17 makes the following camera moves zoom in close.
        mIsPatrol = true;
        // 缩放级别设为17
        mEnlarge = 17;
        // 开始定位
        startLocationTracking();
        // 道路上报判断
        if (mLlUpload != null && mModelLx != null) {
            // The upload entry shows only for routes whose code maps to a non-empty road type in
            // CommonUtils. Otherwise it is set INVISIBLE, so the layout keeps its space.
            if (StringUtils.isEmpty(CommonUtils.getRoadTypeByCode(mModelLx.getLXBM()))) {
                // 隐藏道路上报
                mLlUpload.setVisibility(View.INVISIBLE);
            } else {
                // 显示道路上报
                mLlUpload.setVisibility(View.VISIBLE);
            }
        }
    }


    /**
     * 请求路线
     */
    private void requestRoute(String type) {
        // Loads the polyline for mRouteCode, which callers must set first, and draws it in red
        // with start and end markers. Type "navigation" also recenters on the first point;
        // "patrol" leaves the camera to the fix listener.
        LoggerUtils.logD(TAG, "路线轨迹 mIsRequestRoute：" + mIsRequestRoute);
        LoggerUtils.logD(TAG, "路线轨迹 type：" + type);
        LoggerUtils.logD(TAG, "路线轨迹 mLxBm：" + mRouteCode);
        // 判断路线数据请求中是否已经有了
        if (mIsRequestRoute) return;
        // mIsRequestRoute is raised in onStart and lowered on success or failure. A call made
        // during a load returns above and is lost, not queued.
        if (activity == null || StringUtils.isEmpty(mRouteCode)) return;
        if (mRouteLoader == null) return;
        mRouteLoader.fetchRouteTrack(activity, mRouteCode, new RouteTrackRequest.RouteTrackCallback() {
            @Override
            public void onStart() {
                showLoading(true, "数据加载中...");
                mIsRequestRoute = true;
            }

            @Override
            public void onFailure(String msg) {
                showLoading(false, "");
                mIsRequestRoute = false;
                LoggerUtils.logD(TAG, "路线轨迹 msg：" + msg);
            }

            @Override
            public void onSuccess(List<LatLng> list) {
                showLoading(false, "");
                mIsRequestRoute = false;
                LoggerUtils.logD(TAG, "路线轨迹 list：" + list);
                // A null or empty list ends the load with nothing drawn and the previous route
                // still on the map. Otherwise requestLocation wipes the map first, which also
                // removes the patrol track line while mCoordinate8 keeps its points.
                if (list == null || list.size() < 1) return;
                if (aMap == null) return;
                if (activity == null) return;
                // 赋值原始数据
                mNavigationCoord8 = list;
                // 清理地图
                requestLocation();
                // 绘制线路
                mRouteLine = MapTools.drawLine(aMap, list, 10, Color.RED);
                // 添加起点
                mStartMarker = MapTools.addMarkersToMap(activity, aMap, list.get(0), MapTools.MAP_MARKER_START_NEW, "");
                // 添加终点
                mEndMarker = MapTools.addMarkersToMap(activity, aMap, list.get(list.size() - 1), MapTools.MAP_MARKER_END_NEW, "");
                // 导航定位到原点
                if ("navigation".equals(type)) {
                    MapViewUtils.moveCameraTo(aMap, mEnlarge, list.get(0));
                }
            }
        });
    }

    /**
     * 请求路段
     */
    private void requestTrack(String ldbm) {
        // Same flow as requestRoute but for a road segment code, with its own in-flight flag, so a
        // segment load and a route load can overlap. Each successful load recenters on the
        // segment's first point.
        LoggerUtils.logD(TAG, "路段轨迹 mIsRequestRoad：" + mIsRequestRoad);
        LoggerUtils.logD(TAG, "路段轨迹 ldbm：" + ldbm);
        // 判断路段数据请求中是否已经有了
        if (mIsRequestRoad) return;
        if (activity == null || StringUtils.isEmpty(ldbm)) return;
        if (mRouteLoader == null) return;
        mRouteLoader.fetchRoadTrack(activity, ldbm, new RouteTrackRequest.RouteTrackCallback() {
            @Override
            public void onStart() {
                showLoading(true, "数据加载中...");
                mIsRequestRoad = true;
            }

            @Override
            public void onFailure(String msg) {
                showLoading(false, "");
                mIsRequestRoad = false;
                LoggerUtils.logD(TAG, "路段轨迹 msg：" + msg);
            }

            @Override
            public void onSuccess(List<LatLng> list) {
                showLoading(false, "");
                mIsRequestRoad = false;
                LoggerUtils.logD(TAG, "路段轨迹 list：" + list);
                if (list == null || list.size() < 1) return;
                if (aMap == null) return;
                if (activity == null) return;
                // 赋值原始数据
                mNavigationCoord8 = list;
                // 清理地图
                requestLocation();
                // 绘制线路
                mRouteLine = MapTools.drawLine(aMap, list, 10, Color.RED);
                // 添加起点
                mStartMarker = MapTools.addMarkersToMap(activity, aMap, list.get(0), MapTools.MAP_MARKER_START_NEW, "");
                // 添加终点
                mEndMarker = MapTools.addMarkersToMap(activity, aMap, list.get(list.size() - 1), MapTools.MAP_MARKER_END_NEW, "");
                // 导航定位到原点
                MapViewUtils.moveCameraTo(aMap, mEnlarge, list.get(0));
            }
        });
    }

    /**
     * 设置当前视图的状态
     * 1未选择路线 2巡查中 3导航中
     */
    private void setStatus(String status) {
        // 判断视图是否可用
        if (!downPanelAvailable()) return;
        // Each status shows exactly one of three views: status "1" the patrol menu, "2" the route
        // navigation menu, "3" the NavigationController panel.
        if ("1".equals(status)) {
            mRlPatrolMenu.setVisibility(View.VISIBLE);
            mRlRoadNavigationMenu.setVisibility(View.GONE);
            mControlPanel.setPanelVisible(false);
        } else if ("2".equals(status)) {
            // 路线导航menu显示
            mRlRoadNavigationMenu.setVisibility(View.VISIBLE);
            // 路线选择menu隐藏
            mRlPatrolMenu.setVisibility(View.GONE);
            // 隐藏控制面板
            mControlPanel.setPanelVisible(false);
        } else if ("3".equals(status)) {
            // 导航控制面板显示
            mControlPanel.setPanelVisible(true);
            // 路线选择menu隐藏
            mRlPatrolMenu.setVisibility(View.GONE);
            // 路线导航menu隐藏
            mRlRoadNavigationMenu.setVisibility(View.GONE);
        }
        // mStatus changes only after the views are switched, and not at all when
        // downPanelAvailable fails. Other code therefore reads the status that is on screen.
        mStatus = status;

        LoggerUtils.logD(TAG, "根据不同的状态显示不同的View mStatus:" + mStatus);
    }

    /**
     * 判断ui视图是否可用
     */
    private boolean downPanelAvailable() {
        // All three views must exist, so setStatus does nothing until initViews has run.
        return mRlPatrolMenu != null && mRlRoadNavigationMenu != null && mControlPanel != null;
    }

    /**
     * 更新上传进度
     */
    private void updateUploadProgress(final int process) {
        if (mDialogHelper == null) return;
        mDialogHelper.updateUploadProgress(process);
    }

    /**
     * 消失载入视图
     */
    private void dismissLoading() {
        // Closes the upload dialog through the helper; the loading view from showLoading is
        // handled separately.
        if (mDialogHelper == null) return;
        mDialogHelper.dismissUploadDialog();
    }

    /**
     * 清理地图上的轨迹、起点终点及全部元素
     */
    private void requestLocation() {
        //清理规划的线路
        if (mRouteLine != null) {
            // The route, track and marker handles are removed one by one, then aMap.clear wipes
            // anything else still on the map.
            mRouteLine.remove();
        }
        //清理巡查时间轨迹数据
        if (mCoordinateLine != null) {
            mCoordinateLine.remove();
        }
        //清理起点
        if (mStartMarker != null) {
            mStartMarker.remove();
        }
        //清理终点
        if (mEndMarker != null) {
            mEndMarker.remove();
        }
        //清理地图全部元素
        if (aMap != null) {
            aMap.clear();
        }
    }

    @Override
    public void onClick(View view) {
        // Rapid repeated taps are dropped by ClickUtils before any branch runs.
        if (ClickUtils.isFastClick(view)) return;
        if (view.getId() == R.id.rl_back) {
            confirmExit();
        } else if (view.getId() == R.id.rl_info_layout) {
            // 路线信息栏
            if (mRlInfoLayout == null) return;
            // Hiding the info bar and reapplying the current status brings back whichever menu or
            // panel belongs to that status.
            mRlInfoLayout.setVisibility(View.GONE);
            setStatus(mStatus);
        } else if (view.getId() == R.id.iv_map) {
            // 放大
            mEnlarge = MapViewUtils.zoomIn(aMap, mEnlarge);
        } else if (view.getId() == R.id.iv_map_zoom_out) {
            // 缩小
            mEnlarge = MapViewUtils.zoomOut(aMap, mEnlarge);
        } else if (view.getId() == R.id.iv_map_gps) {
            // gps
            if (latitude != 0 && longitude != 0) {
                // Recenters on the shared position only when both coordinates are non-zero.
                // Otherwise the location manager is set up again.
                MapViewUtils.moveCameraTo(aMap, mEnlarge, latitude, longitude);
            } else {
                initLocationManager();
            }
        } else if (view.getId() == R.id.iv_map_type) {
            // 地图类型切换
            MapTileUtil.setTile(activity, aMap, null, mIvMapType);
        } else if (view.getId() == R.id.ll_road_search) {
            // 判断是否巡查中
            if ("2".equals(mStatus)) {
                // Navigation search is refused in patrol status "2". In other states the picker
                // gets the current shared position.
                ToastUtils.show("正在巡查中，导航功能暂不可用");
                return;
            }
            // 路线导航
            Intent intent = new Intent(activity, SelectRouteSearchLatLonDistanceActivity.class);
            intent.putExtra("latitude", latitude);
            intent.putExtra("longitude", longitude);
            startActivityForResult(intent, 0);
        } else if (view.getId() == R.id.rl_road_navigation) {// 路线导航弹窗，点击后隐藏并显示信息栏
            // Tapping outside the navigation menu collapses it and shows the info bar again.
            if (mRlRoadNavigationMenu == null || mRlInfoLayout == null) return;
            if (mRlRoadNavigationMenu.getVisibility() == View.VISIBLE) {
                mRlRoadNavigationMenu.setVisibility(View.GONE);
                mRlInfoLayout.setVisibility(View.VISIBLE);
            }
        } else if (view.getId() == R.id.iv_pause) {//暂停与开始的选择
            if (mIvPause == null || mTvPatrolRouteStatus == null) return;
            // Pause only flips mIsPatrol and the icon state. The location service keeps running,
            // and the fix listener ignores fixes until the patrol is resumed.
            if (mIvPause.isSelected()) {
                mIsPatrol = false;
                mIvPause.setSelected(false);
                mTvPatrolRouteStatus.setText("巡查暂停中");
                mTvPatrolRouteStatus.setTextColor(getResources().getColor(2131099751));
            } else {
                mIsPatrol = true;
                mIvPause.setSelected(true);
                mTvPatrolRouteStatus.setText("路线巡查中");
                mTvPatrolRouteStatus.setTextColor(getResources().getColor(2131099752));
            }
        } else if (view.getId() == R.id.rl_save) {//点击保存按钮

            // Saving needs an active patrol record, because confirmSaveRecord returns without a
            // dialog otherwise.
            confirmSaveRecord();
        } else if (view.getId() == R.id.ll_question) {// 问题
            // A draft kept from a resultCode 400 reply is reopened first. Otherwise a new record
            // is built with a random UUID and the patrol route's codes, and nothing happens
            // without a chosen route. mRecordType is not set here, so the value from the last
            // idle-menu tap is passed on.
            if (mCurrentProblem == null) {
                if (mModelLx == null) return;
                ModelRoadLongRecord modelRoadLongRecord = new ModelRoadLongRecord();
                // id
                modelRoadLongRecord.setId(UUID.randomUUID().toString());
                // 巡查人
                modelRoadLongRecord.setUser_id(mUserId);
                // 状态
                modelRoadLongRecord.setStatus("0");
                // 路线
                modelRoadLongRecord.setLxbm(mModelLx.getLXBM());
                // 路线
                modelRoadLongRecord.setLxmc(mModelLx.getLXMC());
                // 路段
                modelRoadLongRecord.setLdbm(mModelLx.getLDBM());
                // 打开问题类型
                openProblemRecord(modelRoadLongRecord);
            } else {
                openProblemRecord(mCurrentProblem);
            }
        } else if (view.getId() == R.id.ll_upload) {
            // 道路上报
            openUploadBillboard();
        } else if (view.getId() == R.id.rl_close) {
            // Close hides the patrol menu and shows the info bar again.
            if (mRlPatrolMenu == null || mRlInfoLayout == null) return;
            if (mRlPatrolMenu.getVisibility() == View.VISIBLE) {
                mRlPatrolMenu.setVisibility(View.GONE);
                mRlInfoLayout.setVisibility(View.VISIBLE);
            }
        } else if (view.getId() == R.id.ll_road_question_menu) {
            // 路线问题
            mRecordType = "wenti";
            // From the idle menu, the new record carries no route codes, unlike the patrol problem
            // button. A kept draft still takes priority.
            if (mCurrentProblem == null) {
                ModelRoadLongRecord modelRoadLongRecord = new ModelRoadLongRecord();
                // id
                modelRoadLongRecord.setId(UUID.randomUUID().toString());
                // 巡查人
                modelRoadLongRecord.setUser_id(mUserId);
                // 状态
                modelRoadLongRecord.setStatus("0");
                // 打开问题类型
                openProblemRecord(modelRoadLongRecord);
            } else {
                openProblemRecord(mCurrentProblem);
            }
        } else if (view.getId() == R.id.ll_road_selection_menu) {
            // 路线选择
            if (latitude <= 0 && longitude <= 0) {
                // Route choice needs a position. It is blocked only when both latitude and
                // longitude are 0 or below, as with 0,0 before any fix.
                ToastUtils.show("当前GPS信号弱，请到宽阔地带采集");
                return;
            }
            mRecordType = "xuncha";
            // The picker starts with request code 500. onActivityResult dispatches on resultCode
            // alone, and 501 carries the chosen route under "lx".
            Intent intent = new Intent(activity, SelectRouteSearchLatLonActivity.class);
            intent.putExtra("longitude", longitude);
            intent.putExtra("latitude", latitude);
            startActivityForResult(intent, 500);
        } else if (view.getId() == R.id.ll_work_menu) {
            // 办事
            ActivityUtils.startActivity(activity, RoadLongMainWorkActivity.class);
        } else if (view.getId() == R.id.ll_uploadbillboard) {
            // 道路上报
            openUploadBillboard();
        }

    }

    /**
     * 打开道路上报
     */
    private void openUploadBillboard() {
        if (activity == null) return;
        String roadCode = "";
        String roadName = "";
        // Route code and name are passed only while mIsPatrol is true; a paused patrol counts as
        // inactive. Otherwise both extras are empty strings, and roadType is looked up for an
        // empty code.
        if (mIsPatrol && mModelLx != null) {
            roadCode = mModelLx.getLXBM();
            roadName = mModelLx.getLXMC();
        }
        Intent intent = new Intent(activity, UploadBillBoardActivity.class);
        intent.putExtra("code", roadCode);
        intent.putExtra("name", roadName);
        intent.putExtra("roadType", CommonUtils.getRoadTypeByCode(roadCode));
        startActivity(intent);
    }

    /**
     * 打开问题记录
     */
    private void openProblemRecord(ModelRoadLongRecord record) {
        // The activity gets the record, the current shared position and mRecordType.
        // onActivityResult treats resultCodes 401, 400 and 399 as problem-record replies.
        if (activity == null || record == null) return;
        Intent intent = new Intent(activity, RLSProblemRecordActivity.class);
        intent.putExtra("record", record);
        intent.putExtra("longitude", longitude);
        intent.putExtra("latitude", latitude);
        intent.putExtra("type", mRecordType);

        startActivityForResult(intent, 200);
    }

    // 控制
    private NavigationController mControlPanel;

    /**
     *  接收activity返回值
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Results without data are ignored whatever the resultCode, and requestCode is only
        // logged.
        if (data == null) return;
        //巡查界面，路线选择界面回调
        if (resultCode == 501) {
            // 501 selects a patrol route and starts the patrol.
            onRouteSelected((ModelLx) data.getSerializableExtra("lx"));
        } else if (resultCode == 200) {
            // 录入问题填完提交后返回
            LoggerUtils.logD(TAG, "去巡查 无内容返回");
        } else if (resultCode == 401) {
            // 返回视图
            ModelRoadLongRecord record = (ModelRoadLongRecord) data.getSerializableExtra("record");
            // 401 adds the finished record to the patrol's list and drops the draft. When no
            // patrol has started yet, the list is null and the record is discarded.
            if (record == null) return;
            if (mModelRoadLongRecords == null) return;
            mModelRoadLongRecords.add(record);
            mCurrentProblem = null;
            LoggerUtils.logD(TAG, "巡查状态问题json:" + JsonParsingManager.fromObject2Json(record));
            LoggerUtils.logD(TAG, "巡查状态问题总json:" + JsonParsingManager.fromObject2Json(mModelRoadLongRecords));
        } else if (resultCode == 400) {
            // 返回地图
            mCurrentProblem = (ModelRoadLongRecord) data.getSerializableExtra("record");
            LoggerUtils.logD(TAG, "返回地图问题json:" + JsonParsingManager.fromObject2Json(mCurrentProblem));
        } else if (resultCode == 399) {
            // 清空数据
            mCurrentProblem = null;
            // 400 keeps the returned record as a draft for the next problem tap. 399 discards that
            // draft, so the next tap builds a new record.
            LoggerUtils.logD(TAG, "问题记录 返回地图 清空数据...");
        } else if (resultCode == 601) {
            // 导航
            // 路线编码
            String lxbm = data.getStringExtra("lxbm");
            // 路线名称
            String lxmc = data.getStringExtra("lxmc");
            LoggerUtils.logD(TAG, "导航code:" + lxbm);
            LoggerUtils.logD(TAG, "导航name:" + lxmc);
            // 判断数据是否有效
            if (StringUtils.isEmpty(lxbm) || StringUtils.isEmpty(lxmc)) return;
            // 赋值
            mRouteCode = lxbm;
            // 加载路线
            if (mControlPanel != null) {
                // For 601, both code and name must be non-empty. The code goes to mRouteCode
                // before requestRoute reads it there, and the screen switches to status "3".
                mControlPanel.showRoadInfo(lxmc, lxbm, latitude, longitude);
            }
            // 隐藏信息栏
            hideInfoLayout();
            // 切换状态
            setStatus("3");
            requestRoute("navigation");
        } else if (resultCode == 602) {
            LoggerUtils.logD(TAG, "导航 无内容返回");
        }
        LoggerUtils.logD(TAG, "onActivityResult requestCode:" + requestCode);
        LoggerUtils.logD(TAG, "onActivityResult resultCode:" + resultCode);
    }

    /**
     * 隐藏顶部信息栏
     */
    private void hideInfoLayout() {
        if (mRlInfoLayout == null) return;
        if (mRlInfoLayout.getVisibility() == View.VISIBLE) {
            mRlInfoLayout.setVisibility(View.GONE);
        }
    }

    /**
     * 选择了路线
     */
    private void onRouteSelected(ModelLx lx) {
        // Order matters: mModelLx is set before startPatrol reads it, and mRouteCode before
        // requestRoute. The route load then clears the map, and the blue track returns on the next
        // kept fix.
        if (lx == null) return;
        mModelLx = lx;
        // 隐藏信息栏
        hideInfoLayout();
        // 切换状态
        setStatus("2");
        // 开始巡查
        startPatrol();
        // 赋值
        mRouteCode = mModelLx.getLXBM();
        // 去绘制路线轨迹
        requestRoute("patrol");
    }

    /**
     * 确定退出视图
     */
    private void confirmExit() {
        // 判断巡查中
        if ("2".equals(mStatus)) {
            // Exit asks first while patrolling (warning "5") or navigating ("4"). Only other
            // statuses finish the activity at once.
            showConfirmDialog("5", "确定", "\n正在巡查中，确定退出吗？\n");
            return;
        }
        // 判断导航中
        if ("3".equals(mStatus)) {
            showConfirmDialog("4", "确定", "\n正在导航中，确定退出吗？\n");
            return;
        }
        ActivityUtils.finish(activity);
    }

    /**
     * Gps回调
     */
    @Override
    public void onLocation(Location location) {
        // Updates only the GPS accuracy widgets and the status text shown from the base class's
        // addressLine. Nothing is recorded here.
        if (location == null || mIvGps == null || mTvLocationA == null || mTvLocationB == null) {
            return;
        }
        // 设置精度
        showAccuracy(location, mIvGps, mTvLocationA, mTvLocationB);
        if (mTvGpsStatus == null) return;
        // 显示GPS状态
        mTvGpsStatus.setText(addressLine);

        LoggerUtils.logD(TAG, "Gps回调...");
    }

    /**
     * 保存巡查
     */
    private void confirmSaveRecord() {
        if (mDialogHelper == null) return;
        // 判断数据是否有效，无效不能保存
        if (activity == null || mModelRoadLongRecord == null || mModelRoadLongRecords == null) return;
        // Both answers complete the record the same way: the last position fills an empty line,
        // the problem list becomes JSON in question, and end_time is set in Unix seconds. Submit
        // then uploads; cancel stores the record locally instead.
        mDialogHelper.showSubmitDialog("", "您是否上报本次的巡查记录？", new SaveUploadDialogController.SaveUploadListener() {
            @Override
            public void onSaveSubmit(String type) {
                // 选择提交
                showUploadConfirm();
                // A patrol with no kept fix still gets a single "lon lat" point from the shared
                // position.
                if (TextUtils.isEmpty(mModelRoadLongRecord.getLine())) {
                    mModelRoadLongRecord.setLine(longitude + " " + latitude);
                }
                // gson
                Gson mGson = new Gson();
                // Gson turns mModelRoadLongRecords into a JSON array string, which is "[]" when no
                // problem was added.
                mModelRoadLongRecord.setQuestion(mGson.toJson(mModelRoadLongRecords));
                // 结束时间
                mModelRoadLongRecord.setEnd_time(String.valueOf(DateUtils.getCurrentTimeMillis() / 1000));
                // showUploadConfirm opens the progress dialog before uploadRecord starts sending,
                // so progress updates have a dialog to reach.
                uploadRecord();
            }

            @Override
            public void onSaveCancel(String type) {
                if (TextUtils.isEmpty(mModelRoadLongRecord.getLine())) {
                    mModelRoadLongRecord.setLine(longitude + " " + latitude);
                }
                // gson
                Gson mGson = new Gson();
                mModelRoadLongRecord.setQuestion(mGson.toJson(mModelRoadLongRecords));
                // 结束时间
                mModelRoadLongRecord.setEnd_time(String.valueOf(DateUtils.getCurrentTimeMillis() / 1000));
                // 保存数据
                RxGreenDaoHelper.getDaoSession(activity).getModelRoadLongRecordXcDao().insert(mModelRoadLongRecord);
                // The record is inserted through greenDAO. The success dialog then ends the patrol
                // once acknowledged, and a LiveDataBus message with count 1 asks listeners to
                // refresh the locally saved records.
                confirmStartPatrol();
                sendLiveMessage("路长首页巡查记录保存刷新", 1, "MSG_ROAD_MINE_UN_UPLOAD_RECORD");
                LoggerUtils.logD(TAG, "保存 json：" + JsonParsingManager.fromObject2Json(mModelRoadLongRecord));
            }

            @Override
            public void onSaveSuccess(String type) {
                // The remaining callbacks of this listener, like those in the other dialog
                // listeners below, are passed to SaveUploadReporter unchanged.
                SaveUploadReporter.reportSaveSuccess(this, type);
            }

            @Override
            public void onWarningCancel(String type, String scene) {
                SaveUploadReporter.reportWarningShown(this, type, scene);
            }

            @Override
            public void onUploadComplete(String type) {
                SaveUploadReporter.reportSaveDialogShown(this, type);
            }

            @Override
            public void onWarningSure(String type, String scene) {
                SaveUploadReporter.reportUploadFinished(this, type, scene);
            }
        });
    }
    /**
     * 保存成功提示，确认后结束巡查
     */
    private void confirmStartPatrol() {
        if (mDialogHelper == null) return;
        // Only onSaveSuccess acts here: it stops the patrol after the user acknowledges the local
        // save.
        mDialogHelper.showSaveSuccessDialog("", new SaveUploadDialogController.SaveUploadListener() {
            @Override
            public void onSaveSuccess(String type) {
                // 结束巡查
                stopPatrol();
            }

            @Override
            public void onWarningCancel(String type, String scene) {
                SaveUploadReporter.reportWarningShown(this, type, scene);
            }

            @Override
            public void onUploadComplete(String type) {
                SaveUploadReporter.reportSaveDialogShown(this, type);
            }

            @Override
            public void onWarningSure(String type, String scene) {
                SaveUploadReporter.reportUploadFinished(this, type, scene);
            }

            @Override
            public void onSaveSubmit(String type) {
                SaveUploadReporter.reportSubmitShown(this, type);
            }

            @Override
            public void onSaveCancel(String type) {
                SaveUploadReporter.reportUploadStarted(this, type);
            }
        });
    }

    /**
     * 显示上传进度弹框，上传完成后结束巡查
     */
    private void showUploadConfirm() {
        if (mDialogHelper == null) return;
        // onUploadComplete ends the patrol and posts a count-0 refresh message. Progress reaches
        // this dialog from uploadRecord.
        mDialogHelper.showUploadDialog("", new SaveUploadDialogController.SaveUploadListener() {
            @Override
            public void onUploadComplete(String type) {
                // 停止巡查
                stopPatrol();
                // 通知刷新巡查记录
                sendLiveMessage("路长首页提交巡查刷新", 0, "MSG_ROAD_MINE_UPLOAD_RECORD");
            }

            @Override
            public void onSaveSuccess(String type) {
                SaveUploadReporter.reportSaveSuccess(this, type);
            }

            @Override
            public void onWarningCancel(String type, String scene) {
                SaveUploadReporter.reportWarningShown(this, type, scene);
            }

            @Override
            public void onWarningSure(String type, String scene) {
                SaveUploadReporter.reportUploadFinished(this, type, scene);
            }

            @Override
            public void onSaveSubmit(String type) {
                SaveUploadReporter.reportSubmitShown(this, type);
            }

            @Override
            public void onSaveCancel(String type) {
                SaveUploadReporter.reportUploadStarted(this, type);
            }
        });
    }
    /**
     * 双按钮提示框
     */
    private void showConfirmDialog(String type, String retry, String message) {
        if (mDialogHelper == null) return;
        // Dispatches on the caller's type string: "3" leaves navigation, "4" exits while
        // navigating, "5" stops location and exits while patrolling, and "7" retries a failed
        // upload.
        mDialogHelper.showWarningDialog(type, retry, message, "", new SaveUploadDialogController.SaveUploadListener() {
            // Cancelling "7" closes the upload dialog so a failed upload does not leave it open.
            @Override
            public void onWarningCancel(String type, String retry) {
                // 判断type
                if ("7".equals(type)) {
                    // 结束进度条
                    dismissLoading();
                }
                LoggerUtils.logD(TAG, "双按钮提示对话框 取消type：" + type);
                LoggerUtils.logD(TAG, "双按钮提示对话框 取消retry：" + retry);
            }

            // Confirming "3" only switches the menus and recenters the camera; the drawn route
            // stays until the next requestLocation.
            @Override
            public void onWarningSure(String type, String retry) {
                // 判断type
                if ("5".equals(type)) {
                    // 停止定位
                    ServiceAmapLocation.stop(activity);
                    // 退出页面
                    startUpdates();
                } else if ("7".equals(type)) {
                    // 上传数据
                    uploadRecord();
                } else if ("4".equals(type)) {
                    // 退出页面
                    startUpdates();
                } else if ("3".equals(type)) {
                    // 切换为未选择路线状态
                    setStatus("1");
                    // 移动到当前位置
                    MapViewUtils.moveCameraTo(aMap, mEnlarge, latitude, longitude);
                }

                LoggerUtils.logD(TAG, "双按钮提示对话框 确定type：" + type);
                LoggerUtils.logD(TAG, "双按钮提示对话框 确定retry：" + retry);
            }

            @Override
            public void onSaveSuccess(String type) {
                SaveUploadReporter.reportSaveSuccess(this, type);
            }

            @Override
            public void onUploadComplete(String type) {
                SaveUploadReporter.reportSaveDialogShown(this, type);
            }

            @Override
            public void onSaveSubmit(String type) {
                SaveUploadReporter.reportSubmitShown(this, type);
            }

            @Override
            public void onSaveCancel(String type) {
                SaveUploadReporter.reportUploadStarted(this, type);
            }
        });
    }

    /**
     * 显示或隐藏加载框
     */
    private void showLoading(boolean show, String message) {
        if (mDialogHelper != null) {
            mDialogHelper.showLoading(show, message);
        }
    }

    /**
     * 发送刷新消息
     */
    private void sendLiveMessage(String msg, int count, String key) {
        // Wraps msg and count in a LiveDataMsg and posts it on LiveDataBus under the given key.
        LiveDataMsg liveDataMsg = new LiveDataMsg();
        liveDataMsg.setMsg(msg);
        liveDataMsg.setCount(count);
        LiveDataBus.getInstance().post(key, liveDataMsg);
    }

    @Override
    protected void handleBack() {
        // The system back action goes through the same confirmation as the on-screen back button.
        confirmExit();
    }
}
