/*
 * Shows one problem record in read-only form; the record's id comes from the launching intent's
 * "id" extra. onCreate sets the layout and title, then binds the views and requests the record
 * through RxHttpTool. The callback parses the record with Gson into record, and showRecord fills
 * in the fields. The done-time, voice, image and remark sections are shown or hidden depending on
 * whether their value is empty. Image taps come back through onSelect, which opens a full-screen
 * pager; the voice button plays the record's audio in a dialog.
 */
package onemap.peldavio.com.gjonemap.maintain_safe.ui;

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
import onemap.guojiao.com.gjonemap.callback7.IntActionListener;
import onemap.guojiao.com.gjonemap.callback7.StringListener;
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
import tools.guojiao.com.gjtools.ToastUtils;

public class MaintainSafeMeDetailActivity extends ActivityBase implements IntActionListener{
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
    @BindView(R.id.recyclerview_img)
    RecyclerView recyclerview_img;
    @BindView(R.id.z_remark)
    LinearLayout z_remark;
    @BindView(R.id.tv_remark)
    TextView tv_remark;

    /**
     * Stays null until a response has been parsed, which is why showRecord and the voice button
     * both check it.
     */
    private ModelMaintainSafeRecord record;
    private String recordId;
    /**
     * Set only in showRecord, and only when the record has images; onSelect reads it to build the
     * pager's list.
     */
    private List<Map<String, String>> imageList;
    private MaintainSafeImgAdapter imageAdapter;

    /**
     * 初始化控件
     */
    private void initData() {
        // Binding here needs the layout that initView has already set, so initView must run first.
        ButterKnife.bind(this);

        // The launching intent must carry an "id" string extra; it is the only input to the detail
        // request.
        recordId = getIntent().getExtras().getString("id");
        loadRecord();
    }

    private void loadRecord() {
        // The response is a JSON object whose "data" field holds the record. A JSONException
        // shows a toast, and the screen keeps its layout defaults.
        RxHttpTool.getRecordDetail(instance, recordId, new StringListener() {
            @Override
            public void onKeywordChanged(String string) {
                try {
                    JSONObject object = new JSONObject(string);
                    // The record is nested as a JSON string in "data", so it is extracted first
                    // and then given to Gson separately.
                    String data = object.getString("data");
                    Gson gson = new Gson();
                    Type type = new TypeToken<ModelMaintainSafeRecord>(){}.getType();
                    // Replaces record on every response, before showRecord reads it.
                    record = gson.fromJson(data, type);
                    showRecord();
                } catch (JSONException e) {
                    e.printStackTrace();
                    ToastUtils.show("加载问题记录详情失败");
                }
            }
        });
    }

