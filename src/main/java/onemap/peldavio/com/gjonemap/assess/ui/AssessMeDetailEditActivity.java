/*
 * Edits one assessment record stored in the local greenDAO database. initData finds the row by the
 * "id" extra and copies its fields into a separate editRecord, and fillViews shows them. Each
 * selector tap either opens a BaseSelectDialog over a cached option list, or fetches that list
 * through RxHttpTool and then clicks the same view again so the dialog opens. Photos, voice clips
 * and the road-segment info are collected in editRecord and imgList. Save checks editRecord and
 * updates the row after copying the original primary key; delete removes that row and closes the
 * screen.
 */
package onemap.peldavio.com.gjonemap.assess.ui;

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
import onemap.guojiao.com.gjonemap.assess.adapter.AssessImgAdapter;
import onemap.peldavio.com.gjonemap.assess.model.ModelAssessProject;
import onemap.peldavio.com.gjonemap.assess.model.ModelAssessRecord;
import onemap.peldavio.com.gjonemap.assess.model.ModelAssessScore;
import onemap.peldavio.com.gjonemap.assess.model.ModelLx;
import onemap.peldavio.com.gjonemap.assess.tools.RxHttpTool;
import onemap.peldavio.com.gjonemap.assess.tools.ScoreLevelProvider;
import onemap.peldavio.com.gjonemap.callback2.ImageActionListener;
import onemap.peldavio.com.gjonemap.dao.ModelAssessRecordDao;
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

/**
 * Acts as the image adapter's action listener and as PhotoTool's callback, so photo taps,
 * deletions and captured files all come back here and change imgList.
 */
public class AssessMeDetailEditActivity extends ActivityBaseLocation implements ImageActionListener, PhotoTool.PhotoCallBack {

    @BindView(R.id.tv_collect_time)
    TextView tv_collect_time;
    @BindView(R.id.tv_xz_name)
    TextView tv_xz_name;
    @BindView(R.id.tv_lxbm)
    TextView tv_lxbm;
    @BindView(R.id.et_stake_num)
    EditText et_stake_num;
    @BindView(R.id.et_stake_num_small)
    EditText et_stake_num_small;
    @BindView(R.id.tv_khmb)
    TextView tv_khmb;
    @BindView(R.id.tv_khzq)
    TextView tv_khzq;
    @BindView(R.id.tv_khxm)
    TextView tv_khxm;
    @BindView(R.id.tv_khnr)
    TextView tv_khnr;
    @BindView(R.id.tv_lksp)
    TextView tv_lksp;
    @BindView(R.id.tv_voice_length)
    TextView tv_voice_length;
    @BindView(R.id.recyclerview_img)
    RecyclerView recyclerview_img;
    @BindView(R.id.et_content)
    EditText et_content;
    @BindView(R.id.et_remark)
    EditText et_remark;
    @BindView(R.id.z_remark)
    LinearLayout z_remark;
    @BindView(R.id.z_zhwz)
    RelativeLayout z_zhwz;
    @BindView(R.id.z_voice_play)
    LinearLayout z_voice_play;
    @BindView(R.id.z_voice_record)
    LinearLayout z_voice_record;

    /**
     * Photo entries as maps with the keys img_name and img_path. fillViews appends a placeholder
     * named "add" as the last entry. onImageClick, onPhotoCallBack and the save step all treat
     * every entry before that last one as a real photo.
     */
    private List<Map<String, String>> imgList;
    private AssessImgAdapter imgAdapter;
    private PhotoTool photoTool;

    /**
     * Row as loaded from the database. After the copy in initData, only its primary key is read
     * again, when saving or deleting.
     */
    private ModelAssessRecord originalRecord;
    /**
     * Working copy that every selector, the recorder and the save step write to. It has no primary
     * key until save or delete copies one in from originalRecord.
     */
    private ModelAssessRecord editRecord;

    /**
     * Cached options for the selectors. When a list is null or empty, the next tap fetches it from
     * the server instead of opening a dialog.
     */
    private List<BaseModel> targetList;
    private List<BaseModel> projectList;
    private List<BaseModel> cycleList;
    private List<BaseModel> contentList;
    private List<BaseModel> conditionList;
    /**
     * Value of the "area_level" preference. fillViews uses it only to decide whether the remark
     * row is shown.
     */
    private String areaLevel;
    private String recordId;

    /**
     * Road segments that loadLdList returned for lineCode and the current coordinates.
     */
    private List<ModelLx> ldList;
    private LinearLayout layoutInfo;
    private TextView tvLxmc;
    private TextView tvLdbm;
    /**
     * Route code of the record. fillViews sets it, and it is sent with the segment list request.
     */
    private String lineCode;
    /**
     * Segment shown in the info row and in the detail dialog. It starts as a stub built from the
     * record. It is replaced by a matching entry from loadLdList or by the full detail reply from
     * loadLdDetail.
     */
    private ModelLx currentLx;

    /**
     * Fetches the full detail of the current segment by its LDBM and replaces currentLx with the
     * parsed reply before opening the detail dialog. A null reply shows a warning and no dialog.
     */
    private void loadLdDetail() {
        RxHttpTool.getLdDetail(countyView, currentLx.getLDBM(), response -> {
            try {
                JSONObject obj=new JSONObject(response);
                String listJson=obj.getString("data");
                GsonBuilder gb = new GsonBuilder();
                // Dates arrive as JSON numbers and are read as milliseconds since the epoch; for
                // example, 0 becomes the first instant of 1970 UTC.
                gb.registerTypeAdapter(Date.class, (JsonDeserializer<Date>) (json, typeOfT, context) -> new Date(json.getAsJsonPrimitive().getAsLong()));
                Gson g = gb.create();
                // The token object supplies the Gson target type for a single segment.
                Type type= new ModelLxToken(this).getType();
                currentLx=g.fromJson(listJson,type);
                if (currentLx==null){
                    ToastUtils.showWarning("暂无数据");
                    return;
                }
                showLxDetailDialog();
            } catch (JSONException e) {
                e.printStackTrace();
            }


        });
    }

