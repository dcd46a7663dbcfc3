/*
 * Shows a construction task and lets the user submit its completion feedback. onCreate inflates
 * the layout, binds the views, then requests the task detail using the "id" extra. The reply's
 * "data" JSON is parsed into task, and bindTaskInfo fills the read-only sections: the assignment,
 * the record, and, for status "8", the earlier feedback and refusal. The editable part collects
 * text, one voice clip and up to nine photos into feedbackTask and editImgs. The submit click
 * checks them, copies identifiers from task and the stored user_id, and posts feedbackTask. The
 * three photo grids use one adapter class, and onRangeChanged uses the type code each grid was
 * built with to choose which list to act on.
 */
package onemap.peldavio.com.gjonemap.construct.ui;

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
import com.google.gson.JsonDeserializationContext;
import com.google.gson.JsonDeserializer;
import com.google.gson.JsonElement;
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

import onemap.peldavio.com.gjonemap.Base.ActivityBase;
import onemap.peldavio.com.gjonemap.R;
import onemap.peldavio.com.gjonemap.callback4.PairListener;
import onemap.peldavio.com.gjonemap.callback4.StringCallback;
import onemap.peldavio.com.gjonemap.callback4.TextListener;
import onemap.peldavio.com.gjonemap.construct.adapter.ConstructImgMoreAdapter;
import onemap.peldavio.com.gjonemap.construct.model.ModelConstructRecord;
import onemap.peldavio.com.gjonemap.construct.model.ModelConstructTask;
import onemap.guojiao.com.gjonemap.construct.tools.RxHttpTool;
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
import tools.guojiao.com.gjtools.StatusBarTool;
import tools.guojiao.com.gjtools.SpUtils;
import tools.guojiao.com.gjtools.StringUtils;
import tools.guojiao.com.gjtools.ToastUtils;
import tools.guojiao.com.gjui.view.dialog.ConfirmDialog;
import tools.guojiao.com.gjui.view.dialog.CustomDialog;

/**
 * 工程施工——任务完工反馈
 */
public class ConstructWorkTaskFeedbackActivity extends ActivityBase implements PairListener, PhotoTool.PhotoCallBack {

    @BindView(R.id.tv_menu_assigned_name)
    TextView tv_menu_assigned_name;
    @BindView(R.id.z_assigned_detail)
    LinearLayout z_assigned_detail;

    @BindView(R.id.tv_jbdw_name)
    TextView tv_jbdw_name;
    @BindView(R.id.tv_jb_time)
    TextView tv_jb_time;
    @BindView(R.id.tv_wt_type)
    TextView tv_wt_type;
    @BindView(R.id.tv_bhtype)
    TextView tv_bhtype;
    @BindView(R.id.tv_bhname)
    TextView tv_bhname;
    @BindView(R.id.tv_remark)
    TextView tv_remark;

    /**
     * Toggle state for the assignment detail panel. It starts collapsed, and bindTaskInfo applies
     * it again after loading so the label and the panel visibility agree.
     */
    private boolean assignedExpanded = false;

    @BindView(R.id.tv_done_time)
    TextView tv_done_time;//反馈时间

    @BindView(R.id.tv_menu_feedback_name)
    TextView tv_menu_feedback_name;
    @BindView(R.id.z_done_feedback_detail)
    LinearLayout z_done_feedback_detail;

    @BindView(R.id.z_done_feedback_all)
    LinearLayout z_done_feedback_all;

    @BindView(R.id.tv_yi_done_content)
    TextView tv_yi_done_content;//反馈内容
    @BindView(R.id.tv_yi_done_voice_length)
    TextView tv_yi_done_voice_length;//反馈语音时长
    @BindView(R.id.recyclerview_yi_done_img)
    RecyclerView recyclerview_yi_done_img;//反馈照片

    @BindView(R.id.z_yi_done_voice_all)
    LinearLayout z_yi_done_voice_all;

