/*
 * Shows one road work record, fetched by recordId, and lets the user act on it through three
 * dialogs: report, assign (which becomes accept when the user picks themselves) and finish.
 * onCreate sets the layout, binds the views and reads the stored user and recordId. Each onResume
 * then looks up the two voice players and reloads the record, and showRecord fills the sections
 * and decides which bottom buttons appear. The report and assign dialogs share unitList,
 * memberList and the report/assign text views with the Jbdw/Member callback classes, which fill a
 * ModelRoadLongTask before submit. Finish photos live in imgList, fed by the camera and the
 * gallery.
 */
package onemap.guojiao.com.gjonemap.road_long.ui;

import android.content.Intent;
import android.content.res.Resources;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.os.Build;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.design.widget.AppBarLayout;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.ImageView;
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
import com.youth.banner.Banner;

import java.io.File;
import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import onemap.peldavio.com.gjonemap.Base.ActivityBase;
import onemap.peldavio.com.gjonemap.R;
import onemap.guojiao.com.gjonemap.callback8.ErrorCallback;
import onemap.guojiao.com.gjonemap.callback8.IntPairCallback;
import onemap.peldavio.com.gjonemap.supervise.callback.SuperviseSuccessListener;
import onemap.peldavio.com.gjonemap.dialog.model.BaseModel;
import onemap.peldavio.com.gjonemap.model.ModelUser;
import onemap.guojiao.com.gjonemap.road_long.adapter.RoadLondImgMoreAdapter;
import onemap.guojiao.com.gjonemap.road_long.adapter.RoadLongDialogImgMoreDialog;
import onemap.peldavio.com.gjonemap.road_long.model.ModelRoadLongRecord;
import onemap.peldavio.com.gjonemap.road_long.model.ModelRoadLongRecordOperation;
import onemap.guojiao.com.gjonemap.road_long.model.ModelRoadLongTask;
import onemap.guojiao.com.gjonemap.road_long.tools.RxHttpTool;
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

/**
 * The activity is passed as the callback to both image adapters and to PhotoTool, so item taps,
 * deletions and camera files all come back here.
 */
public class RoadLongWorkRecordDetailActivity extends ActivityBase implements IntPairCallback, PhotoTool.PhotoCallBack {

    /**
     * Request code for the gallery picker. onActivityResult reads picked images only when this
     * code and ImagePicker.RESULT_CODE_ITEMS both match.
     */
    private static final int REQUEST_CODE_SELECT = 1000;

    @BindView(R.id.ll_work_record_detail)
    LinearLayout ll_work_record_detail;

    @BindView(R.id.banner)
    Banner banner;
    @BindView(R.id.iv_voice_play)
    ImageView iv_voice_play;
    @BindView(R.id.iv_jieban_voice_play)
    ImageView iv_jieban_voice_play;


    @BindView(R.id.tv_collect_time)
    TextView tv_collect_time;
    @BindView(R.id.tv_xz_name)
    TextView tv_xz_name;
    @BindView(R.id.tv_lxbm)
    TextView tv_lxbm;
    @BindView(R.id.tv_ldbm)
    TextView tv_ldbm;
    @BindView(R.id.tv_zhwz)
    TextView tv_zhwz;

    @BindView(R.id.tv_done_time)
    TextView tv_done_time;
    @BindView(R.id.tv_content)
    TextView tv_content;

    @BindView(R.id.tv_jbdw_name)
    TextView tv_jbdw_name;

    @BindView(R.id.tv_remark)
    TextView tv_remark;

    @BindView(R.id.tv_position)
    TextView tv_position;
    @BindView(R.id.tv_total)
    TextView tv_total;

    @BindView(R.id.tv_jieban_content)
    TextView tv_jieban_content;

    @BindView(R.id.recyclerview_jieban_img)
    RecyclerView recyclerview_jieban_img;

    @BindView(R.id.z_work_record_detail_assigned)
    LinearLayout z_work_record_detail_assigned;

    @BindView(R.id.z_work_record_detail_report)
    LinearLayout z_work_record_detail_report;

    @BindView(R.id.z_work_record_detail_jieban)
    LinearLayout z_work_record_detail_jieban;


    @BindView(R.id.z_done_time)
    LinearLayout z_done_time;

    @BindView(R.id.z_jieban_content)
    LinearLayout z_jieban_content;

    @BindView(R.id.z_jieban_all)
    LinearLayout z_jieban_all;

    @BindView(R.id.z_jieban_voice)
    LinearLayout z_jieban_voice;


    @BindView(R.id.z_voice_play)
    LinearLayout z_voice_play;

    @BindView(R.id.z_remark)
    LinearLayout z_remark;

    @BindView(R.id.z_jieban_img)
    LinearLayout z_jieban_img;

    //上报dialog

    TextView reportUnitText;

    /**
     * The report/assign text views are looked up again each time their dialog opens. They are
     * package-private because JbdwSelectListener, MemberListCallback and MemberSelectListener
     * write the chosen names into them.
     */
    TextView reportMemberText;

    TextView reportDoneTimeText;

    //派发dialog
    TextView assignUnitText;

    TextView assignMemberText;

    TextView assignDoneTimeText;


    private ModelUser user;
    private CustomDialog reportDialog;
    private CustomDialog assignDialog;
    private CustomDialog finishDialog;
    /**
     * A new task is created each time the report dialog opens, so earlier unit, member and time
     * picks are dropped.
     */
    ModelRoadLongTask reportTask;

    /**
     * Both lists are replaced on each unit or member reply. The select listeners read them by
     * position, so they must stay unchanged while a select dialog is open.
     */
    List<BaseModel> unitList;
    List<BaseModel> memberList;

    /**
     * These flags track whether each player is playing. The play buttons flip them, while the
     * completion callbacks and onPause reset them to false.
     */
    boolean recordVoicePlaying = false;
    boolean jiebanVoicePlaying = false;

    private String recordId;

    private ModelRoadLongRecord record;

    /**
     * Parsed from record.getImgs(). Each map's "img_path" feeds the banner page counter and the
     * type 1 image preview.
     */
    private List<Map<String, String>> bannerImgList;

    private PhotoTool photoTool;
    /**
     * Holds the finish dialog's photos as img_name/img_path maps. Once any photo is added, the
     * last entry is an "add" placeholder (img_name "add"). Counts, the upload copy and the viewer
     * list all skip that last entry.
     */
    private List<Map<String, String>> imgList;
    /**
     * Parsed from the operation's over_imgs and shown in the handled-images strip. onItemClick
     * uses it for type 2 previews.
     */
    private List<Map<String, String>> jiebanImgList;

