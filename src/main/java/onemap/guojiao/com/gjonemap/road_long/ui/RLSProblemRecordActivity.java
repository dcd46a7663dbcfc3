/*
 * Activity for creating a new road problem record or editing one stored locally; the isSubmit
 * intent extra chooses between the two. Three form controllers (route, problem, reporting unit)
 * hold the form. fillHelpers pushes a record's fields into them as string maps, and submitRecord
 * and saveRecord read the same keys back into a ModelRoadLongRecord. A new record is returned to
 * the caller through finishWithResult, inserted into the local database, or uploaded through one
 * of two RxHttpTool endpoints while a dialog shows progress; an edited record is updated or
 * deleted in the database, and each of these changes posts a LiveDataBus message. initView builds
 * the controllers and onFirstResume then loads the record, so loading always finds the controllers
 * in place.
 */
package onemap.guojiao.com.gjonemap.road_long.ui;

import android.content.Intent;
import android.support.annotation.NonNull;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import tools.guojiao.com.gjtools.StringUtils;
import app.common.tools.ClickUtils;
import app.common.tools.TimeUtils;
import tools.guojiao.com.gjtools.ActivityUtils;

import io.github.lizhangqu.coreprogress.ProgressUIListener;

import com.amap.api.services.geocoder.RegeocodeAddress;

import java.util.HashMap;

import onemap.peldavio.com.gjonemap.Base.BaseActivity;
import onemap.peldavio.com.gjonemap.R;
import onemap.peldavio.com.gjonemap.communication.LiveDataBus;
import onemap.peldavio.com.gjonemap.communication.LiveDataMsg;
import onemap.peldavio.com.gjonemap.greendao.GreenDaoUtils;
import onemap.peldavio.com.gjonemap.greendao.RxGreenDaoHelper;
import onemap.peldavio.com.gjonemap.geocode.GeocodeManager;
import onemap.peldavio.com.gjonemap.model.ModelUser;
import onemap.peldavio.com.gjonemap.supervise.callback.SuperviseSuccessListener;
import onemap.peldavio.com.gjonemap.road_long.model.ModelRoadLongRecord;
import onemap.guojiao.com.gjonemap.road_long.tools.RxHttpTool;
import onemap.peldavio.com.gjonemap.tools.JsonParsingManager;
import onemap.peldavio.com.gjonemap.tools.LoggerUtils;
import onemap.peldavio.com.gjonemap.billboard.SaveUploadDialogController;
import onemap.peldavio.com.gjonemap.problemrecord.ProblemRecordBottomController;
import onemap.peldavio.com.gjonemap.problemrecord.ProblemRecordMidController;
import onemap.peldavio.com.gjonemap.problemrecord.ProblemRecordTopController;

import tools.guojiao.com.gjtools.ToastUtils;
import tools.guojiao.com.gjtools.SpUtils;

/**
 * 道路问题记录页：
 * 1、新增记录的提交、保存
 * 2、本地记录的编辑保存、删除
 */
public class RLSProblemRecordActivity extends BaseActivity implements View.OnClickListener {
    private static final String TAG = "RLSProblemRecordActivity";

    /**
     * Mode flag from the isSubmit extra, defaulting to true: true means a new record with the
     * cancel/submit/save bar, false means editing the local record named by editorId.
     */
    private boolean isSubmit = true;                               //是否为上报
    /**
     * Key passed to GreenDaoUtils.getRoadProblemRecordEntity; it is read only in edit mode.
     */
    private String editorId;                                       //编辑的本地记录id
    /**
     * Position from the intent, defaulting to 0 when absent; copied into new records as
     * zh_lat/zh_lon and used as the point for reverse geocoding.
     */
    private double longitude, latitude;                            //经纬度
    /**
     * Database entity loaded in edit mode; saveRecord and deletion act on it, and it stays null in
     * submit mode.
     */
    private ModelRoadLongRecord localRecord;                       //本地记录
    /**
     * Record passed in the intent; in submit mode it seeds the form, and submitRecord fills it
     * (creating it when null) before it is returned, stored or uploaded.
     */
    private ModelRoadLongRecord record;                            //传入记录
    private String patrolType;                                     //类型

