/*
 * Drives a form for a maintenance problem record in one of two modes chosen by the launching
 * intent: a new-record mode that can save the record locally, hand it back to the caller or upload
 * it, and an edit mode that reloads a stored record by id and lets it be updated or deleted. Three
 * controllers split the form into route, problem and disposal sections. The activity fills them
 * from a record through string maps, then reads them back through maps with the same keys into the
 * record's setters. SaveUploadDialogController shows the confirmation, progress and warning
 * dialogs, and its callbacks pick the next step. Finished actions post LiveDataBus messages or set
 * result codes 399, 400 or 401.
 */
package onemap.peldavio.com.gjonemap.maintain.ui;

import android.content.Intent;
import android.support.annotation.NonNull;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import tools.guojiao.com.gjtools.ActivityUtils;
import app.common.tools.ClickUtils;
import app.common.tools.TimeUtils;
import tools.guojiao.com.gjtools.StringUtils;

import io.github.lizhangqu.coreprogress.ProgressUIListener;

import com.amap.api.services.geocoder.RegeocodeAddress;

import java.util.HashMap;

import onemap.peldavio.com.gjonemap.R;
import onemap.peldavio.com.gjonemap.Base.BaseActivity;
import onemap.peldavio.com.gjonemap.communication.LiveDataBus;
import onemap.peldavio.com.gjonemap.communication.LiveDataMsg;
import onemap.peldavio.com.gjonemap.greendao.GreenDaoUtils;
import onemap.peldavio.com.gjonemap.greendao.RxGreenDaoHelper;
import onemap.peldavio.com.gjonemap.geocode.GeocodeManager;
import onemap.peldavio.com.gjonemap.maintain.model.ModelMaintainRecord;
import onemap.peldavio.com.gjonemap.maintain.tools.RxHttpTool;
import onemap.peldavio.com.gjonemap.model.ModelUser;
import onemap.guojiao.com.gjonemap.callback6.StringSuccessListener;
import onemap.peldavio.com.gjonemap.tools.JsonParsingManager;
import onemap.peldavio.com.gjonemap.tools.LoggerUtils;
import onemap.peldavio.com.gjonemap.billboard.SaveUploadDialogController;
import onemap.peldavio.com.gjonemap.problemrecord.ProblemRecordBottomController;
import onemap.peldavio.com.gjonemap.problemrecord.ProblemRecordMidController;
import onemap.peldavio.com.gjonemap.problemrecord.ProblemRecordTopController;

import tools.guojiao.com.gjtools.SpUtils;
import tools.guojiao.com.gjtools.ToastUtils;

public class MainProblemRecordActivity extends BaseActivity implements View.OnClickListener {

    /**
     * Log tag passed to every LoggerUtils call in this class.
     */
    private static final String TAG = "MainProblemRecordActivity";

    /**
     * True selects new-record mode and false selects edit mode. It comes from the "isSubmit"
     * extra, which defaults to true, and decides the visible button row, whether geocoding runs
     * and how leaving the page behaves.
     */
    private boolean isSubmit = true;
    /**
     * Both come from intent extras and are 0.0 when an extra is absent. They seed the route and
     * problem controllers, drive reverse geocoding and become lat/lon of a submitted record.
     */
    private double latitude, longitude;
    /**
     * Id of the stored record that loadRecord fetches in edit mode.
     */
    private String editorId;
    /**
     * Record from the "record" extra, possibly null. submitRecord creates one when it is null and
     * writes the form into it, and returnResult hands this object back to the caller.
     */
    private ModelMaintainRecord maintainRecord;
    /**
     * Parsed from the "user" JSON kept in SpUtils. Every use null-checks it, so a missing user
     * only skips town matching and the upload-type choice.
     */
    private ModelUser modelUser;
    /**
     * A value of "xuncha" makes a submit return result 401 instead of opening the upload dialog.
     */
    private String patrolType;
    private ProblemRecordTopController routeSelector;
    private ProblemRecordMidController problemSelector;
    private ProblemRecordBottomController unitSelector;
    /**
     * Loaded from the local database in edit mode only. In new-record mode it stays null, so
     * saveRecord returns at once and a delete confirmation passes null.
     */
    private ModelMaintainRecord savedRecord;
    /**
     * Owns every dialog this activity shows. onDestroy destroys it, and each helper below returns
     * quietly if it is null.
     */
    private SaveUploadDialogController dialogs;
    /**
     * Created only in new-record mode, so reverseGeocode does nothing in edit mode.
     */
    private GeocodeManager geocodeHelper;

