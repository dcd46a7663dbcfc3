/*
 * Loads one problem record from a locally stored road patrol entity, shows it in three form
 * controllers, and writes edits or a deletion back to local storage. initView reads the entity id,
 * the list index and the coordinates from the intent, then builds the dialog and the three
 * controllers. onFirstResume calls hideActionBar, which fetches the entity, turns its question
 * JSON into recordList, picks currentRecord by index and fills each controller from a string map.
 * Saving copies the controllers' maps back into currentRecord, re-serializes the whole list into
 * the entity and persists it. Deleting removes the record the same way, and both paths end in
 * setStatusBar, which returns result 1001 and finishes.
 */
package onemap.guojiao.com.gjonemap.road_long.ui;

import android.content.Intent;
import android.support.annotation.NonNull;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import tools.guojiao.com.gjtools.ActivityUtils;
import app.common.tools.ClickUtils;
import app.common.tools.TimeUtils;

import java.util.HashMap;
import java.util.List;

import onemap.peldavio.com.gjonemap.Base.BaseActivity;
import onemap.peldavio.com.gjonemap.R;
import onemap.peldavio.com.gjonemap.greendao.GreenDaoUtils;
import onemap.peldavio.com.gjonemap.model.ModelUser;
import onemap.peldavio.com.gjonemap.road_long.model.ModelRoadLongRecord;
import onemap.guojiao.com.gjonemap.road_long.model.ModelRoadLongRecordXc;
import onemap.peldavio.com.gjonemap.tools.JsonParsingManager;
import onemap.peldavio.com.gjonemap.tools.LoggerUtils;
import onemap.peldavio.com.gjonemap.billboard.SaveUploadDialogController;
import onemap.peldavio.com.gjonemap.billboard.SaveUploadReporter;
import onemap.peldavio.com.gjonemap.problemrecord.ProblemRecordBottomController;
import onemap.peldavio.com.gjonemap.problemrecord.ProblemRecordMidController;
import onemap.peldavio.com.gjonemap.problemrecord.ProblemRecordTopController;

import tools.guojiao.com.gjtools.SpUtils;
import tools.guojiao.com.gjtools.ToastUtils;

public class RLSPatrolEditorProblemRecordActivity extends BaseActivity implements View.OnClickListener {

    private ProblemRecordTopController cityForm; // 组件：区域信息
    private ProblemRecordMidController photoForm; // 组件：描述拍照
    private ProblemRecordBottomController attributeForm; // 组件：事件属性

    private SaveUploadDialogController confirmDialog; // 弹窗

    /**
     * Entity key from the "isSubmitId" extra, passed to GreenDaoUtils for loading.
     */
    private String editorId;
    /**
     * Index into recordList from the "isSubmitPosition" extra; the -1 default makes findRecord
     * return null, so nothing is filled and save and delete do nothing.
     */
    private int position = -1;
    /**
     * Every question record of the entity, shared by save and delete; this same list is serialized
     * back into the entity, so changes must be made on it.
     */
    private List<ModelRoadLongRecord> recordList;
    /**
     * The element fetched from recordList itself, so the setter calls in saveRecord change the
     * list entry in place before it is serialized.
     */
    private ModelRoadLongRecord currentRecord;
    private ModelRoadLongRecordXc roadRecordXc;

