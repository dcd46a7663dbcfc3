/*
 * Lets a user edit one locally stored construction problem record, then save it back or delete it
 * through greenDAO. onCreate sets the layout first. loadRecord then binds the views, reads the
 * last GPS fix and loads the record whose id arrives in the intent extras. It copies that record
 * field by field into editRecord, which fillForm puts on screen. The pickers, the voice recorder,
 * the photo grid and the RxHttpTool lookups write their choices into editRecord, while
 * originalRecord is only read. On save the form is checked, editRecord takes originalRecord's id
 * and replaces the stored row; delete removes that row and closes the screen.
 */
package onemap.peldavio.com.gjonemap.construct.ui;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.location.Location;
import android.location.LocationManager;
import android.os.Bundle;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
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

import java.io.File;
import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import onemap.peldavio.com.gjonemap.Base.ActivityBaseLocation;
import onemap.peldavio.com.gjonemap.R;
import onemap.peldavio.com.gjonemap.callback4.PositionListener;
import onemap.peldavio.com.gjonemap.callback4.TextListener;
import onemap.peldavio.com.gjonemap.construct.adapter.ConstructImgAdapter;
import onemap.peldavio.com.gjonemap.construct.model.ModelBhName;
import onemap.peldavio.com.gjonemap.construct.model.ModelBhType;
import onemap.peldavio.com.gjonemap.construct.model.ModelConstructRecord;
import onemap.peldavio.com.gjonemap.maintain.model.ModelJbdw;
import onemap.peldavio.com.gjonemap.construct.model.ModelLx;
import onemap.guojiao.com.gjonemap.construct.tools.RxHttpTool;
import onemap.peldavio.com.gjonemap.construct.tools.SelectOptions;
import onemap.peldavio.com.gjonemap.dao.ModelConstructRecordDao;
import onemap.peldavio.com.gjonemap.dialog.adapter.AdapterBaseSelect;
import onemap.peldavio.com.gjonemap.dialog.model.BaseModel;
import onemap.peldavio.com.gjonemap.dialog.ui.BaseSelectDialog;
import onemap.peldavio.com.gjonemap.greendao.RxGreenDaoHelper;
import onemap.peldavio.com.gjonemap.dialogcallback.listener.SingleSelectListener;
import onemap.peldavio.com.gjonemap.tools.PhotoTool;
import onemap.peldavio.com.gjonemap.view.VoiceRecorderView;

import org.json.JSONException;
import org.json.JSONObject;

import tools.guojiao.com.gjtools.ActivityUtils;
import tools.guojiao.com.gjtools.DateUtils;
import tools.guojiao.com.gjtools.DisplayUtils;
import tools.guojiao.com.gjtools.FileConstants;
import tools.guojiao.com.gjtools.KeyboardUtils;
import tools.guojiao.com.gjtools.SpUtils;
import tools.guojiao.com.gjtools.StatusBarTool;
import tools.guojiao.com.gjtools.StringUtils;
import tools.guojiao.com.gjtools.ToastUtils;
import tools.guojiao.com.gjui.view.dialog.ConfirmDialog;
import tools.guojiao.com.gjui.view.dialog.CustomDialog;
import tools.guojiao.com.gjui.view.dialog.DatePickerDialog2;

/**
 * Receives grid taps and removals through PositionListener and captured photo files through
 * PhotoTool.PhotoCallBack. It relies on ActivityBaseLocation for the activity, locationManager,
 * latitude and longitude members used below.
 */
