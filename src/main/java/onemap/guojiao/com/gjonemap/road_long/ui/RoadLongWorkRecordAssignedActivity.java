/*
 * Loads one road record by the "id" intent extra, shows its details, and lets the user hand it on
 * by picking a receiving unit, a person in it, a deadline and a level before submitting. The
 * activity's own task object collects each choice as it is made, and the record field stays null
 * until the detail request answers. Submit needs a unit and a loaded record, and the person list
 * needs a chosen unit. Submit sends an accept request when the chosen unit equals the logged-in
 * user's unit and an assign request otherwise. In both cases the screen closes on success.
 */
package onemap.guojiao.com.gjonemap.road_long.ui;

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
import com.google.gson.JsonDeserializer;
import com.google.gson.reflect.TypeToken;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Map;

import onemap.peldavio.com.gjonemap.Base.ActivityBase;
import onemap.peldavio.com.gjonemap.R;
import onemap.guojiao.com.gjonemap.callback7.StringSuccessListener;
import onemap.guojiao.com.gjonemap.callback8.IntCallback;
import onemap.peldavio.com.gjonemap.dialog.adapter.AdapterBaseSelect;
import onemap.peldavio.com.gjonemap.dialog.model.BaseModel;
import onemap.peldavio.com.gjonemap.dialog.ui.BaseSelectDialog;
import onemap.peldavio.com.gjonemap.model.ModelUser;
import onemap.guojiao.com.gjonemap.road_long.adapter.RoadLondImgAdapter;
import onemap.peldavio.com.gjonemap.road_long.model.ModelJbdw;
import onemap.peldavio.com.gjonemap.road_long.model.ModelRoadLongRecord;
import onemap.guojiao.com.gjonemap.road_long.model.ModelRoadLongTask;
import onemap.guojiao.com.gjonemap.road_long.tools.RoadLongOptions;
import onemap.guojiao.com.gjonemap.road_long.tools.RxHttpTool;
import onemap.peldavio.com.gjonemap.dialogcallback.listener.SingleSelectListener;
import onemap.peldavio.com.gjonemap.tools.RxDialogTool;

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
 * 描述：任务交办，选择接办单位及接办人员后交办或接办记录
 */
public class RoadLongWorkRecordAssignedActivity extends ActivityBase implements IntCallback {


    /**
     * Null until loadRecordDetail parses the response; the voice button and submit both check for
     * this.
     */
    private ModelRoadLongRecord record;
    /**
     * Rebuilt on every unit-dialog request, so a dialog position always indexes the list it was
     * shown with.
     */
    private List<BaseModel> jbdwList;
    //接办人员集合
    private List<BaseModel> memberList;
    //查看大图
    private List<Map<String, String>> imageList;
    private RoadLondImgAdapter imgAdapter;
    /**
     * Null until a level is picked; submit copies it onto the record whatever its value.
     */
    private String levelType;
    @BindView(R.id.tv_jbdw_name)
    TextView tv_jbdw_name;
    @BindView(R.id.tv_jbdw_member)
    TextView tv_jbdw_member;
    @BindView(R.id.tv_done_time)
    TextView tv_done_time;
    @BindView(R.id.tv_level_type)
    TextView tv_level_type;

