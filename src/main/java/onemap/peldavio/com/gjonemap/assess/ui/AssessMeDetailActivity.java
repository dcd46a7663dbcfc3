/*
 * Shows the details of one assessment record identified by the "id" extra. onCreate sets the
 * layout, then binds the views and requests the record. The callback turns the response's "data"
 * field into a ModelAssessRecord and calls showRecord, which fills text views and shows or hides
 * the voice, image and remark sections. record and imgList are filled by that callback and read
 * later by the click handlers, so both are null until a load succeeds. Tapping an image opens a
 * pager over all image paths, and tapping the voice row opens a play dialog.
 */
package onemap.peldavio.com.gjonemap.assess.ui;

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
import onemap.guojiao.com.gjonemap.assess.adapter.AssessImgAdapter;
import onemap.peldavio.com.gjonemap.assess.model.ModelAssessRecord;
import onemap.peldavio.com.gjonemap.assess.tools.RxHttpTool;
import onemap.peldavio.com.gjonemap.assess.tools.ScoreLevelProvider;
import onemap.peldavio.com.gjonemap.callback2.ImageActionListener;
import onemap.peldavio.com.gjonemap.callback2.StringValueCallback;
import onemap.peldavio.com.gjonemap.dialog.model.BaseModel;
import onemap.peldavio.com.gjonemap.tools.RxDialogTool;

import org.json.JSONException;
import org.json.JSONObject;

import tools.guojiao.com.gjtools.ActivityUtils;
import tools.guojiao.com.gjtools.DateUtils;
import tools.guojiao.com.gjtools.FileConstants;
import tools.guojiao.com.gjtools.StatusBarTool;
import tools.guojiao.com.gjtools.StringUtils;
import tools.guojiao.com.gjtools.ToastUtils;

/**
 * The image adapter receives this activity as its ImageActionListener, so image taps come back to
 * onImageClick.
 */
public class AssessMeDetailActivity extends ActivityBase implements ImageActionListener {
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


    /*------------ 参数 ----------*/
    private String recordId;
    /**
     * Null until the detail request succeeds; the voice click handler checks for that.
     */
    private ModelAssessRecord record;
    private AssessImgAdapter imgAdapter;
    /**
     * Parsed from the record's imgs JSON in showRecord and left null when the record has no
     * images; onImageClick reads the "img_path" entry of each map.
     */
    private List<Map<String, String>> imgList;

    /*------------加载-----------*/
    private void loadRecord() {
        // The callback replaces record and redraws from it. A JSONException shows a toast, and
        // the screen keeps its layout text.
        RxHttpTool.getRecordDetail(instance, recordId, new StringValueCallback() {
            @Override
            public void onStringValue(String value) {
                String jsonDate;
                JSONObject jsonObject;
                try {
                    jsonObject = new JSONObject(value);
                    // The "data" value is taken as text and parsed again by Gson; a missing key
                    // throws JSONException and leads to the toast.
                    jsonDate = jsonObject.getString("data");
                    GsonBuilder builder = new GsonBuilder();
                    // timestamps arrive in seconds
                    builder.registerTypeAdapter(Date.class, new JsonDeserializer<Date>() {
                        @Override
                        public Date deserialize(JsonElement json, Type typeOfT, JsonDeserializationContext context) {
                            // Seconds are scaled to the milliseconds Date expects, e.g. 1500000000
                            // becomes 1500000000000.
                            return new Date(json.getAsJsonPrimitive().getAsLong() * 1000);
                        }
                    });
                    Gson gson = builder.create();
                    Type type = new TypeToken<ModelAssessRecord>() {
                    }.getType();
                    // Replaces any earlier record; showRecord then redraws from it.
                    record = gson.fromJson(jsonDate, type);

                    showRecord();
                } catch (JSONException e) {
                    e.printStackTrace();
                    ToastUtils.show("加载考核记录详情失败");
                }
            }
        });
    }

    /*----------initUI----------*/
    private void initView() {
        // The status bar is styled before the layout is set.
        StatusBarTool.setStatusBarColor2(this, R.color.z_all_bg);
        StatusBarTool.applyStatusBarMode(this);

        //绑定布局
        setContentView(R.layout.activity_assess_me_detail);
        setTitleText("考核记录详情");

    }

    private void initData() {
        // Binding needs the layout that initView set, so onCreate must call initView first.
        ButterKnife.bind(this);
        // The starting intent has to carry the record id under "id".
        recordId = getIntent().getExtras().getString("id");
        // 加载考核记录内容
        loadRecord();
    }

