/*
 * Shows one problem record, fetched by the id passed in the intent extras, with its time, area,
 * route, section, type, damage details, handling unit, due time, text, voice clip, photos and
 * remark. onCreate first sets the layout through initViews, then initData binds the views and
 * starts loadRecord. The response is parsed into record, and bindRecord copies it onto the views.
 * The due-time, voice, photo and remark rows are hidden when their value is empty. Tapping a photo
 * opens a pager over all photos at that index, and tapping the voice row plays the clip in a
 * dialog.
 */
package onemap.guojiao.com.gjonemap.maintain.ui;

import android.os.Bundle;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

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
import onemap.guojiao.com.gjonemap.callback7.StringSuccessListener;
import onemap.guojiao.com.gjonemap.callback6.IntSelectionListener;
import onemap.peldavio.com.gjonemap.maintain.adapter.MaintainImgAdapter;
import onemap.peldavio.com.gjonemap.maintain.model.ModelMaintainRecord;
import onemap.peldavio.com.gjonemap.maintain.tools.RxHttpTool;
import onemap.peldavio.com.gjonemap.tools.RxDialogTool;

import org.json.JSONException;
import org.json.JSONObject;

import tools.guojiao.com.gjtools.ActivityUtils;
import tools.guojiao.com.gjtools.DateUtils;
import tools.guojiao.com.gjtools.FileConstants;
import tools.guojiao.com.gjtools.StatusBarTool;
import tools.guojiao.com.gjtools.StringUtils;
import tools.guojiao.com.gjtools.ToastUtils;

public class MaintainMeDetailActivity extends ActivityBase implements IntSelectionListener {

    @BindView(R.id.tv_collect_time)
    public TextView tv_collect_time;
    @BindView(R.id.tv_xz_name)
    public TextView tv_xz_name;
    @BindView(R.id.tv_lxbm)
    public TextView tv_lxbm;
    @BindView(R.id.tv_ldbm)
    public TextView tv_ldbm;
    @BindView(R.id.tv_zhwz)
    public TextView tv_zhwz;
    @BindView(R.id.tv_wt_type)
    public TextView tv_wt_type;
    @BindView(R.id.tv_bhtype)
    public TextView tv_bhtype;
    @BindView(R.id.tv_bhname)
    public TextView tv_bhname;
    @BindView(R.id.tv_level_type)
    public TextView tv_level_type;
    @BindView(R.id.tv_jbdw_name)
    public TextView tv_jbdw_name;
    @BindView(R.id.z_done_time)
    public LinearLayout z_done_time;
    @BindView(R.id.tv_done_time)
    public TextView tv_done_time;
    @BindView(R.id.tv_content)
    public TextView tv_content;
    @BindView(R.id.z_voice_all)
    public LinearLayout z_voice_all;
    @BindView(R.id.tv_voice_length)
    public TextView tv_voice_length;
    @BindView(R.id.z_img_all)
    public LinearLayout z_img_all;
    @BindView(R.id.recyclerview_img)
    public RecyclerView recyclerview_img;
    @BindView(R.id.z_remark)
    public LinearLayout z_remark;
    @BindView(R.id.tv_remark)
    public TextView tv_remark;

    /**
     * Comes from the "id" extra; the caller must pass extras, or initData fails when it reads
     * them.
     */
    private String recordId;// 记录id
    private ModelMaintainRecord record;// 记录
    /**
     * Filled from the record's imgs JSON; each map's "img_path" gives one photo to the pager in
     * onSelect.
     */
    private List<Map<String, String>> imageList;
    private MaintainImgAdapter imgAdapter;

    private void initData() {
        // Runs only after setContentView in initViews, because the views are looked up in the
        // decor view and must already exist.
        new onemap.peldavio.com.gjonemap.maintain.ui.MaintainMeDetailActivity_ViewBinding(this, getWindow().getDecorView()); // its binding is in the other half
        Bundle bundle = getIntent().getExtras();
        recordId = bundle.getString("id");
        loadRecord();

    }

    private void initViews() {
        StatusBarTool.setStatusBarColor(this, R.color.maintain_main_color);// 顶部状态栏
        StatusBarTool.setStatusBarMode(this);
        setContentView(2131427408);
        setTitleText("问题记录详情");
    }

