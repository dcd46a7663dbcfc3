/*
 * Shows one problem record in read-only form. onCreate first sets the layout, then binds views and
 * fetches the record by the "id" extra. The response is parsed with Gson, reading Date fields from
 * millisecond numbers. fillViews then copies each field into its view and hides the done-time,
 * voice, image and remark sections when their values are empty. Tapping an image opens a
 * full-screen pager over all image paths, and the voice button opens a play dialog for the
 * record's voice path.
 */
package onemap.guojiao.com.gjonemap.road_long.ui;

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
import com.google.gson.GsonBuilder;
import com.google.gson.JsonDeserializationContext;
import com.google.gson.JsonDeserializer;
import com.google.gson.JsonElement;
import com.google.gson.reflect.TypeToken;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Map;

import onemap.peldavio.com.gjonemap.Base.ActivityBase;
import onemap.peldavio.com.gjonemap.R;
import onemap.guojiao.com.gjonemap.callback7.StringSuccessListener;
import onemap.guojiao.com.gjonemap.callback8.IntCallback;
import onemap.guojiao.com.gjonemap.road_long.adapter.RoadLondImgAdapter;
import onemap.peldavio.com.gjonemap.road_long.model.ModelRoadLongRecord;
import onemap.guojiao.com.gjonemap.road_long.tools.RxHttpTool;
import onemap.peldavio.com.gjonemap.tools.RxDialogTool;

import org.json.JSONException;
import org.json.JSONObject;

import tools.guojiao.com.gjtools.ActivityUtils;
import tools.guojiao.com.gjtools.DateUtils;
import tools.guojiao.com.gjtools.FileConstants;
import tools.guojiao.com.gjtools.StatusBarTool;
import tools.guojiao.com.gjtools.StringUtils;

/**
 * 我的问题记录详情
 */
public class RoadLongMeDetailActivity extends ActivityBase implements IntCallback {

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
    @BindView(R.id.tv_jbdw_name)
    TextView tv_jbdw_name;
    @BindView(R.id.tv_level_type)
    TextView tv_level_type;
    @BindView(R.id.tv_done_time)
    TextView tv_done_time;
    @BindView(R.id.z_done_time)
    LinearLayout z_done_time;//根据完成时间决定是否显示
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
    /**
     * Created only in fillViews and only when the record has images; it reports taps through this
     * activity's IntCallback methods.
     */
    private RoadLondImgAdapter imgAdapter;

    @BindView(R.id.z_remark)
    LinearLayout z_remark;
    @BindView(R.id.tv_remark)
    TextView tv_remark;

    private String recordId;
    /**
     * Parsed from the record's imgs JSON; each map is read by the "img_path" key when images are
     * opened.
     */
    private List<Map<String,String>> images;

    /**
     * Stays null until the detail response has been parsed.
     */
    private ModelRoadLongRecord record;

    private void loadRecordDetail() {
        RxHttpTool.getRecordDetail(context,recordId,new StringSuccessListener(){

            @Override
            public void onSuccess(String str) {
                try {
                    JSONObject json = new JSONObject(str);
                    // Takes "data" as raw JSON text so a custom Gson can map it to
                    // ModelRoadLongRecord.
                    String data = json.getString("data");
                    GsonBuilder builder = new GsonBuilder();
                    // 日期字段按毫秒时间戳解析
                    builder.registerTypeAdapter(Date.class, new JsonDeserializer<Date>() {
                        @Override
                        public Date deserialize(JsonElement json, Type typeOfT,
                                                JsonDeserializationContext context) {
                            // A value of 0, for example, becomes the start of the epoch.
                            return new Date(json.getAsJsonPrimitive().getAsLong());
                        }
                    });
                    Gson gson = builder.create();
                    Type type = new TypeToken<ModelRoadLongRecord>() {
                    }.getType();
                    record = gson.fromJson(data, type);
                    // Views are filled only after a successful parse; on a JSON error a toast
                    // reports the failure and the views keep their layout defaults.
                    fillViews();
                } catch (JSONException e) {
                    e.printStackTrace();
                    Toast.makeText(context, "加载问题记录详情失败", Toast.LENGTH_SHORT).show();
                }
            }

            @Override
            public void onError(String str) {

            }
        });
    }

    private void initData() {
        // Binding must follow initViews, because the views only exist after setContentView.
        ButterKnife.bind(this);

        recordId=getIntent().getExtras().getString("id");

        loadRecordDetail();
    }

