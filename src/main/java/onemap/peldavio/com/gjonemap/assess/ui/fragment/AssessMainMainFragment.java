/*
 * Hosts a map screen and a modal form for filing an assessment record at the device's current
 * position. Location fixes from the base class update latitude and longitude, which feed the map
 * camera, the nearby road queries and the stake position worked out from a segment's SHAPE
 * geometry. Opening the form creates a fresh ModelAssessRecord and rebinds the shared view fields.
 * Each picker either opens a selection dialog from cached options or fetches them through
 * RxHttpTool and then clicks itself again. Submitting validates the record, then either uploads it
 * behind a progress dialog with a retry prompt, or inserts it into the local greenDAO database.
 */
package onemap.peldavio.com.gjonemap.assess.ui.fragment;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.location.Location;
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
import com.amap.api.maps.UiSettings;
import com.amap.api.maps.model.BitmapDescriptorFactory;
import com.amap.api.maps.model.CameraPosition;
import com.amap.api.maps.model.LatLng;
import com.amap.api.maps.model.MyLocationStyle;
import com.amap.api.maps.model.TileOverlay;
import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonDeserializationContext;
import com.google.gson.JsonDeserializer;
import com.google.gson.JsonElement;
import com.google.gson.reflect.TypeToken;

import java.io.File;
import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.UUID;

import onemap.peldavio.com.gjonemap.Base.FragmentBaseLocation;
import onemap.peldavio.com.gjonemap.R;
import onemap.guojiao.com.gjonemap.assess.adapter.AssessImgAdapter;
import onemap.guojiao.com.gjonemap.assess.adapter.AssessMainLdAdapter;
import onemap.peldavio.com.gjonemap.model.ModelArea;
import onemap.peldavio.com.gjonemap.assess.model.ModelAssessProject;
import onemap.peldavio.com.gjonemap.assess.model.ModelAssessRecord;
import onemap.peldavio.com.gjonemap.assess.model.ModelAssessScore;
import onemap.peldavio.com.gjonemap.assess.model.ModelLx;
import onemap.peldavio.com.gjonemap.assess.tools.RxHttpTool;
import onemap.peldavio.com.gjonemap.assess.tools.ScoreLevelProvider;
import onemap.peldavio.com.gjonemap.callback2.ImageActionListener;
import onemap.peldavio.com.gjonemap.callback2.LxSelectListener;
import onemap.peldavio.com.gjonemap.callback2.ResultCallback;
import onemap.peldavio.com.gjonemap.callback2.StringValueCallback;
import onemap.peldavio.com.gjonemap.dialog.adapter.AdapterBaseSelect;
import onemap.peldavio.com.gjonemap.dialog.model.BaseModel;
import onemap.peldavio.com.gjonemap.dialog.ui.BaseSelectDialog;
import onemap.peldavio.com.gjonemap.dialog.ui.NaviRoadSearchDialog;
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
import tools.guojiao.com.gjui.view.recyclerview.RxLinearLayoutManager;

/**
 * Implements ImageActionListener for the photo grid's add, preview and delete taps, and
 * PhotoTool.PhotoCallBack to receive each captured photo file.
 */
public class AssessMainMainFragment extends FragmentBaseLocation implements ImageActionListener, PhotoTool.PhotoCallBack {


    /**
     * The form view fields below are reassigned every time showRecordDialog inflates a new form,
     * so the asynchronous loaders write into whichever form was opened last.
     */
    TextView townView;
    LinearLayout lxLayout;
    TextView lxNameView;
    TextView ldbmView;
    TextView lxCodeView;
    EditText kmEdit;
    EditText meterEdit;
    LinearLayout voiceLayout;
    LinearLayout voicePlayLayout;
    TextView voiceLengthView;

    /**
     * The chosen road segment. loadLdList (first result), the segment list dialog, loadLdDetail
     * and calculateLength set it, and the length and detail actions read it.
     */
    ModelLx selectedLx;
    /**
     * Nearby segments loaded once by loadNearLd when the page starts. loadAreas reads them only to
     * preselect the township.
     */
    List<ModelLx> lxList;
    /**
     * The record being filled in. It is replaced on each form opening and then changed by the
     * pickers, the voice recorder and the OK button.
     */
    ModelAssessRecord record;

    /**
     * Route entries for the route-code dialog, rebuilt on every loadLxTownList response. A
     * selected dialog index is looked up directly in this list.
     */
    private List<BaseModel> townModels;
    List<BaseModel> areaModels;
    private BaseSelectDialog lxDialog;
    /**
     * Cached picker options. Each one stays null until its first load succeeds, and once it is
     * non-empty a tap opens the dialog without a new request.
     */
    List<BaseModel> targetModels, periodModels, projectModels,contentModels,roadLevelModels;

    //相册
    private PhotoTool photoTool;
    /**
     * Read from SharedPreferences at page start. The values "3" and "4" reveal the road-level row
     * in the form.
     */
    private String areaLevel;
    /**
     * Backing list of the photo grid: real photos first, then one trailing entry whose img_name is
     * "add" that acts as the add tile. Adding photos, the photo limit, the preview and the upload
     * list all assume that trailing placeholder is present.
     */
    private List<Map<String ,String>> imageMaps;
    private AssessImgAdapter imageAdapter;

    @BindView(R.id.iv_map_control_gps)
    ImageView iv_map_control_gps;
    @BindView(R.id.iv_map_control_tuceng)
    ImageView iv_map_control_tuceng;
    @BindView(R.id.tv_map_control_gps)
    TextView tv_map_control_gps;
    @BindView(R.id.tv_map_control_gps_bg)
    TextView tv_map_control_gps_bg;
    @BindView(R.id.tv_patrol_start)
    TextView tv_patrol_start;
    @BindView(R.id.z_map_control)
    LinearLayout z_map_control;
    @BindView(R.id.z_title)
    LinearLayout z_title;

    MapView mapView = null;
    AMap aMap;
    /**
     * Zoom for camera moves. The zoom buttons reset it from the live camera before each step.
     */
    int zoomLevel = 13;
    /**
     * Passed to MapTileUtil.setTile when the layer button is tapped.
     */
    TileOverlay tileOverlay;
    /**
     * LXBM of the chosen route, used as the filter in loadLdList.
     */
    String lxCode;

    /**
     * mainDialog holds the form and resultDialog the upload progress. Later callbacks read both
     * fields to dismiss them.
     */
    private CustomDialog mainDialog,resultDialog;
    /**
     * These progress views belong to the dialog built by showUploadProgressDialog. uploadRecord's
     * callbacks write into them, so that dialog has to exist before an upload starts.
     */
    private ImageView progressBg;
    private RoundCornerImageView progressFill;
    private TextView percentView,confirmView,retryView;


