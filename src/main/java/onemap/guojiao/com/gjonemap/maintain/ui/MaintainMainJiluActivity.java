/*
 * Lets a user fill in and hand on a road maintenance problem record: town, route, section and
 * stake position, damage type and name, description, photos, a voice note, handling type,
 * receiving unit and person, task level and deadline. The ModelMaintainRecord passed in the intent
 * is the shared state; a picker writes its choice into it and recolors that field's label, red
 * while empty and blue once set. Towns, routes, sections, units and people are fetched through
 * RxHttpTool and offered in BaseSelectDialog lists or custom dialogs. The stake number is
 * estimated from the section's LINESTRING shape and the device position given in the intent. The
 * record leaves as an activity result, by upload behind a progress dialog, or by a local greenDAO
 * insert.
 */
package onemap.guojiao.com.gjonemap.maintain.ui;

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
import onemap.peldavio.com.gjonemap.callback2.ResultCallback;
import onemap.guojiao.com.gjonemap.callback7.StringSuccessListener;
import onemap.guojiao.com.gjonemap.listener.adapter.ImageClickListener;
import onemap.peldavio.com.gjonemap.dialog.adapter.AdapterBaseSelect;
import onemap.peldavio.com.gjonemap.dialog.model.BaseModel;
import onemap.peldavio.com.gjonemap.dialog.ui.BaseSelectDialog;
import onemap.peldavio.com.gjonemap.greendao.RxGreenDaoHelper;
import onemap.guojiao.com.gjonemap.maintain.adapter.MaintainMainJiluImgAdapter;
import onemap.guojiao.com.gjonemap.maintain.adapter.MaintainMainLdAdapter;
import onemap.guojiao.com.gjonemap.maintain.adapter.MaintainMainLxAdapter;
import onemap.peldavio.com.gjonemap.model.ModelArea;
import onemap.peldavio.com.gjonemap.maintain.model.ModelBhName;
import onemap.peldavio.com.gjonemap.maintain.model.ModelBhType;
import onemap.peldavio.com.gjonemap.maintain.model.ModelJbdw;
import onemap.guojiao.com.gjonemap.maintain.model.ModelLx;
import onemap.peldavio.com.gjonemap.maintain.model.ModelMaintainRecord;
import onemap.peldavio.com.gjonemap.maintain.model.ModelQlSdDk;
import onemap.guojiao.com.gjonemap.road_long.tools.RoadLongOptions;
import onemap.peldavio.com.gjonemap.maintain.tools.RxHttpTool;
import onemap.peldavio.com.gjonemap.model.ModelUser;
import onemap.peldavio.com.gjonemap.dialogcallback.listener.SingleSelectListener;
import onemap.peldavio.com.gjonemap.tools.LoggerUtils;
import onemap.peldavio.com.gjonemap.tools.MapTools;
import onemap.peldavio.com.gjonemap.tools.PhotoTool;
import onemap.peldavio.com.gjonemap.view.RoundCornerImageView;
import onemap.peldavio.com.gjonemap.view.VoicePlayerViewNew;
import onemap.peldavio.com.gjonemap.view.VoiceRecorderViewNew;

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
 * Also acts as the photo grid's click listener (onImageClick, onDeleteClick) and as PhotoTool's
 * callback, which hands captured files to onPhotoCallBack.
 */
