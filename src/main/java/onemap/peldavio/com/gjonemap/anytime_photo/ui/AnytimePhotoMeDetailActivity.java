/*
 * Shows one problem record read-only. onCreate styles the status bar and inflates the layout in
 * initView, then initData binds the views, reads the "id" extra and starts loadRecord. The server
 * reply arrives through a callback that parses the record and calls fillViews. fillViews copies
 * each non-empty field into its view, maps the numeric type code to a label, and shows or hides
 * the voice and image sections. Tapping an image opens a full-screen pager built from the image
 * list parsed in fillViews, and the voice button plays the record's audio in a dialog.
 */
package onemap.peldavio.com.gjonemap.anytime_photo.ui;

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
import java.util.Objects;

import onemap.peldavio.com.gjonemap.Base.ActivityBase;
import onemap.peldavio.com.gjonemap.R;
import onemap.peldavio.com.gjonemap.anytime_photo.adapter.AnytimePhotoImgAdapter;
import onemap.peldavio.com.gjonemap.anytime_photo.model.ModelAnytimePhoto;
import onemap.peldavio.com.gjonemap.anytime_photo.tools.RxHttpTool;
import onemap.peldavio.com.gjonemap.callback.ImageActionListener;
import onemap.peldavio.com.gjonemap.tools.RxDialogTool;

import org.json.JSONException;
import org.json.JSONObject;

import tools.guojiao.com.gjtools.ActivityUtils;
import tools.guojiao.com.gjtools.DateUtils;
import tools.guojiao.com.gjtools.FileConstants;
import tools.guojiao.com.gjtools.StatusBarTool;
import tools.guojiao.com.gjtools.StringUtils;
import tools.guojiao.com.gjtools.ToastUtils;

public class AnytimePhotoMeDetailActivity extends ActivityBase implements ImageActionListener {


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
    @BindView(R.id.tv_wt_type)
    TextView tv_wt_type;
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
    @BindView(R.id.tv_remark)
    TextView tv_remark;

    /**
     * Each map is one image from the record's imgs JSON, and onImageClick reads its "img_path"
     * key; the list stays null when the record has no images.
     */
    private List<Map<String, String>> imageList; //图片地址列表
    private String recordId; //record id
    /**
     * Null until the detail request succeeds; both fillViews and the voice button check for this.
     */
    private ModelAnytimePhoto record;


    private void loadRecord() {
        // Parses the "data" field of the response into the record. A malformed body shows a
        // toast and leaves the views unfilled.
        RxHttpTool.getRecordDetail(instance, recordId, json -> {
            try {
                JSONObject jsonObject = new JSONObject(json);
                String dataJson = jsonObject.getString("data");
                Gson gson = new Gson();
                // The token carries ModelAnytimePhoto as a Type so Gson knows the target class;
                // the token does not use the activity argument.
                Type listType = new AnytimePhotoTypeToken(AnytimePhotoMeDetailActivity.this).getType();
                record = gson.fromJson(dataJson, listType);
                fillViews();
            }
            catch (JSONException e) {
                e.printStackTrace();
                ToastUtils.show("加载问题记录详情失败");
            }
        });
    }



    private void initData() {
        ButterKnife.bind(this);
        // Throws NullPointerException if the activity is started without extras; a missing "id"
        // key gives null, which is passed to the request unchanged.
        recordId = Objects.requireNonNull(getIntent().getExtras()).getString("id");
        loadRecord();
    }

    private void initView() {
        StatusBarTool.setStatusBarColor2(this, R.color.peldavio_blue_2073E6);
        StatusBarTool.applyStatusBarMode(this);

        setContentView(R.layout.activity_anytime_photo_me_detail);

        setTitleText("问题记录详情");
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // initView must run first, because initData binds views from the layout that initView
        // inflates.
        initView();
        initData();
    }

