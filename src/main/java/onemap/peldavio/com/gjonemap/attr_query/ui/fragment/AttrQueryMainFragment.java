/*
 * Drives a map screen for looking up road records by lxbm. Typed lxbm text is debounced through
 * handler2 into searchLxList, a picked suggestion loads areas through queryAreaByLxbm, and the
 * chosen area plus the lxbm load sections through startUpdates into the road spinner, whose
 * selection drawRoad renders. With the fixed-pickup checkbox on, a map tap either asks for the
 * nearest zh on the typed lxbm or fetches the records at that point for the chosen pickup type and
 * lists them with the field list upfldList. The buttons open a read-only detail dialog for
 * selectedLd, place a zh marker, and control zoom, location and layers. areaCode, selectedArea,
 * selectedLd, the point lists and pickUpIndex are shared across these paths, and onViewCreated
 * must run initLocation before initViews.
 */
package onemap.peldavio.com.gjonemap.attr_query.ui.fragment;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.location.Location;
import android.location.LocationManager;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.CardView;
import android.support.v7.widget.RecyclerView;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.AutoCompleteTextView;
import android.widget.Button;
import android.widget.CheckBox;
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

import com.amap.api.maps.AMap;
import com.amap.api.maps.CameraUpdate;
import com.amap.api.maps.CameraUpdateFactory;
import com.amap.api.maps.MapView;
import com.amap.api.maps.model.BitmapDescriptorFactory;
import com.amap.api.maps.model.CameraPosition;
import com.amap.api.maps.model.LatLng;
import com.amap.api.maps.model.Marker;
import com.amap.api.maps.model.MarkerOptions;
import com.amap.api.maps.model.MyLocationStyle;
import com.amap.api.maps.model.Polyline;
import com.amap.api.maps.model.PolylineOptions;
import com.amap.api.maps.model.TileOverlay;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.google.android.flexbox.FlexboxLayout;
import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.reflect.TypeToken;
import com.lzy.okgo.model.Response;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import onemap.peldavio.com.gjonemap.ApiUrls;
import onemap.peldavio.com.gjonemap.R;
import onemap.peldavio.com.gjonemap.Base.FragmentBaseLocation;
import onemap.peldavio.com.gjonemap.attr_query.adapter.AdapterData;
import onemap.peldavio.com.gjonemap.attr_query.adapter.AdapterDkData;
import onemap.peldavio.com.gjonemap.attr_query.adapter.AreaAdapter;
import onemap.peldavio.com.gjonemap.attr_query.model.ModelFindArea;
import onemap.peldavio.com.gjonemap.attr_query.model.ModelFindZH;
import onemap.peldavio.com.gjonemap.attr_query.model.ModelSomeOneDkData;
import onemap.peldavio.com.gjonemap.attr_query.model.ModelSomeOneLdData;
import onemap.peldavio.com.gjonemap.attr_query.model.ModelSomeOneQlData;
import onemap.peldavio.com.gjonemap.attr_query.model.ModelSomeOneSdData;
import onemap.peldavio.com.gjonemap.attr_query.model.TcUpfld;
import onemap.guojiao.com.gjonemap.dict.DictHelper;
import onemap.guojiao.com.gjonemap.findarea.FindAreaListener;
import onemap.peldavio.com.gjonemap.dialog.ui.NaviRoadSearchDialog;
import onemap.peldavio.com.gjonemap.model.ModelUser;
import onemap.peldavio.com.gjonemap.outside_road_nx.adapter.RoadDetailAdapter;
import onemap.guojiao.com.gjonemap.outside_road_nx.adapter.RoadLineAdapter;
import onemap.peldavio.com.gjonemap.outside_road_nx.adapter.StringAdapter;
import onemap.peldavio.com.gjonemap.outside_road_nx.model.LxModel;
import onemap.peldavio.com.gjonemap.outside_road_nx.model.ModelFindDkHaveId;
import onemap.peldavio.com.gjonemap.outside_road_nx.model.ModelFindSdHaveId;
import onemap.peldavio.com.gjonemap.outside_road_nx.tools.DropdownOptions;
import onemap.peldavio.com.gjonemap.outside_road_nx.tools.ViewEnableUtils;
import onemap.guojiao.com.gjonemap.plan_project.adapter.BaseModelSpinnerAdapter;
import onemap.peldavio.com.gjonemap.plan_project.model.BaseModel;
import onemap.peldavio.com.gjonemap.plan_project.tools.PlanOptionLists;
import onemap.peldavio.com.gjonemap.plan_report.model.ModelFindLD;
import onemap.peldavio.com.gjonemap.plan_report.model.ModelFindQl;
import onemap.peldavio.com.gjonemap.tools.LoggerUtils;
import onemap.peldavio.com.gjonemap.tools.MapTileUtil;
import onemap.peldavio.com.gjonemap.tools.RxDialogTool;

import org.json.JSONException;
import org.json.JSONObject;

import tools.guojiao.com.gjtools.ActivityUtils;
import tools.guojiao.com.gjtools.CoordinateConverter;
import tools.guojiao.com.gjtools.SpUtils;
import tools.guojiao.com.gjtools.StringUtils;
import onemap.guojiao.com.gjonemap.callback7.StringSuccessListener;
import tools.guojiao.com.gjtools.coord.CoordTransform;
import tools.guojiao.com.gjtools.ToastUtils;
import tools.guojiao.com.gjui.view.dialog.CustomDialog;
import tools.guojiao.com.gjui.view.recyclerview.RxLinearLayoutManager;

/**
 * 属性 查 询
 */
public class AttrQueryMainFragment extends FragmentBaseLocation {

    /**
     * The views below come from fragment_attr_query_main through ButterKnife.bind in onCreateView
     * and stay usable until unbinder.unbind in onDestroyView; clicks on the listed ids are routed
     * to onClick.
     */
    @BindView(R.id.z_main)
    RelativeLayout zMain;
    @BindView(R.id.ll_search)
    LinearLayout llSearch;

    /**
     * Returned by ButterKnife.bind in onCreateView and released in onDestroyView, after the map
     * view has been destroyed.
     */
    Unbinder unbinder;
    @BindView(R.id.ll_all_find)
    LinearLayout llAllFind;

    @BindView(R.id.cardView)
    CardView cardView;
    @BindView(R.id.ll_find_road_sp)
    LinearLayout llFindRoadSp;
    @BindView(R.id.btn_find_zh)
    Button btnFindZh;
    @BindView(R.id.z_search)
    LinearLayout zSearch;

    @BindView(R.id.map)
    MapView map;
    @BindView(R.id.btn_find_operation)
    Button btnFindOperation;
    @BindView(R.id.btn_find_record)
    Button btnFindRecord;
    @BindView(R.id.ll_all_find_zh)
    LinearLayout llAllFindZh;
    @BindView(R.id.tv_find_lxmc)
    TextView tvFindLxmc;

    @BindView(R.id.iv_search)
    ImageView ivSearch;

    @BindView(R.id.mSwitch_fixation)
    CheckBox mSwitchFixation;
    @BindView(R.id.spinner_pickUp)
    Spinner spinnerPickUp;
    @BindView(R.id.ll_switch)
    LinearLayout mLlSwitch;
    @BindView(R.id.btn_start_find)
    Button btnStartFind;

    /**
     * Mirrors the mSwitchFixation checkbox; the map click listener ignores every tap while it is
     * false, so no point query runs until the box is checked.
     */
    private boolean isFixed;

    @BindView(R.id.iv_map_control_biaoji)
    ImageView ivMapControlBiaoji;
    @BindView(R.id.iv_map_control_daohang)
    ImageView ivMapControlDaohang;
    @BindView(R.id.tv_map_control_gps)
    TextView tvMapControlGps;
    @BindView(R.id.tv_map_control_gps_bg)
    TextView tvMapControlGpsBg;
    @BindView(R.id.iv_map_control_guiji)
    ImageView ivMapControlGuiji;
    @BindView(R.id.iv_map_control_gps)
    ImageView ivMapControlGps;
    @BindView(R.id.iv_map_control_big)
    ImageView ivMapControlBig;
    @BindView(R.id.iv_map_control_small)
    ImageView ivMapControlSmall;
    @BindView(R.id.iv_map_control_location)
    ImageView ivMapControlLocation;
    @BindView(R.id.iv_map_control_tuceng)
    ImageView iv_map_control_tuceng;

    /**
     * The lxbm input: its text feeds the debounced suggestion search, startUpdates,
     * requestLocation and the nearest-zh tap path, and a picked suggestion overwrites it with the
     * full lxbm.
     */
    @BindView(R.id.et_find_lxbm)
    AutoCompleteTextView etFindLxbm;
    @BindView(R.id.spinner_area)
    Spinner spinnerArea;
    @BindView(R.id.spinner_road)
    Spinner spinnerRoad;
    @BindView(R.id.rl_spinner_road)
    RelativeLayout rlSpinnerRoad;
    @BindView(R.id.iv_show_drop_down)
    ImageView ivShowDropDown;
    @BindView(R.id.iv_show_drop_down1)
    ImageView ivShowDropDown1;
    @BindView(R.id.tv_close_find)
    TextView tvCloseFind;
    @BindView(R.id.ll_new_find)
    LinearLayout llNewFind;
    /**
     * Holds the zh that requestLocation sends together with the lxbm; empty text makes that method
     * return before any request.
     */
    @BindView(R.id.ed_find_zh)
    EditText edFindZh;
    @BindView(R.id.tv_near_zh)
    TextView tvNearZh;


    /**
     * The xzqhbm of the area last reported by the area spinner. startUpdates sends nothing while
     * it is null or empty, and showLdDetail displays it as the area value.
     */
    private String areaCode;

