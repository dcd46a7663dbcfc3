/*
 * Shows one maintenance task, fetched by the id in the launching intent, and lets the signed-in
 * user act on it according to the task's status and the user's unit and role. onCreate sets the
 * layout, toolbar and status bar, then binds views and reads the stored user and task id. onResume
 * looks up the four voice players and calls loadTaskDetail, and bindTaskInfo turns the result into
 * text, images, audio and visible action bars. Buttons open dialogs for assigning, refusing, audit
 * refusal, completion feedback and progress reports, each collecting text, voice and photos into a
 * request object. Every successful request reloads the detail, so the screen follows the new
 * status.
 */
package onemap.peldavio.com.gjonemap.maintain.ui;

import android.content.Intent;
import android.content.res.Resources;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Build;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.design.widget.AppBarLayout;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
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
import com.lzy.imagepicker.ImagePicker;
import com.lzy.imagepicker.bean.ImageItem;
import com.lzy.imagepicker.ui.ImageGridActivity;
import com.lzy.imagepicker.view.SystemBarTintManager;
import com.youth.banner.Banner;

import java.io.File;
import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import onemap.peldavio.com.gjonemap.Base.ActivityBase;
import onemap.guojiao.com.gjonemap.callback6.IntPairListener;
import onemap.guojiao.com.gjonemap.callback6.StringResultListener;
import onemap.guojiao.com.gjonemap.callback6.StringSuccessListener;
import onemap.peldavio.com.gjonemap.dialog.model.BaseModel;
import onemap.peldavio.com.gjonemap.maintain.adapter.MaintainImgDialogImgAdapter;
import onemap.peldavio.com.gjonemap.maintain.adapter.MaintainImgMoreAdapter;
import onemap.peldavio.com.gjonemap.maintain.model.ModelMaintainRecord;
import onemap.peldavio.com.gjonemap.maintain.model.ModelMaintainTask;
import onemap.peldavio.com.gjonemap.maintain.model.ModelMaintainTaskJindu;
import onemap.peldavio.com.gjonemap.maintain.tools.RxHttpTool;
import onemap.peldavio.com.gjonemap.model.ModelUser;
import onemap.peldavio.com.gjonemap.tools.BannerGlideImageLoader;
import onemap.peldavio.com.gjonemap.tools.GlideImageLoader;
import onemap.peldavio.com.gjonemap.tools.PhotoTool;
import onemap.peldavio.com.gjonemap.view.VoicePlayerViewNew;
import onemap.peldavio.com.gjonemap.view.VoiceRecorderViewNew;

import org.json.JSONException;
import org.json.JSONObject;

import tools.guojiao.com.gjtools.ActivityUtils;
import tools.guojiao.com.gjtools.DateUtils;
import tools.guojiao.com.gjtools.FileConstants;
import tools.guojiao.com.gjtools.KeyboardUtils;
import tools.guojiao.com.gjtools.SpUtils;
import tools.guojiao.com.gjtools.StatusBarTool;
import tools.guojiao.com.gjtools.StringUtils;
import tools.guojiao.com.gjtools.ToastUtils;
import tools.guojiao.com.gjui.view.dialog.CustomDialog;
import tools.guojiao.com.gjui.view.dialog.DatePickerDialog2;
import tools.guojiao.com.gjui.view.recyclerview.RxLinearLayoutManager;
import onemap.peldavio.com.gjonemap.R;

/**
 * Implements IntPairListener so the image adapters can report taps and deletions as a (list id,
 * position) pair, and PhotoTool.PhotoCallBack so camera shots arrive in onPhotoCallBack.
 */
public class MaintainWorkTaskDetailActivity extends ActivityBase implements IntPairListener, PhotoTool.PhotoCallBack {

    @BindView(R.id.tv_xz_name)
    TextView tv_xz_name;
    @BindView(R.id.tv_level_type)
    TextView tv_level_type;
    @BindView(R.id.tv_jbdw_name)
    TextView tv_jbdw_name;
    /**
     * These four players are not bound by ButterKnife. onResume looks them up by id each time, and
     * bindTaskInfo, onPause, onDestroy and the play buttons all rely on that lookup having already
     * run.
     */
    VoicePlayerViewNew workVoicePlayer;
    VoicePlayerViewNew refuseVoicePlayer;
    VoicePlayerViewNew doneVoicePlayer;
    VoicePlayerViewNew doneRefuseVoicePlayer;
    @BindView(R.id.tv_collect_time)
    TextView tv_collect_time;
    @BindView(R.id.tv_done_time)
    TextView tv_done_time;
    @BindView(R.id.tv_ldbm)
    TextView tv_ldbm;
    @BindView(R.id.tv_zhwz)
    TextView tv_zhwz;
    @BindView(R.id.tv_wt_type)
    TextView tv_wt_type;
    @BindView(R.id.tv_bhtype)
    TextView tv_bhtype;
    @BindView(R.id.tv_bhname)
    TextView tv_bhname;
    @BindView(R.id.tv_content)
    TextView tv_content;
    @BindView(R.id.tv_remark)
    TextView tv_remark;
    @BindView(R.id.banner)
    Banner banner;
    @BindView(R.id.tv_position)
    TextView tv_position;
    @BindView(R.id.tv_total)
    TextView tv_total;
    @BindView(R.id.z_done_content)
    LinearLayout z_done_content;
    @BindView(R.id.tv_done_content)
    TextView tv_done_content;
    @BindView(R.id.recyclerview_done_img)
    RecyclerView recyclerview_done_img;
    @BindView(R.id.z_done_img)
    LinearLayout z_done_img;
    @BindView(R.id.z_done_refuser_content)
    LinearLayout z_done_refuser_content;
    @BindView(R.id.tv_done_refuser_content)
    TextView tv_done_refuser_content;
    @BindView(R.id.tv_refuse_reason)
    TextView tv_refuse_reason;
    @BindView(R.id.tv_refuse_dw)
    TextView tv_refuse_dw;
    @BindView(R.id.tv_done_dw)
    TextView tv_done_dw;
    @BindView(R.id.tv_done_refuser_dw)
    TextView tv_done_refuser_dw;
    @BindView(R.id.tv_refuse_time)
    TextView tv_refuse_time;
    @BindView(R.id.tv_dw_done_time)
    TextView tv_dw_done_time;
    @BindView(R.id.tv_done_refuser_time)
    TextView tv_done_refuser_time;
    /**
     * The three *_all sections hold refusal, completion and completion-rejection details.
     * bindTaskInfo hides all of them and then reveals them case by case in its status tables.
     */
    @BindView(R.id.z_refuse_all)
    LinearLayout z_refuse_all;
    @BindView(R.id.z_done_all)
    LinearLayout z_done_all;
    @BindView(R.id.z_done_refuser_all)
    LinearLayout z_done_refuser_all;
    /**
     * Action bars for the task's stages. bindTaskInfo hides all five, then shows the ones matching
     * the status code and the user's relation to the task.
     */
    @BindView(R.id.z_work_task_detail_detail_action)
    LinearLayout z_work_task_detail_detail_action;
    @BindView(R.id.z_work_task_detail_already_accept)
    LinearLayout z_work_task_detail_already_accept;
    @BindView(R.id.z_work_task_detail_already_refuse)
    LinearLayout z_work_task_detail_already_refuse;
    @BindView(R.id.z_work_task_detail_done)
    LinearLayout z_work_task_detail_done;
    @BindView(R.id.z_work_task_detail_done_failed)
    LinearLayout z_work_task_detail_done_failed;

    /**
     * This class only ever hides this bar. It keeps the layout's visibility unless the user's role
     * parent is not "0" or the user's area level is "5".
     */
    @BindView(R.id.z_work_task_detail_new_accept)
    LinearLayout z_work_task_detail_new_accept;

    @BindView(R.id.z_refuse_voice_play)
    LinearLayout z_refuse_voice_play;

    @BindView(R.id.z_done_voice_play)
    LinearLayout z_done_voice_play;
    @BindView(R.id.z_done_refuser_voice_play)
    LinearLayout z_done_refuser_voice_play;

    /**
     * Row holding the play icon for the voice recording of the problem record. It is shown only
     * when that record has a voice path.
     */
    @BindView(R.id.z_voice_play)
    LinearLayout z_voice_play;


    /**
     * Each image list holds maps with the keys img_name and img_path. reportImgs and doneImgs are
     * parsed from JSON in the task. feedbackImgs and progressImgs are built in the dialogs and,
     * once a photo is added, end with a placeholder entry named add.
     */
    private List<Map<String,String>> reportImgs;
    private List<Map<String,String>> doneImgs;
    private List<Map<String,String>> feedbackImgs;
    private List<Map<String,String>> progressImgs;

    /**
     * Adapters for the dialog photo grids and the completion photo strip. onActivityResult,
     * onPhotoCallBack and onItemDelete edit the backing lists and then call notifyDataSetChanged
     * on the matching adapter.
     */
    private MaintainImgDialogImgAdapter feedbackImgAdapter;
    private MaintainImgDialogImgAdapter progressImgAdapter;
    private MaintainImgMoreAdapter doneImgsAdapter;


    /**
     * Each photo dialog creates a new one with this activity as the callback. onActivityResult and
     * onRequestPermissionsResult forward to it only when it is non-null, because it stays null
     * until a photo dialog has opened.
     */
    private PhotoTool photoTool;

    /**
     * Task id string taken from the intent. The detail, accept, done, remind and return calls use
     * it, and the refuse dialogs parse it with Integer.parseInt, so it must hold digits there.
     */
    private String taskId;
    /**
     * Latest detail from the server. It is null until the first load completes, which is why the
     * click handlers that open dialogs return early while it is null.
     */
    private ModelMaintainTask task;
    /**
     * The dialogs are kept in fields so the request callbacks can dismiss them once the server
     * accepts a submission. Each show method replaces its field with a new dialog.
     */
    private CustomDialog assignDialog;
    private CustomDialog feedbackDialog;
    private CustomDialog refuseDialog;
    private CustomDialog auditRefuseDialog;
    private CustomDialog progressDialog;

    /**
     * Points at the recorder inside whichever dialog was created most recently.
     * onRequestPermissionsResult forwards code 1002 to it, and every dialog's submit button checks
     * it for an ongoing recording.
     */
    VoiceRecorderViewNew voiceRecorder;

    /**
     * Each flag tracks whether a detail player is playing, so a tap on its icon toggles between
     * pause and play. onPause and each player's completion callback reset the flag to false.
     */
    private boolean workVoicePlaying = false;
    private boolean doneVoicePlaying = false;
    private boolean doneRefuseVoicePlaying = false;

    private boolean refuseVoicePlaying = false;
    //图片来源  1 任务完工  2上报进度
    private int imgSource = 0;
    /**
     * Highest rate among the task's progress records, as found by loadProgress. It is only ever
     * raised, and the progress dialog rejects any rate below it.
     */
    private int maxProgress = 0;

    /**
     * Collapsing app bar. Its offset drives the colour fading set up in initToolbar.
     */
    private AppBarLayout appBarLayout;

    /**
     * Fetches the task by taskId and parses the response's data member twice: once into task for
     * display, and once into taskForAssign so the assign dialog can clear and fill its own object
     * without touching task. A JSON error shows a load-failure toast. The error callback is empty,
     * so the screen keeps what it already showed.
     */
    private void loadTaskDetail(){
        RxHttpTool.getTaskDetail(instance, taskId, new StringResultListener() {
            @Override
            public void onLoaded(String data) {
                try {
                    JSONObject jsonObject = new JSONObject(data);
                    String dataStr = jsonObject.getString("data");

                    GsonBuilder gsonBuilder = new GsonBuilder();
                    // Dates in this response are JSON numbers holding epoch milliseconds, so this
                    // adapter builds each Date straight from the long value instead of parsing
                    // text.
                    gsonBuilder.registerTypeAdapter(Date.class, (JsonDeserializer<Date>) (json, typeOfT, context) -> new Date(json.getAsJsonPrimitive().getAsLong()));
                    Gson gson = gsonBuilder.create();

                    Type listType = new TypeToken<ModelMaintainTask>(){}.getType();
                    task = gson.fromJson(dataStr, listType);
                    taskForAssign = gson.fromJson(dataStr, listType);
                    bindTaskInfo();

                }catch (JSONException e) {
                    e.printStackTrace();
                    ToastUtils.showError("加载失败");
                }
            }

            @Override
            public void onError(String message) {

            }
        });
    }