    /**
     * 填充页面数据
     */
    private void fillViews() {
        // Guards against a parse that produced null; each later field is written only when
        // present, so absent values keep the layout's default text.
        if (record == null) return;
        if (!StringUtils.isEmpty(record.getCollection_time())) {
            String collect_time = DateUtils.formatDate(record.getCollection_time(), "yyyy-MM-dd");
            tv_collect_time.setText(collect_time);
        }

        if (record.getXz() != null)
            tv_xz_name.setText(record.getXz().getArea_name());

        if (!StringUtils.isEmpty(record.getLxbm()))
            tv_lxbm.setText(record.getLxbm());

        if (!StringUtils.isEmpty(record.getLdbm()))
            tv_ldbm.setText(record.getLdbm());

        if (!StringUtils.isEmpty(record.getZh_wz()))
            tv_zhwz.setText(record.getZh_wz());

        // Type codes "1" to "6" map to fixed labels; any other value, including null, leaves the
        // text unchanged.
        if("1".equals(record.getType()))
            tv_wt_type.setText("路基路面");
        else if("2".equals(record.getType())){
            tv_wt_type.setText("桥梁");
        }else if("3".equals(record.getType())){
            tv_wt_type.setText("隧道");
        }else if("4".equals(record.getType())){
            tv_wt_type.setText("渡口");
        }else if("5".equals(record.getType())){
            tv_wt_type.setText("日常养护");
        }else if("6".equals(record.getType())){
            tv_wt_type.setText("安防设施");
        }

        if (!StringUtils.isEmpty(record.getContent()))
            tv_content.setText(record.getContent());

        if (!StringUtils.isEmpty(record.getVoice_path())) {
            z_voice_all.setVisibility(View.VISIBLE);
            // Visibility depends only on the voice path; the displayed length comes from a
            // separate field, formatted as a duration.
            tv_voice_length.setText(DateUtils.formatDuration(record.getVoice_length()));
        }else {
            z_voice_all.setVisibility(View.GONE);
        }

        if (!StringUtils.isEmpty(record.getImgs())) {
            z_img_all.setVisibility(View.VISIBLE);

            Gson gson = new Gson();
            // imgs holds a JSON array of string-to-string objects, parsed into the list that the
            // adapter and onImageClick share.
            Type listType = new TypeToken<List<Map<String, String>>>() {}.getType();
            imageList = gson.fromJson(record.getImgs(), listType);

            // Three images per row.
            GridLayoutManager manager = new GridLayoutManager(instance, 3);
            recyclerview_img.setLayoutManager(manager);
            // This activity receives the adapter's image callbacks through ImageActionListener.
            new AnytimePhotoImgAdapter(imageList, false, this).bindToRecyclerView(recyclerview_img);
        }else {
            z_img_all.setVisibility(View.GONE);
        }

        if (!StringUtils.isEmpty(record.getRemark()))
            tv_remark.setText(record.getRemark());
    }



    @OnClick({R.id.backButton, R.id.z_voice_play})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.backButton: //返回按钮
                ActivityUtils.finishActivity(this);
                break;
            case R.id.z_voice_play: //播放语音
                // The record loads asynchronously, so a tap before it arrives, or on a record
                // without audio, does nothing.
                if (record != null && !StringUtils.isEmpty(record.getVoice_path()))
                    RxDialogTool.showVoicePlayDialog(instance, record.getVoice_path());
                break;
        }
    }





    @Override
    public void onImageClick(int position) { //点击图片
        ArrayList<String> list = new ArrayList<>();
        // imageList is non-null here, because the adapter that raises this callback is created
        // only after the list is parsed.
        for (int i = 0; i < imageList.size(); i++)
            list.add(imageList.get(i).get("img_path"));
        // Opens the pager at the tapped index over all image paths, with numbering shown,
        // downloads saved to FileConstants.DOWNLOAD_PATH and a placeholder image.
        ImagePagerActivity.startActivity(this, new PictureConfig.Builder()
                .setListData(list)
                .setPosition(position)
                .setDownloadPath(FileConstants.DOWNLOAD_PATH)
                .setIsShowNumber(true) //开启显示数字
                .needDownload(true)
                .setPlacrHolder(R.mipmap.ic_empty_photo)
                .build());
    }

    @Override
    public void onImageDelete(int position) {

    }
}
