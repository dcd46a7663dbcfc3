/*
 * Shows a completion-feedback form for a road task. `initView` reads the task id from the intent
 * extra "id", and `loadTaskDetail` fetches the task so `fillData` can fill a read-only section
 * (handling unit, times, record text, voice, photos, remark). The user adds a description, an
 * optional voice recording and photos, which are collected in `editImgList`, whose last entry is
 * an "add" placeholder. The confirm click checks the input, writes the text, photo JSON and user
 * id into the shared `task`, and posts it through `submitFeedback`. `initWindow` must set the
 * content view before `initView` binds views.
 */
package onemap.guojiao.com.gjonemap.road_long.ui;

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
import com.google.gson.reflect.TypeToken;
import com.lzy.imagepicker.ImagePicker;
import com.lzy.imagepicker.bean.ImageItem;
import com.lzy.imagepicker.ui.ImageGridActivity;

import java.io.File;
import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import onemap.peldavio.com.gjonemap.Base.ActivityBase;
import onemap.guojiao.com.gjonemap.road_long.adapter.RoadLondImgMoreAdapter;
import onemap.peldavio.com.gjonemap.R;
import onemap.peldavio.com.gjonemap.road_long.model.ModelRoadLongRecord;
import onemap.guojiao.com.gjonemap.road_long.model.ModelRoadLongTask;
import onemap.guojiao.com.gjonemap.road_long.tools.RxHttpTool;
import onemap.peldavio.com.gjonemap.tools.GlideImageLoader;
import onemap.peldavio.com.gjonemap.tools.PhotoTool;
import onemap.peldavio.com.gjonemap.tools.RxDialogTool;
import onemap.peldavio.com.gjonemap.view.VoiceRecorderView;
import onemap.guojiao.com.gjonemap.callback8.IntPairCallback;
import onemap.guojiao.com.gjonemap.callback7.StringSuccessListener;
import onemap.peldavio.com.gjonemap.callback2.ResultCallback;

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
 * 完工反馈
 */
public class RoadLongWorkTaskFeedbackActivity extends ActivityBase implements IntPairCallback, PhotoTool.PhotoCallBack {

    @BindView(2131297695)
    TextView tv_menu_name;
    @BindView(2131297454)
    TextView tv_content;
    @BindView(2131297854)
    TextView tv_voice_length;
    @BindView(2131297139)
    RecyclerView recyclerview_img;
    @BindView(2131297789)
    TextView tv_remark;
    @BindView(2131298019)
    LinearLayout z_assigned_detail;
    @BindView(2131298192)
    LinearLayout z_voice_all;
    @BindView(2131296647)
    EditText et_work_task_feedback_content;
    @BindView(2131297516)
    TextView tv_done_voice_length;
    @BindView(2131298058)
    LinearLayout z_done_voice_record;
    @BindView(2131298056)
    LinearLayout z_done_voice_play;
    @BindView(R.id.recyclerview_img_edit)
    RecyclerView recyclerview_img_edit;

    @BindView(2131297615)
    TextView tv_jbdw_name;
    @BindView(2131297612)
    TextView tv_jb_time;
    @BindView(2131297515)
    TextView tv_done_time;

    /**
     * Toggled by the detail menu click and reapplied by `fillData`, so reloading the task keeps
     * the user's choice.
     */
    private boolean expanded = false;

    /**
     * Null until `loadTaskDetail` parses a response; the voice callback, the confirm click and the
     * play handlers all check for null first.
     */
    private ModelRoadLongTask task;
    private RoadLondImgMoreAdapter detailImgAdapter;
    /**
     * Set only by `fillData` when the record has images; read by `onItemClick` for type 2.
     */
    private List<Map<String, String>> wtjlImgList;
    private String taskId;

    private PhotoTool photoTool;
    /**
     * Photo maps with keys "img_name" and "img_path"; every add path re-appends the "add"
     * placeholder after the new items so it stays last.
     */
    private List<Map<String, String>> editImgList;
    private RoadLondImgMoreAdapter editImgAdapter;


