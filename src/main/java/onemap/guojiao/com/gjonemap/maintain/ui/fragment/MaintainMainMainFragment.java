/*
 * Drives the daily maintenance map screen: an AMap view with GPS readouts and three bottom panels
 * that the status field switches between (idle, patrolling, navigating). Clicks open the
 * route-picker, problem-record and navigation screens, and their results come back through
 * onActivityResult, which either starts a patrol through onLineSelected or loads a route through
 * requestRouteTrace. While patrolling, the listener registered in startLocationTracking filters
 * GPS fixes, appends accepted ones to recordXc's line string and to trackPoints, and redraws that
 * track in blue. confirmSubmitRecord then either uploads recordXc through RxHttpTool or inserts it
 * into the local GreenDao store, and stopPatrol returns the screen to idle. showConfirmDialog maps
 * dialog type codes to the action taken on confirm or cancel.
 */
package onemap.guojiao.com.gjonemap.maintain.ui.fragment;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.location.Location;
import android.location.LocationManager;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.amap.api.maps.AMap;
import com.amap.api.maps.AMapUtils;
import com.amap.api.maps.CameraUpdate;
import com.amap.api.maps.CameraUpdateFactory;
import com.amap.api.maps.MapView;
import com.amap.api.maps.UiSettings;
import com.amap.api.maps.model.BitmapDescriptorFactory;
import com.amap.api.maps.model.CameraPosition;
import com.amap.api.maps.model.LatLng;
import com.amap.api.maps.model.Marker;
import com.amap.api.maps.model.MyLocationStyle;
import com.amap.api.maps.model.Polyline;
import com.google.gson.Gson;

import java.util.ArrayList;
import java.util.List;

import app.common.tools.ClickUtils;
import tools.guojiao.com.gjtools.StringUtils;
import io.github.lizhangqu.coreprogress.ProgressUIListener;
import onemap.peldavio.com.gjonemap.Base.FragmentBaseLocation;
import onemap.peldavio.com.gjonemap.R;
import onemap.peldavio.com.gjonemap.common.entity.ModelLx;
import onemap.peldavio.com.gjonemap.common.ui.select.SelectRouteSearchLatLonActivity;
import onemap.peldavio.com.gjonemap.common.ui.select.SelectRouteSearchLatLonDistanceActivity;
import onemap.peldavio.com.gjonemap.common.ui.upload.UploadBillBoardActivity;
import onemap.peldavio.com.gjonemap.communication.LiveDataBus;
import onemap.peldavio.com.gjonemap.communication.LiveDataMsg;
import onemap.peldavio.com.gjonemap.greendao.RxGreenDaoHelper;
import onemap.peldavio.com.gjonemap.maintain.model.ModelMaintainRecord;
import onemap.peldavio.com.gjonemap.maintain.model.ModelMaintainRecordXc;
import onemap.peldavio.com.gjonemap.maintain.tools.RxHttpTool;
import onemap.peldavio.com.gjonemap.maintain.ui.MainProblemRecordActivity;
import onemap.peldavio.com.gjonemap.maintain.ui.MaintainMainWorkActivity;
import onemap.peldavio.com.gjonemap.map.MapViewUtils;
import onemap.peldavio.com.gjonemap.model.ModelUser;
import onemap.guojiao.com.gjonemap.callback6.StringSuccessListener;
import onemap.peldavio.com.gjonemap.controller.MaintenanceCompanyAreaController;
import onemap.peldavio.com.gjonemap.controller.PatrolScoreController;
import onemap.guojiao.com.gjonemap.service.ServiceAmapLocation;
import onemap.peldavio.com.gjonemap.tools.JsonParsingManager;
import onemap.peldavio.com.gjonemap.tools.LoggerUtils;
import onemap.peldavio.com.gjonemap.tools.MapTileUtil;
import onemap.peldavio.com.gjonemap.tools.MapTools;
import onemap.peldavio.com.gjonemap.billboard.SaveUploadDialogController;
import onemap.peldavio.com.gjonemap.ui.controller.navigation.NavigationController;
import onemap.peldavio.com.gjonemap.repository.RouteTrackRequest;
import onemap.peldavio.com.gjonemap.util.CommonUtils;

import tools.guojiao.com.gjtools.ActivityUtils;
import tools.guojiao.com.gjtools.CoordinateConverter;
import tools.guojiao.com.gjtools.DateUtils;
import tools.guojiao.com.gjtools.SpUtils;
import tools.guojiao.com.gjtools.coord.CoordTransform;
import tools.guojiao.com.gjtools.ToastUtils;

/**
 * Relies on FragmentBaseLocation for the activity, locationManager, latitude and longitude fields
 * and for initLocationManager, showAccuracy, handleBack and onLocationReady, all of which this
 * class uses without declaring them.
 */
public class MaintainMainMainFragment extends FragmentBaseLocation implements View.OnClickListener {
    private static final String TAG = "MaintainMainMainFragment";

    private ImageView gpsIcon;
    private TextView gpsLatText;
    private TextView gpsLonText;
    private ImageView mapTileButton;
    /**
     * Score panel controller anchored on menuAnchor; the top bar click toggles it and refreshMenu
     * reloads its score.
     */
    private PatrolScoreController menuHelper;
    private RelativeLayout idleLayout;
    private TextView gpsStatusText;
    /**
     * Label written into gpsStatusText on each non-null fix that reaches onLocation.
     */
    private final String gpsSignalText = "GPS已定位";
    /**
     * Raw "user" string read from preferences in initUserInfo; it is handed to uploadHelper
     * together with the parsed user in initUploadHelper.
     */
    private String userJson;
    /**
     * Read once in initUserInfo and read again whenever uploadHelper invokes its callback, so
     * records created afterwards carry the refreshed id.
     */
    private String userId;
    private ModelUser user;
    private RelativeLayout patrolLayout;
    private ImageView patrolToggle;
    private TextView lineNameText;
    private TextView lineCodeText;
    private TextView statusText;
    private LinearLayout uploadButton;
    /**
     * Track drawn in blue for the current patrol; startPatrol replaces it with an empty list, and
     * only fixes accepted by the distance filter are appended.
     */
    private List<LatLng> trackPoints;
    /**
     * Record of the running patrol. Its line field holds "lon lat" pairs joined by commas. It
     * stays null until the first patrol starts, so confirmSubmitRecord and uploadRecord do nothing
     * before that.
     */
    private ModelMaintainRecordXc recordXc;
    /**
     * Problem records reported during the patrol (result code 401). They are serialised with Gson
     * into recordXc's question field on submit or save. The list is null before the first patrol,
     * so a 401 result arriving then is dropped.
     */
    private List<ModelMaintainRecord> questionRecords;
    /**
     * Unfinished problem record returned with result code 400. The report buttons reopen it
     * instead of creating a new record until result 399 or 401 clears it.
     */
    private ModelMaintainRecord pendingRecord;
    private NavigationController navigationHelper;
    private RouteTrackRequest routeLoader;
    /**
     * Route picked with result code 501. startPatrol, dialog "6", the in-patrol report button and
     * openUploadBillboard all read it.
     */
    private ModelLx currentLine;
    /**
     * Points of the last route or segment trace that loaded successfully; onNavigateRequested
     * passes them to startNavigation and they stay null until a load succeeds.
     */
    private List<LatLng> routePoints;
    private SaveUploadDialogController dialogHelper;
    private MaintenanceCompanyAreaController uploadHelper;
    private RelativeLayout menuAnchor;
    private RelativeLayout infoPanel;
    private AMap aMap;
    /**
     * Last time (seconds) the user touched the map; the camera does not follow for 5 seconds after it.
     */
    private long lastTouchTime;

