/*
 * Lets a user edit or delete one locally stored problem record. onCreate lays out the screen
 * first; initData then reads the record by id through greenDAO and copies it into detailModel, and
 * bindRecord fills the form from that copy. Pickers, the done-time dialog, the voice recorder and
 * the photo grid write their choices into detailModel and into imgList, whose last entry is kept
 * as an "add" placeholder. Option lists for disease type, disease name, handling unit and road
 * sections are fetched through RxHttpTool, and the "data" field of each response is parsed with
 * Gson. The done button validates the copy, rebuilds the stake position and the image JSON, then
 * updates the stored row; the delete link removes that row after confirmation.
 */
package onemap.peldavio.com.gjonemap.maintain_safe.ui;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.location.Location;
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
import com.google.gson.JsonDeserializer;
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
import onemap.peldavio.com.gjonemap.dao.ModelMaintainSafeRecordDao;
import onemap.peldavio.com.gjonemap.dialog.adapter.AdapterBaseSelect;
import onemap.peldavio.com.gjonemap.dialog.model.BaseModel;
import onemap.peldavio.com.gjonemap.dialog.ui.BaseSelectDialog;
import onemap.peldavio.com.gjonemap.greendao.RxGreenDaoHelper;
import onemap.peldavio.com.gjonemap.dialogcallback.listener.SingleSelectListener;
import onemap.peldavio.com.gjonemap.maintain_safe.adapter.MaintainSafeImgAdapter;
import onemap.peldavio.com.gjonemap.maintain_safe.model.ModelBhName;
import onemap.peldavio.com.gjonemap.maintain_safe.model.ModelBhType;
import onemap.peldavio.com.gjonemap.maintain.model.ModelJbdw;
import onemap.peldavio.com.gjonemap.maintain_safe.model.ModelLx;
import onemap.peldavio.com.gjonemap.maintain_safe.model.ModelMaintainSafeRecord;
import onemap.peldavio.com.gjonemap.maintain_safe.tools.RiskLevelUtils;
import onemap.peldavio.com.gjonemap.maintain_safe.tools.RxHttpTool;
import onemap.guojiao.com.gjonemap.callback7.IntActionListener;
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
 * Editing screen for one locally stored problem record, looked up by the "id" intent extra. Edits
 * go to a copy (detailModel), which is written back over the stored row on save or used to delete
 * it.
 */
public class MaintainSafeMeDetailEditActivity extends ActivityBaseLocation implements IntActionListener, PhotoTool.PhotoCallBack{

    @BindView(R.id.tv_lxbm)
    TextView tv_lxbm;
    @BindView(R.id.tv_jbdw_name)
    TextView tv_jbdw_name;
    @BindView(R.id.tv_jbdw_name_desc)
    TextView tv_jbdw_name_desc;
    @BindView(R.id.et_content)
    EditText et_content;
    @BindView(R.id.recyclerview_img)
    RecyclerView recyclerview_img;
    @BindView(R.id.tv_level_type)
    TextView tv_level_type;
    @BindView(R.id.z_remark)
    LinearLayout z_remark;
    @BindView(R.id.tv_voice_length)
    TextView tv_voice_length;
    @BindView(R.id.z_voice_record)
    LinearLayout z_voice_record;
    @BindView(R.id.z_voice_play)
    LinearLayout z_voice_play;
    /**
     * Stake-position row. bindRecord shows it for type codes 1, 5, 6 and 7 and hides it for 2, 3
     * and 4.
     */
    @BindView(R.id.z_zhwz)
    RelativeLayout z_zhwz;
    @BindView(R.id.tv_bhtype)
    TextView tv_bhtype;
    @BindView(R.id.tv_bhname)
    TextView tv_bhname;
    @BindView(R.id.tv_collect_time)
    TextView tv_collect_time;
    @BindView(R.id.tv_wt_type)
    TextView tv_wt_type;
    @BindView(R.id.et_remark)
    EditText et_remark;
    @BindView(R.id.tv_done_time)
    TextView tv_done_time;
    /**
     * Done-time row. bindRecord shows it only when the record's jbdw_id equals the "yh_safe_id"
     * value read from SpUtils.
     */
    @BindView(R.id.z_done_time)
    LinearLayout z_done_time;

    /**
     * Built in initData with this activity as its PhotoCallBack. onActivityResult forwards results
     * to it, and onSelect starts a capture with takePhoto.
     */
    private PhotoTool photoTool;
    private MaintainSafeImgAdapter imgAdapter;
    /**
     * Photo entries, each a map with "img_name" and "img_path". The last entry is an "add"
     * placeholder with an empty path, which gives the grid its add tile. Saving, the viewer and
     * the nine-photo limit all skip or count that entry, so two photos give a list of size 3.
     */
    private List<Map<String,String>> imgList;
    /**
     * Option lists rebuilt as id/name pairs by each fetch, before its select dialog opens. The
     * handling-unit click reuses jbdwList once it is filled, so only the first tap makes a
     * request.
     */
    List<BaseModel> bhNameList;
    List<BaseModel> jbdwList;
    List<BaseModel> bhTypeList;

    /**
     * Working copy that the form reads from and the pickers write to. Content, remark, stake
     * position, image JSON and id are applied to it only when the done button is pressed.
     */
    ModelMaintainSafeRecord detailModel;
    /**
     * Value of the "id" intent extra. It is used only to query the stored record.
     */
    private String recordId;
    /**
     * Row read from greenDAO. After the copy is made, it is used only as the source of the id for
     * update and delete.
     */
    private ModelMaintainSafeRecord originalRecord;

    /**
     * Integer part of the stake position. Together with et_stake_num_small it is split from, and
     * rebuilt into, a zh_wz such as "K12.005".
     */
    @BindView(R.id.et_stake_num)
    EditText et_stake_num;
    @BindView(R.id.et_stake_num_small)
    EditText et_stake_num_small;
    @BindView(R.id.tv_xz_name)
    TextView tv_xz_name;

    /**
     * Passes every result on to photoTool so it can handle camera results. photoTool is null only
     * until initData has run.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (photoTool != null) {
            photoTool.onActivityResult(requestCode, resultCode, data);
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // initView must run first: it calls setContentView, and ButterKnife.bind in initData needs
        // the inflated views.
        initView();
        initData();
    }

    /**
     * Inserts a new photo in front of the placeholder: the placeholder is removed, the photo is
     * appended, then a fresh placeholder is appended. For example, [a, add] becomes [a, b, add]. A
     * null file leaves the list unchanged.
     */
    @Override
    public void onPhotoCallBack(File file) {
        if (file != null) {
            imgList.remove(imgList.size() - 1);
            Map<String, String> map = new HashMap<>();
            map.put("img_name", file.getName());
            map.put("img_path", file.getAbsolutePath());
            imgList.add(map);
            Map<String, String> addMap = new HashMap<>();
            addMap.put("img_name", "add");
            addMap.put("img_path", "");
            imgList.add(addMap);
            imgAdapter.notifyDataSetChanged();
        }
    }

