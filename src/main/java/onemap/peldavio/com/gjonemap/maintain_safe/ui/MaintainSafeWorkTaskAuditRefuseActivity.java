/*
 * Shows a maintenance task that did not pass audit and lets the user send a refusal reason as
 * typed text, a voice recording, or both. onCreate sets the layout, binds the views, reads the
 * "id" extra and requests the task detail. The response callback parses the "data" field into the
 * shared task field and fills the views from it. Finishing a recording writes the voice name, path
 * and length onto that same task object, and the confirm click copies the typed reason onto it
 * before passing it to RxHttpTool.taskAuditRefuse. Image taps come back from the adapter through
 * onSelect, which opens a pager over the parsed image list.
 */
package onemap.peldavio.com.gjonemap.maintain_safe.ui;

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
import onemap.guojiao.com.gjonemap.callback7.IntActionListener;
import onemap.guojiao.com.gjonemap.callback7.StringListener;
import onemap.guojiao.com.gjonemap.callback7.StringSuccessListener;
import onemap.peldavio.com.gjonemap.maintain_safe.adapter.MaintainSafeImgAdapter;
import onemap.peldavio.com.gjonemap.maintain_safe.model.ModelMaintainSafeRecord;
import onemap.peldavio.com.gjonemap.maintain_safe.model.ModelMaintainTask;
import onemap.peldavio.com.gjonemap.maintain_safe.tools.RxHttpTool;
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
 * 任务未通过详情
 */
public class MaintainSafeWorkTaskAuditRefuseActivity extends ActivityBase implements IntActionListener {

    @BindView(R.id.iv_menu_arrow)
    ImageView iv_menu_arrow;
    @BindView(R.id.z_assigned_detail)
    LinearLayout z_assigned_detail;
    @BindView(R.id.tv_wt_type)
    TextView tv_wt_type;
    @BindView(R.id.tv_bhtype)
    TextView tv_bhtype;
    @BindView(R.id.tv_bhname)
    TextView tv_bhname;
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
    @BindView(R.id.recyclerview_img)
    RecyclerView recyclerview_img;

    @BindView(R.id.tv_remark)
    TextView tv_remark;
    @BindView(R.id.et_work_task_refuse_reason)
    EditText et_work_task_refuse_reason;
    @BindView(R.id.tv_done_refuse_voice_length)
    TextView tv_done_refuse_voice_length;
    @BindView(R.id.z_done_refuse_voice_record)
    LinearLayout z_done_refuse_voice_record;
    @BindView(R.id.z_done_refuse_voice_play)
    LinearLayout z_done_refuse_voice_play;

    /**
     * Parsed from the record's imgs JSON in showTaskDetail and left null when that string is
     * empty; onSelect reads it to build the pager list.
     */
    private List<Map<String,String>> imgList;
    private MaintainSafeImgAdapter imgAdapter;

