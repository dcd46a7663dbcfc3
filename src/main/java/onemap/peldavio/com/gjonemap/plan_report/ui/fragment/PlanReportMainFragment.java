/*
 * Shows a map centred on the device position and loads nearby roads, bridges or safety items into
 * one shared list for reporting. Three buttons each send a GET request with the current longitude
 * and latitude as jd and wd, plus a stored token. The parsed result fills a category adapter,
 * which is swapped into the single RecyclerView. Item buttons open edit or detail dialogs.
 * onLocation keeps the coordinates fresh for those requests. onViewCreated must run before any map
 * or list action, because it assigns mapView, runs its onCreate and then calls startUpdates.
 */
package onemap.peldavio.com.gjonemap.plan_report.ui.fragment;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.location.Location;
import android.location.LocationManager;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.CardView;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.lzy.okgo.OkGo;
import com.lzy.okgo.callback.StringCallback;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.amap.api.maps.AMap;
import com.amap.api.maps.CameraUpdate;
import com.amap.api.maps.CameraUpdateFactory;
import com.amap.api.maps.MapView;
import com.amap.api.maps.model.BitmapDescriptorFactory;
import com.amap.api.maps.model.CameraPosition;
import com.amap.api.maps.model.LatLng;
import com.amap.api.maps.model.MyLocationStyle;
import com.amap.api.maps.model.TileOverlay;
import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.reflect.TypeToken;
import com.lzy.okgo.request.base.Request;

import java.io.File;
import java.lang.reflect.Type;
import java.util.List;

import onemap.peldavio.com.gjonemap.ApiUrls;
import onemap.peldavio.com.gjonemap.Base.FragmentBaseLocation;
import onemap.peldavio.com.gjonemap.R;
import onemap.peldavio.com.gjonemap.dialog.ui.NaviRoadSearchDialog;
import onemap.peldavio.com.gjonemap.model.ModelUser;
import onemap.peldavio.com.gjonemap.outside_road_nx.tools.RoadDataUtils;
import onemap.guojiao.com.gjonemap.plan_report.adapter.AdapterProjectAf;
import onemap.guojiao.com.gjonemap.plan_report.adapter.AdapterProjectBridge;
import onemap.guojiao.com.gjonemap.plan_report.adapter.AdapterProjectReport;
import onemap.peldavio.com.gjonemap.plan_report.model.ModelFindLD;
import onemap.peldavio.com.gjonemap.plan_report.model.ModelSomeOneAfData;
import onemap.peldavio.com.gjonemap.plan_report.model.ModelSomeOneQlData;
import onemap.peldavio.com.gjonemap.plan_report.tools.AfDataDialog;
import onemap.guojiao.com.gjonemap.plan_report.tools.PlanReportDialog;
import onemap.guojiao.com.gjonemap.plan_report.tools.ReportDialogs;
import onemap.peldavio.com.gjonemap.tools.GpsUtils;
import onemap.peldavio.com.gjonemap.tools.LoggerUtils;
import onemap.peldavio.com.gjonemap.tools.MapTileUtil;
import onemap.peldavio.com.gjonemap.tools.PhotoTool;
import onemap.peldavio.com.gjonemap.tools.RxDialogTool;

import tools.guojiao.com.gjtools.ActivityUtils;
import tools.guojiao.com.gjtools.SpUtils;
import tools.guojiao.com.gjtools.StringUtils;
import tools.guojiao.com.gjtools.coord.CoordTransform;
import tools.guojiao.com.gjtools.ToastUtils;

/**
 * 项目上报
 */
