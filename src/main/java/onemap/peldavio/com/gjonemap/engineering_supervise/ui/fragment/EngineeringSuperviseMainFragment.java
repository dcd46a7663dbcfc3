/*
 * Runs a map screen from which a field user files two kinds of engineering reports: inspection
 * ("xj") and progress ("jd"). Each report is filled in a form dialog. The reportType string set
 * when a form opens decides which model, photo list, adapter and voice views the shared callbacks
 * act on, so they always act on the form opened last. The shared callbacks are photo result, grid
 * tap and delete, voice recording, submit, upload success and retry. A form's confirm button
 * checks the model, turns the photo list into JSON and opens the submit dialog. That dialog either
 * inserts the model into the local database or shows a progress dialog and sends it through
 * RxHttpTool.
 */
package onemap.peldavio.com.gjonemap.engineering_supervise.ui.fragment;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.location.Location;
import android.location.LocationManager;
import android.os.Bundle;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import io.github.lizhangqu.coreprogress.ProgressUIListener;

import com.SuperKotlin.pictureviewer.ImagePagerActivity;
import com.SuperKotlin.pictureviewer.PictureConfig;
import com.amap.api.maps.AMap;
import com.amap.api.maps.CameraUpdate;
import com.amap.api.maps.CameraUpdateFactory;
import com.amap.api.maps.MapView;
import com.amap.api.maps.UiSettings;
import com.amap.api.maps.model.BitmapDescriptorFactory;
import com.amap.api.maps.model.CameraPosition;
import com.amap.api.maps.model.LatLng;
import com.amap.api.maps.model.MyLocationStyle;
import com.amap.api.maps.model.TileOverlay;
import com.amap.api.services.core.LatLonPoint;
import com.amap.api.services.geocoder.GeocodeResult;
import com.amap.api.services.geocoder.GeocodeSearch;
import com.amap.api.services.geocoder.RegeocodeAddress;
import com.amap.api.services.geocoder.RegeocodeQuery;
import com.amap.api.services.geocoder.RegeocodeResult;
import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonDeserializer;

import java.io.File;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import onemap.peldavio.com.gjonemap.Base.FragmentBaseLocation;
import onemap.peldavio.com.gjonemap.R;
import onemap.peldavio.com.gjonemap.dialog.model.BaseModel;
import onemap.peldavio.com.gjonemap.dialog.ui.BaseSelectDialog;
import onemap.peldavio.com.gjonemap.engineering_supervise.adapter.EngineeringSuperviseImgMoreAdapter;
import onemap.peldavio.com.gjonemap.model.ModelArea;
import onemap.peldavio.com.gjonemap.engineering_supervise.model.ModelGcJd;
import onemap.peldavio.com.gjonemap.engineering_supervise.model.ModelGcXjwt;
import onemap.peldavio.com.gjonemap.engineering_supervise.model.ModelGcXx;
import onemap.peldavio.com.gjonemap.engineering_supervise.model.ModelGclx;
import onemap.peldavio.com.gjonemap.engineering_supervise.model.ModelGclxjd;
import onemap.peldavio.com.gjonemap.engineering_supervise.tools.RxHttpTool;
import onemap.peldavio.com.gjonemap.engineering_supervise.tools.YesNoOptions;
import onemap.peldavio.com.gjonemap.greendao.RxGreenDaoHelper;
import onemap.peldavio.com.gjonemap.supervise.callback.SuperviseRangeListener;
import onemap.peldavio.com.gjonemap.supervise.callback.SuperviseSuccessListener;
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

public class EngineeringSuperviseMainFragment extends FragmentBaseLocation implements SuperviseRangeListener, PhotoTool.PhotoCallBack {

    /**
     * Found by id in onCreateView. Its onCreate, onResume, onPause and onDestroy calls come from
     * the matching fragment lifecycle callbacks at the end of this class.
     */
    MapView mapView;
    /**
     * Zoom used for camera moves. It starts at 13. The zoom cases first reset it from the camera's
     * rounded zoom, and the locate action and the first centring in initMapLocation reuse it.
     */
    int zoomLevel = 13;
    /**
     * Taken from mapView on the first initMapLocation call. The zoom, locate and layer cases use
     * it directly, so they depend on initViews having run in onCreateView.
     */
    AMap aMap;
    /**
     * Passed as it is to MapTileUtil.setTile, together with the map and the layer icon, each time
     * the layer button is tapped.
     */
    TileOverlay tileOverlay;

    //===============================================上传====start=============================
    private CustomDialog mainDialog;
    /**
     * Views of the upload progress dialog. showUploadDialog binds them again each time it inflates
     * a new dialog. The upload progress and result listeners write into them, so that dialog must
     * be shown before an upload starts, as the send and retry paths do.
     */
    private ImageView progressTrack;
    private RoundCornerImageView progressFill;
    private TextView progressPercentView;
    private TextView successView;
    private TextView uploadingView;
    //===============================================上传====end=============================

    //===============================================巡检====start=============================
    private PhotoTool photoTool;//相机操作对象
    /**
     * Inspection form dialog. showXjForm replaces it each time. It is closed by the form's cancel
     * button, by a local save, or by the success button of the upload dialog.
     */
    private CustomDialog xjDialog;
    /**
     * Photo entries for the inspection form, each a map with img_name and img_path. The entry
     * whose img_name is "add" is the placeholder tile. onPhotoCallBack keeps it last, so the real
     * photos always come before it.
     */
    private List<Map<String, String>> xjImages;
    /**
     * Grid adapter over xjImages. The list is changed in place and then this adapter is notified.
     */
    private EngineeringSuperviseImgMoreAdapter xjImageAdapter;

    //语音相关
    LinearLayout xjRecordLayout;
    /**
     * The record row and the playback row swap visibility. The record row shows first. When a
     * voice clip is saved, the record row is hidden and the playback row with its length label is
     * shown.
     */
    LinearLayout xjPlayLayout;
    TextView xjVoiceLengthView;

    /**
     * Inspection record being filled in. The inspection button case creates it with the stored
     * user id and status "0". The form's pickers, the geocode reply, the voice callback and the
     * confirm handler then change it, and it is finally saved or uploaded as one object.
     */
    ModelGcXjwt xjModel;
    //===============================================巡检====end=============================

    //===============================================进度====start===========================
    ModelGcJd jdModel;
    /**
     * Progress form dialog, built again on each showJdForm. Its model is jdModel, created with the
     * user id and status "0" by the progress button case.
     */
    private CustomDialog jdDialog;
    /**
     * Photo entries for the progress form, with the same layout as xjImages and the same trailing
     * "add" placeholder rule.
     */
    private List<Map<String, String>> jdImages;
    private EngineeringSuperviseImgMoreAdapter jdImageAdapter;

    //语音相关
    LinearLayout jdRecordLayout;
    /**
     * Same record/playback swap as the inspection form, but driven from jdModel's voice fields.
     */
    LinearLayout jdPlayLayout;
    TextView jdVoiceLengthView;
    //===============================================进度====end===========================

    //===============================================公共属性====start=============================
    TextView townText;

    /**
     * Township picker choices built from the area list. While this is null or empty, tapping the
     * township field fetches the list first. Once it is filled, later taps reuse it without a new
     * request, for both forms.
     */
    List<BaseModel> townOptions;//乡镇可选项数据

    /**
     * Projects of the chosen type. It is replaced on every project-name tap, because loadGcList
     * always fetches again.
     */
    List<ModelGcXx> gcxxList;//工程信息列表
    ModelGcXx selectedGcxx;//当前选中的工程
    /**
     * Picker choices built from gcxxList. Each uses the project code as text for the id and the
     * project name for the label.
     */
    List<BaseModel> gcOptions;//工程信息可选项数据
    /**
     * This view and the type, stage and township labels are bound again by whichever form opened
     * last. The picker callbacks therefore write into the current form's fields.
     */
    TextView gcSelectView;

    /**
     * Type and stage choices are rebuilt on every fetch, so they always match the latest server
     * reply.
     */
    List<BaseModel> gclxOptions;//类型可选项数据
    TextView gclxTypeView;
    List<BaseModel> gclxjdOptions;//阶段可选项数据
    TextView gclxjdView;
    //===============================================公共属性====end=============================

    String reportType;//上报类型：巡检--xj   进度--jd

