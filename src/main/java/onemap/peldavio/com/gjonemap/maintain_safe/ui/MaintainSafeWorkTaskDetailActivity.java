/*
 * Shows one maintenance task's details and the controls that fit its state. onCreate sets the
 * layout, binds the views and reads the user's safeId from shared preferences and the taskId from
 * the intent. onResume fetches the task through RxHttpTool, turns the "data" JSON into a
 * ModelMaintainTask, and bindTaskData fills the text fields. bindTaskData then picks which panels
 * to show by comparing the task's jbdw_id with safeId and switching on the task status. Accept,
 * finish and return calls reload the task on success, and taps on the image grids open a picture
 * pager over the list that was tapped.
 */
package onemap.peldavio.com.gjonemap.maintain_safe.ui;

import android.os.Bundle;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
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
import com.google.gson.JsonParseException;
import com.google.gson.reflect.TypeToken;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Map;

import onemap.peldavio.com.gjonemap.Base.ActivityBase;
import onemap.peldavio.com.gjonemap.R;
import onemap.peldavio.com.gjonemap.maintain_safe.adapter.MaintainSafeImgMoreAdapter;
import onemap.peldavio.com.gjonemap.maintain_safe.model.ModelMaintainSafeRecord;
import onemap.peldavio.com.gjonemap.maintain_safe.model.ModelMaintainTask;
import onemap.peldavio.com.gjonemap.maintain_safe.tools.RxHttpTool;
import onemap.guojiao.com.gjonemap.callback7.IntPairActionListener;
import onemap.peldavio.com.gjonemap.tools.RxDialogTool;

import org.json.JSONException;
import org.json.JSONObject;

import tools.guojiao.com.gjtools.ActivityUtils;
import tools.guojiao.com.gjtools.DateUtils;
import tools.guojiao.com.gjtools.FileConstants;
import tools.guojiao.com.gjtools.SpUtils;
import tools.guojiao.com.gjtools.StatusBarTool;
import tools.guojiao.com.gjtools.StringUtils;
import tools.guojiao.com.gjtools.ToastUtils;
import tools.guojiao.com.gjui.view.dialog.CustomDialog;

/**
 *  维修业务 任务 详情
 */
public class MaintainSafeWorkTaskDetailActivity extends ActivityBase implements IntPairActionListener {
    /**
     * Every view field is filled by ButterKnife.bind in initData. That call must follow
     * setContentView in initView, because binding looks the ids up in the inflated layout.
     */
    @BindView(R.id.tv_work_task_detaiil_return)
    TextView tv_work_task_detaiil_return;
    @BindView(R.id.z_work_task_detail_detail_back)
    LinearLayout z_work_task_detail_detail_back;
    @BindView(R.id.z_work_task_detail_detail_assigned)
    LinearLayout z_work_task_detail_detail_assigned;
    @BindView(R.id.z_work_task_detail_detail_action)
    LinearLayout z_work_task_detail_detail_action;
    @BindView(R.id.z_work_task_detail_already_accept)
    LinearLayout z_work_task_detail_already_accept;
    @BindView(R.id.z_work_task_detail_already_refuse)
    LinearLayout z_work_task_detail_already_refuse;
    @BindView(R.id.z_refuse_all)
    LinearLayout z_refuse_all;
    @BindView(R.id.z_refuse_voice_all)
    LinearLayout z_refuse_voice_all;
    @BindView(R.id.z_done_voice_all)
    LinearLayout z_done_voice_all;
    @BindView(R.id.z_work_task_detail_done)
    LinearLayout z_work_task_detail_done;
    @BindView(R.id.z_done_all)
    LinearLayout z_done_all;

    @BindView(R.id.tv_ldbm)
    TextView tv_ldbm;
    @BindView(R.id.tv_zhwz)
    TextView tv_zhwz;
    @BindView(R.id.tv_bhtype)
    TextView tv_bhtype;
    @BindView(R.id.tv_bhname)
    TextView tv_bhname;
    @BindView(R.id.tv_wt_type)
    TextView tv_wt_type;
    @BindView(R.id.recyclerview_img)
    RecyclerView recyclerview_img;
    @BindView(R.id.recyclerview_done_img)
    RecyclerView recyclerview_done_img;
    @BindView(R.id.tv_content)
    TextView tv_content;
    @BindView(R.id.tv_remark)
    TextView tv_remark;
    @BindView(R.id.z_voice_all)
    LinearLayout z_voice_all;
    @BindView(R.id.tv_voice_length)
    TextView tv_voice_length;
    @BindView(R.id.tv_refuse_reason)
    TextView tv_refuse_reason;
    @BindView(R.id.tv_refuse_voice_length)
    TextView tv_refuse_voice_length;
    @BindView(R.id.tv_done_content)
    TextView tv_done_content;
    @BindView(R.id.tv_done_voice_length)
    TextView tv_done_voice_length;
    @BindView(R.id.tv_done_time)
    TextView tv_done_time;
    @BindView(R.id.tv_jbdw_name)
    TextView tv_jbdw_name;
    @BindView(R.id.tv_jb_time)
    TextView tv_jb_time;