    /*--------显示考核记录----------*/
    private void showRecord() {
        // Without a record nothing is redrawn, and the layout keeps its current text.
        if (record == null) {
            return;
        }

        // Each field below overwrites its view only when present; a null or empty field leaves the
        // text already shown.
        if (record.getCollection_time() != null) {
            tv_collect_time.setText(DateUtils.formatDate(record.getCollection_time(), "yyyy-MM-dd"));
        }
        if (record.getXz() != null) {
            tv_xz_name.setText(record.getXz().getArea_name());
        }
        if (!StringUtils.isEmpty(record.getLxbm())) {
            tv_lxbm.setText(record.getLxbm());
        }
        if (!StringUtils.isEmpty(record.getLdbm())) {
            tv_ldbm.setText(record.getLdbm());
        }
        if (!StringUtils.isEmpty(record.getZh_wz())) {
            tv_zhwz.setText(record.getZh_wz());
        }
        if (record.getKhmb() != null) {
            tv_khmb.setText(record.getKhmb().getName());
        }
        if (record.getKhzq() != null) {
            tv_khzq.setText(record.getKhzq().getName());
        }
        if (record.getKhxm() != null) {
            tv_khxm.setText(record.getKhxm().getName());
        }
        if (record.getKhnr() != null) {
            tv_khnr.setText(record.getKhnr().getContent());
        }
        // Finds the score level whose id equals the record's lksp; when none matches, tv_lksp
        // keeps its text.
        for (BaseModel model : ScoreLevelProvider.getScoreLevels()) {
            if (model.getId().equals(record.getLksp())) {
                tv_lksp.setText(model.getName());
                break;
            }
        }
        if (!StringUtils.isEmpty(record.getContent())) {
            tv_content.setText(record.getContent());
        }
        // 语音
        if (!StringUtils.isEmpty(record.getVoice_path())) {
            // The voice row appears only when a path exists, and a click on it plays that path;
            // voice_length is formatted by DateUtils.formatDuration.
            z_voice_all.setVisibility(View.VISIBLE);
            tv_voice_length.setText(DateUtils.formatDuration(record.getVoice_length()));
        } else {
            z_voice_all.setVisibility(View.GONE);
        }
        // 图片
        if (!StringUtils.isEmpty(record.getImgs())) {
            z_img_all.setVisibility(View.VISIBLE);
            Gson gson = new Gson();
            Type type = new TypeToken<List<Map<String, String>>>() {
            }.getType();
            // imgs holds a JSON array of objects with string values; each redraw builds a new list
            // and adapter.
            imgList = gson.fromJson(record.getImgs(), type);
            // Images are laid out three per row.
            GridLayoutManager gridLayoutManager = new GridLayoutManager(instance, 3);
            recyclerview_img.setLayoutManager(gridLayoutManager);
            imgAdapter = new AssessImgAdapter(imgList, false, this);
            imgAdapter.bindToRecyclerView(recyclerview_img);
        } else {
            z_img_all.setVisibility(View.GONE);
        }
        // 备注
        if (!StringUtils.isEmpty(record.getRemark())) {
            // The remark section is hidden when the remark is empty, rather than left blank.
            z_remark.setVisibility(View.VISIBLE);
            tv_remark.setText(record.getRemark());
        } else {
            z_remark.setVisibility(View.GONE);
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // initView sets the layout and initData binds and loads; reversing them would make binding
        // fail.
        initView();
        initData();
    }


    /**
     * Back finishes the activity; the voice row opens the play dialog only once a record with a
     * voice path is loaded.
     */
    @OnClick({R.id.backView, R.id.z_voice})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.backView:
                // 返回
                ActivityUtils.finishActivity(AssessMeDetailActivity.this);
                break;
            case R.id.z_voice:
                // record is still null before the load returns, so the guard keeps early taps from
                // failing.
                if (record != null && !StringUtils.isEmpty(record.getVoice_path())) {
                    RxDialogTool.showVoicePlayDialog(instance, record.getVoice_path());
                }
                break;
        }
    }

    // 删除图片
    @Override
    public void onImageDelete(int position) {

    }

    // 点击图片
    @Override
    public void onImageClick(int position) {
        // Paths are built in imgList order, so the adapter's position opens the same image; an
        // entry without "img_path" adds null.
        ArrayList<String> path = new ArrayList<>();
        for (int i = 0; i < imgList.size(); i++) {
            path.add(imgList.get(i).get("img_path"));
        }
        // Opens the pager at the tapped image with a counter, a placeholder drawable and downloads
        // into FileConstants.downloadDir.
        ImagePagerActivity.startActivity(this, new PictureConfig.Builder().setListData(path)
                .setPosition(position)
                .setDownloadPath(FileConstants.downloadDir)
                .setIsShowNumber(true)
                .needDownload(true)
                .setPlacrHolder(R.drawable.ic_default_image)
                .build());
    }
}