public class ConstructMeDetailEditActivity
        extends ActivityBaseLocation
        implements PositionListener,
        PhotoTool.PhotoCallBack {

    @BindView(R.id.tv_collect_time)//采集时间
            TextView tv_collect_time;
    @BindView(R.id.tv_xz_name)//所属乡镇
            TextView tv_xz_name;
    @BindView(R.id.tv_lxbm)//所选路线编码
            TextView tv_lxbm;
    @BindView(R.id.et_stake_num)//桩号位置
            EditText et_stake_num;
    /**
     * Digits after the dot of the stake position. They are read back from zh_wz in fillForm and
     * joined with et_stake_num into a new zh_wz on save.
     */
    @BindView(R.id.et_stake_num_small)
    EditText et_stake_num_small;
    @BindView(R.id.tv_level_type)//任务级别
            TextView tv_level_type;
    @BindView(R.id.tv_wt_type)//问题类型
            TextView tv_wt_type;
    @BindView(R.id.tv_bhtype)//病害类型
            TextView tv_bhtype;
    @BindView(R.id.tv_bhname)//病害名称
            TextView tv_bhname;
    @BindView(R.id.tv_jbdw_name)//接办单位
            TextView tv_jbdw_name;
    /**
     * Label in front of tv_jbdw_name. fillForm switches its text when the current user is not the
     * handling side of the record.
     */
    @BindView(R.id.tv_jbdw_name_desc)
    TextView tv_jbdw_name_desc;
    @BindView(R.id.recyclerview_img)//照片集合
            RecyclerView recyclerview_img;
    @BindView(R.id.et_content)//问题描述
            EditText et_content;
    @BindView(R.id.et_remark)//备注
            EditText et_remark;
    @BindView(R.id.tv_done_time)//要求完成时间
            TextView tv_done_time;
    @BindView(R.id.tv_voice_length)//录音时长
            TextView tv_voice_length;

    /**
     * The play layout and the record layout below are toggled together, so exactly one of them
     * shows, depending on whether editRecord has a voice path.
     */
    @BindView(R.id.z_voice_play)
    LinearLayout z_voice_play;
    @BindView(R.id.z_voice_record)
    LinearLayout z_voice_record;

    /**
     * Stake position row. fillForm shows it for record types "1", "5" and "6" and hides it for
     * "2", "3" and "4".
     */
    @BindView(R.id.z_zhwz)
    RelativeLayout z_zhwz;
    /**
     * Due date row. fillForm decides its visibility from areaLevel and the record's jbdw id.
     */
    @BindView(R.id.z_done_time)
    LinearLayout z_done_time;
    /**
     * Remark row. It follows the same areaLevel rules as the due date row.
     */
    @BindView(R.id.z_remark)
    LinearLayout z_remark;

    /**
     * Photo entries, each a map with "img_name" and "img_path". fillForm and onPhotoCallBack keep
     * a placeholder entry whose img_name is "add" at the end. The adapter is built on this same
     * list, so every change is followed by notifyDataSetChanged.
     */
    private List<Map<String, String>> imgList;
    private ConstructImgAdapter imgAdapter;
    /**
     * Created in loadRecord. onActivityResult forwards to it, and onPositionSelected starts a
     * capture with it.
     */
    private PhotoTool photoTool;//照片工具类
    /**
     * Value of the "id" intent extra, used to query the stored record.
     */
    private String recordId;

    /**
     * Read from the "area_level" preference. The values "3", "4" and "5" choose which optional
     * rows and which unit labels are shown.
     */
    private String areaLevel;
    /**
     * originalRecord is the row as loaded. editRecord is a copy that carries no id until save or
     * delete assigns originalRecord's id to it.
     */
    private ModelConstructRecord originalRecord, editRecord;
    /**
     * Filled by loadJbdwList. The tv_jbdw_name listener set in fillForm reuses it while it is
     * non-empty instead of fetching again.
     */
    private List<BaseModel> jbdwList;//接办单位列表
    /**
     * Rebuilt from the server response on every request, so a dialog always lists the latest
     * result.
     */
    private List<BaseModel> bhTypeList, bhNameList;

    /**
     * Panel showing the selected ld's line name and ldbm. It is looked up with findViewById in
     * fillForm, not bound by ButterKnife.
     */
    private LinearLayout layoutLdInfo;
    /**
     * lxbm of the record, sent with the coordinates when fetching the ld list.
     */
    private String lineCode;
    /**
     * Starts as a stub holding only lxbm, ldbm and lxmc from the record. loadLdList may replace it
     * with a list entry, and loadLdDetail replaces it with the full detail before the detail
     * dialog opens.
     */
    private ModelLx selectedLd;

    private TextView tvLineName, tvLdbm;

    /**
     * Last list returned by getLdList. It is searched for the entry matching the record's ldbm.
     */
    private List<ModelLx> ldList;//路段列表

    /**
     * Must run before loadRecord, because ButterKnife.bind and every findViewById need the content
     * view set here.
     */
    private void initView() {

        //设置状态栏
        StatusBarTool.setStatusBarColor2(this, R.color.colorPrimary);
        StatusBarTool.applyStatusBarMode(this);
        setContentView(R.layout.activity_construct_me_detail_edit);

        initTitle("问题记录编辑");

    }

    /**
     * Copies editRecord into the views and wires the listeners that ButterKnife does not bind. It
     * needs areaLevel to be set already, and it returns early while editRecord is null.
     */
    private void fillForm() {
        if (editRecord == null) {
            return;
        }

        // The stored collection time is reformatted to a year-month-day pattern for display only;
        // editRecord keeps its original string.
        if (!StringUtils.isEmpty(editRecord.getCollection_time())) {
            String collection_time = DateUtils.formatDate(
                    editRecord.getCollection_time(), "yyyy-MM-dd");
            tv_collect_time.setText(collection_time);
        }

        if (!StringUtils.isEmpty(editRecord.getXz_name())) {
            tv_xz_name.setText(editRecord.getXz_name());
        }

        // lineCode is set only here. When lxbm is empty it stays null when loadLdList sends it.
        if (!StringUtils.isEmpty(editRecord.getLxbm())) {
            lineCode = editRecord.getLxbm();
            tv_lxbm.setText(editRecord.getLxbm());
        }

        // Parses a zh_wz such as "K12.005". The split on a literal dot gives "K12" and "005".
        // substring(1) drops the first character, so et_stake_num gets "12" and et_stake_num_small
        // gets "005". Any value without exactly one dot leaves both fields empty.
        if (!StringUtils.isEmpty(editRecord.getZh_wz())) {
            String[] spliters = editRecord.getZh_wz().split("\\.");
            if (spliters.length == 2) {
                et_stake_num.setText(spliters[0].substring(1,
                        spliters[0].length()));
                et_stake_num_small.setText(spliters[1]);
            }
        }

        if (!StringUtils.isEmpty(editRecord.getLevel_type())) {
            tv_level_type.setText(editRecord.getLevel_type());
        }

        // Maps the record type code to its label and decides whether the stake row applies. An
        // unlisted code leaves both the label and the row as the layout defines them.
        if ("1".equals(editRecord.getType())) {
            tv_wt_type.setText("路基路面");
            z_zhwz.setVisibility(View.VISIBLE);
        } else if ("2".equals(editRecord.getType())) {
            tv_wt_type.setText("桥梁");
            z_zhwz.setVisibility(View.GONE);
        } else if ("3".equals(editRecord.getType())) {
            tv_wt_type.setText("隧道");
            z_zhwz.setVisibility(View.GONE);
        } else if ("4".equals(editRecord.getType())) {
            tv_wt_type.setText("渡口");
            z_zhwz.setVisibility(View.GONE);
        } else if ("5".equals(editRecord.getType())) {
            tv_wt_type.setText("日常养护");
            z_zhwz.setVisibility(View.VISIBLE);
        } else if ("6".equals(editRecord.getType())) {
            tv_wt_type.setText("安防设施");
            z_zhwz.setVisibility(View.VISIBLE);
        }

        if (!StringUtils.isEmpty(editRecord.getBh_type_str())) {
            tv_bhtype.setText(editRecord.getBh_type_str());
        }

        if (!StringUtils.isEmpty(editRecord.getBh_name_str())) {
            tv_bhname.setText(editRecord.getBh_name_str());
        }

        if (!StringUtils.isEmpty(editRecord.getJbdw_name())) {
            tv_jbdw_name.setText(editRecord.getJbdw_name());
        }

        if (!StringUtils.isEmpty(editRecord.getJbdw_name())) {
            tv_jbdw_name.setText(editRecord.getJbdw_name());
        }


        // Level "3" always shows the due date. Level "4" shows it only when the record's jbdw id
        // equals the stored "yh_jbdw_id". Level "5" hides it, and any other value leaves the
        // layout default.
        if ("3".equals(areaLevel)) {
            z_done_time.setVisibility(View.VISIBLE);
            if (!StringUtils.isEmpty(editRecord.getDone_time())) {
                String done_time = DateUtils.formatDate(
                        editRecord.getDone_time(), "yyyy-MM-dd");
                tv_done_time.setText(done_time);
            }
        } else if ("4".equals(areaLevel)) {
            // Compares the record's jbdw id against the preference. This is the same test used for
            // the remark row, the unit label and the dialog title below.
            String jbdwId = SpUtils.getString(activity, "yh_jbdw_id");
            if (editRecord.getJbdw_id().equals(jbdwId)) {
                z_done_time.setVisibility(View.VISIBLE);
                if (!StringUtils.isEmpty(editRecord.getDone_time())) {
                    String done_time = DateUtils.formatDate(
                            editRecord.getDone_time(), "yyyy-MM-dd");
                    tv_done_time.setText(done_time);
                }
            } else {
                z_done_time.setVisibility(View.GONE);
            }
        } else if ("5".equals(areaLevel)) {
            z_done_time.setVisibility(View.GONE);
        }

        if (!StringUtils.isEmpty(editRecord.getContent())) {
            et_content.setText(editRecord.getContent());
        }

        // Uses the same level rules as the due date. A null check is used here instead of isEmpty,
        // so an empty remark is still written into the field.
        if ("3".equals(areaLevel)) {
            z_remark.setVisibility(View.VISIBLE);
            if (editRecord.getRemark() != null) {
                et_remark.setText(editRecord.getRemark());
            }
        } else if ("4".equals(areaLevel)) {
            String jbdwId = SpUtils.getString(activity, "yh_jbdw_id");
            if (editRecord.getJbdw_id().equals(jbdwId)) {
                z_remark.setVisibility(View.VISIBLE);
                if (editRecord.getRemark() != null) {
                    et_remark.setText(editRecord.getRemark());
                }
            } else {
                z_remark.setVisibility(View.GONE);
            }
        } else if ("5".equals(areaLevel)) {
            z_remark.setVisibility(View.GONE);
        }

        // A stored voice path switches the screen to the play layout with the formatted length.
        // Without one, only the record layout is offered.
        if (!StringUtils.isEmpty(editRecord.getVoice_path())) {
            tv_voice_length.setText(DateUtils.formatDuration(
                    editRecord.getVoice_length()));
            z_voice_play.setVisibility(View.VISIBLE);
            z_voice_record.setVisibility(View.GONE);
        } else {
            z_voice_play.setVisibility(View.GONE);
            z_voice_record.setVisibility(View.VISIBLE);
        }

        // imgs holds a JSON array of name/path maps. A parse that yields null is turned into an
        // empty list, so the placeholder can always be appended.
        if (!StringUtils.isEmpty(editRecord.getImgs())) {

            Gson gson = new Gson();
            Type type = new TypeToken<List<Map<String, String>>>() {
            }.getType();
            imgList = gson.fromJson(editRecord.getImgs(), type);

            if (imgList == null) {
                imgList = new ArrayList<>();
            }

            // The trailing "add" entry is the cell that starts a photo capture. Code that counts
            // or exports photos skips the last element because of it.
            Map<String, String> addMap = new HashMap<>();
            addMap.put("img_name", "add");
            addMap.put("img_path", "");
            imgList.add(addMap);

        } else {
            imgList = new ArrayList<>();
            Map<String, String> addMap = new HashMap<>();
            addMap.put("img_name", "add");
            addMap.put("img_path", "");
            imgList.add(addMap);
        }

        // Shows the photos in a grid of three columns.
        GridLayoutManager gridLayoutManager = new GridLayoutManager(activity, 3);
        recyclerview_img.setLayoutManager(gridLayoutManager);

        // The activity is passed as the PositionListener, so taps arrive in onPositionSelected and
        // removals in onPositionRemoved.
        imgAdapter = new ConstructImgAdapter(
                imgList, true, this);
        imgAdapter.bindToRecyclerView(recyclerview_img);


        layoutLdInfo =
                findViewById(R.id.layout_ld_info);
        tvLineName = findViewById(R.id.tv_line_name);
        tvLdbm = findViewById(R.id.tv_ldbm);

        TextView tvDetail = findViewById(R.id.tv_detail);
        // The detail button fetches the full ld record first, and the dialog opens only after that
        // response arrives.
        tvDetail.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                loadLdDetail();
            }
        });

        // Builds a stub from the record's own fields, so the ld panel has a line name and ldbm
        // before the network list returns.
        selectedLd = new ModelLx();
        selectedLd.setLXBM(editRecord.getLxbm());
        selectedLd.setLDBM(editRecord.getLdbm());
        selectedLd.setLXMC(editRecord.getLxmc());

        layoutLdInfo.setVisibility(View.VISIBLE);
        tvLineName.setText(selectedLd.getLXMC());
        tvLdbm.setText(selectedLd.getLDBM());

        // Loads silently, so an empty result raises no warning while the form is opening.
        loadLdList(true);

        // For level "5", and for level "4" when the record belongs to another unit, the label uses
        // the reporting unit wording instead of the handling unit wording.
        if ("5".equals(areaLevel)) {
            tv_jbdw_name_desc.setText("上报单位");

        } else if ("4".equals(areaLevel)) {
            String jbdwId = SpUtils.getString(activity, "yh_jbdw_id");
            if (!editRecord.getJbdw_id().equals(jbdwId)) {
                tv_jbdw_name_desc.setText("上报单位");
            }
        }

        // ButterKnife.bind has already run in loadRecord, so this listener replaces the @OnClick
        // binding for tv_jbdw_name. Taps here open a dialog from the cached jbdwList and fetch
        // only when it is empty.
        tv_jbdw_name.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // An empty cache triggers loadJbdwList, which opens its own dialog once data
                // arrives, so this tap ends here.
                if (jbdwList == null || jbdwList.size() <= 0) {
                    loadJbdwList();
                    return;
                }

                // The chosen unit's id and name are written to editRecord together, so the save
                // check on jbdw id and the displayed name stay consistent.
                final BaseSelectDialog dialog = new BaseSelectDialog();
                dialog.setSelectCallback(new SingleSelectListener() {
                    @Override
                    public void onIndexSelected(
                            int position) {
                        tv_jbdw_name.setText(
                                jbdwList.get(position).getName());
                        editRecord.setJbdw_id(
                                jbdwList.get(position).getId());
                        editRecord.setJbdw_name(
                                jbdwList.get(position).getName());

                    }

                    @Override
                    public void onAdapterBound(
                            AdapterBaseSelect adapter) {
                        dialog.setItems(jbdwList);

                        // The default title is set first and then overridden under the same level
                        // rules as the label in fillForm.
                        dialog.setTitle("接办单位");
                        if ("5".equals(areaLevel)) {
                            dialog.setTitle("上报单位");
                        } else if ("4".equals(areaLevel)) {
                            String jbdwId = SpUtils.getString(activity, "yh_jbdw_id");
                            if (!editRecord.getJbdw_id().equals(jbdwId)) {
                                dialog.setTitle("上报单位");
                            }
                        }
                    }
                });
                dialog.show(activity.getSupportFragmentManager(),
                        BaseSelectDialog.class.getSimpleName());

            }
        });

        tv_done_time.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The picker offers years from the current year up to five years ahead.
                final DatePickerDialog2 datePicker = new DatePickerDialog2(activity,
                        DateUtils.getCurrentYear(),
                        DateUtils.getCurrentYear() + 5);

                datePicker.getSureView().setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {

                        // The chosen day and today are both parsed with the year-month-day
                        // pattern, so both fall at midnight. Today therefore passes the check, and
                        // only earlier days are rejected with a warning that leaves the picker
                        // open.
                        Date dateTi =
                                DateUtils.parseDate("yyyy-MM-dd",
                                        datePicker.getYear() + "-" + datePicker.getMonth() + "-" + datePicker.getDay());
                        Date dateNow =
                                DateUtils.parseDate("yyyy-MM-dd",
                                        DateUtils.getCurrentDate("yyyy-MM-dd"));
                        DateUtils.getCurrentDate("yyyy-MM-dd");
                        if (dateTi.getTime() < dateNow.getTime()) {
                            ToastUtils.showWarning("时间不能小于当前时间");
                            return;
                        }

                        // editRecord stores the value produced by DateUtils.dateToString, while
                        // the label shows year, month and day with their Chinese unit characters.
                        editRecord.setDone_time(DateUtils.dateToString(dateTi));

                        tv_done_time.setText(datePicker.getYear() + "年" + datePicker.getMonth() + "月" + datePicker.getDay() + "日");
                        datePicker.dismiss();
                    }
                });
                datePicker.getCancelView().setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        datePicker.dismiss();
                    }
                });
                // With cancel disabled, the dialog closes only through its sure or cancel buttons.
                datePicker.setScrollable(false);
                datePicker.setCancelable(false);
                datePicker.show();
            }
        });
    }

    /**
     * Requests ld entries for lineCode near the current coordinates. When isSilently is true, an
     * empty result produces no toast. Only a JSONException is caught, and it is just printed.
     */
    private void loadLdList(final boolean isSilently) {
        // latitude and longitude hold whatever locateLastKnown left there, converted to strings.
        RxHttpTool.getLdList(activity,
                lineCode,
                String.valueOf(latitude),
                String.valueOf(longitude),
                new TextListener() {
                    @Override
                    public void onTextSubmitted(
                            String result) {
                        try {
                            JSONObject jsonObject =
                                    new JSONObject(result);
                            String resultValue =
                                    jsonObject.getString("data");
                            GsonBuilder gsonBuilder =
                                    new GsonBuilder();
                            // Date fields in the response arrive as JSON numbers and are read as
                            // milliseconds since the epoch.
                            gsonBuilder.registerTypeAdapter(Date.class,
                                    new JsonDeserializer<Date>() {
                                        @Override
                                        public Date deserialize(
                                                JsonElement json,
                                                Type typeOfT,
                                                JsonDeserializationContext context) {
                                            return new Date(
                                                    json.getAsJsonPrimitive().getAsLong());
                                        }
                                    });
                            Gson gson =
                                    gsonBuilder.create();
                            Type listType =
                                    new TypeToken<List<ModelLx>>() {
                                    }.getType();
                            ldList = gson.fromJson(resultValue, listType);

                            // An empty list leaves selectedLd and the panel untouched.
                            if (ldList == null || ldList.size() <= 0) {
                                if (!isSilently) {
                                    ToastUtils.showWarning("未获取到数据");
                                }
                                return;
                            }

                            // Takes the first entry whose LDBM equals the record's ldbm. With no
                            // match, selectedLd stays as it was, so the lines below redisplay the
                            // current values.
                            for (int i = 0; i < ldList.size(); i++) {
                                if (editRecord != null &&
                                        editRecord.getLdbm().equals(
                                                ldList.get(i).getLDBM())) {
                                    selectedLd = ldList.get(i);
                                    break;
                                }
                            }

                            // Writing the selected LDBM back keeps editRecord in line with what
                            // the panel shows.
                            layoutLdInfo.setVisibility(View.VISIBLE);
                            tvLineName.setText(selectedLd.getLXMC());
                            tvLdbm.setText(selectedLd.getLDBM());
                            editRecord.setLdbm(selectedLd.getLDBM());

                        } catch (JSONException e) {
                            e.printStackTrace();
                        }
                    }
                });
    }

    /**
     * Asks for confirmation, then deletes the stored row and closes the screen. Cancelling only
     * dismisses the dialog.
     */
    private void confirmDelete() {
        final ConfirmDialog confirmDialog =
                new ConfirmDialog(activity);
        confirmDialog.setTitleText("温馨提示");
        confirmDialog.setContentText("确定删除该条数据吗？");
        confirmDialog.setCancelListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                confirmDialog.dismiss();
            }
        });
        confirmDialog.setSureListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                confirmDialog.dismiss();
                // editRecord was built without an id, and greenDAO deletes by key, so the loaded
                // row's id is copied in first.
                editRecord.setId(
                        originalRecord.getId());
                RxGreenDaoHelper.getDaoSession()
                        .getModelConstructRecordDao()
                        .delete(editRecord);
                ActivityUtils.finishActivity(activity);
            }
        });
        confirmDialog.setCancelable(false);
        confirmDialog.show();
    }

    /**
     * Shows selectedLd in a dialog with three tabs. It reads only selectedLd, which loadLdDetail
     * sets just before calling it.
     */
    private void showLdDetailDialog() {
        final CustomDialog dialog = new CustomDialog(activity);
        View viewContent = View.inflate(activity,
                R.layout.dialog_ld_detail,
                null);

        LinearLayout tabLdxx =
                viewContent.findViewById(R.id.tab_ldxx);
        LinearLayout tabLdymxx =
                viewContent.findViewById(R.id.tab_ldymxx);
        LinearLayout tabLdzdgjxx =
                viewContent.findViewById(R.id.tab_ldzdgjxx);
        View viewLdxx =
                viewContent.findViewById(R.id.view_ldxx);
        View viewLdymxx =
                viewContent.findViewById(R.id.view_ldymxx);
        View viewLdzdgjxx =
                viewContent.findViewById(R.id.view_ldzdgjxx);
        LinearLayout sectionLdxx =
                viewContent.findViewById(R.id.section_ldxx);
        LinearLayout sectionLdymxx =
                viewContent.findViewById(R.id.section_ldymxx);
        LinearLayout sectionLdzdgjxx =
                viewContent.findViewById(R.id.section_ldzdgjxx);

        // The first tab's indicator starts visible. The sections begin in whatever state the
        // layout defines until a tab is tapped.
        viewLdxx.setVisibility(View.VISIBLE);
        viewLdymxx.setVisibility(View.INVISIBLE);
        viewLdzdgjxx.setVisibility(View.INVISIBLE);

        // Each tab shows its own indicator and section and hides the other two. Indicators use
        // INVISIBLE, which keeps their space in the tab row, while sections use GONE so the hidden
        // ones take no room.
        tabLdxx.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                viewLdxx.setVisibility(View.VISIBLE);
                viewLdymxx.setVisibility(View.INVISIBLE);
                viewLdzdgjxx.setVisibility(View.INVISIBLE);

                sectionLdxx.setVisibility(View.VISIBLE);
                sectionLdymxx.setVisibility(View.GONE);
                sectionLdzdgjxx.setVisibility(View.GONE);
            }
        });
        tabLdymxx.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                viewLdxx.setVisibility(View.INVISIBLE);
                viewLdymxx.setVisibility(View.VISIBLE);
                viewLdzdgjxx.setVisibility(View.INVISIBLE);

                sectionLdxx.setVisibility(View.GONE);
                sectionLdymxx.setVisibility(View.VISIBLE);
                sectionLdzdgjxx.setVisibility(View.GONE);
            }
        });
        tabLdzdgjxx.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                viewLdxx.setVisibility(View.INVISIBLE);
                viewLdymxx.setVisibility(View.INVISIBLE);
                viewLdzdgjxx.setVisibility(View.VISIBLE);

                sectionLdxx.setVisibility(View.GONE);
                sectionLdymxx.setVisibility(View.GONE);
                sectionLdzdgjxx.setVisibility(View.VISIBLE);
            }
        });

        TextView tvLxmc =
                viewContent.findViewById(R.id.tv_lxmc);
        TextView tvLxbm =
                viewContent.findViewById(R.id.tv_detail_lxbm);
        TextView tvLdbm =
                viewContent.findViewById(R.id.tv_detail_ldbm);
        TextView tvLdxlh =
                viewContent.findViewById(R.id.tv_ldxlh);
        TextView tvQdzh =
                viewContent.findViewById(R.id.tv_qdzh);
        TextView tvZdzh =
                viewContent.findViewById(R.id.tv_zdzh);
        TextView tvLjkd =
                viewContent.findViewById(R.id.tv_ljkd);
        TextView tvLmkd =
                viewContent.findViewById(R.id.tv_lmkd);
        TextView tvLdlc =
                viewContent.findViewById(R.id.tv_ldlc);
        TextView tvLdlmlx =
                viewContent.findViewById(R.id.tv_ldlmlx);

        tvLxmc.setText(selectedLd.getLXMC());
        tvLxbm.setText(selectedLd.getLXBM());
        tvLdbm.setText(selectedLd.getLDBM());
        tvLdxlh.setText(selectedLd.getLDXLH());

        // Non-empty numeric strings are parsed and reformatted: with "%.3f", "12.3456" becomes
        // "12.346", and with "%.2f", "5.5" becomes "5.50". Empty values leave the layout's text in
        // place.
        if (!StringUtils.isEmpty(selectedLd.getQDZH())) {
            tvQdzh.setText(String.format("%.3f", Double.parseDouble(selectedLd.getQDZH())));
        }
        if (!StringUtils.isEmpty(selectedLd.getZDZH())) {
            tvZdzh.setText(String.format("%.3f", Double.parseDouble(selectedLd.getZDZH())));
        }
        if (!StringUtils.isEmpty(selectedLd.getLJKD())) {
            tvLjkd.setText(String.format("%.2f", Double.parseDouble(selectedLd.getLJKD())));
        }
        if (!StringUtils.isEmpty(selectedLd.getLMKD())) {
            tvLmkd.setText(String.format("%.2f", Double.parseDouble(selectedLd.getLMKD())));
        }
        if (!StringUtils.isEmpty(selectedLd.getLDLC())) {
            tvLdlc.setText(String.format("%.2f", Double.parseDouble(selectedLd.getLDLC())));
        }

        // Each code is matched exactly as a string, so "11" does not fall into the "1" branch. An
        // unlisted code leaves the view's existing text.
        if ("1".equals(selectedLd.getLDLMLX())) {
            tvLdlmlx.setText("铺装路面");
        } else if ("11".equals(selectedLd.getLDLMLX())) {
            tvLdlmlx.setText("沥青混凝土");
        } else if ("12".equals(selectedLd.getLDLMLX())) {
            tvLdlmlx.setText("水泥混凝土");
        } else if ("2".equals(selectedLd.getLDLMLX())) {
            tvLdlmlx.setText("简易铺装路面");
        } else if ("21".equals(selectedLd.getLDLMLX())) {
            tvLdlmlx.setText("沥青贯入式");
        } else if ("22".equals(selectedLd.getLDLMLX())) {
            tvLdlmlx.setText("沥青碎石");
        } else if ("23".equals(selectedLd.getLDLMLX())) {
            tvLdlmlx.setText("沥青表面处治");
        } else if ("3".equals(selectedLd.getLDLMLX())) {
            tvLdlmlx.setText("未铺装路面");
        } else if ("31".equals(selectedLd.getLDLMLX())) {
            tvLdlmlx.setText("砂石路面");
        } else if ("32".equals(selectedLd.getLDLMLX())) {
            tvLdlmlx.setText("石质路面");
        } else if ("33".equals(selectedLd.getLDLMLX())) {
            tvLdlmlx.setText("渣石路面");
        } else if ("34".equals(selectedLd.getLDLMLX())) {
            tvLdlmlx.setText("砖铺路面");
        } else if ("35".equals(selectedLd.getLDLMLX())) {
            tvLdlmlx.setText("砼预制块");
        } else if ("36".equals(selectedLd.getLDLMLX())) {
            tvLdlmlx.setText("无路面");
        }

        TextView tvSfdtl =
                viewContent.findViewById(R.id.tv_sfdtl);
        TextView tvDllx =
                viewContent.findViewById(R.id.tv_dllx);
        TextView tvDm =
                viewContent.findViewById(R.id.tv_dm);
        TextView tvCdsl =
                viewContent.findViewById(R.id.tv_cdsl);
        TextView tvHdsl =
                viewContent.findViewById(R.id.tv_hdsl);
        TextView tvTzsj =
                viewContent.findViewById(R.id.tv_tzsj);
        TextView tvJcsj =
                viewContent.findViewById(R.id.tv_jcsj);
        TextView tvZjgjsj =
                viewContent.findViewById(R.id.tv_zjgjsj);

        // Only "1" and "2" are mapped, and any other value leaves the field as laid out.
        if ("1".equals(selectedLd.getSFDTL())) {
            tvSfdtl.setText("是");
        } else if ("2".equals(selectedLd.getSFDTL())) {
            tvSfdtl.setText("否");
        }

        // The codes checked here are "0", "2", "4", "5" and "6"; others leave the field unchanged.
        if ("0".equals(selectedLd.getDLLX())) {
            tvDllx.setText("正常路段");
        } else if ("2".equals(selectedLd.getDLLX())) {
            tvDllx.setText("路线中的长链");
        } else if ("4".equals(selectedLd.getDLLX())) {
            tvDllx.setText("路线中的短链");
        } else if ("5".equals(selectedLd.getDLLX())) {
            tvDllx.setText("路段与前一路段不相连");
        } else if ("6".equals(selectedLd.getDLLX())) {
            tvDllx.setText("断头路段");
        }

        // Codes "1" to "4" map to the four terrain labels.
        if ("1".equals(selectedLd.getDM())) {
            tvDm.setText("山岭");
        } else if ("2".equals(selectedLd.getDM())) {
            tvDm.setText("重丘");
        } else if ("3".equals(selectedLd.getDM())) {
            tvDm.setText("微丘");
        } else if ("4".equals(selectedLd.getDM())) {
            tvDm.setText("平原");
        }

        // These values are shown as received, without parsing or formatting.
        tvCdsl.setText(selectedLd.getCDSL());
        tvHdsl.setText(selectedLd.getHDSL());
        tvTzsj.setText(selectedLd.getTZSJ());
        tvJcsj.setText(selectedLd.getJCSJ());
        tvZjgjsj.setText(selectedLd.getZJGJSJ());

        TextView tvTbdwdm =
                viewContent.findViewById(R.id.tv_tbdwdm);
        TextView tvTbdw =
                viewContent.findViewById(R.id.tv_tbdw);
        TextView tvGydwdm =
                viewContent.findViewById(R.id.tv_gydwdm);
        TextView tvGydwmc =
                viewContent.findViewById(R.id.tv_gydwmc);

        // These four values are shown as received.
        tvTbdwdm.setText(selectedLd.getTBDWDM());
        tvTbdw.setText(selectedLd.getTBDW());
        tvGydwdm.setText(selectedLd.getGYDWDM());
        tvGydwmc.setText(selectedLd.getGYDWMC());


        TextView tvCancel =
                viewContent.findViewById(R.id.tv_close);
        tvCancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });
        // Touching outside does not close the dialog; the close text does.
        dialog.setContentView(viewContent);
        dialog.setCanceledOnTouchOutside(false);
        dialog.show();
    }

    /**
     * Opens a dialog that starts recording at once. The result reaches editRecord only through the
     * recorder callback.
     */
    private void showVoiceRecordDialog() {

        final CustomDialog dialog = new CustomDialog(activity);
        View viewContent = View.inflate(activity,
                R.layout.dialog_voice_record,
                null);
        final VoiceRecorderView recorder =
                viewContent.findViewById(R.id.view_recorder);
        // When a recording finishes, its name, path and duration (as a string) replace the voice
        // fields. The screen then switches to the play layout, as fillForm does for a stored
        // voice.
        recorder.setVoiceRecorderCallback(
                new VoiceRecorderView.RecordCallback() {
                    @Override
                    public void onRecordFinished(String fileName, String filePath, double duration) {
                        editRecord.setVoice_name(fileName);
                        editRecord.setVoice_path(filePath);
                        editRecord.setVoice_length(String.valueOf(duration));

                        tv_voice_length.setText(DateUtils.formatDuration(
                                editRecord.getVoice_length()));
                        z_voice_play.setVisibility(View.VISIBLE);
                        z_voice_record.setVisibility(View.GONE);
                    }
                });
        recorder.startRecording();

        TextView tvCancel =
                viewContent.findViewById(R.id.tv_record_cancel);
        tvCancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Cancel passes false and finish passes true to stopRecording before the dialog
                // closes.
                recorder.stopRecording(false);
                dialog.dismiss();
            }
        });
        TextView tvFinish =
                viewContent.findViewById(R.id.tv_finish);
        tvFinish.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                recorder.stopRecording(true);
                dialog.dismiss();
            }
        });

        dialog.setContentView(viewContent);
        // A back-press cancel also stops the recorder with false, so leaving the dialog that way
        // does not keep recording.
        dialog.setOnCancelListener(d -> recorder.stopRecording(false));
        dialog.setCanceledOnTouchOutside(false);
        dialog.show();

    }

    /**
     * Shown when a voice exists. It vibrates the device, then asks whether to record again;
     * confirming opens the recorder, and the old voice fields stay until a new recording finishes.
     */
    private void confirmReRecord() {
        DisplayUtils.vibrate(activity, 150);

        final ConfirmDialog confirmDialog =
                new ConfirmDialog(activity);
        confirmDialog.setTitleText("温馨提示");
        confirmDialog.setContentText("录音已存在，是否重新录制？");
        confirmDialog.setSureText("重新录制");
        confirmDialog.setSureListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                showVoiceRecordDialog();
                confirmDialog.dismiss();
            }
        });
        confirmDialog.setCancelText("取消");
        confirmDialog.setCancelListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                confirmDialog.dismiss();
            }
        });
        confirmDialog.setCanceledOnTouchOutside(false);
        confirmDialog.setCancelable(false);
        confirmDialog.show();
    }

    /**
     * Results are passed on to PhotoTool, which handles the capture started in onPositionSelected.
     */
    @Override
    public void onActivityResult(int requestCode,
                                 int resultCode,
                                 Intent data) {
        super.onActivityResult(requestCode,
                resultCode,
                data);
        if (this.photoTool != null) {
            this.photoTool.onActivityResult( requestCode,
                    resultCode,
                    data);
        }
    }

    /**
     * The order matters: initView sets the content view that loadRecord's ButterKnife.bind and
     * fillForm need.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        this.initView();
        this.loadRecord();
    }

    /**
     * Inserts the new photo before the placeholder. For example, [p1, add] loses add, becomes [p1,
     * new] and ends as [p1, new, add]. A null file changes nothing.
     */
    @Override
    public void onPhotoCallBack(File file) {
        if (file != null) {
            imgList.remove(imgList.size() - 1);
            Map<String, String> imgmap = new HashMap<>();
            imgmap.put("img_name", file.getName());
            imgmap.put("img_path", file.getAbsolutePath());
            imgList.add(imgmap);

            Map<String, String> addMap = new HashMap<>();
            addMap.put("img_name", "add");
            addMap.put("img_path", "");
            imgList.add(addMap);

            imgAdapter.notifyDataSetChanged();

        }
    }

    /**
     * tv_jbdw_name is listed here, but its listener is replaced in fillForm, so its case below is
     * reached only if that replacement has not happened.
     */
    @OnClick({R.id.tv_cancel,
            R.id.tv_jbdw_name,//接办单位
            R.id.tv_bhtype,//病害类型
            R.id.tv_bhname,//病害名称
            R.id.tv_level_type,//任务级别
            R.id.z_voice_play,//语音播放布局
            R.id.z_voice_record,//记录语音布局
            R.id.tv_delete,
            R.id.tv_save,
    })
    public void onViewClicked(View view) {
        switch (view.getId()) {

            case R.id.tv_cancel://取消
                KeyboardUtils.hideKeyboard(activity);
                ActivityUtils.finishActivity(activity);
                break;

            // This path always fetches the unit list before showing it.
            case R.id.tv_jbdw_name://接办单位
                loadJbdwList();
                break;

            case R.id.tv_bhtype://病害类型
                if (editRecord == null) {
                    return;
                }
                loadBhTypeList();
                break;

            // Disease names depend on the chosen type, so the list is not requested until a
            // bh_type exists.
            case R.id.tv_bhname://病害名称
                if (editRecord == null || StringUtils.isEmpty(editRecord.getBh_type())) {
                    ToastUtils.showWarning("请选择病害类型");
                    return;
                }
                loadBhNameList();
                break;

            case R.id.tv_level_type://任务级别
                // The chosen option's name, not its id, is stored as level_type.
                final List<BaseModel> options = SelectOptions.severityOptions();

                final BaseSelectDialog dialog = new BaseSelectDialog();
                dialog.setSelectCallback(new SingleSelectListener() {
                    @Override
                    public void onIndexSelected(
                            int position) {
                        tv_level_type.setText(options.get(position).getName());
                        editRecord.setLevel_type(options.get(position).getName());
                    }

                    @Override
                    public void onAdapterBound(
                            AdapterBaseSelect adapter) {
                        dialog.setItems(options);
                        dialog.setTitle("任务级别");
                    }
                });
                dialog.show(activity.getSupportFragmentManager(),
                        BaseSelectDialog.class.getSimpleName());
                break;

            // After the permission check, an existing voice leads to a re-record prompt, while a
            // missing one opens the recorder directly.
            case R.id.z_voice_play://语音播放布局
                if (!VoiceRecorderView.checkPermissions(activity)) {
                    return;
                }

                if (!StringUtils.isEmpty(editRecord.getVoice_path())) {
                    confirmReRecord();
                } else {
                    showVoiceRecordDialog();
                }
                break;

            // This layout shows only when no voice exists, so it records without asking.
            case R.id.z_voice_record://录音布局
                if (!VoiceRecorderView.checkPermissions(activity)) {
                    return;
                }

                showVoiceRecordDialog();
                break;

            case R.id.tv_delete:
                confirmDelete();
                break;

            // The text fields are copied into editRecord before validation. A failed check leaves
            // them in memory, but the stored row is unchanged until update runs.
            case R.id.tv_save:
                String description = et_content.getText().toString();
                editRecord.setContent(description);

                String remark = et_remark.getText().toString();
                editRecord.setRemark(remark);

                // Checks run in this order, and the first failure shows its warning and stops the
                // save.
                if (StringUtils.isEmpty(editRecord.getXz_id())) {
                    ToastUtils.showWarning("请选择所属乡镇");
                    return;
                }

                if (StringUtils.isEmpty(editRecord.getLxbm())) {
                    ToastUtils.showWarning("请选择路线编码");
                    return;
                }

                if (StringUtils.isEmpty(editRecord.getBh_type())) {
                    ToastUtils.showWarning("请选择病害类型");
                    return;
                }

                if (StringUtils.isEmpty(editRecord.getBh_name())) {
                    ToastUtils.showWarning("请选择病害名称");
                    return;
                }

                // Builds zh_wz only when both parts are filled; otherwise the earlier zh_wz is
                // kept. The small part is left-padded to three digits: big "12" and small "5" give
                // "000".substring(1) = "00" and the result "K12.005". A small part of four or more
                // digits gets no padding, so "1234" gives "K12.1234".
                if (!StringUtils.isEmpty(et_stake_num.getText().toString())
                        && !StringUtils.isEmpty(et_stake_num_small.getText().toString())) {
                    String zh_wz = "K"
                            + et_stake_num.getText().toString()
                            + "."
                            + "000".substring(Math.min(3, et_stake_num_small.getText().length()))
                            + et_stake_num_small.getText().toString();
                    editRecord.setZh_wz(zh_wz);
                }

                if (StringUtils.isEmpty(editRecord.getJbdw_id())) {
                    ToastUtils.showWarning("请选择接办单位");
                    return;
                }

                if (StringUtils.isEmpty(description)) {
                    ToastUtils.showWarning("请对问题进行文字描述");
                    return;
                }

                // A size of 1 means only the placeholder is present, so at least one real photo is
                // required.
                if (imgList == null || imgList.size() <= 1) {
                    ToastUtils.showWarning("请拍摄照片");
                    return;
                }

                // 去掉末尾的“添加”占位项
                List<Map<String, String>> localImgList =
                        new ArrayList<>();
                for (int i = 0; i < imgList.size() - 1; i++) {
                    localImgList.add(imgList.get(i));
                }

                // The stored JSON uses the same map layout that fillForm parses back.
                Gson gson = new Gson();
                editRecord.setImgs(gson.toJson(localImgList));

                // The copied id makes greenDAO's update replace the loaded row instead of
                // targeting an unsaved entity.
                editRecord.setId(originalRecord.getId());
                RxGreenDaoHelper.getDaoSession()
                        .getModelConstructRecordDao()
                        .update(editRecord);

                // The screen stays open after saving, and editing can continue.
                ToastUtils.showSuccess("保存成功");
                break;
        }
    }

    /**
     * Fetches the disease names for editRecord's bh_type and shows them in a single-choice dialog.
     * An empty response shows a warning and no dialog.
     */
    private void loadBhNameList() {
        RxHttpTool.getBhNameList(activity,
                editRecord.getBh_type(),
                new TextListener() {
                    @Override
                    public void onTextSubmitted(
                            String result) {
                        try {
                            JSONObject jsonObject = new JSONObject(result);
                            String value = jsonObject.getString("data");
                            Gson gson = new Gson();
                            Type listType = new TypeToken<List<ModelBhName>>() {
                            }.getType();
                            List<ModelBhName> list = gson.fromJson(value, listType);

                            if (list == null || list.size() <= 0) {
                                ToastUtils.showWarning("未获取到数据");
                                return;
                            }

                            // Each entry becomes a BaseModel of id and name. Selecting one stores
                            // the id in bh_name and the name in bh_name_str.
                            bhNameList = new ArrayList<>();
                            for (int i = 0; i < list.size(); i++) {
                                bhNameList.add(
                                        new BaseModel(list.get(i).getId(),
                                                list.get(i).getName()));
                            }

                            final BaseSelectDialog dialog = new BaseSelectDialog();
                            dialog.setSelectCallback(new SingleSelectListener() {
                                @Override
                                public void onIndexSelected(
                                        int position) {
                                    tv_bhname.setText(
                                            bhNameList.get(position).getName());
                                    editRecord.setBh_name(
                                            bhNameList.get(position).getId());
                                    editRecord.setBh_name_str(
                                            bhNameList.get(position).getName());
                                }

                                @Override
                                public void onAdapterBound(
                                        AdapterBaseSelect adapter) {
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
                });
    }

    /**
     * Fetches the disease types allowed for the record's type code and offers them in a
     * single-choice dialog.
     */
    private void loadBhTypeList() {
        RxHttpTool.getBhTypeList(activity,
                editRecord.getType(),
                new TextListener() {
                    @Override
                    public void onTextSubmitted(
                            String result) {
                        try {
                            JSONObject jsonObject = new JSONObject(result);
                            String value = jsonObject.getString("data");
                            Gson gson = new Gson();
                            Type listType = new TypeToken<List<ModelBhType>>() {
                            }.getType();
                            List<ModelBhType> list = gson.fromJson(value, listType);

                            if (list == null || list.size() <= 0) {
                                ToastUtils.showWarning("未获取到数据");
                                return;
                            }

                            bhTypeList = new ArrayList<>();
                            for (int i = 0; i < list.size(); i++) {
                                bhTypeList.add(
                                        new BaseModel(list.get(i).getId(),
                                                list.get(i).getName()));
                            }

                            final BaseSelectDialog dialog = new BaseSelectDialog();
                            dialog.setSelectCallback(new SingleSelectListener() {
                                @Override
                                public void onIndexSelected(
                                        int position) {
                                    tv_bhtype.setText(
                                            bhTypeList.get(position).getName());
                                    editRecord.setBh_type(
                                            bhTypeList.get(position).getId());
                                    editRecord.setBh_type_str(
                                            bhTypeList.get(position).getName());

                                    // A new type clears the chosen name, because names are fetched
                                    // per type. Save then requires a name to be chosen again.
                                    tv_bhname.setText("");
                                    editRecord.setBh_name("");
                                    editRecord.setBh_name_str("");
                                }

                                @Override
                                public void onAdapterBound(
                                        AdapterBaseSelect adapter) {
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
                });
    }

    /**
     * Fetches the full ld record for the current LDBM and opens the detail dialog only when the
     * response parses to a non-null object.
     */
    private void loadLdDetail() {

        RxHttpTool.getLdDetail(activity,
                selectedLd.getLDBM(),
                new TextListener() {
                    @Override
                    public void onTextSubmitted(
                            String result) {
                        try {
                            JSONObject jsonObject =
                                    new JSONObject(result);
                            String resultValue =
                                    jsonObject.getString("data");

                            GsonBuilder gsonBuilder =
                                    new GsonBuilder();
                            gsonBuilder.registerTypeAdapter(Date.class,
                                    new JsonDeserializer<Date>() {
                                        @Override
                                        public Date deserialize(
                                                JsonElement json,
                                                Type typeOfT,
                                                JsonDeserializationContext context) {
                                            return new Date(
                                                    json.getAsJsonPrimitive().getAsLong());
                                        }
                                    });
                            Gson gson =
                                    gsonBuilder.create();
                            Type type =
                                    new TypeToken<ModelLx>() {
                                    }.getType();
                            // selectedLd is replaced by a non-null detail response before the
                            // dialog opens, because showLdDetailDialog reads only selectedLd.
                            ModelLx detail = gson.fromJson(resultValue, type);

                            if (detail != null) {
                                selectedLd = detail;
                                showLdDetailDialog();

                            } else {
                                ToastUtils.showWarning("未获取到数据");
                            }
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }
                    }
                });
    }

    /**
     * Chooses which unit list to request. cls is "1" when the record's jbdw id differs from the
     * stored "yh_jbdw_id", and "2" when they match.
     */
    private void loadJbdwList() {

        String backEndJbdwId = SpUtils.getString(activity, "yh_jbdw_id");

        String recordJbdwId = editRecord.getJbdw_id();

        String cls;

        if (!recordJbdwId.equals(backEndJbdwId)) {
            cls = "1";
        } else {
            cls = "2";
        }
        // The fixed arguments 0 and 9999 are passed for every request.
        RxHttpTool.getReportJbdwList(activity,
                cls,
                0, 9999,
                new TextListener() {
                    @Override
                    public void onTextSubmitted(
                            String result) {
                        try {
                            JSONObject jsonObject =
                                    new JSONObject(
                                            result);
                            String value =
                                    jsonObject.getString(
                                            "data");
                            Gson gson =
                                    new Gson();
                            Type listType =
                                    new TypeToken<List<ModelJbdw>>() {
                                    }.getType();
                            List<ModelJbdw> list =
                                    gson.fromJson(value,
                                            listType);

                            if (list == null ||
                                    list.size() <=
                                            0) {
                                ToastUtils.showWarning("未获取到数据");
                                return;
                            }

                            jbdwList =
                                    new ArrayList<>();
                            // Null entries are skipped, and numeric ids are turned into strings
                            // for BaseModel.
                            for (int i = 0; i < list.size(); i++) {
                                if (list.get(i) != null) {
                                    jbdwList.add(
                                            new BaseModel(
                                                    String.valueOf(
                                                            list.get(
                                                                            i)
                                                                    .getId()),
                                                    list.get(i)
                                                            .getName()));
                                }
                            }

                            final BaseSelectDialog dialog =
                                    new BaseSelectDialog();
                            dialog.setSelectCallback(
                                    new SingleSelectListener() {
                                        @Override
                                        public void onIndexSelected(
                                                int position) {
                                            tv_jbdw_name.setText(
                                                    jbdwList.get(
                                                                    position)
                                                            .getName());
                                            editRecord.setJbdw_id(
                                                    jbdwList.get(
                                                                    position)
                                                            .getId());
                                            editRecord.setJbdw_name(
                                                    jbdwList.get(
                                                                    position)
                                                            .getName());
                                        }

                                        @Override
                                        public void onAdapterBound(
                                                AdapterBaseSelect adapter) {
                                            dialog.setItems(
                                                    jbdwList);

                                            // This dialog always uses the handling unit title,
                                            // unlike the dialog built in fillForm.
                                            String title = "接办单位";

                                            dialog.setTitle(
                                                    title);
                                        }
                                    });
                            dialog.show(activity.getSupportFragmentManager(),
                                    BaseSelectDialog.class.getSimpleName());
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }
                    }
                });
    }

    /**
     * Binds the views, then loads the record. It must run after initView, and fillForm at the end
     * depends on areaLevel and editRecord set here.
     */
    private void loadRecord() {
        ButterKnife.bind(this);
        this.locateLastKnown();
        this.photoTool = new PhotoTool(activity, this);

        // The screen requires an "id" extra in the starting intent.
        this.recordId = this.getIntent().getExtras().getString("id");
        this.areaLevel = SpUtils.getString(activity, "area_level");

        // Looks up the single stored row whose Id equals recordId.
        this.originalRecord =
                RxGreenDaoHelper.getDaoSession().getModelConstructRecordDao().queryBuilder().
                        where(ModelConstructRecordDao.Properties.Id.eq(this.recordId)).unique();

        // Copies every listed field except the id, so changes stay off the stored row until save
        // or delete sets the id.
        editRecord = new ModelConstructRecord();
        editRecord.setType(originalRecord.getType());
        editRecord.setType_bm(originalRecord.getType_bm());
        editRecord.setType_name(originalRecord.getType_name());
        editRecord.setIs_yesno(originalRecord.getIs_yesno());
        editRecord.setXz_id(originalRecord.getXz_id());
        editRecord.setXz_name(originalRecord.getXz_name());
        editRecord.setLxbm(originalRecord.getLxbm());
        editRecord.setLxmc(originalRecord.getLxmc());
        editRecord.setLdbm(originalRecord.getLdbm());
        editRecord.setZh_wz(originalRecord.getZh_wz());
        editRecord.setLon(originalRecord.getLon());
        editRecord.setLat(originalRecord.getLat());
        editRecord.setVoice_name(originalRecord.getVoice_name());
        editRecord.setVoice_path(originalRecord.getVoice_path());
        editRecord.setVoice_length(originalRecord.getVoice_length());
        editRecord.setBh_type(originalRecord.getBh_type());
        editRecord.setBh_type_str(originalRecord.getBh_type_str());
        editRecord.setBh_name(originalRecord.getBh_name());
        editRecord.setBh_name_str(originalRecord.getBh_name_str());
        editRecord.setImgs(originalRecord.getImgs());
        editRecord.setContent(originalRecord.getContent());
        editRecord.setRemark(originalRecord.getRemark());
        editRecord.setJbdw_id(originalRecord.getJbdw_id());
        editRecord.setJbdw_name(originalRecord.getJbdw_name());
        editRecord.setLevel_type(originalRecord.getLevel_type());
        editRecord.setDone_time(originalRecord.getDone_time());
        editRecord.setUser_id(originalRecord.getUser_id());
        editRecord.setCollection_time(originalRecord.getCollection_time());
        editRecord.setStatus(originalRecord.getStatus());

        this.fillForm();
    }

    /**
     * Reads only the GPS provider's last fix. Coordinates are formatted to eight decimals and
     * parsed back. With no fix, latitude and longitude keep their previous values.
     */
    @SuppressLint("MissingPermission")
    private void locateLastKnown() {
        Location location = this.locationManager.getLastKnownLocation(LocationManager.GPS_PROVIDER);
        if (location != null) {
            longitude = Double.parseDouble(
                    StringUtils.formatDecimal(location.getLongitude(), 8));
            latitude = Double.parseDouble(
                    StringUtils.formatDecimal(location.getLatitude(), 8));
        }
    }

    /**
     * Removes the entry at the adapter's position and redraws the grid.
     */
    @Override
    public void onPositionRemoved(int position) {
        this.imgList.remove(position);
        this.imgAdapter.notifyDataSetChanged();
    }

    /**
     * A tap on the placeholder starts a capture, but only while fewer than nine photos exist. With
     * eight photos the size is 9 and capture is allowed; with nine photos the size is 10 and the
     * warning is shown. A tap on a photo opens the viewer.
     */
    @Override
    public void onPositionSelected(int position) {
        if ("add".equals(this.imgList.get(position).get("img_name"))) {
            if (this.imgList.size() > 9) {
                ToastUtils.showWarning("照片不能超过9张");
                return;
            }
            this.photoTool.takePhoto(this);

        } else {
            List<Map<String, String>> localImgs =
                    new ArrayList<>();

            // The placeholder is left out of the viewer list. Photos come before it, so the tapped
            // position still points at the same image.
            for (int i = 0; i < imgList.size() - 1; i++) {
                localImgs.add(imgList.get(i));
            }

            ArrayList<String> localImgUrls = new ArrayList<>();
            for (int i = 0; i < localImgs.size(); i++) {
                localImgUrls.add(
                        localImgs.get(i).get("img_path"));
            }

            // The viewer shows the local paths, starts at the tapped photo, shows its index,
            // allows downloading to FileConstants.downloadDir and uses a placeholder image while
            // loading.
            PictureConfig config = new PictureConfig.Builder()
                    .setListData(localImgUrls)
                    .setPosition(position)
                    .setDownloadPath(FileConstants.downloadDir)
                    .setIsShowNumber(true).
                            needDownload(true).
                            setPlacrHolder(R.mipmap.z_round_fill3).
                            build();

            ImagePagerActivity.startActivity(this, config);
        }
    }

    /**
     * Live updates are ignored; coordinates come only from locateLastKnown during loadRecord.
     */
    @Override
    public void onLocationUpdate(Location location) {}
}