public class PlanReportMainFragment extends FragmentBaseLocation implements PhotoTool.PhotoCallBack {
    @BindView(R.id.zMain)
    public RelativeLayout zMain;
    @BindView(R.id.llGl)
    public LinearLayout llGl;
    @BindView(R.id.llQl)
    public LinearLayout llQl;
    @BindView(R.id.llAf)
    public LinearLayout llAf;
    @BindView(R.id.mCvProjectReport)
    public CardView mCvProjectReport;
    @BindView(R.id.mRvProjectReport)
    public RecyclerView mRvProjectReport;
    @BindView(R.id.zCaijiBtn)
    public LinearLayout zCaijiBtn;
    @BindView(R.id.ivMapControlBig)
    public ImageView ivMapControlBig;
    @BindView(R.id.ivMapControlSmall)
    public ImageView ivMapControlSmall;
    @BindView(R.id.ivMapControlGps)
    public ImageView ivMapControlGps;
    @BindView(R.id.iv_map_control_tuceng)
    public ImageView iv_map_control_tuceng;
    @BindView(R.id.ivMapControlBiaoji)
    public ImageView ivMapControlBiaoji;
    @BindView(R.id.ivMapControlDaohang)
    public ImageView ivMapControlDaohang;
    @BindView(R.id.ivMapControlGuiji)
    public ImageView ivMapControlGuiji;
    @BindView(R.id.ivMapControlLocation)
    public ImageView ivMapControlLocation;
    @BindView(R.id.zSearch)
    public LinearLayout zSearch;
    @BindView(R.id.tvMapControlGps)
    public TextView tvMapControlGps;
    @BindView(R.id.tvMapControlGpsBg)
    public TextView tvMapControlGpsBg;
    @BindView(R.id.tvTitle)
    public TextView tvTitle;
    @BindView(R.id.zTitle)
    public LinearLayout zTitle;

    @BindView(R.id.map)
    public MapView map;

    /**
     * Lifecycle calls go to this view; it is looked up in onViewCreated, so every lifecycle
     * forward here depends on that having run.
     */
    MapView mapView = null;
    AMap aMap;
    TileOverlay tileOverlay;
    /**
     * Starts at 13 and is rewritten by the zoom buttons. Both camera moves that recentre on the
     * device reuse it, so the user's chosen zoom is kept.
     */
    int zoomLevel = 13;

    /**
     * Created in startUpdates; onActivityResult checks it for null because results can arrive
     * before that.
     */
    private PhotoTool photoTool;
    Unbinder unbinder;
    /**
     * Each category has its own adapter and keeps its own data between switches; only one is
     * attached to mRvProjectReport at a time.
     */
    private AdapterProjectReport projectReportAdapter = new AdapterProjectReport();
    private AdapterProjectBridge bridgeAdapter = new AdapterProjectBridge();
    private AdapterProjectAf afAdapter = new AdapterProjectAf();

    /**
     * The order matters: the layout manager must be set before any adapter shows rows, and the
     * location manager must exist before requestLocation reads the last known fix.
     */
    private void startUpdates() {
        photoTool = new PhotoTool(activity, this);
        mRvProjectReport.setLayoutManager(new LinearLayoutManager(activity));
        initLocationManager();
        requestLocation();
    }