    /**
     * Forwards every result to PhotoTool so it can finish a capture started from onImageClick and
     * report the file through onPhotoCallBack.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (photoTool != null){
            photoTool.onActivityResult(requestCode, resultCode, data);
        }
    }

    @OnClick({R.id.iv_map_control_add,
            R.id.iv_map_control_jian,
            R.id.iv_map_control_location,
            R.id.iv_map_control_tuceng,
            R.id.iv_map_control_close,
            R.id.iv_map_control_lukuang,
            R.id.iv_map_control_refresh,
            R.id.iv_map_control_gps,
            R.id.z_back,
            R.id.tv_patrol_start})
    public void onViewClicked(View view) {
        // Each zoom step starts from the rounded live camera zoom rather than the stored value, so
        // pinch zooms are respected. Zooming in stops at 20, because 19 still steps up, and
        // zooming out stops at 3.
        switch (view.getId()) {
            case R.id.iv_map_control_add:
                zoomLevel = Math.round(aMap.getCameraPosition().zoom);
                if (zoomLevel<=19) {
                    zoomLevel=zoomLevel+1;
                }
                aMap.moveCamera(CameraUpdateFactory.zoomTo(zoomLevel));
                break;
            case R.id.iv_map_control_jian:
                zoomLevel = Math.round(aMap.getCameraPosition().zoom);
                if (zoomLevel>3) {
                    zoomLevel=zoomLevel-1;
                }
                aMap.moveCamera(CameraUpdateFactory.zoomTo(zoomLevel));
                break;
            case R.id.iv_map_control_location:
                // A coordinate still at 0 means no fix yet, so the tap restarts location instead.
                // Otherwise the stored raw coordinates are converted with gpsToGaode before the
                // camera centres on them.
                if(latitude!=0 && longitude!=0) {
                    LatLng latLng = MapTools.gpsToGaode(latitude,longitude);
                    CameraUpdate update = CameraUpdateFactory.newCameraPosition(new CameraPosition(latLng,zoomLevel,0,0));
                    aMap.animateCamera(update);
                }else {
                    initLocationManager();
                }
                break;
            case R.id.iv_map_control_tuceng:
                MapTileUtil.setTile(activity,aMap,tileOverlay,iv_map_control_tuceng);
                break;
            case R.id.iv_map_control_lukuang:
                NaviRoadSearchDialog searchDialog = new NaviRoadSearchDialog();
                searchDialog.show(getChildFragmentManager(),"naviSearch");
                break;
            // Refresh and close taps are accepted but do nothing.
            case R.id.iv_map_control_refresh:break;
            case R.id.iv_map_control_close:break;
            case R.id.z_back:
                ActivityUtils.goBack(activity);
                break;
            case R.id.tv_patrol_start:
                // Starts a new assessment record in the form dialog.
                showRecordDialog();
                break;

        }
    }
    /**
     * ButterKnife binds the annotated controls. The MapView receives onCreate with the saved state
     * before initPage, because initMap reads the map from it.
     */
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        activity = getActivity();
        View view = inflater.inflate(R.layout.fragment_assess_main_main,container,false);
        ButterKnife.bind(this,view);