public class MaintainMainJiluActivity extends ActivityBase implements ImageClickListener,
        PhotoTool.PhotoCallBack {
    /*
     * 当前用户信息
     * */
    private ModelUser user;
    /*
     * 上传进度条
     * */
    private ImageView ivProgressBg;
    /**
     * These progress widgets are looked up in showProgressDialog, so that method has to run before
     * uploadRecord or uploadRecordDispatch, whose progress and result callbacks write to them.
     */
    private RoundCornerImageView ivProgress;
    private TextView tvPercent;
    private TextView tvRetry;
    private TextView tvUploading;
    /*
     * 语音录制
     * */
    VoiceRecorderViewNew voiceRecorder;
    /**
     * voiceRecorder and voicePlayer are looked up in onResume rather than bound by ButterKnife, so
     * onPause, onDestroy and fillRecordView depend on onResume having run first.
     */
    VoicePlayerViewNew voicePlayer;
    @BindView(R.id.ll_record_voice)
    LinearLayout ll_record_voice;
    @BindView(R.id.ll_record_voice_start)
    LinearLayout ll_record_voice_start;
    @BindView(R.id.ll_record_voice_finish)
    LinearLayout ll_record_voice_finish;
    @BindView(R.id.iv_record_voice_cancel)
    ImageView iv_record_voice_cancel;
    @BindView(R.id.iv_record_voice_ok)
    ImageView iv_record_voice_ok;
    @BindView(R.id.iv_voice_play)
    ImageView iv_voice_play;
    /*
     * 语音文件信息
     * */
    boolean isVoicePlaying = false;
    /**
     * Name, path and length of the last kept recording. The recorder callback registered in
     * fillRecordView sets them, the delete button clears them, and the same values are copied into
     * record.
     */
    private String voiceName;
    private String voicePath;
    private double voiceLength;
    /**
     * 页面数据是否已填充，经纬度信息
     */
    private boolean isViewFilled = false;
    /**
     * Device position from the intent extras, 0 when absent. When both values are at or below zero
     * it counts as no GPS fix, which blocks taking photos and submitting; the route, section and
     * reverse-geocode queries also use these coordinates.
     */
    public double longitude = 0;
    public double latitude = 0;
    /*
     * 现场照片
     * */
    private List<Map<String, String>> imgList;
    /**
     * Adapter over imgList, whose last entry is normally a placeholder map (img_name "add", empty
     * img_path) that the grid shows as the camera tile; code that changes imgList calls
     * notifyDataSetChanged afterwards.
     */
    private MaintainMainJiluImgAdapter imgAdapter;
    /**
     * Created in initData. onActivityResult forwards results to it so it can handle the camera
     * result it started.
     */
    private PhotoTool photoTool;
    /*
     * 来源类型：巡查为xuncha
     * */
    private String recordType;
    /*
     * 所属乡镇
     * */
    @BindView(R.id.tv_label_xz_name)
    TextView tv_label_xz_name;
    @BindView(R.id.tv_xz_name)
    TextView tv_xz_name;
    private List<BaseModel> xzList;
    /*
     * 路线编码
     * */
    @BindView(R.id.tv_label_record_lxbm)
    TextView tv_label_record_lxbm;
    @BindView(R.id.tv_record_lxbm)
    TextView tv_record_lxbm;
    /**
     * lxTownList holds only the most recent page from loadLxTownList and decides whether another
     * page is requested; lxAllList accumulates every page shown in the route dialog and is set
     * back to null whenever a search restarts.
     */
    private List<ModelLx> lxTownList;
    private List<ModelLx> lxAllList;
    /**
     * Kept so a second tap on the route row is ignored while the dialog is showing, and so later
     * pages refresh the open list instead of opening another dialog.
     */
    private CustomDialog lxDialog;
    private MaintainMainLxAdapter lxAdapter;

    /*
     * 路段编码
     * */
    @BindView(R.id.tv_record_ldbm)
    TextView tv_record_ldbm;
    /**
     * Sections of the chosen route, filled by loadLdList and listed by the section picker.
     */
    private List<ModelLx> ldList;
    /*
     * 计算
     * */
    @BindView(R.id.tv_record_jisuan)
    TextView tv_record_jisuan;
    /**
     * Section used by the stake calculation and the detail dialog. loadLdList sets it to a stored
     * match or the first section, the section picker sets it, loadLdDetailAndShow and
     * loadLdDetailAndFillStake replace it with fetched details, and a town change sets it to null.
     */
    private ModelLx selectedLx;
    /*
     * 起点桩号
     * */
    @BindView(R.id.et_patrol_submit_stake_num)
    EditText et_patrol_submit_stake_num;
    /*
     * 起点桩号小数点部分
     * */
    @BindView(R.id.et_patrol_submit_stake_num_small)
    EditText et_patrol_submit_stake_num_small;
    /*
     * 桩号位置label
     * */
    @BindView(R.id.tv_label_zh)
    TextView tv_label_zh;
    /*
     * 检查路段信息
     * */
    @BindView(R.id.tv_check_ld_msg)
    TextView tv_check_ld_msg;
    /**
     * Route code used as a query parameter by loadLdList and loadQlSdDkList. It is set with
     * record's route code when a route is picked or restored, and emptied on a town change.
     */
    private String lxbm;
    /*
     * 病害名称
     * */
    private List<BaseModel> bhNameList;
    /*
     * 病害类型
     * */
    private List<BaseModel> bhTypeList;
    /*
     * 巡查问题类型
     * */
    @BindView(R.id.tv_label_record_bh_type)
    TextView tv_label_record_bh_type;
    @BindView(R.id.tv_record_bh_type)
    TextView tv_record_bh_type;
    /*
     * 巡查病害名称
     * */
    @BindView(R.id.tv_label_record_bh_name)
    TextView tv_label_record_bh_name;
    @BindView(R.id.tv_record_bh_name)
    TextView tv_record_bh_name;
    /*
     * 问题描述
     * */
    @BindView(R.id.tv_label_record_content)
    TextView tv_label_record_content;
    @BindView(R.id.et_record_content)
    EditText et_record_content;
    /*
     * 接办单位
     * */
    @BindView(R.id.tv_jbdw)
    TextView tv_jbdw;
    @BindView(R.id.tv_jbdw_name)
    TextView tv_jbdw_name;
    /**
     * 问题上报/自行处理
     */
    @BindView(R.id.ll_record_report_type)
    LinearLayout ll_record_report_type;
    @BindView(R.id.tv_label_record_report_type)
    TextView tv_label_record_report_type;
    @BindView(R.id.tv_record_report_type)
    TextView tv_record_report_type;

    /**
     * 任务级别
     */
    @BindView(R.id.tv_label_record_task_level)
    TextView tv_label_record_task_level;
    @BindView(R.id.tv_record_task_level)
    TextView tv_record_task_level;
    /**
     * 办结期限
     */
    @BindView(R.id.tv_label_record_finish_time)
    TextView tv_label_record_finish_time;
    @BindView(R.id.tv_record_finish_time)
    TextView tv_record_finish_time;
    @BindView(R.id.z_done_time)
    LinearLayout z_done_time;
    /**
     * 备注
     */
    @BindView(R.id.tv_label_record_remark)
    TextView tv_label_record_remark;
    @BindView(R.id.et_record_remark)
    EditText et_record_remark;

    /*
     * 上报单位
     * */
    @BindView(R.id.tv_label_report_dw)
    TextView tv_label_report_dw;
    /**
     * Units offered by the unit picker; it may end with a pending entry of id "0", which lets
     * submit skip the person check.
     */
    private List<BaseModel> jbdwList;
    /*
     * 上报人员
     * */
    @BindView(R.id.tv_label_jbdw_name)
    TextView tv_label_jbdw_name;
    /**
     * People of the chosen unit, as id/name pairs built from ModelUser.
     */
    private List<BaseModel> jbdwUserList;
    /*
     * 桥梁/隧道/渡口
     * */
    private List<BaseModel> qlSdDkList;
    @BindView(R.id.ll_type_bm)
    LinearLayout ll_type_bm;
    @BindView(R.id.tv_label_bm_name)
    TextView tv_label_bm_name;
    @BindView(R.id.tv_hint_bm_name)
    TextView tv_hint_bm_name;
    /*
     * 现场照片列表
     * */
    @BindView(R.id.rv_record_img_list)
    RecyclerView rv_record_img_list;
    /*
     * 上报人员栏
     * * */
    @BindView(R.id.ll_record_report_dw_name)
    LinearLayout ll_record_report_dw_name;
    /**
     * Route paging: page starts at 1 and is reset on each new search; pageSize 20 is sent with
     * every request and compared with the size of the last page to decide whether more may follow.
     */
    private int page = 1;
    private int pageSize = 20;
    /**
     * radiusType "0" goes with searchRadius 2000 and "1" with 5000. Both are sent to
     * getLxTownList, and the route dialog's checkbox switches them together.
     */
    private String radiusType;
    private int searchRadius;
    /**
     * Upload progress dialog; the failure dialog's cancel button and tvRetry dismiss it.
     */
    private CustomDialog progressDialog;
    /**
     * Record being edited, read from the "record" intent extra. fillRecordView, the pickers and
     * the submit checks call its getters without null checks, so the extra has to be present. It
     * goes back to the caller in the result intent.
     */
    private ModelMaintainRecord record;


    @OnClick({R.id.rl_record_report_type, R.id.gj_title_rl_back, R.id.tv_jl_close, R.id.rl_record_jbdw_name,
            R.id.tv_record_jisuan, R.id.tv_check_ld_msg, R.id.rl_record_type_bm, R.id.rl_record_lxbm,
            R.id.rl_record_bh_type,
            R.id.rl_record_bh_name, R.id.iv_record_voice,
            R.id.iv_record_voice_delete, R.id.iv_record_voice_cancel, R.id.iv_voice_play, R.id.iv_record_voice_ok
            , R.id.rl_record_task_level, R.id.rl_record_finish_time, R.id.ll_xuanze_lmd,
            R.id.rl_record_xz_name, R.id.rl_record_jbdw, R.id.tv_jl_cache, R.id.tv_jl_submit})
    public void onViewClick(View view) {
        switch (view.getId()) {
            case R.id.rl_record_report_type:
                //问题处理类型弹窗
                List<BaseModel> ch_type = RoadLongOptions.getReportTypeList();
                BaseSelectDialog selectTypeDialog = new BaseSelectDialog();
                selectTypeDialog.setSelectCallback(new SingleSelectListener() {
                    @Override
                    public void onAdapterBound(AdapterBaseSelect adapter) {
                        selectTypeDialog.setItems(ch_type);
                        selectTypeDialog.setTitle("处理类型");
                    }

                    @Override
                    public void onIndexSelected(int position) {
                        tv_record_report_type.setText(ch_type.get(position).getName());
                        record.setReport_type(ch_type.get(position).getId());
                        tv_label_record_report_type.setTextColor(getResources().getColor(R.color.text_blue1));
                        String report_type = ch_type.get(position).getId();
                        // For id "1" the deadline row is hidden, the unit label reads as reporting
                        // unit, and the unit list is fetched with isOne true so a lone unit is
                        // chosen automatically. For "2" the deadline row is shown and the label
                        // reads as receiving unit.
                        if("1".equals(report_type)){
                            z_done_time.setVisibility(View.GONE);
                            //上报单位
                            tv_label_report_dw.setText("上报单位");
                            loadJbdwList(true);
                        }else if("2".equals(report_type)){
                            z_done_time.setVisibility(View.VISIBLE);
                            //接办单位
                            tv_label_report_dw.setText("接办单位");
                        }
                        //接办单位
                        tv_jbdw.setText("");
                        //接办人员
                        tv_jbdw_name.setText("");

                        // Any earlier unit and person are cleared and their labels turned red.
                        // This runs before the asynchronous unit list returns, so an automatic
                        // choice made later by loadJbdwList(true) is not wiped out.
                        record.setJbdw_id("");
                        record.setJbdw_name("");
                        record.setJbdw_user_id("");
                        record.setJbdw_user_name("");
                        tv_label_report_dw.setTextColor(getResources().getColor(R.color.text_red1));
                        tv_label_jbdw_name.setTextColor(getResources().getColor(R.color.text_red1));

                    }
                });
                selectTypeDialog.show(activity.getSupportFragmentManager(), BaseSelectDialog.class.getSimpleName());
                break;
            case R.id.gj_title_rl_back:
            case R.id.tv_jl_close:
                onBackPressed();
                break;
            // Opens the full unit list (isOne false). The handling type is needed first because it
            // is a parameter of the unit query and decides the dialog title.
            case R.id.rl_record_jbdw:
                if (StringUtils.isEmpty(record.getReport_type())) {
                    ToastUtils.showShort("请选择处理类型");
                    return;
                }
                //接办单位
                loadJbdwList(false);
                break;
            case R.id.rl_record_jbdw_name:
                // People are queried by unit id, so a unit has to be chosen first. The toast
                // wording follows the handling type, and an unset type gets the receiving-unit
                // wording.
                if (StringUtils.isEmpty(record.getJbdw_id())) {
                    if("1".equals(record.getReport_type())){
                        ToastUtils.showShort("请选择上报单位");
                    }else if("2".equals(record.getReport_type())){
                        ToastUtils.showShort("请选择接办单位");
                    }else{
                        ToastUtils.showShort("请选择接办单位");
                    }
                    return;
                }
                //接办人员
                loadJbdwMemberList(false);
                break;
            case R.id.rl_record_type_bm:
                // Bridge, tunnel or ferry names are queried by route code and by record's type
                // string, and this row also requires a town.
                if (StringUtils.isEmpty(record.getXz_id())) {
                    ToastUtils.showShort("请选择所属乡镇");
                    return;
                }
                if (StringUtils.isEmpty(record.getLxbm())) {
                    ToastUtils.showShort("请选择路线编码");
                    return;
                }
                //桥梁/隧道/渡口列表
                loadQlSdDkList();
                break;
            case R.id.rl_record_task_level:
                //任务级别
                List<BaseModel> taskList = RoadLongOptions.getTaskLevelList();
                BaseSelectDialog selectTaskDialog = new BaseSelectDialog();
                selectTaskDialog.setSelectCallback(new SingleSelectListener() {
                    @Override
                    public void onAdapterBound(AdapterBaseSelect adapter) {
                        selectTaskDialog.setItems(taskList);
                        selectTaskDialog.setTitle("任务级别");
                    }

                    @Override
                    public void onIndexSelected(int position) {
                        tv_record_task_level.setText(taskList.get(position).getName());
                        record.setLevel_type(taskList.get(position).getName());
                        tv_label_record_task_level.setTextColor(getResources().getColor(R.color.text_blue1));
                    }
                });
                selectTaskDialog.show(activity.getSupportFragmentManager(), BaseSelectDialog.class.getSimpleName());
                break;
            case R.id.rl_record_finish_time:
                //办结期限
                final DatePickerDialog2 dialog = new DatePickerDialog2(activity, DateUtils.getCurrentYear(), DateUtils.getCurrentYear() + 5);
                dialog.getSureView().setOnClickListener(v -> {
                    // Builds "year-month-day hour:minute" from the picker and parses it and the
                    // current time with the same minute-precision pattern. A time in the current
                    // minute passes; anything earlier is rejected.
                    String recordDate = dialog.getYear() + "-" + dialog.getMonth() + "-" + dialog.getDay() + " " + dialog.getHour() + ":" + dialog.getMinute();
                    Date selectDate = DateUtils.stringToDate("yyyy-MM-dd HH:mm", recordDate);
                    Date nowDate = DateUtils.stringToDate("yyyy-MM-dd HH:mm", DateUtils.getCurrentTime("yyyy-MM-dd HH:mm"));
                    DateUtils.getCurrentTime("yyyy-MM-dd HH:mm");
                    // On rejection the method returns before dismiss, so the picker stays open for
                    // another choice.
                    if (selectDate.getTime() < nowDate.getTime()) {
                        ToastUtils.showShort("完成期限不能小于当前时间");
                        return;
                    } else {
                        // Stored through DateUtils.dateToTimestamp. fillRecordView multiplies the
                        // stored value by 1000 before formatting, so it reads the value back as
                        // seconds.
                        record.setDone_time(DateUtils.dateToTimestamp(selectDate));
                    }
                    tv_record_finish_time.setText(recordDate);
                    tv_label_record_finish_time.setTextColor(getResources().getColor(R.color.text_blue1));
                    dialog.dismiss();
                });
                dialog.getCancelView().setOnClickListener(v -> {
                    dialog.dismiss();
                });
                // Seconds are hidden, and back presses don't close the picker; only its two
                // buttons do.
                dialog.setShowSecond(false);
                dialog.setCancelable(false);
                dialog.show();
                break;
            case R.id.ll_xuanze_lmd:
                // Section picker over ldList, which loadLdList fills after a route is chosen or
                // restored.
                if (record != null && !StringUtils.isEmpty(record.getLxbm())) {
                    //路段信息
                    CustomDialog lmdDialog = new CustomDialog(activity);
                    View form01_view = View.inflate(activity, R.layout.dialog_choose_lumian_list, null);
                    RecyclerView rv_record_history_list = (RecyclerView) form01_view.findViewById(R.id.rv_record_history_list);
                    rv_record_history_list.setLayoutManager(new RxLinearLayoutManager(activity));
                    // selectedLx is assigned before performClick because the calculate branch
                    // reads it synchronously to compute the stake; the section code is then shown
                    // and stored.
                    MaintainMainLdAdapter ldAdapter = new MaintainMainLdAdapter(ldList, data -> {
                        selectedLx = data;
                        tv_record_jisuan.performClick();
                        tv_record_ldbm.setText(selectedLx.getLDBM());
                        record.setLdbm(selectedLx.getLDBM());
                        lmdDialog.dismiss();
                    });
                    ldAdapter.bindToRecyclerView(rv_record_history_list);

                    lmdDialog.setContentView(form01_view);
                    lmdDialog.show();
                } else {
                    ToastUtils.showShort("请选择路线编码");
                }
                break;
            case R.id.rl_record_lxbm:
                if (record == null || StringUtils.isEmpty(record.getXz_id())) {
                    ToastUtils.showShort("请选择所属乡镇");
                    return;
                }
                //快速点击判断
                if (ClickUtils.isFastClick(100)) {
                    return;
                }
                //防止弹出框双开
                if (lxDialog != null && lxDialog.isShowing()) {
                    return;
                }
                //默认状态
                page = 1;
                lxAllList = null;
                radiusType = "0";
                searchRadius = 2000;
                //加载路线信息
                loadLxTownList(1, true);

                break;
            case R.id.rl_record_xz_name:
                //选择乡镇
                if (xzList != null && xzList.size() > 0) {
                    BaseSelectDialog xzSelectDialog = new BaseSelectDialog();
                    xzSelectDialog.setSelectCallback(new SingleSelectListener() {
                        @Override
                        public void onAdapterBound(AdapterBaseSelect adapter) {
                            xzSelectDialog.setItems(xzList);
                            xzSelectDialog.setTitle("所属乡镇");
                        }

                        @Override
                        public void onIndexSelected(int position) {
                            onTownSelected(position);
                        }
                    });
                    xzSelectDialog.show(activity.getSupportFragmentManager(), BaseSelectDialog.class.getSimpleName());
                } else {
                    loadAreaList();
                    return;
                }
                break;
            case R.id.rl_record_bh_type:
                //病害类型
                loadBhTypeList();
                break;
            case R.id.rl_record_bh_name:
                //病害名称
                if (StringUtils.isEmpty(record.getBh_type())) {
                    ToastUtils.showShort("请选择病害类型");
                    return;
                }
                loadBhNameList();
                break;
            case R.id.iv_record_voice:
                //录音
                if (!onemap.peldavio.com.gjonemap.view.VoiceRecorderView.checkPermissions(this)) {
                    return;
                }
                ll_record_voice.setVisibility(View.GONE);
                ll_record_voice_start.setVisibility(View.VISIBLE);
                voiceRecorder.startRecording();
                break;
            case R.id.iv_record_voice_cancel:
                //取消录音
                voiceRecorder.stopRecording(false);
                ll_record_voice_start.setVisibility(View.GONE);
                ll_record_voice.setVisibility(View.VISIBLE);
                break;
            case R.id.iv_record_voice_ok:
                //完成录音
                voiceRecorder.stopRecording(true);
                ll_record_voice_start.setVisibility(View.GONE);
                ll_record_voice_finish.setVisibility(View.VISIBLE);
                break;
            case R.id.iv_record_voice_delete:
                // Deleting clears the local fields and record's voice fields (empty strings),
                // releases the player and resets the play state and icon.
                voiceName = null;
                voiceLength = 0;
                voicePath = null;
                ll_record_voice_finish.setVisibility(View.GONE);
                ll_record_voice.setVisibility(View.VISIBLE);

                record.setVoice_name("");
                record.setVoice_length("");
                record.setVoice_path("");

                if (voicePlayer != null) {
                    voicePlayer.release();
                }
                isVoicePlaying = false;
                iv_voice_play.setImageDrawable(getResources().getDrawable(R.mipmap.iv_pause));
                break;
            case R.id.iv_voice_play:
                // isVoicePlaying flips on each tap. The iv_play image is shown while playing and
                // iv_pause while paused; the completion callback set in fillRecordView resets
                // both.
                if (isVoicePlaying) {
                    iv_voice_play.setImageDrawable(getResources().getDrawable(R.mipmap.iv_pause));
                    voicePlayer.pause();
                } else {
                    iv_voice_play.setImageDrawable(getResources().getDrawable(R.mipmap.iv_play));
                    voicePlayer.play();
                }
                isVoicePlaying = !isVoicePlaying;
                break;
            //计算桩号
            case R.id.tv_record_jisuan:
                // Needs a section. When its SHAPE geometry is missing, the full section is fetched
                // and loadLdDetailAndFillStake repeats this calculation once the reply arrives.
                if (selectedLx == null) {
                    ToastUtils.showShort("请选择路段编码");
                    return;
                }
                if (StringUtils.isEmpty(selectedLx.getSHAPE())) {
                    //根据路段编码重新调取数据 获取完整的路段信息
                    loadLdDetailAndFillStake(selectedLx.getLDBM());
                    return;
                }
                if (!StringUtils.isEmpty(selectedLx.getSHAPE())) {
                    // SHAPE is WKT-style text. "LINESTRING (" and ")" are removed and the rest is
                    // split at commas into "lon lat" pairs. Example: "LINESTRING (116.10 39.90,
                    // 116.20 39.95)" yields "116.10 39.90" and " 116.20 39.95".
                    String shape = selectedLx.getSHAPE();
                    String shapeZ = shape.replace("LINESTRING (", "").replace(")", "");
                    String[] jwd = shapeZ.split(",");
                    List<LatLng> latLngsList = new ArrayList<>();
                    if (jwd == null) {
                        return;
                    }

                    // Each pair is trimmed and split at a space. The second number becomes the
                    // latitude and the first the longitude, so the example gives LatLng(39.90,
                    // 116.10) and LatLng(39.95, 116.20).
                    for (int s = 0; s < jwd.length; s++) {
                        String first = jwd[s].trim().split(" ")[0];
                        String second = jwd[s].trim().split(" ")[1];
                        if (!StringUtils.isEmpty(first) && !StringUtils.isEmpty(second)) {
                            latLngsList.add(new LatLng(Double.parseDouble(jwd[s].trim().split(" ")[1]), Double.parseDouble(jwd[s].trim().split(" ")[0])));
                        }
                    }

                    // Straight-line distances in meters from the device position to each vertex,
                    // from AMapUtils.calculateLineDistance on the unconverted coordinates.
                    LatLng part1LatLng = new LatLng(latitude, longitude);
                    //计算当前位置到路段各点的距离
                    double[] lineDistantes = new double[latLngsList.size()];
                    for (int i = 0; i < latLngsList.size(); i++) {
                        lineDistantes[i] = AMapUtils.calculateLineDistance(part1LatLng, latLngsList.get(i));
                    }

                    /*
                     * 找到离当前位置最近的点
                     * */
                    int minIndex = 0;
                    // Linear scan for the nearest vertex. On a tie the earlier index wins, since
                    // only a strictly smaller distance replaces it; with an empty vertex list
                    // minIndex stays 0.
                    for (int i = 0; i < lineDistantes.length; i++) {
                        if (lineDistantes[i] < lineDistantes[minIndex]) {
                            minIndex = i;
                        }
                    }

                    /*
                     * 计算起点到最近点的长度
                     * */
                    double currentDis = 0;
                    // Length along the line from the first vertex to the nearest one: the sum of
                    // segments (0,1) through (minIndex-1, minIndex), with both ends of each
                    // segment passed through MapTools.gpsToGaode first. Example: minIndex 2 adds
                    // segments 0-1 and 1-2; minIndex 0 leaves 0.
                    if (minIndex > 0) {
                        for (int i = 1; i < latLngsList.size(); i++) {
                            if (i > minIndex) {
                                break;
                            }
                            double distance = AMapUtils.calculateLineDistance(MapTools.gpsToGaode(latLngsList.get(i - 1).latitude, latLngsList.get(i - 1).longitude),
                                    MapTools.gpsToGaode(latLngsList.get(i).latitude, latLngsList.get(i).longitude));

                            currentDis += distance;
                        }
                    }

                    /*
                     * 起点桩号
                     * */
                    String qdzh = selectedLx.getQDZH();
                    // The section's start stake QDZH, kilometers as decimal text, is split into
                    // whole kilometers and meters by formatting it to three decimals with
                    // Locale.US, so the separator is a dot and the fraction has three digits.
                    // Example: "12.5" becomes "12.500", giving 12 km and 500 m. An empty value, or
                    // one containing "0E-8", leaves both at 0.
                    int qdZHKMNum = 0;  //起点的公里数
                    int qdZHMNum = 0;   //起点的米数
                    if ((!StringUtils.isEmpty(selectedLx.getQDZH()))&&(!selectedLx.getQDZH().contains("0E-8"))) {
                        String qd = String.format(Locale.US, "%.3f", Float.parseFloat(qdzh));
                        String[] distanceArray = qd.split("\\.");
                        if (distanceArray.length == 2) {
                            qdZHKMNum = Integer.parseInt(distanceArray[0]);
                            qdZHMNum = Integer.parseInt(distanceArray[1]);
                        } else if (distanceArray.length == 1) {
                            qdZHKMNum = Integer.parseInt(distanceArray[0]);
                            qdZHMNum = 0;
                        }
                    }
                    /*
                     * 粗略计算距离起点距离
                     * */
                    String totalDistanceKM;
                    // The length along the line is turned into kilometers and split the same way.
                    // Example: 1734.2 m becomes "1.734", giving 1 km and 734 m; a length of zero
                    // skips the split.
                    int totleDistanceKMNum = 0;
                    int totleDistanceKMNumMeter = 0;
                    double currentDisM = currentDis / 1000;
                    if (currentDisM > 0) {
                        totalDistanceKM = String.format(Locale.US, "%.3f", currentDisM);
                        String[] distanceArray2 = totalDistanceKM.split("\\.");
                        if (distanceArray2.length == 2) {
                            totleDistanceKMNum = Integer.parseInt(distanceArray2[0]);
                            totleDistanceKMNumMeter = Integer.parseInt(distanceArray2[1]);
                        } else if (distanceArray2.length == 1) {
                            totleDistanceKMNum = Integer.parseInt(distanceArray2[0]);
                            totleDistanceKMNumMeter = 0;
                        }
                    }

                    /*
                     * 桩号计算
                     * */
                    int totalMeter = qdZHMNum + totleDistanceKMNumMeter;
                    // Meters are added and any carry past 1000 moves to the kilometer field.
                    // Example: 500 + 734 = 1234, so the kilometer field shows 12 + 1 + 1 = 14 and
                    // the meter field "234". "%03d" pads short values, so 5 meters shows as "005".
                    if (totalMeter >= 1000) {
                        et_patrol_submit_stake_num.setText(String.valueOf(qdZHKMNum + totleDistanceKMNum + totalMeter / 1000));
                        et_patrol_submit_stake_num_small.setText(String.format("%03d", totalMeter % 1000));
                    } else {
                        et_patrol_submit_stake_num.setText(String.valueOf(qdZHKMNum + totleDistanceKMNum));
                        et_patrol_submit_stake_num_small.setText(String.format("%03d", totalMeter));
                    }
                    // The stake label stays red when both kilometer parts are zero and turns blue
                    // otherwise.
                    if ((qdZHKMNum == 0) && (totleDistanceKMNum == 0)) {
                        tv_label_zh.setTextColor(getResources().getColor(R.color.text_red1));
                    } else {
                        tv_label_zh.setTextColor(getResources().getColor(R.color.text_blue1));
                    }
                }
                break;
            case R.id.tv_check_ld_msg:
                // Uses selectedLx, or the stored section code before the section list has loaded.
                loadLdDetailAndShow(selectedLx != null ? selectedLx.getLDBM() : record.getLdbm());
                break;
            case R.id.tv_jl_cache:
                //暂存记录，不做校验
                String cacheContent = et_record_content.getText().toString();
                String cacheRemark = et_record_remark.getText().toString();
                record.setContent(cacheContent);
                record.setRemark(cacheRemark);
                // The stake is stored as "K" + kilometers + "." + meters, for example "K14.234",
                // and only when both parts are filled; fillRecordView splits it back at the "K"
                // and the first dot.
                if (!StringUtils.isEmpty(et_patrol_submit_stake_num.getText().toString())
                        && !StringUtils.isEmpty(et_patrol_submit_stake_num_small.getText().toString())) {
                    record.setZh_wz("K" + et_patrol_submit_stake_num.getText().toString() + "."
                            + et_patrol_submit_stake_num_small.getText().toString());
                }
                // Photos are stored as a Gson JSON array of the name/path maps with the "add"
                // placeholder left out. size() > 1 means at least one entry besides the
                // placeholder.
                if (imgList != null && imgList.size() > 1) {
                    List<Map<String, String>> cacheImgList = new ArrayList<>();
                    for (int i = 0; i < imgList.size(); i++) {
                        if (!"add".equals(imgList.get(i).get("img_name"))) {
                            cacheImgList.add(imgList.get(i));
                        }
                    }
                    record.setImgs(new Gson().toJson(cacheImgList));
                }
                Intent cacheIntent = getIntent();
                cacheIntent.putExtra("record", record);
                setResult(400, cacheIntent);
                finish();
                break;
            case R.id.tv_jl_submit:
                //提交记录
                if (ClickUtils.isFastClick(100)) {
                    return;
                }
                // Position is written into record ahead of the checks. The checks then run in form
                // order and stop at the first missing field with a toast.
                if (latitude <= 0 && longitude <= 0) {
                    ToastUtils.showLong("当前GPS信号弱，请到宽阔地带采集");
                    return;
                }
                String submitContent = et_record_content.getText().toString();
                String submitRemark = et_record_remark.getText().toString();
                record.setLat(String.valueOf(latitude));
                record.setLon(String.valueOf(longitude));
                record.setContent(submitContent);
                record.setRemark(submitRemark);
                if (StringUtils.isEmpty(record.getXz_id())) {
                    ToastUtils.showShort("请选择所属乡镇");
                    return;
                }
                if (StringUtils.isEmpty(record.getLxbm())) {
                    ToastUtils.showShort("请选择路线编码");
                    return;
                }
                // A bridge, tunnel or ferry id is required only when record's type string names
                // one of those three.
                if (!StringUtils.isEmpty(record.getType_str()) && (record.getType_str().contains("桥梁")
                        || record.getType_str().contains("隧道") || record.getType_str().contains("渡口"))
                        && StringUtils.isEmpty(record.getType_bm())) {
                    ToastUtils.showShort("请选择" + record.getType_str());
                    return;
                }
                if (!StringUtils.isEmpty(et_patrol_submit_stake_num.getText().toString())
                        && !StringUtils.isEmpty(et_patrol_submit_stake_num_small.getText().toString())) {
                    record.setZh_wz("K" + et_patrol_submit_stake_num.getText().toString() + "."
                            + et_patrol_submit_stake_num_small.getText().toString());
                }
                if (StringUtils.isEmpty(record.getBh_type())) {
                    ToastUtils.showShort("请选择病害类型");
                    return;
                }
                if (StringUtils.isEmpty(record.getBh_name())) {
                    ToastUtils.showShort("请选择病害名称");
                    return;
                }
                if (StringUtils.isEmpty(record.getJbdw_id())) {
                    ToastUtils.showShort("请选择接办单位");
                    return;
                }
                // A unit id of "0" is the pending entry that loadJbdwList may add, so no person is
                // required for it.
                if (!"0".equals(record.getJbdw_id()) && StringUtils.isEmpty(record.getJbdw_user_id())) {
                    ToastUtils.showShort("请选择接办人员");
                    return;
                }
                if (StringUtils.isEmpty(submitContent)) {
                    ToastUtils.showShort("请对问题进行文字描述");
                    return;
                }
                // With only the placeholder left, size is 1, which counts as no photo taken.
                if (imgList == null || imgList.size() <= 1) {
                    ToastUtils.showShort("请拍摄照片");
                    return;
                }
                if (imgList != null && imgList.size() > 1) {
                    List<Map<String, String>> submitImgList = new ArrayList<>();
                    for (int i = 0; i < imgList.size(); i++) {
                        if (!"add".equals(imgList.get(i).get("img_name"))) {
                            submitImgList.add(imgList.get(i));
                        }
                    }
                    record.setImgs(new Gson().toJson(submitImgList));
                }
                // Collection time is the current time in whole seconds, as text.
                record.setCollection_time(String.valueOf(DateUtils.getCurrentMillis() / 1000L));
                // For the "xuncha" source type the record returns to the caller with result code
                // 401 and is neither uploaded nor stored here; other types go on to the submit
                // dialog.
                if ("xuncha".equals(recordType)) {
                    Intent submitIntent = getIntent();
                    submitIntent.putExtra("record", record);
                    setResult(401, submitIntent);
                    finish();
                    break;
                }
                showSubmitDialog();
                break;
        }
    }

    /**
     * initView has to run first because it sets the content view that ButterKnife binds in
     * initData; the form itself is filled later, in onResume.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        //设置状态栏
        initView();
        //参数设置
        initData();
    }

    /**
     * Back from the title bar, the close button, the success dialog or tvRetry sets record to null
     * and returns result code 400 with that null "record" extra, while the draft button returns
     * the filled record under the same code.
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
     * Forwards activity results to PhotoTool so it can handle the camera result it started.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (photoTool != null) {
            photoTool.onActivityResult(requestCode, resultCode, data);
        }
    }


    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Discards an unfinished recording and releases the player when the screen is destroyed.
        voiceRecorder.stopRecording(false);
        voicePlayer.release();
    }


    @Override
    protected void onPause() {
        super.onPause();
        // Leaving the screen discards an unfinished recording (stopRecording(false)), stops playback
        // and resets the icon to its paused state.
        isVoicePlaying = false;
        voiceRecorder.stopRecording(false);
        voicePlayer.stop();
        iv_voice_play.setImageDrawable(getResources().getDrawable(R.mipmap.iv_pause));
    }

    /**
     * Keeps the placeholder last: the old placeholder is removed, the new photo appended, then a
     * fresh placeholder added. Example: [a, add] becomes [a, b, add]. A null file leaves the list
     * as it was.
     */
    @Override
    public void onPhotoCallBack(File file) {
        if (file != null) {
            imgList.remove(imgList.size() - 1);
            Map<String, String> maxMap = new HashMap<>();
            maxMap.put("img_name", file.getName());
            maxMap.put("img_path", file.getAbsolutePath());
            imgList.add(maxMap);

            Map<String, String> addMap = new HashMap<>();
            addMap.put("img_name", "add");
            addMap.put("img_path", "");
            imgList.add(addMap);

            imgAdapter.notifyDataSetChanged();
        }
    }

    /**
     * The voice views are looked up before fillRecordView, which registers callbacks on them;
     * fillRecordView does its work only on its first call.
     */
    @Override
    protected void onResume() {
        super.onResume();
        voiceRecorder = (VoiceRecorderViewNew) findViewById(R.id.voiceRecorder);
        voicePlayer = (VoicePlayerViewNew) findViewById(R.id.voicePlayer);
        fillRecordView();
    }

    //数据初始化
    private void initData() {
        // Has to follow setContentView in initView, since ButterKnife binds views by id.
        ButterKnife.bind(this);
        // The logged-in user comes from SharedPreferences as JSON under "user"; when absent, user
        // stays null. Its area level, unit and user id are read later by fillRecordView, the
        // submit dialog and the unit and person loaders.
        String userStr = SpUtils.getString(activity, "user");
        if (!StringUtils.isEmpty(userStr)) {
            user = new Gson().fromJson(userStr, new TypeToken<ModelUser>() {
            }.getType());
        }
        photoTool = new PhotoTool(activity, this);

        //获取传递过来的值
        Intent intent = getIntent();
        longitude = intent.getDoubleExtra("longitude", 0);
        latitude = intent.getDoubleExtra("latitude", 0);

        // record and the source type come from the intent; type "xuncha" changes how submit ends.
        record = (ModelMaintainRecord) intent.getSerializableExtra("record");
        recordType = intent.getStringExtra("type");
    }

    //显示数据
    public void fillRecordView() {
        // isViewFilled limits the fill to once per activity instance, so coming back from the
        // camera or the photo viewer doesn't overwrite what the user has changed.
        if (isViewFilled == true) {
            return;
        }
        isViewFilled = true;

        // Without a stored town the device position is reverse-geocoded. The town is filled only
        // when the first nine characters of the returned town code equal the first nine of the
        // user's area id; an empty town code skips that comparison.
        if (StringUtils.isEmptyObject(record.getXz_name())) {
            //经纬度转地址
            try { // the map SDK refuses a search before its privacy consent
                GeocodeSearch geocoderSearch = new GeocodeSearch(this);
                geocoderSearch.setOnGeocodeSearchListener(new GeocodeSearch.OnGeocodeSearchListener() {
                    @Override
                    public void onGeocodeSearched(GeocodeResult result, int rCode) {

                    }

                    @Override
                    public void onRegeocodeSearched(RegeocodeResult result, int rCode) {
                        if (result == null || result.getRegeocodeAddress() == null) {
                            return;
                        }
                        RegeocodeAddress address = result.getRegeocodeAddress();

                        String areaID = address.getTowncode();//地址编码
                        String areaName = address.getTownship();//乡镇名称
                        //所属乡镇
                        String userAreaID = user.getArea_id().substring(0, 9);
                        if (!StringUtils.isEmpty(areaID) && !userAreaID.equals(areaID.substring(0, 9))) {
                            ToastUtils.showShort("检测到当前在异地登录，请手动选择乡镇");
                            return;
                        }
                        record.setXz_id(areaID);
                        record.setXz_name(areaName);
                        tv_xz_name.setText(areaName);

                        tv_label_xz_name.setTextColor(getResources().getColor(R.color.text_blue1));
                    }
                });
                // RegeocodeQuery takes the point, a 200 meter search radius and the coordinate
                // type; the result arrives in onRegeocodeSearched.
                LatLonPoint latLonPoint = new LatLonPoint(latitude, longitude);
                geocoderSearch.getFromLocationAsyn(new RegeocodeQuery(latLonPoint, 200, "autonavi"));
            } catch (com.amap.api.services.core.AMapException e) {
                e.printStackTrace();
            }
        } else {
            tv_xz_name.setText(record.getXz_name());
            tv_label_xz_name.setTextColor(getResources().getColor(R.color.text_blue1));
        }
        //路线编码
        if (!StringUtils.isEmptyObject(record.getLxbm())) {
            tv_record_lxbm.setText(record.getLxbm());
            tv_label_record_lxbm.setTextColor(getResources().getColor(R.color.text_blue1));
            lxbm = record.getLxbm();
            //加载路段数据
            loadLdList();
        }
        //路段编码
        if (!StringUtils.isEmptyObject(record.getLdbm())) {
            tv_record_ldbm.setText(record.getLdbm());
        }

        // The section detail link is enabled only when both the route and section codes are
        // present.
        if (!StringUtils.isEmptyObject(record.getLxbm()) && !StringUtils.isEmptyObject(record.getLdbm())) {
            //检查路段信息
            tv_check_ld_msg.setTextColor(getResources().getColor(R.color.text_blue2));
            tv_check_ld_msg.setEnabled(true);
        } else {
            tv_check_ld_msg.setTextColor(getResources().getColor(R.color.text_gray3));
            tv_check_ld_msg.setEnabled(false);
        }

        //桩号
        if (!StringUtils.isEmptyObject(record.getZh_wz())) {
            // Expects the "K<km>.<m>" form that the draft and submit branches write. Example:
            // "K14.234" gives "14" and "234".
            String record_zh = record.getZh_wz();
            int qdstart = record_zh.indexOf("K");
            int qdend = record_zh.indexOf(".");
            String qdkm = record_zh.substring(qdstart + 1, qdend);
            String qdkmkm = record_zh.substring(qdend + 1, record_zh.length());
            et_patrol_submit_stake_num.setText(qdkm);
            et_patrol_submit_stake_num_small.setText(qdkmkm);
            tv_label_zh.setTextColor(getResources().getColor(R.color.text_blue1));
        }

        //桥梁/隧道/渡口类型
        if (!StringUtils.isEmpty(record.getType_str())) {
            if (record.getType_str().contains("桥梁") || record.getType_str().contains("隧道") || record.getType_str().contains("渡口")) {
                //设置问题类型
                tv_label_bm_name.setText(record.getType_str());
                tv_hint_bm_name.setHint("请选择" + record.getType_str());
                ll_type_bm.setVisibility(View.VISIBLE);
            } else {
                ll_type_bm.setVisibility(View.GONE);
            }
        } else {
            ll_type_bm.setVisibility(View.GONE);
        }
        //桥梁/隧道/渡口名称
        if (!StringUtils.isEmptyObject(record.getType_name())) {
            tv_hint_bm_name.setText(record.getType_name());
            tv_label_bm_name.setTextColor(getResources().getColor(R.color.text_blue1));
        }

        //巡查问题类型
        if (!StringUtils.isEmptyObject(record.getBh_type_str())) {
            tv_record_bh_type.setText(record.getBh_type_str());
            tv_label_record_bh_type.setTextColor(getResources().getColor(R.color.text_blue1));
        }

        //病害名称
        if (!StringUtils.isEmptyObject(record.getBh_name_str())) {
            tv_record_bh_name.setText(record.getBh_name_str());
            tv_label_record_bh_name.setTextColor(getResources().getColor(R.color.text_blue1));
        }

        //问题描述
        if (!StringUtils.isEmptyObject(record.getContent())) {
            et_record_content.setText(record.getContent());
            tv_label_record_content.setTextColor(getResources().getColor(R.color.text_blue1));

        }

        //语音
        voiceRecorder.setVoiceRecorderCallback((name, path, length) -> {
            // Runs when a recording is kept: the file details go into both the fields and record,
            // the player is pointed at the new file, and the finished row replaces the recording
            // row.
            voiceName = name;
            voicePath = path;
            voiceLength = length;
            //存储
            record.setVoice_name(voiceName);
            record.setVoice_path(voicePath);
            record.setVoice_length(String.valueOf(voiceLength));

            voicePlayer.setVoicePath(activity, voicePath);
            ll_record_voice_start.setVisibility(View.GONE);
            ll_record_voice_finish.setVisibility(View.VISIBLE);
        });
        // When playback ends the flag and icon are reset and the player stopped, so the next tap
        // plays again.
        voicePlayer.setMusicPlayerComplete(() -> {
            isVoicePlaying = false;
            iv_voice_play.setImageDrawable(getResources().getDrawable(R.mipmap.iv_pause));
            voicePlayer.stop();
        });
        // A stored voice path shows the finished row and loads that file into the player.
        if (!StringUtils.isEmptyObject(record.getVoice_path())) {
            ll_record_voice.setVisibility(View.GONE);
            ll_record_voice_finish.setVisibility(View.VISIBLE);
            voicePlayer.setVoicePath(this, record.getVoice_path());
        }

        //拍照部分
        GridLayoutManager glm = new GridLayoutManager(activity, 3);
        // Photos show in a three-column grid.
        rv_record_img_list.setLayoutManager(glm);
        // Stored photos are parsed from the JSON array. The placeholder is appended only when
        // fewer than 9 are stored, so nine stored photos leave no add tile; with nothing stored
        // the list holds only the placeholder.
        if (!StringUtils.isEmptyObject(record.getImgs())) {
            String record_imgs = record.getImgs();
            List<Map<String, String>> tempList = new Gson().fromJson(record_imgs, new TypeToken<List<Map<String, String>>>() {
            }.getType());
            if (tempList.size() < 9) {
                Map<String, String> addMap = new HashMap<>();
                addMap.put("img_name", "add");
                addMap.put("img_path", "");
                tempList.add(addMap);
            }
            imgList = tempList;
        } else {
            imgList = new ArrayList<>();
            Map<String, String> addMap = new HashMap<>();
            addMap.put("img_name", "add");
            addMap.put("img_path", "");
            imgList.add(addMap);
        }
        imgAdapter = new MaintainMainJiluImgAdapter(imgList, this);
        imgAdapter.bindToRecyclerView(rv_record_img_list);

        //任务级别
        if (!StringUtils.isEmptyObject(record.getLevel_type())) {
            tv_record_task_level.setText(record.getLevel_type());
            tv_label_record_task_level.setTextColor(getResources().getColor(R.color.text_blue1));
        }

        // Users with area level "2" or "3" and is_third "0" don't choose a handling type: the row
        // is hidden and type "2" is set on record.
        if (("2".equals(user.getArea_level())) && ("0".equals(user.getYhjbdw().getIs_third()))) {
            ll_record_report_type.setVisibility(View.GONE);
            record.setReport_type("2");
        }

        if (("3".equals(user.getArea_level())) && ("0".equals(user.getYhjbdw().getIs_third()))) {
            ll_record_report_type.setVisibility(View.GONE);
            record.setReport_type("2");
        }
        //处理类型
        String report_type = record.getReport_type();
        // Handling type "1" is shown as reporting upward; any other non-empty value is shown as
        // handling it themselves.
        if (!StringUtils.isEmptyObject(report_type)) {
            tv_record_report_type.setText(report_type.equals("1")?"上报":"自行处理");
            tv_label_record_report_type.setTextColor(getResources().getColor(R.color.text_blue1));
        }

        //接办部门
        if (!StringUtils.isEmptyObject(record.getJbdw_name())) {
            tv_jbdw.setText(record.getJbdw_name());
            tv_label_report_dw.setTextColor(getResources().getColor(R.color.text_blue1));
        }

        //上报人员
        if (!StringUtils.isEmptyObject(record.getJbdw_user_name())) {
            tv_jbdw_name.setText(record.getJbdw_user_name());
            tv_label_jbdw_name.setTextColor(getResources().getColor(R.color.text_blue1));
        }
        //办结期限
        if (!StringUtils.isEmptyObject(record.getDone_time())) {
            // done_time is read as seconds, multiplied by 1000 for Date, and formatted as
            // yyyy-MM-dd HH:mm in the default locale and time zone.
            SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd HH:mm");
            Long lcc_time = Long.parseLong(record.getDone_time()) * 1000;
            String date_str = sdf.format(new Date(lcc_time));
            tv_record_finish_time.setText(date_str);
            tv_label_record_finish_time.setTextColor(getResources().getColor(R.color.text_blue1));
        }

        //备注
        if (!StringUtils.isEmptyObject(record.getRemark())) {
            et_record_remark.setText(record.getRemark());
            tv_label_record_remark.setTextColor(getResources().getColor(R.color.text_blue1));
        }
    }

    //设置状态栏
    private void initView() {
        //保持屏幕常亮
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
        StatusBarTool.setColor(this, R.color.colorPrimary);
        StatusBarTool.setLightMode(this);

        // Sets the layout that ButterKnife binds to afterwards.
        setContentView(R.layout.activity_record_view);
        setTitleText("问题记录详情");
    }


    /**
     * 选择乡镇
     */
    private void onTownSelected(int position) {
        // Shared by both town pickers. Besides storing the town id and name, it also clears the
        // route name, sets selectedLx to null and disables the detail link; damage, unit,
        // bridge/tunnel/ferry and photo fields are left as they are.
        tv_xz_name.setText(xzList.get(position).getName());
        tv_label_xz_name.setTextColor(getResources().getColor(R.color.text_blue1));
        record.setXz_id(xzList.get(position).getId());
        record.setXz_name(xzList.get(position).getName());
        //乡镇变更后清空路线、路段和桩号
        lxbm = "";
        tv_record_lxbm.setText("");
        record.setLxbm("");
        tv_label_record_lxbm.setTextColor(getResources().getColor(R.color.text_red1));
        tv_check_ld_msg.setTextColor(getResources().getColor(R.color.text_gray3));
        tv_check_ld_msg.setEnabled(false);
        selectedLx = null;
        tv_record_ldbm.setText("");
        record.setLdbm("");
        record.setLxmc("");
        et_patrol_submit_stake_num.setText("");
        et_patrol_submit_stake_num_small.setText("");
        tv_label_zh.setTextColor(getResources().getColor(R.color.text_red1));
    }

    /*
     * 加载乡镇数据
     * */
    private void loadAreaList() {
        // Requests towns with the arguments 0 and 9999. An empty list shows only a toast; JSON
        // errors are printed and request errors are ignored.
        RxHttpTool.getAreaList(activity, 0, 9999, new StringSuccessListener() {
            @Override
            public void onSuccess(String jsonStr) {
                try {
                    JSONObject jsonObject = new JSONObject(jsonStr);
                    // Towns sit under data.list; each ModelArea becomes a BaseModel of area id and
                    // name, and the list is kept in xzList for later taps.
                    JSONObject jsonObjectData = jsonObject.getJSONObject("data");
                    String strData = jsonObjectData.getString("list");
                    Gson gson = new Gson();
                    Type type = new TypeToken<List<ModelArea>>() {
                    }.getType();
                    List<ModelArea> list = gson.fromJson(strData, type);
                    if (list == null || list.size() <= 0) {
                        ToastUtils.showShort("暂无数据");
                        return;
                    }
                    xzList = new ArrayList<>();
                    for (int i = 0; i < list.size(); i++) {
                        xzList.add(new BaseModel(list.get(i).getArea_id(), list.get(i).getArea_name()));
                    }
                    BaseSelectDialog selectDialog = new BaseSelectDialog();
                    selectDialog.setSelectCallback(new SingleSelectListener() {
                        @Override
                        public void onAdapterBound(AdapterBaseSelect adapter) {
                            selectDialog.setItems(xzList);
                            selectDialog.setTitle("所属乡镇");
                        }

                        @Override
                        public void onIndexSelected(int position) {
                            onTownSelected(position);
                        }
                    });
                    selectDialog.show(activity.getSupportFragmentManager(), BaseSelectDialog.class.getSimpleName());
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onError(String ErrorMsg) {

            }
        });
    }


    /*
     * 缺陷提交
     * */
    private void uploadRecord() {
        // Uploads record through sendRecord. On success the uploading text gives way to tvRetry,
        // whose click leaves the screen; on failure a retry dialog is shown with the tag
        // "sendRecord".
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
                // The bar width follows the percent. Example: percent 0.42 gives 42, so the label
                // reads "42%" and with a 300 px background the bar becomes 42 * 300 / 100 = 126
                // px.
                int currentProgress = (int) (percent * 100);
                tvPercent.setText(currentProgress + "%");

                int bgWidth = ivProgressBg.getWidth();
                RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) ivProgress.getLayoutParams();
                layoutParams.width = currentProgress * bgWidth / 100;
                ivProgress.setLayoutParams(layoutParams);
                ivProgress.postInvalidate();


            }

            @Override
            public void onUIProgressFinish() {
                super.onUIProgressFinish();
                LoggerUtils.logE("TAG", "onUIProgressFinish:");
            }
        }, new ResultCallback() {
            @Override
            public void onSuccess(String jsonStr) {
                // Result callbacks switch to the UI thread with runOnUiThread before touching
                // views.
                activity.runOnUiThread(() -> {
                    tvUploading.setVisibility(View.GONE);
                    tvRetry.setVisibility(View.VISIBLE);
                });
            }

            @Override
            public void onFailure(String ErrorMsg) {
                activity.runOnUiThread(() -> {
                    showUploadFailDialog(activity, "sendRecord");
                });
            }
        });


    }

    private void uploadRecordDispatch() {
        // Same flow as uploadRecord but through sendRecordDispatch; its failure tag
        // "sendRecordDispatch" makes the retry dialog call this method again.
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
                int currentProgress = (int) (percent * 100);
                tvPercent.setText(currentProgress + "%");

                int bgWidth = ivProgressBg.getWidth();
                RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) ivProgress.getLayoutParams();
                layoutParams.width = currentProgress * bgWidth / 100;
                ivProgress.setLayoutParams(layoutParams);
                ivProgress.postInvalidate();
            }

            @Override
            public void onUIProgressFinish() {
                super.onUIProgressFinish();
                LoggerUtils.logE("TAG", "onUIProgressFinish:");
            }
        }, new ResultCallback() {
            @Override
            public void onSuccess(String jsonStr) {
                activity.runOnUiThread(() -> {
                    tvUploading.setVisibility(View.GONE);
                    tvRetry.setVisibility(View.VISIBLE);
                });
            }

            @Override
            public void onFailure(String ErrorMsg) {
                activity.runOnUiThread(() -> {
                    showUploadFailDialog(activity, "sendRecordDispatch");
                });
            }
        });
    }

    //显示提交对话框
    private void showSubmitDialog() {
        // Offers three ways out: dispatch upload (tv_dispatch), unit upload (tv_dw_dispatch) and
        // local save. Each upload first dismisses this dialog and opens the progress dialog, whose
        // views the upload callbacks need.
        CustomDialog dialog = new CustomDialog(activity);
        View form01_view = View.inflate(activity, R.layout.dialog_save_or_submit, null);
        LinearLayout ll_jbdw = (LinearLayout) form01_view.findViewById(R.id.ll_jbdw);
        TextView tv_dispatch = (TextView) form01_view.findViewById(R.id.tv_dispatch);
        tv_dispatch.setOnClickListener(v -> {
            dialog.dismiss();
            showProgressDialog();
            uploadRecordDispatch();
        });

        LinearLayout ll_dwjbdw = (LinearLayout) form01_view.findViewById(R.id.ll_dwjbdw);
        TextView tv_dw_dispatch = (TextView) form01_view.findViewById(R.id.tv_dw_dispatch);
        tv_dw_dispatch.setOnClickListener(v -> {
            dialog.dismiss();
            showProgressDialog();
            uploadRecord();
        });

        TextView tv_get_send = (TextView) form01_view.findViewById(R.id.tv_get_send);
        //保存
        tv_get_send.setOnClickListener(v -> {
            // Local save inserts record through greenDAO and then shows the success dialog, whose
            // button leaves the screen.
            RxGreenDaoHelper.getDaoSession(activity).getModelMaintainRecordDao().insert(record);
            dialog.dismiss();
            showSuccessDialog();
        });

        //取消
        LinearLayout ll_clock = (LinearLayout) form01_view.findViewById(R.id.ll_clock);
        ll_clock.setOnClickListener(v -> {
            dialog.dismiss();
        });
        TextView tv_desc = form01_view.findViewById(R.id.textView3);
        // Chooses the visible upload row: level "2" users with is_third "0", or handling type "2",
        // get the dispatch row; handling type "1" gets the unit upload row. If none of these
        // match, neither row is made visible here and only save and cancel remain.
        if ("2".equals(user.getArea_level()) && ("0".equals(user.getYhjbdw().getIs_third()))) {
            tv_desc.setText("是否提交本次记录？");
            ll_jbdw.setVisibility(View.VISIBLE);
        } else if ("1".equals(record.getReport_type())) {
            //上报类型
            ll_dwjbdw.setVisibility(View.VISIBLE);
        } else if ("2".equals(record.getReport_type())) {
            tv_desc.setText("是否提交本次记录？");
            ll_jbdw.setVisibility(View.VISIBLE);
        }

        dialog.setContentView(form01_view);
        dialog.setCanceledOnTouchOutside(false);
        dialog.show();
    }

    private void showSuccessDialog() {
        // Confirms a local save; its button calls onBackPressed and then dismisses the dialog.
        CustomDialog dialog = new CustomDialog(activity);
        View form01_view = LayoutInflater.from(activity).inflate(R.layout.dialog_save_success, null);
        TextView tv_sure_success = form01_view.findViewById(R.id.tv_sure_success);
        tv_sure_success.setOnClickListener(v -> {
            onBackPressed();
            dialog.dismiss();
        });
        dialog.setCanceledOnTouchOutside(false);
        dialog.setContentView(form01_view);
        dialog.show();
    }

    //显示进度条对话框
    private void showProgressDialog() {
        // Creates the progress dialog and binds the progress fields to its views. Back presses and
        // outside taps don't close it; tvRetry or the failure dialog's cancel does.
        progressDialog = new CustomDialog(activity);
        View form01_view = LayoutInflater.from(activity).inflate(R.layout.dialog_upload_progress, null);
        ivProgressBg = form01_view.findViewById(R.id.ivProgressBg);
        ivProgress = form01_view.findViewById(R.id.ivProgress);
        tvPercent = form01_view.findViewById(R.id.tvPercent);
        tvRetry = form01_view.findViewById(R.id.tvRetry);
        tvUploading = form01_view.findViewById(R.id.tvUploading);

        tvRetry.setOnClickListener(v -> {
            onBackPressed();
            progressDialog.dismiss();
        });

        progressDialog.setCanceledOnTouchOutside(false);
        progressDialog.setCancelable(false);
        progressDialog.setContentView(form01_view);
        progressDialog.show();
    }


    /*
     * 路线选择弹窗
     * */
    private void showLxSelectDialog() {
        // Called from loadLxTownList when no route dialog is showing, so lxAllList already holds
        // the first page when the adapter is built.
        lxDialog = new CustomDialog(activity);
        View form_view = View.inflate(activity, R.layout.dialog_choose_lx, null);
        LinearLayout click_view = (LinearLayout) form_view.findViewById(R.id.ll_show_fuzhu);
        CheckBox checkBox = (CheckBox) form_view.findViewById(R.id.checkBox);
        // Tapping the row and toggling the checkbox both restart the search at page 1 with an
        // empty list: checked uses radius type "1" and 5000, unchecked "0" and 2000. Since
        // lxDialog is showing, the reply refreshes this list instead of opening another dialog.
        click_view.setOnClickListener(view -> {
            //全部设置为第一页
            page = 1;
            lxAllList = null;
            if (checkBox.isChecked()) {
                radiusType = "1";
                searchRadius = 5000;
                loadLxTownList(1, true);
                ToastUtils.showShort("当前显示为5公里内的路线");
            } else {
                radiusType = "0";
                searchRadius = 2000;
                loadLxTownList(1, true);
                ToastUtils.showShort("当前显示为2公里内的路线");
            }
        });
        // setChecked(false) runs before the listener is attached, so resetting the box starts no
        // search.
        checkBox.setChecked(false);
        checkBox.setOnCheckedChangeListener(((buttonView, isChecked) -> {
            //全部设置为第一页
            page = 1;
            lxAllList = null;
            if (isChecked) {
                radiusType = "1";
                searchRadius = 5000;
                loadLxTownList(1, true);
                ToastUtils.showShort("当前显示为5公里内的路线");
            } else {
                radiusType = "0";
                searchRadius = 2000;
                loadLxTownList(1, true);
                ToastUtils.showShort("当前显示为2公里内的路线");
            }
        }));
        RecyclerView rv_ld_list = (RecyclerView) form_view.findViewById(R.id.rv_record_history_list);
        rv_ld_list.setLayoutManager(new RxLinearLayoutManager(activity));
        // Picking a route stores and shows its code and starts loading its sections; the dialog
        // closes without waiting for them.
        lxAdapter = new MaintainMainLxAdapter(lxAllList, data -> {
            //路线编码
            lxbm = data.getLXBM();
            tv_record_lxbm.setText(data.getLXBM());
            tv_label_record_lxbm.setTextColor(getResources().getColor(R.color.text_blue1));
            record.setLxbm(data.getLXBM());

            //加载路段数据
            loadLdList();
            lxDialog.dismiss();
        });
        lxAdapter.bindToRecyclerView(rv_ld_list);
        // The next page is requested only when the last page was full (pageSize 20) and page is
        // below 6. That allows pages 1 to 5, at most 100 routes. Otherwise
        // lxAdapter.loadMoreEnd() is called.
        lxAdapter.setOnLoadMoreListener(() -> {
            page++;
            int lxsize = lxTownList != null ? lxTownList.size() : 0;
            if ((pageSize <= lxsize) && (page < 6)) {
                loadLxTownList(page, false);
            } else {
                lxAdapter.loadMoreEnd();
            }
        }, rv_ld_list);
        // The opening toast reports the 2 km radius that a search from the route row starts with.
        if (lxAllList == null || lxAllList.size() <= 0) {
            ToastUtils.showShort("当前2公里范围内无路线");
        } else {
            ToastUtils.showShort("当前显示为2公里内的路线");
        }

        lxDialog.setContentView(form_view);
        lxDialog.show();
    }

    /*
     * 加载附近路线
     * */
    private void loadLxTownList(final int p_id, boolean isDepth) {
        // Requests one page of routes near the device; p_id is the page number and isDepth is
        // passed on to getLxTownList. Each reply replaces lxTownList with that page and appends it
        // to lxAllList; an open dialog gets the whole list through setNewData, otherwise the
        // dialog is opened.
        RxHttpTool.getLxTownList(activity, String.valueOf(latitude), String.valueOf(longitude), radiusType, p_id, pageSize, searchRadius, isDepth, new StringSuccessListener() {
            @Override
            public void onSuccess(String jsonStr) {
                try {
                    JSONObject jsonObject = new JSONObject(jsonStr);
                    // Routes sit under data.list in the response.
                    JSONObject htmldata = jsonObject.getJSONObject("data");
                    String dataStr = htmldata.getString("list");
                    Gson gson = new Gson();
                    Type type = new TypeToken<List<ModelLx>>() {
                    }.getType();
                    lxTownList = gson.fromJson(dataStr, type);
                    //创建数据
                    if (lxAllList == null) {
                        lxAllList = new ArrayList<>();
                    }
                    lxAllList.addAll(lxTownList);
                    if (lxDialog != null && lxDialog.isShowing()) {
                        lxAdapter.setNewData(lxAllList);
                    } else {
                        showLxSelectDialog();
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onError(String ErrorMsg) {
                // A failed later page undoes the page increment made by the load-more listener and
                // marks the load as failed; a failed first page is ignored.
                if (p_id > 1) {
                    page--;
                    lxAdapter.loadMoreFail();
                }
            }
        });
    }

    /*
     * 加载病害名称列表
     * */
    private void loadBhNameList() {
        // Fetches names for the chosen damage type; picking one stores its id in bh_name and its
        // text in bh_name_str, which fillRecordView shows.
        RxHttpTool.getBhNameList(activity, record.getBh_type(), new StringSuccessListener() {
            @Override
            public void onSuccess(String jsonStr) {
                try {
                    JSONObject jsonObject = new JSONObject(jsonStr);
                    // Here "data" is the array itself, not an object holding a list as in the town
                    // and route replies.
                    String strData = jsonObject.getString("data");
                    Gson gson = new Gson();
                    Type type = new TypeToken<List<ModelBhName>>() {
                    }.getType();
                    List<ModelBhName> list = gson.fromJson(strData, type);
                    if (list == null || list.size() <= 0) {
                        ToastUtils.showShort("暂无数据");
                        return;
                    }
                    bhNameList = new ArrayList<>();
                    for (int i = 0; i < list.size(); i++) {
                        bhNameList.add(new BaseModel(list.get(i).getId(), list.get(i).getName()));
                    }
                    BaseSelectDialog selectDialog = new BaseSelectDialog();
                    selectDialog.setSelectCallback(new SingleSelectListener() {
                        @Override
                        public void onAdapterBound(AdapterBaseSelect adapter) {
                            selectDialog.setItems(bhNameList);
                            selectDialog.setTitle("病害名称");
                        }

                        @Override
                        public void onIndexSelected(int position) {
                            tv_record_bh_name.setText(bhNameList.get(position).getName());
                            record.setBh_name(bhNameList.get(position).getId());
                            record.setBh_name_str(bhNameList.get(position).getName());
                            tv_label_record_bh_name.setTextColor(getResources().getColor(R.color.text_blue1));
                        }
                    });
                    selectDialog.show(activity.getSupportFragmentManager(), BaseSelectDialog.class.getSimpleName());
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onError(String ErrorMsg) {
            }
        });
    }

    /*
     * 加载病害类型
     * */
    private void loadBhTypeList() {
        // Queries damage types by record.getType(), a value this screen never sets. Picking a type
        // stores its id and text and clears the damage name, since names are loaded per type.
        RxHttpTool.getBhTypeList(activity, record.getType(), new StringSuccessListener() {
            @Override
            public void onSuccess(String jsonStr) {
                try {
                    JSONObject jsonObject = new JSONObject(jsonStr);
                    String strData = jsonObject.getString("data");
                    Gson gson = new Gson();
                    Type type = new TypeToken<List<ModelBhType>>() {
                    }.getType();
                    List<ModelBhType> list = gson.fromJson(strData, type);
                    if (list == null || list.size() <= 0) {
                        ToastUtils.showShort("暂无数据");
                        return;
                    }
                    bhTypeList = new ArrayList<>();
                    for (int i = 0; i < list.size(); i++) {
                        bhTypeList.add(new BaseModel(list.get(i).getId(), list.get(i).getName()));
                    }
                    BaseSelectDialog selectDialog = new BaseSelectDialog();
                    selectDialog.setSelectCallback(new SingleSelectListener() {
                        @Override
                        public void onAdapterBound(AdapterBaseSelect adapter) {
                            selectDialog.setItems(bhTypeList);
                            selectDialog.setTitle("病害类型");
                        }

                        @Override
                        public void onIndexSelected(int position) {
                            tv_record_bh_type.setText(bhTypeList.get(position).getName());
                            record.setBh_type(bhTypeList.get(position).getId());
                            record.setBh_type_str(bhTypeList.get(position).getName());
                            tv_label_record_bh_type.setTextColor(getResources().getColor(R.color.text_blue1));

                            tv_record_bh_name.setText("");
                            record.setBh_name("");
                            record.setBh_name_str("");
                            tv_label_record_bh_name.setTextColor(getResources().getColor(R.color.text_red1));
                        }
                    });
                    selectDialog.show(activity.getSupportFragmentManager(), BaseSelectDialog.class.getSimpleName());
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onError(String ErrorMsg) {
            }
        });
    }


    /*
     * 加载路段列表
     * */
    private void loadLdList() {
        // Fetches the sections of route lxbm near the device. The Gson instance reads Date fields
        // from numeric millisecond values, as in the two section detail loaders.
        RxHttpTool.getLdList(activity, lxbm, String.valueOf(latitude), String.valueOf(longitude), new StringSuccessListener() {
            @Override
            public void onSuccess(String jsonStr) {
                try {
                    JSONObject jsonObject = new JSONObject(jsonStr);
                    String dataStr = jsonObject.getString("data");
                    GsonBuilder gsonb = new GsonBuilder();
                    Gson gson = gsonb.registerTypeAdapter(Date.class, (JsonDeserializer<Date>) (json, typeOfT, context) -> new Date(json.getAsJsonPrimitive().getAsLong())).create();
                    Type type = new TypeToken<List<ModelLx>>() {
                    }.getType();
                    ldList = gson.fromJson(dataStr, type);
                    if (ldList == null || ldList.size() <= 0) {
                        ToastUtils.showShort("暂无数据");
                        return;
                    }
                    // The first returned section is selected by default. performClick runs the
                    // stake calculation in onViewClick synchronously, and it reads selectedLx, so
                    // selectedLx must be assigned first.
                    // A section already stored on the record is kept, together with its stake.
                    for (ModelLx storedLx : ldList) {
                        if (storedLx != null && !StringUtils.isEmpty(record.getLdbm())
                                && record.getLdbm().equals(storedLx.getLDBM())) {
                            selectedLx = storedLx;
                            tv_check_ld_msg.setTextColor(getResources().getColor(R.color.text_blue2));
                            tv_check_ld_msg.setEnabled(true);
                            return;
                        }
                    }
                    selectedLx = ldList.get(0);
                    tv_record_jisuan.performClick();

                    tv_check_ld_msg.setTextColor(getResources().getColor(R.color.text_blue2));
                    tv_check_ld_msg.setEnabled(true);

                    // The default section's code and route name are written into record.
                    tv_record_ldbm.setText(selectedLx.getLDBM());
                    record.setLdbm(selectedLx.getLDBM());
                    record.setLxmc(selectedLx.getLXMC());
                    et_patrol_submit_stake_num.setText("");
                    et_patrol_submit_stake_num_small.setText("");
                    tv_label_zh.setTextColor(getResources().getColor(R.color.text_red1));
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onError(String ErrorMsg) {

            }
        });
    }

    /*
     * 加载路段详细信息并显示
     * */
    private void loadLdDetailAndShow(String ldbm) {
        // Fetches the full section by code and replaces selectedLx with it before opening the
        // detail dialog; a null result only shows a toast and leaves selectedLx null.
        RxHttpTool.getLdDetail(activity, ldbm, new StringSuccessListener() {
            @Override
            public void onSuccess(String jsonStr) {
                try {
                    JSONObject jsonObject = new JSONObject(jsonStr);
                    String dataStr = jsonObject.getString("data");
                    GsonBuilder gsonb = new GsonBuilder();
                    Gson gson = gsonb.registerTypeAdapter(Date.class, (JsonDeserializer<Date>) (json, typeOfT, context) -> new Date(json.getAsJsonPrimitive().getAsLong())).create();
                    Type type = new TypeToken<ModelLx>() {
                    }.getType();
                    selectedLx = gson.fromJson(dataStr, type);
                    if (selectedLx == null) {
                        ToastUtils.showShort("暂无数据");
                        return;
                    }
                    showLdDetailDialog();
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onError(String ErrorMsg) {
            }
        });
    }

    /*
     * 显示路段详细弹窗
     * */
    private void showLdDetailDialog() {
        // Reads every value from selectedLx, so it runs only after loadLdDetailAndShow has set it.
        CustomDialog dialog = new CustomDialog(activity);
        View form01_view = View.inflate(activity, R.layout.dialog_ld_detailview, null);
        LinearLayout ll_tab1_btn = (LinearLayout) form01_view.findViewById(R.id.ll_tab1_btn);
        LinearLayout ll_tab2_btn = (LinearLayout) form01_view.findViewById(R.id.ll_tab2_btn);
        LinearLayout ll_tab3_btn = (LinearLayout) form01_view.findViewById(R.id.ll_tab3_btn);
        View tab1_view = form01_view.findViewById(R.id.tab1_view);
        View tab2_view = form01_view.findViewById(R.id.tab2_view);
        View tab3_view = form01_view.findViewById(R.id.tab3_view);
        LinearLayout tab1_info = (LinearLayout) form01_view.findViewById(R.id.tab1_info);
        LinearLayout tab2_info = (LinearLayout) form01_view.findViewById(R.id.tab2_info);
        LinearLayout tab3_info = (LinearLayout) form01_view.findViewById(R.id.tab3_info);
        // Three tabs: each tab's indicator uses INVISIBLE so the header keeps its layout, while
        // the content panels use GONE so only the chosen one takes space. Only the indicators are
        // set here; the panels start as the layout defines them.
        tab1_view.setVisibility(View.VISIBLE);
        tab2_view.setVisibility(View.INVISIBLE);
        tab3_view.setVisibility(View.INVISIBLE);
        ll_tab1_btn.setOnClickListener(v -> {
            tab1_view.setVisibility(View.VISIBLE);
            tab2_view.setVisibility(View.INVISIBLE);
            tab3_view.setVisibility(View.INVISIBLE);

            tab1_info.setVisibility(View.VISIBLE);
            tab2_info.setVisibility(View.GONE);
            tab3_info.setVisibility(View.GONE);
        });
        ll_tab2_btn.setOnClickListener(v -> {
            tab1_view.setVisibility(View.INVISIBLE);
            tab2_view.setVisibility(View.VISIBLE);
            tab3_view.setVisibility(View.INVISIBLE);

            tab1_info.setVisibility(View.GONE);
            tab2_info.setVisibility(View.VISIBLE);
            tab3_info.setVisibility(View.GONE);
        });
        ll_tab3_btn.setOnClickListener(v -> {
            tab1_view.setVisibility(View.INVISIBLE);
            tab2_view.setVisibility(View.INVISIBLE);
            tab3_view.setVisibility(View.VISIBLE);

            tab1_info.setVisibility(View.GONE);
            tab2_info.setVisibility(View.GONE);
            tab3_info.setVisibility(View.VISIBLE);
        });
        TextView tv_xlmc = (TextView) form01_view.findViewById(R.id.tv_xlmc);
        TextView tv_ld_bm = (TextView) form01_view.findViewById(R.id.tv_ld_bm);
        TextView tv_lx_bm = (TextView) form01_view.findViewById(R.id.tv_lx_bm);
        TextView tv_lx_bh = (TextView) form01_view.findViewById(R.id.tv_lx_bh);
        /*
         * 桩号信息
         * */
        TextView tv_qd_zh = (TextView) form01_view.findViewById(R.id.tv_qd_zh);
        TextView tv_zd_zh = (TextView) form01_view.findViewById(R.id.tv_zd_zh);
        TextView tv_lj_kd = (TextView) form01_view.findViewById(R.id.tv_lj_kd);
        TextView tv_lm_kd = (TextView) form01_view.findViewById(R.id.tv_lm_kd);
        TextView tv_ld_lc = (TextView) form01_view.findViewById(R.id.tv_ld_lc);
        TextView tv_ld_lmlx = (TextView) form01_view.findViewById(R.id.tv_ld_lmlx);

        tv_xlmc.setText(selectedLx.getLXMC());
        //路线编码
        tv_ld_bm.setText(selectedLx.getLXBM());
        //路段编码
        tv_lx_bm.setText(selectedLx.getLDBM());
        tv_lx_bh.setText(selectedLx.getLDXLH());
        //起点桩号（公里）
        if (!StringUtils.isEmpty(selectedLx.getQDZH())) {
            // Stakes show three decimals and widths and mileage two, formatted in the default
            // locale.
            String distance = String.format("%.3f", Double.parseDouble(selectedLx.getQDZH()));
            tv_qd_zh.setText(distance);
        }
        //止点桩号（公里）
        if (!StringUtils.isEmpty(selectedLx.getZDZH())) {
            String distance = String.format("%.3f", Double.parseDouble(selectedLx.getZDZH()));
            tv_zd_zh.setText(distance);
        }
        //路基宽度
        if (!StringUtils.isEmpty(selectedLx.getLJKD())) {
            String distance = String.format("%.2f", Double.parseDouble(selectedLx.getLJKD()));
            tv_lj_kd.setText(distance);
        }
        //路面宽度
        if (!StringUtils.isEmpty(selectedLx.getLMKD())) {
            String distance = String.format("%.2f", Double.parseDouble(selectedLx.getLMKD()));
            tv_lm_kd.setText(distance);
        }
        if (!StringUtils.isEmpty(selectedLx.getLDLC())) {
            String distance = String.format("%.2f", Double.parseDouble(selectedLx.getLDLC()));
            tv_ld_lc.setText(distance);
        }
        //路面类型
        if ("1".equals(selectedLx.getLDLMLX())) {
            tv_ld_lmlx.setText("铺装路面");
        } else if ("11".equals(selectedLx.getLDLMLX())) {
            tv_ld_lmlx.setText("沥青混凝土");
        } else if ("12".equals(selectedLx.getLDLMLX())) {
            tv_ld_lmlx.setText("水泥混凝土");
        } else if ("2".equals(selectedLx.getLDLMLX())) {
            tv_ld_lmlx.setText("简易铺装路面");
        } else if ("21".equals(selectedLx.getLDLMLX())) {
            tv_ld_lmlx.setText("沥青贯入式");
        } else if ("22".equals(selectedLx.getLDLMLX())) {
            tv_ld_lmlx.setText("沥青碎石");
        } else if ("23".equals(selectedLx.getLDLMLX())) {
            tv_ld_lmlx.setText("沥青表面处治");
        } else if ("3".equals(selectedLx.getLDLMLX())) {
            tv_ld_lmlx.setText("未铺装路面");
        } else if ("31".equals(selectedLx.getLDLMLX())) {
            tv_ld_lmlx.setText("砂石路面");
        } else if ("32".equals(selectedLx.getLDLMLX())) {
            tv_ld_lmlx.setText("石质路面");

        } else if ("33".equals(selectedLx.getLDLMLX())) {
            tv_ld_lmlx.setText("渣石路面");
        } else if ("34".equals(selectedLx.getLDLMLX())) {
            tv_ld_lmlx.setText("砖铺路面");
        } else if ("35".equals(selectedLx.getLDLMLX())) {
            tv_ld_lmlx.setText("砼预制块");
        } else if ("36".equals(selectedLx.getLDLMLX())) {
            tv_ld_lmlx.setText("无路面");
        }
        /*
         * 道路属性
         * * */
        TextView tv_sfdtl = (TextView) form01_view.findViewById(R.id.tv_sfdtl);
        TextView tv_dllx = (TextView) form01_view.findViewById(R.id.tv_dllx);
        TextView tv_dm = (TextView) form01_view.findViewById(R.id.tv_dm);
        TextView tv_csdsl = (TextView) form01_view.findViewById(R.id.tv_csdsl);
        TextView tv_hsdsl = (TextView) form01_view.findViewById(R.id.tv_hsdsl);
        TextView tv_gtjsj = (TextView) form01_view.findViewById(R.id.tv_gtjsj);
        TextView tv_hjsj = (TextView) form01_view.findViewById(R.id.tv_hjsj);
        TextView tv_zjgjjsj = (TextView) form01_view.findViewById(R.id.tv_zjgjjsj);

        // The other coded fields work the same way; lane counts, dates and unit fields are shown
        // as received.
        if ("1".equals(selectedLx.getSFDTL())) {
            tv_sfdtl.setText("是");
        } else if ("2".equals(selectedLx.getSFDTL())) {
            tv_sfdtl.setText("否");
        }
        if ("0".equals(selectedLx.getDLLX())) {
            tv_dllx.setText("正常路段");
        } else if ("2".equals(selectedLx.getDLLX())) {
            tv_dllx.setText("路线中的长链");
        } else if ("4".equals(selectedLx.getDLLX())) {
            tv_dllx.setText("路线中的短链");
        } else if ("5".equals(selectedLx.getDLLX())) {
            tv_dllx.setText("路段与前一路段不相连");
        } else if ("6".equals(selectedLx.getDLLX())) {
            tv_dllx.setText("断头路段");
        }
        //地貌
        if ("1".equals(selectedLx.getDM())) {
            tv_dm.setText("山岭");
        } else if ("2".equals(selectedLx.getDM())) {
            tv_dm.setText("重丘");
        } else if ("3".equals(selectedLx.getDM())) {
            tv_dm.setText("微丘");
        } else if ("4".equals(selectedLx.getDM())) {
            tv_dm.setText("平原");
        }
        //车道数量
        tv_csdsl.setText(selectedLx.getCDSL());
        tv_hsdsl.setText(selectedLx.getHDSL());
        tv_gtjsj.setText(selectedLx.getTZSJ());
        tv_hjsj.setText(selectedLx.getJCSJ());
        tv_zjgjjsj.setText(selectedLx.getZJGJSJ());

        /*
         * 单位信息
         * */
        TextView tv_tbdwdm = (TextView) form01_view.findViewById(R.id.tv_tbdwdm);
        TextView tv_tbdw = (TextView) form01_view.findViewById(R.id.tv_tbdw);
        TextView tv_gydwdm = (TextView) form01_view.findViewById(R.id.tv_gydwdm);
        TextView tv_gydwmc = (TextView) form01_view.findViewById(R.id.tv_gydwmc);
        tv_tbdwdm.setText(selectedLx.getTBDWDM());
        tv_tbdw.setText(selectedLx.getTBDW());
        //管养单位代码
        tv_gydwdm.setText(selectedLx.getGYDWDM());
        //管养单位
        tv_gydwmc.setText(selectedLx.getGYDWMC());

        TextView tv_close_dialog = form01_view.findViewById(R.id.tv_dialog_ld_show_close);
        tv_close_dialog.setOnClickListener(v -> {
            dialog.dismiss();
        });
        dialog.setContentView(form01_view);
        dialog.setCanceledOnTouchOutside(false);
        dialog.show();
    }

    /*
     * 加载桥梁/隧道/渡口数据
     * */
    private void loadQlSdDkList() {
        // Lists bridges, tunnels or ferries on the route. The type string decides which name field
        // (QLMC, SDMC or DKMC) and title are used, tested in that order, and CROWID becomes the
        // id; an empty list gives a toast for that type.
        RxHttpTool.getQLSDDKList(activity, lxbm, record.getType_str(), 0, 9999, new StringSuccessListener() {
            @Override
            public void onSuccess(String jsonStr) {
                try {
                    JSONObject jsonObject = new JSONObject(jsonStr);
                    JSONObject jsonObjectData = jsonObject.getJSONObject("data");
                    String strData = jsonObjectData.getString("list");
                    Gson gson = new Gson();
                    Type type = new TypeToken<List<ModelQlSdDk>>() {
                    }.getType();
                    List<ModelQlSdDk> list = gson.fromJson(strData, type);
                    if (list == null || list.size() <= 0) {
                        if (!StringUtils.isEmpty(record.getType_str()) && record.getType_str().contains("桥梁")) {
                            ToastUtils.showShort("该路段没有桥梁");
                        } else if (!StringUtils.isEmpty(record.getType_str()) && record.getType_str().contains("隧道")) {
                            ToastUtils.showShort("该路段没有隧道");
                        } else if (!StringUtils.isEmpty(record.getType_str()) && record.getType_str().contains("渡口")) {
                            ToastUtils.showShort("该路段没有渡口");
                        }
                        return;
                    }
                    qlSdDkList = new ArrayList<>();
                    for (int i = 0; i < list.size(); i++) {
                        if (!StringUtils.isEmpty(record.getType_str()) && record.getType_str().contains("桥梁")) {
                            qlSdDkList.add(new BaseModel(list.get(i).getCROWID(), list.get(i).getQLMC()));
                        } else if (!StringUtils.isEmpty(record.getType_str()) && record.getType_str().contains("隧道")) {
                            qlSdDkList.add(new BaseModel(list.get(i).getCROWID(), list.get(i).getSDMC()));
                        } else if (!StringUtils.isEmpty(record.getType_str()) && record.getType_str().contains("渡口")) {
                            qlSdDkList.add(new BaseModel(list.get(i).getCROWID(), list.get(i).getDKMC()));
                        }
                    }
                    BaseSelectDialog selectDialog = new BaseSelectDialog();
                    selectDialog.setSelectCallback(new SingleSelectListener() {
                        @Override
                        public void onAdapterBound(AdapterBaseSelect adapter) {
                            selectDialog.setItems(qlSdDkList);
                            if (!StringUtils.isEmpty(record.getType_str()) && record.getType_str().contains("桥梁")) {
                                selectDialog.setTitle("桥梁名称");
                            } else if (!StringUtils.isEmpty(record.getType_str()) && record.getType_str().contains("隧道")) {
                                selectDialog.setTitle("隧道名称");
                            } else if (!StringUtils.isEmpty(record.getType_str()) && record.getType_str().contains("渡口")) {
                                selectDialog.setTitle("渡口名称");
                            }
                        }

                        @Override
                        public void onIndexSelected(int position) {
                            tv_hint_bm_name.setText(qlSdDkList.get(position).getName());
                            tv_label_bm_name.setTextColor(getResources().getColor(R.color.text_blue1));

                            // Stored as type_bm (the id), which submit checks, and type_name (the
                            // text), which fillRecordView shows.
                            record.setType_bm(qlSdDkList.get(position).getId());
                            record.setType_name(qlSdDkList.get(position).getName());
                        }
                    });
                    selectDialog.show(activity.getSupportFragmentManager(), BaseSelectDialog.class.getSimpleName());
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onError(String ErrorMsg) {
            }
        });
    }

    /**
     * 加载上报/接办单位
     */
    private void loadJbdwList(boolean isOne) {
        // Fetches units for the current handling type. With isOne true no dialog opens: a lone
        // unit is chosen outright and its people are loaded the same way, otherwise nothing
        // changes. With isOne false the picker opens.
        RxHttpTool.getReportJbdwList(activity, record.getReport_type(), "1", new StringSuccessListener() {
            @Override
            public void onSuccess(String jsonStr) {
                try {
                    JSONObject jsonObject = new JSONObject(jsonStr);
                    String strData = jsonObject.getString("data");
                    Gson gson = new Gson();
                    Type type = new TypeToken<List<ModelJbdw>>() {
                    }.getType();
                    List<ModelJbdw> list = gson.fromJson(strData, type);
                    if (list == null || list.size() <= 0) {
                        ToastUtils.showShort("暂无数据");
                        return;
                    }
                    jbdwList = new ArrayList<>();
                    for (int i = 0; i < list.size(); i++) {
                        // Null entries in the reply are skipped.
                        if (list.get(i) != null) {
                            jbdwList.add(new BaseModel(String.valueOf(list.get(i).getId()), list.get(i).getName()));
                        }
                    }
                    //自行处理时可选择待定单位
                    if (("2".equals(user.getArea_level()) || "3".equals(user.getArea_level()))
                            && "2".equals(record.getReport_type())
                            && !"1".equals(user.getYhjbdw().getIs_third())) {
                        jbdwList.add(new BaseModel("0", "待定"));
                    }

                    if (isOne) {
                        //只有一个单位时直接选中
                        if (1 == jbdwList.size()) {
                            tv_jbdw.setText(jbdwList.get(0).getName());
                            record.setJbdw_id(jbdwList.get(0).getId());
                            record.setJbdw_name(jbdwList.get(0).getName());
                            tv_label_report_dw.setTextColor(getResources().getColor(R.color.text_blue1));
                            loadJbdwMemberList(true);
                        }
                        return;
                    }
                    BaseSelectDialog selectDialog = new BaseSelectDialog();
                    selectDialog.setSelectCallback(new SingleSelectListener() {
                        @Override
                        public void onAdapterBound(AdapterBaseSelect adapter) {
                            selectDialog.setItems(jbdwList);
                            if ("1".equals(record.getReport_type())) {
                                selectDialog.setTitle("上报单位");
                            } else if ("2".equals(record.getReport_type())) {
                                selectDialog.setTitle("接办单位");
                            } else {
                                selectDialog.setTitle("接办单位");
                            }
                        }

                        @Override
                        public void onIndexSelected(int position) {
                            // Picking a unit resets the person. The pending unit "0" hides the
                            // person row; any other unit shows it and loads its people with isOne
                            // true.
                            String id = jbdwList.get(position).getId();
                            tv_jbdw.setText(jbdwList.get(position).getName());
                            record.setJbdw_id(id);
                            record.setJbdw_name(jbdwList.get(position).getName());
                            tv_label_report_dw.setTextColor(getResources().getColor(R.color.text_blue1));
                            tv_jbdw_name.setText("");
                            record.setJbdw_user_id("");
                            record.setJbdw_user_name("");
                            tv_label_jbdw_name.setTextColor(getResources().getColor(R.color.text_red1));
                            if ("0".equals(id)) {
                                ll_record_report_dw_name.setVisibility(View.GONE);
                            } else {
                                ll_record_report_dw_name.setVisibility(View.VISIBLE);
                                loadJbdwMemberList(true);
                            }
                        }
                    });
                    selectDialog.show(activity.getSupportFragmentManager(), BaseSelectDialog.class.getSimpleName());
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onError(String ErrorMsg) {

            }
        });
    }

    /**
     * 加载部门上报人员
     */
    private void loadJbdwMemberList(boolean isOne) {
        // Fetches people for the chosen unit and handling type. With isOne true it picks a lone
        // person and then prefers the logged-in user when listed; with isOne false it opens the
        // picker.
        RxHttpTool.getReportJbdwMemberList(activity, record.getReport_type(), record.getJbdw_id(), new StringSuccessListener() {
            @Override
            public void onSuccess(String jsonStr) {
                try {
                    JSONObject jsonObject = new JSONObject(jsonStr);
                    String strData = jsonObject.getString("data");
                    Gson gson = new Gson();
                    Type type = new TypeToken<List<ModelUser>>() {
                    }.getType();
                    List<ModelUser> list = gson.fromJson(strData, type);
                    if (list == null || list.size() <= 0) {
                        ToastUtils.showShort("暂无数据");
                        return;
                    }
                    jbdwUserList = new ArrayList<>();
                    for (int i = 0; i < list.size(); i++) {
                        if (list.get(i) != null) {
                            jbdwUserList.add(new BaseModel(String.valueOf(list.get(i).getUser_id()), list.get(i).getUser_name()));
                        }
                    }

                    if (isOne) {
                        //只有一个人员时直接选中
                        if (1 == jbdwUserList.size()) {
                            tv_jbdw_name.setText(jbdwUserList.get(0).getName());
                            record.setJbdw_user_id(jbdwUserList.get(0).getId());
                            record.setJbdw_user_name(jbdwUserList.get(0).getName());
                            tv_label_jbdw_name.setTextColor(getResources().getColor(R.color.text_blue1));
                        }
                        for (int i = 0; i < jbdwUserList.size(); i++) {
                            // user.getUser_id() is compared with list ids built by String.valueOf,
                            // so both sides are strings; the first match wins.
                            if (user.getUser_id().equals(jbdwUserList.get(i).getId())) {
                                tv_jbdw_name.setText(jbdwUserList.get(i).getName());
                                record.setJbdw_user_id(jbdwUserList.get(i).getId());
                                record.setJbdw_user_name(jbdwUserList.get(i).getName());
                                break;
                            }
                        }
                    } else {
                        BaseSelectDialog selectDialog = new BaseSelectDialog();
                        selectDialog.setSelectCallback(new SingleSelectListener() {
                            @Override
                            public void onAdapterBound(AdapterBaseSelect adapter) {
                                selectDialog.setItems(jbdwUserList);
                                if ("1".equals(record.getReport_type())) {
                                    selectDialog.setTitle("上报人员");
                                } else if ("2".equals(record.getReport_type())) {
                                    selectDialog.setTitle("接办人员");
                                } else {
                                    selectDialog.setTitle("接办人员");
                                }
                            }

                            @Override
                            public void onIndexSelected(int position) {
                                tv_jbdw_name.setText(jbdwUserList.get(position).getName());
                                record.setJbdw_user_id(jbdwUserList.get(position).getId());
                                record.setJbdw_user_name(jbdwUserList.get(position).getName());
                                tv_label_jbdw_name.setTextColor(getResources().getColor(R.color.text_blue1));
                            }
                        });
                        selectDialog.show(activity.getSupportFragmentManager(), BaseSelectDialog.class.getSimpleName());
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onError(String ErrorMsg) {

            }
        });
    }

    /**
     * 根据路段编号加载路段详情并计算桩号
     */
    private void loadLdDetailAndFillStake(String ldbm) {
        // Fetches the full section, keeps it as selectedLx and runs the calculate button's stake
        // calculation; a null section or an empty SHAPE stops without touching the stake fields.
        RxHttpTool.getLdDetail(activity, ldbm, new StringSuccessListener() {
            @Override
            public void onSuccess(String jsonStr) {
                try {
                    JSONObject jsonObject = new JSONObject(jsonStr);
                    String dataStr = jsonObject.getString("data");
                    GsonBuilder gsonb = new GsonBuilder();
                    Gson gson = gsonb.registerTypeAdapter(Date.class, (JsonDeserializer<Date>) (json, typeOfT, context) -> new Date(json.getAsJsonPrimitive().getAsLong())).create();
                    Type type = new TypeToken<ModelLx>() {
                    }.getType();
                    selectedLx = gson.fromJson(dataStr, type);
                    if (selectedLx == null) {
                        return;
                    }
                    if (StringUtils.isEmpty(selectedLx.getSHAPE())) {
                        return;
                    }
                    // Same parsing, nearest-vertex search, length sum and meter carry as the
                    // calculate branch of onViewClick, with the same worked numbers.
                    String shape = selectedLx.getSHAPE();
                    String shapeZ = shape.replace("LINESTRING (", "").replace(")", "");
                    String[] jwd = shapeZ.split(",");
                    List<LatLng> latLngsList = new ArrayList<>();
                    if (jwd == null) {
                        return;
                    }

                    for (int s = 0; s < jwd.length; s++) {
                        String first = jwd[s].trim().split(" ")[0];
                        String second = jwd[s].trim().split(" ")[1];
                        if (!StringUtils.isEmpty(first) && !StringUtils.isEmpty(second)) {
                            latLngsList.add(new LatLng(Double.parseDouble(jwd[s].trim().split(" ")[1]), Double.parseDouble(jwd[s].trim().split(" ")[0])));
                        }
                    }

                    LatLng part1LatLng = new LatLng(latitude, longitude);
                    //计算当前位置到路段各点的距离
                    double[] lineDistantes = new double[latLngsList.size()];
                    for (int i = 0; i < latLngsList.size(); i++) {
                        lineDistantes[i] = AMapUtils.calculateLineDistance(part1LatLng, latLngsList.get(i));
                    }

                    /*
                     * 找到离当前位置最近的点
                     * */
                    int minIndex = 0;
                    for (int i = 0; i < lineDistantes.length; i++) {
                        if (lineDistantes[i] < lineDistantes[minIndex]) {
                            minIndex = i;
                        }
                    }

                    /*
                     * 计算起点到最近点的长度
                     * */
                    double currentDis = 0;
                    if (minIndex > 0) {
                        for (int i = 1; i < latLngsList.size(); i++) {
                            if (i > minIndex) {
                                break;
                            }
                            double distance = AMapUtils.calculateLineDistance(MapTools.gpsToGaode(latLngsList.get(i - 1).latitude, latLngsList.get(i - 1).longitude),
                                    MapTools.gpsToGaode(latLngsList.get(i).latitude, latLngsList.get(i).longitude));

                            currentDis += distance;
                        }
                    }

                    /*
                     * 起点桩号
                     * */
                    String qdzh = selectedLx.getQDZH();
                    int qdZHKMNum = 0;  //起点的公里数
                    int qdZHMNum = 0;   //起点的米数
                    if ((!StringUtils.isEmpty(selectedLx.getQDZH()))&&(!selectedLx.getQDZH().contains("0E-8"))) {
                        String qd = String.format(Locale.US, "%.3f", Float.parseFloat(qdzh));
                        String[] distanceArray = qd.split("\\.");
                        if (distanceArray.length == 2) {
                            qdZHKMNum = Integer.parseInt(distanceArray[0]);
                            qdZHMNum = Integer.parseInt(distanceArray[1]);
                        } else if (distanceArray.length == 1) {
                            qdZHKMNum = Integer.parseInt(distanceArray[0]);
                            qdZHMNum = 0;
                        }
                    }

                    /*
                     * 粗略计算距离起点距离
                     * */
                    String totalDistanceKM;
                    int totleDistanceKMNum = 0;
                    int totleDistanceKMNumMeter = 0;
                    double currentDisM = currentDis / 1000;
                    if (currentDisM > 0) {
                        totalDistanceKM = String.format(Locale.US, "%.3f", currentDisM);
                        String[] distanceArray2 = totalDistanceKM.split("\\.");
                        if (distanceArray2.length == 2) {
                            totleDistanceKMNum = Integer.parseInt(distanceArray2[0]);
                            totleDistanceKMNumMeter = Integer.parseInt(distanceArray2[1]);
                        } else if (distanceArray2.length == 1) {
                            totleDistanceKMNum = Integer.parseInt(distanceArray2[0]);
                            totleDistanceKMNumMeter = 0;
                        }
                    }

                    /*
                     * 桩号计算
                     * */
                    int totalMeter = qdZHMNum + totleDistanceKMNumMeter;
                    if (totalMeter >= 1000) {
                        et_patrol_submit_stake_num.setText(String.valueOf(qdZHKMNum + totleDistanceKMNum + totalMeter / 1000));
                        et_patrol_submit_stake_num_small.setText(String.format("%03d", totalMeter % 1000));
                    } else {
                        et_patrol_submit_stake_num.setText(String.valueOf(qdZHKMNum + totleDistanceKMNum));
                        et_patrol_submit_stake_num_small.setText(String.format("%03d", totalMeter));
                    }
                    if ((qdZHKMNum == 0) && (totleDistanceKMNum == 0)) {
                        tv_label_zh.setTextColor(getResources().getColor(R.color.text_red1));
                    } else {
                        tv_label_zh.setTextColor(getResources().getColor(R.color.text_blue1));
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onError(String ErrorMsg) {
            }
        });
    }


    /**
     * Removes the tapped entry from the grid list and refreshes the grid.
     */
    @Override
    public void onDeleteClick(int position) {
        imgList.remove(position);
        imgAdapter.notifyDataSetChanged();
    }

    /**
     * The placeholder tile starts the camera and any other tile opens the viewer. The limit test
     * size() > 9 counts the placeholder: 8 photos plus placeholder (9) still allow a shot, 9
     * photos plus placeholder (10) don't.
     */
    @Override
    public void onImageClick(int position) {
        if ("add".equals(imgList.get(position).get("img_name"))) {
            //没有定位时不能拍照
            if (latitude <= 0 && longitude <= 0) {
                ToastUtils.showLong("当前GPS信号弱，请到宽阔地带采集");
                return;
            }
            //设置最大拍照9张
            if (imgList.size() > 9) {
                ToastUtils.showShort("照片不能超过9张");
                return;
            }
            photoTool.takePhoto(this);
        } else {
            //放大
            List<Map<String, String>> tempImgList = new ArrayList<>();
            // The viewer gets the paths of all entries except the last, the slot the placeholder
            // normally holds, and opens at the tapped position; the local list below hides the
            // imgList field.
            for (int i = 0; i < imgList.size() - 1; i++) {
                tempImgList.add(imgList.get(i));
            }

            ArrayList<String> imgList = new ArrayList<>();
            for (int i = 0; i < tempImgList.size(); i++) {
                imgList.add(tempImgList.get(i).get("img_path"));
            }
            PictureConfig config = new PictureConfig.Builder()
                    .setListData(imgList)
                    .setPosition(position)
                    .setDownloadPath(FileConstants.DOWNLOAD_PATH)
                    .setIsShowNumber(true)
                    .needDownload(true)
                    .setPlacrHolder(R.mipmap.iv_placrholder)
                    .build();
            ImagePagerActivity.startActivity(activity, config);
        }
    }

    private void showUploadFailDialog(Context context, String message) {
        // message tags the failed request: "sendRecord" retries uploadRecord and any other tag
        // uploadRecordDispatch. A retry keeps the progress dialog open for the new attempt, and
        // cancel closes both dialogs.
        DisplayUtils.vibrate(context, 150);
        ConfirmDialog confirmDialog = new ConfirmDialog(context);
        confirmDialog.setTitleText("温馨提示");
        confirmDialog.setMessage("数据上传失败，是否重新上传？");
        confirmDialog.setSureText("重新上传");
        confirmDialog.setSureListener(v -> {
            //按失败的请求重新上传
            if ("sendRecord".equals(message)) {
                uploadRecord();
            } else {
                uploadRecordDispatch();
            }
            confirmDialog.dismiss();
        });
        confirmDialog.setCancelText("取消");
        confirmDialog.setCancelListener(v -> {
            confirmDialog.dismiss();
            progressDialog.dismiss();
        });
        confirmDialog.setCanceledOnTouchOutside(false);
        confirmDialog.setCancelable(false);
        confirmDialog.show();
    }

}
