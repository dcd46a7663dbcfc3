/*
 * Shows one maintenance task, fetched by the "id" intent extra, and lets the user send a
 * completion report made of text, an optional voice note and one to nine photos. onCreate sets the
 * layout and then binds views. It creates an empty feedbackTask, requests the task detail and
 * builds the editable photo grid. The detail response is parsed into task, and bindTaskData fills
 * the read-only sections from it. Camera and gallery results add photos to editImgs ahead of its
 * trailing "add" placeholder, and voice recording writes into feedbackTask. On submit, the text,
 * photos and ids from task are copied into feedbackTask, which is then posted; the screen closes
 * on success.
 */
package onemap.peldavio.com.gjonemap.maintain_safe.ui;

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
import onemap.guojiao.com.gjonemap.callback7.IntPairActionListener;
import onemap.guojiao.com.gjonemap.callback7.StringListener;
import onemap.guojiao.com.gjonemap.callback7.StringSuccessListener;
import onemap.peldavio.com.gjonemap.maintain_safe.adapter.MaintainSafeImgMoreAdapter;
import onemap.peldavio.com.gjonemap.maintain_safe.model.ModelMaintainSafeRecord;
import onemap.peldavio.com.gjonemap.maintain_safe.model.ModelMaintainTask;
import onemap.peldavio.com.gjonemap.maintain_safe.tools.RxHttpTool;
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
 * The three photo adapters report taps and deletions through IntPairActionListener, and PhotoTool
 * returns camera shots through PhotoCallBack.
 */
public class MaintainSafeWorkTaskFeedbackActivity extends ActivityBase implements IntPairActionListener, PhotoTool.PhotoCallBack {


    @BindView(R.id.recyclerview_img)
    RecyclerView recyclerview_img;

    @BindView(R.id.tv_wt_type)
    TextView tv_wt_type;

    @BindView(R.id.tv_bhtype)
    TextView tv_bhtype;

    @BindView(R.id.tv_bhname)
    TextView tv_bhname;

    @BindView(R.id.tv_content)
    TextView tv_content;
    @BindView(R.id.recyclerview_img_edit)
    RecyclerView recyclerview_img_edit;
    @BindView(R.id.et_work_task_feedback_content)
    EditText et_work_task_feedback_content;


    /**
     * Read once from the launching intent and used only to request the task detail.
     */
    private String taskId;
    /**
     * The server's copy of the task, set when the detail response is parsed; it stays null until
     * then, and submit refuses to post while it is null.
     */
    private ModelMaintainTask task;
    @BindView(R.id.tv_voice_length)
    TextView tv_voice_length;
    @BindView(R.id.tv_yi_done_voice_length)
    TextView tv_yi_done_voice_length;
    @BindView(R.id.tv_done_voice_length)
    TextView tv_done_voice_length;
    @BindView(R.id.z_voice_all)
    LinearLayout z_voice_all;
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
    @BindView(R.id.tv_yi_done_content)
    TextView tv_yi_done_content;
    @BindView(R.id.z_yi_done_voice_all)
    LinearLayout z_yi_done_voice_all;
    @BindView(R.id.recyclerview_yi_done_img)
    RecyclerView recyclerview_yi_done_img;
    @BindView(R.id.z_done_filed_all)
    LinearLayout z_done_filed_all;
    @BindView(R.id.tv_done_failed_content)
    TextView tv_done_failed_content;
    @BindView(R.id.tv_done_failed_voice_length)
    TextView tv_done_failed_voice_length;
    @BindView(R.id.z_done_failed_voice_all)
    LinearLayout z_done_failed_voice_all;

    @BindView(R.id.tv_menu_feedback_name)
    TextView tv_menu_feedback_name;
    @BindView(R.id.z_done_feedback_detail)
    LinearLayout z_done_feedback_detail;
    @BindView(R.id.tv_menu_failed_name)
    TextView tv_menu_failed_name;
    @BindView(R.id.z_done_filed_detail)
    LinearLayout z_done_filed_detail;


