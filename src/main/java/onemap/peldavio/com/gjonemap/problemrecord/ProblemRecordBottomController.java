/*
 * Runs the bottom part of a problem-record form: task level, handling type, receiving unit,
 * receiving person, completion time and remark. init must run first; it binds the views, creates
 * the two pickers and the SelectRequest loader. Row clicks go through onClick either to showPicker
 * or to loadUnits/loadPeople. Those loaders' callbacks fill the option lists and then open the
 * picker on the UI thread. OptionPicker reports a choice through onSelect and DateTimePicker
 * through onConfirm, which update the fields and texts; picking a handling type clears unit and
 * person, and picking a unit clears the person. fillData restores state from a map, and
 * buildSubmitData validates the state and packs it into a map.
 */
package onemap.peldavio.com.gjonemap.problemrecord;

import android.app.Activity;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import tools.guojiao.com.gjtools.ActivityUtils;
import tools.guojiao.com.gjtools.StringUtils;
import app.common.tools.ClickUtils;
import app.common.tools.TimeUtils;
import app.dialog.loading.LoadingController;

import com.garbelix.wheelview.DateUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import onemap.peldavio.com.gjonemap.R;
import onemap.peldavio.com.gjonemap.common.entity.BaseEntity;
import onemap.peldavio.com.gjonemap.maintain.model.ModelQlSdDk;
import onemap.peldavio.com.gjonemap.model.ModelUser;
import onemap.peldavio.com.gjonemap.model.ModelYhJbdw;
import onemap.peldavio.com.gjonemap.request.select.SelectBaseHelper;
import onemap.peldavio.com.gjonemap.request.select.SelectRequest;
import onemap.peldavio.com.gjonemap.tools.JsonParsingManager;
import onemap.peldavio.com.gjonemap.tools.LoggerUtils;
import onemap.peldavio.com.gjonemap.util.CommonUtils;
import onemap.peldavio.com.gjonemap.view.picker.DateTimePicker;
import onemap.peldavio.com.gjonemap.view.picker.OptionPicker;
import onemap.peldavio.com.gjonemap.view.picker.PickerUtils;

import tools.guojiao.com.gjtools.ToastUtils;

/**
 * One instance acts as the click handler for every row and as the callback target of both pickers.
 * The codes "1" to "4" (task, handling type, unit, person) are shared between showPicker and
 * onSelect.
 */
public class ProblemRecordBottomController implements View.OnClickListener, OptionPicker.SelectListener, DateTimePicker.ConfirmListener {
    private String task; //任务等级
    private TextView taskText2;
    private ArrayList<String> taskLevels;
    private String type;
    /**
     * Starts at "2". init may keep it and hide the type row, and choosing "1" switches the unit
     * and person rows to their reporting labels.
     */
    private String dealWithType = "2"; //处理类型 1：上报 2：自行处理
    private String dealWithTypeName;
    private TextView typeText;
    private ArrayList<String> dealWithTypeOptions;
    private String unit; //接办单位
    private String unitId; //接办单位Id
    /**
     * Field selector passed to both getNamesByField and findCodeByName, so unit names and unit
     * codes are read through the same field. init changes it from "11" to "1" when type is "road".
     */
    private String unitGetType="11"; //获取接办单位的过滤条件
    private TextView unitLabel;
    private TextView unitText2;
    private List<BaseEntity> unitEntities;
    private ArrayList<String> unitOptions;
    /**
     * Set in onStart and cleared on success or failure; while it is true, onClick only shows a
     * toast instead of starting a second request.
     */
    private boolean unitLoading=false; //是否正在获取接办单位
    /**
     * Used as the unit picker title, and appended after "请" in the validation toast of
     * buildSubmitData.
     */
    private String unitHint="选择接办单位";
    private String people; //接办人员
    private String peopleId; //接办人员id
    private TextView peopleLabel;
    private TextView peopleText2;
    private List<BaseEntity> peopleEntities;
    private ArrayList<String> peopleOptions;
    private boolean peopleLoading=false; //是否正在获取接办人员
    private String peopleHint="选择接办人员";
    private String finishTime; //完成时间
    private String year;
    private String month;
    private String day;
    private String hour;
    private String minute;
    private String remark; //备注
    /**
     * Mirrors the time row's visibility through setSelectorVisible; buildSubmitData requires
     * finishTime only while this is true.
     */
    private boolean timeVisible=true;
    /**
     * Set by fillData; onClick keeps the restored date parts for the time picker only when this is
     * true and the time row is shown.
     */
    private boolean readOnly=false;
    private EditText remarkEdit;
    private final Activity activity;
    private LoadingController loadingDialog;
    private LinearLayout selectorLayout;
    private View selectorDivider;
    private TextView timeText2;
    private OptionPicker optionPicker;
    private DateTimePicker timePicker;
    private SelectRequest dataLoader;
    
