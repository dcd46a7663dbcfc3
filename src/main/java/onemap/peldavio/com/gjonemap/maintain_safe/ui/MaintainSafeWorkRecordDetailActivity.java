/*
 * Shows the detail of one maintenance work record. onCreate sets the layout, binds the views and
 * reads the record id from the intent extras. Each onResume fetches the record by that id through
 * RxHttpTool, parses the response's "data" object into the record model with Gson, and fills the
 * views. Optional sections (done time, voice, images, remark) are shown or hidden depending on
 * whether the record has them. Tapping an image opens a pager over all image paths, and tapping
 * the voice row plays the recording in a dialog.
 */
package onemap.peldavio.com.gjonemap.maintain_safe.ui;

import android.os.Bundle;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.SuperKotlin.pictureviewer.ImagePagerActivity;
import com.SuperKotlin.pictureviewer.PictureConfig;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import onemap.peldavio.com.gjonemap.Base.ActivityBase;
import onemap.peldavio.com.gjonemap.R;
import onemap.guojiao.com.gjonemap.callback7.IntActionListener;
import onemap.peldavio.com.gjonemap.maintain_safe.adapter.MaintainSafeImgAdapter;
import onemap.peldavio.com.gjonemap.maintain_safe.model.ModelMaintainSafeRecord;
import onemap.peldavio.com.gjonemap.maintain_safe.tools.RxHttpTool;
import onemap.peldavio.com.gjonemap.tools.RxDialogTool;

import org.json.JSONException;
import org.json.JSONObject;

import tools.guojiao.com.gjtools.ActivityUtils;
import tools.guojiao.com.gjtools.DateUtils;
import tools.guojiao.com.gjtools.FileConstants;
import tools.guojiao.com.gjtools.StatusBarTool;
import tools.guojiao.com.gjtools.StringUtils;

/**
 * 养护工作记录详情页面
 */
public class MaintainSafeWorkRecordDetailActivity extends ActivityBase implements IntActionListener {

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
    @BindView(R.id.tv_bhtype)
    TextView tv_bhtype;
    @BindView(R.id.tv_bhname)
    TextView tv_bhname;
    @BindView(R.id.tv_wt_type)
    TextView tv_wt_type;
    @BindView(R.id.tv_jbdw_name)
    TextView tv_jbdw_name;
    @BindView(R.id.tv_done_time)
    TextView tv_done_time;
    @BindView(R.id.z_done_time)
    LinearLayout z_done_time;
    @BindView(R.id.tv_content)
    TextView tv_content;
    @BindView(R.id.z_voice_all)
    LinearLayout z_voice_all;
    @BindView(R.id.tv_voice_length)
    TextView tv_voice_length;
    @BindView(R.id.z_img_all)
    LinearLayout z_img_all;
    @BindView(R.id.z_remark)
    LinearLayout z_remark;
    @BindView(R.id.tv_remark)
    TextView tv_remark;
    @BindView(R.id.recyclerview_img)
    RecyclerView recyclerview_img;