    @OnClick({R.id.z_back, 2131298193})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.z_back:
                ActivityUtils.finishActivity(this);
                break;
            case 2131298193:
                // The voice dialog opens only once the record has loaded and has a voice path;
                // earlier taps do nothing.
                if (record != null && !StringUtils.isEmpty(record.getVoice_path())) {
                    RxDialogTool.showVoicePlayDialog(context, record.getVoice_path());
                }
                break;
        }
    }

    private void bindRecord() {
        // Covers a response whose data parsed to null, which leaves every view as the layout
        // defines it.
        if (record == null) {
            return;
        }
        // 初始化内容
        if (!StringUtils.isEmpty(record.getCollection_time())) {
            String collection_time = record.getCollection_time();
            // Reformatted to minute precision with the pattern yyyy-MM-dd HH:mm; DateUtils handles
            // the parsing of the input.
            collection_time = DateUtils.formatDate(collection_time, "yyyy-MM-dd HH:mm");
            tv_collect_time.setText(collection_time);
        }
        //所属行政
        if(record.getXz() != null) {
            tv_xz_name.setText(record.getXz().getArea_name());
        }
        //路线编码
        if(!StringUtils.isEmpty(record.getLxbm())) {
            tv_lxbm.setText(record.getLxbm());
        }
        //路段编码
        if(!StringUtils.isEmpty(record.getLdbm())) {
            tv_ldbm.setText(record.getLdbm());
        }
        //中位置
        if (!StringUtils.isEmpty(record.getZh_wz())) {
            tv_zhwz.setText(record.getZh_wz());
        }
        //问题类型
        if (record.getWtType() != null) {
            if(!StringUtils.isEmpty(record.getWtType().getFixedSortName())) {
                tv_wt_type.setText(record.getWtType().getFixedSortName());
            }
        }
        //病害分类
        if (record.getBhlx() != null) {
            if(!StringUtils.isEmpty(record.getBhlx().getName())) {
                tv_bhtype.setText(record.getBhlx().getName());
            }
        }
        //病害名称
        if (record.getBhmc() != null) {
            if(!StringUtils.isEmpty(record.getBhmc().getName())) {
                tv_bhname.setText(record.getBhmc().getName());
            }
        }
        //接办单位
        if (record.getOperationjl() != null && record.getOperationjl().getJiebdw() != null) {
            tv_jbdw_name.setText(record.getOperationjl().getJiebdw().getName());
        }
        //上报领导
        if (!StringUtils.isEmpty(record.getLevel_type())) {
            tv_level_type.setText(record.getLevel_type());
        }
        //指定完成
        if (!StringUtils.isEmpty(record.getDone_time())) {
            String done_time = record.getDone_time();
            done_time = DateUtils.formatDate(done_time, "yyyy-MM-dd HH:mm");
            tv_done_time.setText(done_time);
            z_done_time.setVisibility(View.VISIBLE);
        } else {
            z_done_time.setVisibility(View.GONE);
        }
        //病害描述
        if (!StringUtils.isEmpty(record.getContent())) {
            tv_content.setText(record.getContent());
        }
        //语音
        if (!StringUtils.isEmpty(record.getVoice_path())) {
            // The row's visibility follows the voice path, but the length it shows comes from
            // voice_length, formatted by DateUtils.formatDuration.
            z_voice_all.setVisibility(View.VISIBLE);
            String length = record.getVoice_length();
            tv_voice_length.setText(DateUtils.formatDuration(length));
        } else {
            z_voice_all.setVisibility(View.GONE);
        }
        //图片
        if (!StringUtils.isEmpty(record.getImgs())) {
            z_img_all.setVisibility(View.VISIBLE);
            Gson gson = new Gson();
            Type type = new TypeToken<List<Map<String, String>>>() {
            }.getType();
            // imgs must hold a JSON array of string maps, and each map needs an "img_path" key for
            // onSelect.
            imageList = gson.fromJson(record.getImgs(), type);
            // Photos are laid out three per row.
            GridLayoutManager manager = new GridLayoutManager(context, 3);
            recyclerview_img.setLayoutManager(manager);
            // This activity is passed as the IntSelectionListener, so photo taps in the grid
            // arrive at onSelect.
            imgAdapter = new MaintainImgAdapter(imageList, false, this);
            imgAdapter.bindToRecyclerView(recyclerview_img);
        } else {
            z_img_all.setVisibility(View.GONE);
        }
        //补充说明
        if (!StringUtils.isEmpty(record.getRemark())) {
            z_remark.setVisibility(View.VISIBLE);
            tv_remark.setText(record.getRemark());
        } else {
            z_remark.setVisibility(View.GONE);
        }
    }

    // 加载具体的问题记录
    private void loadRecord() {
        RxHttpTool.getRecordDetail(context, recordId, new StringSuccessListener() {
            @Override
            public void onSuccess(String response) {
                try {
                    JSONObject jsonObject = new JSONObject(response);
                    // The whole "data" value is parsed as one record. A missing key shows a
                    // toast, and the screen keeps its defaults.
                    String data = jsonObject.getString("data");
                    Gson gson = new Gson();
                    Type type = new TypeToken<ModelMaintainRecord>() {
                    }.getType();
                    // record is assigned before bindRecord runs, because bindRecord reads it and
                    // returns early when it is null.
                    record = gson.fromJson(data, type);
                    bindRecord();

                } catch (JSONException e) {
                    e.printStackTrace();
                    ToastUtils.show("加载问题记录详情失败");
                }
            }

            // A server error leaves the screen with only the title and the layout's defaults.
            @Override
            public void onError(String errorMsg) {

            }
        });
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // initViews must come first, because it calls setContentView, which creates the views that
        // initData binds.
        initViews();
        initData();
    }

    @Override
    public void onSelect(int position) {
        // Rebuilds the pager's list from imageList on each tap, in grid order, so the position
        // picks the tapped photo. For example, a tap on the second cell passes 1, and the pager
        // opens on the second img_path.
        ArrayList<String> listData = new ArrayList<>();
        for (int i = 0; i < imageList.size(); i++) {
            Map<String, String> map = imageList.get(i);
            listData.add(map.get("img_path"));
        }
        PictureConfig pictureConfig = new PictureConfig.Builder()
                .setListData(listData)// 图片集合
                .setPosition(position)// 位置
                .setDownloadPath(FileConstants.DOWNLOAD_PATH)// 下载保存的具体的路径
                .setIsShowNumber(true)// 是否显示数字下标，true显示数字，false不显示数字
                .needDownload(true)// 是否开启下载图片功能，true支持下载，false不支持
                .setPlacrHolder(2131558458)// 占位图片
                .build();
        ImagePagerActivity.startActivity(this, pictureConfig);
    }

    @Override
    public void onDelete(int position) {

    }

}
