/*
 * An Android screen where a worker submits completion feedback for one maintenance task. initViews
 * reads the task id from the launching intent and starts an asynchronous detail request. When it
 * returns, fillTaskDetail fills the read-only problem record, the assignment info and, for status
 * "8", the earlier feedback and rejection sections. Meanwhile the user can record a voice note and
 * add photos into editImgList, whose last entry is a placeholder. The submit click copies text,
 * photos and ids into feedbackTask and posts it. Submitting needs taskDetail, which is null until
 * the request has succeeded.
 */
package onemap.guojiao.com.gjonemap.maintain.ui;

import android.content.Intent;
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
import com.lzy.imagepicker.ImagePicker;
import com.lzy.imagepicker.bean.ImageItem;
import com.lzy.imagepicker.ui.ImageGridActivity;

import java.io.File;
import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import onemap.peldavio.com.gjonemap.R;
import onemap.peldavio.com.gjonemap.Base.ActivityBase;
import onemap.peldavio.com.gjonemap.callback2.ResultCallback;
import onemap.guojiao.com.gjonemap.callback7.StringSuccessListener;
import onemap.guojiao.com.gjonemap.callback6.IntPairListener;
import onemap.peldavio.com.gjonemap.maintain.adapter.MaintainImgMoreAdapter;
import onemap.peldavio.com.gjonemap.maintain.model.ModelMaintainRecord;
import onemap.peldavio.com.gjonemap.maintain.model.ModelMaintainTask;
import onemap.peldavio.com.gjonemap.maintain.tools.RxHttpTool;
import onemap.peldavio.com.gjonemap.tools.GlideImageLoader;
import onemap.peldavio.com.gjonemap.tools.PhotoTool;
import onemap.peldavio.com.gjonemap.tools.RxDialogTool;
import onemap.peldavio.com.gjonemap.view.VoiceRecorderView;

import org.json.JSONException;
import org.json.JSONObject;

import tools.guojiao.com.gjtools.ActivityUtils;
import tools.guojiao.com.gjtools.DateUtils;
import tools.guojiao.com.gjtools.DisplayUtils;
import tools.guojiao.com.gjtools.FileConstants;
import tools.guojiao.com.gjtools.SpUtils;
import tools.guojiao.com.gjtools.StatusBarTool;
import tools.guojiao.com.gjtools.StringUtils;
import tools.guojiao.com.gjtools.ToastUtils;
import tools.guojiao.com.gjui.view.dialog.ConfirmDialog;
import tools.guojiao.com.gjui.view.dialog.CustomDialog;

/**
 * Implements IntPairListener so the three image adapters can report clicks and deletes as a
 * (viewType, position) pair, and PhotoCallBack so PhotoTool can hand back a camera file.
 */
public class MaintainWorkTaskFeedbackActivity extends ActivityBase implements IntPairListener, PhotoTool.PhotoCallBack {

    @BindView(R.id.tv_zhwz)
    TextView tv_zhwz;
    @BindView(R.id.tv_ldbm)
    TextView tv_ldbm;
    @BindView(R.id.tv_bhtype)
    TextView tv_bhtype;
    @BindView(R.id.tv_bhname)
    TextView tv_bhname;
    @BindView(R.id.tv_wt_type)
    TextView tv_wt_type;
    @BindView(R.id.tv_content)
    TextView tv_content;
    @BindView(R.id.tv_voice_length)
    TextView tv_voice_length;
    @BindView(R.id.z_voice_all)
    LinearLayout z_voice_all;
    @BindView(R.id.recyclerview_img)
    RecyclerView recyclerview_img;
    @BindView(R.id.tv_jbdw_name)
    TextView tv_jbdw_name;
    @BindView(R.id.tv_jb_time)
    TextView tv_jb_time;
    @BindView(R.id.tv_done_time)
    TextView tv_done_time;
    @BindView(R.id.tv_remark)
    TextView tv_remark;