    @Override
    protected void initView() {
        // JSON string of the logged-in user, parsed on the next line into modelUser.
        String str_user = SpUtils.getString(this, "user");
        modelUser = JsonParsingManager.fromJson2Bean(str_user, ModelUser.class);
        LoggerUtils.logD(TAG, "初始化 str_user:" + str_user);
        LoggerUtils.logD(TAG, "初始化 mModelUser:" + modelUser);
        Intent intent = getIntent();
        // Every extra is read here, before any controller is built, because the controllers are
        // initialised with these values.
        isSubmit = intent.getBooleanExtra("isSubmit", true);
        editorId = intent.getStringExtra("isSubmitId");
        longitude = intent.getDoubleExtra("longitude", 0.0);
        latitude = intent.getDoubleExtra("latitude", 0.0);
        maintainRecord = (ModelMaintainRecord) intent.getSerializableExtra("record");
        patrolType = intent.getStringExtra("type");
        String json = JsonParsingManager.fromObject2Json(maintainRecord);
        LoggerUtils.logD(TAG, "接收传递值 mIsSubmit：" + isSubmit);
        LoggerUtils.logD(TAG, "接收传递值 mEditorId：" + editorId);
        LoggerUtils.logD(TAG, "接收传递值 mLongitude：" + longitude);
        LoggerUtils.logD(TAG, "接收传递值 mLatitude：" + latitude);
        LoggerUtils.logD(TAG, "接收传递值 json：" + json);
        LoggerUtils.logD(TAG, "接收传递值 mPatrolType：" + patrolType);

        RelativeLayout rlBack = findViewById(R.id.rl_top_back);
        TextView tvTitle = findViewById(R.id.tv_top_center);
        tvTitle.setText(isSubmit ? "问题记录" : "问题记录编辑");
        rlBack.setOnClickListener(this);

        dialogs = new SaveUploadDialogController(this);

        routeSelector = new ProblemRecordTopController(this);
        routeSelector.initWithLocation(latitude, longitude);

        // The problem controller is given the route controller, so the route controller must exist
        // first.
        problemSelector = new ProblemRecordMidController(this, routeSelector);
        problemSelector.onCreate("day", latitude, longitude);

        unitSelector = new ProblemRecordBottomController(this);
        // Unlike the other two, this controller takes the user rather than the location.
        unitSelector.init(modelUser, "");

        LinearLayout llSubmit = findViewById(R.id.ll_submit);
        TextView tvCancel = findViewById(R.id.tv_problem_record_cancel);
        TextView tvSubmit = findViewById(R.id.tv_problem_record_submit);
        TextView tvSave = findViewById(R.id.tv_problem_record_save);
        tvCancel.setOnClickListener(this);
        tvSubmit.setOnClickListener(this);
        tvSave.setOnClickListener(this);

        // Edit-mode row with delete and save buttons. The submit row above holds cancel, submit
        // and save. Exactly one of the two rows is made visible below.
        LinearLayout llEditor = findViewById(R.id.ll_edit);
        TextView tvDelete = findViewById(R.id.tv_problem_record_delete);
        TextView tvSaveEditor = findViewById(R.id.tv_problem_record_save_editor);
        tvDelete.setOnClickListener(this);
        tvSaveEditor.setOnClickListener(this);

        if (isSubmit) {
            geocodeHelper = new GeocodeManager(this);
            geocodeHelper.init();
            llSubmit.setVisibility(View.VISIBLE);
            llEditor.setVisibility(View.GONE);
        } else {
            llEditor.setVisibility(View.VISIBLE);
            llSubmit.setVisibility(View.GONE);
        }
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_main_problem_record;
    }

    @Override
    protected String getPageName() {
        return null;
    }

    @Override
    protected void onFirstResume() {
        super.onFirstResume();
        loadRecord();
        reverseGeocode(maintainRecord);
        locateRoute(maintainRecord);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // These result codes come back from the route selector's pickers
        if (resultCode == 701 || resultCode == 702 || resultCode == 901 || resultCode == 902 || resultCode == 1001 || resultCode == 1002) {
            // Returns without passing the result on if the route controller was never built.
            if (routeSelector == null) {
                return;
            }
            routeSelector.handleResult(resultCode, data);
        } else if (requestCode == 1000 || requestCode == 1001) {
            if (problemSelector != null) {
                problemSelector.onActivityResult(requestCode, resultCode, data);
            }
        }
    }