    /**
     * Binds views, reads the last location, loads the record and builds the copy, in that order.
     * The intent must carry an "id" extra that matches a stored row. unique() returns null when no
     * row matches, and the copying below would then fail on originalRecord.
     */
    private void initData() {
        ButterKnife.bind(this);
        // Runs before bindRecord because loadLdList, called from there, sends the coordinates this
        // sets.
        initLocation();
        photoTool = new PhotoTool(countyView, this);
        Bundle extras = getIntent().getExtras();
        recordId = extras.getString("id");

        SpUtils.getString(countyView, "area_level");
        originalRecord = RxGreenDaoHelper.getDaoSession()
                .getModelMaintainSafeRecordDao()
                .queryBuilder().where(ModelMaintainSafeRecordDao.Properties.Id.eq(recordId)).unique();
        // detailModel is a field-by-field copy of the stored record and does not carry its id. The
        // id is set from originalRecord only at save or delete, so the update or delete hits the
        // stored row.
        detailModel = new ModelMaintainSafeRecord();
        detailModel.setType(originalRecord.getType());
        detailModel.setType_bm(originalRecord.getType_bm());
        detailModel.setType_name(originalRecord.getType_name());
        detailModel.setIs_yesno(originalRecord.getIs_yesno());
        detailModel.setXz_id(originalRecord.getXz_id());
        detailModel.setXz_name(originalRecord.getXz_name());
        detailModel.setLxbm(originalRecord.getLxbm());
        detailModel.setLxmc(originalRecord.getLxmc());
        detailModel.setLdbm(originalRecord.getLdbm());
        detailModel.setZh_wz(originalRecord.getZh_wz());
        detailModel.setLon(originalRecord.getLon());
        detailModel.setLat(originalRecord.getLat());
        detailModel.setVoice_name(originalRecord.getVoice_name());
        detailModel.setVoice_path(originalRecord.getVoice_path());
        detailModel.setVoice_length(originalRecord.getVoice_length());
        detailModel.setBh_type(originalRecord.getBh_type());
        detailModel.setBh_type_str(originalRecord.getBh_type_str());
        detailModel.setBh_name(originalRecord.getBh_name());
        detailModel.setBh_name_str(originalRecord.getBh_name_str());
        detailModel.setImgs(originalRecord.getImgs());
        detailModel.setContent(originalRecord.getContent());
        detailModel.setRemark(originalRecord.getRemark());
        detailModel.setJbdw_id(originalRecord.getJbdw_id());
        detailModel.setJbdw_name(originalRecord.getJbdw_name());
        detailModel.setLevel_type(originalRecord.getLevel_type());
        detailModel.setDone_time(originalRecord.getDone_time());
        detailModel.setUser_id(originalRecord.getUser_id());
        detailModel.setCollection_time(originalRecord.getCollection_time());
        detailModel.setStatus(originalRecord.getStatus());

        bindRecord();
    }

    /**
     * 初始化定位信息
     */
    @SuppressLint("MissingPermission")
    private void initLocation() {

        // Uses only the last cached GPS fix and requests no new one. When no fix is cached,
        // nameEdit and capacityEdit keep whatever values they already hold.
        Location location = locationManager.getLastKnownLocation(locationManager.GPS_PROVIDER);
        if (location != null) {
            // Each coordinate goes through StringUtils.formatDecimal with 8 digits and is parsed
            // back. nameEdit receives the longitude and capacityEdit the latitude.
            nameEdit = Double.parseDouble(StringUtils.formatDecimal(location.getLongitude(), 8));
            capacityEdit = Double.parseDouble(StringUtils.formatDecimal(location.getLatitude(), 8));
        }

    }

    private void initView() {
        StatusBarTool.setStatusBarColor2(this, R.color.color_tool_blue);
        StatusBarTool.applyStatusBarMode(this);
        setContentView(R.layout.activity_maintain_safe_me_edit_detail);
        setToolbarTitle("问题记录编辑");
    }