    @BindView(R.id.tv_xz_name)
    TextView tv_xz_name;
    @BindView(R.id.tv_lxbm)
    TextView tv_lxbm;
    @BindView(R.id.tv_zhwz)
    TextView tv_zhwz;
    @BindView(R.id.tv_content)
    TextView tv_content;
    @BindView(R.id.tv_voice_length)
    TextView tv_voice_length;
    @BindView(R.id.z_voice_all)
    LinearLayout z_voice_all;
    @BindView(R.id.et_remark)
    EditText et_remark;
    @BindView(R.id.recyclerview_img)
    RecyclerView recyclerview_img;
    /**
     * Logged-in user parsed from stored JSON in initData; left null when the stored string is
     * empty.
     */
    private ModelUser user;
    private String recordId;
    /**
     * Request body for accept or assign, filled in piece by piece by the click handlers and
     * completed in the submit branch.
     */
    private ModelRoadLongTask task;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // initView sets the content view before initData runs ButterKnife.bind, because binding
        // looks the views up in the inflated layout.
        super.onCreate(savedInstanceState);
        initView();
        initData();
    }

    @OnClick({R.id.back, R.id.tv_jbdw_name, R.id.tv_jbdw_member, R.id.tv_done_time,
            R.id.tv_level_type, R.id.v_play_voice,
            R.id.z_cancel, R.id.z_submit})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.back:
            case R.id.z_cancel:
                ActivityUtils.finishActivity(this);
                break;
            case R.id.tv_jbdw_name:
                showJbdwDialog();
                break;
            case R.id.tv_jbdw_member:
                // The member request is keyed on task.getJbdw_id(), so there is nothing to load
                // until a unit is chosen.
                if (StringUtils.isEmpty(task.getJbdw_id())) {
                    ToastUtils.showWarning("请选择接办单位");
                } else {
                    // false makes loadMembers always open the picker rather than auto-select a
                    // member.
                    loadMembers(false);
                }
                break;
            case R.id.tv_done_time:
                // The picker offers years from the current year to five years after it.
                final DatePickerDialog2 timePickerDialog = new DatePickerDialog2(activity, DateUtils.getCurrentYear(), DateUtils.getCurrentYear() + 5);
                timePickerDialog.getConfirmView().setOnClickListener(v -> {
                    String datetime = timePickerDialog.getYear() + "-" + timePickerDialog.getMonth() + "-" + timePickerDialog.getDay()
                            + " " + timePickerDialog.getHour() + ":" + timePickerDialog.getMinute();
                    Date date = DateUtils.parseDate("yyyy-MM-dd HH:mm", datetime);
                    // Formatting the current time to minutes and parsing it back drops seconds, so
                    // a pick in the current minute compares equal and is accepted.
                    String currentDate = DateUtils.getCurrentTime("yyyy-MM-dd HH:mm");
                    Date sd = DateUtils.parseDate("yyyy-MM-dd HH:mm", currentDate);
                    // An earlier time only warns and leaves the dialog open for another pick.
                    if (date.getTime() < sd.getTime()) {
                        ToastUtils.showWarning("完成期限不能小于当前时间");
                    } else {
                        // The task keeps DateUtils.formatDate's form of the date while the label
                        // shows the string built from the picker fields.
                        task.setDone_time(DateUtils.formatDate(date));
                        tv_done_time.setText(datetime);
                        timePickerDialog.dismiss();
                    }
                });
                timePickerDialog.getCancelView().setOnClickListener(v -> timePickerDialog.dismiss());
                timePickerDialog.setShowSecond(false);
                timePickerDialog.setCancelable(false);
                timePickerDialog.show();
                break;
            case R.id.tv_level_type:
                final List<BaseModel> levels = RoadLongOptions.getLevelList();
                BaseSelectDialog selectDialog = new BaseSelectDialog();
                selectDialog.setSelectCallback(new SingleSelectListener() {
                    @Override
                    public void onIndexSelected(int position) {
                        // The dialog position indexes the same levels list passed to setItems
                        // below, and the level's name is stored.
                        levelType = levels.get(position).getName();
                        tv_level_type.setText(levelType);
                    }

                    @Override
                    public void onAdapterBound(AdapterBaseSelect adapter) {
                        // Items and title are supplied once the dialog's adapter exists.
                        selectDialog.setItems(levels);
                        selectDialog.setTitle("任务级别");
                    }
                });
                selectDialog.show(activity.getSupportFragmentManager(), BaseSelectDialog.class.getSimpleName());
                break;
            case R.id.v_play_voice:
                // Playback is offered only after the record has loaded and carries a voice path.
                if (record != null && (!StringUtils.isEmpty(record.getVoice_path()))) {
                    RxDialogTool.showVoicePlayDialog(activity, record.getVoice_path());
                }
                break;
            case R.id.z_submit:
                String context = et_remark.getText().toString();
                // Checked before the record so a missing unit is reported first.
                if (StringUtils.isEmpty(task.getJbdw_id())) {
                    ToastUtils.showWarning("请选择接办单位");
                    return;
                }
                if (record == null) {
                    ToastUtils.showWarning("记录未加载");
                    return;
                }
                // Ties the request to the loaded record by its id.
                task.setWt_id(record.getId());
                // The picked level goes onto the record (wtjl) inside the task, as on the task's
                // assign screen.
                record.setLevel_type(levelType);
                task.setWtjl(record);
                task.setRemark(context);
                task.setUser_id(SpUtils.getString(activity, "user_id"));
                // Compares the chosen unit with the logged-in user's unit. Example: if both ids
                // are the same, acceptRecord runs; if the user chose another unit, assignRecord
                // runs.
                if (user.getLzjbdw().getId().equals(task.getJbdw_id())) {
                    //接办
                    acceptRecord();
                } else {
                    // 交办
                    assignRecord();
                }
                break;
        }
    }

    private void initView() {
        StatusBarTool.setColor(this, R.color.app_statusbar_color);
        StatusBarTool.setLightMode(this);
        setContentView(R.layout.activity_road_long_assigned);
    }

    /**
     * Runs after setContentView, so the bound views exist before the async detail load fills them.
     */
    private void initData() {
        ButterKnife.bind(this);
        setTitleText("任务交办");
        SpUtils.getString(activity, "area_level");
        String userJson = SpUtils.getJsonString(activity, "user");
        if (!StringUtils.isEmpty(userJson)) {
            Gson gson = new Gson();
            Type type = new TypeToken<ModelUser>() {
            }.getType();
            user = gson.fromJson(userJson, type);
        }
        task = new ModelRoadLongTask();
        // recordId comes from the "id" extra and is only read here.
        recordId = getIntent().getExtras().getString("id");
        // Asynchronous: record stays null until the response arrives, and submit reports "记录未加载"
        // until then.
        loadRecordDetail();
    }

    /**
     * 接办
     */
    private void acceptRecord() {
        // On success shows a toast and closes the screen; onError does nothing, so the screen
        // stays open with its choices intact.
        RxHttpTool.recordAccept(activity, task, new StringSuccessListener() {
            @Override
            public void onSuccess(String data) {
                ToastUtils.showSuccess("操作成功");
                ActivityUtils.finishActivity(activity);
            }

            @Override
            public void onError(String msg) {
            }
        });
    }

    /**
     * 交办
     */
    private void assignRecord() {
        // Same flow as acceptRecord but through the assign request.
        RxHttpTool.recordAssigned(activity, task, new StringSuccessListener() {
            @Override
            public void onSuccess(String data) {
                ToastUtils.showSuccess("操作成功");
                ActivityUtils.finishActivity(activity);
            }

            @Override
            public void onError(String msg) {
            }
        });
    }

    private void loadRecordDetail() {
        RxHttpTool.getRecordDetail(activity, recordId, new StringSuccessListener() {
            @Override
            public void onSuccess(String data) {
                try {
                    JSONObject object = new JSONObject(data);
                    // The record JSON sits under the response's "data" key; a missing key raises
                    // JSONException and leaves record null.
                    String dataString = object.getString("data");
                    GsonBuilder gsonBuilder = new GsonBuilder();
                    // Dates arrive as numbers and are read as epoch milliseconds into
                    // java.util.Date.
                    gsonBuilder.registerTypeAdapter(Date.class,
                            (JsonDeserializer<Date>) (json, typeOfT, context) -> new Date(json.getAsJsonPrimitive().getAsLong()));
                    Gson gson = gsonBuilder.create();
                    Type type = new TypeToken<ModelRoadLongRecord>() {
                    }.getType();
                    record = gson.fromJson(dataString, type);
                    // Fills the views only after record has been set from the parsed response.
                    showRecord();
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onError(String msg) {
            }
        });
    }

    private void showRecord() {
        if (record == null) return;
        // Each label is set only for a non-empty value, so empty fields keep whatever text the
        // layout gives them.
        if (record.getXz() != null && !StringUtils.isEmpty(record.getXz().getArea_name())) {
            tv_xz_name.setText(record.getXz().getArea_name());
        }
        if (!StringUtils.isEmpty(record.getLxbm())) {
            tv_lxbm.setText(record.getLxbm());
        }
        if (!StringUtils.isEmpty(record.getZh_wz())) {
            tv_zhwz.setText(record.getZh_wz());
        }
        if (!StringUtils.isEmpty(record.getContent())) {
            tv_content.setText(record.getContent());
        }
        // The voice block is shown only when a path exists; its length is shown through
        // DateUtils.formatDuration.
        if (!StringUtils.isEmpty(record.getVoice_path())) {
            z_voice_all.setVisibility(View.VISIBLE);
            tv_voice_length.setText(DateUtils.formatDuration(record.getVoice_length()));
        } else {
            z_voice_all.setVisibility(View.GONE);
        }
        // imgs holds a JSON array of string maps. The parsed list is kept in imageList because
        // onItemClick reads it by the same positions.
        if (!StringUtils.isEmpty(record.getImgs())) {
            recyclerview_img.setVisibility(View.VISIBLE);
            Gson gson = new Gson();
            Type type = new TypeToken<List<Map<String, String>>>() {
            }.getType();
            // imageList is replaced with the parsed list on each showRecord call.
            imageList = gson.fromJson(record.getImgs(), type);
            // Three-column grid; passing this as the callback routes image taps to onItemClick.
            GridLayoutManager gridLayoutManager = new GridLayoutManager(activity, 3);
            recyclerview_img.setLayoutManager(gridLayoutManager);
            imgAdapter = new RoadLondImgAdapter(imageList, false, this);
            imgAdapter.bindToRecyclerView(recyclerview_img);
        } else {
            recyclerview_img.setVisibility(View.GONE);
        }
    }

    /**
     * 获取接办单位
     */
    private void showJbdwDialog() {

        // Fetches the unit list on every tap and opens the dialog only when the response arrives.
        RxHttpTool.getReportJbdwList(activity, "2", "1", 1, 9999, new StringSuccessListener() {
            @Override
            public void onSuccess(String data) {
                try {
                    JSONObject object = new JSONObject(data);
                    String dataString = object.getString("data");
                    Gson gson = new Gson();
                    Type type = new TypeToken<List<ModelJbdw>>() {
                    }.getType();
                    List<ModelJbdw> list = gson.fromJson(dataString, type);

                    // A null or empty result becomes an empty list, so the dialog still opens,
                    // with no items.
                    if (list == null || list.size() <= 0) {
                        list = new ArrayList<>();
                    }
                    jbdwList = new ArrayList<>();
                    for (int i = 0; i < list.size(); i++) {
                        // Ids are turned into strings because BaseModel and task.setJbdw_id work
                        // with string ids.
                        jbdwList.add(new BaseModel(list.get(i).getId() + "", list.get(i).getJbdw_name()));
                    }
                    final BaseSelectDialog selectDialog = new BaseSelectDialog();
                    selectDialog.setSelectCallback(new SingleSelectListener() {
                        @Override
                        public void onIndexSelected(int position) {
                            tv_jbdw_name.setText(jbdwList.get(position).getName());
                            task.setJbdw_id(jbdwList.get(position).getId());
                            // Changing the unit clears the previous person on both label and task
                            // before loadMembers(true) tries to pick one for the new unit.
                            tv_jbdw_member.setText("");
                            task.setJbdw_user_id("");
                            loadMembers(true);
                        }

                        @Override
                        public void onAdapterBound(AdapterBaseSelect adapter) {
                            selectDialog.setItems(jbdwList);
                            selectDialog.setTitle("接办单位");
                        }
                    });
                    selectDialog.show(activity.getSupportFragmentManager(), BaseSelectDialog.class.getSimpleName());
                } catch (JSONException e) {
                    e.printStackTrace();
                }

            }

            @Override
            public void onError(String msg) {
            }
        });
    }

    /**
     * flag true auto-selects a person without a dialog; flag false always shows the picker.
     */
    private void loadMembers(boolean flag) {
        RxHttpTool.getReportJbdwMemberList(activity, "2", task.getJbdw_id(), new StringSuccessListener() {
            @Override
            public void onSuccess(String data) {
                try {
                    JSONObject object = new JSONObject(data);
                    String dataString = object.getString("data");
                    Gson gson = new Gson();
                    Type type = new TypeToken<List<ModelUser>>() {
                    }.getType();
                    List<ModelUser> users = gson.fromJson(dataString, type);

                    // With no members only a warning appears, and no person is set.
                    if (users == null || users.size() <= 0) {
                        ToastUtils.showWarning("暂无数据");
                        return;
                    }
                    memberList = new ArrayList<>();
                    for (int i = 0; i < users.size(); i++) {
                        // Null entries are skipped, so memberList can be shorter than users and
                        // positions refer to memberList.
                        if (users.get(i) != null) {
                            memberList.add(new BaseModel(users.get(i).getUser_id() + "", users.get(i).getUser_name()));
                        }
                    }
                    if (flag) {
                        // A lone member is taken directly. Otherwise the first member whose id
                        // matches the logged-in user's id is chosen; with no match the person
                        // stays empty. Example: three members with the user's id at index 1
                        // selects that entry.
                        if (1 == memberList.size()) {
                            tv_jbdw_member.setText(memberList.get(0).getName());
                            task.setJbdw_user_id(memberList.get(0).getId());
                        } else {
                            for (int i = 0; i < memberList.size(); i++) {
                                if (user.getUser_id().equals(memberList.get(i).getId())) {
                                    tv_jbdw_member.setText(memberList.get(i).getName());
                                    task.setJbdw_user_id(memberList.get(i).getId());
                                    return;
                                }
                            }
                        }
                    } else {
                        BaseSelectDialog selectDialog = new BaseSelectDialog();
                        selectDialog.setSelectCallback(new SingleSelectListener() {
                            @Override
                            public void onIndexSelected(int position) {
                                // The position indexes memberList as it was when this response
                                // built it.
                                tv_jbdw_member.setText(memberList.get(position).getName());
                                task.setJbdw_user_id(memberList.get(position).getId());
                            }

                            @Override
                            public void onAdapterBound(AdapterBaseSelect adapter) {
                                selectDialog.setItems(memberList);
                                selectDialog.setTitle("接办人员");
                            }
                        });
                        selectDialog.show(activity.getSupportFragmentManager(), BaseSelectDialog.class.getSimpleName());
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onError(String msg) {
            }
        });
    }

    @Override
    public void onItemClick(int position) {
        // Collects each entry's "img_path" in imageList order, so the tapped adapter position maps
        // to the same image in the pager; an entry without that key adds null.
        ArrayList<String> images = new ArrayList<>();
        for (int i = 0; i < imageList.size(); i++) {
            images.add(imageList.get(i).get("img_path"));
        }
        ImagePagerActivity.startActivity(this, new PictureConfig.Builder()
                .setListData(images)
                .setPosition(position)
                .setDownloadPath(FileConstants.DOWNLOAD_PATH)
                .setIsShowNumber(true)
                .needDownload(true)
                .setPlacrHolder(R.mipmap.icon_banner)
                .build()
        );
    }

    @Override
    public void onItemDelete(int position) {

    }
}