    private String taskId;
    /**
     * Set only by the detail response and null until then, so recording, submit and rendering
     * check it first; recording and submit change this object in place rather than copying it.
     */
    private ModelMaintainTask task;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // initWindow calls setContentView, which has to run before ButterKnife.bind in initData,
        // because binding looks up its views in the inflated layout.
        initWindow();
        initData();
    }

    //状态栏风格
    private void initWindow() {
        StatusBarTool.setStatusBarColor2(this, R.color.color_blue);
        StatusBarTool.applyStatusBarMode(this);
        setContentView(R.layout.activity_maintain_safe_work_task_audit_detail);
    }

    private void initData() {
        setTitleText("未通过原因");
        ButterKnife.bind(this);
        Bundle bundle = getIntent().getExtras();
        // Expects an extras bundle that carries "id"; that value is the only input to the detail
        // request.
        taskId = bundle.getString("id");
        loadTaskDetail();
    }

    //获取任务详情
    private void loadTaskDetail(){
        RxHttpTool.getTaskDetail(instance, taskId, new StringListener() {
            @Override
            public void onKeywordChanged(String s) {
                // Only JSONException is caught; in that case an error toast is shown and the task
                // field and views are left unchanged.
                try {
                    JSONObject jsonObject = new JSONObject(s);
                    String data = jsonObject.getString("data");
                    GsonBuilder builder = new GsonBuilder();
                    // Register an adapter to manage the date types as long values
                    builder.registerTypeAdapter(Date.class, new JsonDeserializer<Date>() {
                        public Date deserialize(JsonElement json, Type typeOfT, JsonDeserializationContext context) {
                            // The value is read as a long and passed to Date(long), which counts
                            // milliseconds since the epoch, so a value of 86400000 becomes one day
                            // after the epoch start.
                            return new Date(json.getAsJsonPrimitive().getAsLong());
                        }
                    });
                    Gson gson = builder.create();
                    Type userType = new TypeToken<ModelMaintainTask>() {
                    }.getType();
                    // The parsed task is rendered at once, inside the callback.
                    task = gson.fromJson(data, userType);
                    showTaskDetail();
                } catch (JSONException e) {
                    e.printStackTrace();
                    ToastUtils.showError("获取任务详情失败");
                }
            }
        });
    }

    /**
     * Kept as a field so that showTaskDetail reapplies the current panel state after a load; the
     * arrow click toggles it.
     */
    private boolean detailExpanded = false; //详情是否展开

    //显示任务详情
    private void showTaskDetail(){
        if(task == null)return;
        // Clears any recorded reason on the freshly parsed task, so a submit carries no voice
        // reason unless one is recorded on this screen.
        task.setDone_refuse_voice_name("");
        task.setDone_refuse_voice_path("");
        task.setDone_refuse_voice_length("");
        ModelMaintainSafeRecord wtjl = task.getWtjl();

        // Each field is written only when its source is present and non-empty; otherwise the view
        // keeps the text it already has.
        if(wtjl!=null && wtjl.getBhlx()!=null && !StringUtils.isEmpty(wtjl.getBhlx().getName())){
            tv_bhtype.setText(wtjl.getBhlx().getName());
        }
        if(wtjl!=null && wtjl.getBhmc()!=null && !StringUtils.isEmpty(wtjl.getBhmc().getName())){
            tv_bhname.setText(wtjl.getBhmc().getName());
        }

        if(wtjl!=null){
            // Codes "1" through "7" each choose a fixed label; any other code, or a null type,
            // leaves tv_wt_type untouched.
            if("1".equals(wtjl.getType())){
                tv_wt_type.setText("路基路面");
            }else if("2".equals(wtjl.getType())){
                tv_wt_type.setText("桥梁");
            }else if("3".equals(wtjl.getType())){
                tv_wt_type.setText("隧道");
            }else if("4".equals(wtjl.getType())){
                tv_wt_type.setText("渡口");
            }else if("5".equals(wtjl.getType())){
                tv_wt_type.setText("日常养护");
            }else if("6".equals(wtjl.getType())){
                tv_wt_type.setText("安防设施");
            }else if("7".equals(wtjl.getType())){
                tv_wt_type.setText("绿化");
            }
        }
        //养护部门
        if(task.getJbdw()!=null){
            tv_jbdw_name.setText(task.getJbdw().getName());
        }
        //派单时间
        if(!StringUtils.isEmpty(task.getJb_time())){
            // Both the dispatch time and the completion time are shown as year-month-day.
            String jbTime = DateUtils.formatDate(task.getJb_time(), "yyyy-MM-dd");
            tv_jb_time.setText(jbTime);
        }
        //完成时间
        if(!StringUtils.isEmpty(task.getDone_time())){
            String doneTime = DateUtils.formatDate(task.getDone_time(), "yyyy-MM-dd");
            tv_done_time.setText(doneTime);
        }
        //详细内容
        if(wtjl!=null && !StringUtils.isEmpty(wtjl.getContent())){
            tv_content.setText(wtjl.getContent());
        }
        //语音内容
        if(wtjl!=null && !StringUtils.isEmpty(wtjl.getVoice_path())){
            // The voice row appears only when a path exists, and its length is formatted with
            // DateUtils.formatDuration; the path itself is played later from the z_voice_play
            // click.
            z_voice_all.setVisibility(View.VISIBLE);
            String voiceLengthF = DateUtils.formatDuration(wtjl.getVoice_length());
            tv_voice_length.setText(voiceLengthF);
        }else{
            z_voice_all.setVisibility(View.GONE);
        }
        //图片显示
        if(wtjl!=null && !StringUtils.isEmpty(wtjl.getImgs())){
            recyclerview_img.setVisibility(View.VISIBLE);
            Gson gson2 = new Gson();
            Type type2 = new TypeToken<List<Map<String, String>>>() {}.getType();
            // imgs holds a JSON array of string maps, and onSelect later reads the "img_path" key
            // of each map.
            imgList = gson2.fromJson(wtjl.getImgs(), type2);
            GridLayoutManager gridLayoutManager = new GridLayoutManager(instance,3);
            recyclerview_img.setLayoutManager(gridLayoutManager);
            // The activity is passed as the adapter's listener, so taps on an image call onSelect
            // and onDelete here.
            imgAdapter = new MaintainSafeImgAdapter(imgList, false, MaintainSafeWorkTaskAuditRefuseActivity.this);
            imgAdapter.bindToRecyclerView(recyclerview_img);
        }else{
            recyclerview_img.setVisibility(View.GONE);
        }
        if(!StringUtils.isEmpty(task.getRemark())){
            tv_remark.setText(task.getRemark());
        }
        //任务详细信息
        if(detailExpanded){
            z_assigned_detail.setVisibility(View.VISIBLE);
        }else{
            z_assigned_detail.setVisibility(View.GONE);
        }
    }
    //语音录制
    private void showVoiceRecordDialog(){
        // Needs the loaded task, because the finished recording is stored on it.
        if(task == null)return;
        //录音对话框
        CustomDialog dialog = new CustomDialog(instance);
        View inflate = View.inflate(instance, R.layout.view_voice_recorder_dialog, null);
        final VoiceRecorderView voiceRecorderView = (VoiceRecorderView) inflate.findViewById(R.id.voice_recorder);
        voiceRecorderView.setVoiceRecorderCallback(new VoiceRecorderView.RecordCallback() {
            @Override
            public void onRecordFinished(String voiceName, String voicePath, double voiceLength) {
                task.setDone_refuse_voice_name(voiceName);
                task.setDone_refuse_voice_path(voicePath);
                // The length is stored as String.valueOf of the double, for example 3.5 becomes
                // "3.5", and is then formatted for display; the record button is hidden and the
                // play button is shown.
                task.setDone_refuse_voice_length(String.valueOf(voiceLength));
                tv_done_refuse_voice_length.setText(DateUtils.formatDuration(task.getDone_refuse_voice_length()));
                z_done_refuse_voice_play.setVisibility(View.VISIBLE);
                z_done_refuse_voice_record.setVisibility(View.GONE);
            }
        });
        // Recording starts as soon as the dialog is built, before it is shown.
        voiceRecorderView.startRecording();
        //相应事件
        TextView tv_cancel = inflate.findViewById(R.id.tv_cancel);
        TextView tv_ok = inflate.findViewById(R.id.tv_ok);
        tv_cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Cancel and the dialog's cancel listener both stop with false, while OK stops
                // with true. Touching outside is disabled, so every way of closing the dialog
                // stops the recorder.
                voiceRecorderView.stopRecording(false);
                dialog.dismiss();
            }
        });
        tv_ok.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                voiceRecorderView.stopRecording(true);
                dialog.dismiss();
            }
        });
        dialog.setContentView(inflate);
        dialog.setOnCancelListener(d -> voiceRecorderView.stopRecording(false));
        dialog.setCanceledOnTouchOutside(false);
        dialog.show();
    }

    //重新录制提示
    private void showReRecordConfirm(){
        DisplayUtils.dip2px(instance, 150);
        final ConfirmDialog confirmDialog = new ConfirmDialog(instance);
        confirmDialog.setTitleText("温馨提示");
        confirmDialog.setContentText("录音已存在，是否重新录制？");
        confirmDialog.setSureText("重新录制");
        // The record dialog opens before the prompt is dismissed. The old voice fields stay on the
        // task until a new recording finishes and overwrites them.
        confirmDialog.setSureListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                //重新录音
                showVoiceRecordDialog();
                confirmDialog.dismiss();
            }
        });
        confirmDialog.setCancelText("取消");
        confirmDialog.setCancelListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                confirmDialog.dismiss();
            }
        });
        confirmDialog.setCanceledOnTouchOutside(false);
        // Neither the back key nor a touch outside closes the prompt, so only its two buttons do.
        confirmDialog.setCancelable(false);
        confirmDialog.show();
    }

    @Override
    public void onSelect(int position) {
        // Collects every "img_path" in list order, so the position indexes the same picture; for
        // example, position 2 opens the pager on the third image.
        ArrayList<String> picList = new ArrayList<>();
        for (int i = 0; i < imgList.size(); i++) {
            picList.add(imgList.get(i).get("img_path"));
        }
        PictureConfig pictureConfig = new PictureConfig.Builder().setListData(picList).setPosition(position)
                .setDownloadPath(FileConstants.DOWNLOAD_PATH).setIsShowNumber(true).needDownload(true)
                .setPlacrHolder(R.drawable.ic_background).build();
        ImagePagerActivity.startActivity(this, pictureConfig);
    }

    @Override
    public void onDelete(int position) {

    }

    private void submitRefuse(){
        // On success a toast is shown and the activity closes. On error only a toast is shown, so
        // the user stays on the screen and can submit again.
        RxHttpTool.taskAuditRefuse(instance, task, new StringSuccessListener() {
            @Override
            public void onSuccess(String s) {
                ToastUtils.showSuccess("操作成功");
                ActivityUtils.finishActivity(instance);
            }

            @Override
            public void onError(String s) {
                ToastUtils.showError("操作失败");
            }
        });
    }

    /**
     * These ids have to match the ones that the binding class wires to this method; each click
     * goes to exactly one case of the switch.
     */
    @OnClick({R.id.z_exit, R.id.iv_menu_arrow, R.id.z_voice_play, R.id.z_done_refuse_voice_record, R.id.z_done_refuse_voice_play, R.id.tv_work_task_cancel, R.id.tv_confirm})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.z_exit: {
                //退出
                ActivityUtils.finishActivity(this);
                break;
            }
            case R.id.tv_work_task_cancel: {
                //取消
                ActivityUtils.finishActivity(this);
                break;
            }
            case R.id.tv_confirm: {
                //提交
                if(task == null){
                    ToastUtils.showWarning("任务详情未获取");
                    return;
                }
                // The text is read fresh at submit time, so edits made after recording are
                // included.
                String refuse_reason = et_work_task_refuse_reason.getText().toString();
                // Blocks submit only when both the typed reason and the recorded reason
                // (done_refuse voice path) are empty.
                if(StringUtils.isEmpty(refuse_reason)&&StringUtils.isEmpty(task.getDone_refuse_voice_path())){
                    ToastUtils.showWarning("请输入未通过原因");
                    return;
                }
                // The typed reason is set even when it is empty, which happens when only a voice
                // reason was recorded.
                task.setDone_refuse_reason(refuse_reason);
                submitRefuse();
                break;
            }
            case R.id.iv_menu_arrow: {
                //任务详情展开、收起
                detailExpanded = !detailExpanded;
                if(detailExpanded){
                    z_assigned_detail.setVisibility(View.VISIBLE);
                }else{
                    z_assigned_detail.setVisibility(View.GONE);
                }
                break;
            }
            case R.id.z_voice_play: {
                //查看语音
                if(task!=null && task.getWtjl()!=null && !StringUtils.isEmpty(task.getWtjl().getVoice_path())){
                    RxDialogTool.showVoicePlayDialog(instance, task.getWtjl().getVoice_path());
                }
                break;
            }
            case R.id.z_done_refuse_voice_record: {
                //录音
                //检查权限
                if(!VoiceRecorderView.checkPermissions(instance)){
                    return;
                }
                // Unlike the play button, this one records directly without checking for an
                // existing recording.
                showVoiceRecordDialog();
                break;
            }
            case R.id.z_done_refuse_voice_play: {
                //已有录音时提示重新录制，否则直接录音
                if(!VoiceRecorderView.checkPermissions(instance)){
                    return;
                }
                // An existing recorded reason leads to a re-record prompt instead of recording
                // straight away.
                if(task!=null && !StringUtils.isEmpty(task.getDone_refuse_voice_path())){
                    showReRecordConfirm();
                }else{
                    showVoiceRecordDialog();
                }
                break;
            }
        }
    }

}