    private MapView mapView = null;
    private Polyline routeLine;
    private Marker startMarker;
    private Marker endMarker;
    /**
     * Zoom used by every camera move here. onCameraChangeFinish truncates the camera zoom into it
     * (15.7 becomes 15), the zoom buttons store the level they return, and startPatrol forces 17.
     */
    private int zoomLevel = 13;
    /**
     * Gate checked by the patrol location listener. The pause button flips it without stopping the
     * location service, so fixes keep arriving but are ignored while it is false.
     */
    private boolean isPatrolling = false;
    private Polyline trackLine;
    /**
     * Last fix the patrol filter accepted, used as the reference for the next distance and bearing
     * test. stopPatrol does not reset it or lastBearing, so the first fix of a later patrol is
     * measured against them.
     */
    private Location lastLocation;
    private double lastBearing;
    /**
     * Panel state: "1" idle, "2" patrolling, "3" navigating.
     */
    private String status = "1";
    /**
     * Route code that requestRouteTrace loads. It is set from the navigation result, from
     * onRoadConfirmed, or from currentLine when a patrol starts.
     */
    private String lineCode;
    /**
     * Sent as the "type" extra by openProblemRecord. The search_atc and search_yxd clicks set it;
     * the in-patrol report button leaves whatever value was set last, or null if neither was
     * clicked.
     */
    private String recordType;
    /**
     * Guard flags for the two trace loads. Each is set in its request's onStart and cleared on
     * both success and failure, so a request made while another is in flight returns without doing
     * anything.
     */
    private boolean isRequestingRoute = false;
    private boolean isRequestingRoad = false;

    @Override
    public void onLocation(Location location) {
        if (location == null) {
            return;
        }
        if (gpsIcon != null && gpsLatText != null && gpsLonText != null) {
            showAccuracy(location, gpsIcon, gpsLatText, gpsLonText);
            // A missing status label ends the method after showAccuracy, so the label text and the
            // log line are both skipped.
            if (gpsStatusText == null) {
                return;
            }
            gpsStatusText.setText(gpsSignalText);
            LoggerUtils.logD(TAG, "Gps\u56de\u8c03...");
        }
    }

    @Override
    protected void handleBack() {
        // The system back key goes through the same confirmation as the header back button.
        confirmExit();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // activity must be assigned before initViews, because every helper created there is
        // constructed with it.
        activity = getActivity();
        View view = inflater.inflate(R.layout.fragment_maintain_main_main, container, false);
        initViews(view,savedInstanceState);

        return view;
    }

    private void initViews(View view,Bundle savedInstanceState) {
        // Runs first so that initMap can read locationManager for the last known GPS position.
        initLocationManager();
        RelativeLayout contentRoot = view.findViewById(R.id.content_root);
        RelativeLayout headerBackButton = view.findViewById(R.id.back_re);
        TextView headerTitleText = view.findViewById(R.id.head_title_tv);
        menuAnchor = view.findViewById(R.id.top_parent_layout);
        infoPanel = view.findViewById(R.id.content_info);
        headerTitleText.setText("\u65e5\u5e38\u517b\u62a4");

        headerBackButton.setOnClickListener(this);
        menuAnchor.setOnClickListener(this);
        infoPanel.setOnClickListener(this);

        routeLoader = new RouteTrackRequest();
        dialogHelper = new SaveUploadDialogController(activity);
        // When the controller invokes this callback, userId is reloaded from preferences and the
        // score panel is refreshed.
        uploadHelper = new MaintenanceCompanyAreaController(activity, contentRoot, () -> {
            userId = SpUtils.getString(activity, "user_id");
            refreshMenu();
        });
        mapView = view.findViewById(R.id.map_view);
        // MapView needs onCreate before initMap calls getMap; onResume, onPause and onDestroy
        // below forward the rest of the lifecycle to it.
        mapView.onCreate(savedInstanceState);
        initMap();
        bindMapControls(view);
        // initUserInfo binds idleLayout, initBottomViews binds patrolLayout and
        // initNavigationHelper creates navigationHelper; setPanelState returns without doing
        // anything until all three exist.
        initUserInfo(view);
        initMenuHelper(view);
        initBottomViews(view);
        initNavigationHelper(view);

    }

    private void initBottomViews(View view) {
        RelativeLayout closePatrolButton = view.findViewById(R.id.notice_close);
        patrolLayout = view.findViewById(R.id.notice_layout);
        patrolToggle = view.findViewById(R.id.start_stop_work);
        lineNameText = view.findViewById(R.id.road_name);
        lineCodeText = view.findViewById(R.id.road_code);
        statusText = view.findViewById(R.id.start_stop_text);
        RelativeLayout submitButton = view.findViewById(R.id.submit_layout);
        LinearLayout reportButton = view.findViewById(R.id.add_look_maintain);
        uploadButton = view.findViewById(R.id.add_upload_work);

        closePatrolButton.setOnClickListener(this);
        patrolToggle.setOnClickListener(this);
        submitButton.setOnClickListener(this);
        reportButton.setOnClickListener(this);
        uploadButton.setOnClickListener(this);
    }

    private void initNavigationHelper(View view) {
        navigationHelper = new NavigationController(activity, new NavigationController.NavigationListener() {
            @Override
            public void onRoadSelected(String ldbm) {
                // A segment picked in the navigation panel is drawn at once and the camera moves
                // to its first point.
                requestSegmentTrace(ldbm);
            }

            @Override
            public void onRoadConfirmed(String lxbm) {
                // Replaces lineCode and loads the whole route in "navigation" mode, so the camera
                // moves to the route start.
                lineCode = lxbm;
                requestRouteTrace("navigation");
            }

            @Override
            public void onPanelClosed() {
                // Brings the info panel back when the navigation panel closes, if it was hidden.
                if (infoPanel == null) {
                    return;
                }
                if (infoPanel.getVisibility() == View.GONE) {
                    infoPanel.setVisibility(View.VISIBLE);
                }
            }

            @Override
            public void onBackRequested() {
                // Dialog type "3": confirming returns the screen to idle and recentres the map on
                // the current position.
                showConfirmDialog("3", "\u786e\u5b9a", "\n\u6b63\u5728\u5bfc\u822a\u4e2d\uff0c\u786e\u5b9a\u5173\u95ed\u5417\uff1f\n");
            }

            @Override
            public void onNavigateRequested(boolean isSimulation) {
                if (navigationHelper == null) {
                    return;
                }
                // Navigation starts from the current latitude and longitude along routePoints; if
                // no trace has loaded yet, null is passed.
                navigationHelper.startNavigation(isSimulation, routePoints, latitude, longitude);
            }
        });
        navigationHelper.bindViews(view);
    }

