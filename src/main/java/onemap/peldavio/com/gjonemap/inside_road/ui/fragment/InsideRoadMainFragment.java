/*
 * Runs a road-section patrol screen on an AMap map. The search panel lists road sections, and
 * choosing one reaches onSelected, which draws a blue route and starts recording. onLocation then
 * appends filtered position fixes to a red track line. Clicks reach onViewClicked through
 * ButterKnife bindings; it switches the patrol panels and opens dialogs for notes, voice,
 * attachments and the end-of-patrol status. The tracking flag, trackPoints and trackLine are
 * shared by onSelected, onLocation and the stop and status handlers, so onSelected has to run
 * before any fix is recorded.
 */
package onemap.peldavio.com.gjonemap.inside_road.ui.fragment;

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
import onemap.peldavio.com.gjonemap.callback5.ModelLdCallback;
import onemap.peldavio.com.gjonemap.common.data.ProblemTypes;
import onemap.peldavio.com.gjonemap.dialog.model.BaseModel;
import onemap.peldavio.com.gjonemap.inside_road.adapter.InsideRoadSearchHistoryAdapter;
import onemap.peldavio.com.gjonemap.inside_road.adapter.InsideRoadSearchNearAdapter;
import onemap.peldavio.com.gjonemap.inside_road.model.ModelLd;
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

/**
 * Implements ModelLdCallback so the search adapters can hand back the chosen section, and
 * PhotoTool.PhotoCallBack to receive photo files from photoTool.
 */
public class InsideRoadMainFragment extends FragmentBaseLocation implements ModelLdCallback, PhotoTool.PhotoCallBack{
    @BindView(R.id.et_patrol_search_name)
    EditText et_patrol_search_name;//搜索路段
    @BindView(R.id.z_title)
    LinearLayout z_title;
    @BindView(R.id.z_map_control)
    LinearLayout z_map_control;
    @BindView(R.id.z_patrol_search)
    LinearLayout z_patrol_search;
    @BindView(R.id.z_patrol_start)
    LinearLayout z_patrol_start;//开始寻轨
    @BindView(R.id.tv_patrol_start_ld_name)
    TextView tv_patrol_start_ld_name;//路段名称
    @BindView(R.id.tv_patrol_start_lddistance)
    TextView tv_patrol_start_lddistance;//路段里程
    @BindView(R.id.z_patrol_travel)
    LinearLayout z_patrol_travel;
    @BindView(R.id.z_patrol_jinxing)
    LinearLayout z_patrol_jinxing;
    /**
     * Created in onCreateView and fed the fragment's lifecycle calls at the end of the class; aMap
     * is read from it in requestLocation.
     */
    MapView mapView = null;
    AMap aMap;
    /**
     * Zoom used whenever the camera is centred; the plus and minus buttons resync it from the
     * camera before stepping it.
     */
    int zoomLevel = 13;
    private PhotoTool photoTool;
    private ModelLd selectedLd;
    /**
     * Bearing of the last recorded fix, compared with each new fix to measure how much the heading
     * turned.
     */
    private double lastBearing;
    private TextView dialogConfirmText;
    /**
     * True while fixes are appended to the track; set by onSelected and by the status dialog's
     * config icon, cleared by the stop button.
     */
    private boolean tracking = false;
    /**
     * Points recorded for the current section; this list and the red polyline drawn from it are
     * both recreated in onSelected.
     */
    List<LatLng> trackPoints;
    Polyline trackLine;
    /**
     * Blue route of the selected section, removed before a new one is drawn.
     */
    private Polyline routeLine;
    /**
     * Last fix that was actually recorded; it stays null until the first one, so the first fix
     * while tracking skips the filter.
     */
    private Location lastLocation3;

