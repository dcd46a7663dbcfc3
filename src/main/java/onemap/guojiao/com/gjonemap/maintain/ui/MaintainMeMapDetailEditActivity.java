/*
 * Edits one ModelMaintainRecord entry kept inside the JSON question column of a
 * ModelMaintainRecordXc row, and writes the whole list back to the local greenDAO table. onCreate
 * inflates the layout and binds the views, reads the signed-in user from preferences, and loads
 * the parent row by the xcjl_id extra. onResume then parses the JSON, picks the entry whose index
 * matches the position extra, and fills every view. Pickers, voice recording and photos change
 * only the in-memory currentRecord, several of them through option lists fetched with RxHttpTool.
 * Save checks the required fields and writes the list back; delete removes the entry and closes
 * the screen.
 */
package onemap.guojiao.com.gjonemap.maintain.ui;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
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
import onemap.peldavio.com.gjonemap.dao.ModelMaintainRecordXcDao;
import onemap.peldavio.com.gjonemap.dialog.adapter.AdapterBaseSelect;
import onemap.peldavio.com.gjonemap.dialog.model.BaseModel;
import onemap.peldavio.com.gjonemap.dialog.ui.BaseSelectDialog;
import onemap.peldavio.com.gjonemap.dialogcallback.listener.SingleSelectListener;
import onemap.peldavio.com.gjonemap.greendao.RxGreenDaoHelper;
import onemap.peldavio.com.gjonemap.maintain.adapter.MaintainImgAdapter;
import onemap.peldavio.com.gjonemap.maintain.model.ModelBhName;
import onemap.peldavio.com.gjonemap.maintain.model.ModelBhType;
import onemap.peldavio.com.gjonemap.maintain.model.ModelJbdw;
import onemap.guojiao.com.gjonemap.maintain.model.ModelLx;
import onemap.peldavio.com.gjonemap.maintain.model.ModelMaintainRecord;
import onemap.peldavio.com.gjonemap.maintain.model.ModelMaintainRecordXc;
import onemap.peldavio.com.gjonemap.maintain.model.ModelWtType;
import onemap.guojiao.com.gjonemap.road_long.tools.RoadLongOptions;
import onemap.peldavio.com.gjonemap.maintain.tools.RxHttpTool;
import onemap.peldavio.com.gjonemap.model.ModelUser;
import onemap.guojiao.com.gjonemap.callback6.IntSelectionListener;
import onemap.guojiao.com.gjonemap.callback7.StringSuccessListener;
import onemap.peldavio.com.gjonemap.tools.PhotoTool;
import onemap.peldavio.com.gjonemap.view.VoicePlayerViewNew;
import onemap.peldavio.com.gjonemap.view.VoiceRecorderViewNew;

import org.json.JSONException;
import org.json.JSONObject;

import tools.guojiao.com.gjtools.ActivityUtils;
import tools.guojiao.com.gjtools.DateUtils;
import tools.guojiao.com.gjtools.FileConstants;
import tools.guojiao.com.gjtools.SpUtils;
import tools.guojiao.com.gjtools.StatusBarTool;
import tools.guojiao.com.gjtools.StringUtils;
import tools.guojiao.com.gjtools.ToastUtils;
import tools.guojiao.com.gjui.view.dialog.ConfirmDialog;
import tools.guojiao.com.gjui.view.dialog.CustomDialog;
import tools.guojiao.com.gjui.view.dialog.DatePickerDialog2;
import onemap.peldavio.com.gjonemap.R;

/**
 * Implements IntSelectionListener because the photo adapter is handed this activity and reports
 * grid taps through onSelect and onDelete. It implements PhotoTool.PhotoCallBack so that a
 * captured photo file arrives in onPhotoCallBack.
 */
public class MaintainMeMapDetailEditActivity extends ActivityBase implements IntSelectionListener, PhotoTool.PhotoCallBack {

    @BindView(R.id.tv_record_report_type)
    public TextView        tv_record_report_type;
    @BindView(R.id.tv_done_time)
    public TextView        tv_done_time;
    @BindView(R.id.tv_record_ldbm)
    public TextView        tv_record_ldbm;
    @BindView(R.id.tv_collect_time)
    public TextView        tv_collect_time;
    @BindView(R.id.tv_xz_name)
    public TextView        tv_xz_name;
    @BindView(R.id.tv_lxbm)
    public TextView        tv_lxbm;
    @BindView(R.id.tv_wt_type)
    public TextView        tv_wt_type;
    @BindView(R.id.tv_bhtype)
    public TextView        tv_bhtype;
    @BindView(R.id.tv_bhname)
    public TextView        tv_bhname;
    @BindView(R.id.tv_jbdw_name_desc)
    public TextView        tv_jbdw_name_desc;
    @BindView(R.id.tv_jbdw_name)
    public TextView        tv_jbdw_name;
    @BindView(R.id.tv_jbdw_member)
    public TextView        tv_jbdw_member;
    @BindView(R.id.tv_level_type)
    public TextView        tv_level_type;
    @BindView(R.id.et_content)
    public EditText        et_content;
    @BindView(R.id.et_remark)
    public EditText        et_remark;
    @BindView(R.id.et_stake_num)
    public EditText        et_stake_num;
    @BindView(R.id.et_stake_num_small)
    public EditText        et_stake_num_small;

    /**
     * Shows imageItems in a three-column grid through imageAdapter; fillData sets up both.
     */
    @BindView(R.id.recyclerview_img)
    public RecyclerView recyclerview_img;

    @BindView(R.id.tv_label_record_report_type)
    public TextView tv_label_record_report_type;

    /**
     * Deadline row. It is hidden whenever the report type is "1", both when fillData runs and when
     * the report type is picked.
     */
    @BindView(R.id.z_done_time)
    public LinearLayout z_done_time;

    /**
     * Member row. It is hidden when the handling unit id is "0", which is also the only unit id
     * for which save accepts an empty member.
     */
    @BindView(R.id.z_jbdw_member)
    public LinearLayout z_jbdw_member;

    @BindView(R.id.z_zhwz)
    public LinearLayout z_zhwz;

    /**
     * Report type row, hidden in fillData for users at area level 2 or 3 whose unit has is_third
     * "0".
     */
    @BindView(R.id.ll_record_report_type)
    public LinearLayout ll_record_report_type;


    private MaintainImgAdapter imageAdapter;

    private PhotoTool              photoTool;
    /**
     * Photo list of maps with the keys img_name and img_path. After fillData its last element is
     * always a placeholder with img_name "add" and an empty path, which the grid shows as the add
     * tile. Save, preview and capture all treat the last element as that placeholder, so any code
     * that adds or removes items must keep it last.
     */
    private List<Map<String, String>> imageItems;


    /**
     * Three voice panels take turns: ll_record_voice holds the start button, ll_record_voice_start
     * is shown while recording, and ll_record_voice_finish is shown once a recording exists.
     */
    @BindView(R.id.ll_record_voice)
    public LinearLayout ll_record_voice;

    @BindView(R.id.ll_record_voice_start)
    public LinearLayout ll_record_voice_start;

    @BindView(R.id.ll_record_voice_finish)
    public LinearLayout ll_record_voice_finish;

    @BindView(R.id.iv_voice_play)
    public ImageView iv_voice_play;

    private VoiceRecorderViewNew voiceRecorder;
    private VoicePlayerViewNew   voicePlayer;

    /**
     * These are copies of the last finished recording. The same values are also written into
     * currentRecord, and only currentRecord is persisted on save.
     */
    private String voiceName;
    private String voicePath;
    private double voiceLength;
    /**
     * Matches the play/pause icon. It turns true when iv_voice_play starts playback and goes back
     * to false on completion, on pause of the screen and when the voice is deleted.
     */
    boolean voicePlaying = false;


    private ModelUser currentUser;
    /**
     * Primary key of the parent row, taken from the xcjl_id extra.
     */
    private String xcjlId;
    /**
     * Index of the edited entry, kept as the extra's string and compared with String.valueOf(i).
     * For example, "2" selects records.get(2). A value that matches no index leaves currentRecord
     * null and the screen unfilled.
     */
    private String position;

