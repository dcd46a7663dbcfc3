/*
 * Drives a map screen for collecting scattered survey points: the map is centred on the device's
 * GPS position, and a dialog gathers a point's type, names, town, village and photos. A record is
 * built from that input and the current coordinates, stored locally through greenDAO with status
 * "0", and can be uploaded with a progress dialog, after which its status becomes "1". The helper
 * listener classes in this package read and fill activity, xzJzcList and jzcList, and call
 * showVillageForm or showSchoolForm to reshape the add dialog. Each form's save builds a new
 * record, which the save, upload and retry steps then share.
 */
package onemap.peldavio.com.gjonemap.separate_collection.ui.fragment;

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

import com.orhanobut.logger.Logger;

import butterknife.ButterKnife;
import butterknife.OnClick;

import io.github.lizhangqu.coreprogress.ProgressUIListener;

import com.amap.api.maps.AMap;
import com.amap.api.maps.CameraUpdate;
import com.amap.api.maps.CameraUpdateFactory;
import com.amap.api.maps.MapView;
import com.amap.api.maps.model.BitmapDescriptorFactory;
import com.amap.api.maps.model.CameraPosition;
import com.amap.api.maps.model.LatLng;
import com.amap.api.maps.model.MyLocationStyle;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.io.File;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.UUID;

import onemap.peldavio.com.gjonemap.Base.FragmentBaseLocation;
import onemap.peldavio.com.gjonemap.R;
import onemap.peldavio.com.gjonemap.separate_collection.callback.ItemCallback;
import onemap.peldavio.com.gjonemap.dao.GhJzcModelsBeanDao;
import onemap.peldavio.com.gjonemap.dao.XzJzcResponseDao;
import onemap.peldavio.com.gjonemap.dialog.model.BaseModel;
import onemap.peldavio.com.gjonemap.dialog.ui.BaseSelectDialog;
import onemap.peldavio.com.gjonemap.greendao.RxGreenDaoHelper;
import onemap.peldavio.com.gjonemap.model.ModelUser;
import onemap.guojiao.com.gjonemap.callback7.StringSuccessListener;
import onemap.peldavio.com.gjonemap.plan_project.model.GhJzcModelsBean;
import onemap.peldavio.com.gjonemap.plan_project.model.ImgModel;
import onemap.peldavio.com.gjonemap.plan_project.model.XzJzcResponse;
import onemap.guojiao.com.gjonemap.plan_report.tools.UserInfoHelper;
import onemap.peldavio.com.gjonemap.separate_collection.adapter.SeparateCollectionMainImgAdapter;
import onemap.peldavio.com.gjonemap.separate_collection.model.ModelSeparateCollectionRecord;
import onemap.peldavio.com.gjonemap.separate_collection.tools.CollectionTypeLists;
import onemap.peldavio.com.gjonemap.separate_collection.tools.RxHttpTool;
import onemap.peldavio.com.gjonemap.tools.GpsUtils;
import onemap.peldavio.com.gjonemap.tools.LoggerUtils;
import onemap.peldavio.com.gjonemap.tools.PhotoTool;
import onemap.peldavio.com.gjonemap.view.RoundCornerImageView;

import tools.guojiao.com.gjtools.ActivityUtils;
import tools.guojiao.com.gjtools.DateUtils;
import tools.guojiao.com.gjtools.DisplayUtils;
import tools.guojiao.com.gjtools.FileUtils;
import tools.guojiao.com.gjtools.SpUtils;
import tools.guojiao.com.gjtools.StringUtils;
import tools.guojiao.com.gjtools.listener.ClickListener;
import tools.guojiao.com.gjtools.coord.CoordTransform;
import tools.guojiao.com.gjtools.ToastUtils;
import tools.guojiao.com.gjui.view.dialog.ConfirmDialog;
import tools.guojiao.com.gjui.view.dialog.CustomDialog;

/**
 * Implements ItemCallback for the photo grid's tap and delete events and PhotoTool.PhotoCallBack
 * for finished photos; activity, latitude and longitude come from the base class.
 */
