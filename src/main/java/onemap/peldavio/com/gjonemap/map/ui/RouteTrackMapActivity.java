/*
 * Shows one patrol record on the map as a red route with start, end and question markers, for
 * either a maintenance record (isMain) or a road-long record, each in view or editor mode.
 * initViews reads the mode and record id from the Intent, and onFirstResume then picks one of four
 * loaders. View modes fetch details over the network through PatrolRecordRequest, and editor modes
 * read the stored record through GreenDaoUtils. Every loader ends in drawRoute, which fills
 * markerQuestionIds. onMarkerClick uses those ids to open a details or editing screen, and
 * onActivityResult reloads and redraws the stored record when an editor returns 1001 or 2001.
 */
package onemap.peldavio.com.gjonemap.map.ui;

import android.content.Intent;
import android.graphics.Color;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.amap.api.maps.model.LatLng;
import com.amap.api.maps.model.Marker;

import java.util.HashMap;
import java.util.List;

import onemap.peldavio.com.gjonemap.Base.BaseActivityWithMap;
import onemap.peldavio.com.gjonemap.Base.marker.MarkerHelper;
import onemap.peldavio.com.gjonemap.Base.marker.MarkerListener;
import onemap.peldavio.com.gjonemap.R;
import onemap.peldavio.com.gjonemap.repository.PatrolRecordHelper;
import onemap.peldavio.com.gjonemap.repository.PatrolRecordRequest;
import onemap.peldavio.com.gjonemap.greendao.GreenDaoUtils;
import onemap.peldavio.com.gjonemap.maintain.model.ModelMaintainRecord;
import onemap.peldavio.com.gjonemap.maintain.model.ModelMaintainRecordXc;
import onemap.peldavio.com.gjonemap.maintain.tools.MaintainListUtils;
import onemap.peldavio.com.gjonemap.maintain.ui.MainPatrolEditorProblemRecordActivity;
import onemap.peldavio.com.gjonemap.maintain.ui.MainProblemRecordDetailsActivity;
import onemap.peldavio.com.gjonemap.map.MapDataUtils;
import onemap.peldavio.com.gjonemap.map.MapViewUtils;
import onemap.peldavio.com.gjonemap.road_long.model.ModelRoadLongRecord;
import onemap.guojiao.com.gjonemap.road_long.model.ModelRoadLongRecordXc;
import onemap.peldavio.com.gjonemap.road_long.tools.RoadLongListUtils;
import onemap.guojiao.com.gjonemap.road_long.ui.RLSPatrolEditorProblemRecordActivity;
import onemap.guojiao.com.gjonemap.road_long.ui.RoadProblemRecordDetailsActivity;
import onemap.peldavio.com.gjonemap.tools.JsonParsingManager;
import onemap.peldavio.com.gjonemap.tools.LoggerUtils;
import onemap.peldavio.com.gjonemap.tools.MapTools;

import app.dialog.loading.LoadingController;
import app.common.tools.ClickUtils;
import tools.guojiao.com.gjtools.StringUtils;
import tools.guojiao.com.gjtools.SpUtils;
import tools.guojiao.com.gjtools.ToastUtils;

/**
 * 路线轨迹地图入口界面-适用于巡查单&路长制
 */
public class RouteTrackMapActivity extends BaseActivityWithMap implements View.OnClickListener, MarkerListener {
    private static final String TAG = "RouteTrackMapActivity";
    /**
     * Taken from the "id" extra; passed to the loaders and, as "isSubmitId", to the editor
     * screens.
     */
    private String recordId;
    private boolean isEditor = false;
    /**
     * Defaults to true when the extra is absent, so a missing flag is treated as a maintenance
     * record.
     */
    private boolean isMain = true;
    /**
     * Created in initViews; both network loaders return early while it is null.
     */
    private PatrolRecordRequest recordLoader;
    /**
     * Assigned only by bindControls, the stored maintenance path; the network path leaves it
     * untouched, so findMaintainPosition returns -1 there.
     */
    private List<ModelMaintainRecord> maintainRecords;
    /**
     * Assigned only by loadRoadLongLocal, so findRoadLongPosition returns -1 on the network path.
     */
    private List<ModelRoadLongRecord> roadLongRecords;
    /**
     * Maps an AMap marker id to the question id that keyed its point in drawRoute; stays empty
     * until a route with question points is drawn.
     */
    private HashMap<String, String> markerQuestionIds;
    /**
     * Last saved position, read as strings from the "mLatitude" and "mLongitude" preferences; used
     * in onMarkerClick when the live fix is not positive.
     */
    private String localLatitude;
    private String localLongitude;