    /**
     * Set from the "id" extra in onCreate and sent with every detail request.
     */
    private String recordId;
    /**
     * Null until the first detail response is parsed, then replaced on each resume.
     */
    private ModelMaintainSafeRecord record;
    private MaintainSafeImgAdapter imgAdapter;
    /**
     * Parsed from the record's imgs JSON; the "img_path" entry of each map is what onSelect hands
     * to the picture viewer.
     */
    private List<Map<String, String>> imgList;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // initView must run before initIntentData, because ButterKnife.bind there looks up views
        // that only exist once setContentView has inflated the layout.
        initView();
        initIntentData();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Loading here rather than in onCreate refetches and redraws the record each time the
        // screen comes back to the foreground, for example after the picture viewer is closed.
        loadRecordDetail();
    }

    @OnClick({R.id.backView, R.id.z_voice_all})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.backView:
                ActivityUtils.closeActivity(this);
                break;
            case R.id.z_voice_all:
                // Ignores taps that come before the first response arrives, while record is still
                // null, and taps on records without a recording.
                if (record != null && !StringUtils.isEmpty(record.getVoice_path())){
                    RxDialogTool.showVoicePlayDialog(instance,record.getVoice_path());
                }
                break;
        }
    }

    private void initIntentData() {
        ButterKnife.bind(this);
        Bundle bundle = getIntent().getExtras();
        recordId = bundle.getString("id");
    }

    private void initView() {
        StatusBarTool.setStatusBarColor2(this, R.color.blue_light);
        StatusBarTool.applyStatusBarMode(this);
        setContentView(R.layout.activity_maintain_safe_work_record_detail);
        setTitleText("详细信息");
    }

    private void loadRecordDetail(){
        // The callback reads only the "data" field; if that throws a JSONException, record and the
        // views keep their previous state and a load-failure toast is shown.
        RxHttpTool.getRecordDetail(instance, recordId, (result) -> {
            try {
                String dataResult = new JSONObject(result).getString("data");
                record = new Gson().fromJson(dataResult, new TypeToken<ModelMaintainSafeRecord>() {
                }.getType());
                showRecordDetail();
            } catch (JSONException e) {
                e.printStackTrace();
                Toast.makeText(instance, "数据加载失败", Toast.LENGTH_SHORT).show();
            }
        });
    }

    private void showRecordDetail() {
        // Plain text fields are written only when the value is present, so a missing value keeps
        // whatever the view already shows: the layout default or the text from an earlier load.
        if (record == null){
            return;
        }
        if (!StringUtils.isEmpty(record.getCollection_time())){
            String time = DateUtils.formatDate(record.getCollection_time(), "yyyy-MM-dd");
            tv_collect_time.setText(time);
        }
        if (record.getXz() != null){
            tv_xz_name.setText(record.getXz().getArea_name());
        }
        if (!StringUtils.isEmpty(record.getLxbm())){
            tv_lxbm.setText(record.getLxbm());
        }if (!StringUtils.isEmpty(record.getLdbm())){
            tv_ldbm.setText(record.getLdbm());
        }if (!StringUtils.isEmpty(record.getZh_wz())){
            tv_zhwz.setText(record.getZh_wz());
        }if (record.getBhlx() != null && !StringUtils.isEmpty(record.getBhlx().getName())){
            tv_bhtype.setText(record.getBhlx().getName());
        }if (record.getBhmc() != null && !StringUtils.isEmpty(record.getBhmc().getName())){
            tv_bhname.setText(record.getBhmc().getName());
        }
        // The record type is a string code, and "1" through "7" each map to a fixed label; any
        // other value, including null, leaves the label untouched.
        if ("1".equals(record.getType())){
            tv_wt_type.setText("路基路面");
        }else if ("2".equals(record.getType())){
            tv_wt_type.setText("桥梁");
        }else if ("3".equals(record.getType())){
            tv_wt_type.setText("隧道");
        }else if ("4".equals(record.getType())){
            tv_wt_type.setText("渡口");
        }else if ("5".equals(record.getType())){
            tv_wt_type.setText("日常养护");
        }else if ("6".equals(record.getType())){
            tv_wt_type.setText("安防设施");
        }else if ("7".equals(record.getType())){
            tv_wt_type.setText("绿化");
        }
        if (record.getJiebandw() != null){
            tv_jbdw_name.setText(record.getJiebandw().getName());
        }
        // Unlike the plain text fields, the optional sections from here on switch their container
        // between VISIBLE and GONE, so a later load without the value hides a section that an
        // earlier load showed.
        if (!StringUtils.isEmpty(record.getDone_time())){
            String time = DateUtils.formatDate(record.getDone_time(), "yyyy-MM-dd");
            tv_done_time.setText(time);
            z_done_time.setVisibility(View.VISIBLE);
        }else {
            z_done_time.setVisibility(View.GONE);
        }
        if (!StringUtils.isEmpty(record.getContent())){
            tv_content.setText(record.getContent());
        }
        if (!StringUtils.isEmpty(record.getVoice_path())){
            z_voice_all.setVisibility(View.VISIBLE);
            tv_voice_length.setText(DateUtils.formatDuration(record.getVoice_length()));
        }else {
            z_voice_all.setVisibility(View.GONE);
        }
        //图片
        if (!StringUtils.isEmpty(record.getImgs())) {
            z_img_all.setVisibility(View.VISIBLE);
            Gson gson = new Gson();
            Type type = new TypeToken<List<Map<String, String>>>() {
            }.getType();
            // imgs holds a JSON array of string maps; an array with one object holding an
            // "img_path" key becomes a one-element list.
            imgList = gson.fromJson(record.getImgs(), type);
            GridLayoutManager layoutManager = new GridLayoutManager(instance, 3);
            recyclerview_img.setLayoutManager(layoutManager);
            // A new three-column grid and a new adapter are built on every load; passing this
            // makes onSelect and onDelete the adapter's callbacks.
            imgAdapter = new MaintainSafeImgAdapter(imgList, false, this);
            imgAdapter.bindToRecyclerView(recyclerview_img);
        } else {
            z_img_all.setVisibility(View.GONE);
        }
        if (!StringUtils.isEmpty(record.getRemark())){
            z_remark.setVisibility(View.VISIBLE);
            tv_remark.setText( record.getRemark());
        }else {
            z_remark.setVisibility(View.GONE);
        }
    }

    @Override
    public void onSelect(int position) {
        // Collects the img_path of every parsed image in list order, so the position from the grid
        // picks the same image in the viewer; with four images, position 2 opens on the third.
        ArrayList<String> list = new ArrayList<>();
        for (int i = 0; i < imgList.size(); i++) {
            list.add(imgList.get(i).get("img_path"));
        }
        ImagePagerActivity.startActivity(this, new PictureConfig.Builder()
                .setListData(list)//图片地址的List<String>对象
                .setPosition(position)//图片下标（从第position张图片开始浏览）
                .setDownloadPath(FileConstants.DOWNLOAD_DIR)//图片下载地址
                .setIsShowNumber(true)//是否显示数字下标
                .needDownload(true)//是否需要提供下载功能
                .setPlacrHolder(R.mipmap.ic_launcher)//占位图
                .build());
    }

    @Override
    public void onDelete(int position) {

    }
}
