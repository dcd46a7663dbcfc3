/*
 * Shows one maintenance task and collects a new progress entry for it, which is then posted to the
 * server. On create, the layout is set and the views are bound. A draft entry is built for the
 * task id taken from the intent, and two requests start: one fills the read-only task and
 * problem-record panel, and the other finds the highest rate already reported, which becomes the
 * lowest value the rate slider accepts. The user sets a rate, types a description, takes photos
 * into a grid that ends with an "add" placeholder and may record a voice note, and each of these
 * writes into the draft. Submit checks the rate, the text and the photos, in that order, before
 * sending.
 */
package onemap.peldavio.com.gjonemap.maintain.ui;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.SeekBar;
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

import java.io.File;
import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import onemap.peldavio.com.gjonemap.Base.ActivityBase;
import onemap.peldavio.com.gjonemap.R;
import onemap.peldavio.com.gjonemap.callback2.ResultCallback;
import onemap.guojiao.com.gjonemap.callback7.StringSuccessListener;
import onemap.guojiao.com.gjonemap.callback6.IntPairListener;
import onemap.peldavio.com.gjonemap.maintain.adapter.MaintainImgMoreAdapter;
import onemap.peldavio.com.gjonemap.maintain.model.ModelMaintainRecord;
import onemap.peldavio.com.gjonemap.maintain.model.ModelMaintainTask;
import onemap.peldavio.com.gjonemap.maintain.model.ModelMaintainTaskJindu;
import onemap.peldavio.com.gjonemap.maintain.tools.RxHttpTool;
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
 * Serves as its own listener for the photo grid adapters (IntPairListener), for photos taken with
 * PhotoTool, and for the rate slider.
 */
public class MaintainWorkJinduAddActivity extends ActivityBase implements IntPairListener, PhotoTool.PhotoCallBack, SeekBar.OnSeekBarChangeListener {

    /**
     * Whether the task's assignment details are shown. It starts collapsed, and the arrow button
     * flips it.
     */
    private boolean assignedDetailExpanded = false;
    private PhotoTool photoTool;
    private String taskId;
    /**
     * Stays null until loadTaskDetail parses the server reply, so every reader checks it first.
     */
    private ModelMaintainTask task;
    /**
     * The draft progress entry that submitJindu sends. Its rate, voice, content and image fields
     * are filled in as the user works.
     */
    private ModelMaintainTaskJindu jinduRecord;

    //问题记录的图片列表
    private List<Map<String, String>> imgDataList;
    private MaintainImgMoreAdapter imgAdapter;

    //编辑状态的图片列表
    private List<Map<String, String>> editImgList;
    private MaintainImgMoreAdapter editImgAdapter;
    /**
     * Highest rate among earlier progress entries, set by loadJinduList. onProgressChanged will
     * not let the slider go below it.
     */
    private int maxRate = 0;


    @BindView(R.id.recyclerview_img)
    public RecyclerView recyclerview_img;
    @BindView(R.id.recyclerview_img_edit)
    public RecyclerView recyclerview_img_edit;
    @BindView(R.id.iv_menu_arrow)
    public ImageView iv_menu_arrow;
    @BindView(R.id.z_assigned_detail)
    public LinearLayout z_assigned_detail;
    @BindView(R.id.z_jindu_voice_play)
    public LinearLayout z_jindu_voice_play;
    @BindView(R.id.z_jindu_voice_record)
    public LinearLayout z_jindu_voice_record;
    @BindView(R.id.tv_jbdw_name)
    public TextView tv_jbdw_name;
    @BindView(R.id.tv_jb_time)
    public TextView tv_jb_time;
    @BindView(R.id.tv_done_time)
    public TextView tv_done_time;
    @BindView(R.id.tv_remark)
    public TextView tv_remark;
    @BindView(R.id.tv_ldbm)
    public TextView tv_ldbm;
    @BindView(R.id.tv_zhwz)
    public TextView tv_zhwz;
    @BindView(R.id.tv_bhtype)
    public TextView tv_bhtype;
    @BindView(R.id.tv_bhname)
    public TextView tv_bhname;
    @BindView(R.id.tv_wt_type)
    public TextView tv_wt_type;
    @BindView(R.id.tv_content)
    public TextView tv_content;
    @BindView(R.id.tv_voice_length)
    public TextView tv_voice_length;
    @BindView(R.id.tv_jindu_voice_length)
    public TextView tv_jindu_voice_length;
    @BindView(R.id.z_voice_all)
    public LinearLayout z_voice_all;
    @BindView(R.id.et_work_task_jindu_content)
    public EditText et_work_task_jindu_content;
    @BindView(R.id.seekbar_rate)
    public SeekBar seekbar_rate;
    @BindView(R.id.tv_rate)
    public TextView tv_rate;