    //选中的乡镇区划
    private ModelFindArea selectedArea;
    //选中的路段（底下的spineer）
    private ModelFindLD selectedLd;
    //所有路段（根据shape转换的）
    private Polyline roadLine;
    //高亮的路段（根据shap转换的）
    private Polyline highlightLine;
    /**
     * Map points of every section in the road spinner, joined in list order into roadLine.
     * setupRoadSpinner swaps in an empty list for each new spinner list, and drawRoad appends to
     * it and then pushes the whole list to the polyline.
     */
    private List<LatLng> roadPoints = new ArrayList<>();
    /**
     * Map points of the selected section only. The road spinner listener replaces it with an empty
     * list before each drawRoad call, and drawRoad fills it and hands it to highlightLine.
     */
    private List<LatLng> highlightPoints = new ArrayList<>();
    //路段起点和终点的Marker
    private final List<Marker> routeMarkers = new ArrayList<>();

    /**
     * Refers to the same R.id.map view as the bound map field, found again in onViewCreated; all
     * MapView lifecycle forwarding and getMap go through this reference.
     */
    MapView mapView = null;

    /**
     * Taken from mapView.getMap() in initLocation. setMapClickListener, the zoom and location
     * buttons, drawRoad and showZhMarker all use it, which is why initLocation runs before
     * initViews.
     */
    AMap aMap;
    /**
     * Passed unchanged to MapTileUtil.setTile by the layer button.
     */
    TileOverlay tileOverlay;

    /**
     * Debounce channel for lxbm suggestions. Messages with what 0 carry the typed text and call
     * searchLxList when handled; the text watcher and the search icon remove pending ones.
     */
    private Handler handler2;
    /**
     * Adapter behind etFindLxbm's dropdown. searchLxList fills its display list, the text watcher
     * empties it, and the item click listener reads the clicked entry from it by position.
     */
    RoadLineAdapter lxAdapter;

