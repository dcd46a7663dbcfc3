/*
 * Shows the read-only details of one road problem record, whose id comes from the intent extra
 * "id". initView looks up every view, hides the three route/section/stake selection rows, and sets
 * up a three-column image grid and the presenter. On first resume the root view is shown and the
 * presenter requests the details. Its listener sends either the record or an error message to
 * showRecord, which fills the fields or shows the empty layout with that message on the UI thread.
 * Tapping an image opens a pager over all real image paths, and tapping the voice row plays the
 * recorded audio once a path has been loaded.
 */
package onemap.guojiao.com.gjonemap.road_long.ui;

import android.support.v4.widget.NestedScrollView;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import tools.guojiao.com.gjtools.ActivityUtils;
import tools.guojiao.com.gjtools.StringUtils;
import app.common.tools.ClickUtils;
import app.common.tools.TimeUtils;

import com.SuperKotlin.pictureviewer.ImagePagerActivity;
import com.SuperKotlin.pictureviewer.PictureConfig;

import java.util.ArrayList;
import java.util.List;

import onemap.peldavio.com.gjonemap.R;
import onemap.peldavio.com.gjonemap.Base.BaseActivity;
import onemap.peldavio.com.gjonemap.common.adapter.GridViewImgAdapter;
import onemap.peldavio.com.gjonemap.common.adapter.ImgListenerHelper;
import onemap.peldavio.com.gjonemap.common.entity.ImgData;
import onemap.guojiao.com.gjonemap.request.ProblemRecordPresenter;
import onemap.peldavio.com.gjonemap.model.ModelArea;
import onemap.peldavio.com.gjonemap.road_long.model.ModelJbdw;
import onemap.peldavio.com.gjonemap.road_long.model.ModelRoadLongRecord;
import onemap.peldavio.com.gjonemap.road_long.model.ModelRoadLongRecordOperation;
import onemap.peldavio.com.gjonemap.tools.JsonParsingManager;
import onemap.peldavio.com.gjonemap.tools.LoggerUtils;
import onemap.peldavio.com.gjonemap.tools.RxDialogTool;

import tools.guojiao.com.gjtools.FileConstants;

/**
 * 问题记录详情
 */
public class RoadProblemRecordDetailsActivity extends BaseActivity implements View.OnClickListener, GridViewImgAdapter.ImgListener {
    private RelativeLayout rootLayout;

    private NestedScrollView contentView;
    private TextView collectTimeText;
    private TextView areaText;
    private TextView lineCodeText;
    private TextView sectionCodeText;
    private TextView positionText;
    private TextView jurisdictionText;
    private TextView levelText;
    private LinearLayout doneTimeLayout;
    private TextView doneTimeText;
    private TextView contentText;

    private LinearLayout voiceLayout;
    private TextView voiceLengthText;
    /**
     * Set only by showRecord; until then the play tap in onClick does nothing, because the path is
     * empty.
     */
    private String voicePath;

    private LinearLayout imgsLayout;
    private GridViewImgAdapter imgAdapter;
    /**
     * The adapter starts over this empty list. showRecord later replaces the field with the parsed
     * list, which may be null, and pushes it to the adapter.
     */
    private List<ImgData> imgList = new ArrayList<>();

    private LinearLayout remarkLayout;
    private TextView remarkText;

    private String recordId;
    private LinearLayout emptyLayout;
    private TextView emptyText;

    private ProblemRecordPresenter recordRepository;//数据仓库

    @Override
    protected int getLayoutId() {
        return R.layout.roadlong_record_details;
    }

    @Override
    protected String getPageName() {
        return null;
    }