    /**
     * Parent row; its question column holds the JSON array of entries. records is that array after
     * parsing, and currentRecord is one element of it, edited in place and written back on save or
     * delete.
     */
    private ModelMaintainRecordXc recordXc;
    private List<ModelMaintainRecord>   records;
    private ModelMaintainRecord         currentRecord;

    /**
     * Options from the latest server response for each picker. Each dialog callback indexes into
     * its field, so a dialog position maps to the list that was built just before that dialog was
     * shown.
     */
    private List<BaseModel> wtTypeList;
    private List<BaseModel> bhTypeList;
    private List<BaseModel> bhNameList;
    private List<BaseModel> jbdwList;
    private List<BaseModel> memberList;
    /**
     * Starts with the route code, section code and route name copied from the entry. It is
     * replaced by the server's full section detail once the detail link succeeds.
     */
    private ModelLx lxModel;

    /**
     * Camera results are passed on to photoTool, which handles them and delivers the saved file to
     * onPhotoCallBack.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (photoTool != null) {
            photoTool.onActivityResult(requestCode, resultCode, data);
        }
    }

    /**
     * initView must run first: it inflates the layout that the binding in initData looks up views
     * in.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        initView();
        initData();
    }

    /**
     * Discards any recording still running (false) and frees the player. Both views are looked up
     * in onResume, so this relies on onResume having run.
     */
    @Override
    protected void onDestroy() {
        super.onDestroy();
        voiceRecorder.stopRecording(false);
        voicePlayer.release();
    }

    /**
     * Leaving the screen drops any in-progress recording (stopRecording(false)) and stops playback,
     * so the icon and the flag are reset to the not-playing state.
     */
    @Override
    protected void onPause() {
        // The recorder and player must already be assigned here; onResume does that.
        super.onPause();
        voicePlaying = false;
        voiceRecorder.stopRecording(false);
        voicePlayer.stop();
        iv_voice_play.setImageDrawable(getResources().getDrawable(R.drawable.icon_voice_play));
    }

    /**
     * The recorder and player views are looked up here because fillData and onPause/onDestroy use
     * them. fillData runs on resume until the record is found, and rebuilds records, currentRecord
     * and imageItems from the question JSON currently held in recordXc.
     */
    @Override
    protected void onResume() {
        super.onResume();
        // Looked up before fillData because fillData installs the recorder and player callbacks on
        // these views.
        voiceRecorder = findViewById(R.id.voiceRecorder);
        voicePlayer = findViewById(R.id.voicePlayer);
        // Once an entry has been found, later resumes keep the edits held in currentRecord instead
        // of reading the stored JSON again.
        if (currentRecord == null) {
            fillData();
        }
    }

    /**
     * Builds the view binding and the photo helper, then loads the user, the two extras and the
     * parent row. It reads nothing from the views, but all later steps depend on the state it
     * sets.
     */
    private void initData() {
        // Binds the @BindView fields and the @OnClick handler of this activity against the decor
        // view, which contains the layout inflated in initView.
        new onemap.peldavio.com.gjonemap.maintain.ui.MaintainMeMapDetailEditActivity_ViewBinding(this, getWindow().getDecorView()); // its binding is in the other half
        // PhotoTool gets this activity as its callback, so captured photos come back through
        // onPhotoCallBack.
        photoTool = new PhotoTool(activity, this);

        // The signed-in user is stored as JSON under the "user" key. When the key is empty,
        // currentUser stays null, yet fillData and the unit and member loaders read its area
        // level, unit and id, so they expect a stored user.
        String userStr = SpUtils.getString(activity, "user");
        if (!StringUtils.isEmpty(userStr)) {
            currentUser = new Gson().fromJson(userStr, new TypeToken<ModelUser>() {
            }.getType());
        }

        // Both extras are read through getExtras(), so the starting intent must carry a bundle
        // containing xcjl_id and position.
        xcjlId = getIntent().getExtras().getString("xcjl_id");
        position = getIntent().getExtras().getString("position");

        // unique() gives null when no row has this id; fillData then returns at once and the views
        // keep their layout defaults.
        recordXc = RxGreenDaoHelper.getDaoSession().getModelMaintainRecordXcDao().queryBuilder().where(ModelMaintainRecordXcDao.Properties.Id.eq(xcjlId)).unique();

    }

    /**
     * Sets the status bar colour and light mode, inflates the edit layout and sets the title;
     * every view lookup elsewhere depends on this inflation.
     */
    private void initView() {
        StatusBarTool.setColor(this, R.color.main_color);
        StatusBarTool.setLightMode(this);

        setContentView(R.layout.activity_me_map_detail_edit);
        setTitleText("问题编辑");
    }