    /**
     * Runs after initView because ButterKnife.bind looks up views in the layout that
     * setContentView inflated. It reads the location, sets up PhotoTool with this activity as its
     * callback, loads the record, copies it and fills the screen.
     */
    private void initData() {
        ButterKnife.bind(this);
        loadLocation();
        photoTool=new PhotoTool(countyView,this);
        // The "id" extra is compared with the Crowid column, and unique() expects at most one
        // matching row.
        recordId=getIntent().getExtras().getString("id");
        areaLevel = SpUtils.getString(countyView, "area_level");
        originalRecord=RxGreenDaoHelper.getDaoSession().getModelAssessRecordDao().queryBuilder().where(ModelAssessRecordDao.Properties.Crowid.eq(recordId)).unique();
        //复制一份编辑对象
        editRecord=new ModelAssessRecord();
        // Copies field by field so that edits never touch originalRecord. Crowid is not copied,
        // which is why save and delete set it just before writing.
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
        editRecord.setImgs(originalRecord.getImgs());
        editRecord.setContent(originalRecord.getContent());
        editRecord.setRemark(originalRecord.getRemark());
        //考核目标
        editRecord.setKhmb_id(originalRecord.getKhmb_id());
        editRecord.setKhmb_name(originalRecord.getKhmb_name());
        //考核周期
        editRecord.setKhzq_id(originalRecord.getKhzq_id());
        editRecord.setKhzq_name(originalRecord.getKhzq_name());
        //考核项目
        editRecord.setKhxm_id(originalRecord.getKhxm_id());
        editRecord.setKhxm_name(originalRecord.getKhxm_name());
        //考核内容
        editRecord.setKhnr_id(originalRecord.getKhnr_id());
        editRecord.setKhnr_name(originalRecord.getKhnr_name());
        //路况水平
        editRecord.setLksp(originalRecord.getLksp());
        editRecord.setLksp_name(originalRecord.getLksp_name());
        editRecord.setUser_id(originalRecord.getUser_id());
        //采集时间
        editRecord.setCollection_time(originalRecord.getCollection_time());
        //状态
        editRecord.setState(originalRecord.getState());
        // fillViews reads only editRecord, so it must come after the copy above.
        fillViews();
    }

    @SuppressLint("MissingPermission")
    private void loadLocation() {
        Location location=locationManager.getLastKnownLocation(LocationManager.GPS_PROVIDER);
        if (location!=null){
            nameEdit = Double.parseDouble(StringUtils.formatDouble(location.getLongitude(),8));
            capacityEdit = Double.parseDouble(StringUtils.formatDouble(location.getLatitude(),8));
        }
    }

    /**
     * Live updates are ignored; only the fix read once in loadLocation is used.
     */
    @Override
    public void onLocationChanged(Location location) {

    }

    /**
     * Applies the status bar style, inflates the layout and sets the toolbar title. onCreate calls
     * it before initData so the bound views exist.
     */
    private void initView() {
        //设置状态栏颜色
        StatusBarTool.setStatusBarColor2(this, R.color.color_136ac9);
        StatusBarTool.applyStatusBarMode(this);
        setContentView(R.layout.activity_assess_me_detail_edit);
        setToolbarTitle("考核记录编辑");
    }


