/*
 * Drives a map screen that records road segments from GPS fixes. On creation it binds the views,
 * sets up the map and its location layer, and downloads the town/village and LxModel lists into
 * local greenDAO tables. A code picked in the search dialog (onMessage) is looked up locally; its
 * segments are then fetched, sorted and drawn by drawRoadOnMap, and one can be chosen in
 * spinnerRoad. startCollect turns a chosen or blank ModelFindLD into currentRoad. While collecting
 * is true and paused is false, onLocation appends fixes to its shape and saves it. finishCollect
 * and showNewRoadDialog save the segment and either chain a next one or call resetState.
 */
package onemap.guojiao.com.gjonemap.outside_road_nx.ui.fragment;

import android.annotation.SuppressLint;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.location.Location;
import android.location.LocationManager;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.CardView;
import android.text.InputFilter;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RelativeLayout;
import android.widget.Spinner;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.amap.api.maps.AMap;
import com.amap.api.maps.CameraUpdate;
import com.amap.api.maps.CameraUpdateFactory;
import com.amap.api.maps.MapView;
import com.amap.api.maps.model.BitmapDescriptor;
import com.amap.api.maps.model.BitmapDescriptorFactory;
import com.amap.api.maps.model.CameraPosition;
import com.amap.api.maps.model.LatLng;
import com.amap.api.maps.model.Marker;
import com.amap.api.maps.model.MarkerOptions;
import com.amap.api.maps.model.MyLocationStyle;
import com.amap.api.maps.model.Polyline;
import com.amap.api.maps.model.PolylineOptions;
import com.amap.api.maps.model.TileOverlay;
import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonSyntaxException;
import com.google.gson.reflect.TypeToken;
import com.lzy.okgo.request.GetRequest;

import java.io.File;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.UUID;

import onemap.peldavio.com.gjonemap.ApiUrls;
import onemap.peldavio.com.gjonemap.Base.ActivityBase;
import onemap.peldavio.com.gjonemap.Base.FragmentBaseLocation;
import onemap.peldavio.com.gjonemap.R;
import onemap.guojiao.com.gjonemap.plan_report.callback.MessageCallback;
import onemap.guojiao.com.gjonemap.plan_report.callback.ResultCallback;
import onemap.peldavio.com.gjonemap.dao.GhJzcModelsBeanDao;
import onemap.peldavio.com.gjonemap.dao.ImgModelDao;
import onemap.peldavio.com.gjonemap.dao.LxModelDao;
import onemap.peldavio.com.gjonemap.dialog.ui.NaviRoadSearchDialog;
import onemap.peldavio.com.gjonemap.greendao.RxGreenDaoHelper;
import onemap.peldavio.com.gjonemap.model.ModelUser;
import onemap.guojiao.com.gjonemap.dialog.callback.CancelCallback;
import onemap.peldavio.com.gjonemap.outside_road_nx.adapter.RoadDetailAdapter;
import onemap.peldavio.com.gjonemap.outside_road_nx.model.LxModel;
import onemap.peldavio.com.gjonemap.outside_road_nx.model.ModelFindDkHaveId;
import onemap.peldavio.com.gjonemap.outside_road_nx.model.ModelFindSdHaveId;
import onemap.peldavio.com.gjonemap.outside_road_nx.model.RoadPointModel;
import onemap.peldavio.com.gjonemap.outside_road_nx.tools.RoadDataUtils;
import onemap.guojiao.com.gjonemap.outside_road_nx.ui.dialog.InputZdMcDialog;
import onemap.guojiao.com.gjonemap.outside_road_nx.ui.dialog.OutSideRoadNxSearchDialog;
import onemap.guojiao.com.gjonemap.outside_road_nx.ui.dialog.PhotoBzDialog;
import onemap.guojiao.com.gjonemap.plan_project.adapter.BaseListAdapter;
import onemap.guojiao.com.gjonemap.plan_project.adapter.BaseModelSpinnerAdapter;
import onemap.peldavio.com.gjonemap.plan_project.model.BaseModel;
import onemap.peldavio.com.gjonemap.plan_project.model.GhJzcModelsBean;
import onemap.peldavio.com.gjonemap.plan_project.model.ImgModel;
import onemap.peldavio.com.gjonemap.plan_project.model.XzJzcResponse;
import onemap.peldavio.com.gjonemap.plan_project.tools.DecimalFilterUtils;
import onemap.peldavio.com.gjonemap.plan_project.tools.PlanOptionLists;
import onemap.peldavio.com.gjonemap.plan_report.model.ModelFindLD;
import onemap.peldavio.com.gjonemap.plan_report.model.ModelFindQl;
import onemap.guojiao.com.gjonemap.plan_report.tools.PlanReportDialog;
import onemap.guojiao.com.gjonemap.plan_report.tools.ReportDialogs;
import onemap.guojiao.com.gjonemap.plan_report.tools.UserInfoHelper;
import onemap.peldavio.com.gjonemap.tools.GpsUtils;
import onemap.peldavio.com.gjonemap.tools.LoggerUtils;
import onemap.peldavio.com.gjonemap.tools.MapTileUtil;
import onemap.peldavio.com.gjonemap.tools.PhotoTool;
import onemap.peldavio.com.gjonemap.tools.RxDialogTool;
import onemap.peldavio.com.gjonemap.view.CommonDialog;
import onemap.peldavio.com.gjonemap.view.DoneListener;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import tools.guojiao.com.gjtools.ActivityUtils;
import tools.guojiao.com.gjtools.ClickUtils;
import tools.guojiao.com.gjtools.CoordinateConverter;
import tools.guojiao.com.gjtools.DateUtils;
import tools.guojiao.com.gjtools.DisplayUtils;
import tools.guojiao.com.gjtools.FileConstants;
import tools.guojiao.com.gjtools.SpUtils;
import tools.guojiao.com.gjtools.StringUtils;
import tools.guojiao.com.gjtools.coord.CoordTransform;
import tools.guojiao.com.gjtools.listener.ClickListener;
import tools.guojiao.com.gjtools.ToastUtils;
import tools.guojiao.com.gjui.view.dialog.ConfirmDialog;
import tools.guojiao.com.gjui.view.dialog.MessageDialog;

/**
 * Fragment hosted by an ActivityBase. As PhotoTool.PhotoCallBack it receives taken photos in
 * onPhotoCallBack, and as MessageCallback it receives the code chosen in OutSideRoadNxSearchDialog
 * in onMessage. Location fixes arrive through the onLocation override. longitude, latitude,
 * latLng, locationManager and activity are inherited fields that this class reads, and that
 * initLocation and onViewCreated also write.
 */
public class OutSideRoadNxMainFragment extends FragmentBaseLocation implements PhotoTool.PhotoCallBack, MessageCallback {
    /**
     * Segment being recorded. It is null while idle, assigned in startCollect's confirm handler,
     * swapped for the follow-on copy in showNewRoadDialog, and cleared by resetState.
     * showZdmcDialog, showEndDialog, finishCollect and showNewRoadDialog dereference it directly,
     * so they may only run while a collection is active.
     */
    public ModelFindLD currentRoad;
    TileOverlay tileOverlay;
    /**
     * Map controller, fetched lazily from mapView in initLocation. The zoom, location, tile and
     * drawing code all use it afterwards, so initLocation must run before any of them.
     */
    AMap aMap;
    /**
     * Holds the ButterKnife bindings made in onViewCreated and released in onDestroyView; bound
     * views must not be touched after the unbind.
     */
    Unbinder unbinder;

    @BindView(R.id.map)
    MapView map;
    @BindView(R.id.spinner_road)
    Spinner spinnerRoad;


    @BindView(R.id.card_view)
    CardView cardView;
    @BindView(R.id.iv_show_drop_down)
    ImageView ivShowDropDown;
    @BindView(R.id.ll_all_find)
    LinearLayout llAllFind;
    @BindView(R.id.btn_start_find)
    Button btnStartFind;
    @BindView(R.id.ll_find_road_sp)
    LinearLayout llFindRoadSp;
    @BindView(R.id.btn_find_record)
    Button btnFindRecord;


    @BindView(R.id.z_caiji_btn)
    LinearLayout zCaijiBtn;
    @BindView(R.id.z_caiji_btn_no)
    LinearLayout zCaijiBtnNo;

    @BindView(R.id.z_patrol_travel)
    LinearLayout z_patrol_travel;

    @BindView(R.id.tv_patrol_start_lddistance)
    TextView tvPatrolStartLddistance;
    @BindView(R.id.tv_patrol_start_ldname)
    TextView tvPatrolStartLdName;

    @BindView(R.id.ll_search)
    LinearLayout llSearch;

    @BindView(R.id.tv_ldbm)
    TextView tvLdbm;
    @BindView(R.id.tv_lxmc)
    TextView tvLxmc;
    @BindView(R.id.z_patrol_jinxing)
    LinearLayout z_patrol_jinxing;
    /*****************************采集菜单******************************************************/
    @BindView(R.id.z_patrol_start)
    LinearLayout z_patrol_start;
    @BindView(R.id.z_patrol_start_start)
    LinearLayout zPatrolStartStart;

    @BindView(R.id.iv_pause)
    ImageView ivPause;
    @BindView(R.id.tv_collect_status)
    TextView tvCollectStatus;

    @BindView(R.id.z_patrol_jinxing_voice)
    LinearLayout zPatrolJinxingVoice;
    @BindView(R.id.z_patrol_jinxing_txt)
    LinearLayout zPatrolJinxingTxt;
    @BindView(R.id.z_patrol_jinxing_fushuwu)
    LinearLayout zPatrolJinxingFushuwu;

    @BindView(R.id.z_patrol_jinxing_paizhao)
    LinearLayout zPatrolJinxingPaizhao;
    @BindView(R.id.z_patrol_jinxing_next)
    LinearLayout zPatrolJinxingNext;
    @BindView(R.id.z_patrol_jinxing_end)
    LinearLayout zPatrolJinxingEnd;

    @BindView(R.id.tv_speed)
    TextView tvSpeed;
    @BindView(R.id.tv_speed_desc)
    TextView tvSpeedDesc;
    @BindView(R.id.tv_point_count)
    TextView tvPointCount;
    @BindView(R.id.tv_point_count_desc)
    TextView tvPointCountDesc;
    @BindView(R.id.tv_distance)
    TextView tvDistance;
    @BindView(R.id.tv_distance_desc)
    TextView tvDistanceDesc;
    @BindView(R.id.z_patrol_jinxing_qiaoliang)
    LinearLayout zPatrolJinxingQiaoliang;
    @BindView(R.id.ivMapControlDaohang)
    ImageView ivMapControlDaohang;
    /*************************** 采集显示内容**********************************************************/
    @BindView(R.id.z_patrol_jinxing_desc)
    LinearLayout zPatrolJinxingDesc;
    @BindView(R.id.ll_info)
    LinearLayout llInfo;
    @BindView(R.id.tv_last_distance_desc)
    TextView tvLastDistanceDesc;
    @BindView(R.id.tv_last_distance)
    TextView tvLastDistance;
    @BindView(R.id.ll_point_list)
    LinearLayout llPointList;
    @BindView(R.id.z_main)
    RelativeLayout zMain;
    @BindView(R.id.tv_title)
    TextView tvTitle;

