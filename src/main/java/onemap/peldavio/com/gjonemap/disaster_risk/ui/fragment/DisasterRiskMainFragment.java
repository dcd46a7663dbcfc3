/*
 * Shows a map with the user's location marker and lets the user report a disaster risk with
 * photos. Map buttons go through onViewClicked. The add button opens a record dialog, where three
 * pickers fill text fields and PhotoTool callbacks grow imageList. Submit builds a
 * ModelDisasterRiskRecord into the shared record field, and a confirm dialog then inserts it
 * through the greenDAO session. The inherited latitude and longitude are set by requestLocation
 * and onLocation, and must both be non-zero before a record is built. The MapView lifecycle is
 * forwarded from the fragment's own lifecycle callbacks.
 */
package onemap.peldavio.com.gjonemap.disaster_risk.ui.fragment;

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
import android.widget.TextView;

import com.orhanobut.logger.Logger;

import butterknife.ButterKnife;
import butterknife.OnClick;

import com.amap.api.maps.AMap;
import com.amap.api.maps.CameraUpdate;
import com.amap.api.maps.CameraUpdateFactory;
import com.amap.api.maps.MapView;
import com.amap.api.maps.UiSettings;
import com.amap.api.maps.model.BitmapDescriptorFactory;
import com.amap.api.maps.model.CameraPosition;
import com.amap.api.maps.model.LatLng;
import com.amap.api.maps.model.MyLocationStyle;
import com.google.gson.Gson;

import java.io.File;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.UUID;

import onemap.peldavio.com.gjonemap.Base.FragmentBaseLocation;
import onemap.peldavio.com.gjonemap.R;
import onemap.peldavio.com.gjonemap.construct.tools.SelectOptions;
import onemap.peldavio.com.gjonemap.dialog.model.BaseModel;
import onemap.peldavio.com.gjonemap.disaster_risk.adapter.DisasterRiskMainImgAdapter;
import onemap.peldavio.com.gjonemap.disaster_risk.model.ModelDisasterRiskRecord;
import onemap.peldavio.com.gjonemap.greendao.RxGreenDaoHelper;
import onemap.peldavio.com.gjonemap.common.callback.PositionCallback;
import onemap.peldavio.com.gjonemap.common.data.ProblemTypes;
import onemap.peldavio.com.gjonemap.tools.PhotoTool;
import onemap.peldavio.com.gjonemap.view.RoundCornerImageView;

import tools.guojiao.com.gjtools.ActivityUtils;
import tools.guojiao.com.gjtools.StringUtils;
import tools.guojiao.com.gjtools.coord.CoordTransform;
import tools.guojiao.com.gjtools.ToastUtils;
import tools.guojiao.com.gjui.view.dialog.CustomDialog;

/**
 * Implements PositionCallback through onLocation and PhotoCallBack through onPhotoCallBack. It is
 * also passed as the listener to the image adapter, which calls onItemSelected and onItemRemoved.
 */
public class DisasterRiskMainFragment extends FragmentBaseLocation implements PositionCallback, PhotoTool.PhotoCallBack {

    // 上报成功dialog中的按钮
    private TextView closeButton;

    // 当前地图
    AMap aMap;
    /**
     * Assigned in onCreateView. Every lifecycle forward below relies on it, and
     * onSaveInstanceState is the only one that checks it for null.
     */
    MapView mapView = null;
    /**
     * Starts at 13. Each zoom click rewrites it from the camera, so the position button and
     * requestLocation reuse the last level it was set to.
     */
    int zoomLevel = 13;

    // 图片采集
    private List<Map<String,String>> imageList; // 已经采集的图片
    /**
     * Created in startUpdates. It must exist before onActivityResult can forward camera results.
     */
    private PhotoTool photoTool; // 图片采集帮助类
    private DisasterRiskMainImgAdapter imageAdapter;

    // 风险上报过程中的一些变量
    private CustomDialog dialog; // 风险上报时展示的dialog
    /**
     * Rebuilt on every valid submit in the record dialog, then read by both buttons of the confirm
     * dialog when they insert it.
     */
    private ModelDisasterRiskRecord record; // 风险上报的记录