    /**
     * Swaps the title and map controls for the search panel and rebuilds its two lists on every
     * call: a vertical list of nearby sections with single selection, and a three-column grid of
     * history entries. Each call sets the listeners again, replacing the previous ones on the same
     * views.
     */
    private void showPatrolSearch() {//路段搜索
        z_title.setVisibility(View.GONE);
        z_map_control.setVisibility(View.GONE);
        z_patrol_search.setVisibility(View.VISIBLE);

        RelativeLayout z_patrol_search_close =z_patrol_search.findViewById(R.id.z_patrol_search_close);
        z_patrol_search_close.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                z_title.setVisibility(View.VISIBLE);
                z_map_control.setVisibility(View.VISIBLE);
                z_patrol_search.setVisibility(View.GONE);
            }
        });
        // The query box is emptied each time the panel opens.
        et_patrol_search_name.setText("");
        RelativeLayout z_patrol_search_clear = z_patrol_search.findViewById(R.id.z_patrol_search_clear);
        z_patrol_search_clear.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Only the empty case is handled here: a toast asks for the route code.
                if (StringUtils.isEmpty(et_patrol_search_name.getText().toString())) {
                    ToastUtils.showMessage("请输入路线编码");
                }
            }
        });
        final LinearLayout z_patrol_search_result = z_patrol_search.findViewById(R.id.z_patrol_search_result);
        RelativeLayout z_patrol_search_result_close= z_patrol_search.findViewById(R.id.z_patrol_search_result_close);
        z_patrol_search_result_close.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                z_patrol_search_result.setVisibility(View.GONE);
            }
        });
        // Nearby results are a fixed list of two sections built in place.
        List<ModelLd> ldList = new ArrayList<>();//搜索结果
        ModelLd ldModel = new ModelLd();
        ldModel.setLdId("1");
        ldModel.setLdName("路段一");
        ldModel.setLdType("1");
        ldModel.setLdDistance("15km");
        ldModel.setDistance("0.5km");
        ldList.add(ldModel);

        ldModel = new ModelLd();
        ldModel.setLdId("2");
        ldModel.setLdName("路段二");
        ldModel.setLdType("1");
        ldModel.setLdDistance("15km");
        ldModel.setDistance("0.5km");
        ldList.add(ldModel);
        RxLinearLayoutManager linearLayoutManager = new RxLinearLayoutManager(activity);
        RecyclerView rv_search_near = z_patrol_search.findViewById(R.id.rv_search_near);
        rv_search_near.setLayoutManager(linearLayoutManager);
        // Both adapters receive this fragment as their ModelLdCallback, which is the path by which
        // a chosen section reaches onSelected.
        final InsideRoadSearchNearAdapter adapter = new InsideRoadSearchNearAdapter(ldList,this);
        adapter.bindToRecyclerView(rv_search_near);
        adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter baseQuickAdapter, View view, int i) {
                // A tap on an item only marks position i as selected in the adapter.
                adapter.setSelectedPosition(i);
            }
        });
        List<ModelLd> historyList = new ArrayList<>();//历史搜索记录
        ldModel = new ModelLd();
        ldModel.setLdId("3");
        ldModel.setLdName("路段三");
        ldModel.setLdType("2");
        ldModel.setLdDistance("15km");
        ldModel.setDistance("0.5km");
        historyList.add(ldModel);

        ldModel = new ModelLd();
        ldModel.setLdId("4");
        ldModel.setLdName("路段四");
        ldModel.setLdType("1");
        ldModel.setLdDistance("15km");
        ldModel.setDistance("0.5km");
        historyList.add(ldModel);

        ldModel = new ModelLd();
        ldModel.setLdId("5");
        ldModel.setLdName("路段五");
        ldModel.setLdType("2");
        ldModel.setLdDistance("15km");
        ldModel.setDistance("0.5km");
        historyList.add(ldModel);
        GridLayoutManager gridLayoutManager = new GridLayoutManager(activity, 3);
        RecyclerView rv_search_history = (RecyclerView) z_patrol_search.findViewById(R.id.rv_search_history);
        rv_search_history.setLayoutManager(gridLayoutManager);
        final InsideRoadSearchHistoryAdapter historyAdapter = new InsideRoadSearchHistoryAdapter(historyList,this);
        historyAdapter.bindToRecyclerView(rv_search_history);
    }

    /**
     * Closes the search panel, shows the start panel and resets the map for the chosen section.
     * The old track and route lines are removed so that repeated selections do not stack
     * polylines. A new empty red track line is created for onLocation to extend, and tracking is
     * switched on at once.
     */
    @Override
    public void onSelected(ModelLd ldModel) {//点击搜索结果
        this.selectedLd = ldModel;
        z_title.setVisibility(View.VISIBLE);
        z_map_control.setVisibility(View.VISIBLE);
        z_patrol_search.setVisibility(View.GONE);
        z_patrol_start.setVisibility(View.VISIBLE);
        tracking = true;

        if (trackLine != null) {
            trackLine.remove();
        }
        if (routeLine != null) {
            routeLine.remove();
        }
        // A new list is created so the new polyline starts empty; onLocation adds to this list and
        // pushes it to trackLine.
        trackPoints = new ArrayList<>();
        trackLine = MapTools.drawLine(aMap,trackPoints,10,Color.RED);
        tv_patrol_start_ld_name.setText(ldModel.getLdName());
        tv_patrol_start_lddistance.setText(ldModel.getLdDistance());

        List<LatLng> points = new ArrayList<>();
        // The route begins at the converted form of the stored raw latitude/longitude, once a fix
        // has arrived (0 on either axis means none yet).
        if (latitude != 0 && longitude != 0) {
            CoordTransform start = new CoordTransform(longitude, latitude);
            points.add(new LatLng(start.getLatitude(),start.getLongitude()));
        }
        // The route continues through two fixed points, so it has three points when a fix exists
        // and only these two without one.
        points.add(new LatLng(39.907040,116.498710));
        points.add(new LatLng(39.910150,116.576901));
        Gson gson = new Gson();
        // The route is stored on the section as a Gson JSON array of LatLng, then drawn in blue at
        // width 10.
        selectedLd.setLine(gson.toJson(points));
        routeLine = MapTools.drawLine(aMap,points,10,Color.BLUE);

    }

    /**
     * Passes activity results on to photoTool; the null check covers a result that arrives before
     * startUpdates has created it.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (photoTool != null) {
            photoTool.onActivityResult(requestCode, resultCode, data);
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        activity = getActivity();
        View view = inflater.inflate(R.layout.activity_inside_road,container,false);
        // Views are bound and mapView.onCreate gets the saved state before startUpdates, because
        // requestLocation reads the map from mapView.
        ButterKnife.bind(this,view);
        mapView = view.findViewById(R.id.map);
        mapView.onCreate(savedInstanceState);
        startUpdates();

        return view;
    }

    /**
     * initLocationManager runs before requestLocation, which reads locationManager for the last
     * known GPS fix.
     */
    private void startUpdates() {
        photoTool = new PhotoTool(activity, this);
        initLocationManager();
        requestLocation();
    }

    /**
     * Last dialog of a patrol, reached from the status dialog's confirm; its confirm closes it and
     * hides both z_patrol_travel and z_patrol_jinxing.
     */
    private void showPatrolInfoDialog() {
        final CustomDialog dialog = new CustomDialog(activity);
        View contentDialog = LayoutInflater.from(activity).inflate(R.layout.z_inside_road_travel_info, null);
        ImageView imageView = contentDialog.findViewById(R.id.iv_patrol_info);
        RoundCornerImageView rc_patrol_info = contentDialog.findViewById(R.id.rc_patrol_info);
        TextView tv_title = contentDialog.findViewById(R.id.tv_patrol_info_title);
        dialogConfirmText = contentDialog.findViewById(R.id.tv_patrol_info_confirm);
        TextView tv_count = contentDialog.findViewById(R.id.tv_patrol_info_count);
        dialogConfirmText.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
                z_patrol_travel.setVisibility(View.GONE);
                z_patrol_jinxing.setVisibility(View.GONE);
            }
        });

        // Outside touches leave the dialog open, so the patrol panels stay until confirm is
        // tapped.
        dialog.setCanceledOnTouchOutside(false);
        dialog.setContentView(contentDialog);
        dialog.show();
    }
    /**
     * Shown when the status dialog is closed; its confirm also hides z_patrol_travel and
     * z_patrol_jinxing.
     */
    private void showStopDialog() {
        final CustomDialog dialog = new CustomDialog(activity);
        View contentDialog = LayoutInflater.from(activity).inflate(R.layout.z_inside_road_travel_stop, null);
        TextView tv_confirm = contentDialog.findViewById(R.id.tv_patrol_stop_confirm);
        tv_confirm.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
                z_patrol_travel.setVisibility(View.GONE);
                z_patrol_jinxing.setVisibility(View.GONE);
            }
        });

        dialog.setCanceledOnTouchOutside(false);
        dialog.setContentView(contentDialog);
        dialog.show();
    }
    /**
     * Both buttons only dismiss the dialog; nothing is stored.
     */
    private void showConfirmDialog() {
        final CustomDialog dialog = new CustomDialog(activity);
        View dialogView = View.inflate(activity, R.layout.inside_action_select, null);

        TextView tv_close = dialogView.findViewById(R.id.tv_close);

        TextView tv_confirm = dialogView.findViewById(R.id.tv_confirm);


        tv_close.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });
        tv_confirm.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });
        dialog.setContentView(dialogView);
        dialog.setCanceledOnTouchOutside(false);
        dialog.show();
    }
    /**
     * Confirm will not close the dialog while the content box is empty and shows a toast instead;
     * close dismisses without any check.
     */
    private void showDescriptionDialog() {
        final CustomDialog dialog = new CustomDialog(activity);
        View dialogView = View.inflate(activity, R.layout.inside_action_description, null);
        final EditText et_content = dialogView.findViewById(R.id.et_content);

        TextView tv_close = dialogView.findViewById(R.id.tv_close);

        TextView tv_confirm = dialogView.findViewById(R.id.tv_confirm);


        tv_close.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });
        tv_confirm.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (StringUtils.isEmpty(et_content.getText().toString())) {
                    ToastUtils.showMessage("请输入内容说明");
                    return;
                }
                dialog.dismiss();
            }
        });
        dialog.setContentView(dialogView);
        dialog.setCanceledOnTouchOutside(false);
        dialog.show();
    }
    /**
     * Opened by the stop button after tracking has been cleared. The four star containers act as a
     * rating: tapping container n selects containers 1 to n and clears the rest. For example,
     * tapping the third selects 1, 2 and 3 and clears 4.
     */
    private void showStatusDialog() {
        final CustomDialog dialog = new CustomDialog(activity);
        View dialogView = View.inflate(activity, R.layout.inside_action_status, null);
        final LinearLayout ll1 = dialogView.findViewById(R.id.star_container1);
        final LinearLayout ll2 = dialogView.findViewById(R.id.star_container2);
        final LinearLayout ll3 = dialogView.findViewById(R.id.star_container3);
        final LinearLayout ll4 = dialogView.findViewById(R.id.star_container4);
        ll1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ll1.setSelected(true);
                ll2.setSelected(false);
                ll3.setSelected(false);
                ll4.setSelected(false);
            }
        });
        ll2.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ll1.setSelected(true);
                ll2.setSelected(true);
                ll3.setSelected(false);
                ll4.setSelected(false);
            }
        });
        ll3.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ll1.setSelected(true);
                ll2.setSelected(true);
                ll3.setSelected(true);
                ll4.setSelected(false);
            }
        });
        ll4.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ll1.setSelected(true);
                ll2.setSelected(true);
                ll3.setSelected(true);
                ll4.setSelected(true);
            }
        });
        // Confirm leads on to the patrol info dialog.
        TextView tv_confirm = dialogView.findViewById(R.id.tv_status_confirm);
        tv_confirm.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
                showPatrolInfoDialog();
            }
        });
        // Close leads to the stop dialog instead.
        TextView tv_close = dialogView.findViewById(R.id.tv_status_close);
        tv_close.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
                showStopDialog();
            }
        });
        // The config icon closes the dialog and sets tracking again, so onLocation resumes
        // appending to the same track and list.
        ImageView iv_config = dialogView.findViewById(R.id.iv_config);
        iv_config.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
                tracking = true;
            }
        });


        dialog.setContentView(dialogView);
        dialog.setCanceledOnTouchOutside(false);
        dialog.show();
    }
    /**
     * Tapping tv_sbsle opens a single-choice list of problem types, and the chosen name is written
     * back into tv_sbsle. The list is read once, when this dialog is built.
     */
    private void showAttachmentDialog() {
        final CustomDialog dialog = new CustomDialog(activity);
        View dialogView = View.inflate(activity, R.layout.inside_action_attachment, null);

        TextView tv_sbsle = dialogView.findViewById(R.id.tv_sbsle);
        List<BaseModel> list = ProblemTypes.getProblemTypes();
        tv_sbsle.setOnClickListener(new SelectDialogClickListener(this,tv_sbsle,list));

        TextView tv_close = dialogView.findViewById(R.id.tv_close);
        TextView tv_confirm = dialogView.findViewById(R.id.tv_confirm);
        tv_close.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });
        tv_confirm.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });
        dialog.setContentView(dialogView);
        dialog.setCanceledOnTouchOutside(false);
        dialog.show();
    }

    /**
     * Sets up the map's own location layer and centres the camera on the last known GPS fix, if
     * there is one. The stroke and fill colours have alpha 0, so only the green icon is drawn. The
     * rotate-no-centre type does not move the camera to follow the fix.
     */
    @SuppressLint("MissingPermission")
    private void requestLocation() {
        // aMap is read from mapView only once; later calls reuse it.
        if (aMap == null) {
            aMap = mapView.getMap();
        }
        MyLocationStyle myLocationStyle = new MyLocationStyle();
        myLocationStyle.strokeColor(Color.argb(0, 0, 0, 0));
        myLocationStyle.radiusFillColor(Color.argb(0, 0, 0, 0));
        myLocationStyle.myLocationIcon(BitmapDescriptorFactory.fromBitmap(BitmapFactory.decodeResource(this.getResources(), R.drawable.location_green)));
        myLocationStyle.myLocationType(MyLocationStyle.LOCATION_TYPE_LOCATION_ROTATE_NO_CENTER);
        aMap.setMyLocationStyle(myLocationStyle);
        aMap.setMyLocationEnabled(true);
        aMap.getUiSettings().setCompassEnabled(false);
        aMap.getUiSettings().setScaleControlsEnabled(false);
        aMap.getUiSettings().setZoomControlsEnabled(false);

        // With no last known GPS fix, the camera stays where it is and the stored coordinates are
        // left unchanged until onLocation runs.
        Location location = locationManager.getLastKnownLocation(LocationManager.GPS_PROVIDER);
        if (location != null) {
            // Raw device coordinates are stored after being passed through StringUtils.format with
            // 8 and parsed back; they are converted through CoordTransform only when placed on the
            // map.
            longitude = Double.parseDouble(StringUtils.format(location.getLongitude(), 8));
            latitude = Double.parseDouble(StringUtils.format(location.getLatitude(), 8));
            CoordTransform coordTransform = new CoordTransform(longitude, latitude);
            LatLng latLng = new LatLng(coordTransform.getLatitude(),coordTransform.getLongitude());
            // Bearing and tilt are 0, at the current zoomLevel, which is 13 until the zoom buttons
            // change it.
            CameraUpdate cameraUpdate = CameraUpdateFactory.newCameraPosition(new CameraPosition(latLng,zoomLevel,0,0));
            aMap.animateCamera(cameraUpdate);
        }
    }

    /**
     * Stores the coordinates of every fix, then, while tracking, decides whether this fix is
     * appended to the track.
     */
    @Override
    public void onLocation(Location location) {
        longitude = Double.parseDouble(StringUtils.format(location.getLongitude(), 8));
        latitude = Double.parseDouble(StringUtils.format(location.getLatitude(), 8));
        Logger.d("Longitude",longitude + " " + latitude);


        if (tracking) {
            boolean record = true;
            double dir = location.getBearing();
            // getSpeed is in m/s, so multiplying by 3.6 gives km/h: 10 m/s becomes 36 km/h.
            double speed = location.getSpeed() * 3.6;
            if (lastLocation3 != null) {
                float distance = location.distanceTo(lastLocation3);
                // The heading change is folded into 0 to 180 degrees: bearings 350 and 10 differ
                // by 340, which becomes 20.
                double dir_diff = Math.abs(lastBearing - dir);
                if (dir_diff > 180) {
                    dir_diff = 360 - dir_diff;
                }

                // keep a point only when speed, distance and heading change show real movement
                if (!tracking || speed == 0) {
                    record = false;
                } else if (speed < 35 && distance > 3 && distance < 10) {
                    record = dir_diff > 10;
                } else if (speed < 40 && distance > 10 && distance < 100) {
                    record = true;
                } else if (speed < 50 && distance > 10 && distance < 100) {
                    record = true;
                } else if (speed < 60 && distance > 10 && distance < 100) {
                    record = true;
                } else {
                    // Everything else is recorded only when the move is longer than 100 m, so a 45
                    // km/h move of 5 m is dropped.
                    record = speed < 9999 && distance > 100;
                }

            }
            if (record) {

                // The stored coordinates are converted before being added, and setPoints redraws
                // the whole red line from the list.
                CoordTransform trace = CoordinateConverter.convert(longitude, latitude);
                trackPoints.add(new LatLng(trace.getLatitude(),trace.getLongitude()));
                trackLine.setPoints(trackPoints);

                // Only recorded fixes update the reference bearing and location, so distance and
                // turn are measured from the last kept point, not from the last received one.
                lastBearing = location.getBearing();
                lastLocation3 = location;
            }
        }
    }

    /**
     * One ButterKnife handler for the map, patrol and action buttons; the cases for layer, camera,
     * photos, status and tools do nothing.
     */
    @OnClick({R.id.tv_map_plus,R.id.tv_map_minus,R.id.tv_map_location,R.id.iv_map_tools,R.id.iv_map_layer,
    R.id.iv_map_camera,R.id.iv_map_take_photos,R.id.iv_map_status,R.id.btn_map_conditon,R.id.tv_union_search,
        R.id.btn_patrol_start,R.id.iv_patrol_stop,R.id.iv_description,R.id.iv_voice,R.id.iv_confirm,
        R.id.iv_attachment,R.id.tv_patrol_stop})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_map_plus:
                // Reads the current camera zoom and rounds it before stepping: 12.6 becomes 13,
                // then 14. The check lets it reach 20 at most.
                zoomLevel = Math.round(aMap.getCameraPosition().zoom);
                if (zoomLevel <= 19) {
                    zoomLevel++;
                }
                aMap.moveCamera(CameraUpdateFactory.zoomTo(zoomLevel));
                break;
            case R.id.tv_map_minus:
                // Steps down only from above 3, so 3 is the lowest zoom this button sets.
                zoomLevel = Math.round(aMap.getCameraPosition().zoom);
                if (zoomLevel > 3) {
                    zoomLevel--;
                }
                aMap.moveCamera(CameraUpdateFactory.zoomTo(zoomLevel));
                break;
            case R.id.tv_map_location:
                // 0 on either axis means no fix yet, so the location manager is set up again
                // instead of moving the camera.
                if (latitude!= 0 && longitude!= 0) {
                    CoordTransform coordTransform = new CoordTransform(longitude, latitude);
                    LatLng latLng = new LatLng(coordTransform.getLatitude(),coordTransform.getLongitude());
                    CameraUpdate cameraUpdate = CameraUpdateFactory.newCameraPosition(new CameraPosition(latLng,zoomLevel,0,0));
                    aMap.animateCamera(cameraUpdate);
                } else {
                    initLocationManager();
                }
                break;
            case R.id.btn_map_conditon:
                ActivityUtils.openGpsSettings(activity);
                break;
            case R.id.iv_map_layer:
                break;
            case R.id.iv_map_camera:
                break;
            case R.id.iv_map_take_photos:
                break;
            case R.id.iv_map_status:
                break;
            case R.id.iv_map_tools:
                break;
            case R.id.iv_attachment:
                showAttachmentDialog();
                break;
            case R.id.iv_confirm:
                showConfirmDialog();
                break;
            case R.id.iv_description:
                showDescriptionDialog();
                break;
            case R.id.iv_voice:
                showVoiceDialog();
                break;
            case R.id.tv_patrol_stop:
                // Stops recording before the status dialog opens; the dialog's config icon can
                // turn it back on.
                tracking = false;
                showStatusDialog();
                break;
            case R.id.tv_union_search://路段查询
                showPatrolSearch();
                break;
            // Switches from the start panel to z_patrol_travel and z_patrol_jinxing; recording was
            // already enabled in onSelected.
            case R.id.btn_patrol_start:
                z_patrol_start.setVisibility(View.GONE);
                z_patrol_travel.setVisibility(View.VISIBLE);
                z_patrol_jinxing.setVisibility(View.VISIBLE);
                break;
        }
    }

    /**
     * Recording starts as soon as the dialog is built. Close stops it with false and confirm with
     * true. The cancel listener also stops it with false, so cancelling the dialog does not leave
     * the recorder running.
     */
    private void showVoiceDialog() {
        final CustomDialog dialog = new CustomDialog(activity);
        View dialogView = View.inflate(activity, R.layout.inside_action_voice, null);
        final VoiceRecorderView voiceRecorderView = dialogView.findViewById(R.id.voice_recorder);
        voiceRecorderView.setVoiceRecorderCallback(new VoiceRecorderView.RecordCallback() {
            @Override
            public void onRecordFinished(String file_name, String file_path, double file_ion) {

            }
        });
        voiceRecorderView.startRecording();
        TextView tv_close = dialogView.findViewById(R.id.tv_close);
        TextView tv_confirm = dialogView.findViewById(R.id.tv_confirm);
        tv_close.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                voiceRecorderView.stopRecording(false);
                dialog.dismiss();
            }
        });
        tv_confirm.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                voiceRecorderView.stopRecording(true);
                dialog.dismiss();
            }
        });
        dialog.setContentView(dialogView);
        dialog.setOnCancelListener(d -> voiceRecorderView.stopRecording(false));
        dialog.setCanceledOnTouchOutside(false);
        dialog.show();
    }

    @Override
    public void onPhotoCallBack(File mFile) {

    }

    /**
     * The map view gets onResume and onPause along with the fragment, as the AMap MapView expects.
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
        // The map is destroyed together with the fragment's view, before super.onDestroyView runs.
        mapView.onDestroy();
        super.onDestroyView();
    }
}
