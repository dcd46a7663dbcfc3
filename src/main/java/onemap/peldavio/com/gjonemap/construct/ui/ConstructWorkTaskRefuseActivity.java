/*
 * Screen where a worker declines a construction task by giving a typed reason, a recorded voice
 * note, or both. On creation it reads the task id from the launching Intent, fetches the task over
 * HTTP and parses it into the task field, and every later action works on that object. Finishing a
 * recording writes its name, path and length into the task and swaps the record control for the
 * play control. Submitting copies the typed text into the task, sends the whole object back and
 * closes the screen on success.
 */
package onemap.peldavio.com.gjonemap.construct.ui;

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
import onemap.peldavio.com.gjonemap.callback4.StringCallback;
import onemap.peldavio.com.gjonemap.callback4.TextListener;
import onemap.peldavio.com.gjonemap.construct.model.ModelConstructTask;
import onemap.guojiao.com.gjonemap.construct.tools.RxHttpTool;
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

public class ConstructWorkTaskRefuseActivity extends ActivityBase {
  /**
   * Filled in by ButterKnife.bind in initData and null before that call.
   */
  @BindView(R.id.et_work_task_refuse_reason) EditText et_work_task_refuse_reason;
  @BindView(R.id.tv_voice_length) TextView tv_voice_length;
  @BindView(R.id.z_voice_record) LinearLayout z_voice_record;
  @BindView(R.id.z_voice_play) LinearLayout z_voice_play;
    /**
     * Read from the "id" extra of the launching Intent and used only to fetch the task.
     */
    private String taskId;
    /**
     * Null until loadTaskDetail's callback parses a response, and it stays null if parsing throws.
     * The click handlers check for null before writing to it.
     */
    private ModelConstructTask task;

