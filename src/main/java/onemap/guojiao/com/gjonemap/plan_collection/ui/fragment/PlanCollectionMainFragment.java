/*
 * Runs a route collection screen: a map that shows the device position, a search panel listing
 * candidate road sections, and a chain of dialogs that start and end a patrol. When a section
 * arrives through onLdReady, its planned line is drawn in blue and an empty red route polyline is
 * created. While patrolling is true, onLocation appends filtered GPS fixes to that red line. The
 * dialogs and onViewClicked switch panel visibility and the patrolling flag, so they decide
 * whether fixes are recorded. onCreateView must run first: it binds the views, creates the map
 * view and starts location updates that the other methods rely on.
 */
package onemap.guojiao.com.gjonemap.plan_collection.ui.fragment;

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
import onemap.guojiao.com.gjonemap.plan_collection.callback.LdCallback;
import onemap.guojiao.com.gjonemap.plan_collection.adapter.PlanCollectionSearchHistoryAdapter;
import onemap.guojiao.com.gjonemap.plan_collection.adapter.PlanCollectionSearchNearAdapter;
import onemap.guojiao.com.gjonemap.plan_collection.model.ModelLd;
import onemap.peldavio.com.gjonemap.R;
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
 * description: 巡查主界面
 */
public class PlanCollectionMainFragment extends FragmentBaseLocation implements LdCallback, PhotoTool.PhotoCallBack {
    /**
     * Section chosen through onLdReady; stays null until then, and the start dialog's confirm
     * handler uses that null to choose between the collect dialog and switching straight to the
     * travel panels.
     */
    private ModelLd currentLine;
    /**
     * Created in startUpdates; onActivityResult forwards results only once it exists.
     */
    private PhotoTool photoTool;

    @Override
    public void onPhotoCallBack(File file) {
    }

    /**
     * Switches the screen from the search panel to the map and sets patrolling, so onLocation
     * starts appending fixes. The old route polyline is removed and a new one is drawn from a
     * fresh, empty list; onLocation later pushes that same list into the polyline with setPoints.
     * The planned line is then built, stored on the model as JSON and drawn.
     */
    @Override
    public void onLdReady(ModelLd ld) {
        this.currentLine = ld;
        z_title.setVisibility(View.VISIBLE);
        tv_title.setText("S1522411522");
        z_map_control.setVisibility(View.VISIBLE);
        z_patrol_search.setVisibility(View.GONE);
        patrolling = true;

        if (routeLine != null) routeLine.remove();
        routePoints = new ArrayList<>();

        routeLine = MapTools.drawLine(aMap, routePoints, 10, Color.RED);



        // The first vertex is the device position from the last stored fix, converted the same way
        // as recorded points. The other two vertices are fixed coordinates.
        List<LatLng> linePoints = new ArrayList<>();
        CoordTransform startCoord = CoordinateConverter.convert(longitude, latitude);
        linePoints.add(new LatLng(startCoord.getLatitude(), startCoord.getLongitude()));
        linePoints.add(new LatLng(39.90704, 116.49871));
        linePoints.add(new LatLng(39.91015, 116.576901));

        Gson gson=new Gson();
        // The three vertices are stored on the section as a Gson JSON array of LatLng objects.
        currentLine.setLine(gson.toJson(linePoints));

        // The returned polyline is kept so the next route removes it.
        if (planLine != null) planLine.remove();
        planLine = MapTools.drawLine(aMap, linePoints, 10, Color.BLUE);

        // The start panel is shown only after both lines are on the map.
        z_patrol_start.setVisibility(View.VISIBLE);
    }

    /**
     * These fields are filled by ButterKnife.bind in onCreateView and are null before it runs.
     */
    @BindView(R.id.z_title)
    LinearLayout z_title;
    @BindView(R.id.z_map_control)
    LinearLayout z_map_control;
    @BindView(2131298305)
    LinearLayout z_caiji_btn;
    @BindView(2131298431)
    LinearLayout z_patrol_travel;
    @BindView(R.id.z_patrol_jinxing)
    LinearLayout z_patrol_jinxing;
    @BindView(R.id.z_patrol_search)
    LinearLayout z_patrol_search;
    @BindView(R.id.z_patrol_start)
    LinearLayout z_patrol_start;
    @BindView(R.id.iv_patrol_pause_jixu)
    ImageView iv_patrol_pause_jixu;
    @BindView(R.id.tv_title)
    TextView tv_title;
    @BindView(R.id.et_patrol_search_name)
    EditText et_patrol_search_name;
    /**
     * Looked up after binding; its lifecycle calls are forwarded from this fragment's
     * onCreateView, onResume, onPause and onDestroyView.
     */
    MapView mapView = null;
    AMap aMap;
    /**
     * Zoom used for every camera move here; the zoom buttons replace it with the map's current
     * zoom, rounded, before changing it.
     */
    int zoomLevel = 13;
    /**
     * Assigned only in onLdReady, together with routePoints, so whenever patrolling is true both
     * are non-null, since patrolling becomes true only in onLdReady or in the options dialog when
     * routeLine exists.
     */
    Polyline routeLine;
    Polyline planLine;
    List<LatLng> routePoints;
    private TextView endPatrolButton;
    /**
     * Gate for route recording in onLocation; cleared by the end handlers in the end and finish
     * dialogs.
     */
    private boolean patrolling = false;