    /**
     * Toggle for the completion feedback detail panel. Only the tv_menu_feedback click flips it,
     * so the panel's first visibility comes from the layout.
     */
    private boolean feedbackExpanded = false;

    @BindView(R.id.tv_done_failed_content)
    TextView tv_done_failed_content;//业务拒绝原因内容

    @BindView(R.id.tv_done_failed_voice_length)
    TextView tv_done_failed_voice_length;//业务拒绝原因语音时长

    @BindView(R.id.z_done_filed_all)
    LinearLayout z_done_filed_all;

    @BindView(R.id.z_done_filed_detail)
    LinearLayout z_done_filed_detail;

    @BindView(R.id.z_done_failed_voice_all)
    LinearLayout z_done_failed_voice_all;

    @BindView(R.id.tv_menu_failed_name)
    TextView tv_menu_failed_name;

    /**
     * Same kind of toggle for the refusal detail panel (z_done_filed_detail), flipped by the
     * tv_menu_failed click.
     */
    private boolean failedExpanded = false;

    @BindView(R.id.tv_content)
    TextView tv_content;//内容
    @BindView(R.id.tv_voice_length)
    TextView tv_voice_length;//语音时长
    @BindView(R.id.recyclerview_img)
    RecyclerView recyclerview_img;

    @BindView(R.id.z_voice_all)
    LinearLayout z_voice_all;

    /**
     * Read from the "id" intent extra and used only to request the task detail; the id that is
     * submitted comes from the loaded task instead.
     */
    private String taskId;
    private ConstructImgMoreAdapter recordImgAdapter;
    /**
     * Filled from the record's imgs JSON in bindTaskInfo and left null when that JSON is empty;
     * type-2 previews read it.
     */
    private List<Map<String,String>> recordImgs;//照片数据
    /**
     * Parsed from the task's done_imgs JSON only when the status is "8"; type-3 previews read it.
     */
    private List<Map<String,String>> doneImgs;//完工反馈照片数据
    /**
     * Photos picked for this feedback, each a map with img_name and img_path. Every insertion path
     * keeps a placeholder with img_name "add" as the last entry, shown as the add tile, so the
     * photo count is size minus one.
     */
    private List<Map<String,String>> editImgs;//照片数据
    /**
     * Adapter over editImgs, built with the editable flag true and type code 1.
     */
    private ConstructImgMoreAdapter editImgAdapter;
    private ConstructImgMoreAdapter doneImgAdapter;
    //编辑完结反馈部分
    @BindView(R.id.et_work_task_feedback_content)
    EditText et_work_task_feedback_content;
    @BindView(R.id.tv_done_voice_length)
    TextView tv_done_voice_length;//完结反馈语音时长
    @BindView(R.id.z_done_voice_record)
    LinearLayout z_done_voice_record;
    @BindView(R.id.z_done_voice_play)
    LinearLayout z_done_voice_play;
    @BindView(R.id.recyclerview_img_edit)
    RecyclerView recyclerview_img_edit;
    //end
    private ModelConstructTask task;
    /**
     * Submission payload. The recorder callback and the submit click fill it step by step, then it
     * is passed to RxHttpTool.taskFeedback.
     */
    private ModelConstructTask feedbackTask;

