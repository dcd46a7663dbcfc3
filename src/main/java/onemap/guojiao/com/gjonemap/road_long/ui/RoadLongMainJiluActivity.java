/*
 * Drives the form for one road-problem record: the record arrives in the launching intent, its
 * fields fill the views once, and every picker and text field writes back into that same record
 * object. The user works down a chain (town, then route, then segment, from which a kilometre
 * stake is computed) and a second chain (report type, then unit, then unit member), adds a
 * deadline, a voice note and photos, and then either hands the record back to the caller through
 * the activity result or sends it through one of three upload calls with a progress dialog and a
 * retry prompt. Much state is shared across callbacks: the record, the selected segment, the paged
 * route lists and an image list whose last entry is always an "add" tile. Server lookups return
 * asynchronously and either open a picker or pick a value on their own.
 */
package onemap.guojiao.com.gjonemap.road_long.ui;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import io.github.lizhangqu.coreprogress.ProgressUIListener;

import com.SuperKotlin.pictureviewer.ImagePagerActivity;
import com.SuperKotlin.pictureviewer.PictureConfig;
import com.amap.api.maps.AMapUtils;
import com.amap.api.maps.model.LatLng;
import com.amap.api.services.core.LatLonPoint;
import com.amap.api.services.geocoder.GeocodeResult;
import com.amap.api.services.geocoder.GeocodeSearch;
import com.amap.api.services.geocoder.RegeocodeAddress;
import com.amap.api.services.geocoder.RegeocodeQuery;
import com.amap.api.services.geocoder.RegeocodeResult;
import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonDeserializer;
import com.google.gson.reflect.TypeToken;

import java.io.File;
import java.lang.reflect.Type;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;

import onemap.peldavio.com.gjonemap.R;
import onemap.peldavio.com.gjonemap.Base.ActivityBase;
import onemap.peldavio.com.gjonemap.dialog.adapter.AdapterBaseSelect;
import onemap.peldavio.com.gjonemap.dialog.model.BaseModel;
import onemap.peldavio.com.gjonemap.dialog.ui.BaseSelectDialog;
import onemap.peldavio.com.gjonemap.dialogcallback.listener.SingleSelectListener;
import onemap.peldavio.com.gjonemap.greendao.RxGreenDaoHelper;
import onemap.peldavio.com.gjonemap.model.ModelUser;
import onemap.guojiao.com.gjonemap.road_long.adapter.RoadLongMainJiluImgAdapter;
import onemap.guojiao.com.gjonemap.road_long.adapter.RoadLongMainLxAdapter;
import onemap.peldavio.com.gjonemap.model.ModelArea;
import onemap.peldavio.com.gjonemap.road_long.model.ModelJbdw;
import onemap.guojiao.com.gjonemap.road_long.model.ModelLx;
import onemap.peldavio.com.gjonemap.road_long.model.ModelRoadLongRecord;
import onemap.guojiao.com.gjonemap.road_long.tools.RoadLongOptions;
import onemap.guojiao.com.gjonemap.road_long.tools.RxHttpTool;
import onemap.peldavio.com.gjonemap.tools.LoggerUtils;
import onemap.peldavio.com.gjonemap.tools.MapTools;
import onemap.peldavio.com.gjonemap.tools.PhotoTool;
import onemap.peldavio.com.gjonemap.view.RoundCornerImageView;
import onemap.peldavio.com.gjonemap.view.VoicePlayerViewNew;
import onemap.peldavio.com.gjonemap.view.VoiceRecorderViewNew;
import onemap.guojiao.com.gjonemap.callback7.StringSuccessListener;
import onemap.peldavio.com.gjonemap.callback2.ImageActionListener;
import onemap.peldavio.com.gjonemap.callback2.ResultCallback;

import org.json.JSONException;
import org.json.JSONObject;

import tools.guojiao.com.gjtools.ClickUtils;
import tools.guojiao.com.gjtools.DateUtils;
import tools.guojiao.com.gjtools.DisplayUtils;
import tools.guojiao.com.gjtools.FileConstants;
import tools.guojiao.com.gjtools.SpUtils;
import tools.guojiao.com.gjtools.StatusBarTool;
import tools.guojiao.com.gjtools.StringUtils;
import tools.guojiao.com.gjtools.ToastUtils;
import tools.guojiao.com.gjui.view.dialog.ConfirmDialog;
import tools.guojiao.com.gjui.view.dialog.CustomDialog;
import tools.guojiao.com.gjui.view.dialog.DatePickerDialog2;
import tools.guojiao.com.gjui.view.recyclerview.RxLinearLayoutManager;

/**
 * Receives photos from PhotoTool through onPhotoCallBack and taps on image tiles through
 * ImageActionListener; the tile adapter calls back into onImageClick and onImageDelete with
 * positions into imageList.
 */
public class RoadLongMainJiluActivity extends ActivityBase implements ImageActionListener, PhotoTool.PhotoCallBack {

    /**
     * Set on the first fillRecordViews call so the form is filled and the reverse geocode is
     * started only once, even though onResume calls fillRecordViews on every resume.
     */
    private boolean geocoded = false;
    /**
     * The position passed in by the caller, defaulting to 0 when the extra is missing; it feeds
     * the GPS check, the reverse geocode, the route and segment queries and the stake calculation.
     */
    public double longitude = 0d;
    public double latitude = 0d;
    @BindView(R.id.et_patrol_submit_stake_num)
    EditText et_patrol_submit_stake_num;
    @BindView(R.id.et_patrol_submit_stake_num_small)
    EditText et_patrol_submit_stake_num_small;

    @BindView(R.id.et_record_content)
    EditText et_record_content;
    @BindView(R.id.et_record_remark)
    EditText et_record_remark;

    @BindView(R.id.ll_record_voice)
    LinearLayout ll_record_voice;
    @BindView(R.id.ll_record_voice_start)
    LinearLayout ll_record_voice_start;
    @BindView(R.id.ll_record_voice_finish)
    LinearLayout ll_record_voice_finish;

    @BindView(R.id.iv_record_voice_ok)
    ImageView iv_record_voice_ok;
    @BindView(R.id.iv_record_voice_cancel)
    ImageView iv_record_voice_cancel;

    @BindView(R.id.iv_voice_play)
    ImageView iv_voice_play;

    @BindView(R.id.rv_record_img_list)
    RecyclerView rv_record_img_list;

    @BindView(R.id.tv_xz_name)
    TextView tv_xz_name;
    @BindView(R.id.tv_record_lxbm)
    TextView tv_record_lxbm;
    @BindView(R.id.tv_record_ldbm)
    TextView tv_record_ldbm;
    @BindView(R.id.tv_record_jisuan)
    TextView tv_record_jisuan;
    @BindView(R.id.tv_record_task_level)
    TextView tv_record_task_level;
    @BindView(R.id.tv_record_report_type)
    TextView tv_record_report_type;
    @BindView(R.id.tv_jbdw)
    TextView tv_jbdw;
    @BindView(R.id.tv_jbdw_name)
    TextView tv_jbdw_name;

    @BindView(R.id.tv_record_finish_time)
    TextView tv_record_finish_time;

    @BindView(R.id.tv_label_xz_name)
    TextView tv_label_xz_name;
    @BindView(R.id.tv_label_record_lxbm)
    TextView tv_label_record_lxbm;
    @BindView(R.id.tv_label_zh)
    TextView tv_label_zh;
    @BindView(R.id.tv_label_record_content)
    TextView tv_label_record_content;
    @BindView(R.id.tv_label_record_task_level)
    TextView tv_label_record_task_level;
    @BindView(R.id.tv_label_record_report_type)
    TextView tv_label_record_report_type;
    @BindView(R.id.tv_label_report_dw)
    TextView tv_label_report_dw;
    @BindView(R.id.tv_label_jbdw_name)
    TextView tv_label_jbdw_name;
    @BindView(R.id.tv_label_record_finish_time)
    TextView tv_label_record_finish_time;
    @BindView(R.id.tv_label_record_remark)
    TextView tv_label_record_remark;
    @BindView(R.id.tv_check_ld_msg)
    TextView tv_check_ld_msg;

    @BindView(R.id.z_done_time)
    LinearLayout z_done_time;

    @BindView(R.id.ll_record_report_type)
    LinearLayout ll_record_report_type;
    @BindView(R.id.ll_record_report_dw_name)
    LinearLayout ll_record_report_dw_name;

    /**
     * 图片列表
     */
    private List<Map<String, String>> imageList;
    /**
     * Rebuilt in fillRecordViews around imageList; every photo add or delete mutates that list and
     * then notifies this adapter.
     */
    private RoadLongMainJiluImgAdapter imgAdapter;
    /**
     * The record being edited; it comes from the "record" intent extra, and fillRecordViews
     * dereferences it without a null check, so the caller must always supply it.
     */
    private ModelRoadLongRecord record;
    /**
     * The logged-in user read from the "user" preference JSON; its area id and area level decide
     * the town check after geocoding, whether the report type row is shown, and which submit
     * options appear.
     */
    private ModelUser user;
    /**
     * These views are created together by showUploadProgressDialog and are used by the progress
     * and result callbacks of the three upload methods, so an upload must only start after that
     * dialog exists.
     */
    private CustomDialog progressDialog;
    private ImageView progressBarBg;
    private RoundCornerImageView progressBar;
    private TextView progressPercent;
    private TextView closeButton;
    private TextView uploadingText;

    /**
     * Takes photos and must also receive onActivityResult, because it reports the captured file
     * back through onPhotoCallBack.
     */
    private PhotoTool photoTool;
    /**
     * Filled by the recorder callback in fillRecordViews and cleared by the delete button; the
     * record holds the same values, with the length stored as text.
     */
    private String voiceName;
    private String voicePath;
    private double voiceLength;
    VoicePlayerViewNew voicePlayer;
    VoiceRecorderViewNew voiceRecorder;
    /**
     * Tracks whether the play button shows pause; it is reset when playback completes, on pause
     * and on delete, so the icon and the player stay in step.
     */
    boolean voicePlaying = false;
    /**
     * Kept so a second route tap while the list is open is ignored, and so later pages can be
     * pushed into the open list instead of opening a new dialog.
     */
    private CustomDialog lxListDialog;
    /**
     * The next route page to ask for, starting at 1; load-more raises it, and a failed load-more
     * lowers it again.
     */
    private int pageIndex = 1;
    private int pageSize = 20;
    /**
     * Search radius in metres sent with the route query: 2000 by default, or 5000 when the
     * wider-range checkbox is ticked. rangeFlag is "0" or "1" to match.
     */
    private int searchRadius;
    private String rangeFlag;
    /**
     * Holds only the most recently returned page, and load-more uses its size to tell whether more
     * pages exist; lxFilteredList holds every page loaded so far and backs the adapter.
     */
    private List<ModelLx> lxList;
    private List<ModelLx> lxFilteredList;
    private RoadLongMainLxAdapter lxAdapter;
    /**
     * The route code whose segments fetchLdList asks for; it is set when a route is picked or
     * restored from the record.
     */
    private String lxbm;
    /**
     * The segment used for the stake calculation and the detail dialog. It starts as the first
     * nearby segment, can be replaced by the user's pick, and is overwritten by the fuller server
     * copy whenever segment detail is fetched.
     */
    private ModelLx selectedLx;
    /**
     * The segments of the chosen route near the current position, as returned by fetchLdList; they
     * back the segment picker.
     */
    private List<ModelLx> nearbyLxList;
    /**
     * Town choices cached after the first successful loadAreaList, so later taps open the picker
     * without another request.
     */
    private List<BaseModel> areaModels;
    /**
     * The caller's mode from the "type" intent extra: "wenti" makes a town change clear the route
     * chain, and "xuncha" makes submit return the record to the caller instead of uploading it.
     */
    private String type;
    private List<BaseModel> jbdwModels;
    private List<BaseModel> memberModels;

