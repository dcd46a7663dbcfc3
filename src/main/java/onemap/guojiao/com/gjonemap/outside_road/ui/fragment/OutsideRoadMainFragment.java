/*
 * Map fragment that hosts an AMap MapView and drives the screen through a chain of CustomDialogs
 * and panel visibility toggles. It records a red route polyline from location updates.
 * onCreateView binds views, creates the map and starts location work, and the lifecycle callbacks
 * forward to the MapView. Selecting a road (onRoadSelected) or tapping the filter dialog's
 * dlg_fo_time image turns on patrolling and prepares routePoints and routePolyline, which
 * onLocation then fills with filtered points. The inherited latitude and longitude fields are
 * shared by map centering, road drawing and tracking.
 */
package onemap.guojiao.com.gjonemap.outside_road.ui.fragment;

import android.annotation.SuppressLint;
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
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.orhanobut.logger.Logger;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.amap.api.maps.AMap;
import com.amap.api.maps.CameraUpdate;
import com.amap.api.maps.CameraUpdateFactory;
import com.amap.api.maps.MapView;
import com.amap.api.maps.model.BitmapDescriptorFactory;
import com.amap.api.maps.model.CameraPosition;
import com.amap.api.maps.model.LatLng;
import com.amap.api.maps.model.MyLocationStyle;
import com.amap.api.maps.model.Polyline;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.google.gson.Gson;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import onemap.peldavio.com.gjonemap.Base.FragmentBaseLocation;
import onemap.peldavio.com.gjonemap.R;
import onemap.peldavio.com.gjonemap.dialog.model.BaseModel;
import onemap.guojiao.com.gjonemap.outside_road.adapter.OutsideRoadSearchHistoryAdapter;
import onemap.guojiao.com.gjonemap.outside_road.adapter.OutsideRoadSearchNearAdapter;
import onemap.peldavio.com.gjonemap.outside_road.model.ModelLd;
import onemap.guojiao.com.gjonemap.outsideroadview.listener.RoadRecordListener;
import onemap.peldavio.com.gjonemap.common.data.ProblemTypes;
import onemap.peldavio.com.gjonemap.tools.MapTools;
import onemap.peldavio.com.gjonemap.tools.PhotoTool;
import onemap.peldavio.com.gjonemap.view.RoundCornerImageView;
import onemap.peldavio.com.gjonemap.view.VoiceRecorderView;

import tools.guojiao.com.gjtools.ActivityUtils;
import tools.guojiao.com.gjtools.CoordinateConverter;
import tools.guojiao.com.gjtools.StringUtils;
import tools.guojiao.com.gjtools.coord.CoordTransform;
import tools.guojiao.com.gjtools.ToastUtils;
import tools.guojiao.com.gjui.view.dialog.CustomDialog;
import tools.guojiao.com.gjui.view.recyclerview.RxLinearLayoutManager;

public class OutsideRoadMainFragment extends FragmentBaseLocation implements RoadRecordListener, PhotoTool.PhotoCallBack{

    /**
     * Obtained lazily from mapView in requestLocation and cleared together with mapView in
     * onDestroyView.
     */
    AMap aMap;
    MapView mapView = null;
    /**
     * Set only by onRoadSelected. showStartPatrolDialog tests it for null to choose between the
     * patrol-confirm dialog and switching straight to the patrol panels.
     */
    private ModelLd selectedRoad;
    /**
     * Assigned only in showResultDialog, where it holds that dialog's confirm view.
     */
    private TextView confirmButton;
    @BindView(R.id.z_patrol_travel)
    public LinearLayout z_patrol_travel;
    /**
     * Last location accepted as a track point. While null, the next fix during patrolling is
     * recorded without filtering; onRoadSelected resets it.
     */
    private Location  lastLocation5;
    /**
     * Bearing in degrees of the last accepted point, compared with each new fix's bearing in
     * onLocation.
     */
    private double lastBearing;


    @BindView(R.id.z_patrol_jinxing)
    public LinearLayout z_patrol_jinxing;
    @BindView(R.id.z_caiji_btn)
    public LinearLayout z_caiji_btn;
    @BindView(R.id.z_title)
    public LinearLayout z_title;
    @BindView(R.id.tv_title)
    public TextView tv_title;
    @BindView(R.id.et_patrol_search_name)
    public EditText et_patrol_search_name;
    @BindView(R.id.z_map_control)
    public LinearLayout z_map_control;
    @BindView(R.id.z_patrol_search)
    public LinearLayout z_patrol_search;