    private void initData() {
        // Runs after initWindow has set the layout, because the binding is built over the window's
        // decor view. Every bound view field used below comes after this call.
        new onemap.guojiao.com.gjonemap.maintain.ui.MaintainWorkJinduAddActivity_ViewBinding(this, getWindow().getDecorView()); // its binding is in the other half
        // Expects the launching intent to carry the task id under "id". The same key is passed on
        // when opening the history screen.
        taskId = getIntent().getExtras().getString("id");

        //初始化待提交的记录对象
        jinduRecord = new ModelMaintainTaskJindu();
        jinduRecord.setJbjl_id(taskId);
        jinduRecord.setUser_id(SpUtils.getString(context, "user_id"));
        // Starts at "0", which the submit check treats as "no rate chosen".
        jinduRecord.setRate("0");

        // Both requests are asynchronous. The detail panel and the slider floor update whenever
        // each reply arrives.
        loadTaskDetail();
        loadJinduList();

        seekbar_rate.setProgress(0);
        seekbar_rate.setOnSeekBarChangeListener(this);
        tv_rate.setText("0%");
        photoTool = new PhotoTool(context, this);
        editImgList = new ArrayList<>();
        // The placeholder entry, named "add" with an empty path, sits at the end of editImgList.
        // Clicking it takes a photo, and both onPhotoCallBack and the submit code rely on it being
        // last.
        Map<String, String> data1 = new HashMap<>();
        data1.put("img_name", "add");
        data1.put("img_path", "");
        editImgList.add(data1);

        GridLayoutManager manager = new GridLayoutManager(context, 3);
        recyclerview_img_edit.setLayoutManager(manager);
        // The 1 passed here comes back as the first argument of onItemClick and onItemDelete. That
        // is how this editable grid is told apart from the read-only grid built with 2.
        editImgAdapter = new MaintainImgMoreAdapter(editImgList, true, 1, this);
        editImgAdapter.bindToRecyclerView(recyclerview_img_edit);
    }

    private void initWindow() {
        StatusBarTool.setColor(this, R.color.mainBlue);
        StatusBarTool.setLightMode(this);
        setContentView(R.layout.activity_maintain_work_jindu_add);

        setTitleText("任务进度");
        setRightText("历史进度");
    }