    /**
     * Binds the zoom, locate, tile and route buttons and the GPS info views.
     */
    private void bindMapControls(View view) {
        ImageView zoomInButton = view.findViewById(R.id.add_map);
        ImageView zoomOutButton = view.findViewById(R.id.less_map);
        ImageView locationButton = view.findViewById(R.id.location_back);
        mapTileButton = view.findViewById(R.id.tile);
        LinearLayout routeButton = view.findViewById(R.id.youhua);

        gpsIcon = view.findViewById(R.id.gps_status_icon);
        gpsLatText = view.findViewById(R.id.gps_lat);
        gpsLonText = view.findViewById(R.id.gps_lon);

        zoomInButton.setOnClickListener(this);
        zoomOutButton.setOnClickListener(this);
        locationButton.setOnClickListener(this);
        mapTileButton.setOnClickListener(this);
        routeButton.setOnClickListener(this);
    }

    private void initMenuHelper(View view) {
        // The controller gets menuAnchor so that the top bar click can toggle its score layout.
        menuHelper = new PatrolScoreController(activity, menuAnchor);
        menuHelper.bindViews(view);
    }

    /**
     * Asks for confirmation while patrolling or navigating, otherwise leaves the page.
     */
    private void confirmExit() {
        // Only states "2" and "3" ask first, with dialog "5" or "4"; in the idle state "1" the
        // page closes directly.
        if ("2".equals(status)) {
            showConfirmDialog("5", "\u786e\u5b9a", "\n\u6b63\u5728\u5de1\u67e5\u4e2d\uff0c\u786e\u5b9a\u9000\u51fa\u5417\uff1f\n");
        } else if ("3".equals(status)) {
            showConfirmDialog("4", "\u786e\u5b9a", "\n\u6b63\u5728\u5bfc\u822a\u4e2d\uff0c\u786e\u5b9a\u9000\u51fa\u5417\uff1f\n");
        } else {
            exitPage();
        }
    }

    private void exitPage() {
        if (activity == null) {
            return;
        }
        // The activity is finished first, then the upload helper restores its user.
        ActivityUtils.finishActivity(activity);
        clearUploadState();
    }

    private void refreshMenu() {
        if (menuHelper != null) {
            menuHelper.loadScore();
        }
    }

    /**
     * Shows the panel that belongs to the given state.
     */
    private void setPanelState(String state) {
        // If any panel is not bound yet, the method returns before status is written, so the
        // stored state does not change either.
        if (idleLayout == null || patrolLayout == null || navigationHelper == null) {
            return;
        }
        // Exactly one panel is shown per known state. Any other string changes no visibility but
        // is still stored in status below.
        if ("1".equals(state)) {
            idleLayout.setVisibility(View.VISIBLE);
            patrolLayout.setVisibility(View.GONE);
            navigationHelper.setPanelVisible(false);
        } else if ("2".equals(state)) {
            patrolLayout.setVisibility(View.VISIBLE);
            idleLayout.setVisibility(View.GONE);
            navigationHelper.setPanelVisible(false);
        } else if ("3".equals(state)) {
            navigationHelper.setPanelVisible(true);
            idleLayout.setVisibility(View.GONE);
            patrolLayout.setVisibility(View.GONE);
        }
        status = state;
        LoggerUtils.logD(TAG, "\u6839\u636e\u4e0d\u540c\u7684\u72b6\u6001\u663e\u793a\u4e0d\u540c\u7684View mStatus:" + status);
    }

    /**
     * Loads and draws the track of the route {@code lineCode}.
     */
    private void requestRouteTrace(final String method) {
        // The method argument only decides the camera move: "navigation" jumps to the route start,
        // while "patrol" leaves the camera to the location listener.
        LoggerUtils.logD(TAG, "\u8def\u7ebf\u8f68\u8ff9 mIsRequestRoute\uff1a" + isRequestingRoute);
        LoggerUtils.logD(TAG, "\u8def\u7ebf\u8f68\u8ff9 type\uff1a" + method);
        LoggerUtils.logD(TAG, "\u8def\u7ebf\u8f68\u8ff9 mLxBm\uff1a" + lineCode);
        if (isRequestingRoute) {
            return;
        }
        if (activity == null) {
            return;
        }
        // With an empty lineCode there is nothing to request, so existing overlays stay as they
        // are.
        if (StringUtils.isEmpty(lineCode)) {
            return;
        }
        if (routeLoader == null) {
            return;
        }
        routeLoader.fetchRouteTrack(activity, lineCode, new RouteTrackRequest.RouteTrackCallback() {
            @Override
            public void onStart() {
                showLoading(true, "\u6570\u636e\u52a0\u8f7d\u4e2d...");
                isRequestingRoute = true;
            }

            @Override
            public void onSuccess(List<LatLng> list) {
                showLoading(false, "");
                isRequestingRoute = false;
                LoggerUtils.logD(TAG, "\u8def\u7ebf\u8f68\u8ff9 list\uff1a" + list);
                // An empty or null result leaves the current overlays and routePoints unchanged.
                if (list == null || list.size() < 1) {
                    return;
                }
                if (aMap == null) {
                    return;
                }
                if (activity == null) {
                    return;
                }
                // routePoints is what onNavigateRequested hands to the navigation controller.
                // clearMapOverlays ends with aMap.clear, so the patrol track goes too. A one-point
                // list puts both markers on the same spot.
                routePoints = list;
                clearMapOverlays();
                routeLine = MapTools.drawLine(aMap, list, 10, Color.RED);
                startMarker = MapTools.addMarkersToMap(activity, aMap, list.get(0), MapTools.MAP_MARKER_START_NEW, "");
                endMarker = MapTools.addMarkersToMap(activity, aMap, list.get(list.size() - 1), MapTools.MAP_MARKER_END_NEW, "");
                // Patrol loads skip this move because the patrol location listener already keeps
                // the camera on the user.
                if ("navigation".equals(method)) {
                    MapViewUtils.moveCameraTo(aMap, zoomLevel, list.get(0));
                }
            }

            @Override
            public void onFailure(String msg) {
                showLoading(false, "");
                isRequestingRoute = false;
                LoggerUtils.logD(TAG, "\u8def\u7ebf\u8f68\u8ff9 msg\uff1a" + msg);
            }
        });
    }

    /**
     * Loads and draws the track of a road segment.
     */
    private void requestSegmentTrace(String ldbm) {
        LoggerUtils.logD(TAG, "\u8def\u6bb5\u8f68\u8ff9 mIsRequestRoad\uff1a" + isRequestingRoad);
        LoggerUtils.logD(TAG, "\u8def\u6bb5\u8f68\u8ff9 ldbm\uff1a" + ldbm);
        // Same guard pattern as requestRouteTrace, but with its own flag, so a segment load and a
        // route load can run at the same time.
        if (isRequestingRoad) {
            return;
        }
        if (activity == null) {
            return;
        }
        if (StringUtils.isEmpty(ldbm)) {
            return;
        }
        if (routeLoader == null) {
            return;
        }
        routeLoader.fetchRoadTrack(activity, ldbm, new RouteTrackRequest.RouteTrackCallback() {
            @Override
            public void onStart() {
                showLoading(true, "\u6570\u636e\u52a0\u8f7d\u4e2d...");
                isRequestingRoad = true;
            }

            @Override
            public void onSuccess(List<LatLng> list) {
                showLoading(false, "");
                isRequestingRoad = false;
                LoggerUtils.logD(TAG, "\u8def\u6bb5\u8f68\u8ff9 list\uff1a" + list);
                if (list == null || list.size() < 1) {
                    return;
                }
                if (aMap == null) {
                    return;
                }
                if (activity == null) {
                    return;
                }
                // Replaces routePoints, so a later navigation start follows this segment instead
                // of the whole route. Unlike route loads, the camera always moves to the segment
                // start.
                routePoints = list;
                clearMapOverlays();
                routeLine = MapTools.drawLine(aMap, list, 10, Color.RED);
                startMarker = MapTools.addMarkersToMap(activity, aMap, list.get(0), MapTools.MAP_MARKER_START_NEW, "");
                endMarker = MapTools.addMarkersToMap(activity, aMap, list.get(list.size() - 1), MapTools.MAP_MARKER_END_NEW, "");
                MapViewUtils.moveCameraTo(aMap, zoomLevel, list.get(0));
            }

            @Override
            public void onFailure(String msg) {
                showLoading(false, "");
                isRequestingRoad = false;
                LoggerUtils.logD(TAG, "\u8def\u6bb5\u8f68\u8ff9 msg\uff1a" + msg);
            }
        });
    }

