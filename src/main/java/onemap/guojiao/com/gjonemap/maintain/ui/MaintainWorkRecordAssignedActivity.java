/*
 * Shows a reported maintenance record and lets the user hand it to a receiving unit and unit
 * member, with a deadline and a remark, and then submit it. initData reads the stored user,
 * creates an empty task and fetches the record named by the "id" intent extra; when that request
 * succeeds, showRecordDetail fills the labels. The unit and member selection dialogs write their
 * ids into task, and choosing a unit clears the member and tries to pick one automatically. On
 * submit, the user's unit and role decide between acceptRecord and assignRecord, and both close
 * the screen on success. Taps on record images come back through onSelect, which opens an image
 * pager.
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

import onemap.peldavio.com.gjonemap.Base.ActivityBase;
import onemap.guojiao.com.gjonemap.callback7.StringSuccessListener;
import onemap.guojiao.com.gjonemap.callback6.IntSelectionListener;
import onemap.peldavio.com.gjonemap.dialog.adapter.AdapterBaseSelect;
import onemap.peldavio.com.gjonemap.dialog.model.BaseModel;
import onemap.peldavio.com.gjonemap.dialog.ui.BaseSelectDialog;
import onemap.peldavio.com.gjonemap.maintain.adapter.MaintainImgAdapter;
import onemap.peldavio.com.gjonemap.maintain.model.ModelJbdw;
import onemap.peldavio.com.gjonemap.maintain.model.ModelMaintainRecord;
import onemap.peldavio.com.gjonemap.maintain.model.ModelMaintainTask;
import onemap.peldavio.com.gjonemap.maintain.tools.RxHttpTool;
import onemap.peldavio.com.gjonemap.model.ModelUser;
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
 * Implements IntSelectionListener so the image adapter, which receives this activity, can report
 * which image was tapped.
 */
public class MaintainWorkRecordAssignedActivity extends ActivityBase implements IntSelectionListener {
    /**
     * Read from the "id" intent extra and sent to getRecordDetail.
     */
    private String recordId;
    /**
     * Parsed from the JSON stored under "user". It stays null when nothing is stored.
     */
    private ModelUser user;
    /**
     * Request body built up by the screen: the unit and member ids, the deadline, and on submit
     * the record id, remark and user id.
     */
    private ModelMaintainTask task;
    /**
     * Null until the detail request succeeds. Submit and voice playback do nothing while it is
     * null.
     */
    private ModelMaintainRecord record;
    /**
     * Rebuilt on every unit fetch. The dialog callback indexes it by the selected position.
     */
    private List<BaseModel> jbdwList;
    /**
     * Rebuilt on every member fetch and indexed by position in the selection callback.
     */
    private List<BaseModel> memberList;
    /**
     * Parsed from record.getImgs(). onSelect reads it to build the picture list.
     */
    private List<Map<String, String>> imageList;
    private MaintainImgAdapter imageAdapter;
    /**
     * Fields are filled by ButterKnife.bind in initData, which runs after setContentView.
     */
    @BindView(2131297658)
    TextView tv_ldbm;
    @BindView(2131297940)
    TextView tv_zhwz;
    @BindView(2131297437)
    TextView tv_bhtype;
    @BindView(2131297436)
    TextView tv_bhname;
    @BindView(2131297515)
    TextView tv_done_time;
    @BindView(2131297907)
    TextView tv_wt_type;
    @BindView(2131297615)
    TextView tv_jbdw_name;
    @BindView(2131297614)
    TextView tv_jbdw_member;
    @BindView(2131297454)
    TextView tv_content;
    @BindView(2131298192)
    LinearLayout z_voice_all;
    @BindView(2131297854)
    TextView tv_voice_length;
    @BindView(2131297139)
    RecyclerView recyclerview_img;

    /**
     * Read only when the user submits.
     */
    @BindView(2131296635)
    EditText et_remark;