    private ModelUser user;                                        //用户信息
    private ProblemRecordTopController routeHelper;                //顶部路由助手
    private ProblemRecordMidController problemHelper;              //中部问题助手
    private ProblemRecordBottomController unitHelper;               //底部报送单位助手
    private SaveUploadDialogController dialogHelper;             //弹窗助手
    /**
     * Created only in submit mode, so reverseGeocode returns early while editing.
     */
    private GeocodeManager geocodeHelper;                        //高德定位

    @Override
    protected int getLayoutId() {
        return R.layout.rls_problem_record_activity;
    }

    @Override
    protected String getPageName() {
        return null;
    }

    /**
     * 关闭按钮操作
     */
    private void hideActionBar() {
        // Edit mode closes at once with no prompt.
        if (!isSubmit) {
            finish();
            return;
        }
        // In submit mode any entered data raises warning type "1"; confirming it goes through
        // finishOrReturn(true) and ends with result 399.
        if (hasUnsavedData()) {
            showDoubleButtonDialog("1", "确定", "您已有选择的数据，现在退出数据将丢失，确定退出？", "");
            return;
        }
        finish();
    }

    /**
     * 关闭上传进度对话框
     */
    private void setStatusBar() {
        if (dialogHelper == null) {
            return;
        }
        // Reached when the user declines a retry after a failed upload, so the progress dialog
        // does not stay on screen.
        dialogHelper.dismissUploadDialog();
    }

    /**
     * 是否有未保存数据
     *
     * @return boolean true有数据，false没有
     */
    private boolean hasUnsavedData() {
        // True only when all three controllers exist and at least one of them reports content;
        // before initView builds them this returns false, so leaving the page needs no
        // confirmation.
        return routeHelper != null &&
                problemHelper != null &&
                unitHelper != null &&
                (routeHelper.isDataComplete()
                        || problemHelper.hasUserInput()
                        || unitHelper.hasInput());
    }

    /**
     * 保存记录
     */
    private void saveRecord() {
        // Only edit mode loads localRecord, so in submit mode this handler does nothing.
        if (localRecord == null) {
            return;
        }

        if (routeHelper == null || problemHelper == null || unitHelper == null) {
            return;
        }

        LoggerUtils.logD(TAG, "保存时 原json：" + JsonParsingManager.fromObject2Json(localRecord));

        // Each controller's map is read in turn; a null map stops the save, and fields already
        // copied into localRecord stay changed in memory but are not written to the database.
        HashMap<String, String> routeMap = routeHelper.getParams();
        if (routeMap == null) {
            return;
        }

        // Keys match those written by fillHelpers, so an untouched form writes back the values it
        // was filled with.
        localRecord.setXz_id(routeMap.get("cityId"));
        localRecord.setXz_name(routeMap.get("city"));
        localRecord.setLxbm(routeMap.get("routeCode"));
        localRecord.setLdbm(routeMap.get("roadCode"));
        localRecord.setLxmc(routeMap.get("roadName"));
        localRecord.setZh_wz(routeMap.get("zh"));

        HashMap<String, String> problemMap = problemHelper.getSubmitData();
        if (problemMap == null) {
            return;
        }
        localRecord.setContent(problemMap.get("problem"));
        localRecord.setVoice_name(problemMap.get("voiceName"));
        localRecord.setVoice_length(problemMap.get("voiceLength"));
        localRecord.setVoice_path(problemMap.get("voicePath"));
        localRecord.setImgs(problemMap.get("photo"));

        HashMap<String, String> unitMap = unitHelper.collectData();
        if (unitMap == null) {
            return;
        }
        localRecord.setLevel_type(unitMap.get("task"));
        localRecord.setReport_type(unitMap.get("dealWithType"));
        localRecord.setJbdw_name(unitMap.get("unit"));
        localRecord.setJbdw_id(unitMap.get("unitId"));
        localRecord.setJbdw_user_name(unitMap.get("people"));
        localRecord.setJbdw_user_id(unitMap.get("peopleId"));
        // The parsed time is divided by 1000 before it is stored, e.g. 1700000000000 becomes
        // "1700000000"; a result of 0 or less leaves the stored done_time unchanged.
        long done_time = TimeUtils.parseTime(unitMap.get("time"), 2);
        if (done_time > 0) {
            done_time = done_time / 1000;
            localRecord.setDone_time(String.valueOf(done_time));
        }
        localRecord.setRemark(unitMap.get("remark"));

        // Writes the update, then posts count 0 on the un-uploaded list channel so listeners
        // refresh, then closes.
        GreenDaoUtils.updateRoadProblemRecord(localRecord);
        postLiveMessage("问题记录编辑保存刷新", 0, "MSG_ROAD_MINE_UN_UPLOAD_PROBLEM_RECORD");

        ToastUtils.showShort("保存成功");
        finish();

        // finish() only requests closing and does not stop this method, so the updated record is
        // still logged here.
        LoggerUtils.logD(TAG, "保存时 操作后json：" + JsonParsingManager.fromObject2Json(localRecord));
    }

