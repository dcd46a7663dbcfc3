/*
 * Hosts a map screen for recording on-site progress of planned road, bridge and safety projects,
 * and stores each report with its photos in the local greenDAO database. When the view is created,
 * it centres an AMap view on the last GPS fix and refreshes the cached town and village lists from
 * the server, replacing both cache tables. Each of the three entry buttons opens a town and
 * village picker whose save button requests that village's plan items and passes the dialog state
 * to a callback object. showRoadDialog, showQlDialog and showAfDialog build the matching entry
 * form from a list of plan projects and a list of units; on save, each form writes its photo
 * groups and one progress record, linked by a shared random UUID. Camera capture goes through
 * PhotoTool and the shared fields photoView, currentJdpz and photoIndex, which startTakePhoto sets
 * and onPhotoCallBack reads, so only one capture can be pending at a time.
 */
package onemap.peldavio.com.gjonemap.plan_project.ui.fragment;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.location.Location;
import android.location.LocationManager;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.AutoCompleteTextView;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.Spinner;
import android.widget.TextView;

import com.lzy.okgo.OkGo;
import com.lzy.okgo.callback.StringCallback;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;

import com.amap.api.maps.AMap;
import com.amap.api.maps.CameraUpdate;
import com.amap.api.maps.CameraUpdateFactory;
import com.amap.api.maps.MapView;
import com.amap.api.maps.model.BitmapDescriptorFactory;
import com.amap.api.maps.model.CameraPosition;
import com.amap.api.maps.model.LatLng;
import com.amap.api.maps.model.MyLocationStyle;
import com.amap.api.maps.model.TileOverlay;
import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.google.gson.Gson;
import com.google.gson.JsonSyntaxException;
import com.google.gson.reflect.TypeToken;
import com.lzy.okgo.model.Response;
import com.lzy.okgo.request.GetRequest;

import java.io.File;
import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.List;
import java.util.UUID;

import onemap.peldavio.com.gjonemap.ApiUrls;
import onemap.peldavio.com.gjonemap.R;
import onemap.peldavio.com.gjonemap.Base.FragmentBaseLocation;
import onemap.peldavio.com.gjonemap.dao.GhJzcModelsBeanDao;
import onemap.peldavio.com.gjonemap.dialog.ui.NaviRoadSearchDialog;
import onemap.peldavio.com.gjonemap.greendao.RxGreenDaoHelper;
import onemap.peldavio.com.gjonemap.model.ModelUser;
import onemap.guojiao.com.gjonemap.plan_project.adapter.AdapterPlanImg;
import onemap.guojiao.com.gjonemap.plan_project.adapter.BaseListAdapter;
import onemap.guojiao.com.gjonemap.plan_project.adapter.BaseModelSpinnerAdapter;
import onemap.peldavio.com.gjonemap.plan_project.model.BaseModel;
import onemap.peldavio.com.gjonemap.plan_project.model.CjAfjd;
import onemap.peldavio.com.gjonemap.plan_project.model.CjJdpz;
import onemap.peldavio.com.gjonemap.plan_project.model.CjQljd;
import onemap.peldavio.com.gjonemap.plan_project.model.CjXmjd;
import onemap.peldavio.com.gjonemap.plan_project.model.GhJzcModelsBean;
import onemap.peldavio.com.gjonemap.plan_project.model.PlQljd;
import onemap.peldavio.com.gjonemap.plan_project.model.PlQljdBridge;
import onemap.peldavio.com.gjonemap.plan_project.model.PlXmAf;
import onemap.peldavio.com.gjonemap.plan_project.model.PlXmAfXd;
import onemap.peldavio.com.gjonemap.plan_project.model.PlXmjd;
import onemap.peldavio.com.gjonemap.plan_project.model.PlanUnit;
import onemap.peldavio.com.gjonemap.plan_project.model.PlxmjdRoad;
import onemap.peldavio.com.gjonemap.plan_project.model.XzJzcResponse;
import onemap.peldavio.com.gjonemap.plan_project.tools.DecimalFilterUtils;
import onemap.peldavio.com.gjonemap.plan_project.tools.PlanOptionLists;
import onemap.peldavio.com.gjonemap.plan_project.tools.PlanUnitAutoComplete;
import onemap.peldavio.com.gjonemap.plan_project.tools.TokenRequest;
import onemap.peldavio.com.gjonemap.tools.LoggerUtils;
import onemap.peldavio.com.gjonemap.tools.MapTileUtil;
import onemap.peldavio.com.gjonemap.tools.PhotoTool;
import onemap.peldavio.com.gjonemap.tools.RxDialogTool;
import onemap.peldavio.com.gjonemap.view.CommonDialog;

import org.json.JSONArray;
import org.json.JSONException;

import tools.guojiao.com.gjtools.ActivityUtils;
import tools.guojiao.com.gjtools.DateUtils;
import tools.guojiao.com.gjtools.SpUtils;
import tools.guojiao.com.gjtools.StringUtils;
import tools.guojiao.com.gjtools.ToastUtils;
import tools.guojiao.com.gjtools.coord.CoordTransform;
import tools.guojiao.com.gjui.view.dialog.ConfirmDialog;
import tools.guojiao.com.gjui.view.dialog.ImagePreviewDialog;

/**
 * Extends the location base class, which supplies activity, locationManager, longitude, latitude
 * and initLocationManager, and implements PhotoTool.PhotoCallBack so that PhotoTool can return
 * captured files to onPhotoCallBack.
 */
public class PlanProjectMainFragment extends FragmentBaseLocation implements PhotoTool.PhotoCallBack {

