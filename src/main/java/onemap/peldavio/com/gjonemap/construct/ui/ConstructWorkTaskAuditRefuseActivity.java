/*
 * Shows a construction work task that is being rejected in audit and lets the user submit a
 * refusal reason as text, voice or both. onCreate sets the layout, binds the views and reads the
 * task id from the launching intent. loadTaskDetail then fetches the task, parses it into the
 * shared task field and calls fillViews to populate the screen. All clicks go through
 * onViewClicked, which can collapse the assignment details, play the original voice note, or
 * record or re-record a refusal voice note whose name, path and length are written onto task. It
 * then posts the modified task through submitRefuse. Taps on an image in the grid come back
 * through onPositionSelected, which opens a full-screen viewer.
 */
package onemap.peldavio.com.gjonemap.construct.ui;

import android.os.Bundle;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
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
import onemap.peldavio.com.gjonemap.callback4.StringCallback;
import onemap.peldavio.com.gjonemap.callback4.TextListener;
import onemap.peldavio.com.gjonemap.construct.adapter.ConstructImgAdapter;
import onemap.peldavio.com.gjonemap.construct.model.ModelConstructRecord;
import onemap.peldavio.com.gjonemap.construct.model.ModelConstructTask;
import onemap.guojiao.com.gjonemap.construct.tools.RxHttpTool;
import onemap.peldavio.com.gjonemap.tools.RxDialogTool;
import onemap.peldavio.com.gjonemap.view.VoiceRecorderView;

import org.json.JSONException;
import org.json.JSONObject;

import tools.guojiao.com.gjtools.ActivityUtils;
import tools.guojiao.com.gjtools.DateUtils;
import tools.guojiao.com.gjtools.DisplayUtils;
import tools.guojiao.com.gjtools.FileConstants;
import tools.guojiao.com.gjtools.StatusBarTool;
import tools.guojiao.com.gjtools.StringUtils;
import tools.guojiao.com.gjtools.ToastUtils;
import tools.guojiao.com.gjui.view.dialog.ConfirmDialog;
import tools.guojiao.com.gjui.view.dialog.CustomDialog;

/**
 * 施工工单审核-未通过
 */
public class ConstructWorkTaskAuditRefuseActivity extends ActivityBase implements PositionListener{

    //未通过原因输入框
    @BindView(R.id.et_work_task_refuse_reason)
    EditText et_work_task_refuse_reason;

    /**
     * Bound by ButterKnife in initData. fillViews fills these from the task and from the problem
     * record it contains.
     */
    @BindView(R.id.tv_jbdw_name)
    TextView tv_jbdw_name;
    @BindView(R.id.tv_jb_time)
    TextView tv_jb_time;
    @BindView(R.id.tv_done_time)
    TextView tv_done_time;
    @BindView(R.id.tv_bhtype)
    TextView tv_bhtype;
    @BindView(R.id.tv_bhname)
    TextView tv_bhname;
    @BindView(R.id.tv_wt_type)
    TextView tv_wt_type;
    @BindView(R.id.tv_content)
    TextView tv_content;
    @BindView(R.id.z_voice_all)
    LinearLayout z_voice_all;
    @BindView(R.id.tv_voice_length)
    TextView tv_voice_length;
    @BindView(R.id.tv_remark)
    TextView tv_remark;
    @BindView(R.id.recyclerview_img)
    RecyclerView recyclerview_img;

    /**
     * Tapping this arrow toggles z_assigned_detail. The flag below starts false, so the details
     * are collapsed after the first fillViews.
     */
    @BindView(R.id.iv_menu_arrow)
    ImageView iv_menu_arrow;
    @BindView(R.id.z_assigned_detail)
    LinearLayout z_assigned_detail;//派工信息

    private boolean assignedDetailVisible = false;//派工信息可见

    /**
     * Record and play rows for the refusal voice note. The record row shows until a recording
     * finishes, then the play row replaces it and tv_done_refuse_voice_length shows the length.
     */
    @BindView(R.id.z_done_refuse_voice_record)
    LinearLayout z_done_refuse_voice_record;
    @BindView(R.id.z_done_refuse_voice_play)
    LinearLayout z_done_refuse_voice_play;
    @BindView(R.id.tv_done_refuse_voice_length)
    TextView tv_done_refuse_voice_length;

    /**
     * Null until loadTaskDetail succeeds. Code paths that read or write it check for null first.
     * It is also the object submitRefuse sends, so the recorded voice data and the reason are
     * stored directly on it.
     */
    private ModelConstructTask task;