    /**
     * Filled by ButterKnife.bind in onCreateView, before anything reads them.
     */
    @BindView(R.id.z_title)
    LinearLayout z_title;
    @BindView(R.id.iv_map_control_tuceng)
    ImageView iv_map_control_tuceng;
    @BindView(R.id.z_map_control)
    LinearLayout z_map_control;

    /**
     * GPS icon, background and text views. onLocation passes them to the inherited showAccuracy on
     * each location fix.
     */
    @BindView(R.id.iv_map_control_gps)
    ImageView iv_map_control_gps;
    @BindView(R.id.tv_map_control_gps)
    TextView tv_map_control_gps;
    @BindView(R.id.tv_map_control_gps_bg)
    TextView tv_map_control_gps_bg;

    /**
     * Passes every activity result to photoTool. photoTool handles the camera return and reports
     * the saved file through onPhotoCallBack. The null check covers results that arrive before
     * initViews has created photoTool.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (photoTool != null) {
            photoTool.onActivityResult(requestCode, resultCode, data);
        }
    }

    /**
     * Order matters here. activity is stored first because initViews and every dialog use it.
     * ButterKnife binds the annotated views. mapView.onCreate must get the saved state before
     * initMapLocation calls getMap.
     */
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        activity = getActivity();
        View view = inflater.inflate(R.layout.engineering_supervise_main_fragment, container, false);
        ButterKnife.bind(this, view);

        mapView = (MapView) view.findViewById(R.id.map);
        mapView.onCreate(savedInstanceState);