    /**
     * The camera choice returns through `onPhotoCallBack` via `photoTool`; the album choice opens
     * the image grid with request code 1000, handled in `onActivityResult`.
     */
    private void showPhotoDialog() {
        final CustomDialog dialog = new CustomDialog(context);
        View view = View.inflate(context, 2131427652, null);
        TextView pai = view.findViewById(2131297757);
        TextView tv_album = view.findViewById(2131297756);

        pai.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dialog.dismiss();
                photoTool.takePhoto(RoadLongWorkTaskFeedbackActivity.this);
            }
        });
        tv_album.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dialog.dismiss();
                ImagePicker imagePicker = ImagePicker.getInstance();
                imagePicker.setImageLoader(new GlideImageLoader());
                imagePicker.setShowCamera(false);
                imagePicker.setCrop(false);

                // `size()` includes the placeholder, so with 3 photos (size 4) the picker allows 6
                // more, at most 9 in all.
                imagePicker.setSelectLimit(10 - editImgList.size());

                Intent intent = new Intent(context, ImageGridActivity.class);
                startActivityForResult(intent, 1000);
            }
        });

        TextView cancle = view.findViewById(2131297475);
        cancle.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dialog.dismiss();
            }
        });
        dialog.setContentView(view);
        dialog.setCanceledOnTouchOutside(false);
        dialog.show();
    }


    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only picker results with request code 1000 are read here; every other result goes to
        // `photoTool`.
        if (resultCode == ImagePicker.RESULT_CODE_ITEMS) {
            //从相册里选择的
            if (data != null && requestCode == 1000) {
                ArrayList<ImageItem> images = (ArrayList<ImageItem>) data.getSerializableExtra("extra_result_items");

                if (images != null && images.size() > 0) {
                    // The placeholder is removed first and re-added after the new items; e.g. [a,
                    // add] plus two picks gives [a, p1, p2, add].
                    editImgList.remove(editImgList.size() - 1);

                    for (int i = 0; i < images.size(); i++) {
                        Map<String, String> imgMap = new HashMap<>();
                        imgMap.put("img_name", images.get(i).name);
                        imgMap.put("img_path", images.get(i).path);
                        editImgList.add(imgMap);
                    }

                    //添加图片
                    Map<String, String> imgMap = new HashMap<>();
                    imgMap.put("img_name", "add");
                    imgMap.put("img_path", "");
                    editImgList.add(imgMap);

                    editImgAdapter.notifyDataSetChanged();
                }
            }
        } else {
            // `photoTool` was built with this activity as its callback, so camera results reach
            // `onPhotoCallBack`.
            if (photoTool != null) {
                photoTool.onActivityResult(requestCode, resultCode, data);
            }
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // `initWindow` calls `setContentView`, which must happen before `initView` runs
        // `ButterKnife.bind`.
        initWindow();
        initView();
    }

    @Override
    public void onPhotoCallBack(File file) {
        //拍摄回调
        if (file != null) {

            // Same placeholder swap as the album path: the new photo goes before a fresh "add"
            // entry.
            editImgList.remove(editImgList.size() - 1);

            Map<String, String> imgMap = new HashMap<>();
            imgMap.put("img_name", file.getName());
            imgMap.put("img_path", file.getAbsolutePath());
            editImgList.add(imgMap);


            //添加图片
            Map<String, String> imgMap2 = new HashMap<>();
            imgMap2.put("img_name", "add");
            imgMap2.put("img_path", "");
            editImgList.add(imgMap2);

            editImgAdapter.notifyDataSetChanged();
        }
    }

    /**
     * Recording starts as soon as the dialog is built. The confirm button passes true to
     * stopRecording and cancel passes false. onRecordFinished stores name, path and length on task
     * and swaps the record row for the play row.
     */
    private void showVoiceRecordDialog() {
        final CustomDialog dialog = new CustomDialog(context);
        View view = View.inflate(context, 2131427716, null);

        final VoiceRecorderView recorder = view.findViewById(2131298199);

        recorder.setVoiceRecorderCallback(new VoiceRecorderView.RecordCallback() {
            @Override
            public void onRecordFinished(String voiceName, String filePath, double recordTime) {
                // If the task has not loaded yet, the finished recording is not kept and the rows
                // do not switch.
                if (task == null) return;
                task.setDone_voice_name(voiceName);
                task.setDone_voice_path(filePath);
                task.setDone_voice_length(String.valueOf(recordTime));

                tv_done_voice_length.setText(DateUtils.formatDuration(task.getDone_voice_length()));

                z_done_voice_play.setVisibility(View.VISIBLE);
                z_done_voice_record.setVisibility(View.GONE);
            }
        });

        recorder.startRecording();


        //取消录音
        TextView tv_cancle = view.findViewById(2131297718);
        tv_cancle.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                recorder.stopRecording(false);
                dialog.dismiss();
            }
        });


        TextView tv_sure = view.findViewById(2131297738);
        tv_sure.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                recorder.stopRecording(true);
                dialog.dismiss();
            }
        });


        dialog.setContentView(view);
        dialog.setCanceledOnTouchOutside(false);
        dialog.show();
    }

    /**
     * Vibrates for 150 ms, then asks whether to replace the recording; back and outside touches
     * are disabled, so only the two buttons close it.
     */
    private void showReRecordDialog() {
        DisplayUtils.vibrate(context, 150);

        ConfirmDialog confirmDialog = new ConfirmDialog(context);
        confirmDialog.setTitleText("温馨提示");
        confirmDialog.setContentText("录音已存在，是否重新录制？");
        confirmDialog.setSureText("重新录制");
        confirmDialog.setSureListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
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
        confirmDialog.setCancelable(false);
        confirmDialog.show();

    }


    /**
     * The same seven ids are wired to this method in the view binding.
     */
    @OnClick({2131298020, 2131298115, 2131297901, 2131298193, 2131298058, 2131298056, 2131297902})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            // Both ids close the screen after hiding the keyboard.
            case 2131297901:
            case 2131298020:
                ActivityUtils.hideKeyboard(context);
                ActivityUtils.finishActivity(this);
                break;
            case 2131297902:
                //确认
                String feedContent = et_work_task_feedback_content.getText().toString();
                // Before the task loads, confirm does nothing and shows no message.
                if (task == null) return;

                // Either typed text or a recorded voice passes; only both empty is rejected.
                if (StringUtils.isEmpty(feedContent) && StringUtils.isEmpty(task.getDone_voice_path())) {
                    ToastUtils.showWarning("请输入完工描述");
                    return;
                }

                //校验图片
                if (editImgList == null || editImgList.size() <= 1) {
                    ToastUtils.showWarning("请拍摄完工照片");
                    return;
                }


                task.setDone_content(feedContent);


                if (editImgList != null && editImgList.size() > 1) {
                    List<Map<String, String>> imgList = new ArrayList<>();
                    // Stops before the last entry to leave out the placeholder; e.g. [p1, p2, p3,
                    // add] gives a JSON array of three maps.
                    for (int i = 0; i < editImgList.size() - 1; i++) {
                        imgList.add(editImgList.get(i));
                    }
                    Gson gson = new Gson();
                    task.setDone_imgs(gson.toJson(imgList));
                }


                ActivityUtils.hideKeyboard(context);
                // The user id is read from shared preferences at submit time, not when the screen
                // opens.
                task.setUser_id(SpUtils.getString(context, "user_id"));

                submitFeedback();

                break;

            // Flips `expanded` and shows or hides the assigned-task detail block to match.
            case 2131298115:
                expanded = !expanded;
                if (expanded) {
                    tv_menu_name.setText("关闭");
                    z_assigned_detail.setVisibility(View.VISIBLE);
                } else {
                    tv_menu_name.setText("展开");
                    z_assigned_detail.setVisibility(View.GONE);
                }
                break;

            // The record row is visible until a recording finishes, then the play row replaces it.
            case 2131298058:
                showVoiceRecordDialog();
                break;

            case 2131298056:
                // If a recording already exists, the user must confirm before it is replaced.
                if (task != null && !StringUtils.isEmpty(task.getDone_voice_path())) {
                    showReRecordDialog();
                } else {
                    showVoiceRecordDialog();
                }
                break;
            case 2131298193:
                //播放语音信息
                if (task != null && task.getWtjl() != null && !StringUtils.isEmpty(task.getWtjl().getVoice_path())) {
                    RxDialogTool.showVoicePlayDialog(context, task.getWtjl().getVoice_path());
                }
                break;
        }
    }

    /**
     * Reads the "data" field of the response as the task. A missing field or bad JSON is reported
     * with a toast and fillData is not called. onError does nothing, as RxHttpTool has shown the
     * reason, so in both cases task keeps its previous value.
     */
    private void loadTaskDetail() {
        RxHttpTool.getTaskDetail(context, taskId, new StringSuccessListener() {
            @Override
            public void onSuccess(String responseInfo) {
                try {
                    JSONObject obj = new JSONObject(responseInfo);
                    String data = obj.getString("data");
                    Gson gson = new Gson();
                    Type type = new TypeToken<ModelRoadLongTask>() {
                    }.getType();
                    task = gson.fromJson(data, type);
                    fillData();
                } catch (JSONException e) {
                    e.printStackTrace();
                    ToastUtils.showError("加载失败");
                }

            }

            @Override
            public void onError(String messages) {
            }
        });
    }

    /**
     * 提交完工反馈
     */
    private void submitFeedback() {
        RxHttpTool.taskFeedback(context, task, new ResultCallback() {
            @Override
            public void onSuccess(String data) {
                ToastUtils.showSuccess("操作成功");
                ActivityUtils.finishActivity(context);
            }

            @Override
            public void onFailure(String messages) {
                ToastUtils.showError("操作失败");
            }
        });
    }


    private void initView() {
        ButterKnife.bind(this);

        // This is the id `loadTaskDetail` passes to `RxHttpTool.getTaskDetail`.
        taskId = getIntent().getExtras().getString("id");


        loadTaskDetail();

        //编辑图片
        photoTool = new PhotoTool(context, this);
        editImgList = new ArrayList<>();

        // Seeds the list with just the placeholder, so the grid starts with only the add tile.
        Map<String, String> addImgMap = new HashMap<>();
        addImgMap.put("img_name", "add");
        addImgMap.put("img_path", "");
        editImgList.add(addImgMap);

        GridLayoutManager manager2 = new GridLayoutManager(context, 3);
        recyclerview_img_edit.setLayoutManager(manager2);
        // Type 1 marks this grid as the editable one, which is the value onItemClick checks for.
        editImgAdapter = new RoadLondImgMoreAdapter(editImgList, true, 1, this);
        editImgAdapter.bindToRecyclerView(recyclerview_img_edit);
    }

    /**
     * Sets the status bar colour and light mode, the layout and the title.
     */
    private void initWindow() {
        StatusBarTool.setColor(this, 2131099765);
        StatusBarTool.setLightMode(this);
        setContentView(2131427474);

        setTitleText("完工反馈");
    }



    /**
     * Each text view is set only when its value is non-empty, so a missing field keeps the
     * layout's default text.
     */
    private void fillData() {
        if (task == null) return;
        //信息
        ModelRoadLongRecord wtjl = task.getWtjl();


        if (task.getJiebdw() != null) {
            tv_jbdw_name.setText(task.getJiebdw().getJbdw_name());
        }

        if (!StringUtils.isEmpty(task.getJb_time())) {
            // Both times are shown in "yyyy-MM-dd HH:mm" form via `DateUtils.formatDate`.
            String jbtime = DateUtils.formatDate(task.getJb_time(), "yyyy-MM-dd HH:mm");

            tv_jb_time.setText(jbtime);
        }

        if (!StringUtils.isEmpty(task.getDone_time())) {
            String done_time = DateUtils.formatDate(task.getDone_time(), "yyyy-MM-dd HH:mm");

            tv_done_time.setText(done_time);
        }


        if (wtjl != null && !StringUtils.isEmpty(wtjl.getContent())) {
            tv_content.setText(wtjl.getContent());
        }

        // The voice row appears only when the record has a voice path; its length goes through
        // `DateUtils.formatDuration`.
        if (wtjl != null && !StringUtils.isEmpty(wtjl.getVoice_path())) {
            z_voice_all.setVisibility(View.VISIBLE);
            tv_voice_length.setText(DateUtils.formatDuration(wtjl.getVoice_length()));
        } else {
            z_voice_all.setVisibility(View.GONE);
        }

        // The record's image string is parsed as JSON into a list of maps, and each call builds a
        // new read-only adapter (false, type 2) over it.
        if (wtjl != null && !StringUtils.isEmpty(wtjl.getImgs())) {
            recyclerview_img.setVisibility(View.VISIBLE);
            Gson gson = new Gson();
            Type type = new TypeToken<List<Map<String, String>>>() {
            }.getType();
            List<Map<String, String>> img_list = gson.fromJson(wtjl.getImgs(), type);

            wtjlImgList = img_list;

            //任务信息照片列表
            GridLayoutManager manager = new GridLayoutManager(context, 3);
            recyclerview_img.setLayoutManager(manager);

            detailImgAdapter = new RoadLondImgMoreAdapter(wtjlImgList, false, 2, this);
            detailImgAdapter.bindToRecyclerView(recyclerview_img);
        } else {
            recyclerview_img.setVisibility(View.GONE);
        }

        if (!StringUtils.isEmpty(task.getRemark())) {
            tv_remark.setText(task.getRemark());
        }


        // Reapplies the current `expanded` state after new data is shown.
        if (expanded) {
            tv_menu_name.setText("关闭");
            z_assigned_detail.setVisibility(View.VISIBLE);
        } else {
            tv_menu_name.setText("展开");
            z_assigned_detail.setVisibility(View.GONE);
        }
    }

    /**
     * Removes the map at the grid position and redraws the whole grid.
     */
    @Override
    public void onItemDelete(int type, int position) {
        editImgList.remove(position);
        editImgAdapter.notifyDataSetChanged();
    }

    @Override
    //type  1：编辑  2：信息
    public void onItemClick(int type, int position) {
        //编辑
        if (1 == type) {
            // The placeholder is recognised by the img_name "add", not by its position.
            if ("add".equals(editImgList.get(position).get("img_name"))) {
                //校验数量
                if (editImgList.size() > 9) {
                    ToastUtils.showWarning("照片不能超过9张");
                    return;
                }

                showPhotoDialog();
            } else {
                // Drops the placeholder; since it is last, grid positions match indexes in this
                // list, and the tapped position opens that photo.
                List<Map<String, String>> newList = new ArrayList<>();
                for (int i = 0; i < editImgList.size() - 1; i++) {
                    newList.add(editImgList.get(i));
                }


                ArrayList<String> pathList = new ArrayList<>();
                for (int i = 0; i < newList.size(); i++) {
                    pathList.add(newList.get(i).get("img_path"));
                }
                ImagePagerActivity.startActivity(this, new PictureConfig.Builder()
                        .setListData(pathList)
                        .setPosition(position)
                        .setDownloadPath(FileConstants.DOWNLOAD_PATH)
                        .setIsShowNumber(true)
                        .needDownload(true)
                        .setPlacrHolder(2131558458)
                        .build());
            }
        } else {
            // Type 2 comes from the read-only grid, whose list is `wtjlImgList`.
            ArrayList<String> dataList = new ArrayList<>();
            for (int i = 0; i < wtjlImgList.size(); i++) {
                dataList.add(wtjlImgList.get(i).get("img_path"));
            }

            ImagePagerActivity.startActivity(this, new PictureConfig.Builder()
                    .setListData(dataList)
                    .setPosition(position)
                    .setDownloadPath(FileConstants.DOWNLOAD_PATH)
                    .setIsShowNumber(true)
                    .needDownload(true)
                    .setPlacrHolder(2131558458)
                    .build());
        }
    }
}
