/*
 * Shows one maintenance-safety task and lets the user pick a receiving unit, a hand-over date and
 * a completion date, then submits the task. onCreate sets the layout first; initData then binds
 * the views, reads the stored area_level, starts the unit-list request unless the level is "3",
 * puts an empty ModelMaintainTask in place and requests the task detail. Both requests answer
 * asynchronously and share the task field, so either may finish first. Every pick is written
 * straight into task. tv_submit validates task and sends it through recordAssigned for level "3"
 * or recordAccept for any other level.
 */
package onemap.peldavio.com.gjonemap.maintain_safe.ui;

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
import onemap.guojiao.com.gjonemap.callback7.IntActionListener;
import onemap.guojiao.com.gjonemap.callback7.StringListener;
import onemap.peldavio.com.gjonemap.dialog.adapter.AdapterBaseSelect;
import onemap.peldavio.com.gjonemap.dialog.model.BaseModel;
import onemap.peldavio.com.gjonemap.dialog.ui.BaseSelectDialog;
import onemap.peldavio.com.gjonemap.dialogcallback.listener.SingleSelectListener;
import onemap.peldavio.com.gjonemap.maintain_safe.adapter.MaintainSafeImgAdapter;
import onemap.peldavio.com.gjonemap.maintain.model.ModelJbdw;
import onemap.peldavio.com.gjonemap.maintain_safe.model.ModelMaintainSafeRecord;
import onemap.peldavio.com.gjonemap.maintain_safe.model.ModelMaintainTask;
import onemap.peldavio.com.gjonemap.maintain_safe.tools.RxHttpTool;

import org.json.JSONException;
import org.json.JSONObject;

import tools.guojiao.com.gjtools.ActivityUtils;
import tools.guojiao.com.gjtools.DateUtils;
import tools.guojiao.com.gjtools.FileConstants;
import tools.guojiao.com.gjtools.SpUtils;
import tools.guojiao.com.gjtools.StatusBarTool;
import tools.guojiao.com.gjtools.StringUtils;
import tools.guojiao.com.gjtools.ToastUtils;
import tools.guojiao.com.gjui.view.dialog.DatePickerDialog2;

/**
 * Implements IntActionListener so the image adapter, built with this as its listener, can report
 * taps back through onSelect and onDelete.
 */
