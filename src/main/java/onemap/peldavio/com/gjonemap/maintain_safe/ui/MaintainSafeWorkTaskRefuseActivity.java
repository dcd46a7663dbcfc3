/*
 * Lets the user refuse a maintenance task. onCreate sets the status bar and layout, binds the
 * views, reads the task id from the launching intent and requests the task detail, which is parsed
 * into refuseTask. All clicks go through onViewClicked, which closes the screen, records or
 * replaces a voice note in a dialog, or submits. Submitting needs a loaded task plus either typed
 * text or a recorded voice. It then copies the text into the task, sends the whole task through
 * RxHttpTool.taskRefuse and closes the screen on success.
 */
package onemap.peldavio.com.gjonemap.maintain_safe.ui;

import android.os.Bundle;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonDeserializationContext;
import com.google.gson.JsonDeserializer;
import com.google.gson.JsonElement;
import com.google.gson.reflect.TypeToken;

import java.lang.reflect.Type;
import java.util.Date;

import onemap.peldavio.com.gjonemap.Base.ActivityBase;
import onemap.peldavio.com.gjonemap.R;
import onemap.peldavio.com.gjonemap.maintain_safe.model.ModelMaintainTask;
import onemap.peldavio.com.gjonemap.maintain_safe.tools.RxHttpTool;
import onemap.guojiao.com.gjonemap.callback7.StringListener;
import onemap.guojiao.com.gjonemap.callback7.StringSuccessListener;
import onemap.peldavio.com.gjonemap.view.VoiceRecorderView;

import org.json.JSONException;
import org.json.JSONObject;

import tools.guojiao.com.gjtools.ActivityUtils;
import tools.guojiao.com.gjtools.DateUtils;
import tools.guojiao.com.gjtools.DisplayUtils;
import tools.guojiao.com.gjtools.StatusBarTool;
import tools.guojiao.com.gjtools.StringUtils;
import tools.guojiao.com.gjtools.ToastUtils;
import tools.guojiao.com.gjui.view.dialog.ConfirmDialog;
import tools.guojiao.com.gjui.view.dialog.CustomDialog;

/**
 * 任务拒收
 */
public class MaintainSafeWorkTaskRefuseActivity extends ActivityBase {

    /**
     * Read from the intent extra "id" and used only to request the task detail.
     */
    private String refuseTaskId;
    /**
     * Null until the detail response is parsed, and it stays null if parsing fails or yields
     * nothing. Every handler checks it before use.
     */
    private ModelMaintainTask refuseTask;