    /**
     * Parses the question JSON, finds the entry at position, copies it onto the views, then
     * installs the voice callbacks, the photo grid and the section detail link. It returns early
     * when the row, its JSON, the parsed list or the entry is missing, which leaves currentRecord
     * null so the next onResume tries again.
     */
    private void fillData() {
        if (recordXc == null) {
            return;
        }

        if (StringUtils.isEmpty(recordXc.getQuestion())) {
            return;
        }

        Gson gson = new Gson();
        Type type = new TypeToken<List<ModelMaintainRecord>>() {
        }.getType();
        // Each call builds a new list from the stored JSON, so records and currentRecord always
        // reflect the row as last written to the database.
        records = gson.fromJson(recordXc.getQuestion(), type);

        if (records == null) {
            return;
        }

        // Linear search by string match rather than parsing position. A position of "0" with an
        // empty list finds nothing and stops at the null check below.
        for (int i = 0; i < records.size(); i++) {
            if (position.equals(String.valueOf(i))) {
                currentRecord = records.get(i);
                break;
            }
        }

        if (currentRecord == null) {
            return;
        }

        // Report type "1" has no deadline. Every other value, including an empty one, shows the
        // deadline row.
        if ("1".equals(currentRecord.getReport_type())) {
            z_done_time.setVisibility(View.GONE);
        } else {
            z_done_time.setVisibility(View.VISIBLE);
        }

        // Users at area level 2 or 3 whose unit has is_third "0" can neither see nor change the
        // report type. The two checks have the same effect, and every other combination leaves the
        // row as the layout defines it.
        if ("2".equals(currentUser.getArea_level())
                && "0".equals(currentUser.getYhjbdw().getIs_third())) {
            ll_record_report_type.setVisibility(View.GONE);
        }
        if ("3".equals(currentUser.getArea_level())
                && "0".equals(currentUser.getYhjbdw().getIs_third())) {
            ll_record_report_type.setVisibility(View.GONE);
        }


        //上报类型
        String reportType = currentRecord.getReport_type();
        // Any non-empty value other than "1" is shown with the second label, even a value the
        // picker does not offer.
        if (!StringUtils.isNullOrEmpty(reportType)) {
            tv_record_report_type.setText(reportType.equals("1") ? "上报" : "自行处理");
        }

        //完成期限
        if (!StringUtils.isEmpty(currentRecord.getDone_time())) {
            // The stored deadline string is reformatted to minute precision for display only; the
            // stored value is left unchanged.
            String done_time = DateUtils.formatDateString(currentRecord.getDone_time(), "yyyy-MM-dd HH:mm");
            tv_done_time.setText(done_time);
        }

        //采集日期
        if (!StringUtils.isEmpty(currentRecord.getCollection_time())) {
            // Collection time is read-only here and is only reformatted for display.
            String collection_time = DateUtils.formatDateString(currentRecord.getCollection_time(), "yyyy-MM-dd HH:mm");
            tv_collect_time.setText(collection_time);
        }

        if (!StringUtils.isEmpty(currentRecord.getXz_name())) {
            tv_xz_name.setText(currentRecord.getXz_name());
        }
        //路线编码
        if (!StringUtils.isEmpty(currentRecord.getLxbm())) {
            tv_lxbm.setText(currentRecord.getLxbm());
        }

        //问题类型

        if (!StringUtils.isEmpty(currentRecord.getType_str())) {
            // The stored display name of the problem type comes first.
            tv_wt_type.setText(currentRecord.getType_str());
        }

        // A name taken from the nested wtType object, when present, overrides type_str on screen,
        // even though the type picker writes only type_str.
        if (currentRecord.getWtType() != null && !StringUtils.isEmpty(currentRecord.getWtType().getFixedSortName())) {
            tv_wt_type.setText(currentRecord.getWtType().getFixedSortName());
        }


        //桩号位置
        if (!StringUtils.isEmpty(currentRecord.getZh_wz())) {
            // Stored stake positions look like K12.005. The code splits on the dot, drops the
            // first character of the left part, and shows "12" and "005". A value that does not
            // split into exactly two parts fills neither box; "K12." is one example, because split
            // drops the empty tail.
            String[] wz = currentRecord.getZh_wz().split("\\.");
            if (wz.length == 2) {
                et_stake_num.setText(wz[0].substring(1, wz[0].length()));
                et_stake_num_small.setText(wz[1]);
            }
        }

//        病害类型
        if (!StringUtils.isEmpty(currentRecord.getBh_type_str())) {
            // Defect type and defect name keep both an id and a display string in the entry; only
            // the strings are shown here.
            tv_bhtype.setText(currentRecord.getBh_type_str());
        }

//        病害名称
        if (!StringUtils.isEmpty(currentRecord.getBh_name_str())) {
            tv_bhname.setText(currentRecord.getBh_name_str());
        }

//        接办单位
        if (!StringUtils.isEmpty(currentRecord.getJbdw_name())) {
            // The unit name is shown as stored. The label above it is not updated here; only the
            // report type picker changes that label.
            tv_jbdw_name.setText(currentRecord.getJbdw_name());
        }

        // Unit id "0" is the placeholder option added in loadJbdws and has no members, so the
        // member row is hidden.
        if ("0".equals(currentRecord.getJbdw_id())) {
            z_jbdw_member.setVisibility(View.GONE);
        } else {
            z_jbdw_member.setVisibility(View.VISIBLE);
        }

//        接办人员
        if (!StringUtils.isEmpty(currentRecord.getJbdw_user_name())) {
            tv_jbdw_member.setText(currentRecord.getJbdw_user_name());
        }

        if (!StringUtils.isEmpty(currentRecord.getLevel_type())) {
            // The level is stored by its display name (see the level picker), so the stored string
            // is shown as is.
            tv_level_type.setText(currentRecord.getLevel_type());
        }

        if (!StringUtils.isEmpty(currentRecord.getContent())) {
            // Content and remark are editable text. Save reads them back from these fields, not
            // from the entry.
            et_content.setText(currentRecord.getContent());
        }

        if (!StringUtils.isEmpty(currentRecord.getRemark())) {
            et_remark.setText(currentRecord.getRemark());
        }

        //音频
        voiceRecorder.setVoiceRecorderCallback((voiceName1, voicePath1, voiceLength1) -> {
            // Receives a finished recording. It stores the recording in the fields and in
            // currentRecord, loads it into the player and switches to the finished panel. The
            // length is stored as String.valueOf(double), so 3.5 becomes "3.5".
            voiceName = voiceName1;
            voicePath = voicePath1;
            voiceLength = voiceLength1;

            currentRecord.setVoice_name(voiceName);
            currentRecord.setVoice_path(voicePath);
            currentRecord.setVoice_length(String.valueOf(voiceLength));

            voicePlayer.setVoicePath(activity, voicePath);
            ll_record_voice_start.setVisibility(View.GONE);
            ll_record_voice_finish.setVisibility(View.VISIBLE);
        });

        voicePlayer.setMusicPlayerComplete(() -> {
            // When playback ends, the flag and icon return to the not-playing state so the next
            // tap starts playback again.
            voicePlaying = false;
            iv_voice_play.setImageDrawable(getResources().getDrawable(R.drawable.icon_voice_play));
            voicePlayer.stop();
        });

        // An entry that already has a voice path opens on the finished panel with that file
        // loaded; an entry without one shows the start button.
        if (!StringUtils.isEmpty(currentRecord.getVoice_path())) {
            ll_record_voice.setVisibility(View.GONE);
            ll_record_voice_finish.setVisibility(View.VISIBLE);
            voicePlayer.setVoicePath(activity, currentRecord.getVoice_path());
        } else {
            ll_record_voice_finish.setVisibility(View.GONE);
            ll_record_voice.setVisibility(View.VISIBLE);
        }

        //图片
        if (!StringUtils.isEmpty(currentRecord.getImgs())) {
            // Stored photos are a JSON array of name/path maps. A null parse result becomes an
            // empty list, and in both branches the "add" placeholder is appended last.
            Type type1 = new TypeToken<List<Map<String, String>>>() {
            }.getType();
            imageItems = gson.fromJson(currentRecord.getImgs(), type1);
            if (imageItems == null) {
                imageItems = new ArrayList<>();
            }
            Map<String, String> params = new HashMap<>();
            params.put("img_name", "add");
            params.put("img_path", "");
            imageItems.add(params);
        } else {
            imageItems = new ArrayList<>();
            Map<String, String> params = new HashMap<>();
            params.put("img_name", "add");
            params.put("img_path", "");
            imageItems.add(params);
        }

        // Three columns; with the maximum of nine photos plus the placeholder, the grid has four
        // rows.
        GridLayoutManager gridLayoutManager = new GridLayoutManager(activity, 3);

        recyclerview_img.setLayoutManager(gridLayoutManager);
        // The adapter reports taps on tiles and delete icons back to onSelect and onDelete in this
        // activity.
        imageAdapter = new MaintainImgAdapter(imageItems, true, this);
        imageAdapter.bindToRecyclerView(recyclerview_img);

        // The section detail link asks the server for the full section record by the section code
        // copied below.
        TextView tv_ld_detail = findViewById(R.id.tv_check_ld_detail);
//        路段详情
        tv_ld_detail.setOnClickListener(view -> loadLdDetail());

        // Only the route code, section code and route name are known locally; loadLdDetail
        // replaces this object with the server's full record.
        lxModel = new ModelLx();
        lxModel.setLXBM(currentRecord.getLxbm());
        lxModel.setLDBM(currentRecord.getLdbm());
        lxModel.setLXMC(currentRecord.getLxmc());
        tv_record_ldbm.setText(lxModel.getLDBM());
    }


    /**
     * One handler for every bound button and row, dispatched by view id. The picker cases write
     * straight into currentRecord; nothing reaches the database except through save and delete.
     */
    @OnClick({R.id.rl_record_report_type, R.id.ll_done_time, R.id.ll_wt_type, R.id.ll_bhtype, R.id.ll_bhname, R.id.ll_jbdw_name, R.id.ll_jbdw_member, R.id.ll_level_type, R.id.btn_save, R.id.btn_delete, R.id.btn_back, R.id.btn_start_voice, R.id.btn_cancel_voice, R.id.btn_finish_voice, R.id.btn_delete_voice, R.id.iv_voice_play})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            // Leaves without writing. Edits live only in currentRecord until btn_save updates the
            // row.
            case R.id.btn_back:
                //返回
                ActivityUtils.beforeFinish(activity);
                ActivityUtils.finishActivity(activity);
                break;
            case R.id.btn_start_voice:
                // If the recording permission check fails, nothing changes and the start button
                // stays visible.
                if (!onemap.peldavio.com.gjonemap.view.VoiceRecorderView.checkPermissions(this)) {
                    return;
                }