    /**
     * Sets the status bar colour and style, the layout and the title, in that order before any
     * view lookup.
     */
    private void initViews() {
        StatusBarTool.setColor(this, R.color.mainblue);
        StatusBarTool.applyStyle(this);
        setContentView(R.layout.layout_roadlong_me_record_detail);
        setTitleText("问题记录详情");


    }

    @OnClick({R.id.z_back,R.id.z_voice_play})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.z_back:
                ActivityUtils.finishActivity(this);
                break;
            case R.id.z_voice_play:
                // Passes the record's voice path to the playback dialog.
                RxDialogTool.showVoicePlayDialog(context,record.getVoice_path());
                break;
        }
    }

    /**
     * Each text is set only when its value is non-empty, so empty fields keep the layout's default
     * text; a null record leaves the screen untouched.
     */
    private void fillViews() {

        if(record==null)
            return;

        if(!StringUtils.isEmpty(record.getCollection_time())){
            // collection_time is a string reformatted to minute precision for display.
            String t= DateUtils.formatDate(record.getCollection_time(), "yyyy-MM-dd HH:mm");
            tv_collect_time.setText(t);
        }

        if(record.getXz()!=null)
            tv_xz_name.setText(record.getXz().getArea_name());

        if(!StringUtils.isEmpty(record.getLxbm()))
            tv_lxbm.setText(record.getLxbm());
        if(!StringUtils.isEmpty(record.getLdbm()))
            tv_ldbm.setText(record.getLdbm());
        if(!StringUtils.isEmpty(record.getZh_wz()))
            tv_zhwz.setText(record.getZh_wz());

        // The handling unit is nested two levels deep, so both levels are null-checked before its
        // name is read.
        if(record.getOperationjl()!=null && record.getOperationjl().getJiebdw()!=null)
            tv_jbdw_name.setText(record.getOperationjl().getJiebdw().getJbdw_name());

        if(!StringUtils.isEmpty(record.getLevel_type()))
            tv_level_type.setText(record.getLevel_type());

        // The done-time row is shown only when a done time exists.
        if(!StringUtils.isEmpty(record.getDone_time())){
            String t=DateUtils.formatDate(record.getDone_time(), "yyyy-MM-dd HH:mm");
            tv_done_time.setText(t);
            z_done_time.setVisibility(View.VISIBLE);
        }
        else {
            z_done_time.setVisibility(View.GONE);
        }

        if(!StringUtils.isEmpty(record.getContent())) {
            tv_content.setText(record.getContent());
        }

        if(!StringUtils.isEmpty(record.getVoice_path())){
            z_voice_all.setVisibility(View.VISIBLE);
            // The voice length is shown through DateUtils.formatDuration.
            tv_voice_length.setText(DateUtils.formatDuration(record.getVoice_length()));
        }
        else {
            z_voice_all.setVisibility(View.GONE);
        }

        if(!StringUtils.isEmpty(record.getImgs())){
            z_img_all.setVisibility(View.VISIBLE);

            Gson gson=new Gson();
            Type type=new TypeToken<List<Map<String,String>>>(){}.getType();
            // imgs holds a JSON array of objects, parsed into a list of string maps.
            images=gson.fromJson(record.getImgs(),type);

            // Images appear three per row.
            GridLayoutManager layoutManager2 = new GridLayoutManager(context, 3);
            recyclerview_img.setLayoutManager(layoutManager2);
            imgAdapter = new RoadLondImgAdapter(images, false, this);
            imgAdapter.bindToRecyclerView(recyclerview_img);
        }
        else {
            z_img_all.setVisibility(View.GONE);
        }

        if(!StringUtils.isEmpty(record.getRemark())) {
            z_remark.setVisibility(View.VISIBLE);
            tv_remark.setText(record.getRemark());
        }
        else {
            z_remark.setVisibility(View.GONE);
        }


    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        initViews();
        initData();
    }

    @Override
    public void onItemClick(int position) {
        // Paths are collected in list order, so the tapped position points to the same image. With
        // three images, tapping the second passes position 1 and the pager opens at the second
        // path.
        ArrayList<String> paths=new ArrayList<>();
        for(int i=0;i<images.size();i++)
            paths.add(images.get(i).get("img_path"));
        ImagePagerActivity.startActivity(this,new PictureConfig.Builder()
                .setListData(paths)
                .setPosition(position)
                .setDownloadPath(FileConstants.downloadPath)
                .setIsShowNumber(true)
                .needDownload(true)
                .setPlacrHolder(R.drawable.icon_placeholder)
                .build());
    }

    /**
     * Does nothing, so delete events from the image adapter have no effect on this screen.
     */
    @Override
    public void onItemDelete(int position) {

    }
}