    private RoadLongDialogImgMoreDialog imgMoreDialog;
    private RoadLondImgMoreAdapter jiebanImgAdapter;

    /**
     * Kept as a field so onRequestPermissionsResult can forward request code 1002 to the recorder
     * of the current finish dialog.
     */
    private VoiceRecorderViewNew voiceRecorder;
    private AppBarLayout appBarLayout;

    /**
     * Unlike the views bound above, both players are looked up in onResume. onPause and onDestroy
     * stop them.
     */
    VoicePlayerViewNew voicePlayer;

    VoicePlayerViewNew jiebanVoicePlayer;

    /**
     * Created once per activity. showAssignDialog clears its fields each time instead of replacing
     * it.
     */
    ModelRoadLongTask assignTask=new ModelRoadLongTask();



    /**
     * The reply's "data" string is parsed into record, and then showRecord redraws the screen. A
     * JSON error is only printed and onError is empty, so a failed load leaves the previous
     * content on screen.
     */
    private void loadRecordDetail() {

        RxHttpTool.getRecordDetail(instance, recordId, new ErrorCallback() {
            @Override
            public void onMessage(String msg) {
                try {
                    JSONObject object = new JSONObject(msg);
                    String data = object.getString("data");
                    Gson gson = new Gson();
                    Type type = new TypeToken<ModelRoadLongRecord>() {
                    }.getType();
                    record = gson.fromJson(data, type);
                    showRecord();
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onError(String msg) {

            }
        });
    }


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // initView must run first, because initData's ButterKnife.bind needs the layout that
        // initView sets with setContentView.
        initView();

        initData();


    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Both players are assigned in onResume, so this relies on onResume having run.
        voicePlayer.stop();
        jiebanVoicePlayer.stop();
    }

    @Override
    protected void onPause() {
        super.onPause();
        // The flags and icons are reset here so the next tap on either play button starts playback
        // rather than pausing.
        recordVoicePlaying = false;
        voicePlayer.stop();
        iv_voice_play.setImageDrawable(getResources().getDrawable(R.drawable.ic_play_circle));
        jiebanVoicePlaying = false;
        jiebanVoicePlayer.stop();
        iv_jieban_voice_play.setImageDrawable(getResources().getDrawable(R.drawable.ic_play_circle));
    }

    @Override
    protected void onResume() {
        super.onResume();
        // loadRecordDetail runs on every resume, for example after returning from the image viewer
        // or picker, so record and every section are refreshed each time.
        voicePlayer = findViewById(R.id.music_player_view);
        jiebanVoicePlayer = findViewById(R.id.jieban_music_player_view);

        loadRecordDetail();
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Camera/storage permission results go to photoTool. Code 1002 goes to the finish dialog's
        // recorder, and both are skipped while their dialog has never been opened.
        if (PhotoTool.PERMISSION_CODE == requestCode) {
            if (photoTool != null) {
                photoTool.onRequestPermissionsResult(requestCode, permissions, grantResults);
            }
        } else if (1002 == requestCode) {
            if (voiceRecorder != null) {
                voiceRecorder.onRequestPermissionsResult(requestCode, permissions, grantResults);
            }
        }
    }

    private void initData() {

        // Binding happens here, after initView has set the layout.
        ButterKnife.bind(this);

        //用户信息
        String strUser = SpUtils.getString(instance, "user");
        // user stays null when nothing is stored. showRecord and the assign submit both read
        // user.getUser_id().
        if (!StringUtils.isEmpty(strUser)) {
            Gson gson = new Gson();
            Type userType = new TypeToken<ModelUser>() {
            }.getType();
            user = gson.fromJson(strUser, userType);
        }

        Bundle bundle = getIntent().getExtras();
        // Without extras, recordId stays null and is passed to getRecordDetail as it is.
        if (null == bundle) {
            return;
        } else {
            recordId = bundle.getString("id");
        }


    }

    private void initView() {

        setContentView(R.layout.activity_road_long_work_record_detail);

        initToolbar();

        StatusBarTool.setStatusBarColor2(this, R.color.trans);
        StatusBarTool.applyStatusBarMode(this);
    }

    private void initToolbar() {
        Toolbar toolbar = findViewById(R.id.toolbar);
        ImageView back = findViewById(R.id.back);
        TextView title = findViewById(R.id.title);
        try {
            // On KitKat and later the status bar is made transparent first, and then the toolbar
            // padding is removed and its height fixed at 46dp.
            this.appBarLayout = (AppBarLayout) findViewById(R.id.app_bar_layout);
            if (toolbar != null) {
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
                    setStatusBarTransparent();
                    toolbar.setPadding(0, 0, 0, 0);
                    toolbar.getLayoutParams().height = dpToPx(46);
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

        // This is the scroll distance, in pixels, over which the toolbar background fades from
        // fully transparent to opaque.
        int toolbarAlphaDistance = dpToPx(150);
        if (toolbar != null) {
            Drawable toolbarBG = toolbar.getBackground();
            if (toolbarBG != null) {
                // mutate() gives this toolbar its own drawable state, so the alpha change does not
                // spread to other users of the same drawable.
                toolbarBG.mutate().setAlpha(0);
            }
        }
        appBarLayout.addOnOffsetChangedListener((appBarLayout, verticalOffset) -> {

            if (toolbar == null) {
                return;
            }

            // For example, with a distance of 300 px, an offset of -150 gives an alpha of
            // 150*255/300 = 127, with a white back icon and a transparent title. From -300 onward
            // the bar is opaque, with a black icon and a black title.
            if (verticalOffset > -toolbarAlphaDistance) {
                int alpha = -verticalOffset * 255 / toolbarAlphaDistance;
                toolbar.getBackground().mutate().setAlpha(alpha);
                back.setImageDrawable(getResources().getDrawable(R.drawable.ic_chevron_left_white_24dp));
                title.setTextColor(getResources().getColor(R.color.trans));
            } else {
                toolbar.getBackground().mutate().setAlpha(255);
                back.setImageDrawable(getResources().getDrawable(R.drawable.ic_chevron_left_black_24dp));
                title.setTextColor(getResources().getColor(R.color.black));
            }
        });

    }

    private void showRecord() {

        // record is null when the reply had no usable "data", and then nothing is redrawn.
        if (null == record) {
            return;
        }

        // Text fields are written only when present, so an empty value leaves whatever the view
        // already shows, such as text from an earlier load.
        if (!StringUtils.isEmpty(record.getCollection_time())) {
            String sTime = DateUtils.formatDate(record.getCollection_time(), "yyyy-MM-dd HH:mm");
            tv_collect_time.setText(sTime);
        }
        if (null != record.getXz()) {
            tv_xz_name.setText(record.getXz().getArea_name());
        }
        if (!StringUtils.isEmpty(record.getLxbm())) {
            tv_lxbm.setText(record.getLxbm());
        }
        if (!StringUtils.isEmpty(record.getLdbm())) {
            tv_ldbm.setText(record.getLdbm());
        }
        if (!StringUtils.isEmpty(record.getZh_wz())) {
            tv_zhwz.setText(record.getZh_wz());
        }


        //接办单位
        if (null != record.getOperationjl() && null != record.getOperationjl().getJiebdw()) {
            tv_jbdw_name.setText(record.getOperationjl().getJiebdw().getJbdw_name());
        }


        //完成时间
        if (!StringUtils.isEmpty(record.getDone_time())) {
            String sTime = DateUtils.formatDate(record.getDone_time(), "yyyy-MM-dd HH:mm");
            tv_done_time.setText(sTime);
            z_done_time.setVisibility(View.VISIBLE);
        }else {
            z_done_time.setVisibility(View.GONE);
        }


        if (!StringUtils.isEmpty(record.getContent())) {
            tv_content.setText(record.getContent());
        }

        //语音
        if (!StringUtils.isEmpty(record.getVoice_path())) {

            // The completion callback resets the flag, the icon and the player, so the next tap
            // plays from the start.
            voicePlayer.prepare(this, record.getVoice_path());
            voicePlayer.setMusicPlayerComplete(() -> {
                recordVoicePlaying = false;
                iv_voice_play.setImageDrawable(getResources().getDrawable(R.drawable.ic_play_circle));
                voicePlayer.reset();
            });
            z_voice_play.setVisibility(View.VISIBLE);

        } else {
            z_voice_play.setVisibility(View.GONE);

        }

        //banner
        if (!StringUtils.isEmpty(record.getImgs())) {
            // Each image map's "img_path" becomes one banner page, and a copy of that path list
            // feeds the full-screen viewer.
            banner.setVisibility(View.VISIBLE);
            Gson gson = new Gson();
            Type type = new TypeToken<List<Map<String, String>>>() {
            }.getType();
            bannerImgList = gson.fromJson(record.getImgs(), type);
            banner.setBannerStyle(0);
            banner.setImageLoader(new BannerGlideImageLoader());
            List<String> imgList = new ArrayList<>();
            for (Map<String, String> item : bannerImgList) {
                imgList.add(item.get("img_path"));
            }
            banner.setImages(imgList);
            banner.isAutoPlay(true);
            banner.setDelayTime(2000);
            banner.setOnPageChangeListener(new ViewPager.OnPageChangeListener() {
                @Override
                public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

                }

                @Override
                public void onPageSelected(int position) {
                    // This maps the banner's page index to a 1-based counter. For example, with 3
                    // images, page 0 shows 3, page 4 shows 1 and page 2 shows 2.
                    if (position == 0) {
                        position = bannerImgList.size();
                    }
                    if (position > bannerImgList.size()) {
                        position = 1;
                    }
                    tv_position.setText(position + "");

                }

                @Override
                public void onPageScrollStateChanged(int state) {

                }
            });

            // A copy is made for the viewer's list data, and the tapped banner position is passed
            // as the starting image.
            ArrayList<String> allList = new ArrayList<>(imgList);
            banner.setOnBannerListener((position -> {
                PictureConfig config = new PictureConfig.Builder()
                        .setListData(allList)
                        .setPosition(position)
                        .setDownloadPath(FileConstants.downloadDir)
                        .setIsShowNumber(true)
                        .needDownload(true)
                        .setPlacrHolder(R.drawable.ic_default_icon)
                        .build();

                ImagePagerActivity.startActivity(instance, config);
            }));

            // The total is the number of parsed image maps, so it matches the page counter above.
            tv_total.setText(bannerImgList.size() + "");

            //开始轮播
            banner.start();
        } else {
            banner.setVisibility(View.GONE);
        }

        //备注remark
        if (!StringUtils.isEmpty(record.getRemark())) {
            z_remark.setVisibility(View.VISIBLE);
            tv_remark.setText(record.getRemark());
        }else {
            z_remark.setVisibility(View.GONE);
        }

        //接办文字
        if (null != record.getOperationjl() && !StringUtils.isEmpty(record.getOperationjl().getOver_reason())) {
            tv_jieban_content.setText(record.getOperationjl().getOver_reason());
        }else {
            z_jieban_all.setVisibility(View.GONE);
        }

        //接办语音
        if (null != record.getOperationjl() && !StringUtils.isEmpty(record.getOperationjl().getOver_voice_path())) {
            z_jieban_voice.setVisibility(View.VISIBLE);
            // The handled-record voice gets its own player and flag, kept separate from the main
            // record's voice.
            jiebanVoicePlayer.prepare(this, record.getOperationjl().getOver_voice_path());
            jiebanVoicePlayer.setMusicPlayerComplete(() -> {
                jiebanVoicePlaying = false;
                iv_jieban_voice_play.setImageDrawable(getResources().getDrawable(R.drawable.ic_play_circle));
                jiebanVoicePlayer.reset();
            });
        } else {
            z_jieban_voice.setVisibility(View.GONE);

        }

        //接办图片

        if (null != record.getOperationjl() && !StringUtils.isEmpty(record.getOperationjl().getOver_imgs())) {
            recyclerview_jieban_img.setVisibility(View.VISIBLE);

            Gson gson = new Gson();
            Type type = new TypeToken<List<Map<String, String>>>() {
            }.getType();
            jiebanImgList = gson.fromJson(record.getOperationjl().getOver_imgs(), type);

            RxLinearLayoutManager layoutManager = new RxLinearLayoutManager(instance, LinearLayoutManager.HORIZONTAL, false);
            recyclerview_jieban_img.setLayoutManager(layoutManager);
            // The adapter is built with type 2, so taps on these images reach onItemClick with
            // type 2 and preview jiebanImgList.
            jiebanImgAdapter = new RoadLondImgMoreAdapter(jiebanImgList, false, 2, this);

            jiebanImgAdapter.bindToRecyclerView(recyclerview_jieban_img);

        } else {
            recyclerview_jieban_img.setVisibility(View.GONE);
            z_jieban_img.setVisibility(View.GONE);

        }

        //隐藏底部按钮
        ll_work_record_detail.setVisibility(View.GONE);
        // All bottom buttons start hidden, and the checks below decide which ones to reveal.
        z_work_record_detail_report.setVisibility(View.GONE);
        z_work_record_detail_assigned.setVisibility(View.GONE);
        z_work_record_detail_jieban.setVisibility(View.GONE);


        // Buttons stay hidden when the current user is the operation's user_id. Otherwise all
        // three are shown and then trimmed. For example, with area_level "2" and a status other
        // than "7", report is hidden while assign and finish stay visible, so the container shows.
        if (!StringUtils.isNull(record.getOperationjl()) && user.getUser_id().equals(record.getOperationjl().getUser_id())) {
            ll_work_record_detail.setVisibility(View.GONE);
            z_work_record_detail_report.setVisibility(View.GONE);
            z_work_record_detail_assigned.setVisibility(View.GONE);
            z_work_record_detail_jieban.setVisibility(View.GONE);
        } else {
            z_work_record_detail_report.setVisibility(View.VISIBLE);
            z_work_record_detail_assigned.setVisibility(View.VISIBLE);
            z_work_record_detail_jieban.setVisibility(View.VISIBLE);
            // Area levels "2" and "3" hide only the report button.
            if ("2".equals(user.getArea_level())) {
                z_work_record_detail_report.setVisibility(View.GONE);
            }
            if ("3".equals(user.getArea_level())) {
                z_work_record_detail_report.setVisibility(View.GONE);
            }
            // Operation status "7" hides all three buttons, whatever the area level.
            if(null != record.getOperationjl() && "7".equals(record.getOperationjl().getStatus())){
                z_work_record_detail_report.setVisibility(View.GONE);
                z_work_record_detail_assigned.setVisibility(View.GONE);
                z_work_record_detail_jieban.setVisibility(View.GONE);
            }
            // The container is shown only if at least one of the three buttons is still visible.
            if (z_work_record_detail_report.getVisibility() != View.VISIBLE
                    && z_work_record_detail_assigned.getVisibility() != View.VISIBLE
                    && z_work_record_detail_jieban.getVisibility() != View.VISIBLE
                    ) {
                ll_work_record_detail.setVisibility(View.GONE);
            } else {
                ll_work_record_detail.setVisibility(View.VISIBLE);
            }
        }
    }

    @OnClick({
            R.id.back,
            R.id.iv_voice_play,
            R.id.iv_jieban_voice_play,
            R.id.z_work_record_detail_report,
            R.id.z_work_record_detail_assigned,
            R.id.z_work_record_detail_jieban
    })
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.back:
                ActivityUtils.finishActivity(this);
                break;
            case R.id.iv_voice_play:

                if (null == record) {
                    break;
                }

                if (!StringUtils.isEmpty(record.getVoice_path())) {
                    // Each tap flips between play and pause, and the flag is updated only after
                    // the player call and icon change.
                    if (recordVoicePlaying) {
                        voicePlayer.pause();
                        iv_voice_play.setImageDrawable(getResources().getDrawable(R.drawable.ic_play_circle));
                    } else {
                        voicePlayer.play();
                        iv_voice_play.setImageDrawable(getResources().getDrawable(R.drawable.ic_pause_circle_filled));
                    }
                    recordVoicePlaying = !recordVoicePlaying;
                }

                break;
            case R.id.iv_jieban_voice_play:

                if (null == record) {
                    break;
                }

                // This reads the operation's voice path, and like the record voice it does nothing
                // when the path is empty.
                if (!StringUtils.isEmpty(record.getOperationjl().getOver_voice_path())) {
                    if (jiebanVoicePlaying) {
                        jiebanVoicePlayer.pause();
                        iv_jieban_voice_play.setImageDrawable(getResources().getDrawable(R.drawable.ic_play_circle));
                    } else {
                        jiebanVoicePlayer.play();
                        iv_jieban_voice_play.setImageDrawable(getResources().getDrawable(R.drawable.ic_pause_circle_filled));
                    }
                    jiebanVoicePlaying = !jiebanVoicePlaying;
                }

                break;
            case R.id.z_work_record_detail_report://上报

                showReportDialog();

                break;
            case R.id.z_work_record_detail_assigned://派发

                if (null == record) {
                    break;
                }

                showAssignDialog();

                break;
            case R.id.z_work_record_detail_jieban://结办

                if (null == record) {
                    break;
                }

                showFinishDialog();
                break;
            default:
                break;
        }
    }

