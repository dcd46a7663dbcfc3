/*
 * Edits or deletes one problem record stored inside a patrol record in the local database.
 * initView reads the logged-in user and the intent extras (patrol record key, list index,
 * coordinates) and builds three form controllers. On first resume the patrol record is loaded, its
 * question JSON is parsed into a list, and the entry at the index is copied into the forms through
 * string maps. Saving reads the same map keys back into that entry, serializes the whole list into
 * the patrol record and updates it; deleting removes the entry and does the same. Both end by
 * returning result 2001 and finishing.
 */
package onemap.peldavio.com.gjonemap.maintain.ui;

import android.content.Intent;
import android.support.annotation.NonNull;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import tools.guojiao.com.gjtools.ActivityUtils;
import app.common.tools.TimeUtils;
import app.common.tools.ClickUtils;

import java.util.HashMap;
import java.util.List;

import onemap.peldavio.com.gjonemap.Base.BaseActivity;
import onemap.peldavio.com.gjonemap.R;
import onemap.peldavio.com.gjonemap.billboard.SaveUploadDialogController;
import onemap.peldavio.com.gjonemap.billboard.SaveUploadReporter;
import onemap.peldavio.com.gjonemap.problemrecord.ProblemRecordBottomController;
import onemap.peldavio.com.gjonemap.problemrecord.ProblemRecordMidController;
import onemap.peldavio.com.gjonemap.problemrecord.ProblemRecordTopController;
import onemap.peldavio.com.gjonemap.greendao.GreenDaoUtils;
import onemap.peldavio.com.gjonemap.maintain.model.ModelMaintainRecord;
import onemap.peldavio.com.gjonemap.maintain.model.ModelMaintainRecordXc;
import onemap.peldavio.com.gjonemap.model.ModelUser;
import onemap.peldavio.com.gjonemap.tools.JsonParsingManager;
import onemap.peldavio.com.gjonemap.tools.LoggerUtils;

import tools.guojiao.com.gjtools.ToastUtils;
import tools.guojiao.com.gjtools.SpUtils;

/**
 * The click handler serves the back arrow, delete and save views registered in initView.
 */
public class MainPatrolEditorProblemRecordActivity extends BaseActivity implements View.OnClickListener {
    private static final String TAG = "MainPatrolEditorProblemRecordActivity";

    /**
     * 编辑后的记录 主键
     */
    private String editorId;
    /**
     * 当前巡查记录
     */
    private ModelMaintainRecordXc patrolRecord;
    /**
     * 当前问题记录在列表中的下标
     */
    private int position = -1;
    /**
     * 问题记录列表
     */
    private List<ModelMaintainRecord> problemRecords;
    /**
     * 当前问题记录 问题记录
     */
    private ModelMaintainRecord currentProblem;

    private ProblemRecordTopController locationForm;
    private ProblemRecordMidController typeForm;
    private ProblemRecordBottomController unitForm;

    /**
     * Two-button dialog created in initView and destroyed in onDestroy; only the delete flow uses
     * it.
     */
    private SaveUploadDialogController confirmDialog;

    @Override
    protected int getLayoutId() {
        return R.layout.layout_add_problem_record;
    }