public class MaintainSafeWorkTaskAssignedActivity extends ActivityBase implements
        IntActionListener {
    @BindView(R.id.tv_jbdw_name)
    TextView tv_jbdw_name;
    @BindView(R.id.tv_jb_time)
    TextView tv_jb_time;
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
    private MaintainSafeImgAdapter imgAdapter;
    /**
     * Decoded from the record's imgs JSON; onSelect reads the img_path key of each map. Stays null
     * when the record has no images.
     */
    private List<Map<String, String>> imgList;
    /**
     * Shared target of every pick and of submit. It is replaced by a new object when the detail
     * arrives.
     */
    private ModelMaintainTask task;

    private String taskId;
    /**
     * Read once in initData. "3" selects the assign path and skips the early unit fetch. "4"
     * auto-picks the first unit. Any other value opens the unit chooser as soon as the list loads.
     */
    private String areaLevel;
    /**
     * Null until the first unit list parses; rebuilt from scratch on each load.
     */
    private List<BaseModel> jbdwList;

    //获取接办单位
    private void loadJbdwList() {
        // The answer arrives in onKeywordChanged as the raw response body, whose "data" field must
        // hold a JSON array of units.
        RxHttpTool.getReportJbdwList(instance, "2", 0, 9999, new StringListener() {
            @Override
            public void onKeywordChanged(String s) {
                try {
                    JSONObject jsonObject = new JSONObject(s);
                    String array_json = jsonObject.getString("data");
                    Gson gson = new Gson();
                    Type listType = new TypeToken<List<ModelJbdw>>() {
                    }.getType();
                    List<ModelJbdw> datas = gson.fromJson(array_json, listType);
                    // A missing or empty array becomes an empty list, so after a successful parse
                    // jbdwList is empty rather than null.
                    if (datas == null || datas.size() <= 0) {
                        datas = new ArrayList<>();
                    }
                    jbdwList = new ArrayList<>();
                    for (int i = 0; i < datas.size(); i++) {
                        // Each unit becomes a BaseModel of id text and name, the item shape
                        // BaseSelectDialog is filled with.
                        BaseModel baseModel = new BaseModel(String.valueOf(datas.get(i).getId()), datas.get(i)
                                .getName());
                        jbdwList.add(baseModel);
                    }

                    // Level "4" opens no dialog: the first unit is shown and chosen. With an empty
                    // list nothing is set, and submit later warns that no unit is chosen.
                    if (("4").equals(areaLevel)) {
                        if (jbdwList != null && jbdwList.size() > 0) {
                            tv_jbdw_name.setText(jbdwList.get(0).getName());
                            // This writes into whatever task is current. A choice made before
                            // the detail arrives is carried over into the loaded task.
                            task.setJbdw_id(jbdwList.get(0).getId());
                        }
                    } else {

                        // Other levels get the chooser right after loading, so on create it
                        // appears without a tap.
                        BaseSelectDialog dialog = new BaseSelectDialog();
                        dialog.setSelectCallback(new SingleSelectListener() {
                            @Override
                            public void onIndexSelected(int index) {
                                // index is a position in jbdwList, the list the dialog was filled
                                // from.
                                tv_jbdw_name.setText(jbdwList.get(index).getName());
                                task.setJbdw_id(jbdwList.get(index).getId());
                            }

                            @Override
                            public void onAdapterBound(AdapterBaseSelect adapter) {

                                dialog.setItems(jbdwList);
                                dialog.setTitle("接办单位");
                            }
                        });
                        dialog.show(instance.getSupportFragmentManager(), BaseSelectDialog.class
                                .getSimpleName());
                    }


                } catch (JSONException e) {
                    // A body without a "data" field ends here; jbdwList keeps its previous value
                    // and no unit is chosen.
                    e.printStackTrace();
                }
            }
        });
    }

    //获取维护安全任务详情
    private void loadTaskDetail() {
        RxHttpTool.getTaskDetail(instance, taskId, new StringListener() {
            @Override
            public void onKeywordChanged(String s) {
                try {
                    JSONObject jsonObject = new JSONObject(s);
                    String array_json = jsonObject.getString("data");
                    Gson gson = new Gson();
                    Type entityType = new TypeToken<ModelMaintainTask>() {
                    }.getType();
                    // Saved before the placeholder is replaced, because fillTaskInfo below clears
                    // jbdw_id on the new object.
                    String jbdwId = task != null ? task.getJbdw_id() : null;
                    // Gson returns null for a JSON null, and both fillTaskInfo and the restore
                    // below check for that.
                    task = gson.fromJson(array_json, entityType);

                    fillTaskInfo();
                    // A unit chosen before the detail arrived is kept, matching the label.
                    if (task != null && !StringUtils.isEmpty(jbdwId))
                        task.setJbdw_id(jbdwId);

                } catch (JSONException e) {
                    // On a parse failure the placeholder from initData stays in place, with
                    // whatever picks it already holds.
                    e.printStackTrace();
                }
            }
        });
    }

    /**
     * Must run after initView, because ButterKnife.bind looks the views up in the layout set
     * there.
     */
    private void initData() {
        ButterKnife.bind(this);

        areaLevel = SpUtils.getString(instance, "area_level");

        // At level "3" the unit list is not fetched here; the first tap on tv_jbdw_name fetches
        // it.
        if ("3".equals(areaLevel))
            setTitleText("任务交办");
        else {
            setTitleText("任务接办");
            //获取接办单位列表
            loadJbdwList();
        }

        // Placeholder, so unit and date picks made before the detail arrives have an object to
        // write into.
        task = new ModelMaintainTask();
        // The starting Intent must carry extras with an "id" string; getExtras() returns null when
        // there are no extras, and this line would then throw.
        taskId = getIntent().getExtras().getString("id");
        loadTaskDetail();

    }

    private void initView() {
        // 设置状态栏
        StatusBarTool.setStatusBarColor2(this, R.color.colorPrimaryDark2);
        StatusBarTool.applyStatusBarMode(this);
        setContentView(R.layout.activity_maintaintask_assigned);
    }

    private void acceptRecord() {
        // Any callback invocation counts as success: the response text is not inspected, a toast
        // shows and the activity closes.
        RxHttpTool.recordAccept(instance, task, new StringListener() {
            @Override
            public void onKeywordChanged(String s) {
                ToastUtils.showSuccess("操作成功");
                ActivityUtils.finishActivity(instance);
            }
        });
    }

    private void assignRecord() {
        // Same success handling as acceptRecord, but this posts through recordAssigned, the path
        // used for level "3".
        RxHttpTool.recordAssigned(instance, task, new StringListener() {
            @Override
            public void onKeywordChanged(String s) {
                ToastUtils.showSuccess("操作成功");
                ActivityUtils.finishActivity(instance);
            }
        });
    }

    /**
     * Resets the new task's editable fields so the user must pick a unit and a completion date
     * again, and sets jb_time to today's date.
     */
    private void fillTaskInfo() {
        if (task == null)
            return;

        task.setJbdw_id("");
        task.setDone_time(null);
        // Today's date text goes through DateUtils.toMillis and is divided by 1000 into a seconds
        // string; for example 1,700,000,000,000 ms becomes "1700000000".
        String jb_time = String.valueOf(DateUtils.toMillis(DateUtils.getCurrentDate("yyyy-MM-dd"), DateUtils.DEFAULT_FORMAT) / 1000L);
        task.setJb_time(jb_time);
        tv_jb_time.setText(DateUtils.getCurrentDate("yyyy年MM月dd日"));

        // wtjl must be present in the detail: its fields are read below without a null check.
        ModelMaintainSafeRecord model = task.getWtjl();

        if (!StringUtils.isEmpty(model.getContent())) {
            tv_content.setText(model.getContent());
        }

        if (!StringUtils.isEmpty(model.getVoice_path())) {
            z_voice_all.setVisibility(View.VISIBLE);
            tv_voice_length.setText(DateUtils.formatDuration(model.getVoice_length()));
        } else {
            z_voice_all.setVisibility(View.GONE);
        }
        // imgs holds a JSON array of string maps. They are shown in a three-column grid, and a tap
        // reaches onSelect through the adapter's listener.
        if (!StringUtils.isEmpty(model.getImgs())) {

            recyclerview_img.setVisibility(View.VISIBLE);
            Gson gson = new Gson();
            Type listType = new TypeToken<List<Map<String, String>>>() {
            }.getType();
            imgList = gson.fromJson(model.getImgs(), listType);
            /* 创建GridLayoutManager类 */
            GridLayoutManager gridLayoutManager = new GridLayoutManager(instance, 3);
            /* 设置LayoutManager */
            recyclerview_img.setLayoutManager(gridLayoutManager);

            /* 创建Adapter，并指定数据集 */
            imgAdapter = new MaintainSafeImgAdapter(imgList, false, this);
            /* 设置Adapter */
            imgAdapter.bindToRecyclerView(recyclerview_img);

        } else {
            recyclerview_img.setVisibility(View.GONE);
        }

    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        initView();
        initData();

    }

    /**
     * One handler for all six clickable views; each click arrives here and the branch is chosen by
     * view id.
     */
    @OnClick({R.id.iv_close, R.id.tv_jbdw_name, R.id.tv_jb_time, R.id.tv_done_time,
            R.id.tv_cancel, R.id.tv_submit})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_close:
            case R.id.tv_cancel:
                ActivityUtils.finishActivity(MaintainSafeWorkTaskAssignedActivity.this);
                break;
            case R.id.tv_jbdw_name:

                // With a loaded list the chooser opens at once. Otherwise the list is fetched, and
                // for levels other than "4" loadJbdwList then opens the chooser itself.
                if (jbdwList != null && jbdwList.size() > 0) {

                    BaseSelectDialog dialog = new BaseSelectDialog();
                    dialog.setSelectCallback(new SingleSelectListener() {
                        @Override
                        public void onIndexSelected(int index) {
                            tv_jbdw_name.setText(jbdwList.get(index).getName());
                            task.setJbdw_id(jbdwList.get(index).getId());
                        }

                        @Override
                        public void onAdapterBound(AdapterBaseSelect adapter) {

                            dialog.setItems(jbdwList);
                            dialog.setTitle("接办单位");
                        }
                    });
                    dialog.show(instance.getSupportFragmentManager(), BaseSelectDialog.class
                            .getSimpleName());
                } else {
                    loadJbdwList();
                }
                break;
            case R.id.tv_jb_time:

                // The years offered run from the current year to five years ahead.
                final DatePickerDialog2 jb_picker = new DatePickerDialog2(instance, DateUtils
                        .getCurrentYear(), DateUtils.getCurrentYear() + 5);
                jb_picker.getConfirmView().setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        String timestamp = jb_picker.getYear() + "-" + jb_picker
                                .getMonth() + "-" + jb_picker
                                .getDay();
                        Date select_date = DateUtils.parseDate("yyyy-MM-dd",
                                timestamp);
                        Date current_date = DateUtils.parseDate("yyyy-MM-dd", DateUtils
                                .getCurrentDate("yyyy-MM-dd"));
                        // Dates are compared by day: picking today passes because equal times are
                        // not less; picking yesterday warns and leaves the picker open.
                        if (select_date.getTime() < current_date.getTime()) {
                            ToastUtils.showWarning("时间不能小于当前时间");
                            return;
                        }

                        // jb_time now holds the DateUtils.toTimestamp form, which submit parses as
                        // a long and compares with done_time.
                        task.setJb_time(DateUtils.toTimestamp(select_date));
                        tv_jb_time.setText(jb_picker.getYear() + "年" + jb_picker
                                .getMonth() + "月" + jb_picker
                                .getDay() + "日");
                        jb_picker.dismiss();

                    }
                });
                jb_picker.getCancelView().setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        jb_picker.dismiss();
                    }
                });
                jb_picker.setOptionEnabled(false);
                // With the dialog not cancelable, the back key does not close it; only the confirm
                // and cancel views do.
                jb_picker.setCancelable(false);
                jb_picker.show();
                break;

            case R.id.tv_done_time:

                final DatePickerDialog2 done_picker = new DatePickerDialog2(instance, DateUtils
                        .getCurrentYear(), DateUtils.getCurrentYear() + 5);
                done_picker.getConfirmView().setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        String timestamp = done_picker.getYear() + "-" + done_picker
                                .getMonth() + "-" + done_picker
                                .getDay();
                        Date select_date = DateUtils.parseDate("yyyy-MM-dd",
                                timestamp);
                        Date current_date = DateUtils.parseDate("yyyy-MM-dd", DateUtils
                                .getCurrentDate("yyyy-MM-dd"));
                        String current_time_str = DateUtils.getCurrentDate("yyyy-MM-dd");
                        if (select_date.getTime() < current_date.getTime()) {
                            ToastUtils.showWarning("时间不能小于当前时间");
                            return;
                        }

                        // Only the same day check as the hand-over date runs here; the comparison
                        // with jb_time waits for submit.
                        task.setDone_time(DateUtils.toTimestamp(select_date));
                        tv_done_time.setText(done_picker.getYear() + "年" + done_picker
                                .getMonth() + "月" + done_picker
                                .getDay() + "日");
                        done_picker.dismiss();

                    }
                });
                done_picker.getCancelView().setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        done_picker.dismiss();
                    }
                });
                done_picker.setOptionEnabled(false);
                done_picker.setCancelable(false);
                done_picker.show();
                break;
            case R.id.tv_submit:

                // The checks run in a fixed order: unit, hand-over date, completion date, then
                // date order. The first failure warns and returns with task unchanged.
                String remark = et_remark.getText().toString();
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
                // Both times must parse as longs, or a NumberFormatException is thrown here. Equal
                // values pass; for example done "100" against hand-over "200" is refused.
                if (Long.parseLong(task.getDone_time()) < Long.parseLong(task.getJb_time())) {
                    ToastUtils.showWarning("完成时间不能小于交办时间");
                    return;
                }
                task.setRemark(remark);
                // user_id is read from SpUtils at submit time, not when the screen opens.
                task.setUser_id(SpUtils.getString(instance, "user_id"));
                if ("3".equals(areaLevel))
                    assignRecord();
                else
                    acceptRecord();
                break;
        }
    }

    @Override
    public void onSelect(int pos) {
        // Builds the viewer's path list from every image's img_path in imgList order, so pos
        // indexes both lists alike; a map without that key adds null.
        ArrayList<String> arr_list = new ArrayList<>();

        for (int i = 0; i < imgList.size(); i++) {
            String path = imgList.get(i).get("img_path");
            arr_list.add(path);
        }

        PictureConfig config = new PictureConfig.Builder()
                .setListData(arr_list)           //设置图片路径数组
                .setPosition(pos)                         //设置显示第几张
                .setDownloadPath(FileConstants.DOWNLOAD_PATH)   //设置下载文件夹路径
                .setIsShowNumber(true)                    //是否显示数字下标
                .needDownload(true)                       //是否开启下载
                .setPlacrHolder(R.drawable.default_image_new)     //占位符图片
                .build();

        ImagePagerActivity.startActivity(this, config);
    }

    @Override
    public void onDelete(int pos) {

    }
}