    //结办
    private void showFinishDialog() {


        // A new operation is created each time the dialog opens. It gets its voice fields from the
        // recorder callback, and its reason, photos and ids on submit.
        ModelRoadLongRecordOperation operation = new ModelRoadLongRecordOperation();

        // A one-element array lets the lambdas below flip the playing state, since captured locals
        // must be effectively final.
        boolean[] voicePlaying = new boolean[1];
        voicePlaying[0] = false;

        //创建弹出层
        finishDialog = new CustomDialog(instance);

        View view = View.inflate(instance, R.layout.jieban_work_order_dialog, null);

        TextView tv_dialog_title = view.findViewById(R.id.tv_dialog_title);

        TextView tv_reason_title = view.findViewById(R.id.tv_reason_title);

        LinearLayout z_add_photo = view.findViewById(R.id.z_add_photo);

        EditText et_reason = view.findViewById(R.id.et_reason);

        RecyclerView recyclerview = view.findViewById(R.id.recyclerview);

        LinearLayout z_voice = view.findViewById(R.id.z_voice);

        ImageView iv_start_record = view.findViewById(R.id.iv_start_record);

        LinearLayout z_recording = view.findViewById(R.id.z_recording);
        voiceRecorder = view.findViewById(R.id.voice_recorder_view);

        ImageView iv_recording_done = view.findViewById(R.id.iv_recording_done);
        ImageView iv_recording_cancel = view.findViewById(R.id.iv_recording_cancel);

        LinearLayout z_play_record = view.findViewById(R.id.z_play_record);
        ImageView iv_voice_play = view.findViewById(R.id.iv_voice_play);
        VoicePlayerViewNew voicePlayer = view.findViewById(R.id.music_player_view);

        ImageView iv_delete_voice = view.findViewById(R.id.iv_delete_voice);

        TextView tv_submit = view.findViewById(R.id.tv_jieban_submit);
        ImageView iv_close = view.findViewById(R.id.iv_jieban_close);

        tv_dialog_title.setText("问题结办");
        tv_reason_title.setText("结办原因");
        et_reason.setHint("请输入结办原因");

        z_add_photo.setOnClickListener(v -> {
            et_reason.clearFocus();
            // The size check counts the trailing "add" placeholder once any photo exists.
            if (null != imgList && imgList.size() >= 9) {
                ToastUtils.show("照片不能超过9张");
                return;
            }
            showPhotoPickDialog(true);
        });

        // photoTool, imgList and the adapter are rebuilt on each opening, so photos from an
        // earlier dialog are discarded. The adapter type 3 routes taps and deletes to onItemClick
        // and onItemDelete with type 3.
        photoTool = new PhotoTool(instance, this);

        imgList = new ArrayList<>();
        recyclerview.setLayoutManager(new GridLayoutManager(instance, 3));
        imgMoreDialog = new RoadLongDialogImgMoreDialog(imgList, true, 3, this);
        imgMoreDialog.bindToRecyclerView(recyclerview);

        // When a recording is delivered, its name, path and length (stored as a String) go into
        // operation, and the dialog's own player is prepared with it.
        voiceRecorder.setVoiceRecorderCallback((voiceName, voicePath, voiceLength) -> {

            operation.setOver_voice_name(voiceName);
            operation.setOver_voice_path(voicePath);
            operation.setOver_voice_length(String.valueOf(voiceLength));

            voicePlayer.prepare(instance, voicePath);

        });

        voicePlayer.setMusicPlayerComplete(() -> {
            voicePlaying[0] = false;
            iv_voice_play.setImageDrawable(getResources().getDrawable(R.drawable.ic_play_circle));
            voicePlayer.reset();
        });

        //开始录音
        iv_start_record.setOnClickListener(view1 -> {

            // Recording starts only inside the checkPermissions callback. Results of a permission
            // prompt come back through onRequestPermissionsResult.
            voiceRecorder.checkPermissions(RoadLongWorkRecordDetailActivity.this, () -> {
                z_voice.setVisibility(View.GONE);
                z_recording.setVisibility(View.VISIBLE);
                voiceRecorder.startRecording();

                et_reason.clearFocus();
            });

        });

        //完成录音
        iv_recording_done.setOnClickListener(view1 -> {
            // Done passes true and then shows the playback row. Cancel passes false and returns to
            // the record button.
            voiceRecorder.stopRecording(true);
            z_recording.setVisibility(View.GONE);
            z_play_record.setVisibility(View.VISIBLE);
        });

        //取消录音
        iv_recording_cancel.setOnClickListener(view1 -> {
            voiceRecorder.stopRecording(false);
            z_recording.setVisibility(View.GONE);
            z_voice.setVisibility(View.VISIBLE);
        });


        //播放录音
        iv_voice_play.setOnClickListener(view1 -> {
            if (voicePlaying[0]) {
                voicePlayer.pause();
                iv_voice_play.setImageDrawable(getResources().getDrawable(R.drawable.ic_play_circle));
            } else {
                voicePlayer.play();
                iv_voice_play.setImageDrawable(getResources().getDrawable(R.drawable.ic_pause_circle_filled));
            }
            voicePlaying[0] = !voicePlaying[0];
        });

        //删除录音
        iv_delete_voice.setOnClickListener(view1 -> {
            // The voice fields are set to empty strings, so the submit check below treats this as
            // no voice.
            operation.setOver_voice_name("");
            operation.setOver_voice_path("");
            operation.setOver_voice_length("");
            voicePlayer.stop();
            voicePlaying[0] = false;
            iv_voice_play.setImageDrawable(getResources().getDrawable(R.drawable.ic_play_circle));

            z_play_record.setVisibility(View.GONE);
            z_voice.setVisibility(View.VISIBLE);
        });

        //submit
        tv_submit.setOnClickListener(v -> {

            // Submitting is refused while the recorder is still running, so a half-finished
            // recording is never sent.
            if (voiceRecorder.isRecording()) {
                ToastUtils.error("正在录音中，请保存录音后操作");
                return;
            }

            String reason = et_reason.getText().toString();

            // At least one of typed text or recorded voice is required. A voice-only finish sends
            // an empty reason.
            if (StringUtils.isEmpty(reason) && StringUtils.isEmpty(operation.getOver_voice_path())) {
                //未输入文字 未录音
                ToastUtils.show("请输入结办原因");
                return;
            }

            // Because of the trailing placeholder, a size of 2 means one real photo. For example,
            // [photo, add] passes, but an empty list or a lone entry is refused.
            if (null == imgList || imgList.size() < 2) {
                ToastUtils.show("请拍摄结办照片");
                return;
            }

            operation.setOver_reason(reason);

            List<Map<String, String>> imgList2 = new ArrayList<>();
            // Everything except the last entry, the "add" placeholder, is copied. The copy is then
            // sent as a JSON array of img_name/img_path maps.
            for (int i = 0; i < imgList.size() - 1; i++) {
                imgList2.add(imgList.get(i));
            }


            Gson gson = new Gson();
            String imgsStr = gson.toJson(imgList2);
            operation.setOver_imgs(imgsStr);

            operation.setWt_id(String.valueOf(record.getId()));
            // The user id is read from the "user_id" preference, not from the parsed user object.
            operation.setUser_id(SpUtils.readString(instance, "user_id"));

            submitFinish(operation);

        });

        //关闭弹出层
        iv_close.setOnClickListener(v -> {
            finishDialog.dismiss();
        });

        finishDialog.setCanceledOnTouchOutside(false);
        // Closing the dialog stops its player and any running recording, so nothing keeps playing
        // or recording afterwards.
        finishDialog.setOnDismissListener(dialogInterface -> {
            KeyboardUtils.hideKeyboard(instance);
            voicePlayer.stop();
            voiceRecorder.stopRecording(false);
        });
        finishDialog.setContentView(view);
        finishDialog.show();

    }