    @Override
    protected void initView() {
        //获取用户信息
        String str_user = SpUtils.getString(this, "user");
        // The user stored as JSON under "user" is parsed here and handed to the bottom form; the
        // forms start empty, and the stored record is only loaded on first resume.
        ModelUser modelUser = JsonParsingManager.fromJson2Bean(str_user, ModelUser.class);

        LoggerUtils.logD(TAG, "初始化 str_user:" + str_user);
        LoggerUtils.logD(TAG, "初始化 modelUser:" + modelUser);

        Intent intent = getIntent();
        editorId = intent.getStringExtra("isSubmitId");
        position = intent.getIntExtra("isSubmitPosition", -1);
        // Missing coordinates default to 0 and are passed on unchanged to the first two forms.
        double lng = intent.getDoubleExtra("longitude", 0);
        double lat = intent.getDoubleExtra("latitude", 0);
        LoggerUtils.logD(TAG, "接收传递值 mEditorId：" + editorId);
        LoggerUtils.logD(TAG, "接收传递值 mPosition：" + position);
        LoggerUtils.logD(TAG, "接收传递值 longitude：" + lng);
        LoggerUtils.logD(TAG, "接收传递值 latitude：" + lat);

        //顶部
        RelativeLayout rl_left = (RelativeLayout) findViewById(R.id.rl_left);
        TextView tv_topictitle = (TextView) findViewById(R.id.tv_titlename);
        tv_topictitle.setText("问题记录编辑");

        rl_left.setOnClickListener(this);

        //初始化确认弹框
        confirmDialog = new SaveUploadDialogController(this);

        //第一块 问题位置信息填报
        locationForm = new ProblemRecordTopController(this);
        locationForm.initWithLocation(lat, lng);
        //第二块 病害类型信息填报
        typeForm = new ProblemRecordMidController(this, locationForm);
        typeForm.onCreate("day", lat, lng);
        //第三块 处理指令下达
        unitForm = new ProblemRecordBottomController(this);
        unitForm.init(modelUser, "");

        //顶部 返回按钮和标题
        LinearLayout llTitle = (LinearLayout) findViewById(R.id.title);
        // The title section is hidden while the bottom delete and save buttons are made visible.
        llTitle.setVisibility(View.GONE);

        //底部 删除和保存按钮
        LinearLayout llButtom = (LinearLayout) findViewById(R.id.ll_buttom);
        TextView delete = (TextView) findViewById(R.id.delete);
        TextView save = (TextView) findViewById(R.id.save);

        delete.setOnClickListener(this);
        save.setOnClickListener(this);

        llButtom.setVisibility(View.VISIBLE);
    }

    @Override
    protected String getPageName() {
        return null;
    }

    @Override
    protected void onFirstResume() {
        // Loading waits until the first resume, after initView has built the forms that the loaded
        // data is written into.
        super.onFirstResume();

        //获取当前问题记录
        hideActionBar();
    }