    /**
     * Looks up the question id through MaintainListUtils; -1 when the list is null or empty. The
     * result is sent as "isSubmitPosition".
     */
    private int findMaintainPosition(String id) {
        int tempPosition = -1;
        if (maintainRecords != null && maintainRecords.size() > 0) {
            tempPosition = MaintainListUtils.indexOfRecordById(maintainRecords, id);
        }
        return tempPosition;
    }


    private int findRoadLongPosition(String id) {
        int tempPosition = -1;
        if (roadLongRecords != null && roadLongRecords.size() > 0) {
            tempPosition = RoadLongListUtils.indexOfRecordById(roadLongRecords, id);
        }
        return tempPosition;
    }


    @Override
    public void onCleared() {
        MapTools.navigation(this, 0d, 0d, 0d, 0d);
    }

    @Override
    protected String getPageName() {
        return "RouteTrackMapActivity";
    }

    @Override
    protected int getMapLayoutId() {
        return R.layout.activity_route_track_map;
    }

    /**
     * Hands this activity to the base class as its MarkerListener, the interface behind onCleared
     * and onMarkerUpdate.
     */
    @Override
    protected MarkerListener createMarkerListener() {
        return this;
    }


    @Override
    protected void onFirstResume() {
        // Loading starts here, after initViews has read the extras and created recordLoader,
        // markerQuestionIds and loadingHelper.
        super.onFirstResume();
        releaseGpsHelper();
    }


    /**
     * Dispatch: isMain and isEditor go to bindControls (stored maintenance); isMain alone goes to
     * createGpsHelper (network maintenance); isEditor alone goes to loadRoadLongLocal; neither
     * goes to startGpsLocation (network road-long). For example, with no "isMain" extra and
     * isEditor true, bindControls runs.
     */
    private void releaseGpsHelper() {
        if (isMain) {
            if (isEditor) {
                bindControls();
            } else {
                createGpsHelper();
            }
        } else {
            if (isEditor) {
                loadRoadLongLocal();
            } else {
                startGpsLocation();
            }
        }

        LoggerUtils.logD(TAG, "请求数据 mIsEditor：" + isEditor);
        LoggerUtils.logD(TAG, "请求数据 mId：" + recordId);
        LoggerUtils.logD(TAG, "请求数据 mIsMain：" + isMain);
    }


    private void createGpsHelper() {
        if (recordLoader == null) {
            return;
        }
        LoggerUtils.logD(TAG, "请求养护模块巡查记录详情 mId：" + recordId);
        // The loading indicator shows on start and is hidden on failure, with a toast, or on
        // maintenance success before drawing.
        recordLoader.fetchMainDetails(this, recordId, new PatrolRecordRequest.PatrolRecordCallback() {
            @Override
            public void onStart() {
                showLoading(true, "数据加载中...");
            }

            @Override
            public void onFailure(String error) {
                showLoading(false, "");
                ToastUtils.showToast(error);
            }

            @Override
            public void onMaintainSuccess(ModelMaintainRecordXc data) {
                showLoading(false, "");
                showMaintainRecord(data);
            }

            @Override
            public void onRoadLongSuccess(ModelRoadLongRecordXc data) {
                // A road-long result on this maintenance request is not drawn; it goes to
                // PatrolRecordHelper, with the callback object as first argument.
                PatrolRecordHelper.handleRoadLongRecord(this, data);
            }
        });
    }