    //上报成功
    private void showReportSuccessDialog() {

        CustomDialog tempDialog = new CustomDialog(instance);
        View v = LayoutInflater.from(instance).inflate(R.layout.report_success_dialog, null);
        //关闭弹出层
        TextView tv_confirm = v.findViewById(R.id.tv_confirm);

        // Confirming closes this dialog and the whole detail screen.
        tv_confirm.setOnClickListener(v1 -> {
            tempDialog.dismiss();
            ActivityUtils.finishActivity(instance);
        });
        tempDialog.setCanceledOnTouchOutside(false);
        tempDialog.setContentView(v);
        tempDialog.show();
    }

    //上报
    private void showReportDialog() {

        //创建弹出层
        reportDialog = new CustomDialog(instance);
        View view = View.inflate(instance, R.layout.report_work_order_dialog, null);

        // A new task is created on every opening, so the submit checks below only see picks made
        // in this dialog.
        reportTask=new ModelRoadLongTask();

        TextView tv_dialog_title = view.findViewById(R.id.tv_dialog_title);
        //选择接办单位
        LinearLayout z_jieban_company = view.findViewById(R.id.z_report_company);
        //接办人
        LinearLayout z_jieban_member = view.findViewById(R.id.z_report_member);
        //完成时间
        LinearLayout z_time = view.findViewById(R.id.z_report_time);

        //单位名称
        reportUnitText = view.findViewById(R.id.tv_report_company_name);
        //人员名称
        reportMemberText = view.findViewById(R.id.tv_report_member_name);

        //完成时间
        reportDoneTimeText = view.findViewById(R.id.tv_report_time);

        //接办指令dialog
        EditText et_remark = view.findViewById(R.id.et_remark);

        //提交
        TextView tv_submit = view.findViewById(R.id.tv_submit);
        //关闭弹出层
        ImageView iv_close = view.findViewById(R.id.iv_report_close);

        tv_dialog_title.setText("问题上报");

        z_jieban_company.setOnClickListener(view1 -> {
            // Type 1 routes the picked names into the report text views, and jbdwtype "2" is sent
            // with the request.
            loadReportUnitList(reportTask, 1,"2");
        });

        z_jieban_member.setOnClickListener(view1 -> {
            // Members are loaded per unit, so a unit must be picked first.
            if (StringUtils.isEmpty(reportTask.getJbdw_id())) {
                ToastUtils.show("请选择接办单位");
                return;
            }
            loadReportMemberList(reportTask, false, 1);
        });

        z_time.setOnClickListener(view1 -> {

            DatePickerDialog2 reportDialog = new DatePickerDialog2(instance, DateUtils.currentYear(), DateUtils.currentYear() + 5);
            reportDialog.getConfirmView().setOnClickListener(v -> {
                // The picker's fields are joined into one string and parsed with the "yyyy-MM-dd
                // HH:mm" pattern.
                String time = reportDialog.getYear() + "-" + reportDialog.getMonth() + "-" + reportDialog.getDay() + " " + reportDialog.getHour() + ":" + reportDialog.getMinute();
                Date time1 = DateUtils.parseDate("yyyy-MM-dd HH:mm", time);
                // "Now" is also passed through that pattern, which drops the seconds, so a time in
                // the current minute compares as equal and is accepted.
                Date time2 = DateUtils.parseDate("yyyy-MM-dd HH:mm", DateUtils.nowString("yyyy-MM-dd HH:mm"));

                String nowTime = DateUtils.nowString("yyyy-MM-dd HH:mm");

                if (time1.getTime() < time2.getTime()) {
                    ToastUtils.show("完成期限不能小于当前时间");
                } else {
                    // The task stores DateUtils.dateToString of the parsed date, while the text
                    // view shows the string built from the picker.
                    reportTask.setDone_time(DateUtils.dateToString(time1));
                    reportDoneTimeText.setText(time);
                    reportDialog.dismiss();
                }
            });
            reportDialog.getCancelView().setOnClickListener(v -> {
                reportDialog.dismiss();
            });
            reportDialog.setShowTime(false);
            reportDialog.setCancelable(false);
            reportDialog.show();
        });

        //submit
        tv_submit.setOnClickListener(v -> {
            String dialog_remark = et_remark.getText().toString();

            // Only unit and member are required. The done time and remark may be left empty.
            if (StringUtils.isEmpty(reportTask.getJbdw_id())) {
                ToastUtils.show("请选择接办单位");
                return;
            }

            if (StringUtils.isEmpty(reportTask.getJbdw_user_id())) {
                ToastUtils.show("请选择接办人员");
                return;
            }

            // The record id goes into the task's id here, whereas the assign dialog puts it into
            // wt_id.
            reportTask.setId(String.valueOf(record.getId()));

            reportTask.setRemark(dialog_remark);

            reportTask.setUser_id(SpUtils.readString(instance, "user_id"));

            //上报
            submitReported(reportTask);

        });

        //关闭弹出层
        iv_close.setOnClickListener(v -> {
            reportDialog.dismiss();
        });

        reportDialog.setCanceledOnTouchOutside(false);
        reportDialog.setOnDismissListener(dialogInterface -> {
            KeyboardUtils.hideKeyboard(instance);
        });
        reportDialog.setContentView(view);
        reportDialog.show();

    }