    /**
     * Copies the loaded task into the detail panel. Each field is set only when its value is
     * non-empty, so empty fields keep the layout's default text.
     */
    private void fillTaskDetail() {
        if (task == null) {
            return;
        }

        // The problem record attached to the task. When it is null, only the task-level fields
        // above the early return are filled.
        ModelMaintainRecord record = task.getWtjl();
        if (task.getJiebdw() != null) {
            tv_jbdw_name.setText(task.getJiebdw().getName());
        }
        if (!StringUtils.isEmpty(task.getJb_time())) {
            // Task times go through DateUtils with a minute-precision pattern, for example a value
            // shown as "2020-05-01 08:30".
            String jbTimeStr = DateUtils.format(task.getJb_time(), "yyyy-MM-dd HH:mm");
            tv_jb_time.setText(jbTimeStr);
        }
        if (!StringUtils.isEmpty(task.getDone_time())) {
            String jbTimeStr = DateUtils.format(task.getDone_time(), "yyyy-MM-dd HH:mm");
            tv_done_time.setText(jbTimeStr);
        }
        if (!StringUtils.isEmpty(task.getRemark())) {
            tv_remark.setText(task.getRemark());
        }

        //默认收起
        if (assignedDetailExpanded) {
            z_assigned_detail.setVisibility(View.VISIBLE);
        } else {
            z_assigned_detail.setVisibility(View.GONE);
        }

        if (record == null) {
            return;
        }

        //处理问题记录部分
        if (!StringUtils.isEmpty(record.getLdbm())) {
            tv_ldbm.setText(record.getLdbm());
        }

        if (!StringUtils.isEmpty(record.getZh_wz())) {
            tv_zhwz.setText(record.getZh_wz());
        }

        if (record.getBhlx() != null) {
            if (!StringUtils.isEmpty(record.getBhlx().getName())) {
                tv_bhtype.setText(record.getBhlx().getName());
            }
        }

        if (record.getBhmc() != null) {
            if (!StringUtils.isEmpty(record.getBhmc().getName())) {
                tv_bhname.setText(record.getBhmc().getName());
            }
        }

        if (record.getWtType() != null) {
            if (!StringUtils.isEmpty(record.getWtType().getFixedSortName())) {
                tv_wt_type.setText(record.getWtType().getFixedSortName());
            }
        }

        if (!StringUtils.isEmpty(record.getContent())) {
            tv_content.setText(record.getContent());
        }

        //设置语音
        if (!StringUtils.isEmpty(record.getVoice_path())) {
            z_voice_all.setVisibility(View.VISIBLE);
            tv_voice_length.setText(DateUtils.formatDuration(record.getVoice_length()));
        } else {
            z_voice_all.setVisibility(View.GONE);
        }

        //设置图片
        if (!StringUtils.isEmpty(record.getImgs())) {
            recyclerview_img.setVisibility(View.VISIBLE);
            Gson gson = new Gson();
            Type jsonTypeList = new TypeToken<List<Map<String, String>>>() {
            }.getType();
            // The record's imgs field is a JSON array of string maps. onItemClick later reads
            // "img_path" from each map to open the picture viewer.
            imgDataList = gson.fromJson(record.getImgs(), jsonTypeList);

            GridLayoutManager manager = new GridLayoutManager(context, 3);
            recyclerview_img.setLayoutManager(manager);
            // The 2 marks this as the read-only grid, which sends clicks to the else branch of
            // onItemClick.
            imgAdapter = new MaintainImgMoreAdapter(imgDataList, false, 2, this);
            imgAdapter.bindToRecyclerView(recyclerview_img);
        } else {
            recyclerview_img.setVisibility(View.GONE);
        }
    }

