/*
 * Shows a construction task's problem record and lets the user pick a receiving unit, an assign
 * date and a completion date, then posts the task as an assignment or an acceptance. onCreate
 * inflates the layout first, then initData reads the stored area level and starts the unit and
 * detail requests, whose replies fill the views. The task field is the one object every step
 * writes into: loadTaskDetail replaces it, fillTaskInfo resets its unit and dates, the unit dialog
 * and date pickers set them, and the submit click checks them before picking submitAssign or
 * submitAccept by area level.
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
import onemap.peldavio.com.gjonemap.construct.model.ModelConstructRecord;
import onemap.peldavio.com.gjonemap.construct.model.ModelConstructTask;
import onemap.peldavio.com.gjonemap.maintain.model.ModelJbdw;
import onemap.guojiao.com.gjonemap.construct.tools.RxHttpTool;
import onemap.peldavio.com.gjonemap.dialog.adapter.AdapterBaseSelect;
import onemap.peldavio.com.gjonemap.dialog.model.BaseModel;
import onemap.peldavio.com.gjonemap.dialog.ui.BaseSelectDialog;
import onemap.peldavio.com.gjonemap.dialogcallback.listener.SingleSelectListener;

import org.json.JSONException;
import org.json.JSONObject;

import tools.guojiao.com.gjtools.ActivityUtils;
import tools.guojiao.com.gjtools.FileConstants;
import tools.guojiao.com.gjtools.StatusBarTool;
import tools.guojiao.com.gjtools.StringUtils;
import tools.guojiao.com.gjtools.DateUtils;
import tools.guojiao.com.gjtools.SpUtils;
import tools.guojiao.com.gjtools.ToastUtils;
import tools.guojiao.com.gjui.view.dialog.DatePickerDialog2;

/**
 * Acts as the PositionListener for the image grid, so taps on a thumbnail come back to
 * onPositionSelected.
 */
public class ConstructWorkTaskAssignedActivity extends ActivityBase implements PositionListener {
    @BindView(R.id.tv_jbdw_name)
    TextView tv_jbdw_name;//接办单位
    @BindView(R.id.tv_jb_time)
    TextView tv_jb_time;//交办时间
    @BindView(R.id.tv_done_time)
    TextView tv_done_time;//完成时间
    @BindView(R.id.tv_content)
    TextView tv_content;//描述

    @BindView(R.id.z_voice_all)
    LinearLayout z_voice_all;//语音部分最外层layout
    @BindView(R.id.tv_voice_length)
    TextView tv_voice_length;//语音文件时长
    @BindView(R.id.et_remark)
    EditText et_remark;
    /**
     * Image entries parsed from the record's imgs JSON; each map is read by its img_path key when
     * previewing. Stays null when the record has no images.
     */
    private List<Map<String, String>> imageList;
    @BindView(R.id.recyclerview_img)
    RecyclerView recyclerview_img;
    private ConstructImgAdapter imageAdapter;

    /**
     * Read from the required "id" extra of the starting intent and sent with the detail request.
     */
    private String taskId;
    /**
     * Value stored under area_level: "3" selects the assign flow, any other value the accept flow,
     * and "4" also auto-picks the first unit.
     */
    private String areaLevel;

    /**
     * Units as BaseModel id/name pairs, shared by the auto-pick, both selection dialogs and the
     * tap handler.
     */
    private List<BaseModel> jbdwList;
    /**
     * The object submitted to the server; replaced on each detail reply and edited by the unit and
     * date choices.
     */
    private ModelConstructTask task;