    /**
     * Fetches the task's progress records and moves the open progress dialog's seek bar and number
     * field to the highest rate. It must run after showProgressDialog has assigned progressSeekBar
     * and progressEdit. Setting the seek bar fires its change listener, which copies the value
     * into the pending record's rate.
     */
    private void loadProgress(){
        RxHttpTool.getTaskJinduList(instance, String.valueOf(task.getId()), new StringResultListener() {
            @Override
            public void onLoaded(String data) {
                try {
                    JSONObject jsonObject = new JSONObject(data);
                    String dataStr = jsonObject.getString("data");

                    GsonBuilder gsonBuilder = new GsonBuilder();
                    gsonBuilder.registerTypeAdapter(Date.class, (JsonDeserializer<Date>) (json, typeOfT, context) -> new Date(json.getAsJsonPrimitive().getAsLong()));
                    Gson gson = gsonBuilder.create();

                    Type listType = new TypeToken<List<ModelMaintainTaskJindu>>(){}.getType();
                    List<ModelMaintainTaskJindu> list = gson.fromJson(dataStr, listType);

                    // Rates are stored as strings, so each is parsed as an int and the largest is
                    // kept. Example: records with rates 20, 55 and 40 raise maxProgress to 55; if
                    // it already held 60 from an earlier dialog, it stays at 60.
                    for (ModelMaintainTaskJindu jindu : list){
                        int rate = Integer.parseInt(jindu.getRate());
                        if (rate > maxProgress){
                            maxProgress = rate;
                        }
                    }
                    progressSeekBar.setProgress(maxProgress);
                    progressEdit.setText(String.valueOf(maxProgress));
                }catch (JSONException e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onError(String message) {

            }
        });
    }


    /**
     * The order matters. initView calls setContentView before initData binds views with
     * ButterKnife, and both run before onResume, which loads the task.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        initView();
        initData();
    }


    /**
     * Stops the four detail players looked up in onResume, so no audio keeps running after the
     * screen is destroyed.
     */
    @Override
    protected void onDestroy() {
        super.onDestroy();
        workVoicePlayer.stop();
        refuseVoicePlayer.stop();
        doneVoicePlayer.stop();
        doneRefuseVoicePlayer.stop();
    }

    /**
     * Stops all four detail players and resets their flags and icons together. Because the flags
     * are false afterwards, the first tap on any icon after returning starts playback instead of
     * pausing.
     */
    @Override
    protected void onPause() {
        super.onPause();
        workVoicePlaying = false;
        workVoicePlayer.stop();
        iv_voice_play.setImageDrawable(getResources().getDrawable(R.drawable.ic_voice_recording_play));

        refuseVoicePlaying = false;
        refuseVoicePlayer.stop();
        iv_refuse_voice_play.setImageDrawable(getResources().getDrawable(R.drawable.ic_voice_recording_play));

        doneVoicePlaying = false;
        doneVoicePlayer.stop();
        iv_done_voice_play.setImageDrawable(getResources().getDrawable(R.drawable.ic_voice_recording_play));

        doneRefuseVoicePlaying = false;
        doneRefuseVoicePlayer.stop();
        iv_done_refuser_voice_play.setImageDrawable(getResources().getDrawable(R.drawable.ic_voice_recording_play));
    }

    /**
     * Reads the stored user JSON and the task id. The user is parsed only when the stored string
     * is non-empty, and bindTaskInfo later reads its unit, role, user id and area level. The
     * intent must carry extras with the key id, because getExtras is dereferenced directly.
     */
    private void initData(){
        // Binds the annotated views and the @OnClick handler. This needs the content view that
        // initView has already set.
        ButterKnife.bind(this);

        String user_str = SpUtils.getString(instance, "user");
        if (!StringUtils.isEmpty(user_str)){
            Gson gson = new Gson();
            Type listType = new TypeToken<ModelUser>(){}.getType();
            user = gson.fromJson(user_str, listType);
        }

        Intent intent = getIntent();
        Bundle bundle = intent.getExtras();
        taskId = bundle.getString("id");

    }


    /**
     * Sets the layout and toolbar, then applies the status bar colour and mode through
     * StatusBarTool.
     */
    private void initView(){
        setContentView(R.layout.activity_work_task_detail);

        initToolbar();

        StatusBarTool.setStatusBarColor2(this, R.color.white);

        StatusBarTool.applyStatusBarMode(this);

    }

    /**
     * Play icons for the four detail recordings. Each one switches between the play and pause
     * drawables to mirror its matching playing flag.
     */
    @BindView(R.id.iv_voice_play)
    ImageView iv_voice_play;
    @BindView(R.id.iv_done_voice_play)
    ImageView iv_done_voice_play;
    @BindView(R.id.iv_done_refuser_voice_play)
    ImageView iv_done_refuser_voice_play;
    @BindView(R.id.iv_refuse_voice_play)
    ImageView iv_refuse_voice_play;

    /**
     * Signed-in user, read from shared preferences in initData.
     */
    private ModelUser user;

    /**
     * Starts the toolbar and status bar transparent over the collapsing header and fades them in
     * as the app bar scrolls up. Two offset listeners do this. One tints the status bar, through
     * the window on Lollipop and later or through a tint manager on KitKat. The other fades the
     * toolbar background and swaps the icon and text colours.
     */
    private void initToolbar(){

        final Toolbar toolbar = findViewById(R.id.toolbar_detail);
        final ImageView returnImg = findViewById(R.id.img_return);
        final TextView titleView = findViewById(R.id.toolbar_title);
        final TextView statusTxt = findViewById(R.id.report_status);

        try{
            appBarLayout = findViewById(R.id.appbar);
            // With a transparent status bar, the toolbar gets zero padding and a fixed height of
            // 46 dp. dpToPx rounds, so at density 3 this is 46 * 3 + 0.5 = 138.5, truncated to 138
            // px.
            if (toolbar != null && android.os.Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
                setTransparentStatusBar();
                toolbar.setPadding(0, 0, 0, 0);
                toolbar.getLayoutParams().height = MaintainWorkTaskDetailActivity.dpToPx(46);
            }
        }catch (Exception ex) {
            ex.printStackTrace();
        }


        // Scroll distance over which all the fades run. At density 2 it is 170 * 2 + 0.5 = 340.5,
        // truncated to 340 px.
        final int DISTANCE = dpToPx(170);

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP){
            final Window window = getWindow();

            final ColorDrawable colorDrawable = new ColorDrawable(getResources().getColor(R.color.white));

            // The colour starts fully transparent, and the listener below raises its alpha as the
            // bar collapses.
            colorDrawable.mutate().setAlpha(0);

            window.setStatusBarColor(colorDrawable.getColor());

            appBarLayout.addOnOffsetChangedListener((appBarLayout, verticalOffset) -> {
                if (verticalOffset > -DISTANCE) {
                    // verticalOffset is 0 when the bar is expanded and grows negative as it
                    // collapses, so this alpha rises from 0. Example with DISTANCE 340: an offset
                    // of -170 gives -255 * -170 / 340 = 127 after integer division, about half
                    // opaque. At -340 or beyond, the else branch pins the alpha at 255.
                    colorDrawable.setAlpha(-255 * verticalOffset / DISTANCE);
                    window.setStatusBarColor(colorDrawable.getColor());
                }else {
                    colorDrawable.setAlpha(255);
                    window.setStatusBarColor(colorDrawable.getColor());
                }
            });

        }else if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT && android.os.Build.VERSION.SDK_INT < android.os.Build.VERSION_CODES.LOLLIPOP) {

            // KitKat has no Window.setStatusBarColor, so the status bar is made translucent
            // instead, and a SystemBarTintManager paints the same fading colour behind it.
            StatusBarTool.setTranslucentStatus(this);

            final SystemBarTintManager tintManager = new SystemBarTintManager( this );
            tintManager.setStatusBarTintEnabled(true);
            tintManager.setStatusBarTintColor(R.color.white);

            final ColorDrawable colorDrawable = new ColorDrawable(getResources().getColor(R.color.white));

            colorDrawable.mutate().setAlpha(0);

            tintManager.setStatusBarTintColor(colorDrawable.getColor());

            appBarLayout.addOnOffsetChangedListener((appBarLayout, verticalOffset) -> {
                if (verticalOffset > -DISTANCE) {
                    colorDrawable.setAlpha(-255 * verticalOffset / DISTANCE);
                    tintManager.setStatusBarTintColor(colorDrawable.getColor());
                }else {
                    colorDrawable.setAlpha(255);
                    tintManager.setStatusBarTintColor(colorDrawable.getColor());
                }
            });

        }

        // The toolbar background is mutated before its alpha changes, so other views sharing that
        // drawable keep their own alpha.
        toolbar.getBackground().mutate().setAlpha(0);
        appBarLayout.addOnOffsetChangedListener((appBarLayout, verticalOffset) -> {
            if (verticalOffset > -DISTANCE) {
                // While the header is only partly collapsed, the toolbar fades in with the same
                // formula and uses ic_return_2 and white text. Once the header is collapsed past
                // DISTANCE, the toolbar is fully opaque and switches to ic_return and the normal
                // text colour.
                toolbar.getBackground().mutate().setAlpha(255 * -verticalOffset / DISTANCE);

                returnImg.setImageDrawable(getResources().getDrawable(R.mipmap.ic_return_2));
                titleView.setTextColor(getResources().getColor(R.color.white));
                statusTxt.setTextColor(getResources().getColor(R.color.white));
            }  else {
                toolbar.getBackground().mutate().setAlpha(255);

                returnImg.setImageDrawable(getResources().getDrawable(R.mipmap.ic_return));
                titleView.setTextColor(getResources().getColor(R.color.text_color_normal));
                statusTxt.setTextColor(getResources().getColor(R.color.text_color_normal));
            }
        });


    }