    @BindView(R.id.et_work_task_refuse_reason)
    EditText et_work_task_refuse_reason;
    @BindView(R.id.tv_voice_length)
    TextView tv_voice_length;
    @BindView(R.id.z_voice_record)
    LinearLayout z_voice_record;
    @BindView(R.id.z_voice_play)
    LinearLayout z_voice_play;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // initView must come first, because it sets the content view that ButterKnife.bind in
        // initData searches for the bound ids.
        initView();
        initData();
    }

    private void initView() {
        StatusBarTool.setStatusBarColor2(this, 2131099765);
        StatusBarTool.applyStatusBarMode(this);
        setContentView(2131427430);
    }

    private void initData() {
        setTitleText("任务拒收");
        ButterKnife.bind(this);

        Bundle bundle = getIntent().getExtras();
        // Requires the intent to carry extras, since getExtras returns null when there are none.
        refuseTaskId = bundle.getString("id");

        loadTaskDetail();
    }

    private void loadTaskDetail(){
        // The listener receives the raw response body, which is expected to be a JSON object whose
        // "data" member holds the task.
        RxHttpTool.getTaskDetail(instance, refuseTaskId, new StringListener() {
            @Override
            public void onKeywordChanged(String result) {
                try {
                    JSONObject json = new JSONObject(result);
                    // A missing "data" key throws JSONException, which is caught below and
                    // reported with an error toast.
                    String data = json.getString("data");

                    GsonBuilder builder = new GsonBuilder();
                    // Dates arrive as numbers and are read as milliseconds since the epoch, so a
                    // value of 1000 becomes one second after it.
                    builder.registerTypeAdapter(Date.class, new JsonDeserializer<Date>() {
                        @Override
                        public Date deserialize(JsonElement json, Type typeOfT, JsonDeserializationContext context) {
                            return new Date(json.getAsJsonPrimitive().getAsLong());
                        }
                    });
                    Gson gson = builder.create();
                    Type t = new TypeToken<ModelMaintainTask>(){}.getType();
                    refuseTask = gson.fromJson(data, t);
                    // When "data" decodes to nothing, refuseTask stays null, and submit later
                    // warns that the detail has not loaded.
                    if(refuseTask == null){
                        return;
                    }

                    // Any voice fields from the server are blanked, so the play and submit checks
                    // count only a recording made on this screen.
                    refuseTask.setRefuse_voice_name("");
                    refuseTask.setRefuse_voice_path("");
                    refuseTask.setRefuse_voice_length("");
                } catch (JSONException e) {
                    e.printStackTrace();
                    ToastUtils.showError("任务详情加载失败");
                }
            }
        });
    }

    /**
     * The literal ids here match the ones the view binding attaches listeners to. The first two
     * cases both just finish the screen.
     */
    @OnClick({2131298298, R.id.z_voice_record, R.id.z_voice_play, 2131298149, 2131298150})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case 2131298298:
            case 2131298149:
                ActivityUtils.finishActivity(this);
                break;
            case R.id.z_voice_record:
                if(!VoiceRecorderView.checkPermissions(instance)){
                    break;
                }
                showRecordDialog();
                break;
            case R.id.z_voice_play:
                if(!VoiceRecorderView.checkPermissions(instance)){
                    break;
                }
                // An existing recording path would be replaced, so the user confirms first.
                // Otherwise recording starts at once.
                if(refuseTask != null && !StringUtils.isEmpty(refuseTask.getRefuse_voice_path())){
                    showReRecordConfirm();
                }else {
                    showRecordDialog();
                }
                break;
            case 2131298150:
                String reason = et_work_task_refuse_reason.getText().toString();
                if(refuseTask == null){
                    ToastUtils.showWarning("任务详情尚未加载");
                    break;
                }
                // Either text or a recording is enough. With reason "" and a saved voice path, the
                // task is still submitted with an empty refuse_reason.
                if(StringUtils.isEmpty(reason) && StringUtils.isEmpty(refuseTask.getRefuse_voice_path())){
                    ToastUtils.showWarning("请输入拒收原因");
                    break;
                }
                // The reason is stored on the model because taskRefuse receives the whole task,
                // including the voice fields set by recording.
                refuseTask.setRefuse_reason(reason);
                submitRefuse();
                break;
        }
    }

    /**
     * 显示录制窗口
     */
    private void showRecordDialog() {
        // Recording starts as soon as the dialog is built. The finish button, the cancel button
        // and the back key each stop it, and onRecordFinished is where a recording's name, path
        // and length reach refuseTask.
        final CustomDialog dialog = new CustomDialog(instance);
        View voice_record_view = View.inflate(instance, 2131427711, null);
        VoiceRecorderView recorderView = (VoiceRecorderView) voice_record_view.findViewById(2131298473);
        recorderView.setVoiceRecorderCallback(new VoiceRecorderView.RecordCallback() {

            @Override
            public void onRecordFinished(String fileName, String filePath, double length) {
                if(refuseTask == null){
                    return;
                }
                refuseTask.setRefuse_voice_name(fileName);
                refuseTask.setRefuse_voice_path(filePath);
                // The length is kept as a string (2.5 becomes "2.5") and formatted for display.
                // The play view then takes the record view's place.
                refuseTask.setRefuse_voice_length(String.valueOf(length));
                tv_voice_length.setText(DateUtils.formatDuration(refuseTask.getRefuse_voice_length()));
                z_voice_play.setVisibility(View.VISIBLE);
                z_voice_record.setVisibility(View.GONE);
            }
        });

        recorderView.startRecording();//进入后就直接开始录音吧~~~

        //点击完成事件的处理
        TextView btnRecorderFinish = (TextView) voice_record_view.findViewById(2131298008);
        btnRecorderFinish.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View view) {
                //完成录制
                recorderView.stopRecording(true);
                dialog.dismiss();
            }
        });

        //取消点击事件
        TextView btnRecorderCancel = (TextView) voice_record_view.findViewById(2131297988);
        btnRecorderCancel.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View view) {
                //中途取消
                recorderView.stopRecording(false);
                // Cancelling blanks the voice fields, so a later submit needs typed text.
                if(refuseTask != null){
                    refuseTask.setRefuse_voice_name("");
                    refuseTask.setRefuse_voice_path("");
                    refuseTask.setRefuse_voice_length("");
                }
                dialog.dismiss();
            }
        });

        dialog.setContentView(voice_record_view);
        // The back key stops recording with false, like the cancel button, but leaves the voice
        // fields as they were.
        dialog.setOnCancelListener(d -> recorderView.stopRecording(false));
        // Outside touches are ignored, so only the two buttons or the back key end the dialog.
        dialog.setCanceledOnTouchOutside(false);
        dialog.show();
    }

    /**
     * 重新录制录音确定
     */
    private void showReRecordConfirm(){
        DisplayUtils.dip2px(instance, 150);
        final ConfirmDialog confirmDialog = new ConfirmDialog(instance);
        confirmDialog.setTitleText("温馨提示");
        confirmDialog.setContentText("录音已存在，是否重新录制？");
        confirmDialog.setSureText("重新录制");
        confirmDialog.setSureListener(v -> {
            //Dialog里确定按钮的处理
            showRecordDialog();
            confirmDialog.dismiss();
        });
        confirmDialog.setCancelText("取消");
        confirmDialog.setCancelListener(v -> confirmDialog.dismiss());
        // Neither outside touches nor the back key close this prompt, so the user must choose one
        // of its two buttons.
        confirmDialog.setCanceledOnTouchOutside(false);
        confirmDialog.setCancelable(false);
        confirmDialog.show();
    }

    /**
     * 拒收任务
     */
    private void submitRefuse(){
        // On error only a toast is shown and the screen stays open with its input, so the user can
        // submit again.
        RxHttpTool.taskRefuse(instance, refuseTask, new StringSuccessListener() {
            @Override
            public void onError(String error) {
                ToastUtils.showError("操作失败");
            }

            @Override
            public void onSuccess(String successMsg) {
                ToastUtils.showSuccess("操作成功");
                ActivityUtils.finishActivity(instance);
            }
        });
    }
}