    @BindView(R.id.tv_menu_assigned_name)
    TextView tv_menu_assigned_name;
    @BindView(R.id.z_assigned_detail)
    LinearLayout z_assigned_detail;

    @BindView(R.id.z_done_feedback_all)
    LinearLayout z_done_feedback_all;
    @BindView(R.id.tv_menu_feedback_name)
    TextView tv_menu_feedback_name;
    @BindView(R.id.z_done_feedback_detail)
    LinearLayout z_done_feedback_detail;
    @BindView(R.id.tv_yi_done_content)
    TextView tv_yi_done_content;
    @BindView(R.id.z_yi_done_voice_all)
    LinearLayout z_yi_done_voice_all;
    @BindView(R.id.tv_yi_done_voice_length)
    TextView tv_yi_done_voice_length;

    @BindView(R.id.recyclerview_yi_done_img)
    RecyclerView recyclerview_yi_done_img;

    @BindView(R.id.z_done_filed_all)
    LinearLayout z_done_filed_all;
    @BindView(R.id.tv_menu_failed_name)
    TextView tv_menu_failed_name;
    @BindView(R.id.z_done_filed_detail)
    LinearLayout z_done_filed_detail;
    @BindView(R.id.tv_done_failed_content)
    TextView tv_done_failed_content;

    @BindView(R.id.z_done_failed_voice_all)
    LinearLayout z_done_failed_voice_all;
    @BindView(R.id.tv_done_failed_voice_length)
    TextView tv_done_failed_voice_length;


    @BindView(R.id.z_done_voice_record)
    LinearLayout z_done_voice_record;
    @BindView(R.id.tv_done_voice_length)
    TextView tv_done_voice_length;
    @BindView(R.id.z_done_voice_play)
    LinearLayout z_done_voice_play;

    @BindView(R.id.recyclerview_img_edit)
    RecyclerView recyclerview_img_edit;
    @BindView(R.id.et_work_task_feedback_content)
    EditText et_work_task_feedback_content;