    /**
     * Fills the detail views from task and its problem record, then decides which sections and
     * action bars show. It does nothing when task or its record is null. Empty text fields are
     * left untouched, so the layout's defaults stay visible. The permission part compares the
     * task's jbdw_id and jiaobdw_id, the user's unit, role and ids, and the status code string
     * across four branches.
     */
    private void bindTaskInfo(){
        if (task == null) return;

        ModelMaintainRecord record = task.getWtjl();

        if (record == null) return;

        if (null != record.getXz() && !StringUtils.isEmptyObject(record.getXz().getArea_name())){
            tv_xz_name.setText(record.getXz().getArea_name());
        }

        if (!StringUtils.isEmptyObject(task.getWtjl().getLevel_type())){
            tv_level_type.setText(task.getWtjl().getLevel_type());

            // The level labels 高, 中 and 低 (high, medium, low) each get their own background. Any
            // other text keeps the label's default background.
            if ("高".equals(task.getWtjl().getLevel_type())){
                tv_level_type.setBackgroundResource(R.drawable.ic_bg_level_high);
            }else if ("中".equals(task.getWtjl().getLevel_type())){
                tv_level_type.setBackgroundResource(R.drawable.ic_bg_level_normal);
            }else if ("低".equals(task.getWtjl().getLevel_type())){
                tv_level_type.setBackgroundResource(R.drawable.ic_bg_level_low);
            }
        }

        if (task.getOperationjl().getJiebdw() != null){
            tv_jbdw_name.setText(task.getOperationjl().getJiebdw().getName());
        }

        if (!StringUtils.isEmpty(record.getCollection_time())){
            // DateUtils.format turns each stored time into yyyy-MM-dd HH:mm before display. Each
            // time field is set only when a value is present.
            String collection_time = DateUtils.format(record.getCollection_time(), "yyyy-MM-dd HH:mm");
            tv_collect_time.setText(collection_time);
        }
        if (!StringUtils.isEmpty(task.getDone_time())){
            String done_time = DateUtils.format(task.getDone_time(), "yyyy-MM-dd HH:mm");
            tv_done_time.setText(done_time);
        }
        if (!StringUtils.isEmpty(record.getLdbm())){
            tv_ldbm.setText(record.getLdbm());
        }
        if (!StringUtils.isEmpty(record.getZh_wz())){
            tv_zhwz.setText(record.getZh_wz());
        }
        if (null != record.getWtType() && !StringUtils.isEmpty(record.getWtType().getFixedSortName())){
            tv_wt_type.setText(record.getWtType().getFixedSortName());
        }
        if (null != record.getBhlx() && !StringUtils.isEmpty(record.getBhlx().getName())){
            tv_bhtype.setText(record.getBhlx().getName());
        }
        if (null != record.getBhmc() && !StringUtils.isEmpty(record.getBhmc().getName())){
            tv_bhname.setText(record.getBhmc().getName());
        }
        if (!StringUtils.isEmpty(record.getContent())){
            tv_content.setText(record.getContent());
        }
        if (!StringUtils.isEmpty(task.getOperationjl().getRemark())){
            tv_remark.setText(task.getOperationjl().getRemark());
        }

        // The work recording is loaded into its player only when a voice path exists. Its
        // completion callback clears the flag, restores the play icon and resets the player, so
        // the next tap calls play again.
        if (!StringUtils.isEmpty(record.getVoice_path())){
            z_voice_play.setVisibility(View.VISIBLE);
            //语音
            workVoicePlayer.setVoicePath(MaintainWorkTaskDetailActivity.this, task.getWtjl().getVoice_path());
            workVoicePlayer.setMusicPlayerComplete(() -> {
                workVoicePlaying = false;
                iv_voice_play.setImageDrawable(getResources().getDrawable(R.drawable.ic_voice_recording_play));
                workVoicePlayer.reset();
            });
        }else {
            z_voice_play.setVisibility(View.GONE);
        }

        if (!StringUtils.isEmpty(record.getImgs())){
            //图片
            Gson gson = new Gson();
            Type listType = new TypeToken<List<Map<String, String>>>(){}.getType();
            // imgs holds a JSON array of maps. Only the img_path values go to the banner, in the
            // same order as reportImgs, so one banner position indexes both lists.
            reportImgs = gson.fromJson(record.getImgs(), listType);

            banner.setBannerStyle(0);

            banner.setImageLoader(new BannerGlideImageLoader());
            List<String> pics = new ArrayList<>();
            for (Map<String, String> map : reportImgs){
                pics.add(map.get("img_path"));
            }
            banner.setImages(pics);

            banner.isAutoPlay(true);

            banner.setDelayTime(2000);

            banner.setOnPageChangeListener(new ViewPager.OnPageChangeListener() {
                @Override
                public void onPageScrolled(int i, float v, int i1) {

                }

                @Override
                public void onPageSelected(int i) {
                    // The page index is mapped onto 1..size for the position label: 0 becomes
                    // size, and anything above size becomes 1. With 3 images, index 0 shows 3,
                    // indexes 1 to 3 show themselves, and index 4 shows 1.
                    if(i == 0) i = reportImgs.size();

                    if (i > reportImgs.size()) i = 1;

                    tv_position.setText(String.valueOf(i));
                }

                @Override
                public void onPageScrollStateChanged(int i) {

                }
            });

            ArrayList<String> imgsPath = new ArrayList<>(pics);
            // Tapping a banner image opens the full-screen viewer over a copy of all report paths,
            // starting at the tapped position, with numbering and downloads to
            // FileConstants.downloadDir.
            banner.setOnBannerListener(position -> {

                PictureConfig pictureConfig = new PictureConfig.Builder()
                        .setListData(imgsPath)
                        .setPosition(position)
                        .setDownloadPath(FileConstants.downloadDir)
                        .setIsShowNumber(true)
                        .needDownload(true)
                        .setPlacrHolder(R.mipmap.empty_photo)
                        .build();
                ImagePagerActivity.startActivity(instance, pictureConfig);
            });

            // tv_total shows the image count next to tv_position. start begins the banner, which
            // auto plays with a 2000 ms delay per image as set above.
            tv_total.setText(String.valueOf(reportImgs.size()));
            banner.start();
        }else {
            banner.setVisibility(View.GONE);
        }

        // 完成情况
        if (!StringUtils.isEmpty(task.getOperationjl().getDone_content())){
            tv_done_content.setText(task.getOperationjl().getDone_content());
            z_done_all.setVisibility(View.VISIBLE);
        }else {
            z_done_all.setVisibility(View.GONE);
        }

        if (!StringUtils.isEmpty(task.getOperationjl().getDone_voice_path())){
            z_done_voice_play.setVisibility(View.VISIBLE);
            //语音
            doneVoicePlayer.setVoicePath(MaintainWorkTaskDetailActivity.this, task.getOperationjl().getDone_voice_path());
            doneVoicePlayer.setMusicPlayerComplete(() -> {
                doneVoicePlaying = false;
                iv_done_voice_play.setImageDrawable(getResources().getDrawable(R.drawable.ic_voice_recording_play));
                doneVoicePlayer.reset();
            });
        }else {
            z_done_voice_play.setVisibility(View.GONE);
        }

        // Completion photos from the operation record go into a horizontal strip. Its adapter gets
        // 2, the same number onItemClick uses to open the viewer over doneImgs.
        if (!StringUtils.isEmpty(task.getOperationjl().getDone_imgs())){
            //图片
            Gson gson = new Gson();
            Type listType = new TypeToken<List<Map<String, String>>>(){}.getType();
            doneImgs = gson.fromJson(task.getOperationjl().getDone_imgs(), listType);

            RxLinearLayoutManager layoutManager = new RxLinearLayoutManager(instance, RxLinearLayoutManager.HORIZONTAL, false);
            recyclerview_done_img.setLayoutManager(layoutManager);

            doneImgsAdapter = new MaintainImgMoreAdapter(doneImgs,false, 2, MaintainWorkTaskDetailActivity.this);
            doneImgsAdapter.bindToRecyclerView(recyclerview_done_img);
            recyclerview_done_img.setVisibility(View.VISIBLE);
            z_done_img.setVisibility(View.VISIBLE);
        }else {
            recyclerview_done_img.setVisibility(View.GONE);
            z_done_img.setVisibility(View.GONE);
        }

        // 完成未通过原因
        if (!StringUtils.isEmpty(task.getOperationjl().getDone_refuse_reason())){
            tv_done_refuser_content.setText(task.getOperationjl().getDone_refuse_reason());
            z_done_refuser_all.setVisibility(View.VISIBLE);
        }else {
            z_done_refuser_all.setVisibility(View.GONE);
        }

        if (!StringUtils.isEmpty(task.getOperationjl().getDone_refuse_voice_path())){
            z_done_refuser_voice_play.setVisibility(View.VISIBLE);
            //语音
            doneRefuseVoicePlayer.setVoicePath(MaintainWorkTaskDetailActivity.this, task.getOperationjl().getDone_refuse_voice_path());
            doneRefuseVoicePlayer.setMusicPlayerComplete(() -> {
                doneRefuseVoicePlaying = false;
                iv_done_refuser_voice_play.setImageDrawable(getResources().getDrawable(R.drawable.ic_voice_recording_play));
                doneRefuseVoicePlayer.reset();
            });
        }else {
            z_done_refuser_voice_play.setVisibility(View.GONE);
        }

        // 拒收原因
        if (!StringUtils.isEmpty(task.getOperationjl().getRefuse_reason())){
            tv_refuse_reason.setText(task.getOperationjl().getRefuse_reason());
        }

        if (!StringUtils.isEmpty(task.getOperationjl().getRefuse_voice_path())){
            z_refuse_voice_play.setVisibility(View.VISIBLE);
            //语音
            refuseVoicePlayer.setVoicePath(MaintainWorkTaskDetailActivity.this, task.getOperationjl().getRefuse_voice_path());
            refuseVoicePlayer.setMusicPlayerComplete(() -> {
                refuseVoicePlaying = false;
                iv_refuse_voice_play.setImageDrawable(getResources().getDrawable(R.drawable.ic_voice_recording_play));
                refuseVoicePlayer.reset();
            });
        }else {
            z_refuse_voice_play.setVisibility(View.GONE);
        }

        // Status-specific labels. Status 4 fills tv_refuse_dw from jiebdw and tv_refuse_time from
        // update_time. Statuses 5, 6 and 8 fill tv_done_dw from jiebdw, plus the done time when it
        // is present. Status 8 also fills tv_done_refuser_dw from jiaobdw, with update_time as its
        // time.
        if ("4".equals(task.getOperationjl().getStatus())) {
            tv_refuse_dw.setText(task.getOperationjl().getJiebdw().getName());
            String refuse_time = DateUtils.format(task.getOperationjl().getUpdate_time(), "yyyy-MM-dd HH:mm");
            tv_refuse_time.setText(refuse_time);
        }

        if ("5".equals(task.getOperationjl().getStatus()) ||
                "6".equals(task.getOperationjl().getStatus()) ||
                "8".equals(task.getOperationjl().getStatus())) {
            tv_done_dw.setText(task.getOperationjl().getJiebdw().getName());
            if (!StringUtils.isEmpty(task.getDoneTime())){
                String done_time = DateUtils.format(task.getDoneTime(), "yyyy-MM-dd HH:mm");
                tv_dw_done_time.setText(done_time);
            }
        }

        if ("8".equals(task.getOperationjl().getStatus())) {
            tv_done_refuser_dw.setText(task.getOperationjl().getJiaobdw().getName());
            String done_refuse_time = DateUtils.format(task.getOperationjl().getUpdate_time(), "yyyy-MM-dd HH:mm");
            tv_done_refuser_time.setText(done_refuse_time);
        }


        // All section and action containers are hidden here, so the status tables below alone
        // decide what shows. Anything a table does not switch on stays hidden, including after a
        // reload.
        z_refuse_all.setVisibility(View.GONE);
        z_done_all.setVisibility(View.GONE);
        z_done_refuser_all.setVisibility(View.GONE);

        z_work_task_detail_detail_action.setVisibility(View.GONE);
        z_work_task_detail_already_accept.setVisibility(View.GONE);
        z_work_task_detail_already_refuse.setVisibility(View.GONE);
        z_work_task_detail_done.setVisibility(View.GONE);
        z_work_task_detail_done_failed.setVisibility(View.GONE);


        // 操作权限
        if (task.getOperationjl().getJbdw_id().equals(task.getOperationjl().getJiaobdw_id()) && null != user.getYhjbRole()){
            if (user.getYh_jbdw_id().equals(task.getOperationjl().getJiaobdw_id()) && "0".equals(user.getYhjbRole().getParent_id())){
                if ("1".equals(task.getOperationjl().getStatus())) {
                    z_work_task_detail_detail_action.setVisibility(View.VISIBLE);
                }else if ("2".equals(task.getOperationjl().getStatus())) {
                }else if ("3".equals(task.getOperationjl().getStatus())) {
                    z_work_task_detail_already_accept.setVisibility(View.VISIBLE);
                }else if ("4".equals(task.getOperationjl().getStatus())) {
                    z_refuse_all.setVisibility(View.VISIBLE);
                    z_work_task_detail_already_refuse.setVisibility(View.VISIBLE);
                }else if ("5".equals(task.getOperationjl().getStatus())) {
                    z_done_all.setVisibility(View.VISIBLE);
                    z_work_task_detail_done.setVisibility(View.VISIBLE);
                }else if ("6".equals(task.getOperationjl().getStatus())) {
                    z_done_all.setVisibility(View.VISIBLE);
                }else if ("7".equals(task.getOperationjl().getStatus())) {
                }else if ("8".equals(task.getOperationjl().getStatus())) {
                    z_done_all.setVisibility(View.VISIBLE);
                    z_done_refuser_all.setVisibility(View.VISIBLE);
                }else if ("9".equals(task.getOperationjl().getStatus())) {
                }
            }
            else {
                if ("1".equals(task.getOperationjl().getStatus())) {
                    z_work_task_detail_detail_action.setVisibility(View.VISIBLE);
                }else if ("2".equals(task.getOperationjl().getStatus())) {
                }else if ("3".equals(task.getOperationjl().getStatus())) {
                    z_work_task_detail_done_failed.setVisibility(View.VISIBLE);
                }else if ("4".equals(task.getOperationjl().getStatus())) {
                    z_refuse_all.setVisibility(View.VISIBLE);
                }else if ("5".equals(task.getOperationjl().getStatus())) {
                    z_done_all.setVisibility(View.VISIBLE);
                }else if ("6".equals(task.getOperationjl().getStatus())) {
                    z_done_all.setVisibility(View.VISIBLE);
                }else if ("7".equals(task.getOperationjl().getStatus())) {
                    z_work_task_detail_detail_action.setVisibility(View.VISIBLE);
                }else if ("8".equals(task.getOperationjl().getStatus())) {
                    z_done_all.setVisibility(View.VISIBLE);
                    z_done_refuser_all.setVisibility(View.VISIBLE);
                    z_work_task_detail_done_failed.setVisibility(View.VISIBLE);
                }else if ("9".equals(task.getOperationjl().getStatus())) {
                }

            }
        }else if (task.getOperationjl().getJiaobdw_id().equals(task.getOperationjl().getJbdw_id())){
            //判断当前操作者
            if ((user.getUser_id().equals(task.getOperationjl().getUser_id()) &&
                    ("3".equals(task.getOperationjl().getStatus()) ||
                            "4".equals(task.getOperationjl().getStatus()) ||
                            "5".equals(task.getOperationjl().getStatus()))) ||
                    (user.getUser_id().equals(task.getOperationjl().getJbdw_user_id()) &&
                            ("7".equals(task.getOperationjl().getStatus()) ||
                                    "8".equals(task.getOperationjl().getStatus())))) {
                // Given the condition above, only statuses 3, 4, 5, 7 and 8 arrive at this table.
                if ("1".equals(task.getOperationjl().getStatus())) {
                    z_work_task_detail_detail_action.setVisibility(View.VISIBLE);
                }else if ("2".equals(task.getOperationjl().getStatus())) {
                }else if ("3".equals(task.getOperationjl().getStatus())) {
                    z_work_task_detail_done_failed.setVisibility(View.VISIBLE);
                }else if ("4".equals(task.getOperationjl().getStatus())) {
                    z_refuse_all.setVisibility(View.VISIBLE);
                }else if ("5".equals(task.getOperationjl().getStatus())) {
                    z_done_all.setVisibility(View.VISIBLE);
                }else if ("6".equals(task.getOperationjl().getStatus())) {
                    z_done_all.setVisibility(View.VISIBLE);
                }else if ("7".equals(task.getOperationjl().getStatus())) {
                    z_work_task_detail_detail_action.setVisibility(View.VISIBLE);
                }else if ("8".equals(task.getOperationjl().getStatus())) {
                    z_done_all.setVisibility(View.VISIBLE);
                    z_done_refuser_all.setVisibility(View.VISIBLE);
                    z_work_task_detail_detail_action.setVisibility(View.VISIBLE);
                }else if ("9".equals(task.getOperationjl().getStatus())) {
                }

            }else {
                if ("1".equals(task.getOperationjl().getStatus())) {
                }else if ("2".equals(task.getOperationjl().getStatus())) {
                }else if ("3".equals(task.getOperationjl().getStatus())) {
                    z_work_task_detail_already_accept.setVisibility(View.VISIBLE);
                }else if ("4".equals(task.getOperationjl().getStatus())) {
                    z_refuse_all.setVisibility(View.VISIBLE);
                    z_work_task_detail_already_refuse.setVisibility(View.VISIBLE);
                }else if ("5".equals(task.getOperationjl().getStatus())) {
                    z_done_all.setVisibility(View.VISIBLE);
                    z_work_task_detail_done.setVisibility(View.VISIBLE);
                }else if ("6".equals(task.getOperationjl().getStatus())) {
                    z_done_all.setVisibility(View.VISIBLE);
                }else if ("7".equals(task.getOperationjl().getStatus())) {
                }else if ("8".equals(task.getOperationjl().getStatus())) {
                    z_done_all.setVisibility(View.VISIBLE);
                    z_done_refuser_all.setVisibility(View.VISIBLE);
                }else if ("9".equals(task.getOperationjl().getStatus())) {
                }
            }
        }else if (user.getYhjbdw().getId().equals(task.getOperationjl().getJbdw_id())){
            if ("1".equals(task.getOperationjl().getStatus())) {
                z_work_task_detail_detail_action.setVisibility(View.VISIBLE);
            }else if ("2".equals(task.getOperationjl().getStatus())) {
            }else if ("3".equals(task.getOperationjl().getStatus())) {
                z_work_task_detail_done_failed.setVisibility(View.VISIBLE);
            }else if ("4".equals(task.getOperationjl().getStatus())) {
                z_refuse_all.setVisibility(View.VISIBLE);
            }else if ("5".equals(task.getOperationjl().getStatus())) {
                z_done_all.setVisibility(View.VISIBLE);
            }else if ("6".equals(task.getOperationjl().getStatus())) {
                z_done_all.setVisibility(View.VISIBLE);
            }else if ("7".equals(task.getOperationjl().getStatus())) {
                z_work_task_detail_detail_action.setVisibility(View.VISIBLE);
            }else if ("8".equals(task.getOperationjl().getStatus())) {
                z_done_all.setVisibility(View.VISIBLE);
                z_done_refuser_all.setVisibility(View.VISIBLE);
                z_work_task_detail_detail_action.setVisibility(View.VISIBLE);
            }else if ("9".equals(task.getOperationjl().getStatus())) {
            }
        }else {

            // Branch 4 covers any other user. Statuses 1 and 2 show no action bar. Statuses 3, 4
            // and 5 show the already-accepted, already-refused and done bars, with sections for 4
            // and 5. Statuses 6 and 8 show only the done sections.
            if ("1".equals(task.getOperationjl().getStatus()) ||
                    "2".equals(task.getOperationjl().getStatus())) {
                //不显示任何操作按钮
            }else if ("3".equals(task.getOperationjl().getStatus())) {
                z_work_task_detail_already_accept.setVisibility(View.VISIBLE);
            }else if ("4".equals(task.getOperationjl().getStatus())) {
                z_refuse_all.setVisibility(View.VISIBLE);
                z_work_task_detail_already_refuse.setVisibility(View.VISIBLE);
            }else if ("5".equals(task.getOperationjl().getStatus())) {
                z_done_all.setVisibility(View.VISIBLE);
                z_work_task_detail_done.setVisibility(View.VISIBLE);
            }else if ("6".equals(task.getOperationjl().getStatus())) {
                z_done_all.setVisibility(View.VISIBLE);
            }else if ("7".equals(task.getOperationjl().getStatus())) {
            }else if ("8".equals(task.getOperationjl().getStatus())) {
                z_done_all.setVisibility(View.VISIBLE);
                z_done_refuser_all.setVisibility(View.VISIBLE);
            }else if ("9".equals(task.getOperationjl().getStatus())) {
            }

        }

        // The new-accept bar is hidden for users whose role parent is not "0" and for users with
        // area level "5". Both checks run whichever permission branch was taken.
        if (user.getYhjbRole() != null && !"0".equals(user.getYhjbRole().getParent_id())){
            z_work_task_detail_new_accept.setVisibility(View.GONE);
        }
        if ("5".equals(user.getArea_level())){
            z_work_task_detail_new_accept.setVisibility(View.GONE);
        }

        if (!"3".equals(task.getOperationjl().getStatus()) && !"5".equals(task.getOperationjl().getStatus()) && !"6".equals(task.getOperationjl().getStatus())){
            "8".equals(task.getOperationjl().getStatus());
        }

    }