    private void bindControls() {
        ModelMaintainRecordXc maintainRecord = GreenDaoUtils.getMainPatrolRecordEntity(recordId);
        LoggerUtils.logD(TAG, "养护模块本地数据 巡查json:" + JsonParsingManager.fromObject2Json(maintainRecord));

        // Without a stored record nothing is drawn, and any earlier drawing stays on the map.
        if (maintainRecord == null) {
            return;
        }

        List<LatLng> latLngs = MapDataUtils.parseLatLngs(maintainRecord.getLine());
        List<ModelMaintainRecord> tempMaintainRecords = JsonParsingManager.fromJson2List(maintainRecord.getQuestion(), ModelMaintainRecord.class);

        // The list returned by assignRandomIds is both kept in the field and turned into
        // pointMaps, so marker question ids and the list searched by findMaintainPosition come
        // from the same list.
        maintainRecords = MaintainListUtils.assignRandomIds(tempMaintainRecords);

        LoggerUtils.logD(TAG, "养护模块本地数据 原始问题json:" + JsonParsingManager.fromObject2Json(tempMaintainRecords));
        LoggerUtils.logD(TAG, "养护模块本地数据 操作问题json:" + JsonParsingManager.fromObject2Json(maintainRecords));

        HashMap<String, LatLng> pointMaps = MapDataUtils.maintainRecordsToMap(maintainRecords);
        drawRoute(latLngs, pointMaps);
    }


    private void startGpsLocation() {
        if (recordLoader == null) {
            return;
        }
        LoggerUtils.logD(TAG, "请求路长模块巡查记录详情 mId：" + recordId);
        // Mirror of createGpsHelper for road-long records: a road-long success is drawn, and a
        // maintenance success goes to PatrolRecordHelper.
        recordLoader.fetchRoadDetails(this, recordId, new PatrolRecordRequest.PatrolRecordCallback() {
            @Override
            public void onStart() {
                showLoading(true, "数据加载中...");
            }

            @Override
            public void onFailure(String error) {
                showLoading(false, "");
                ToastUtils.showToast(error);
            }

            @Override
            public void onRoadLongSuccess(ModelRoadLongRecordXc data) {
                showLoading(false, "");
                showRoadLongRecord(data);
            }

            @Override
            public void onMaintainSuccess(ModelMaintainRecordXc data) {
                PatrolRecordHelper.handleMaintainRecord(this, data);
            }
        });
    }


    private void loadRoadLongLocal() {
        ModelRoadLongRecordXc roadLongRecord = GreenDaoUtils.getRoadPatrolEntity(recordId);
        LoggerUtils.logD(TAG, "路长制本地数据 巡查json:" + JsonParsingManager.fromObject2Json(roadLongRecord));

        if (roadLongRecord == null) {
            return;
        }

        List<LatLng> latLngs = MapDataUtils.parseLatLngs(roadLongRecord.getLine());
        // Unlike bindControls, no id assignment happens, so findRoadLongPosition matches question
        // ids exactly as stored.
        roadLongRecords = JsonParsingManager.fromJson2List(roadLongRecord.getQuestion(), ModelRoadLongRecord.class);

        LoggerUtils.logD(TAG, "路长制本地数据 问题json:" + JsonParsingManager.fromObject2Json(roadLongRecords));

        HashMap<String, LatLng> pointMaps = MapDataUtils.roadLongRecordsToMap(roadLongRecords);
        drawRoute(latLngs, pointMaps);
    }


    @Override
    protected void initViews() {
        super.initViews();

        Intent intent = getIntent();
        // These extras decide the loader path in releaseGpsHelper and the target screen in
        // onMarkerClick.
        isEditor = intent.getBooleanExtra("isEditor", false);
        recordId = intent.getStringExtra("id");
        isMain = intent.getBooleanExtra("isMain", true);
        localLatitude = SpUtils.getString(this, "mLatitude");
        localLongitude = SpUtils.getString(this, "mLongitude");

        LoggerUtils.logD(TAG, "接收传递值 mIsEditor：" + isEditor);
        LoggerUtils.logD(TAG, "接收传递值 mId：" + recordId);
        LoggerUtils.logD(TAG, "接收传递值 mIsMain：" + isMain);

        LoggerUtils.logD(TAG, "初始化地图 mLocalLatitude：" + localLatitude);
        LoggerUtils.logD(TAG, "初始化地图 mLocalLongitude：" + localLongitude);

        RelativeLayout backLayout = findViewById(R.id.ab_back_lay);
        TextView titleView = findViewById(R.id.ab_title_name);

        titleView.setText("查看地图");
        backLayout.setOnClickListener(this);

        // showLoading, both network loaders and drawRoute's markerQuestionIds.put all depend on
        // these three objects existing.
        loadingHelper = new LoadingController(this);
        recordLoader = new PatrolRecordRequest();
        markerQuestionIds = new HashMap<>();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // The result code, not the request code, chooses what to reload: 1001 reloads the stored
        // road-long record, 2001 the stored maintenance record, and any other code leaves the map
        // unchanged.
        if (resultCode == 1001) {
            loadRoadLongLocal();
        } else if (resultCode == 2001) {
            bindControls();
        }

        LoggerUtils.logD(TAG, "onActivityResult requestCode:" + requestCode);
        LoggerUtils.logD(TAG, "onActivityResult resultCode:" + resultCode);
    }