    @BindView(R.id.z_title)
    LinearLayout zTitle;
    /**
     * Holds the ButterKnife binding created in onViewCreated, so that onDestroy can release it
     * with unbind.
     */
    Unbinder unbinder;
    @BindView(R.id.map)
    MapView map;
    @BindView(R.id.z_main)
    RelativeLayout zMain;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.z_call_earth)
    LinearLayout zCaijiBtn;
    @BindView(R.id.ll_gl)
    LinearLayout llGl;
    /**
     * The ll_gl, ll_ql and ll_af layouts are the three entry buttons routed by onViewClicked to
     * the road, bridge and safety village pickers.
     */
    @BindView(R.id.ll_af)
    LinearLayout llAf;
    @BindView(R.id.ll_ql)
    LinearLayout llQl;
    @BindView(R.id.ll_info)
    LinearLayout llInfo;
    @BindView(R.id.z_patrol_jinxing_next)
    LinearLayout zPatrolJinxingNext;
    @BindView(R.id.z_search)
    LinearLayout zSearch;
    @BindView(R.id.z_patrol_jinxing_desc)
    LinearLayout zPatrolJinxingDesc;
    @BindView(R.id.z_patrol_jinxing_fushuwu)
    LinearLayout zPatrolJinxingFushuwu;
    /**
     * Bound to the title-bar photo button that init wires to showPhotoDialog with type "1", adding
     * its groups to jdpzList.
     */
    @BindView(R.id.z_patrol_jinxing_paizhao)
    LinearLayout zPatrolJinxingPaizhao;
    @BindView(R.id.z_patrol_jinxing_qiaoliang)
    LinearLayout zPatrolJinxingQiaoliang;
    @BindView(R.id.z_patrol_jinxing)
    LinearLayout z_patrol_jinxing;
    @BindView(R.id.z_patrol_jinxing_voice)
    LinearLayout zPatrolJinxingVoice;
    @BindView(R.id.z_patrol_jinxing_txt)
    LinearLayout zPatrolJinxingTxt;
    @BindView(R.id.z_patrol_jinxing_endreal)
    LinearLayout zPatrolJinxingEnd;
    @BindView(R.id.iv_map_control_biaoji)
    ImageView ivMapControlBiaoji;
    @BindView(R.id.iv_map_control_big)
    ImageView ivMapControlBig;
    @BindView(R.id.iv_map_control_small)
    ImageView ivMapControlSmall;
    @BindView(R.id.iv_map_control_location)
    ImageView ivMapControlLocation;
    @BindView(R.id.iv_map_control_tuceng)
    ImageView iv_map_control_tuceng;
    @BindView(R.id.iv_map_control_daohang)
    ImageView ivMapControlDaohang;
    @BindView(R.id.tv_map_control_gps_bg)
    TextView tvMapControlGpsBg;
    @BindView(R.id.tv_map_control_gps)
    TextView tvMapControlGps;
    @BindView(R.id.iv_map_control_guiji)
    ImageView ivMapControlGuiji;
    @BindView(R.id.iv_map_control_gps)
    ImageView ivMapControlGps;

    /**
     * Starts at 13 and is used as the zoom whenever the camera is centred on the device. The zoom
     * buttons first resync it by rounding the camera's current zoom, then raise it only from 19 or
     * below (so at most to 20) and lower it only from above 3.
     */
    int zoomLevel = 13;//放大缩小地图
    /**
     * Fetched lazily from mapView in setupMyLocation. The zoom, location and layer buttons in
     * onClick dereference it, so init must run before any of them.
     */
    AMap aMap;//地图

    /**
     * Passed to MapTileUtil.setTile together with the map and the layer button when the layer
     * control is tapped.
     */
    TileOverlay tileOverlay;//图层
    /**
     * Looked up in onViewCreated from the same R.id.map view as the bound field map. All MapView
     * lifecycle calls (onCreate, onResume, onPause, onDestroy) go through this reference.
     */
    MapView mapView = null;//地图控件

    /**
     * Photo groups collected from the title-bar photo button; showPhotoDialog appends a group here
     * only when its save button passes validation.
     */
    private List<CjJdpz> jdpzList = new ArrayList<>();
    /**
     * Created in init with this fragment as callback. onActivityResult forwards camera results to
     * it, and it delivers the file to onPhotoCallBack.
     */
    private PhotoTool photoTool;
    /**
     * Zero-based slot of the pending capture, set by startTakePhoto: 0 maps to path1, up to 4 for
     * path5 in onPhotoCallBack. Any other value makes the callback store nothing.
     */
    private int photoIndex;
    /**
     * The ImageView that Glide fills with the captured photo when onPhotoCallBack runs.
     */
    private ImageView photoView;
    /**
     * The photo group that receives the pending capture. A second startTakePhoto before the
     * callback arrives replaces this group, the view and the index together.
     */
    private CjJdpz currentJdpz;
    /**
     * When non-null, showPhotoDialog with type "1" shows the start/end point spinner and requires
     * a choice before saving; when null, that spinner stays unset and the group keeps type "1".
     */
    public CjXmjd xmjd;
    /**
     * Set in onViewCreated to the first six characters of the stored "area_id" before init runs,
     * then sent as tbdwdm in the village list request. The stored value must therefore have at
     * least six characters, or substring throws.
     */
    private String areaCode;

    /**
     * Safety-plan entry: pick a town and a village from the local cache, then request that
     * village's plan items with the stored token. UnitSpinnerCallback receives the lists,
     * spinners and dialog so it can open the next step.
     */
    protected void showAfVillageDialog() {
        CommonDialog commonDialog = new CommonDialog();
        View view = LayoutInflater.from(activity).inflate(R.layout.item_pathplan_business, null, false);
        Spinner spinnerXz = view.findViewById(R.id.spinnerXz);
        Spinner spinnerJzc = view.findViewById(R.id.spinnerJzc);
        // Reads the town cache written by saveVillageInfo. If the startup download has not
        // finished or failed, only the placeholder inserted next will be offered.
        List<XzJzcResponse> xzs = queryVillages(activity);
        List<GhJzcModelsBean> ghJzcModels = new ArrayList<>();
        // The placeholder at index 0 is what makes the save check on position 0 mean "nothing
        // chosen"; the same rule holds for the village spinner, whose placeholder is re-added on
        // every town change.
        xzs.add(0, new XzJzcResponse("", "请选择"));
        spinnerXz.setAdapter(new BaseListAdapter<XzJzcResponse>(activity, xzs) {
            @Override
            protected void bindItemView(View view, int position) {
                ((TextView) view).setText(xzs.get(position).getXzmc());
            }

        });
        // Every town selection, including the placeholder, rebuilds the village list and installs
        // a new adapter, so the village spinner goes back to its placeholder and a stale village
        // from another town cannot stay selected.
        spinnerXz.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                ghJzcModels.clear();
                ghJzcModels.add(new GhJzcModelsBean("0", "请选择", "0"));
                // Villages are found by the town code that saveVillageInfo copied onto each
                // village row, because the cached village rows carry no other link to their town.
                ghJzcModels.addAll(RxGreenDaoHelper.getDaoSession().getGhJzcModelsBeanDao().queryBuilder()
                        .where(GhJzcModelsBeanDao.Properties.Xzbm.eq(xzs.get(position).getXzbm()))
                        .list());
                spinnerJzc.setAdapter(new BaseListAdapter<GhJzcModelsBean>(activity, ghJzcModels) {
                    @Override
                    protected void bindItemView(View view, int position) {
                        ((TextView) view).setText(ghJzcModels.get(position).getJzcmc());
                    }

                });
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {

            }
        });
        // Both spinners must be past their placeholders. The request uses the codes of the
        // selected objects rather than their positions, so the placeholder objects themselves are
        // never sent.
        view.findViewById(R.id.btn_save).setOnClickListener(v -> {
            if (spinnerXz.getSelectedItemPosition() == 0) {
                ToastUtils.showWarning("请选择所属乡镇");
                return;
            }
            if (spinnerJzc.getSelectedItemPosition() == 0) {
                ToastUtils.showWarning("请选择所属建制村");
                return;
            }
            // Town and village codes are appended to the safety-plan URL as query parameters by
            // plain string concatenation.
            String url = ApiUrls.AF_PLAN_URL +
                    "?townCode=" + ((XzJzcResponse) spinnerXz.getSelectedItem()).getXzbm() +
                    "&villageCode=" + ((GhJzcModelsBean) spinnerJzc.getSelectedItem()).getJzcbm();
            // TokenRequest attaches the stored token. UnitSpinnerCallback gets the town list, both
            // spinners and the village list so it can read the current selection when the response
            // arrives, and the dialog so it can close it.
            TokenRequest.getWithToken(activity, url,
                    new UnitSpinnerCallback(this, xzs, spinnerXz, ghJzcModels, spinnerJzc, commonDialog));
        });
        // The inflated picker view and the close action are supplied through the dialog's view
        // listener, and the dialog is then shown on the activity's fragment manager.
        commonDialog.setViewListener(() -> {
            commonDialog.setCustomView(view);
            commonDialog.setCloseClick(v -> commonDialog.dismiss());
        });
        commonDialog.show(getActivity().getSupportFragmentManager(), CommonDialog.class.getSimpleName());
    }

    /**
     * Bridge-plan picker: the same town and village selection as the safety picker, but the
     * request goes to QL_PLAN_URL and ProjectListCallback receives only this fragment and the
     * dialog, so the chosen town and village are not passed on. This matches showQlDialog, which
     * takes town and village from each bridge item instead.
     */
    protected void showQlVillageDialog() {
        CommonDialog commonDialog = new CommonDialog();
        View view = LayoutInflater.from(activity).inflate(R.layout.item_pathplan_business, null, false);
        Spinner spinnerXz = view.findViewById(R.id.spinnerXz);
        Spinner spinnerJzc = view.findViewById(R.id.spinnerJzc);
        List<XzJzcResponse> xzs = queryVillages(activity);
        List<GhJzcModelsBean> ghJzcModels = new ArrayList<>();
        xzs.add(0, new XzJzcResponse("", "请选择"));
        spinnerXz.setAdapter(new BaseListAdapter<XzJzcResponse>(activity, xzs) {
            @Override
            protected void bindItemView(View view, int position) {
                ((TextView) view).setText(xzs.get(position).getXzmc());
            }

        });
        spinnerXz.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                // Cleared and refilled in place because the village adapter and the save button
                // both read this same list object.
                ghJzcModels.clear();
                ghJzcModels.add(new GhJzcModelsBean("0", "请选择", "0"));
                ghJzcModels.addAll(RxGreenDaoHelper.getDaoSession().getGhJzcModelsBeanDao().queryBuilder()
                        .where(GhJzcModelsBeanDao.Properties.Xzbm.eq(xzs.get(position).getXzbm()))
                        .list());
                spinnerJzc.setAdapter(new BaseListAdapter<GhJzcModelsBean>(activity, ghJzcModels) {
                    @Override
                    protected void bindItemView(View view, int position) {
                        ((TextView) view).setText(ghJzcModels.get(position).getJzcmc());
                    }

                });
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {

            }
        });
        view.findViewById(R.id.btn_save).setOnClickListener(v -> {
            if (spinnerXz.getSelectedItemPosition() == 0) {
                ToastUtils.showWarning("请选择所属乡镇");
                return;
            }
            if (spinnerJzc.getSelectedItemPosition() == 0) {
                ToastUtils.showWarning("请选择所属建制村");
                return;
            }
            // Same query string as the other pickers, built on the bridge-plan endpoint.
            String url = ApiUrls.QL_PLAN_URL +
                    "?townCode=" + ((XzJzcResponse) spinnerXz.getSelectedItem()).getXzbm() +
                    "&villageCode=" + ((GhJzcModelsBean) spinnerJzc.getSelectedItem()).getJzcbm();
            TokenRequest.getWithToken(activity, url, new ProjectListCallback(this, commonDialog));
        });
        commonDialog.setViewListener(() -> {
            commonDialog.setCustomView(view);
            commonDialog.setCloseClick(v -> commonDialog.dismiss());
        });
        commonDialog.show(getActivity().getSupportFragmentManager(), CommonDialog.class.getSimpleName());
    }

    /**
     * Routes the three project-type entry buttons to their village pickers.
     */
    @OnClick({R.id.ll_gl, R.id.ll_ql, R.id.ll_af})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.ll_gl:
                showGlVillageDialog();
                break;
            case R.id.ll_ql:
                showQlVillageDialog();
                break;
            case R.id.ll_af:
                showAfVillageDialog();
                break;
        }
    }

    /**
     * Road-plan picker. Unlike the other two, it shows an HTTP loading dialog and sends the
     * request directly through OkGo, with the token as a query parameter and JSON Accept and
     * Content-Type headers. ProjectRequestCallback receives the same town and village state as the
     * safety picker's callback.
     */
    protected void showGlVillageDialog() {
        CommonDialog commonDialog = new CommonDialog();
        View view = LayoutInflater.from(activity).inflate(R.layout.item_pathplan_business, null, false);
        Spinner spinnerXz = view.findViewById(R.id.spinnerXz);
        Spinner spinnerJzc = view.findViewById(R.id.spinnerJzc);
        List<XzJzcResponse> xzs = queryVillages(activity);
        List<GhJzcModelsBean> ghJzcModels = new ArrayList<>();
        xzs.add(0, new XzJzcResponse("", "请选择"));
        spinnerXz.setAdapter(new BaseListAdapter<XzJzcResponse>(activity, xzs) {
            @Override
            protected void bindItemView(View view, int position) {
                ((TextView) view).setText(xzs.get(position).getXzmc());
            }

        });
        spinnerXz.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                ghJzcModels.clear();
                ghJzcModels.add(new GhJzcModelsBean("0", "请选择", "0"));
                ghJzcModels.addAll(RxGreenDaoHelper.getDaoSession().getGhJzcModelsBeanDao().queryBuilder()
                        .where(GhJzcModelsBeanDao.Properties.Xzbm.eq(xzs.get(position).getXzbm()))
                        .list());
                spinnerJzc.setAdapter(new BaseListAdapter<GhJzcModelsBean>(activity, ghJzcModels) {
                    @Override
                    protected void bindItemView(View view, int position) {
                        ((TextView) view).setText(ghJzcModels.get(position).getJzcmc());
                    }

                });
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {

            }
        });
        view.findViewById(R.id.btn_save).setOnClickListener(v -> {
            if (spinnerXz.getSelectedItemPosition() == 0) {
                ToastUtils.showWarning("请选择所属乡镇");
                return;
            }
            if (spinnerJzc.getSelectedItemPosition() == 0) {
                ToastUtils.showWarning("请选择所属建制村");
                return;
            }
            // Shown before the request; showRoadDialog cancels a loading dialog while it flattens
            // the returned projects.
            RxDialogTool.loadingHttp(getContext());
            String url = ApiUrls.GL_PLAN_URL;
            GetRequest<String> params = OkGo
                    .<String>get(url +
                            "?townCode=" + ((XzJzcResponse) spinnerXz.getSelectedItem()).getXzbm() +
                            "&villageCode=" + ((GhJzcModelsBean) spinnerJzc.getSelectedItem()).getJzcbm())
                    .params("token", SpUtils.getString(activity, "token"));
            params
                    .headers("Accept", "application/json")
                    .headers("Content-Type", "application/json")
                    .execute(new ProjectRequestCallback(this, xzs, spinnerXz, ghJzcModels, spinnerJzc, commonDialog));
        });
        commonDialog.setViewListener(() -> {
            commonDialog.setCustomView(view);
            commonDialog.setCloseClick(v -> commonDialog.dismiss());
        });
        commonDialog.show(getActivity().getSupportFragmentManager(), CommonDialog.class.getSimpleName());
    }

    /**
     * Runs from onViewCreated after ButterKnife.bind and the mapView lookup, because
     * setupMyLocation needs mapView and the visibility calls need the bound views. The order is:
     * photo tool, location manager, map location layer, then the village download, which opens its
     * own loading dialog.
     */
    private void init() {
        photoTool = new PhotoTool(activity, this);
        initLocationManager();//定位
        setupMyLocation();//我的位置
        loadVillageData();
        //初始化页面布局
        zPatrolJinxingDesc.setVisibility(View.GONE);
        llInfo.setVisibility(View.GONE);
        zPatrolJinxingFushuwu.setVisibility(View.GONE);
        zPatrolJinxingQiaoliang.setVisibility(View.GONE);
        zPatrolJinxingVoice.setVisibility(View.GONE);
        zPatrolJinxingTxt.setVisibility(View.GONE);
        // Photo groups taken here go into jdpzList as road-type groups ("1"); none of the three
        // save handlers in this class reads that list.
        zPatrolJinxingPaizhao.setOnClickListener(v -> {
            showPhotoDialog(jdpzList, "1");
        });
    }


    /**
     * Sets up the location layer and, if one exists, moves the camera to the last known GPS fix.
     * The permission lint is suppressed, and no permission check is made before
     * getLastKnownLocation.
     */
    @SuppressLint("MissingPermission")
    private void setupMyLocation() {
        if (aMap == null) {
            aMap = mapView.getMap();
        }
        MyLocationStyle myLocationStyle = new MyLocationStyle();
        // A fully transparent accuracy ring and fill leave only the custom location_bg icon
        // visible.
        myLocationStyle.strokeColor(Color.argb(0, 0, 0, 0));
        myLocationStyle.radiusFillColor(Color.argb(0, 0, 0, 0));
        Bitmap bitmap = BitmapFactory.decodeResource(getResources(), R.mipmap.location_bg);
        myLocationStyle.myLocationIcon(BitmapDescriptorFactory.fromBitmap(bitmap));
        myLocationStyle.myLocationType(MyLocationStyle.LOCATION_TYPE_LOCATION_ROTATE_NO_CENTER); //连续定位、蓝点不会移动到地图中心点，定位点依照设备方向旋转，并且会跟随设备移动
        aMap.setMyLocationStyle(myLocationStyle);
        aMap.setMyLocationEnabled(true);// 设置为true表示启动显示定位蓝点，false表示隐藏定位蓝点并不进行定位，默认是false。
        aMap.getUiSettings().setCompassEnabled(false);//隐藏地图指南针
        aMap.getUiSettings().setScaleControlsEnabled(false);//隐藏去掉比例尺
        aMap.getUiSettings().setZoomControlsEnabled(false);//隐藏缩放按钮
        // locationManager comes from initLocationManager, which init calls just before this
        // method. Only the GPS provider is asked; if it has no cached fix, the camera stays where
        // it is and longitude and latitude are not set here.
        Location location = locationManager.getLastKnownLocation(LocationManager.GPS_PROVIDER);
        if (location != null) {
            // Rounding goes through an 8-decimal string and back to double, so the stored
            // coordinates match the 8-decimal strings that onPhotoCallBack later writes into photo
            // groups.
            longitude = Double.parseDouble(StringUtils.formatDecimal(location.getLongitude(), 8));
            latitude = Double.parseDouble(StringUtils.formatDecimal(location.getLatitude(), 8));
            //GPS坐标转换为地图坐标
            CoordTransform coordTransform_84 = new CoordTransform(longitude, latitude);
            LatLng lanLng = new LatLng(coordTransform_84.getLatitude(), coordTransform_84.getLongitude());
            // The camera uses the current zoomLevel with zero tilt and zero bearing; the converted
            // coordinates are used only for the camera, while the fields keep the raw GPS values.
            CameraUpdate cameraUpdate = CameraUpdateFactory.newCameraPosition(new CameraPosition(lanLng, zoomLevel, 0f, 0f));
            aMap.animateCamera(cameraUpdate);
        }
    }

    /**
     * Package-visible entry point used by loadVillageData's callback; it only delegates to
     * saveVillageInfo.
     */
    static void handleVillageResponse(String jsonData) {
        saveVillageInfo(jsonData);
    }

    /**
     * Rebuilds the town and village cache from a JSON array of towns, each holding its villages.
     * Every element is parsed with Gson, and each nested village is stamped with its town's xzbm
     * so the pickers can later query villages by town. The delete-and-insert only runs after the
     * whole array has been parsed. A JSONException therefore leaves the old cache intact, while a
     * Gson JsonSyntaxException escapes to the caller. An empty array clears both tables.
     */
    private static void saveVillageInfo(String jsonData) {
        Gson gson = new Gson();
        List<XzJzcResponse> xzs = new ArrayList<>();
        List<GhJzcModelsBean> jzs = new ArrayList<>();
        try {
            JSONArray jsonArray = new JSONArray(jsonData);
            for (int i = 0; i < jsonArray.length(); i++) {
                XzJzcResponse xzJzcResponse = gson.fromJson(jsonArray.getString(i), XzJzcResponse.class);
                xzs.add(xzJzcResponse);
                for (int j = 0; j < xzJzcResponse.getGhJzcModels().size(); j++) {
                    GhJzcModelsBean ghJzcModelsBean = xzJzcResponse.getGhJzcModels().get(j);
                    ghJzcModelsBean.setXzbm(xzJzcResponse.getXzbm());
                    jzs.add(ghJzcModelsBean);
                }
            }
            // Both tables are emptied before inserting, so the cache holds exactly the last
            // successful response and no rows from an earlier area remain.
            RxGreenDaoHelper.getDaoSession().getXzJzcResponseDao().deleteAll();
            RxGreenDaoHelper.getDaoSession().getGhJzcModelsBeanDao().deleteAll();
            RxGreenDaoHelper.getDaoSession().getXzJzcResponseDao().insertInTx(xzs);
            RxGreenDaoHelper.getDaoSession().getGhJzcModelsBeanDao().insertInTx(jzs);
        } catch (JSONException e) {
            ToastUtils.showError("获取建制村信息异常");
            e.printStackTrace();
        }

    }

    /**
     * 加载村镇数据
     */
    private void loadVillageData() {
        // Shows a blocking loading dialog and requests the village list for areaCode with the
        // stored token. Every outcome cancels that dialog: transport error, non-successful
        // response, parse error and success. The call is asynchronous, so pickers opened before it
        // finishes read the older cache.
        RxDialogTool.loading(getContext(), "初始化中...");
        GetRequest<String> params = OkGo.<String>get(ApiUrls.VILLAGE_LIST_URL).
                headers("Accept", "application/json")
                .headers("Content-Type", "application/json")
                .params("tbdwdm", areaCode)
                .params("token", SpUtils.getString(activity, "token"));
        // 发送请求
        params.execute(new StringCallback() {

            @Override
            public void onError(Response<String> response) {
                super.onError(response);
                ToastUtils.showError("连接服务器异常");
                RxDialogTool.loadingCancel();
            }

            @Override
            public void onSuccess(Response<String> response) {
                LoggerUtils.logD("ActivityCollect", response.body());
                // A successful body is written to the cache. A JsonSyntaxException from Gson is
                // turned into the same error toast that saveVillageInfo shows for a JSONException.
                if (response.isSuccessful()) {
                    try {
                        handleVillageResponse(response.body());
                    } catch (JsonSyntaxException e) {
                        ToastUtils.showError("获取建制村信息异常");
                    }
                    RxDialogTool.loadingCancel();
                } else {
                    ToastUtils.showError("获取建制村信息异常");
                    RxDialogTool.loadingCancel();
                }
            }
        });
    }

    //显示点位拍摄弹窗
    private void showPhotoDialog(List<CjJdpz> alPhotoName, String jdlx) {
        // Creates a new photo group with a random UUID crowid, the given type code ("1" road, "2"
        // bridge, "3" safety, matching the titles below) and the current time. The group is added
        // to alPhotoName only when its save button passes. Closing the dialog instead drops the
        // group, but photos already captured into it stay wherever PhotoTool wrote them.
        CjJdpz jdpz = new CjJdpz();
        jdpz.setCrowid(UUID.randomUUID().toString());
        jdpz.setType(jdlx);
        jdpz.setCjsj(DateUtils.format(DateUtils.now()));
        // Start/end point choices: position 1 (起点) becomes type "11" and position 2 (终点) becomes
        // "12" on save.
        List<String> optionsLx = new ArrayList<>();
        optionsLx.add("请选择");
        optionsLx.add("起点");
        optionsLx.add("终点");
        CommonDialog commonDialog = new CommonDialog();
        View view = LayoutInflater.from(activity).inflate(R.layout.pathplan_add_img, null, false);
        Spinner spinner = view.findViewById(R.id.spinner_type);
        TextView tvTitle = view.findViewById(R.id.tv_title);
        // The point-type spinner is shown and filled only for road groups while xmjd is set. The
        // save check uses the same condition, so an unfilled spinner is never read.
        switch (jdlx) {
            case "1":
                tvTitle.setText("公路计划项目点位拍摄");
                if (xmjd != null) {
                    view.findViewById(R.id.ll_xmlx).setVisibility(View.VISIBLE);
                    spinner.setAdapter(new BaseListAdapter<String>(activity, optionsLx) {
                        @Override
                        protected void bindItemView(View view, int position) {
                            ((TextView) view).setText(optionsLx.get(position));
                        }

                    });
                }
                break;
            case "2":
                tvTitle.setText("桥梁计划项目点位拍摄");
                break;
            case "3":
                tvTitle.setText("安防计划项目点位拍摄");
                break;
            default:
                tvTitle.setText("");
                break;
        }
        ImageView k1Img = view.findViewById(R.id.k1);
        ImageView k2Img = view.findViewById(R.id.k2);
        ImageView k3Img = view.findViewById(R.id.k3);
        ImageView k4Img = view.findViewById(R.id.k4);
        ImageView k5Img = view.findViewById(R.id.k5);
        Button btnTakePhoto = view.findViewById(R.id.btn_take_photo);
        Button btnSave = view.findViewById(R.id.btn_confirm);
        EditText etBz = view.findViewById(R.id.et_bz);
        // TakePhotoListener receives this fragment, the group and all five slot views;
        // takePhotoIntoFirstEmptySlot takes the same arguments to choose the first free slot.
        btnTakePhoto.setOnClickListener(new TakePhotoListener(this, jdpz, k1Img, k2Img, k3Img, k4Img, k5Img));//拍照
        // Tapping a slot previews its photo only if the slot has a path; an empty slot does
        // nothing here, and capture goes through the take-photo button.
        k1Img.setOnClickListener(v -> {
            if (!TextUtils.isEmpty(jdpz.getPath1())) {
                new ImagePreviewDialog(activity, jdpz.getPath1(), false).show();
            }
        });
        k2Img.setOnClickListener(v -> {
            if (!TextUtils.isEmpty(jdpz.getPath2())) {
                new ImagePreviewDialog(activity, jdpz.getPath2(), false).show();
            }
        });
        k3Img.setOnClickListener(v -> {
            if (!TextUtils.isEmpty(jdpz.getPath3())) {
                new ImagePreviewDialog(activity, jdpz.getPath3(), false).show();
            }
        });
        k4Img.setOnClickListener(v -> {
            if (!TextUtils.isEmpty(jdpz.getPath4())) {
                new ImagePreviewDialog(activity, jdpz.getPath4(), false).show();
            }
        });
        k5Img.setOnClickListener(v -> {
            if (!TextUtils.isEmpty(jdpz.getPath5())) {
                new ImagePreviewDialog(activity, jdpz.getPath5(), false).show();
            }
        });
        // Long-pressing a filled slot asks for confirmation, then clears both the path and the
        // file name of that slot and restores the placeholder image. Returning false for an empty
        // slot leaves the long press unconsumed.
        k1Img.setOnLongClickListener(v -> {
            if (!TextUtils.isEmpty(jdpz.getPath1())) {
                ConfirmDialog dialog = new ConfirmDialog(activity);
                dialog.setTitleText("温馨提示");
                dialog.setContentText("确定要删除该照片吗?");
                dialog.setSureText("确定");
                dialog.setCancelText("取消");
                dialog.setSureListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        jdpz.setPath1(null);
                        jdpz.setZpmc1(null);
                        k1Img.setImageResource(R.drawable.icon_img_place_holder);
                        dialog.dismiss();
                    }
                });
                dialog.setCancelListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        dialog.dismiss();
                    }
                });
                dialog.show();
                return true;
            }
            return false;
        });
        k2Img.setOnLongClickListener(v -> {
            if (!TextUtils.isEmpty(jdpz.getPath2())) {
                ConfirmDialog dialog = new ConfirmDialog(activity);
                dialog.setTitleText("温馨提示");
                dialog.setContentText("确定要删除该照片吗?");
                dialog.setSureText("确定");
                dialog.setCancelText("取消");
                dialog.setSureListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        jdpz.setPath2(null);
                        jdpz.setZpmc2(null);
                        k2Img.setImageResource(R.drawable.icon_img_place_holder);
                        dialog.dismiss();
                    }
                });
                dialog.setCancelListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        dialog.dismiss();
                    }
                });
                dialog.show();
                return true;
            }
            return false;
        });
        k3Img.setOnLongClickListener(v -> {
            if (!TextUtils.isEmpty(jdpz.getPath3())) {
                ConfirmDialog dialog = new ConfirmDialog(getContext());
                dialog.setTitleText("温馨提示");
                dialog.setContentText("确定要删除该照片吗?");
                dialog.setSureText("确定");
                dialog.setCancelText("取消");
                dialog.setSureListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        jdpz.setPath3(null);
                        jdpz.setZpmc3(null);
                        k3Img.setImageResource(R.drawable.icon_img_place_holder);
                        dialog.dismiss();
                    }
                });
                dialog.setCancelListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        dialog.dismiss();
                    }
                });
                dialog.show();
                return true;
            }
            return false;
        });
        k4Img.setOnLongClickListener(v -> {
            if (!TextUtils.isEmpty(jdpz.getPath4())) {
                ConfirmDialog dialog = new ConfirmDialog(getContext());
                dialog.setTitleText("温馨提示");
                dialog.setContentText("确定要删除该照片吗?");
                dialog.setSureText("确定");
                dialog.setCancelText("取消");
                dialog.setSureListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        jdpz.setPath4(null);
                        jdpz.setZpmc4(null);
                        k4Img.setImageResource(R.drawable.icon_img_place_holder);
                        dialog.dismiss();
                    }
                });
                dialog.setCancelListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        dialog.dismiss();
                    }
                });
                dialog.show();
                return true;
            }
            return false;
        });
        k5Img.setOnLongClickListener(v -> {
            if (!TextUtils.isEmpty(jdpz.getPath5())) {
                ConfirmDialog dialog = new ConfirmDialog(activity);
                dialog.setTitleText("温馨提示");
                dialog.setContentText("确定要删除该照片吗?");
                dialog.setSureText("确定");
                dialog.setCancelText("取消");
                dialog.setSureListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        jdpz.setPath5(null);
                        jdpz.setZpmc5(null);
                        k5Img.setImageResource(R.drawable.icon_img_place_holder);
                        dialog.dismiss();
                    }
                });
                dialog.setCancelListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        dialog.dismiss();
                    }
                });
                dialog.show();
                return true;
            }
            return false;
        });
        //拍完照，点击保存按钮
        btnSave.setOnClickListener(v -> {
            // At least one of the five slots must hold a photo; hasAnyPhoto treats a null group as
            // having none.
            if (!hasAnyPhoto(jdpz)) {
                ToastUtils.showWarning("请至少拍摄1张照片");
                return;
            }
            // For a road group with xmjd set, the chosen point type replaces the initial "1".
            // Example: choosing 终点 (position 2) stores type "12". Every other group keeps the jdlx
            // passed in.
            if (TextUtils.equals(jdlx, "1") && xmjd != null) {
                if (spinner.getSelectedItemPosition() == 0) {
                    ToastUtils.showWarning("请选择拍照类型");
                    return;
                }
                jdpz.setType(spinner.getSelectedItemPosition() == 1 ? "11" : "12");
            }
            jdpz.setBz(etBz.getText().toString());
            // The group is added to the caller's list only now, so the road, bridge and safety
            // forms see it only after a successful save here.
            alPhotoName.add(jdpz);
            commonDialog.dismiss();
        });
        commonDialog.setViewListener(() -> {
            commonDialog.setCustomView(view);
            commonDialog.setCloseClick(v -> commonDialog.dismiss());
        });
        commonDialog.show(getActivity().getSupportFragmentManager(), CommonDialog.class.getSimpleName());
    }

    /**
     * 公路计划部分
     *
     * @param list 下达的公路项目集合
     */
    protected void showRoadDialog(List<PlXmjd> list, List<PlanUnit> planUnits, XzJzcResponse xzJzcResponse, GhJzcModelsBean ghJzcModelsBean) {
        //展开项目下的路段
        final List<PlxmjdRoad> plxmjdRoads = new ArrayList<>();
        // Flattens the released road sections of every project into one spinner list. Each section
        // gets its parent's project name, project code, route row id and route code, so one entry
        // carries everything the save needs. The town and village come from the arguments, not
        // from the sections. An empty result shows an error and opens no dialog.
        for (PlXmjd item : list) {
            for (PlxmjdRoad item1 : item.getXdList()) {
                item1.setXmmc(item.getXmmc());
                item1.setXmbm(item.getXmbm());
                item1.setCrowidlx(item.getCrowidlx());
                item1.setLxbm(item.getLxbm());
                plxmjdRoads.add(item1);
            }
            RxDialogTool.loadingCancel();
        }
        // Projects that all have empty section lists end here, with no form shown.
        if (plxmjdRoads.isEmpty()) {
            ToastUtils.showError("下达信息不能为空");
            return;
        }
        CommonDialog commonDialog = new CommonDialog();
        View view = LayoutInflater.from(activity).inflate(R.layout.pathplan_glbusiness, null, false);
        // Spinner positions are used directly as indexes into these option lists on save, and the
        // stored stage codes from a section are used as spinner positions on selection. Codes and
        // positions must therefore stay aligned.
        List<BaseModel> optionsRJJ = PlanOptionLists.createOptionsCodes0to2();
        List<BaseModel> optionsCJ = PlanOptionLists.createOptionsCodes0to2Inspect();
        List<BaseModel> optionsCQ = PlanOptionLists.createOptionsCodes0to2Checked();
        // The position of the chosen surface type is stored as lmlx when the surface is finished.
        // Example: 水泥 at position 2 is saved as "2"; position 0 is rejected.
        List<String> optionsLmlx = new ArrayList<>();
        optionsLmlx.add("请选择");
        optionsLmlx.add("沥青");
        optionsLmlx.add("水泥");
        optionsLmlx.add("砂石");
        Spinner spinnerRoad = view.findViewById(R.id.spinner_road);//路段选择
        Spinner spinnerRJJ = view.findViewById(R.id.spinner_rjj);//软基
        EditText etNJLC = view.findViewById(R.id.et_njlc);//路基完成里程
        TextView tvNJLC = view.findViewById(R.id.tv_njlc);//路基完成比例
        Spinner spinnerCJ = view.findViewById(R.id.spinner_cj);//层级
        EditText etLMLC = view.findViewById(R.id.et_lmlc);//路面完成里程
        TextView tvLmbhl = view.findViewById(R.id.tv_lmbhl);//路面完成比例
        Spinner spinnerCQ = view.findViewById(R.id.spinner_cq);//层期
        AutoCompleteTextView tvSJDW = view.findViewById(R.id.tv_sjdw);//设计单位
        AutoCompleteTextView tvJCDW = view.findViewById(R.id.tv_jcdw);//监察单位
        AutoCompleteTextView tvSGDW = view.findViewById(R.id.tv_sgdw);//施工单位
        AutoCompleteTextView tvJLDW = view.findViewById(R.id.tv_jldw);//监理单位
        AutoCompleteTextView tvGLDW = view.findViewById(R.id.tv_gldw);//管理单位
        EditText etBz = view.findViewById(R.id.et_bz);//备注
        Button btnSave = view.findViewById(R.id.btn_save);//上传图片和保存按钮
        TextView tvFWLJ = view.findViewById(R.id.tv_fwlj);//路面是否完工
        TextView tvFWNJ = view.findViewById(R.id.tv_fwnj);//路基是否完工
        TextView tvSJLC = view.findViewById(R.id.tv_sjlc);//计划里程
        TextView tvLMWCLC = view.findViewById(R.id.tv_lmwclc);//路面已完成里程
        TextView tvNJWCLC = view.findViewById(R.id.tv_njwclc);//路基已完成里程
        LinearLayout llWGFW = view.findViewById(R.id.layout_wgfw);//完工后填写项
        EditText etLMKD = view.findViewById(R.id.et_lmkd);//路面宽度
        EditText etNJKD = view.findViewById(R.id.et_njkd);//路基宽度
        Spinner spinnerLMLX = view.findViewById(R.id.spinner_lmlx);//路面类型

        spinnerLMLX.setAdapter(new BaseListAdapter<String>(activity, optionsLmlx) {
            @Override
            protected void bindItemView(View view, int position) {
                ((TextView) view).setText(optionsLmlx.get(position));
            }
        });

        EditText[] etList = {etLMLC};
        DecimalFilterUtils.applyDecimalFilter(2, 5, etList);

        DecimalFilterUtils.applyDecimalFilter(2, 5, etNJLC);
        DecimalFilterUtils.applyDecimalFilter(2, 5, etLMKD);
        DecimalFilterUtils.applyDecimalFilter(2, 5, etNJKD);

        // Splits the units by type code for the road form: "1" for supervision, "2" design, "3"
        // construction, "4" oversight, "5" management. Units of any other type are not offered
        // here.
        List<PlanUnit> listSJDW = new ArrayList<>();
        List<PlanUnit> listJCDW = new ArrayList<>();
        List<PlanUnit> listSGDW = new ArrayList<>();
        List<PlanUnit> listLIDW = new ArrayList<>();
        List<PlanUnit> listGLDW = new ArrayList<>();
        for (PlanUnit item : planUnits) {
            switch (item.getType()) {
                case "1":
                    listJCDW.add(item);
                    break;
                case "2":
                    listSJDW.add(item);
                    break;
                case "3":
                    listSGDW.add(item);
                    break;
                case "4":
                    listLIDW.add(item);
                    break;
                case "5":
                    listGLDW.add(item);
                    break;
            }
        }

        // Each unit text field autocompletes from its own typed list but still accepts free text,
        // which is saved as typed.
        PlanUnitAutoComplete.bindPlanUnits(activity, tvSJDW, listSJDW);
        PlanUnitAutoComplete.bindPlanUnits(activity, tvJCDW, listJCDW);
        PlanUnitAutoComplete.bindPlanUnits(activity, tvSGDW, listSGDW);
        PlanUnitAutoComplete.bindPlanUnits(activity, tvJLDW, listLIDW);
        PlanUnitAutoComplete.bindPlanUnits(activity, tvGLDW, listGLDW);
        spinnerRJJ.setAdapter(new BaseModelSpinnerAdapter(activity, spinnerRJJ, optionsRJJ, false));
        spinnerCJ.setAdapter(new BaseModelSpinnerAdapter(activity, spinnerCJ, optionsCJ, false));
        spinnerCQ.setAdapter(new BaseModelSpinnerAdapter(activity, spinnerCQ, optionsCQ, false));

        // Roadbed completion: completed divided by the plan length at 4 decimals (half up), times
        // 100. Example: plan 3 and completed 1 give 0.3333, shown as "33.33%" with 否; completed 3
        // gives "100.0%" with 是. Empty input leaves the previous percentage on screen.
        TextWatcher wcblTextWatcher = new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // tvSJLC must already hold the selected section's plan length; the road selection
                // listener sets it before writing into the edit fields that trigger this watcher.
                if (s.length() > 0) {
                    BigDecimal sjDecimal = new BigDecimal(tvSJLC.getText().toString());
                    BigDecimal wcDecimal = new BigDecimal(s.toString());
                    // A zero plan length returns here, which avoids dividing by zero.
                    if (sjDecimal.signum() == 0) {
                        return;
                    }
                    double dxd = 100;
                    // doubleValue is used so that the display drops trailing zeros of the
                    // BigDecimal scale, and the comparison with 100 decides the finished flag.
                    double aa = wcDecimal.divide(sjDecimal, 4, BigDecimal.ROUND_HALF_UP).multiply(new BigDecimal(100)).doubleValue();
                    //设置路基是否完工
                    tvFWNJ.setText(aa >= dxd ? "是" : "否");
                    tvNJLC.setText(aa + "%");
                }
            }
        };
        etNJLC.addTextChangedListener(wcblTextWatcher);
        // Surface completion uses the same formula as the roadbed watcher. At 100% or more it also
        // reveals the finished-road fields (widths and surface type) and relabels the save button,
        // because the save handler requires those fields only when this flag reads 是.
        etLMLC.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                if (s.length() > 0) {
                    BigDecimal sjDecimal = new BigDecimal(tvSJLC.getText().toString());
                    BigDecimal wcDecimal = new BigDecimal(s.toString());
                    if (sjDecimal.signum() == 0) {
                        return;
                    }
                    double dxd = 100;
                    double aa = wcDecimal.divide(sjDecimal, 4, BigDecimal.ROUND_HALF_UP).multiply(new BigDecimal(100)).doubleValue();
                    tvFWLJ.setText(aa >= dxd ? "是" : "否");
                    llWGFW.setVisibility(aa >= dxd ? View.VISIBLE : View.GONE);
                    btnSave.setText(aa >= dxd ? "开始采集" : "保存");
                    tvLmbhl.setText(aa + "%");
                }
            }
        });
        //选择完成后事件
        spinnerRoad.setAdapter(new BaseListAdapter<PlxmjdRoad>(activity, plxmjdRoads) {
            @Override
            protected void bindItemView(View view, int position) {
                ((TextView) view).setText(plxmjdRoads.get(position).getXmmc());
            }
        });

        // Loads the chosen section into the form. The plan length is set first so that the
        // watchers fired by the following setText calls divide by the new value. Empty completed
        // values become "0". Each length field is disabled once its completed value equals the
        // plan length, compared as doubles.
        AdapterView.OnItemSelectedListener onItemSelectedListenerRoad = new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                PlxmjdRoad info = plxmjdRoads.get(position);
                tvSJLC.setText(String.valueOf(info.getXdlc()));
                String wcblc = info.getLmwclc();//路面完成
                String wclc = info.getLjwclc();//路基完成
                if (TextUtils.isEmpty(wcblc)) {
                    wcblc = "0";
                }
                if (TextUtils.isEmpty(wclc)) {
                    wclc = "0";
                }
                tvLMWCLC.setText(wcblc);
                tvNJWCLC.setText(wclc);
                etLMLC.setText(wcblc);
                etNJLC.setText(wclc);
                etLMLC.setEnabled(info.getXdlc() != Double.valueOf(wcblc).doubleValue());
                etNJLC.setEnabled(Double.valueOf(wclc).doubleValue() != info.getXdlc());
                // A stored stage code is both the spinner position and the lock rule: a code of 1
                // disables the spinner so that stage cannot be changed. Codes must be digits
                // within the option list, or parseInt and setSelection fail.
                if (!TextUtils.isEmpty(info.getSjjd())) {
                    spinnerRJJ.setSelection(Integer.parseInt(info.getSjjd()));
                    spinnerRJJ.setEnabled(Integer.parseInt(info.getSjjd()) != 1);
                } else {
                    spinnerRJJ.setSelection(0);
                }
                if (!TextUtils.isEmpty(info.getLjjcjd())) {
                    spinnerCJ.setSelection(Integer.parseInt(info.getLjjcjd()));
                    spinnerCJ.setEnabled(Integer.parseInt(info.getLjjcjd()) != 1);
                } else {
                    spinnerCJ.setSelection(0);
                }
                if (!TextUtils.isEmpty(info.getYsjd())) {
                    spinnerCQ.setSelection(Integer.parseInt(info.getYsjd()));
                    spinnerCQ.setEnabled(Integer.parseInt(info.getYsjd()) != 1);
                } else {
                    spinnerCQ.setSelection(0);
                }
                // The unit names stored on the section overwrite whatever the user typed for the
                // previous section.
                tvSJDW.setText(info.getSjdw());
                tvJCDW.setText(info.getJcdw());
                tvSGDW.setText(info.getSgdw());
                tvGLDW.setText(info.getGldw());
                tvJLDW.setText(info.getJldw());
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {

            }
        };

        spinnerRoad.setOnItemSelectedListener(onItemSelectedListenerRoad);
        // Photo groups belonging only to this form. They are filled by the add-photo button
        // through showPhotoDialog with type "1", viewed through the view button, and linked to the
        // record on save.
        List<CjJdpz> alReport = new ArrayList<>();
        // Validates everything before writing, so a rejected save leaves the database untouched.
        // On success, the photo groups are inserted first, then one CjXmjd whose crowid equals the
        // groups' parentId, and the dialog closes.
        btnSave.setOnClickListener(new View.OnClickListener() {
            //保存
            @Override
            public void onClick(View v) {
                String njwclc = etNJLC.getText().toString();//路基完成里程
                if (TextUtils.isEmpty(njwclc)) {
                    ToastUtils.showWarning("请输入路基完成里程");
                    return;
                }
                String lmwclc = etLMLC.getText().toString();//路面完成里程
                if (TextUtils.isEmpty(lmwclc)) {
                    ToastUtils.showWarning("请输入路面完成里程");
                    return;
                }
                // The plan length, entered lengths and previously completed lengths are all
                // compared as BigDecimal to avoid binary rounding in the limits.
                String sjlc = tvSJLC.getText().toString();//计划里程
                BigDecimal bigDecimal = new BigDecimal(sjlc);

                // The increment is the new total minus the previous total, kept with its
                // BigDecimal scale. Example: previous "2.00" and entered "3.50" give ljbhl "1.50";
                // an entry of "1.00" is negative and is rejected.
                String oworkingL1 = tvNJWCLC.getText().toString();//路基已完成里程
                BigDecimal bigDecimal1 = new BigDecimal(njwclc);
                String ljbhl;
                if (!TextUtils.isEmpty(oworkingL1)) {
                    BigDecimal oldDecimal1 = new BigDecimal(oworkingL1);
                    ljbhl = bigDecimal1.subtract(oldDecimal1).toString();//新的工作量
                    if (bigDecimal1.subtract(oldDecimal1).doubleValue() < 0) {
                        ToastUtils.showWarning("路基完成里程不能小于路基已完成里程");
                        return;
                    }
                } else {
                    ljbhl = "";
                }
                // The roadbed total may equal but not exceed the plan length; the surface check
                // below uses the same limit.
                if (bigDecimal1.subtract(bigDecimal).doubleValue() > 0) {
                    ToastUtils.showWarning("路基完成里程不能大于计划里程");
                    return;
                }
                String oworkingL2 = tvLMWCLC.getText().toString();//路面已完成里程
                BigDecimal bigDecimal2 = new BigDecimal(lmwclc);
                String lmbhl;
                if (!TextUtils.isEmpty(oworkingL2)) {
                    BigDecimal oldDecimal2 = new BigDecimal(oworkingL2);
                    lmbhl = bigDecimal2.subtract(oldDecimal2).toString();
                    if (bigDecimal2.subtract(oldDecimal2).doubleValue() < 0) {
                        ToastUtils.showWarning("路面完成里程不能小于路面已完成里程");
                        return;
                    }
                } else {
                    lmbhl = "";
                }
                if (bigDecimal2.subtract(bigDecimal).doubleValue() > 0) {
                    ToastUtils.showWarning("路面完成里程不能大于计划里程");
                    return;
                }
                // Surface progress may not run ahead of the roadbed: with roadbed 3.5 and surface
                // 4, the save is refused even if 4 is within the plan.
                if (bigDecimal2.compareTo(bigDecimal1) > 0) {
                    ToastUtils.showWarning("路面完成里程不能大于路基完成里程");
                    return;
                }

                String bzs = etBz.getText().toString();
                // The stage ids come from the option lists at the selected positions rather than
                // from the positions themselves.
                int rjjId = optionsRJJ.get(spinnerRJJ.getSelectedItemPosition()).getId();
                int cjId = optionsCJ.get(spinnerCJ.getSelectedItemPosition()).getId();
                int cqId = optionsCQ.get(spinnerCQ.getSelectedItemPosition()).getId();
                //获取单位
                String SJDW = tvSJDW.getText().toString();
                String JCDW = tvJCDW.getText().toString();
                String SGDW = tvSGDW.getText().toString();
                String JLDW = tvJLDW.getText().toString();
                String GLDW = tvGLDW.getText().toString();


                // Checked again here, although showPhotoDialog only adds groups that contain a
                // photo, because confirmDeletePhoto in the photo list dialog can empty a group
                // after it was added.
                if (alReport.isEmpty()) {
                    ToastUtils.showWarning("请至少拍摄1组照片");
                    return;
                }
                for (CjJdpz jdpz : alReport) {
                    if (TextUtils.isEmpty(jdpz.getPath1())
                            && TextUtils.isEmpty(jdpz.getPath2())
                            && TextUtils.isEmpty(jdpz.getPath3())
                            && TextUtils.isEmpty(jdpz.getPath4())
                            && TextUtils.isEmpty(jdpz.getPath5())) {
                        ToastUtils.showWarning("每组照片至少拍摄一张照片");
                        return;
                    }
                }
                //============================获取完工选项============================

                String lmkd = "";
                String njkd = "";
                String lmlx = "";
                // Only when the surface is marked finished do both widths become required. The
                // surface width must not exceed the roadbed width (compared as doubles), and a
                // surface type must be chosen; otherwise the three values are saved as empty
                // strings.
                if (tvFWLJ.getText().toString().equals("是")) {
                    //如果路面已完工
                    lmkd = etLMKD.getText().toString();
                    njkd = etNJKD.getText().toString();
                    if (TextUtils.isEmpty(lmkd)) {
                        ToastUtils.showWarning("请输入路面宽度");
                        return;
                    }
                    if (TextUtils.isEmpty(njkd)) {
                        ToastUtils.showWarning("请输入路基宽度");
                        return;
                    }
                    if (Double.valueOf(lmkd) > Double.valueOf(njkd)) {
                        ToastUtils.showWarning("路面宽度不能大于路基宽度");
                        return;
                    }
                    int selectedItemPositionLmlx = spinnerLMLX.getSelectedItemPosition();
                    if (selectedItemPositionLmlx == 0) {
                        ToastUtils.showWarning("请选择路面类型");
                        return;
                    }
                    lmlx += spinnerLMLX.getSelectedItemPosition();
                }
                //============================获取完工选项结束============================


                List<CjJdpz> root = alReport;
                // One random UUID ties the save together: it becomes every group's parentId and
                // the record's crowid, which is how photos are found for a record.
                String parentId = UUID.randomUUID().toString();

                for (CjJdpz info : root) {
                    info.setParentId(parentId);
                }
                // insertOrReplace means that saving groups that already carry an id overwrites
                // those rows instead of failing.
                RxGreenDaoHelper.getDaoSession().getCjJdpzDao().insertOrReplaceInTx(root);


                // The record is built from the section under the spinner at save time. The
                // section's crowid becomes xdid and its parentId becomes xmid.
                PlxmjdRoad entry = plxmjdRoads.get(spinnerRoad.getSelectedItemPosition());
                CjXmjd xmjdEntity = new CjXmjd();
                xmjdEntity.setCrowid(parentId);
                xmjdEntity.setXmmc(entry.getXmmc());
                xmjdEntity.setXmbm(entry.getXmbm());
                xmjdEntity.setXdid(entry.getCrowid());
                xmjdEntity.setXmid(entry.getParentId());
                xmjdEntity.setLxbm(entry.getLxbm());
                xmjdEntity.setCrowidLx(entry.getCrowidlx());
                xmjdEntity.setLjwclc(njwclc);//路基完成里程
                xmjdEntity.setLmwclc(lmwclc);//路面完成里程
                // Stores the increments computed above, not the totals; an empty previous value
                // would leave these as empty strings.
                xmjdEntity.setLjbhl(ljbhl);//路基本次变化量
                xmjdEntity.setLmbhl(lmbhl);//路面本次变化量
                xmjdEntity.setBz(bzs);//备注
                xmjdEntity.setSjjd(String.valueOf(rjjId));//软基
                xmjdEntity.setLjjcjd(String.valueOf(cjId));
                xmjdEntity.setYsjd(String.valueOf(cqId));
                xmjdEntity.setSjdw(SJDW);
                xmjdEntity.setJcdw(JCDW);
                xmjdEntity.setSgdw(SGDW);
                xmjdEntity.setJldw(JLDW);
                xmjdEntity.setGldw(GLDW);
                xmjdEntity.setLmkd(lmkd);
                xmjdEntity.setLjkd(njkd);
                xmjdEntity.setLmlx(lmlx);
                // The percentages are saved exactly as displayed, including the "%" suffix.
                xmjdEntity.setLjwcbl(tvNJLC.getText().toString());
                xmjdEntity.setLmwcbl(tvLmbhl.getText().toString());
                // Finished flags are stored as "1" for 是 and "2" for anything else, for both the
                // surface and the roadbed.
                xmjdEntity.setSfwg(tvFWLJ.getText().toString().equals("是") ? "1" : "2");
                xmjdEntity.setLjsfwg(tvFWNJ.getText().toString().equals("是") ? "1" : "2");
                xmjdEntity.setTownCode(xzJzcResponse.getXzbm());
                xmjdEntity.setTownName(xzJzcResponse.getXzmc());
                xmjdEntity.setVillageCode(ghJzcModelsBean.getJzcbm());
                xmjdEntity.setVillageName(ghJzcModelsBean.getJzcmc());
                xmjdEntity.setStatus("1");
                //获取用户信息
                String userStr = SpUtils.getJsonString(activity, "user");
                // The reporter's unit code, unit name and user name come from the stored "user"
                // JSON. When that entry is empty or parses to null, all three are saved as empty
                // strings.
                String tbdwdm = "";
                String tbr = "";
                String tbdw = "";//填报单位名称
                if (!StringUtils.isEmpty(userStr)) {
                    ModelUser modelUserInfo = new Gson().fromJson(userStr, new TypeToken<ModelUser>() {
                    }.getType());
                    if (modelUserInfo != null) {
                        tbdwdm = modelUserInfo.getDefault_dwdm();
                        tbdw = modelUserInfo.getTcDWDM().getTBDW();
                        tbr = modelUserInfo.getUser_name();
                    }
                }
                xmjdEntity.setTbdwdm(tbdwdm);
                xmjdEntity.setTbdw(tbdw);
                xmjdEntity.setTbr(tbr);
                xmjdEntity.setCjsj(PlanOptionLists.formatCurrentTimestamp());//采集时间
                RxGreenDaoHelper.getDaoSession().getCjXmjdDao().insertOrReplace(xmjdEntity);

                ToastUtils.showSuccess("保存成功");
                commonDialog.dismiss();
            }
        });
        //查看照片按钮
        view.findViewById(R.id.btn_view).setOnClickListener(v -> {
            showPhotoListDialog(alReport);
        });
        //拍照按钮
        view.findViewById(R.id.btn_add_photo).setOnClickListener(v -> {
            showPhotoDialog(alReport, "1");
        });
        commonDialog.setViewListener(() -> {
            commonDialog.setCustomView(view);
            commonDialog.setCloseClick(v -> commonDialog.dismiss());
        });
        commonDialog.show(getActivity().getSupportFragmentManager(), CommonDialog.class.getSimpleName());
    }

    /**
     * Bridge form: flattens every project's bridges and copies each project's name, code, town and
     * village onto its bridges, because this form receives no town or village arguments. The
     * loading dialog is cancelled once after flattening, and an empty result shows an error
     * without opening the form.
     */
    protected void showQlDialog(List<PlQljd> list, List<PlanUnit> planUnits) {
        //展开项目下的桥梁
        final List<PlQljdBridge> plxmjdRoads = new ArrayList<>();
        for (PlQljd item : list) {
            for (PlQljdBridge item1 : item.getXdList()) {
                item1.setXmmc(item.getXmmc());
                item1.setXmbm(item.getXmbm());
                item1.setTownCode(item.getTownCode());
                item1.setTownName(item.getTownName());
                item1.setVillageCode(item.getVillageCode());
                item1.setVillageName(item.getVillageName());
                plxmjdRoads.add(item1);
            }
        }
        RxDialogTool.loadingCancel();
        if (plxmjdRoads.isEmpty()) {
            ToastUtils.showError("下达信息不能为空");
            return;
        }
        CommonDialog commonDialog = new CommonDialog();
        View view = LayoutInflater.from(activity).inflate(R.layout.pathplan_qlbusiness, null, false);
        List<BaseModel> optionsRJJ = PlanOptionLists.createOptionsCodes0to2();
        List<BaseModel> optionsCQ = PlanOptionLists.createOptionsCodes0to2Checked();
        Spinner spinnerRoad = view.findViewById(R.id.spinner_road);//桥梁选择
        Spinner spinnerRJJ = view.findViewById(R.id.spinner_rjj);//软基
        EditText etNJLC = view.findViewById(R.id.et_lmlc);//完成长度
        TextView tvLmbhl = view.findViewById(R.id.tv_wcbl);//完成比例
        Spinner spinnerCQ = view.findViewById(R.id.spinner_cq);//层期
        AutoCompleteTextView tvSJDW = view.findViewById(R.id.tv_sjdw);//设计单位
        AutoCompleteTextView tvSGDW = view.findViewById(R.id.tv_sgdw);//施工单位
        AutoCompleteTextView tvJLDW = view.findViewById(R.id.tv_jldw);//监理单位
        AutoCompleteTextView tvGLDW = view.findViewById(R.id.tv_gldw);//管理单位
        AutoCompleteTextView tvZjzxdw = view.findViewById(R.id.tv_zjzxdw);
        AutoCompleteTextView tvZbdldw = view.findViewById(R.id.tv_zbdldw);
        EditText etBz = view.findViewById(R.id.et_bz);//备注
        Button btnSave = view.findViewById(R.id.btn_save);//上传图片和保存按钮
        TextView tvFWLJ = view.findViewById(R.id.tv_sfwg);//是否完工
        TextView tvSjlc = view.findViewById(R.id.tv_sjlc);//计划长度
        TextView tvWcblc = view.findViewById(R.id.tv_wcblc);//已完成长度
        DecimalFilterUtils.applyDecimalFilter(2, 5, etNJLC);
        List<PlanUnit> listSJDW = new ArrayList<>();
        List<PlanUnit> listSGDW = new ArrayList<>();
        List<PlanUnit> listLIDW = new ArrayList<>();
        List<PlanUnit> listGLDW = new ArrayList<>();
        // Bridge units use type codes "2" to "7"; "6" fills the field saved as zjzxdw and "7" the
        // field saved as zbdldw. Type "1" is not offered on this form.
        List<PlanUnit> listCJDW = new ArrayList<>();
        List<PlanUnit> listZBDW = new ArrayList<>();
        for (PlanUnit item : planUnits) {
            switch (item.getType()) {
                case "2":
                    listSJDW.add(item);
                    break;
                case "3":
                    listSGDW.add(item);
                    break;
                case "4":
                    listLIDW.add(item);
                    break;
                case "5":
                    listGLDW.add(item);
                    break;
                case "6":
                    listCJDW.add(item);
                    break;
                case "7":
                    listZBDW.add(item);
                    break;
            }
        }

        PlanUnitAutoComplete.bindPlanUnits(activity, tvSJDW, listSJDW);
        PlanUnitAutoComplete.bindPlanUnits(activity, tvSGDW, listSGDW);
        PlanUnitAutoComplete.bindPlanUnits(activity, tvJLDW, listLIDW);
        PlanUnitAutoComplete.bindPlanUnits(activity, tvGLDW, listGLDW);
        PlanUnitAutoComplete.bindPlanUnits(activity, tvZjzxdw, listCJDW);
        PlanUnitAutoComplete.bindPlanUnits(activity, tvZbdldw, listZBDW);

        spinnerRJJ.setAdapter(new BaseModelSpinnerAdapter(activity, spinnerRJJ, optionsRJJ, false));
        spinnerCQ.setAdapter(new BaseModelSpinnerAdapter(activity, spinnerCQ, optionsCQ, false));

        // Bridge completion is an integer percentage: completed divided by the plan at 2 decimals
        // (half up), times 100, truncated by intValue. Example: plan 3 and completed 1 give 0.33,
        // shown as "33%"; completed 2.99 rounds 0.9967 to 1.00, shows "100%" and marks the bridge
        // finished.
        TextWatcher wcblTextWatcher = new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                if (s.length() > 0) {
                    BigDecimal sjDecimal = new BigDecimal(tvSjlc.getText().toString());
                    BigDecimal wcDecimal = new BigDecimal(s.toString());
                    // Plan lengths below 1 truncate to 0 and skip the update.
                    if (sjDecimal.intValue() == 0) {
                        return;
                    }
                    int dxd = 100;
                    int aa = wcDecimal.divide(sjDecimal, 2, BigDecimal.ROUND_HALF_UP).multiply(new BigDecimal(dxd)).intValue();
                    //设置是否完工
                    tvFWLJ.setText(aa >= 100 ? "是" : "否");
                    tvLmbhl.setText(aa + "%");
                }
            }
        };
        etNJLC.addTextChangedListener(wcblTextWatcher);

        //选择完成后事件
        spinnerRoad.setAdapter(new BaseListAdapter<PlQljdBridge>(activity, plxmjdRoads) {
            @Override
            protected void bindItemView(View view, int position) {
                ((TextView) view).setText(plxmjdRoads.get(position).getXmmc());
            }
        });

        // Stored progress is a percentage string: the "%" is stripped, and the completed length is
        // rebuilt as plan times percent over 100 at 2 decimals. Example: plan 40 and "25%" give
        // "10.00". The field locks only when the stored percentage is exactly 100.
        AdapterView.OnItemSelectedListener onItemSelectedListenerRoad = new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                PlQljdBridge info = plxmjdRoads.get(position);
                // Set before the edit text so that the watcher divides by this bridge's plan
                // length.
                tvSjlc.setText(String.valueOf(info.getXdcd()));
                String wcblc = info.getWcbl();//完成百分比
                if (TextUtils.isEmpty(wcblc)) {
                    wcblc = "0";
                } else {
                    wcblc = wcblc.replace("%", "");
                }
                String wclc = new BigDecimal(info.getXdcd()).multiply(new BigDecimal(wcblc).divide(BigDecimal.valueOf(100))).setScale(2, BigDecimal.ROUND_HALF_UP).toString();
                etNJLC.setText(wclc);
                tvWcblc.setText(wclc);
                etNJLC.setEnabled(Double.valueOf(wcblc) != 100);
                if (!TextUtils.isEmpty(info.getSjjd())) {
                    spinnerRJJ.setSelection(Integer.parseInt(info.getSjjd()));
                    spinnerRJJ.setEnabled(Integer.parseInt(info.getSjjd()) != 1);
                } else {
                    spinnerRJJ.setSelection(0);
                }
                if (!TextUtils.isEmpty(info.getYsjd())) {
                    spinnerCQ.setSelection(Integer.parseInt(info.getYsjd()));
                    spinnerCQ.setEnabled(Integer.parseInt(info.getYsjd()) != 1);
                } else {
                    spinnerCQ.setSelection(0);
                }
                tvSGDW.setText(info.getSgdw());
                tvSJDW.setText(info.getSjdw());
                tvJLDW.setText(info.getJldw());
                tvGLDW.setText(info.getGldw());
                tvZjzxdw.setText(info.getZjzxdw());
                tvZbdldw.setText(info.getZbdldw());
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {

            }
        };

        spinnerRoad.setOnItemSelectedListener(onItemSelectedListenerRoad);
        List<CjJdpz> alReport = new ArrayList<>();
        // Checks the entered length against the already completed length and the plan length, then
        // the photo groups, before any write. On success, the groups and one CjQljd sharing a new
        // UUID are stored, with town and village taken from the selected bridge.
        btnSave.setOnClickListener(new View.OnClickListener() {
            //保存
            @Override
            public void onClick(View v) {
                String wcblc = etNJLC.getText().toString();//完成长度
                if (TextUtils.isEmpty(wcblc)) {
                    ToastUtils.showWarning("请输入完成长度");
                    return;
                }
                // The already completed length is the value rebuilt from the stored percentage on
                // selection. Example: "10.00" already done with "8" entered is refused, and an
                // entry above the plan length is also refused.
                String wclc = tvWcblc.getText().toString();
                BigDecimal wcDecimal = new BigDecimal(wcblc);
                BigDecimal doneDecimal = new BigDecimal(wclc);
                if (!TextUtils.isEmpty(wclc) && wcDecimal.subtract(doneDecimal).doubleValue() < 0) {
                    ToastUtils.showWarning("完成长度不能小于已完成长度");
                    return;
                }
                String sjlc = tvSjlc.getText().toString();//计划长度
                if (wcDecimal.subtract(new BigDecimal(sjlc)).doubleValue() > 0) {
                    ToastUtils.showWarning("完成长度不能大于计划长度");
                    return;
                }


                String bzs = etBz.getText().toString();
                int rjjId = optionsRJJ.get(spinnerRJJ.getSelectedItemPosition()).getId();
                int cqId = optionsCQ.get(spinnerCQ.getSelectedItemPosition()).getId();
                //获取单位
                String SJDW = tvSJDW.getText().toString();
                String SGDW = tvSGDW.getText().toString();
                String JLDW = tvJLDW.getText().toString();
                String GLDW = tvGLDW.getText().toString();
                String ZJDW = tvZjzxdw.getText().toString();
                String ZBDW = tvZbdldw.getText().toString();


                // At least one group, and each group with at least one filled slot, for the same
                // reason as in the road form.
                if (alReport.isEmpty()) {
                    ToastUtils.showWarning("请至少拍摄1组照片");
                    return;
                }
                for (CjJdpz jdpz : alReport) {
                    if (TextUtils.isEmpty(jdpz.getPath1())
                            && TextUtils.isEmpty(jdpz.getPath2())
                            && TextUtils.isEmpty(jdpz.getPath3())
                            && TextUtils.isEmpty(jdpz.getPath4())
                            && TextUtils.isEmpty(jdpz.getPath5())) {
                        ToastUtils.showWarning("每组照片至少拍摄一张照片");
                        return;
                    }
                }

                List<CjJdpz> root = alReport;
                // The same linking rule as the road form: the UUID is both the groups' parentId
                // and the bridge record's crowid.
                String parentId = UUID.randomUUID().toString();

                for (CjJdpz info : root) {
                    info.setParentId(parentId);
                }
                RxGreenDaoHelper.getDaoSession().getCjJdpzDao().insertOrReplaceInTx(root);

                CjQljd bridge = new CjQljd();
                PlQljdBridge info = plxmjdRoads.get(spinnerRoad.getSelectedItemPosition());
                bridge.setXmmc(info.getXmmc());
                bridge.setXmbm(info.getXmbm());
                bridge.setXdid(info.getCrowid());
                bridge.setXmid(info.getParentId());
                bridge.setCrowid(parentId);
                bridge.setWccd(wcblc);//完成长度
                bridge.setBz(bzs);//备注
                bridge.setSjjd(String.valueOf(rjjId));//软基
                bridge.setYsjd(String.valueOf(cqId));
                bridge.setSjdw(SJDW);
                bridge.setSgdw(SGDW);
                bridge.setJldw(JLDW);
                bridge.setGldw(GLDW);
                bridge.setZbdldw(ZBDW);
                bridge.setZjzxdw(ZJDW);
                // Saves the whole-number percentage text as shown, including "%"; sfwg is "1" only
                // when the watcher marked the bridge finished.
                bridge.setWcbl(tvLmbhl.getText().toString());
                bridge.setSfwg(tvFWLJ.getText().toString().equals("是") ? "1" : "2");
                bridge.setStatus("1");

                String userStr = SpUtils.getJsonString(activity, "user");
                String tbdwdm = "";
                String tbr = "";
                String tbdw = "";//填报单位名称
                if (!StringUtils.isEmpty(userStr)) {
                    ModelUser modelUserInfo = new Gson().fromJson(userStr, new TypeToken<ModelUser>() {
                    }.getType());
                    if (modelUserInfo != null) {
                        tbdwdm = modelUserInfo.getDefault_dwdm();
                        tbdw = modelUserInfo.getTcDWDM().getTBDW();
                        tbr = modelUserInfo.getUser_name();
                    }
                }
                bridge.setTbdw(tbdw);
                bridge.setTbdwdm(tbdwdm);
                bridge.setTbr(tbr);
                bridge.setTownCode(info.getTownCode());
                bridge.setTownName(info.getTownName());
                bridge.setVillageCode(info.getVillageCode());
                bridge.setVillageName(info.getVillageName());
                bridge.setCjsj(PlanOptionLists.formatCurrentTimestamp());
                RxGreenDaoHelper.getDaoSession().getCjQljdDao().insertOrReplace(bridge);

                ToastUtils.showSuccess("保存成功");
                commonDialog.dismiss();
            }
        });
        //查看照片按钮
        view.findViewById(R.id.btn_view).setOnClickListener(v -> {
            showPhotoListDialog(alReport);
        });
        //拍照按钮
        view.findViewById(R.id.btn_add_photo).setOnClickListener(v -> {
            showPhotoDialog(alReport, "2");
        });
        commonDialog.setViewListener(() -> {
            commonDialog.setCustomView(view);
            commonDialog.setCloseClick(v -> commonDialog.dismiss());
        });
        commonDialog.show(getActivity().getSupportFragmentManager(), CommonDialog.class.getSimpleName());
    }

    /**
     * Safety form: flattens each project's sections, copying only the project name and code. There
     * are no length fields, so the only save checks are the photo groups, and the town and village
     * come from the arguments.
     */
    protected void showAfDialog(List<PlXmAf> list, List<PlanUnit> planUnits,
                                XzJzcResponse xzJzcResponse, GhJzcModelsBean ghJzcModelsBean) {
        //展开项目下的路段
        final List<PlXmAfXd> plxmjdRoads = new ArrayList<>();
        for (PlXmAf item : list) {
            for (PlXmAfXd item1 : item.getXdList()) {
                item1.setXmmc(item.getXmmc());
                item1.setXmbm(item.getXmbm());
                plxmjdRoads.add(item1);
            }
            RxDialogTool.loadingCancel();
        }
        if (plxmjdRoads.isEmpty()) {
            ToastUtils.showError("下达信息不能为空");
            return;
        }
        // As in the other forms, the stage codes stored on a section are used as positions in
        // these lists on selection, and positions are mapped back to ids on save.
        List<BaseModel> optionsRJJ = PlanOptionLists.createOptionsCodes0to2();
        List<BaseModel> optionsYSJD = PlanOptionLists.createOptionsCodes0to2Checked();

        List<PlanUnit> listSJDW = new ArrayList<>();
        List<PlanUnit> listJCDW = new ArrayList<>();
        List<PlanUnit> listSGDW = new ArrayList<>();
        List<PlanUnit> listLIDW = new ArrayList<>();
        List<PlanUnit> listGLDW = new ArrayList<>();
        // The same type-to-field mapping as the road form; units of other types are ignored.
        for (PlanUnit item : planUnits) {
            switch (item.getType()) {
                case "1":
                    listJCDW.add(item);
                    break;
                case "2":
                    listSJDW.add(item);
                    break;
                case "3":
                    listSGDW.add(item);
                    break;
                case "4":
                    listLIDW.add(item);
                    break;
                case "5":
                    listGLDW.add(item);
                    break;
            }
        }

        CommonDialog commonDialog = new CommonDialog();
        View view = LayoutInflater.from(activity).inflate(R.layout.pathplan_afbusiness, null, false);
        Spinner spinnerRoad = view.findViewById(R.id.spinner_road);
        AutoCompleteTextView tvSJDW = view.findViewById(R.id.tv_sjdw);//设计单位
        Spinner spinnerRJJ = view.findViewById(R.id.spinner_rjj);//软基
        AutoCompleteTextView tvJCDW = view.findViewById(R.id.tv_jcdw);//监察单位
        Spinner spinnerCQ = view.findViewById(R.id.spinner_cq);
        AutoCompleteTextView tvSGDW = view.findViewById(R.id.tv_sgdw);//施工单位
        AutoCompleteTextView tvJLDW = view.findViewById(R.id.tv_jldw);//监理单位
        AutoCompleteTextView tvGLDW = view.findViewById(R.id.tv_gldw);//管理单位
        EditText etBz = view.findViewById(R.id.et_bz);//备注
        Button btnSave = view.findViewById(R.id.btn_save);

        PlanUnitAutoComplete.bindPlanUnits(activity, tvSJDW, listSJDW);
        PlanUnitAutoComplete.bindPlanUnits(activity, tvJCDW, listJCDW);
        PlanUnitAutoComplete.bindPlanUnits(activity, tvSGDW, listSGDW);
        PlanUnitAutoComplete.bindPlanUnits(activity, tvJLDW, listLIDW);
        PlanUnitAutoComplete.bindPlanUnits(activity, tvGLDW, listGLDW);
        spinnerRJJ.setAdapter(new BaseModelSpinnerAdapter(activity, spinnerRJJ, optionsRJJ, false));
        spinnerCQ.setAdapter(new BaseModelSpinnerAdapter(activity, spinnerCQ, optionsYSJD, false));

        //选择完成后事件
        spinnerRoad.setAdapter(new BaseListAdapter<PlXmAfXd>(activity, plxmjdRoads) {
            @Override
            protected void bindItemView(View view, int position) {
                ((TextView) view).setText(plxmjdRoads.get(position).getXmmc());
            }

        });

        // Selecting a section loads only its stage codes and unit names; a stage code of 1 locks
        // its spinner, as in the other forms.
        AdapterView.OnItemSelectedListener onItemSelectedListenerRoad = new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                PlXmAfXd info = plxmjdRoads.get(position);

                if (!TextUtils.isEmpty(info.getSjjd())) {
                    spinnerRJJ.setSelection(Integer.parseInt(info.getSjjd()));
                    spinnerRJJ.setEnabled(Integer.parseInt(info.getSjjd()) != 1);
                } else {
                    spinnerRJJ.setSelection(0);
                }
                if (!TextUtils.isEmpty(info.getYsjd())) {
                    spinnerCQ.setSelection(Integer.parseInt(info.getYsjd()));
                    spinnerCQ.setEnabled(Integer.parseInt(info.getYsjd()) != 1);
                } else {
                    spinnerCQ.setSelection(0);
                }
                tvSJDW.setText(info.getSjdw());
                tvJCDW.setText(info.getJcdw());
                tvSGDW.setText(info.getSgdw());
                tvGLDW.setText(info.getGldw());
                tvJLDW.setText(info.getJldw());
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {

            }
        };
        spinnerRoad.setOnItemSelectedListener(onItemSelectedListenerRoad);
        List<CjJdpz> alReport = new ArrayList<>();
        // The stage ids and unit texts are read first, but nothing is written until the photo
        // checks pass. Then the groups and one CjAfjd sharing a new UUID are stored.
        btnSave.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                String bzs = etBz.getText().toString();
                int rjjId = optionsRJJ.get(spinnerRJJ.getSelectedItemPosition()).getId();
                int cqId = optionsYSJD.get(spinnerCQ.getSelectedItemPosition()).getId();
                //获取单位
                String SJDW = tvSJDW.getText().toString();
                String JCDW = tvJCDW.getText().toString();
                String SGDW = tvSGDW.getText().toString();
                String JLDW = tvJLDW.getText().toString();
                String GLDW = tvGLDW.getText().toString();


                if (alReport.isEmpty()) {
                    ToastUtils.showWarning("请至少拍摄1组照片");
                    return;
                }
                for (CjJdpz jdpz : alReport) {
                    if (TextUtils.isEmpty(jdpz.getPath1())
                            && TextUtils.isEmpty(jdpz.getPath2())
                            && TextUtils.isEmpty(jdpz.getPath3())
                            && TextUtils.isEmpty(jdpz.getPath4())
                            && TextUtils.isEmpty(jdpz.getPath5())) {
                        ToastUtils.showWarning("每组照片至少拍摄一张照片");
                        return;
                    }
                }


                List<CjJdpz> root = alReport;
                // The UUID links the photo groups to the safety record through parentId and
                // crowid.
                String parentId = UUID.randomUUID().toString();

                for (CjJdpz info : root) {
                    info.setParentId(parentId);
                }
                RxGreenDaoHelper.getDaoSession().getCjJdpzDao().insertOrReplaceInTx(root);

                PlXmAfXd info = plxmjdRoads.get(spinnerRoad.getSelectedItemPosition());
                // xdid is the section's own row id and xmid its parentId, mirroring the road and
                // bridge records.
                CjAfjd joinInfo = new CjAfjd();
                joinInfo.setCrowid(parentId);
                joinInfo.setXmmc(info.getXmmc());
                joinInfo.setXmbm(info.getXmbm());
                joinInfo.setXdid(info.getCrowid());
                joinInfo.setXmid(info.getParentId());
                joinInfo.setBz(bzs);//备注
                joinInfo.setSjjd(String.valueOf(rjjId));//软基
                joinInfo.setYsjd(String.valueOf(cqId));
                joinInfo.setSjdw(SJDW);
                joinInfo.setJcdw(JCDW);
                joinInfo.setSgdw(SGDW);
                joinInfo.setJldw(JLDW);
                joinInfo.setGldw(GLDW);
                joinInfo.setStatus("1");
                joinInfo.setTownCode(xzJzcResponse.getXzbm());
                joinInfo.setTownName(xzJzcResponse.getXzmc());
                joinInfo.setVillageCode(ghJzcModelsBean.getJzcbm());
                joinInfo.setVillageName(ghJzcModelsBean.getJzcmc());

                String userStr = SpUtils.getJsonString(activity, "user");
                String tbdwdm = "";
                String tbr = "";
                String tbdw = "";//填报单位名称
                if (!StringUtils.isEmpty(userStr)) {
                    ModelUser modelUserInfo = new Gson().fromJson(userStr, new TypeToken<ModelUser>() {
                    }.getType());
                    if (modelUserInfo != null) {
                        tbdwdm = modelUserInfo.getDefault_dwdm();
                        tbdw = modelUserInfo.getTcDWDM().getTBDW();
                        tbr = modelUserInfo.getUser_name();
                    }
                }
                joinInfo.setTbdwdm(tbdwdm);
                joinInfo.setTbdw(tbdw);
                joinInfo.setTbr(tbr);
                joinInfo.setCjsj(PlanOptionLists.formatCurrentTimestamp());
                RxGreenDaoHelper.getDaoSession().getCjAfjdDao().insertOrReplace(joinInfo);
                ToastUtils.showSuccess("保存成功");
                commonDialog.dismiss();
            }
        });
        //查看照片按钮
        view.findViewById(R.id.btn_view).setOnClickListener(v -> {
            showPhotoListDialog(alReport);
        });
        //拍照按钮
        view.findViewById(R.id.btn_add_photo).setOnClickListener(v -> {
            showPhotoDialog(alReport, "3");
        });
        commonDialog.setViewListener(() -> {
            commonDialog.setCustomView(view);
            commonDialog.setCloseClick(v -> commonDialog.dismiss());
        });
        commonDialog.show(getActivity().getSupportFragmentManager(), CommonDialog.class.getSimpleName());
    }


    /**
     * Lists the given photo groups in a RecyclerView. The adapter works on the same CjJdpz
     * objects, so captures and deletions here change the caller's list before its save handler
     * reads it. An empty list only shows a warning.
     */
    private void showPhotoListDialog(List<CjJdpz> list) {
        if (list.isEmpty()) {
            ToastUtils.showWarning("照片为空");
            return;
        }
        CommonDialog commonDialog = new CommonDialog();
        View alPhotoNameView = LayoutInflater.from(activity).inflate(R.layout.pathplan_photo_list, null, false);
        RecyclerView recyclerView = alPhotoNameView.findViewById(R.id.recyclerView);
        recyclerView.setLayoutManager(new LinearLayoutManager(activity));
        AdapterPlanImg adapter = new AdapterPlanImg();
        adapter.setNewData(list);
        adapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter baseQuickAdapter, View view, int position) {
                // The scan_img views map to one-based slots 1 to 5. A filled slot is previewed,
                // while an empty one starts a capture into that slot (index 0 to 4) with the
                // tapped view as the Glide target.
                switch (view.getId()) {
                    case R.id.scan_img1:
                        if (!TextUtils.isEmpty(list.get(position).getPath1())) {
                            new ImagePreviewDialog(activity, list.get(position).getPath1(), false).show();
                        } else {
                            startTakePhoto((ImageView) view, list.get(position), 0);
                        }
                        break;
                    case R.id.scan_img2:
                        if (!TextUtils.isEmpty(list.get(position).getPath2())) {
                            new ImagePreviewDialog(activity, list.get(position).getPath2(), false).show();
                        } else {
                            startTakePhoto((ImageView) view, list.get(position), 1);
                        }
                        break;
                    case R.id.scan_img3:
                        if (!TextUtils.isEmpty(list.get(position).getPath3())) {
                            new ImagePreviewDialog(activity, list.get(position).getPath3(), false).show();
                        } else {
                            startTakePhoto((ImageView) view, list.get(position), 2);
                        }
                        break;
                    case R.id.scan_img4:
                        if (!TextUtils.isEmpty(list.get(position).getPath4())) {
                            new ImagePreviewDialog(activity, list.get(position).getPath4(), false).show();
                        } else {
                            startTakePhoto((ImageView) view, list.get(position), 3);
                        }
                        break;
                    case R.id.scan_img5:
                        if (!TextUtils.isEmpty(list.get(position).getPath5())) {
                            new ImagePreviewDialog(activity, list.get(position).getPath5(), false).show();
                        } else {
                            startTakePhoto((ImageView) view, list.get(position), 4);
                        }
                        break;
                }
            }
        });
        adapter.setOnItemChildLongClickListener(new BaseQuickAdapter.OnItemChildLongClickListener() {
            @Override
            public boolean onItemChildLongClick(BaseQuickAdapter baseQuickAdapter, View view, int position) {
                CjJdpz jdpzImg = list.get(position);
                // A long press on a filled slot (k1 to k5) asks before deleting it; the handler
                // returns true for every long press, so none falls through to a click.
                switch (view.getId()) {
                    case R.id.k1:
                        if (!TextUtils.isEmpty(list.get(position).getPath1())) {
                            confirmDeletePhoto(1, position, jdpzImg, adapter);
                        }
                        break;
                    case R.id.k2:
                        if (!TextUtils.isEmpty(list.get(position).getPath2())) {
                            confirmDeletePhoto(2, position, jdpzImg, adapter);
                        }
                        break;
                    case R.id.k3:
                        if (!TextUtils.isEmpty(list.get(position).getPath3())) {
                            confirmDeletePhoto(3, position, jdpzImg, adapter);
                        }
                        break;
                    case R.id.k4:
                        if (!TextUtils.isEmpty(list.get(position).getPath4())) {
                            confirmDeletePhoto(4, position, jdpzImg, adapter);
                        }
                        break;
                    case R.id.k5:
                        if (!TextUtils.isEmpty(list.get(position).getPath5())) {
                            confirmDeletePhoto(5, position, jdpzImg, adapter);
                        }
                        break;
                }
                return true;
            }
        });
        recyclerView.setAdapter(adapter);
        commonDialog.setViewListener(() -> {
            commonDialog.setCustomView(alPhotoNameView);
            commonDialog.setCloseClick(v -> commonDialog.dismiss());
        });
        commonDialog.show(activity.getSupportFragmentManager(), CommonDialog.class.getSimpleName());

    }

    /**
     * 删除照片确认
     */
    private void confirmDeletePhoto(int k, int position, CjJdpz bean, AdapterPlanImg adapter) {
        // Confirms and clears one slot of a group: k is one-based, 1 to 5, and clearing removes
        // both the path and the file name. Any other k clears nothing but still refreshes the row.
        // The jd and wd coordinates of the group are kept.
        ConfirmDialog confirmDialog = new ConfirmDialog(activity);
        confirmDialog.setContentText("确定要删除该照片吗?");
        confirmDialog.setSureText("删除");
        confirmDialog.setCancelText("取消");
        // ButterKnife's DebouncingOnClickListener ignores repeated taps in quick succession, so
        // one confirmation triggers a single clear and dismiss.
        confirmDialog.setSureListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                switch (k) {
                    case 1:
                        bean.setPath1(null);
                        bean.setZpmc1(null);
                        break;
                    case 2:
                        bean.setPath2(null);
                        bean.setZpmc2(null);
                        break;
                    case 3:
                        bean.setPath3(null);
                        bean.setZpmc3(null);
                        break;
                    case 4:
                        bean.setPath4(null);
                        bean.setZpmc4(null);
                        break;
                    case 5:
                        bean.setPath5(null);
                        bean.setZpmc5(null);
                        break;
                }
                // Redraws only the affected row so that the emptied slot shows its placeholder.
                adapter.notifyItemChanged(position);
                confirmDialog.dismiss();
            }
        });
        confirmDialog.setCancelListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                confirmDialog.dismiss();
            }
        });

        confirmDialog.show();
    }

    //拍照后
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Passes camera results to PhotoTool, which reports the file through onPhotoCallBack;
        // photoTool is null only until init has run.
        super.onActivityResult(requestCode, resultCode, data);
        if (photoTool != null) {
            photoTool.onActivityResult(requestCode, resultCode, data);
        }
    }

    /**
     * Records where the next photo goes, then starts the camera through PhotoTool. The three
     * fields must be set before takePhoto, because onPhotoCallBack reads them when the result
     * arrives.
     */
    void startTakePhoto(ImageView imageView, CjJdpz jdpz, int index) {
        photoView = imageView;
        currentJdpz = jdpz;
        photoIndex = index;
        photoTool.takePhoto(this);
    }

    /**
     * Writes the captured file into the pending slot: the absolute path goes into pathN and the
     * file name into zpmcN, then Glide shows it in the recorded view. A null file, for example a
     * cancelled capture, changes nothing.
     */
    @Override
    public void onPhotoCallBack(File photoFile) {
        if (photoFile == null) {
            return;
        }
        switch (photoIndex) {
            case 0:
                currentJdpz.setPath1(photoFile.getAbsolutePath());
                currentJdpz.setZpmc1(photoFile.getName());
                // Coordinates are filled only while both jd and wd are empty. In effect a group
                // keeps the raw GPS position from its first photo, formatted to 8 decimals, and
                // later photos do not move it.
                if (TextUtils.isEmpty(currentJdpz.getJd()) && TextUtils.isEmpty(currentJdpz.getWd())) {
                    currentJdpz.setJd(StringUtils.formatDecimal(longitude, 8));
                    currentJdpz.setWd(StringUtils.formatDecimal(latitude, 8));
                }
                Glide.with(activity).load(photoFile).into(photoView);
                break;
            case 1:
                currentJdpz.setPath2(photoFile.getAbsolutePath());
                currentJdpz.setZpmc2(photoFile.getName());
                if (TextUtils.isEmpty(currentJdpz.getJd()) && TextUtils.isEmpty(currentJdpz.getWd())) {
                    currentJdpz.setJd(StringUtils.formatDecimal(longitude, 8));
                    currentJdpz.setWd(StringUtils.formatDecimal(latitude, 8));
                }
                Glide.with(activity).load(photoFile).into(photoView);
                break;
            case 2:
                currentJdpz.setPath3(photoFile.getAbsolutePath());
                currentJdpz.setZpmc3(photoFile.getName());
                if (TextUtils.isEmpty(currentJdpz.getJd()) && TextUtils.isEmpty(currentJdpz.getWd())) {
                    currentJdpz.setJd(StringUtils.formatDecimal(longitude, 8));
                    currentJdpz.setWd(StringUtils.formatDecimal(latitude, 8));
                }
                Glide.with(activity).load(photoFile).into(photoView);
                break;
            case 3:
                currentJdpz.setPath4(photoFile.getAbsolutePath());
                currentJdpz.setZpmc4(photoFile.getName());
                if (TextUtils.isEmpty(currentJdpz.getJd()) && TextUtils.isEmpty(currentJdpz.getWd())) {
                    currentJdpz.setJd(StringUtils.formatDecimal(longitude, 8));
                    currentJdpz.setWd(StringUtils.formatDecimal(latitude, 8));
                }
                Glide.with(activity).load(photoFile).into(photoView);
                break;
            case 4:
                currentJdpz.setPath5(photoFile.getAbsolutePath());
                currentJdpz.setZpmc5(photoFile.getName());
                if (TextUtils.isEmpty(currentJdpz.getJd()) && TextUtils.isEmpty(currentJdpz.getWd())) {
                    currentJdpz.setJd(StringUtils.formatDecimal(longitude, 8));
                    currentJdpz.setWd(StringUtils.formatDecimal(latitude, 8));
                }
                Glide.with(activity).load(photoFile).into(photoView);
                break;
        }
    }

    //拍照存入第一个空的照片位
    public void takePhotoIntoFirstEmptySlot(CjJdpz jdpz, ImageView k1, ImageView k2, ImageView k3, ImageView k4, ImageView k5,
                                            View clickedView) {
        // Chooses the lowest empty slot in order 1 to 5 together with its view. Example: with
        // path1 and path2 filled, the capture goes to k3 with index 2. If path2 is later deleted,
        // the next capture fills slot 2 again. When all five are filled, a warning is shown and
        // nothing starts.
        if (TextUtils.isEmpty(jdpz.getPath1())) {
            startTakePhoto(k1, jdpz, 0);
        } else if (TextUtils.isEmpty(jdpz.getPath2())) {
            startTakePhoto(k2, jdpz, 1);
        } else if (TextUtils.isEmpty(jdpz.getPath3())) {
            startTakePhoto(k3, jdpz, 2);
        } else if (TextUtils.isEmpty(jdpz.getPath4())) {
            startTakePhoto(k4, jdpz, 3);
        } else if (TextUtils.isEmpty(jdpz.getPath5())) {
            startTakePhoto(k5, jdpz, 4);
        } else {
            ToastUtils.showWarning("最多只能拍摄5张照片，如要替换可长按图片删除重新拍照");
        }
    }

    /**
     * Used by showPhotoDialog before adding a group: true if any of the five paths is non-empty,
     * false for a null group.
     */
    public boolean hasAnyPhoto(CjJdpz jdpz) {
        if (jdpz == null) {
            return false;
        }
        return !StringUtils.isEmpty(jdpz.getPath1())
                || !StringUtils.isEmpty(jdpz.getPath2())
                || !StringUtils.isEmpty(jdpz.getPath3())
                || !StringUtils.isEmpty(jdpz.getPath4())
                || !StringUtils.isEmpty(jdpz.getPath5());
    }

    /**
     * activity is set before inflating because every dialog and tool in this class is built from
     * it.
     */
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        activity = getActivity();
        return inflater.inflate(R.layout.fragment_pathplan, container, false);
    }

    /**
     * Order matters: bind the views, find the MapView, pass the saved state to MapView.onCreate,
     * read areaCode, then call init, which uses all of them.
     */
    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        unbinder = ButterKnife.bind(this, view);
        mapView = view.findViewById(R.id.map);
        mapView.onCreate(savedInstanceState); //地图开始加载
        areaCode = SpUtils.getString(activity, "area_id").substring(0, 6);
        init();
    }

    /**
     * MapView needs the host's lifecycle calls forwarded; this one and onPause pass them through
     * after the fragment's own handling.
     */
    @Override
    public void onResume() {
        super.onResume();
        mapView.onResume();
    }

    /**
     * Destroys the map before releasing the ButterKnife binding; the bound views cannot be used
     * after this call.
     */
    @Override
    public void onDestroy() {
        super.onDestroy();
        mapView.onDestroy();
        unbinder.unbind();
    }

    @Override
    public void onPause() {
        super.onPause();
        mapView.onPause();
    }

    /**
     * Handles the map controls and taps on the main layout. The marker, track and GPS buttons are
     * bound here but fall through to default and do nothing.
     */
    @OnClick({R.id.iv_map_control_big, R.id.iv_map_control_small, R.id.iv_map_control_location
            , R.id.iv_map_control_tuceng, R.id.iv_map_control_biaoji, R.id.iv_map_control_daohang
            , R.id.iv_map_control_guiji, R.id.iv_map_control_gps, R.id.z_main})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.z_main:
                ActivityUtils.hideSoftKeyboard(activity);
                break;
            case R.id.iv_map_control_big:
                // Rounding first means that one tap moves one whole level from the camera's actual
                // zoom: a camera at 12.6 rounds to 13 and moves to 14.
                zoomLevel = Math.round(aMap.getCameraPosition().zoom);
                if (zoomLevel <= 19) {
                    zoomLevel++;
                }
                aMap.moveCamera(CameraUpdateFactory.zoomTo(zoomLevel));
                break;
            case R.id.iv_map_control_small:
                zoomLevel = Math.round(aMap.getCameraPosition().zoom);
                if (zoomLevel > 3) {
                    zoomLevel--;
                }
                aMap.moveCamera(CameraUpdateFactory.zoomTo(zoomLevel));
                break;
            case R.id.iv_map_control_location:
                // With a fix in both fields, the camera is centred on the converted position at
                // the current zoomLevel. If either field is still 0, location updates are started
                // again instead.
                if (latitude != 0 && longitude != 0) {
                    //GPS坐标转换为地图坐标
                    CoordTransform coordTransform_84 = new CoordTransform(longitude, latitude);
                    LatLng lanLng = new LatLng(coordTransform_84.getLatitude(), coordTransform_84.getLongitude());
                    CameraUpdate cameraUpdate = CameraUpdateFactory.newCameraPosition(new CameraPosition(lanLng, zoomLevel, 0f, 0f));
                    aMap.animateCamera(cameraUpdate);
                } else {
                    initLocationManager();
                }
                break;
            case R.id.iv_map_control_tuceng:
                MapTileUtil.setTile(activity, aMap, tileOverlay, iv_map_control_tuceng);
                break;
            case R.id.iv_map_control_daohang:
                //地图导航搜索弹窗
                NaviRoadSearchDialog naviRoadSearchDialog = new NaviRoadSearchDialog();
                // The navigation search dialog uses the child fragment manager with the tag
                // "naviSearch".
                naviRoadSearchDialog.show(getChildFragmentManager(), "naviSearch");
                break;
            default:
                break;
        }
    }

    /**
     * Receives location updates from the base class and keeps them as raw GPS values rounded to 8
     * decimals; conversion to map coordinates happens only when the camera is moved.
     */
    @Override
    public void onLocation(Location location) {
        longitude = Double.parseDouble(StringUtils.formatDecimal(location.getLongitude(), 8));
        latitude = Double.parseDouble(StringUtils.formatDecimal(location.getLatitude(), 8));
    }

    /**
     * Returns every cached town from greenDAO. The three pickers insert their placeholder into
     * this returned list, so it must be a list that allows changes.
     */
    public static List<XzJzcResponse> queryVillages(Context context) {
        return RxGreenDaoHelper.getDaoSession().getXzJzcResponseDao().queryBuilder().list();
    }

}