    /**
     * Recording starts as soon as the dialog is built. The record's voice fields change only in
     * onRecordFinished. Cancel passes false to stopRecording and OK passes true.
     */
    private void showVoiceRecordDialog() {
        CustomDialog dialog = new CustomDialog(context);
        View dialogView = View.inflate(context, R.layout.dialog_maintain_voice_record, null);
        VoiceRecorderView recorderView = dialogView.findViewById(R.id.voicerecorderview);
        // On a successful recording, the "record" entry is replaced by a "play" entry showing the
        // formatted duration.
        recorderView.setVoiceRecorderCallback(new VoiceRecorderView.RecordCallback() {
            @Override
            public void onRecordFinished(String voiceName, String voicePath, double duration) {
                jinduRecord.setVoice_name(voiceName);
                jinduRecord.setVoice_path(voicePath);
                // The duration is stored as its double's string form, such as "3.5", and
                // formatDuration reads that string back for display.
                jinduRecord.setVoice_length(String.valueOf(duration));

                tv_jindu_voice_length.setText(DateUtils.formatDuration(jinduRecord.getVoice_length()));
                z_jindu_voice_play.setVisibility(View.VISIBLE);
                z_jindu_voice_record.setVisibility(View.GONE);
            }
        });
        recorderView.startRecording();

        TextView tv_cancel = dialogView.findViewById(R.id.tv_cancel);
        tv_cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                recorderView.stopRecording(false);
                dialog.dismiss();
            }
        });

        TextView tv_ok = dialogView.findViewById(R.id.tv_ok);
        tv_ok.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                recorderView.stopRecording(true);
                dialog.dismiss();
            }
        });

        dialog.setContentView(dialogView);
        // The back key cancels the dialog, which discards the recording just as the cancel button
        // does. Touches outside are ignored by the next line.
        dialog.setOnCancelListener(d -> recorderView.stopRecording(false));
        dialog.setCanceledOnTouchOutside(false);
        dialog.show();
    }

    private void showReRecordConfirmDialog() {
        // Vibrates to mark that a recording already exists before asking to replace it.
        DisplayUtils.vibrate(context, 150);
        ConfirmDialog dialog = new ConfirmDialog(context);
        dialog.setTitleText("温馨提示");
        dialog.setContentText("录音已存在，是否重新录制？");
        dialog.setSureText("重新录制");
        dialog.setSureListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Opening the record dialog starts a new recording at once. The old voice fields
                // stay on jinduRecord until that recording finishes successfully.
                showVoiceRecordDialog();
                dialog.dismiss();
            }
        });
        dialog.setCancelText("取消");
        dialog.setCancelListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });
        // The dialog can be closed only by its two buttons, not by the back key or by touching
        // outside.
        dialog.setCanceledOnTouchOutside(false);
        dialog.setCancelable(false);
        dialog.show();
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Passes results on to photoTool, so a photo started by photoTool.takePhoto can reach
        // onPhotoCallBack. photoTool is null only before initData has run.
        if (photoTool != null) {
            photoTool.onActivityResult(requestCode, resultCode, data);
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        initWindow();
        initData();
    }

    @Override
    public void onPhotoCallBack(File file) {
        // A null file means no photo was delivered, so the list is left unchanged.
        if (file != null) {
            //先删除占位的add
            editImgList.remove(editImgList.size() - 1);
            //在末尾加一条
            Map<String, String> data = new HashMap<>();
            data.put("img_name", file.getName());
            data.put("img_path", file.getAbsolutePath());
            editImgList.add(data);

            //数据加回占位
            Map<String, String> addData = new HashMap<>();
            addData.put("img_name", "add");
            addData.put("img_path", "");
            editImgList.add(addData);
            editImgAdapter.notifyDataSetChanged();
        }
    }

    @Override
    public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
        // This keeps the slider at or above earlier progress. With maxRate 60, a drag to 40 resets
        // it to 60, which fires this method again with 60 and sets the label and rate there.
        if (maxRate > progress) {
            seekBar.setProgress(maxRate);
            return;
        }
        tv_rate.setText(progress + "%");
        // The rate is kept as a string, and submit compares it with "0".
        jinduRecord.setRate(String.valueOf(progress));
    }

    @Override
    public void onStartTrackingTouch(SeekBar seekBar) {

    }

    @Override
    public void onStopTrackingTouch(SeekBar seekBar) {

    }

    @OnClick({R.id.iv_return, R.id.tv_right, R.id.iv_menu_arrow, R.id.tv_work_cancel, R.id.tv_submit,
            R.id.iv_play_voice, R.id.z_jindu_voice_record, R.id.z_jindu_voice_play})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_return:
            case R.id.tv_work_cancel:
                ActivityUtils.finish(this);
                break;
            case R.id.tv_right:
                // The history screen receives the same task id, under the same "id" key.
                Bundle bundle = new Bundle();
                bundle.putString("id", taskId);
                ActivityUtils.startActivity(context, MaintainWorkJinduHistoryActivity.class, bundle);
                break;
            case R.id.iv_menu_arrow:
                assignedDetailExpanded = !assignedDetailExpanded;

                if (assignedDetailExpanded) {
                    z_assigned_detail.setVisibility(View.VISIBLE);
                } else {
                    z_assigned_detail.setVisibility(View.GONE);
                }
                break;
            case R.id.tv_submit:
                String jinduContent = et_work_task_jindu_content.getText().toString();
                // The slider's value is checked, not the text field. A rate still at "0" counts as
                // unset.
                if ("0".equals(jinduRecord.getRate())) {
                    ToastUtils.showWarning("请选择阶段占比");
                    return;
                }
                if (StringUtils.isEmpty(jinduContent)) {
                    ToastUtils.showWarning("请输入进度描述");
                    return;
                }
                // A size above 1 means at least one real photo exists besides the placeholder. The
                // content is copied into the draft only on this path.
                if (editImgList != null && editImgList.size() > 1) {
                    jinduRecord.setContent(jinduContent);
                    //设置图片
                    if (editImgList != null && editImgList.size() > 1) {
                        List<Map<String, String>> tempList = new ArrayList<>();
                        // The loop stops one short of the end so the trailing "add" placeholder is
                        // not serialised. For example, [a, b, add] becomes a JSON array of two
                        // maps.
                        for (int i = 0; i < editImgList.size() - 1; i++) {
                            tempList.add(editImgList.get(i));
                        }
                        //转json
                        Gson gson = new Gson();
                        String gsonImgs = gson.toJson(tempList);
                        jinduRecord.setImgs(gsonImgs);
                    }

                    //调用接口
                    submitJindu();
                } else {
                    ToastUtils.showWarning("请拍摄照片");
                    return;
                }

                break;
            case R.id.z_jindu_voice_record:
                showVoiceRecordDialog();
                break;
            case R.id.iv_play_voice:
                if (task != null && task.getWtjl() != null) {
                    if (!StringUtils.isEmpty(task.getWtjl().getVoice_path())) {
                        // Plays the voice note of the task's problem record, not the one recorded
                        // on this screen.
                        RxDialogTool.showVoicePlayDialog(context, task.getWtjl().getVoice_path());
                    }
                }
                break;
            case R.id.z_jindu_voice_play:
                // The re-record prompt depends on this entry's recorded voice path. Without it,
                // recording starts directly.
                if (!StringUtils.isEmpty(jinduRecord.getVoice_path())) {
                    showReRecordConfirmDialog();
                } else {
                    showVoiceRecordDialog();
                }
                break;
        }
    }

    private void loadTaskDetail() {
        RxHttpTool.getTaskDetail(context, taskId, new StringSuccessListener() {
            @Override
            public void onSuccess(String result) {
                try {
                    JSONObject object = new JSONObject(result);
                    String dataStr = object.getString("data");

                    GsonBuilder gsonBuilder = new GsonBuilder();
                    // Date fields arrive as numbers and are read as epoch milliseconds. For
                    // example, 0 becomes 1970-01-01T00:00Z.
                    gsonBuilder.registerTypeAdapter(Date.class, (JsonDeserializer<Date>) (json, typeOfT, context) ->
                            new Date(json.getAsJsonPrimitive().getAsLong()));
                    Gson gson = gsonBuilder.create();
                    Type taskType = new TypeToken<ModelMaintainTask>() {
                    }.getType();
                    // The panel is filled right after parsing. If parsing throws, task keeps its
                    // previous value and the panel is left unchanged.
                    task = gson.fromJson(dataStr, taskType);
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

    private void loadJinduList() {
        RxHttpTool.getTaskJinduList(context, taskId, new StringSuccessListener() {
            @Override
            public void onSuccess(String result) {
                try {
                    JSONObject object = new JSONObject(result);
                    String dataStr = object.getString("data");

                    GsonBuilder gsonBuilder = new GsonBuilder();
                    gsonBuilder.registerTypeAdapter(Date.class, (JsonDeserializer<Date>) (json, typeOfT, context) ->
                            new Date(json.getAsJsonPrimitive().getAsLong()));
                    Gson gson = gsonBuilder.create();
                    Type dataType = new TypeToken<List<ModelMaintainTaskJindu>>() {
                    }.getType();
                    List<ModelMaintainTaskJindu> list = gson.fromJson(dataStr, dataType);
                    // A null "data" is treated as an empty list, so maxRate stays 0 and the slider
                    // keeps its floor at 0.
                    if (list == null) list = new ArrayList<>();
                    for (ModelMaintainTaskJindu item : list) {
                        // Each rate is read as an integer. For example, earlier rates "20", "60"
                        // and "40" leave maxRate at 60.
                        if (Integer.parseInt(item.getRate()) > maxRate) {
                            maxRate = Integer.parseInt(item.getRate());
                        }
                    }

                    // Once the listener is set in initData, a changed progress here also runs
                    // onProgressChanged, which copies maxRate into the draft's rate.
                    seekbar_rate.setProgress(maxRate);
                    tv_rate.setText(maxRate + "%");
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onError(String error) {

            }
        });
    }

    @Override
    public void onItemClick(int position, int itemId) {
        //为1表示是待添加照片的列表点击
        if (1 == position) {
            //如果点击最后一张固定是添加照片
            if ("add".equals(editImgList.get(itemId).get("img_name"))) {
                // The count includes the placeholder, so up to 9 photos fit. With 8 photos the
                // size is 9 and a ninth may be taken, while with 9 photos the size of 10 is
                // refused.
                if (editImgList.size() > 9) {
                    ToastUtils.showWarning("照片不能超过9张");
                    return;
                }
                photoTool.takePhoto(this);
            } else {
                //点击查看,查看哪条数据
                List<Map<String, String>> tempList = new ArrayList<>();
                // The placeholder is left out before building the viewer's path list, so itemId
                // still points at the clicked photo.
                for (int i = 0; i < editImgList.size() - 1; i++) {
                    tempList.add(editImgList.get(i));
                }
                //调用查看大图
                ArrayList<String> pathList = new ArrayList<>();
                for (int i = 0; i < tempList.size(); i++) {
                    pathList.add(tempList.get(i).get("img_path"));
                }

                PictureConfig config = new PictureConfig.Builder().setListData(pathList)
                        .setPosition(itemId)
                        .setDownloadPath(FileConstants.IMG_DOWNLOAD_PATH)
                        .setIsShowNumber(true)
                        .needDownload(true)
                        .setPlacrHolder(R.drawable.ic_cc)
                        .build();
                ImagePagerActivity.startActivity(this, config);
            }
        }
        //为2表示是查看模式的列表点击
        else {
            //调用查看大图
            ArrayList<String> pathList = new ArrayList<>();
            // Reads the list that fillTaskDetail parsed, and clicks here come only from the grid
            // built there.
            for (int i = 0; i < imgDataList.size(); i++) {
                pathList.add(imgDataList.get(i).get("img_path"));
            }

            PictureConfig config = new PictureConfig.Builder().setListData(pathList)
                    .setPosition(itemId)
                    .setDownloadPath(FileConstants.IMG_DOWNLOAD_PATH)
                    .setIsShowNumber(true)
                    .needDownload(true)
                    .setPlacrHolder(R.drawable.ic_cc)
                    .build();
            ImagePagerActivity.startActivity(this, config);
        }
    }

    @Override
    public void onItemDelete(int position, int itemId) {
        // itemId is taken as an index into editImgList, in the same numbering onItemClick uses.
        editImgList.remove(itemId);
        editImgAdapter.notifyDataSetChanged();
    }

    private void submitJindu() {
        RxHttpTool.addTaskJindu(context, jinduRecord, new ResultCallback() {
            @Override
            public void onSuccess(String result) {
                ToastUtils.showSuccess("操作成功");
                // The screen closes only on success. On failure it stays open with the draft kept,
                // so the user can submit again.
                ActivityUtils.finish(context);
            }

            @Override
            public void onFailure(String msg) {
                ToastUtils.showError("操作失败");
            }
        });
    }
}