    /**
     * Uploads record through RxHttpTool.sendRecord; showSendConfirm opens the upload dialog before
     * calling this, so progress updates have a dialog to reach.
     */
    private void uploadRecord() {
        if (record == null) {
            return;
        }
        LoggerUtils.logD(TAG, "sendRecord json：" + JsonParsingManager.fromObject2Json(record));
        RxHttpTool.sendRecord(this, record,

                new ProgressUIListener() {
                    @Override
                    public void onUIProgressStart(long totalSize) {
                        super.onUIProgressStart(totalSize);
                    }

                    @Override
                    public void onUIProgressChanged(long currentSize, long totalSize, float progress, float networkSpeed) {
                        // Turns the fraction into a whole percentage by truncation, e.g. 0.456
                        // becomes 45.
                        int progressInt = (int) (progress * 100);
                        updateProgress(progressInt);
                    }

                    @Override
                    public void onUIProgressFinish() {
                        super.onUIProgressFinish();
                    }
                },

                new SuperviseSuccessListener() {
                    @Override
                    public void onMessage(String message) {
                        LoggerUtils.logE("TAG", "提交失败：" + message);

                        // Failure opens warning type "2" tagged "sendRecord"; confirming runs this
                        // method again, cancelling dismisses the upload dialog.
                        showDoubleButtonDialog("2", "重新上传", "\n数据上传失败，是否重新上传？\n", "sendRecord");
                    }

                    @Override
                    public void onSuccess(String response) {
                        // Sets the dialog to 100 on success, whatever value the progress callback
                        // reported last.
                        updateProgress(100);
                    }
                });
    }

    /**
     * Same flow as uploadRecord but through sendRecordDispatch; its failure dialog is tagged
     * "sendRecordDispatch", so a retry comes back to this method.
     */
    private void uploadRecordDispatch() {
        if (record == null) {
            return;
        }
        LoggerUtils.logD(TAG, "sendRecordDispatch json：" + JsonParsingManager.fromObject2Json(record));
        RxHttpTool.sendRecordDispatch(this, record,

                new ProgressUIListener() {
                    @Override
                    public void onUIProgressStart(long totalSize) {
                        super.onUIProgressStart(totalSize);
                    }

                    @Override
                    public void onUIProgressChanged(long currentSize, long totalSize, float progress, float networkSpeed) {
                        int progressInt = (int) (progress * 100);
                        updateProgress(progressInt);
                    }

                    @Override
                    public void onUIProgressFinish() {
                        super.onUIProgressFinish();
                    }
                },

                new SuperviseSuccessListener() {
                    @Override
                    public void onMessage(String message) {
                        LoggerUtils.logE(TAG, "提交失败：" + message);

                        showDoubleButtonDialog("2", "重新上传", "\n数据上传失败，是否重新上传？\n", "sendRecordDispatch");
                    }

                    @Override
                    public void onSuccess(String response) {
                        updateProgress(100);
                    }
                });
    }

    /**
     * Shown after a new record is inserted locally; its callback finishes the page with result
     * 399.
     */
    private void showSaveDialog() {
        if (dialogHelper == null) {
            return;
        }
        dialogHelper.showSaveSuccessDialog("", new SaveUploadDialogController.SaveUploadListener() {
            @Override
            public void onSaveSuccess(String type) {
                finishOrReturn(true);
                LoggerUtils.logD(TAG, "保存成功对话框 返回回调..." + type);
            }
        });
    }