    @BindView(R.id.z_search)
    LinearLayout zSearch;

    @BindView(R.id.iv_search)
    ImageView ivSearch;
    @BindView(R.id.tv_map_control_gps)
    TextView tvMapControlGps;
    @BindView(R.id.tv_map_control_gps_bg)
    TextView tvMapControlGpsBg;
    @BindView(R.id.iv_map_control_biaoji)
    ImageView ivMapControlBiaoji;
    @BindView(R.id.iv_map_control_gps)
    ImageView ivMapControlGps;
    @BindView(R.id.iv_map_control_guiji)
    ImageView ivMapControlGuiji;
    @BindView(R.id.ivMapControlBig)
    ImageView ivMapControlBig;
    @BindView(R.id.ivMapControlSmall)
    ImageView ivMapControlSmall;
    @BindView(R.id.ivMapControlLocation)
    ImageView ivMapControlLocation;
    @BindView(R.id.iv_map_control_tuceng)
    ImageView iv_map_control_tuceng;

    /**
     * Same MapView as the bound map field, looked up again in onViewCreated. This reference
     * receives the onCreate, onResume, onPause and onDestroy forwards the map needs to follow the
     * fragment lifecycle.
     */
    MapView mapView = null;
    //地图默认缩放级别
    int zoomLevel = 13;
    //当前的业务区域编码
    private String areaCode;
    /**
     * Parsed from the JSON stored under the user preference and left null when that preference is
     * empty. fetchLxModels and queryRoadSegments call getDefault_dwdm on it.
     */
    private ModelUser user;
    /**
     * Built with serializeNulls so null fields are kept when lastPoint is written to preferences
     * and when clone1 copies a segment. It also parses the segment list in queryRoadSegments.
     */
    private Gson gson;
    //上一个采集点
    protected RoadPointModel lastPoint;
    /**
     * Pause flag, meaningful only while collecting is true. The ivPause click handler flips it.
     * startCollect forces it to true just before a simulated click flips it back, so a new
     * collection always starts in the running state.
     */
    private boolean paused = false;
    //是否正在采集
    public boolean collecting = false;
    //累计的采集的点数量
    protected long pointCount = 0;
    /**
     * Running sum, in metres, of the distances between consecutive accepted fixes. It is written
     * to the imgDistance preference on each drawn fix and zeroed by resetState.
     */
    protected double totalDistance = 0;
    //上一次记录的定位
    protected Location lastLocation6;


    private PhotoTool photoTool;
    /**
     * Blue polyline of the live track, fed from pathPoints. It is created on the first drawn fix
     * while it is null, and resetState removes it so the next collection starts a new line.
     */
    private Polyline routeLine;
    private List<LatLng> pathPoints = new ArrayList<>();
    /**
     * Both lines are created once by drawRoadOnMap and afterwards only get new point lists.
     * passedLine holds every segment of the searched route, and planLine holds only the selected
     * one.
     */
    private Polyline passedLine, planLine;
    private List<LatLng> passedPoints = new ArrayList<>();
    private List<LatLng> planPoints = new ArrayList<>();
    /**
     * Start, end and facility markers of the selected segment. drawRoadOnMap destroys and clears
     * them before adding a new set, so this list owns every marker it holds.
     */
    private List<Marker> markers = new ArrayList<>();
    //计划路线的对象
    protected ModelFindLD selectedRoad = null;

    /**
     * Entry point used by fetchXzJzcList's success callback; the parsing and the table replacement
     * run on the calling thread.
     */
    static void saveXzJzcJson(String data) {
        //解析数据并保存到数据库中
        parseXzJzcJson(data);
    }

    /**
     * Rebuilds both local tables from a JSON array whose elements each parse into an XzJzcResponse
     * holding its own GhJzcModels list. Each child is stamped with its parent's getXzbm so the
     * dialogs can later query children by that property. An array of two parents with three and
     * one children writes two parent rows and four child rows. A Gson JsonSyntaxException is not
     * caught here and reaches the caller.
     */
    private static void parseXzJzcJson(String data) {
        Gson gson = new Gson();
        List<XzJzcResponse> xzJzcList = new ArrayList<XzJzcResponse>();
        List<GhJzcModelsBean> GhJzcModels = new ArrayList<GhJzcModelsBean>();
        try {
            JSONArray jsonArray = new JSONArray(data);
            for (int i = 0; i < jsonArray.length(); i++) {
                String itemString = jsonArray.getString(i);
                XzJzcResponse xzJzcResponse = gson.fromJson(itemString, XzJzcResponse.class);
                // A null element ends parsing early. Everything gathered before it is still
                // written below and replaces the full tables.
                if (xzJzcResponse == null) {
                    break;
                } else {
                    xzJzcList.add(xzJzcResponse);
                    //建制村记录所属乡镇编码
                    for (int j = 0; j < xzJzcResponse.getGhJzcModels().size(); j++) {
                        GhJzcModelsBean ghJzcModelsBean = xzJzcResponse.getGhJzcModels().get(j);
                        ghJzcModelsBean.setXzbm(xzJzcResponse.getXzbm());
                        GhJzcModels.add(ghJzcModelsBean);
                    }
                }
            }
            // Old rows are deleted only after the whole loop, so a JSONException keeps the
            // previous tables. On success both tables are replaced wholesale, not merged, and hold
            // exactly what was parsed.
            RxGreenDaoHelper.getDaoSession().getXzJzcResponseDao().deleteAll();
            RxGreenDaoHelper.getDaoSession().getGhJzcModelsBeanDao().deleteAll();
            RxGreenDaoHelper.getDaoSession().getXzJzcResponseDao().insertInTx(xzJzcList);
            RxGreenDaoHelper.getDaoSession().getGhJzcModelsBeanDao().insertInTx(GhJzcModels);
        } catch (JSONException e) {
            ToastUtils.error("获取建制村信息异常");
            e.printStackTrace();
        }
    }

    /**
     * Downloads the LxModel list for the user's default unit and replaces the local LxModel table
     * with it. onMessage looks search codes up in that table, so searching finds codes only after
     * this has succeeded at least once.
     */
    private void fetchLxModels() {
        RxDialogTool.loading(activity, "加载中...");
        GetRequest<String> getRequest = com.lzy.okgo.OkGo.<String>get(ApiUrls.LX_MODEL_LIST)
                .params("tbdwdm", user.getDefault_dwdm())
                .params("token", SpUtils.getString(activity, "token"));
        getRequest.execute(new com.lzy.okgo.callback.StringCallback() {
            @Override
            public void onError(com.lzy.okgo.model.Response<String> response) {
                super.onError(response);
                // A failed request only closes the loading dialog and shows a toast; the local
                // table keeps its previous rows.
                RxDialogTool.loadingCancel();
                ToastUtils.error("网络异常");
            }

            @Override
            public void onSuccess(com.lzy.okgo.model.Response<String> response) {
                if (response.isSuccessful()) {
                    String json = response.body();
                    try {
                        JSONObject jsonObject = new JSONObject(json);
                        String code = jsonObject.getString("code");
                        // The server wraps payloads as an object with code, message and data. Only
                        // the string "200" counts as success; any other code shows message as the
                        // error.
                        if (code.equals("200")) {
                            String data = jsonObject.getString("data");
                            Gson gson = new Gson();
                            List<LxModel> items = gson.fromJson(data, new TypeToken<List<LxModel>>() {
                            }.getType());
                            // The whole table is replaced, so a code the server no longer returns
                            // stops being searchable.
                            RxGreenDaoHelper.getDaoSession().getLxModelDao().deleteAll();
                            RxGreenDaoHelper.getDaoSession().getLxModelDao().insertInTx(items);
                            RxDialogTool.loadingCancel();
                        } else {
                            RxDialogTool.loadingCancel();
                            ToastUtils.error(jsonObject.getString("message"));
                        }
                    } catch (JSONException e) {
                        e.printStackTrace();
                        RxDialogTool.loadingCancel();
                        ToastUtils.error("数据异常");
                    }
                } else {
                    RxDialogTool.loadingCancel();
                }
            }
        });
    }

    /**
     * Configures the my-location layer and centres the camera on the last known GPS fix.
     * getLastKnownLocation needs location permission, which the lint suppression assumes has been
     * granted. locationManager must already exist, which is why onViewCreated calls
     * initLocationManager first.
     */
    @SuppressLint("MissingPermission")
    private void initLocation() {
        if (aMap == null) {
            aMap = mapView.getMap();
        }
        MyLocationStyle myLocationStyle = new MyLocationStyle();
        myLocationStyle.strokeColor(Color.argb(0, 0, 0, 0));//边框颜色全透明
        //设置圆形的填充颜色为全透明
        myLocationStyle.radiusFillColor(Color.argb(0, 0, 0, 0));
        //自定义定位图标
        BitmapDescriptor descriptor = BitmapDescriptorFactory.fromBitmap(BitmapFactory.decodeResource(getResources(), R.drawable.effec_car));
        myLocationStyle.myLocationIcon(descriptor);
        // The icon rotates but the camera does not follow it, so the user can pan freely; only the
        // start of a new track in onLocation recentres the camera.
        myLocationStyle.myLocationType(MyLocationStyle.LOCATION_TYPE_LOCATION_ROTATE_NO_CENTER);
        aMap.setMyLocationStyle(myLocationStyle);
        // 设置为true表示显示定位层并可触发定位,false表示隐藏定位层并不可触发定位,默认是false
        aMap.setMyLocationEnabled(true);
        //隐藏指南针
        aMap.getUiSettings().setCompassEnabled(false);
        // 隐藏比例尺
        aMap.getUiSettings().setScaleControlsEnabled(false);
        aMap.getUiSettings().setZoomControlsEnabled(false);

        // This is null when the device has no cached GPS fix. The coordinates then stay as they
        // were, and the camera keeps its default position until onLocation updates them.
        Location location = locationManager.getLastKnownLocation(LocationManager.GPS_PROVIDER);
        if (location != null) {
            // Coordinates are rounded to eight decimals through a formatted string, so
            // 116.123456789 is stored as 116.12345679.
            String longStr = StringUtils.formatDouble(location.getLongitude(), 8);
            longitude = Double.parseDouble(longStr);
            String latStr = StringUtils.formatDouble(location.getLatitude(), 8);
            latitude = Double.parseDouble(latStr);

            // Raw fixes go through CoordTransform before being shown on the map, the same step the
            // location button and the drawing code apply.
            CoordTransform coordTransform = new CoordTransform(longitude, latitude);

            LatLng curlatlng = new LatLng(coordTransform.getLat(), coordTransform.getLng());
            CameraUpdate cameraUpdate = CameraUpdateFactory.newCameraPosition(new CameraPosition(curlatlng, zoomLevel, 0, 0));
            aMap.animateCamera(cameraUpdate);
        }
    }