    /**
     * Called once from onCreateView. requestLocation reads locationManager, so it runs after
     * initLocationManager.
     */
    private void startUpdates() {
        photoTool = new PhotoTool(activity, this);

        initLocationManager();
        requestLocation();


    }

    /**
     * Permission lint is suppressed because getLastKnownLocation is called here with no permission
     * check.
     */
    @SuppressLint("MissingPermission")
    private void requestLocation() {


        // The map is fetched only once; later calls reuse it.
        if (aMap == null) {
            aMap = mapView.getMap();

        }

        // Stroke and fill are fully transparent, so only the custom icon marks the position.
        MyLocationStyle myLocationStyle = new MyLocationStyle();
        myLocationStyle.strokeColor(Color.argb(0, 0, 0, 0));
        myLocationStyle.radiusFillColor(Color.argb(0, 0, 0, 0));
        myLocationStyle.myLocationIcon(BitmapDescriptorFactory.fromBitmap(BitmapFactory.decodeResource(getResources(), 2131558419)));
        // The camera is not centred by this style; it is moved explicitly below from the last
        // known fix.
        myLocationStyle.myLocationType(MyLocationStyle.LOCATION_TYPE_LOCATION_ROTATE_NO_CENTER);

        aMap.setMyLocationStyle(myLocationStyle);
        aMap.setMyLocationEnabled(true);// 设置为true表示启动显示定位蓝点，false表示隐藏定位蓝点并不进行定位，默认是false。

        aMap.getUiSettings().setCompassEnabled(false);// 设置指南针
        aMap.getUiSettings().setScaleControlsEnabled(false);
        //缩放
        aMap.getUiSettings().setZoomControlsEnabled(false);

        // getLastKnownLocation can return null; then the camera stays where it is and longitude
        // and latitude keep their previous values.
        Location location1 = locationManager.getLastKnownLocation(LocationManager.GPS_PROVIDER);

        if (location1 != null) {
            // Coordinates are formatted to 8 decimal places and parsed back, the same way
            // onLocation stores them.
            longitude = Double.parseDouble(StringUtils.formatDecimal(location1.getLongitude(), 8));
            latitude = Double.parseDouble(StringUtils.formatDecimal(location1.getLatitude(), 8));


            CoordTransform coord = new CoordTransform(longitude, latitude);
            // CoordTransform takes longitude first, while LatLng takes latitude first.
            LatLng centerPoint = new LatLng(coord.getLatitude(), coord.getLongitude());
            CameraPosition mCameraPosition1 = new CameraPosition(
                    centerPoint, this.zoomLevel, 0, 0);
            CameraUpdate update = CameraUpdateFactory.newCameraPosition(mCameraPosition1);
            aMap.animateCamera(update);
        }

    }