    /**
     * Fills the form from detailModel, sets up the photo grid and the road-section row, and
     * registers the handling-unit and done-time click handlers. Fields tested with isEmpty keep
     * the layout's own text when the value is empty.
     */
    private void bindRecord() {
        if (detailModel == null) {
            return;
        }
        // This stored id is compared with detailModel's jbdw_id. The result decides the role
        // label, whether the done-time row shows, and, in showJbdwDialog, which report type is
        // requested.
        String value = SpUtils.getString(countyView, "yh_safe_id");
        if (!StringUtils.isEmpty(detailModel.getCollection_time())){
            String time = DateUtils.formatDate(detailModel.getCollection_time(), "yyyy-MM-dd");
            tv_collect_time.setText(time);
        }
        if (!StringUtils.isEmpty(detailModel.getXz_name())){
            tv_xz_name.setText(detailModel.getXz_name());
        }
        if (!StringUtils.isEmpty(detailModel.getLxbm())){
            // lxbm is kept in a field because loadLdList sends it with the request. It stays unset
            // when the record has no route code.
            lxbm = detailModel.getLxbm();
            tv_lxbm.setText(detailModel.getLxbm());
        }
        if (!StringUtils.isEmpty(detailModel.getZh_wz())){
            String str = detailModel.getZh_wz();
            // Parses a zh_wz of the form K<int>.<fraction>. "K12.005" splits into "K12" and "005",
            // and dropping the first character gives "12". Any value that does not split into
            // exactly two parts, such as "K12", leaves both stake fields empty.
            String[] split = str.split("\\.");
            if (split.length == 2) {
                et_stake_num.setText(split[0].substring(1, split[0].length()));
                et_stake_num_small.setText(split[1]);
            }
        }
        if (!StringUtils.isEmpty(detailModel.getLevel_type())) {
            tv_level_type.setText(detailModel.getLevel_type());
        }
        // Maps the type code to its label and toggles the stake-position row. Any code outside 1
        // to 7 leaves both the label and the row as the layout defines them.
        if ("1".equals(detailModel.getType())) {
            tv_wt_type.setText("路基路面");
            z_zhwz.setVisibility(View.VISIBLE);
        }else if ("2".equals(detailModel.getType())) {
            tv_wt_type.setText("桥梁");
            z_zhwz.setVisibility(View.GONE);
        }else if ("3".equals(detailModel.getType())) {
            tv_wt_type.setText("隧道");
            z_zhwz.setVisibility(View.GONE);
        }else if ("4".equals(detailModel.getType())) {
            tv_wt_type.setText("渡口");
            z_zhwz.setVisibility(View.GONE);
        }else if ("5".equals(detailModel.getType())) {
            tv_wt_type.setText("日常养护");
            z_zhwz.setVisibility(View.VISIBLE);
        }else if ("6".equals(detailModel.getType())) {
            tv_wt_type.setText("安防设施");
            z_zhwz.setVisibility(View.VISIBLE);
        }else if ("7".equals(detailModel.getType())) {
            tv_wt_type.setText("绿化");
            z_zhwz.setVisibility(View.VISIBLE);
        }
        if (!StringUtils.isEmpty(detailModel.getBh_type_str())){
            tv_bhtype.setText(detailModel.getBh_type_str());
        }
        if (!StringUtils.isEmpty(detailModel.getBh_name_str())){
            tv_bhname.setText(detailModel.getBh_name_str());
        }

        if (!StringUtils.isEmpty(detailModel.getJbdw_name())) {
            tv_jbdw_name.setText(detailModel.getJbdw_name());
        }
        if (!StringUtils.isEmpty(detailModel.getJbdw_name())) {
            tv_jbdw_name.setText(detailModel.getJbdw_name());
        }

        // jbdw_id must be non-null here because equals is called on it. On a match the stored done
        // time is shown as yyyy-MM-dd.
        if (detailModel.getJbdw_id().equals(value)) {
            z_done_time.setVisibility(View.VISIBLE);
            if (!StringUtils.isEmpty(detailModel.getDone_time())){
                String str = DateUtils.formatDate(detailModel.getDone_time(), "yyyy-MM-dd");
                tv_done_time.setText(str);
            }
        }else {
            z_done_time.setVisibility(View.GONE);
        }
        if (!StringUtils.isEmpty(detailModel.getContent())){
            et_content.setText(detailModel.getContent());
        }
        // Remark is set whenever it is non-null, even when empty, while the other text fields are
        // tested with isEmpty.
        if (detailModel.getRemark() != null){
            et_remark.setText(detailModel.getRemark());
        }
        // A stored voice path shows the play row with the formatted length; otherwise only the
        // record row is visible.
        if (!StringUtils.isEmpty(detailModel.getVoice_path())) {
            tv_voice_length.setText(DateUtils.formatVoiceLength(detailModel.getVoice_length()));
            z_voice_play.setVisibility(View.VISIBLE);
            z_voice_record.setVisibility(View.GONE);
        }else {
            z_voice_play.setVisibility(View.GONE);
            z_voice_record.setVisibility(View.VISIBLE);
        }

        // imgs holds a JSON array of string maps. Gson returns null for JSON null, and that is
        // replaced with an empty list. In both branches the placeholder is appended last.
        if (!StringUtils.isEmpty(detailModel.getImgs())){

            Gson gson = new Gson();
            Type type = new TypeToken<List<Map<String, String>>>(){}.getType();
            imgList = gson.fromJson(detailModel.getImgs(), type);
            if (imgList == null) {
                imgList = new ArrayList<>();
            }
            Map<String, String> imgMap = new HashMap<>();
            imgMap.put("img_name", "add");
            imgMap.put("img_path", "");
            imgList.add(imgMap);
        }else {
            imgList = new ArrayList<>();
            Map<String, String> imgMap = new HashMap<>();
            imgMap.put("img_name", "add");
            imgMap.put("img_path", "");
            imgList.add(imgMap);
        }

        //照片部分
        GridLayoutManager linearLayoutManager = new GridLayoutManager(countyView, 3);
        recyclerview_img.setLayoutManager(linearLayoutManager);
        // The adapter receives imgList itself, so later in-place changes need only
        // notifyDataSetChanged. This activity is passed as the listener because it implements
        // IntActionListener.
        imgAdapter = new MaintainSafeImgAdapter(imgList, true, this);
        imgAdapter.bindToRecyclerView(recyclerview_img);

        ldContainer = findViewById(R.id.ll_ld_wrapper);
        tvLxmc = findViewById(R.id.tv_lxmc);
        tvLdbm = findViewById(R.id.tv_ldbm);

        TextView tv_land_detail = findViewById(R.id.tv_land_detail);
        tv_land_detail.setOnClickListener((v) -> {
            loadLdDetail();
        });

        // Seeds lx from the stored route and section codes. The row then shows them at once, and
        // loadLdDetail has a section code even if the nearby-section request returns nothing or no
        // match.
        lx = new ModelLx();
        lx.setLXBM(detailModel.getLxbm());
        lx.setLDBM(detailModel.getLdbm());
        lx.setLXMC(detailModel.getLxmc());

        ldContainer.setVisibility(View.VISIBLE);

        tvLxmc.setText(lx.getLXMC());
        tvLdbm.setText(lx.getLDBM());

        // isAuto true means an empty result shows no toast.
        loadLdList(true);

        if (!detailModel.getJbdw_id().equals(value)) {
            tv_jbdw_name_desc.setText("上报单位");
        }else {
            tv_jbdw_name_desc.setText("接办单位");
        }
        // Opens the picker directly when an earlier fetch filled jbdwList; otherwise
        // showJbdwDialog fetches the list and then opens it.
        tv_jbdw_name.setOnClickListener(view -> {
            if (jbdwList != null && jbdwList.size() > 0) {
                BaseSelectDialog<BaseModel> select = new BaseSelectDialog<>();
                select.setSelectCallback(new JbdwSelectCallback(this, select));
                select.show(countyView.getSupportFragmentManager(), BaseSelectDialog.class.getSimpleName());
            }else {
                showJbdwDialog();
            }
        });
        tv_done_time.setOnClickListener(view -> {
            // Offers years from the current year to five years ahead, and the day column is
            // hidden.
            DatePickerDialog2 datePickerDialog = new DatePickerDialog2(countyView, DateUtils.getCurrentYear(), DateUtils.getCurrentYear() + 5);
            datePickerDialog.getConfirmButton().setOnClickListener(view2 -> {
                // Joins year, month and day with dashes and no zero padding, then parses the text
                // with the yyyy-MM-dd pattern.
                Date dt2 = DateUtils.parseDate("yyyy-MM-dd", datePickerDialog.getYear() + "-" + datePickerDialog.getMonth() + "-" + datePickerDialog.getDay());
                // Today is formatted and parsed again so both values fall at the start of the day.
                // A chosen day equal to today passes; only earlier days are rejected, and the
                // dialog stays open.
                Date dt3 = DateUtils.parseDate("yyyy-MM-dd", DateUtils.getCurrentDate("yyyy-MM-dd"));
                DateUtils.getCurrentDate("yyyy-MM-dd");
                if (dt2.getTime() < dt3.getTime()) {
                    ToastUtils.showInfo("时间不能小于当前时间");
                }else {
                    // The model gets DateUtils.formatDate of the chosen date, while the label is
                    // built from the picker's year, month and day with Chinese unit characters.
                    detailModel.setDone_time(DateUtils.formatDate(dt2));
                    tv_done_time.setText(datePickerDialog.getYear() + "年" + datePickerDialog.getMonth() + "月" + datePickerDialog.getDay() + "日");
                    datePickerDialog.dismiss();
                }
            });
            datePickerDialog.getCancelButton().setOnClickListener(view2 -> {
                datePickerDialog.dismiss();
            });
            datePickerDialog.setDayVisible(false);
            datePickerDialog.setCancelable(false);
            datePickerDialog.show();
        });

    }