    /**
     * Open or closed state of the assignment detail; fillTaskDetail and the header click both read
     * it, so the label and visibility stay consistent.
     */
    private boolean expanded = false;
    /**
     * Open or closed state of the earlier completion feedback detail; it starts closed and only
     * the header click flips it.
     */
    private boolean expanded_feedback = false;
    /**
     * Open or closed state of the rejection detail, toggled the same way as expanded_feedback.
     */
    private boolean expanded_failed = false;
    private MaintainImgMoreAdapter wtImgAdapter;
    /**
     * Problem-record images parsed from the task's JSON; onItemClick uses it for viewType 2 to
     * build the viewer's path list.
     */
    private List<Map<String, String>> wtImgList;
    private MaintainImgMoreAdapter doneImgAdapter;
    /**
     * Earlier completion images parsed from done_imgs; onItemClick uses it for viewType 3.
     */
    private List<Map<String, String>> doneImgList;
    /**
     * Photos the user is adding now, each a map with "img_name" and "img_path", with the "add"
     * placeholder kept as the final element by every mutation.
     */
    private List<Map<String, String>> editImgList;
    private MaintainImgMoreAdapter editImgAdapter;
    private PhotoTool photoTool;
    private String taskId;
    /**
     * Server copy of the task, assigned asynchronously by loadTaskDetail; it stays null if the
     * request fails or has not finished.
     */
    private ModelMaintainTask taskDetail;
    /**
     * Outgoing feedback, filled piecemeal: voice fields by the recorder callback, then content,
     * images and ids on submit.
     */
    private ModelMaintainTask feedbackTask;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        initWindow();
        initViews();
    }

    private void initViews() {
        ButterKnife.bind(this);
        // The launching intent must carry an "id" extra; it is the key for the detail request.
        taskId = getIntent().getExtras().getString("id");
        feedbackTask = new ModelMaintainTask();
        // The request runs asynchronously, so the setup below finishes before taskDetail is
        // filled.
        loadTaskDetail();

        photoTool = new PhotoTool(context, this);
        editImgList = new ArrayList<>();
        // the last entry is always the "add" placeholder that opens the picker
        Map<String, String> imgMap = new HashMap<>();
        imgMap.put("img_name", "add");
        imgMap.put("img_path", "");
        editImgList.add(imgMap);

        GridLayoutManager gridLayoutManager = new GridLayoutManager(context, 3);
        recyclerview_img_edit.setLayoutManager(gridLayoutManager);
        // viewType 1 with editing enabled marks this as the list the user can add to and delete
        // from; onItemClick and onItemDelete branch on that 1.
        editImgAdapter = new MaintainImgMoreAdapter(editImgList, true, 1, this);
        editImgAdapter.bindToRecyclerView(recyclerview_img_edit);
    }

    private void initWindow() {
        StatusBarTool.setStatusBarColor(this, 2131099765);
        StatusBarTool.setStatusBarStyle(this);
        // The layout is set here, before initViews calls ButterKnife.bind, because binding looks
        // up views in the current content view.
        setContentView(2131427422);
        setTitleText("完工反馈");

    }

    /**
     * Copies taskDetail into the read-only views; each text is set only when its source is
     * non-empty, so missing values leave the layout's defaults.
     */
    private void fillTaskDetail() {
        if (null == taskDetail) {
            return;
        }
        ModelMaintainRecord wtRecord = taskDetail.getWtjl();

        if (null != taskDetail.getOperationjl().getJiebdw()) {
            tv_jbdw_name.setText(taskDetail.getOperationjl().getJiebdw().getName());
        }

        if (!StringUtils.isEmpty(taskDetail.getJb_time())) {
            // Times are shown to minute precision, for example "2020-01-02 08:30".
            String jbTime = DateUtils.formatDate(taskDetail.getJb_time(), "yyyy-MM-dd HH:mm");
            tv_jb_time.setText(jbTime);
        }


        if (!StringUtils.isEmpty(taskDetail.getDone_time())) {
            String doneTime = DateUtils.formatDate(taskDetail.getDone_time(), "yyyy-MM-dd HH:mm");
            tv_done_time.setText(doneTime);
        }

        if (!StringUtils.isEmpty(taskDetail.getOperationjl().getRemark())) {
            tv_remark.setText(taskDetail.getOperationjl().getRemark());
        }

        // Re-applies the current expanded flag so the header label ("关闭" when open, "展开" when
        // closed) matches the section's visibility.
        if (expanded) {
            tv_menu_assigned_name.setText("关闭");
            z_assigned_detail.setVisibility(View.VISIBLE);
        } else {
            tv_menu_assigned_name.setText("展开");
            z_assigned_detail.setVisibility(View.GONE);
        }


        // The earlier feedback and rejection sections appear only when the operation status equals
        // "8"; for any other status both are hidden.
        if ("8".equals(taskDetail.getOperationjl().getStatus())) {
            z_done_feedback_all.setVisibility(View.VISIBLE);
            z_done_filed_all.setVisibility(View.VISIBLE);

            if (!StringUtils.isEmpty(taskDetail.getOperationjl().getDone_content())) {
                tv_yi_done_content.setText(taskDetail.getOperationjl().getDone_content());
            }

            if (!StringUtils.isEmpty(taskDetail.getOperationjl().getDone_voice_path())) {
                z_yi_done_voice_all.setVisibility(View.VISIBLE);
                tv_yi_done_voice_length.setText(DateUtils.formatDuration(taskDetail.getOperationjl().getDone_voice_length()));
            } else {
                z_yi_done_voice_all.setVisibility(View.GONE);
            }

            if (!StringUtils.isEmpty(taskDetail.getOperationjl().getDone_imgs())) {
                recyclerview_yi_done_img.setVisibility(View.VISIBLE);
                Gson gson = new Gson();
                Type type = new TypeToken<List<Map<String, String>>>() {
                }.getType();
                // done_imgs holds a JSON array of name/path maps, the same shape that submit
                // produces from editImgList.
                doneImgList = gson.fromJson(taskDetail.getOperationjl().getDone_imgs(), type);

                GridLayoutManager gridLayoutManager = new GridLayoutManager(context, 3);
                recyclerview_yi_done_img.setLayoutManager(gridLayoutManager);
                // Read-only adapter with viewType 3, so clicks open the viewer over doneImgList.
                doneImgAdapter = new MaintainImgMoreAdapter(doneImgList, false, 3, this);
                doneImgAdapter.bindToRecyclerView(recyclerview_yi_done_img);
            } else {
                recyclerview_yi_done_img.setVisibility(View.GONE);
            }

            if (!StringUtils.isEmpty(taskDetail.getOperationjl().getDone_refuse_reason())) {
                tv_done_failed_content.setText(taskDetail.getOperationjl().getDone_refuse_reason());
            }

            if (!StringUtils.isEmpty(taskDetail.getOperationjl().getDone_refuse_voice_path())) {
                z_done_failed_voice_all.setVisibility(View.VISIBLE);
                tv_done_failed_voice_length.setText(DateUtils.formatDuration(taskDetail.getOperationjl().getDone_refuse_voice_length()));
            } else {
                z_done_failed_voice_all.setVisibility(View.GONE);
            }

        } else {
            z_done_feedback_all.setVisibility(View.GONE);
            z_done_filed_all.setVisibility(View.GONE);
        }


        // This return comes after the status sections, so those are filled even when the problem
        // record is missing.
        if (null == wtRecord) {
            return;
        }

        if (!StringUtils.isEmpty(wtRecord.getLdbm())) {
            tv_ldbm.setText(wtRecord.getLdbm());
        }
        if (!StringUtils.isEmpty(wtRecord.getZh_wz())) {
            tv_zhwz.setText(wtRecord.getZh_wz());
        }
        if (null != wtRecord.getBhlx() && !StringUtils.isEmpty(wtRecord.getBhlx().getName())) {
            tv_bhtype.setText(wtRecord.getBhlx().getName());
        }
        if (null != wtRecord.getBhmc() && !StringUtils.isEmpty(wtRecord.getBhmc().getName())) {
            tv_bhname.setText(wtRecord.getBhmc().getName());
        }
        if (null != wtRecord.getWtType() && !StringUtils.isEmpty(wtRecord.getWtType().getFixedSortName())) {
            tv_wt_type.setText(wtRecord.getWtType().getFixedSortName());
        }

        if (!StringUtils.isEmpty(wtRecord.getContent())) {
            tv_content.setText(wtRecord.getContent());
        }


        if (!StringUtils.isEmpty(wtRecord.getVoice_path())) {
            z_voice_all.setVisibility(View.VISIBLE);
            // The stored voice length is formatted as a duration for the label; playback is
            // started from the click handler.
            tv_voice_length.setText(DateUtils.formatDuration(wtRecord.getVoice_length()));
        } else {
            z_voice_all.setVisibility(View.GONE);
        }


        if (!StringUtils.isEmpty(wtRecord.getImgs())) {
            recyclerview_img.setVisibility(View.VISIBLE);
            Gson gson = new Gson();
            Type type = new TypeToken<List<Map<String, String>>>() {
            }.getType();
            wtImgList = gson.fromJson(wtRecord.getImgs(), type);

            GridLayoutManager gridLayoutManager = new GridLayoutManager(context, 3);
            recyclerview_img.setLayoutManager(gridLayoutManager);
            // Read-only adapter with viewType 2, so clicks open the viewer over wtImgList.
            wtImgAdapter = new MaintainImgMoreAdapter(wtImgList, false, 2, this);
            wtImgAdapter.bindToRecyclerView(recyclerview_img);
        } else {
            recyclerview_img.setVisibility(View.GONE);
        }

    }

    @OnClick({2131298020, 2131298116, 2131298193, 2131298118,
            2131298255, 2131298117, R.id.z_done_voice_record, R.id.z_done_voice_play,
            2131298042, 2131297901, 2131297902})
    public void onViewClicked(View view) {
        // Two ids close the screen, three toggle collapsible sections, three play stored voice
        // notes, two handle the new recording, and one submits.
        switch (view.getId()) {
            case 2131297901:
            case 2131298020:
                ActivityUtils.finishActivity(this);
                break;
            case 2131298116:
                // Each header click flips its flag and sets both the label and the visibility, so
                // a second click restores the earlier state.
                expanded = !expanded;
                if (expanded) {
                    tv_menu_assigned_name.setText("关闭");
                    z_assigned_detail.setVisibility(View.VISIBLE);
                } else {
                    tv_menu_assigned_name.setText("展开");
                    z_assigned_detail.setVisibility(View.GONE);
                }

                break;

            case 2131298118:
                expanded_feedback = !expanded_feedback;
                if (expanded_feedback) {
                    tv_menu_feedback_name.setText("关闭");
                    z_done_feedback_detail.setVisibility(View.VISIBLE);
                } else {
                    tv_menu_feedback_name.setText("展开");
                    z_done_feedback_detail.setVisibility(View.GONE);
                }

                break;

            case 2131298193:
                // Playback opens only when the detail has loaded and has a voice path; otherwise
                // the click does nothing.
                if (null != taskDetail && null != taskDetail.getWtjl()
                        && !StringUtils.isEmpty(taskDetail.getWtjl().getVoice_path())) {
                    RxDialogTool.showVoicePlayDialog(context, taskDetail.getWtjl().getVoice_path());
                }
                break;

            case 2131298255:
                if (null != taskDetail && !StringUtils.isEmpty(taskDetail.getOperationjl().getDone_voice_path())) {
                    RxDialogTool.showVoicePlayDialog(context, taskDetail.getOperationjl().getDone_voice_path());
                }

                break;

            case 2131298117:
                expanded_failed = !expanded_failed;
                if (expanded_failed) {
                    tv_menu_failed_name.setText("关闭");
                    z_done_filed_detail.setVisibility(View.VISIBLE);
                } else {
                    tv_menu_failed_name.setText("展开");
                    z_done_filed_detail.setVisibility(View.GONE);
                }

                break;

            case 2131298042:
                if (null != taskDetail && !StringUtils.isEmpty(taskDetail.getOperationjl().getDone_refuse_voice_path())) {
                    RxDialogTool.showVoicePlayDialog(context, taskDetail.getOperationjl().getDone_refuse_voice_path());
                }

                break;

            case R.id.z_done_voice_record:
                showVoiceDialog();
                break;

            case R.id.z_done_voice_play:
                // If a recording already exists the user must confirm before a new one replaces
                // it; otherwise recording starts straight away.
                if (!StringUtils.isEmpty(feedbackTask.getDone_voice_path())) {
                    showReRecordDialog();
                } else {
                    showVoiceDialog();
                }

                break;

            case 2131297902:

                String description = et_work_task_feedback_content.getText().toString();
                // Either typed text or a recorded voice note is enough: empty text with a
                // recording passes, and both empty stops here.
                if (StringUtils.isEmpty(description)
                        && StringUtils.isEmpty(feedbackTask.getDone_voice_path())) {
                    ToastUtils.showWarning("请输入完工描述");
                    return;
                }

                // A size of 1 means the list holds only the "add" placeholder, so at least one
                // real photo is required.
                if (null == editImgList || editImgList.size() <= 1) {
                    ToastUtils.showWarning("请拍摄完工照片");
                    return;
                }

                feedbackTask.setDone_content(description);

                if (null != editImgList && editImgList.size() > 1) {
                    // leave out the trailing "add" placeholder
                    List<Map<String, String>> tmpImgList = new ArrayList<>();
                    for (int i = 0; i < editImgList.size() - 1; i++) {
                        tmpImgList.add(editImgList.get(i));
                    }

                    // For example, two photos plus the placeholder become a JSON array of two
                    // objects, each with img_name and img_path.
                    Gson gson = new Gson();
                    String jsonImg = gson.toJson(tmpImgList);
                    feedbackTask.setDone_imgs(jsonImg);
                }


                // This check comes after content and images are copied, so a failed or unfinished
                // detail load still blocks the upload but leaves feedbackTask partly filled for a
                // later tap.
                if (null == taskDetail) {
                    ToastUtils.showWarning("任务详情加载失败");
                    return;
                }
                feedbackTask.setId(taskDetail.getId());
                feedbackTask.setWt_id(taskDetail.getWt_id());
                // The user id is read from shared preferences under "user_id"; the server ids come
                // from the loaded task.
                feedbackTask.setUser_id(SpUtils.getString(context, "user_id"));

                submitFeedback();
                break;

            default:
                break;
        }
    }


    /**
     * Lets the user choose between the camera and the album; the results come back through
     * onPhotoCallBack and onActivityResult respectively.
     */
    private void showPhotoDialog() {
        final CustomDialog customDialog = new CustomDialog(context);
        View photoView = View.inflate(context, 2131427652, null);
        final TextView tv_take_photo = (TextView) photoView.findViewById(2131297757);
        final TextView tv_take_from_album = (TextView) photoView.findViewById(2131297756);

        tv_take_photo.setOnClickListener(v -> {
            customDialog.dismiss();

            // PhotoTool was built with this activity as its callback, so the captured file arrives
            // in onPhotoCallBack.
            photoTool.takePhoto(this);
        });

        tv_take_from_album.setOnClickListener(v -> {
            customDialog.dismiss();

            ImagePicker imagePicker = ImagePicker.getInstance();
            imagePicker.setImageLoader(new GlideImageLoader());
            imagePicker.setShowCamera(false);
            imagePicker.setCrop(false);
            // editImgList includes the placeholder, so with three photos the size is 4 and the
            // limit is 6, which caps the total at nine photos.
            int maxCount = 10 - editImgList.size();
            imagePicker.setSelectLimit(maxCount);
            Intent intent = new Intent(context, ImageGridActivity.class);
            // Request code 1000 is the value onActivityResult checks to recognise album results.
            startActivityForResult(intent, 1000);
        });

        TextView tv_cancle = photoView.findViewById(2131297475);
        tv_cancle.setOnClickListener(v -> {
            customDialog.dismiss();
        });

        customDialog.setContentView(photoView);
        customDialog.setCanceledOnTouchOutside(false);
        customDialog.show();
    }


    /**
     * Recording starts as soon as the dialog is built; the two buttons stop it with false or true
     * and then close the dialog.
     */
    private void showVoiceDialog() {
        final CustomDialog customDialog = new CustomDialog(context);
        View voiceView = View.inflate(context, 2131427716, null);

        VoiceRecorderView voiceRecorderView = (VoiceRecorderView) voiceView.findViewById(2131298199);
        // The callback stores the recording on feedbackTask and swaps the record button for the
        // play button, so later taps on play ask about re-recording.
        voiceRecorderView.setVoiceRecorderCallback((fileName, filePath, recordTime) -> {
            feedbackTask.setDone_voice_name(fileName);
            feedbackTask.setDone_voice_path(filePath);
            feedbackTask.setDone_voice_length(String.valueOf(recordTime));

            tv_done_voice_length.setText(DateUtils.formatDuration(feedbackTask.getDone_voice_length()));
            z_done_voice_play.setVisibility(View.VISIBLE);
            z_done_voice_record.setVisibility(View.GONE);
        });
        voiceRecorderView.startRecording();

        TextView tv_convert = voiceView.findViewById(2131297718);
        tv_convert.setOnClickListener(v -> {
            // The first button stops with false and the second with true; what that flag changes
            // is decided inside VoiceRecorderView.
            voiceRecorderView.stopRecording(false);
            customDialog.dismiss();
        });

        TextView tv_finish = voiceView.findViewById(2131297738);
        tv_finish.setOnClickListener(v -> {
            voiceRecorderView.stopRecording(true);
            customDialog.dismiss();
        });

        customDialog.setContentView(voiceView);
        customDialog.setCanceledOnTouchOutside(false);
        customDialog.show();
    }


    /**
     * Asks before replacing an existing recording; confirming opens a fresh recording dialog whose
     * callback overwrites the stored voice fields.
     */
    private void showReRecordDialog() {
        // A 150 ms vibration draws attention to the prompt.
        DisplayUtils.vibrate(context, 150);
        final ConfirmDialog cd = new ConfirmDialog(context);
        cd.setTitleText("温馨提示");
        cd.setContentText("录音已存在，是否重新录制？");
        cd.setSureText("重新录制");
        cd.setSureListener(v -> {
            showVoiceDialog();
            cd.dismiss();
        });
        cd.setCancelText("取消");
        cd.setCancelListener(v -> {
            cd.dismiss();
        });
        cd.setCanceledOnTouchOutside(false);
        cd.setCancelable(false);
        cd.show();
    }


    /**
     * Fetches the task by taskId and, on success, parses the response's "data" member into
     * taskDetail and fills the views.
     */
    private void loadTaskDetail() {
        RxHttpTool.getTaskDetail(context, taskId, new StringSuccessListener() {
            @Override
            public void onSuccess(String responseMsg) {
                try {
                    JSONObject responseObject = new JSONObject(responseMsg);
                    String dataList = responseObject.getString("data");

                    // dates arrive as epoch milliseconds
                    GsonBuilder gsonBuilder = new GsonBuilder();
                    // The custom adapter turns each Date field from a JSON number, read as epoch
                    // milliseconds, into a Date.
                    gsonBuilder.registerTypeAdapter(Date.class, (JsonDeserializer<Date>) (json, typeofT, context) -> new Date(json.getAsJsonPrimitive().getAsLong()));
                    Gson gson = gsonBuilder.create();

                    Type type = new TypeToken<ModelMaintainTask>() {
                    }.getType();
                    taskDetail = gson.fromJson(dataList, type);
                    // The views are filled only after taskDetail is assigned, since fillTaskDetail
                    // returns early while it is null.
                    fillTaskDetail();
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onError(String error) {
            }
        });
    }

    /**
     * Posts feedbackTask; success shows a toast and closes the screen, failure shows an error and
     * keeps the screen open so the user can tap submit again.
     */
    private void submitFeedback() {
        RxHttpTool.taskFeedback(context, feedbackTask, new ResultCallback() {
            @Override
            public void onSuccess(String responseMsg) {
                ToastUtils.showSuccess("操作成功");

                ActivityUtils.finishActivity(context);
            }

            @Override
            public void onFailure(String error) {
                ToastUtils.showError("操作失败");
            }
        });
    }


    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // Album results carry ImagePicker's items result code; every other result, including the
        // camera's, goes to photoTool.
        if (resultCode == ImagePicker.RESULT_CODE_ITEMS) {
            //添加图片返回
            if (data != null && requestCode == 1000) {
                ArrayList<ImageItem> images = (ArrayList<ImageItem>) data.getSerializableExtra("extra_result_items");
                if (null == images || images.size() <= 0) {
                    return;
                }

                // The placeholder is removed first and re-added after the new images, so it stays
                // the final element.
                editImgList.remove(editImgList.size() - 1);

                for (int i = 0; i < images.size(); i++) {
                    Map<String, String> imgMap = new HashMap<>();
                    imgMap.put("img_name", images.get(i).name);
                    imgMap.put("img_path", images.get(i).path);

                    editImgList.add(imgMap);
                }

                Map<String, String> imgMap = new HashMap<>();
                imgMap.put("img_name", "add");
                imgMap.put("img_path", "");
                editImgList.add(imgMap);
                editImgAdapter.notifyDataSetChanged();
            }
        } else {
            if (null != photoTool) {
                photoTool.onActivityResult(requestCode, resultCode, data);
            }
        }
    }


    /**
     * A null file adds nothing; otherwise the new photo is inserted just before the placeholder
     * using the same remove-then-append steps.
     */
    @Override
    public void onPhotoCallBack(File file) {
        if (null != file) {
            editImgList.remove(editImgList.size() - 1);

            Map<String, String> imgMap = new HashMap<>();
            imgMap.put("img_name", file.getName());
            imgMap.put("img_path", file.getAbsolutePath());

            editImgList.add(imgMap);

            Map<String, String> imgAddMap = new HashMap<>();
            imgAddMap.put("img_name", "add");
            imgAddMap.put("img_path", "");
            editImgList.add(imgAddMap);

            editImgAdapter.notifyDataSetChanged();
        }
    }


    /**
     * position indexes editImgList directly; the placeholder is the last item, so it is not among
     * the positions this removes.
     */
    @Override
    public void onItemDelete(int viewType, int position) {
        editImgList.remove(position);
        editImgAdapter.notifyDataSetChanged();
    }

    @Override
    public void onItemClick(int viewType, int position) {
        // viewType 1 is the editable list, where the placeholder opens the add dialog and any
        // other item opens the viewer.
        if (1 == viewType) {
            if ("add".equals(editImgList.get(position).get("img_name"))) {

                // More than nine entries means nine photos plus the placeholder, so no further
                // photo may be added; with eight photos the size is 9 and adding is still allowed.
                if (editImgList.size() > 9) {
                    ToastUtils.showWarning("照片不能超过9张");
                    return;
                }

                showPhotoDialog();
            } else {

                // The placeholder is excluded from the viewer's paths; because it sits last, each
                // photo's position also indexes this shorter list.
                List<Map<String, String>> tmpImgList = new ArrayList<>();
                for (int i = 0; i < editImgList.size() - 1; i++) {
                    tmpImgList.add(editImgList.get(i));
                }

                ArrayList<String> list = new ArrayList<>();
                for (int i = 0; i < tmpImgList.size(); i++) {
                    list.add(tmpImgList.get(i).get("img_path"));
                }

                // Opens the image pager at the tapped photo, with numbering shown and downloads
                // saved under FileConstants.DOWNLOAD_PATH.
                PictureConfig pictureConfig = new PictureConfig.Builder()
                        .setListData(list)
                        .setPosition(position)
                        .setDownloadPath(FileConstants.DOWNLOAD_PATH)
                        .setIsShowNumber(true)
                        .needDownload(true)
                        .setPlacrHolder(2131558458)
                        .build();
                ImagePagerActivity.startActivity(MaintainWorkTaskFeedbackActivity.this, pictureConfig);
            }

        } else if (2 == viewType) {
            // viewType 2 views the problem-record images, so the position indexes wtImgList with
            // no placeholder to skip.
            ArrayList<String> list = new ArrayList<>();
            for (int i = 0; i < wtImgList.size(); i++) {
                list.add(wtImgList.get(i).get("img_path"));
            }

            PictureConfig pictureConfig = new PictureConfig.Builder()
                    .setListData(list)
                    .setPosition(position)
                    .setDownloadPath(FileConstants.DOWNLOAD_PATH)
                    .setIsShowNumber(true)
                    .needDownload(true)
                    .setPlacrHolder(2131558458)
                    .build();
            ImagePagerActivity.startActivity(MaintainWorkTaskFeedbackActivity.this, pictureConfig);
        } else if (3 == viewType) {
            // viewType 3 views the earlier completion images and uses doneImgList in the same way.
            ArrayList<String> list = new ArrayList<>();
            for (int i = 0; i < doneImgList.size(); i++) {
                list.add(doneImgList.get(i).get("img_path"));
            }

            PictureConfig pictureConfig = new PictureConfig.Builder()
                    .setListData(list)
                    .setPosition(position)
                    .setDownloadPath(FileConstants.DOWNLOAD_PATH)
                    .setIsShowNumber(true)
                    .needDownload(true)
                    .setPlacrHolder(2131558458)
                    .build();
            ImagePagerActivity.startActivity(MaintainWorkTaskFeedbackActivity.this, pictureConfig);
        }
    }
}
