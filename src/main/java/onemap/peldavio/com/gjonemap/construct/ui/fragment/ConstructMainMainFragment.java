/*
 * Runs a map screen for road inspection: it shows an AMap view with the device position, lets the
 * user find and pick a road segment, records a GPS track while a patrol runs, and collects issue
 * reports through a chain of dialogs. Location updates arrive in onLocation, which filters them
 * into trackPoints and the line string of recordXc. Each report lives in the shared record field:
 * the type dialog sets its type, showReportForm fills it through server-backed pickers, and
 * showSubmitDialog either uploads it, with progress shown in showEndPatrolDialog, or saves it
 * locally. The stored area_level decides which buttons, rows and upload calls apply.
 */
package onemap.peldavio.com.gjonemap.construct.ui.fragment;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.location.Location;
import android.location.LocationManager;
import android.os.Bundle;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.SuperKotlin.pictureviewer.ImagePagerActivity;
import com.SuperKotlin.pictureviewer.PictureConfig;
import com.amap.api.maps.AMap;
import com.amap.api.maps.AMapUtils;
import com.amap.api.maps.CameraUpdate;
import com.amap.api.maps.CameraUpdateFactory;
import com.amap.api.maps.MapView;
import com.amap.api.maps.model.BitmapDescriptorFactory;
import com.amap.api.maps.model.CameraPosition;
import com.amap.api.maps.model.LatLng;
import com.amap.api.maps.model.MyLocationStyle;
import com.amap.api.maps.model.Polyline;
import com.amap.api.maps.model.TileOverlay;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonDeserializationContext;
import com.google.gson.JsonDeserializer;
import com.google.gson.JsonElement;
import com.google.gson.reflect.TypeToken;

import io.github.lizhangqu.coreprogress.ProgressUIListener;

import java.io.File;
import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;

import com.orhanobut.logger.Logger;

import onemap.peldavio.com.gjonemap.Base.FragmentBaseLocation;
import onemap.peldavio.com.gjonemap.R;
import onemap.peldavio.com.gjonemap.callback4.ConstructLxListener;
import onemap.peldavio.com.gjonemap.callback4.LxListener;
import onemap.peldavio.com.gjonemap.callback4.PositionListener;
import onemap.peldavio.com.gjonemap.callback4.StringCallback;
import onemap.peldavio.com.gjonemap.callback4.TextListener;
import onemap.peldavio.com.gjonemap.construct.adapter.ConstructImgAdapter;
import onemap.peldavio.com.gjonemap.construct.adapter.ConstructMainLdAdapter;
import onemap.peldavio.com.gjonemap.construct.adapter.ConstructSearchHistoryAdapter;
import onemap.peldavio.com.gjonemap.construct.adapter.ConstructSearchNearAdapter;
import onemap.peldavio.com.gjonemap.model.ModelArea;
import onemap.peldavio.com.gjonemap.construct.model.ModelBhName;
import onemap.peldavio.com.gjonemap.construct.model.ModelBhType;
import onemap.peldavio.com.gjonemap.construct.model.ModelConstructRecord;
import onemap.peldavio.com.gjonemap.construct.model.ModelConstructRecordXc;
import onemap.peldavio.com.gjonemap.maintain.model.ModelJbdw;
import onemap.peldavio.com.gjonemap.construct.model.ModelLx;
import onemap.peldavio.com.gjonemap.construct.model.ModelQlSdDk;
import onemap.guojiao.com.gjonemap.construct.tools.RxHttpTool;
import onemap.peldavio.com.gjonemap.construct.tools.SelectOptions;
import onemap.peldavio.com.gjonemap.dialog.adapter.AdapterBaseSelect;
import onemap.peldavio.com.gjonemap.dialog.model.BaseModel;
import onemap.peldavio.com.gjonemap.dialog.ui.BaseSelectDialog;
import onemap.peldavio.com.gjonemap.greendao.RxGreenDaoHelper;
import onemap.peldavio.com.gjonemap.dialogcallback.listener.BooleanListener;
import onemap.peldavio.com.gjonemap.dialogcallback.listener.SingleSelectListener;
import onemap.peldavio.com.gjonemap.tools.LoggerUtils;
import onemap.peldavio.com.gjonemap.tools.MapTileUtil;
import onemap.peldavio.com.gjonemap.tools.MapTools;
import onemap.peldavio.com.gjonemap.tools.PhotoTool;
import onemap.peldavio.com.gjonemap.view.RoundCornerImageView;
import onemap.peldavio.com.gjonemap.view.VoiceRecorderView;

import org.json.JSONException;
import org.json.JSONObject;

import tools.guojiao.com.gjtools.ActivityUtils;
import tools.guojiao.com.gjtools.DateUtils;
import tools.guojiao.com.gjtools.DisplayUtils;
import tools.guojiao.com.gjtools.FileConstants;
import tools.guojiao.com.gjtools.SpUtils;
import tools.guojiao.com.gjtools.StringUtils;
import tools.guojiao.com.gjtools.coord.CoordTransform;
import tools.guojiao.com.gjtools.ToastUtils;
import tools.guojiao.com.gjui.view.dialog.ConfirmDialog;
import tools.guojiao.com.gjui.view.dialog.CustomDialog;
import tools.guojiao.com.gjui.view.dialog.DatePickerDialog2;
import tools.guojiao.com.gjui.view.recyclerview.RxLinearLayoutManager;

/**
 * Inherits latitude, longitude, locationManager, activity and the location helpers from
 * FragmentBaseLocation. Adapters and PhotoTool get this fragment as their listener, so segment
 * picks, photo grid taps, history entries and photo results all come back into the methods below.
 */
public class ConstructMainMainFragment extends FragmentBaseLocation implements LxListener, PositionListener, PhotoTool.PhotoCallBack {

    /**
     * Views bound by ButterKnife in onCreateView. They are usable only after bind, and showing or
     * hiding them switches the screen between the search panel, the start panel and the
     * in-progress panel.
     */
    @BindView(R.id.et_patrol_search_name)
    EditText et_patrol_search_name;
    @BindView(R.id.tv_patrol_start)
    TextView tv_patrol_start;
    @BindView(R.id.iv_patrol_start)
    ImageView iv_patrol_start;
    @BindView(R.id.z_patrol_start)
    LinearLayout z_patrol_start;
    @BindView(R.id.z_patrol_jinxing)
    LinearLayout z_patrol_jinxing;
    @BindView(R.id.iv_patrol_pause_jixu)
    ImageView iv_patrol_pause_jixu;
    @BindView(R.id.tv_patrol_start_ld_name)
    TextView tv_patrol_start_ld_name;
    @BindView(R.id.tv_patrol_start_lddistance)
    TextView tv_patrol_start_lddistance;
    @BindView(R.id.tv_patrol_start_ldbm)
    TextView tv_patrol_start_ldbm;
    @BindView(R.id.tv_patrol_start_lk)
    TextView tv_patrol_start_lk;
    @BindView(R.id.tv_patrol_start_ldtype)
    TextView tv_patrol_start_ldtype;
    @BindView(R.id.iv_map_control_gps)
    ImageView iv_map_control_gps;
    @BindView(R.id.tv_map_control_gps)
    TextView tv_map_control_gps;
    @BindView(R.id.tv_map_control_gps_bg)
    TextView tv_map_control_gps_bg;
    @BindView(R.id.z_patrol_search)
    LinearLayout z_patrol_search;
    @BindView(R.id.z_title)
    LinearLayout z_title;
    @BindView(R.id.z_map_control)
    LinearLayout z_map_control;
    @BindView(R.id.iv_map_control_tuceng)
    ImageView iv_map_control_tuceng;

    /**
     * Found by id rather than bound. The lifecycle calls onCreate, onResume, onPause and onDestroy
     * are forwarded to it further down.
     */
    MapView mapView = null;
    AMap aMap;
    /**
     * Zoom used whenever the camera is re-centred. The zoom buttons set it from the rounded camera
     * zoom, and starting a collection sets it to 17 so the followed track is shown close up.
     */
    int zoomLevel = 13;
    TileOverlay tileOverlay;
    /**
     * Red line of the selected segment's shape, drawn in onLxSelected. It is removed when the user
     * backs out of a too-far start and when the save or upload success dialogs are confirmed.
     */
    Polyline routePolyline;
    /**
     * Gate for onLocation: positions are filtered and appended only while this is true. The pause
     * button, the end-patrol button and both success dialogs change it.
     */
    private boolean patrolRecording = false;//是否记录轨迹
    /**
     * Last location that was actually recorded, not the last one received. It is null at the start
     * of a collection, so the first location after the start is kept without any filtering.
     */
    private Location lastLocation2;
    /**
     * Converted map points of the current track. It is rebuilt empty at each collection start and
     * pushed into recordPolyline after every accepted location.
     */
    List<LatLng> trackPoints;
    /**
     * Bearing of the last recorded location, compared with each new bearing to measure how far the
     * user has turned.
     */
    private double lastBearing;
    Polyline recordPolyline;
    /**
     * Segments shown in the search panel. Both the nearby query and the code search replace it as
     * a whole.
     */
    List<ModelLx> nearLdList;
    /**
     * Searched segment codes, newest first, stored as a JSON string array under the ldbm_history
     * preference.
     */
    List<String> searchHistory;
    ConstructSearchNearAdapter searchNearAdapter;
    /**
     * Photo rows of the report form. Each map holds img_name and img_path; showReportForm and
     * onPhotoCallBack keep a placeholder row named add with an empty path as the last row, and the
     * add, view and submit code all depend on that.
     */
    private List<Map<String, String>> imgList;
    private ConstructImgAdapter imgAdapter;
    private PhotoTool photoTool;
    /**
     * Report form dialog, kept so the submit, local save and upload success paths can close it.
     */
    private CustomDialog recordDialog;
    LinearLayout voiceRecordLayout;
    LinearLayout voicePlayLayout;
    TextView voiceLengthText;
    /**
     * Patrol collection record holding the track line string, the route and segment codes, the
     * user and status, and at submit the JSON of questionList.
     */
    private ModelConstructRecordXc recordXc;
    /**
     * Reports made during a level 5 patrol. Submitting a report at level 5 appends it here instead
     * of uploading, and the whole list is attached to recordXc when the patrol is uploaded or
     * saved.
     */
    private List<ModelConstructRecord> questionList;
    /**
     * Report currently being built. Each report entry point replaces it, and the form, the
     * selection dialogs, the two static pickers and the uploads all read or write this one object.
     */
    ModelConstructRecord record;
    private TextView xzText;
    /**
     * Options for the select dialogs. Each list holds whatever its last server load returned and
     * is refilled before its dialog opens.
     */
    private List<BaseModel> xzList;
    private TextView bhTypeText;
    private List<BaseModel> bhTypeList;
    private TextView bhNameText;
    private List<BaseModel> bhNameList;
    private TextView qlSdDkText;
    private List<BaseModel> qlSdDkList;
    /**
     * Views of the current report form. They are reassigned each time showReportForm inflates a
     * new form, so later callbacks write into the most recent form.
     */
    private LinearLayout ldInfoLayout;
    private TextView lxNameText;
    private TextView ldBmText;
    private TextView lxCodeText;
    private List<BaseModel> lxList;
    private TextView jbdwText;
    private List<BaseModel> jbdwList;
    private EditText kmEdit;
    private EditText mEdit;
    /**
     * Set only by showReportRoleDialog, which level 4 sees: 1 for reporting and 2 for handling. It
     * picks labels, visible rows, the unit list query and which submit button is shown.
     */
    private String reportType;
    /**
     * Report type 1 to 6, chosen in the type dialog or forced to 1 by the in-search record button.
     * It selects the form title, the rows shown, the required fields and the lists that are
     * queried.
     */
    private String recordType;
    /**
     * Open route code dialog. Keeping it lets list reloads push new items into it and lets a
     * second tap see that it is already on screen.
     */
    private BaseSelectDialog lxSelectDialog;
    /**
     * Segments returned for the chosen route code. loadLdList preselects the first one and
     * showLdSelectDialog offers all of them.
     */
    private List<ModelLx> ldList;
    /**
     * Route code used by the segment list query and the bridge, tunnel and ferry query. It is set
     * at collection start and from the route dialog, and cleared when the town changes.
     */
    private String lxbmCode;
    /**
     * Segment that most of the screen reads: the start panel, navigation, the detail dialog,
     * prefilled records and the stake calculation. Search picks, route loading, the segment dialog
     * and detail loads replace it; changing the town clears it.
     */
    private ModelLx selectedLd;
    /**
     * Upload progress dialog built by showEndPatrolDialog. The upload success views live in it,
     * and cancelling the retry dialog closes it.
     */
    private CustomDialog mainDialog;
    /**
     * Account level string read from the area_level preference in initViews. Levels 3, 4 and 5 get
     * different controls, form rows and submit paths.
     */
    private String areaLevel;
    /**
     * Progress and result views inside mainDialog. showEndPatrolDialog assigns them and the upload
     * callbacks update them, so that dialog has to be built before any upload starts.
     */
    private ImageView uploadImage;
    private RoundCornerImageView uploadProgressView;
    private TextView uploadPercentText;
    private TextView uploadSuccessText;
    private TextView uploadRetryText;

    /**
     * Sets activity before anything else because initViews and the map setup use it.
     * mapView.onCreate receives the saved state before initMap asks the view for its map.
     */
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        activity = getActivity();
        View view = inflater.inflate(R.layout.fragment_construct_main_main, container, false);
        ButterKnife.bind(this, view);
        mapView = view.findViewById(2131297101);
        mapView.onCreate(savedInstanceState);

