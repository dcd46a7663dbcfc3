/*
 * Edits one locally stored maintenance record and writes it back through the greenDAO
 * ModelMaintainRecordDao. onCreate sets the layout and then initData binds the views, reads the
 * last GPS fix, loads the row whose id arrives in the intent as originalRecord, and copies its
 * fields into a separate working object, record. Each onResume runs fillViews, which pushes record
 * into the views, rebuilds the photo grid and voice callbacks, and asks the server for the
 * road-section list. Pickers fill their choices from RxHttpTool responses and write each selection
 * into record, clearing the fields that depend on it. Only the save button (update) and the delete
 * dialog touch the database, and both first copy originalRecord's id into record.
 */
package onemap.guojiao.com.gjonemap.maintain.ui;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.location.Location;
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
import com.google.gson.JsonDeserializationContext;
import com.google.gson.JsonDeserializer;
import com.google.gson.JsonElement;
import com.google.gson.JsonParseException;
import com.google.gson.reflect.TypeToken;

import java.io.File;
import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import onemap.peldavio.com.gjonemap.Base.ActivityBaseLocation;
import onemap.peldavio.com.gjonemap.R;
import onemap.guojiao.com.gjonemap.callback7.StringSuccessListener;
import onemap.guojiao.com.gjonemap.callback6.IntSelectionListener;
import onemap.peldavio.com.gjonemap.dao.ModelMaintainRecordDao;
import onemap.peldavio.com.gjonemap.dialog.adapter.AdapterBaseSelect;
import onemap.peldavio.com.gjonemap.dialog.model.BaseModel;
import onemap.peldavio.com.gjonemap.dialog.ui.BaseSelectDialog;
import onemap.peldavio.com.gjonemap.greendao.RxGreenDaoHelper;
import onemap.peldavio.com.gjonemap.maintain.adapter.MaintainImgAdapter;
import onemap.peldavio.com.gjonemap.maintain.model.ModelBhName;
import onemap.peldavio.com.gjonemap.maintain.model.ModelBhType;
import onemap.peldavio.com.gjonemap.maintain.model.ModelJbdw;
import onemap.guojiao.com.gjonemap.maintain.model.ModelLx;
import onemap.peldavio.com.gjonemap.maintain.model.ModelMaintainRecord;
import onemap.peldavio.com.gjonemap.maintain.model.ModelWtType;
import onemap.guojiao.com.gjonemap.road_long.tools.RoadLongOptions;
import onemap.peldavio.com.gjonemap.maintain.tools.RxHttpTool;
import onemap.peldavio.com.gjonemap.model.ModelUser;
import onemap.peldavio.com.gjonemap.dialogcallback.listener.SingleSelectListener;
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

/**
 * Implements IntSelectionListener so MaintainImgAdapter can report taps and deletions on the photo
 * grid (onSelect, onDelete), and PhotoTool.PhotoCallBack so a taken picture comes back through
 * onPhotoCallBack.
 */