public class SeparateCollectionMainFragment extends FragmentBaseLocation implements ItemCallback, PhotoTool.PhotoCallBack {

    MapView mapView = null;
    AMap aMap;
    /**
     * Last zoom set by the zoom buttons, reused when the camera is recentred; starts at 13.
     */
    int zoomLevel = 13;
    /**
     * Dialog holding the add form, kept so the save dialog can close it once the record is stored.
     */
    private CustomDialog addDialog;
    /**
     * Progress dialog of the current upload; the retry dialog's cancel button closes it.
     */
    private CustomDialog uploadDialog;
    /**
     * Record being saved or uploaded. Each form save replaces it, and the save, upload and retry
     * steps all work on whatever it holds at that moment.
     */
    private ModelSeparateCollectionRecord record;
    /**
     * Photo entries as maps with img_name and img_path, with the placeholder named "add" kept last
     * as the grid's add tile. A size greater than one therefore means at least one real photo.
     */
    private List<Map<String, String>> imgList;
    private SeparateCollectionMainImgAdapter imgAdapter;
    private PhotoTool photoTool;

    /**
     * Towns for the town picker; empty until XzJzcLoadCallback replaces the whole list after a
     * download.
     */
    List<XzJzcResponse> xzJzcList = new ArrayList<>();

    /**
     * Villages of the town picked last; VillageItemSelectListener clears and refills it, and the
     * village label ignores taps while it is empty.
     */
    List<GhJzcModelsBean> jzcList = new ArrayList<>();

    /**
     * This view and the ones below belong to the upload progress dialog; showUploadProgressDialog
     * assigns them, and the upload callbacks use them.
     */
    private ImageView photoView;

    private TextView successText;

    private TextView percentText;

    private TextView uploadingText;

    private RoundCornerImageView progressView;

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Results are passed on so PhotoTool can handle the camera result of a photo it started.
        super.onActivityResult(requestCode, resultCode, data);
        if (photoTool != null) {
            photoTool.onActivityResult(requestCode, resultCode, data);
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // activity must be set first, because the photo tool, dialogs and helper listeners all use
        // it.
        activity = getActivity();
        View view = inflater.inflate(R.layout.fragment_separate_collection_main, container, false);
        ButterKnife.bind(this, view);
        mapView = view.findViewById(R.id.map);
        // MapView needs the lifecycle calls passed on: onCreate here, and onResume, onPause and
        // onDestroy below.
        mapView.onCreate(savedInstanceState);
        // Runs only after mapView exists, since requestLocation asks mapView for its map.
        startUpdates();
        return view;
    }

    @Override
    public void onPhotoCallBack(File file) {
        // A null file means no photo was taken, and the list is left unchanged.
        if (file != null) {
            // 末尾的"add"项为添加按钮，新照片插在它前面
            imgList.remove(imgList.size() - 1);
            Map<String, String> map = new HashMap<>();
            map.put("img_name", file.getName());
            map.put("img_path", file.getAbsolutePath());
            // For example, [add] becomes [photo1, add], and a second shot gives [photo1, photo2,
            // add].
            imgList.add(map);
            Map<String, String> map2 = new HashMap<>();
            map2.put("img_name", "add");
            map2.put("img_path", "");
            imgList.add(map2);
            imgAdapter.notifyDataSetChanged();
        }
    }