    public ProblemRecordBottomController(Activity activity){
        this.activity = activity;
    }

    /**
     * Returns early if init has not bound the views yet. "1" gives the reporting labels and hides
     * the time row; any other value gives the receiving labels and shows it.
     */
    private void applyType(String type2) {
        if (unitLabel == null || unitText2 == null || peopleLabel == null || peopleText2 == null) {
            return;
        }
        if ("1".equals(type2)) {
            unitLabel.setText("上报单位");
            unitText2.setHint("请选择上报单位");
            peopleLabel.setText("上报人员");
            peopleText2.setHint("请选择上报人员");
            unitHint="选择上报单位";
            peopleHint="选择上报人员";
            // Hiding the row also sets timeVisible to false, so no completion time is required in
            // reporting mode.
            setSelectorVisible(false);
        } else {
            unitLabel.setText("接办单位");
            unitText2.setHint("请选择接办单位");
            peopleLabel.setText("接办人员");
            peopleText2.setHint("请选择接办人员");
            unitHint="选择接办单位";
            peopleHint="选择接办人员";
            setSelectorVisible(true);
        }
    }

    /**
     * 清除选中接办人员
     */
    private void clearPeople() {
        // Setting the entities back to null, not to an empty list, makes the next click on the
        // person row fetch again rather than show "no data".
        peopleId = "";
        people = "";
        peopleText2.setText("");
        peopleEntities = null;
        peopleOptions = null;
    }

    /**
     * 清除选中接办单位
     */
    private void clearUnits() {
        // A null unitEntities makes onClick call loadUnits on the next click on the unit row.
        unitId = "";
        unit = "";
        unitText2.setText("");
        unitEntities = null;
        unitOptions = null;
    }

    /**
     * Validating variant: returns null after a toast when any required field is missing.
     */
    public HashMap<String, String> collectData() {
       return buildSubmitData(false);
    }

    @Override
    public void onClick(View v) {
        //防止重复点击
        if (ClickUtils.isFastClick(v)) {
            return;
        }
        if (v.getId() == R.id.taskLLT) {
            //任务等级
            showPicker("1");
        } else if (v.getId() == R.id.default_type_layout) {
           //处理类型
            showPicker("2");
        } else if (v.getId() == R.id.unitLayout) {
            //接办单位
            if (StringUtils.isEmpty(dealWithType)) {
                ToastUtils.show("请先选择处理类型");
                return;
            }if (unitLoading) {
                ToastUtils.show("接办单位数据请求中");
            } else {
                // A null list means it was never fetched, so fetch it; an empty list means the
                // server returned nothing. A loaded list stays cached until clearUnits runs.
                if (unitEntities == null) {
                    loadUnits();
                } else if (unitEntities.size() <= 0) {
                    ToastUtils.show("接办单位暂无数据");
                } else {
                    showPicker("3");
                }
            }
        } else if (v.getId() == R.id.problem_person_layout) {
            //接办人员
            if (StringUtils.isEmpty(unitId)) {
                ToastUtils.show("请先选择接办单位");
                return;
            }
            if (peopleLoading) {
                ToastUtils.show("接办人员数据请求中");
            } else {
                if (peopleEntities == null) {
                    loadPeople();
                } else if (peopleEntities.size() <= 0) {
                    ToastUtils.show("接办人员暂无数据");
                } else {
                    showPicker("4");
                }
            }
        } else if (v.getId() == R.id.time) {
            // The current time seeds the picker unless the form is read-only and the time row is
            // shown. Example: a new record with readOnly false opens at now; a read-only record
            // with time shown opens at the parts restored by fillData.
            if (!readOnly || !timeVisible) {
                String[] times = DateUtils.getCurrentDateTime();
                // The parts are taken only when DateUtils returns exactly five of them; otherwise
                // the earlier year to minute values stay.
                if (times.length == 5) {
                    year = times[0];
                    month = times[1];
                    day = times[2];
                    hour = times[3];
                    minute = times[4];
                }
            }
            if (timePicker == null) return;
            timePicker.show(CommonUtils.getYearOptions(), year, month, day, hour, minute);
        }
    }