    /**
     * Sets up the map, its listeners and centres it on the last known GPS position.
     */
    @SuppressLint("MissingPermission")
    private void initMap() {
        // The AMap instance is fetched only once and reused by every later call.
        if (aMap == null) {
            aMap = mapView.getMap();
        }
        MyLocationStyle myLocationStyle =
                new MyLocationStyle();
        // Transparent stroke and fill hide the accuracy circle around the location icon.
        // LOCATION_TYPE_LOCATION_ROTATE_NO_CENTER rotates the icon without recentring, leaving
        // camera moves to this class.
        myLocationStyle
                .strokeColor(Color.argb(0, 0, 0, 0))
                .radiusFillColor(Color.argb(0, 0, 0, 0))
                .myLocationIcon(BitmapDescriptorFactory
                        .fromBitmap(BitmapFactory.decodeResource(getResources(), R.mipmap.no_mipmap_maplocation)))
                .myLocationType(MyLocationStyle.LOCATION_TYPE_LOCATION_ROTATE_NO_CENTER);
        aMap.setMyLocationStyle(myLocationStyle);
        aMap.setMyLocationEnabled(true);
        UiSettings uiSettings = aMap.getUiSettings();
        uiSettings.setCompassEnabled(true);
        uiSettings.setScaleControlsEnabled(false);
        uiSettings.setZoomControlsEnabled(false);

        // Stored in whole seconds; the patrol listener compares it with the current second to
        // pause camera following.
        aMap.setOnMapTouchListener(motionEvent -> lastTouchTime = System.currentTimeMillis() / 1000);
        aMap.setOnCameraChangeListener(new AMap.OnCameraChangeListener() {
            @Override
            public void onCameraChange(CameraPosition cameraPosition) {
            }

            @Override
            public void onCameraChangeFinish(CameraPosition cameraPosition) {
                // Keeps zoomLevel equal to the zoom the user settled on, so later camera moves do
                // not snap back to an old level.
                zoomLevel = (int) cameraPosition.zoom;
            }
        });
        if (locationManager != null) {
            // Uses the GPS provider's cached fix if there is one. Its coordinates are rounded to 8
            // decimals through StringUtils.format and parsed back before the camera is centred on
            // them.
            Location lastKnownLocation = locationManager.getLastKnownLocation(LocationManager.GPS_PROVIDER);
            if (lastKnownLocation != null) {
                longitude = Double.parseDouble(StringUtils.format(lastKnownLocation.getLongitude(), 8));
                latitude = Double.parseDouble(StringUtils.format(lastKnownLocation.getLatitude(), 8));
                MapViewUtils.moveCameraTo(aMap, zoomLevel, latitude, longitude);
            }
        }
    }

    private void initUserInfo(View view) {
        if (activity != null) {
            userJson = SpUtils.readString(activity, "user");
            userId = SpUtils.getString(activity, "user_id");
            // Parsing may give null; the user name is then simply not shown below.
            user = JsonParsingManager.fromJson2Bean(userJson, ModelUser.class);
            LoggerUtils.logD(TAG, "\u521d\u59cb\u5316 mUser:" + userJson);
            LoggerUtils.logD(TAG, "\u521d\u59cb\u5316 mUserId:" + userId);
            LoggerUtils.logD(TAG, "\u521d\u59cb\u5316 mModelUser:" + user);
        }
        idleLayout = view.findViewById(R.id.head_layout);
        TextView userNameText = view.findViewById(R.id.user_name_text);
        gpsStatusText = view.findViewById(R.id.gps_status);
        if (user != null) {
            userNameText.setText(StringUtils.emptyIfNull(user.getUser_name()));
        }
        LinearLayout searchAtcText = view.findViewById(R.id.search_atc);
        LinearLayout searchYxdText = view.findViewById(R.id.search_yxd);
        LinearLayout mainWork = view.findViewById(R.id.main_work);
        // This local variable shadows the uploadButton field; it is the idle panel's upload entry,
        // and both buttons lead to openUploadBillboard.
        LinearLayout uploadButton = view.findViewById(R.id.upload_work);
        RelativeLayout headLocationButton = view.findViewById(R.id.head_location_layout);
        searchAtcText.setOnClickListener(this);
        searchYxdText.setOnClickListener(this);
        mainWork.setOnClickListener(this);
        uploadButton.setOnClickListener(this);
        headLocationButton.setOnClickListener(this);
    }