    /**
     * Opened before an upload starts; on completion the page finishes with 399 and posts count 0
     * on the upload channel.
     */
    private void showUploadDialog() {
        if (dialogHelper == null) {
            return;
        }
        dialogHelper.showUploadDialog("", new SaveUploadDialogController.SaveUploadListener() {
            @Override
            public void onUploadComplete(String type) {
                finishOrReturn(true);
                postLiveMessage("问题记录页面提交刷新", 0, "MSG_ROAD_MINE_UPLOAD_RECORD");
                LoggerUtils.logD(TAG, "上传中对话框 返回回调..." + type);
            }
        });
    }

    /**
     * Submit mode fills the form from the intent record, which does nothing when it is null; edit
     * mode loads the entity by editorId and keeps it in localRecord for saving and deletion.
     */
    private void loadRecord() {
        if (isSubmit) {
            fillHelpers(record);
        } else {
            localRecord = GreenDaoUtils.getRoadProblemRecordEntity(editorId);
            LoggerUtils.logD(TAG, "获取本地数据 json:" + JsonParsingManager.fromObject2Json(localRecord));
            fillHelpers(localRecord);
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // Result codes 701/702, 901/902 and 1001/1002 go to the route controller whatever the
        // request code; only other results are checked for request code 1000/1001 and passed to
        // the problem controller. The result-code checks run first, so result code 1001 reaches
        // the route controller even when the request code is 1000.
        if (resultCode == 701 || resultCode == 702) {
            if (routeHelper == null) {
                return;
            }
            routeHelper.handleResult(resultCode, data);
        } else if (resultCode == 901 || resultCode == 902) {
            if (routeHelper == null) {
                return;
            }
            routeHelper.handleResult(resultCode, data);
        } else if (resultCode == 1001 || resultCode == 1002) {
            if (routeHelper == null) {
                return;
            }
            routeHelper.handleResult(resultCode, data);
        } else if (requestCode == 1000 || requestCode == 1001) {
            if (problemHelper == null) {
                return;
            }
            problemHelper.onActivityResult(requestCode, resultCode, data);
        }
    }

    @Override
    public void onBackPressed() {
        // Back uses the same close logic as the close buttons, including the unsaved-data warning.
        hideActionBar();
    }

    @Override
    public void onClick(View v) {
        // Taps that ClickUtils flags as too fast are dropped before any action runs.
        if (ClickUtils.isFastClick(v)) {
            return;
        }

        int id = v.getId();
        if (id == R.id.back_layout_view) {                                  //返回按钮
            hideActionBar();
        } else if (id == R.id.cancel_view) {                                //关闭按钮
            hideActionBar();
        } else if (id == R.id.submit_view) {                                //提交按钮
            // Mode 1 submits and mode 2 saves; submitRecord branches on this value.
            submitRecord(1);
        } else if (id == R.id.save_view) {                                  //保存按钮
            submitRecord(2);
        } else if (id == R.id.delete_view) {                                //删除按钮
            // Deletion waits for the user to confirm warning type "8".
            showDoubleButtonDialog("8", "确定", "\n您确定删除本条问题记录？\n", "");
        } else if (id == R.id.save_but_view) {                              //保存按钮
            // Edit-mode save writes straight to the database without a confirmation dialog.
            saveRecord();
        }
    }

    @Override
    protected void onDestroy() {
        // Closes controller dialogs, voice playback and loading views together with the page.
        super.onDestroy();
        if (routeHelper != null) {
            routeHelper.dismissDialogs();
        }
        if (problemHelper != null) {
            problemHelper.pauseVoice();
            problemHelper.hideLoading();
        }
        if (unitHelper != null) {
            unitHelper.hideLoading();
        }
        if (dialogHelper != null) {
            dialogHelper.destroy();
        }
    }

    @Override
    protected void onPause() {
        super.onPause();
        if (problemHelper != null) {
            // Voice playback is reset each time the page is paused.
            problemHelper.resetVoicePlayer();
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Permission results are passed only to the problem controller.
        if (problemHelper != null) {
            problemHelper.onRequestPermissionsResult(requestCode, permissions, grantResults);
        }
    }

    @Override
    protected void initView() {
        // The user comes from JSON in shared preferences; when user is null, submitRecord picks no
        // upload type and reverseGeocode ignores its result.
        String str_user = SpUtils.getString(this, "user");
        user = JsonParsingManager.fromJson2Bean(str_user, ModelUser.class);
        LoggerUtils.logD(TAG, "初始化 str_user:" + str_user);
        LoggerUtils.logD(TAG, "初始化 mModelUser:" + user);

        Intent getIntent = getIntent();
        // isSubmit defaults to true and the coordinates to 0, so an intent with no extras opens an
        // empty new-record form at 0,0.
        isSubmit = getIntent.getBooleanExtra("isSubmit", true);
        editorId = getIntent.getStringExtra("isSubmitId");
        longitude = getIntent.getDoubleExtra("longitude", 0);
        latitude = getIntent.getDoubleExtra("latitude", 0);
        record = (ModelRoadLongRecord) getIntent.getSerializableExtra("record");
        patrolType = getIntent.getStringExtra("type");
        String json = JsonParsingManager.fromObject2Json(record);

        LoggerUtils.logD(TAG, "接收传递值 mIsSubmit：" + isSubmit);
        LoggerUtils.logD(TAG, "接收传递值 mEditorId：" + editorId);
        LoggerUtils.logD(TAG, "接收传递值 mLongitude：" + longitude);
        LoggerUtils.logD(TAG, "接收传递值 mLatitude：" + latitude);
        LoggerUtils.logD(TAG, "接收传递值 json：" + json);
        LoggerUtils.logD(TAG, "接收传递值 mPatrolType：" + patrolType);

        RelativeLayout back_layout_view = findViewById(R.id.back_layout_view);
        TextView title_view = findViewById(R.id.title_view);
        String title = isSubmit ? "问题记录" : "问题记录编辑";
        title_view.setText(title);
        back_layout_view.setOnClickListener(this);

        dialogHelper = new SaveUploadDialogController(this);

        routeHelper = new ProblemRecordTopController(this);
        // Each controller is given the coordinates or the "road" module name here; all of them
        // must exist before onFirstResume calls loadRecord.
        routeHelper.initWithLocation(latitude, longitude);

        problemHelper = new ProblemRecordMidController(this);
        problemHelper.onCreate("road", latitude, longitude);

        unitHelper = new ProblemRecordBottomController(this);
        unitHelper.init(user, "road");

        LinearLayout new_record_layout = findViewById(R.id.new_record_layout);
        TextView cancel_view = findViewById(R.id.cancel_view);
        TextView submit_view = findViewById(R.id.submit_view);
        TextView save_view = findViewById(R.id.save_view);
        cancel_view.setOnClickListener(this);
        submit_view.setOnClickListener(this);
        save_view.setOnClickListener(this);

        LinearLayout edit_record_layout = findViewById(R.id.edit_record_layout);
        TextView delete_view = findViewById(R.id.delete_view);
        TextView save_but_view = findViewById(R.id.save_but_view);
        delete_view.setOnClickListener(this);
        save_but_view.setOnClickListener(this);

        // Only one button bar is visible: cancel/submit/save for new records, delete/save for
        // edits; the geocoder is set up only for new records.
        if (isSubmit) {                                         //记录-提交
            geocodeHelper = new GeocodeManager(this);
            geocodeHelper.init();
            new_record_layout.setVisibility(View.VISIBLE);
            edit_record_layout.setVisibility(View.GONE);
        } else {                                                //记录-编辑
            edit_record_layout.setVisibility(View.VISIBLE);
            new_record_layout.setVisibility(View.GONE);
        }
    }

    @Override
    protected void onFirstResume() {
        // Fills the form, then in submit mode fills the township from the position and the route
        // from a nearest-road lookup when the passed record lacks them. Both steps use the intent
        // record, so when none was passed neither of them runs.
        super.onFirstResume();
        loadRecord();
        reverseGeocode(record);
        fillMissingLocation(record);
    }

    /**
     * 提示提交&保存对话框
     *
     * @param entity ModelRoadLongRecord 记录
     * @param retry  String 提交类型
     */
    private void showSendConfirm(ModelRoadLongRecord entity, String retry) {
        LoggerUtils.logD(TAG, "显示提示提交&保存对话框 type：" + retry);
        if (dialogHelper == null) {
            return;
        }

        // The value passed as retry comes back as type in onSaveSubmit; an empty value (no user,
        // or a report type other than "1" or "2") matches neither branch, so choosing submit
        // uploads nothing.
        dialogHelper.showSubmitDialog(retry, "是否提交本次记录？", new SaveUploadDialogController.SaveUploadListener() {
            @Override
            public void onSaveSubmit(String type) {
                if ("sendRecordDispatch".equals(type)) {
                    // The dialog opens first so that progress callbacks from the upload have a
                    // dialog to update.
                    showUploadDialog();
                    uploadRecordDispatch();
                } else if ("sendRecord".equals(type)) {
                    showUploadDialog();
                    uploadRecord();
                }
            }

            @Override
            public void onSaveCancel(String type) {
                // The other button stores the record locally: it inserts the record, shows the
                // save dialog and posts count 1 on the un-uploaded record channel.
                if (entity == null) {
                    return;
                }
                RxGreenDaoHelper.getDaoSession(RLSProblemRecordActivity.this).getModelRoadLongRecordDao().insert(entity);
                showSaveDialog();

                postLiveMessage("问题记录页面保存问题记录刷新", 1, "MSG_ROAD_MINE_UN_UPLOAD_RECORD");
                LoggerUtils.logD(TAG, "保存 json：" + JsonParsingManager.fromObject2Json(entity));
            }
        });
    }

    /**
     * 双按钮提示对话框
     *
     * @param dialogType String 对话框类型
     * @param title      String 标题
     * @param content    String 弹窗内容
     * @param retry      String 重试
     */
    private void showDoubleButtonDialog(String dialogType, String title, String content, String retry) {
        if (dialogHelper == null) {
            return;
        }
        dialogHelper.showWarningDialog(dialogType, title, content, retry, new SaveUploadDialogController.SaveUploadListener() {
            @Override
            public void onWarningSure(String type, String retry) {
                // Type "1" is the unsaved-data exit warning; leaving through it returns result
                // 399.
                if ("1".equals(type)) {                                 //如果为返回
                    finishOrReturn(true);
                } else if ("2".equals(type)) {                          //如果为重新上传
                    // Type "2" is the upload failure; retry names the endpoint to call again.
                    if ("sendRecordDispatch".equals(retry)) {
                        uploadRecordDispatch();
                    } else if ("sendRecord".equals(retry)) {
                        uploadRecord();
                    }
                } else if ("8".equals(type)) {                          //如果为删除
                    // Delete applies only in edit mode, where localRecord is set; it posts count
                    // -1 and finishes without a result code.
                    if (isSubmit) {
                        return;
                    }
                    GreenDaoUtils.delRoadProblemRecord(localRecord);
                    postLiveMessage("问题记录编辑删除刷新", -1, "MSG_ROAD_MINE_UN_UPLOAD_PROBLEM_RECORD");
                    finishOrReturn(false);
                }

                LoggerUtils.logD(TAG, "双按钮提示对话框 确定type：" + type);
                LoggerUtils.logD(TAG, "双按钮提示对话框 确定retry：" + retry);
            }

            @Override
            public void onWarningCancel(String dialogType, String retry) {
                // Declining a retry closes the upload progress dialog; cancelling any other
                // warning only closes that warning.
                if ("2".equals(dialogType)) {
                    setStatusBar();
                }
                LoggerUtils.logD(TAG, "双按钮提示对话框 取消type：" + dialogType);
                LoggerUtils.logD(TAG, "双按钮提示对话框 取消retry：" + retry);
            }
        });
    }

    /**
     * Counts posted are 1 after a local insert, 0 after an edit save or an upload, and -1 after a
     * delete; the channel string decides which listeners receive the message.
     */
    private void postLiveMessage(String msg, int count, String channel) {
        LiveDataMsg liveDataMsg = new LiveDataMsg();
        liveDataMsg.setMsg(msg);
        liveDataMsg.setCount(count);
        LiveDataBus.getInstance().post(channel, liveDataMsg);
    }


    /**
     * Returns early in edit mode, when no geocoder exists, or when the record already has both
     * township id and name.
     */
    private void reverseGeocode(ModelRoadLongRecord record) {
        if (record == null) {
            return;
        }

        if (geocodeHelper == null) {
            return;
        }

        String xz_id = record.getXz_id();
        String xz_name = record.getXz_name();
        if (!isSubmit) {
            return;
        }
        if (!StringUtils.isEmpty(xz_id) && !StringUtils.isEmpty(xz_name)) {
            return;
        }

        // The search uses the page's coordinates, not any position stored in the record.
        geocodeHelper.startRegeocodeSearch(latitude, longitude, new GeocodeManager.GeocodeListener() {
            @Override
            public void onRegeocodeSuccess(RegeocodeAddress address, String townCode, String townName) {
                if (user == null || address == null || StringUtils.isEmpty(townCode) || StringUtils.isEmpty(townName)) {
                    return;
                }

                String area_id = user.getArea_id();
                LoggerUtils.logD(TAG, "逆向定位成功 area_id：" + area_id);

                // Compares the first 9 characters of the user's area id and of the found township
                // code. For example, area 123456789001 and town 123456789002 both give 123456789,
                // so the township is filled in; a mismatch only shows a toast. When either code
                // has 9 characters or fewer, neither happens.
                if (!StringUtils.isEmpty(area_id) && area_id.length() > 9) {
                    area_id = area_id.substring(0, 9);

                    if (townCode.length() > 9) {
                        if (!area_id.equals(townCode.substring(0, 9))) {
                            ToastUtils.showLong("到当前在异地登录，请手动选择乡镇");
                        } else {
                            if (routeHelper != null) {
                                routeHelper.setCity(townCode, townName);
                            }
                        }
                    }
                }

                LoggerUtils.logD(TAG, "逆向定位成功 address：" + address);
                LoggerUtils.logD(TAG, "逆向定位成功 townCode：" + townCode);
                LoggerUtils.logD(TAG, "逆向定位成功 townName：" + townName);
            }

            @Override
            public void onRegeocodeError(String error) {
                LoggerUtils.logD(TAG, "逆向定位失败：" + error);
            }
        });
    }

    /**
     * Submit mode only: if the passed record lacks any of lxbm, ldbm or zh_wz, the route
     * controller looks up the nearest route.
     */
    private void fillMissingLocation(ModelRoadLongRecord record) {
        if (record == null) {
            return;
        }

        if (routeHelper == null) {
            return;
        }

        if (!isSubmit) {
            return;
        }

        String lxbm = record.getLxbm();
        String ldbm = record.getLdbm();
        String zh_wz = record.getZh_wz();
        if (!StringUtils.isEmpty(lxbm) && !StringUtils.isEmpty(ldbm) && !StringUtils.isEmpty(zh_wz)) {
            return;
        }

        routeHelper.loadNearestRoute();
    }

    /**
     * Dialog and upload callbacks finish the page through this check; it finishes only while
     * ActivityUtils.isAlive holds. Success returns 399 with the record; otherwise the page
     * finishes with no result set.
     */
    private void finishOrReturn(boolean success) {
        if (ActivityUtils.isAlive(this)) {
            if (success) {
                finishWithResult(399);
            } else {
                finish();
            }
        }
    }

    private void updateProgress(int progress) {
        if (dialogHelper == null) {
            return;
        }
        dialogHelper.updateUploadProgress(progress);
    }

    /**
     * Copies the three form maps into record in both modes; mode != 1 is true for save and false
     * for submit. A null map from any controller stops here, and nothing is sent or returned.
     */
    private void submitRecord(final int mode) {
        if (routeHelper == null || problemHelper == null || unitHelper == null) {
            return;
        }

        LoggerUtils.logD(TAG, "提交时 mPatrolType：" + patrolType);
        LoggerUtils.logD(TAG, "提交时 mModelRoadLongRecord：" + record);

        // A new record is created when none came with the intent, so every later path has one to
        // fill.
        if (record == null) {
            record = new ModelRoadLongRecord();
        }

        HashMap<String, String> routeMap = routeHelper.buildParams(mode != 1);
        if (routeMap == null) {
            return;
        }

        // Coordinates and collection time are set on every call and replace any values in the
        // passed record.
        record.setZh_lat(String.valueOf(latitude));
        record.setZh_lon(String.valueOf(longitude));
        record.setCollection_time(TimeUtils.getNowSeconds());
        record.setXz_id(routeMap.get("cityId"));
        record.setXz_name(routeMap.get("city"));
        record.setLxbm(routeMap.get("routeCode"));
        record.setLdbm(routeMap.get("roadCode"));
        record.setLxmc(routeMap.get("roadName"));
        record.setZh_wz(routeMap.get("zh"));

        HashMap<String, String> problemMap = problemHelper.collectFormData(mode != 1);
        if (problemMap == null) {
            return;
        }

        record.setContent(problemMap.get("problem"));
        record.setVoice_name(problemMap.get("voiceName"));
        record.setVoice_length(problemMap.get("voiceLength"));
        record.setVoice_path(problemMap.get("voicePath"));
        record.setImgs(problemMap.get("photo"));

        HashMap<String, String> unitMap = unitHelper.buildSubmitData(mode != 1);
        if (unitMap == null) {
            return;
        }
        record.setLevel_type(unitMap.get("task"));
        record.setReport_type(unitMap.get("dealWithType"));
        record.setJbdw_name(unitMap.get("unit"));
        record.setJbdw_id(unitMap.get("unitId"));
        record.setJbdw_user_name(unitMap.get("people"));
        record.setJbdw_user_id(unitMap.get("peopleId"));
        // Same seconds conversion as in saveRecord.
        long done_time = TimeUtils.parseTime(unitMap.get("time"), 2);
        if (done_time > 0) {
            done_time = done_time / 1000;
            record.setDone_time(String.valueOf(done_time));
        }
        record.setRemark(unitMap.get("remark"));

        if (mode == 1) {
            // When patrolType is "xuncha", submitting does not upload here; the record is returned
            // to the caller with result 401.
            if ("xuncha".equals(patrolType)) {
                finishWithResult(401);
            } else {
                String type = "";                                                                //sendRecord or sendRecordDispatch
                if (user != null) {
                    // Area level "2" always uses dispatch; otherwise report_type "1" uses
                    // sendRecord and "2" uses dispatch, e.g. level "3" with report_type "1" gives
                    // "sendRecord"; any other value leaves type empty.
                    if ("2".equals(user.getArea_level())) {
                        type = "sendRecordDispatch";
                    } else {
                        String report_type = record.getReport_type();
                        if ("1".equals(report_type)) {
                            type = "sendRecord";
                        } else if ("2".equals(report_type)) {
                            type = "sendRecordDispatch";
                        }
                    }
                }

                showSendConfirm(record, type);
            }
        } else if (mode == 2) {
            // Save returns the filled record with result 400 and does not write to the database.
            finishWithResult(400);
        }
    }

    /**
     * Splits the record into the key/value maps each controller expects, using the keys that
     * submitRecord and saveRecord read back; a null controller is skipped.
     */
    private void fillHelpers(ModelRoadLongRecord record) {
        if (record == null) return;

        if (routeHelper != null) {
            HashMap<String, String> map = new HashMap<>();
            map.put("cityId", record.getXz_id());
            map.put("city", record.getXz_name());
            map.put("routeCode", record.getLxbm());
            map.put("roadCode", record.getLdbm());
            map.put("roadName", record.getLxmc());
            map.put("zh", record.getZh_wz());
            routeHelper.fillFromMap(map);
        }

        if (problemHelper != null) {
            HashMap<String, String> map = new HashMap<>();
            map.put("problem", record.getContent());
            map.put("voiceName", record.getVoice_name());
            map.put("voicePath", record.getVoice_path());
            map.put("voiceLength", record.getVoice_length());
            map.put("photo", record.getImgs());
            problemHelper.populate(map);
        }

        if (unitHelper != null) {
            HashMap<String, String> map = new HashMap<>();
            map.put("task", record.getLevel_type());
            map.put("dealWithType", record.getReport_type());
            map.put("unit", record.getJbdw_name());
            map.put("unitId", record.getJbdw_id());
            map.put("people", record.getJbdw_user_name());
            map.put("peopleId", record.getJbdw_user_id());
            map.put("time", record.getDone_time());
            map.put("remark", record.getRemark());
            // The second argument is true in edit mode and false for new records.
            unitHelper.fillData(map, !isSubmit);
        }
    }

    private void finishWithResult(int code) {
        // Reuses the launching intent and adds the current record under "record", so the caller
        // also gets back every extra it sent.
        Intent intent = getIntent();
        intent.putExtra("record", record);
        setResult(code, intent);
        finish();
    }
}
