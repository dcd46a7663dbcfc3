/*
 * Loads one task by the id passed in the launching intent and fills the read-only labels from its
 * wtjl record. It then collects a jbdw, a jbdw member, a done time, a level type and a remark into
 * the shared task object, which submitTask sends as a whole. Each network call goes through
 * RxHttpTool with a StringSuccessListener. Its onSuccess reads the "data" field of the JSON reply
 * and maps it with Gson; every onError body is empty, so a failed call leaves the screen as it
 * was. loadTaskDetail replaces task, showTaskInfo clears its jbdw id and done time, and the
 * pickers and submit write into it. Picking a jbdw clears the member and reloads members with
 * auto-fill.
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
import com.google.gson.reflect.TypeToken;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Map;

import onemap.peldavio.com.gjonemap.R;
import onemap.peldavio.com.gjonemap.Base.ActivityBase;
import onemap.peldavio.com.gjonemap.dialog.adapter.AdapterBaseSelect;
import onemap.peldavio.com.gjonemap.dialog.model.BaseModel;
import onemap.peldavio.com.gjonemap.dialog.ui.BaseSelectDialog;
import onemap.peldavio.com.gjonemap.model.ModelUser;
import onemap.guojiao.com.gjonemap.road_long.adapter.RoadLondImgAdapter;
import onemap.peldavio.com.gjonemap.road_long.model.ModelJbdw;
import onemap.peldavio.com.gjonemap.road_long.model.ModelRoadLongRecord;
import onemap.guojiao.com.gjonemap.road_long.model.ModelRoadLongTask;
import onemap.guojiao.com.gjonemap.road_long.tools.RxHttpTool;
import onemap.guojiao.com.gjonemap.road_long.tools.RoadLongOptions;
import onemap.peldavio.com.gjonemap.tools.RxDialogTool;
import onemap.guojiao.com.gjonemap.callback8.IntCallback;
import onemap.guojiao.com.gjonemap.callback7.StringSuccessListener;
import onemap.peldavio.com.gjonemap.dialogcallback.listener.SingleSelectListener;

import org.json.JSONException;
import org.json.JSONObject;

import tools.guojiao.com.gjtools.ActivityUtils;
import tools.guojiao.com.gjtools.ToastUtils;
import tools.guojiao.com.gjtools.StatusBarTool;
import tools.guojiao.com.gjtools.FileConstants;
import tools.guojiao.com.gjtools.StringUtils;
import tools.guojiao.com.gjtools.SpUtils;
import tools.guojiao.com.gjtools.DateUtils;
import tools.guojiao.com.gjui.view.dialog.DatePickerDialog2;

/**
 * Screen for assigning a road-long task. It loads the task detail, lets the user pick a jbdw, a
 * member, a done time and a level type, then submits. It implements IntCallback so the
 * image grid can report taps back here.
 */
public class RoadLongWorkTaskAssignedActivity extends ActivityBase implements IntCallback {


    /**
     * Shows the chosen jbdw name, while the matching id is stored on task; tapping it fetches the
     * list in showJbdwDialog.
     */
    @BindView(R.id.tv_jbdw_name)
    TextView tv_jbdw_name;
    /**
     * Cleared whenever a new jbdw is picked, then filled either by auto-fill or by the member
     * dialog.
     */
    @BindView(R.id.tv_jbdw_member)
    TextView tv_jbdw_member;
    /**
     * Set only after the picked time passes the not-earlier-than-now check.
     */
    @BindView(R.id.tv_done_time)
    TextView tv_done_time;
    /**
     * Shows the level type loaded with the record, or the one later picked from
     * RoadLongOptions.getLevelTypes.
     */
    @BindView(R.id.tv_level_type)
    TextView tv_level_type;

    /**
     * This and the next three labels are filled by showTaskInfo; each keeps its layout text when
     * the matching record value is empty.
     */
    @BindView(R.id.tv_xz_name)
    TextView tv_xz_name;
    @BindView(R.id.tv_lxbm)
    TextView tv_lxbm;
    @BindView(R.id.tv_zhwz)
    TextView tv_zhwz;
    @BindView(R.id.tv_content)
    TextView tv_content;