    private void showAssignDialog() {


        //创建弹出层
        assignDialog = new CustomDialog(instance);
        View view = View.inflate(instance, R.layout.assign_work_order_dialog, null);

        // The shared assignTask is cleared here, because otherwise picks from an earlier opening
        // would carry over.
        assignTask .setJbdw_id("");
        assignTask.setJbdw_user_id("");
        assignTask.setDone_time(null);
        assignTask.setRemark("");


        TextView tv_dialog_title = view.findViewById(R.id.tv_dialog_title);
        //选择接办单位
        LinearLayout z_jieban_company = view.findViewById(R.id.z_assign_company);
        //接办人
        LinearLayout z_jieban_member = view.findViewById(R.id.z_assign_member);
        //完成时间
        LinearLayout z_time = view.findViewById(R.id.z_assign_time);

        //单位名称
        assignUnitText = view.findViewById(R.id.tv_assign_company_name);
        //人员名称
        assignMemberText = view.findViewById(R.id.tv_assign_member_name);

        //完成时间
        assignDoneTimeText = view.findViewById(R.id.tv_assign_time);
        //接办指令dialog
        EditText et_remark = view.findViewById(R.id.et_remark);
        //提交
        TextView tv_submit = view.findViewById(R.id.tv_submit);
        //关闭弹出层
        ImageView iv_close = view.findViewById(R.id.iv_assign_close);


        tv_dialog_title.setText("问题交办");

        z_jieban_company.setOnClickListener(view1 -> {
            // Type 2 routes the picked names into the assign text views, and jbdwtype "1" is sent.
            loadReportUnitList(assignTask, 2,"1");
        });

        z_jieban_member.setOnClickListener(view1 -> {
            if (StringUtils.isEmpty(assignTask.getJbdw_id())) {
                ToastUtils.show("请选择接办单位");
                return;
            }
            loadReportMemberList(assignTask, false, 2);
        });

        z_time.setOnClickListener(view1 -> {

            DatePickerDialog2 assDialog = new DatePickerDialog2(instance, DateUtils.currentYear(), DateUtils.currentYear() + 5);

            assDialog.getConfirmView().setOnClickListener(v -> {
                String time = assDialog.getYear() + "-" + assDialog.getMonth() + "-" + assDialog.getDay() + " " + assDialog.getHour() + ":" + assDialog.getMinute();
                Date time1 = DateUtils.parseDate("yyyy-MM-dd HH:mm", time);
                Date time2 = DateUtils.parseDate("yyyy-MM-dd HH:mm", DateUtils.nowString("yyyy-MM-dd HH:mm"));

                String nowTime = DateUtils.nowString("yyyy-MM-dd HH:mm");

                if (time1.getTime() < time2.getTime()) {
                    ToastUtils.show("完成期限不能小于当前时间");
                } else {
                    assignTask.setDone_time(DateUtils.dateToString(time1));
                    assignDoneTimeText.setText(time);
                    assDialog.dismiss();
                }
            });

            assDialog.getCancelView().setOnClickListener(v -> {
                assDialog.dismiss();
            });

            assDialog.setShowTime(false);
            assDialog.setCancelable(false);
            assDialog.show();
        });

        //submit
        tv_submit.setOnClickListener(v -> {
            String dialog_remark = et_remark.getText().toString();

            if (StringUtils.isEmpty(assignTask.getJbdw_id())) {
                ToastUtils.show("请选择接办单位");
                return;
            }

            if (StringUtils.isEmpty(assignTask.getJbdw_user_id())) {
                ToastUtils.show("请选择接办人员");
                return;
            }

            // The record id goes to wt_id, and the user id comes from the "user_id" preference.
            assignTask.setWt_id(record.getId());

            assignTask.setRemark(dialog_remark);

            assignTask.setUser_id(SpUtils.readString(instance, "user_id"));

            //派发
            if(!user.getUser_id().equals(assignTask.getJbdw_user_id())){
                submitAssigned(assignTask);
            }else{
                //接办
                submitAccept(assignTask);
            }
        });

        //关闭弹出层
        iv_close.setOnClickListener(v -> {
            assignDialog.dismiss();
        });

        assignDialog.setCanceledOnTouchOutside(false);
        assignDialog.setOnDismissListener(dialogInterface -> {
            KeyboardUtils.hideKeyboard(instance);
        });
        assignDialog.setContentView(view);
        assignDialog.show();

    }