    /**
     * Does nothing before init has created the loader. onStart sets peopleLoading and shows the
     * dialog; success and failure both clear the flag and hide the dialog before handling the
     * result or toasting the message.
     */
    private void loadPeople() {
        if (dataLoader == null || activity == null) {
            return;
        }
        LoggerUtils.logD("ProblemRecordBottomController", "获取接办人员 mDealWithType：" + dealWithType);
        LoggerUtils.logD("ProblemRecordBottomController", "获取接办人员 mUnitId：" + unitId);
        LoggerUtils.logD("ProblemRecordBottomController", "获取接办单位 mType：" + type);
        dataLoader.fetchUnitPeople(activity, type, dealWithType, unitId, new SelectRequest.SelectCallback() {
            @Override
            public void onSuccess(List<BaseEntity> result) {
                peopleLoading = false;
                setLoading(false, "");
                onPeopleLoaded(result);
            }

            @Override
            public void onStart() {
                peopleLoading = true;
                setLoading(true, "数据加载中...");
            }

            @Override
            public void onQlSdDkSuccess(List<ModelQlSdDk> data) {
                // Passes the list to SelectBaseHelper together with this same callback.
                SelectBaseHelper.handleList(this, data);
            }

            @Override
            public void onFailure(String msg) {
                peopleLoading = false;
                setLoading(false, "");
                ToastUtils.show(msg);
            }
        });
    }

    private void loadUnits() {
        if (dataLoader == null || activity == null) {
            return;
        }
        LoggerUtils.logD("ProblemRecordBottomController", "获取接办单位 mDealWithType：" + dealWithType);
        LoggerUtils.logD("ProblemRecordBottomController", "获取接办单位 mType：" + type);
        // Same callback pattern as loadPeople, with "1" as a fixed fourth argument.
        dataLoader.fetchUnits(activity, type, dealWithType, "1", new SelectRequest.SelectCallback() {
            @Override
            public void onSuccess(List<BaseEntity> result) {
                unitLoading = false;
                setLoading(false, "");
                onUnitsLoaded(result);
            }

            @Override
            public void onStart() {
                unitLoading = true;
                setLoading(true, "数据加载中...");
            }

            @Override
            public void onFailure(String msg) {
                unitLoading = false;
                setLoading(false, "");
                ToastUtils.show(msg);
            }

            @Override
            public void onQlSdDkSuccess(List<ModelQlSdDk> data) {
                SelectBaseHelper.handleList(this, data);
            }
        });
    }

    /**
     * Does nothing before init has bound the time row, and in that case timeVisible is left
     * unchanged too.
     */
    private void setSelectorVisible(boolean isVisible) {
        if (selectorLayout == null || selectorDivider == null) {
            return;
        }
        if (isVisible) {
            selectorLayout.setVisibility(View.VISIBLE);
            selectorDivider.setVisibility(View.VISIBLE);
        } else {
            selectorLayout.setVisibility(View.GONE);
            selectorDivider.setVisibility(View.GONE);
        }
        timeVisible = isVisible;
    }

