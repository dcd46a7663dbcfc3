/*
 * Shows one task, fetched by the "id" intent extra, together with its attached report (ldbm,
 * zh_wz, text, voice and image grid), and lets the user assign it by choosing jbdw, bh type and bh
 * name from server lists and picking two dates. Each choice is kept in a string field, set either
 * by a dialog callback or by showTaskDetail. The submit button checks these fields and then sends
 * them through RxHttpTool.taskZxAssigned. A bh type must be chosen before the bh name list can
 * load, and changing the type clears any chosen name. Once the detail arrives, jbTime defaults to
 * today and doneTime is filled from the task when the task has one.
 */
package onemap.peldavio.com.gjonemap.construct.ui;

import android.os.Bundle;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.SuperKotlin.pictureviewer.ImagePagerActivity;
import com.SuperKotlin.pictureviewer.PictureConfig;
import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonDeserializationContext;
import com.google.gson.JsonDeserializer;
import com.google.gson.JsonElement;
import com.google.gson.reflect.TypeToken;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Map;

import onemap.peldavio.com.gjonemap.Base.ActivityBase;
import onemap.peldavio.com.gjonemap.R;
import onemap.peldavio.com.gjonemap.callback4.PositionListener;
import onemap.peldavio.com.gjonemap.callback4.TextListener;
import onemap.peldavio.com.gjonemap.construct.adapter.ConstructImgAdapter;
import onemap.peldavio.com.gjonemap.construct.model.ModelBhName;
import onemap.peldavio.com.gjonemap.construct.model.ModelBhType;
import onemap.peldavio.com.gjonemap.construct.model.ModelConstructTask;
import onemap.peldavio.com.gjonemap.maintain.model.ModelJbdw;
import onemap.guojiao.com.gjonemap.construct.tools.RxHttpTool;
import onemap.peldavio.com.gjonemap.dialog.adapter.AdapterBaseSelect;
import onemap.peldavio.com.gjonemap.dialog.model.BaseModel;
import onemap.peldavio.com.gjonemap.dialog.ui.BaseSelectDialog;
import onemap.peldavio.com.gjonemap.dialogcallback.listener.SingleSelectListener;
import onemap.peldavio.com.gjonemap.road_long.model.ModelRoadLongRecord;
import onemap.peldavio.com.gjonemap.tools.RxDialogTool;

import org.json.JSONException;
import org.json.JSONObject;

import tools.guojiao.com.gjtools.ActivityUtils;
import tools.guojiao.com.gjtools.DateUtils;
import tools.guojiao.com.gjtools.FileConstants;
import tools.guojiao.com.gjtools.StatusBarTool;
import tools.guojiao.com.gjtools.StringUtils;
import tools.guojiao.com.gjtools.ToastUtils;
import tools.guojiao.com.gjui.view.dialog.DatePickerDialog2;

/**
 * Implements PositionListener because the image adapter is built with this activity as its
 * listener, so taps on a picture come back through onPositionSelected.
 */
public class ConstructWorkTaskAssignedZxActivity extends ActivityBase implements PositionListener {
    @BindView(R.id.tv_jbdw_name)
    TextView tv_jbdw_name;
    @BindView(R.id.tv_bhtype)
    TextView tv_bhtype;
    @BindView(R.id.tv_bhname)
    TextView tv_bhname;
    @BindView(R.id.tv_done_time)
    TextView tv_done_time;
    @BindView(R.id.tv_jb_time)
    TextView tv_jb_time;
    @BindView(R.id.et_remark)
    EditText et_remark;
    @BindView(R.id.tv_ldbm)
    TextView tv_ldbm;
    @BindView(R.id.tv_zhwz)
    TextView tv_zhwz;
    @BindView(R.id.tv_wt_type)
    TextView tv_wt_type;
    /**
     * jbdwList is kept after its first successful load so later taps reuse it without a request.
     * bhTypeList and bhNameList are rebuilt on every tap.
     */
    private List<BaseModel> jbdwList;
    private List<BaseModel> bhTypeList;
    private List<BaseModel> bhNameList;


