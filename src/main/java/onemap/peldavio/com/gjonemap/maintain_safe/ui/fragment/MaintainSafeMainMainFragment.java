/*
 * Runs a map screen for road inspection. It shows the user's position on an AMap view with zoom,
 * locate, tile-layer and navigation controls, and two buttons start either an inspection record or
 * a supervision record. The inspection path goes from showTypeChooser to showReportTypeDialog to
 * the showRecordDialog form. Each form row calls an RxHttpTool list request and a picker that
 * fills the shared record field. Submit validates the record, then showSubmitConfirm either stores
 * it in the local greenDAO table or uploads it behind a progress dialog with a retry prompt. The
 * form, the uploads and the photo callbacks all share record, currentLd, imageList, popupDialog
 * and the progress views, so each step relies on the earlier dialog having set them.
 */
package onemap.peldavio.com.gjonemap.maintain_safe.ui.fragment;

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
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import io.github.lizhangqu.coreprogress.ProgressUIListener;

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
import com.amap.api.maps.model.TileOverlay;
import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonDeserializer;

import java.io.File;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;

import onemap.peldavio.com.gjonemap.Base.FragmentBaseLocation;
import onemap.peldavio.com.gjonemap.R;
import onemap.peldavio.com.gjonemap.dialog.model.BaseModel;
import onemap.peldavio.com.gjonemap.dialog.ui.BaseSelectDialog;
import onemap.peldavio.com.gjonemap.greendao.RxGreenDaoHelper;
import onemap.peldavio.com.gjonemap.maintain.model.ModelBhName;
import onemap.peldavio.com.gjonemap.maintain_safe.adapter.MaintainSafeImgAdapter;
import onemap.peldavio.com.gjonemap.maintain_safe.adapter.MaintainSafeMainLdAdapter;
import onemap.peldavio.com.gjonemap.maintain_safe.adapter.MaintainSafeMainLxAdapter;
import onemap.peldavio.com.gjonemap.model.ModelArea;
import onemap.peldavio.com.gjonemap.maintain_safe.model.ModelBhType;
import onemap.peldavio.com.gjonemap.maintain_safe.model.ModelDucha;
import onemap.peldavio.com.gjonemap.maintain.model.ModelJbdw;
import onemap.peldavio.com.gjonemap.maintain_safe.model.ModelLx;
import onemap.peldavio.com.gjonemap.maintain_safe.model.ModelMaintainSafeRecord;
import onemap.peldavio.com.gjonemap.maintain_safe.model.ModelQlSdDk;
import onemap.peldavio.com.gjonemap.maintain_safe.tools.RiskLevelUtils;
import onemap.peldavio.com.gjonemap.maintain_safe.tools.RxHttpTool;
import onemap.guojiao.com.gjonemap.callback7.IntActionListener;
import onemap.guojiao.com.gjonemap.callback7.StringSuccessListener;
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
import onemap.guojiao.com.gjonemap.maintain_safe.ui.fragment.AreaListToken;
import onemap.guojiao.com.gjonemap.maintain_safe.ui.fragment.AreaPickerCallback;
import onemap.guojiao.com.gjonemap.maintain_safe.ui.fragment.LevelPickerCallback;

/**
 * Besides tracking location through its base class, it is the PhotoTool callback and the listener
 * object given to MaintainSafeImgAdapter. That is why onPhotoCallBack, onSelect and onDelete are
 * public entry points that change imageList from outside the dialogs.
 */
public class MaintainSafeMainMainFragment extends FragmentBaseLocation implements IntActionListener, PhotoTool.PhotoCallBack {

    /**
     * Assigned from mapView in initMap. Every map control in onViewClicked dereferences it, so it
     * is usable only after onCreateView has run initView.
     */
    AMap           aMap;
    MapView        mapView         = null;
    TileOverlay    tileOverlay;
    /**
     * Zoom used whenever the camera is moved to a position. The zoom buttons first overwrite it
     * with the rounded live camera zoom, so it follows the last button press rather than pinch
     * gestures.
     */
    int            zoomLevel       = 13;
    /**
     * Cached town choices as id/name pairs. Once startUpdates fills it, tapping the town row
     * reuses it instead of asking the server again. It is public, like record and typeView, and
     * the picker callback objects are built with this fragment.
     */
    public List<BaseModel> areaList;        // 乡镇
    /**
     * Routes near the current position for the chosen town. Each loadLxTownList response replaces
     * it, and the route selector's adapter is built from it.
     */
    private List<ModelLx> lxList;       // 路线
    List<BaseModel> bhTypeList;         // 病害类型
    List<BaseModel> bhNameList;         // 病害名称
    List<BaseModel> jbdwList;           // 上报/接办单位
    List<BaseModel> structureList;      // 桥梁、隧道、渡口
    /**
     * Photo grid entries as maps with img_name and img_path keys. Each form starts the list with
     * only the add placeholder, and onPhotoCallBack re-appends that placeholder after every photo.
     * Submit and preview therefore drop the last entry.
     */
    private List<Map<String, String>> imageList;
    /**
     * Inspection record under construction. A report button press creates it fresh, the form rows
     * and pickers fill it, and it is then saved, uploaded or retried as one object.
     */
    public ModelMaintainSafeRecord    record;            //病害巡查记录
    /**
     * Segments that loadLdList returned for the chosen route. The segment selector lists them, and
     * the first one becomes currentLd.
     */
    private List<ModelLx>             ldList;              //路段列表
    /**
     * Supervision record. It is recreated each time showDuchaDialog opens and is what
     * sendDuchaRecord uploads, including on retry.
     */
    private ModelDucha                duchaRecord;        //督查记录

    /**
     * Bound by ButterKnife in onCreateView. It is passed to MapTileUtil.setTile when the layer
     * button is tapped, so that call can update the icon.
     */
    @BindView(R.id.iv_map_control_tuceng)   ImageView          iv_map_control_tuceng;
    /**
     * These GPS indicator views are handed to showAccuracy on every location update.
     */
    @BindView(R.id.iv_map_control_gps)      ImageView          iv_map_control_gps;
    @BindView(R.id.tv_map_control_gps)      TextView           tv_map_control_gps;
    @BindView(R.id.tv_map_control_gps_bg)   TextView           tv_map_control_gps_bg;
    @BindView(R.id.z_title)                 LinearLayout       z_title;
    @BindView(R.id.z_map_control)           LinearLayout       z_map_control;

    /**
     * Town row of the form that is open. showRecordDialog reassigns it for each new form, so a
     * picker callback writing to it updates the latest form only.
     */
    public TextView typeView;            //所属乡镇
    /**
     * These row views are looked up from the newest form view each time showRecordDialog runs.
     * Network callbacks that write to them therefore change whichever form was opened last.
     */
    LinearLayout   lxInfoLayout;
    LinearLayout   voiceLayout;
    LinearLayout   playLayout;
    TextView       voiceLengthView;     //录音时长
    TextView       lxNameView;          //路线名称
    TextView       ldCodeView;          //路段编码
    TextView       lxCodeView;          //路线编码

    TextView       bhTypeView;          //上报/接办单位选择
    TextView       bhNameView;          //病害名称选择
    TextView       jbdwView;            //病害类型选择
    /**
     * Stake kilometre and metre inputs. The stake button fills them, loadLdList clears them, and
     * submit joins them into zh_wz.
     */
    EditText       kmEdit;              //桩号千米
    EditText       mEdit;               //桩号米

    TextView       structureView;       //桥梁、隧道、渡口

    /**
     * The form that is open, either the inspection form or the supervision form. It is closed
     * after a local save and when the user taps the success view of the upload dialog.
     */
    private CustomDialog   popupDialog;
    /**
     * Route selector dialog. loadLxTownList checks whether it is showing to choose between
     * refreshing its list and opening a new selector.
     */
    private CustomDialog   lxDialog;
    /**
     * Progress dialog made by showUploadDialog. The cancel button of the retry dialog closes it.
     */
    private CustomDialog   uploadDialog;
    /**
     * Set when a segment is picked, set to the first result by loadLdList, and replaced whole by
     * the detail responses. It is null until a route has been chosen.
     */
    ModelLx        currentLd;           //当前路段

    /**
     * Created in initView before any form exists, and handed camera results in onActivityResult.
     * It is constructed with this fragment as its PhotoCallBack.
     */
    private PhotoTool              photoTool;
    private MaintainSafeImgAdapter imgAdapter;
    /**
     * Adapter of the route selector that is open. loadLxTownList pushes new results into it while
     * that dialog is showing.
     */
    private MaintainSafeMainLxAdapter lxAdapter;
    String reportType; //1: 上报 2: 接办
    String recordType; //1: 问题记录 2:桥梁 3:隧道 4: 渡口 5: 日常养护 6: 安防设施 7: 绿化
    /**
     * Set when a route is picked. It is sent with both the segment list request and the
     * bridge/tunnel/ferry list request.
     */
    String lxCode;     //路线编码

    /**
     * Progress and result views of the latest upload dialog, assigned in showUploadDialog. The
     * upload callbacks write to them, so showUploadDialog must run before any send method.
     */
    private TextView progressText;
    private ImageView progressTrack;
    private RoundCornerImageView progressFill;
    private TextView uploadSuccessView;
    private TextView uploadFailView;

    /**
     * Forwards every activity result to photoTool so it can handle the capture it started. The
     * null check covers a result that arrives before initView has created it.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (photoTool != null) {
            photoTool.onActivityResult(requestCode, resultCode, data);
        }
    }

    /**
     * Inflates the layout and binds the ButterKnife views. It then passes savedInstanceState to
     * MapView.onCreate, which AMap needs before getMap is called in initView.
     */
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        // activity is inherited from the base class. Every dialog, request and toast in this class
        // uses it.
        activity = this.getActivity();
        View view = inflater.inflate(R.layout.fragment_maintain_safe_main_main, container, false);
        ButterKnife.bind(this,view);

        mapView = view.findViewById(R.id.mapView);
        mapView.onCreate(savedInstanceState);