    /**
     * Read from shared preferences under "yh_safe_id". bindTaskData compares it with the task's
     * jbdw_id to pick one of its two branches.
     */
    private String safeId ;
    /**
     * Comes from the launching intent's "id" extra. The detail fetch and the accept, done and
     * return requests all use it.
     */
    private String taskId;
    /**
     * Stays null until the first detail response arrives, and each reload replaces it. Click
     * branches that read it return early while it is null.
     */
    private ModelMaintainTask task;
    private MaintainSafeImgMoreAdapter imgAdapter;
    /**
     * Set only when the task's wtjl record has a non-empty imgs string. onItemClick reads it for
     * adapter id 1.
     */
    private List<Map<String,String>> imgList;
    private MaintainSafeImgMoreAdapter doneImgAdapter;
    /**
     * Set in the status "5" and "6" branches from done_imgs. onItemClick reads it for any adapter
     * id other than 1.
     */
    private List<Map<String,String>> doneImgList;

    /**
     * initView must run before initData, since ButterKnife can only bind after setContentView has
     * inflated the layout.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        initView();
        initData();
    }
    /**
     * Loading in onResume instead of onCreate fetches the task on first start and again each time
     * the activity returns to the foreground. A screen opened from here that changes the task is
     * then reflected when the user comes back.
     */
    @Override
    protected void onResume() {
        super.onResume();
        loadTaskDetail();
    }
    /**
     * Fetches the task by taskId and rebuilds the view from it. A JSONException, such as a missing
     * "data" key, is only printed, which leaves task and every view as they were.
     */
    private void loadTaskDetail(){
        RxHttpTool.getTaskDetail(instance, taskId, response -> {
            try {
                JSONObject jsonObject = new JSONObject(response);
                // getString also returns the text of a nested JSON object, so Gson below can parse
                // "data" whether the server sends it as an object or as a string.
                String data = jsonObject.getString("data");
                GsonBuilder builder = new GsonBuilder();
                // 定义并注册json反序列化器接口
                JsonDeserializer<Date> deser = new JsonDeserializer<Date>() {
                    @Override
                    public Date deserialize(JsonElement json, Type typeOfT,
                                            JsonDeserializationContext context) throws JsonParseException {
                        return new Date(json.getAsJsonPrimitive().getAsLong());
                    }
                };
                builder.registerTypeAdapter(Date.class, deser);
                Gson gson = builder.create();
                // The parsed task replaces any earlier one before binding, so every view below
                // reflects the latest response.
                task = gson.fromJson(data, new TypeToken<ModelMaintainTask>(){}.getType());
                bindTaskData();
            } catch (JSONException e) {
                e.printStackTrace();
            }
        });

    }

    private void initData() {
        ButterKnife.bind(this);
        safeId = SpUtils.getString(instance,"yh_safe_id");
        // Assumes the intent carries extras with an "id" string. The value is stored and used
        // later by every request.
        taskId = getIntent().getExtras().getString("id");



    }

    private void initView() {
        // Sets the status bar color from a color resource id written as a raw number, then applies
        // the tool's status bar setup before the layout is inflated.
        StatusBarTool.setColor(this, 2131099765);
        StatusBarTool.initStatusBar(this);
        setContentView(R.layout.activity_maintain_safe_work_task_detail);
        setTitleText("详细信息");

    }