public class MaintainMeDetailEditActivity extends ActivityBaseLocation implements IntSelectionListener,
        PhotoTool.PhotoCallBack {

    @BindView(R.id.tv_collect_time)
    public TextView tv_collect_time;//采集时间

    @BindView(R.id.tv_xz_name)
    public TextView tv_xz_name;//所属乡镇

    @BindView(R.id.tv_lxbm)
    public TextView tv_lxbm;//路线编码

    @BindView(R.id.tv_record_ldbm)
    public TextView tv_record_ldbm;//当前路段编码

    /**
     * Holds the whole part of the stake value; fillViews fills it from zh_wz and the save button
     * reads it back to rebuild zh_wz.
     */
    @BindView(R.id.et_stake_num)
    public EditText et_stake_num;//桩号输入框

    /**
     * Holds the part after the dot; on save it is left-padded with zeros to three digits when
     * shorter than that.
     */
    @BindView(R.id.et_stake_num_small)
    public EditText et_stake_num_small;//桩号输入框

    @BindView(R.id.tv_level_type)
    public TextView tv_level_type;//任务级别

    @BindView(R.id.tv_wt_type)
    public TextView tv_wt_type;//问题类型

    @BindView(R.id.tv_bhtype)
    public TextView tv_bhtype;//病害类型

    @BindView(R.id.tv_bhname)
    public TextView tv_bhname;//病害名称

    @BindView(R.id.ll_record_report_type)
    public LinearLayout ll_record_report_type;//处理类型

    @BindView(R.id.tv_label_record_report_type)
    public TextView tv_label_record_report_type;//处理类型

    @BindView(R.id.tv_record_report_type)
    public TextView tv_record_report_type;//处理类型

    @BindView(R.id.tv_jbdw_name)
    public TextView tv_jbdw_name;//接办单位

    @BindView(R.id.tv_jbdw_name_desc)
    public TextView tv_jbdw_name_desc;//接办单位描述

    /**
     * Row hidden whenever the jbdw id is "0", since that entry has no members to pick.
     */
    @BindView(R.id.z_jbdw_member)
    public LinearLayout z_jbdw_member;//接办人员

    @BindView(R.id.tv_jbdw_member)
    public TextView tv_jbdw_member;//接办人员

    @BindView(R.id.tv_done_time)
    public TextView tv_done_time;//完成时限

    /**
     * Row shown unless the report type is "1"; initData and the report type picker both set it.
     */
    @BindView(R.id.z_done_time)
    public LinearLayout z_done_time;//完成时限

    @BindView(R.id.et_content)
    public EditText et_content;//问题描述

    @BindView(R.id.et_remark)
    public EditText et_remark;//备注

    @BindView(R.id.z_remark)
    public LinearLayout z_remark;//备注

    @BindView(R.id.recyclerview_img)
    public RecyclerView recyclerview_img;//照片

    @BindView(R.id.ll_record_voice)
    public LinearLayout ll_record_voice;//语音

    @BindView(R.id.ll_record_voice_start)
    public LinearLayout ll_record_voice_start;//录制语音开始界面

    @BindView(R.id.iv_voice_play)
    public ImageView iv_voice_play;//播放按钮

    @BindView(R.id.ll_record_voice_finish)
    public LinearLayout ll_record_voice_finish;//录制完成界面

    @BindView(R.id.z_zhwz)
    public LinearLayout z_zhwz;//桩号布局

    /**
     * Built in initData; onActivityResult forwards camera results to it, and onSelect starts a
     * capture with it.
     */
    private PhotoTool photoTool;
    /**
     * Each of these lists is rebuilt from the latest server response before its dialog opens, and
     * the dialog's selection index is looked up in it.
     */
    private List<BaseModel> bhNameList;
    private List<BaseModel> bhTypeList;
    private List<BaseModel> jbdwList;
    private List<BaseModel> memberList;
    private List<BaseModel> wtTypeList;

    /**
     * The database row as loaded in initData; after the copy there, only its id is read, to aim
     * update and delete at this row.
     */
    private ModelMaintainRecord originalRecord;
    /**
     * Working copy that every view and picker writes into; it starts without an id and reaches the
     * database only on save or delete.
     */
    private ModelMaintainRecord record;
    /**
     * Value of the "id" intent extra, used once to query originalRecord.
     */
    private String recordId;

    /**
     * Set from record's lxbm in fillViews and sent by fetchLdList as the route code of the
     * request.
     */
    private String lxCode;
    private List<ModelLx> ldList;
    /**
     * Seeded in fillViews from record's lxbm, ldbm and lxmc, then replaced by the matching entry
     * of fetchLdList or by the response of fetchLdDetail; showLxDetail reads whatever it holds at
     * that moment.
     */
    private ModelLx lx;

    private MaintainImgAdapter imgAdapter;
    /**
     * Photo entries, each a map with "img_name" and "img_path"; fillViews and onPhotoCallBack keep
     * an entry named "add" as the last element, and every serialisation into record leaves that
     * last element out.
     */
    private List<Map<String, String>> imgList;

    /**
     * Does nothing with live fixes; within this class latitude and longitude are assigned only in
     * loadLastLocation.
     */
    @Override
    public void onLocationUpdate(Location location) {

    }

    /**
     * initView must come first because it calls setContentView, and initData binds and touches
     * views that only exist afterwards.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        initView();
        initData();
    }

    /**
     * Reads the last known fix of the "gps" provider without waiting for a new one; each
     * coordinate goes through StringUtils.formatNumber with 8 and is parsed back to a double. With
     * no fix the inherited values stay as they were, which onSelect later checks before allowing a
     * photo.
     */
    @SuppressLint("MissingPermission")
    private void loadLastLocation() {
        Location loc = locationManager.getLastKnownLocation("gps");
        if (loc != null) {
            longitude = Double.parseDouble(StringUtils.formatNumber(loc.getLongitude(), 8));
            latitude = Double.parseDouble(StringUtils.formatNumber(loc.getLatitude(), 8));
        }
    }

    /**
     * Only sets status bar colours, the layout and the title; no data is read here.
     */
    private void initView() {
        StatusBarTool.setStatusBarColor(this, R.color.green_light);
        StatusBarTool.setLightMode(this);
        setContentView(R.layout.activity_problem_record_detail_edit);
        initTitle("问题记录编辑");
    }

    /**
     * Runs on every onResume, so it re-reads everything from record, re-registers the voice
     * callbacks, rebuilds imgList and its adapter and starts a new fetchLdList each time. Fields
     * of record that are empty leave the matching view text as it was.
     */
    private void fillViews() {
        if (record == null) {
            return;
        }

        if (!StringUtils.isEmpty(record.getCollection_time())) {
            // Stored times are shown reformatted to "yyyy-MM-dd HH:mm".
            String time = DateUtils.formatTime(record.getCollection_time(), "yyyy-MM-dd HH:mm");
            tv_collect_time.setText(time);
        }

        if (!StringUtils.isEmpty(record.getXz_name())) {
            tv_xz_name.setText(record.getXz_name());
        }

        // lxCode is set only here, and fetchLdList at the end of this method sends it.
        if (!StringUtils.isEmpty(record.getLxbm())) {
            lxCode = record.getLxbm();
            tv_lxbm.setText(record.getLxbm());
        }

        // Splits zh_wz on the dot and drops the first character of the left part, e.g. "K12.345"
        // gives "12" in et_stake_num and "345" in et_stake_num_small. A value without exactly one
        // dot leaves both inputs untouched.
        if (!StringUtils.isEmpty(record.getZh_wz())) {
            String stakeStr = record.getZh_wz();
            String[] strings = stakeStr.split("\\.");
            if (strings.length == 2) {
                String stakeNum = strings[0].substring(1, strings[0].length());
                String stakeNumSmall = strings[1];

                et_stake_num.setText(stakeNum);
                et_stake_num_small.setText(stakeNumSmall);
            }
        }

        if (!StringUtils.isEmpty(record.getLevel_type())) {
            tv_level_type.setText(record.getLevel_type());
        }

        if (!StringUtils.isEmpty(record.getType_str())) {
            tv_wt_type.setText(record.getType_str());
        }

        if (!StringUtils.isEmpty(record.getBh_type_str())) {
            tv_bhtype.setText(record.getBh_type_str());
        }

        if (!StringUtils.isEmpty(record.getBh_name_str())) {
            tv_bhname.setText(record.getBh_name_str());
        }

        if (!StringUtils.isEmpty(record.getJbdw_name())) {
            tv_jbdw_name.setText(record.getJbdw_name());
        }

        // Id "0" is the placeholder jbdw added in loadJbdwList, which has no member to choose.
        if ("0".equals(record.getJbdw_id())) {
            z_jbdw_member.setVisibility(View.GONE);
        } else {
            z_jbdw_member.setVisibility(View.VISIBLE);
        }

        if (!StringUtils.isEmpty(record.getJbdw_user_name())) {
            tv_jbdw_member.setText(record.getJbdw_user_name());
        }

        if (!StringUtils.isEmpty(record.getDone_time())) {
            String time = DateUtils.formatTime(record.getDone_time(), "yyyy-MM-dd HH:mm");
            tv_done_time.setText(time);
        }

        if (!StringUtils.isEmpty(record.getContent())) {
            et_content.setText(record.getContent());
        }

        if (!StringUtils.isEmpty(record.getRemark())) {
            et_remark.setText(record.getRemark());
        }

        /**
         * 语音输入回调
         */
        voiceRecorder.setVoiceRecorderCallback((fileName, filePath, voiceLength) -> {
            // Keeps the finished recording both in the activity fields and in record, so save
            // writes it without further steps, then points the player at the new file and switches
            // to the finished panel.
            voiceName = fileName;
            voicePath = filePath;
            MaintainMeDetailEditActivity.this.voiceLength = voiceLength;
            record.setVoice_name(voiceName);
            record.setVoice_path(voicePath);
            record.setVoice_length(String.valueOf(voiceLength));

            voicePlayer.setVoicePath(activity, voicePath);

            ll_record_voice_start.setVisibility(View.GONE);
            ll_record_voice_finish.setVisibility(View.VISIBLE);
        });

        /**
         * 播放完成后的回调
         */
        voicePlayer.setMusicPlayerComplete(() -> {
            // Resets the play state and icon so the next tap on iv_voice_play starts playback
            // again instead of pausing.
            isPlaying = false;
            iv_voice_play.setImageDrawable(getResources().getDrawable(R.drawable.icon_play));
            voicePlayer.stop();
        });

        // A stored voice path shows the finished panel with the player loaded; otherwise the
        // start-recording row is shown.
        if (!StringUtils.isEmpty(record.getVoice_path())) {
            ll_record_voice.setVisibility(View.GONE);
            ll_record_voice_finish.setVisibility(View.VISIBLE);
            voicePlayer.setVoicePath(activity, record.getVoice_path());
        } else {
            ll_record_voice_finish.setVisibility(View.GONE);
            ll_record_voice.setVisibility(View.VISIBLE);
        }

        // imgs holds a JSON list of maps; Gson returning null falls back to an empty list. Both
        // branches end with the "add" entry, e.g. two stored photos give a list of three with the
        // placeholder at index 2.
        if (!StringUtils.isEmpty(record.getImgs())) {
            Gson gson = new Gson();
            Type type = new TypeToken<List<Map<String, String>>>() {
            }.getType();
            imgList = gson.fromJson(record.getImgs(), type);
            if (imgList == null) {
                imgList = new ArrayList<>();
            }
            Map<String, String> imgMap = new HashMap<>();
            imgMap.put("img_name", "add");
            imgMap.put("img_path", "");
            imgList.add(imgMap);
        } else {
            imgList = new ArrayList<>();
            Map<String, String> imgMap = new HashMap<>();
            imgMap.put("img_name", "add");
            imgMap.put("img_path", "");
            imgList.add(imgMap);
        }

        // Three photos per row; the adapter receives this activity as its listener for onSelect
        // and onDelete.
        GridLayoutManager manager = new GridLayoutManager(activity, 3);
        recyclerview_img.setLayoutManager(manager);
        imgAdapter = new MaintainImgAdapter(imgList, true, this);
        imgAdapter.bindToRecyclerView(recyclerview_img);

        TextView tv_view_ld_detail = findViewById(R.id.tv_view_ld_detail);
        // The detail dialog is opened only after fetchLdDetail has fetched fresh data for the
        // current lx.
        tv_view_ld_detail.setOnClickListener(v -> fetchLdDetail());

        // Gives lx the record's codes right away, so the section label and the detail request have
        // an ldbm before fetchLdList answers.
        lx = new ModelLx();
        lx.setLXBM(record.getLxbm());
        lx.setLDBM(record.getLdbm());
        lx.setLXMC(record.getLxmc());
        tv_record_ldbm.setText(lx.getLDBM());

        // Asynchronous; when it answers it may swap lx for the matching server entry and write
        // that section code into record.
        fetchLdList();

        tv_done_time.setOnClickListener(v -> {
            // The picker offers years from the current one up to five years ahead.
            DatePickerDialog2 pickerDialog = new DatePickerDialog2(activity, DateUtils.getCurrentYear(),
                    DateUtils.getCurrentYear() + 5);
            pickerDialog.getConfirmView().setOnClickListener(v0 -> {
                // The picked parts are joined into a "yyyy-MM-dd HH:mm" string and parsed back to
                // a Date.
                Date date = DateUtils.parseDate("yyyy-MM-dd HH:mm", pickerDialog.getYear() + "-" + pickerDialog.getMonth() + "-" + pickerDialog.getDay() + " " + pickerDialog.getHour() + ":" + pickerDialog.getMinute());
                // Now is formatted to minutes and parsed again, which drops seconds; at 10:30:45
                // the reference is 10:30, so picking 10:30 is accepted and only earlier minutes
                // are refused.
                Date date2 = DateUtils.parseDate("yyyy-MM-dd HH:mm", DateUtils.getCurrentTime("yyyy-MM-dd HH:mm"));
                DateUtils.getCurrentTime("yyyy-MM-dd HH:mm");
                if (date.getTime() < date2.getTime()) {
                    ToastUtils.show("完成期限不能小于当前时间");
                    return;
                } else {
                    // Stores the picked time in the record and shows it.
                    record.setDone_time(DateUtils.formatDate(date));
                    // The stored value comes from DateUtils.formatDate and is reformatted to the
                    // display pattern, the same way fillViews shows it.
                    tv_done_time.setText(DateUtils.formatTime(record.getDone_time(), "yyyy-MM-dd HH:mm"));
                    pickerDialog.dismiss();
                }
            });
            pickerDialog.getCancelView().setOnClickListener(v1 -> {
                pickerDialog.dismiss();
            });
            // The dialog cannot be dismissed by back or an outside touch; only the confirm and
            // cancel views close it.
            pickerDialog.setCyclic(false);
            pickerDialog.setCancelable(false);
            pickerDialog.show();
        });

    }

    /**
     * Asks for confirmation before deleting. greenDAO deletes by key, and record was created
     * without one, so the id of originalRecord is copied in first; the activity then closes.
     */
    private void showDeleteDialog() {
        ConfirmDialog confirmDialog = new ConfirmDialog(activity);
        confirmDialog.setTitleText("温馨提示");
        confirmDialog.setMessage("确定删除该条数据吗？");
        confirmDialog.setCancelListener(v1 -> {
            confirmDialog.dismiss();
        });
        confirmDialog.setSureListener(v -> {
            confirmDialog.dismiss();
            record.setId(originalRecord.getId());
            RxGreenDaoHelper.getDaoSession().getModelMaintainRecordDao().delete(record);
            ActivityUtils.finishActivity(activity);
        });
        confirmDialog.setCancelable(false);
        confirmDialog.show();
    }

    /**
     * Builds a dialog from the current lx, with three tabs whose headers call showTab; at open
     * only the first tab's indicator is visible. Decimal fields are formatted with String.format,
     * e.g. a QDZH of "12.5" shows "12.500" and an LJKD of "7" shows "7.00"; empty values leave the
     * view unchanged.
     */
    private void showLxDetail() {
        CustomDialog dialog = new CustomDialog(activity);
        View v = View.inflate(activity, R.layout.dialog_lx_detail, null);

        LinearLayout ll_tab_lx = v.findViewById(R.id.ll_tab_lx);
        LinearLayout ll_tab_ld = v.findViewById(R.id.ll_tab_ld);
        LinearLayout ll_tab_other = v.findViewById(R.id.ll_tab_other);
        View view_tab_lx = v.findViewById(R.id.view_tab_lx);
        View view_tab_ld = v.findViewById(R.id.view_tab_ld);
        View view_tab_other = v.findViewById(R.id.view_tab_other);

        LinearLayout dialog_panel_lx = v.findViewById(R.id.dialog_panel_lx);
        LinearLayout dialog_panel_ld = v.findViewById(R.id.dialog_panel_ld);
        LinearLayout dialog_panel_other = v.findViewById(R.id.dialog_panel_other);

        view_tab_lx.setVisibility(View.VISIBLE);
        view_tab_ld.setVisibility(View.INVISIBLE);
        view_tab_other.setVisibility(View.INVISIBLE);

        // Each tab click makes its own indicator and panel visible and hides the other two.
        ll_tab_lx.setOnClickListener(tab -> showTab(view_tab_lx, view_tab_ld, view_tab_other, dialog_panel_lx,
                dialog_panel_ld, dialog_panel_other, tab));

        ll_tab_ld.setOnClickListener(v0 -> {
            showTab(view_tab_ld, view_tab_lx, view_tab_other, dialog_panel_ld, dialog_panel_lx,
                    dialog_panel_other, view_tab_other);
        });

        ll_tab_other.setOnClickListener(v1 -> {
            showTab(view_tab_other, view_tab_lx, view_tab_ld, dialog_panel_other, dialog_panel_lx,
                    dialog_panel_ld, view_tab_other);
        });

        TextView dialog_lx_name = v.findViewById(R.id.dialog_lx_name);
        TextView dialog_lx_bm = v.findViewById(R.id.dialog_lx_bm);
        TextView dialog_lx_ldbm = v.findViewById(R.id.dialog_lx_ldbm);
        TextView dialog_lx_ldxlh = v.findViewById(R.id.dialog_lx_ldxlh);
        TextView dialog_lx_qdzh = v.findViewById(R.id.dialog_lx_qdzh);
        TextView dialog_lx_zdzh = v.findViewById(R.id.dialog_lx_zdzh);
        TextView dialog_lx_ljkd = v.findViewById(R.id.dialog_lx_ljkd);
        TextView dialog_lx_lmkd = v.findViewById(R.id.dialog_lx_lmkd);
        TextView dialog_lx_ldlc = v.findViewById(R.id.dialog_lx_ldlc);
        TextView dialog_lx_ldlmlx = v.findViewById(R.id.dialog_lx_ldlmlx);
        TextView dialog_lx_sfdtl = v.findViewById(R.id.dialog_lx_sfdtl);
        TextView dialog_lx_dllx = v.findViewById(R.id.dialog_lx_dllx);
        TextView dialog_lx_dm = v.findViewById(R.id.dialog_lx_dm);
        TextView dialog_lx_cdsl = v.findViewById(R.id.dialog_lx_cdsl);
        TextView dialog_lx_hdsl = v.findViewById(R.id.dialog_lx_hdsl);
        TextView dialog_lx_tzsj = v.findViewById(R.id.dialog_lx_tzsj);
        TextView dialog_lx_jcsj = v.findViewById(R.id.dialog_lx_jcsj);
        TextView dialog_lx_zjgjsj = v.findViewById(R.id.dialog_lx_zjgjsj);
        TextView dialog_lx_tbdwdm = v.findViewById(R.id.dialog_lx_tbdwdm);
        TextView dialog_lx_tbdw = v.findViewById(R.id.dialog_lx_tbdw);
        TextView dialog_lx_gydwdm = v.findViewById(R.id.dialog_lx_gydwdm);
        TextView dialog_lx_gydwmc = v.findViewById(R.id.dialog_lx_gydwmc);
        TextView dialog_btn_close = v.findViewById(R.id.dialog_btn_close);

        dialog_lx_name.setText(lx.getLXMC());
        dialog_lx_bm.setText(lx.getLXBM());
        dialog_lx_ldbm.setText(lx.getLDBM());
        dialog_lx_ldxlh.setText(lx.getLDXLH());
        if (!StringUtils.isEmpty(lx.getQDZH())) {
            dialog_lx_qdzh.setText(String.format("%.3f", Double.parseDouble(lx.getQDZH())));
        }

        if (!StringUtils.isEmpty(lx.getZDZH())) {
            dialog_lx_zdzh.setText(String.format("%.3f", Double.parseDouble(lx.getZDZH())));
        }

        if (!StringUtils.isEmpty(lx.getLJKD())) {
            dialog_lx_ljkd.setText(String.format("%.2f", Double.parseDouble(lx.getLJKD())));
        }

        if (!StringUtils.isEmpty(lx.getLMKD())) {
            dialog_lx_lmkd.setText(String.format("%.2f", Double.parseDouble(lx.getLMKD())));
        }

        if (!StringUtils.isEmpty(lx.getLDLC())) {
            dialog_lx_ldlc.setText(String.format("%.2f", Double.parseDouble(lx.getLDLC())));
        }

        // Each coded field maps known codes to fixed labels; a code not listed leaves the view
        // text from the layout.
        if ("1".equals(lx.getLDLMLX())) {
            dialog_lx_ldlmlx.setText("铺装路面");
        } else if ("11".equals(lx.getLDLMLX())) {
            dialog_lx_ldlmlx.setText("沥青混凝土");
        } else if ("12".equals(lx.getLDLMLX())) {
            dialog_lx_ldlmlx.setText("水泥混凝土");
        } else if ("2".equals(lx.getLDLMLX())) {
            dialog_lx_ldlmlx.setText("简易铺装路面");
        } else if ("21".equals(lx.getLDLMLX())) {
            dialog_lx_ldlmlx.setText("沥青贯入式");
        } else if ("22".equals(lx.getLDLMLX())) {
            dialog_lx_ldlmlx.setText("沥青碎石");
        } else if ("23".equals(lx.getLDLMLX())) {
            dialog_lx_ldlmlx.setText("沥青表面处治");
        } else if ("3".equals(lx.getLDLMLX())) {
            dialog_lx_ldlmlx.setText("未铺装路面");
        } else if ("31".equals(lx.getLDLMLX())) {
            dialog_lx_ldlmlx.setText("砂石路面");
        } else if ("32".equals(lx.getLDLMLX())) {
            dialog_lx_ldlmlx.setText("石质路面");
        } else if ("33".equals(lx.getLDLMLX())) {
            dialog_lx_ldlmlx.setText("渣石路面");
        } else if ("34".equals(lx.getLDLMLX())) {
            dialog_lx_ldlmlx.setText("砖铺路面");
        } else if ("35".equals(lx.getLDLMLX())) {
            dialog_lx_ldlmlx.setText("砼预制块");
        } else if ("36".equals(lx.getLDLMLX())) {
            dialog_lx_ldlmlx.setText("无路面");
        }

        if ("1".equals(lx.getSFDTL())) {
            dialog_lx_sfdtl.setText("是");
        } else if ("2".equals(lx.getSFDTL())) {
            dialog_lx_sfdtl.setText("否");
        }

        if ("0".equals(lx.getDLLX())) {
            dialog_lx_dllx.setText("正常路段");
        } else if ("2".equals(lx.getDLLX())) {
            dialog_lx_dllx.setText("路线中的长链");
        } else if ("4".equals(lx.getDLLX())) {
            dialog_lx_dllx.setText("路线中的短链");
        } else if ("5".equals(lx.getDLLX())) {
            dialog_lx_dllx.setText("路段与前一路段不相连");
        } else if ("6".equals(lx.getDLLX())) {
            dialog_lx_dllx.setText("断头路段");
        }

        if ("1".equals(lx.getDM())) {
            dialog_lx_dm.setText("山岭");
        } else if ("2".equals(lx.getDM())) {
            dialog_lx_dm.setText("重丘");
        } else if ("3".equals(lx.getDM())) {
            dialog_lx_dm.setText("微丘");
        } else if ("4".equals(lx.getDM())) {
            dialog_lx_dm.setText("平原");
        }

        // These values are shown as they come, without formatting or lookup.
        dialog_lx_cdsl.setText(lx.getCDSL());
        dialog_lx_hdsl.setText(lx.getHDSL());
        dialog_lx_tzsj.setText(lx.getTZSJ());
        dialog_lx_jcsj.setText(lx.getJCSJ());
        dialog_lx_zjgjsj.setText(lx.getZJGJSJ());

        dialog_lx_tbdwdm.setText(lx.getTBDWDM());
        dialog_lx_tbdw.setText(lx.getTBDW());
        dialog_lx_gydwdm.setText(lx.getGYDWDM());
        dialog_lx_gydwmc.setText(lx.getGYDWMC());

        dialog_btn_close.setOnClickListener(v2 -> dialog.dismiss());

        dialog.setContentView(v);
        // The dialog ignores outside touches, so the close button is the intended way out.
        dialog.setCanceledOnTouchOutside(false);
        dialog.show();
    }

    /**
     * Makes the first indicator visible and the next two INVISIBLE, which keeps the tab row from
     * shifting, then shows the first panel and sets the other two panels GONE.
     */
    static void showTab(View v1, View v2, View v3, LinearLayout v4, LinearLayout v5,
            LinearLayout v6, View v7) {
        v1.setVisibility(View.VISIBLE);
        v2.setVisibility(View.INVISIBLE);
        v3.setVisibility(View.INVISIBLE);

        v4.setVisibility(View.VISIBLE);
        v5.setVisibility(View.GONE);
        v6.setVisibility(View.GONE);
    }

    /**
     * Hands every result to PhotoTool, which is how a picture started with takePhoto reaches
     * onPhotoCallBack; photoTool is null only before initData.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (photoTool != null) {
            photoTool.onActivityResult(requestCode, resultCode, data);
        }
    }

    /**
     * Null files are ignored. The "add" entry is taken off, the photo appended and the placeholder
     * put back, e.g. [a, add] becomes [a, b, add] and imgs is written as [a, b]. Writing imgs
     * right away matters because the next onResume rebuilds imgList from record.
     */
    @Override
    public void onPhotoCallBack(File file) {
        if (file != null) {
            imgList.remove(imgList.size() - 1);
            Map<String, String> imgMap = new HashMap<>();
            imgMap.put("img_name", file.getName());
            imgMap.put("img_path", file.getAbsolutePath());
            imgList.add(imgMap);

            //最后增加一个按钮 添加
            Map<String, String> imgMap2 = new HashMap<>();
            imgMap2.put("img_name", "add");
            imgMap2.put("img_path", "");
            imgList.add(imgMap2);
            record.setImgs(new Gson().toJson(imgList.subList(0, imgList.size() - 1)));
            imgAdapter.notifyDataSetChanged();
        }
    }

    /**
     * The voice views are looked up here rather than bound, and before fillViews, which registers
     * callbacks on them.
     */
    @Override
    protected void onResume() {
        super.onResume();
        voiceRecorder = findViewById(R.id.record_voice);
        voicePlayer = findViewById(R.id.player_voice);
        fillViews();
    }

    /**
     * Typed text is copied into record because fillViews on the next resume resets both inputs
     * from it. Recording in progress is stopped with false and playback stopped, so the UI comes
     * back in the non-playing state.
     */
    @Override
    protected void onPause() {
        super.onPause();
        record.setContent(et_content.getText().toString());
        record.setRemark(et_remark.getText().toString());
        isPlaying = false;
        voiceRecorder.stopRecording(false);
        voicePlayer.stop();
        iv_voice_play.setImageDrawable(getResources().getDrawable(R.drawable.icon_play));
    }

    /**
     * Recording is stopped with false and the player released.
     */
    @Override
    protected void onDestroy() {
        super.onDestroy();
        voiceRecorder.stopRecording(false);
        voicePlayer.release();
    }

    /**
     * Single handler for every clickable row and button; the view id picks the case.
     */
    @OnClick({R.id.iv_back, R.id.rl_report_type, R.id.rl_jbdw_name, R.id.rl_jbdw_member,
            R.id.rl_wt_type, R.id.rl_bhtype, R.id.rl_bhname, R.id.rl_task_level,
            R.id.ll_record_voice_acquisition, R.id.ll_record_voice_complete,
            R.id.ll_record_voice_end, R.id.iv_voice_play, R.id.ll_record_voice_clear,
            R.id.tv_del, R.id.tv_save})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_back:
                //返回
                ActivityUtils.hideSoftKeyboard(activity);
                ActivityUtils.finishActivity(activity);
                break;

            case R.id.rl_report_type://处理类型

                // The options come from RoadLongOptions and the record stores the chosen entry's
                // id.
                List<BaseModel> reportTypes = RoadLongOptions.getReportTypes();
                BaseSelectDialog<BaseModel> reportTypeSelectDialog
                        = new BaseSelectDialog<>();
                reportTypeSelectDialog.setSelectCallback(new SingleSelectListener() {
                    @Override
                    public void onIndexSelected(int type) {
                        tv_record_report_type.setText(reportTypes.get(type).getName());
                        record.setReport_type(reportTypes.get(type).getId());
                        String reportType = reportTypes.get(type).getId();
                        // Type "1" hides the time limit, relabels the unit row and calls
                        // loadJbdwList(true), which picks the unit on its own only when exactly
                        // one comes back; type "2" shows the time limit.
                        if ("1".equals(reportType)) {
                            //上报
                            z_done_time.setVisibility(View.GONE);
                            tv_jbdw_name_desc.setText("上报单位");
                            loadJbdwList(true);
                        } else if ("2".equals(reportType)) {
                            //自行处理
                            z_done_time.setVisibility(View.VISIBLE);
                            tv_jbdw_name_desc.setText("接办单位");
                        }
                        // Any new report type clears the unit and member, because both lists are
                        // requested per report type.
                        tv_jbdw_name.setText("");
                        tv_jbdw_member.setText("");
                        record.setJbdw_id("");
                        record.setJbdw_name("");
                        record.setJbdw_user_id("");
                        record.setJbdw_user_name("");
                    }

                    // Items and title are set only once the dialog's adapter exists; every picker
                    // here follows this pattern.
                    @Override
                    public void onAdapterBound(AdapterBaseSelect adapterBaseSelect) {
                        reportTypeSelectDialog.setItems(reportTypes);
                        reportTypeSelectDialog.setTitle("处理类型");
                    }
                });
                reportTypeSelectDialog.show(activity.getSupportFragmentManager(),
                        BaseSelectDialog.class.getSimpleName());

                break;

            case R.id.rl_jbdw_name://接办单位

                // The unit list is requested per report type, so a type must be chosen first.
                if (StringUtils.isEmpty(record.getReport_type())) {
                    ToastUtils.show("请选择处理类型");
                    return;
                }

                loadJbdwList(false);
                break;

            case R.id.rl_jbdw_member://接办人员

                // Members are requested for the chosen unit; the toast wording names the unit row
                // as labelled for the current report type.
                if (StringUtils.isEmpty(record.getJbdw_id())) {
                    if ("1".equals(record.getReport_type())) {
                        ToastUtils.show("请选择上报单位");
                    } else if ("2".equals(record.getReport_type())) {
                        ToastUtils.show("请选择接办单位");
                    } else {
                        ToastUtils.show("请选择接办单位");
                    }
                    return;
                }

                loadJbdwMembers(false);
                break;

            case R.id.rl_task_level://任务级别

                List<BaseModel> levelTypes = RoadLongOptions.getLevelTypes();
                BaseSelectDialog<BaseModel> levelTypeSelectDialog
                        = new BaseSelectDialog<>();
                levelTypeSelectDialog.setSelectCallback(new SingleSelectListener() {
                    @Override
                    public void onIndexSelected(int type) {
                        tv_level_type.setText(levelTypes.get(type).getName());
                        // The record keeps the level's name rather than its id, and fillViews
                        // shows that string directly.
                        record.setLevel_type(levelTypes.get(type).getName());
                    }

                    @Override
                    public void onAdapterBound(AdapterBaseSelect adapterBaseSelect) {
                        levelTypeSelectDialog.setItems(levelTypes);
                        levelTypeSelectDialog.setTitle("任务级别");
                    }
                });
                levelTypeSelectDialog.show(activity.getSupportFragmentManager(),
                        BaseSelectDialog.class.getSimpleName());
                break;

            case R.id.rl_wt_type://问题类型

                if (record == null) {
                    return;
                }

                // Each tap fetches the list anew from the server.
                fetchWtTypes();
                break;

            case R.id.rl_bhtype://病害类型

                if (record == null) {
                    return;
                }

                loadBhTypes();
                break;

            case R.id.rl_bhname://病害名称

                // Names are requested per bh type, so an empty type stops here with a toast.
                if (record == null || StringUtils.isEmpty(record.getBh_type())) {
                    ToastUtils.show("请选择病害类型");
                    return;
                }

                loadBhNames();
                break;

            case R.id.ll_record_voice_acquisition://开始采集语音
                // Returns when VoiceRecorderView.checkPermissions reports false, leaving the
                // layout as it was.
                if (!onemap.peldavio.com.gjonemap.view.VoiceRecorderView.checkPermissions(this)) {
                    return;
                }
                //隐藏采集语音状态
                ll_record_voice.setVisibility(View.GONE);
                //显示录音中布局
                ll_record_voice_start.setVisibility(View.VISIBLE);

                voiceRecorder.startRecording();
                break;

            case R.id.ll_record_voice_end://取消采集
                // false here, in onPause and in onDestroy; only the complete button stops with
                // true.
                voiceRecorder.stopRecording(false);
                //隐藏录音中布局
                ll_record_voice_start.setVisibility(View.GONE);
                //显示采集语音状态
                ll_record_voice.setVisibility(View.VISIBLE);
                break;

            case R.id.ll_record_voice_complete://完成采集
                voiceRecorder.stopRecording(true);
                //隐藏录音中布局
                ll_record_voice_start.setVisibility(View.GONE);
                //显示录制完成界面
                ll_record_voice_finish.setVisibility(View.VISIBLE);
                break;

            case R.id.ll_record_voice_clear://语音清除
                // Clears the activity fields and record alike; record's voice fields become empty
                // strings, which fillViews treats as no recording.
                voiceName = null;
                voiceLength = 0;
                voicePath = null;
                record.setVoice_name("");
                record.setVoice_length("");
                record.setVoice_path("");
                if (voicePlayer != null) {
                    voicePlayer.release();
                }
                isPlaying = false;
                iv_voice_play.setImageDrawable(getResources().getDrawable(R.drawable.icon_play));
                ll_record_voice_finish.setVisibility(View.GONE);
                ll_record_voice.setVisibility(View.VISIBLE);
                break;

            case R.id.iv_voice_play://播放
                // Toggles between pause and play; isPlaying flips after the call, and the
                // completion callback from fillViews sets it back to false.
                if (isPlaying) {
                    iv_voice_play.setImageDrawable(getResources().getDrawable(R.drawable.icon_play));
                    voicePlayer.pause();
                } else {
                    iv_voice_play.setImageDrawable(getResources().getDrawable(R.drawable.icon_stop));
                    voicePlayer.play();
                }
                isPlaying = !isPlaying;
                break;

            case R.id.tv_save://保存
                // Text is copied into record before validation, so a failed check still keeps what
                // was typed.
                String content = et_content.getText().toString();
                record.setContent(content);
                String remark = et_remark.getText().toString();
                record.setRemark(remark);

                // Checks run in order and the first failure shows a toast and stops: xz, route
                // code, bh type, bh name, unit, member unless the unit is "0", description, then
                // at least one photo.
                if (StringUtils.isEmpty(record.getXz_id())) {
                    ToastUtils.show("请选择所属乡镇");
                    return;
                }

                if (StringUtils.isEmpty(record.getLxbm())) {
                    ToastUtils.show("请选择路线编码");
                    return;
                }

                if (StringUtils.isEmpty(record.getBh_type())) {
                    ToastUtils.show("请选择病害类型");
                    return;
                }

                if (StringUtils.isEmpty(record.getBh_name())) {
                    ToastUtils.show("请选择病害名称");
                    return;
                }

                // The stake is optional: with either input empty, zh_wz keeps its earlier value.
                if (StringUtils.isEmpty(et_stake_num.getText().toString())
                        || StringUtils.isEmpty(et_stake_num_small.getText().toString())) {

                } else {
                    // The small part is left-padded to three digits: 12 and "5" give "K12.005", 12
                    // and "45" give "K12.045"; four or more digits pass unchanged, e.g. "1234"
                    // gives "K12.1234".
                    String stake = "K" + et_stake_num.getText().toString()
                            + "." + "000".substring(Math.min(3, et_stake_num_small.length())) + et_stake_num_small.getText().toString();
                    record.setZh_wz(stake);
                }

                if (StringUtils.isEmpty(record.getJbdw_id())) {
                    ToastUtils.show("请选择接办单位");
                    return;
                }

                // A unit of "0" needs no member.
                if (!"0".equals(record.getJbdw_id())) {
                    if (StringUtils.isEmpty(record.getJbdw_user_id())) {
                        ToastUtils.show("请选择接办人员");
                        return;
                    }
                }

                if (StringUtils.isEmpty(content)) {
                    ToastUtils.show("请对问题进行文字描述");
                    return;
                }

                // A size of one means only the "add" entry is left, so no photo exists.
                if (imgList == null || imgList.size() <= 1) {
                    ToastUtils.show("请拍摄照片");
                    return;
                }

                //封装图片数据
                List<Map<String, String>> imgList0 = new ArrayList<>();
                for (int i = 0; i < imgList.size() - 1; i++) {
                    imgList0.add(imgList.get(i));
                }
                Gson gson = new Gson();
                record.setImgs(gson.toJson(imgList0));
                // Copies the loaded row's id so update replaces that row; the activity stays open
                // after saving.
                record.setId(originalRecord.getId());
                RxGreenDaoHelper.getDaoSession().getModelMaintainRecordDao().update(record);
                ToastUtils.showSuccess("保存成功");
                break;

            case R.id.tv_del:
                showDeleteDialog();
                break;
        }
    }

    /**
     * Toggled by the play button and reset by pause, clear and the completion callback.
     */
    private boolean isPlaying = false;
    private String voiceName, voicePath;
    private VoiceRecorderViewNew voiceRecorder;
    private VoicePlayerViewNew voicePlayer;
    private double voiceLength;
    /**
     * Parsed in initData from the "user" preference; initData, loadJbdwList and loadJbdwMembers
     * read its area level, is_third flag and user id.
     */
    private ModelUser user;

    /**
     * Requests details for lx's current ldbm. The response is read as a JSON object whose "data"
     * string is parsed into a ModelLx, with Date fields taken from numeric millisecond values. A
     * null result or a JSONException shows a toast, and onError does nothing.
     */
    private void fetchLdDetail() {
        RxHttpTool.getLdDetail(activity, lx.getLDBM(), new StringSuccessListener() {

            @Override
            public void onSuccess(String response) {
                try {
                    JSONObject jb = new JSONObject(response);
                    String data = jb.getString("data");
                    GsonBuilder gsonb = new GsonBuilder();
                    gsonb.registerTypeAdapter(Date.class, new JsonDeserializer<Date>() {
                        @Override
                        public Date deserialize(JsonElement json, Type typeOfT,
                                JsonDeserializationContext context) throws JsonParseException {
                            return new Date(json.getAsJsonPrimitive().getAsLong());
                        }
                    });
                    Gson gson = gsonb.create();
                    Type type = new TypeToken<ModelLx>() {
                    }.getType();
                    lx = gson.fromJson(data, type);
                    if (lx == null) {
                        ToastUtils.show("暂无数据");
                        return;
                    }
                    showLxDetail();
                } catch (JSONException e) {
                    e.printStackTrace();
                    ToastUtils.show("暂无数据");
                }
            }

            @Override
            public void onError(String msg) {

            }
        });
    }

    /**
     * Sends lxCode, then latitude and longitude as strings, and parses "data" into a list. The
     * entry whose LDBM equals record's ldbm becomes lx; if none matches, lx keeps its earlier
     * value, so the label and record keep the code already there. An empty list returns without
     * touching either.
     */
    private void fetchLdList() {
        RxHttpTool.getLdList(activity, lxCode, String.valueOf(latitude), String.valueOf(longitude),
                new StringSuccessListener() {
                    @Override
                    public void onSuccess(String response) {
                        try {
                            JSONObject jb = new JSONObject(response);
                            String data = jb.getString("data");
                            GsonBuilder gsonb = new GsonBuilder();
                            gsonb.registerTypeAdapter(Date.class,
                                    new JsonDeserializer<Date>() {
                                        @Override
                                        public Date deserialize(JsonElement json, Type typeOfT,
                                                JsonDeserializationContext context)
                                                throws JsonParseException {
                                            return new Date(
                                                    json.getAsJsonPrimitive().getAsLong());
                                        }
                                    });
                            Gson gson = gsonb.create();
                            Type type = new TypeToken<List<ModelLx>>() {
                            }.getType();
                            ldList = gson.fromJson(data, type);
                            if (ldList == null || ldList.size() <= 0) {
                                return;
                            }
                            for (int i = 0; i < ldList.size(); i++) {
                                if (record != null && record.getLdbm()
                                        .equals(ldList.get(i).getLDBM())) {
                                    lx = ldList.get(i);
                                    break;
                                }
                            }
                            tv_record_ldbm.setText(lx.getLDBM());
                            record.setLdbm(lx.getLDBM());
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }
                    }

                    @Override
                    public void onError(String msg) {

                    }
                });
    }

    // 问题类型
    private void fetchWtTypes() {
        RxHttpTool.getWtTypeList(activity, new StringSuccessListener() {
            @Override
            public void onSuccess(String data) {
                try {
                    JSONObject jb = new JSONObject(data);
                    String data2 = jb.getString("data");
                    List<ModelWtType> wtTypes = new Gson().fromJson(data2,
                            new TypeToken<List<ModelWtType>>() {
                            }.getType());
                    if (wtTypes == null || wtTypes.size() <= 0) {
                        ToastUtils.show("暂无数据");
                        return;
                    }
                    wtTypeList = new ArrayList<>();
                    for (int i = 0; i < wtTypes.size(); i++) {
                        BaseModel model = new BaseModel(wtTypes.get(i).getFixedSortCode(),
                                wtTypes.get(i).getFixedSortName());
                        wtTypeList.add(model);
                    }
                    BaseSelectDialog<BaseModel> dialog
                            = new BaseSelectDialog<>();
                    dialog.setSelectCallback(new SingleSelectListener() {
                        @Override
                        public void onIndexSelected(int type) {
                            tv_wt_type.setText(wtTypeList.get(type).getName());
                            record.setType(wtTypeList.get(type).getId());
                            record.setType_str(wtTypeList.get(type).getName());
                            // bh type and bh name are cleared because loadBhTypes requests types
                            // for the chosen wt type and names follow the type.
                            tv_bhtype.setText("");
                            record.setBh_type("");
                            record.setBh_type_str("");
                            tv_bhname.setText("");
                            record.setBh_name("");
                            record.setBh_name_str("");
                        }

                        @Override
                        public void onAdapterBound(AdapterBaseSelect adapterBaseSelect) {
                            dialog.setItems(wtTypeList);
                            dialog.setTitle("问题类型");
                        }
                    });
                    dialog.show(activity.getSupportFragmentManager(),
                            BaseSelectDialog.class.getSimpleName());
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onError(String msg) {

            }
        });
    }

    /**
     * Runs once after the layout exists: binds views, reads location, creates PhotoTool, loads the
     * row and user, then sets row visibility from them.
     */
    private void initData() {
        // The ButterKnife binding fills the @BindView fields and @OnClick handler from the decor
        // view; it has to run before z_done_time and ll_record_report_type are used below.
        new onemap.peldavio.com.gjonemap.maintain.ui.MaintainMeDetailEditActivity_ViewBinding(this, getWindow().getDecorView()); // its binding is in the other half
        loadLastLocation();
        photoTool = new PhotoTool(activity, this);
        // The intent must carry extras with an "id" string, and a row with that id must exist,
        // since its fields are read right after.
        recordId = getIntent().getExtras().getString("id");
        String userStr = SpUtils.getString(activity, "user");
        if (!StringUtils.isEmpty(userStr)) {
            user = new Gson().fromJson(userStr, new TypeToken<ModelUser>() {
            }.getType());
        }
        originalRecord = RxGreenDaoHelper.getDaoSession().getModelMaintainRecordDao().queryBuilder()
                .where(ModelMaintainRecordDao
                        .Properties.Id.eq(recordId)).unique();
        // record is a fresh object filled field by field; save writes the whole entity, so any
        // column not copied here is written back as a new ModelMaintainRecord holds it.
        record = new ModelMaintainRecord();
        record.setReport_type(originalRecord.getReport_type());
        record.setType(originalRecord.getType());
        record.setType_str(originalRecord.getType_str());
        record.setType_bm(originalRecord.getType_bm());
        record.setType_name(originalRecord.getType_name());
        record.setIs_yesno(originalRecord.getIs_yesno());

        record.setXz_id(originalRecord.getXz_id());
        record.setXz_name(originalRecord.getXz_name());
        record.setLxbm(originalRecord.getLxbm());
        record.setLxmc(originalRecord.getLxmc());
        record.setLdbm(originalRecord.getLdbm());
        record.setZh_wz(originalRecord.getZh_wz());
        record.setLon(originalRecord.getLon());
        record.setLat(originalRecord.getLat());

        record.setVoice_name(originalRecord.getVoice_name());
        record.setVoice_path(originalRecord.getVoice_path());
        record.setVoice_length(originalRecord.getVoice_length());

        record.setBh_type(originalRecord.getBh_type());
        record.setBh_type_str(originalRecord.getBh_type_str());
        record.setBh_name(originalRecord.getBh_name());
        record.setBh_name_str(originalRecord.getBh_name_str());

        record.setImgs(originalRecord.getImgs());
        record.setContent(originalRecord.getContent());
        record.setRemark(originalRecord.getRemark());

        record.setJbdw_id(originalRecord.getJbdw_id());
        record.setJbdw_name(originalRecord.getJbdw_name());
        record.setJbdw_user_id(originalRecord.getJbdw_user_id());
        record.setJbdw_user_name(originalRecord.getJbdw_user_name());

        record.setLevel_type(originalRecord.getLevel_type());
        record.setDone_time(originalRecord.getDone_time());

        record.setUser_id(originalRecord.getUser_id());
        record.setCollection_time(originalRecord.getCollection_time());
        record.setStatus(originalRecord.getStatus());

        // The time limit row is hidden only for report type "1"; an empty type shows it.
        if ("1".equals(record.getReport_type())) {//上报
            z_done_time.setVisibility(View.GONE);
        } else {//如果是自行处理 显示完成时限
            z_done_time.setVisibility(View.VISIBLE);
        }

        // Area level "2" or "3" with is_third "0" hides the report type row; user must have been
        // found in preferences, as it is read here without a check.
        if ("2".equals(user.getArea_level()) &&
                "0".equals(user.getYhjbdw().getIs_third())) {//非三方用户 隐藏处理类型
            ll_record_report_type.setVisibility(View.GONE);
        } else if ("3".equals(user.getArea_level()) &&
                "0".equals(user.getYhjbdw().getIs_third())) {//非三方用户 隐藏处理类型
            ll_record_report_type.setVisibility(View.GONE);
        }

        // "1" shows the first label and any other non-empty code the second.
        String reportType = record.getReport_type();
        if (!StringUtils.isNullOrEmpty(reportType)) {
            tv_record_report_type.setText("1".equals(reportType) ? "上报" : "自行处理");
        }
    }

    /**
     * Requests names for record's bh type and opens a picker; the chosen entry's id and name are
     * stored in record.
     */
    private void loadBhNames() {
        RxHttpTool.getBhNameList(activity, record.getBh_type(), new StringSuccessListener() {
            @Override
            public void onSuccess(String data) {
                try {
                    JSONObject jb = new JSONObject(data);
                    String data2 = jb.getString("data");
                    List<ModelBhName> bhNames = new Gson().fromJson(data2,
                            new TypeToken<List<ModelBhName>>() {
                            }.getType());
                    if (bhNames == null || bhNames.size() <= 0) {
                        ToastUtils.show("暂无数据");
                        return;
                    }
                    bhNameList = new ArrayList<>();
                    for (int i = 0; i < bhNames.size(); i++) {
                        BaseModel model = new BaseModel(bhNames.get(i).getId(),
                                bhNames.get(i).getName());
                        bhNameList.add(model);
                    }
                    BaseSelectDialog<BaseModel> dialog = new BaseSelectDialog<>();
                    dialog.setSelectCallback(new SingleSelectListener() {
                        @Override
                        public void onIndexSelected(int type) {
                            tv_bhname.setText(bhNameList.get(type).getName());
                            record.setBh_name(bhNameList.get(type).getId());
                            record.setBh_name_str(bhNameList.get(type).getName());
                        }

                        @Override
                        public void onAdapterBound(AdapterBaseSelect adapterBaseSelect) {
                            dialog.setItems(bhNameList);
                            dialog.setTitle("病害名称");
                        }
                    });
                    dialog.show(activity.getSupportFragmentManager(),
                            BaseSelectDialog.class.getSimpleName());
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onError(String msg) {

            }
        });
    }

    /**
     * Requests bh types for record's wt type; choosing one clears the bh name, since names are
     * requested per type.
     */
    private void loadBhTypes() {
        RxHttpTool.getBhTypeList(activity, record.getType(), new StringSuccessListener() {
            @Override
            public void onSuccess(String data) {
                try {
                    JSONObject jb = new JSONObject(data);
                    String data2 = jb.getString("data");
                    List<ModelBhType> bhTypes = new Gson().fromJson(data2,
                            new TypeToken<List<ModelBhType>>() {
                            }.getType());
                    if (bhTypes == null || bhTypes.size() <= 0) {
                        ToastUtils.show("暂无数据");
                        return;
                    }
                    bhTypeList = new ArrayList<>();
                    for (int i = 0; i < bhTypes.size(); i++) {
                        BaseModel model = new BaseModel(bhTypes.get(i).getId(),
                                bhTypes.get(i).getName());
                        bhTypeList.add(model);
                    }
                    BaseSelectDialog<BaseModel> dialog = new BaseSelectDialog<>();
                    dialog.setSelectCallback(new SingleSelectListener() {
                        @Override
                        public void onIndexSelected(int type) {
                            tv_bhtype.setText(bhTypeList.get(type).getName());
                            record.setBh_type(bhTypeList.get(type).getId());
                            record.setBh_type_str(bhTypeList.get(type).getName());
                            tv_bhname.setText("");
                            record.setBh_name("");
                            record.setBh_name_str("");
                        }

                        @Override
                        public void onAdapterBound(AdapterBaseSelect adapterBaseSelect) {
                            dialog.setItems(bhTypeList);
                            dialog.setTitle("病害类型");
                        }
                    });
                    dialog.show(activity.getSupportFragmentManager(),
                            BaseSelectDialog.class.getSimpleName());
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onError(String msg) {

            }
        });
    }

    /**
     * Removes the tapped entry and re-serialises all but the last one, e.g. deleting index 0 from
     * [a, b, add] leaves [b, add] and imgs holds [b].
     */
    @Override
    public void onDelete(int position) {
        imgList.remove(position);
        record.setImgs(new Gson().toJson(imgList.subList(0, imgList.size() - 1)));
        imgAdapter.notifyDataSetChanged();
    }

    /**
     * Tapping the placeholder takes a photo, any other entry opens the image pager.
     */
    @Override
    public void onSelect(int position) {
        if ("add".equals(imgList.get(position).get("img_name"))) {
            // Blocked only when both coordinates are zero or below.
            if (latitude <= 0d && longitude <= 0d) {
                ToastUtils.showLong("当前GPS信号弱，请到宽阔地带采集");
                return;
            }
            // A size above 9 means nine photos plus the placeholder, so at most nine photos can be
            // added.
            if (imgList.size() > 9) {
                ToastUtils.show("照片不能超过9张");
                return;
            }
            photoTool.takePhoto(this);
        } else {
            // The list without the placeholder keeps photo indexes, so position opens the pager on
            // the tapped photo.
            List<Map<String, String>> showList = new ArrayList<>();
            for (int i = 0; i < imgList.size() - 1; i++) {
                showList.add(imgList.get(i));
            }

            ArrayList<String> paths = new ArrayList<>();
            for (int i = 0; i < showList.size(); i++) {
                paths.add(showList.get(i).get("img_path"));
            }
            ImagePagerActivity.startActivity(this,
                    new PictureConfig.Builder()
                            .setListData(paths)//图片数据
                            .setPosition(position)//图片下标（从第position张图片开始浏览）
                            .setDownloadPath(FileConstants.DOWNLOAD_PATH)//图片下载保存路径
                            .setIsShowNumber(true)//是否显示数字下标
                            .needDownload(true)//开启下载功能
                            .setPlacrHolder(R.mipmap.default_pic_error)
                            .build());
        }
    }

    /**
     * Requests units for record's report type with a fixed "1" argument, skipping null entries.
     * With isDefault it opens no dialog and fills the unit only when the list has exactly one
     * entry; otherwise a picker opens.
     */
    private void loadJbdwList(boolean isDefault) {
        RxHttpTool.getReportJbdwList(activity, record.getReport_type(), "1", new StringSuccessListener() {
            @Override
            public void onSuccess(String data) {
                try {
                    JSONObject jb = new JSONObject(data);
                    String data2 = jb.getString("data");
                    List<ModelJbdw> jbdws = new Gson().fromJson(data2,
                            new TypeToken<List<ModelJbdw>>() {
                            }.getType());
                    if (jbdws == null || jbdws.size() <= 0) {
                        ToastUtils.show("暂无数据");
                        return;
                    }
                    jbdwList = new ArrayList<>();
                    for (int i = 0; i < jbdws.size(); i++) {
                        if (jbdws.get(i) != null) {
                            BaseModel model = new BaseModel(String.valueOf(jbdws.get(i).getId()),
                                    jbdws.get(i).getName());
                            jbdwList.add(model);
                        }
                    }
                    // Area level "2" or "3", report type "2" and is_third other than "1" add a "0"
                    // entry, which counts toward the single-entry check below, e.g. one server
                    // unit plus this entry makes two and nothing is picked.
                    if (("2".equals(user.getArea_level())
                            || "3".equals(user.getArea_level()))
                            && "2".equals(record.getReport_type())
                            && !"1".equals(user.getYhjbdw().getIs_third())) {//非三方用户自行处理时可选待定
                        jbdwList.add(new BaseModel("0", "待定"));
                    }

                    if (isDefault) {
                        if (1 == jbdwList.size()) {
                            tv_jbdw_name.setText(jbdwList.get(0).getName());
                            record.setJbdw_id(jbdwList.get(0).getId());
                            record.setJbdw_name(jbdwList.get(0).getName());
                            loadJbdwMembers(true);
                        }
                        return;
                    }
                    BaseSelectDialog<BaseModel> dialog = new BaseSelectDialog<>();
                    dialog.setSelectCallback(new SingleSelectListener() {
                        @Override
                        public void onIndexSelected(int type) {
                            // A new unit clears the member; "0" hides the member row, any other id
                            // fetches members with isDefault true.
                            String id = jbdwList.get(type).getId();
                            tv_jbdw_name.setText(jbdwList.get(type).getName());
                            record.setJbdw_id(id);
                            record.setJbdw_name(jbdwList.get(type).getName());
                            tv_jbdw_member.setText("");
                            record.setJbdw_user_id("");
                            record.setJbdw_user_name("");
                            if ("0".equals(id)) {
                                z_jbdw_member.setVisibility(View.GONE);
                            } else {
                                z_jbdw_member.setVisibility(View.VISIBLE);
                                loadJbdwMembers(true);
                            }
                        }

                        @Override
                        public void onAdapterBound(AdapterBaseSelect adapterBaseSelect) {
                            dialog.setItems(jbdwList);
                            if ("1".equals(record.getReport_type())) {
                                dialog.setTitle("上报单位");
                            } else if ("2".equals(record.getReport_type())) {
                                dialog.setTitle("接办单位");
                            } else {
                                dialog.setTitle("接办单位");
                            }
                        }
                    });
                    dialog.show(activity.getSupportFragmentManager(),
                            BaseSelectDialog.class.getSimpleName());
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onError(String msg) {

            }
        });
    }

    /**
     * Requests members for record's report type and unit, skipping null entries. With isDefault no
     * dialog opens: a single member is taken, otherwise the logged-in user is taken if present,
     * else nothing is set. Otherwise a picker opens.
     */
    private void loadJbdwMembers(boolean isDefault) {
        RxHttpTool.getReportJbdwMemberList(activity, record.getReport_type(), record.getJbdw_id(),
                new StringSuccessListener() {
                    @Override
                    public void onSuccess(String data) {
                        try {
                            JSONObject jb = new JSONObject(data);
                            String data2 = jb.getString("data");
                            List<ModelUser> users = new Gson().fromJson(data2,
                                    new TypeToken<List<ModelUser>>() {
                                    }.getType());
                            if (users == null || users.size() <= 0) {
                                ToastUtils.show("暂无数据");
                                return;
                            }
                            memberList = new ArrayList<>();
                            for (int i = 0; i < users.size(); i++) {
                                if (users.get(i) != null) {
                                    BaseModel model = new BaseModel(
                                            String.valueOf(users.get(i).getUser_id()),
                                            users.get(i).getUser_name());
                                    memberList.add(model);
                                }
                            }
                            if (isDefault) {
                                if (1 == memberList.size()) {//1个人员
                                    tv_jbdw_member.setText(memberList.get(0).getName());
                                    record.setJbdw_user_id(memberList.get(0).getId());
                                    record.setJbdw_user_name(memberList.get(0).getName());
                                } else {
                                    for (int i = 0; i < memberList.size(); i++) {
                                        // Compares the logged-in user id with each entry's id; the
                                        // first match is taken and the loop stops.
                                        if (user.getUser_id()
                                                .equals(memberList.get(i).getId())) {
                                            tv_jbdw_member.setText(memberList.get(i).getName());
                                            record.setJbdw_user_id(memberList.get(i).getId());
                                            record.setJbdw_user_name(memberList.get(i).getName());
                                            break;
                                        }
                                    }
                                }
                                return;
                            }
                            BaseSelectDialog<BaseModel> dialog
                                    = new BaseSelectDialog<>();
                            dialog.setSelectCallback(new SingleSelectListener() {
                                @Override
                                public void onIndexSelected(int type) {
                                    tv_jbdw_member.setText(memberList.get(type).getName());
                                    record.setJbdw_user_id(memberList.get(type).getId());
                                    record.setJbdw_user_name(memberList.get(type).getName());
                                }

                                @Override
                                public void onAdapterBound(AdapterBaseSelect adapterBaseSelect) {
                                    dialog.setItems(memberList);
                                    if ("1".equals(record.getReport_type())) {
                                        dialog.setTitle("上报人员");
                                    } else if ("2".equals(record.getReport_type())) {
                                        dialog.setTitle("接办人员");
                                    } else {
                                        dialog.setTitle("接办人员");
                                    }
                                }
                            });
                            dialog.show(activity.getSupportFragmentManager(),
                                    BaseSelectDialog.class.getSimpleName());
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }
                    }

                    @Override
                    public void onError(String msg) {

                    }
                });
    }


}