    /**
     * initLayout must come first because ButterKnife.bind inside initData looks views up in the
     * content view that initLayout sets.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        initLayout();
        initData();
    }

    private void initLayout() {
        // The status bar color and light status bar mode are applied before the layout is
        // inflated.
        StatusBarTool.setStatusBarColor(this, 2131099765);
        StatusBarTool.setLightStatusBar(this);
        setContentView(2131427414);
    }

    @OnClick({2131298020, 2131298193, 2131297615, 2131297614, 2131297515, 2131297688, 2131297689})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case 2131297688:
            case 2131298020:
                ActivityUtils.finishActivity(this);
                break;
            case 2131297689:
                // A unit must be chosen before submitting. The record must also be loaded, because
                // its id becomes the task's wt_id.
                String content = et_remark.getText().toString();
                if (StringUtils.isEmpty(task.getJbdw_id())) {
                    ToastUtils.showWarning("请选择接办单位");
                    return;
                }
                if (record == null) {
                    return;
                }
                task.setWt_id(String.valueOf(record.getId()));
                task.setRemark(content);
                // user_id comes from shared preferences under "user_id", separately from the
                // parsed user object.
                task.setUser_id(SpUtils.getString(activity, "user_id"));
                // When the user's unit has is_third "1", a role whose parent_id is "0" assigns and
                // any other role accepts. Otherwise the task is accepted when the chosen unit is
                // the user's own unit and assigned when it is not. For example, with is_third "0",
                // own unit id "12" and chosen unit "12", acceptRecord runs; with chosen unit "15",
                // assignRecord runs.
                if ("1".equals(user.getYhjbdw().getIs_third())) {
                    if ("0".equals(user.getYhjbRole().getParent_id())) {
                        assignRecord();
                    } else {
                        acceptRecord();
                    }
                } else {
                    if (user.getYhjbdw().getId().equals(task.getJbdw_id())) {
                        //自己受理
                        acceptRecord();
                    } else {
                        assignRecord();
                    }
                }
                break;
            case 2131298193:
                //播放语音
                if (record != null && !StringUtils.isEmpty(record.getVoice_path())) {
                    RxDialogTool.showVoicePlayDialog(activity, record.getVoice_path());
                }
                break;
            case 2131297615:
                //接办单位
                showJbdwDialog();
                break;
            // The member list is fetched by task.getJbdw_id(), so a unit is required first.
            // Passing false shows a picker instead of auto-selecting.
            case 2131297614:
                //接办单位人员
                if (StringUtils.isEmpty(task.getJbdw_id())) {
                    ToastUtils.showWarning("请选择接办单位");
                    return;
                }
                loadJbdwMembers(false);
                break;
            case 2131297515:
                // The picker offers years from the current year through five years ahead.
                DatePickerDialog2 dateDialog = new DatePickerDialog2(activity, DateUtils.getCurrentYear(), DateUtils.getCurrentYear() + 5);

                dateDialog.getConfirmButton().setOnClickListener(view1 -> {
                    // Parts are appended without zero padding. The same string is parsed with
                    // "yyyy-MM-dd HH:mm" and shown on the label.
                    StringBuilder sb = new StringBuilder();
                    sb.append(dateDialog.getYear()).append( "-")
                            .append(dateDialog.getMonth()).append( "-")
                            .append(dateDialog.getDay()).append( " ")
                            .append(dateDialog.getHour()).append( ":")
                            .append(dateDialog.getMinute());
                    Date date = DateUtils.parseDate("yyyy-MM-dd HH:mm", sb.toString());
                    // The current time is formatted and then parsed with the same pattern, so
                    // seconds are dropped and the comparison works in whole minutes. A deadline in
                    // the current minute is accepted.
                    Date date1 = DateUtils.parseDate("yyyy-MM-dd HH:mm", DateUtils.getCurrentTime("yyyy-MM-dd HH:mm"));
                    DateUtils.getCurrentTime("yyyy-MM-dd HH:mm");
                    if (date.getTime() < date1.getTime()) {
                        ToastUtils.showWarning("完成期限不能小于当前时间");
                        return;
                    }
                    // task keeps DateUtils.formatDate's form of the date, while the label shows the
                    // joined string.
                    task.setDone_time(DateUtils.formatDate(date));
                    tv_done_time.setText(sb.toString());
                    dateDialog.dismiss();
                });
                dateDialog.getCancelButton().setOnClickListener(view1 -> {
                    dateDialog.dismiss();
                });
                // The dialog can only be closed through its confirm or cancel button.
                dateDialog.setCancelOnOutside(false);
                dateDialog.setCancelable(false);
                dateDialog.show();
                break;
        }
    }

    /**
     * 受理任务
     */
    private void acceptRecord() {
        // Sends the task through recordAccept. onError is empty, so on failure the screen stays
        // open with no message from this code.
        RxHttpTool.recordAccept(activity, task, new StringSuccessListener() {
            @Override
            public void onSuccess(String msg) {
                ToastUtils.showSuccess("操作成功");
                ActivityUtils.finishActivity(activity);
            }

            @Override
            public void onError(String msg) {

            }
        });
    }

    /**
     * 转派任务
     */
    private void assignRecord() {
        // Same flow as acceptRecord, but sends the task through recordAssigned.
        RxHttpTool.recordAssigned(activity, task, new StringSuccessListener() {
            @Override
            public void onSuccess(String msg) {
                ToastUtils.showSuccess("操作成功");
                ActivityUtils.finishActivity(activity);
            }

            @Override
            public void onError(String msg) {

            }
        });
    }