    /**
     * Requests the unit list with the arguments "2", 0 and 9999, turns each ModelJbdw into a
     * BaseModel of string id and name, then either takes the first unit at area level "4" or opens
     * a single-choice dialog.
     */
    private void loadJbdwList() {//接办单位列表
        RxHttpTool.getReportJbdwList(instance, "2", 0, 9999, new TextListener() {
            @Override
            public void onTextSubmitted(String text) {
                try {
                    JSONObject object = new JSONObject(text);
                    String data = object.getString("data");
                    List<ModelJbdw> list = new Gson()
                            .fromJson(data, new TypeToken<List<ModelJbdw>>() {
                            }.getType());
                    // A null or empty reply becomes an empty list, so jbdwList is never null after
                    // a reply; level 4 then selects nothing and other levels open the dialog with
                    // no entries.
                    if (list == null || list.size() <= 0) {
                        list = new ArrayList<>();
                    }
                    jbdwList = new ArrayList<>();
                    for (int i = 0; i < list.size(); i++) {
                        jbdwList.add(new BaseModel(String.valueOf(list.get(i).getId()), list.get(i).getName()));
                    }
                    if ("4".equals(areaLevel)) {
                        if (jbdwList != null && jbdwList.size() > 0) {
                            tv_jbdw_name.setText(jbdwList.get(0).getName());
                            task.setJbdw_id(jbdwList.get(0).getId());
                        }
                    } else {
                        BaseSelectDialog dialog = new BaseSelectDialog();
                        dialog.setSelectCallback(new SingleSelectListener() {
                            @Override
                            public void onAdapterBound(AdapterBaseSelect adapter) {
                                // The list and title are applied in this callback, after the
                                // dialog has bound its adapter.
                                dialog.setItems(jbdwList);
                                dialog.setTitle("接办单位");
                            }

                            @Override
                            public void onIndexSelected(int position) {
                                // position indexes jbdwList, the same list handed to the dialog,
                                // so name and id always come from one entry.
                                tv_jbdw_name.setText(jbdwList.get(position).getName());
                                task.setJbdw_id(jbdwList.get(position).getId());
                            }
                        });
                        dialog.show(instance.getSupportFragmentManager(), BaseSelectDialog.class.getSimpleName());
                    }
                } catch (JSONException e) {
                    // A malformed reply or one without a data key is only logged; the unit stays
                    // unchosen and submit warns about it.
                    e.printStackTrace();
                }
            }
        });
    }

