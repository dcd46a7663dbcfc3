/*
 * Shows one reported defect record and lets the user either hand it off (assign) or accept it for
 * a handling unit. The stored area level picks the mode: "3" assigns, and any other level accepts,
 * which also needs a completion date. onCreate sets the layout, binds views and starts the
 * asynchronous record request; its callback fills the read-only fields and defaults the hand-off
 * time to today. Clicks on the unit, the two dates and submit all write into one shared task
 * object, which submit validates and posts, closing the screen on success. Tapping a thumbnail
 * opens a full-screen pager over all of the record's images.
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
import tools.guojiao.com.gjtools.SpUtils;
import tools.guojiao.com.gjtools.DateUtils;
import tools.guojiao.com.gjtools.ToastUtils;
import tools.guojiao.com.gjui.view.dialog.DatePickerDialog2;

/**
 * 养护任务接办或交办
 */

public class ConstructWorkRecordAssignedActivity extends ActivityBase implements PositionListener {

    @BindView(R.id.tv_jbdw_name)
    TextView tv_jbdw_name;
    @BindView(R.id.tv_jb_time)
    TextView tv_jb_time;
    @BindView(R.id.tv_ldbm)
    TextView tv_ldbm;
    @BindView(R.id.tv_zhwz)
    TextView tv_zhwz;
    @BindView(R.id.tv_bhtype)
    TextView tv_bhtype;
    @BindView(R.id.tv_bhname)
    TextView tv_bhname;
    @BindView(R.id.tv_wt_type)
    TextView tv_wt_type;
    @BindView(R.id.tv_done_time)
    TextView tv_done_time;
    @BindView(R.id.tv_content)
    TextView tv_content;
    @BindView(R.id.z_voice_all)
    LinearLayout z_voice_all;
    @BindView(R.id.tv_voice_length)
    TextView tv_voice_length;
    @BindView(R.id.et_remark)
    EditText et_remark;
    @BindView(R.id.recyclerview_img)
    RecyclerView recyclerview_img;
    /**
     * Read once in initData from shared preferences. "3" selects assign mode for both the title
     * and the submit path; "4" makes the loaded unit list auto-pick its first entry; any other
     * value opens the unit picker as soon as the list arrives.
     */
    private String areaLevel;//用户等级

