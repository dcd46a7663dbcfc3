/*
 * Runs the screen for handing a maintenance task to a receiving unit and member, with an optional
 * completion deadline and remark. onCreate sets the layout, then binds views, reads the stored
 * user and fetches the task detail for the "id" extra. A successful fetch replaces the placeholder
 * task and fills the content, voice and image views. Each picker writes its choice into the shared
 * task object, and choosing a unit clears the member and fetches that unit's members. Submitting
 * needs a unit id and sends the whole task object.
 */
package onemap.guojiao.com.gjonemap.maintain.ui;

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
import onemap.peldavio.com.gjonemap.dialogcallback.listener.SingleSelectListener;
import onemap.peldavio.com.gjonemap.maintain.adapter.MaintainImgAdapter;
import onemap.peldavio.com.gjonemap.maintain.model.ModelJbdw;
import onemap.peldavio.com.gjonemap.maintain.model.ModelMaintainRecord;
import onemap.peldavio.com.gjonemap.maintain.model.ModelMaintainTask;
import onemap.peldavio.com.gjonemap.maintain.tools.RxHttpTool;
import onemap.peldavio.com.gjonemap.model.ModelUser;
import onemap.guojiao.com.gjonemap.callback6.IntSelectionListener;
import onemap.guojiao.com.gjonemap.callback7.StringSuccessListener;
import onemap.peldavio.com.gjonemap.tools.RxDialogTool;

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
 * Implements IntSelectionListener so that the image adapter, built with this as its listener,
 * reports image taps through onSelect and onDelete.
 */
public class MaintainWorkTaskAssignedActivity extends ActivityBase implements IntSelectionListener {
    /**
     * Parsed from the "user" preference string in initData. It stays null when no string is
     * stored.
     */
    private ModelUser user;

    /**
     * Read from the "id" intent extra and passed to getTaskDetail.
     */
    private String taskId;
    /**
     * A placeholder until the detail loads. Each picker writes into this object, and the btn_ok
     * handler adds the remark and user id before submitAssign sends it.
     */
    private ModelMaintainTask task;

    /**
     * Parsed from the record's imgs JSON in fillTaskViews. onSelect reads it to build the viewer
     * list.
     */
    private List<Map<String, String>> imgList;
    private MaintainImgAdapter imgAdapter;

    //接办单位
    private List<BaseModel> jbdwList;
    //接办人员
    private List<BaseModel> memberList;

    @BindView(R.id.tv_jbdw_name)
    TextView tv_jbdw_name;