    @Override
    public void onClick(View view) {
        // Repeated taps that ClickUtils.isFastClick reports are dropped before any branch runs.
        if (ClickUtils.isFastClick(view)) {
            return;
        }
        if (view.getId() == R.id.back_re) {
            confirmExit();
        }
        else if (view.getId() == R.id.top_parent_layout) {
            if (menuHelper == null) {
                return;
            }
            menuHelper.toggleScoreLayout();
        }
        else if (view.getId() == R.id.content_info) {
            if (infoPanel == null) {
                return;
            }
            infoPanel.setVisibility(View.GONE);
            // Hides the info panel and re-applies the current status, so the panel of that state
            // becomes visible again.
            setPanelState(status);
        }
        else if (view.getId() == R.id.add_map) {
            // MapViewUtils.zoomIn returns the new level, and it is stored so that later camera
            // moves keep it.
            zoomLevel = MapViewUtils.zoomIn(aMap, zoomLevel);
        }
        else if (view.getId() == R.id.less_map) {
            zoomLevel = MapViewUtils.zoomOut(aMap, zoomLevel);
        }
        else if (view.getId() == R.id.location_back) {
            // A zero coordinate is taken to mean no fix yet: the location manager is set up again
            // instead of moving the camera to 0,0.
            if (latitude == 0 || longitude == 0) {
                initLocationManager();
            } else {
                MapViewUtils.moveCameraTo(aMap, zoomLevel, latitude, longitude);
            }
        }
        else if (view.getId() == R.id.tile) {
            MapTileUtil.setTile(activity, aMap, null, mapTileButton);
        }
        else if (view.getId() == R.id.youhua) {
            // Route search for navigation is refused while patrolling. Request code 0 is only
            // started here; the picker's answer arrives as result code 601 or 602.
            if ("2".equals(status)) {
                ToastUtils.show("\u6b63\u5728\u5de1\u67e5\u4e2d\uff0c\u5bfc\u822a\u529f\u80fd\u6682\u4e0d\u53ef\u7528");
            } else {
                Intent intent = new Intent(activity, SelectRouteSearchLatLonDistanceActivity.class);
                intent.putExtra("latitude", latitude);
                intent.putExtra("longitude", longitude);
                startActivityForResult(intent, 0);
            }
        }
        else if (view.getId() == R.id.notice_close) {
            if (patrolLayout == null || infoPanel == null) {
                return;
            }
            // Hides the patrol panel and shows the info panel; the patrol itself keeps running.
            if (patrolLayout.getVisibility() == View.VISIBLE) {
                patrolLayout.setVisibility(View.GONE);
                infoPanel.setVisibility(View.VISIBLE);
            }
        }
        // Pauses or resumes recording the patrol track
        else if (view.getId() == R.id.start_stop_work) {
            if (patrolToggle == null || statusText == null) {
                return;
            }
            // Pause and resume only flip isPatrolling and the label. The location service keeps
            // running, and the listener ignores fixes while paused.
            if (patrolToggle.isSelected()) {
                isPatrolling = false;
                patrolToggle.setSelected(false);
                statusText.setText("\u5de1\u67e5\u6682\u505c\u4e2d");
                statusText.setTextColor(getResources().getColor(R.color.maintain_main_begin_text_color_stop));
            } else {
                isPatrolling = true;
                patrolToggle.setSelected(true);
                statusText.setText("\u8def\u7ebf\u5de1\u67e5\u4e2d");
                statusText.setTextColor(getResources().getColor(R.color.maintain_main_begin_text_color_underway));
            }

        }
        else if (view.getId() == R.id.submit_layout) {
            confirmSubmitRecord();
        }
        else if (view.getId() == R.id.add_look_maintain) {
            // Both coordinates must be at most 0 to block; for example latitude 30 with longitude
            // 0 passes.
            if (latitude <= 0 && longitude <= 0) {
                ToastUtils.show("\u5f53\u524dGPS\u4fe1\u53f7\u5f31\uff0c\u8bf7\u5230\u5bbd\u9614\u5730\u5e26\u91c7\u96c6");
                return;
            }
            // Inside a patrol a new record is pre-filled with the route's codes and name, and
            // nothing opens if no route was chosen. A pending draft is reopened as it is.
            if (pendingRecord == null) {
                if (currentLine == null) {
                    return;
                }
                ModelMaintainRecord newRecord = new ModelMaintainRecord();
                newRecord.setUser_id(userId);
                newRecord.setStatus("0");
                newRecord.setLxbm(currentLine.getLXBM());
                newRecord.setLxmc(currentLine.getLXMC());
                newRecord.setLdbm(currentLine.getLDBM());
                openProblemRecord(newRecord);
            } else {
                openProblemRecord(pendingRecord);
            }
        }
        else if (view.getId() == R.id.add_upload_work) {
            openUploadBillboard();
        }
        else if (view.getId() == R.id.head_location_layout) {
            if (idleLayout == null || infoPanel == null) {
                return;
            }
            if (idleLayout.getVisibility() == View.VISIBLE) {
                idleLayout.setVisibility(View.GONE);
                infoPanel.setVisibility(View.VISIBLE);
            }
        }
        else if (view.getId() == R.id.search_atc) {
            if (latitude <= 0 && longitude <= 0) {
                ToastUtils.show("\u5f53\u524dGPS\u4fe1\u53f7\u5f31\uff0c\u8bf7\u5230\u5bbd\u9614\u5730\u5e26\u91c7\u96c6");
                return;
            }
            // From the idle panel a new record carries no route fields, only the user id and
            // status "0".
            recordType = "wenti";
            if (pendingRecord == null) {
                ModelMaintainRecord newRecord = new ModelMaintainRecord();
                newRecord.setUser_id(userId);
                newRecord.setStatus("0");
                openProblemRecord(newRecord);
            } else {
                openProblemRecord(pendingRecord);
            }
        }
        else if (view.getId() == R.id.search_yxd) {
            if (latitude <= 0 && longitude <= 0) {
                ToastUtils.show("\u5f53\u524dGPS\u4fe1\u53f7\u5f31\uff0c\u8bf7\u5230\u5bbd\u9614\u5730\u5e26\u91c7\u96c6");
                return;
            }
            // Opens the route picker with request code 500; a chosen route comes back as result
            // code 501 and starts the patrol.
            recordType = "xuncha";
            Intent intent = new Intent(activity, SelectRouteSearchLatLonActivity.class);
            intent.putExtra("longitude", longitude);
            intent.putExtra("latitude", latitude);
            startActivityForResult(intent, 500);
        }
        else if (view.getId() == R.id.main_work) {
            ActivityUtils.startActivity(activity, MaintainMainWorkActivity.class);
        }
        else if (view.getId() == R.id.upload_work) {
            openUploadBillboard();
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent intent) {
        // Branches on resultCode only; requestCode is merely logged. A result without an Intent,
        // as on a plain cancel, changes nothing.
        super.onActivityResult(requestCode, resultCode, intent);
        if (intent == null) {
            return;
        }
        // A route was chosen for patrolling
        if (resultCode == 501) {
            ModelLx line = (ModelLx) intent.getSerializableExtra("lx");
            onLineSelected(line);
        } else if (resultCode == 200) {
            LoggerUtils.logD(TAG, "\u53bb\u5de1\u67e5 \u65e0\u5185\u5bb9\u8fd4\u56de");
        }
        else if (resultCode == 400) {
            // Keeps the returned draft so that the next report click reopens it instead of
            // starting empty.
            pendingRecord = (ModelMaintainRecord) intent.getSerializableExtra("record");
            LoggerUtils.logD(TAG, "\u8fd4\u56de\u5730\u56fe\u95ee\u9898json:" + JsonParsingManager.fromObject2Json(pendingRecord));
        }
        else if (resultCode == 399) {
            pendingRecord = null;
            LoggerUtils.logD(TAG, "\u95ee\u9898\u8bb0\u5f55 \u8fd4\u56de\u5730\u56fe \u6e05\u7a7a\u6570\u636e...");
        }
        // A problem record was submitted during the patrol
        else if (resultCode == 401) {
            ModelMaintainRecord record = (ModelMaintainRecord) intent.getSerializableExtra("record");
            if (record == null) {
                return;
            }
            // Before the first patrol the list does not exist, so the submitted record is dropped
            // and pendingRecord stays as it was.
            if (questionRecords == null) {
                return;
            }
            questionRecords.add(record);
            pendingRecord = null;
            LoggerUtils.logD(TAG, "\u5de1\u67e5\u72b6\u6001\u95ee\u9898json:" + JsonParsingManager.fromObject2Json(record));
            LoggerUtils.logD(TAG, "\u5de1\u67e5\u72b6\u6001\u95ee\u9898\u603bjson:" + JsonParsingManager.fromObject2Json(questionRecords));
        }
        // A route was chosen for navigation
        else if (resultCode == 601) {
            String navigationBm = intent.getStringExtra("lxbm");
            String navigationMC = intent.getStringExtra("lxmc");
            LoggerUtils.logD(TAG, "\u5bfc\u822acode:" + navigationBm);
            LoggerUtils.logD(TAG, "\u5bfc\u822aname:" + navigationMC);
            // Both code and name are required; otherwise the navigation panel is not opened and
            // the state stays as it was.
            if (StringUtils.isEmpty(navigationBm) || StringUtils.isEmpty(navigationMC)) {
                return;
            }
            // lineCode must be set before requestRouteTrace, which reads it; the panel switches to
            // navigation before the route is loaded.
            lineCode = navigationBm;
            if (navigationHelper != null) {
                navigationHelper.showRoadInfo(navigationMC, navigationBm, latitude, longitude);
            }
            hideInfoPanel();
            setPanelState("3");
            requestRouteTrace("navigation");
        }
        else if (resultCode == 602) {
            LoggerUtils.logD(TAG, "\u5bfc\u822a \u65e0\u5185\u5bb9\u8fd4\u56de");
        }
        LoggerUtils.logD(TAG, "onActivityResult requestCode:" + requestCode);
        LoggerUtils.logD(TAG, "onActivityResult resultCode:" + resultCode);
    }

    /**
     * Hides the info panel only when it is visible.
     */
    private void hideInfoPanel() {
        if (infoPanel == null) {
            return;
        }
        if (infoPanel.getVisibility() == View.VISIBLE) {
            infoPanel.setVisibility(View.GONE);
        }
    }

    /**
     * Opens the billboard upload page, pre-filled with the patrolled route if any.
     */
    private void openUploadBillboard() {
        if (activity == null) {
            return;
        }
        String code = "";
        String name = "";
        // Code and name stay empty unless a patrol is running on a chosen route; a paused patrol
        // also sends empty values.
        if (isPatrolling && currentLine != null) {
            code = currentLine.getLXBM();
            name = currentLine.getLXMC();
        }
        Intent intent = new Intent(activity, UploadBillBoardActivity.class);
        intent.putExtra("code", code);
        intent.putExtra("name", name);
        // The road type is derived from the code, including the empty code sent outside a patrol.
        intent.putExtra("roadType", CommonUtils.getRoadTypeByCode(code));
        startActivity(intent);
    }

    private void openProblemRecord(ModelMaintainRecord record) {
        if (activity == null || record == null) {
            return;
        }
        // Started with request code 200; the record screen answers with result code 400, 399 or
        // 401, which onActivityResult handles.
        Intent intent = new Intent(activity, MainProblemRecordActivity.class);
        intent.putExtra("isSubmit", true);
        intent.putExtra("record", record);
        intent.putExtra("longitude", longitude);
        intent.putExtra("latitude", latitude);
        intent.putExtra("type", recordType);
        startActivityForResult(intent, 200);
    }

    /**
     * Starts patrolling the chosen route, asking first if its start point is more than 5 km away.
     */
    private void onLineSelected(final ModelLx line) {
        if (line == null) {
            return;
        }
        currentLine = line;
        // The current fix and the route start are both passed through MapTools.gpsToGaode before
        // AMapUtils.calculateLineDistance measures them in metres. For example, 6,200 m exceeds
        // 5,000 m and opens dialog "6".
        LatLng currentPoint = MapTools.gpsToGaode(latitude, longitude);
        double checkLat = StringUtils.parseDouble(currentLine.getQDWZ_WD());
        double checkLon = StringUtils.parseDouble(currentLine.getQDWZ_JD());
        LoggerUtils.logD(TAG, "\u53bb\u5de1\u67e5\u6709\u5185\u5bb9\u8fd4\u56de lat:" + checkLat);
        LoggerUtils.logD(TAG, "\u53bb\u5de1\u67e5\u6709\u5185\u5bb9\u8fd4\u56de lon:" + checkLon);
        // If the route's start coordinates are missing or not positive after
        // StringUtils.parseDouble, the distance check is skipped and the patrol starts at once.
        if (checkLat > 0 && checkLon > 0) {
            LatLng checkPoint = MapTools.gpsToGaode(checkLat, checkLon);
            float distance = AMapUtils.calculateLineDistance(currentPoint, checkPoint);
            // Beyond 5 km the patrol is not started here. Confirming dialog "6" starts it as below,
            // and cancelling it returns to the idle panel.
            if (distance > 5000.0F) {
                showConfirmDialog("6", "\u786e\u5b9a", "\n\u76ee\u524d\u60a8\u4e0e\u5de1\u67e5\u8def\u7ebf\u7684\u8d77\u7ec8\u70b9\u8ddd\u79bb\u8f83\u8fdc\uff0c\u662f\u5426\u7ee7\u7eed\u5de1\u67e5\uff1f\n");
                return;
            }
        }
        // startPatrol fills the patrol panel and creates the record, and lineCode must be set
        // before requestRouteTrace reads it.
        hideInfoPanel();
        setPanelState("2");
        startPatrol();
        lineCode = line.getLXBM();
        requestRouteTrace("patrol");
    }

    /**
     * Asks whether to upload the patrol record now or save it locally.
     */
    private void confirmSubmitRecord() {
        // Each guard returns silently, so before any patrol has started the submit button shows no
        // dialog.
        if (dialogHelper== null) {
            return;
        }
        if (activity == null) {
            return;
        }
        if (recordXc == null) {
            return;
        }
        if (questionRecords == null) {
            return;
        }
        dialogHelper.showSubmitDialog("", "\u60a8\u662f\u5426\u4e0a\u62a5\u672c\u6b21\u7684\u5de1\u67e5\u8bb0\u5f55\uff1f", new SaveUploadDialogController.SaveUploadListener() {
            @Override
            public void onSaveSubmit(String type) {
                // The upload dialog opens first. If no fix was accepted yet, the line falls back
                // to the current "lon lat" pair, for example "120.1 30.2". The problem list is
                // stored as JSON and the end time in epoch seconds before the upload starts.
                finishPatrolRecord();
                if (TextUtils.isEmpty(recordXc.getLine())) {
                    recordXc.setLine(longitude + " " + latitude);
                }
                Gson gson = new Gson();
                recordXc.setQuestion(gson.toJson(questionRecords));
                recordXc.setEnd_time(String.valueOf(DateUtils.currentTimeMillis() / 1000L));
                uploadRecord();
            }

            @Override
            public void onSaveCancel(String type) {
                // Applies the same line, question and end-time defaults as the upload path, but
                // inserts the record into the local GreenDao table instead of uploading it.
                if (TextUtils.isEmpty(recordXc.getLine())) {
                    recordXc.setLine(longitude + " " + latitude);
                }
                Gson gson = new Gson();
                recordXc.setQuestion(gson.toJson(questionRecords));
                recordXc.setEnd_time(String.valueOf(DateUtils.currentTimeMillis() / 1000L));
                RxGreenDaoHelper.getDaoSession(activity).getModelMaintainRecordXcDao().insert(recordXc);
                // The patrol ends only once the save-success dialog reports back; the live message
                // with count 1 tells other screens that the list of records not yet uploaded
                // changed.
                confirmStartPatrol();
                postLiveMessage("\u517b\u62a4\u9996\u9875\u5de1\u67e5\u8bb0\u5f55\u4fdd\u5b58\u5237\u65b0", 1, "MSG_MAIN_MINE_UN_UPLOAD_RECORD");
                LoggerUtils.logD(TAG, "\u4fdd\u5b58 json\uff1a" + JsonParsingManager.fromObject2Json(recordXc));
            }
        });
    }

    private void postLiveMessage(String msg, int count, String tag) {
        // Wraps the text and count in a LiveDataMsg and posts it on LiveDataBus under the given
        // tag.
        LiveDataMsg dataMsg = new LiveDataMsg();
        dataMsg.setMsg(msg);
        dataMsg.setCount(count);
        LiveDataBus.getInstance().post(tag, dataMsg);
    }

    /**
     * Shows the dialog after a local save; closing it ends the patrol.
     */
    private void confirmStartPatrol() {
        if (dialogHelper== null) {
            return;
        }
        // onSaveSuccess is the only callback overridden, so the patrol ends once the controller
        // calls it.
        dialogHelper.showSaveSuccessDialog("", new SaveUploadDialogController.SaveUploadListener() {
            @Override
            public void onSaveSuccess(String type) {
                stopPatrol();
            }
        });
    }

    /**
     * Shows the upload dialog; when it finishes the patrol ends.
     */
    private void finishPatrolRecord() {
        if (dialogHelper== null) {
            return;
        }
        // The patrol ends and the upload refresh message with count 0 is posted only when the
        // controller calls onUploadComplete.
        dialogHelper.showUploadDialog("", new SaveUploadDialogController.SaveUploadListener() {
            @Override
            public void onUploadComplete(String type) {
                stopPatrol();
                postLiveMessage("\u517b\u62a4\u9996\u9875\u63d0\u4ea4\u5de1\u67e5\u5237\u65b0", 0, "MSG_MAIN_MINE_UPLOAD_RECORD");
            }
        });
    }

    private void stopPatrol() {
        // Stops the location service but leaves its listener set. aMap.clear inside
        // clearMapOverlays removes the route and the track; recordXc and trackPoints are kept
        // until the next startPatrol.
        isPatrolling = false;
        ServiceAmapLocation.stopLocation(activity);
        setPanelState("1");
        clearMapOverlays();
    }

    private void uploadRecord() {
        if (activity == null) {
            return;
        }
        if (recordXc == null) {
            return;
        }
        LoggerUtils.logD(TAG, "\u5de1\u67e5\u4e0a\u62a5json:" + JsonParsingManager.fromObject2Json(recordXc));
        // Sends the whole recordXc. Progress arrives as a fraction and is scaled for the dialog,
        // for example 0.42 becomes 42.
        RxHttpTool.sendRecordXc(activity, recordXc, new ProgressUIListener() {
            @Override
            public void onUIProgressStart(long currentLength) {
                super.onUIProgressStart(currentLength);
            }

            @SuppressLint("SetTextI18n")
            @Override
            public void onUIProgressChanged(long totalLength, long currentLength, float percent, float speed) {
                showUploadProgress((int) (percent * 100));
            }

            @Override
            public void onUIProgressFinish() {
                super.onUIProgressFinish();
            }
        }, new StringSuccessListener() {
            @Override
            public void onSuccess(String response) {
                // Sets the bar to 100 and reloads the score panel after a successful upload.
                showUploadProgress(100);
                refreshMenu();
            }

            @Override
            public void onError(String msg) {
                // Dialog "7": confirming calls uploadRecord again with the same recordXc, and
                // cancelling dismisses the upload dialog.
                showConfirmDialog("7", "\u91cd\u65b0\u4e0a\u4f20", "\n\u6570\u636e\u4e0a\u4f20\u5931\u8d25\uff0c\u662f\u5426\u91cd\u65b0\u4e0a\u4f20\uff1f\n");
            }
        });
    }

    private void showUploadProgress(int progress) {
        // Does nothing when the dialog controller is missing.
        if (dialogHelper== null) {
            return;
        }
        dialogHelper.updateUploadProgress(progress);
    }

    /**
     * Creates a new patrol record for the current route and starts tracking the location.
     */
    private void startPatrol() {
        // Needs currentLine to be non-null; both callers set it first. Every patrol starts with an
        // empty track, a new record and an empty problem list, and all times are stored as epoch
        // seconds.
        trackPoints = new ArrayList<>();
        recordXc = new ModelMaintainRecordXc();
        recordXc.setCollection_time(String.valueOf(DateUtils.currentTimeMillis() / 1000L));
        recordXc.setLxbm(currentLine.getLXBM());
        recordXc.setLxmc(currentLine.getLXMC());
        recordXc.setLdbm(currentLine.getLDBM());
        recordXc.setUser_id(userId);
        recordXc.setStatus("0");
        recordXc.setStart_time(String.valueOf(DateUtils.currentTimeMillis() / 1000L));
        questionRecords = new ArrayList<>();

        lineNameText.setText(currentLine.getLXMC());
        lineCodeText.setText(currentLine.getLXBM());
        statusText.setText("\u8def\u7ebf\u5de1\u67e5\u4e2d");
        statusText.setTextColor(getResources().getColor(R.color.maintain_main_begin_text_color_underway));
        patrolToggle.setSelected(true);
        isPatrolling = true;
        // A patrol always starts at zoom 17, whatever level the user had before.
        zoomLevel = 17;
        startLocationTracking();
        // The upload button is only shown for routes that have a road type
        if (uploadButton != null && currentLine != null) {
            String type = CommonUtils.getRoadTypeByCode(currentLine.getLXBM());
            if (StringUtils.isEmpty(type)) {
                uploadButton.setVisibility(View.INVISIBLE);
            } else {
                uploadButton.setVisibility(View.VISIBLE);
            }
        }

    }

    private void startLocationTracking() {
        // Starts the location service and replaces its listener each time a patrol starts.
        ServiceAmapLocation.startLocation(activity);
        ServiceAmapLocation.setOnGetLocationListener(location -> {
            LoggerUtils.logE(TAG, "\u5b9a\u4f4d\uff1a" + location.getLatitude() + "&" + location.getLongitude());
            // While paused or after stopPatrol, fixes are logged but neither recorded nor drawn.
            if (!isPatrolling) {
                return;
            }
            boolean satisfyDistance = false;
            double currentBearing = location.getBearing();
            // getSpeed is in metres per second, so multiplying by 3.6 gives km/h; for example 5
            // m/s becomes 18 km/h.
            double currentSpeed = location.getSpeed() * 3.6;
            // A point is recorded only if the distance (and at low speed the turn angle) since the last one is large enough
            if (lastLocation != null) {
                double distance = location.distanceTo(lastLocation);
                double angle = Math.abs(lastBearing - currentBearing);
                // Folds the bearing difference into 0 to 180 degrees; for example bearings 350 and
                // 10 give 340, which becomes 20.
                if (angle > 180) {
                    angle = 360 - angle;
                }
                if (isPatrolling && currentSpeed != 0) {
                    // Worked cases: at 18 km/h a 7 m step needs a turn over 10 degrees (15 passes,
                    // 5 fails). A 50 m step passes below 60 km/h but fails at 70 km/h. Steps of 3
                    // m or less, exactly 10 or exactly 100 m, and speed 0 are rejected.
                    if (currentSpeed < 35 && distance > 3 && distance < 10) {
                        satisfyDistance = angle > 10;
                    } else if (currentSpeed < 40 && distance > 10 && distance < 100) {
                        satisfyDistance = true;
                    } else if (currentSpeed < 50 && distance > 10 && distance < 100) {
                        satisfyDistance = true;
                    } else if (currentSpeed < 60 && distance > 10 && distance < 100) {
                        satisfyDistance = true;
                    } else if (currentSpeed < 9999 && distance > 100) {
                        satisfyDistance = true;
                    }
                } else {
                    satisfyDistance = false;
                }
            } else {
                // With no previous fix, the first one is always accepted.
                satisfyDistance = true;
            }
            if (satisfyDistance) {
                // The converted coordinates, rounded to 8 decimals, overwrite the latitude and
                // longitude fields that the dialogs, the report buttons and navigation read.
                CoordTransform convertedPoint = CoordinateConverter.convert(Double.parseDouble(String.valueOf(location.getLongitude())),
                        Double.parseDouble(String.valueOf(location.getLatitude())));
                longitude = Double.parseDouble(StringUtils.format(convertedPoint.getLongitude(), 8));
                latitude = Double.parseDouble(StringUtils.format(convertedPoint.getLatitude(), 8));

                if (recordXc != null) {
                    // Builds the line as comma-separated "lon lat" pairs, for example "120.1
                    // 30.2,120.2 30.3"; an empty line starts with the first pair.
                    if (!StringUtils.isBlank(recordXc.getLine()) || lastLocation != null) {
                        if (TextUtils.isEmpty(recordXc.getLine())) {
                            recordXc.setLine(longitude + " " + latitude);
                        } else {
                            recordXc.setLine(recordXc.getLine() + "," + longitude + " " + latitude);
                        }
                    } else {
                        recordXc.setLine(longitude + " " + latitude);
                    }
                }

                // These locals shadow the fields: the map camera and the blue track use the
                // unconverted fix, while the record stores the converted one.
                double longitude = location.getLongitude();
                double latitude = location.getLatitude();
                LatLng baiduPoint = new LatLng(latitude, longitude);
                // Follow the location unless the map was touched within the last 5 seconds
                if (System.currentTimeMillis() / 1000 - lastTouchTime > 5) {
                    CameraUpdate cameraUpdate = CameraUpdateFactory.newCameraPosition(new CameraPosition(baiduPoint, zoomLevel, 0, 0));
                    aMap.moveCamera(cameraUpdate);
                }
                if (trackPoints != null) {
                    // The whole list is drawn again as a new polyline on each accepted fix, and
                    // trackLine keeps the newest one.
                    trackPoints.add(baiduPoint);
                    trackLine = MapTools.drawLine(aMap, trackPoints, 10, Color.BLUE);
                }
                // Bearing and location are updated only for accepted fixes, so rejected fixes
                // never become the reference.
                lastBearing = location.getBearing();
                lastLocation = location;
            }
        });
    }

    private void initUploadHelper() {
        // Does nothing if the controller was not created.
        if(uploadHelper==null){
            return;
        }
        uploadHelper.setUser(userJson, user);
    }

    @Override
    protected void onLocationReady() {
        // Once the base class reports location ready, the score panel is refreshed and the upload
        // helper receives the user.
        super.onLocationReady();
        refreshMenu();
        initUploadHelper();
    }


    private void clearMapOverlays() {
        // Each overlay that was drawn is removed, and aMap.clear then removes whatever remains on
        // the map.
        if (routeLine != null) {
            routeLine.remove();
        }
        if (trackLine != null) {
            trackLine.remove();
        }
        if (startMarker != null) {
            startMarker.remove();
        }
        if (endMarker != null) {
            endMarker.remove();
        }
        if (aMap != null) {
            aMap.clear();
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // The location service and its listener are released only while a patrol is active.
        if ("2".equals(status)) {
            ServiceAmapLocation.stopLocation(activity);
            ServiceAmapLocation.setOnGetLocationListener(null);
        }
        // Overlays are cleared before mapView.onDestroy, while the map still exists.
        clearMapOverlays();
        if (mapView != null) {
            mapView.onDestroy();
        }
        if (dialogHelper!= null) {
            dialogHelper.destroy();
        }
        if (navigationHelper != null) {
            navigationHelper.destroy();
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // Forwards the lifecycle so that the AMap view resumes drawing.
        if (mapView != null) {
            mapView.onResume();
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        // Forwards the lifecycle so that the AMap view pauses drawing.
        if (mapView != null) {
            mapView.onPause();
        }
    }

    private void clearUploadState() {
        if (uploadHelper == null) {
            return;
        }
        // Called from exitPage, after the activity has been told to finish.
        uploadHelper.restoreUser();
    }

    private void dismissDialog() {
        if (dialogHelper== null) {
            return;
        }
        // Closes only the upload dialog; it is used when the retry dialog "7" is cancelled.
        dialogHelper.dismissUploadDialog();
    }

    /**
     * Two-button dialog; type "3" closes navigation, "4" exits while navigating, "5" exits while patrolling,
     * "6" continues a distant patrol, "7" retries the upload.
     */
    private void showConfirmDialog(String type, String confirm, String content) {
        if (dialogHelper== null) {
            return;
        }
        dialogHelper.showWarningDialog(type, confirm, content, "", new SaveUploadDialogController.SaveUploadListener() {
            @Override
            public void onWarningCancel(String type, String retry) {
                // Cancelling "6" returns to the idle panel without starting a patrol; cancelling
                // any other type only logs.
                if ("6".equals(type)) {
                    setPanelState("1");
                } else if ("7".equals(type)) {
                    dismissDialog();
                }
                LoggerUtils.logD(TAG, "\u53cc\u6309\u94ae\u63d0\u793a\u5bf9\u8bdd\u6846 \u53d6\u6d88type\uff1a" + type);
                LoggerUtils.logD(TAG, "\u53cc\u6309\u94ae\u63d0\u793a\u5bf9\u8bdd\u6846 \u53d6\u6d88retry\uff1a" + retry);
            }

            @Override
            public void onWarningSure(String type, String retry) {
                if ("5".equals(type)) {
                    // Exiting a patrol stops the location service first, while exiting navigation
                    // ("4") closes the page directly.
                    ServiceAmapLocation.stopLocation(activity);
                    exitPage();
                } else if ("6".equals(type)) {
                    hideInfoPanel();
                    setPanelState("2");
                    // Repeats the start sequence of onLineSelected for the distant route, using
                    // the currentLine stored there.
                    startPatrol();
                    lineCode = currentLine.getLXBM();
                    requestRouteTrace("patrol");
                } else if ("7".equals(type)) {
                    uploadRecord();
                } else if ("4".equals(type)) {
                    exitPage();
                } else if ("3".equals(type)) {
                    setPanelState("1");
                    MapViewUtils.moveCameraTo(aMap, zoomLevel, latitude, longitude);
                }
                LoggerUtils.logD(TAG, "\u53cc\u6309\u94ae\u63d0\u793a\u5bf9\u8bdd\u6846 \u786e\u5b9atype\uff1a" + type);
                LoggerUtils.logD(TAG, "\u53cc\u6309\u94ae\u63d0\u793a\u5bf9\u8bdd\u6846 \u786e\u5b9aretry\uff1a" + retry);
            }
        });
    }

    private void showLoading(boolean v, String tip) {
        // Does nothing when the dialog controller is missing.
        if (dialogHelper!= null) {
            dialogHelper.showLoading(v, tip);
        }
    }
}