    @Override
    protected void initView() {
        // Both the log line and the later request use this id. A missing extra means the request
        // is made with null.
        recordId = getIntent().getStringExtra("id");
        LoggerUtils.logD("RoadProblemRecordDetailsActivity", "接收传递值 id:" + recordId);

        rootLayout = findViewById(R.id.root);

        RelativeLayout backLayout = findViewById(R.id.back);
        TextView titleText = findViewById(R.id.title);
        titleText.setText("问题记录详情");
        backLayout.setOnClickListener(this);

        contentView = findViewById(R.id.contentView);
        // The collection time is written into the view with id areaName_TextView.
        collectTimeText = findViewById(R.id.areaName_TextView);
        areaText = findViewById(R.id.area_TextView);
        lineCodeText = findViewById(R.id.lineCode_TextView);
        sectionCodeText = findViewById(R.id.sectionCode_TextView);
        positionText = findViewById(R.id.roadLocation_TextView);

        LinearLayout lxLayout = findViewById(R.id.lxLayout);
        LinearLayout ldLayout = findViewById(R.id.ldLayout);
        LinearLayout lzLayout = findViewById(R.id.lzLayout);

        jurisdictionText = findViewById(R.id.jurisdiction_TextView);
        levelText = findViewById(R.id.level_TextView);
        doneTimeLayout = findViewById(R.id.doneTimeLayout);
        doneTimeText = findViewById(R.id.doneTime_TextView);
        contentText = findViewById(R.id.content_TextView);

        voiceLayout = findViewById(R.id.z_voice);
        LinearLayout playVoiceLayout = findViewById(R.id.z_playVoice);
        voiceLengthText = findViewById(R.id.voiceLength_TextView);
        playVoiceLayout.setOnClickListener(this);

        imgsLayout = findViewById(R.id.imgsLayout);
        RecyclerView imgsRecyclerView = findViewById(R.id.imgs_RecyclerView);
        //图片列表
        imgsRecyclerView.setLayoutManager(new GridLayoutManager(this, 3));
        imgsRecyclerView.setHasFixedSize(true);
        imgAdapter = new GridViewImgAdapter(this, imgList, false, this);
        imgsRecyclerView.setAdapter(imgAdapter);

        remarkLayout = findViewById(R.id.remarkLayout);
        remarkText = findViewById(R.id.remark_TextView);

        TextView doneTimeHint = findViewById(R.id.doneTimeHint_textView);
        doneTimeHint.setText("采集时间");

        //隐藏选择
        lxLayout.setVisibility(View.GONE);
        ldLayout.setVisibility(View.GONE);
        lzLayout.setVisibility(View.GONE);

        emptyLayout = findViewById(R.id.empty);
        emptyText = findViewById(R.id.emptyText);
        //数据仓库
        recordRepository = new ProblemRecordPresenter();
    }

    @Override
    protected void onFirstResume() {
        super.onFirstResume();
        // The root view is visible while the request runs; showRecord sets it GONE again once a
        // record or an error arrives.
        rootLayout.setVisibility(View.VISIBLE);
        //加载数据
        loadRecordDetails();
        LoggerUtils.logD("RoadProblemRecordDetailsActivity", "onFirstResume...");
    }

    @Override
    public void onClick(View view) {
        // Rapid repeated taps on the same view are dropped before any action runs.
        if (ClickUtils.isFastClick(view)) return;
        if (view.getId() == R.id.back) {
            onBackPressed();
        } else if (view.getId() == R.id.z_playVoice) {
            if (!StringUtils.isEmpty(voicePath)) {
                //播放音频
                RxDialogTool.showVoicePlayDialog(this, voicePath);
            }
        }
    }

    /**
     * 数据list 图标
     */
    @Override
    public void onImageTapped(int position, String url, int viewId) {
        // Before the record loads, and after an image list fails to parse to null, tapping does
        // nothing.
        if (imgList != null && imgList.size() > 0) {
            LoggerUtils.logD("RoadProblemRecordDetailsActivity", "查看图片 imgs:" + imgList.size());

            ArrayList<String> imgPaths = new ArrayList<>();
            for (ImgData img : imgList) {
                // Null entries and the "add" placeholder are not real images, so they are left out
                // of the viewer's list.
                if (img == null || "add".equals(img.img_name)) continue;
                imgPaths.add(img.img_path);
                LoggerUtils.logD("RoadProblemRecordDetailsActivity", "查看图片 imgs:" + img.img_path);
            }

            //启动查看器
            ImagePagerActivity.startActivity(this,
                    new PictureConfig.Builder()
                            .setListData(imgPaths)//图片路径
                            .setPosition(position)//下标
                            .setDownloadPath(FileConstants.downloadDir)//下载路径
                            .setIsShowNumber(true)
                            .needDownload(false)//下载，此处不用
                            .setPlacrHolder(R.mipmap.icon_thumb_empty)//占位符
                            .build());
        }
    }

    /**
     * 数据 list 条目
     */
    @Override
    public void onItemTapped(int position, String url, int viewId) {
        // Item and add taps are passed to the shared helper and are not handled on this screen.
        ImgListenerHelper.dispatchItemTapped(this, position, url, viewId);
    }

    @Override
    public void onAddTapped(String url, int max) {
        ImgListenerHelper.dispatchAddTapped(this, url, max);
    }

    //加载数据
    private void loadRecordDetails() {
        // Guards against a call before initView has created the presenter.
        if (recordRepository == null) return;
        LoggerUtils.logD("RoadProblemRecordDetailsActivity", "接口请求 获取问题记录 id:" + recordId);
        // The presenter reports exactly one of onDetailLoaded or onDetailError per request for
        // showRecord; onStart needs no UI change here.
        recordRepository.requestDetails(this, recordId, new ProblemRecordPresenter.ProblemRecordListener() {
            @Override
            public void onStart() {
            }

            @Override
            public void onDetailLoaded(ModelRoadLongRecord modelRoadLongRecord) {
                //刷新UI
                showRecord(modelRoadLongRecord, "");
            }

            @Override
            public void onDetailError(String message) {
                //刷新UI
                showRecord(null, message);
            }
        });//请求数据
    }