    /**
     * 从数据库中获取巡查记录的数据显示在界面上
     */
    private void hideActionBar() {
        //从数据库拿数据
        //当前巡查记录
        patrolRecord = GreenDaoUtils.getMainPatrolRecordEntity(editorId);
        LoggerUtils.logD(TAG, "获取本地数据 巡查 json:" + JsonParsingManager.fromObject2Json(patrolRecord));
        if (patrolRecord == null) {
            return;
        }
        //巡查记录 问题记录列表，转型为泛型
        problemRecords = JsonParsingManager.fromJson2List(patrolRecord.getQuestion(), ModelMaintainRecord.class);
        //当前问题记录
        currentProblem = getProblemAt(problemRecords, position);

        LoggerUtils.logD(TAG, "获取本地数据 具体问题 json:" + JsonParsingManager.fromObject2Json(currentProblem));
        if (currentProblem == null) {
            return;
        }

        //位置信息填报
        if (locationForm != null) {
            // These map keys are the same ones saveProblemRecord reads back from each form, so a
            // key renamed on one side must be renamed on the other.
            HashMap<String, String> waitLocationData = new HashMap<>();
            waitLocationData.put("cityId", currentProblem.getXz_id());
            waitLocationData.put("city", currentProblem.getXz_name());
            waitLocationData.put("routeCode", currentProblem.getLxbm());
            waitLocationData.put("roadCode", currentProblem.getLdbm());
            waitLocationData.put("roadName", currentProblem.getLxmc());
            waitLocationData.put("zh", currentProblem.getZh_wz());

            locationForm.fillFromMap(waitLocationData);
        }

        //问题类型填报
        if (typeForm != null) {
            HashMap<String, String> unitData = new HashMap<>();
            unitData.put("typeId", currentProblem.getType_bm());
            unitData.put("typeName", currentProblem.getType_name());
            unitData.put("problemTypeId", currentProblem.getType());
            unitData.put("problemTypeName", currentProblem.getType_str());
            unitData.put("diseaseTypeId", currentProblem.getBh_type());
            unitData.put("diseaseTypeName", currentProblem.getBh_type_str());
            unitData.put("diseaseNameId", currentProblem.getBh_name());
            unitData.put("diseaseNameName", currentProblem.getBh_name_str());
            unitData.put("problem", currentProblem.getContent());
            unitData.put("voiceName", currentProblem.getVoice_name());
            unitData.put("voicePath", currentProblem.getVoice_path());
            unitData.put("voiceLength", currentProblem.getVoice_length());
            unitData.put("photo", currentProblem.getImgs());

            typeForm.populate(unitData);
        }

        //处理指令下达
        if (unitForm != null) {
            HashMap<String, String> paramsMap = new HashMap<>();
            paramsMap.put("task", currentProblem.getLevel_type());//工单等级
            paramsMap.put("dealWithType", currentProblem.getReport_type());//定损类型

            paramsMap.put("unit", currentProblem.getJbdw_name());//承办单位名称
            paramsMap.put("unitId", currentProblem.getJbdw_id());//承办单位ID
            paramsMap.put("people", currentProblem.getJbdw_user_name());//承办人员名称
            paramsMap.put("peopleId", currentProblem.getJbdw_user_id());//承办人员ID

            paramsMap.put("time", currentProblem.getDone_time());//完成时间
            paramsMap.put("remark", currentProblem.getRemark());//备注

            unitForm.fillData(paramsMap, true);
        }

    }

    private void setStatusBar() {
        // Both save and delete end here: result code 2001 with an empty Intent, then finish.
        setResult(2001, new Intent());
        finish();
    }

    //保存
    private void saveProblemRecord() {
        // Needs a loaded problem and all three forms; otherwise nothing changes.
        if (currentProblem == null) {
            return;
        }

        if ((locationForm == null) || (typeForm == null) || (unitForm == null)) {
            return;
        }

        LoggerUtils.logD(TAG, "保存时 原json：" + JsonParsingManager.fromObject2Json(currentProblem));

        //位置信息数据收集
        HashMap<String, String> locationParams = locationForm.getParams();
        if (locationParams != null) {
            currentProblem.setXz_id(locationParams.get("cityId"));
            currentProblem.setXz_name(locationParams.get("city"));
            currentProblem.setLxbm(locationParams.get("routeCode"));
            currentProblem.setLdbm(locationParams.get("roadCode"));
            currentProblem.setLxmc(locationParams.get("roadName"));
            currentProblem.setZh_wz(locationParams.get("zh"));
        } else {
            return;
        }

        //问题类型数据收集
        HashMap<String, String> typeParams = typeForm.getSubmitData();
        // Keys mirror those filled in hideActionBar; a key missing from the map is passed to its
        // setter as null.
        if (typeParams != null) {
            currentProblem.setType(typeParams.get("problemTypeId"));
            currentProblem.setType_str(typeParams.get("problemTypeName"));
            currentProblem.setType_bm(typeParams.get("typeId"));
            currentProblem.setType_name(typeParams.get("typeName"));
            //分类
            currentProblem.setBh_type(typeParams.get("diseaseTypeId"));
            currentProblem.setBh_type_str(typeParams.get("diseaseTypeName"));
            //病害
            currentProblem.setBh_name(typeParams.get("diseaseNameId"));
            currentProblem.setBh_name_str(typeParams.get("diseaseNameName"));
            //问题描述
            currentProblem.setContent(typeParams.get("problem"));
            //语音
            currentProblem.setVoice_name(typeParams.get("voiceName"));
            currentProblem.setVoice_length(typeParams.get("voiceLength"));
            currentProblem.setVoice_path(typeParams.get("voicePath"));
            //照片
            currentProblem.setImgs(typeParams.get("photo"));
        } else {
            return;
        }

        //处理指令下达
        HashMap<String, String> unitParams = unitForm.collectData();
        if (unitParams != null) {
            currentProblem.setLevel_type(unitParams.get("task"));//工单等级
            currentProblem.setReport_type(unitParams.get("dealWithType"));//定损类型

            currentProblem.setJbdw_name(unitParams.get("unit"));//承办单位名称
            currentProblem.setJbdw_id(unitParams.get("unitId"));//承办单位ID
            currentProblem.setJbdw_user_name(unitParams.get("people"));//承办人员名称
            currentProblem.setJbdw_user_id(unitParams.get("peopleId"));//承办人员ID

            // Only a positive parse result is stored, divided by 1000 and kept as text, e.g.
            // 1500000000123 becomes "1500000000"; otherwise done_time keeps its earlier value.
            long timeStamp = TimeUtils.parseTime(unitParams.get("time"), 2);
            if (timeStamp > 0) {
                timeStamp = timeStamp / 1000;
                currentProblem.setDone_time(String.valueOf(timeStamp));//完成时间
            }

            currentProblem.setRemark(unitParams.get("remark"));//备注
        } else {
            return;
        }

        // currentProblem is already the element at position, so this mainly re-serializes the list
        // into patrolRecord and updates the database.
        replaceProblemAt(problemRecords, position, currentProblem);

        ToastUtils.show("保存成功");

        setStatusBar();
    }