    /**
     * Builds the progress report dialog around a new progress record for this task, with its rate
     * starting at "0". It wires a number field and a seek bar that mirror each other, a photo grid
     * and a voice recorder, then calls loadProgress so both controls move to the highest rate
     * recorded so far. imgSource is set to 2 first, so photo results land in progressImgs.
     */
    private void showProgressDialog(){
        imgSource = 2 ;
        progressDialog = new CustomDialog(instance);
        View dialogView = View.inflate(instance, R.layout.dialog_maintain_progress, null);
        // A one-element array lets the lambdas below flip the playing state; Java does not allow
        // lambdas to assign a plain local boolean.
        final boolean[] isPlay = {false};


        ModelMaintainTaskJindu jindu = new ModelMaintainTaskJindu();
        jindu.setJbjl_id(String.valueOf(task.getId()));
        // The user id comes from the separately stored user_id preference, not from the user
        // object.
        jindu.setUser_id(SpUtils.getValue(instance, "user_id"));
        jindu.setRate("0");

        TextView tv_title = dialogView.findViewById(R.id.tv_title);
        // The seek bar and number field are stored in fields because loadProgress, which finishes
        // later, writes to them.
        progressSeekBar = dialogView.findViewById(R.id.progressSeekBar);

        LinearLayout z_add_photo = dialogView.findViewById(R.id.z_progress_add_photo);
        EditText content = dialogView.findViewById(R.id.et_progress_content);
        RecyclerView recyclerview_report_img = dialogView.findViewById(R.id.recyclerview_progress_img);
        LinearLayout z_record_voice = dialogView.findViewById(R.id.z_progress_record_voice);
        ImageView iv_speak = dialogView.findViewById(R.id.iv_progress_speak);
        LinearLayout z_recording = dialogView.findViewById(R.id.z_progress_recording);
        voiceRecorder = dialogView.findViewById(R.id.progressVoiceRecorder);
        ImageView iv_finish_speak = dialogView.findViewById(R.id.iv_progress_finish_speak);
        ImageView iv_cancle_speak = dialogView.findViewById(R.id.iv_progress_cancle_speak);
        LinearLayout z_voice_play = dialogView.findViewById(R.id.z_progress_voice_play);
        ImageView iv_voice_play = dialogView.findViewById(R.id.iv_progress_voice_play);
        VoicePlayerViewNew voicePlayer = dialogView.findViewById(R.id.progressVoicePlayer);
        ImageView iv_delect_speak = dialogView.findViewById(R.id.iv_progress_delect_speak);
        TextView tv_yes = dialogView.findViewById(R.id.tv_progress_yes);
        ImageView iv_close = dialogView.findViewById(R.id.iv_progress_close);

        progressEdit = dialogView.findViewById(R.id.progressEdit);
        progressEdit.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void afterTextChanged(Editable editable) {
                // Typed numbers move the seek bar. An empty field is skipped, so clearing the
                // field does not reach Integer.parseInt.
                if (null != editable && !"".equals(editable.toString())){
                    int progress = Integer.parseInt(editable.toString());
                    progressSeekBar.setProgress(progress);
                }
            }
        });

        loadProgress();
        tv_title.setText("上报进度");
        // The seek bar starts at 0 until loadProgress returns and moves both controls to the
        // recorded maximum.
        progressSeekBar.setProgress(0);
        progressSeekBar.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar seekBar, int progress, boolean b) {
                // Writes the value back into the field with the cursor at its end and records it
                // as the rate. Setting the text fires afterTextChanged, which sets the same value
                // on the seek bar again, so the two controls settle on one number.
                progressEdit.setText(String.valueOf(progress));
                progressEdit.setSelection(String.valueOf(progress).length());
                jindu.setRate(String.valueOf(progress));
            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {

            }

            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {

            }
        });



        // The add-photo button clears focus and refuses when the list has more than nine entries.
        // The list ends with the add placeholder, so ten entries mean nine photos, and further
        // picks are blocked.
        z_add_photo.setOnClickListener(view -> {
            content.clearFocus();
            if (null != progressImgs && progressImgs.size() > 9) {
                ToastUtils.showWarning("照片不能超过9张");
                return;
            }
            showImagePicker(true);
        });

        // A new PhotoTool and an empty list are created each time the dialog opens, so photos from
        // an earlier dialog do not carry over. The grid adapter gets 4, the number onItemClick and
        // onItemDelete use for this list.
        photoTool = new PhotoTool(instance, this);
        progressImgs = new ArrayList<>();
        recyclerview_report_img.setLayoutManager(new GridLayoutManager(instance, 3));
        progressImgAdapter = new MaintainImgDialogImgAdapter(progressImgs, true, 4, this);
        progressImgAdapter.bindToRecyclerView(recyclerview_report_img);

        // 语音配置
        voiceRecorder.setVoiceRecorderCallback((voiceName, voicePath, voiceLength) -> {
            // When a recording is saved, its name, path and length go into the record, and the
            // dialog's player is pointed at the file. The delete button later clears all three
            // fields.
            jindu.setVoice_name(voiceName);
            jindu.setVoice_path(voicePath);
            jindu.setVoice_length(String.valueOf(voiceLength));
            voicePlayer.setVoicePath(instance, voicePath);
        });

        voicePlayer.setMusicPlayerComplete(() -> {
            isPlay[0] = false;
            iv_voice_play.setImageDrawable(getResources().getDrawable(R.drawable.ic_voice_recording_play));
            voicePlayer.reset();
        });

        // Recording starts only after the recorder's permission check passes. The record button
        // row is then swapped for the recording row.
        iv_speak.setOnClickListener(view -> voiceRecorder.checkPermissions(MaintainWorkTaskDetailActivity.this, () -> {
            z_record_voice.setVisibility(View.GONE);
            z_recording.setVisibility(View.VISIBLE);
            voiceRecorder.startRecording();
            content.clearFocus();
        }));

        iv_finish_speak.setOnClickListener(view -> {
            // The true and false arguments separate finishing from cancelling. Finishing reveals
            // the player row, while cancelling brings back the record button.
            voiceRecorder.stopRecording(true);
            z_recording.setVisibility(View.GONE);
            z_voice_play.setVisibility(View.VISIBLE);
        });

        iv_cancle_speak.setOnClickListener(view -> {
            voiceRecorder.stopRecording(false);
            z_recording.setVisibility(View.GONE);
            z_record_voice.setVisibility(View.VISIBLE);
        });

        iv_voice_play.setOnClickListener(view -> {
            if (isPlay[0]){
                voicePlayer.pause();
                iv_voice_play.setImageDrawable(getResources().getDrawable(R.drawable.ic_voice_recording_play));
            }else {
                voicePlayer.play();
                iv_voice_play.setImageDrawable(getResources().getDrawable(R.drawable.ic_voice_recording_pause));
            }
            isPlay[0] = !isPlay[0];
        });

        // Deleting clears the voice fields, stops playback and resets the icon, then shows the
        // record button again so a new clip can be made.
        iv_delect_speak.setOnClickListener(view -> {
            jindu.setVoice_name("");
            jindu.setVoice_path("");
            jindu.setVoice_length("");
            voicePlayer.stop();
            isPlay[0] = false;
            iv_voice_play.setImageDrawable(getResources().getDrawable(R.drawable.ic_voice_recording_play));
            z_voice_play.setVisibility(View.GONE);
            z_record_voice.setVisibility(View.VISIBLE);
        });

        tv_yes.setOnClickListener(view -> {
            // Submit checks run in this order: no recording in progress, a rate other than "0", a
            // rate between maxProgress and 100, a non-empty description, and at least one photo.
            // Example: with maxProgress 40, a rate of 30 is rejected with a message naming 40,
            // while 40 itself passes.
            if (voiceRecorder.isRecording()){
                ToastUtils.showError("正在录音中，请保存录音后操作");
                return;
            }
            String sContent = content.getText().toString();

            if ("0".equals(jindu.getRate())){
                ToastUtils.showWarning("请选择阶段占比");
                return;
            }

            int iRate = Integer.parseInt(jindu.getRate());

            if ( iRate < maxProgress || iRate > 100 ){
                ToastUtils.showWarning("阶段占比不能小于" + maxProgress);
                return;
            }

            if (StringUtils.isEmpty(sContent)){
                ToastUtils.showWarning("请输入进度描述");
                return;
            }

            // A size of 1 or less means the list holds at most the add placeholder, so no real
            // photo has been added.
            if (null == progressImgs || progressImgs.size() <= 1){
                ToastUtils.showWarning("请拍摄照片");
                return;
            }
            jindu.setContent(sContent);
            // 最后一项是添加按钮，不上传
            List<Map<String, String>> reportImgs = new ArrayList<>();
            // Copies every entry except the trailing placeholder. With 3 photos plus the
            // placeholder, indexes 0 to 2 are serialised as a JSON array into imgs.
            for (int i = 0; i < progressImgs.size()-1; i++){
                reportImgs.add(progressImgs.get(i));
            }
            jindu.setImgs(new Gson().toJson(reportImgs));
            addProgress(jindu);
        });

        // The close icon only dismisses the dialog. The dismiss listener then handles the keyboard
        // and the audio cleanup.
        iv_close.setOnClickListener(v -> progressDialog.dismiss());

        // Outside taps do not close the dialog, so the form closes only through the close icon or
        // a successful submit.
        progressDialog.setCanceledOnTouchOutside(false);
        // On dismissal the keyboard is hidden and both the player and any recording are stopped,
        // so nothing keeps running behind the closed dialog.
        progressDialog.setOnDismissListener(dialogInterface -> {
            KeyboardUtils.hideKeyboard(instance);
            voicePlayer.stop();
            voiceRecorder.stopRecording(false);
        });
        progressDialog.setContentView(dialogView);
        progressDialog.show();
    }

    SeekBar progressSeekBar;
    EditText progressEdit;


    /**
     * Reuses the refuse layout with new titles to collect a reason for rejecting completion, as
     * text, voice or both. The request carries the numeric taskId and the stored user id. The
     * voice fields it fills are the done_refuse ones, not the refuse ones that showRefuseDialog
     * uses.
     */
    private void showAuditRefuseDialog(){
        auditRefuseDialog = new CustomDialog(instance);
        View dialogView = View.inflate(instance, R.layout.dialog_maintain_refuse, null);
        final boolean[] isPlay = {false};


        ModelMaintainTask sendTask = new ModelMaintainTask();
        // taskId must parse as an int here, because the request id is taken from it rather than
        // from task.
        sendTask.setId(Integer.parseInt(taskId));
        sendTask.setUser_id(SpUtils.getValue(instance, "user_id"));

        TextView tv_title = dialogView.findViewById(R.id.tv_title);
        TextView tv_reason_title = dialogView.findViewById(R.id.tv_reason_title);
        EditText et_reason = dialogView.findViewById(R.id.et_reason);
        LinearLayout z_text = dialogView.findViewById(R.id.z_text);
        ImageView iv_speak = dialogView.findViewById(R.id.iv_refuse_speak);
        LinearLayout z_recording = dialogView.findViewById(R.id.z_refuse_recording);
        voiceRecorder = dialogView.findViewById(R.id.refuseVoiceRecorder);
        ImageView iv_finish_speak = dialogView.findViewById(R.id.iv_refuse_finish_speak);
        ImageView iv_cancle_speak = dialogView.findViewById(R.id.iv_refuse_cancle_speak);
        LinearLayout z_voice_play = dialogView.findViewById(R.id.z_refuse_voice);
        ImageView iv_voice_play = dialogView.findViewById(R.id.iv_refuse_voice_play);
        VoicePlayerViewNew voicePlayer = dialogView.findViewById(R.id.refuseVoicePlayer);
        ImageView iv_delect_speak = dialogView.findViewById(R.id.iv_refuse_delect_speak);
        TextView tv_yes = dialogView.findViewById(R.id.tv_refuse_yes);
        ImageView iv_close = dialogView.findViewById(R.id.iv_refuse_close);

        // Only the titles and hint change; the layout and view ids are the same ones
        // showRefuseDialog uses.
        tv_title.setText("审核不通过");
        tv_reason_title.setText("未通过原因");
        et_reason.setHint("请输入未通过原因");

        // 语音配置
        voiceRecorder.setVoiceRecorderCallback((voiceName, voicePath, voiceLength) -> {
            // The saved clip is stored in the done_refuse voice fields, and the dialog's player is
            // pointed at it.
            sendTask.setDone_refuse_voice_name(voiceName);
            sendTask.setDone_refuse_voice_path(voicePath);
            sendTask.setDone_refuse_voice_length(String.valueOf(voiceLength));

            voicePlayer.setVoicePath(instance, voicePath);
        });

        voicePlayer.setMusicPlayerComplete(() -> {
            isPlay[0] = false;
            iv_voice_play.setImageDrawable(getResources().getDrawable(R.drawable.ic_voice_recording_play));
            voicePlayer.reset();
        });

        iv_speak.setOnClickListener(view -> voiceRecorder.checkPermissions(MaintainWorkTaskDetailActivity.this, () -> {
            z_text.setVisibility(View.GONE);
            z_recording.setVisibility(View.VISIBLE);
            voiceRecorder.startRecording();
        }));

        iv_finish_speak.setOnClickListener(view -> {
            voiceRecorder.stopRecording(true);
            z_recording.setVisibility(View.GONE);
            z_voice_play.setVisibility(View.VISIBLE);
        });

        iv_cancle_speak.setOnClickListener(view -> {
            voiceRecorder.stopRecording(false);
            z_recording.setVisibility(View.GONE);
            z_text.setVisibility(View.VISIBLE);
        });

        iv_voice_play.setOnClickListener(view -> {
            if (isPlay[0]){
                voicePlayer.pause();
                iv_voice_play.setImageDrawable(getResources().getDrawable(R.drawable.ic_voice_recording_play));
            }else {
                voicePlayer.play();
                iv_voice_play.setImageDrawable(getResources().getDrawable(R.drawable.ic_voice_recording_pause));
            }
            isPlay[0] = !isPlay[0];
        });

        iv_delect_speak.setOnClickListener(view -> {
            sendTask.setDone_refuse_voice_name("");
            sendTask.setDone_refuse_voice_path("");
            sendTask.setDone_refuse_voice_length("");
            voicePlayer.stop();
            isPlay[0] = false;
            iv_voice_play.setImageDrawable(getResources().getDrawable(R.drawable.ic_voice_recording_play));
            z_voice_play.setVisibility(View.GONE);
            z_text.setVisibility(View.VISIBLE);
        });

        tv_yes.setOnClickListener(view -> {
            if (voiceRecorder.isRecording()){
                ToastUtils.showError("正在录音中，请保存录音后操作");
                return;
            }
            String reason = et_reason.getText().toString();

            // At least one of a typed reason or a recorded voice is required. The text may be
            // empty when a recording exists.
            if (StringUtils.isEmpty(reason) && StringUtils.isEmpty(sendTask.getDone_refuse_voice_path())){
                ToastUtils.showWarning("请输入未通过原因");
                return;
            }

            sendTask.setDone_refuse_reason(reason);
            KeyboardUtils.hideKeyboard(instance);
            auditRefuseTask(sendTask);
        });

        iv_close.setOnClickListener(v -> auditRefuseDialog.dismiss());

        auditRefuseDialog.setCanceledOnTouchOutside(false);
        auditRefuseDialog.setOnDismissListener(dialogInterface -> {
            KeyboardUtils.hideKeyboard(instance);
            voicePlayer.stop();
            voiceRecorder.stopRecording(false);
        });
        auditRefuseDialog.setContentView(dialogView);
        auditRefuseDialog.show();
    }

    /**
     * Collects the completion report: a description or a voice clip, plus at least one photo,
     * stored in the done_* fields of a new request. imgSource 1 sends picker and camera results
     * into feedbackImgs, whose adapter gets 3. The id, wt_id and user id are filled only on
     * submit, from the loaded task.
     */
    private void showFeedbackDialog(){
        imgSource = 1 ;
        ModelMaintainTask sendTask = new ModelMaintainTask();

        final boolean[] isPlay = {false};
        feedbackDialog = new CustomDialog(instance);
        View dialogView = View.inflate(instance, R.layout.dialog_maintain_feedback, null);

        TextView tv_title = dialogView.findViewById(R.id.tv_title);
        LinearLayout z_add_photo = dialogView.findViewById(R.id.z_add_photo);
        EditText content = dialogView.findViewById(R.id.content);
        RecyclerView recyclerview_report_img = dialogView.findViewById(R.id.recyclerview_img);
        LinearLayout z_record_voice = dialogView.findViewById(R.id.z_record_voice);
        ImageView iv_speak = dialogView.findViewById(R.id.iv_speak);
        LinearLayout z_recording = dialogView.findViewById(R.id.z_recording);
        voiceRecorder = dialogView.findViewById(R.id.voiceRecorder);
        ImageView iv_finish_speak = dialogView.findViewById(R.id.iv_finish_speak);
        ImageView iv_cancle_speak = dialogView.findViewById(R.id.iv_cancle_speak);
        LinearLayout z_voice_play = dialogView.findViewById(R.id.z_feedback_voice_play);
        ImageView iv_voice_play = dialogView.findViewById(R.id.iv_voice_play);
        VoicePlayerViewNew voicePlayer = dialogView.findViewById(R.id.voicePlayer);
        ImageView iv_delect_speak = dialogView.findViewById(R.id.iv_delect_speak);
        TextView tv_yes = dialogView.findViewById(R.id.tv_yes);
        ImageView iv_close = dialogView.findViewById(R.id.iv_close);

        tv_title.setText("完工反馈");

        z_add_photo.setOnClickListener(view -> {
            content.clearFocus();
            // Same nine-photo limit as the progress dialog, counted with the add placeholder
            // included.
            if (null != feedbackImgs && feedbackImgs.size() > 9) {
                ToastUtils.showWarning("照片不能超过9张");
                return;
            }
            showImagePicker(true);
        });

        // A new PhotoTool and an empty feedbackImgs are created on every opening, so each feedback
        // dialog starts without photos.
        photoTool = new PhotoTool(instance, this);
        feedbackImgs = new ArrayList<>();
        recyclerview_report_img.setLayoutManager(new GridLayoutManager(instance, 3));
        feedbackImgAdapter = new MaintainImgDialogImgAdapter(feedbackImgs, true, 3, this);
        feedbackImgAdapter.bindToRecyclerView(recyclerview_report_img);

        // 语音配置
        voiceRecorder.setVoiceRecorderCallback((voiceName, voicePath, voiceLength) -> {
            // The saved clip is stored in the done voice fields, and the dialog's player is
            // pointed at it.
            sendTask.setDone_voice_name(voiceName);
            sendTask.setDone_voice_path(voicePath);
            sendTask.setDone_voice_length(String.valueOf(voiceLength));
            voicePlayer.setVoicePath(instance, voicePath);
        });

        voicePlayer.setMusicPlayerComplete(() -> {
            isPlay[0] = false;
            iv_voice_play.setImageDrawable(getResources().getDrawable(R.drawable.ic_voice_recording_play));
            voicePlayer.reset();
        });

        iv_speak.setOnClickListener(view -> voiceRecorder.checkPermissions(MaintainWorkTaskDetailActivity.this, () -> {
            z_record_voice.setVisibility(View.GONE);
            z_recording.setVisibility(View.VISIBLE);
            voiceRecorder.startRecording();
            content.clearFocus();
        }));

        iv_finish_speak.setOnClickListener(view -> {
            voiceRecorder.stopRecording(true);
            z_recording.setVisibility(View.GONE);
            z_voice_play.setVisibility(View.VISIBLE);
        });

        iv_cancle_speak.setOnClickListener(view -> {
            voiceRecorder.stopRecording(false);
            z_recording.setVisibility(View.GONE);
            z_record_voice.setVisibility(View.VISIBLE);
        });

        iv_voice_play.setOnClickListener(view -> {
            if (isPlay[0]){
                voicePlayer.pause();
                iv_voice_play.setImageDrawable(getResources().getDrawable(R.drawable.ic_voice_recording_play));
            }else {
                voicePlayer.play();
                iv_voice_play.setImageDrawable(getResources().getDrawable(R.drawable.ic_voice_recording_pause));
            }
            isPlay[0] = !isPlay[0];
        });

        iv_delect_speak.setOnClickListener(view -> {
            sendTask.setDone_voice_name("");
            sendTask.setDone_voice_path("");
            sendTask.setDone_voice_length("");
            voicePlayer.stop();
            isPlay[0] = false;
            iv_voice_play.setImageDrawable(getResources().getDrawable(R.drawable.ic_voice_recording_play));
            z_voice_play.setVisibility(View.GONE);
            z_record_voice.setVisibility(View.VISIBLE);
        });

        tv_yes.setOnClickListener(view -> {
            if (voiceRecorder.isRecording()){
                ToastUtils.showError("正在录音中，请保存录音后操作");
                return;
            }
            String sContent = content.getText().toString();

            // Needs either a typed description or a recorded clip. A photo is required separately
            // by the next check.
            if (StringUtils.isEmpty(sContent) && StringUtils.isEmpty(sendTask.getDone_voice_path())){
                ToastUtils.showWarning("请输入完工描述");
                return;
            }

            if (null == feedbackImgs || feedbackImgs.size() <= 1){
                ToastUtils.showWarning("请拍摄完工照片");
                return;
            }
            sendTask.setDone_content(sContent);

            // 最后一项是添加按钮，不上传
            List<Map<String, String>> reportImgs = new ArrayList<>();
            // Drops the trailing add placeholder before serialising the photos into done_imgs.
            for (int i = 0; i < feedbackImgs.size()-1; i++){
                reportImgs.add(feedbackImgs.get(i));
            }
            sendTask.setDone_imgs(new Gson().toJson(reportImgs));

            // The task id and wt_id are copied from the loaded task at submit time, together with
            // the stored user id.
            sendTask.setId(task.getId());
            sendTask.setWt_id(task.getWt_id());
            sendTask.setUser_id(SpUtils.getValue(instance, "user_id"));

            feedbackTask(sendTask);
        });

        iv_close.setOnClickListener(v -> feedbackDialog.dismiss());

        feedbackDialog.setCanceledOnTouchOutside(false);
        feedbackDialog.setOnDismissListener(dialogInterface -> {
            KeyboardUtils.hideKeyboard(instance);
            voicePlayer.stop();
            voiceRecorder.stopRecording(false);
        });
        feedbackDialog.setContentView(dialogView);
        feedbackDialog.show();
    }

    /**
     * Collects a refusal reason as text, voice or both into the refuse_* fields of a new request
     * that holds the numeric taskId and the stored user id. It sends the request through
     * refuseTask, which reloads the detail on success.
     */
    private void showRefuseDialog(){
        refuseDialog = new CustomDialog(instance);
        View dialogView = View.inflate(instance, R.layout.dialog_maintain_refuse, null);
        final boolean[] isPlay = {false};


        ModelMaintainTask sendTask = new ModelMaintainTask();
        sendTask.setId(Integer.parseInt(taskId));
        sendTask.setUser_id(SpUtils.getValue(instance, "user_id"));

        TextView tv_title = dialogView.findViewById(R.id.tv_title);
        EditText et_reason = dialogView.findViewById(R.id.et_reason);
        LinearLayout z_text = dialogView.findViewById(R.id.z_text);
        ImageView iv_speak = dialogView.findViewById(R.id.iv_refuse_speak);
        LinearLayout z_recording = dialogView.findViewById(R.id.z_refuse_recording);
        voiceRecorder = dialogView.findViewById(R.id.refuseVoiceRecorder);
        ImageView iv_finish_speak = dialogView.findViewById(R.id.iv_refuse_finish_speak);
        ImageView iv_cancle_speak = dialogView.findViewById(R.id.iv_refuse_cancle_speak);
        LinearLayout z_voice_play = dialogView.findViewById(R.id.z_refuse_voice);
        ImageView iv_voice_play = dialogView.findViewById(R.id.iv_refuse_voice_play);
        VoicePlayerViewNew voicePlayer = dialogView.findViewById(R.id.refuseVoicePlayer);
        ImageView iv_delect_speak = dialogView.findViewById(R.id.iv_refuse_delect_speak);
        TextView tv_yes = dialogView.findViewById(R.id.tv_refuse_yes);
        ImageView iv_close = dialogView.findViewById(R.id.iv_refuse_close);

        tv_title.setText("任务拒收");

        // 语音配置
        voiceRecorder.setVoiceRecorderCallback((voiceName, voicePath, voiceLength) -> {
            // The saved clip is stored in the refuse voice fields, and the dialog's player is
            // pointed at it.
            sendTask.setRefuse_voice_name(voiceName);
            sendTask.setRefuse_voice_path(voicePath);
            sendTask.setRefuse_voice_length(String.valueOf(voiceLength));

            voicePlayer.setVoicePath(instance, voicePath);
        });

        voicePlayer.setMusicPlayerComplete(() -> {
            isPlay[0] = false;
            iv_voice_play.setImageDrawable(getResources().getDrawable(R.drawable.ic_voice_recording_play));
            voicePlayer.reset();
        });

        iv_speak.setOnClickListener(view -> voiceRecorder.checkPermissions(MaintainWorkTaskDetailActivity.this, () -> {
            z_text.setVisibility(View.GONE);
            z_recording.setVisibility(View.VISIBLE);
            voiceRecorder.startRecording();
        }));

        iv_finish_speak.setOnClickListener(view -> {
            voiceRecorder.stopRecording(true);
            z_recording.setVisibility(View.GONE);
            z_voice_play.setVisibility(View.VISIBLE);
        });

        iv_cancle_speak.setOnClickListener(view -> {
            voiceRecorder.stopRecording(false);
            z_recording.setVisibility(View.GONE);
            z_text.setVisibility(View.VISIBLE);
        });

        iv_voice_play.setOnClickListener(view -> {
            if (isPlay[0]){
                voicePlayer.pause();
                iv_voice_play.setImageDrawable(getResources().getDrawable(R.drawable.ic_voice_recording_play));
            }else {
                voicePlayer.play();
                iv_voice_play.setImageDrawable(getResources().getDrawable(R.drawable.ic_voice_recording_pause));
            }
            isPlay[0] = !isPlay[0];
        });

        iv_delect_speak.setOnClickListener(view -> {
            sendTask.setRefuse_voice_name("");
            sendTask.setRefuse_voice_path("");
            sendTask.setRefuse_voice_length("");
            voicePlayer.stop();
            isPlay[0] = false;
            iv_voice_play.setImageDrawable(getResources().getDrawable(R.drawable.ic_voice_recording_play));
            z_voice_play.setVisibility(View.GONE);
            z_text.setVisibility(View.VISIBLE);
        });

        tv_yes.setOnClickListener(view -> {
            if (voiceRecorder.isRecording()){
                ToastUtils.showError("正在录音中，请保存录音后操作");
                return;
            }
            String reason = et_reason.getText().toString();

            // At least one of a typed reason or a recorded voice is required before the request is
            // sent.
            if (StringUtils.isEmpty(reason) && StringUtils.isEmpty(sendTask.getRefuse_voice_path())){
                ToastUtils.showWarning("请输入拒收原因");
                return;
            }

            sendTask.setRefuse_reason(reason);
            KeyboardUtils.hideKeyboard(instance);
            refuseTask(sendTask);
        });

        iv_close.setOnClickListener(v -> refuseDialog.dismiss());

        refuseDialog.setCanceledOnTouchOutside(false);
        refuseDialog.setOnDismissListener(dialogInterface -> {
            KeyboardUtils.hideKeyboard(instance);
            voicePlayer.stop();
            voiceRecorder.stopRecording(false);
        });
        refuseDialog.setContentView(dialogView);
        refuseDialog.show();
    }

    /**
     * Sends the accept call for taskId and reloads on success. loadTaskDetail is posted with
     * runOnUiThread because its result ends up changing views. The error callback is empty, so a
     * failed call shows no message.
     */
    private void acceptTask(){
        RxHttpTool.taskAccept(instance, taskId, new StringResultListener() {
            @Override
            public void onLoaded(String data) {
                ToastUtils.showSuccess("任务已接办");
                runOnUiThread(() -> loadTaskDetail());
            }

            @Override
            public void onError(String message) {

            }
        });
    }

    /**
     * Sends the completion approval for taskId, then toasts and reloads on success, with the same
     * runOnUiThread pattern as acceptTask.
     */
    private void approveDone(){
        RxHttpTool.taskDone(instance, taskId, new StringResultListener() {
            @Override
            public void onLoaded(String data) {
                ToastUtils.showSuccess("审核已通过");
                runOnUiThread(() -> loadTaskDetail());
            }

            @Override
            public void onError(String message) {

            }
        });
    }

    /**
     * Sends a reminder for taskId, then toasts and reloads on success.
     */
    private void remindTask(){
        RxHttpTool.taskRemind(instance, taskId, new StringResultListener() {
            @Override
            public void onLoaded(String data) {
                ToastUtils.showSuccess("任务已提醒");
                runOnUiThread(() -> loadTaskDetail());
            }

            @Override
            public void onError(String message) {

            }
        });
    }

    /**
     * Sends the return call for taskId, then toasts and reloads on success so the new status picks
     * the action bars.
     */
    private void returnTask(){
        RxHttpTool.taskReturn(instance, taskId, new StringResultListener() {
            @Override
            public void onLoaded(String data) {
                ToastUtils.showSuccess("任务已退回");
                runOnUiThread(() -> loadTaskDetail());
            }

            @Override
            public void onError(String message) {

            }
        });
    }

    /**
     * On Lollipop and later, lets content draw under a fully transparent status bar: it clears the
     * translucent flag, requests a stable fullscreen layout and takes over drawing of the bar
     * background. On KitKat it can only set the translucent flag. initToolbar calls this before
     * fixing the toolbar height.
     */
    public void setTransparentStatusBar(){
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            Window window = getWindow();
            window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
            window.getDecorView().setSystemUiVisibility(
                    View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN
                            | View.SYSTEM_UI_FLAG_LAYOUT_STABLE);
            window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
            window.setStatusBarColor(Color.TRANSPARENT);
        }else if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            Window window = getWindow();
            window.addFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
        }
    }

    /**
     * Gallery picks return with ImagePicker.RESULT_CODE_ITEMS and request code 1000, the code
     * showImagePicker uses to start ImageGridActivity. Every other result is handed to photoTool
     * when one exists.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // 1004: 相册选择返回，1000: showImagePicker 中的请求码
        if (resultCode == ImagePicker.RESULT_CODE_ITEMS) {
            if (data != null && requestCode == 1000) {
                ArrayList<ImageItem> images = (ArrayList<ImageItem>) data.getSerializableExtra("extra_result_items");
                if (null != images && images.size() > 0) {
                    Map<String,String> map;
                    // The placeholder is removed, the picks are appended as img_name and img_path
                    // maps, and a new placeholder named add is appended, so the add tile stays
                    // last. Example: 2 photos plus the placeholder and 3 picks give 5 photos plus
                    // the placeholder.
                    if (imgSource == 1){
                        if (feedbackImgs.size() > 0){
                            feedbackImgs.remove(feedbackImgs.size()-1);
                        }
                        for (int i = 0; i < images.size(); i++){
                            map = new HashMap<>();
                            map.put("img_name", images.get(i).name);
                            map.put("img_path", images.get(i).path);
                            feedbackImgs.add(map);
                        }
                        map = new HashMap<>();
                        map.put("img_name", "add");
                        map.put("img_path", "path");
                        feedbackImgs.add(map);

                        feedbackImgAdapter.notifyDataSetChanged();
                    }else if (imgSource == 2){
                        if (progressImgs.size() > 0){
                            progressImgs.remove(progressImgs.size()-1);
                        }
                        for (int i = 0; i < images.size(); i++){
                            map = new HashMap<>();
                            map.put("img_name", images.get(i).name);
                            map.put("img_path", images.get(i).path);
                            progressImgs.add(map);
                        }
                        map = new HashMap<>();
                        map.put("img_name", "add");
                        map.put("img_path", "path");
                        progressImgs.add(map);

                        progressImgAdapter.notifyDataSetChanged();
                    }
                }
            }
        }else {
            if (null != photoTool){
                photoTool.onActivityResult(requestCode, resultCode, data);
            }
        }
    }

    /**
     * Adds one camera file to whichever list imgSource selects, using the same steps as gallery
     * picks: remove the placeholder, append the photo, re-add the placeholder. A null file is
     * ignored, and with imgSource 0 nothing changes.
     */
    @Override
    public void onPhotoCallBack(File file) {
        if (file == null) return;

        Map<String,String> map;
        if (imgSource == 1){
            if (feedbackImgs.size() > 0){
                feedbackImgs.remove(feedbackImgs.size()-1);
            }

            map = new HashMap<>();
            map.put("img_name", file.getName());
            map.put("img_path", file.getAbsolutePath());
            feedbackImgs.add(map);
            map = new HashMap<>();
            map.put("img_name", "add");
            map.put("img_path", "path");
            feedbackImgs.add(map);
            feedbackImgAdapter.notifyDataSetChanged();
        }else if (imgSource == 2){
            if (progressImgs.size() > 0){
                progressImgs.remove(progressImgs.size()-1);
            }

            map = new HashMap<>();
            map.put("img_name", file.getName());
            map.put("img_path", file.getAbsolutePath());
            progressImgs.add(map);
            map = new HashMap<>();
            map.put("img_name", "add");
            map.put("img_path", "path");
            progressImgs.add(map);
            progressImgAdapter.notifyDataSetChanged();
        }

    }

    /**
     * Routes permission results by code: PhotoTool's code goes to photoTool, and 1002 goes to the
     * recorder of the most recently opened dialog. Each is forwarded only when its target exists.
     */
    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        if (PhotoTool.PERMISSION_CODE == requestCode){
            if (null != photoTool){
                photoTool.onRequestPermissionsResult(requestCode ,permissions ,grantResults);
            }
        }else if (1002 == requestCode){
            if (null != voiceRecorder){
                voiceRecorder.onRequestPermissionsResult(requestCode, permissions, grantResults);
            }
        }
    }

    /**
     * Looks up the four detail players and reloads the task on every resume, so returning from the
     * viewer or the progress history shows fresh data.
     */
    @Override
    protected void onResume() {
        super.onResume();
        workVoicePlayer = findViewById(R.id.voicePlayer);
        refuseVoicePlayer = findViewById(R.id.refuseVoicePlayer);
        doneVoicePlayer = findViewById(R.id.doneVoicePlayer);
        doneRefuseVoicePlayer = findViewById(R.id.doneRefuseVoicePlayer);

        loadTaskDetail();
    }

    /**
     * i identifies the list the tap came from and i1 the position. The numbers match those given
     * to the adapters in this class (2 for done images, 3 for feedback, 4 for progress), and 1
     * reads reportImgs. A tap on a real photo opens the viewer; in lists 3 and 4, a tap on the add
     * entry opens the picker instead, after the nine-photo check.
     */
    @Override
    public void onItemClick(int i, int i1) {
        ArrayList<String> pics = new ArrayList<>();
        if (1 == i){

            for (int j = 0; j < reportImgs.size(); j++) {
                pics.add(reportImgs.get(j).get("img_path"));
            }
        }else if (2 == i){

            for (int j = 0; j < doneImgs.size(); j++) {
                pics.add(doneImgs.get(j).get("img_path"));
            }
        }else if (3 == i){
            imgSource = 1;
            // imgSource is set before the picker opens, so the result lands in this list even if
            // the other photo dialog was opened earlier.
            if (feedbackImgs.get(i1).get("img_name").equals("add")){

                if (feedbackImgs.size() > 9){
                    ToastUtils.showWarning("照片不能超过9张");
                    return;
                }

                showImagePicker(false);
                return;
            }

            // The viewer list leaves out the trailing placeholder, so position i1 still points at
            // the tapped photo.
            for (int j = 0; j < feedbackImgs.size()-1; j++) {
                pics.add(feedbackImgs.get(j).get("img_path"));
            }
        }else if (4 == i){
            imgSource = 2;
            if (progressImgs.get(i1).get("img_name").equals("add")){

                if (progressImgs.size() > 9){
                    ToastUtils.showWarning("照片不能超过9张");
                    return;
                }

                showImagePicker(false);
                return;
            }

            for (int j = 0; j < progressImgs.size()-1; j++) {
                pics.add(progressImgs.get(j).get("img_path"));
            }
        }
        PictureConfig pictureConfig = new PictureConfig.Builder()
                .setListData(pics)
                .setPosition(i1)
                .setDownloadPath(FileConstants.downloadDir)
                .setIsShowNumber(true)
                .needDownload(true)
                .setPlacrHolder(R.mipmap.empty_photo)
                .build();
        ImagePagerActivity.startActivity(MaintainWorkTaskDetailActivity.this,pictureConfig);
    }

    /**
     * Posts the assignment. On success it toasts, closes the assign dialog and reloads. On failure
     * it shows the server's message and leaves the dialog open.
     */
    private void assignTask(ModelMaintainTask sendTask){
        RxHttpTool.taskNewAssigned(instance, sendTask, new StringResultListener() {
            @Override
            public void onLoaded(String data) {
                ToastUtils.showSuccess("操作成功");
                assignDialog.dismiss();
                runOnUiThread(() -> loadTaskDetail());
            }

            @Override
            public void onError(String message) {
                ToastUtils.showWarning(message);
            }
        });
    }

    /**
     * On success, closes the feedback dialog and reloads. On error, posts a failure toast to the
     * UI thread.
     */
    private void feedbackTask(ModelMaintainTask sendTask){

        RxHttpTool.taskFeedback(instance, sendTask, new StringSuccessListener() {

            @Override
            public void onSuccess(String data) {
                ToastUtils.showSuccess("操作成功");
                feedbackDialog.dismiss();
                runOnUiThread(() -> loadTaskDetail());
            }

            @Override
            public void onError(String message) {
                runOnUiThread(() -> ToastUtils.showError("操作失败"));
            }
        });

    }

    /**
     * Removes the entry at i1 from the feedback list (3) or the progress list (4) and refreshes
     * that grid.
     */
    @Override
    public void onItemDelete(int i, int i1) {
        if (3 == i){
            feedbackImgs.remove(i1);
            feedbackImgAdapter.notifyDataSetChanged();
        }else if (4 == i){
            progressImgs.remove(i1);
            progressImgAdapter.notifyDataSetChanged();
        }
    }

    /**
     * On success, closes the refuse dialog and reloads so the refusal section can appear. On
     * error, shows a failure toast.
     */
    private void refuseTask(ModelMaintainTask sendTask){
        RxHttpTool.taskRefuse(instance, sendTask, new StringSuccessListener() {
            @Override
            public void onSuccess(String data) {
                ToastUtils.showSuccess("操作成功");
                refuseDialog.dismiss();
                runOnUiThread(() -> loadTaskDetail());
            }

            @Override
            public void onError(String msg) {
                ToastUtils.showError("操作失败");
            }
        });
    }

    /**
     * On success, closes the audit refuse dialog and reloads. On error, shows a failure toast.
     */
    private void auditRefuseTask(ModelMaintainTask sendTask){
        RxHttpTool.taskAuditRefuse(instance, sendTask, new StringSuccessListener() {
            @Override
            public void onSuccess(String data) {
                ToastUtils.showSuccess("操作成功");
                auditRefuseDialog.dismiss();
                runOnUiThread(() -> loadTaskDetail());
            }

            @Override
            public void onError(String msg) {
                ToastUtils.showError("操作失败");
            }
        });
    }


    /**
     * One handler for every bound button. Return buttons finish the activity, and the status label
     * opens the progress history. Remind, return, approve and accept call the server at once.
     * Refuse, audit refuse, feedback, progress and both assign buttons open dialogs and need task
     * to be loaded. The four play icons toggle their player and icon only when the matching voice
     * path exists.
     */
    @OnClick({R.id.img_return, R.id.report_status, R.id.iv_voice_play, R.id.iv_done_voice_play, R.id.iv_refuse_voice_play,
            R.id.iv_done_refuser_voice_play, R.id.z_work_task_detail_new_accept, R.id.task_detail_leaderdown,
            R.id.mp_detail_finish_refuser, R.id.mp_detail_finish, R.id.mp_detail_finish_failed, R.id.mp_report_action,
            R.id.mp_detail_leaderpass, R.id.mp_detail_refuse, R.id.task_recent_detail, R.id.task_detail_remind, R.id.mp_detail_return})
    public void onViewClicked(View view) {
        switch (view.getId()) {

            case R.id.img_return:
            case R.id.tv_top_return:
            case R.id.mp_detail_return:
                ActivityUtils.finishActivity(this);

                break;
            case R.id.report_status:
                // 任务进度历史记录
                if (null == task) return;
                Bundle bundle = new Bundle();
                // Passes the task id to the history screen under the key id.
                bundle.putString("id", String.valueOf(task.getId()));
                ActivityUtils.startActivity(instance, MaintainWorkJinduHistoryActivity.class, bundle);
                break;
            case R.id.task_detail_remind:
                // 提醒
                remindTask();
                break;

            case R.id.task_detail_leaderdown:
                // 退回
                returnTask();
                break;

            case R.id.mp_detail_finish:
                // 审批 完工
                approveDone();

                break;

            case R.id.mp_detail_finish_failed:
                // 完工
                if (null == task) return;
                showFeedbackDialog();
                break;
            case R.id.z_work_task_detail_new_accept:
                // 新任务、指定 接办
                if (null == task) return;

                // false gives the dialog the new-assignment title, while task_recent_detail passes
                // true for the change title. Both openings clear and reuse taskForAssign.
                showAssignDialog(false);
                break;
            case R.id.task_recent_detail:
                // 修改接办
                if (null == task) return;
                showAssignDialog(true);
                break;
            case R.id.mp_detail_leaderpass:
                // 接办

                acceptTask();

                break;
            case R.id.mp_detail_refuse:
                // 拒绝
                if (null == task) return;
                showRefuseDialog();
                break;
            case R.id.mp_report_action:
                // 上报进度
                if (null == task) return;
                showProgressDialog();
                break;
            case R.id.iv_voice_play:
                if (null == task || null == task.getWtjl() || StringUtils.isEmpty(task.getWtjl().getVoice_path())){
                    return;
                }

                // Toggles between pause and play and flips the flag afterwards. The completion
                // callback set in bindTaskInfo resets it when the clip ends.
                if (workVoicePlaying){
                    workVoicePlayer.pause();
                    iv_voice_play.setImageDrawable(getResources().getDrawable(R.drawable.ic_voice_recording_play));
                }else {
                    workVoicePlayer.play();
                    iv_voice_play.setImageDrawable(getResources().getDrawable(R.drawable.ic_voice_recording_pause));
                }
                workVoicePlaying = !workVoicePlaying;

                break;
            case R.id.iv_done_voice_play:
                if (null == task || StringUtils.isEmpty(task.getOperationjl().getDone_voice_path())){
                    return;
                }

                if (doneVoicePlaying){
                    doneVoicePlayer.pause();
                    iv_done_voice_play.setImageDrawable(getResources().getDrawable(R.drawable.ic_voice_recording_play));
                }else {
                    doneVoicePlayer.play();
                    iv_done_voice_play.setImageDrawable(getResources().getDrawable(R.drawable.ic_voice_recording_pause));
                }
                doneVoicePlaying = !doneVoicePlaying;

                break;
            case R.id.iv_done_refuser_voice_play:
                if (null == task || StringUtils.isEmpty(task.getOperationjl().getDone_refuse_voice_path())){
                    return;
                }

                if (doneRefuseVoicePlaying){
                    doneRefuseVoicePlayer.pause();
                    iv_done_refuser_voice_play.setImageDrawable(getResources().getDrawable(R.drawable.ic_voice_recording_play));
                }else {
                    doneRefuseVoicePlayer.play();
                    iv_done_refuser_voice_play.setImageDrawable(getResources().getDrawable(R.drawable.ic_voice_recording_pause));
                }
                doneRefuseVoicePlaying = !doneRefuseVoicePlaying;

                break;
            case R.id.iv_refuse_voice_play:
                if (null == task || StringUtils.isEmpty(task.getOperationjl().getRefuse_voice_path())){
                    return;
                }

                if (refuseVoicePlaying){
                    refuseVoicePlayer.pause();
                    iv_refuse_voice_play.setImageDrawable(getResources().getDrawable(R.drawable.ic_voice_recording_play));
                }else {
                    refuseVoicePlayer.play();
                    iv_refuse_voice_play.setImageDrawable(getResources().getDrawable(R.drawable.ic_voice_recording_pause));
                }
                refuseVoicePlaying = !refuseVoicePlaying;

                break;
            case R.id.mp_detail_finish_refuser:
                // 审核不通过
                if (null == task) return;

                showAuditRefuseDialog();
                break;
            default:
                break;
        }
    }



    List<BaseModel> jbdwList;
    List<BaseModel> jbdwMemberList;

    /**
     * Separate task object used as the assign request. It starts as an empty task, and
     * loadTaskDetail replaces it with each fresh parse of the detail.
     */
    ModelMaintainTask taskForAssign = new ModelMaintainTask();
    /**
     * Labels of the currently open assign dialog. Each showAssignDialog call repoints these fields
     * to the new dialog's views.
     */
    TextView jbdwNameView;
    TextView jbdwUserView;
    TextView doneTimeView;
    /**
     * Opens the assign dialog on taskForAssign after clearing its unit, member, done time and
     * remark, so each opening starts blank. A unit is picked through openJbdwList and a member
     * through openJbdwMemberList; a member can be picked only after a unit id is set. Submit
     * requires both, then adds the task id, the remark and the stored user id.
     */
    private void showAssignDialog(boolean isChange){
        assignDialog = new CustomDialog(instance);

        View dialogView = View.inflate(instance, R.layout.dialog_maintain_task_assign, null);
        ModelMaintainTask sendTask = taskForAssign;
        sendTask.setJbdw_id("");
        sendTask.setJbdw_user_id("");
        sendTask.setDone_time(null);
        sendTask.setRemark("");

        TextView tv_title = dialogView.findViewById(R.id.tv_title);
        LinearLayout z_select_jbdw = dialogView.findViewById(R.id.z_select_jbdw);
        LinearLayout z_select_jbdw_user = dialogView.findViewById(R.id.z_select_jbdw_user);
        LinearLayout z_select_done_time = dialogView.findViewById(R.id.z_select_done_time);

        jbdwNameView = dialogView.findViewById(R.id.tv_select_jbdw_name);
        jbdwUserView = dialogView.findViewById(R.id.tv_jbdw_user_name);
        doneTimeView = dialogView.findViewById(R.id.tv_select_done_time);
        EditText remarkEdit = dialogView.findViewById(R.id.et_remark);
        TextView tv_yes = dialogView.findViewById(R.id.tv_assign_yes);
        ImageView iv_close = dialogView.findViewById(R.id.iv_assign_close);

        if (isChange){
            tv_title.setText("修改交办单");
        }else {
            tv_title.setText("任务交办");
        }

        z_select_jbdw.setOnClickListener(view -> openJbdwList(sendTask, false));

        z_select_jbdw_user.setOnClickListener(view -> {
            if (StringUtils.isEmpty(sendTask.getJbdw_id())){
                ToastUtils.showWarning("请选择接办单位");
                return;
            }
            openJbdwMemberList(sendTask, false, false);
        });

        z_select_done_time.setOnClickListener(view -> {
            DatePickerDialog2 datePickerDialog =
                    new DatePickerDialog2(instance, DateUtils.getCurrentYear(), DateUtils.getCurrentYear() + 5);
            datePickerDialog.getConfirmButton().setOnClickListener(listener -> {
                // Builds yyyy-MM-dd HH:mm text from the picker and compares it with the current
                // time cut to the minute. A deadline earlier than that is refused, while one equal
                // to the current minute is accepted. The picker offers years from the current year
                // to five years ahead.
                String datetime = datePickerDialog.getYear() + "-" + datePickerDialog.getMonth()
                        + "-" + datePickerDialog.getDay() + " " + datePickerDialog.getHour()
                        + ":" + datePickerDialog.getMinute();
                Date currentDate = DateUtils.parse("yyyy-MM-dd HH:mm",datetime);
                Date system_currentDate = DateUtils.parse("yyyy-MM-dd HH:mm",DateUtils.getCurrentTime("yyyy-MM-dd HH:mm"));
                DateUtils.getCurrentTime("yyyy-MM-dd HH:mm");
                if (currentDate.getTime() < system_currentDate.getTime()){
                    ToastUtils.showWarning("完成期限不能小于当前时间");
                    return;
                }
                // The request gets DateUtils.dateToString of the parsed date, while the label
                // shows the raw picker text.
                sendTask.setDone_time(DateUtils.dateToString(currentDate));
                doneTimeView.setText(datetime);
                datePickerDialog.dismiss();
            });
            datePickerDialog.getCancelButton().setOnClickListener(listener -> {
                datePickerDialog.dismiss();
            });
            datePickerDialog.setMode(false);
            datePickerDialog.setCancelable(false);
            datePickerDialog.show();
        });

        tv_yes.setOnClickListener(view -> {
            String remark = remarkEdit.getText().toString();

            if (StringUtils.isEmpty(sendTask.getJbdw_id())){
                ToastUtils.showWarning("请选择接办单位");
                return;
            }
            if (StringUtils.isEmpty(sendTask.getJbdw_user_id())){
                ToastUtils.showWarning("请选择接办人员");
                return;
            }
            sendTask.setId(task.getId());
            sendTask.setRemark(remark);
            sendTask.setUser_id(SpUtils.getValue(instance, "user_id"));

            assignTask(sendTask);
        });

        iv_close.setOnClickListener(v -> {
            assignDialog.dismiss();
        });

        assignDialog.setCanceledOnTouchOutside(false);
        assignDialog.setOnDismissListener(dialogInterface -> KeyboardUtils.hideKeyboard(instance));
        assignDialog.setContentView(dialogView);
        assignDialog.show();
    }

    /**
     * Offers a choice between camera and gallery. The camera path goes through photoTool, which
     * only the photo dialogs create, so only those dialogs and onItemClick call this. The gallery
     * path sets a selection limit from the current list size, which counts the add placeholder
     * once one exists.
     */
    private void showImagePicker(boolean isCamera){
        final CustomDialog dialog = new CustomDialog(instance);
        View inflate = View.inflate(instance, R.layout.dialog_camera_or_photo, null);

        TextView tv_camera = inflate.findViewById(R.id.camera);
        TextView tv_photo = inflate.findViewById(R.id.photo);
        tv_camera.setOnClickListener(view -> {
            dialog.dismiss();
            photoTool.takePhoto(MaintainWorkTaskDetailActivity.this);
        });
        tv_photo.setOnClickListener(view -> {
            dialog.dismiss();
            ImagePicker imagePicker = ImagePicker.getInstance();
            imagePicker.setImageLoader(new GlideImageLoader());
            imagePicker.setShowCamera(false);
            imagePicker.setCrop(false);

            int imgs_size = 0;
            if (imgSource == 1){
                imgs_size = feedbackImgs.size();
            }else if (imgSource == 2){
                imgs_size = progressImgs.size();
            }

            // The limit is 10 minus the entry count, leaving room for nine photos plus the
            // placeholder; with 4 entries (3 photos and the placeholder) it is 6. When the list is
            // still empty, isCamera true lowers it from 10 to 9. With isCamera false and an empty
            // list, it stays 10.
            int maxImg = 10 - imgs_size;
            if (isCamera && imgs_size == 0){
                maxImg = 9 - imgs_size;
            }
            imagePicker.setSelectLimit(maxImg);
            Intent intent = new Intent(instance, ImageGridActivity.class);
            startActivityForResult(intent, 1000);
        });
        TextView tv_cancel = inflate.findViewById(R.id.cancel);
        tv_cancel.setOnClickListener(view -> {
            dialog.dismiss();
        });
        dialog.setContentView(inflate);
        dialog.setCanceledOnTouchOutside(false);
        dialog.show();
    }

    /**
     * Uploads the progress record. On success it closes the progress dialog and reloads; on error
     * it shows a failure toast.
     */
    private void addProgress(ModelMaintainTaskJindu sendJindu){
        RxHttpTool.addTaskJindu(instance, sendJindu, new StringSuccessListener() {

            @Override
            public void onSuccess(String data) {
                ToastUtils.showSuccess("操作成功");
                progressDialog.dismiss();
                runOnUiThread(() -> loadTaskDetail());
            }

            @Override
            public void onError(String message) {
                ToastUtils.showError("操作失败");
            }
        });
    }






    /**
     * Requests the unit list and hands it to JbdwListCallback2, along with this activity, the flag
     * and the request being edited.
     */
    private void openJbdwList(ModelMaintainTask task, boolean isChange){
        RxHttpTool.getReportJbdwList(instance, "2", "1", new JbdwListCallback2(this, isChange, task));
    }

    /**
     * Requests the members of the request's chosen jbdw_id. UserListCallback gets the same context
     * plus the isSelectXiaoji flag.
     */
    void openJbdwMemberList(ModelMaintainTask task, boolean isChange, boolean isSelectXiaoji){
        RxHttpTool.getReportJbdwMemberList(instance, "2", task.getJbdw_id(), new UserListCallback(this, isChange, task, isSelectXiaoji));
    }



    /**
     * Converts dp to pixels using the system display density. Adding 0.5 before the int cast
     * rounds to the nearest pixel: 170 dp at density 2.75 is 467.5, plus 0.5 gives 468.
     */
    public static int dpToPx(float dpValue) {
        return (int) (dpValue * Resources.getSystem().getDisplayMetrics().density + 0.5f);
    }
}