    /**
     * Must be called before the other methods. If user is null it returns after binding the views,
     * leaving dealWithTypeOptions null, so a click on the type row does nothing.
     */
    public void init(ModelUser user, String type) {
        if (activity == null) {
            return;
        }
        this.type = type;
        if ("road".equals(this.type)) {
            unitGetType="1";
        }
        LoggerUtils.logD("ProblemRecordBottomController", "初始化 mType：" + this.type);
        LoggerUtils.logD("ProblemRecordBottomController", "初始化 mUnitGetType：" + unitGetType);
        loadingDialog=new LoadingController(activity);
        //选择器
        RelativeLayout touchRLT=activity.findViewById(R.id.touchRLT);
        // Both pickers are given the same touchRLT container.
        optionPicker=new OptionPicker(activity,this,touchRLT);
        timePicker=new DateTimePicker(activity,this,touchRLT);
        //任务等级
        LinearLayout taskLayout = activity.findViewById(R.id.taskLLT);
        taskText2=activity.findViewById(R.id.task);
        taskLayout.setOnClickListener(this);

        taskLevels=CommonUtils.getRiskLevels();
        //处理类型
        LinearLayout typeLayout=activity.findViewById(R.id.default_type_layout);
        View path_divider=activity.findViewById(R.id.path_divider);
        typeText=activity.findViewById(R.id.type);
        typeLayout.setOnClickListener(this);
        //接办单位
        LinearLayout unitLayout=activity.findViewById(R.id.unitLayout);
        unitLabel=activity.findViewById(R.id.unitLabel);
        unitText2=activity.findViewById(R.id.unit);
        unitLayout.setOnClickListener(this);
        //接办人员
        LinearLayout problemLayout=activity.findViewById(R.id.problem_person_layout);
        peopleLabel=activity.findViewById(R.id.planeDetailFileLayout);
        peopleText2=activity.findViewById(R.id.text);
        problemLayout.setOnClickListener(this);
        //完成时间
        selectorLayout=activity.findViewById(R.id.time);
        selectorDivider=activity.findViewById(R.id.roadHeaderDivider);
        timeText2=activity.findViewById(R.id.text2);
        selectorLayout.setOnClickListener(this);
        //备注
        remarkEdit=activity.findViewById(R.id.problem_desc);
        dataLoader = new SelectRequest();
        if (user == null) {
            return;
        }
        String level = user.getArea_level();
        ModelYhJbdw yhJbdw = user.getYhjbdw();
        LoggerUtils.logD("ProblemRecordBottomController", "初始化 area_level：" + level);
        LoggerUtils.logD("ProblemRecordBottomController", "初始化 modelYhJbdw：" + yhJbdw);
        if (yhJbdw != null) {
            // Area level "2" or "3" with is_third "0" hides the type row and fixes self-handling.
            // The type options are not loaded in that case.
            if ("2".equals(level) && "0".equals(yhJbdw.getIs_third())) {
                //隐藏处理类型选择，默认自行处理
                typeLayout.setVisibility(View.GONE);
                path_divider.setVisibility(View.GONE);
                dealWithType = "2";
            } else if ("3".equals(level) && "0".equals(yhJbdw.getIs_third())) {
                //隐藏处理类型选择，默认自行处理
                typeLayout.setVisibility(View.GONE);
                path_divider.setVisibility(View.GONE);
                dealWithType = "2";
            } else {
                //显示处理类型选择
                typeLayout.setVisibility(View.VISIBLE);
                path_divider.setVisibility(View.VISIBLE);
                dealWithTypeOptions = CommonUtils.getHandleTypes();
            }
        } else {
            //显示处理类型选择
            typeLayout.setVisibility(View.VISIBLE);
            path_divider.setVisibility(View.VISIBLE);
            dealWithTypeOptions = CommonUtils.getHandleTypes();
        }
    }

    /**
     * The result is stored even when it is empty, so later clicks show the "no data" toast instead
     * of fetching again.
     */
    private void onUnitsLoaded(List<BaseEntity> result) {
        unitEntities = result;
        LoggerUtils.logD("ProblemRecordBottomController", "获取接办单位：" + result);
        if (unitEntities == null || unitEntities.size() <= 0) {
            ToastUtils.show("接办单位暂无数据");
            return;
        }
        unitOptions = CommonUtils.getNamesByField(result, unitGetType);
        if (!ActivityUtils.isAlive(activity)) {
            return;
        }
        // Posted to the UI thread so the picker opens on the main thread whichever thread ran the
        // callback. It is skipped when the activity is no longer alive.
        activity.runOnUiThread(() -> showPicker("3"));
    }

    /**
     * Maps a code to its option list, its current value, the same code for the callback, and a
     * title. It returns without showing anything when the list or the picker is still null.
     */
    private void showPicker(String selectType) {
        if(optionPicker==null) return;
        if ("1".equals(selectType)) {
            if (taskLevels == null) return;
            optionPicker.show(taskLevels, task, "1", "选择任务等级");
        } else if ("2".equals(selectType)) {
            if (dealWithTypeOptions==null) return;
            optionPicker.show(dealWithTypeOptions, dealWithTypeName, "2", "选择处理类型");
        } else if ("3".equals(selectType)) {
            if (unitOptions==null) return;
            optionPicker.show(unitOptions, unit, "3", unitHint);
        }else if ("4".equals(selectType)) {
            if (peopleOptions==null) return;
            optionPicker.show(peopleOptions,people,"4", peopleHint);
        }
    }

    /**
     * 判断是否输入新内容
     */
    public boolean hasInput() {
        //任务等级
        if (!StringUtils.isEmpty(task)) {
            return true;
        }
        //接办单位
        if (!StringUtils.isEmpty(unit)) {
            return true;
        }
        //接办人员
        if (!StringUtils.isEmpty(people)) {
            return true;
        }
        //完成时间
        if (!StringUtils.isEmpty(finishTime)) {
            return true;
        }
        //备注
        if (remarkEdit != null) {
            // The remark is checked only when every earlier field is empty, and it decides the
            // result. Reading it also refreshes the remark field.
            remark = remarkEdit.getText().toString();
            return !StringUtils.isEmpty(remark);
        }
        return false;
    }