        initViews();
        return view;
    }

    /**
     * Puts a new photo just before the trailing placeholder: it removes the placeholder, adds the
     * photo, then adds a fresh placeholder. Example: [add] becomes [photo1, add], then [photo1,
     * photo2, add]. A null file is ignored. If reportType is still null, nothing changes.
     */
    @Override
    public void onPhotoCallBack(File file) {
        if (file == null) return;
        if ("xj".equals(reportType)) {
            //将数据显示在adapter中
            xjImages.remove(xjImages.size() - 1);

            Map<String, String> newImg = new HashMap<>();
            newImg.put("img_name", file.getName());
            newImg.put("img_path", file.getAbsolutePath());
            xjImages.add(newImg);

            Map<String, String> newData = new HashMap<>();
            newData.put("img_name", "add");
            newData.put("img_path", "");
            xjImages.add(newData);

            // The whole list is refreshed because two positions changed at once: the old
            // placeholder slot now holds a photo, and a new placeholder was added.
            xjImageAdapter.notifyDataSetChanged();
        } else if ("jd".equals(reportType)) {
            //将数据显示在adapter中
            jdImages.remove(jdImages.size() - 1);

            Map<String, String> newImg = new HashMap<>();
            newImg.put("img_name", file.getName());
            newImg.put("img_path", file.getAbsolutePath());
            jdImages.add(newImg);

            Map<String, String> newData = new HashMap<>();
            newData.put("img_name", "add");
            newData.put("img_path", "");
            jdImages.add(newData);

            jdImageAdapter.notifyDataSetChanged();
        }
    }

    /**
     * One click handler for the listed ids. The integer literals are resource ids used directly as
     * case labels next to R constants.
     */
    @OnClick({R.id.iv_map_control_sub, R.id.iv_map_control_add, R.id.iv_map_control_tuceng,
            R.id.iv_map_control_gps, R.id.iv_map_control_daohang, 2131296864, 2131296868, 2131296869,
            R.id.gc_btn_xunjian, R.id.gc_btn_jindu,
            R.id.tv_title_print})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            // Closes the host activity and leaves this screen.
            case R.id.tv_title_print:
                ActivityUtils.finishActivity(activity);
                break;
            // Opens the submit dialog. That dialog acts on whichever form reportType names.
            case R.id.tv_title_location://上传
                showSubmitConfirmDialog();
                break;
            // These two ids share an empty branch with the GPS icon, so tapping them does nothing
            // here.
            case 2131296864:
            case R.id.iv_map_control_gps:
            case 2131296868:
                break;
            // Reads the live camera zoom, rounded to an int, so a pinch zoom is taken into
            // account, then steps up once. The step only happens at 19 or below, so the largest
            // result is 20. Example: a camera zoom of 12.6 rounds to 13 and moves to 14.
            case R.id.iv_map_control_zoom_in://地图放大
                zoomLevel = Math.round(aMap.getCameraPosition().zoom);
                if (zoomLevel <= 19) {
                    zoomLevel++;
                }
                aMap.moveCamera(CameraUpdateFactory.zoomTo(zoomLevel));
                break;
            // Mirror of zoom in. It steps down only while above 3, so 3 is the floor. Example: 3.4
            // rounds to 3 and stays at 3.
            case R.id.iv_map_control_zoom_out://地图缩小
                zoomLevel = Math.round(aMap.getCameraPosition().zoom);
                if (zoomLevel > 3) {
                    zoomLevel--;
                }
                aMap.moveCamera(CameraUpdateFactory.zoomTo(zoomLevel));
                break;
            // Calls MapTools.navigation with zero for all four coordinate arguments.
            case R.id.iv_map_control_navigation://导航
                MapTools.navigation(activity, 0, 0, 0, 0);
                break;
            case R.id.iv_map_control_tuceng://切换图层
                MapTileUtil.setTile(activity, aMap, tileOverlay, iv_map_control_tuceng);
                break;
            // With a fix, converts the stored GPS position through MapTools.gpsToGaode and
            // animates there at zoomLevel with no tilt or bearing. If either coordinate is still
            // 0, it starts the inherited location manager again instead.
            case 2131296869://定位
                if (latitude != 0 && longitude != 0) {
                    //将gps坐标转换成高德坐标
                    LatLng latLng = MapTools.gpsToGaode(latitude, longitude);
                    CameraPosition mCameraPosition = new CameraPosition(latLng, zoomLevel, 0, 0);
                    CameraUpdate update = CameraUpdateFactory.newCameraPosition(mCameraPosition);
                    aMap.animateCamera(update);
                } else {
                    initLocationManager();
                }
                break;
            // Needs a position. The check fails only when both coordinates are 0 or below, for
            // example before any fix. Otherwise it creates a fresh inspection model with the
            // stored user id and status "0" and opens the inspection form.
            case R.id.z_map_control_btn:
                //检测GPS是否打开
                if (latitude <= 0 && longitude <= 0) {
                    ToastUtils.showWarning("当前GPS信号弱，请到宽阔地带采集");
                    return;
                }
                xjModel = new ModelGcXjwt();
                xjModel.setUser_id(SpUtils.getString(activity, "user_id"));
                xjModel.setStatus("0");
                showXjForm();
                break;
            // Unlike the inspection case, the progress form opens without a GPS check.
            case R.id.gc_btn_jindu:
                jdModel = new ModelGcJd();
                jdModel.setUser_id(SpUtils.getString(activity, "user_id"));
                jdModel.setStatus("0");
                showJdForm();
                break;
            default:
                break;
        }
    }

    /**
     * photoTool is created first so camera results can be delivered. The location manager starts
     * before initMapLocation because that method reads its last known GPS fix.
     */
    private void initViews() {
        photoTool = new PhotoTool(activity, this);
        initLocationManager();//初始化GPS
        initMapLocation();//初始化地图位置数据
    }

    //===============================================地图处理 start ================================
    @SuppressLint("MissingPermission")
    private void initMapLocation() {
        // Reuses an existing aMap, so calling this again keeps the same map object.
        if (aMap == null) {
            aMap = mapView.getMap();
        }
        // The location marker uses the map_jiahao icon, and the accuracy circle's stroke and fill
        // are fully transparent. LOCATION_TYPE_LOCATION_ROTATE_NO_CENTER keeps the marker turning
        // with the heading without pulling the camera to it on each update.
        MyLocationStyle myLocationStyle = new MyLocationStyle();

        //设置定位蓝点的Style
        myLocationStyle.strokeColor(Color.argb(0, 0, 0, 0));
        myLocationStyle.radiusFillColor(Color.argb(0, 0, 0, 0));
        Bitmap bitmap = BitmapFactory.decodeResource(this.getResources(), R.mipmap.map_jiahao);
        myLocationStyle.myLocationIcon(BitmapDescriptorFactory.fromBitmap(bitmap));
        myLocationStyle.myLocationType(MyLocationStyle.LOCATION_TYPE_LOCATION_ROTATE_NO_CENTER);

        aMap.setMyLocationStyle(myLocationStyle);
        aMap.setMyLocationEnabled(true);// 设置为true表示启动显示定位蓝点，false表示隐藏定位蓝点并不进行定位，默认是false。
        UiSettings uiSettings = aMap.getUiSettings();

        uiSettings.setCompassEnabled(true);//设置指南针的显示与隐藏
        uiSettings.setScaleControlsEnabled(false);//设置比例尺的显示与隐藏
        uiSettings.setZoomControlsEnabled(false);//设置地图缩放按钮的显示与隐藏

        //将地图定在当前GPS定位的位置
        Location currentLocation = locationManager.getLastKnownLocation(LocationManager.GPS_PROVIDER);
        // Only a last known GPS fix is used. Without one, the camera stays at the map default and
        // the inherited coordinates keep their current values. The values are rounded to 8
        // decimals through formatDecimal and parsed back to doubles.
        if (currentLocation != null) {
            // The fields keep raw GPS values; only the camera target below is converted. The
            // inspection model later stores these raw values, and the reverse geocode query also
            // uses them.
            longitude = Double.parseDouble(StringUtils.formatDecimal(currentLocation.getLongitude(), 8));
            latitude = Double.parseDouble(StringUtils.formatDecimal(currentLocation.getLatitude(), 8));
            //将gps坐标转换成高德坐标
            CoordTransform coordTransform = new CoordTransform(longitude, latitude);
            // CoordTransform takes longitude first, while LatLng takes latitude first, hence the
            // swapped order between the two calls.
            LatLng latLng = new LatLng(coordTransform.getLat(), coordTransform.getLng());

            CameraPosition mCameraPosition = new CameraPosition(latLng, zoomLevel, 0, 0);
            CameraUpdate update = CameraUpdateFactory.newCameraPosition(mCameraPosition);
            aMap.animateCamera(update);
        }
    }
    //===============================================地图处理 end ==================================

    //===============================================公共属性====start=============================
    private void showSubmitConfirmDialog() {
        // A new dialog each time. The send and save actions branch on reportType and do nothing
        // when it is neither "xj" nor "jd".
        CustomDialog dialog = new CustomDialog(activity);
        View dialogView = View.inflate(activity, R.layout.submit_confirm_dialog, null);

        //发送数据
        TextView sendDataView = dialogView.findViewById(R.id.submit_confirm_link_dialog_tv_send);
        // Send: closes this dialog and shows the progress dialog before the upload begins, so the
        // progress views exist when the listener writes to them. The form dialog stays open until
        // the success button in the progress dialog closes it.
        sendDataView.setOnClickListener(v -> {
            if ("xj".equals(reportType)) {
                dialog.dismiss();
                showUploadDialog();
                //保存完就发送
                uploadXjData();
            } else if ("jd".equals(reportType)) {
                dialog.dismiss();
                showUploadDialog();
                //保存完就发送
                uploadJdData();
            }
        });

        //保存数据，待发送
        TextView saveDataView = dialogView.findViewById(R.id.submit_confirm_link_dialog_tv_save);
        // Save: inserts the model into the local database through RxGreenDaoHelper as pending
        // data, closes the form and this dialog, then shows the success notice. Nothing is sent to
        // the server on this path.
        saveDataView.setOnClickListener(v -> {

            if ("xj".equals(reportType)) {
                //保存到本地数据库
                RxGreenDaoHelper.getDaoSession(activity).getModelGcXjwtDao().insert(xjModel);

                if (xjDialog != null) xjDialog.dismiss();
                dialog.dismiss();

                showSubmitSuccessDialog();
            } else if ("jd".equals(reportType)) {
                //保存到本地数据库
                RxGreenDaoHelper.getDaoSession(activity).getModelGcJdDao().insert(jdModel);

                if (jdDialog != null) jdDialog.dismiss();
                dialog.dismiss();

                showSubmitSuccessDialog();
            }
        });

        //取消，即继续编辑
        ImageView cancelView = dialogView.findViewById(R.id.submit_confirm_link_dialog_iv_cancel);
        // Cancel closes only this dialog, so the form and everything typed into it stay open for
        // editing.
        cancelView.setOnClickListener(view -> dialog.dismiss());

        dialog.setContentView(dialogView);
        dialog.setCanceledOnTouchOutside(false);
        dialog.show();
    }

    //===============================================公共属性====end=============================


    //===============================================巡检====start=============================
    private void showXjForm() {
        // Set first so every shared callback fired from this form targets the inspection model,
        // photo list and voice views.
        reportType = "xj";

        // A new dialog and view tree on each call, so no field text carries over from an earlier
        // form. The local views found below are captured by the listeners that read them at
        // confirm time.
        xjDialog = new CustomDialog(activity);
        View dialogView = View.inflate(activity, R.layout.engineering_supervise_xj_dialog, null);

        //选择乡镇
        townText = dialogView.findViewById(R.id.xj_tv_township);
        // Opens the township picker if options are cached. Otherwise loadAreaList fetches them and
        // opens the picker itself, so only the first tap costs a request.
        townText.setOnClickListener(view -> {
            if (townOptions != null && townOptions.size() > 0) {
                BaseSelectDialog singleDialog = new BaseSelectDialog();

                singleDialog.setSelectCallback(new TownshipSimpleSelectCallback(EngineeringSuperviseMainFragment.this, singleDialog));
                singleDialog.show(activity.getSupportFragmentManager(), BaseSelectDialog.class.getSimpleName());
            } else {
                loadAreaList();
            }
        });
        //根据当前坐标点，获取所在的乡镇
        try {
            // Reverse geocodes the current GPS position within a 200 m radius to fill in the
            // township. The reply arrives later. On success it stores the town code and name in
            // the inherited township and street fields, then writes them to xjModel and townText.
            // An error code or empty result leaves the field to be chosen by hand. Exceptions are
            // only printed.
            geocodeSearch = new GeocodeSearch(activity);
            geocodeSearch.setOnGeocodeSearchListener(new GeocodeSearch.OnGeocodeSearchListener() {
                @Override
                public void onRegeocodeSearched(RegeocodeResult regeocodeResult, int i) {
                    if (i != com.amap.api.services.core.AMapException.CODE_AMAP_SUCCESS
                            || regeocodeResult == null || regeocodeResult.getRegeocodeAddress() == null) {
                        return;
                    }
                    RegeocodeAddress addressResult = regeocodeResult.getRegeocodeAddress();
                    township = addressResult.getTowncode();//乡镇编码
                    street = addressResult.getTownship();//乡镇街道名称

                    //默认此乡镇就是所属乡镇
                    xjModel.setXz_id(township);
                    xjModel.setXz_name(street);

                    townText.setText(street);
                }

                @Override
                public void onGeocodeSearched(GeocodeResult geocodeResult, int i) {

                }
            });

            //请求逆编码操作
            LatLonPoint latLonPoint = new LatLonPoint(latitude, longitude);
            RegeocodeQuery query = new RegeocodeQuery(latLonPoint, 200f, GeocodeSearch.AMAP);
            geocodeSearch.getFromLocationAsyn(query);
        } catch (Exception e) {
            e.printStackTrace();
        }

        //选择工程类型
        gclxTypeView = dialogView.findViewById(R.id.xj_tv_project_type);
        // Every tap fetches the project types again and opens a picker over them.
        gclxTypeView.setOnClickListener(view -> loadGclxList());

        //工程列表
        gcSelectView = dialogView.findViewById(R.id.xj_tv_project_name);
        // Projects are fetched per type, so a type must be chosen first. The project list is
        // fetched again on every tap.
        gcSelectView.setOnClickListener(v -> {
            if (StringUtils.isEmpty(xjModel.getGclx())) {
                ToastUtils.show("请先选择工程类型");
                return;
            }
            loadGcList(xjModel.getGclx());
        });

        //选择有无问题
        LinearLayout jdDetailView = dialogView.findViewById(R.id.xj_ll_problem_title);
        // The yes/no picker listener receives this label, the option list and the problem section
        // view, along with the dialog it closes.
        TextView yesNoTypeTextView = dialogView.findViewById(R.id.xj_tv_yes_no);
        List<BaseModel> yesNoOptions = YesNoOptions.getYesNoOptions();
        yesNoTypeTextView.setOnClickListener(view -> {
            BaseSelectDialog singleDialog = new BaseSelectDialog();

            singleDialog.setSelectCallback(new SuperviseYesNoListener(EngineeringSuperviseMainFragment.this, yesNoTypeTextView, yesNoOptions, jdDetailView, singleDialog));
            singleDialog.show(activity.getSupportFragmentManager(), BaseSelectDialog.class.getSimpleName());
        });

        //存在问题
        EditText problemEdit = dialogView.findViewById(R.id.xj_et_problem);

        //整改方案
        EditText fangAnEdit = dialogView.findViewById(R.id.xj_et_fangan);

        //整改期限
        TextView qixianView = dialogView.findViewById(R.id.xj_tv_qixian);
        // Date picker limited to this year through five years ahead. The chosen parts are turned
        // into yyyy-MM-dd text and compared with today parsed the same way, so both are at
        // midnight and choosing today passes. An earlier date shows a toast and keeps the picker
        // open.
        qixianView.setOnClickListener(view -> {
            DatePickerDialog2 datePickerDialog = new DatePickerDialog2(activity, DateUtils.getYear(), DateUtils.getYear() + 5);
            datePickerDialog.getSureView().setOnClickListener(view1 -> {
                int year = datePickerDialog.getYear();
                int month = datePickerDialog.getMonth();
                int day = datePickerDialog.getDay();

                Date selectedDate = DateUtils.parseDate("yyyy-MM-dd", year + "-" + month + "-" + day);
                Date currentDate = DateUtils.parseDate("yyyy-MM-dd", DateUtils.formatNow("yyyy-MM-dd"));
                String currentTime = DateUtils.formatNow("yyyy-MM-dd");

                if (selectedDate.getTime() < currentDate.getTime()) {
                    ToastUtils.show("时间不能小于当前时间");
                    return;
                }

                // Stores the date through DateUtils.formatDate. The label shows year, month and
                // day with Chinese unit characters.
                xjModel.setQixian(DateUtils.formatDate(selectedDate));
                qixianView.setText(year + "年" + month + "月" + day + "日");
                datePickerDialog.dismiss();
            });

            datePickerDialog.getCancelView().setOnClickListener(v -> datePickerDialog.dismiss());

            datePickerDialog.setShowTime(false);
            datePickerDialog.setCancelable(false);
            datePickerDialog.show();
        });

        //语音录制
        xjRecordLayout = dialogView.findViewById(R.id.xj_start_record_layout);
        // The record row starts visible and the playback row hidden. The voice callback swaps them
        // once a clip exists.
        xjRecordLayout.setVisibility(View.VISIBLE);
        xjRecordLayout.setOnClickListener(view -> {
            //语音录制权限检测
            if (!VoiceRecorderView.checkPermissions(activity)) {
                return;
            }

            showVoiceRecordDialog();
        });
        //语音播放
        xjPlayLayout = dialogView.findViewById(R.id.xj_voice_detail_layout);
        xjVoiceLengthView = dialogView.findViewById(R.id.xj_voice_length_tv);
        xjPlayLayout.setVisibility(View.GONE);
        // With a saved clip, a tap asks before recording again. Without one, it records directly.
        // Both paths stop first if the recording permission check fails.
        xjPlayLayout.setOnClickListener(view -> {
            if (!VoiceRecorderView.checkPermissions(activity)) {
                return;
            }

            //已有录音时先确认是否重新录制
            if (!StringUtils.isEmpty(xjModel.getVoice_path())) {
                showReRecordConfirm();
            } else {
                showVoiceRecordDialog();
            }
        });

        //图片列表
        RecyclerView xjImgRecyclerView = dialogView.findViewById(R.id.xj_recycler_image);
        // Three-column photo grid. The list starts with only the add placeholder, so the first
        // tile is the add button.
        GridLayoutManager gridLayoutMgr = new GridLayoutManager(activity, 3);
        xjImgRecyclerView.setLayoutManager(gridLayoutMgr);

        xjImages = new ArrayList<>();
        Map<String, String> map = new HashMap<>();
        map.put("img_name", "add");
        map.put("img_path", "");
        xjImages.add(map);

        // Passes the list, true, 1 and this fragment as the range listener. The progress form
        // passes 2 in the same slot.
        xjImageAdapter = new EngineeringSuperviseImgMoreAdapter(xjImages, true, 1, EngineeringSuperviseMainFragment.this);
        xjImageAdapter.bindToRecyclerView(xjImgRecyclerView);

        //备注信息
        EditText remarkEdit = dialogView.findViewById(R.id.xj_et_remark);

        //取消修改采集数据
        TextView cancelButton = dialogView.findViewById(R.id.submit_confirm_link_dialog_btn_cancel);
        // Cancel closes the form without saving. xjModel keeps whatever the pickers and geocode
        // reply already wrote into it.
        cancelButton.setOnClickListener(v -> xjDialog.dismiss());

        //确定采集数据
        TextView determineBtn = dialogView.findViewById(R.id.submit_confirm_link_dialog_btn_determine);
        // Checks the fix again, then copies the position and text fields into the model before
        // checking anything else, so a failed check still leaves them written. Required: township,
        // type, project and the yes/no choice. When is_yesno is "1", the problem, the plan and the
        // deadline are required too.
        determineBtn.setOnClickListener(view -> {
            //检测GPS是否打开
            if (latitude <= 0 && longitude <= 0) {
                ToastUtils.showWarning("当前GPS信号弱，请到宽阔地带采集");
                return;
            }
            String problem = problemEdit.getText().toString();
            String fangan = fangAnEdit.getText().toString();
            String remark = remarkEdit.getText().toString();

            // Stored as text from the raw GPS doubles, not from the converted map coordinates.
            xjModel.setLat(String.valueOf(latitude));
            xjModel.setLon(String.valueOf(longitude));
            xjModel.setWenti(problem);
            xjModel.setFangan(fangan);
            xjModel.setRemark(remark);

            if (StringUtils.isEmpty(xjModel.getXz_id())) {
                ToastUtils.show("请选择所属乡镇");
                return;
            }
            if (StringUtils.isEmpty(xjModel.getGclx())) {
                ToastUtils.show("请选择工程类型");
                return;
            }
            if (StringUtils.isEmpty(xjModel.getGcbh())) {
                ToastUtils.show("请选择工程名称");
                return;
            }
            if (StringUtils.isEmpty(xjModel.getIs_yesno())) {
                ToastUtils.show("请选择有无问题");
                return;
            }
            if ("1".equals(xjModel.getIs_yesno())) {//有问题，必填问题，整改方案，整改期限
                if (StringUtils.isEmpty(problem)) {
                    ToastUtils.show("请输入存在问题");
                    return;
                }
                if (StringUtils.isEmpty(fangan)) {
                    ToastUtils.show("请输入整改方案");
                    return;
                }
                if (StringUtils.isEmpty(xjModel.getQixian())) {
                    ToastUtils.show("请选择整改期限");
                    return;
                }
            }

            //上传图片
            if (xjImages == null || xjImages.size() <= 1) {
                ToastUtils.show("请拍摄照片");
                return;
            } else {
                if (xjImages.size() > 1) {
                    List<Map<String, String>> images = new ArrayList<>();
                    for (int i = 0; i < xjImages.size() - 1; i++) {
                        images.add(xjImages.get(i));
                    }

                    Gson gson = new Gson();
                    xjModel.setImgs(gson.toJson(images));
                }
            }

            //存储记录集数据库
            xjModel.setCollection_time(String.valueOf(DateUtils.getCurrentMillis() / 1000));

            // Collection time was just set in Unix seconds by integer division, e.g. 1234567 ms
            // becomes 1234. Whether to save or send is then chosen in the shared submit dialog.
            showSubmitConfirmDialog();
        });

        xjDialog.setContentView(dialogView);
        // Touching outside does not close the form, so typed values are not lost by accident.
        xjDialog.setCanceledOnTouchOutside(false);
        xjDialog.show();
    }

    //===============================================巡检====end=============================


    //===============================================进度====start===========================
    private void showJdForm() {
        // Set first so the shared callbacks work on jdModel, jdImages and the progress voice
        // views.
        reportType = "jd";

        // A new dialog and view tree each time. The progress form uses its own layout but reuses
        // several of the inspection form's view ids.
        jdDialog = new CustomDialog(activity);
        View dialogView = View.inflate(activity, R.layout.engineering_supervise_jindu_dialog, null);

        //选择乡镇
        townText = dialogView.findViewById(R.id.xj_tv_township);
        // Same township flow as the inspection form, but with SuperviseTownListener as the picker
        // callback.
        townText.setOnClickListener(view -> {
            if (townOptions != null && townOptions.size() > 0) {
                BaseSelectDialog singleDialog = new BaseSelectDialog();

                singleDialog.setSelectCallback(new SuperviseTownListener(EngineeringSuperviseMainFragment.this, singleDialog));
                singleDialog.show(activity.getSupportFragmentManager(), BaseSelectDialog.class.getSimpleName());
            } else {
                loadAreaList();
            }
        });
        //根据当前坐标点，获取所在的乡镇
        try {
            // Same reverse geocode as the inspection form, with a 200 m radius. On success it
            // fills jdModel's township id and name and the field label.
            geocodeSearch = new GeocodeSearch(activity);
            geocodeSearch.setOnGeocodeSearchListener(new GeocodeSearch.OnGeocodeSearchListener() {
                @Override
                public void onRegeocodeSearched(RegeocodeResult regeocodeResult, int i) {
                    if (i != com.amap.api.services.core.AMapException.CODE_AMAP_SUCCESS
                            || regeocodeResult == null || regeocodeResult.getRegeocodeAddress() == null) {
                        return;
                    }
                    RegeocodeAddress addressResult = regeocodeResult.getRegeocodeAddress();
                    township = addressResult.getTowncode();//乡镇编码
                    street = addressResult.getTownship();//乡镇街道名称

                    //默认此乡镇就是所属乡镇
                    jdModel.setXz_id(township);
                    jdModel.setXz_name(street);

                    townText.setText(street);
                }

                @Override
                public void onGeocodeSearched(GeocodeResult geocodeResult, int i) {

                }
            });

            //请求逆编码操作
            LatLonPoint latLonPoint = new LatLonPoint(latitude, longitude);
            RegeocodeQuery query = new RegeocodeQuery(latLonPoint, 200f, GeocodeSearch.AMAP);
            geocodeSearch.getFromLocationAsyn(query);
        } catch (Exception e) {
            e.printStackTrace();
        }

        //选择工程类型
        gclxTypeView = dialogView.findViewById(R.id.xj_tv_project_type);
        // Every tap fetches the project types again.
        gclxTypeView.setOnClickListener(view -> loadGclxList());

        //工程列表
        gcSelectView = dialogView.findViewById(R.id.xj_tv_project_name);
        // As in the inspection form, a project type must be chosen before projects can be fetched.
        gcSelectView.setOnClickListener(v -> {
            if (StringUtils.isEmpty(jdModel.getGclx())) {
                ToastUtils.show("请先选择工程类型");
                return;
            }
            loadGcList(jdModel.getGclx());
        });

        //工程阶段
        gclxjdView = dialogView.findViewById(R.id.jd_tv_project_stage);
        // Stages depend on the project type. loadGclxjdList reads the type from jdModel, so the
        // check here protects that call.
        gclxjdView.setOnClickListener(v -> {
            if (StringUtils.isEmpty(jdModel.getGclx())) {
                ToastUtils.show("请先选择工程类型");
                return;
            }
            loadGclxjdList();
        });

        //工程进度
        SeekBar gcJinDuSeekBar = dialogView.findViewById(R.id.jd_seek_bar);
        // The text box and seek bar mirror each other for stage progress. Typing a valid number
        // writes the rate and moves the bar. Dragging writes the rate and the text.
        EditText gcJinDuEditText = dialogView.findViewById(R.id.jd_gc_percent);

        // The starting 0 counts as unset: the confirm handler rejects a rate of "0".
        gcJinDuEditText.setText("0");
        gcJinDuEditText.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // Empty text is skipped. A value over 100 shows a toast and is not stored, so the
                // model and bar keep their last value; e.g. typing 150 leaves the rate unchanged.
                if (StringUtils.isEmpty(s.toString())) return;

                if (Integer.parseInt(s.toString()) > 100) {
                    ToastUtils.show("请输入正确的百分比");
                    return;
                }
                jdModel.setRate(s.toString());
                gcJinDuSeekBar.setProgress(Integer.parseInt(s.toString()));
            }
        });
        gcJinDuSeekBar.setProgress(0);
        gcJinDuSeekBar.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {

            // 当拖动条的滑块位置发生改变时触发该方法
            @Override
            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
                // Also runs when the bar is set from the text box, which rewrites the text with
                // the same number.
                gcJinDuEditText.setText(String.valueOf(progress));

                jdModel.setRate(String.valueOf(progress));
            }

            // 当拖动条开始拖动的时候调用该方法
            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {

            }

            // 当拖动条停止拖动的时候调用该方法
            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {

            }
        });

        //总工程进度
        SeekBar allGcJinDuSeekBar = dialogView.findViewById(R.id.jd_seek_bar2);
        // Second pair for overall project progress. It follows the same mirroring rules but writes
        // all_rate instead of rate.
        EditText allGcJinDuEditText = dialogView.findViewById(R.id.jd_gc_percent2);

        allGcJinDuEditText.setText("0");
        allGcJinDuEditText.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // Same guards as the stage box: empty text is skipped and values over 100 are
                // refused without being stored.
                if (StringUtils.isEmpty(s.toString())) return;

                if (Integer.parseInt(s.toString()) > 100) {
                    ToastUtils.show("请输入正确的百分比");
                    return;
                }
                jdModel.setAll_rate(s.toString());
                allGcJinDuSeekBar.setProgress(Integer.parseInt(s.toString()));
            }
        });
        allGcJinDuSeekBar.setProgress(0);
        allGcJinDuSeekBar.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {

            // 当拖动条的滑块位置发生改变时触发该方法
            @Override
            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
                allGcJinDuEditText.setText(String.valueOf(progress));

                // Keeps all_rate matching the bar on every change, including changes made from the
                // text box.
                jdModel.setAll_rate(String.valueOf(progress));
            }

            // 当拖动条开始拖动的时候调用该方法
            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {

            }

            // 当拖动条停止拖动的时候调用该方法
            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {

            }
        });

        //语音录制
        jdRecordLayout = dialogView.findViewById(R.id.jd_start_record_layout);
        // Same record/playback swap as the inspection form, driven by jdModel's voice fields.
        jdRecordLayout.setVisibility(View.VISIBLE);
        jdRecordLayout.setOnClickListener(view -> {
            //语音录制权限检测
            if (!VoiceRecorderView.checkPermissions(activity)) {
                return;
            }

            showVoiceRecordDialog();
        });
        //语音播放
        jdPlayLayout = dialogView.findViewById(R.id.jd_voice_detail_layout);
        jdVoiceLengthView = dialogView.findViewById(R.id.jd_voice_length_tv);
        jdPlayLayout.setVisibility(View.GONE);
        // Asks before recording again when jdModel already holds a clip path.
        jdPlayLayout.setOnClickListener(view -> {
            if (!VoiceRecorderView.checkPermissions(activity)) {
                return;
            }

            //已有录音时先确认是否重新录制
            if (!StringUtils.isEmpty(jdModel.getVoice_path())) {
                showReRecordConfirm();
            } else {
                showVoiceRecordDialog();
            }
        });

        //存在问题
        EditText problemEdit = dialogView.findViewById(R.id.jd_et_problem);

        //备注信息
        EditText remarkEdit = dialogView.findViewById(R.id.xj_et_remark);

        //图片列表
        RecyclerView xjImgRecyclerView = dialogView.findViewById(R.id.xj_recycler_image);
        // The grid reuses the inspection layout's id and has three columns, seeded with the add
        // placeholder.
        GridLayoutManager gridLayoutMgr = new GridLayoutManager(activity, 3);
        xjImgRecyclerView.setLayoutManager(gridLayoutMgr);

        jdImages = new ArrayList<>();
        Map<String, String> map = new HashMap<>();
        map.put("img_name", "add");
        map.put("img_path", "");
        jdImages.add(map);

        // Same adapter as the inspection form, with 2 instead of 1 in the third argument.
        jdImageAdapter = new EngineeringSuperviseImgMoreAdapter(jdImages, true, 2, EngineeringSuperviseMainFragment.this);
        jdImageAdapter.bindToRecyclerView(xjImgRecyclerView);

        //取消修改采集数据
        TextView cancelButton = dialogView.findViewById(R.id.submit_confirm_link_dialog_btn_cancel);
        // Cancel closes the form without saving. jdModel keeps any values already written into it.
        cancelButton.setOnClickListener(v -> jdDialog.dismiss());

        //确定采集数据
        TextView determineBtn = dialogView.findViewById(R.id.submit_confirm_link_dialog_btn_determine);
        // Unlike the inspection form, there is no GPS check and no coordinates are written.
        // Required: township, type, project, stage, a non-zero stage rate and total rate, the
        // problem text, and at least one photo besides the placeholder.
        determineBtn.setOnClickListener(view -> {
            String problem = problemEdit.getText().toString();
            String remark = remarkEdit.getText().toString();

            jdModel.setContent(problem);
            jdModel.setRemark(remark);

            if (StringUtils.isEmpty(jdModel.getXz_id())) {
                ToastUtils.show("请选择所属乡镇");
                return;
            }
            if (StringUtils.isEmpty(jdModel.getGclx())) {
                ToastUtils.show("请选择工程类型");
                return;
            }
            if (StringUtils.isEmpty(jdModel.getGcbh())) {
                ToastUtils.show("请选择工程名称");
                return;
            }
            if (StringUtils.isEmpty(jdModel.getGcjd())) {
                ToastUtils.show("请选择工程阶段");
                return;
            }
            // A rate of "0" counts as missing, so 0% cannot be reported, even though both bars
            // start there.
            if (StringUtils.isEmpty(jdModel.getRate()) || "0".equals(jdModel.getRate())) {
                ToastUtils.show("请选择阶段进度");
                return;
            }
            if (StringUtils.isEmpty(jdModel.getAll_rate()) || "0".equals(jdModel.getAll_rate())) {
                ToastUtils.show("请选择总工程进度");
                return;
            }
            if (StringUtils.isEmpty(problem)) {
                ToastUtils.show("请输入存在问题");
                return;
            }

            //上传图片
            if (jdImages == null || jdImages.size() <= 1) {
                ToastUtils.show("请拍摄照片");
                return;
            } else {
                if (jdImages.size() > 1) {
                    List<Map<String, String>> images = new ArrayList<>();
                    for (int i = 0; i < jdImages.size() - 1; i++) {
                        images.add(jdImages.get(i));
                    }

                    Gson gson = new Gson();
                    jdModel.setImgs(gson.toJson(images));
                }
            }

            //存储记录集数据库
            jdModel.setCreate_time(String.valueOf(DateUtils.getCurrentMillis() / 1000));

            // create_time was just set in Unix seconds. The shared submit dialog then offers save
            // or send for jdModel.
            showSubmitConfirmDialog();
        });

        jdDialog.setContentView(dialogView);
        jdDialog.setCanceledOnTouchOutside(false);
        jdDialog.show();
    }

    //===============================================进度====end=============================

    private void showUploadDialog() {
        // Binds again the progress views that the upload listener writes to. The uploading and
        // success views are swapped by onSuccess.
        mainDialog = new CustomDialog(activity);
        View dialogView = LayoutInflater.from(activity).inflate(R.layout.engineering_supervise_upload_dialog, null);
        progressTrack = dialogView.findViewById(R.id.upload_dialog_track);
        progressFill = dialogView.findViewById(R.id.upload_dialog_fill);
        progressPercentView = dialogView.findViewById(R.id.upload_dialog_percent);
        successView = dialogView.findViewById(R.id.upload_dialog_success);
        uploadingView = dialogView.findViewById(R.id.upload_dialog_uploading);

        //确定按钮，回到地图页
        successView.setOnClickListener(view -> {
            // The success button closes this dialog and then the form named by reportType,
            // returning to the map.
            mainDialog.dismiss();

            if ("xj".equals(reportType)) {
                xjDialog.dismiss();
            } else if ("jd".equals(reportType)) {
                jdDialog.dismiss();
            }
        });

        mainDialog.setCanceledOnTouchOutside(false);
        mainDialog.setContentView(dialogView);
        mainDialog.show();
    }

    /**
     * 短录音，或者录音没有保存的话
     */
    private void showVoiceRecordDialog() {
        // Recording starts as soon as the dialog is built. The callback writes the clip's name,
        // path and length into the model named by reportType and swaps that form's record row for
        // its playback row.
        CustomDialog voiceDialog = new CustomDialog(activity);
        View voiceView = View.inflate(activity, R.layout.voice_record_dialog, null);
        VoiceRecorderView recorderView = voiceView.findViewById(R.id.voice_record_dialog_recorder_view);
        recorderView.setVoiceRecorderCallback((voiceName, voicePath, time) -> {
            if ("xj".equals(reportType)) {
                //完成了录音描述，在小黄点旁边显示显示语音条
                xjModel.setVoice_name(voiceName);
                xjModel.setVoice_path(voicePath);
                xjModel.setVoice_length(String.valueOf(time));

                xjRecordLayout.setVisibility(View.GONE);
                // The stored length text is formatted by DateUtils.formatDuration for the label.
                xjVoiceLengthView.setText(DateUtils.formatDuration(xjModel.getVoice_length()));
                xjPlayLayout.setVisibility(View.VISIBLE);
            } else if ("jd".equals(reportType)) {
                //完成了录音描述，在小黄点旁边显示显示语音条
                jdModel.setVoice_name(voiceName);
                jdModel.setVoice_path(voicePath);
                jdModel.setVoice_length(String.valueOf(time));

                jdRecordLayout.setVisibility(View.GONE);
                jdVoiceLengthView.setText(DateUtils.formatDuration(jdModel.getVoice_length()));
                jdPlayLayout.setVisibility(View.VISIBLE);
            }
        });

        //开始录音
        recorderView.startRecording();

        //点击取消录音
        TextView cancelButton = voiceView.findViewById(R.id.submit_confirm_link_dialog_btn_cancel);
        cancelButton.setOnClickListener(view -> {
            // Stops with false on cancel. The OK button below stops with true.
            recorderView.stopRecording(false);
            voiceDialog.dismiss();
        });

        //完成录音
        TextView okButton = voiceView.findViewById(R.id.submit_confirm_link_dialog_btn_determine);
        okButton.setOnClickListener(view -> {
            recorderView.stopRecording(true);
            voiceDialog.dismiss();
        });

        voiceDialog.setContentView(voiceView);
        // Cancelling the dialog, for example with back, also stops the recorder with false, just
        // like the cancel button.
        voiceDialog.setOnCancelListener(d -> recorderView.stopRecording(false));
        voiceDialog.setCanceledOnTouchOutside(false);
        voiceDialog.show();
    }

    private void showReRecordConfirm() {
        DisplayUtils.dpToPx(activity, 150);

        // Asks before a new clip replaces the existing one. A new recording overwrites the voice
        // name, path and length when its callback runs.
        ConfirmDialog confirmDialog = new ConfirmDialog(activity);
        confirmDialog.setTitleText("温馨提示");
        confirmDialog.setMessageText("录音已存在，是否重新录制？");
        confirmDialog.setSureText("重新录制");
        confirmDialog.setSureListener(view -> {
            //语音录制权限检测
            if (!VoiceRecorderView.checkPermissions(activity)) {
                return;
            }

            // The recorder opens before this dialog closes. If the permission check fails, the
            // confirm dialog stays open.
            showVoiceRecordDialog();

            confirmDialog.dismiss();
        });
        confirmDialog.setCancelText("取消");
        // Cancel keeps the existing clip untouched.
        confirmDialog.setCancelListener(view -> confirmDialog.dismiss());
        confirmDialog.setCanceledOnTouchOutside(false);
        confirmDialog.setCancelable(false);
        confirmDialog.show();
    }

    private void showSubmitSuccessDialog() {
        // Notice shown after a local save. Its only button closes it.
        CustomDialog customDialog = new CustomDialog(activity);
        View view = LayoutInflater.from(activity).inflate(R.layout.engineering_supervise_upload_success, null);
        TextView tv_submit_success_list = view.findViewById(R.id.tv_submit_success_list);

        tv_submit_success_list.setOnClickListener(view1 -> customDialog.dismiss());

        customDialog.setCanceledOnTouchOutside(false);
        customDialog.setContentView(view);
        customDialog.show();
    }

    //获取乡镇列表
    private void loadAreaList() {
        // Fetches areas with the arguments 0 and 9999, reads data.list from the JSON reply and
        // rebuilds townOptions from each area id and name. A non-empty list opens the picker with
        // TownshipSelectCallback. An empty list shows a no-data toast. Bad JSON shows a
        // fetch-failure toast.
        RxHttpTool.getAreaList(activity, 0, 9999, s -> {
            try {
                JSONObject object = new JSONObject(s);
                String data = object.getJSONObject("data").getString("list");

                GsonBuilder gsonBuilder = new GsonBuilder();
                // Date fields arrive as numbers and are read as milliseconds since the epoch; e.g.
                // 1500 becomes new Date(1500).
                gsonBuilder.registerTypeAdapter(Date.class, (JsonDeserializer<Date>) (json, typeOfT, context) -> new Date(json.getAsJsonPrimitive().getAsLong()));
                Gson gson = gsonBuilder.create();

                // The type token supplies the generic List type that Gson needs to build ModelArea
                // items.
                List<ModelArea> list = gson.fromJson(data, new AreaListTypeToken(EngineeringSuperviseMainFragment.this).getType());
                // On an empty result townOptions is not rebuilt, so a township tap still finds it
                // null or empty and fetches again.
                if (list != null && list.size() > 0) {
                    townOptions = new ArrayList<>();
                    for (int i = 0; i < list.size(); i++) {
                        townOptions.add(new BaseModel(list.get(i).getArea_id(), list.get(i).getArea_name()));
                    }

                    BaseSelectDialog singleDialog = new BaseSelectDialog();

                    singleDialog.setSelectCallback(new TownshipSelectCallback(EngineeringSuperviseMainFragment.this, singleDialog));
                    singleDialog.show(activity.getSupportFragmentManager(), BaseSelectDialog.class.getSimpleName());
                } else {
                    ToastUtils.show("暂无数据");
                }
            } catch (JSONException e) {
                e.printStackTrace();
                ToastUtils.show("乡镇数据获取失败");
            }
        });
    }

    /**
     * 加载工程信息列表
     *
     * @param gclx
     */
    private void loadGcList(String gclx) {
        // Always fetches again for the given type, with 0 and 9999. Null entries are skipped when
        // options are built from gcbm, as text, and gcmc. JSON errors are only printed, so the
        // user gets no message on that path.
        RxHttpTool.getSearchGcList(activity, gclx, 0, 9999, s -> {
            try {
                JSONObject object = new JSONObject(s);
                String data = object.getJSONObject("data").getString("list");

                Gson gson = new Gson();

                gcxxList = gson.fromJson(data, new GcXxListTypeToken(EngineeringSuperviseMainFragment.this).getType());
                if (gcxxList != null && gcxxList.size() > 0) {
                    gcOptions = new ArrayList<>();
                    for (int i = 0; i < gcxxList.size(); i++) {
                        if (gcxxList.get(i) == null) continue;
                        gcOptions.add(new BaseModel(String.valueOf(gcxxList.get(i).getGcbm()), gcxxList.get(i).getGcmc()));
                    }

                    BaseSelectDialog singleDialog = new BaseSelectDialog();

                    singleDialog.setSelectCallback(new ProjectNameSelectCallback(EngineeringSuperviseMainFragment.this, singleDialog));
                    singleDialog.show(activity.getSupportFragmentManager(), BaseSelectDialog.class.getSimpleName());
                } else {
                    ToastUtils.show("暂无数据");
                }
            } catch (JSONException e) {
                e.printStackTrace();
            }
        });
    }

    /**
     * 加载工程类型列表
     */
    private void loadGclxList() {
        // Reads the list directly under data, not under data.list as the other loaders do. Null
        // entries are skipped and options are built from id, as text, and name.
        RxHttpTool.getGclxList(activity, s -> {
            try {
                JSONObject object = new JSONObject(s);
                String data = object.getString("data");

                Gson gson = new Gson();

                List<ModelGclx> list = gson.fromJson(data, new GclxListTypeToken(EngineeringSuperviseMainFragment.this).getType());
                if (list != null && list.size() > 0) {
                    gclxOptions = new ArrayList<>();
                    for (int i = 0; i < list.size(); i++) {
                        if (list.get(i) == null) continue;
                        gclxOptions.add(new BaseModel(String.valueOf(list.get(i).getId()), list.get(i).getName()));
                    }

                    BaseSelectDialog singleDialog = new BaseSelectDialog();

                    singleDialog.setSelectCallback(new ProjectTypeSelectCallback(EngineeringSuperviseMainFragment.this, singleDialog));
                    singleDialog.show(activity.getSupportFragmentManager(), BaseSelectDialog.class.getSimpleName());
                } else {
                    ToastUtils.show("暂无数据");
                }
            } catch (JSONException e) {
                e.printStackTrace();
            }
        });
    }

    /**
     * 加载工程阶段列表
     */
    private void loadGclxjdList() {
        // Uses jdModel's project type, so only the progress form calls this. A non-empty reply
        // opens the stage picker. An empty one shows a no-data toast.
        RxHttpTool.getGclxjdList(activity, jdModel.getGclx(), s -> {
            try {
                JSONObject object = new JSONObject(s);
                String data = object.getJSONObject("data").getString("list");

                Gson gson = new Gson();

                List<ModelGclxjd> list = gson.fromJson(data, new GclxjdListTypeToken(EngineeringSuperviseMainFragment.this).getType());
                if (list != null && list.size() > 0) {
                    gclxjdOptions = new ArrayList<>();
                    for (int i = 0; i < list.size(); i++) {
                        if (list.get(i) == null) continue;
                        gclxjdOptions.add(new BaseModel(String.valueOf(list.get(i).getId()), list.get(i).getName()));
                    }

                    BaseSelectDialog singleDialog = new BaseSelectDialog();

                    singleDialog.setSelectCallback(new StageSelectCallback(EngineeringSuperviseMainFragment.this, singleDialog));
                    singleDialog.show(activity.getSupportFragmentManager(), BaseSelectDialog.class.getSimpleName());
                } else {
                    ToastUtils.show("暂无数据");
                }
            } catch (JSONException e) {
                e.printStackTrace();
            }
        });
    }

    //主动上传巡检数据
    private void uploadXjData() {
        // Sends xjModel with a progress listener and a result listener. Each progress event turns
        // the 0–1 fraction into a whole percent and resizes the fill view against the track width.
        // onSuccess swaps the uploading label for the success button. onMessage offers a retry.
        RxHttpTool.sendRecord(activity, xjModel, new ProgressUIListener() {

            @Override
            public void onUIProgressStart(long totalNum) {
                super.onUIProgressStart(totalNum);

                LoggerUtils.logE("TAG", "onUIProgressStart:" + totalNum);
            }

            @Override
            public void onUIProgressChanged(long numBytes, long totalBytes, float percent, float speed) {
                LoggerUtils.logE("TAG", "=============start===============");
                LoggerUtils.logE("TAG", "numBytes:" + numBytes);
                LoggerUtils.logE("TAG", "totalBytes:" + totalBytes);
                LoggerUtils.logE("TAG", "percent:" + percent);
                LoggerUtils.logE("TAG", "speed:" + speed);
                LoggerUtils.logE("TAG", "============= end ===============");

                //显示上传百分比
                int progress = (int) (percent * 100);
                progressPercentView.setText(progress + "%");

                //设置进度条位置
                int trackWidth = progressTrack.getWidth();
                RelativeLayout.LayoutParams xxx = (RelativeLayout.LayoutParams) progressFill.getLayoutParams();
                // Multiplies before dividing so integer math keeps precision. With 45% on a 300 px
                // track, 45*300 = 13500, and 13500/100 = 135 px. Dividing first would give 0.
                xxx.width = progress * trackWidth / 100;
                progressFill.setLayoutParams(xxx);
                progressFill.postInvalidate();
            }

            @Override
            public void onUIProgressFinish() {
                super.onUIProgressFinish();
                LoggerUtils.logE("TAG", "onUIProgressFinish:");
            }
        }, new SuperviseSuccessListener() {
            @Override
            public void onSuccess(String message) {
                // Switches to the UI thread before touching views in the result callback.
                activity.runOnUiThread(() -> {
                    uploadingView.setVisibility(View.GONE);

                    successView.setVisibility(View.VISIBLE);
                });
            }

            @Override
            public void onMessage(String message) {
                // Failure opens the retry dialog on the UI thread. The progress dialog and form
                // stay open behind it.
                activity.runOnUiThread(() -> showUploadFailedDialog(activity));
            }
        });
    }

    //主动上传进度数据
    private void uploadJdData() {
        // Same flow as uploadXjData, but sends jdModel through RxHttpTool.sendJindu with identical
        // progress drawing and result handling.
        RxHttpTool.sendJindu(activity, jdModel, new ProgressUIListener() {

            @Override
            public void onUIProgressStart(long totalNum) {
                super.onUIProgressStart(totalNum);

                LoggerUtils.logE("TAG", "onUIProgressStart:" + totalNum);
            }

            @Override
            public void onUIProgressChanged(long numBytes, long totalBytes, float percent, float speed) {
                LoggerUtils.logE("TAG", "=============start===============");
                LoggerUtils.logE("TAG", "numBytes:" + numBytes);
                LoggerUtils.logE("TAG", "totalBytes:" + totalBytes);
                LoggerUtils.logE("TAG", "percent:" + percent);
                LoggerUtils.logE("TAG", "speed:" + speed);
                LoggerUtils.logE("TAG", "============= end ===============");

                //显示上传百分比
                int progress = (int) (percent * 100);
                progressPercentView.setText(progress + "%");

                //设置进度条位置
                int trackWidth = progressTrack.getWidth();
                RelativeLayout.LayoutParams xxx = (RelativeLayout.LayoutParams) progressFill.getLayoutParams();
                // Same sizing rule: percent times track width, then divided by 100, so the fill
                // grows in proportion to the track.
                xxx.width = progress * trackWidth / 100;
                progressFill.setLayoutParams(xxx);
                progressFill.postInvalidate();
            }

            @Override
            public void onUIProgressFinish() {
                super.onUIProgressFinish();
                LoggerUtils.logE("TAG", "onUIProgressFinish:");
            }
        }, new SuperviseSuccessListener() {
            @Override
            public void onSuccess(String message) {
                activity.runOnUiThread(() -> {
                    uploadingView.setVisibility(View.GONE);

                    successView.setVisibility(View.VISIBLE);
                });
            }

            @Override
            public void onMessage(String message) {
                activity.runOnUiThread(() -> showUploadFailedDialog(activity));
            }
        });
    }

    /**
     * Called when a grid item at clickPosition is tapped. The add placeholder starts the camera,
     * and the file comes back through onPhotoCallBack. Any other item opens a pager over all photo
     * paths, without the placeholder, starting at the tapped index.
     */
    @Override
    public void onRangeStart(int rangeType, int clickPosition) {
        //如果是添加图标
        if ("xj".equals(reportType)) {
            if ("add".equals(xjImages.get(clickPosition).get("img_name"))) {
                //检测GPS是否打开
                if (latitude <= 0 && longitude <= 0) {
                    ToastUtils.showWarning("当前GPS信号弱，请到宽阔地带采集");
                    return;
                }
                // size counts the placeholder, so 9 photos give a size of 10 and a tenth photo is
                // refused.
                if (xjImages.size() > 9) {
                    ToastUtils.show("照片不能超过9张");
                    return;
                }
                //拍照
                photoTool.takePhoto(this);
            } else {
                // The placeholder is last, so each real photo's grid position equals its index in
                // paths and clickPosition can be passed on unchanged.
                List<Map<String, String>> images = new ArrayList<>();
                for (int i = 0; i < xjImages.size() - 1; i++) {
                    images.add(xjImages.get(i));
                }
                ArrayList<String> paths = new ArrayList<>();
                for (int i = 0; i < images.size(); i++) {
                    paths.add(images.get(i).get("img_path"));
                }

                PictureConfig pictureConfig = new PictureConfig.Builder()
                        .setListData(paths)//图片数据List<String> list
                        .setPosition(clickPosition)//图片下标（即第几张）
                        .setDownloadPath(FileConstants.downloadDir)//图片下载保存地址
                        .setIsShowNumber(true)//是否展示数字下标
                        .needDownload(true)//是否需要下载
                        .setPlacrHolder(R.mipmap.ic_default)//占位符
                        .build();
                ImagePagerActivity.startActivity(activity, pictureConfig);
            }
        } else if ("jd".equals(reportType)) {
            //如果是添加图标
            if ("add".equals(jdImages.get(clickPosition).get("img_name"))) {
                // Progress photos share the nine-photo limit but have no GPS check.
                if (jdImages.size() > 9) {
                    ToastUtils.show("照片不能超过9张");
                    return;
                }
                //拍照
                photoTool.takePhoto(this);
            } else {
                List<Map<String, String>> images = new ArrayList<>();
                for (int i = 0; i < jdImages.size() - 1; i++) {
                    images.add(jdImages.get(i));
                }
                ArrayList<String> paths = new ArrayList<>();
                for (int i = 0; i < images.size(); i++) {
                    paths.add(images.get(i).get("img_path"));
                }

                PictureConfig pictureConfig = new PictureConfig.Builder()
                        .setListData(paths)//图片数据List<String> list
                        .setPosition(clickPosition)//图片下标（即第几张）
                        .setDownloadPath(FileConstants.downloadDir)//图片下载保存地址
                        .setIsShowNumber(true)//是否展示数字下标
                        .needDownload(true)//是否需要下载
                        .setPlacrHolder(R.mipmap.ic_default)//占位符
                        .build();
                ImagePagerActivity.startActivity(activity, pictureConfig);
            }
        }
    }

    /**
     * Removes the entry at clickPosition and refreshes the whole grid. When the removed entry is a
     * photo, the placeholder stays last.
     */
    @Override
    public void onRangeEnd(int rangeType, int clickPosition) {
        if ("xj".equals(reportType)) {
            //点击了删除的按钮
            xjImages.remove(clickPosition);
            xjImageAdapter.notifyDataSetChanged();
        } else if ("jd".equals(reportType)) {
            //点击了删除的按钮
            jdImages.remove(clickPosition);
            jdImageAdapter.notifyDataSetChanged();
        }
    }

    /**
     * Retry sends the same model again through the matching upload method and reuses the progress
     * dialog that is still open. Cancel closes both this dialog and the progress dialog, so the
     * form stays open for another try.
     */
    private void showUploadFailedDialog(Context context) {
        DisplayUtils.dpToPx(context, 150);

        ConfirmDialog confirmDialog = new ConfirmDialog(context);
        confirmDialog.setTitleText("温馨提示");
        confirmDialog.setMessageText("数据上传失败，是否重新上传？");
        confirmDialog.setSureText("重新上传");
        confirmDialog.setSureListener(view -> {
            if ("xj".equals(reportType)) {
                uploadXjData();
            } else if ("jd".equals(reportType)) {
                uploadJdData();
            }

            confirmDialog.dismiss();
        });
        confirmDialog.setCancelText("取消");
        confirmDialog.setCancelListener(view -> {
            confirmDialog.dismiss();

            mainDialog.dismiss();
        });
        confirmDialog.setCanceledOnTouchOutside(false);
        confirmDialog.setCancelable(false);
        confirmDialog.show();
    }

    /**
     * 显示位置精确度
     *
     * @param location 当前位置
     */
    @Override
    public void onLocation(Location location) {
        // Each fix updates the GPS accuracy badge through the inherited showAccuracy, using the
        // three views bound by ButterKnife.
        showAccuracy(location, iv_map_control_gps, tv_map_control_gps_bg, tv_map_control_gps);
    }

    @Override
    public void onResume() {
        super.onResume();
        // The map view does not follow the fragment on its own, so resume and pause are passed to
        // it here.
        mapView.onResume();
    }

    @Override
    public void onPause() {
        super.onPause();
        mapView.onPause();
    }

    @Override
    public void onDestroyView() {
        // The map is destroyed before super.onDestroyView, while the fragment's view still exists.
        mapView.onDestroy();
        super.onDestroyView();
    }
}