    /**
     * initView must run before initData, because ButterKnife.bind in initData needs the layout
     * that initView sets.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        initView();
        initData();
    }

    private void initView() {
        // Keeps the screen on for the whole time this form is open.
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
        StatusBarTool.setStatusBarColor(this, R.color.white);
        StatusBarTool.setLightStatusBar(this);
        setContentView(R.layout.activity_road_long_main_jilu);
        setTitleText("问题记录详情");
    }

    private void initData() {
        // Binds the @BindView fields, which only works after setContentView has run.
        ButterKnife.bind(this);
        // If the preference is empty, user stays null, and the later reads of its area fields
        // would then fail.
        String user_json = SpUtils.getString(activity, "user");
        if (!StringUtils.isEmpty(user_json)) {
            user = new Gson().fromJson(user_json, new TypeToken<ModelUser>() {
            }.getType());
        }
        photoTool = new PhotoTool(activity, this);
        Intent intent = getIntent();
        longitude = intent.getDoubleExtra("longitude", 0d);
        latitude = intent.getDoubleExtra("latitude", 0d);
        // Every field shown in the form, and every field submitted, lives on this object.
        record = (ModelRoadLongRecord) intent.getSerializableExtra("record");
        type = intent.getStringExtra("type");
    }

    /**
     * Routes every bound click by view id. Each case either opens a picker, starts a lookup,
     * changes the voice state, or validates and finishes the record.
     */
    @OnClick({
            R.id.ll_patrol_submit_xz,
            R.id.ll_record_lxbm,
            R.id.ll_record_ldbm,
            R.id.tv_record_jisuan,

            R.id.tv_check_ld_msg,

            R.id.iv_record_voice,
            R.id.iv_record_voice_ok,
            R.id.iv_record_voice_cancel,

            R.id.iv_voice_play,
            R.id.iv_record_voice_delete,
            R.id.rl_record_task_level,
            R.id.rl_record_report_type,
            R.id.tv_record_jbdw,
            R.id.tv_record_jbdw_name,
            R.id.rl_record_finish_time,
            R.id.v_title_back, R.id.tv_jilu_back,
            R.id.tv_commit, R.id.btn_commit_to_local
    })
    public void onViewClick(View v) {
        switch (v.getId()) {
            case R.id.ll_patrol_submit_xz: {
                // Uses the cached town list if one exists; otherwise loadAreaList fetches the list
                // and opens its own picker. That picker sets the town only and does not clear the
                // route chain the way this one does.
                final List<BaseModel> areaModels2 = areaModels;
                if (areaModels2 != null && areaModels2.size() > 0) {
                    BaseSelectDialog dialog = new BaseSelectDialog();
                    dialog.setSelectCallback(new SingleSelectListener() {
                        @Override
                        public void onIndexSelected(int position) {
                            RoadLongMainJiluActivity.this.tv_xz_name.setText(RoadLongMainJiluActivity.this.areaModels.get(position).getName());
                            tv_label_xz_name.setTextColor(getResources().getColor(R.color.color_tv_normal));
                            record.setXz_id(RoadLongMainJiluActivity.this.areaModels.get(position).getId());
                            record.setXz_name(RoadLongMainJiluActivity.this.areaModels.get(position).getName());
                            // In "wenti" mode a new town invalidates the route, segment, route
                            // name and stake, so all of them are blanked, the labels are greyed
                            // and the segment detail link is disabled. The user then has to pick a
                            // route again.
                            if ("wenti".equals(type)) {
                                lxbm = "";
                                tv_record_lxbm.setText("");
                                record.setLxbm("");
                                tv_label_record_lxbm.setTextColor(getResources().getColor(R.color.textGray));
                                tv_check_ld_msg.setTextColor(getResources().getColor(R.color.disable));
                                tv_check_ld_msg.setEnabled(false);
                                //重置路段编码
                                selectedLx = null;
                                tv_record_ldbm.setText("");
                                record.setLdbm("");
                                record.setLxmc("");
                                et_patrol_submit_stake_num.setText("");
                                et_patrol_submit_stake_num_small.setText("");
                                tv_label_zh.setTextColor(getResources().getColor(R.color.textGray));
                            }
                        }

                        @Override
                        public void onAdapterBound(AdapterBaseSelect adapterBaseSelect) {
                            dialog.setItems(areaModels);
                            dialog.setTitle("所属乡镇");
                        }
                    });
                    dialog.show(activity.getSupportFragmentManager(), BaseSelectDialog.class.getSimpleName());
                    return;
                }
                loadAreaList();
                break;
            }

            case R.id.ll_record_lxbm:
                // A route can only be looked up once a town is set; this matches the order that
                // submit validates in.
                if (record == null || StringUtils.isEmpty(record.getXz_id())) {
                    ToastUtils.showToast("请选择所属乡镇");
                    return;
                }
                // Drops taps that come within 100 ms of the previous one, and taps made while the
                // list is already open, so only one list request and one dialog are created.
                if (ClickUtils.isFastClick(100)) {
                    return;
                }
                if (lxListDialog != null && lxListDialog.isShowing()) {
                    return;
                }
                // Every new opening starts again from page 1 with an empty accumulated list and
                // the 2 km radius; the dialog opens only once the first page arrives in
                // loadLxTownList.
                pageIndex = 1;
                lxFilteredList = null;
                rangeFlag = "0";
                searchRadius = 2000;
                loadLxTownList(1, true);
                break;
            case R.id.ll_record_ldbm: {
                // Segments exist only for a chosen route; the picker lists nearbyLxList, which
                // fetchLdList filled for that route.
                if (record == null || StringUtils.isEmpty(record.getLxbm())) {
                    ToastUtils.showToast("请选择路线编码");
                    return;
                }
                CustomDialog dialog1 = new CustomDialog(activity);
                View view1 = View.inflate(activity, R.layout.view_record_main_ld_list, null);
                RecyclerView rv_select_ld_list = view1.findViewById(R.id.rv_select_menu);
                rv_select_ld_list.setLayoutManager(new RxLinearLayoutManager(activity));
                // Picking a segment makes it selectedLx and recomputes the stake at once. When the
                // segment has no shape, the calculation runs asynchronously and replaces
                // selectedLx with the server copy.
                RoadLongMainLxAdapter ldAdapter = new RoadLongMainLxAdapter(nearbyLxList, select -> {
                    selectedLx = select;
                    tv_record_jisuan.performClick();
                    tv_record_ldbm.setText(selectedLx.getLDBM());
                    record.setLdbm(selectedLx.getLDBM());
                    dialog1.dismiss();
                });
                ldAdapter.bindToRecyclerView(rv_select_ld_list);
                dialog1.setContentView(view1);
                dialog1.show();
                break;
            }
            case R.id.tv_check_ld_msg:
                //路段检查详情
                fetchLdDetail(selectedLx.getLDBM());
                break;

            case R.id.iv_record_voice:
                // Without the recording permission nothing changes; otherwise the idle voice panel
                // is swapped for the recording panel.
                if (!onemap.peldavio.com.gjonemap.view.VoiceRecorderView.checkPermissions(this)) {
                    return;
                }
                ll_record_voice.setVisibility(View.GONE);
                ll_record_voice_start.setVisibility(View.VISIBLE);
                voiceRecorder.startRecording();
                break;
            case R.id.iv_record_voice_cancel:
                // Passing false discards the take, and the idle panel comes back; the recorder
                // callback is not expected to report a file in this case.
                voiceRecorder.stopRecording(false);
                ll_record_voice_start.setVisibility(View.GONE);
                ll_record_voice.setVisibility(View.VISIBLE);
                break;
            case R.id.iv_record_voice_delete:
                // Clears the voice note from both the fields and the record, releases the player
                // and shows the record button again.
                voiceName = null;
                voiceLength = 0;
                voicePath = null;
                record.setVoice_name("");
                record.setVoice_length("");
                record.setVoice_path("");
                if (voicePlayer != null) {
                    voicePlayer.release();
                }
                voicePlaying = false;
                iv_voice_play.setImageDrawable(getResources().getDrawable(R.mipmap.ic_voice_play));
                ll_record_voice_finish.setVisibility(View.GONE);
                ll_record_voice.setVisibility(View.VISIBLE);
                break;
            case R.id.iv_record_voice_ok:
                // Passing true keeps the take; the recorder callback set in fillRecordViews then
                // stores the name, path and length and loads the player.
                voiceRecorder.stopRecording(true);
                ll_record_voice_start.setVisibility(View.GONE);
                ll_record_voice_finish.setVisibility(View.VISIBLE);
                break;
            case R.id.iv_voice_play:
                // Toggles between play and pause and swaps the icon to show the action now
                // available; the completion listener resets it when playback ends.
                if (voicePlaying) {
                    iv_voice_play.setImageDrawable(getResources().getDrawable(R.mipmap.ic_voice_play));
                    voicePlayer.pause();
                } else {
                    iv_voice_play.setImageDrawable(getResources().getDrawable(R.mipmap.ic_voice_pause));
                    voicePlayer.play();
                }
                voicePlaying = !voicePlaying;
                break;
            case R.id.rl_record_report_type: {
                // The report type decides which unit list applies and whether a deadline is asked
                // for. Any change clears the chosen unit and member in both the views and the
                // record, because they belonged to the old type.
                final List<BaseModel> reportTypes = RoadLongOptions.getReportTypeOptions();
                BaseSelectDialog reportTypeDialog = new BaseSelectDialog();
                reportTypeDialog.setSelectCallback(new SingleSelectListener() {
                    @Override
                    public void onAdapterBound(AdapterBaseSelect adapter) {
                        reportTypeDialog.setItems(reportTypes);
                        reportTypeDialog.setTitle("处理类型");
                    }

                    @Override
                    public void onIndexSelected(int position) {
                        tv_record_report_type.setText(reportTypes.get(position).getName());
                        record.setReport_type(reportTypes.get(position).getId());
                        tv_label_record_report_type.setTextColor(getResources().getColor(R.color.color_tv_normal));
                        String reportType = reportTypes.get(position).getId();
                        // Type "1" (report upward) hides the deadline, renames the unit label and
                        // asks for the unit list with auto-select, so a single unit and its member
                        // can fill in without a picker. Type "2" shows the deadline and relabels
                        // the field as the receiving unit.
                        if ("1".equals(reportType)) {
                            z_done_time.setVisibility(View.GONE);
                            tv_label_report_dw.setText("上报单位");
                            // 获取登记部门列表
                            loadReportUnits(true);
                        } else if ("2".equals(reportType)) {
                            z_done_time.setVisibility(View.VISIBLE);
                            tv_label_report_dw.setText("接办单位");
                        }
                        tv_jbdw.setText("");
                        tv_jbdw_name.setText("");
                        record.setJbdw_id("");
                        record.setJbdw_name("");
                        record.setJbdw_user_id("");
                        record.setJbdw_user_name("");
                        tv_label_report_dw.setTextColor(getResources().getColor(R.color.textGray));
                        tv_label_jbdw_name.setTextColor(getResources().getColor(R.color.textGray));
                    }
                });
                reportTypeDialog.show(activity.getSupportFragmentManager(), BaseSelectDialog.class.getSimpleName());
                break;
            }
            case R.id.tv_record_jbdw:
                // The unit list is requested per report type, so a type has to be chosen first;
                // this time the picker always opens.
                if (StringUtils.isEmpty(record.getReport_type())) {
                    ToastUtils.showToast("请选择处理类型");
                    return;
                }
                loadReportUnits(false);
                break;
            case R.id.tv_record_jbdw_name:
                // Members are listed per unit, so a unit is required first; the toast wording
                // follows the report type, and any type other than "1" gets the receiving-unit
                // wording.
                if (StringUtils.isEmpty(record.getJbdw_id())) {
                    if ("1".equals(record.getReport_type())) {
                        ToastUtils.showToast("请选择上报单位");
                    } else if ("2".equals(record.getReport_type())) {
                        ToastUtils.showToast("请选择接办单位");
                    } else {
                        ToastUtils.showToast("请选择接办单位");
                    }
                    return;
                }

                loadJbdwMembers(false);
                break;
            case R.id.rl_record_task_level: {
                // The level options come from RoadLongOptions.
                final List<BaseModel> levelOptions = RoadLongOptions.getLevelOptions();
                BaseSelectDialog dialog2 = new BaseSelectDialog();
                dialog2.setSelectCallback(new SingleSelectListener() {
                    @Override
                    public void onAdapterBound(AdapterBaseSelect adapter) {
                        dialog2.setItems(levelOptions);
                        dialog2.setTitle("任务级别");
                    }

                    @Override
                    public void onIndexSelected(int position) {
                        tv_record_task_level.setText(levelOptions.get(position).getName());
                        // The record stores the option's display name, not its id, and
                        // fillRecordViews shows level_type back as plain text.
                        record.setLevel_type(levelOptions.get(position).getName());
                        tv_label_record_task_level.setTextColor(getResources().getColor(R.color.color_tv_normal));
                    }
                });
                dialog2.show(activity.getSupportFragmentManager(), BaseSelectDialog.class.getSimpleName());
                break;
            }
            case R.id.rl_record_finish_time: {
                // The picker offers years from the current year through five years ahead.
                DatePickerDialog2 dperDialog = new DatePickerDialog2(activity, DateUtils.getCurrentYear(), DateUtils.getCurrentYear() + 5);
                dperDialog.getConfirmButton().setOnClickListener(v1 -> {
                    // Both the picked value and now are parsed at minute precision, so a deadline
                    // in the current minute is accepted and anything earlier keeps the dialog open
                    // with a toast.
                    String dateStr = dperDialog.getYear() + "-" + dperDialog.getMonth() + "-" + dperDialog.getDay() + " " + dperDialog.getHour() + ":" + dperDialog.getMinute();
                    Date dateTemp = DateUtils.parse("yyyy-MM-dd HH:mm", dateStr);
                    Date date_now = DateUtils.parse("yyyy-MM-dd HH:mm", DateUtils.formatNow("yyyy-MM-dd HH:mm"));
                    DateUtils.formatNow("yyyy-MM-dd HH:mm");
                    if (dateTemp.getTime() < date_now.getTime()) {
                        ToastUtils.showToast("完成期限不能小于当前时间");
                    } else {
                        // fillRecordViews later reads done_time back as epoch seconds and
                        // multiplies it by 1000, so the stored form has to stay in that unit.
                        record.setDone_time(DateUtils.format(dateTemp));
                        tv_record_finish_time.setText(dateStr);
                        tv_label_record_finish_time.setTextColor(getResources().getColor(R.color.color_tv_normal));
                        dperDialog.dismiss();
                    }
                });
                dperDialog.getCancelButton().setOnClickListener(v1 -> dperDialog.dismiss());
                dperDialog.setShowTime(false);
                dperDialog.setCancelable(false);
                dperDialog.show();
                break;
            }

            // Returns the record to the caller without any validation. It copies the text fields
            // and stake in, and photos only when at least one was taken; otherwise the record
            // keeps whatever imgs value it already had.
            case R.id.btn_commit_to_local: {
                String content = et_record_content.getText().toString();
                String remark = et_record_remark.getText().toString();
                record.setContent(content);
                record.setRemark(remark);

                // The stake is written only when both the kilometre and metre fields are filled,
                // in the form K<km>.<metres>, for example K14.125; fillRecordViews splits that
                // form back apart.
                if (!StringUtils.isEmpty(et_patrol_submit_stake_num.getText().toString()) && !StringUtils.isEmpty(
                        et_patrol_submit_stake_num_small.getText().toString())) {
                    String zh = "K" + et_patrol_submit_stake_num.getText().toString() + "." + et_patrol_submit_stake_num_small.getText().toString();
                    record.setZh_wz(zh);
                }
                // imageList always ends with the "add" tile, so a size above 1 means at least one
                // photo, and the copy leaves out the final entry. Example: two photos give a size
                // of 3, and the JSON holds two maps.
                if (imageList != null && imageList.size() > 1) {
                    List<Map<String, String>> imageList1 = new ArrayList<>();
                    for (int a = 0; a < imageList.size() - 1; a++) {
                        imageList1.add(imageList.get(a));
                    }
                    Gson gson = new Gson();
                    String imgs = gson.toJson(imageList1);
                    record.setImgs(imgs);
                }
                // Result code 400 is shared with onBackPressed; the caller can tell the two apart
                // only because back sends a null record.
                Intent intent = getIntent();
                intent.putExtra("record", record);
                setResult(400, intent);
                finish();
                break;
            }

            case R.id.tv_jilu_back:
            case R.id.v_title_back:
                onBackPressed();
                break;

            case R.id.tv_commit: {
                // The fast-click guard stops a double tap from validating and uploading twice.
                if (ClickUtils.isFastClick(100)) {
                    return;
                }
                // Position counts as missing only when both coordinates are zero or negative; the
                // coordinates are written into the record before any field check.
                if (latitude <= 0 && longitude <= 0) {
                    ToastUtils.showLongToast("当前GPS信号弱，请到宽阔地带采集");
                    return;
                }
                String content = et_record_content.getText().toString();
                String remark = et_record_remark.getText().toString();
                record.setZh_lat(String.valueOf(latitude));
                record.setZh_lon(String.valueOf(longitude));
                record.setContent(content);
                record.setRemark(remark);
                // Checks run in form order (town, route, unit, member, description, photos), and
                // the first one that fails shows its toast and stops; the stake and the report
                // type are not required here.
                if (StringUtils.isEmpty(record.getXz_id())) {
                    ToastUtils.showToast("请选择所属乡镇");
                    return;
                }
                if (StringUtils.isEmpty(record.getLxbm())) {
                    ToastUtils.showToast("请选择路线编码");
                    return;
                }
                if (!StringUtils.isEmpty(et_patrol_submit_stake_num.getText().toString()) && !StringUtils.isEmpty(
                        et_patrol_submit_stake_num_small.getText().toString())) {
                    String zh = "K" + et_patrol_submit_stake_num.getText().toString() + "." + et_patrol_submit_stake_num_small.getText().toString();
                    record.setZh_wz(zh);
                }
                if (StringUtils.isEmpty(record.getJbdw_id())) {
                    ToastUtils.showToast("请选择接办单位");
                    return;
                }
                if (StringUtils.isEmpty(record.getJbdw_user_id())) {
                    ToastUtils.showToast("请选择接办人员");
                    return;
                }
                if (StringUtils.isEmpty(content)) {
                    ToastUtils.showToast("请对问题进行文字描述");
                    return;
                }
                // Size 1 or less means only the "add" tile is present, so at least one real photo
                // is required before the record can be finished.
                if (imageList == null || imageList.size() <= 1) {
                    ToastUtils.showToast("请拍摄照片");
                    return;
                }
                if (imageList.size() > 1) {
                    List<Map<String, String>> imageList1 = new ArrayList<>();
                    for (int a = 0; a < imageList.size() - 1; a++) {
                        imageList1.add(imageList.get(a));
                    }
                    Gson gson = new Gson();
                    String imgs = gson.toJson(imageList1);
                    record.setImgs(imgs);
                }
                // The collection time is stored as epoch seconds, the same unit done_time is read
                // back in.
                record.setCollection_time(String.valueOf(DateUtils.currentTimeMillis() / 1000L));
                // In "xuncha" mode the finished record goes back with result 401 and the caller
                // handles it; in any other mode the user chooses how to upload it in the confirm
                // dialog.
                if ("xuncha".equals(type)) {
                    Intent intent = getIntent();
                    intent.putExtra("record", record);
                    setResult(401, intent);
                    finish();
                } else {
                    //上传
                    showSubmitConfirmDialog();
                }
                break;
            }

            // Computes the stake of the current position along the selected segment: the segment's
            // start stake plus the distance along its polyline from the first vertex to the vertex
            // nearest the user. fetchLdShapeAndCalculate repeats the same steps once it has a
            // shape.
            case R.id.tv_record_jisuan: {
                if (selectedLx == null) {
                    ToastUtils.showToast("请选择路段编码");
                    return;
                }
                // A segment without geometry gets its detail fetched first; the calculation then
                // runs in the callback, and this tap does nothing more.
                if (StringUtils.isEmpty(selectedLx.getSHAPE())) {
                    fetchLdShapeAndCalculate(selectedLx.getLDBM());
                    return;
                }
                if (!StringUtils.isEmpty(selectedLx.getSHAPE())) {
                    // The shape is read as WKT text "LINESTRING (x y, x y, ...)". Each vertex has
                    // longitude first, so element 1 becomes latitude and element 0 becomes
                    // longitude, and vertices with an empty coordinate are skipped.
                    String[] points = selectedLx.getSHAPE().replace("LINESTRING (", "").replace(")", "").split(",");
                    List<LatLng> latLngs = new ArrayList<>();
                    if (points == null) {
                        return;
                    }
                    for (int i = 0; i < points.length; i++) {
                        if (!StringUtils.isEmpty(points[i].trim().split(" ")[0])
                                && !StringUtils.isEmpty(points[i].trim().split(" ")[1])) {
                            latLngs.add(new LatLng(Double.parseDouble(points[i].trim().split(" ")[1]),
                                    Double.parseDouble(points[i].trim().split(" ")[0])));
                        }
                    }
                    // Straight-line distances run from the current position to the raw vertices.
                    // The nearest-vertex scan below keeps the first index with the smallest
                    // distance, and it stays at 0 when there are no vertices.
                    LatLng current = new LatLng(latitude, longitude);
                    double[] distances = new double[latLngs.size()];
                    for (int i = 0; i < latLngs.size(); i++) {
                        distances[i] = AMapUtils.calculateLineDistance(current, latLngs.get(i));
                    }
                    // 离当前位置最近的路段点
                    int nearestIndex = 0;
                    for (int i = 0; i < distances.length; i++) {
                        if (distances[i] < distances[nearestIndex]) {
                            nearestIndex = i;
                        }
                    }
                    // 从路段起点沿线到最近点的距离(米)
                    double distance = 0.0;
                    // Sums the lengths of consecutive polyline sections up to the nearest vertex,
                    // with both ends converted by MapTools.gpsToGaode before measuring; a nearest
                    // index of 0 leaves the distance at 0.
                    if (nearestIndex > 0) {
                        for (int i = 1; i < latLngs.size() && i <= nearestIndex; i++) {
                            distance += AMapUtils.calculateLineDistance(
                                    MapTools.gpsToGaode(latLngs.get(i - 1).latitude, latLngs.get(i - 1).longitude),
                                    MapTools.gpsToGaode(latLngs.get(i).latitude, latLngs.get(i).longitude));
                        }
                    }
                    int startKm;
                    int startMeter;
                    // The start stake is split at the decimal point of its three-decimal form. For
                    // example, a QDZH of "12.345" gives startKm 12 and startMeter 345. An empty
                    // QDZH, or one containing "0E-8", starts from K0.000.
                    if (!StringUtils.isEmpty(selectedLx.getQDZH()) && !selectedLx.getQDZH().contains("0E-8")) {
                        String[] parts = String.format(Locale.US, "%.3f", Float.parseFloat(selectedLx.getQDZH())).split("\\.");
                        if (parts.length == 2) {
                            startKm = Integer.parseInt(parts[0]);
                            startMeter = Integer.parseInt(parts[1]);
                        } else {
                            if (parts.length == 1) {
                                startKm = Integer.parseInt(parts[0]);
                            } else {
                                startKm = 0;
                            }
                            startMeter = 0;
                        }
                    } else {
                        startKm = 0;
                        startMeter = 0;
                    }
                    // The along-line metres are split the same way. For example, 1780 m becomes
                    // "1.780", giving addKm 1 and addMeter 780.
                    double distanceKm = distance / 1000.0;
                    int addKm;
                    int addMeter;
                    if (distanceKm > 0.0) {
                        String[] parts = String.format(Locale.US, "%.3f", distanceKm).split("\\.");
                        if (parts.length == 2) {
                            addKm = Integer.parseInt(parts[0]);
                            addMeter = Integer.parseInt(parts[1]);
                        } else if (parts.length == 1) {
                            addKm = Integer.parseInt(parts[0]);
                            addMeter = 0;
                        } else {
                            addMeter = 0;
                            addKm = 0;
                        }
                    } else {
                        addMeter = 0;
                        addKm = 0;
                    }
                    // Metres carry into kilometres. With the numbers above, 345 + 780 = 1125, so
                    // the km field gets 12 + 1 + 1 = 14 and the metre field gets 125. The metre
                    // field is zero-padded to three digits.
                    int totalMeter = startMeter + addMeter;
                    if (totalMeter >= 1000) {
                        et_patrol_submit_stake_num.setText(String.valueOf(startKm + addKm + totalMeter / 1000));
                        et_patrol_submit_stake_num_small.setText(String.format("%03d", totalMeter % 1000));
                    } else {
                        et_patrol_submit_stake_num.setText(String.valueOf(startKm + addKm));
                        et_patrol_submit_stake_num_small.setText(String.format("%03d", totalMeter));
                    }
                    // When both kilometre parts are zero, the label stays grey even though the
                    // fields were filled; the break leaves the switch before the label turns
                    // normal.
                    if (startKm == 0 && addKm == 0) {
                        tv_label_zh.setTextColor(getResources().getColor(R.color.textGray));
                        break;
                    }
                    tv_label_zh.setTextColor(getResources().getColor(R.color.color_tv_normal));
                }
                break;
            }
            default:
                break;
        }
    }