    /**
     * 读取本地数据并填充各组件
     */
    private void hideActionBar() {
        // Runs only after initView has built the controllers; each fill step below is skipped for
        // a controller that is still null.
        roadRecordXc = GreenDaoUtils.getRoadPatrolEntity(editorId);
        LoggerUtils.logD("RLSPatrolEditorProblemRecordActivity", "获取本地数据 巡查 json:"
                + JsonParsingManager.fromObject2Json(roadRecordXc));
        // When no entity is found, recordList and currentRecord stay null, so saveRecord and the
        // delete confirmation both return without doing anything.
        if (roadRecordXc == null) {
            return;
        }
        // 反序列化
        recordList = JsonParsingManager.fromJson2List(roadRecordXc.getQuestion(), ModelRoadLongRecord.class);
        // 根据下标获取当前问题记录
        currentRecord = findRecord(recordList, position);
        LoggerUtils.logD("RLSPatrolEditorProblemRecordActivity", "获取本地数据 具体问题 json:"
                + JsonParsingManager.fromObject2Json(currentRecord));
        if (currentRecord == null) {
            return;
        }
        // 组件 区域信息 初始化
        if (cityForm != null) {
            // These keys are the same ones saveRecord reads back from getParams, so renaming one
            // on only one side loses that field on save.
            HashMap<String, String> cityMap = new HashMap<>();
            cityMap.put("cityId", currentRecord.getXz_id());
            cityMap.put("city", currentRecord.getXz_name());
            cityMap.put("routeCode", currentRecord.getLxbm());
            cityMap.put("roadCode", currentRecord.getLdbm());
            cityMap.put("roadName", currentRecord.getLxmc());
            cityMap.put("zh", currentRecord.getZh_wz());
            cityForm.fillFromMap(cityMap);
        }
        // 组件 描述拍照 初始化
        if (photoForm != null) {
            HashMap<String, String> fromMap = new HashMap<>();
            fromMap.put("problem", currentRecord.getContent());
            fromMap.put("voiceName", currentRecord.getVoice_name());
            fromMap.put("voicePath", currentRecord.getVoice_path());
            fromMap.put("voiceLength", currentRecord.getVoice_length());
            fromMap.put("photo", currentRecord.getImgs());
            photoForm.populate(fromMap);
        }
        // 组件 事件属性 初始化
        if (attributeForm != null) {
            HashMap<String, String> fromMap = new HashMap<>();
            fromMap.put("task", currentRecord.getLevel_type());
            fromMap.put("dealWithType", currentRecord.getReport_type());
            fromMap.put("unit", currentRecord.getJbdw_name());
            fromMap.put("unitId", currentRecord.getJbdw_id());
            fromMap.put("people", currentRecord.getJbdw_user_name());
            fromMap.put("peopleId", currentRecord.getJbdw_user_id());
            fromMap.put("time", currentRecord.getDone_time());
            fromMap.put("remark", currentRecord.getRemark());
            attributeForm.fillData(fromMap, true);
        }
    }

    /**
     * 返回结果并关闭页面
     */
    private void setStatusBar() {
        // Result code 1001 with an empty Intent tells the caller to refresh; both save and delete
        // finish through here.
        setResult(1001, new Intent());
        finish();
    }

    /**
     * 保存问题记录
     */
    private void saveRecord() {
        // currentRecord is null whenever loading failed, so there is nothing to update.
        if (currentRecord == null) {
            return;
        }
        if (cityForm == null || photoForm == null || attributeForm == null) {
            return;
        }
        LoggerUtils.logD("RLSPatrolEditorProblemRecordActivity", "保存时 原json："
                + JsonParsingManager.fromObject2Json(currentRecord));
        // 处理 区域信息
        HashMap<String, String> cityMap = cityForm.getParams();
        // A null map from any controller stops the save before anything is persisted. Fields
        // copied by earlier steps stay changed on currentRecord in memory, though, and a later
        // successful save writes them too.
        if (cityMap == null) {
            return;
        }
        currentRecord.setXz_id(cityMap.get("cityId"));
        currentRecord.setXz_name(cityMap.get("city"));
        currentRecord.setLxbm(cityMap.get("routeCode"));
        currentRecord.setLdbm(cityMap.get("roadCode"));
        currentRecord.setLxmc(cityMap.get("roadName"));
        currentRecord.setZh_wz(cityMap.get("zh"));
        // 处理 描述拍照
        HashMap<String, String> spotMap = photoForm.getSubmitData();
        if (spotMap == null) {
            return;
        }
        currentRecord.setContent(spotMap.get("problem"));
        currentRecord.setVoice_name(spotMap.get("voiceName"));
        currentRecord.setVoice_length(spotMap.get("voiceLength"));
        currentRecord.setVoice_path(spotMap.get("voicePath"));
        currentRecord.setImgs(spotMap.get("photo"));
        // 处理 事件属性
        HashMap<String, String> formData = attributeForm.collectData();
        if (formData == null) {
            return;
        }
        currentRecord.setLevel_type(formData.get("task"));
        currentRecord.setReport_type(formData.get("dealWithType"));
        currentRecord.setJbdw_name(formData.get("unit"));
        currentRecord.setJbdw_id(formData.get("unitId"));
        currentRecord.setJbdw_user_name(formData.get("people"));
        currentRecord.setJbdw_user_id(formData.get("peopleId"));
        // The form time is parsed with pattern 2 into milliseconds and stored as seconds, e.g.
        // 1600000000000 ms becomes "1600000000". A result of 0 or less leaves the previous
        // done_time unchanged.
        long timeInMillis = TimeUtils.parseTime(formData.get("time"), 2);
        if(timeInMillis > 0){
            long timeInSeconds = timeInMillis / 1000L;
            currentRecord.setDone_time(String.valueOf(timeInSeconds));
        }
        currentRecord.setRemark(formData.get("remark"));
        // currentRecord is already the element at this index; replacing it there triggers
        // serializing the whole list and persisting the entity. The toast and close follow either
        // way.
        replaceRecord(recordList, position, currentRecord);
        ToastUtils.show("保存成功");
        setStatusBar();
    }