                // The idle row is swapped for the recording panel before recording starts.
                ll_record_voice.setVisibility(View.GONE);
                ll_record_voice_start.setVisibility(View.VISIBLE);
                voiceRecorder.startRecording();
                break;
            case R.id.btn_cancel_voice:
                // false discards the recording in progress and returns to the start button; the
                // entry's stored voice is left untouched.
                voiceRecorder.stopRecording(false);
                ll_record_voice_start.setVisibility(View.GONE);
                ll_record_voice.setVisibility(View.VISIBLE);
                break;
            case R.id.btn_finish_voice:
                // true keeps the recording, unlike the cancel and lifecycle calls, which pass
                // false.
                voiceRecorder.stopRecording(true);
                ll_record_voice_start.setVisibility(View.GONE);
                ll_record_voice_finish.setVisibility(View.VISIBLE);
                break;
            case R.id.btn_delete_voice:
                voiceName = null;
                voicePath = null;
                voiceLength = 0;

                // Empty strings rather than null: fillData and the voice panel logic treat an
                // empty path as having no voice.
                currentRecord.setVoice_name("");
                currentRecord.setVoice_path("");
                currentRecord.setVoice_length("");

                if (voicePlayer != null) {
                    voicePlayer.release();
                }
                voicePlaying = false;
                iv_voice_play.setImageDrawable(getResources().getDrawable(R.drawable.icon_voice_play));

                ll_record_voice_finish.setVisibility(View.GONE);
                ll_record_voice.setVisibility(View.VISIBLE);
                break;
            case R.id.iv_voice_play:
                // Pause and play alternate on each tap, and the icon always shows the action the
                // next tap will take.
                if (voicePlaying) {
                    iv_voice_play.setImageDrawable(getResources().getDrawable(R.drawable.icon_voice_play));
                    voicePlayer.pause();
                } else {
                    iv_voice_play.setImageDrawable(getResources().getDrawable(R.drawable.icon_voice_pause));
                    voicePlayer.play();
                }
                voicePlaying = !voicePlaying;
                break;
            case R.id.rl_record_report_type:
                // Report type options come from RoadLongOptions; the dialog sets its items only
                // once its adapter is bound.
                List<BaseModel> list = RoadLongOptions.getReportTypes();
                BaseSelectDialog dialog = new BaseSelectDialog<BaseModel>();
                dialog.setSelectCallback(new SingleSelectListener() {
                    @Override
                    public void onIndexSelected(int position) {
                        tv_record_report_type.setText(list.get(position).getName());
                        // The record keeps the option id; the view shows the option name.
                        currentRecord.setReport_type(list.get(position).getId());

                        String report_type = list.get(position).getId();
                        // Type "1" hides the deadline, relabels the unit row and asks loadJbdws to
                        // auto-pick a unit. Type "2" shows the deadline and uses the other label.
                        if ("1".equals(report_type)) {
                            z_done_time.setVisibility(View.GONE);
                            tv_jbdw_name_desc.setText("上报单位");
                            loadJbdws(true);
                        } else if ("2".equals(report_type)) {
                            z_done_time.setVisibility(View.VISIBLE);
                            tv_jbdw_name_desc.setText("接办单位");
                        }
                        // Any change of report type clears the unit and member in both the views
                        // and the record, because the unit and member lists are fetched per report
                        // type.
                        tv_jbdw_name.setText("");
                        tv_jbdw_member.setText("");

                        currentRecord.setJbdw_id("");
                        currentRecord.setJbdw_name("");
                        currentRecord.setJbdw_user_id("");
                        currentRecord.setJbdw_user_name("");
                    }

                    @Override
                    public void onAdapterBound(AdapterBaseSelect adapter) {
                        dialog.setItems(list);
                        dialog.setTitle("处理类型");
                    }
                });
                dialog.show(activity.getSupportFragmentManager(), BaseSelectDialog.class.getSimpleName());
                break;
            case R.id.ll_done_time:
                // The picker only offers years from the current year to five years ahead.
                DatePickerDialog2 dateTimePickerDialog = new DatePickerDialog2(activity, DateUtils.getCurrentYear(), DateUtils.getCurrentYear() + 5);
                dateTimePickerDialog.getSureButton().setOnClickListener(view12 -> {
                    // The picked fields are joined in the same order as the pattern passed to
                    // parseDate below.
                    String dataStr = dateTimePickerDialog.getYear()
                            + "-"
                            + dateTimePickerDialog.getMonth()
                            + "-"
                            + dateTimePickerDialog.getDay()
                            + " "
                            + dateTimePickerDialog.getHour()
                            + ":"
                            + dateTimePickerDialog.getMinute();
                    Date select = DateUtils.parseDate("yyyy-MM-dd HH:mm", dataStr);
                    // The current time is formatted to minutes and parsed back, which drops
                    // seconds. A pick in the current minute therefore passes, and only strictly
                    // earlier times are refused.
                    Date now = DateUtils.parseDate("yyyy-MM-dd HH:mm", DateUtils.getCurrentTime("yyyy-MM-dd HH:mm"));
                    DateUtils.getCurrentTime("yyyy-MM-dd HH:mm");
                    if (select.getTime() < now.getTime()) {
                        ToastUtils.showInfo("完成期限不能小于当前时间");
                        return;
                    }

                    // The deadline is stored in DateUtils.formatDate's default format and then
                    // reformatted to minutes for display, the same way fillData shows it.
                    currentRecord.setDone_time(DateUtils.formatDate(select));
                    tv_done_time.setText(DateUtils.formatDateString(currentRecord.getDone_time(), "yyyy-MM-dd HH:mm"));
                    dateTimePickerDialog.dismiss();
                });

                // Cancel only closes the dialog; the stored deadline stays as it was.
                dateTimePickerDialog.getCancelButton().setOnClickListener(view1 -> dateTimePickerDialog.dismiss());

                // The picker is not cancelable, so only its two buttons close it.
                dateTimePickerDialog.setCyclic(false);
                dateTimePickerDialog.setCancelable(false);
                dateTimePickerDialog.show();
                break;
            case R.id.ll_wt_type:
                // The type and defect pickers act only once fillData has found the entry.
                if (currentRecord == null) {
                    return;
                }
                loadWtTypes();
                break;
            case R.id.ll_bhtype:
                if (currentRecord == null) {
                    return;
                }
                loadBhTypes();
                break;
            case R.id.ll_bhname:
                // Defect names are fetched per defect type, so a type must be chosen first; the
                // toast also appears when no entry was found.
                if (currentRecord == null || StringUtils.isEmpty(currentRecord.getBh_type())) {
                    ToastUtils.showInfo("请选择病害类型");
                    return;
                }
                loadBhNames();
                break;
            case R.id.ll_jbdw_member:
                // Members are fetched per unit. The toast names the unit the same way the unit row
                // label does for the current report type.
                if (StringUtils.isEmpty(currentRecord.getJbdw_id())) {
                    if ("1".equals(currentRecord.getReport_type())) {
                        ToastUtils.showInfo("请选择上报单位");
                    } else if ("2".equals(currentRecord.getReport_type())) {
                        ToastUtils.showInfo("请选择接办单位");
                    } else {
                        ToastUtils.showInfo("请选择接办单位");
                    }
                    return;
                }
                loadJbdwMembers(false);
                break;
            case R.id.ll_jbdw_name:
                // false means the unit list is always shown as a dialog, even when it has only one
                // option.
                loadJbdws(false);
                break;
            case R.id.ll_level_type:
                // Level options come from RoadLongOptions. The record stores the option name, not
                // its id, which is why fillData shows level_type unchanged.
                List<BaseModel> list1 = RoadLongOptions.getLevelTypes();
                BaseSelectDialog dialog1 = new BaseSelectDialog<BaseModel>();
                dialog1.setSelectCallback(new SingleSelectListener() {
                    @Override
                    public void onIndexSelected(int position) {
                        tv_level_type.setText(list1.get(position).getName());
                        currentRecord.setLevel_type(list1.get(position).getName());
                    }

                    @Override
                    public void onAdapterBound(AdapterBaseSelect adapter) {
                        dialog1.setItems(list1);
                        dialog1.setTitle("任务级别");
                    }
                });
                dialog1.show(activity.getSupportFragmentManager(), BaseSelectDialog.class.getSimpleName());
                break;
            case R.id.btn_save:
                //保存
                String _content = et_content.getText().toString();
                // Content and remark are copied into the record before validation, so they stay in
                // memory even when a later check stops the save.
                currentRecord.setContent(_content);