        mapView = view.findViewById(R.id.mapView);
        mapView.onCreate(savedInstanceState);
        initPage();
        return view;
    }

    @Override
    public void onResume() {
        super.onResume();
        // The MapView gets the fragment's resume, pause and destroy calls forwarded so it can run
        // and release its rendering.
        if (mapView != null) {
            mapView.onResume();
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
    public void onDestroyView() {
        // The map is destroyed before the fragment's views are torn down.
        if (mapView != null) {
            mapView.onDestroy();
        }
        super.onDestroyView();
    }

    @Override
    public void onPhotoCallBack(File file) {
        if (file != null) {
            imageMaps.remove(imageMaps.size()-1);
            Map<String,String> mapItem = new HashMap<>();
            mapItem.put("img_name",file.getName());
            mapItem.put("img_path",file.getAbsolutePath());
            imageMaps.add(mapItem);

            Map<String,String> map = new HashMap<>();
            map.put("img_name","add");
            map.put("img_path","");
            imageMaps.add(map);
            imageAdapter.notifyDataSetChanged();
        }
    }

    /**
     * Fetches the segment detail for ldbm and replaces selectedLx with it. If the detail has a
     * SHAPE, fills the km and metre fields exactly as the length button does. It is used when the
     * selected segment arrived without geometry, and JSON errors are only printed.
     */
    private void calculateLength(String ldbm){
        RxHttpTool.getLdDetail(activity, ldbm, response -> {
            try {
                JSONObject jObj = new JSONObject(response);
                String data = jObj.getString("data");
                GsonBuilder gsonBuilder = new GsonBuilder();
                // Dates in the response are read as epoch-millisecond numbers.
                gsonBuilder.registerTypeAdapter(Date.class, (JsonDeserializer<Date>) (json, typeOfT, context) -> new Date(json.getAsJsonPrimitive().getAsLong()));
                Gson gson = gsonBuilder.create();
                Type lxType = new LxTypeToken(this).getType();
                selectedLx = gson.fromJson(data, lxType);

                if (selectedLx != null) {
                    if (!StringUtils.isEmpty(selectedLx.getSHAPE())) {
                        String shape = selectedLx.getSHAPE();
                        // Strips the LINESTRING wrapper and splits on commas. Each point is "x y"
                        // and becomes LatLng(y, x), so "LINESTRING (10 20, 11 21)" gives
                        // LatLng(20, 10) and LatLng(21, 11). A point without two non-empty parts
                        // is skipped.
                        String[] points =shape.replace("LINESTRING (","").replace(")","").split(",");
                        if (points == null) return;
                        List<LatLng> latLngList = new ArrayList<>();
                        for (int i = 0; i < points.length; i++) {
                            if (points[i].trim().split(" ").length > 1 && !StringUtils.isEmpty(points[i].trim().split(" ")[0]) && !StringUtils.isEmpty(points[i].trim().split(" ")[1])) {
                                latLngList.add(new LatLng(Double.parseDouble(points[i].trim().split(" ")[1]), Double.parseDouble(points[i].trim().split(" ")[0])));
                            }
                        }
                        // The nearest-vertex search compares the raw stored coordinates with the
                        // raw shape points, and neither side is converted here.
                        LatLng sLatLng = new LatLng(latitude, longitude);
                        double[] distance = new double[latLngList.size()];
                        //计算出当前位置距离最近距离及桩号的坐标
                        for (int i = 0; i < latLngList.size(); i++) {
                            distance[i] = AMapUtils.calculateLineDistance(sLatLng, latLngList.get(i));
                        }
                        //取出集合中的最小值
                        int flag = 0;
                        // Picks the index of the nearest vertex, and a tie keeps the earlier
                        // index. An empty shape leaves flag at 0 with an empty array, so nothing
                        // is indexed.
                        for (int i = 0; i < distance.length; i++) {
                            if (distance[i] < distance[flag]) {
                                flag = i;
                            }
                        }
                        //计算两点间米
                        double length=0;
                        // Sums the segment lengths from vertex 0 up to the nearest vertex,
                        // converting each end with gpsToGaode first. For vertices A, B, C, D with
                        // flag 2 it adds AB and BC. With flag 0 the length stays 0.
                        if (flag > 0) {
                            for (int i = 1; i < latLngList.size(); i++) {
                                if (i <= flag) {
                                    length += AMapUtils.calculateLineDistance(MapTools.gpsToGaode(latLngList.get(i - 1).latitude, latLngList.get(i - 1).longitude), MapTools.gpsToGaode(latLngList.get(i).latitude, latLngList.get(i).longitude));
                                }
                            }
                        }

                        int dh_chang_km = 0;
                        int dh_chang_m = 0;
                        // QDZH is formatted to three decimals and split at the point into whole km
                        // and metres, so "2.999" gives 2 km and 999 m. A QDZH containing "0E-8"
                        // leaves both at 0.
                        if (!StringUtils.isEmpty(selectedLx.getQDZH()) && !selectedLx.getQDZH().contains("0E-8")) {
                            String dh_chang = String.format(Locale.US, "%.3f", Float.parseFloat(selectedLx.getQDZH()));//2.999
                            String[] zhui = dh_chang.split("\\.");
                            if (zhui.length == 2) {
                                dh_chang_km += Integer.parseInt(zhui[0]);
                                dh_chang_m += Integer.parseInt(zhui[1]);
                            } else if (zhui.length == 1) {
                                dh_chang_km += Integer.parseInt(zhui[0]);
                            }
                        }

                        int km = 0;
                        int mi = 0;
                        // The walked length is split the same way: 1500 m gives "1.500", so 1 km
                        // and 500 m.
                        double km_len = length / 1000.0;
                        if (km_len > 0) {
                            String km_str = String.format(Locale.US, "%.3f", km_len);
                            String[] km_strArr = km_str.split("\\.");
                            if (km_strArr.length == 2) {
                                km += Integer.parseInt(km_strArr[0]);
                                mi += Integer.parseInt(km_strArr[1]);
                            } else if (km_strArr.length == 1) {
                                km += Integer.parseInt(km_strArr[0]);
                            }
                        }

                        // The metres are added together, and a full thousand carries into the km
                        // field. In the example above, 999 + 500 = 1499, so the fields show 2 + 1
                        // + 1 = 4 km and 499 m.
                        int ds = dh_chang_m + mi;
                        if (ds >= 1000) {
                            kmEdit.setText(String.valueOf(dh_chang_km+km+ds/1000));//显示公里
                            meterEdit.setText(String.valueOf(ds%1000));
                        }else {
                            kmEdit.setText(String.valueOf(dh_chang_km+km));//显示公里
                            meterEdit.setText(String.valueOf(ds));
                        }

                    }
                }
            } catch (JSONException e) {
                e.printStackTrace();
            }

        });
    }
    /**
     * Fetches the area list into areaModels. If nearby segments are already known, it then
     * preselects the area whose id equals a segment's TOWN_CODE and writes it to the view and the
     * record. An empty list only shows a toast and leaves areaModels unchanged.
     */
    private void loadAreas(){
        RxHttpTool.getAreaList(activity, 0,9999, new StringValueCallback() {
            @Override
            public void onStringValue(String response) {
                try {
                    JSONObject jObj = new JSONObject(response);
                    JSONObject jsonObject = jObj.getJSONObject("data");
                    String data = jsonObject.getString("list");
                    GsonBuilder gsonBuilder = new GsonBuilder();
                    gsonBuilder.registerTypeAdapter(Date.class, new JsonDeserializer<Date>() {
                        @Override
                        public Date deserialize(JsonElement json, Type typeOfT, JsonDeserializationContext context) {
                            return new Date(json.getAsJsonPrimitive().getAsLong());
                        }
                    });
                    Gson gson = gsonBuilder.create();
                    Type zqType = new TypeToken<List<ModelArea>>(){}.getType();
                    List<ModelArea> list = gson.fromJson(data, zqType);
                    if (list==null || list.size()<=0) {
                        ToastUtils.show("暂无数据");
                        return;
                    }
                    areaModels = new ArrayList<>();
                    for (int i = 0;i<list.size();i++){
                        areaModels.add(new BaseModel(list.get(i).getArea_id(), list.get(i).getArea_name()));
                    }

                    // The return after the first match leaves both loops, so the earliest segment
                    // in lxList that matches any area decides the township.
                    if (lxList != null && lxList.size() >= 0) {
                        for (ModelLx modelLx : lxList) {
                            for (BaseModel baseModel : areaModels) {
                                if (TextUtils.equals(modelLx.getTOWN_CODE(),baseModel.getId())) {
                                    townView.setText(baseModel.getName());
                                    record.setXz_id(baseModel.getId());
                                    record.setXz_name(baseModel.getName());
                                    return;
                                }
                            }
                        }
                    }

                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
        });
    }
    /**
     * Needs selectedLx to be set. Fetches the full detail for its LDBM, replaces selectedLx with
     * the result and opens the detail dialog. A null result only shows a toast.
     */
    private void loadLdDetail(){
        RxHttpTool.getLdDetail(activity, selectedLx.getLDBM(), new StringValueCallback() {
            @Override
            public void onStringValue(String response) {
                try {
                    JSONObject jObj = new JSONObject(response);
                    String data = jObj.getString("data");
                    GsonBuilder gsonBuilder = new GsonBuilder();
                    gsonBuilder.registerTypeAdapter(Date.class, new JsonDeserializer<Date>() {
                        @Override
                        public Date deserialize(JsonElement json, Type typeOfT, JsonDeserializationContext context) {
                            return new Date(json.getAsJsonPrimitive().getAsLong());
                        }
                    });
                    Gson gson = gsonBuilder.create();
                    Type lxType = new TypeToken<ModelLx>() {
                    }.getType();
                    selectedLx = gson.fromJson(data, lxType);
                    if (selectedLx == null) {
                        ToastUtils.show("暂无数据");
                        return;
                    }
                    showLxDetailDialog();

                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
        });
    }
    private List<ModelLx> ldList;
    /**
     * Queries segments of route lxCode near the current position. The whole list is kept in ldList
     * for the segment list dialog, and the first entry becomes the selection, with its name and
     * LDBM copied to the form and the record. The stake fields are cleared because they belonged
     * to the previous segment.
     */
    private void loadLdList(){
        RxHttpTool.getLdList(activity,lxCode,String.valueOf(latitude),String.valueOf(longitude), new StringValueCallback() {
            @Override
            public void onStringValue(String response) {
                try {
                    JSONObject jObj = new JSONObject(response);
                    String data = jObj.getString("data");
                    GsonBuilder gsonBuilder = new GsonBuilder();
                    gsonBuilder.registerTypeAdapter(Date.class, new JsonDeserializer<Date>() {
                        @Override
                        public Date deserialize(JsonElement json, Type typeOfT, JsonDeserializationContext context) {
                            return new Date(json.getAsJsonPrimitive().getAsLong());
                        }
                    });
                    Gson gson = gsonBuilder.create();
                    Type lxType = new TypeToken<List<ModelLx>>(){}.getType();
                    ldList = gson.fromJson(data, lxType);
                    if (ldList==null || ldList.size()<=0) {
                        ToastUtils.show("暂无数据");
                        return;
                    }
                    selectedLx = ldList.get(0);
                    lxLayout.setVisibility(View.VISIBLE);
                    lxNameView.setText(selectedLx.getLXMC());
                    ldbmView.setText(selectedLx.getLDBM());
                    record.setLdbm(selectedLx.getLDBM());
                    record.setLxmc(selectedLx.getLXMC());
                    kmEdit.setText("");
                    meterEdit.setText("");

                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
        });
    }
    /**
     * Loads the segments near the user's stored area_id into lxList. Unlike the other loaders it
     * parses with a plain Gson that has no Date adapter.
     */
    private void loadNearLd(){
        String townCode = SpUtils.getString(activity,"area_id");
        RxHttpTool.getLdNearList(activity, townCode, String.valueOf(latitude), String.valueOf(longitude), new StringValueCallback() {
            @Override
            public void onStringValue(String response) {
                try {
                    JSONObject jsonObject = new JSONObject(response);
                    String msg = jsonObject.getJSONObject("data").getString("list");
                    Gson gson = new Gson();
                    Type jsonType = new TypeToken<List<ModelLx>>(){}.getType();
                    lxList = gson.fromJson(msg,jsonType);
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
        });
    }

    /**
     * initLocationManager must run before initMap, which reads the last known fix from
     * locationManager.
     */
    private void initPage(){
        photoTool = new PhotoTool(activity,this);
        initLocationManager();
        initMap();

        areaLevel = SpUtils.getString(activity,"area_level");
        loadNearLd();
    }

    @SuppressLint("MissingPermission")
    private void initMap(){

        // The map instance is fetched once and then reused.
        if (aMap == null){
            aMap = mapView.getMap();
        }

        //定位蓝点显示
        MyLocationStyle style=new MyLocationStyle();
        // A transparent stroke and fill hide the accuracy circle, so only the position icon is
        // drawn.
        style.strokeColor(Color.argb(0, 0, 0, 0));// 设置圆形的边框颜色
        style.radiusFillColor(Color.argb(0, 0, 0, 0));//设置圆形的填充颜色
        style.myLocationIcon(BitmapDescriptorFactory.fromBitmap(BitmapFactory.decodeResource(getResources(),R.mipmap.ic_my_position)));
        style.myLocationType(MyLocationStyle.LOCATION_TYPE_LOCATION_ROTATE_NO_CENTER);
        aMap.setMyLocationStyle(style);
        aMap.setMyLocationEnabled(true);
        UiSettings uiSettings=aMap.getUiSettings();
        uiSettings.setCompassEnabled(true);//指南针
        uiSettings.setScaleControlsEnabled(false);//比例尺
        uiSettings.setZoomControlsEnabled(false);//缩放

        // Seeds the coordinates from the last GPS fix, rounded to 8 decimals, so the camera can
        // move before onLocation fires. CoordTransform takes longitude first and returns the
        // converted pair used for the camera.
        Location location = locationManager.getLastKnownLocation(android.location.LocationManager.GPS_PROVIDER);
        if (location!=null) {
            longitude = Double.parseDouble(StringUtils.formatDecimal(location.getLongitude(), 8));
            latitude = Double.parseDouble(StringUtils.formatDecimal(location.getLatitude(), 8));

            CoordTransform transform = new CoordTransform(longitude, latitude);
            LatLng latLng = new LatLng(transform.getLatitude(), transform.getLongitude());
            CameraUpdate update = CameraUpdateFactory.newCameraPosition(new CameraPosition(latLng, zoomLevel, 0, 0));
            aMap.animateCamera(update);
        }
    }

    /**
     * Sends the current record with progress reporting. Progress fills the bar, a failure opens
     * the retry prompt, and success hides retry and shows confirm. Every callback touches the
     * progress dialog's views, and the two result callbacks post their work to the UI thread.
     */
    private void uploadRecord(){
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
                // percent is a fraction from 0 to 1, cut down to a whole percentage. The fill
                // width scales with the background width, so 0.429 with a 300 px background shows
                // 42% and a 126 px fill.
                int progress = (int)(percent*100);
                percentView.setText(progress+"%");

                int bg_width = progressBg.getWidth();
                RelativeLayout.LayoutParams fill_params = (RelativeLayout.LayoutParams)progressFill.getLayoutParams();
                fill_params.width = progress*bg_width/100;
                progressFill.setLayoutParams(fill_params);
                progressFill.postInvalidate();

            }

            @Override
            public void onUIProgressFinish() {
                super.onUIProgressFinish();
                LoggerUtils.logE("TAG", "onUIProgressFinish:");
            }
        }, new ResultCallback() {
            @Override
            public void onFailure(String msg) {
                activity.runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        showUploadFailDialog(activity,"sendRecord");
                    }
                });
            }
            @Override
            public void onSuccess(String msg) {
                activity.runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        retryView.setVisibility(View.GONE);
                        confirmView.setVisibility(View.VISIBLE);
                    }
                });
            }
        });
    }

    /**
     * Builds a new record and the form dialog around it. The new record has a fresh UUID crowid,
     * the stored user_id and state "0", so reopening the form never reuses the previous record.
     * Every picker writes into this record, and OK validates it before handing off to
     * showConfirmDialog.
     */
    private void showRecordDialog(){
        record = new ModelAssessRecord();
        record.setCrowid(UUID.randomUUID().toString());
        record.setUser_id(SpUtils.getString(activity,"user_id"));
        record.setState("0");
        mainDialog = new CustomDialog(activity);
        View view = View.inflate(activity, R.layout.dialog_assess_main_main, null);

        townView = view.findViewById(R.id.tv_town_name);
        // Area loading starts at once so the township can be preselected. A tap while no areas are
        // loaded repeats the load instead of opening a dialog.
        loadAreas();
        townView.setOnClickListener((v)->{
            if (areaModels!=null && areaModels.size()>0){
                BaseSelectDialog<BaseModel> areaDialog = new BaseSelectDialog<>();
                areaDialog.setSelectCallback(new TownshipSelectListener(this, areaDialog));
                areaDialog.show(activity.getSupportFragmentManager(), BaseSelectDialog.class.getSimpleName());
            }else{
                loadAreas();
            }
        });
        lxLayout = view.findViewById(R.id.ll_lx_layout);
        lxNameView = view.findViewById(R.id.tv_lx_name);
        ldbmView = view.findViewById(R.id.tv_ldbm);
        lxCodeView = view.findViewById(R.id.tv_lx_code);
        lxCodeView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // A township must be chosen first, because the route codes are queried by its id.
                if (record==null || StringUtils.isEmpty(record.getXz_id())) {
                    ToastUtils.show("请选择所属乡镇");
                    return;
                }
                // Taps are ignored while the route dialog is already showing.
                if (lxDialog!=null && lxDialog.isVisible()) return;
                lxDialog = new BaseSelectDialog<>();
                lxDialog.setCheckCallback(new BooleanListener() {
                    @Override
                    public void onToggled(boolean isChecked) {
                        // The checkbox switches the query between "1" with range 5000 and "0" with
                        // range 1000. The first load in onAdapterBound uses the latter.
                        if (isChecked) {
                            loadLxTownList(record.getXz_id(),"1",5000);
                        }else{
                            loadLxTownList(record.getXz_id(),"0",1000);
                        }
                    }
                });
                lxDialog.setSelectCallback(new SingleSelectListener() {
                    @Override
                    public void onIndexSelected(int position) {
                        // townModels entries were built from LXMC and LXBM, and getName gives the
                        // value that becomes lxCode and the record's lxbm. The segments for that
                        // route are then loaded.
                        lxCode = townModels.get(position).getName();
                        lxCodeView.setText(townModels.get(position).getName());
                        record.setLxbm(townModels.get(position).getName());
                        loadLdList();
                    }

                    @Override
                    public void onAdapterBound(AdapterBaseSelect adapter) {
                        lxDialog.setTitle("路线编码");
                        lxDialog.setCheckAreaVisible(true);
                        loadLxTownList(record.getXz_id(),"0",1000);
                    }
                });
                lxDialog.show(activity.getSupportFragmentManager(), BaseSelectDialog.class.getSimpleName());
            }
        });

        // Both the row and its icon open the list of segments from the last loadLdList.
        LinearLayout multipleLayout = view.findViewById(R.id.ll_multiple_ld_layout);
        multipleLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                showLxListDialog();
            }
        });
        ImageView multipleImg = view.findViewById(R.id.iv_multiple_ld_select);
        multipleImg.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                showLxListDialog();
            }
        });
        TextView lxDetailView = view.findViewById(R.id.tv_lxmc_detail);
        lxDetailView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Opens the detail dialog for the current segment through loadLdDetail.
                loadLdDetail();
            }
        });
        voiceLayout = view.findViewById(R.id.ll_voice_layout);
        voiceLayout.setVisibility(View.VISIBLE);
        voiceLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Recording needs the permissions checked by VoiceRecorderView, and without them
                // the tap is ignored.
                if (!VoiceRecorderView.checkPermissions(activity))return;
                showVoiceDialog();
            }
        });
        voicePlayLayout = view.findViewById(R.id.ll_voice_play_layout);
        voiceLengthView = view.findViewById(R.id.tv_voice_length);
        voicePlayLayout.setVisibility(View.GONE);
        voicePlayLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (!VoiceRecorderView.checkPermissions(activity))return;
                // An existing recording triggers a prompt before it is replaced.
                if (!StringUtils.isEmpty(record.getVoice_path())){
                    showReRecordDialog();
                }else{
                    showVoiceDialog();
                }
            }
        });
        kmEdit = view.findViewById(R.id.ed_km);
        meterEdit = view.findViewById(R.id.ed_m);
        EditText contentEdit = view.findViewById(R.id.ed_content);
        TextView lengthView = view.findViewById(R.id.tv_length);
        lengthView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Works out the stake fields from the segment geometry. A segment without SHAPE is
                // reloaded through calculateLength instead, which repeats this computation on the
                // detailed copy.
                if (selectedLx == null) {
                    ToastUtils.show("请选择路段编码");
                    return;
                }

                if (StringUtils.isEmpty(selectedLx.getSHAPE())) {
                    calculateLength(selectedLx.getLDBM());
                    return;
                }

                if (!StringUtils.isEmpty(selectedLx.getSHAPE())) {
                    String shape = selectedLx.getSHAPE();//LINESTRING (102.71481956 18.26640093, 102.71465520003333 18.265855838833334, 102.71446121664445)
                    // Parses the points as in calculateLength: each "x y" becomes LatLng(y, x),
                    // and a malformed point is skipped.
                    String[] points =shape.replace("LINESTRING (","").replace(")","").split(",");
                    List<LatLng> latLngList = new ArrayList<>();
                    if (points == null) return;
                    for (int i = 0; i < points.length; i++) {
                        if (points[i].trim().split(" ").length > 1 && !StringUtils.isEmpty(points[i].trim().split(" ")[0]) && !StringUtils.isEmpty(points[i].trim().split(" ")[1])) {
                            latLngList.add(new LatLng(Double.parseDouble(points[i].trim().split(" ")[1]), Double.parseDouble(points[i].trim().split(" ")[0])));
                        }
                    }
                    LatLng sLatLng = new LatLng(latitude, longitude);
                    double[] distance = new double[latLngList.size()];
                    //计算出当前位置距离最近距离及桩号的坐标
                    for (int i = 0; i < latLngList.size(); i++) {
                        distance[i] = AMapUtils.calculateLineDistance(sLatLng, latLngList.get(i));
                    }
                    //取出集合中的最小值
                    int flag = 0;
                    // Nearest vertex, with a tie kept at the earlier index.
                    for (int i = 0; i < distance.length; i++) {
                        if (distance[i] < distance[flag]) {
                            flag = i;
                        }
                    }
                    //计算两点间米
                    double length=0;
                    // Walked length from the first vertex to the nearest one, measured in
                    // converted coordinates.
                    if (flag > 0) {
                        for (int i = 1; i < latLngList.size(); i++) {
                            if (i <= flag) {
                                length += AMapUtils.calculateLineDistance(MapTools.gpsToGaode(latLngList.get(i - 1).latitude, latLngList.get(i - 1).longitude), MapTools.gpsToGaode(latLngList.get(i).latitude, latLngList.get(i).longitude));
                            }
                        }
                    }

                    int dh_chang_km = 0;
                    int dh_chang_m = 0;
                    // QDZH is split into km and metres as in calculateLength, so "2.999" gives 2
                    // and 999.
                    if (!StringUtils.isEmpty(selectedLx.getQDZH()) && !selectedLx.getQDZH().contains("0E-8")) {
                        String dh_chang = String.format(Locale.US, "%.3f", Float.parseFloat(selectedLx.getQDZH()));//2.999
                        String[] zhui = dh_chang.split("\\.");
                        if (zhui.length == 2) {
                            dh_chang_km += Integer.parseInt(zhui[0]);
                            dh_chang_m += Integer.parseInt(zhui[1]);
                        } else if (zhui.length == 1) {
                            dh_chang_km += Integer.parseInt(zhui[0]);
                        }
                    }

                    int km = 0;
                    int mi = 0;
                    double km_len = length / 1000.0;
                    if (km_len > 0) {
                        String km_str = String.format(Locale.US, "%.3f", km_len);
                        String[] km_strArr = km_str.split("\\.");
                        if (km_strArr.length == 2) {
                            km += Integer.parseInt(km_strArr[0]);
                            mi += Integer.parseInt(km_strArr[1]);
                        } else if (km_strArr.length == 1) {
                            km += Integer.parseInt(km_strArr[0]);
                        }
                    }

                    // Each part is at most 999 metres, so ds is at most 1998 and a single km carry
                    // always suffices.
                    int ds = dh_chang_m + mi;
                    if (ds >= 1000) {
                        kmEdit.setText(String.valueOf(dh_chang_km+km+ds/1000));//显示公里
                        meterEdit.setText(String.valueOf(ds%1000));
                    }else {
                        kmEdit.setText(String.valueOf(dh_chang_km+km));//显示公里
                        meterEdit.setText(String.valueOf(ds));
                    }

                }
            }
        });

        TextView targetView = view.findViewById(R.id.tv_assess_target);
        TextView periodView = view.findViewById(R.id.tv_assess_period);
        TextView projectView = view.findViewById(R.id.tv_assess_project);
        TextView contentView = view.findViewById(R.id.tv_assess_content);
        TextView roadLevelView = view.findViewById(R.id.tv_road_level);

        // Each picker opens its dialog from cached options. With none cached it loads them, and
        // the loader calls performClick on the same view so the dialog opens once the data
        // arrives.
        targetView.setOnClickListener((v)->{
            if (targetModels!=null && targetModels.size()>0){
                BaseSelectDialog<BaseModel> targetDialog = new BaseSelectDialog<>();
                targetDialog.setSelectCallback(new AssessTargetSelectListener(this, targetView, targetDialog));
                targetDialog.show(activity.getSupportFragmentManager(), BaseSelectDialog.class.getSimpleName());
            }else{
                loadMbList(targetView);
            }
        });
        periodView.setOnClickListener((v)->{
            if (periodModels!=null && periodModels.size()>0){
                BaseSelectDialog<BaseModel> periodDialog = new BaseSelectDialog<>();
                periodDialog.setSelectCallback(new AssessPeriodSelectListener(this, periodView, periodDialog));
                periodDialog.show(activity.getSupportFragmentManager(), BaseSelectDialog.class.getSimpleName());
            }else{
                loadZqList(periodView);
            }
        });
        projectView.setOnClickListener((v)->{
            if (projectModels!=null && projectModels.size()>0){
                BaseSelectDialog<BaseModel> projectDialog = new BaseSelectDialog<>();
                projectDialog.setSelectCallback(new AssessProjectSelectListener(this, projectView, contentView, projectDialog));
                projectDialog.show(activity.getSupportFragmentManager(), BaseSelectDialog.class.getSimpleName());
            }else{
                loadProjectList(projectView);
            }
        });
        contentView.setOnClickListener((v)->{
            // The content options are queried by the chosen project id, so a project is required
            // first.
            if (StringUtils.isEmpty(record.getKhxm_id())){
                ToastUtils.show("请选择考核项目");
                return;
            }
            if (contentModels!=null && contentModels.size()>0){
                BaseSelectDialog<BaseModel> contentDialog = new BaseSelectDialog<>();
                contentDialog.setSelectCallback(new AssessContentSelectListener(this, contentView, contentDialog));
                contentDialog.show(activity.getSupportFragmentManager(), BaseSelectDialog.class.getSimpleName());
            }else{
                loadScoreList(contentView);
            }
        });
        roadLevelView.setOnClickListener((v)->{
            // Road levels come from ScoreLevelProvider with no request, so this picker always
            // opens a dialog.
            if (roadLevelModels==null || roadLevelModels.size()<=0){
                roadLevelModels = ScoreLevelProvider.getScoreLevels();
            }
            BaseSelectDialog<BaseModel> levelDialog = new BaseSelectDialog<>();
            levelDialog.setSelectCallback(new RoadLevelSelectListener(this, roadLevelView, levelDialog));
            levelDialog.show(activity.getSupportFragmentManager(), BaseSelectDialog.class.getSimpleName());
        });

        LinearLayout roadLevelLayout = view.findViewById(R.id.ll_road_level_layout);
        EditText remarkEdit = view.findViewById(R.id.ed_remark);

        // Only area levels "3" and "4" show the road-level row. Other levels keep the layout's own
        // visibility.
        if ("3".equals(areaLevel)){
            roadLevelLayout.setVisibility(View.VISIBLE);
        }else if ("4".equals(areaLevel)){
            roadLevelLayout.setVisibility(View.VISIBLE);
        }

        RecyclerView imgRecycler = view.findViewById(R.id.rv_img_list);
        // Three-column photo grid that starts with only the add tile.
        imgRecycler.setLayoutManager(new GridLayoutManager(activity,3));

        imageMaps = new ArrayList<>();
        Map<String,String> map = new HashMap<>();
        map.put("img_name","add");
        map.put("img_path","");
        imageMaps.add(map);
        imageAdapter = new AssessImgAdapter(imageMaps, true, this);
        imageAdapter.bindToRecyclerView(imgRecycler);

        TextView cancelBtn = view.findViewById(R.id.tv_cancel);
        cancelBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                mainDialog.dismiss();
            }
        });
        TextView okBtn = view.findViewById(R.id.tv_ok);
        okBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The position and text fields are copied into the record before validation, so a
                // failed check still leaves them updated. The checks run in a fixed order and stop
                // at the first missing value with a toast.
                String content = contentEdit.getText().toString();
                String remark = remarkEdit.getText().toString();

                record.setLat(String.valueOf(latitude));
                record.setLon(String.valueOf(longitude));
                record.setContent(content);
                record.setRemark(remark);
                if (StringUtils.isEmpty(record.getXz_id())) {
                    ToastUtils.show("请选择所属乡镇");
                    return;
                }
                if (StringUtils.isEmpty(record.getLxbm())) {
                    ToastUtils.show("请选择路线编码");
                    return;
                }
                // Both the km and the metre fields are needed to build the stake label.
                if (StringUtils.isEmpty(kmEdit.getText().toString()) || StringUtils.isEmpty(meterEdit.getText().toString())) {
                    ToastUtils.show("请输入桩号位置");
                    return;
                }
                // The stake label is "K" + km + "." + metres padded to three digits, so 4 and 499
                // give "K4.499" and 4 and 50 give "K4.050".
                String meters = meterEdit.getText().toString();
                while (meters.length() < 3) {
                    meters = "0" + meters;
                }
                String label = "K"+kmEdit.getText().toString()+"."+meters;
                record.setZh_wz(label);
                if (StringUtils.isEmpty(record.getKhmb_id())) {
                    ToastUtils.show("请选择考核目标");
                    return;
                }
                if (StringUtils.isEmpty(record.getKhzq_id())) {
                    ToastUtils.show("请选择考核周期");
                    return;
                }
                if (StringUtils.isEmpty(record.getKhxm_id())) {
                    ToastUtils.show("请选择考核项目");
                    return;
                }
                if (StringUtils.isEmpty(record.getKhnr_id())){
                    ToastUtils.show("请选择考核内容");
                    return;
                }
                if (StringUtils.isEmpty(record.getLksp())){
                    ToastUtils.show("请选择路况水平");
                    return;
                }
                if (StringUtils.isEmpty(content)) {
                    ToastUtils.show("请对问题进行文字描述");
                    return;
                }
                // A size of one means only the add tile is present, so no photo has been taken
                // yet.
                if (imageMaps==null || imageMaps.size()<=1){
                    ToastUtils.show("请拍摄照片");
                    return;
                }
                if (imageMaps!=null && imageMaps.size()>1){
                    // The trailing add tile is left out before the photo entries are serialised to
                    // JSON for the record.
                    List<Map<String, String>> tempList = new ArrayList<>();
                    for (int i = 0; i< imageMaps.size()-1;i++){
                        tempList.add(imageMaps.get(i));
                    }
                    Gson gson = new Gson();
                    record.setImgs(gson.toJson(tempList));
                }

                // Collection time is stored as whole seconds since the epoch.
                record.setCollection_time(String.valueOf(System.currentTimeMillis()/1000));
                showConfirmDialog();
            }
        });
        mainDialog.setContentView(view);
        mainDialog.setCanceledOnTouchOutside(false);
        mainDialog.show();
    }
    /**
     * Offers to upload the validated record or keep it locally. Only the ok, store and close
     * controls are shown and wired.
     */
    private void showConfirmDialog(){
        CustomDialog confirmDialog = new CustomDialog(activity);
        View view = View.inflate(activity, R.layout.dialog_upload_confirm,null);
        ((TextView)view.findViewById(R.id.yes)).setVisibility(View.GONE);
        ((TextView)view.findViewById(R.id.no)).setVisibility(View.GONE);
        TextView okView = view.findViewById(R.id.ok);
        okView.setVisibility(View.VISIBLE);
        okView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The progress dialog is created before uploadRecord so its views exist when
                // progress arrives.
                confirmDialog.dismiss();
                showUploadProgressDialog();
                uploadRecord();
            }
        });
        TextView storeView = view.findViewById(R.id.tv_store);
        storeView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Storing inserts the record into the local greenDAO table, then closes the form
                // and the prompt and shows the success dialog.
                RxGreenDaoHelper.getDaoSession(activity).getModelAssessRecordDao().insert(record);
                mainDialog.dismiss();
                confirmDialog.dismiss();
                showSuccessDialog();
            }
        });
        ((ImageView)view.findViewById(R.id.close)).setOnClickListener(v->confirmDialog.dismiss());
        ((TextView)view.findViewById(R.id.tv_title)).setText("您是否上报本次的考核记录？");
        confirmDialog.setContentView(view);
        confirmDialog.setCanceledOnTouchOutside(false);
        confirmDialog.show();
    }
    private void showSuccessDialog(){
        CustomDialog dialog1 = new CustomDialog(activity);
        LayoutInflater inflater = LayoutInflater.from(activity);
        View view = inflater.inflate(R.layout.dialog_assess_upload_success,null);
        ((TextView)view.findViewById(R.id.tv_success_ok)).setOnClickListener(v->dialog1.dismiss());
        dialog1.setCanceledOnTouchOutside(false);
        dialog1.setContentView(view);
        dialog1.show();
    }
    /**
     * Creates the dialog whose views the upload callbacks update. Confirm closes both it and the
     * form.
     */
    private void showUploadProgressDialog() {
        resultDialog = new CustomDialog(activity);
        LayoutInflater inflater = LayoutInflater.from(activity);
        View view = inflater.inflate(R.layout.dialog_assess_upload_progress, null);

        progressBg = view.findViewById(R.id.iv_progress_bg);
        progressFill = view.findViewById(R.id.iv_progress_fill);
        percentView = view.findViewById(R.id.tv_fill_percent);
        confirmView = view.findViewById(R.id.tv_confirm);
        retryView = view.findViewById(R.id.tv_retry);
        confirmView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (mainDialog!=null) {
                    mainDialog.dismiss();
                }
                resultDialog.dismiss();
            }
        });

        resultDialog.setCanceledOnTouchOutside(false);
        resultDialog.setContentView(view);
        resultDialog.show();
    }

    /**
     * Lists ldList from the last loadLdList. Picking an entry makes it selectedLx, copies its name
     * and LDBM into the form and the record, and clears the stake fields as loadLdList does.
     */
    private void showLxListDialog(){
        CustomDialog dialog = new CustomDialog(activity);
        View view = View.inflate(activity, R.layout.dialog_lx_list,null);
        RecyclerView recyclerView = view.findViewById(R.id.rv_lx_list);
        recyclerView.setLayoutManager(new RxLinearLayoutManager(activity));
        AssessMainLdAdapter adapter = new AssessMainLdAdapter(ldList, new LxSelectListener() {
            @Override
            public void onLxSelected(ModelLx lx) {
                selectedLx = lx;
                lxNameView.setText(selectedLx.getLXMC());
                ldbmView.setText(selectedLx.getLDBM());

                record.setLdbm(selectedLx.getLDBM());
                record.setLxmc(selectedLx.getLXMC());
                kmEdit.setText("");
                meterEdit.setText("");
                dialog.dismiss();
            }
        });
        adapter.bindToRecyclerView(recyclerView);

        dialog.setContentView(view);
        dialog.show();
    }
    /**
     * Recording starts as soon as the dialog is built. Cancel stops it with false and OK with
     * true. The finish callback stores the name, full path and duration in the record, then swaps
     * the record button for the playback row showing the formatted length.
     */
    private void showVoiceDialog(){
        CustomDialog dialog = new CustomDialog(activity);
        View view = View.inflate(activity, R.layout.dialog_voice_recorder,null);
        VoiceRecorderView voiceRecorderView = view.findViewById(R.id.voice_recorder_view);
        voiceRecorderView.setVoiceRecorderCallback(new VoiceRecorderView.RecordCallback() {
            @Override
            public void onRecordFinished(String path, String fullPath, double time) {
                record.setVoice_name(path);
                record.setVoice_path(fullPath);
                record.setVoice_length(String.valueOf(time));
                voiceLayout.setVisibility(View.GONE);
                voiceLengthView.setText(DateUtils.formatDuration(record.getVoice_length()));
                voicePlayLayout.setVisibility(View.VISIBLE);
            }
        });
        voiceRecorderView.startRecording();
        ((TextView)view.findViewById(R.id.tv_cancel)).setOnClickListener((view1)->{
            voiceRecorderView.stopRecording(false);
            dialog.dismiss();
        });
        ((TextView)view.findViewById(R.id.tv_ok)).setOnClickListener((view1)->{
            voiceRecorderView.stopRecording(true);
            dialog.dismiss();
        });

        dialog.setContentView(view);
        dialog.setCanceledOnTouchOutside(false);
        dialog.show();
    }
    /**
     * Asks before replacing an existing recording. Confirming checks the permissions again and
     * then opens the recorder.
     */
    private void showReRecordDialog(){
        DisplayUtils.remind(activity,150);
        ConfirmDialog dialog = new ConfirmDialog(activity);
        dialog.setTitleText("温馨提示");
        dialog.setMessage("录音已存在，是否重新录制？");
        dialog.setSureText("重新录制");

        dialog.setSureListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (!VoiceRecorderView.checkPermissions(activity))return;
                showVoiceDialog();
                dialog.dismiss();
            }
        });
        dialog.setCancelText("取消");
        dialog.setCancelListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });
        dialog.setCanceledOnTouchOutside(false);
        dialog.setCancelable(false);
        dialog.show();
    }
    /**
     * Fills a three-tab detail view from selectedLx. Tapping a tab shows its indicator and its
     * page and hides the other two.
     */
    private void showLxDetailDialog(){
        CustomDialog dialog = new CustomDialog(activity);
        View view = View.inflate(activity, R.layout.dialog_lx_detail, null);

        LinearLayout tab1 = view.findViewById(R.id.ll_tab1);
        LinearLayout tab2 = view.findViewById(R.id.ll_tab2);
        LinearLayout tab3 = view.findViewById(R.id.ll_tab3);
        View tabV1 = view.findViewById(R.id.v1);
        View tabV2 = view.findViewById(R.id.v2);
        View tabV3 = view.findViewById(R.id.v3);

        LinearLayout sec1 = view.findViewById(R.id.page1);
        LinearLayout sec2 = view.findViewById(R.id.page2);
        LinearLayout sec3 = view.findViewById(R.id.page3);

        // At first only the first indicator is shown, and the page visibility is as set in the
        // layout.
        tabV1.setVisibility(View.VISIBLE);
        tabV2.setVisibility(View.INVISIBLE);
        tabV3.setVisibility(View.INVISIBLE);
        tab1.setOnClickListener((v1)->{
            tabV1.setVisibility(View.VISIBLE);
            tabV2.setVisibility(View.INVISIBLE);
            tabV3.setVisibility(View.INVISIBLE);
            sec1.setVisibility(View.VISIBLE);
            sec2.setVisibility(View.GONE);
            sec3.setVisibility(View.GONE);
        });
        tab2.setOnClickListener((v2)->{
            tabV1.setVisibility(View.INVISIBLE);
            tabV2.setVisibility(View.VISIBLE);
            tabV3.setVisibility(View.INVISIBLE);
            sec1.setVisibility(View.GONE);
            sec2.setVisibility(View.VISIBLE);
            sec3.setVisibility(View.GONE);
        });
        tab3.setOnClickListener((v2)->{
            tabV1.setVisibility(View.INVISIBLE);
            tabV2.setVisibility(View.INVISIBLE);
            tabV3.setVisibility(View.VISIBLE);
            sec1.setVisibility(View.GONE);
            sec2.setVisibility(View.GONE);
            sec3.setVisibility(View.VISIBLE);
        });

        TextView lxNameView = view.findViewById(R.id.tv_lxmc);
        TextView lxBMView = view.findViewById(R.id.tv_lxbm);
        TextView ldbmView = view.findViewById(R.id.tv_detail_ldbm);
        TextView ldxlhView = view.findViewById(R.id.tv_ldxlh);
        TextView qdzhView = view.findViewById(R.id.tv_qdzh);
        TextView zdzhView = view.findViewById(R.id.tv_zdzh);
        TextView ljkdView = view.findViewById(R.id.tv_ljkd);
        TextView lmkdView = view.findViewById(R.id.tv_lmkd);
        TextView ldlcView = view.findViewById(R.id.tv_ldlc);
        TextView ldlmlxView = view.findViewById(R.id.tv_ldlmlx);

        lxNameView.setText(selectedLx.getLXMC());
        lxBMView.setText(selectedLx.getLXBM());
        ldbmView.setText(selectedLx.getLDBM());
        ldxlhView.setText(selectedLx.getLDXLH());
        // The QDZH and ZDZH values are shown with three decimals, and LJKD, LMKD and LDLC with
        // two. An empty value leaves its view unchanged.
        if (!StringUtils.isEmpty(selectedLx.getQDZH())){
            qdzhView.setText(String.format("%.3f",Double.parseDouble(selectedLx.getQDZH())));
        }
        if (!StringUtils.isEmpty(selectedLx.getZDZH())){
            zdzhView.setText(String.format("%.3f",Double.parseDouble(selectedLx.getZDZH())));
        }

        if (!StringUtils.isEmpty(selectedLx.getLJKD())){
            ljkdView.setText(String.format("%.2f",Double.parseDouble(selectedLx.getLJKD())));
        }
        if (!StringUtils.isEmpty(selectedLx.getLMKD())){
            lmkdView.setText(String.format("%.2f",Double.parseDouble(selectedLx.getLMKD())));
        }
        if (!StringUtils.isEmpty(selectedLx.getLDLC())){
            ldlcView.setText(String.format("%.2f",Double.parseDouble(selectedLx.getLDLC())));
        }
        // LDLMLX, SFDTL, DLLX and DM codes are mapped to fixed labels here and below. A code not
        // listed leaves its view unset.
        if ("1".equals(selectedLx.getLDLMLX())){
            ldlmlxView.setText("铺装路面");
        }
        else if ("11".equals(selectedLx.getLDLMLX())){
            ldlmlxView.setText("沥青混凝土");
        }else if ("12".equals(selectedLx.getLDLMLX())){
            ldlmlxView.setText("水泥混凝土");
        }
        else if ("2".equals(selectedLx.getLDLMLX())){
            ldlmlxView.setText("简易铺装路面");
        }else if ("21".equals(selectedLx.getLDLMLX())){
            ldlmlxView.setText("沥青贯入式");
        }else if ("22".equals(selectedLx.getLDLMLX())){
            ldlmlxView.setText("沥青碎石");
        }else if ("23".equals(selectedLx.getLDLMLX())){
            ldlmlxView.setText("沥青表面处治");
        }else if ("3".equals(selectedLx.getLDLMLX())){
            ldlmlxView.setText("未铺装路面");
        }else if ("31".equals(selectedLx.getLDLMLX())){
            ldlmlxView.setText("砂石路面");
        }else if ("32".equals(selectedLx.getLDLMLX())){
            ldlmlxView.setText("石质路面");
        }
        else if ("33".equals(selectedLx.getLDLMLX())){
            ldlmlxView.setText("渣石路面");
        }else if ("34".equals(selectedLx.getLDLMLX())){
            ldlmlxView.setText("砖铺路面");
        }
        else if ("35".equals(selectedLx.getLDLMLX())){
            ldlmlxView.setText("砼预制块");
        }
        else if ("36".equals(selectedLx.getLDLMLX())){
            ldlmlxView.setText("无路面");
        }

        TextView sfdtlView = view.findViewById(R.id.tv_sfdtl);
        TextView dllxView = view.findViewById(R.id.tv_dllx);
        TextView dmView = view.findViewById(R.id.tv_dm);
        TextView cdslView = view.findViewById(R.id.tv_cdsl);
        TextView hdslView = view.findViewById(R.id.tv_hdsl);

        TextView tzsjView = view.findViewById(R.id.tv_tzsj);
        TextView jcsjView = view.findViewById(R.id.tv_jcsj);
        TextView zjgjsjView = view.findViewById(R.id.tv_zjgjsj);

        if ("1".equals(selectedLx.getSFDTL())){
            sfdtlView.setText("是");
        }else if ("2".equals(selectedLx.getSFDTL())){
            sfdtlView.setText("否");
        }

        if ("0".equals(selectedLx.getDLLX())){
            dllxView.setText("正常路段");
        }else if ("2".equals(selectedLx.getDLLX())){
            dllxView.setText("路线中的长链");
        }else if ("4".equals(selectedLx.getDLLX())){
            dllxView.setText("路线中的短链");
        }else if ("5".equals(selectedLx.getDLLX())){
            dllxView.setText("路段与前一路段不相连");
        }else if ("6".equals(selectedLx.getDLLX())){
            dllxView.setText("断头路段");
        }

        if ("1".equals(selectedLx.getDM())){
            dmView.setText("山岭");
        }else if ("2".equals(selectedLx.getDM())){
            dmView.setText("重丘");
        }else if ("3".equals(selectedLx.getDM())){
            dmView.setText("微丘");
        }else if ("4".equals(selectedLx.getDM())){
            dmView.setText("平原");
        }

        // The remaining counts, times and unit fields are shown exactly as returned.
        cdslView.setText(selectedLx.getCDSL());
        hdslView.setText(selectedLx.getHDSL());

        tzsjView.setText(selectedLx.getTZSJ());
        jcsjView.setText(selectedLx.getJCSJ());
        zjgjsjView.setText(selectedLx.getZJGJSJ());

        TextView tbdwView1 = view.findViewById(R.id.tv_tbdw1);
        TextView tbdwView2 = view.findViewById(R.id.tv_tbdw2);
        TextView gydwView1 = view.findViewById(R.id.tv_gydw1);
        TextView gydwView2 = view.findViewById(R.id.tv_gydw2);

        tbdwView1.setText(selectedLx.getTBDWDM());
        tbdwView2.setText(selectedLx.getTBDW());
        gydwView1.setText(selectedLx.getGYDWDM());
        gydwView2.setText(selectedLx.getGYDWMC());

        TextView confirmBtn = view.findViewById(R.id.tv_dialog_confirm);
        confirmBtn.setOnClickListener(new View.OnClickListener() {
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
     * Loads the period options into periodModels and reopens the picker by clicking its view.
     * Empty data shows a toast and leaves the cache unset, so the next tap loads again.
     */
    private void loadZqList(TextView view){
        RxHttpTool.getAssessZqList(activity, response -> {
            try {
                JSONObject jObj = new JSONObject(response);
                String data = jObj.getString("data");
                Gson gson = new Gson();
                Type type = new BaseModelListTypeTokenAlt(this).getType();
                List<BaseModel> list = gson.fromJson(data, type);
                if (list==null || list.isEmpty()) {
                    ToastUtils.show("暂无数据");
                    return;
                }

                periodModels = new ArrayList<>();
                for (int i = 0;i<list.size();i++){
                    periodModels.add(new BaseModel(list.get(i).getId(), list.get(i).getName()));
                }
                view.performClick();
            } catch (JSONException e) {
                e.printStackTrace();
            }
        });
    }
    /**
     * Loads the project options into projectModels, with epoch-millisecond dates, and clicks the
     * project view so its dialog opens with them.
     */
    private void loadProjectList(TextView view) {
        RxHttpTool.getAssessProjectList(activity, response -> {
            try {
                JSONObject jObj = new JSONObject(response);
                String data = jObj.getString("data");

                GsonBuilder gsonBuilder = new GsonBuilder();
                gsonBuilder.registerTypeAdapter(Date.class, (JsonDeserializer<Date>) (json, typeOfT, context) -> new Date(json.getAsJsonPrimitive().getAsLong()));
                Gson gson = gsonBuilder.create();
                Type zqType = new ProjectListTypeToken(this).getType();
                List<ModelAssessProject> list = gson.fromJson(data, zqType);
                if (list==null || list.isEmpty()) {
                    ToastUtils.show("暂无数据");
                    return;
                }

                projectModels = new ArrayList<>();
                for (int i = 0;i<list.size();i++){
                    projectModels.add(new BaseModel(list.get(i).getId(), list.get(i).getName()));
                }
                view.performClick();
            } catch (JSONException e) {
                e.printStackTrace();
            }
        });
    }
    /**
     * Loads the content options for the record's chosen project id from data.list, using each
     * score's content text as the label, then reopens the content picker.
     */
    private void loadScoreList(TextView view) {
        RxHttpTool.getAssessScoreList(activity, record.getKhxm_id(), response -> {
            try {
                JSONObject jObj = new JSONObject(response);
                String data = jObj.getJSONObject("data").getString("list");

                Gson gson = new Gson();
                Type scoreType = new AssessScoreListToken(this).getType();
                List<ModelAssessScore> list = gson.fromJson(data, scoreType);
                if (list == null || list.isEmpty()) {
                    ToastUtils.show("暂无数据");
                    return;
                }
                contentModels = new ArrayList<>();
                for (int i = 0;i<list.size();i++){
                    contentModels.add(new BaseModel(list.get(i).getId(), list.get(i).getContent()));
                }
                view.performClick();

            } catch (JSONException e) {
                e.printStackTrace();
            }
        });
    }
    /**
     * Retry resends the same record, keeping its crowid and the open progress dialog. Cancel
     * closes both this prompt and the progress dialog.
     */
    private void showUploadFailDialog(Context context, String type) {
        DisplayUtils.remind(context,150);
        ConfirmDialog dialog = new ConfirmDialog(context);
        dialog.setTitleText("温馨提示");
        dialog.setMessage("数据上传失败，是否重新上传？");
        dialog.setSureText("重新上传");

        dialog.setSureListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                uploadRecord();
                dialog.dismiss();
            }
        });
        dialog.setCancelText("取消");
        dialog.setCancelListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
                resultDialog.dismiss();
            }
        });
        dialog.setCanceledOnTouchOutside(false);
        dialog.setCancelable(false);
        dialog.show();

    }

    @Override
    public void onImageDelete(int pos) {
        imageMaps.remove(pos);
        imageAdapter.notifyDataSetChanged();

    }

    /**
     * Loads the target options from data.list into targetModels, then clicks the target view to
     * open its dialog.
     */
    private void loadMbList(TextView view) {
        RxHttpTool.getAssessMbList(activity, response -> {
            try {
                JSONObject jObj = new JSONObject(response);
                String data = jObj.getJSONObject("data").getString("list");
                Gson gson = new Gson();
                Type type = new BaseModelListTypeToken(this).getType();
                List<BaseModel> list = gson.fromJson(data, type);
                if (list==null || list.isEmpty()) {
                    ToastUtils.show("暂无数据");
                    return;
                }

                targetModels = new ArrayList<>();
                for (int i = 0;i<list.size();i++){
                    targetModels.add(new BaseModel(list.get(i).getId(), list.get(i).getName()));
                }
                view.performClick();
            } catch (JSONException e) {
                e.printStackTrace();
            }
        });
    }

    /**
     * Queries routes near the current position for a township and pushes them into lxDialog, so
     * that dialog has to exist first. Null entries are skipped, and an empty result still replaces
     * the dialog's items with an empty list.
     */
    private void loadLxTownList(String townCode,String isCross,int range){
        RxHttpTool.getLxTownList(activity, townCode, String.valueOf(latitude), String.valueOf(longitude),isCross,range, new StringValueCallback() {
            @Override
            public void onStringValue(String response) {
                try {
                    JSONObject jsonObject = new JSONObject(response);
                    String msg = jsonObject.getJSONObject("data").getString("list");

                    GsonBuilder gsonBuilder = new GsonBuilder();
                    gsonBuilder.registerTypeAdapter(Date.class, new JsonDeserializer<Date>() {
                        @Override
                        public Date deserialize(JsonElement json, Type typeOfT, JsonDeserializationContext context) {
                            return new Date(json.getAsJsonPrimitive().getAsLong());
                        }
                    });
                    Gson gson = gsonBuilder.create();
                    Type jsonType = new TypeToken<List<ModelLx>>(){}.getType();
                    List<ModelLx> list = gson.fromJson(msg, jsonType);

                    townModels = new ArrayList<>();
                    if (list!=null && list.size()>0){
                        for (int i = 0;i<list.size();i++){
                            if (list.get(i)!=null) {
                                townModels.add(new BaseModel(list.get(i).getLXMC(), list.get(i).getLXBM()));
                            }
                        }
                    }
                    lxDialog.setItems(townModels);
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
        });
    }

    @Override
    public void onImageClick(int pos) {
        if ("add".equals(imageMaps.get(pos).get("img_name"))){
            if (imageMaps.size()>9) {
                ToastUtils.show("照片不能超过9张");
                return;
            }
            photoTool.takePhoto(this);
        }else{
            List<Map<String ,String>> tempList = new ArrayList<>();
            for (int i = 0;i<imageMaps.size() -1;i++){
                tempList.add(imageMaps.get(i));
            }
            List<String> data = new ArrayList<>();
            for (int i = 0; i < tempList.size(); i++) {
                data.add(tempList.get(i).get("img_path"));
            }
            PictureConfig config = new PictureConfig.Builder()
                    .setListData((ArrayList<String>) data)
                    .setPosition(pos)
                    .setDownloadPath(FileConstants.downloadDir)
                    .setIsShowNumber(true)
                    .needDownload(true)
                    .setPlacrHolder(R.mipmap.icon_empty)
                    .build();
            ImagePagerActivity.startActivity(activity, config);
        }
    }

    @Override
    public void onLocation(Location location) {
        showAccuracy(location,iv_map_control_gps,tv_map_control_gps_bg,tv_map_control_gps);
        longitude = Double.parseDouble(StringUtils.formatDecimal(location.getLongitude(), 8));
        latitude = Double.parseDouble(StringUtils.formatDecimal(location.getLatitude(), 8));
        Logger.d("Longitude", longitude + " " + latitude);
    }


}