    /**
     * Leaving by back or through the close buttons always returns result 400 with a null record,
     * so the caller receives nothing from this screen.
     */
    @Override
    public void onBackPressed() {
        record = null;
        Intent intent = getIntent();
        intent.putExtra("record", record);
        setResult(400, intent);
        super.onBackPressed();
    }

    /**
     * The voice views are looked up on each resume, before fillRecordViews, which needs them for
     * its callbacks on the first pass.
     */
    @Override
    protected void onResume() {
        super.onResume();
        voiceRecorder = findViewById(R.id.voice_recorder_view);
        voicePlayer = findViewById(R.id.voice_player_view);
        fillRecordViews();
    }

    /**
     * Copies each non-empty record field into its view and turns the label to the normal colour,
     * wires the voice and image components, and starts the lookups that depend on saved values.
     * The geocoded flag limits all of this to the first call.
     */
    public void fillRecordViews() {
        if (!geocoded) {
            geocoded = true;
            // Only a record with no town name triggers a reverse geocode of the passed-in
            // position; a saved town is shown as it is.
            if (StringUtils.isEmptyObject(record.getXz_name())) {
                try { // the map SDK refuses a search before its privacy consent
                    GeocodeSearch geocodeSearch = new GeocodeSearch(RoadLongMainJiluActivity.this);
                    geocodeSearch.setOnGeocodeSearchListener(new GeocodeSearch.OnGeocodeSearchListener() {
                        @Override
                        public void onRegeocodeSearched(RegeocodeResult regeocodeResult, int i) {
                            // On any error code or empty result, the town is simply left for the
                            // user to pick.
                            if (i != com.amap.api.services.core.AMapException.CODE_AMAP_SUCCESS
                                    || regeocodeResult == null || regeocodeResult.getRegeocodeAddress() == null) {
                                return;
                            }
                            RegeocodeAddress result = regeocodeResult.getRegeocodeAddress();
                            String xz_id = result.getTowncode();
                            String xz_name = result.getTownship();
                            // The first six characters of the user's area id must match the first
                            // six of the found town code. For example, an area id "123456789" only
                            // accepts town codes that begin with "123456"; on a mismatch a toast
                            // is shown and no town is set.
                            String area_id = user.getArea_id().substring(0, 6);
                            if (!StringUtils.isEmpty(xz_id) && !area_id.equals(xz_id.substring(0, 6))) {
                                ToastUtils.showToast("检测到当前在异地登录，请手动选择乡镇");
                                return;
                            }
                            record.setXz_id(xz_id);
                            record.setXz_name(xz_name);
                            tv_xz_name.setText(xz_name);
                            tv_label_xz_name.setTextColor(getResources().getColor(R.color.color_tv_normal));
                        }

                        @Override
                        public void onGeocodeSearched(GeocodeResult geocodeResult, int i) {

                        }
                    });
                    // Asks for the address within a 200-metre radius, with the point treated as
                    // the map service's own coordinate system; the result arrives in
                    // onRegeocodeSearched.
                    LatLonPoint latLonPoint = new LatLonPoint(latitude, longitude);
                    RegeocodeQuery query = new RegeocodeQuery(latLonPoint, 200, GeocodeSearch.AMAP);
                    geocodeSearch.getFromLocationAsyn(query);
                } catch (com.amap.api.services.core.AMapException e) {
                    e.printStackTrace();
                }

            } else {
                tv_xz_name.setText(record.getXz_name());
                tv_label_xz_name.setTextColor(getResources().getColor(R.color.color_tv_normal));
            }
            // A saved route code restores lxbm and refetches its nearby segments. That fetch then
            // picks the first segment, overwrites the saved segment code and clears and recomputes
            // the stake.
            if (!StringUtils.isEmptyObject(record.getLxbm())) {
                tv_record_lxbm.setText(record.getLxbm());
                tv_label_record_lxbm.setTextColor(getResources().getColor(R.color.color_tv_normal));
                lxbm = record.getLxbm();
                fetchLdList();
            }
            if (!StringUtils.isEmptyObject(record.getLdbm())) {
                tv_record_ldbm.setText(record.getLdbm());
            }
            // The segment detail link is enabled only when the record holds both a route code and
            // a segment code.
            if (StringUtils.isEmptyObject(record.getLxbm()) || StringUtils.isEmptyObject(record.getLdbm())) {
                tv_check_ld_msg.setTextColor(getResources().getColor(R.color.disable));
                tv_check_ld_msg.setEnabled(false);
            } else {
                tv_check_ld_msg.setTextColor(getResources().getColor(R.color.color_tv_super));
                tv_check_ld_msg.setEnabled(true);
            }
            // Splits a saved stake of the form K<km>.<metres>; for example "K14.125" becomes 14
            // and 125, with the text between "K" and the first dot taken as kilometres.
            if (!StringUtils.isEmptyObject(record.getZh_wz())) {
                String zh = record.getZh_wz();
                int abc1 = zh.indexOf("K");
                int abc2 = zh.indexOf(".");
                String km = zh.substring(abc1 + 1, abc2);
                String meter = zh.substring(abc2 + 1, zh.length());
                et_patrol_submit_stake_num.setText(km);
                et_patrol_submit_stake_num_small.setText(meter);
                tv_label_zh.setTextColor(getResources().getColor(R.color.color_tv_normal));
            }
            if (!StringUtils.isEmptyObject(record.getContent())) {
                et_record_content.setText(record.getContent());
                tv_label_record_content.setTextColor(getResources().getColor(R.color.color_tv_normal));
            }
            // The recorder reports a kept take through this callback. It stores the take on the
            // fields and the record, loads the player and shows the finished-voice panel.
            voiceRecorder.setVoiceRecorderCallback((name, path, length) -> {
                voiceName = name;
                voicePath = path;
                voiceLength = length;
                record.setVoice_name(voiceName);
                record.setVoice_path(voicePath);
                record.setVoice_length(String.valueOf(voiceLength));
                voicePlayer.setDataSource(activity, voicePath);
                ll_record_voice_start.setVisibility(View.GONE);
                ll_record_voice_finish.setVisibility(View.VISIBLE);
            });
            // When playback ends, the play icon comes back and the player is stopped, so the next
            // tap plays from a fresh state.
            voicePlayer.setMusicPlayerComplete(() -> {
                voicePlaying = false;
                iv_voice_play.setImageDrawable(getResources().getDrawable(R.mipmap.ic_voice_play));
                voicePlayer.stop();
            });
            // A record that already has a voice path shows the finished panel and loads that file
            // into the player straight away.
            if (!StringUtils.isEmptyObject(record.getVoice_path())) {
                ll_record_voice.setVisibility(View.GONE);
                ll_record_voice_finish.setVisibility(View.VISIBLE);
                voicePlayer.setDataSource(this, record.getVoice_path());
            }
            // The photo grid has three columns.
            GridLayoutManager gridLayoutManager = new GridLayoutManager(activity, 3);
            rv_record_img_list.setLayoutManager(gridLayoutManager);
            if (!StringUtils.isEmptyObject(record.getImgs())) {
                String imgsStr = record.getImgs();
                Gson gson = new Gson();
                List<Map<String, String>> imgs = gson.fromJson(imgsStr, new TypeToken<List<Map<String, String>>>() {
                }.getType());
                // Invariant: imageList always ends with an "add" placeholder (img_name "add",
                // empty path). Later code treats the last entry as the placeholder.
                if (imgs != null) {
                    Map<String, String> imgPlus = new HashMap<>();
                    imgPlus.put("img_name", "add");
                    imgPlus.put("img_path", "");
                    imgs.add(imgPlus);
                }
                imageList = imgs;
            } else {
                imageList = new ArrayList<>();
                Map<String, String> imgPlus = new HashMap<>();
                imgPlus.put("img_name", "add");
                imgPlus.put("img_path", "");
                imageList.add(imgPlus);
            }
            // The adapter shares imageList, which is why photo changes only mutate the list and
            // call notifyDataSetChanged.
            imgAdapter = new RoadLongMainJiluImgAdapter(imageList, this);
            imgAdapter.bindToRecyclerView(rv_record_img_list);
            if (!StringUtils.isEmptyObject(record.getLevel_type())) {
                tv_record_task_level.setText(record.getLevel_type());
                tv_label_record_task_level.setTextColor(getResources().getColor(R.color.color_tv_normal));
            }
            // Area levels "2" and "3" hide the report type row and force type "2", which makes the
            // unit field the receiving unit and the deadline visible.
            if ("2".equals(user.getArea_level())) {
                ll_record_report_type.setVisibility(View.GONE);
                record.setReport_type("2");
            }
            if ("3".equals(user.getArea_level())) {
                ll_record_report_type.setVisibility(View.GONE);
                record.setReport_type("2");
            }
            // Any stored type other than "1" is shown as handling it oneself.
            String reportType = record.getReport_type();
            if (!StringUtils.isEmptyObject(reportType)) {
                tv_record_report_type.setText(reportType.equals("1") ? "上报" : "自行处理");
                tv_label_record_report_type.setTextColor(getResources().getColor(R.color.color_tv_normal));
            }
            if (!StringUtils.isEmptyObject(record.getJbdw_name())) {
                tv_jbdw.setText(record.getJbdw_name());
                tv_label_report_dw.setTextColor(getResources().getColor(R.color.color_tv_normal));
            }
            if (!StringUtils.isEmptyObject(record.getJbdw_user_name())) {
                tv_jbdw_name.setText(record.getJbdw_user_name());
                tv_label_jbdw_name.setTextColor(getResources().getColor(R.color.color_tv_normal));
            }
            // done_time is read as epoch seconds and shown as yyyy-MM-dd HH:mm in the default time
            // zone.
            if (!StringUtils.isEmptyObject(record.getDone_time())) {
                SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd HH:mm");
                long endTimeL = Long.parseLong(record.getDone_time());
                endTimeL *= 1000;
                String endTime = format.format(new Date(endTimeL));
                tv_record_finish_time.setText(endTime);
                tv_label_record_finish_time.setTextColor(getResources().getColor(R.color.color_tv_normal));
            }
            if (!StringUtils.isEmptyObject(record.getRemark())) {
                et_record_remark.setText(record.getRemark());
                tv_label_record_remark.setTextColor(getResources().getColor(R.color.color_tv_normal));
            }
        }
    }

