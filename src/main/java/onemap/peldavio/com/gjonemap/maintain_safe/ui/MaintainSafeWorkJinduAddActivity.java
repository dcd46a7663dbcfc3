/*
 * Lets a user add a progress entry to one maintenance task, whose id arrives in the launching
 * Intent under "id". On start it requests the task detail and the task's existing progress list,
 * shows the task and its linked problem record, and raises the seek bar's lower limit to the
 * highest progress already recorded. The user sets a percentage, types a description, takes up to
 * nine photos and can record one voice clip, all gathered into a single progress record.
 * Submitting checks the percentage, text and photos, serialises the photo list to JSON and posts
 * the record, closing the screen on success.
 */
package onemap.peldavio.com.gjonemap.maintain_safe.ui;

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
import com.google.gson.JsonDeserializationContext;
import com.google.gson.JsonDeserializer;
import com.google.gson.JsonElement;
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
import onemap.guojiao.com.gjonemap.callback7.IntPairActionListener;
import onemap.guojiao.com.gjonemap.callback7.StringListener;
import onemap.guojiao.com.gjonemap.callback7.StringSuccessListener;
import onemap.peldavio.com.gjonemap.maintain_safe.adapter.MaintainSafeImgMoreAdapter;
import onemap.peldavio.com.gjonemap.maintain_safe.model.ModelMaintainSafeRecord;
import onemap.peldavio.com.gjonemap.maintain_safe.model.ModelMaintainTask;
import onemap.peldavio.com.gjonemap.maintain_safe.model.ModelMaintainTaskJindu;
import onemap.peldavio.com.gjonemap.maintain_safe.tools.RxHttpTool;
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
 * 养护安全 -- 新增历史进度界面（新增到某一个任务上）
 */
public class MaintainSafeWorkJinduAddActivity extends ActivityBase implements IntPairActionListener, PhotoTool.PhotoCallBack, SeekBar.OnSeekBarChangeListener {

    /**
     * Views below are bound by ButterKnife in initData, so they stay null until that call has run
     * after setContentView.
     */
    @BindView(R.id.tv_jbdw_name)
    TextView tv_jbdw_name;
    @BindView(R.id.tv_jb_time)
    TextView tv_jb_time;
    @BindView(R.id.tv_done_time)
    TextView tv_done_time;
    @BindView(R.id.tv_remark)
    TextView tv_remark;
    @BindView(R.id.iv_menu_arrow)
    ImageView iv_menu_arrow;
    @BindView(R.id.z_assigned_detail)
    LinearLayout z_assigned_detail;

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
    @BindView(R.id.recyclerview_img)
    RecyclerView recyclerview_img;
    /**
     * Images of the task's problem record, parsed from its JSON imgs string; filled only when that
     * string is non-empty and read by the view-only branch of onItemClick.
     */
    private List<Map<String, String>> imageList;
    private MaintainSafeImgMoreAdapter imageAdapter;

    // 任务详情
    private ModelMaintainTask task;

    // 任务ID
    private String taskId;

