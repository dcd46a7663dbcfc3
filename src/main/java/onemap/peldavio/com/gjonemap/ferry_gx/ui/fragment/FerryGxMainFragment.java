/*
 * Runs a map screen for surveying ferry crossings: it shows the user's position, zoom and locate
 * buttons, and a toggle between a local tile base map and a scope overlay, and it holds one
 * crossing under edit in currentDk with its wharf, boat, crew and hazard rows in four lists.
 * onViewCreated binds views, sets up location and map, wires clicks, then restores any unfinished
 * crossing from the greenDAO tables. Edits go through collect dialogs that upsert each row
 * locally, and startUpdates validates and closes the session. A separate supplementary path
 * fetches a crossing from the server and uploads a single wharf, boat, hazard or crew record
 * through RxHttpTool.
 */
package onemap.peldavio.com.gjonemap.ferry_gx.ui.fragment;

import android.annotation.SuppressLint;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.location.Location;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.constraint.ConstraintLayout;
import android.support.constraint.Group;
import android.support.v7.widget.CardView;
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
import com.amap.api.maps.UiSettings;
import com.amap.api.maps.model.BitmapDescriptorFactory;
import com.amap.api.maps.model.CameraPosition;
import com.amap.api.maps.model.LatLng;
import com.amap.api.maps.model.MyLocationStyle;
import com.amap.api.maps.model.TileOverlay;
import com.amap.api.maps.model.TileOverlayOptions;
import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.reflect.TypeToken;

import java.util.ArrayList;
import java.util.LinkedList;
import java.util.List;
import java.util.UUID;
import java.util.concurrent.TimeUnit;

import app.rxview.ViewEvents;
import onemap.peldavio.com.gjonemap.Base.FragmentBaseLocation;
import onemap.peldavio.com.gjonemap.R;
import onemap.peldavio.com.gjonemap.dao.DkCjImgDao;
import onemap.peldavio.com.gjonemap.dao.DkDcCgInfoDao;
import onemap.peldavio.com.gjonemap.dao.DkDcInfoDao;
import onemap.peldavio.com.gjonemap.dao.DkInfoDao;
import onemap.peldavio.com.gjonemap.dao.DkMtInfoDao;
import onemap.peldavio.com.gjonemap.dao.DkMtPbhInfoDao;
import onemap.peldavio.com.gjonemap.dialog.ui.NaviRoadSearchDialog;
import onemap.guojiao.com.gjonemap.ferry_gx.model.DkDcCgInfo;
import onemap.guojiao.com.gjonemap.ferry_gx.model.DkDcInfo;
import onemap.peldavio.com.gjonemap.ferry_gx.model.DkInfo;
import onemap.peldavio.com.gjonemap.ferry_gx.model.DkMtInfo;
import onemap.peldavio.com.gjonemap.ferry_gx.model.DkMtPbhInfo;
import onemap.peldavio.com.gjonemap.ferry_gx.model.SimpleModel;
import onemap.peldavio.com.gjonemap.ferry_gx.tools.RxHttpTool;
import onemap.peldavio.com.gjonemap.ferry_gx.ui.activity.FerryGxActivity;
import onemap.guojiao.com.gjonemap.ferry_gx.ui.dialog.FerryGxCgCollectDialog;
import onemap.guojiao.com.gjonemap.ferry_gx.ui.dialog.FerryGxDcCollectDialog;
import onemap.guojiao.com.gjonemap.ferry_gx.ui.dialog.FerryGxDkCollectDialog;
import onemap.guojiao.com.gjonemap.ferry_gx.ui.dialog.FerryGxMtCollectDialog;
import onemap.guojiao.com.gjonemap.ferry_gx.ui.dialog.FerryGxPbhCollectDialog;
import onemap.guojiao.com.gjonemap.ferry_gx.ui.dialog.SingleSelectListDialog;
import onemap.peldavio.com.gjonemap.greendao.RxGreenDaoHelper;
import onemap.peldavio.com.gjonemap.model.ModelUser;
import onemap.peldavio.com.gjonemap.outside_road_nx.tools.RoadDataUtils;
import onemap.peldavio.com.gjonemap.plan_project.tools.PlanOptionLists;
import onemap.peldavio.com.gjonemap.tools.GpsUtils;
import onemap.peldavio.com.gjonemap.tools.HeritageScopeTileProvider;
import onemap.peldavio.com.gjonemap.tools.LocalTileTileProvider;
import onemap.peldavio.com.gjonemap.view.RoundCornerImageView;

import tools.guojiao.com.gjtools.ActivityUtils;
import tools.guojiao.com.gjtools.FileUtils;
import tools.guojiao.com.gjtools.SpUtils;
import tools.guojiao.com.gjtools.StringUtils;
import tools.guojiao.com.gjtools.coord.CoordTransform;
import tools.guojiao.com.gjtools.ToastUtils;
import tools.guojiao.com.gjui.view.dialog.ConfirmDialog;
import tools.guojiao.com.gjui.view.dialog.CustomDialog;
import tools.guojiao.com.gjui.view.dialog.MessageDialog;

/**
 * activity, locationManager, latitude, longitude, initLocationManager and showAccuracy are all
 * inherited from FragmentBaseLocation, which also delivers fixes to onLocation.
 */
public class FerryGxMainFragment extends FragmentBaseLocation {
    private MapView mapView;
    private ImageView zoomInButton;
    private ImageView zoomOutButton;
    private ImageView locateButton;
    private ImageView tileToggleButton;
    private ImageView naviButton;
    private ImageView infoIcon;
    private TextView headerText;
    private TextView subHeaderText;
    private RelativeLayout exitLayout;
    private TextView coordinateText;
    private LinearLayout dkSelectLayout;
    private TextView leftBankText;
    private TextView rightBankText;
    private TextView hazardText;
    private TextView ferryText;
    private TextView crewText;
    private Group editGroup;
    private TextView titleText;
    private TextView finishText;
    private TextView startText;
    private LinearLayout loadingLayout;