    private ConstructImgAdapter imgAdapter;
    /**
     * Parsed from the record's image JSON in fillViews and kept so that onPositionSelected can map
     * a tapped position back to an img_path. It stays null when the record has no images.
     */
    private List<Map<String,String>> imgList;

    /**
     * The "id" extra from the launching intent, used only to request the task detail.
     */
    private String taskId;

    /**
     * Requests the task by id. The callback reads the "data" member of the response as a string
     * and parses that string into a ModelConstructTask. Views are filled only from the callback,
     * so they keep their layout defaults until the response arrives.
     */
    private void loadTaskDetail() {
        RxHttpTool.getTaskDetail(instance, taskId, new TextListener() {
            @Override
            public void onTextSubmitted(String result) {
                try {
                    JSONObject object = new JSONObject(result);
                    String data = object.getString("data");

                    GsonBuilder builder = new GsonBuilder();
                    // Date fields are read as numeric milliseconds since the epoch. For example,
                    // 86400000 becomes a Date one day after the epoch. Without this deserializer,
                    // Gson would expect its own date string format.
                    builder.registerTypeAdapter(Date.class, new JsonDeserializer<Date>() {
                        @Override
                        public Date deserialize(JsonElement json, Type typeOfT, JsonDeserializationContext context) {
                            return new Date(json.getAsJsonPrimitive().getAsLong());
                        }
                    });
                    Gson gson = builder.create();
                    Type type = new TypeToken<ModelConstructTask>() {}.getType();
                    task = gson.fromJson(data, type);

                    fillViews();
                } catch (JSONException e) {
                    e.printStackTrace();
                }

            }
        });
    }

    /**
     * initWindow must run first because ButterKnife.bind in initData needs the content view to be
     * set before it can find the bound views.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        initWindow();
        initData();
    }

    private void initWindow() {
        StatusBarTool.setStatusBarColor2(this, R.color.primary);
        StatusBarTool.applyStatusBarMode(this);
        setContentView(R.layout.activity_construct_work_task_audit_refuse);
    }

    /**
     * The launching intent must carry extras with an "id" string. The request is made only after
     * binding, so fillViews has views to write to.
     */
    private void initData() {
        setTitleText("未通过原因");
        ButterKnife.bind(this);

        taskId = getIntent().getExtras().getString("id");
        loadTaskDetail();
    }

    /**
     * Each view is set only when its value is present, so an absent value leaves the layout's
     * default text instead of blanking it. Most values come from the task's problem record, read
     * once into record. jbdw, the two dates and the remark come from the task itself.
     */
    private void fillViews() {
        if(task == null) {
            return;
        }
        ModelConstructRecord record = task.getWtjl();

        if(record != null && record.getBhlx() != null && !StringUtils.isEmpty(record.getBhlx().getName())) {
            tv_bhtype.setText(record.getBhlx().getName());
        }
        if(record != null && record.getBhmc() != null && !StringUtils.isEmpty(record.getBhmc().getName())) {
            tv_bhname.setText(record.getBhmc().getName());
        }
        // Maps the record type code to its label; for example, "3" gives 隧道. A code outside "1" to
        // "6" leaves tv_wt_type unchanged.
        if(record != null) {
            if("1".equals(record.getType()))
                tv_wt_type.setText("路基路面");
            else if("2".equals(record.getType()))
                tv_wt_type.setText("桥梁");
            else if("3".equals(record.getType()))
                tv_wt_type.setText("隧道");
            else if("4".equals(record.getType()))
                tv_wt_type.setText("渡口");
            else if("5".equals(record.getType()))
                tv_wt_type.setText("日常养护");
            else if("6".equals(record.getType()))
                tv_wt_type.setText("安防设施");
        }

        if(task.getJbdw() != null) {
            tv_jbdw_name.setText(task.getJbdw().getName());
        }
        if(! StringUtils.isEmpty(task.getJb_time())){
            // Both dates use a day-only pattern, so any time of day is dropped from the display.
            String jb_time = DateUtils.formatDate(task.getJb_time(), "yyyy-MM-dd");
            tv_jb_time.setText(jb_time);
        }
        if(! StringUtils.isEmpty(task.getDone_time())){
            String done_time = DateUtils.formatDate(task.getDone_time(), "yyyy-MM-dd");
            tv_done_time.setText(done_time);
        }

        if(record != null && ! StringUtils.isEmpty(record.getContent())){
            tv_content.setText(record.getContent());
        }

        // The voice block is shown only when the record has a voice path, and the z_voice_play
        // click plays that same path.
        if(record != null && ! StringUtils.isEmpty(record.getVoice_path()))
        {
            z_voice_all.setVisibility(View.VISIBLE);
            tv_voice_length.setText(DateUtils.formatDuration(record.getVoice_length()));
        } else {
            z_voice_all.setVisibility(View.GONE);
        }

        // getImgs holds a JSON array of string maps. The grid uses three columns, and the adapter
        // gets this activity as its PositionListener, so image taps arrive in onPositionSelected.
        if(record != null && ! StringUtils.isEmpty(record.getImgs()))
        {
            recyclerview_img.setVisibility(View.VISIBLE);

            Gson gson = new Gson();
            Type _type = new TypeToken<List<Map<String, String>>>() {
            }.getType();

            imgList = gson.fromJson(record.getImgs(), _type);
            GridLayoutManager manager = new GridLayoutManager(instance, 3);
            recyclerview_img.setLayoutManager(manager);

            imgAdapter = new ConstructImgAdapter(imgList, false, this);
            imgAdapter.bindToRecyclerView(recyclerview_img);
        } else {
            recyclerview_img.setVisibility(View.GONE);
        }

        if(! StringUtils.isEmpty(task.getRemark())) {
            tv_remark.setText(task.getRemark());

        }

        // Applies the current toggle state, which is false on first load, so the assignment
        // details start hidden.
        if(assignedDetailVisible)
            z_assigned_detail.setVisibility(View.VISIBLE);
        else
            z_assigned_detail.setVisibility(View.GONE);
    }