    /**
     * Configures the device-location layer and, if a last GPS fix exists, moves the camera there
     * once.
     */
    @SuppressLint("MissingPermission")
    private void requestLocation() {
        //初始化地图控制器对象
        if (null == aMap) {
            // getMap needs mapView.onCreate to have run already, which onViewCreated guarantees
            // before calling startUpdates.
            aMap = mapView.getMap();
        }
        // Stroke and accuracy fill are made fully transparent (alpha 0), so only the custom icon
        // marks the device.
        MyLocationStyle myLocationStyle = new MyLocationStyle();
        //透明色
        myLocationStyle.strokeColor(Color.argb(0, 0, 0, 0));
        //透明色
        myLocationStyle.radiusFillColor(Color.argb(0, 0, 0, 0));
        //资源转换
        myLocationStyle.myLocationIcon(BitmapDescriptorFactory.fromBitmap(BitmapFactory.decodeResource(getResources(), R.drawable.ic_map_location)));
        // With this type the icon rotates with the device but the camera does not follow it.
        // Recentring happens only here and through the locate button.
        myLocationStyle.myLocationType(MyLocationStyle.LOCATION_TYPE_LOCATION_ROTATE_NO_CENTER);
        aMap.setMyLocationStyle(myLocationStyle);
        aMap.setMyLocationEnabled(true);// 显示定位蓝点
        aMap.getUiSettings().setCompassEnabled(false);//指南针
        aMap.getUiSettings().setScaleControlsEnabled(false);//比例尺控件
        aMap.getUiSettings().setZoomControlsEnabled(false);//缩放按钮
        // This can be null if GPS has no cached fix, and then the camera stays where it is until
        // the locate button is used.
        Location lastLocation = locationManager.getLastKnownLocation(LocationManager.GPS_PROVIDER);
        if (lastLocation != null) {
            // The raw value is formatted with 8 by StringUtils.formatDouble and parsed back, so
            // the stored coordinate matches what onLocation stores.
            longitude = Double.parseDouble(StringUtils.formatDouble(lastLocation.getLongitude(), 8));
            latitude = Double.parseDouble(StringUtils.formatDouble(lastLocation.getLatitude(), 8));
            // The map camera uses the converted coordinates, while the raw longitude and latitude
            // stay in the fields for the server requests.
            CoordTransform coordTransform = new CoordTransform(longitude, latitude);
            LatLng mLatLng = new LatLng(coordTransform.getLat(), coordTransform.getLng());
            CameraUpdate mCameraUpdate = CameraUpdateFactory.newCameraPosition(new CameraPosition(mLatLng, zoomLevel, 0, 0));
            aMap.animateCamera(mCameraUpdate);
        }
    }

    //附近安防
    private void loadAfProjects() {
        // Calling setAdapter with the adapter already attached would rebind it for nothing, so the
        // adapter is swapped only when the category changes.
        if (mRvProjectReport.getAdapter() != afAdapter) {
            mRvProjectReport.setAdapter(afAdapter);
        }
        // The loading dialog is closed in both onSuccess and onError, so every path of the request
        // dismisses it.
        RxDialogTool.loading(activity);
        Request findLd = OkGo.<String>get(ApiUrls.findAfUrl);
        // Sends the fields as they are. If no fix has arrived yet, both are 0 and the server gets
        // 0 for jd and wd.
        findLd.params("jd", longitude).params("wd", latitude);
        findLd.params("token", SpUtils.getString(activity, "token"));
        findLd.execute(new StringCallback() {
            @Override
            public void onSuccess(com.lzy.okgo.model.Response<String> response) {
                RxDialogTool.loadingCancel();
                // Any response where isSuccessful() is false clears the list and shows a service
                // error.
                if (response.isSuccessful()) {
                    Gson gson = new GsonBuilder().setPrettyPrinting().serializeNulls().create();
                    Type listType = new TypeToken<List<ModelSomeOneAfData>>() {
                    }.getType();
                    List<ModelSomeOneAfData> ldList = gson.fromJson(response.body(), listType);
                    // An empty array gives size 0 and leaves mCvProjectReport as it was; only a
                    // non-empty result makes the card visible.
                    if (ldList.size() > 0) {
                        // The listener is set again on each successful load and replaces the
                        // earlier one; positions index into the adapter's current data.
                        afAdapter.setOnItemChildClickListener((adapter, view1, position) -> {
                            switch (view1.getId()) {
                                case R.id.item_adapter_project_report_edit:
                                    ModelSomeOneAfData afDataItem = afAdapter.getItem(position);
                                    ReportDialogs.showSafetyEditDialog(activity, afDataItem, null, false);
                                    break;
                                case R.id.item_adapter_project_report_delete:
                                    AfDataDialog.getInstance().show(activity, afAdapter.getItem(position));
                                    break;
                            }
                        });
                        mCvProjectReport.setVisibility(View.VISIBLE);
                        afAdapter.setNewData(ldList);
                    } else {
                        // The earlier safety list is replaced, so stale rows from a previous
                        // search do not stay on screen.
                        afAdapter.setNewData(null);
                        ToastUtils.showInfo("附近没有可报送的安防");
                    }
                } else {
                    afAdapter.setNewData(null);
                    ToastUtils.showError("服务异常");
                }
            }

            @Override
            public void onError(com.lzy.okgo.model.Response<String> response) {
                // On a transport error the adapter keeps whatever it showed before; only the
                // dialog is closed.
                super.onError(response);
                RxDialogTool.loadingCancel();
            }
        });
    }