        initView();
        return view;
    }

    /**
     * One handler for all map controls and both report buttons, chosen by view id. The gps, jpd
     * and search cases are bound but have empty branches.
     */
    @OnClick({R.id.iv_map_control_zoom_in, R.id.iv_map_control_zoom_out, R.id.iv_map_control_location,
            R.id.iv_map_control_tuceng, R.id.iv_map_control_jpd, R.id.iv_map_control_to, R.id.iv_map_control_search,
            R.id.iv_map_control_gps, R.id.z_map_back,R.id.btn_reportLxDay,R.id.btn_reportDucha})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_map_control_zoom_in:
                // Rounds the live zoom and steps it up by one, stopping at 20. For example, zoom
                // 19.4 rounds to 19 and becomes 20, while 20 stays 20.
                zoomLevel = Math.round(aMap.getCameraPosition().zoom);
                if (zoomLevel<=19) {
                    zoomLevel += 1;
                }
                aMap.moveCamera(CameraUpdateFactory.zoomTo(zoomLevel));
                break;
            case R.id.iv_map_control_zoom_out:
                // Steps down by one, stopping at 3. For example, zoom 3.6 rounds to 4 and becomes
                // 3, and 3 stays 3.
                zoomLevel = Math.round(aMap.getCameraPosition().zoom);
                if (zoomLevel>3) {
                    zoomLevel -= 1;
                }
                aMap.moveCamera(CameraUpdateFactory.zoomTo(zoomLevel));
                break;
            case R.id.iv_map_control_location:
                // A zero latitude or longitude is treated as no fix, so the location setup is
                // restarted instead of moving the camera. A real fix is converted with gpsToGaode
                // before the camera is animated to it.
                if (latitude != 0 && longitude != 0) {
                    LatLng latLng = MapTools.gpsToGaode(latitude, longitude);
                    CameraUpdate update = CameraUpdateFactory.newCameraPosition(new CameraPosition(latLng, zoomLevel, 0, 0));
                    aMap.animateCamera(update);
                } else {
                    initLocationManager();
                    return;
                }
                break;
            case R.id.iv_map_control_gps:
                break;
            case R.id.iv_map_control_jpd:
                break;
            case R.id.iv_map_control_tuceng:
                // MapTileUtil switches the tile layer and updates the layer icon. The tileOverlay
                // field is passed in as it is and is not reassigned here.
                MapTileUtil.setTile(activity, aMap, tileOverlay,iv_map_control_tuceng);
                break;
            case R.id.iv_map_control_to:
                // The start/end dialog is offered only when the current segment has a start
                // latitude and longitude. Otherwise navigation is started with zero coordinates.
                if (currentLd != null &&!StringUtils.isEmpty(currentLd.getQDWZ_WD())&& !StringUtils.isEmpty(currentLd.getQDWZ_JD())) {
                    showNavigationDialog();
                } else {
                    MapTools.navigation(activity,0,0,0,0);
                }
                break;
            case R.id.iv_map_control_search:
                break;
            case R.id.z_map_back:
                ActivityUtils.goBack(activity);
                break;
            case R.id.btn_reportLxDay:
                // Both report buttons stop with a weak-GPS toast when latitude and longitude are
                // both zero or less.
                if (latitude <=0 && longitude <=0) {
                    ToastUtils.showLong("当前GPS信号弱，请到宽阔地带采集");
                    return;
                }
                // Each press drops any unfinished record and starts a new one with the stored user
                // id and status 0, then asks whether to report or accept.
                record = new ModelMaintainSafeRecord();
                record.setUser_id(SpUtils.getString(activity,"user_id"));
                record.setStatus("0");
                showTypeChooser();
                break;
            case R.id.btn_reportDucha:
                if (latitude <=0 && longitude <=0) {
                    ToastUtils.showLong("当前GPS信号弱，请到宽阔地带采集");
                    return;
                }
                showDuchaDialog();
                break;
        }
    }


    /**
     * The order matters. PhotoTool must exist before any form opens, and initMap reads the
     * inherited locationManager, so the location setup runs first.
     */
    private void initView() {
        photoTool = new PhotoTool(activity, this);
        initLocationManager();
        initMap();

        SpUtils.getString(activity, "area_level");
    }

    //初始化地图
    @SuppressLint("MissingPermission")
    private void initMap() {
        // Styles the own-location marker with a custom icon and a transparent accuracy circle. It
        // then centres the camera on the GPS provider's last fix if one exists. Permission is not
        // checked here, hence the lint suppression.
        if (aMap == null) {
            aMap = mapView.getMap();
        }
        MyLocationStyle myLocationStyle = new MyLocationStyle();//初始化定位蓝点样式类
        myLocationStyle.strokeColor(Color.argb(0, 0, 0, 0));//设置圆形的边框颜色
        myLocationStyle.radiusFillColor(Color.argb(0, 0, 0, 0));//设置圆形的填充颜色
        myLocationStyle.myLocationIcon(BitmapDescriptorFactory.fromBitmap(BitmapFactory.decodeResource(getResources(), R.mipmap.point)));//设置自定义定位蓝点图标

        myLocationStyle.myLocationType(MyLocationStyle.LOCATION_TYPE_LOCATION_ROTATE_NO_CENTER);
        aMap.setMyLocationStyle(myLocationStyle);
        aMap.setMyLocationEnabled(true);// 设置为true表示显示定位层并可触发定位，false表示隐藏定位层并不可触发定位，默认是false
        aMap.getUiSettings().setCompassEnabled(true);//设置指南针（默认false隐藏）
        aMap.getUiSettings().setScaleControlsEnabled(false);
        aMap.getUiSettings().setZoomControlsEnabled(false);

        // Only the GPS provider's cached fix is used. When there is none, the camera keeps the
        // map's default view until the user taps locate.
        Location location = locationManager.getLastKnownLocation(LocationManager.GPS_PROVIDER);
        if (location != null) {
            // Rounds to 8 decimals through a string, as onLocation does, so values from both
            // sources have the same precision.
            longitude = Double.parseDouble(StringUtils.formatDecimal(location.getLongitude(), 8));
            latitude = Double.parseDouble(StringUtils.formatDecimal(location.getLatitude(), 8));
            // CoordTransform takes longitude first while LatLng takes latitude first. Mixing up
            // either order would put the camera in the wrong place.
            CoordTransform transform = new CoordTransform(longitude, latitude);

            LatLng latLng = new LatLng(transform.getLatitude(), transform.getLongitude());
            CameraUpdate update = CameraUpdateFactory.newCameraPosition(new CameraPosition(latLng, zoomLevel, 0, 0));
            aMap.animateCamera(update);
        }
    }

    //路段属性弹窗第一个tab布局切换
    static void switchStepView(View stepOneView,View stepTwoView, View stepThreeView, LinearLayout stepOneContentLayout,LinearLayout stepTwoContentLayout,LinearLayout stepThreeContentLayout,View stepDivide) {
        // Resets a three-step layout to step one. Indicators are hidden with INVISIBLE, so they
        // keep their space, while content blocks use GONE and collapse.
        stepOneView.setVisibility(View.VISIBLE);
        stepTwoView.setVisibility(View.INVISIBLE);
        stepThreeView.setVisibility(View.INVISIBLE);
        stepOneContentLayout.setVisibility(View.VISIBLE);
        stepTwoContentLayout.setVisibility(View.GONE);
        stepThreeContentLayout.setVisibility(View.GONE);
    }

    //选择路段
    private void showLdSelector() {
        // Lists ldList from the last loadLdList call. Picking a row makes it currentLd, updates
        // the route name and segment code labels and record.ldbm, then closes the dialog. record
        // must already exist, which it does once a form is open.
        CustomDialog dialogs = new CustomDialog(activity);
        View views = View.inflate(activity, R.layout.dialog_maintain_safe_ld_selector, null);
        RecyclerView recyclerViews = views.findViewById(R.id.recyclerView);
        recyclerViews.setLayoutManager(new RxLinearLayoutManager(activity));
        MaintainSafeMainLdAdapter ldAdapter = new MaintainSafeMainLdAdapter(ldList, ld -> {
            currentLd = ld;

            lxNameView.setText(currentLd.getLXMC());
            ldCodeView.setText(currentLd.getLDBM());
            record.setLdbm(currentLd.getLDBM());

            dialogs.dismiss();
        });
        ldAdapter.bindToRecyclerView(recyclerViews);

        dialogs.setContentView(views);
        dialogs.show();
    }

    //选择路线
    private void showLxSelector() {
        // Opens the route selector and at once asks for routes with flag 0 within 2000. Ticking
        // the checkbox asks again with flag 1 and 5000, and unticking returns to the first
        // request. The adapter starts with whatever lxList holds and is refreshed while this
        // dialog shows.
        lxDialog = new CustomDialog(activity);
        View rootView = LayoutInflater.from(activity).inflate(R.layout.dialog_maintain_safe_lx_selector, null);

        CheckBox checkBox = rootView.findViewById(R.id.checkBox);
        checkBox.setChecked(false);
        loadLxTownList(record.getXz_id(), "0", 2000);
        checkBox.setOnCheckedChangeListener((compoundButton, b) -> {
            if (b) {
                loadLxTownList(record.getXz_id(), "1", 5000);
                ToastUtils.showShort("当前显示为5公里内的路线");
            } else {
                loadLxTownList(record.getXz_id(), "0", 2000);
                ToastUtils.showShort("当前显示为2公里内的路线");
            }
        });

        RecyclerView recyclerView = rootView.findViewById(R.id.recyclerView);
        recyclerView.setLayoutManager(new RxLinearLayoutManager(activity));
        // Picking a route stores its code in lxCode and in record.lxbm. loadLdList then fetches
        // the segments for that code near the current position and selects the first one.
        lxAdapter = new MaintainSafeMainLxAdapter(lxList, lx -> {
            lxCode = lx.getLXBM();
            lxCodeView.setText(lx.getLXBM());
            record.setLxbm(lx.getLXBM());

            //默认显示该路线下的第一个路段
            loadLdList();

            lxDialog.dismiss();
        });
        lxAdapter.bindToRecyclerView(recyclerView);
        lxDialog.setContentView(rootView);
        lxDialog.show();
    }

    // 录音
    private void showVoiceRecorder() {
        // Recording starts as soon as the dialog is built. Save stops and keeps the file, while
        // cancel stops and discards it. The recorder callback copies the name, path and length
        // into record and replaces the record button with the playback row showing the formatted
        // length.
        CustomDialog dialog = new CustomDialog(activity);
        View     view       = View.inflate(activity, R.layout.dialog_voice_recorder, null);
        VoiceRecorderView voiceView = view.findViewById(R.id.voiceRecorderView);
        voiceView.setVoiceRecorderCallback((voiceFileName, voiceFilePath, voiceLength) -> {
            record.setVoice_name(voiceFileName);
            record.setVoice_path(voiceFilePath);
            record.setVoice_length(String.valueOf(voiceLength));

            voiceLayout.setVisibility(View.GONE);
            voiceLengthView.setText(DateUtils.formatDuration(record.getVoice_length()));
            playLayout.setVisibility(View.VISIBLE);
        });
        voiceView.startRecording();

        TextView cancelBtn = view.findViewById(R.id.btn_cancel);
        cancelBtn.setOnClickListener(view1 -> {
            voiceView.stopRecording(false);
            dialog.dismiss();
        });
        TextView saveBtn = view.findViewById(R.id.btn_submit);
        saveBtn.setOnClickListener(view1 -> {
            voiceView.stopRecording(true);
            dialog.dismiss();
        });

        dialog.setContentView(view);
        // Covers closing with the back button, which runs neither button handler, so the recording
        // is stopped and discarded there as well.
        dialog.setOnCancelListener(d -> voiceView.stopRecording(false));
        dialog.setCanceledOnTouchOutside(false);
        dialog.show();
    }

    // 重新录制
    private void showRerecordConfirm() {
        // Vibrates for 150 ms, then asks before replacing the existing recording. If the
        // permission check fails, the prompt stays open and no recording starts.
        DisplayUtils.vibrate(activity, 150);
        ConfirmDialog dialog = new ConfirmDialog(activity);
        dialog.setTitleText("温馨提示");
        dialog.setMessage("录音已存在，是否重新录制？");
        dialog.setSureText("重新录制");
        dialog.setSureListener(view -> {
            if (!VoiceRecorderView.checkPermissions(activity)) {
                return;
            }
            showVoiceRecorder();
            dialog.dismiss();
        });
        dialog.setCancelText("取消");
        dialog.setCancelListener(view -> dialog.dismiss());
        dialog.setCanceledOnTouchOutside(false);
        dialog.setCancelable(false);
        dialog.show();
    }

    //路段基础属性
    private void showLdDetailDialog() {
        // Fills a three-tab, read-only view from currentLd, which loadLdDetail has just replaced
        // with the detail response, so it is non-null here.
        CustomDialog dialogs = new CustomDialog(activity);
        View views = View.inflate(activity, R.layout.dialog_ld_attr_detail, null);

        LinearLayout xzcgTabLayout = views.findViewById(R.id.xzcgTabLayout);
        LinearLayout lxdlTabLayout = views.findViewById(R.id.lxdlTabLayout);
        LinearLayout hbdwTabLayout = views.findViewById(R.id.hbdwTabLayout);
        View xzcgTab = views.findViewById(R.id.xzcgTab);
        View lxdlTab = views.findViewById(R.id.lxdlTab);
        View hbdwTab = views.findViewById(R.id.hbdwTab);
        LinearLayout xzcgContentLayout = views.findViewById(R.id.xzcgContentLayout);
        LinearLayout lxdlContentLayout = views.findViewById(R.id.lxdlContentLayout);
        LinearLayout hbdwContentLayout = views.findViewById(R.id.hbdwContentLayout);
        xzcgTab.setVisibility(View.VISIBLE);
        lxdlTab.setVisibility(View.INVISIBLE);
        hbdwTab.setVisibility(View.INVISIBLE);
        // The first tab goes through TabClickListener with the same views. The other two inline
        // the same pattern: the chosen indicator and content become VISIBLE, the other indicators
        // INVISIBLE and the other contents GONE.
        xzcgTabLayout.setOnClickListener(new TabClickListener(xzcgTab, lxdlTab, hbdwTab, xzcgContentLayout, lxdlContentLayout, hbdwContentLayout));
        lxdlTabLayout.setOnClickListener(view22 -> {
            xzcgTab.setVisibility(View.INVISIBLE);
            lxdlTab.setVisibility(View.VISIBLE);
            hbdwTab.setVisibility(View.INVISIBLE);
            xzcgContentLayout.setVisibility(View.GONE);
            lxdlContentLayout.setVisibility(View.VISIBLE);
            hbdwContentLayout.setVisibility(View.GONE);
        });
        hbdwTabLayout.setOnClickListener(view23 -> {
            xzcgTab.setVisibility(View.INVISIBLE);
            lxdlTab.setVisibility(View.INVISIBLE);
            hbdwTab.setVisibility(View.VISIBLE);
            xzcgContentLayout.setVisibility(View.GONE);
            lxdlContentLayout.setVisibility(View.GONE);
            hbdwContentLayout.setVisibility(View.VISIBLE);
        });

        // 基本信息
        TextView lxNameView = views.findViewById(R.id.ldLxNameView);
        TextView lxCodeView = views.findViewById(R.id.ldLxCodeView);
        TextView ldCodeView = views.findViewById(R.id.ldLdCodeView);
        TextView ldXlhView = views.findViewById(R.id.ldXlhView);
        TextView ldQdzhView = views.findViewById(R.id.ldQdzhView);
        TextView ldZdzhView = views.findViewById(R.id.ldZdzhView);
        TextView ldLjkdView = views.findViewById(R.id.ldLjkdView);
        TextView ldLmkdView = views.findViewById(R.id.ldLmkdView);
        TextView ldLcView = views.findViewById(R.id.ldLcView);
        TextView ldLmlxView = views.findViewById(R.id.ldLmlxView);
        // The lxNameView, lxCodeView and ldCodeView used here are locals that shadow the form
        // fields of the same name, so this dialog leaves the form's route labels untouched.
        lxNameView.setText(currentLd.getLXMC());
        lxCodeView.setText(currentLd.getLXBM());
        ldCodeView.setText(currentLd.getLDBM());
        ldXlhView.setText(currentLd.getLDXLH());
        // Numeric values are shown only when present. Stakes get three decimals and widths and
        // length two, so a QDZH of 12.3456 is shown as 12.346.
        if (!StringUtils.isEmpty(currentLd.getQDZH())) {
            ldQdzhView.setText(String.format("%.3f", Double.parseDouble(currentLd.getQDZH())));
        }
        if (!StringUtils.isEmpty(currentLd.getZDZH())) {
            ldZdzhView.setText(String.format("%.3f",Double.parseDouble(currentLd.getZDZH())));
        }
        if (!StringUtils.isEmpty(currentLd.getLJKD())) {
            ldLjkdView.setText(String.format("%.2f", Double.parseDouble(currentLd.getLJKD())));
        }
        if (!StringUtils.isEmpty(currentLd.getLMKD())) {
            ldLmkdView.setText(String.format("%.2f", Double.parseDouble(currentLd.getLMKD())));
        }
        if (!StringUtils.isEmpty(currentLd.getLDLC())) {
            ldLcView.setText(String.format("%.2f", Double.parseDouble(currentLd.getLDLC())));
        }
        // The pavement code is matched against the listed values. A code not in the chain leaves
        // the view with its layout text.
        if ("1".equals(currentLd.getLDLMLX())) {
            ldLmlxView.setText("铺装路面");
        } else if ("11".equals(currentLd.getLDLMLX())) {
            ldLmlxView.setText("沥青混凝土");
        } else if ("12".equals(currentLd.getLDLMLX())) {
            ldLmlxView.setText("水泥混凝土");
        } else if ("2".equals(currentLd.getLDLMLX())) {
            ldLmlxView.setText("简易铺装路面");
        } else if ("21".equals(currentLd.getLDLMLX())) {
            ldLmlxView.setText("沥青贯入式");
        } else if ("22".equals(currentLd.getLDLMLX())) {
            ldLmlxView.setText("沥青碎石");
        } else if ("23".equals(currentLd.getLDLMLX())) {
            ldLmlxView.setText("沥青表面处治");
        } else if ("3".equals(currentLd.getLDLMLX())) {
            ldLmlxView.setText("未铺装路面");
        } else if ("31".equals(currentLd.getLDLMLX())) {
            ldLmlxView.setText("砂石路面");
        } else if ("32".equals(currentLd.getLDLMLX())) {
            ldLmlxView.setText("石质路面");
        } else if ("33".equals(currentLd.getLDLMLX())) {
            ldLmlxView.setText("渣石路面");
        } else if ("34".equals(currentLd.getLDLMLX())) {
            ldLmlxView.setText("砖铺路面");
        } else if ("35".equals(currentLd.getLDLMLX())) {
            ldLmlxView.setText("砼预制块");
        } else if ("36".equals(currentLd.getLDLMLX())) {
            ldLmlxView.setText("无路面");
        }

        // 路段路线
        TextView ldIsdtlView = views.findViewById(R.id.ldIsdtlView);
        TextView ldLxView = views.findViewById(R.id.ldLxView);
        TextView ldDmView = views.findViewById(R.id.ldDmView);
        TextView ldCdslView = views.findViewById(R.id.ldCdslView);
        TextView ldHdslView = views.findViewById(R.id.ldHdslView);
        TextView ldTzsjView = views.findViewById(R.id.ldTzsjView);
        TextView ldJcsjView = views.findViewById(R.id.ldJcsjView);
        TextView ldZhgjsjView = views.findViewById(R.id.ldZhgjsjView);
        // The same matching is applied to the SFDTL, DLLX and DM codes, and an unknown value
        // leaves the view as inflated.
        if ("1".equals(currentLd.getSFDTL())) {
            ldIsdtlView.setText("是");
        } else if ("2".equals(currentLd.getSFDTL())) {
            ldIsdtlView.setText("否");
        }
        if ("0".equals(currentLd.getDLLX())) {
            ldLxView.setText("正常路段");
        } else if ("2".equals(currentLd.getDLLX())) {
            ldLxView.setText("路线中的长链");
        } else if ("4".equals(currentLd.getDLLX())) {
            ldLxView.setText("路线中的短链");
        } else if ("5".equals(currentLd.getDLLX())) {
            ldLxView.setText("路段与前一路段不相连");
        } else if ("6".equals(currentLd.getDLLX())) {
            ldLxView.setText("断头路段");
        }
        if ("1".equals(currentLd.getDM())) {
            ldDmView.setText("山岭");
        } else if ("2".equals(currentLd.getDM())) {
            ldDmView.setText("重丘");
        } else if ("3".equals(currentLd.getDM())) {
            ldDmView.setText("微丘");
        } else if ("4".equals(currentLd.getDM())) {
            ldDmView.setText("平原");
        }
        // These values are shown exactly as returned, without formatting or lookup.
        ldCdslView.setText(currentLd.getCDSL());
        ldHdslView.setText(currentLd.getHDSL());
        ldTzsjView.setText(currentLd.getTZSJ());
        ldJcsjView.setText(currentLd.getJCSJ());
        ldZhgjsjView.setText(currentLd.getZJGJSJ());

        // 负责单位
        TextView tbdwDmView = views.findViewById(R.id.tbdwDmView);
        TextView tbdwMcView = views.findViewById(R.id.tbdwMcView);
        TextView gydwDmView = views.findViewById(R.id.gydwDmView);
        TextView gydwMcView = views.findViewById(R.id.gydwMcView);
        tbdwDmView.setText(currentLd.getTBDWDM());
        tbdwMcView.setText(currentLd.getTBDW());
        gydwDmView.setText(currentLd.getGYDWDM());
        gydwMcView.setText(currentLd.getGYDWMC());

        TextView closeView = views.findViewById(R.id.btn_sure);
        closeView.setOnClickListener(view1 -> dialogs.dismiss());

        dialogs.setContentView(views);
        dialogs.setCanceledOnTouchOutside(false);
        dialogs.show();
    }

    //选择记录类型
    private void showReportTypeDialog() {
        // Offers seven record types. Each choice sets recordType and record.type, marks only its
        // own view selected, closes this dialog and opens the form. Back and outside taps are
        // disabled, so only the back icon closes it, leaving record created but no form open.
        CustomDialog dialogs = new CustomDialog(activity);
        View views = View.inflate(activity, R.layout.dialog_maintain_safe_type, null);
        TextView type1View = views.findViewById(R.id.type1View);
        TextView type2View = views.findViewById(R.id.type2View);
        TextView type3View = views.findViewById(R.id.type3View);
        TextView type4View = views.findViewById(R.id.type4View);
        TextView type5View = views.findViewById(R.id.type5View);
        TextView type6View = views.findViewById(R.id.type6View);
        TextView type7View = views.findViewById(R.id.type7View);
        // Type 1 is handled by TypeItemListener, which is given this fragment, all seven views and
        // the dialog, the same views and dialog that onTypeSelected takes.
        type1View.setOnClickListener(new TypeItemListener(this, type1View, type2View, type3View, type4View, type5View, type6View, type7View, dialogs));
        type2View.setOnClickListener(view25 -> {
            recordType = "2";
            record.setType(recordType);
            type1View.setSelected(false);
            type2View.setSelected(true);
            type3View.setSelected(false);
            type4View.setSelected(false);
            type5View.setSelected(false);
            type6View.setSelected(false);
            type7View.setSelected(false);
            dialogs.dismiss();
            showRecordDialog();
        });
        type3View.setOnClickListener(view25 -> {
            recordType = "3";
            record.setType(recordType);
            type1View.setSelected(false);
            type2View.setSelected(false);
            type3View.setSelected(true);
            type4View.setSelected(false);
            type5View.setSelected(false);
            type6View.setSelected(false);
            type7View.setSelected(false);
            dialogs.dismiss();
            showRecordDialog();
        });
        type4View.setOnClickListener(view25 -> {
            recordType = "4";
            record.setType(recordType);
            type1View.setSelected(false);
            type2View.setSelected(false);
            type3View.setSelected(false);
            type4View.setSelected(true);
            type5View.setSelected(false);
            type6View.setSelected(false);
            type7View.setSelected(false);
            dialogs.dismiss();
            showRecordDialog();
        });
        type5View.setOnClickListener(view25 -> {
            recordType = "5";
            record.setType(recordType);
            type1View.setSelected(false);
            type2View.setSelected(false);
            type3View.setSelected(false);
            type4View.setSelected(false);
            type5View.setSelected(true);
            type6View.setSelected(false);
            type7View.setSelected(false);
            dialogs.dismiss();
            showRecordDialog();
        });
        type6View.setOnClickListener(view25 -> {
            recordType = "6";
            record.setType(recordType);
            type1View.setSelected(false);
            type2View.setSelected(false);
            type3View.setSelected(false);
            type4View.setSelected(false);
            type5View.setSelected(false);
            type6View.setSelected(true);
            type7View.setSelected(false);
            dialogs.dismiss();
            showRecordDialog();
        });
        type7View.setOnClickListener(view25 -> {
            recordType = "7";
            record.setType(recordType);
            type1View.setSelected(false);
            type2View.setSelected(false);
            type3View.setSelected(false);
            type4View.setSelected(false);
            type5View.setSelected(false);
            type6View.setSelected(false);
            type7View.setSelected(true);
            dialogs.dismiss();
            showRecordDialog();
        });

        ImageView btnImageView = views.findViewById(R.id.btn_back);
        btnImageView.setOnClickListener(view18 -> dialogs.dismiss());

        dialogs.setContentView(views);
        dialogs.setCanceledOnTouchOutside(false);
        dialogs.setCancelable(false);
        dialogs.show();
    }

    //上报类型选择
    private void showTypeChooser() {
        // First step of the inspection flow. reportType 1 means report and 2 means accept. That
        // choice later sets the unit label, whether the done-time row and its check apply, and
        // which upload button the confirm dialog shows.
        CustomDialog dialogs = new CustomDialog(activity);
        View views = View.inflate(activity, R.layout.dialog_maintain_safe_iss_type, null);
        TextView uploadView = views.findViewById(R.id.reportView);
        TextView acceptView = views.findViewById(R.id.acceptView);
        uploadView.setOnClickListener(view5 -> {
            reportType = "1";
            uploadView.setSelected(true);
            acceptView.setSelected(false);
            dialogs.dismiss();
            showReportTypeDialog();
        });
        acceptView.setOnClickListener(view5 -> {
            reportType = "2";
            uploadView.setSelected(false);
            acceptView.setSelected(true);
            dialogs.dismiss();
            showReportTypeDialog();
        });

        ImageView closeImageView = views.findViewById(R.id.btn_back);
        closeImageView.setOnClickListener(view3 -> dialogs.dismiss());

        dialogs.setContentView(views);
        dialogs.setCanceledOnTouchOutside(false);
        dialogs.show();
    }

    //选中问题记录类型
    public void onTypeSelected(TextView type1View, TextView type2View, TextView type3View, TextView type4View, TextView type5View,TextView type6View, TextView type7View, CustomDialog dialogs, View view25) {
        // Type 1 handler. It stores type 1 on record, clears all seven selection states, closes
        // the chooser and opens the form.
        recordType = "1";
        record.setType(recordType);

        type1View.setSelected(false);
        type2View.setSelected(false);
        type3View.setSelected(false);
        type4View.setSelected(false);
        type5View.setSelected(false);
        type6View.setSelected(false);
        type7View.setSelected(false);

        dialogs.dismiss();
        showRecordDialog(); //加载巡查记录Dialog
    }

    //导航到路段起点或讫点
    private void showNavigationDialog() {
        // Each button converts the segment's start or end latitude and longitude with gpsToGaode
        // and starts navigation to that point. A missing coordinate shows a toast and keeps the
        // dialog open.
        CustomDialog dialogs = new CustomDialog(activity);
        View views = View.inflate(activity, R.layout.dialog_maintain_safe_navigation, null);
        TextView startNavView = views.findViewById(R.id.startNavView);
        TextView endNavView = views.findViewById(R.id.endNavView);
        startNavView.setOnClickListener(view3 -> {
            if (currentLd != null && !StringUtils.isEmpty(currentLd.getQDWZ_WD()) && !StringUtils.isEmpty(currentLd.getQDWZ_JD())) {
                LatLng latLng = MapTools.gpsToGaode(Double.parseDouble(currentLd.getQDWZ_WD()), Double.parseDouble(currentLd.getQDWZ_JD()));
                MapTools.navigation(activity, 0, 0, latLng.latitude, latLng.longitude);
                dialogs.dismiss();
                return;
            }
            ToastUtils.showShort("路段起点坐标错误");
        });
        endNavView.setOnClickListener(view3 -> {
            if (currentLd != null && !StringUtils.isEmpty(currentLd.getZDWZ_WD()) && !StringUtils.isEmpty(currentLd.getZDWZ_JD())) {
                LatLng latLng = MapTools.gpsToGaode(Double.parseDouble(currentLd.getZDWZ_WD()), Double.parseDouble(currentLd.getZDWZ_JD()));
                MapTools.navigation(activity, 0, 0, latLng.latitude, latLng.longitude);
                dialogs.dismiss();
                return;
            }
            ToastUtils.showShort("路段讫点坐标错误");
        });

        ImageView backBtn = views.findViewById(R.id.btn_back);
        backBtn.setOnClickListener(view3 -> dialogs.dismiss());

        dialogs.setContentView(views);
        dialogs.setCanceledOnTouchOutside(false);
        dialogs.show();
    }

    // -------------------
    // 以下为网络请求
    // -------------------
    // 请求乡镇列表
    private void startUpdates() {
        // Fetches the town list in a single page of 9999 and turns it into id/name pairs in
        // areaList. It then opens a picker whose AreaPickerCallback receives this fragment and the
        // dialog. A JSON failure shows a toast.
        RxHttpTool.getAreaList(activity, 0, 9999, response -> {
            try {
                JSONObject jsonObject = new JSONObject(response);
                JSONObject dataObject = jsonObject.getJSONObject("data");
                String     listString = dataObject.getString("list");
                GsonBuilder builder   = new GsonBuilder();
                // Date fields in the payload are epoch-millisecond numbers, so this deserializer
                // builds each Date from the JSON number as a long.
                builder.registerTypeAdapter(Date.class, (JsonDeserializer<Date>) (json, typeOfT, context) ->
                        new Date(json.getAsJsonPrimitive().getAsLong()));
                List<ModelArea> list = builder.create().fromJson(listString, new AreaListToken(this).getType());
                // An empty or missing list only shows a toast and leaves areaList as it was, so a
                // later tap on an unfilled row requests again.
                if (list == null || list.size() <= 0) {
                    ToastUtils.showShort("暂无数据");
                    return;
                }
                areaList = new ArrayList<>();
                for (int i = 0; i < list.size(); i++) {
                    areaList.add(new BaseModel(list.get(i).getArea_id(), list.get(i).getArea_name()));
                }
                BaseSelectDialog dialog = new BaseSelectDialog<>();
                dialog.setSelectCallback(new AreaPickerCallback(MaintainSafeMainMainFragment.this, dialog));
                dialog.show(activity.getSupportFragmentManager(), BaseSelectDialog.class.getSimpleName());
            } catch (JSONException e) {
                e.printStackTrace();
                ToastUtils.showShort("乡镇数据获取失败");
            }
        });
    }

    // 请求病害类型列表
    private void loadBhTypeList() {
        // Requests disease types for the current recordType, so each record type gets its own
        // list. BhTypeSelectListener handles the pick, and JSON errors are only printed.
        RxHttpTool.getBhTypeList(activity, recordType, response -> {
            try {
                JSONObject    jsonObject = new JSONObject(response);
                String        dataString = jsonObject.getString("data");
                Gson          gson       = new Gson();
                List<ModelBhType> list       = gson.fromJson(dataString, new BhTypeListToken(this).getType());
                if (list == null || list.size() <= 0) {
                    ToastUtils.showShort("暂无数据");
                    return;
                }
                bhTypeList = new ArrayList<>();
                for (int i = 0; i < list.size(); i++) {
                    bhTypeList.add(new BaseModel(list.get(i).getId(), list.get(i).getName()));
                }
                BaseSelectDialog dialog = new BaseSelectDialog<>();
                dialog.setSelectCallback(new BhTypeSelectListener(MaintainSafeMainMainFragment.this, dialog));
                dialog.show(activity.getSupportFragmentManager(), BaseSelectDialog.class.getSimpleName());
            } catch (JSONException e) {
                e.printStackTrace();
            }
        });
    }

    // 请求病害名称列表
    private void requestLocation() {
        // Requests disease names under record.bh_type, which the click handler checks first, and
        // opens a picker handled by BhNameSelectListener.
        RxHttpTool.getBhNameList(activity, record.getBh_type(), response -> {
            try {
                JSONObject    jsonObject = new JSONObject(response);
                String        dataString = jsonObject.getString("data");
                Gson          gson       = new Gson();
                List<ModelBhName> list       = gson.fromJson(dataString, new BhNameListToken(this).getType());
                if (list == null || list.size() <= 0) {
                    ToastUtils.showShort("暂无数据");
                    return;
                }
                bhNameList = new ArrayList<>();
                for (int i = 0; i < list.size(); i++) {
                    bhNameList.add(new BaseModel(list.get(i).getId(), list.get(i).getName()));
                }
                BaseSelectDialog dialog = new BaseSelectDialog<>();
                dialog.setSelectCallback(new BhNameSelectListener(MaintainSafeMainMainFragment.this, dialog));
                dialog.show(activity.getSupportFragmentManager(), BaseSelectDialog.class.getSimpleName());
            } catch (JSONException e) {
                e.printStackTrace();
            }
        });
    }

    // 请求桥梁、渡口、隧道列表
    private void loadQlSdDkList() {
        // Lists bridges, tunnels or ferries on route lxCode for recordType 2, 3 or 4. The
        // code/name pair taken from each item follows the type: QLBM/QLMC, SDBM/SDMC or DKBM/DKMC.
        RxHttpTool.getQLSDDKList(activity, lxCode, recordType, 0, 9999, response -> {
            try {
                JSONObject      jsonObject = new JSONObject(response);
                JSONObject      dataObject = jsonObject.getJSONObject("data");
                String          listString = dataObject.getString("list");
                Gson            gson       = new Gson();
                List<ModelQlSdDk> list       = gson.fromJson(listString, new QlSdDkListToken(this).getType());
                if (list == null || list.size() <= 0) {
                    // The empty-list toast names the structure kind. For any other type the empty
                    // result returns without a toast.
                    if ("2".equals(recordType)) {
                        ToastUtils.showShort("该路段没有桥梁");
                    } else if ("3".equals(recordType)) {
                        ToastUtils.showShort("该路段没有隧道");
                    } else if ("4".equals(recordType)) {
                        ToastUtils.showShort("该路段没有渡口");
                    }
                    return;
                }
                structureList = new ArrayList<>();
                for (int i = 0; i < list.size(); i++) {
                    // An item adds nothing for other record types, so the picker could open on an
                    // empty list.
                    if ("2".equals(recordType)) {
                        structureList.add(new BaseModel(list.get(i).getQLBM(), list.get(i).getQLMC()));
                    } else if ("3".equals(recordType)) {
                        structureList.add(new BaseModel(list.get(i).getSDBM(), list.get(i).getSDMC()));
                    } else if ("4".equals(recordType)) {
                        structureList.add(new BaseModel(list.get(i).getDKBM(), list.get(i).getDKMC()));
                    }
                }
                BaseSelectDialog dialog = new BaseSelectDialog<>();
                dialog.setSelectCallback(new TypeSelectListener(MaintainSafeMainMainFragment.this, dialog));
                dialog.show(activity.getSupportFragmentManager(), BaseSelectDialog.class.getSimpleName());
            } catch (JSONException e) {
                e.printStackTrace();
            }
        });
    }

    // 请求路段详情
    private void loadLdDetail(String ldCode) {
        // Replaces currentLd with the full detail for ldCode before showing it. Later stake
        // calculations therefore use the detail's fields, including SHAPE.
        RxHttpTool.getLdDetail(activity, ldCode, response -> {
            try {
                JSONObject jsonObject = new JSONObject(response);
                String     listString = jsonObject.getString("data");
                GsonBuilder builder   = new GsonBuilder();
                builder.registerTypeAdapter(Date.class, (JsonDeserializer<Date>) (json, typeOfT, context) ->
                        new Date(json.getAsJsonPrimitive().getAsLong()));
                currentLd = builder.create().fromJson(listString, new LxToken(this).getType());
                if (currentLd == null) {
                    ToastUtils.showShort("暂无数据");
                    return;
                }
                showLdDetailDialog();
            } catch (JSONException e) {
                e.printStackTrace();
            }
        });
    }

    // 请求路段列表
    private void loadLdList() {
        // Sends the route code and the current position, takes the first returned segment as
        // currentLd, shows the route info row, and copies the segment code and route name into
        // record.
        RxHttpTool.getLdList(activity, lxCode, String.valueOf(latitude), String.valueOf(longitude), response -> {
            try {
                JSONObject jsonObject = new JSONObject(response);
                String     listString = jsonObject.getString("data");
                GsonBuilder builder   = new GsonBuilder();
                builder.registerTypeAdapter(Date.class, (JsonDeserializer<Date>) (json, typeOfT, context) ->
                        new Date(json.getAsJsonPrimitive().getAsLong()));
                ldList = builder.create().fromJson(listString, new LxListAltToken(this).getType());
                if (ldList == null || ldList.size() <= 0) {
                    ToastUtils.showShort("暂无数据");
                    return;
                }
                currentLd = ldList.get(0);
                lxInfoLayout.setVisibility(View.VISIBLE);
                lxNameView.setText(currentLd.getLXMC());
                ldCodeView.setText(currentLd.getLDBM());

                record.setLdbm(currentLd.getLDBM());
                record.setLxmc(currentLd.getLXMC());

                // Clears the stake fields because any value in them was computed for the segment
                // before.
                kmEdit.setText("");
                mEdit.setText("");

            } catch (JSONException e) {
                e.printStackTrace();
            }
        });
    }

    // 重新获取路段详情并按当前位置计算桩号
    private void fillLdDistance(String ldCode) {
        // Used when currentLd has no SHAPE. It fetches the detail, replaces currentLd, and
        // computes the stake for the current position along the segment's line. It returns without
        // a message when the detail or its SHAPE is empty.
        RxHttpTool.getLdDetail(activity, ldCode, response -> {
            try {
                JSONObject jsonObject = new JSONObject(response);
                String     listString = jsonObject.getString("data");
                GsonBuilder builder   = new GsonBuilder();
                builder.registerTypeAdapter(Date.class, (JsonDeserializer<Date>) (json, typeOfT, context) ->
                        new Date(json.getAsJsonPrimitive().getAsLong()));
                currentLd = builder.create().fromJson(listString, new LxAltToken(this).getType());
                if (currentLd == null) {
                    return;
                }

                if (StringUtils.isEmpty(currentLd.getSHAPE())) {
                    return;
                }

                // shape数据
                String shapes = currentLd.getSHAPE().replace("LINESTRING (", "").replace(")", "");

                // 计算距离最近坐标点
                String[] shapeArrays = shapes.split(",");
                // SHAPE is WKT line text such as LINESTRING (x y, x y). After the wrapper is
                // stripped, each pair is longitude then latitude, so 113.1 23.2 becomes
                // LatLng(23.2, 113.1).
                List<LatLng> latLngList = new ArrayList<>(); //路段shape
                if (shapeArrays == null) {
                    return;
                }
                for (int i = 0; i < shapeArrays.length; i++) {
                    // Pairs with an empty half are skipped, so the vertex list can be shorter than
                    // the comma count.
                    if (StringUtils.isEmpty(shapeArrays[i].trim().split(" ")[0]) || StringUtils.isEmpty(shapeArrays[i].trim().split(" ")[1])) {
                        continue;
                    }
                    latLngList.add(new LatLng(Double.parseDouble(shapeArrays[i].trim().split(" ")[1]), Double.parseDouble(shapeArrays[i].trim().split(" ")[0])));
                }
                //当前点与shape各点计算距离，获取最小距离坐标点
                LatLng startLatLng         = new LatLng(latitude, longitude);
                // Distance from the current position to every vertex, both taken as stored,
                // without conversion.
                double[] start_ends_jl1     = new double[latLngList.size()];
                for (int i = 0; i < latLngList.size(); i++) {
                    start_ends_jl1[i] = AMapUtils.calculateLineDistance(startLatLng, latLngList.get(i));
                }
                // The strict less-than keeps the first vertex when distances tie, and an empty
                // line leaves the index at 0.
                int beginMinIndex = 0;
                for (int i = 0; i < start_ends_jl1.length; i++) {
                    if (start_ends_jl1[i] < start_ends_jl1[beginMinIndex]) {
                        beginMinIndex = i;
                    }
                }

                //从路段起点累计到最近点的距离
                double total_jl = 0;
                float jl = 0;
                // Adds up edge lengths from vertex 0 to the nearest vertex, with each vertex
                // converted by gpsToGaode. With vertices A, B, C, D and C nearest, it adds AB and
                // BC. A nearest index of 0 gives 0.
                if (beginMinIndex > 0) {
                    for (int i = 1; i < latLngList.size(); i++) {
                        if (i <= beginMinIndex) {
                            jl = AMapUtils.calculateLineDistance(MapTools.gpsToGaode(latLngList.get(i-1).latitude,latLngList.get(i-1).longitude), MapTools.gpsToGaode(latLngList.get(i).latitude,latLngList.get(i).longitude));
                            total_jl += jl;
                        }

                    }
                }
                // 路段起点桩号
                int ld_k=0;
                int ld_m=0;
                // Splits the start stake into kilometres and metres after formatting it to three
                // decimals with Locale.US, which makes the separator a dot. 12.345 gives 12 and
                // 345, and 12.3 gives 12 and 300. An empty value, or one containing 0E-8, leaves
                // both at zero.
                if (!StringUtils.isEmpty(currentLd.getQDZH()) && !currentLd.getQDZH().contains("0E-8")) {
                    String qdzh = String.format(Locale.US, "%.3f", Float.parseFloat(currentLd.getQDZH()));
                    String [] qdzhs = qdzh.split("\\.");
                    if (qdzhs.length == 2) {
                        ld_k = Integer.parseInt(qdzhs[0]);
                        ld_m = Integer.parseInt(qdzhs[1]);
                    }else if (qdzhs.length ==1){
                        ld_k = Integer.parseInt(qdzhs[0]);
                    }else {
                        ld_k = 0;
                        ld_m = 0;
                    }
                }
                // The walked distance is split the same way: 1780.4 m is 1.780 km, which gives 1
                // km and 780 m. Zero skips the split.
                double distance = total_jl/1000.0;
                int k = 0;
                int m = 0;
                if (distance>0) {
                    String totalJL = String.format(Locale.US, "%.3f",distance);
                    String[] totalJls = totalJL.split("\\.");
                    if (totalJls.length == 2) {
                        k = Integer.parseInt(totalJls[0]);
                        m = Integer.parseInt(totalJls[1]);
                    }else if (totalJls.length ==1){
                        k = Integer.parseInt(totalJls[0]);
                    }else {
                        k = 0;
                        m = 0;
                    }
                }
                // 米数满1000进位到千米
                if (ld_m+m>=1000) {
                    kmEdit.setText(String.valueOf(ld_k+k+(ld_m+m)/1000));
                    mEdit.setText(String.valueOf((ld_m+m)%1000));

                }else {
                    kmEdit.setText(String.valueOf(ld_k+k));
                    mEdit.setText(String.valueOf(ld_m+m));
                }

            } catch (JSONException e) {
                e.printStackTrace();
            }
        });
    }

    // 请求上报/接办单位
    private void loadJbdwList() {
        // Requests reporting or accepting units for reportType in one page of 9999. Null entries
        // are skipped, and numeric ids are converted to strings for BaseModel.
        RxHttpTool.getReportJbdwList(activity, reportType, 0, 9999, response -> {
            try {
                JSONObject    jsonObject = new JSONObject(response);
                String        dataString = jsonObject.getString("data");
                Gson          gson       = new Gson();
                List<ModelJbdw> list       = gson.fromJson(dataString, new JbdwListToken(this).getType());
                if (list == null || list.size() <= 0) {
                    ToastUtils.showShort("暂无数据");
                    return;
                }
                jbdwList = new ArrayList<>();
                for (int i = 0; i < list.size(); i++) {
                    if (list.get(i) != null) {
                        jbdwList.add(new BaseModel(String.valueOf(list.get(i).getId()), list.get(i).getName()));
                    }
                }
                BaseSelectDialog dialog = new BaseSelectDialog<>();
                dialog.setSelectCallback(new JbdwSelectListener(MaintainSafeMainMainFragment.this, dialog));
                dialog.show(activity.getSupportFragmentManager(), BaseSelectDialog.class.getSimpleName());
            } catch (JSONException e) {
                e.printStackTrace();
            }
        });
    }

    // 提交并办结
    private void sendRecordAccept() {
        // Uploads record with the submit-and-finish request. Progress events drive the bar built
        // by showUploadDialog. Success switches that dialog to its success view, and an error
        // offers a retry that runs this method again with the same record.
        RxHttpTool.sendRecordAccept(activity, record, new ProgressUIListener() {
            @Override
            public void onUIProgressStart(long totalSize) {
                super.onUIProgressStart(totalSize);
                LoggerUtils.logE("TAG","onUIProgressStart:"+totalSize);
            }

            @Override
            public void onUIProgressChanged(long numBytes, long totalBytes, float percent, float speed) {
                LoggerUtils.logE("TAG","=============start===============");
                LoggerUtils.logE("TAG","numBytes:"+numBytes);
                LoggerUtils.logE("TAG","totalBytes:"+totalBytes);
                LoggerUtils.logE("TAG","percent:"+percent);
                LoggerUtils.logE("TAG","speed:"+speed);
                LoggerUtils.logE("TAG","============= end ===============");
                // The fill width is the track width times the whole percent. A 300 px track at
                // percent 0.456 gives 45, and 300*45/100 = 135 px. A track not yet laid out has
                // width 0 and gives no fill.
                progressText.setText((int)(100*percent) + "%");
                int fillWidth = progressTrack.getWidth();
                RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) progressFill.getLayoutParams();
                layoutParams.width = fillWidth * ((int)(percent*100))/100;
                progressFill.setLayoutParams(layoutParams);
                progressFill.postInvalidate();

            }

            @Override
            public void onUIProgressFinish() {
                super.onUIProgressFinish();
                LoggerUtils.logE("TAG","onUIProgressFinish:");
            }
        }, new StringSuccessListener() {
            @Override
            public void onSuccess(String response) {
                // Success and error move to the UI thread with runOnUiThread before touching any
                // view.
                activity.runOnUiThread(()->{
                    uploadFailView.setVisibility(View.GONE);
                    uploadSuccessView.setVisibility(View.VISIBLE);
                });
            }

            @Override
            public void onError(String ext) {
                // The method name tells showRetryDialog which upload to repeat.
                activity.runOnUiThread(() -> showRetryDialog(activity, "sendRecordAccept"));

            }
        });
    }

    // 提交上报
    private void sendRecord() {
        // Same flow as sendRecordAccept, but uses the plain report request and retries under the
        // name sendRecord.
        RxHttpTool.sendRecord(activity, record, new ProgressUIListener() {
            @Override
            public void onUIProgressStart(long totalSize) {
                super.onUIProgressStart(totalSize);
                LoggerUtils.logE("TAG","onUIProgressStart:"+totalSize);
            }

            @Override
            public void onUIProgressChanged(long numBytes, long totalBytes, float percent, float speed) {
                LoggerUtils.logE("TAG","=============start===============");
                LoggerUtils.logE("TAG","numBytes:"+numBytes);
                LoggerUtils.logE("TAG","totalBytes:"+totalBytes);
                LoggerUtils.logE("TAG","percent:"+percent);
                LoggerUtils.logE("TAG","speed:"+speed);
                LoggerUtils.logE("TAG","============= end ===============");
                // Same percentage display and proportional fill as in sendRecordAccept.
                progressText.setText((int)(100*percent) + "%");
                int fillWidth = progressTrack.getWidth();
                RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) progressFill.getLayoutParams();
                layoutParams.width = fillWidth * ((int)(percent*100))/100;
                progressFill.setLayoutParams(layoutParams);
                progressFill.postInvalidate();

            }

            @Override
            public void onUIProgressFinish() {
                super.onUIProgressFinish();
                LoggerUtils.logE("TAG","onUIProgressFinish:");
            }
        }, new StringSuccessListener() {
            @Override
            public void onSuccess(String response) {
                activity.runOnUiThread(()->{
                    uploadFailView.setVisibility(View.GONE);
                    uploadSuccessView.setVisibility(View.VISIBLE);
                });
            }

            @Override
            public void onError(String ext) {
                activity.runOnUiThread(() -> showRetryDialog(activity, "sendRecord"));

            }
        });
    }

    // 提交督查记录
    private void sendDuchaRecord() {
        // Uploads duchaRecord with the same progress and retry handling and retries under the name
        // sendDuchaRecord.
        RxHttpTool.sendDuchaRecord(activity, duchaRecord, new ProgressUIListener() {
            @Override
            public void onUIProgressStart(long totalSize) {
                super.onUIProgressStart(totalSize);
                LoggerUtils.logE("TAG","onUIProgressStart:"+totalSize);
            }

            @Override
            public void onUIProgressChanged(long numBytes, long totalBytes, float percent, float speed) {
                LoggerUtils.logE("TAG","=============start===============");
                LoggerUtils.logE("TAG","numBytes:"+numBytes);
                LoggerUtils.logE("TAG","totalBytes:"+totalBytes);
                LoggerUtils.logE("TAG","percent:"+percent);
                LoggerUtils.logE("TAG","speed:"+speed);
                LoggerUtils.logE("TAG","============= end ===============");
                progressText.setText((int)(100*percent) + "%");
                int fillWidth = progressTrack.getWidth();
                RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) progressFill.getLayoutParams();
                layoutParams.width = fillWidth * ((int)(percent*100))/100;
                progressFill.setLayoutParams(layoutParams);
                progressFill.postInvalidate();

            }

            @Override
            public void onUIProgressFinish() {
                super.onUIProgressFinish();
                LoggerUtils.logE("TAG","onUIProgressFinish:");
            }
        }, new StringSuccessListener() {
            @Override
            public void onSuccess(String response) {
                activity.runOnUiThread(()->{
                    uploadFailView.setVisibility(View.GONE);
                    uploadSuccessView.setVisibility(View.VISIBLE);
                });
            }

            @Override
            public void onError(String ext) {
                activity.runOnUiThread(() -> showRetryDialog(activity, "sendDuchaRecord"));

            }
        });
    }

    // --------
    // 功能函数
    // ---------
    // 提交上报 确认
    private void showSubmitConfirm() {
        // Last step of the inspection flow after the form checks pass. saveView stores record in
        // the local greenDAO table. uploadView and signView open the progress dialog first and
        // then start sendRecord or sendRecordAccept, because the progress callbacks need that
        // dialog's views.
        CustomDialog dialogs = new CustomDialog(activity);
        View views = View.inflate(activity, R.layout.dialog_maintain_safe_main_confirm, null);

        TextView content = views.findViewById(R.id.contentView);
        TextView cancelBtn = views.findViewById(R.id.saveView);
        TextView updateBtn = views.findViewById(R.id.uploadView);
        TextView signBtn = views.findViewById(R.id.signView);

        signBtn.setOnClickListener(view4 -> {
            dialogs.dismiss();
            showUploadDialog();       //上传进度Dialog
            sendRecordAccept();       //接口-提交并办结
        });

        updateBtn.setOnClickListener(view4 -> {
            dialogs.dismiss();
            showUploadDialog();       //上传进度Dialog
            sendRecord();             //接口-提交上报
        });

        // A local save closes the form as well as this dialog and then confirms, so the next
        // record starts in a fresh form.
        cancelBtn.setOnClickListener(view4 -> {
            //保存到本地数据库
            RxGreenDaoHelper.getDaoSession(activity).getModelMaintainSafeRecordDao().insert(record);

            if (popupDialog != null) {
                popupDialog.dismiss();
            }
            dialogs.dismiss();
            showSuccessDialog();
        });

        ImageView backBtn = views.findViewById(R.id.btn_close);
        backBtn.setOnClickListener(view4 -> dialogs.dismiss());

        // reportType 1 shows only the upload button and 2 only the sign button, each with its own
        // prompt. Any other value leaves the buttons as in the layout.
        if ("1".equals(reportType)) {
            content.setText("您是否上报本次的问题记录？");
            updateBtn.setVisibility(View.VISIBLE);
            signBtn.setVisibility(View.GONE);
        } else if ("2".equals(reportType)) {
            content.setText("您是否处理本次的问题记录？");
            updateBtn.setVisibility(View.GONE);
            signBtn.setVisibility(View.VISIBLE);
        }

        dialogs.setContentView(views);
        dialogs.setCanceledOnTouchOutside(false);
        dialogs.show();
    }

    // 显示 公用记录表
    void showRecordDialog() {
        // Builds the inspection form for the current recordType and reportType and wires each row
        // to its picker or request. It reassigns the shared view fields, imageList and imgAdapter,
        // so only the newest form is live.
        popupDialog = new CustomDialog(activity);
        View popupView = View.inflate(activity, R.layout.fragment_maintain_safe_bh_record, null);


        TextView recordTypeView = popupView.findViewById(R.id.recordTypeView);
        if ("1".equals(recordType)) {
            recordTypeView.setText("问题记录");
        } else if ("2".equals(recordType)) {
            recordTypeView.setText("桥梁巡查");
        } else if ("3".equals(recordType)) {
            recordTypeView.setText("隧道巡查");
        } else if ("4".equals(recordType)) {
            recordTypeView.setText("渡口巡查");
        } else if ("5".equals(recordType)) {
            recordTypeView.setText("日常养护");
        } else if ("6".equals(recordType)) {
            recordTypeView.setText("安防设施");
        } else if ("7".equals(recordType)) {
            recordTypeView.setText("绿化");
        }

        // 乡镇
        typeView = popupView.findViewById(R.id.typeView);
        // Uses the cached town list if there is one, and otherwise fetches it. Both paths end in a
        // picker tied to this fragment.
        typeView.setOnClickListener(view7 -> {
            if (areaList != null && areaList.size() > 0) {
                BaseSelectDialog dialog = new BaseSelectDialog<>();
                dialog.setSelectCallback(new XzSelectListener(MaintainSafeMainMainFragment.this, dialog));
                dialog.show(activity.getSupportFragmentManager(), BaseSelectDialog.class.getSimpleName());
            } else {
                startUpdates();
            }
        });

        // 路线、路段
        lxInfoLayout = popupView.findViewById(R.id.lx_info_layout);
        lxNameView = popupView.findViewById(R.id.lxNameView);
        ldCodeView = popupView.findViewById(R.id.ldCodeView);
        lxCodeView = popupView.findViewById(R.id.lxCodeView);
        // Routes are requested per town, so a town must be chosen before the route selector opens.
        lxCodeView.setOnClickListener(view7 -> {
            if (record != null && !StringUtils.isEmpty(record.getXz_id())) {
                showLxSelector();
            } else {
                ToastUtils.showShort("请选择所属乡镇");
            }
        });
        LinearLayout lxLayout = popupView.findViewById(R.id.lxLayout);
        // The segment row and its arrow both open the selector over ldList from the last route
        // pick.
        lxLayout.setOnClickListener(view7 -> showLdSelector());
        ImageView lxSelectImg = popupView.findViewById(R.id.lxSelectImg);
        lxSelectImg.setOnClickListener(view7 -> showLdSelector());
        TextView lxDetailView = popupView.findViewById(R.id.lxDetailView);
        // Fetches the detail of currentLd's segment code, which replaces currentLd, and then shows
        // it.
        lxDetailView.setOnClickListener(v -> loadLdDetail(currentLd.getLDBM()));

        //  记录名称

        RelativeLayout bh_layout = popupView.findViewById(R.id.bh_layout);
        LinearLayout namelayout = popupView.findViewById(R.id.namelayout);
        TextView nameTvView = popupView.findViewById(R.id.nameTvView);
        // The structure name row appears only for types 2–4. The disease type and name rows show
        // for every type, as submit asks for them and each type has its own disease lists.
        if ("1".equals(recordType) || "5".equals(recordType) || "6".equals(recordType) || "7".equals(recordType)) {
            namelayout.setVisibility(View.GONE);
        } else  if ("2".equals(recordType)){
            // The label of the name row follows the structure kind chosen in the type dialog.
            nameTvView.setText("桥梁名称");
            namelayout.setVisibility(View.VISIBLE);
        } else  if ("3".equals(recordType)){
            nameTvView.setText("隧道名称");
            namelayout.setVisibility(View.VISIBLE);
        } else  if ("4".equals(recordType)){
            nameTvView.setText("渡口名称");
            namelayout.setVisibility(View.VISIBLE);
        }

        structureView = popupView.findViewById(R.id.structureView);
        // Structures are listed per route, so town and route must be set first. The request
        // filters by lxCode and recordType.
        structureView.setOnClickListener(view7 -> {
            if (StringUtils.isEmpty(record.getXz_id())) {
                ToastUtils.showShort("请选择所属乡镇");
                return;
            }
            if (StringUtils.isEmpty(record.getLxbm())) {
                ToastUtils.showShort("请选择路线编码");
                return;
            }

            loadQlSdDkList();
        });

        // 病害类型
        jbdwView = popupView.findViewById(R.id.jbdwView);
        // jbdwView opens the disease type picker, which is filtered by recordType.
        jbdwView.setOnClickListener(view7 -> loadBhTypeList());

        // 病害名称
        bhNameView = popupView.findViewById(R.id.bhnameView);
        // Disease names depend on the chosen type, so bh_type is checked before requesting.
        bhNameView.setOnClickListener(view7 -> {
            if (StringUtils.isEmpty(record.getBh_type())) {
                ToastUtils.showShort("请选择病害类型");
                return;
            }
            requestLocation();
        });

        TextView bhReportTipView = popupView.findViewById(R.id.reportTipView);
        // The unit label, like the unit toast on submit, uses reportType 1 for reporting and
        // treats any other value as accepting.
        if ("1".equals(reportType)) {
            bhReportTipView.setText("上报单位");
        } else {
            bhReportTipView.setText("接办单位");
        }

        // 上报/接办单位
        bhTypeView = popupView.findViewById(R.id.bhTypeView);
        bhTypeView.setOnClickListener(view7 -> loadJbdwList());

        // 危害等级
        TextView levelView = popupView.findViewById(R.id.levelView);
        // Risk levels come from a fixed helper list. LevelPickerCallback is given levelView and
        // that list along with the dialog.
        List levelList = RiskLevelUtils.getRiskLevels();
        levelView.setOnClickListener(view8 -> {
            BaseSelectDialog dialog = new BaseSelectDialog<>();
            dialog.setSelectCallback(new LevelPickerCallback(MaintainSafeMainMainFragment.this, levelView, levelList, dialog));
            dialog.show(activity.getSupportFragmentManager(), BaseSelectDialog.class.getSimpleName());
        });

        // 完成时间显示
        LinearLayout doTimeLayout = popupView.findViewById(R.id.doTimeLayout);

        // The done-time row is visible only when accepting, which matches the submit check that
        // demands done_time only then.
        if ("2".equals(reportType)) {
            doTimeLayout.setVisibility(View.VISIBLE);
        } else {
            doTimeLayout.setVisibility(View.GONE);
        }

        // 完成时间
        TextView doTimeView = popupView.findViewById(R.id.doTimeView);
        doTimeView.setOnClickListener(view8 -> {
            // The picker spans this year to five years ahead. A date before today is refused,
            // while today itself passes, because both dates are parsed with the same yyyy-MM-dd
            // pattern and compare equal.
            DatePickerDialog2 metaPickerDialog = new DatePickerDialog2(activity, DateUtils.getCurrentYear(), DateUtils.getCurrentYear() + 5);
            metaPickerDialog.getSureView().setOnClickListener(view9 -> {
                //选择的日期
                Date selectDate = DateUtils.parse("yyyy-MM-dd", metaPickerDialog.getYear() + "-" + metaPickerDialog.getMonth() + "-" + metaPickerDialog.getDay());
                //当前日期
                Date currentDate = DateUtils.parse("yyyy-MM-dd", DateUtils.getCurrentTime("yyyy-MM-dd"));
                DateUtils.getCurrentTime("yyyy-MM-dd");
                if (selectDate.getTime() < currentDate.getTime()) {
                    ToastUtils.showShort("时间不能小于当前时间");
                    return;
                }
                // record keeps formatDate of the chosen day, while the label shows year, month and
                // day as picked.
                record.setDone_time(DateUtils.formatDate(selectDate));
                doTimeView.setText(metaPickerDialog.getYear() + "年" + metaPickerDialog.getMonth() + "月" + metaPickerDialog.getDay() + "日");
                metaPickerDialog.dismiss();
            });
            metaPickerDialog.getCancelView().setOnClickListener(view10 -> metaPickerDialog.dismiss());
            metaPickerDialog.setTimeVisible(false);
            metaPickerDialog.setCancelable(false);
            metaPickerDialog.show();
        });

        // 录音块
        voiceLayout = popupView.findViewById(R.id.voice_complete);
        // The record button starts visible and the playback row hidden, until the recorder
        // callback swaps them.
        voiceLayout.setVisibility(View.VISIBLE);
        voiceLayout.setOnClickListener(view7 -> {
            if (!VoiceRecorderView.checkPermissions(activity)) {
                return;
            }
            showVoiceRecorder();
        });

        // 录音播放块
        playLayout = popupView.findViewById(R.id.play_complete);
        voiceLengthView = popupView.findViewById(R.id.voiceLengthView);
        playLayout.setVisibility(View.GONE);
        // Tapping the playback row asks before re-recording when a voice path is set, and
        // otherwise records straight away. It never plays the file.
        playLayout.setOnClickListener(view7 -> {
            if (!VoiceRecorderView.checkPermissions(activity)) {
                return; //没有录音权限
            }
            if (!StringUtils.isEmpty(record.getVoice_path())) {
                showRerecordConfirm();//录音已存在是否重新录制
            } else {
                showVoiceRecorder();
            }
        });

        //  桩号 千米
        kmEdit = popupView.findViewById(R.id.kmEdit);
        mEdit = popupView.findViewById(R.id.mEdit);

        TextView qMSelectView = popupView.findViewById(R.id.qMSelectView);
        // Stake from position. It needs a segment. Without SHAPE, fillLdDistance fetches the
        // detail; with it, the same calculation runs here on the stored SHAPE.
        qMSelectView.setOnClickListener(view -> {
            if (currentLd == null) {
                ToastUtils.showShort("请选择路段编码");
                return;
            }
            if (StringUtils.isEmpty(currentLd.getSHAPE())) {
                fillLdDistance(currentLd.getLDBM());
            } else {
                // shape数据
                String shapes = currentLd.getSHAPE().replace("LINESTRING (", "").replace(")", "");

                // 计算距离最近坐标点
                String[] shapeArrays = shapes.split(",");
                // Same parsing, nearest-vertex search, summing and kilometre/metre split as in
                // fillLdDistance, with the same worked numbers.
                List<LatLng> latLngList = new ArrayList<>(); //路段shape
                if (shapeArrays == null) {
                    return;
                }
                for (int i = 0; i < shapeArrays.length; i++) {
                    if (StringUtils.isEmpty(shapeArrays[i].trim().split(" ")[0]) || StringUtils.isEmpty(shapeArrays[i].trim().split(" ")[1])) {
                        continue;
                    }
                    latLngList.add(new LatLng(Double.parseDouble(shapeArrays[i].trim().split(" ")[1]), Double.parseDouble(shapeArrays[i].trim().split(" ")[0])));
                }
                //当前点与shape各点计算距离，获取最小距离坐标点
                LatLng startLatLng         = new LatLng(latitude, longitude);
                double[] start_ends_jl1     = new double[latLngList.size()];
                for (int i = 0; i < latLngList.size(); i++) {
                    start_ends_jl1[i] = AMapUtils.calculateLineDistance(startLatLng, latLngList.get(i));
                }
                int beginMinIndex = 0;
                for (int i = 0; i < start_ends_jl1.length; i++) {
                    if (start_ends_jl1[i] < start_ends_jl1[beginMinIndex]) {
                        beginMinIndex = i;
                    }
                }
                //从路段起点累计到最近点的距离
                double total_jl = 0;
                float jl = 0;
                if (beginMinIndex > 0) {
                    for (int i = 1; i < latLngList.size(); i++) {
                        if (i <= beginMinIndex) {
                            jl = AMapUtils.calculateLineDistance(MapTools.gpsToGaode(latLngList.get(i-1).latitude,latLngList.get(i-1).longitude), MapTools.gpsToGaode(latLngList.get(i).latitude,latLngList.get(i).longitude));
                            total_jl += jl;
                        }

                    }
                }
                // 路段起点桩号
                int ld_k=0;
                int ld_m=0;
                if (!StringUtils.isEmpty(currentLd.getQDZH()) && !currentLd.getQDZH().contains("0E-8")) {
                    String qdzh = String.format(Locale.US, "%.3f", Float.parseFloat(currentLd.getQDZH()));
                    String [] qdzhs = qdzh.split("\\.");
                    if (qdzhs.length == 2) {
                        ld_k = Integer.parseInt(qdzhs[0]);
                        ld_m = Integer.parseInt(qdzhs[1]);
                    }else if (qdzhs.length ==1){
                        ld_k = Integer.parseInt(qdzhs[0]);
                    }else {
                        ld_k = 0;
                        ld_m = 0;
                    }
                }
                double distance = total_jl/1000.0;
                int k = 0;
                int m = 0;
                if (distance>0) {
                    String totalJL = String.format(Locale.US, "%.3f",distance);
                    String[] totalJls = totalJL.split("\\.");
                    if (totalJls.length == 2) {
                        k = Integer.parseInt(totalJls[0]);
                        m = Integer.parseInt(totalJls[1]);
                    }else if (totalJls.length ==1){
                        k = Integer.parseInt(totalJls[0]);
                    }else {
                        k = 0;
                        m = 0;
                    }
                }
                // 米数满1000进位到千米
                if (ld_m+m>=1000) {
                    kmEdit.setText(String.valueOf(ld_k+k+(ld_m+m)/1000));
                    mEdit.setText(String.valueOf((ld_m+m)%1000));

                }else {
                    kmEdit.setText(String.valueOf(ld_k+k));
                    mEdit.setText(String.valueOf(ld_m+m));
                }
            }
        });

        //  问题描述及备注
        EditText contentView = popupView.findViewById(R.id.contentEdit);
        EditText remarkView = popupView.findViewById(R.id.remarkView);

        // 照片
        RecyclerView imgRecyclerView = popupView.findViewById(R.id.imgRecyclerView);

        // Three-column photo grid. The list starts with only the add placeholder, which onSelect
        // treats as the camera button.
        imgRecyclerView.setLayoutManager(new GridLayoutManager(activity, 3));
        imageList = new ArrayList<>();
        Map<String, String> addImageMap = new HashMap<>();
        addImageMap.put("img_name", "add");
        addImageMap.put("img_path", "");
        imageList.add(addImageMap);
        // The adapter is given this fragment, whose onSelect and onDelete act on positions in
        // imageList.
        imgAdapter = new MaintainSafeImgAdapter(imageList, true, MaintainSafeMainMainFragment.this);
        imgAdapter.bindToRecyclerView(imgRecyclerView);

        //  取消
        TextView cancelView = popupView.findViewById(R.id.btn_cancel);
        // Cancel only closes the form. record keeps what was filled until a report button creates
        // a new one.
        cancelView.setOnClickListener(view7 -> popupDialog.dismiss());
        //  提交巡查记录
        TextView submitView = popupView.findViewById(R.id.btn_submit);
        submitView.setOnClickListener(view7 -> {
            // Position, content and remark are written into record before any check, so they stay
            // on record even when a later check stops the submit.
            if (latitude<=0 && longitude <=0) {
                ToastUtils.showLong("当前GPS信号弱，请到宽阔地带采集");
                return;
            }
            String contentStr = contentView.getText().toString();
            String remarkStr = remarkView.getText().toString();
            record.setLat(String.valueOf(latitude));
            record.setLon(String.valueOf(longitude));
            record.setContent(contentStr);
            record.setRemark(remarkStr);

            // Type 1 needs a town and a route, and types 2 to 4 need a structure code in type_bm.
            // Types 5 to 7 have no location check here.
            if ("1".equals(recordType)) {
                if (StringUtils.isEmpty(record.getXz_id())) {
                    ToastUtils.showShort("请选择所属乡镇");
                    return;
                }
                if (StringUtils.isEmpty(record.getLxbm())) {
                    ToastUtils.showShort("请选择路线编码");
                    return;
                }
            } else if ("2".equals(recordType)) {//桥梁
                if (StringUtils.isEmpty(record.getType_bm())) {
                    ToastUtils.showShort("请选择桥梁");
                    return;
                }
            } else if ("3".equals(recordType)) {//隧道
                if (StringUtils.isEmpty(record.getType_bm())) {
                    ToastUtils.showShort("请选择隧道");
                    return;
                }
            } else if ("4".equals(recordType)) {//渡口
                if (StringUtils.isEmpty(record.getType_bm())) {
                    ToastUtils.showShort("请选择渡口");
                    return;
                }
            }

            //桩号拼接
            if (!StringUtils.isEmpty(kmEdit.getText().toString()) && !StringUtils.isEmpty(mEdit.getText().toString())) {
                String m = mEdit.getText().toString();
                String zhwz = "K" + kmEdit.getText().toString()+"."+"000".substring(Math.min(3, m.length()))+m;
                record.setZh_wz(zhwz);
            }

            // Disease type, name and unit are required for every record type, and done_time is
            // required only when accepting.
            if (StringUtils.isEmpty(record.getBh_type())) {
                ToastUtils.showShort("请选择病害类型");
                return;
            }
            if (StringUtils.isEmpty(record.getBh_name())) {
                ToastUtils.showShort("请选择病害名称");
                return;
            }
            if (StringUtils.isEmpty(record.getJbdw_id())) {
                if ("1".equals(reportType)) {
                    ToastUtils.showShort("请选择上报单位");
                } else {
                    ToastUtils.showShort("请选择接办单位");
                }
                return;
            }
            if ("2".equals(reportType) && StringUtils.isEmpty(record.getDone_time())) {
                ToastUtils.showShort("请选择完成时间");
                return;
            }

             // Content comes first, then at least one photo. The size must exceed 1 because the
             // last entry is the placeholder, and the photos are serialized to JSON without it.
             if (StringUtils.isEmpty(contentStr)) {
                ToastUtils.showShort("请对问题进行文字描述");
                return;
            } else if (imageList == null || imageList.size() <= 1) {
                 ToastUtils.showShort("请拍摄照片");
                 return;
             } else if (imageList != null && imageList.size() > 1) {
                 List<Map<String, String>> images = new ArrayList<>();
                 for (int i = 0; i < imageList.size() - 1; i++) {
                     images.add(imageList.get(i));
                 }
                 Gson gson = new Gson();
                 record.setImgs(gson.toJson(images));
             }

            // collection_time is in whole seconds, so 12345678 ms becomes 12345.
            record.setCollection_time(String.valueOf(DateUtils.currentTimeMillis()/1000));
            showSubmitConfirm();
        });

        // 问题记录、日常养护、安防设施、绿化时显示病害布局
        if ("1".equals(recordType) || "5".equals(recordType) || "6".equals(recordType) || "7".equals(recordType)) {
            // The disease block shows for types 1, 5, 6 and 7 and is hidden for the structure
            // types 2 to 4.
            bh_layout.setVisibility(View.VISIBLE);
        }else {
            bh_layout.setVisibility(View.GONE);
        }

        //对话框布局
        popupDialog.setContentView(popupView);
        popupDialog.setCanceledOnTouchOutside(false);
        popupDialog.show();
    }

    //督查记录Dialog
    private void showDuchaDialog() {
        // Supervision form. It builds a fresh ModelDucha, takes an inspection date, text fields
        // and photos, and on submit validates and uploads directly, with no confirm dialog and no
        // local save.
        duchaRecord = new ModelDucha();
        popupDialog = new CustomDialog(activity);
        View popupView = View.inflate(activity, R.layout.fragment_maintain_safe_ducha, null);

        // 检查时间
        TextView jcsjView = popupView.findViewById(R.id.jcsjView);
        // Same date rule as the done-time picker: this year to five years ahead, with days before
        // today refused.
        jcsjView.setOnClickListener(view1 -> {
            DatePickerDialog2 metaPickerDialog = new DatePickerDialog2(activity, DateUtils.getCurrentYear(), DateUtils.getCurrentYear() + 5);
            metaPickerDialog.getSureView().setOnClickListener(view -> {
                //选择的日期
                Date selectDate = DateUtils.parse("yyyy-MM-dd", metaPickerDialog.getYear() + "-" + metaPickerDialog.getMonth() + "-" + metaPickerDialog.getDay());
                //当前日期
                Date currentDate = DateUtils.parse("yyyy-MM-dd", DateUtils.getCurrentTime("yyyy-MM-dd"));
                DateUtils.getCurrentTime("yyyy-MM-dd");
                if (selectDate.getTime() < currentDate.getTime()) {
                    ToastUtils.showShort("时间不能小于当前时间");
                    return;
                }
                duchaRecord.setJcsj(DateUtils.formatDate(selectDate));
                jcsjView.setText(metaPickerDialog.getYear() + "年" + metaPickerDialog.getMonth() + "月" + metaPickerDialog.getDay() + "日");
                metaPickerDialog.dismiss();
            });
            metaPickerDialog.getCancelView().setOnClickListener(view -> metaPickerDialog.dismiss());
            metaPickerDialog.setTimeVisible(false);
            metaPickerDialog.setCancelable(false);
            metaPickerDialog.show();
        });

        // 受检单位等输入项
        EditText nxcdw = popupView.findViewById(R.id.nxcdwView);
        EditText jlr = popupView.findViewById(R.id.jlrView);
        EditText nxccls = popupView.findViewById(R.id.contentEdit);
        EditText zfgdjdwh = popupView.findViewById(R.id.zfgdjdwh);
        EditText jlfb = popupView.findViewById(R.id.jlfb);
        EditText jyclj = popupView.findViewById(R.id.jyclj);
        EditText jccyView = popupView.findViewById(R.id.jccyView);

        RecyclerView imgRecyclerView = popupView.findViewById(R.id.imgRecyclerView);
        imgRecyclerView.setLayoutManager(new GridLayoutManager(activity, 3));
        // Starts a new photo list with only the placeholder and replaces imgAdapter, so the photo
        // callbacks now act on this form.
        imageList = new ArrayList<>();
        Map<String, String> addImageMap = new HashMap<>();
        addImageMap.put("img_name", "add");
        addImageMap.put("img_path", "");
        imageList.add(addImageMap);
        imgAdapter = new MaintainSafeImgAdapter(imageList, true, MaintainSafeMainMainFragment.this);
        imgAdapter.bindToRecyclerView(imgRecyclerView);

        TextView cancelBtn = popupView.findViewById(R.id.btn_cancel);
        cancelBtn.setOnClickListener(view1 -> popupDialog.dismiss());
        TextView submitBtn = popupView.findViewById(R.id.btn_submit);
        // Copies every field into duchaRecord before validating. Checks run in this order: unit,
        // recorder, date, content, members, photos. The first failure shows a toast and stops.
        submitBtn.setOnClickListener(view1 -> {
            if (latitude<=0 && longitude <=0) {
                ToastUtils.showLong("当前GPS信号弱，请到宽阔地带采集");
                return;
            }
            String nxcdwsView = nxcdw.getText().toString();
            String jlrsView = jlr.getText().toString();
            String content = nxccls.getText().toString();
            String zfgdjdwhs = zfgdjdwh.getText().toString();
            String jlfbs = jlfb.getText().toString();
            String jycljs = jyclj.getText().toString();
            String jccys = jccyView.getText().toString();
            duchaRecord.setSjdw(nxcdwsView);
            duchaRecord.setJlr(jlrsView);
            duchaRecord.setContent(content);
            duchaRecord.setQuestion(zfgdjdwhs);
            duchaRecord.setCheck_idea(jlfbs);
            duchaRecord.setRectify_idea(jycljs);
            duchaRecord.setCheck_people(jccys);
            duchaRecord.setUser_id(SpUtils.getString(activity,"user_id"));
            duchaRecord.setLat(String.valueOf(latitude));
            duchaRecord.setLon(String.valueOf(longitude));
            duchaRecord.setCollection_time(String.valueOf(DateUtils.currentTimeMillis()/1000));

            if (StringUtils.isEmpty(nxcdwsView)) {
                ToastUtils.showShort("请输入受检单位");
                return;
            } else if (StringUtils.isEmpty(jlrsView)) {
                ToastUtils.showShort("请输入记录人");
                return;
            } else if (StringUtils.isEmpty(duchaRecord.getJcsj())) {
                ToastUtils.showShort("请选择检查时间");
                return;
            } else if (StringUtils.isEmpty(content)) {
                ToastUtils.showShort("请输入检查内容");
                return;
            } else if (StringUtils.isEmpty(jccys)) {
                ToastUtils.showShort("请输入检查组成员");
                return;
            } else if (imageList == null || imageList.size() <= 1) {
                ToastUtils.showShort("请拍摄照片");
                return;
            } else if (imageList != null && imageList.size() > 1) {
                List<Map<String, String>> images = new ArrayList<>();
                for (int i = 0; i < imageList.size() - 1; i++) {
                    images.add(imageList.get(i));
                }
                Gson gson = new Gson();
                duchaRecord.setImgs(gson.toJson(images));
            }

            // The progress dialog is built before the upload starts, so its views exist when the
            // progress callbacks arrive.
            showUploadDialog();
            sendDuchaRecord();
        });

        //对话框布局
        popupDialog.setContentView(popupView);
        popupDialog.setCanceledOnTouchOutside(false);
        popupDialog.show();
    }

    //显示保存成功弹窗
    private void showSuccessDialog() {
        // Confirmation after a local save; OK only closes it.
        CustomDialog dialogs = new CustomDialog(activity);
        View views = LayoutInflater.from(activity).inflate(R.layout.dialog_maintain_safe_success, null);

        TextView okView = views.findViewById(R.id.btn_ok);
        okView.setOnClickListener(view1 -> dialogs.dismiss());

        dialogs.setCanceledOnTouchOutside(false);
        dialogs.setContentView(views);
        dialogs.show();
    }

    //显示上传进度弹窗
    private void showUploadDialog() {
        // Creates a new progress dialog and points the progress and result view fields at it. The
        // success view, once shown, closes both the form and this dialog.
        uploadDialog = new CustomDialog(activity);
        View views = LayoutInflater.from(activity).inflate(R.layout.dialog_maintain_safe_upload, null);

        progressTrack = views.findViewById(R.id.progressTrack);
        progressFill = views.findViewById(R.id.progressFill);
        progressText = views.findViewById(R.id.progressText);
        uploadSuccessView = views.findViewById(R.id.uploadSuccessView);
        uploadFailView = views.findViewById(R.id.uploadFailView);

        uploadSuccessView.setOnClickListener(view1 -> {
            if (popupDialog != null) {
                popupDialog.dismiss();
            }
            uploadDialog.dismiss();
        });

        uploadDialog.setCanceledOnTouchOutside(false);
        uploadDialog.setContentView(views);
        uploadDialog.show();
    }

    //上传失败后询问是否重新上传
    private void showRetryDialog(Context context, String method) {
        // Vibrates, then offers to repeat the upload named by method. Retry reuses the open upload
        // dialog and the same record. Cancel closes the retry and upload dialogs but leaves the
        // form open.
        DisplayUtils.vibrate(context, 150);
        ConfirmDialog dialog = new ConfirmDialog(context);
        dialog.setTitleText("温馨提示");
        dialog.setMessage("数据上传失败，是否重新上传？");
        dialog.setSureText("重新上传");
        dialog.setSureListener(view -> {
            if ("sendRecordAccept".equals(method)) {
                sendRecordAccept();
            } else if ("sendRecord".equals(method)) {
                sendRecord();
            } else if ("sendDuchaRecord".equals(method)) {
                sendDuchaRecord();
            }
            dialog.dismiss();
        });
        dialog.setCancelText("取消");
        dialog.setCancelListener(view -> {
            dialog.dismiss();
            uploadDialog.dismiss();
        });
        dialog.setCanceledOnTouchOutside(false);
        dialog.setCancelable(false);
        dialog.show();
    }

    //拍摄照片后加入图片列表
    @Override
    public void onPhotoCallBack(File photoFile) {
        // A null file is ignored. Otherwise the placeholder is removed, the photo added and a new
        // placeholder appended, so photos stay in capture order ahead of it: [add] becomes [p1,
        // add].
        if (photoFile != null) {
            imageList.remove(imageList.size() - 1);
            Map<String, String> imageMap = new HashMap<>();
            imageMap.put("img_name", photoFile.getName());
            imageMap.put("img_path", photoFile.getAbsolutePath());
            imageList.add(imageMap);
            Map<String, String> addImageMap = new HashMap<>();
            addImageMap.put("img_name", "add");
            addImageMap.put("img_path", "");
            imageList.add(addImageMap);
            imgAdapter.notifyDataSetChanged();
        }
    }

    //按乡镇查询附近路线
    private void loadLxTownList(String areaId, String adduction, int distances) {
        // Requests routes in town areaId near the current position, using the flag and radius
        // passed in. With results, it refreshes the open selector or, when none is showing, calls
        // showLxSelector, which starts another request. An empty result only shows a toast.
        RxHttpTool.getLxTownList(activity, areaId, String.valueOf(latitude), String.valueOf(longitude), adduction, distances, response -> {
            try {
                JSONObject    jsonObject = new JSONObject(response);
                JSONObject    dataObject = jsonObject.getJSONObject("data");
                String        listString = dataObject.getString("list");
                GsonBuilder   builder    = new GsonBuilder();
                builder.registerTypeAdapter(Date.class, (JsonDeserializer<Date>) (json, typeOfT, context) ->
                        new Date(json.getAsJsonPrimitive().getAsLong()));
                lxList = builder.create().fromJson(listString, new LxListToken(this).getType());
                if (lxList != null && lxList.size() > 0) {
                    ToastUtils.showShort("当前显示为2公里内的路线");
                    if (lxDialog!=null && lxDialog.isShowing()) {
                        lxAdapter.setNewData(lxList);
                    }else  {
                        showLxSelector();
                    }
                } else {
                    ToastUtils.showShort("当前2公里范围内无路线");
                }
            } catch (JSONException e) {
                e.printStackTrace();
            }
        });
    }

    //删除图片
    @Override
    public void onDelete(int position) {
        // Removes the entry at the adapter position and redraws the grid.
        imageList.remove(position);
        imgAdapter.notifyDataSetChanged();
    }

    //点击图片：添加项拍照，其余预览
    @Override
    public void onSelect(int position) {
        // The placeholder opens the camera unless nine photos exist. The size counts the
        // placeholder, so 9 photos give size 10 and are refused, while 8 give size 9 and allow a
        // ninth.
        if ("add".equals(imageList.get(position).get("img_name"))) {
            if (imageList.size() > 9) {
                ToastUtils.showShort("照片不能超过9张");
                return;
            }
            photoTool.takePhoto(this);
        } else {
            // Other entries open a pager over the photo paths at the tapped position. The
            // positions match because every photo comes before the placeholder.
            List<Map<String, String>> images = new ArrayList<>();
            for (int i = 0; i < imageList.size() - 1; i++) {
                images.add(imageList.get(i));
            }
            ArrayList<String> imagePaths = new ArrayList<>();
            for (int i = 0; i < images.size(); i++) {
                imagePaths.add(images.get(i).get("img_path"));
            }
            PictureConfig config = new PictureConfig.Builder().setListData(imagePaths).setPosition(position)
                    .setDownloadPath(FileConstants.DOWNLOAD_PATH).setIsShowNumber(true).needDownload(true)
                    .setPlacrHolder(R.mipmap.placeholder).build();
            ImagePagerActivity.startActivity(activity, config);
        }
    }

    @Override
    public void onLocation(Location location) {
        // Updates the accuracy indicator, then stores the fix rounded to 8 decimals. Requests and
        // submits read these fields at the moment they run.
        showAccuracy(location, iv_map_control_gps, tv_map_control_gps_bg, tv_map_control_gps);
        longitude = Double.parseDouble(StringUtils.formatDecimal(location.getLongitude(), 8));
        latitude = Double.parseDouble(StringUtils.formatDecimal(location.getLatitude(), 8));
    }

    /**
     * MapView needs the host lifecycle passed on to it: resume and pause here, and destroy in
     * onDestroyView before the superclass call.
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
        mapView.onDestroy();
        super.onDestroyView();
    }
}