    /**
     * 展示删除
     */
    private void showDeleteDialog() {
        // The dialog only exists after initView, so a click before then does nothing.
        if (confirmDialog == null) {
            return;
        }
        // The type "8" comes back in the listener callbacks as their type argument.
        confirmDialog.showWarningDialog("8", "确定", "\n您确定删除本条问题记录？\n",
                "", new SaveUploadDialogController.SaveUploadListener() {
                    @Override
                    public void onWarningCancel(String type, String retry) {
                        LoggerUtils.logD("RLSPatrolEditorProblemRecordActivity", "双按钮提示对话框 取消type：" + type);
                        LoggerUtils.logD("RLSPatrolEditorProblemRecordActivity", "双按钮提示对话框 取消retry：" + retry);
                    }

                    @Override
                    public void onWarningSure(String type, String retry) {
                        // Deleting needs the loaded entity, the list and the record; when loading
                        // failed, confirming simply leaves the dialog's outcome unused.
                        if (roadRecordXc == null || recordList == null) {
                            return;
                        }
                        if (currentRecord == null) {
                            return;
                        }
                        LoggerUtils.logD("RLSPatrolEditorProblemRecordActivity", "删除前："
                                + JsonParsingManager.fromObject2Json(recordList));
                        // List.remove(Object) drops the first element equal to currentRecord, then
                        // the shortened list overwrites the entity's question JSON and is
                        // persisted.
                        recordList.remove(currentRecord);
                        LoggerUtils.logD("RLSPatrolEditorProblemRecordActivity", "删除后："
                                + JsonParsingManager.fromObject2Json(recordList));
                        roadRecordXc.setQuestion(JsonParsingManager.fromObject2Json(recordList));
                        GreenDaoUtils.updateRoadPatrolEntity(roadRecordXc);

                        // Only sets the result and finishes when ActivityUtils reports this
                        // activity as alive, because the confirmation can arrive after it has
                        // gone.
                        if (ActivityUtils.isAlive(RLSPatrolEditorProblemRecordActivity.this)) {
                            setStatusBar();
                        }
                        LoggerUtils.logD("RLSPatrolEditorProblemRecordActivity", "双按钮提示对话框 确定type：" + type);
                        LoggerUtils.logD("RLSPatrolEditorProblemRecordActivity", "双按钮提示对话框 确定retry：" + retry);
                    }

                    @Override
                    public void onUploadComplete(String retry) {
                        // Inside the anonymous listener, this is the listener itself, not the
                        // activity; the upload and save callbacks only forward to
                        // SaveUploadReporter.
                        SaveUploadReporter.reportSaveSuccess(this, retry);
                    }

                    @Override
                    public void onSaveSuccess(String type) {
                        SaveUploadReporter.reportSaveDialogShown(this, type);
                    }

                    @Override
                    public void onSaveCancel(String retry) {
                        SaveUploadReporter.reportSubmitShown(this, retry);
                    }

                    @Override
                    public void onSaveSubmit(String retry) {
                        SaveUploadReporter.reportUploadStarted(this, retry);
                    }
                });
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_rls_patrol_editor_problem_record;
    }