    //删除对话框
    private void showDeleteConfirm() {
        if (confirmDialog == null) {
            return;
        }

        String title = "8";
        String confirmBtn = "确定";
        String hint = "";

        String messages = "\n您确定删除本条问题记录？\n";
        // The warning callbacks carry the user's choice; the save and upload callbacks only
        // forward the id to SaveUploadReporter, with the listener itself as first argument.
        confirmDialog.showWarningDialog(title, confirmBtn, messages, hint, new SaveUploadDialogController.SaveUploadListener() {
            @Override
            public void onWarningCancel(String type, String retry) {
                LoggerUtils.logD(TAG, "双按钮提示对话框 取消type：" + type);
                LoggerUtils.logD(TAG, "双按钮提示对话框 取消retry：" + retry);
            }

            @Override
            public void onWarningSure(String type, String retry) {
                // Guards against a failed load in hideActionBar: without the patrol record or its
                // list there is nothing to rewrite.
                if ((patrolRecord == null) || (problemRecords == null)) {
                    return;
                }

                if (currentProblem == null) {
                    return;
                }

                LoggerUtils.logD(TAG, "删除前：" + JsonParsingManager.fromObject2Json(problemRecords));
                //删除
                problemRecords.remove(currentProblem);
                LoggerUtils.logD(TAG, "删除后：" + JsonParsingManager.fromObject2Json(problemRecords));
                patrolRecord.setQuestion(JsonParsingManager.fromObject2Json(problemRecords));
                GreenDaoUtils.updateMainPatrolEntity(patrolRecord);
                //退出当前界面
                if (ActivityUtils.isAlive(MainPatrolEditorProblemRecordActivity.this)) {
                    setStatusBar();
                }

                LoggerUtils.logD(TAG, "双按钮提示对话框 确定type：" + type);
                LoggerUtils.logD(TAG, "双按钮提示对话框 确定retry：" + retry);
            }

            @Override
            public void onSaveSuccess(String objectId) {
                SaveUploadReporter.reportSaveSuccess(this, objectId);
            }

            @Override
            public void onSaveCancel(String objectId) {
                SaveUploadReporter.reportSaveDialogShown(this, objectId);
            }

            @Override
            public void onSaveSubmit(String objectId) {
                SaveUploadReporter.reportSubmitShown(this, objectId);
            }

            @Override
            public void onUploadComplete(String objectId) {
                SaveUploadReporter.reportUploadStarted(this, objectId);
            }
        });

    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // Result codes are tested before request codes, so a request 1000 or 1001 that comes back
        // with one of these result codes, e.g. 1000 with 701, goes to the location form and never
        // to the type form.
        if ((resultCode == 701) ||
                (resultCode == 702) ||
                (resultCode == 901) ||
                (resultCode == 902) ||
                (resultCode == 1001) ||
                (resultCode == 1002)) {
            if (locationForm == null) {
                return;
            }

            //处理城市选择、路线选择等结果
            locationForm.handleResult(resultCode, data);

        } else if ((requestCode == 1000) ||
                (requestCode == 1001)) {
            if (typeForm == null) {
                return;
            }

            //处理图片和录音结果
            typeForm.onActivityResult(requestCode, resultCode, data);
        }
    }