    private void fetchLdDetail(String ldbm) {
        // Replaces selectedLx with the server's full copy of the segment and opens the detail
        // dialog; if the parsed data is null, a toast is shown and the previous selection is
        // already gone. Request errors are ignored.
        RxHttpTool.getLdDetail(activity, ldbm, new StringSuccessListener() {
            @Override
            public void onSuccess(String data) {
                try {
                    JSONObject jsonObject = new JSONObject(data);
                    String info = jsonObject.getString("data");
                    // Date fields in the segment JSON are read as epoch milliseconds from a
                    // numeric primitive.
                    Gson gson = new GsonBuilder().registerTypeAdapter(Date.class, (JsonDeserializer<Date>) (json, typeOfT, context) -> new Date(json.getAsJsonPrimitive().getAsLong())).create();
                    Type type = new TypeToken<ModelLx>() {
                    }.getType();
                    selectedLx = gson.fromJson(info, type);
                    if (selectedLx == null) {
                        ToastUtils.showToast("暂无数据");
                        return;
                    }
                    showLdDetailDialog();
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onError(String info) {

            }
        });
    }

    /**
     * 查询路段详情并按路段形状计算桩号
     */
    private void fetchLdShapeAndCalculate(String ldbm) {
        // Request errors and JSON errors are both dropped silently, so the stake fields simply
        // stay as they were.
        RxHttpTool.getLdDetail(activity, ldbm, new StringSuccessListener() {
            @Override
            public void onSuccess(String data) {
                try {
                    JSONObject jsonObject = new JSONObject(data);
                    String info = jsonObject.getString("data");
                    Gson gson = new GsonBuilder().registerTypeAdapter(Date.class, (JsonDeserializer<Date>) (json, typeOfT, context) -> new Date(json.getAsJsonPrimitive().getAsLong())).create();
                    Type type = new TypeToken<ModelLx>() {
                    }.getType();
                    selectedLx = gson.fromJson(info, type);
                    // If even the server copy has no shape, nothing is computed, but selectedLx
                    // still becomes that copy.
                    if (selectedLx == null || StringUtils.isEmpty(selectedLx.getSHAPE())) {
                        return;
                    }
                    // The steps below match the tv_record_jisuan case line for line: parse the WKT
                    // vertices, find the vertex nearest the current position, sum the converted
                    // section lengths up to it, and add the start stake with the metres carried
                    // into kilometres.
                    String[] points = selectedLx.getSHAPE().replace("LINESTRING (", "").replace(")", "").split(",");
                    List<LatLng> latLngs = new ArrayList<>();
                    if (points == null) {
                        return;
                    }
                    for (int i = 0; i < points.length; i++) {
                        if (!StringUtils.isEmpty(points[i].trim().split(" ")[0])
                                && !StringUtils.isEmpty(points[i].trim().split(" ")[1])) {
                            latLngs.add(new LatLng(Double.parseDouble(points[i].trim().split(" ")[1]),
                                    Double.parseDouble(points[i].trim().split(" ")[0])));
                        }
                    }
                    LatLng current = new LatLng(latitude, longitude);
                    double[] distances = new double[latLngs.size()];
                    for (int i = 0; i < latLngs.size(); i++) {
                        distances[i] = AMapUtils.calculateLineDistance(current, latLngs.get(i));
                    }
                    int nearestIndex = 0;
                    for (int i = 0; i < distances.length; i++) {
                        if (distances[i] < distances[nearestIndex]) {
                            nearestIndex = i;
                        }
                    }
                    double distance = 0.0;
                    if (nearestIndex > 0) {
                        for (int i = 1; i < latLngs.size() && i <= nearestIndex; i++) {
                            distance += AMapUtils.calculateLineDistance(
                                    MapTools.gpsToGaode(latLngs.get(i - 1).latitude, latLngs.get(i - 1).longitude),
                                    MapTools.gpsToGaode(latLngs.get(i).latitude, latLngs.get(i).longitude));
                        }
                    }
                    int startKm;
                    int startMeter;
                    if (!StringUtils.isEmpty(selectedLx.getQDZH()) && !selectedLx.getQDZH().contains("0E-8")) {
                        String[] parts = String.format(Locale.US, "%.3f", Float.parseFloat(selectedLx.getQDZH())).split("\\.");
                        if (parts.length == 2) {
                            startKm = Integer.parseInt(parts[0]);
                            startMeter = Integer.parseInt(parts[1]);
                        } else {
                            if (parts.length == 1) {
                                startKm = Integer.parseInt(parts[0]);
                            } else {
                                startKm = 0;
                            }
                            startMeter = 0;
                        }
                    } else {
                        startKm = 0;
                        startMeter = 0;
                    }
                    double distanceKm = distance / 1000.0;
                    int addKm;
                    int addMeter;
                    if (distanceKm > 0.0) {
                        String[] parts = String.format(Locale.US, "%.3f", distanceKm).split("\\.");
                        if (parts.length == 2) {
                            addKm = Integer.parseInt(parts[0]);
                            addMeter = Integer.parseInt(parts[1]);
                        } else {
                            if (parts.length == 1) {
                                addKm = Integer.parseInt(parts[0]);
                            } else {
                                addKm = 0;
                            }
                            addMeter = 0;
                        }
                    } else {
                        addKm = 0;
                        addMeter = 0;
                    }
                    int totalMeter = startMeter + addMeter;
                    if (totalMeter >= 1000) {
                        et_patrol_submit_stake_num.setText(String.valueOf(startKm + addKm + totalMeter / 1000));
                        et_patrol_submit_stake_num_small.setText(String.format("%03d", totalMeter % 1000));
                    } else {
                        et_patrol_submit_stake_num.setText(String.valueOf(startKm + addKm));
                        et_patrol_submit_stake_num_small.setText(String.format("%03d", totalMeter));
                    }
                    // As in the synchronous path, a stake with zero kilometres on both parts keeps
                    // the label grey.
                    if (startKm == 0 && addKm == 0) {
                        tv_label_zh.setTextColor(getResources().getColor(R.color.textGray));
                        return;
                    }
                    tv_label_zh.setTextColor(getResources().getColor(R.color.color_tv_normal));
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onError(String info) {

            }
        });
    }

    @Override
    protected void onPause() {
        super.onPause();
        voicePlaying = false;
        voiceRecorder.stopRecording(false);
        voicePlayer.stop();
        iv_voice_play.setImageDrawable(getResources().getDrawable(R.mipmap.ic_voice_play));
    }

    @Override
    protected void onDestroy() {
        // Releases the recorder and the player; both were looked up in onResume.
        super.onDestroy();
        voiceRecorder.stopRecording(false);
        voicePlayer.release();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Camera results are passed to PhotoTool, which reports the captured file through
        // onPhotoCallBack.
        super.onActivityResult(requestCode, resultCode, data);
        if (photoTool != null) {
            photoTool.onActivityResult(requestCode, resultCode, data);
        }
    }

    @Override
    public void onPhotoCallBack(File images) {
        // A null file means no photo was captured, and the list is left alone.
        if (images != null) {
            // 先移除最后一个添加按钮
            imageList.remove(imageList.size() - 1);
            Map<String, String> img = new HashMap<>();
            img.put("img_name", images.getName());
            img.put("img_path", images.getAbsolutePath());
            // The photo is added with its file name and absolute path; the path is what the viewer
            // and the upload use.
            imageList.add(img);
            // 重新添加最后一个添加按钮
            Map<String, String> imgPlus = new HashMap<>();
            imgPlus.put("img_name", "add");
            imgPlus.put("img_path", "");
            imageList.add(imgPlus);
            imgAdapter.notifyDataSetChanged();
        }
    }

    private void submitRecordDispatch() {
        // Uploads the record through the dispatch call and drives the progress dialog. Success
        // reveals the close button; failure offers a retry keyed by the name "sendRecordDispatch".
        RxHttpTool.sendRecordDispatch(activity, record, new ProgressUIListener() {
            @Override
            public void onUIProgressStart(long totalBytes) {
                super.onUIProgressStart(totalBytes);
                LoggerUtils.logE("TAG", "onUIProgressStart:" + totalBytes);
            }

            @Override
            public void onUIProgressChanged(long numBytes, long totalBytes, float percent, float speed) {
                LoggerUtils.logE("TAG", "=============start===============");
                LoggerUtils.logE("TAG", "numBytes:" + numBytes);
                LoggerUtils.logE("TAG", "totalBytes:" + totalBytes);
                LoggerUtils.logE("TAG", "percent:" + percent);
                LoggerUtils.logE("TAG", "speed:" + speed);
                LoggerUtils.logE("TAG", "============= end ===============");
                // The bar width is the same percentage of the background's width. For example, a
                // percent of 0.37 gives 37, and a 600-pixel background gives a bar 222 pixels
                // wide.
                int progress = (int) (percent * 100.0F);
                progressPercent.setText(progress + "%");
                int layoutWidth = progressBarBg.getWidth();
                RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) progressBar.getLayoutParams();
                layoutParams.width = progress * layoutWidth / 100;
                progressBar.setLayoutParams(layoutParams);
                progressBar.postInvalidate();
            }

            @Override
            public void onUIProgressFinish() {
                super.onUIProgressFinish();
                LoggerUtils.logE("TAG", "onUIProgressFinish:");
            }
        }, new ResultCallback() {
            @Override
            public void onSuccess(String data) {
                // The result callbacks post their view changes to the UI thread before touching
                // the dialog views.
                activity.runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        uploadingText.setVisibility(View.GONE);
                        closeButton.setVisibility(View.VISIBLE);
                    }
                });
            }

            @Override
            public void onFailure(String info) {
                activity.runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        showUploadFailDialog(activity, "sendRecordDispatch");
                    }
                });
            }
        });
    }

    /**
     * 提交确认弹框
     */
    private void showSubmitConfirmDialog() {
        // Offers the ways to finish an upload-mode record. Each upload option first shows the
        // progress dialog, whose views its callbacks need, and then starts its request; which row
        // is visible depends on the user's area level and the report type.
        CustomDialog dialog = new CustomDialog(activity);
        View dialogView = View.inflate(activity, R.layout.view_road_record_submit_dialog, null);
        TextView acceptDisPatchButton = dialogView.findViewById(R.id.tv_dispatch_accept);
        acceptDisPatchButton.setOnClickListener(v1 -> {
            dialog.dismiss();
            // 显示进度条弹框
            showUploadProgressDialog();
            // 提交接单登记
            submitRecordAccept();
        });
        LinearLayout ll_dispatch_accept = dialogView.findViewById(R.id.ll_dispatch_accept);
        TextView dispatchButton = dialogView.findViewById(R.id.tv_dispatch);
        dispatchButton.setOnClickListener(v1 -> {
            dialog.dismiss();
            // 显示进度条弹框
            showUploadProgressDialog();
            // 提交记录派遣
            submitRecordDispatch();
        });
        LinearLayout ll_dispatch = dialogView.findViewById(R.id.ll_dispatch);
        TextView submitButton = dialogView.findViewById(R.id.tv_submit);
        submitButton.setOnClickListener(v1 -> {
            dialog.dismiss();
            showUploadProgressDialog();
            submitRecord();
        });
        TextView tv_self = dialogView.findViewById(R.id.tv_commit_to_local);
        tv_self.setOnClickListener(v -> {
            // 存入本地Greendao
            RxGreenDaoHelper.getDaoSession(activity).getModelRoadLongRecordDao().insert(record);
            dialog.dismiss();
            showSubmitSuccessDialog();
        });
        LinearLayout ll_commit_to_local = dialogView.findViewById(R.id.ll_commit_to_local);
        // Tapping the surrounding row only closes the dialog.
        ll_commit_to_local.setOnClickListener(v -> dialog.dismiss());
        TextView tv_tips = dialogView.findViewById(R.id.tv_tips);
        // Area level "2" always gets the accept option, whatever the report type. Otherwise type
        // "1" shows the dispatch option and type "2" shows accept.
        if ("2".equals(user.getArea_level())) {
            tv_tips.setText("是否提交本次记录？");
            ll_dispatch_accept.setVisibility(View.VISIBLE);
        } else if ("1".equals(record.getReport_type())) {
            ll_dispatch.setVisibility(View.VISIBLE);
        } else if ("2".equals(record.getReport_type())) {
            tv_tips.setText("是否提交本次记录？");
            ll_dispatch_accept.setVisibility(View.VISIBLE);
        }
        dialog.setContentView(dialogView);
        dialog.setCanceledOnTouchOutside(false);
        dialog.show();
    }


    /**
     * 保存成功弹窗
     */
    private void showSubmitSuccessDialog() {
        // Its button calls onBackPressed, so after a local save the caller still receives result
        // 400 with a null record.
        CustomDialog dialog = new CustomDialog(activity);
        View root = LayoutInflater.from(activity).inflate(R.layout.view_record_commit_success, null);
        TextView btnKnown = root.findViewById(R.id.tv_known);
        btnKnown.setOnClickListener(v -> {
            onBackPressed();
            dialog.dismiss();
        });
        dialog.setCanceledOnTouchOutside(false);
        dialog.setContentView(root);
        dialog.show();
    }

    /**
     * 显示上传进度条弹框
     */
    private void showUploadProgressDialog() {
        // Creates a new dialog and rebinds the shared progress views on every call, so the upload
        // callbacks always update the dialog shown most recently.
        progressDialog = new CustomDialog(activity);
        View root = LayoutInflater.from(activity).inflate(R.layout.view_record_upload_progress, null);
        progressBarBg = root.findViewById(R.id.iv_upload_progress_bg);
        progressBar = root.findViewById(R.id.iv_upload_progress);
        progressPercent = root.findViewById(R.id.tv_upload_progress_percent);
        closeButton = root.findViewById(R.id.tv_upload_close);
        uploadingText = root.findViewById(R.id.tv_uploading_text);
        // Closing after an upload leaves the screen through onBackPressed; the dialog cannot be
        // cancelled any other way.
        closeButton.setOnClickListener(v -> {
            onBackPressed();
            progressDialog.dismiss();
        });
        progressDialog.setCanceledOnTouchOutside(false);
        progressDialog.setCancelable(false);
        progressDialog.setContentView(root);
        progressDialog.show();
    }


    /**
     * 路线选择弹窗
     */
    private void showLxSelectDialog() {
        // Built when the first route page arrives, over the list that accumulates every loaded
        // page. Picking a route stores its code, starts the segment fetch and closes the list.
        lxListDialog = new CustomDialog(activity);
        View view = View.inflate(activity, R.layout.view_record_main_lx_list, null);
        LinearLayout ll_select_menu = view.findViewById(R.id.ll_select_menu);
        CheckBox cb_select_menu = view.findViewById(R.id.cb_select_menu);
        // Tapping the row re-reads the checkbox as it stands and reloads from page 1 with the
        // matching range; toggling the box does the same through its listener.
        ll_select_menu.setOnClickListener(v -> {
            pageIndex = 1;
            lxFilteredList = null;
            if (cb_select_menu.isChecked()) {
                rangeFlag = "1";
                searchRadius = 5000;
                loadLxTownList(1, true);
                ToastUtils.showToast("当前显示为5公里内的路线");
            } else {
                rangeFlag = "0";
                searchRadius = 2000;
                loadLxTownList(1, true);
                ToastUtils.showToast("当前显示为2公里内的路线");
            }
        });
        // Unticked is set before the listener is attached, so the reset does not trigger a reload.
        cb_select_menu.setChecked(false);
        cb_select_menu.setOnCheckedChangeListener((buttonView, isChecked) -> {
            pageIndex = 1;
            lxFilteredList = null;
            if (isChecked) {
                rangeFlag = "1";
                searchRadius = 5000;
                loadLxTownList(1, true);
                ToastUtils.showToast("当前显示为5公里内的路线");
            } else {
                rangeFlag = "0";
                searchRadius = 2000;
                loadLxTownList(1, true);
                ToastUtils.showToast("当前显示为2公里内的路线");
            }
        });
        RecyclerView rv_select_menu = view.findViewById(R.id.rv_select_menu);
        rv_select_menu.setLayoutManager(new RxLinearLayoutManager(activity));
        lxAdapter = new RoadLongMainLxAdapter(lxFilteredList, select -> {
            lxbm = select.getLXBM();
            tv_record_lxbm.setText(select.getLXBM());
            tv_label_record_lxbm.setTextColor(getResources().getColor(R.color.color_tv_normal));
            record.setLxbm(select.getLXBM());
            //查询路段
            fetchLdList();
            lxListDialog.dismiss();
        });
        lxAdapter.bindToRecyclerView(rv_select_menu);
        lxAdapter.setOnLoadMoreListener(() -> {
            pageIndex += 1;
            int totalNum = lxList == null ? 0 : lxList.size();
            // Paging stops when the last page was short or when page 6 would be next. For example,
            // a previous page of 15 routes ends it because 20 > 15, and at most pages 1 to 5 (up
            // to 100 routes) are ever loaded.
            if (pageSize > totalNum || pageIndex >= 6) {
                lxAdapter.loadMoreEnd();
                return;
            }
            loadLxTownList(pageIndex, false);
        }, rv_select_menu);
        // The opening toast always names the 2 km range, because this dialog is only created after
        // a load at that radius.
        if (lxFilteredList == null || lxFilteredList.size() <= 0) {
            ToastUtils.showToast("当前2公里范围内无路线");
        } else {
            ToastUtils.showToast("当前显示为2公里内的路线");
        }
        lxListDialog.setContentView(view);
        lxListDialog.show();
    }


    /**
     * 路段详情弹框
     */
    private void showLdDetailDialog() {
        // Shows the selected segment's fields in three tabbed panels; the first tab is selected on
        // open.
        CustomDialog dialog = new CustomDialog(activity);
        View root = View.inflate(activity, R.layout.view_record_main_ld_detail, null);
        LinearLayout ll_tab_1 = root.findViewById(R.id.ll_tab_1);
        LinearLayout ll_tab_2 = root.findViewById(R.id.ll_tab_2);
        LinearLayout ll_tab_3 = root.findViewById(R.id.ll_tab_3);
        View v_bottom_bar_1 = root.findViewById(R.id.v_bottom_bar_1);
        View v_bottom_bar_2 = root.findViewById(R.id.v_bottom_bar_2);
        View v_bottom_bar_3 = root.findViewById(R.id.v_bottom_bar_3);
        LinearLayout ll_panel_1 = root.findViewById(R.id.ll_panel_1);
        LinearLayout ll_panel_2 = root.findViewById(R.id.ll_panel_2);
        LinearLayout ll_panel_3 = root.findViewById(R.id.ll_panel_3);
        v_bottom_bar_1.setVisibility(View.VISIBLE);
        v_bottom_bar_2.setVisibility(View.INVISIBLE);
        v_bottom_bar_3.setVisibility(View.INVISIBLE);
        ll_tab_1.setOnClickListener(view1 -> resetTabViews(v_bottom_bar_1, v_bottom_bar_2, v_bottom_bar_3, ll_panel_1, ll_panel_2, ll_panel_3, view1));
        ll_tab_2.setOnClickListener(view2 -> {
            v_bottom_bar_1.setVisibility(View.INVISIBLE);
            v_bottom_bar_2.setVisibility(View.VISIBLE);
            v_bottom_bar_3.setVisibility(View.INVISIBLE);
            ll_panel_1.setVisibility(View.GONE);
            ll_panel_2.setVisibility(View.VISIBLE);
            ll_panel_3.setVisibility(View.GONE);
        });
        ll_tab_3.setOnClickListener(view3 -> {
            v_bottom_bar_1.setVisibility(View.INVISIBLE);
            v_bottom_bar_2.setVisibility(View.INVISIBLE);
            v_bottom_bar_3.setVisibility(View.VISIBLE);
            ll_panel_1.setVisibility(View.GONE);
            ll_panel_2.setVisibility(View.GONE);
            ll_panel_3.setVisibility(View.VISIBLE);
        });

        TextView tv_panel1_bzlx_mc = root.findViewById(R.id.tv_panel1_bzlx_mc);
        TextView tv_panel1_lxbm = root.findViewById(R.id.tv_panel1_lxbm);
        TextView tv_panel1_ldbm = root.findViewById(R.id.tv_panel1_ldbm);
        TextView tv_panel1_xlh = root.findViewById(R.id.tv_panel1_xlh);
        TextView tv_panel1_qdzh = root.findViewById(R.id.tv_panel1_qdzh);
        TextView tv_panel1_zdzh = root.findViewById(R.id.tv_panel1_zdzh);
        TextView tv_panel1_ldjkd = root.findViewById(R.id.tv_panel1_ldjkd);
        TextView tv_panel1_ldmkd = root.findViewById(R.id.tv_panel1_ldmkd);
        TextView tv_panel1_ldlc = root.findViewById(R.id.tv_panel1_ldlc);
        TextView tv_panel1_ldlm = root.findViewById(R.id.tv_panel1_ldlm);

        tv_panel1_bzlx_mc.setText(selectedLx.getLXMC());
        tv_panel1_lxbm.setText(selectedLx.getLXBM());
        tv_panel1_ldbm.setText(selectedLx.getLDBM());
        tv_panel1_xlh.setText(selectedLx.getLDXLH());
        // Stakes are shown with three decimals and the widths and length with two, using the
        // default locale's number format.
        if (!StringUtils.isEmpty(selectedLx.getQDZH())) {
            tv_panel1_qdzh.setText(String.format("%.3f", Double.parseDouble(selectedLx.getQDZH())));
        }
        if (!StringUtils.isEmpty(selectedLx.getZDZH())) {
            tv_panel1_zdzh.setText(String.format("%.3f", Double.parseDouble(selectedLx.getZDZH())));
        }
        if (!StringUtils.isEmpty(selectedLx.getLJKD())) {
            tv_panel1_ldjkd.setText(String.format("%.2f", Double.parseDouble(selectedLx.getLJKD())));
        }
        if (!StringUtils.isEmpty(selectedLx.getLMKD())) {
            tv_panel1_ldmkd.setText(String.format("%.2f", Double.parseDouble(selectedLx.getLMKD())));
        }
        if (!StringUtils.isEmpty(selectedLx.getLDLC())) {
            tv_panel1_ldlc.setText(String.format("%.2f", Double.parseDouble(selectedLx.getLDLC())));
        }
        // Surface type codes are mapped to their names; a code not in the list leaves the view as
        // the layout had it.
        if ("1".equals(selectedLx.getLDLMLX())) {
            tv_panel1_ldlm.setText("铺装路面");
        } else if ("11".equals(selectedLx.getLDLMLX())) {
            tv_panel1_ldlm.setText("沥青混凝土");
        } else if ("12".equals(selectedLx.getLDLMLX())) {
            tv_panel1_ldlm.setText("水泥混凝土");
        } else if ("2".equals(selectedLx.getLDLMLX())) {
            tv_panel1_ldlm.setText("简易铺装路面");
        } else if ("21".equals(selectedLx.getLDLMLX())) {
            tv_panel1_ldlm.setText("沥青贯入式");
        } else if ("22".equals(selectedLx.getLDLMLX())) {
            tv_panel1_ldlm.setText("沥青碎石");
        } else if ("23".equals(selectedLx.getLDLMLX())) {
            tv_panel1_ldlm.setText("沥青表面处治");
        } else if ("3".equals(selectedLx.getLDLMLX())) {
            tv_panel1_ldlm.setText("未铺装路面");
        } else if ("31".equals(selectedLx.getLDLMLX())) {
            tv_panel1_ldlm.setText("砂石路面");
        } else if ("32".equals(selectedLx.getLDLMLX())) {
            tv_panel1_ldlm.setText("石质路面");
        } else if ("33".equals(selectedLx.getLDLMLX())) {
            tv_panel1_ldlm.setText("渣石路面");
        } else if ("34".equals(selectedLx.getLDLMLX())) {
            tv_panel1_ldlm.setText("砖铺路面");
        } else if ("35".equals(selectedLx.getLDLMLX())) {
            tv_panel1_ldlm.setText("砼预制块");
        } else if ("36".equals(selectedLx.getLDLMLX())) {
            tv_panel1_ldlm.setText("无路面");
        }

        TextView tv_panel2_sfdtl = root.findViewById(R.id.tv_panel2_sfdtl);
        TextView tv_panel2_dlxl = root.findViewById(R.id.tv_panel2_dlxl);
        TextView tv_panel2_dm = root.findViewById(R.id.tv_panel2_dm);
        TextView tv_panel2_cdsl = root.findViewById(R.id.tv_panel2_cdsl);
        TextView tv_panel2_hdsl = root.findViewById(R.id.tv_panel2_hdsl);
        TextView tv_panel2_tzsj = root.findViewById(R.id.tv_panel2_tzsj);
        TextView tv_panel2_jcsj = root.findViewById(R.id.tv_panel2_jcsj);
        TextView tv_panel2_qykssj = root.findViewById(R.id.tv_panel2_qykssj);

        // The same code-to-text mapping applies to the yes/no field, the segment type and the
        // terrain; unmatched codes leave the view unchanged.
        if ("1".equals(selectedLx.getSFDTL())) {
            tv_panel2_sfdtl.setText("是");
        } else if ("2".equals(selectedLx.getSFDTL())) {
            tv_panel2_sfdtl.setText("否");
        }

        if ("0".equals(selectedLx.getDLLX())) {
            tv_panel2_dlxl.setText("正常路段");
        } else if ("2".equals(selectedLx.getDLLX())) {
            tv_panel2_dlxl.setText("路线中的长链");
        } else if ("4".equals(selectedLx.getDLLX())) {
            tv_panel2_dlxl.setText("路线中的短链");
        } else if ("5".equals(selectedLx.getDLLX())) {
            tv_panel2_dlxl.setText("路段与前一路段不相连");
        } else if ("6".equals(selectedLx.getDLLX())) {
            tv_panel2_dlxl.setText("断头路段");
        }

        if ("1".equals(selectedLx.getDM())) {
            tv_panel2_dm.setText("山岭");
        } else if ("2".equals(selectedLx.getDM())) {
            tv_panel2_dm.setText("重丘");
        } else if ("3".equals(selectedLx.getDM())) {
            tv_panel2_dm.setText("微丘");
        } else if ("4".equals(selectedLx.getDM())) {
            tv_panel2_dm.setText("平原");
        }

        // These fields are shown as the server sent them, with no formatting.
        tv_panel2_cdsl.setText(selectedLx.getCDSL());
        tv_panel2_hdsl.setText(selectedLx.getHDSL());
        tv_panel2_tzsj.setText(selectedLx.getTZSJ());
        tv_panel2_jcsj.setText(selectedLx.getJCSJ());
        tv_panel2_qykssj.setText(selectedLx.getZJGJSJ());

        TextView tv_panel3_tbdwdm = root.findViewById(R.id.tv_panel3_tbdwdm);
        TextView tv_panel3_tbdwmc = root.findViewById(R.id.tv_panel3_tbdwmc);
        TextView tv_panel3_gydwdm = root.findViewById(R.id.tv_panel3_gydwdm);
        TextView tv_panel3_gydwmc = root.findViewById(R.id.tv_panel3_gydwmc);

        tv_panel3_tbdwdm.setText(selectedLx.getTBDWDM());
        tv_panel3_tbdwmc.setText(selectedLx.getTBDW());
        tv_panel3_gydwdm.setText(selectedLx.getGYDWDM());
        tv_panel3_gydwmc.setText(selectedLx.getGYDWMC());

        TextView tv_close = root.findViewById(R.id.tv_panel_ld_detail_close);
        tv_close.setOnClickListener(v -> dialog.dismiss());
        dialog.setContentView(root);
        dialog.setCanceledOnTouchOutside(false);
        dialog.show();
    }


    @Override
    public void onImageClick(int position) {
        // Tapping the "add" tile starts the camera. Any other tile opens the photo viewer at that
        // position.
        if ("add".equals(imageList.get(position).get("img_name"))) {
            if (latitude <= 0 && longitude <= 0) {
                ToastUtils.showLongToast("当前GPS信号弱，请到宽阔地带采集");
                return;
            }
            // The list includes the "add" tile, so a size above 9 means nine photos already. For
            // example, eight photos give a size of 9, which is allowed, and nine photos give 10,
            // which is refused.
            if (imageList.size() > 9) {
                ToastUtils.showToast("照片不能超过9张");
                return;
            }
            photoTool.takePhoto(this);
        } else {
            // The viewer gets every path except the final "add" tile. Since that tile is last, the
            // tapped position indexes the same photo in this list.
            List<Map<String, String>> imageList2 = new ArrayList<>();
            for (int a = 0; a < imageList.size() - 1; a++) {
                imageList2.add(imageList.get(a));
            }
            ArrayList<String> imgArr = new ArrayList<>();
            for (int a = 0; a < imageList2.size(); a++) {
                imgArr.add(imageList2.get(a).get("img_path"));
            }
            // The viewer shows a counter, allows saving into FileConstants.downloadPath and uses
            // the no_pic image as a placeholder.
            PictureConfig config = new PictureConfig.Builder()
                    .setListData(imgArr)
                    .setPosition(position)
                    .setDownloadPath(FileConstants.downloadPath)
                    .setIsShowNumber(true)
                    .needDownload(true)
                    .setPlacrHolder(R.mipmap.no_pic)
                    .build();
            ImagePagerActivity.startActivity(activity, config);
        }

    }

    @Override
    public void onImageDelete(int position) {
        // The position comes straight from the adapter and indexes the shared list.
        imageList.remove(position);
        imgAdapter.notifyDataSetChanged();
    }

    /**
     * 所属乡镇列表
     */
    private void loadAreaList() {
        // Fetches the town list, maps each area to an id and name choice, caches the choices in
        // areaModels and opens a picker. That picker only sets the town, and empty results show a
        // toast.
        RxHttpTool.getAreaList(activity, 0, 9999, new StringSuccessListener() {
            @Override
            public void onSuccess(String data) {
                try {
                    JSONObject jsonObject = new JSONObject(data);
                    JSONObject object = jsonObject.getJSONObject("data");
                    String json_user = object.getString("list");
                    Gson gson = new Gson();
                    List<ModelArea> userList = gson.fromJson(json_user, new TypeToken<List<ModelArea>>() {
                    }.getType());
                    if (userList == null || userList.size() <= 0) {
                        ToastUtils.showToast("暂无数据");
                        return;
                    }
                    areaModels = new ArrayList<>();
                    for (int a = 0; a < userList.size(); a++) {
                        BaseModel model = new BaseModel(userList.get(a).getArea_id(), userList.get(a).getArea_name());
                        areaModels.add(model);
                    }
                    BaseSelectDialog dialog = new BaseSelectDialog();
                    dialog.setSelectCallback(new SingleSelectListener() {
                        @Override
                        public void onIndexSelected(int position) {
                            tv_xz_name.setText(areaModels.get(position).getName());
                            tv_label_xz_name.setTextColor(getResources().getColor(R.color.color_tv_normal));
                            record.setXz_id(areaModels.get(position).getId());
                            record.setXz_name(areaModels.get(position).getName());
                        }

                        @Override
                        public void onAdapterBound(AdapterBaseSelect adapterBaseSelect) {
                            dialog.setItems(areaModels);
                            dialog.setTitle("所属乡镇");
                        }
                    });
                    dialog.show(activity.getSupportFragmentManager(), BaseSelectDialog.class.getSimpleName());
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onError(String info) {

            }
        });
    }

    /**
     * 查询路段信息
     */
    private void fetchLdList() {
        // Asks for the segments of the route in lxbm near the current position. The first one
        // becomes the default, the stake fields are cleared, and the calculation is triggered
        // through a simulated tap.
        RxHttpTool.getLdList(activity, lxbm, String.valueOf(latitude), String.valueOf(longitude), new StringSuccessListener() {
            @Override
            public void onSuccess(String data) {
                try {
                    JSONObject jsonObject = new JSONObject(data);
                    String info = jsonObject.getString("data");

                    Gson gson = new GsonBuilder().registerTypeAdapter(Date.class, (JsonDeserializer<Date>) (json, typeOfT, context) -> new Date(json.getAsJsonPrimitive().getAsLong())).create();

                    Type type = new TypeToken<List<ModelLx>>() {
                    }.getType();

                    nearbyLxList = gson.fromJson(info, type);

                    if (nearbyLxList == null || nearbyLxList.size() <= 0) {
                        ToastUtils.showToast("暂无数据");
                        return;
                    }
                    //默认获取第一条路段数据
                    selectedLx = nearbyLxList.get(0);
                    // A route with segments enables the detail link and copies both the segment
                    // code and the route name into the record.
                    tv_check_ld_msg.setTextColor(getResources().getColor(R.color.color_tv_super));
                    tv_check_ld_msg.setEnabled(true);
                    tv_record_ldbm.setText(selectedLx.getLDBM());
                    record.setLdbm(selectedLx.getLDBM());
                    record.setLxmc(selectedLx.getLXMC());
                    //重置桩号
                    et_patrol_submit_stake_num.setText("");
                    et_patrol_submit_stake_num_small.setText("");
                    tv_label_zh.setTextColor(getResources().getColor(R.color.textGray));
                    // The simulated tap runs the tv_record_jisuan case, which computes the stake
                    // now or fetches the shape first.
                    tv_record_jisuan.performClick();
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onError(String info) {


            }
        });
    }


    /**
     * 提交本地生成的记录
     */
    private void submitRecord() {
        // Uploads the record through the plain record call, with the same progress and result
        // handling as submitRecordDispatch; a retry uses the name "sendRecord".
        RxHttpTool.sendRecord(activity, record, new ProgressUIListener() {
            @Override
            public void onUIProgressStart(long totalBytes) {
                super.onUIProgressStart(totalBytes);
                LoggerUtils.logE("TAG", "onUIProgressStart:" + totalBytes);
            }

            @Override
            public void onUIProgressChanged(long numBytes, long totalBytes, float percent, float speed) {
                LoggerUtils.logE("TAG", "=============start===============");
                LoggerUtils.logE("TAG", "numBytes:" + numBytes);
                LoggerUtils.logE("TAG", "totalBytes:" + totalBytes);
                LoggerUtils.logE("TAG", "percent:" + percent);
                LoggerUtils.logE("TAG", "speed:" + speed);
                LoggerUtils.logE("TAG", "============= end ===============");
                int progress = (int) (percent * 100.0F);
                progressPercent.setText(progress + "%");
                int layoutWidth = progressBarBg.getWidth();
                RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) progressBar.getLayoutParams();
                layoutParams.width = progress * layoutWidth / 100;
                progressBar.setLayoutParams(layoutParams);
                progressBar.postInvalidate();
            }

            @Override
            public void onUIProgressFinish() {
                super.onUIProgressFinish();
                LoggerUtils.logE("TAG", "onUIProgressFinish:");
            }
        }, new ResultCallback() {
            @Override
            public void onSuccess(String data) {
                activity.runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        uploadingText.setVisibility(View.GONE);
                        closeButton.setVisibility(View.VISIBLE);
                    }
                });
            }

            @Override
            public void onFailure(String info) {
                activity.runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        showUploadFailDialog(activity, "sendRecord");
                    }
                });
            }
        });
    }

    /**
     * 提交接单登记
     */
    private void submitRecordAccept() {
        // Uploads through the accept call; on failure the retry name "sendRecordAccept" lets the
        // retry dialog call this method again.
        RxHttpTool.sendRecordAccept(activity, record, new ProgressUIListener() {
            @Override
            public void onUIProgressStart(long totalBytes) {
                super.onUIProgressStart(totalBytes);
                LoggerUtils.logE("TAG", "onUIProgressStart:" + totalBytes);
            }

            @Override
            public void onUIProgressChanged(long numBytes, long totalBytes, float percent, float speed) {
                LoggerUtils.logE("TAG", "=============start===============");
                LoggerUtils.logE("TAG", "numBytes:" + numBytes);
                LoggerUtils.logE("TAG", "totalBytes:" + totalBytes);
                LoggerUtils.logE("TAG", "percent:" + percent);
                LoggerUtils.logE("TAG", "speed:" + speed);
                LoggerUtils.logE("TAG", "============= end ===============");
                int progress = (int) (percent * 100.0F);
                progressPercent.setText(progress + "%");
                int layoutWidth = progressBarBg.getWidth();
                RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) progressBar.getLayoutParams();
                layoutParams.width = progress * layoutWidth / 100;
                progressBar.setLayoutParams(layoutParams);
                progressBar.postInvalidate();
            }

            @Override
            public void onUIProgressFinish() {
                super.onUIProgressFinish();
                LoggerUtils.logE("TAG", "onUIProgressFinish:");
            }
        }, new ResultCallback() {
            @Override
            public void onSuccess(String data) {
                activity.runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        uploadingText.setVisibility(View.GONE);
                        closeButton.setVisibility(View.VISIBLE);
                    }
                });
            }

            @Override
            public void onFailure(String info) {
                activity.runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        showUploadFailDialog(activity, "sendRecordAccept");
                    }
                });
            }
        });
    }

    /**
     * 重置Tab视图状态
     *
     * @param v_bottom_bar_1 v_bottom_bar_1
     * @param v_bottom_bar_2 v_bottom_bar_2
     * @param v_bottom_bar_3 v_bottom_bar_3
     * @param ll_panel_1     ll_panel_1
     * @param ll_panel_2     ll_panel_2
     * @param ll_panel_3     ll_panel_3
     * @param view2          view2
     */
    static void resetTabViews(View v_bottom_bar_1, View v_bottom_bar_2, View v_bottom_bar_3, LinearLayout ll_panel_1, LinearLayout ll_panel_2, LinearLayout ll_panel_3, View view2) {
        // Selects the first tab: only its underline bar is visible and only its panel is shown.
        v_bottom_bar_1.setVisibility(View.VISIBLE);
        v_bottom_bar_2.setVisibility(View.INVISIBLE);
        v_bottom_bar_3.setVisibility(View.INVISIBLE);
        ll_panel_1.setVisibility(View.VISIBLE);
        ll_panel_2.setVisibility(View.GONE);
        ll_panel_3.setVisibility(View.GONE);
    }

    /**
     * Loads one page of routes near the current position for the chosen radius and range flag. The
     * page is appended to the accumulated list, which either refreshes the open dialog or opens it
     * for the first time.
     */
    private void loadLxTownList(int pageIndex, boolean showProgress) {
        // The area id comes from its own preference key, not from the user object.
        String areaId = SpUtils.getStringValue(activity, "area_id");
        RxHttpTool.getLxTownList(activity, areaId, String.valueOf(latitude), String.valueOf(longitude), rangeFlag, pageIndex, pageSize, searchRadius, showProgress, new StringSuccessListener() {
            @Override
            public void onSuccess(String data) {
                try {
                    JSONObject jsonObject = new JSONObject(data);
                    JSONObject object = jsonObject.getJSONObject("data");
                    String json_list = object.getString("list");
                    Gson gson = new Gson();
                    Type type = new TypeToken<List<ModelLx>>() {
                    }.getType();
                    // lxList is replaced by this page alone, which is what the load-more check
                    // measures.
                    lxList = gson.fromJson(json_list, type);
                    if (lxFilteredList == null) {
                        lxFilteredList = new ArrayList<>();
                    }
                    lxFilteredList.addAll(lxList);
                    if (lxListDialog != null && lxListDialog.isShowing()) {
                        lxAdapter.setNewData(lxFilteredList);
                    } else {
                        showLxSelectDialog();
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onError(String info) {
                // The parameter shadows the field, so on a failed load-more the field is stepped
                // back and the next scroll asks for the same page again; a failed first page does
                // nothing.
                if (pageIndex > 1) {
                    RoadLongMainJiluActivity.this.pageIndex--;
                    lxAdapter.loadMoreFail();
                }
            }
        });
    }


    /**
     * 获取上报单位列表
     *
     * @param autoSelect autoSelect
     */
    private void loadReportUnits(boolean autoSelect) {
        // Requests the unit list for the record's current report type and turns each non-null
        // entry into an id and name choice.
        RxHttpTool.getReportJbdwList(activity, record.getReport_type(), "1", 1, 9999, new StringSuccessListener() {
            @Override
            public void onSuccess(String data) {
                try {
                    JSONObject jsonObject = new JSONObject(data);
                    String info = jsonObject.getString("data");
                    Gson gson = new Gson();
                    List<ModelJbdw> datas = gson.fromJson(info, new TypeToken<List<ModelJbdw>>() {
                    }.getType());
                    if (datas == null || datas.size() <= 0) {
                        ToastUtils.showToast("暂无数据");
                        return;
                    }
                    jbdwModels = new ArrayList<>();
                    for (int i = 0; i < datas.size(); i++) {
                        if (datas.get(i) != null)
                            jbdwModels.add(new BaseModel(String.valueOf(datas.get(i).getId()), datas.get(i).getJbdw_name()));
                    }
                    // Auto-select fills in the unit only when exactly one exists, and then
                    // auto-selects its members; with any other count nothing is shown and the user
                    // picks by hand later.
                    if (autoSelect) {
                        if (1 == jbdwModels.size()) {
                            // 自动带出该乡镇的唯一一个上级单位
                            tv_jbdw.setText(jbdwModels.get(0).getName());
                            record.setJbdw_id(jbdwModels.get(0).getId());
                            record.setJbdw_name(jbdwModels.get(0).getName());
                            tv_label_report_dw.setTextColor(RoadLongMainJiluActivity.this.getResources().getColor(R.color.color_tv_normal));
                            loadJbdwMembers(true);
                        }
                        return;
                    }
                    BaseSelectDialog dialog = new BaseSelectDialog();
                    dialog.setSelectCallback(new SingleSelectListener() {
                        @Override
                        public void onIndexSelected(int position) {
                            // A newly picked unit clears any chosen member, because members belong
                            // to a unit.
                            final String reportId = jbdwModels.get(position).getId();
                            tv_jbdw.setText(jbdwModels.get(position).getName());
                            record.setJbdw_id(reportId);
                            record.setJbdw_name(jbdwModels.get(position).getName());
                            tv_label_report_dw.setTextColor(getResources().getColor(R.color.color_tv_normal));
                            tv_jbdw_name.setText("");
                            record.setJbdw_user_id("");
                            record.setJbdw_user_name("");
                            tv_label_jbdw_name.setTextColor(getResources().getColor(R.color.textGray));
                            // Unit id "0" hides the member row; any other id shows it and loads
                            // its members with auto-select.
                            if ("0".equals(reportId)) {
                                ll_record_report_dw_name.setVisibility(View.GONE);
                            } else {
                                ll_record_report_dw_name.setVisibility(View.VISIBLE);
                                loadJbdwMembers(true);
                            }
                        }

                        @Override
                        public void onAdapterBound(AdapterBaseSelect adapterBaseSelect) {
                            dialog.setItems(jbdwModels);
                            if ("1".equals(record.getReport_type())) {
                                dialog.setTitle("上报单位");
                            } else if ("2".equals(record.getReport_type())) {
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
            public void onError(String info) {

            }
        });
    }


    /**
     * 获取单位人员列表
     *
     * @param autoSelect autoSelect
     */
    private void loadJbdwMembers(boolean autoSelect) {
        // Requests the members of the record's unit for its report type and turns each non-null
        // entry into an id and name choice.
        RxHttpTool.getReportJbdwMemberList(activity, record.getReport_type(), record.getJbdw_id(), new StringSuccessListener() {
            @Override
            public void onSuccess(String data) {
                try {
                    JSONObject jsonObject = new JSONObject(data);
                    String info = jsonObject.getString("data");
                    Gson gson = new Gson();
                    List<ModelUser> datas = gson.fromJson(info, new TypeToken<List<ModelUser>>() {
                    }.getType());
                    if (datas == null || datas.size() <= 0) {
                        ToastUtils.showToast("暂无数据");
                        return;
                    }
                    memberModels = new ArrayList<>();
                    for (int i = 0; i < datas.size(); i++) {
                        if (datas.get(i) != null)
                            memberModels.add(new BaseModel(String.valueOf(datas.get(i).getUser_id()), datas.get(i).getUser_name()));
                    }
                    // With exactly one member, that member is taken. With several, the logged-in
                    // user is taken if present, without changing the label colour; otherwise
                    // nothing is chosen.
                    if (autoSelect) {
                        if (1 == memberModels.size()) {
                            // 只有一名人员时自动带出
                            tv_jbdw_name.setText(memberModels.get(0).getName());
                            record.setJbdw_user_id(memberModels.get(0).getId());
                            record.setJbdw_user_name(memberModels.get(0).getName());
                            tv_label_jbdw_name.setTextColor(RoadLongMainJiluActivity.this.getResources().getColor(R.color.color_tv_normal));
                        } else {
                            for (int i = 0; i < memberModels.size(); i++) {
                                if (user.getUser_id().equals(memberModels.get(i).getId())) {
                                    // 自动带出登录人员
                                    tv_jbdw_name.setText(memberModels.get(i).getName());
                                    record.setJbdw_user_id(memberModels.get(i).getId());
                                    record.setJbdw_user_name(memberModels.get(i).getName());
                                    return;
                                }
                            }
                        }
                        return;
                    }
                    // Without auto-select, the picker always opens, titled for reporting or
                    // receiving by the report type.
                    BaseSelectDialog dialog = new BaseSelectDialog();
                    dialog.setSelectCallback(new SingleSelectListener() {
                        @Override
                        public void onIndexSelected(int position) {
                            tv_jbdw_name.setText(memberModels.get(position).getName());
                            record.setJbdw_user_id(memberModels.get(position).getId());
                            record.setJbdw_user_name(memberModels.get(position).getName());
                            tv_label_jbdw_name.setTextColor(getResources().getColor(R.color.color_tv_normal));
                        }

                        @Override
                        public void onAdapterBound(AdapterBaseSelect adapterBaseSelect) {
                            dialog.setItems(memberModels);
                            if ("1".equals(record.getReport_type())) {
                                dialog.setTitle("上报人员");
                            } else if ("2".equals(record.getReport_type())) {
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
            public void onError(String info) {

            }
        });
    }

    private void showUploadFailDialog(Context mContext, String api) {
        // Offers a retry of the upload named by api, or a cancel.
        DisplayUtils.setDialogWidth(mContext, 150);
        ConfirmDialog builder = new ConfirmDialog(mContext);
        builder.setTitle("温馨提示");
        builder.setMessage("数据上传失败，是否重新上传？");
        builder.setSureText("重新上传");
        // A retry calls the same upload method again and leaves the open progress dialog to show
        // the new attempt.
        builder.setSureListener(v -> {
            if ("sendRecord".equals(api)) {
                submitRecord();
            } else if ("sendRecordAccept".equals(api)) {
                submitRecordAccept();
            } else if ("sendRecordDispatch".equals(api)) {
                submitRecordDispatch();
            }
            builder.dismiss();
        });
        builder.setCancelText("取消");
        // Cancel closes both this prompt and the progress dialog, which leaves the user back on
        // the form with the record not sent.
        builder.setCancelListener(v -> {
            builder.dismiss();
            progressDialog.dismiss();
        });
        builder.setCanceledOnTouchOutside(false);
        builder.setCancelable(false);
        builder.show();
    }

}