    @OnClick({R.id.mMapZoomIn, R.id.mMapZoomOut, R.id.mMapPosition, R.id.mMapReset,
            R.id.mMapLayer, R.id.mMapMenu, R.id.mMapSet, R.id.mMapHelp,
            R.id.tv_share, R.id.btn_add_record})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.mMapZoomIn:
                // Rounds the current camera zoom before stepping, e.g. 14.6 becomes 15 and then
                // 16.
                zoomLevel = Math.round(aMap.getCameraPosition().zoom);
                // At 19 the step gives 20. At 20 or above the level is moved to unchanged.
                if (zoomLevel <= 19) { // 地图当前最大级别为20级
                    zoomLevel += 1;
                }
                aMap.moveCamera(CameraUpdateFactory.zoomTo(zoomLevel));
                break;
            case R.id.mMapZoomOut:
                zoomLevel = Math.round(aMap.getCameraPosition().zoom);
                // A zoom of 4 becomes 3. A zoom of 3 or below is passed to zoomTo unchanged.
                if (zoomLevel > 3) { // 3作为地图最小级别，小于3默认就是3
                    zoomLevel -= 1;
                }
                aMap.moveCamera(CameraUpdateFactory.zoomTo(zoomLevel));
                break;
            case R.id.mMapPosition: // 自动定位，并在地图中央展示当前位置
                // A zero in either coordinate counts as no fix yet, so the location manager is
                // started again instead of moving the camera.
                if (latitude == 0. || longitude == 0.) {
                    initLocationManager ();
                } else {
                    // CoordTransform takes longitude first. Its converted latitude and longitude
                    // feed the LatLng, so the marker and the camera use the same converted frame.
                    CoordTransform coordTransform = new CoordTransform(longitude, latitude);
                    LatLng latlng = new LatLng(coordTransform.getLatitude(), coordTransform.getLongitude());
                    // Tilt and bearing are 0, and the zoom is whatever zoomLevel last held.
                    CameraUpdate cameraUpdate = CameraUpdateFactory.newCameraPosition(new CameraPosition(latlng, zoomLevel, 0, 0));
                    aMap.animateCamera(cameraUpdate);
                }
                break;
            case R.id.mMapReset:
                break;
            case R.id.mMapLayer: // 地图图层选择
                break;
            case R.id.mMapSet: // 地图设置（底图设置等）
                break;
            case R.id.mMapHelp: // 地图帮助
                break;
            case R.id.mMapMenu:
                break;
            case R.id.btn_add_record: // 风险上报
                showRecordDialog ();
                break;
            case R.id.tv_share:
                // Hands the hosting activity to the shared share helper.
                ActivityUtils.share(activity);
                break;
        }
    }


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        activity = getActivity();
        View view = inflater.inflate(R.layout.fragment_disaster_risk_main, container, false);
        // Must run after inflation so the @OnClick handler is attached to the map buttons in this
        // view.
        ButterKnife.bind(this, view);

        mapView = (MapView) view.findViewById(R.id.mMapView);
        // 创建需要Bundle类型的参数对象，用来保存地图的一些动态
        mapView.onCreate(savedInstanceState);
        // 初始化一些东西
        startUpdates();
        return view;
    }

    /**
     * photoTool needs activity, which onCreateView sets first. initLocationManager runs before
     * requestLocation because requestLocation reads locationManager.
     */
    private void startUpdates () {
        photoTool = new PhotoTool(activity, this);
        initLocationManager ();
        requestLocation ();
    }

    @SuppressLint("MissingPermission")
    private void requestLocation () {
        // The map object is fetched once and kept, so later calls reuse the same AMap.
        if (aMap == null) {
            aMap = mapView.getMap();
        }
        MyLocationStyle myLocationStyle = new MyLocationStyle();// 初始化定位蓝点样式类
        // An alpha of 0 hides both the stroke and the fill of the accuracy circle, leaving only
        // the custom icon.
        myLocationStyle.strokeColor(Color.argb(0, 0, 0, 0));// 设置定位蓝点精度圆圈的边框颜色的方法。
        myLocationStyle.radiusFillColor(Color.argb(0, 0, 0, 0));// 设置定位蓝点精度圆圈的填充颜色的方法。
        myLocationStyle.myLocationIcon(BitmapDescriptorFactory.fromBitmap(BitmapFactory.decodeResource(
                getResources(), 2131558419)));// 设置自定义定位蓝点图标
        myLocationStyle.myLocationType(MyLocationStyle.LOCATION_TYPE_LOCATION_ROTATE_NO_CENTER);// 连续定位、蓝点不会移动到地图中心点，并且蓝点会随手机旋转.
        aMap.setMyLocationStyle(myLocationStyle);
        aMap.setMyLocationEnabled(true);//控制是否显示用户小蓝点，如果设置为true，则显示用户小蓝点。

        //设置指南针的显隐状态，这里我们关闭了指南针默认的图标
        UiSettings settings = aMap.getUiSettings();
        settings.setCompassEnabled(false);

        //设置比例尺的显隐状态。
        settings.setScaleControlsEnabled(false);

        //设置缩放按钮的显示状态。
        settings.setZoomControlsEnabled(false);

        // Uses only the GPS provider's cached fix. When it is null the coordinates stay as they
        // were until onLocation delivers one.
        Location location = locationManager.getLastKnownLocation(LocationManager.GPS_PROVIDER);
        if (location != null) {
            // Formatting to 8 decimals and parsing back rounds the stored value, e.g.
            // 116.123456789 becomes 116.12345679.
            longitude = Double.parseDouble(StringUtils.formatDecimal(location.getLongitude(), 8));
            latitude  = Double.parseDouble(StringUtils.formatDecimal(location.getLatitude(), 8));
            CoordTransform coordTransform = new CoordTransform(longitude, latitude);
            LatLng latlng = new LatLng(coordTransform.getLatitude(), coordTransform.getLongitude());
            CameraUpdate cameraUpdate = CameraUpdateFactory.newCameraPosition(new CameraPosition(latlng, zoomLevel, 0, 0));
            // 调整当前地图视图
            aMap.animateCamera(cameraUpdate);
        }
    }

    // 显示风险上报提交succ的detail
    private void showSubmitSuccessDialog () {
        // This local dialog shadows the field, so dismissing it does not close the record dialog.
        final CustomDialog dialog = new CustomDialog(activity);
        View view = LayoutInflater.from(activity).inflate(R.layout.dialog_disaster_risk_success_detail, null);
        ImageView backImageView = (ImageView) view.findViewById(R.id.ivBanner);
        RoundCornerImageView imageView = (RoundCornerImageView) view.findViewById(R.id.img_head);
        TextView nameTextView = (TextView) view.findViewById(R.id.tv_name);
        // The field is overwritten each time this dialog opens, so it holds only the latest
        // dialog's button.
        closeButton = (TextView) view.findViewById(R.id.tv_close);
        TextView closeView = (TextView) view.findViewById(R.id.tv_checkDetail);

        closeButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });

        // The user must use the close button, since touches outside are ignored.
        dialog.setCanceledOnTouchOutside(false);
        dialog.setContentView(view);
        dialog.show();
    }


    // 展示二次提示框
    private void showTipDialog () {
        final CustomDialog dialog = new CustomDialog(activity);
        View view = LayoutInflater.from(activity).inflate(R.layout.dialog_tip, null);
        TextView closeView = (TextView) view.findViewById(2131297774);
        closeView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });
        dialog.setCanceledOnTouchOutside(false);
        dialog.setContentView(view);
        dialog.show();
    }

    // 数据保存前的二次确认dialog
    private void showSaveConfirmDialog () {
        // The local dialog is the confirm box. DisasterRiskMainFragment.this.dialog below refers
        // to the record dialog opened underneath it.
        final CustomDialog dialog = new CustomDialog(activity);
        View view = View.inflate(activity, R.layout.dialog_disaster_risk_confirm_tip, null);
        TextView submitButton = (TextView) view.findViewById(R.id.tv_submit);
        TextView cancelButton = (TextView) view.findViewById(R.id.tv_judment);
        ImageView cancelImageView = (ImageView) view.findViewById(2131296841) ;

        submitButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Both text buttons insert the same record. They differ only in the dialog shown
                // afterwards: the success detail here, the tip dialog for the other button.
                RxGreenDaoHelper.getDaoSession(activity).getModelDisasterRiskRecordDao().insert(record);
                LatLng naviLatLng = new LatLng(Double.parseDouble(record.getLat()), Double.parseDouble(record.getLon()));
                // Closes the record dialog first, then this confirm box, so neither is left on
                // screen before the follow-up dialog appears.
                DisasterRiskMainFragment.this.dialog.dismiss();
                dialog.dismiss();
                showSubmitSuccessDialog ();
            }
        });

        // Saves exactly as the submit button does, then shows the tip dialog instead of the
        // success dialog.
        cancelButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                RxGreenDaoHelper.getDaoSession(activity).getModelDisasterRiskRecordDao().insert(record);
                LatLng naviLatLng = new LatLng(Double.parseDouble(record.getLat()), Double.parseDouble(record.getLon()));
                DisasterRiskMainFragment.this.dialog.dismiss();
                dialog.dismiss();
                showTipDialog();
            }
        });

        // Closes only the confirm box. The record is not inserted, and the record dialog stays
        // open for editing.
        cancelImageView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });

        dialog.setContentView(view);
        dialog.setCanceledOnTouchOutside(false);
        dialog.show();
    }


    // 展示风险上报记录添加页面
    private void showRecordDialog () {
        // Stored in the field so the confirm dialog can close it. Each opening replaces the
        // previous reference.
        dialog = new CustomDialog(activity);
        View view = View.inflate(activity, R.layout.dialog_disaster_risk_record, null);

        TextView chooseRiskType = (TextView) view.findViewById(R.id.type_problem_bx);
        List<BaseModel> risk_types = ProblemTypes.getProblemTypes();
        chooseRiskType.setOnClickListener(new RiskTypeClickListener(this, chooseRiskType, risk_types));

        TextView chooseLevel = (TextView) view.findViewById(R.id.level_problem_bx);
        List<BaseModel> levels = SelectOptions.severityOptions();
        chooseLevel.setOnClickListener(new SeverityClickListener(this, chooseLevel, levels));

        TextView chooseLocation = (TextView) view.findViewById(R.id.et_location_bx);
        // The road-section picker is filled from ProblemTypes.getProblemTypes(), the same source
        // as the risk-type picker.
        List<BaseModel> locations = ProblemTypes.getProblemTypes();
        chooseLocation.setOnClickListener(new RoadSectionClickListener(this, chooseLocation, locations));

        EditText remark = (EditText) view.findViewById(R.id.remark);

        RecyclerView recyclerView = view.findViewById(R.id.recyclerView);
        recyclerView.setLayoutManager(new GridLayoutManager(activity,4));
        // The list always ends with one "add" entry with an empty path, so the photo count is size
        // minus 1.
        imageList = new ArrayList<>();
        Map<String,String> addImg = new HashMap<>();
        addImg.put("img_name", "add");
        addImg.put("img_path", "");
        imageList.add(addImg);
        imageAdapter = new DisasterRiskMainImgAdapter(imageList, this);
        imageAdapter.bindToRecyclerView(recyclerView);

        TextView backButton = view.findViewById(R.id.tv_back);
        backButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });

        TextView upButton = view.findViewById(R.id.tv_uptime);
        upButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                String remarkStr = remark.getText().toString();
                // A size above 1 means at least one real photo sits in front of the "add" entry.
                if (imageList != null && imageList.size() > 1) {
                    // Without a fix the dialog stays open, and location is restarted so a later
                    // tap can succeed.
                    if (latitude == 0. || longitude == 0.) {
                        ToastUtils.show("正在定位，请稍后");
                        initLocationManager ();
                        return;
                    }
                    // 将图片列表采用json的方式存储
                    Gson gson = new Gson();
                    record = new ModelDisasterRiskRecord();
                    record.setCrowid(UUID.randomUUID().toString());
                    record.setRemark(remarkStr);
                    // Stores each picker's displayed text, which is the layout's initial text if
                    // the user never picked.
                    record.setFenxian_type(chooseRiskType.getText().toString());
                    record.setYanzhong_type(chooseLevel.getText().toString());
                    record.setLd_sn(chooseLocation.getText().toString());
                    record.setLat(String.valueOf(latitude));
                    record.setLon(String.valueOf(longitude));
                    // The whole list is serialized, including the trailing "add" entry, e.g.
                    // [{"img_name":"a.jpg","img_path":"/…/a.jpg"},{"img_name":"add","img_path":""}].
                    record.setImgs(gson.toJson(imageList));
                    record.setStatus("0");
                    record.setCollectDate(new Date());
                    // Nothing is saved yet. Insertion happens only in the confirm dialog's
                    // buttons.
                    showSaveConfirmDialog();
                } else {
                    ToastUtils.show("请拍摄照片");
                }

            }
        });

        dialog.setContentView(view);
        dialog.setCanceledOnTouchOutside(false);
        dialog.show();
    }

    // 点击回调
    @Override
    public void onItemSelected(int position) {
        // Only the "add" entry starts the camera. Tapping a real photo does nothing.
        String path = imageList.get(position).get("img_name");
        if ("add".equals(path)) {
            photoTool.takePhoto(this);
        }
    }

    // 点击删除
    @Override
    public void onItemRemoved(int position) {
        // Removes by adapter position and redraws the whole grid.
        imageList.remove(position);
        // 更新界面
        imageAdapter.notifyDataSetChanged();
    }



    // 拍照回调回来了
    @Override
    public void onPhotoCallBack(File file) {
        // A null file is ignored, leaving the list unchanged.
        if (file != null) {
            // Drops the trailing "add" entry, appends the photo, then re-adds "add" so it stays
            // last, e.g. [add] becomes [photo1, add].
            imageList.remove(imageList.size() - 1);
            Map<String, String> map = new HashMap<>();
            map.put("img_name", file.getName());
            map.put("img_path", file.getAbsolutePath());
            imageList.add(map);
            Map<String, String> addImg = new HashMap<>();
            addImg.put("img_name", "add");
            addImg.put("img_path", "");
            imageList.add(addImg);
            imageAdapter.notifyDataSetChanged();
        }
    }

    // 定位回来了
    @Override
    public void onLocation(Location location) {
        // 更新经纬度数据，没什么其他的作用
        longitude = Double.parseDouble(StringUtils.formatDecimal(location.getLongitude(), 8));
        // Same 8-decimal rounding as requestLocation. These fields are what the submit check and
        // the record read.
        latitude  = Double.parseDouble(StringUtils.formatDecimal(location.getLatitude(), 8));
        Logger.d("Longitude", longitude + " " + latitude);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Forwards results to PhotoTool, which calls onPhotoCallBack when the result is a photo.
        // It is skipped if the view was never created.
        super.onActivityResult(requestCode, resultCode, data);
        if (photoTool != null) {
            photoTool.onActivityResult(requestCode, resultCode, data);
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // The MapView needs these forwards to start and stop rendering in step with the fragment.
        mapView.onResume();
    }

    @Override
    public void onPause() {
        super.onPause();
        mapView.onPause();
    }

    @Override
    public void onDestroyView() {
        // The map is destroyed before the base class tears down the view.
        mapView.onDestroy();
        super.onDestroyView();
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        // Guards against a call made before onCreateView has assigned mapView.
        if (mapView != null) {
            mapView.onSaveInstanceState(outState);
        }
    }
}