    @Override
    protected String getPageName() {
        return null;
    }

    @Override
    protected void initView() {
        // Reads the stored "user" JSON and parses it into the ModelUser that attributeForm.init
        // receives.
        String str_user = SpUtils.getString(this, "user");
        ModelUser modelUser = JsonParsingManager.fromJson2Bean(str_user, ModelUser.class);
        LoggerUtils.logD("RLSPatrolEditorProblemRecordActivity", "初始化 str_user:" + str_user);
        LoggerUtils.logD("RLSPatrolEditorProblemRecordActivity", "初始化 modelUser:" + modelUser);
        // 接收传递值
        Intent intent = getIntent();
        editorId = intent.getStringExtra("isSubmitId");
        position = intent.getIntExtra("isSubmitPosition", -1);
        // Coordinates default to 0 when the extra is missing and are handed to both the area and
        // the photo controllers.
        double longitude = intent.getDoubleExtra("longitude", 0);
        double latitude = intent.getDoubleExtra("latitude", 0);
        LoggerUtils.logD("RLSPatrolEditorProblemRecordActivity", "接收传递值 mEditorId：" + editorId);
        LoggerUtils.logD("RLSPatrolEditorProblemRecordActivity", "接收传递值 mPosition：" + position);
        LoggerUtils.logD("RLSPatrolEditorProblemRecordActivity", "接收传递值 longitude：" + longitude);
        LoggerUtils.logD("RLSPatrolEditorProblemRecordActivity", "接收传递值 latitude：" + latitude);

        RelativeLayout rlReturn = (RelativeLayout) findViewById(R.id.rl_title_return);
        TextView tvTitle = (TextView) findViewById(R.id.tv_title);
        tvTitle.setText("问题记录编辑");
        rlReturn.setOnClickListener(this);

        // 弹窗
        confirmDialog = new SaveUploadDialogController(this);
        // 组件 区域信息初始化
        cityForm = new ProblemRecordTopController(this);
        cityForm.initWithLocation(latitude, longitude);
        // 组件 描述拍照初始化
        photoForm = new ProblemRecordMidController(this);
        photoForm.onCreate("road", latitude, longitude);
        // 组件 事件属性初始化
        attributeForm = new ProblemRecordBottomController(this);
        attributeForm.init(modelUser, "road");
        // 尾部删除保存
        LinearLayout llBottomDeleteBottom = (LinearLayout) findViewById(R.id.ll_patrol_voice_back);
        // Hides the ll_patrol_voice_back row and shows the delete/save row further down, both of
        // which the shared layout contains.
        llBottomDeleteBottom.setVisibility(View.GONE);
        LinearLayout llBottomDelete = (LinearLayout) findViewById(R.id.ll_patrol_content);
        TextView tvBottomDelete = (TextView) findViewById(R.id.tv_problem_record_delete);
        TextView tvBottomSave = (TextView) findViewById(R.id.tv_problem_record_save);
        tvBottomDelete.setOnClickListener(this);
        tvBottomSave.setOnClickListener(this);
        llBottomDelete.setVisibility(View.VISIBLE);
    }