    /**
     * setupWindow must run before initData, because ButterKnife.bind needs the content view to be
     * set first.
     */
    @Override protected void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
      setupWindow();
      initData();
    }

  private void setupWindow() {
    StatusBarTool.setStatusBarColor2(this, R.color.bg_title);
    StatusBarTool.applyStatusBarMode(this);
    setContentView(R.layout.activity_construct_work_task_refuse);
  }

  private void initData() {
    setTitleText("任务拒收");
    ButterKnife.bind(this);
    // getExtras() returns null when the Intent carries no extras, which makes this line throw. The
    // screen must therefore be started with an "id" string.
    taskId = getIntent().getExtras().getString("id");

    loadTaskDetail();
  }

  /**
   * 加载任务详细信息
   */
  private void loadTaskDetail() {
    // The result arrives later through the TextListener callback, and until then task is null.
    RxHttpTool.getTaskDetail(instance, taskId, new TextListener() {
      @Override public void onTextSubmitted(String json) {
        try {

          JSONObject jsTask = new JSONObject(json);
          // The task object sits under the "data" key of the response. If that key is missing, a
          // JSONException is thrown and the error toast is shown.
          String js_data = jsTask.getString("data");

          GsonBuilder builder = new GsonBuilder();
          // Dates arrive as JSON numbers and are read as milliseconds since the epoch; for
          // example, 1000 becomes one second after the epoch.
          builder.registerTypeAdapter(Date.class, new JsonDeserializer<Date>() {
            @Override
            public Date deserialize(JsonElement json, Type typeOfT, JsonDeserializationContext context) {
              return new Date(json.getAsJsonPrimitive().getAsLong());
            }
          });
          Gson gson = builder.create();

          Type construct = new TypeToken<ModelConstructTask>() {
          }.getType();
          task = gson.fromJson(js_data, construct);
        } catch (JSONException e) {
          e.printStackTrace();
          ToastUtils.showError("加载任务失败");
        }
      }
    });
  }

  /**
   * The numeric ids are handled as they stand: the first two listed in the switch both close the
   * screen, and the last one submits the refusal.
   */
  @OnClick({ 2131298298, R.id.z_voice_record, R.id.z_voice_play, 2131298149, 2131298150 })
  public void onViewClicked(View view) {
    switch (view.getId()) {
      case 2131298298: case 2131298149:
        ActivityUtils.finishActivity(this);
        break;

      case R.id.z_voice_record:
        // If checkPermissions returns false, the tap ends here without opening the recorder.
        if (!VoiceRecorderView.checkPermissions(instance)) return;
        showVoiceRecordDialog();
        break;
      case R.id.z_voice_play:
        if (!VoiceRecorderView.checkPermissions(instance)) return;
        // Tapping the play control asks before replacing an existing recording. With no task, or
        // no recorded path, it goes straight to a new recording.
        if (task != null && !StringUtils.isEmpty(task.getRefuse_voice_path())) {
          showReRecordDialog();
        } else {
          showVoiceRecordDialog();
        }
        break;
      case 2131298150:
        if (task == null) {
          ToastUtils.showWarning("任务信息未加载");
          return;
        }
        String reason = et_work_task_refuse_reason.getText().toString();
        // Either a typed reason or a recording is enough, and submit is refused only when both are
        // empty. For example, empty text with a saved voice path passes, and the empty string is
        // then stored as the reason.
        if (StringUtils.isEmpty(reason) && StringUtils.isEmpty(task.getRefuse_voice_path())) {
          ToastUtils.showWarning("请输入拒收原因");
          return;
        }
        // Typed text reaches the task only here, at submit time.
        task.setRefuse_reason(reason);
        submitRefuse();
        break;
    }
  }

  /**
   * 提交任务拒收原因
   */
  private void submitRefuse() {
    // On failure the screen stays open with everything entered so far, so the user can submit
    // again.
    RxHttpTool.taskRefuse(instance, task, new StringCallback() {
      @Override public void onFailure(String msg) {
        ToastUtils.showError("操作失败");
      }

      @Override public void onSuccess(String msg) {
        ToastUtils.showSuccess("操作成功");
        ActivityUtils.finishActivity(instance);
      }
    });
  }

    /**
   * 显示语音录制Dialog
   */
  private void showVoiceRecordDialog() {
    // Recording starts as soon as the dialog is built, before it is shown. Every way out stops the
    // recorder: cancel and back press pass false, and confirm passes true.
    CustomDialog customDialog = new CustomDialog(instance);
    View root_view = View.inflate(instance, R.layout.layout_dialog_record, null);
    final VoiceRecorderView voiceRecorder = root_view.findViewById(R.id.z_voice_recorder);
    voiceRecorder.setVoiceRecorderCallback(new VoiceRecorderView.RecordCallback() {
      @Override public void onRecordFinished(String fileName, String filePath, double length) {
        // Checked because a recording can finish before the task has loaded, and without a task
        // there is nowhere to keep the file details.
        if (task == null) {
          ToastUtils.showWarning("任务信息未加载");
          return;
        }
        task.setRefuse_voice_name(fileName);
        task.setRefuse_voice_path(filePath);
        // The length is stored as a string and read back through the getter for display; for
        // example, a length of 12.5 is stored as "12.5".
        task.setRefuse_voice_length(String.valueOf(length));
        tv_voice_length.setText(DateUtils.formatDuration(task.getRefuse_voice_length()));
        // Showing play and hiding record sends later taps through the play branch, which offers
        // re-recording.
        z_voice_play.setVisibility(View.VISIBLE);
        z_voice_record.setVisibility(View.GONE);
      }
    });
    voiceRecorder.startRecording();

    TextView tvCancel = root_view.findViewById(R.id.tv_record_cancel);
    tvCancel.setOnClickListener(new View.OnClickListener() {
      @Override public void onClick(View v) {
        voiceRecorder.stopRecording(false);
        customDialog.dismiss();
      }
    });
    TextView tvSure = root_view.findViewById(R.id.tv_record_sure);
    tvSure.setOnClickListener(new View.OnClickListener() {
      @Override public void onClick(View v) {
        voiceRecorder.stopRecording(true);
        customDialog.dismiss();
      }
    });

    customDialog.setContentView(root_view);
    // Covers dismissal by the back key, which the two buttons do not handle.
    customDialog.setOnCancelListener(d -> voiceRecorder.stopRecording(false));
    // Outside taps are ignored, so the recorder is stopped only through a button or the back key.
    customDialog.setCanceledOnTouchOutside(false);
    customDialog.show();
  }

  /**
   * 录音已存在，是否重新录制
   */
  private void showReRecordDialog() {
    DisplayUtils.dp2px(instance, 150);
    final ConfirmDialog confirmDialog = new ConfirmDialog(instance);
    confirmDialog.setTitleText("温馨提示");
    confirmDialog.setMessage("录音已存在，是否重新录制？");
    confirmDialog.setSureText("重新录制");
    confirmDialog.setSureListener(new View.OnClickListener() {
      @Override public void onClick(View v) {
        // The new recording dialog opens before this one is dismissed. A finished recording
        // overwrites the earlier voice name, path and length on the task.
        showVoiceRecordDialog();
        confirmDialog.dismiss();
      }
    });
    confirmDialog.setCancelText("取消");
    confirmDialog.setCancelListener(new View.OnClickListener() {
      @Override public void onClick(View v) {
        confirmDialog.dismiss();
      }
    });
    confirmDialog.setCanceledOnTouchOutside(false);
    // Not cancelable, so the user has to choose one of the two buttons.
    confirmDialog.setCancelable(false);
    confirmDialog.show();
  }
}