    private AMap aMap;
    /**
     * Starting zoom for camera moves. The zoom buttons recompute it from the live camera before
     * stepping, so pinch zooms are not lost.
     */
    private int zoomLevel = 13;
    /**
     * Doubles as the toggle state: null means no extra tile layer is on the map and the tile
     * button is shown unselected.
     */
    private TileOverlay tileOverlay;

    /**
     * Stays null when no "user" JSON is stored, which also triggers the no-permission notice in
     * onViewCreated.
     */
    private ModelUser user;
    /**
     * The crossing being edited. Non-null means edit mode, with editGroup visible and startText
     * hidden. startUpdates, collectMtByType, editPbh, editDc, editCg and the abandon action all
     * dereference it, so they must only run while it is set.
     */
    private DkInfo currentDk;

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // attachToRoot is false because the fragment manager adds the returned view to the
        // container itself.
        return inflater.inflate(R.layout.fragment_ferry_main, container, false);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // mapView is only assigned in bindViews, so it is null if the view was never created.
        if (mapView != null) {
            mapView.onDestroy();
        }
    }

    @Override
    public void onLowMemory() {
        super.onLowMemory();
        if (mapView != null) {
            mapView.onLowMemory();
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        if (mapView != null) {
            mapView.onPause();
        }

    }

    @Override
    public void onResume() {
        super.onResume();
        if (mapView != null) {
            mapView.onResume();
        }
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        // Must come first, because every later step reads the view fields.
        bindViews(view);
        new GsonBuilder().serializeNulls().create();
        // Falls back to the host activity when the base class has not set activity yet.
        if (activity == null) {
            activity = getActivity();
        }
        // The user profile is stored as JSON in SharedPreferences under "user" and parsed with
        // Gson into ModelUser.
        final String userString = SpUtils.getJsonString(activity, "user");
        if (!StringUtils.isEmpty(userString)) {
            user = new Gson().fromJson(userString, new TypeToken<ModelUser>() {
            }.getType());
        }
        // initLocationManager must run before initMap, which reads locationManager for the last
        // GPS fix.
        initLocationManager();
        initMap(savedInstanceState);
        bindClicks();
        // Runs after bindClicks so a restored crossing switches the already-wired header into edit
        // mode.
        loadLocalState();
        if (user != null) {
            // The dictionary request needs a user, so it is skipped when none is stored.
            RxHttpTool.getDict(activity, user);
        }
        // Only users whose area_level is "3" may use this screen. Others get a notice they cannot
        // cancel, which finishes the activity. A missing stored "user" JSON gets the same notice.
        if (user == null || !"3".equals(user.getArea_level())) {
            MessageDialog dialog = new MessageDialog(activity, R.style.CustomDialog);
            dialog.setTitleText("温馨提示");
            dialog.setMessageText("当前角色无权限");
            dialog.setSureListener(view1 -> {
                dialog.cancel();
                ActivityUtils.finish(activity);
            });
            dialog.setCancelable(false);
            dialog.show();
        }

        // The loading overlay is hidden even when the permission notice is showing.
        loadingLayout.setVisibility(View.GONE);
    }

    /**
     * Asks the user to confirm ending the collection. Only a confirm runs startUpdates, which may
     * still refuse with a toast if data is incomplete.
     */
    private void requestLocation() {
        ConfirmDialog confirmDialog = new ConfirmDialog(activity);
        confirmDialog.setMessageText("确定要结束本次采集吗?");
        confirmDialog.setSureText("确定");
        confirmDialog.setCancelText("取消");
        confirmDialog.show();
        confirmDialog.setSureListener(v -> {
            confirmDialog.cancel();
            startUpdates();
        });
        confirmDialog.setCancelListener(v -> {
            confirmDialog.cancel();
        });
    }

    /**
     * Restores an unfinished session. LocalStatus 0 marks a crossing in progress, 1 a completed
     * one (set in startUpdates) and -1 an abandoned one. Only the first in-progress crossing is
     * loaded, and its four child lists are reloaded by ParentId equal to its localId. With no
     * match the screen stays in start mode with empty lists.
     */
    private void loadLocalState() {
        final DkInfo info = RxGreenDaoHelper.getDaoSession().getDkInfoDao()
                .queryBuilder()
                .where(DkInfoDao.Properties.LocalStatus.eq(0))
                .limit(1)
                .unique();
        if (info != null) {
            editGroup.setVisibility(View.VISIBLE);
            startText.setVisibility(View.GONE);
            titleText.setText("渡口编辑");
            currentDk = info;
            mtList = RxGreenDaoHelper.getDaoSession().getDkMtInfoDao()
                    .queryBuilder()
                    .where(DkMtInfoDao.Properties.ParentId.eq(currentDk.getLocalId()))
                    .list();
            dcList = RxGreenDaoHelper.getDaoSession().getDkDcInfoDao()
                    .queryBuilder()
                    .where(DkDcInfoDao.Properties.ParentId.eq(currentDk.getLocalId()))
                    .list();
            dcCgList = RxGreenDaoHelper.getDaoSession().getDkDcCgInfoDao()
                    .queryBuilder()
                    .where(DkDcCgInfoDao.Properties.ParentId.eq(currentDk.getLocalId()))
                    .list();
            pbhList = RxGreenDaoHelper.getDaoSession().getDkMtPbhInfoDao()
                    .queryBuilder()
                    .where(DkMtPbhInfoDao.Properties.ParentId.eq(currentDk.getLocalId()))
                    .list();
        }


    }

    private void initFerryDk(DkInfo info) {
        // A fresh random localId is what ties the new child rows to this crossing locally.
        info.setLocalId(UUID.randomUUID().toString());
        info.setLocalStatus(1);
        final DkDcInfo wharf = new DkDcInfo();
        wharf.setLocalId(UUID.randomUUID().toString());
        wharf.setLocalStatus(1);
        wharf.setLocalStatus(0);
        // The boat is linked twice: parentId points to the local crossing id, and dkId to the
        // server key crowid.
        wharf.setParentId(info.getLocalId());
        wharf.setDkId(info.getCrowid());
        showDcDialog(info, wharf);
    }

    /**
     * Supplementary wharf upload. Every wharf of the fetched crossing gets a new localId and this
     * crossing as parent. The user then picks one, and showMtDialog uploads it.
     */
    final void selectWharfFromDk(DkInfo info) {
        info.setLocalId(UUID.randomUUID().toString());
        info.setLocalStatus(0);
        for (DkMtInfo mt : info.getMtList()) {
            mt.setLocalId(UUID.randomUUID().toString());
            mt.setParentId(info.getLocalId());
            mt.setLocalStatus(0);
        }
        SingleSelectListDialog
                .showWithItems(getChildFragmentManager(), info.getMtList())
                .setTitle("请选择补采码头")
                .setSelectCallback((index, item) -> {
                    showMtDialog(info, item);
                });
    }

    /**
     * Supplementary hazard upload. The local mtList holds the fetched crossing's wharves, not the
     * field of the same name, and is passed so the dialog can offer those wharves.
     */
    private void initHazardDk(DkInfo info) {
        info.setLocalId(UUID.randomUUID().toString());
        info.setLocalStatus(1);
        final List<DkMtInfo> mtList = info.getMtList();
        for (DkMtInfo mt : mtList) {
            mt.setLocalId(UUID.randomUUID().toString());
            mt.setParentId(info.getLocalId());
            mt.setLocalStatus(1);
        }
        final DkMtPbhInfo pbh = new DkMtPbhInfo();
        pbh.setLocalId(UUID.randomUUID().toString());
        pbh.setLocalStatus(1);
        pbh.setParentId(info.getLocalId());
        pbh.setDkId(info.getCrowid());
        showPbhDialog(info, mtList, pbh);
    }

    /**
     * Supplementary crew upload. The local dcList holds the fetched crossing's boats, not the
     * field of the same name, and is handed to the crew dialog.
     */
    private void initCrewDk(DkInfo info) {
        final List<DkDcInfo> dcList = info.getDcList();
        info.setLocalId(UUID.randomUUID().toString());
        info.setLocalStatus(1);
        for (DkDcInfo dc : dcList) {
            dc.setLocalId(UUID.randomUUID().toString());
            dc.setParentId(info.getLocalId());
            dc.setLocalStatus(1);
        }
        final DkDcCgInfo cg = new DkDcCgInfo();
        cg.setLocalId(UUID.randomUUID().toString());
        cg.setLocalStatus(1);
        cg.setParentId(info.getLocalId());
        cg.setDkId(info.getCrowid());
        showCgDialog(info, cg, dcList);


    }

    /**
     * Checks completeness only for crossings whose status is "1". Any other status is closed
     * without checks.
     */
    private void startUpdates() {
        if ("1".equals(currentDk.getStatus())) {
            // Fewer than two wharves fails. With none the toast asks for wharf info. With one of
            // type "L" it asks for the right bank, and with one of any other type it asks for the
            // left bank.
            if (mtList.size() < 2) {
                String tip = "请完善右岸码头信息";
                if (mtList.size() == 0) {
                    tip = "请完善码头信息";
                } else if (!"L".equals(mtList.get(0).getType())) {
                    tip = "请完善左岸码头信息";
                }
                ToastUtils.show(tip);
                return;
            }

            // Each wharf needs at least one DkCjImg row with its localId as parent and MtType "1".
            // The first wharf without one stops the finish with a left-bank or right-bank tip
            // based on its type.
            for (DkMtInfo info : mtList) {
                final long count = RxGreenDaoHelper.getDaoSession().getDkCjImgDao()
                        .queryBuilder()
                        .where(DkCjImgDao.Properties.ParentId.eq(info.getLocalId()), DkCjImgDao.Properties.MtType.eq("1"))
                        .count();
                if (count == 0) {
                    String tip = "请完善右岸码头信息";
                    if ("L".equals(info.getType())) {
                        tip = "请完善左岸码头信息";
                    }
                    ToastUtils.show(tip);
                    return;
                }
            }

            // At least one boat must have been collected.
            if (dcList.size() == 0) {
                ToastUtils.show("尚未采集渡船信息");
                return;
            }


        }
        // Status 1 keeps loadLocalState, which looks for 0, from restoring this crossing again.
        // cjsj records the finish time.
        currentDk.setLocalStatus(1);
        currentDk.setCjsj(PlanOptionLists.formatCurrentTimestamp());
        RxGreenDaoHelper.getDaoSession().update(currentDk);
        ToastUtils.showSuccess("采集完成");


        editGroup.setVisibility(View.GONE);
        startText.setVisibility(View.VISIBLE);
        titleText.setText("渡口采集");
        currentDk = null;
        // The lists are replaced with new instances, not cleared, so later clicks read empty
        // lists.
        mtList = new ArrayList<>();
        dcList = new ArrayList<>();
        pbhList = new ArrayList<>();
        dcCgList = new ArrayList<>();
        ActivityUtils.finishActivity(activity, FerryGxActivity.class);

    }

    /**
     * Opens the first wharf whose type equals mtType ("L" or "R"). If none exists, a new one is
     * created under currentDk, but it joins mtList only once the dialog saves it.
     */
    private void collectMtByType(String mtType) {
        DkMtInfo mtInfo = null;
        for (DkMtInfo item : mtList) {
            if (mtType.equals(item.getType())) {
                mtInfo = item;
                break;
            }
        }
        if (mtInfo == null) {
            mtInfo = new DkMtInfo();
            mtInfo.setLocalId(UUID.randomUUID().toString());
            mtInfo.setType(mtType);
            mtInfo.setLocalStatus(0);
            mtInfo.setParentId(currentDk.getLocalId());
        }


        final FerryGxMtCollectDialog dialog = new FerryGxMtCollectDialog();
        dialog.setDkInfo(currentDk);
        dialog.setMtInfo(mtInfo);
        dialog.setCollectListener(info -> {
            // The contains check keeps a re-saved wharf from being added twice. insertOrReplace
            // then upserts it by key.
            if (!mtList.contains(info)) {
                mtList.add(info);
            }
            RxGreenDaoHelper.getDaoSession().getDkMtInfoDao().insertOrReplace(info);
        });
        dialog.show(getChildFragmentManager(), FerryGxMtCollectDialog.class.getSimpleName());
    }

    /**
     * Children of currentDk, filled by loadLocalState, loadDkById or the edit dialogs. They are
     * the lists startUpdates validates and showDkDialog persists.
     */
    private List<DkMtInfo> mtList = new ArrayList<>();
    private List<DkDcInfo> dcList = new ArrayList<>();
    private List<DkDcCgInfo> dcCgList = new ArrayList<>();
    private List<DkMtPbhInfo> pbhList = new ArrayList<>();

    @SuppressLint("MissingPermission")
    private void initMap(Bundle savedInstanceState) {
        // MapView.onCreate must receive the saved state before getMap returns a usable map.
        mapView.onCreate(savedInstanceState);
        initLocationManager();
        aMap = mapView.getMap();

        MyLocationStyle myLocationStyle = new MyLocationStyle();
        // Fully transparent stroke and fill hide the accuracy circle, so only the custom icon is
        // drawn.
        myLocationStyle.strokeColor(Color.argb(0, 0, 0, 0));
        myLocationStyle.radiusFillColor(Color.argb(0, 0, 0, 0));
        myLocationStyle.myLocationIcon(BitmapDescriptorFactory.fromBitmap(BitmapFactory.decodeResource(getResources(),
                R.mipmap.dot_warn_blue)));//设置小蓝点的图标

        // This mode rotates the position icon with the device heading but does not pull the camera
        // to each new fix.
        myLocationStyle.myLocationType(MyLocationStyle.LOCATION_TYPE_LOCATION_ROTATE_NO_CENTER);
        aMap.setMyLocationStyle(myLocationStyle);
        aMap.setMyLocationEnabled(true);
        UiSettings uiSetting = aMap.getUiSettings();
        //隐藏指南针
        uiSetting.setCompassEnabled(false);
        uiSetting.setScaleControlsEnabled(false);
        uiSetting.setZoomControlsEnabled(false);
        //默认先把当前用户位置放到地图中心
        final Location lastLocation = locationManager.getLastKnownLocation("gps");
        if (lastLocation != null) {
            // Rounded to 8 decimals and cached in the inherited fields, which the locate button
            // reuses. The raw fix goes through CoordTransform before being placed on the map.
            longitude = Double.parseDouble(StringUtils.formatDecimal(lastLocation.getLongitude(), 8));
            latitude = Double.parseDouble(StringUtils.formatDecimal(lastLocation.getLatitude(), 8));
            //地图上指定经纬度
            CoordTransform transform = new CoordTransform(longitude, latitude);
            final LatLng target = new LatLng(transform.getLatitude(), transform.getLongitude());

            CameraUpdate targetUpdate = CameraUpdateFactory.newCameraPosition(
                    new CameraPosition(target, zoomLevel, 0, 0));

            aMap.animateCamera(targetUpdate);
        }


    }

    /**
     * Loads a crossing from the server by code and rebuilds all four lists from it. The crossing
     * and every nested wharf, hazard, boat and crew row get fresh localIds and this crossing as
     * parent. Nested hazards also record their wharf's localId, and crew rows their boat's. The
     * nested lists are then flattened. For example, two wharves with one hazard each give a
     * pbhList of two entries that share a parentId but have different localMtIds. Nothing is
     * stored until showDkDialog confirms.
     */
    final void loadDkById(String dcode) {
        RxHttpTool.getDkInfo(activity, dcode, result -> {
            result.setLocalId(UUID.randomUUID().toString());
            mtList = result.getMtList();
            dcList = result.getDcList();
            pbhList = new ArrayList<>();
            for (DkMtInfo mt : mtList) {
                mt.setLocalId(UUID.randomUUID().toString());
                mt.setParentId(result.getLocalId());
                for (DkMtPbhInfo pbh : mt.getPbhList()) {
                    pbh.setLocalId(UUID.randomUUID().toString());
                    pbh.setParentId(result.getLocalId());
                    pbh.setLocalMtId(mt.getLocalId());
                }
                pbhList.addAll(mt.getPbhList());
            }
            dcCgList = new ArrayList<>();
            for (DkDcInfo dc : dcList) {
                dc.setLocalId(UUID.randomUUID().toString());
                dc.setParentId(result.getLocalId());
                for (DkDcCgInfo cg : dc.getCgList()) {
                    cg.setLocalId(UUID.randomUUID().toString());
                    cg.setParentId(result.getLocalId());
                    cg.setLocalDcId(dc.getLocalId());
                }
                dcCgList.addAll(dc.getCgList());
            }
            showDkDialog(result);
        });
    }

    /**
     * Uploads a single wharf straight to the server instead of saving it locally. The upload
     * dialog is shown first so the progress and result handlers have views to update.
     */
    final void showMtDialog(DkInfo info, DkMtInfo mt) {
        final FerryGxMtCollectDialog dialog = new FerryGxMtCollectDialog();
        dialog.setDkInfo(info);
        dialog.setMtInfo(mt);
        dialog.setCollectListener(item -> {
            showUploadDialog();
            RxHttpTool.uploadMtInfo(activity, item, new MainUploadProgressUpdater(FerryGxMainFragment.this), new DkInfoUploadCallback(FerryGxMainFragment.this, info, item));
        });
        dialog.show(getChildFragmentManager(), FerryGxMtCollectDialog.class.getSimpleName());
    }


    /**
     * Package-private, and reassigned on every showUploadDialog call, so they always refer to the
     * most recently opened upload dialog.
     */
    CustomDialog loadingDialog;
    ImageView dialogImage;
    RoundCornerImageView dialogAvatar;
    TextView dialogTitle;
    TextView dialogCloseText;
    TextView dialogMessage;

    /**
     * Builds a new loading dialog per upload from dialog_loading. Outside touches do not close it;
     * only the close text dismisses it.
     */
    private void showUploadDialog() {
        loadingDialog = new CustomDialog(activity);
        final View loadView = LayoutInflater.from(activity).inflate(R.layout.dialog_loading, null);
        dialogImage = loadView.findViewById(R.id.dialog_loading_view);
        dialogAvatar = loadView.findViewById(R.id.dialog_loading_avatar);
        dialogTitle = loadView.findViewById(R.id.text);
        dialogCloseText = loadView.findViewById(R.id.close_text);
        dialogMessage = loadView.findViewById(R.id.message_text);

        dialogCloseText.setOnClickListener(v -> {
            loadingDialog.dismiss();
        });
        loadingDialog.setCanceledOnTouchOutside(false);
        loadingDialog.setContentView(loadView);
        loadingDialog.show();
    }

    /**
     * Uses the mtList parameter (the fetched crossing's wharves), not the field, both for the
     * dialog and for the result handler.
     */
    final void showPbhDialog(final DkInfo info, final List<DkMtInfo> mtList, final DkMtPbhInfo pbh) {
        final FerryGxPbhCollectDialog dialog = new FerryGxPbhCollectDialog();
        dialog.setPbhInfo(pbh);
        dialog.setMtInfos(mtList);
        dialog.setDkInfo(info);
        dialog.setCallback(item -> {
            showUploadDialog();
            RxHttpTool.uploadPbhInfo(activity, item, new UploadProgressListener(FerryGxMainFragment.this), new DkMtPbhUploadCallback(FerryGxMainFragment.this, info, item, mtList));
        });
        dialog.show(getChildFragmentManager(), FerryGxCgCollectDialog.class.getSimpleName());
    }

    final void showDcDialog(final DkInfo dkInfo, final DkDcInfo dcInfo) {
        final FerryGxDcCollectDialog dialog = new FerryGxDcCollectDialog();
        dialog.setDcInfo(dcInfo);
        dialog.setInfo(dkInfo);
        // In this upload path the boat dialog requires a photo. editDc leaves the flag unset.
        dialog.setPhotoRequired(true);
        dialog.setCallback(item -> {
            showUploadDialog();
            RxHttpTool.uploadDcInfo(activity, item, new MainUploadProgressHandler(FerryGxMainFragment.this), new MainUploadSuccessHandler(FerryGxMainFragment.this, dkInfo, item));
        });
        dialog.show(getChildFragmentManager(), FerryGxDcCollectDialog.class.getSimpleName());
    }

    /**
     * setEditMode reads currentDk when the dialog opens, so it is true when reopening the current
     * crossing and false for a newly loaded one.
     */
    private void showDkDialog(final DkInfo info) {
        final FerryGxDkCollectDialog dialog = new FerryGxDkCollectDialog();
        dialog.setDkInfo(info);
        dialog.setEditMode(currentDk != null);
        dialog.setDkListener(dbInfo -> {

            // For a non-null info, all four lists are written in one transaction per table.
            // insertOrReplace means reopening an existing crossing overwrites rows rather than
            // duplicating them. With null info the lists are reset instead.
            if (info != null) {
                RxGreenDaoHelper.getDaoSession().getDkMtInfoDao().insertOrReplaceInTx(mtList);
                RxGreenDaoHelper.getDaoSession().getDkDcInfoDao().insertOrReplaceInTx(dcList);
                RxGreenDaoHelper.getDaoSession().getDkMtPbhInfoDao().insertOrReplaceInTx(pbhList);
                RxGreenDaoHelper.getDaoSession().getDkDcCgInfoDao().insertOrReplaceInTx(dcCgList);
            } else {
                mtList = new ArrayList<>();
                dcList = new ArrayList<>();
                pbhList = new ArrayList<>();
                dcCgList = new ArrayList<>();
            }

            editGroup.setVisibility(View.VISIBLE);
            startText.setVisibility(View.GONE);
            titleText.setText("渡口编辑");
            // The dialog's returned crossing becomes currentDk, which switches every later edit to
            // it.
            currentDk = dbInfo;


        });
        dialog.show(getChildFragmentManager(), FerryGxDkCollectDialog.class.getSimpleName());

    }

    /**
     * Null means add: a new hazard is created under currentDk. Otherwise the given hazard is
     * edited in place. In both cases the saved item is appended to pbhList once and upserted.
     */
    final void editPbh(DkMtPbhInfo pbh) {
        if (pbh == null) {
            pbh = new DkMtPbhInfo();
            pbh.setLocalId(UUID.randomUUID().toString());
            pbh.setLocalStatus(0);
            pbh.setParentId(currentDk.getLocalId());
        }
        FerryGxPbhCollectDialog dialog = new FerryGxPbhCollectDialog();
        dialog.setPbhInfo(pbh);
        dialog.setMtInfos(mtList);
        dialog.setCallback(item -> {
            if (!pbhList.contains(item)) {
                pbhList.add(item);
            }
            RxGreenDaoHelper.getDaoSession().getDkMtPbhInfoDao().insertOrReplace(item);
        });
        dialog.show(getChildFragmentManager(), FerryGxPbhCollectDialog.class.getSimpleName());
    }

    final void editDc(DkDcInfo dc) {
        if (dc == null) {
            dc = new DkDcInfo();
            dc.setLocalId(UUID.randomUUID().toString());
            dc.setLocalStatus(0);
        }
        // The parent is filled only when empty, so an existing boat keeps the crossing it already
        // belongs to.
        if (TextUtils.isEmpty(dc.getParentId())) {
            dc.setParentId(currentDk.getLocalId());
        }
        FerryGxDcCollectDialog dialog = new FerryGxDcCollectDialog();
        dialog.setDcInfo(dc);
        dialog.setInfo(currentDk);
        dialog.setCallback(item -> {
            if (!dcList.contains(item)) {
                dcList.add(item);
            }
            RxGreenDaoHelper.getDaoSession().getDkDcInfoDao().insertOrReplace(item);
        });
        dialog.show(getChildFragmentManager(), FerryGxDcCollectDialog.class.getSimpleName());
    }

    final void showCgDialog(final DkInfo info, final DkDcCgInfo cg, final List<DkDcInfo> dcList) {
        final FerryGxCgCollectDialog dialog = new FerryGxCgCollectDialog();
        dialog.setCgInfo(cg);
        dialog.setPhotoRequired(true);
        dialog.setDcInfos(dcList);
        dialog.setDkInfo(info);
        dialog.setListener(item -> {
            showUploadDialog();
            // Uses the dcList parameter (the fetched crossing's boats), matching what the dialog
            // offered.
            RxHttpTool.uploadCgInfo(activity, item, new MainUploadProgressReporter(FerryGxMainFragment.this), new MainUploadCgSuccessHandler(FerryGxMainFragment.this, info, item, dcList));
        });
        dialog.show(getChildFragmentManager(), FerryGxCgCollectDialog.class.getSimpleName());
    }

    final void editCg(DkDcCgInfo cg) {
        if (cg == null) {
            cg = new DkDcCgInfo();
            cg.setLocalId(UUID.randomUUID().toString());
            cg.setLocalStatus(0);
        }
        // As in editDc, only a crew row without a parent is attached to currentDk.
        if (TextUtils.isEmpty(cg.getParentId())) {
            cg.setParentId(currentDk.getLocalId());
        }
        FerryGxCgCollectDialog dialog = new FerryGxCgCollectDialog();
        dialog.setCgInfo(cg);
        dialog.setDcInfos(dcList);
        dialog.setDkInfo(currentDk);
        dialog.setListener(item -> {
            if (!dcCgList.contains(item)) {
                dcCgList.add(item);
            }
            RxGreenDaoHelper.getDaoSession().getDkDcCgInfoDao().insertOrReplace(item);
        });
        dialog.show(getChildFragmentManager(), FerryGxCgCollectDialog.class.getSimpleName());
    }

    @SuppressLint("CheckResult")
    private void bindClicks() {
        // Every tap handler uses throttleFirst, so extra taps within 500 ms of an accepted one are
        // dropped.
        ViewEvents.clicks(locateButton).throttleFirst(500L, TimeUnit.MILLISECONDS).subscribe(v -> {
            // Cached coordinates stay 0 until a fix arrives. In that case the tap restarts
            // location setup instead of moving the camera.
            if (latitude != 0 && longitude != 0) {
                CoordTransform transform = new CoordTransform(longitude, latitude);
                //地图上指定经纬度
                final LatLng target = new LatLng(transform.getLatitude(), transform.getLongitude());

                CameraUpdate targetUpdate = CameraUpdateFactory.newCameraPosition(
                        new CameraPosition(target, zoomLevel, 0, 0));

                aMap.animateCamera(targetUpdate);
                return;
            }
            initLocationManager();
        });
        ViewEvents.clicks(zoomOutButton).throttleFirst(500L, TimeUnit.MILLISECONDS).subscribe(v -> {
            // Rounds the live zoom before stepping. For example, 12.6 becomes 13, and the tap then
            // moves to 12. At 3 or below, no step down is taken.
            zoomLevel = Math.round(aMap.getCameraPosition().zoom);
            if (zoomLevel > 3) {
                zoomLevel--;
            }
            aMap.moveCamera(CameraUpdateFactory.zoomTo(zoomLevel));
        });
        ViewEvents.clicks(zoomInButton).throttleFirst(500L, TimeUnit.MILLISECONDS).subscribe(v -> {
            zoomLevel = Math.round(aMap.getCameraPosition().zoom);
            // A zoom of 19 steps to 20, and 20 stays 20, so 20 is the highest this button reaches.
            if (zoomLevel <= 19) {
                zoomLevel++;
            }
            aMap.moveCamera(CameraUpdateFactory.zoomTo(zoomLevel));
        });
        ViewEvents.clicks(naviButton).throttleFirst(500L, TimeUnit.MILLISECONDS).subscribe(v -> {
            final NaviRoadSearchDialog dialog = new NaviRoadSearchDialog();
            dialog.show(getChildFragmentManager(), "naviSearch");
        });
        ViewEvents.clicks(tileToggleButton).throttleFirst(500L, TimeUnit.MILLISECONDS).subscribe(v -> {

            // The first six characters of the stored area id select the preference key. For
            // example, "123456789" looks up "map_123456", which holds a local tile path.
            final String areaId = SpUtils.getString(activity, "area_id");
            String tempAreaId = areaId;

            if (!StringUtils.isEmpty(tempAreaId)) {
                tempAreaId = tempAreaId.substring(0, 6);
            }

            //有本地瓦片时切换本地底图, 否则切换范围图层
            final String path = SpUtils.getString(activity, "map_" + tempAreaId);
            // With an existing local tile path, the tap alternates between the offline base layer
            // (with the map's own labels hidden) and the plain map. Otherwise it alternates the
            // HeritageScopeTileProvider overlay, which leaves labels on.
            if (!StringUtils.isEmpty(path)
                    && FileUtils.exists(path)) {
                if (this.tileOverlay != null) {
                    this.tileOverlay.remove();
                    this.tileOverlay = null;
                    this.aMap.showMapText(true);
                } else {
                    aMap.showMapText(false);
                    LocalTileTileProvider provider = new LocalTileTileProvider(activity, path);
                    tileOverlay = aMap.addTileOverlay(new TileOverlayOptions().tileProvider(provider));
                }
            } else {
                if (tileOverlay != null) {
                    tileOverlay.remove();
                    tileOverlay = null;
                    aMap.showMapText(true);
                } else {
                    HeritageScopeTileProvider provider = new HeritageScopeTileProvider(activity, aMap);
                    TileOverlayOptions options = new TileOverlayOptions().tileProvider(provider);
                    tileOverlay = aMap.addTileOverlay(options);
                    tileOverlay.isVisible();
                }
            }
            // The button's selected state mirrors whether an overlay is now on the map.
            if (tileOverlay != null) {
                tileToggleButton.setSelected(true);
            } else {
                tileToggleButton.setSelected(false);
            }
        });

        ViewEvents.clicks(dkSelectLayout).throttleFirst(500L, TimeUnit.MILLISECONDS).subscribe(v -> {
            // With no crossing under edit, the user picks one from the server list and
            // DkInfoSelectHandler handles the choice. Otherwise the current crossing's dialog
            // reopens in edit mode.
            if (currentDk == null) {
                RxHttpTool.getDkList(activity, user, dkList -> {
                    if (dkList == null || dkList.isEmpty()) {
                        ToastUtils.show("获取渡口列表为空");
                    }
                    SingleSelectListDialog.showWithItems(getChildFragmentManager(), dkList)
                            .setTitle("渡口列表")
                            .setShowClear(true)
                            .setSelectCallback(new DkInfoSelectHandler(FerryGxMainFragment.this));
                });
            } else {
                showDkDialog(currentDk);
            }

        });

        // "L" and "R" are the wharf types that startUpdates and collectMtByType test.
        ViewEvents.clicks(leftBankText).throttleFirst(500L, TimeUnit.MILLISECONDS).subscribe(v -> collectMtByType("L"));
        ViewEvents.clicks(rightBankText).throttleFirst(500L, TimeUnit.MILLISECONDS).subscribe(v -> collectMtByType("R"));
        // Each picker receives the list field as it is at tap time, so it reflects the latest load
        // or reset.
        ViewEvents.clicks(hazardText).throttleFirst(500L, TimeUnit.MILLISECONDS).subscribe(v -> SingleSelectListDialog.showWithItems(getChildFragmentManager(), pbhList)
                .setTitle("病害")
                .setShowClear(true)
                .setSelectCallback(new DkMtPbhSelectHandler(this)));
        ViewEvents.clicks(ferryText).throttleFirst(500L, TimeUnit.MILLISECONDS).subscribe(v -> SingleSelectListDialog.showWithItems(getChildFragmentManager(), dcList)
                .setTitle("渡船")
                .setShowClear(true)
                .setSelectCallback(new DkDcSelectHandler(this)));
        ViewEvents.clicks(crewText).throttleFirst(500L, TimeUnit.MILLISECONDS).subscribe(v -> SingleSelectListDialog.showWithItems(getChildFragmentManager(), dcCgList)
                .setTitle("船工")
                .setShowClear(true)
                .setSelectCallback(new DkDcCgSelectHandler(FerryGxMainFragment.this)));
        // The finish text leads to the confirm dialog in requestLocation, which then runs
        // startUpdates.
        ViewEvents.clicks(finishText).throttleFirst(500L, TimeUnit.MILLISECONDS).subscribe(v -> {
            requestLocation();
        });
        // A long press offers to abandon the session and is not throttled. The dialog's labels are
        // swapped: the sure button reads "取消" and only closes, while the cancel button reads "放弃"
        // and abandons.
        ViewEvents.longClicks(finishText).subscribe(v -> {
            final ConfirmDialog dialog = new ConfirmDialog(activity);
            dialog.setMessageText("是否放弃本次采集");
            dialog.setSureText("取消");
            dialog.setCancelText("放弃");
            dialog.setSureListener(v1 -> dialog.dismiss());
            dialog.setCancelListener(v1 -> {
                dialog.dismiss();
                // Status -1 keeps loadLocalState from restoring this crossing. Only the crossing
                // row is updated here.
                currentDk.setLocalStatus(-1);
                RxGreenDaoHelper.getDaoSession().getDkInfoDao().update(currentDk);
                editGroup.setVisibility(View.GONE);
                startText.setVisibility(View.VISIBLE);
                titleText.setText("渡口采集");
                currentDk = null;
                mtList = new ArrayList<>();
                dcList = new ArrayList<>();
                pbhList = new ArrayList<>();
                dcCgList = new ArrayList<>();
            });
            dialog.show();
        });

        // Supplementary collection chains four steps. The user picks a record type (1 wharf, 2
        // boat, 3 hazard, 4 crew), then a crossing from the server list. That crossing's details
        // are fetched by crowid, and the type id picks the init method. An empty crossing list
        // stops the chain with a toast.
        ViewEvents.clicks(startText).throttleFirst(500L, TimeUnit.MILLISECONDS).subscribe(v -> {
            final List<SimpleModel> list = new LinkedList<>();
            list.add(new SimpleModel("1", "码头"));
            list.add(new SimpleModel("2", "渡船"));
            list.add(new SimpleModel("3", "病害"));
            list.add(new SimpleModel("4", "船工"));
            SingleSelectListDialog.showWithItems(getChildFragmentManager(), list)
                    .setTitle("请选择补采数据类型")
                    .setSelectCallback((index, item) -> {
                        RxHttpTool.getDkList(activity, user, dkList -> {
                            if (dkList == null || dkList.isEmpty()) {
                                ToastUtils.show("获取渡口列表为空");
                                return;
                            }
                            SingleSelectListDialog.showWithItems(getChildFragmentManager(), dkList)
                                    .setTitle("请选择补采" + item.getSelectName() + "所属渡口列表")
                                    .setSelectCallback((index1, item1) -> {
                                        RxHttpTool.getDkInfo(activity, item1.getCrowid(), dkInfo -> {
                                            switch (item.getSelectId()) {
                                                case "1":
                                                    selectWharfFromDk(dkInfo);
                                                    break;
                                                case "2":
                                                    initFerryDk(dkInfo);
                                                    break;
                                                case "3":
                                                    initHazardDk(dkInfo);
                                                    break;
                                                case "4":
                                                    initCrewDk(dkInfo);
                                                    break;
                                            }
                                        });
                                    });
                        });
                    });
        });

        // Leaving finishes the activity without prompting. An unfinished crossing stays at
        // LocalStatus 0 and is restored on the next visit.
        ViewEvents.clicks(exitLayout).throttleFirst(500L, TimeUnit.MILLISECONDS).subscribe(v -> ActivityUtils.finish(activity));

    }


    private void bindViews(@NonNull View view) {
        mapView = view.findViewById(R.id.road_map);
        zoomInButton = view.findViewById(R.id.zoom_in_btn);
        zoomOutButton = view.findViewById(R.id.zoom_out_btn);
        locateButton = view.findViewById(R.id.location_btn);
        tileToggleButton = view.findViewById(R.id.tiles_btn);
        ImageView backButton = view.findViewById(R.id.back_btn);
        naviButton = view.findViewById(R.id.nav_btn);
        ImageView zoomScreenButton = view.findViewById(R.id.screen_btn);
        infoIcon = view.findViewById(R.id.map_info_icon);
        headerText = view.findViewById(R.id.title_text);
        subHeaderText = view.findViewById(R.id.subtitle_text);
        CardView cardView = view.findViewById(R.id.icon_card_view);
        LinearLayout locationInfoLayout = view.findViewById(R.id.location_info_layout);
        exitLayout = view.findViewById(R.id.exit_layout);
        // This local holds header_text. The titleText field, assigned a few lines below from
        // text_title, is the one the edit-mode code relabels.
        TextView titleText = view.findViewById(R.id.header_text);
        coordinateText = view.findViewById(R.id.coord_text);
        dkSelectLayout = view.findViewById(R.id.dk_select_layout);
        ConstraintLayout offsetLayout = view.findViewById(R.id.offset_layout);
        leftBankText = view.findViewById(R.id.left_mt_text);
        rightBankText = view.findViewById(R.id.right_mt_text);
        hazardText = view.findViewById(R.id.hazard_text);
        ferryText = view.findViewById(R.id.ferry_text);
        crewText = view.findViewById(R.id.crew_text);
        editGroup = view.findViewById(R.id.edit_group);
        this.titleText = view.findViewById(R.id.text_title);
        finishText = view.findViewById(R.id.finish_text);
        startText = view.findViewById(R.id.start_text);
        loadingLayout = view.findViewById(R.id.loading_layout);
    }

    // 供列表选择与上传回调类调用
    static void callEditCg(FerryGxMainFragment fragment, DkDcCgInfo info) {
        fragment.editCg(info);
    }

    static void callEditDc(FerryGxMainFragment fragment, DkDcInfo info) {
        fragment.editDc(info);
    }

    static void callEditPbh(FerryGxMainFragment fragment, DkMtPbhInfo info) {
        fragment.editPbh(info);
    }

    static void callLoadDkById(FerryGxMainFragment fragment, String dcode) {
        fragment.loadDkById(dcode);
    }

    /**
     * Passing null info makes the dialog's save callback reset the four lists instead of storing
     * them.
     */
    static void callShowDkDialog(FerryGxMainFragment fragment, DkInfo info) {
        fragment.showDkDialog(info);
    }

    static void callShowDcDialog(FerryGxMainFragment fragment, DkInfo info, DkDcInfo dc) {
        fragment.showDcDialog(info, dc);
    }

    static void callShowMtDialog(FerryGxMainFragment fragment, DkInfo info, DkMtInfo mt) {
        fragment.showMtDialog(info, mt);
    }

    @Override
    public void onLocation(Location location) {
        // showAccuracy updates the header icon and texts from this fix.
        showAccuracy(location, infoIcon, headerText, subHeaderText);
        // The cached coordinates are rounded to 8 decimals and left untransformed. The locate
        // button converts them when moving the camera.
        longitude = Double.parseDouble(StringUtils.formatDecimal(location.getLongitude(), 8));
        latitude = Double.parseDouble(StringUtils.formatDecimal(location.getLatitude(), 8));
        // The GpsUtils singleton receives copies formatted by RoadDataUtils, so code outside this
        // fragment can read the latest fix.
        GpsUtils.getInstance().lng = RoadDataUtils.formatDecimal(location.getLongitude());
        GpsUtils.getInstance().lat = RoadDataUtils.formatDecimal(location.getLatitude());
        // The label shows the same rounded, untransformed coordinates that are cached above.
        coordinateText.setText(String.format("经度：%s  纬度：%s", longitude, latitude));
    }
}