    /**
     * Camera helper. Its results reach onPhotoCallBack after onActivityResult forwards non-picker
     * results to it.
     */
    private PhotoTool photoTool;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // initView must run before initData: setContentView has to inflate the layout before
        // ButterKnife.bind in initData can find the annotated views.
        initView();
        initData();
    }

    /**
     * Binds views and starts the detail request, then seeds editImgs with the add placeholder and
     * attaches the editable grid. bindTaskInfo runs from the request's callback, not from here.
     */
    private void initData(){
        ButterKnife.bind(this);
        Bundle b = getIntent().getExtras();
        taskId = b.getString("id");
        // Created empty here so the recorder callback and the submit click can fill it before the
        // task detail arrives.
        feedbackTask = new ModelConstructTask();
        //加载任务详情
        loadTaskDetail();

        photoTool = new PhotoTool(instance,this);
        editImgs = new ArrayList<Map<String,String>>();
        // The seed entry. With only this placeholder the size is 1, which the submit click reads
        // as no photos yet.
        Map<String,String> map = new HashMap<String,String>();
        map.put("img_name","add");
        map.put("img_path","");
        editImgs.add(map);

        // Three columns, so nine photos plus the add tile fill four rows.
        GridLayoutManager layoutManager = new GridLayoutManager(instance, 3);
        recyclerview_img_edit.setLayoutManager(layoutManager);
        // true marks this grid editable, and 1 is the type code onRangeChanged uses for taps on
        // editImgs.
        editImgAdapter = new ConstructImgMoreAdapter(editImgs,true,1,this);
        editImgAdapter.bindToRecyclerView(recyclerview_img_edit);
    }

    private void initView() {
        StatusBarTool.setStatusBarColor2(this, R.color.grayDark);// 状态栏颜色
        StatusBarTool.applyStatusBarMode(this);
        setContentView(R.layout.activity_work_task_feedback_construct);
        setTitleText("完工反馈");//设置标题
    }

    /**
     * Requests the task by taskId and parses the reply's "data" field into task. The Gson Date
     * adapter reads each date field as a JSON number of epoch milliseconds, so 0 becomes the epoch
     * start in UTC. Only JSONException is caught, raised when the reply is not JSON or lacks
     * "data"; task then stays as it was and nothing is bound.
     */
    private void loadTaskDetail(){
        RxHttpTool.getTaskDetail(instance, taskId, new TextListener() {
            @Override
            public void onTextSubmitted(String content) {
                try {
                    JSONObject jsonObject = new JSONObject(content);
                    String data = jsonObject.getString("data");
                    GsonBuilder gsonBuilder = new GsonBuilder();
                    gsonBuilder.registerTypeAdapter(Date.class, new JsonDeserializer<Date>() {
                        @Override
                        public Date deserialize(JsonElement json, Type typeOfT,
                                                JsonDeserializationContext context) {
                            return new Date(json.getAsJsonPrimitive().getAsLong());
                        }
                    });
                    Gson gson = gsonBuilder.create();
                    Type type = new TypeToken<ModelConstructTask>() {}.getType();
                    // task is assigned before bindTaskInfo runs, because every view below reads
                    // from this field.
                    task = gson.fromJson(data, type);
                    //绑定数据
                    bindTaskInfo();
                }catch (JSONException e){
                    e.printStackTrace();
                }
            }
        });
    }

    /**
     * Copies the loaded task into the read-only views. Each text is set only when its source is
     * non-empty, so blank fields keep the layout's default text. The early return for a null
     * record (getWtjl) skips only the record part at the end, not the assignment or feedback parts
     * before it.
     */
    private void bindTaskInfo(){
        if(task==null){
            return;
        }
        ModelConstructRecord record = task.getWtjl();
        if(task.getJbdw()!=null){
            tv_jbdw_name.setText(task.getJbdw().getName());
        }
        if(!StringUtils.isEmpty(task.getJb_time())){
            // The yyyy-MM-dd pattern keeps only the day part of the stored time.
            String s = DateUtils.formatDate(task.getJb_time(),"yyyy-MM-dd");
            tv_jb_time.setText(s);
        }
        if(!StringUtils.isEmpty(task.getDone_time())){
            String done_s = DateUtils.formatDate(task.getDone_time(),"yyyy-MM-dd");
            tv_done_time.setText(done_s);
        }

        if(!StringUtils.isEmpty(task.getRemark())){
            tv_remark.setText(task.getRemark());
        }

        // Applies the stored toggle, so the label matches the panel even if the user toggled
        // before the reply came back.
        if (assignedExpanded) {
            tv_menu_assigned_name.setText("关闭");
            z_assigned_detail.setVisibility(View.VISIBLE);
        } else {
            tv_menu_assigned_name.setText("展开");
            z_assigned_detail.setVisibility(View.GONE);
        }

        // Only status "8" shows the earlier completion feedback and refusal blocks; any other
        // status hides both.
        if ("8".equals(task.getStatus())) {
            z_done_feedback_all.setVisibility(View.VISIBLE);
            z_done_filed_all.setVisibility(View.VISIBLE);
            if(!StringUtils.isEmpty(task.getDone_content())){
                tv_yi_done_content.setText(task.getDone_content());
            }
            // The voice row appears only when a path exists; its length text is formatDuration
            // applied to the stored length string.
            if(!StringUtils.isEmpty(task.getDone_voice_path())){
                z_yi_done_voice_all.setVisibility(View.VISIBLE);
                tv_yi_done_voice_length.setText(DateUtils.formatDuration(task.getDone_voice_length()));
            }else{
                z_yi_done_voice_all.setVisibility(View.GONE);
            }
            // done_imgs is a JSON array of name/path maps. It is parsed into doneImgs and shown
            // read-only with type code 3, so taps preview this list.
            if(!StringUtils.isEmpty(task.getDone_imgs())){
                recyclerview_yi_done_img.setVisibility(View.VISIBLE);
                Gson gson = new Gson();
                Type type =new TypeToken<List<Map<String,String>>>(){}.getType();
                doneImgs = gson.fromJson(task.getDone_imgs(),type);
                GridLayoutManager layoutManager = new GridLayoutManager(instance, 3);
                recyclerview_yi_done_img.setLayoutManager(layoutManager);
                doneImgAdapter = new ConstructImgMoreAdapter(doneImgs,false,3,this);
                doneImgAdapter.bindToRecyclerView(recyclerview_yi_done_img);
            }else {
                recyclerview_yi_done_img.setVisibility(View.GONE);
            }
            if(!StringUtils.isEmpty(task.getDone_refuse_reason())){
                tv_done_failed_content.setText(task.getDone_refuse_reason());
            }
            // Same rule for the refusal voice: the row is shown only when a refusal voice path is
            // present.
            if(!StringUtils.isEmpty(task.getDone_refuse_voice_path())){
                z_done_failed_voice_all.setVisibility(View.VISIBLE);
                tv_done_failed_voice_length.setText(DateUtils.formatDuration(task.getDone_refuse_voice_length()));
            }else{
                z_done_failed_voice_all.setVisibility(View.GONE);
            }
        }else{
            z_done_feedback_all.setVisibility(View.GONE);
            z_done_filed_all.setVisibility(View.GONE);
        }

        // The record is optional, and everything below depends on it.
        if(record==null){
            return;
        }
        if(record.getBhlx()!=null&&!StringUtils.isEmpty(record.getBhlx().getName())){
            tv_bhtype.setText(record.getBhlx().getName());
        }
        if(record.getBhmc()!=null&&!StringUtils.isEmpty(record.getBhmc().getName())){
            tv_bhname.setText(record.getBhmc().getName());
        }
        // Maps record type codes "1" to "6" to category labels; any other value leaves tv_wt_type
        // unchanged.
        if("1".equals(record.getType())){
            tv_wt_type.setText("路基路面");
        }else if("2".equals(record.getType())){
            tv_wt_type.setText("桥梁");
        }else if("3".equals(record.getType())){
            tv_wt_type.setText("隧道");
        }else if("4".equals(record.getType())){
            tv_wt_type.setText("渡口");
        }else if("5".equals(record.getType())){
            tv_wt_type.setText("日常养护");
        }else if("6".equals(record.getType())){
            tv_wt_type.setText("安防设施");
        }
        if(!StringUtils.isEmpty(record.getContent())){
            tv_content.setText(record.getContent());
        }
        if(!StringUtils.isEmpty(record.getVoice_path())){
            z_voice_all.setVisibility(View.VISIBLE);
            tv_voice_length.setText(DateUtils.formatDuration(record.getVoice_length()));
        }else{
            z_voice_all.setVisibility(View.GONE);
        }
        // Parsed the same way as the done photos, with type code 2 tied to recordImgs previews.
        if(!StringUtils.isEmpty(record.getImgs())){
            recyclerview_img.setVisibility(View.VISIBLE);
            Gson gson = new Gson();
            Type type =new TypeToken<List<Map<String,String>>>(){}.getType();
            recordImgs = gson.fromJson(record.getImgs(),type);
            GridLayoutManager layoutManager = new GridLayoutManager(instance, 3);
            recyclerview_img.setLayoutManager(layoutManager);
            recordImgAdapter = new ConstructImgMoreAdapter(recordImgs,false,2,this);
            recordImgAdapter.bindToRecyclerView(recyclerview_img);
        }else {
            recyclerview_img.setVisibility(View.GONE);
        }
    }

    /**
     * Dialog with camera, gallery and cancel options. Camera hands off to photoTool, whose result
     * later reaches onPhotoCallBack. Gallery opens the picker with request code 1000, handled in
     * onActivityResult.
     */
    private void showImagePickDialog() {
        final CustomDialog dialog = new CustomDialog(instance);// 对话框对象
        View view = View.inflate(instance, R.layout.choose_image_popwindow, null);
        TextView camera = (TextView) view
                .findViewById(R.id.tv_choose_picture_popupmenu_item_camera);
        TextView gallery = (TextView) view
                .findViewById(R.id.tv_choose_picture_popupmenu_item_gallery);
        camera.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                dialog.dismiss();
                photoTool.takePhoto(ConstructWorkTaskFeedbackActivity.this);
            }
        });
        gallery.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                dialog.dismiss();

                ImagePicker imagePicker = ImagePicker.getInstance();
                imagePicker.setImageLoader(new GlideImageLoader());   //设置图片加载器
                // The picker's own camera tile and cropping are turned off; the camera option is
                // offered in this dialog instead.
                imagePicker.setShowCamera(false);
                imagePicker.setCrop(false);
                // The limit counts the add placeholder, so the total is capped at nine photos.
                // With 3 photos, editImgs.size() is 4, the limit is 10 - 4 = 6, and the total
                // reaches 9.
                imagePicker.setSelectLimit(10-editImgs.size());
                Intent intent = new Intent(instance, ImageGridActivity.class);
                // Request code 1000 must match the check in onActivityResult.
                startActivityForResult(intent, 1000);
            }
        });
        TextView cancel = (TextView) view.findViewById(R.id.tv_sure);
        cancel.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });
        dialog.setContentView(view);
        dialog.setCanceledOnTouchOutside(false);
        dialog.show();
    }

    /**
     * Builds a recorder dialog and starts recording straight away. Save calls stopRecording(true),
     * while the cancel button and any cancel of the dialog call stopRecording(false); outside taps
     * do not dismiss it. A finished recording arrives in onRecordFinished, which stores it in
     * feedbackTask and swaps the record panel for the play panel.
     */
    private void showVoiceRecordDialog(){
        final CustomDialog dialog = new CustomDialog(instance);// 对话框对象
        View view = View.inflate(instance, R.layout.voice_record, null);
        final VoiceRecorderView recorderView = (VoiceRecorderView) view.findViewById(R.id.z_voice_recorder_view);

        recorderView.setVoiceRecorderCallback(new VoiceRecorderView.RecordCallback() {
            @Override
            public void onRecordFinished(String fileName, String filePath, double voiceTime) {
                feedbackTask.setDone_voice_name(fileName);
                feedbackTask.setDone_voice_path(filePath);
                // voiceTime is stored as its decimal string, so 12.5 becomes "12.5", and
                // formatDuration reads it back from feedbackTask.
                feedbackTask.setDone_voice_length(String.valueOf(voiceTime));
                tv_done_voice_length.setText(DateUtils.formatDuration(feedbackTask.getDone_voice_length()));
                z_done_voice_play.setVisibility(View.VISIBLE);
                z_done_voice_record.setVisibility(View.GONE);
            }
        });
        // Recording begins while the dialog is still being built, before it is shown.
        recorderView.startRecording();
        TextView cancel = (TextView) view.findViewById(R.id.tv_cancel);
        cancel.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                recorderView.stopRecording(false);
                dialog.dismiss();
            }
        });
        TextView save = (TextView) view.findViewById(R.id.tv_save);
        save.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                recorderView.stopRecording(true);
                dialog.dismiss();
            }
        });
        dialog.setContentView(view);
        dialog.setOnCancelListener(d -> recorderView.stopRecording(false));
        dialog.setCanceledOnTouchOutside(false);
        dialog.show();
    }

    /**
     * Asks before replacing an existing recording; confirming opens the recorder dialog. Back and
     * outside taps are disabled, so only the two buttons close it.
     */
    private void showReRecordConfirm(){
        DisplayUtils.dip2px(instance,150);
        final ConfirmDialog dialog = new ConfirmDialog(instance);
        dialog.setTitleText("温馨提示");
        dialog.setContentText("录音已存在，是否重新录制？");
        dialog.setSureText("重新录制");
        dialog.setSureListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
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
        dialog.setCancelable(false);
        dialog.show();
    }

    /**
     * Posts feedbackTask. On success it shows a toast and closes the screen; on failure it only
     * shows a toast, so the entered data stays for another try.
     */
    private void submitFeedback() {
        RxHttpTool.taskFeedback(instance, feedbackTask, new StringCallback() {
            @Override
            public void onFailure(String msg) {
                ToastUtils.showError("操作失败");
            }

            @Override
            public void onSuccess(String content) {
                ToastUtils.showSuccess("操作成功");
                ActivityUtils.finishActivity(instance);
            }
        });
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {

        super.onActivityResult(requestCode, resultCode, data);
        // Picker results come back with ImagePicker.RESULT_CODE_ITEMS as the result code; every
        // other result goes to photoTool, which handles the camera capture.
        if(resultCode==ImagePicker.RESULT_CODE_ITEMS){

            //选择图片返回
            if (data != null && requestCode == 1000) {
                // "extra_result_items" carries the list of selected ImageItem objects.
                ArrayList<ImageItem> images = (ArrayList<ImageItem>) data.getSerializableExtra("extra_result_items");
                if (images != null&&images.size()>0) {
                    //先移除+所在位置
                    editImgs.remove(editImgs.size()-1);
                    // Picked images are appended in order after the existing photos, in the slot
                    // the removed placeholder held.
                    for (int i = 0; i <images.size(); i++) {
                        Map<String,String> map = new HashMap<String,String>();
                        map.put("img_name",images.get(i).name);
                        map.put("img_path",images.get(i).path);
                        editImgs.add(map);
                    }
                    // A fresh placeholder is added last so the add tile stays at the end of the
                    // grid.
                    Map<String,String> map = new HashMap<String,String>();
                    map.put("img_name","add");
                    map.put("img_path","");
                    editImgs.add(map);
                    editImgAdapter.notifyDataSetChanged();
                }
            }
        }else{
            if(photoTool!=null){
                photoTool.onActivityResult(requestCode, resultCode, data);
            }
        }
    }

    /**
     * Camera capture path: inserts one photo before the add placeholder, the same way as the
     * picker path. A null file leaves the list untouched.
     */
    @Override
    public void onPhotoCallBack(File file) {
        if(file!=null){
            //先移除+所在位置
            editImgs.remove(editImgs.size()-1);
            Map<String,String> map = new HashMap<String,String>();
            map.put("img_name",file.getName());
            map.put("img_path",file.getAbsolutePath());
            editImgs.add(map);
            Map<String,String> addMap = new HashMap<String,String>();
            addMap.put("img_name","add");
            addMap.put("img_path","");
            editImgs.add(addMap);
            editImgAdapter.notifyDataSetChanged();
        }
    }

    @Override
    public void onRangeCleared(int type, int position) {
        editImgs.remove(position);
        editImgAdapter.notifyDataSetChanged();
    }

    @Override
    public void onRangeChanged(int type, int position) {
        if(1==type){
            if ("add".equals(editImgs.get(position).get("img_name"))) {
                // The size includes the placeholder, so size > 9 means nine photos are already
                // there. With 8 photos the size is 9 and the picker still opens.
                if (editImgs.size() > 9) {
                    ToastUtils.showWarning("照片不能超过9张");
                    return;
                }
                showImagePickDialog();
            } else {
                //预览图片,由于最后有个+号，要裁剪掉
                List<Map<String,String>> paths = new ArrayList<Map<String,String>>();
                // The preview list leaves out the trailing placeholder. position still lines up
                // because the placeholder is last, so tapping index 2 opens the third photo.
                for (int i = 0; i <editImgs.size()-1; i++) {
                    paths.add(editImgs.get(i));
                }
                ArrayList<String> list_path = new ArrayList<String>();
                for(int i=0;i<paths.size();i++){
                    list_path.add(paths.get(i).get("img_path"));
                }
                // Previews open with the page number shown and downloads enabled into
                // FileConstants.downloadDir.
                ImagePagerActivity.startActivity(this, new PictureConfig.Builder()
                        .setListData(list_path)
                        .setPosition(position)
                        .setDownloadPath(FileConstants.downloadDir)
                        .setIsShowNumber(true)
                        .needDownload(true)
                        .setPlacrHolder(R.mipmap.ic_empty_picture)
                        .build());
            }
        }
        if(2==type){
            //预览图片
            ArrayList<String> list_path = new ArrayList<String>();
            // Record photos have no placeholder, so every entry goes into the preview.
            for(int i=0;i<recordImgs.size();i++){
                list_path.add(recordImgs.get(i).get("img_path"));
            }
            ImagePagerActivity.startActivity(this,new PictureConfig.Builder()
                    .setListData(list_path)
                    .setPosition(position)
                    .setDownloadPath(FileConstants.downloadDir)
                    .setIsShowNumber(true)
                    .needDownload(true)
                    .setPlacrHolder(R.mipmap.ic_empty_picture)
                    .build());
        }
        if(3==type){
            //预览图片
            ArrayList<String> list_path = new ArrayList<String>();
            // Done photos also have no placeholder, so every parsed entry is previewed.
            for(int i=0;i<doneImgs.size();i++){
                list_path.add(doneImgs.get(i).get("img_path"));
            }
            ImagePagerActivity.startActivity(this,new PictureConfig.Builder()
                    .setListData(list_path)
                    .setPosition(position)
                    .setDownloadPath(FileConstants.downloadDir)
                    .setIsShowNumber(true)
                    .needDownload(true)
                    .setPlacrHolder(R.mipmap.ic_empty_picture)
                    .build());
        }
    }

    @OnClick({R.id.tv_menu_assigned, R.id.tv_menu_feedback, R.id.z_voice_play, R.id.iv_back,R.id.tv_done_submit,
            R.id.tv_menu_failed,R.id.z_done_voice_play,R.id.z_done_voice_record,R.id.save,R.id.z_yi_done_voice_play})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.save:
            case R.id.iv_back:
                ActivityUtils.finishActivity(this);
                break;
            case R.id.tv_menu_assigned:
                // Each menu toggle flips its flag, then sets the label and the panel visibility
                // together.
                assignedExpanded = !assignedExpanded;
                if (assignedExpanded) {
                    tv_menu_assigned_name.setText("关闭");
                    z_assigned_detail.setVisibility(View.VISIBLE);
                } else {
                    tv_menu_assigned_name.setText("展开");
                    z_assigned_detail.setVisibility(View.GONE);
                }
                break;
            case R.id.tv_menu_feedback:
                feedbackExpanded = !feedbackExpanded;
                if (feedbackExpanded) {
                    tv_menu_feedback_name.setText("关闭");
                    z_done_feedback_detail.setVisibility(View.VISIBLE);
                } else {
                    tv_menu_feedback_name.setText("展开");
                    z_done_feedback_detail.setVisibility(View.GONE);
                }
                break;
            case R.id.tv_menu_failed:
                failedExpanded = !failedExpanded;
                if (failedExpanded) {
                    tv_menu_failed_name.setText("关闭");
                    z_done_filed_detail.setVisibility(View.VISIBLE);
                } else {
                    tv_menu_failed_name.setText("展开");
                    z_done_filed_detail.setVisibility(View.GONE);
                }
                break;
            case R.id.z_voice_play:
                // Plays the record's voice only once the task has loaded and its record holds a
                // voice path.
                if(task!=null&&task.getWtjl()!=null&&!StringUtils.isEmpty(task.getWtjl().getVoice_path())){
                    RxDialogTool.showVoicePlayDialog(instance,task.getWtjl().getVoice_path());
                }
                break;
            case R.id.z_yi_done_voice_play:
                if(task!=null&&!StringUtils.isEmpty(task.getDone_voice_path())){
                    RxDialogTool.showVoicePlayDialog(instance,task.getDone_voice_path());
                }
                break;
            case R.id.z_done_voice_record:
                // Both recording entry points first check recording permissions and do nothing
                // more when they are missing.
                if(!VoiceRecorderView.checkPermissions(instance)) return;
                showVoiceRecordDialog();
                break;
            case R.id.z_done_voice_play:
                if(!VoiceRecorderView.checkPermissions(instance)) return;
                // Tapping the play panel when a clip already exists asks to re-record rather than
                // playing it.
                if(!StringUtils.isEmpty(feedbackTask.getDone_voice_path())){
                    showReRecordConfirm();
                }else{
                    showVoiceRecordDialog();
                }
                break;
            case R.id.tv_done_submit:
                String done_content = et_work_task_feedback_content.getText().toString();
                // Submit needs text or a recorded voice, plus at least one photo, meaning a size
                // above 1 because of the placeholder.
                if (StringUtils.isEmpty(done_content)&&StringUtils.isEmpty(feedbackTask.getDone_voice_path())) {
                    ToastUtils.showWarning("请输入完工描述");
                    return;
                }
                if(editImgs==null||editImgs.size()<=1){
                    ToastUtils.showWarning("请拍摄完工照片");
                    return;
                }
                feedbackTask.setDone_content(done_content);
                if(editImgs!=null&&editImgs.size()>1){
                    //去除add图标
                    List<Map<String,String>> newImgs = new ArrayList<Map<String,String>>();
                    // Copies every entry except the last, dropping the add placeholder, and stores
                    // them as a JSON array of name/path maps.
                    for(int i=0;i<editImgs.size()-1;i++){
                        newImgs.add(editImgs.get(i));
                    }
                    Gson gson = new Gson();
                    feedbackTask.setDone_imgs(gson.toJson(newImgs));
                }
                // Identifiers come from the loaded task, so submission waits until the detail
                // reply has been parsed.
                if(task==null){
                    ToastUtils.showWarning("任务详情未加载");
                    return;
                }
                feedbackTask.setId(task.getId());
                feedbackTask.setWt_id(task.getWt_id());
                // user_id is read from shared preferences under the "user_id" key.
                feedbackTask.setUser_id(SpUtils.getString(instance, "user_id"));
                submitFeedback();
                break;
        }
    }

}