    @Override
    public void onClick(View view) {
        // Clicks that ClickUtils flags as fast are ignored before the switch.
        if (ClickUtils.isFastClick(view)) {
            return;
        }

        switch (view.getId()) {
            case R.id.rl_left://返回
                onBackPressed();
                break;
            case R.id.delete://删除
                showDeleteConfirm();
                break;
            case R.id.save://保存
                saveProblemRecord();
                break;
            default:
                break;
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();

        // Releases what each section holds: the location form's dialogs, the type form's voice
        // playback and loading view, the bottom form's loading view, and the confirm dialog.
        if (locationForm != null) {
            locationForm.dismissDialogs();
        }

        if (typeForm != null) {
            typeForm.pauseVoice();
            typeForm.hideLoading();
        }

        if (unitForm != null) {
            unitForm.hideLoading();
        }

        if (confirmDialog != null) {
            confirmDialog.destroy();
        }
    }

    @Override
    protected void onPause() {
        super.onPause();

        if (typeForm != null) {
            // Voice playback is reset whenever the screen is paused, not only on destroy.
            typeForm.resetVoicePlayer();
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);

        // Permission results are forwarded only to the type form.
        if (typeForm != null) {
            typeForm.onRequestPermissionsResult(requestCode, permissions, grantResults);
        }
    }

    /**
     * 获取问题记录数据列表中的具体问题记录
     *
     * @param list     问题记录
     * @param position 问题记录下标
     * @return ModelMaintainRecord
     */
    private ModelMaintainRecord getProblemAt(List<ModelMaintainRecord> list, int position) {
        // Rejects null or empty lists and out-of-range indexes, e.g. position -1 or position equal
        // to size, returning null instead of throwing.
        boolean isValidList = (list != null) && (list.size() > 0) && (position >= 0) && (position < list.size());
        return isValidList ? list.get(position) : null;
    }

    /**
     * 替换数据
     *
     * @param list     所属列表
     * @param position 所在索引
     * @param add      待替换对象
     */
    private void replaceProblemAt(List<ModelMaintainRecord> list, int position, ModelMaintainRecord add) {
        // Nothing is written unless a patrol record is loaded, the index is in range and the
        // replacement is non-null.
        if (patrolRecord == null) {
            return;
        }

        boolean isValidList = (list != null) && (list.size() > 0) && (position >= 0) && (position < list.size());

        if (!isValidList) {
            return;
        }

        if (add == null) {
            return;
        }

        list.set(position, add);

        // The whole list, not just the changed entry, is serialized back into the question field
        // before the update.
        patrolRecord.setQuestion(JsonParsingManager.fromObject2Json(list));
        GreenDaoUtils.updateMainPatrolEntity(patrolRecord);

        LoggerUtils.logD(TAG, "更新问题记录 json：" + JsonParsingManager.fromObject2Json(patrolRecord));
    }
}