    /**
     * 显示录音弹框
     */
    private void showVoiceRecordDialog() {
        // Recording starts as soon as the dialog is built, before it is shown. The finish callback
        // writes name, path and length onto task and swaps the record row for the play row.
        final CustomDialog dialog = new CustomDialog(instance);

        View view1 = View.inflate(instance, R.layout.layout_voice_record_dialog, null);
        final VoiceRecorderView voiceRecorder = view1.findViewById(R.id.voice_recorder);

        voiceRecorder.setVoiceRecorderCallback(new VoiceRecorderView.RecordCallback() {
            @Override
            public void onRecordFinished(String name, String path, double length) {
                // A recording that finishes before the task has loaded is not stored anywhere.
                if (task == null) {
                    return;
                }
                task.setDone_refuse_voice_name(name);
                task.setDone_refuse_voice_path(path);
                // The length is stored as the string form of the double, so 3.5 becomes "3.5". It
                // is then formatted back for display from that string.
                task.setDone_refuse_voice_length(String.valueOf(length));

                tv_done_refuse_voice_length.setText(DateUtils.formatDuration(task.getDone_refuse_voice_length()));
                z_done_refuse_voice_play.setVisibility(View.VISIBLE);
                z_done_refuse_voice_record.setVisibility(View.GONE);
            }
        });

        voiceRecorder.startRecording();

        TextView tv_cancel = view1.findViewById(R.id.tv_cancel);
        tv_cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                voiceRecorder.stopRecording(false);//结束录音
                dialog.dismiss();
            }
        });
        TextView tv_complete = view1.findViewById(R.id.tv_complete);
        tv_complete.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                voiceRecorder.stopRecording(true);//结束录音
                dialog.dismiss();
            }
        });

        dialog.setContentView(view1);
        // Cancel, back-button cancellation and complete all stop the recorder, and only complete
        // passes true. Touches outside the dialog do not cancel it.
        dialog.setOnCancelListener(d -> voiceRecorder.stopRecording(false));
        dialog.setCanceledOnTouchOutside(false);
        dialog.show();
    }

    /**
     * 显示重新录制确认框
     */
    private void showReRecordConfirm() {
        DisplayUtils.dp2px(instance, 150);
        // This confirm dialog cannot be cancelled by back or an outside touch, so the user must
        // pick re-record or cancel. Re-record opens a fresh recording dialog whose result
        // overwrites the stored voice fields.
        final ConfirmDialog dialog = new ConfirmDialog(instance);
        dialog.setTitleText("温馨提示");
        dialog.setContentText("录音已存在，是否重新录制？");

        dialog.setSureText("重新录制");
        dialog.setSureListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                showVoiceRecordDialog();
                dialog.dismiss();
            }
        });

        dialog.setCancelText("取消");
        dialog.setCancelListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dialog.dismiss();
            }
        });

        dialog.setCanceledOnTouchOutside(false);
        dialog.setCancelable(false);
        dialog.show();
    }

    /**
     * 提交未通过原因
     */
    private void submitRefuse() {
        // Sends the whole task, including done_refuse_reason and any recorded voice fields. On
        // failure only a toast appears and the screen stays open with its input, so the user can
        // submit again.
        RxHttpTool.taskAuditRefuse(instance, task, new StringCallback() {
            @Override
            public void onFailure(String msg) {
                ToastUtils.error("操作失败");
            }

            @Override
            public void onSuccess(String result) {
                ToastUtils.success("操作成功");
                ActivityUtils.finishActivity(instance);
            }
        });
    }

    /**
     * One handler serves every clickable id. btn_close and btn_refuse_work_task both just close
     * the screen, while btn_agree_work_task submits the refusal.
     */
    @OnClick({
            R.id.btn_close,
            R.id.iv_menu_arrow,
            R.id.z_voice_play,
            R.id.z_done_refuse_voice_record,
            R.id.z_done_refuse_voice_play,
            R.id.btn_refuse_work_task,
            R.id.btn_agree_work_task
    })
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.btn_close:
            case R.id.btn_refuse_work_task://返回
                ActivityUtils.finishActivity(this);
                break;
            case R.id.iv_menu_arrow:
                assignedDetailVisible = ! assignedDetailVisible;
                if(assignedDetailVisible) {
                    z_assigned_detail.setVisibility(View.VISIBLE);
                } else {
                    z_assigned_detail.setVisibility(View.GONE);
                }
                break;

            case R.id.z_voice_play:
                if (task != null && task.getWtjl() != null) {
                    if (! StringUtils.isEmpty(task.getWtjl().getVoice_path())) {
                        RxDialogTool.showVoicePlayDialog(instance, task.getWtjl().getVoice_path());
                    }
                }
                break;
            case R.id.z_done_refuse_voice_record:
                // If the permission check fails, the click ends here without opening a recorder.
                if(! VoiceRecorderView.checkPermissions(instance)) {
                    return;
                }
                showVoiceRecordDialog();//录音
                break;
            case R.id.z_done_refuse_voice_play:
                if(! VoiceRecorderView.checkPermissions(instance)) {
                    return;
                }
                // If a refusal recording already exists, the user is asked before recording over
                // it. Otherwise recording starts directly.
                if(task != null && ! StringUtils.isEmpty(task.getDone_refuse_voice_path())) {
                    showReRecordConfirm();
                } else {
                    showVoiceRecordDialog();//录音
                }
                break;

            case R.id.btn_agree_work_task://审核未通过
                if (task == null) {
                    return;
                }
                // Submission needs either a typed reason or a recorded voice note. An empty reason
                // with a recording passes and is stored as is, so a voice-only refusal sends
                // done_refuse_reason as "".
                String refuseReason = et_work_task_refuse_reason.getText().toString();
                if(StringUtils.isEmpty(refuseReason)) {
                    if (StringUtils.isEmpty(task.getDone_refuse_voice_path())) {//判断是否有录音
                        ToastUtils.warning("请输入未通过原因");
                        return;
                    }
                }
                task.setDone_refuse_reason(refuseReason);
                submitRefuse();//提交未通过的记录
                break;

        }
    }

    /**
     * Builds the img_path list in imgList's order, so position indexes the same image the user
     * tapped. The viewer opens at that image with numbering and the download button shown.
     */
    @Override
    public void onPositionSelected(int position) {//查看大图
        ArrayList<String> list = new ArrayList<>();
        for(int i = 0; i< imgList.size(); i++) {
            list.add(imgList.get(i).get("img_path"));
        }
        ImagePagerActivity.startActivity(this, new PictureConfig.Builder()
                .setListData(list)//图片数据List<String>
                .setPosition(position)//图片下标（从第position张图片开始浏览）
                .setDownloadPath(FileConstants.downloadDir)//图片下载地址
                .setIsShowNumber(true)//显示条目
                .needDownload(true)//显示下载按钮
                .setPlacrHolder(R.mipmap.img_default)
                .build()
        );
    }

    /**
     * Removal callbacks leave imgList unchanged.
     */
    @Override
    public void onPositionRemoved(int position) {
    }

}