    //刷新UI
    private void showRecord(ModelRoadLongRecord modelRoadLongRecord, String message) {
        // A result that arrives after the activity has finished is dropped, so no view of a dead
        // screen is touched.
        if (!ActivityUtils.isAlive(this)) return;
        //刷新UI
        LoggerUtils.logD("RoadProblemRecordDetailsActivity", "刷新UI modelRoadLongRecord:" + modelRoadLongRecord);
        // The view updates are posted to the UI thread because the presenter callback may arrive
        // on another thread.
        runOnUiThread(() -> {
            if (modelRoadLongRecord != null) {
                contentView.setVisibility(View.VISIBLE);
                emptyLayout.setVisibility(View.GONE);

                // The record stores seconds, while formatTime takes milliseconds: for example "60"
                // becomes 60 * 1000 = 60000 ms.
                String collectTime = TimeUtils.formatTime(StringUtils.toLong(modelRoadLongRecord.getCollection_time()) * 1000L, 2);
                collectTimeText.setText(collectTime);

                ModelArea aera = modelRoadLongRecord.getXz();
                // With no area object, the area text is left as it was instead of being cleared.
                if (aera != null) {
                    areaText.setText(StringUtils.nullToEmpty(aera.getArea_name()));
                }
                lineCodeText.setText(StringUtils.nullToEmpty(modelRoadLongRecord.getLxbm()));
                sectionCodeText.setText(StringUtils.nullToEmpty(modelRoadLongRecord.getLdbm()));
                positionText.setText(StringUtils.nullToEmpty(modelRoadLongRecord.getZh_wz()));

                ModelRoadLongRecordOperation operation = modelRoadLongRecord.getOperationjl();
                // The jurisdiction shown is the receiving unit of the record's single operation,
                // and it is written only when both objects exist.
                if (operation != null) {
                    ModelJbdw aideUnit = operation.getJiebdw();
                    if (aideUnit != null) {
                        jurisdictionText.setText(StringUtils.nullToEmpty(aideUnit.getJbdw_name()));
                    }
                }
                levelText.setText(StringUtils.nullToEmpty(modelRoadLongRecord.getLevel_type()));

                String doneTimeStr = TimeUtils.formatTime(StringUtils.toLong(modelRoadLongRecord.getDone_time()) * 1000L, 2);
                // The done-time row is hidden only when the formatted text comes back empty.
                if (!StringUtils.isEmpty(doneTimeStr)) {
                    doneTimeLayout.setVisibility(View.VISIBLE);
                    doneTimeText.setText(doneTimeStr);
                } else {
                    doneTimeLayout.setVisibility(View.GONE);
                }
                contentText.setText(StringUtils.nullToEmpty(modelRoadLongRecord.getContent()));

                voicePath = modelRoadLongRecord.getVoice_path();
                String voiceLength = modelRoadLongRecord.getVoice_length();
                // The voice row needs both a path and a length. The length string is parsed as a
                // double and formatted as a duration.
                if (!StringUtils.isEmpty(voicePath) && !StringUtils.isEmpty(voiceLength)) {
                    voiceLayout.setVisibility(View.VISIBLE);
                    //时长
                    double length = StringUtils.toDouble(voiceLength);
                    voiceLengthText.setText(TimeUtils.formatDuration(length));
                } else {
                    voiceLayout.setVisibility(View.GONE);
                }

                if (StringUtils.isEmpty(modelRoadLongRecord.getImgs())) {
                    imgsLayout.setVisibility(View.GONE);
                } else {
                    imgsLayout.setVisibility(View.VISIBLE);
                    // imgs holds a JSON array of ImgData. If parsing returns null, the adapter
                    // keeps showing its previous images while imgList becomes null.
                    List<ImgData> imgs = JsonParsingManager.fromJson2List(modelRoadLongRecord.getImgs(), ImgData.class);
                    imgList = imgs;
                    if (imgList != null) imgAdapter.updateImages(imgList);
                }

                if (!StringUtils.isEmpty(modelRoadLongRecord.getRemark())) {
                    remarkLayout.setVisibility(View.VISIBLE);
                    remarkText.setText(modelRoadLongRecord.getRemark());

                } else {
                    remarkLayout.setVisibility(View.GONE);
                }
            } else {
                // Error path: onDetailError passes its message, while the success path passes ""
                // and never reaches here.
                contentView.setVisibility(View.GONE);
                emptyLayout.setVisibility(View.VISIBLE);

                emptyText.setText(message);
            }
        });

        //关闭
        rootLayout.setVisibility(View.GONE);
    }
}