    @Override
    public void onBackPressed() {
        hideActionBar();
    }

    @Override
    public void onClick(View view) {
        // Repeated taps that ClickUtils reports as too fast are dropped, so one tap cannot start
        // two submits or saves.
        if (ClickUtils.isFastClick(view)) {
            return;
        }
        if (view.getId() == R.id.rl_top_back || view.getId() == R.id.tv_problem_record_cancel) {
            hideActionBar();
        } else if (view.getId() == R.id.tv_problem_record_submit) {
            // Type 1 is a submit and type 2 is a save. submitRecord passes "is a save" to each
            // controller as submitType != 1.
            submitRecord(1);
        } else if (view.getId() == R.id.tv_problem_record_save) {
            submitRecord(2);
        } else if (view.getId() == R.id.tv_problem_record_delete) {
            // Dialog type "8" is the delete confirmation. Its confirm branch in
            // showDoubleButtonDialog deletes savedRecord.
            showDoubleButtonDialog("8", "确定", "\n您确定删除本条问题记录？\n", "");
        } else if (view.getId() == R.id.tv_problem_record_save_editor) {
            // Edit mode only; new-record saves go through submitRecord(2).
            saveRecord();
        }
    }

    @Override
    protected void onDestroy() {
        // Releases controller resources: route dialogs, voice playback and loading indicators, and
        // the dialog controller itself. Each one is null-checked in case initView did not finish.
        super.onDestroy();
        if (routeSelector != null) {
            routeSelector.dismissDialogs();
        }
        if (problemSelector != null) {
            problemSelector.pauseVoice();
            problemSelector.hideLoading();
        }
        if (unitSelector != null) {
            unitSelector.hideLoading();
        }
        if (dialogs != null) {
            dialogs.destroy();
        }
    }