    /**
     * Dispatches clicks on the views bound through ButterKnife by view id.
     */
    @OnClick({R.id.ll_arrow_back, R.id.tv_jbdw_name,R.id.tv_bhtype,R.id.tv_bhname,R.id.tv_level_type
            ,R.id.z_voice_play,R.id.z_voice_record,R.id.btn_done,R.id.tv_delete_record})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_delete_record:
                deleteRecord();
                break;
            case R.id.btn_done:

                // Content and remark are copied into detailModel before validation, so they are kept
                // on the copy even when a check below returns early.
                String content = et_content.getText().toString();
                detailModel.setContent(content);
                String remark = et_remark.getText().toString();
                detailModel.setRemark(remark);

                // The checks run in this order and stop at the first failure with a toast: town,
                // route code, disease type, disease name, handling unit, content, photos. Nothing
                // is written until all of them pass.
                if (StringUtils.isEmpty(detailModel.getXz_id())) {
                    ToastUtils.showInfo("请选择所属乡镇");
                    return;
                }
                if (StringUtils.isEmpty(detailModel.getLxbm())) {
                    ToastUtils.showInfo("请选择路线编码");
                    return;
                }
                if (StringUtils.isEmpty(detailModel.getBh_type())) {
                    ToastUtils.showInfo("请选择病害类型");
                    return;
                }
                if (StringUtils.isEmpty(detailModel.getBh_name())) {
                    ToastUtils.showInfo("请选择病害名称");
                    return;
                }
                // zh_wz is rebuilt only when both stake fields are filled; otherwise the copied
                // value stays. The fraction is left-padded to three digits: "5" gets "00" in
                // front, so 12 and 5 give "K12.005". With three or more digits nothing is added,
                // so "1234" gives "K12.1234".
                if (!StringUtils.isEmpty(et_stake_num.getText().toString()) && !StringUtils.isEmpty(et_stake_num_small.getText().toString())) {
                    String m = et_stake_num_small.getText().toString();
                    String zh_wz = "K" + et_stake_num.getText().toString()+ "." + "000".substring(Math.min(3, m.length())) + m;
                    detailModel.setZh_wz(zh_wz);
                }
                if (StringUtils.isEmpty(detailModel.getJbdw_id())) {
                    ToastUtils.showInfo("请选择接办单位");
                    return;
                }
                if (StringUtils.isEmpty(content)) {
                    ToastUtils.showInfo("请对问题进行文字描述");
                    return;
                }

                // A size of one means the list holds only the placeholder, so no photo has been
                // taken.
                if (imgList == null || imgList.size() <= 1) {
                    ToastUtils.showInfo("请拍摄照片");
                    return;
                }
                // Copies every entry except the trailing placeholder, so [a, b, add] is stored as
                // the JSON array [a, b].
                List<Map<String,String>> imgs = new ArrayList<>();
                for (int x = 0; x < imgList.size() - 1; x++) {
                    imgs.add(imgList.get(x));
                }
                Gson gson = new Gson();
                detailModel.setImgs(gson.toJson(imgs));
                // greenDAO updates by primary key, so the stored row's id must be set on the copy
                // first. The screen stays open after a save.
                detailModel.setId(originalRecord.getId());
                RxGreenDaoHelper.getDaoSession().getModelMaintainSafeRecordDao().update(detailModel);
                ToastUtils.showSuccess("保存成功");

                break;
            case R.id.z_voice_play:
                // Returns without any other action when VoiceRecorderView.checkPermissions reports
                // false.
                if (!VoiceRecorderView.checkPermissions(countyView)) {
                    return;
                }
                // With an existing recording the user is asked before it is replaced; without one,
                // recording starts directly.
                if (!StringUtils.isEmpty(detailModel.getVoice_path())){
                    confirmReRecord();
                }else {
                    showVoiceRecordDialog();
                }

                break;
            case R.id.z_voice_record:
                if (!VoiceRecorderView.checkPermissions(countyView)) {
                    return;
                }
                showVoiceRecordDialog();
                break;
            case R.id.tv_bhtype:
                if (detailModel == null) {
                    return;
                }
                showBhTypeDialog();
                break;
            case R.id.tv_bhname:
                // The disease-name list is fetched by bh_type, so a type must be chosen first.
                if (detailModel == null || StringUtils.isEmpty(detailModel.getBh_type())) {
                    ToastUtils.showInfo("请选择病害类型");
                    return;
                }
                showBhNameDialog();
                break;
            case R.id.tv_level_type:
                // The chosen risk level's display name, not an id, is stored as level_type and
                // shown in the field.
                List<BaseModel> riskLevels = RiskLevelUtils.getRiskLevels();
                BaseSelectDialog<BaseModel> select1 = new BaseSelectDialog<>();
                select1.setSelectCallback(new SingleSelectListener() {
                    @Override
                    public void onIndexSelected(int position) {
                        tv_level_type.setText(riskLevels.get(position).getName());
                        detailModel.setLevel_type(riskLevels.get(position).getName());
                    }

                    @Override
                    public void onAdapterBound(AdapterBaseSelect adapter) {
                        // Items and title are set once the dialog reports that its adapter is
                        // bound.
                        select1.setItems(riskLevels);
                        select1.setTitle("任务级别");
                    }
                });
                select1.show(countyView.getSupportFragmentManager(), BaseSelectDialog.class.getSimpleName());

                break;
            case R.id.tv_jbdw_name:
                showJbdwDialog();
                break;