    /**
     * Copies editRecord onto the screen, builds the photo grid, shows the segment stub and then
     * requests the segment list. Returns early only when no working copy exists.
     */
    private void fillViews() {
        if (editRecord==null){
            return;
        }
        if (editRecord.getCollection_time()!=null){
            tv_collect_time.setText(DateUtils.formatDate(editRecord.getCollection_time(),"yyyy-MM-dd"));
        }
        // Labels are set only when the value has text, so empty values keep the layout's own text.
        if (!StringUtils.isEmpty(editRecord.getXz_name())){
            tv_xz_name.setText(editRecord.getXz_name());
        }
        if (!StringUtils.isEmpty(editRecord.getLxbm())){
            this.lineCode=editRecord.getLxbm();
            tv_lxbm.setText(editRecord.getLxbm());
        }
        if (!StringUtils.isEmpty(editRecord.getZh_wz())){
            // The stake position is stored as text like K12.005. It is split on the dot, the first
            // character of the first part is dropped (K12 becomes 12), and the part after the dot
            // goes into the small field. A value without exactly one dot fills neither field.
            String[] zhwzStr=editRecord.getZh_wz().split("\\.");
            if (zhwzStr.length==2){
                et_stake_num.setText(zhwzStr[0].substring(1,zhwzStr[0].length()));
                et_stake_num_small.setText(zhwzStr[1]);
            }
        }
        if (!StringUtils.isEmpty(editRecord.getKhmb_name())){
            tv_khmb.setText(editRecord.getKhmb_name());
        }
        if (!StringUtils.isEmpty(editRecord.getKhzq_name())){
            tv_khzq.setText(editRecord.getKhzq_name());
        }
        if (!StringUtils.isEmpty(editRecord.getKhxm_name())){
            tv_khxm.setText(editRecord.getKhxm_name());
        }
        if (!StringUtils.isEmpty(editRecord.getKhnr_name())){
            tv_khnr.setText(editRecord.getKhnr_name());
        }
        if (!StringUtils.isEmpty(editRecord.getLksp_name())){
            tv_lksp.setText(editRecord.getLksp_name());
        }
        if (!StringUtils.isEmpty(editRecord.getContent())){
            et_content.setText(editRecord.getContent());
        }
        // Levels 3 and 4 show the remark row with its saved text, and level 5 hides it. Any other
        // level leaves the visibility the layout gives it.
        if ("3".equals(areaLevel)) {
            z_remark.setVisibility(View.VISIBLE);
            if (editRecord.getRemark() != null) {
                et_remark.setText(editRecord.getRemark());
            }
        }else if ("4".equals(areaLevel)){
            z_remark.setVisibility(View.VISIBLE);
            if (editRecord.getRemark()!=null){
                et_remark.setText(editRecord.getRemark());
            }
        }
        else if ("5".equals(areaLevel)){
            z_remark.setVisibility(View.GONE);
        }
        // A saved voice path shows the play row with the formatted length; otherwise only the
        // record row is shown.
        if (!StringUtils.isEmpty(editRecord.getVoice_path())){
            tv_voice_length.setText(DateUtils.formatDuration(editRecord.getVoice_length()));
            z_voice_play.setVisibility(View.VISIBLE);
            z_voice_record.setVisibility(View.GONE);
        }else {
            z_voice_play.setVisibility(View.GONE);
            z_voice_record.setVisibility(View.VISIBLE);
        }
        // Stored images are a JSON array of maps. Both branches append the "add" placeholder, so
        // the grid ends with the add cell even when no photo exists.
        if (!StringUtils.isEmpty(editRecord.getImgs())){
            Gson gson=new Gson();
            Type type=new TypeToken<List<Map<String,String>>>(){}.getType();
            imgList=gson.fromJson(editRecord.getImgs(),type);
            // Gson gives null when the stored text is the JSON literal null, so an empty list is
            // used instead.
            if (imgList == null) {
                imgList=new ArrayList<>();
            }
            Map<String,String> addMap=new HashMap<>();
            addMap.put("img_name","add");
            addMap.put("img_path","");
            imgList.add(addMap);
        }else {
            imgList=new ArrayList<>();
            Map<String,String> addMap=new HashMap<>();
            addMap.put("img_name","add");
            addMap.put("img_path","");
            imgList.add(addMap);
        }
        // Three-column grid. The adapter gets this activity as its listener for image clicks and
        // deletions.
        GridLayoutManager gridLayoutManager=new GridLayoutManager(countyView, 3);
        recyclerview_img.setLayoutManager(gridLayoutManager);
        imgAdapter =new AssessImgAdapter(imgList,true,this);
        imgAdapter.bindToRecyclerView(recyclerview_img);
        // These views and the detail link are looked up by hand rather than bound with
        // ButterKnife.
        layoutInfo=findViewById(R.id.layoutInfo);
        tvLxmc=findViewById(R.id.tvLxmc);
        tvLdbm=findViewById(R.id.tvLdbm);
        // Each tap on the detail link fetches the segment record again before showing it.
        findViewById(R.id.tvLdDetail).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                loadLdDetail();
            }
        });
        // A stub built from the record's route code, segment code and route name fills the info
        // row at once, before the reply in loadLdList can replace it.
        currentLx=new ModelLx();
        currentLx.setLXBM(editRecord.getLxbm());
        currentLx.setLDBM(editRecord.getLdbm());
        currentLx.setLXMC(editRecord.getLxmc());
        layoutInfo.setVisibility(View.VISIBLE);
        tvLxmc.setText(currentLx.getLXMC());
        tvLdbm.setText(currentLx.getLDBM());


        // Passing true makes an empty segment list show a warning.
        loadLdList(true);
    }

    /**
     * Asks for confirmation, then deletes the record and closes the screen. Back and outside
     * touches cannot cancel the dialog.
     */
    private void showDeleteDialog(){
        ConfirmDialog dialog=new ConfirmDialog(countyView);
        dialog.setTitleText("温馨提示");
        dialog.setMessageText("确定删除该条数据吗？");
        dialog.setCancelListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dialog.dismiss();
            }
        });
        dialog.setSureListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dialog.dismiss();
                //设置主键，删除对应记录
                editRecord.setCrowid(originalRecord.getCrowid());
                // greenDAO deletes by entity key, and editRecord has that key only after the line
                // above.
                RxGreenDaoHelper.getDaoSession().getModelAssessRecordDao().delete(editRecord);
                ActivityUtils.finishActivity(countyView);
            }
        });
        dialog.setCancelable(false);
        dialog.show();
    }

    /**
     * Recording starts as soon as the dialog is built. Cancel stops the recorder with false and OK
     * stops it with true. When the recorder reports a finished clip, its name, path and length go
     * into editRecord, and the play row replaces the record row.
     */
    private void showVoiceRecordDialog() {
        CustomDialog dialog=new CustomDialog(countyView);
        View view=View.inflate(countyView, R.layout.dialog_voice_recorder,null);
        VoiceRecorderView recorderView=view.findViewById(R.id.view_voice_recorder);
        //为录音控件设置录制完毕监听
        recorderView.setVoiceRecorderCallback(new VoiceRecorderView.RecordCallback() {
            @Override
            public void onRecordFinished(String voiceName, String voicePath, double voiceLength) {
                editRecord.setVoice_name(voiceName);
                editRecord.setVoice_path(voicePath);
                // The length is stored as text; for example, 3.5 becomes "3.5", which is the form
                // DateUtils.formatDuration is given.
                editRecord.setVoice_length(String.valueOf(voiceLength));
                tv_voice_length.setText(DateUtils.formatDuration(editRecord.getVoice_length()));
                z_voice_play.setVisibility(View.VISIBLE);
                z_voice_record.setVisibility(View.GONE);
            }
        });
        //开始录制
        recorderView.startRecording();
        view.findViewById(R.id.tv_do_cancel).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                recorderView.stopRecording(false);
                dialog.dismiss();
            }
        });
        view.findViewById(R.id.tv_do_ok).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                recorderView.stopRecording(true);
                dialog.dismiss();
            }
        });
        dialog.setContentView(view);
        //点击外部不关闭对话框
        dialog.setCanceledOnTouchOutside(false);
        dialog.show();
    }

    /**
     * Vibrates, then asks before replacing an existing clip. Confirming opens the recording
     * dialog, which starts recording at once. The prompt cannot be dismissed by back or by
     * touching outside it.
     */
    private void showReRecordDialog() {
        DisplayUtils.vibrate(countyView,150);
        ConfirmDialog dialog=new ConfirmDialog(countyView);
        dialog.setTitleText("温馨提示");
        dialog.setMessageText("录音已存在，是否重新录制？");
        dialog.setSureText("重新录制");
        dialog.setSureListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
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
        dialog.setCancelable(false);
        dialog.show();
    }

    /**
     * Shows currentLx in a dialog with three tabs. Tapping a tab shows its underline and its
     * content panel and hides the other two. Coded fields are mapped to fixed texts, and codes
     * that are not listed leave their field empty.
     */
    private void showLxDetailDialog() {
        CustomDialog dialog=new CustomDialog(countyView);
        View view=View.inflate(countyView,R.layout.dialog_ld_detail,null);
        LinearLayout llyTab1=view.findViewById(R.id.ll_tab_1);
        LinearLayout llyTab2=view.findViewById(R.id.ll_tab_2);
        LinearLayout llyTab3=view.findViewById(R.id.ll_tab_3);
        View vOrder1=view.findViewById(R.id.view_order_1);
        View vOrder2=view.findViewById(R.id.view_order_2);
        View vOrder3=view.findViewById(R.id.view_order_3);
        LinearLayout content1=view.findViewById(R.id.ll_tab_content_1);
        LinearLayout content2=view.findViewById(R.id.ll_tab_content_2);
        LinearLayout content3=view.findViewById(R.id.ll_tab_content_3);
        // Only the underlines are set here; which content panel is visible at first comes from the
        // layout.
        vOrder1.setVisibility(View.VISIBLE);
        vOrder2.setVisibility(View.INVISIBLE);
        vOrder3.setVisibility(View.INVISIBLE);
        llyTab1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                vOrder1.setVisibility(View.VISIBLE);
                vOrder2.setVisibility(View.INVISIBLE);
                vOrder3.setVisibility(View.INVISIBLE);
                content1.setVisibility(View.VISIBLE);
                content2.setVisibility(View.GONE);
                content3.setVisibility(View.GONE);
            }
        });
        llyTab2.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                vOrder1.setVisibility(View.INVISIBLE);
                vOrder2.setVisibility(View.VISIBLE);
                vOrder3.setVisibility(View.INVISIBLE);
                content1.setVisibility(View.GONE);
                content2.setVisibility(View.VISIBLE);
                content3.setVisibility(View.GONE);
            }
        });
        llyTab3.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                vOrder1.setVisibility(View.INVISIBLE);
                vOrder2.setVisibility(View.INVISIBLE);
                vOrder3.setVisibility(View.VISIBLE);
                content1.setVisibility(View.GONE);
                content2.setVisibility(View.GONE);
                content3.setVisibility(View.VISIBLE);
            }
        });
        TextView lxmc=view.findViewById(R.id.tv_lxmc);
        TextView lxbm=view.findViewById(R.id.tv_detail_lxbm);
        TextView ldbm=view.findViewById(R.id.tv_ldbm);
        TextView ldxlh=view.findViewById(R.id.tv_ldxlh);
        TextView qdzh=view.findViewById(R.id.tv_qdzh);
        TextView zdzh=view.findViewById(R.id.tv_zdzh);
        TextView ljkd=view.findViewById(R.id.tv_ljkd);
        TextView lmkd=view.findViewById(R.id.tv_lmkd);
        TextView ldlc=view.findViewById(R.id.tv_ldlc);
        TextView ldlmlx=view.findViewById(R.id.tv_ldlmlx);
        lxmc.setText(currentLx.getLXMC());
        lxbm.setText(currentLx.getLXBM());
        ldbm.setText(currentLx.getLDBM());
        ldxlh.setText(currentLx.getLDXLH());
        // Stake values get three decimals, and widths and length get two. For example, "12.5"
        // shows as 12.500 and "6" as 6.00. Empty values leave the field untouched.
        if (!StringUtils.isEmpty(currentLx.getQDZH())){
            qdzh.setText(String.format("%.3f",Double.parseDouble(currentLx.getQDZH())));
        }
        if (!StringUtils.isEmpty(currentLx.getZDZH())){
            zdzh.setText(String.format("%.3f",Double.parseDouble(currentLx.getZDZH())));
        }
        if (!StringUtils.isEmpty(currentLx.getLJKD())){
            ljkd.setText(String.format("%.2f",Double.parseDouble(currentLx.getLJKD())));
        }
        if (!StringUtils.isEmpty(currentLx.getLMKD())){
            lmkd.setText(String.format("%.2f",Double.parseDouble(currentLx.getLMKD())));
        }
        if (!StringUtils.isEmpty(currentLx.getLDLC())){
            ldlc.setText(String.format("%.2f",Double.parseDouble(currentLx.getLDLC())));
        }
        // Each listed pavement code maps to one label; any other code leaves the field empty.
        if ("1".equals(currentLx.getLDLMLX())) {
            ldlmlx.setText("铺装路面");
        } else if ("11".equals(currentLx.getLDLMLX())) {
            ldlmlx.setText("沥青混凝土");
        } else if ("12".equals(currentLx.getLDLMLX())) {
            ldlmlx.setText("水泥混凝土");
        } else if ("2".equals(currentLx.getLDLMLX())) {
            ldlmlx.setText("简易铺装路面");
        } else if ("21".equals(currentLx.getLDLMLX())) {
            ldlmlx.setText("沥青贯入式");
        } else if ("22".equals(currentLx.getLDLMLX())) {
            ldlmlx.setText("沥青碎石");
        } else if ("23".equals(currentLx.getLDLMLX())) {
            ldlmlx.setText("沥青表面处治");
        } else if ("3".equals(currentLx.getLDLMLX())) {
            ldlmlx.setText("未铺装路面");
        } else if ("31".equals(currentLx.getLDLMLX())) {
            ldlmlx.setText("砂石路面");
        } else if ("32".equals(currentLx.getLDLMLX())) {
            ldlmlx.setText("石质路面");
        } else if ("33".equals(currentLx.getLDLMLX())) {
            ldlmlx.setText("渣石路面");
        } else if ("34".equals(currentLx.getLDLMLX())) {
            ldlmlx.setText("砖铺路面");
        } else if ("35".equals(currentLx.getLDLMLX())) {
            ldlmlx.setText("砼预制块");
        } else if ("36".equals(currentLx.getLDLMLX())) {
            ldlmlx.setText("无路面");
        }
        TextView sfdtl=view.findViewById(R.id.tv_sfdtl);
        TextView dllx=view.findViewById(R.id.tv_dllx);
        TextView dm=view.findViewById(R.id.tv_dm);
        TextView cdsl=view.findViewById(R.id.tv_cdsl);
        TextView hdsl=view.findViewById(R.id.tv_hdsl);
        TextView tzsj=view.findViewById(R.id.tv_tzsj);
        TextView jcsj=view.findViewById(R.id.tv_jcsj);
        TextView zjgjsj=view.findViewById(R.id.tv_zjgjsj);
        // Code 1 shows yes and code 2 shows no; anything else leaves the field empty.
        if ("1".equals(currentLx.getSFDTL())) {
            sfdtl.setText("是");
        } else if ("2".equals(currentLx.getSFDTL())) {
            sfdtl.setText("否");
        }
        // Section type codes 0, 2, 4, 5 and 6 each have a label; other codes show nothing.
        if ("0".equals(currentLx.getDLLX())) {
            dllx.setText("正常路段");
        } else if ("2".equals(currentLx.getDLLX())) {
            dllx.setText("路线中的长链");
        } else if ("4".equals(currentLx.getDLLX())) {
            dllx.setText("路线中的短链");
        } else if ("5".equals(currentLx.getDLLX())) {
            dllx.setText("路段与前一路段不相连");
        } else if ("6".equals(currentLx.getDLLX())) {
            dllx.setText("断头路段");
        }
        // Terrain codes 1 to 4 each have a label; other codes show nothing.
        if ("1".equals(currentLx.getDM())) {
            dm.setText("山岭");
        } else if ("2".equals(currentLx.getDM())) {
            dm.setText("重丘");
        } else if ("3".equals(currentLx.getDM())) {
            dm.setText("微丘");
        } else if ("4".equals(currentLx.getDM())) {
            dm.setText("平原");
        }
        // These values are shown as received, without mapping.
        cdsl.setText(currentLx.getCDSL());
        hdsl.setText(currentLx.getHDSL());
        tzsj.setText(currentLx.getTZSJ());
        jcsj.setText(currentLx.getJCSJ());
        zjgjsj.setText(currentLx.getZJGJSJ());
        // The last group shows unit codes and names as received.
        TextView tbdwdm=view.findViewById(R.id.tv_tbdwdm);
        TextView tbdw=view.findViewById(R.id.tv_tbdw);
        TextView gydwdm=view.findViewById(R.id.tv_gydwdm);
        TextView gydwmc=view.findViewById(R.id.tv_gydwmc);
        tbdwdm.setText(currentLx.getTBDWDM());
        tbdw.setText(currentLx.getTBDW());
        gydwdm.setText(currentLx.getGYDWDM());
        gydwmc.setText(currentLx.getGYDWMC());
        TextView close=view.findViewById(R.id.tv_close);
        close.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dialog.dismiss();
            }
        });
        dialog.setContentView(view);
        dialog.setCanceledOnTouchOutside(false);
        dialog.show();
    }

    /**
     * Passes results on to photoTool, which was built with this activity as its callback, so a
     * photo taken through takePhoto can return via onPhotoCallBack.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (photoTool!=null){
            photoTool.onActivityResult(requestCode,resultCode,data);
        }
    }

    /**
     * initView must run first, because initData binds views from the layout that initView
     * inflates.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        initView();
        initData();
    }

    /**
     * A null file is ignored. Otherwise the photo ends up just before the add placeholder; for
     * example, [a, add] becomes [a, new, add].
     */
    @Override
    public void onPhotoCallBack(File photoFile) {
        if (photoFile!=null){
            //先移除末尾的添加按钮项，加入照片后再补回
            imgList.remove(imgList.size()-1);
            Map<String,String> photoMap=new HashMap<>();
            // The new entry uses the same keys as stored images, so saved and new photos have the
            // same shape when serialized.
            photoMap.put("img_name",photoFile.getName());
            photoMap.put("img_path",photoFile.getAbsolutePath());
            imgList.add(photoMap);
            Map<String,String> addMap=new HashMap<>();
            addMap.put("img_name","add");
            addMap.put("img_path","");
            imgList.add(addMap);
            imgAdapter.notifyDataSetChanged();
        }
    }

    /**
     * Handles every bound tap. Each selector case opens a single-choice dialog when its cached
     * list has items. Otherwise it calls a load method that fills the list and then calls
     * performClick on the same view. That click comes back into this method, and the dialog now
     * opens.
     */
    @OnClick({R.id.tv_cancel, R.id.tv_khmb, R.id.tv_khzq, R.id.tv_khxm, R.id.tv_khnr, R.id.tv_lksp,R.id.z_voice_play,R.id.z_voice_record,R.id.tv_delete,R.id.tv_save})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_cancel:
                // Cancel hides the keyboard and leaves without writing anything; unsaved edits
                // live only in editRecord.
                KeyboardUtils.hideSoftInput(countyView);
                ActivityUtils.finishActivity(countyView);
                break;
            case R.id.tv_khmb:
                if (targetList!=null&&targetList.size()>0){
                    BaseSelectDialog<BaseModel> dialog = new BaseSelectDialog<>();
                    dialog.setSelectCallback(new SingleSelectListener() {
                        @Override
                        public void onIndexSelected(int position) {
                            // The dialog reports an index into targetList. The id goes into the
                            // record, and the name goes into both the record and the label.
                            tv_khmb.setText(targetList.get(position).getName());
                            editRecord.setKhmb_id(targetList.get(position).getId());
                            editRecord.setKhmb_name(targetList.get(position).getName());
                        }
                        @Override
                        public void onAdapterBound(AdapterBaseSelect adapter) {
                            // Items and title are given to the dialog once its adapter is bound.
                            dialog.setItems(targetList);
                            dialog.setTitle("考核目标");
                        }
                    });
                    dialog.show(countyView.getSupportFragmentManager(), BaseSelectDialog.class.getSimpleName());
                }else {
                    loadTargetList(tv_khmb);
                }
                break;
            case R.id.tv_khzq:
                if (cycleList!=null&&cycleList.size()>0){
                    BaseSelectDialog<BaseModel> dialog = new BaseSelectDialog<>();
                    dialog.setSelectCallback(new SingleSelectListener() {
                        @Override
                        public void onIndexSelected(int position) {
                            tv_khzq.setText(cycleList.get(position).getName());
                            editRecord.setKhzq_id(cycleList.get(position).getId());
                            editRecord.setKhzq_name(cycleList.get(position).getName());
                        }
                        @Override
                        public void onAdapterBound(AdapterBaseSelect adapter) {
                            dialog.setItems(cycleList);
                            dialog.setTitle("考核周期");
                        }
                    });
                    dialog.show(countyView.getSupportFragmentManager(), BaseSelectDialog.class.getSimpleName());
                }else {
                    loadCycleList(tv_khzq);
                }
                break;
            case R.id.tv_khxm:
                if (projectList!=null&&projectList.size()>0){
                    BaseSelectDialog<BaseModel> dialog = new BaseSelectDialog<>();
                    dialog.setSelectCallback(new SingleSelectListener() {
                        @Override
                        public void onIndexSelected(int position) {
                            tv_khxm.setText(projectList.get(position).getName());
                            editRecord.setKhxm_id(projectList.get(position).getId());
                            editRecord.setKhxm_name(projectList.get(position).getName());
                            //当考核项目改变时，设置考核内容ID和名称为空
                            editRecord.setKhnr_id("");
                            editRecord.setKhnr_name("");
                            tv_khnr.setText("");
                            // An empty contentList makes the next content tap fetch the items that
                            // belong to the newly chosen project.
                            contentList=new ArrayList<>();
                        }
                        @Override
                        public void onAdapterBound(AdapterBaseSelect adapter) {
                            dialog.setItems(projectList);
                            dialog.setTitle("考核项目");
                        }
                    });
                    dialog.show(countyView.getSupportFragmentManager(), BaseSelectDialog.class.getSimpleName());
                }else {
                    loadProjectList(tv_khxm);
                }
                break;
            case R.id.tv_khnr:
                // Content options are requested by project id, so a project must be chosen first.
                if (StringUtils.isEmpty(editRecord.getKhxm_id())){
                    ToastUtils.showWarning("请选择考核项目");
                    return;
                }
                if (contentList!=null&&contentList.size()>0){
                    BaseSelectDialog<BaseModel> dialog = new BaseSelectDialog<>();
                    dialog.setSelectCallback(new SingleSelectListener() {
                        @Override
                        public void onIndexSelected(int position) {
                            tv_khnr.setText(contentList.get(position).getName());
                            editRecord.setKhnr_id(contentList.get(position).getId());
                            editRecord.setKhnr_name(contentList.get(position).getName());
                        }
                        @Override
                        public void onAdapterBound(AdapterBaseSelect adapter) {
                            dialog.setItems(contentList);
                            dialog.setTitle("考核内容");
                        }
                    });
                    dialog.show(countyView.getSupportFragmentManager(), BaseSelectDialog.class.getSimpleName());
                }else {
                    loadContentList(tv_khnr);
                }
                break;
            case R.id.tv_lksp:
                // Road condition levels come from ScoreLevelProvider rather than the server, so
                // this case opens its dialog without a network request.
                if (conditionList==null||conditionList.size()<=0){
                    conditionList=ScoreLevelProvider.getScoreLevels();
                }
                BaseSelectDialog<BaseModel> dialog = new BaseSelectDialog<>();
                dialog.setSelectCallback(new SingleSelectListener() {
                    @Override
                    public void onIndexSelected(int position) {
                        tv_lksp.setText(conditionList.get(position).getName());
                        // Lksp holds the id of the chosen level and Lksp_name its text.
                        editRecord.setLksp(conditionList.get(position).getId());
                        editRecord.setLksp_name(conditionList.get(position).getName());
                    }

                    @Override
                    public void onAdapterBound(AdapterBaseSelect adapter) {
                        dialog.setItems(conditionList);
                        dialog.setTitle("路况水平");
                    }
                });
                dialog.show(countyView.getSupportFragmentManager(), BaseSelectDialog.class.getSimpleName());
                break;
            case R.id.tv_delete:
                showDeleteDialog();
                break;
            case R.id.tv_save:
                // The two text fields, and the stake below, are written into editRecord before any
                // check. They stay in the working copy even when a later check stops the save.
                String remarkStr=et_content.getText().toString();
                editRecord.setContent(remarkStr);
                String remarkGl=et_remark.getText().toString();
                editRecord.setRemark(remarkGl);
                if (StringUtils.isEmpty(editRecord.getXz_id())){
                    ToastUtils.showWarning("请选择所属乡镇");
                    return;
                }
                if (StringUtils.isEmpty(editRecord.getLxbm())){
                    ToastUtils.showWarning("请选择路线编码");
                    return;
                }
                // The stake is rebuilt only when both parts have text; otherwise the previous
                // zh_wz is kept. The small part is left-padded to three digits: 5 gives K12.005,
                // 45 gives K12.045, and 1234 stays K12.1234.
                if (!StringUtils.isEmpty(et_stake_num.getText().toString())&&!StringUtils.isEmpty(et_stake_num_small.getText().toString())){
                    String zhwz="K"+et_stake_num.getText().toString()+"."+"000".substring(Math.min(3, et_stake_num_small.getText().length()))+et_stake_num_small.getText().toString();
                    editRecord.setZh_wz(zhwz);
                }
                if (StringUtils.isEmpty(editRecord.getKhmb_id())){
                    ToastUtils.showWarning("请选择考核目标");
                    return;
                }
                if (StringUtils.isEmpty(editRecord.getKhzq_id())){
                    ToastUtils.showWarning("请选择考核周期");
                    return;
                }
                if (StringUtils.isEmpty(editRecord.getKhxm_id())){
                    ToastUtils.showWarning("请选择考核项目");
                    return;
                }
                if (StringUtils.isEmpty(editRecord.getKhnr_id())){
                    ToastUtils.showWarning("请选择考核内容");
                    return;
                }
                if (StringUtils.isEmpty(editRecord.getLksp())){
                    ToastUtils.showWarning("请选择路况水平");
                    return;
                }
                if (StringUtils.isEmpty(remarkStr)){
                    ToastUtils.showWarning("请对问题进行文字描述");
                    return;
                }
                // A size of 1 or less means only the add placeholder, or nothing, remains, so at
                // least one photo is required.
                if (imgList ==null|| imgList.size()<=1){
                    ToastUtils.showWarning("请拍摄照片");
                    return;
                }else {
                    List<Map<String,String>> noAddList=new ArrayList<>();
                    // Copies every entry except the last one, the placeholder, so the placeholder
                    // is never stored in the JSON.
                    for (int i=0;i<imgList.size()-1;i++){
                        noAddList.add(imgList.get(i));
                    }
                    Gson gson=new Gson();
                    String json=gson.toJson(noAddList);
                    editRecord.setImgs(json);
                }
                //设置主键，更新对应记录
                editRecord.setCrowid(originalRecord.getCrowid());
                // update writes by primary key, so setting Crowid just above targets the loaded
                // row. The screen stays open after a successful save.
                RxGreenDaoHelper.getDaoSession().getModelAssessRecordDao().update(editRecord);
                ToastUtils.showSuccess("保存成功");
                break;
            case R.id.z_voice_play:
                // Both voice rows first check the recording permissions and do nothing when they
                // are missing.
                if (!VoiceRecorderView.checkPermissions(countyView)){
                    return;
                }
                // A tap on the play row records again. With a saved clip it asks first; otherwise
                // it records directly.
                if (!StringUtils.isEmpty(editRecord.getVoice_path())){
                    showReRecordDialog();
                }else {
                    showVoiceRecordDialog();
                }
                break;
            case R.id.z_voice_record:
                if (!VoiceRecorderView.checkPermissions(countyView)){
                    return;
                }
                showVoiceRecordDialog();
                break;

        }
    }


    /**
     * Removes the entry at the adapter position and redraws the grid. Adapter positions match
     * imgList indexes, with the add placeholder last.
     */
    @Override
    public void onImageDelete(int position) {
        imgList.remove(position);
        imgAdapter.notifyDataSetChanged();
    }

    /**
     * Fetches projects, whose "data" field is a JSON array, and turns each one into a BaseModel of
     * id and name. It then clicks tvProject again so onViewClicked opens the dialog. An empty
     * reply only warns and skips the click, so no repeat loop of requests starts.
     */
    private void loadProjectList(TextView tvProject) {
        RxHttpTool.getAssessProjectList(countyView,response->{
            try {
                JSONObject obj=new JSONObject(response);
                String dataJson=obj.getString("data");
                GsonBuilder gb = new GsonBuilder();
                gb.registerTypeAdapter(Date.class, (JsonDeserializer<Date>) (json, typeOfT, context) -> new Date(json.getAsJsonPrimitive().getAsLong()));
                Gson g = gb.create();
                Type type= new AssessProjectListToken(this).getType();
                List<ModelAssessProject> assessList = g.fromJson(dataJson,type);
                if (assessList==null||assessList.isEmpty()){
                    ToastUtils.showWarning("暂无数据");
                    return;
                }
                projectList=new ArrayList<>();
                for (int i=0;i<assessList.size();i++){
                    BaseModel baseModel=new BaseModel(assessList.get(i).getId(),assessList.get(i).getName());
                    projectList.add(baseModel);
                }
                // This re-runs the project case, and projectList now has items.
                tvProject.performClick();
            } catch (JSONException e) {
                e.printStackTrace();
            }
        });
    }

    /**
     * Same flow as loadProjectList, for the cycle list. Items are parsed directly as BaseModel and
     * copied into new BaseModel instances.
     */
    private void loadCycleList(TextView tvCycel) {
        RxHttpTool.getAssessZqList(countyView,response->{
            try {
                JSONObject obj=new JSONObject(response);
                String dataJson=obj.getString("data");
                GsonBuilder gb = new GsonBuilder();
                gb.registerTypeAdapter(Date.class, (JsonDeserializer<Date>) (json, typeOfT, context) -> new Date(json.getAsJsonPrimitive().getAsLong()));
                Gson g = gb.create();
                Type type= new BaseModelListCopyToken(this).getType();
                List<BaseModel> assessList = g.fromJson(dataJson,type);
                if (assessList==null||assessList.isEmpty()){
                    ToastUtils.showWarning("暂无数据");
                    return;
                }
                cycleList=new ArrayList<>();
                for (int i=0;i<assessList.size();i++){
                    BaseModel assessMb=new BaseModel(assessList.get(i).getId(),assessList.get(i).getName());
                    cycleList.add(assessMb);
                }
                tvCycel.performClick();
            } catch (JSONException e) {
                e.printStackTrace();
            }
        });
    }

    /**
     * A tap on the add placeholder takes a photo unless the limit is reached. The size includes
     * the placeholder, so with 9 photos the size is 10 and the tap is refused, which caps the grid
     * at 9 photos. Any other tap opens a pager over the photo paths at the tapped index.
     */
    @Override
    public void onImageClick(int position) {
        if ("add".equals(imgList.get(position).get("img_name"))){
            if (imgList.size()>9){
                ToastUtils.showWarning("照片不能超过9张");
                return;
            }
            photoTool.takePhoto(this);
        }else {
            // The placeholder is left out, so each photo has the same position in the pager as in
            // the grid.
            List<Map<String,String>> list=new ArrayList<>();
            for (int i=0;i<imgList.size()-1;i++){
                list.add(imgList.get(i));
            }
            ArrayList<String> mediaUrls=new ArrayList<>();
            for (int i=0;i<list.size();i++){
                mediaUrls.add(list.get(i).get("img_path"));
            }
            ImagePagerActivity.startActivity(this, new PictureConfig.Builder()
                    .setListData(mediaUrls)
                    .setPosition(position)
                    .setDownloadPath(FileConstants.DOWNLOAD_PATH)
                    .setIsShowNumber(true)
                    .needDownload(true).setPlacrHolder(R.mipmap.icon_img_placeholder)
                    .build());
        }
    }

    /**
     * Requests segments for lineCode near the stored coordinates, sending the latitude from
     * capacityEdit and then the longitude from nameEdit. The first segment whose LDBM equals the
     * record's becomes currentLx. The info row is then redrawn, and the record's LDBM is set from
     * currentLx; when nothing matches, currentLx is still the previous segment.
     */
    private void loadLdList(boolean needToast) {
        RxHttpTool.getLdList(countyView,lineCode, String.valueOf(capacityEdit), String.valueOf(nameEdit), response -> {
            try {
                JSONObject obj=new JSONObject(response);
                String dataJson=obj.getString("data");
                GsonBuilder gb = new GsonBuilder();
                gb.registerTypeAdapter(Date.class, (JsonDeserializer<Date>) (json, typeOfT, context) -> new Date(json.getAsJsonPrimitive().getAsLong()));
                Gson g = gb.create();
                Type type= new ModelLxListToken(this).getType();
                ldList= g.fromJson(dataJson,type);
                // With needToast false, an empty list is silent; fillViews passes true.
                if (ldList==null||ldList.size()<=0){
                    if (needToast){
                        ToastUtils.showWarning("暂无数据");
                    }
                    return;
                }
                for (int i=0;i<ldList.size();i++){
                    if (editRecord!=null&&editRecord.getLdbm().equals(ldList.get(i).getLDBM())){
                        currentLx=ldList.get(i);
                        break;
                    }
                }
                layoutInfo.setVisibility(View.VISIBLE);
                tvLxmc.setText(currentLx.getLXMC());
                tvLdbm.setText(currentLx.getLDBM());
                editRecord.setLdbm(currentLx.getLDBM());
            } catch (JSONException e) {
                e.printStackTrace();
            }
        });
    }

    /**
     * Fetches assessment items for the chosen project id. The list sits under data.list, and each
     * item's content text becomes the option name. It then clicks tvContent again so the dialog
     * opens; an empty reply only warns.
     */
    private void loadContentList(TextView tvContent) {
        RxHttpTool.getAssessScoreList(countyView,editRecord.getKhxm_id(),response -> {
            try {
                JSONObject obj=new JSONObject(response);
                JSONObject dataObj=obj.getJSONObject("data");
                String listStr=dataObj.getString("list");
                Gson gson=new Gson();
                Type type=new AssessScoreListToken(this).getType();
                List<ModelAssessScore> list=gson.fromJson(listStr,type);
                if (list==null||list.isEmpty()){
                    ToastUtils.showWarning("暂无数据");
                    return;
                }
                contentList=new ArrayList<>();
                for (int i=0;i<list.size();i++){
                    BaseModel baseModel=new BaseModel(list.get(i).getId(),list.get(i).getContent());
                    contentList.add(baseModel);
                }
                tvContent.performClick();
            } catch (JSONException e) {
                e.printStackTrace();
            }
        });
    }

    /**
     * Same flow for the target list. It reads data.list as BaseModel items, copies them into
     * targetList and clicks tvTarget again; an empty reply only warns.
     */
    private void loadTargetList(TextView tvTarget) {
        RxHttpTool.getAssessMbList(countyView,response -> {
            try {
                JSONObject obj=new JSONObject(response);
                JSONObject dataObj=obj.getJSONObject("data");
                String listStr=dataObj.getString("list");
                Gson gson=new Gson();
                Type type=new BaseModelListToken(this).getType();
                List<BaseModel> list=gson.fromJson(listStr,type);
                if (list==null||list.isEmpty()){
                    ToastUtils.showWarning("暂无数据");
                    return;
                }
                targetList=new ArrayList<>();
                for (int i=0;i<list.size();i++){
                    BaseModel baseModel=new BaseModel(list.get(i).getId(),list.get(i).getName());
                    targetList.add(baseModel);
                }
                tvTarget.performClick();
            } catch (JSONException e) {
                e.printStackTrace();
            }
        });
    }
}