    @Override
    protected void onPause() {
        super.onPause();
        // Playback is reset whenever the page leaves the foreground, not only when it is
        // destroyed.
        if (problemSelector != null) {
            problemSelector.resetVoicePlayer();
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        if (problemSelector != null) {
            // Permission results go only to the problem controller, which is the one that asks for
            // them.
            problemSelector.onRequestPermissionsResult(requestCode, permissions, grantResults);
        }
    }

    /**
     * Edit mode always closes at once. New-record mode asks with dialog type "1" only if a section
     * holds data. Confirming leads to finishOrReturn(true), which returns result 399.
     */
    private void hideActionBar() {
        if (!isSubmit) {
            finish();
        } else if (hasUnsavedSelection()) {
            showDoubleButtonDialog("1", "确定", "您已有选择的数据，现在退出数据将丢失，确定退出？", "");
        } else {
            finish();
        }
    }

    /**
     * True if any one section reports input. If any controller is missing it reports false, so the
     * page closes without asking.
     */
    private boolean hasUnsavedSelection() {
        if (routeSelector == null || problemSelector == null || unitSelector == null) {
            return false;
        }
        return routeSelector.isDataComplete() || problemSelector.hasUserInput() || unitSelector.hasInput();
    }

    /**
     * Acts only while ActivityUtils.isAlive reports this activity alive, so a dialog callback
     * arriving after the page closed does nothing. True returns result 399 with the record, and
     * false just finishes.
     */
    private void finishOrReturn(boolean isReturn) {
        if (ActivityUtils.isAlive(this)) {
            if (isReturn) {
                returnResult(399);
            } else {
                finish();
            }
        }
    }

    /**
     * Fills the town from the device position only for a new record whose xz id or xz name is
     * empty. The lookup runs asynchronously and reports to the listener below.
     */
    private void reverseGeocode(ModelMaintainRecord record) {
        if (record == null || geocodeHelper == null) {
            return;
        }
        String xzId = record.getXz_id();
        String xzName = record.getXz_name();
        if (!isSubmit) {
            return;
        }
        if (!StringUtils.isEmpty(xzId) && !StringUtils.isEmpty(xzName)) {
            return;
        }
        geocodeHelper.startRegeocodeSearch(latitude, longitude, new GeocodeManager.GeocodeListener() {
            @Override
            public void onRegeocodeSuccess(RegeocodeAddress address, String townCode, String townName) {
                // Drops results without a user, an address, a town code or a town name.
                if (modelUser == null || address == null || StringUtils.isEmpty(townCode) || StringUtils.isEmpty(townName)) {
                    return;
                }
                String areaId = modelUser.getArea_id();
                LoggerUtils.logD(TAG, "逆向定位成功 area_id：" + areaId);
                // The located town must share the first 9 digits with the user's area
                if (!StringUtils.isEmpty(areaId) && areaId.length() > 9) {
                    // Example: a 12-character area id and a 12-character town code whose first 9
                    // characters are equal set the town on the route controller. If they differ, a
                    // warning asks the user to pick the town by hand. If either value has 9 or
                    // fewer characters, nothing is set and no warning is shown.
                    String subAreaId = areaId.substring(0, 9);
                    if (townCode.length() > 9) {
                        String xzId = townCode.substring(0, 9);
                        if (subAreaId.equals(xzId)) {
                            if (routeSelector != null) {
                                routeSelector.setCity(townCode, townName);
                            }
                        } else {
                            ToastUtils.showWarning("到当前在异地登录，请手动选择乡镇");
                        }
                    }
                }
                LoggerUtils.logD(TAG, "逆向定位成功 address：" + address);
                LoggerUtils.logD(TAG, "逆向定位成功 townCode：" + townCode);
                LoggerUtils.logD(TAG, "逆向定位成功 townName：" + townName);
            }

            @Override
            public void onRegeocodeError(String errorInfo) {
                LoggerUtils.logD(TAG, "逆向定位失败：" + errorInfo);
            }
        });
    }

    /**
     * Asks the route controller for the nearest route in new-record mode when the record lacks a
     * route. For example, a record with lxbm and zh_wz set but an empty ldbm still triggers the
     * lookup.
     */
    private void locateRoute(ModelMaintainRecord record) {
        if (record == null || routeSelector == null) {
            return;
        }
        if (!isSubmit) {
            return;
        }
        String roadCode = record.getLxbm();
        String ldbm = record.getLdbm();
        String zhWz = record.getZh_wz();
        if (StringUtils.isEmpty(roadCode) || StringUtils.isEmpty(ldbm) || StringUtils.isEmpty(zhWz)) {
            routeSelector.loadNearestRoute();
        }
    }

    /**
     * Edit-mode save: reads the three sections into savedRecord and updates it in the local
     * database. A null map from any controller stops the save before the database write. Fields
     * set before that point stay changed on the in-memory object.
     */
    private void saveRecord() {
        if (savedRecord == null) {
            return;
        }
        if (routeSelector == null || problemSelector == null || unitSelector == null) {
            return;
        }
        LoggerUtils.logD(TAG, "保存时 原json：" + JsonParsingManager.fromObject2Json(savedRecord));
        // Keys here must match the keys fillSelectors writes for the same section.
        HashMap<String, String> routeMap = routeSelector.getParams();
        if (routeMap == null) {
            return;
        }
        savedRecord.setXz_id(routeMap.get("cityId"));
        savedRecord.setXz_name(routeMap.get("city"));
        savedRecord.setLxbm(routeMap.get("routeCode"));
        savedRecord.setLdbm(routeMap.get("roadCode"));
        savedRecord.setLxmc(routeMap.get("roadName"));
        savedRecord.setZh_wz(routeMap.get("zh"));

        HashMap<String, String> problemMap = problemSelector.getSubmitData();
        if (problemMap == null) {
            return;
        }
        savedRecord.setType(problemMap.get("problemTypeId"));
        savedRecord.setType_str(problemMap.get("problemTypeName"));
        savedRecord.setType_bm(problemMap.get("typeId"));
        savedRecord.setType_name(problemMap.get("typeName"));
        savedRecord.setBh_type(problemMap.get("diseaseTypeId"));
        savedRecord.setBh_type_str(problemMap.get("diseaseTypeName"));
        savedRecord.setBh_name(problemMap.get("diseaseNameId"));
        savedRecord.setBh_name_str(problemMap.get("diseaseNameName"));
        savedRecord.setContent(problemMap.get("problem"));
        savedRecord.setVoice_name(problemMap.get("voiceName"));
        savedRecord.setVoice_length(problemMap.get("voiceLength"));
        savedRecord.setVoice_path(problemMap.get("voicePath"));
        savedRecord.setImgs(problemMap.get("photo"));

        HashMap<String, String> disposalMap = unitSelector.collectData();
        if (disposalMap == null) {
            return;
        }
        savedRecord.setLevel_type(disposalMap.get("task"));
        savedRecord.setReport_type(disposalMap.get("dealWithType"));
        savedRecord.setJbdw_name(disposalMap.get("unit"));
        savedRecord.setJbdw_id(disposalMap.get("unitId"));
        savedRecord.setJbdw_user_name(disposalMap.get("people"));
        savedRecord.setJbdw_user_id(disposalMap.get("peopleId"));
        // parseTime with pattern 2 gives milliseconds, and the record stores whole seconds as
        // text. For example, 90500 becomes "90". A result of 0 or less leaves the stored done_time
        // unchanged.
        long deadlineMillis = TimeUtils.parseTime(disposalMap.get("time"), 2);
        if (deadlineMillis > 0) {
            deadlineMillis = deadlineMillis / 1000;
            savedRecord.setDone_time(String.valueOf(deadlineMillis));
        }
        savedRecord.setRemark(disposalMap.get("remark"));

        // Notifies listeners on the un-uploaded problem-record channel with count 0, because an
        // update does not change how many records there are.
        GreenDaoUtils.updateMainProblemRecord(savedRecord);
        postLiveMessage("问题记录编辑保存刷新", 0, "MSG_MAIN_MINE_UN_UPLOAD_PROBLEM_RECORD");
        ToastUtils.showSuccess("保存成功");
        finish();
        LoggerUtils.logD(TAG, "保存时 操作后json：" + JsonParsingManager.fromObject2Json(savedRecord));
    }

    /**
     * New-record mode shows the record passed in. Edit mode shows the copy loaded from the
     * database by editorId, and it also keeps that copy for saveRecord and delete.
     */
    private void loadRecord() {
        if (isSubmit) {
            fillSelectors(maintainRecord);
        } else {
            savedRecord = GreenDaoUtils.getMainProblemRecordEntity(editorId);
            LoggerUtils.logD(TAG, "获取本地数据 json:" + JsonParsingManager.fromObject2Json(savedRecord));
            fillSelectors(savedRecord);
        }
    }

    /**
     * Copies record fields into one map per section under the key names each controller reads. A
     * null record leaves the form empty.
     */
    private void fillSelectors(ModelMaintainRecord record) {
        if (record == null) {
            return;
        }
        if (routeSelector != null) {
            HashMap<String, String> routeMap = new HashMap<>();
            routeMap.put("cityId", record.getXz_id());
            routeMap.put("city", record.getXz_name());
            routeMap.put("routeCode", record.getLxbm());
            routeMap.put("roadCode", record.getLdbm());
            routeMap.put("roadName", record.getLxmc());
            routeMap.put("zh", record.getZh_wz());
            routeSelector.fillFromMap(routeMap);
        }
        if (problemSelector != null) {
            HashMap<String, String> problemMap = new HashMap<>();
            problemMap.put("typeId", record.getType_bm());
            problemMap.put("typeName", record.getType_name());
            problemMap.put("problemTypeId", record.getType());
            problemMap.put("problemTypeName", record.getType_str());
            problemMap.put("diseaseTypeId", record.getBh_type());
            problemMap.put("diseaseTypeName", record.getBh_type_str());
            problemMap.put("diseaseNameId", record.getBh_name());
            problemMap.put("diseaseNameName", record.getBh_name_str());
            problemMap.put("problem", record.getContent());
            problemMap.put("voiceName", record.getVoice_name());
            problemMap.put("voicePath", record.getVoice_path());
            problemMap.put("voiceLength", record.getVoice_length());
            problemMap.put("photo", record.getImgs());
            problemSelector.populate(problemMap);
        }
        if (unitSelector != null) {
            HashMap<String, String> disposalMap = new HashMap<>();
            disposalMap.put("task", record.getLevel_type());
            disposalMap.put("dealWithType", record.getReport_type());
            disposalMap.put("unit", record.getJbdw_name());
            disposalMap.put("unitId", record.getJbdw_id());
            disposalMap.put("people", record.getJbdw_user_name());
            disposalMap.put("peopleId", record.getJbdw_user_id());
            disposalMap.put("time", record.getDone_time());
            disposalMap.put("remark", record.getRemark());
            // The second argument is true in edit mode.
            unitSelector.fillData(disposalMap, !isSubmit);
        }
    }

    /**
     * Builds maintainRecord from the three sections and then branches. Type 2 returns result 400.
     * Type 1 returns 401 for patrol type "xuncha" and otherwise opens the submit dialog. A null
     * map from any section stops here, but fields already written stay on maintainRecord.
     */
    private void submitRecord(int submitType) {
        if (routeSelector == null || problemSelector == null || unitSelector == null) {
            return;
        }
        LoggerUtils.logD(TAG, "提交时 mPatrolType：" + patrolType);
        LoggerUtils.logD(TAG, "提交时 mModelRoadLongRecord：" + maintainRecord);
        if (maintainRecord == null) {
            maintainRecord = new ModelMaintainRecord();
        }
        // The flag passed to each controller is true for a save and false for a submit.
        HashMap<String, String> routeMap = routeSelector.buildParams(submitType != 1);
        if (routeMap == null) {
            return;
        }
        maintainRecord.setLat(String.valueOf(latitude));
        maintainRecord.setLon(String.valueOf(longitude));
        // Collection time and position are set on every submit or save, overwriting the values
        // passed in.
        maintainRecord.setCollection_time(TimeUtils.getNowSeconds());
        maintainRecord.setXz_id(routeMap.get("cityId"));
        maintainRecord.setXz_name(routeMap.get("city"));
        maintainRecord.setLxbm(routeMap.get("routeCode"));
        maintainRecord.setLdbm(routeMap.get("roadCode"));
        maintainRecord.setLxmc(routeMap.get("roadName"));
        maintainRecord.setZh_wz(routeMap.get("zh"));

        HashMap<String, String> problemMap = problemSelector.collectFormData(submitType != 1);
        if (problemMap == null) {
            return;
        }
        maintainRecord.setType(problemMap.get("problemTypeId"));
        maintainRecord.setType_str(problemMap.get("problemTypeName"));
        maintainRecord.setType_bm(problemMap.get("typeId"));
        maintainRecord.setType_name(problemMap.get("typeName"));
        maintainRecord.setBh_type(problemMap.get("diseaseTypeId"));
        maintainRecord.setBh_type_str(problemMap.get("diseaseTypeName"));
        maintainRecord.setBh_name(problemMap.get("diseaseNameId"));
        maintainRecord.setBh_name_str(problemMap.get("diseaseNameName"));
        maintainRecord.setContent(problemMap.get("problem"));
        maintainRecord.setVoice_name(problemMap.get("voiceName"));
        maintainRecord.setVoice_length(problemMap.get("voiceLength"));
        maintainRecord.setVoice_path(problemMap.get("voicePath"));
        maintainRecord.setImgs(problemMap.get("photo"));

        HashMap<String, String> disposalMap = unitSelector.buildSubmitData(submitType != 1);
        if (disposalMap == null) {
            return;
        }
        maintainRecord.setLevel_type(disposalMap.get("task"));
        maintainRecord.setReport_type(disposalMap.get("dealWithType"));
        maintainRecord.setJbdw_name(disposalMap.get("unit"));
        maintainRecord.setJbdw_id(disposalMap.get("unitId"));
        maintainRecord.setJbdw_user_name(disposalMap.get("people"));
        maintainRecord.setJbdw_user_id(disposalMap.get("peopleId"));
        // Same conversion as in saveRecord: milliseconds become whole seconds as text, and a
        // non-positive parse keeps the old value.
        long timeMillis = TimeUtils.parseTime(disposalMap.get("time"), 2);
        if (timeMillis > 0) {
            timeMillis = timeMillis / 1000;
            maintainRecord.setDone_time(String.valueOf(timeMillis));
        }
        maintainRecord.setRemark(disposalMap.get("remark"));

        if (submitType == 1) {
            if ("xuncha".equals(patrolType)) {
                returnResult(401);
            } else {
                // Area level "2" always dispatches; otherwise the report type decides
                String type = "";
                // With no user or an unknown report type, type stays "". The submit dialog's
                // confirm callback then matches neither upload, and only its cancel path, which
                // saves locally, does anything.
                if (modelUser != null) {
                    if (!"2".equals(modelUser.getArea_level())) {
                        if ("1".equals(maintainRecord.getReport_type())) {
                            type = "sendRecord";
                        } else if ("2".equals(maintainRecord.getReport_type())) {
                            type = "sendRecordDispatch";
                        }
                    } else {
                        type = "sendRecordDispatch";
                    }
                }
                // Example: area level "3" with report type "2" gives "sendRecordDispatch", and
                // area level "2" gives it whatever the report type is.
                showSubmitDialog(maintainRecord, type);
            }
        } else if (submitType == 2) {
            // Save returns the filled record to the caller with result 400 rather than writing it
            // here.
            returnResult(400);
        }
    }

    private void uploadRecord() {
        if (maintainRecord == null) {
            return;
        }
        LoggerUtils.logD(TAG, "sendRecord json：" + JsonParsingManager.fromObject2Json(maintainRecord));
        // Progress callbacks turn the fraction into a whole percent, truncating. For example,
        // 0.456 gives 45. Success forces 100.
        RxHttpTool.sendRecord(this, maintainRecord, new ProgressUIListener() {
            @Override
            public void onUIProgressFinish() {
                super.onUIProgressFinish();
            }

            @Override
            public void onUIProgressStart(long totalBytes) {
                super.onUIProgressStart(totalBytes);
            }

            @Override
            public void onUIProgressChanged(long currentBytes, long totalBytes, float progress, float networkSpeed) {
                int percent = (int) (progress * 100);
                updateUploadProgress(percent);
            }
        }, new StringSuccessListener() {
            @Override
            public void onError(String errorMessage) {
                LoggerUtils.logE(TAG, "提交失败：" + errorMessage);
                // Dialog type "2" carries "sendRecord" as its argument, so confirming retries this
                // same upload and cancelling dismisses the upload dialog.
                showDoubleButtonDialog("2", "重新上传", "\n数据上传失败，是否重新上传？\n", "sendRecord");
            }

            @Override
            public void onSuccess(String result) {
                updateUploadProgress(100);
            }
        });
    }

    /**
     * Same flow as uploadRecord but through RxHttpTool.sendRecordDispatch, and a retry is tagged
     * "sendRecordDispatch" so it repeats this variant.
     */
    private void uploadRecordDispatch() {
        if (maintainRecord == null) {
            return;
        }
        LoggerUtils.logD(TAG, "sendRecordDispatch json：" + JsonParsingManager.fromObject2Json(maintainRecord));
        RxHttpTool.sendRecordDispatch(this, maintainRecord, new ProgressUIListener() {
            @Override
            public void onUIProgressFinish() {
                super.onUIProgressFinish();
            }

            @Override
            public void onUIProgressStart(long totalBytes) {
                super.onUIProgressStart(totalBytes);
            }

            @Override
            public void onUIProgressChanged(long currentBytes, long totalBytes, float progress, float networkSpeed) {
                int percent = (int) (progress * 100);
                updateUploadProgress(percent);
            }
        }, new StringSuccessListener() {
            @Override
            public void onError(String errorMessage) {
                LoggerUtils.logE(TAG, "提交失败：" + errorMessage);
                showDoubleButtonDialog("2", "重新上传", "\n数据上传失败，是否重新上传？\n", "sendRecordDispatch");
            }

            @Override
            public void onSuccess(String result) {
                updateUploadProgress(100);
            }
        });
    }

    /**
     * Writes maintainRecord into the launching intent and returns it with the given code before
     * finishing. The codes used are 399, 400 and 401.
     */
    private void returnResult(int type) {
        Intent intent = getIntent();
        intent.putExtra("record", maintainRecord);
        setResult(type, intent);
        finish();
    }

    /**
     * Wraps the text and count in a LiveDataMsg on the named channel. The counts sent are 1 after
     * a local insert, -1 after a delete and 0 after an update or upload.
     */
    private void postLiveMessage(String msg, int count, String channelName) {
        LiveDataMsg liveDataMsg = new LiveDataMsg();
        liveDataMsg.setMsg(msg);
        liveDataMsg.setCount(count);
        LiveDataBus.getInstance().post(channelName, liveDataMsg);
    }

    /**
     * Forwards the percent to the upload dialog; it is a no-op once the dialog controller is gone.
     */
    private void updateUploadProgress(int percent) {
        if (dialogs == null) {
            return;
        }
        dialogs.updateUploadProgress(percent);
    }

    /**
     * Confirming starts the upload for the chosen type. Cancelling inserts the record into the
     * local database, shows the save-success dialog and posts count 1 on the un-uploaded channel.
     */
    private void showSubmitDialog(ModelMaintainRecord record, String type) {
        LoggerUtils.logD(TAG, "显示提示提交&保存对话框 type：" + type);
        if (dialogs == null) {
            return;
        }
        dialogs.showSubmitDialog(type, "是否提交本次记录？", new SaveUploadDialogController.SaveUploadListener() {
            @Override
            public void onSaveSubmit(String type) {
                if ("sendRecordDispatch".equals(type)) {
                    // The upload dialog is shown before the upload starts, so progress updates
                    // have a dialog to update.
                    showUploadDialog();
                    uploadRecordDispatch();
                } else if ("sendRecord".equals(type)) {
                    showUploadDialog();
                    uploadRecord();
                }
            }

            @Override
            public void onSaveCancel(String type) {
                if (record == null) {
                    return;
                }
                RxGreenDaoHelper.getDaoSession(MainProblemRecordActivity.this).getModelMaintainRecordDao().insert(record);
                showSaveDialog();
                postLiveMessage("问题记录页面保存问题记录刷新", 1, "MSG_MAIN_MINE_UN_UPLOAD_RECORD");
                LoggerUtils.logD(TAG, "保存 json：" + JsonParsingManager.fromObject2Json(record));
            }
        });
    }

    /**
     * Its callback returns the record to the caller with result 399.
     */
    private void showSaveDialog() {
        if (dialogs == null) {
            return;
        }
        dialogs.showSaveSuccessDialog("", new SaveUploadDialogController.SaveUploadListener() {
            @Override
            public void onSaveSuccess(String type) {
                finishOrReturn(true);
                LoggerUtils.logD(TAG, "保存成功对话框 返回回调..." + type);
            }
        });
    }

    /**
     * On completion it returns result 399 and posts count 0 on the uploaded channel.
     */
    private void showUploadDialog() {
        if (dialogs == null) {
            return;
        }
        dialogs.showUploadDialog("", new SaveUploadDialogController.SaveUploadListener() {
            @Override
            public void onUploadComplete(String type) {
                finishOrReturn(true);
                postLiveMessage("问题记录页面提交刷新", 0, "MSG_MAIN_MINE_UPLOAD_RECORD");
                LoggerUtils.logD(TAG, "上传中对话框 返回回调..." + type);
            }
        });
    }

    /**
     * One two-button dialog serves three type codes: "1" confirms leaving with unsaved data, "2"
     * offers to retry a failed upload named by retryType, and "8" confirms deleting the edited
     * record.
     */
    private void showDoubleButtonDialog(String type, String confirmText, String message, String retryType) {
        if (dialogs == null) {
            return;
        }
        dialogs.showWarningDialog(type, confirmText, message, retryType, new SaveUploadDialogController.SaveUploadListener() {
            @Override
            public void onWarningCancel(String cancelType, String cancelArg) {
                if ("2".equals(cancelType)) {
                    // Cancelling a retry also closes the upload dialog, which would otherwise stay
                    // on screen.
                    setStatusBar();
                }
                LoggerUtils.logD(TAG, "双按钮提示对话框 取消type：" + cancelType);
                LoggerUtils.logD(TAG, "双按钮提示对话框 取消retry：" + cancelArg);
            }

            @Override
            public void onWarningSure(String confirmType, String confirmArg) {
                // "1" and "2" act in new-record mode; "8" comes only from edit mode's delete
                // button.
                if ("1".equals(confirmType)) {
                    finishOrReturn(true);
                } else if ("2".equals(confirmType)) {
                    if ("sendRecordDispatch".equals(confirmArg)) {
                        uploadRecordDispatch();
                    } else if ("sendRecord".equals(confirmArg)) {
                        uploadRecord();
                    }
                } else if ("8".equals(confirmType)) {
                    // Deletes the edited record, posts count -1 on the un-uploaded channel and
                    // finishes without a result.
                    GreenDaoUtils.delMainProblemRecord(savedRecord);
                    postLiveMessage("问题记录编辑删除刷新", -1, "MSG_MAIN_MINE_UN_UPLOAD_PROBLEM_RECORD");
                    finishOrReturn(false);
                }
                LoggerUtils.logD(TAG, "双按钮提示对话框 确定type：" + confirmType);
                LoggerUtils.logD(TAG, "双按钮提示对话框 确定retry：" + confirmArg);
            }
        });
    }

    /**
     * Closes the upload dialog after the user declines a retry.
     */
    private void setStatusBar() {
        if (dialogs == null) {
            return;
        }
        dialogs.dismissUploadDialog();
    }
}