        initViews();
        return view;
    }

    /**
     * Forwards every result to photoTool so a picture taken through photoTool.takePhoto can come
     * back to this fragment.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (photoTool != null) {
            photoTool.onActivityResult(requestCode, resultCode, data);
        }
    }

    /**
     * Keeps the add placeholder as the last row: it drops the placeholder, appends the new photo,
     * then adds a fresh placeholder. With one photo the list goes from [p1, add] to [p1, p2, add].
     * A null file leaves the list unchanged.
     */
    @Override
    public void onPhotoCallBack(File photo) {
        if (photo != null) {
            imgList.remove(imgList.size() - 1);
            //添加图片
            Map<String, String> map = new HashMap<>();
            map.put("img_name", photo.getName());
            map.put("img_path", photo.getAbsolutePath());
            imgList.add(map);
            //添加
            Map<String, String> map1 = new HashMap<>();
            map1.put("img_name", "add");
            map1.put("img_path", "");
            imgList.add(map1);

            imgAdapter.notifyDataSetChanged();
        }
    }

    /**
     * One handler for the map buttons and the patrol panels. Several views are matched by numeric
     * id, so each case below is described by what it does.
     */
    @OnClick({2131296865, 2131296870, 2131296869, R.id.iv_map_control_tuceng, 2131296864, 2131296866, 2131296868, R.id.iv_map_control_gps,
            2131298387, R.id.tv_patrol_start, R.id.iv_patrol_start, R.id.z_patrol_start_begin, R.id.iv_patrol_pause_jixu, R.id.z_patrol_search_loc, R.id.z_patrol_jinxing_yijing, R.id.z_patrol_jinxing_sbzg, R.id.z_patrol_start_close,
            R.id.z_patrol_search_close})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            //放大
            case 2131296865:
                // Rounds the live camera zoom first so pinch zoom does not leave a fraction
                // behind. A zoom of 18.6 rounds to 19, is still at most 19, and becomes 20; a zoom
                // of 20 stays 20.
                zoomLevel = Math.round(aMap.getCameraPosition().zoom);
                if (zoomLevel <= 19) {
                    zoomLevel++;
                }
                aMap.moveCamera(CameraUpdateFactory.zoomTo(zoomLevel));
                break;
            //缩小
            case 2131296870:
                // Same rounding for zooming out, which stops at 3: a zoom of 3.4 rounds to 3 and
                // is left unchanged.
                zoomLevel = Math.round(aMap.getCameraPosition().zoom);
                if (zoomLevel > 3) {
                    zoomLevel--;
                }
                aMap.moveCamera(CameraUpdateFactory.zoomTo(zoomLevel));
                break;
            //图层
            case R.id.iv_map_control_tuceng:
                // Hands the current tileOverlay and the layer button to MapTileUtil, which
                // switches the base layer and updates the button.
                MapTileUtil.setTile(activity, aMap, tileOverlay, iv_map_control_tuceng);
                break;
            //定位
            case 2131296869:
                // A zero coordinate means no position is known yet, so location updates are
                // restarted instead of moving the camera. Otherwise the GPS position is converted
                // with gpsToGaode before the camera animates to it at zoomLevel.
                if (latitude != 0 && longitude != 0) {
                    LatLng latLng = MapTools.gpsToGaode(latitude, this.longitude);
                    CameraUpdate update = CameraUpdateFactory.newCameraPosition(new CameraPosition(latLng,
                            zoomLevel, 0, 0));
                    aMap.animateCamera(update);
                } else {
                    initLocationManager();
                }
                break;
            //导航
            case 2131296866:
                // Without a selected segment or its start coordinates it still calls navigation
                // with zeros; with them it lets the user choose the start or end point in
                // showNavigateDialog.
                if (selectedLd == null || StringUtils.isEmpty(selectedLd.getQDWZ_WD()) || StringUtils.isEmpty(selectedLd.getQDWZ_JD())) {
                    MapTools.navigation(activity, 0, 0, 0, 0);
                } else {
                    showNavigateDialog();
                }
                break;
            //开始巡查
            case R.id.iv_patrol_start:
                // Hides both patrol panels and the start button and opens the segment search.
                // Picking a segment in onLxSelected brings the start panel back.
                z_patrol_start.setVisibility(View.GONE);
                z_patrol_jinxing.setVisibility(View.GONE);
                iv_patrol_start.setVisibility(View.GONE);
                showPatrolSearch();
                break;
            //退出巡查
            case 2131298387:
                // yh_collect is true while a collection runs. In that case leaving asks for
                // confirmation and clears the flag before the activity is finished; otherwise the
                // activity finishes at once.
                if (SpUtils.getBoolean(activity, "yh_collect")) {
                    ConfirmDialog confirmDialog = new ConfirmDialog(activity);
                    confirmDialog.setSureListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            SpUtils.putBoolean(activity, "yh_collect", false);
                            ActivityUtils.finishActivity(activity);
                            confirmDialog.dismiss();
                        }
                    });
                    confirmDialog.setCancelListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            confirmDialog.dismiss();
                        }
                    });
                    confirmDialog.setTitleText("温馨提示");
                    confirmDialog.setMessage("正在巡查中，确定退出吗？");
                    confirmDialog.setCancelable(false);
                    confirmDialog.show();
                } else {
                    ActivityUtils.finishActivity(activity);
                }
                break;
            //暂停/继续巡查
            case R.id.iv_patrol_pause_jixu:
                // The button's selected state mirrors patrolRecording: selected means locations
                // are recorded, so a tap pauses or resumes the track.
                if (iv_patrol_pause_jixu.isSelected()) {
                    patrolRecording = false;
                    iv_patrol_pause_jixu.setSelected(false);
                } else {
                    patrolRecording = true;
                    iv_patrol_pause_jixu.setSelected(true);
                }

                break;
            //上报
            case R.id.tv_patrol_start:
                // Starts a fresh report for the current user with status 0. Level 4 first chooses
                // between reporting and handling; other levels go straight to the type dialog with
                // the type 1 option shown.
                record = new ModelConstructRecord();
                record.setUser_id(SpUtils.getString(activity, "user_id"));
                record.setStatus("0");
                if ("4".equals(areaLevel)) {
                    showReportRoleDialog();
                } else {
                    showRecordTypeDialog(true);
                }
                break;
            //结束巡查
            case R.id.z_patrol_jinxing_sbzg:
                // Stops recording before the submit dialog, so no location is appended while the
                // track is being uploaded or saved.
                patrolRecording = false;
                showSubmitDialog();
                break;
            //巡查中记录
            case R.id.z_patrol_jinxing_yijing:
                // Records an issue during a running patrol, prefilled with the selected segment's
                // town, route and segment. Passing false hides the type 1 option in the type
                // dialog.
                record = new ModelConstructRecord();
                record.setUser_id(SpUtils.getString(activity, "user_id"));
                record.setStatus("0");
                record.setXz_id(selectedLd.getTOWN_CODE());
                record.setXz_name(selectedLd.getTOWN_NAME());
                record.setLxbm(selectedLd.getLXBM());
                record.setLxmc(selectedLd.getLXMC());
                record.setLdbm(selectedLd.getLDBM());
                showRecordTypeDialog(false);
                break;
            //问题记录
            case R.id.z_patrol_search_loc:
                // Skips the type dialog: the report is type 1 with is_yesno fixed to 1, and town,
                // route and segment are copied from selectedLd.
                recordType = "1";
                record = new ModelConstructRecord();
                record.setUser_id(SpUtils.getString(activity, "user_id"));
                record.setStatus("0");
                record.setXz_id(selectedLd.getTOWN_CODE());
                record.setXz_name(selectedLd.getTOWN_NAME());
                record.setLxbm(selectedLd.getLXBM());
                record.setLxmc(selectedLd.getLXMC());
                record.setLdbm(selectedLd.getLDBM());
                record.setIs_yesno("1");
                record.setType(recordType);
                showReportForm();
                break;
            //路段详情
            case R.id.z_patrol_search_close:
            case R.id.z_patrol_start_close:
                // Both close buttons open the segment detail; with no segment selected they do
                // nothing.
                if (selectedLd == null) return;
                loadLdDetail(selectedLd.getLDBM());
                break;
            //开始采集
            case R.id.z_patrol_start_begin: {
                // Refuses a start more than 5000 m from the segment's start point by showing
                // showTooFarDialog, which can still start. Empty start coordinates skip the check.
                // Both paths set up the same collection state, so the two blocks must stay in
                // step.
                LatLng latLng = MapTools.gpsToGaode(latitude, this.longitude);
                if (!StringUtils.isEmpty(selectedLd.getQDWZ_WD()) && !StringUtils.isEmpty(selectedLd.getQDWZ_JD())) {
                    float distance = AMapUtils.calculateLineDistance(latLng, MapTools.gpsToGaode(Double.parseDouble(selectedLd.getQDWZ_WD()),
                            Double.parseDouble(selectedLd.getQDWZ_JD())));
                    if (distance > 5000) {
                        showTooFarDialog();
                        return;
                    }
                }
                z_patrol_start.setVisibility(View.GONE);
                z_patrol_jinxing.setVisibility(View.VISIBLE);
                // A fresh empty track and a null last location, so onLocation keeps the first
                // location unconditionally. The red recordPolyline is created now and grows as
                // points arrive.
                trackPoints = new ArrayList<>();
                lastLocation2 = null;
                recordPolyline = MapTools.drawLine(aMap, trackPoints, 10, Color.RED);

                recordXc = new ModelConstructRecordXc();
                // Collection time is Unix seconds: milliseconds divided by 1000, so 12345678 ms
                // becomes 12345.
                recordXc.setCollection_time(String.valueOf(DateUtils.currentTimeMillis() / 1000L));
                recordXc.setLxbm(selectedLd.getLXBM());
                recordXc.setLxmc(selectedLd.getLXMC());
                recordXc.setLdbm(selectedLd.getLDBM());
                recordXc.setUser_id(SpUtils.getString(activity, "user_id"));
                recordXc.setStatus("0");
                questionList = new ArrayList<>();
                // Recording begins at once, with the pause button shown as running, and yh_collect
                // marks a collection in progress for the exit confirmation.
                iv_patrol_pause_jixu.setSelected(true);
                patrolRecording = true;

                SpUtils.putBoolean(activity, "yh_collect", true);

                // Keeps the route code for later segment and bridge, tunnel or ferry queries, and
                // sets the follow zoom to 17.
                lxbmCode = selectedLd.getLXBM();
                zoomLevel = 17;
                break;
            }

            default:
                break;
        }
    }

    /**
     * Every location updates the accuracy display and the shared coordinates. Only while
     * patrolRecording is true does it decide whether to append the location to the track.
     */
    @Override
    public void onLocation(Location location) {
        showAccuracy(location, iv_map_control_gps, tv_map_control_gps_bg, tv_map_control_gps);
        // Rounds both values to 8 decimals through a string, so the map, the track string and
        // uploads all use the same rounded value.
        longitude = Double.parseDouble(StringUtils.formatDouble(location.getLongitude(), 8));
        latitude = Double.parseDouble(StringUtils.formatDouble(location.getLatitude(), 8));
        Logger.d("Longitude", longitude + " " + latitude);
        if (patrolRecording) {
            // Location speed is in metres per second and is multiplied by 3.6 for km/h: 10 m/s
            // becomes 36 km/h.
            double bearing = location.getBearing();//当前方位
            double speed = location.getSpeed() * 3.6;//Km/h
            boolean record = true;
            if (lastLocation2 != null) {
                float distance = location.distanceTo(lastLocation2);
                // Turning angle folded into the range 0 to 180: bearings 350 and 10 differ by 340,
                // which becomes 20.
                double bearingDiff = Math.abs(lastBearing - bearing);
                if (bearingDiff > 180) {
                    bearingDiff = 360 - bearingDiff;
                }
                //车速小于35公里/时，记录间隔大于3米小于10米，方向变化大于10度
                //车速40公里/时，距离间隔10-100米，
                //车速50公里/时，距离间隔10-100米，
                //车速60公里/时，距离间隔10-100米，
                //车速大于60公里/时，距离间隔大于100米，
                record = false;
                // Branches are tried in order and the first matching one decides. A location is
                // kept when speed is not 0 and either: below 35 km/h it moved more than 3 and less
                // than 10 m and turned more than 10 degrees; below 60 km/h it moved more than 10
                // and less than 100 m; or it moved more than 100 m. So 30 km/h and 20 m is kept,
                // 30 km/h and 5 m with a 5 degree turn is not, and 70 km/h and 50 m is not.
                if (patrolRecording) {
                    if (speed == 0) {
                    } else if (speed < 35 && distance > 3 && distance < 10) {
                        if (bearingDiff > 10) {
                            record = true;
                        }
                    } else if (speed < 40 && distance > 10 && distance < 100) {
                        record = true;
                    } else if (speed < 50 && distance > 10 && distance < 100) {
                        record = true;
                    } else if (speed < 60 && distance > 10 && distance < 100) {
                        record = true;
                    } else if (speed < 9999 && distance > 100) {
                        record = true;
                    }
                }
            }
            if (record) {
                // The line string is longitude and latitude separated by a space, with pairs
                // joined by commas, such as 116.1 39.9,116.2 39.8. The first point starts the
                // string and later points are appended after a comma.
                if (StringUtils.isEmpty(recordXc.getLine()) && lastLocation2 == null) {
                    recordXc.setLine(longitude + " " + latitude);
                } else {
                    if (TextUtils.isEmpty(recordXc.getLine())) {
                        recordXc.setLine(longitude + " " + latitude);
                    } else {
                        recordXc.setLine(recordXc.getLine() + "," + longitude + " " + latitude);
                    }
                }

                // Only the map drawing uses converted coordinates; the line string keeps the
                // rounded raw GPS values.
                LatLng latLngGaode = MapTools.gpsToGaode(latitude, longitude);
                if (latLngGaode != null) {
                    // Adds the point, updates the red line, draws the whole track again in blue,
                    // and moves the camera to the new point at zoomLevel so the map follows the
                    // user.
                    trackPoints.add(latLngGaode);
                    recordPolyline.setPoints(trackPoints);

                    MapTools.drawLine(aMap, trackPoints, 10, Color.BLUE);
                    CameraUpdate update2 = CameraUpdateFactory.newCameraPosition(new CameraPosition(latLngGaode,
                            zoomLevel, 0, 0));
                    aMap.animateCamera(update2);
                }
                // Only accepted locations become the reference, so distance and turning are
                // measured from the last recorded point rather than the last one received.
                lastBearing = location.getBearing();
                lastLocation2 = location;
            }
        }
    }

    /**
     * Called when a segment is picked in the search panel. It stores it as selectedLd, returns to
     * the map with the start panel, fills the segment summary and draws the segment shape.
     */
    @Override
    public void onLxSelected(ModelLx model) {
        selectedLd = model;
        z_title.setVisibility(View.VISIBLE);
        z_map_control.setVisibility(View.VISIBLE);
        z_patrol_search.setVisibility(View.GONE);
        z_patrol_start.setVisibility(View.VISIBLE);
        tv_patrol_start_ld_name.setText(model.getLXMC());
        if (!StringUtils.isEmpty(model.getLDLC())) {
            // Length and width are rounded to two decimals when present, so 3.456 shows as 3.46;
            // an empty value leaves the previous text.
            tv_patrol_start_lddistance.setText(String.format("%.2f", Double.parseDouble(model.getLDLC())) + "公里");
        }
        tv_patrol_start_ldbm.setText(model.getLDBM());
        if (!StringUtils.isEmpty(model.getLMKD())) {
            tv_patrol_start_lk.setText(String.format("%.2f", Double.parseDouble(model.getLMKD())));
        }
        //路面类型
        if ("1".equals(model.getLDLMLX())) {
            // The LDLMLX code string maps to a fixed surface label in this chain; a code not
            // listed leaves whatever text an earlier segment put there.
            tv_patrol_start_ldtype.setText("铺装路面");
        } else if ("11".equals(model.getLDLMLX())) {
            tv_patrol_start_ldtype.setText("沥青混凝土");
        } else if ("12".equals(model.getLDLMLX())) {
            tv_patrol_start_ldtype.setText("水泥混凝土");
        } else if ("2".equals(model.getLDLMLX())) {
            tv_patrol_start_ldtype.setText("简易铺装路面");
        } else if ("21".equals(model.getLDLMLX())) {
            tv_patrol_start_ldtype.setText("沥青贯入式");
        } else if ("22".equals(model.getLDLMLX())) {
            tv_patrol_start_ldtype.setText("沥青碎石");
        } else if ("23".equals(model.getLDLMLX())) {
            tv_patrol_start_ldtype.setText("沥青表面处治");
        } else if ("3".equals(model.getLDLMLX())) {
            tv_patrol_start_ldtype.setText("未铺装路面");
        } else if ("31".equals(model.getLDLMLX())) {
            tv_patrol_start_ldtype.setText("砂石路面");
        } else if ("32".equals(model.getLDLMLX())) {
            tv_patrol_start_ldtype.setText("石质路面");
        } else if ("33".equals(model.getLDLMLX())) {
            tv_patrol_start_ldtype.setText("渣石路面");
        } else if ("34".equals(model.getLDLMLX())) {
            tv_patrol_start_ldtype.setText("砖铺路面");
        } else if ("35".equals(model.getLDLMLX())) {
            tv_patrol_start_ldtype.setText("砼预制块");
        } else if ("36".equals(model.getLDLMLX())) {
            tv_patrol_start_ldtype.setText("无路面");
        }

        //绘制路段
        if (!StringUtils.isEmpty(model.getSHAPE())) {
            // The shape is a WKT LINESTRING of longitude and latitude pairs: LINESTRING (116.1
            // 39.9, 116.2 39.8) becomes the pairs 116.1 39.9 and 116.2 39.8 after stripping the
            // wrapper and splitting on commas.
            String shape = model.getSHAPE().replace("LINESTRING (", "").replace(")", "");
            String[] wgsList = shape.split(",");
            List<LatLng> latlngList = new ArrayList<>();
            if (wgsList == null) {
                return;
            }
            for (int i = 0; i < wgsList.length; i++) {
                // Each pair is trimmed and split on a space; token 0 is longitude and token 1
                // latitude, passed to gpsToGaode as latitude first. Pairs with an empty token are
                // skipped.
                if (StringUtils.isEmpty(wgsList[i].trim().split(" ")[0]) || StringUtils.isEmpty(wgsList[i].trim().split(" ")[1])) {
                    continue;
                }
                latlngList.add(MapTools.gpsToGaode(Double.parseDouble(wgsList[i].trim().split(" ")[1]),
                        Double.parseDouble(wgsList[i].trim().split(" ")[0])));
            }
            // The returned line is kept in routePolyline so later dialogs can remove it. Start and
            // end markers are added only when the shape has at least two points.
            routePolyline = MapTools.drawLine(aMap, latlngList, 10, Color.RED);
            if (latlngList.size() > 1) {
                MapTools.addMarkersToMap(activity, aMap, latlngList.get(0), "start", "");
                MapTools.addMarkersToMap(activity, aMap, latlngList.get(latlngList.size() - 1), "end", "");
            }
        }
    }

    /**
     * Positions come from the photo grid: the add placeholder opens the camera and any photo opens
     * the full-screen viewer.
     */
    @Override
    public void onPositionSelected(int position) {
        if ("add".equals(imgList.get(position).get("img_name"))) {
            // The placeholder counts as a row, so ten rows means nine photos already and another
            // photo is refused.
            if (imgList.size() > 9) {
                ToastUtils.show("照片不能超过9张");
                return;
            }
            photoTool.takePhoto(ConstructMainMainFragment.this);
        } else {
            // Builds the viewer's path list without the trailing placeholder. Because the
            // placeholder is last, position indexes the same photo in urls: tapping row 1 of [p0,
            // p1, add] opens p1.
            List<Map<String, String>> newImgList = new ArrayList<>();
            for (int i = 0; i < imgList.size() - 1; i++) {
                newImgList.add(imgList.get(i));
            }
            ArrayList<String> urls = new ArrayList<>();
            for (int i = 0; i < newImgList.size(); i++) {
                urls.add(newImgList.get(i).get("img_path"));
            }
            PictureConfig config = new PictureConfig.Builder()
                    .setListData(urls)//图片数据
                    .setPosition(position)//图片下标（从第position张图片开始浏览）
                    .setDownloadPath(FileConstants.downloadDir)//图片加载（保存）地址
                    .setIsShowNumber(true)//是否显示数字下标
                    .needDownload(true)//是否支持图片下载保存
                    .setPlacrHolder(2131558461)//图片为加载前预览图
                    .build();
            ImagePagerActivity.startActivity(activity, config);
        }
    }

    /**
     * Removes the row at the index the adapter reports and refreshes the grid.
     */
    @Override
    public void onPositionRemoved(int position) {
        imgList.remove(position);
        imgAdapter.notifyDataSetChanged();
    }

    /**
     * Called with a history entry: it puts the code into the search box and runs the same search
     * as the search button, without changing the stored history.
     */
    @Override
    public void onLxNameChanged(String lxbm) {
        et_patrol_search_name.setText(lxbm);
        loadLdSearchList(lxbm);
    }

    /**
     * initLocationManager runs before initMap because initMap reads the last known position from
     * locationManager.
     */
    private void initViews() {
        photoTool = new PhotoTool(activity, this);
        initLocationManager();
        initMap();

        // Level 5 gets the patrol start button and other levels the report button; the two are
        // never both shown by this method.
        areaLevel = SpUtils.getString(activity, "area_level");
        if ("5".equals(areaLevel)) {
            iv_patrol_start.setVisibility(View.VISIBLE);
            tv_patrol_start.setVisibility(View.GONE);
        } else {
            iv_patrol_start.setVisibility(View.GONE);
            tv_patrol_start.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Configures the location dot and the map controls, then centres the camera on the last GPS
     * position if the system has one.
     */
    @SuppressLint("MissingPermission")
    private void initMap() {
        if (aMap == null) {
            aMap = mapView.getMap();
        }
        MyLocationStyle locationStyle = new MyLocationStyle();
        // A fully transparent stroke and fill hide the accuracy circle, leaving only the custom
        // icon, which rotates with heading without re-centring the map.
        locationStyle.strokeColor(Color.argb(0, 0, 0, 0));
        locationStyle.radiusFillColor(Color.argb(0, 0, 0, 0));
        locationStyle.myLocationIcon(BitmapDescriptorFactory.fromBitmap(BitmapFactory.decodeResource(getResources(), 2131558419)));
        locationStyle.myLocationType(MyLocationStyle.LOCATION_TYPE_LOCATION_ROTATE_NO_CENTER);
        aMap.setMyLocationStyle(locationStyle);//设置定位蓝点的Style

        aMap.setMyLocationEnabled(true);// 设置为true表示启动显示定位蓝点，false表示隐藏定位蓝点并不进行定位，默认是false。
        aMap.getUiSettings().setCompassEnabled(true);
        aMap.getUiSettings().setScaleControlsEnabled(false);//比例尺控件
        aMap.getUiSettings().setZoomControlsEnabled(false);// 是否显示地图缩放按钮
        // Reads only the cached GPS position; when there is none, the camera stays where it is and
        // the shared coordinates stay unchanged.
        Location location = locationManager.getLastKnownLocation(LocationManager.GPS_PROVIDER);
        if (location != null) {
            // Stores the rounded cached position in the shared latitude and longitude fields used
            // by the locate button, the queries and new reports.
            longitude = Double.parseDouble(StringUtils.formatDouble(location.getLongitude(), 8));
            latitude = Double.parseDouble(StringUtils.formatDouble(location.getLatitude(), 8));
            // CoordTransform takes longitude first and is read back as latitude and longitude for
            // the camera target.
            CoordTransform gpsToGoogle = new CoordTransform(longitude, latitude);
            LatLng latLng = new LatLng(gpsToGoogle.getLatitude(), gpsToGoogle.getLongitude());
            CameraUpdate update = CameraUpdateFactory.newCameraPosition(new CameraPosition(latLng,
                    zoomLevel, 0, 0));
            aMap.animateCamera(update);
        }
    }

    /**
     * Uploads record. The progress listener resizes the bar in the progress dialog, and the string
     * callback either shows the success text or opens the retry dialog. sendRecordAccept,
     * sendRecordDispatch and sendRecordXc repeat this shape, differing only in the RxHttpTool call
     * and the name passed to showUploadErrorDialog.
     */
    private void sendRecord() {
        RxHttpTool.sendRecord(activity, record, new ProgressUIListener() {
            @Override
            public void onUIProgressStart(long totalSize) {
                super.onUIProgressStart(totalSize);
                LoggerUtils.logE("TAG", "onUIProgressStart:" + totalSize);
            }

            @Override
            public void onUIProgressChanged(long numBytes, long totalBytes, float percent, float speed) {
                LoggerUtils.logE("TAG", "=============start===============");
                LoggerUtils.logE("TAG", "numBytes:" + numBytes);
                LoggerUtils.logE("TAG", "totalBytes:" + totalBytes);
                LoggerUtils.logE("TAG", "percent:" + percent);
                LoggerUtils.logE("TAG", "speed:" + speed);
                LoggerUtils.logE("TAG", "============= end ===============");
                // Percent is treated as a fraction from 0 to 1: 0.456 shows 45% and, with a 300 px
                // image, sets the bar to 45 * 300 / 100 = 135 px, all in integer arithmetic.
                uploadPercentText.setText((int) (percent * 100) + "%");
                int width = uploadImage.getWidth();
                RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) uploadProgressView.getLayoutParams();
                layoutParams.width = (int) (percent * 100) * width / 100;
                uploadProgressView.setLayoutParams(layoutParams);
                uploadProgressView.postInvalidate();
            }

            @Override
            public void onUIProgressFinish() {
                super.onUIProgressFinish();
                LoggerUtils.logE("TAG", "onUIProgressFinish:");
            }
        }, new StringCallback() {
            @Override
            public void onFailure(String info) {
                // UI work is posted through runOnUiThread so it runs on the main thread whichever
                // thread delivers the callback. The method name tells the retry dialog which
                // upload to repeat.
                activity.runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        showUploadErrorDialog(activity, "sendRecord");
                    }
                });
            }

            @Override
            public void onSuccess(String info) {
                activity.runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        // Hides the retry text and shows the success text, whose click handler in
                        // showEndPatrolDialog closes the dialogs.
                        uploadRetryText.setVisibility(View.GONE);
                        uploadSuccessText.setVisibility(View.VISIBLE);
                    }
                });
            }
        });
    }

    /**
     * Handling upload of record, started by the accept button that level 4 sees when reportType is
     * 2. Progress and outcome work as in sendRecord.
     */
    private void sendRecordAccept() {
        RxHttpTool.sendRecordAccept(activity, record, new ProgressUIListener() {
            @Override
            public void onUIProgressStart(long totalSize) {
                super.onUIProgressStart(totalSize);
                LoggerUtils.logE("TAG", "onUIProgressStart:" + totalSize);
            }

            @Override
            public void onUIProgressChanged(long numBytes, long totalBytes, float percent, float speed) {
                LoggerUtils.logE("TAG", "=============start===============");
                LoggerUtils.logE("TAG", "numBytes:" + numBytes);
                LoggerUtils.logE("TAG", "totalBytes:" + totalBytes);
                LoggerUtils.logE("TAG", "percent:" + percent);
                LoggerUtils.logE("TAG", "speed:" + speed);
                LoggerUtils.logE("TAG", "============= end ===============");
                // Same bar arithmetic as in sendRecord: whole percent times image width, divided
                // by 100.
                uploadPercentText.setText((int) (percent * 100) + "%");
                int width = uploadImage.getWidth();
                RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) uploadProgressView.getLayoutParams();
                layoutParams.width = (int) (percent * 100) * width / 100;
                uploadProgressView.setLayoutParams(layoutParams);
                uploadProgressView.postInvalidate();
            }

            @Override
            public void onUIProgressFinish() {
                super.onUIProgressFinish();
                LoggerUtils.logE("TAG", "onUIProgressFinish:");
            }
        }, new StringCallback() {
            @Override
            public void onFailure(String info) {
                activity.runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        // The name matches the sendRecordAccept branch in showUploadErrorDialog,
                        // so a retry repeats this upload.
                        showUploadErrorDialog(activity, "sendRecordAccept");
                    }
                });
            }

            @Override
            public void onSuccess(String info) {
                activity.runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        uploadRetryText.setVisibility(View.GONE);
                        uploadSuccessText.setVisibility(View.VISIBLE);
                    }
                });
            }
        });
    }

    /**
     * Dispatch upload of record, started by the dispatch button that only level 3 sees; otherwise
     * the same as sendRecord.
     */
    private void sendRecordDispatch() {
        RxHttpTool.sendRecordDispatch(activity, record, new ProgressUIListener() {
            @Override
            public void onUIProgressStart(long totalSize) {
                super.onUIProgressStart(totalSize);
                LoggerUtils.logE("TAG", "onUIProgressStart:" + totalSize);
            }

            @Override
            public void onUIProgressChanged(long numBytes, long totalBytes, float percent, float speed) {
                LoggerUtils.logE("TAG", "=============start===============");
                LoggerUtils.logE("TAG", "numBytes:" + numBytes);
                LoggerUtils.logE("TAG", "totalBytes:" + totalBytes);
                LoggerUtils.logE("TAG", "percent:" + percent);
                LoggerUtils.logE("TAG", "speed:" + speed);
                LoggerUtils.logE("TAG", "============= end ===============");
                uploadPercentText.setText((int) (percent * 100) + "%");
                int width = uploadImage.getWidth();
                RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) uploadProgressView.getLayoutParams();
                layoutParams.width = (int) (percent * 100) * width / 100;
                uploadProgressView.setLayoutParams(layoutParams);
                uploadProgressView.postInvalidate();
            }

            @Override
            public void onUIProgressFinish() {
                super.onUIProgressFinish();
                LoggerUtils.logE("TAG", "onUIProgressFinish:");
            }
        }, new StringCallback() {
            @Override
            public void onFailure(String info) {
                activity.runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        // A retry calls sendRecordDispatch again with the record field as it
                        // stands at that moment.
                        showUploadErrorDialog(activity, "sendRecordDispatch");
                    }
                });
            }

            @Override
            public void onSuccess(String info) {
                activity.runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        uploadRetryText.setVisibility(View.GONE);
                        uploadSuccessText.setVisibility(View.VISIBLE);
                    }
                });
            }
        });
    }

    /**
     * Uploads the patrol record recordXc, whose question field showSubmitDialog fills with the
     * questionList JSON just before calling this.
     */
    private void sendRecordXc() {
        RxHttpTool.sendRecordXc(activity, recordXc, new ProgressUIListener() {
            @Override
            public void onUIProgressStart(long totalSize) {
                super.onUIProgressStart(totalSize);
                LoggerUtils.logE("TAG", "onUIProgressStart:" + totalSize);
            }

            @Override
            public void onUIProgressChanged(long numBytes, long totalBytes, float percent, float speed) {
                LoggerUtils.logE("TAG", "=============start===============");
                LoggerUtils.logE("TAG", "numBytes:" + numBytes);
                LoggerUtils.logE("TAG", "totalBytes:" + totalBytes);
                LoggerUtils.logE("TAG", "percent:" + percent);
                LoggerUtils.logE("TAG", "speed:" + speed);
                LoggerUtils.logE("TAG", "============= end ===============");
                uploadPercentText.setText((int) (percent * 100) + "%");
                int width = uploadImage.getWidth();
                RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) uploadProgressView.getLayoutParams();
                layoutParams.width = (int) (percent * 100) * width / 100;
                uploadProgressView.setLayoutParams(layoutParams);
                uploadProgressView.postInvalidate();
            }

            @Override
            public void onUIProgressFinish() {
                super.onUIProgressFinish();
                LoggerUtils.logE("TAG", "onUIProgressFinish:");
            }
        }, new StringCallback() {
            @Override
            public void onFailure(String info) {
                activity.runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        // A retry calls sendRecordXc again and sends the recordXc field as it
                        // stands then.
                        showUploadErrorDialog(activity, "sendRecordXc");
                    }
                });
            }

            @Override
            public void onSuccess(String info) {
                activity.runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        uploadRetryText.setVisibility(View.GONE);
                        uploadSuccessText.setVisibility(View.VISIBLE);
                    }
                });
            }
        });
    }

    /**
     * Shown when the segment start is more than 5000 m away: cancel abandons the start and sure
     * starts the collection anyway.
     */
    private void showTooFarDialog() {
        CustomDialog dialog = new CustomDialog(activity);
        View view = View.inflate(activity, 2131427594, null);
        TextView canelText = view.findViewById(2131297773);
        TextView sureText = view.findViewById(2131297782);
        canelText.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Cancel removes the drawn segment and returns to the start button, while
                // selectedLd stays set.
                if (routePolyline != null) {
                    routePolyline.remove();
                }
                z_patrol_start.setVisibility(View.GONE);
                iv_patrol_start.setVisibility(View.VISIBLE);
                dialog.dismiss();
            }
        });
        sureText.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                z_patrol_start.setVisibility(View.GONE);
                z_patrol_jinxing.setVisibility(View.VISIBLE);
                dialog.dismiss();
                // Same collection setup as the start case in onViewClicked: empty track, null last
                // location, new red line, new recordXc and questionList, recording on and
                // yh_collect set.
                trackPoints = new ArrayList<>();
                lastLocation2 = null;
                recordPolyline = MapTools.drawLine(aMap, trackPoints, 10, Color.RED);

                recordXc = new ModelConstructRecordXc();
                recordXc.setCollection_time(String.valueOf(DateUtils.currentTimeMillis() / 1000L));
                recordXc.setLxbm(selectedLd.getLXBM());
                recordXc.setLxmc(selectedLd.getLXMC());
                recordXc.setLdbm(selectedLd.getLDBM());
                recordXc.setUser_id(SpUtils.getString(activity, "user_id"));
                recordXc.setStatus("0");
                questionList = new ArrayList<>();
                iv_patrol_pause_jixu.setSelected(true);
                patrolRecording = true;

                SpUtils.putBoolean(activity, "yh_collect", true);
                lxbmCode = selectedLd.getLXBM();
                zoomLevel = 17;
            }
        });
        dialog.setContentView(view);
        dialog.setCanceledOnTouchOutside(false);
        dialog.show();
    }

    // 上报/处理身份选择弹窗
    private void showReportRoleDialog() {
        // Level 4 chooses a role: reporting sets reportType to 1 and handling to 2, and both
        // continue to the type dialog with type 1 offered. The selected state is set just before
        // the dialog closes.
        CustomDialog dialog = new CustomDialog(activity);
        View view = View.inflate(activity, 2131427597, null);
        TextView reportRoleText = view.findViewById(2131297775);
        TextView handleRoleText = view.findViewById(2131297776);
        reportRoleText.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                reportType = "1";
                reportRoleText.setSelected(true);
                handleRoleText.setSelected(false);
                dialog.dismiss();
                showRecordTypeDialog(true);
            }
        });
        handleRoleText.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                reportType = "2";
                reportRoleText.setSelected(false);
                handleRoleText.setSelected(true);
                dialog.dismiss();
                showRecordTypeDialog(true);
            }
        });
        // Closing by the icon keeps the previous reportType and opens nothing further.
        ImageView cancelImage = view.findViewById(2131296834);
        cancelImage.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });
        dialog.setContentView(view);
        dialog.setCanceledOnTouchOutside(false);
        dialog.show();
    }

    // 导航至路段起点/讫点
    private void showNavigateDialog() {
        // Each choice re-checks the coordinate pair it needs, converts it with gpsToGaode and
        // passes it to navigation as the destination with a zero origin.
        CustomDialog dialog = new CustomDialog(activity);
        View view = View.inflate(activity, 2131427587, null);
        TextView startText = view.findViewById(2131297783);
        TextView endText = view.findViewById(2131297784);
        startText.setOnClickListener(v -> {
            ModelLx ld = selectedLd;
            if (ld == null || StringUtils.isEmpty(ld.getQDWZ_WD())
                    || StringUtils.isEmpty(ld.getQDWZ_JD())) {
                ToastUtils.show("路段起点坐标错误");
                return;
            }
            LatLng latLng = MapTools.gpsToGaode(Double.parseDouble(selectedLd.getQDWZ_WD()), Double.parseDouble(selectedLd.getQDWZ_JD()));
            MapTools.navigation(activity, 0, 0, latLng.latitude, latLng.longitude);
            dialog.dismiss();
        });
        // The end point uses the ZDWZ pair and the start point the QDWZ pair, each parsed from
        // latitude and longitude strings.
        endText.setOnClickListener(v -> {
            ModelLx ld = selectedLd;
            if (ld == null || StringUtils.isEmpty(ld.getZDWZ_WD())
                    || StringUtils.isEmpty(ld.getZDWZ_JD())) {
                ToastUtils.show("路段讫点坐标错误");
                return;
            }
            LatLng latLng = MapTools.gpsToGaode(Double.parseDouble(selectedLd.getZDWZ_WD()), Double.parseDouble(selectedLd.getZDWZ_JD()));
            MapTools.navigation(activity, 0, 0, latLng.latitude, latLng.longitude);
            dialog.dismiss();
        });
        ImageView cancelImage = view.findViewById(2131296834);
        cancelImage.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });
        dialog.setContentView(view);
        dialog.setCanceledOnTouchOutside(false);
        dialog.show();
    }

    /**
     * Reads selectedLd, which loadLdDetail has just replaced with the server detail, into a dialog
     * with three tabs.
     */
    private void showLdDetailDialog() {
        CustomDialog dialog = new CustomDialog(activity);
        View view = View.inflate(activity, 2131427595, null);

        LinearLayout tab1 = view.findViewById(2131298432);
        LinearLayout tab2 = view.findViewById(2131298433);
        LinearLayout tab3 = view.findViewById(2131298434);
        View indicator1 = view.findViewById(2131298217);
        View indicator2 = view.findViewById(2131298218);
        View indicator3 = view.findViewById(2131298219);
        LinearLayout panel1 = view.findViewById(2131298521);
        LinearLayout panel2 = view.findViewById(2131298522);
        LinearLayout panel3 = view.findViewById(2131298523);

        // Tab 1 starts selected; each tab click shows its own indicator and panel and hides the
        // others. Panel visibility is set only on clicks, so the first view shows the panels as
        // the layout defines them.
        indicator1.setVisibility(View.VISIBLE);
        indicator2.setVisibility(View.INVISIBLE);
        indicator3.setVisibility(View.INVISIBLE);
        tab1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                indicator1.setVisibility(View.VISIBLE);
                indicator2.setVisibility(View.INVISIBLE);
                indicator3.setVisibility(View.INVISIBLE);
                panel1.setVisibility(View.VISIBLE);
                panel2.setVisibility(View.GONE);
                panel3.setVisibility(View.GONE);
            }
        });
        tab2.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                indicator1.setVisibility(View.INVISIBLE);
                indicator2.setVisibility(View.VISIBLE);
                indicator3.setVisibility(View.INVISIBLE);
                panel1.setVisibility(View.GONE);
                panel2.setVisibility(View.VISIBLE);
                panel3.setVisibility(View.GONE);
            }
        });
        tab3.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                indicator1.setVisibility(View.INVISIBLE);
                indicator2.setVisibility(View.INVISIBLE);
                indicator3.setVisibility(View.VISIBLE);
                panel1.setVisibility(View.GONE);
                panel2.setVisibility(View.GONE);
                panel3.setVisibility(View.VISIBLE);
            }
        });
        // 基本信息
        TextView lxmcText = view.findViewById(2131298167);
        TextView lxbmText = view.findViewById(2131298166);
        TextView ldbmText = view.findViewById(2131298160);
        TextView ldxlhText = view.findViewById(2131298163);
        TextView qdzhText = view.findViewById(2131298168);
        TextView zdzhText = view.findViewById(2131298173);
        TextView ljkdText = view.findViewById(2131298164);
        TextView lmkdText = view.findViewById(2131298165);
        TextView ldlcText = view.findViewById(2131298161);
        TextView ldlmlxText = view.findViewById(2131298162);
        lxmcText.setText(selectedLd.getLXMC());
        lxbmText.setText(selectedLd.getLXBM());
        ldbmText.setText(selectedLd.getLDBM());
        ldxlhText.setText(selectedLd.getLDXLH());
        // Stakes are shown with three decimals, widths and length with two, and empty values leave
        // the field blank; a start stake of 12.3 shows as 12.300.
        if (!StringUtils.isEmpty(selectedLd.getQDZH())) {
            qdzhText.setText(String.format("%.3f", Double.parseDouble(selectedLd.getQDZH())));
        }
        if (!StringUtils.isEmpty(selectedLd.getZDZH())) {
            zdzhText.setText(String.format("%.3f", Double.parseDouble(selectedLd.getZDZH())));
        }
        if (!StringUtils.isEmpty(selectedLd.getLJKD())) {
            ljkdText.setText(String.format("%.2f", Double.parseDouble(selectedLd.getLJKD())));
        }
        if (!StringUtils.isEmpty(selectedLd.getLMKD())) {
            lmkdText.setText(String.format("%.2f", Double.parseDouble(selectedLd.getLMKD())));
        }
        if (!StringUtils.isEmpty(selectedLd.getLDLC())) {
            ldlcText.setText(String.format("%.2f", Double.parseDouble(selectedLd.getLDLC())));
        }
        //路面类型
        if ("1".equals(selectedLd.getLDLMLX())) {
            // Same surface code table as in onLxSelected.
            ldlmlxText.setText("铺装路面");
        } else if ("11".equals(selectedLd.getLDLMLX())) {
            ldlmlxText.setText("沥青混凝土");
        } else if ("12".equals(selectedLd.getLDLMLX())) {
            ldlmlxText.setText("水泥混凝土");
        } else if ("2".equals(selectedLd.getLDLMLX())) {
            ldlmlxText.setText("简易铺装路面");
        } else if ("21".equals(selectedLd.getLDLMLX())) {
            ldlmlxText.setText("沥青贯入式");
        } else if ("22".equals(selectedLd.getLDLMLX())) {
            ldlmlxText.setText("沥青碎石");
        } else if ("23".equals(selectedLd.getLDLMLX())) {
            ldlmlxText.setText("沥青表面处治");
        } else if ("3".equals(selectedLd.getLDLMLX())) {
            ldlmlxText.setText("未铺装路面");
        } else if ("31".equals(selectedLd.getLDLMLX())) {
            ldlmlxText.setText("砂石路面");
        } else if ("32".equals(selectedLd.getLDLMLX())) {
            ldlmlxText.setText("石质路面");
        } else if ("33".equals(selectedLd.getLDLMLX())) {
            ldlmlxText.setText("渣石路面");
        } else if ("34".equals(selectedLd.getLDLMLX())) {
            ldlmlxText.setText("砖铺路面");
        } else if ("35".equals(selectedLd.getLDLMLX())) {
            ldlmlxText.setText("砼预制块");
        } else if ("36".equals(selectedLd.getLDLMLX())) {
            ldlmlxText.setText("无路面");
        }

        // 路段属性
        TextView sfdtlText = view.findViewById(2131298169);
        TextView dllxText = view.findViewById(2131298154);
        TextView dmText = view.findViewById(2131298155);
        TextView cdslText = view.findViewById(2131298153);
        TextView hdslText = view.findViewById(2131298158);
        TextView tzsjText = view.findViewById(2131298172);
        TextView jcsjText = view.findViewById(2131298159);
        TextView zjgjsjText = view.findViewById(2131298174);
        // SFDTL, DLLX and DM codes map to fixed labels; a code not listed leaves the field empty.
        if ("1".equals(selectedLd.getSFDTL())) {
            sfdtlText.setText("是");
        } else if ("2".equals(selectedLd.getSFDTL())) {
            sfdtlText.setText("否");
        }
        if ("0".equals(selectedLd.getDLLX())) {
            dllxText.setText("正常路段");
        } else if ("2".equals(selectedLd.getDLLX())) {
            dllxText.setText("路线中的长链");
        } else if ("4".equals(selectedLd.getDLLX())) {
            dllxText.setText("路线中的短链");
        } else if ("5".equals(selectedLd.getDLLX())) {
            dllxText.setText("路段与前一路段不相连");
        } else if ("6".equals(selectedLd.getDLLX())) {
            dllxText.setText("断头路段");
        }
        if ("1".equals(selectedLd.getDM())) {
            dmText.setText("山岭");
        } else if ("2".equals(selectedLd.getDM())) {
            dmText.setText("重丘");
        } else if ("3".equals(selectedLd.getDM())) {
            dmText.setText("微丘");
        } else if ("4".equals(selectedLd.getDM())) {
            dmText.setText("平原");
        }
        // These values are shown exactly as received, without formatting.
        cdslText.setText(selectedLd.getCDSL());
        hdslText.setText(selectedLd.getHDSL());
        tzsjText.setText(selectedLd.getTZSJ());
        jcsjText.setText(selectedLd.getJCSJ());
        zjgjsjText.setText(selectedLd.getZJGJSJ());

        // 其他
        TextView tbdwdmText = view.findViewById(2131298171);
        TextView tbdwText = view.findViewById(2131298170);
        TextView gydwdmText = view.findViewById(2131298156);
        TextView gydwmcText = view.findViewById(2131298157);
        tbdwdmText.setText(selectedLd.getTBDWDM());
        tbdwText.setText(selectedLd.getTBDW());
        gydwdmText.setText(selectedLd.getGYDWDM());
        gydwmcText.setText(selectedLd.getGYDWMC());

        // Outside touches are ignored, so this text closes the dialog.
        TextView cancelText = view.findViewById(2131298022);
        cancelText.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dialog.dismiss();
            }
        });

        dialog.setContentView(view);
        dialog.setCanceledOnTouchOutside(false);
        dialog.show();
    }

    /**
     * necessary decides whether type 1 is offered: true from the report button and the role
     * dialog, false for issues recorded during a patrol. Each option sets recordType and the
     * record's type, then opens the form.
     */
    private void showRecordTypeDialog(boolean necessary) {
        CustomDialog dialog = new CustomDialog(activity);
        View view = View.inflate(activity, 2131427598, null);
        TextView recodeText1 = view.findViewById(2131297790);
        TextView recodeText2 = view.findViewById(2131297791);
        TextView recodeText3 = view.findViewById(2131297792);
        TextView recodeText4 = view.findViewById(2131297793);
        TextView recodeText5 = view.findViewById(2131297794);
        TextView recodeText6 = view.findViewById(2131297795);
        if (necessary) {
            recodeText1.setVisibility(View.VISIBLE);
        } else {
            recodeText1.setVisibility(View.GONE);
        }
        recodeText1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                recordType = "1";
                record.setType(recordType);
                recodeText1.setSelected(false);
                recodeText2.setSelected(false);
                recodeText3.setSelected(false);
                recodeText4.setSelected(false);
                recodeText5.setSelected(false);
                recodeText6.setSelected(false);
                // Dismissing before showReportForm lets the form replace this dialog. record
                // exists here because every caller creates it before opening this dialog.
                dialog.dismiss();
                showReportForm();
            }
        });
        recodeText2.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                recordType = "2";
                record.setType(recordType);
                recodeText1.setSelected(false);
                recodeText2.setSelected(true);
                recodeText3.setSelected(false);
                recodeText4.setSelected(false);
                recodeText5.setSelected(false);
                recodeText6.setSelected(false);
                dialog.dismiss();
                showReportForm();
            }
        });
        recodeText3.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                recordType = "3";
                record.setType(recordType);
                recodeText1.setSelected(false);
                recodeText2.setSelected(false);
                recodeText3.setSelected(true);
                recodeText4.setSelected(false);
                recodeText5.setSelected(false);
                recodeText6.setSelected(false);
                dialog.dismiss();
                showReportForm();
            }
        });
        recodeText4.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                recordType = "4";
                record.setType(recordType);
                recodeText1.setSelected(false);
                recodeText2.setSelected(false);
                recodeText3.setSelected(false);
                recodeText4.setSelected(true);
                recodeText5.setSelected(false);
                recodeText6.setSelected(false);
                dialog.dismiss();
                showReportForm();
            }
        });
        recodeText5.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                recordType = "5";
                record.setType(recordType);
                recodeText1.setSelected(false);
                recodeText2.setSelected(false);
                recodeText3.setSelected(false);
                recodeText4.setSelected(false);
                recodeText5.setSelected(true);
                recodeText6.setSelected(false);
                dialog.dismiss();
                showReportForm();
            }
        });
        recodeText6.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                recordType = "6";
                record.setType(recordType);
                recodeText1.setSelected(false);
                recodeText2.setSelected(false);
                recodeText3.setSelected(false);
                recodeText4.setSelected(false);
                recodeText5.setSelected(false);
                recodeText6.setSelected(true);
                dialog.dismiss();
                showReportForm();
            }
        });
        // Cancel only closes the dialog; record keeps no type, and back does not close it because
        // of setCancelable(false).
        ImageView cancelText = view.findViewById(2131296834);
        cancelText.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dialog.dismiss();
            }
        });
        dialog.setContentView(view);
        dialog.setCanceledOnTouchOutside(false);
        dialog.setCancelable(false);
        dialog.show();
    }

    /**
     * Builds the form for recordType on a fresh view each time, reassigns the shared view fields
     * and resets imgList to the placeholder alone. Rows shown depend on recordType, areaLevel and
     * reportType; every picker writes straight into record, and submit validates it and then
     * queues or submits it.
     */
    private void showReportForm() {
        recordDialog = new CustomDialog(activity);
        View view = View.inflate(activity, 2131427593, null);
        TextView titleText = view.findViewById(2131298013);
        // Title by type; a recordType outside 1 to 6 keeps the layout's title.
        if ("1".equals(recordType)) {
            titleText.setText("问题记录");
        } else if ("2".equals(recordType)) {
            titleText.setText("桥梁巡查");
        } else if ("3".equals(recordType)) {
            titleText.setText("隧道巡查");
        } else if ("4".equals(recordType)) {
            titleText.setText("渡口巡查");
        } else if ("5".equals(recordType)) {
            titleText.setText("日常养护");
        } else if ("6".equals(recordType)) {
            titleText.setText("安防设施");
        }
        // 所属乡镇
        LinearLayout xzLayout = view.findViewById(2131298427);
        xzText = view.findViewById(2131298019);
        xzText.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // With towns already loaded the list opens directly; otherwise startUpdates
                // fetches the towns and opens the list from its own callback.
                if (xzList != null && xzList.size() > 0) {
                    final BaseSelectDialog dialog = new BaseSelectDialog();
                    dialog.setSelectCallback(new SingleSelectListener() {
                        @Override
                        public void onIndexSelected(int index) {
                            xzText.setText(xzList.get(index).getName());
                            record.setXz_id(xzList.get(index).getId());
                            record.setXz_name(xzList.get(index).getName());
                            // A new town invalidates everything below it, so the route code,
                            // segment, route name and stake fields are cleared and selectedLd
                            // becomes null.
                            lxbmCode = "";
                            lxCodeText.setText("");
                            record.setLxbm("");
                            ldInfoLayout.setVisibility(View.GONE);
                            selectedLd = null;
                            lxNameText.setText("");
                            ldBmText.setText("");
                            record.setLdbm("");
                            record.setLxmc("");
                            kmEdit.setText("");
                            mEdit.setText("");
                        }

                        @Override
                        public void onAdapterBound(AdapterBaseSelect adapter) {
                            dialog.setItems(xzList);
                            dialog.setTitle("所属乡镇");
                        }
                    });
                    dialog.show(activity.getSupportFragmentManager(), BaseSelectDialog.class.getSimpleName());
                } else {
                    startUpdates();
                }
            }
        });

        // ld info
        ldInfoLayout = view.findViewById(2131298420);
        lxNameText = view.findViewById(2131298005);
        ldBmText = view.findViewById(2131298004);
        LinearLayout xLayout2 = view.findViewById(2131298422);
        lxCodeText = view.findViewById(2131298007);
        lxCodeText.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // A town must be chosen first because the route query is by town id; a route
                // dialog already on screen blocks a second one.
                if (record == null || StringUtils.isEmpty(record.getXz_id())) {
                    ToastUtils.show("请选择所属乡镇");
                    return;
                }
                if (lxSelectDialog != null && lxSelectDialog.isVisible()) {
                    return;
                }
                lxSelectDialog = new BaseSelectDialog();
                // The check box switches the query between search 0 with 1000 and search 1 with
                // 5000; results replace the items of this open dialog.
                lxSelectDialog.setCheckCallback(new BooleanListener() {
                    @Override
                    public void onToggled(boolean isChecked) {
                        if (isChecked) {
                            loadLxTownList(record.getXz_id(), "1", 5000);
                        } else {
                            loadLxTownList(record.getXz_id(), "0", 1000);
                        }
                    }
                });
                lxSelectDialog.setSelectCallback(new SingleSelectListener() {
                    @Override
                    public void onIndexSelected(int index) {
                        // The chosen item's getName() is used as the route code; loadLdList then
                        // fetches that route's segments and preselects the first.
                        lxbmCode = lxList.get(index).getName();
                        lxCodeText.setText(lxList.get(index).getName());
                        record.setLxbm(lxList.get(index).getName());
                        loadLdList();
                    }

                    @Override
                    public void onAdapterBound(AdapterBaseSelect adapter) {
                        lxSelectDialog.setItems(lxList);
                        lxSelectDialog.setTitle("路线编码");
                        lxSelectDialog.setCheckAreaVisible(true);
                    }
                });
                lxSelectDialog.show(activity.getSupportFragmentManager(), BaseSelectDialog.class.getSimpleName());
                // The first load is sent right after show, so the list fills in when the response
                // arrives.
                loadLxTownList(record.getXz_id(), "0", 1000);
            }
        });

        // 路段编码
        LinearLayout xLayout3 = view.findViewById(2131298419);
        // Both the row and its icon open the segment list loaded by loadLdList.
        xLayout3.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                showLdSelectDialog();
            }
        });
        view.findViewById(2131296881).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                showLdSelectDialog();
            }
        });
        TextView detailText = view.findViewById(2131297989);
        detailText.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Fetches the detail for selectedLd's LDBM; loadLdDetail then replaces selectedLd
                // and shows the detail dialog.
                loadLdDetail(selectedLd.getLDBM());
            }
        });
        RelativeLayout xLayout4 = view.findViewById(2131298430);
        LinearLayout xLayout5 = view.findViewById(2131298426);
        TextView qldkbmT = view.findViewById(2131298016);
        // Types 1, 5 and 6 hide the bridge, tunnel or ferry row; types 2, 3 and 4 show it with the
        // matching label.
        if ("1".equals(recordType) || "5".equals(recordType) || "6".equals(recordType)) {
            xLayout5.setVisibility(View.GONE);
        } else {
            if ("2".equals(recordType)) {
                qldkbmT.setText("桥梁名称");
                xLayout5.setVisibility(View.VISIBLE);
            } else if ("3".equals(recordType)) {
                qldkbmT.setText("隧道名称");
                xLayout5.setVisibility(View.VISIBLE);
            } else if ("4".equals(recordType)) {
                qldkbmT.setText("渡口名称");
                xLayout5.setVisibility(View.VISIBLE);
            }
        }

        // 桥梁/隧道/渡口名称
        qlSdDkText = view.findViewById(2131298015);
        qlSdDkText.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The bridge, tunnel or ferry list is queried per route, so both town and route
                // code must be set first.
                if (StringUtils.isEmpty(record.getXz_id())) {
                    ToastUtils.show("请选择所属乡镇");
                    return;
                }
                if (StringUtils.isEmpty(record.getLxbm())) {
                    ToastUtils.show("请选择路线编码");
                    return;
                }
                loadQlSdDkList();
            }
        });

        // 是否整改
        LinearLayout zgLayout = view.findViewById(2131298429);
        final TextView zgText = view.findViewById(2131298021);
        // Yes and no options from SelectOptions; the static OptionPickListener writes the chosen
        // id into the record's is_yesno.
        final List<BaseModel> zgList = SelectOptions.yesNoOptions();
        zgText.setOnClickListener(new OptionPickListener(ConstructMainMainFragment.this, zgText, zgList));
        // Only level 5 sees this row, and not for type 1; the in-search record button, which
        // starts type 1 reports, already sets is_yesno to 1.
        if ("5".equals(areaLevel)) {
            if ("1".equals(recordType)) {
                zgLayout.setVisibility(View.GONE);
            } else {
                zgLayout.setVisibility(View.VISIBLE);
            }
        } else {
            zgLayout.setVisibility(View.GONE);
        }
        //病害类型
        bhTypeText = view.findViewById(2131297987);
        // Loading the type list opens its dialog; choosing a type clears the dependent disease
        // name.
        bhTypeText.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                loadBhTypeList();
            }
        });
        //病害名称
        bhNameText = view.findViewById(2131297986);
        bhNameText.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Disease names are listed per type, so a type is required; requestLocation loads
                // the name list for the record's bh_type.
                if (StringUtils.isEmpty(record.getBh_type())) {
                    ToastUtils.show("请选择病害类型");
                    return;
                }
                requestLocation();
            }
        });

        // 接办单位
        TextView jbdwLabelText = view.findViewById(2131298000);
        // The label follows who receives the report: level 5 and level 4 reporters pick a
        // reporting unit, other levels a handling unit, and level 4 handlers keep the layout's
        // text.
        if ("5".equals(areaLevel)) {
            jbdwLabelText.setText("上报单位");
        } else if ("4".equals(areaLevel)) {
            if ("1".equals(reportType)) {
                jbdwLabelText.setText("上报单位");
            }
        } else {
            jbdwLabelText.setText("接办单位");
        }
        jbdwText = view.findViewById(2131297999);
        // The unit query takes reportType, so the two level 4 roles see different lists.
        jbdwText.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                loadJbdwList();
            }
        });

        //严重程度
        final TextView levelText = view.findViewById(2131298006);
        // Severity options; LevelPickListener stores the chosen option's name, not its id, as
        // level_type.
        final List<BaseModel> classList = SelectOptions.severityOptions();
        levelText.setOnClickListener(new LevelPickListener(ConstructMainMainFragment.this, levelText, classList));

        LinearLayout jbdwLayout = view.findViewById(2131298417);
        // The unit row shows for level 3 and for level 4 handlers and hides for levels other than
        // 3 and 4; for level 4 reporters the layout's own visibility is kept.
        if ("3".equals(areaLevel)) {
            jbdwLayout.setVisibility(View.VISIBLE);
        } else if ("4".equals(areaLevel)) {
            if ("2".equals(reportType)) {
                jbdwLayout.setVisibility(View.VISIBLE);
            }
        } else {
            jbdwLayout.setVisibility(View.GONE);
        }

        //完成时间
        final TextView doneTimeText = view.findViewById(2131297992);
        doneTimeText.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(final View clickedView) {
                // The picker covers this year through five years ahead. The chosen day is compared
                // with today at midnight, so today is accepted and earlier days are rejected with
                // a toast.
                final DatePickerDialog2 datePickerDialog = new DatePickerDialog2(activity, DateUtils.currentYear(), DateUtils.currentYear() + 5);
                datePickerDialog.getSureView().setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Builds a yyyy-MM-dd string from the picker's parts and parses it; today
                        // is formatted and parsed the same way so both are compared at midnight.
                        Date date = DateUtils.parse("yyyy-MM-dd", datePickerDialog.getYear() + "-" + datePickerDialog.getMonth() + "-" + datePickerDialog.getDay());
                        Date todayDate = DateUtils.parse("yyyy-MM-dd", DateUtils.formatNow("yyyy-MM-dd"));
                        String currentTime = DateUtils.formatNow("yyyy-MM-dd");
                        if (date.getTime() < todayDate.getTime()) {
                            ToastUtils.show("时间不能小于当前时间");
                        } else {
                            // record keeps DateUtils.formatDate of the chosen date, while the text
                            // shows the picked year, month and day with Chinese unit characters.
                            record.setDone_time(DateUtils.formatDate(date));
                            doneTimeText.setText(datePickerDialog.getYear() + "年" + datePickerDialog.getMonth() + "月" + datePickerDialog.getDay() + "日");
                            datePickerDialog.dismiss();
                        }
                    }
                });
                datePickerDialog.getCancelView().setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        datePickerDialog.dismiss();
                    }
                });
                datePickerDialog.setTimeVisible(false);
                datePickerDialog.setCancelable(false);
                datePickerDialog.show();
            }
        });
        // 录音
        voiceRecordLayout = view.findViewById(2131298471);
        // Before a recording exists only the record row shows; onRecordFinished swaps it for the
        // play row with the duration.
        voiceRecordLayout.setVisibility(View.VISIBLE);
        voiceRecordLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Stops here when VoiceRecorderView.checkPermissions reports that the needed
                // permission is not granted.
                if (!VoiceRecorderView.checkPermissions(activity)) {
                    return;
                }
                showVoiceRecordDialog();
            }
        });
        // 已录音
        voicePlayLayout = view.findViewById(2131298467);
        voiceLengthText = view.findViewById(2131298101);
        voicePlayLayout.setVisibility(View.GONE);
        voicePlayLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (!VoiceRecorderView.checkPermissions(activity)) {
                    return;
                }
                // With a saved voice path a confirmation comes before re-recording; without one
                // recording starts directly.
                if (!StringUtils.isEmpty(record.getVoice_path())) {
                    showReRecordDialog();
                } else {
                    showVoiceRecordDialog();
                }
            }
        });

        kmEdit = view.findViewById(2131296718);
        mEdit = view.findViewById(2131296719);
        final EditText contentEdit = view.findViewById(2131296709);
        TextView getWzBtnText = view.findViewById(2131298002);
        // Estimates the stake at the current position: the segment's start stake plus the distance
        // along the shape up to the shape point nearest the user. Without a shape in selectedLd it
        // fetches the detail first and loadLdDetailByShape runs the same calculation.
        getWzBtnText.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (selectedLd == null) {
                    ToastUtils.show("请选择路段编码");
                    return;
                }
                if (StringUtils.isEmpty(selectedLd.getSHAPE())) {
                    loadLdDetailByShape(selectedLd.getLDBM());
                } else {
                    if (!StringUtils.isEmpty(selectedLd.getSHAPE())) {
                        // Unlike onLxSelected, points are kept as the raw longitude and latitude
                        // from the shape, so the nearest-point search compares them with the raw
                        // GPS position in latitude and longitude.
                        String shape = selectedLd.getSHAPE().replace("LINESTRING (", "").replace(")", "");
                        String[] ldPointWgs = shape.split(",");
                        List<LatLng> ldPointGaodeList = new ArrayList<>();
                        if (ldPointWgs == null) {
                            return;
                        }
                        for (int i = 0; i < ldPointWgs.length; i++) {
                            if (StringUtils.isEmpty(ldPointWgs[i].trim().split(" ")[0]) || StringUtils.isEmpty(ldPointWgs[i].trim().split(" ")[1])) {
                                continue;
                            }
                            ldPointGaodeList.add(new LatLng(Double.parseDouble(ldPointWgs[i].trim().split(" ")[1]),
                                    Double.parseDouble(ldPointWgs[i].trim().split(" ")[0])));
                        }
                        // 离当前位置最近的路段点下标
                        int jingdu = 0;
                        LatLng currentLatLon = new LatLng(latitude, longitude);
                        double allDistance = 0;
                        double[] distanceList = new double[ldPointGaodeList.size()];
                        for (int i = 0; i < ldPointGaodeList.size(); i++) {
                            distanceList[i] = AMapUtils.calculateLineDistance(currentLatLon, ldPointGaodeList.get(i));
                        }
                        // Keeps the first index with the smallest distance; the strict less-than
                        // sends ties to the earlier point.
                        for (int i = 0; i < distanceList.length; i++) {
                            if (distanceList[i] < distanceList[jingdu]) {
                                jingdu = i;
                            }
                        }
                        // Sums the pieces from point 0 up to the nearest point, converting both
                        // ends of each piece with gpsToGaode; with the nearest at index 0 the
                        // distance stays 0. Nearest index 2 adds pieces 0 to 1 and 1 to 2.
                        if (jingdu > 0) {
                            for (int i = 1; i < ldPointGaodeList.size(); i++) {
                                if (i <= jingdu) {
                                    float distance = AMapUtils.calculateLineDistance(MapTools.gpsToGaode(ldPointGaodeList.get(i - 1).latitude, ldPointGaodeList.get(i - 1).longitude),
                                            MapTools.gpsToGaode(ldPointGaodeList.get(i).latitude, ldPointGaodeList.get(i).longitude));
                                    allDistance += distance;
                                }
                            }
                        }
                        int qdzhK = 0;
                        int qdzhM = 0;
                        int jdK = 0;
                        int jdM = 0;
                        // The start stake is formatted with three decimals and split at the point
                        // into kilometres and metres: 12.345 gives 12 and 345, and 12.05 becomes
                        // 12.050, giving 12 and 50. An empty value or one containing 0E-8 counts
                        // as 0 km 0 m.
                        if (!StringUtils.isEmpty(selectedLd.getQDZH()) && !selectedLd.getQDZH().contains("0E-8")) {
                            String[] qdzhList = String.format(Locale.US, "%.3f", Float.parseFloat(selectedLd.getQDZH())).split("\\.");
                            if (qdzhList.length == 2) {
                                qdzhK = Integer.parseInt(qdzhList[0]);
                                qdzhM = Integer.parseInt(qdzhList[1]);
                            } else if (qdzhList.length == 1) {
                                qdzhK = Integer.parseInt(qdzhList[0]);
                            }
                        }
                        // The distance along the shape is split the same way: 780 m is 0.780 km,
                        // giving 0 and 780; a distance of 0 leaves both at 0.
                        double km = allDistance / 1000;
                        if (km > 0) {
                            String[] jdList = String.format(Locale.US, "%.3f", km).split("\\.");
                            if (jdList.length == 2) {
                                jdK = Integer.parseInt(jdList[0]);
                                jdM = Integer.parseInt(jdList[1]);
                            } else if (jdList.length == 1) {
                                jdK = Integer.parseInt(jdList[0]);
                            }
                        }
                        // Carries whole kilometres out of the metre sum: 345 m + 780 m = 1125 m,
                        // so the km field gets 12 + 1 + 1 = 14 and the metre field gets 125.
                        if (qdzhM + jdM >= 1000) {
                            kmEdit.setText(String.valueOf(qdzhK + jdK + (qdzhM + jdM) / 1000));
                            mEdit.setText(String.valueOf((qdzhM + jdM) % 1000));
                        } else {
                            kmEdit.setText(String.valueOf(qdzhK + jdK));
                            mEdit.setText(String.valueOf(qdzhM + jdM));
                        }
                    }
                }
            }
        });
        // The remark row shows for level 3 and for level 4 handlers; in other cases the layout's
        // visibility applies.
        LinearLayout z_develop_form_remark = view.findViewById(2131298424);
        final EditText remarkEdit = view.findViewById(2131296715);
        if ("3".equals(areaLevel)) {
            z_develop_form_remark.setVisibility(View.VISIBLE);
        } else if ("4".equals(areaLevel)) {
            if ("2".equals(reportType)) {
                z_develop_form_remark.setVisibility(View.VISIBLE);
            }
        }
        // 图片列表
        RecyclerView imgRecycler = view.findViewById(2131297330);
        GridLayoutManager gridLayoutManager = new GridLayoutManager(activity, 3);
        imgRecycler.setLayoutManager(gridLayoutManager);
        // A new form starts with only the add placeholder, so photos from an earlier form are
        // dropped.
        imgList = new ArrayList<>();
        Map<String, String> map = new HashMap<>();
        map.put("img_name", "add");
        map.put("img_path", "");
        imgList.add(map);
        imgAdapter = new ConstructImgAdapter(imgList, true, ConstructMainMainFragment.this);
        imgAdapter.bindToRecyclerView(imgRecycler);

        TextView cancelText = view.findViewById(2131297988);
        cancelText.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Cancel closes the form; record keeps what was filled until a new entry point
                // replaces it.
                recordDialog.dismiss();
            }
        });
        TextView submitText = view.findViewById(2131298008);
        submitText.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Checks run in order and the first missing field is named in a toast: town and
                // route for type 1, the bridge, tunnel or ferry for types 2 to 4, then disease
                // type, disease name, unit, description and at least one photo.
                String content = contentEdit.getText().toString();
                String remark = remarkEdit.getText().toString();
                // Position, content and remark are copied into record before validation, so they
                // are set even when a later check returns.
                record.setLat(String.valueOf(latitude));
                record.setLon(String.valueOf(longitude));
                record.setContent(content);
                record.setRemark(remark);
                //问题记录
                if ("1".equals(recordType)) {
                    if (StringUtils.isEmpty(record.getXz_id())) {
                        ToastUtils.show("请选择所属乡镇");
                        return;
                    }
                    if (StringUtils.isEmpty(record.getLxbm())) {
                        ToastUtils.show("请选择路线编码");
                        return;
                    }
                } else if ("2".equals(recordType)) {//桥梁
                    if (StringUtils.isEmpty(record.getType_bm())) {
                        ToastUtils.show("请选择桥梁");
                        return;
                    }
                } else if ("3".equals(recordType)) {//隧道
                    if (StringUtils.isEmpty(record.getType_bm())) {
                        ToastUtils.show("请选择隧道");
                        return;
                    }
                } else if ("4".equals(recordType)) {//渡口
                    if (StringUtils.isEmpty(record.getType_bm())) {
                        ToastUtils.show("请选择渡口");
                        return;
                    }
                }
                // The stake is K, the kilometres, a dot and the metres padded to three digits: km
                // 12 with m 5 gives K12.005 and with m 125 gives K12.125. It is written only when
                // both fields are filled.
                if (!StringUtils.isEmpty(kmEdit.getText().toString()) && !StringUtils.isEmpty(mEdit.getText().toString())) {
                    String m = mEdit.getText().toString();
                    String zh = "K" + kmEdit.getText().toString() + "." + "000".substring(Math.min(3, m.length())) + m;
                    record.setZh_wz(zh);
                }
                if (StringUtils.isEmpty(record.getBh_type())) {
                    ToastUtils.show("请选择病害类型");
                    return;
                }
                if (StringUtils.isEmpty(record.getBh_name())) {
                    ToastUtils.show("请选择病害名称");
                    return;
                }
                // The missing-unit message follows the same level and role rules as the row label.
                if (StringUtils.isEmpty(record.getJbdw_id())) {
                    if ("5".equals(areaLevel)) {
                        ToastUtils.show("请选择上报单位");
                    } else if ("4".equals(areaLevel)) {
                        if ("1".equals(reportType)) {
                            ToastUtils.show("请选择上报单位");
                        } else {
                            ToastUtils.show("请选择接办单位");
                        }
                    } else {
                        ToastUtils.show("请选择接办单位");
                    }
                    return;
                }
                if (StringUtils.isEmpty(content)) {
                    ToastUtils.show("请对问题进行文字描述");
                    return;
                }
                // A list holding only the placeholder has no photo, and a report needs at least
                // one.
                if (imgList == null || imgList.size() <= 1) {
                    ToastUtils.show("请拍摄照片");
                    return;
                }
                if (imgList != null && imgList.size() > 1) {//有图片
                    // Serializes the photo maps without the placeholder as a JSON array of objects
                    // with img_name and img_path.
                    List<Map<String, String>> imgList1 = new ArrayList<>();
                    for (int i = 0; i < imgList.size() - 1; i++) {
                        imgList1.add(imgList.get(i));
                    }
                    Gson gson = new Gson();
                    String imgs = gson.toJson(imgList1);
                    record.setImgs(imgs);
                }
                // Collection time in Unix seconds. Level 5 queues the report in questionList and
                // closes the form, to be sent with the patrol; other levels go to the submit
                // dialog now.
                record.setCollection_time(String.valueOf(DateUtils.currentTimeMillis() / 1000L));
                if ("5".equals(areaLevel)) {
                    questionList.add(record);
                    recordDialog.dismiss();
                } else {
                    showSubmitDialog();
                }
            }
        });

        // 账号身份与所选上报类型设置
        if ("5".equals(areaLevel)) {// 巡查
            // Level 5 hides the town and route rows; patrol records get those values from the
            // selected segment.
            xzLayout.setVisibility(View.GONE);
            xLayout2.setVisibility(View.GONE);
        } else {
            xzLayout.setVisibility(View.VISIBLE);
            xLayout2.setVisibility(View.VISIBLE);
        }
        // The segment and stake row is shown only for types 1, 5 and 6.
        if ("1".equals(recordType) || "5".equals(recordType) || "6".equals(recordType)) {
            xLayout4.setVisibility(View.VISIBLE);
        } else {
            xLayout4.setVisibility(View.GONE);
        }

        recordDialog.setContentView(view);
        recordDialog.setCanceledOnTouchOutside(false);
        recordDialog.show();
    }

    /**
     * Fetches routes near the current position in a town, with search and zoom set by the dialog's
     * check box, and pushes them into the open lxSelectDialog. The response holds a JSON array of
     * ModelLx under data.list.
     */
    private void loadLxTownList(String xzId, String search, int zoom) {
        RxHttpTool.getLxTownList(activity, xzId, String.valueOf(latitude), String.valueOf(longitude),
                search, zoom, new TextListener() {
                    @Override
                    public void onTextSubmitted(String content) {
                        try {
                            JSONObject object = new JSONObject(content);
                            JSONObject obj = object.getJSONObject("data");
                            String info = obj.getString("list");
                            GsonBuilder builder = new GsonBuilder();
                            // Date fields arrive as epoch millisecond numbers and become Date
                            // objects; the other ModelLx and area loads register the same adapter.
                            builder.registerTypeAdapter(Date.class, new JsonDeserializer<Date>() {
                                @Override
                                public Date deserialize(JsonElement json, Type typeOfT, JsonDeserializationContext context) {
                                    return new Date(json.getAsJsonPrimitive().getAsLong());
                                }
                            });
                            Gson gson = builder.create();
                            Type type = new TypeToken<List<ModelLx>>() {
                            }.getType();
                            List<ModelLx> lxList2 = gson.fromJson(info, type);

                            // Null entries are skipped; each item pairs LXMC with LXBM, and the
                            // route dialog later reads getName() of the chosen item as the route
                            // code.
                            lxList = new ArrayList<>();
                            if (lxList2 != null && lxList2.size() > 0) {
                                for (int i = 0; i < lxList2.size(); i++) {
                                    if (lxList2.get(i) != null) {
                                        lxList.add(new BaseModel(lxList2.get(i).getLXMC(), lxList2.get(i).getLXBM()));
                                    }
                                }
                            }
                            lxSelectDialog.setItems(lxList);
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }

                    }
                });
    }

    /**
     * Reads data as a single ModelLx; callers pass a segment's LDBM as lxbm.
     */
    private void loadLdDetail(String lxbm) {
        RxHttpTool.getLdDetail(activity, lxbm, new TextListener() {
            @Override
            public void onTextSubmitted(String content) {
                try {
                    JSONObject object = new JSONObject(content);
                    String info = object.getString("data");
                    GsonBuilder builder = new GsonBuilder();
                    builder.registerTypeAdapter(Date.class, new JsonDeserializer<Date>() {
                        @Override
                        public Date deserialize(JsonElement json, Type typeOfT, JsonDeserializationContext context) {
                            return new Date(json.getAsJsonPrimitive().getAsLong());
                        }
                    });
                    Gson gson = builder.create();
                    Type type = new TypeToken<ModelLx>() {
                    }.getType();
                    // Overwrites selectedLd, so the fetched detail also feeds later navigation,
                    // records and stake computation. A null parse shows a toast and keeps
                    // selectedLd.
                    ModelLx detail = gson.fromJson(info, type);
                    if (detail == null) {
                        ToastUtils.show("未获取到数据");
                        return;
                    }
                    selectedLd = detail;
                    showLdDetailDialog();
                } catch (JSONException e) {
                    e.printStackTrace();
                }

            }
        });
    }

    /**
     * Lists the segments of lxbmCode near the current position, preselects the first, and fills
     * the form's segment row and the record's segment code and route name. Stake fields are
     * cleared because they belonged to the previous segment.
     */
    private void loadLdList() {
        RxHttpTool.getLdList(activity, lxbmCode, String.valueOf(latitude), String.valueOf(longitude),
                new TextListener() {
                    @Override
                    public void onTextSubmitted(String content) {
                        try {
                            JSONObject object = new JSONObject(content);
                            String info = object.getString("data");
                            GsonBuilder builder = new GsonBuilder();
                            builder.registerTypeAdapter(Date.class, new JsonDeserializer<Date>() {
                                @Override
                                public Date deserialize(JsonElement json, Type typeOfT, JsonDeserializationContext context) {
                                    return new Date(json.getAsJsonPrimitive().getAsLong());
                                }
                            });
                            Gson gson = builder.create();
                            Type type = new TypeToken<List<ModelLx>>() {
                            }.getType();
                            ldList = gson.fromJson(info, type);
                            if (ldList == null || ldList.size() <= 0) {
                                ToastUtils.show("未获取到数据");
                                return;
                            }
                            selectedLd = ldList.get(0);
                            ldInfoLayout.setVisibility(View.VISIBLE);
                            lxNameText.setText(selectedLd.getLXMC());
                            ldBmText.setText(selectedLd.getLDBM());
                            record.setLdbm(selectedLd.getLDBM());
                            record.setLxmc(selectedLd.getLXMC());
                            kmEdit.setText("");
                            mEdit.setText("");
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }

                    }
                });
    }

    /**
     * Loads disease types for recordType and opens a single-choice dialog; an empty list shows a
     * toast and no dialog.
     */
    private void loadBhTypeList() {
        RxHttpTool.getBhTypeList(activity, recordType, new TextListener() {
            @Override
            public void onTextSubmitted(String content) {
                try {
                    JSONObject object = new JSONObject(content);
                    String info = object.getString("data");
                    Gson gson = new Gson();
                    Type type = new TypeToken<List<ModelBhType>>() {
                    }.getType();
                    List<ModelBhType> list = gson.fromJson(info, type);
                    if (list == null || list.size() <= 0) {
                        ToastUtils.show("未获取到数据");
                        return;
                    }
                    bhTypeList = new ArrayList<>();
                    for (int i = 0; i < list.size(); i++) {
                        bhTypeList.add(new BaseModel(list.get(i).getId(), list.get(i).getName()));
                    }
                    final BaseSelectDialog dialog = new BaseSelectDialog();
                    dialog.setSelectCallback(new SingleSelectListener() {
                        @Override
                        public void onIndexSelected(int index) {
                            bhTypeText.setText(bhTypeList.get(index).getName());
                            // Type id and label go into record, and the disease name is cleared
                            // because names depend on the type.
                            record.setBh_type(bhTypeList.get(index).getId());
                            record.setBh_type_str(bhTypeList.get(index).getName());
                            bhNameText.setText("");
                            record.setBh_name("");
                            record.setBh_name_str("");
                        }

                        @Override
                        public void onAdapterBound(AdapterBaseSelect adapter) {
                            dialog.setItems(bhTypeList);
                            dialog.setTitle("病害类型");
                        }
                    });
                    dialog.show(activity.getSupportFragmentManager(), BaseSelectDialog.class.getSimpleName());
                } catch (JSONException e) {
                    e.printStackTrace();
                }

            }
        });
    }

    /**
     * Loads bridges, tunnels or ferries on lxbmCode for recordType, page 0 with up to 9999
     * entries, mapping each to the code and name fields matching the type.
     */
    private void loadQlSdDkList() {
        RxHttpTool.getQLSDDKList(activity, lxbmCode, recordType, 0, 9999, new TextListener() {
            @Override
            public void onTextSubmitted(String content) {
                try {
                    JSONObject object = new JSONObject(content);
                    JSONObject obj = object.getJSONObject("data");
                    String info = obj.getString("list");
                    Gson gson = new Gson();
                    Type type = new TypeToken<List<ModelQlSdDk>>() {
                    }.getType();
                    List<ModelQlSdDk> list = gson.fromJson(info, type);
                    if (list == null || list.size() <= 0) {
                        // An empty result names the missing kind in a toast and no dialog opens.
                        if ("2".equals(recordType)) {
                            ToastUtils.show("该路段没有桥梁");
                        } else if ("3".equals(recordType)) {
                            ToastUtils.show("该路段没有隧道");
                        } else if ("4".equals(recordType)) {
                            ToastUtils.show("该路段没有渡口");
                        }
                        return;
                    }
                    qlSdDkList = new ArrayList<>();
                    for (int i = 0; i < list.size(); i++) {
                        if ("2".equals(recordType)) {
                            qlSdDkList.add(new BaseModel(list.get(i).getQLBM(), list.get(i).getQLMC()));
                        } else if ("3".equals(recordType)) {
                            qlSdDkList.add(new BaseModel(list.get(i).getSDBM(), list.get(i).getSDMC()));
                        } else if ("4".equals(recordType)) {
                            qlSdDkList.add(new BaseModel(list.get(i).getDKBM(), list.get(i).getDKMC()));
                        }
                    }
                    final BaseSelectDialog dialog = new BaseSelectDialog();
                    dialog.setSelectCallback(new SingleSelectListener() {
                        @Override
                        public void onIndexSelected(int index) {
                            qlSdDkText.setText(qlSdDkList.get(index).getName());
                            // The code and name go to type_bm and type_name, which submit checks
                            // for types 2 to 4.
                            record.setType_bm(qlSdDkList.get(index).getId());
                            record.setType_name(qlSdDkList.get(index).getName());
                        }

                        @Override
                        public void onAdapterBound(AdapterBaseSelect adapter) {
                            dialog.setItems(qlSdDkList);
                            if ("2".equals(recordType)) {
                                dialog.setTitle("桥梁名称");
                            } else if ("3".equals(recordType)) {
                                dialog.setTitle("隧道名称");
                            } else if ("4".equals(recordType)) {
                                dialog.setTitle("渡口名称");
                            }
                        }
                    });
                    dialog.show(activity.getSupportFragmentManager(), BaseSelectDialog.class.getSimpleName());
                } catch (JSONException e) {
                    e.printStackTrace();
                }

            }
        });
    }

    // 加载病害名称列表
    private void requestLocation() {
        // Loads disease names for the record's bh_type and opens the choice dialog; the choice
        // sets bh_name and bh_name_str, both required at submit.
        RxHttpTool.getBhNameList(activity, record.getBh_type(), new TextListener() {
            @Override
            public void onTextSubmitted(String content) {
                try {
                    JSONObject object = new JSONObject(content);
                    String info = object.getString("data");
                    Gson gson = new Gson();
                    Type type = new TypeToken<List<ModelBhName>>() {
                    }.getType();
                    List<ModelBhName> list = gson.fromJson(info, type);
                    if (list == null || list.size() <= 0) {
                        ToastUtils.show("未获取到数据");
                        return;
                    }
                    bhNameList = new ArrayList<>();
                    for (int i = 0; i < list.size(); i++) {
                        bhNameList.add(new BaseModel(list.get(i).getId(), list.get(i).getName()));
                    }
                    final BaseSelectDialog dialog = new BaseSelectDialog();
                    dialog.setSelectCallback(new SingleSelectListener() {
                        @Override
                        public void onIndexSelected(int index) {
                            bhNameText.setText(bhNameList.get(index).getName());
                            record.setBh_name(bhNameList.get(index).getId());
                            record.setBh_name_str(bhNameList.get(index).getName());
                        }

                        @Override
                        public void onAdapterBound(AdapterBaseSelect adapter) {
                            dialog.setItems(bhNameList);
                            dialog.setTitle("病害名称");
                        }
                    });
                    dialog.show(activity.getSupportFragmentManager(), BaseSelectDialog.class.getSimpleName());
                } catch (JSONException e) {
                    e.printStackTrace();
                }

            }
        });
    }

    private void loadJbdwList() {
        // Units for reportType, page 0 with up to 9999 entries; null entries are skipped and
        // numeric ids become strings.
        RxHttpTool.getReportJbdwList(activity, reportType, 0, 9999, new TextListener() {
            @Override
            public void onTextSubmitted(String content) {
                try {
                    JSONObject object = new JSONObject(content);
                    String info = object.getString("data");
                    Gson gson = new Gson();
                    Type type = new TypeToken<List<ModelJbdw>>() {
                    }.getType();
                    List<ModelJbdw> list = gson.fromJson(info, type);
                    if (list == null || list.size() <= 0) {
                        ToastUtils.show("未获取到数据");
                        return;
                    }
                    jbdwList = new ArrayList<>();
                    for (int i = 0; i < list.size(); i++) {
                        if (list.get(i) != null) {
                            jbdwList.add(new BaseModel(String.valueOf(list.get(i).getId()), list.get(i).getName()));
                        }
                    }
                    final BaseSelectDialog dialog = new BaseSelectDialog();
                    dialog.setSelectCallback(new SingleSelectListener() {
                        @Override
                        public void onIndexSelected(int index) {
                            jbdwText.setText(jbdwList.get(index).getName());
                            record.setJbdw_id(jbdwList.get(index).getId());
                            record.setJbdw_name(jbdwList.get(index).getName());
                        }

                        @Override
                        public void onAdapterBound(AdapterBaseSelect adapter) {
                            dialog.setItems(jbdwList);
                            // The title follows the same level and role rules as the form label;
                            // level 4 handlers get no title here.
                            if ("5".equals(areaLevel)) {
                                dialog.setTitle("上报单位");
                            } else if ("4".equals(areaLevel)) {
                                if ("1".equals(reportType)) {
                                    dialog.setTitle("上报单位");
                                }
                            } else {
                                dialog.setTitle("接办单位");
                            }
                        }
                    });
                    dialog.show(activity.getSupportFragmentManager(), BaseSelectDialog.class.getSimpleName());
                } catch (JSONException e) {
                    e.printStackTrace();
                }

            }
        });
    }

    /**
     * Recording starts as soon as the dialog is built. The sure button stops it with true, while
     * cancel and closing by back stop it with false. Only onRecordFinished fills the record's
     * voice name, path and length and swaps the form's voice rows.
     */
    private void showVoiceRecordDialog() {
        final CustomDialog dialog = new CustomDialog(activity);
        View view = View.inflate(activity, 2131427711, null);
        final VoiceRecorderView voiceRecorder = view.findViewById(R.id.z_voice_recorder);
        voiceRecorder.setVoiceRecorderCallback(new VoiceRecorderView.RecordCallback() {
            @Override
            public void onRecordFinished(String fileName, String filePath, double fileLength) {
                record.setVoice_name(fileName);
                record.setVoice_path(filePath);
                record.setVoice_length(String.valueOf(fileLength));
                voiceRecordLayout.setVisibility(View.GONE);
                // The duration text comes from DateUtils.formatDuration applied to the stored
                // length string.
                voiceLengthText.setText(DateUtils.formatDuration(record.getVoice_length()));
                voicePlayLayout.setVisibility(View.VISIBLE);
            }
        });
        voiceRecorder.startRecording();
        TextView cancelText = view.findViewById(2131297988);
        cancelText.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                voiceRecorder.stopRecording(false);
                dialog.dismiss();
            }
        });
        TextView sureText = view.findViewById(2131298008);
        sureText.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                voiceRecorder.stopRecording(true);
                dialog.dismiss();
            }
        });
        dialog.setContentView(view);
        dialog.setOnCancelListener(d -> voiceRecorder.stopRecording(false));
        dialog.setCanceledOnTouchOutside(false);
        dialog.show();
    }

    /**
     * Confirms replacing an existing recording; a new recording overwrites the record's voice
     * fields when it finishes.
     */
    private void showReRecordDialog() {
        DisplayUtils.vibrate(activity, 150);
        final ConfirmDialog dialog = new ConfirmDialog(activity);
        dialog.setTitleText("温馨提示");
        dialog.setMessage("录音已存在，是否重新录制？");
        dialog.setSureText("重新录制");
        dialog.setSureListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (!VoiceRecorderView.checkPermissions(activity)) {
                    return;
                }
                showVoiceRecordDialog();
                dialog.dismiss();
            }
        });
        dialog.setCancelText("取消");
        dialog.setCancelListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dialog.dismiss();
            }
        });
        dialog.setCanceledOnTouchOutside(false);
        dialog.setCancelable(false);
        dialog.show();
    }

    // 加载乡镇列表
    private void startUpdates() {
        // Loads towns, page 0 with up to 9999 entries, caches them in xzList and opens the town
        // dialog; later taps reuse xzList. Unlike the handler in showReportForm, this first choice
        // sets only the town fields.
        RxHttpTool.getAreaList(activity, 0, 9999, new TextListener() {
            @Override
            public void onTextSubmitted(String content) {
                try {
                    JSONObject object = new JSONObject(content);
                    JSONObject obj = object.getJSONObject("data");
                    String info = obj.getString("list");
                    GsonBuilder builder = new GsonBuilder();
                    builder.registerTypeAdapter(Date.class, new JsonDeserializer<Date>() {
                        @Override
                        public Date deserialize(JsonElement json, Type typeOfT, JsonDeserializationContext context) {
                            return new Date(json.getAsJsonPrimitive().getAsLong());
                        }
                    });
                    Gson gson = builder.create();
                    Type type = new TypeToken<List<ModelArea>>() {
                    }.getType();
                    List<ModelArea> list = gson.fromJson(info, type);
                    if (list == null || list.size() <= 0) {
                        ToastUtils.show("未获取到数据");
                        return;
                    }
                    xzList = new ArrayList<>();
                    for (int i = 0; i < list.size(); i++) {
                        xzList.add(new BaseModel(list.get(i).getArea_id(), list.get(i).getArea_name()));
                    }
                    final BaseSelectDialog dialog = new BaseSelectDialog();
                    dialog.setSelectCallback(new SingleSelectListener() {
                        @Override
                        public void onIndexSelected(int index) {
                            xzText.setText(xzList.get(index).getName());
                            record.setXz_id(xzList.get(index).getId());
                            record.setXz_name(xzList.get(index).getName());
                        }

                        @Override
                        public void onAdapterBound(AdapterBaseSelect adapter) {
                            dialog.setItems(xzList);
                            dialog.setTitle("所属乡镇");
                        }
                    });
                    dialog.show(activity.getSupportFragmentManager(), BaseSelectDialog.class.getSimpleName());
                } catch (JSONException e) {
                    e.printStackTrace();
                    // A parse failure also tells the user that the town list could not be loaded.
                    ToastUtils.show("乡镇数据获取失败");
                }
            }
        });
    }

    //巡查路段搜索
    private void showPatrolSearch() {
        // Opens the search panel over the map, wires its buttons, requests nearby segments and
        // fills the history grid from preferences.
        z_title.setVisibility(View.GONE);
        z_map_control.setVisibility(View.GONE);
        z_patrol_search.setVisibility(View.VISIBLE);
        RelativeLayout cancelImageView = z_patrol_search.findViewById(2131298409);
        cancelImageView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Closing the panel restores the map controls and the start button without
                // selecting a segment.
                z_title.setVisibility(View.VISIBLE);
                z_map_control.setVisibility(View.VISIBLE);
                iv_patrol_start.setVisibility(View.VISIBLE);
                z_patrol_search.setVisibility(View.GONE);
            }
        });
        et_patrol_search_name.setText("");
        final RelativeLayout searchCancelText = z_patrol_search.findViewById(2131298413);
        searchCancelText.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // An empty box shows a toast; otherwise the text goes to the front of the history
                // unless already present, the history is saved, and the search runs.
                String ldbm = et_patrol_search_name.getText().toString();
                if (StringUtils.isEmpty(ldbm)) {
                    ToastUtils.show("请输入路段编码");
                    return;
                } else {
                    // History is read again from preferences before adding, so a clear done in
                    // this panel is taken into account.
                    String ldbm_history = SpUtils.getValue(activity, "ldbm_history");
                    Gson gson = new Gson();
                    if (!StringUtils.isEmpty(ldbm_history)) {
                        Type type = new TypeToken<List<String>>() {
                        }.getType();
                        searchHistory = gson.fromJson(ldbm_history, type);
                    } else {
                        searchHistory = new ArrayList<String>();
                    }
                    if (!searchHistory.contains(ldbm)) {
                        searchHistory.add(0, ldbm);
                    }
                    SpUtils.putString(activity, "ldbm_history", gson.toJson(searchHistory));
                    loadLdSearchList(ldbm);
                }
            }
        });
        //查询附近巡查路段
        loadNearLdList();
        // The nearby request has already been sent; its response replaces the data of
        // searchNearAdapter, created here with whatever nearLdList holds now.
        RxLinearLayoutManager layoutManager = new RxLinearLayoutManager(activity);
        RecyclerView recyclerView = z_patrol_search.findViewById(2131297337);
        recyclerView.setLayoutManager(layoutManager);
        searchNearAdapter = new ConstructSearchNearAdapter(nearLdList, this);
        searchNearAdapter.bindToRecyclerView(recyclerView);
        // An item tap only marks that row as selected in the adapter.
        searchNearAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                searchNearAdapter.setSelectedPosition(position);
            }
        });
        LinearLayout historyLayout = z_patrol_search.findViewById(2131298410);
        RelativeLayout clearText = z_patrol_search.findViewById(2131298411);
        clearText.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Clearing stores an empty string, which the next read treats as no history.
                SpUtils.putString(activity, "ldbm_history", "");
                historyLayout.setVisibility(View.GONE);
            }
        });
        String ldbm_history = SpUtils.getValue(activity, "ldbm_history");
        Gson gson = new Gson();
        if (!StringUtils.isEmpty(ldbm_history)) {
            Type type = new TypeToken<List<String>>() {
            }.getType();
            searchHistory = gson.fromJson(ldbm_history, type);
        } else {
            searchHistory = new ArrayList<String>();
        }
        // History codes are shown three per row, with this fragment as the adapter's listener.
        GridLayoutManager gridLayoutManager = new GridLayoutManager(activity, 3);
        RecyclerView searchHistoryRecycler = z_patrol_search.findViewById(2131297329);
        searchHistoryRecycler.setLayoutManager(gridLayoutManager);
        ConstructSearchHistoryAdapter historyAdapter = new ConstructSearchHistoryAdapter(searchHistory, this);
        historyAdapter.bindToRecyclerView(searchHistoryRecycler);
    }

    /**
     * Searches segments by code and replaces the data of the search list with the result from
     * data.list.
     */
    private void loadLdSearchList(String ldbm) {
        RxHttpTool.getLdSearchList(activity, ldbm, new TextListener() {
            @Override
            public void onTextSubmitted(String content) {
                try {
                    JSONObject object = new JSONObject(content);
                    JSONObject obj = object.getJSONObject("data");
                    String info = obj.getString("list");
                    Gson gson = new Gson();
                    Type type = new TypeToken<List<ModelLx>>() {
                    }.getType();
                    nearLdList = gson.fromJson(info, type);
                    searchNearAdapter.setNewData(nearLdList);
                    searchNearAdapter.notifyDataSetChanged();
                } catch (JSONException e) {
                    e.printStackTrace();
                }

            }
        });
    }

    /**
     * Fetches the segment detail when selectedLd has no shape, replaces selectedLd, and fills
     * kmEdit and mEdit with the same stake calculation as the position button in showReportForm.
     */
    private void loadLdDetailByShape(String lxbm) {
        RxHttpTool.getLdDetail(activity, lxbm, new TextListener() {
            @Override
            public void onTextSubmitted(String content) {
                try {
                    JSONObject object = new JSONObject(content);
                    String info = object.getString("data");
                    GsonBuilder builder = new GsonBuilder();
                    builder.registerTypeAdapter(Date.class, new JsonDeserializer<Date>() {
                        @Override
                        public Date deserialize(JsonElement json, Type typeOfT, JsonDeserializationContext context) {
                            return new Date(json.getAsJsonPrimitive().getAsLong());
                        }
                    });
                    Gson gson = builder.create();
                    Type type = new TypeToken<ModelLx>() {
                    }.getType();
                    // Overwrites selectedLd. A null parse keeps selectedLd and fills nothing.
                    ModelLx detail = gson.fromJson(info, type);
                    if (detail == null) {
                        return;
                    }
                    selectedLd = detail;
                    if (!StringUtils.isEmpty(selectedLd.getSHAPE())) {
                        String shape = selectedLd.getSHAPE().replace("LINESTRING (", "").replace(")", "");
                        String[] ldPointWgs = shape.split(",");
                        List<LatLng> ldPointGaodeList = new ArrayList<>();
                        if (ldPointWgs == null) {
                            return;
                        }
                        for (int i = 0; i < ldPointWgs.length; i++) {
                            if (StringUtils.isEmpty(ldPointWgs[i].trim().split(" ")[0]) || StringUtils.isEmpty(ldPointWgs[i].trim().split(" ")[1])) {
                                continue;
                            }
                            ldPointGaodeList.add(new LatLng(Double.parseDouble(ldPointWgs[i].trim().split(" ")[1]),
                                    Double.parseDouble(ldPointWgs[i].trim().split(" ")[0])));
                        }
                        // 离当前位置最近的路段点下标
                        int jingdu = 0;
                        LatLng currentLatLon = new LatLng(latitude, longitude);
                        double allDistance = 0;
                        double[] distanceList = new double[ldPointGaodeList.size()];
                        for (int i = 0; i < ldPointGaodeList.size(); i++) {
                            distanceList[i] = AMapUtils.calculateLineDistance(currentLatLon, ldPointGaodeList.get(i));
                        }
                        for (int i = 0; i < distanceList.length; i++) {
                            if (distanceList[i] < distanceList[jingdu]) {
                                jingdu = i;
                            }
                        }
                        if (jingdu > 0) {
                            for (int i = 1; i < ldPointGaodeList.size(); i++) {
                                if (i <= jingdu) {
                                    float distance = AMapUtils.calculateLineDistance(MapTools.gpsToGaode(ldPointGaodeList.get(i - 1).latitude, ldPointGaodeList.get(i - 1).longitude),
                                            MapTools.gpsToGaode(ldPointGaodeList.get(i).latitude, ldPointGaodeList.get(i).longitude));
                                    allDistance += distance;
                                }
                            }
                        }
                        int qdzhK = 0;
                        int qdzhM = 0;
                        int jdK = 0;
                        int jdM = 0;
                        // Start stake split as in showReportForm: 12.345 gives 12 km and 345 m.
                        if (!StringUtils.isEmpty(selectedLd.getQDZH()) && !selectedLd.getQDZH().contains("0E-8")) {
                            String[] qdzhList = String.format(Locale.US, "%.3f", Float.parseFloat(selectedLd.getQDZH())).split("\\.");
                            if (qdzhList.length == 2) {
                                qdzhK = Integer.parseInt(qdzhList[0]);
                                qdzhM = Integer.parseInt(qdzhList[1]);
                            } else if (qdzhList.length == 1) {
                                qdzhK = Integer.parseInt(qdzhList[0]);
                            }
                        }
                        double km = allDistance / 1000;
                        if (km > 0) {
                            String[] jdList = String.format(Locale.US, "%.3f", km).split("\\.");
                            if (jdList.length == 2) {
                                jdK = Integer.parseInt(jdList[0]);
                                jdM = Integer.parseInt(jdList[1]);
                            } else if (jdList.length == 1) {
                                jdK = Integer.parseInt(jdList[0]);
                            }
                        }
                        // Carries metres of 1000 or more into kilometres, as the form's
                        // calculation does.
                        if (qdzhM + jdM >= 1000) {
                            kmEdit.setText(String.valueOf(qdzhK + jdK + (qdzhM + jdM) / 1000));
                            mEdit.setText(String.valueOf((qdzhM + jdM) % 1000));
                        } else {
                            kmEdit.setText(String.valueOf(qdzhK + jdK));
                            mEdit.setText(String.valueOf(qdzhM + jdM));
                        }
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
        });
    }

    /**
     * Queries segments near the current position in the user's area_id and replaces the search
     * list's data.
     */
    private void loadNearLdList() {
        String areaId = SpUtils.getString(activity, "area_id");
        RxHttpTool.getLdNearList(activity, areaId, String.valueOf(latitude),
                String.valueOf(longitude), new TextListener() {
                    @Override
                    public void onTextSubmitted(String content) {
                        try {
                            JSONObject object = new JSONObject(content);
                            JSONObject obj = object.getJSONObject("data");
                            String info = obj.getString("list");
                            Gson gson = new Gson();
                            Type type = new TypeToken<List<ModelLx>>() {
                            }.getType();
                            nearLdList = gson.fromJson(info, type);
                            searchNearAdapter.setNewData(nearLdList);
                            searchNearAdapter.notifyDataSetChanged();
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }
                    }
                });
    }

    /**
     * methodName selects which upload to repeat, and an unknown name only closes the dialog.
     * Cancel closes this dialog and the progress dialog.
     */
    private void showUploadErrorDialog(Context context, final String methodName) {
        DisplayUtils.vibrate(context, 150);
        final ConfirmDialog dialog = new ConfirmDialog(context);
        dialog.setTitleText("温馨提示");
        dialog.setMessage("数据上传失败，是否重新上传？");
        dialog.setSureText("重新上传");
        dialog.setSureListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if ("sendRecordAccept".equals(methodName)) {
                    sendRecordAccept();
                } else if ("sendRecordDispatch".equals(methodName)) {
                    sendRecordDispatch();
                } else if ("sendRecord".equals(methodName)) {
                    sendRecord();
                } else if ("sendRecordXc".equals(methodName)) {
                    sendRecordXc();
                }
                dialog.dismiss();
            }
        });
        dialog.setCancelText("取消");
        dialog.setCancelListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dialog.dismiss();
                mainDialog.dismiss();
            }
        });
        dialog.setCanceledOnTouchOutside(false);
        dialog.setCancelable(false);
        dialog.show();
    }

    /**
     * Offers upload or local save for the current work. Buttons by level: 3 sees dispatch only, 4
     * reporters submit, 4 handlers accept, and 5 submit. Every upload path opens
     * showEndPatrolDialog before sending, because the progress callbacks write into its views.
     */
    private void showSubmitDialog() {
        CustomDialog dialog = new CustomDialog(activity);
        View view = View.inflate(activity, 2131427588, null);
        TextView acceptText = view.findViewById(2131297779);
        acceptText.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
                showEndPatrolDialog();
                sendRecordAccept();
            }
        });
        final TextView dispatchText = view.findViewById(2131297777);
        dispatchText.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
                showEndPatrolDialog();
                sendRecordDispatch();
            }
        });
        TextView submitText = view.findViewById(2131297781);
        submitText.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
                showEndPatrolDialog();
                // Level 4 uploads the single record; level 5 attaches the queued reports as JSON
                // to recordXc and uploads the patrol. Other levels send nothing from this button.
                if ("4".equals(areaLevel)) {
                    sendRecord();
                } else if ("5".equals(areaLevel)) {
                    Gson gson = new Gson();
                    String questionlList = gson.toJson(questionList);
                    recordXc.setQuestion(questionlList);
                    sendRecordXc();
                }
            }
        });
        final TextView cancelText = view.findViewById(2131297778);
        cancelText.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Saves locally through greenDAO: level 5 stores recordXc with its questions and
                // resets the patrol panels and yh_collect, other levels store the single record.
                if ("5".equals(areaLevel)) {
                    Gson gson = new Gson();
                    String questionList = gson.toJson(ConstructMainMainFragment.this.questionList);
                    recordXc.setQuestion(questionList);
                    RxGreenDaoHelper.getDaoSession(activity).getModelConstructRecordXcDao().insert(recordXc);
                    z_patrol_start.setVisibility(View.GONE);
                    z_patrol_jinxing.setVisibility(View.GONE);
                    iv_patrol_start.setVisibility(View.VISIBLE);

                    SpUtils.putBoolean(activity, "yh_collect", false);
                } else {
                    RxGreenDaoHelper.getDaoSession(activity).getModelConstructRecordDao().insert(record);
                }
                if (recordDialog != null) {
                    recordDialog.dismiss();
                }
                dialog.dismiss();
                showSubmitSuccessDialog();
            }
        });
        ImageView iv_cancel = view.findViewById(2131296841);
        iv_cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dialog.dismiss();
            }
        });
        TextView tvContent = view.findViewById(2131297780);
        // Level 3 sees only dispatch; at level 4 the text and button follow reportType; level 5
        // submits the patrol.
        if ("3".equals(areaLevel)) {
            tvContent.setVisibility(View.GONE);
            dispatchText.setVisibility(View.VISIBLE);
            acceptText.setVisibility(View.GONE);
            submitText.setVisibility(View.GONE);
        } else if ("4".equals(areaLevel)) {
            if ("1".equals(reportType)) {
                tvContent.setText("您是否上报本次的问题记录？");
                submitText.setVisibility(View.VISIBLE);
                acceptText.setVisibility(View.GONE);
            } else if ("2".equals(reportType)) {
                tvContent.setText("您是否处理本次的问题记录？");
                submitText.setVisibility(View.GONE);
                acceptText.setVisibility(View.VISIBLE);
            }
            tvContent.setVisibility(View.VISIBLE);
            dispatchText.setVisibility(View.GONE);
        } else if ("5".equals(areaLevel)) {
            tvContent.setText("您是否上报本次的问题记录？");
            tvContent.setVisibility(View.VISIBLE);
            dispatchText.setVisibility(View.GONE);
            acceptText.setVisibility(View.GONE);
            submitText.setVisibility(View.VISIBLE);
        }
        dialog.setContentView(view);
        dialog.setCanceledOnTouchOutside(false);
        dialog.show();
    }

    // 本地保存成功提示
    private void showSubmitSuccessDialog() {
        // Confirms the local save; its button stops recording and removes the segment line and the
        // track line from the map.
        CustomDialog dialog = new CustomDialog(activity);
        View view = LayoutInflater.from(activity).inflate(2131427693, null);
        TextView sureText = view.findViewById(2131297774);
        sureText.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                patrolRecording = false;
                if (routePolyline != null) {
                    routePolyline.remove();
                }
                if (recordPolyline != null) {
                    recordPolyline.remove();
                }
                dialog.dismiss();
            }
        });
        dialog.setCanceledOnTouchOutside(false);
        dialog.setContentView(view);
        dialog.show();
    }

    private void showEndPatrolDialog() {
        // Builds the upload progress dialog and assigns the progress and result views that the
        // send methods update.
        mainDialog = new CustomDialog(activity);
        View view = LayoutInflater.from(activity).inflate(2131427708, null);

        uploadImage = view.findViewById(2131296843);
        uploadProgressView = view.findViewById(2131296842);
        uploadPercentText = view.findViewById(2131297788);
        uploadSuccessText = view.findViewById(2131297787);
        uploadRetryText = view.findViewById(2131297789);
        uploadSuccessText.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // After a successful level 5 upload the patrol ends: recording stops, both lines
                // are removed, the start button returns and yh_collect is cleared.
                if ("5".equals(areaLevel)) {
                    patrolRecording = false;
                    if (routePolyline != null) {
                        routePolyline.remove();
                    }
                    if (recordPolyline != null) {
                        recordPolyline.remove();
                    }

                    z_patrol_jinxing.setVisibility(View.GONE);
                    iv_patrol_start.setVisibility(View.VISIBLE);

                    SpUtils.putBoolean(activity, "yh_collect", false);
                }
                if (recordDialog != null) {
                    recordDialog.dismiss();
                }
                mainDialog.dismiss();
            }
        });
        mainDialog.setCanceledOnTouchOutside(false);
        mainDialog.setContentView(view);
        mainDialog.show();
    }

    /**
     * Lists ldList for choosing another segment; a choice updates selectedLd, the form's name and
     * code and the record's segment code, then closes the dialog.
     */
    private void showLdSelectDialog() {
        final CustomDialog dialog = new CustomDialog(activity);
        View view = View.inflate(activity, 2131427590, null);
        RecyclerView lxRecycler = view.findViewById(2131297333);
        lxRecycler.setLayoutManager(new RxLinearLayoutManager(activity));
        ConstructMainLdAdapter lxAdapter = new ConstructMainLdAdapter(ldList, new ConstructLxListener() {
            @Override
            public void onLxChanged(ModelLx model) {
                selectedLd = model;
                lxNameText.setText(selectedLd.getLXMC());
                ldBmText.setText(selectedLd.getLDBM());
                record.setLdbm(selectedLd.getLDBM());
                dialog.dismiss();
            }
        });
        lxAdapter.bindToRecyclerView(lxRecycler);
        dialog.setContentView(view);
        dialog.show();
    }

    // 是否整改选择
    private static class OptionPickListener implements View.OnClickListener {
        /**
         * Static listener that holds the fragment explicitly. It reads fragment.record at
         * selection time, so it writes into whichever report is current then.
         */
        private final ConstructMainMainFragment fragment;
        private final TextView textView;
        private final List<BaseModel> options;

        OptionPickListener(ConstructMainMainFragment fragment, TextView textView, List<BaseModel> options) {
            this.fragment = fragment;
            this.textView = textView;
            this.options = options;
        }

        @Override
        public void onClick(View view) {
            final BaseSelectDialog dialog = new BaseSelectDialog();
            dialog.setSelectCallback(new SingleSelectListener() {
                @Override
                public void onIndexSelected(int index) {
                    textView.setText(options.get(index).getName());
                    // Stores the chosen option's id as is_yesno.
                    fragment.record.setIs_yesno(options.get(index).getId());
                }

                @Override
                public void onAdapterBound(AdapterBaseSelect adapter) {
                    dialog.setItems(options);
                }
            });
            // Uses the fragment's activity to get the fragment manager for the dialog.
            dialog.show(fragment.activity.getSupportFragmentManager(), BaseSelectDialog.class.getSimpleName());
        }
    }

    // 严重程度选择
    private static class LevelPickListener implements View.OnClickListener {
        /**
         * Same pattern as OptionPickListener, but it stores the option's name rather than its id
         * as level_type.
         */
        private final ConstructMainMainFragment fragment;
        private final TextView textView;
        private final List<BaseModel> options;

        LevelPickListener(ConstructMainMainFragment fragment, TextView textView, List<BaseModel> options) {
            this.fragment = fragment;
            this.textView = textView;
            this.options = options;
        }

        @Override
        public void onClick(View view) {
            final BaseSelectDialog dialog = new BaseSelectDialog();
            dialog.setSelectCallback(new SingleSelectListener() {
                @Override
                public void onIndexSelected(int index) {
                    textView.setText(options.get(index).getName());
                    fragment.record.setLevel_type(options.get(index).getName());
                }

                @Override
                public void onAdapterBound(AdapterBaseSelect adapter) {
                    dialog.setItems(options);
                }
            });
            dialog.show(fragment.activity.getSupportFragmentManager(), BaseSelectDialog.class.getSimpleName());
        }
    }

    /**
     * The map view is given each lifecycle step, which the map library needs to render and to
     * release its resources.
     */
    @Override
    public void onResume() {
        super.onResume();
        mapView.onResume();
    }

    @Override
    public void onPause() {
        super.onPause();
        mapView.onPause();
    }

    @Override
    public void onDestroyView() {
        // The map is destroyed before super.onDestroyView, while its view still exists.
        mapView.onDestroy();
        super.onDestroyView();
    }
}