                String _remark = et_remark.getText().toString();
                currentRecord.setRemark(_remark);

                // The checks run in this order: defect name, handling unit, member (unless the
                // unit is "0"), then at least one photo. The first one that fails shows its toast
                // and ends the save.
                if (StringUtils.isEmpty(currentRecord.getBh_name())) {
                    ToastUtils.showInfo("请选择病害名称");
                    return;
                }

                // Zero-pads the decimal part to three digits. For example, 12 and 5 give K12.005,
                // 12 and 45 give K12.045, and an empty decimal box gives K12. A decimal part
                // longer than three digits is kept as typed; 1234 gives K12.1234.
                String zh = "K" + et_stake_num.getText().toString() + "." + (et_stake_num_small.length() == 0 ? "" : "000".substring(Math.min(3, et_stake_num_small.length()))) + et_stake_num_small.getText().toString();
                currentRecord.setZh_wz(zh);

                // An empty unit id fails, but the placeholder id "0" passes.
                if (StringUtils.isEmpty(currentRecord.getJbdw_id())) {
                    ToastUtils.showInfo("请选择接办单位");
                    return;
                }

                // Unit "0" has no members, so only real units require a member.
                if (!"0".equals(currentRecord.getJbdw_id()) && StringUtils.isEmpty(currentRecord.getJbdw_user_id())) {
                    ToastUtils.showInfo("请选择接办人员");
                    return;
                }

                // A size of one means only the "add" placeholder is present, so no photo has been
                // taken.
                if (imageItems == null || imageItems.size() <= 1) {
                    ToastUtils.showInfo("请拍摄照片");
                    return;
                }
                List<Map<String, String>> modelImages = new ArrayList<>();
                // Copies every element except the last one, the placeholder, so the placeholder is
                // never stored.
                for (int i = 0; i < imageItems.size() - 1; i++) {
                    modelImages.add(imageItems.get(i));
                }

                Gson gson1 = new Gson();
                currentRecord.setImgs(gson1.toJson(modelImages));

                // currentRecord is written back at position before the whole list is serialized.
                for (int i = 0; i < records.size(); i++) {
                    if (position.equals(String.valueOf(i))) {
                        records.set(i, currentRecord);
                        break;
                    }
                }

                // The full list is serialized into the question column and the row is updated. The
                // screen stays open after a successful save.
                recordXc.setQuestion(gson1.toJson(records));
                RxGreenDaoHelper.getDaoSession().getModelMaintainRecordXcDao().update(recordXc);

                ToastUtils.showSuccess("保存成功");

