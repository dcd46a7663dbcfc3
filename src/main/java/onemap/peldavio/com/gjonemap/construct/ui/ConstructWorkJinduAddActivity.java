/*
 * Lets a user add a progress entry for one construction task: a percentage picked on a seek bar, a
 * text description, up to nine photos and an optional voice note, which are then posted to the
 * server. onCreate runs initView to set the layout and then initData, which binds the views, seeds
 * jinduRecord with the task id, user id and rate "0", and starts two requests. One request fills
 * the task and problem-record details; the other finds the highest rate among earlier entries and
 * uses it as a floor for the seek bar. Photos come back through PhotoTool's activity result into
 * editImgList, and both image adapters report taps to the PairListener methods. The submit tap
 * checks rate, text and photos, in that order, before handing jinduRecord to submitJindu.
 */
package onemap.peldavio.com.gjonemap.construct.ui;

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
import onemap.peldavio.com.gjonemap.callback4.PairListener;
import onemap.peldavio.com.gjonemap.callback4.StringCallback;
import onemap.peldavio.com.gjonemap.callback4.TextListener;
import onemap.peldavio.com.gjonemap.construct.adapter.ConstructImgMoreAdapter;
import onemap.peldavio.com.gjonemap.construct.model.ModelConstructRecord;
import onemap.peldavio.com.gjonemap.construct.model.ModelConstructTask;
import onemap.peldavio.com.gjonemap.construct.model.ModelConstructTaskJindu;
import onemap.guojiao.com.gjonemap.construct.tools.RxHttpTool;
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

public class ConstructWorkJinduAddActivity extends ActivityBase implements PairListener, PhotoTool.PhotoCallBack, SeekBar.OnSeekBarChangeListener {

    @BindView(R.id.z_jindu_voice_play)
    LinearLayout z_jindu_voice_play;
    @BindView(R.id.z_jindu_voice_record)
    LinearLayout z_jindu_voice_record;
    @BindView(R.id.tv_jindu_voice_length)
    TextView tv_jindu_voice_length;
    @BindView(R.id.tv_bhname)
    TextView tv_bhname;
    @BindView(R.id.tv_bhtype)
    TextView tv_bhtype;
    @BindView(R.id.tv_wt_type)
    TextView tv_wt_type;
    @BindView(R.id.tv_content)
    TextView tv_content;
    @BindView(R.id.recyclerview_img)
    RecyclerView recyclerview_img;
    @BindView(R.id.recyclerview_img_edit)
    RecyclerView recyclerview_img_edit;
    @BindView(R.id.et_work_task_jindu_content)
    EditText et_work_task_jindu_content;
    @BindView(R.id.iv_menu_arrow)
    ImageView iv_menu_arrow;
    @BindView(R.id.z_assigned_detail)
    LinearLayout z_assigned_detail;
    @BindView(R.id.tv_jbdw_name)
    TextView tv_jbdw_name;
    @BindView(R.id.tv_jb_time)
    TextView tv_jb_time;
    @BindView(R.id.tv_done_time)
    TextView tv_done_time;
    @BindView(R.id.tv_remark)
    TextView tv_remark;
    @BindView(R.id.z_voice_all)
    LinearLayout z_voice_all;
    @BindView(R.id.tv_voice_length)
    TextView tv_voice_length;
    @BindView(R.id.seekbar_rate)
    SeekBar seekbar_rate;
    @BindView(R.id.tv_rate)
    TextView tv_rate;
    /**
     * Tracks whether the assigned-task detail panel is expanded; fillTaskInfo and the arrow tap
     * both set the panel's visibility from it, so the panel keeps its state when task data arrives
     * later.
     */
    private boolean is_z_assigned_detail_arrow_down = false;
    private ConstructImgMoreAdapter recordImgAdapter;
    private ConstructImgMoreAdapter editImgAdapter;
    private PhotoTool photoTool;
    /**
     * Task id taken from the launching Intent's "id" extra; it is reused for both detail requests,
     * as the entry's jbjl_id, and when opening the history screen.
     */
    private String taskId;
    /**
     * Highest rate found among earlier entries for this task; onProgressChanged will not let the
     * seek bar go below it. It stays 0 until loadJinduList's response is parsed.
     */
    private int maxRate = 0;