    /**
     * Whether the assigned-detail block is expanded; toggled by the arrow and reapplied each time
     * the task detail is shown.
     */
    private boolean assignedDetailShown = false;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // initUi must run first because it calls setContentView, and ButterKnife.bind in initData
        // needs that layout to find the views.
        super.onCreate(savedInstanceState);
        initUi();
        initData();
    }

    private void initData() {
        ButterKnife.bind(this);
        // Requires the Intent to carry extras with an "id" string; this id keys both requests and
        // becomes the new record's jbjl_id.
        taskId = getIntent().getExtras().getString("id");
        // The record being built starts at rate "0", which the submit check rejects, so the user
        // must move the seek bar above zero unless the loaded history already raises it.
        jinduRecord = new ModelMaintainTaskJindu();
        jinduRecord.setJbjl_id(taskId);
        jinduRecord.setUser_id(SpUtils.getString(instance, "user_id"));
        jinduRecord.setRate("0");
        loadTaskDetail();
        loadJinduList();

        // 进度百分比
        seekbar_rate.setProgress(0);
        // The listener is attached after the initial setProgress(0), so that call does not write
        // into the record.
        seekbar_rate.setOnSeekBarChangeListener(this);
        tv_rate.setText(0 + "%");
        photoTool = new PhotoTool(instance, this);

        // 拍摄的照片
        editImageList = new ArrayList<>();
        // The editable photo list always ends with a placeholder whose img_name is "add"; the
        // adapter shows it as the take-photo button and every photo is kept before it.
        Map<String, String> add = new HashMap<>();
        add.put("img_name", "add");
        add.put("img_path", "");
        editImageList.add(add);
        GridLayoutManager manager = new GridLayoutManager(instance, 3);
        recyclerview_img_edit.setLayoutManager(manager);
        // Built with 1, matching the routeType branch that handles the editable list in
        // onItemClick.
        editImageAdapter = new MaintainSafeImgMoreAdapter(editImageList, true, 1, this);
        editImageAdapter.bindToRecyclerView(recyclerview_img_edit);
    }

    private void initUi() {
        StatusBarTool.setStatusBarColor2(this, R.color.colorPrimary);
        StatusBarTool.applyStatusBarMode(this);
        setContentView(R.layout.activity_maintain_safe_work_jindu_add);
        setTitleText("任务进度");
        showTitleWithBack("历史进度");
    }

    // 加载任务详情
    private void loadTaskDetail() {
        // Fetches the task and parses the "data" member of the response into a ModelMaintainTask
        // before showing it; a JSONException is only printed, leaving task unchanged.
        RxHttpTool.getTaskDetail(instance, taskId, new StringListener() {
            @Override
            public void onKeywordChanged(String result) {
                try {
                    JSONObject jb = new JSONObject(result);
                    String info = jb.getString("data");
                    GsonBuilder builder = new GsonBuilder();
                    // Register an adapter to manage the date types as long values
                    builder.registerTypeAdapter(Date.class, new JsonDeserializer<Date>() {
                        public Date deserialize(JsonElement json, Type typeOfT, JsonDeserializationContext context) {
                            return new Date(json.getAsJsonPrimitive().getAsLong());
                        }
                    });
                    Gson gson = builder.create();

                    Type listType = new TypeToken<ModelMaintainTask>() {}.getType();
                    task = gson.fromJson(info, listType);
                    showTaskDetail();
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
        });
    }

    // 加载任务进度列表
    private void loadJinduList() {
        // Fetches the existing progress entries only to find the highest rate among them; the
        // entries themselves are not displayed here.
        RxHttpTool.getTaskJinduList(instance, taskId, new StringListener() {
            @Override
            public void onKeywordChanged(String result) {
                try {
                    JSONObject jb = new JSONObject(result);
                    String info = jb.getString("data");
                    GsonBuilder builder = new GsonBuilder();
                    // Register an adapter to manage the date types as long values
                    builder.registerTypeAdapter(Date.class, new JsonDeserializer<Date>() {
                        public Date deserialize(JsonElement json, Type typeOfT, JsonDeserializationContext context) {
                            return new Date(json.getAsJsonPrimitive().getAsLong());
                        }
                    });
                    Gson gson = builder.create();
                    Type listType = new TypeToken<List<ModelMaintainTaskJindu>>() {}.getType();
                    List<ModelMaintainTaskJindu> jindulist = gson.fromJson(info, listType);
                    // Gson yields null when "data" is JSON null, so an empty list is used and
                    // maxRate stays 0.
                    if (jindulist == null) jindulist = new ArrayList<>();
                    for (ModelMaintainTaskJindu jindu : jindulist) {
                        // Each rate is a numeric string; for rates 20, 60 and 40 the loop leaves
                        // maxRate at 60.
                        int rate = Integer.parseInt(jindu.getRate());
                        if (rate > maxRate) {
                            maxRate = rate;
                        }
                    }
                    // Because the listener is already attached, this call goes through
                    // onProgressChanged and copies maxRate into the record's rate; with maxRate 0
                    // the progress is unchanged and the rate stays "0".
                    seekbar_rate.setProgress(maxRate);
                    tv_rate.setText(maxRate + "%");
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
        });
    }

    // 显示派发的任务详情
    private void showTaskDetail() {
        // Called from the detail callback; without a parsed task nothing is filled.
        if (task == null) {
            return;
        }

        ModelMaintainSafeRecord record = task.getWtjl();

        if (task.getJbdw() != null) {
            tv_jbdw_name.setText(task.getJbdw().getName());
        }

        if (!StringUtils.isEmpty(task.getJb_time())) {
            String jb_time = DateUtils.formatDate(task.getJb_time(), "yyyy-MM-dd");
            tv_jb_time.setText(jb_time);
        }

        if (!StringUtils.isEmpty(task.getDone_time())) {
            String done_time = DateUtils.formatDate(task.getDone_time(), "yyyy-MM-dd");
            tv_done_time.setText(done_time);
        }

        if (!StringUtils.isEmpty(task.getRemark())) {
            tv_remark.setText(task.getRemark());
        }

        // Applied here as well as in the arrow handler so a toggle made before the detail arrived
        // is kept.
        if (assignedDetailShown) {
            z_assigned_detail.setVisibility(View.VISIBLE);
        } else {
            z_assigned_detail.setVisibility(View.GONE);
        }

        // Task-level fields are already filled at this point; only the problem-record part below
        // needs the linked record.
        if (record == null) {
            return;
        }


        if (record.getBhlx() != null && !StringUtils.isEmpty(record.getBhlx().getName())) {
            tv_bhtype.setText(record.getBhlx().getName());
        }

        if (record.getBhmc() != null && !StringUtils.isEmpty(record.getBhmc().getName())) {
            tv_bhname.setText(record.getBhmc().getName());
        }

        // 问题类型
        if ("1".equals(record.getType())) {
            tv_wt_type.setText("路基路面");
        } else if ("2".equals(record.getType())) {
            tv_wt_type.setText("桥梁");
        }else if ("3".equals(record.getType())) {
            tv_wt_type.setText("隧道");
        }else if ("4".equals(record.getType())) {
            tv_wt_type.setText("渡口");
        }else if ("5".equals(record.getType())) {
            tv_wt_type.setText("日常养护");
        }else if ("6".equals(record.getType())) {
            tv_wt_type.setText("安防设施");
        }else if ("7".equals(record.getType())) {
            tv_wt_type.setText("绿化");
        }

        // 问题内容
        if (!StringUtils.isEmpty(record.getContent())) {
            tv_content.setText(record.getContent());
        }

        // 语音描述
        if (!StringUtils.isEmpty(record.getVoice_path())) {
            z_voice_all.setVisibility(View.VISIBLE);
            tv_voice_length.setText(DateUtils.formatDuration(record.getVoice_length()));
        }else{
            z_voice_all.setVisibility(View.GONE);
        }

        // 图片描述
        if (!StringUtils.isEmpty(record.getImgs())) {
            recyclerview_img.setVisibility(View.VISIBLE);
            Gson gson = new Gson();
            Type listtype = new TypeToken<List<Map<String, String>>>() {}.getType();
            // The imgs string is a JSON array of maps with at least an img_path key, read again
            // when an image is tapped.
            imageList = gson.fromJson(record.getImgs(), listtype);
            GridLayoutManager manager = new GridLayoutManager(instance, 3);
            recyclerview_img.setLayoutManager(manager);
            // Built with 2 and not editable, so taps on it reach the branch that shows imageList.
            imageAdapter = new MaintainSafeImgMoreAdapter(imageList, false, 2, this);
            imageAdapter.bindToRecyclerView(recyclerview_img);
        }else{
            recyclerview_img.setVisibility(View.GONE);
        }
    }

    @Override
    public void onItemClick(int routeType, int i) {
        // routeType 1 is the editable photo list; any other value is treated as the read-only
        // problem images.
        if (1 == routeType) {
            if ("add".equals(editImageList.get(i).get("img_name"))) {
                // Size counts the add placeholder, so nine photos plus the placeholder give 10 and
                // the tenth photo is refused.
                if (editImageList.size() > 9) {
                    ToastUtils.warning("照片不能超过9张");
                    return;
                }
                photoTool.takePhoto(this);
            } else {
                List<Map<String, String>> showImg = new ArrayList<>();
                // The last entry is the placeholder, so it is left out of the preview; tapped
                // index i still lines up with the photos because the placeholder is always last.
                for (int j = 0; j < editImageList.size() - 1; j++) {
                    showImg.add(editImageList.get(j));
                }
                ArrayList<String> location = new ArrayList<>();
                for (int j = 0; j < showImg.size(); j++) {
                    location.add(showImg.get(j).get("img_path"));
                }
                PictureConfig config = new PictureConfig.Builder()
                        .setListData(location)             // 图片数据List<String> list
                        .setPosition(i)                    // 图片下标(从第position张图片开始浏览)
                        .setDownloadPath(FileConstants.downloadDir)     // 图片下载保存的文件夹
                        .setIsShowNumber(true)             // 是否显示数字下标
                        .needDownload(true)                // 是否需要长按下载
                        .setPlacrHolder(R.mipmap.icon_place_holder) // 占位图
                        .build();
                ImagePagerActivity.startActivity(this, config);
            }
        } else {
            // 查看图片
            ArrayList<String> location = new ArrayList<>();
            // Paths come from imageList, which is set only when the record had images, so this
            // branch relies on that list existing.
            for (int j = 0; j < imageList.size(); j++) {
               location.add(imageList.get(j).get("img_path"));
            }
            PictureConfig config = new PictureConfig.Builder()
                    .setListData(location)             // 图片数据List<String> list
                    .setPosition(i)                    // 图片下标(从第position张图片开始浏览)
                    .setDownloadPath(FileConstants.downloadDir)     // 图片下载保存的文件夹
                    .setIsShowNumber(true)             // 是否显示数字下标
                    .needDownload(true)                // 是否需要长按下载
                    .setPlacrHolder(R.mipmap.icon_place_holder) // 占位图
                    .build();
            ImagePagerActivity.startActivity(this, config);
        }
    }

    @Override
    public void onItemDelete(int i, int i1) {
        // The second argument is the index removed from the editable list; the placeholder remains
        // last because only the tapped entry is removed.
        editImageList.remove(i1);
        editImageAdapter.notifyDataSetChanged();
    }

    @OnClick({R.id.z_back,
            R.id.z_title_right,
            R.id.iv_menu_arrow,
            R.id.tv_work_cancel,
            R.id.tv_work_submit,
            R.id.z_voice_play,
            R.id.z_jindu_voice_record,
            R.id.z_jindu_voice_play})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            // 查看更多
            case R.id.iv_menu_arrow:
                // Flips the stored flag and applies it right away; showTaskDetail reads the same
                // flag.
                assignedDetailShown = !assignedDetailShown;
                if (assignedDetailShown) {
                    z_assigned_detail.setVisibility(View.VISIBLE);
                }else {
                    z_assigned_detail.setVisibility(View.GONE);
                }
                break;
            case R.id.z_back:
            case R.id.tv_work_cancel:
                ActivityUtils.finishActivity(this);
                break;
            case R.id.tv_work_submit:
                String content = et_work_task_jindu_content.getText().toString();
                // Rate is compared as the string "0", so a record left at zero is rejected before
                // content and photos are checked.
                if ("0".equals(jinduRecord.getRate())) {
                    ToastUtils.warning("请选择阶段占比");
                    return;
                }
                if (StringUtils.isEmpty(content)) {
                    ToastUtils.warning("请输入进度描述");
                    return;
                }
                // A size of one means only the add placeholder is present, so at least one real
                // photo is required.
                if (editImageList == null || editImageList.size() <= 1) {
                    ToastUtils.warning("请拍摄照片");
                    return;
                }
                jinduRecord.setContent(content);
                if (editImageList != null && editImageList.size() > 1) {
                    List<Map<String, String>> imgs = new ArrayList<>();
                    // Copies every entry except the trailing placeholder; with photos A and B the
                    // list [A, B, add] becomes [A, B] before serialisation.
                    for (int i = 0; i < editImageList.size() - 1; i++) {
                        imgs.add(editImageList.get(i));
                    }
                    Gson gson = new Gson();
                    jinduRecord.setImgs(gson.toJson(imgs));
                }
                submitJindu();
                break;
            case R.id.z_voice_play:
                // Plays the problem record's voice only if the task has loaded and the record has
                // a voice path.
                if (task!=null&&task.getWtjl()!=null&&!StringUtils.isEmpty(task.getWtjl().getVoice_path())) {
                    RxDialogTool.showVoicePlayDialog(instance, task.getWtjl().getVoice_path());
                }
                break;
            case R.id.z_jindu_voice_record:
                // Stops without opening the recorder when VoiceRecorderView.checkPermissions
                // returns false.
                if (!VoiceRecorderView.checkPermissions(instance)) {
                    return;
                }
                showVoiceRecordDialog();
                break;
            case R.id.z_jindu_voice_play:
                if (!VoiceRecorderView.checkPermissions(instance)) {
                    return;
                }
                // Asks before recording again only when a progress voice has already been recorded.
                // Otherwise it records straight away.
                if (!StringUtils.isEmpty(jinduRecord.getVoice_path())) {
                    confirmReRecord();
                }else {
                    showVoiceRecordDialog();
                }
                break;
            case R.id.z_right:
                // Opens the progress history screen for the same task id.
                Bundle b = new Bundle();
                b.putString("id", taskId);
                ActivityUtils.startActivity(instance, MaintainSafeWorkJinduHistoryActivity.class, b);
                break;
        }
    }

    // 录音
    private void showVoiceRecordDialog() {
        // Recording begins as soon as the dialog is built; the finish callback writes name, path
        // and length into the record and swaps the record row for the play row.
        final CustomDialog dialog = new CustomDialog(instance);
        View voiceView = View.inflate(instance, R.layout.dialog_voice_record, null);
        final VoiceRecorderView recorderView = (VoiceRecorderView) voiceView.findViewById(R.id.z_voice_recorder);
        recorderView.setVoiceRecorderCallback(new VoiceRecorderView.RecordCallback() {
            @Override
            public void onRecordFinished(String noticeVoiceName, String noticeVoicePath, double length) {
                jinduRecord.setVoice_name(noticeVoiceName);
                jinduRecord.setVoice_path(noticeVoicePath);
                jinduRecord.setVoice_length(String.valueOf(length));
                tv_jindu_voice_length.setText(DateUtils.formatDuration(jinduRecord.getVoice_length()));
                z_jindu_voice_play.setVisibility(View.VISIBLE);
                z_jindu_voice_record.setVisibility(View.GONE);
            }
        });
        recorderView.startRecording();
        TextView tvCancel = (TextView) voiceView.findViewById(R.id.tv_no);
        TextView tvOk = (TextView) voiceView.findViewById(R.id.tv_ok);
        tvCancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Cancel passes false to stopRecording, as does the dialog's cancel listener,
                // while the OK button passes true.
                recorderView.stopRecording(false);
                dialog.dismiss();
            }
        });
        tvOk.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                recorderView.stopRecording(true);
                dialog.dismiss();
            }
        });
        dialog.setContentView(voiceView);
        // Covers dismissal by the back key, so recording is also stopped with false when neither
        // button is used.
        dialog.setOnCancelListener(d -> recorderView.stopRecording(false));
        // Touching outside cannot close the dialog, leaving the two buttons and the back key as
        // the ways out.
        dialog.setCanceledOnTouchOutside(false);
        dialog.show();
    }

    // 提示是否重新录制
    private void confirmReRecord() {
        DisplayUtils.dp2px(instance, 150);
        // Shown when a progress voice already exists; confirming opens a new recording dialog,
        // whose result replaces the stored name, path and length.
        final ConfirmDialog confirmDialog = new ConfirmDialog(instance);
        confirmDialog.setTitleText("温馨提示");
        confirmDialog.setContentText("录音已存在，是否重新录制？");
        confirmDialog.setSureText("重新录制");
        confirmDialog.setSureListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                showVoiceRecordDialog();
                confirmDialog.dismiss();
            }
        });
        confirmDialog.setCancelText("取消");
        confirmDialog.setCancelListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                confirmDialog.dismiss();
            }
        });
        confirmDialog.setCanceledOnTouchOutside(false);
        // Neither the back key nor an outside touch closes this prompt, so one of its two buttons
        // must be chosen.
        confirmDialog.setCancelable(false);
        confirmDialog.show();
    }

    @Override
    public void onStartTrackingTouch(SeekBar seekBar) {

    }

    @Override
    public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
        // Keeps progress from going below the highest recorded rate: with maxRate 60, dragging to
        // 40 snaps back to 60, and the callback that follows with 60 then sets the text and rate.
        if (maxRate > progress) {
            seekBar.setProgress(maxRate);
            return;
        }
        tv_rate.setText(progress + "%");
        // The record's rate is stored as a string, which is the form the submit check compares
        // with "0".
        jinduRecord.setRate(String.valueOf(progress));
    }

    @Override
    public void onStopTrackingTouch(SeekBar seekBar) {

    }

    @Override
    public void onPhotoCallBack(File file) {
        // A null file leaves the list unchanged.
        if (file != null) {
            // The placeholder is removed, the new photo appended and the placeholder added back,
            // so [A, add] becomes [A, B, add] and the button stays last.
            editImageList.remove(editImageList.size() - 1);
            Map<String, String> currentImage = new HashMap<>();
            currentImage.put("img_name", file.getName());
            currentImage.put("img_path", file.getAbsolutePath());
            editImageList.add(currentImage);
            Map<String, String> add = new HashMap<>();
            add.put("img_name", "add");
            add.put("img_path", "");
            editImageList.add(add);
            editImageAdapter.notifyDataSetChanged();
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Passes activity results to PhotoTool, which handles the results of the captures it
        // started.
        if (photoTool != null) {
            photoTool.onActivityResult(requestCode, resultCode, data);
        }
    }

    private void submitJindu() {
        // Sends the whole built record; an error only shows a toast and keeps the screen with its
        // input, while success closes the activity.
        RxHttpTool.addTaskJindu(instance, jinduRecord, new StringSuccessListener() {
            @Override
            public void onError(String msg) {
                ToastUtils.error("操作失败");
            }

            @Override
            public void onSuccess(String msg) {
                ToastUtils.success("操作成功");
                ActivityUtils.finishActivity(instance);
            }
        });
    }

    // 新增进度的照片列表，最后一项为添加按钮
    @BindView(R.id.recyclerview_img_edit)
    RecyclerView recyclerview_img_edit;
    /**
     * Adapter over editImageList; it must be notified after each change to the list for the grid
     * to redraw.
     */
    private MaintainSafeImgMoreAdapter editImageAdapter;
    private List<Map<String, String>> editImageList;

    // 拍照
    private PhotoTool photoTool;

    @BindView(R.id.z_voice_all)
    LinearLayout z_voice_all;

    // 任务进度录音
    @BindView(R.id.z_jindu_voice_record)
    LinearLayout z_jindu_voice_record;
    @BindView(R.id.z_jindu_voice_play)
    LinearLayout z_jindu_voice_play;
    @BindView(R.id.tv_jindu_voice_length)
    TextView tv_jindu_voice_length;

    // 任务进度内容
    @BindView(R.id.et_work_task_jindu_content)
    EditText et_work_task_jindu_content;

    // 进度百分比
    @BindView(R.id.seekbar_rate)
    SeekBar seekbar_rate;
    @BindView(R.id.tv_rate)
    TextView tv_rate;

    private ModelMaintainTaskJindu jinduRecord;

    /**
     * Highest rate among the task's existing progress entries, used as the seek bar's floor; it
     * stays 0 until the progress list has been parsed.
     */
    private int maxRate = 0;
}