    @Override
    protected void onFirstResume() {
        super.onFirstResume();
        // Loading is deferred to the first resume, after initView has created the controllers that
        // hideActionBar fills.
        hideActionBar();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // These result codes always go to the area controller, whatever the request code. Other
        // results go to the photo controller only for request codes 1000 and 1001; for example,
        // request 1000 with result -1 reaches photoForm, but request 1000 with result 1001 reaches
        // cityForm.
        if (resultCode == 701 || resultCode == 702 || resultCode == 901 || resultCode == 902
                || resultCode == 1001 || resultCode == 1002) {
            // 区域信息
            if (cityForm != null) {
                cityForm.handleResult(resultCode, data);
            }
        } else if (requestCode == 1000 || requestCode == 1001) {
            // 描述拍照 处理录音和相机返回
            if (photoForm != null) {
                photoForm.onActivityResult(requestCode, resultCode, data);
            }
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        if (photoForm != null) {
            // Permission results are forwarded only to the photo controller, which handles
            // recording and camera requests.
            photoForm.onRequestPermissionsResult(requestCode, permissions, grantResults);
        }
    }

    @Override
    public void onClick(View view) {
        // Fast repeated taps are ignored, so a double tap cannot save or open the delete dialog
        // twice.
        if (ClickUtils.isFastClick(view)) {
            return;
        }
        if (view.getId() == R.id.rl_title_return) {
            onBackPressed();
        } else if (view.getId() == R.id.tv_problem_record_delete) {
            showDeleteDialog();
        } else if (view.getId() == R.id.tv_problem_record_save) {
            saveRecord();
        }
    }

    /**
     * 页面被销毁时执行
     */
    @Override
    protected void onDestroy() {
        super.onDestroy();
        // 关闭弹窗
        if (cityForm != null) {
            cityForm.dismissDialogs();
        }
        if (photoForm != null) {
            photoForm.pauseVoice();
            photoForm.hideLoading();
        }
        if (attributeForm != null) {
            attributeForm.hideLoading();
        }
        if (confirmDialog != null) {
            confirmDialog.destroy();
        }
    }

    /**
     * 当Activity与用户非交互时被调用
     */
    @Override
    protected void onPause() {
        super.onPause();

        // 回收音频播放资源
        if (photoForm != null) {
            // The voice player is reset on every pause, so playback does not continue while the
            // page is in the background.
            photoForm.resetVoicePlayer();
        }
    }

    /**
     * 定义根据下标获取具体某一条问题记录的方法
     * @param originRecordList 全部问题记录集合
     * @param recordOffset 下标
     * @return 具体某一条问题记录
     */
    private ModelRoadLongRecord findRecord(List<ModelRoadLongRecord> originRecordList, int recordOffset) {
        // Null or empty lists and indices outside 0..size-1 give null; for a list of 3, offsets 0
        // to 2 are valid and 3 returns null.
        if (originRecordList == null || originRecordList.size() <= 0) {
            return null;
        }
        if (recordOffset < 0 || recordOffset >= originRecordList.size()) {
            return null;
        }
        return originRecordList.get(recordOffset);
    }

    /**
     * 更新问题记录的方法
     * @param originRecordList 全部问题记录集合
     * @param recordOffset 下标
     * @param newRecord 具体某一条问题记录
     */
    private void replaceRecord(List<ModelRoadLongRecord> originRecordList, int recordOffset,
                               ModelRoadLongRecord newRecord) {
        // Returns without persisting unless the entity is loaded, the index is in range and the
        // record is non-null.
        if (roadRecordXc == null) {
            return;
        }
        if (originRecordList == null || originRecordList.size() <= 0) {
            return;
        }
        if (recordOffset < 0 || recordOffset >= originRecordList.size()) {
            return;
        }
        if (newRecord == null) {
            return;
        }
        // The whole list is serialized again and overwrites the entity's question field, then the
        // entity is updated in local storage.
        originRecordList.set(recordOffset, newRecord);
        roadRecordXc.setQuestion(JsonParsingManager.fromObject2Json(originRecordList));
        GreenDaoUtils.updateRoadPatrolEntity(roadRecordXc);
        LoggerUtils.logD("RLSPatrolEditorProblemRecordActivity", "更新问题记录 json："
                + JsonParsingManager.fromObject2Json(roadRecordXc));
    }
}