    /**
     * Photos attached to the assigned record, parsed from its imgs JSON; only set when that string
     * is non-empty, and read by previews from grid 2.
     */
    private List<Map<String, String>> feedbackContentImgs;
    private MaintainSafeImgMoreAdapter feedbackContentImgAdapter;


    /**
     * Editable completion photos whose last entry is always the "add" placeholder map, so real
     * photos are at indices 0 to size-2 and a size of 1 means no photos yet.
     */
    private List<Map<String, String>> editImgs;
    private MaintainSafeImgMoreAdapter editImgAdapter;

    /**
     * Photos of an earlier completion, parsed from done_imgs; only set for status "8" with
     * non-empty images, and read by previews from grid 3.
     */
    private List<Map<String, String>> doneImgs;
    private MaintainSafeImgMoreAdapter doneImgAdapter;
    @BindView(R.id.z_done_voice_record)
    LinearLayout z_done_voice_record;
    @BindView(R.id.z_done_voice_play)
    LinearLayout z_done_voice_play;

    private PhotoTool photoTool;
    /**
     * Request body built on this screen, kept apart from task so server data is not overwritten;
     * the recorder fills its voice fields and submit fills content, images and ids.
     */
    private ModelMaintainTask feedbackTask;

    /**
     * Collapse state of the three expandable sections; all start collapsed and each click flips
     * one.
     */
    private boolean assignedExpanded = false;
    private boolean feedbackExpanded = false;
    private boolean failedExpanded = false;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // initView must run first because ButterKnife.bind in initData needs the content view
        // already set.
        initView();
        initData();
    }


    private void initView() {
        StatusBarTool.setStatusBarColor2(this, R.color.colorPrimary);
        StatusBarTool.applyStatusBarMode(this);

        setContentView(R.layout.activity_maintain_safe_work_task_feedback);

        setTitleText("完工反馈");
    }

    private void initData() {
        ButterKnife.bind(this);


        // The task id is read from the "id" extra of the launching intent.
        this.taskId = getIntent().getExtras().getString("id");

        // Created before the detail request and before any click handler can run, so recording and
        // submit always have an object to write into.
        feedbackTask=new ModelMaintainTask();
        // The parsed result arrives in the listener callback, not as a return value.
        loadTaskDetail();

        //拍照
        photoTool = new PhotoTool(instance, this);

        //完工照片列表，末尾为添加按钮
        editImgs = new ArrayList<>();
        // The placeholder has img_name "add" and an empty path; onItemClick uses that name to open
        // the photo choice instead of a preview.
        Map<String, String> addMap = new HashMap<>();
        addMap.put("img_name", "add");
        addMap.put("img_path", "");
        editImgs.add(addMap);
        // Three photos per row, as in the other two grids.
        GridLayoutManager feedbackManager = new GridLayoutManager(instance, 3);
        recyclerview_img_edit.setLayoutManager(feedbackManager);
        // Mode 1 is the value onItemClick checks for this editable grid.
        editImgAdapter = new MaintainSafeImgMoreAdapter(editImgs, true, 1, this);
        editImgAdapter.bindToRecyclerView(recyclerview_img_edit);

    }


    private void loadTaskDetail() {
        // The raw response string is handed to onKeywordChanged.
        RxHttpTool.getTaskDetail(instance, taskId, new StringListener() {
            @Override
            public void onKeywordChanged(String result) {
                try {
                    // The task object sits under the "data" key of the response JSON.
                    String body = new JSONObject(result).getString("data");

                    GsonBuilder builder = new GsonBuilder();
                    builder.registerTypeAdapter(Date.class, new JsonDeserializer<Date>() {
                        // Dates in the task JSON must be numbers and are read as epoch
                        // milliseconds, so 0 becomes 1970-01-01 00:00 UTC.
                        @Override
                        public Date deserialize(JsonElement json, Type typeOfT, JsonDeserializationContext context) {
                            Long value = json.getAsJsonPrimitive().getAsLong();
                            return new Date(value);
                        }
                    });
                    Gson gson =builder.create();
                    Type type = new TypeToken<ModelMaintainTask>() {
                    }.getType();
                    // If "data" is missing or the response is not JSON, the JSONException is only
                    // printed, task stays null and no view is filled.
                    task = gson.fromJson(body, type);
                    bindTaskData();

                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
        });
    }

    private void bindTaskData() {
        // A JSON null body gives a null task, and then no view changes.
        if (task == null) {
            return;
        }

        ModelMaintainSafeRecord wtjl = task.getWtjl();

        //基础信息
        if (task.getJbdw() != null) {
            tv_jbdw_name.setText(task.getJbdw().getName());
        }
        // Each text field is only set when the value is non-empty, otherwise the layout's default
        // text stays; dates are cut to year-month-day by DateUtils.
        if (!StringUtils.isEmpty(task.getJb_time())) {
            String jbTime = DateUtils.formatDate(task.getJb_time(), "yyyy-MM-dd");
            tv_jb_time.setText(jbTime);
        }
        if (!StringUtils.isEmpty(task.getDone_time())) {
            String doneTime = DateUtils.formatDate(task.getDone_time(), "yyyy-MM-dd");
            tv_done_time.setText(doneTime);
        }
        if (!StringUtils.isEmpty(task.getRemark())) {
            tv_remark.setText(task.getRemark());
        }

        //展开状态
        if (assignedExpanded) {
            tv_menu_assigned_name.setText("关闭");
            z_assigned_detail.setVisibility(View.VISIBLE);
        } else {
            tv_menu_assigned_name.setText("展开");
            z_assigned_detail.setVisibility(View.GONE);
        }

        //完工反馈
        if ("8".equals(task.getStatus())) {
            z_done_feedback_all.setVisibility(View.VISIBLE);
            z_done_filed_all.setVisibility(View.VISIBLE);

            if(!StringUtils.isEmpty(task.getDone_content())){
                tv_yi_done_content.setText(task.getDone_content());
            }

            if(!StringUtils.isEmpty(task.getDone_voice_path())){
                z_yi_done_voice_all.setVisibility(View.VISIBLE);
                tv_yi_done_voice_length.setText(DateUtils.formatDuration(task.getDone_voice_length()));
            }else {
                z_yi_done_voice_all.setVisibility(View.GONE);
            }

            // done_imgs is a JSON string holding an array of objects with img_name and img_path
            // keys, parsed into maps for a read-only grid in mode 3.
            if(!StringUtils.isEmpty(task.getDone_imgs())){
                recyclerview_yi_done_img.setVisibility(View.VISIBLE);
                Gson gson2 = new Gson();
                Type type3 = new com.google.gson.reflect.TypeToken<List<Map<String,String>>>(){}.getType();
                doneImgs =  gson2.fromJson(task.getDone_imgs(),type3);

                GridLayoutManager feedbackManager = new GridLayoutManager(instance, 3);
                recyclerview_yi_done_img.setLayoutManager(feedbackManager);
                doneImgAdapter = new MaintainSafeImgMoreAdapter (doneImgs, false, 3, this);
                doneImgAdapter.bindToRecyclerView(recyclerview_yi_done_img);

            }else {
                recyclerview_yi_done_img.setVisibility(View.GONE);
            }


            if(!StringUtils.isEmpty(task.getDone_refuse_reason())){
                tv_done_failed_content.setText(task.getDone_refuse_reason());
            }

            if(!StringUtils.isEmpty(task.getDone_refuse_voice_path())){
                z_done_failed_voice_all.setVisibility(View.VISIBLE);
                tv_done_failed_voice_length.setText(DateUtils.formatDuration(task.getDone_refuse_voice_length()));
            }else {
                z_done_failed_voice_all.setVisibility(View.GONE);
            }

        } else {
            z_done_feedback_all.setVisibility(View.GONE);
            z_done_filed_all.setVisibility(View.GONE);
        }

        // Without a problem record the record section is left untouched, though the completion
        // sections above were already bound.
        if (wtjl == null) {
            return;
        }

        //养护部位
        if(wtjl.getBhlx() != null && !StringUtils.isEmpty(wtjl.getBhlx().getName())){
            tv_bhtype.setText(wtjl.getBhlx().getName());
        }
        if(wtjl.getBhmc() != null && !StringUtils.isEmpty(wtjl.getBhmc().getName())){
            tv_bhname.setText(wtjl.getBhmc().getName());
        }

        // Type codes 1 to 7 map to fixed category labels; any other code leaves the label
        // unchanged.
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

        if(!StringUtils.isEmpty(wtjl.getContent())){
            tv_content.setText(wtjl.getContent());
        }
        if(!StringUtils.isEmpty(wtjl.getVoice_path())){
            z_voice_all.setVisibility(View.VISIBLE);
            tv_voice_length.setText(DateUtils.formatDuration(wtjl.getVoice_length()));
        }else {
            z_voice_all.setVisibility(View.GONE);
        }
        // The record's images use the same JSON shape as done_imgs and fill a read-only grid in
        // mode 2.
        if(!StringUtils.isEmpty(wtjl.getImgs())){
            recyclerview_img.setVisibility(View.VISIBLE);
            Gson gson2 = new Gson();
            Type type3 = new com.google.gson.reflect.TypeToken<List<Map<String,String>>>(){}.getType();
            feedbackContentImgs =  gson2.fromJson(wtjl.getImgs(),type3);

            GridLayoutManager feedbackManager = new GridLayoutManager(instance, 3);
            recyclerview_img.setLayoutManager(feedbackManager);
            feedbackContentImgAdapter = new MaintainSafeImgMoreAdapter (feedbackContentImgs, false, 2, this);
            feedbackContentImgAdapter.bindToRecyclerView(recyclerview_img);

        }else {
            recyclerview_img.setVisibility(View.GONE);
        }
    }


    /**
     * One handler serves every listed view and branches on the clicked id.
     */
    @OnClick({R.id.z_back,
            R.id.z_menu_assigned,
            R.id.z_voice_play,
            R.id.z_menu_feedback,
            R.id.z_yi_done_voice_play,
            R.id.z_menu_failed,
            R.id.z_done_voice_record,
            R.id.z_done_voice_play,
            R.id.tv_work_task_cancel,
            R.id.tv_work_task_submit})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.z_yi_done_voice_play:
                // Plays the voice note of the earlier completion, and only once task has loaded
                // with a path.
                if(task != null && !StringUtils.isEmpty(task.getDone_voice_path())){
                    RxDialogTool.showVoicePlayDialog(instance,task.getDone_voice_path());
                }
                break;
            case R.id.z_voice_play:
                if(task != null && task.getWtjl() != null && !StringUtils.isEmpty(task.getWtjl().getVoice_path())){
                    RxDialogTool.showVoicePlayDialog(instance,task.getWtjl().getVoice_path());
                }
                break;
            case R.id.z_back:
            // Back and cancel both close the screen without posting anything.
            case R.id.tv_work_task_cancel:
                ActivityUtils.finishActivity(this);
                break;
            case R.id.z_menu_assigned:
                // Each menu click flips its flag and shows or hides its detail area to match.
                assignedExpanded = !assignedExpanded;

                if (assignedExpanded) {
                    tv_menu_assigned_name.setText("关闭");
                    z_assigned_detail.setVisibility(View.VISIBLE);
                } else {
                    tv_menu_assigned_name.setText("展开");
                    z_assigned_detail.setVisibility(View.GONE);
                }
                break;
            case R.id.z_menu_feedback:
                feedbackExpanded = !feedbackExpanded;

                if (feedbackExpanded) {
                    tv_menu_feedback_name.setText("关闭");
                    z_done_feedback_detail.setVisibility(View.VISIBLE);
                } else {
                    tv_menu_feedback_name.setText("展开");
                    z_done_feedback_detail.setVisibility(View.GONE);
                }
                break;
            case R.id.z_menu_failed:
                failedExpanded = !failedExpanded;

                if (failedExpanded) {
                    tv_menu_failed_name.setText("关闭");
                    z_done_filed_detail.setVisibility(View.VISIBLE);
                } else {
                    tv_menu_failed_name.setText("展开");
                    z_done_filed_detail.setVisibility(View.GONE);
                }
                break;
            case R.id.z_done_voice_play:
                // When the permission check fails, the click does nothing further.
                if (!VoiceRecorderView.checkPermissions(instance)) {
                    return;
                }

                // When a voice note was already recorded on this screen, this asks before
                // recording. Otherwise it records straight away.
                if(!StringUtils.isEmpty(feedbackTask.getDone_voice_path())){
                    showReRecordDialog();
                }else {
                    showVoiceRecordDialog();
                }
                break;
            case R.id.tv_work_task_submit:
                // Either text or a recorded voice note is enough to pass the first check.
                String doneContent = et_work_task_feedback_content.getText().toString();
                if (StringUtils.isEmpty(doneContent) && StringUtils.isEmpty(feedbackTask.getDone_voice_path())) {
                    ToastUtils.showWarning("请输入完工描述");
                    return;
                }
                // A size of 1 or less means only the placeholder is present, so at least one photo
                // is required.
                if(editImgs == null || editImgs.size() <= 1){
                    ToastUtils.showWarning("请拍摄完工照片");
                    return;
                }

                feedbackTask.setDone_content(doneContent);

                // The placeholder is stripped before serializing: with editImgs of size 4, indices
                // 0 to 2 are copied and three photo maps become a JSON array string.
                if (editImgs != null && editImgs.size() > 1) {
                    //去掉末尾的添加按钮
                    List<Map<String, String>> imgs = new ArrayList<>();
                    for (int i = 0; i < editImgs.size() - 1; i++) {
                        imgs.add(editImgs.get(i));
                    }
                    Gson gson2 = new Gson();
                    String imgStr = gson2.toJson(imgs);
                    feedbackTask.setDone_imgs(imgStr);
                }

                // This check comes after content and images are stored, so a tap before the detail
                // loads leaves feedbackTask partly filled; the next tap overwrites those fields.
                if (task == null) {
                    ToastUtils.showWarning("任务详情未加载");
                    return;
                }
                // Task id and wt_id come from the loaded task; the user id is read from shared
                // preferences under "user_id".
                feedbackTask.setId(task.getId());
                feedbackTask.setWt_id(task.getWt_id());
                feedbackTask.setUser_id(SpUtils.getString(instance, "user_id"));

                submitFeedback();
                break;
            case R.id.z_done_voice_record:
                if (!VoiceRecorderView.checkPermissions(instance)) {
                    return;
                }

                // Records directly, without the confirm step used by the play button.
                showVoiceRecordDialog();
                break;

            default:
                break;
        }
    }

    /**
     * On error only a toast is shown and feedbackTask keeps its values, so the user can tap submit
     * again; success closes the screen.
     */
    private void submitFeedback() {
        RxHttpTool.taskFeedback(instance, feedbackTask, new StringSuccessListener() {
            @Override
            public void onError(String msg) {
                ToastUtils.showError("操作失败");
            }

            @Override
            public void onSuccess(String result) {
                ToastUtils.showSuccess("操作成功");

                ActivityUtils.finishActivity(instance);
            }
        });
    }

    /**
     * Grids 2 and 3 have no placeholder, so position indexes their lists directly.
     */
    @Override
    public void onItemClick(int group, int position) {
        // group tells which grid raised the tap and matches the mode each adapter was built with. 1
        // is the editable feedback photos, 2 is the assigned record's photos, and 3 is the photos
        // of an earlier completion. position is the tapped one.
        if(1==group){
            if ("add".equals(editImgs.get(position).get("img_name"))) {
                // The size includes the placeholder, so 9 photos give a size of 10 and are
                // refused, while 8 photos give 9 and open the choice dialog.
                if (editImgs.size() > 9) {
                    ToastUtils.showWarning("照片不能超过9张");
                    return;
                } else {
                    showPhotoChoiceDialog();
                }
            } else {
                // The preview list drops the placeholder. Because the placeholder is last,
                // position still points at the same photo.
                List<Map<String, String>> imgs = new ArrayList<>();
                for (int i = 0; i < editImgs.size() - 1; i++) {
                    imgs.add(editImgs.get(i));
                }

                ArrayList<String> actions = new ArrayList<>();
                for (int j = 0; j < imgs.size(); j++) {
                    actions.add(imgs.get(j).get("img_path"));
                }

                ImagePagerActivity.startActivity(this,
                        new PictureConfig.Builder()
                                .setListData(actions)
                                .setPosition(position)
                                .setDownloadPath(FileConstants.downloadDir)
                                .setIsShowNumber(true)
                                .needDownload(true)
                                .setPlacrHolder(R.drawable.default_img)
                                .build());
            }
        }else if(2==group){
            ArrayList<String> actions = new ArrayList<>();
            for (int j = 0; j < feedbackContentImgs.size(); j++) {
                actions.add(feedbackContentImgs.get(j).get("img_path"));
            }

            ImagePagerActivity.startActivity(this,
                    new PictureConfig.Builder()
                            .setListData(actions)
                            .setPosition(position)
                            .setDownloadPath(FileConstants.downloadDir)
                            .setIsShowNumber(true)
                            .needDownload(true)
                            .setPlacrHolder(R.drawable.default_img)
                            .build());
        }else if(3==group){
            ArrayList<String> actions = new ArrayList<>();
            for (int j = 0; j < doneImgs.size(); j++) {
                actions.add(doneImgs.get(j).get("img_path"));
            }

            ImagePagerActivity.startActivity(this,
                    new PictureConfig.Builder()
                            .setListData(actions)
                            .setPosition(position)
                            .setDownloadPath(FileConstants.downloadDir)
                            .setIsShowNumber(true)
                            .needDownload(true)
                            .setPlacrHolder(R.drawable.default_img)
                            .build());
        }
    }

    /**
     * group is ignored and only editImgs changes, so a position from another grid would still
     * remove an editable photo.
     */
    @Override
    public void onItemDelete(int group, int position) {
        // This removes the entry at position from the editable list and redraws the grid.
        editImgs.remove(position);
        editImgAdapter.notifyDataSetChanged();
    }


    /**
     * 拍照、从图库选择照片弹窗
     */
    private void showPhotoChoiceDialog() {

        // The camera path returns through PhotoTool into onPhotoCallBack, and the album path
        // returns through onActivityResult with request code 1000.
        final CustomDialog dialog = new CustomDialog(instance);

        View dialogView = View.inflate(instance, R.layout.dialog_photo_choice, null);

        TextView tv_camara = dialogView.findViewById(R.id.tv_camara);
        TextView tv_album = dialogView.findViewById(R.id.tv_album);

        tv_camara.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();

                photoTool.takePhoto(MaintainSafeWorkTaskFeedbackActivity.this);
            }
        });
        tv_album.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();

                ImagePicker imagePicker = ImagePicker.getInstance();
                imagePicker.setImageLoader(new GlideImageLoader());
                imagePicker.setShowCamera(false);
                imagePicker.setCrop(false);
                // The limit subtracts the current size, placeholder included, so 3 photos (size 4)
                // allow 6 more, for 9 in all.
                imagePicker.setSelectLimit(10 - editImgs.size());
                Intent intent = new Intent(instance, ImageGridActivity.class);
                startActivityForResult(intent, 1000);
            }
        });


        ((TextView) dialogView.findViewById(R.id.tv_cancel)).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });

        dialog.setContentView(dialogView);
        // The dialog closes only through its three buttons.
        dialog.setCanceledOnTouchOutside(false);
        dialog.show();
    }

    /**
     * 录音弹窗
     */
    private void showVoiceRecordDialog() {
        // Recording starts as soon as the dialog is built, before it is shown.
        final CustomDialog dialog = new CustomDialog(instance);

        View dialogView = View.inflate(instance, R.layout.dialog_voice_record, null);

        final VoiceRecorderView voiceRecorder = dialogView.findViewById(R.id.voiceRecorder);
        voiceRecorder.setVoiceRecorderCallback(new VoiceRecorderView.RecordCallback() {
            @Override
            public void onRecordFinished(String name, String path, double length) {
                // The finished recording replaces any earlier voice fields in feedbackTask; the
                // length double is stored as text, so 12.5 becomes "12.5" before DateUtils formats
                // it for display.
                feedbackTask.setDone_voice_name(name);
                feedbackTask.setDone_voice_path(path);
                feedbackTask.setDone_voice_length(String.valueOf(length));

                tv_done_voice_length.setText(DateUtils.formatDuration(feedbackTask.getDone_voice_length()));

                // After a recording, the record button is hidden and the play button shown;
                // clicking play later leads to the re-record prompt.
                z_done_voice_play.setVisibility(View.VISIBLE);
                z_done_voice_record.setVisibility(View.GONE);
            }
        });
        voiceRecorder.startRecording();

        TextView tv_cancel = dialogView.findViewById(R.id.tv_record_cancel);
        tv_cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Cancel stops with false while the sure button stops with true, and only the sure
                // path is meant to keep the recording.
                voiceRecorder.stopRecording(false);
                dialog.dismiss();
            }
        });

        TextView tv_sure = dialogView.findViewById(R.id.tv_sure);
        tv_sure.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                voiceRecorder.stopRecording(true);
                dialog.dismiss();
            }
        });


        dialog.setContentView(dialogView);
        // A back press cancels the dialog, and this stops the recorder with false so it does not
        // keep running after the dialog is gone.
        dialog.setOnCancelListener(d -> voiceRecorder.stopRecording(false));
        dialog.setCanceledOnTouchOutside(false);
        dialog.show();
    }

    /**
     * 录音已存在时的重新录制确认弹窗
     */
    private void showReRecordDialog() {
        DisplayUtils.dp2px(instance, 150);

        // Confirms before a new recording replaces the one already stored in feedbackTask.
        final ConfirmDialog dialog = new ConfirmDialog(instance);
        dialog.setTitleText("温馨提示");
        dialog.setContentText("录音已存在，是否重新录制？");
        dialog.setSureText("重新录制");
        dialog.setSureListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The record dialog opens first and this prompt closes after it.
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
        // Back and outside taps are both disabled, so only the two buttons close the prompt.
        dialog.setCancelable(false);

        dialog.show();
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Gallery results are told apart by the picker's result code plus request code 1000; every
        // other result goes to PhotoTool for the camera flow.
        super.onActivityResult(requestCode, resultCode, data);
        //从图库选择图片返回
        if (resultCode == ImagePicker.RESULT_CODE_ITEMS) {
            //添加图片返回
            if (data != null && requestCode == 1000) {
                ArrayList<ImageItem> images = (ArrayList<ImageItem>) data.getSerializableExtra("extra_result_items");
                if (images != null && images.size() > 0) {
                    // The placeholder is removed, the picked images are appended and a new
                    // placeholder is added, keeping it last: 2 photos plus 3 picked give 5 photos
                    // and a size of 6.
                    editImgs.remove(editImgs.size() - 1);
                    for (int i = 0; i < images.size(); i++) {
                        Map<String, String> newMap = new HashMap<>();
                        newMap.put("img_name", images.get(i).name);
                        newMap.put("img_path", images.get(i).path);
                        editImgs.add(newMap);
                    }
                    Map<String, String> addMap = new HashMap<>();
                    addMap.put("img_name", "add");
                    addMap.put("img_path", "");
                    editImgs.add(addMap);

                    editImgAdapter.notifyDataSetChanged();
                }
            }
        } else {
            if (photoTool != null) {
                photoTool.onActivityResult(requestCode, resultCode, data);
            }
        }
    }

    /**
     * 拍摄照片返回
     */
    @Override
    public void onPhotoCallBack(File file) {
        // A null file is ignored; otherwise one photo goes in before the placeholder in the same
        // remove, append and re-add way as gallery results.
        if (file != null) {
            editImgs.remove(editImgs.size() - 1);
            Map<String, String> newMap = new HashMap<>();
            newMap.put("img_name", file.getName());
            newMap.put("img_path", file.getAbsolutePath());
            editImgs.add(newMap);
            Map<String, String> addMap = new HashMap<>();
            addMap.put("img_name", "add");
            addMap.put("img_path", "");
            editImgs.add(addMap);

            editImgAdapter.notifyDataSetChanged();
        }
    }

}