    //病害信息
    private ModelConstructRecord record;
    //接办单位数据
    private List<BaseModel> jbdwModels;
    //任务
    private ModelConstructTask task;
    /**
     * Only built when the record carries image JSON.
     */
    private ConstructImgAdapter imgAdapter;
    /**
     * Parsed from the record's imgs JSON; onPositionSelected reads the "img_path" key of each map.
     * It stays null when the record has no images.
     */
    private List<Map<String, String>> imgData;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Must run before initData, because ButterKnife.bind needs the layout that setContentView
        // installs here.
        initWindow();
        initData();
    }

    //初始化窗口
    private void initWindow() {
        StatusBarTool.setStatusBarColor2(ConstructWorkRecordAssignedActivity.this, R.color.toolbar_bg_2);
        StatusBarTool.applyStatusBarMode(ConstructWorkRecordAssignedActivity.this);
        setContentView(R.layout.activity_construct_record_accept);
    }

    //初始化数据
    private void initData() {
        // Binding must precede every view access, including the writes made later in the network
        // callbacks.
        ButterKnife.bind(this);
        areaLevel = SpUtils.getString(instance, "area_level");
        // In assign mode the unit list is not preloaded, yet submit still requires a unit, so it
        // is fetched when the unit label is tapped.
        if ("3".equals(areaLevel)) {
            setTitleText("任务交办");
        } else {
            setTitleText("任务接办");
            loadJbdwList();//请求接办单位
        }
        // Created before loadRecordDetail, whose callback writes the default hand-off time into
        // it.
        task = new ModelConstructTask();
        // The caller must pass the record id under the "id" extra; submit sends it as the task's
        // wt_id.
        recordId = getIntent().getExtras().getString("id");
        loadRecordDetail();
    }

    /**
     * Set once from the intent and used both to fetch the detail and as wt_id on submit.
     */
    private String recordId;

    //获取病害任务
    private void loadRecordDetail() {
        // The response's "data" member is deserialized with Gson into record and then displayed. A
        // JSONException (malformed body or no "data") is only printed; the fields stay blank and
        // jb_time stays unset, so submit then asks for the hand-off time.
        RxHttpTool.getRecordDetail(instance, recordId, new TextListener() {
            @Override
            public void onTextSubmitted(String str) {
                try {
                    JSONObject jsonObject = new JSONObject(str);

                    String valJson = jsonObject.getString("data");
                    Gson gson = new Gson();
                    Type type = new TypeToken<ModelConstructRecord>() {
                    }.getType();
                    record = gson.fromJson(valJson, type);
                    fillRecordViews();
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
        });
    }

    //填充病害信息
    private void fillRecordViews() {
        // Guards against a "data" value that Gson mapped to null.
        if (record == null) return;
        // Today is formatted as yyyy-MM-dd and parsed back, which drops the time of day, so the
        // default hand-off time is local midnight. Dividing by 1000 stores it as whole seconds,
        // e.g. 86400000 ms becomes "86400".
        String s = DateUtils.formatNow("yyyy-MM-dd");
        long datetime = DateUtils.toMillis(s, DateUtils.DATE_PATTERN);
        String time = String.valueOf(datetime / 1000);
        task.setJb_time(time);
        // The label shows the same day in Chinese date form and is not derived from the stored
        // seconds.
        tv_jb_time.setText(DateUtils.formatNow("yyyy年MM月dd日"));
        // Each text field is set only when the value is non-empty, so a missing value keeps
        // whatever the layout holds.
        if (StringUtils.isEmpty(record.getLdbm()) == false) {
            tv_ldbm.setText(record.getLdbm());
        }
        if (StringUtils.isEmpty(record.getZh_wz()) == false) {
            tv_zhwz.setText(record.getZh_wz());
        }
        // bhlx and bhmc are nested objects, so they are null-checked before their names are read.
        if (record.getBhlx() != null) {
            String bhlx = record.getBhlx().getName();
            if (StringUtils.isEmpty(bhlx) == false) {
                tv_bhtype.setText(bhlx);
            }
        }
        if (record.getBhmc() != null) {
            String bhname = record.getBhmc().getName();
            if (StringUtils.isEmpty(bhname) == false) {
                tv_bhname.setText(bhname);
            }
        }

        // Type codes "1" to "6" map to fixed labels; any other code, or null, leaves tv_wt_type
        // untouched.
        if ("1".equals(record.getType())) {
            tv_wt_type.setText("路基路面");
        } else if ("2".equals(record.getType())) {
            tv_wt_type.setText("桥梁");
        } else if ("3".equals(record.getType())) {
            tv_wt_type.setText("隧道");
        } else if ("4".equals(record.getType())) {
            tv_wt_type.setText("渡口");
        } else if ("5".equals(record.getType())) {
            tv_wt_type.setText("日常养护");
        } else if ("6".equals(record.getType())) {
            tv_wt_type.setText("安防设施");
        }
        if (StringUtils.isEmpty(record.getContent()) == false) {
            tv_content.setText(record.getContent());
        }
        // Visibility follows the voice path, not the length, so a record with a path but zero
        // length still shows the row.
        if (StringUtils.isEmpty(record.getVoice_path()) == false) {
            z_voice_all.setVisibility(View.VISIBLE);
            tv_voice_length.setText(DateUtils.formatDuration(record.getVoice_length()));
        } else {
            z_voice_all.setVisibility(View.GONE);
        }
        // imgs is a JSON array of string maps shown in a three-column grid. The adapter gets this
        // activity as its PositionListener, so thumbnail taps come back to onPositionSelected.
        if (StringUtils.isEmpty(record.getImgs()) == false) {
            recyclerview_img.setVisibility(View.VISIBLE);
            String json = record.getImgs();
            Gson gson = new Gson();
            Type type = new TypeToken<List<Map<String, String>>>() {
            }.getType();
            imgData = gson.fromJson(json, type);
            GridLayoutManager manager = new GridLayoutManager(instance, 3);
            recyclerview_img.setLayoutManager(manager);
            imgAdapter = new ConstructImgAdapter(imgData, false, this);
            imgAdapter.bindToRecyclerView(recyclerview_img);
        } else {
            // imgData stays null on this branch.
            recyclerview_img.setVisibility(View.GONE);
        }
    }

    /**
     * A single handler serves all six clickable views; the binding class routes each click here,
     * and the handler branches on the view id.
     */
    @OnClick({R.id.iv_back, R.id.tv_jbdw_name, R.id.tv_jb_time, R.id.tv_done_time, R.id.iv_close, R.id.tv_submit})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            // Back and close both finish the screen without saving anything.
            case R.id.iv_back:
            case R.id.iv_close:
                ActivityUtils.finishActivity(this);
                break;
            case R.id.tv_jbdw_name://接办单位
                // A missing or empty list triggers a new request instead of an empty picker.
                // Outside level "4", that request opens the picker itself when it returns.
                if (jbdwModels == null || jbdwModels.size() <= 0) {
                    loadJbdwList();
                    return;
                }
                // Items and title are supplied only when the dialog reports its adapter is bound.
                // Choosing index i copies that unit's name to the label and its id into the task.
                BaseSelectDialog dialog = new BaseSelectDialog<>();
                dialog.setSelectCallback(new SingleSelectListener() {
                    @Override
                    public void onIndexSelected(int index) {
                        tv_jbdw_name.setText(jbdwModels.get(index).getName());
                        task.setJbdw_id(jbdwModels.get(index).getId());
                    }

                    @Override
                    public void onAdapterBound(AdapterBaseSelect adapter) {
                        dialog.setItems(jbdwModels);
                        dialog.setTitle("接办单位");
                    }
                });
                dialog.show(instance.getSupportFragmentManager(), BaseSelectDialog.class.getSimpleName());
                break;
            case R.id.tv_done_time://完成时间
                // Selectable years run from the current year to five years ahead.
                final DatePickerDialog2 datePicker = new DatePickerDialog2(instance,
                        DateUtils.getCurrentYear(), DateUtils.getCurrentYear() + 5);
                datePicker.getConfirmButton().setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // The picked date and today are both parsed with the day pattern, so the
                        // check works per day: today is accepted, while yesterday is refused with
                        // a warning and the dialog stays open.
                        Date date = DateUtils.parseDate("yyyy-MM-dd",
                                datePicker.getYear() + "-" + datePicker.getMonth() + "-" + datePicker.getDay());
                        Date date2 = DateUtils.parseDate("yyyy-MM-dd", DateUtils.formatNow("yyyy-MM-dd"));
                        String ss = DateUtils.formatNow("yyyy-MM-dd");
                        if (date.getTime() < date2.getTime()) {
                            ToastUtils.showWarning("时间不能小于当前时间");
                        } else {
                            // Only an accepted date is stored, and only then does the picker
                            // close.
                            task.setDone_time(DateUtils.toTimestamp(date));
                            tv_done_time.setText(
                                    datePicker.getYear() + "年" + datePicker.getMonth() + "月" + datePicker.getDay() + "日");
                            datePicker.dismiss();

                        }
                    }
                });
                datePicker.getCancelButton().setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        datePicker.dismiss();
                    }
                });
                datePicker.setShowTime(false);
                // Not cancelable, so only a valid confirm or the cancel button dismisses it.
                datePicker.setCancelable(false);
                datePicker.show();
                break;
            case R.id.tv_jb_time://交办时间
                // Same flow as the completion-date picker, but the result overwrites the default
                // hand-off time set in fillRecordViews.
                final DatePickerDialog2 dialog2 = new DatePickerDialog2(instance,
                        DateUtils.getCurrentYear(), DateUtils.getCurrentYear() + 5);
                dialog2.getConfirmButton().setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        Date date = DateUtils.parseDate("yyyy-MM-dd",
                                dialog2.getYear() + "-" + dialog2.getMonth() + "-" + dialog2.getDay());
                        Date date2 = DateUtils.parseDate("yyyy-MM-dd", DateUtils.formatNow("yyyy-MM-dd"));
                        String ss = DateUtils.formatNow("yyyy-MM-dd");
                        if (date.getTime() < date2.getTime()) {
                            ToastUtils.showWarning("时间不能小于当前时间");
                        } else {
                            task.setJb_time(DateUtils.toTimestamp(date));
                            tv_jb_time.setText(
                                    dialog2.getYear() + "年" + dialog2.getMonth() + "月" + dialog2.getDay() + "日");
                            dialog2.dismiss();
                        }
                    }
                });
                dialog2.getCancelButton().setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        dialog2.dismiss();
                    }
                });
                dialog2.setShowTime(false);
                dialog2.setCancelable(false);
                dialog2.show();
                break;
            case R.id.tv_submit://点击提交
                // The remark may be empty; unit and hand-off time are required in both modes.
                String remark = et_remark.getText().toString();
                if (StringUtils.isEmpty(task.getJbdw_id())) {
                    ToastUtils.showWarning("请选择接办单位");
                    return;
                }
                if (StringUtils.isEmpty(task.getJb_time())) {
                    ToastUtils.showWarning("请选择交办时间");
                    return;
                }
                // The record's id comes from the intent, so a detail that has not loaded (or
                // failed) does not stop the submit.
                task.setWt_id(recordId);
                task.setRemark(remark);
                task.setUser_id(SpUtils.getString(instance, "user_id"));
                // Assign mode posts right away; accept mode also needs a completion date no
                // earlier than the hand-off time.
                if ("3".equals(areaLevel)) {
                    assignRecord();
                } else {
                    if (StringUtils.isEmpty(task.getDone_time())) {
                        ToastUtils.showWarning("请选择完成时间");
                        return;
                    }
                    // Both times are numeric strings compared as longs; equal values pass, e.g.
                    // done "86400" with hand-off "86400" is accepted.
                    if ((Long.parseLong(task.getDone_time())) < (Long.parseLong(task.getJb_time()))) {
                        ToastUtils.showWarning("完成时间不能小于交办时间");
                        return;
                    }
                    acceptRecord();
                }
                break;
        }
    }

    //接办任务
    private void acceptRecord() {
        // Only the success callback is handled here: it shows a toast and closes the screen.
        RxHttpTool.recordAccept(instance, task, new TextListener() {
            @Override
            public void onTextSubmitted(String str) {
                ToastUtils.showSuccess("操作成功");
                ActivityUtils.finishActivity(instance);
            }
        });
    }

    //交办任务
    private void assignRecord() {
        // Same flow as acceptRecord, but the task goes to the assign call.
        RxHttpTool.recordAssigned(instance, task, new TextListener() {
            @Override
            public void onTextSubmitted(String str) {
                ToastUtils.showSuccess("操作成功");
                ActivityUtils.finishActivity(instance);
            }
        });
    }


    //获取接办单位
    private void loadJbdwList() {
        // The response's "data" array of ModelJbdw is converted into id/name BaseModel pairs for
        // the picker, with each id turned into a string by String.valueOf.
        RxHttpTool.getReportJbdwList(instance, "2", 0, 9999, new TextListener() {
            @Override
            public void onTextSubmitted(String str) {
                try {
                    JSONObject jsonObject = new JSONObject(str);

                    String valJson = jsonObject.getString("data");
                    Gson gson = new Gson();
                    Type type = new TypeToken<List<ModelJbdw>>() {
                    }.getType();
                    List<ModelJbdw> arr = gson.fromJson(valJson, type);

                    // A null or empty result becomes an empty list, so jbdwModels is always
                    // replaced by a fresh, possibly empty, list.
                    if (arr == null || arr.size() <= 0)
                        arr = new ArrayList<>();
                    jbdwModels = new ArrayList<>();
                    for (int i = 0; i < arr.size(); i++) {
                        BaseModel model = new BaseModel(String.valueOf(arr.get(i).getId()),
                                arr.get(i).getName());
                        jbdwModels.add(model);

                    }
                    // Level "4" pre-selects the first unit with no dialog. An empty list leaves
                    // the unit unset, so submit will warn.
                    if ("4".equals(areaLevel)){
                        if (jbdwModels!=null&&jbdwModels.size()>0){
                        tv_jbdw_name.setText(jbdwModels.get(0).getName());
                        task.setJbdw_id(jbdwModels.get(0).getId());}
                    }else {
                        // Every other level opens the picker as soon as the list arrives, even
                        // when it is empty.
                        final BaseSelectDialog dialog = new BaseSelectDialog<>();
                        dialog.setSelectCallback(new SingleSelectListener() {
                            @Override
                            public void onIndexSelected(int index) {
                                tv_jbdw_name.setText(jbdwModels.get(index).getName());
                                task.setJbdw_id(jbdwModels.get(index).getId());
                            }

                    @Override
                    public void onAdapterBound(AdapterBaseSelect adapter) {
                        dialog.setItems(jbdwModels);
                        dialog.setTitle("接办单位");
                    }
                });
                dialog.show(instance.getSupportFragmentManager(), BaseSelectDialog.class.getSimpleName());

                    }
                } catch (JSONException e) {
                    // On a JSONException jbdwModels keeps its previous value, so a later tap on
                    // the unit label retries the request.
                    e.printStackTrace();
                }
            }
        });

    }

    @Override
    public void onPositionSelected(int position) {
        // Paths are collected in adapter order so the pager's start position matches the tapped
        // thumbnail index.
        ArrayList<String> pathList = new ArrayList<>();
        for (int i = 0; i < imgData.size(); i++) {
            pathList.add(imgData.get(i).get("img_path"));
        }
        PictureConfig pictureConfig = new PictureConfig.Builder()
                .setListData(pathList)//数据源
                .setPosition(position)//图片放大的位置
                .setDownloadPath(FileConstants.DOWNLOAD_PATH)//下载保存路径
                .setIsShowNumber(true)//是否显示数字下标
                .needDownload(true)//是否显示下载按钮
                .setPlacrHolder(R.drawable.white_bg_pic)//占位图
                .build();
        ImagePagerActivity.startActivity(ConstructWorkRecordAssignedActivity.this, pictureConfig);
    }

    /**
     * Removal callbacks do nothing on this screen.
     */
    @Override
    public void onPositionRemoved(int position) {
    }
}