    @BindView(R.id.z_patrol_start)
    public LinearLayout z_patrol_start;
    /**
     * Red line created together with routePoints; onLocation replaces its points with the whole
     * list each time it accepts a point.
     */
    Polyline routePolyline;
    /**
     * Zoom used when centering the camera. The zoom buttons first resync it from the live camera,
     * so pinch zooms are not lost.
     */
    int zoomLevel = 13;

    /**
     * Track points in map coordinates; null until patrolling is first prepared.
     */
    List<LatLng> routePoints;

    /**
     * Only while true does onLocation record points. It is set true by onRoadSelected and by the
     * filter dialog's time image, and nothing in this class sets it back to false.
     */
    private boolean patrolling = false;
    /**
     * Created in startUpdates; onActivityResult forwards to it only once it exists.
     */
    private PhotoTool photoTool;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // activity must be set before startUpdates, which hands it to PhotoTool.
        activity = getActivity();
        View v = inflater.inflate(R.layout.fragment_ouside_main, container, false);
        // The annotated view fields and the @OnClick handler are wired through this binding
        // object, so it has to run before any panel field is touched.
        new onemap.peldavio.com.gjonemap.outside_road.ui.fragment.OutsideRoadMainFragment_ViewBinding(this, v);
        mapView = v.findViewById(R.id.gd_map_view);
        // MapView needs onCreate with the saved state before getMap is used, and startUpdates
        // below reaches getMap through requestLocation.
        mapView.onCreate(savedInstanceState);
        startUpdates();
        return v;

    }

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
        super.onDestroyView();
        // After this, mapView and aMap are null, so the map code in this class must not run once
        // the view is gone.
        mapView.onDestroy();
        mapView = null;
        aMap = null;
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        // State can be saved after onDestroyView has nulled mapView, hence the check.
        if (mapView != null) {
            mapView.onSaveInstanceState(outState);
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Photo results are forwarded so PhotoTool can finish a capture it started and report back
        // through onPhotoCallBack.
        if(photoTool != null)
            photoTool.onActivityResult(requestCode, resultCode, data);
    }

    private void startUpdates()
    {
        // initLocationManager comes before requestLocation because requestLocation reads
        // locationManager.
        photoTool = new PhotoTool(activity, this);
        initLocationManager();
        requestLocation();
    }

    @SuppressLint("MissingPermission")
    private void requestLocation(){
        // aMap is fetched once and reused; onDestroyView clears it.
        if(aMap == null){
            aMap = mapView.getMap();
        }
        MyLocationStyle myLocationStyle = new MyLocationStyle();//初始化定位蓝点样式类
        // Alpha 0 makes the accuracy circle's border and fill invisible, leaving only the custom
        // icon.
        myLocationStyle.strokeColor(Color.argb(0, 0, 0, 0));// 设置圆形的边框颜色
        myLocationStyle.radiusFillColor(Color.argb(0, 0, 0, 0));// 设置圆形的填充颜色
        myLocationStyle.myLocationIcon(BitmapDescriptorFactory.fromBitmap(BitmapFactory.decodeResource(getResources(), R.mipmap.mylocation_blue)));
        // The location icon rotates with the device, and the camera is not moved to follow each
        // fix.
        myLocationStyle.myLocationType(MyLocationStyle.LOCATION_TYPE_LOCATION_ROTATE_NO_CENTER);
        aMap.setMyLocationStyle(myLocationStyle);
        aMap.setMyLocationEnabled(true);
        aMap.getUiSettings().setCompassEnabled(false); // 设置是否显示指南针
        aMap.getUiSettings().setScaleControlsEnabled(false);// 设置地图是否显示比例尺
        aMap.getUiSettings().setZoomControlsEnabled(false); // 设置地图是否显示缩放控件

        // Only the GPS provider's cached fix is read. If there is none, latitude and longitude
        // keep their previous values and the camera is not moved.
        Location location = locationManager.getLastKnownLocation(LocationManager.GPS_PROVIDER);
        if(location!= null){
            // Formatting to 8 decimals and parsing back rounds the coordinate, for example
            // 116.123456789 becomes 116.12345679.
            this.longitude =  Double.parseDouble(StringUtils.formatDecimal(location.getLongitude(), 8));
            this.latitude = Double.parseDouble(StringUtils.formatDecimal(location.getLatitude(), 8));
            // The raw GPS coordinate is passed through CoordTransform before use on the map. Note
            // that CoordTransform takes longitude first, while LatLng takes latitude first.
            CoordTransform coordTransform=new CoordTransform(longitude,latitude);
            LatLng location2 = new LatLng(coordTransform.getLatitude(), coordTransform.getLongitude());
            // Target, zoom, tilt 0 and bearing 0, so the map is flat and north-up.
            CameraUpdate cameraUpdate = CameraUpdateFactory.newCameraPosition(new CameraPosition(location2, zoomLevel, 0, 0));
            aMap.animateCamera(cameraUpdate); // 将地图定位到当前位置
        }
    }

    /**
     * Each dialog below follows the same pattern: a new CustomDialog per call, inflated content,
     * buttons that dismiss it, and outside taps disabled so only the buttons close it. Here,
     * confirm chains on to the filter-options dialog.
     */
    private void showOptionPromptDialog() { // 展示“选项说明”对话框
        final CustomDialog dialog = new CustomDialog(activity);
        View dialogContent = View.inflate(activity, R.layout.dialog_outside_road_optionprompt, null);
        TextView cancelButton = dialogContent.findViewById(R.id.tv_cancel);
        TextView confirmButton = dialogContent.findViewById(R.id.tv_confirm);
        cancelButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });
        confirmButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                showFilterOptionsDialog();
                dialog.dismiss();
            }
        });
        dialog.setContentView(dialogContent);
        dialog.setCanceledOnTouchOutside(false);
        dialog.show();
    }

    private void showPatrolPromptDialog(){ // 展示巡查提示对话框
        final CustomDialog dialog = new CustomDialog(activity);
        View dialogContent = View.inflate(activity, R.layout.dialog_outside_road_patrolprompt, null);
        TextView cancelButton = dialogContent.findViewById(R.id.tv_cancel);
        TextView confirmButton = dialogContent.findViewById(R.id.tv_confirm);
        cancelButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });
        confirmButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Dismissing first and then opening the start-patrol dialog means only one dialog
                // is on screen.
                dialog.dismiss();
                showStartPatrolDialog();
            }
        });
        dialog.setContentView(dialogContent);
        dialog.setCanceledOnTouchOutside(false);
        dialog.show();
    }

    private void showNoticeDialog() { // 展示"通知"对话框
        final CustomDialog dialog = new CustomDialog(activity);
        View dialogContent = View.inflate(activity, R.layout.dialog_outside_road_notice, null);
        TextView confirmButton = dialogContent.findViewById(R.id.tv_confirm);
        confirmButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });
        dialog.setContentView(dialogContent);
        dialog.setCanceledOnTouchOutside(false);
        dialog.show();
    }

    private void showAttachmentTypeDialog() { // 展示“附属物类型”对话框
        final CustomDialog dialog = new CustomDialog(activity);
        View dialogContent = View.inflate(activity, R.layout.dialog_outside_road_attachmenttype, null);
        TextView selecttxt = dialogContent.findViewById(R.id.dlg_slt_txt);
        // The text view opens the select dialog built from this list, and the picked name is
        // written back into the same text view.
        List<BaseModel> list = ProblemTypes.getProblemTypes();
        selecttxt.setOnClickListener(new AttachmentTypeClickListener(this,selecttxt, list));
        TextView cancelButton = dialogContent.findViewById(R.id.tv_cancel);
        TextView confirmButton = dialogContent.findViewById(R.id.tv_confirm);
        cancelButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });
        confirmButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });
        dialog.setContentView(dialogContent);
        dialog.setCanceledOnTouchOutside(false);
        dialog.show();
    }

    /**
     * Filter-options dialog with cumulative option rows, plus three exits: dlg_fo_confirm,
     * dlg_fo_startquery and the dlg_fo_time image.
     */
    private void showFilterOptionsDialog() { // 展示"过滤条件"对话框
        final CustomDialog dialog = new CustomDialog(activity);
        View dialogContent = View.inflate(activity, R.layout.dialog_outside_road_filteroptions, null);
        LinearLayout option1 = dialogContent.findViewById(R.id.dlg_fo_option1);
        LinearLayout option2 = dialogContent.findViewById(R.id.dlg_fo_option2);
        LinearLayout option3 = dialogContent.findViewById(R.id.dlg_fo_option3);
        LinearLayout option4 = dialogContent.findViewById(R.id.dlg_fo_option4);
        // Selection is cumulative: option n marks options 1 to n selected and the rest unselected.
        // For example, option3 selects 1, 2 and 3 and clears 4.
        option1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                option1.setSelected(true);
                option2.setSelected(false);
                option3.setSelected(false);
                option4.setSelected(false);
            }
        });
        option2.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                option1.setSelected(true);
                option2.setSelected(true);
                option3.setSelected(false);
                option4.setSelected(false);
            }
        });
        option3.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                option1.setSelected(true);
                option2.setSelected(true);
                option3.setSelected(true);
                option4.setSelected(false);
            }
        });
        option4.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                option1.setSelected(true);
                option2.setSelected(true);
                option3.setSelected(true);
                option4.setSelected(true);
            }
        });
        // Whatever the variable names suggest, the dlg_fo_confirm view opens the result dialog and
        // dlg_fo_startquery opens the collection-mode dialog.
        TextView cancelButton = dialogContent.findViewById(R.id.dlg_fo_confirm);
        TextView confirmButton = dialogContent.findViewById(R.id.dlg_fo_startquery);
        cancelButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
                showResultDialog();
            }
        });
        confirmButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
                showCaijiModeDialog();
            }
        });
        ImageView time = dialogContent.findViewById(R.id.dlg_fo_time);
        time.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
                patrolling = true;
                // The list and polyline are created only when absent, so a track already begun by
                // onRoadSelected is kept and continued.
                if (routePoints == null) {
                    routePoints = new ArrayList<>();
                    routePolyline = MapTools.drawLine(aMap,routePoints,10, Color.RED);
                }
            }
        });
        dialog.setContentView(dialogContent);
        dialog.setCanceledOnTouchOutside(false);
        dialog.show();
    }

    private void showStartPatrolDialog(){ // 展示”开始巡查“对话框
        final CustomDialog dialog = new CustomDialog(activity);
        View dialogContent = View.inflate(activity, R.layout.dialog_outside_road_startpatrol, null);
        TextView cancelButton = dialogContent.findViewById(R.id.tv_cancel);
        TextView confirmButton = dialogContent.findViewById(R.id.tv_confirm);
        cancelButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });
        confirmButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // With no road chosen, the user is sent through showPatrolConfirmDialog. Otherwise
                // the start and collection panels are hidden and the travel and in-progress panels
                // are shown. The dialog closes in both cases.
                if(selectedRoad == null){
                    showPatrolConfirmDialog();
                } else {
                    z_patrol_start.setVisibility(View.GONE);
                    z_caiji_btn.setVisibility(View.GONE);
                    z_patrol_travel.setVisibility(View.VISIBLE);
                    z_patrol_jinxing.setVisibility(View.VISIBLE);
                }
                dialog.dismiss();
            }
        });
        dialog.setContentView(dialogContent);
        dialog.setCanceledOnTouchOutside(false);
        dialog.show();
    }

    private void showMessageDialog() { // 展示"留言"对话框
        final CustomDialog dialog = new CustomDialog(activity);
        View dialogContent = View.inflate(activity, R.layout.dialog_outside_road_message, null);
        TextView cancelButton = dialogContent.findViewById(R.id.tv_cancel);
        TextView confirmButton = dialogContent.findViewById(R.id.tv_confirm);
        cancelButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });
        confirmButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });
        dialog.setContentView(dialogContent);
        dialog.setCanceledOnTouchOutside(false);
        dialog.show();
    }

    private void showCaijiModeDialog(){ // 显示”采集中“对话框
        final CustomDialog dialog = new CustomDialog(activity);
        View dialogContent = LayoutInflater.from(activity).inflate(R.layout.dialog_outside_road_caiji_mode, null);
        TextView caiji = dialogContent.findViewById(R.id.dlg_camode_caiji);
        caiji.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Switches from the patrol panels to the collection button and renames the title.
                dialog.dismiss();
                z_patrol_travel.setVisibility(View.GONE);
                z_patrol_jinxing.setVisibility(View.GONE);
                z_caiji_btn.setVisibility(View.VISIBLE);
                tv_title.setText("库外路采集");
            }
        });
        dialog.setCanceledOnTouchOutside(false);
        dialog.setContentView(dialogContent);
        dialog.show();
    }

    /**
     * Every id listed here is routed into this one method, which dispatches on the clicked view's
     * id. Ids without a case reach default.
     */
    @OnClick({R.id.fragment_location_maptool_zoomin, R.id.fragment_location_maptool_zoomout, R.id.fragment_location_maptool_locationcenter, R.id.fragment_location_maptool_clear, R.id.fragment_location_maptool_layer, R.id.fragment_location_maptool_measure, R.id.fragment_location_maptool_satellite, R.id.fragment_location_maptool_traffic,
            R.id.ouside_road_jl, R.id.ouside_road_searchname, R.id.btn_patrol_start2, R.id.ouside_road, R.id.btn_patrol_start, R.id.road_mark, R.id.patrol_tab_description_tag, R.id.patrol_tab_voice_tag, R.id.patrol_tab_message_tag,
            R.id.patrol_tab_mediafunction_tag, R.id.patrol_tab_time_tag, R.id.patrol_tab_situation_tag, R.id.patrol_tab_space_tag})
    public  void onViewClicked(View view){
        switch (view.getId()){
            case R.id.ouside_road_jl:
                ActivityUtils.open(activity);
                break;

            case R.id.btn_patrol_start:
            case R.id.btn_patrol_start2:
                showStartPatrolDialog();
                break;

            case R.id.ouside_road_searchname:
            case R.id.ouside_road:
                showSearchPanel();
                break;

            case R.id.fragment_location_maptool_zoomin: // 放大地图按钮
                // The current zoom is rounded, then raised by one while at or below 19, so the
                // result never exceeds 20. For example, 13.6 becomes 14 and then 15, while 19.4
                // becomes 19 and then 20.
                zoomLevel = Math.round(aMap.getCameraPosition().zoom);
                if (zoomLevel <= 19) {
                    zoomLevel += 1;
                }
                aMap.moveCamera(CameraUpdateFactory.zoomTo(zoomLevel));
                break;

            case R.id.fragment_location_maptool_zoomout: // 缩小地图按钮
                // The mirror of zoom-in: a rounded zoom above 3 drops by one, so 3 is the floor.
                // For example, 3.4 rounds to 3 and stays at 3.
                zoomLevel = Math.round(aMap.getCameraPosition().zoom);
                if (zoomLevel > 3) {
                    zoomLevel -= 1;
                }
                aMap.moveCamera(CameraUpdateFactory.zoomTo(zoomLevel));
                break;

            case R.id.fragment_location_maptool_locationcenter: // 定位到当前位置按钮
                // Zero latitude or longitude is treated as no fix yet. In that case location is
                // re-initialised instead of moving the camera.
                if(latitude != 0.0 && longitude != 0.0){
                    // The same CoordTransform conversion as in requestLocation, with the current
                    // zoomLevel kept.
                    CoordTransform coordTransform=new CoordTransform(longitude,latitude);
                    LatLng location2 = new LatLng(coordTransform.getLatitude(), coordTransform.getLongitude());
                    CameraUpdate cameraUpdate = CameraUpdateFactory.newCameraPosition(new CameraPosition(location2, zoomLevel, 0, 0));
                    aMap.animateCamera(cameraUpdate);
                }else{
                    initLocationManager();
                }
                break;

            case R.id.patrol_tab_time_tag:
                showNoticeDialog();
                break;

            case R.id.patrol_tab_space_tag:
                showOptionPromptDialog();
                break;

            case R.id.patrol_tab_mediafunction_tag:
                showAttachmentTypeDialog();
                break;

            case R.id.patrol_tab_situation_tag:
                showPatrolPromptDialog();
                break;

            case R.id.patrol_tab_message_tag:
                showMessageDialog();
                break;

            case R.id.patrol_tab_description_tag:
                showDescriptionDialog();
                break;

            case R.id.patrol_tab_voice_tag:
                showVoiceDialog();
                break;

            default:
                break;
        }
    }

    private void showSearchPanel() {
        // Hides the title and map controls while the search panel is up; the back handler below
        // restores them.
        z_title.setVisibility(View.GONE);
        z_map_control.setVisibility(View.GONE);
        z_patrol_search.setVisibility(View.VISIBLE);
        // 初始化事件
        RelativeLayout back = z_patrol_search.findViewById(R.id.layout_patrol_search_back);
        back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                z_title.setVisibility(View.VISIBLE);
                z_map_control.setVisibility(View.VISIBLE);
                z_patrol_search.setVisibility(View.GONE);
            }
        });
        // The search box is emptied every time the panel opens.
        et_patrol_search_name.setText("");
        RelativeLayout clear = z_patrol_search.findViewById(R.id.search_patrol_clear);
        clear.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Only reacts when the text is empty, by prompting for a route code; non-empty
                // text is left untouched.
                if(StringUtils.isEmpty(et_patrol_search_name.getText().toString())){
                    ToastUtils.show("请输入路线编码");
                }
            }
        });
        final LinearLayout searchResultView = z_patrol_search.findViewById(R.id.ll_patrol_bottom_list);
        RelativeLayout close = z_patrol_search.findViewById(R.id.layout_patrol_bottomlist_close);
        close.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                searchResultView.setVisibility(View.GONE);
            }
        });
        // Fixed two-entry list for the linear list.
        List<ModelLd> list = new ArrayList<>();
        ModelLd md1 = new ModelLd();
        md1.setLdId("1");
        md1.setLdName("路段一");
        md1.setLdType("1");
        md1.setLdDistance("15km");
        md1.setDistance("0.5km");
        list.add(md1);
        ModelLd md2 = new ModelLd();
        md2.setLdId("2");
        md2.setLdName("路段二");
        md2.setLdType("1");
        md2.setLdDistance("15km");
        md2.setDistance("0.5km");
        list.add(md2);
        final RxLinearLayoutManager manager = new RxLinearLayoutManager(activity);
        RecyclerView recyclerView = z_patrol_search.findViewById(R.id.rv_patrol_list);
        recyclerView.setLayoutManager(manager);
        // The adapter receives this fragment, which implements RoadRecordListener.
        final OutsideRoadSearchNearAdapter adapter = new OutsideRoadSearchNearAdapter(list, this);
        adapter.bindToRecyclerView(recyclerView);
        // 设置列表点击事件
        adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter baseQuickAdapter, View view, int i) {
                // A tap here only moves the adapter's highlighted position.
                adapter.setSelectedPosition(i);
            }
        });

        List<ModelLd> list2 = new ArrayList<>();
        ModelLd md5 = new ModelLd();
        md5.setLdId("3");
        md5.setLdName("路段三");
        md5.setLdType("2");
        md5.setLdDistance("15km");
        md5.setDistance("0.5km");
        list2.add(md5);
        ModelLd md6 = new ModelLd();
        md6.setLdId("4");
        md6.setLdName("路段四");
        md6.setLdType("1");
        md6.setLdDistance("15km");
        md6.setDistance("0.5km");
        list2.add(md6);
        ModelLd md7 = new ModelLd();
        md7.setLdId("5");
        md7.setLdName("路段五");
        md7.setLdType("2");
        md7.setLdDistance("15km");
        md7.setDistance("0.5km");
        list2.add(md7);

        // Three-column grid for the second, three-entry list.
        GridLayoutManager manager2 = new GridLayoutManager(activity, 3);
        RecyclerView recyclerView2 = z_patrol_search.findViewById(R.id.rv_patrol_point);
        recyclerView2.setLayoutManager(manager2);
        final OutsideRoadSearchHistoryAdapter adapter2 = new OutsideRoadSearchHistoryAdapter(list2, this);
        adapter2.bindToRecyclerView(recyclerView2);
    }

    @Override
    public void onRoadSelected(ModelLd modelLd){
        // Selecting a road restores the title and map controls, hides the search panel, and starts
        // a fresh track.
        selectedRoad = modelLd;
        z_title.setVisibility(View.VISIBLE);
        this.tv_title.setText("S1522411522");
        z_map_control.setVisibility(View.VISIBLE);
        z_patrol_search.setVisibility(View.GONE);
        // Clearing lastLocation5 makes the next fix be recorded unfiltered as the track's first
        // point. The new list and polyline replace the references held in routePoints and
        // routePolyline.
        patrolling = true;
        lastLocation5 = null;
        routePoints = new ArrayList<>();
        routePolyline = MapTools.drawLine(aMap,routePoints,10, Color.RED);

        List<LatLng> list = new ArrayList<>();
        // The road line starts at the current latitude and longitude and continues through two
        // fixed points.
        list.add(new LatLng(this.latitude, this.longitude));
        list.add(new LatLng(39.90704, 116.49871));
        list.add(new LatLng(39.91015, 116.576901));
        Gson gson = new Gson();
        // The line is stored on the model as a Gson JSON array of the LatLng objects, then drawn
        // in blue.
        selectedRoad.setLine(gson.toJson(list));
        MapTools.drawLine(aMap,list,10,Color.BLUE);
        // Reveals the start panel, whose button leads to showStartPatrolDialog.
        z_patrol_start.setVisibility(View.VISIBLE);
    }

    private void showDescriptionDialog() { // 展示”内容说明“对话框
        final CustomDialog dialog = new CustomDialog(activity);
        View dialogContent = View.inflate(activity, R.layout.dialog_outside_road_description, null);
        final EditText descriptionEdit = dialogContent.findViewById(R.id.dlg_desc_inputbox);
        TextView cancelButton = dialogContent.findViewById(R.id.tv_cancel);
        TextView confirmButton = dialogContent.findViewById(R.id.tv_confirm);
        cancelButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });
        confirmButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Confirm closes the dialog only when text was entered; empty input shows a prompt
                // and leaves the dialog open.
                if(StringUtils.isEmpty(descriptionEdit.getText().toString())){
                    ToastUtils.show("请输入内容说明");
                }else {
                    dialog.dismiss();
                }
            }
        });
        dialog.setContentView(dialogContent);
        dialog.setCanceledOnTouchOutside(false);
        dialog.show();
    }

    private void showResultDialog() {
        final CustomDialog dialog = new CustomDialog(activity);
        View dialogContent = LayoutInflater.from(activity).inflate(R.layout.dialog_outside_road_result, null);
        ImageView status = dialogContent.findViewById(R.id.dlg_res_status);
        RoundCornerImageView image = dialogContent.findViewById(R.id.caiji_photo);
        TextView tv_status = dialogContent.findViewById(R.id.dlg_res_resultstext);
        // Unlike the other dialogs, the confirm view is kept in the confirmButton field.
        confirmButton = dialogContent.findViewById(R.id.dlg_res_confirm);
        TextView caiji = dialogContent.findViewById(R.id.dlg_res_caiji);
        confirmButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Same switch to the collection panel and title as in the collection-mode dialog.
                dialog.dismiss();
                z_patrol_travel.setVisibility(View.GONE);
                z_patrol_jinxing.setVisibility(View.GONE);
                z_caiji_btn.setVisibility(View.VISIBLE);
                tv_title.setText("库外路采集");
            }
        });
        dialog.setCanceledOnTouchOutside(false);
        dialog.setContentView(dialogContent);
        dialog.show();
    }

    private void showVoiceDialog() {
        final CustomDialog dialog = new CustomDialog(activity);
        View dialogContent = View.inflate(activity, R.layout.dialog_outside_road_voice, null);
        VoiceRecorderView voiceRecorderView = dialogContent.findViewById(R.id.dlg_voice_voicerecorderview);
        voiceRecorderView.setVoiceRecorderCallback(new VoiceRecorderView.RecordCallback() {
            @Override
            public void onRecordFinished(String filePath, String fileName, double seconds) {

            }
        });
        TextView cancelButton = dialogContent.findViewById(R.id.tv_cancel);
        TextView confirmButton = dialogContent.findViewById(R.id.tv_confirm);
        cancelButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });
        confirmButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });
        dialog.setContentView(dialogContent);
        dialog.setCanceledOnTouchOutside(false);
        dialog.show();
    }

    private void showPatrolConfirmDialog(){
        final CustomDialog dialog = new CustomDialog(activity);
        View dialogContent = View.inflate(activity, R.layout.dialog_outside_road_patrolconfirm, null);
        TextView cancelButton = dialogContent.findViewById(R.id.tv_cancel);
        TextView confirmButton = dialogContent.findViewById(R.id.tv_confirm);
        cancelButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });
        // Enters the patrol panels without a selected road. Unlike showStartPatrolDialog, it does
        // not hide z_patrol_start.
        confirmButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
                z_caiji_btn.setVisibility(View.GONE);
                z_patrol_travel.setVisibility(View.VISIBLE);
                z_patrol_jinxing.setVisibility(View.VISIBLE);
            }
        });
        dialog.setContentView(dialogContent);
        dialog.setCanceledOnTouchOutside(false);
        dialog.show();
    }

    @Override
    public void onLocation(Location location) {
        // Every fix updates the shared coordinates, rounded to 8 decimals, even when not
        // patrolling, so the centering button uses the latest position.
        this.longitude = Double.parseDouble(StringUtils.formatDecimal(location.getLongitude(), 8));
        this.latitude = Double.parseDouble(StringUtils.formatDecimal(location.getLatitude(), 8));
        Logger.d("Longitude", longitude + " " + latitude);

        boolean isGoodPoint = true;
        if (patrolling)
        {
            float bearing = location.getBearing();
            // Location speed is in metres per second; multiplying by 3.6 gives km/h. For example,
            // 10 m/s becomes 36 km/h.
            double speed = location.getSpeed() * 3.6;

            // 首个点直接记录，之后按速度、距离和方向变化筛选轨迹点
            if (lastLocation5 != null)
            {
                // Distance in metres from the last accepted point, not from the previous fix.
                // Repeated 2 m steps therefore add up until one clears a threshold.
                double distance = location.distanceTo(lastLocation5);
                // The heading change is folded into 0 to 180 degrees. For example, 350 then 10
                // gives 340, which becomes 20.
                double bearingdelta = Math.abs(lastBearing - bearing);
                if (bearingdelta > 180) {
                    bearingdelta = 360 - bearingdelta;
                }

                // A speed of 0, which Location also reports when it has no speed, rejects the
                // point.
                if (patrolling && speed != 0) {
                    // Slow and close (under 35 km/h, 3 to 10 m): the point is kept only if the
                    // heading turned more than 10 degrees. For example, 20 km/h, 5 m and a
                    // 15-degree turn is kept; an 8-degree turn is dropped.
                    if (speed < 35 && distance > 3 && distance < 10) {
                        if (!(bearingdelta > 10)) {
                            isGoodPoint = false;
                        }
                    } else if (!(speed < 40 && distance > 10 && distance < 100)
                            && !(speed < 50 && distance > 10 && distance < 100)
                            && !(speed < 60 && distance > 10 && distance < 100)
                            && !(speed < 9999 && distance > 100)) {
                        // Taken together, the else branch keeps a point only if it is 10 to 100 m
                        // away (exclusive) at under 60 km/h, or more than 100 m away at under 9999
                        // km/h. Everything else is dropped: 3 m or less, exactly 10 or 100 m, 3 to
                        // 10 m at 35 km/h or more, and 10 to 100 m at 60 km/h or more. For
                        // example, 45 km/h at 50 m is kept, 70 km/h at 50 m is dropped, and 70
                        // km/h at 150 m is kept.
                        isGoodPoint = false;
                    }
                } else {
                    isGoodPoint = false;
                }

            }

            if (isGoodPoint)
            {
                // Track points go through CoordinateConverter.convert, whereas camera centering
                // constructs CoordTransform directly.
                CoordTransform gps=CoordinateConverter.convert(longitude, latitude);
                LatLng location2 = new LatLng(gps.getLatitude(), gps.getLongitude());
                routePoints.add(location2);
                // The whole list is pushed to the polyline on every accepted point.
                routePolyline.setPoints(routePoints);

                // Only accepted points move the baseline, so rejected fixes never affect later
                // distance or bearing checks.
                lastBearing = location.getBearing();
                lastLocation5 = location;
            }
        }
    }

    @Override
    public void onPhotoCallBack(File file) {

    }
}