            case R.id.ll_arrow_back:
                // Hides the keyboard and closes the screen. Edits held only in detailModel are not
                // written to the database.
                KeyboardUtils.hideKeyboard(countyView);
                ActivityUtils.finishActivity(countyView);
                break;
        }

    }
    private TextView tvLxmc;
    private TextView tvLdbm;
    /**
     * Route code sent by loadLdList. It is set only from a non-empty stored lxbm.
     */
    private String lxbm;
    /**
     * Sections returned by loadLdList, searched for the one whose LDBM matches the record's ldbm.
     */
    private List<ModelLx> ldList;
    /**
     * Section shown in the route row. It is seeded in bindRecord, replaced by a match in
     * loadLdList, and replaced with full details by loadLdDetail before showLdDetailDialog reads
     * it.
     */
    private ModelLx lx;
    /**
     * Wrapper of the route row. It is found by id and made visible in bindRecord and again after a
     * successful section load.
     */
    private LinearLayout ldContainer;

    /**
     * Removes the entry at the position the adapter reports and redraws. The adapter holds this
     * same list, so its positions are imgList indexes.
     */
    @Override
    public void onDelete(int position) {
        imgList.remove(position);
        imgAdapter.notifyDataSetChanged();
    }

    @Override
    public void onLocationChanged(Location location) {

    }

    /**
     * Tapping the placeholder starts a photo capture; tapping any other tile opens the full-screen
     * viewer at that photo.
     */
    @Override
    public void onSelect(int position) {
        if ("add".equals(imgList.get(position).get("img_name"))) {
            // imgList counts the placeholder. A size of 10 means nine photos and blocks another,
            // while at size 9 (eight photos) one more may be taken, so photos are capped at nine.
            if (imgList.size() > 9) {
                ToastUtils.showInfo("照片不能超过9张");
                return;
            }
            photoTool.takePhoto(this);
        } else {
            // The viewer gets only real photo paths, in the same order. Because the placeholder is
            // last, position already indexes the tapped photo in that list.
            List<Map<String, String>> data = new ArrayList<>();
            for (int x = 0; x < imgList.size() - 1; x++) {
                data.add(imgList.get(x));
            }

            List<String> imgUrls = new ArrayList<>();
            for (int i = 0; i < data.size(); i++) {
                imgUrls.add(data.get(i).get("img_path"));
            }
            PictureConfig pictureConfig = new PictureConfig.Builder()
                    .setListData((ArrayList<String>) imgUrls)
                    .setPosition(position)                             //图片下标（从第position张图片开始浏览）
                    .setDownloadPath(FileConstants.downloadDir)        //图片下载保存地址
                    .setIsShowNumber(true)                             //是否显示数字下标
                    .needDownload(true)                                //是否显示下载按钮
                    .setPlacrHolder(R.drawable.place_holder)           //占位图
                    .build();
            ImagePagerActivity.startActivity(this, pictureConfig);
        }
    }

    /**
     * Requests road sections for lxbm, passing capacityEdit (latitude) before nameEdit
     * (longitude). The response moves the row to the section matching the record's ldbm.
     */
    private void loadLdList(boolean isAuto) {
        RxHttpTool.getLdList(countyView, lxbm, String.valueOf(capacityEdit), String.valueOf(nameEdit), response ->{
            try {
                JSONObject result = new JSONObject(response);
                String data = result.getString("data");
                GsonBuilder gsonb = new GsonBuilder();
                // Dates in the section JSON arrive as numbers and are read as epoch milliseconds.
                JsonDeserializer<Date> dateDeserializer = (json, typeOfT, context) -> {
                    return new Date(json.getAsJsonPrimitive().getAsLong());
                };
                gsonb.registerTypeAdapter(Date.class, dateDeserializer);
                Gson gson = gsonb.create();
                ldList = gson.fromJson(data, new LxListTypeToken(this).getType());
                // An empty or missing list ends here and keeps the seeded lx. The "no data" toast
                // appears only when isAuto is false.
                if (ldList == null || ldList.size() <= 0) {
                    if (!isAuto) {
                        ToastUtils.showInfo("暂无数据");
                    }
                    return;
                }
                for (int x = 0; x < ldList.size(); x++) {
                    // Takes the first section whose LDBM equals the record's ldbm. Without a
                    // match, lx keeps its previous value, so the row text and ldbm stay the same.
                    // detailModel's ldbm must be non-null for equals.
                    if (detailModel != null && detailModel.getLdbm().equals(ldList.get(x).getLDBM())) {
                        lx = ldList.get(x);
                        break;
                    }
                }
                ldContainer.setVisibility(View.VISIBLE);
                tvLxmc.setText(lx.getLXMC());
                tvLdbm.setText(lx.getLDBM());
                // Writes the section code back so the copy matches what the row shows.
                detailModel.setLdbm(lx.getLDBM());
            } catch (JSONException e) {
                // A malformed response is only printed, and the form stays as it was.
                e.printStackTrace();
            }
        });

    }

    /**
     * Fetches disease types for the record's type and rebuilds bhTypeList from their ids and
     * names. It then opens the picker with BhTypeSelectCallback. An empty or missing list only
     * shows a toast and leaves the previous bhTypeList in place.
     */
    private void showBhTypeDialog() {
        RxHttpTool.getBhTypeList(countyView, detailModel.getType(),result ->{
            try {
                JSONObject jsonObject = new JSONObject(result);
                String data = jsonObject.getString("data");
                List<ModelBhType> modelBhNames = new Gson().fromJson(data, new BhTypeListTypeToken(this).getType());

                if (modelBhNames == null || modelBhNames.size() <= 0) {
                    ToastUtils.showInfo("暂无数据");
                    return;
                }
                bhTypeList = new ArrayList<>();
                for (int x = 0; x < modelBhNames.size(); x++) {
                    BaseModel baseModel = new BaseModel(modelBhNames.get(x).getId(), modelBhNames.get(x).getName());
                    bhTypeList.add(baseModel);
                }
                BaseSelectDialog<BaseModel> select = new BaseSelectDialog<>();
                select.setSelectCallback(new BhTypeSelectCallback(this, select));
                select.show(countyView.getSupportFragmentManager(), BaseSelectDialog.class.getSimpleName());

            } catch (JSONException e) {
                e.printStackTrace();
            }
        });
    }

    /**
     * Fetches disease names for the chosen bh_type, rebuilds bhNameList from their ids and names,
     * and opens the picker with BhNameSelectCallback. An empty result only shows a toast.
     */
    private void showBhNameDialog() {
        RxHttpTool.getBhNameList(countyView, detailModel.getBh_type(),result ->{
            try {
                JSONObject jsonObject = new JSONObject(result);
                String data = jsonObject.getString("data");
                List<ModelBhName> modelBhNames = new Gson().fromJson(data, new BhNameListTypeToken(this).getType());

                if (modelBhNames == null || modelBhNames.size() <= 0) {
                    ToastUtils.showInfo("暂无数据");
                    return;
                }
                bhNameList = new ArrayList<>();
                for (int x = 0; x < modelBhNames.size(); x++) {
                    BaseModel baseModel = new BaseModel(modelBhNames.get(x).getId(), modelBhNames.get(x).getName());
                    bhNameList.add(baseModel);
                }
                BaseSelectDialog<BaseModel> select = new BaseSelectDialog<>();
                select.setSelectCallback(new BhNameSelectCallback(this, select));
                select.show(countyView.getSupportFragmentManager(), BaseSelectDialog.class.getSimpleName());

            } catch (JSONException e) {
                e.printStackTrace();
            }
        });
    }

    private void showJbdwDialog() {
        String value = SpUtils.getString(countyView, "yh_safe_id");
        // Report type "1" is requested when the record's jbdw_id differs from the stored id, and
        // "2" when it matches.
        String reportType = !detailModel.getJbdw_id().equals(value) ? "1" : "2";
        // Asks for one page starting at 0 with a size of 9999.
        RxHttpTool.getReportJbdwList(countyView, reportType, 0, 9999, result ->{
            try {
                JSONObject jsonObject = new JSONObject(result);
                String data = jsonObject.getString("data");
                List<ModelJbdw> modelJbdws = new Gson().fromJson(data, new JbdwListTypeToken(this).getType());
                if (modelJbdws == null || modelJbdws.size() <= 0) {
                    ToastUtils.showInfo("暂无数据");
                    return;
                }
                jbdwList = new ArrayList<>();
                for (int x = 0; x < modelJbdws.size(); x++) {
                    // Null entries in the response are skipped, and numeric ids are turned into
                    // strings for BaseModel.
                    if (modelJbdws.get(x) == null) {
                        continue;
                    }
                    BaseModel baseModel = new BaseModel(String.valueOf(modelJbdws.get(x).getId()), modelJbdws.get(x).getName());
                    jbdwList.add(baseModel);
                }
                BaseSelectDialog<BaseModel> select = new BaseSelectDialog<>();
                // The stored id is handed to BaseSelectJbdwCallback together with the dialog.
                select.setSelectCallback(new BaseSelectJbdwCallback(this, select, value));
                select.show(countyView.getSupportFragmentManager(), BaseSelectDialog.class.getSimpleName());

            } catch (JSONException e) {
                e.printStackTrace();
            }
        });
    }

    /**
     * Fetches full details for lx's LDBM and replaces lx with the parsed result, reading dates as
     * epoch milliseconds as in loadLdList. A null result shows a toast instead of the dialog.
     */
    private void loadLdDetail() {
        RxHttpTool.getLdDetail(countyView, lx.getLDBM(), response ->{
            try {
                JSONObject jsonObject = new JSONObject(response);
                String data = jsonObject.getString("data");
                GsonBuilder gsonb = new GsonBuilder();
                JsonDeserializer<Date> dateDeserializer = (json, typeOfT, context) -> {
                    return new Date(json.getAsJsonPrimitive().getAsLong());
                };
                gsonb.registerTypeAdapter(Date.class, dateDeserializer);
                Gson gson = gsonb.create();
                lx = gson.fromJson(data, new LxTypeToken(this).getType());
                if (lx == null) {
                    ToastUtils.showInfo("暂无数据");
                    return;
                }
                showLdDetailDialog();

            } catch (JSONException e) {
                e.printStackTrace();
            }
        });

    }

    /**
     * Builds a three-tab dialog from lx: basic section data, other attributes, and ownership. Each
     * tab has an indicator view and a content pane. Indicators switch with INVISIBLE so their
     * space is kept, and panes switch with GONE. At start only the first indicator is shown.
     */
    private void showLdDetailDialog() {
        CustomDialog dialog = new CustomDialog(countyView);
        View detailView = View.inflate(countyView, R.layout.layout_dialog_land_detail, null);

        //路段按钮控制
        LinearLayout ll_ld_detail1 = detailView.findViewById(R.id.ll_ld_detail1);
        LinearLayout ll_ld_detail2 = detailView.findViewById(R.id.ll_ld_detail2);
        LinearLayout ll_ld_detail3 = detailView.findViewById(R.id.ll_ld_detail3);
        View view1 = detailView.findViewById(R.id.view1);
        View view2 = detailView.findViewById(R.id.view2);
        View view3 = detailView.findViewById(R.id.view3);

        LinearLayout ll_ld_content1 = detailView.findViewById(R.id.ll_ld_content1);
        LinearLayout ll_ld_content2 = detailView.findViewById(R.id.ll_ld_content2);
        LinearLayout ll_ld_content3 = detailView.findViewById(R.id.ll_ld_content3);

        view1.setVisibility(View.VISIBLE);
        view2.setVisibility(View.INVISIBLE);
        view3.setVisibility(View.INVISIBLE);

        // The first tab uses the shared switchTab helper; the other two set the same six
        // visibilities inline.
        ll_ld_detail1.setOnClickListener(v -> switchTab(view1, view2, view3, ll_ld_content1, ll_ld_content2, ll_ld_content3, v));
        ll_ld_detail2.setOnClickListener(v -> {
            view1.setVisibility(View.INVISIBLE);
            view2.setVisibility(View.VISIBLE);
            view3.setVisibility(View.INVISIBLE);
            ll_ld_content1.setVisibility(View.GONE);
            ll_ld_content2.setVisibility(View.VISIBLE);
            ll_ld_content3.setVisibility(View.GONE);
        });
        ll_ld_detail3.setOnClickListener(v -> {
            view1.setVisibility(View.INVISIBLE);
            view2.setVisibility(View.INVISIBLE);
            view3.setVisibility(View.VISIBLE);
            ll_ld_content1.setVisibility(View.GONE);
            ll_ld_content2.setVisibility(View.GONE);
            ll_ld_content3.setVisibility(View.VISIBLE);
        });

        //路段基本信息
        TextView tv_ld_button_dialog_lxmc_value = detailView.findViewById(R.id.tv_ld_button_dialog_lxmc_value);
        TextView tv_ld_button_dialog_lxbm_value = detailView.findViewById(R.id.tv_ld_button_dialog_lxbm_value);
        TextView tv_ld_button_dialog_ldbm_value = detailView.findViewById(R.id.tv_ld_button_dialog_ldbm_value);
        TextView tv_ld_button_dialog_ldxlh_value = detailView.findViewById(R.id.tv_ld_button_dialog_ldxlh_value);
        TextView tv_ld_button_dialog_qdzh_value = detailView.findViewById(R.id.tv_ld_button_dialog_qdzh_value);
        TextView tv_ld_button_dialog_zdzh_value = detailView.findViewById(R.id.tv_ld_button_dialog_zdzh_value);
        TextView tv_ld_button_dialog_ljkd_value = detailView.findViewById(R.id.tv_ld_button_dialog_ljkd_value);
        TextView tv_ld_button_dialog_lmkd_value = detailView.findViewById(R.id.tv_ld_button_dialog_lmkd_value);
        TextView tv_ld_button_dialog_ldlc_value = detailView.findViewById(R.id.tv_ld_button_dialog_ldlc_value);
        TextView tv_ld_button_dialog_ldlmlx_value = detailView.findViewById(R.id.tv_ld_button_dialog_ldlmlx_value);

        tv_ld_button_dialog_lxmc_value.setText(lx.getLXMC());
        tv_ld_button_dialog_lxbm_value.setText(lx.getLXBM());
        tv_ld_button_dialog_ldbm_value.setText(lx.getLDBM());
        tv_ld_button_dialog_ldxlh_value.setText(lx.getLDXLH());
        if (!StringUtils.isEmpty(lx.getQDZH())) {
            // Stake values are shown with three decimals, so "12.5" becomes "12.500"; widths and
            // length below use two. Empty values keep the layout text, and parseDouble throws on
            // text that is not a number.
            tv_ld_button_dialog_qdzh_value.setText(String.format("%.3f", Double.parseDouble(lx.getQDZH())));
        }
        if (!StringUtils.isEmpty(lx.getZDZH())) {
            tv_ld_button_dialog_zdzh_value.setText(String.format("%.3f", Double.parseDouble(lx.getZDZH())));
        }
        if (!StringUtils.isEmpty(lx.getLJKD())) {
            tv_ld_button_dialog_ljkd_value.setText(String.format("%.2f", Double.parseDouble(lx.getLJKD())));
        }
        if (!StringUtils.isEmpty(lx.getLMKD())) {
            tv_ld_button_dialog_lmkd_value.setText(String.format("%.2f", Double.parseDouble(lx.getLMKD())));
        }
        if (!StringUtils.isEmpty(lx.getLDLC())) {
            tv_ld_button_dialog_ldlc_value.setText(String.format("%.2f", Double.parseDouble(lx.getLDLC())));
        }
        // Maps surface-type codes to their labels. A code not listed leaves the layout's own text.
        if ("1".equals(lx.getLDLMLX())) {
            tv_ld_button_dialog_ldlmlx_value.setText("铺装路面");
        } else if ("11".equals(lx.getLDLMLX())) {
            tv_ld_button_dialog_ldlmlx_value.setText("沥青混凝土");
        } else if ("12".equals(lx.getLDLMLX())) {
            tv_ld_button_dialog_ldlmlx_value.setText("水泥混凝土");
        } else if ("2".equals(lx.getLDLMLX())) {
            tv_ld_button_dialog_ldlmlx_value.setText("简易铺装路面");
        } else if ("21".equals(lx.getLDLMLX())) {
            tv_ld_button_dialog_ldlmlx_value.setText("沥青贯入式");
        } else if ("22".equals(lx.getLDLMLX())) {
            tv_ld_button_dialog_ldlmlx_value.setText("沥青碎石");
        } else if ("23".equals(lx.getLDLMLX())) {
            tv_ld_button_dialog_ldlmlx_value.setText("沥青表面处治");
        } else if ("3".equals(lx.getLDLMLX())) {
            tv_ld_button_dialog_ldlmlx_value.setText("未铺装路面");
        } else if ("31".equals(lx.getLDLMLX())) {
            tv_ld_button_dialog_ldlmlx_value.setText("砂石路面");
        } else if ("32".equals(lx.getLDLMLX())) {
            tv_ld_button_dialog_ldlmlx_value.setText("石质路面");
        } else if ("33".equals(lx.getLDLMLX())) {
            tv_ld_button_dialog_ldlmlx_value.setText("渣石路面");
        } else if ("34".equals(lx.getLDLMLX())) {
            tv_ld_button_dialog_ldlmlx_value.setText("砖铺路面");
        } else if ("35".equals(lx.getLDLMLX())) {
            tv_ld_button_dialog_ldlmlx_value.setText("砼预制块");
        } else if ("36".equals(lx.getLDLMLX())) {
            tv_ld_button_dialog_ldlmlx_value.setText("无路面");
        }

        //路段其他信息
        TextView tv_ld_button_dialog_sfdtl_value = detailView.findViewById(R.id.tv_ld_button_dialog_sfdtl_value);
        TextView tv_ld_button_dialog_dllx_value = detailView.findViewById(R.id.tv_ld_button_dialog_dllx_value);
        TextView tv_ld_button_dialog_dm_value = detailView.findViewById(R.id.tv_ld_button_dialog_dm_value);
        TextView tv_ld_button_dialog_cdsl_value = detailView.findViewById(R.id.tv_ld_button_dialog_cdsl_value);
        TextView tv_ld_button_dialog_hdsl_value = detailView.findViewById(R.id.tv_ld_button_dialog_hdsl_value);
        TextView tv_ld_button_dialog_tzsj_value = detailView.findViewById(R.id.tv_ld_button_dialog_tzsj_value);
        TextView tv_ld_button_dialog_jcsj_value = detailView.findViewById(R.id.tv_ld_button_dialog_jcsj_value);
        TextView tv_ld_button_dialog_zjgjsj_value = detailView.findViewById(R.id.tv_ld_button_dialog_zjgjsj_value);

        // The same code-to-label mapping is used for these three fields. The counts and times
        // below are shown exactly as received.
        if ("1".equals(lx.getSFDTL())) {
            tv_ld_button_dialog_sfdtl_value.setText("是");
        } else if ("2".equals(lx.getSFDTL())) {
            tv_ld_button_dialog_sfdtl_value.setText("否");
        }
        if ("0".equals(lx.getDLLX())) {
            tv_ld_button_dialog_dllx_value.setText("正常路段");
        } else if ("2".equals(lx.getDLLX())) {
            tv_ld_button_dialog_dllx_value.setText("路线中的长链");
        } else if ("4".equals(lx.getDLLX())) {
            tv_ld_button_dialog_dllx_value.setText("路线中的短链");
        } else if ("5".equals(lx.getDLLX())) {
            tv_ld_button_dialog_dllx_value.setText("路段与前一路段不相连");
        } else if ("6".equals(lx.getDLLX())) {
            tv_ld_button_dialog_dllx_value.setText("断头路段");
        }

        if ("1".equals(lx.getDM())) {
            tv_ld_button_dialog_dm_value.setText("山岭");
        } else if ("2".equals(lx.getDM())) {
            tv_ld_button_dialog_dm_value.setText("重丘");
        } else if ("3".equals(lx.getDM())) {
            tv_ld_button_dialog_dm_value.setText("微丘");
        } else if ("4".equals(lx.getDM())) {
            tv_ld_button_dialog_dm_value.setText("平原");
        }

        tv_ld_button_dialog_cdsl_value.setText(lx.getCDSL());
        tv_ld_button_dialog_hdsl_value.setText(lx.getHDSL());
        tv_ld_button_dialog_tzsj_value.setText(lx.getTZSJ());
        tv_ld_button_dialog_jcsj_value.setText(lx.getJCSJ());
        tv_ld_button_dialog_zjgjsj_value.setText(lx.getZJGJSJ());

        //权属信息
        TextView tv_ld_button_dialog_tbdwdm_value = detailView.findViewById(R.id.tv_ld_button_dialog_tbdwdm_value);
        TextView tv_ld_button_dialog_tbdw_value = detailView.findViewById(R.id.tv_ld_button_dialog_tbdw_value);
        TextView tv_ld_button_dialog_gydwdm_value = detailView.findViewById(R.id.tv_ld_button_dialog_gydwdm_value);
        TextView tv_ld_button_dialog_gydwmc_value = detailView.findViewById(R.id.tv_ld_button_dialog_gydwmc_value);

        tv_ld_button_dialog_tbdwdm_value.setText(lx.getTBDWDM());
        tv_ld_button_dialog_tbdw_value.setText(lx.getTBDW());
        tv_ld_button_dialog_gydwdm_value.setText(lx.getGYDWDM());
        tv_ld_button_dialog_gydwmc_value.setText(lx.getGYDWMC());

        TextView tv_ld_button_dialog_dismiss = detailView.findViewById(R.id.tv_ld_button_dialog_dismiss);
        tv_ld_button_dialog_dismiss.setOnClickListener((view) -> {
            dialog.dismiss();
        });

        dialog.setContentView(detailView);
        // The dialog closes only through its dismiss button; touches outside it are ignored.
        dialog.setCanceledOnTouchOutside(false);
        dialog.show();
    }

    /**
     * 切换到路段详情第一页
     */
    static void switchTab(View view1, View view2, View view3,
                          LinearLayout ll_ld_content1, LinearLayout ll_ld_content2, LinearLayout ll_ld_content3, View clickedView) {
        // Shows the first indicator and the first content pane and hides the others, as the two
        // inline tab listeners do for their own tabs.
        view1.setVisibility(View.VISIBLE);
        view2.setVisibility(View.INVISIBLE);
        view3.setVisibility(View.INVISIBLE);
        ll_ld_content1.setVisibility(View.VISIBLE);
        ll_ld_content2.setVisibility(View.GONE);
        ll_ld_content3.setVisibility(View.GONE);
    }

    /**
     * Asks for confirmation first. On confirm, it sets the stored row's id on the copy, deletes by
     * that key and closes the screen; cancel only dismisses. setCancelable(false) prevents the
     * back key from closing the prompt.
     */
    private void deleteRecord() {
        ConfirmDialog dialog = new ConfirmDialog(countyView);
        dialog.setTitleText("温馨提示");
        dialog.setContentText("确定删除该条数据吗？");
        dialog.setCancelListener(view -> dialog.dismiss());
        dialog.setSureListener(view -> {
            dialog.dismiss();
            detailModel.setId(originalRecord.getId());
            RxGreenDaoHelper.getDaoSession().getModelMaintainSafeRecordDao().delete(detailModel);
            ActivityUtils.finishActivity(countyView);
        });
        dialog.setCancelable(false);
        dialog.show();
    }

    /**
     * Recording starts as soon as the dialog is built. Submit stops it with true, while cancel and
     * a back-key cancel stop it with false.
     */
    private void showVoiceRecordDialog() {
        CustomDialog dialog = new CustomDialog(countyView);
        View dialogView = View.inflate(countyView, R.layout.view_voice_recorder, null);
        // The callback only changes detailModel; nothing is saved to the database until the done
        // button is pressed.
        VoiceRecorderView recorderView = dialogView.findViewById(R.id.voice_recorder);
        recorderView.setVoiceRecorderCallback((name, path, length) -> {
            detailModel.setVoice_name(name);
            detailModel.setVoice_path(path);
            detailModel.setVoice_length(String.valueOf(length));
            tv_voice_length.setText(DateUtils.formatVoiceLength(detailModel.getVoice_length()));
            z_voice_play.setVisibility(View.VISIBLE);
            z_voice_record.setVisibility(View.GONE);
        });
        recorderView.startRecording();
        TextView cancelBtn = dialogView.findViewById(R.id.btn_cancel_record);
        cancelBtn.setOnClickListener(v -> {
            recorderView.stopRecording(false);
            dialog.dismiss();
        });
        TextView submitBtn = dialogView.findViewById(R.id.btn_submit_record);
        submitBtn.setOnClickListener(v -> {
            recorderView.stopRecording(true);
            dialog.dismiss();
        });
        dialog.setContentView(dialogView);
        // A back-key cancel also stops recording with false, matching the cancel button.
        dialog.setOnCancelListener(d -> recorderView.stopRecording(false));
        dialog.setCanceledOnTouchOutside(false);
        dialog.show();
    }

    /**
     * Asks before replacing an existing recording. Confirming opens a fresh recorder dialog, and
     * the voice fields on the copy change only when its callback runs.
     */
    private void confirmReRecord() {
        DisplayUtils.adjustLayout(countyView, 150);
        ConfirmDialog dialog = new ConfirmDialog(countyView);
        dialog.setTitleText("温馨提示");
        dialog.setContentText("录音已存在，是否重新录制？");
        dialog.setSureText("重新录制");
        dialog.setSureListener(view -> {
            showVoiceRecordDialog();
            dialog.dismiss();
        });
        dialog.setCancelText("取消");
        dialog.setCancelListener(view -> dialog.dismiss());
        dialog.setCanceledOnTouchOutside(false);
        dialog.setCancelable(false);
        dialog.show();

    }
}
