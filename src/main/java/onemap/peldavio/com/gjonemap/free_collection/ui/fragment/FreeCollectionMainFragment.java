/*
 * Shows a map centred on the device location and lets the user file a collection record through
 * one of three photo dialogs. Location fixes arrive through the inherited location setup and
 * onLocation, which update the shared latitude and longitude fields. The relocate button and the
 * dialogs both read those fields. Each dialog rebuilds the shared imageItems list and its adapter,
 * whose last tile is an add placeholder. Tapping that tile goes through PhotoTool, whose result
 * returns via onActivityResult to onPhotoCallBack. The main collection dialog fills the record
 * field, then a follow-up dialog inserts it with greenDAO and chains to a done or record dialog.
 */
package onemap.peldavio.com.gjonemap.free_collection.ui.fragment;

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
import android.widget.TextView;

import com.orhanobut.logger.Logger;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.amap.api.maps.AMap;
import com.amap.api.maps.CameraUpdate;
import com.amap.api.maps.CameraUpdateFactory;
import com.amap.api.maps.MapView;
import com.amap.api.maps.model.BitmapDescriptor;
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
import onemap.peldavio.com.gjonemap.common.data.ProblemTypes;
import onemap.peldavio.com.gjonemap.free_collection.listener.FreeCollectionIntListener;
import onemap.peldavio.com.gjonemap.dialog.model.BaseModel;
import onemap.peldavio.com.gjonemap.free_collection.adapter.FreeCollectionMainImgAdapter;
import onemap.peldavio.com.gjonemap.free_collection.model.ModelFreeCollectionRecord;
import onemap.peldavio.com.gjonemap.greendao.RxGreenDaoHelper;
import onemap.peldavio.com.gjonemap.tools.PhotoTool;
import onemap.peldavio.com.gjonemap.view.RoundCornerImageView;

import tools.guojiao.com.gjtools.ActivityUtils;
import tools.guojiao.com.gjtools.StringUtils;
import tools.guojiao.com.gjtools.coord.CoordTransform;
import tools.guojiao.com.gjtools.ToastUtils;
import tools.guojiao.com.gjui.view.dialog.CustomDialog;

/**
 * Receives tile taps from the image adapter as FreeCollectionIntListener and finished captures as
 * PhotoTool.PhotoCallBack. The MapView lifecycle calls further down must follow the fragment's own
 * lifecycle.
 */
public class FreeCollectionMainFragment extends FragmentBaseLocation implements FreeCollectionIntListener, PhotoTool.PhotoCallBack {
    /**
     * Bound by ButterKnife in onCreateView; the patrol dialog's confirm button makes it visible.
     */
    @BindView(R.id.z_patrol_start)
    LinearLayout z_patrol_start;

    /**
     * Dialogs are kept in fields so the anonymous click handlers, and showSaveResultDialog in the
     * case of collectDialog, can dismiss them later.
     */
    private CustomDialog collectDialog;
    private CustomDialog collectDialogAlt;
    private CustomDialog patrolDialog;
    AMap aMap;
    MapView mapView = null;
    /**
     * Zoom used when animating to the current location. The zoom buttons overwrite it with the
     * rounded camera zoom, so relocate keeps the last zoom those buttons set.
     */
    int zoomLevel = 13;//地图缩放级别
    private PhotoTool photoTool;

    /**
     * Photo tiles for whichever dialog opened last, as maps with img_name and img_path keys. The
     * code keeps the add placeholder (img_name add, empty path) as the last entry: after two
     * photos the list is [p1, p2, add], so size <= 1 means no photo yet.
     */
    private List<Map<String, String>> imageItems;

    private FreeCollectionMainImgAdapter imgAdapter;

    /**
     * Built by a dialog's confirm button; showSaveResultDialog inserts this same instance.
     */
    private ModelFreeCollectionRecord record;