    /**
     * 显示详情信息
     */
    private void showRecordDetail() {
        // Does nothing until the record has arrived.
        if (record == null) return;

        // Each label is set only when its value is non-empty, so the layout's default text stays
        // otherwise. Nested objects are null-checked before their names are read.
        if (!StringUtils.isEmpty(record.getLdbm()))
            tv_ldbm.setText(record.getLdbm());
        if (!StringUtils.isEmpty(record.getZh_wz()))
            tv_zhwz.setText(record.getZh_wz());
        if (record.getBhlx() != null && !StringUtils.isEmpty(record.getBhlx().getName()))
            tv_bhtype.setText(record.getBhlx().getName());
        if (record.getBhmc() != null && !StringUtils.isEmpty(record.getBhmc().getName()))
            tv_bhname.setText(record.getBhmc().getName());
        if (record.getWtType() != null && !StringUtils.isEmpty(record.getWtType().getFixedSortName()))
            tv_wt_type.setText(record.getWtType().getFixedSortName());
        if (!StringUtils.isEmpty(record.getContent()))
            tv_content.setText(record.getContent());
        // The voice row appears only when a path exists, with getVoice_length formatted by
        // DateUtils.formatDuration.
        if (!StringUtils.isEmpty(record.getVoice_path())) {
            z_voice_all.setVisibility(View.VISIBLE);
            tv_voice_length.setText(DateUtils.formatDuration(record.getVoice_length()));
        } else
            z_voice_all.setVisibility(View.GONE);
        // imgs holds a JSON array of string maps. onSelect reads each entry's "img_path".
        if (!StringUtils.isEmpty(record.getImgs())) {
            recyclerview_img.setVisibility(View.VISIBLE);
            Gson gson = new Gson();
            Type type = new TypeToken<List<Map<String, String>>>() {
            }.getType();
            imageList = gson.fromJson(record.getImgs(), type);

            // Shows a three-column grid. The adapter gets this activity as its listener, so image
            // taps arrive in onSelect.
            GridLayoutManager layoutManager = new GridLayoutManager(activity, 3);
            recyclerview_img.setLayoutManager(layoutManager);
            imageAdapter = new MaintainImgAdapter(imageList, false, this);
            imageAdapter.bindToRecyclerView(recyclerview_img);
        } else
            recyclerview_img.setVisibility(View.GONE);
    }

    private void initData() {
        // Binding happens here, after initLayout set the content view.
        ButterKnife.bind(this);
        String userStr = SpUtils.getStoredJson(activity, "user");
        if (!StringUtils.isEmpty(userStr))
            user = new Gson().fromJson(userStr, new TypeToken<ModelUser>() {
            }.getType());
        setTitleText("任务交办");
        task = new ModelMaintainTask();
        // The screen requires an "id" extra in the intent.
        recordId = getIntent().getExtras().getString("id");
        // The request is asynchronous. Until it returns, record is null.
        loadRecordDetail();
    }