    @BindView(R.id.tv_jbdw_member)
    TextView tv_jbdw_member;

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
     * initView must run before initData, because ButterKnife.bind needs the content view already
     * set.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        initView();
        initData();
    }

    private void initView() {
        StatusBarTool.setColor(this, R.color.blue_sky);
        StatusBarTool.applyStatusBarMode(this);
        // Must come before ButterKnife.bind in initData, or the bound views would not be found.
        setContentView(R.layout.activity_maintain_work_task_assigned);
    }

    //初始化
    private void initData() {
        ButterKnife.bind(this);
        // The logged-in user is kept as a JSON string under "user" and is parsed into a ModelUser.
        String str_user = SpUtils.getObjectString(activity, "user");
        if (!StringUtils.isEmpty(str_user)) {
            user = new Gson().fromJson(str_user, new TypeToken<ModelUser>() {
            }.getType());
        }
        setTitleText("任务交办");
        // The placeholder lets clicks made before the detail arrives, such as the member field
        // reading getJbdw_id, work on an empty task.
        task = new ModelMaintainTask();

        taskId = getIntent().getExtras().getString("id");

        //加载任务详情
        loadTaskDetail();
    }

    //加载任务详情
    private void loadTaskDetail() {
        RxHttpTool.getTaskDetail(activity, taskId, new StringSuccessListener() {
            @Override
            public void onSuccess(String result) {
                try {
                    JSONObject jo = new JSONObject(result);
                    String data = jo.getString("data");
                    Gson gson = new Gson();
                    // Replaces the placeholder. A "null" data value makes Gson return null, so the
                    // placeholder stays. A missing "data" key throws JSONException, which is
                    // only logged, so the placeholder stays.
                    ModelMaintainTask loaded = gson.fromJson(data, new TypeToken<ModelMaintainTask>() {
                    }.getType());
                    if (null != loaded) {
                        task = loaded;
                        fillTaskViews();
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onError(String erro) {

            }
        });
    }

    //填入任务数据
    private void fillTaskViews() {
        // Guard for a null task. loadTaskDetail only calls this method after a non-null parse.
        if (null == task) {
            return;
        }
        // Blanks the loaded unit id and done time so the handover starts empty. The btn_ok handler
        // then refuses to submit until a new unit is picked.
        task.setJbdw_id("");
        task.setDone_time(null);

        // The record supplies the text content, the voice clip and the images shown on this
        // screen.
        ModelMaintainRecord record = task.getWtjl();

        if (!StringUtils.isEmpty(record.getContent())) {
            tv_content.setText(record.getContent());
        }

        // The voice row is shown only when a voice path exists. The length is formatted by
        // DateUtils.formatDuration.
        if (!StringUtils.isEmpty(record.getVoice_path())) {
            z_voice_all.setVisibility(View.VISIBLE);
            tv_voice_length.setText(DateUtils.formatDuration(record.getVoice_length()));
        } else {
            z_voice_all.setVisibility(View.GONE);
        }

        //加载图片
        if (!StringUtils.isEmpty(record.getImgs())) {
            recyclerview_img.setVisibility(View.VISIBLE);
            Gson gson = new Gson();
            Type type = new TypeToken<List<Map<String, String>>>() {
            }.getType();
            // imgs is a JSON array of string maps. Each entry is expected to hold "img_path",
            // which onSelect reads. imgList is only set here.
            imgList = gson.fromJson(record.getImgs(), type);
            // Images are laid out in a three-column grid.
            GridLayoutManager gm = new GridLayoutManager(activity, 3);
            recyclerview_img.setLayoutManager(gm);
            imgAdapter = new MaintainImgAdapter(imgList, false, this);
            imgAdapter.bindToRecyclerView(recyclerview_img);
        } else {
            recyclerview_img.setVisibility(View.GONE);
        }
    }

    //获取接办单位列表
    private void showJbdwDialog() {
        // Fetches the unit list for the picker. A new list and a new dialog are built on each tap.
        RxHttpTool.getReportJbdwList(activity, "2", "0", new StringSuccessListener() {
            @Override
            public void onSuccess(String result) {
                try {
                    JSONObject jo = new JSONObject(result);
                    String data = jo.getString("data");
                    List<ModelJbdw> contents = new Gson().fromJson(data, new TypeToken<List<ModelJbdw>>() {
                    }.getType());

                    // A null or empty result becomes an empty list, so the dialog still opens,
                    // just with no items.
                    List<ModelJbdw> datas = contents;
                    if (contents == null || contents.size() <= 0) {
                        datas = new ArrayList<>();
                    }

                    // Each unit becomes a BaseModel of its id as a string plus its name. The task
                    // stores this id string.
                    jbdwList = new ArrayList<>();
                    for (int i = 0; i < datas.size(); i++) {
                        jbdwList.add(new BaseModel(String.valueOf(datas.get(i).getId()), datas.get(i).getName()));
                    }

                    BaseSelectDialog<BaseModel> dialog = new BaseSelectDialog<>();
                    dialog.setSelectCallback(new SingleSelectListener<BaseModel>() {
                        @Override
                        public void onIndexSelected(int i) {
                            // A new unit invalidates any member chosen earlier, so the member text
                            // and id are cleared before the members of the new unit are fetched
                            // with auto-pick on.
                            tv_jbdw_name.setText(jbdwList.get(i).getName());
                            task.setJbdw_id(jbdwList.get(i).getId());
                            tv_jbdw_member.setText("");
                            task.setJbdw_user_id("");
                            loadJbdwMembers(true);
                        }

                        @Override
                        public void onAdapterBound(AdapterBaseSelect<BaseModel> adapterBaseSelect) {
                            // Items and title are set once the dialog reports that its adapter is
                            // bound.
                            dialog.setItems(jbdwList);
                            dialog.setTitle("接办单位");
                        }
                    });
                    dialog.show(activity.getSupportFragmentManager(), BaseSelectDialog.class.getSimpleName());

                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onError(String erro) {

            }
        });
    }

    //获取工单接办人员
    private void loadJbdwMembers(boolean autoSelect) {
        // Fetches the members of the unit in task.getJbdw_id. With autoSelect true, as after a
        // unit choice, it tries to pick a member without a dialog. With false, as from a
        // member-field tap, it shows a picker.
        RxHttpTool.getReportJbdwMemberList(activity, "2", task.getJbdw_id(), new StringSuccessListener() {
            @Override
            public void onSuccess(String result) {
                try {
                    JSONObject jo = new JSONObject(result);
                    String data = jo.getString("data");
                    List<ModelUser> contents = new Gson().fromJson(data, new TypeToken<List<ModelUser>>() {
                    }.getType());
                    List<ModelUser> lists = contents;
                    // With no members, only a toast is shown, and memberList keeps its previous
                    // contents.
                    if (lists == null || lists.size() <= 0) {
                        ToastUtils.showShort("暂无数据");
                    } else {
                        // Rebuilt on each successful fetch. Null entries are skipped.
                        memberList = new ArrayList<>();
                        for (int i = 0; i < lists.size(); i++) {
                            if (null != lists.get(i)) {
                                memberList.add(new BaseModel(String.valueOf(lists.get(i).getUser_id()), lists.get(i).getUser_name()));
                            }
                        }

                        // Auto-pick: with one member, that member is taken. With several, the one
                        // whose id equals the logged-in user's id is taken. If none matches, the
                        // member stays empty for a manual pick.
                        if (autoSelect) {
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
                        } else {
                            BaseSelectDialog<BaseModel> dialog = new BaseSelectDialog<>();
                            dialog.setSelectCallback(new SingleSelectListener<BaseModel>() {
                                @Override
                                public void onIndexSelected(int i) {
                                    // Manual pick writes the member id into the task. The unit is
                                    // unchanged.
                                    tv_jbdw_member.setText(memberList.get(i).getName());
                                    task.setJbdw_user_id(memberList.get(i).getId());
                                }

                                @Override
                                public void onAdapterBound(AdapterBaseSelect<BaseModel> adapterBaseSelect) {
                                    dialog.setItems(memberList);
                                    dialog.setTitle("接办人员");
                                }
                            });
                            dialog.show(activity.getSupportFragmentManager(), BaseSelectDialog.class.getSimpleName());
                        }

                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onError(String erro) {

            }
        });
    }

    /**
     * Sends the whole task object. On success it shows a toast and closes the screen. onError does
     * nothing, so the screen stays open.
     */
    private void submitAssign() {
        RxHttpTool.taskNewAssigned(activity, task, new StringSuccessListener() {
            @Override
            public void onSuccess(String result) {
                ToastUtils.showSuccess("操作成功");
                ActivityUtils.finishActivity(activity);
            }

            @Override
            public void onError(String erro) {

            }
        });
    }

    /**
     * One handler for every clickable view, wired by the view-binding class.
     */
    @OnClick({R.id.tv_ib_back, R.id.btn_cancel, R.id.tv_jbdw_name, R.id.tv_jbdw_member, R.id.tv_done_time, R.id.btn_ok, R.id.z_voice_play})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_ib_back:
            case R.id.btn_cancel:
                ActivityUtils.finishActivity(MaintainWorkTaskAssignedActivity.this);
                break;
            case R.id.tv_jbdw_name:
                showJbdwDialog();
                break;
            case R.id.tv_jbdw_member:
                // Members can only be listed after a unit is chosen, since the fetch uses the unit
                // id.
                if (StringUtils.isEmpty(task.getJbdw_id())) {
                    ToastUtils.showShort("请选择接办单位");
                    return;
                }
                loadJbdwMembers(false);
                break;
            case R.id.tv_done_time:
                // Offers years from the current year to five years ahead.
                DatePickerDialog2 dialog = new DatePickerDialog2(activity, DateUtils.getCurrentYear(), DateUtils.getCurrentYear() + 5);
                dialog.getConfirmView().setOnClickListener(view12 -> {
                    // The string is built from the picker fields, and "now" is re-parsed through
                    // the same minute pattern so its seconds are dropped. A choice in the current
                    // minute is therefore equal to now and is accepted.
                    String time = String.format("%s-%s-%s %s:%s", dialog.getYear(), dialog.getMonth(), dialog.getDay(), dialog.getHour(), dialog.getMinute());
                    Date dateSelect = DateUtils.parseDate("yyyy-MM-dd HH:mm", time);
                    Date dateNow = DateUtils.parseDate("yyyy-MM-dd HH:mm", DateUtils.getNowString("yyyy-MM-dd HH:mm"));

                    DateUtils.getNowString("yyyy-MM-dd HH:mm");
                    // An earlier time only shows a toast, and the dialog stays open for another
                    // choice.
                    if (dateSelect.getTime() < dateNow.getTime()) {
                        ToastUtils.showShort("完成期限不能小于当前时间");
                        return;
                    }

                    // The task keeps DateUtils.formatDate of the date, while the view shows the
                    // picker string.
                    task.setDone_time(DateUtils.formatDate(dateSelect));
                    tv_done_time.setText(time);
                    dialog.dismiss();
                });
                dialog.getCancelView().setOnClickListener(view1 -> {
                    dialog.dismiss();
                });
                dialog.setShowSecond(false);
                dialog.setCancelable(false);
                dialog.show();
                break;
            case R.id.btn_ok:
                String remark = et_remark.getText().toString();

                // Only the unit is required. Member, done time and remark may stay empty.
                if (StringUtils.isEmpty(task.getJbdw_id())) {
                    ToastUtils.showShort("请选择接办单位");
                    return;
                }

                task.setRemark(remark);
                // The submitting user id comes from the separate "user_id" preference, not from
                // the parsed user object.
                task.setUser_id(SpUtils.getString(activity, "user_id"));
                submitAssign();
                break;
            case R.id.z_voice_play:
                // Plays only when the loaded record has a voice path.
                if (null != task && null != task.getWtjl() && !StringUtils.isEmpty(task.getWtjl().getVoice_path())) {
                    RxDialogTool.showVoicePlayDialog(activity, task.getWtjl().getVoice_path());
                }
                break;
        }
    }

    @Override
    public void onSelect(int position) {
        List<String> list = new ArrayList<>();
        for (int i = 0; i < imgList.size(); i++) {
            list.add(imgList.get(i).get("img_path"));
        }
        ImagePagerActivity.startActivity(MaintainWorkTaskAssignedActivity.this, new PictureConfig.Builder()
                .setListData(list)
                .setPosition(position)
                .setDownloadPath(FileConstants.DOWNLOAD_PATH)
                .setIsShowNumber(true)
                .needDownload(true)
                .setPlacrHolder(R.drawable.default_img_error)
                .build());
    }

    /**
     * Empty. Deleting images has no effect on this screen.
     */
    @Override
    public void onDelete(int position) {

    }
}