    /**
     * Needs the views bound by init, otherwise it returns early. Unit and person lists are not
     * restored, so a click on the person row fetches people for the restored unitId.
     */
    public void fillData(HashMap<String, String> map, boolean readOnly) {
        if (map == null) {
            return;
        }
        if(taskText2==null || unitText2==null || peopleText2==null || timeText2==null || remarkEdit==null) return;
        this.readOnly=readOnly;
        task = map.get("task");
        dealWithType = StringUtils.isEmpty(map.get("dealWithType")) ? "2" : map.get("dealWithType");
        unitId = map.get("unitId");
        unit = map.get("unit");
        peopleId = map.get("peopleId");
        people = map.get("people");
        remark = map.get("remark");
        taskText2.setText(task);
        unitText2.setText(unit);
        peopleText2.setText(people);
        if ("1".equals(dealWithType)) {
            dealWithTypeName = "上报";
            typeText.setText(dealWithTypeName);
            applyType("1");
        } else {
            //2：自行处理
            dealWithTypeName = "自行处理";
            typeText.setText(dealWithTypeName);
            applyType("2");
            //完成时间
            long millis= StringUtils.toLong(map.get("time"))*1000L;
            finishTime= TimeUtils.formatTime(millis,2);
            timeText2.setText(finishTime);
            String times[]=TimeUtils.splitDateTime(finishTime);
            if (times.length == 5) {
                year = times[0];
                month = times[1];
                day = times[2];
                hour = times[3];
                minute = times[4];
            }
        }
        remarkEdit.setText(remark);
        LoggerUtils.logD("ProblemRecordBottomController", "更新整个模块数据 Json:" + JsonParsingManager.fromObject2Json(map));
    }

    /**
     * Each branch returns when the value equals the current one, so picking the same option again
     * keeps the dependent unit and person.
     */
    @Override
    public void onSelect(String value, String selectType) {
        LoggerUtils.logD("ProblemRecordBottomController", "选择回调 value:" + value);
        LoggerUtils.logD("ProblemRecordBottomController", "选择回调 type:" + selectType);
        if (StringUtils.isEmpty(value) || StringUtils.isEmpty(selectType)) {
            return;
        }
        if ("1".equals(selectType)) {
            //任务等级
            if (value.equals(task)) {
                return;
            }
            task=value;
            taskText2.setText(task);
        } else if ("2".equals(selectType)) {
            //处理类型
            if (value.equals(dealWithTypeName)) {
                return;
            }
            dealWithTypeName=value;
            typeText.setText(dealWithTypeName);
            // The displayed name "上报" maps to code "1"; any other name maps to "2". Reporting
            // fetches its unit list right away.
            if ("上报".equals(dealWithTypeName)) {
                dealWithType="1";
                applyType("1");
                loadUnits();
            } else {
                dealWithType="2";
                applyType("2");
            }
            // Unit and person depend on the handling type, so both are reset after it changes.
            clearUnits();
            clearPeople();
        } else if ("3".equals(selectType)) {
            //接办单位
            if (value.equals(unit)) {
                return;
            }
            unit=value;
            unitText2.setText(unit);
            // The code is found by name in the loaded entities, using the same field that produced
            // the names.
            unitId = CommonUtils.findCodeByName(unit, unitEntities, unitGetType);
            // People belong to a unit, so the old person and the cached person list are dropped.
            clearPeople();
            LoggerUtils.logD("ProblemRecordBottomController", "选择接办单位 mUnit:" + unit);
            LoggerUtils.logD("ProblemRecordBottomController", "选择接办单位 mUnitId:" + unitId);
        } else if ("4".equals(selectType)) {
            //接办人员
            if (value.equals(people)) {
                return;
            }
            people = value;
            peopleText2.setText(people);
            // Uses field "2", the same field that onPeopleLoaded used to build the names.
            peopleId = CommonUtils.findCodeByName(people, peopleEntities, "2");
            LoggerUtils.logD("ProblemRecordBottomController", "选择接办人员 mPeople:" + people);
            LoggerUtils.logD("ProblemRecordBottomController", "选择接办人员 mPeopleId:" + peopleId);
        }
    }