    @Override
    public void onClick(View v) {
        // Drops repeated taps that arrive too quickly.
        if (ClickUtils.isFastClick(v)) {
            return;
        }
        if (v.getId() == R.id.ab_back_lay) {
            onBackPressed();
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Dismisses a loading indicator that may still be showing if a request is in flight when
        // the screen closes.
        if (loadingHelper != null) {
            loadingHelper.dismissLoading();
        }
    }

    @Override
    public boolean onMarkerClick(Marker marker) {
        // Returns false, leaving the click to the map's default handling, for a null marker, an
        // empty id map, an unknown marker or an empty question id. Start and end markers are never
        // put in markerQuestionIds, so they always end here.
        if (marker == null || StringUtils.isEmpty(marker.getId())) {
            return false;
        }
        if (markerQuestionIds == null || markerQuestionIds.size() <= 0) {
            return false;
        }
        String key = marker.getId();
        LoggerUtils.logD(TAG, "id:" + key);
        if (StringUtils.isEmpty(key)) {
            return false;
        }
        boolean containsKey = markerQuestionIds.containsKey(key);
        LoggerUtils.logD(TAG, "containsKey:" + containsKey);

        if (!containsKey) {
            return false;
        }

        String value = markerQuestionIds.get(key);
        LoggerUtils.logD(TAG, "questionId:" + value);

        if (StringUtils.isEmpty(value)) {
            return false;
        }

        if (isMain) {
            if (isEditor) {
                // Prefers the live position when positive, otherwise the saved string. For
                // example, with latitude 0 and saved "mLatitude" as "30.25", 30.25 is sent; with
                // latitude 30.3 that value is sent instead.
                String tempLatitude = localLatitude;
                if (latitude > 0) {
                    tempLatitude = String.valueOf(latitude);
                }
                String tempLongitude = localLongitude;
                if (longitude > 0) {
                    tempLongitude = String.valueOf(longitude);
                }
                Intent intent = new Intent(this, MainPatrolEditorProblemRecordActivity.class);
                intent.putExtra("isSubmitId", recordId);
                intent.putExtra("isSubmitPosition", findMaintainPosition(value));
                intent.putExtra("latitude", StringUtils.toDouble(tempLatitude));
                intent.putExtra("longitude", StringUtils.toDouble(tempLongitude));
                // Request code 0 for both editors; onActivityResult acts on the result code only.
                startActivityForResult(intent, 0);
            } else {
                // View mode passes only the question id and expects no result, so the map is not
                // reloaded afterwards.
                Intent intent = new Intent(this, MainProblemRecordDetailsActivity.class);
                intent.putExtra("id", value);
                startActivity(intent);
            }
        } else {
            if (isEditor) {
                String tempLatitude = localLatitude;
                if (latitude > 0) {
                    tempLatitude = String.valueOf(latitude);
                }
                String tempLongitude = localLongitude;
                if (longitude > 0) {
                    tempLongitude = String.valueOf(longitude);
                }
                Intent intent = new Intent(this, RLSPatrolEditorProblemRecordActivity.class);
                intent.putExtra("isSubmitId", recordId);
                // The position comes from roadLongRecords, filled only by loadRoadLongLocal, which
                // is the path that runs when isEditor is set.
                intent.putExtra("isSubmitPosition", findRoadLongPosition(value));
                intent.putExtra("longitude", StringUtils.toDouble(tempLongitude));
                intent.putExtra("latitude", StringUtils.toDouble(tempLatitude));
                startActivityForResult(intent, 0);
            } else {
                Intent intent = new Intent(this, RoadProblemRecordDetailsActivity.class);
                intent.putExtra("id", value);
                startActivity(intent);
            }
        }

        // Signals that the click was handled by opening a screen.
        return true;
    }


    private LoadingController loadingHelper;

    /**
     * Ignores calls while loadingHelper is null, before initViews creates it.
     */
    private void showLoading(boolean state, String message) {
        if (loadingHelper == null) {
            return;
        }
        loadingHelper.setLoadingState(state, message);
    }


    /**
     * Network maintenance path: the question list only feeds the markers and is not kept in
     * maintainRecords.
     */
    private void showMaintainRecord(ModelMaintainRecordXc data) {
        if (data == null) {
            return;
        }

        List<LatLng> latLngs = MapDataUtils.parseLatLngs(data.getLine());
        List<ModelMaintainRecord> tempMaintainRecords = data.getYhwtjl();

        LoggerUtils.logD(TAG, "养护模块接口数据 问题json:" + JsonParsingManager.fromObject2Json(tempMaintainRecords));

        HashMap<String, LatLng> pointMaps = MapDataUtils.maintainRecordsToMap(tempMaintainRecords);
        drawRoute(latLngs, pointMaps);
    }


    /**
     * Network road-long path: the question list only feeds the markers and is not kept in
     * roadLongRecords.
     */
    private void showRoadLongRecord(ModelRoadLongRecordXc data) {
        if (data == null) {
            return;
        }
        List<LatLng> latLngs = MapDataUtils.parseLatLngs(data.getLine());
        List<ModelRoadLongRecord> tempRoadLongRecord = data.getLzwtjl();

        LoggerUtils.logD(TAG, "路长制接口数据 问题json:" + JsonParsingManager.fromObject2Json(tempRoadLongRecord));

        HashMap<String, LatLng> pointMaps = MapDataUtils.roadLongRecordsToMap(tempRoadLongRecord);

        drawRoute(latLngs, pointMaps);
    }

    private void drawRoute(List<LatLng> latLngs, HashMap<String, LatLng> pointMaps) {
        // Draws nothing unless the map exists and the line has at least one point. clear() removes
        // the previous route and markers, so a reload after onActivityResult replaces the drawing.
        if (aMap != null && latLngs != null && latLngs.size() > 0) {
            aMap.clear();
            // 起始点、终点、问题
            MapViewUtils.addPolyline(aMap, latLngs, 10, Color.RED);
            // With 5 points, start goes at index 0 and end at index 4; with a single point both
            // markers share it.
            int lineSize = latLngs.size();
            MapViewUtils.addMarker(this, aMap, latLngs.get(0), "start");
            MapViewUtils.addMarker(this, aMap, latLngs.get(lineSize - 1), "end");
            // Centres the camera on the start point at the inherited zoomLevel.
            MapViewUtils.moveCameraTo(aMap, zoomLevel, latLngs.get(0));

            if (pointMaps != null && pointMaps.size() > 0) {
                for (String key : pointMaps.keySet()) {
                    // Empty keys, null points and markers that failed to add are skipped, so they
                    // never get an entry in markerQuestionIds.
                    if (StringUtils.isEmpty(key)) {
                        continue;
                    }
                    LatLng point = pointMaps.get(key);
                    if (point == null) {
                        continue;
                    }
                    Marker marker = MapViewUtils.addMarker(this, aMap, point, "question");
                    if (marker == null) {
                        continue;
                    }
                    // Pairs the new marker's id with the question id that onMarkerClick will later
                    // look up.
                    markerQuestionIds.put(marker.getId(), key);
                    // Set inside the loop, so the click listener is registered here only once a
                    // question marker has been added.
                    aMap.setOnMarkerClickListener(this);

                    LoggerUtils.logD(TAG, "value:" + key);
                    LoggerUtils.logD(TAG, "key:" + marker.getId());
                }
            }

        }

    }


    @Override
    public void onMarkerUpdate(Marker marker) {
        // Each updated marker is passed to MarkerHelper.bind with this activity.
        MarkerHelper.bind(this, marker);
    }

}
