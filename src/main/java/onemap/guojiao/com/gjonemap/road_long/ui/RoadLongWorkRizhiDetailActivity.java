/*
 * Shows one log entry. The id from the intent extras is sent through RxHttpTool.getRizhiDetail,
 * and the "data" part of the response becomes a ModelRizhi. showDetail fills the creation time and
 * text, plus an optional voice row and an optional three-column image grid. Tapping the voice row
 * plays the recording in a dialog, and tapping an image opens a pager over all images, starting at
 * that one. initView sets the layout before initData binds the views.
 */
package onemap.guojiao.com.gjonemap.road_long.ui;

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
import onemap.guojiao.com.gjonemap.callback8.ErrorCallback;
import onemap.guojiao.com.gjonemap.callback8.IntCallback;
import onemap.guojiao.com.gjonemap.road_long.adapter.RoadLondImgAdapter;
import onemap.peldavio.com.gjonemap.road_long.model.ModelRizhi;
import onemap.guojiao.com.gjonemap.road_long.tools.RxHttpTool;
import onemap.peldavio.com.gjonemap.tools.RxDialogTool;

import org.json.JSONException;
import org.json.JSONObject;

import tools.guojiao.com.gjtools.ActivityUtils;
import tools.guojiao.com.gjtools.DateUtils;
import tools.guojiao.com.gjtools.FileConstants;
import tools.guojiao.com.gjtools.StatusBarTool;
import tools.guojiao.com.gjtools.StringUtils;

//日志详情

public class RoadLongWorkRizhiDetailActivity extends ActivityBase implements IntCallback {
    @BindView(R.id.tv_create_time)
    TextView tv_create_time;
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

    private String recordId;
    /**
     * Null until the detail response has been parsed.
     */
    private ModelRizhi rizhi;
    private RoadLondImgAdapter imageAdapter;
    /**
     * Decoded from the entry's imgs JSON. onItemClick reads each picture's address from the
     * "img_path" key of its map.
     */
    private List<Map<String, String>> imageList;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        initView();
        initData();
    }

    private void initData() {
        ButterKnife.bind(this);
        Bundle bundle = getIntent().getExtras();
        if (bundle != null) {
            recordId = bundle.getString("id");
        }
        // The detail is loaded once per activity start.
        loadDetail();
    }

    private void loadDetail() {
        RxHttpTool.getRizhiDetail(instance, recordId, new ErrorCallback() {
            @Override
            public void onMessage(String message) {
                try {
                    JSONObject jsonO = new JSONObject(message);
                    String data = jsonO.getString("data");
                    GsonBuilder gsonBuilder = new GsonBuilder();
                    gsonBuilder.registerTypeAdapter(Date.class, new JsonDeserializer<Date>() {
                        @Override
                        public Date deserialize(JsonElement json, Type typeOfT, JsonDeserializationContext context) {
                            // Timestamps are milliseconds since the epoch, so 60000 becomes the
                            // Date one minute after the epoch.
                            return new Date(json.getAsJsonPrimitive().getAsLong());
                        }
                    });
                    Gson gson = gsonBuilder.create();
                    Type dataType = new TypeToken<ModelRizhi>() {
                    }.getType();
                    rizhi = gson.fromJson(data, dataType);
                    showDetail();
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }

            // On a request error nothing on screen is changed.
            @Override
            public void onError(String message) {

            }
        });
    }

    private void initView() {
        StatusBarTool.setStatusBarColor2(this, R.color.color_white);
        StatusBarTool.applyStatusBarMode(this);
        setContentView(R.layout.activity_road_long_work_rizhi_detail);
        setTitleText("日志详情");
    }

    @OnClick({R.id.backBut, R.id.z_voice_all})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.backBut:
                ActivityUtils.finish(this);
                break;
            case R.id.z_voice_all:
                // rizhi is null until loading finishes, so taps are ignored before then and when
                // the entry has no recording.
                if (rizhi != null && !StringUtils.isEmpty(rizhi.getVoice_path())) {
                    RxDialogTool.showVoicePlayDialog(instance, rizhi.getVoice_path());
                }
                break;
        }
    }

    private void showDetail() {
        if (rizhi == null) {
            return;
        }
        if (rizhi.getCreate_time() != null) {
            // The time field keeps its layout text when the entry has no creation time.
            tv_create_time.setText(DateUtils.DATE_FORMAT.format(rizhi.getCreate_time()));
        }
        tv_content.setText(rizhi.getContent());
        if (!StringUtils.isEmpty(rizhi.getVoice_path())) {
            z_voice_all.setVisibility(View.VISIBLE);
            tv_voice_length.setText(DateUtils.formatDuration(rizhi.getVoice_length()));
        } else {
            z_voice_all.setVisibility(View.GONE);
        }
        // imgs is a JSON array of objects with string values, e.g. [{"img_path":"u"}], decoded
        // into a list of maps for the adapter.
        if (!StringUtils.isEmpty(rizhi.getImgs())) {
            z_img_all.setVisibility(View.VISIBLE);
            Gson gson = new Gson();
            Type type = new TypeToken<List<Map<String, String>>>() {
            }.getType();
            imageList = gson.fromJson(rizhi.getImgs(), type);
            GridLayoutManager gridLayoutManager = new GridLayoutManager(instance, 3);//每行显示3个
            recyclerview_img.setLayoutManager(gridLayoutManager);
            // The adapter gets this activity as its IntCallback, so image taps arrive at
            // onItemClick.
            imageAdapter = new RoadLondImgAdapter(imageList, false, this);
            imageAdapter.bindToRecyclerView(recyclerview_img);
        } else {
            z_img_all.setVisibility(View.GONE);
        }
    }


    @Override
    public void onItemClick(int position) {
        // Collects img_path from every image in list order, so position points to the same picture
        // in the pager as in the grid.
        ArrayList<String> urls = new ArrayList<>();
        for (int i = 0; i < imageList.size(); i++) {
            urls.add(imageList.get(i).get("img_path"));
        }
        ImagePagerActivity.startActivity(this, new PictureConfig.Builder()
                .setListData(urls)//图片集合
                .setPosition(position)//图片开始位置
                .setDownloadPath(FileConstants.downloadDir)//下载保存路径
                .setIsShowNumber(true)//是否显示数字页码，否则显示传统圆点
                .needDownload(true)//是否支持图片下载
                .setPlacrHolder(R.mipmap.edit_no_pic)
                .build());
    }

    @Override
    public void onItemDelete(int position) {

    }

}