    /*获取乡镇建制村信息*/
    private void fetchXzJzcList() {
        // Requests the town and village list for areaCode. It opens no loading dialog of its own;
        // its loadingCancel calls close the one fetchLxModels shows, because onViewCreated starts
        // both requests back to back.
        GetRequest<String> request = com.lzy.okgo.OkGo.<String>get(ApiUrls.XZ_JZC_LIST).headers("Accept", "application/json").headers("Content-Type", "application/json");
        request.params("tbdwdm", areaCode).params("token", SpUtils.getString(activity, "token")).execute(new com.lzy.okgo.callback.StringCallback() {
            @Override
            public void onError(com.lzy.okgo.model.Response<String> response) {
                super.onError(response);
                ToastUtils.error("连接服务器异常");
                RxDialogTool.loadingCancel();
            }

            @Override
            public void onSuccess(com.lzy.okgo.model.Response<String> response) {
                LoggerUtils.logD("ActivityCollect", response.body());
                if (response.isSuccessful()) {
                    try {
                        // The parsing and database writes run in this callback. A malformed
                        // element surfaces as a JsonSyntaxException and is reported without the
                        // tables being touched.
                        OutSideRoadNxMainFragment.saveXzJzcJson(response.body());
                    } catch (JsonSyntaxException e) {
                        ToastUtils.error("获取建制村信息异常");
                    }
                    RxDialogTool.loadingCancel();
                } else {
                    ToastUtils.error("获取建制村信息异常");
                    RxDialogTool.loadingCancel();
                }
            }
        });
    }

    /**
     * Next-segment path. The dialog result's id is stored as the end name (zdmc) and its name as
     * lmjkzk. confirmSaveRoad then decides whether the current segment can be finished and
     * chained.
     */
    private void showZdmcDialog() {
        InputZdMcDialog inputZdMcDialog = new InputZdMcDialog();
        inputZdMcDialog.setInitialName(currentRoad.getZdmc());
        inputZdMcDialog.setCallback(new ResultCallback<onemap.peldavio.com.gjonemap.dialog.model.BaseModel>() {
            @Override
            public void handleMessage(String content) {
            }

            @Override
            public void handleResult(onemap.peldavio.com.gjonemap.dialog.model.BaseModel baseModel) {
                currentRoad.setZdmc(baseModel.getId());
                currentRoad.setLmjkzk(baseModel.getName());
                confirmSaveRoad();
            }
        });
        inputZdMcDialog.show(activity.getSupportFragmentManager(), InputZdMcDialog.class.getSimpleName());
    }