    //道路列表
    private void loadLdProjects() {
        // Same adapter-swap rule as the safety list, applied to the road adapter.
        if (mRvProjectReport.getAdapter() != projectReportAdapter) {
            mRvProjectReport.setAdapter(projectReportAdapter);
        }
        RxDialogTool.loading(activity);
        Request findLd = OkGo.<String>get(ApiUrls.findLdUrl);
        findLd.params("jd", longitude).params("wd", latitude);
        findLd.params("token", SpUtils.getString(activity, "token"));
        findLd.execute(new StringCallback() {
            @Override
            public void onSuccess(com.lzy.okgo.model.Response<String> response) {
                RxDialogTool.loadingCancel();
                if (response.isSuccessful()) {
                    Gson gson = new GsonBuilder().setPrettyPrinting().serializeNulls().create();
                    Type listType = new TypeToken<List<ModelFindLD>>() {
                    }.getType();
                    List<ModelFindLD> ldList = gson.fromJson(response.body(), listType);
                    if (ldList.size() > 0) {
                        //设置适配器点击
                        projectReportAdapter.setOnItemChildClickListener((adapter, view1, position) -> {
                            switch (view1.getId()) { //上报
                                case R.id.item_adapter_project_report_edit:
                                    ModelFindLD modelFindLD = projectReportAdapter.getItem(position);
                                    ReportDialogs.showRoadEditDialog(activity, modelFindLD, null, false);
                                    break;
                                case R.id.item_adapter_project_report_delete:
                                    // handleLdList gets the whole current road list and the tapped
                                    // item, and then PlanReportDialog is shown for the same item.
                                    handleLdList(projectReportAdapter.getData(), projectReportAdapter.getItem(position));
                                    PlanReportDialog.getInstance().show(getActivity(), projectReportAdapter.getItem(position), null);
                                    break;
                            }
                        });
                        mCvProjectReport.setVisibility(View.VISIBLE);
                        projectReportAdapter.setNewData(ldList);
                    } else {
                        // Clears old road rows so the info toast matches an empty list.
                        projectReportAdapter.setNewData(null);
                        ToastUtils.showInfo("附近没有可报送的路线");
                    }
                } else {
                    projectReportAdapter.setNewData(null);
                    ToastUtils.showError("服务异常");
                }
            }

            @Override
            public void onError(com.lzy.okgo.model.Response<String> response) {
                super.onError(response);
                RxDialogTool.loadingCancel();
            }
        });
    }