    /**
     * 加载上报任务详情
     */
    private void loadRecordDetail() {
        // The record is read from the response's "data" member. On a JSONException the stack trace
        // is printed and record stays unchanged.
        RxHttpTool.getRecordDetail(activity, recordId, new StringSuccessListener() {
            @Override
            public void onSuccess(String msg) {
                JSONObject jsonObect = null;
                try {
                    jsonObect = new JSONObject(msg);
                    String response = jsonObect.getString("data");
                    Gson gson = new Gson();
                    Type type = new TypeToken<ModelMaintainRecord>() {
                    }.getType();
                    record = gson.fromJson(response, type);
                    showRecordDetail();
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
     * 选择接办单位
     */
    private void showJbdwDialog() {
        // Each ModelJbdw is turned into a BaseModel of id string and name for the generic select
        // dialog.
        RxHttpTool.getReportJbdwList(activity, "2", "1", new StringSuccessListener() {
            @Override
            public void onSuccess(String msg) {
                JSONObject jsonObject = null;
                try {
                    jsonObject = new JSONObject(msg);

                    String response = jsonObject.getString("data");
                    Gson gson = new Gson();
                    Type type = new TypeToken<List<ModelJbdw>>() {
                    }.getType();
                    List<ModelJbdw> jbdwList1 = gson.fromJson(response, type);
                    // A null or empty result becomes an empty list, so the dialog still opens,
                    // with no items.
                    if (jbdwList1 == null || jbdwList1.size() <= 0)
                        jbdwList1 = new ArrayList<>();
                    jbdwList = new ArrayList<>();
                    for (int i = 0; i < jbdwList1.size(); i++) {
                        jbdwList.add(new BaseModel(String.valueOf(jbdwList1.get(i).getId()), jbdwList1.get(i).getName()));
                    }
                    BaseSelectDialog<BaseModel> dialog = new BaseSelectDialog<>();
                    dialog.setSelectCallback(new SingleSelectListener() {
                        @Override
                        public void onIndexSelected(int position) {
                            // position indexes jbdwList. The member label and id are cleared
                            // because any earlier member belonged to the previous unit.
                            tv_jbdw_name.setText(jbdwList.get(position).getName());
                            task.setJbdw_id(jbdwList.get(position).getId());
                            tv_jbdw_member.setText("");
                            task.setJbdw_user_id("");
                            //自动拉取默认联系人
                            loadJbdwMembers(true);
                        }

                        @Override
                        public void onAdapterBound(AdapterBaseSelect adapter) {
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
            public void onError(String msg) {

            }
        });
    }

    /**
     * 获取接办单位联系人
     *
     * @param isAutoSelect 是否自动选择的
     */
    private void loadJbdwMembers(boolean isAutoSelect) {
        // Fetches members of the unit currently in task.getJbdw_id(). An empty or null result
        // shows a warning and changes nothing, so after a unit change the member stays cleared.
        RxHttpTool.getReportJbdwMemberList(activity, "2", task.getJbdw_id(), new StringSuccessListener() {
            @Override
            public void onSuccess(String msg) {
                JSONObject jsonObject = null;
                try {
                    jsonObject = new JSONObject(msg);
                    String response = jsonObject.getString("data");
                    Gson gson = new Gson();
                    Type type = new TypeToken<List<ModelUser>>() {
                    }.getType();
                    List<ModelUser> memberList1 = gson.fromJson(response, type);
                    if (memberList1 == null || memberList1.size() <= 0) {
                        ToastUtils.showWarning("暂无数据");
                        return;
                    }
                    memberList = new ArrayList<>();
                    for (int i = 0; i < memberList1.size(); i++) {
                        // Null entries are skipped, so memberList can be shorter than memberList1.
                        if (null != memberList1.get(i))
                            memberList.add(new BaseModel(String.valueOf(memberList1.get(i).getUser_id()), memberList1.get(i).getUser_name()));
                    }
                    // With exactly one member, that member is chosen. Otherwise the entry whose id
                    // equals the current user's id is chosen, if present. For example, if three
                    // members include the user, the user is picked; if none match, no member is
                    // set.
                    if (isAutoSelect) {
                        if (1 != memberList.size()) {
                            for (int j = 0; j < memberList.size(); j++) {
                                if (user.getUser_id().equals(memberList.get(j).getId())) {
                                    tv_jbdw_member.setText(memberList.get(j).getName());
                                    task.setJbdw_user_id(memberList.get(j).getId());
                                    break;
                                }
                            }
                        } else {
                            tv_jbdw_member.setText(memberList.get(0).getName());
                            task.setJbdw_user_id(memberList.get(0).getId());
                        }
                    } else {
                        // The manual path shows a picker, and the selected position indexes
                        // memberList.
                        BaseSelectDialog<BaseModel> dialog = new BaseSelectDialog<>();
                        dialog.setSelectCallback(new SingleSelectListener() {
                            @Override
                            public void onIndexSelected(int position) {
                                tv_jbdw_member.setText(memberList.get(position).getName());
                                task.setJbdw_user_id(memberList.get(position).getId());
                            }

                            @Override
                            public void onAdapterBound(AdapterBaseSelect adapter) {
                                dialog.setItems(memberList);
                                dialog.setTitle("接办人员");
                            }
                        });
                        dialog.show(activity.getSupportFragmentManager(), BaseSelectDialog.class.getSimpleName());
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
    public void onSelect(int position) {
        // Collects each image's "img_path" in list order, so position still points at the tapped
        // grid cell.
        ArrayList<String> imgList = new ArrayList<>();
        for (int i = 0; i < imageList.size(); i++) {
            imgList.add(imageList.get(i).get("img_path"));
        }
        // Opens the pager at the tapped image, with numbering shown and downloads enabled into
        // FileConstants.DOWNLOAD_DIR.
        PictureConfig config = new PictureConfig.Builder().setListData(imgList)
                .setPosition(position)
                .setDownloadPath(FileConstants.DOWNLOAD_DIR)
                .setIsShowNumber(true)
                .needDownload(true)
                .setPlacrHolder(2131558458)
                .build();
        ImagePagerActivity.startActivity(this, config);
    }

    @Override
    public void onDelete(int position) {

    }
}