    @Override
    @Nullable
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // attachToRoot is false because the fragment attaches the returned view itself; the bind
        // call then fills every @BindView field from this tree.
        View contentView = inflater.inflate(R.layout.fragment_attr_query_main, container, false);
        unbinder = ButterKnife.bind(this, contentView);
        return contentView;
    }

    @Override
    public void onDestroyView() {
        // The map view is destroyed first, while the view tree still exists; after unbind, the
        // bound view fields must not be used again.
        mapView.onDestroy();
        super.onDestroyView();
        unbinder.unbind();
    }

    @Override
    public void onResume() {
        // MapView needs its host's resume and pause forwarded to start and stop rendering; the
        // fragment's own callback runs first in both methods.
        super.onResume();
        mapView.onResume();
    }

    @Override
    public void onPause() {
        super.onPause();
        mapView.onPause();
    }

    /**
     * Parsed from the stored "user" JSON in onViewCreated and left null when nothing is stored.
     * searchLxList, queryAreaByLxbm, startUpdates and requestLocation read its getDefault_dwdm()
     * for the tbdwdm parameter.
     */
    private ModelUser user;

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        mapView = view.findViewById(R.id.map);
        // onCreate must reach the MapView, with the saved state, before initLocation calls getMap
        // on it.
        mapView.onCreate(savedInstanceState);
        activity = getActivity();
        SpUtils.getString(activity, "area_id").substring(0, 6);

        Gson gson = new GsonBuilder().serializeNulls().create();
        String userStr = SpUtils.getJsonString(activity, "user");
        if (!StringUtils.isEmpty(userStr)) {
            user = gson.fromJson(userStr, new TypeToken<ModelUser>() {
            }.getType());
        }
        // The Handler is built from a callback that acts only on what 0, turning the text posted
        // by afterTextChanged into a searchLxList call. Returning false also lets the handler's
        // default handleMessage run.
        handler2 = new Handler(msg -> {
            if (msg.what == 0) {
                searchLxList((String) msg.obj);
            }
            return false;
        });
        // Sets up the base class's locationManager, which initLocation reads for the last GPS fix,
        // so this call has to come first.
        initLocationManager();

        // initLocation obtains aMap, and initViews registers the map click listener on it, so this
        // order must stay.
        initLocation();
        initViews();
    }


    @SuppressLint("MissingPermission")
    private void initLocation() {
        if (aMap == null) {
            aMap = mapView.getMap();
        }

        // 设置定位蓝点的Style
        MyLocationStyle myLocationStyle = new MyLocationStyle();
        // The fully transparent stroke and fill hide the accuracy circle and leave only the custom
        // icon. The rotate-no-center type turns the dot with the device without moving the camera
        // to it.
        myLocationStyle.strokeColor(Color.argb(0, 0, 0, 0));// 设置圆形的边框颜色
        myLocationStyle.radiusFillColor(Color.argb(0, 0, 0, 0));// 设置圆形的填充颜色
        myLocationStyle.myLocationIcon(BitmapDescriptorFactory.fromBitmap(BitmapFactory.decodeResource(getResources(), R.mipmap.ic_location_blue)));
        myLocationStyle.myLocationType(MyLocationStyle.LOCATION_TYPE_LOCATION_ROTATE_NO_CENTER);
        aMap.setMyLocationStyle(myLocationStyle);
        // 显示定位蓝点
        aMap.setMyLocationEnabled(true);
        // 设置指南针是否显示
        aMap.getUiSettings().setCompassEnabled(false);
        // 设置比例尺是否显示
        aMap.getUiSettings().setScaleControlsEnabled(false);
        // 设置缩放按钮是否显示
        aMap.getUiSettings().setZoomControlsEnabled(false);

        //默认装载位置
        Location location = locationManager.getLastKnownLocation(LocationManager.GPS_PROVIDER);
        // Only the last cached GPS fix is used here. With no cached fix, the camera stays where
        // the map opens, and this method requests no new fix.
        if (location != null) {
            // The raw fix is rounded to eight decimals through a formatted string and kept in the
            // base class fields that the location button reads later. CoordTransform then gives
            // the position placed on the map, and LatLng takes latitude first, hence the swapped
            // order.
            longitude = Double.parseDouble(StringUtils.formatDecimal(location.getLongitude(), 8));
            latitude = Double.parseDouble(StringUtils.formatDecimal(location.getLatitude(), 8));
            CoordTransform obj3 = new CoordTransform(longitude, latitude);
            LatLng desLatng3 = new LatLng(obj3.getLatitude(), obj3.getLongitude());
            CameraUpdate update = CameraUpdateFactory.newCameraPosition(new CameraPosition(
                    desLatng3, zoomLevel, 0, 0));
            aMap.animateCamera(update);
        }
    }

    private void initViews() {
        DictHelper.importDictFromAssets(activity);

        // Checking the box makes map taps run point queries and shows the pickup type spinner;
        // unchecking hides the spinner and turns taps off again.
        mSwitchFixation.setOnCheckedChangeListener((buttonView, isChecked) -> {
            isFixed=isChecked;
            if (isChecked) {
                spinnerPickUp.setVisibility(View.VISIBLE);
            } else {
                spinnerPickUp.setVisibility(View.GONE);
            }
        });

        // Each label's position is its pickUpIndex value. Positions 0 to 3 select the endpoint in
        // fetchDataByTypeAndPoint and the result adapter in the map click handler, and 4 selects
        // the nearest-zh path, so reordering these changes which request a tap sends.
        List<String> pickUpOptions = new ArrayList<>();
        pickUpOptions.add("路段");
        pickUpOptions.add("桥梁");
        pickUpOptions.add("隧道");
        pickUpOptions.add("渡口");
        pickUpOptions.add("桩号");

        ArrayAdapter<String> adapter = new ArrayAdapter<>(activity, android.R.layout.simple_spinner_item, pickUpOptions);
        adapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
        spinnerPickUp.setAdapter(adapter);
        spinnerPickUp.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> adapterView, View view1, int i, long l) {
                // The index is stored at once, so the next tap uses the new type even before its
                // field list arrives. The ssType sent is one higher, so index 2 (隧道) requests
                // ssType "3". A Spinner normally reports its first position once it is laid out,
                // which loads the list for ssType "1" without any user choice.
                pickUpIndex = i;
                fetchRoadBySsType(""+(i+1), new StringSuccessListener() {
                    @Override
                    public void onSuccess(String string) {
                        Gson gson = new Gson();
                        // upfldList is final and is handed to every result adapter, so it is
                        // emptied and refilled in place; an error leaves the previous type's
                        // fields untouched.
                        upfldList.clear();
                        upfldList.addAll((List<TcUpfld>) gson.fromJson(string, new TypeToken<List<TcUpfld>>() {
                        }.getType()));
                    }

                    @Override
                    public void onError(String errorMsg) {

                    }
                });
            }

            @Override
            public void onNothingSelected(AdapterView<?> adapterView) {

            }
        });
        setMapClickListener();

        // The dropdown may show after one typed character, but its entries come only from
        // lxAdapter, which searchLxList fills.
        etFindLxbm.setThreshold(1);//设置输入几个字母开始提示  
        etFindLxbm.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // count minus before is at most 1 for a single typed character, a deletion, or a
                // replacement that grows by at most one; setText turning "G1" into "G15" gives 3 -
                // 2 = 1. In those cases the pending search is cancelled and stale suggestions are
                // cleared, while pasting "G15" into an empty field gives 3 and skips this.
                if (count - before <= 1) {
                    handler2.removeMessages(0);
                    lxAdapter.setDisplayList(null);
                    lxAdapter.notifyDataSetChanged();
                }
            }

            @Override
            public void afterTextChanged(Editable s) {
                // Every change posts a new what-0 message 1.5 s ahead. Single-character edits have
                // just removed the previous one, so typing "G", "1", "5" quickly sends only one
                // search, for "G15", 1.5 s after the last key.
                Message msg = Message.obtain();
                msg.what = 0;
                msg.obj = s.toString();
                handler2.sendMessageDelayed(msg, 1500);
            }
        });
        // Created after the watcher is added but before the setText at the end of this method,
        // which is the first place the watcher can fire and use lxAdapter.
        lxAdapter = new RoadLineAdapter(activity, R.layout.item_textview);
        etFindLxbm.setAdapter(lxAdapter);

        etFindLxbm.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> adapterView, View view, int i, long l) {
                // The click position indexes the adapter's display list; when that list is null,
                // nothing is filled in.
                LxModel lxModel = null;
                if (null != lxAdapter.getDisplayList()) {
                    lxModel = lxAdapter.getDisplayList().get(i);
                }
                if (lxModel != null) {
                    // setText here also runs the text watcher, which schedules a search for the
                    // full lxbm and clears the dropdown first when the text grows by at most one
                    // character. The cursor is then put at the end, and the areas for that lxbm
                    // are requested.
                    etFindLxbm.setText(lxModel.getLxbm());
                    tvFindLxmc.setText(lxModel.getLxmc());
                    etFindLxbm.setSelection(lxModel.getLxbm().length());

                    queryAreaByLxbm(lxModel.getLxbm());
                }
            }
        });
        // Clearing the field fires the watcher once; the posted empty text reaches searchLxList,
        // which returns at once for empty input.
        etFindLxbm.setText("");
    }


    private void setMapClickListener() {
        // The tapped point is converted from map to server coordinates before any request; with
        // isFixed false, the converted value is unused and nothing else happens.
        aMap.setOnMapClickListener(latLng -> {
            CoordTransform coordTransform = CoordinateConverter.mapToServer(latLng.longitude, latLng.latitude);

            if (isFixed) {
                // Index 4 asks for the nearest zh on the lxbm in the input. An empty input, or one
                // not starting with G, g, S or s, stops with a toast before the loading dialog
                // opens, so "S203" is sent and "X001" is not.
                if (pickUpIndex == 4) {
                    String lxbm = etFindLxbm.getText().toString();
                    if (StringUtils.isEmpty(lxbm)) {
                        ToastUtils.showShort("请先输入路段编码");
                        return;
                    }
                    if (!(lxbm.startsWith("G") || lxbm.startsWith("g") || lxbm.startsWith("S") || lxbm.startsWith("s"))) {
                        ToastUtils.showShort("只有国省道有桩号查询功能");
                        return;
                    }
                    RxDialogTool.loadingHttp(activity, "正在请求数据");

                    // Longitude goes first, matching fetchAreaByLxbmAndPoint's jd-then-wd mapping.
                    // Both callbacks close the loading dialog, and only the first returned entry's
                    // zh is shown.
                    fetchAreaByLxbmAndPoint(lxbm,""+ coordTransform.getLongitude(), "" + coordTransform.getLatitude(), new StringSuccessListener() {
                        @Override
                        public void onSuccess(String string) {
                            Gson gson = new Gson();
                            List<ModelFindZH> modelFindZHList = gson.fromJson(string, new TypeToken<List<ModelFindZH>>() {
                            }.getType());
                            RxDialogTool.loadingHttpCancel();
                            if (!modelFindZHList.isEmpty()) {
                                ToastUtils.showLong("最近桩号："+modelFindZHList.get(0).getZh());
                            } else {
                                ToastUtils.showShort("没有找到桩号");
                            }
                        }

                        @Override
                        public void onError(String errorMsg) {
                            ToastUtils.showShort("没有找到桩号");
                            RxDialogTool.loadingHttpCancel();
                        }
                    });
                } else {
                    RxDialogTool.loadingHttp(activity, "正在请求数据");

                    // Indices 0 to 3 fetch the records at the tapped point; the loading dialog
                    // opened above is closed as soon as a successful response arrives.
                    this.fetchDataByTypeAndPoint("" + coordTransform.getLongitude(), "" + coordTransform.getLatitude(), this.pickUpIndex, new StringSuccessListener() {
                        @Override
                        public void onSuccess(String string) {
                            RxDialogTool.loadingHttpCancel();
                            Gson gson = new GsonBuilder().serializeNulls().create();

                            // Each case parses the data string into its own list: 0
                            // ModelSomeOneLdData with AdapterData, 1 ModelSomeOneQlData with
                            // AdapterQlData, 2 ModelSomeOneSdData with AdapterSdData, 3
                            // ModelSomeOneDkData with AdapterDkData. A non-empty list opens the
                            // same non-cancelable list dialog over that list and upfldList, closed
                            // by iv_close or btn_close. An empty list only reports that the point
                            // has no data.
                            switch (pickUpIndex) {
                                case 0:
                                    List<ModelSomeOneLdData> modelFindLDList = gson.fromJson(string, new TypeToken<List<ModelSomeOneLdData>>() {
                                    }.getType());
                                    if (!modelFindLDList.isEmpty()) {
                                        CustomDialog dialog = new CustomDialog(activity);
                                        dialog.setCancelable(false);
                                        dialog.setCanceledOnTouchOutside(false);
                                        View contentView = LayoutInflater.from(activity).inflate(R.layout.dialog_custom_data_list, null);
                                        RecyclerView mRecyclerView = contentView.findViewById(R.id.recyclerView);
                                        mRecyclerView.setLayoutManager(new RxLinearLayoutManager(activity));

                                        AdapterData mAdapterUser = new AdapterData(modelFindLDList, upfldList, new AdapterData.Callback() {
                                        });
                                        mAdapterUser.openLoadAnimation(BaseQuickAdapter.ALPHAIN);
                                        mAdapterUser.isFirstOnly(true);
                                        mAdapterUser.bindToRecyclerView(mRecyclerView);
                                        contentView.findViewById(R.id.iv_close).setOnClickListener(v -> dialog.cancel());
                                        Button button = contentView.findViewById(R.id.btn_close);
                                        button.setOnClickListener(v -> dialog.cancel());
                                        dialog.setContentView(contentView);
                                        dialog.show();
                                    } else {
                                        RxDialogTool.loadingHttpCancel("当前位置没有数据");
                                    }
                                    break;
                                case 1:
                                    List<ModelSomeOneQlData> modelFindQlList = gson.fromJson(string, new TypeToken<List<ModelSomeOneQlData>>() {
                                    }.getType());
                                    if (!modelFindQlList.isEmpty()) {
                                        CustomDialog dialog = new CustomDialog(activity);
                                        dialog.setCancelable(false);
                                        dialog.setCanceledOnTouchOutside(false);
                                        View contentView = LayoutInflater.from(activity).inflate(R.layout.dialog_custom_data_list, null);
                                        RecyclerView mRecyclerView = contentView.findViewById(R.id.recyclerView);
                                        mRecyclerView.setLayoutManager(new RxLinearLayoutManager(activity));

                                        AdapterDkData.AdapterQlData mAdapterUser = new AdapterDkData.AdapterQlData(modelFindQlList, upfldList, new AdapterDkData.AdapterQlData.QlAdapterCallback() {
                                        });
                                        mAdapterUser.openLoadAnimation(BaseQuickAdapter.ALPHAIN);
                                        mAdapterUser.isFirstOnly(true);
                                        mAdapterUser.bindToRecyclerView(mRecyclerView);
                                        contentView.findViewById(R.id.iv_close).setOnClickListener(v -> dialog.cancel());
                                        Button button = contentView.findViewById(R.id.btn_close);
                                        button.setOnClickListener(v -> dialog.cancel());
                                        dialog.setContentView(contentView);
                                        dialog.show();
                                    } else {
                                        RxDialogTool.loadingHttpCancel("当前位置没有数据");
                                    }
                                    break;
                                case 2:
                                    List<ModelSomeOneSdData> modelFindSdList = gson.fromJson(string, new TypeToken<List<ModelSomeOneSdData>>() {
                                    }.getType());
                                    if (!modelFindSdList.isEmpty()) {
                                        CustomDialog dialog = new CustomDialog(activity);
                                        dialog.setCancelable(false);
                                        dialog.setCanceledOnTouchOutside(false);
                                        View contentView = LayoutInflater.from(activity).inflate(R.layout.dialog_custom_data_list, null);
                                        RecyclerView mRecyclerView = contentView.findViewById(R.id.recyclerView);
                                        mRecyclerView.setLayoutManager(new RxLinearLayoutManager(activity));

                                        AdapterDkData.AdapterSdData mAdapterUser = new AdapterDkData.AdapterSdData(modelFindSdList, upfldList, new AdapterDkData.AdapterSdData.SdAdapterCallback() {
                                        });
                                        mAdapterUser.openLoadAnimation(BaseQuickAdapter.ALPHAIN);
                                        mAdapterUser.isFirstOnly(true);
                                        mAdapterUser.bindToRecyclerView(mRecyclerView);
                                        contentView.findViewById(R.id.iv_close).setOnClickListener(v -> dialog.cancel());
                                        Button button = contentView.findViewById(R.id.btn_close);
                                        button.setOnClickListener(v -> dialog.cancel());
                                        dialog.setContentView(contentView);
                                        dialog.show();
                                    } else {
                                        RxDialogTool.loadingHttpCancel("当前位置没有数据");
                                    }
                                    break;
                                case 3:
                                    List<ModelSomeOneDkData> modelFindDkList = gson.fromJson(string, new TypeToken<List<ModelSomeOneDkData>>() {
                                    }.getType());
                                    if (!modelFindDkList.isEmpty()) {
                                        CustomDialog dialog = new CustomDialog(activity);
                                        dialog.setCancelable(false);
                                        dialog.setCanceledOnTouchOutside(false);
                                        View contentView = LayoutInflater.from(activity).inflate(R.layout.dialog_custom_data_list, null);
                                        RecyclerView mRecyclerView = contentView.findViewById(R.id.recyclerView);
                                        mRecyclerView.setLayoutManager(new RxLinearLayoutManager(activity));

                                        AdapterDkData mAdapterUser = new AdapterDkData(modelFindDkList, upfldList, new AdapterDkData.DkAdapterCallback() {
                                        });
                                        mAdapterUser.openLoadAnimation(BaseQuickAdapter.ALPHAIN);
                                        mAdapterUser.isFirstOnly(true);
                                        mAdapterUser.bindToRecyclerView(mRecyclerView);
                                        contentView.findViewById(R.id.iv_close).setOnClickListener(v -> dialog.cancel());
                                        Button button = contentView.findViewById(R.id.btn_close);
                                        button.setOnClickListener(v -> dialog.cancel());
                                        dialog.setContentView(contentView);
                                        dialog.show();
                                    } else {
                                        RxDialogTool.loadingHttpCancel("当前位置没有数据");
                                    }
                                    break;
                                // Any other index shows the no-data message without parsing the
                                // response.
                                default:
                                    RxDialogTool.loadingHttpCancel("当前位置没有数据");
                                    break;

                            }
                        }

                        @Override
                        public void onError(String errorMsg) {
                            // Covers transport errors, non-200 codes, failed responses and
                            // unparsable JSON alike, since fetchDataByTypeAndPoint maps all of
                            // them to onError.
                            RxDialogTool.loadingHttpCancel("请求数据失败");
                        }
                    });

                }
            }

        });

    }

    /**
     * Field definitions for the current pickup type. fetchRoadBySsType loads them when the pickup
     * spinner changes, and they go to each point-query result adapter; the list stays empty until
     * the first load succeeds.
     */
    private final List<TcUpfld> upfldList = new ArrayList<>();
    /* 拾取类型索引 "路段", "桥梁", "隧道", "渡口", "桩号" */
    protected int pickUpIndex;

    /**
     * Loads the field list for one pickup type and passes the raw data string to onSuccess.
     * onError runs only for transport errors. When isSuccessful() is false, code is not "200", or
     * the body is not valid JSON, neither callback runs.
     */
    public void fetchRoadBySsType(String ssType, StringSuccessListener callback) {
        // ssType goes straight into the query string, while the token is added through OkGo
        // params. The data string is passed on unparsed, and the pickup spinner listener decodes
        // it as a TcUpfld list.
        OkGo.<String>get(ApiUrls.URL_GET_TC_UPFLD_LIST + "?ssType=" + ssType)
                .params("token", SpUtils.getString(activity, "token"))
                .execute(new StringCallback() {
                    @Override
                    public void onError(Response<String> response) {
                        super.onError(response);
                        String errorMsg = response.body();
                        callback.onError(errorMsg);
                    }

                    @Override
                    public void onSuccess(Response<String> response) {
                        LoggerUtils.logD("URL_GET_BUFFER_LD_LIST", response.body());
                        if (response.isSuccessful()) {
                            String strJson = response.body();
                            try {
                                JSONObject jsonObject = new JSONObject(strJson);
                                String code = jsonObject.getString("code");
                                if (code.equals("200")) {
                                    callback.onSuccess(jsonObject.getString("data"));
                                }
                            } catch (JSONException e) {
                                e.printStackTrace();
                            }
                        }

                    }
                });
    }

    /**
     * 根据路段编码和拾取点查询最近桩号
     *
     * @param lxbm     路段编码
     * @param wd       经度
     * @param jd       纬度
     * @param callback 回调
     */
    public void fetchAreaByLxbmAndPoint(String lxbm, String wd, String jd, StringSuccessListener callback) {
        // The first coordinate argument is sent as jd and the second as wd, and callers pass
        // longitude first. Code "200" reaches onSuccess; every other outcome reaches onError.
        String fetchUrl = ApiUrls.URL_GET_NEAREST_ZH + "?lxbm=" + lxbm + "&jd=" + wd + "&wd=" + jd;
        // Outcomes without code "200" reach onError with an empty string, except transport errors,
        // which pass the response body instead.
        OkGo.<String>get(fetchUrl)
                .params("token", SpUtils.getString(activity, "token"))
                .execute(new StringCallback() {
                    @Override
                    public void onError(Response<String> response) {
                        super.onError(response);
                        String errorMsg = response.body();
                        callback.onError(errorMsg);
                    }

                    @Override
                    public void onSuccess(Response<String> response) {
                        LoggerUtils.logD("getXzqhByLxbm", response.body());
                        if (response.isSuccessful()) {
                            String strJson = response.body();
                            try {
                                JSONObject jsonObject = new JSONObject(strJson);
                                String code = jsonObject.getString("code");
                                if (code.equals("200")) {
                                    callback.onSuccess(jsonObject.getString("data"));
                                } else {
                                    callback.onError("");
                                }
                            } catch (JSONException e) {
                                e.printStackTrace();
                                callback.onError("");
                            }
                        } else {
                            callback.onError("");
                        }

                    }
                });
    }

    /**
     * 按拾取类型和拾取点查询数据
     *
     * @param wd           经度
     * @param jd           纬度
     * @param pickUpIndex  拾取类型 "路段", "桥梁", "隧道", "渡口"
     * @param stringResult 回调
     */
    public void fetchDataByTypeAndPoint(String wd, String jd, int pickUpIndex, StringSuccessListener stringResult) {
        String fetchUrl = null;
        // The index picks the endpoint: 0 LD, 1 QL, 2 SD, 3 DK, and any other value falls back to
        // the LD endpoint. As in fetchAreaByLxbmAndPoint, the first coordinate argument is sent as
        // jd and the second as wd.
        switch (pickUpIndex) {
            case 0:
                fetchUrl = ApiUrls.URL_GET_LD_BY_POINT + "?jd=" + wd + "&wd=" + jd;
                break;
            case 1:
                fetchUrl = ApiUrls.URL_GET_QL_BY_POINT + "?jd=" + wd + "&wd=" + jd;
                break;
            case 2:
                fetchUrl = ApiUrls.URL_GET_SD_BY_POINT + "?jd=" + wd + "&wd=" + jd;
                break;
            case 3:
                fetchUrl = ApiUrls.URL_GET_DK_BY_POINT + "?jd=" + wd + "&wd=" + jd;
                break;
            default:
                fetchUrl = ApiUrls.URL_GET_LD_BY_POINT + "?jd=" + wd + "&wd=" + jd;
                break;
        }
        // Code "200" passes the raw data string to onSuccess. Other codes, failed responses and
        // bad JSON call onError with an empty string, and transport errors pass the body.
        OkGo.<String>get(fetchUrl)
                .params("token", SpUtils.getString(activity, "token"))
                .execute(new StringCallback() {
                    @Override
                    public void onError(Response<String> response) {
                        super.onError(response);
                        String errorMsg = response.body();
                        stringResult.onError(errorMsg);
                    }

                    @Override
                    public void onSuccess(Response<String> response) {
                        LoggerUtils.logD("URL_GET_BUFFER_LD_LIST", response.body());
                        if (response.isSuccessful()) {
                            String strJson = response.body();
                            try {
                                JSONObject jsonObject = new JSONObject(strJson);
                                String code = jsonObject.getString("code");
                                if (code.equals("200")) {
                                    stringResult.onSuccess(jsonObject.getString("data"));
                                } else {
                                    stringResult.onError("");
                                }
                            } catch (JSONException e) {
                                e.printStackTrace();
                                stringResult.onError("");
                            }
                        } else {
                            stringResult.onError("");
                        }
                    }
                });
    }

    /**
     * 按输入的路线编码模糊查询路线列表
     *
     * @param lxbm 路线编码
     */
    public void searchLxList(final String lxbm) {
        // Null or empty input sends nothing, so the empty text posted at startup is dropped here.
        if (StringUtils.isNullOrEmpty(lxbm)) return;
        OkGo.<String>get(ApiUrls.URL_SEARCH_LX_LIST).params("tbdwdm", user.getDefault_dwdm())
                .params("token", SpUtils.getString(activity, "token"))
                .params("lx", lxbm)
                .execute(new StringCallback() {
                    @Override
                    public void onError(Response<String> response) {
                        super.onError(response);
                        ToastUtils.showShort("连接服务器异常");
                    }

                    @Override
                    public void onSuccess(Response<String> response) {
                        // A non-empty result replaces the dropdown entries. An empty list, a
                        // non-200 code or bad JSON changes nothing, and the dropdown stays as the
                        // text watcher last left it.
                        if (response.isSuccessful()) {
                            String strJson = response.body();
                            try {
                                JSONObject jsonObject = new JSONObject(strJson);
                                String code = jsonObject.getString("code");
                                if (code.equals("200")) {
                                    String data = jsonObject.getString("data");
                                    Gson gson = new Gson();
                                    List<LxModel> lxModels = gson.fromJson(data, new TypeToken<List<LxModel>>() {
                                    }.getType());
                                    if (lxModels != null && lxModels.size() > 0) {
                                        lxAdapter.setDisplayList(lxModels);
                                        lxAdapter.notifyDataSetChanged();
                                    }
                                }
                            } catch (JSONException e) {
                                e.printStackTrace();
                            }
                        }
                    }
                });
    }

    /**
     * 根据路段编码查询对应乡镇
     *
     * @param lxbm 路段编码
     */
    public void queryAreaByLxbm(final String lxbm) {
        // Empty input returns early here too. A non-empty result drives populateAreaSpinner, an
        // empty list only shows a toast, and a non-200 code or bad JSON is dropped without a
        // message.
        if (StringUtils.isNullOrEmpty(lxbm)) return;
        OkGo.<String>get(ApiUrls.URL_GET_AREA_BY_LXBM).params("tbdwdm", user.getDefault_dwdm())
                .params("token", SpUtils.getString(activity, "token"))
                .params("lxbm", lxbm)
                .execute(new StringCallback() {
                    @Override
                    public void onError(Response<String> response) {
                        super.onError(response);
                        ToastUtils.showShort("连接服务器异常");
                    }

                    @Override
                    public void onSuccess(Response<String> response) {
                        if (response.isSuccessful()) {
                            String strJson = response.body();
                            try {
                                JSONObject jsonObject = new JSONObject(strJson);
                                String code = jsonObject.getString("code");
                                if (code.equals("200")) {
                                    String data = jsonObject.getString("data");
                                    Gson gson = new Gson();
                                    List<ModelFindArea> areaList = gson.fromJson(data, new TypeToken<List<ModelFindArea>>() {
                                    }.getType());
                                    if (areaList != null && areaList.size() > 0) {
                                        populateAreaSpinner(areaList);
                                    } else {
                                        ToastUtils.showShort("没有相关乡镇区划");
                                    }
                                }
                            } catch (JSONException e) {
                                e.printStackTrace();
                            }
                        }
                    }
                });
    }

    /**
     * 按lxbm和xzqhbm获取路段List
     */
    public void startUpdates() {
        // Both the typed lxbm and areaCode are required. areaCode is set only when the area
        // spinner reports a selection, so typing an lxbm without picking a suggestion makes this
        // return without a request.
        String lxbm = etFindLxbm.getText().toString();
        final String xzqhbm = areaCode;
        if (StringUtils.isNullOrEmpty(lxbm) || StringUtils.isNullOrEmpty(xzqhbm)) return;
        OkGo.<String>get(ApiUrls.URL_SEARCH_LD_LIST).params("tbdwdm", user.getDefault_dwdm())
                .params("token", SpUtils.getString(activity, "token"))
                .params("lxbm", lxbm)
                .params("areaCode", xzqhbm)
                .execute(new StringCallback() {
                    @Override
                    public void onError(Response<String> response) {
                        super.onError(response);
                        ToastUtils.showShort("连接服务器异常");
                    }

                    @Override
                    public void onSuccess(Response<String> response) {
                        if (response.isSuccessful()) {
                            String strJson = response.body();
                            try {
                                JSONObject jsonObject = new JSONObject(strJson);
                                String code = jsonObject.getString("code");
                                if (code.equals("200")) {
                                    String data = jsonObject.getString("data");
                                    Gson gson = new Gson();
                                    List<ModelFindLD> modelFindLDList = gson.fromJson(data, new TypeToken<List<ModelFindLD>>() {
                                    }.getType());
                                    // A non-empty list rebuilds the road spinner through
                                    // setupRoadSpinner, which sorts it and resets the drawn
                                    // points.
                                    if (modelFindLDList != null && modelFindLDList.size() > 0) {
                                        setupRoadSpinner(activity, modelFindLDList, spinnerRoad);
                                    } else {
                                        ToastUtils.showShort("没有相关路段信息");
                                    }
                                }
                            } catch (JSONException e) {
                                e.printStackTrace();
                            }
                        }
                    }
                });
    }

    /**
     * 按lxbm和桩号查询桩号位置
     */
    public void requestLocation() {
        // Needs both the lxbm and the zh text; a match places a marker at the first result through
        // showZhMarker.
        String lxbm = etFindLxbm.getText().toString();
        String zh = edFindZh.getText().toString();
        if (StringUtils.isNullOrEmpty(lxbm) || StringUtils.isNullOrEmpty(zh)) return;
        OkGo.<String>get(ApiUrls.URL_FIND_ZH).params("tbdwdm", user.getDefault_dwdm())
                .params("token", SpUtils.getString(activity, "token"))
                .params("lxbm", lxbm)
                .params("zh", zh)
                .execute(new StringCallback() {
                    @Override
                    public void onSuccess(Response<String> response) {
                        if (response.isSuccessful()) {
                            String strJson = response.body();
                            try {
                                JSONObject jsonObject = new JSONObject(strJson);
                                String code = jsonObject.getString("code");
                                if (code.equals("200")) {
                                    String data = jsonObject.getString("data");
                                    Gson gson = new Gson();
                                    List<ModelFindZH> modelFindZHList = gson.fromJson(data, new TypeToken<List<ModelFindZH>>() {
                                    }.getType());
                                    if (modelFindZHList != null && modelFindZHList.size() > 0) {
                                        showZhMarker(modelFindZHList);
                                    } else {
                                        ToastUtils.showShort("当前桩号查询无结果");
                                    }
                                }
                            } catch (JSONException e) {
                                e.printStackTrace();
                            }
                        }
                    }
                });
    }

    /**
     * Read-only dialog for selectedLd, which onClick checks for null before calling. Every value
     * shown comes from the section last picked in the road spinner, plus the current areaCode.
     */
    public void showLdDetail() {
        CustomDialog contentDialog = new CustomDialog(activity);
        contentDialog.setCancelable(false);
        contentDialog.setCanceledOnTouchOutside(false);
        View contentView = LayoutInflater.from(activity).inflate(R.layout.dialog_find_ld_info, null);
        ViewEnableUtils.setChildrenEnabled((ViewGroup) contentView.findViewById(R.id.ll_person_base), false, true);

        contentView.findViewById(R.id.iv_close).setOnClickListener(v -> contentDialog.cancel());
        TextView tv_ldbm = contentView.findViewById(R.id.tv_ldbm);
        TextView tv_lxmc = contentView.findViewById(R.id.tv_lxmc);
        TextView tv_lxbm = contentView.findViewById(R.id.tv_lxbm);
        TextView tv_ldxlh = contentView.findViewById(R.id.tv_ldxlh);
        TextView tv_qdhz = contentView.findViewById(R.id.tv_qdhz);
        TextView tv_zdhz = contentView.findViewById(R.id.tv_zdhz);
        TextView tv_qdmc = contentView.findViewById(R.id.tv_qdmc);
        TextView tv_zdmc = contentView.findViewById(R.id.tv_zdmc);
        TextView tv_xzfw = contentView.findViewById(R.id.tv_xzqh);
        Spinner road_level = contentView.findViewById(R.id.spinner_ldlx);
        Spinner road_gl_level = contentView.findViewById(R.id.spinner_jsdj);
        LinearLayout ll_sj = contentView.findViewById(R.id.ll_shijidong);


        EditText cd_sl = contentView.findViewById(R.id.et_cdsl);
        EditText lj_kd = contentView.findViewById(R.id.et_ljkd);
        EditText lm_kd = contentView.findViewById(R.id.et_lmkd);
        EditText tz_sj = contentView.findViewById(R.id.et_tzsj);
        EditText dljg_sj = contentView.findViewById(R.id.et_zjgjsj);
        EditText ld_lc = contentView.findViewById(R.id.et_lccd);

        tv_ldbm.setText(selectedLd.getLdbm());
        tv_lxmc.setText(selectedLd.getLxmc());
        tv_lxbm.setText(selectedLd.getLxbm());
        tv_ldxlh.setText(selectedLd.getLdxlh());
        tv_qdhz.setText(selectedLd.getQdzh());
        tv_zdhz.setText(selectedLd.getZdzh());
        tv_qdmc.setText(selectedLd.getQdmc());
        tv_zdmc.setText(selectedLd.getZdmc());
        tv_xzfw.setText(areaCode);


        List<BaseModel> roadLevelLists = PlanOptionLists.createOptionsCodes1to35();
        road_level.setEnabled(false);
        road_level.setAdapter(new BaseModelSpinnerAdapter(activity, road_level, roadLevelLists, false));
        // The loop matches each option id, as a string, against getLdlmlx() and does not stop at a
        // match, so the last matching position wins. With no match, the spinner keeps position 0;
        // id 12 matches "12" but not "012".
        for (int i = 0; i < roadLevelLists.size(); i++) {
            if (("" + roadLevelLists.get(i).getId()).equals(selectedLd.getLdlmlx())) {
                road_level.setSelection(i);
            }
        }


        // A null cdsl is shown as "0" rather than left blank.
        cd_sl.setText(selectedLd.getCdsl() == null ? "0" : ("" + selectedLd.getCdsl()));
        lj_kd.setText(selectedLd.getLjkd());
        lm_kd.setText(selectedLd.getLmkd());
        cd_sl.setEnabled(false);
        cd_sl.setBackground(null);
        lj_kd.setEnabled(false);
        lj_kd.setBackground(null);

        lm_kd.setEnabled(false);
        lm_kd.setBackground(null);
        ll_sj.setVisibility(View.GONE);

        LinearLayout llDlms = (LinearLayout) contentView.findViewById(R.id.ll_dlms);
        llDlms.setVisibility(View.VISIBLE);
        List<String> roadGlLevelLists = PlanOptionLists.createStringOptions();
        road_gl_level.setEnabled(false);
        StringAdapter roadGlLevelArrAdapter = new StringAdapter(activity, R.layout.item_spinner, roadGlLevelLists);
        roadGlLevelArrAdapter.setDropDownViewResource(R.layout.item_spinner_drop_down);
        road_gl_level.setAdapter(roadGlLevelArrAdapter);
        int jzlxPinYibanPos = 0;
        try {
            // ldjsdj is one-based, so "1" selects position 0 and "3" position 2. Any exception
            // from parsing or selection is caught and leaves the spinner at its default position.
            jzlxPinYibanPos = StringUtils.parseInt(selectedLd.getLdjsdj()) - 1;
            road_gl_level.setSelection(jzlxPinYibanPos);
        } catch (Exception e) {
            e.printStackTrace();
        }


        tz_sj.setText(selectedLd.getTzsj());
        tz_sj.setEnabled(false);
        tz_sj.setBackground(null);
        dljg_sj.setText(selectedLd.getZjgjsj());
        dljg_sj.setEnabled(false);
        dljg_sj.setBackground(null);
        ld_lc.setText(selectedLd.getLdlc());
        ld_lc.setEnabled(false);
        ld_lc.setBackground(null);



        FlexboxLayout ll_linear = contentView.findViewById(R.id.flex_layout);

        // The add-button view is taken out of the flex layout before the ql, sd and dk entries are
        // appended, so only those entries fill it.
        View zhlx_add = contentView.findViewById(R.id.ll_childZhlx_add);
        ll_linear.removeView(zhlx_add);
        // Adds one tappable name per ql, sd and dk attached to the section, in list order; a null
        // or empty list adds nothing for that kind.
        if (selectedLd.getQlModelList() != null && !selectedLd.getQlModelList().isEmpty()) {
            List<ModelFindQl> qlModelList = selectedLd.getQlModelList();
            for (final ModelFindQl ql : qlModelList) {
                View view = LayoutInflater.from(activity).inflate(R.layout.layout_dialog_default, null);
                TextView tv_name = view.findViewById(R.id.tv_name);
                tv_name.setText(ql.getQlmc());

                // selectedArea is a field read inside the lambda, so the dialog gets the area
                // selected when the entry is tapped, not when the dialog was built.
                view.setOnClickListener(v -> showQlDetail(ql, selectedArea));
                ll_linear.addView(view);
            }
        }
        if (selectedLd.getSdModelList() != null && !selectedLd.getSdModelList().isEmpty()) {
            List<ModelFindSdHaveId> qlModelList = selectedLd.getSdModelList();
            for (final ModelFindSdHaveId ql : qlModelList) {
                View view = LayoutInflater.from(activity).inflate(R.layout.layout_dialog_default, null);
                TextView tv_name = view.findViewById(R.id.tv_name);
                tv_name.setText(ql.getSdmc());

                view.setOnClickListener(v -> showSdDetail(ql));
                ll_linear.addView(view);
            }
        }
        if (selectedLd.getDkModelList() != null && !selectedLd.getDkModelList().isEmpty()) {
            List<ModelFindDkHaveId> qlModelList = selectedLd.getDkModelList();
            for (final ModelFindDkHaveId ql : qlModelList) {
                View view = LayoutInflater.from(activity).inflate(R.layout.layout_dialog_default, null);
                TextView tv_name = view.findViewById(R.id.tv_name);
                tv_name.setText(ql.getDkmc());

                view.setOnClickListener(v -> showDkDetail(ql));
                ll_linear.addView(view);
            }
        }

        View scan_btn = contentView.findViewById(R.id.btn_more);
        scan_btn.setVisibility(View.GONE);

        contentDialog.setContentView(contentView);
        contentDialog.show();
    }

    /**
     * ButterKnife routes clicks on each listed id here; an id not handled in the switch does
     * nothing.
     */
    @OnClick({R.id.z_main, R.id.iv_map_control_big, R.id.iv_map_control_small, R.id.iv_map_control_location, R.id.iv_map_control_tuceng, R.id.iv_map_control_daohang, R.id.btn_find_zh, R.id.btn_find_operation, R.id.btn_find_record, R.id.iv_search})
    public void onClick(View view) {
        switch (view.getId()) {
            case  R.id.z_main:
                ActivityUtils.hideSoftInput(activity);
                break;
            case R.id.iv_map_control_daohang:  //导航
                new NaviRoadSearchDialog().show(getChildFragmentManager(), "naviSearch");
                break;

            case R.id.iv_map_control_big:  //放大
                // Zoom in rounds the current zoom first, so 12.6 becomes 13 and then 14. Values
                // above 19 are not raised, so a step never goes past 20. The new value also
                // becomes zoomLevel for later camera moves.
                zoomLevel = Math.round(aMap.getCameraPosition().zoom);
                if (zoomLevel <= 19)
                    zoomLevel++;
                aMap.moveCamera(CameraUpdateFactory.zoomTo(zoomLevel));
                break;
            case R.id.iv_map_control_small: //缩小
                // Zoom out mirrors this with a floor: values of 3 or less are not lowered, so 3.4
                // rounds to 3 and stays 3.
                zoomLevel = Math.round(aMap.getCameraPosition().zoom);
                if (zoomLevel > 3)
                    zoomLevel--;
                aMap.moveCamera(CameraUpdateFactory.zoomTo(zoomLevel));
                break;
            case R.id.iv_map_control_location:  //定位
                // A zero latitude or longitude is taken as no fix yet; the location manager is set
                // up again, and the camera is not moved.
                if (latitude == 0 || longitude == 0) {
                    initLocationManager();
                    return;
                }

                CoordTransform obj2 = new CoordTransform(longitude, latitude);
                LatLng desLatng2 = new LatLng(obj2.getLatitude(), obj2.getLongitude());
                CameraUpdate update = CameraUpdateFactory.newCameraPosition(new CameraPosition(
                        desLatng2, zoomLevel, 0, 0));
                aMap.animateCamera(update);
                break;
            case R.id.iv_map_control_tuceng:  //图层
                // The layer button hands the map, the overlay field and its own icon to
                // MapTileUtil.setTile.
                MapTileUtil.setTile(activity, aMap, tileOverlay, iv_map_control_tuceng);
                break;

            case R.id.btn_find_zh:
                requestLocation();
                break;

            case R.id.btn_find_operation: //查询路段
                startUpdates();
                break;

            case R.id.btn_find_record:
                // With no section picked in the road spinner there is nothing to show, so the
                // click is ignored.
                if (selectedLd == null) return;
                showLdDetail();
                break;

            case R.id.iv_search:  //点击搜索
                // The search icon drops any pending debounced search and queries the current text
                // at once.
                handler2.removeMessages(0);
                searchLxList( etFindLxbm.getText().toString());
                break;
        }
    }


    @Override
    public void onLocation(Location location) {
        if(location!=null){
            if(location.getLongitude()==0&&location.getLatitude()==0){

            }else{

            }
        }
    }

    /**
     * The row holding the area spinner appears only for a non-empty list. Each later area
     * selection hides the road spinner row, so sections must be fetched again with startUpdates
     * after the area changes.
     */
    private void populateAreaSpinner(List<ModelFindArea> areaList) {
        if (areaList.size() > 0) {
            llAllFind.setVisibility(View.VISIBLE);

            setupAreaSpinner(activity, areaList, spinnerArea, area -> llFindRoadSp.setVisibility(View.GONE));
        } else {
            llAllFind.setVisibility(View.GONE);
        }
    }

    public List<ModelFindLD> sortByLdxlh(List<ModelFindLD> modelFindLDList) {
        // A null or one-element list is returned as the same instance. Anything longer is sorted
        // in a copy, so this method never reorders the caller's list.
        if (modelFindLDList == null || modelFindLDList.size() <= 1) {
            return modelFindLDList;
        }
        List<ModelFindLD> newModelFindLDList = new ArrayList<>(modelFindLDList);

        // 按序号从小到大排列
        // Every section is kept, gaps and repeats too: [3, 1, 2] becomes [1, 2, 3], [3, 1] becomes
        // [1, 3] and [1, 2, 1] becomes [1, 1, 2].
        // ldxlh must parse as an integer. A null or non-numeric value throws here and ends the
        // whole sort.
        Collections.sort(newModelFindLDList, (lhs, rhs) ->
                Integer.compare(Integer.parseInt(lhs.getLdxlh()), Integer.parseInt(rhs.getLdxlh())));

        return newModelFindLDList;
    }

    public void showZhMarker(List<ModelFindZH> modelFindZHList) {
        if (modelFindZHList != null && modelFindZHList.size() > 0) {
            // Only the first match is used. Its jd and wd are parsed as doubles and converted with
            // serverToMap, and any earlier zh marker is removed first, so at most one stays on the
            // map. The camera is not moved to it.
            ModelFindZH modelFindZH = modelFindZHList.get(0);
            double jd = Double.parseDouble(modelFindZH.getJd());
            double wd = Double.parseDouble(modelFindZH.getWd());
            CoordTransform coordTransform = CoordinateConverter.serverToMap(jd, wd);
            MarkerOptions endMarkerOptions = null;
            if (zhMarker != null) {
                zhMarker.remove();
            }
            endMarkerOptions = new MarkerOptions()
                    .position(new LatLng(coordTransform.getLatitude(), coordTransform.getLongitude()))
                    .icon(BitmapDescriptorFactory.fromBitmap(BitmapFactory.decodeResource(getResources(), R.mipmap.zh)));
            zhMarker = aMap.addMarker(endMarkerOptions);


        }
    }

    /**
     * The current zh marker from showZhMarker, replaced on each successful zh query.
     */
    private Marker zhMarker;

    /**
     * Each call replaces the old adapter with a new one. Each reported selection updates
     * selectedArea and areaCode before the listener runs. A Spinner normally reports its first
     * position after a new adapter, so the first area becomes areaCode without a tap.
     */
    public void setupAreaSpinner(Context context, List<ModelFindArea> areas, Spinner resultSpinner, FindAreaListener listener) {
        //let's construct simple adapter for the spinner
        ArrayAdapter<ModelFindArea> areaAdapter = new AreaAdapter<>(
                context, android.R.layout.simple_spinner_item, areas);
        areaAdapter
                .setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
        resultSpinner.setAdapter(areaAdapter);

        resultSpinner
                .setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
                    @Override
                    public void onItemSelected(AdapterView<?> parent, View view,
                                               int position, long id) {

                        selectedArea = areas.get(position);
                        areaCode = areas.get(position).getXzqhbm();

                        listener.onAreaSelected(areas.get(position));
                    }

                    @Override
                    public void onNothingSelected(AdapterView<?> parent) {
                    }
                });
    }

    public void setupRoadSpinner(Context context, List<ModelFindLD> areas, Spinner resultSpinner) {
        // A non-empty list shows the road row, resets roadPoints and installs the list sorted by
        // ldxlh. Selections index the sorted copy, so positions match what the adapter displays.
        if (areas != null && areas.size() > 0) {
            llFindRoadSp.setVisibility(View.VISIBLE);
            roadPoints = new ArrayList<>();
            final List<ModelFindLD> arrOk = sortByLdxlh(areas);
            //let's construct simple adapter for the spinner
            ArrayAdapter<ModelFindLD> mListAdapter = new RoadDetailAdapter<>(
                    context, android.R.layout.simple_spinner_item, arrOk);
            mListAdapter
                    .setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
            resultSpinner.setAdapter(mListAdapter);

            resultSpinner
                    .setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
                        @Override
                        public void onItemSelected(AdapterView<?> parent, View view,
                                                   int position, long id) {
                            // Each selection stores the section for showLdDetail, starts an empty
                            // highlight list, and redraws every section plus the highlighted one.
                            selectedLd = arrOk.get(position);
                            //绘制路段图形
                            highlightPoints = new ArrayList<>();
                            drawRoad(arrOk, arrOk.get(position));
                        }

                        @Override
                        public void onNothingSelected(AdapterView<?> parent) {
                        }
                    });
        } else {
            // A null or empty list hides the road row and leaves the previous drawing on the map.
            llFindRoadSp.setVisibility(View.GONE);
        }
    }


    public void drawRoad(List<ModelFindLD> areas, ModelFindLD lines) {
        // Both polylines are created once, on the first call, from whatever the point lists hold
        // then; later calls change them only through setPoints. The all-sections line is
        // semi-transparent red at width 10, and the highlight is semi-transparent blue at width
        // 15.
        if (roadLine == null) {
            PolylineOptions line = new PolylineOptions().
                    addAll(roadPoints).width(10).color(Color.argb(200, 220, 20, 60));
            roadLine = aMap.addPolyline(line);
        }
        if (highlightLine == null) {
            PolylineOptions line = new PolylineOptions().
                    addAll(highlightPoints).width(15).color(Color.argb(200, 64, 175, 255));
            highlightLine = aMap.addPolyline(line);
        }
        // The previous start and end markers are destroyed before new ones are added.
        for (Marker marker : routeMarkers) {
            marker.destroy();
        }
        routeMarkers.clear();

        for (ModelFindLD lineModel : areas) {

            String shape = lineModel.getShape();
            if (StringUtils.isEmpty(shape)) {
                continue;
            }
            // A WKT value such as "LINESTRING (1 2, 3 4)" loses its first 12 characters and the
            // closing parenthesis, leaving "1 2, 3 4"; a shape without that prefix is used as is.
            // Points are split on ", ", and each point on a single space into x then y.
            if (shape.contains("LINESTRING")) {
                shape = shape.substring(12, shape.length() - 1);
            }
            if (StringUtils.isEmpty(shape)) {
                continue;
            }
            String[] pointsText = shape.split(", ");

            List<CoordTransform> list = new ArrayList<>();
            for (int i = 0; i < pointsText.length; i++) {
                String curStr = pointsText[i];
                if (StringUtils.isEmpty(curStr)) {
                    continue;
                }
                String[] xy = curStr.split(" ");
                // x and y are converted with serverToMap in that order, the same jd-then-wd order
                // showZhMarker uses; a null conversion adds no point.
                CoordTransform coordTransform = CoordinateConverter.serverToMap(Double.parseDouble(xy[0]), Double.parseDouble(xy[1]));
                list.add(coordTransform);
                if (coordTransform != null) {
                    roadPoints.add(new LatLng(coordTransform.getLatitude(), coordTransform.getLongitude()));
                }
            }
        }

        // All sections' points go to roadLine as one list, so the line runs through the sections
        // in the sorted order.
        roadLine.setPoints(roadPoints);

        // The selected section is parsed the same way, into highlightPoints.
        String shape = lines.getShape();
        if (!StringUtils.isEmpty(shape)) {
            if (shape.contains("LINESTRING")) {
                shape = shape.substring(12, shape.length() - 1);
            }
            if (!StringUtils.isEmpty(shape)) {
                String[] pointsText = shape.split(", ");
                for (int i = 0; i < pointsText.length; i++) {
                    String curStr = pointsText[i];
                    if (StringUtils.isEmpty(curStr)) {
                        continue;
                    }
                    String[] xy = curStr.split(" ");
                    CoordTransform coordTransform = CoordinateConverter.serverToMap(Double.parseDouble(xy[0]), Double.parseDouble(xy[1]));

                    if (coordTransform != null) {
                        highlightPoints.add(new LatLng(coordTransform.getLatitude(), coordTransform.getLongitude()));
                    }
                }
                // Start and end markers go on the first and last vertex. The camera animates to
                // the vertex at index length / 2 at the current zoomLevel, so five vertices and
                // four vertices both centre on index 2.
                String[] pointStrs1 = pointsText[0].split(" ");
                String[] pointStrs2 = pointsText[pointsText.length - 1].split(" ");
                String[] pointStrs3 = pointsText[pointsText.length / 2].split(" ");
                CoordTransform coordTransform = CoordinateConverter.serverToMap(Double.parseDouble(pointStrs1[0]), Double.parseDouble(pointStrs1[1]));

                MarkerOptions startMarker = new MarkerOptions()
                        .position(new LatLng(coordTransform.getLatitude(), coordTransform.getLongitude()))
                        .icon(BitmapDescriptorFactory.fromBitmap(BitmapFactory.decodeResource(getResources(), R.mipmap.ld_start)));
                routeMarkers.add(aMap.addMarker(startMarker));

                CoordTransform coordTransform2 = CoordinateConverter.serverToMap(Double.parseDouble(pointStrs2[0]), Double.parseDouble(pointStrs2[1]));
                MarkerOptions endMarkerOptions = new MarkerOptions()
                        .position(new LatLng(coordTransform2.getLatitude(), coordTransform2.getLongitude()))
                        .icon(BitmapDescriptorFactory.fromBitmap(BitmapFactory.decodeResource(getResources(), R.mipmap.ld_end)));
                routeMarkers.add(aMap.addMarker(endMarkerOptions));

                CoordTransform coordTransform4 = CoordinateConverter.serverToMap(Double.parseDouble(pointStrs3[0]), Double.parseDouble(pointStrs3[1]));

                CameraPosition pos = new CameraPosition(new LatLng(coordTransform4.getLatitude(), coordTransform4.getLongitude()), zoomLevel, 0f, 0f);
                aMap.animateCamera(CameraUpdateFactory.newCameraPosition(pos));
            }
        }

        // With an empty shape, highlightPoints is still the fresh empty list from the spinner
        // listener, so the highlight is cleared and no markers are shown.
        highlightLine.setPoints(highlightPoints);
    }

    /**
     * Zoom shared by the startup camera, the location button, drawRoad and the zoom buttons, which
     * also write it back; it starts at 13.
     */
    int zoomLevel = 13;

    /**
     * Read-only dialog for one ql from the section detail list, with btn_more and btn_ok hidden
     * and the fields disabled; modelFindArea supplies the area code shown. Each BaseModel spinner
     * selects the last option whose id string equals the matching ql value, and otherwise stays at
     * position 0.
     */
    private void showQlDetail(ModelFindQl ql, ModelFindArea modelFindArea) {
        CustomDialog contentDialog = new CustomDialog(activity);
        contentDialog.setCancelable(false);
        contentDialog.setCanceledOnTouchOutside(false);
        View contentView = LayoutInflater.from(activity).inflate(R.layout.dialog_find_ql_info, null);

        ImageView ivClose = contentView.findViewById(R.id.iv_close);
        ivClose.setOnClickListener(v -> contentDialog.cancel());

        Button scan_btn = contentView.findViewById(R.id.btn_more);
        scan_btn.setVisibility(View.GONE);

        EditText tv_mc = contentView.findViewById(R.id.tv_mc);
        tv_mc.setText(ql.getQlmc());
        tv_mc.setEnabled(false);

        LinearLayout llminzu = contentView.findViewById(R.id.ll_minzu);
        llminzu.setVisibility(View.GONE);
        EditText lxbm = contentView.findViewById(R.id.tv_lxbm);
        lxbm.setText(ql.getLxbm());
        lxbm.setEnabled(false);


        TextView xzqh = contentView.findViewById(R.id.tv_xzqh);
        xzqh.setText(modelFindArea.getXzqhbm());
        Spinner kl_qaly = contentView.findViewById(R.id.spinner_rd);
        List<BaseModel> gzjgssLists = DropdownOptions.getBeamTypeOptions();
        kl_qaly.setAdapter(new BaseModelSpinnerAdapter(activity, kl_qaly, gzjgssLists, false));
        for (int i = 0; i < gzjgssLists.size(); i++) {
            String qlmlx_value = gzjgssLists.get(i).getId() + "";
            if (qlmlx_value.equals(ql.getZqsbgzjgss())) {
                kl_qaly.setSelection(i);
            }
        }
        kl_qaly.setEnabled(false);
        Spinner kl_qalx = contentView.findViewById(R.id.spinner_jz);
        List<BaseModel> sbjgclxLists = DropdownOptions.getStructureMaterialOptions();
        kl_qalx.setAdapter(new BaseModelSpinnerAdapter(activity, kl_qalx, sbjgclxLists, false));
        for (int i = 0; i < sbjgclxLists.size(); i++) {
            String qlmlx_value = sbjgclxLists.get(i).getId() + "";
            if (qlmlx_value.equals(ql.getSbjgcllx())) {
                kl_qalx.setSelection(i);
            }
        }
        kl_qalx.setEnabled(false);
        Spinner kl_symd = contentView.findViewById(R.id.spinner_pyb);
        List<BaseModel> qdlxLists = DropdownOptions.getRetainingWallOptions();
        kl_symd.setAdapter(new BaseModelSpinnerAdapter(activity, kl_symd, qdlxLists, false));
        for (int i = 0; i < qdlxLists.size(); i++) {
            String qlmlx_value = qdlxLists.get(i).getId() + "";
            if (qlmlx_value.equals(ql.getQdlx())) {
                kl_symd.setSelection(i);
            }
        }
        kl_symd.setEnabled(false);

        EditText kjzc = contentView.findViewById(R.id.tv_qlkjzh);
        kjzc.setText(ql.getQlkjzh());
        kjzc.setEnabled(false);
        Spinner kl_dl = contentView.findViewById(R.id.spinner_spinner1);
        List<String> qlStrings = DropdownOptions.getGradeOptions();
        StringAdapter qlAdapter = new StringAdapter<>(activity, R.layout.item_spinner, qlStrings);
        kl_dl.setAdapter(qlAdapter);
        try {
            // jszkpd is used directly as the position, without the minus one applied to ldjsdj and
            // dklx, so "2" selects position 2; any exception leaves the default.
            kl_dl.setSelection(StringUtils.parseInt(ql.getJszkpd()));
        } catch (Exception e) {
            e.printStackTrace();
        }

        EditText kl_ms = contentView.findViewById(R.id.et_shangpandeng3);
        EditText kl_js = contentView.findViewById(R.id.tv_shangpandeng1);
        EditText kl_jk = contentView.findViewById(R.id.tv_shenzhou2);
        EditText tz_js = contentView.findViewById(R.id.tv_tzsj);
        EditText tz_jk = contentView.findViewById(R.id.tv_hphm);
        EditText kl_tj = contentView.findViewById(R.id.tv_zjgjsj);


        kl_ms.setText(ql.getQlcd());
        kl_ms.setEnabled(false);
        kl_ms.setBackground(null);
        kl_js.setText(ql.getQmqk());
        kl_js.setEnabled(false);
        kl_js.setBackground(null);
        kl_jk.setText(ql.getQlqk() + "");
        kl_jk.setEnabled(false);
        kl_jk.setBackground(null);
        tz_js.setText(ql.getQmjk() + "");
        tz_js.setEnabled(false);
        tz_js.setBackground(null);
        tz_jk.setText(ql.getKjzc() + "");
        tz_jk.setEnabled(false);
        tz_jk.setBackground(null);
        kl_tj.setText(ql.getDkzdkj() + "");
        kl_tj.setEnabled(false);
        kl_tj.setBackground(null);
        LinearLayout ll_ligjj = contentView.findViewById(R.id.ll_chejiuopi);
        ll_ligjj.setVisibility(View.GONE);

        EditText bz = contentView.findViewById(R.id.et_scrq);
        bz.setText(ql.getBz());
        bz.setEnabled(false);
        View addBtn = contentView.findViewById(R.id.btn_ok);
        addBtn.setVisibility(View.GONE);

        contentDialog.setContentView(contentView);
        contentDialog.show();
    }


    /**
     * Read-only dialog for one dk. dklx is one-based, so "1" selects the first getFerryTypeOptions
     * entry.
     */
    private void showDkDetail(ModelFindDkHaveId dkBean) {
        CustomDialog contentDialog = new CustomDialog(activity);
        contentDialog.setCancelable(false);
        contentDialog.setCanceledOnTouchOutside(false);
        View contentView = LayoutInflater.from(activity).inflate(R.layout.dialog_find_dk_info, null);

        ImageView ivClose = contentView.findViewById(R.id.iv_close);
        ivClose.setOnClickListener(v -> contentDialog.cancel());

        Button scan_btn = contentView.findViewById(R.id.btn_more);
        scan_btn.setVisibility(View.GONE);

        TextView tv_mc = contentView.findViewById(R.id.tv_dkmc);
        tv_mc.setText(dkBean.getDkmc());

        Spinner kl_qaly = contentView.findViewById(R.id.spinner_lxbm);
        List<String> qlmStrings = DropdownOptions.getFerryTypeOptions();
        StringAdapter qlmAdapter = new StringAdapter<>(activity, R.layout.item_spinner, qlmStrings);
        qlmAdapter.setDropDownViewResource(R.layout.item_spinner_drop_down);
        kl_qaly.setAdapter(qlmAdapter);
        try {
            kl_qaly.setSelection(StringUtils.parseInt(dkBean.getDklx()) - 1);
        } catch (Exception e) {
            // 类型无效时保持默认选中项
        }

        kl_qaly.setEnabled(false);

        EditText kl_ms = contentView.findViewById(R.id.et_szh);
        kl_ms.setText(dkBean.getDkkd() + "");
        kl_ms.setEnabled(false);
        kl_ms.setBackground(null);

        LinearLayout ll_expire = contentView.findViewById(R.id.ll_expire);
        ll_expire.setVisibility(View.GONE);
        EditText bz = contentView.findViewById(R.id.et_scrq);
        bz.setText(dkBean.getBz());
        bz.setEnabled(false);
        bz.setBackground(null);
        View addBtn = contentView.findViewById(R.id.btn_ok);
        addBtn.setVisibility(View.GONE);

        contentDialog.setContentView(contentView);
        contentDialog.show();
    }

    /**
     * Read-only dialog for one sd. hjmc and spinner_ql each select the last option whose id string
     * equals getAcdfl() and getSfsxsd() respectively, and otherwise stay at position 0.
     */
    private void showSdDetail(ModelFindSdHaveId sdBean) {
        CustomDialog contentDialog = new CustomDialog(activity);
        contentDialog.setCancelable(false);
        contentDialog.setCanceledOnTouchOutside(false);
        View contentView = LayoutInflater.from(activity).inflate(R.layout.dialog_find_sd_info, null);

        ImageView ivClose = contentView.findViewById(R.id.iv_close);
        ivClose.setOnClickListener(v -> contentDialog.cancel());

        Button scan_btn = contentView.findViewById(R.id.btn_more);
        scan_btn.setVisibility(View.GONE);

        TextView tv_mc = contentView.findViewById(R.id.tv_szh);
        tv_mc.setText(sdBean.getSdmc());
        TextView tv_lxbm = contentView.findViewById(R.id.tv_lxbm);
        tv_lxbm.setText(sdBean.getLxbm());
        EditText kl_ms = contentView.findViewById(R.id.et_sxwz);
        kl_ms.setText(sdBean.getSdcd());
        kl_ms.setEnabled(false);
        kl_ms.setBackground(null);
        EditText kl_js = contentView.findViewById(R.id.et_hjz);
        kl_js.setText(sdBean.getSdqk());
        kl_js.setEnabled(false);
        kl_js.setBackground(null);
        EditText kl_jk = contentView.findViewById(R.id.et_hjmc2);
        kl_jk.setText(sdBean.getSdjk() + "");
        kl_jk.setEnabled(false);
        kl_jk.setBackground(null);

        Spinner hjmc = contentView.findViewById(R.id.spinner_hjmc);
        List<BaseModel> gzjgssLists = DropdownOptions.getTunnelOptions();
        hjmc.setAdapter(new BaseModelSpinnerAdapter(activity, hjmc, gzjgssLists, false));
        for (int i = 0; i < gzjgssLists.size(); i++) {
            String qlmlx_value = gzjgssLists.get(i).getId() + "";
            if (qlmlx_value.equals(sdBean.getAcdfl())) {
                hjmc.setSelection(i);
            }
        }
        Spinner spinner_ql = contentView.findViewById(R.id.spinner_ql);
        List<BaseModel> lists = DropdownOptions.getYesNoModels();
        spinner_ql.setAdapter(new BaseModelSpinnerAdapter(activity, spinner_ql, lists, false));
        for (int i = 0; i < lists.size(); i++) {
            String qlmlx_value = lists.get(i).getId() + "";
            if (qlmlx_value.equals(sdBean.getSfsxsd())) {
                spinner_ql.setSelection(i);
            }
        }


        LinearLayout ll_expire = contentView.findViewById(R.id.ll_expire);
        ll_expire.setVisibility(View.GONE);
        EditText bz = contentView.findViewById(R.id.et_scrq);
        bz.setText(sdBean.getBz());
        bz.setEnabled(false);
        bz.setBackground(null);
        View addBtn = contentView.findViewById(R.id.btn_ok);
        addBtn.setVisibility(View.GONE);

        contentDialog.setContentView(contentView);
        contentDialog.show();
    }

}