    private void loadReportUnitList(ModelRoadLongTask task, int type,String jbdwtype) {
        // The type goes to the server as a string, and the same int is kept in JbdwListCallback to
        // choose which dialog's fields are filled.
        RxHttpTool.getReportJbdwList(instance, String.valueOf(type), jbdwtype, 1, 9999,
                new JbdwListCallback(this, type, task));
    }

    /**
     * This is package-private because JbdwSelectListener calls it with autoSelect true after a
     * unit pick. task.getJbdw_id() must already be set.
     */
    void loadReportMemberList(ModelRoadLongTask task, boolean autoSelect, int type) {
        RxHttpTool.getReportJbdwMemberList(instance, String.valueOf(type), task.getJbdw_id(),
                new MemberListCallback(this, autoSelect, type, task));
    }


    //接办
    private void submitAccept(ModelRoadLongTask task) {
        // On success the assign dialog and this screen both close. onError is empty, so a failure
        // leaves the dialog open with no message.
        RxHttpTool.recordAccept(instance, task, new ErrorCallback() {
            @Override
            public void onMessage(String msg) {
                ToastUtils.success("操作成功");
                assignDialog.dismiss();
                ActivityUtils.finishActivity(instance);
            }

            @Override
            public void onError(String msg) {

            }
        });
    }