                break;
            case R.id.btn_delete:
                // Deletion asks for confirmation first; see showDeleteDialog.
                showDeleteDialog();
                break;
        }
    }

    /**
     * Tapping the placeholder starts a capture, and tapping a photo opens the pager preview.
     * Because the placeholder is always last, photo positions in the grid equal their indexes in
     * the preview list.
     */
    @Override
    public void onSelect(int position) {
        // Only the placeholder has img_name "add"; real photos use their file name.
        if ("add".equals(imageItems.get(position).get("img_name"))) {
            //添加照片
            if (imageItems.size() > 9) {
                // The size check counts the placeholder. Nine photos plus the placeholder give ten
                // items and are refused; with eight photos, a ninth can still be taken.
                ToastUtils.showInfo("照片不能超过9张");
                return;
            }
            photoTool.takePhoto(this);
        } else {
            // The preview list leaves out the trailing placeholder, so its size is one less than
            // imageItems.
            List<Map<String, String>> modelImages = new ArrayList<Map<String, String>>();
            for (int i = 0; i < imageItems.size() - 1; i++) {
                modelImages.add(imageItems.get(i));
            }


            List<String> imagePathList = new ArrayList<>();
            for (int i = 0; i < modelImages.size(); i++) {
                imagePathList.add(modelImages.get(i).get("img_path"));
            }

            // The tapped position is passed unchanged as the starting page; it is valid because
            // the placeholder comes after every photo.
            ImagePagerActivity.startActivity(this,
                    new PictureConfig.Builder()
                            .setListData(imagePathList)
                            .setPosition(position)
                            .setDownloadPath(FileConstants.downloadPath)
                            .setIsShowNumber(true)
                            .needDownload(true)
                            .setPlacrHolder(R.drawable.icon_project_default_image)
                            .build());
        }
    }

    /**
     * Removes the tapped item and redraws the whole grid.
     */
    @Override
    public void onDelete(int position) {
        imageItems.remove(position);
        imageAdapter.notifyDataSetChanged();
    }

    @Override
    public void onPhotoCallBack(File file) {
        // A null file means no photo was delivered, and the list stays as it is.
        if (file != null) {
            // The placeholder is taken off, the new photo is added, and a new placeholder is
            // appended, so the placeholder stays last.
            imageItems.remove(imageItems.size() - 1);
            Map<String, String> params = new HashMap<>();
            params.put("img_name", file.getName());
            params.put("img_path", file.getAbsolutePath());
            imageItems.add(params);

            // The new placeholder has the same shape as the one fillData creates, so onSelect
            // recognises it by img_name.
            Map<String, String> params1 = new HashMap<>();
            params1.put("img_name", "add");
            params1.put("img_path", "");
            imageItems.add(params1);

            imageAdapter.notifyDataSetChanged();
        }
    }


    /*http start*/
    private void loadWtTypes() {
        // Fetches problem types and shows them in a picker. The response's "data" string is parsed
        // as a list, and each entry becomes a BaseModel of its fixed sort code and name. An empty
        // or null list shows a toast instead, a JSON error is only printed, and onError does
        // nothing.
        RxHttpTool.getWtTypeList(activity, new StringSuccessListener() {
            @Override
            public void onSuccess(String _result) {
                try {
                    JSONObject json = new JSONObject(_result);
                    String data = json.getString("data");
                    Gson gson = new Gson();
                    List<ModelWtType> modelWtTypes = gson.fromJson(data, new TypeToken<List<ModelWtType>>() {
                    }.getType());
                    if (modelWtTypes == null || modelWtTypes.size() <= 0) {
                        ToastUtils.showInfo("暂无数据");
                        return;
                    }
                    // The field is replaced on each response, and the dialog callback below reads
                    // from it by index.
                    wtTypeList = new ArrayList<>();
                    for (int i = 0; i < modelWtTypes.size(); i++) {
                        wtTypeList.add(new BaseModel(modelWtTypes.get(i).getFixedSortCode(), modelWtTypes.get(i).getFixedSortName()));
                    }
                    BaseSelectDialog dialog = new BaseSelectDialog<BaseModel>();
                    dialog.setSelectCallback(new SingleSelectListener() {
                        @Override
                        public void onIndexSelected(int position) {
                            tv_wt_type.setText(wtTypeList.get(position).getName());
                            // The record keeps the code as type and the name as type_str.
                            currentRecord.setType(wtTypeList.get(position).getId());
                            currentRecord.setType_str(wtTypeList.get(position).getName());

                            // Defect types are fetched per problem type, so changing the problem
                            // type clears the defect type and the defect name beneath it.
                            tv_bhtype.setText("");
                            currentRecord.setBh_type("");
                            currentRecord.setBh_type_str("");

                            tv_bhname.setText("");
                            currentRecord.setBh_name("");
                            currentRecord.setBh_name_str("");

                        }

                        @Override
                        public void onAdapterBound(AdapterBaseSelect adapter) {
                            dialog.setItems(wtTypeList);
                            dialog.setTitle("问题类型");
                        }
                    });
                    dialog.show(activity.getSupportFragmentManager(), BaseSelectDialog.class.getSimpleName());
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onError(String _msg) {

            }
        });
    }

    private void loadBhTypes() {
        // Fetches defect types for the record's current problem type and shows them in a picker,
        // handling empty responses, JSON errors and onError the same way as loadWtTypes.
        RxHttpTool.getBhTypeList(activity, currentRecord.getType(), new StringSuccessListener() {
            @Override
            public void onSuccess(String _result) {
                try {
                    JSONObject json = new JSONObject(_result);
                    String data = json.getString("data");
                    Gson gson = new Gson();
                    List<ModelBhType> modelBhTypes = gson.fromJson(data, new TypeToken<List<ModelBhType>>() {
                    }.getType());
                    if (modelBhTypes == null || modelBhTypes.size() <= 0) {
                        ToastUtils.showInfo("暂无数据");
                        return;
                    }
                    bhTypeList = new ArrayList<>();
                    for (int i = 0; i < modelBhTypes.size(); i++) {
                        bhTypeList.add(new BaseModel(modelBhTypes.get(i).getId(), modelBhTypes.get(i).getName()));
                    }
                    BaseSelectDialog dialog = new BaseSelectDialog<BaseModel>();
                    dialog.setSelectCallback(new SingleSelectListener() {
                        @Override
                        public void onIndexSelected(int position) {
                            tv_bhtype.setText(bhTypeList.get(position).getName());
                            // The id goes to bh_type, which loadBhNames sends as its key.
                            currentRecord.setBh_type(bhTypeList.get(position).getId());
                            currentRecord.setBh_type_str(bhTypeList.get(position).getName());

                            // Defect names depend on the defect type, so a new type clears the
                            // name.
                            tv_bhname.setText("");
                            currentRecord.setBh_name("");
                            currentRecord.setBh_name_str("");

                        }

                        @Override
                        public void onAdapterBound(AdapterBaseSelect adapter) {
                            dialog.setItems(bhTypeList);
                            dialog.setTitle("病害类型");
                        }
                    });
                    dialog.show(activity.getSupportFragmentManager(), BaseSelectDialog.class.getSimpleName());
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onError(String _msg) {

            }
        });
    }

    private void loadBhNames() {
        // Fetches defect names for the chosen defect type. Picking one sets bh_name, the field
        // save requires before anything else.
        RxHttpTool.getBhNameList(activity, currentRecord.getBh_type(), new StringSuccessListener() {
            @Override
            public void onSuccess(String _result) {
                try {
                    JSONObject json = new JSONObject(_result);
                    String data = json.getString("data");
                    Gson gson = new Gson();
                    List<ModelBhName> modelBhNames = gson.fromJson(data, new TypeToken<List<ModelBhName>>() {
                    }.getType());
                    if (modelBhNames == null || modelBhNames.size() <= 0) {
                        ToastUtils.showInfo("暂无数据");
                        return;
                    }
                    bhNameList = new ArrayList<>();
                    for (int i = 0; i < modelBhNames.size(); i++) {
                        bhNameList.add(new BaseModel(modelBhNames.get(i).getId(), modelBhNames.get(i).getName()));
                    }
                    BaseSelectDialog dialog = new BaseSelectDialog<BaseModel>();
                    dialog.setSelectCallback(new SingleSelectListener() {
                        @Override
                        public void onIndexSelected(int position) {
                            tv_bhname.setText(bhNameList.get(position).getName());
                            currentRecord.setBh_name(bhNameList.get(position).getId());
                            currentRecord.setBh_name_str(bhNameList.get(position).getName());
                        }

                        @Override
                        public void onAdapterBound(AdapterBaseSelect adapter) {
                            dialog.setItems(bhNameList);
                            dialog.setTitle("病害名称");
                        }
                    });
                    dialog.show(activity.getSupportFragmentManager(), BaseSelectDialog.class.getSimpleName());
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onError(String _msg) {

            }
        });
    }

    /**
     * Fetches units for the current report type. With auto set, it selects a unit only when
     * exactly one option results and then auto-loads that unit's members; without auto, it always
     * shows a picker. Empty responses show a toast and failures do nothing.
     */
    private void loadJbdws(boolean auto) {
        // The report type decides which units come back; the third argument is a fixed "1".
        RxHttpTool.getReportJbdwList(this.activity, currentRecord.getReport_type(), "1", new StringSuccessListener() {
            @Override
            public void onSuccess(String _result) {
                try {
                    JSONObject json = new JSONObject(_result);
                    String data = json.getString("data");
                    Gson gson = new Gson();
                    List<ModelJbdw> jbdws = gson.fromJson(data, new TypeToken<List<ModelJbdw>>() {
                    }.getType());

                    // The toast covers both an empty list and a missing one. A list whose entries
                    // are all null passes this check but yields no options.
                    if (jbdws == null || jbdws.size() <= 0) {
                        ToastUtils.showInfo("暂无数据");
                        return;
                    }

                    // Null entries are skipped, and ids are turned into strings with
                    // String.valueOf to fit BaseModel.
                    jbdwList = new ArrayList<>();

                    for (int i = 0; i < jbdws.size(); i++) {
                        if (jbdws.get(i) != null) {
                            jbdwList.add(new BaseModel(String.valueOf(jbdws.get(i).getId()), jbdws.get(i).getName()));
                        }
                    }
                    // Users at area level 2 or 3, with report type "2" and a unit whose is_third
                    // is not "1", get an extra option with id "0". Picking it hides the member row
                    // and lets save skip the member check.
                    if(("2".equals(currentUser.getArea_level()) || "3".equals(currentUser.getArea_level()))
                            && "2".equals(currentRecord.getReport_type())
                            && !"1".equals(currentUser.getYhjbdw().getIs_third())
                    ){
                        jbdwList.add(new BaseModel("0", "待定"));
                    }
                    // Auto mode never shows a dialog. For example, one unit plus the "0" option
                    // makes two options, so nothing is selected and the unit stays as the caller
                    // left it.
                    if (auto) {
                        // The single option becomes the unit, and its members are loaded in auto
                        // mode as well.
                        if (1 == jbdwList.size()) {
                            tv_jbdw_name.setText(jbdwList.get(0).getName());
                            currentRecord.setJbdw_id(jbdwList.get(0).getId());
                            currentRecord.setJbdw_name(jbdwList.get(0).getName());
                            loadJbdwMembers(true);
                        }
                        return;
                    }
                    BaseSelectDialog dialog = new BaseSelectDialog<BaseModel>();
                    dialog.setSelectCallback(new SingleSelectListener() {
                        @Override
                        public void onIndexSelected(int position) {
                            // A manual pick replaces the unit and clears the member, since members
                            // belong to a unit.
                            String jbdw_id = jbdwList.get(position).getId();
                            tv_jbdw_name.setText(jbdwList.get(position).getName());
                            currentRecord.setJbdw_id(jbdw_id);
                            currentRecord.setJbdw_name(jbdwList.get(position).getName());

                            tv_jbdw_member.setText("");
                            currentRecord.setJbdw_user_id("");
                            currentRecord.setJbdw_user_name("");

                            // Id "0" hides the member row. Any other unit shows the row and tries
                            // to fill the member automatically instead of opening a second dialog.
                            if ("0".equals(jbdw_id)) {
                                z_jbdw_member.setVisibility(View.GONE);
                            } else {
                                z_jbdw_member.setVisibility(View.VISIBLE);
                                loadJbdwMembers(true);
                            }
                        }

                        @Override
                        public void onAdapterBound(AdapterBaseSelect adapter) {
                            dialog.setItems(jbdwList);
                            // The title follows the report type: type "1" gets the first label,
                            // and every other value falls back to the second.
                            if ("1".equals(currentRecord.getReport_type())) {
                                dialog.setTitle("上报单位");
                            } else if ("2".equals(currentRecord.getReport_type())) {
                                dialog.setTitle("接办单位");
                            } else {
                                dialog.setTitle("接办单位");
                            }
                        }
                    });
                    dialog.show(activity.getSupportFragmentManager(), BaseSelectDialog.class.getSimpleName());
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onError(String msg) {
            }
        });
    }

    private void loadJbdwMembers(boolean auto) {
        // Fetches members for the current report type and unit id. In auto mode it fills the
        // member without a dialog; otherwise it shows a picker. Empty responses show a toast and
        // failures do nothing.
        RxHttpTool.getReportJbdwMemberList(this.activity, currentRecord.getReport_type(), currentRecord.getJbdw_id(), new StringSuccessListener() {
            @Override
            public void onSuccess(String _result) {
                try {
                    JSONObject json = new JSONObject(_result);
                    String data = json.getString("data");
                    Gson gson = new Gson();
                    List<ModelUser> users = gson.fromJson(data, new TypeToken<List<ModelUser>>() {
                    }.getType());

                    // An empty member list leaves the member field as the caller left it, cleared
                    // after a manual unit pick.
                    if (users == null || users.size() <= 0) {
                        ToastUtils.showInfo("暂无数据");
                        return;
                    }

                    memberList = new ArrayList<>();

                    for (int i = 0; i < users.size(); i++) {
                        if (users.get(i) != null) {
                            memberList.add(new BaseModel(String.valueOf(users.get(i).getUser_id()), users.get(i).getUser_name()));
                        }
                    }
                    // Auto mode picks the only member when there is exactly one. Otherwise it
                    // picks the member whose id equals the signed-in user's, and if none matches
                    // the member stays empty for the user to choose.
                    if (auto) {
                        // With one member there is no choice to make, so the single member is
                        // written to the view and the record.
                        if (1 == memberList.size()) {
                            tv_jbdw_member.setText(memberList.get(0).getName());
                            currentRecord.setJbdw_user_id(memberList.get(0).getId());
                            currentRecord.setJbdw_user_name(memberList.get(0).getName());
                        } else {
                            for (int i = 0; i < memberList.size(); i++) {
                                // Members are compared by id string, and the first match wins.
                                if (currentUser.getUser_id().equals(memberList.get(i).getId())) {

                                    tv_jbdw_member.setText(memberList.get(i).getName());
                                    currentRecord.setJbdw_user_id(memberList.get(i).getId());
                                    currentRecord.setJbdw_user_name(memberList.get(i).getName());
                                    break;
                                }
                            }
                        }
                        return;
                    }

                    BaseSelectDialog dialog = new BaseSelectDialog<BaseModel>();
                    dialog.setSelectCallback(new SingleSelectListener() {
                        @Override
                        public void onIndexSelected(int position) {
                            tv_jbdw_member.setText(memberList.get(position).getName());
                            currentRecord.setJbdw_user_id(memberList.get(position).getId());
                            currentRecord.setJbdw_user_name(memberList.get(position).getName());
                        }

                        @Override
                        public void onAdapterBound(AdapterBaseSelect adapter) {
                            dialog.setItems(memberList);
                            if ("1".equals(currentRecord.getReport_type())) {
                                dialog.setTitle("上报人员");
                            } else if ("2".equals(currentRecord.getReport_type())) {
                                dialog.setTitle("接办人员");
                            } else {
                                dialog.setTitle("接办人员");
                            }
                        }
                    });
                    dialog.show(activity.getSupportFragmentManager(), BaseSelectDialog.class.getSimpleName());
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onError(String msg) {
            }
        });
    }

    private void loadLdDetail() {
        // Fetches the full section record for lxModel's section code and opens the detail dialog
        // on success. An empty result shows a toast, JSON errors are printed, and onError does
        // nothing.
        RxHttpTool.getLdDetail(activity, lxModel.getLDBM(), new StringSuccessListener() {
            @Override
            public void onSuccess(String _result) {
                try {
                    JSONObject json = new JSONObject(_result);
                    String data = json.getString("data");
                    // This Gson turns Date fields sent as numbers into Dates by treating the
                    // number as epoch milliseconds; the plain Gson used elsewhere has no such
                    // adapter.
                    Gson gson = new GsonBuilder().registerTypeAdapter(Date.class, (JsonDeserializer<Date>) (json1, typeOfT, context) -> new Date(json1.getAsJsonPrimitive().getAsLong())).create();
                    Type type = new TypeToken<ModelLx>() {
                    }.getType();
                    ModelLx model = gson.fromJson(data, type);

                    if (model == null) {
                        ToastUtils.showInfo("暂无数据");
                        return;
                    }
                    // Later taps on the link send the section code from this server record.
                    lxModel = model;

                    // The dialog reads every value from lxModel, so it opens only after the field
                    // has been replaced.
                    showLxDetailDialog();
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onError(String _msg) {

            }
        });
    }
    /*http end*/

    private void showLxDetailDialog() {
        // Builds a three-tab detail dialog from lxModel. Each tab header shows its own indicator
        // and panel and hides the other two. Numeric fields are formatted, coded fields are turned
        // into labels, and the remaining values are shown as given.
        CustomDialog customDialog = new CustomDialog(activity);
        View dialogView = View.inflate(activity, R.layout.dialog_lx_detail, null);
        LinearLayout ll_tab_menu_1 = dialogView.findViewById(R.id.ll_tab_menu_1);
        LinearLayout ll_tab_menu_2 = dialogView.findViewById(R.id.ll_tab_menu_2);
        LinearLayout ll_tab_menu_3 = dialogView.findViewById(R.id.ll_tab_menu_3);
        View         view_1         = dialogView.findViewById(R.id.view_1);
        View         view_2         = dialogView.findViewById(R.id.view_2);
        View         view_3         = dialogView.findViewById(R.id.view_3);
        LinearLayout ll_tab_1       = dialogView.findViewById(R.id.ll_tab_1);
        LinearLayout ll_tab_2       = dialogView.findViewById(R.id.ll_tab_2);
        LinearLayout ll_tab_3       = dialogView.findViewById(R.id.ll_tab_3);

        // Only the indicators are set here. The starting visibility of the three panels comes from
        // the layout.
        view_1.setVisibility(View.VISIBLE);
        view_2.setVisibility(View.INVISIBLE);
        view_3.setVisibility(View.INVISIBLE);

        // Each header sets all six views, so whatever was shown before, exactly one indicator and
        // one panel end up visible.
        ll_tab_menu_1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                view_1.setVisibility(View.VISIBLE);
                view_2.setVisibility(View.INVISIBLE);
                view_3.setVisibility(View.INVISIBLE);

                ll_tab_1.setVisibility(View.VISIBLE);
                ll_tab_2.setVisibility(View.GONE);
                ll_tab_3.setVisibility(View.GONE);
            }
        });

        ll_tab_menu_2.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                view_1.setVisibility(View.INVISIBLE);
                view_2.setVisibility(View.VISIBLE);
                view_3.setVisibility(View.INVISIBLE);

                ll_tab_1.setVisibility(View.GONE);
                ll_tab_2.setVisibility(View.VISIBLE);
                ll_tab_3.setVisibility(View.GONE);
            }
        });
        ll_tab_menu_3.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                view_1.setVisibility(View.INVISIBLE);
                view_2.setVisibility(View.INVISIBLE);
                view_3.setVisibility(View.VISIBLE);

                ll_tab_1.setVisibility(View.GONE);
                ll_tab_2.setVisibility(View.GONE);
                ll_tab_3.setVisibility(View.VISIBLE);
            }
        });

        TextView tv_lxmc  = dialogView.findViewById(R.id.tv_lxmc);
        TextView tv_lxbm  = dialogView.findViewById(R.id.tv_dialog_lxbm);
        TextView tv_ldbm  = dialogView.findViewById(R.id.tv_ldbm);
        TextView tv_ldxlh = dialogView.findViewById(R.id.tv_ldxlh);
        TextView tv_qdzh  = dialogView.findViewById(R.id.tv_qdzh);
        TextView tv_zdzh  = dialogView.findViewById(R.id.tv_zdzh);
        TextView tv_ljkd  = dialogView.findViewById(R.id.tv_ljkd);
        TextView tv_lmkd  = dialogView.findViewById(R.id.tv_lmkd);
        TextView tv_ldlc  = dialogView.findViewById(R.id.tv_ldlc);

        TextView tv_ldlmlx = dialogView.findViewById(R.id.tv_ldlmlx);

        // Plain values are set directly.
        tv_lxmc.setText(lxModel.getLXMC());
        tv_lxbm.setText(lxModel.getLXBM());
        tv_ldbm.setText(lxModel.getLDBM());
        tv_ldxlh.setText(lxModel.getLDXLH());

        // Start and end stakes are shown with three decimals, so "12.5" becomes 12.500. The widths
        // and the length below use two decimals. Each value must be a numeric string, because
        // Double.parseDouble throws otherwise, and String.format uses the default locale's decimal
        // separator.
        if (!StringUtils.isEmpty(lxModel.getQDZH())) {
            tv_qdzh.setText(String.format("%.3f", Double.parseDouble(lxModel.getQDZH())));
        }

        if (!StringUtils.isEmpty(lxModel.getZDZH())) {
            tv_zdzh.setText(String.format("%.3f", Double.parseDouble(lxModel.getZDZH())));
        }
        if (!StringUtils.isEmpty(lxModel.getLJKD())) {
            tv_ljkd.setText(String.format("%.2f", Double.parseDouble(lxModel.getLJKD())));
        }
        if (!StringUtils.isEmpty(lxModel.getLMKD())) {
            tv_lmkd.setText(String.format("%.2f", Double.parseDouble(lxModel.getLMKD())));
        }
        if (!StringUtils.isEmpty(lxModel.getLDLC())) {
            tv_ldlc.setText(String.format("%.2f", Double.parseDouble(lxModel.getLDLC())));
        }


        // Pavement codes map to labels at two levels, such as "1" with "11" and "12". A code that
        // is not listed leaves the view's layout text in place.
        if ("1".equals(lxModel.getLDLMLX())) {
            tv_ldlmlx.setText("铺装路面");
        } else if ("11".equals(lxModel.getLDLMLX())) {
            tv_ldlmlx.setText("沥青混凝土");
        } else if ("12".equals(lxModel.getLDLMLX())) {
            tv_ldlmlx.setText("水泥混凝土");
        } else if ("2".equals(lxModel.getLDLMLX())) {
            tv_ldlmlx.setText("简易铺装路面");
        } else if ("21".equals(lxModel.getLDLMLX())) {
            tv_ldlmlx.setText("沥青贯入式");
        } else if ("22".equals(lxModel.getLDLMLX())) {
            tv_ldlmlx.setText("沥青碎石");
        } else if ("23".equals(lxModel.getLDLMLX())) {
            tv_ldlmlx.setText("沥青表面处治");
        } else if ("3".equals(lxModel.getLDLMLX())) {
            tv_ldlmlx.setText("未铺装路面");
        } else if ("31".equals(lxModel.getLDLMLX())) {
            tv_ldlmlx.setText("砂石路面");
        } else if ("32".equals(lxModel.getLDLMLX())) {
            tv_ldlmlx.setText("石质路面");
        } else if ("33".equals(lxModel.getLDLMLX())) {
            tv_ldlmlx.setText("渣石路面");
        } else if ("34".equals(lxModel.getLDLMLX())) {
            tv_ldlmlx.setText("砖铺路面");
        } else if ("35".equals(lxModel.getLDLMLX())) {
            tv_ldlmlx.setText("砼预制块");
        } else if ("36".equals(lxModel.getLDLMLX())) {
            tv_ldlmlx.setText("无路面");
        }

        TextView tv_sfdtl  = dialogView.findViewById(R.id.tv_sfdtl);
        TextView tv_dllx   = dialogView.findViewById(R.id.tv_dllx);
        TextView tv_dm     = dialogView.findViewById(R.id.tv_dm);
        TextView tv_cdsl   = dialogView.findViewById(R.id.tv_cdsl);
        TextView tv_hdsl   = dialogView.findViewById(R.id.tv_hdsl);
        TextView tv_tzsj   = dialogView.findViewById(R.id.tv_tzsj);
        TextView tv_jcsj   = dialogView.findViewById(R.id.tv_jcsj);
        TextView tv_zjgjsj = dialogView.findViewById(R.id.tv_zjgjsj);

        // The "yes"/"no" flag, the link type and the terrain codes are each mapped the same way;
        // any code not listed leaves the layout text.
        if ("1".equals(lxModel.getSFDTL())) {
            tv_sfdtl.setText("是");
        } else if ("2".equals(lxModel.getSFDTL())) {
            tv_sfdtl.setText("否");
        }

        if ("0".equals(lxModel.getDLLX())) {
            tv_dllx.setText("正常路段");
        } else if ("2".equals(lxModel.getDLLX())) {
            tv_dllx.setText("路线中的长链");
        } else if ("4".equals(lxModel.getDLLX())) {
            tv_dllx.setText("路线中的短链");
        } else if ("5".equals(lxModel.getDLLX())) {
            tv_dllx.setText("路段与前一路段不相连");
        } else if ("6".equals(lxModel.getDLLX())) {
            tv_dllx.setText("断头路段");
        }

        if ("1".equals(lxModel.getDM())) {
            tv_dm.setText("山岭");
        } else if ("2".equals(lxModel.getDM())) {
            tv_dm.setText("重丘");
        } else if ("3".equals(lxModel.getDM())) {
            tv_dm.setText("微丘");
        } else if ("4".equals(lxModel.getDM())) {
            tv_dm.setText("平原");
        }
        // These values are shown exactly as the server returned them.
        tv_cdsl.setText(lxModel.getCDSL());
        tv_hdsl.setText(lxModel.getHDSL());
        tv_tzsj.setText(lxModel.getTZSJ());
        tv_jcsj.setText(lxModel.getJCSJ());
        tv_zjgjsj.setText(lxModel.getZJGJSJ());

        TextView tv_tbdwdm = dialogView.findViewById(R.id.tv_tbdwdm);
        TextView tv_tbdw   = dialogView.findViewById(R.id.tv_tbdw);
        TextView tv_gydwdm = dialogView.findViewById(R.id.tv_gydwdm);
        TextView tv_gydwmc = dialogView.findViewById(R.id.tv_gydwmc);

        tv_tbdwdm.setText(lxModel.getTBDWDM());
        tv_tbdw.setText(lxModel.getTBDW());
        tv_gydwdm.setText(lxModel.getGYDWDM());
        tv_gydwmc.setText(lxModel.getGYDWMC());

        TextView tv_cancel = dialogView.findViewById(R.id.tv_cancel);
        tv_cancel.setOnClickListener(view -> customDialog.dismiss());

        customDialog.setContentView(dialogView);
        // Touches outside do not close the dialog, so the cancel text is the way to close it.
        customDialog.setCanceledOnTouchOutside(false);
        customDialog.show();
    }


    private void showDeleteDialog() {
        // Asks for confirmation. On confirm, it removes the entry at position from records, writes
        // the list back to the row, and closes the screen.
        ConfirmDialog confirmDialog = new ConfirmDialog(activity);
        confirmDialog.setTitleText("温馨提示");
        confirmDialog.setMessageText("确定删除该条数据吗？");
        confirmDialog.setCancelListener(view -> {
            confirmDialog.dismiss();
        });
        // The confirm button dismisses the dialog first and then changes the data.
        confirmDialog.setSureListener(view -> {
            confirmDialog.dismiss();
            // The first index matching position is removed. If none matches, the unchanged list is
            // still written back.
            for (int i = 0; i < records.size(); i++) {
                if (position.equals(String.valueOf(i))) {
                    records.remove(i);
                    break;
                }
            }
            Gson gson = new Gson();
            // The remaining entries are serialized and stored in the parent row, as in save.
            recordXc.setQuestion(gson.toJson(records));
            RxGreenDaoHelper.getDaoSession().getModelMaintainRecordXcDao().update(recordXc);

            // The screen closes without the ActivityUtils.beforeFinish call that the back button
            // makes.
            ActivityUtils.finishActivity(activity);
        });
        confirmDialog.setCancelable(false);
        confirmDialog.show();
    }

}