    @BindView(R.id.z_voice_all)
    LinearLayout z_voice_all;
    @BindView(R.id.tv_voice_length)
    TextView tv_voice_length;
    @BindView(R.id.tv_content)
    TextView tv_content;
    @BindView(R.id.recyclerview_img)
    RecyclerView recyclerview_img;
    /**
     * Filled from the record's imgs JSON as a list of string maps. Each picture's URL is read from
     * the "img_path" key of its map.
     */
    private List<Map<String, String>> imageList;
    private ConstructImgAdapter imageAdapter;

    /**
     * A null or empty id means nothing has been chosen yet. jbTime and doneTime are compared as
     * longs on submit, so they must hold whole-number strings in the same unit.
     */
    String jbdwId;
    String bhTypeId;
    String bhNameId;
    String doneTime;
    String jbTime;
    String remark;

    /**
     * Starts as an empty model so the voice-tap check can run before the detail arrives. The
     * parsed result later replaces it and may be null.
     */
    private ModelConstructTask taskModel;
    private String taskId;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // initWindow must run before initData, because ButterKnife.bind needs the content view
        // that initWindow sets.
        initWindow();
        initData();
    }

    private void initWindow() {
        StatusBarTool.setStatusBarColor2(this, R.color.color_blue_gj);
        StatusBarTool.applyStatusBarMode(this);
        setContentView(R.layout.activity_road_long_task_assigned_gs);
    }

    private void initData() {
        ButterKnife.bind(this);
        setTitleText("任务交办");
        taskModel = new ModelConstructTask();
        // The same taskId is used both to load the detail and to submit the assignment.
        taskId = getIntent().getExtras().getString("id");
        loadTaskDetail();
    }

    @OnClick({R.id.iv_back, R.id.z_bottom, R.id.tv_jbdw_name, R.id.tv_jb_time,
            R.id.tv_done_time, R.id.tv_bhtype, R.id.tv_bhname, R.id.tv_wt_type,
            R.id.b_reset, R.id.b_ok})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_back:
                ActivityUtils.finishActivity(this);
                break;
            case R.id.z_bottom:
                // Playback happens only when the detail has loaded and its record has a voice
                // path. Otherwise the tap does nothing.
                if (taskModel != null && taskModel.getLzwtjl() != null) {
                    if (!StringUtils.isEmpty(taskModel.getLzwtjl().getVoice_path())) {
                        RxDialogTool.showVoicePlayDialog(instance, taskModel.getLzwtjl().getVoice_path());
                    }
                }
                break;
            case R.id.tv_jbdw_name:
                // With a cached list the dialog opens at once. Otherwise loadJbdwList fetches the
                // list and opens the same dialog itself once the data arrives.
                if (jbdwList != null && jbdwList.size() > 0) {
                    final BaseSelectDialog dialog = new BaseSelectDialog<BaseModel>();
                    dialog.setSelectCallback(new SingleSelectListener() {
                        @Override
                        public void onIndexSelected(int position) {
                            tv_jbdw_name.setText(jbdwList.get(position).getName());
                            jbdwId = jbdwList.get(position).getId();
                        }

                        @Override
                        public void onAdapterBound(AdapterBaseSelect adapter) {
                            // Items and title are set in onAdapterBound, which runs once the
                            // dialog's adapter exists rather than before show.
                            dialog.setItems(jbdwList);
                            dialog.setTitle("接办单位");
                        }
                    });
                    dialog.show(instance.getSupportFragmentManager(), BaseSelectDialog.class.getSimpleName());
                } else {
                    loadJbdwList();
                }
                break;
            case R.id.tv_bhtype:
                loadBhTypeList();
                break;
            case R.id.tv_bhname:
                // The bh name request is keyed by bhTypeId, so it is blocked with a prompt until a
                // type is chosen.
                if (StringUtils.isEmpty(bhTypeId)) {
                    ToastUtils.showInfo("请选择病害类型");
                    return;
                }
                loadBhNameList();
                break;
            // Clicks on tv_wt_type are bound but trigger no action.
            case R.id.tv_wt_type:
                break;
            case R.id.tv_jb_time:
                // The picker offers years from the current year up to five years ahead.
                final DatePickerDialog2 datePicker = new DatePickerDialog2(instance, DateUtils.getCurrentYear(),
                        DateUtils.getCurrentYear() + 5);
                datePicker.getConfirmView().setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // The picked parts are joined into a dash-separated string and parsed back
                        // to a Date at midnight of the chosen day.
                        String dateStr = datePicker.getYear() + "-" + datePicker.getMonth() + "-" + datePicker.getDay();
                        Date userTime = DateUtils.parseDate("yyyy-MM-dd", dateStr);
                        // Today is also parsed from a date-only string, so both values are
                        // midnight and picking today passes. Only days strictly before today are
                        // rejected, and the dialog stays open when they are.
                        Date currenTime = DateUtils.parseDate("yyyy-MM-dd", DateUtils.getNowString("yyyy-MM-dd"));
                        if (userTime.getTime() < currenTime.getTime()) {
                            ToastUtils.showInfo("时间不能小于当前时间");
                            return;
                        }
                        // The value is stored in seconds through dateToSeconds, while the label
                        // shows the picked year, month and day.
                        jbTime = DateUtils.dateToSeconds(userTime);
                        tv_jb_time.setText(datePicker.getYear() + "年" + datePicker.getMonth() + "月" + datePicker.getDay() + "日");
                        datePicker.dismiss();
                    }
                });
                datePicker.getCancelView().setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        datePicker.dismiss();
                    }
                });
                // Neither an outside tap nor back closes the picker. Only a valid confirm or the
                // cancel button dismisses it.
                datePicker.setOutsideCancelable(false);
                datePicker.setCancelable(false);
                datePicker.show();
                break;

            case R.id.tv_done_time:
                final DatePickerDialog2 datePicker2 = new DatePickerDialog2(instance, DateUtils.getCurrentYear(),
                        DateUtils.getCurrentYear() + 5);
                datePicker2.getConfirmView().setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        String dateStr = datePicker2.getYear() + "-" + datePicker2.getMonth() + "-" + datePicker2.getDay();
                        Date userTime = DateUtils.parseDate("yyyy-MM-dd", dateStr);
                        Date currenTime = DateUtils.parseDate("yyyy-MM-dd", DateUtils.getNowString("yyyy-MM-dd"));
                        String currentTimeStr = DateUtils.getNowString("yyyy-MM-dd");
                        if (userTime.getTime() < currenTime.getTime()) {
                            ToastUtils.showInfo("时间不能小于当前时间");
                            return;
                        }
                        doneTime = DateUtils.dateToSeconds(userTime);
                        tv_done_time.setText(datePicker2.getYear() + "年" + datePicker2.getMonth() + "月" + datePicker2.getDay() + "日");
                        datePicker2.dismiss();
                    }
                });
                datePicker2.getCancelView().setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        datePicker2.dismiss();
                    }
                });
                datePicker2.setOutsideCancelable(false);
                datePicker2.setCancelable(false);
                datePicker2.show();
                break;
            case R.id.b_reset:
                ActivityUtils.finishActivity(this);
                break;
            case R.id.b_ok:
                // Fields are checked in a fixed order. The first missing one shows its prompt and
                // stops, so no request is sent.
                remark = et_remark.getText().toString();
                if (StringUtils.isEmpty(jbdwId)) {
                    ToastUtils.showInfo("请选择接办单位");
                    return;
                }
                if (StringUtils.isEmpty(bhTypeId)) {
                    ToastUtils.showInfo("请选择病害类型");
                    return;
                }
                if (StringUtils.isEmpty(bhNameId)) {
                    ToastUtils.showInfo("请选择病害名称");
                    return;
                }
                if (StringUtils.isEmpty(jbTime)) {
                    ToastUtils.showInfo("请选择交办时间");
                    return;
                }
                if (StringUtils.isEmpty(doneTime)) {
                    ToastUtils.showInfo("请选择完成时间");
                    return;
                }
                // Equal times are allowed and only a done time strictly earlier than the jb time
                // is rejected. For example, with both picked by the dialogs, a done day one day
                // before the jb day is 86400 seconds smaller and is refused.
                if (Long.parseLong(doneTime) < Long.parseLong(jbTime)) {
                    ToastUtils.showInfo("完成时间不能小于交办时间");
                    return;
                }
                submitAssign();
                break;
        }
    }

    // 加载接办单位列表
    private void loadJbdwList() {
        // The arguments "2", 0 and 9999 are passed to the request unchanged.
        RxHttpTool.getReportJbdwList(instance, "2", 0, 9999, new TextListener() {
            @Override
            public void onTextSubmitted(String text) {
                try {
                    JSONObject jsonObject = new JSONObject(text);
                    // A response without a "data" key throws JSONException. It is only printed, so
                    // neither a dialog nor a toast appears.
                    String data = jsonObject.getString("data");
                    Gson gson = new Gson();
                    Type type = new TypeToken<List<ModelJbdw>>() {
                    }.getType();
                    List<ModelJbdw> list = gson.fromJson(data, type);
                    if (list != null && list.size() > 0) {
                        // The cache is replaced with a fresh list on each load, so repeated loads
                        // never pile up duplicates.
                        jbdwList = new ArrayList<>();
                        for (int i = 0; i < list.size(); i++) {
                            // Each id is turned into a String with String.valueOf because
                            // BaseModel takes string ids.
                            jbdwList.add(new BaseModel(String.valueOf(list.get(i).getId()), list.get(i).getName()));
                        }
                        final BaseSelectDialog dialog = new BaseSelectDialog<BaseModel>();
                        dialog.setSelectCallback(new SingleSelectListener() {
                            @Override
                            public void onIndexSelected(int position) {
                                tv_jbdw_name.setText(jbdwList.get(position).getName());
                                jbdwId = jbdwList.get(position).getId();
                            }

                            @Override
                            public void onAdapterBound(AdapterBaseSelect adapter) {
                                dialog.setItems(jbdwList);
                                dialog.setTitle("接办单位");
                            }
                        });
                        dialog.show(instance.getSupportFragmentManager(), BaseSelectDialog.class.getSimpleName());
                    } else {
                        // For a null or empty result, only a toast is shown and any earlier cache
                        // is left as it was.
                        ToastUtils.showInfo("未获取到数据");
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
        });
    }

    // 加载病害类型列表
    private void loadBhTypeList() {
        // The type list is requested on every tap with the fixed argument "1" and is never reused
        // from cache.
        RxHttpTool.getBhTypeList(instance, "1", new TextListener() {
            @Override
            public void onTextSubmitted(String text) {
                try {
                    JSONObject jsonObject = new JSONObject(text);
                    String data = jsonObject.getString("data");
                    Gson gson = new Gson();
                    Type type = new TypeToken<List<ModelBhType>>() {
                    }.getType();
                    List<ModelBhType> list = gson.fromJson(data, type);
                    if (list != null && list.size() > 0) {
                        bhTypeList = new ArrayList<>();
                        for (int i = 0; i < list.size(); i++) {
                            bhTypeList.add(new BaseModel(list.get(i).getId(), list.get(i).getName()));
                        }
                        final BaseSelectDialog dialog = new BaseSelectDialog<BaseModel>();
                        dialog.setSelectCallback(new SingleSelectListener() {
                            @Override
                            public void onIndexSelected(int position) {
                                tv_bhtype.setText(bhTypeList.get(position).getName());
                                String newTypeId = bhTypeList.get(position).getId();
                                // Choosing a different type clears bhNameId and its label, so a
                                // name from the previous type cannot be submitted. Choosing the
                                // same type again keeps the current name.
                                if (bhTypeId == null || !bhTypeId.equals(newTypeId)) {
                                    bhNameId = null;
                                    tv_bhname.setText("");
                                }
                                bhTypeId = newTypeId;
                            }

                            @Override
                            public void onAdapterBound(AdapterBaseSelect adapter) {
                                dialog.setItems(bhTypeList);
                                dialog.setTitle("病害类型");
                            }
                        });
                        dialog.show(instance.getSupportFragmentManager(), BaseSelectDialog.class.getSimpleName());
                    } else {
                        ToastUtils.showInfo("未获取到数据");
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
        });
    }

    // 加载病害名称列表
    private void loadBhNameList() {
        // The current bhTypeId is read when the request is made, so the names listed always belong
        // to the latest chosen type.
        RxHttpTool.getBhNameList(instance, bhTypeId, new TextListener() {
            @Override
            public void onTextSubmitted(String text) {
                try {
                    JSONObject jsonObject = new JSONObject(text);
                    String data = jsonObject.getString("data");
                    Gson gson = new Gson();
                    Type type = new TypeToken<List<ModelBhName>>() {
                    }.getType();
                    List<ModelBhName> list = gson.fromJson(data, type);
                    if (list != null && list.size() > 0) {
                        bhNameList = new ArrayList<>();
                        for (int i = 0; i < list.size(); i++) {
                            bhNameList.add(new BaseModel(list.get(i).getId(), list.get(i).getName()));
                        }
                        final BaseSelectDialog dialog = new BaseSelectDialog<BaseModel>();
                        dialog.setSelectCallback(new SingleSelectListener() {
                            @Override
                            public void onIndexSelected(int position) {
                                tv_bhname.setText(bhNameList.get(position).getName());
                                bhNameId = bhNameList.get(position).getId();
                            }

                            @Override
                            public void onAdapterBound(AdapterBaseSelect adapter) {
                                dialog.setItems(bhNameList);
                                dialog.setTitle("病害名称");
                            }
                        });
                        dialog.show(instance.getSupportFragmentManager(), BaseSelectDialog.class.getSimpleName());
                    } else {
                        ToastUtils.showInfo("未获取到数据");
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
        });
    }

    // 加载任务详情
    private void loadTaskDetail() {
        RxHttpTool.getTaskDetail(instance, taskId, new TextListener() {
            @Override
            public void onTextSubmitted(String text) {
                try {
                    JSONObject jsonObject = new JSONObject(text);
                    String data = jsonObject.getString("data");
                    // Registers a Date deserializer that reads each Date field as a JSON number
                    // and builds the Date from it as epoch milliseconds.
                    Gson gson = new GsonBuilder()
                            .registerTypeAdapter(Date.class, new JsonDeserializer<Date>() {
                                @Override
                                public Date deserialize(JsonElement json, Type typeOfT, JsonDeserializationContext context) {
                                    return new Date(json.getAsJsonPrimitive().getAsLong());
                                }
                            }).create();
                    Type type = new TypeToken<ModelConstructTask>() {
                    }.getType();
                    // Replaces the placeholder model. If "data" is JSON null, Gson yields null and
                    // showTaskDetail returns early.
                    taskModel = gson.fromJson(data, type);
                    showTaskDetail();
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
        });
    }

    // 显示工单详情
    private void showTaskDetail() {
        if (taskModel == null) {
            return;
        }

        // jbTime defaults to today's date converted from milliseconds to seconds, the same unit
        // the picker stores, so the user need not open the picker.
        jbTime = String.valueOf(DateUtils.stringToMillis(DateUtils.getNowString("yyyy-MM-dd"), DateUtils.DEFAULT_FORMAT) / 1000L);
        tv_jb_time.setText(DateUtils.getNowString("yyyy年MM月dd日"));
        // The done time is pre-filled only when the server provides one. Otherwise doneTime stays
        // empty until it is picked.
        if (!StringUtils.isEmpty(taskModel.getDone_time())) {
            doneTime = taskModel.getDone_time();
            String dateTime = DateUtils.formatTimestamp(taskModel.getDone_time(), "yyyy年MM月dd日");
            tv_done_time.setText(dateTime);
        }
        //处理上报信息
        ModelRoadLongRecord recordModel = taskModel.getLzwtjl();
        // Without a record nothing more is shown. The two dates above have already been set by
        // this point.
        if (recordModel == null) {
            return;
        }
        // 路段编码
        if (!StringUtils.isEmpty(recordModel.getLdbm())) {
            tv_ldbm.setText(recordModel.getLdbm());
        }
        // 桩号位置
        if (!StringUtils.isEmpty(recordModel.getZh_wz())) {
            tv_zhwz.setText(recordModel.getZh_wz());
        }
        // 文字描述
        if (!StringUtils.isEmpty(recordModel.getContent())) {
            tv_content.setText(recordModel.getContent());
        }
        // 语音
        if (!StringUtils.isEmpty(recordModel.getVoice_path())) {
            // The voice row is shown only when a path exists, and tapping z_bottom plays it.
            z_voice_all.setVisibility(View.VISIBLE);
            tv_voice_length.setText(DateUtils.formatDuration(recordModel.getVoice_length()));
        } else {
            z_voice_all.setVisibility(View.GONE);
        }

        // 上报图片
        if (!StringUtils.isEmpty(recordModel.getImgs())) {
            recyclerview_img.setVisibility(View.VISIBLE);
            Gson gson = new Gson();
            Type type = new TypeToken<List<Map<String, String>>>() {
            }.getType();
            // The imgs string is expected to be a JSON array of objects whose values are strings.
            imageList = gson.fromJson(recordModel.getImgs(), type);
            // Pictures are laid out in a grid of three columns.
            GridLayoutManager gridLayoutManager = new GridLayoutManager(instance, 3);
            recyclerview_img.setLayoutManager(gridLayoutManager);
            imageAdapter = new ConstructImgAdapter(imageList, false, this);
            imageAdapter.bindToRecyclerView(recyclerview_img);
        } else {
            recyclerview_img.setVisibility(View.GONE);
        }
    }

    // 提交交办
    private void submitAssign() {
        RxHttpTool.taskZxAssigned(instance, taskId, jbdwId, bhTypeId,
                bhNameId, doneTime, jbTime, remark, new TextListener() {
                    @Override
                    public void onTextSubmitted(String text) {
                        ToastUtils.showSuccess("操作成功");
                        ActivityUtils.finishActivity(instance);
                    }
                });
    }

    @Override
    public void onPositionSelected(int position) {
        //查看图片
        ArrayList<String> urlList = new ArrayList<>();
        // URLs are collected in the same order as imageList, so the tapped position selects the
        // same picture in the viewer.
        for (int i = 0; i < imageList.size(); i++) {
            urlList.add(imageList.get(i).get("img_path"));
        }
        // Opens the full-screen viewer at the tapped picture with a counter shown and downloading
        // into FileConstants.downloadDir.
        ImagePagerActivity.startActivity(this, new PictureConfig.Builder()
                .setListData(urlList)
                .setPosition(position)
                .setDownloadPath(FileConstants.downloadDir)
                .setIsShowNumber(true)
                .needDownload(true)
                .setPlacrHolder(R.drawable.loading)
                .build());
    }

    /**
     * Removal callbacks from the adapter are ignored here.
     */
    @Override
    public void onPositionRemoved(int position) {
    }
}