    /**
     * Fetches the task by taskId, replaces task with the parsed data and fills the screen from it.
     */
    private void loadTaskDetail() {
        RxHttpTool.getTaskDetail(instance, taskId, new TextListener() {
            @Override
            public void onTextSubmitted(String text) {
                try {
                    JSONObject object = new JSONObject(text);
                    String data = object.getString("data");
                    Gson gson = new Gson();
                    Type type1 = new TypeToken<ModelConstructTask>() {
                    }.getType();
                    // The unit id must be read now, because the next line swaps in a new object
                    // and fillTaskInfo then blanks its unit.
                    String jbdwId = task != null ? task.getJbdw_id() : null;
                    task = gson.fromJson(data, type1);
                    fillTaskInfo();
                    // Restored only after fillTaskInfo, since that call sets jbdw_id to ""; an
                    // empty saved id is not restored, leaving the blank value.
                    if (task != null && !StringUtils.isEmpty(jbdwId)) {
                        task.setJbdw_id(jbdwId);
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
        });
    }

    /**
     * Must run after setContentView, since ButterKnife.bind looks the annotated views up in the
     * inflated layout.
     */
    private void initData() {
        ButterKnife.bind(this);
        areaLevel = SpUtils.getString(instance, "area_level");
        if ("3".equals(areaLevel)) {
            setTitleText("任务交办");
        } else {
            setTitleText("任务接办");
            loadJbdwList();//接办单位列表
        }
        // A blank task exists from here so a unit chosen before the detail reply has an object to
        // write into.
        task = new ModelConstructTask();
        taskId = getIntent().getExtras().getString("id");
        loadTaskDetail();
    }

    /**
     * Colours the status bar and inflates the layout whose ids the view binding class requires.
     */
    private void initView() {
        StatusBarTool.setStatusBarColor(this, R.color.colorTitleText);
        StatusBarTool.applyStatusBarStyle(this);
        setContentView(R.layout.construct_activity_fill_reask);
    }

    /**
     * Posts the whole task object; on a reply shows a success toast and closes the screen.
     */
    private void submitAccept() {//接办
        RxHttpTool.recordAccept(instance, task, new TextListener() {
            @Override
            public void onTextSubmitted(String text) {
                ToastUtils.showSuccess("操作成功");
                ActivityUtils.finishActivity(instance);
            }
        });
    }

    /**
     * Same as submitAccept but through the assignment request, used at area level "3".
     */
    private void submitAssign() {//交办
        RxHttpTool.recordAssigned(instance, task, new TextListener() {
            @Override
            public void onTextSubmitted(String text) {
                ToastUtils.showSuccess("操作成功");
                ActivityUtils.finishActivity(instance);
            }
        });
    }

    /**
     * Resets the choosable fields and shows the record's content, voice length and image grid.
     */
    private void fillTaskInfo() {
        if (task == null) {
            return;
        }
        // Clears the unit and completion time that came with the loaded detail, so submit passes
        // only after both are chosen on this screen. A unit set on this screen before this reply
        // arrives is carried over by loadTaskDetail.
        task.setJbdw_id("");
        task.setDone_time(null);//完成时间
        // Assign time defaults to the current day in seconds: the day is formatted as yyyy-MM-dd,
        // parsed back to milliseconds with DATE_PATTERN and divided by 1000, so for example
        // 1700000000000 ms becomes the string "1700000000".
        String jb_time = String.valueOf(DateUtils.parseToMillis(DateUtils.getCurrentTime("yyyy-MM-dd"), DateUtils.DATE_PATTERN) / 1000L);
        task.setJb_time(jb_time);//交办时间
        tv_jb_time.setText(DateUtils.getCurrentTime("yyyy年MM月dd日"));

        ModelConstructRecord wtjl = task.getWtjl();
        //内容描述
        if (!StringUtils.isEmpty(wtjl.getContent())) {
            tv_content.setText(wtjl.getContent());
        }
        //语音
        if (!StringUtils.isEmpty(wtjl.getVoice_path())) {
            z_voice_all.setVisibility(View.VISIBLE);
            // The voice block appears only when a voice path exists; its length is shown through
            // formatDuration.
            tv_voice_length.setText(DateUtils.formatDuration(wtjl.getVoice_length()));
        } else {//没有录音
            z_voice_all.setVisibility(View.GONE);
        }
        //图片
        if (!StringUtils.isEmpty(wtjl.getImgs())) {
            recyclerview_img.setVisibility(View.VISIBLE);
            Gson gson = new Gson();
            Type type = new TypeToken<List<Map<String, String>>>() {
            }.getType();
            imageList = gson.fromJson(wtjl.getImgs(), type);
            // Three thumbnails per row; the adapter gets this activity as its PositionListener, so
            // thumbnail taps reach onPositionSelected.
            GridLayoutManager gridLayoutManager = new GridLayoutManager(instance, 3);
            recyclerview_img.setLayoutManager(gridLayoutManager);
            imageAdapter = new ConstructImgAdapter(imageList, false, this);
            imageAdapter.bindToRecyclerView(recyclerview_img);
        } else {
            recyclerview_img.setVisibility(View.GONE);
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // initView must come first so the views exist when initData binds them and the replies
        // fill them.
        initView();
        initData();
    }

    /**
     * One handler for all six bound clicks, wired through the view binding class.
     */
    @OnClick({R.id.ivb_back, R.id.tv_jbdw_name, R.id.tv_jb_time, R.id.tv_done_time,
            R.id.btn_cancel, R.id.btn_submit})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.ivb_back:
            case R.id.btn_cancel:
                ActivityUtils.finishActivity(this);
                break;
            case R.id.tv_jbdw_name:
                // If the list has not arrived or came back empty, a tap requests it again;
                // loadJbdwList then opens the dialog itself unless the area level is "4".
                if (jbdwList == null || jbdwList.size() <= 0) {
                    loadJbdwList();
                } else {
                    BaseSelectDialog dialog = new BaseSelectDialog();
                    dialog.setSelectCallback(new SingleSelectListener() {
                        @Override
                        public void onAdapterBound(AdapterBaseSelect adapter) {
                            dialog.setItems(jbdwList);
                            dialog.setTitle("接办单位");
                        }

                        @Override
                        public void onIndexSelected(int position) {
                            tv_jbdw_name.setText(jbdwList.get(position).getName());
                            task.setJbdw_id(jbdwList.get(position).getId());
                        }
                    });
                    dialog.show(instance.getSupportFragmentManager(), BaseSelectDialog.class.getSimpleName());
                }
                break;
            case R.id.tv_jb_time://交办时间
                // Picker years run from the current year to five years ahead.
                DatePickerDialog2 datePicker1 = new DatePickerDialog2(instance, DateUtils.getCurrentYear(), DateUtils.getCurrentYear() + 5);
                datePicker1.getConfirmButton().setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // The picked day and today are both parsed as yyyy-MM-dd, so time of day
                        // is dropped and picking today passes; only earlier days are refused.
                        Date date = DateUtils.parseDate("yyyy-MM-dd", datePicker1.getYear() + "-" + datePicker1.getMonth() + "-" + datePicker1.getDay());
                        Date date1 = DateUtils.parseDate("yyyy-MM-dd", DateUtils.getCurrentTime("yyyy-MM-dd"));
                        if (date.getTime() < date1.getTime()//选择的时间小于当前时间
                                ) {
                            ToastUtils.showWarning("时间不能小于当前时间");
                        } else {
                            // Stored as the assign time and later compared with the completion
                            // time as a long.
                            task.setJb_time(DateUtils.toTimestamp(date));
                            tv_jb_time.setText(datePicker1.getYear() + "年" + datePicker1.getMonth() + "月" + datePicker1.getDay() + "日");
                            datePicker1.dismiss();
                        }
                    }
                });
                datePicker1.getCancelButton().setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        datePicker1.dismiss();
                    }
                });
                datePicker1.setShowTime(false);
                // Not cancelable, so the picker closes only through its two buttons.
                datePicker1.setCancelable(false);
                datePicker1.show();
                break;
            case R.id.tv_done_time://完成时间
                // Same picker, range and today-or-later rule as the assign date, but the result
                // goes to done_time.
                DatePickerDialog2 datePicker2 = new DatePickerDialog2(instance, DateUtils.getCurrentYear(), DateUtils.getCurrentYear() + 5);
                datePicker2.getConfirmButton().setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        Date date = DateUtils.parseDate("yyyy-MM-dd", datePicker2.getYear() + "-" + datePicker2.getMonth() + "-" + datePicker2.getDay());
                        Date date1 = DateUtils.parseDate("yyyy-MM-dd", DateUtils.getCurrentTime("yyyy-MM-dd"));
                        DateUtils.getCurrentTime("yyyy-MM-dd");
                        if (date.getTime() < date1.getTime()//选择的时间小于当前时间
                                ) {
                            ToastUtils.showWarning("时间不能小于当前时间");
                        } else {
                            task.setDone_time(DateUtils.toTimestamp(date));
                            tv_done_time.setText(datePicker2.getYear() + "年" + datePicker2.getMonth() + "月" + datePicker2.getDay() + "日");
                            datePicker2.dismiss();
                        }
                    }
                });
                datePicker2.getCancelButton().setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        datePicker2.dismiss();
                    }
                });
                datePicker2.setShowTime(false);
                datePicker2.setCancelable(false);
                datePicker2.show();
                break;
            case R.id.btn_submit://提交
                // Checks run in the order unit, assign time, completion time, then the order of
                // the two times; the first failure shows a warning and stops.
                String remark = et_remark.getText().toString();//备注
                if (StringUtils.isEmpty(task.getJbdw_id())) {
                    ToastUtils.showWarning("请选择接办单位");
                    return;
                }
                if (task.getJb_time() == null) {
                    ToastUtils.showWarning("请选择交办时间");
                    return;
                }
                if (task.getDone_time() == null) {
                    ToastUtils.showWarning("请选择完成时间");
                    return;
                }
                // Both times are parsed as longs; for example done 1700000000 with assign
                // 1700086400 is refused, while equal values pass.
                if (Long.parseLong(task.getDone_time()) < Long.parseLong(task.getJb_time())) {
                    ToastUtils.showWarning("完成时间不能小于交办时间");
                    return;
                }
                task.setRemark(remark);
                // The user id comes from the same preferences as the area level.
                task.setUser_id(SpUtils.getString(instance, "user_id"));
                // Area level "3" assigns the task; every other level accepts it.
                if ("3".equals(areaLevel)) {
                    submitAssign();
                } else {
                    submitAccept();
                }
                break;
        }
    }

    @Override
    //预览图片
    public void onPositionSelected(int position) {
        // Builds the preview list from each entry's img_path in grid order, so position picks the
        // tapped image; imageList is filled in fillTaskInfo before the adapter that reports taps
        // is created.
        ArrayList<String> pathList = new ArrayList<>();
        for (int i = 0; i < imageList.size(); i++) {
            pathList.add(imageList.get(i).get("img_path"));
        }
        ImagePagerActivity.startActivity(this,
                new PictureConfig.Builder()
                        .setListData(pathList)
                        .setPosition(position)
                        .setDownloadPath(FileConstants.downloadDir)
                        .setIsShowNumber(true)
                        .needDownload(true)
                        .setPlacrHolder(R.mipmap.bga_pp_ic_holder_light)
                        .build()
        );
    }

    @Override
    public void onPositionRemoved(int position) {

    }
}