    /**
     * Hands the code to PickerUtils.show together with this controller.
     */
    @Override
    public void onSelect(String type) {
        PickerUtils.show(this,type);

    }

    /**
     * Builds the text as year-month-day, a space, then hour:minutes. If any part is empty, or the
     * result equals the current finishTime, nothing changes.
     */
    @Override
    public void onConfirm(String year, String month, String day, String hour, String minutes) {
        LoggerUtils.logD("ProblemRecordBottomController", "选择回调 日期 year:" + year);
        LoggerUtils.logD("ProblemRecordBottomController", "选择回调 日期 month:" + month);
        LoggerUtils.logD("ProblemRecordBottomController", "选择回调 日期 day:" + day);
        LoggerUtils.logD("ProblemRecordBottomController", "选择回调 日期 hour:" + hour);
        LoggerUtils.logD("ProblemRecordBottomController", "选择回调 日期 minutes:" + minutes);
        if (StringUtils.isEmpty(year) || StringUtils.isEmpty(month) || StringUtils.isEmpty(day) || StringUtils.isEmpty(hour) || StringUtils.isEmpty(minutes)) return;
        if (timeText2 == null) return;
        String time=year+"-"+month+"-"+day+" "+hour+":"+minutes;
        if (time.equals(finishTime)) {
            return;
        }
        this.year=year;
        this.month=month;
        this.day=day;
        this.hour=hour;
        this.minute=minutes;
        finishTime = time;
        timeText2.setText(finishTime);
    }

    /**
     * Stored even when empty, so later clicks show a toast instead of fetching again. Names come
     * from field "2".
     */
    private void onPeopleLoaded(List<BaseEntity> result) {
        peopleEntities = result;
        if (peopleEntities == null || peopleEntities.size() <= 0) {
            ToastUtils.show("接办人员暂无数据");
            return;
        }
        peopleOptions = CommonUtils.getNamesByField(result, "2");
        if (!ActivityUtils.isAlive(activity)) {
            return;
        }
        activity.runOnUiThread(() -> showPicker("4"));
    }



    /**
     * The remark is always read from the text box first. With validation on, the checks run in
     * order and the first failure shows a toast and returns null. Example: in reporting mode
     * timeVisible is false, so an empty finishTime still passes. With skipValidation true, empty
     * and null values go into the map as they are.
     */
    public HashMap<String, String> buildSubmitData(boolean skipValidation) {
        HashMap<String, String> map = new HashMap<>();
        //备注
        if (remarkEdit != null) {
            remark = remarkEdit.getText().toString();
        }
        if (!skipValidation) {
            //任务等级
            if (StringUtils.isEmpty(task)) {
                ToastUtils.show("请选择任务等级");
                return null;
            }
            //处理类型
            if (StringUtils.isEmpty(dealWithType)) {
                ToastUtils.show("请选择处理类型");
                return null;
            }
            //接办单位
            if (StringUtils.isEmpty(unit) || StringUtils.isEmpty(unitId)) {
                ToastUtils.show("请"+unitHint);
                return null;
            }
            //接办人员
            if (StringUtils.isEmpty(people) || StringUtils.isEmpty(peopleId)) {
                ToastUtils.show("请"+peopleHint);
                return null;
            }
            //完成时间
            if (timeVisible && StringUtils.isEmpty(finishTime)) {
                ToastUtils.show("请选择完成期限");
                return null;
            }
            //备注
            if (StringUtils.isEmpty(remark)) {
                ToastUtils.show("请输入备注信息");
                return null;
            }
        }
        //任务等级
        map.put("task",task);
        //处理类型
        map.put("dealWithType",dealWithType);
        //接办单位
        map.put("unit",unit);
        map.put("unitId",unitId);
        //接办人员
        map.put("people",people);
        map.put("peopleId",peopleId);
        //完成时间
        map.put("time",finishTime);
        //备注
        map.put("remark",remark);
        LoggerUtils.logD("ProblemRecordBottomController", "提交 Json:" + JsonParsingManager.fromObject2Json(map));
        return map;
    }

    /**
     * Does nothing before init has created the dialog.
     */
    private void setLoading(boolean loading, String reason) {
        if (loadingDialog == null) {
            return;
        }
        loadingDialog.setLoadingState(loading, reason);
    }

    /**
     * Does nothing before init has created the dialog.
     */
    public void hideLoading() {
        if (loadingDialog == null) {
            return;
        }
        loadingDialog.dismissLoading();
    }
}