    /**
     * Voice row, made visible only when the record has a voice path.
     */
    @BindView(R.id.z_voice_all)
    LinearLayout z_voice_all;
    @BindView(R.id.tv_voice_length)
    TextView tv_voice_length;
    /**
     * Read once, on submit, when its text becomes the task remark.
     */
    @BindView(R.id.et_remark)
    EditText et_remark;
    /**
     * Three-column image grid, hidden when the record has no imgs JSON.
     */
    @BindView(R.id.recyclerview_img)
    RecyclerView recyclerview_img;

    /**
     * Read from the intent extra "id" and sent as is by loadTaskDetail.
     */
    private String taskId;//任务id
    /**
     * Starts as an empty object so the click handlers have something to read before the detail
     * arrives; then replaced by the loaded task, which gathers the user's picks.
     */
    private ModelRoadLongTask task;
    /**
     * Current user parsed from stored JSON; stays null when nothing is stored. Its user id picks
     * the default member when a jbdw has several.
     */
    private ModelUser user;
    /**
     * Last picked level name; the same value is also written into the task's wtjl record.
     */
    private String levelType;
    /**
     * Rebuilt on each jbdw fetch; the position returned by the dialog indexes into this list.
     */
    private List<BaseModel> jbdwList;
    /**
     * Rebuilt on each member fetch, skipping null entries, and indexed by the member dialog
     * position.
     */
    private List<BaseModel> memberList;
    /**
     * Entries parsed from the record's imgs JSON; onItemClick reads each entry's "img_path".
     */
    private List<Map<String, String>> imgList;
    private RoadLondImgAdapter imgAdapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // initWindow must come first because it sets the content view, and ButterKnife.bind in
        // initData needs that view tree to find the fields.
        initWindow();
        initData();
    }

    /**
     * Binds the views, restores the current user, sets the title and starts the detail fetch.
     */
    private void initData() {
        ButterKnife.bind(this);
        SpUtils.getString(activity, "area_level");

        String userStr = SpUtils.getJsonString(activity, "user");
        if (!StringUtils.isEmpty(userStr)) {
            user = new Gson().fromJson(userStr, new TypeToken<ModelUser>() {
            }.getType());
        }

        setTitleText("任务交办");
        task = new ModelRoadLongTask();
        // getExtras() is used without a check, so the activity must be started with an extras
        // bundle that carries "id".
        taskId = getIntent().getExtras().getString("id");
        // Asynchronous: the labels stay at their layout text until the reply arrives and
        // showTaskInfo runs.
        loadTaskDetail();
    }

    private void initWindow() {
        StatusBarTool.setColor(this, R.color.white);
        StatusBarTool.setLightMode(this);
        setContentView(R.layout.layout_road_long_work_task_assigned);
    }

    /**
     * One entry point for all eight tappable views; the binding class routes each tap here and the
     * switch picks the action by view id.
     */
    @OnClick({R.id.ll_back, R.id.tv_jbdw_name, R.id.tv_jbdw_member, R.id.tv_done_time,
            R.id.tv_level_type, R.id.voice_play, R.id.tv_close, R.id.tv_submit})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.ll_back:
                ActivityUtils.finishActivity(this);
                break;
            case R.id.tv_jbdw_name:
                showJbdwDialog();
                break;
            case R.id.tv_jbdw_member:
                // Members are fetched per jbdw id, so a jbdw must be picked first;
                // loadMembers(false) then shows the member dialog rather than auto-filling.
                if (StringUtils.isEmpty(task.getJbdw_id())) {
                    ToastUtils.showWarning("请选择接办单位");
                    return;
                }
                loadMembers(false);
                break;
            case R.id.tv_done_time:
                // Year wheel runs from the current year to five years after it.
                final DatePickerDialog2 datePickerDialog = new DatePickerDialog2(activity,
                        DateUtils.getCurrentYear(), DateUtils.getCurrentYear() + 5);
                datePickerDialog.getConfirmButton().setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        //完成期限必须大于当前日期
                        String timeStr = datePickerDialog.getYear() + "-" +
                                datePickerDialog.getMonth() + "-" +
                                datePickerDialog.getDay() + " " +
                                datePickerDialog.getHour() + ":" +
                                datePickerDialog.getMinute();
                        // Both times use the same minute-precision pattern, so seconds are
                        // ignored; only a strictly earlier time is rejected, so picking the
                        // current minute passes.
                        Date selectDate = DateUtils.parseDate("yyyy-MM-dd HH:mm", timeStr);
                        Date nowDate = DateUtils.parseDate("yyyy-MM-dd HH:mm",
                                DateUtils.getNowTime("yyyy-MM-dd HH:mm"));
                        DateUtils.getNowTime("yyyy-MM-dd HH:mm");
                        if (selectDate.getTime() < nowDate.getTime())
                            ToastUtils.showWarning("完成期限不能小于当前时间");
                        else {
                            // The task stores DateUtils.formatDate of the parsed date, while the
                            // label shows the raw picker text, which is not zero-padded (month 3
                            // shows as "3", not "03").
                            task.setDone_time(DateUtils.formatDate(selectDate));
                            tv_done_time.setText(timeStr);
                            datePickerDialog.dismiss();
                        }
                    }
                });
                // Cancel closes the picker without touching task or the label.
                datePickerDialog.getCancelButton().setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        datePickerDialog.dismiss();
                    }
                });
                // Non-cyclic wheels, and not cancelable, so only the confirm or cancel button
                // closes the picker.
                datePickerDialog.setCyclic(false);
                datePickerDialog.setCancelable(false);
                datePickerDialog.show();
                break;
            case R.id.tv_level_type:
                // The index the dialog returns maps back into this same list.
                final List<BaseModel> levelTypes = RoadLongOptions.getLevelTypes();
                final BaseSelectDialog dialog = new BaseSelectDialog();
                dialog.setSelectCallback(new SingleSelectListener() {
                    @Override
                    public void onAdapterBound(AdapterBaseSelect adapter) {
                        dialog.setItems(levelTypes);
                        dialog.setTitle("任务级别");
                    }

                    @Override
                    public void onIndexSelected(int pos) {
                        levelType = levelTypes.get(pos).getName();
                        tv_level_type.setText(levelType);
                        // Stored inside the wtjl record rather than on the task itself, so the
                        // submitted task carries it there.
                        task.getWtjl().setLevel_type(levelType);
                    }
                });
                dialog.show(activity.getSupportFragmentManager(), BaseSelectDialog.class.getSimpleName());
                break;
            case R.id.voice_play:
                // Plays only when the loaded record has a voice path; otherwise the tap does
                // nothing.
                if (null != task && null != task.getWtjl() && !StringUtils.isEmpty(task.getWtjl().getVoice_path()))
                    RxDialogTool.showVoicePlayDialog(activity, task.getWtjl().getVoice_path());
                break;
            case R.id.tv_close:
                ActivityUtils.finishActivity(this);
                break;
            case R.id.tv_submit:
                String remark = et_remark.getText().toString();
                // Only the jbdw is required; member, level type and done time may be left unset,
                // and done time then stays null as showTaskInfo left it.
                if (StringUtils.isEmpty(task.getJbdw_id())) {
                    ToastUtils.showWarning("请选择接办单位");
                    return;
                }
                task.setRemark(remark);
                // The submitting user's id comes from the stored "user_id" value, not from the
                // parsed user object.
                task.setUser_id(SpUtils.getString(activity, "user_id"));
                submitTask();
                break;
        }
    }

    /**
     * 显示接办单位对话框
     */
    private void showJbdwDialog() {
        // Asks for page 1 with a page size of 9999, so one request covers lists up to that size.
        RxHttpTool.getReportJbdwList(activity, "2", "0", 1, 9999, new StringSuccessListener() {
            @Override
            public void onSuccess(String data) {
                try {
                    // A reply without a "data" field throws JSONException, which is only logged,
                    // so no dialog opens.
                    String dataStr = new JSONObject(data).getString("data");
                    List<ModelJbdw> jbdws = new Gson().fromJson(dataStr, new TypeToken<List<ModelJbdw>>() {
                    }.getType());
                    // A null or empty list becomes an empty one, so the dialog still opens, just
                    // with no items.
                    if (null == jbdws || jbdws.size() <= 0) jbdws = new ArrayList<>();
                    jbdwList = new ArrayList<>();
                    for (int i = 0; i < jbdws.size(); i++) {
                        // The id is turned into a string to fit BaseModel and is later stored on
                        // task as its jbdw id.
                        jbdwList.add(new BaseModel(
                                String.valueOf(jbdws.get(i).getId()),
                                jbdws.get(i).getJbdw_name()
                        ));
                    }
                    final BaseSelectDialog dialog = new BaseSelectDialog();
                    dialog.setSelectCallback(new SingleSelectListener() {
                        @Override
                        public void onAdapterBound(AdapterBaseSelect adapter) {
                            dialog.setItems(jbdwList);
                            dialog.setTitle("接办单位");
                        }

                        @Override
                        public void onIndexSelected(int pos) {
                            tv_jbdw_name.setText(jbdwList.get(pos).getName());
                            // A new jbdw makes the old member invalid, so the member label and id
                            // are cleared before loadMembers(true) picks a default for the new
                            // jbdw.
                            task.setJbdw_id(jbdwList.get(pos).getId());
                            tv_jbdw_member.setText("");
                            task.setJbdw_user_id("");
                            loadMembers(true);
                        }
                    });
                    dialog.show(activity.getSupportFragmentManager(), BaseSelectDialog.class.getSimpleName());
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
     * 加载成员信息
     *
     * @param isAutoFill 是否自动填充 true自动填充 false弹框自行选择
     */
    private void loadMembers(final boolean isAutoFill) {
        // Uses the jbdw id currently on task, so callers must set it before calling.
        RxHttpTool.getReportJbdwMemberList(activity, "2", task.getJbdw_id(), new StringSuccessListener() {
            @Override
            public void onSuccess(String data) {
                try {
                    String dataStr = new JSONObject(data).getString("data");
                    List<ModelUser> users = new Gson().fromJson(dataStr, new TypeToken<List<ModelUser>>() {
                    }.getType());
                    // With no members the warning shows and nothing is filled; in the auto-fill
                    // path the member stays cleared by the caller.
                    if (null == users || users.size() <= 0) {
                        ToastUtils.showWarning("暂无数据");
                        return;
                    }
                    memberList = new ArrayList<>();
                    for (int i = 0; i < users.size(); i++) {
                        // Null entries are skipped, so memberList can be shorter than users.
                        if (null != users.get(i))
                            memberList.add(new BaseModel(
                                    String.valueOf(users.get(i).getUser_id()),
                                    users.get(i).getUser_name()
                            ));
                    }

                    //自动填充：只有一人时直接选中，否则选中当前用户
                    if (isAutoFill) {
                        // When no member matches the current user, the member stays empty and must
                        // be picked through the dialog; for example, three members none of whom is
                        // the current user leave it blank.
                        if (1 == memberList.size()) {
                            tv_jbdw_member.setText(memberList.get(0).getName());
                            task.setJbdw_user_id(memberList.get(0).getId());
                        } else {
                            for (int i = 0; i < memberList.size(); i++) {
                                if (user.getUser_id().equals(memberList.get(i).getId())) {
                                    tv_jbdw_member.setText(memberList.get(i).getName());
                                    task.setJbdw_user_id(memberList.get(i).getId());
                                    break;
                                }
                            }
                        }
                        // The auto-fill path never opens the dialog.
                        return;
                    }

                    final BaseSelectDialog dialog = new BaseSelectDialog();
                    dialog.setSelectCallback(new SingleSelectListener() {
                        @Override
                        public void onAdapterBound(AdapterBaseSelect adapter) {
                            dialog.setItems(memberList);
                            dialog.setTitle("接办人员");
                        }

                        @Override
                        public void onIndexSelected(int pos) {
                            tv_jbdw_member.setText(memberList.get(pos).getName());
                            task.setJbdw_user_id(memberList.get(pos).getId());
                        }
                    });
                    dialog.show(activity.getSupportFragmentManager(), BaseSelectDialog.class.getSimpleName());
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
     * 加载任务详情
     */
    private void loadTaskDetail() {
        RxHttpTool.getTaskDetail(activity, taskId, new StringSuccessListener() {
            @Override
            public void onSuccess(String data) {
                try {
                    // Same "data" envelope as the list calls.
                    String dataStr = new JSONObject(data).getString("data");
                    Gson gson = new Gson();
                    Type type = new TypeToken<ModelRoadLongTask>() {
                    }.getType();
                    ModelRoadLongTask loaded = gson.fromJson(dataStr, type);
                    // A missing task shows the no-data warning and closes the screen, as there is
                    // nothing to assign.
                    if (null == loaded) {
                        ToastUtils.showWarning("暂无数据");
                        ActivityUtils.finishActivity(activity);
                        return;
                    }
                    // Replaced only after the null check, so the empty placeholder stays until a
                    // real task arrives.
                    task = loaded;
                    showTaskInfo();
                } catch (JSONException e) {
                    // A malformed reply also closes the screen after the warning.
                    e.printStackTrace();
                    ToastUtils.showWarning("暂无数据");
                    ActivityUtils.finishActivity(activity);
                }
            }

            @Override
            public void onError(String msg) {

            }
        });
    }

    /**
     * 显示任务信息
     */
    private void showTaskInfo() {
        // Nothing to show without a task.
        if (null == task) return;

        // After this, submit passes only once a jbdw is picked on this screen, and done time is
        // sent only if picked here.
        task.setJbdw_id("");
        task.setDone_time(null);

        // The record is used without a null check, so the loaded task must carry a wtjl record.
        ModelRoadLongRecord rec = task.getWtjl();
        if (null != rec.getXz() && !StringUtils.isEmpty(rec.getXz().getArea_name()))
            tv_xz_name.setText(rec.getXz().getArea_name());
        if (!StringUtils.isEmpty(rec.getLxbm())) tv_lxbm.setText(rec.getLxbm());
        if (!StringUtils.isEmpty(rec.getZh_wz())) tv_zhwz.setText(rec.getZh_wz());
        if (!StringUtils.isEmpty(rec.getContent())) tv_content.setText(rec.getContent());
        if (!StringUtils.isEmpty(rec.getLevel_type()))
            tv_level_type.setText(rec.getLevel_type());
        if (!StringUtils.isEmpty(rec.getVoice_path())) {
            z_voice_all.setVisibility(View.VISIBLE);
            // Voice length is shown through DateUtils.formatDuration.
            tv_voice_length.setText(DateUtils.formatDuration(rec.getVoice_length()));
        } else z_voice_all.setVisibility(View.GONE);

        if (!StringUtils.isEmpty(rec.getImgs())) {
            recyclerview_img.setVisibility(View.VISIBLE);
            Gson gson = new Gson();
            Type type = new TypeToken<List<Map<String, String>>>() {
            }.getType();
            // imgs holds a JSON array of string maps; the same list is handed to the adapter and
            // read again by onItemClick.
            imgList = gson.fromJson(rec.getImgs(), type);
            GridLayoutManager layoutManager = new GridLayoutManager(activity, 3);
            recyclerview_img.setLayoutManager(layoutManager);
            // Passing this as the callback sends grid taps back to onItemClick.
            imgAdapter = new RoadLondImgAdapter(imgList, false, this);
            imgAdapter.bindToRecyclerView(recyclerview_img);
        } else recyclerview_img.setVisibility(View.GONE);
    }

    /**
     * 提交任务
     */
    private void submitTask() {
        // Sends the whole task, loaded fields plus the user's picks; success shows a toast and
        // closes the screen, while an error leaves it open with no message.
        RxHttpTool.taskNewAssigned(activity, task, new StringSuccessListener() {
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

    @Override
    public void onItemClick(int pos) {
        // Paths are collected in grid order, so the tapped position opens the same image in the
        // pager.
        ArrayList<String> imgs = new ArrayList<>();
        for (int i = 0; i < imgList.size(); i++) {
            imgs.add(imgList.get(i).get("img_path"));
        }
        ImagePagerActivity.startActivity(this, new PictureConfig.Builder()
                .setListData(imgs)
                .setPosition(pos)
                .setDownloadPath(FileConstants.DOWNLOAD_PATH)
                .setIsShowNumber(true)
                .needDownload(true)
                .setPlacrHolder(R.mipmap.ic_load_fail)
                .build());
    }

    @Override
    public void onItemDelete(int pos) {

    }
}