    private void initView() {
        StatusBarTool.setStatusBarColor2(this, R.color.c_1A5298);
        StatusBarTool.applyStatusBarMode(this);

        setContentView(R.layout.mset_layout_activty_me_maintain_safe_detail);
        setTitleText("问题记录详情");
    }


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The order matters: initView sets the content view, which the binding inside initData
        // needs.
        initView();
        initData();
    }

    /**
     * Each plain text field is set only when its value is present, so empty values keep the
     * layout's default text. The four optional sections are switched between VISIBLE and GONE
     * instead.
     */
    private void showRecord() {
        if(record == null)
            return;

        if(!StringUtils.isEmpty(record.getCollection_time())){
            // Only the date part is shown, in the pattern yyyy-MM-dd.
            String dateTime = DateUtils.formatDate(record.getCollection_time(), "yyyy-MM-dd");
            tv_collect_time.setText(dateTime);
        }
        if(record.getXz() != null){
            tv_xz_name.setText(record.getXz().getArea_name());
        }
        if(!StringUtils.isEmpty(record.getLxbm())){
            tv_lxbm.setText(record.getLxbm());
        }
        if(!StringUtils.isEmpty(record.getLdbm())){
            tv_ldbm.setText(record.getLdbm());
        }
        if(!StringUtils.isEmpty(record.getZh_wz())){
            tv_zhwz.setText(record.getZh_wz());
        }
        // The nested objects are checked for null before their names are read, and empty names are
        // skipped.
        if(record.getBhlx() != null && !StringUtils.isEmpty(record.getBhlx().getName())){
            tv_bhtype.setText(record.getBhlx().getName());
        }
        if(record.getBhmc() != null && !StringUtils.isEmpty(record.getBhmc().getName())){
            tv_bhname.setText(record.getBhmc().getName());
        }
        // Maps the type code to a category label: 1 road base and surface, 2 bridge, 3 tunnel, 4
        // ferry, 5 routine maintenance, 6 safety facilities, 7 greening. Any other code leaves the
        // text unchanged. Putting the literal first avoids a null dereference when the type is
        // null.
        if("1".equals(record.getType())){
            tv_wt_type.setText("路基路面");
        }else if("2".equals(record.getType())){
            tv_wt_type.setText("桥梁");
        }else if("3".equals(record.getType())){
            tv_wt_type.setText("隧道");
        }else if("4".equals(record.getType())){
            tv_wt_type.setText("渡口");
        }else if("5".equals(record.getType())){
            tv_wt_type.setText("日常养护");
        }else if("6".equals(record.getType())){
            tv_wt_type.setText("安防设施");
        }else if("7".equals(record.getType())){
            tv_wt_type.setText("绿化");
        }
        if(record.getJiebandw() != null){
            // Unlike the other fields, this name is set without an emptiness check, so an empty
            // name replaces the default text.
            tv_jbdw_name.setText(record.getJiebandw().getName());
        }
        if(!StringUtils.isEmpty(record.getDone_time())){
            String dateTime = DateUtils.formatDate(record.getDone_time(), "yyyy-MM-dd");
            tv_done_time.setText(dateTime);
            z_done_time.setVisibility(View.VISIBLE);
        }else{
            z_done_time.setVisibility(View.GONE);
        }
        if(!StringUtils.isEmpty(record.getContent())){
            tv_content.setText(record.getContent());
        }
        // The section depends on the path being present; the length shown is whatever
        // formatDuration makes of voice_length.
        if(!StringUtils.isEmpty(record.getVoice_path())){
            z_voice_all.setVisibility(View.VISIBLE);
            tv_voice_length.setText(DateUtils.formatDuration(record.getVoice_length()));
        }else{
            z_voice_all.setVisibility(View.GONE);
        }
        if(!StringUtils.isEmpty(record.getImgs())){
            z_img_all.setVisibility(View.VISIBLE);
            Gson gson = new Gson();
            // imgs holds a JSON array of string maps, for example [{"img_path":"a.jpg"}]; onSelect
            // later reads each map's "img_path".
            Type type=new TypeToken<List<Map<String, String>>>(){}.getType();
            imageList = gson.fromJson(record.getImgs(), type);

            // Shows the images in a three-column grid.
            GridLayoutManager gridLayoutManager = new GridLayoutManager(instance, 3);
            recyclerview_img.setLayoutManager(gridLayoutManager);
            // Passing this as the listener sends image taps back to onSelect and onDelete.
            imageAdapter = new MaintainSafeImgAdapter(imageList, false, this);
            imageAdapter.bindToRecyclerView(recyclerview_img);
        }else{
            z_img_all.setVisibility(View.GONE);
        }
        if(!StringUtils.isEmpty(record.getRemark())){
            z_remark.setVisibility(View.VISIBLE);
            tv_remark.setText(record.getRemark());
        }else{
            z_remark.setVisibility(View.GONE);
        }
    }

    @OnClick({R.id.back_btn, R.id.btn_voice_detail})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.back_btn:
                ActivityUtils.finishActivity(this);
                break;
            case R.id.btn_voice_detail:
                // Taps are ignored until a record with a voice path has loaded.
                if(record != null && !StringUtils.isEmpty(record.getVoice_path())){
                    RxDialogTool.showVoicePlayDialog(instance, record.getVoice_path());
                }
                break;
        }
    }

    @Override
    public void onSelect(int position) {
        // Collects the "img_path" of every image, so the pager can page through all of them,
        // starting at the tapped position. A map without that key adds null.
        ArrayList<String> picList = new ArrayList<String>();
        for (int i = 0; i < imageList.size(); i++) {
            picList.add(imageList.get(i).get("img_path"));
        }
        // The pager shows an image counter, allows saving images to FileConstants.downloadDir, and
        // shows a placeholder while an image loads.
        PictureConfig config = new PictureConfig.Builder()
                .setListData(picList)
                .setPosition(position)
                .setDownloadPath(FileConstants.downloadDir)
                .setIsShowNumber(true)
                .needDownload(true)
                .setPlacrHolder(R.mipmap.icon_loading_sq)
                .build();

        ImagePagerActivity.startActivity(this, config);
    }

    @Override
    public void onDelete(int position) {

    }
}