    //桥梁列表
    private void loadBridgeProjects() {
        if (mRvProjectReport.getAdapter() != bridgeAdapter) {
            mRvProjectReport.setAdapter(bridgeAdapter);
        }
        RxDialogTool.loading(activity);
        String url = ApiUrls.findQlUrl;
        // tbdwdm comes from the stored user JSON's default_dwdm. It stays an empty string when no
        // user JSON is stored or it parses to null, and the request still goes out with that empty
        // value.
        String userJson = SpUtils.getJson(activity, "user");
        String tbdwdm = "";
        if (!StringUtils.isEmpty(userJson)) {
            ModelUser modelUser = new Gson().fromJson(userJson, new TypeToken<ModelUser>() {
            }.getType());
            if (null != modelUser) {
                tbdwdm = modelUser.getDefault_dwdm();
            }
        }
        Request findLd = OkGo.<String>get(url);
        findLd.params("jd", longitude).params("wd", latitude);
        findLd.params("tbdwdm", tbdwdm);
        findLd.params("token", SpUtils.getString(activity, "token"));
        findLd.execute(new StringCallback() {
            @Override
            public void onSuccess(com.lzy.okgo.model.Response<String> response) {
                RxDialogTool.loadingCancel();
                if (response.isSuccessful()) {
                    Gson gson = new GsonBuilder().setPrettyPrinting().serializeNulls().create();
                    Type listType = new TypeToken<List<ModelSomeOneQlData>>() {
                    }.getType();
                    List<ModelSomeOneQlData> ldList = gson.fromJson(response.body(), listType);
                    if (ldList.size() > 0) {
                        // Only the edit button opens a dialog, showBridgeEditDialog, with the
                        // tapped bridge.
                        bridgeAdapter.setOnItemChildClickListener((adapter, view1, position) -> {
                            switch (view1.getId()) {
                                //上报按钮
                                case R.id.item_adapter_project_report_edit:
                                    ModelSomeOneQlData qlData = bridgeAdapter.getItem(position);
                                    ReportDialogs.showBridgeEditDialog(activity, qlData, null, false);
                                    break;
                                case R.id.item_adapter_project_report_delete:
                                    RxDialogTool.loading(activity);
                                    // No bridge detail follows, so the loading dialog is closed again.
                                    RxDialogTool.loadingCancel();
                                    break;
                            }
                        });
                        mCvProjectReport.setVisibility(View.VISIBLE);
                        bridgeAdapter.setNewData(ldList);
                    } else {
                        // Clears old bridge rows, as the other two loaders do.
                        bridgeAdapter.setNewData(null);
                        ToastUtils.showInfo("附近没有可报送的桥梁");
                    }
                } else {
                    bridgeAdapter.setNewData(null);
                    ToastUtils.showError("服务异常");
                }
            }

            @Override
            public void onError(com.lzy.okgo.model.Response<String> response) {
                super.onError(response);
                RxDialogTool.loadingCancel();
            }
        });
    }

    /**
     * One handler serves all map control buttons and the root layout; the switch picks the action
     * from the clicked view's id.
     */
    @OnClick({R.id.ivMapControlBig, R.id.ivMapControlSmall, R.id.ivMapControlLocation,
            R.id.iv_map_control_tuceng, R.id.ivMapControlBiaoji, R.id.ivMapControlDaohang,
            R.id.ivMapControlGuiji, R.id.ivMapControlGps,
            R.id.zMain})
    public void onClick(View view) {
        switch (view.getId()) {
            //切换背景图层
            case R.id.iv_map_control_tuceng:
                // MapTileUtil gets the map, the current overlay and the layer icon, so it can
                // switch the base tiles and update the icon.
                MapTileUtil.setTile(activity, aMap, tileOverlay, iv_map_control_tuceng);
                break;
            case R.id.iv_map_control_big://放大
                // Zoom is read back from the camera because pinch gestures change it without
                // touching zoomLevel. For example, 19.4 rounds to 19 and becomes 20, and 20 stays
                // 20, so the level never goes above 20.
                zoomLevel = Math.round(aMap.getCameraPosition().zoom);
                if (zoomLevel <= 19) {
                    zoomLevel = zoomLevel + 1;
                }
                aMap.moveCamera(CameraUpdateFactory.zoomTo(zoomLevel));
                break;
            case R.id.iv_map_control_small://缩小
                // Same rounding going down. For example, 3.6 rounds to 4 and becomes 3, and 3
                // stays 3, so the level never goes below 3.
                zoomLevel = Math.round(aMap.getCameraPosition().zoom);
                if (zoomLevel > 3) {
                    zoomLevel = zoomLevel - 1;
                }
                aMap.moveCamera(CameraUpdateFactory.zoomTo(zoomLevel));
                break;
            case R.id.iv_map_control_location: //定位
                //定位
                if (latitude == 0 || longitude == 0) {
                    initLocationManager();
                    return;
                }
                // Uses the same conversion as requestLocation, so the camera lands where the
                // location icon is drawn.
                CoordTransform coordTransform = new CoordTransform(longitude, latitude);
                LatLng mLatLng = new LatLng(coordTransform.getLat(), coordTransform.getLng());
                CameraUpdate mCameraUpdate = CameraUpdateFactory.newCameraPosition(new CameraPosition(mLatLng, zoomLevel, 0, 0));
                aMap.animateCamera(mCameraUpdate);
                break;
            case R.id.iv_map_control_biaoji:
                break;
            case R.id.iv_map_control_daohang:
                //导航
                NaviRoadSearchDialog naviRoadSearchDialog = new NaviRoadSearchDialog();
                // Shown through the child fragment manager, so the dialog belongs to this
                // fragment.
                naviRoadSearchDialog.show(getChildFragmentManager(), "naviSearch");
                break;
            case R.id.iv_map_control_guiji://轨迹
                break;
            case R.id.iv_map_control_gps:
                break;
            case R.id.z_main:
                // Tapping the background hides the soft keyboard.
                ActivityUtils.hideSoftInput(activity);
                break;
        }
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // activity is set here, before onViewCreated, so startUpdates and the loaders can use it.
        activity = getActivity();
        return inflater.inflate(R.layout.fragment_plan_report, container, false);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Map resources are released before the ButterKnife bindings are dropped.
        mapView.onDestroy();
        unbinder.unbind();
    }