    //派发
    private void submitAssigned(ModelRoadLongTask task) {
        // Same handling as submitAccept: on success the assign dialog and screen close, and
        // failures are silent.
        RxHttpTool.recordAssigned(instance, task, new ErrorCallback() {
            @Override
            public void onMessage(String msg) {
                ToastUtils.success("操作成功");
                assignDialog.dismiss();
                ActivityUtils.finishActivity(instance);
            }

            @Override
            public void onError(String msg) {

            }
        });
    }

    /**
     * Uses SuperviseSuccessListener: onSuccess closes the dialog and this screen, and onMessage
     * reports failure.
     */
    private void submitFinish(ModelRoadLongRecordOperation operation) {
        RxHttpTool.recordJieban(instance, operation, new SuperviseSuccessListener() {
            @Override
            public void onSuccess(String msg) {
                ToastUtils.success("操作成功");
                finishDialog.dismiss();
                ActivityUtils.finishActivity(instance);
            }

            @Override
            public void onMessage(String msg) {
                ToastUtils.error("操作失败");
            }

        });
    }

    //上报
    private void submitReported(ModelRoadLongTask task) {
        // On success the report dialog closes and the success dialog appears. The screen finishes
        // only when that dialog's confirm button is tapped.
        RxHttpTool.recordReported(instance, task, new ErrorCallback() {
            @Override
            public void onMessage(String msg) {
                ToastUtils.success("操作成功");
                reportDialog.dismiss();
                showReportSuccessDialog();
            }

            @Override
            public void onError(String msg) {

            }
        });
    }


    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // Only gallery picks come back with RESULT_CODE_ITEMS. Every other result goes to
        // photoTool.
        if (resultCode == ImagePicker.RESULT_CODE_ITEMS) {
            if (data != null && requestCode == REQUEST_CODE_SELECT) {

                ArrayList<ImageItem> images = (ArrayList<ImageItem>) data.getSerializableExtra("extra_result_items");
                if (null != images && images.size() > 0) {
                    // The placeholder is removed, the picks are appended and a new placeholder is
                    // added. For example, [a, add] plus picks b and c becomes [a, b, c, add].
                    if (imgList.size() > 0) {
                        imgList.remove(imgList.size() - 1);
                    }
                    //加入拍照和添加按钮
                    for (int i_1 = 0; i_1 < images.size(); i_1++) {
                        Map<String, String> imgItem = new HashMap<>();
                        imgItem.put("img_name", images.get(i_1).name);
                        imgItem.put("img_path", images.get(i_1).path);
                        imgList.add(imgItem);
                    }
                    Map<String, String> item = new HashMap<>();
                    item.put("img_name", "add");
                    // The "path" value in the placeholder is never shown, because every list built
                    // from imgList skips the last entry.
                    item.put("img_path", "path");
                    imgList.add(item);

                    imgMoreDialog.notifyDataSetChanged();

                }
            }
        } else {
            if (photoTool != null) {
                // PhotoTool was built with this activity as its callback, and onPhotoCallBack
                // receives the camera file.
                photoTool.onActivityResult(requestCode, resultCode, data);
            }
        }
    }

    @Override
    public void onPhotoCallBack(File file) {

        // Same placeholder handling as for gallery picks. The first photo turns [] into [photo,
        // add], and each later one is inserted before the placeholder.
        if (imgList.size() > 0) {
            imgList.remove(imgList.size() - 1);
        }

        Map<String, String> item1 = new HashMap<>();
        item1.put("img_name", file.getName());
        item1.put("img_path", file.getAbsolutePath());

        imgList.add(item1);

        Map<String, String> item2 = new HashMap<>();
        item2.put("img_name", "add");
        item2.put("img_path", "path");

        imgList.add(item2);

        imgMoreDialog.notifyDataSetChanged();

    }

    public static int dpToPx(float dp) {
        // The dp value is scaled by screen density and rounded to the nearest pixel. For example,
        // 150dp at density 2.75 gives 412.5 + 0.5 = 413 px.
        return (int) (dp * Resources.getSystem().getDisplayMetrics().density + 0.5f);
    }


    public void setStatusBarTransparent() {
        // On Lollipop and later, the layout extends under a white status bar. On KitKat only, the
        // translucent status flag is set instead.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            Window window = getWindow();
            window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
            window.getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN | View.SYSTEM_UI_FLAG_LAYOUT_STABLE);
            window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
            window.setStatusBarColor(Color.WHITE);
        } else if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            getWindow().addFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
        }
    }

    //清除某照片
    @Override
    public void onItemDelete(int type, int id) {
        // Only the finish dialog's photos (type 3) can be deleted. The index comes straight from
        // the adapter position.
        if (type == 3) {
            imgList.remove(id);
            imgMoreDialog.notifyDataSetChanged();
        }
    }

    //查看图片，选择照片img_name为add时，打开拍照、相册dialog
    @Override
    public void onItemClick(int type, int id) {

        ArrayList<String> list = new ArrayList<>();

        // Type 1 previews banner images and type 2 the handled images. Any other type uses the
        // finish dialog's photo list, where
        // tapping the "add" entry opens the picker instead of the viewer.
        if (1 == type) {
            for (int i = 0; i < bannerImgList.size(); i++) {
                list.add(bannerImgList.get(i).get("img_path"));
            }
        } else if (2 == type) {
            for (int i = 0; i < jiebanImgList.size(); i++) {
                list.add(jiebanImgList.get(i).get("img_path"));
            }
        } else {


            // Tapping the "add" entry opens the camera/gallery choice instead of the viewer,
            // subject to the same size check as the add-photo button.
            if (imgList.get(id).get("img_name").equals("add")) {

                if (null != imgList && imgList.size() >= 9) {
                    ToastUtils.show("照片不能超过9张");
                    return;
                }
                showPhotoPickDialog(true);
                return;
            }

            // The viewer list leaves out the last entry, the placeholder, so a tapped index lines
            // up with the same photo in the viewer.
            for (int i = 0; i < imgList.size() - 1; i++) {
                list.add(imgList.get(i).get("img_path"));
            }

        }

        PictureConfig config = new PictureConfig.Builder()
                .setListData(list)
                .setPosition(id)
                .setDownloadPath(FileConstants.downloadDir)
                .setIsShowNumber(true)
                .needDownload(true)
                .setPlacrHolder(R.drawable.ic_default_icon)
                .build();

        ImagePagerActivity.startActivity(this, config);


    }

    //打开拍照、相册dialog


    private void showPhotoPickDialog(boolean dialog) {

        CustomDialog tempDialog = new CustomDialog(instance);

        View v = View.inflate(instance, R.layout.photo_pick_dialog, null);

        TextView photo = v.findViewById(R.id.tv_take_photo);

        TextView pick = v.findViewById(R.id.tv_albums);

        TextView cancel = v.findViewById(R.id.tv_cancel);

        photo.setOnClickListener(v1 -> {
            tempDialog.dismiss();
            // The camera result comes back through onActivityResult to photoTool, and then to
            // onPhotoCallBack.
            photoTool.takePhoto(this);
        });
        pick.setOnClickListener(v1 -> {
            tempDialog.dismiss();
            ImagePicker imagePicker = ImagePicker.getInstance();
            imagePicker.setImageLoader(new GlideImageLoader());
            imagePicker.setShowCamera(false);
            imagePicker.setCrop(false);
            // The gallery limit is the cap minus the current list size, placeholder included. For
            // example, 3 photos plus the placeholder gives 9 - 4 = 5 more picks. Every caller
            // shown passes true.
            if (dialog) {
                imagePicker.setSelectLimit(9 - imgList.size());
            } else {
                imagePicker.setSelectLimit(10 - imgList.size());
            }
            Intent intent = new Intent(instance, ImageGridActivity.class);
            // Picked images return to onActivityResult with REQUEST_CODE_SELECT.
            startActivityForResult(intent, REQUEST_CODE_SELECT);
        });
        cancel.setOnClickListener(v1 -> tempDialog.dismiss());

        tempDialog.setContentView(v);
        tempDialog.setCanceledOnTouchOutside(false);
        tempDialog.show();

    }
}