    private TextView tv_confirm;

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Lets PhotoTool finish a capture and call onPhotoCallBack; the null check covers results
        // arriving before startUpdates created it.
        if (photoTool != null) {
            photoTool.onActivityResult(requestCode, resultCode, data);
        }
    }


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        activity = getActivity();
        View view = inflater.inflate(R.layout.fragment_free_collection_main, container, false);
        // Binding must come first so z_patrol_start and the OnClick handlers are wired.
        ButterKnife.bind(this, view);
        mapView = view.findViewById(R.id.wfc_mapView);
        // MapView needs onCreate with the saved state before getMap is called in requestLocation,
        // hence the order here.
        mapView.onCreate(savedInstanceState);
        startUpdates();
        return view;
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        if (mapView != null) {
            // MapView stores its own state in the bundle, which onCreate above reads back.
            mapView.onSaveInstanceState(outState);
        }
    }

    /**
     * initLocationManager runs before requestLocation, which reads the inherited locationManager.
     */
    private void startUpdates() {
        photoTool = new PhotoTool(activity, this);
        initLocationManager();
        requestLocation();
    }

    @SuppressLint("MissingPermission")
    private void requestLocation() {
        // Reuses the map if it was already fetched.
        if (aMap == null) {
            aMap = mapView.getMap();
        }
        /*****************************************自定义系统定位小蓝点****************************************************/
        MyLocationStyle myLocationStyle = new MyLocationStyle();
        // Fully transparent stroke and fill hide the accuracy circle, leaving only the custom
        // icon.
        myLocationStyle.strokeColor(Color.argb(0, 0, 0, 0));// 设置圆形的边框颜色
        myLocationStyle.radiusFillColor(Color.argb(0, 0, 0, 0));// 设置圆形的填充颜色
        BitmapDescriptor icon = BitmapDescriptorFactory.
                fromBitmap(BitmapFactory.decodeResource(getResources(), R.drawable.my_location_icon));
        myLocationStyle.myLocationIcon(icon);
        // Locates and rotates the icon without recentring the camera, so camera moves come only
        // from the code below and the relocate button.
        myLocationStyle.myLocationType(MyLocationStyle.LOCATION_TYPE_LOCATION_ROTATE_NO_CENTER);
        aMap.setMyLocationStyle(myLocationStyle);
        aMap.setMyLocationEnabled(true);// 设置为true表示显示定位层并可触发定位，false表示隐藏定位层并不可触发定位
        /*************************************************************************/
        aMap.getUiSettings().setCompassEnabled(false);  //设置指南针是否可见
        aMap.getUiSettings().setScaleControlsEnabled(false);  //设置比例尺是否可见
        aMap.getUiSettings().setZoomControlsEnabled(false);   //设置缩放按钮是否可见
        // Uses the last GPS fix, if any, for an immediate camera move; with none the camera stays
        // put, and later fixes only update the fields through onLocation.
        Location location = locationManager.getLastKnownLocation(LocationManager.GPS_PROVIDER);
        if (location != null) {
            //经度longitude，纬度latitude
            longitude = Double.parseDouble(StringUtils.formatDecimal(location.getLongitude(), 8));
            latitude = Double.parseDouble(StringUtils.formatDecimal(location.getLatitude(), 8));
            CoordTransform c = new CoordTransform(longitude, latitude);
            LatLng latLngMarker = new LatLng(c.getLat(), c.getLon());
            // Bearing and tilt are 0, and zoom comes from zoomLevel (13 unless the buttons changed
            // it).
            CameraUpdate cu = CameraUpdateFactory.newCameraPosition(new CameraPosition(latLngMarker, zoomLevel, 0, 0));

            aMap.animateCamera(cu);
        }
    }

    /**
     * 地图定位回调监听
     */
    @Override
    public void onLocation(Location location) {
        // Only stores the fix and never moves the camera; relocate and the dialogs' records read
        // these values.
        longitude = Double.parseDouble(StringUtils.formatDecimal(location.getLongitude(), 8));
        latitude = Double.parseDouble(StringUtils.formatDecimal(location.getLatitude(), 8));
        Logger.d("Longitude", longitude + " " + latitude);
    }

    @Override
    public void onPhotoCallBack(File file) {
        // A null file leaves the list untouched.
        if (file != null) {
            // Removes the trailing add placeholder, appends the photo, then re-adds the
            // placeholder so it stays last: [add] becomes [photo, add].
            imageItems.remove(imageItems.size() - 1);

            Map<String, String> _map1 = new HashMap<>();
            _map1.put("img_name", file.getName());
            _map1.put("img_path", file.getAbsolutePath());
            imageItems.add(_map1);

            Map<String, String> _map2 = new HashMap<>();
            _map2.put("img_name", "add");
            _map2.put("img_path", "");
            imageItems.add(_map2);
            imgAdapter.notifyDataSetChanged();
        }
    }

    @Override
    public void onCancel(int pos) {
        // pos indexes imageItems directly, the same list the adapter was built on.
        imageItems.remove(pos);
        imgAdapter.notifyDataSetChanged();
    }

    @Override
    public void onCollect(int pos) {
        String imagename = imageItems.get(pos).get("img_name");
        // Only the add placeholder starts a capture; taps on photo tiles do nothing here.
        if ("add".equals(imagename)) {
            photoTool.takePhoto(this);
        }
    }

    @OnClick({R.id.wfc_mapView_add, R.id.wfc_mapView_down1, R.id.wfc_mapView_reloation, R.id.wfc_mapView_tool1, R.id.wfc_mapView_add1, R.id.wfc_mapView_tool2, R.id.wfc_mapView_tool3, R.id.wfc_mapView_tool4, R.id.wfc_tv_startpatrol, R.id.fti_collection_btn,R.id.fti_patrol_btn,R.id.fm_footright,R.id.fh_footleft})
    public void onViewClicked(View view) {
        int id = view.getId();
        if (id == R.id.wfc_tv_startpatrol) {
            ActivityUtils.open(activity);
        } else if (id == R.id.wfc_mapView_add) { //地图放大
            // Rounds the current camera zoom, adds 1 up to 19, and moves without animation. For
            // example, 12.4 rounds to 12 and becomes 13, while 18.6 rounds to 19 and stays 19.
            int MAX_ZOOM = 19;
            zoomLevel = Math.round(aMap.getCameraPosition().zoom);
            if (zoomLevel < MAX_ZOOM) {
                zoomLevel = zoomLevel + 1;
            }
            aMap.moveCamera(CameraUpdateFactory.zoomTo(zoomLevel));
        } else if (id == R.id.wfc_mapView_down1) { //地图缩小
            // Mirrors zoom in with a floor of 3: 4.2 rounds to 4 and becomes 3, while 3.4 rounds
            // to 3 and stays 3.
            int MIN_ZOOM = 3;
            zoomLevel = Math.round(aMap.getCameraPosition().zoom);
            if (zoomLevel > MIN_ZOOM) {
                zoomLevel = zoomLevel - 1;
            }
            aMap.moveCamera(CameraUpdateFactory.zoomTo(zoomLevel));
        } else if (id == R.id.wfc_mapView_reloation) {
            // A zero latitude or longitude counts as no fix yet, so location is restarted instead
            // of moving the camera.
            if (latitude == 0 || longitude == 0) {
                initLocationManager();
                return;
            }
            // Same transform and camera position as the initial move in requestLocation, using the
            // latest stored fix.
            CoordTransform c = new CoordTransform(longitude, latitude);
            LatLng latLngMarker = new LatLng(c.getLat(), c.getLon());
            CameraUpdate cu = CameraUpdateFactory.newCameraPosition(new CameraPosition(latLngMarker, zoomLevel, 0, 0));
            aMap.animateCamera(cu);
        } else if (id == R.id.fti_collection_btn) {
            // fti_collection_btn opens the patrol dialog, fm_footright the main collection dialog,
            // and fti_patrol_btn the alternate one.
            showPatrolDialog();
        } else if (id == R.id.fm_footright) {
            showCollectDialog();
        } else if (id == R.id.fti_patrol_btn) {
            showCollectDialogAlt();
        }

    }

    /**
     * Main collection dialog with record type, remark and photos. Confirm needs a photo and a
     * location fix, builds record and hands off to showSaveResultDialog. This dialog stays open
     * until that dialog dismisses it.
     */
    private void showCollectDialog() {
        collectDialog = new CustomDialog(activity);
        LayoutInflater inflater = LayoutInflater.from(activity);
        View view = inflater.inflate(R.layout.dialog_collection, null);
        TextView tv_record_type = view.findViewById(R.id.dp_record_type_tv);
        // The same list object drives the selection dialog and the index lookup in the select
        // listener.
        final List<BaseModel> list = ProblemTypes.getProblemTypes();
        tv_record_type.setOnClickListener(new RecordTypeClickListener(this, tv_record_type, list));

        final EditText et_common = view.findViewById(R.id.dp_common_et);
        RecyclerView rv_photo = view.findViewById(R.id.dp_photo_rv);
        rv_photo.setLayoutManager(new GridLayoutManager(activity, 4));
        // Replaces the shared list and adapter, so photos from an earlier dialog are dropped and
        // photo callbacks now update this grid.
        imageItems = new ArrayList<>();
        Map<String, String> _map2 = new HashMap<>();
        _map2.put("img_name", "add");
        _map2.put("img_path", "");
        imageItems.add(_map2);
        imgAdapter = new FreeCollectionMainImgAdapter(imageItems, this);
        imgAdapter.bindToRecyclerView(rv_photo);


        TextView tv_cancel = view.findViewById(R.id.dp_cancel_tv);
        tv_cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                collectDialog.dismiss();
            }
        });
        TextView tv_sure = view.findViewById(R.id.dp_sure_tv);
        tv_sure.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                String common = et_common.getText().toString();
                // A size of 1 or less means only the add placeholder is present.
                if (imageItems == null || imageItems.size() <= 1) {
                    ToastUtils.show("请拍摄照片");
                    return;
                }
                // The dialog stays open after restarting location so the user can press confirm
                // again once a fix arrives.
                if (latitude == 0 || longitude == 0) {
                    ToastUtils.show("正在定位，请稍后");
                    initLocationManager();
                    return;
                }
                Gson gson = new Gson();
                record = new ModelFreeCollectionRecord();
                // A random UUID string becomes the record id.
                record.setCrowid(UUID.randomUUID().toString());
                record.setRemark(common);
                // The type is whatever text the type view shows, either its layout text or a name
                // chosen through RecordTypeSelectListener.
                record.setFenxian_type(tv_record_type.getText().toString());
                record.setLat(String.valueOf(latitude));
                record.setLon(String.valueOf(longitude));
                // Serialises the whole list, add placeholder included, as a JSON array of name and
                // path maps.
                String imgs = gson.toJson(imageItems);
                record.setImgs(imgs);
                record.setStatus("0");
                record.setCollectDate(new Date());
                showSaveResultDialog();
            }
        });
        collectDialog.setContentView(view);
        //设置点击对话框外部无效
        collectDialog.setCanceledOnTouchOutside(false);
        collectDialog.show();
    }

    /**
     * Same build-up as showCollectDialog, with its own layout and RecordTypeClickListenerB.
     * Confirm checks photos only, leaves the type out of the record and just closes the dialog.
     */
    private void showCollectDialogAlt() {
        collectDialogAlt = new CustomDialog(activity);
        LayoutInflater inflater = LayoutInflater.from(activity);
        View view = inflater.inflate(R.layout.dialog_collection_alt, null);
        TextView tv_record_type = view.findViewById(R.id.dp_record_type_tv);
        final List<BaseModel> list = ProblemTypes.getProblemTypes();
        tv_record_type.setOnClickListener(new RecordTypeClickListenerB(this, tv_record_type, list));

        final EditText et_common = view.findViewById(R.id.dp_common_et);
        RecyclerView rv_photo = view.findViewById(R.id.dp_photo_rv);
        rv_photo.setLayoutManager(new GridLayoutManager(activity, 4));
        imageItems = new ArrayList<>();
        Map<String, String> _map2 = new HashMap<>();
        _map2.put("img_name", "add");
        _map2.put("img_path", "");
        imageItems.add(_map2);
        imgAdapter = new FreeCollectionMainImgAdapter(imageItems, this);
        imgAdapter.bindToRecyclerView(rv_photo);


        TextView tv_cancel = view.findViewById(R.id.dp_cancel_tv);
        tv_cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                collectDialogAlt.dismiss();
            }
        });
        TextView tv_sure = view.findViewById(R.id.dp_sure_tv);
        tv_sure.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                String common = et_common.getText().toString();
                if (imageItems == null || imageItems.size() <= 1) {
                    ToastUtils.show("请拍摄照片");
                    return;
                }
                Gson gson = new Gson();
                record = new ModelFreeCollectionRecord();
                record.setCrowid(UUID.randomUUID().toString());
                record.setRemark(common);
                // With no fix yet these are stored as 0.0, since this path has no location check.
                record.setLat(String.valueOf(latitude));
                record.setLon(String.valueOf(longitude));
                String imgs = gson.toJson(imageItems);
                record.setImgs(imgs);
                record.setStatus("0");
                record.setCollectDate(new Date());
                collectDialogAlt.dismiss();
            }
        });
        collectDialogAlt.setContentView(view);
        //设置点击对话框外部无效
        collectDialogAlt.setCanceledOnTouchOutside(false);
        collectDialogAlt.show();
    }

    /**
     * Both cancel and sure insert record into the greenDAO ModelFreeCollectionRecord table and
     * close this dialog and the collect dialog. Cancel then shows showRecordDialog and sure shows
     * showDoneDialog. The close icon only closes this dialog, so record is not inserted and the
     * collect dialog stays open.
     */
    private void showSaveResultDialog() {
        final CustomDialog dialog = new CustomDialog(activity);
        View view = View.inflate(activity, R.layout.free_collection_dialog, null);
        TextView tv_cancel = (TextView) view.findViewById(R.id.dialog_cancel);
        tv_cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                RxGreenDaoHelper.getDaoSession(activity).getModelFreeCollectionRecordDao().insert(record);
                LatLng lat = new LatLng(Double.parseDouble(record.getLat()), Double.parseDouble(record.getLon()));
                // The collect dialog's confirm left it open, so it is closed here, after the
                // insert.
                collectDialog.dismiss();
                dialog.dismiss();
                showRecordDialog();
            }
        });
        TextView tv_sure = (TextView) view.findViewById(R.id.dialog_sure);
        tv_sure.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                RxGreenDaoHelper.getDaoSession(activity).getModelFreeCollectionRecordDao().insert(record);
                LatLng lat = new LatLng(Double.parseDouble(record.getLat()), Double.parseDouble(record.getLon()));
                collectDialog.dismiss();
                dialog.dismiss();
                showDoneDialog();
            }
        });
        ImageView iv_close = (ImageView) view.findViewById(R.id.dialog_close_iv);
        iv_close.setOnClickListener(new View.OnClickListener() {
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
     * Acknowledgement dialog whose single button closes it.
     */
    private void showDoneDialog() {
        final CustomDialog dialog = new CustomDialog(activity);
        View view = LayoutInflater.from(activity).inflate(R.layout.alarmdone_dialog, null);
        TextView tv_affrim = view.findViewById(R.id.between_affrim_tv);
        tv_affrim.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dialog.dismiss();
            }
        });
        dialog.setCanceledOnTouchOutside(false);
        dialog.setContentView(view);
        dialog.show();
    }

    /**
     * Patrol variant with RecordTypeClickListenerC. Confirm checks photos only, builds record
     * without a type, closes the dialog and shows z_patrol_start.
     */
    private void showPatrolDialog() {
        patrolDialog = new CustomDialog(activity);
        LayoutInflater inflater = LayoutInflater.from(activity);
        View view = inflater.inflate(R.layout.dialog_patrol, null);
        TextView tv_record_type = view.findViewById(R.id.dp_record_type_tv);
        final List<BaseModel> list = ProblemTypes.getProblemTypes();
        tv_record_type.setOnClickListener(new RecordTypeClickListenerC(this, tv_record_type, list));

        final EditText et_common = view.findViewById(R.id.dp_common_et);
        RecyclerView rv_photo = view.findViewById(R.id.dp_photo_rv);
        rv_photo.setLayoutManager(new GridLayoutManager(activity, 4));
        imageItems = new ArrayList<>();
        Map<String, String> _map2 = new HashMap<>();
        _map2.put("img_name", "add");
        _map2.put("img_path", "");
        imageItems.add(_map2);
        imgAdapter = new FreeCollectionMainImgAdapter(imageItems, this);
        imgAdapter.bindToRecyclerView(rv_photo);


        TextView tv_cancel = view.findViewById(R.id.dp_cancel_tv);
        tv_cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                patrolDialog.dismiss();
            }
        });
        TextView tv_sure = view.findViewById(R.id.dp_sure_tv);
        tv_sure.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                String common = et_common.getText().toString();
                if (imageItems == null || imageItems.size() <= 1) {
                    ToastUtils.show("请拍摄照片");
                    return;
                }
                Gson gson = new Gson();
                record = new ModelFreeCollectionRecord();
                record.setCrowid(UUID.randomUUID().toString());
                record.setRemark(common);
                record.setLat(String.valueOf(latitude));
                record.setLon(String.valueOf(longitude));
                String imgs = gson.toJson(imageItems);
                record.setImgs(imgs);
                record.setStatus("0");
                record.setCollectDate(new Date());
                patrolDialog.dismiss();
                z_patrol_start.setVisibility(View.VISIBLE);
            }
        });
        patrolDialog.setContentView(view);
        //设置点击对话框外部无效
        patrolDialog.setCanceledOnTouchOutside(false);
        patrolDialog.show();
    }


    /**
     * Only the confirm view gets a handler, which closes the dialog; the other views are looked up
     * but not set.
     */
    private void showRecordDialog() {
        final CustomDialog dialog = new CustomDialog(activity);
        View view = LayoutInflater.from(activity).inflate(R.layout.instress_submit_dialog, null);
        RoundCornerImageView riv2 = view.findViewById(R.id.dialog_red_riv);
        ImageView iv_right = view.findViewById(R.id.dialog_right_iv);
        TextView tv_line_num = view.findViewById(R.id.dialog_line_num_tv);
        // Replaced each time this dialog opens.
        tv_confirm = view.findViewById(R.id.dialog_confirm_tv);
        TextView tv_line_name = view.findViewById(R.id.dialog_line_name_tv);
        tv_confirm.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dialog.dismiss();
            }
        });
        dialog.setCanceledOnTouchOutside(false);
        dialog.setContentView(view);
        dialog.show();
    }

    @Override
    public void onResume() {
        super.onResume();
        // MapView expects resume and pause forwarded from its host.
        mapView.onResume();
    }

    @Override
    public void onPause() {
        super.onPause();
        mapView.onPause();
    }

    @Override
    public void onDestroyView() {
        // Destroys the map before the fragment view goes away; mapView is set in onCreateView,
        // which these callbacks rely on having run.
        mapView.onDestroy();
        super.onDestroyView();
    }
}