    @Override
    public void onPause() {
        super.onPause();
        // MapView needs the fragment's pause and resume forwarded to it to stop and restart its
        // rendering.
        mapView.onPause();
    }

    @Override
    public void onResume() {
        super.onResume();
        mapView.onResume();
    }


    /**
     * Each category button starts a fresh request with the current coordinates; pressing it again
     * reloads the list.
     */
    @OnClick({R.id.llGl, R.id.llQl, R.id.llAf})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.ll_gl:
                //道路项目
                loadLdProjects();
                break;
            case R.id.ll_ql:
                loadBridgeProjects();
                break;
            case R.id.ll_af:
                loadAfProjects();
                break;
        }
    }

    private void handleLdList(List<ModelFindLD> targetList, ModelFindLD modelOfLd) {
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (null != photoTool) {
            photoTool.onActivityResult(requestCode, resultCode, data);
        }
    }

    @Override
    public void onPhotoCallBack(File file) {

    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // The binding fills the @BindView fields and wires the @OnClick handlers; it must come
        // before startUpdates uses mRvProjectReport.
        unbinder = new onemap.guojiao.com.gjonemap.plan_report.ui.fragment.PlanReportMainFragment_ViewBinding(this, view);
        mapView = view.findViewById(R.id.map);
        // The saved state is passed to the MapView so it can restore itself; this must precede
        // getMap in requestLocation.
        mapView.onCreate(savedInstanceState);
        startUpdates();
        String area_id = SpUtils.getString(activity, "area_id");
        // An area_id of 8 characters gives its first 6; a null value or one shorter than 6 is kept
        // as it is.
        String substring = (area_id != null && area_id.length() >= 6) ? area_id.substring(0, 6) : area_id;
    }

    /**
     * Called by the location base class on each fix. It updates the fields used by the requests
     * and the locate button.
     */
    @Override
    public void onLocation(Location location) {
        longitude = Double.parseDouble(StringUtils.formatDouble(location.getLongitude(), 8));
        latitude = Double.parseDouble(StringUtils.formatDouble(location.getLatitude(), 8));
        // The GpsUtils singleton also gets the position, formatted by RoadDataUtils.formatDecimal,
        // so other screens can read the latest fix from it.
        GpsUtils.getInstance().lng = RoadDataUtils.formatDecimal(location.getLongitude());
        GpsUtils.getInstance().lat = RoadDataUtils.formatDecimal(location.getLatitude());
        String gpsInfo = String.format("lng:%s lat:%s", GpsUtils.getInstance().lng, GpsUtils.getInstance().lat);
        LoggerUtils.logI("location", gpsInfo);
    }
}