    /**
     * Photos attached to the problem record, parsed from its imgs JSON in fillTaskInfo; it stays
     * null when the record has no images.
     */
    private List<Map<String, String>> recordImgList;
    /**
     * Photos for the new entry. Its last item is always the "add" placeholder tile, so the real
     * photo count is size() - 1.
     */
    private List<Map<String, String>> editImgList;

    private ModelConstructTask task;
    /**
     * The entry being built; it is filled in by initData, the seek bar, the voice dialog and the
     * submit tap, and is posted as-is by submitJindu.
     */
    private ModelConstructTaskJindu jinduRecord;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // initView must run before initData, because initData binds views with ButterKnife and
        // that needs the layout from setContentView to be in place.
        super.onCreate(savedInstanceState);
        initView();
        initData();
    }

    private void submitJindu() {
        // On success the screen closes. On failure it stays open with the entered data intact, so
        // the user can tap submit again.
        RxHttpTool.addTaskJindu(instance, jinduRecord, new StringCallback() {
            @Override
            public void onSuccess(String json) {
                ToastUtils.showSuccess("操作成功");
                ActivityUtils.finishActivity(instance);
            }

            @Override
            public void onFailure(String err) {
                ToastUtils.showError("操作失败");
            }
        });

    }

    private void loadTaskDetail() {
        RxHttpTool.getTaskDetail(instance, taskId, new TextListener() {
            @Override
            public void onTextSubmitted(String json) {
                try {
                    JSONObject jsonObject = new JSONObject(json);
                    // The payload sits under the response's "data" key; a missing key throws
                    // JSONException, which is logged and leaves task unchanged.
                    String dt = jsonObject.getString("data");
                    //得到时间   需要支持毫秒时间显示
                    GsonBuilder builder = new GsonBuilder();
                    // Dates come as epoch milliseconds, so the adapter reads the primitive as a
                    // long; for example, 0 becomes the instant 1970-01-01T00:00:00Z.
                    builder.registerTypeAdapter(Date.class, new JsonDeserializer<Date>() {
                        @Override
                        public Date deserialize(JsonElement json, Type typeOfT,
                                                JsonDeserializationContext context) {
                            return new Date(json.getAsJsonPrimitive().getAsLong());
                        }
                    });
                    Gson bookDate = builder.create();
                    Type bookListType = new TypeToken<ModelConstructTask>() {
                    }.getType();
                    task = bookDate.fromJson(dt, bookListType);
                    // Runs only after task has been parsed. fillTaskInfo returns early if Gson
                    // produced null.
                    fillTaskInfo();
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
        });

    }

    private void loadJinduList() {
        RxHttpTool.getTaskJinduList(instance, taskId, new TextListener() {
            @Override
            public void onTextSubmitted(String json) {
                try {
                    JSONObject jsonObject = new JSONObject(json);
                    String dt = jsonObject.getString("data");
                    //得到时间   需要支持毫秒时间显示
                    GsonBuilder builder = new GsonBuilder();
                    builder.registerTypeAdapter(Date.class, new JsonDeserializer<Date>() {
                        @Override
                        public Date deserialize(JsonElement json, Type typeOfT,
                                                JsonDeserializationContext context) {
                            return new Date(json.getAsJsonPrimitive().getAsLong());
                        }
                    });
                    Gson bookDate = builder.create();
                    Type bookListType = new TypeToken<List<ModelConstructTaskJindu>>() {
                    }.getType();
                    List<ModelConstructTaskJindu> jinduList = bookDate.fromJson(dt, bookListType);
                    // A null "data" result is treated as an empty list, which leaves maxRate at 0.
                    if (jinduList == null) jinduList = new ArrayList<>();

                    // Each rate is a numeric string; for example, rates "20", "45" and "30" leave
                    // maxRate at 45.
                    for (ModelConstructTaskJindu jindu : jinduList) {
                        int mRate = Integer.parseInt(jindu.getRate());
                        if (mRate > maxRate) {
                            maxRate = mRate;
                        }
                    }
                    // Moving the bar to the floor also refreshes the label. Entries that were
                    // already set are then raised to this value through onProgressChanged.
                    seekbar_rate.setProgress(maxRate);
                    tv_rate.setText(maxRate + "%");
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
        });
    }

    /**
     * 数据
     */
    private void initData() {

        ButterKnife.bind(this);

        Bundle bundle = getIntent().getExtras();
        // Expects the Intent to carry extras containing "id".
        taskId = bundle.getString("id");

        jinduRecord = new ModelConstructTaskJindu();
        jinduRecord.setJbjl_id(taskId);
        jinduRecord.setUser_id(SpUtils.getString(instance, "user_id"));
        // "0" is the marker for "no rate chosen yet"; the submit tap refuses to post while the
        // rate still equals it.
        jinduRecord.setRate("0");

        loadTaskDetail();
        loadJinduList();

        seekbar_rate.setProgress(0);
        // The listener is attached after the initial progress of 0 is set. It also keeps the bar
        // from going below maxRate.
        seekbar_rate.setOnSeekBarChangeListener(this);
        tv_rate.setText("0%");

        // 处理拍照需要使用到的接口调用
        photoTool = new PhotoTool(instance, this);

        editImgList = new ArrayList<Map<String, String>>();
        //加号图片
        Map<String, String> map = new HashMap<String, String>();
        map.put("img_name", "add");
        map.put("img_path", "");
        // Seeds the list with the placeholder alone, so an empty entry has size 1 and the grid
        // shows only the add tile.
        editImgList.add(map);
        //编辑图片列表
        GridLayoutManager mLayoutManager3m = new GridLayoutManager(instance, 3);
        recyclerview_img_edit.setLayoutManager(mLayoutManager3m);
        // The edit adapter is created with 1 and the record adapter with 2; onRangeChanged
        // branches on 1 versus any other type.
        editImgAdapter = new ConstructImgMoreAdapter(editImgList, true, 1, this);
        editImgAdapter.bindToRecyclerView(recyclerview_img_edit);

    }

    /**
     * 视图
     */
    private void initView() {

        // The status bar colour and style are applied before setContentView.
        StatusBarTool.setColor(this, R.color.colorPrimary);
        StatusBarTool.applyStyle(this);

        // 加载进度页面的布局
        setContentView(R.layout.activity_construct_work_jindu_add);

        // 标题栏设置
        setTitleText("任务进度");
        showTitleWithBack("历史进度");

    }

    /**
     * Fills the header views from task and from its wtjl problem record. Each field is written
     * only when present, so missing data leaves the layout's default text in place.
     */
    private void fillTaskInfo() {
        if (task == null) {
            return;
        }
        ModelConstructRecord record = task.getWtjl();

        if (task.getJbdw() != null) {
            tv_jbdw_name.setText(task.getJbdw().getName());
        }
        if (!StringUtils.isEmpty(task.getJb_time())) {
            String timeText = DateUtils.formatDate(task.getJb_time(), "yyyy-MM-dd");
            tv_jb_time.setText(timeText);
        }
        if (!StringUtils.isEmpty(task.getDone_time())) {
            String timeText = DateUtils.formatDate(task.getDone_time(), "yyyy-MM-dd");
            tv_done_time.setText(timeText);
        }
        if (!StringUtils.isEmpty(task.getRemark())) {
            tv_remark.setText(task.getRemark());
        }

        // The detail panel's visibility is reapplied here so that it matches the arrow state, even
        // if the user toggled it before the data loaded.
        if (is_z_assigned_detail_arrow_down) {
            z_assigned_detail.setVisibility(View.VISIBLE);
        } else {
            z_assigned_detail.setVisibility(View.GONE);
        }

        // When there is no problem record, only the task-level fields above are shown.
        if (record == null) {
            return;
        }
        if (record.getBhlx() != null && !StringUtils.isEmpty(record.getBhlx().getName())) {
            tv_bhtype.setText(record.getBhlx().getName());
        }
        if (record.getBhmc() != null && !StringUtils.isEmpty(record.getBhmc().getName())) {
            tv_bhname.setText(record.getBhmc().getName());
        }
        // Maps type codes "1" to "6" to category labels. Any other code, or null, leaves
        // tv_wt_type unchanged.
        if ("1".equals(record.getType())) {
            tv_wt_type.setText("路基路面");
        } else if ("2".equals(record.getType())) {
            tv_wt_type.setText("桥梁");
        } else if ("3".equals(record.getType())) {
            tv_wt_type.setText("隧道");
        } else if ("4".equals(record.getType())) {
            tv_wt_type.setText("渡口");
        } else if ("5".equals(record.getType())) {
            tv_wt_type.setText("日常养护");
        } else if ("6".equals(record.getType())) {
            tv_wt_type.setText("安防设施");
        }
        if (!StringUtils.isEmpty(record.getContent())) {
            tv_content.setText(record.getContent());
        }

        if (!StringUtils.isEmpty(record.getVoice_path())) {
            z_voice_all.setVisibility(View.VISIBLE);
            String voiceText = DateUtils.formatDuration(record.getVoice_length());
            tv_voice_length.setText(voiceText);
        } else {
            z_voice_all.setVisibility(View.GONE);
        }

        // The record's imgs string is a JSON array of maps with the same img_name/img_path keys
        // used by editImgList.
        if (!StringUtils.isEmpty(record.getImgs())) {
            recyclerview_img.setVisibility(View.VISIBLE);

            Gson gson = new Gson();
            Type type = new TypeToken<List<Map<String, String>>>() {
            }.getType();
            recordImgList = gson.fromJson(record.getImgs(), type);

            //照片详情列表
            GridLayoutManager mLayoutManager3m = new GridLayoutManager(instance, 3);
            recyclerview_img.setLayoutManager(mLayoutManager3m);
            // A new adapter is built each time this runs, with editing off and type 2, so taps on
            // it go to the read-only viewer branch of onRangeChanged.
            recordImgAdapter = new ConstructImgMoreAdapter(recordImgList, false, 2, this);
            recordImgAdapter.bindToRecyclerView(recyclerview_img);
        } else {
            recyclerview_img.setVisibility(View.GONE);
        }
    }

    @OnClick({R.id.z_back, R.id.z_more, R.id.iv_menu_arrow, R.id.tv_work_task_jindu_cancel, R.id.tv_work_task_jindu_submit,
            R.id.z_voice_play, R.id.z_jindu_voice_record, R.id.z_jindu_voice_play})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            // Once a voice note exists, the play row is the visible one, and tapping it offers to
            // record again.
            case R.id.z_jindu_voice_play:
                // checkPermissions returning false stops here without opening the recorder.
                if (!VoiceRecorderView.checkPermissions(instance)) {
                    return;
                }
                // An existing voice path on this entry prompts for confirmation before
                // recording over it.
                if (jinduRecord != null && !StringUtils.isEmpty(jinduRecord.getVoice_path())) {
                    showReRecordConfirm();
                } else {
                    showVoiceRecordDialog();
                }
                break;
            case R.id.z_jindu_voice_record:
                if (!VoiceRecorderView.checkPermissions(instance)) {
                    return;
                }
                showVoiceRecordDialog();
                break;
            case R.id.z_voice_play:
                // Plays the problem record's voice note only when task has loaded and a path
                // exists; otherwise the tap does nothing.
                if (task != null && task.getWtjl() != null && !StringUtils.isEmpty(task.getWtjl().getVoice_path())) {
                    RxDialogTool.showVoicePlayDialog(instance, task.getWtjl().getVoice_path());
                }
                break;
            case R.id.z_more:
                //任务进度历史详情
                Bundle tcb = new Bundle();
                tcb.putString("id", taskId);
                ActivityUtils.startActivity(instance, ConstructWorkJinduHistoryActivity.class, tcb);
                break;
            case R.id.iv_menu_arrow:
                //是否展开任务详情
                is_z_assigned_detail_arrow_down = !is_z_assigned_detail_arrow_down;
                if (is_z_assigned_detail_arrow_down) {
                    z_assigned_detail.setVisibility(View.VISIBLE);
                } else {
                    z_assigned_detail.setVisibility(View.GONE);
                }
                break;
            case R.id.z_back:
            case R.id.tv_work_task_jindu_cancel:
                ActivityUtils.finishActivity(this);
                break;
            case R.id.tv_work_task_jindu_submit:
                String jinduContent = et_work_task_jindu_content.getText().toString();
                // Checks run in a fixed order and stop at the first failure, so the user sees one
                // warning at a time: rate, then description, then photos.
                if ("0".equals(jinduRecord.getRate())) {
                    ToastUtils.showWarning("请选择阶段占比");
                    return;
                }
                if (StringUtils.isEmpty(jinduContent)) {
                    ToastUtils.showWarning("请输入进度描述");
                    return;
                }
                // Size 1 means only the placeholder is present, so at least one real photo is
                // required.
                if (editImgList == null || editImgList.size() <= 1) {
                    ToastUtils.showWarning("请拍摄照片");
                    return;
                }
                jinduRecord.setContent(jinduContent);
                if (editImgList != null && editImgList.size() > 1) {
                    List<Map<String, String>> submitList = new ArrayList<>();
                    // Stops before the last index to drop the placeholder. For example, three
                    // photos plus the add tile (size 4) copy indices 0 to 2.
                    for (int i = 0; i < editImgList.size() - 1; i++) {
                        submitList.add(editImgList.get(i));
                    }
                    Gson gson = new Gson();
                    jinduRecord.setImgs(gson.toJson(submitList));
                }
                submitJindu();

                break;
        }

    }

    private void showVoiceRecordDialog() {
        // Recording starts as soon as the dialog is built, with no separate start button.
        final CustomDialog dialog = new CustomDialog(instance);
        View dialogView = View.inflate(instance, R.layout.voice_record_layout, null);
        final VoiceRecorderView voiceRecorder = dialogView.findViewById(R.id.z_voice_recorder);
        voiceRecorder.setVoiceRecorderCallback(new VoiceRecorderView.RecordCallback() {
            @Override
            public void onRecordFinished(String fileName, String path, double length) {
                // Fills the entry's voice fields and swaps the record row for the play row, so the
                // next tap on the voice area goes through the re-record prompt.
                jinduRecord.setVoice_name(fileName);
                jinduRecord.setVoice_path(path);
                jinduRecord.setVoice_length(String.valueOf(length));
                tv_jindu_voice_length.setText(DateUtils.formatDuration(jinduRecord.getVoice_length()));
                z_jindu_voice_play.setVisibility(View.VISIBLE);
                z_jindu_voice_record.setVisibility(View.GONE);
            }
        });
        voiceRecorder.startRecording();
        TextView tvCancel = dialogView.findViewById(R.id.tv_no);
        TextView tvOK = dialogView.findViewById(R.id.tv_ok);
        tvCancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Stops with false on cancel and with true on confirm. The same false stop is used
                // when the dialog is cancelled.
                voiceRecorder.stopRecording(false);
                dialog.dismiss();
            }
        });

        tvOK.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                voiceRecorder.stopRecording(true);
                dialog.dismiss();
            }
        });
        dialog.setContentView(dialogView);
        dialog.setOnCancelListener(d -> voiceRecorder.stopRecording(false));
        // Touches outside the dialog are ignored, so a recording can end only through the two
        // buttons or through a cancel, and every path stops the recorder.
        dialog.setCanceledOnTouchOutside(false);
        dialog.show();
    }

    private void showReRecordConfirm() {
        DisplayUtils.dp2px(instance, 150);
        final ConfirmDialog dialog = new ConfirmDialog(instance);
        dialog.setTitleText("温馨提示");
        dialog.setContentText("录音已存在，是否重新录制？");
        dialog.setSureText("重新录制");
        dialog.setSureListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Opens a fresh recording dialog; a new recording overwrites the voice fields
                // through onRecordFinished.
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
        dialog.setCanceledOnTouchOutside(false);
        // The prompt can be dismissed only through its two buttons.
        dialog.setCancelable(false);
        dialog.show();
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (photoTool != null) {
            // Forwards every result to PhotoTool, which hands a captured file back through
            // onPhotoCallBack.
            photoTool.onActivityResult(requestCode, resultCode, data);
        }
    }

    @Override
    public void onPhotoCallBack(File photo) {
        if (photo != null) {
            // Removes the trailing placeholder, appends the photo, then appends a new placeholder,
            // so the add tile stays last. For example, [add] becomes [photo, add].
            editImgList.remove(editImgList.size() - 1);
            Map<String, String> map = new HashMap<String, String>();
            map.put("img_name", photo.getName());
            map.put("img_path", photo.getAbsolutePath());
            editImgList.add(map);
            Map<String, String> map1 = new HashMap<String, String>();
            map1.put("img_name", "add");
            map1.put("img_path", "");
            editImgList.add(map1);
            editImgAdapter.notifyDataSetChanged();
        }
    }

    @Override
    public void onRangeCleared(int type, int position) {
        // Removes the item at the adapter's position from editImgList and redraws the grid.
        editImgList.remove(position);
        editImgAdapter.notifyDataSetChanged();
    }

    @Override
    public void onRangeChanged(int type, int position) {
        if (1 == type) {
            if ("add".equals(editImgList.get(position).get("img_name"))) {
                // The size count includes the placeholder, so 9 photos give a size of 10 and
                // capture is refused. With 8 photos (size 9) one more capture is allowed, which
                // reaches the limit of 9.
                if (editImgList.size() > 9) {
                    ToastUtils.showWarning("照片不能超过9张");
                    return;
                }
                photoTool.takePhoto(this);
            } else {
                // Excludes the placeholder. Because the placeholder is always last, each photo's
                // grid position is also its index in this list, so position can be passed straight
                // to the viewer.
                List<Map<String, String>> picImgList = new ArrayList<Map<String, String>>();
                for (int i = 0; i < editImgList.size() - 1; i++) {
                    picImgList.add(editImgList.get(i));
                }
                //查看照片
                ArrayList<String> listData = new ArrayList<String>();
                for (int i = 0; i < picImgList.size(); i++) {
                    listData.add(picImgList.get(i).get("img_path"));
                }
                ImagePagerActivity.startActivity(this,
                        new PictureConfig.Builder()
                                .setListData(listData)
                                .setPosition(position)
                                .setDownloadPath(FileConstants.downloadDir)
                                .setIsShowNumber(true)//是否显示数字下标
                                .needDownload(true)//是否要长按下载
                                .setPlacrHolder(R.mipmap.ic_launcher)
                                .build());
            }

        } else {
            //查看照片
            ArrayList<String> listData = new ArrayList<String>();
            // Tap positions index recordImgList directly.
            for (int i = 0; i < recordImgList.size(); i++) {
                listData.add(recordImgList.get(i).get("img_path"));
            }
            ImagePagerActivity.startActivity(this,
                    new PictureConfig.Builder()
                            .setListData(listData)
                            .setPosition(position)
                            .setDownloadPath(FileConstants.downloadDir)
                            .setIsShowNumber(true)//是否显示数字下标
                            .needDownload(true)//是否要长按下载
                            .setPlacrHolder(R.mipmap.ic_launcher)
                            .build());
        }
    }

    @Override
    public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
        // Clamps the bar to the highest earlier rate. For example, with maxRate 40 a drag to 30
        // calls setProgress(40), which re-enters this method with 40 and sets the label to "40%"
        // and the rate to "40".
        if (maxRate > progress) {
            seekBar.setProgress(maxRate);
        } else {
            tv_rate.setText(progress + "%");
            jinduRecord.setRate(String.valueOf(progress));
        }

    }

    @Override
    public void onStartTrackingTouch(SeekBar seekBar) {

    }

    @Override
    public void onStopTrackingTouch(SeekBar seekBar) {

    }
}