    /**
     * Only the ids handled in the switch act; the other ids bound here fall to default and do
     * nothing.
     */
    @OnClick({R.id.iv_zoomin, R.id.iv_zoomout, R.id.iv_location, R.id.iv_btn_add, R.id.btn_collect, R.id.iv_satellite_model, R.id.btn_collect_cancel, R.id.iv_layer, R.id.iv_btn_back, R.id.tv_collection_add})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_zoomin: {
                // Zoom is read back from the camera so pinch gestures are respected. For example,
                // 12.6 rounds to 13 and one tap moves to 14; the check lets the level reach at
                // most 20.
                zoomLevel = Math.round(aMap.getCameraPosition().zoom);
                if (zoomLevel <= 19) {
                    zoomLevel += 1;
                }
                aMap.moveCamera(CameraUpdateFactory.zoomTo(zoomLevel));
                break;
            }
            case R.id.iv_zoomout: {
                // Uses the same rounding as zoom in; the level stops dropping once it reaches 3.
                zoomLevel = Math.round(aMap.getCameraPosition().zoom);
                if (zoomLevel > 3) {
                    zoomLevel -= 1;
                }
                aMap.moveCamera(CameraUpdateFactory.zoomTo(zoomLevel));
                break;
            }
            case R.id.iv_btn_back: {
                ActivityUtils.finishActivity(activity);
                break;
            }
            case R.id.tv_collection_add: {
                showTypeDialog();
                break;
            }
            case R.id.iv_location: {
                // Zero in either coordinate is taken to mean no fix yet, so location setup is
                // restarted instead of moving the camera.
                if (latitude != 0 && longitude != 0) {
                    // 84转高德
                    CoordTransform coordTransform = new CoordTransform(longitude, latitude);
                    LatLng latLng = new LatLng(coordTransform.getLatitude(), coordTransform.getLongitude());
                    // Tilt and bearing are reset to 0, and the stored zoom level is kept.
                    CameraUpdate update = CameraUpdateFactory.newCameraPosition(
                            new CameraPosition(latLng, zoomLevel, 0, 0));
                    aMap.animateCamera(update);
                } else {
                    initLocationManager();
                }
                break;
            }
            default:
                break;
        }
    }

    /**
     * Order matters: the photo tool exists before any photo tap, and initLocationManager runs
     * before requestLocation, which reads locationManager.
     */
    private void startUpdates() {
        photoTool = new PhotoTool(activity, this);
        initLocationManager();
        requestLocation();
    }

    @SuppressLint("MissingPermission")
    private void requestLocation() {
        // The map is fetched once and reused on later calls.
        if (aMap == null) {
            aMap = mapView.getMap();
        }

        MyLocationStyle myLocationStyle = new MyLocationStyle();

        //设置圆形的边框颜色
        myLocationStyle.strokeColor(Color.argb(0, 0, 0, 0));
        //设置圆形的填充颜色
        myLocationStyle.radiusFillColor(Color.argb(0, 0, 0, 0));

        // The custom icon replaces the default marker; the accuracy circle above is drawn fully
        // transparent.
        myLocationStyle.myLocationIcon(BitmapDescriptorFactory.fromBitmap(BitmapFactory
                .decodeResource(getResources(), R.mipmap.location_point)));

        // This mode shows and rotates the icon without moving the camera, so the camera is moved
        // by hand below.
        myLocationStyle.myLocationType(MyLocationStyle.LOCATION_TYPE_LOCATION_ROTATE_NO_CENTER);

        aMap.setMyLocationStyle(myLocationStyle);

        aMap.setMyLocationEnabled(true);// 设置为true表示显示定位层并可触发定位，false表示隐藏定位层并不可触发定位，默认是false

        // 隐藏指南针
        aMap.getUiSettings().setCompassEnabled(false);
        // 隐藏比例尺
        aMap.getUiSettings().setScaleControlsEnabled(false);
        // 隐藏缩放按钮
        aMap.getUiSettings().setZoomControlsEnabled(false);

        // The last known GPS fix gives a first view before onLocation is called. It may be null,
        // in which case the camera stays where it is.
        Location location = locationManager.getLastKnownLocation(LocationManager.GPS_PROVIDER);
        if (location != null) {
            // Coordinates are cut to 8 decimals by formatting them and parsing them back. They
            // stay in the GPS frame; only the camera target is converted.
            longitude = Double.parseDouble(StringUtils.formatDecimal(location.getLongitude(), 8));
            latitude = Double.parseDouble(StringUtils.formatDecimal(location.getLatitude(), 8));
            //84转高德
            CoordTransform coordTransform = new CoordTransform(longitude, latitude);
            LatLng latLng = new LatLng(coordTransform.getLatitude(), coordTransform.getLongitude());
            CameraUpdate update = CameraUpdateFactory.newCameraPosition(
                    new CameraPosition(latLng, zoomLevel, 0, 0));
            aMap.animateCamera(update);
        }
    }

    /**
     * Second step of saving. Both options insert the record locally with status "0", then either
     * upload it or show the success dialog. The close icon dismisses only this dialog and leaves
     * the add form open.
     */
    private void showSaveDialog() {
        CustomDialog dialog = new CustomDialog(activity);
        View view = View.inflate(activity, R.layout.view_collection_save_dialog, null);
        TextView saveUpload = view.findViewById(R.id.tv_save_upload);
        saveUpload.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The insert must come before uploadData, because the upload success handler
                // updates this same row to status "1".
                RxGreenDaoHelper.getDaoSession(activity).getModelSeparateCollectionRecordDao().insert(record);
                LatLng latLng = new LatLng(Double.parseDouble(record.getLat()), Double.parseDouble(record.getLon()));
                // The add form and this dialog both close before the upload starts.
                addDialog.dismiss();
                dialog.dismiss();
                uploadData();
                // The progress dialog assigns the view fields that the upload callbacks use, so
                // those callbacks rely on running after this click handler returns.
                showUploadProgressDialog();
            }
        });
        TextView onlySave = view.findViewById(R.id.tv_only_save);
        onlySave.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Local-only save: the record stays at status "0".
                RxGreenDaoHelper.getDaoSession(activity).getModelSeparateCollectionRecordDao().insert(record);
                LatLng latLng = new LatLng(Double.parseDouble(record.getLat()), Double.parseDouble(record.getLon()));
                addDialog.dismiss();
                dialog.dismiss();
                showSuccessDialog();
            }
        });
        ImageView closeDialog = view.findViewById(R.id.iv_close);
        closeDialog.setOnClickListener(new View.OnClickListener() {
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
     * Builds the add form and resets imgList to the single add placeholder each time the form
     * opens. Picking a point type reshapes the form through TypeSelectListener, which also
     * replaces the save handler set here.
     */
    private void showTypeDialog() {
        addDialog = new CustomDialog(activity);
        View view = View.inflate(activity, R.layout.view_collection_add_dialog, null);

        // 选择类型
        TextView classTypeText = view.findViewById(R.id.tv_collect_type);
        List<BaseModel> list = CollectionTypeLists.getNaturalVillageTypes();
        // The listener keeps the whole dialog view so the chosen type can reshape this form.
        classTypeText.setOnClickListener(new TypeSelectClickListener(this, classTypeText, list, view));

        TextView townText = view.findViewById(R.id.tv_belong_town);
        TextView villageText = view.findViewById(R.id.tv_belong_village);
        // Picking a town fills jzcList and clears the village label.
        townText.setOnClickListener(new VillageSelectClickListener(this, townText, villageText));

        // The village picker stays closed until a town has been picked and jzcList holds its
        // villages.
        villageText.setOnClickListener(view1 -> {
            if (jzcList.isEmpty()) {
                return;
            }
            BaseSelectDialog baseSelectDialog = new BaseSelectDialog<>();
            baseSelectDialog.setSelectCallback(new VillageSelectCallback(this, villageText, baseSelectDialog));
            baseSelectDialog.show(activity.getSupportFragmentManager(),
                    BaseSelectDialog.class.getSimpleName());
        });

        // 学校类型
        TextView schoolTypeText = view.findViewById(R.id.tv_school_type);
        List<BaseModel> schoolTypeList = CollectionTypeLists.getCollectionTypes();
        schoolTypeText.setOnClickListener(new SchoolTypeClickListener(this, schoolTypeText, schoolTypeList));
        LinearLayout llLocation = view.findViewById(R.id.ll_location);
        llLocation.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
            }
        });
        EditText remarkEdit = view.findViewById(R.id.et_collection_remark);
        EditText nameEdit = view.findViewById(R.id.et_collection_name);
        RecyclerView photoList = view.findViewById(R.id.photo_list);
        // Four photo tiles per row.
        photoList.setLayoutManager(new GridLayoutManager(activity, 4));
        imgList = new ArrayList<>();
        Map<String, String> map = new HashMap<>();
        map.put("img_name", "add");
        map.put("img_path", "");
        imgList.add(map);
        // The fragment is passed as the ItemCallback, so grid taps and deletes reach onEdit and
        // onDelete.
        imgAdapter = new SeparateCollectionMainImgAdapter(imgList, this);
        imgAdapter.bindToRecyclerView(photoList);
        TextView cancel = view.findViewById(R.id.tv_collection_cancel);
        cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                addDialog.dismiss();
            }
        });
        TextView save = view.findViewById(R.id.tv_save);
        // Default save before a type is chosen. It needs at least one photo besides the
        // placeholder, and the record it builds has only remark, coordinates, photos, status "0"
        // and date, with no type, name or code.
        save.setOnClickListener(view6 -> {
            String remark = remarkEdit.getText().toString();
            if (imgList != null && imgList.size() > 1) {
                Gson gson = new Gson();
                record = new ModelSeparateCollectionRecord();
                record.setCrowid(UUID.randomUUID().toString());
                record.setRemark(remark);
                record.setLat(String.valueOf(latitude));
                record.setLon(String.valueOf(longitude));
                // The photo list is stored as JSON, with the add placeholder included.
                record.setImgs(gson.toJson(imgList));
                record.setStatus("0");
                record.setCollectDate(new Date());
                showSaveDialog();
            } else {
                ToastUtils.showWarning("请拍摄照片");
            }
        });
        addDialog.setContentView(view);
        addDialog.setCanceledOnTouchOutside(false);
        addDialog.show();
    }

    /**
     * Shown after a local-only save; the confirm button only closes it.
     */
    private void showSuccessDialog() {
        CustomDialog dialog = new CustomDialog(activity);
        View view = LayoutInflater.from(activity).inflate(R.layout.view_dialog_collection_success, null);
        TextView confirmText = view.findViewById(R.id.tv_confirm);
        confirmText.setOnClickListener(new View.OnClickListener() {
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
     * Keeps the dialog in uploadDialog so the retry dialog's cancel can close it. On success, the
     * upload callback hides the uploading label and shows the success label, which closes the
     * dialog when tapped.
     */
    private void showUploadProgressDialog() {
        CustomDialog dialog = new CustomDialog(activity);
        uploadDialog = dialog;
        View view = LayoutInflater.from(activity).inflate(R.layout.view_upload_progress_dialog, null);
        photoView = view.findViewById(R.id.photo);
        progressView = view.findViewById(R.id.progress_view);
        percentText = view.findViewById(R.id.tv_percent);
        successText = view.findViewById(R.id.tv_upload_success);
        uploadingText = view.findViewById(R.id.tv_uploading);
        successText.setOnClickListener(view1 -> {
            dialog.dismiss();
        });
        dialog.setCanceledOnTouchOutside(false);
        dialog.setContentView(view);
        dialog.show();
    }

    /**
     * Uploads the current record through RxHttpTool and reports progress into the dialog views.
     * The result callbacks post to the UI thread before touching the toast, the database and the
     * views; the progress callbacks use the views directly.
     */
    private void uploadData() {
        RxHttpTool.uploadData(activity, record, new ProgressUIListener() {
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
                // percent is treated as a fraction: 0.37 gives 37, shown as "37%".
                int progress = (int) (percent * 100);
                percentText.setText(progress + "%");

                // 进度条宽度按图片宽度的百分比设置
                int width = photoView.getWidth();
                RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) progressView.getLayoutParams();
                // The bar width is a share of the photo width: 37 percent of a 300 px photo gives
                // 111 px. Multiplying before dividing keeps integer division from dropping the
                // result to 0.
                layoutParams.width = progress * width / 100;
                progressView.setLayoutParams(layoutParams);
                progressView.postInvalidate();
            }

            @Override
            public void onUIProgressFinish() {
                super.onUIProgressFinish();
                LoggerUtils.logE("TAG", "onUIProgressFinish:");
            }
        }, new StringSuccessListener() {
            @Override
            public void onError(String error) {
                activity.runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        ToastUtils.showError(error);
                        // A failed upload leaves the stored record at status "0" and offers a
                        // retry with the same record.
                        showRetryDialog(activity);
                    }
                });
            }

            @Override
            public void onSuccess(String result) {
                activity.runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        ToastUtils.showSuccess("上传成功");
                        // Marks the row inserted by the save dialog as uploaded, so that insert
                        // must have happened first.
                        record.setStatus("1");
                        RxGreenDaoHelper.getDaoSession().getModelSeparateCollectionRecordDao().update(record);
                        // The progress dialog stays open and shows the success label, which closes
                        // the dialog when tapped.
                        uploadingText.setVisibility(View.GONE);
                        successText.setVisibility(View.VISIBLE);
                    }
                });
            }
        });
    }

    /**
     * Turns the add dialog into the natural-village form and installs its save handler. The
     * handler checks name, code, town, village and at least one photo, in that order, and stops at
     * the first missing one with a toast.
     */
    void showVillageForm(View view) {
        LinearLayout llType = view.findViewById(R.id.ll_collect_type);
        LinearLayout llName = view.findViewById(R.id.ll_dialog_name);
        LinearLayout llOther = view.findViewById(R.id.ll_dialog_other);
        LinearLayout llRemark = view.findViewById(R.id.ll_dialog_remark);
        LinearLayout llPhoto = view.findViewById(R.id.ll_dialog_photo);
        LinearLayout llCollectLabelType = view.findViewById(R.id.ll_collect_label_type);
        TextView nameTitleText = view.findViewById(R.id.tv_name_title);
        TextView otherTitleText = view.findViewById(R.id.tv_other_title);
        TextView townText = view.findViewById(R.id.tv_belong_town);
        TextView villageText = view.findViewById(R.id.tv_belong_village);
        EditText nameEdit = view.findViewById(R.id.et_collection_name);
        EditText otherEdit = view.findViewById(R.id.et_collection_other);
        EditText remarkEdit = view.findViewById(R.id.et_collection_remark);
        TextView saveText = view.findViewById(R.id.tv_save);
        // The type, name and photo rows are shown; the other-field and label-type rows are hidden.
        llType.setVisibility(View.VISIBLE);
        llName.setVisibility(View.VISIBLE);
        llOther.setVisibility(View.GONE);
        llCollectLabelType.setVisibility(View.GONE);
        llPhoto.setVisibility(View.VISIBLE);
        nameTitleText.setText("自然村名称");
        otherTitleText.setText("自然村编号");
        nameEdit.setHint("请输入自然村名称");
        otherEdit.setHint("请输入自然村编号");
        saveText.setOnClickListener(new ClickListener() {
            @Override
            public void onSingleClick(View view) {
                String name = nameEdit.getText().toString();
                String other = otherEdit.getText().toString();
                String townText1 = townText.getText().toString();
                String villageText1 = villageText.getText().toString();
                String remark = remarkEdit.getText().toString();
                if (TextUtils.isEmpty(name)) {
                    ToastUtils.showError("请输入自然村名称");
                    return;
                }
                if (TextUtils.isEmpty(other)) {
                    ToastUtils.showError("请输入自然村编码");
                    return;
                }
                if (TextUtils.isEmpty(townText1)) {
                    ToastUtils.showError("请选择所属乡镇");
                    return;
                }
                if (TextUtils.isEmpty(villageText1)) {
                    ToastUtils.showError("请选择所属建制村");
                    return;
                }
                if (imgList == null || imgList.size() <= 1) {
                    ToastUtils.showWarning("请拍摄照片");
                    return;
                }
                Gson gson = new Gson();
                ModelUser user = null;
                // The user is read from shared preferences as JSON. When present, the fill unit,
                // department code and user name from UserInfoHelper are copied onto the record and
                // onto each photo.
                String userString = SpUtils.getString(activity, "user");
                if (!StringUtils.isEmpty(userString)) {
                    user = gson.fromJson(userString, new TypeToken<ModelUser>() {
                    }.getType());
                }
                record = new ModelSeparateCollectionRecord();
                // Type "4" is the id that TypeSelectListener routes to this form.
                record.setSeparate_type("4");
                record.setCrowid(UUID.randomUUID().toString());
                record.setRemark(remark);
                record.setLat(String.valueOf(latitude));
                record.setLon(String.valueOf(longitude));
                record.setImgs(gson.toJson(imgList));
                record.setStatus("0");
                record.setCollectDate(new Date());
                record.setPoint_name(name);
                record.setPoint_code(other);
                // Town and village codes are found by the names shown in the labels. Each name is
                // expected to match a single row, since unique() returns one result.
                XzJzcResponse xzJzcResponse = RxGreenDaoHelper.getDaoSession().getXzJzcResponseDao().queryBuilder().where(XzJzcResponseDao.Properties.Xzmc.eq(townText1)).unique();
                String xzbm = xzJzcResponse.getXzbm();
                GhJzcModelsBean jzcModelsBean = RxGreenDaoHelper.getDaoSession().getGhJzcModelsBeanDao().queryBuilder().where(GhJzcModelsBeanDao.Properties.Jzcmc.eq(villageText1)).unique();
                String jzcbm = jzcModelsBean.getJzcbm();
                record.setCountry_type(xzbm);
                record.setVillage_type(jzcbm);
                if (user != null) {
                    record.setTbdw(UserInfoHelper.getFillUnit(activity));
                    record.setTbdwdm(UserInfoHelper.getDefaultDept(activity));
                    record.setTbr(UserInfoHelper.getUserName(activity));
                }

                // Each real photo becomes an ImgModel linked to the record by parentId, with its
                // file content base64-encoded; the add placeholder is skipped.
                List<ImgModel> list = new ArrayList<>();

                for (Map<String, String> map : imgList) {
                    if (!map.get("img_name").equals("add")) {
                        ImgModel imgModel = new ImgModel();
                        imgModel.setCrowid(UUID.randomUUID().toString());
                        imgModel.setParentId(record.getCrowid());
                        imgModel.setCjsj(DateUtils.formatTime(DateUtils.currentTime()));
                        imgModel.setImgName(map.get("img_name"));
                        imgModel.setImgPath(map.get("img_path"));
                        imgModel.setImgContent(FileUtils.toBase64(imgModel.getImgPath()));
                        if (user != null) {
                            imgModel.setTbdw(UserInfoHelper.getFillUnit(activity));
                            imgModel.setTbdwdm(UserInfoHelper.getDefaultDept(activity));
                            imgModel.setTbr(UserInfoHelper.getUserName(activity));
                        }
                        imgModel.setLatitude(String.valueOf(latitude));
                        imgModel.setLongitude(String.valueOf(longitude));
                        list.add(imgModel);
                    }
                }

                // Photo rows are written in one transaction before the save dialog inserts the
                // record itself.
                RxGreenDaoHelper.getDaoSession().getImgModelDao().insertOrReplaceInTx(list);

                // The user then chooses between saving only and saving with upload.
                showSaveDialog();
            }
        });
    }

    /**
     * Turns the add dialog into the school form: the other-field, label-type and photo rows are
     * shown.
     */
    void showSchoolForm(View view) {
        LinearLayout llType = view.findViewById(R.id.ll_collect_type);
        LinearLayout llName = view.findViewById(R.id.ll_dialog_name);
        LinearLayout llOther = view.findViewById(R.id.ll_dialog_other);
        LinearLayout llCollectLabelType = view.findViewById(R.id.ll_collect_label_type);
        LinearLayout llRemark = view.findViewById(R.id.ll_dialog_remark);
        LinearLayout llPhoto = view.findViewById(R.id.ll_dialog_photo);
        TextView nameTitleText = view.findViewById(R.id.tv_name_title);
        TextView otherTitleText = view.findViewById(R.id.tv_other_title);
        EditText nameEdit = view.findViewById(R.id.et_collection_name);
        EditText otherEdit = view.findViewById(R.id.et_collection_other);
        EditText remarkEdit = view.findViewById(R.id.et_collection_remark);
        TextView schoolTypeText = view.findViewById(R.id.tv_school_type);
        TextView saveText = view.findViewById(R.id.tv_save);
        llType.setVisibility(View.VISIBLE);
        llName.setVisibility(View.VISIBLE);
        llOther.setVisibility(View.VISIBLE);
        llCollectLabelType.setVisibility(View.VISIBLE);
        llPhoto.setVisibility(View.VISIBLE);
        nameTitleText.setText("学校名称");
        nameEdit.setHint("请输入学校名称");
        // This save handler needs only a photo; name, code and school type may be empty.
        saveText.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                String name = nameEdit.getText().toString();
                String other = otherEdit.getText().toString();
                String schoolType = schoolTypeText.getText().toString();
                String remark = remarkEdit.getText().toString();
                // More than one entry means at least one photo besides the placeholder: [photo1,
                // add] passes, while [add] alone shows the warning.
                if (imgList != null && imgList.size() > 1) {
                    Gson gson = new Gson();
                    record = new ModelSeparateCollectionRecord();
                    record.setCrowid(UUID.randomUUID().toString());
                    record.setRemark(remark);
                    record.setLat(String.valueOf(latitude));
                    record.setLon(String.valueOf(longitude));
                    record.setImgs(gson.toJson(imgList));
                    record.setStatus("0");
                    record.setCollectDate(new Date());
                    record.setPoint_name(name);
                    record.setPoint_code(other);
                    // The type id is looked up by the name the type picker wrote into the label.
                    for (BaseModel model : CollectionTypeLists.getCollectionTypes()) {
                        // If no type name matches, separate_type is left unset; if several types
                        // share the name, the last match wins.
                        if (model.getName().equals(schoolType)) {
                            record.setSeparate_type(model.getId());
                        }
                    }
                    showSaveDialog();
                } else {
                    ToastUtils.showWarning("请拍摄照片");
                }
            }
        });
    }

    @Override
    public void onLocation(Location location) {
        longitude = Double.parseDouble(StringUtils.formatDecimal(location.getLongitude(), 8));
        latitude = Double.parseDouble(StringUtils.formatDecimal(location.getLatitude(), 8));
        Logger.d("Longitude", longitude + " " + latitude);
        GpsUtils.getInstance().lng = String.valueOf(longitude);
        GpsUtils.getInstance().lat = String.valueOf(latitude);
    }

    @Override
    public void onDelete(int position) {
        imgList.remove(position);
        imgAdapter.notifyDataSetChanged();
    }

    @Override
    public void onEdit(int position) {
        // Only the add tile opens the camera; taps on photos do nothing here.
        if ("add".equals(imgList.get(position).get("img_name"))) {
            photoTool.takePhoto(this);
        }
    }

    /**
     * Asks whether to upload again after a failure. Retry runs uploadData again on the same record
     * while the progress dialog stays open; cancel closes both dialogs. Neither a tap outside nor
     * back can dismiss it.
     */
    private void showRetryDialog(Context context) {
        DisplayUtils.dp2px(context, 150);
        ConfirmDialog confirmDialog = new ConfirmDialog(context);
        confirmDialog.setTitleText("温馨提示");
        confirmDialog.setMessage("数据上传失败，是否重新上传？");
        confirmDialog.setSureText("重新上传");
        confirmDialog.setSureListener(view -> {
            uploadData();
            confirmDialog.dismiss();
        });
        confirmDialog.setCancelText("取消");
        confirmDialog.setCancelListener(view -> {
            confirmDialog.dismiss();
            uploadDialog.dismiss();
        });
        confirmDialog.setCanceledOnTouchOutside(false);
        confirmDialog.setCancelable(false);
        confirmDialog.show();
    }

    @Override
    public void onResume() {
        super.onResume();
        // Passes resume on to the map view, as onCreateView requires.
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
}