    private void confirmSaveRoad() {
        // The check reads the text of tvPointCount, which onLocation keeps equal to pointCount. A
        // track that fails RoadDataUtils.isTextLongerThanTwo only gets a notice, and collection
        // goes on unchanged.
        if (!RoadDataUtils.isTextLongerThanTwo(tvPointCount)) {
            MessageDialog messageDialog = new MessageDialog(activity);
            messageDialog.setCancelable(false);
            messageDialog.setCanceledOnTouchOutside(false);
            messageDialog.getLogoView().setVisibility(View.GONE);
            messageDialog.setTitleText("温馨提示");
            messageDialog.setCancelable(false);
            messageDialog.getContentView().setGravity(Gravity.CENTER);
            messageDialog.setContentText("此条数据太过简短，无法连续路段采集");
            messageDialog.setSureText("继续采集");
            messageDialog.setSureListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (ClickUtils.isFastClick(100)) {
                        ToastUtils.info("请不要重复点击");
                        return;
                    }
                    messageDialog.cancel();
                }
            });
            messageDialog.show();
        } else {
            // Passing true makes showNewRoadDialog chain a follow-on segment after saving.
            finishCollect(true);
        }
    }


    /**
     * Returns the screen to idle: hides the collection panels, shows the search card, and zeroes
     * the counters and their labels. Setting routeLine to null makes the next collected fix create
     * a fresh polyline and zoom the camera to it.
     */
    final void resetState() {
        if (routeLine != null) {
            routeLine.remove();
        }
        routeLine = null;
        z_patrol_jinxing.setVisibility(View.GONE);
        z_patrol_travel.setVisibility(View.GONE);
        cardView.setVisibility(View.VISIBLE);
        currentRoad = null;
        paused = false;
        collecting = false;
        //点的数据,归零
        pointCount = 0;
        totalDistance = 0;

        tvSpeed.setText("0");
        tvDistance.setText("0");
        tvPointCount.setText("0");
        tvLastDistance.setText("0");
    }

    /**
     * End path. It shows the same end-name dialog as showZdmcDialog, then a confirmation. The sure
     * button calls finishCollect(false), so after saving the screen returns to idle instead of
     * chaining; the cancel button leaves collection running.
     */
    private void showEndDialog() {
        InputZdMcDialog inputZdMcDialog = new InputZdMcDialog();
        inputZdMcDialog.setInitialName(currentRoad.getZdmc());
        inputZdMcDialog.setCallback(new ResultCallback<onemap.peldavio.com.gjonemap.dialog.model.BaseModel>() {
            @Override
            public void handleMessage(String content) {
            }

            @Override
            public void handleResult(onemap.peldavio.com.gjonemap.dialog.model.BaseModel baseModel) {
                currentRoad.setZdmc(baseModel.getId());
                currentRoad.setLmjkzk(baseModel.getName());

                ConfirmDialog confirmDialog = new ConfirmDialog(activity, R.style.mDialog);
                confirmDialog.setCancelable(false);
                confirmDialog.setCanceledOnTouchOutside(false);
                confirmDialog.getLogoView().setVisibility(View.GONE);
                confirmDialog.setTitleText("温馨提示");
                confirmDialog.setCancelable(false);
                confirmDialog.getContentView().setGravity(Gravity.CENTER);
                confirmDialog.setContentText("确定结束?");
                confirmDialog.setSureText("确定结束");
                confirmDialog.setCancelText("继续采集");
                confirmDialog.setSureListener(v -> {
                    confirmDialog.cancel();
                    finishCollect(false);
                });
                confirmDialog.setCancelListener(v -> {
                    confirmDialog.cancel();
                });
                confirmDialog.show();
            }
        });
        inputZdMcDialog.show(activity.getSupportFragmentManager(), InputZdMcDialog.class.getSimpleName());
    }

    /**
     * 有GPS信号时拍照
     */
    public void startUpdates() {
        // Photos are taken only once a nonzero coordinate is known, because onPhotoCallBack stamps
        // each picture with longitude and latitude.
        if (!requestLocation()) {
            ToastUtils.error("当前无GPS信号");
            return;
        } else {
            photoTool.takePhoto((ActivityBase) activity);
        }
    }

    /**
     * Reports whether a fix has been stored, judged only by both coordinates being nonzero; it
     * requests nothing. Before the first fix both values are 0 and it returns false.
     */
    public boolean requestLocation() {
        return (latitude != 0 && longitude != 0) ? true : false;
    }

    @OnClick({R.id.z_main, R.id.z_search,
            R.id.btn_start_find,
            R.id.z_caiji_btn_no, R.id.iv_pause, R.id.z_patrol_jinxing_paizhao, R.id.z_patrol_jinxing_next, R.id.z_patrol_jinxing_end,
            R.id.z_patrol_jinxing_qiaoliang, R.id.iv_map_control_tuceng, R.id.ivMapControlDaohang, R.id.btn_find_record,
            R.id.ivMapControlBig, R.id.ivMapControlSmall, R.id.ivMapControlLocation})
    public void onClickView(View view) {
        // Dispatch for the ButterKnife click bindings; an id without a case falls to default and
        // does nothing.
        switch (view.getId()) {
            case R.id.z_main:
                // Leaving mid-collection needs confirmation, since the unfinished segment would be
                // abandoned. handleBack applies the same rule to the back key.
                if (collecting) {
                    ConfirmDialog confirmDialog = new ConfirmDialog(activity);
                    confirmDialog.setContentText("正在采集中，确定要退出采集吗？");
                    confirmDialog.setSureText("确定");
                    confirmDialog.setCancelText("取消");

                    confirmDialog.setSureListener(new ClickListener() {
                        @Override
                        public void onViewClick(View v) {
                            ActivityUtils.finish(activity);
                            confirmDialog.cancel();
                        }
                    });
                    confirmDialog.setCancelListener(new ClickListener() {
                        @Override
                        public void onViewClick(View v) {
                            confirmDialog.cancel();
                        }
                    });
                    confirmDialog.show();
                } else {
                    ActivityUtils.finish(activity);
                }
                break;
            case R.id.z_search:
                // This fragment is passed as the dialog's callback, so the chosen code comes back
                // through onMessage.
                OutSideRoadNxSearchDialog.show(this.getFragmentManager(), this);
                break;
            // Plan mode starts from selectedRoad, which only a successful segment search in
            // queryRoadSegments or drawRoadOnMap assigns.
            case R.id.btn_start_find:
                //开始采集
                startCollect(selectedRoad);
                break;
            case R.id.z_caiji_btn_no:
                // Free collection without a plan. A fresh ModelFindLD with a fixed lxbm and a
                // random crowid goes through the same startCollect form. The title is cleared
                // because no planned segment applies.
                ModelFindLD modelNew = new ModelFindLD();
                modelNew.setLxbm("E99999999");
                String uuid = UUID.randomUUID().toString();
                modelNew.setCrowid(uuid);
                tvTitle.setText("");
                startCollect(modelNew);
                break;
            case R.id.iv_pause:
                //暂停/继续采集
                if (ClickUtils.isFastClick(500)) {
                    ToastUtils.info("请不要重复点击");
                    return;
                }
                DisplayUtils.vibrate(activity, 150);
                // ivPause is shown selected while running, so its selected state is the inverse of
                // paused. updateCollectStatus then hides or shows the action buttons to match.
                paused = !paused;
                ivPause.setSelected(!paused);
                updateCollectStatus(paused);
                break;
            case R.id.z_patrol_jinxing_paizhao:
                //拍照
                startUpdates();

                break;
            case R.id.z_patrol_jinxing_next:
                //下一条采集
                showZdmcDialog();
                break;
            case R.id.z_patrol_jinxing_end:
                showEndDialog();
                break;
            // Opens the navigation search as a child fragment dialog.
            case R.id.iv_map_control_daohang:
                NaviRoadSearchDialog naviRoadSearchDialog = new NaviRoadSearchDialog();
                naviRoadSearchDialog.show(getChildFragmentManager(), "naviSearch");
                break;
            case R.id.btn_find_record:
                // Passes the currently selected planned segment, which is still null if no search
                // has succeeded.
                PlanReportDialog.getInstance().show(activity, selectedRoad, null);
                break;
            case R.id.iv_map_control_tuceng:
                // Tile switching is delegated to MapTileUtil, which receives the map, the overlay
                // reference and the button so it can also update the icon.
                MapTileUtil.setTile(activity, aMap, tileOverlay, iv_map_control_tuceng);
                break;
            case R.id.iv_map_control_big:
                // The current camera zoom is rounded first, so 12.6 becomes 13 and then 14. The
                // step is skipped once the rounded level exceeds 19, which caps the result at 20.
                zoomLevel = Math.round(aMap.getCameraPosition().zoom);
                if (zoomLevel <= 19) zoomLevel++;
                aMap.moveCamera(CameraUpdateFactory.zoomTo(zoomLevel));

                break;
            case R.id.iv_map_control_small:
                // Mirror of zoom-in with a floor of 3: a zoom of 3.4 rounds to 3 and stays there.
                zoomLevel = Math.round(aMap.getCameraPosition().zoom);
                if (zoomLevel > 3) zoomLevel--;
                aMap.moveCamera(CameraUpdateFactory.zoomTo(zoomLevel));
                break;
            case R.id.iv_map_control_location:
                // Without a stored fix it re-runs initLocationManager instead of moving the
                // camera.
                if (latitude != 0 && longitude != 0) {
                    CoordTransform coordTransform = new CoordTransform(longitude, latitude);
                    LatLng latLng = new LatLng(coordTransform.getLat(), coordTransform.getLng());
                    CameraUpdate cameraUpdate = CameraUpdateFactory.newCameraPosition(new CameraPosition(latLng, zoomLevel, 0, 0));
                    aMap.animateCamera(cameraUpdate);
                } else {
                    initLocationManager();
                }
                break;

            default:
                break;


        }
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // Only inflates the layout; binding and map setup wait for onViewCreated, when the view
        // tree exists.
        return inflater.inflate(R.layout.activity_monitor_nx2, container, false);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // The MapView is destroyed together with the view; unbinding afterwards releases the
        // ButterKnife views.
        mapView.onDestroy();
        unbinder.unbind();
    }

    @Override
    public void onResume() {
        super.onResume();
        // MapView needs the host's resume and pause forwarded so its rendering starts and stops
        // with the fragment.
        mapView.onResume();
    }

    @Override
    public void onPause() {
        super.onPause();
        mapView.onPause();
    }

    /**
     * Builds the photo record from the current coordinates, the time and the user info. It links
     * the record to the segment by setting parentId to currentRoad's crowid; finishCollect later
     * counts photos by that parentId and requires at least one with a nonempty bz. The record is
     * handed to PhotoBzDialog, and nothing here writes it to the database. Without an active
     * segment the photo is only reported as an error.
     */
    @Override
    public void onPhotoCallBack(File photoFile) {
        ImgModel imgModel = new ImgModel();
        imgModel.setLatitude(RoadDataUtils.formatDecimal(latitude));
        imgModel.setLongitude(RoadDataUtils.formatDecimal(longitude));
        imgModel.setCrowid(UUID.randomUUID().toString());
        imgModel.setCjsj(PlanOptionLists.formatCurrentTimestamp());
        imgModel.setImgName(photoFile.getName());
        imgModel.setImgPath(photoFile.getPath());
        imgModel.setTbdwdm(UserInfoHelper.getDefaultDept(activity));
        imgModel.setTbdw(UserInfoHelper.getFillUnit(activity));
        imgModel.setTbr(UserInfoHelper.getUserName(activity));
        if (currentRoad != null) {
            imgModel.setParentId(currentRoad.getCrowid());
            imgModel.setLinkCode(currentRoad.getLxbm());
            imgModel.setLinkName(currentRoad.getLxmc());
            PhotoBzDialog photoBzDialog = new PhotoBzDialog();
            // setImgModel waits for onDone so the dialog's views exist before the model is
            // applied.
            photoBzDialog.setViewListener(new DoneListener() {
                @Override
                public void onDone() {
                    photoBzDialog.setImgModel(imgModel);
                }
            });
            photoBzDialog.show(activity.getSupportFragmentManager(), "PhotoBzDialog");
        } else {
            ToastUtils.error("mModelFind==null");
        }

    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // The order matters. Views are bound first, and the MapView gets onCreate with the saved
        // state before initLocation asks it for its map. The location manager is set up before
        // initLocation reads the last known fix.
        unbinder = ButterKnife.bind(this, view);
        activity = getActivity();
        mapView = (MapView) view.findViewById(R.id.map);
        mapView.onCreate(savedInstanceState);
        photoTool = new PhotoTool(activity, this);
        // Keeps the first six characters of the area_id preference, so 110105001 yields 110105; a
        // value shorter than six characters makes substring throw.
        areaCode = SpUtils.getString(activity, "area_id").substring(0, 6);
        gson = new GsonBuilder().serializeNulls().create();
        // The stored user JSON is optional here, but the network requests below read it.
        String userStr = SpUtils.readString(activity, "user");
        if (!StringUtils.isEmpty(userStr)) {
            Gson json = new Gson();
            user = json.fromJson(userStr, new TypeToken<ModelUser>() {
            }.getType());
        }


        //地图
        initLocationManager();
        initLocation();
        //服务端获取建制村
        fetchXzJzcList();
        // Both downloads start together and refresh the local tables that the search and the
        // segment forms read.
        fetchLxModels();
    }

    /*完成采集时确认路段信息*/
    private void showNewRoadDialog(boolean isNext) {
        // Final form for the segment being finished, prefilled from currentRoad. Saving requires
        // the route name and five further fields, marks the segment finished with state 1 and the
        // current position as its end, and writes it with insertOrReplace. With isNext, the saved
        // segment is copied into a follow-on one passed to startCollect; otherwise a success
        // dialog is shown and resetState returns to idle. Closing the form asks for confirmation
        // and leaves collection running.
        CommonDialog commonDialog = new CommonDialog();
        View view = LayoutInflater.from(activity).inflate(R.layout.dialog_road_xinxi, null, false);
        TextView tv_title = view.findViewById(R.id.tv_title);
        Button btn_finish = view.findViewById(R.id.btn_finish);
        EditText et_bz = view.findViewById(R.id.et_bz);
        //路面类型
        Spinner sp_ldlmlx = view.findViewById(R.id.sp_ldlmlx);
        EditText et_lmkd = view.findViewById(R.id.et_lmkd);
        Spinner sp_ldjsdj_new = view.findViewById(R.id.sp_ldjsdj_new);
        //乡镇
        Spinner sp_XZ = view.findViewById(R.id.sp_xz);
        //村
        Spinner sp_JZC = view.findViewById(R.id.sp_jzc);
        //路线名称
        EditText et_lxmc = view.findViewById(R.id.et_lxmc);
        //起点名称
        EditText et_qdmc = view.findViewById(R.id.et_qdmc);
        //止点名称
        EditText et_zdmc = view.findViewById(R.id.et_zdmc);
        EditText et_ljkd = view.findViewById(R.id.et_ljkd);
        EditText et_cdsl = view.findViewById(R.id.et_cdsl);
        RadioButton rb_sfghl = view.findViewById(R.id.rb_sfghl);

        tv_title.setText("路段信息确认");
        // Start and end names go through the shared ApiUrls.INPUT_FILTER and are cut at 15
        // characters.
        et_qdmc.setFilters(new InputFilter[]{ApiUrls.INPUT_FILTER, new InputFilter.LengthFilter(15)});
        et_zdmc.setFilters(new InputFilter[]{ApiUrls.INPUT_FILTER, new InputFilter.LengthFilter(15)});
        DecimalFilterUtils.applyDecimalFilter(1, 4, et_lmkd);

        // Town options come from the table written by parseXzJzcJson. If that download never
        // succeeded, the list is empty and town and village stay unset.
        List<XzJzcResponse> lstXz = RxGreenDaoHelper.getDaoSession().getXzJzcResponseDao().queryBuilder().list();

        List<GhJzcModelsBean> lstJzc = new ArrayList<>();
        List<BaseModel> lstjsdj = PlanOptionLists.createOptionsCodes0to6Road();
        sp_ldjsdj_new.setAdapter(new BaseListAdapter<BaseModel>(activity, lstjsdj) {
            @Override
            protected void bindItemView(View view, int index) {
                if (view == null) return;
                TextView tv = (TextView) view;
                BaseModel item = lstjsdj.get(index);
                tv.setText(item.getName());
            }
        });
        sp_XZ.setAdapter(new BaseListAdapter<XzJzcResponse>(activity, lstXz) {
            @Override
            protected void bindItemView(View view, int index) {
                if (view == null) return;
                TextView tv = (TextView) view;
                XzJzcResponse item = lstXz.get(index);
                tv.setText(item.getXzmc());
            }
        });
        // Choosing a town rebuilds the village list from the local table, filtered by the Xzbm
        // that parseXzJzcJson stamped onto each child.
        sp_XZ.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> adapterView, View view, int i, long l) {
                //根据乡镇获取某乡镇建制村
                lstJzc.clear();
                // Index 0 is a placeholder meaning no village; the save handler ignores a
                // selection at position 0 and keeps the earlier village code.
                lstJzc.add(new GhJzcModelsBean("0", "可选", "0"));
                lstJzc.addAll(RxGreenDaoHelper.getDaoSession().getGhJzcModelsBeanDao().queryBuilder().where(GhJzcModelsBeanDao.Properties.Xzbm.eq(lstXz.get(i).getXzbm())).list());
                sp_JZC.setAdapter(new BaseListAdapter<GhJzcModelsBean>(activity, lstJzc) {
                    @Override
                    protected void bindItemView(View view, int index) {
                        if (view == null) return;
                        TextView tv = (TextView) view;
                        GhJzcModelsBean item = lstJzc.get(index);
                        tv.setText(item.getJzcmc());
                    }
                });
                try {
                    for (int n = 0; n < lstJzc.size(); n++) {
                        // Prefixing an empty string turns a null code into the text null, so the
                        // comparison never throws on the left side. A null village code on the
                        // segment matches nothing.
                        if (("" + lstJzc.get(n).getJzcbm()).equals(currentRoad.getVillageCode())) {
                            // The selection moves only off the placeholder, so once a match is
                            // selected, later matches are ignored.
                            if (sp_JZC.getSelectedItemPosition() == 0) {
                                sp_JZC.setSelection(n);
                            }
                        }
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onNothingSelected(AdapterView<?> adapterView) {
            }
        });
        // Preselects the town that matches the segment; if several match, the last one wins. The
        // selection listener above then fills the village list.
        for (int i = 0; i < lstXz.size(); i++) {
            if (("" + lstXz.get(i).getXzbm()).equals(currentRoad.getTownCode())) {
                sp_XZ.setSelection(i);
            }
        }

        List<BaseModel> lstlmlx = PlanOptionLists.createOptionsCodes1to35();
        sp_ldlmlx.setAdapter(new BaseModelSpinnerAdapter(activity, sp_ldlmlx, lstlmlx, true));
        for (int i = 0; i < lstlmlx.size(); i++) {
            if (("" + lstlmlx.get(i).getId()).equals(currentRoad.getLdlmlx())) {
                sp_ldlmlx.setSelection(i);
            }
        }
        for (int i = 0; i < lstjsdj.size(); i++) {
            if (("" + lstjsdj.get(i).getId()).equals(currentRoad.getLdjsdj())) {
                sp_ldjsdj_new.setSelection(i);
            }
        }

        // Numeric fields are prefilled only when set, so null values leave the boxes empty.
        if (currentRoad.getLmkd() != null)
            et_lmkd.setText("" + currentRoad.getLmkd());
        if (currentRoad.getLjkd() != null)
            et_ljkd.setText("" + currentRoad.getLjkd());
        if (currentRoad.getCdsl() != null)
            et_cdsl.setText("" + currentRoad.getCdsl());
        et_lxmc.setText(currentRoad.getLxmc());
        et_qdmc.setText(currentRoad.getQdmc());
        et_zdmc.setText(currentRoad.getZdmc());
        et_bz.setText(currentRoad.getBz());
        btn_finish.setText("完成采集");
        CommonDialog finalCommonDialog = commonDialog;
        btn_finish.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (StringUtils.isEmpty(et_lxmc.getText().toString())) {
                    ToastUtils.error("请输入路线名称");
                    return;
                }
                // lxmc is checked twice: first alone, for its own message, then together with the
                // other required fields.
                if (StringUtils.isEmpty(et_lmkd.getText().toString()) || StringUtils.isEmpty(et_lxmc.getText().toString())
                        || StringUtils.isEmpty(et_qdmc.getText().toString()) || StringUtils.isEmpty(et_zdmc.getText().toString()) || StringUtils.isEmpty(et_ljkd.getText().toString()) || StringUtils.isEmpty(et_cdsl.getText().toString())) {
                    ToastUtils.error("请将信息填写完整");
                    return;
                }

                currentRoad.setLxmc(et_lxmc.getText().toString());
                currentRoad.setLmkd(et_lmkd.getText().toString());
                currentRoad.setLjkd(et_ljkd.getText().toString());
                String os = et_cdsl.getText().toString();
                // The lane count is parsed with Integer.valueOf, so the text must be a whole
                // number such as 2.
                if (!TextUtils.isEmpty(os)) {
                    currentRoad.setCdsl(Integer.valueOf(os));
                }
                currentRoad.setQdmc(et_qdmc.getText().toString());
                currentRoad.setZdmc(et_zdmc.getText().toString());
                currentRoad.setBz(et_bz.getText().toString());
                BaseModel selectedlmlx = (BaseModel) sp_ldlmlx.getSelectedItem();
                currentRoad.setLdlmlx("" + selectedlmlx.getId());
                currentRoad.setLdlmlx_mc(selectedlmlx.getName());
                currentRoad.setSfghl(rb_sfghl.isChecked() ? 1 : 0);
                XzJzcResponse selectedXZ = (XzJzcResponse) sp_XZ.getSelectedItem();
                GhJzcModelsBean selectedJZC = (GhJzcModelsBean) sp_JZC.getSelectedItem();
                BaseModel selectedjsdj = (BaseModel) sp_ldjsdj_new.getSelectedItem();

                // The chosen town is remembered under KEY_SELECTED_XZBM so the next startCollect
                // can default to it.
                if (selectedXZ != null) {
                    currentRoad.setTownCode(selectedXZ.getXzbm());
                    currentRoad.setTownName(selectedXZ.getXzmc());
                    SpUtils.putString(activity, "KEY_SELECTED_XZBM", selectedXZ.getXzbm());
                }
                if (sp_JZC.getSelectedItemPosition() == 0) {
                } else {
                    currentRoad.setVillageCode(selectedJZC.getJzcbm());
                    currentRoad.setVillageName(selectedJZC.getJzcmc());
                    SpUtils.putString(activity, "KEY_SELECTED_JZCBm", selectedJZC.getJzcbm());
                }

                currentRoad.setLdjsdj("" + selectedjsdj.getId());
                currentRoad.setLdjsdj_mc(selectedjsdj.getName());

                // Collection stops before saving. For a chained segment, startCollect's handler
                // sets it back only when its form is confirmed.
                collecting = false;
                // setLdxlhADD is applied to the finished segment here, and again to its copy
                // below.
                currentRoad.setLdxlhADD();
                /*******************************恢复成默认值******************************************/
                z_patrol_jinxing.setVisibility(View.GONE);
                z_patrol_travel.setVisibility(View.GONE);
                cardView.setVisibility(View.VISIBLE);
                /*************************************************************************/
                currentRoad.setZdwzJd(longitude);
                currentRoad.setZdwzWd(latitude);
                currentRoad.setTbdwdm(UserInfoHelper.getDefaultDept(activity));
                currentRoad.setTbdw(UserInfoHelper.getFillUnit(activity));
                currentRoad.setTbr(UserInfoHelper.getUserName(activity));
                currentRoad.setXzqh(areaCode);
                //公共 连续采集和结束采集
                currentRoad.setState("1");//表示完成
                // Overwrites the row written on each fix during collection, now with state 1.
                RxGreenDaoHelper.getDaoSession().getModelFindLDDao().insertOrReplace(currentRoad);
                if (isNext) {
                    // clone1 goes through the serializeNulls Gson, so null fields are carried into
                    // the copy as well.
                    ModelFindLD nextRoad = currentRoad.clone1(gson);
                    nextRoad.setLdxlhADD();
                    nextRoad.setCrowid(UUID.randomUUID().toString());
                    //下一个的起始点就是上一个的结束点
                    nextRoad.setQdwzJd(longitude);
                    nextRoad.setQdwzWd(latitude);
                    nextRoad.setModuleType(0);
                    nextRoad.setCjsj(DateUtils.format(DateUtils.now()));
                    nextRoad.setState("0");
                    currentRoad = nextRoad;
                    // The follow-on row is saved at once with state 0. If startCollect's form is
                    // confirmed, its handler deletes this row, because currentRoad is the same
                    // object it was given.
                    RxGreenDaoHelper.getDaoSession().getModelFindLDDao().insertOrReplace(currentRoad);
                    // Flips the pause flag. startCollect's handler later forces it to paused and
                    // clicks again, so the new segment starts running only after its form is
                    // confirmed.
                    ivPause.performClick();
                    /*采集中的展示内容,*/
                    z_patrol_jinxing.setVisibility(View.VISIBLE);
                    z_patrol_travel.setVisibility(View.VISIBLE);
                    cardView.setVisibility(View.GONE);
                    // Clearing the last fix and last point makes the next accepted fix start a new
                    // shape at distance 0 instead of joining the previous segment.
                    lastLocation6 = null;
                    lastPoint = null;
                    pointCount = 0;
                    startCollect(currentRoad);
                } else {
                    // Ending path: after the dialog is shown, resetState drops currentRoad and
                    // shows the search card again.
                    ReportDialogs.showSaveSuccessDialog(activity);
                    resetState();
                }
                finalCommonDialog.dismiss();
            }

        });
        commonDialog.setLoadListener(() -> {
            commonDialog.setCustomView(view);
            commonDialog.setCloseClick(v -> {
                ConfirmDialog confirmDialog = new ConfirmDialog(activity);
                confirmDialog.setContentText("确定要关闭该窗口吗?");
                confirmDialog.setSureListener(v1 -> {
                    confirmDialog.cancel();
                    commonDialog.dismiss();
                });
                confirmDialog.setCancelListener(v1 -> confirmDialog.cancel());
                confirmDialog.show();
            });
        });
        commonDialog.show(activity.getSupportFragmentManager(), CommonDialog.class.getSimpleName());
    }

    /**
     * Paused hides the photo, next and end buttons, so nothing can be photographed or finished
     * while paused. The bridge button is hidden in both states.
     */
    private void updateCollectStatus(boolean paused) {
        String tip;
        int visible;
        if (paused) {
            tip = "暂停采集中";
            visible = View.GONE;
        } else {
            tip = "路线采集中";
            visible = View.VISIBLE;
        }
        tvCollectStatus.setText(tip);
        zPatrolJinxingPaizhao.setVisibility(visible);
        zPatrolJinxingQiaoliang.setVisibility(View.GONE);
        zPatrolJinxingNext.setVisibility(visible);
        zPatrolJinxingEnd.setVisibility(visible);
    }


    /**
     * Opens the start form for findRoad, which is a planned segment, a blank free-collection
     * segment or the follow-on copy from showNewRoadDialog. Confirming makes currentRoad from
     * findRoad, stores the form values and the current position as the start, shows the collection
     * panels and sets collecting. Nothing is collected before that confirmation, because
     * onLocation checks the collecting flag.
     */
    public void startCollect(ModelFindLD findRoad) {
        // Empty town and village codes default to the last ones chosen in a previous form, read
        // from preferences.
        if (StringUtils.isEmpty(findRoad.getTownCode())) {
            findRoad.setTownCode(SpUtils.getString(activity, "KEY_SELECTED_XZBM"));
        }
        if (StringUtils.isEmpty(findRoad.getVillageCode())) {
            findRoad.setVillageCode(SpUtils.getString(activity, "KEY_SELECTED_JZCBm"));
        }

        // latLng is inherited and is non-null only after a fix has arrived; without it the form is
        // not shown at all.
        if (latLng == null) {
            ToastUtils.error("请先(到户外)获取定位信息");
            return;
        }


        CommonDialog commonDialog = new CommonDialog();
        View view = LayoutInflater.from(activity).inflate(R.layout.dialog_road_xinxi, null, false);
        TextView tv_title = view.findViewById(R.id.tv_title);
        Button btn_finish = view.findViewById(R.id.btn_finish);
        Button btn_next = view.findViewById(R.id.btn_next);
        EditText et_bz = view.findViewById(R.id.et_bz);
        //路面类型
        Spinner sp_ldlmlx = view.findViewById(R.id.sp_ldlmlx);
        EditText et_lmkd = view.findViewById(R.id.et_lmkd);
        Spinner sp_ldjsdj_new = view.findViewById(R.id.sp_ldjsdj_new);
        //乡镇
        Spinner sp_XZ = view.findViewById(R.id.sp_xz);
        //村
        Spinner sp_JZC = view.findViewById(R.id.sp_jzc);
        //路线名称
        EditText et_lxmc = view.findViewById(R.id.et_lxmc);
        //起点名称
        EditText et_qdmc = view.findViewById(R.id.et_qdmc);
        //止点名称
        EditText et_zdmc = view.findViewById(R.id.et_zdmc);
        EditText et_ljkd = view.findViewById(R.id.et_ljkd);
        EditText et_cdsl = view.findViewById(R.id.et_cdsl);
        RadioButton rb_sfghl = view.findViewById(R.id.rb_sfghl);
        tv_title.setText("路段信息填写");
        et_qdmc.setFilters(new InputFilter[]{ApiUrls.INPUT_FILTER, new InputFilter.LengthFilter(15)});
        et_zdmc.setFilters(new InputFilter[]{ApiUrls.INPUT_FILTER, new InputFilter.LengthFilter(15)});
        DecimalFilterUtils.applyDecimalFilter(1, 4, et_lmkd);

        List<XzJzcResponse> lstXz = RxGreenDaoHelper.getDaoSession().getXzJzcResponseDao().queryBuilder().list();

        List<GhJzcModelsBean> lstJzc = new ArrayList<>();
        List<BaseModel> lstjsdj = PlanOptionLists.createOptionsCodes0to6Road();
        sp_ldjsdj_new.setAdapter(new BaseListAdapter<BaseModel>(activity, lstjsdj) {
            @Override
            protected void bindItemView(View view, int index) {
                if (view == null) return;
                TextView tv = (TextView) view;
                BaseModel item = lstjsdj.get(index);
                tv.setText(item.getName());
            }
        });


        sp_XZ.setAdapter(new BaseListAdapter<XzJzcResponse>(activity, lstXz) {
            @Override
            protected void bindItemView(View view, int index) {
                if (view == null) return;
                TextView tv = (TextView) view;
                XzJzcResponse item = lstXz.get(index);
                tv.setText(item.getXzmc());
            }
        });
        sp_XZ.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> adapterView, View view, int i, long l) {
                //根据乡镇获取某乡镇建制村
                lstJzc.clear();
                lstJzc.add(new GhJzcModelsBean("0", "可选", "0"));
                lstJzc.addAll(RxGreenDaoHelper.getDaoSession().getGhJzcModelsBeanDao().queryBuilder().where(GhJzcModelsBeanDao.Properties.Xzbm.eq(lstXz.get(i).getXzbm())).list());
                sp_JZC.setAdapter(new BaseListAdapter<GhJzcModelsBean>(activity, lstJzc) {
                    @Override
                    protected void bindItemView(View view, int index) {
                        if (view == null) return;
                        TextView tv = (TextView) view;
                        GhJzcModelsBean item = lstJzc.get(index);
                        tv.setText(item.getJzcmc());
                    }
                });
                try {
                    for (int n = 0; n < lstJzc.size(); n++) {
                        if (("" + lstJzc.get(n).getJzcbm()).equals(findRoad.getVillageCode())) {
                            if (sp_JZC.getSelectedItemPosition() == 0) {
                                sp_JZC.setSelection(n);
                            }
                        }
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onNothingSelected(AdapterView<?> adapterView) {
            }
        });
        for (int i = 0; i < lstXz.size(); i++) {
            if (("" + lstXz.get(i).getXzbm()).equals(findRoad.getTownCode())) {
                sp_XZ.setSelection(i);
            }
        }
        // This second button, labelled to fill in later, simply clicks the finish button. It goes
        // through the same route-name check and starts collection the same way.
        btn_next.setVisibility(View.VISIBLE);
        btn_next.setTextColor(ContextCompat.getColor(activity, R.color.blue_1183eb));
        btn_next.setText("稍后填写");
        btn_next.setOnClickListener(view1 -> {
            btn_finish.performClick();
        });
        Spinner finalSp_JZC = sp_JZC;
        View.OnClickListener onClickListener = new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (StringUtils.isEmpty(et_lxmc.getText().toString())) {
                    ToastUtils.error("请输入路线名称");
                    return;
                }
                // True only for the chained copy from showNewRoadDialog, which was already saved.
                // That row is deleted because a new object with a new crowid takes its place
                // below.
                if (currentRoad == findRoad) {
                    RxGreenDaoHelper.getDaoSession().getModelFindLDDao().delete(findRoad);
                }
                // currentRoad becomes whatever RoadDataUtils.copyWithNextSerial returns for
                // findRoad. The lines below overwrite its time, key, state, start point and form
                // fields.
                currentRoad = RoadDataUtils.copyWithNextSerial(findRoad);
                // The shape is emptied so the first accepted fix in onLocation starts it afresh.
                // The new crowid gives this segment's photos and row a fresh parent key.
                currentRoad.setShape("");
                currentRoad.setCjsj(DateUtils.format(DateUtils.now()));
                currentRoad.setCrowid(UUID.randomUUID().toString());
                // State 0 marks an unfinished segment; onLocation extends the shape only while the
                // state is not 1.
                currentRoad.setState("0");
                currentRoad.setLmkd(et_lmkd.getText().toString());
                currentRoad.setQdwzJd(longitude);
                currentRoad.setQdwzWd(latitude);

                BaseModel selectedlmlx = (BaseModel) sp_ldlmlx.getSelectedItem();
                currentRoad.setLdlmlx("" + selectedlmlx.getId());
                currentRoad.setLdlmlx_mc(selectedlmlx.getName());
                currentRoad.setSfghl(rb_sfghl.isChecked() ? 1 : 0);
                currentRoad.setBz(et_bz.getText().toString());
                XzJzcResponse selectedXZ = (XzJzcResponse) sp_XZ.getSelectedItem();
                GhJzcModelsBean selectedJZC = (GhJzcModelsBean) finalSp_JZC.getSelectedItem();
                BaseModel selectedjsdj = (BaseModel) sp_ldjsdj_new.getSelectedItem();

                // When no town is selected, the village list is never built and selectedJZC is
                // null, so neither code is copied.
                if (selectedXZ == null || selectedJZC == null) {
                } else {
                    currentRoad.setTownCode(selectedXZ.getXzbm());
                    currentRoad.setTownName(selectedXZ.getXzmc());
                    if (sp_JZC.getSelectedItemPosition() == 0) {
                    } else {
                        currentRoad.setVillageCode(selectedJZC.getJzcbm());
                        currentRoad.setVillageName(selectedJZC.getJzcmc());
                        SpUtils.putString(activity, "KEY_SELECTED_JZCBm", selectedJZC.getJzcbm());
                    }
                }
                // The town preference is updated whenever a town is chosen, even if the village
                // step above was skipped.
                if (selectedXZ != null) {
                    SpUtils.putString(activity, "KEY_SELECTED_XZBM", selectedXZ.getXzbm());
                }
                currentRoad.setLdjsdj("" + selectedjsdj.getId());
                currentRoad.setLdjsdj_mc(selectedjsdj.getName());
                currentRoad.setLxmc(et_lxmc.getText().toString());
                currentRoad.setQdmc(et_qdmc.getText().toString());
                currentRoad.setZdmc(et_zdmc.getText().toString());
                currentRoad.setLjkd(et_ljkd.getText().toString());
                String os = et_cdsl.getText().toString();
                // An empty lane count leaves the field as it was instead of being parsed.
                if (!os.isEmpty()) {
                    currentRoad.setCdsl(Integer.valueOf(os));
                }

                currentRoad.setTbdwdm(UserInfoHelper.getDefaultDept(activity));
                currentRoad.setTbdw(UserInfoHelper.getFillUnit(activity));
                currentRoad.setTbr(UserInfoHelper.getUserName(activity));

                ToastUtils.success("开始采集库外路");
                //开始采集
                z_patrol_jinxing.setVisibility(View.VISIBLE);
                z_patrol_travel.setVisibility(View.VISIBLE);
                tvLdbm.setText(currentRoad.getLdbm());
                tvLxmc.setText(currentRoad.getLxmc());
                cardView.setVisibility(View.GONE);
                /*****************************相关控件***************************************/
                zPatrolJinxingDesc.setVisibility(View.INVISIBLE);
                llInfo.setVisibility(View.INVISIBLE);
                zPatrolJinxingTxt.setVisibility(View.GONE);
                zPatrolJinxingVoice.setVisibility(View.GONE);
                zPatrolJinxingFushuwu.setVisibility(View.GONE);
                llFindRoadSp.setVisibility(View.GONE);

                // collecting turns on here. paused is set to true, then the simulated click flips
                // it to false, updates the status text and marks ivPause selected, so the segment
                // starts running.
                collecting = true;
                paused = true;
                ivPause.performClick();
                commonDialog.dismiss();
                /*********************************************************************************/
            }
        };
        btn_finish.setOnClickListener(onClickListener);
        List<BaseModel> lstlmlx = PlanOptionLists.createOptionsCodes1to35();
        sp_ldlmlx.setAdapter(new BaseModelSpinnerAdapter(activity, sp_ldlmlx, lstlmlx, true));
        for (int i = 0; i < lstlmlx.size(); i++) {
            if (("" + lstlmlx.get(i).getId()).equals(findRoad.getLdlmlx())) {
                sp_ldlmlx.setSelection(i);
            }
        }
        for (int i = 0; i < lstjsdj.size(); i++) {
            if (("" + lstjsdj.get(i).getId()).equals(findRoad.getLdjsdj())) {
                sp_ldjsdj_new.setSelection(i);
            }
        }
        if (findRoad.getLmkd() != null)
            et_lmkd.setText("" + findRoad.getLmkd());
        if (findRoad.getLjkd() != null)
            et_ljkd.setText("" + findRoad.getLjkd());
        if (findRoad.getCdsl() != null)
            et_cdsl.setText("" + findRoad.getCdsl());
        et_lxmc.setText(findRoad.getLxmc());
        et_qdmc.setText(findRoad.getQdmc());
        // When chaining, the end-name box stays empty so a new end name is entered instead of the
        // previous one being reused.
        if (currentRoad != findRoad) {
            et_zdmc.setText(findRoad.getZdmc());
        }
        CommonDialog finalCommonDialog1 = commonDialog;
        // The custom view is attached in the load listener, after the dialog has built its own
        // layout. Closing with the close button needs a second confirmation.
        finalCommonDialog1.setLoadListener(() -> {
            finalCommonDialog1.setCustomView(view);
            finalCommonDialog1.setCloseClick(v -> {
                ConfirmDialog confirmDialog = new ConfirmDialog(activity);
                confirmDialog.setContentText("确定要关闭该窗口吗?");
                confirmDialog.setSureListener(v1 -> {
                    confirmDialog.cancel();
                    finalCommonDialog1.dismiss();
                });
                confirmDialog.setCancelListener(v1 -> confirmDialog.cancel());
                confirmDialog.show();
            });
        });
        finalCommonDialog1.show(activity.getSupportFragmentManager(), CommonDialog.class.getSimpleName());

    }

    /**
     * Receives the code chosen in the search dialog. The local LxModel table is queried on the io
     * scheduler and the result is handled on the main thread. A match is passed, with areaCode, to
     * queryRoadSegments, which takes over the loading dialog and closes it.
     */
    @Override
    public void onMessage(String content) {
        //根据路线编码查询本地路线
        if (TextUtils.isEmpty(content)) {
            ToastUtils.warning("未选择路线");
            return;
        }
        // This dialog stays open across both the database query and the network request;
        // queryRoadSegments or an error path closes it.
        RxDialogTool.loading(activity, "加载数据中...");
        io.reactivex.Observable.create((io.reactivex.ObservableOnSubscribe<List<LxModel>>) emitter -> emitter.onNext(RxGreenDaoHelper.getDaoSession().getLxModelDao().queryBuilder()
                        .where(LxModelDao.Properties.Lxbm.eq(content)).list()))
                .subscribeOn(io.reactivex.schedulers.Schedulers.io())
                .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
                .subscribe(new io.reactivex.Observer<List<LxModel>>() {

                    @Override
                    public void onSubscribe(io.reactivex.disposables.Disposable d) {

                    }

                    @Override
                    public void onNext(List<LxModel> items) {
                        //如果是采集中的
                        if (collecting) {
                            RxDialogTool.loadingCancel();
                            ToastUtils.normal("请结束巡查在操作");
                            return;
                        }
                        LxModel item = null;

                        // Rows with a null code are skipped; if several rows match exactly, the
                        // last one is used.
                        for (LxModel model : items) {
                            if (model == null || model.getLxbm() == null) {
                                continue;
                            }
                            if (model.getLxbm().equals(content)) {
                                item = model;
                            }
                        }

                        if (item != null) {
                            queryRoadSegments(item.getLxbm(), areaCode);
                        } else {
                            RxDialogTool.loadingCancel();
                            ToastUtils.error("未找到该路线编码");
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        // A database error only closes the loading dialog; no message is shown.
                        RxDialogTool.loadingCancel();
                    }

                    @Override
                    public void onComplete() {
                    }

                });
    }

    /**
     * Fetches the segments of route lxbm for area fishCode. On success it sorts them, selects the
     * first, draws them and fills spinnerRoad. A null fishCode or an empty lxbm stops with a
     * message. The loading dialog from onMessage is closed on every path.
     */
    public void queryRoadSegments(String lxbm, String fishCode) {
        if (fishCode != null) {
            if (lxbm == null || lxbm.isEmpty()) {
                RxDialogTool.loadingCancel();
                ToastUtils.error("请输入路线编码");
            } else {
                GetRequest<String> request = com.lzy.okgo.OkGo.<String>get(ApiUrls.ROAD_SEGMENT_LIST)
                        .params("lxbm", lxbm)
                        .params("areaCode", fishCode)
                        .params("tbdwdm", user.getDefault_dwdm())
                        .params("token", SpUtils.getString(activity, "token"));
                request.execute(new com.lzy.okgo.callback.StringCallback() {
                    @Override
                    public void onSuccess(com.lzy.okgo.model.Response<String> response2) {
                        RxDialogTool.loadingCancel();
                        if (response2.isSuccessful()) {
                            String json = response2.body();
                            try {
                                List<ModelFindLD> items;
                                JSONObject jsonObject = new JSONObject(json);
                                String code = jsonObject.getString("code");
                                // Same code/message/data wrapper as the other endpoints; only
                                // "200" carries segments.
                                if (code.equals("200")) {
                                    String data = jsonObject.getString("data");
                                    try {
                                        items = gson.fromJson(data, new TypeToken<List<ModelFindLD>>() {
                                        }.getType());
                                    } catch (Exception e) {
                                        e.printStackTrace();
                                        ToastUtils.error("获取路段列表异常");
                                        return;
                                    }

                                    if (items.size() > 0) {
                                        btnStartFind.setText("开始按计划采集");
                                        ModelFindLD modelFind = items.get(0);
                                        // The title set here is replaced after sorting by the
                                        // first segment in sorted order.
                                        tvTitle.setText(modelFind.getLdbm());
                                        llFindRoadSp.setVisibility(View.VISIBLE);
                                        llAllFind.setVisibility(View.VISIBLE);

                                        // Sorts ascending by ldbm as text, so "K10" comes before
                                        // "K9". When either side of a pair has a null ldbm, the
                                        // left one is reported as greater.
                                        Collections.sort(items, (lhs, rhs) -> {
                                            if (lhs.getLdbm() != null && rhs.getLdbm() != null) {
                                                return lhs.getLdbm().compareTo(rhs.getLdbm());
                                            } else {
                                                return 1;
                                            }
                                        });
                                        selectedRoad = items.get(0);
                                        tvTitle.setText(selectedRoad.getLdbm());
                                        // The area code is stored on the selected segment;
                                        // drawRoadOnMap sets it again on whichever segment it
                                        // draws.
                                        selectedRoad.setXzqhbm(fishCode);

                                        drawRoadOnMap(items, selectedRoad, fishCode);
                                        ArrayAdapter<ModelFindLD> adapter = new RoadDetailAdapter<>(activity, android.R.layout.simple_spinner_item, items);
                                        adapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
                                        spinnerRoad.setAdapter(adapter);
                                        // Choosing another entry makes it the selected segment and
                                        // redraws the map. The position indexes the sorted list,
                                        // which is the same list the adapter shows.
                                        spinnerRoad.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
                                            @Override
                                            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                                                ModelFindLD modelFind1 = items.get(position);
                                                selectedRoad = modelFind1;
                                                drawRoadOnMap(items, modelFind1, fishCode);
                                            }

                                            @Override
                                            public void onNothingSelected(AdapterView<?> parent) {
                                            }
                                        });
                                    } else {
                                        llFindRoadSp.setVisibility(View.GONE);
                                        ToastUtils.warning("未获取到路线");
                                    }
                                } else {
                                    ToastUtils.error(jsonObject.getString("message"));
                                }
                            } catch (JSONException e) {
                                e.printStackTrace();
                                ToastUtils.error("数据异常");
                            }
                        } else {
                            ToastUtils.error("网络异常");
                            RxDialogTool.loadingCancel();
                        }
                    }

                    @Override
                    public void onError(com.lzy.okgo.model.Response<String> response) {
                        super.onError(response);
                        RxDialogTool.loadingCancel();

                        ToastUtils.error("连接服务器异常");
                    }
                });
            }
        } else {
            // A null area code is reported as no route being available.
            RxDialogTool.loadingCancel();
            ToastUtils.error("当前没有可巡查路线");
            return;
        }

    }

    /**
     * Back-key handling with the same rule as the z_main button: confirmation is asked only while
     * collecting.
     */
    @Override
    protected void handleBack() {
        if (collecting) {
            ConfirmDialog confirmDialog = new ConfirmDialog(activity);
            confirmDialog.setContentText("正在采集中，确定要退出采集吗？");
            confirmDialog.setSureText("确定");
            confirmDialog.setCancelText("取消");

            confirmDialog.setSureListener(new ClickListener() {
                @Override
                public void onViewClick(View v) {
                    ActivityUtils.finish(activity);
                    confirmDialog.cancel();
                }
            });
            confirmDialog.setCancelListener(new ClickListener() {
                @Override
                public void onViewClick(View v) {
                    confirmDialog.cancel();
                }
            });
            confirmDialog.show();
        } else {
            ActivityUtils.finish(activity);
        }
    }

    //结束当前路段的采集
    protected void finishCollect(boolean saveOnly) {
        // Ends the current segment. A shape that passes RoadDataUtils.hasMoreThanTwoParts also
        // needs at least one photo linked by parentId to the segment's crowid with its bz filled
        // in; showNewRoadDialog then receives this flag as its isNext. confirmSaveRoad passes true
        // and showEndDialog passes false. A shorter shape offers to keep collecting or to cancel,
        // and cancelling calls resetState.
        List<ImgModel> items;
        if (RoadDataUtils.hasMoreThanTwoParts(currentRoad.getShape())) {
            //只统计填写了备注的照片
            items = new ArrayList<>();
            for (ImgModel imgModel : RxGreenDaoHelper.getDaoSession().getImgModelDao().queryBuilder().where(ImgModelDao.Properties.ParentId.eq(currentRoad.getCrowid())).list()) {
                // Photos without a remark do not count, so a picture whose remark was skipped
                // still blocks finishing.
                if (imgModel.getBz() != null && !imgModel.getBz().isEmpty()) {
                    items.add(imgModel);
                }
            }
            if (items.isEmpty()) {
                ToastUtils.error("请至少拍摄一张路面宽度照片");
                return;
            }
            showNewRoadDialog(saveOnly);
        } else {
            ConfirmDialog confirmDialog = new ConfirmDialog(activity, R.style.mDialog);
            confirmDialog.setCancelable(false);
            confirmDialog.setCanceledOnTouchOutside(false);
            confirmDialog.getLogoView().setVisibility(View.GONE);
            confirmDialog.setTitleText("温馨提示");
            confirmDialog.setCancelable(false);
            confirmDialog.getContentView().setGravity(Gravity.CENTER);
            confirmDialog.setContentText("此条数据太过简短，无法保存");
            confirmDialog.setSureText("继续采集");
            confirmDialog.setCancelText("取消采集");

            confirmDialog.setSureListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    confirmDialog.cancel();
                }
            });
            confirmDialog.setCancelListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Taps within 100 ms of the last one are ignored, so a single cancel cannot
                    // reset twice.
                    if (ClickUtils.isFastClick(100)) {
                        ToastUtils.info("请不要重复点击");
                        return;
                    }
                    confirmDialog.cancel();
                    resetState();
                    ToastUtils.success("取消采集");
                }
            });
            confirmDialog.show();
        }
    }

    /**
     * Called for each location fix. It updates the accuracy indicator, keeps GpsUtils current, and
     * prompts to resume when paused but moving. While running, each fix accepted by
     * CoordinateConverter.hasMoved becomes a track point: currentRoad's shape grows and is saved,
     * cumulative distance is kept on lastPoint and totalDistance, and the live polyline, counters
     * and preferences are refreshed.
     */
    @Override
    public void onLocation(Location location) {
        showAccuracy(location, ivMapControlGps, tvMapControlGpsBg, tvMapControlGps);
        // A null fix or exactly (0, 0) counts as no signal and stops here, after the accuracy icon
        // has been updated.
        if (location == null || (location.getLongitude() == 0 && location.getLatitude() == 0)) {
            return;
        }

        GpsUtils.getInstance().updateGps(location.getLongitude(), location.getLatitude());
        //暂停状态下仍在移动时提醒继续采集
        if (collecting && paused && location.hasSpeed() && location.getSpeed() * 3.6 >= 5) {
            DisplayUtils.vibrate(activity, 200);
            ReportDialogs.showPauseConfirmDialog(activity, new CancelCallback() {
                @Override
                public void onConfirm() {
                    OutSideRoadNxMainFragment.this.ivPause.performClick();
                }

                @Override
                public void onCancel() {
                }
            });
        }
        //如果是采集中
        if (collecting && !paused) {
            // Distance from the last accepted fix; it is shown even when this fix is then rejected
            // as not having moved.
            if (lastLocation6 != null) {
                double distance = location.distanceTo(lastLocation6);
                if (distance > 0) {
                    tvLastDistance.setText(StringUtils.formatDistance(distance, false));
                    // Above 1000 m the unit label switches to km; StringUtils.formatDistance is
                    // given the value in metres to render.
                    if (distance > 1000) {
                        tvLastDistanceDesc.setText("km");
                    } else {
                        tvLastDistanceDesc.setText("m");
                    }
                }
            }

            double speed = location.getSpeed();
            // Without speed data the display shows 0 instead of keeping an old value.
            if (location.hasSpeed()) {
                double abs = Math.abs(speed * 3.6);
                tvSpeed.setText(FileConstants.oneDecimalFormat.format(abs));
            } else {
                tvSpeed.setText("0");
            }
            // The first fix after a start or a chained reset is always accepted. Later fixes are
            // accepted only when CoordinateConverter.hasMoved reports movement from the last
            // accepted fix, so standing still adds no points.
            boolean locationChangedManalCollect = (lastLocation6 == null || CoordinateConverter.hasMoved(location, lastLocation6)) ? true : false;
            if (locationChangedManalCollect) {
                Double manalLongitude = location.getLongitude();
                Double manalLatitude = location.getLatitude();
                RoadPointModel nextModel = new RoadPointModel();
                nextModel.setId(UUID.randomUUID().toString());
                nextModel.setCreateTime(DateUtils.format(DateUtils.now()));
                nextModel.setLongitude("" + manalLongitude);
                nextModel.setLatitude("" + manalLatitude);
                // First point: distance 0, and the shape starts as a single "lng lat" pair.
                // lastPoint stays unset until the next accepted fix.
                if (lastLocation6 == null) {
                    nextModel.setDistance("0");
                    if (currentRoad != null) {
                        currentRoad.setShape(String.format("%s %s", RoadDataUtils.formatDecimal(manalLongitude), RoadDataUtils.formatDecimal(manalLatitude)));
                    }
                } else {
                    // A finished segment (state 1) is never extended, and each extension is saved
                    // immediately, so the stored row always holds the track so far.
                    if (currentRoad != null && !"1".equals(currentRoad.getState())) {
                        if (paused) {
                        } else {
                            // An empty shape starts a new pair list; otherwise a ", lng lat" pair
                            // is appended. For example, "116.1 39.9" becomes "116.1 39.9, 116.2
                            // 39.8", the same layout drawRoadOnMap splits on ", " and " ".
                            if (RoadDataUtils.isBlankOrNull(currentRoad.getShape())) {
                                currentRoad.setShape(String.format("%s %s", RoadDataUtils.formatDecimal(manalLongitude), RoadDataUtils.formatDecimal(manalLatitude)));
                            } else {
                                if (lastLocation6.getLongitude() != manalLongitude || lastLocation6.getLatitude() != manalLatitude) {
                                    currentRoad.setShape(String.format("%s, %s %s", currentRoad.getShape(), RoadDataUtils.formatDecimal(manalLongitude), RoadDataUtils.formatDecimal(manalLatitude)));
                                }
                            }
                            RxGreenDaoHelper.getDaoSession().getModelFindLDDao().insertOrReplace(currentRoad);
                        }
                    }
                    // Point distances are cumulative: with a previous point at "120.5" and a 30 m
                    // step, the new point records 150.5. The first step after the start stores
                    // only its own length.
                    if (lastPoint == null) {
                        nextModel.setDistance("" + location.distanceTo(lastLocation6));
                    } else {
                        if (!StringUtils.isEmpty(lastPoint.getDistance())) {
                            nextModel.setDistance("" + (StringUtils.toDouble(lastPoint.getDistance()) + location.distanceTo(lastLocation6)));
                        } else {
                            nextModel.setDistance("" + location.distanceTo(lastLocation6));
                        }
                    }
                    lastPoint = nextModel;
                    // totalDistance grows by the same step, separately from the distance string
                    // kept on each point.
                    totalDistance += location.distanceTo(lastLocation6);
                }
                if (paused) {
                } else {
                    // The drawn point is made from the inherited longitude and latitude fields,
                    // not directly from the location argument.
                    CoordTransform message = CoordinateConverter.convert(Double.valueOf(longitude), Double.valueOf(latitude));
                    LatLng point = new LatLng(message.getLat(), message.getLng());
                    // The first drawn point after resetState creates the blue live line and zooms
                    // the camera to level 18 on it; later points only extend the line.
                    if (routeLine == null) {
                        routeLine = aMap.addPolyline(new PolylineOptions()
                                .width(15).color(Color.argb(200, 64, 175, 255)));
                        pathPoints = new ArrayList<>();
                        //地图上以这个为中心缩放
                        CameraUpdate cameraUpdate = CameraUpdateFactory.newCameraPosition(new CameraPosition(point, 18, 0, 0));
                        aMap.animateCamera(cameraUpdate);
                    }
                    pathPoints.add(point);
                    routeLine.setPoints(pathPoints);
                    // lastLocation6 moves only here, so every step distance is measured from the
                    // last point that was drawn.
                    lastLocation6 = location;
                    pointCount++;
                    // The point count, last point and total distance are mirrored into preferences
                    // after each drawn point.
                    SpUtils.saveLong(activity, "locationCount", pointCount);
                    SpUtils.saveString(activity, "preRoadPointModel", gson.toJson(lastPoint));
                    SpUtils.saveString(activity, "imgDistance", "" + totalDistance);
                    tvPointCount.setText(String.valueOf(pointCount));
                    try {
                        // If lastPoint is still unset or its distance cannot be parsed, the
                        // exception is caught and only the unit label falls back to m.
                        tvDistance.setText(StringUtils.formatDistance(StringUtils.toDouble(lastPoint.getDistance()), false));
                        if (StringUtils.toDouble(lastPoint.getDistance()) > 1000) {
                            tvDistanceDesc.setText("km");
                        } else {
                            tvDistanceDesc.setText("m");
                        }
                    } catch (Exception e) {
                        tvDistanceDesc.setText("m");
                    }
                }
            }
        }
    }

    /**
     * 在地图上绘制路线的全部路段、所选路段及其桥梁、隧道、道口标记
     *
     * @param roads    路线的全部路段
     * @param road     所选路段
     * @param fishCode 行政区划编码
     */
    private void drawRoadOnMap(List<ModelFindLD> roads, ModelFindLD road, String fishCode) {

        // The drawn segment becomes the selected one, so the spinner choice, the report dialog and
        // the start button all refer to it. Its own crowid is stored as its parentId.
        selectedRoad = road;
        selectedRoad.setXzqhbm(fishCode);
        selectedRoad.setParentId(road.getCrowid());

        // Both polylines are created once and afterwards only get new point lists, so repeated
        // searches reuse the same map objects.
        if (passedLine == null) {
            passedLine = aMap.addPolyline(new PolylineOptions().addAll(passedPoints).width(10).color(Color.argb(200, 220, 20, 60)));
        }
        if (planLine == null) {
            planLine = aMap.addPolyline(new PolylineOptions().addAll(planPoints)
                    .width(15).color(Color.argb(200, 64, 175, 255)));
        }
        // Fresh point lists are built on each call, and the old markers are destroyed and
        // forgotten, so nothing from a previous selection stays on the map.
        passedPoints = new ArrayList<>();
        planPoints = new ArrayList<>();
        for (Marker marker : markers) {
            marker.destroy();
        }
        markers.clear();
        // Every segment's points go into one list, so passedLine is a single line running through
        // the segments in list order.
        for (ModelFindLD f : roads) {
            String shape = f.getShape();
            if (!StringUtils.isEmpty(shape)) {
                // A WKT shape is stripped to its coordinate list by dropping the first 12
                // characters and the closing bracket: "LINESTRING (1 2, 3 4)" becomes "1 2, 3 4".
                // Plain pair lists written by onLocation pass through unchanged.
                if (shape.contains("LINESTRING")) {
                    shape = shape.substring(12, shape.length() - 1);
                }
                if (!StringUtils.isEmpty(shape)) {
                    String[] lngLats = shape.split(", ");
                    List<CoordTransform> p2s = new ArrayList<>();
                    for (int i = 0; i < lngLats.length; i++) {
                        String lngLat = lngLats[i];
                        if (!StringUtils.isEmpty(lngLat)) {
                            String[] c = lngLat.split(" ");
                            CoordTransform message = CoordinateConverter.convert(Double.parseDouble(c[0]), Double.parseDouble(c[1]));
                            p2s.add(message);
                            // A point whose conversion returns null is left out of the line.
                            if (message != null) {
                                passedPoints.add(new LatLng(message.getLat(), message.getLng()));
                            }
                        }
                    }
                }
            }
        }
        passedLine.setPoints(passedPoints);

        //所选路段

        String shape = selectedRoad.getShape();
        if (!StringUtils.isEmpty(shape)) {

            if (shape.contains("LINESTRING")) {
                shape = shape.substring(12, shape.length() - 1);
            }
            if (!StringUtils.isEmpty(shape)) {

                // The selected segment is parsed the same way into planPoints, which feed the
                // thicker blue line.
                String[] lngLats = shape.split(", ");
                for (int i = 0; i < lngLats.length; i++) {
                    String lngLat = lngLats[i];
                    if (!StringUtils.isEmpty(lngLat)) {
                        String[] c = lngLat.split(" ");
                        CoordTransform message = CoordinateConverter.convert(Double.valueOf(c[0]), Double.valueOf(c[1]));
                        if (message != null) {
                            planPoints.add(new LatLng(message.getLat(), message.getLng()));
                        }
                    }
                }
                // Green marks the first point and red the last. The camera centres, at the current
                // zoomLevel, on the point at index length/2, so with 5 points it is the third.
                String[] first = lngLats[0].split(" ");
                String[] last = lngLats[lngLats.length - 1].split(" ");
                String[] center1 = lngLats[lngLats.length / 2].split(" ");
                CoordTransform message = CoordinateConverter.convert(Double.valueOf(first[0]), Double.valueOf(first[1]));
                markers.add(aMap.addMarker(new MarkerOptions().position(//markers里面存放着所有的图标

                        new LatLng(message.getLat(), message.getLng()))
                        .icon(BitmapDescriptorFactory.fromBitmap(BitmapFactory.
                                decodeResource(getResources(), R.drawable.root_green)))));
                CoordTransform whereToGo = CoordinateConverter.convert(Double.valueOf(last[0]), Double.valueOf(last[1]));
                markers.add(aMap.addMarker(new MarkerOptions().position(new LatLng(whereToGo.getLat(), whereToGo.getLng()))
                        .icon(BitmapDescriptorFactory.fromBitmap(BitmapFactory.
                                decodeResource(getResources(), R.drawable.root_red)))));
                //以路段中间的点为中心
                CoordTransform centramess = CoordinateConverter.convert(Double.valueOf(center1[0]), Double.valueOf(center1[1]));
                CameraUpdate cameraUpdate = CameraUpdateFactory.newCameraPosition(new CameraPosition(new LatLng(centramess.getLat(), centramess.getLng()), zoomLevel, 0, 0));
                aMap.animateCamera(cameraUpdate);
            }
        }
        // planLine is updated even when the selected shape is empty, which clears the previous
        // selection's line.
        planLine.setPoints(planPoints);
        //桥梁
        if (selectedRoad.getQlModelList() != null) {

            // Facility lists are optional. Each non-null list adds one marker per entry whose
            // converted position is not null, and each list uses its own icon resource. Ql and Sd
            // coordinates arrive as text and are parsed, while Dk coordinates go to the converter
            // directly.
            for (ModelFindQl modelFindQl : selectedRoad.getQlModelList()) {
                CoordTransform message = CoordinateConverter.convert(Double.parseDouble((modelFindQl.getQlwzJd())), Double.parseDouble((modelFindQl.getQlwzWd())));
                if (message != null) {
                    markers.add(aMap.addMarker(new MarkerOptions().position(new LatLng(message.getLat(), message.getLng()))
                            .icon(BitmapDescriptorFactory.fromBitmap(BitmapFactory
                                    .decodeResource(getResources(), R.drawable.bridge)))));
                }
            }
        }
        //隧道
        if (selectedRoad.getSdModelList() != null) {
            for (ModelFindSdHaveId modelFindQl : selectedRoad.getSdModelList()) {
                CoordTransform message = CoordinateConverter.convert(Double.parseDouble(modelFindQl.getRkwzJd()), Double.parseDouble(modelFindQl.getRkwzWd()));
                if (message != null) {
                    markers.add(aMap.addMarker(new MarkerOptions().position(new LatLng(message.getLat(), message.getLng()))
                            .icon(BitmapDescriptorFactory.fromBitmap(BitmapFactory
                                    .decodeResource(getResources(), R.drawable.daokou)))));
                }
            }
        }
        //道口

        if (selectedRoad.getDkModelList() != null) {
            for (ModelFindDkHaveId modelFindQl : selectedRoad.getDkModelList()) {
                CoordTransform message = CoordinateConverter.convert(modelFindQl.getDkwzJd(), modelFindQl.getDkwzWd());
                if (message != null) {
                    markers.add(aMap.addMarker(new MarkerOptions().position(new LatLng(message.getLat(), message.getLng()))
                            .icon(BitmapDescriptorFactory.fromBitmap(BitmapFactory
                                    .decodeResource(getResources(), R.drawable.qiaoliang)))));
                }
            }
        }

    }

}