    /**
     * First step of ending a patrol: confirm opens the options dialog, cancel just closes.
     * Touching outside does not dismiss it, so one of the buttons must be used.
     */
    private void showConfirmDialog() {
        CustomDialog customDialog = new CustomDialog(activity);


        View customView = View.inflate(activity, 2131427648, null);

        TextView tv_cancel = customView.findViewById(2131297988);
        tv_cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                customDialog.dismiss();
            }
        });

        TextView tv_confirm = customView.findViewById(2131298008);
        tv_confirm.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                showPatrolOptionsDialog();
                customDialog.dismiss();
            }
        });

        customDialog.setContentView(customView);
        customDialog.setCanceledOnTouchOutside(false);
        customDialog.show(); // 直接弹出
    }


    /**
     * Offers two ways to end and a close icon: one opens the finish dialog, the other the end
     * dialog; neither handler changes patrolling itself.
     */
    private void showPatrolOptionsDialog() {
        CustomDialog customDialog = new CustomDialog(activity);


        View customView = View.inflate(activity, 2131427647, null);


        TextView tv_stop_patrol = customView.findViewById(2131297781);
        tv_stop_patrol.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                customDialog.dismiss();
                showPatrolFinishDialog();
            }
        });

        TextView tv_end_patrol = customView.findViewById(2131297778);
        tv_end_patrol.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                customDialog.dismiss();
                showPatrolEndDialog();
            }
        });

        ImageView iv_close = customView.findViewById(2131296841);
        iv_close.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                customDialog.dismiss();
                // Closing the options dialog with the icon resumes recording when a route line
                // exists.
                patrolling = routeLine != null;
            }
        });

        customDialog.setContentView(customView);
        customDialog.setCanceledOnTouchOutside(false);
        customDialog.show(); // 直接弹出
    }

    /**
     * Confirm shows the collect dialog when no section has been chosen yet; otherwise it hides the
     * start and collect panels and shows the travel panels directly.
     */
    private void showStartPatrolDialog() {
        CustomDialog customDialog = new CustomDialog(activity);


        View customView = View.inflate(activity, 2131427656, null);

        TextView tv_cancel = customView.findViewById(2131297988);
        tv_cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                customDialog.dismiss();
            }
        });

        TextView tv_confirm = customView.findViewById(2131298008);
        tv_confirm.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (currentLine == null) {
                    showStartCollectDialog();
                } else {
                    z_patrol_start.setVisibility(View.GONE);
                    z_caiji_btn.setVisibility(View.GONE);
                    z_patrol_travel.setVisibility(View.VISIBLE);
                    z_patrol_jinxing.setVisibility(View.VISIBLE);
                }

                customDialog.dismiss();
            }
        });

        customDialog.setContentView(customView);
        customDialog.setCanceledOnTouchOutside(false);
        customDialog.show(); // 直接弹出
    }

    /**
     * Confirming here stops recording, hides the travel panels, shows the collect button and
     * resets the title. The drawn route and plan polylines stay on the map.
     */
    private void showPatrolEndDialog() {
        CustomDialog customDialog = new CustomDialog(activity);

        LayoutInflater inflater = LayoutInflater.from(activity);
        View customView = inflater.inflate(2131427693, null);

        TextView tv_end_patrol = customView.findViewById(2131297774);
        tv_end_patrol.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                customDialog.dismiss();
                // With patrolling false, onLocation still updates longitude and latitude but
                // appends no more points.
                patrolling = false;
                z_patrol_travel.setVisibility(View.GONE);
                z_patrol_jinxing.setVisibility(View.GONE);
                z_caiji_btn.setVisibility(View.VISIBLE);
                tv_title.setText("规划路采集");
            }
        });

        customDialog.setCanceledOnTouchOutside(false);
        customDialog.setContentView(customView);
        customDialog.show();
    }

    /**
     * Hides the title and map controls and shows the search panel. Click listeners are set again
     * on each call, replacing the earlier ones. Both lists are filled with fixed sample sections
     * and are given this fragment, which implements LdCallback, as their second argument.
     */
    private void showPatrolSearchPanel() {
        z_title.setVisibility(View.GONE);
        z_map_control.setVisibility(View.GONE);
        z_patrol_search.setVisibility(View.VISIBLE);

        RelativeLayout iv_patrol_search_back = z_patrol_search.findViewById(2131298409);
        iv_patrol_search_back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                z_title.setVisibility(View.VISIBLE);
                z_map_control.setVisibility(View.VISIBLE);
                z_patrol_search.setVisibility(View.GONE);
            }
        });

        // The query field is cleared each time the panel opens.
        et_patrol_search_name.setText("");

        RelativeLayout iv_patrol_search = z_patrol_search.findViewById(2131298413);
        iv_patrol_search.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The search handler only warns when the field is empty; a non-empty query
                // triggers nothing here.
                if (StringUtils.isEmpty(et_patrol_search_name.getText().toString())) {
                    ToastUtils.show("请输入路线编码");
                }
            }
        });


        final LinearLayout dialogView = z_patrol_search.findViewById(2131298410);
        RelativeLayout clearDialogView = z_patrol_search.findViewById(2131298411);
        clearDialogView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The clear control hides the container looked up just above, not the whole panel.
                dialogView.setVisibility(View.GONE);
            }
        });

        List<ModelLd> nearPlanLineList = new ArrayList<>();
        ModelLd modelLd1 = new ModelLd();
        modelLd1.setLdId("1");
        modelLd1.setLdName("路段一");
        modelLd1.setLdType("1");
        modelLd1.setLdDistance("15km");
        modelLd1.setDistance("0.5km");
        nearPlanLineList.add(modelLd1);

        ModelLd modelLd2 = new ModelLd();
        modelLd2.setLdId("2");
        modelLd2.setLdName("路段二");
        modelLd2.setLdType("1");
        modelLd2.setLdDistance("15km");
        modelLd2.setDistance("0.5km");
        nearPlanLineList.add(modelLd2);

        // Nearby sections are shown in a linear list; a tap only marks that row as selected in the
        // adapter.
        RxLinearLayoutManager rxLinearLayoutManager = new RxLinearLayoutManager(activity);
        RecyclerView rv_patrol_search = z_patrol_search.findViewById(2131297337);
        rv_patrol_search.setLayoutManager(rxLinearLayoutManager);

        PlanCollectionSearchNearAdapter nearAdapter = new PlanCollectionSearchNearAdapter(nearPlanLineList, PlanCollectionMainFragment.this);
        nearAdapter.bindToRecyclerView(rv_patrol_search);
        nearAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter baseQuickAdapter, View view, int position) {
                nearAdapter.setSelectedPosition(position);

            }
        });


        List<ModelLd> searchHistoryLineList = new ArrayList<>();
        ModelLd modelLd3 = new ModelLd();
        modelLd3.setLdId("3");
        modelLd3.setLdName("路段三");
        modelLd3.setLdType("2");
        modelLd3.setLdDistance("15km");
        modelLd3.setDistance("0.5km");
        searchHistoryLineList.add(modelLd3);

        ModelLd modelLd4 = new ModelLd();
        modelLd4.setLdId("4");
        modelLd4.setLdName("路段四");
        modelLd4.setLdType("1");
        modelLd4.setLdDistance("15km");
        modelLd4.setDistance("0.5km");
        searchHistoryLineList.add(modelLd4);

        ModelLd modelLd5 = new ModelLd();
        modelLd5.setLdId("5");
        modelLd5.setLdName("路段五");
        modelLd5.setLdType("2");
        modelLd5.setLdDistance("15km");
        modelLd5.setDistance("0.5km");
        searchHistoryLineList.add(modelLd5);


        // History sections are laid out three per row.
        GridLayoutManager gridLayoutManager = new GridLayoutManager(activity, 3);

        RecyclerView rv_search_history = z_patrol_search.findViewById(2131297329);
        rv_search_history.setLayoutManager(gridLayoutManager);

        PlanCollectionSearchHistoryAdapter historyAdapter = new PlanCollectionSearchHistoryAdapter(searchHistoryLineList, PlanCollectionMainFragment.this);
        historyAdapter.bindToRecyclerView(rv_search_history);
    }


    /**
     * Confirm closes the dialog only when the remark text is non-empty; otherwise it shows a
     * prompt and keeps the dialog open.
     */
    private void showRemarkDialog() {
        CustomDialog customDialog = new CustomDialog(activity);


        View customView = View.inflate(activity, 2131427654, null);

        EditText et_remark = customView.findViewById(2131296709);

        TextView tv_cancel = customView.findViewById(2131297988);
        tv_cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                customDialog.dismiss();
            }
        });

        TextView tv_confirm = customView.findViewById(2131298008);
        tv_confirm.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (StringUtils.isEmpty(et_remark.getText().toString())) {
                    ToastUtils.show("请输入内容说明");
                    return;
                }
                customDialog.dismiss();
            }
        });

        customDialog.setContentView(customView);
        customDialog.setCanceledOnTouchOutside(false);
        customDialog.show(); // 直接弹出
    }


    /**
     * The end button is stored in the endPatrolButton field; its handler ends the patrol exactly
     * as the end dialog's confirm does.
     */
    private void showPatrolFinishDialog() {
        CustomDialog customDialog = new CustomDialog(activity);

        LayoutInflater inflater = LayoutInflater.from(activity);
        View customView = inflater.inflate(2131427708, null);
        ImageView iv_bg = customView.findViewById(2131296843);

        RoundCornerImageView iv_look_path = customView.findViewById(2131296842);

        TextView tv_path_create = customView.findViewById(2131297788);
        endPatrolButton = customView.findViewById(2131297787);
        TextView tv_create_tips = customView.findViewById(2131297789);

        endPatrolButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                customDialog.dismiss();
                patrolling = false;
                z_patrol_travel.setVisibility(View.GONE);
                z_patrol_jinxing.setVisibility(View.GONE);
                z_caiji_btn.setVisibility(View.VISIBLE);
                tv_title.setText("规划路采集");
            }
        });

        customDialog.setCanceledOnTouchOutside(false);

        customDialog.setContentView(customView);

        customDialog.show();
    }


    /**
     * The recorder callback, cancel and confirm are wired; both buttons only dismiss the dialog.
     */
    private void showVoiceRecordDialog() {
        CustomDialog customDialog = new CustomDialog(activity);


        View customView = View.inflate(activity, 2131427655, null);

        VoiceRecorderView voice_view = customView.findViewById(2131298473);
        voice_view.setVoiceRecorderCallback(new VoiceRecorderView.RecordCallback() {
            @Override
            public void onRecordFinished(String filePath, String fileName, double voiceTime) {

            }
        });

        TextView tv_cancel = customView.findViewById(2131297988);
        tv_cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                customDialog.dismiss();
            }
        });

        TextView tv_confirm = customView.findViewById(2131298008);
        tv_confirm.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                customDialog.dismiss();
            }
        });

        customDialog.setContentView(customView);
        customDialog.setCanceledOnTouchOutside(false);
        customDialog.show(); // 直接弹出
    }


    /**
     * Last fix accepted into the route and its bearing; null until the first point is accepted, so
     * that point is recorded without filtering. Both are set only when a point is accepted.
     */
    private Location lastLocation7;
    private double lastBearing;


    /**
     * Confirm hides the collect button and shows the travel panels; it does not set patrolling.
     */
    private void showStartCollectDialog() {
        CustomDialog customDialog = new CustomDialog(activity);

        View customView = View.inflate(activity, 2131427659, null);

        TextView tv_cancel = customView.findViewById(2131297988);
        tv_cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                customDialog.dismiss();
            }
        });

        TextView tv_confirm = customView.findViewById(2131298008);
        tv_confirm.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                customDialog.dismiss();
                z_caiji_btn.setVisibility(View.GONE);
                z_patrol_travel.setVisibility(View.VISIBLE);
                z_patrol_jinxing.setVisibility(View.VISIBLE);
            }
        });

        customDialog.setContentView(customView);
        customDialog.setCanceledOnTouchOutside(false);
        customDialog.show(); // 直接弹出
    }


    /**
     * Photo results reach the tool only after startUpdates has created it.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (photoTool != null)
            photoTool.onActivityResult(requestCode, resultCode, data);
    }

    /**
     * Every fix updates longitude and latitude, which the locate button and onLdReady read.
     * Recording happens only while patrolling.
     */
    @Override
    public void onLocation(Location location) {
        longitude = Double.parseDouble(StringUtils.formatDecimal(location.getLongitude(), 8));
        latitude = Double.parseDouble(StringUtils.formatDecimal(location.getLatitude(), 8));
        Logger.d("Longitude", longitude + " " + latitude);
        if (patrolling) {
            double bearing = location.getBearing();
            // Speed from getSpeed is in metres per second; times 3.6 gives km/h, for example 10
            // m/s becomes 36 km/h.
            double speed = location.getSpeed() * 3.6;
            // 第一个点直接记录，之后按速度、距离和方向变化过滤
            boolean speedCheck = lastLocation7 == null;
            if (lastLocation7 != null) {
                // Distance to the last accepted fix, in metres.
                double distance = location.distanceTo(lastLocation7);
                double bearingDiff = Math.abs(lastBearing - bearing);

// 处理方向角差异超过180度的情况

                if (bearingDiff > 180) {
                    // Wraps the difference to at most 180 degrees: bearings 350 and 10 differ by
                    // 340, which becomes 20.
                    bearingDiff = 360 - bearingDiff;
                }

                // A stationary reading, speed exactly 0, is never accepted. Between 3 and 10 m a
                // point counts only below 35 km/h with a turn of more than 10 degrees. Between 10
                // and 100 m any speed under 60 km/h counts, since the 40, 50 and 60 branches share
                // the same range. Beyond 100 m it counts below 9999 km/h. For example 45 km/h and
                // 20 m is accepted, 70 km/h and 50 m is rejected, 70 km/h and 150 m is accepted.
                // Exactly 10 or 100 m never passes, because every bound is strict.
                if (patrolling && speed != 0 && (

                        (

                                speed < 35 && distance > 3 && distance < 10 && bearingDiff > 10)
                                || (

                                speed < 40 && distance > 10 && distance < 100)
                                || (

                                speed < 50 && distance > 10 && distance < 100)
                                || (

                                speed < 60 && distance > 10 && distance < 100)
                                || (

                                speed < 9999 && distance > 100)

                )
                ) {
                    speedCheck = true;
                }
            }
            if (speedCheck) {

                // Accepted points are converted the same way as the first vertex of the plan line,
                // then the whole list is pushed to the polyline so it redraws.
                CoordTransform coord1 = CoordinateConverter.convert(longitude, latitude);
                routePoints.add(new LatLng(coord1.getLatitude(), coord1.getLongitude()));
                routeLine.setPoints(
                        routePoints
                );
                // The new point becomes the reference for the next fix's distance and turn checks.
                lastBearing = location.getBearing();
                lastLocation7 = location;
            }

        }
    }


    /**
     * One handler serves every bound click; five of the ids do nothing.
     */
    @OnClick({2131296865, 2131296870, 2131296869, 2131296871, 2131296864, 2131296866, 2131296868, 2131296867,
            2131298387, 2131298448, 2131298306, 2131298307, 2131298415, 2131298402, 2131298404, 2131298405, 2131296879,
            2131298399})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case 2131296864:
            case 2131296866:
            case 2131296867:
            case 2131296868:
            case 2131296871:
                break;
            case 2131296865:

                // Zoom in rounds the current zoom, then adds one only while it is 19 or less, so
                // it tops out at 20: 14.6 rounds to 15 and becomes 16.
                this.zoomLevel = Math.round(aMap.getCameraPosition().zoom);
                if (this.zoomLevel <= 19)
                    this.zoomLevel++;
                aMap.moveCamera(CameraUpdateFactory.zoomTo(this.zoomLevel));
                break;
            case 2131296870:
                this.zoomLevel = Math.round(aMap.getCameraPosition().zoom);
                // Zoom out stops at 3: 3.4 rounds to 3 and stays 3.
                if (this.zoomLevel > 3)
                    this.zoomLevel--;
                aMap.moveCamera(CameraUpdateFactory.zoomTo(this.zoomLevel));

                break;
            case 2131296869:
                // A zero latitude or longitude is treated as no fix yet, so the location manager
                // is started again instead of moving the camera.
                if (latitude == 0 || longitude == 0) {
                    initLocationManager();
                } else {
                    CoordTransform coord = new CoordTransform(longitude, latitude);
                    LatLng centerPoint = new LatLng(coord.getLatitude(), coord.getLongitude());
                    CameraPosition mCameraPosition1 = new CameraPosition(
                            centerPoint, this.zoomLevel, 0, 0);
                    CameraUpdate update = CameraUpdateFactory.newCameraPosition(mCameraPosition1);
                    aMap.animateCamera(update);
                }
                break;
            case 2131296879:
                // Only toggles the image's selected state; patrolling is not changed.
                iv_patrol_pause_jixu.setSelected(!iv_patrol_pause_jixu.isSelected());
                break;
            case 2131298387:
                // Closes the host activity.
                ActivityUtils.finishActivity(activity);
                break;
            case 2131298399:
                showConfirmDialog();
                break;
            case 2131298402:
                break;
            case 2131298415:
                showStartPatrolDialog();
                break;
            case 2131298448:
                showPatrolSearchPanel();
                break;
            case 2131298306:
                showStartPatrolDialog();
                break;
            case 2131298307:
                showPatrolSearchPanel();
                break;
            case 2131298404:
                showRemarkDialog();
                break;
            case 2131298405:
                showVoiceRecordDialog();
                break;
        }
    }

    /**
     * Order matters here: activity must be set before startUpdates uses it, views are bound before
     * any handler can touch them, and mapView.onCreate runs before requestLocation calls getMap.
     */
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        activity = getActivity();
        View view = inflater.inflate(R.layout.fragment_plan_collection_main, container, false);
        ButterKnife.bind(this, view);
        mapView = view.findViewById(2131297101);
        mapView.onCreate(savedInstanceState);

        startUpdates();


        return view;
    }

    @Override
    public void onResume() {
        super.onResume();
        // The map view gets the fragment's resume and pause so its rendering follows the screen.
        mapView.onResume();
    }

    @Override
    public void onPause() {
        super.onPause();
        mapView.onPause();
    }

    @Override
    public void onDestroyView() {
        // The map is destroyed before the superclass tears down the view.
        mapView.onDestroy();
        super.onDestroyView();
    }
}