    /**
     *  绑定任务中的数据
     */
    private void bindTaskData() {
        // Without a task or its wtjl record, nothing is rebound. Views and panels keep whatever an
        // earlier pass or the layout gave them.
        if(task == null){
            return;
        }
        ModelMaintainSafeRecord wtjl = task.getWtjl();
        if(wtjl == null){
            return;
        }
        // Each text field is written only when its source is present and non-empty. An empty value
        // leaves the previous text in place rather than clearing it.
        if(task.getJbdw() != null){
            tv_jbdw_name.setText(task.getJbdw().getName());
        }
        if(!StringUtils.isEmpty(task.getJb_time())){
            // jb_time and done_time are checked with StringUtils.isEmpty and passed to
            // DateUtils.formatDate with the pattern "yyyy-MM-dd", so only the date part is shown.
            String state = DateUtils.formatDate(task.getJb_time(), "yyyy-MM-dd");
            tv_jb_time.setText(state);
        }

        if(!StringUtils.isEmpty(task.getDone_time())){
            String state = DateUtils.formatDate(task.getDone_time(), "yyyy-MM-dd");
            tv_done_time.setText(state);
        }

        if(!StringUtils.isEmpty(wtjl.getLdbm())){
            tv_ldbm.setText(wtjl.getLdbm());
        }
        if(!StringUtils.isEmpty(wtjl.getZh_wz())){
            tv_zhwz.setText(wtjl.getZh_wz());
        }
        // The nested bhlx and bhmc objects can be null, so each is checked before its name is
        // read.
        if((wtjl.getBhlx() != null) && !StringUtils.isEmpty(wtjl.getBhlx().getName())){
            tv_bhtype.setText(wtjl.getBhlx().getName());
        }
        if((wtjl.getBhmc() != null) && !StringUtils.isEmpty(wtjl.getBhmc().getName())){
            tv_bhname.setText(wtjl.getBhmc().getName());
        }
        if(wtjl != null){
            // Type codes "1" to "7" each map to one fixed label. Any other value, including null,
            // leaves tv_wt_type unchanged.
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

        if(!StringUtils.isEmpty(wtjl.getContent())){
            tv_content.setText(wtjl.getContent());
        }
        if(!StringUtils.isEmpty(task.getRemark())){
            tv_remark.setText(task.getRemark());
        }
        // The voice row is shown only when a recording path exists. The length is turned into
        // display text by DateUtils.formatDuration.
        if(!StringUtils.isEmpty(wtjl.getVoice_path())){
            z_voice_all.setVisibility(View.VISIBLE);
            tv_voice_length.setText(DateUtils.formatDuration(wtjl.getVoice_length()));
        }else{
            z_voice_all.setVisibility(View.GONE);
        }

        // Problem images appear in a three-column grid built from the JSON list in imgs. An empty
        // imgs string hides the grid.
        if(!StringUtils.isEmpty(wtjl.getImgs())){
            recyclerview_img.setVisibility(View.VISIBLE);
            Gson gson = new Gson();
            Type userListType = new TypeToken<List<Map<String,String>>>(){}.getType();
            // imgs holds a JSON array of objects with string values. onItemClick reads each
            // entry's "img_path" key.
            imgList = gson.fromJson(wtjl.getImgs(), userListType);
            GridLayoutManager gridLayoutManager = new GridLayoutManager(instance,3);
            recyclerview_img.setLayoutManager(gridLayoutManager);
            // Adapter id 1 marks the problem images. onItemClick uses it to choose imgList
            // over doneImgList.
            imgAdapter = new MaintainSafeImgMoreAdapter(imgList, false,1,this);
            imgAdapter.bindToRecyclerView(recyclerview_img);
        }else{
            recyclerview_img.setVisibility(View.GONE);
        }

        // All six status panels are hidden first, so a reload after a status change cannot leave
        // the previous status's panel on screen. Exactly one is then shown, or none.
        z_work_task_detail_detail_back.setVisibility(View.GONE);
        z_work_task_detail_detail_assigned.setVisibility(View.GONE);
        z_work_task_detail_detail_action.setVisibility(View.GONE);
        z_work_task_detail_already_accept.setVisibility(View.GONE);
        z_work_task_detail_already_refuse.setVisibility(View.GONE);
        z_work_task_detail_done.setVisibility(View.GONE);

        // When the ids differ, status "1" and "7" show the back panel, "3" the accepted panel, "4"
        // the refused panel with reason and voice, and "5" the done panel with done details.
        // Status "6" fills the same done details but leaves the done panel hidden.
        if(!task.getJbdw_id().equals(safeId)){
            // 任务的 jbdw_id 与当前用户的 yh_safe_id 不同
            if("1".equals(task.getStatus())){
                z_work_task_detail_detail_back.setVisibility(View.VISIBLE);
            }else if("3".equals(task.getStatus())){
                setTitleText("任务已接收");
                z_work_task_detail_already_accept.setVisibility(View.VISIBLE);
            }else if("4".equals(task.getStatus())){
                setTitleText("任务已拒收");
                z_work_task_detail_already_refuse.setVisibility(View.VISIBLE);
                z_refuse_all.setVisibility(View.VISIBLE);
                // Refusal text and voice are filled only when present. The voice row is explicitly
                // hidden when there is no recording path.
                if(!StringUtils.isEmpty(task.getRefuse_reason())){
                    tv_refuse_reason.setText(task.getRefuse_reason());
                }
                if(!StringUtils.isEmpty(task.getRefuse_voice_path())){
                    z_refuse_voice_all.setVisibility(View.VISIBLE);
                    tv_refuse_voice_length.setText(DateUtils.formatDuration(task.getRefuse_voice_length()));
                }else{
                    z_refuse_voice_all.setVisibility(View.GONE);
                }
            }else if("5".equals(task.getStatus())){
                z_work_task_detail_done.setVisibility(View.VISIBLE);


                if(!StringUtils.isEmpty(task.getDone_content())){
                    tv_done_content.setText(task.getDone_content());
                }
                if(!StringUtils.isEmpty(task.getDone_voice_path())){
                    z_done_voice_all.setVisibility(View.VISIBLE);
                    tv_done_voice_length.setText(DateUtils.formatDuration(task.getDone_voice_length()));
                }else{
                    z_done_voice_all.setVisibility(View.GONE);
                }
                // Done images use adapter id 2, which makes onItemClick read doneImgList instead
                // of imgList.
                if(!StringUtils.isEmpty(task.getDone_imgs())){
                    recyclerview_done_img.setVisibility(View.VISIBLE);
                    Gson gson = new Gson();
                    Type userListType = new TypeToken<List<Map<String,String>>>(){}.getType();
                    doneImgList = gson.fromJson(task.getDone_imgs(), userListType);
                    GridLayoutManager gridLayoutManager = new GridLayoutManager(instance,3);
                    recyclerview_done_img.setLayoutManager(gridLayoutManager);
                    doneImgAdapter = new MaintainSafeImgMoreAdapter(doneImgList, false,2,this);
                    doneImgAdapter.bindToRecyclerView(recyclerview_done_img);
                }else{
                    recyclerview_done_img.setVisibility(View.GONE);
                }
                // The done detail block is shown even when content, voice and images are all
                // empty.
                z_done_all.setVisibility(View.VISIBLE);
            }else if("6".equals(task.getStatus())){

                if(!StringUtils.isEmpty(task.getDone_content())){
                    tv_done_content.setText(task.getDone_content());
                }
                if(!StringUtils.isEmpty(task.getDone_voice_path())){
                    z_done_voice_all.setVisibility(View.VISIBLE);
                    tv_done_voice_length.setText(DateUtils.formatDuration(task.getDone_voice_length()));
                }else{
                    z_done_voice_all.setVisibility(View.GONE);
                }
                if(!StringUtils.isEmpty(task.getDone_imgs())){
                    recyclerview_done_img.setVisibility(View.VISIBLE);
                    Gson gson = new Gson();
                    Type userListType = new TypeToken<List<Map<String,String>>>(){}.getType();
                    doneImgList = gson.fromJson(task.getDone_imgs(), userListType);
                    GridLayoutManager gridLayoutManager = new GridLayoutManager(instance,3);
                    recyclerview_done_img.setLayoutManager(gridLayoutManager);
                    doneImgAdapter = new MaintainSafeImgMoreAdapter(doneImgList, false,2,this);
                    doneImgAdapter.bindToRecyclerView(recyclerview_done_img);
                }else{
                    recyclerview_done_img.setVisibility(View.GONE);
                }
                z_done_all.setVisibility(View.VISIBLE);
            }else if("7".equals(task.getStatus())){
                z_work_task_detail_detail_back.setVisibility(View.VISIBLE);
            }

        }else{
            // 任务的 jbdw_id 与当前用户的 yh_safe_id 相同
            if("1".equals(task.getStatus())){
                z_work_task_detail_detail_action.setVisibility(View.VISIBLE);
                tv_work_task_detaiil_return.setVisibility(View.GONE);
            }else if("4".equals(task.getStatus())){
                setTitleText("任务已拒收");
                z_refuse_all.setVisibility(View.VISIBLE);
                if(!StringUtils.isEmpty(task.getRefuse_reason())){
                    tv_refuse_reason.setText(task.getRefuse_reason());
                }

                if(!StringUtils.isEmpty(task.getRefuse_voice_path())){
                    z_refuse_voice_all.setVisibility(View.VISIBLE);
                    tv_refuse_voice_length.setText(DateUtils.formatDuration(task.getRefuse_voice_length()));
                }else{
                    z_refuse_voice_all.setVisibility(View.GONE);
                }


            }else if("5".equals(task.getStatus())){

                if(!StringUtils.isEmpty(task.getDone_content())){
                    tv_done_content.setText(task.getDone_content());
                }
                if(!StringUtils.isEmpty(task.getDone_voice_path())){
                    z_done_voice_all.setVisibility(View.VISIBLE);
                    tv_done_voice_length.setText(DateUtils.formatDuration(task.getDone_voice_length()));
                }else{
                    z_done_voice_all.setVisibility(View.GONE);
                }
                if(!StringUtils.isEmpty(task.getDone_imgs())){
                    recyclerview_done_img.setVisibility(View.VISIBLE);
                    Gson gson = new Gson();
                    Type userListType = new TypeToken<List<Map<String,String>>>(){}.getType();
                    doneImgList = gson.fromJson(task.getDone_imgs(), userListType);
                    GridLayoutManager gridLayoutManager = new GridLayoutManager(instance,3);
                    recyclerview_done_img.setLayoutManager(gridLayoutManager);
                    doneImgAdapter = new MaintainSafeImgMoreAdapter(doneImgList, false,2,this);
                    doneImgAdapter.bindToRecyclerView(recyclerview_done_img);
                }else{
                    recyclerview_done_img.setVisibility(View.GONE);
                }
                z_done_all.setVisibility(View.VISIBLE);

            }else if("6".equals(task.getStatus())){

                if(!StringUtils.isEmpty(task.getDone_content())){
                    tv_done_content.setText(task.getDone_content());
                }
                if(!StringUtils.isEmpty(task.getDone_voice_path())){
                    z_done_voice_all.setVisibility(View.VISIBLE);
                    tv_done_voice_length.setText(DateUtils.formatDuration(task.getDone_voice_length()));
                }else{
                    z_done_voice_all.setVisibility(View.GONE);
                }
                if(!StringUtils.isEmpty(task.getDone_imgs())){
                    recyclerview_done_img.setVisibility(View.VISIBLE);
                    Gson gson = new Gson();
                    Type userListType = new TypeToken<List<Map<String,String>>>(){}.getType();
                    doneImgList = gson.fromJson(task.getDone_imgs(), userListType);
                    GridLayoutManager gridLayoutManager = new GridLayoutManager(instance,3);
                    recyclerview_done_img.setLayoutManager(gridLayoutManager);
                    doneImgAdapter = new MaintainSafeImgMoreAdapter(doneImgList, false,2,this);
                    doneImgAdapter.bindToRecyclerView(recyclerview_done_img);
                }else{
                    recyclerview_done_img.setVisibility(View.GONE);
                }
                z_done_all.setVisibility(View.VISIBLE);
            }else if("7".equals(task.getStatus())){
                z_work_task_detail_detail_action.setVisibility(View.VISIBLE);
            }
        }
    }

    /**
     * One handler serves all listed views. Most ids are written as raw numbers, so each case below
     * must match an entry in this list for its click to arrive.
     */
    @OnClick({2131298298, 2131298129, R.id.tv_work_task_detaiil_return, 2131298123, 2131298136, 2131298128, 2131298125, 2131298124, 2131298126, 2131298127, 2131298132, 2131298130, 2131298467, 2131298334, 2131298442})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            // Closes this screen.
            case 2131298298:
                ActivityUtils.finishActivity(this);
                break;
            case R.id.tv_work_task_detaiil_return:
                // Before the first load, task is null and the tap does nothing.
                if(task == null){
                    return;
                }
                Bundle bundle = new Bundle();
                // The next screen receives the loaded task's own id as a string, not the taskId
                // from the intent.
                bundle.putString("id",String.valueOf(task.getId()));
                ActivityUtils.startActivity(instance, MaintainSafeWorkTaskRefuseActivity.class,bundle);
                break;
            // These two ids both just close the screen.
            case 2131298125:
            case 2131298129:
                ActivityUtils.finishActivity(this);
                break;
            case 2131298123:
                // Sends the accept request. The screen reloads once it succeeds.
                acceptTask();
                break;
            // Both ids open the assigning screen for the loaded task.
            case 2131298127:
            case 2131298128:
                if(task == null){
                    return;
                }
                Bundle bundleassign = new Bundle();
                bundleassign.putString("id",String.valueOf(task.getId()));
                ActivityUtils.startActivity(instance, MaintainSafeWorkTaskAssignedActivity.class,bundleassign);
                break;
            // Opens the audit-refuse screen with the loaded task's id.
            case 2131298132:
                if(task == null){
                    return;
                }
                Bundle bundleassignRefuse = new Bundle();
                bundleassignRefuse.putString("id",String.valueOf(task.getId()));
                ActivityUtils.startActivity(instance, MaintainSafeWorkTaskAuditRefuseActivity.class,bundleassignRefuse);
                break;
            case 2131298136:
                // Only shows an informational dialog. No request is sent.
                showDialog();
                break;
            case 2131298130:
                // Sends the done request, then reloads on success.
                finishTask();
                break;
            case 2131298126:
                // Sends the return request, then reloads on success.
                returnTask();
                break;
            case 2131298467:
                //播放 语音
                if(task != null){
                    if((task.getWtjl() != null) && !StringUtils.isEmpty(task.getWtjl().getVoice_path())){
                        RxDialogTool.showVoicePlayDialog(instance,task.getWtjl().getVoice_path());
                    }
                }
                break;
            case 2131298334:
                //播放 语音
                if(task != null){
                    if(!StringUtils.isEmpty(task.getDone_voice_path())){
                        RxDialogTool.showVoicePlayDialog(instance,task.getDone_voice_path());
                    }
                }
                break;
            case 2131298442:
                //播放 语音
                if(task != null){
                    if(!StringUtils.isEmpty(task.getRefuse_voice_path())){
                        RxDialogTool.showVoicePlayDialog(instance,task.getRefuse_voice_path());
                    }
                }
                break;
            default:
                break;
        }
    }

    /**
     * On a successful response, shows a toast and fetches the task again. bindTaskData then
     * redraws the panels for the new status.
     */
    private void returnTask() {
        RxHttpTool.taskReturn(instance, taskId, response -> {
            ToastUtils.show("任务已退回");
            loadTaskDetail();

        });
    }

    /**
     * Builds a custom dialog from its own layout. Touching outside does not close it, so the text
     * view's tap is the only dismiss action this code wires up.
     */
    private void showDialog(){
        CustomDialog show = new CustomDialog(instance);
        View view = LayoutInflater.from(instance).inflate(R.layout.dialog_work_task_finish, null);
        TextView tv_dialog_work_task = view.findViewById(R.id.tv_dialog_work_task);
        tv_dialog_work_task.setOnClickListener(v -> {
            show.dismiss();
        });
        show.setCanceledOnTouchOutside(false);
        show.setContentView(view);
        show.show();
    }

    /**
     * Same pattern as returnTask: the done request for taskId, a toast, then a reload so the view
     * follows the new status.
     */
    private void finishTask() {
        RxHttpTool.taskDone(instance, taskId, response -> {
            ToastUtils.show("任务已销号");
            loadTaskDetail();
        });
    }

    /**
     * Sends the accept request for taskId. On success it shows a toast and reloads the task.
     */
    private void acceptTask() {
        RxHttpTool.taskAccept(instance, taskId, response -> {
            ToastUtils.show("任务已接办");
            loadTaskDetail();
        });
    }

    /**
     * Both adapters report deletions here, but this screen ignores them.
     */
    @Override
    public void onItemDelete(int adapterId, int position) {

    }

    /**
     * Collects the "img_path" of every entry in the tapped list and opens the pager at the tapped
     * index. For example, tapping the second of three done images passes adapter id 2 and position
     * 1, so the pager starts on the second of three paths.
     */
    @Override
    public void onItemClick(int adapterId, int position) {
        ArrayList<String> lookImgList = new ArrayList<>();
        if(1 == adapterId){
            for (int j = 0; j < imgList.size(); j++) {
                lookImgList.add(imgList.get(j).get("img_path"));
            }
        }else{
            for (int j = 0; j < doneImgList.size(); j++) {
                lookImgList.add(doneImgList.get(j).get("img_path"));
            }
        }
        // The pager shows page numbers, allows downloads into FileConstants.downloadDir, and uses
        // a placeholder drawable given as a raw resource number.
        PictureConfig config = new PictureConfig.Builder()
                .setListData(lookImgList)
                .setPosition(position)
                .setDownloadPath(FileConstants.downloadDir)
                .setIsShowNumber(true)
                .needDownload(true)
                .setPlacrHolder(2131558461)
                .build();
        ImagePagerActivity.startActivity(this, config);
    }
}
